/*
 * Auto-filter constraint for exceeding working hours. It works out how far the route time runs
 * past the route's maximal working hours and compares that with an acceptable overtime. The
 * resource's own limit takes precedence over the property margin. The route's max-route-time cost
 * is returned only when the overtime exceeds that limit.
 */
package com.valtavo.jopt.member.unit.filter.auto.filternodeconstraint;

import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.filter.auto.collecting.IAutoFilterViolationAndConstrainCollector;
import com.valtavo.jopt.member.unit.node.INode;

public class WorkingHoursExceededAutoFilterConstraint extends AbstractAutoFilterConstraint {
	
	
	private static final long serialVersionUID = -8011798096043610257L;

	public static final String MYREASON = "WORKINGHOURS EXCEEDED";
	
	
	
	@Override
	public String getTitle() {
		return MYREASON;
	}

	@Override
	public double getQuotient(IAutoFilterViolationAndConstrainCollector detector) {
		
		double numViolations = detector.getNumWorkingHoursExceededViolations();
		
		// The early return avoids NaN when both counters are zero.
		if (numViolations == 0) return 0;
		
			
		return numViolations / (numViolations + detector.getNumWorkingHoursExceededNoViolations());
		
	}

	@Override
	public double getThreshold() {
		return 0.9;
	}
	
	@Override
	public double getThresholdLastRun() {
		return 0.8;
	}

	@Override
	public double getAttachedCost(INode node, ILogicEntityRoute curRoute, IEntity en, IPropertyProvider provider) {
		
		if (curRoute != null) {
			
			double maxWorkingHours = curRoute.getMaxWorkingHours();
			double factor = 3600;
			// Milliseconds become seconds and then hours, and the maximal working hours are
			// treated as hours. For example, 32,400,000 ms is 9 h, which gives 1 h of overtime
			// against a limit of 8 h.
			double overTime = curRoute.getRouteTimeMillis() / 1000.0 / factor - maxWorkingHours;
			
			//transform to seconds
			overTime *= factor;
			
			// This property margin is compared in seconds and serves as the default.
			double acceptableOvertime = provider.getPropertyProviderHelper().getJoptAutoFilterWorkingHoursExceedMargin();
			
			
			// A resource value of zero or more replaces the margin, so a negative value keeps the
			// property default.
			if (curRoute.getCurrentVisitingResource().getAcceptableOvertimeSeconds() >= 0) {
				acceptableOvertime = curRoute.getCurrentVisitingResource().getAcceptableOvertimeSeconds();
			}
			
			// Only overtime strictly beyond the acceptable amount counts. For example, 3600 s
			// against 1800 s returns the cost, and 1800 s against 1800 s gives 0.
			if (overTime - acceptableOvertime > 0) {
				return curRoute.getRouteCostAndViolationController().getCostMaxRouteTime();
			} else {
				return 0;
			}
		}
		
		return 0;
	}
	
}
