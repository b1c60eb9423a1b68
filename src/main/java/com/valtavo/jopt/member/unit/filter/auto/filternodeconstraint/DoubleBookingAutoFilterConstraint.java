/*
 * Auto-filter constraint reported as a potential double booking. Its quotient comes from the
 * collector's double-booking counters, while its attached cost is the route's maximal-route-time
 * cost, so the constraint state follows that cost.
 */
package com.valtavo.jopt.member.unit.filter.auto.filternodeconstraint;

import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.filter.auto.collecting.IAutoFilterViolationAndConstrainCollector;
import com.valtavo.jopt.member.unit.node.INode;

public class DoubleBookingAutoFilterConstraint extends AbstractAutoFilterConstraint {
	
	
	private static final long serialVersionUID = 5983197927120168165L;



	public static final String MYREASON = "POTENTIAL DOUBLEBOOKING";
	
	
	
	@Override
	public String getTitle() {
		return MYREASON;
	}

	@Override
	public double getQuotient(IAutoFilterViolationAndConstrainCollector detector) {
		
		double numViolations = detector.getNumDoubleBookingViolations();
		
		// The early return avoids NaN when both counters are zero.
		if (numViolations == 0) return 0;
		
			
		// For example, 99 violations and 1 clean check give 99 / 100 = 0.99, the normal threshold.
		return numViolations / (numViolations + detector.getNumDoubleBookingNoViolations());
		
	}

	@Override
	public double getThreshold() {
		return 0.99;
	}
	
	@Override
	public double getThresholdLastRun() {
		return 0.7;
	}

	@Override
	public double getAttachedCost(INode node, ILogicEntityRoute curRoute, IEntity en, IPropertyProvider provider) {
		
		// With no route the cost is 0 and the node is not in this state.
		if (curRoute != null) {
			
			return curRoute.getRouteCostAndViolationController().getCostMaxRouteTime();
		}
		
		return 0;
	}

}
