/*
 * Declares turning a raw cost with a unit code into an adjusted cost, optionally per route.
 */
package com.valtavo.jopt.assessment.costadjustment;

import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;

public interface CostAdjuster {
	double getAdjustedCost(double rawcost, int costUnit);
	double getAdjustedCost(ILogicEntityRoute route, double rawcost, int costUnit);
}
