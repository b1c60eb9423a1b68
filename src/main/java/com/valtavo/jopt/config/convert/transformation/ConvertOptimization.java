/*
 * Turns an optimization, a solved entity, or both (given as an ExportTarget) into an immutable
 * OptimizationConfig that can be written out and rebuilt later. toConfig gathers the elements,
 * nodes, resources, node relations, node connections and zone connections, then hands each object
 * to a static to* converter that maps the internal runtime type onto its config counterpart.
 * Converters that can meet an unknown subtype return a Result, and toConfig combines them with
 * Result.sequence and Result.map, so a single failure fails the whole config. When an entity is
 * present, a Solution with solution and route headers and per-element route details is attached.
 * The class keeps no state apart from its logger.
 */
package com.valtavo.jopt.config.convert.transformation;

import com.valtavo.jopt.config.convert.ExportTarget;
import com.valtavo.jopt.config.convert.Result;
import com.valtavo.jopt.config.types.AbsoluteNodeColorCapacity;
import com.valtavo.jopt.config.types.AbsoluteNodeColorMultiRouteConstraint;
import com.valtavo.jopt.config.types.ConnectionByTime;
import com.valtavo.jopt.config.types.ConnectionRelatedLateMargin;
import com.valtavo.jopt.config.types.Constraint;
import com.valtavo.jopt.config.types.ConstraintType;
import com.valtavo.jopt.config.types.ConstructionHook;
import com.valtavo.jopt.config.types.CoreBuildOptions;
import com.valtavo.jopt.config.types.DifferentVisitorNodeRelation;
import com.valtavo.jopt.config.types.EdgeElementConnection;
import com.valtavo.jopt.config.types.ElementConnection;
import com.valtavo.jopt.config.types.EventPillarNode;
import com.valtavo.jopt.config.types.GeoNode;
import com.valtavo.jopt.config.types.GeoPillarNode;
import com.valtavo.jopt.config.types.IdleEventNode;
import com.valtavo.jopt.config.types.IntegerMultiConstraintHelperItem;
import com.valtavo.jopt.config.types.LoadDimension;
import com.valtavo.jopt.config.types.LongLongPair;
import com.valtavo.jopt.config.types.MultiTimeWindowNodeRelation;
import com.valtavo.jopt.config.types.Node;
import com.valtavo.jopt.config.types.NodeAutoFilterReason;
import com.valtavo.jopt.config.types.NodeColor;
import com.valtavo.jopt.config.types.NodeColorCapacity;
import com.valtavo.jopt.config.types.NodeColorMultiRouteConstraint;
import com.valtavo.jopt.config.types.NodeRelation;
import com.valtavo.jopt.config.types.NodeRelationType;
import com.valtavo.jopt.config.types.NodeType;
import com.valtavo.jopt.config.types.OfferedNode;
import com.valtavo.jopt.config.types.OpeningHours;
import com.valtavo.jopt.config.types.OptimizationConfig;
import com.valtavo.jopt.config.types.OptimizationOptions;
import com.valtavo.jopt.config.types.OptimizationSchemeOptions;
import com.valtavo.jopt.config.types.Position;
import com.valtavo.jopt.config.types.Qualification;
import com.valtavo.jopt.config.types.Resource;
import com.valtavo.jopt.config.types.ResourceType;
import com.valtavo.jopt.config.types.ResourceWithPriority;
import com.valtavo.jopt.config.types.Route;
import com.valtavo.jopt.config.types.RouteElementDetail;
import com.valtavo.jopt.config.types.RouteHeader;
import com.valtavo.jopt.config.types.SameVisitorNodeRelation;
import com.valtavo.jopt.config.types.Solution;
import com.valtavo.jopt.config.types.SolutionHeader;
import com.valtavo.jopt.config.types.StartReductionTimeDefinition;
import com.valtavo.jopt.config.types.StartReductionTimeIncludeDefinition;
import com.valtavo.jopt.config.types.StartReductionTimePillarDefinition;
import com.valtavo.jopt.config.types.StayOutCycleDefinition;
import com.valtavo.jopt.config.types.StayOutDefinition;
import com.valtavo.jopt.config.types.StringIntegerPair;
import com.valtavo.jopt.config.types.TimeComparisonJuncture;
import com.valtavo.jopt.config.types.TypeDictionaries;
import com.valtavo.jopt.config.types.TypeDictionary;
import com.valtavo.jopt.config.types.Violation;
import com.valtavo.jopt.config.types.WorkingHours;
import com.valtavo.jopt.config.types.ZoneNumberWithPriority;
import com.valtavo.jopt.config.types.ext.IConfigExtensionManifest;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.body.scheme.DefaultOptimizationScheme;
import com.valtavo.jopt.framework.body.scheme.IOptimizationScheme;
import com.valtavo.jopt.framework.body.scheme.helper.AbstractConstructionOptimizationAlgorithmConfig;
import com.valtavo.jopt.framework.body.scheme.helper.AbstractHeuristicOptimizationAlgorithmConfig;
import com.valtavo.jopt.framework.body.scheme.helper.ConstructionOptimizationAlgorithmConfig;
import com.valtavo.jopt.framework.firstentitycreation.IEntityArranger;
import com.valtavo.jopt.framework.inputplausibility.properties.DefaultPropertyProvider;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.framework.inputplausibility.properties.validation.PropertyItem;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.entity.controller.costandviolation.IEntityCostAndViolationController;
import com.valtavo.jopt.member.bucket.entity.controller.detail.IJoinedEntityDetailController;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.LogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.controller.costandviolation.ILogicRouteCostAndViolationController;
import com.valtavo.jopt.member.bucket.route.controller.detail.IJoinedRouteDetailController;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailController;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.bucket.route.controller.detail.LogicRouteElementDetailItem;
import com.valtavo.jopt.member.bucket.route.controller.loadcontroller.ILoadController;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.color.AbsoluteNodeColorCapacityItem;
import com.valtavo.jopt.member.unit.color.NodeColorCapacityItem;
import com.valtavo.jopt.member.unit.condition.IConstraint;
import com.valtavo.jopt.member.unit.condition.IQualification;
import com.valtavo.jopt.member.unit.condition.bittype.BitTypeConstraint;
import com.valtavo.jopt.member.unit.condition.bittype.BitTypeQualification;
import com.valtavo.jopt.member.unit.condition.bittypewithexpertise.BitTypeWithExpertiseConstraint;
import com.valtavo.jopt.member.unit.condition.bittypewithexpertise.BitTypeWithExpertiseQualification;
import com.valtavo.jopt.member.unit.condition.bittypewithexpertise.TypeLevelOffering;
import com.valtavo.jopt.member.unit.condition.bittypewithexpertise.TypeLevelRequirement;
import com.valtavo.jopt.member.unit.condition.connectedconstraint.ConnectedConstraint;
import com.valtavo.jopt.member.unit.condition.node.MagnetoNodeConstraint;
import com.valtavo.jopt.member.unit.condition.resource.BindingResourceConstraint;
import com.valtavo.jopt.member.unit.condition.resource.ExcludingResourceConstraint;
import com.valtavo.jopt.member.unit.condition.resource.MandatoryResourceConstraint;
import com.valtavo.jopt.member.unit.condition.resource.IResourceLevelConstraint;
import com.valtavo.jopt.member.unit.condition.resource.ResourceLocationConstraint;
import com.valtavo.jopt.member.unit.condition.type.TypeConstraint;
import com.valtavo.jopt.member.unit.condition.type.TypeQualification;
import com.valtavo.jopt.member.unit.condition.typewithexpertise.TypeWithExpertiseConstraint;
import com.valtavo.jopt.member.unit.condition.typewithexpertise.TypeWithExpertiseQualification;
import com.valtavo.jopt.member.unit.condition.workinghour.IWorkingHoursLevelConstraint;
import com.valtavo.jopt.member.unit.condition.workinghour.a.IWorkingHoursMultiConstraint;
import com.valtavo.jopt.member.unit.condition.workinghour.a.MultiConstraintDetails;
import com.valtavo.jopt.member.unit.condition.workinghour.multiroute.AbsoluteNodeColorMultiRouteConstraint2;
import com.valtavo.jopt.member.unit.condition.workinghour.multiroute.NodeColorMultiRouteConstraint2;
import com.valtavo.jopt.member.unit.condition.workinghour.zone.ukpostcode.UKPostCodeConstraint;
import com.valtavo.jopt.member.unit.condition.workinghour.zone.ukpostcode.UKPostCodeQualification;
import com.valtavo.jopt.member.unit.condition.workinghour.zone.zonenumber.ZoneNumberConstraint;
import com.valtavo.jopt.member.unit.condition.workinghour.zone.zonenumber.ZoneNumberQualification;
import com.valtavo.jopt.member.unit.dict.ITypeDictionary;
import com.valtavo.jopt.member.unit.dict.ITypeDictionaryManager;
import com.valtavo.jopt.member.unit.filter.auto.reason.NodeFilterReason;
import com.valtavo.jopt.member.unit.hook.ConstructionHook2;
import com.valtavo.jopt.member.unit.hook.MaxDistanceConstructionHook;
import com.valtavo.jopt.member.unit.hours.IDutyHours;
import com.valtavo.jopt.member.unit.hours.IOpeningHours;
import com.valtavo.jopt.member.unit.hours.IWorkingHours;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.node.IPillarNode;
import com.valtavo.jopt.member.unit.node.event.EventNode;
import com.valtavo.jopt.member.unit.node.event.IPillarExtendableNode;
import com.valtavo.jopt.member.unit.node.event.InducedIdleEventNode;
import com.valtavo.jopt.member.unit.node.geo.IPillarTimeWindowGeoNode;
import com.valtavo.jopt.member.unit.node.geo.TimeWindowGeoNode;
import com.valtavo.jopt.member.unit.nodeedge.INodeConnectorItem;
import com.valtavo.jopt.member.unit.nodeedge.ConnectionByTimeStore;
import com.valtavo.jopt.member.unit.nodeedge.ArrayConnectionByTimeStore;
import com.valtavo.jopt.member.unit.nodeedge.externalprovider.IExternalConnectionProvider;
import com.valtavo.jopt.member.unit.relation.node2node.INode2NodeRelation;
import com.valtavo.jopt.member.unit.relation.node2node.tempus.RelativeTimeWindow2RelatedNodeRelation;
import com.valtavo.jopt.member.unit.relation.node2node.visitor.RelativeVisitor2RelatedNodeRelation;
import com.valtavo.jopt.member.unit.relation.node2nodes.multiday.Node2NodesMultiDayRelation;
import com.valtavo.jopt.member.unit.resource.CapacityResource;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.member.unit.violation.IViolation;
import com.valtavo.jopt.member.unit.zonemanager.ZoneConnection;
import com.google.common.collect.ImmutableList;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collector;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.measure.MetricPrefix;
import javax.measure.quantity.Length;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import tech.units.indriya.ComparableQuantity;
import tech.units.indriya.quantity.Quantities;
import tech.units.indriya.unit.Units;

/**
 * Every member is static; the converters call each other, for example toNode uses toQualification,
 * toConstraint and toOpeningHours, and toSolution uses toRoute and toRouteElementDetail.
 */
public class ConvertOptimization {

	/**
	 * Used only by toConfig, to log which source is being exported and to report the route-based
	 * connection fallback.
	 */
	private final static Logger logger = LogManager.getLogger(ConvertOptimization.class);

	/**
	 * No instance can be created from outside, so the class is used only through its static
	 * methods.
	 */
	private ConvertOptimization() {

	}
	
