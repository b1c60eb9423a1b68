/*
 * Builds a first solution with a clustered savings heuristic. prepareRun clusters the base entity,
 * gives every duty-hours slot of every cluster resource an empty route in a new entity, scores
 * node and pillar pairs per cluster and parks each node on a one-node fallback route. Each
 * performSingleStep fills the next deputy resource slot of every cluster: it seeds the route from
 * a saving, then prepends or appends fallback routes that the validator and optional
 * multi-constraint check accept, deleting used nodes and savings from the cluster. After three
 * rounds of widening preferred days, settleRun hands what remains, plus clustering leftovers, to
 * the leftover distributor.
 */
package com.valtavo.jopt.revision.algorithm.greedy.smart.constructor;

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
import com.valtavo.jopt.member.unit.condition.workinghour.a.IWorkingHoursMultiConstraint;
import com.valtavo.jopt.member.unit.condition.workinghour.zone.zonenumber.ZoneNumber;
import com.valtavo.jopt.member.unit.condition.workinghour.zone.zonenumber.ZoneNumberConstraint;
import com.valtavo.jopt.member.unit.condition.workinghour.zone.zonenumber.ZoneNumberQualification;
import com.valtavo.jopt.member.unit.hook.ConstructionHookUtils;
import com.valtavo.jopt.member.unit.hours.IDutyHours;
import com.valtavo.jopt.member.unit.hours.IWorkingHours;
import com.valtavo.jopt.member.unit.hours.TimeWindow;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.node.IPillarNode;
import com.valtavo.jopt.member.unit.relation.node2node.INode2NodeRelation;
import com.valtavo.jopt.member.unit.relation.node2nodes.multiday.Node2NodesMultiDayRelation;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.revision.algorithm.AbstractOptimizationAlgorithm;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;
import com.valtavo.jopt.revision.algorithm.greedy.savings.calculator.Saving;
import com.valtavo.jopt.revision.algorithm.greedy.savings.checker.RouteChecker;
import com.valtavo.jopt.revision.algorithm.greedy.smart.dependency.DefaultClusterAnalyzer;
import com.valtavo.jopt.revision.algorithm.greedy.smart.connectivity.LikelyConnectionAnalyzer;
import com.valtavo.jopt.revision.algorithm.greedy.smart.reassignment.LeftoverDistributor;
import com.valtavo.jopt.revision.algorithm.greedy.smart.savings.DefaultSavingsDefiner;
import com.valtavo.jopt.revision.algorithm.greedy.smart.savings.NodeSavingsEntry;
import com.valtavo.jopt.revision.algorithm.greedy.smart.savings.SavingsDefiner;
import com.valtavo.jopt.revision.algorithm.greedy.smart.savings.SavingsRule;
import com.valtavo.jopt.revision.algorithm.greedy.smart.validator.SmartRouteValidator;
import com.valtavo.jopt.revision.algorithm.heuristic.helper.operatorselection.IOperatorSelector;
import com.valtavo.jopt.revision.operator.move.Single2OptOperator;

import java.util.ArrayList;
import java.util.Collection;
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
 * Acts both as the construction algorithm and as the AlgorithmCallback; the random generator
 * exposed through setRandom and getRandomGenerator feeds the 2-opt moves and the leftover
 * distribution.
 */
public class SmartConstructionAlgorithm extends AbstractOptimizationAlgorithm implements AlgorithmCallback {
    private static final Logger logger = LogManager.getLogger(SmartConstructionAlgorithm.class);
    /**
     * Returned by getTitle.
     */
    public static final String ALGO_NAME = "SmartConstructionAlgo";

    /**
     * Computes the directed pair savings in calculateClusterSavings, in every call against the
     * cluster deputy's deputy resource.
     */
    private final SavingsDefiner savingsDefiner;
    private final IEntityConditionArranger conditionArranger;
    /**
     * Decides in fillRouteFromSavings and mergeDeputyRouteSavings whether a candidate route, just
     * assessed by assessRouteIgnoreEntity, may be kept.
     */
    private final RouteChecker routeValidator;
    /**
     * Passed unchanged to LeftoverDistributor in distributeLeftovers; also available through
     * getReassigner.
     */
    private final ReassignOperator reassigner;

    /**
     * Starts as the ThreadLocalRandom of the constructing thread; setRandom replaces it, and each
     * step's 2-opt operator and the leftover distribution read the current value.
     */
    private RandomGenerator random = ThreadLocalRandom.current();

    /**
     * Input entity given to prepareRun; getCurrentBestEntity and getDistinctEntityWorkingList fall
     * back to it while constructedEntity is still null.
     */
    private IEntity baseEntity;
    /**
     * Fresh entity built by buildRoutes with one route per resource duty hours; accepted routes
     * are written into these routes, so this entity carries the result.
     */
    private IEntity constructedEntity;

    private List<IResource> resources;
    private List<INode> nodes;
    private List<IElementsCluster> clusters;
    private List<IPillarNode> pillars;
    // elements the cluster picker could not assign
    private List<IOptimizationElement> clusterLeftovers;
    /**
     * Pillars PillarDroper could not place during prepareRun; set to an empty list when none
     * failed, so after prepareRun settleRun passes a non-null list.
     */
    private List<IPillarNode> nonDroppedPillars;
    /**
     * Maps each resource to the position of its first route in constructedEntity. Because
     * buildRoutes adds a resource's routes one after another, first position plus duty-hours index
     * gives a slot's route: resource A with 2 duty hours takes routes 0 and 1, B with 3 takes 2 to
     * 4, so B's second slot is 2 + 1 = 3.
     */
    private Map<IResource, Integer> resourceRouteIndex;
    /**
     * Counts finished rounds; performSingleStep only works while it is below
     * MAX_PREFERRED_DAY_ROUNDS, and its value decides how many preferred-day duty hours are open.
     */
    private int currentRound = 0;
    private int totalIterations;
    /**
     * Set in prepareRun when any node uses joint visit duration; while true, savings get a joint
     * boost and mergeDeputyRouteSavings considers only joint pairs. performSingleStep clears it
     * when the first round ends, so the joint-only filter applies in round 0 alone.
     */
    private boolean hasJointVisitDuration;
    /**
     * Set in prepareRun when any node holds a Node2NodesMultiDayRelation; enables
     * boostNode2NodesSavings.
     */
    private boolean hasMultiDayRelations;

    /**
     * Read from getJointVisitDurationMaxRadiusMeter; savings whose trigger value is below it count
     * as joint-visit candidates in indexJointSavingsByNode.
     */
    private final double jointVisitRadius;
    /**
     * When false, isWithinMultiConstraints accepts every route without assessing anything.
     */
    private final boolean assessJobLevel;

    /**
     * Replaced in analyzeProblem by the elements the cluster picker reports as unassigned; only
     * exposed through the getter here.
     */
    private List<IOptimizationElement> immediateLeftovers = new ArrayList<>();

    private int stepCount = 0;

    /**
     * Wires the collaborators: reads the joint-visit radius from the assessor's property provider,
     * builds a SmartRouteValidator on the assessor and an EntityConditionArranger for settleRun,
     * and streams a preparing status. No problem data is read until prepareRun.
     */
    public SmartConstructionAlgorithm(
            final IEntityCostAssessor ca,
            final IOptimization opti,
            final SavingsDefiner savingsDefiner
            , ReassignOperator reassigner, final boolean assessJobLevel) {
        super(ca, opti);
        this.savingsDefiner = savingsDefiner;
        this.jointVisitRadius = ca.getPropertyProvider().getPropertyProviderHelper()
                .getJointVisitDurationMaxRadiusMeter();
        this.routeValidator = new SmartRouteValidator(getAssessor());

        this.streamDebugStatus(ca.getPropertyProvider(), Optional.of(logger)
                , StatusCode.OPTIMIZATION_ALGO_PREPARING, "Preparing run of " + getClass().getSimpleName());

        this.conditionArranger = new EntityConditionArranger();
        this.assessJobLevel = assessJobLevel;
        this.reassigner = reassigner;
    }

    /**
     * Uses a DefaultSavingsDefiner on the assessor's node connector and a fresh ReassignOperator.
     */
    public SmartConstructionAlgorithm(final IEntityCostAssessor ca, final IOptimization opti, final boolean assessJobLevel) {
        this(ca, opti, new DefaultSavingsDefiner(ca, ca.getNodeConnector()), new ReassignOperator(), assessJobLevel);
    }

