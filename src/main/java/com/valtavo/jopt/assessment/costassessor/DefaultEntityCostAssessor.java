/*
 * Computes the cost and violations of an entity's routes. Each route is walked element by element
 * while a simulated clock, distance and load advance, and node, route, multi-route and job
 * restrictions are applied along the way. assess drives a whole entity: it resets the entity's
 * controllers, assesses each route in order through assessRoute, and combines route costs by
 * average or sum before adding multi-route and relationship costs. assessRoute builds the visiting
 * order from non-optimizable elements, optimizable elements, pillars chosen by the reservoir
 * evaluator and sub-node chains, and hands each chosen element to invokeNodeAssessment, which
 * books times and distances and runs node restrictions. finishRoute adds the termination leg and
 * runs route restrictions, and a per-route snapshot cache can let a walk resume part way instead
 * of starting over.
 */
package com.valtavo.jopt.assessment.costassessor;

import com.valtavo.jopt.assessment.costassessorrestriction.IEntityCostAssessorRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.autofilter.AutoFilterRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.joblevel.IEntityCostAssessorJobRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.joblevel.relationnetwork.RelationNetworkRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.batch.IEntityBatchRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.batch.MultiConstraintRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.nodelevel.IEntityCostAssesorNodeRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.nodelevel.NodeCapacityRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.nodelevel.FirstLastNodeRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.nodelevel.NodeTimeWindowRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.nodelevel.ZoneCodeCrossingRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.nodelevel.constraint.ConstraintNodeRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.nodelevel.custom.ICustomNodeLevelRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.EntityRestrictionResult;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.IEntityRestrictionResult;
import com.valtavo.jopt.assessment.costassessorrestriction.routelevel.IEntityCostAssessorRouteRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.routelevel.CapacityRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.routelevel.CompactnessByElementCountRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.routelevel.EmptyLoadRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.routelevel.MaxDistanceRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.routelevel.custom.ICustomRouteLevelRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.routelevel.FixCostRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.routelevel.ProductionCostRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.routelevel.RouteOvertimeCostAssessor;
import com.valtavo.jopt.assessment.costassessorrestriction.routelevel.variance.DistanceVariationRestriction;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.framework.filter.ElementFilter;
import com.valtavo.jopt.framework.restrictioncheck.CostAssessorRestrictionChecker;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.entity.controller.costandviolation.EntityCostAndViolationController;
import com.valtavo.jopt.member.bucket.entity.controller.costandviolation.IEntityCostAndViolationController;
import com.valtavo.jopt.member.bucket.entity.controller.detail.IJoinedEntityDetailController;
import com.valtavo.jopt.member.bucket.entity.controller.detail.JoinedEntityDetailController;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.bucket.route.controller.loadcontroller.ILoadController;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.hours.IOpeningHours;
import com.valtavo.jopt.member.unit.hours.OpeningHours;
import com.valtavo.jopt.member.unit.node.AbstractNode;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.node.IPillarNode;
import com.valtavo.jopt.member.unit.node.event.InducedIdleEventNode;
import com.valtavo.jopt.member.unit.node.geo.IPillarTimeWindowGeoNode;
import com.valtavo.jopt.member.unit.node.geo.TimeWindowGeoNode;
import com.valtavo.jopt.member.unit.nodeedge.INodeConnectorItem;
import com.valtavo.jopt.member.unit.nodeedge.INodeEdgeConnector;
import com.valtavo.jopt.member.unit.pnd.depot.resource.IResourceDepot;
import com.valtavo.jopt.member.unit.pnd.visit.NodeVisitor;
import com.valtavo.jopt.member.unit.unassign.INodeUnassigner;
import com.valtavo.jopt.member.unit.violation.IViolation;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Optional;
import java.util.function.ToDoubleFunction;
import java.util.stream.Collectors;
import java.util.stream.DoubleStream;
import java.util.stream.IntStream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Holds the four restriction lists, the connector, the unassigner and the helper that every
 * assessment shares. The lists are read during each evaluation, so attaching or updating
 * restrictions changes the next assessment. Instance state is only locked in synchronizedAssess.
 */
public class DefaultEntityCostAssessor implements IEntityCostAssessor {

	private static final Logger logger = LogManager.getLogger(DefaultEntityCostAssessor.class);

	/**
	 * Chooses, for each step of assessRoute, whether a pillar has to be visited before the current
	 * element and which one.
	 */
	private PillarReservoirEvaluator nodeEvaluator = new PillarReservoirEvaluator();

	// NODE RESTRICTION SETUP
	private List<IEntityCostAssesorNodeRestriction> nodeRestrictions = new ArrayList<>();

	// ROUTE RESTRICTION SETUP
	private List<IEntityCostAssessorRouteRestriction> routeRestrictions = new ArrayList<>();

	// MULTI ROUTE RESTRICTION SETUP
	private List<IEntityBatchRestriction> multiRouteRestrictions = new ArrayList<>();

	// JOB RESTRICTION SETUP
	private List<IEntityCostAssessorJobRestriction> jobRestrictions = new ArrayList<>();

	/**
	 * Read during construction for the assessment flags and passed to every restriction and helper
	 * call.
	 */
	private IPropertyProvider propertyProvider;

	/**
	 * Handed to each new joined detail controller and asked for the unassigned node count when
	 * results are requested.
	 */
	private INodeUnassigner unassignNodeManager;

	/**
	 * Supplies the distance and time of every leg, from the last geo element to the next element
	 * or to the route termination.
	 */
	private INodeEdgeConnector nodeConnector;

	/**
	 * Compares the current restriction set with an entity or an element list and reports which
	 * restrictions to drop and which to add; the constructor sets it to a
	 * CostAssessorRestrictionChecker.
	 */
	@SuppressWarnings("rawtypes")
	private ElementFilter<IEntityCostAssessorRestriction> restrictionUpdater;

	/**
	 * Does the per-node time and cost assessment; the constructor links it back to this assessor
	 * through setCostAssessor.
	 */
	private EntityCostAssessorHelper entityCostAssessorHelper;
	/**
	 * When true, invokeNodeAssessment logs each relationship detail registration at debug level.
	 */
	boolean traceEnabled = false;
	/**
	 * Read from the property provider at construction. When true, finalized or locked-down routes
	 * add zero to the joined cost, but they are still assessed and, with averaging, still count in
	 * the divisor.
	 */
	private boolean suppressInactiveFinalizedRouteCost = false;

	// ///////////////////////////////////////////////////////////////////////////////////////
	// /////////////////////////////////COST FUNCTIONS///////////////////////////////////////////////
	// /////////////////////////////////////////////////////////////////////////////////////////

	public static final ToDoubleFunction<DoubleStream> averageCostFunction = s -> s.average().orElse(0);
	/**
	 * Each function consumes the stream once. Costs 10, 20 and 30 average to 20 and sum to 60;
	 * averageCostFunction returns 0 for an empty stream.
	 */
	public static final ToDoubleFunction<DoubleStream> sumCostFunction = s -> s.sum();

	/**
	 * Decides which nodes are excluded for the current load controller and filters the route
	 * pillars before each route walk.
	 */
	private PillarNodeFilter nodeFilter;

	/**
	 * When true, assess uses averageCostFunction and also divides the multi-route and relationship
	 * costs by the route count; when false, route costs are summed and those costs are added in
	 * full.
	 */
	private boolean useAverageCost = true;

	/**
	 * Delegates with every optional part empty, so the time-window helper and the default
	 * restriction lists are used.
	 */
	public DefaultEntityCostAssessor(IPropertyProvider propertyProvider, INodeEdgeConnector nodeConnector,
			INodeUnassigner unassignManager) {
		this(propertyProvider, nodeConnector, unassignManager, Optional.empty(), Optional.empty(), Optional.empty(),
				Optional.empty(), Optional.empty());
	}

	/**
	 * Uses the given helper but the default restriction lists; a null helper makes Optional.of
	 * throw a NullPointerException.
	 */
	public DefaultEntityCostAssessor(IPropertyProvider propertyProvider, INodeEdgeConnector nodeConnector,
			INodeUnassigner unassignManager, EntityCostAssessorHelper entityCostAssessorHelper) {
		this(propertyProvider, nodeConnector, unassignManager, Optional.of(entityCostAssessorHelper), Optional.empty(),
				Optional.empty(), Optional.empty(), Optional.empty());
	}