	/**
	 * Builds the full config in a fixed order: collect elements, derive nodes, resources,
	 * relations and connections, then convert and combine them. The method is static synchronized,
	 * so it locks on the class object and concurrent exports run one after another. addDetails is
	 * passed on to toSolution and decides how many element details each route carries. E is the
	 * extension payload type, produced by the manifest from the same target.
	 */
	public synchronized static <O extends IOptimization, E> Result<OptimizationConfig<E>> toConfig(ExportTarget<O> target, IConfigExtensionManifest<O, E> configExtensionManifest, boolean addDetails) 
	{
		// The three handlers cover an optimization only, an entity only, and both; only the first
		// two log anything, and the combined case does nothing.
		target.matchRun(o -> logger.info("Converting to config without Entity, will use work entity of Optimization if existing."),
						e -> {logger.info("Converting to config without Optimization, will ignore the Optimization settings and will take cached node connector items from elements.");},
						o -> e -> {});
		
		List<IOptimizationElement> allElements = new ArrayList<>();
		// Takes the base elements from the optimization or from the entity, depending on which one
		// the target holds.
		List<IOptimizationElement> elements = target.match(IOptimization::getAllElements, IEntity::getAllEntityElements);
		// Adds subsequent sub-nodes, keeping only INode instances that are not unassigned; other
		// sub-elements are dropped at this point.
		elements.addAll(target.match(IOptimization::getAllSubsequentSubNodes, IEntity::getAllSubsequentSubNodes).stream().filter(e -> e instanceof INode).map(e -> (INode) e).filter(n -> !n.isUnassigned()).collect(Collectors.toList()));
		// Same filtering as above for prior sub-nodes, so both sides of a node's sub-node chain
		// are exported once they are assigned.
		elements.addAll(target.match(IOptimization::getAllPriorSubNodes, IEntity::getAllPriorSubNodes).stream().filter(e -> e instanceof INode).map(e -> (INode) e).filter(n -> !n.isUnassigned()).collect(Collectors.toList()));
		
		// With no elements at all, the entity arranger is the only remaining source of nodes,
		// resources and pillars.
		if (elements.isEmpty()) {
			// The arranger comes from the optimization setup or from the entity and may be null,
			// hence ofNullable; without an arranger the element list stays empty and the config
			// has no nodes or resources.
			Optional<IEntityArranger> arrangerOpt = Optional.ofNullable(target.match(o -> o.getOptimizationSetup().getEntityArranger(), IEntity::getEntityArranger));
			if (arrangerOpt.isPresent()) {
				// we use nodes, resources, pillars of arranger
				List<IOptimizationElement> elements2 = arrangerOpt.map(arranger -> Stream.concat(arranger.getNodesSet().stream(), Stream.concat(arranger.getResourcesSet().stream(),
						arranger.getPillars().stream()).collect(Collectors.toList()).stream()).collect(Collectors.toList())).orElse(target.match(IOptimization::getAllElements, IEntity::getAllEntityElements));
				// The arranger's nodes, resources and pillars form the base list before their
				// sub-nodes are derived.
				allElements.addAll(elements2);
				// Sub-nodes are derived from the arranger elements through the static
				// LogicEntityRoute helpers, because no optimization or entity holds them yet in
				// this case.
				Set<IOptimizationElement> subsequentSubNodes = LogicEntityRoute.getAllSubsequentSubNodes(elements2);
				Set<IOptimizationElement> priorSubNodes = LogicEntityRoute.getAllPriorSubNodes(elements2);
				
				// Collected into sets, so a sub-node reached from several arranger elements is
				// counted once within each direction.
				Set<INode> subsequentSubNodesFiltered = subsequentSubNodes.stream().filter(e -> e instanceof INode).map(e -> (INode) e).filter(n -> !n.isUnassigned()).collect(Collectors.toSet());
				Set<INode> priorSubNodesFiltered = priorSubNodes.stream().filter(e -> e instanceof INode).map(e -> (INode) e).filter(n -> !n.isUnassigned()).collect(Collectors.toSet());
				
				// Sub-nodes are appended after the base elements, matching the order of the
				// non-arranger path.
				allElements.addAll(subsequentSubNodesFiltered);
				allElements.addAll(priorSubNodesFiltered);
			}
		} else {
			// Normal path: the collected elements, including sub-nodes, are used as they are.
			allElements.addAll(elements);
		}
		// Only an entity has a load controller; for an optimization-only target this is empty and
		// node depots are left untouched.
		final Optional<ILoadController> loadCtrlOpt = target.matchEntity(IEntity::getLoadController);

		// Filters nodes out of all elements. As a side effect, each node whose flexible-load depot
		// is known gets that depot written into it. This must happen before toNode runs, because
		// toNode reads getNodeDepot.
		List<INode> finalNodes = allElements.stream().filter(ie -> ie instanceof INode).map(e -> (INode) e).map(iNode -> {
			if (loadCtrlOpt.isPresent()) {
				loadCtrlOpt.get().getFlexLoadNodeDepot(iNode.getId()).ifPresent(iNode::setNodeDepot);
			}
			return iNode;
		}).collect(Collectors.toList());
		
		// Resources are every element that implements IResource; pillars and other non-node,
		// non-resource elements are not exported as resources.
		List<IResource> finalResources = allElements.stream().filter(ie -> ie instanceof IResource).map(e -> (IResource) e).collect(Collectors.toList());
		// Relations are gathered through their nodes; distinct keeps a relation once even when
		// several exported nodes refer to it.
		List<INode2NodeRelation> finalNodeRelations = finalNodes.stream().flatMap(n -> n.getNode2NodeRelations().stream()).distinct().collect(Collectors.toList());
		
		// get zone and node connections (handling hybrid case)
		List<ZoneConnection> finalZoneConnections = target.matchOptimization(o -> Optional.ofNullable(o.getNodeConnector())
				.map(nc -> nc.getZoneManager().getZoneConnections()).orElse(ImmutableList.of())).orElse(ImmutableList.of());
		
		// Which connections are exported depends on the external provider's mode. Without a
		// provider, or in FULL mode, all connections of the node connector are taken. Without an
		// optimization, the elements' cached connections between exported elements are taken.
		Set<IOptimizationElement> exportedElements = allElements.stream().collect(Collectors.toSet());
		// Chooses the node connections to export. With an optimization, its node connector
		// decides; a missing connector yields an empty list. Without an optimization, the fallback
		// after the outer orElse keeps only cached connections whose target is one of the exported
		// elements.
		List<INodeConnectorItem> finalNodeConnections = target.matchOptimization(o -> Optional.ofNullable(o.getNodeConnector())
				.map(nc -> {
					// An external connection provider, when present, decides through its
					// serialization mode whether connections are exported in full, partly, or not
					// at all.
					Optional<IExternalConnectionProvider> ecOpt = nc.getExternalConnectionProvider();
					if (ecOpt.isPresent()) {
						// there is an external provider present, now watch out for the mode!
						IExternalConnectionProvider.JSONConnectionSerializationMode jsonConnectionSerializationMode = ecOpt.get().getJSONConnectionSerializationMode();
						
						// HYBRID_SEEN exports only the connections cached on the exported
						// elements, de-duplicated, instead of the connector's full set.
						if (jsonConnectionSerializationMode.equals(IExternalConnectionProvider.JSONConnectionSerializationMode.HYBRID_SEEN)) {
							// in this case we have to cherry-pick only the seen connections in the elements
							return allElements.stream().flatMap(e -> e.getNodeConnections().stream()).distinct().collect(Collectors.toList());

						} else if (jsonConnectionSerializationMode.equals(IExternalConnectionProvider.JSONConnectionSerializationMode.HYBRID_ROUTE_BASED)) {
							// in this case we have to cherry-pick only the connections between elements of the same route
							Optional<IEntity> entity = target.matchEntity(Function.identity());
							// HYBRID_ROUTE_BASED needs routes, so it only works when the target
							// also holds an entity.
							if (entity.isPresent()) {
								// The entity whose routes define which connections count as
								// route-internal.
								IEntity ent = entity.get();
								// The route list is copied before streaming. For each route, only
								// connections whose target lies in the same route are kept, then
								// duplicates across routes are removed.
								return new ArrayList<>(ent.getRoutes()).stream().map(r -> {
									// The route's own element list serves both as the source of
									// connections and as the membership test for their targets.
									List<IOptimizationElement> elems = r.getAllElements();
									// elems.contains is a linear list lookup, so this filter costs
									// about elements times connections per route.
									return elems.stream().flatMap(e -> e.getNodeConnections().stream()).filter(ic -> elems.contains(ic.getToOptimizationElement())).distinct().collect(Collectors.toList());
								}).flatMap(List::stream).distinct().collect(Collectors.toList());
							}
							// Without an entity, route-based selection is impossible; an error is
							// logged and every connection of the connector is returned.
							logger.error("HYBRID_ROUTE_BASED extraction failed! Taking full mode as backup.");
							// fall into default mode
							return nc.getNodeConnections();
						} else if (jsonConnectionSerializationMode.equals(IExternalConnectionProvider.JSONConnectionSerializationMode.SKIP)) {
							// SKIP exports no connections at all; the config then carries only
							// elements, relations and zone connections.
							return ImmutableList.<INodeConnectorItem>of();
						}  else if (jsonConnectionSerializationMode.equals(IExternalConnectionProvider.JSONConnectionSerializationMode.FULL)) {
							// fall into default mode
							nc.getNodeConnections();
						} 
					}
					// Reached in FULL mode, in any other mode, and when there is no external
					// provider: all connections of the node connector are exported.
					return nc.getNodeConnections();
				}).orElse(ImmutableList.of())).orElse(allElements.stream().flatMap(e -> e.getNodeConnections().stream()).filter(ic -> exportedElements.contains(ic.getToOptimizationElement())).distinct().collect(Collectors.toList()));
		
		
		// A single timestamp is taken once, so the config and its solution carry the same creation
		// time.
		Long now = Instant.now().toEpochMilli();
		
        // The entity, when present, is the source of the attached Solution; an optimization-only
        // export has no solution.
        Optional<IEntity> entityOpt = target.matchEntity(Function.identity());
		
		// Result.map combines six Results: the sequenced nodes, resources, relations, element
		// connections and zone connections, plus the manifest's extension. The curried builder
		// runs only if all of them succeed. Ident, creator, options, dictionaries and build
		// options come from the optimization through matchOptimization. The nested Optional of
		// toDictionaries is flattened with orElse. The solution reuses the same ident, creator and
		// timestamp as the config.
		return Result.map(
				Result.sequence(finalNodes.stream().map(ConvertOptimization::toNode)),
				Result.sequence(finalResources.stream().map(ConvertOptimization::toResource)),
				Result.sequence(finalNodeRelations.stream().map(ConvertOptimization::toRelation)),
				Result.sequence(finalNodeConnections.stream().map(ConvertOptimization::toElementConnection)),
				Result.sequence(finalZoneConnections.stream().map(ConvertOptimization::toZoneConnection)),
				configExtensionManifest.convertToConfig(target),
				ns -> rs -> nrs -> ecs -> zcs -> e -> OptimizationConfig.<E>builder().ident(target.matchOptimization(ConvertOptimization::toOptimizationIdent))
						.createdTimeStamp(now).creator(target.matchOptimization(ConvertOptimization::toOptimizationCreator)).addAllNodes(ns)
						.addAllResources(rs).addAllNodeRelations(nrs).addAllElementConnections(ecs).addAllZoneConnections(zcs)
						.optimizationOptions(target.matchOptimization(ConvertOptimization::toOptimizationOptions)).typeDictionaries(target.matchOptimization(ConvertOptimization::toDictionaries).orElse(Optional.empty()))
						.coreBuildOptions(target.matchOptimization(ConvertOptimization::toCoreBuildOptions))
						.solution(entityOpt.map(entity -> toSolution(entity, addDetails)
								.withIdent(target.matchOptimization(ConvertOptimization::toOptimizationIdent))
								.withCreator(target.matchOptimization(ConvertOptimization::toOptimizationCreator))
								.withCreatedTimeStamp(now)))
						.extension(e).build());
	}
	
