/*
 * Builds one starting solution by greedy, savings-based merging. prepareRun must run first. It
 * clusters the base entity's elements and builds a fresh entity with one empty route per resource
 * duty-hours slot. It also drops pillars, computes and sorts the savings of each cluster, gives
 * every cluster node its own one-node route, and restricts candidate days. Each performSingleStep
 * seeds and grows every cluster's deputy route from those savings. The round advances only when no
 * cluster reports progress, and each new round widens the day bands. When nodes carry relative
 * time-window relations, a shared placement ledger, drop order, savings biaser and special route
 * checker record and check chain placements, and settleRun hands all unplaced nodes to the
 * leftover distributor.
 */
package com.valtavo.jopt.revision.algorithm.greedy.smart.constructor.special;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.config.types.AbstractOptimizationConfig;
import com.valtavo.jopt.framework.analyze.clustering.cluster.IElementsCluster;
import com.valtavo.jopt.framework.analyze.clustering.manager.ClusterPicker2;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.random.AlgorithmCallback;
import com.valtavo.jopt.framework.codedefinition.ErrorCodeValidationSetting;
import com.valtavo.jopt.framework.codedefinition.StatusCode;
import com.valtavo.jopt.framework.firstentitycreation.EntityConditionArranger;
import com.valtavo.jopt.framework.firstentitycreation.IEntityConditionArranger;
import com.valtavo.jopt.framework.firstentitycreation.PillarDroper;
import com.valtavo.jopt.framework.firstentitycreation.reassign.ReassignOperator;
import com.valtavo.jopt.framework.inputplausibility.properties.DefaultPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.Entity;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.LogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.condition.workinghour.zone.zonenumber.ZoneNumber;
import com.valtavo.jopt.member.unit.condition.workinghour.zone.zonenumber.ZoneNumberConstraint;
import com.valtavo.jopt.member.unit.condition.workinghour.zone.zonenumber.ZoneNumberQualification;
import com.valtavo.jopt.member.unit.hook.ConstructionHookUtils;
import com.valtavo.jopt.member.unit.hours.IDutyHours;
import com.valtavo.jopt.member.unit.hours.IWorkingHours;
import com.valtavo.jopt.member.unit.hours.TimeWindow;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.node.IPillarNode;
import com.valtavo.jopt.member.unit.relation.node2node.tempus.RelativeTimeWindow2RelatedNodeRelation;
import com.valtavo.jopt.member.unit.relation.node2nodes.multiday.Node2NodesMultiDayRelation;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.revision.algorithm.AbstractOptimizationAlgorithm;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;
import com.valtavo.jopt.revision.algorithm.greedy.savings.checker.RouteChecker;
import com.valtavo.jopt.revision.algorithm.greedy.savings.calculator.Saving;
import com.valtavo.jopt.revision.algorithm.greedy.smart.analysis.chain.ChainClusterMerger;
import com.valtavo.jopt.revision.algorithm.greedy.smart.dependency.DefaultClusterAnalyzer;
import com.valtavo.jopt.revision.algorithm.greedy.smart.connectivity.LikelyConnectionAnalyzer;
import com.valtavo.jopt.revision.algorithm.greedy.smart.savings.DefaultSavingsDefiner;
import com.valtavo.jopt.revision.algorithm.greedy.smart.savings.NodeSavingsEntry;
import com.valtavo.jopt.revision.algorithm.greedy.smart.savings.SavingsDefiner;
import com.valtavo.jopt.revision.algorithm.greedy.smart.savings.SavingsRule;
import com.valtavo.jopt.revision.algorithm.greedy.smart.connector.bias.SavingsBiaser;
import com.valtavo.jopt.revision.algorithm.greedy.smart.reassignment.LeftoverDistributor;
import com.valtavo.jopt.revision.algorithm.greedy.smart.tempus.order.TempusDropOrder;
import com.valtavo.jopt.revision.algorithm.greedy.smart.tempus.order.TempusNodeSorter;
import com.valtavo.jopt.revision.algorithm.greedy.smart.validator.SmartRouteValidator;
import com.valtavo.jopt.revision.algorithm.greedy.smart.validator.special.ChainCorrectnessEvaluator;
import com.valtavo.jopt.revision.algorithm.greedy.smart.validator.special.DependencyCorrectnessEvaluator;
import com.valtavo.jopt.revision.algorithm.greedy.smart.validator.special.PlacementLedger;
import com.valtavo.jopt.revision.algorithm.greedy.smart.validator.special.SpecialRouteChecker;
import com.valtavo.jopt.revision.algorithm.heuristic.helper.operatorselection.IOperatorSelector;
import com.valtavo.jopt.revision.operator.move.Single2OptOperator;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;
import java.util.random.RandomGenerator;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Construction algorithm whose mutable fields are filled by prepareRun and then read and changed
 * by performSingleStep and settleRun. An instance therefore carries state from one run to the next
 * until prepareRun rebuilds it.
 */
public class SmartConstructionWithDependencyAlgo extends AbstractOptimizationAlgorithm implements AlgorithmCallback {

	private static final Logger LOG = LogManager.getLogger(SmartConstructionWithDependencyAlgo.class);
	public static final String ALGORITHM_NAME = "SmartConstructionWithDependencyAlgo";
	
	// ---- dependency (tempus) ----
	private final PlacementLedger placementLedger = new PlacementLedger();
	/**
	 * Set only in prepareRun and only when some node has a relative time-window relation.
	 * Otherwise this stays null, as do dropOrder and savingsBiaser.
	 */
	private DependencyCorrectnessEvaluator dependencyEvaluator;
	private TempusDropOrder dropOrder;
	private SavingsBiaser savingsBiaser;
	/**
	 * Computed over all nodes of the base entity in prepareRun. It gates savings biasing, day-band
	 * restriction, placement recording and the result report.
	 */
	private boolean hasTempusRelations;
	// nodeId -> id of the resource that served it, for the diagnosis
	private final Map<String, String> resourceIdByNodeId = new HashMap<>();
	// diagnosis verbosity (default RESULT)
	private DependencyReportMode reportMode = DependencyReportMode.RESULT;

	private final SavingsDefiner savingsDefiner;
	private final IEntityConditionArranger	conditionArranger;
	/**
	 * Starts as a SmartRouteValidator and is replaced by a SpecialRouteChecker in prepareRun when
	 * tempus relations exist. Every feasibility test in the merge steps goes through this field.
	 */
	private RouteChecker routeValidator;
	private final ReassignOperator	reassigner;

	/**
	 * Replaced by setRandom. It is handed to the Single2OptOperator in each merge step and to
	 * LeftoverDistributor in settleRun.
	 */
	private RandomGenerator random = ThreadLocalRandom.current();
	
	private IEntity 						baseEntity;
	/**
	 * Built by buildInitialRoutes. Its routes are the targets that accepted merges copy their
	 * elements into, and it is the entity reported as current best once set.
	 */
	private IEntity							constructedEntity;
	private List<IOptimizationElement> 		resources;
	
	private List<IOptimizationElement> 		nodes;	
	
	private List<IElementsCluster> 			clusters;	
	private List<IPillarNode>				pillars;
	
	/**
	 * Elements the cluster picker could not place in any cluster. settleRun adds them to the
	 * leftovers that are redistributed.
	 */
	private List<IOptimizationElement> 		unassignedElements;
	
	/**
	 * Stays null until prepareRun, which leaves it empty when every pillar was dropped or none
	 * needed dropping.
	 */
	private List<IPillarNode> 				nonDroppedPillars;
	
	/**
	 * Maps a resource to the entity index of its first route. The route of working-hours slot k
	 * sits at that index plus k.
	 */
	private Map<IResource, Integer>			routeIndexByResource;
	
	/* --- config --- */
	private static final int MAX_PASSES = 60;
	/**
	 * Rounds are numbered 0, 1 and 2. Round 2 counts as the final round, where both day-mask
	 * methods release their restrictions.
	 */
	private static final int MAX_ROUNDS = 3;
		
	private int round = 0;
	/**
	 * Reported by getNumTotalIterations and stays 0 until prepareRun sets it.
	 */
	private int numIterations;
	
	private boolean hasJointVisitDuration;
	private boolean hasMultiDayRelations;

	/**
	 * Read once from the property provider at construction. indexJointSavingsByNode compares it
	 * against each saving's ratio.
	 */
	private final double jointVisitRadiusMeter;
	
	/**
	 * When false, meetsMultiConstraints accepts every candidate without assessing the entity.
	 */
	private final boolean assessJobLevel;
		
	private List<IOptimizationElement> immediateLeftovers = new ArrayList<>();
	
	// orders nodes by descending importance
	public static final Comparator<INode> IMPORTANCE_COMPARATOR = (n1, n2) -> {
		final double importance = n1.getImportance();
		// Comparing n2 before n1 reverses the natural order. For importances 2 and 5, compare(5,
		// 2) is positive, so the node with importance 2 sorts after the one with 5.
		return Double.compare(n2.getImportance(), importance);
	};
	
	private int stepCount = 0;
	
	public void setImmediateLeftovers(List<IOptimizationElement> immediateLeftovers) {
		this.immediateLeftovers = immediateLeftovers;
	}
	
