/*
 * Charges late cost for arriving after the start of the node's chosen opening time window, scaled
 * by node importance. The opening hours index picked during evaluation selects the duty hours
 * entry. The lateness in milliseconds goes through computeLateCost and the inherited cost
 * adjuster. A positive result is added to the route's late and total cost, and both violation
 * counters are raised.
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
import com.valtavo.jopt.member.unit.hours.IDutyHours;
import com.valtavo.jopt.member.unit.node.INode;

public class LateTimeWindowRestriction extends AbstractCustomNodeLevelRestriction {
 
	
	public LateTimeWindowRestriction(IPropertyProvider propertyProvider) {
		super(propertyProvider);
	}


	@Override
	public IEntityRestrictionResult invokeRestriction(IEntity en, ILogicEntityRoute route, INode node,IOptimizationElement lastGeoLocationElement,IOptimizationElement prevElement,EvaluatedNodeDataHolder exiNodeVisitDataHolder, IEntityCostAssessor ca,boolean restrictionVioRequired) {
		 
			final int currentNodeImportance = node.getImportance();
			
			// The chosen opening hours entry must be an IDutyHours, and the index must exist in
			// the node's duty hours list.
			final long beginInMillis = ((IDutyHours)node.getDutyHours().get(exiNodeVisitDataHolder.getChoosenOpeningHoursIndex())).getTimeWindow().getHoursBeginInMillis();
			final long lateArrival = exiNodeVisitDataHolder.getArrivalTime() - beginInMillis;
			
			double costToAdd = 0d;
			
			// An arrival at or before the window start costs nothing; lateness is measured from
			// the window's begin, not its end.
			if(lateArrival>0) {
				
				costToAdd = computeLateCost(lateArrival, currentNodeImportance, route);
				
			}
			
			// With zero importance or zero weights the cost is zero, and no violation is counted.
			if(costToAdd> 0) {
				
				route.getRouteCostAndViolationController().setCostLate(route.getRouteCostAndViolationController().getCostLate() + costToAdd);
				route.getRouteCostAndViolationController().setNumConstraintViolations(route.getRouteCostAndViolationController().getNumConstraintViolations()+1);
				route.getRouteCostAndViolationController().setNumViolationsNodeTimewindowLate(route.getRouteCostAndViolationController().getNumViolationsNodeTimewindowLate()+1);
				
			}

			// The result never carries a violation, even when restrictionVioRequired is set.
			final EntityRestrictionResult laRestRes = new EntityRestrictionResult();
			
			route.getRouteCostAndViolationController().addCost(costToAdd);
			
			return laRestRes;
	}
	
	
	/**
	 * Example: window begin 08:00, arrival 08:15, importance 2 gives 900000 ms, that is 15
	 * minutes, so the cost is 2 * importanceWeight * lateWeight * 15 = 30 * importanceWeight *
	 * lateWeight before adjustment.
	 */
	private double computeLateCost(long deltaMillis,int  curNodeImportante, ILogicEntityRoute route) {
		

		/**
		 * Late costs: node importance * importance weight * late arrival weight * delay in minutes.
		 */
		final double exiCost = curNodeImportante * getPropertyProvider().getPropertyProviderHelper().getjOptWeightNodeImportance() * getPropertyProvider().getPropertyProviderHelper().getWeightLateArrival() *(double)deltaMillis / (double)1000 /  (double)60 ; 
		
		/**
		 * Cost adjusters could modify the computed costs.
		 */
		return (double) getCostAdjuster().getAdjustedCost(route, exiCost, 1); 
	}

}
