/*
 * Auto-filter constraint for early arrival. The quotient is the share of early violations among
 * early checks in the node's collector. The attached cost is the whole route's early cost, and it
 * is returned only when this node's own early deviation on the route is above a configured margin.
 */
package com.valtavo.jopt.member.unit.filter.auto.filternodeconstraint;

import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.unit.filter.auto.collecting.IAutoFilterViolationAndConstrainCollector;
import com.valtavo.jopt.member.unit.node.INode;

public class EarlyAutoFilterConstraint extends AbstractAutoFilterConstraint {
	
	
	private static final long serialVersionUID = 2122122601340762736L;
	
	public static final String MYREASON = "EARLY";
	
	
	
	@Override
	public String getTitle() {
		return MYREASON;
	}

	@Override
	public double getQuotient(IAutoFilterViolationAndConstrainCollector detector) {
		
		double numEarly = detector.getNumEarlyViolations();
		
		// The early return avoids NaN when no early checks were counted at all.
		if (numEarly == 0) return 0;
		
			
		return numEarly / (numEarly + detector.getNumEarlyNoViolations());
		
	}

	@Override
	public double getThreshold() {
		return 0.8;
	}
	
	@Override
	public double getThresholdLastRun() {
		return 0.8;
	}

	@Override
	public double getAttachedCost(INode node, ILogicEntityRoute curRoute, IEntity en, IPropertyProvider provider) {
		
		if (curRoute != null) {
			
			// The detail for this node on the current route; it is null when the route holds none.
			ILogicRouteElementDetailItem elementDetail = curRoute.getRouteElementsDetailController().getElementDetails(node);
			
			// The deviation is divided by 1000 before it is compared, so the margin is in units a
			// thousand times larger than the deviation's. A deviation of 5000 passes a margin of 4
			// but not a margin of 5. A missing detail or a deviation within the margin gives 0.
			if (elementDetail!= null && ((elementDetail.getEarlyDeviation() / 1000)) > provider.getPropertyProviderHelper().getJoptAutoFilterEarlyMargin()) {
				return curRoute.getRouteCostAndViolationController().getCostEarly();
			}
		}
		
		
		return 0;
	}
	
	@Override
	public boolean isAverageFilteringAllowed() {
		return false;
	}

}