    /**
     * Same defaults as the constructor above, with multi-constraint checking switched off.
     */
    public SmartConstructionAlgorithm(final IEntityCostAssessor ca, final IOptimization opti) {
        this(ca, opti, new DefaultSavingsDefiner(ca, ca.getNodeConnector()), new ReassignOperator(), false);
    }

    /**
     * Runs the pre-construction hooks on the new base entity before clustering, so they act on the
     * entity before the picker reads it. The picker takes its properties from the optimization
     * when one exists, else from a DefaultPropertyProvider. Its unassigned elements become both
     * the immediate and the cluster leftovers, and its cluster resources become this run's
     * resource list, narrowed to IResource.
     */
    public void analyzeProblem(final IEntity newBaseEntity) {
        this.setBaseEntity(newBaseEntity);
        runPreConstructionHook();

        ClusterPicker2 clusterPicker;
        if (getOptimization() != null) {
            clusterPicker = new DefaultClusterAnalyzer(getOptimization().getPropertyProvider());
        } else {
            clusterPicker = new DefaultClusterAnalyzer(new DefaultPropertyProvider());
        }

        this.streamDebugStatus(getAssessor().getPropertyProvider(), Optional.of(logger)
                , StatusCode.OPTIMIZATION_ALGO_PREPARING, "Analyizing problem set...");

        final List<IElementsCluster> clusters = clusterPicker.clusterEntity(getAssessor(), getBaseEntity());
        setImmediateLeftovers(clusterPicker.getClusterAlgorithm().getOptimizationElements());
        setClusters(clusters);

        this.streamDebugStatus(getAssessor().getPropertyProvider(), Optional.of(logger)
                , StatusCode.OPTIMIZATION_ALGO_PREPARING, "Picker found " + getClusters().size() + " clusters");
        getClusters().forEach(cluster ->
                this.streamDebugStatus(ca.getPropertyProvider(), Optional.of(logger)
                        , StatusCode.OPTIMIZATION_ALGO_PREPARING,
                        "Current Cluster count: " + cluster.getNodes().size())
        );

        if (!clusterPicker.getClusterAlgorithm().getOptimizationElements().isEmpty()) {
            this.streamDebugStatus(ca.getPropertyProvider(), Optional.of(logger)
                    , StatusCode.OPTIMIZATION_ALGO_PREPARING,
                    "Picker found " + clusterPicker.getClusterAlgorithm().getOptimizationElements().size()
                            + " elements that were not assigned. This elemets will be added to unassigner.");
            // These elements are never placed by the steps; settleRun adds them to the leftovers
            // it distributes.
            clusterLeftovers = clusterPicker.getClusterAlgorithm().getOptimizationElements();
        } else {
            clusterLeftovers = new ArrayList<>();
        }

        // The copy is raw-typed; setResources narrows it to IResource members.
        this.setResources(new ArrayList(clusterPicker.getClusterResources()));
    }

    public void setImmediateLeftovers(final List<IOptimizationElement> immediateLeftovers) {
        this.immediateLeftovers = immediateLeftovers;
    }

    public List<IOptimizationElement> getImmediateLeftovers() {
        return immediateLeftovers;
    }

    @Override
    public void prepareRun(final List<IEntity> originalEntities) {
        if (originalEntities == null || originalEntities.isEmpty()) {
            throw new IllegalArgumentException("Entities can not be empty or null.");
        }

        if (originalEntities.size() > 1) {
            throw new IllegalArgumentException("Only one entity can be used as source at a time.");
        }

        final IEntity baseEntity = originalEntities.get(0);
        if (baseEntity == null) {
            throw new IllegalArgumentException("The provided entity for construction can not be null.");
        }

        if (baseEntity.getEntityArranger() == null) {
            throw new IllegalArgumentException("Underlying EntityArranger can not be null.");
        }

        ///////////////////////////////////////////////////////////////////////////////////////
        // Analyze the problem set
        ///////////////////////////////////////////////////////////////////////////////////////
        analyzeProblem(baseEntity);

        this.streamDebugStatus(ca.getPropertyProvider(), Optional.of(logger), StatusCode.OPTIMIZATION_ALGO_PREPARING,
                "Creating intitial solution...");

        // Only INode members of the arranger's node set are kept; the two flags below scan this
        // list.
        this.setNodes(new ArrayList(getBaseEntity().getEntityArranger().getNodesSet()));

        hasJointVisitDuration = nodes.stream().filter(INode.class::isInstance).map(INode.class::cast)
                .anyMatch(INode::isUseJointVisitDuration);
        hasMultiDayRelations = nodes.stream().filter(INode.class::isInstance).map(INode.class::cast)
                .anyMatch(node -> node.getNode2NodeRelations().stream()
                        .anyMatch(Node2NodesMultiDayRelation.class::isInstance));
        this.setPillars(new ArrayList(getBaseEntity().getEntityArranger().getPillars()));

        // The index must exist before buildRoutes, which fills it; its size hint is the resource
        // count.
        resourceRouteIndex = new HashMap<>(getResources5().size());
        this.buildRoutes(getResources5());

        // Runs after buildRoutes so the constraints are synced with the constructed entity rather
        // than the base entity.
        applyMultiConstraints(getResources5().stream().map(IResource.class::cast).collect(Collectors.toList()),
                getConstructedEntity());

        // Only pillars with no last-known attached or removed resource ids are dropped here; when
        // PillarDroper reports that not all were placed, the unplaced ones are kept for settleRun.
        final List<IPillarNode> pillarsToDrop = getPillars().stream()
                .filter(pillar -> pillar.getLastKnownAttachedAndRemovedResIds().isEmpty())
                .collect(Collectors.toList());
        if (!pillarsToDrop.isEmpty()) {
            logger.debug("Dropping pillars...");
            if (!new PillarDroper().dropPillars(getConstructedEntity(), pillarsToDrop, getAssessor(),
                    ErrorCodeValidationSetting.builder().build())) {
                logger.debug("Not all pillars were dropped...");
                nonDroppedPillars = PillarDroper.getNonDroppedPillars(getConstructedEntity(), pillarsToDrop);
                logger.debug("Non-dropped pillars: " + nonDroppedPillars);
            }
        }
        if (nonDroppedPillars == null) {
            nonDroppedPillars = new ArrayList<>();
        }

        // Without an optimization both zone flags stay false and no zone restrictions are added.
        boolean clusterAutoZone = false;
        boolean clusterAutoZoneHard = false;
        if (getOptimization() != null) {
            clusterAutoZone = getOptimization().getPropertyProvider().getPropertyProviderHelper().isClusterAutoZoneCode();
            clusterAutoZoneHard =
                    getOptimization().getPropertyProvider().getPropertyProviderHelper().isClusterAutoZoneCodeIsHard();
        }
        if (clusterAutoZone) {
            addZoneRestrictions(getClusters(), getAssessor(), clusterAutoZoneHard);
        }

        this.streamDebugStatus(ca.getPropertyProvider(), Optional.of(logger), StatusCode.OPTIMIZATION_ALGO_PREPARING,
                "Invoking likely connections analysis..Creating likely connections map for each cluster");
        // Must run before calculateClusterSavings, which asks LikelyConnectionAnalyzer whether
        // each pair is likely connected.
        LikelyConnectionAnalyzer
                .applyExternalConnections(getAssessor().getNodeConnector(), getClusters());
        this.streamDebugStatus(ca.getPropertyProvider(), Optional.of(logger), StatusCode.OPTIMIZATION_ALGO_PREPARING,
                "Trigger calculate cluster savings...");
        // Each cluster's savings list is filled, boosted and sorted here; the steps only consume
        // it.
        getClusters().forEach(this::calculateClusterSavings);

        this.streamDebugStatus(ca.getPropertyProvider(), Optional.of(logger), StatusCode.OPTIMIZATION_ALGO_PREPARING,
                "Creating shuttle routes...");
        // Each cluster node gets its own fallback route; these routes live outside the constructed
        // entity, and their elements are copied into an entity route once accepted.
        getClusters().forEach(this::createClusterRoutes);

        this.streamDebugStatus(ca.getPropertyProvider(), Optional.of(logger), StatusCode.OPTIMIZATION_ALGO_PREPARING,
                "done");

        // initial round (round 0) settings of preferred day hours for each cluster
        this.streamDebugStatus(ca.getPropertyProvider(), Optional.of(logger), StatusCode.OPTIMIZATION_ALGO_PREPARING,
                "Assining preferred day hours...");
        // currentRound is 0 here, so preferred-day nodes keep only duty hours with a delta
        // preferred index of 0.
        getClusters().forEach(cluster -> assignPreferredDayHours(cluster, currentRound, MAX_PREFERRED_DAY_ROUNDS));
        this.streamDebugStatus(ca.getPropertyProvider(), Optional.of(logger), StatusCode.OPTIMIZATION_ALGO_PREPARING,
                "done");

        //////////////////////////////////////////////////////////////////////////////
        // define number of iterations
        //////////////////////////////////////////////////////////////////////////////
        this.streamDebugStatus(ca.getPropertyProvider(), Optional.of(logger), StatusCode.OPTIMIZATION_ALGO_PREPARING,
                "Define number of iterations..");

        for (final IElementsCluster cluster : getClusters()) {
            final int whNum = cluster.getDeputyResource().getDutyHoursCount();
            if (whNum > totalIterations) {
                totalIterations = whNum;
            }
        }

        // fixed upper bound, overriding the computed maximum
        totalIterations = 100000;
    }

