/*
 * Sums planned visit time and route working-time windows from an optimization result, then divides
 * the two into a load ratio. Both sums walk the result entity's routes through the same route
 * filter, so the ratio compares work and time windows of the same routes. Visit durations can also
 * take in unassigned nodes. getQuotient guards the division when working time is zero or negative.
 */
package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header;

import com.valtavo.jopt.framework.outcomewrapper.IOptimizationResult;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.hours.IDutyHours;
import com.valtavo.jopt.member.unit.hours.TimeWindow;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.JoinedSoftAssessmentResult;

import java.util.function.Predicate;

public class CapacityCalculationHelper {
	
	private CapacityCalculationHelper() {}
	
	/**
	 * For each route kept by the filter, reads the time window of the duty hours chosen by the
	 * route's current working-hours index and adds its start-to-end length. For example, two
	 * routes with 8-hour windows give 57,600,000 ms.
	 */
	public static long getTotalRoutesTimeWindowsCapacity(IOptimizationResult optiResult, JoinedSoftAssessmentResult assessResult, Predicate<ILogicEntityRoute> routeFilter) {
		return optiResult.getResultEntity().getRoutes().stream()
				 .filter(routeFilter)
				 .toList()
				 .stream()
				 .map(r -> ((IDutyHours)r.getCurrentVisitingResource().getDutyHours().get(r.getCurrentVisitingResourceWorkingHoursIndex())).getTimeWindow())
				 .map(TimeWindow::getStart2EndDurationMillis)
				 .mapToLong(Long::longValue)
				 .sum();
	}
	
	/**
	 * Adds the base visit durations of the INode entries in each kept route's node list. Entries
	 * that are not INode are dropped by the instance filter before the cast.
	 */
	public static long getTotalNodesDuration(IOptimizationResult optiResult, JoinedSoftAssessmentResult assessResult, Predicate<ILogicEntityRoute> routeFilter, Predicate<INode> nodeFilter, boolean includeUnassignedNodes) {
		
		long sum = optiResult.getResultEntity().getRoutes().stream()
				 .filter(routeFilter)
				 .toList()
				 .stream()
				 .map(r -> r.getAllNodes().stream()
						 			.filter(INode.class::isInstance)
						 			.map(INode.class::cast)
						 			.filter(nodeFilter)
						 			.map(INode::getBaseVisitDurationMillis)
						 			.mapToLong(Long::longValue)
						 			.sum())
				 .mapToLong(Long::longValue)
				 .sum();
		
		// Unassigned nodes pass the same node filter but no route filter, since they belong to no
		// route.
		if(includeUnassignedNodes) {
			sum += optiResult.getUnassignedNodes().stream()
					.filter(INode.class::isInstance)
					.map(INode.class::cast)
					.filter(nodeFilter)
					.map(INode::getBaseVisitDurationMillis)
					.mapToLong(Long::longValue)
					.sum();
		}
		
		return sum;
	}
	
	public static double getCapacity(IOptimizationResult optiResult, JoinedSoftAssessmentResult assessResult, boolean includeUnassignedNodes) {
		return getCapacity(optiResult, assessResult, r -> true, n -> true, includeUnassignedNodes);
	}
	
	public static double getCapacity(IOptimizationResult optiResult, JoinedSoftAssessmentResult assessResult, Predicate<ILogicEntityRoute> routeFilter, Predicate<INode> nodeFilter, boolean includeUnassignedNodes) {
		return getQuotient(getTotalNodesDuration(optiResult, assessResult, routeFilter, nodeFilter, includeUnassignedNodes), 
						   getTotalRoutesTimeWindowsCapacity(optiResult, assessResult, routeFilter));
	}
	
	/**
	 * Zero working time gives Double.MAX_VALUE when there is visit time and 0.0 when there is
	 * none. Negative working time also yields MAX_VALUE. For example, 6 hours of visits over 8
	 * hours of windows gives 0.75.
	 */
	public static double getQuotient(long totalVisitDurationMillis, long totalWorkingTimeMillis) {
		
		if(totalWorkingTimeMillis == 0 && totalVisitDurationMillis > 0) {
			return Double.MAX_VALUE;
		} else if(totalWorkingTimeMillis == 0 && totalVisitDurationMillis == 0) {
			return 0.0;
		}
		
		if(totalWorkingTimeMillis > 0) {
			return (double)totalVisitDurationMillis / totalWorkingTimeMillis;
		} else {
			return Double.MAX_VALUE;
		}
	}

}
