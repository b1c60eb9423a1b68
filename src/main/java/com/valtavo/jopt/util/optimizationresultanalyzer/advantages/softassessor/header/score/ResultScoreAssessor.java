/*
 * Turns tolerated amounts of lateness, overtime, extra distance and type or binding-resource
 * mismatch into cost figures. Each method asks the matching cost routine what that amount would
 * cost under the optimization's property provider, with COST_ADJUSTER applied. A result of zero or
 * below becomes 1. The methods are static, share only COST_ADJUSTER and need no call order.
 */
package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score;

import com.valtavo.jopt.assessment.costadjustment.EntityCostAdjuster;
import com.valtavo.jopt.assessment.costadjustment.CostAdjuster;
import com.valtavo.jopt.assessment.costassessorrestriction.nodelevel.NodeTimeWindowRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.routelevel.MaxDistanceRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.routelevel.RouteOvertimeCostAssessor;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.member.unit.condition.bittypewithexpertise.BitTypeWithExpertiseConstraint;
import com.valtavo.jopt.member.unit.condition.resource.BindingResourceConstraint;

import java.time.Duration;

import javax.measure.Quantity;
import javax.measure.quantity.Length;

import tech.units.indriya.unit.Units;

public class ResultScoreAssessor {

	/**
	 * The one adjuster instance is passed to, or applied after, every cost routine here, so all
	 * results come out on the same adjusted scale.
	 */
	public static final CostAdjuster COST_ADJUSTER = new EntityCostAdjuster();

	/**
	 * Private so the class is used only through its static methods.
	 */
	private ResultScoreAssessor() {
	}

	public static double calcAcceptableLatness(IOptimization opti, Duration singleAcceptableBaseLatnes, int numAcceptableLatnessViolations) {
		
		// The single base lateness goes in as milliseconds, and its cost is multiplied by the
		// allowed violation count, so a count of 0 yields 0 and falls to the clamp below.
		double acceptableLatness = 2.0 * numAcceptableLatnessViolations * 
				NodeTimeWindowRestriction.lateCost(null, singleAcceptableBaseLatnes.toMillis(), 0, null, opti.getPropertyProvider(), COST_ADJUSTER);
		if(acceptableLatness <= 0) {
			acceptableLatness = 1;
		}
		return acceptableLatness;
	}

	public static double calcAcceptableOvertime(IOptimization opti, Duration singleAcceptableBaseOvertime) {
		double baseHours = 8;
		// A 30-minute allowance gives 1800000 / 1000 / 3600 = 0.5 hours, so the call compares 8.5
		// hours against the 8-hour base.
		double acceptableOvertime = RouteOvertimeCostAssessor.computeOvertimeCost(null, baseHours + singleAcceptableBaseOvertime.toMillis()/1000.0/3600.0,
				baseHours, opti.getPropertyProvider(), COST_ADJUSTER);
		if(acceptableOvertime <= 0) {
			acceptableOvertime = 1;
		}
		return acceptableOvertime;
	}
	
	public static double calcAcceptableOverdistance(IOptimization opti, Quantity<Length> singleAcceptableBaseOverDistance) {
		double baseDistance = 600*1000; // 600 km
		// The allowance is converted to metres first, so 5 km becomes 605000 m against the 600000
		// m base.
		double acceptableOverdistance = MaxDistanceRestriction.calculateMaxDistanceExceededCost(baseDistance + singleAcceptableBaseOverDistance.to(Units.METRE).getValue().doubleValue(), 
				baseDistance, opti.getPropertyProvider());
		// This cost routine takes no adjuster, so the adjustment is applied to its result here.
		acceptableOverdistance = COST_ADJUSTER.getAdjustedCost(null, acceptableOverdistance, 2);
		if(acceptableOverdistance <= 0) {
			acceptableOverdistance = 1;
		}
		return acceptableOverdistance;
	}
	
	public static double calcAcceptableTypeNotMatch(IOptimization opti, double mulitplierSinleAcceptableViolations) {
		double acceptableTypeNotMatch = mulitplierSinleAcceptableViolations * COST_ADJUSTER.getAdjustedCost(null, 
				BitTypeWithExpertiseConstraint.getNodeTypeNoMatchCost(opti.getPropertyProvider(), 2000), 4);
		if(acceptableTypeNotMatch <= 0) {
			acceptableTypeNotMatch = 1;
		}
		return acceptableTypeNotMatch;
	}
	
	/**
	 * Same steps as the type mismatch above, but reads the cost from the binding-resource
	 * constraint.
	 */
	public static double calcAcceptableBindingResourceNotMatch(IOptimization opti, double mulitplierSinleAcceptableViolations) {
		double acceptableBindingResourceNotMatch = mulitplierSinleAcceptableViolations * COST_ADJUSTER.getAdjustedCost(null,
			BindingResourceConstraint.getNodeTypeNoMatchCost(opti.getPropertyProvider(), 2000), 4);
		if (acceptableBindingResourceNotMatch <= 0) {
			acceptableBindingResourceNotMatch = 1;
		}
		return acceptableBindingResourceNotMatch;
	}
}