	/**
	 * An empty Optional list falls back to its built-in default set. A present list is copied into
	 * this assessor's own list with addAll, so later changes to the caller's list are not seen
	 * here.
	 */
	public DefaultEntityCostAssessor(IPropertyProvider propertyProvider, INodeEdgeConnector nodeConnector,
			INodeUnassigner unassignManager, Optional<EntityCostAssessorHelper> entityCostAssessorHelperOptional,
			Optional<List<IEntityCostAssesorNodeRestriction>> nodeRestrictions,
			Optional<List<IEntityCostAssessorRouteRestriction>> routeRestrictions,
			Optional<List<IEntityBatchRestriction>> multiRouteRestrictions,
			Optional<List<IEntityCostAssessorJobRestriction>> jobRestrictions) {
		// The three collaborators are required; a null one raises IllegalStateException before any
		// field is set.
		if (propertyProvider == null) {
			throw new IllegalStateException("PropertyProvider can not be null.");
		}
		if (nodeConnector == null) {
			throw new IllegalStateException("NodeConnector can not be null.");
		}
		if (unassignManager == null) {
			throw new IllegalStateException("UnassignManager can not be null.");
		}
		setPropertyProvider(propertyProvider);
		// The suppression and averaging flags are read once here, so later changes in the provider
		// do not reach this assessor.
		applyProperties(getPropertyProvider());
		setNodeConnector(nodeConnector);
		setUnassignNodeManager(unassignManager);
		if (entityCostAssessorHelperOptional.isPresent()) {
			this.entityCostAssessorHelper = entityCostAssessorHelperOptional.get();
		}
		// Falls back to the time-window helper when no helper was supplied.
		if (this.entityCostAssessorHelper == null) {
			this.entityCostAssessorHelper = new TimeWindowCostAssessor();
		}
		// The helper calls back into this assessor, so the link is made before any restriction or
		// assessment can use it.
		this.entityCostAssessorHelper.setCostAssessor(this);
		this.restrictionUpdater = new CostAssessorRestrictionChecker();
		if (nodeRestrictions.isPresent()) {
			logger.info("Taking over provided node restrictions.");
			this.nodeRestrictions.addAll(nodeRestrictions.get());
		} else {
			// Default node restrictions; evaluateNodeRestrictions runs them in this list order for
			// every evaluated node.
			this.nodeRestrictions.add(new NodeTimeWindowRestriction(propertyProvider));
			this.nodeRestrictions.add(new NodeCapacityRestriction(propertyProvider));
			this.nodeRestrictions.add(new FirstLastNodeRestriction(propertyProvider));
			this.nodeRestrictions.add(new ConstraintNodeRestriction(propertyProvider));
			this.nodeRestrictions.add(new AutoFilterRestriction(propertyProvider, nodeConnector));
			this.nodeRestrictions.add(new ZoneCodeCrossingRestriction(propertyProvider));
		}
		if (routeRestrictions.isPresent()) {
			logger.info("Taking over provided route restrictions.");
			this.routeRestrictions.addAll(routeRestrictions.get());
		} else {
			// Default route restrictions, run in this order by evaluateRouteRestrictions after the
			// route's termination leg.
			this.routeRestrictions.add(new MaxDistanceRestriction(propertyProvider));
			this.routeRestrictions.add(new RouteOvertimeCostAssessor(propertyProvider));
			this.routeRestrictions.add(new FixCostRestriction(propertyProvider));
			this.routeRestrictions.add(new CapacityRestriction(propertyProvider));
			this.routeRestrictions.add(new EmptyLoadRestriction(propertyProvider));
			this.routeRestrictions.add(new CompactnessByElementCountRestriction(propertyProvider));
			this.routeRestrictions.add(new DistanceVariationRestriction(propertyProvider));
			this.routeRestrictions.add(new ProductionCostRestriction(propertyProvider));
		}
		if (multiRouteRestrictions.isPresent()) {
			logger.info("Taking over provided multi-route restrictions.");
			this.multiRouteRestrictions.addAll(multiRouteRestrictions.get());
		} else {
			// The default multi-route set is a single restriction, run once per entity after all
			// routes are assessed.
			this.multiRouteRestrictions.add(new MultiConstraintRestriction(propertyProvider));
		}
		if (jobRestrictions.isPresent()) {
			this.jobRestrictions.addAll(jobRestrictions.get());
		} else {
			// Job restrictions run only when the entity has relationship details; see
			// evaluateJobRestrictions.
			this.jobRestrictions.add(new RelationNetworkRestriction(propertyProvider));
		}
		// Created last; assessRoute relies on it being set.
		this.nodeFilter = new PillarNodeFilter();
	}

	/**
	 * Takes the cost suppression flag for inactive finalized routes and the averaging flag from
	 * the provider's helper.
	 */
	private void applyProperties(IPropertyProvider propertyProvider2) {
		this.suppressInactiveFinalizedRouteCost = propertyProvider2.getPropertyProviderHelper()
				.isCostSuppressionForInactiveFinalizedRoutes();
		this.useAverageCost = propertyProvider2.getPropertyProviderHelper().isUseAverageCost();
	}

	private void setUnassignNodeManager(INodeUnassigner unassignManager) {
		this.unassignNodeManager = unassignManager;
	}

	@Override
	public INodeUnassigner getUnassignNodeManager() {
		return this.unassignNodeManager;
	}

	private void setNodeConnector(INodeEdgeConnector nodeConnector) {
		this.nodeConnector = nodeConnector;
	}

	@Override
	public void attachCustomNodeLevelRestriction(ICustomNodeLevelRestriction nodeLevelRestrition) {
		// A null restriction is rejected with IllegalArgumentException. Otherwise it is appended,
		// so it runs after the node restrictions already in the list.
		if (nodeLevelRestrition == null) {
			throw new IllegalArgumentException("Custom node level restriction cannot be null.");
		}
		this.nodeRestrictions.add(nodeLevelRestrition);
	}

	@Override
	public void attachCustomRouteLevelRestriction(ICustomRouteLevelRestriction routeLevelRestrition) {
		// A null restriction is rejected; otherwise it runs after the route restrictions already
		// in the list.
		if (routeLevelRestrition == null) {
			throw new IllegalArgumentException("Custom route level restriction cannot be null.");
		}
		this.routeRestrictions.add(routeLevelRestrition);
	}

	@Override
	public INodeEdgeConnector getNodeConnector() {
		return this.nodeConnector;
	}

	@SuppressWarnings("rawtypes")
	private ElementFilter<IEntityCostAssessorRestriction> getRestrictionUpdater() {
		return this.restrictionUpdater;
	}

	/**
	 * Flattens the four lists into one new list, in node, route, multi-route, job order, so the
	 * checker sees one combined set; the lists themselves are not modified.
	 */
	private List<IEntityCostAssessorRestriction> collectAllRestrictions() {
		List<IEntityCostAssessorRestriction> currentRestrictions = new ArrayList<>();
		currentRestrictions.addAll(getNodeRestrictions());
		currentRestrictions.addAll(getRouteRestrictions());
		currentRestrictions.addAll(getMultiRouteRestrictions());
		currentRestrictions.addAll(getJobRestrictions());
		return currentRestrictions;
	}

	@SuppressWarnings("unchecked")
	private void splitRestrictions(List<IEntityCostAssessorRestriction> currentRestrictions) {
		this.nodeRestrictions = currentRestrictions.stream()
				.filter(IEntityCostAssesorNodeRestriction.class::isInstance)
				.map(IEntityCostAssesorNodeRestriction.class::cast).collect(Collectors.toList());
		this.routeRestrictions = currentRestrictions.stream()
				.filter(IEntityCostAssessorRouteRestriction.class::isInstance)
				.map(IEntityCostAssessorRouteRestriction.class::cast).collect(Collectors.toList());
		this.multiRouteRestrictions = currentRestrictions.stream()
				.filter(IEntityBatchRestriction.class::isInstance)
				.map(IEntityBatchRestriction.class::cast).collect(Collectors.toList());
		this.jobRestrictions = currentRestrictions.stream().filter(IEntityCostAssessorJobRestriction.class::isInstance)
				.map(IEntityCostAssessorJobRestriction.class::cast).collect(Collectors.toList());
	}

	@Override
	public void updateRestrictions(IEntity baseEntity) {
		// Removal is computed against the full current set first, so addMissing then sees the
		// already pruned list.
		List<IEntityCostAssessorRestriction> currentRestrictions = collectAllRestrictions();
		currentRestrictions
				.removeAll(getRestrictionUpdater().removePointless(this, baseEntity, currentRestrictions));
		currentRestrictions
				.addAll(getRestrictionUpdater().addMissing(this, baseEntity, currentRestrictions));
		splitRestrictions(currentRestrictions);
	}

	@Override
	public void addMissingRestrictions(List<IOptimizationElement> allOptimizationElements) {
		// Only adds restrictions; unlike updateRestrictions nothing is removed.
		List<IEntityCostAssessorRestriction> currentRestrictions = collectAllRestrictions();
		currentRestrictions.addAll(getRestrictionUpdater().addMissing(this,
				allOptimizationElements, currentRestrictions));
		splitRestrictions(currentRestrictions);
	}

	@Override
	public EntityCostAssessorHelper getEntityCostAssessorHelper() {
		return this.entityCostAssessorHelper;
	}

	private void setPropertyProvider(IPropertyProvider propertyProvider) {
		this.propertyProvider = propertyProvider;
	}

	@Override
	public IPropertyProvider getPropertyProvider() {
		return this.propertyProvider;
	}

	/**
	 * Returns the live list; changes made through it take effect in the next assessment.
	 */
	public List<IEntityCostAssesorNodeRestriction> getNodeRestrictions() {
		return this.nodeRestrictions;
	}

	public List<IEntityCostAssessorRouteRestriction> getRouteRestrictions() {
		return this.routeRestrictions;
	}

	public List<IEntityCostAssessorJobRestriction> getJobRestrictions() {
		return this.jobRestrictions;
	}

	public List<IEntityBatchRestriction> getMultiRouteRestrictions() {
		return this.multiRouteRestrictions;
	}

	@Override
	public synchronized void synchronizedAssess(IEntity en, boolean isResultRequested) {
		assess(en, isResultRequested);
	}

