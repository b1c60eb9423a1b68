/*
 * Builds a first solution with the savings construction. prepareRun takes the first working entity
 * and gives each element from that entity's arranger its own logic route, starting and ending at
 * the visiting resource of the entity's first route. It then computes a sorted saving for every
 * ordered pair of distinct elements. Each step reads the saving at the current process step and
 * merges the route ending in the from-element with the route starting at the to-element, but only
 * if the route checker accepts the assessed merged copy. settleRun then writes the built routes
 * into the entity by position, reassigns unplaced elements and arranges conditions, so prepareRun
 * must come first.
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
import com.valtavo.jopt.revision.algorithm.greedy.savings.checker.DefaultRouteChecker;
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

/**
 * Construction algorithm based on the simultaneous Clarke-Wright savings procedure.
 */
public class SimultaneousSavingsAlgorithm extends AbstractOptimizationAlgorithm
{
	/**
	 * Name reported by getTitle.
	 */
	private static final String 							ALGORITHM_TITLE = "SimultaneousSavings";
		
	private INodeEdgeConnector 								nodeConnector; 
	private Set<IResource>								 	resources;
	private Set<IOptimizationElement> 						elements;
	private IResource 										mainResource;	
	
	private List<Saving> 									savingsList;

	private SavingsCalculator								savingsCalculator;
		
	private ArrayList<ILogicEntityRoute> 					routes;
	/**
	 * Maps each element to the route that currently holds it; mergeInto repoints absorbed
	 * elements, so a lookup in processNextSaving gives the merged route rather than the one it was
	 * merged from.
	 */
	private HashMap<IOptimizationElement, ILogicEntityRoute>elementRouteMap = new HashMap<IOptimizationElement, ILogicEntityRoute>();

	private List<IEntity>									entities;
	private IEntity											bestEntity;
	
	/**
	 * Set to the number of savings in prepareRun, since each step consumes one saving.
	 */
	private int 											totalIterations;

	private IEntityConditionArranger						conditionArranger = new EntityConditionArranger();
	
	private RouteChecker									routeChecker = new DefaultRouteChecker();
	
	private ReassignOperator								routeReassigner = new ReassignOperator();
	
	
	/**
	 * The calculator shares the assessor's node connector; the savings list stays empty until
	 * prepareRun fills it.
	 */
	public SimultaneousSavingsAlgorithm (IEntityCostAssessor pCa, IOptimization opt)
	{
		super (pCa, opt);
		
		nodeConnector = pCa.getNodeConnector();
		savingsCalculator = new DefaultSavingsCalculator(pCa, nodeConnector);	
		savingsList = new ArrayList<Saving>();
	}
		
	
	private List<Saving> getSavingsList() {
		return savingsList;
	}


	/**
	 * Only the first entity is built; the rest are only handed back by the working-list getters.
	 * Order matters: initRoutes reads the main resource, and computeSavings reads the elements set
	 * just before.
	 */
	@Override
	public void prepareRun(List<IEntity> pEntitiesWorking) 
	{
		if (pEntitiesWorking == null || pEntitiesWorking.isEmpty())
			throw(new IllegalArgumentException ("Entities can't be empty or null."));
		if (pEntitiesWorking.get(0).getEntityArranger() == null)
			throw (new IllegalArgumentException ("Underlying EntityArranger can not be null."));

		entities = pEntitiesWorking;
		bestEntity = pEntitiesWorking.get(0);
		
		// Init element and resource set
		this.setElements(this.bestEntity.getEntityArranger().getNodesSet());
		this.setResources(this.bestEntity.getEntityArranger().getResourcesSet());

		// Take the main resource from the first route
		if (bestEntity.getRoutes().isEmpty() == false) {
			this.setMainResource(bestEntity.getRoute(0).getCurrentVisitingResource());				
		}
		
		// Init logic routes 
		initRoutes();		
		
		// Compute the savings relative to the visiting resource of the first route
		if (bestEntity.getRoutes().isEmpty() == false) {
			// If the entity has no routes, no savings are computed, totalIterations becomes 0 and
			// every step returns at once.
			this.computeSavings(bestEntity.getRoute(0).getCurrentVisitingResource ());
		}
		
		
		// Get the total number of steps expected to perform 
		totalIterations = getSavingsList().size();
	}
	
	
	private SavingsCalculator getSavingsCalculator() {
		return savingsCalculator;
	}


