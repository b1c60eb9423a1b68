/*
 * Auto-filter constraint for capacity overload, built from the collector's capacity-overload
 * counters and the route's capacity-overload cost. It is also excluded from average filtering.
 */
package com.valtavo.jopt.member.unit.filter.auto.filternodeconstraint;

import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.filter.auto.collecting.IAutoFilterViolationAndConstrainCollector;
import com.valtavo.jopt.member.unit.node.INode;

public class CapacityOverloadAutoFilterConstraint extends AbstractAutoFilterConstraint {
	
	
	private static final long serialVersionUID = 2122122601340762736L;
	
	public static final String MYREASON = "CAPACITY_OVERLOAD";
	
	
	
	@Override
	public String getTitle() {
		return MYREASON;
	}

	@Override
	public double getQuotient(IAutoFilterViolationAndConstrainCollector detector) {
		
		double numCapacityOverload = detector.getNumCapacityOverloadViolations();
		
		// With no violations the quotient is 0 at once, which avoids 0/0 when no checks were
		// counted either.
		if (numCapacityOverload == 0) return 0;
		
			
		// For example, 7 overloads against 3 clean checks give 7 / 10 = 0.7, which equals the
		// normal threshold.
		return numCapacityOverload / (numCapacityOverload + detector.getNumCapacityOverloadNoViolations());
		
	}

	@Override
	public double getThreshold() {
		return 0.7;
	}
	
	@Override
	public double getThresholdLastRun() {
		return 0.5;
	}

	@Override
	public double getAttachedCost(INode node, ILogicEntityRoute curRoute, IEntity en, IPropertyProvider provider) {
		
		// A missing route gives cost 0, so the node is not in this state.
		if (curRoute != null) {
			
			return curRoute.getRouteCostAndViolationController().getCostCapacityOverload();
		}
		
		return 0;
	}
	
	
	@Override
	public boolean isAverageFilteringAllowed() {
		return false;
	}

}
