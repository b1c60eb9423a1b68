/*
 * Turns a declarative OptimizationConfig into a Consumer that, when run on an IOptimization,
 * installs the converted resources, nodes, relations, element and zone connections, an optional
 * initial solution and the configured options. Conversion runs first and eagerly. Resources are
 * built before nodes because pillar nodes attach resources by id. Nodes are built before
 * relations, connectors and routes, which look them up through a SetupCache holding the node,
 * resource and sub-node maps. Most converters return a Result, so an unknown config subtype
 * becomes a failure message rather than an exception. Changes to the optimization are deferred to
 * the returned consumer, which applies core elements first and the extension manifest's consumer
 * last.
 */
package com.valtavo.jopt.config.convert.transformation;

import com.valtavo.jopt.config.convert.CheckedMap;
import com.valtavo.jopt.config.convert.Result;
import com.valtavo.jopt.config.convert.SetupCache;
import com.valtavo.jopt.config.types.AbsoluteNodeColorCapacity;
import com.valtavo.jopt.config.types.AbsoluteNodeColorMultiRouteConstraint;
import com.valtavo.jopt.config.types.BindingResourceConstraint;
import com.valtavo.jopt.config.types.BitTypeConstraint;
import com.valtavo.jopt.config.types.BitTypeQualification;
import com.valtavo.jopt.config.types.BitTypeWithExpertiseConstraint;
import com.valtavo.jopt.config.types.BitTypeWithExpertiseQualification;
import com.valtavo.jopt.config.types.CapacityResource;
import com.valtavo.jopt.config.types.ConnectedConstraint;
import com.valtavo.jopt.config.types.Constraint;
import com.valtavo.jopt.config.types.ConstructionHook;
import com.valtavo.jopt.config.types.CoreBuildOptions;
import com.valtavo.jopt.config.types.DifferentVisitorNodeRelation;
import com.valtavo.jopt.config.types.EdgeElementConnection;
import com.valtavo.jopt.config.types.ElementConnection;
import com.valtavo.jopt.config.types.EventNode;
import com.valtavo.jopt.config.types.EventPillarNode;
import com.valtavo.jopt.config.types.ExcludingResourceConstraint;
import com.valtavo.jopt.config.types.GeoNode;
import com.valtavo.jopt.config.types.GeoPillarNode;
import com.valtavo.jopt.config.types.IdleEventNode;
import com.valtavo.jopt.config.types.MagnetoNodeConstraint;
import com.valtavo.jopt.config.types.MultiTimeWindowNodeRelation;
import com.valtavo.jopt.config.types.Node;
import com.valtavo.jopt.config.types.NodeColorCapacity;
import com.valtavo.jopt.config.types.NodeColorMultiRouteConstraint;
import com.valtavo.jopt.config.types.NodeRelation;
import com.valtavo.jopt.config.types.OpeningHours;
import com.valtavo.jopt.config.types.OptimizationConfig;
import com.valtavo.jopt.config.types.OptimizationOptions;
import com.valtavo.jopt.config.types.Position;
import com.valtavo.jopt.config.types.Qualification;
import com.valtavo.jopt.config.types.Resource;
import com.valtavo.jopt.config.types.ResourceLocationConstraint;
import com.valtavo.jopt.config.types.Route;
import com.valtavo.jopt.config.types.RouteElementDetail;
import com.valtavo.jopt.config.types.SameVisitorNodeRelation;
import com.valtavo.jopt.config.types.Solution;
import com.valtavo.jopt.config.types.TimeWindowNodeRelation;
import com.valtavo.jopt.config.types.TypeConstraint;
import com.valtavo.jopt.config.types.TypeDictionaries;
import com.valtavo.jopt.config.types.TypeWithExpertiseConstraint;
import com.valtavo.jopt.config.types.TypeWithExpertiseQualification;
import com.valtavo.jopt.config.types.UKPostCode;
import com.valtavo.jopt.config.types.UKPostCodeConstraint;
import com.valtavo.jopt.config.types.UKPostCodeQualification;
import com.valtavo.jopt.config.types.WorkingHours;
import com.valtavo.jopt.config.types.ZoneNumber;
import com.valtavo.jopt.config.types.ZoneNumberConstraint;
import com.valtavo.jopt.config.types.ZoneNumberQualification;
import com.valtavo.jopt.config.types.ext.IConfigExtensionManifest;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.body.scheme.DefaultOptimizationScheme;
import com.valtavo.jopt.member.bucket.entity.Entity;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.LogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.bucket.route.controller.detail.LogicRouteElementDetailItem;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.color.NodeColor;
import com.valtavo.jopt.member.unit.color.AbsoluteNodeColorCapacityItem;
import com.valtavo.jopt.member.unit.color.NodeColorCapacityItem;
import com.valtavo.jopt.member.unit.condition.IConstraint;
import com.valtavo.jopt.member.unit.condition.IQualification;
import com.valtavo.jopt.member.unit.condition.resource.IResourceLevelConstraint;
import com.valtavo.jopt.member.unit.condition.workinghour.IWorkingHoursLevelConstraint;
import com.valtavo.jopt.member.unit.condition.workinghour.a.IWorkingHoursMultiConstraint;
import com.valtavo.jopt.member.unit.condition.workinghour.multiroute.AbsoluteNodeColorMultiRouteConstraint2;
import com.valtavo.jopt.member.unit.condition.workinghour.multiroute.NodeColorMultiRouteConstraint2;
import com.valtavo.jopt.member.unit.dict.ITypeDictionaryManager;
import com.valtavo.jopt.member.unit.dict.TypeDictionaryManager;
import com.valtavo.jopt.member.unit.hook.ConstructionHook2;
import com.valtavo.jopt.member.unit.hook.MaxDistanceConstructionHook;
import com.valtavo.jopt.member.unit.hours.IDutyHours;
import com.valtavo.jopt.member.unit.hours.IOpeningHours;
import com.valtavo.jopt.member.unit.hours.IWorkingHours;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.node.IPillarNode;
import com.valtavo.jopt.member.unit.node.event.InducedIdleEventNode;
import com.valtavo.jopt.member.unit.node.event.PillarEventNode;
import com.valtavo.jopt.member.unit.node.event.PillarExtenbdableEventNode;
import com.valtavo.jopt.member.unit.node.geo.PillarTimeWindowGeoNode;
import com.valtavo.jopt.member.unit.node.geo.TimeWindowGeoNode;
import com.valtavo.jopt.member.unit.nodeedge.INodeConnectorItem;
import com.valtavo.jopt.member.unit.nodeedge.NodeEdgeConnector;
import com.valtavo.jopt.member.unit.nodeedge.NodeEdgeConnectorItem;
import com.valtavo.jopt.member.unit.nodeedge.ArrayConnectionByTimeStore;
import com.valtavo.jopt.member.unit.nodeedge.reduced.ReducedNodeEdgeConnectorItem;
import com.valtavo.jopt.member.unit.nodeedge.time.TimeIndexer;
import com.valtavo.jopt.member.unit.pnd.depot.node.INodeDepot;
import com.valtavo.jopt.member.unit.relation.node2node.INode2NodeRelation;
import com.valtavo.jopt.member.unit.relation.node2node.tempus.RelativeTimeWindow2RelatedNodeRelation;
import com.valtavo.jopt.member.unit.relation.node2node.visitor.RelativeVisitor2RelatedNodeRelation;
import com.valtavo.jopt.member.unit.relation.node2nodes.multiday.Node2NodesMultiDayRelation;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.member.unit.unassign.NodeUnassigner;
import com.valtavo.jopt.member.unit.zonemanager.ZoneConnection;
import com.valtavo.jopt.util.costconverger.CostConvergerFactory;

import java.time.Duration;
import java.time.Instant;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Properties;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import tech.units.indriya.unit.Units;

import static java.util.stream.Collectors.toList;
import static java.util.stream.Collectors.toMap;

/**
 * Object which transforms a type definition of a "{@link OptimizationConfig}" object, into a type of a runnable {@link IOptimization}. 
 */
public class ConvertConfig {
	/**
	 * Used only to warn when a resource's global max time is replaced.
	 */
	private static final Logger logger = LogManager.getLogger(ConvertConfig.class);

	/**
	 * Holds only static conversion methods, so instances are not allowed.
	 */
	private ConvertConfig() {
	}