	private void setMainResource (IResource pResource)
	{
		this.mainResource = pResource;
	}
	
	
	private IResource getMainResource ()
	{
		return this.mainResource;
	}
	
	
	public Set<IResource> getResources() {
		return resources;
	}


	public void setResources(Set<IResource> pResources) {
		this.resources = pResources;
	}


	public Set<IOptimizationElement> getElements() {
		return elements;
	}


	public void setElements(Set<IOptimizationElement> pOptElements) {
		this.elements = pOptElements;
	}

	
	/**
	 * Route ids follow the iteration order of the element set, so 3 elements give routes 0, 1 and
	 * 2, each holding one element.
	 */
	private void initRoutes ()
	{
		int routeId = 0;
		
		this.routes = new ArrayList<ILogicEntityRoute>();

		for (IOptimizationElement n : this.getElements()) {
			// One route per element, starting and ending at the main resource
			ILogicEntityRoute route = new LogicEntityRoute();
			route.setRouteId(routeId++);
			route.setRouteStart(this.getMainResource());
			route.setRouteTermination(this.getMainResource());
			route.setCurrentVisitingResource(this.getMainResource(), 0);
			route.addOptimizableElement(n);
			this.routes.add(route);
			
			// And store them also in the hashmap
			elementRouteMap.put(n, route);
		}
		
		
	}

	
	@Override
	public void performSingleStep() 
	{
		// Process the saving of the current step
		processNextSaving();
	}
	

	/**
	 * The base class's current process step indexes the sorted savings, and a step past the end
	 * does nothing. Merging only when i ends its route and j starts its route makes i directly
	 * followed by j, the pair the saving priced: routes [a,i] and [j,b] with saving (i,j) become
	 * [a,i,j,b].
	 */
	private void processNextSaving() 
	{
		// Are there still savings to process?
		if (this.getSavingsList().size() <= this.getCurrentProcessStep())
			return;
		
		Saving s = this.getSavingsList().get(this.getCurrentProcessStep());
		IOptimizationElement i = s.getFromElement();
		IOptimizationElement j = s.getToElement();
		
		// Skip savings of an element with itself
		if (i == j)
			return;
		
		// Skip negligible savings
		if (s.getSavings() < 0.1)
			return;
		
		// Once two elements have been merged, both map to the same route, so any later saving
		// between them is skipped by the identity check below.
		ILogicEntityRoute routeI = this.elementRouteMap.get(i);
		ILogicEntityRoute routeJ = this.elementRouteMap.get(j);
		
		// No merged route if both elements are in the same route
		if (routeI == routeJ) {
			return;
		}
	
		// Merge only if i ends its route and j starts its route
		boolean checkOneOne = routeI.isLastOptimizableElementInRoute (i);
		boolean checkTwoTwo = routeJ.isFirstOptimizableElementInRoute(j);

		if (checkOneOne == true && checkTwoTwo== true)
		{
			// Build a merged test route and assess it
			ILogicEntityRoute muRoute = createMergedRoute (routeI, routeJ);
			getAssessor().assessRouteIgnoreEntity(muRoute);
			
			boolean isFeasible = this.routeChecker.accept(muRoute);
			muRoute.setIsUnassessed(true);
			
			if (isFeasible == true) {
				// After mergeInto every element of routeJ points to routeI, so routeJ can be
				// dropped from the built routes.
				mergeInto (routeI, routeJ);
				// and remove the other (merge into)
				this.routes.remove(routeJ);
			}
		}
	}

	/**
	 * Composes the candidate the same way mergeInto does: pR1's elements, then pR2's, ending where
	 * pR2 ends.
	 */
	private ILogicEntityRoute createMergedRoute(ILogicEntityRoute pR1,
			ILogicEntityRoute pR2) {

		ILogicEntityRoute route = pR1.copy();
		
		route.addAllToOptimizableElements(pR2.getRouteOptimizableElements());
		route.setRouteTermination (pR2.getRouteTermination());		
		
		return route;
	}