    /**
     * For each duty hours of each given resource, asks every multi-constraint to sync with the
     * given entity. Every duty hours must be an IWorkingHours, since each one is cast.
     */
    public static void applyMultiConstraints(
            final List<IResource> productionResources,
            final IEntity entity) {
        productionResources.stream()
                .map(resource ->
                        resource.getDutyHours().stream()
                                .map(IWorkingHours.class::cast)
                                .collect(Collectors.toList()))
                .forEach(whs -> whs.stream()
                        .forEach(wh -> wh.getMultiConstraints().forEach(constraint ->
                                constraint.syncItems(entity))
                        )
                );
    }

    /**
     * Creates one empty route per duty hours of each resource, starting and ending at that
     * resource and bound to that duty-hours index, in resource order. Route ids are the route
     * positions, and the index keeps each resource's first position. Example: resource A with 2
     * duty hours and B with 3 give routes 0 to 4, with A at 0 and B at 2.
     */
    private void buildRoutes(final List<IResource> resources) {
        final IEntity entity = new Entity();

        resources.stream()
                .map(r -> {
                    final List<ILogicEntityRoute> routes = new ArrayList<ILogicEntityRoute>();
                    for (int whIndex = 0; whIndex < r.getDutyHours().size(); whIndex++) {
                        final ILogicEntityRoute route = new LogicEntityRoute();
                        route.setCurrentVisitingResource(r, whIndex);
                        route.setRouteStart(r);
                        route.setRouteTermination(r);
                        routes.add(route);
                    }
                    return routes;
                })
                .flatMap(Collection::stream)
                .forEach(entity::addRoute);

        for (int i = 0; i < entity.getRouteCount(); i++) {
            final ILogicEntityRoute route = entity.getRoute(i);
            route.setRouteId(i);
            // Only the first, lowest position per resource is stored, which the slot arithmetic in
            // mergeDeputyRouteSavings relies on.
            if (!resourceRouteIndex.containsKey(route.getCurrentVisitingResource())) {
                resourceRouteIndex.put(route.getCurrentVisitingResource(), i);
            }
        }

        // Replaces any earlier constructed entity.
        setConstructedEntity(entity);
    }

    /**
     * Parks each cluster node on a one-element route from and to the deputy's resource and records
     * it in node2route. Steps remove a node from the map once its fallback route is merged, so
     * nodes still mapped at settleRun are leftovers.
     */
    private void createClusterRoutes(final IElementsCluster cluster) {
        for (final IOptimizationElement node : cluster.getNodes()) {
            final ILogicEntityRoute comparableFallbackRoute = new LogicEntityRoute();

            comparableFallbackRoute.setRouteStart(cluster.getDeputyResource().getDeputyResource());
            comparableFallbackRoute.setRouteTermination(cluster.getDeputyResource().getDeputyResource());

            comparableFallbackRoute.addOptimizableElement(node);
            cluster.getNode2route().put(node, comparableFallbackRoute);
        }
    }

    /**
     * Does nothing for zero or one cluster. Otherwise cluster i gets zone number i on its nodes
     * and resources, and the assessor adds whatever restrictions its cluster resources lack.
     * Example: three clusters get zone numbers 0, 1 and 2.
     */
    private static void addZoneRestrictions(final List<IElementsCluster> clusters, final IEntityCostAssessor assessor
            , final boolean isZoneCodeHard) {
        if (clusters.isEmpty() || clusters.size() == 1) {
            return;
        }
        for (int i = 0; i < clusters.size(); i++) {
            final IElementsCluster cluster = clusters.get(i);
            // Assign zoning code
            assignZoneNumber(cluster, i, isZoneCodeHard);
            final List<IOptimizationElement> usedResources = cluster.getResources().stream()
                    .map(IOptimizationElement.class::cast)
                    .collect(Collectors.toList());

            assessor.addMissingRestrictions(usedResources);
        }
    }

    /**
     * One ZoneNumber object backs both the node qualification and the constraint; a single
     * constraint instance, hard or soft by the flag, is added to every duty hours of every cluster
     * resource, each cast to IWorkingHours. Only INode members get the qualification.
     */
    private static void assignZoneNumber(final IElementsCluster cluster, final int number, final boolean isZoneCodeHard) {

        final ZoneNumber zoneNumber = new ZoneNumber(number);
        final ZoneNumberQualification zoneNumberQualification = new ZoneNumberQualification(zoneNumber);
        cluster.getNodes().stream()
                .filter(INode.class::isInstance)
                .map(INode.class::cast)
                .collect(Collectors.toList())
                .stream()
                .forEach(node -> node.addQualification(zoneNumberQualification));

        final ZoneNumberConstraint zoneNumberContraint = new ZoneNumberConstraint();
        zoneNumberContraint.addZoneCode(zoneNumber);
        zoneNumberContraint.setIsHard(isZoneCodeHard);
        cluster.getResources().stream()
                .collect(Collectors.toList())
                .stream()
                .forEach(resource ->
                        resource.getDutyHours().stream()
                                .forEach(duty -> ((IWorkingHours) duty).addConstraint(zoneNumberContraint))
                );
    }

    /**
     * Returns the cluster's INode members plus candidate pillars: attached pillars whose attached
     * resource id is contained in some cluster resource id, and unattached pillars. Pillars of
     * both groups are kept only if their duty-hours window overlaps the cluster's coarse resource
     * window. The returned list is built anew on each call.
     */
    public List<IOptimizationElement> collectClusterNodes(final IElementsCluster cluster,
            final List<IPillarNode> entityPillars) {

        final List<IOptimizationElement> clusterNodes = cluster.getNodes().stream()
                .filter(INode.class::isInstance)
                .map(INode.class::cast)
                .collect(Collectors.toList());

        List<IPillarNode> clusterPillars = entityPillars.stream()
                .filter(Objects::nonNull)
                .filter(IPillarNode::isResourceAttached)
                .filter(pillar -> cluster.getResources().stream()
                        .map(IResource::getId)
                        .anyMatch(id -> id.contains(pillar.getAttachedResourceId()))
                )
                .collect(Collectors.toList());

        final List<IPillarNode> unbondedPillars = entityPillars.stream()
                .filter(Objects::nonNull)
                .filter(pillar -> !pillar.isResourceAttached())
                .filter(pillar -> pillar.hasRealGeoLocation() || true)
                .collect(Collectors.toList());

        final List<IPillarNode> re = new ArrayList<IPillarNode>();
        re.addAll(clusterPillars);
        re.addAll(unbondedPillars);

        clusterPillars = re.stream()
                .filter(clusterPillar -> {
                    // Only the first duty hours window of each pillar is compared, so every
                    // candidate pillar needs at least one duty hours.
                    final TimeWindow tw = clusterPillar.getDutyHours().get(0).getTimeWindow();
                    final boolean hasOverlap = TimeWindow.hasOverlap(tw, cluster.getCoarseRessTimeWindow());
                    return hasOverlap;
                })
                .collect(Collectors.toList());

        clusterNodes.addAll(clusterPillars);
        return clusterNodes;
    }