	/**
	 * Converts a type of "{@link OptimizationConfig}" into a runnable {@link IOptimization}.
	 * 
	 * @param <O> Type which extends the base {@link IOptimization} with further features
	 * @param <E> Type of the extension part of the configuration
	 * @param conf Configuration type "{@link OptimizationConfig}" which should be converted
	 * @param extHandler Extension manifest for extension conformed configuration parameters
	 * @return Result of a "{@link Consumer}" which needs to be executed on a type of "{@link IOptimization}"
	 */
	public static <O extends IOptimization, E> Result<Consumer<O>> toOptimization(OptimizationConfig<E> conf, IConfigExtensionManifest<O, E> extHandler) {
		// Resources are converted first and gathered into one Result of a list; nodes need the
		// resulting id map to attach resources to pillars.
		var resourceEithers = Result.sequence(conf.resources().stream()
				.map(ConvertConfig::toIResource));

		// Everything below runs inside flatMap on the converted resource list, so the node step
		// can see resourceMap.
		return resourceEithers.flatMap(resources -> {

			// build resource map
			var resourceMap = new CheckedMap<>(resources.stream().collect(toMap(IOptimizationElement::getId, Function.identity())));

			// Only nodes with a non-empty subsequent list get an entry, so this map is empty when
			// no node declares such sub-nodes; toMap throws IllegalStateException if two such
			// nodes share an id.
			Map<String, List<String>> subequentSubNodeMap = conf.nodes().stream()
					.filter(node -> !node.subsequentSubNodeIds().isEmpty())
					.collect(toMap(Node::id, Node::subsequentSubNodeIds));

			// Same as the subsequent map but for prior sub-nodes; both maps are read later to
			// decide which nodes are added directly and which only come with their parent.
			Map<String, List<String>> priorSubNodeMap = conf.nodes().stream()
					.filter(node -> !node.priorSubNodeIds().isEmpty())
					.collect(toMap(Node::id, Node::priorSubNodeIds));

			// Each node is converted with access to the resource map so pillar nodes can attach
			// their resource by id.
			var nodeEithers = Result.sequence(conf.nodes().stream()
					.map(node -> toINode(node, resourceMap)));

			return nodeEithers.flatMap(nodes -> {


				// build node map
				var nodeMap = new CheckedMap<>(nodes.stream().collect(toMap(IOptimizationElement::getId, Function.identity())));

				// The cache bundles the node, resource and sub-node maps, so relation, connector,
				// zone and solution converters resolve ids to the same converted objects that end
				// up in the optimization.
				var cache = new SetupCache(nodeMap, resourceMap, priorSubNodeMap, subequentSubNodeMap);

				// now convert node relations and edge/node connector items
				var node2NodeRelationsEithers = conf.nodeRelations().stream()
						.map(rel -> toNode2NodeRelation(rel, cache))
						.collect(toList());

				// Element connections become connector items whose from and to elements are looked
				// up in the cache's element map.
				var nodeConnectorItemEithers_node = conf.elementConnections().stream()
						.map(ec -> toNodeConnectorItem(ec, cache))
						.collect(toList());

				// Zone connections are passed through unchanged; see toZoneConnection.
				var zoneConnections = conf.zoneConnections().stream()
						.map(zoneCon -> toZoneConnection(zoneCon, cache))
						.collect(toList());

				// Here we extend the base optimization with extension conterparts

				var opti = extHandler.convertToOptimization(conf, cache);

				// The solution is optional: with one, its entity is wrapped in Optional; without
				// one, a successful empty Optional keeps the later Result.map call uniform.
				var initialEntity = conf.solution()
						.map(sol -> toEntity(sol, cache)
								.map(Optional::of))
						.orElse(Result.success(Optional.<IEntity>empty()));


				// Result.map combines the five Results and hands their values to a curried
				// function, one argument per arrow, in the same order they are listed here.
				return Result.map(
						Result.sequence(node2NodeRelationsEithers.stream()),
						Result.sequence(nodeConnectorItemEithers_node.stream()),
						Result.sequence(zoneConnections.stream()),
						opti,
						initialEntity,
						node2NodeRelations -> nodeConnectorItems -> zoneConnectors -> consumer -> initEnity -> {

							// The returned consumer does no conversion; it only changes the
							// optimization it is given, adding elements before relations and
							// connectors reference them and applying configured options
							// afterwards.
							return optimization -> {
								// ==== Time to apply all global stuff and the core (base) optimization features
								// first unassigned nodes
								var unassignedNodes = nodes.stream().filter(node -> node.isUnassigned()).collect(toList());
								if(!unassignedNodes.isEmpty()){
									// An unassign manager is created only when there are
									// unassigned nodes and none is set yet, so a manager already
									// on the optimization keeps its state and receives the nodes.
									if(optimization.getUnassignNodeManager() == null){
										optimization.setUnassignNodeManager(new NodeUnassigner(optimization));
									}
									optimization.getUnassignNodeManager().addUnassignedNodes(unassignedNodes);
								}

								// Sub-node links are set on the parent nodes before nodes are
								// added, so parents already carry their sub-nodes when addElement
								// sees them.
								postEnrichNodesWithSubNodes(cache);
								// nodes
								nodeMap.values().forEach(node -> {
									// With no sub-node definitions at all every node is added.
									// Otherwise only nodes that are no sub-node of another node are
									// added directly; sub-nodes come with their parent.
									if(priorSubNodeMap.isEmpty() && subequentSubNodeMap.isEmpty())
										optimization.addElement(node);
									else if(priorSubNodeMap.values().stream().noneMatch(ids -> ids.contains(node.getId())) && subequentSubNodeMap.values().stream().noneMatch(ids -> ids.contains(node.getId()))){
										// Example: if node A lists B as a subsequent sub-node, no
										// list contains A, so A is added, while B appears in A's
										// list and is skipped here.
										optimization.addElement(node);
									}

								});
								// resources
								resourceMap.values().forEach(optimization::addElement);
								// relations
								node2NodeRelations.forEach(nodeRel -> {
									// Each relation is registered on its master node and on every
									// related node, so both sides can reach it.
									nodeRel.getMasterNode().addNode2NodeRelation(nodeRel);
									nodeRel.getRelatedNodes().forEach(node -> node.addNode2NodeRelation(nodeRel));
								});

								// node/edge connections
								if(optimization.getNodeConnector() == null){
									// A connector is created only when the optimization has none,
									// so a connector set up earlier keeps its content.
									optimization.setNodeConnector(new NodeEdgeConnector());
								}

								// Items go into the global connector and are also stored on their
								// from element, so lookups from either place find the same item.
								nodeConnectorItems.forEach(nci -> optimization.getNodeConnector().putNodeConnection(nci));
								// add to respective element
								nodeConnectorItems.forEach(nci -> nci.getFromOptimizationElement().putNodeConnectionFromElement(nci));
								// Zone connections go to the zone manager of the connector ensured
								// above, which is why this step follows the null check.
								zoneConnectors.forEach(optimization.getNodeConnector().getZoneManager()::putZoneConnection);

								// initial entity
								initEnity.ifPresent(optimization::setInitialEntity);

								// ==== Time to apply all configurations on top
								// Apply default configurations first
								conf.optimizationOptions().ifPresent(opt -> applyOptimizationOptions(optimization, opt));
								// Core build options are turned into Properties and set as the
								// user entity core build options.
								conf.coreBuildOptions().ifPresent(opt -> applyCoreBuildOptions(optimization, opt));
								conf.ident().ifPresent(optimization::setOptimizationRunIdent);
								conf.creator().ifPresent(optimization::setOptimizationCreator);
								// The extension consumer runs after all of these settings, so
								// whatever it sets on the optimization is applied last.
								conf.typeDictionaries().ifPresent(dict -> optimization.setTypeDictionaryManager(toTypeDictionaryManager(dict)));

								// now apply extended features
								consumer.accept(optimization);
							};
						}
						);
			});
		});
	}

	/**
	 * Passes the given zone connection through unchanged, wrapped as a success.
	 */
	public static Result<ZoneConnection> toZoneConnection(ZoneConnection zoneConn, SetupCache cache){
		var resConn = zoneConn;
		return Result.success(resConn);
	}

	/**
	 * Only EdgeElementConnection is supported; any other connection type yields a failure naming
	 * the connection.
	 */
	public static Result<INodeConnectorItem> toNodeConnectorItem(ElementConnection conn, SetupCache cache){
		if(conn.type() instanceof EdgeElementConnection) {
			var typeEdge = (EdgeElementConnection)conn.type();
			var nci = new NodeEdgeConnectorItem();
			nci.setDistance(typeEdge.distance());
			var time = typeEdge.time();
			// With an explicit time the driving time is fixed; without one the item is told to
			// calculate the time itself.
			if(time.isPresent())
				nci.setDrivingTime(time.get());
			else
				nci.doAutoCalculateTime(true);

			var cbts = typeEdge.connectionByTime();
			// The time-dependent store is optional; it is built from a TimeIndexer over the time
			// definitions plus the times in milliseconds and distances in meters from the same
			// config.
			if(cbts.isPresent()){
				var type = cbts.get();
				var arrStore = new ArrayConnectionByTimeStore(new TimeIndexer(type.timeDefinitions()), type.timeMillis(), type.distanceMeters());
				nci.setConnectionByTimeStore(arrStore);
			}

			// Both ends are resolved through the cache's element map, so the item links the
			// converted elements themselves rather than their ids.
			final var fromElem = cache.elementMap.get(conn.fromElementId());
			final var toElem = cache.elementMap.get(conn.toElementId());


			nci.setFromOptimizationElement(fromElem);
			nci.setToOptimizationElement(toElem);

			conn.extraInfo().ifPresent(nci::setExtraInfo);

			return Result.success(nci);
		}
		return Result.failure("Unknown ElementConnection type in config: " + conn);
	}

