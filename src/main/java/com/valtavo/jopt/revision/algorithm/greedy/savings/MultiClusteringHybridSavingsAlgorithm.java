package com.valtavo.jopt.revision.algorithm.greedy.savings;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.analyze.clustering.cluster.IElementsCluster;
import com.valtavo.jopt.framework.analyze.clustering.manager.ClusterPicker;
import com.valtavo.jopt.framework.analyze.clustering.manager.ClusterPicker2;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.codedefinition.ErrorCodeValidationSetting;
import com.valtavo.jopt.framework.firstentitycreation.EntityConditionArranger;
import com.valtavo.jopt.framework.firstentitycreation.IEntityConditionArranger;
import com.valtavo.jopt.framework.firstentitycreation.PillarDroper;
import com.valtavo.jopt.framework.firstentitycreation.reassign.ReassignOperator;
import com.valtavo.jopt.framework.inputplausibility.properties.DefaultPropertyProvider;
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
import com.valtavo.jopt.revision.algorithm.greedy.savings.calculator.Saving;
import com.valtavo.jopt.revision.algorithm.greedy.savings.calculator.SavingComparator;
import com.valtavo.jopt.revision.algorithm.greedy.savings.calculator.SavingsCalculator;
import com.valtavo.jopt.revision.algorithm.greedy.savings.calculator.SavingsCalculatorImpl;
import com.valtavo.jopt.revision.algorithm.greedy.savings.checker.AssessingRouteFeasibilityChecker;
import com.valtavo.jopt.revision.algorithm.greedy.savings.checker.RouteChecker;
import com.valtavo.jopt.revision.algorithm.greedy.util.EntityImprover;
import com.valtavo.jopt.revision.algorithm.heuristic.helper.operatorselection.IOperatorSelector;
import com.valtavo.jopt.revision.operator.move.Single2OptOperator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Hybrid savings algorithm implementation that uses the picker cluster algorithm to perform the cluster extraction.
 * Per cluster the savings are calculated and merged into the routes of the picked resources.
 */
public class MultiClusteringHybridSavingsAlgorithm extends AbstractOptimizationAlgorithm {
	
	public static final String ALGORITHM_TITLE = "MultiClusteringHybridSavingsAlgo";
	
	private IEntity originalEntity;
	
	/**
	 * Holds the current state of the entity used during the construction flavour of this algorithm.
	 */
	private IEntity currentEntity;
	
	private static final int DEFAULT_LIMIT = 100;
	/**
	 * List of all resources (vehicles) in problem set. This list is used to create the routes.
	 */
	private List<IOptimizationElement> resources = new ArrayList<>();
	
	/**
	 * List of all nodes in problem set.
	 */
	private List<IOptimizationElement> nodes = new ArrayList<>();
	
	/**
	 * List of all clusters in problem set. This list is used to create the savings as well as shuttle
	 * routes.
	 */
	private List<IElementsCluster> clusters = new ArrayList<>();
	
	/**
	 * List of all pillar nodes in problem set.
	 */
	private List<IPillarNode> pillars = new ArrayList<>();
	
	/**
	 * Tool capable of creating savings.
	 */
	private SavingsCalculator savingsCalculator;
	
	/**
	 * Used during post processing.
	 */
	private IEntityConditionArranger conditionArranger;
	
	/**
	 * Validates merged routes.
	 */
	private RouteChecker routeValidator;
	
	/**
	 * Number of iterations reported for this algorithm.
	 */
	private int numTotalIterations;
	
	/**
	 * Contains a map of all resources as keys and the resource's routes index of the given currentEntity as values.
	 */
	private Map<IResource, Integer> resourceRouteIndex;
	
	/**
	 * List of elements that weren't assigned by the Picker cluster algorithm. They are joined with the left over nodes during post processing.
	 */
	private List<IOptimizationElement> unassignedElements;
	
	/**
	 * States the {@link IPillarNode} that were not dropped. If pillar dropping is enabled, it is necessary to
	 * track and unassign non droppable pillars in case they are part of a route.
	 */
	private List<IPillarNode> nonDroppedPillars;
	
	/**
	 * Convenience instance of the ReassignOperator class used during post processing.
	 */
	private ReassignOperator reassignHelper;
	
	/**
	 * Tracks the number of currently done restarts of the algorithm. This variable is used later to state the current round to restart with.
	 */
	private int currentRound = 0;
	
	int maxRounds = 10;
	
	private static final Logger LOGGER = LogManager.getLogger(MultiClusteringHybridSavingsAlgorithm.class);
	
	public MultiClusteringHybridSavingsAlgorithm(IEntityCostAssessor assessor, IOptimization optimization) {
		super(assessor, optimization);
		conditionArranger = new EntityConditionArranger();
		unassignedElements = new ArrayList<>();
		nonDroppedPillars = new ArrayList<>();
		reassignHelper = new ReassignOperator();
		
		// create savings calculator
		savingsCalculator = new SavingsCalculatorImpl(assessor, assessor.getNodeConnector());
	}

