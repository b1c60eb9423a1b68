/*
 * Adds a cost for each scheduled route that grows with the number of elements the route holds,
 * counting pillars, optimizable elements and non-optimizable elements together. That count is
 * multiplied by the visiting resource's working hours index and by the compact-at-beginning
 * weight. The cost is added to the route's total cost and to its time-compactness cost. The
 * returned result carries no violation.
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

/**
 * The Class CompactnessByElementCount.
 */
public class CompactnessByElementCountRestriction implements IEntityCostAssessorRouteRestriction {

	/**
	 * Holds the result of the latest call; it is overwritten on every invocation.
	 */
	IEntityRestrictionResult lastResult;
	CostAdjuster costAdjuster = new EntityCostAdjuster();

	/** The property provider. */
	private IPropertyProvider propertyProvider;

	/**
	 * Instantiates a new compactness by element count restriction.
	 *
	 * @param propertyProvider the property provider
	 */
	public CompactnessByElementCountRestriction(IPropertyProvider propertyProvider) {
		setPropertyProvider(propertyProvider);
	}

	/**
	 * Sets the property provider.
	 *
	 * @param propertyProvider the new property provider
	 */
	public void setPropertyProvider(IPropertyProvider propertyProvider) {
		if (propertyProvider == null) {
			this.propertyProvider = new DefaultPropertyProvider();
		} else {
			this.propertyProvider = propertyProvider;
		}
	}

	/**
	 * Gets the property provider.
	 *
	 * @return the property provider
	 */
	public IPropertyProvider getPropertyProvider() {
		return propertyProvider;
	}

	@Override
	public IEntityRestrictionResult invokeRestriction(Optional<ILogicEntityRoute> previousRoute,
			ILogicEntityRoute currentRoute, IEntityCostAssessor entityCostAssessor, boolean withMessage) {

		IViolation violation = null;

		EntityRestrictionResult result = new EntityRestrictionResult();
		// addViolation ignores null, so the result stays empty; it is returned whether or not the
		// route is scheduled.
		result.addViolation(violation);
		
		// Unscheduled routes add no cost.
		if (currentRoute.isScheduled()) {
			int nrPillarNodes = currentRoute.getRoutePillars().size();
			int nrNodeNodes = currentRoute.getRouteOptimizableElements().size();
			int nrOneToManyNodes = currentRoute.getRouteNoneOptimizableElements().size();			
			// Example: a working hours index of 2, a weight of 0.5, and 1 pillar, 3 optimizable
			// and 1 non-optimizable element give 2 × 0.5 × 5 = 5.
			double cost = currentRoute.getCurrentVisitingResourceWorkingHoursIndex() * getPropertyProvider().getPropertyProviderHelper().getjOptWeightCompactAtBeginning() * (nrPillarNodes+ nrNodeNodes + nrOneToManyNodes);

			currentRoute.getRouteCostAndViolationController().addCost(cost);
			// The same cost is also accumulated in the time-compactness cost, on top of the total.
			currentRoute.getRouteCostAndViolationController().setCostTimeCompactness(
					currentRoute.getRouteCostAndViolationController().getCostTimeCompactness()+ cost);
		}
		
		lastResult = result;
		return lastResult;
	}

	@Override
	public void updateRoute(ILogicEntityRoute currentRoute) {
	}

}