	public static void applyOptimizationOptions(IOptimization opti, OptimizationOptions opts){
		// The config properties are turned into Properties and added to the optimization as an
		// element.
		opti.addElement(toProperties(opts.properties()));


		opts.optimizationSchemeOptions().ifPresent(optSch -> {
			var consOpt = optSch.constructionOptimizationAlgorithmConfig();
			var heurOpt = optSch.heuristicOptimizationAlgorithmConfigs();

			// Both the construction and the heuristic algorithm configs are wrapped in Optional.of
			// and passed to a new DefaultOptimizationScheme bound to this optimization.
			opti.setOptimizationScheme(new DefaultOptimizationScheme(opti, Optional.of(consOpt), Optional.of(heurOpt)));
		});

		opts.optimizationConvergenceOptions()
		.ifPresent(optConv -> {
			// The converger factory receives the optimization and the convergence options; its
			// return value is not kept here.
			CostConvergerFactory.createConverger(opti, optConv);
		});
	}

	public static void applyCoreBuildOptions(IOptimization opti, CoreBuildOptions opts){
		opti.setUserEntityCoreBuildOptions(toProperties(opts.buildCoreProperties()));
	}

	/**
	 * Copies every entry as a string property; an empty map yields empty Properties.
	 */
	public static Properties toProperties(Map<String, String> in){
		Properties res = new Properties();
		in.forEach(res::setProperty);
		return res;
	}

	/**
	 * Links each node to its prior and subsequent sub-node objects using the id lists in the
	 * cache. Returns at once when neither map has entries, which matches the add-all-nodes case in
	 * toOptimization.
	 */
	public static void postEnrichNodesWithSubNodes(SetupCache cache) {
		if(cache.subequentSubNodeMap.isEmpty() && cache.priorSubNodeMap.isEmpty()) return; // no sub-nodes at all -> so do nothing
		cache.nodeMap.entrySet()
		.stream().forEach(entry -> {
			var priorNodeIds = cache.priorSubNodeMap.get(entry.getKey());
			if(priorNodeIds != null && !priorNodeIds.isEmpty()) {
				// Ids whose lookup gives null are dropped by the filter, so only resolved nodes
				// are attached as sub-nodes.
				var priorSubNodes = priorNodeIds.stream().map(cache.nodeMap::get).filter(Objects::nonNull).collect(Collectors.toList());
				entry.getValue().addPriorSubNodes(priorSubNodes);
			}
			var subsequentNodeIds = cache.subequentSubNodeMap.get(entry.getKey());
			if(subsequentNodeIds != null && !subsequentNodeIds.isEmpty()) {
				var subseqentSubNodes = subsequentNodeIds.stream().map(cache.nodeMap::get).filter(Objects::nonNull).collect(Collectors.toList());
				entry.getValue().addSubsequentSubNodes(subseqentSubNodes);
			}
		});

	}

	/**
	 * Creates the concrete node for the config node subtype, then converts qualifications and
	 * constraints and copies the common settings onto the node. An unknown subtype returns a
	 * failure before any of that conversion.
	 */
	public static Result<INode> toINode(Node node, Map<String, IResource> resourceMap){
		INode resNode;
		// create node
		if(node.type() instanceof GeoNode) {
			var geoNode = (GeoNode)node.type();
			var loc = geoNode.position();
			// A geo node with pillar data becomes a PillarTimeWindowGeoNode that takes only the
			// first opening hours entry, so the config must supply at least one; without pillar
			// data a TimeWindowGeoNode gets the full list.
			resNode = geoNode.pillarNode()
					.map(GeoPillarNode.class::cast)
					.<INode>map(pillar -> {
						var psg = new PillarTimeWindowGeoNode(node.id(), loc, toOpeningHours(node.openingHours()).get(0),  node.visitDuration(), node.isOpeningHoursIncludesDuration());
						psg.setImportance(node.priority());
						psg.setFirstNodeInRouteImportance(node.priorityFirst());
						psg.setLastNodeInRouteImportance(node.priorityLast());
						// The resource is resolved by id from the already converted resource map,
						// which is why resources are converted before nodes.
						pillar.attachedResourceId().ifPresent(resId -> psg.attachResource(resourceMap.get(resId)));
						psg.setIsOnlyScheduledInCompany(pillar.onlyScheduledInCompany());
						psg.setIsSchedulableOutsideWorkingHours(pillar.isSchedulableBeforeWorkingHours(), pillar.isSchedulableAfterWorkingHours());
						// Route termination and route start overrides both use the same time
						// adjustable anchor flag from the pillar.
						psg.setIsOverwritingRouteTermination(pillar.isOverwritingRouteTermination(), pillar.isTimeAdjustableAnchor());
						psg.setIsOverwritingRouteStart(pillar.isOverwritingRouteStart(), pillar.isTimeAdjustableAnchor());
						psg.setAutoTransformable2StartAnchor(pillar.isAutoTransformable2StartAnchor());
						psg.setIsForcedStayNode(pillar.isForcedStayNode());
						// Late margin settings are applied only when the pillar defines them.
						pillar.connectionRelatedLateMargin().ifPresent(cr -> 
						psg.setConnectionRelatedLateMargin(cr.marginFactor(), cr.maxMargin(), cr.shiftElementConnectionRealtedLateMargin(), cr.applyPartialConnectionRelatedLateMargin())
								);
						return psg;
					})
					.orElse(new TimeWindowGeoNode(node.id(), loc, toOpeningHours(node.openingHours()), node.visitDuration(), node.priority()));
		} else if(node.type() instanceof IdleEventNode){
			var cnode = (IdleEventNode)node.type();
			resNode = cnode.pillarNode()
					.map(EventPillarNode.class::cast)
					.<INode>map(p -> {
						// Idle events with pillar data become pillar event nodes like in the event
						// branch; the extendable-end variant is built without a visit duration.
						var eventNode = p.isExtendableEnd() ? new PillarExtenbdableEventNode(node.id(), toOpeningHours(node.openingHours()).get(0)) : new PillarEventNode(node.id(), toOpeningHours(node.openingHours()).get(0), node.visitDuration());
						eventNode.setImportance(node.priority());
						eventNode.setFirstNodeInRouteImportance(node.priorityFirst());
						eventNode.setLastNodeInRouteImportance(node.priorityLast());
						eventNode.setNodeColor(new NodeColor(node.nodeColor().colorCode(), node.nodeColor().colorId(), node.nodeColor().countValue()));
						p.attachedResourceId().ifPresent(resId -> eventNode.attachResource(resourceMap.get(resId)));
						return eventNode;
					})
					.orElseGet(() -> {
						// Without pillar data an induced idle event node keeps the config id; a
						// missing creation time stamp becomes 0, and missing master or related ids
						// fall back to a default.
						var ien = InducedIdleEventNode.ofExistingId(node.id(), toOpeningHours(node.openingHours()).get(0), node.visitDuration(), node.isCausingIdleTimeCost());
						ien.setCreationTimeStamp(cnode.creationTimeStamp().isPresent() ? cnode.creationTimeStamp().get() : 0L);
						ien.setMasterNodeId(cnode.masterId().isPresent() ? cnode.masterId().get() : "");
						ien.setRelatedNodeId(cnode.relatedId().isPresent() ? cnode.relatedId().get() : "");
						return ien;
					});
		} else if(node.type() instanceof EventNode){
			var eNode = (EventNode)node.type();
			resNode = eNode.pillarNode()
					.map(EventPillarNode.class::cast)
					.<INode>map(p -> {
						var eventNode = p.isExtendableEnd() ? new PillarExtenbdableEventNode(node.id(), toOpeningHours(node.openingHours()).get(0)) : new PillarEventNode(node.id(), toOpeningHours(node.openingHours()).get(0), node.visitDuration());
						eventNode.setImportance(node.priority());
						eventNode.setFirstNodeInRouteImportance(node.priorityFirst());
						eventNode.setLastNodeInRouteImportance(node.priorityLast());
						eventNode.setNodeColor(new NodeColor(node.nodeColor().colorCode(), node.nodeColor().colorId(), node.nodeColor().countValue()));
						p.attachedResourceId().ifPresent(resId -> eventNode.attachResource(resourceMap.get(resId)));

						// Unlike the idle branch, event pillars also copy the in-company, outside
						// working hours, route termination and idle-for-driving exchange settings.
						eventNode.setIsOnlyScheduledInCompany(p.onlyScheduledInCompany());
						eventNode.setIsSchedulableOutsideWorkingHours(p.isSchedulableBeforeWorkingHours(), p.isSchedulableAfterWorkingHours());
						eventNode.setIsOverwritingRouteTermination(p.isOverwritingRouteTermination(), p.isTimeAdjustableAnchor());
						eventNode.setIsPartialExchangeIdleForDrivingTime(eNode.isPartialExchangeIdleForDrivingTime());

						return eventNode;
					})
					.orElseGet(() -> {
						// The fully qualified name selects the runtime EventNode rather than the
						// imported config EventNode; it receives all opening hours.
						var res = new com.valtavo.jopt.member.unit.node.event.EventNode(node.id(), toOpeningHours(node.openingHours()), node.visitDuration(), node.priority());
						res.setIsPartialExchangeIdleForDrivingTime(eNode.isPartialExchangeIdleForDrivingTime());
						return res;
					});
		} else {
			return Result.failure("Unknown Node type in config: " + node);
		}
		// Qualifications are converted first, then constraints; the node is populated inside the
		// map step that receives both converted lists.
		return Result.sequence(node.qualifications().stream().map(ConvertConfig::toQualification))
				.flatMap(resQualis -> Result.sequence(node.constraints().stream().map(ConvertConfig::toIConstraint))
						.map(resConds -> {
							//  populate
							resNode.setFixCost(node.fixCost());

							resNode.setIsStayNode(node.isStayNode());

							resNode.setIsWorkNode(node.isWorkNode());

							resNode.setOptimizable(node.isOptimizable());

							resNode.setUnassigned(node.isUnassigned());

							resNode.setWaitOnEarlyArrival(node.isWaitOnEarlyArrival());

							resNode.setWaitOnEarlyArrivalFirstNode(node.isWaitOnEarlyArrivalFirstNode());

							resNode.setIsDutyHoursIncludesVisitDuration(node.isOpeningHoursIncludesDuration());

							resNode.setIsCausingIdleTimeCost(node.isCausingIdleTimeCost());

							resNode.setIsOptional(node.isOptional());

							resNode.setMinAutoFilterProtectedExecutions(node.minAutoFilterProtectedExecutions());
							resNode.setHasGeneralAutoFilterProtection(node.hasGeneralAutoFilterProtection());

							// An offered node is flagged and given its individual multiplier only
							// when the config carries offered node data.
							node.offeredNode().ifPresent(offerNode -> {
								resNode.setIsOfferedNode(true);
								resNode.setIndividualOfferedNodeMultiplier(offerNode.individualMultiplier());
							});


							// The boxed load list is unboxed into a double array in list order,
							// e.g. [2, 0.5] becomes {2.0, 0.5}.
							resNode.setLoad(node.load().stream().mapToDouble(i->i).toArray());

							// Unload-all settings are applied only when a load dimension is
							// configured.
							node.loadDimension().ifPresent(dim -> {
								resNode.setUnloadAll(dim.unloadAll());
								resNode.setUnloadAllDimension(dim.unloadAllDimension(), dim.totalLoadDimension());
							});

							node.lockdownTime().ifPresent(lockTime -> resNode.setLockdownTime(lockTime));

							node.nodeDepot().ifPresent(resNode::setNodeDepot);

							// Converted constraints, and further down the qualifications, are
							// attached in config order.
							resConds.forEach(resNode::addConstraint);

							resNode.setNodeColor(new NodeColor(node.nodeColor().colorCode(), node.nodeColor().colorId(), node.nodeColor().countValue()));

							resNode.setHasRouteDependentVisitDuration(node.routeDependentVisitDuration());

							resQualis.forEach(resNode::addQualification);

							resNode.setMinimalVisitDuration(node.minVisitDuration());

							resNode.setJointVisitDuration(node.jointVisitDuration());
							resNode.setJointVisitDurationTrigger(node.jointVisitDurationTrigger());
							resNode.setJointVisitDurationInvocationMethod(node.jointVisitDurationInvocationMethod());

							node.locationId().ifPresent(resNode::setLocationId);
							node.constraintAliasId().ifPresent(resNode::setConstraintAliasId);

							node.returnStartDuration().ifPresent(resNode::setIsReturnStart);

							// Importance values are set here for every node type, so non-pillar
							// nodes also receive priority, first and last importance.
							resNode.setImportance(node.priority());
							resNode.setFirstNodeInRouteImportance(node.priorityFirst());
							resNode.setLastNodeInRouteImportance(node.priorityLast());

							node.extraInfo().ifPresent(resNode::setExtraInfo);

							resNode.setAllowMoveToReduceFlexTime(node.allowMoveToReduceFlexTime());
							
							resNode.setIsUnlocatedHubConnectionTime(node.isUnlocatedHubConnectionTime());
							
							resNode.setIgnoreNodeWithZeroDuration(node.isIgnoreOnZeroDuration());
							resNode.setIgnoreOnZeroLoad(node.isIgnoreOnZeroLoad());

							return resNode;
						}));
	}

