/*
 * Picks two routes of an entity at random, takes out of each non-finalized one the elements
 * returned by the watchdog's filterHardNode, shuffles them and deals each one back to a randomly
 * chosen route among those that lost elements. The work happens on a partial copy built from just
 * the two picked routes, and that copy is returned whenever the entity is non-null and has routes.
 * invoke applies this to every input entity on its own.
 */
package com.valtavo.jopt.revision.operator.move2;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.revision.operator.BaseOperator2;
import com.valtavo.jopt.revision.operator.helper.condition.ConditionWatchdog;
import com.valtavo.jopt.revision.operator.helper.condition.IConditionWatchdog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

/**
 * This operator removes the removable elements of two randomly picked routes
 * and redistributes them randomly among those routes.
 */
public class DoubleRouteRandomizeOperator extends BaseOperator2{

	/**
	 * Starts at 10000 and is only read and replaced through the probability score accessors below.
	 */
	private int propabilityScore= 10000;
	private IConditionWatchdog conditionWatchdog;
	
	public DoubleRouteRandomizeOperator(IEntityCostAssessor ca) {
		super(ca);
		conditionWatchdog = new ConditionWatchdog();
	}
	
	/**
	 * Returns the input unchanged when it is null or has no routes; otherwise returns the partial
	 * copy, even if no element was moved.
	 */
	private IEntity redistributeElements(IEntity curEntityOrg) {
		
		List<IOptimizationElement> removedElements= new ArrayList<IOptimizationElement>();
		
		List<ILogicEntityRoute> destroyedRoutes= new ArrayList<ILogicEntityRoute>();
		
		if(curEntityOrg==null) {
			return curEntityOrg;
		}
		
		int routeCountLeft=curEntityOrg.getRouteCount();
		if(routeCountLeft ==0) return curEntityOrg;
		// Both indices are drawn from [0, routeCount), so rLeft and rRight can be the same route.
		int rLeft  = nextInt(routeCountLeft);
		int rRight = nextInt(routeCountLeft);
		
		List<ILogicEntityRoute> subSetRoutes= new ArrayList<ILogicEntityRoute>(2);
		subSetRoutes.add(curEntityOrg.getRoute(rLeft));
		subSetRoutes.add(curEntityOrg.getRoute(rRight));
		IEntity partialCopy =curEntityOrg.partialCopy(subSetRoutes);
		
		// The routes are fetched again from the copy by the same indices, so the removals and
		// insertions below edit the copy's routes.
		List<ILogicEntityRoute> routes = new ArrayList<ILogicEntityRoute>(2);
		routes.add(partialCopy.getRoute(rLeft));
		routes.add(partialCopy.getRoute(rRight));
		
		//for all routes
		for(ILogicEntityRoute route : routes) {
			// A finalized route keeps all its elements and never joins destroyedRoutes, so it also
			// receives none of the shuffled elements.
			if (route.isFinalized()) continue;
			
				// filterHardNode gets a snapshot list, so the removal further down does not change
				// the list being filtered.
				ArrayList<IOptimizationElement> optimizableElements = new ArrayList<>(route.getRouteOptimizableElements());
				
				//generate a list of removable nodes from the route
				List<IOptimizationElement> removeList= conditionWatchdog.filterHardNode(getAssessor(),route, optimizableElements, true, false);
				if(!removeList.isEmpty()) {
					removedElements.addAll(removeList);
					route.removeAllFromOptimizableElements(removeList);
					// Flags the route for reassessment because its element list has changed.
					route.setIsUnassessed(true);
					destroyedRoutes.add(route);
				}


		}
		//randomize order
		Collections.shuffle(removedElements,new Random(getRandomGenerator().nextLong()));
	
		//insert them
		for (IOptimizationElement element : removedElements) {
			
			int operatingRoute=0;
			// Every element in removedElements came from a route added to destroyedRoutes, so the
			// list is non-empty whenever this loop runs; with two destroyed routes, nextInt(2)
			// picks index 0 or 1.
			if(!destroyedRoutes.isEmpty()) {
				operatingRoute= nextInt(destroyedRoutes.size());
			}
			
			ILogicEntityRoute route= destroyedRoutes.get(operatingRoute);
			// Elements are appended at the end, so each route's new tail follows the shuffled
			// order.
			route.addOptimizableElement(element);
		}
		return partialCopy;
	}
	
	@Override
	public List<IEntity> invoke(List<IEntity> orginalEntities) {
		if (orginalEntities == null || orginalEntities.isEmpty()) {
			throw new IllegalArgumentException("Entities can't be empty or null!");
		}
		// Produces one result per input entity, in the same order.
		return orginalEntities.stream()
				.map(entity -> redistributeElements(entity))
				.collect(Collectors.toList());
	}
	
	@Override
	public int getMaxAssignableProbabilityScore() {
		return this.propabilityScore;
	}


	@Override
	public void setMaxAssignableProbabilityScore(int propabilityScore) {
		this.propabilityScore = propabilityScore;
	}

	@Override
	public int getNumRequiredEntites() {
		return 1;
	}

	@Override
	public String getTitle() {
		return "DoubleRouteRandomizeOperator";
	}

}