	@Override
	public String getTitle() {
		return ALGORITHM_TITLE;
	}

	/**
	 * This is the main trigger to prepare the algorithm for execution.
	 * The problem set is clustered, the construction entity is created, pillars are dropped and
	 * the savings as well as the shuttle routes are calculated per cluster.
	 */
	@Override
	public void prepareRun(List<IEntity> originalEntities) {
		LOGGER.debug("Preparing run of " + getClass().getSimpleName());
		
		// create the validator needed to find a certain savings route. 
		routeValidator = new AssessingRouteFeasibilityChecker(getAssessor());
	
		// Exactly one non-null source entity with an entity arranger is required; any other input
		// throws before any state is built.
		if (originalEntities == null || originalEntities.isEmpty())
			throw new IllegalArgumentException("Entities can not be empty or null.");
		
		if (originalEntities.size() > 1)
			throw new IllegalArgumentException("Only one entity can be used as soure at a time.");
		
		if (originalEntities.get(0).getEntityArranger() == null)
			throw new IllegalArgumentException("Underlying EntityArranger can not be null.");
		
		ClusterPicker2 clusterPicker;
		if (this.getOptimization() != null) 
			clusterPicker = new ClusterPicker(this.getOptimization().getPropertyProvider());
		else 
			clusterPicker = new ClusterPicker(new DefaultPropertyProvider());
		
		// save origin entity
		setOriginalEntity(originalEntities.get(0));
		
		// let the picker analyze the problem set and set the resulting cluster list as this algorithm to use
		LOGGER.debug("Analyizing problem set...");
		setClusters(clusterPicker.clusterEntity(getAssessor(), getOriginalEntity()));
		LOGGER.debug("Picker found " + getClusters().size() + " clusters");
		getClusters().forEach(cluster -> LOGGER.debug("Current Cluster count: " + cluster.getNodes().size()));
		
		// The picker's unassigned list is kept as is; it is added to the left-over nodes in
		// settleRun.
		if (!clusterPicker.getClusterAlgorithm().getOptimizationElements().isEmpty()) {
			LOGGER.debug("Picker found " + clusterPicker.getClusterAlgorithm().getOptimizationElements().size() + " elements that were not assigned. This elemets will be added to unassigner.");
			unassignedElements = clusterPicker.getClusterAlgorithm().getOptimizationElements();
		}
			
		LOGGER.debug("Creating entity...");
		addNodes(new ArrayList<IOptimizationElement>(getOriginalEntity().getEntityArranger().getNodesSet()));
		
		// we will use that resources list later on to create the routes for each resource
		addResources(new ArrayList<IOptimizationElement>(clusterPicker.getClusterResources()));
		
		setPillars(new ArrayList<IPillarNode>(getOriginalEntity().getEntityArranger().getPillars()));
		
		// we have to create the resource x route index list here. This way we have a direct access to the required Entity Route when adding
		// the first entity to the cluster. This will be populated during initializing the current entity
		resourceRouteIndex = new HashMap<IResource, Integer>(getResources().size());
		
		// create an helper entity that is the current entity used for the construction process.
		initializeEntity(getResources());
		
		// After the current entity is created with its routes we have to drop the pillar nodes.
		// Pillars that could not be dropped are remembered and unassigned during post processing.
		if (!getPillars2().isEmpty()) {
			LOGGER.debug("Dropping pillars...");
			// The drop reports false when some pillars stay undropped. Only then are those pillars
			// collected, so the unassign step in processLeftOverNodes sees an empty list
			// otherwise.
			if (!new PillarDroper().dropPillars(getCurrentEntity(), getPillars2(), getAssessor(),
					ErrorCodeValidationSetting.builder().build())) {
				LOGGER.debug("Not all pillars were dropped...");
				nonDroppedPillars = PillarDroper.getNonDroppedPillars(getCurrentEntity(), getPillars2());
				LOGGER.debug("Non-dropped pillars: " + nonDroppedPillars);
			}
		}
		
		LOGGER.debug("Trigger calculate cluster savings...");
		// first step is to calculate savings for each cluster. For that
		// we have to calculte all possible subrouts and idneitfy how to construct it
		
		// use a lambda operation to call each cluster wich each their own convient calc method. 
		getClusters().forEach(this::calculateClusterSavings);
		
		LOGGER.debug("Creating shuttle routes...");
		// shuttle routes for all clusters in the list
		getClusters().forEach(this::createClusterRoutes);
		System.out.print("done");
		
		LOGGER.debug("Assining preferred day hours...");
		// The preferred-hour restrictions of round 0 are applied before the first step.
		getClusters().forEach(clust -> assignPreferredDayHours(clust, currentRound, maxRounds));
		System.out.print("done");
		
		numTotalIterations = 0;
		
		LOGGER.debug("Define number of iterations..");
		for (IElementsCluster clust : getClusters()) {
			// Only the largest candidate count over all clusters matters here, and the loop starts
			// from zero. With candidate counts 3, 7 and 5 the result is 7. The assignment after
			// the loop overwrites it unconditionally, so this value never reaches
			// getNumTotalIterations.
			int curLength = clust.getDeputyResource().getDutyHoursCount();
			if (curLength > numTotalIterations)
				numTotalIterations = curLength;
		}
		// always do the maximum possible number
		numTotalIterations = 100000;
	}