	/**
	 * Builds the runtime constraint for the config subtype, passing the initial class info to most
	 * constructors, and copies the hard flag in most branches. An unknown subtype gives a failure.
	 */
	public static Result<IConstraint> toIConstraint(Constraint constr){
		var initInfo = constr.initialClassInfo();
		IConstraint resConstr;
		if(constr.type() instanceof BindingResourceConstraint){
			var constPro = (BindingResourceConstraint)constr.type();
			var brc = new com.valtavo.jopt.member.unit.condition.resource.BindingResourceConstraint(initInfo);
			// Each resource id is added with its priority; the binding and excluding branches
			// differ only in the runtime class they build.
			constPro.resources().forEach(priRes -> brc.addResource(priRes.resourceId(), priRes.priority()));
			resConstr = brc;
			resConstr.setIsHard(constr.isHard());
		} else if(constr.type() instanceof ExcludingResourceConstraint){
			var constPro = (ExcludingResourceConstraint)constr.type();
			var erc = new com.valtavo.jopt.member.unit.condition.resource.ExcludingResourceConstraint(initInfo);
			constPro.resources().forEach(priRes -> erc.addResource(priRes.resourceId(), priRes.priority()));
			resConstr = erc;
			resConstr.setIsHard(constr.isHard());
		} else if(constr.type() instanceof TypeWithExpertiseConstraint){
			var constPro = (TypeWithExpertiseConstraint)constr.type();
			var twec = new com.valtavo.jopt.member.unit.condition.typewithexpertise.TypeWithExpertiseConstraint(initInfo);
			constPro.typesWithExpertise().forEach(twe -> twec.addType(twe.type(), twe.level(), twe.isMin()));
			twec.setSkillCostingModel(constPro.costModel());
			resConstr = twec;
			resConstr.setIsHard(constr.isHard());
		} else if(constr.type() instanceof TypeConstraint){
			var type = (TypeConstraint)constr.type();
			var tc = new com.valtavo.jopt.member.unit.condition.type.TypeConstraint(initInfo);
			type.typeNames().forEach(tc::addType);
			resConstr = tc;
			resConstr.setIsHard(constr.isHard());
		} else if(constr.type() instanceof BitTypeConstraint){
			var type = (BitTypeConstraint)constr.type();
			var tc = new com.valtavo.jopt.member.unit.condition.bittype.BitTypeConstraint(initInfo);
			// Bit type names are parsed with Integer.valueOf, so names must be decimal integers
			// such as "3"; any other text throws NumberFormatException.
			type.typeNames().forEach(t -> tc.addType(Integer.valueOf(t)));
			resConstr = tc;
			resConstr.setIsHard(constr.isHard());
		} else if(constr.type() instanceof BitTypeWithExpertiseConstraint){
			var constPro = (BitTypeWithExpertiseConstraint)constr.type();
			var bttwec = new com.valtavo.jopt.member.unit.condition.bittypewithexpertise.BitTypeWithExpertiseConstraint(initInfo);
			var mapping = constPro.dictMapping();
			constPro.dictTypeNames().forEach(t -> {
				var mapped = mapping.get(t);
				// Names with a mapping entry get a level requirement with its min flag; names
				// without one are added without a level.
				if(mapped != null) {
					bttwec.addDictType(t, new com.valtavo.jopt.member.unit.condition.bittypewithexpertise.TypeLevelRequirement(mapped.level(), mapped.isMin()));
				}
				else
					bttwec.addDictType(t);
			});
			bttwec.setSkillCostingModel(constPro.infoCostModel());
			
			// Level hardness is set separately from the constraint's overall hard flag set below.
			bttwec.setIsHardLevel(constPro.isHardLevel());
			
			resConstr = bttwec;
			resConstr.setIsHard(constr.isHard());
		} else if(constr.type() instanceof ConnectedConstraint){
			// connected
			var constCon = (ConnectedConstraint)constr.type();
			// Both parts are converted recursively; if either fails, the whole constraint fails
			// with one message, and toOption drops the inner failure messages.
			var constrEitherOne = toIConstraint(constCon.constraintOne());
			final var maybeConstOne = constrEitherOne.toOption();
			var constrEitherTwo = toIConstraint(constCon.constraintTwo());
			final var maybeConstTwo = constrEitherTwo.toOption();
			if(maybeConstOne.isPresent() && maybeConstTwo.isPresent()){
				resConstr = new com.valtavo.jopt.member.unit.condition.connectedconstraint.ConnectedConstraint(maybeConstOne.get(), maybeConstTwo.get(), constCon.connectionType());
			} else{
				return Result.failure("Recursively connected constraint contains problems: " + constr);
			}
		} else if(constr.type() instanceof MagnetoNodeConstraint){
			// magneto node constraint
			var magnetConstraint = (MagnetoNodeConstraint)constr.type();

			final var magneto = new com.valtavo.jopt.member.unit.condition.node.MagnetoNodeConstraint();
			magneto.setOrder(magnetConstraint.order());
			magnetConstraint.nodeMagnetIds().forEach(magneto::addNodeMagnetId);
			magneto.setIsAttractingMagnet(magnetConstraint.isAttractingMagnet());

			resConstr = magneto;
			resConstr.setIsHard(constr.isHard());
		} else {
			return Result.failure("Unknown Constraint type in Config: " + constr);
		}
		return Result.success(resConstr);
	}