	/**
	 * Same composition as createMergedRoute, but applied to pR1 in place; repointing the map is
	 * what keeps later lookups on the merged route.
	 */
	private void mergeInto(ILogicEntityRoute pR1, ILogicEntityRoute pR2) {
		
		pR1.addAllToOptimizableElements(pR2.getRouteOptimizableElements());
		pR1.setRouteTermination (pR2.getRouteTermination());
		
		// also update the element route map!
		for (IOptimizationElement e : pR2.getRouteOptimizableElements())
			elementRouteMap.put(e, pR1);
	}


	/**
	 * Built route k fills entity route k. With 3 entity routes and 5 built routes, routes 3 and 4
	 * are not written, and their elements come out as leftovers below. Entity routes beyond the
	 * built count are left empty after clearing.
	 */
	@Override
	public void settleRun() 
	{
		 // first, overwrite the already existing routes by position
		int index = 0;
		for (ILogicEntityRoute r : this.bestEntity.getRoutes()) {
			r.clearOptimizableElements();
			r.clearOptionalOptimizableElements();
			
			if (this.routes.size() > index)
				r.addAllToOptimizableElements(this.routes.get(index).getRouteOptimizableElements());
			
			index++;
		}
		
		// Built routes beyond the number of entity routes are dropped above; reassign their elements
		Set<IOptimizationElement> leftOverElements = new HashSet<IOptimizationElement>(this.elementRouteMap.keySet());
		leftOverElements.removeAll(this.bestEntity.getAllEntityElements());
		// Leftovers are the mapped elements that ended up in no entity route; the fifth argument
		// is true once there are 200 or more of them.
		EntityImprover.reassignLeftOver(bestEntity, this.getAssessor(), this.getOptimization() != null ? this.getOptimization().getUnassignNodeManager() : null, this.routeReassigner, leftOverElements, leftOverElements.size() >= 200, false);

		// Time/duty hours are not yet arranged; do so
		if (this.getOptimization() != null)
			conditionArranger.arrangeConditions (bestEntity, this.getAssessor(), this.getOptimization().getUnassignNodeManager(), this.getOptimization().getPropertyProvider(), true);		
		else  // no optimization available
			conditionArranger.arrangeConditions (bestEntity, this.getAssessor(), null, null, true);		
	}
	

	/**
	 * n elements give n*(n-1) savings; 4 elements give 12. Each getSavingsItem call must follow
	 * its calculateSavings call, because it returns the item from that calculation. The sort uses
	 * Saving's natural order, which sets the order the steps process them.
	 */
	private void computeSavings (IResource pSavingsRes)
	{
		for (IOptimizationElement i : this.getElements()) {
			for (IOptimizationElement j : this.getElements()) {

				// One saving for each ordered pair of distinct elements
				if (i != j) {
					this.getSavingsCalculator().calculateSavings(i,j,pSavingsRes);
					this.getSavingsList().add (this.getSavingsCalculator().getSavingsItem());
				}
			}
		}
		
		// Sort the savings list
		Collections.sort(this.getSavingsList());
	}


	@Override
	public String getTitle() {
		return ALGORITHM_TITLE;
	}

	@Override
	public int getNumTotalIterations() {
		return totalIterations;
	}

	/**
	 * The construction runs once.
	 */
	@Override
	public int getNumRepetions() {
		return 1;
	}

	/**
	 * Returns the list given to prepareRun, or null before it has run.
	 */
	@Override
	public List<IEntity> getDistinctEntityWorkingList() {
		return this.entities;
	}


	@Override
	public List<IEntity> getEntityWorkingList() {
		return this.getDistinctEntityWorkingList();
	}
	

	@Override
	public IEntity getCurrentBestEntity() {
		return bestEntity;
	}

	@Override
	public void forceResortEntityWorkingList() {
		// nothing
	}


	/**
	 * This construction uses no operator selection.
	 */
	@Override
	public IOperatorSelector getActiveOperatorSelector() {
		return null;
	}
	
	@Override
	public String getDebugData() {
		return "";
	}

	@Override
	public IOptimizationAlgorithm.OptimizationAlgorithmFlavour getAlgorithmFlavour() {
		return IOptimizationAlgorithm.OptimizationAlgorithmFlavour.CONSTRUCTION_FLAVOUR;
	}

	
	
	/**
	 * Does nothing; only prepareRun sets up the working state.
	 */
	@Override
	public void reset() {		
	}
	
}