	public List<IOptimizationElement> getImmediateLeftovers(){
		return immediateLeftovers;
	}
	
	
	/**
	 * getAssessor is usable right after the super call, so the default route validator is built on
	 * the same assessor as the rest of the run. The condition arranger is always a new
	 * EntityConditionArranger, while savings definer and reassigner come from the caller.
	 */
	public SmartConstructionWithDependencyAlgo(final IEntityCostAssessor ca, final IOptimization opti, final SavingsDefiner savingsDefiner, final ReassignOperator reassigner, final boolean assessJobLevel) {
		super(ca, opti);
		this.savingsDefiner = savingsDefiner;
		this.jointVisitRadiusMeter = ca.getPropertyProvider().getPropertyProviderHelper().getJointVisitDurationMaxRadiusMeter();
		this.routeValidator = new SmartRouteValidator(getAssessor());
		
		streamDebugStatus(ca.getPropertyProvider(), Optional.of(LOG), StatusCode.OPTIMIZATION_ALGO_PREPARING, "Preparing run of " + this.getClass().getSimpleName());
		this.conditionArranger = new EntityConditionArranger();
		this.assessJobLevel = assessJobLevel;
		
		this.reassigner = reassigner;
	}

	
	public SmartConstructionWithDependencyAlgo(final IEntityCostAssessor ca, final IOptimization opti, final boolean assessJobLevel) {
		// Uses a DefaultSavingsDefiner over the assessor's node connector and a new
		// ReassignOperator.
		this(ca, opti, new DefaultSavingsDefiner(ca, ca.getNodeConnector()), new ReassignOperator(), assessJobLevel);
	}
	
	
	public SmartConstructionWithDependencyAlgo(final IEntityCostAssessor ca, final IOptimization opti) {
		// Same defaults as the previous constructor, with job-level multi-constraint checks
		// switched off.
		this(ca, opti, new DefaultSavingsDefiner(ca, ca.getNodeConnector()), new ReassignOperator(), false);
	}

	
	/**
	 * Runs the pre-construction hooks before clustering, then lets DefaultClusterAnalyzer split
	 * the base entity into clusters. If any clustered node has a relative time-window relation,
	 * ChainClusterMerger merges clusters, and the merged list replaces the picked one. The
	 * picker's unassigned elements and resources are stored for later steps.
	 */
	public void constructFromEntity(final IEntity newBaseEntity) {
		this.setBaseEntity(newBaseEntity);
		
		this.runPreConstructionHook();
		
		final ClusterPicker2 picker;
		// Without an optimization the analyzer gets a DefaultPropertyProvider, so clustering still
		// runs standalone.
		if(this.getOptimization() != null) {
			picker = new DefaultClusterAnalyzer(this.getOptimization().getPropertyProvider());
		} else {
			picker = new DefaultClusterAnalyzer(new DefaultPropertyProvider());
		}
		
		streamDebugStatus(getAssessor().getPropertyProvider(), Optional.of(LOG), StatusCode.OPTIMIZATION_ALGO_PREPARING,  "Analyizing problem set...");
		final List<IElementsCluster> list = picker.pick(getAssessor(), this.getBaseEntity());
		// The same unassigned list is kept twice: here as immediate leftovers, and below as
		// unassignedElements for settleRun.
		this.setImmediateLeftovers(picker.unassigned().elements());
		this.setClusters(list);

		final List<INode> allNodes = list.stream()
									     .flatMap(cl -> cl.getNodes().stream())
									     .filter(INode.class::isInstance)
									     .map(INode.class::cast)
									     .collect(Collectors.toList());
		// Only nodes inside clusters are checked here, while prepareRun later checks all nodes of
		// the entity for the same relation type.
		final boolean hasChainRelations = allNodes.stream()
											      .anyMatch(n -> n.getNode2NodeRelations().stream()
											      .anyMatch(RelativeTimeWindow2RelatedNodeRelation.class::isInstance));
		if (hasChainRelations) {
			final int beforeMerge = list.size();
			final List<IElementsCluster> merged = new ChainClusterMerger(isFullReport()).merge(list, allNodes);
			this.setClusters(merged);
			if (isFullReport()) LOG.info("[DEP] chain-cluster merge: " + beforeMerge + " -> " + merged.size() + " clusters");
		}
		
		// Emits one status line per cluster with its node count, after any chain merge.
		this.getClusters().forEach(cl -> streamDebugStatus(ca.getPropertyProvider(), Optional.of(LOG), StatusCode.OPTIMIZATION_ALGO_PREPARING, "Current Cluster count: " + cl.getNodes().size()));
		
		if(!picker.unassigned().elements().isEmpty()) {
			streamDebugStatus(ca.getPropertyProvider(), Optional.of(LOG), StatusCode.OPTIMIZATION_ALGO_PREPARING, "Picker found " + picker.unassigned().elements().size() + " elements that were not assigned. This elemets will be added to unassigner.");
			this.unassignedElements = picker.unassigned().elements();
		} else {
			this.unassignedElements = new ArrayList<>();
		}
		// setResources keeps only IResource instances from the picker's resources.
		this.setResources(new ArrayList<>(picker.resources()));
	}
	
	
	/**
	 * Rejects anything but exactly one non-null entity with an entity arranger, then builds all
	 * state for the steps. The order matters: constructFromEntity before nodes and pillars,
	 * buildInitialRoutes before binding constraints and dropping pillars, savings before routes,
	 * and day masks last. A second call overwrites clusters, routes and savings and clears the
	 * ledger.
	 */
	@Override
	public void prepareRun(final List<IEntity> originalEntities) {
		if(originalEntities == null || originalEntities.isEmpty()) {
			throw new IllegalArgumentException("Entities can not be empty or null.");
		}

		if(originalEntities.size() > 1) {
			throw new IllegalArgumentException("Only one entity can be used as source at a time.");
		}

		if (originalEntities.get(0) == null) {
			throw new IllegalArgumentException("The provided entity for construction can not be null.");
		}
		
		if(originalEntities.get(0).getEntityArranger() == null) {
			throw new IllegalArgumentException("Underlying EntityArranger can not be null.");
		}
		
		this.constructFromEntity(originalEntities.get(0));
		
		streamDebugStatus(ca.getPropertyProvider(), Optional.of(LOG), StatusCode.OPTIMIZATION_ALGO_PREPARING, "Creating intitial solution...");

		// setNodes keeps only INode instances, so nodes holds nodes even though it is typed as
		// optimization elements.
		this.setNodes(new ArrayList<>(this.getBaseEntity().getEntityArranger().getNodesSet()));
		
		// ---- dependency setup ----
		this.placementLedger.clear();
		// Both ledger and resource map are emptied so a repeated prepareRun does not report
		// placements from an earlier run.
		this.resourceIdByNodeId.clear();
		this.hasTempusRelations = this.nodes.stream()
				.filter(INode.class::isInstance).map(INode.class::cast)
				.anyMatch(n -> n.getNode2NodeRelations().stream()
						.anyMatch(RelativeTimeWindow2RelatedNodeRelation.class::isInstance));
		if (this.hasTempusRelations) {
			// The drop order is built from this dependency-sorted list, and a node's rank is its
			// position in it. savingsBiaser and restrictDayMasks both read these ranks.
			final List<INode> sorted = TempusNodeSorter.sortByDependency(
					this.nodes.stream().filter(INode.class::isInstance).map(INode.class::cast)
							.collect(Collectors.toList()));
			this.dropOrder = TempusDropOrder.of(sorted);
			this.dependencyEvaluator = new ChainCorrectnessEvaluator(this.placementLedger, isFullReport());
			this.savingsBiaser = new SavingsBiaser(this.dropOrder, isFullReport());
			// The evaluator and the route checker are built over the same ledger instance that
			// recordPlacement fills. Feasibility checks for later merges are therefore made
			// against the placements recorded so far.
			this.routeValidator = new SpecialRouteChecker(getAssessor(), this.placementLedger,
					this.dependencyEvaluator, isFullReport());
			if (isFullReport()) {
				logDependencyMessage("tempus relations detected; drop order (" + sorted.size() + " nodes):");
				for (int i = 0; i < sorted.size(); i++) {
					logDependencyMessage("  rank " + i + " -> " + sorted.get(i).getId());
				}
			}
		}
		
		// While this is true, tryMergeDeputyRoute extends routes only with savings between two
		// joint-visit nodes. performSingleStep clears it after the first round.
		this.hasJointVisitDuration = this.nodes.stream()
											   .filter(INode.class::isInstance)
											   .map(INode.class::cast)
											   .anyMatch(INode::isUseJointVisitDuration);
		// ... and the same again for multi-day
		this.hasMultiDayRelations = this.nodes.stream()
				                              .filter(INode.class::isInstance)
				                              .map(INode.class::cast)
				                              .anyMatch(n -> n.getNode2NodeRelations().stream()
				                            	.anyMatch(Node2NodesMultiDayRelation.class::isInstance));
		
		// Pillars come from the base entity's arranger. collectClusterElements pairs them with
		// clusters when savings are computed.
		this.setPillars(new ArrayList<>(this.getBaseEntity().getEntityArranger().getPillars()));
		
		// Must exist before buildInitialRoutes, which fills it.
		this.routeIndexByResource = new HashMap<>(getClusterResources().size());
		// Creates the constructed entity. The next call binds that entity to every resource
		// multi-constraint, so it has to follow this one.
		this.buildInitialRoutes(getClusterResources());
		applyEntityToConstraints(getClusterResources().stream()
				.map(IResource.class::cast)
				.collect(Collectors.toList()), this.getConstructedEntity());
		
		// Only pillars with no recorded attached-and-removed resource ids are passed to the pillar
		// dropper.
		final List<IPillarNode> ns = this.getEntityPillars()
										 .stream()
										 .filter(pe -> pe.getLastKnownAttachedAndRemovedResIds().isEmpty())
										 .collect(Collectors.toList());
		if (!ns.isEmpty()) {
			LOG.debug("Dropping pillars...");
			// dropPillars returns false when some pillars could not be placed. Those are collected
			// so settleRun can hand them to the leftover distributor.
			final boolean droppedPillars = new PillarDroper().dropPillars(this.getConstructedEntity(), ns, getAssessor(), 
							ErrorCodeValidationSetting.builder().build());
			if (!droppedPillars) {
				LOG.debug("Not all pillars were dropped...");
				this.nonDroppedPillars = PillarDroper.getNonDroppedPillars(this.getConstructedEntity(), ns);
				LOG.debug("Non-dropped pillars: " + nonDroppedPillars);
			}
		}
		
		// Guarantees a non-null list for distributeLeftovers.
		if(this.nonDroppedPillars == null) {
			this.nonDroppedPillars = new ArrayList<>();
		}
		
		// Zone codes stay off without an optimization, because both flags default to false.
		boolean doZoneCodes = false;
		boolean isHard = false;
		if (getOptimization() != null) {
			doZoneCodes = this.getOptimization().getPropertyProvider().getPropertyProviderHelper().isClusterAutoZoneCode();
			isHard = this.getOptimization().getPropertyProvider().getPropertyProviderHelper().isClusterAutoZoneCodeIsHard();
		}
		if (doZoneCodes)
			applyClusterZoneCodes(this.getClusters(), this.getAssessor(), isHard);	
		
		streamDebugStatus(ca.getPropertyProvider(), Optional.of(LOG), StatusCode.OPTIMIZATION_ALGO_PREPARING, "Invoking likely connections analysis..Creating likely connections map for each cluster");
		
		// analyze creates likely connections between several nodes for each cluster
		LikelyConnectionAnalyzer.analyze(getAssessor().getNodeConnector(), this.getClusters());
		
		streamDebugStatus(ca.getPropertyProvider(), Optional.of(LOG), StatusCode.OPTIMIZATION_ALGO_PREPARING, "Trigger calculate cluster savings...");
		
		// actual savings calculation
		this.getClusters().forEach(this::calculateClusterSavings);
		
		streamDebugStatus(ca.getPropertyProvider(), Optional.of(LOG), StatusCode.OPTIMIZATION_ALGO_PREPARING, "Creating shuttle routes...");
		
		// Each cluster node gets its own route. Those one-node routes are what the merge steps
		// combine.
		this.getClusters().forEach(this::assignRoutesToCluster);
		
		streamDebugStatus(ca.getPropertyProvider(), Optional.of(LOG), StatusCode.OPTIMIZATION_ALGO_PREPARING, "done");
		
		streamDebugStatus(ca.getPropertyProvider(), Optional.of(LOG), StatusCode.OPTIMIZATION_ALGO_PREPARING, "Assining preferred day hours...");
	
		// Preferred-day masks go first. For chain nodes, restrictDayMasks then resets the
		// temporary activation and sets its own band, so the tempus band takes the place of any
		// preferred-day mask set just before.
		getClusters().forEach(c -> applyPreferredDayMasks(c, this.round, MAX_ROUNDS));
		getClusters().forEach(c -> restrictDayMasks(c, this.round, MAX_ROUNDS));   // dependency: restrict candidate days via tempus chain
		streamDebugStatus(ca.getPropertyProvider(), Optional.of(LOG), StatusCode.OPTIMIZATION_ALGO_PREPARING, "done");
		
		streamDebugStatus(ca.getPropertyProvider(), Optional.of(LOG), StatusCode.OPTIMIZATION_ALGO_PREPARING, "Define number of iterations..");
		
		for (IElementsCluster cluster : getClusters()) {
			int itCount = cluster.getDeputyResource().getIterationCount();
			if (itCount > numIterations) {
				numIterations = itCount;
			}
		} 
		
		numIterations = 100000;
	}
	
	
	/**
	 * Every duty-hours entry is cast to IWorkingHours, so a resource whose duty hours are of
	 * another type throws ClassCastException here. The same entity instance is bound to every
	 * multi-constraint of every resource in the list.
	 */
	public static void applyEntityToConstraints(final List<IResource> resources, final IEntity entity) {
		resources.stream()
				 .map(IResource::getDutyHours)
				 .map(l -> l.stream().map(IWorkingHours.class::cast).collect(Collectors.toList()))
				 .forEach(hl -> {
					 hl.stream().forEach(h -> {
						 h.getMultiConstraints().forEach(c -> c.bindEntity(entity));
					 });
				 });
	}
	
	
	/**
	 * Creates a new entity holding one route per duty-hours entry of each resource, each starting
	 * and ending at that resource. Routes are numbered by position. Example: resource A with 3
	 * duty hours and B with 2 give routes 0 to 4, with A at index 0 and B at index 3, so B's
	 * second slot is route 3 + 1 = 4.
	 */
	private void buildInitialRoutes(final List<IOptimizationElement> resources) {
		final IEntity e = new Entity();
		
		// The cast relies on setResources having already dropped every non-resource element.
		resources.stream().map(r -> {
			final List<ILogicEntityRoute> lr = new ArrayList<>();
			for (int i = 0; i < r.getDutyHours().size(); i++) {
				final ILogicEntityRoute rt = new LogicEntityRoute();
				rt.setCurrentVisitingResource((IResource) r, i);
				rt.setRouteStart(r);
				rt.setRouteTermination(r);
				lr.add(rt);
			}
			
			return lr;
		})
		.flatMap(List::stream)
		.forEach(e::addRoute);
		
		for (int i = 0; i < e.getRouteCount(); i++) {
			final ILogicEntityRoute rt = e.getRoute(i);
			rt.setRouteId(i);
			
			// Keeps only the first index seen, which is the resource's slot-0 route, because
			// routes of one resource are added consecutively.
			if (!this.routeIndexByResource.containsKey(rt.getCurrentVisitingResource()))
				this.routeIndexByResource.put(rt.getCurrentVisitingResource(), i);
		}
		
		this.setConstructedEntity(e);
	}
	
	
	/**
	 * Gives each cluster node a single-element route from and to the deputy resource and stores it
	 * in the cluster's node2route map. That map doubles as the set of still-unplaced nodes: merges
	 * remove entries, and whatever is left at settleRun becomes leftovers.
	 */
	private void assignRoutesToCluster(final IElementsCluster cluster) {
		for (final IOptimizationElement n : cluster.getNodes()) {
			final ILogicEntityRoute route = new LogicEntityRoute();
			route.setRouteStart(cluster.getDeputyResource().asResource());
			route.setRouteTermination(cluster.getDeputyResource().asResource());
			route.addOptimizableElement(n);
			
			cluster.getNode2route().put(n, route);
		}
	}
	
	
	/**
	 * With zero or one cluster nothing is tagged. Otherwise cluster i gets zone number i, so three
	 * clusters get 0, 1 and 2, and the assessor is asked to add restrictions for that cluster's
	 * resources after the constraint is attached.
	 */
	private static void applyClusterZoneCodes(final List<IElementsCluster> clusters, final IEntityCostAssessor assessor, final boolean hard) {
		if (clusters.isEmpty() || clusters.size() == 1) {
			return;
		} else {
			for (int i = 0; i < clusters.size(); i++) {
				applyZoneNumber(clusters.get(i), i, hard);
				
				assessor.addMissingRestrictions(clusters.get(i).getResources()
															   .stream()
															   .map(IOptimizationElement.class::cast)
															   .collect(Collectors.toList()));
			}
		}
	}