	/**
	 * Zone connections already use the config type, so they are wrapped unchanged in a successful
	 * Result.
	 */
	public static Result<ZoneConnection> toZoneConnection(ZoneConnection c) {
		return Result.success(c);
	}
	
	/**
	 * Maps a connector item onto an edge connection between two element ids. The connection
	 * carries distance, an optional fixed base time, both end positions and an optional
	 * time-dependent profile. It fails only on an unsupported time store type.
	 */
	public static Result<ElementConnection> toElementConnection(INodeConnectorItem c) {
		
		// A base time is written only when the time was neither auto-calculated nor created on the
		// fly. Those times are left out so they are worked out again when the config is loaded.
		Optional<Duration> baseTimeOpt = c.isDoAutoCalculateTime() || c.isCreatedOnTheFly() ? Optional.empty() : Optional.of(Duration.ofMillis(c.getBaseTimeMillis()));
	
		// getDistanceMeter is wrapped as a metre quantity; the value itself is not changed.
		ComparableQuantity<Length> distance = Quantities.getQuantity(c.getDistanceMeter(), Units.METRE);
		
		// Stays empty when the connection has no time-dependent store.
		Optional<ConnectionByTime> connectionByTimeOpt = Optional.empty();
		// A null store means the connection has a single static time and distance.
		ConnectionByTimeStore tStore = c.getConnectionByTimeStore();
		
		// Only a present store needs a type check; absent stores leave connectionByTimeOpt empty.
		if (tStore != null) {
			// The array-based store is the only supported kind. Its time buckets, per-bucket times
			// and per-bucket distances are copied into ConnectionByTime.
			if (tStore instanceof ArrayConnectionByTimeStore arrayStore) {
				connectionByTimeOpt = Optional.of(ConnectionByTime.of(arrayStore.getIndexer().timeBuckets(), arrayStore.getTimeMillisArray(), arrayStore.getDistanceMeterArray()));
			} else {
				// Any other store type fails this connection, and through Result.sequence in
				// toConfig, the whole export.
				return Result.failure("Unknown IConnectionByTimeStore type in Optiomization: " + tStore);
			}
		}
		
		// Positions of both endpoints are embedded, so the edge can be read without resolving
		// element ids.
		return Result.success(ElementConnection.builder()
				.fromElementId(c.getFromOptimizationElement().getId())
				.toElementId(c.getToOptimizationElement().getId())
				.type(EdgeElementConnection.of(distance, baseTimeOpt, 
						Optional.of(c.getFromOptimizationElement().getPosition()), 
						Optional.of(c.getToOptimizationElement().getPosition()), 
						connectionByTimeOpt))
				.extraInfo(c.getExtraInfo())
				.build());
	}
	
	/**
	 * Scheme options are written only for a DefaultOptimizationScheme that has both a construction
	 * config and at least one heuristic config. For example, a construction config with an empty
	 * heuristic list, even after the reverse conversion, yields properties only. Properties are
	 * always written.
	 */
	public static OptimizationOptions toOptimizationOptions(IOptimization opti) {

		// The scheme the optimization runs with; only the default scheme type is inspected below.
		IOptimizationScheme optingScheme = opti.getOptimizationScheme();
		// Stays empty unless both construction and heuristic configs are found.
		Optional<OptimizationSchemeOptions> optiOpt = Optional.empty();
		// Pattern binding gives typed access to the algorithm configs of the default scheme.
		if (optingScheme instanceof DefaultOptimizationScheme dos) {
			// A construction config set directly on the scheme is used when present.
			Optional<ConstructionOptimizationAlgorithmConfig> constructionConfigOpt = dos.getConstructionAlgoConfig();
			
			// With no direct config, reverseConvert tries to build one from the scheme itself.
			if (constructionConfigOpt.isEmpty()) {
				// checking for outdated config
				constructionConfigOpt = AbstractConstructionOptimizationAlgorithmConfig.reverseConvert(optingScheme);	
			}
			
			// Without a construction config, no scheme options are written, whatever heuristics
			// exist.
			if (constructionConfigOpt.isPresent()) {
				// The construction config goes into the scheme options along with the heuristic
				// configs below.
				ConstructionOptimizationAlgorithmConfig constructionConfig = constructionConfigOpt.get();
				
				// An absent heuristic config list becomes an empty list, which triggers the
				// reverse conversion below.
				List heuristicConfigs = dos.getAlgoConfig().orElse(new ArrayList<>());
				if (heuristicConfigs.isEmpty()) {
					// checking for outdated config
					heuristicConfigs = AbstractHeuristicOptimizationAlgorithmConfig.reverseConvert(optingScheme);	
				}
				// An empty heuristic list, even after reverse conversion, leaves optiOpt empty.
				if (!heuristicConfigs.isEmpty()) {
					// Bundles the construction config with every heuristic config into one
					// OptimizationSchemeOptions.
					optiOpt = Optional.ofNullable(OptimizationSchemeOptions.builder().constructionOptimizationAlgorithmConfig(constructionConfig)
							.addAllHeuristicOptimizationAlgorithmConfigs(heuristicConfigs).build());
				}
			}
		}
		// Properties come from toProperties, so synced values already override validated ones.
		return OptimizationOptions.builder().putAllProperties(toProperties(opti.getPropertyProvider())).optimizationSchemeOptions(optiOpt).build();
	}
	
    /**
     * Returns empty when there is no dictionary manager or it holds no dictionaries. Otherwise
     * each dictionary is written with its type class names and mapping.
     */
    public static Optional<TypeDictionaries> toDictionaries(IOptimization opti) {
		
    	// The manager can be null for an optimization without type dictionaries, which is checked
    	// next.
    	ITypeDictionaryManager dictionaryManager = opti.getTypeDictionaryManager();
    	
    	// A missing manager means there is nothing to export.
    	if (dictionaryManager == null) {
    		return Optional.empty();
    	}

    	// An empty dictionary list is handled like a missing manager.
    	List<ITypeDictionary> dicts = dictionaryManager.getDictionaries();

    	// Returns empty rather than an empty TypeDictionaries, so the config field is left unset.
    	if (dicts.isEmpty()) {
    		return Optional.empty();
    	}
    	
    	// Each dictionary keeps its type class names and its mapping; the order of the manager's
    	// list is preserved.
    	return Optional.ofNullable(TypeDictionaries.of(dicts.stream()
        		.map(d -> TypeDictionary.builder().addAllTypeNames(d.getTypeClassNames()).mapping(d.getMapping()).build()).toList()));
    }
	
	/**
	 * The optimization's run identifier is used as the ident of the config and of its solution.
	 */
	public static String toOptimizationIdent(IOptimization opti) {
		return opti.getOptimizationRunIdent();
	}
	
	/**
	 * Falls back to the literal DEFAULT_CREATOR when the optimization names no creator, so the
	 * creator field is never empty.
	 */
	public static String toOptimizationCreator(IOptimization opti) {
			
		// An empty Optional means no creator was set on the optimization.
		Optional<String> optionalCreator = opti.getOptimizationCreator();
		
		// Missing creator: the fixed fallback name is returned.
		if (!optionalCreator.isPresent()) {
			return "DEFAULT_CREATOR";
		} else {
			// A present creator is returned as it is.
			return optionalCreator.get();
		}
	}

	/**
	 * Variant for a bare property provider: only the properties are written, never scheme options.
	 */
	public static OptimizationOptions toOptimizationOptions(DefaultPropertyProvider propertyProvider) {
		return OptimizationOptions.builder().putAllProperties(toProperties(propertyProvider)).build();
	}
	
	/**
	 * Wraps the core build properties in CoreBuildOptions.
	 */
	public static CoreBuildOptions toCoreBuildOptions(IOptimization opti) {
		return CoreBuildOptions.builder().putAllBuildCoreProperties(toCoreBuildProperties(opti)).build();
	}
	
	/**
	 * Keys and values of the core version properties are converted with toString. Two keys with
	 * the same string form would make Collectors.toMap throw IllegalStateException.
	 */
	public static Map<String, String> toCoreBuildProperties(IOptimization opti) {
		return opti.getCoreVersionProperties().entrySet().stream().collect(Collectors.toMap(e -> e.getKey().toString(), e -> e.getValue().toString()));
	}

	/**
	 * Starts from the validated properties in their original order, then lets synced values
	 * override them. Example: validated {a=1, b=2} plus an item a with synced value 3 gives {a=3,
	 * b=2}. A synced item whose name is new is appended at the end. Two validated items with the
	 * same name throw IllegalStateException through toLinkedMap.
	 */
	public static Map<String, String> toProperties(IPropertyProvider propertyProvider) {
		Map<String, String> map = propertyProvider.getValidatedProperties().stream().collect(toLinkedMap(PropertyItem::getValidatedPropName, PropertyItem::getValidatedPropertyValue));
		// also the synced propertyItems
		propertyProvider.getPropertyItems().stream().forEach(i -> {
			// The synced value, if any, for this item.
			Optional<String> optSv = i.getSyncedValue();
			// Only a present synced value is written into the map.
			if (optSv.isPresent()) {
				// put replaces an existing key in place, so the LinkedHashMap keeps the key's
				// first position.
				map.put(i.getValidatedPropertyName(), optSv.get());
			}
		});
		// The map is a mutable LinkedHashMap, so callers see properties in insertion order.
		return map;
	}

	/**
	 * Collector LinkedHashMap.
	 */
	private static <T, K, U> Collector<T, ?, Map<K, U>> toLinkedMap(
			final Function<? super T, ? extends K> keyMapper, final Function<? super T, ? extends U> valueMapper) {
		// The merge function throws instead of choosing a value, so duplicates are never silently
		// dropped. LinkedHashMap::new keeps the stream's encounter order in the result.
		return Collectors.toMap(keyMapper, valueMapper, (o, o1) -> {
			// Collectors.toMap hands the merge function the two clashing values, so the message
			// shows the value already stored under the repeated key.
			throw new IllegalStateException(String.format("Duplicate key %s", o));
		}, LinkedHashMap::new);
	}