	/**
	 * Fills the route Array of the current entity.
	 * @param resourcesList
	 */
	private void initializeEntity(List<IOptimizationElement> resourcesList) {
		IEntity newEntity = new Entity();
		
		// create the routes for each resource first. Per resource we have to add a route for each workingHours to the new entity. Per default there will be
		// no element in that route
		resourcesList.stream().map((IOptimizationElement element) -> {
			List<ILogicEntityRoute> routes = new ArrayList<ILogicEntityRoute>();
			for (int i = 0; i < element.getDutyHours().size(); i++) {
				ILogicEntityRoute route = new LogicEntityRoute();
				
				route.setCurrentVisitingResource((IResource) element, i);
				// isSet, that this element is start and destination
				route.setRouteStart(element);
				route.setRouteTermination(element);
				
				routes.add(route);
			}
			
			return routes;
		}).flatMap(List::stream).forEach(routeToAdd -> {
			/* now we can add that route to our newEntity to make it available for the savings calculation */
			newEntity.addRoute(routeToAdd);
		});
		
		// for each resource we have to create associate the route and vice verca 
		// we have to do that after the routes are added to the new entity
		for (int i = 0; i < newEntity.getRouteCount(); i++) {
			ILogicEntityRoute route = newEntity.getRoute(i);
			// Route ids are set after all routes are added so that each id equals the route's
			// position in the entity.
			route.setRouteId(i);
			// Only the first route of each resource is recorded. Routes of one resource are
			// contiguous, so this keeps the lowest index, which is the base offset that
			// injectClusterElements adds the working hours index to.
			if (!resourceRouteIndex.containsKey(route.getCurrentVisitingResource())) {
				resourceRouteIndex.put(route.getCurrentVisitingResource(), i);
			}
		}
		
		// at last, we set the currentEntity
		setCurrentEntity(newEntity);
	}

	/**
	 * Receives one cluster and creates the shuttle routes for the cluster's included elements
	 * @param cluster
	 */
	private void createClusterRoutes(IElementsCluster cluster) {
		// Each node gets its own route that starts and ends at the deputy's start element. A node
		// keeps this entry until it is merged into a resource route.
		for (IOptimizationElement element : cluster.getNodes()) {
			ILogicEntityRoute route = new LogicEntityRoute();
			// start and destination both are the deputy resource (e.g. Depot the cluster originated/starts at)
			route.setRouteStart(cluster.getDeputyResource().getDeputyResource());
			route.setRouteTermination(cluster.getDeputyResource().getDeputyResource());
			
			// add optimizable element to the shuttle route
			route.addOptimizableElement(element);
			// add this shuttle route to our map
			cluster.getNode2route().put(element, route);
		}
	}

	/**
	 * Calculates and generates all savings per cluster. it also will set each state of the resulting saving list reference to the cluster as internal cluster variable
	 * @param cluster
	 */
	private void calculateClusterSavings(IElementsCluster cluster) {
		
		int idx = 0;
		List<IOptimizationElement> clusterNodes = cluster.getNodes();
		int totalSize = clusterNodes.size();
		
		LOGGER.debug("Calculate individual cluster savings. Cluster size: " + totalSize);
		for (IOptimizationElement i : clusterNodes) {
			// The sub list starts at the current index, so each unordered pair {i, j} is visited
			// once and both directions are calculated inside the lambda. The pair (i, i) is also
			// visited, but isSavingFeasible rejects it. With 4 nodes this gives 4 + 3 + 2 + 1 = 10
			// visits and at most 12 savings.
			List<IOptimizationElement> subList = clusterNodes.subList(idx, totalSize);
			
			// now calculate the savings for the current step against every elemet
			subList.forEach(j -> {
				// flag definiend one saving was successfully added
				boolean i2j_added = false;
				
				// flag defining a pair saving (means savings[j -> i] and savings[i -> j] exist)
				boolean pair = false;
				Saving ij_Saving = null;
				Saving ji_Saving = null;

				if (isSavingFeasible(i, j, cluster)) {
					// add saving i -> j
					ij_Saving = savingsCalculator().calculateSavings(i, j, cluster.getDeputyResource().getDeputyResource());
					// only positive savings are kept
					if (ij_Saving.getSavings() > 0) {
						cluster.addSavings(ij_Saving);
						i2j_added = true;
					}
				}
				
				if (isSavingFeasible(j, i, cluster)) {
					// add saving j -> i
					ji_Saving = savingsCalculator().calculateSavings(j, i, cluster.getDeputyResource().getDeputyResource());
					// only positive savings are kept
					if (ji_Saving.getSavings() > 0) {
						cluster.addSavings(ji_Saving);
						pair = true;
						
					}
				}
				
				// if both directions were added, link them as mirrored savings
				if (i2j_added && pair) {
					ij_Saving.setReverse(ji_Saving);
					ji_Saving.setReverse(ij_Saving);
				}
			});
			idx++;
		}
		// as we won't add savings afterwards anymore we can sort the list now to improve performance during the later algorithm execution
		Collections.sort(cluster.getSavings(), SavingComparator.savingsComparator);
		LOGGER.debug("Done calculate individual cluster savings...");
	}
	
