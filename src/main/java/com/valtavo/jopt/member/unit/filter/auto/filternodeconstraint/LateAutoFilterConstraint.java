/*
 * Auto-filter constraint for late arrival. The quotient is the share of late violations among late
 * checks in the node's collector. The route's late cost is returned only when this node's late
 * deviation on that route is above a configured margin.
 */
package com.valtavo.jopt.member.unit.filter.auto.filternodeconstraint;

import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.unit.filter.auto.collecting.IAutoFilterViolationAndConstrainCollector;
import com.valtavo.jopt.member.unit.node.INode;

public class LateAutoFilterConstraint extends AbstractAutoFilterConstraint {
	
	
	private static final long serialVersionUID = 2271679223408218592L;
	
	public static final String MYREASON = "LATE";
	
	
	
	@Override
	public String getTitle() {
		return MYREASON;
	}

	@Override
	public double getQuotient(IAutoFilterViolationAndConstrainCollector detector) {
		
		double numLate = detector.getNumLateViolations();
		
		// The early return avoids NaN when both counters are zero.
		if (numLate == 0) return 0;
		
			
		// For example, 8 late violations and 2 clean checks give 8 / 10 = 0.8.
		return numLate / (numLate + detector.getNumLateNoViolations());
		
	}

	@Override
	public double getThreshold() {
		return 0.8;
	}
	
	@Override
	public double getThresholdLastRun() {
		// The last run uses half the normal 0.8 threshold.
		return 0.4;
	}

	@Override
	public double getAttachedCost(INode node, ILogicEntityRoute curRoute, IEntity en, IPropertyProvider provider) {
		
		if (curRoute != null) {
			
			// The detail is looked up for this node on the current route and may be null.
			ILogicRouteElementDetailItem elementDetail = curRoute.getRouteElementsDetailController().getElementDetails(node);
			
			// The deviation is divided by 1000 before the comparison, so the margin is in units a
			// thousand times larger. With a margin of 2, a deviation of 3000 passes and 2000 does
			// not. The returned cost is the whole route's late cost, not a per-node figure.
			if (elementDetail!= null && ((elementDetail.getLateDeviation() / 1000)) > provider.getPropertyProviderHelper().getJoptAutoFilterLateMargin()) {
				return curRoute.getRouteCostAndViolationController().getCostLate();
			}
		}
		
		
		return 0;
	}

}
