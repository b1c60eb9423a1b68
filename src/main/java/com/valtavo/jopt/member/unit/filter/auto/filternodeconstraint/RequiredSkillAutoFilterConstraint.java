/*
 * Auto-filter constraint reported under the title CONDITION. Its quotient uses the collector's
 * condition counters, and its attached cost is the route's node-type cost.
 */
package com.valtavo.jopt.member.unit.filter.auto.filternodeconstraint;

import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.filter.auto.collecting.IAutoFilterViolationAndConstrainCollector;
import com.valtavo.jopt.member.unit.node.INode;

public class RequiredSkillAutoFilterConstraint extends AbstractAutoFilterConstraint {
	
	private static final long serialVersionUID = 3835624240097918285L;

	public static final String MYREASON = "CONDITION";
	
	
	@Override
	public String getTitle() {
		return MYREASON;
	}

	@Override
	public double getQuotient(IAutoFilterViolationAndConstrainCollector detector) {
		
		double numViolations = detector.getNumConditionViolations();
		
		// The early return avoids NaN when both counters are zero.
		if (numViolations == 0) return 0;
		
			
		// For example, 2 violations and 3 clean checks give 2 / 5 = 0.4, the last-run threshold.
		return numViolations / (numViolations + detector.getNumConditionNoViolations());
		
	}

	@Override
	public double getThreshold() {
		return 0.8;
	}

	@Override
	public double getThresholdLastRun() {
		return 0.4;
	}
	
	@Override
	public double getAttachedCost(INode node, ILogicEntityRoute curRoute, IEntity en, IPropertyProvider provider) {
		
		if (curRoute != null) {
			
			// A missing route gives cost 0.
			return curRoute.getRouteCostAndViolationController().getCostNodeType();
		}
		
		return 0;
	}

}