	private void assignPreferredDayHours(IElementsCluster cluster, int routeCounter, int maxRounds) {

		for (IOptimizationElement el : cluster.getNodes()) {
			applyPreferredHours(el, routeCounter, maxRounds);
		}
	}
	
	private static void applyPreferredHours(IOptimizationElement el, int curRound, int maxRounds) {
		// only nodes care about preferred days
		if (el instanceof INode node) {
			// has node a pref. day
			if (node.getPreferredHoursInteractionController().hasPreferredDay() && curRound < maxRounds - 1) {
				// kill old temp setting (which is the settings applied in the last round)
				node.resetDutyHoursTempActivation();
				
				// get the original working hours
				List<?> indices = node.getOriginalDutyHours();
				// In this branch the result is always curRound. The node.getDutyHours().size()
				// fallback is never reached from this call.
				int bestPreferredRound = computePreferredRound(node, curRound, maxRounds);
				
				// we now have to filter out all delta preference indices that are bigger than the current round index
				List<Integer> hoursToKeep = IntStream.range(0, indices.size())
						.boxed()
						.filter(id_ -> node.getPreferredHoursInteractionController().getDeltaPreferreIndex(id_) <= bestPreferredRound)
						.collect(Collectors.toList());
				
				// apply changes
				node.tempSetActiveDutyHours(new HashSet<Integer>(hoursToKeep));
				
			// node has pref. day, but this is the last round
			} else if (node.getPreferredHoursInteractionController().hasPreferredDay()) {	
				node.resetDutyHoursTempActivation();
			}
			
			if (curRound > 2)
				System.out.print("");
		}
	}
	
	private static int computePreferredRound(INode node, int curRound, int maxRounds) {
		if (node.getPreferredHoursInteractionController().hasPreferredDay() && curRound < maxRounds - 1) {
			return curRound;
		}
		
		return node.getDutyHours().size();
	}
	
	/**
	 * Fills the empty route at routeIndex with the first saving, in list order, whose two shuttle
	 * routes join end-to-start and pass the feasibility check. If the target route already holds
	 * any element, it is returned unchanged. At most one saving is merged per call.
	 */
	private ILogicEntityRoute mergeSavings(IElementsCluster cluster, IResource activeRes, int wohIndex, int routeIndex) {
		boolean mergeSuccess = false;
		ILogicEntityRoute currentRoute= getCurrentEntity().getRoute(routeIndex);
		
		// basic condition: route that is takeing in the injected savings MUST BE EMPTY (id est not severe any elements)
		if (!currentRoute.getRouteOptimizableElements().isEmpty() || !currentRoute.getRouteNoneOptimizableElements().isEmpty() || !currentRoute.getRoutePillars().isEmpty())
			return currentRoute;
		
		// we need a reference to the saving wich is merged into the current route to be able to remove it from the cluster's savings list later.
		Saving currentSaving = null;
		for (Saving s : cluster.getSavings()) {
			// currentSaving is only removed when the loop ends through the break. Otherwise, it
			// holds whatever saving was visited last and is not removed.
			currentSaving = s;
			
			IOptimizationElement from = s.getFromElement();
			IOptimizationElement to = s.getToElement();
			
			// exclude invalid cases of savings wich must not be true
			if (from == to)
				continue;
			
			// backlink way to the other node used in this savings
			ILogicEntityRoute routeFrom = cluster.getNode2route().get(from);
			ILogicEntityRoute routeTo = cluster.getNode2route().get(to);
			
			// one or both route elements could be already injected
			if (routeFrom == null || routeTo == null)
				continue;
			
			// set current route to the saving route. now we care about actual savings
			routeFrom.setCurrentVisitingResource(activeRes, wohIndex);
			routeTo.setCurrentVisitingResource(activeRes, wohIndex);
			
			// both nodes are already contained in the same route and nothing else can be done.
			if (routeFrom == routeTo)
				continue;
			
			// now check if both nodes are setup as start or destination of this route
			boolean isRouteDstruction = routeFrom.isLastOptimizableElementInRoute(from);
			boolean isRouteOrigin = routeTo.isFirstOptimizableElementInRoute(to);
			
			// now either any or both given nodes are not defining start or destination of the route so we cannot
			// do anything
			if (!(isRouteDstruction && isRouteOrigin))
				continue;
			
			// Now assess the newly merged route and if passes, attach its content to the current route
			ILogicEntityRoute mergedRoute = combineRoutes(routeFrom, routeTo, true);
			
			// assess combined route and validate route using the provided checker
			getAssessor().assessRouteIgnoreEntity(mergedRoute);
			boolean fits = routeValidator.accept(mergedRoute);
			// The merged route is only a probe: after the check it is marked unassessed, and only
			// its elements are copied into the entity route.
			mergedRoute.setIsUnassessed(true);
			
			if (!fits)
				continue;
			
			// at this point we have found a savings connection and we can 
			// remove the original routes (in case they were two separate ones)
			// from the cluster as they are now injected into the final route.
			cluster.getNode2route().remove(from);
			cluster.getNode2route().remove(to);
			
			// finally, now we want to transfer the content of the newly mergedRoute into the current route
			transferRouteContent(mergedRoute, currentRoute, true);
		
			
			mergeSuccess = true;
			break;
		}
		
		// if merge was a success we have to remove the current saving from the cluster's savings list
		if (mergeSuccess)
			cluster.getSavings().remove(currentSaving);
		
		// return the current merged route
		return currentRoute;
	}
	