	@Override
	public void assess(IEntity en, boolean isResultRequested) {
		assess(en, false, isResultRequested);
	}

	@Override
	public void assess(IEntity en, boolean forceEvaluateCompanyNodes, boolean isResultRequested) {
		assess(en, forceEvaluateCompanyNodes, isResultRequested, false);
	}

	@Override
	public void assess(IEntity en, boolean forceEvaluateCompanyNodes, boolean isResultRequested,
			boolean forceEvaluateJobViolations) {
		// An entity that is already assessed is skipped unless results are requested; a result
		// request always rebuilds everything.
		if (!en.isUnassessed() && !isResultRequested) {
			return;
		}
		// First Init
		IJoinedEntityDetailController joinedDetailController = new JoinedEntityDetailController();
		joinedDetailController.setUnassignNodeManager(getUnassignNodeManager());
		// The entity's detail controller, cost and violation controller, joined cost and
		// relationship detail map are all replaced before any route is walked.
		en.setJoinedDetailController(joinedDetailController);
		en.setEntityCostAndViolationController(new EntityCostAndViolationController());
		en.setJoinedCost(0d);
		// Init Relation Ship Details
		en.getRelationshipController().setRelationShipDetailMap(new HashMap<>());
		var routes = en.getRoutes();
		int routeCount = routes.size();
		// With no routes the joined cost stays 0 and the entity is not marked as assessed, because
		// the flag updates at the end are never reached.
		if (routeCount == 0) {
			return;
		}
		// The stream is lazy: assessRoute runs for a route only when the cost function below
		// consumes the stream, in index order. Each route gets its predecessor, so route
		// restrictions can look back one route.
		DoubleStream mapToDouble = IntStream.range(0, routeCount).boxed().map(idx -> {
			ILogicEntityRoute prevRoute = null;
			if (idx > 0) {
				prevRoute = routes.get(idx - 1);
			}
			ILogicEntityRoute curRoute = routes.get(idx);
			assessRoute(prevRoute, curRoute, en, forceEvaluateCompanyNodes, isResultRequested);
			// With results requested, each route's values are merged into the entity right after
			// that route is assessed.
			if (isResultRequested) {
				en.updateJointEntityBaseValueWithRoute(curRoute);
			}
			// Suppressed routes still run assessRoute; only their contribution becomes 0.
			if (this.suppressInactiveFinalizedRouteCost && (curRoute.isFinalized() || curRoute.isLockedDown())) {
				return 0d;
			}
			return curRoute.getRouteCostAndViolationController().getCost();
		}).mapToDouble(Double::doubleValue);
		// Divisor for the multi-route and relationship costs; it stays 1 when summing. With
		// averaging, four routes costing 10, 20, 30 and 40 give 25, and a working-hour constraint
		// cost of 8 adds 8 / 4 = 2, for 27.
		int average = 1;
		double joinedCost = 0;
		if (this.useAverageCost) {
			average = routeCount;
			joinedCost = averageCostFunction.applyAsDouble(mapToDouble);
		} else {
			joinedCost = sumCostFunction.applyAsDouble(mapToDouble);
		}
		en.setJoinedCost(joinedCost);
		// Runs only after every route is assessed, because the average or sum above consumes the
		// whole stream first. Violations are collected only when results or job violations are
		// requested.
		IEntityRestrictionResult multiRouteRestrictionResult = evaluateMultiRouteRestrictions(en,
				isResultRequested || forceEvaluateJobViolations);
		// The working-hour cost is read from the entity's controller after the multi-route
		// restrictions have run, and scaled by the same divisor as the route costs.
		double multiRouteCost = (double) en.getMultiWorkingHoursConstraintController().getWorkingHourConstraintCost()
				/ average;
		en.setJoinedCost(en.getJoinedCost() + multiRouteCost);
		if (isResultRequested || forceEvaluateJobViolations) {
			en.getEntityCostAndViolationController().setCostMultiRouteRestriction(multiRouteCost);
			// Each multi-route violation is also added to every route it names as an actor, so
			// route-level reports show it too.
			multiRouteRestrictionResult.getViolations().stream()
					.forEach(v -> v.getViolationActorRoutes().stream()
							.forEach(r -> r.getRouteCostAndViolationController().addRouteViolation(v)));
		}
		// Job restrictions work on the relationship details that invokeNodeAssessment registered
		// during the route walks.
		IEntityRestrictionResult evaluateJobRestrictions = evaluateJobRestrictions(en,
				forceEvaluateJobViolations || isResultRequested);
		IEntityCostAndViolationController entityCostAndViolationController = en.getEntityCostAndViolationController();
		// Replaces the relationship share of the job constraint count instead of adding to it.
		// With 5 job violations, 2 of them from relationships, and 3 relationship violations now,
		// the count becomes 5 - 2 + 3 = 6.
		int numPreviousRelationshipViolations = entityCostAndViolationController.getNumViolationsRelationships();
		int relationshipViolationCount = en.getRelationshipController().getNumRelationViolations();
		entityCostAndViolationController.setNumViolationsRelationships(relationshipViolationCount);
		entityCostAndViolationController.setNumJobConstraintViolations(
				entityCostAndViolationController.getNumJobConstraintViolations() - numPreviousRelationshipViolations
						+ relationshipViolationCount);
		// For example, a relationship cost of 12 averaged over 3 routes adds 4 to the joined cost.
		double relationCost = ((double) en.getRelationshipController().getRelationShipCost()) / average;
		en.setJoinedCost(en.getJoinedCost() + relationCost);
		// Invalid nodes from job restrictions go to the provider's bucket whenever one exists,
		// even when no result is requested.
		if (this.getPropertyProvider().getInvalidNodeBucket() != null) {
			this.getPropertyProvider().getInvalidNodeBucket().addNodes(evaluateJobRestrictions.getInvalidNodes());
		}
		if (isResultRequested || forceEvaluateJobViolations) {
			en.getEntityCostAndViolationController().setCostRelationship(relationCost);
			en.getEntityCostAndViolationController().setJobViolations(evaluateJobRestrictions.getViolations());
			en.getEntityCostAndViolationController().setNumUnassignedNodes(getUnassignNodeManager().getUnassignedNodesCount());
		}
		// Routes and the entity are marked assessed only after all costs are in, so an exception
		// earlier leaves them flagged for another assessment.
		en.getRoutes().stream().forEach(r -> r.setIsUnassessed(false));
		// Records the final joined cost, with the multi-route and relationship parts included.
		en.getEntityInvokedOperatorController().setCostAfterInvocation(en.getJoinedCost());
		en.setIsUnassessed(false);
	}

	private PillarReservoirEvaluator getNodeEvaluator() {
		return this.nodeEvaluator;
	}

	private boolean needsAssessment(ILogicEntityRoute curRoute, boolean isResultRequested) {
		// A route that is already assessed is skipped unless results are requested. A result
		// request marks the route unassessed, so it is evaluated in full.
		if (!isResultRequested && !curRoute.isUnassessed()) {
			return false;
		}
		if (isResultRequested) {
			curRoute.setIsUnassessed(true);
		}
		return true;
	}

	private void initVisitorDetails(ILogicEntityRoute curRoute) {
		// The arrays are cloned, so load changes during the walk alter the copy and not the
		// resource's own arrays. A null or empty array leaves the controller's current value as it
		// is, and the depot is set only when present.
		if (curRoute.getCurrentVisitingResource().getInitialLoad() != null
				&& curRoute.getCurrentVisitingResource().getInitialLoad().length > 0) {
			curRoute.getJoinedDetailController()
					.setCurVisitorLoad(curRoute.getCurrentVisitingResource().getInitialLoad().clone());
		}
		if (curRoute.getCurrentVisitingResource().getCapacity() != null
				&& curRoute.getCurrentVisitingResource().getCapacity().length > 0) {
			curRoute.getJoinedDetailController()
					.setCurVisitorCapacity(curRoute.getCurrentVisitingResource().getCapacity().clone());
		}
		Optional<IResourceDepot> resourceDepot = curRoute.getResourceDepot();
		if (resourceDepot.isPresent()) {
			curRoute.getJoinedDetailController().setCurResourceDepot(resourceDepot.get());
		}
	}

	@Override
	public boolean assessRouteIgnoreEntity(ILogicEntityRoute curRoute, boolean forceEvaluateCompanyNodes,
			boolean isResultRequested) {
		// With no entity there is no load controller, the snapshot cache is not used and no
		// relationship details are registered; there is also no previous route for the route
		// restrictions.
		return assessRoute(null, curRoute, null, forceEvaluateCompanyNodes, isResultRequested);
	}

	@Override
	public boolean assessRouteIgnoreEntity(ILogicEntityRoute curRoute) {
		// Same as above, with forced company nodes and result requests off.
		return assessRoute(null, curRoute, null, false, false);
	}

