/*
 * Charges a route-level cost for the gap between a resource's capacity and the load the route's
 * visitors leave, but only when the resource must be empty at the end of the route. The absolute
 * difference in each load dimension is summed, weighted by the capacity weight, passed through the
 * cost adjuster and added to both the route's total cost and its capacity cost. Every returned
 * result is a fresh result with no violations.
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
import com.valtavo.jopt.member.unit.resource.IResource;

import java.util.Optional;

/**
 * Implementation of the {@link IEntityCostAssessorRouteRestriction} interface
 * which includes that routes fit to the capacity of the resources.
 */
public class CapacityRestriction implements IEntityCostAssessorRouteRestriction {

	/**
	 * Holds the result of the most recent full evaluation; the early return in invokeRestriction
	 * leaves it unchanged.
	 */
	IEntityRestrictionResult lastResult;
	CostAdjuster costAdjuster;
	
	/** The property provider. */
	private IPropertyProvider propertyProvider;

	/**
	 * Instantiates a new capacity restriction.
	 *
	 * @param propertyProvider the property provider
	 */
	public CapacityRestriction(IPropertyProvider propertyProvider) {
		costAdjuster = new EntityCostAdjuster();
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

	/**
	 * Gets the cost adjuster.
	 *
	 * @return the cost adjuster
	 */
	private CostAdjuster getCostAdjuster() {
		return costAdjuster;
	}

	@Override
	public IEntityRestrictionResult invokeRestriction(Optional<ILogicEntityRoute> previousRoute,
			ILogicEntityRoute currentRoute, IEntityCostAssessor entityCostAssessor, boolean withMessage) {

		IResource currentResource = currentRoute.getCurrentVisitingResource();
		
		double[] capacity = currentRoute.getJoinedDetailController().getCurVisitorLoad();
		
		// Resources that need not be empty at the end, and routes with no load vector, get an
		// empty result and no cost.
		if (!currentResource.isEmptyAtEndOfRoute() || capacity== null) {
			return new EntityRestrictionResult();
		}
		
		double missAllocation = 0d;
		// Capacity and load are compared index by index, so the resource's capacity array must be
		// at least as long as the load array. Example: capacity {10, 5} and load {8, 5} give a
		// miss allocation of 2.
		for (int i = 0; i < capacity.length; i++) {
			missAllocation+= Math.abs(currentResource.getCapacity()[i] - capacity[i]);	
		}

		double cost = 0d;

		// Differences of 0.1 or less count as a match, which absorbs floating-point drift; below
		// this threshold the cost stays 0.
		if (missAllocation > 1d/10) {
			double wCapacity = Math.abs(missAllocation)*getPropertyProvider().getPropertyProviderHelper().getjOptWeightCapacity();
			cost = getCostAdjuster().getAdjustedCost(currentRoute, wCapacity, 3);
			currentRoute.getRouteCostAndViolationController().setCostCapacity(currentRoute.getRouteCostAndViolationController().getCostCapacity() + cost);
			}
		
		// When the threshold is not exceeded, a zero cost is added here and the capacity cost
		// field is left unchanged.
		currentRoute.getRouteCostAndViolationController().addCost(cost);
		lastResult = new EntityRestrictionResult();
		return lastResult;
	}

	@Override
	public void updateRoute(ILogicEntityRoute currentRoute) {
	}

}