	/**
	 * Gives each node of the cluster a qualification for this zone number. One shared
	 * ZoneNumberConstraint, hard or soft as given, is added to every duty-hours entry of every
	 * cluster resource, cast to IWorkingHours.
	 */
	private static void applyZoneNumber(final IElementsCluster cluster, final int curZoneNumber, final boolean hard) {
		final ZoneNumber zoneNumber = new ZoneNumber(curZoneNumber);
		final ZoneNumberQualification qualification = new ZoneNumberQualification(zoneNumber);
		
		cluster.getNodes().stream()
				          .filter(INode.class::isInstance)
				          .map(INode.class::cast)
				          .collect(Collectors.toList())
				          .stream()
				          .forEach(n -> n.addQualification(qualification));
		
		final ZoneNumberConstraint zoneNumberConstraint = new ZoneNumberConstraint();
		zoneNumberConstraint.addZoneCode(zoneNumber);
		zoneNumberConstraint.setIsHard(hard);
		
		cluster.getResources().stream()
							  .collect(Collectors.toList())
							  .stream()
							  .forEach(r -> r.getDutyHours()
									  		 .stream()
									  		 .forEach(h -> ((IWorkingHours) h).addConstraint(zoneNumberConstraint)));
	}

	
	// Collects the cluster's nodes plus the pillars that belong to it (attached to one of the cluster's
	// resources, or not attached at all) and whose first duty hours overlap the cluster's coarse
	// resource time window.
	public List<IOptimizationElement> collectClusterElements(final IElementsCluster cluster, final List<IPillarNode> pillars) {
		// Fixed to true, so the geo-location filter below lets every unattached pillar through.
		final boolean includeGeoLess = true;
		
		final List<IOptimizationElement> clusterNodes = cluster.getNodes()
				                                .stream()
				                                .filter(INode.class::isInstance)
				                                .map(INode.class::cast)
				                                .collect(Collectors.toList());
		
		final List<IPillarNode> resourceAssignedPillars = pillars.stream()
														     	 .filter(Objects::nonNull)
														     	 .filter(IPillarNode::isResourceAttached)
														     	 .filter(p -> cluster.getResources().stream().map(IOptimizationElement::getId).anyMatch(s -> s.contains(p.getAttachedResourceId())))
														     	 .collect(Collectors.toList());
		
		final List<IPillarNode> notResourceAssignedPillars = pillars.stream()
																    .filter(Objects::nonNull)
																	.filter(p -> !p.isResourceAttached())
																	.filter(p -> p.hasRealGeoLocation() || includeGeoLess)
																	.collect(Collectors.toList());
		
		final List<IPillarNode> combinedPillars = new ArrayList<>();
		combinedPillars.addAll(resourceAssignedPillars);
		combinedPillars.addAll(notResourceAssignedPillars);
		
		final List<IPillarNode> addiotinalPillars = combinedPillars.stream()
														           .filter(p -> TimeWindow.hasOverlap(p.getDutyHours().get(0).getTimeWindow(), cluster.getCoarseRessTimeWindow()))
														           .collect(Collectors.toList());
		
		// clusterNodes is a fresh list built above, so adding pillars does not change the
		// cluster's own node list.
		clusterNodes.addAll(addiotinalPillars);
		
		return clusterNodes;
	}
	
	
	/**
	 * Pairs each element with itself and every later element, giving n(n+1)/2 pairs; for example,
	 * 4 elements give 10 pairs, 4 of them self-pairs. Each direction that is a likely connection
	 * gets a saving from the definer, and only positive savings are added. The list is then
	 * boosted for multi-day and joint-visit groups, biased by drop order when tempus relations
	 * exist, and sorted by Saving's own ordering, which tryAssignRouteSaving and
	 * tryMergeDeputyRoute walk in sequence.
	 */
	private void calculateClusterSavings(final IElementsCluster cluster) {
		int idx = 0;
		
		final List<IOptimizationElement> clusterElements = this.collectClusterElements(cluster, this.getEntityPillars());
		
		final int curClusterSize = clusterElements.size();
		
		streamDebugStatus(ca.getPropertyProvider(), Optional.of(LOG), StatusCode.OPTIMIZATION_ALGO_PREPARING,  "Calculate individual cluster savings. Cluster size: " + curClusterSize);
			
		for (final IOptimizationElement e : clusterElements) {	
			// The sub-list starts at idx, so e is also paired with itself. tryAssignRouteSaving
			// later skips such self-pairs.
			clusterElements.subList(idx, curClusterSize)
			   	    .forEach(s -> {
			   	    	boolean assignFirst = false;
			   	    	boolean assignSecond = false;
			   	    	
			   	    	Saving s1 = null;
			   	    	Saving s2 = null;
			   	    	
			   	    	if(LikelyConnectionAnalyzer.isLikely(e, s, cluster)){
			   	    		s1 = this.getSavingsDefiner().define(e, s, cluster.getDeputyResource().asResource());
			   	    		if (s1.getValue() > 0) {
			   	    			cluster.addSavings(s1);
			   	    			assignFirst = true;
			   	    		}
			   	    	}
			   	    	
			   	    	if(LikelyConnectionAnalyzer.isLikely(s, e, cluster)){
			   	    		s2 = this.getSavingsDefiner().define(s, e, cluster.getDeputyResource().asResource());
			   	    		if (s2.getValue() > 0) {
			   	    			assignSecond = true;
			   	    			cluster.addSavings(s2);
			   	    		}
			   	    	}
			   	    	
			   	    	// Partners are linked only when both directions produced positive savings.
			   	    	// tryMergeDeputyRoute uses the link to drop the reverse saving together
			   	    	// with a used one.
			   	    	if (assignFirst && assignSecond){
			   	    		s1.linkPartner(s2);
			   	    		s2.linkPartner(s1);
			   	    	}
			   	    	
			   	    	// With a one-element cluster the inner loop runs exactly once, adding one
			   	    	// NodeSavingsEntry for that element, so the cluster still has a saving to
			   	    	// seed a route.
			   	    	if (curClusterSize == 1) {
			   	    		SavingsRule node2root = new NodeSavingsEntry();
			   	    		node2root.setFirstWeight(10.0);
			   	    		node2root.setFirst(e);
			   	    		node2root.setSecond(10.0);
			   	    		
			   	    		cluster.addSavings(node2root);	
			   	    	}
			   	    });
			
			idx++;
		}
		
		/* ----------------------------------------------------------------------------------------------------
		 * Boost the savings of multi-day related node groups by the group size, so they come early
		 * in the ranking
		 * ----------------------------------------------------------------------------------------------------*/
		if(this.hasMultiDayRelations) {
			streamDebugStatus(ca.getPropertyProvider(), Optional.of(LOG), StatusCode.OPTIMIZATION_ALGO_PREPARING,  "Found nodes2Nodes relations...assigning first...");
			boostMultiDaySavings(cluster.getSavings());
		}
		
		if (this.hasJointVisitDuration) {
			this.boostJointVisitSavings(cluster.getSavings());
		}
		
		// dependency: bias the savings by the drop order before per-cluster sorting
		if (this.hasTempusRelations && this.savingsBiaser != null) {
			this.savingsBiaser.bias(cluster.getSavings());
		}
		
		Collections.sort(cluster.getSavings());
		
		if (isFullReport() && this.hasTempusRelations && !cluster.getSavings().isEmpty()) {
			// Logs at most the first 15 sorted savings.
			final int n = Math.min(15, cluster.getSavings().size());
			logDependencyMessage("cluster savings after bias+sort (showing " + n
					+ " of " + cluster.getSavings().size() + "):");
			for (int i = 0; i < n; i++) {
				final Saving s = cluster.getSavings().get(i);
				final String first = s.getFirst() instanceof INode ? ((INode) s.getFirst()).getId() : "?";
				final String second = s.getSecond() instanceof INode ? ((INode) s.getSecond()).getId() : "(single)";
				logDependencyMessage("  [" + i + "] " + first + " -> " + second
						+ " savings=" + s.getValue());
			}
		}
		
		streamDebugStatus(ca.getPropertyProvider(), Optional.of(LOG), StatusCode.OPTIMIZATION_ALGO_PREPARING,  "Done calculate individual cluster savings...");
	}
	
	
	/**
	 * Groups savings connected through related nodes, starting from each saving whose first node
	 * has a multi-day relation. Each saving in a group gets group size times (1000 + both visit
	 * durations in minutes) added. Example: a group of 3 where one saving is 12 with 45 and 30
	 * minute visits gives 12 + 3 × (1000 + 75) = 3237.
	 */
	private void boostMultiDaySavings(final List<Saving> allSavings) {
		final List<Saving> pendingSavings = new ArrayList<>(allSavings);
		final List<List<Saving>> relatedSavings = new ArrayList<>();
		
		for (final Saving s : allSavings) {
			// pendingSavings shrinks as groups claim savings, so a saving joins at most one group
			// and later anchors skip it.
			if (!pendingSavings.contains(s))
				continue;
			
			final List<Saving> savingGroup = new ArrayList<>();
			final INode n1 = (INode) s.getFirst();
			
			final boolean hasMultiDayRelation = n1.getNode2NodeRelations().stream()
					                          .anyMatch(Node2NodesMultiDayRelation.class::isInstance);
			
			if (!hasMultiDayRelation)
				continue;
			
			final List<Saving> tmp = this.collectChainedSavings(n1, savingGroup, pendingSavings);
 			
			pendingSavings.removeAll(tmp);
			
			if (!tmp.isEmpty())
				relatedSavings.add(tmp);
		}
		
		final int defWeight = 1000;
		relatedSavings.forEach(groupList -> {
			final int ratio = groupList.size();
			groupList.forEach(s -> {
				final double curWeight = s.getValue();
				
				final long dur1 = ((INode) s.getFirst()).getBaseVisitDurationMillis();
				final long dur2 = ((INode) s.getSecond()).getBaseVisitDurationMillis();
				
				// Integer division truncates to whole minutes, so a visit of 90,000 ms counts as 1
				// minute.
				final long total = (dur1 / 1000 / 60) + (dur2 / 1000 / 60); 
				
				s.setValue(curWeight + ratio * (defWeight + total));
			});
		});
	}
	
	
	/**
	 * Depth-first search over allSavings from the anchor. It keeps savings not yet found, with
	 * ratio below 100, touching the anchor by identity, with two node ends that areRelated links.
	 * Matches are appended to alreadyFound before recursing from both ends of each match. That
	 * ordering stops the recursion, since a found saving never matches again. The returned list is
	 * alreadyFound itself.
	 */
	public List<Saving> collectChainedSavings(
			final INode curAnchorNode, 
			final List<Saving> alreadyFound, 
			final List<Saving> allSavings) {
		
		final List<Saving> hits = allSavings.stream()
		 		  .filter(s -> !alreadyFound.contains(s))
		 		  .filter(s -> s.getRatio() < 100)
		 		  .filter(s -> (s.getFirst() == curAnchorNode || s.getSecond() == curAnchorNode))
		 		  .filter(s -> s.getFirst() instanceof INode && s.getSecond() instanceof INode)	
		 		  .filter(s -> areRelated((INode) s.getFirst(), (INode) s.getSecond()))
		 		  .collect(Collectors.toList());
		 		 
		if (hits.isEmpty())
			return alreadyFound;
		
		alreadyFound.addAll(hits);
		
		hits.stream().forEach(s -> {
			this.collectChainedSavings((INode) s.getFirst(), alreadyFound, allSavings);
			this.collectChainedSavings((INode) s.getSecond(), alreadyFound, allSavings);
		});
		
		
		return alreadyFound;
	}
	
	
	/**
	 * Checks only n1's relations. The pair counts as related when n2 is the master node or one of
	 * the related nodes of any of them.
	 */
	private static boolean areRelated(final INode n1, final INode n2) {
		return n1.getNode2NodeRelations().stream()
		         .anyMatch(r -> r.getMasterNode() == n2 || r.getRelatedNodes().contains(n2));
	}
	
	
	/**
	 * Same grouping idea as the multi-day boost, but built on a precomputed index and a consumed
	 * set. Each group member gets group size × 1000 added, so a saving of 5 in a group of 4
	 * becomes 4005.
	 */
	private void boostJointVisitSavings(final List<Saving> allSavings) {
		// Pre-index joint-visit savings by node, so chain collection does not scan all savings
		// per anchor. Only savings between two joint-visit nodes within the joint-visit radius
		// are indexed.
		final Map<IOptimizationElement, List<Saving>> jointSavingsByNode = indexJointSavingsByNode(allSavings);
		
		final Set<Saving> consumed = new HashSet<>();
		final List<List<Saving>> relatedSavings = new ArrayList<>();
		
		for (final Saving s : allSavings) {
			if (consumed.contains(s))
				continue;
			
			final List<Saving> savingGroup = new ArrayList<>();
			// The first element is cast to INode, so every saving reaching this point must start
			// with a node.
			final INode n1 = (INode) s.getFirst();
			
			if (!n1.isUseJointVisitDuration())
				continue;
			
			final List<Saving> tmp = this.collectJointSavings(n1, savingGroup, consumed, jointSavingsByNode);
 			
			if (!tmp.isEmpty())
				relatedSavings.add(tmp);
		}
		
		final int defWeight = 1_000;
		
		relatedSavings.forEach(groupList -> {
			final int ratio = groupList.size();
			groupList.forEach(s -> {
				final double curWeight = s.getValue();
				s.setValue(curWeight + ratio * defWeight);
			});
		});
	}
	
	
	/**
	 * Seeds the consumed set with alreadyFound and builds a fresh index from allSavings. Savings
	 * already in the list are therefore not added twice, and the result is the same alreadyFound
	 * list, extended.
	 */
	public List<Saving> collectChainedSavingsFor(
			final INode curAnchorNode, 
			final List<Saving> alreadyFound, 
			final List<Saving> allSavings) {
		// collects all joint-visit savings reachable from the anchor node
		return this.collectJointSavings(curAnchorNode, alreadyFound, new HashSet<>(alreadyFound), indexJointSavingsByNode(allSavings));
	}
	
	
	/**
	 * Identity map from node to the joint-visit savings touching it. A saving qualifies only when
	 * its ratio is below jointVisitRadiusMeter and both ends are nodes using joint visit duration.
	 * It is listed under both ends, or once when both ends are the same node.
	 */
	private Map<IOptimizationElement, List<Saving>> indexJointSavingsByNode(final List<Saving> allSavings) {
		final Map<IOptimizationElement, List<Saving>> index = new IdentityHashMap<>();
		
		for (final Saving s : allSavings) {
			if (!(s.getRatio() < this.jointVisitRadiusMeter))
				continue;
			if ((!(s.getFirst() instanceof INode)) || !(s.getSecond() instanceof INode))
				continue;
			if (!((INode) s.getFirst()).isUseJointVisitDuration() || !((INode) s.getSecond()).isUseJointVisitDuration())
				continue;
			
			index.computeIfAbsent(s.getFirst(), k -> new ArrayList<>()).add(s);
			if (s.getSecond() != s.getFirst())
				index.computeIfAbsent(s.getSecond(), k -> new ArrayList<>()).add(s);
		}
		
		return index;
	}
	
	
	/**
	 * Each hit is marked consumed before recursing from its ends, so every saving is added at most
	 * once, and the recursion ends when no unconsumed saving touches the anchor.
	 */
	private List<Saving> collectJointSavings(
			final INode curAnchorNode, 
			final List<Saving> alreadyFound, 
			final Set<Saving> consumed,
			final Map<IOptimizationElement, List<Saving>> jointSavingsByNode) {
		
		final List<Saving> hits = jointSavingsByNode.getOrDefault(curAnchorNode, Collections.emptyList()).stream()
		 		  .filter(s -> !consumed.contains(s))
		 		  .collect(Collectors.toList());
		 		 
		if (hits.isEmpty())
			return alreadyFound;
		
		alreadyFound.addAll(hits);
		consumed.addAll(hits);
		
		hits.stream().forEach(s -> {
			this.collectJointSavings((INode) s.getFirst(), alreadyFound, consumed, jointSavingsByNode);
			this.collectJointSavings((INode) s.getSecond(), alreadyFound, consumed, jointSavingsByNode);
		});
		return alreadyFound;
	}
	
	
	/**
	 * Applies restrictElementDays to every cluster element. Pillars and non-node elements are left
	 * unchanged.
	 */
	private void applyPreferredDayMasks(final IElementsCluster cluster, final int curRound, final int maxRounds) {
		for (final IOptimizationElement el : cluster.getNodes()) {
			restrictElementDays(el, curRound, maxRounds);
		}
	}
	
	
	/**
	 * dependency: restrict each chain node to a contiguous day band around a target day that follows
	 * the drop order (clamped to the last day). The band widens with each round and is released in
	 * the final round. No-op without chain relations.
	 */
	private void restrictDayMasks(final IElementsCluster cluster, final int curRound, final int maxRounds) {
		// Example: with 3 days and a chain of 4 nodes, the targets are 0, 1, 2, 2. In round 0 each
		// node may use only its target day. In round 1, node index 1 gets the band [0, 2]. In
		// round 2 every chain node is only reset.
		if (!this.hasTempusRelations || this.dropOrder == null)
			return;
		
		final List<INode> chain = cluster.getNodes().stream()
				.filter(INode.class::isInstance).map(INode.class::cast)
				.filter(n -> n.getNode2NodeRelations().stream()
						.anyMatch(RelativeTimeWindow2RelatedNodeRelation.class::isInstance))
				.filter(n -> this.dropOrder.contains(n))
				.sorted(Comparator.comparingInt(this.dropOrder::rankOf))
				.collect(Collectors.toList());
		if (chain.isEmpty())
			return;
		
		// The horizon length is taken from the lowest-ranked chain node and used for all chain
		// nodes, while each node's band is clipped to its own day count below.
		final int numDays = chain.get(0).getOriginalDutyHours().size();
		if (numDays == 0)
			return;
		
		// baseline target day per chain node: 0,1,2,.. along the chain, clamped to the last day
		final int[] targetDay = new int[chain.size()];
		for (int i = 0; i < chain.size(); i++) {
			targetDay[i] = Math.min(i, numDays - 1);
		}
		
		// With MAX_ROUNDS 3 this holds from round 2 on.
		final boolean isFinalRound = curRound >= maxRounds - 1;
		for (int i = 0; i < chain.size(); i++) {
			final INode n = chain.get(i);
			n.resetDutyHoursTempActivation();
			if (isFinalRound) {
				continue; // final round: no dependency restriction
			}
			final int days = n.getOriginalDutyHours().size();
			final int window = curRound;
			final int lo = Math.max(0, targetDay[i] - window);
			final int hi = Math.min(days - 1, targetDay[i] + window);
			final Set<Integer> allowed = new HashSet<>();
			for (int d = lo; d <= hi; d++) allowed.add(d);
			// The band is empty when a node has fewer days than its target, e.g. target 2 with 2
			// days gives lo 2 and hi 1. The node then keeps its reset, unrestricted activation.
			if (!allowed.isEmpty()) {
				n.tempSetActiveDutyHours(allowed);
			}
			if (isFullReport())
				logDependencyMessage("day-mask " + n.getId() + " -> day " + targetDay[i] + " band["
						+ lo + "," + hi + "] round " + curRound);
		}
	}
	
	
	/**
	 * Only affects non-pillar nodes with a preferred day. Before the final round it allows just
	 * the days whose distance to the preferred index is at most the round number, so round 0
	 * allows only distance 0. In the final round the node is reset and left unrestricted.
	 */
	private static void restrictElementDays(final IOptimizationElement el, final int round, final int maxRounds) {
		if (el instanceof INode) {
			
			final INode n = (INode) el;
			if (!n.isPillarNode() && n.getPreferredHoursInteractionController().hasPreferredDay() && round < maxRounds - 1) {
				n.resetDutyHoursTempActivation();
				
				final List<IDutyHours> hours = n.getOriginalDutyHours();
				// The caller's condition is the same as the one computeDayWindow checks, so this
				// returns the round number here.
				final int maxPositionDelta = computeDayWindow(n, round, maxRounds);
				
				final List<Integer> validDays = IntStream.range(0, hours.size())
														 .boxed()
														 .filter(i -> n.getPreferredHoursInteractionController().getDeltaPreferreIndex(i) <= maxPositionDelta)
														 .collect(Collectors.toList());
				
				n.tempSetActiveDutyHours(new HashSet<>(validDays));
			} else if (!n.isPillarNode() && n.getPreferredHoursInteractionController().hasPreferredDay()) {
				n.resetDutyHoursTempActivation();
			}
		}
	}
	
	
	/**
	 * The fallback returns the node's duty-hours count, which no in-range day distance can exceed,
	 * meaning no restriction.
	 */
	private static int computeDayWindow(final INode n, final int round, final int maxRounds) {
		if (n.getPreferredHoursInteractionController().hasPreferredDay() && round < maxRounds - 1) {
			return round;
		} else {
			return n.getDutyHours().size();
		}
	}
	
	
	private boolean isFullReport() {
		return this.reportMode == DependencyReportMode.FULL;
	}
	
	
	/**
	 * Accepts immediately when job-level checks are off, or when the resource's first duty hours
	 * have no multi-constraints. Otherwise it assesses the whole constructed entity and rejects if
	 * any multi-constraint reports a positive violation for the route at startIdx, the resource's
	 * slot-0 route.
	 */
	private static boolean meetsMultiConstraints(final IEntity constructedEntity, 
											     final IEntityCostAssessor assessor, 
											     final IResource resource,
											     final int currentResourceWorkingHourIndex,
											     final int startIdx,
											     final boolean assessJobLevel) {
		
		if (!assessJobLevel)
			return true;
		
		final IWorkingHours hs = (IWorkingHours) resource.getDutyHours().get(0);
		
		if (hs.getMultiConstraints().isEmpty())
			return true;
		
		final var resourceMultiConstraints = hs.getMultiConstraints();
		
		if (resourceMultiConstraints.isEmpty())
			return true;
		
		final ILogicEntityRoute optCandidateRoute = constructedEntity.getRoute(startIdx);
		
		// The full entity is assessed so each constraint's violation is computed from the entity
		// with the candidate elements already copied in.
		assessor.assess(constructedEntity, true);
		
		final List<Double> violations = resourceMultiConstraints.stream()
				  			                        .map(c -> c.violationFor(optCandidateRoute))
				  			                        .collect(Collectors.toList());
		
		return !violations.stream()
					      .anyMatch(dval -> dval > 0);
	}
	
	
	/**
	 * Seeds an empty deputy route from the cluster's sorted savings, and returns the target
	 * unchanged if it already holds any element or pillar. It tries savings in order: merging two
	 * one-node routes, then a long first node alone, then a lone remaining node. Each candidate
	 * must pass route feasibility and the multi-constraint check; a failure empties the target
	 * again. The first success stops the scan and removes only that saving.
	 */
	private ILogicEntityRoute tryAssignRouteSaving(final IElementsCluster cluster, 
			                             final IResource resource,
			                             final int currentResourceWorkingHourIndex,
			                             final int resourceIdx,
			                             final int startIdx) {
		
		boolean isSuccess = false;
		
		final ILogicEntityRoute targetRoute = this.getConstructedEntity()
				                                  .getRoute(resourceIdx);
		
		if (!targetRoute.getRouteOptimizableElements().isEmpty() ||
			!targetRoute.getRouteNoneOptimizableElements().isEmpty() ||
			!targetRoute.getRoutePillars().isEmpty()) {
			return targetRoute;
		}
		
		Saving s2Remove = null;
		
		final List<Saving> savings = cluster.getSavings();
		
		for (final Saving s : savings) {
			// Six hours in milliseconds, the minimum visit length for a node to be placed alone.
			// It drops to 30 minutes when either node has constraints.
			long minismalExitGapMillis = 6 * 60 * 60 * 1000;
			// s2Remove follows the current saving, and isSuccess is set only right before a break,
			// so the removal after the loop hits exactly the accepted saving.
			s2Remove = s;
			
			final IOptimizationElement s1 = s.getFirst();
			final IOptimizationElement s2 = s.getSecond();
			// check if going s1 -> s2 is actually a stored likely connection
			if (s1 instanceof INode && s2 instanceof INode && 
				!LikelyConnectionAnalyzer.isLikely(((INode) s1), (INode) s2, Optional.of(resource))) {
				continue;
			}
				
			if (s2 != null && (!(((INode) s1).getConstraints().isEmpty()) || !(((INode) s2).getConstraints().isEmpty())))
				minismalExitGapMillis = 30 * 60 * 1000;
			
			// Skips the self-pairs that calculateClusterSavings creates.
			if (s1 == s2) {
				continue;
			}
			
			final ILogicEntityRoute route1 = cluster.getNode2route().get(s1);
			final ILogicEntityRoute route2 = cluster.getNode2route().get(s2);
			
			// Both nodes are still unplaced. Their one-node routes are moved to this resource and
			// slot so the feasibility check below is made for the route they would join.
			if (route1 != null && route2 != null) {
				route1.setCurrentVisitingResource(resource, currentResourceWorkingHourIndex);
				route1.setRouteStart(resource);
				route1.setRouteTermination(resource);
				route2.setCurrentVisitingResource(resource, currentResourceWorkingHourIndex);
				route2.setRouteStart(resource);
				route2.setRouteTermination(resource);
				
				if(route1 != route2) {
					
					// Joins only when s1 ends its route and s2 begins its route, so the merged
					// order is s1 followed by s2.
					final boolean tailSwapImpact = route1.isLastOptimizableElementInRoute(s1);
					final boolean headSwapImpact = route2.isFirstOptimizableElementInRoute(s2);
				
					if(tailSwapImpact && headSwapImpact) {
						final ILogicEntityRoute routeCandidate = mergeRoutes(route1, route2, true, false, false);
						
						this.getAssessor().assessRouteIgnoreEntity(routeCandidate, false, true);
						
						final boolean itFeas = this.routeValidator.isFeasible(routeCandidate);
						// Marks the candidate as unassessed once its feasibility result has been
						// read.
						routeCandidate.setIsUnassessed(true);
						
						if(itFeas) {
							// The candidate's elements are copied into the entity's route
							// while that route keeps its own resource and start/end, so
							// routeIndexByResource stays valid. The multi-constraints are then
							// checked with the candidate in the entity.
							copyRouteInto(routeCandidate, targetRoute, true);
							
							final boolean passFlag = meetsMultiConstraints(this.getConstructedEntity(), 
																		   this.getAssessor(), 
																		   resource,
																		   currentResourceWorkingHourIndex,
																		   startIdx,
																		   this.assessJobLevel);
							
							if(passFlag) {
								cluster.getNode2route().remove(s1);
								cluster.getNode2route().remove(s2);
								
								isSuccess = true;
								// dependency: record the placements of the merged savings nodes
								recordPlacement(targetRoute, (INode) s1);
								recordPlacement(targetRoute, (INode) s2);
								break;
							}
							// The target was empty on entry, so restoring from a new empty route
							// returns it to that state and reassesses it.
							restoreRoute(new LogicEntityRoute(), targetRoute);
						} else if (((INode) s1).getBaseVisitDurationMillis() > minismalExitGapMillis) {
							// merge infeasible: try the long first node on its own
							this.getAssessor().assessRouteIgnoreEntity(route1, false, true);
							
							final boolean singleFeas = this.routeValidator.isFeasible(route1);
							route1.setIsUnassessed(true);
							
							if (singleFeas) {
								copyRouteInto(route1, targetRoute, true);
								
								if (meetsMultiConstraints(this.getConstructedEntity(), 
														  this.getAssessor(), 
														  resource,
														  currentResourceWorkingHourIndex,
														  startIdx,
														  this.assessJobLevel)) {
									cluster.getNode2route().remove(s1);
									
									isSuccess = true;
									recordPlacement(targetRoute, (INode) s1);
									break;
								}
								restoreRoute(new LogicEntityRoute(), targetRoute);
							}
						}
					}
				}
			}
			
			// case of dangling savings nodes...
			boolean skip = false;
			ILogicEntityRoute routeCandidate = null;
			
			INode dangling = null;
			
			// Only the first node is unplaced. It seeds the route when it ends its own route and
			// its visit is longer than the threshold, or when the saving has no second element.
			if (route1 != null && route2 == null) {
				route1.setCurrentVisitingResource(resource, currentResourceWorkingHourIndex);
				route1.setRouteStart(resource);
				route1.setRouteTermination(resource);
				
				final boolean firstElementInRouteFlag = route1.isLastOptimizableElementInRoute(s1);
				final boolean noSecondElement = s2 == null;
				
				if ((firstElementInRouteFlag && ((INode) s1).getBaseVisitDurationMillis() > minismalExitGapMillis) || noSecondElement) {
					skip = true;
					
					dangling = (INode) s1;
					routeCandidate = route1;
				}
			}
			
			// Only the second node is unplaced. It seeds the route when it starts its own route
			// and its visit is longer than the threshold.
			if (route1 == null && route2 != null) {
				route2.setCurrentVisitingResource(resource, currentResourceWorkingHourIndex);
				route2.setRouteStart(resource);
				route2.setRouteTermination(resource);
				
				final boolean firstElementInRouteFlag = route2.isFirstOptimizableElementInRoute(s2);
				
				if (firstElementInRouteFlag && ((INode) s2).getBaseVisitDurationMillis() > minismalExitGapMillis) {
					skip = true;
					
					dangling = (INode) s2;
					routeCandidate = route2;
				}
			}
			
			// Also reached after a failed two-route merge. Both routes are then non-null, so
			// neither lone-node case applies and the scan moves on.
			if (!skip) {
				continue;
			}
				
			this.getAssessor().assessRouteIgnoreEntity(routeCandidate, false, true);
				
			final boolean itFeas = this.routeValidator.isFeasible(routeCandidate);
			routeCandidate.setIsUnassessed(true);
				
			if(itFeas) {
				copyRouteInto(routeCandidate, targetRoute, true);
				
				final boolean passFlag = meetsMultiConstraints(this.getConstructedEntity(), 
															   this.getAssessor(), 
															   resource,
															   currentResourceWorkingHourIndex,
															   startIdx,
															   this.assessJobLevel);
							
				if(passFlag) {
					cluster.getNode2route().remove(dangling);
						
					isSuccess = true;
					// dependency: record the placement of the dangling node
					recordPlacement(targetRoute, dangling);
					break;
				}
				restoreRoute(new LogicEntityRoute(), targetRoute);
			}
		}
		
		// The partner saving, if any, stays in the list.
		if (isSuccess)
			savings.remove(s2Remove);
		
		return targetRoute;
	}
	
	
	/**
	 * returns false if the cluster's deputy resource is not assignable, true otherwise
	 */
	private boolean tryMergeDeputyRoute(final IElementsCluster cluster) {
		// Returns true even when no saving is used, so performSingleStep moves to the next round
		// only when every cluster's deputy is not assignable. The target slot is the resource's
		// first route index plus the deputy's route counter; for example, start 3 and counter 1
		// give route 4. After seeding, savings extend the route at its head or tail, each accepted
		// extension is reordered by a 2-opt move and reassessed, and used savings and their
		// partners are dropped at the end.
		if(!cluster.getDeputyResource().isAssignable()) {
			return false;
		}
		
		final Single2OptOperator singleOp;
		
		singleOp = new Single2OptOperator(this.getAssessor());
		
		singleOp.setRandom(this.random);
		
		final List<Saving> usedS = new ArrayList<>();
		final IResource resource = cluster.getDeputyResource().getRouteResource();
		
		final int currentResourceWorkingHourIndex = cluster.getDeputyResource().getRouteCounter();	
		final int startIdx = this.routeIndexByResource.get(resource);
		final int resourceIdx = startIdx  + currentResourceWorkingHourIndex;
		
		ILogicEntityRoute targetRoute = this.tryAssignRouteSaving(cluster, resource, currentResourceWorkingHourIndex, resourceIdx, startIdx);

		List<ILogicRouteElementDetailItem> routeElements = targetRoute.getRouteElementsDetailController()
				 									  						   .getAsSortedListByArrival();

		// A route not yet assessed has no element details, so it is assessed once and the
		// arrival-sorted list is read again.
		if(routeElements.isEmpty()) {
			this.getAssessor().assessRouteIgnoreEntity(targetRoute, false, true);
			routeElements = targetRoute.getRouteElementsDetailController()
					                   .getAsSortedListByArrival();
		}
		
		if(!routeElements.isEmpty()) {
			for (final Saving s : cluster.getSavings()) {
				final IOptimizationElement s1 = s.getFirst();
				final IOptimizationElement s2 = s.getSecond();
				
				boolean continueFlag = true;
				// While the joint-visit flag is on, which performSingleStep allows only in the
				// first round, the route is extended only by savings between two joint-visit
				// nodes.
				if(this.hasJointVisitDuration) {
					// ensure that both are joint visit duration nodes
					continueFlag = false;
					if (s1 instanceof INode && s2 instanceof INode) {
						if (((INode) s1).isUseJointVisitDuration() && ((INode) s2).isUseJointVisitDuration()) {
							continueFlag = true;
						}
					}
				}
				
				if (!continueFlag) 
					continue;
				
				if(s1 != s2) {
					final ILogicEntityRoute route1 = cluster.getNode2route().get(s1);
					final ILogicEntityRoute route2 = cluster.getNode2route().get(s2);
					
					// case 1
					// s2 is the first element of the deputy route and s1 still has its own route
					if (route1 != null && routeElements.get(0).getElement() == s2) {
						route1.setCurrentVisitingResource(resource, currentResourceWorkingHourIndex);
						route1.setRouteStart(resource);
						route1.setRouteTermination(resource);
						
						final ILogicEntityRoute routeCandidate = mergeRoutes(route1, targetRoute, false, false, true);
						this.getAssessor().assessRouteIgnoreEntity(routeCandidate, false, true);
						final boolean itFeas = this.routeValidator.isFeasible(routeCandidate);
						
						if(itFeas) {
							// Merging with an empty route copies the target's elements. Because
							// copyRouteInto leaves pillars, resource and ends untouched, this
							// backup is enough to restore the element lists.
							final ILogicEntityRoute backup = mergeRoutes(targetRoute, new LogicEntityRoute(), false, false, false);
							copyRouteInto(routeCandidate, targetRoute, true);
							
							final boolean passFlag = meetsMultiConstraints(this.getConstructedEntity(), 
																		   this.getAssessor(), 
																		   resource,
																		   currentResourceWorkingHourIndex,
																		   startIdx,
																		   this.assessJobLevel);
						
							if(passFlag) {
								usedS.add(s);
								
								cluster.getNode2route().remove(s1);
								
								// Reorders the route at resourceIdx with MAX_PASSES as the limit,
								// then reassesses so first and last arrivals reflect the new
								// order.
								singleOp.evaluateRouteMove(this.getConstructedEntity(), resourceIdx, MAX_PASSES);
								this.getAssessor().assessRouteIgnoreEntity(targetRoute, false, true);
								routeElements = targetRoute.getRouteElementsDetailController()
										 .getAsSortedListByArrival();
								recordPlacement(targetRoute, (INode) s1);
							} else {
								restoreRoute(backup, targetRoute);
							}
						}
						
						// Moves to the next saving whether or not the prepend succeeded, so one
						// saving is never used for both head and tail.
						continue;
					}
					
					// case 2
					// s1 is the last element of the deputy route and s2 still has its own route
					if (route2 != null && routeElements.get(routeElements.size() - 1).getElement() == s1) {
						route2.setCurrentVisitingResource(resource, currentResourceWorkingHourIndex);
						route2.setRouteStart(resource);
						route2.setRouteTermination(resource);
						
						final ILogicEntityRoute routeCandidate = mergeRoutes(targetRoute, route2, true, true, false);
						
						this.getAssessor().assessRouteIgnoreEntity(routeCandidate, false, true);
						boolean itFeas = this.routeValidator.isFeasible(routeCandidate);
						routeCandidate.setIsUnassessed(true);
						
						if(itFeas) {
							final ILogicEntityRoute backup = mergeRoutes(targetRoute, new LogicEntityRoute(), false, false, false);
							copyRouteInto(routeCandidate, targetRoute, true);
							
							final boolean passFlag = meetsMultiConstraints(this.getConstructedEntity(), 
																		   this.getAssessor(), 
																		   resource,
																		   currentResourceWorkingHourIndex,
																		   startIdx,
																		   this.assessJobLevel);
							
							if(passFlag) {
								usedS.add(s);
								
								cluster.getNode2route().remove(s2);
								
								singleOp.evaluateRouteMove(this.getConstructedEntity(), resourceIdx, MAX_PASSES);
								
								this.getAssessor().assessRouteIgnoreEntity(targetRoute, false, true);
								routeElements = targetRoute.getRouteElementsDetailController()
										                   .getAsSortedListByArrival();
								recordPlacement(targetRoute, (INode) s2);
							} else {
								restoreRoute(backup, targetRoute);
							}
						}
						
						continue;
					}
				}
			}
		}
		
		// Removal waits until the loop over the same savings list has finished.
		usedS.forEach(s -> {
			cluster.getSavings().remove(s);
			
			final Saving partner = s.getPartner();
			if (partner != null) {
				cluster.getSavings().remove(partner);
			}
		});
		
		return true;
	}

	
	/**
	 * merges both routes into a new route; visitor, start and termination are taken from addRoute
	 * if isAddRouteProvidesVisitor is set, else from routeOne
	 */
	private ILogicEntityRoute mergeRoutes(final ILogicEntityRoute routeOne, 
									final ILogicEntityRoute addRoute,
									final boolean isAddRouteProvidesVisitor, 
									final boolean addPillarsFromRouteOne,
									final boolean addPillarsFromAddRoute) {
		
		// Elements are appended routeOne first, then addRoute, so the argument order fixes the
		// visiting order. A pillar-contributing route whose start is not a resource overrides the
		// start taken from the visitor route.
		final ILogicEntityRoute merged = new LogicEntityRoute();
		
		if (isAddRouteProvidesVisitor) {
			merged.setCurrentVisitingResource(addRoute.getCurrentVisitingResource(), 
					addRoute.getCurrentVisitingResourceWorkingHoursIndex());
			
			merged.setRouteStart(addRoute.getRouteStart());
			merged.setRouteTermination(addRoute.getRouteTermination());
		} else {
			merged.setCurrentVisitingResource(routeOne.getCurrentVisitingResource(), 
					routeOne.getCurrentVisitingResourceWorkingHoursIndex());
			
			merged.setRouteStart(routeOne.getRouteStart());
			merged.setRouteTermination(routeOne.getRouteTermination());
		}
		
		if (addPillarsFromRouteOne) {
			merged.addRoutePillars(routeOne.getRoutePillars());
			if (!(routeOne.getRouteStart() instanceof IResource)) {
				merged.setRouteStart(routeOne.getRouteStart());
			}
		}
		
		if (addPillarsFromAddRoute) {
			merged.addRoutePillars(addRoute.getRoutePillars());
			if (!(addRoute.getRouteStart() instanceof IResource)) {
				merged.setRouteStart(addRoute.getRouteStart());
			}
		}
		
		merged.addAllToNoneOptimizableElements(routeOne.getRouteNoneOptimizableElements());
		merged.addAllToNoneOptimizableElements(addRoute.getRouteNoneOptimizableElements());
		
		merged.addAllToOptimizableElements(routeOne.getRouteOptimizableElements());
		merged.addAllToOptimizableElements(addRoute.getRouteOptimizableElements());
		
		return merged;
	}

	
	/**
	 * While round is below 3, each step runs tryMergeDeputyRoute on every cluster, with no
	 * short-circuit because the results are collected. If every call returns false, the round
	 * advances, deputies reset their round, both day masks are recomputed with the wider window,
	 * and joint-visit filtering is turned off. From round 3 on, a step only counts itself.
	 */
	@Override
	public void performSingleStep() {
		this.stepCount++;
		
		if(this.round < MAX_ROUNDS) {
			final List<Boolean> dirtyStates = this.getClusters().stream()
										        			   	.map(this::tryMergeDeputyRoute)
										        			   	.collect(Collectors.toList());
			
			
			final boolean nothinhappened = dirtyStates.stream()
												  	  .allMatch(b -> b == false);
			
			if(nothinhappened) {
				this.round++;
				
				streamDebugStatus(ca.getPropertyProvider(), Optional.of(LOG), StatusCode.OPTIMIZATION_ALGO_PREPARING,  "Done with current round: " + this.round + " of " + MAX_ROUNDS);
				
				this.getClusters().stream().forEach(c -> c.getDeputyResource().resetRound());
				this.getClusters().forEach(c -> applyPreferredDayMasks(c, this.round, MAX_ROUNDS));
				this.getClusters().forEach(c -> restrictDayMasks(c, this.round, MAX_ROUNDS));
				
				this.hasJointVisitDuration = false;
			}
		}
	}
	
	
	/**
	 * The dependency report runs before day masks are reset, then every node of the current best
	 * entity is released from its temporary day activation. Leftovers are the node2route keys of
	 * all clusters plus the picker's unassigned elements, merged in a set so duplicates count
	 * once. They are distributed between the before-leftover and post-construction hooks, and
	 * conditions are arranged last, with null manager and provider when there is no optimization.
	 */
	@Override
	public void settleRun() {
		this.logDependencyResult();  // dependency (no-op without chain relations)
		this.getCurrentBestEntity()
			.getAllEntityElements()
			.stream()
			.filter(INode.class::isInstance)
			.map(INode.class::cast)
			.forEach(INode::resetDutyHoursTempActivation);
		
		final Set<IOptimizationElement> leftOverNodes = new HashSet<>();
		this.getClusters().forEach(cl -> {
			streamDebugStatus(ca.getPropertyProvider(), Optional.of(LOG), StatusCode.OPTIMIZATION_ALGO_PREPARING,  "Initial number of nodes in cluster: " + cl.getNodes().size() + "\n"
						+ "Number of left nodes in cluster: " + cl.getNode2route().keySet().size());

			leftOverNodes.addAll(cl.getNode2route().keySet());
		});
		
		streamDebugStatus(ca.getPropertyProvider(), Optional.of(LOG), StatusCode.OPTIMIZATION_ALGO_PREPARING,  "Total number of left over nodes by SavingsAlgo: " + leftOverNodes.size());

		streamDebugStatus(ca.getPropertyProvider(), Optional.of(LOG), StatusCode.OPTIMIZATION_ALGO_PREPARING,  "Total number of left over nodes by ClusteAlgo: " + this.unassignedElements.size());
		
		streamDebugStatus(ca.getPropertyProvider(), Optional.of(LOG), StatusCode.OPTIMIZATION_ALGO_PREPARING,  "Joining unscheduable nodes lists");


		leftOverNodes.addAll(this.unassignedElements);
		
		this.runBeforeLeftoverHook();
		this.distributeLeftovers(leftOverNodes, this.nonDroppedPillars);
		this.runPostConstructionHook();
		
		if(this.getOptimization() != null) {
			this.conditionArranger.arrangeConditions(this.getCurrentBestEntity(), this.getAssessor(), this.getOptimization().getUnassignNodeManager(), this.getOptimization().getPropertyProvider(), true);
		} else {
			this.conditionArranger.arrangeConditions(this.getCurrentBestEntity(), this.getAssessor(), null, null, true);
		}
	}
	
	
	/**
	 * Passes a null unassign manager when there is no optimization, and uses this algorithm's
	 * reassigner and random generator.
	 */
	public void distributeLeftovers(final Set<IOptimizationElement> leftOverNodes, final List<IPillarNode> nonDroppedPillars) {
		LeftoverDistributor.distribute(this.getCurrentBestEntity(), 
									   this.getAssessor(), 
									   this.getOptimization() != null ? this.getOptimization().getUnassignNodeManager() : null, 
									   this.reassigner, 
									   leftOverNodes, 
									   nonDroppedPillars,
									   this.random);
	}
	
	
	public void runPreConstructionHook() {
		// Each hook runs with this algorithm instance at its position: here before clustering, and
		// in the next two methods before leftover handling and after construction.
		ConstructionHookUtils.applyHooksAt(this, AbstractOptimizationConfig.AbstractConstructionHook.HookInvocationPosition.PRE_CONSTRUCTION);
	}
	
	
	public void runBeforeLeftoverHook() {
		ConstructionHookUtils.applyHooksAt(this, AbstractOptimizationConfig.AbstractConstructionHook.HookInvocationPosition.BEFORE_LEFTOVER_HANDLING);
	}
	
	
	public void runPostConstructionHook() {
		ConstructionHookUtils.applyHooksAt(this, AbstractOptimizationConfig.AbstractConstructionHook.HookInvocationPosition.POST_CONSTRUCTION);
	}
	
	
	@Override
	public int getNumTotalIterations() {
		// Returns 0 before prepareRun and 100000 after it.
		return this.numIterations;
	}

	
	@Override
	public List<IEntity> getDistinctEntityWorkingList() {
		// Always holds exactly one entity: the constructed one once buildInitialRoutes has run,
		// else the base entity.
		final List<IEntity> el = new ArrayList<>();
		
		if (this.getConstructedEntity() != null) {
			el.add(this.getConstructedEntity());
		} else {
			el.add(this.getBaseEntity());
		}
		
		return el;
	}
	
	
	@Override 
	public List<IEntity> getEntityWorkingList() {
		return this.getDistinctEntityWorkingList();
	}
	
	
	@Override
	public IEntity getCurrentBestEntity() {
		IEntity e = this.getConstructedEntity();
		
		if (e == null) {
			e = this.getBaseEntity();
		}
		
		return e;
	}
	