	@Override
	public boolean assessRoute(ILogicEntityRoute prevRoute, ILogicEntityRoute curRoute, IEntity en,
			boolean forceEvaluateCompanyNodes, boolean isResultRequested) {
		// Returns false only when the route was skipped; every route that is walked returns true.
		if (!needsAssessment(curRoute, isResultRequested)) {
			return false;
		}
		ListIterator<IOptimizationElement> optElementsListIterator = curRoute.getOptimizableElementIterator();
		ListIterator<IOptimizationElement> nonOptElementsListIterator = curRoute.getNoneOptimizableElementIterator();
		// curNextGeoLocationElement ends as the route's first geo element.
		// curLastGeoLocationElement is only stored in snapshots and read back from them.
		IOptimizationElement curNextGeoLocationElement = null;
		IOptimizationElement curLastGeoLocationElement = null;
		EvaluatedNodeDataHolder prevEvaluatedNodeDataHolder = null;

		// precessor is the last evaluated element; curCompareGeoLocationElement is the last one
		// with a real location and is used as the origin of the next leg.
		IOptimizationElement precessor = curRoute.getRouteStart();

		// InitInitial VisitorDetails
		curRoute.getJoinedDetailController().setCurAbsoluteClockTime(curRoute.getRouteStartTime());
		// Set Initial End Anchor departure to zero.
		curRoute.getJoinedDetailController().setEndAnchorDeparture(0l);
		// The clock starts at the route start time and the end anchor departure at zero before the
		// visitor's load, capacity and depot are set.
		this.initVisitorDetails(curRoute);

		// True means the next iteration fetches a new element. False keeps curElement, because a
		// pillar was evaluated in its place and curElement still waits.
		boolean needGetNextElement = true; // Has to start with true !
		IOptimizationElement curElement = precessor;
		IOptimizationElement curCompareGeoLocationElement = precessor;

		// Counts pillars, optimizable and non-optimizable elements. A route with none of them is
		// never walked, because the loop flag starts false.
		int totalOptItems = curRoute.getRoutePillars().size() + curRoute.getRouteOptimizableElements().size()
				+ curRoute.getRouteNoneOptimizableElements().size();
		boolean containsRealItems = totalOptItems > 0;
		boolean loppActive = containsRealItems;
		// isLoop is true whenever the start or the termination differs from the visiting resource.
		// A terminating pillar that overwrites the route termination sets it back to false.
		boolean isLoop = !(curRoute.getRouteStart() == curRoute.getCurrentVisitingResource()
				&& curRoute.getRouteTermination() == curRoute.getCurrentVisitingResource());
		// Pillar Nodes which overwrite the route Termination do not contribute to isLoop
		if (isLoop && curRoute.getRouteTermination() instanceof IPillarNode) {
			IPillarNode terminatorNode = (IPillarNode) curRoute.getRouteTermination();
			if (terminatorNode.isOverwritingRouteTermination()) {
				isLoop = false;
			}
		}
		// True only when every counted element is a pillar scheduled only in company: three such
		// pillars and nothing else give 3 == 3, but one extra optimizable element gives 3 != 4.
		// Such routes skip node evaluation unless they are loops or forced.
		boolean routeContainsOnlySchedulableCompanyNodes = (int) curRoute.getRoutePillars().stream()
				.filter(IPillarNode::isOnlyScheduledInCompany).count() == totalOptItems && totalOptItems > 0;
		boolean hasToEvaluateNodes = !routeContainsOnlySchedulableCompanyNodes || isLoop
				|| forceEvaluateCompanyNodes;
		boolean elementsRemaining = true;
		boolean isFirstNode = true;
		// Stays null without an entity; the node filter then decides without load information.
		ILoadController loadController = null;
		if (en != null) {
			loadController = en.getLoadController();
		}
		List<IPillarNode> routePillars = this.nodeFilter.filterPillarNodes(curRoute.getRoutePillars(), loadController);
		// internalPillarList is the working copy, emptied as pillars get scheduled; routePillars
		// stays intact so a restart can copy it again.
		List<IPillarNode> internalPillarList = new ArrayList<IPillarNode>(routePillars);
		List<INode> pendingSubNodes = new ArrayList<>();
		boolean prevSubNodeWasInvoked = false;
		// A nonzero value makes the top of the next iteration restart the walk from the route
		// start.
		int resumeAt = 0;
		// Maps a comparison geo element to the late pillars deferred behind it. The map survives
		// restarts, so each element triggers at most one restart, and it is handed to the pillar
		// reservoir evaluator.
		Map<IOptimizationElement, List<INode>> contiguityDeferredPillars = new HashMap<>();
		boolean evaluatedAnyChildNode = false;
		boolean pillarListIsNoneModified = routePillars.size() == internalPillarList.size();
		boolean hasToSkipSubNodes = false;
		boolean hasNodeSnapshot = false;
		boolean isSubNodeChainInProgress = true;
		INode mainNodeWithSubNodeChain = null;
		INode jointVisitSubNodeAnchor = null;
		boolean jointVisitAnchorActive = false;
		INode chainBoundaryMainNode = null;
		INode lastIterationNode = null;

		// ===== Single-2Opt-Cache: Cache-Laden =====

		Single2OptCache acceleratedRouteCache = null;
		int cachedNextSnapshotIndex = -1;
		// The cache is used only for plain cost runs: an entity is present, no results are
		// requested, company nodes are not forced and no element details are requested.
		if (Single2OptCache.isEnabled() && en != null && !isResultRequested && !forceEvaluateCompanyNodes
				&& !curRoute.isRequestElementDetails()) {
			acceleratedRouteCache = Single2OptCache.claim(curRoute, en);
		}
		if (acceleratedRouteCache != null) {
			cachedNextSnapshotIndex = acceleratedRouteCache.getResumeIndex();
			Single2OptCache.RouteSnapshot candidateSnapshot = acceleratedRouteCache.getResumeState();
			// Restoring needs an empty pillar list, because snapshots are only taken with no
			// pillar pending. The snapshot must also match the route and entity and restore its
			// state.
			if (candidateSnapshot != null && internalPillarList.isEmpty() && candidateSnapshot.matches(curRoute, en)
					&& candidateSnapshot.restore(curRoute, en)) {
				// Snapshots are only taken after the non-optimizable elements are used up, so that
				// iterator is drained and the optimizable one is advanced to the stored index,
				// which puts both where the walk stood at capture.
				while (nonOptElementsListIterator.hasNext())
					nonOptElementsListIterator.next();
				for (int i = 0; i < candidateSnapshot.index; i++)
					optElementsListIterator.next();
				// Each local variable is read back from the same snapshot field it was written to
				// at capture below, so the two lists must be changed together.
				precessor = candidateSnapshot.anchor;
				prevEvaluatedNodeDataHolder = candidateSnapshot.evaluatedData;
				curElement = candidateSnapshot.pendingElement;
				curCompareGeoLocationElement = candidateSnapshot.nextElement;
				curNextGeoLocationElement = candidateSnapshot.lastElement;
				curLastGeoLocationElement = candidateSnapshot.extraElement;
				needGetNextElement = candidateSnapshot.hasDepot;
				elementsRemaining = candidateSnapshot.hasFlex;
				isFirstNode = candidateSnapshot.hasTimed;
				evaluatedAnyChildNode = candidateSnapshot.isReturn;
				prevSubNodeWasInvoked = candidateSnapshot.isIgnored;
				pillarListIsNoneModified = candidateSnapshot.hasPillar;
				hasToSkipSubNodes = candidateSnapshot.hasCluster;
				hasNodeSnapshot = candidateSnapshot.isFixed;
				isSubNodeChainInProgress = candidateSnapshot.isLocked;
				jointVisitAnchorActive = candidateSnapshot.jointVisitActive;
				chainBoundaryMainNode = candidateSnapshot.firstNode;
				lastIterationNode = candidateSnapshot.lastNode;
				Single2OptCache.recordHit();
			}
		}

		// ===== Route-Iterationsschleife =====
		while (loppActive) {

			// Restart the whole route evaluation from the route start
			if (resumeAt != 0) {
				// A restart resets the clock, end anchor, visitor details, iterators, pending
				// chains and walk flags as at the route start. The deferred pillar map,
				// pillarListIsNoneModified, hasNodeSnapshot and jointVisitAnchorActive are kept.
				curRoute.setIsUnassessed(true);
				elementsRemaining = true;
				isFirstNode = true;
				needGetNextElement = true;
				prevEvaluatedNodeDataHolder = null;
				curNextGeoLocationElement = null;
				curLastGeoLocationElement = null;

				precessor = curRoute.getRouteStart();

				curElement = precessor;
				curCompareGeoLocationElement = precessor;

				// Init internalPillarList from unchanged RoutePillars
				internalPillarList = new ArrayList<IPillarNode>(routePillars);
				pendingSubNodes = new ArrayList<>();
				mainNodeWithSubNodeChain = null;
				jointVisitSubNodeAnchor = null;
				chainBoundaryMainNode = null;
				lastIterationNode = null;

				prevSubNodeWasInvoked = false;
				optElementsListIterator = curRoute.getOptimizableElementIterator();
				nonOptElementsListIterator = curRoute.getNoneOptimizableElementIterator();
				// InitInitial VisitorDetails
				curRoute.getJoinedDetailController().setCurAbsoluteClockTime(curRoute.getRouteStartTime());
				// Set Initial End Anchor departure to zero.
				curRoute.getJoinedDetailController().setEndAnchorDeparture(0l);
				this.initVisitorDetails(curRoute);
				hasToSkipSubNodes = false;
				isSubNodeChainInProgress = true;
				resumeAt = 0;
				evaluatedAnyChildNode = false;
			}

			// For a service hub every element is connected from the route start rather than from
			// the previous element.
			if (curRoute.isServiceHub()) {
				precessor = curRoute.getRouteStart();
			}

			// True if the current element itself is evaluated in this iteration
			boolean noRouteOperations = false;
			if (needGetNextElement) {
				// Fetch order: non-optimizable elements first, then pending sub-nodes while the
				// chain is in progress, then a held main node, then the next optimizable element.
				if (nonOptElementsListIterator.hasNext()) {
					curElement = nonOptElementsListIterator.next();
				} else if (!optElementsListIterator.hasNext() && pendingSubNodes.isEmpty()
						&& mainNodeWithSubNodeChain == null) {
					// From here on only leftover pillars can still be evaluated.
					elementsRemaining = false;
				} else {
					boolean nextElementWasFetched = false;
					// While the chain is not in progress, pending sub-nodes are not emitted here;
					// they are cleared after the next evaluation instead.
					if (!pendingSubNodes.isEmpty() && isSubNodeChainInProgress) {
						curElement = pendingSubNodes.get(0);
						pendingSubNodes.remove(0);
					} else if (mainNodeWithSubNodeChain != null) {
						// The prior sub-nodes are done, emit their main node now
						curElement = mainNodeWithSubNodeChain;
						List<INode> subNodesList = collectSubNodes(curRoute, mainNodeWithSubNodeChain,
								hasToSkipSubNodes, false);
						if (!subNodesList.isEmpty()) {
							pendingSubNodes = subNodesList;
						}
						mainNodeWithSubNodeChain = null;
					} else {
						// ===== Cached Node-Evaluation Snapshot erfassen =====
						if (cachedNextSnapshotIndex >= 0
								&& optElementsListIterator.nextIndex() == cachedNextSnapshotIndex) {
							cachedNextSnapshotIndex = -1;
							Single2OptCache.RouteSnapshot nodeSnap = null;
							if (needGetNextElement && elementsRemaining && contiguityDeferredPillars.isEmpty()
									&& internalPillarList.isEmpty() && jointVisitSubNodeAnchor == null) {
								nodeSnap = Single2OptCache.RouteSnapshot.create(curRoute, en,
										optElementsListIterator.nextIndex());
							}
							if (nodeSnap != null) {
								nodeSnap.anchor = precessor;
								nodeSnap.evaluatedData = prevEvaluatedNodeDataHolder;
								nodeSnap.pendingElement = curElement;
								nodeSnap.nextElement = curCompareGeoLocationElement;
								nodeSnap.lastElement = curNextGeoLocationElement;
								nodeSnap.extraElement = curLastGeoLocationElement;
								nodeSnap.hasDepot = needGetNextElement;
								nodeSnap.hasFlex = elementsRemaining;
								nodeSnap.hasTimed = isFirstNode;
								nodeSnap.isReturn = evaluatedAnyChildNode;
								nodeSnap.isIgnored = prevSubNodeWasInvoked;
								nodeSnap.hasPillar = pillarListIsNoneModified;
								nodeSnap.hasCluster = hasToSkipSubNodes;
								nodeSnap.isFixed = hasNodeSnapshot;
								nodeSnap.isLocked = isSubNodeChainInProgress;
								nodeSnap.jointVisitActive = jointVisitAnchorActive;
								nodeSnap.firstNode = chainBoundaryMainNode;
								nodeSnap.lastNode = lastIterationNode;
								acceleratedRouteCache.setCachedState(nodeSnap);
							}
						}
						curElement = optElementsListIterator.next();
						nextElementWasFetched = true;
					}

					// Only freshly fetched optimizable nodes are checked for sub-nodes and joint
					// visits; sub-nodes and held main nodes are not.
					if (nextElementWasFetched && curElement instanceof INode) {
						INode currentSubNode = (INode) curElement;
						// Marks the most recently fetched main node; when it is evaluated it
						// becomes the chain boundary.
						lastIterationNode = currentSubNode;
						boolean nodeExcluded = nodeFilter.isExcludedNode(currentSubNode, loadController);
						boolean triggerJointVisit = false;
						boolean hasPriorSubNodes = !currentSubNode.getPriorSubNodes().isEmpty();
						if (hasPriorSubNodes && !hasToSkipSubNodes && !nodeExcluded) {
							// The anchor is the last chain-boundary main node for the
							// SUB_NODE_AT_CHAIN_BOUNDARY method and the predecessor otherwise.
							// With no anchor, the transit override stays false.
							IOptimizationElement jvtAnchor = currentSubNode.getJointVisitDurationInvocationMethod()
									.equals(AbstractNode.JointVisitDurationInvocationMethod.SUB_NODE_AT_CHAIN_BOUNDARY)
											? chainBoundaryMainNode
											: precessor;
							boolean transitDerivedOverride = false;
							if (jvtAnchor != null) {
								double transitCost = estimateTransitCost(curRoute, jvtAnchor, currentSubNode);
								transitDerivedOverride = EvaluationHelper.isJointVisitTriggered(
										this.getPropertyProvider(), transitCost, jvtAnchor, currentSubNode);
							}
							triggerJointVisit = EvaluationHelper.isSubNodesEnabledForBoundary(transitDerivedOverride,
									currentSubNode);
							if (triggerJointVisit) {
								jointVisitSubNodeAnchor = currentSubNode;
								jointVisitAnchorActive = transitDerivedOverride;
							}
						}
						// Prior sub-nodes are visited first; get(0) cannot fail, because this
						// branch needs a non-empty prior sub-node list.
						if (triggerJointVisit) {
							// Prior sub-nodes are visited first, the main node follows afterwards
							pendingSubNodes = new ArrayList<>(currentSubNode.getPriorSubNodes());
							mainNodeWithSubNodeChain = currentSubNode;
							isSubNodeChainInProgress = true;
							curElement = pendingSubNodes.get(0);
							pendingSubNodes.remove(0);
						} else {
							// Excluded nodes still pass through collectSubNodes, with ignoreNode
							// set, which yields an empty list for them.
							List<INode> subNodesList = collectSubNodes(curRoute, currentSubNode, hasToSkipSubNodes,
									nodeExcluded);
							if (!subNodesList.isEmpty()) {
								pendingSubNodes = subNodesList;
							}
						}
					}
				}
			}

			// When the anchor node itself comes up, the joint-visit override is stored on the data
			// holder of the element evaluated just before it, and that holder is passed into the
			// anchor's assessment.
			if (jointVisitSubNodeAnchor != null && curElement == jointVisitSubNodeAnchor
					&& prevEvaluatedNodeDataHolder != null) {
				prevEvaluatedNodeDataHolder.setJointVisitDurationTriggerOverride(jointVisitSubNodeAnchor,
						jointVisitAnchorActive);
			}

			// Excluded nodes are skipped without evaluation and with needGetNextElement unchanged;
			// the walk stops once no elements remain.
			if (curElement instanceof INode && nodeFilter.isExcludedNode((INode) curElement, loadController)) {
				pillarListIsNoneModified = true;
				if (!elementsRemaining) {
					break;
				}
			} else {
				IOptimizationElement elementToEvaluate;

				// With pillars, the reservoir evaluator decides what comes next: the current
				// element itself, or a pillar that must be visited first.
				if (curRoute.hasRoutePillars()) {
					IOptimizationElement nextPillar;
					if (elementsRemaining) {
						// Route has some nodes that can be scheduled
						nextPillar = this.getNodeEvaluator().evaluatePillarReservoir(this.getPropertyProvider(),
								curRoute, this.getNodeConnector(), this.getEntityCostAssessorHelper(),
								curElement, curCompareGeoLocationElement, internalPillarList, precessor,
								prevEvaluatedNodeDataHolder,
								this.propertyProvider.getPropertyProviderHelper().isUnlocatedIdleTime(), isFirstNode,
								isResultRequested, contiguityDeferredPillars).getNode();
					} else {
						// After the last element, leftover pillars are evaluated in list order,
						// and the walk ends when none is left.
						if (internalPillarList.isEmpty()) {
							break;
						}
						nextPillar = internalPillarList.get(0);
					}

					// Matching ids mean the current element is next, unless the chosen pillar is
					// the route start itself. Otherwise the pillar is evaluated and removed from
					// the working list, and curElement waits for the next iteration.
					if (nextPillar.getId().equals(curElement.getId())
							&& !(curRoute.getRouteStart() instanceof IPillarNode
									&& curRoute.getRouteStart() == nextPillar)) {
						elementToEvaluate = curElement;
						noRouteOperations = true;
						needGetNextElement = true;
					} else {
						// A pillar is evaluated before the current element
						elementToEvaluate = nextPillar;
						needGetNextElement = false;
						internalPillarList.remove(elementToEvaluate);
					}
				} else {
					elementToEvaluate = curElement;
					noRouteOperations = true;
				}

				// A predecessor with a real location becomes the origin of the next leg; elements
				// without one keep the older origin.
				if (precessor.hasRealGeoLocation()) {
					curCompareGeoLocationElement = precessor;
				}

				// This is the final evaluation when nothing is left anywhere and the current
				// element itself is evaluated; !loppActive is then passed on as isLastNode.
				if (!optElementsListIterator.hasNext() && pendingSubNodes.isEmpty()
						&& mainNodeWithSubNodeChain == null
						&& !nonOptElementsListIterator.hasNext()
						&& internalPillarList.isEmpty() && noRouteOperations) {
					loppActive = false;
				}

				// Node Ignoring Evaluation
				if (hasToEvaluateNodes) {
					// Set only once: the first comparison element other than the route start
					// becomes the route's first geo element.
					if (curCompareGeoLocationElement != curRoute.getRouteStart()
							&& curNextGeoLocationElement == null) {
						curNextGeoLocationElement = curCompareGeoLocationElement;
					}

					// Keeps the previous holder for the late-pillar test below.
					EvaluatedNodeDataHolder prevEvaluatedNodeDataHolder_tmp = prevEvaluatedNodeDataHolder;
					prevEvaluatedNodeDataHolder = this.invokeNodeAssessment(this.getPropertyProvider(), curRoute,
							precessor, prevEvaluatedNodeDataHolder, elementToEvaluate, curCompareGeoLocationElement,
							en, isFirstNode, !loppActive, isResultRequested);
					isFirstNode = false;
					evaluatedAnyChildNode = true;

					// A late pillar following an element without real location: remember it for the
					// last geo element and restart the evaluation once per such element.
					if (prevEvaluatedNodeDataHolder != null && prevEvaluatedNodeDataHolder.isLate()
							&& prevEvaluatedNodeDataHolder
							.getNode() instanceof IPillarTimeWindowGeoNode
							&& !((IPillarTimeWindowGeoNode) prevEvaluatedNodeDataHolder
							.getNode()).isOverwritingRouteStartOrTermination()
							&& prevEvaluatedNodeDataHolder_tmp != null
							&& !prevEvaluatedNodeDataHolder_tmp.getNode().hasRealGeoLocation()
							&& curCompareGeoLocationElement != curRoute.getRouteStart()
							&& !(curCompareGeoLocationElement instanceof IPillarTimeWindowGeoNode)) {
						// The first late pillar behind a given comparison element triggers one
						// restart. Later ones behind the same element are only added to its
						// bucket, and the walk goes on without a restart.
						if (!contiguityDeferredPillars
								.containsKey(curCompareGeoLocationElement)) {
							resumeAt = 1;
						}
						List<INode> deferringBucket = contiguityDeferredPillars.
								computeIfAbsent(curCompareGeoLocationElement,
										k -> new ArrayList<>());

						deferringBucket.add(prevEvaluatedNodeDataHolder.getNode());

						if (resumeAt != 0) {
							// continue skips marking the pillar as evaluated; the restart at the
							// top of the loop discards this pass.
							continue;
						}
					}

					// Carried to finishRoute, where it widens the result flag passed to the route
					// restrictions.
					prevSubNodeWasInvoked = prevEvaluatedNodeDataHolder.wasInvoked();

					// Node was evaluated
					precessor = elementToEvaluate;
					if (elementToEvaluate == jointVisitSubNodeAnchor) {
						jointVisitSubNodeAnchor = null;
					}
					// An evaluated main node becomes the chain boundary used as anchor by later
					// SUB_NODE_AT_CHAIN_BOUNDARY nodes.
					if (elementToEvaluate == lastIterationNode) {
						chainBoundaryMainNode = lastIterationNode;
					}
					if (elementToEvaluate.hasRealGeoLocation()) {
						curCompareGeoLocationElement = elementToEvaluate;
					}

					// Decides whether the pending sub-node chain goes on. For the chain-boundary
					// method it also looks ahead to the next schedulable node without moving the
					// iterators.
					if (precessor != null && precessor instanceof INode) {
						final INode mainNode = (INode) precessor;
						boolean activeJointVisitTrigger = prevEvaluatedNodeDataHolder != null
								&& prevEvaluatedNodeDataHolder.isActiveJointVisitDurationTrigger();
						boolean nextNodeInReach = false;
						if (mainNode.getJointVisitDurationInvocationMethod()
								.equals(AbstractNode.JointVisitDurationInvocationMethod.SUB_NODE_AT_CHAIN_BOUNDARY)) {
							nextNodeInReach = shouldTriggerJointVisit(curRoute, nonOptElementsListIterator,
									optElementsListIterator, mainNode, loadController);
						}
						isSubNodeChainInProgress = EvaluationHelper.isSubNodesEnabledForChain(activeJointVisitTrigger,
								nextNodeInReach, mainNode);
					}

					// A chain that stops drops its pending sub-nodes. If no optimizable element
					// follows, sub-nodes of later emitted nodes are skipped as well.
					if (!pendingSubNodes.isEmpty() && !isSubNodeChainInProgress) {
						pendingSubNodes.clear();
						if (!optElementsListIterator.hasNext()) {
							hasToSkipSubNodes = true;
						}
					}

					// Checked again because clearing pending sub-nodes above may have removed the
					// last source of elements.
					if (!optElementsListIterator.hasNext() && pendingSubNodes.isEmpty()
							&& mainNodeWithSubNodeChain == null
							&& !nonOptElementsListIterator.hasNext()
							&& internalPillarList.isEmpty() && noRouteOperations) {
						loppActive = false;
					}
				}

			}
		}

		// Service hubs end with the route start as predecessor, so the termination leg starts
		// there.
		if (curRoute.isServiceHub()) {
			precessor = curRoute.getRouteStart();
		}

		if (precessor.hasRealGeoLocation()) {
			curCompareGeoLocationElement = precessor;
		}

		// Guards the termination leg against a missing origin by using the predecessor.
		if (curCompareGeoLocationElement == null) {
			curCompareGeoLocationElement = precessor;
		}

		// Routes with nodes that are not company-only are scheduled; company-only and empty routes
		// only as loops. The check below then unschedules any route where no node was evaluated,
		// so an empty route always ends unscheduled and a company-only loop stays scheduled.
		if (containsRealItems && !routeContainsOnlySchedulableCompanyNodes) {
			// Route only schedule if it has some nodes which can be scheduled
			curRoute.setIsScheduled(true);
		} else if (isLoop) {
			// Route isLoop and therefore must be scheduled
			curRoute.setIsScheduled(true);
		} else if (routeContainsOnlySchedulableCompanyNodes || !containsRealItems) {
			curRoute.setIsScheduled(false);
		}

		if (curRoute.isScheduled() && !evaluatedAnyChildNode) {
			// Route had no evaluated nodes
			curRoute.setIsScheduled(false);
		}

		// The last comparison element is stored as the route's last geo element, next to the first
		// one found during the walk.
		IOptimizationElement curLastGeoLocationElement_final = curCompareGeoLocationElement;
		curRoute.setFirstGeoElementWithinRoute(curNextGeoLocationElement);
		curRoute.setLastGeoElementWithinRoute(curLastGeoLocationElement_final);

		// Company-only routes are passed as rest routes and skip route restrictions; the result
		// flag is true when results are requested or the last evaluated node was invoked.
		finishRoute(en, Optional.ofNullable(prevRoute), curRoute, curCompareGeoLocationElement,
				prevSubNodeWasInvoked || isResultRequested, routeContainsOnlySchedulableCompanyNodes);
		return true;
	}