	/**
	 * Chooses the config node kind from the runtime class and attaches pillar details when the
	 * node is also an IPillarNode. Qualifications are converted first, then constraints, then
	 * every scalar attribute is copied. Any conversion failure, or an unknown node class, yields a
	 * failed Result.
	 */
	public static Result<Node> toNode(INode n) {

		// Stays empty for ordinary nodes; only pillar nodes carry pillar attributes.
		Optional<IPillarNode> pillarOpt = Optional.empty();
		
		// Pattern binding puts the node into pillarOpt when it is a pillar.
		if (n instanceof IPillarNode iPillarNode) {
			// The pillar view is used by each node kind below.
			pillarOpt = Optional.of(iPillarNode);
		}

		// Set by exactly one branch; the final else returns early, so it is always assigned when
		// used.
		NodeType type;
		
		// Geo nodes are checked first; their position carries the node's location id.
		if (n instanceof TimeWindowGeoNode) { 
			// A pillar geo node is cast to IPillarTimeWindowGeoNode, which throws
			// ClassCastException if the pillar is not of that type.
			type = GeoNode.of(n.getPosition().withLocationId(n.getLocationId()), 
					pillarOpt.map(IPillarTimeWindowGeoNode.class::cast).map(p -> {  
						
						// A connection-related late margin is written only when a max margin is
						// set. Its factor, shift flag and partial flag are taken from the pillar
						// along with it.
						Optional<ConnectionRelatedLateMargin> marginOpt = p.getConnectionRelatedMaxLateMargin() == null ? 
								Optional.empty() : 
									Optional.of(ConnectionRelatedLateMargin.builder().maxMargin(p.getConnectionRelatedMaxLateMargin()).marginFactor(p.getConnectionRelatedMarginFactor())
									.shiftElementConnectionRealtedLateMargin(p.isDoElementShiftConnectionRelatedLateMargin())
									.applyPartialConnectionRelatedLateMargin(p.isApplyPartialConnectionRelatedLateMargin()).build());
										
						// The attached resource id is written as it is, absent when null, and then
						// every scheduling and anchor flag of the pillar is copied.
						return GeoPillarNode.of().withAttachedResourceId(
								Optional.ofNullable(p.getAttachedResourceId() == null ? null : p.getAttachedResourceId())
							).withOnlyScheduledInCompany(p.isOnlyScheduledInCompany())
							.withIsSchedulableAfterWorkingHours(p.isSchedulableAfterWorkingHours())
							.withIsSchedulableBeforeWorkingHours(p.isSchedulableBeforeWorkingHours())
							.withIsForcedStayNode(p.isForcedStayNode())
							.withIsOverwritingRouteStart(p.isOverwritingRouteStart())
							.withIsOverwritingRouteTermination(p.isOverwritingRouteTermination())
							.withIsTimeAdjustableAnchor(p.isTimeAdjustableAnchor())
							.withIsAutoTransformable2StartAnchor(p.isAutoTransformable2StartAnchor())
							.withConnectionRelatedLateMargin(marginOpt);
					    }));
		} else if (n instanceof InducedIdleEventNode iein) {
			// Idle event nodes are checked before plain EventNode, so a node that is both gets the
			// idle form. The attached resource id is written only when a resource is attached, the
			// extendable-end flag follows instanceof IPillarExtendableNode, and master id, related
			// id and creation timestamp are kept.
			type = IdleEventNode.of(pillarOpt.map(
					p -> 	EventPillarNode.of(
						Optional.ofNullable(p.isResourceAttached() ? p.getAttachedResourceId() : null))
						.withIsExtendableEnd(n instanceof 
								IPillarExtendableNode)
						.withOnlyScheduledInCompany(p.isOnlyScheduledInCompany())
						.withIsSchedulableAfterWorkingHours(p.isSchedulableAfterWorkingHours())
						.withIsSchedulableBeforeWorkingHours(p.isSchedulableBeforeWorkingHours())), iein.getMasterNodeId(), iein.getRelatedNodeId(), iein.getCreationTimeStamp());
		} else if (n instanceof EventNode en) {
			// The config EventNode is written with its full name because the runtime EventNode is
			// imported. It carries fewer pillar flags than the geo form, plus the node's partial
			// idle-for-driving exchange flag.
			type = com.valtavo.jopt.config.types.EventNode.of(
					pillarOpt.map(
					p -> 	EventPillarNode.of(
								Optional.ofNullable(p.isResourceAttached() ? p.getAttachedResourceId() : null))
								.withIsExtendableEnd(n instanceof IPillarExtendableNode)
								.withOnlyScheduledInCompany(p.isOnlyScheduledInCompany())
								.withIsSchedulableAfterWorkingHours(p.isSchedulableAfterWorkingHours())
								.withIsSchedulableBeforeWorkingHours(p.isSchedulableBeforeWorkingHours())
								.withIsOverwritingRouteTermination(p.isOverwritingRouteTermination())
								.withIsTimeAdjustableAnchor(p.isTimeAdjustableAnchor()))
								).withIsPartialExchangeIdleForDrivingTime(en.isPartialExchangeIdleForDrivingTime());
		} else {
			// Any other INode class fails the node and, through sequencing in toConfig, the whole
			// config.
			return Result.failure("Unknown INode type in Optiomization: " + n);
		}
		
		// flatMap chains the two sequences, so constraint conversion runs only after every
		// qualification succeeded. The builder runs only if both succeed.
		return Result.sequence(
				n.getQualifications().values().stream().map(ConvertOptimization::toQualification)).flatMap(qs -> 
				// An attached pillar's mandatory resource is written as its attached resource id.
				Result.sequence(n.getConstraints().stream().filter(c -> !(c instanceof MandatoryResourceConstraint && n instanceof IPillarNode p && p.isResourceAttached()))
						.map(ConvertOptimization::toConstraint)).map(cs ->
				Node.builder()
				.id(n.getId())
				.type(type)
				.visitDuration(
						Duration.ofMillis(n.getBaseVisitDurationMillis()))
				.jointVisitDuration(Duration.ofMillis(n.isUseJointVisitDuration() ? n.getBaseJointVisitDurationMillis() : 0))
				.jointVisitDurationTrigger(n.getJointVisitDurationTrigger())
				.jointVisitDurationInvocationMethod(n.getJointVisitDurationInvocationMethod())
				.minVisitDuration(
						Duration.ofMillis(n.getMinVisitDurationMillis()))
				.addAllOpeningHours(
						toOpeningHours(n.getDutyHours().stream().map(IOpeningHours.class::cast).collect(Collectors.toList())))
				.fixCost(n.getFixCost())
				.priority(n.getImportance())
				.priorityFirst(n.getFirstNodeInRouteImportance())
				.priorityLast(n.getLastNodeInRouteImportance())
				.isStayNode(n.isStayNode())
				.isWorkNode(n.isWorkNode())
				.isUnassigned(n.isUnassigned())
				.isOptimizable(n.isOptimizable())
				.isWaitOnEarlyArrival(n.isWaitOnEarlyArrival())
				.isWaitOnEarlyArrivalFirstNode(n.isWaitOnEarlyArrivalFirstNode())
				.isOpeningHoursIncludesDuration(n.isDutyHoursIncludesVisitDuration())
				.isCausingIdleTimeCost(n.isCausingIdleTimeCost())
				.isOptional(n.isOptional())
				.addAllConstraints(cs)
				.offeredNode(n.isOfferedNode() 
						? Optional.of(OfferedNode.builder().individualMultiplier(n.getIndividualOfferedNodeMultiplier()).build()) 
						: Optional.empty())
				.addAllLoad(Arrays.stream(n.getLoad() != null ? n.getLoad() : new double[] {}).boxed().collect(Collectors.toList()))
				.loadDimension(n.isUnloadAll() || n.getUnloadAllDimension() >= 0 ? Optional.of(LoadDimension.of(n.getUnloadAllDimension(), n.getTotalLoadDimension(), n.isUnloadAll())) : Optional.empty() )
				.nodeColor(NodeColor.of(n.getNodeColor().getNodeColorCode(), n.getNodeColor().getNodeColorId(), n.getNodeColor().getCountValue()))
				.minAutoFilterProtectedExecutions(n.getCurrentLeftAutoFilterProtectedExecutions())
				.hasGeneralAutoFilterProtection(n.hasGeneralAutoFilterProtection())
				.addAllQualifications(qs)
				.nodeDepot(n.getNodeDepot())
				.routeDependentVisitDuration(n.hasRouteDependentVisitDuration())
				.lockdownTime(n.getLockdownTime())
				.locationId(!n.getId().equalsIgnoreCase(n.getLocationId()) ? Optional.ofNullable(n.getLocationId()) : Optional.empty())
				.returnStartDuration(n.isReturnStart() ? Optional.ofNullable(n.getStayAtStartDuration()) : Optional.empty())
				.extraInfo(n.getExtraInfo())
				.constraintAliasId(n.getConstraintAliasId())
				.allowMoveToReduceFlexTime(n.isAllowMoveToReduceFlexTime())
				.isUnlocatedHubConnectionTime(n.isUnlocatedHubConnectionTime())
				.isIgnoreOnZeroDuration(n.isIgnoreNodeWithZeroDuration())
				.isIgnoreOnZeroLoad(n.isIgnoreOnZeroLoad())
				.addAllPriorSubNodeIds(n.getPriorSubNodes().stream().map(IOptimizationElement::getId).toList())
				.addAllSubsequentSubNodeIds(n.getSubsequentSubNodes().stream().map(IOptimizationElement::getId).toList())
				.build()));
	}

