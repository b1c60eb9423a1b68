package com.valtavo.jopt.revision.algorithm.greedy.savings.checker;

import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;

/**
 * Default implementation of a {@link RouteChecker}. Implements a very very basic feasibility check. {@link DefaultRouteChecker#accept(ILogicEntityRoute)}
 * only accepts a route if it has no distance violations.
 */
public class DefaultRouteChecker implements RouteChecker {

	/**
	 * Accepts only when the route's distance violation count is zero or below. Every other
	 * violation type is ignored.
	 */
	public boolean accept(ILogicEntityRoute route) {
		
		return route.getRouteCostAndViolationController().getNumViolationsRouteDistance() <= 0;
	}

}
