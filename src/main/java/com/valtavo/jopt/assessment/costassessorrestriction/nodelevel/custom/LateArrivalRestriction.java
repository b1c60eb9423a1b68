/*
 * Charges late cost when a visit to a node whose id starts with "M" arrives after 11:00 local time
 * on the arrival day. The delay in seconds goes through computeLateCost, which scales a per-minute
 * weight by an approximate exponential and then applies the inherited cost adjuster. A positive
 * cost is added to the route's late and total cost, and the constraint and late time window
 * counters each rise by one.
 */
package com.valtavo.jopt.assessment.costassessorrestriction.nodelevel.custom;

import com.valtavo.jopt.assessment.costassessor.EvaluatedNodeDataHolder;
import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.EntityRestrictionResult;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.IEntityRestrictionResult;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.violation.IViolation;
import com.valtavo.jopt.member.unit.violation.ViolationFactory;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;

/**
<p> Adds late costs for arrivals after 11:00 at nodes whose id starts with "M".</p>
 */
public class LateArrivalRestriction extends AbstractCustomNodeLevelRestriction {

	
	public LateArrivalRestriction(IPropertyProvider propertyProvider) {
		super(propertyProvider);

	}

	@Override
	public IEntityRestrictionResult invokeRestriction(IEntity en, ILogicEntityRoute route, INode node,
			IOptimizationElement lastGeoLocationElement,IOptimizationElement prevElement,EvaluatedNodeDataHolder exiNodeVisitDataHolder, IEntityCostAssessor ca,boolean restrictionVioRequired) {
		
		// Other nodes get an empty result and leave the route untouched; for "M" nodes the route
		// must be non-null, since it is written below.
		if(!node.getId().startsWith("M")) return new EntityRestrictionResult();
		
		/**
		 * Delay is measured against 11:00 of the arrival day (system default time zone).
		 *  **/
		final LocalDateTime arrival = LocalDateTime.ofInstant(Instant.ofEpochMilli(exiNodeVisitDataHolder.getArrivalTime()),ZoneId.systemDefault());
		
		// Uses the arrival's own calendar day, so an arrival at 09:30 gives a negative delay and
		// no cost.
		final LocalDateTime referenceDateTime = LocalDateTime.of(arrival.getYear(), arrival.getMonth(), arrival.getDayOfMonth(),11,00,00,0);
		
		Duration delay = Duration.between(referenceDateTime, arrival);
		
		double costToAdd = 0d;
		
		// getSeconds drops the fractional second, so an arrival at 11:00:00.500 yields 0 and costs
		// nothing.
		if(delay.getSeconds()>0) {
			
			costToAdd = computeLateCost(delay, route); 
			
		}
		
		IViolation violationWithMessage = null;
		
		if(costToAdd> 0) {
			
			// Each counter below rises by exactly one per late visit, whatever the length of the
			// delay.
			route.getRouteCostAndViolationController().setCostLate(route.getRouteCostAndViolationController().getCostLate() + costToAdd);
			
			
			route.getRouteCostAndViolationController().setNumConstraintViolations(route.getRouteCostAndViolationController().getNumConstraintViolations()+1);
			route.getRouteCostAndViolationController().setNumViolationsNodeTimewindowLate(route.getRouteCostAndViolationController().getNumViolationsNodeTimewindowLate()+1);
			
			if(restrictionVioRequired && costToAdd > 0) {
				 violationWithMessage = ViolationFactory.VIOLATION_CONSTRAINTVIOLATION_TIMECONSTRAINT_LATE.copy();
				 // For example, a delay of 90 seconds is reported as 1.5 minutes.
				 final double minutesToSecond = (double)delay.getSeconds() / (double)60;
				 violationWithMessage.setValue(" Late M Violation time [min]: " + minutesToSecond, String.valueOf(minutesToSecond));
			}
			
		}

		final EntityRestrictionResult laRestRes = new EntityRestrictionResult();
		laRestRes.addViolation(violationWithMessage);
		
		// This runs on every "M" node, including when the cost is zero, in which case it adds
		// nothing.
		route.getRouteCostAndViolationController().addCost(costToAdd);
		return laRestRes;
	}
	
	private double computeLateCost(Duration delta,ILogicEntityRoute route) {
		
		
		// Example: an arrival at 11:30 gives 1800 s, that is 30 minutes, and fastExp(0.162), about
		// e^0.162 ≈ 1.18. The cost is then about 10 * weight * 30 * 1.18 = 354 * weight before
		// adjustment, so long delays cost more than linearly.
		final double delayCost = 10 * getPropertyProvider().getPropertyProviderHelper().getWeightLateArrival()*(double)delta.getSeconds()/(double)60*(double)fastExp(0.00009d * delta.getSeconds());
		
		/**
		 * Cost adjusters could modify the computed costs.
		 */
		return (double) getCostAdjuster().getAdjustedCost(route, delayCost, 1); 
	}
	
	 /** Approximates e^val by writing a linear term into the high bits of a double */
	 private static double fastExp(double val) {
		    // The shift puts the computed long in the upper 32 bits of the double and leaves the
		    // lower 32 bits zero, so the result is only a coarse approximation.
		    final long tmp = (long) (1512775 * val + 1072632447);
		    return Double.longBitsToDouble(tmp << 32);
		}

}