	/**
	 * Maps node-level constraints onto their config types and keeps the hard flag and any initial
	 * class info. An unknown kind, or a connected constraint with a failing part, yields a failed
	 * Result.
	 */
	public static Result<Constraint> toConstraint(IConstraint c) {

		// Assigned by every branch that does not return early.
		ConstraintType type;
		
		// Raw Optional so that initial class info of any type can be passed on unchanged.
		Optional infoOpt = Optional.empty();
		
		// The resource-to-priority map becomes a list of ResourceWithPriority; its order follows
		// the map's iteration order.
		if (c instanceof BindingResourceConstraint binding) {
			type = com.valtavo.jopt.config.types.BindingResourceConstraint.of(binding.getResPriorityMap().entrySet().stream().map(e -> ResourceWithPriority.of(e.getKey(), e.getValue())).collect(Collectors.toList()));
			// Initial class info is kept so the same origin can be restored on import.
			infoOpt = binding.getIntialClassInfo();
		} else if (c instanceof MandatoryResourceConstraint mandatory) {
			// Written as a hard binding one.
			type = com.valtavo.jopt.config.types.BindingResourceConstraint.of(mandatory.getResPriorityMap().entrySet().stream().map(e -> ResourceWithPriority.of(e.getKey(), e.getValue())).collect(Collectors.toList()));
			// Initial class info of the mandatory constraint is kept with the binding form.
			infoOpt = mandatory.getIntialClassInfo();
		} else if (c instanceof ExcludingResourceConstraint excluding) {
			// Excluded resources are written with their priorities, like binding ones.
			type = com.valtavo.jopt.config.types.ExcludingResourceConstraint.of(excluding.getResPriorityMap().entrySet().stream().map(e -> ResourceWithPriority.of(e.getKey(), e.getValue())).collect(Collectors.toList()));
			// Initial class info is kept as for the other resource constraints.
			infoOpt = excluding.getIntialClassInfo();
		} else if (c instanceof TypeConstraint typeConstraint) {
			// Plain type constraints keep their types unchanged.
			type = com.valtavo.jopt.config.types.TypeConstraint.of(typeConstraint.getTypes());
			// Initial class info is kept with the type constraint.
			infoOpt = typeConstraint.getIntialClassInfo();
		} else if (c instanceof BitTypeConstraint bitType) {
			// Filled alongside idList while walking the set bits.
			List<Integer> typesList = new ArrayList<>();
			// Each set bit index becomes a string id in this list.
			List<String> idList = new ArrayList<>();
			// Walks the set bits in ascending order; for example, bits 1 and 4 set give ids "1"
			// and "4". The loop stops when nextSetBit returns -1.
			for (int i = bitType.getTypes().nextSetBit(0); i >= 0; i = bitType.getTypes().nextSetBit(i + 1)) {
				typesList.add(i);
				idList.add(""+i);
			}
			// Bit-type constraints are written as a list of string ids taken from the bit
			// positions.
			type = com.valtavo.jopt.config.types.BitTypeConstraint.of(idList);
			// Initial class info is kept with the bit-type constraint.
			infoOpt = bitType.getIntialClassInfo();
		} else if (c instanceof BitTypeWithExpertiseConstraint bitTypeExpertise) {
			// Collects the bit indices of both plain and expertise types in the two loops below.
			List<Integer> typesList = new ArrayList<>();
			// String ids of the collected bits, plain types first.
			List<String> idList = new ArrayList<>();
			// Same ascending set-bit walk as in the plain bit-type case, over the plain types.
			for (int i = bitTypeExpertise.getTypes().nextSetBit(0); i >= 0; i = bitTypeExpertise.getTypes().nextSetBit(i + 1)) {
				typesList.add(i);
				idList.add(""+i);
			}
			
			// Expertise-type bits are appended after the plain type bits.
			for (int i = bitTypeExpertise.getTypesWithExpertise().nextSetBit(0); i >= 0; i = bitTypeExpertise.getTypesWithExpertise().nextSetBit(i + 1)) {
				typesList.add(i);
				idList.add(""+i);
			}
			
			// Integer-keyed expertise levels, each converted to a config requirement holding its
			// level and minimum flag.
			Map<Integer, TypeLevelRequirement> skillCostingMap = bitTypeExpertise.getSkillExpertiseLevels();
			Map<Integer, com.valtavo.jopt.config.types.TypeLevelRequirement> cfgSkillCostingMap = 
					skillCostingMap.entrySet().stream().collect(Collectors.toMap(Map.Entry::getKey, e -> 
						com.valtavo.jopt.config.types.TypeLevelRequirement.builder()
						.level(e.getValue().getExpertiseLevel())
						.isMin(e.getValue().isMinimumRequirement())
						.build()));
			
			// Dictionary type names written with the constraint.
			Set<String> dictTypes = bitTypeExpertise.getDictTypes();
			// String-keyed expertise requirements from the dictionary mapping.
			Map<String, TypeLevelRequirement> skillCostingMap2 = bitTypeExpertise.getDictTypeMap();
			// Each dictionary requirement keeps its level and minimum flag in the config form.
			Map<String, com.valtavo.jopt.config.types.TypeLevelRequirement> cfgSkillCostingMap2 = 
					skillCostingMap2.entrySet().stream().collect(Collectors.toMap(Map.Entry::getKey, e -> 
						com.valtavo.jopt.config.types.TypeLevelRequirement.builder()
						.level(e.getValue().getExpertiseLevel())
						.isMin(e.getValue().isMinimumRequirement())
						.build()));

			// The config form is written from the dictionary mapping and dictionary type names,
			// together with the hard-level flag and the skill costing model.
			type = com.valtavo.jopt.config.types.BitTypeWithExpertiseConstraint.builder().isHardLevel(bitTypeExpertise.isHardLevel()).putAllDictMapping(cfgSkillCostingMap2).addAllDictTypeNames(dictTypes).infoCostModel(bitTypeExpertise.getSkillCostingModel()).build();
			// Initial class info is kept with the expertise constraint.
			infoOpt = bitTypeExpertise.getIntialClassInfo();
		} else if (c instanceof TypeWithExpertiseConstraint typeExpertise) {
			// Each type keeps its level and minimum flag.
			List<com.valtavo.jopt.config.types.TypeWithExpertise> expertise = typeExpertise.getTypes().stream().map(te -> com.valtavo.jopt.config.types.TypeWithExpertise.of(te.getType(), te.getLevel(), te.isMin())).collect(Collectors.toList());
			// Types with expertise are written together with the skill costing model.
			type = com.valtavo.jopt.config.types.TypeWithExpertiseConstraint.builder().addAllTypesWithExpertise(expertise).costModel(typeExpertise.getSkillCostingModel()).build();
			// Initial class info is kept with the type-with-expertise constraint.
			infoOpt = typeExpertise.getIntialClassInfo();
		} else if (c instanceof MagnetoNodeConstraint magneto) {
			// Magnet constraints keep their attracting flag, order and magnet node ids; no initial
			// class info is written for them.
			type = com.valtavo.jopt.config.types.MagnetoNodeConstraint.builder().isAttractingMagnet(magneto.isAttractingMagnet()).order(magneto.getOrder()).addAllNodeMagnetIds(magneto.getNodeMagnetIds()).build();
		} else if (c instanceof ConnectedConstraint connected) {
			// Both parts are written recursively; if either fails, the connected one fails too.
			var one = toConstraint(connected.getConstraintOne()).toOption();
			// toOption discards the failure message, so only the generic message below reports a
			// nested failure.
			var two = toConstraint(connected.getConstraintTwo()).toOption();
			// Both parts must convert; a single failing part fails the whole connected constraint.
			if (one.isEmpty() || two.isEmpty()) {
				// Reports the outer constraint; the nested failure message has already been
				// dropped.
				return Result.failure("Recursively connected constraint contains problems: " + c);
			}
			// The connection type that joins the two parts is copied unchanged.
			type = com.valtavo.jopt.config.types.ConnectedConstraint.of(one.get(), two.get(), connected.getConnectionType());
		} else {
			// Any other constraint class fails the conversion.
			return Result.failure("Unknown IConstraint type in Optimization: " + c);
		}
		
		// The hard flag comes from the constraint itself, whatever its kind.
		return Result.success(Constraint.of(c.isHard(), infoOpt, type));
	}
	
	/**
	 * Only resource location constraints are supported: a maximum radius distance and time, with
	 * no initial class info. Any other kind fails.
	 */
	public static Result<Constraint> toResourceConstraint(IResourceLevelConstraint c) {

		// Raw Optional, always empty for resource-level constraints.
		Optional infoOpt = Optional.empty();
		
		// A location constraint is the only resource-level kind this method converts.
		if (c instanceof ResourceLocationConstraint locationConstraint) {
			// The radius limits are copied without unit conversion.
			com.valtavo.jopt.config.types.ResourceLocationConstraint tmp = com.valtavo.jopt.config.types.ResourceLocationConstraint.of(locationConstraint.getMaxRadiusDistance(), locationConstraint.getMaxRadiusTime());
			// Keeps the hard flag of the original constraint.
			return Result.success(Constraint.of(c.isHard(), infoOpt, tmp));
		} else {
			// Any other resource-level kind fails the resource conversion in toResource.
			return Result.failure("Unknown IResourceLevelConstraint type in Optimization: " + c);
		}
	}
	
	/**
	 * Only a MaxDistanceConstructionHook is carried over; for any other hook kind t stays null
	 * when ConstructionHook.of is called.
	 */
	public static ConstructionHook toConstructionHook(ConstructionHook2 h) {
		// Remains null unless the hook is the max-distance kind.
		MaxDistanceConstructionHook t = null;
		
		// The runtime hook type decides whether t is set.
		if (h instanceof MaxDistanceConstructionHook tt) {
			// The max-distance hook is passed as it is into the config wrapper.
			t = tt;
		}
		
		// Returns the config wrapper around the hook held in t.
		return ConstructionHook.of(t);
	}
	
	/**
	 * Converts zone constraints on working hours without a Result: only UK post code and zone
	 * number constraints set a type. The hard flag is kept and no class info is written.
	 */
	public static Constraint toWorkingHoursConstraint(IWorkingHoursLevelConstraint c) {

		// Set only by the two zone branches.
		ConstraintType type = null;
		
		// Raw Optional, always empty for working-hours constraints.
		Optional infoOpt = Optional.empty();
		
		// Each UK post code keeps its area, district, sector and unit parts.
		if (c instanceof UKPostCodeConstraint o) {
			type = com.valtavo.jopt.config.types.UKPostCodeConstraint.of(
					o.getZoneCodes().stream().map(
							z -> com.valtavo.jopt.config.types.UKPostCode.of(z.getAreadIdent(), z.getDistrictIdent(), z.getSectorIdent(),
									z.getUnitIdent())
							).collect(Collectors.toList())
					);
		} else if (c instanceof ZoneNumberConstraint o) {
			// The priority of each zone code is looked up on the constraint itself through
			// getPriority.
			List<ZoneNumberWithPriority> zips = o.getZoneCodes().stream().map(z -> ZoneNumberWithPriority.of(z.getZoneNumber(), o.getPriority(z))).collect(Collectors.toList());
			// The numeric proximity flag is written along with the prioritized zone codes.
			type = com.valtavo.jopt.config.types.ZoneNumberConstraint.builder().addAllZoneCodes(zips).numericProximityEnabled(o.isNumericProximityEnabled()).build();
		}
		
		// The hard flag of the original constraint is kept.
		return Constraint.of(c.isHard(), infoOpt, type);
	}
	
	/**
	 * The colour is copied as code, id and count value, with the maximum joinable usage
	 * percentage.
	 */
	public static NodeColorCapacity toNodeColorCapacity(NodeColorCapacityItem i) {
		// Returns the config colour capacity built from these values.
		return NodeColorCapacity.of(NodeColor.of(i.getColor().getNodeColorCode(), i.getColor().getNodeColorId(), i.getColor().getCountValue()), i.getMaxJoinableUsagePercent());
	}
	
	/**
	 * Same colour copy as above, with minimum and maximum absolute usage instead of a percentage.
	 */
	public static AbsoluteNodeColorCapacity toAbsoluteNodeColorCapacity(AbsoluteNodeColorCapacityItem i) {
		// Returns the config absolute colour capacity built from these values.
		return AbsoluteNodeColorCapacity.of(NodeColor.of(i.getColor().getNodeColorCode(), i.getColor().getNodeColorId(), i.getColor().getCountValue()), i.getMinUsage(), i.getMaxUsage());
	}
	
	
	/**
	 * Converts the two node-colour multi-route constraints. Their mirror items become integer
	 * helper pairs and their colour items become capacities. The two checks are independent ifs,
	 * so for an object of both kinds the absolute form, assigned second, wins. The hard flag is
	 * written as false for every multi constraint.
	 */
	public static Constraint toWorkingHoursMultiConstraint(IWorkingHoursMultiConstraint c) {

		// Set only when a supported kind has mirror items.
		ConstraintType type = null;
		
		// Raw Optional, always empty for multi constraints.
		Optional infoOpt = Optional.empty();
		
		// Relative colour capacity variant.
		if (c instanceof NodeColorMultiRouteConstraint2 d) {
			// Without mirror items this kind writes no type.
			Optional<MultiConstraintDetails<Integer>> detailsOpt = d.getMirrorItems();
			// Mirror items are needed to build the helper entries.
			if (detailsOpt.isPresent()) {
				// The details supply the entries that become StringIntegerPair items.
				MultiConstraintDetails<Integer> details = detailsOpt.get();
				// Each entry pair becomes a string-integer pair; capacities come from the colour
				// items keyed by code, converted by toNodeColorCapacity.
				type = NodeColorMultiRouteConstraint.of(IntegerMultiConstraintHelperItem.of(details.getEntries().stream().map(pair -> StringIntegerPair.of(pair.getLeft(), pair.getRight())).collect(Collectors.toList())), d.getColorItemsByCode().values().stream().map(ConvertOptimization::toNodeColorCapacity).collect(Collectors.toList()));
			}
		} 
		
		// Absolute colour capacity variant, checked separately from the relative one.
		if (c instanceof AbsoluteNodeColorMultiRouteConstraint2 d) {
			// Without mirror items this kind writes no type.
			Optional<MultiConstraintDetails<Integer>> detailsOpt = d.getMirrorItems();
			// Mirror items are needed to build the helper entries.
			if (detailsOpt.isPresent()) {
				// The details supply the entries that become StringIntegerPair items.
				MultiConstraintDetails<Integer> details = detailsOpt.get();
				// Same entry mapping as the relative case, with capacities from
				// toAbsoluteNodeColorCapacity.
				type = AbsoluteNodeColorMultiRouteConstraint.of(IntegerMultiConstraintHelperItem.of(details.getEntries().stream().map(pair -> StringIntegerPair.of(pair.getLeft(), pair.getRight())).collect(Collectors.toList())), d.getColorItemsByCode().values().stream().map(ConvertOptimization::toAbsoluteNodeColorCapacity).collect(Collectors.toList()));
			}
		} 
		
		// The hard flag is always false here, whatever the source constraint holds.
		return Constraint.of(false, infoOpt, type);
	}