	@Override
	public int getNumRepetions() {
		return 1;
	}
	

	@Override
	public String getDebugData() {
		return "";
	}
	
	
	@Override
	public IOptimizationAlgorithm.OptimizationAlgorithmFlavour getAlgorithmFlavour() {
		return IOptimizationAlgorithm.OptimizationAlgorithmFlavour.CONSTRUCTION_FLAVOUR;
	}


	@Override
	public void forceResortEntityWorkingList() {
		// The working list is rebuilt on every call, so there is nothing to resort.
		return;
	}

	
	@Override
	public IOperatorSelector getActiveOperatorSelector() {
		// Construction uses no operator selector.
		return null;
	}
	
	
	@Override
	public String getTitle() {
		return SmartConstructionWithDependencyAlgo.ALGORITHM_NAME;
	}
	
	
	public ReassignOperator getReassigner() {
		return this.reassigner;
	}

	
	@Override
	public void setRandom(final RandomGenerator r) {
		this.random = r;
	}


	@Override
	public RandomGenerator getRandomGenerator() {
		return this.random;
	}
	
	
	@Override
	public void reset() {
		// Clears only the dependency bookkeeping. Clusters, routes and savings are rebuilt by the
		// next prepareRun.
		this.placementLedger.clear();
		this.resourceIdByNodeId.clear();
	}
	
