/*
 * Auto-filter constraint for exceeding a route's maximal distance. It uses the collector's
 * max-route-distance counters and the route's max-route-distance cost.
 */
package com.valtavo.jopt.member.unit.filter.auto.filternodeconstraint;

import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.filter.auto.collecting.IAutoFilterViolationAndConstrainCollector;
import com.valtavo.jopt.member.unit.node.INode;

public class MaximalDistanceExceededAutoFilterConstraint extends AbstractAutoFilterConstraint {
	
	
	private static final long serialVersionUID = -8011798096043610257L;

	public static final String MYREASON = "MAX DISTANCE EXCEEDED";
	
	
	
	@Override
	public String getTitle() {
		return MYREASON;
	}

	@Override
	public double getQuotient(IAutoFilterViolationAndConstrainCollector detector) {
		
		double numViolations = detector.getNumMaxRouteDistanceExceededViolations();
		
		// The early return avoids NaN when both counters are zero.
		if (numViolations == 0) return 0;
		
			
		// For example, 99 violations and 1 clean check give 0.99, the normal threshold. The last
		// run needs only 0.8.
		return numViolations / (numViolations + detector.getNumMaxRouteDistanceExceededNoViolations());
		
	}

	@Override
	public double getThreshold() {
		return 0.99;
	}
	
	@Override
	public double getThresholdLastRun() {
		return 0.8;
	}

	@Override
	public double getAttachedCost(INode node, ILogicEntityRoute curRoute, IEntity en, IPropertyProvider provider) {
		
		// A missing route gives cost 0.
		if (curRoute != null) {
			
			return curRoute.getRouteCostAndViolationController().getCostMaxRouteDistance();
		}
		
		return 0;
	}

}