	/**
	 * Only CapacityResource is supported. Its qualifications are converted first, then its
	 * resource-level constraints, and the resource is built only if both succeed.
	 */
	public static Result<Resource> toResource(IResource r) {
			
		// Capacity resources are the only kind converted; anything else falls through to the
		// failure below.
		if (r instanceof CapacityResource) {
			// The capacity type holds no fields of its own; all values go into the Resource.
			com.valtavo.jopt.config.types.CapacityResource tmp = com.valtavo.jopt.config.types.CapacityResource.builder().build();

			// flatMap makes constraint conversion run only after all qualifications succeed.
			return Result.sequence(r.getQualifications().values().stream().map(ConvertOptimization::toQualification)).flatMap(qs -> 
			Result.sequence(r.getConstraints().stream().map(ConvertOptimization::toResourceConstraint)).map(cs -> buildNewRes(r, qs, cs, tmp)));
		} 
		
       // Any other resource class fails the config export.
       return Result.failure("Unknown IResource type in Optimization: " + r);
	}

	/**
	 * Unit conversions: maxHours becomes milliseconds, for example 8.5 h gives 30,600,000 ms;
	 * maxDistance is in kilometres; over-distance values are in metres; overtime values are cast
	 * to long seconds, dropping any fraction, so 90.7 gives 90 s. The stay-out policy time is cast
	 * to long and scaled by 1000 to milliseconds, and minRecoverHours becomes whole hours. Null
	 * capacity, degraded capacity, degradation and initial load arrays are written as empty lists.
	 */
	private static Resource buildNewRes(IResource r, List<Qualification> qs, List<Constraint> cs, ResourceType tpe) {
		// Optional settings are written only when present: flex and post-flex times, pillar
		// after-hours time and the reduction time definitions. A present start reduction time
		// requires the matching only-for-driving flag to be present, because get() is called on it
		// without a check. Stay-out limits are written only when both counts are non-negative, and
		// the stay-out cycle only when cycle and start are both set. The location id is written
		// only when it differs from the id, ignoring case. Pre-work driving time defaults to zero.
		return Resource.builder()
		.id(r.getId())
		.type(tpe)
		.position(
				r.getPosition().withLocationId(r.getLocationId()))
		.maxTime(Duration.ofMillis((long) (r
				.getMaxHours() * 3600 * 1000)))
		.maxDistance(
				Quantities.getQuantity(
						r.getMaxDistance(), MetricPrefix.KILO(Units.METRE)))
		.addAllWorkingHours(
				toWorkingHours(r.getDutyHours().stream().map(IWorkingHours.class::cast).collect(Collectors.toList())))
		.acceptableOvertime(Duration.ofSeconds((long) r.getAcceptableOvertimeSeconds()))
		.strictOvertime(
				Duration.ofSeconds((long) r.getStrictOvertimeLimitSeconds()))
		.acceptableOverdistance(Quantities.getQuantity(
				r.getAcceptableOverdistanceMeter(), Units.METRE))
		.strictOverdistance(Quantities.getQuantity(
				r.getStrictOverdistanceLimitMeter(), Units.METRE))
		.averageSpeed(r.getAvgSpeed())
		.addAllCapacity(Arrays.stream(r.getCapacity() != null ? r.getCapacity() : new double[] {}).boxed().collect(Collectors.toList()))
		.addAllMinDegratedCapacity(Arrays.stream(r.getMinimalDegratedCapacity() != null ? r.getMinimalDegratedCapacity() : new double[] {}).boxed().collect(Collectors.toList()))
		.addAllCapacityDegPerStop(Arrays.stream(r.getCapacityDegradationPerStop() != null ? r.getCapacityDegradationPerStop() : new double[] {}).boxed().collect(Collectors.toList()))
		.addAllInitialLoad(Arrays.stream(r.getInitialLoad() != null ? r.getInitialLoad() : new double[] {}).boxed().collect(Collectors.toList()))
		.addAllQualifications(qs)
		.kilometerCost(r.getPerKilometerCost())
		.hourCost(r.getPerHourCost())
		.productionHourCost(r.getPerHourProductionCost())
		.fixCost(r.getFixCost())
		.flexTime(r.getFlexTimeMillis().isPresent() ? Optional.of(Duration.ofMillis(r.getFlexTimeMillis().get())) : Optional.empty())
		.postFlexTime(r.getMaxFreePostWorkDrivingTerminationTimeMillis().isPresent() ? Optional.of(Duration.ofMillis(r.getMaxFreePostWorkDrivingTerminationTimeMillis().get())) : Optional.empty())
		.postFlexTimeOnlyOnOvertime(r.isOnlyApplyFreePostWorkDrivingOnOvertime().orElse(false))
		.preWorkDrivingTime(r.getMaxRouteStartReductionTimeMillis().isPresent() ? Duration.ofMillis(r.getMaxRouteStartReductionTimeMillis().get()) : Duration.ofMillis(0))
		.maxPillarAfterHoursTime(r.getMaxPillarAfterHoursTime().isPresent() ? Optional.of(Duration.ofMillis(r.getMaxPillarAfterHoursTime().get())) : Optional.empty())
		.startReductionTimeDefinition(r.getMaxRouteStartReductionTimeMillis().isPresent() ? Optional.ofNullable(StartReductionTimeDefinition.of(
				Duration.ofMillis(r.getMaxRouteStartReductionTimeMillis().get()), r.isReductionTimeOnlyUsedForDriving().get())) : Optional.empty())
		.startReductionTimePillarDefinition(r.getMaxRouteStartReductionTimeMillisPillar().isPresent() ? 
				Optional.of(StartReductionTimePillarDefinition.of(
				Duration.ofMillis(r.getMaxRouteStartReductionTimeMillisPillar().get()), r.isReductionTimeOnlyUsedForDrivingPillar().get())) : Optional.empty())
		.startReductionTimeIncludeDefinition(r.isReductionTimeIncludedInWorkingTime().isPresent() ? 
				Optional.ofNullable(StartReductionTimeIncludeDefinition.of(r.isReductionTimeIncludedInWorkingTime().get())) : Optional.empty())
		.destinationPosition(r.hasAlternateDestination() ? Optional.of(r.getDestinationPosition()) : Optional.empty())
		.skillEfficiencyFactor(r.getSkillEfficiencyFactor())
		.stayOutDefinition(r.getMaxStaysOutInRow() >= 0 && r.getMaxTotalStaysOut() >= 0 ? 
				Optional.of(StayOutDefinition.of(r.getMaxTotalStaysOut(), r.getMaxStaysOutInRow(), Duration.ofHours(r.getMinRecoverHours())))  : Optional.empty())
		.stayOutCycleDefinition(r.getStayOutCycle().isPresent() && r.getStayOutCycleStart().isPresent() ? 
				Optional.of(StayOutCycleDefinition.of(r.getStayOutCycle().get(), r.getStayOutCycleStart().get())) : Optional.empty())
		.stayOutPolicyTime(r.isStayOutPolicyReturnTimeActive() ? 
				Optional.of(Duration.ofMillis((long) r.getStayOutPolicyMinTime() * 1000L)) : Optional.empty())
		.stayOutPolicyDistance(r.isStayOutPolicyReturnDistanceActive() ? 
				Optional.of(Quantities.getQuantity(
						r.getStayOutPolicyMinDistance(), Units.METRE)) : Optional.empty())
		.constraints(cs)
		.maxDriveDistanceFirstNode(r.getMaxDrivingDistanceFirstNode())
		.maxDriveDistanceLastNode(r.getMaxDrivingDistanceLastNode())
		.maxDriveTimeFirstNode(r.getMaxDrivingTimeFirstNode())
		.maxDriveTimeLastNode(r.getMaxDrivingTimeLastNode())
		.connectionTimeEfficiencyFactor(r.getConnectionTimeEfficiencyFactor())
		.overallVisitDurationEfficiency(r.getOverallVisitDurationEfficiencyFactor())
		.co2emissionFactor(r.getAverageCO2EmissionFactor())
		.resourceDepot(r.getResourceDepot())
		.locationId(!r.getId().equalsIgnoreCase(r.getLocationId()) ? Optional.ofNullable(r.getLocationId()) : Optional.empty())
		.extraInfo(r.getExtraInfo())
		.constraintAliasId(r.getConstraintAliasId())
		.isServiceHub(r.isServiceHub()).build();
	}
	
	/**
	 * Maps each qualification kind to its config form. Every supported kind succeeds; an unknown
	 * kind fails and, through Result.sequence, fails the owning node, resource or working hours'
	 * qualification list.
	 */
	public static Result<Qualification> toQualification(IQualification q) {
		
		// Plain type qualifications keep their types.
		if (q instanceof TypeQualification typeQual) {
			// Wrapped in a Qualification so all kinds share one config type.
			return Result.success(Qualification.of(com.valtavo.jopt.config.types.TypeQualification.of(typeQual.getTypes())));
		} else if (q instanceof BitTypeQualification bitTypeQual) {
			// Filled alongside idList while walking the set bits.
			List<Integer> typesList = new ArrayList<>();
			// Each set bit index becomes a string id in this list.
			List<String> idList = new ArrayList<>();
			// Ascending walk over set bits, as in toConstraint; bits 0 and 3 give ids "0" and "3".
			for (int i = bitTypeQual.getTypes().nextSetBit(0); i >= 0; i = bitTypeQual.getTypes().nextSetBit(i + 1)) {
				typesList.add(i);
				idList.add(""+i);
			}
			// Bit-type qualifications are written as the string ids of their set bits.
			return Result.success(Qualification.of(com.valtavo.jopt.config.types.BitTypeQualification.of(idList)));
		} else if (q instanceof BitTypeWithExpertiseQualification bitExpertiseQual) {
		
			// Collects the indices of the set type bits.
			List<Integer> typesList = new ArrayList<>();
			// String ids of the set type bits.
			List<String> idList = new ArrayList<>();
			// Same ascending set-bit walk as for plain bit types.
			for (int i = bitExpertiseQual.getTypes().nextSetBit(0); i >= 0; i = bitExpertiseQual.getTypes().nextSetBit(i + 1)) {
				typesList.add(i);
				idList.add(""+i);
			}
			
			// Integer-keyed offerings; each keeps only its expertise level.
			Map<Integer, TypeLevelOffering> skillCostingMap = bitExpertiseQual.getLevelMap();
			Map<Integer, com.valtavo.jopt.config.types.TypeLevelOffering> cfgSkillCostingMap = 
					skillCostingMap.entrySet().stream().collect(Collectors.toMap(Map.Entry::getKey, e -> 
						com.valtavo.jopt.config.types.TypeLevelOffering.builder().level(e.getValue().expertiseLevel()).build()));
			
			// Dictionary type names written with the qualification.
			Set<String> dictTypes = bitExpertiseQual.getDictTypes();
			// String-keyed offerings from the dictionary mapping.
			Map<String, TypeLevelOffering> skillCostingMap2 = bitExpertiseQual.getDictTypeMap();
			// Each dictionary offering keeps only its expertise level.
			Map<String, com.valtavo.jopt.config.types.TypeLevelOffering> cfgSkillCostingMap2 = 
					skillCostingMap2.entrySet().stream().collect(Collectors.toMap(Map.Entry::getKey, e -> 
						com.valtavo.jopt.config.types.TypeLevelOffering.builder().level(e.getValue().expertiseLevel()).build()));
			
			// The config form is written from the dictionary mapping and dictionary type names
			// only.
			return Result.success(Qualification.of(com.valtavo.jopt.config.types.BitTypeWithExpertiseQualification.builder().putAllDictMapping(cfgSkillCostingMap2).addAllDictTypeNames(dictTypes).build()));
		
		} else if (q instanceof TypeWithExpertiseQualification o) {
			// Each type keeps its level and minimum flag, as in the matching constraint.
			return Result.success(Qualification.of(com.valtavo.jopt.config.types.TypeWithExpertiseQualification.of(o.getTypes().stream().map(te -> com.valtavo.jopt.config.types.TypeWithExpertise.of(te.getType(), te.getLevel(), te.isMin())).collect(Collectors.toList()))));
		} else if (q instanceof UKPostCodeQualification o) {
			// The main post code and every extra code keep their four parts.
			return Result.success(Qualification.of(
					com.valtavo.jopt.config.types.UKPostCodeQualification.of(com.valtavo.jopt.config.types.UKPostCode.of(o.getCode().getAreadIdent(), 
							o.getCode().getDistrictIdent(), o.getCode().getSectorIdent(), o.getCode().getUnitIdent())).withMyExtraCodes(o.getExtaCodes().stream().map(
							z -> com.valtavo.jopt.config.types.UKPostCode.of(z.getAreadIdent(), z.getDistrictIdent(), z.getSectorIdent(),
									z.getUnitIdent())
							).collect(Collectors.toList()))));
		} else if (q instanceof ZoneNumberQualification o) {
			// The main zone number and every extra zone number are written as ZoneNumber values.
			return Result.success(Qualification.of(
					com.valtavo.jopt.config.types.ZoneNumberQualification.of(com.valtavo.jopt.config.types.ZoneNumber.builder().zoneNumber(o.getCode().getZoneNumber()).build()).withMyExtraCodes(o.getExtaCodes().stream().map(
							z -> com.valtavo.jopt.config.types.ZoneNumber.builder().zoneNumber(z.getZoneNumber()).build()
							).collect(Collectors.toList()))));
		} 
		// Any other qualification class fails.
		return Result.failure("Unknown IQualification type in Optimization: " + q);
	}