	/**
	 * true = FULL (verbose [DEP] logs), false = OFF (quiet)
	 */
	public void setDependencyDebug(final boolean dependencyDebug) {
		this.reportMode = dependencyDebug ? DependencyReportMode.FULL : DependencyReportMode.OFF;
	}
	
	/**
	 * dependency: set the diagnosis verbosity. RESULT = [DEP-RESULT] chain placement and summary (default),
	 * FULL = per-step diagnosis, OFF = silent; null is treated as OFF.
	 */
	public void setReportMode(final DependencyReportMode mode) {
		this.reportMode = mode != null ? mode : DependencyReportMode.OFF;
	}
	
	
	private void logDependencyMessage(final String msg) {
		// The mode is checked here as well. Callers that check first skip building the message
		// string.
		if (isFullReport())
			LOG.info("[DEP] " + msg);
	}
	
	/**
	 * dependency result-check: read back the recorded placements and report the chain placement
	 * (per node: resource + start/end, plus order violations). No-op without chain relations
	 * or when the report mode is OFF.
	 */
	private void logDependencyResult() {
		// RESULT and FULL both log here; only OFF returns early. Chain nodes are listed by
		// drop-order rank. A node's start is its departure minus its duration, and it counts as
		// out of order when it starts before the latest start seen so far. Example: starts 8:00,
		// 10:00, 9:00 flag the third, and the reference stays 10:00.
		if (this.reportMode == DependencyReportMode.OFF || !this.hasTempusRelations || this.dropOrder == null)
			return;
		final List<INode> chain = this.nodes.stream()
				.filter(INode.class::isInstance).map(INode.class::cast)
				.filter(n -> n.getNode2NodeRelations().stream()
						.anyMatch(RelativeTimeWindow2RelatedNodeRelation.class::isInstance))
				.filter(n -> this.dropOrder.contains(n))
				.sorted(Comparator.comparingInt(this.dropOrder::rankOf))
				.collect(Collectors.toList());
		if (chain.isEmpty())
			return;
		
		LOG.info("[DEP-RESULT] constructed chain placement (" + chain.size() + " steps, drop order):");
		long prevStart = Long.MIN_VALUE;
		int ordered = 0;
		int missing = 0;
		int violations = 0;
		for (final INode n : chain) {
			final int rank = this.dropOrder.rankOf(n);
			final Optional<ILogicRouteElementDetailItem> det = this.placementLedger.find(n);
			if (!det.isPresent()) {
				missing++;
				LOG.info("[DEP-RESULT]   rank " + rank + " " + n.getId() + " UNPLACED");
				continue;
			}
			ordered++;
			final long end = det.get().getDepartureTime();
			final long start = end - det.get().getDurationTime();
			final String res = this.resourceIdByNodeId.getOrDefault(n.getId(), "?");
			final boolean inOrder = start >= prevStart;
			if (!inOrder) violations++;
			LOG.info("[DEP-RESULT]   rank " + rank + " " + n.getId() + " res=" + res
					+ " start=" + Instant.ofEpochMilli(start) + " end=" + Instant.ofEpochMilli(end)
					+ (inOrder ? "" : " OUT_OF_ORDER(prev start " + Instant.ofEpochMilli(prevStart) + ")"));
			prevStart = Math.max(prevStart, start);
		}
		LOG.info("[DEP-RESULT] summary: placed " + ordered + "/" + chain.size()
				+ ", unplaced " + missing + ", orderViolations " + violations
				+ (violations == 0 && missing == 0 ? " -> chain fully placed and ordered" : ""));
	}
	
