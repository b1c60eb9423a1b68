package com.valtavo.jopt.util.cutter;

import com.valtavo.jopt.assessment.costassessor.DefaultEntityCostAssessor;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.inputplausibility.InputPlausibilityChecker;
import com.valtavo.jopt.framework.inputplausibility.properties.DefaultPropertyProvider;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.Entity;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.RouteComparators;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.nodeedge.INodeEdgeConnector;
import com.valtavo.jopt.member.unit.nodeedge.NodeEdgeConnector;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.member.unit.unassign.INodeUnassigner;
import com.valtavo.jopt.member.unit.unassign.NodeUnassigner;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * <p>
 * Some utilities so that it is easier to cut routes/nodes out of the current solution. <br/>
 * Many of the utility functions work on {@link IOptimization#getWorkEntity()}.
 * <p>
 * <br/>
 *
 */
public class OptimizationCutter {
	private OptimizationCutter() {
	}

	/**
	 * Keeps the routes that contain one of the given node hints.
	 *
	 * @param opti workEntity with nodesHints attached to nodes.
	 * @param nodeHintIds which will be kept
	 */
	public static void keepRoutesWithNodeHint(IOptimization opti, List<String> nodeHintIds) {
		keepRemoveRoutesWithNodeHint(opti, nodeHintIds, true);
	}

	/**
	 * Removes the routes that contain one of the given node hints.
	 *
	 * @param opti workEntity with nodesHints attached to nodes.
	 * @param nodeHintIds which will be removed
	 */
	public static void removeRoutesWithNodeHint(IOptimization opti, List<String> nodeHintIds) {
		keepRemoveRoutesWithNodeHint(opti, nodeHintIds, false);
	}

	/**
	 * resources will be kept
	 *
	 * @param opti optimization whose work entity is cut
	 * @param resourceIds which will be kept
	 */
	public static void keepRoutes(IOptimization opti, List<String> resourceIds) {
		keepRemoveRoutes(opti, resourceIds, true);
	}

	/**
	 * resources will be cut out of the work entity
	 *
	 * @param opti optimization whose work entity is cut
	 * @param resourceIds which will be removed
	 */
	public static void removeRoutes(IOptimization opti, List<String> resourceIds) {
		keepRemoveRoutes(opti, resourceIds, false);
	}

	/**
	 * resources will be kept
	 * 
	 * @param en entity to cut
	 * @param resourceIds which will be kept
	 * @return new entity with copies of the kept routes
	 */
	public static IEntity keepRoutes(IEntity en, List<String> resourceIds) {
		return keepRemoveRoutes(en, resourceIds, true);
	}

	/**
	 * resources will be removed.
	 * 
	 * @param en entity to cut
	 * @param resourceIds which will be removed
	 * @return new entity with copies of the remaining routes
	 */
	public static IEntity removeRoutes(IEntity en, List<String> resourceIds) {
		return keepRemoveRoutes(en, resourceIds, false);
	}

	/**
	 * routes will be kept
	 * 
	 * @param en entity to cut
	 * @param routeIds which will be kept
	 * @return new entity with copies of the kept routes
	 */
	public static IEntity keepRoutesWithIds(IEntity en, List<Integer> routeIds) {
		return keepRemoveRoutesWithId(en, routeIds, true);
	}

	/**
	 * routes will be kept
	 *
	 * @param opti optimization whose work entity is cut
	 * @param routeIds which will be kept
	 */
	public static void keepRoutesWithIds(IOptimization opti, List<Integer> routeIds) {
		keepRemoveRoutesWithId(opti, routeIds, true);
	}

	/**
	 * Glues multiple {@link IEntity} together.
	 *
	 * @param ens {@link IEntity} to be glued together.
	 * @param tryCombineAliasResources will combine routes of resources sharing a constraint alias into one resource
	 * @return {@link Optional} of combined Entity
	 *
	 */
	public static Optional<IEntity> glue(List<IEntity> ens, boolean tryCombineAliasResources) {
		List<ILogicEntityRoute> rs = ens.stream().map(IEntity::getRoutes).flatMap(Collection::stream)
				.collect(Collectors.toList());
		// Sorting by constraint alias, then duty hours, puts routes in a stable order before
		// grouping and adding them.
		Collections.sort(rs,
				RouteComparators.CONSTRAINT_ALIAS_COMPARATOR.thenComparing(RouteComparators.DUTY_HOURS_COMPARATOR));

		if (tryCombineAliasResources) {

			// Routes without a constraint alias are grouped by their resource id, so each such
			// group normally holds a single route.
			Map<String, List<ILogicEntityRoute>> rrs = rs.stream().collect(Collectors
					.groupingBy(r -> r.getCurrentVisitingResource().getConstraintAliasId()
							.orElse(r.getCurrentVisitingResource().getId())));

			// Group order follows the map's iteration, so the final route order is not the sorted
			// order when combining.
			rs = rrs.entrySet().stream().map(e -> glueSameAliasRoutes(e.getValue())).flatMap(Collection::stream)
					.collect(Collectors.toList());

		}

		IEntity entity = new Entity();
		for (int i = 0; i < rs.size(); i++) {
			entity.addRoute(rs.get(i));

		}

		// The glued entity is returned only if it passes the plausibility check; otherwise the
		// Optional is empty.
		return InputPlausibilityChecker.checkEntity(entity, new DefaultPropertyProvider());

	}

	private static List<ILogicEntityRoute> glueSameAliasRoutes(List<ILogicEntityRoute> rs) {
		// Zero or one route needs no merging and is returned unchanged.
		if (rs.isEmpty() || rs.size() == 1) {
			return rs;
		}

		List<ILogicEntityRoute> aliasRoutes = new ArrayList<>(rs);
		Collections.sort(aliasRoutes, RouteComparators.DUTY_HOURS_COMPARATOR);

		ILogicEntityRoute firstResource = aliasRoutes.get(0);
		Optional<String> aliasOpt = firstResource.getCurrentVisitingResource().getConstraintAliasId();
		if (!aliasOpt.isPresent()) {
			return aliasRoutes;
		}
		String alias = aliasOpt.get();
		IResource defResource = firstResource.getCurrentVisitingResource();
		// The first resource (earliest by duty hours) is renamed to the alias and reused for every
		// other route in the group.
		defResource.forceSetId(alias);

		for (int i = 1; i < aliasRoutes.size(); i++) {
			ILogicEntityRoute r = aliasRoutes.get(i);
			// Each following route's duty hours are appended to the shared resource, so it ends up
			// holding one entry per merged route.
			defResource.getDutyHours().add(r.getRouteDutyHours());

			// The route points at the duty hour just appended to the shared resource.
			r.setCurrentVisitingResource(defResource, defResource.getDutyHours().size() - 1);
			r.setRouteStart(defResource);
			r.setRouteTermination(defResource);

		}
		return aliasRoutes;

	}


	/**
	 * Replaces the work entity and then cleans the node connector down to the elements still
	 * present; the order matters because cleanup reads the new entity.
	 */
	private static void keepRemoveRoutes(IOptimization opti, List<String> resourceIds, boolean isKeep) {
		IEntity workEntity = opti.getWorkEntity();
		if (workEntity == null) {
			throw new IllegalStateException("Opti needs to have a valid solution");
		}
		IEntity entity = keepRemoveRoutes(workEntity, resourceIds, isKeep);

		opti.setWorkEntity(entity);

		List<IOptimizationElement> allElements = entity.getAllEntityElements();
		opti.getNodeConnector().cleanUp(allElements,
				allElements.stream().map(IOptimizationElement::getId).collect(Collectors.toList()));

	}

	private static void keepRemoveRoutesWithNodeHint(IOptimization opti, List<String> nodeHintIds, boolean isKeep) {
		IEntity workEntity = opti.getWorkEntity();
		if (workEntity == null) {
			throw new IllegalStateException("Opti needs to have a valid solution");
		}

		IEntity entity = keepRemoveRoutesWithNodeHint(workEntity, nodeHintIds, isKeep);

		opti.setWorkEntity(entity);

		List<IOptimizationElement> allElements = entity.getAllEntityElements();
		opti.getNodeConnector().cleanUp(allElements,
				allElements.stream().map(IOptimizationElement::getId).collect(Collectors.toList()));

	}

	/**
	 * Kept routes are copies; route ids are renumbered 0..n-1 in original order, so old route ids
	 * are not preserved.
	 */
	private static IEntity keepRemoveRoutes(IEntity en, List<String> resourceIds, boolean isKeep) {
		List<ILogicEntityRoute> rs = en.getRoutes().stream()
				.filter(route -> isKeep ? resourceIds.contains(route.getCurrentVisitingResource().getId())
						: !resourceIds.contains(route.getCurrentVisitingResource().getId()))
				.collect(Collectors.toList());

		IEntity entity = new Entity();
		List<ILogicEntityRoute> routes = rs.stream().map(ILogicEntityRoute::copy).collect(Collectors.toList());
		for (int i = 0; i < routes.size(); i++) {
			ILogicEntityRoute route = routes.get(i);
			// Renumbering keeps route ids contiguous. Example: keeping original routes 2 and 5
			// gives them ids 0 and 1.
			route.setRouteId(i);
			entity.addRoute(route);
		}

		return entity;

	}

	private static void keepRemoveRoutesWithId(IOptimization opti, List<Integer> routeIds, boolean isKeep) {
		IEntity workEntity = opti.getWorkEntity();
		if (workEntity == null) {
			throw new IllegalStateException("Opti needs to have a valid solution");
		}
		IEntity entity = keepRemoveRoutesWithId(workEntity, routeIds, isKeep);

		opti.setWorkEntity(entity);

		List<IOptimizationElement> allElements = entity.getAllEntityElements();
		opti.getNodeConnector().cleanUp(allElements,
				allElements.stream().map(IOptimizationElement::getId).collect(Collectors.toList()));

	}

	/**
	 * Matches on current route ids; after a previous cut those are the renumbered ids.
	 */
	private static IEntity keepRemoveRoutesWithId(IEntity en, List<Integer> routeIds, boolean isKeep) {
		List<ILogicEntityRoute> rs = en.getRoutes().stream()
				.filter(route -> isKeep ? routeIds.contains(route.getRouteId()) : !routeIds.contains(route.getRouteId()))
				.collect(Collectors.toList());

		IEntity entity = new Entity();
		List<ILogicEntityRoute> routes = rs.stream().map(ILogicEntityRoute::copy).collect(Collectors.toList());
		for (int i = 0; i < routes.size(); i++) {
			ILogicEntityRoute route = routes.get(i);
			route.setRouteId(i);
			entity.addRoute(route);
		}

		return entity;

	}

	private static IEntity keepRemoveRoutesWithNodeHint(IEntity en, List<String> nodeHintIds, boolean isKeep) {

		// Each hint selects only its first matching route's resource; hints with no match are
		// dropped, so an all-unmatched list keeps nothing or removes nothing.
		List<String> resourceIds = nodeHintIds.stream().map(en::getFirstMatchingRoute)
				.filter(Optional::isPresent).map(Optional::get)
				.map(r -> r.getCurrentVisitingResource().getId()).collect(Collectors.toList());

		return keepRemoveRoutes(en, resourceIds, isKeep);
	}


	/**
	 * <p>
	 * Runs a single cost assessment of the entity for debugging.
	 * <br/>
	 * </p>
	 * 
	 * @param en {@link IEntity} whose assessment will be made
	 * @param pp {@link IPropertyProvider} explanation of properties
	 * @param nedc {@link INodeEdgeConnector} node and edge connections
	 * @param un {@link INodeUnassigner} used by the assessment to unassign nodes
	 */
	public static void singleDebugAssess(IEntity en, IPropertyProvider pp, INodeEdgeConnector nedc, INodeUnassigner un) {
		// Runs one assessment with the flag set to true on the given entity.
		new DefaultEntityCostAssessor(pp, nedc, un).assess(en, true);
	}

	/**
	 * <p>
	 * Some Default parameters.
	 * <br/>
	 * </p>
	 * @param en {@link IEntity} whose assessment will be made
	 */
	public static void singleDebugAssess(IEntity en) {
		singleDebugAssess(en, new DefaultPropertyProvider(), new NodeEdgeConnector(), new NodeUnassigner());
	}

}
