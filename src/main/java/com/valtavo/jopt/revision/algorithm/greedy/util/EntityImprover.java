/*
 * Improves an entity in place by pulling tail nodes off its costliest routes, reinserting them,
 * and then running 2-opt. improveEntity ranks routes by cost per element through RouteCostInfo and
 * keeps the routes at or above the median. It removes about a tenth of all nodes from their tails,
 * reassigns them with ReassignOperator in order of implausible score, runs runTwoOpt twice and
 * reassesses. improveBest repeats this ten times on the same entity and keeps assessed copies to
 * choose from.
 */
package com.valtavo.jopt.revision.algorithm.greedy.util;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.codedefinition.StatusCode;
import com.valtavo.jopt.framework.firstentitycreation.reassign.ReassignOperator;
import com.valtavo.jopt.member.bucket.entity.EntityComparators;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.unassign.INodeUnassigner;
import com.valtavo.jopt.revision.algorithm.AbstractOptimizationAlgorithm;
import com.valtavo.jopt.revision.operator.move.MoveOperator;
import com.valtavo.jopt.revision.operator.move.Single2OptOperator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.OptionalDouble;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;
import java.util.random.RandomGenerator;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Improves an entity by reassigning tail elements of high-cost routes and running 2Opt.
 */
public class EntityImprover {

	private static final Logger LOGGER = LogManager.getLogger(EntityImprover.class);
	
	/**
	 * Both comparators read the cached cost per element, which RouteCostInfo computes once when it
	 * is built.
	 */
	public static final Comparator<RouteCostInfo> ASCENDING_BY_COST = (r1, r2) -> {
		return Double.compare(r1.getCostPerElement(), r2.getCostPerElement());
	};
	public static final Comparator<RouteCostInfo> DESCENDING_BY_COST = (r1, r2) -> {
		return Double.compare(r2.getCostPerElement(),r1.getCostPerElement());
	};
	
	/**
	 * Ascending, so nodes with the lowest temporary implausible score are reassigned first.
	 */
	public static final Comparator<INode> BY_IMPLAUSIBLE_SCORE = (n1, n2) -> {return Double.compare(n1.getTempImplausibleScore(),n2.getTempImplausibleScore());};
	
	private EntityImprover() {}
	
	public static IEntity improveBest(IEntity entity, IEntityCostAssessor assessor, INodeUnassigner unassigner, ReassignOperator reassignOperator, boolean bestMoveSelection, boolean doDirectUnassign, int num2OptImpSteps){
		//Run multiple times to find best solution.
		int runs = 10;
		
		List<IEntity> solutions = new ArrayList<IEntity>();
		
		// The assessed copy of the starting entity is a candidate too, so the starting state
		// competes with every improved one.
		IEntity copyInit = entity.copy();
		assessor.assess(copyInit, true);
		solutions.add(copyInit);
		
		IEntity curEntity = entity;
		
		for(int i = 0; i < runs; i++){
			// Runs chain: each one improves the entity left by the previous run, so the caller's
			// entity is modified.
			improveEntity(curEntity, assessor, unassigner, reassignOperator, bestMoveSelection, doDirectUnassign, num2OptImpSteps);
			
			IEntity copy = curEntity.copy();
			solutions.add(copy);
			assessor.assess(copy, true);
		}
		
		// The eleven candidates are sorted by EntityComparators.COST, and the first one is
		// returned.
		Collections.sort(solutions, EntityComparators.COST);
		
		return solutions.get(0);
	}
	