    /**
     * Scores every unordered pair once by taking node2 from position i onward, which also pairs
     * each node with itself; both directions are scored separately when LikelyConnectionAnalyzer
     * allows them, and only positive savings are kept. Example: nodes a, b and c give the pairs
     * aa, ab, ac, bb, bc and cc, each tried both ways.
     */
    private void calculateClusterSavings(final IElementsCluster cluster) {
        int i = 0;
        final List<IOptimizationElement> clusterNodes = collectClusterNodes(cluster, this.getPillars());
        final int clusterSize = clusterNodes.size();
        this.streamDebugStatus(ca.getPropertyProvider(), Optional.of(logger), StatusCode.OPTIMIZATION_ALGO_PREPARING,
                "Calculate individual cluster savings. Cluster size: " + clusterSize);

        for (final IOptimizationElement node1 : clusterNodes) {
            final List<IOptimizationElement> anchoredClusterNodes = clusterNodes.subList(i, clusterSize);

            anchoredClusterNodes.forEach(node2 -> {
                boolean forwardAdded = false;
                boolean backwardAdded = false;
                Saving entry1 = null;
                Saving entry2 = null;

                if (LikelyConnectionAnalyzer
                        .areLikelyConnected(node1, node2, cluster)) {

                    entry1 = this.getSavingsDefiner().computeSavings(node1, node2,
                            cluster.getDeputyResource().getDeputyResource());
                    if (entry1.getSavings() > 0) {
                        cluster.addSavings(entry1);
                        forwardAdded = true;
                    }
                }
                if (LikelyConnectionAnalyzer
                        .areLikelyConnected(node2, node1, cluster)) {

                    entry2 = this.getSavingsDefiner().computeSavings(node2, node1,
                            cluster.getDeputyResource().getDeputyResource());
                    if (entry2.getSavings() > 0) {
                        cluster.addSavings(entry2);
                        backwardAdded = true;
                    }
                }
                // When both directions were kept they are linked, so consuming one in
                // mergeDeputyRouteSavings also removes its reverse.
                if (forwardAdded && backwardAdded) {
                    entry1.setReverse(entry2);
                    entry2.setReverse(entry1);
                }

                // A one-element cluster has no real pair, so it gets a fixed entry with savings
                // and trigger value 10 and only a from element set; fillRouteFromSavings can seed
                // a route from it through the case where the second element is null.
                if (clusterSize == 1) {
                    final SavingsRule singleEntry = new NodeSavingsEntry();
                    singleEntry.setSavings(10.0d);
                    singleEntry.setFromElement(node1);
                    singleEntry.setTriggerValue(10.0d);
                    cluster.addSavings(singleEntry);
                }

            });
            i++;
        }

        // Boosts are applied before sorting, so raised savings change their position in the order
        // the steps read.
        if (hasMultiDayRelations) {
            this.streamDebugStatus(ca.getPropertyProvider(), Optional.of(logger), StatusCode.OPTIMIZATION_ALGO_PREPARING,
                    "Found nodes2Nodes relations...assigning first...");
            boostNode2NodesSavings(cluster.getSavings());
        }

        if (hasJointVisitDuration) {
            boostJointVisitSavings(cluster.getSavings());
        }

        // Orders savings by Saving's natural order; fillRouteFromSavings and
        // mergeDeputyRouteSavings take them in this order.
        Collections.sort(cluster.getSavings());
        this.streamDebugStatus(ca.getPropertyProvider(), Optional.of(logger), StatusCode.OPTIMIZATION_ALGO_PREPARING,
                "Done calculate individual cluster savings...");
    }

    /**
     * Groups savings into chains of nodes linked by node-to-node relations, starting only from
     * anchors holding a multi-day relation, then raises each saving in a group by group size times
     * 1000 plus both visit durations in whole minutes. Example: a group of 3 savings between
     * visits of 30 and 45 minutes adds 3 × 1075 = 3225 to each.
     */
    private void boostNode2NodesSavings(final List<Saving> allSavings) {

        final List<Saving> toCheck = new ArrayList<Saving>(allSavings);
        final List<List<Saving>> multiDays = new ArrayList<List<Saving>>();
        for (final Saving curSaving : allSavings) {
            // Savings already placed in an earlier group are skipped, and toCheck is also the pool
            // later groups search, so each saving lands in at most one group.
            if (!toCheck.contains(curSaving)) {
                continue;
            }
            final List<Saving> foundRelatedSavings = new ArrayList<Saving>();
            final INode curAnchorNode = (INode) curSaving.getFromElement();
            if (curAnchorNode.getNode2NodeRelations().stream()
                    .noneMatch(Node2NodesMultiDayRelation.class::isInstance)) {
                continue;
            }
            final List<Saving> savings = collectConnectedSavings(curAnchorNode, foundRelatedSavings, toCheck);
            toCheck.removeAll(savings);
            if (!savings.isEmpty()) {
                multiDays.add(savings);
            }
        }

        final int boostRange = 1000;
        multiDays.forEach(savingList -> {
            final int lengthList = savingList.size();
            savingList.forEach(saving -> {
                final double curAdd = saving.getSavings();
                final long dur1 = ((INode) saving.getFromElement()).getBaseVisitDurationMillis();
                final long dur2 = ((INode) saving.getToElement()).getBaseVisitDurationMillis();
                // Durations are cut to whole minutes by integer division before adding, so 90,500
                // ms counts as 1 minute.
                saving.setSavings(curAdd + (lengthList * (boostRange + ((dur1 / 1000 / 60) + (dur2 / 1000 / 60)))));
            });
        });
    }

    /**
     * Depth-first collection into foundConnectedSavings, which is also returned: takes savings not
     * yet found, with trigger value below 100, touching the anchor, joining two INodes and backed
     * by a relation of the from node, then recurses from both ends of each. It ends because each
     * level only adds savings not yet in the list; recursion depth grows with the chain length.
     */
    public List<Saving> collectConnectedSavings(
            final INode curAnchorNode,
            final List<Saving> foundConnectedSavings,
            final List<Saving> allSavings) {

        final List<Saving> entriesWithCurAnchor = allSavings.stream()
                .filter(curSaving -> !foundConnectedSavings.contains(curSaving))
                .filter(curSaving -> curSaving.getTriggerValue() < 100)
                .filter(curSaving -> ((curSaving.getFromElement() == curAnchorNode)
                        || curSaving.getToElement() == curAnchorNode))
                .filter(curSaving -> ((curSaving.getFromElement() instanceof INode)
                        && (curSaving.getToElement() instanceof INode)))
                .filter(saving -> hasNode2NodeRelation((INode) saving.getFromElement(),
                        (INode) saving.getToElement()))
                .collect(Collectors.toList());

        if (entriesWithCurAnchor.isEmpty()) {
            return foundConnectedSavings;
        }
        foundConnectedSavings.addAll(entriesWithCurAnchor);

        entriesWithCurAnchor.stream()
                .forEach(saving -> {
                    collectConnectedSavings((INode) saving.getFromElement(), foundConnectedSavings, allSavings);
                    collectConnectedSavings((INode) saving.getToElement(), foundConnectedSavings, allSavings);
                });
        return foundConnectedSavings;
    }

    /**
     * Checks only n1's relations, with n2 as master or as a related node; a relation held only by
     * n2 does not count.
     */
    private static boolean hasNode2NodeRelation(final INode n1, final INode n2) {
        return n1.getNode2NodeRelations().stream()
                .anyMatch((INode2NodeRelation r1) -> r1.getMasterNode() == n2 || r1.getRelatedNodes().contains(n2));
    }