	/**
	 * Converts each working hours entry in list order.
	 */
	public static List<WorkingHours> toWorkingHours(List<IWorkingHours> hs) {
		return hs.stream()
				.map(ConvertOptimization::toWorkingHours).collect(Collectors.toList());
	}

	/**
	 * Converts one working hours entry. A negative max hours or max distance means no limit: -1
	 * gives empty, while 10 h gives 36,000,000 ms and the distance is read in kilometres. The
	 * reduction time definitions, like the resource ones, require their only-for-driving flag to
	 * be present when the time is set.
	 */
	public static WorkingHours toWorkingHours(IWorkingHours h) {
		// Colour capacities are written only when colour coding is in use; constraint,
		// multi-constraint, hook and qualification lists only when non-empty. Null multi
		// constraints are filtered out. A failing qualification makes the whole qualification list
		// empty through toOption, instead of failing the export. Connection hooks add their values
		// or nothing.
		return WorkingHours.builder().begin(h.getTimeWindow().getBegin())
				.end(h.getTimeWindow().getEnd())
				.zoneId(h.getTimeWindow().getZoneId())
				.maxTime(h.getMaxHours() >= 0 ? Optional.of(Duration.ofMillis((long) (h.getMaxHours() * 3600 * 1000)))
						: Optional.empty())
				.maxDistance(h.getMaxDistanceKm() >= 0
						? Optional.of(Quantities.getQuantity(h.getMaxDistanceKm(), MetricPrefix.KILO(Units.METRE)))
						: Optional.empty())
				.stayOutCycleDefinition(h.getLocalStayOutCycle().isPresent() && h.getLocalStayOutCycleStart().isPresent() ?
						Optional.of(StayOutCycleDefinition.of(h.getLocalStayOutCycle().get(), h.getLocalStayOutCycleStart().get())) : Optional.empty())
				.startReductionTimeDefinition(h.getLocalMaxRouteStartReductionTimeMillis().isPresent() ?
						Optional.of(StartReductionTimeDefinition.of(Duration.ofMillis(h.getLocalMaxRouteStartReductionTimeMillis().get()), h.isLocalReductionTimeOnlyUsedForDriving().get())) : Optional.empty())
				.startReductionTimePillarDefinition(h.getLocalMaxRouteStartReductionTimeMillisPillar().isPresent() ?
						Optional.of(StartReductionTimePillarDefinition.of(Duration.ofMillis(h.getLocalMaxRouteStartReductionTimeMillisPillar().get()), h.isLocalReductionTimeOnlyUsedForDrivingPillar().get())) : Optional.empty())
				.startReductionTimeIncludeDefinition(h.isLocalReductionTimeIncludedInWorkingTime().isPresent() ? 
						Optional.of(StartReductionTimeIncludeDefinition.of(h.isLocalReductionTimeIncludedInWorkingTime().get())) : Optional.empty())
				.localFlexTime(h.getLocalFlexTimeMillis().isPresent() ? Optional.of(Duration.ofMillis(h.getLocalFlexTimeMillis().get())) : Optional.empty())
				.localPostFlexTime(h.getLocalMaxFreePostWorkDrivingTerminationTimeMillis().isPresent() ? Optional.of(Duration.ofMillis(h.getLocalMaxFreePostWorkDrivingTerminationTimeMillis().get())) : Optional.empty())
				.localPostFlexTimeOnlyOnOvertime(h.isLocalOnlyApplyFreePostWorkDrivingOnOvertime().orElse(false))
				.maxLocalPillarAfterHoursTime(h.getLocalMaxPillarAfterHoursTime().isPresent() ? Optional.of(Duration.ofMillis(h.getLocalMaxPillarAfterHoursTime().get())) : Optional.empty())
				.isAvailableForStay(h.getIsAvailableForStay())
				.routeStartTimeHook(h.getRouteStartShiftMillisHook().isPresent() ? Optional.of(Duration.ofMillis(h.getRouteStartShiftMillisHook().get())) : Optional.empty())
				.isClosedRoute(h.isClosedRoute())
				.nodeColorCapacities(h.isNodeColorCodingInUse() ? Optional.of(h.getNodeColorCapacityMap().values().stream().map(ConvertOptimization::toNodeColorCapacity).collect(Collectors.toList())) : Optional.empty())
				.workingHoursConstraints(!h.getConstraints().isEmpty() ? Optional.of(h.getConstraints().stream().map(ConvertOptimization::toWorkingHoursConstraint).collect(Collectors.toList())) : Optional.empty())
				.multiWorkingHoursConstraints(!h.getMultiConstraints().isEmpty() ? Optional.of(h.getMultiConstraints().stream().map(ConvertOptimization::toWorkingHoursMultiConstraint).filter(Objects::nonNull).collect(Collectors.toList())) : Optional.empty())
				.constructionHooks(!h.getConstructionHooks().isEmpty() ? Optional.of(h.getConstructionHooks().stream().map(ConvertOptimization::toConstructionHook).collect(Collectors.toList())) : Optional.empty())
				.qualifications(!h.getQualifications().isEmpty() ? Result.sequence(h.getQualifications().values().stream().map(ConvertOptimization::toQualification)).toOption() : Optional.empty())
				.addAllHookElementConnections(h.getConnectionHooks().isPresent() ? h.getConnectionHooks().get().values().stream().collect(Collectors.toList()) : new ArrayList<>())
				.isLocalServiceHub(h.isLocaServiceHub()).build();
	}

	/**
	 * Each opening hours entry keeps its time window, its preferred and solo-access flags, and its
	 * service hour offsets as long pairs.
	 */
	public static List<OpeningHours> toOpeningHours(List<IOpeningHours> hs) {
		return hs.stream().map(h -> 
		OpeningHours.builder().begin(h.getTimeWindow().getBegin()).end(h.getTimeWindow().getEnd())
		.zoneId(h.getTimeWindow().getZoneId()).isPreffered(h.isPrefferedHour()).isSoloAccessHours(h.isSoloAccessHour()).serviceHoursOffsets(h.getServiceHoursOffsets().stream().map(p -> LongLongPair.of(p.getLeft(), p.getRight())).collect(Collectors.toList())).build()).collect(Collectors.toList());
	}

	/**
	 * Builds a Solution from every route of the entity plus an optional header. addDetails decides
	 * which element details each route carries.
	 */
	public static Solution toSolution(IEntity s, boolean addDetails) {

		// The route list is copied before it is streamed.
		final List<ILogicEntityRoute> routes =  new ArrayList<>(s.getRoutes());
		// Empty when the entity has not been assessed.
		Optional<SolutionHeader> header = createSolutionHeader(s);

		return Solution.builder()
				.addAllRoutes(routes.stream().map(r -> toRoute(r, addDetails)).collect(Collectors.toList())).header(header).build();
	}

	/**
	 * Builds a summary of counts, cost, times and distances for an assessed entity; an unassessed
	 * entity yields an empty Optional. Scheduled routes are the route count minus unscheduled
	 * routes: 5 routes with 2 unscheduled give 3.
	 */
	public static Optional<SolutionHeader> createSolutionHeader(IEntity s) {
		// Starts from the full count and is reduced once for each unscheduled route.
		int numSched = s.getRouteCount();
		// Iterates over a copy of the routes.
		for (ILogicEntityRoute r : new ArrayList<>(s.getRoutes())) {
			// Only unscheduled routes lower the count.
			if (!r.isScheduled()) {
				numSched--;
			}
		}

		// Total time is the sum of transit, idle and productive time: 3,600,000 + 600,000 +
		// 7,200,000 ms gives 11,400,000 ms, three hours and ten minutes.
		long totTime = s.getJoinedDetailController().getCurTransitTime()
				+ s.getJoinedDetailController().getCurIdleTime()
				+ s.getJoinedDetailController().getCurProductiveTime();
		
		// Detail controller supplying the time and distance totals.
		final IJoinedEntityDetailController d = s.getJoinedDetailController();
		// Supplies the job violations for the header.
		final IEntityCostAndViolationController e = s.getEntityCostAndViolationController();
		
		// Stays null for an unassessed entity, which turns into an empty Optional.
		SolutionHeader solutionHeader = null;
		
		// Cost and timing figures are only written once the entity has been assessed.
		if (!s.isUnassessed()) {
			solutionHeader = SolutionHeader.builder().numRoutes(s.getRouteCount())
					.numScheduledRoutes(numSched)
					.totElements(s.getAllEntityElements().size())
					.unassignedElementIds(s.getJoinedDetailController().getUnassignNodeManager().getUnassignedNodes().stream().map(IOptimizationElement::getId).collect(Collectors.toList()))
					.totCost(s.getJoinedCost())
					.totTime(Duration.ofMillis(totTime))
					.totIdleTime(Duration.ofMillis(d.getCurIdleTime()))
					.totProdTime(Duration.ofMillis(d.getCurProductiveTime()))
					.totTranTime(Duration.ofMillis(d.getCurTransitTime()))
					.totTermiTime(Duration.ofMillis(d.getTerminationTransitTime()))
					.totDistance(Quantities.getQuantity(d.getCurDistance(), Units.METRE))
					.totTermiDistance(Quantities.getQuantity(d.getTerminationTransitDistance(), Units.METRE))
					.addAllJobViolations(toViolation(e.getJobViolations())).build();
		}	
		
		// ofNullable turns the unassessed case into an empty header.
		return Optional.ofNullable(solutionHeader);
	}
	
	/**
	 * A null list becomes an empty one, so callers always get a list.
	 */
	public static List<Violation> toViolation(List<IViolation> vios) {
		if (vios == null) {
			return new ArrayList<>();
		} else {
			// No offender is written for these violations.
			return vios.stream().map(e -> ConvertOptimization.toViolation(e, Optional.empty())).collect(Collectors.toList());
		}
	}
	
	/**
	 * Converts a node filter reason; a null extra info or quotient becomes an empty Optional.
	 */
	public static NodeAutoFilterReason toNodeAutoFilterReason(NodeFilterReason e) {
		return NodeAutoFilterReason.builder()
				.nodeId(e.getNode().getId())
				.reason(e.getDescription())
				.reasonIdent(e.getIdent())
				.extraInfo(Optional.ofNullable(e.getExtraInfo()))
				.qoutient(Optional.ofNullable(e.getQuotient())).build();
	}
	