	/**
	 * Only ResourceLocationConstraint is supported. With both a max radius distance and a max
	 * radius time, both are used; with only one, that one is used; with neither, the result is a
	 * failure.
	 */
	public static Result<IResourceLevelConstraint> toIResourceLevelConstraint(Constraint constr){
		if(constr.type() instanceof ResourceLocationConstraint){
			var type = (ResourceLocationConstraint)constr.type();
			var maxRadKm = type.maxRadiusDistance();
			var maxRadTime = type.maxRadiusTime();
			IResourceLevelConstraint resConst;
			var distEmpty = maxRadKm.isEmpty();
			var timeEmpty = maxRadTime.isEmpty();
			if(!distEmpty && !timeEmpty){
				resConst = new com.valtavo.jopt.member.unit.condition.resource.ResourceLocationConstraint(maxRadKm.get(), maxRadTime.get());
			} else if(!distEmpty){
				resConst = new com.valtavo.jopt.member.unit.condition.resource.ResourceLocationConstraint(maxRadKm.get());
			} else if(!timeEmpty){
				resConst = new com.valtavo.jopt.member.unit.condition.resource.ResourceLocationConstraint(maxRadTime.get());
			} else {
				return Result.failure("No valid parameters as argument found: " + constr);
			}
			resConst.setIsHard(constr.isHard());
			return Result.success(resConst);
		}
		return Result.failure("Unknown Constraint type in Config: " + constr);
	}

	/**
	 * Only CapacityResource is supported. The resource object is created before its qualifications
	 * and constraints are converted, and the remaining settings are applied in the map step that
	 * receives both converted lists.
	 */
	public static Result<IResource> toIResource(Resource resource){
		if(resource.type() instanceof CapacityResource){
			var loc = resource.position();
			Duration maxTime = resource.maxTime();
			// A zero or negative global max time is replaced by 8 hours with a warning, e.g. PT0S
			// becomes PT8H.
			if(resource.maxTime().isNegative() || resource.maxTime().isZero()) {
				maxTime = Duration.ofHours(8);
				logger.warn("\"" + resource.id() + "\" has a globally defined maxtTime of " + resource.maxTime() + ". The value was set to be " + maxTime + ". In case you locally (in each working hours object) defined max hours this value can be considered as a placeholder.");
			}

			final var res = new com.valtavo.jopt.member.unit.resource.CapacityResource(
					resource.id(),
					loc,
					maxTime,
					resource.maxDistance(),
					toWorkingHours(resource.workingHours())
					);
			return Result.sequence(resource.qualifications().stream().map(ConvertConfig::toQualification))
					.flatMap(resQualis -> Result.sequence(resource.constraints().stream().map(ConvertConfig::toIResourceLevelConstraint))
							.map(resConds -> {

								res.setPerKilometerCost(resource.kilometerCost());
								res.setPerHourCost(resource.hourCost());
								res.setPerHourProductionCost(resource.productionHourCost());
								res.setFixCost(resource.fixCost());
								// Sets the start reduction time from the pre-work driving time
								// first; a startReductionTimeDefinition further down calls the
								// same setter again, so when present its values are applied last.
								res.setMaxRouteStartReductionTime(resource.preWorkDrivingTime(), resource.isReductionTimeOnlyUsedForDriving());
								res.setReductionTimeIsIncludedInWorkingTime(resource.isReductionTimeIncludedInTotalWorkingTime());
								resource.stayOutDefinition()
								.ifPresent(stays -> res.setStaysOut(stays.maxTotalStaysOut(), stays.maxStaysOutInRow(), (int)stays.minRecovery().toHours()));
								resource.flexTime().ifPresent(res::setFlexTime);

								resource.postFlexTime().ifPresent(flexT -> res.setMaxFreePostWorkDrivingTerminationTime(flexT, resource.postFlexTimeOnlyOnOvertime()));

								resource.maxPillarAfterHoursTime().ifPresent(res::setMaxPillarAfterHoursTime);

								resource.stayOutPolicyTime().ifPresent(policyTime -> {
									res.setStayOutPolicyReturnTimeActive(true);
									res.setStayOutPolicyReturnTime(policyTime);
								});

								resource.stayOutPolicyDistance().ifPresent(policyDist -> {
									res.setStayOutPolicyReturnDistanceActive(true);
									res.setStayOutPolicyReturnDistance(policyDist);
								});

								resource.stayOutCycleDefinition().ifPresent(cyc -> res.setStayOutCycleDefinition(cyc.cycleLength(), cyc.cycleStart()));
								resource.destinationPosition().ifPresent(loct -> {
									res.setAlternateDestination(true);
									res.setDestinationPosition(loct);
								});

								res.setSkillEfficiencyFactor(resource.skillEfficiencyFactor());

								// A negative acceptable or strict overtime skips its setter, e.g.
								// PT-1S is ignored while PT0S is applied.
								if(!resource.acceptableOvertime().isNegative())
									res.setAcceptableOvertime(resource.acceptableOvertime());
								if(!resource.strictOvertime().isNegative())
									res.setStrictOvertimeLimit(resource.strictOvertime());

								// Overdistance values of -1 or lower are skipped; 0 is still
								// applied because only values above -1 pass.
								if(resource.acceptableOverdistance().getValue().doubleValue() > -1)
									res.setAcceptableOverdistance(resource.acceptableOverdistance());
								if(resource.strictOverdistance().getValue().doubleValue() > -1)
									res.setStrictOverdistanceLimit(resource.strictOverdistance());



								res.setAvgSpeed(resource.averageSpeed());

								// Initial load, capacity, degradation and minimal capacity lists
								// are each unboxed into double arrays in list order.
								res.setInitialLoad(resource.initialLoad().stream().mapToDouble(i->i).toArray());
								res.setCapacity(resource.capacity().stream().mapToDouble(i->i).toArray());
								res.setCapacityDegradationPerStop(resource.capacityDegPerStop().stream().mapToDouble(i->i).toArray());
								res.setMinimalDegratedCapacity(resource.minDegratedCapacity().stream().mapToDouble(i->i).toArray());

								resQualis.forEach(res::addQualification);

								// Runs after the earlier setMaxRouteStartReductionTime call, so
								// when present these values are set last; the include definition
								// below likewise follows the earlier
								// setReductionTimeIsIncludedInWorkingTime call.
								resource.startReductionTimeDefinition()
								.ifPresent(srtDef -> res.setMaxRouteStartReductionTime(srtDef.maxRouteStartReductionTime(), srtDef.isReductionTimeOnlyUsedForDriving()));


								resource.startReductionTimePillarDefinition()
								.ifPresent(srtPillar -> res.setMaxRouteStartReductionTimePillar(srtPillar.maxRouteStartReductionTimePillar(), srtPillar.isReductionTimeOnlyUsedForDrivingPillar()));

								resource.startReductionTimeIncludeDefinition()
								.ifPresent(srtInc -> res.setReductionTimeIsIncludedInWorkingTime(srtInc.isReductionTimeIncludedInWorkingTime()));

								resource.maxDriveDistanceFirstNode().ifPresent(res::setMaxDrivingDistanceFirstNode);
								resource.maxDriveDistanceLastNode().ifPresent(res::setMaxDrivingDistanceLastNode);
								resource.maxDriveTimeFirstNode().ifPresent(res::setMaxDrivingTimeFirstNode);
								resource.maxDriveTimeLastNode().ifPresent(res::setMaxDrivingTimeLastNode);

								resource.resourceDepot().ifPresent(res::setResourceDepot);
								
								res.setConnectionTimeEfficiencyFactor(resource.connectionTimeEfficiencyFactor());
								res.setOverallVisitDurationEfficiencyFactor(resource.overallVisitDurationEfficiency());
								
								resource.co2emissionFactor().ifPresent(res::setAverageCO2EmissionFactor);

								// Resource level constraints are added after the scalar settings,
								// in config order.
								resConds.stream().forEach(res::addConstraint);

								resource.extraInfo().ifPresent(res::setExtraInfo);

								resource.locationId().ifPresent(res::setLocationId);
								resource.constraintAliasId().ifPresent(res::setConstraintAliasId);
								
								res.setIsServiceHub(resource.isServiceHub());

								return res;
							}
							));
		}
		return Result.failure("Unknown Resource type in Config: " + resource);
	}