	/**
	 * Looks for the next non-excluded node, first among non-optimizable and then among optimizable
	 * elements, and asks EvaluationHelper whether the transit to it triggers the joint visit.
	 * Returns false when no such node follows.
	 */
	private boolean shouldTriggerJointVisit(ILogicEntityRoute curRoute,
			ListIterator<IOptimizationElement> nonOptElementsListIterator,
			ListIterator<IOptimizationElement> optElementsListIterator, INode mainNode,
			ILoadController loadController) {
		INode nextNode = findNextSchedulableNode(nonOptElementsListIterator, loadController);
		if (nextNode == null) {
			nextNode = findNextSchedulableNode(optElementsListIterator, loadController);
		}
		if (nextNode == null) {
			return false;
		}
		double transitTimeMillis = estimateTransitCost(curRoute, mainNode, nextNode);
		return EvaluationHelper.isJointVisitTriggered(this.getPropertyProvider(), transitTimeMillis, mainNode,
				nextNode);
	}

	// Looks ahead without moving the iterator
	private INode findNextSchedulableNode(ListIterator<IOptimizationElement> iterator,
			ILoadController loadController) {
		// Steps back exactly as many positions as it advanced, so the caller's iterator ends where
		// it started. Non-node and excluded elements are passed over.
		INode result = null;
		int stepsAdvanced = 0;
		while (iterator.hasNext() && result == null) {
			IOptimizationElement element = iterator.next();
			stepsAdvanced++;
			if (element instanceof INode) {
				INode node = (INode) element;
				if (!nodeFilter.isExcludedNode(node, loadController)) {
					result = node;
				}
			}
		}
		for (int i = 0; i < stepsAdvanced; i++) {
			iterator.previous();
		}
		return result;
	}

