/*
 * Builds initial routes with a cluster-based savings heuristic. prepareRun takes one source entity
 * and clusters its nodes. It also creates a new routed entity with one empty route per resource
 * working-hours entry, drops pillars into it, computes sorted pairwise savings per cluster and
 * gives every cluster node its own one-element shuttle route. Each performSingleStep advances
 * every cluster's deputy to its next resource visit and fills that visit's route by merging
 * shuttle routes along the savings, until no cluster can advance. settleRun then runs 2-opt
 * passes, unassigns the nodes still held in the clusters' node-to-route maps plus the unplaced
 * pillars, and arranges conditions on the source entity.
 */
package com.valtavo.jopt.revision.algorithm.greedy.savings;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.analyze.clustering.manager.ClusterPicker;
import com.valtavo.jopt.framework.analyze.clustering.manager.ClusterPicker2;
import com.valtavo.jopt.framework.analyze.clustering.cluster.IElementsCluster;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.codedefinition.ErrorCodeValidationSetting;
import com.valtavo.jopt.framework.firstentitycreation.EntityConditionArranger;
import com.valtavo.jopt.framework.firstentitycreation.IEntityConditionArranger;
import com.valtavo.jopt.framework.firstentitycreation.PillarDroper;
import com.valtavo.jopt.framework.inputplausibility.properties.DefaultPropertyProvider;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.Entity;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.LogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.hours.IDutyHours;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.node.IPillarNode;
import com.valtavo.jopt.member.unit.nodeedge.NodeEdgeConnector;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.revision.algorithm.AbstractOptimizationAlgorithm;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;
import com.valtavo.jopt.revision.algorithm.greedy.savings.checker.AssessingRouteFeasibilityChecker;
import com.valtavo.jopt.revision.algorithm.greedy.savings.checker.RouteChecker;
import com.valtavo.jopt.revision.algorithm.greedy.savings.calculator.Saving;
import com.valtavo.jopt.revision.algorithm.greedy.savings.calculator.SavingComparator;
import com.valtavo.jopt.revision.algorithm.greedy.savings.calculator.SavingsCalculator;
import com.valtavo.jopt.revision.algorithm.greedy.savings.calculator.SavingsCalculatorImpl;
import com.valtavo.jopt.revision.algorithm.heuristic.helper.operatorselection.IOperatorSelector;
import com.valtavo.jopt.revision.operator.move.Single2OptOperator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ParallelSavingsAlgorithm extends AbstractOptimizationAlgorithm {

	public static final String ALGORITHM_NAME = "ParallelMultiDimensionalHybridSavingsAlgo";

	/**
	 * The input entity given to prepareRun; settleRun arranges conditions on it.
	 */
	private IEntity sourceEntity;

	/**
	 * The entity built in initializeRoutes; it holds the constructed routes and is reported as the
	 * current best entity.
	 */
	private IEntity routedEntity;

	/**
	 * This cap on moves per route is passed to every 2-opt route evaluation.
	 */
	private static final int MAX_MOVES_PER_ROUTE = 30;

	private List<IOptimizationElement> resources = new ArrayList<>();

	private List<IOptimizationElement> nodes = new ArrayList<>();

	private List<IElementsCluster> clusters = new ArrayList<>();

	private List<IPillarNode> pillars = new ArrayList<>();

	private SavingsCalculator savingsCalculator;

	private IEntityConditionArranger conditionArranger = new EntityConditionArranger();

	private RouteChecker routeFeasibilityChecker;

	private int numIterations;


	/**
	 * Maps each resource to the index of its first route in the routed entity. A resource's routes
	 * are added consecutively, so adding a working-hours index to this value gives that visit's
	 * route.
	 */
	private Map<IResource, Integer> resourceFirstRouteIndex;

	/**
	 * Holds the elements the cluster picker could not place; settleRun adds them to the leftover
	 * nodes.
	 */
	private List<IOptimizationElement> unassignedElements = new ArrayList<>();

	/**
	 * Holds the pillars PillarDroper could not place; they are unassigned separately in
	 * optimizeAndUnassign.
	 */
	private List<IPillarNode> nonDroppedPillars = new ArrayList<>();

	/**
	 * This flag is set once a step finds no cluster with a further resource visit, and later steps
	 * then do nothing.
	 */
	private boolean finished = false;
	
	private static final Logger logger = LogManager.getLogger(ParallelSavingsAlgorithm.class);
	
	public ParallelSavingsAlgorithm(IEntityCostAssessor pCostAssessor,
			IOptimization pOptimization) {
		super(pCostAssessor, pOptimization);
		// The savings calculator uses the same assessor and its node connector for all cost
		// figures.
		savingsCalculator = new SavingsCalculatorImpl(pCostAssessor, pCostAssessor.getNodeConnector());
	}

	@Override
	public String getTitle() {
		return ALGORITHM_NAME;
	}

	/**
	 * Converts the ClusterPicker result into pairs of resources and nodes per cluster, and rejects
	 * a null property provider.
	 */
	private static List<Pair<List<IResource>, List<IOptimizationElement>>> pickClusters(IPropertyProvider pProvider, IEntityCostAssessor ca, Set<INode> ns, Set<IResource> ress) {
		if(pProvider!=null) {
			return new ClusterPicker(pProvider).clusterNodesAndResources(ca, ns, ress).stream()
					.map(cluster -> Pair.of(cluster.getResources(), cluster.getNodes()))
					.collect(Collectors.toList());
		} else {
			throw new IllegalStateException("PropertyProvider cannot be null");
		}
	}

	@Override
	public void prepareRun(List<IEntity> iEntities) {
		// The checker is rebuilt on each run, so it uses the assessor that is current at that
		// time.
		routeFeasibilityChecker = new AssessingRouteFeasibilityChecker(getAssessor());
		logger.debug("Preparing run of " + getClass().getSimpleName());
		// The preconditions are exactly one non-null source entity with an entity arranger, since
		// its nodes and pillars are read from that arranger.
		if(iEntities==null || iEntities.isEmpty()) throw new IllegalArgumentException("Entities can not be empty or null.");
		if(iEntities.size()>1) throw new IllegalArgumentException("Only one entity can be used as soure at a time.");
		if(iEntities.get(0).getEntityArranger()==null) throw new IllegalArgumentException("Underlying EntityArranger can not be null.");
		ClusterPicker2 picker;
		// Without an optimization, clustering falls back to default properties.
		if(getOptimization() !=null) {
			picker = new ClusterPicker(getOptimization().getPropertyProvider());
		} else {
			picker = new ClusterPicker(new DefaultPropertyProvider());
		}
		setSourceEntity(iEntities.get(0));
		logger.debug("Analyizing problem set...");
		setClusters(picker.clusterEntity(getAssessor(), getSourceEntity()));
		logger.debug("Picker found " + getClusters().size() + " clusters");
		getClusters().forEach(cluster -> {
			logger.debug("Current Cluster count: " + cluster.getNodes().size());
		});
		// Elements the clustering algorithm left out are kept for unassignment in settleRun.
		if(!picker.getClusterAlgorithm().getOptimizationElements().isEmpty()) {
			logger.debug("Picker found " + picker.getClusterAlgorithm().getOptimizationElements().size() +
					" elements that were not assigned. This elemets will be added to unassigner.");
			unassignedElements = picker.getClusterAlgorithm().getOptimizationElements();
		}
		logger.debug("Creating entity...");
		addNodes(new ArrayList<>(getSourceEntity().getEntityArranger().getNodesSet()));
		// Resources come from the picker's clusters, not from the arranger, and only IResource
		// elements are kept.
		addResources(new ArrayList<>(picker.getClusterResources()));
		setPillars(new ArrayList<>(getSourceEntity().getEntityArranger().getPillars()));
		// The map must exist before initializeRoutes fills it.
		resourceFirstRouteIndex = new HashMap<>(getResources().size());
		initializeRoutes(getResources());
		if(!getPillars().isEmpty()) {
			logger.debug("Dropping pillars...");
			// Pillars are dropped into the freshly created routed entity, so initializeRoutes must
			// run first.
			if(!new PillarDroper().dropPillars(getRoutedEntity(), getPillars(), getAssessor(), ErrorCodeValidationSetting.builder().build())) {
				logger.debug("Not all pillars were dropped...");
				nonDroppedPillars = PillarDroper.getNonDroppedPillars(getRoutedEntity(), getPillars());
				logger.debug("Non-dropped pillars: " + nonDroppedPillars);
			}
		}
		logger.debug("Trigger calculate cluster savings...");
		getClusters().forEach(this::calculateSavings);
		logger.debug("Creating shuttle routes...");
		getClusters().forEach(this::initializeClusterRoutes);
		System.out.print("done");
		numIterations = 0;
		logger.debug("Define number of iterations..");
		for(IElementsCluster c : getClusters()) {
			int num = c.getDeputyResource().getDutyHoursCount();
			if(num > numIterations) {
				numIterations = num;
			}
		}
		numIterations = 100000;
	}

	/**
	 * For every resource, this method will create a route for each working-hours set of this resource.
	 * The created route starts and ends at the resource and is stored in a new entity that becomes the routed entity.
	 *
	 * @param elements All resources to be used are passed in this list as to create an initial route
	 */
	private void initializeRoutes(List<IOptimizationElement> elements) {
		IEntity entity = new Entity();
		elements.stream()
				.map(element -> {
					List<ILogicEntityRoute> list = new ArrayList<>();
					// One route is created per working-hours index. For example, a resource with 3
					// entries gets routes with indices 0, 1 and 2.
					for (int i = 0; i < element.getDutyHours().size(); i++) {
						ILogicEntityRoute newRoute = new LogicEntityRoute();
						// The cast relies on addResources having kept only IResource elements.
						newRoute.setCurrentVisitingResource((IResource) element, i );
						newRoute.setRouteStart(element);
						newRoute.setRouteTermination(element);
						list.add(newRoute);
					}
					return list;
				})
				.flatMap(Collection::stream)
				.forEach(entity::addRoute);

		for (int i = 0; i < entity.getRouteCount(); i++) {
			ILogicEntityRoute route = entity.getRoute(i);
			// Only the first route index per resource is kept. For example, if a resource's routes
			// sit at indices 4, 5 and 6, the resource maps to 4.
			if (!resourceFirstRouteIndex.containsKey(route.getCurrentVisitingResource())) {
				resourceFirstRouteIndex.put(route.getCurrentVisitingResource(), i);
			}
		}
		setRoutedEntity(entity);
	}



	/**
	 * Every cluster node gets a one-element route that starts and ends at the cluster deputy's
	 * element. These are the routes that savings merge, and entries leave node2route once their
	 * node is absorbed into a main route, so the keys still present in settleRun are the unrouted
	 * nodes.
	 */
	private void initializeClusterRoutes(IElementsCluster cluster) {
		for (IOptimizationElement node : cluster.getNodes()) {
			ILogicEntityRoute newRoute = new LogicEntityRoute();
			newRoute.setRouteStart(cluster.getDeputyResource().getDeputyResource());
			newRoute.setRouteTermination(cluster.getDeputyResource().getDeputyResource());
			newRoute.addOptimizableElement(node);
			cluster.getNode2route().put(node, newRoute);
		}
	}

	/**
	 * For the node at position k, this compares it with every node from position k onward, testing
	 * both directions. With nodes A, B and C, the pairs AA, AB, AC, BB, BC and CC are tried, and
	 * the self-pairs are rejected by isSavingsCandidate. Only positive savings are stored.
	 */
	private void calculateSavings(final IElementsCluster cluster) {
		int index = 0;
		List<IOptimizationElement> nodes = cluster.getNodes();
		int size = nodes.size();
		logger.debug("Calculate individual cluster savings. Cluster size: " + size);
		for (IOptimizationElement node : nodes) {
			// The sublist starts at the node itself, so each unordered pair is visited once and
			// the two directions are handled together.
			List<IOptimizationElement> nodeSub = nodes.subList(index, size);
			nodeSub.forEach(e -> {
				boolean include1 = false;
				boolean include2 = false;
				Saving saving1 = null;
				Saving saving2 = null;
				if(isSavingsCandidate(node, e, cluster)) {
					saving1 = getSavingsCalculator().calculateSavings(node, e, cluster.getDeputyResource().getDeputyResource());
					if(saving1.getSavings() >0) {
						cluster.addSavings(saving1);
						include1 = true;
					}
				}
				if(isSavingsCandidate(e, node, cluster)) {
					saving2 = getSavingsCalculator().calculateSavings(e, node, cluster.getDeputyResource().getDeputyResource());
					if (saving2.getSavings() > 0) {
						include2 = true;
						cluster.addSavings(saving2);
					}
				}
				// The two directions are linked as reverses only when both were stored, so that
				// removing a used saving also removes its partner.
				if(include1 && include2) {
					saving1.setReverse(saving2);
					saving2.setReverse(saving1);
				}

			});
			index++;
		}

		// Both merge loops walk the savings in the order SavingComparator gives.
		Collections.sort(cluster.getSavings(), SavingComparator.savingsComparator);
		logger.debug("Done calculate individual cluster savings...");
	}

	/**
	 * If the main route is still empty, this method merges the routes of the first saving whose two routes
	 * can be joined into a feasible route and moves the result into the main route. The used saving is then
	 * removed from the cluster's list of savings.
	 *
	 * @param c1 cluster whose savings are processed
	 * @param activeRes resource that visits the routes
	 * @param wohIndex working hours index of the resource
	 * @param routeIndex index of the main route in the routed entity
	 * @return the main route
	 */
	private ILogicEntityRoute tryMergeSavings(IElementsCluster c1, IResource activeRes, int wohIndex, int routeIndex) {
		boolean savingsDone = false;
		ILogicEntityRoute mainRoute = getRoutedEntity().getRoute(routeIndex);
		if(mainRoute.getRouteOptimizableElements().isEmpty() &&
				mainRoute.getRouteNoneOptimizableElements().isEmpty() &&
				mainRoute.getRoutePillars().isEmpty()) {
			Saving savingToRemove = null;
			// savingToRemove ends up as the saving that caused the merge, because the loop breaks
			// right after a successful merge.
			for (Saving curSaving : c1.getSavings()) {
				savingToRemove = curSaving;
				IOptimizationElement e1 = curSaving.getFromElement();
				IOptimizationElement e2 = curSaving.getToElement();

				// A saving is skipped if both ends are the same element, if either node is already
				// absorbed (so it has no shuttle route), or if both nodes share one route.
				if (e1 == e2) continue;

				ILogicEntityRoute r1_source = c1.getNode2route().get(e1);
				ILogicEntityRoute r2_source = c1.getNode2route().get(e2);
				if (r1_source == null || r2_source == null) continue;
				// Both shuttle routes are assigned to the active resource and visit before
				// feasibility is assessed, because the cost depends on who visits them.
				r1_source.setCurrentVisitingResource(activeRes, wohIndex);
				r2_source.setCurrentVisitingResource(activeRes, wohIndex);

				if (r1_source == r2_source) continue;

				// A saving from e1 to e2 applies only if e1 ends its route and e2 starts the
				// other, so that e2 directly follows e1.
				boolean isR1Last = r1_source.isLastOptimizableElementInRoute(e1);
				boolean isR2First = r2_source.isFirstOptimizableElementInRoute(e2);

				if (isR1Last && isR2First) {
					// Passing true gives the combined route r2_source's resource and ends.
					ILogicEntityRoute testCombinedRoute = combineRoutes(r1_source, r2_source, true);

					getAssessor().assessRouteIgnoreEntity(testCombinedRoute);
					boolean isRouteFeasible = routeFeasibilityChecker.accept(testCombinedRoute);
					// The test route is marked unassessed again after the check.
					testCombinedRoute.setIsUnassessed(true);

					if (isRouteFeasible) {
						c1.getNode2route().remove(e1);
						c1.getNode2route().remove(e2);
						// Passing true keeps the main route's own resource and ends, and replaces
						// only its elements.
						absorbRoute(testCombinedRoute, mainRoute, true);
						savingsDone = true;
						break;
					}
				}
			}
			if (savingsDone) {
				c1.getSavings().remove(savingToRemove);
			}
			return mainRoute;
		} else {
			return mainRoute;
		}
	}

	/**
	 * Replaces padawan's non-optimizable, optimizable and optional elements with jedi's
	 * non-optimizable and optimizable elements. Only when isPadwanMain is false does padawan also
	 * take jedi's resource, working-hours index and ends. Every call in this class passes true.
	 */
	private void absorbRoute(ILogicEntityRoute jedi,
							 ILogicEntityRoute padawan,
							 boolean isPadwanMain) {
		padawan.clearNoneOptimizableElements();
		padawan.clearOptimizableElements();
		padawan.clearOptionalOptimizableElements();
		if(!isPadwanMain) {
			padawan.setCurrentVisitingResource(jedi.getCurrentVisitingResource(), jedi.getCurrentVisitingResourceWorkingHoursIndex());
			padawan.setRouteStart(jedi.getRouteStart());
			padawan.setRouteTermination(jedi.getRouteTermination());
		}
		padawan.addAllToNoneOptimizableElements(jedi.getRouteNoneOptimizableElements());
		padawan.addAllToOptimizableElements(jedi.getRouteOptimizableElements());
	}

	private boolean processClusterSavings(IElementsCluster c1) {
		// nextResource advances the deputy to its next resource visit. A false result means the
		// cluster has no visits left, which counts toward finishing the algorithm.
		if (c1.getDeputyResource().nextResource()){
			Single2OptOperator operator = new Single2OptOperator(getAssessor());
			// Used savings are collected here and removed after the loop, so that the savings list
			// is not modified while it is being iterated.
			List<Saving> toRemove = new ArrayList<>();
			IResource activeRes = c1.getDeputyResource().getCurrentResource();
			int wohIndex = c1.getDeputyResource().getVisitCount();
			// The target route index is the resource's first index plus the visit number. For
			// example, a first index of 4 and visit 1 give route 5.
			int routeIndex = resourceFirstRouteIndex.get(activeRes) + wohIndex;
			ILogicEntityRoute mainRoute = tryMergeSavings(c1,
					activeRes,
					wohIndex,
					routeIndex);
			// Extending happens only if the main route already holds elements, whether they came
			// from the seeding merge or from earlier steps.
			if (mainRoute.getRouteOptimizableElementCount() > 0) {
				for (Saving curSaving : c1.getSavings()) {
					IOptimizationElement e1 = curSaving.getFromElement();
					IOptimizationElement e2 = curSaving.getToElement();

					if (e1 == e2) continue;

					ILogicEntityRoute r1_source = c1.getNode2route().get(e1);
					ILogicEntityRoute r2_source = c1.getNode2route().get(e2);

					// A saving whose target e2 opens the main route prepends e1's shuttle route.
					// The continue skips the append check for that saving, whether or not the
					// prepend was feasible.
					if (r1_source != null && mainRoute.isFirstOptimizableElementInRoute(e2)) {
						r1_source.setCurrentVisitingResource(activeRes, wohIndex);
						// With false, the test route takes r1_source's resource, which was just
						// set to the active visit.
						ILogicEntityRoute testCombinedRoute = combineRoutes(r1_source, mainRoute, false);
						getAssessor().assessRouteIgnoreEntity(testCombinedRoute);
						boolean isRouteFeasible = routeFeasibilityChecker.accept(testCombinedRoute);

						if (isRouteFeasible) {
							toRemove.add(curSaving);
							absorbRoute(testCombinedRoute, mainRoute, true);
							c1.getNode2route().remove(e1);
						}
						continue;
					}
					// A saving whose source e1 closes the main route appends e2's shuttle route.
					if (r2_source != null && mainRoute.isLastOptimizableElementInRoute(e1)) {
						r2_source.setCurrentVisitingResource(activeRes, wohIndex);
						ILogicEntityRoute testCombinedRoute = combineRoutes(mainRoute, r2_source, true);
						getAssessor().assessRouteIgnoreEntity(testCombinedRoute);
						boolean isRouteFeasible = routeFeasibilityChecker.accept(testCombinedRoute);
						testCombinedRoute.setIsUnassessed(true);
						if (isRouteFeasible) {
							toRemove.add(curSaving);
							absorbRoute(testCombinedRoute, mainRoute, true);
							c1.getNode2route().remove(e2);
							// After each append, 2-opt moves are tried on the main route, which is
							// the routed entity's route at routeIndex.
							operator.evaluateRouteMove(getRoutedEntity(), routeIndex, MAX_MOVES_PER_ROUTE);
						}
					}
				}
			}
			// Used savings and their partners are no longer needed
			toRemove.forEach(done -> {
				c1.getSavings().remove(done);
				Saving pair = done.getReverse();
				if(pair != null) {
					c1.getSavings().remove(pair);
				}
			});
			return true;
		}
		return false;
	}

	/**
	 * Elements of r1_source are added before those of r2_source. wiseSide chooses whose resource
	 * and ends the new route takes: r2_source when true, r1_source when false.
	 */
	private ILogicEntityRoute combineRoutes(ILogicEntityRoute r1_source, ILogicEntityRoute r2_source, boolean wiseSide) {
		ILogicEntityRoute newRoute = new LogicEntityRoute();
		if(wiseSide) {
			newRoute.setCurrentVisitingResource(r2_source.getCurrentVisitingResource(), r2_source.getCurrentVisitingResourceWorkingHoursIndex());
			newRoute.setRouteStart(r2_source.getRouteStart());
			newRoute.setRouteTermination(r2_source.getRouteTermination());
		} else {
			newRoute.setCurrentVisitingResource(r1_source.getCurrentVisitingResource(), r1_source.getCurrentVisitingResourceWorkingHoursIndex());
			newRoute.setRouteStart(r1_source.getRouteStart());
			newRoute.setRouteTermination(r1_source.getRouteTermination());
		}

		// Non-optimizable elements and then optimizable elements are concatenated in r1-then-r2
		// order. Pillars and optional elements are not copied.
		newRoute.addAllToNoneOptimizableElements(r1_source.getRouteNoneOptimizableElements());
		newRoute.addAllToNoneOptimizableElements(r2_source.getRouteNoneOptimizableElements());

		newRoute.addAllToOptimizableElements(r1_source.getRouteOptimizableElements());
		newRoute.addAllToOptimizableElements(r2_source.getRouteOptimizableElements());
		return newRoute;
	}

	@Override
	public void performSingleStep() {
		if(!finished) {
			// The results are collected before they are tested, so every cluster advances one
			// visit per step; a short-circuiting match would stop at the first cluster that
			// advanced.
			List<Boolean> toRemove = getClusters().stream()
					.map(this::processClusterSavings)
					.collect(Collectors.toList());
			if (toRemove.stream().allMatch(done -> !done)) {
				finished = true;
				logger.debug("Everything is done");
			}
		}
	}


	/**
	 * A pair is rejected if it is the same element, or if one element's last duty hours end no
	 * later than the other's first begin. For example, an end at hour 10 and a begin at hour 10 is
	 * rejected. A pair is also rejected if the elements lie farther apart than twice the radius of
	 * the cluster's global centre of gravity.
	 */
	private boolean isSavingsCandidate(IOptimizationElement n1, IOptimizationElement n2, IElementsCluster cluster) {
		if(n1 == n2) return false;
		IDutyHours sw1, sw2, end1, end2;
		sw1 = n1.getDutyHours().get(0);
		sw2 = n2.getDutyHours().get(0);
		end1 = n1.getDutyHours().get(n1.getDutyHours().size() - 1);
		end2 = n2.getDutyHours().get(n2.getDutyHours().size() - 1);
		if(end1.getTimeWindow().getHoursEndInMillis() <= sw2.getTimeWindow().getHoursBeginInMillis()) return false;
		if(end2.getTimeWindow().getHoursEndInMillis() <= sw1.getTimeWindow().getHoursBeginInMillis()) return false;
		if(n1 instanceof INode && n2 instanceof INode) {
			INode node1, node2;
			node1 = (INode) n1;
			node2 = (INode) n2;
			if(!node1.getConstraints().isEmpty() && !node2.getConstraints().isEmpty()) {
				// Constraints between the two nodes are not checked here
			}
		}
		// The distance is a flat-earth approximation between the two elements, compared against
		// the cluster diameter.
		if(NodeEdgeConnector.distancePlacePlaceFlatEarth(n1,n2) > cluster.getGlobalNodeClusterCOG().getRadius() * 2) return false;
		return true;
	}

	@Override
	public int getNumTotalIterations() {
		// The framework reads the iteration count from this value.
		return numIterations;
	}

	@Override
	public List<IEntity> getDistinctEntityWorkingList() {
		List<IEntity> entities = new ArrayList<>();
		if(getRoutedEntity() != null) {
			entities.add(getRoutedEntity());
		} else {
			entities.add(getSourceEntity());
		}
		return entities;
	}

	@Override
	public List<IEntity> getEntityWorkingList() {
		return getDistinctEntityWorkingList();
	}

	@Override
	public IEntity getCurrentBestEntity() {
		return getRoutedEntity();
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
	public void reset() {

	}

	@Override
	public void forceResortEntityWorkingList() {

	}

	@Override
	public IOperatorSelector getActiveOperatorSelector() {
		return null;
	}

	@Override
	public void settleRun() {
		// A set is used so that a node held by several clusters' maps is counted once.
		Set<IOptimizationElement> leftOverNodes = new HashSet<>();
		getClusters().forEach(cluster -> {
			logger.debug("Initial number of nodes in cluster: " + cluster.getNodes().size());
			logger.debug("Number of left nodes in cluster: " + cluster.getNode2route().keySet().size());
			leftOverNodes.addAll(cluster.getNode2route().keySet());
		});
		logger.debug("Total number of left over nodes by SavingsAlgo: " + leftOverNodes.size());
		logger.debug("Total number of left over nodes by ClusteAlgo: " + unassignedElements.size());
		logger.debug("Joining unscheduable nodes lists");
		leftOverNodes.addAll(unassignedElements);

		optimizeAndUnassign(leftOverNodes, nonDroppedPillars);
		if (getOptimization() != null){
			// With an optimization, its unassign manager and property provider are passed;
			// otherwise both are null.
			conditionArranger.arrangeConditions(sourceEntity, getAssessor(), getOptimization().getUnassignNodeManager(), getOptimization().getPropertyProvider(), true);
		} else {
			conditionArranger.arrangeConditions(sourceEntity, getAssessor(), null, null, true);
		}
	}

	public void optimizeAndUnassign(Set<IOptimizationElement> leftOverNodes, List<IPillarNode> nonDroppedPillars) {
		logger.debug("Performing 2Opt to improve constructed routes.");
		Single2OptOperator operator = new Single2OptOperator(getAssessor());
		// The 2-opt loop makes up to 10000 passes over all routes and stops at the first pass in
		// which no route improved.
		int optSteps = 10000;
		for (int i = 0; i < optSteps; i++) {
			logger.debug("Improving routes: Step " + i + " from " + optSteps);
			int improvedRoutes = improveRoutes(getRoutedEntity(), operator);
			logger.debug("Improved routes " + improvedRoutes);
			if(improvedRoutes == 0) break;
		}
		// Unassignment needs both an optimization and its manager. Leftover nodes and unplaced
		// pillars are removed from the current best entity in separate calls.
		if(getOptimization() != null && getOptimization().getUnassignNodeManager() != null) {
			logger.debug("Unassining nodes");
			getOptimization().getUnassignNodeManager().unassignNodes(
					new ArrayList<>(Collections.singletonList(getCurrentBestEntity())), new ArrayList<>(leftOverNodes));
			if(!nonDroppedPillars.isEmpty()) {
				getOptimization().getUnassignNodeManager().unassignNodes(
						new ArrayList<>(Collections.singletonList(getCurrentBestEntity())), new ArrayList<>(nonDroppedPillars));
			}
		}
	}

	/**
	 * Each route index is evaluated once with the 2-opt operator. The routes whose evaluation
	 * reported an improvement are counted, and zero is returned for an entity without routes.
	 */
	protected int improveRoutes(IEntity curEntity, Single2OptOperator op) {
		int routesFound = curEntity.getRouteCount();
		int numImproved = 0;
		if (routesFound > 0) {
			List<Boolean> list = IntStream.range(0, routesFound)
					.mapToObj(i -> op.evaluateRouteMove(curEntity, i,
							MAX_MOVES_PER_ROUTE))
					.filter(improved -> improved)
					.collect(Collectors.toList());
			numImproved = list.size();
		}
		return numImproved;
	}

	private void setSourceEntity(IEntity en) {
		sourceEntity = en;
	}

	private IEntity getSourceEntity() {
		return sourceEntity;
	}

	private void addResources(List<IOptimizationElement> elements) {
		elements.forEach(element -> {
			if(element instanceof IResource) {
				resources.add((IResource) element);
			}
		});
	}

	private List<IOptimizationElement> getResources() {
		return resources;
	}

	private void addNodes(List<IOptimizationElement> elements) {
		elements.forEach(element -> {
			// Only INode elements are kept in the node list.
			if (element instanceof INode) {
				nodes.add((INode) element);
			}
		});
	}

	private void setPillars(List<IPillarNode> pillarList) {
		pillars = pillarList;
	}

	private List<IPillarNode> getPillars() {
		return pillars;
	}

	private SavingsCalculator getSavingsCalculator() {
		return savingsCalculator;
	}

	private void setRoutedEntity(IEntity conEn) {
		routedEntity = conEn;
	}

	private IEntity getRoutedEntity() {
		return routedEntity;
	}

	private void setClusters(List<IElementsCluster> clusterList) {
		clusters = clusterList;
	}

	private List<IElementsCluster> getClusters() {
		return clusters;
	}
}