	/**
	 * Transfers content from the "jedi" to the "padawan".
	 * This includes the flags isPadwanProvidesVisitor, defining on the actual visitor (one of the jedis)
	 * and copying all not-/optimiazble elements into the padawan.
	 * 
	 * @param jedi
	 * @param padawan
	 * @param isPadwanProvidesVisitor
	 */
	private void transferRouteContent(ILogicEntityRoute jedi, ILogicEntityRoute padawan, boolean isPadwanProvidesVisitor) {
		
		// first clear the route of all elements
		padawan.clearNoneOptimizableElements();
		padawan.clearOptimizableElements();
		padawan.clearOptionalOptimizableElements();
		
		// if the padawan does not provide the visitor, it takes over visitor, start and termination of the jedi
		if (!isPadwanProvidesVisitor) {
			padawan.setCurrentVisitingResource(jedi.getCurrentVisitingResource(), jedi.getCurrentVisitingResourceWorkingHoursIndex());
			padawan.setRouteStart(jedi.getRouteStart());
			padawan.setRouteTermination(jedi.getRouteTermination());
		}
		
		// now add the not-optimizable elements into the route
		padawan.addAllToNoneOptimizableElements(jedi.getRouteNoneOptimizableElements());
		
		// we also finally add the optimizable elements
		padawan.addAllToOptimizableElements(jedi.getRouteOptimizableElements());
	}

	/**
	 * This method tries to inject as many elements as possible into the picked resource with its given working hours index.
	 * The savings of the cluster are merged into the resource's route and the route is extended at its start or its end.
	 * 
	 * @param cluster
	 * @return false if the cluster has no resource left to pick
	 */
	private boolean injectClusterElements(IElementsCluster cluster) {
		// Returns false only when the deputy resource has no further resource to pick.
		// performSingleStep uses this to end a round.
		if (!cluster.getDeputyResource().nextResource())
			return false;
		
		Single2OptOperator locop = new Single2OptOperator(getAssessor());
		List<Saving> consumedSavings = new ArrayList<Saving>();
		/**** Initialize everything needed to perform injection logic ****/
		IResource currentResource = cluster.getDeputyResource().getCurrentResource();
		int currentResourceWorkingHoursIndex = cluster.getDeputyResource().getVisitCount();
		/******************************************************************/
		
		// get the target route using our previously initialized resource x route mapping 
		// (still usable as routes won't be added or removed into and from the entity during the entire execution process)
		int currentRouteIndex = resourceRouteIndex.get(currentResource) + currentResourceWorkingHoursIndex;
		
		// merge the savings we found first
		ILogicEntityRoute currentRoute = mergeSavings(cluster, currentResource, currentResourceWorkingHoursIndex, currentRouteIndex);
		
		// nothing to extend
		if (currentRoute.getRouteOptimizableElementCount() <= 0)
			return true;
		
		// now check for each saving if the current route can be extended at its start or its end
		for (Saving saving : cluster.getSavings()) {
			
			IOptimizationElement from = saving.getFromElement();
			IOptimizationElement to = saving.getToElement();
			
			// exclude invalid cases of savings wich must not be true
			if (from == to)
				continue;
			
			// backlink way to the other node used in this savings
			ILogicEntityRoute routeFrom = cluster.getNode2route().get(from);
			ILogicEntityRoute routeTo = cluster.getNode2route().get(to);
			
			// now check if left outise node (from) can be connected to START the current route
			if (routeFrom != null && currentRoute.isFirstOptimizableElementInRoute(to)) {
				// Now assess the newly merged route and if passes, attach its content to the current route
				routeFrom.setCurrentVisitingResource(currentResource, currentResourceWorkingHoursIndex);
				ILogicEntityRoute mergedRoute = combineRoutes(routeFrom, currentRoute, false);
				getAssessor().assessRouteIgnoreEntity(mergedRoute);
				boolean fits = routeValidator.accept(mergedRoute);
				
				if (!fits)
					continue;
				
				// Consumed savings are collected and removed after the loop, because removing from
				// cluster.getSavings() while iterating over it would break the for-each loop.
				consumedSavings.add(saving);
				
				// transfer content to currentRoute
				transferRouteContent(mergedRoute, currentRoute, true);
				
				// the shuttle route of the injected element is no longer needed
				cluster.getNode2route().remove(from);
				
			} else if (routeTo != null && currentRoute.isLastOptimizableElementInRoute(from)) {
				// Now assess the newly merged route and if passes, attach its content to the current route
				routeTo.setCurrentVisitingResource(currentResource, currentResourceWorkingHoursIndex);
				ILogicEntityRoute mergedRoute = combineRoutes(currentRoute, routeTo, true);
				getAssessor().assessRouteIgnoreEntity(mergedRoute);
				boolean fits = routeValidator.accept(mergedRoute);
				mergedRoute.setIsUnassessed(true);
				
				if (!fits)
					continue;
				
				consumedSavings.add(saving);
				
				// transfer content to currentRoute
				transferRouteContent(mergedRoute, currentRoute, true);
				
				// the shuttle route of the injected element is no longer needed
				cluster.getNode2route().remove(to);
				
				// 2-opt the extended route
				locop.evaluateRouteMove(getCurrentEntity(), currentRouteIndex, DEFAULT_LIMIT);
			}
		}// for
		
		consumedSavings.forEach(savingToConsume -> {
			cluster.getSavings().remove(savingToConsume);
			
			Saving mirroredSaving = savingToConsume.getReverse();
			
			if (mirroredSaving != null)
				cluster.getSavings().remove(mirroredSaving);
		});
		
		return true;
	}
	