    /**
     * Groups joint-visit savings that share nodes, starting from savings whose from node uses
     * joint visit duration, and adds group size times 1000 to each saving of a group. The shared
     * taken set keeps each saving in one group. Example: a group of 4 savings gains 4000 on each.
     */
    private void boostJointVisitSavings(final List<Saving> allSavings) {

        final Map<IOptimizationElement, List<Saving>> jointIndex = indexJointSavingsByNode(allSavings);
        final Set<Saving> takenSavings = new HashSet<>();
        final List<List<Saving>> clusters = new ArrayList<>();
        for (final Saving curSaving : allSavings) {
            if (takenSavings.contains(curSaving)) {
                continue;
            }
            final List<Saving> cluster = new ArrayList<Saving>();
            final INode curAnchorNode = (INode) curSaving.getFromElement();
            if (!curAnchorNode.isUseJointVisitDuration()) {
                continue;
            }
            final List<Saving> savings = collectJointSavings(curAnchorNode, cluster, takenSavings, jointIndex);
            if (!savings.isEmpty()) {
                clusters.add(savings);
            }
        }

        final int boostRange = 1000;
        clusters.forEach((List<Saving> savingList) -> {
            final int lengthList = savingList.size();
            savingList.forEach(saving -> saving.setSavings(saving.getSavings() + lengthList * boostRange));
        });
    }

    /**
     * Public entry point to the joint grouping: builds a fresh index over allSavings, treats
     * savings already in foundConnectedSavings as taken, and appends the group reachable from the
     * anchor to that same list.
     */
    public List<Saving> collectSavingsForNode(
            final INode curAnchorNode,
            final List<Saving> foundConnectedSavings,
            final List<Saving> allSavings) {

        final Set<Saving> takenSavings = new HashSet<>(foundConnectedSavings);
        final Map<IOptimizationElement, List<Saving>> jointIndex = indexJointSavingsByNode(allSavings);

        return collectJointSavings(curAnchorNode, foundConnectedSavings, takenSavings, jointIndex);
    }

    /**
     * Indexes by node identity the savings whose trigger value is below the joint radius and whose
     * two ends are INodes using joint visit duration, listing each under both ends but only once
     * for a self-pair. The negated comparison also drops a NaN trigger value.
     */
    private Map<IOptimizationElement, List<Saving>> indexJointSavingsByNode(
            final List<Saving> allSavings) {

        final Map<IOptimizationElement, List<Saving>> jointIndex = new IdentityHashMap<>();
        for (final Saving saving : allSavings) {
            if (!(saving.getTriggerValue() < jointVisitRadius)) {
                continue;
            }
            if (!(saving.getFromElement() instanceof INode) || !(saving.getToElement() instanceof INode)) {
                continue;
            }
            final INode first = (INode) saving.getFromElement();
            final INode second = (INode) saving.getToElement();
            if (!first.isUseJointVisitDuration() || !second.isUseJointVisitDuration()) {
                continue;
            }

            jointIndex.computeIfAbsent(saving.getFromElement(), key -> new ArrayList<>()).add(saving);
            if (saving.getToElement() != saving.getFromElement()) {
                jointIndex.computeIfAbsent(saving.getToElement(), key -> new ArrayList<>()).add(saving);
            }
        }
        return jointIndex;
    }

    /**
     * Same depth-first walk as collectConnectedSavings, but neighbors come from the index and the
     * taken set is shared across calls, so a saving is added once even when several nodes reach
     * it.
     */
    private List<Saving> collectJointSavings(
            final INode curAnchorNode,
            final List<Saving> foundConnectedSavings,
            final Set<Saving> takenSavings,
            final Map<IOptimizationElement, List<Saving>> jointIndex) {

        final List<Saving> entriesWithCurAnchor = jointIndex.getOrDefault(curAnchorNode, Collections.emptyList()).stream()
                .filter(curSaving -> !takenSavings.contains(curSaving))
                .collect(Collectors.toList());

        if (entriesWithCurAnchor.isEmpty()) {
            return foundConnectedSavings;
        }
        foundConnectedSavings.addAll(entriesWithCurAnchor);
        takenSavings.addAll(entriesWithCurAnchor);

        entriesWithCurAnchor.stream()
                .forEach(saving -> {
                    collectJointSavings((INode) saving.getFromElement(), foundConnectedSavings, takenSavings,
                            jointIndex);
                    collectJointSavings((INode) saving.getToElement(), foundConnectedSavings, takenSavings,
                            jointIndex);
                });
        return foundConnectedSavings;
    }

    /**
     * Applies the round's preferred-day activation to each node of the cluster.
     */
    private void assignPreferredDayHours(final IElementsCluster cluster, final int curRound, final int maxRounds) {

        for (final IOptimizationElement el : cluster.getNodes()) {
            applyPreferredDayActivation(el, curRound, maxRounds);
        }
    }

    /**
     * Affects only non-pillar INodes with a preferred day. From round maxRounds minus 1 on, all
     * duty hours are reactivated. Earlier rounds reset activation and keep only duty hours whose
     * delta preferred index is at most the round number. Example with 3 rounds: round 0 keeps
     * delta 0, round 1 keeps deltas 0 and 1, round 2 opens all.
     */
    private static void applyPreferredDayActivation(
            final IOptimizationElement el,
            final int curIterations,
            final int maxRounds) {

        if (!(el instanceof INode)) {
            return;
        }
        final INode node = (INode) el;

        if (node.isPillarNode()) {
            return;
        }

        if (!node.getPreferredHoursInteractionController().hasPreferredDay()) {
            return;
        }

        // last round: all duty hours become active again
        if (curIterations >= maxRounds - 1) {
            node.resetDutyHoursTempActivation();
            return;
        }

        node.resetDutyHoursTempActivation();
        final List<IDutyHours> dutyHourCopy = node.getOriginalDutyHours();
        final int activeDutyHours = computeActiveDutyHoursCount(node, curIterations, maxRounds);
        final List<Integer> activeIndices = IntStream.range(0, dutyHourCopy.size()).boxed()
                .filter(idx -> node.getPreferredHoursInteractionController()
                        .getDeltaPreferreIndex(idx) <= activeDutyHours)
                .collect(Collectors.toList());
        node.tempSetActiveDutyHours(new HashSet<>(activeIndices));
    }

    /**
     * From applyPreferredDayActivation only the middle branch is reached, so the count equals the
     * round number there; the other branches return the full duty-hours count.
     */
    private static int computeActiveDutyHoursCount(final INode node, final int curIterations, final int maxRounds) {
        final List<IDutyHours> dutyHourCopy = node.getDutyHours();
        if (!node.getPreferredHoursInteractionController().hasPreferredDay()) {
            return dutyHourCopy.size();
        }
        if (curIterations < maxRounds - 1) {
            return curIterations;
        }
        return dutyHourCopy.size();
    }

    /**
     * Try budget passed to each 2-opt evaluation after an accepted merge.
     */
    private static final int MAX_INSERTION_TRIES = 60;
    /**
     * Number of rounds performSingleStep runs, also the round limit used for preferred-day
     * activation.
     */
    private static final int MAX_PREFERRED_DAY_ROUNDS = 3;

    /**
     * Returns true at once when assessJobLevel is off or the resource's first duty hours has no
     * multi-constraints. Otherwise it assesses the whole constructed entity and rejects when any
     * of those constraints reports a positive cost for the route at rooteIndex, which callers set
     * to the resource's first route position.
     */
    private static boolean isWithinMultiConstraints(
            final IEntity constructedEntity,
            final IEntityCostAssessor assessor,
            final IResource resource,
            final int whIndex,
            final int rooteIndex,
            final boolean assessJobLevel) {

        if (!assessJobLevel) {
            return true;
        }

        // Only the first duty hours' multi-constraints are checked, so the resource needs at least
        // one duty hours.
        final IWorkingHours wh = (IWorkingHours) resource.getDutyHours().get(0);
        if (wh.getMultiConstraints().isEmpty()) {
            return true;
        }

        final List<IWorkingHoursMultiConstraint> multiCons = wh.getMultiConstraints();

        if (multiCons.isEmpty()) {
            return true;
        }

        final ILogicEntityRoute route = constructedEntity.getRoute(rooteIndex);
        // The whole entity is assessed before costs are read, so the constraints see the route
        // content just copied in by the caller.
        assessor.assess(constructedEntity, true);

        return multiCons.stream()
                .map(multiCon -> multiCon.getCost(route))
                .noneMatch(cost -> cost > 0);
    }

