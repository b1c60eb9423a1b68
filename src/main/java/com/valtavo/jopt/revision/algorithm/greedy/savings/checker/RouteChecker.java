package com.valtavo.jopt.revision.algorithm.greedy.savings.checker;

import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;

/**
 * Interface to check if a route is feasible or not.
 * 
 */
public interface RouteChecker {

	/**
	 * Returns true if the route counts as feasible under this checker's rules.
	 */
	public boolean accept(ILogicEntityRoute route);
	
}