	/**
	 * Combines the given two saving routes and returns a new ILogicEntityRoute with their combined route elements.
	 * The new route has no unassessed flag and no assessment data at all!
	 * @param firstRoute
	 * @param lastRoute
	 * @param isAPV true if the last route provides the visitor, start and termination
	 * @return
	 */
	private ILogicEntityRoute combineRoutes(ILogicEntityRoute firstRoute, ILogicEntityRoute lastRoute, boolean isAPV) {
		ILogicEntityRoute route = new LogicEntityRoute();
		
		if (isAPV) {
			route.setCurrentVisitingResource(lastRoute.getCurrentVisitingResource(), lastRoute.getCurrentVisitingResourceWorkingHoursIndex());
			route.setRouteStart(lastRoute.getRouteStart());
			route.setRouteTermination(lastRoute.getRouteTermination());
		} else {
			route.setCurrentVisitingResource(firstRoute.getCurrentVisitingResource(), firstRoute.getCurrentVisitingResourceWorkingHoursIndex());
			route.setRouteStart(firstRoute.getRouteStart());
			route.setRouteTermination(firstRoute.getRouteTermination());
		}
		
		// Not-optimizable and optimizable elements are both added firstRoute-first, then
		// lastRoute. The order of the parameters therefore matches the order of the
		// elements.
		route.addAllToNoneOptimizableElements(firstRoute.getRouteNoneOptimizableElements());
		route.addAllToNoneOptimizableElements(lastRoute.getRouteNoneOptimizableElements());
		
		route.addAllToOptimizableElements(firstRoute.getRouteOptimizableElements());
		route.addAllToOptimizableElements(lastRoute.getRouteOptimizableElements());
		
		return route;
	}
	
	@Override
	public void performSingleStep() {
		// Every cluster is asked to inject in each step; there is no short-circuit because the
		// results are first collected into a list. A round ends only when no cluster could pick a
		// resource any more. Once currentRound reaches maxRounds, performSingleStep does nothing.
		if (currentRound < maxRounds && getClusters().stream().map(this::injectClusterElements).collect(Collectors.toList()).stream().allMatch(wasSuccess -> !wasSuccess)) {
			// once no cluster can pick a resource anymore, the next round starts
			
			currentRound++;
			LOGGER.debug("Done with current round: " + currentRound + " of " + maxRounds);
			// first reset the deputy resource pick for each cluster
			getClusters().stream().forEach(cl -> cl.getDeputyResource().reset());
			// now reinitialize the preferred hours insight
			getClusters().forEach(clust -> assignPreferredDayHours(clust, currentRound, maxRounds));
		}
	}
	