	public static void improveEntity(IEntity solutionToBeInvoked, IEntityCostAssessor assessor, INodeUnassigner unassigner, ReassignOperator reassignOperator, boolean bestMoveSelection, boolean doDirectUnassign, int num2OptImpSteps) {
		// An entity with no routes returns here, before the median lookup would index an empty
		// list.
		if(solutionToBeInvoked.getRoutes().isEmpty()) {
			return;
		}
		assessor.assess(solutionToBeInvoked, true);
		
		LOGGER.debug("total cost: " + solutionToBeInvoked.getJoinedCost());
		
		// Only INode elements count toward the reassignment cap.
		int totalNodes = solutionToBeInvoked.getAllEntityElements().stream().filter(e -> e instanceof INode).collect(Collectors.toList()).size();
		List<RouteCostInfo> routeCostPerElement = solutionToBeInvoked.getRoutes().stream().map(r -> new RouteCostInfo(r)).collect(Collectors.toList());
		Collections.sort(routeCostPerElement, ASCENDING_BY_COST);
		
		List<Double> inCost = routeCostPerElement.stream().map(e -> e.getCostPerElement()).collect(Collectors.toList());
		LOGGER.debug("costsPerRoute: " + inCost);
		
		double median;
		int size = routeCostPerElement.size();
		// Median of the ascending cost list: costs [1, 2, 3, 5] give (2 + 3) / 2 = 2.5, and costs
		// [1, 2, 5] give 2.
		if (size % 2 == 0)
	        median = ((double)routeCostPerElement.get(size / 2).getCostPerElement() + (double)routeCostPerElement.get(size / 2 - 1).getCostPerElement()) / 2;
	    else
	        median = (double) routeCostPerElement.get(size / 2).getCostPerElement();
		
		OptionalDouble opAv = routeCostPerElement.stream().mapToDouble(e -> e.getCostPerElement()).average();
		double average = opAv.isPresent() ? opAv.getAsDouble() : 0;
		LOGGER.debug("Found median (cost per node): " + median);
		LOGGER.debug("Found average (cost per node): " + average);
		
		//Collect all routes whose cost per element is at least the median.
		List<RouteCostInfo> highCostRoutes = routeCostPerElement.stream().filter(e -> e.getCostPerElement() >= median).collect(Collectors.toList());
		// Sorting descending makes the tails of the costliest routes go first; at least half of
		// the routes pass the median filter.
		Collections.sort(highCostRoutes, DESCENDING_BY_COST);
		if (!highCostRoutes.isEmpty()) {
			LOGGER.debug("Highest cost (route id): " +  highCostRoutes.get(0).getRoute().getRouteId());
		}
		//Collect top reassigned number of nodes.
		//Take tail elements of the most expensive routes to be reassigned.
		int maxReassignNodes = totalNodes / 10;
		LOGGER.debug("maxReassignNodes: " + maxReassignNodes);
		
		List<IOptimizationElement> selectedNodes = new ArrayList<>();
		// The cap is totalNodes / 10 with integer division: 25 nodes allow 2, and fewer than 10
		// allow 0, in which case nothing is removed but reassignment and 2-opt still run.
		if(maxReassignNodes > 0) {
			// Marks the entity stale before its routes are altered, so the later assessments
			// recompute it.
			solutionToBeInvoked.setIsUnassessed(true);
			for(int i = 0; i < highCostRoutes.size(); i++) {
				RouteCostInfo curRouteInfo = highCostRoutes.get(i);
				
				List<IOptimizationElement> tail = curRouteInfo.getTailElements().stream().filter(e -> e instanceof INode).collect(Collectors.toList());
				// The cap is checked before a tail is added and with a strict comparison, so the
				// selection can pass it: with a cap of 2, a first tail of 4 nodes is taken whole,
				// and the next route then ends the loop.
				if(selectedNodes.size() > maxReassignNodes) {
					break;
				}
				
				selectedNodes.addAll(tail);
				// Only the node part of the tail is removed, and the route is flagged unassessed
				// because its elements changed.
				curRouteInfo.getRoute().removeAllFromOptimizableElements(tail);
				curRouteInfo.getRoute().setIsUnassessed(true);
			}
		}
		
		// Only node elements are selected, so every removed element is reassigned there.
		reassignLeftOver(solutionToBeInvoked, assessor, unassigner, reassignOperator, new HashSet<>(selectedNodes), bestMoveSelection, doDirectUnassign);
		
		//We run 2Opt twice on entity.
		runTwoOpt(assessor, solutionToBeInvoked, 100, num2OptImpSteps);
		// The second call builds a new operator with fresh random draws and starts from the routes
		// the first call left; the threshold 100 is passed on to evaluateRouteMove.
		runTwoOpt(assessor, solutionToBeInvoked, 100, num2OptImpSteps);
		
		assessor.assess(solutionToBeInvoked, true);
	}
	
