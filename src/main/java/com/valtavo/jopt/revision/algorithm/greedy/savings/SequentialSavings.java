/*
 * Builds a first solution one entity route at a time: each step grows a single route for the
 * current resource and working-hours slot out of elements that are still free. The savings are
 * computed once for every ordered pair of distinct elements and then sorted. A step seeds its
 * route from the first saving whose merge the feasibility checker accepts, then walks the
 * remaining savings once, prepending or appending free elements whose saving touches the route's
 * head or tail. Used elements leave the element map and used savings leave the list, so later
 * steps see only what is left. advanceResource picks the next step's resource and slot from the
 * entity's next route, and settleRun copies the built routes into the entity by position,
 * reassigns remaining elements and improves the result.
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
import java.util.List;
import java.util.Set;

/**
 * greedy method for creating entities from the vehicle routing problem
 *
 */

public class SequentialSavings extends AbstractOptimizationAlgorithm {

	public static final String TITLE = "SequentialSavings";
	private RouteChecker feasibilityChecker;
	private INodeEdgeConnector nodeConnector;
	private Set<IResource> resources;
	private Set<IOptimizationElement> elements;
	private IResource mainResource;
	/**
	 * One entry per ordered pair of distinct elements; entries are removed as they are used, so
	 * the list shrinks across steps.
	 */
	private List<Saving> savings;
	private SavingsCalculator savingsCalculator;
	/**
	 * Gets exactly one route per step, empty or not, so index i lines up with entity route i in
	 * settleRun.
	 */
	private ArrayList<ILogicEntityRoute> routes;
	/**
	 * Holds only elements not yet placed in a built route, each mapped to its own single-element
	 * route from initRoutes; entries are only ever removed, never repointed.
	 */
	private HashMap<IOptimizationElement, ILogicEntityRoute> elementRoutes;
	private List<IEntity> entities;
	private IEntity bestEntity;
	/**
	 * Equals the entity's route count: each step builds the route for one entity route.
	 */
	private int totalIterations;
	/**
	 * Counts consecutive entity routes on the same resource so they use successive working-hours
	 * slots; reset to 0 when the resource changes.
	 */
	private int workingHourIndex;
	private ReassignOperator routeReassigner = new ReassignOperator();
	private IEntityConditionArranger conditionArranger = new EntityConditionArranger();

	public SequentialSavings(IEntityCostAssessor costAssessor) {
		// Without a parent optimization, settleRun passes no unassign node manager or property
		// provider.
		this(costAssessor, null);
	}

	public SequentialSavings(IEntityCostAssessor costAssessor, IOptimization parentOptimization) {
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
		if(originalEntities == null || originalEntities.isEmpty()) {
			throw new IllegalArgumentException("Entities can not be empty or null.");
		}
		if(originalEntities.get(0).getEntityArranger() == null) {
			throw new IllegalArgumentException("Underlying EntityArranger can not be null.");
		}
		this.entities = originalEntities;
		this.bestEntity = originalEntities.get(0);
		// read nodes to optimizable elements
		this.setElements(this.bestEntity.getEntityArranger().getNodesSet());
		this.setResources(this.bestEntity.getEntityArranger().getResourcesSet());
		// init empty routes map
		int capacity = (int) Math.pow((double)this.getElements().size() + (double)this.bestEntity.getRouteCount(), 2);
		this.elementRoutes= new HashMap<IOptimizationElement, ILogicEntityRoute>(capacity);
		// remember current visiting resource of first route
		this.setMainResource(this.bestEntity.getRoute(0).getCurrentVisitingResource());
		this.setWorkingHourIndex(0);
		// init one single-node route per element
		this.initRoutes();
		// compute savings
		this.computeSavings(this.bestEntity.getRoute(0).getCurrentVisitingResource());
		this.totalIterations = this.bestEntity.getRouteCount();
		// Built routes are collected fresh for each run, once the savings are ready.
		this.routes = new ArrayList<ILogicEntityRoute>();
	}

	private void setWorkingHourIndex(int currentWorkingHourIndex) {
		this.workingHourIndex = currentWorkingHourIndex;
	}