	/**
	 * Returns TRUE if the two given {@link IOptimizationElement}'s can be connected by means of their fixed duty hours
	 * and their distance.
	 * @param e1
	 * @param e2
	 * @param cluster
	 * @return TRUE if the given elements can generally be connected (not talking about its properties)
	 */
	private boolean isSavingFeasible(IOptimizationElement e1, IOptimizationElement e2, IElementsCluster cluster) {
		// An element never pairs with itself, which also filters the (i, i) visit made by
		// calculateClusterSavings.
		if (e1 == e2)
			return false;
		
		// These calls assume each element has at least one duty-hours entry; with an empty list,
		// get(0) throws. The first and last entries are taken as the earliest and latest windows.
		IDutyHours e1_f = e1.getDutyHours().get(0);
		IDutyHours e2_f = e2.getDutyHours().get(0);
		
		IDutyHours e1_l = e1.getDutyHours().get(e1.getDutyHours().size() - 1);
		IDutyHours e2_l = e2.getDutyHours().get(e2.getDutyHours().size() - 1);
		
		// an element is not assignable by these rules
		// 1. e1's latest window ends before e2's first window begins
		if (e1_l.getTimeWindow().getHoursEndInMillis() <= e2_f.getTimeWindow().getHoursBeginInMillis())
			return false;
			
		// 2. e2's latest window ends before e1's first window begins
		if (e2_l.getTimeWindow().getHoursEndInMillis() <= e1_f.getTimeWindow().getHoursBeginInMillis()) 
			return false;
		
		// 3. constraints of both nodes are not compared yet
		if (e1 instanceof INode && e2 instanceof INode) {
			INode n1 = (INode) e1;
			INode n2 = (INode) e2;
			
			// both have constraints
			if (!n1.getConstraints().isEmpty() && !n2.getConstraints().isEmpty()) {
				
			}
		}
		
		
		// The flat-earth distance is compared against twice the mean distance of the nodes from
		// their centre of gravity. With a mean of 3 the limit is 6, and a pair at exactly 6 is
		// still accepted.
		double geoDist = NodeEdgeConnector.distancePlacePlaceFlatEarth(e1, e2);
		// nodes must be close enough to each other to be considered
		// we take 2x the cluster's COG value as maximum distance
		if (geoDist > cluster.getGlobalNodeClusterCOG().getMeanDistance() * 2.0)
			return false;
		
	    return true;
	}
	
	/**************************************************************************************************
	 *           From here on everything is just only interface derivates and setter/getters          *
	 **************************************************************************************************/
	
	@Override
	public int getNumTotalIterations() {
		return numTotalIterations;
	}

	@Override
	public List<IEntity> getDistinctEntityWorkingList() {
		// just return the current entity. The construction process is using only one
		List<IEntity> lil = new ArrayList<IEntity>();
		// Before prepareRun has built the current entity, the original entity is reported instead.
		if (getCurrentEntity() != null)
			lil.add(getCurrentEntity());
		else
			lil.add(getOriginalEntity());
		
		return lil;
	}

	@Override
	public void forceResortEntityWorkingList() {
		
	}

	@Override
	public IEntity getCurrentBestEntity() {
		return getCurrentEntity();
	}

	@Override
	public List<IEntity> getEntityWorkingList() {
		return getDistinctEntityWorkingList();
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
		return OptimizationAlgorithmFlavour.CONSTRUCTION_FLAVOUR;
	}

	@Override
	public void reset() {
		
	}

	@Override
	public void settleRun() {
		// We call a couple of routine steps to improve the best result
		
		// To start with we have to collect which nodes were
		// not able to be added to any route
		Set<IOptimizationElement> knockedOutNodes = new HashSet<IOptimizationElement>();
		
		// Any node still keyed in node2route never left its shuttle route and is therefore
		// unscheduled. These nodes are joined with the picker's unassigned elements; the set
		// removes duplicates.
		getClusters().forEach(cln -> {
			LOGGER.debug("Initial number of nodes in cluster: " + cln.getNodes().size());
			LOGGER.debug("Number of left nodes in cluster: " + cln.getNode2route().keySet().size());
			knockedOutNodes.addAll(cln.getNode2route().keySet());
		});
		LOGGER.debug("Total number of left over nodes by SavingsAlgo: " + knockedOutNodes.size());
		LOGGER.debug("Total number of left over nodes by ClusteAlgo: " + unassignedElements.size());
		
		LOGGER.debug("Joining unscheduable nodes lists");
		knockedOutNodes.addAll(unassignedElements);
		
		processLeftOverNodes(knockedOutNodes, nonDroppedPillars);
		
		
		// As last step, the conditions of the original entity are arranged
		if (this.getOptimization() != null)
			conditionArranger.arrangeConditions(originalEntity, getAssessor(), this.getOptimization().getUnassignNodeManager(), this.getOptimization().getPropertyProvider(), true);
		else 
			conditionArranger.arrangeConditions(originalEntity, getAssessor(), null, null, true);
	}