	public enum DependencyReportMode { OFF, RESULT, FULL }
	
	/**
	 * dependency: record a placement in the placement ledger. The route is assessed first
	 * (assessRouteIgnoreEntity) to populate its element details.
	 */
	private void recordPlacement(final ILogicEntityRoute route, final INode n) {
		// Skipped when there are no tempus relations or route or node is null. Otherwise the route
		// is assessed and the node's detail is looked up by identity, with a scan by id as
		// fallback. A detail found either way is recorded in the ledger with the route's resource
		// id; when neither finds one, nothing is recorded.
		if (!this.hasTempusRelations || route == null || n == null) {
			if (isFullReport())
				logDependencyMessage("recordPlacement SKIPPED (hasTempus=" + this.hasTempusRelations
						+ " route=" + (route != null) + " node=" + (n != null) + ")");
			return;
		}
		// populate the element details
		this.getAssessor().assessRouteIgnoreEntity(route, false, true);
		final String resId = route.getCurrentVisitingResource() != null ? route.getCurrentVisitingResource().getId() : "?";
		final ILogicRouteElementDetailItem det = route.getRouteElementsDetailController().getElementDetails(n);
		if (det != null) {
			this.placementLedger.record(n, det);
			this.resourceIdByNodeId.put(n.getId(), resId);
			if (isFullReport()) {
				final long end = det.getDepartureTime();
				final long dur = det.getDurationTime();
				logDependencyMessage("RECORDED " + n.getId() + " on route " + resId
						+ " | workStart=" + (end - dur) + " workEnd=" + end + " durMs=" + dur
						+ " idleMs=" + det.getIdleTime()
						+ " | ledgerSize=" + this.placementLedger.size());
			}
		} else {
			// fallback: match the detail by node id
			final ILogicRouteElementDetailItem byId = this.findDetailById(route, n.getId());
			if (byId != null) {
				this.placementLedger.record(n, byId);
				this.resourceIdByNodeId.put(n.getId(), resId);
				if (isFullReport()) {
					final long end = byId.getDepartureTime();
					final long dur = byId.getDurationTime();
					logDependencyMessage("RECORDED (by id) " + n.getId() + " | workStart=" + (end - dur)
							+ " workEnd=" + end + " durMs=" + dur + " | ledgerSize=" + this.placementLedger.size());
				}
			} else if (isFullReport()) {
				logDependencyMessage("recordPlacement NO_DETAIL for " + n.getId()
						+" (not in route after assess; route holds " + route.getRouteElementsDetailController().getAsSortedListByArrival().size()
						+ " details) | ledgerSize=" + this.placementLedger.size());
			}
		}
	}
	
