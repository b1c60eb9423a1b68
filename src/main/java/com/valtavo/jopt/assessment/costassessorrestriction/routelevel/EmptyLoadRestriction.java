package com.valtavo.jopt.assessment.costassessorrestriction.routelevel;

import com.valtavo.jopt.assessment.costadjustment.CostAdjuster;
import com.valtavo.jopt.assessment.costadjustment.EntityCostAdjuster;
import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.EntityRestrictionResult;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.IEntityRestrictionResult;
import com.valtavo.jopt.framework.inputplausibility.properties.DefaultPropertyProvider;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.pnd.capacity.ILoadCapacity;
import com.valtavo.jopt.member.unit.pnd.depot.resource.IResourceDepot;

import java.util.Optional;

/**
 * Implementation of the {@link IEntityCostAssessorRouteRestriction} interface
 * which adds the load left in the resource depot at the end of a tour as costs.
 */
public class EmptyLoadRestriction implements IEntityCostAssessorRouteRestriction {

	/**
	 * Holds the result of the most recent call and is overwritten on every evaluation.
	 */
	IEntityRestrictionResult lastResult; 
	CostAdjuster costAdjuster = new EntityCostAdjuster();

	/** The property provider. */
	private IPropertyProvider propertyProvider;

	/**
	 * Instantiates a new empty load restriction.
	 *
	 * @param propertyProvider the property provider
	 */
	public EmptyLoadRestriction(IPropertyProvider propertyProvider) {
		setPropertyProvider(propertyProvider);
	}
	
	/**
	 * Sets the property provider.
	 *
	 * @param propertyProvider the new property provider
	 */
	public void setPropertyProvider(IPropertyProvider propertyProvider) {
		// A null provider falls back to the default so later property lookups never hit null.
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
	private IPropertyProvider getPropertyProvider() {
		return propertyProvider;
	}

	@Override
	public IEntityRestrictionResult invokeRestriction(Optional<ILogicEntityRoute> previousRoute,
			ILogicEntityRoute currentRoute, IEntityCostAssessor entityCostAssessor, boolean withMessage) {

		Optional<IResourceDepot> curResourceDepot= currentRoute.getJoinedDetailController().getCurResourceDepot();
		// Routes without a resource depot cost nothing and return an empty result.
		if (!curResourceDepot.isPresent()) {
			return  new EntityRestrictionResult();
		}
		IResourceDepot finalDepot = curResourceDepot.get();

		// Example: loads 4 and 2 with factors 1.0 and 0.5 give 4*1.0 + 2*0.5 = 5.
		double load = sumWeightedLoad(finalDepot);
		double cost = costAdjuster.getAdjustedCost(currentRoute, load, 3);
		EntityRestrictionResult result = new EntityRestrictionResult();

		// The cost goes to the route total and is also booked as capacity cost, so both stay in
		// step; no violation is recorded.
		currentRoute.getRouteCostAndViolationController().addCost(cost);
		currentRoute.getRouteCostAndViolationController()
				.setCostCapacity(currentRoute.getRouteCostAndViolationController().getCostCapacity() + cost);
		lastResult = result;
		return lastResult;
	}

	/**
	 * Sum weighted load.
	 *
	 * @param finalDepot the final depot
	 * @return the double
	 */
	private double sumWeightedLoad(IResourceDepot finalDepot) {
		return finalDepot.getItems().stream()
				.map(loadCap -> weightedLoad(finalDepot, loadCap))
				.mapToDouble(Double::doubleValue)
				.sum();
	}

	/**
	 * Weighted load.
	 *
	 * @param finalDepot the final depot
	 * @param loadCap the load cap
	 * @return the double
	 */
	private double weightedLoad(IResourceDepot finalDepot, ILoadCapacity loadCap) {
		// A factor of 0 for an item id leaves that item's remaining load free of cost.
		return loadCap.getCurrentLoad()* finalDepot.getEmtpyAtEndOfRouteFactor(loadCap.getId());
	}

	@Override
	public void updateRoute(ILogicEntityRoute currentRoute) {

	}

}