    /**
     * Seeds an empty slot route from the first usable saving in list order and returns it. A route
     * already holding elements or pillars is returned untouched, so a slot is seeded once. On
     * success the used fallback nodes leave node2route and the accepted saving leaves the savings
     * list; with no usable saving the route stays empty.
     */
    private ILogicEntityRoute fillRouteFromSavings(
            final IElementsCluster cluster,
            final IResource resource,
            final int whIndex,
            final int routeIndex,
            final int rooteIndex) {

        boolean dropped = false;

        final ILogicEntityRoute route = getConstructedEntity().getRoute(routeIndex);
        if (!route.getRouteOptimizableElements().isEmpty()
                || !route.getRouteNoneOptimizableElements().isEmpty()
                || !route.getRoutePillars().isEmpty()) {
            return route;
        }
        Saving doomedSaving = null;

        // Collect all possible savings until a valid insertion found
        final List<Saving> savings = cluster.getSavings();
        START:
        for (final Saving saving : savings) {
            doomedSaving = saving;

            // The duration threshold is 21,600,000 ms, six hours, and drops to 1,800,000 ms,
            // thirty minutes, when either node has constraints. A lone fallback route is accepted
            // only for a visit longer than this threshold.
            long ressMinTreshhold = 21600000L;
            final IOptimizationElement element1 = saving.getFromElement();
            final IOptimizationElement element2 = saving.getToElement();

            // Pairs whose constraints conflict for this resource are skipped.
            if (element1 instanceof INode
                    && element2 instanceof INode
                    && !LikelyConnectionAnalyzer.haveCompatibleConstraints(
                    (INode) element1
                    , (INode) element2
                    , Optional.of(resource)
            )) {
                continue;
            }

            if (element2 != null && (!((INode) element1).getConstraints().isEmpty()
                    || !((INode) element2).getConstraints().isEmpty())) {
                ressMinTreshhold = 1800000L;
            }

            // Self-pairs from calculateClusterSavings cannot be joined.
            if (element1 == element2) {
                continue;
            }

            ILogicEntityRoute rout1 = cluster.getNode2route().get(element1);
            ILogicEntityRoute rout2 = cluster.getNode2route().get(element2);

            // Both nodes still sit on fallback routes, so neither is placed yet; both routes are
            // bound to this resource and slot before assessment so validation runs for it.
            if (null != rout1 && null != rout2) {
                rout1.setCurrentVisitingResource(resource, whIndex);
                rout1.setRouteStart(resource);
                rout1.setRouteTermination(resource);
                rout2.setCurrentVisitingResource(resource, whIndex);
                rout2.setRouteStart(resource);
                rout2.setRouteTermination(resource);

                /////////////////////////////////////////////////////////////////////////
                // Case insertion forward
                /////////////////////////////////////////////////////////////////////////
                if (rout1 != rout2) {
                    // Joining requires element1 to end rout1 and element2 to start rout2, so the
                    // saving's link becomes the seam of the merged route.
                    final boolean fitsTo1 = rout1.isLastOptimizableElementInRoute(element1);
                    final boolean fitsToNot2 = rout2.isFirstOptimizableElementInRoute(element2);

                    if (fitsTo1 && fitsToNot2) {
                        /////////////////////////////////////////////////////////////////////////
                        // Try to join rout1 + rout2
                        ILogicEntityRoute mergedRoute = mergeRoutes(rout1, rout2, true, false, false);

                        // The merged route is assessed alone, outside the entity, and marked
                        // unassessed again after validation.
                        getAssessor().assessRouteIgnoreEntity(mergedRoute, false, true);
                        final boolean isValid = this.routeValidator.accept(mergedRoute);
                        mergedRoute.setIsUnassessed(true);

                        if (isValid) {
                            // With the flag true, the slot route keeps its own resource and only
                            // takes over the elements.
                            copyRouteState(mergedRoute, route, true);
                            if (isWithinMultiConstraints(getConstructedEntity(),
                                    getAssessor(),
                                    resource,
                                    whIndex,
                                    rooteIndex,
                                    this.assessJobLevel)) {

                                // Removing both keys marks both nodes as placed, so they are no
                                // longer leftovers or merge candidates.
                                cluster.getNode2route().remove(element1);
                                cluster.getNode2route().remove(element2);

                                dropped = true;
                                break START;
                            }
                            // Restoring from an empty route clears the slot and reassesses it
                            // before the next saving is tried.
                            restoreRoute(new LogicEntityRoute(), route);
                        } else if (((INode) element1).getBaseVisitDurationMillis() > ressMinTreshhold) {
                            // otherwise try to use the long first route alone
                            getAssessor().assessRouteIgnoreEntity(rout1, false, true);
                            final boolean isValid1 = this.routeValidator.accept(rout1);
                            rout1.setIsUnassessed(true);

                            if (isValid1) {
                                copyRouteState(rout1, route, true);
                                if (isWithinMultiConstraints(getConstructedEntity(), getAssessor(),
                                        resource,
                                        whIndex,
                                        rooteIndex,
                                        this.assessJobLevel)) {
                                    cluster.getNode2route().remove(element1);

                                    dropped = true;
                                    break START;
                                }
                                restoreRoute(new LogicEntityRoute(), route);
                            }
                        }
                    }
                }
            }

            // The cases below seed from one long visit whose neighbor is not on a fallback route,
            // or from a saving with no second element.
            int case4or5 = 0;
            INode existingDuration = null;
            ILogicEntityRoute existingRoute = null;

            // Case first/last element, with unrouted neighbor
            if (null != rout1 && rout2 == null) {
                rout1.setCurrentVisitingResource(resource, whIndex);
                rout1.setRouteStart(resource);
                rout1.setRouteTermination(resource);

                final boolean fitsTo1First = rout1.isLastOptimizableElementInRoute(element1);
                final boolean fitsToNot2 = element2 == null;
                // A null element2 is the single-node cluster entry; otherwise element1 must end
                // its route and exceed the duration threshold.
                if ((fitsTo1First && ((INode) element1).getBaseVisitDurationMillis() > ressMinTreshhold) || fitsToNot2) {
                    case4or5 = 1;
                    existingDuration = (INode) element1;
                    existingRoute = rout1;
                }
            }

            // Case first/last element, with unrouted neighbor
            if (null == rout1 && rout2 != null) {
                rout2.setCurrentVisitingResource(resource, whIndex);
                rout2.setRouteStart(resource);
                rout2.setRouteTermination(resource);

                final boolean fitsTo2Last = rout2.isFirstOptimizableElementInRoute(element2);
                if (fitsTo2Last && ((INode) element2).getBaseVisitDurationMillis() > ressMinTreshhold) {
                    case4or5 = 1;
                    existingDuration = (INode) element2;
                    existingRoute = rout2;
                }
            }

            // unrouted savings
            if (case4or5 == 1) {
                getAssessor().assessRouteIgnoreEntity(existingRoute, false, true);
                final boolean isRouteValid = this.routeValidator.accept(existingRoute);
                existingRoute.setIsUnassessed(true);

                if (isRouteValid) {
                    copyRouteState(existingRoute, route, true);
                    if (isWithinMultiConstraints(getConstructedEntity(), getAssessor(), resource, whIndex, rooteIndex,
                            this.assessJobLevel)) {
                        cluster.getNode2route().remove(existingDuration);

                        dropped = true;
                        break START;
                    }
                    restoreRoute(new LogicEntityRoute(), route);
                }
            }
        }

        // doomedSaving is the accepted saving here, since every acceptance leaves the loop at
        // once; when none was accepted, nothing is removed.
        if (dropped) {
            cluster.getSavings().remove(doomedSaving);
        }

        return route;
    }