	/**
	 * Maps each qualification subtype to its runtime counterpart; an unknown subtype gives a
	 * failure.
	 */
	public static Result<IQualification> toQualification(Qualification quali){
		if(quali.type() instanceof com.valtavo.jopt.config.types.TypeQualification){
			var type = (com.valtavo.jopt.config.types.TypeQualification)quali.type();
			var tq = new com.valtavo.jopt.member.unit.condition.type.TypeQualification();
			type.typeNames().forEach(tq::addType);
			return Result.success(tq);
		} else if(quali.type() instanceof BitTypeQualification){
			var type = (BitTypeQualification)quali.type();
			var tq = new com.valtavo.jopt.member.unit.condition.bittype.BitTypeQualification();
			// Type names are parsed as integers, so "12" becomes 12 and a non-numeric name throws
			// NumberFormatException.
			type.typeNames().forEach(t -> tq.addType(Integer.valueOf(t)));
			return Result.success(tq);
		} else if(quali.type() instanceof BitTypeWithExpertiseQualification){
			var type = (BitTypeWithExpertiseQualification)quali.type();
			var tq = new com.valtavo.jopt.member.unit.condition.bittypewithexpertise.BitTypeWithExpertiseQualification();
			
			var mapping = type.dictMapping();
			type.dictTypeNames().forEach(t -> {
				var mapped = mapping.get(t);
				// Names with a mapping entry carry a level offering; the others are added without
				// a level.
				if(mapped != null)
					tq.addDictType(t, new com.valtavo.jopt.member.unit.condition.bittypewithexpertise.TypeLevelOffering(mapped.level()));
				else
					tq.addDictType(t);
			});
			
			return Result.success(tq);
		} else if(quali.type() instanceof TypeWithExpertiseQualification){
			var type = (com.valtavo.jopt.config.types.TypeWithExpertiseQualification)quali.type();
			var tweq = new com.valtavo.jopt.member.unit.condition.typewithexpertise.TypeWithExpertiseQualification();
			type.typesWithExpertise().forEach(twe -> tweq.addType(twe.type(), twe.level(), twe.isMin()));
			return Result.success(tweq);
		} else if(quali.type() instanceof UKPostCodeQualification){
			var type = (UKPostCodeQualification)quali.type();
			// The code is cast to the config UKPostCode and copied field by field into the runtime
			// UKPostCode; a code of another type throws ClassCastException.
			var myCodeTmp = (UKPostCode)type.myCode();
			var myCode = new com.valtavo.jopt.member.unit.condition.workinghour.zone.ukpostcode.UKPostCode(myCodeTmp.areaIdent(), myCodeTmp.districtIdentOpt(), myCodeTmp.sectorIdentOpt(), myCodeTmp.unitIdentOpt());
			final var uk = new com.valtavo.jopt.member.unit.condition.workinghour.zone.ukpostcode.UKPostCodeQualification(myCode);
			// Extra codes are converted the same way and added after the main code.
			if(!type.myExtraCodes().isEmpty()){
				type.myExtraCodes().stream()
				.map(zoneCode -> (UKPostCode)zoneCode)
				.map(zoneCode -> new com.valtavo.jopt.member.unit.condition.workinghour.zone.ukpostcode.UKPostCode(zoneCode.areaIdent(), zoneCode.districtIdentOpt(), zoneCode.sectorIdentOpt(), zoneCode.unitIdentOpt()))
				.collect(Collectors.toList())
				.stream().forEach(uk::addExtraCode);
			}
			return Result.success(uk);
		} else if(quali.type() instanceof ZoneNumberQualification){
			var type = (ZoneNumberQualification)quali.type();
			var myCodeTmp = (ZoneNumber)type.myCode();
			var myCode = new com.valtavo.jopt.member.unit.condition.workinghour.zone.zonenumber.ZoneNumber(myCodeTmp.zoneNumber());
			final var zones = new com.valtavo.jopt.member.unit.condition.workinghour.zone.zonenumber.ZoneNumberQualification(myCode);
			// Extra zone numbers are cast, copied by number into runtime ZoneNumber objects and
			// added after the main code.
			if(!type.myExtraCodes().isEmpty()){
				type.myExtraCodes().stream()
				.map(zoneCode -> (ZoneNumber)zoneCode)
				.map(zoneCode -> new com.valtavo.jopt.member.unit.condition.workinghour.zone.zonenumber.ZoneNumber(zoneCode.zoneNumber()))
				.collect(Collectors.toList())
				.stream().forEach(zones::addExtraCode);
			}
			return Result.success(zones);
		}
		return Result.failure("Unknown qualification type in Config: " + quali);
	}


	/**
	 * Builds a capacity item from the color's code, id and count value plus the max usage.
	 */
	public static NodeColorCapacityItem toNodeColorCapacityItem(NodeColorCapacity ncc){
		return new NodeColorCapacityItem(new NodeColor(ncc.nodeColor().colorCode(), ncc.nodeColor().colorId(), ncc.nodeColor().countValue()), ncc.maxUsage());
	}

	/**
	 * Like the relative variant, but carries both min and max usage.
	 */
	public static AbsoluteNodeColorCapacityItem toAbsoluteNodeColorCapacityItem(AbsoluteNodeColorCapacity ncc){
		return new AbsoluteNodeColorCapacityItem(new NodeColor(ncc.nodeColor().colorCode(), ncc.nodeColor().colorId(), ncc.nodeColor().countValue()), ncc.minUsage(), ncc.maxUsage());
	}
	
	/**
	 * Returns the config hook itself when it is a MaxDistanceConstructionHook; any other hook type
	 * yields null.
	 */
	public static ConstructionHook2 toConstructionHook(ConstructionHook c){
		if(c.type() instanceof MaxDistanceConstructionHook){
			return (MaxDistanceConstructionHook)c.type();
		}
		return null;
	}

	/**
	 * Supports UK post code and zone number constraints; any other type returns null.
	 */
	public static IWorkingHoursLevelConstraint toWorkingHoursLevelConstraint(Constraint c){
		IWorkingHoursLevelConstraint res = null;
		if(c.type() instanceof UKPostCodeConstraint){
			var type = (UKPostCodeConstraint) c.type();
			var codes = type.zoneCodes().stream()
					.map(zoneCode -> (UKPostCode)zoneCode)
					.map(zoneCode -> new com.valtavo.jopt.member.unit.condition.workinghour.zone.ukpostcode.UKPostCode(zoneCode.areaIdent(), zoneCode.districtIdentOpt(), zoneCode.sectorIdentOpt(), zoneCode.unitIdentOpt()))
					.collect(Collectors.toList());
			var resCons =  new com.valtavo.jopt.member.unit.condition.workinghour.zone.ukpostcode.UKPostCodeConstraint();
			codes.stream().forEach(resCons::addZoneCode);
			resCons.setIsHard(c.isHard());
			res = resCons;
		} else if(c.type() instanceof ZoneNumberConstraint){
			var type = (ZoneNumberConstraint)c.type();
			var resCons = new com.valtavo.jopt.member.unit.condition.workinghour.zone.zonenumber.ZoneNumberConstraint();
			type.zoneCodes().forEach(zone -> {
				
				// A zone priority of 0 or less falls back to a violation cost of 10, e.g. priority
				// 5 gives cost 5 and priority 0 gives 10.
				final int violationCost = zone.priority() > 0 ? zone.priority() : 10; 
				resCons.addZoneCode(new com.valtavo.jopt.member.unit.condition.workinghour.zone.zonenumber.ZoneNumber(zone.zoneNumber()), violationCost);
			});
			resCons.setNumericProximityEnabled(type.numericProximityEnabled());
			resCons.setIsHard(c.isHard());
			
			res = resCons;
		}
		return res;
	}

	/**
	 * Builds a multi-route color constraint from converted capacity items and the mirror item's
	 * pairs turned into commons Pair objects; other types return null.
	 */
	public static IWorkingHoursMultiConstraint toMultiWorkingHoursLevelConstraint(Constraint c){
		IWorkingHoursMultiConstraint resCons = null;
		if(c.type() instanceof NodeColorMultiRouteConstraint){
			var type = (NodeColorMultiRouteConstraint)c.type();
			var colorItems = type.nodeColorCapacities().stream()
					.map(ConvertConfig::toNodeColorCapacityItem)
					.collect(Collectors.toList());
			var multiRouteMirrorItem = type.mirrorItem().pairs().stream()
					.map(pair -> Pair.of(pair.left(), pair.right()))
					.collect(Collectors.toList());
			final var mc = new NodeColorMultiRouteConstraint2(multiRouteMirrorItem);
			colorItems.stream().forEach(mc::addColorItem);
			resCons = mc;
		} else if(c.type() instanceof AbsoluteNodeColorMultiRouteConstraint){
			var type = (AbsoluteNodeColorMultiRouteConstraint)c.type();
			var colorItems = type.absoluteNodeColorCapacities().stream()
					.map(ConvertConfig::toAbsoluteNodeColorCapacityItem)
					.collect(Collectors.toList());
			var multiRouteMirrorItem = type.mirrorItem().pairs().stream()
					.map(pair -> Pair.of(pair.left(), pair.right()))
					.collect(Collectors.toList());
			final var mc = new AbsoluteNodeColorMultiRouteConstraint2(multiRouteMirrorItem);
			colorItems.stream().forEach(mc::addColorItem);
			resCons = mc;
		}
		return resCons;
	}
	
	/**
	 * Converts each opening hours entry in order, so index 0 here is the entry that pillar nodes
	 * use. Service hour offsets are copied as commons Pair objects.
	 */
	public static List<IOpeningHours> toOpeningHours(List<OpeningHours> hours){
		return hours.stream().map(hour -> {
			var casted = new com.valtavo.jopt.member.unit.hours.OpeningHours(hour.begin(), hour.end(), hour.zoneId());
			casted.setIsPrefferedHour(hour.isPreffered());
			casted.setIsSoloAccessHour(hour.isSoloAccessHours());
			casted.setServiceHoursOffsets(hour.serviceHoursOffsets().stream().map(pair -> Pair.of(pair.left(), pair.right())).collect(Collectors.toList()));
			return casted;
		}).collect(Collectors.toList());
	}

