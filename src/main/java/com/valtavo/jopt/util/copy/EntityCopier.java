/*
 * Builds changed copies of an entity by removing or inserting routes, and copies resources, duty
 * hours and nodes by converting them to their configuration form and back. removeRoutes and
 * addRoutes work on a clone made by copyEntity rather than on the given entity. They edit the
 * clone's routes together with the duty-hours lists of the visiting resources. They then pass the
 * clone through the input plausibility checker and, if that yields an entity, flag it unassessed
 * and let the cost assessor evaluate it. A route points at its resource's duty hours by index, so
 * every removal or insertion changes the route list and that resource's duty hours together.
 */
package com.valtavo.jopt.util.copy;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.config.convert.ConvertException;
import com.valtavo.jopt.config.convert.ExportTarget;
import com.valtavo.jopt.config.convert.OptimizationConfiguration;
import com.valtavo.jopt.config.convert.transformation.ConvertConfig;
import com.valtavo.jopt.config.convert.transformation.ConvertOptimization;
import com.valtavo.jopt.config.types.IllegalConfigException;
import com.valtavo.jopt.config.types.Node;
import com.valtavo.jopt.config.types.OptimizationConfig;
import com.valtavo.jopt.config.types.Resource;
import com.valtavo.jopt.config.types.ext.CoreExtensionManifest;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.body.Optimization;
import com.valtavo.jopt.framework.inputplausibility.InputPlausibilityChecker;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.hours.IDutyHours;
import com.valtavo.jopt.member.unit.hours.IOpeningHours;
import com.valtavo.jopt.member.unit.hours.IWorkingHours;
import com.valtavo.jopt.member.unit.hours.TimeWindow;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.util.routes.EntityRouteUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class EntityCopier {

	private static final Logger LOG = LogManager.getLogger(EntityCopier.class);
	
	private EntityCopier() {
		
	}
	
	/**
	 * Removal runs on a clone of en and insertion on a clone of to, independently, so either side
	 * of the pair can be empty while the other holds a result.
	 */
	public static Pair<Optional<IEntity>, Optional<IEntity>> moveRoutes(IEntityCostAssessor as, Optional<IPropertyProvider> ppOpt, IEntity en, IEntity to, List<ILogicEntityRoute> moveRoutes) {
		return Pair.of(removeRoutes(as, ppOpt, en, moveRoutes), addRoutes(as, ppOpt, to, moveRoutes));
	}
	
	/**
	 * Clones by round trip: the entity is exported to an optimization configuration, a fresh
	 * Optimization is configured from it, and that optimization's work entity is the copy. Any
	 * conversion or configuration error is logged and gives an empty result.
	 */
	public static Optional<IEntity> copyEntity(IEntity en) {
		IOptimization opt = null;
		try {
			OptimizationConfig config = OptimizationConfiguration.exportConfig(ExportTarget.of(en), new CoreExtensionManifest());
			opt = new Optimization();
			OptimizationConfiguration.configureOptimization(opt, config, new CoreExtensionManifest());
		} catch (ConvertException | IllegalConfigException e) {
			LOG.error("Copy operation failed.", e);
			return Optional.empty();
		}
		return Optional.of(opt.getWorkEntity());
	}
	
	/**
	 * An empty result means that either the conversion to the configuration form or the conversion
	 * back failed; the debug message is logged only for the first.
	 */
	public static Optional<IResource> copyResource(IResource resource) {
		Optional<Resource> jsonResourceOpt = ConvertOptimization.toResource(resource).toOption();
		if (jsonResourceOpt.isPresent()) {
			Optional<IResource> resopt = ConvertConfig.toIResource(jsonResourceOpt.get()).toOption();
			return resopt;
		} else {
			LOG.debug("Json copy resource failed.");
			return Optional.empty();
		}
	}
	
	public static Optional<IDutyHours> copyDutyHours(IDutyHours wh) {
		List<IDutyHours> result;
		result = copyDutyHoursList(List.of(wh));
		if (!result.isEmpty()) {
			return Optional.of(result.get(0));
		} else {
			return Optional.empty();
		}
	}
	
	/**
	 * The kind is decided by the first element alone and every element is cast to it, so the list
	 * must not mix working and opening hours; a first element of neither kind gives an empty list.
	 */
	public static List<IDutyHours> copyDutyHoursList(List<IDutyHours> dutyHours) {
		if (dutyHours.isEmpty()) {
			return new ArrayList<>();
		} else if (dutyHours.get(0) instanceof IWorkingHours) {
			return copyWorkingHours(dutyHours.stream().map(IWorkingHours.class::cast).toList()).stream().map(IDutyHours.class::cast).toList();
		} else if (dutyHours.get(0) instanceof IOpeningHours) {
			return copyOpeningHours(dutyHours.stream().map(IOpeningHours.class::cast).toList()).stream().map(IDutyHours.class::cast).toList();
		} else {
			return new ArrayList<>();
		}
	}
	
	public static List<IWorkingHours> copyWorkingHours(List<IWorkingHours> hours) {
		return ConvertConfig.toWorkingHours(ConvertOptimization.toWorkingHours(hours));
	}
	
	public static List<IOpeningHours> copyOpeningHours(List<IOpeningHours> hours) {
		return ConvertConfig.toOpeningHours(ConvertOptimization.toOpeningHours(hours));
	}
	
	/**
	 * The first node and each of its subsequent sub-nodes are converted separately, with resources
	 * handed to each rebuild. A null node or a failed conversion of the first node gives empty,
	 * while sub-nodes that fail to convert are left out of the copy without notice.
	 */
	public static Optional<INode> copyNode(INode node, Map<String, IResource> resources) {
		if (null == node) {
			return Optional.empty();
		}
		Optional<Node> frstNodeOpt = ConvertOptimization.toNode(node).toOption();
		List<Optional<Node>> follNodesOpts = node.getSubsequentSubNodes().stream().map(n -> ConvertOptimization.toNode(n).toOption()).toList();
		Optional<INode> result = Optional.empty();
		if (frstNodeOpt.isPresent()) {
			result = ConvertConfig.toINode(frstNodeOpt.get(), resources).toOption();
			if (!follNodesOpts.isEmpty()) {
				result.ifPresent(n -> 
					n.addSubsequentSubNodes(
							follNodesOpts.stream().filter(Optional::isPresent).map(Optional::get)
							.map(nde -> ConvertConfig.toINode(nde, resources).toOption())
							.filter(Optional::isPresent).map(Optional::get).collect(Collectors.toList()))
				);
			}
		} else {
			LOG.debug("Json copy resource failed.");
		}
		return result;
	}
	
	public static Optional<IEntity> removeRoutes(IEntityCostAssessor as, Optional<IPropertyProvider> ppOpt, IEntity en, List<ILogicEntityRoute> removeRoutes) {
		if (null == en || null == removeRoutes || removeRoutes.isEmpty()) {
			LOG.debug("Entity or remove routes is null or empty.");
			return Optional.empty();
		}
		
		// Matching here uses the routes' own equality; a partial match only logs and goes on with
		// the routes that were found.
		List<ILogicEntityRoute> containedRemoveRoutes = en.getRoutes().stream().filter(r -> removeRoutes.contains(r)).collect(Collectors.toList());
		if (containedRemoveRoutes.isEmpty()) {
			LOG.debug("None of the remove routes were found in entity.");
			return Optional.empty();
		} else if (containedRemoveRoutes.size() != removeRoutes.size()) {
			LOG.debug("Not all remove route were found in entity.");
		}
		
		// work on copy of entity
		Optional<IEntity> enCopyOpt = copyEntity(en);
		if (!enCopyOpt.isPresent()) {
			LOG.debug("Copying existing entity failed.");
			return Optional.empty();
		}
		
		IEntity enCopy = enCopyOpt.get();
		// Descending by duty-hours index, so removing duty hours by position never shifts a
		// position still to be removed: with indices 1 and 3 of one resource, removing 3 first
		// leaves 1 in place, whereas removing 1 first would move the old 3 to 2.
		final Comparator<ILogicEntityRoute> COMP_INDEX_DESC = (r1, r2) -> Double.compare(r2.getCurrentVisitingResourceWorkingHoursIndex(), r1.getCurrentVisitingResourceWorkingHoursIndex());
		
		// The clone holds different route objects, so routes are matched by visiting resource id
		// and duty-hours index. The matches are collected into a list before removal so the
		// clone's route list is not changed while it is being streamed.
		enCopy.getRoutes().stream()
		.filter(r -> containedRemoveRoutes.stream().anyMatch(r2 -> Objects.equals(r2.getCurrentVisitingResource().getId(), r.getCurrentVisitingResource().getId()) &&
				   r2.getCurrentVisitingResourceWorkingHoursIndex() == r.getCurrentVisitingResourceWorkingHoursIndex()))
		.sorted(COMP_INDEX_DESC)
		.collect(Collectors.toList()).stream()
		.forEach(r -> removeRoute(enCopy, r));
		
		// Only an entity that passes the structure check is flagged unassessed and assessed;
		// otherwise the empty result is returned as is.
		Optional<IEntity> copyOpt = checkPlausibility(enCopy, ppOpt);
		if (copyOpt.isPresent()) {
			IEntity copy = copyOpt.get();
			copy.setIsUnassessed(true);	
			as.assess(copy, true);
		}
		
		return copyOpt;
	}
	
	/**
	 * Resource and index are read before the route leaves the entity; the duty hours at that index
	 * are then removed from the resource, keeping routes and duty hours in step.
	 */
	private static void removeRoute(IEntity en, ILogicEntityRoute removeRoute) {
		IResource resource = removeRoute.getCurrentVisitingResource();
		int index = removeRoute.getCurrentVisitingResourceWorkingHoursIndex();
		
		en.removeRoute(removeRoute);
		resource.getDutyHours().remove(index);
	}
	
	/**
	 * Inserts a copy of addRoute into en at a position that keeps the resource's routes in time
	 * order, with its own duty-hours entry; returns false when no free slot exists or the resource
	 * copy fails.
	 */
	private static boolean addRoute(IEntity en, ILogicEntityRoute addRoute) {
		String resId = addRoute.getCurrentVisitingResource().getId();
		long newBegin = addRoute.getRouteDutyHours().getTimeWindow().getHoursBeginInMillis();
		long newEnd = addRoute.getRouteDutyHours().getTimeWindow().getHoursEndInMillis();
		
		List<ILogicEntityRoute> routes = EntityRouteUtils.routesOfResourceId(en, resId);
		// The resource has no route yet, so the route gets a copied resource that keeps only the
		// duty hours it used, which makes its index 0.
		if (routes.isEmpty()) {
			// new resource route
			ILogicEntityRoute newResRoute = addRoute.copy();
			en.addRoute(newResRoute);
			Optional<IResource> resourceOpt = copyResource(addRoute.getCurrentVisitingResource());
	
			if (resourceOpt.isPresent()) {
				IResource resource = resourceOpt.get();
				IDutyHours dh = resource.getDutyHours().get(addRoute.getCurrentVisitingResourceWorkingHoursIndex());
				
				// set only the needed duty hours
				List<IDutyHours> newDutyHours = new ArrayList<>();
				newDutyHours.add(dh);
				resource.setDutyHours(newDutyHours);
				
				newResRoute.setCurrentVisitingResource(resource, 0);
				return true;
			} else {
				LOG.debug("Copying res failed.");
				return false;
			}
		} else {
			// First slot whose route begins at or after the new end while the previous route ends
			// at or before the new begin. Example with windows 8–12 and 14–18 and a new 12–14: i =
			// 0 fails since 8 < 14, while i = 1 passes since 14 >= 14 and 12 <= 12.
			OptionalInt indexOpt = IntStream.range(0, routes.size())
            .filter(i -> { 
			 	if (routes.get(i).getRouteDutyHours().getTimeWindow().getHoursBeginInMillis() >= newEnd) {
			 		if (i > 0) {
			 			return routes.get(i - 1).getRouteDutyHours().getTimeWindow().getHoursEndInMillis() <= newBegin; 
			 		} else {
			 			return true;
			 		}
			 	} else {
			 		return false;
			 	} 
			})
            .findFirst();
			if (indexOpt.isPresent()) {
				// because routes list is subset of actual list.
				int plus = indexOpt.getAsInt();
				// Assumes the resource's routes lie next to each other in the entity's route list,
				// so the first one's position plus the slot gives the entity position; the same
				// slot is the index into the shared resource's duty hours.
				int index = en.getRoutes().indexOf(routes.get(0)) + plus;
				ILogicEntityRoute frstResRoute = addRoute.copy();
                frstResRoute.setRouteId(index);
                en.addRoute(index, frstResRoute);
                IResource sharedRes = routes.get(0).getCurrentVisitingResource();
                IDutyHours dh = addRoute.getRouteDutyHours().copy();
                sharedRes.getDutyHours().add(plus, dh);
                frstResRoute.setCurrentVisitingResource(sharedRes, plus);
                return true;
			} else {
				// No gap fits; the route can still be appended if it begins at or after the end of
				// the resource's last route, otherwise it overlaps and nothing is added.
				int bond = routes.size();
				if (newBegin >= routes.get(bond - 1).getRouteDutyHours().getTimeWindow().getHoursEndInMillis()) {
					// because routes list is subset of actual list.
					int index = en.getRoutes().indexOf(routes.get(0)) + bond;
					ILogicEntityRoute frstResRoute = addRoute.copy();
	                frstResRoute.setRouteId(index);
	                en.addRoute(index, frstResRoute);
	                IResource sharedRes = routes.get(0).getCurrentVisitingResource();
	                IDutyHours dh = addRoute.getRouteDutyHours().copy();
	                sharedRes.getDutyHours().add(dh);
	                frstResRoute.setCurrentVisitingResource(sharedRes, bond);
	                return true;
				} else {
					LOG.debug("Extracting new index for add route failed.");
					return false;
				}
			}
		}
	}
	
	public static Optional<IEntity> addRoutes(IEntityCostAssessor as, Optional<IPropertyProvider> ppOpt, IEntity en, List<ILogicEntityRoute> addRoutes) {
		if (null == en || null == addRoutes || addRoutes.isEmpty()) {
			LOG.debug("Entity or add routes is null or empty.");
			return Optional.empty();
		}
		
		List<ILogicEntityRoute> existingRoutes = en.getRoutes();
		// Keeps the existing routes not listed in addRoutes; a smaller count means at least one
		// route to add is already present, which rejects the whole call.
		List<ILogicEntityRoute> containedAddRoutes = existingRoutes.stream().filter(r -> !addRoutes.contains(r)).collect(Collectors.toList());
		
		if (containedAddRoutes.size() != existingRoutes.size()) {
			LOG.debug("Add routes contains routes, which are already present in entity.");
			return Optional.empty();
		}
		
		// work on copy of entity
		Optional<IEntity> enCopyOpt = copyEntity(en);
		if (enCopyOpt.isPresent()) {
			IEntity enCopy = enCopyOpt.get();
			// Routes are inserted in list order; one that finds no slot is left out of the clone
			// while the rest go on.
			addRoutes.stream().forEach(r -> addRoute(enCopy, r));
			Optional<IEntity> copyOpt = checkPlausibility(enCopy, ppOpt);
			
			if (copyOpt.isPresent()) {
				IEntity copy = copyOpt.get();
				copy.setIsUnassessed(true);					
				as.assess(copy, true);
			}
			return copyOpt;
		} else {
			LOG.debug("Copying existing entity failed.");
			return Optional.empty();
		}
	}
	
	/**
	 * Expects a non-empty, time-ordered list: one element gives its own window, more give the
	 * first begin to the last end in the first element's zone, e.g. 8–12 and 14–18 span 8–18.
	 */
	public static TimeWindow spanTimeWindow(List<IDutyHours> dutyHours) {
		if (dutyHours.size() == 1) {
			return dutyHours.get(0).getTimeWindow();
		} else {
			return new TimeWindow(
					dutyHours.get(0).getTimeWindow().getHoursBeginInMillis(), 
					dutyHours.get(dutyHours.size() - 1).getTimeWindow().getHoursEndInMillis(), dutyHours.get(0).getTimeWindow().getZoneId());
		}
	}
	
	/**
	 * Without a provider null is passed, and the cast fixes its parameter type for the call.
	 */
	private static Optional<IEntity> checkPlausibility(IEntity en, Optional<IPropertyProvider> ppOpt) {
		if (ppOpt.isPresent()) {
			return InputPlausibilityChecker.checkEntityStructure(en, ppOpt.get());
		} else {
			return InputPlausibilityChecker.checkEntityStructure(en, (IPropertyProvider) null);
		}
	}
}
