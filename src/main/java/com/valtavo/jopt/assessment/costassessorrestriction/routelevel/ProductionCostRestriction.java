/*
 * Charges a production cost to a scheduled route whose visiting resource has a positive per-hour
 * production cost. The cost is the route's productive time in hours times that hourly rate.
 * invokeRestriction adds it to the route's total cost and also to the controller's resource fix
 * cost. It returns a new result carrying no violation and keeps that result in a field. A null
 * property provider is replaced with a DefaultPropertyProvider.
 */
package com.valtavo.jopt.assessment.costassessorrestriction.routelevel;

import com.valtavo.jopt.assessment.costadjustment.CostAdjuster;
import com.valtavo.jopt.assessment.costadjustment.EntityCostAdjuster;
import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.EntityRestrictionResult;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.IEntityRestrictionResult;
import com.valtavo.jopt.framework.inputplausibility.properties.DefaultPropertyProvider;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.violation.IViolation;

import java.util.Optional;

public class ProductionCostRestriction implements IEntityCostAssessorRouteRestriction {

	IEntityRestrictionResult restrictionResult;
	CostAdjuster costAdjuster = new EntityCostAdjuster();
	
	private IPropertyProvider propertyProvider;

	/**
	 * Null is replaced with a new DefaultPropertyProvider, so the stored provider is never null
	 * after construction.
	 */
	public void setPropertyProvider(IPropertyProvider propertyProvider) {
		if(propertyProvider == null) {
			this.propertyProvider = new DefaultPropertyProvider();
		}
		else {
			this.propertyProvider = propertyProvider;
		}
	}

	public IPropertyProvider getPropertyProvider() {
		return this.propertyProvider;
	}

	public ProductionCostRestriction(IPropertyProvider propertyProvider) {
		this.setPropertyProvider(propertyProvider);
	}

	@Override
	public IEntityRestrictionResult invokeRestriction(
			final Optional<ILogicEntityRoute> prevRouteOpt, final ILogicEntityRoute route, 
			final IEntityCostAssessor ca, final boolean resultRequested) {

		IViolation violation = null;
		
		EntityRestrictionResult result = new EntityRestrictionResult();
		result.addViolation(violation);
		
		// Both conditions must hold; a zero or negative hourly rate or an unscheduled route adds
		// no cost.
		if((route.isScheduled() && route.getCurrentVisitingResource().getPerHourProductionCost() > 0)) {
			
			double costProduction = this.calculateProductionCost(route);
			
			route.getRouteCostAndViolationController().addCost(costProduction);
			// The production cost is booked in the resource fix cost category, the same value
			// FixCostRestriction increases.
			route.getRouteCostAndViolationController().setResourceFixCost(route.getRouteCostAndViolationController().getResourceFixCost() + costProduction);
		}
		
		// The result is returned unchanged whether or not cost was charged.
		restrictionResult = result;
		return restrictionResult;		
	}

	@Override
	public void updateRoute(ILogicEntityRoute route) {
		// not relevant for this restriction
		
	}
	
	private double calculateProductionCost(ILogicEntityRoute route) {
		
		// Productive time is in milliseconds; 9,000,000 ms / 1000 / 3600 gives 2.5 hours, so at a
		// rate of 40 the charge is 100.
		double workingHours = route.getJoinedDetailController().getCurProductiveTime()/1000.0/3600.0;
		
		return route.getCurrentVisitingResource().getPerHourProductionCost() * workingHours;
		
	}	
}