	private double estimateTransitCost(ILogicEntityRoute curRoute, IOptimizationElement prevElement,
			INode targetNode) {
		return Double.MAX_VALUE;
	}

	/**
	 * A main node with subsequent sub-nodes a and b gives [a, b]. If it is also a return start,
	 * the result is [a, b, return node] even when hasToSkipSubNodes is set. An ignored node gets
	 * an empty list.
	 */
	private List<INode> collectSubNodes(ILogicEntityRoute curRoute, INode mainNode, boolean hasToSkipSubNodes,
			boolean ignoreNode) {
		List<INode> pendingSubNodes = new ArrayList<>();
		if (!mainNode.getSubsequentSubNodes().isEmpty() && !hasToSkipSubNodes && !ignoreNode) {
			pendingSubNodes = new ArrayList<INode>(mainNode.getSubsequentSubNodes());
		}

		if (mainNode.isReturnStart() && !ignoreNode) {
			pendingSubNodes = new ArrayList<INode>(mainNode.getSubsequentSubNodes());
			INode returnStartNode = createReturnStartNode(curRoute, mainNode);
			pendingSubNodes.add(returnStartNode);
		}
		return pendingSubNodes;
	}

	/**
	 * Creates an extra node which in turn can be added to activities of a main Node
	 * in order to trigger a return to route start.
	 */
	private INode createReturnStartNode(ILogicEntityRoute curRoute, INode mainNode) {
		IOptimizationElement routeStart = curRoute.getRouteStart();

		List<IOpeningHours> tw = new ArrayList<>();
		tw.add(new OpeningHours(curRoute.getRouteDutyHours().getTimeWindow()));

		// The id joins the main node id and the start id with " -> ", for example "N1 -> S". The
		// node sits at the route start's location, has the route duty hours as its only window and
		// the main node's stay-at-start duration.
		INode returnStartNode = new TimeWindowGeoNode(mainNode.getId() + " -> " + routeStart.getId(),
				routeStart.getLatitude(), routeStart.getLongitude(), tw, mainNode.getStayAtStartDuration(), 1);
		returnStartNode.setLocationId(routeStart.getLocationId());
		return returnStartNode;
	}