	public static void reassignLeftOver(IEntity solutionToBeInvoked, IEntityCostAssessor assessor, INodeUnassigner unassigner, ReassignOperator reassignOperator, Set<IOptimizationElement> selectedNodes, boolean bestMoveSelection, boolean doDirectUnassign) {
		AbstractOptimizationAlgorithm.streamDebugStatus(assessor.getPropertyProvider(), Optional.of(LOGGER), StatusCode.OPTIMIZATION_ALGO_PREPARING, "Trying to reassign " + selectedNodes.size() + " nodes.");
		// Non-node elements in the set are dropped, and each node is reassigned on its own, in
		// score order.
		selectedNodes
			.stream()
			.filter(e -> e instanceof INode)
			.map(e -> (INode) e)
			.sorted(BY_IMPLAUSIBLE_SCORE)
			.forEach(n -> reassignOperator.reassignNode(solutionToBeInvoked, n, assessor, unassigner, bestMoveSelection, doDirectUnassign));
	}
	

	
	public static void runTwoOpt(IEntityCostAssessor costAssessor, IEntity solutionToBeInvoked, int cur2OptTheshold, int num2OptImpSteps) {
		// Draws from the calling thread's random generator; runTwoOptWithRandom lets a caller pass
		// a seeded one for repeatable runs.
		runTwoOptWithRandom(costAssessor, solutionToBeInvoked, cur2OptTheshold, num2OptImpSteps, ThreadLocalRandom.current());
	}
	
	public static void runTwoOptWithRandom(IEntityCostAssessor costAssessor, IEntity solutionToBeInvoked, int cur2OptTheshold, int num2OptImpSteps, RandomGenerator rng) {
        Single2OptOperator xOptOperator = new Single2OptOperator(costAssessor);
        xOptOperator.setRandom(rng);
        AbstractOptimizationAlgorithm.streamDebugStatus(costAssessor.getPropertyProvider(), Optional.of(LOGGER), StatusCode.OPTIMIZATION_ALGO_PREPARING, "Performing 2Opt to improve constructed routes (Post fast injection).");
        
        // Runs at most num2OptImpSteps passes and stops at the first pass that improves no route;
        // a count of zero or less runs none.
        for(int i = 0; i < num2OptImpSteps; i++){
        	
			AbstractOptimizationAlgorithm.streamDebugStatus(costAssessor.getPropertyProvider(), Optional.of(LOGGER), StatusCode.OPTIMIZATION_ALGO_PREPARING, "Improving routes: Step " + i + " from maximal " + num2OptImpSteps);
        	int curImproved = countImprovedRoutes(solutionToBeInvoked, xOptOperator, cur2OptTheshold);
			AbstractOptimizationAlgorithm.streamDebugStatus(costAssessor.getPropertyProvider(), Optional.of(LOGGER), StatusCode.OPTIMIZATION_ALGO_PREPARING, "Improved routes " + curImproved);   
        	
        	if(curImproved == 0){
        		break;
        	}
        }

	}
	
	public static int countImprovedRoutes(IEntity curEntity, MoveOperator moveOperator, int cur2OptTheshold){
		int routes = curEntity.getRouteCount();
		
		if(routes > 0){
			// Every route index from 0 to routes - 1 is evaluated in order, and only the number of
			// true results is returned.
			List<Boolean> improvements = IntStream.range(0, routes).mapToObj(i ->{
				boolean improved = moveOperator.evaluateRouteMove(curEntity, i, cur2OptTheshold);
				return improved;
			})
			.filter( b -> b == true)
			.collect(Collectors.toList());
			
			return improvements.size();
		}
		
		return 0;
	}
	
}