	/** find the route detail of the node with the given id by scanning the assessed route. */
	private ILogicRouteElementDetailItem findDetailById(final ILogicEntityRoute route, final String id) {
		// Returns the first matching detail in arrival order, or null when no node in the route
		// has that id.
		for (final ILogicRouteElementDetailItem det : route.getRouteElementsDetailController().getAsSortedListByArrival()) {
			final IOptimizationElement el = det.getElement();
			if (el instanceof INode && ((INode) el).getId().equals(id)) {
				return det;
			}
		}
		return null;
	}
	
	/**
	 * Clears the destination's non-optimizable, optimizable and optional element lists, then
	 * copies the source's non-optimizable and optimizable elements. Pillars and optional elements
	 * of the source are not copied. With isResourceOwner true, as in every call here, the
	 * destination keeps its own resource, slot, start and end, which keeps routeIndexByResource
	 * valid.
	 */
	private static void copyRouteInto(final ILogicEntityRoute src, final ILogicEntityRoute dst, final boolean isResourceOwner) {
		dst.clearNoneOptimizableElements();
		dst.clearOptimizableElements();
		dst.clearOptionalOptimizableElements();

		if(!isResourceOwner) {
			dst.setCurrentVisitingResource(src.getCurrentVisitingResource(), 
					src.getCurrentVisitingResourceWorkingHoursIndex());
			
			dst.setRouteStart(src.getRouteStart());
			dst.setRouteTermination(src.getRouteTermination());
		}
		
		dst.addAllToNoneOptimizableElements(src.getRouteNoneOptimizableElements());
		dst.addAllToOptimizableElements(src.getRouteOptimizableElements());
	}
	