    /**
     * Handles one slot of one cluster per call. Returns false only when the deputy has no next
     * resource, which ends the round for this cluster; otherwise true, even if the slot stays
     * empty. The slot route is the resource's first route position plus the deputy's visit count:
     * first position 2 and visit count 1 select route 3. After seeding, one pass over the savings
     * prepends or appends fallback routes.
     */
    private boolean mergeDeputyRouteSavings(final IElementsCluster cluster) {

        if (!cluster.getDeputyResource().nextResource()) {
            return false;
        }

        final Single2OptOperator twoOpt = new Single2OptOperator(getAssessor());
        twoOpt.setRandom(random);

        final List<Saving> entriesToDismiss = new ArrayList<>();
        final IResource resource = cluster.getDeputyResource().getCurrentResource();
        final int whIndex = cluster.getDeputyResource().getVisitCount();
        final int routeIndex = this.resourceRouteIndex.get(resource) + whIndex;
        final int rootIndex = resourceRouteIndex.get(resource);
        ILogicEntityRoute route = fillRouteFromSavings(cluster, resource, whIndex, routeIndex, rootIndex);

        // When the arrival-sorted list is empty, the route is assessed once and the list read
        // again; if it is still empty, nothing was seeded and the slot is left as it is.
        List<ILogicRouteElementDetailItem> plugLogicalsTmp = route.getRouteElementsDetailController()
                .getAsSortedListByArrival();
        if (plugLogicalsTmp.isEmpty()) {
            getAssessor().assessRouteIgnoreEntity(route, false, true);
            plugLogicalsTmp = route.getRouteElementsDetailController().getAsSortedListByArrival();
        }
        if (plugLogicalsTmp.isEmpty()) {
            return true;
        }

        final List<Saving> savings = cluster.getSavings();
        for (final Saving saving : savings) {
            final IOptimizationElement el1 = saving.getFromElement();
            final IOptimizationElement el2 = saving.getToElement();

            // While the joint-visit flag is on, only pairs of two joint-visit nodes are
            // considered.
            boolean performJointSaveCheck = true;
            if (hasJointVisitDuration) {
                performJointSaveCheck = false;
                if (el1 instanceof INode
                        && el2 instanceof INode
                        && ((INode) el1).isUseJointVisitDuration()
                        && ((INode) el2).isUseJointVisitDuration()) {
                    performJointSaveCheck = true;
                }
            }

            if (!performJointSaveCheck) {
                continue;
            }

            if (el1 == el2) {
                continue;
            }

            ILogicEntityRoute rout1 = cluster.getNode2route().get(el1);
            ILogicEntityRoute rout2 = cluster.getNode2route().get(el2);

            final ILogicEntityRoute tmp = route;

            // prepend: the first element of the current route is the saving's second element
            if (rout1 != null
                    && (plugLogicalsTmp.get(0).getElement() == el2)) {

                rout1.setCurrentVisitingResource(resource, whIndex);
                rout1.setRouteStart(resource);
                rout1.setRouteTermination(resource);

                final ILogicEntityRoute route2 = mergeRoutes(rout1, tmp, false, false, true);
                getAssessor().assessRouteIgnoreEntity(route2, false, true);
                if (this.routeValidator.accept(route2)) {
                    // Copy of the slot route taken before it is overwritten, so a multi-constraint
                    // failure can put the previous content back.
                    final ILogicEntityRoute backup = mergeRoutes(tmp, new LogicEntityRoute(), false, false, false);
                    copyRouteState(route2, tmp, true);
                    if (!isWithinMultiConstraints(getConstructedEntity(), getAssessor(), resource, whIndex, rootIndex,
                            this.assessJobLevel)) {
                        restoreRoute(backup, tmp);
                        continue;
                    }
                    entriesToDismiss.add(saving);

                    // el1 is now placed; 2-opt then reorders the slot route inside the entity, and
                    // reassessment refreshes the first and last element used by later savings in
                    // this pass.
                    cluster.getNode2route().remove(el1);
                    twoOpt.evaluateRouteMove(getConstructedEntity(), routeIndex, MAX_INSERTION_TRIES);

                    getAssessor().assessRouteIgnoreEntity(route, false, true);
                    plugLogicalsTmp = route.getRouteElementsDetailController().getAsSortedListByArrival();
                } else {
                    continue;
                }
            // append: the last element of the current route is the saving's first element
            } else if (rout2 != null
                    && (plugLogicalsTmp.get(plugLogicalsTmp.size() - 1).getElement() == el1)) {

                rout2.setCurrentVisitingResource(resource, whIndex);
                rout2.setRouteStart(resource);
                rout2.setRouteTermination(resource);

                final ILogicEntityRoute route2 = mergeRoutes(tmp, rout2, true, true, false);
                getAssessor().assessRouteIgnoreEntity(route2, false, true);

                final boolean isValid = this.routeValidator.accept(route2);
                route2.setIsUnassessed(true);

                if (isValid) {
                    final ILogicEntityRoute backup = mergeRoutes(tmp, new LogicEntityRoute(), false, false, false);
                    copyRouteState(route2, tmp, true);
                    if (!isWithinMultiConstraints(getConstructedEntity(), getAssessor(), resource, whIndex, rootIndex,
                            this.assessJobLevel)) {
                        restoreRoute(backup, tmp);
                        continue;
                    }
                    entriesToDismiss.add(saving);

                    cluster.getNode2route().remove(el2);
                    twoOpt.evaluateRouteMove(getConstructedEntity(), routeIndex, MAX_INSERTION_TRIES);

                    getAssessor().assessRouteIgnoreEntity(route, false, true);
                    plugLogicalsTmp = route.getRouteElementsDetailController().getAsSortedListByArrival();
                } else {
                    continue;
                }
            } else {
                continue;
            }
        }

        // Used savings and their linked reverses are removed only after the loop, because the loop
        // iterates this same list.
        entriesToDismiss.forEach(saving -> {
            cluster.getSavings().remove(saving);
            final Saving reflective = saving.getReverse();
            if (null != reflective) {
                cluster.getSavings().remove(reflective);
            }
        });

        return true;
    }

    /**
     * Builds a new route from two routes: resource, start and termination come from rout2 or rout1
     * by the first flag; the flagged routes add their pillars, and a start of theirs that is not a
     * resource replaces the start. Non-optimizable and then optimizable elements are added rout1
     * first, so rout1's elements come before rout2's.
     */
    private ILogicEntityRoute mergeRoutes(
            final ILogicEntityRoute rout1,
            final ILogicEntityRoute rout2,
            final boolean baseOnRout2Resource,
            final boolean addPilotsOnRout1,
            final boolean addPilotsOnRout2) {

        final ILogicEntityRoute route2 = new LogicEntityRoute();

        if (baseOnRout2Resource) {
            route2.setCurrentVisitingResource(rout2.getCurrentVisitingResource()
                    , rout2.getCurrentVisitingResourceWorkingHoursIndex());
            route2.setRouteStart(rout2.getRouteStart());
            route2.setRouteTermination(rout2.getRouteTermination());
        } else {
            route2.setCurrentVisitingResource(rout1.getCurrentVisitingResource()
                    , rout1.getCurrentVisitingResourceWorkingHoursIndex());
            route2.setRouteStart(rout1.getRouteStart());
            route2.setRouteTermination(rout1.getRouteTermination());
        }

        if (addPilotsOnRout1) {
            route2.addRoutePillars(rout1.getRoutePillars());
            if (!(rout1.getRouteStart() instanceof IResource)) {
                route2.setRouteStart(rout1.getRouteStart());
            }
        }
        if (addPilotsOnRout2) {
            route2.addRoutePillars(rout2.getRoutePillars());
            if (!(rout2.getRouteStart() instanceof IResource)) {
                route2.setRouteStart(rout2.getRouteStart());
            }
        }

        route2.addAllToNoneOptimizableElements(rout1.getRouteNoneOptimizableElements());
        route2.addAllToNoneOptimizableElements(rout2.getRouteNoneOptimizableElements());

        route2.addAllToOptimizableElements(rout1.getRouteOptimizableElements());
        route2.addAllToOptimizableElements(rout2.getRouteOptimizableElements());
        return route2;
    }

    @Override
    public void performSingleStep() {
        stepCount++;

        if (currentRound < MAX_PREFERRED_DAY_ROUNDS) {
            final List<Boolean> dropStack = getClusters().stream()
                    .map(cluster -> mergeDeputyRouteSavings(cluster))
                    .collect(Collectors.toList());

            final boolean areAllDropped = dropStack.stream().allMatch(b -> !b);

            if (areAllDropped) {
                currentRound++;
                this.streamDebugStatus(ca.getPropertyProvider(), Optional.of(logger),
                        StatusCode.OPTIMIZATION_ALGO_PREPARING,
                        "Done with current round: " + currentRound + " of " + MAX_PREFERRED_DAY_ROUNDS);
                getClusters().stream().forEach(cluster -> cluster.getDeputyResource().reset());
                getClusters().forEach(cluster -> assignPreferredDayHours(cluster, currentRound, MAX_PREFERRED_DAY_ROUNDS));
                hasJointVisitDuration = false;
            }
        }
    }

