/*
 * Builds a first solution by merging single-element routes pair by pair, in the order of a savings
 * list that is computed once for every ordered pair of distinct elements and then sorted.
 * prepareRun takes the first given entity as the one to fill. It creates one route per element on
 * the resource visiting that entity's first route, then computes the savings. Each
 * performSingleStep handles only the saving at the current process step index, joining the route
 * that ends in its from-element to the route that starts with its to-element if the feasibility
 * checker accepts the assessed result. settleRun copies the built routes into the entity's routes
 * by position, reassigns elements that did not fit, and improves the entity with 2-opt and
 * condition arrangement.
 */
package com.valtavo.jopt.revision.algorithm.greedy.savings;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.firstentitycreation.EntityConditionArranger;
import com.valtavo.jopt.framework.firstentitycreation.IEntityConditionArranger;
import com.valtavo.jopt.framework.firstentitycreation.reassign.ReassignOperator;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.LogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.nodeedge.INodeEdgeConnector;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.revision.algorithm.AbstractOptimizationAlgorithm;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;
import com.valtavo.jopt.revision.algorithm.greedy.savings.checker.AssessingRouteFeasibilityChecker;
import com.valtavo.jopt.revision.algorithm.greedy.savings.checker.RouteChecker;
import com.valtavo.jopt.revision.algorithm.greedy.savings.calculator.DefaultSavingsCalculator;
import com.valtavo.jopt.revision.algorithm.greedy.savings.calculator.Saving;
import com.valtavo.jopt.revision.algorithm.greedy.savings.calculator.SavingsCalculator;
import com.valtavo.jopt.revision.algorithm.greedy.util.EntityImprover;
import com.valtavo.jopt.revision.algorithm.heuristic.helper.operatorselection.IOperatorSelector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PickySimultaneousSpaceSavings extends AbstractOptimizationAlgorithm {

	/**
	 * Created anew in each prepareRun from the current assessor; it alone decides whether a merge
	 * is kept.
	 */
	private RouteChecker feasibilityChecker;
	private static final String TITLE = " PickySimultaneousSpaceSavings";

	private INodeEdgeConnector nodeConnector;
	private Set<IResource> resources;
	private Set<IOptimizationElement> elements;
	private IResource mainResource;
	/**
	 * One entry per ordered pair of distinct elements, so n elements give n*(n-1), e.g. 4 elements
	 * give 12; sorted once in computeSavings and afterwards only read by index.
	 */
	private List<Saving> savings;
	private SavingsCalculator savingsCalculator;
	/**
	 * Routes still alive; an absorbed route is removed, so the order and size of this list decide
	 * which routes reach the entity in settleRun.
	 */
	private ArrayList<ILogicEntityRoute> routes;
	/**
	 * Maps each element to the route now holding it; absorbRoute repoints moved elements, so a
	 * lookup returns the surviving route, and the keys are every element placed by initRoutes.
	 */
	private HashMap<IOptimizationElement, ILogicEntityRoute> elementRoutes = new HashMap<IOptimizationElement, ILogicEntityRoute>();
	private List<IEntity> entities;
	private IEntity bestEntity;
	/**
	 * Equals the number of savings, giving one step per saving index.
	 */
	private int totalIterations;
	private ReassignOperator routeReassigner = new ReassignOperator();
	private IEntityConditionArranger conditionArranger = new EntityConditionArranger();

	public PickySimultaneousSpaceSavings(IEntityCostAssessor costAssessor,
			IOptimization parentOptimization) {
		super(costAssessor, parentOptimization);
		this.nodeConnector = costAssessor.getNodeConnector();
		this.savingsCalculator = new DefaultSavingsCalculator(costAssessor, this.nodeConnector);
		this.savings = new ArrayList<Saving>();
	}

	private List<Saving> getSavings() {
		return this.savings;
	}

	@Override
	public void prepareRun(List<IEntity> originalEntities) {
		this.feasibilityChecker = new AssessingRouteFeasibilityChecker(this.getAssessor());
		// Only the first entity is read and filled; the list is otherwise just kept as the working
		// list.
		if(originalEntities == null || originalEntities.isEmpty()) {
			throw new IllegalArgumentException("Entities can't be empty or null.");
		}
		if(originalEntities.get(0).getEntityArranger() == null) {
			throw new IllegalArgumentException("Underlying EntityArranger can not be null.");
		}
		this.entities = originalEntities;
		this.bestEntity = originalEntities.get(0);
		// read nodes to optimizable elements
		this.setElements(this.bestEntity.getEntityArranger().getNodesSet());
		this.setResources(this.bestEntity.getEntityArranger().getResourcesSet());
		// remember current visiting resource of first route
		if(!this.bestEntity.getRoutes().isEmpty()) {
			this.setMainResource(this.bestEntity.getRoute(0).getCurrentVisitingResource());
		}
		// init one single-node route per element, prefilling CVR
		this.initRoutes();
		// compute savings
		if(!this.bestEntity.getRoutes().isEmpty()) {
			this.computeSavings(this.bestEntity.getRoute(0).getCurrentVisitingResource());
		}
		this.totalIterations = this.getSavings().size();
	}

	private SavingsCalculator getSavingsCalculator() {
		return this.savingsCalculator;
	}

	private void setMainResource(IResource mainResource) {
		this.mainResource = mainResource;
	}

	private IResource getMainResource() {
		return this.mainResource;
	}

	public Set<IResource> getResources() {
		return this.resources;
	}

	public void setResources(Set<IResource> resourceSet) {
		this.resources = resourceSet;
	}

	public Set<IOptimizationElement> getElements() {
		return this.elements;
	}

	public void setElements(Set<IOptimizationElement> nodesSet) {
		this.elements = nodesSet;
	}

	private void initRoutes() {
		this.routes = new ArrayList<ILogicEntityRoute>();
		int index = 0;
		// Each element starts alone in its own route, starting, ending and visiting the main
		// resource at working-hours index 0; route ids follow the set's iteration order.
		for(IOptimizationElement node : this.getElements()) {
			ILogicEntityRoute tmpRoute = new LogicEntityRoute();
			tmpRoute.setRouteId(index++);
			tmpRoute.setRouteStart(this.getMainResource());
			tmpRoute.setRouteTermination(this.getMainResource());
			tmpRoute.setCurrentVisitingResource(this.getMainResource(), 0);
			tmpRoute.addOptimizableElement(node);
			this.routes.add(tmpRoute);
			this.elementRoutes.put(node, tmpRoute);
		}
	}

	@Override
	public void performSingleStep() {
		this.mergeBestSaving();
	}

	private void mergeBestSaving() {
		// stop once all savings are processed
		if(this.getSavings().size() <= this.getCurrentProcessStep()) {
			return;
		}
		// take the saving of the current step
		Saving bestSaving = this.getSavings().get(this.getCurrentProcessStep());
		IOptimizationElement nodeB = bestSaving.getFromElement();
		IOptimizationElement nodeC = bestSaving.getToElement();
		// calculate and save best route
		if(nodeB != nodeC) {
			// stop if savings fall under constant value
			if (bestSaving.getSavings() < 0.1) {
				return;
			}
			// get routes of b and c
			ILogicEntityRoute routeOne = this.elementRoutes.get(nodeB);
			ILogicEntityRoute addRoute = this.elementRoutes.get(nodeC);
			// Elements already sharing a route need no merge.
			if(routeOne != addRoute) {
				// decide if b is last in routeOne and c is first in addRoute
				boolean lastInOne = routeOne.isLastOptimizableElementInRoute(nodeB);
				boolean firstInTwo = addRoute.isFirstOptimizableElementInRoute(nodeC);
				// Only tail-to-head joins are made, so the saving's two elements end up adjacent:
				// routes [a,b] and [c,d] with saving b->c become [a,b,c,d], while a saving a->c is
				// skipped because a is not last.
				if (lastInOne && firstInTwo) {
					// calculate route with savings applied
					ILogicEntityRoute newRoute = this.mergeRoutes(routeOne, addRoute);
					// assess route
					this.getAssessor().assessRouteIgnoreEntity(newRoute);
					// check if route is valid
					boolean validRoute = this.feasibilityChecker.accept(newRoute);
					newRoute.setIsUnassessed(true); // although valid, new routes are generally considered unassessed
					// The trial copy serves only the check; on success the same merge is applied
					// to the live routeOne so mappings that already point to it stay valid.
					if (validRoute) {
						// add all optimizable elements of route two to route one
						this.absorbRoute(routeOne, addRoute);
						// remove second route from collection of routes
						this.routes.remove(addRoute);
					}
				}
			}
		}
	}

	/**
	 * Trial merge on a copy of routeOne, keeping its start and resource but taking the end from
	 * addRoute, so the live routes are untouched when the check fails.
	 */
	private ILogicEntityRoute mergeRoutes(ILogicEntityRoute routeOne, ILogicEntityRoute addRoute) {
		ILogicEntityRoute mergedRoute = routeOne.copy();
		mergedRoute.addAllToOptimizableElements(addRoute.getRouteOptimizableElements());
		mergedRoute.setRouteTermination(addRoute.getRouteTermination());
		return mergedRoute;
	}

	/**
	 * Applies an accepted merge in place: baseRoute takes addRoute's elements and end, and every
	 * moved element is remapped so later savings find baseRoute.
	 */
	private void absorbRoute(ILogicEntityRoute baseRoute, ILogicEntityRoute addRoute) {
		baseRoute.addAllToOptimizableElements(addRoute.getRouteOptimizableElements());
		baseRoute.setRouteTermination(addRoute.getRouteTermination());
		// add mapping of nodes to baseRoute
		for(IOptimizationElement node : addRoute.getRouteOptimizableElements()) {
			this.elementRoutes.put(node, baseRoute);
		}
	}

	@Override
	public void settleRun() {
		// insert assigned routes into best entity
		int index = 0;
		// Entity route i receives the elements of the i-th surviving route; entity routes beyond
		// the built count stay empty, and built routes beyond the entity's count are left to the
		// reassignment below.
		for(ILogicEntityRoute route : this.bestEntity.getRoutes()) {
			route.clearOptimizableElements();
			route.clearOptionalOptimizableElements();
			if(this.routes.size() > index) {
				route.addAllToOptimizableElements(this.routes.get(index).getRouteOptimizableElements());
			}
			index++;
		}
		EntityImprover.runTwoOpt(this.getAssessor(), this.bestEntity, 100, 100);
		EntityImprover.runTwoOpt(this.getAssessor(), this.bestEntity, 100, 100);
		// try to assign left over nodes, i.e. those of the built routes dropped above
		Set<IOptimizationElement> leftOverElements = new HashSet<>(this.elementRoutes.keySet());
		leftOverElements.removeAll(this.bestEntity.getAllEntityElements());
		boolean largeSet = true;
		// Fewer than 200 left-over elements clears the large-set flag handed to the reassignment.
		if(leftOverElements.size() < 200) {
			largeSet = false;
		}
		// Without a parent optimization no unassign node manager is passed.
		EntityImprover.reassignLeftOver(bestEntity, this.getAssessor(), this.getOptimization() != null ? this.getOptimization().getUnassignNodeManager() : null, this.routeReassigner, leftOverElements, largeSet, false);
		// post processing - condition model arrangement
		if(this.getOptimization() != null) {
			this.conditionArranger.arrangeConditions(this.bestEntity, this.getAssessor(), this.getOptimization().getUnassignNodeManager(), this.getOptimization()
					.getPropertyProvider(), true);
		} else {
			this.conditionArranger.arrangeConditions(this.bestEntity, this.getAssessor(), null, null, true);
		}
		// post processing - mini 2-opt
		EntityImprover.runTwoOpt(this.getAssessor(), this.bestEntity, 100, 100);
		EntityImprover.runTwoOpt(this.getAssessor(), this.bestEntity, 100, 100);
	}

	/**
	 * Prices both directions of each pair against the given resource, so b->c and c->b are
	 * separate entries; the calculator hands back each result through getSavingsItem, and the
	 * order comes from Saving's own comparison.
	 */
	private void computeSavings(IResource savingsRes) {
		for(IOptimizationElement nodeB : this.getElements()) {
			for(IOptimizationElement nodeC : this.getElements()) {
				if(nodeB != nodeC) {
					this.getSavingsCalculator().calculateSavings(nodeB, nodeC, savingsRes);
					this.getSavings().add(this.getSavingsCalculator().getSavingsItem());
				}
			}
		}
		Collections.sort(this.getSavings());
	}

	@Override
	public String getTitle() {
		return PickySimultaneousSpaceSavings.TITLE;
	}

	@Override
	public List<IEntity> getEntityWorkingList() {
		// Returns the same list as the distinct working list.
		return this.getDistinctEntityWorkingList();
	}

	@Override
	public int getNumTotalIterations() {
		return this.totalIterations;
	}

	@Override
	public int getNumRepetions() {
		return 1;
	}

	@Override
	public List<IEntity> getDistinctEntityWorkingList() {
		return this.entities;
	}

	@Override
	public IEntity getCurrentBestEntity() {
		return this.bestEntity;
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
	}

	@Override
	public IOperatorSelector getActiveOperatorSelector() {
		return null;
	}

	@Override
	public void reset() {
	}
}