	/**
	 * Builds runtime working hours with their own max time and distance, and applies local
	 * overrides, colors, constraints, qualifications and hooks only when each optional part is
	 * present.
	 */
	public static List<IWorkingHours> toWorkingHours(List<WorkingHours> hours){
		return hours.stream().map(hourDet -> {
			var wh = new com.valtavo.jopt.member.unit.hours.WorkingHours(hourDet.begin(), hourDet.end(), hourDet.zoneId(), hourDet.maxTime(), hourDet.maxDistance());
			wh.setIsAvailableForStay(hourDet.isAvailableForStay());

			wh.setIsClosedRoute(hourDet.isClosedRoute());

			hourDet.stayOutCycleDefinition()
			.ifPresent(cyc -> wh.setLocalStayOutCycleDefinition(cyc.cycleLength(), cyc.cycleStart()));

			hourDet.startReductionTimeDefinition()
			.ifPresent(srtDef -> wh.setLocalMaxRouteStartReductionTime(srtDef.maxRouteStartReductionTime(), srtDef.isReductionTimeOnlyUsedForDriving()));

			hourDet.startReductionTimePillarDefinition()
			.ifPresent(srtPillar -> wh.setLocalMaxRouteStartReductionTimePillar(srtPillar.maxRouteStartReductionTimePillar(), srtPillar.isReductionTimeOnlyUsedForDrivingPillar()));

			hourDet.startReductionTimeIncludeDefinition()
			.ifPresent(srtInc -> wh.setLocalReductionTimeIsIncludedInWorkingTime(srtInc.isReductionTimeIncludedInWorkingTime()));


			hourDet.localFlexTime().ifPresent(flexT -> wh.setLocalFlexTime(flexT));

			hourDet.localPostFlexTime().ifPresent(flexPostT -> wh.setLocalMaxFreePostWorkDrivingTerminationTime(flexPostT, hourDet.localPostFlexTimeOnlyOnOvertime()));

			hourDet.maxLocalPillarAfterHoursTime().ifPresent(localPillarTime -> wh.setLocalMaxPillarAfterHoursTime(localPillarTime));

			hourDet.routeStartTimeHook().ifPresent(startTimeHook -> wh.setStartTimeHook(startTimeHook));
			// colors
			hourDet.nodeColorCapacities().ifPresent(list -> {
				list.stream().map(ConvertConfig::toNodeColorCapacityItem)
				.forEach(wh::addNodeColorCapacity);
			});
			// constraints
			hourDet.workingHoursConstraints().ifPresent(list -> {
				list.stream().map(ConvertConfig::toWorkingHoursLevelConstraint)
				.forEach(wh::addConstraint);
			});
			// multi constraints
			hourDet.multiWorkingHoursConstraints().ifPresent(mwCons -> {
				mwCons.stream().map(ConvertConfig::toMultiWorkingHoursLevelConstraint)
				.forEach(wh::addConstraint);
			});
			// qualifications
			hourDet.qualifications().ifPresent(list -> {
				// Qualifications that fail to convert are dropped via toOption instead of failing
				// the working hours, unlike in node and resource conversion.
				list.stream().map(ConvertConfig::toQualification)
				.map(Result::toOption)
				.filter(Optional::isPresent)
				.map(Optional::get)
				.collect(Collectors.toList())
				.stream().forEach(wh::addQualification);

			});

			hourDet.constructionHooks().ifPresent(list -> {
				list.stream().map(ConvertConfig::toConstructionHook)
				.collect(Collectors.toList())
				.stream().forEach(wh::addConstructionHook);
			});
			
			// Hook connections are keyed by their target element id, so two connections to the
			// same target make toMap throw IllegalStateException.
			if(!hourDet.hookElementConnections().isEmpty()){
				Map<String, ReducedNodeEdgeConnectorItem> elements = hourDet.hookElementConnections().stream()
						.collect(Collectors.toMap(c -> c.toElementId(), c -> c));
				wh.setConnectionHooks(elements);
			}
			
			hourDet.isLocalServiceHub().ifPresent(wh::setIsLocalServiceHub);

			return wh;
		}).collect(toList());
	}
	
	/**
	 * Converts a {@link Route} type into a {@link ILogicEntityRoute} with help of a {@link SetupCache}
	 * 
	 * @param route Route type "{@link Route}"
	 * @param cache Cache type "{@link SetupCache}" to serve as a reference for already established runnable optimization elements
	 * @return New instance of runnable "{@link ILogicEntityRoute}" of the configuration type route
	 */
	public static Optional<ILogicEntityRoute> toRoute(Route route, SetupCache cache){

		// first check if the route has wrong elements or resource reference
		if(!cache.resourceMap.containsKey(route.resourceId())
				|| !cache.elementMap.containsKey(route.startElementId())
				|| !cache.elementMap.containsKey(route.endElementId()))
			return Optional.empty();

		final var resource = cache.resourceMap.get(route.resourceId());
		
		// The working hours the route runs in are picked by an exact match of their begin with the
		// route start time; no match drops the route as empty.
		Optional<Integer> dutyHourIdxOpt = findDutyHourIndex(route.startTime(), resource.getDutyHours());
		if(dutyHourIdxOpt.isEmpty())
			return Optional.empty();

		// get all route detail items
		var routeItemEithers = Result.sequence(route.elementDetails().stream()
				.flatMap(image -> toRouteDetailItem(image, cache).stream()));

		// Detail items with an unknown element id are skipped by the inner flatMap, but a known
		// element whose start time matches none of its duty hours fails the sequence, and then the
		// whole route is dropped.
		Optional<List<ILogicRouteElementDetailItem>> routeItemsOpt = routeItemEithers.toOption();
		if(routeItemsOpt.isEmpty())
			return Optional.empty();

		var routeDet = routeItemsOpt.get();

		final ILogicEntityRoute resRoute = new LogicEntityRoute();
		// The route is marked unassessed and bound to the resource together with the matched duty
		// hour index.
		resRoute.setIsUnassessed(true);
		resRoute.setRouteId(route.id());
		resRoute.setCurrentVisitingResource(resource, dutyHourIdxOpt.get());
		resRoute.setRouteStart(cache.elementMap.get(route.startElementId()));
		resRoute.setRouteTermination(cache.elementMap.get(route.endElementId()));

		// Each id list is filtered to ids present in the element map, so unknown ids are left out
		// instead of dropping the route.
		resRoute.setRouteNoneOptimizableElements(route.nonOptimizableElementIds().stream()
				.filter(cache.elementMap::containsKey)
				.map(cache.elementMap::get).collect(toList()));
		
		resRoute.setRouteOptimizableElements(route.optimizableElementIds().stream()
				.filter(cache.elementMap::containsKey)
				.map(cache.elementMap::get).collect(toList()));
		
		// Pillar ids are cast to IPillarNode, so a listed element that is not a pillar throws
		// ClassCastException.
		resRoute.setRoutePillars(route.pillarElementIds().stream()
				.filter(cache.elementMap::containsKey)
				.map(cache.elementMap::get)
				.map(IPillarNode.class::cast)
				.collect(toList()));
		
		resRoute.setRouteOptionalOptimizableElements(route.optionalOptimizableElementIds().stream()
				.filter(cache.elementMap::containsKey)
				.map(cache.elementMap::get).collect(toList()));
		
		resRoute.setIsInactive(route.isInactive());
		resRoute.setIsLockedDown(route.isLockedDown());
		
		// Lockdown is first copied from the config; a finalized route that is not inactive is then
		// locked down as well, e.g. finalized and active gives locked, while finalized and
		// inactive keeps the config value.
		if(route.isFinalized() && !route.isInactive()){
			resRoute.setIsLockedDown(route.isFinalized());
		}
		
		resRoute.setEffectivePillarLatestArrivalOffsetMap(route.pillarLatestEffectiveArrivalOffsetMap());

		// add flags
		route.flags().forEach(resRoute::addFlag);

		// add route details if not necessary we omit
		final var addDetails = route.isFinalized() || route.isInactive() || route.isLockedDown();
		// Details are attached only for finalized, inactive or locked-down routes; otherwise the
		// converted items are discarded.
		if(addDetails)
			routeDet.forEach(routeItem -> resRoute.getRouteElementsDetailController().setDetails(routeItem));
		resRoute.setAdditionalRouteStartOffset(route.additionalRouteStartOffset());
		return Optional.of(resRoute);
	}

	/**
	 * Converts a {@link RouteElementDetail} type into a routable {@link ILogicRouteElementDetailItem} with help of a {@link SetupCache}.
	 * The returned {@link ILogicRouteElementDetailItem} is NOT(!) added to a {@link ILogicEntityRoute}
	 * 
	 * @param image Image of a route element detail "{@link RouteElementDetail}""
	 * @param cache Cache type "{@link SetupCache}" to serve as a reference for already established runnable optimization elements
	 * @return Optional type for route detail item "{@link ILogicRouteElementDetailItem}" to expand a resource route
	 */
	public static Optional<Result<ILogicRouteElementDetailItem>> toRouteDetailItem(RouteElementDetail image, SetupCache cache){
		// first check if the route has wrong elements or resource reference
		if(!cache.elementMap.containsKey(image.elementId()))
			return Optional.empty();

		// Unknown element ids give an empty Optional so callers can skip the item; otherwise the
		// element-based overload does the conversion.
		return Optional.of(toRouteDetailItem(image, cache.elementMap.get(image.elementId())));

	}