	private int getWorkingHourIndex() {
		return this.workingHourIndex;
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
		int index = 0;
		// Start and end are the main resource known at this point; the visiting resource and slot
		// are set later, when a step inspects the route.
		for(IOptimizationElement node : this.getElements()) {
			ILogicEntityRoute tmpRoute = new LogicEntityRoute();
			tmpRoute.setRouteId(index++);
			tmpRoute.setRouteStart(this.getMainResource());
			tmpRoute.setRouteTermination(this.getMainResource());
			tmpRoute.addOptimizableElement(node);
			this.elementRoutes.put(node, tmpRoute);
		}
	}

	@Override
	public void performSingleStep() {
		// Used savings are gathered here and removed after the loop, because the list cannot
		// change while it is being iterated.
		List<Saving> processedSavings = new ArrayList<Saving>();
		ILogicEntityRoute mainRouteInProcess = this.buildSequentialRoute(this.getMainResource(), this.getWorkingHourIndex());
		// An empty seed means no saving between free elements gave a feasible merge; the empty
		// route is still stored to keep steps and indices aligned.
		if(mainRouteInProcess.getRouteOptimizableElementCount() > 0) {
			// Single pass in list order: an element that becomes the new head or tail is matched
			// only against savings further down the list.
			for(Saving saving : this.getSavings()) {
				IOptimizationElement nodeB = saving.getFromElement();
				IOptimizationElement nodeC = saving.getToElement();
				if(nodeB != nodeC) {
					ILogicEntityRoute routeOne = this.elementRoutes.get(nodeB);
					ILogicEntityRoute routeTwo = this.elementRoutes.get(nodeC);
					// first try - check if we can hit the mainRouteInProcess - at the head
					if(routeOne != null && mainRouteInProcess.isFirstOptimizableElementInRoute(nodeC)) {
						routeOne.setCurrentVisitingResource(this.getMainResource(), this.getWorkingHourIndex());
						// calculate route with savings applied
						ILogicEntityRoute newRoute = this.mergeRoutes(routeOne, mainRouteInProcess);
						// assess route
						this.getAssessor().assessRouteIgnoreEntity(newRoute);
						// check if route is valid
						boolean validRoute = this.feasibilityChecker.accept(newRoute);
						if(validRoute) {
							// we've got a hit
							processedSavings.add(saving);
							// removes routeOne altogether from assigning
							mainRouteInProcess = newRoute;
							// Removing nodeB from the map marks it as used, so no later saving or
							// step can place it again.
							this.elementRoutes.remove(nodeB);
						}
					}
					// second try - check if we can hit the mainRouteInProcess - at the tail
					else if(routeTwo != null && mainRouteInProcess.isLastOptimizableElementInRoute(nodeB)) {
						routeTwo.setCurrentVisitingResource(this.getMainResource(), this.getWorkingHourIndex());
						// calculate route with savings applied
						ILogicEntityRoute newRoute = this.mergeRoutes(mainRouteInProcess, routeTwo);
						// assess route
						this.getAssessor().assessRouteIgnoreEntity(newRoute);
						// check if route is valid
						boolean validRoute = this.feasibilityChecker.accept(newRoute);
						newRoute.setIsUnassessed(true);
						if(validRoute) {
							// we've got a hit
							processedSavings.add(saving);
							// removes routeTwo altogether from assigning
							mainRouteInProcess = newRoute;
							this.elementRoutes.remove(nodeC);
						}
					}
				}
			}
		} else {
			// assign sole leftover elements as one element routes
			this.routes.add(mainRouteInProcess);
		}
		// remove processed savings
		this.getSavings().removeAll(processedSavings);
		// save current main route in process if its not empty
		if(mainRouteInProcess.getRouteOptimizableElementCount() > 0) {
			this.routes.add(mainRouteInProcess);
		}
		// Prepares the resource and slot for the next step.
		this.advanceResource();
	}

	private void advanceResource() {
		// Nothing to prepare after the last entity route.
		if(this.bestEntity.getRouteCount() <= this.getCurrentProcessStep() + 1) {
			return;
		}
		IResource nextRessource = this.bestEntity.getRoute(this.getCurrentProcessStep() + 1).getCurrentVisitingResource();
		// Resources are compared by id, so consecutive entity routes on resources A, A, B get
		// (A,0), (A,1), (B,0).
		if(nextRessource.getId().equals(this.getMainResource().getId())) {
			this.setWorkingHourIndex(this.getWorkingHourIndex() + 1);
		} else {
			this.setMainResource(nextRessource);
			this.setWorkingHourIndex(0);
		}
	}