	private void finishRoute(IEntity en, Optional<ILogicEntityRoute> prevRoute, ILogicEntityRoute curRoute,
			IOptimizationElement curLastGeoLocationElement, boolean isResultRequested, boolean isRestRoute) {
		// The termination leg is added for closed routes or when the termination is not the
		// visiting resource itself. Route restrictions follow unless it is a rest route, and the
		// element detail request is cleared so the next run does not build details again.
		if (curRoute.isClosedRoute() || curRoute.getRouteTermination() != curRoute.getCurrentVisitingResource()) {
			applyRouteTermination(curRoute, curRoute.getRouteTermination(), curLastGeoLocationElement);
		}

		// Evaluate Route Constraints
		if (!isRestRoute) {
			evaluateRouteRestrictions(en, prevRoute, curRoute, isResultRequested);
		}
		curRoute.setRequestElementDetails(false);
	}

	/**
	 * Per element: connect from the comparison element at the current clock, book distance, let
	 * the helper assess, book transit time and corrections, apply the assessment, update the load,
	 * optionally register details, book idle and visit time, then run node restrictions.
	 * curElement must be an INode, because it is cast.
	 */
	@Override
	public EvaluatedNodeDataHolder invokeNodeAssessment(IPropertyProvider propertyProvider, ILogicEntityRoute curRoute,
			IOptimizationElement precessor, EvaluatedNodeDataHolder prevEvaluatedNodeDataHolder,
			IOptimizationElement curElement, IOptimizationElement curLastGeoLocationElement, IEntity en,
			boolean isFirstNode, boolean isLastNode, boolean isResultRequested) {
		// Invoke Node-Edge-Connection
		INodeConnectorItem connection = getNodeConnector().getNodeConnection(curLastGeoLocationElement, curElement,
				curRoute);
		// The clock is read before any time is booked, so leg distance and time depend on the
		// arrival clock of the previous element.
		Instant curTime = Instant.ofEpochMilli(curRoute.getJoinedDetailController().getCurAbsoluteClockTime());
		double transitionDistance = connection.getDistanceMeter(curTime);
		long transitionTime = connection.getTimeMillis(curRoute.getCurrentVisitingResource(), curTime);
		this.updateRouteDistances(curElement, curRoute, transitionDistance);
		this.updateRouteTimes(curElement, curRoute, 0, 0l, 0l, 0l, 0l, 0l, 0l);

		EvaluatedNodeDataHolder evaluatedNodeDataHolder = new EvaluatedNodeDataHolder();
		evaluatedNodeDataHolder.setIsFirstNode(isFirstNode);
		evaluatedNodeDataHolder.setIsLastNode(isLastNode);
		evaluatedNodeDataHolder.setVisitorId(curRoute.getCurrentVisitingResource().getId());
		evaluatedNodeDataHolder
				.setIsDelocatedIdleTime(this.propertyProvider.getPropertyProviderHelper().isUnlocatedIdleTime());
		evaluatedNodeDataHolder.setConnectionItem(connection);

		// Elements without a real location take the comparison element's position.
		if (curElement.hasRealGeoLocation()) {
			evaluatedNodeDataHolder.setEffectivePosition(curElement.getPosition());
		} else {
			evaluatedNodeDataHolder.setEffectivePosition(curLastGeoLocationElement.getPosition());
		}

		this.getEntityCostAssessorHelper().assessNode(propertyProvider, curRoute, transitionDistance, transitionTime,
				precessor, prevEvaluatedNodeDataHolder, (INode) curElement, evaluatedNodeDataHolder,
				curRoute.getJoinedDetailController().getCurAbsoluteClockTime(), isFirstNode, isResultRequested || curRoute.isRequestElementDetails(),
				false);

		// Transit time is not booked for a service hub.
		if (curRoute.isServiceHub()) {
			// This has NO Physical Equivalent
			this.updateRouteTimes(curElement, curRoute, 0, 0l, 0l, 0l, 0l, 0l, 0l);
		} else {
			this.updateRouteTimes(curElement, curRoute, evaluatedNodeDataHolder.getTransitionTime(), 0l, 0l, 0l, 0l, 0l,
					0l);
		}

		// Corrections of previous route marked lates
		this.applyCorrections(curRoute, evaluatedNodeDataHolder.getCorrectionIdleTime(),
				evaluatedNodeDataHolder.getCorrectionTransitionTime());

		// Applied after the times are booked, so the helper works on the updated clock.
		this.getEntityCostAssessorHelper().applyNodeAssessment(curRoute, (INode) curElement,
				evaluatedNodeDataHolder, isResultRequested);

		// Set Current Load
		NodeVisitor.visit(curRoute, (INode) curElement, en, evaluatedNodeDataHolder, isResultRequested);

		ILogicRouteElementDetailItem logicRouteConnection = null;
		// Detail items are built only when results are requested, the node has full job-level
		// relations or element details are asked for.
		if (isResultRequested || ((INode) curElement).hasFullJobLevelRelations() || curRoute.isRequestElementDetails()) {
			// Fill Logic Route Connection
			logicRouteConnection = curRoute.getRouteElementsDetailController()
					.invokeNodeDataHolder(evaluatedNodeDataHolder);
		}
		// Relationship details are registered only with an entity and only for geo, event and
		// pillar flavoured nodes.
		if (((INode) curElement).hasRelations() && en != null && logicRouteConnection != null) {
			if (this.traceEnabled) {
				logger.debug("\n=============================="); //$NON-NLS-1$
				logger.debug("Putting RouteConnection"); //$NON-NLS-1$
				logger.debug("Element: " + curElement.getId() + " Elements: " //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						+ curRoute.getRouteOptimizableElements());
			}
			// Register the Route ConnectionItem on the entity
			if (curElement.getFlavour() == IOptimizationElement.OptimizationElementFlavour.GEO_NODE_FLAVOUR
					|| curElement.getFlavour() == IOptimizationElement.OptimizationElementFlavour.EVENT_NODE_FLAVOUR
					|| curElement.getFlavour() == IOptimizationElement.OptimizationElementFlavour.PILLAR_FLAVOUR) {
				en.getRelationshipController().addRelationShipDetails(logicRouteConnection);
			}
		}

		long extraIdleTime = 0;
		// Induced idle time is recorded in its own total; updateRouteTimes does not move the clock
		// by it.
		if (curElement instanceof InducedIdleEventNode) {
			extraIdleTime = ((InducedIdleEventNode) curElement).getVisitDurationMillis(curRoute);
		}

		long newClockOffsetMillisTime = 0l;
		// The route start shift is added to the clock only after the first node.
		if (evaluatedNodeDataHolder.isFirstNode() && curRoute.getRouteStartShiftMillisHook().isPresent()) {
			newClockOffsetMillisTime = newClockOffsetMillisTime + curRoute.getRouteStartShiftMillisHook().get();
		}
		this.updateRouteTimes(curElement, curRoute, 0l, evaluatedNodeDataHolder.getIdleTime(),
				evaluatedNodeDataHolder.getWhiteSpaceIdleTime(), extraIdleTime,
				evaluatedNodeDataHolder.getProductiveVisitDuration(), evaluatedNodeDataHolder.getFlexTimeUsage(),
				newClockOffsetMillisTime);

		// Evaluate Node-Restrictions
		this.evaluateNodeRestrictions(en, curRoute, (INode) curElement, curLastGeoLocationElement, precessor,
				evaluatedNodeDataHolder, isResultRequested || curRoute.isRequestElementDetails());
		// Only the first pillar that overwrites the termination sets the end anchor departure, and
		// only while the controller reports none.
		if (curElement instanceof IPillarNode) {
			IPillarNode curPillarNode = (IPillarNode) curElement;
			if (curPillarNode.isOverwritingRouteTermination()) {
				if (!curRoute.getJoinedDetailController().getEndAnchorDepature().isPresent()) {
					curRoute.getJoinedDetailController().setEndAnchorDeparture(evaluatedNodeDataHolder.getDepartureTime());
				}
			}
		}

		return evaluatedNodeDataHolder;
	}

	/**
	 * Adds the leg from the last geo element to the termination: distance, termination distance
	 * and time, clock advance and the free post-work driving share.
	 */
	private void applyRouteTermination(ILogicEntityRoute curRoute, IOptimizationElement semanticRouteTermination,
			IOptimizationElement curLastGeoLocationElement) {
		// Invoke Node-Edge-Connection
		INodeConnectorItem connection = getNodeConnector().getNodeConnection(curLastGeoLocationElement,
				semanticRouteTermination, curRoute);
		Instant curTime = Instant.ofEpochMilli(curRoute.getJoinedDetailController().getCurAbsoluteClockTime());
		double terminationDistance = connection.getDistanceMeter(curTime);
		this.updateRouteDistances(semanticRouteTermination, curRoute, terminationDistance);
		long transitionTime = connection.getTimeMillis(curRoute.getCurrentVisitingResource(), curTime);
		this.setTerminationDistance(curRoute, terminationDistance);
		this.setTerminationTime(curRoute, transitionTime);
		this.updateRouteTimes(semanticRouteTermination, curRoute, transitionTime, 0l, 0l, 0l, 0l, 0l, 0l);
		addPostWorkDrivingTime(curRoute, transitionTime);

	}

	/**
	 * Each positive part goes into its own total; flex time may also be negative. The clock
	 * advances by transit, white space, idle, flex, productive time and offset, but not by induced
	 * idle: transit 600000, idle 120000 and productive 900000 ms add 1620000 ms.
	 */
	@Override
	public void updateRouteTimes(IOptimizationElement curElement, ILogicEntityRoute curRoute, long transitionTime,
			long idleTime, long delta, long extraIdleTime, long productiveVisitDuration, long flexTimeUse,
			long newClockTimeOffsetMillis) {
		if (transitionTime > 0) {
			curRoute.getJoinedDetailController().addCurTransitTime(transitionTime);
		}
		if (idleTime > 0) {
			curRoute.getJoinedDetailController().addCurIdleTime(idleTime);
		}
		if (delta > 0) {
			curRoute.getJoinedDetailController().addCurWhiteSpaceIdleTime(delta);
		}

		if (extraIdleTime > 0) {
			curRoute.getJoinedDetailController().addCurInducedIdleTime(extraIdleTime);
		}
		if (productiveVisitDuration > 0 && curElement instanceof INode) {
			curRoute.getJoinedDetailController().addCurProductiveTime((INode) curElement, productiveVisitDuration);
		}
		if (flexTimeUse != 0) {
			curRoute.getJoinedDetailController().addCurFlexTimeUsage(flexTimeUse);
		}
		curRoute.getJoinedDetailController().addCurAbsoluteClockTime(transitionTime + delta + idleTime + flexTimeUse
				+ productiveVisitDuration + newClockTimeOffsetMillis);
	}

	/**
	 * Values are added as given, including zero or negative ones, and do not move the clock.
	 */
	public void applyCorrections(ILogicEntityRoute curRoute, long correctionIdleTime, long correctionTransitionTime) {
		curRoute.getJoinedDetailController().addCurIdleTime(correctionIdleTime);
		curRoute.getJoinedDetailController().addCurTransitTime(correctionTransitionTime);
	}

	@Override
	public void updateRouteDistances(IOptimizationElement el, ILogicEntityRoute curRoute, double transistionDistance) {
		// Zero or negative distances are ignored.
		if (transistionDistance > 0) {
			curRoute.getJoinedDetailController().addCurDistance(transistionDistance);
		}
	}

	private void addPostWorkDrivingTime(ILogicEntityRoute curRoute, long transitionTime) {
		// The free share is the transit time capped by the limit; with only-on-overtime it is
		// further capped at the overtime, or 0 without overtime. A 30-minute limit and a 45-minute
		// leg give 30; with 10 minutes of overtime and only-on-overtime, 10.
		long allowedLimit = 0l;
		Optional<Long> mabeHit = curRoute.getMaxFreePostWorkDrivingTerminationTimeMillis();
		if (mabeHit.isPresent()) {
			allowedLimit = mabeHit.get();
		}
		long permittedFreePostDrivingFlex = allowedLimit >= transitionTime ? transitionTime : allowedLimit;
		long overtime = curRoute.getOvertimeMillis();
		boolean hasOverTime = overtime > 0 ? true : false;
		boolean onlyApplyOnOvertime = curRoute.isOnlyApplyFreePostWorkDrivingOnOvertime().orElse(false);
		if (hasOverTime && permittedFreePostDrivingFlex > overtime && onlyApplyOnOvertime) {
			permittedFreePostDrivingFlex = overtime;
		}
		if (!hasOverTime && onlyApplyOnOvertime) {
			permittedFreePostDrivingFlex = 0l;
		}
		if (transitionTime > 0) {
			curRoute.getJoinedDetailController().addCurPostFlexTimeUsage(permittedFreePostDrivingFlex);
		}
	}

	private void setTerminationDistance(ILogicEntityRoute curRoute, double terminationDistance) {
		// Only a positive distance replaces the stored one.
		if (terminationDistance > 0) {
			curRoute.getJoinedDetailController().setTerminationTransitDistance(terminationDistance);
		}
	}

	private void setTerminationTime(ILogicEntityRoute curRoute, long transitionTime) {
		// Only a positive time replaces the stored one.
		if (transitionTime > 0) {
			curRoute.getJoinedDetailController().setTerminationTransitTime(transitionTime);

		}
	}

	private void evaluateNodeRestrictions(IEntity en, ILogicEntityRoute curRoute, INode curElement,
			IOptimizationElement curCompareGeoLocationElement, IOptimizationElement precessor,
			EvaluatedNodeDataHolder evaluatedNodeDataHolder, boolean isResultRequested) {
		// Every node restriction runs even when no result is requested; violations are gathered
		// only on request, otherwise an immutable empty list is kept. Null results are skipped,
		// and the list is stored under the node id.
		List<IViolation> nodeViolations = (isResultRequested ? new ArrayList<>(5)
				: Collections.emptyList());
		for (IEntityCostAssesorNodeRestriction nodeRestrition : getNodeRestrictions()) {
			IEntityRestrictionResult assessNodeRestriction = nodeRestrition.invokeRestriction(en, curRoute, curElement,
					curCompareGeoLocationElement, precessor, evaluatedNodeDataHolder, this, isResultRequested);
			if (isResultRequested && assessNodeRestriction != null) {
				nodeViolations.addAll(assessNodeRestriction.getViolations());
			}
		}
		if (isResultRequested) {
			curRoute.getRouteCostAndViolationController().putNodeViolations(nodeViolations, curElement.getId());
		}
	}

	private void evaluateRouteRestrictions(IEntity en, Optional<ILogicEntityRoute> prevRoute,
			ILogicEntityRoute curRoute, boolean isResultRequested) {
		// Every route restriction runs; its result is read only when results are requested.
		List<IViolation> routeViolations = new ArrayList<>(10);
		for (IEntityCostAssessorRouteRestriction routeRestrition : getRouteRestrictions()) {
			IEntityRestrictionResult assessNodeRestriction = routeRestrition.invokeRestriction(en, prevRoute, curRoute,
					this, isResultRequested);
			if (isResultRequested) {
				routeViolations.addAll(assessNodeRestriction.getViolations());
			}
		}
		if (isResultRequested) {
			curRoute.getRouteCostAndViolationController().setRouteViolations(routeViolations);
		}
	}

	/**
	 * Each batch restriction evaluates the whole entity; violations are merged only on request.
	 */
	private IEntityRestrictionResult evaluateMultiRouteRestrictions(IEntity en, boolean isResultRequested) {
		EntityRestrictionResult result = new EntityRestrictionResult();
		for (IEntityBatchRestriction multiRouteRestriction : getMultiRouteRestrictions()) {
			var restrictionResults = multiRouteRestriction.evaluateAll(en, isResultRequested);
			if (isResultRequested) {
				restrictionResults.stream()
						.forEach(restrictionResult -> result.addViolations(restrictionResult.getViolations()));
			}
		}
		return result;
	}

	private IEntityRestrictionResult evaluateJobRestrictions(IEntity en, boolean isResultRequested) {
		IEntityRestrictionResult result = new EntityRestrictionResult();
		// Without relationship details no job restriction runs. Invalid nodes are always gathered;
		// violations only on request.
		if (en.getRelationshipController().getRelationShipDetailMap().isEmpty()) {
			return result;
		}
		IEntityRestrictionResult restrictionResult;
		for (IEntityCostAssessorJobRestriction jobRestriction : getJobRestrictions()) {
			restrictionResult = jobRestriction.invokeRestriction(en, isResultRequested);
			restrictionResult.getInvalidNodes().forEach(result::addInvalidNode);
			if (isResultRequested) {
				result.addViolations(restrictionResult.getViolations());
			}
		}
		return result;
	}

}