	/**
	 * Copies every field of the violation; the offender is the given owner, or absent.
	 */
	public static Violation toViolation(IViolation v, Optional<String> ownerOpt) {
		return Violation.builder().value(v.getViolationValue())
				.desc(v.getViolationDescription())
				.category(v.getCategory())
				.attribute(v.getAttribute())
				.subAttribute(v.getSubAttribute())
				.code(v.getCode())
				.triggerClassInfo(v.getViolationTriggerClassInfo())
				.offender(ownerOpt).build();
	}
	
	/**
	 * Every violation in the list gets the same owner.
	 */
	public static List<Violation> toViolations(List<IViolation> vs, final Optional<String> ownerOpt) {
		return vs.stream().map(v -> toViolation(v, ownerOpt)).collect(Collectors.toList());
	}

	/**
	 * Builds one route with ids, flags, positions, an optional header and element details. With
	 * addDetails, details cover all elements ordered by arrival, falling back to all route
	 * elements when the controller is missing or yields nothing. Without it, only non-optimizable
	 * elements are detailed. An element without detail data is skipped.
	 */
	public static Route toRoute(ILogicEntityRoute r, boolean addDetails) {
		
		// Chosen once and applied to this route only, so r and er refer to the same route.
		final Function<ILogicEntityRoute, List<IOptimizationElement>> getAllRouteElements;
		// addDetails switches between all elements in arrival order and only non-optimizable
		// elements.
		if (addDetails) {
			// Full detail mode: the element list is built from the detail controller when
			// possible.
			getAllRouteElements = er -> {
				// Starts empty; filled from the sorted details or from the route's elements.
				List<IOptimizationElement> eleList = new ArrayList<>();
				// The controller may be null, which is checked next.
				ILogicRouteElementDetailController elementsDetailController = r.getRouteElementsDetailController();
				// Only a present controller can give an arrival order.
				if (elementsDetailController != null) {
					// Elements in arrival order, taken from their detail items.
					eleList = elementsDetailController.getAsSortedListByArrival().stream().map(e -> e.getElement()).collect(Collectors.toList());
				}
				// An empty sorted list falls back to the route's unsorted element list.
				if (eleList.isEmpty()) {
					// Fallback list of all route elements.
					eleList.addAll(r.getAllElements());
				}
				// The list whose detail entries are written for the route.
				return eleList;
			};
		} else {
		    // Reduced mode: only non-optimizable elements get detail entries.
		    getAllRouteElements = er -> er.getRouteNoneOptimizableElements();
		}
		
		// Supplies the route cost, route violations and per-node violations.
		final ILogicRouteCostAndViolationController routeCostController = r.getRouteCostAndViolationController();
		// Supplies the route's time and distance totals.
		final IJoinedRouteDetailController d = r.getJoinedDetailController();
		
		// The route start element.
		final IOptimizationElement e = r.getRouteStart();
		// The start position carries the start element's location id.
		final Position p = e.getPosition().withLocationId(e.getLocationId());
		// Whether the visiting resource has an alternate destination.
		final boolean isAlternateDest = r.getCurrentVisitingResource().hasAlternateDestination();
		
		Position destPos;
		// The alternate destination is used only when the route ends at the resource itself. A
		// null destination position falls back to the termination position.
		if (isAlternateDest && r.getRouteTermination() == r.getCurrentVisitingResource()) {
			// The resource's own destination position.
			destPos = r.getCurrentVisitingResource().getDestinationPosition();
			// A missing destination position falls back to the termination element.
			if (destPos == null) {
				// Termination position with its location id.
				destPos = r.getRouteTermination().getPosition().withLocationId(r.getRouteTermination().getLocationId());
			}
		} else if (r.isClosedRoute()) {
			// A closed route ends at its termination element; any other route has no end position.
			destPos = r.getRouteTermination().getPosition().withLocationId(r.getRouteTermination().getLocationId());
		} else {
			// Open route without an alternate destination: no end position is written.
			destPos = null;
		}
		
		// Stays null for an unassessed route, becoming an empty header below.
		RouteHeader routeHeader = null;
		
		// Cost and timing figures are written only for an assessed route.
		if (!r.isUnassessed()) {
		    // Holds the route's cost, times, distances, destination flags and route violations.
		    routeHeader = RouteHeader.builder()
				.cost(routeCostController.getCost())
				.time(Duration.ofMillis(r.getRouteTimeMillis()))
				.idleTime(Duration.ofMillis(d.getCurIdleTime()))
				.prodTime(Duration.ofMillis(d.getCurProductiveTime()))
				.tranTime(Duration.ofMillis(d.getCurTransitTime()))
				.termiTime(Duration.ofMillis(d.getTerminationTransitTime()))
				.distance(Quantities.getQuantity(d.getCurDistance(), Units.METRE))
				.termiDistance(Quantities.getQuantity(d.getTerminationTransitDistance(), Units.METRE))
				.isAlternateDestination(isAlternateDest)
				.isClosed(r.isClosedRoute())
				.addAllRouteViolations(toViolation(routeCostController.getRouteViolations())).build();
		}
			
		// The start time is the begin of the resource working hours selected by the route's
		// working-hours index. Each detailed element gets its node violations; because toViolation
		// never returns null, that Optional is always present, and empty violations become an
		// empty list.
		return Route.builder().id(r.getRouteId())
				.resourceId(r.getCurrentVisitingResource().getId())
				.startTime(((IDutyHours) r.getCurrentVisitingResource().getDutyHours().get(r.getCurrentVisitingResourceWorkingHoursIndex())).getTimeWindow().getBegin())
				.startElementId(r.getRouteStart().getId())
				.endElementId(r.getRouteTermination().getId())
				.addAllOptimizableElementIds(r.getRouteOptimizableElements().stream()
						.map(IOptimizationElement::getId).collect(Collectors.toList()))
				.addAllNonOptimizableElementIds(r.getRouteNoneOptimizableElements().stream()
						.map(IOptimizationElement::getId).collect(Collectors.toList()))
				.addAllOptionalOptimizableElementIds(r.getRouteOptionalOptimizableElements().stream()
						.map(IOptimizationElement::getId).collect(Collectors.toList()))
				.addAllPillarElementIds(r.getRoutePillars().stream().map(IOptimizationElement::getId).collect(Collectors.toList()))
				.addAllElementDetails(
						getAllRouteElements.apply(r).stream().flatMap(el -> Optional.ofNullable(r.getRouteElementsDetailController().getElementDetails(el))
								.map(detail -> Stream.of(toRouteElementDetail(detail, 
										Optional.ofNullable(toViolation(routeCostController.getNodeViolations(detail.getElement().getId()))))
										))
								.orElse(Stream.empty())).collect(Collectors.toList()))
				.isFinalized(r.isFinalized())
				.isLockedDown(r.isLockedDown())
				.isInactive(r.isInactive())
				.pillarLatestEffectiveArrivalOffsetMap(r.getEffectivePillarLatestArrivalOffsetMap())
				.flags(r.getFlags())
				.header(Optional.ofNullable(routeHeader))
				.startPosition(p)
				.endPosition(Optional.ofNullable(destPos))
				.additionalRouteStartOffset(r.getAdditionalRouteStartOffset())
				.build();
	}

	/**
	 * Copies one element's schedule: times are epoch milliseconds converted to Instant or
	 * Duration, and the distance is in metres. The start time is the begin of the element's chosen
	 * opening hours. A null load change becomes an empty array.
	 */
	public static RouteElementDetail toRouteElementDetail(ILogicRouteElementDetailItem d, Optional<List<Violation>> viosOpt) {
		
		// A null effective position gives an empty Optional.
		final Optional<Position> effectivePosition = Optional.ofNullable(d.getEffectivePosition());
		// Effective position with the element's location id attached, when present.
		final Optional<Position>  finalPos;
		// Only a present position gets the location id.
		if (effectivePosition.isPresent()) {
			// The element's location id is put onto the position.
			finalPos = Optional.of(effectivePosition.get().withLocationId(d.getElement().getLocationId()));
		} else {
			// Absent stays absent.
			finalPos = effectivePosition;
		}
		
		// The chosen opening hours index selects the duty hours that give the start time. Both the
		// working and the opening hours indexes are written too.
		return RouteElementDetail.builder().elementId(d.getElement().getId())
				.startTime(((IDutyHours) d.getElement().getDutyHours().get(d.getChosenOpeningHoursIndex())).getTimeWindow().getBegin())
				.arrivalTime(Instant.ofEpochMilli(d.getArrivalTime()))
				.departureTime(Instant.ofEpochMilli(d.getDepartureTime()))
				.transitionTime(Duration.ofMillis(d.getTransitionTime()))
				.idleTime(Duration.ofMillis(d.getIdleTime()))
				.durationTime(Duration.ofMillis(d.getDurationTime()))
				.transitionDistance(Quantities.getQuantity(d.getTransitionDistance(), Units.METRE))
				.choosenWorkingHoursIndex(d.getChosenWorkingHoursIndex())
				.chosenOpeningHoursIndex(d.getChosenOpeningHoursIndex())
				.earlyDeviation(Duration.ofMillis(d.getEarlyDeviation()))
				.lateDeviation(Duration.ofMillis(d.getLateDeviation()))
				.visitorId(d.getVisitorId())
				.scheduleStatus(d.getScheduleStatus())
				.whiteSpaceIdleTime(Duration.ofMillis(d.getWhiteSpaceIdleTime()))
				.isUnlocatedIdleTime(d.isUnlocatedIdleTime())
				.beforeVisitNodeDepot(d.getNodeDepotBeforeVisit())
				.afterVisitNodeDepot(d.getNodeDepotAfterVisit())
				.nodeViolations(viosOpt)
				.loadChange(d.getLoadChange() != null ? d.getLoadChange() : new double[] {})
				.zoneId(LogicRouteElementDetailItem.extractZoneId(d.getElement()))
				.effectivePosition(finalPos)
				.build();
	}
	
	/**
	 * Maps each relation kind to its config type: time-window deviations with their comparison
	 * juncture, same or different visitor, or multi-day anchors with visitor and overlap flags. An
	 * unknown kind fails.
	 */
	public static Result<NodeRelation> toRelation(INode2NodeRelation r) {
		// Set by one branch; the else returns early.
		NodeRelationType type = null;
		
		// Minimum and maximum deviations are kept, with a juncture that records whether each side
		// is compared at working start.
		if (r instanceof RelativeTimeWindow2RelatedNodeRelation x) {
			type = com.valtavo.jopt.config.types.TimeWindowNodeRelation.of(x.getMinTimeDeviation(), x.getMaxTimeDeviation()).withTimeComparisonJuncture(TimeComparisonJuncture.of(x.isMasterNodeWorkingStart(), x.isRelatedNodeWorkingStart()));
 		} else if (r instanceof RelativeVisitor2RelatedNodeRelation x) {
 			// A forced same visitor writes SameVisitorNodeRelation; otherwise
 			// DifferentVisitorNodeRelation.
 			type = x.isForcedSameVisitor() ? SameVisitorNodeRelation.builder().build() : DifferentVisitorNodeRelation.builder().build();
 		} else if (r instanceof Node2NodesMultiDayRelation x) {
 			// Multi-day relations keep their anchor details, the same-visitor flag and the overlap
 			// flag.
 			type = MultiTimeWindowNodeRelation.builder().anchorDetails(x.getAnchorDetails()).isNeedSameVisitor(x.isForcedSameVisitor()).isOverlapAllowed(x.isOverlapAllowed()).build();
 		} else {
			// Any other relation class fails the export.
			return Result.failure("Unknown INode2NodeRelation type in Optimization: " + r);
		}
		
		// The master id, the related node ids in list order and the relation mode are written for
		// every kind.
		return Result.success(NodeRelation.builder().masterNodeId(r.getMasterNode().getId()).relatedNodeIds(r.getRelatedNodes().stream().map(n -> n.getId()).collect(Collectors.toList()))
				.relationMode(r.getRelationMode()).type(type).build());
	}
}