	/**
	 * These {@link IOptimizationElement elements} were not assigned to any route. Now we try to inject them into any route
	 * and improve the routes afterwards.
	 * @param leftOverNodes
	 * @param nonDroppedPillars
	 */
	public void processLeftOverNodes(Set<IOptimizationElement> leftOverNodes, List<IPillarNode> nonDroppedPillars) {
		// first improve the routes with 2-opt
		EntityImprover.runTwoOpt(getAssessor(), getCurrentBestEntity(), 100, 100);
		EntityImprover.runTwoOpt(getAssessor(), getCurrentBestEntity(), 100, 100);
		EntityImprover.runTwoOpt(getAssessor(), getCurrentBestEntity(), 100, 100);
		
		boolean destroyAndRepair = true;
		// Destroy-and-repair is only enabled with 200 or more left-over elements. Below that,
		// plain reassignment is used.
		if (leftOverNodes.size() < 200)
			destroyAndRepair = false;
		
		// assign remaining elements to the routes
		EntityImprover.reassignLeftOver(
				getCurrentBestEntity(), 
				getAssessor(), 
				getOptimization() != null ? getOptimization().getUnassignNodeManager() : null, 
				reassignHelper, 
				leftOverNodes, 
				destroyAndRepair, 
				false);
		
		// finally, again do 2-opt
		EntityImprover.runTwoOpt(getAssessor(), getCurrentBestEntity(), 100, 100);
		EntityImprover.runTwoOpt(getAssessor(), getCurrentBestEntity(), 100, 100);
		EntityImprover.runTwoOpt(getAssessor(), getCurrentBestEntity(), 100, 100);
		
		// Pillars that could not be dropped are unassigned only after reassignment and 2-opt have
		// run, and before the final improvement step.
		if (getOptimization() != null && getOptimization().getUnassignNodeManager() != null && !nonDroppedPillars.isEmpty()) {
			LOGGER.debug("Unassining pillars");
			
			// unassign all associated nodes thereof.
			getOptimization().getUnassignNodeManager().unassignNodes(new ArrayList<>(Collections.singletonList(getCurrentBestEntity())), new ArrayList<>(nonDroppedPillars));
		}
		
		// finally we want to squeeze the active routes
		setCurrentEntity(EntityImprover.improveBest(getCurrentBestEntity(), getAssessor(), getOptimization() != null ? getOptimization().getUnassignNodeManager() : null, reassignHelper, destroyAndRepair, false, 100));
	}
	
	private void runTwoOpt() {
		Single2OptOperator twoOptOp = new Single2OptOperator(getAssessor());
		int maxSteps = 10000;
		
		LOGGER.debug("Performing 2Opt to improve constructed routes (Post fast injection).");
		
		// This stops at the first pass with no improved route, or after maxSteps passes.
		for (int steps = 0; steps < maxSteps; steps++) {
			LOGGER.debug("Improving routes: Step " + steps + " from " + maxSteps);
			
			int bufferCount = countImprovedRoutes(getCurrentBestEntity(), twoOptOp);
			LOGGER.debug("Improved routes " + bufferCount);
			
			if (bufferCount == 0)
				break;
		}
	}
	
	/**
	 * Counts how many routes of the entity 2-opt improved in one pass over all routes. An entity
	 * with no routes gives 0.
	 */
	protected int countImprovedRoutes(IEntity destEntity, Single2OptOperator twoOptOp) {
		int routeCount = destEntity.getRouteCount();
		
		if (routeCount > 0)
			return IntStream.range(0, routeCount)
				.mapToObj(routeIndexToOptimize -> twoOptOp.evaluateRouteMove(destEntity, routeIndexToOptimize, DEFAULT_LIMIT))
				.filter(wasImprovement -> wasImprovement)
				.collect(Collectors.toList())
				.size();
		
		return 0;
		
	}
	
	private void setOriginalEntity(IEntity en) {
		originalEntity = en;
	}
	
	private IEntity getOriginalEntity() {
		return originalEntity;
	}
	
	private void addResources(List<IOptimizationElement> resList) {
		resList.forEach(elemt -> {
			// Only IResource entries are kept; all others are dropped without notice.
			if (elemt instanceof IResource) {
				resources.add((IResource)elemt);
			}
		});
	}
	
	private List<IOptimizationElement> getResources() {
		return resources;
	}
	
	private void addNodes(List<IOptimizationElement> resList) {
		resList.forEach(elemt -> {
			// Only INode entries are kept.
			if (elemt instanceof INode) {
				nodes.add((INode)elemt);
			}
		});
	}
	
	private void setPillars(List<IPillarNode> pillarList) {
		pillars = pillarList;
	}
	
	private List<IPillarNode> getPillars2() {
		return pillars;
	}
	
	private SavingsCalculator savingsCalculator() {
		return savingsCalculator;
	}
	
	private void setCurrentEntity(IEntity conEn) {
		currentEntity = conEn;
	}
	
	private IEntity getCurrentEntity() {
		return currentEntity;
	}
	
	private void setClusters(List<IElementsCluster> clusList) {
		clusters = clusList;
	}
	
	private List<IElementsCluster> getClusters() {
		return clusters;
	}

	@Override
	public IOperatorSelector getActiveOperatorSelector() {
		return null;
	}

}