	/**
	 * Converts a {@link RouteElementDetail} type into an routable {@link ILogicRouteElementDetailItem} for a given {@link IOptimizationElement}.
	 * The returned {@link ILogicRouteElementDetailItem} is NOT(!) added to a {@link ILogicEntityRoute}
	 * 
	 * @param image Image of a route element detail "{@link RouteElementDetail}""
	 * @param element Optimization unit we want to bind
	 * @return Result type which holds a route detail item "{@link ILogicRouteElementDetailItem}" when the conversion was successful, otherwise the failure message. 
	 */
	public static Result<ILogicRouteElementDetailItem> toRouteDetailItem(RouteElementDetail image, IOptimizationElement element){

		// search the duty hour index as an integer value
		return Result.fromOption(findDutyHourIndex(image.startTime(), element.getDutyHours()),
				String.format("Cannot find working hour with begin '%s' for element '%s'", image.startTime(), image.elementId()))
				.map(index -> {
					INodeDepot before = null;
					INodeDepot after = null;

					Optional<INodeDepot> optBeforeDepot = image.beforeVisitNodeDepot();
					Optional<INodeDepot> optAfterDepot = image.afterVisitNodeDepot();
					if(optBeforeDepot.isPresent())
						before = optBeforeDepot.get();
					if(optAfterDepot.isPresent())
						after = optAfterDepot.get();

					// Without an effective position, the item gets Position.of(0, 0).
					Position effPos = Position.of(0, 0);
					if(image.effectivePosition().isPresent())
						effPos = image.effectivePosition().get();
					long effArrivalTime = image.arrivalTime().toEpochMilli();
					// For unlocated idle time, the idle span is subtracted from the arrival, e.g.
					// an arrival at 10:00 with 15 minutes idle gives an effective arrival of
					// 09:45, in epoch milliseconds.
					if(image.isUnlocatedIdleTime()) {
						effArrivalTime = effArrivalTime - image.idleTime().toMillis();
					}
					
					// Times become epoch milliseconds, durations milliseconds and the transition
					// distance a double in metres; index is the matched duty hour, while the
					// chosen working hours index comes from the image.
					return new LogicRouteElementDetailItem(
							element,
							effArrivalTime,
							image.departureTime().toEpochMilli(),
							image.transitionTime().toMillis(),
							image.idleTime().toMillis(),
							image.isUnlocatedIdleTime(),
							image.whiteSpaceIdleTime().toMillis(),
							image.durationTime().toMillis(),
							image.transitionDistance().to(Units.METRE).getValue().doubleValue(),
							image.earlyDeviation().toMillis(),
							image.lateDeviation().toMillis(),
							index,
							image.choosenWorkingHoursIndex(),
							image.visitorId(),
							image.scheduleStatus(),
							image.loadChange(),
							image.curCapacity(),
							before,
							after,
							effPos);
				});
	}

	private static Optional<Integer> findDutyHourIndex(final Instant begin, List<? extends IDutyHours> duties){

		// A linear search returns the first duty hours whose window begin equals the instant
		// exactly, e.g. begins [08:00, 13:00] with 13:00 give 1; an empty list or no match gives
		// empty.
		for(int i = 0; i < duties.size(); ++i){
			if(duties.get(i).getTimeWindow().getBegin().equals(begin))
				return Optional.of(i);
		}

		return Optional.empty();
	}

	/**
	 * Converts a {@link Solution} type into a runnable {@link IEntity} with help of a {@link SetupCache}
	 * 
	 * @param solution Solution type "{@link Solution}"
	 * @param cache Cache type "{@link SetupCache}" to serve as a reference for already established runnable optimization elements
	 * @return Result type which contains the {@link IEntity} built from all convertible routes
	 */
	public static Result<IEntity> toEntity(Solution solution, SetupCache cache){
		// Routes that toRoute cannot convert are left out, so this always succeeds, possibly with
		// an entity without routes.
		var entity = solution.routes().stream()
				.flatMap(route -> toRoute(route, cache).stream())
				.collect(toList());

		final var resEntity = new Entity();
		entity.forEach(resEntity::addRoute);
		return Result.success(resEntity);
	}

	/**
	 * Converts a {@link TypeDictionaries} type into a runnable {@link ITypeDictionaryManager}
	 * 
	 * @param typeDicts Dictionary type "{@link TypeDictionaries}"
	 * @return New instance of a runnable type dictionary type "{@link ITypeDictionaryManager}"
	 */
	public static ITypeDictionaryManager toTypeDictionaryManager(TypeDictionaries typeDicts){
		final var typeDictMan = new TypeDictionaryManager();

		var dicts = typeDicts.typeDictionaries();
		// An empty dictionary list returns the fresh manager without any dictionaries.
		if(dicts.isEmpty())
			return typeDictMan;

		var typeDicToAddType = 
				dicts.stream()
				.map(dict -> {
					// Each dictionary gets its mapping values first and then its type names.
					var res = new com.valtavo.jopt.member.unit.dict.TypeDictionary();
					dict.mapping().forEach(res::addMappingValue);
					dict.typeNames().forEach(res::addType);
					return res;
				}).collect(toList());

				typeDicToAddType.forEach(typeDictMan::addTypeDictionary);

				return typeDictMan;
	}

	/**
	 * Converts a config relation type into a runnable {@link INode2NodeRelation} with help of a {@link SetupCache}
	 * 
	 * @param cache Nodes can be taken out of the map if they are available
	 * @param rel Relation type "{@link NodeRelation}"
	 * @return Result type which when successful contains a {@link INode2NodeRelation} type otherwise the conversion did fail. 
	 */
	public static Result<INode2NodeRelation> toNode2NodeRelation(NodeRelation rel, SetupCache cache){
		// Resolves master and related node ids against the cache's node map.
		return toNode2NodeRelation(rel, cache.nodeMap);
	}

	public static Result<INode2NodeRelation> toNode2NodeRelation(NodeRelation rel, Map<String, INode> nodeMap){
		INode2NodeRelation resRel;
		// Set true only for multi time window relations that carry anchor details, and it then
		// lets such a relation pass with no related nodes.
		boolean maybeRelationMainNodesEmpty = false;
		if(rel.type() instanceof TimeWindowNodeRelation){
			TimeWindowNodeRelation twrel = (TimeWindowNodeRelation)rel.type();
			var rel2Base = new RelativeTimeWindow2RelatedNodeRelation(twrel.minTimeDeviation(), twrel.maxTimeDeviation());
			// Whether master and related times are compared at working start comes from the
			// juncture's two flags.
			rel2Base.setTimeComparisonJuncture(twrel.timeComparisonJuncture().isMasterNodeWorkingStart(),
					twrel.timeComparisonJuncture().isRelatedNodeWorkingStart());
			resRel = rel2Base;
		} else if(rel.type() instanceof SameVisitorNodeRelation){
			var rel2Vis = new RelativeVisitor2RelatedNodeRelation();
			rel2Vis.setIsForcedSameVisitor();
			resRel = rel2Vis;
		} else if(rel.type() instanceof DifferentVisitorNodeRelation){
			var rel2VisDiff = new RelativeVisitor2RelatedNodeRelation();
			rel2VisDiff.setIsForcedDifferentVisitor();
			resRel = rel2VisDiff;
		} else if(rel.type() instanceof MultiTimeWindowNodeRelation){
			MultiTimeWindowNodeRelation multiTimeWin = (MultiTimeWindowNodeRelation)rel.type();
			var multiDay = new Node2NodesMultiDayRelation();
			multiTimeWin.anchorDetails().ifPresent(multiDay::setAnchorDetails);
			multiDay.setIsForcedSameVisitor(multiTimeWin.isNeedSameVisitor());
			multiDay.setIsOverlapAllowed(multiTimeWin.isOverlapAllowed());
			// Read after setAnchorDetails so the flag reflects the configured anchors, e.g. a
			// multi-day relation with anchors and no related ids passes, while one without anchors
			// fails below.
			maybeRelationMainNodesEmpty = !multiDay.getAnchorDetails().isEmpty();
			resRel = multiDay;
		} else {
			return Result.failure("Unknown Relation type in Config: " + rel);
		}

		// The master id and related ids are looked up in the node map, and related nodes keep the
		// config order.
		resRel.setMasterNode(nodeMap.get(rel.masterNodeId()));
		var relNodes = rel.relatedNodeIds().stream().map(nodeMap::get).collect(toList());
		if(relNodes.isEmpty() && !maybeRelationMainNodesEmpty)
			return Result.failure("Relation has empty related nodes: " + rel);
		resRel.setRelatedNodes(relNodes);
		// The relation mode is copied from the config after the related nodes are set.
		resRel.setRelationMode(rel.relationMode());

		return Result.success(resRel);
	}
}
