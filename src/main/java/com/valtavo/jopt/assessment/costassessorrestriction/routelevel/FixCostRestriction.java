/*
 * Charges the fixed cost of the route's current visiting resource to the route's cost and
 * violation controller. The charge is made only for a scheduled route, and no violation is
 * produced. invokeRestriction adds the fix cost to the route's total cost and to its accumulated
 * resource fix cost, then returns a new result that it also keeps in a field. A null property
 * provider is replaced with a DefaultPropertyProvider.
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

public class FixCostRestriction implements IEntityCostAssessorRouteRestriction{

	IEntityRestrictionResult restrictionResult;
	CostAdjuster costAdjuster = new EntityCostAdjuster();
	private IPropertyProvider propertyProvider;

	/**
	 * Falls back to a new DefaultPropertyProvider on null, so after construction
	 * getPropertyProvider never returns null.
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

	public FixCostRestriction(IPropertyProvider propertyProvider) {
		this.setPropertyProvider(propertyProvider);
	}

	@Override
	public IEntityRestrictionResult invokeRestriction(
			final Optional<ILogicEntityRoute> prevRouteOpt, final ILogicEntityRoute route,
			final IEntityCostAssessor ca, final boolean resultRequested) {

		IViolation violation = null;
		// The fix cost is read before the scheduled check but is used only when the route is
		// scheduled.
		double costFix = route.getCurrentVisitingResource().getFixCost();

		EntityRestrictionResult result = new EntityRestrictionResult();
		result.addViolation(violation);

		int startTerIndex = 1;

		if ((route.getRouteStart() == route.getCurrentVisitingResource()) && 
				(route.getRouteTermination() == route.getCurrentVisitingResource())) {
			startTerIndex = 0;
		} 
		else {
			startTerIndex = 1;
		}

		// An unscheduled route adds nothing to either total.
		if(route.isScheduled()) {
			route.getRouteCostAndViolationController().addCost(costFix);	
			// Each invocation adds the fix cost again on top of the stored resource fix cost, so
			// the total and the per-category value grow together.
			route.getRouteCostAndViolationController().setResourceFixCost(route.getRouteCostAndViolationController().getResourceFixCost() + costFix);	
		}

		// The field is overwritten on every call and holds only the latest result.
		restrictionResult = result;
		return restrictionResult;
	}

	@Override
	public void updateRoute(ILogicEntityRoute route) {
		// not relevant for this restriction

	}

}