	/** puts the saved elements back into the route and assesses the route again. */
	private void restoreRoute(final ILogicEntityRoute saved, final ILogicEntityRoute route) {
		// Called with a new empty route, this empties the route's element lists before reassessing
		// it.
		copyRouteInto(saved, route, true);
		this.getAssessor().assessRouteIgnoreEntity(route, false, true);
	}
	
	/* Getters & Setters ---- */
	
	private void setBaseEntity(final IEntity e) {
		this.baseEntity = e;
	}
	
	private IEntity getBaseEntity() {
		return this.baseEntity;
	}
	
	private void setResources(final List<IOptimizationElement> resources) {
		// Non-resource elements are dropped, so later casts of these entries to IResource hold.
		this.resources = resources.stream()
								  .filter(IResource.class::isInstance)
								  .map(IResource.class::cast)
								  .collect(Collectors.toList())
								  ;
	}
	
	private List<IOptimizationElement> getClusterResources() {
		return this.resources;
	}
	
	private void setNodes(final List<IOptimizationElement> nodes) {
		// Keeps only nodes. The dependency and joint-visit checks in prepareRun read this list.
		this.nodes = nodes.stream()
						  .filter(INode.class::isInstance)
						  .map(INode.class::cast)
						  .collect(Collectors.toList())
						  ;
	}
	
	private void setPillars(final List<IPillarNode> pillars) {
		this.pillars = pillars;
	}
	
	private List<IPillarNode> getEntityPillars() {
		return this.pillars;
	}
	
	
	private SavingsDefiner getSavingsDefiner() {
		return this.savingsDefiner;
	}
	
	private void setConstructedEntity(final IEntity e) {
		this.constructedEntity = e;
	}
	
	private IEntity getConstructedEntity() {
		return this.constructedEntity;
	}
	
	private void setClusters(final List<IElementsCluster> clusters) {
		this.clusters = clusters;
	}
	
	private List<IElementsCluster> getClusters() {
		return this.clusters;
	}
}
