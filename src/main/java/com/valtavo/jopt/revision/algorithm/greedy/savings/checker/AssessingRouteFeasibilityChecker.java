/*
 * Decides whether a route counts as feasible by summing violation counts read from the route's
 * cost and violation controller. Route distance violations are dropped when the excess over the
 * maximum distance is at most 50 km. Route time violations are dropped when the overtime fits
 * within the visiting resource's acceptable overtime. Late and early time window, node type and
 * color capacity violations are counted in full. The route is accepted only when the final sum is
 * zero.
 */
package com.valtavo.jopt.revision.algorithm.greedy.savings.checker;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.unit.IOptimizationElement;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Advanced implementation of a {@link RouteChecker}. A route is accepted if it
 * has no violations of route distance, route time, time windows, node types
 * and color capacities. Small excesses of the route distance and the working
 * hours are tolerated.
 *
 */
public class AssessingRouteFeasibilityChecker implements RouteChecker {

	private IEntityCostAssessor costAssessor;

	public AssessingRouteFeasibilityChecker(IEntityCostAssessor costAssessor) {
		this.costAssessor = costAssessor;
	}

	public boolean accept(ILogicEntityRoute route) {

		// disabled: reorders elements at the route's start or end to reduce late
		// time window violations and reassesses the route
		
		// time windows of customers
		int latemin = route.getRouteCostAndViolationController().getNumViolationsNodeTimewindowLate();
		boolean isSpecialCheckRequired = false && latemin > 0;
		if (isSpecialCheckRequired) {

			List<ILogicRouteElementDetailItem> arrivalDetailItems = route.getRouteElementsDetailController().getAsSortedListByArrival();
			if (arrivalDetailItems.size() > 1 && 
					arrivalDetailItems.get(arrivalDetailItems.size() - 1).getLateDeviation() > 0) {
				ILogicRouteElementDetailItem last, lastButOne;
				last = arrivalDetailItems.get(arrivalDetailItems.size() - 1);
				lastButOne = arrivalDetailItems.get(arrivalDetailItems.size() - 2);
				
				if ( lastButOne.getLateDeviation() * -1 > last.getLateDeviation()) {
					List<IOptimizationElement> optimizableElements = route.getRouteOptimizableElements();
					optimizableElements.remove(lastButOne.getElement());
					optimizableElements.add(lastButOne.getElement());
					route.setIsUnassessed(true);
					int previousLatemin = latemin;
					costAssessor.assessRouteIgnoreEntity(route, false, true);
					latemin = route.getRouteCostAndViolationController().getNumViolationsNodeTimewindowLate();
					if (latemin < previousLatemin) {
						System.out.println("XXX");
					}
					
				}
			}
			
			
			if (arrivalDetailItems.size() > 1) {
				ILogicRouteElementDetailItem first, second;
				first = arrivalDetailItems.get(0);
				second = arrivalDetailItems.get(1);
				
				if (second.getLateDeviation() > 0 && 
						first.getLateDeviation() * -1 > second.getLateDeviation()) {
					List<IOptimizationElement> optimizableElements = route.getRouteOptimizableElements();
					optimizableElements.remove(first.getElement());
					optimizableElements.add(1, first.getElement());
					route.setIsUnassessed(true);
					int previousLatemin = latemin;
					costAssessor.assessRouteIgnoreEntity(route, false, true);
					latemin = route.getRouteCostAndViolationController().getNumViolationsNodeTimewindowLate();

					if (latemin < previousLatemin) {
						System.out.println("XXX");
					}

				}
			}
		}


		int numViolations = 0;
		int penalty = 0;
		// distance violations, tolerated up to 50 km of excess distance
		int distancemin = route.getRouteCostAndViolationController()
				.getNumViolationsRouteDistance();
		// The excess is in meters: current distance minus the maximum kilometers times 1000.
		// Example: with a 100 km maximum, 140000 m gives 40000 <= 50000 and the count is cleared,
		// while 160000 m keeps it.
		if (distancemin > 0
				&& route.getJoinedDetailController().getCurDistance() - route.getMaxDistanceKilometer() * 1000
					<= 50000) {
			
			distancemin = 0;
		}
		
		numViolations += distancemin;
		

		// route time violations, tolerated up to the resource's acceptable overtime
		int timemin = route.getRouteCostAndViolationController()
				.getNumViolationsRouteTime();
		if (timemin > 0) {
			
			double absoluteDeviation = 0;
							
			double acceptableOvertime = route.getCurrentVisitingResource().getAcceptableOvertimeSeconds();
			absoluteDeviation += acceptableOvertime;
			
			// Converts route time from milliseconds to hours, subtracts the maximum working hours
			// and multiplies by 3600 to get overtime in seconds. Example: a 9.5 h route with a 9 h
			// maximum gives 1800 s, which is tolerated if the acceptable overtime is at least 1800
			// s.
			if ( ((route.getRouteTimeMillis() / 1000d / 3600d) -
					route.getMaxWorkingHours()) * 3600  <= absoluteDeviation) {
				timemin = 0;
			}
		}
		// The late time window count read at the start is added next, with no tolerance.
		numViolations += timemin;
		// time-late
		numViolations += latemin;
		// time-early
		int timeearly = route.getRouteCostAndViolationController()
				.getNumViolationsNodeTimewindowEarly();
		// Early time window violations also count without any tolerance.
		numViolations += timeearly;

		int nodetypemin = route.getRouteCostAndViolationController()
				.getNumViolationsNodeType();
		numViolations += nodetypemin;

		int colormin = route.getRouteCostAndViolationController()
				.getNumViolationsColorNodeCapacity();
		numViolations += colormin;

		boolean isAssessWaitingInterval = false;
		if (isAssessWaitingInterval) {
		
	
			List<ILogicRouteElementDetailItem> detailItems = route.getRouteElementsDetailController().getAsSortedListByArrival();
	
			long maxWaitingMillis = 240 * 60 * 1000;
			Predicate<ILogicRouteElementDetailItem> predicate = (item) -> (item.getIdleTime() > maxWaitingMillis); 
			detailItems = detailItems.stream().filter(predicate).collect(Collectors.toList());
			
			penalty += detailItems.size();
		}
		
		// Any remaining count rejects the route; for example, a single early-arrival violation
		// rejects it even when its distance and time excesses were tolerated.
		return (numViolations + penalty) <= 0;
	}

}