    @Override
    public void settleRun() {
        getCurrentBestEntity().getAllEntityElements().stream()
                .filter(INode.class::isInstance)
                .map(INode.class::cast)
                .forEach(INode::resetDutyHoursTempActivation);

        final Set<IOptimizationElement> lefties = new HashSet<>();

        getClusters().forEach(cluster -> {
            this.streamDebugStatus(ca.getPropertyProvider(), Optional.of(logger), StatusCode.OPTIMIZATION_ALGO_PREPARING,
                    "Initial number of nodes in cluster: " + cluster.getNodes().size() + "\nNumber of left nodes in cluster: "
                            + cluster.getNode2route().keySet().size());
            lefties.addAll(cluster.getNode2route().keySet());
        });
        this.streamDebugStatus(ca.getPropertyProvider(), Optional.of(logger), StatusCode.OPTIMIZATION_ALGO_PREPARING,
                "Total number of left over nodes by SavingsAlgo: " + lefties.size());
        this.streamDebugStatus(ca.getPropertyProvider(), Optional.of(logger), StatusCode.OPTIMIZATION_ALGO_PREPARING,
                "Total number of left over nodes by ClusteAlgo: " + clusterLeftovers.size());
        this.streamDebugStatus(ca.getPropertyProvider(), Optional.of(logger), StatusCode.OPTIMIZATION_ALGO_PREPARING,
                "Joining unscheduable nodes lists");
        lefties.addAll(clusterLeftovers);

        runBeforeLeftoverHook();

        distributeLeftovers(lefties, nonDroppedPillars);

        runPostConstructionHook();

        if (getOptimization() != null) {
            conditionArranger.arrangeConditions(getCurrentBestEntity(), getAssessor(), getOptimization().getUnassignNodeManager()
                    , getOptimization().getPropertyProvider(), true);
        } else {
            conditionArranger.arrangeConditions(getCurrentBestEntity(), getAssessor(), null, null, true);
        }
    }

    /**
     * Without an optimization no unassign node manager is passed.
     */
    public void distributeLeftovers(Set<IOptimizationElement> lefties, List<IPillarNode> nonDroppedPillars) {
        // Works on the current best entity and passes the shared reassigner and random generator
        // to the distributor.
        LeftoverDistributor.reassignLeftOvers(getCurrentBestEntity(), getAssessor()
                , getOptimization() != null ? getOptimization().getUnassignNodeManager() : null, reassigner, lefties, nonDroppedPillars, random);
    }

    /**
     * Called from analyzeProblem before clustering.
     */
    public void runPreConstructionHook() {
        ConstructionHookUtils.applyHooksAt(this,
                AbstractOptimizationConfig.AbstractConstructionHook.HookInvocationPosition.PRE_CONSTRUCTION);
    }

    /**
     * Called from settleRun before leftovers are distributed.
     */
    public void runBeforeLeftoverHook() {
        ConstructionHookUtils.applyHooksAt(this,
                AbstractOptimizationConfig.AbstractConstructionHook.HookInvocationPosition.BEFORE_LEFTOVER_HANDLING);
    }

    /**
     * Called from settleRun after leftovers are distributed and before conditions are arranged.
     */
    public void runPostConstructionHook() {
        ConstructionHookUtils.applyHooksAt(this,
                AbstractOptimizationConfig.AbstractConstructionHook.HookInvocationPosition.POST_CONSTRUCTION);
    }

    @Override
    public int getNumTotalIterations() {
        // Reports the value set at the end of prepareRun.
        return this.totalIterations;
    }

    @Override
    public List<IEntity> getDistinctEntityWorkingList() {
        final List<IEntity> entities = new ArrayList<>();
        if (this.getConstructedEntity() != null) {
            entities.add(this.getConstructedEntity());
        } else {
            entities.add(this.getBaseEntity());
        }
        return entities;
    }

    @Override
    public List<IEntity> getEntityWorkingList() {
        return getDistinctEntityWorkingList();
    }

    @Override
    public IEntity getCurrentBestEntity() {
        // Before prepareRun both entities can be null, so this can return null.
        IEntity bestEntity = getConstructedEntity();
        if (bestEntity == null) {
            bestEntity = getBaseEntity();
        }
        return bestEntity;
    }

    @Override
    public int getNumRepetions() {
        // The construction runs a single time.
        return 1;
    }

    @Override
    public String getDebugData() {
        return "";
    }

    @Override
    public OptimizationAlgorithmFlavour getAlgorithmFlavour() {
        return OptimizationAlgorithmFlavour.CONSTRUCTION_FLAVOUR;
    }

    @Override
    public void reset() {
    }

    /**
     * Sorts nodes by descending importance: a node with importance 5 comes before one with 2, and
     * equal importances compare as 0.
     */
    public static final Comparator<INode> importanceComparator = (INode o1, INode o2) -> {
        final double o1ImportanceDeactivated = o1.getImportance();
        return Double.compare(o2.getImportance(), o1ImportanceDeactivated);
    };

    /**
     * Replaces the target's non-optimizable and optimizable elements with the source's and clears
     * its optional optimizable elements without refilling them; pillars are left as they are. When
     * isPadawanProvidesVisitor is false, the resource, duty-hours index, start and termination are
     * copied too.
     */
    private static void copyRouteState(
            final ILogicEntityRoute jedi,
            final ILogicEntityRoute padawan, final boolean isPadawanProvidesVisitor) {

        padawan.clearNoneOptimizableElements();
        padawan.clearOptimizableElements();
        padawan.clearOptionalOptimizableElements();

        if (!isPadawanProvidesVisitor) {
            padawan.setCurrentVisitingResource(jedi.getCurrentVisitingResource()
                    , jedi.getCurrentVisitingResourceWorkingHoursIndex());
            padawan.setRouteStart(jedi.getRouteStart());
            padawan.setRouteTermination(jedi.getRouteTermination());
        }

        padawan.addAllToNoneOptimizableElements(jedi.getRouteNoneOptimizableElements());
        padawan.addAllToOptimizableElements(jedi.getRouteOptimizableElements());
    }

    /**
     * Puts the saved elements back into the route and assesses the route again.
     */
    private void restoreRoute(final ILogicEntityRoute saved, final ILogicEntityRoute route) {
        // The true flag keeps the route's own resource, start and termination.
        copyRouteState(saved, route, true);
        getAssessor().assessRouteIgnoreEntity(route, false, true);
    }

    private void setBaseEntity(final IEntity baseEntityGenerated) {
        this.baseEntity = baseEntityGenerated;
    }

    private IEntity getBaseEntity() {
        return this.baseEntity;
    }

    /**
     * Keeps only the IResource members of the given elements.
     */
    private void setResources(final List<IOptimizationElement> resources) {
        this.resources = resources.stream()
                .filter(IResource.class::isInstance)
                .map(IResource.class::cast)
                .collect(Collectors.toList());
    }

    private List<IResource> getResources5() {
        return this.resources;
    }

    /**
     * Keeps only the INode members of the given elements.
     */
    private void setNodes(final List<IOptimizationElement> nodes) {
        this.nodes = nodes.stream()
                .filter(INode.class::isInstance)
                .map(INode.class::cast)
                .collect(Collectors.toList());
    }

    private void setPillars(final List<IPillarNode> pillars) {
        this.pillars = pillars;
    }

    private List<IPillarNode> getPillars() {
        return this.pillars;
    }

    private SavingsDefiner getSavingsDefiner() {
        return this.savingsDefiner;
    }

    private void setConstructedEntity(final IEntity entity) {
        this.constructedEntity = entity;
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

    @Override
    public void forceResortEntityWorkingList() {
    }

    @Override
    public IOperatorSelector getActiveOperatorSelector() {
        // This construction algorithm has no operator selector and returns null.
        return null;
    }

    @Override
    public String getTitle() {
        return ALGO_NAME;
    }

    public ReassignOperator getReassigner() {
        return reassigner;
    }

    @Override
    public void setRandom(final RandomGenerator rng) {
        // Takes effect for later steps and for leftover distribution, since each 2-opt operator
        // and distributeLeftovers read the field when they run.
        random = rng;
    }

    @Override
    public RandomGenerator getRandomGenerator() {
        return random;
    }

}
