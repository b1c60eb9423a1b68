/*
 * Auto-filter constraint for nodes after a route's end anchor. Its quotient is the share of
 * after-end violations among all after-end checks in the node's collector, and its attached cost
 * is the route's after-end-anchor cost.
 */
package com.valtavo.jopt.member.unit.filter.auto.filternodeconstraint;

import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.filter.auto.collecting.IAutoFilterViolationAndConstrainCollector;
import com.valtavo.jopt.member.unit.node.INode;

public class AfterEndPillarAutoFilterConstraint extends AbstractAutoFilterConstraint {
	
	
	private static final long serialVersionUID = -8071975101883447148L;
	
	public static final String MYREASON = "AFTER_END_ANCHOR";
	
	
	
	@Override
	public String getTitle() {
		return MYREASON;
	}

	@Override
	public double getQuotient(IAutoFilterViolationAndConstrainCollector detector) {
		
		double numAfterEnds = detector.getNumAfterEndAnchorViolations();
		
		// Returning early also keeps the division below from yielding NaN when both counters are
		// zero.
		if (numAfterEnds == 0) return 0;
		
			
		// For example, 4 violations and 1 clean check give 4 / (4 + 1) = 0.8.
		return numAfterEnds / (numAfterEnds + detector.getNumAfterEndAnchorNoViolations());
		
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
		
		// Without a route the cost is 0, so the node is not in this state.
		if (curRoute != null) {
			
			return curRoute.getRouteCostAndViolationController().getCostAfterEndAnchor();
		}
		
		return 0;
	}

}