	/**
	 * Seeds a route from the first saving, in list order, whose two elements are both free and
	 * whose merge is accepted; if none fits, it returns an empty route carrying only the resource
	 * and slot.
	 */
	private ILogicEntityRoute buildSequentialRoute(IResource workRes, int workinHourIndex) {
		boolean encounteredSaving = false;
		Saving targetSaving = null;
		ILogicEntityRoute result = new LogicEntityRoute();
		result.setCurrentVisitingResource(workRes, workinHourIndex);
		for(Saving saving : this.getSavings()) {
			targetSaving = saving;
			IOptimizationElement nodeB = saving.getFromElement();
			IOptimizationElement nodeC = saving.getToElement();
			if(nodeB == nodeC) {
				continue;
			}
			ILogicEntityRoute routeOne = this.elementRoutes.get(nodeB);
			ILogicEntityRoute routeTwo = this.elementRoutes.get(nodeC);
			// A missing entry means that element already sits in a built route.
			if(routeOne == null || routeTwo == null) {
				continue;
			}
			// Every free route inspected is stamped with the current resource and slot, even if it
			// is skipped, so a trial merge is assessed for this step.
			routeOne.setCurrentVisitingResource(workRes, workinHourIndex);
			routeTwo.setCurrentVisitingResource(workRes, workinHourIndex);
			if(routeOne == routeTwo) {
				continue;
			}
			// check if savings can be applied
			boolean lastInOne = routeOne.isLastOptimizableElementInRoute(nodeB);
			boolean firstInTwo = routeTwo.isFirstOptimizableElementInRoute(nodeC);
			if (lastInOne && firstInTwo) {
				// calculate route with savings applied
				ILogicEntityRoute newRoute = this.mergeRoutes(routeOne, routeTwo);
				// assess route
				this.getAssessor().assessRouteIgnoreEntity(newRoute);
				// check if route is valid
				boolean validRoute = this.feasibilityChecker.accept(newRoute);
				// assessment done
				newRoute.setIsUnassessed(true);
				if(validRoute) {
					// save the merged route
					result = newRoute;
					// remove merged routes from lookup
					this.elementRoutes.remove(nodeB);
					// Both elements are now used; the saving itself is dropped after the loop so
					// the list is not changed during iteration.
					this.elementRoutes.remove(nodeC);
					// encountered saving that fits - break this loop
					encounteredSaving = true;
					break;
				}
			}
		}
		// clear processed saving - if was previously marked
		if(encounteredSaving) {
			this.getSavings().remove(targetSaving);
		}
		return result;
	}

	/**
	 * The new route lists routeOne's elements first and then routeTwo's, and takes start, end and
	 * resource from routeTwo.
	 */
	private ILogicEntityRoute mergeRoutes(ILogicEntityRoute routeOne, ILogicEntityRoute routeTwo) {
		// The working-hours index is carried over along with the resource; routeOne contributes
		// only its elements.
		ILogicEntityRoute routeTwoCopy = new LogicEntityRoute();
		routeTwoCopy.setCurrentVisitingResource(routeTwo.getCurrentVisitingResource(), routeTwo.getCurrentVisitingResourceWorkingHoursIndex());
		routeTwoCopy.setRouteStart(routeTwo.getRouteStart());
		routeTwoCopy.addAllToOptimizableElements(routeOne.getRouteOptimizableElements());
		routeTwoCopy.addAllToOptimizableElements(routeTwo.getRouteOptimizableElements());
		routeTwoCopy.setRouteTermination(routeTwo.getRouteTermination());
		return routeTwoCopy;
	}

	@Override
	public void settleRun() {
		// insert assigned routes into best entity
		int index = 0;
		// Entity route i gets the route built in step i; since every step adds one route, even an
		// empty one, they line up when all steps have run.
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
		// try to assign left over nodes
		Set<IOptimizationElement> leftOverElements = this.elementRoutes.keySet();
		boolean largeSet = true;
		// Fewer than 200 left-overs clears the large-set flag.
		if(leftOverElements.size() < 200) {
			largeSet = false;
		}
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
	 * Both directions of each pair are priced against the first route's resource only, e.g. 4
	 * elements give 12 savings; the order comes from Saving's own comparison.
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
		return SequentialSavings.TITLE;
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
	public void reset() {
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
}
