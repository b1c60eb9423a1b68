/*
 * Prices a route's driven distance and penalises distance beyond the route's maximum.
 * invokeRestriction first computes a base distance cost from the full current distance, with an
 * optional CO2 term. It then compares the distance in meters with the maximum in kilometers times
 * 1000. When the limit is exceeded, it raises the violation counters, prices the excess and
 * optionally builds a violation. Both costs are scaled by the cost adjuster with offset factor 2
 * and written to the route's controller as total, distance and max-distance cost. The static
 * helpers are public so the same formulas can be used without an instance.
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
import com.valtavo.jopt.member.unit.violation.ViolationFactory;

import java.util.Optional;

public class MaxDistanceRestriction implements IEntityCostAssessorRouteRestriction{

	IEntityRestrictionResult restrictionResult;
	CostAdjuster costAdjuster = new EntityCostAdjuster();
	private IPropertyProvider propertyProvider;
	
	
	/**
	 * A null provider becomes a DefaultPropertyProvider, so the cost helpers always have weights
	 * to read.
	 */
	public MaxDistanceRestriction(IPropertyProvider propertyProvider) {
		this.setPropertyProvider(propertyProvider);
	}
	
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
	
	@Override
	public IEntityRestrictionResult invokeRestriction(
			final Optional<ILogicEntityRoute> prevRouteOpt, final ILogicEntityRoute route,
			final IEntityCostAssessor ca, final boolean resultRequested) {

		//Determine route distance related violation. For this: calculate distance costs for route based
		//on drive distance of route (adjusted cost) and determine cost for a potential value exceed of max available
		//distance.

		//the off-set cost represent factors influencing the raw scheduling cost (weight-makros)
		int costOffsetFactor = 2;

		IViolation violation = null;
		// The base cost covers the whole distance, not only the excess, and is charged whether or
		// not the limit is exceeded.
		double baseCost = MaxDistanceRestriction.calculateDistanceCost(route, this.getPropertyProvider());
		boolean maxDistanceExceeded = false;
		double costMaxDistance = 0;

		// The check is strict: with a maximum of 120 km, 120000 m is within the limit and 120001 m
		// exceeds it.
		if((route.getJoinedDetailController().getCurDistance() > route.getMaxDistanceKilometer() * 1000))
			maxDistanceExceeded = true;

		if (maxDistanceExceeded == true) {

			//adjust violation and cost (is not included in calculateDistanceCost above) to distance limit exceed

			//allocate constraint violation
			route.getRouteCostAndViolationController().setNumConstraintViolations(route.getRouteCostAndViolationController().getNumConstraintViolations() + 1);
			// Counters are raised on every exceeding invocation, even when no result is requested.
			route.getRouteCostAndViolationController().setNumViolationsRouteDistance(route.getRouteCostAndViolationController().getNumViolationsRouteDistance() + 1);

			//determine max distance exceeded cost. For this: get distance cost for route exceeding max available distance
			double costMaxDistanceExceeded =  this.getMaxDistanceExceededCost(route);

			//adjust max distance exceeded cost
			costMaxDistance = this.costAdjuster.getAdjustedCost(route, costMaxDistanceExceeded, costOffsetFactor);
			// Only the violation object depends on resultRequested; counters and penalty costs are
			// applied either way.
			if(resultRequested == true) {
				violation = ViolationFactory.VIOLATION_CONSTRAINTVIOLATION_MAXDISTANCE_EXCEEDED.copy();
				// The excess is converted back to kilometers, for example (125000 - 120000) / 1000
				// = 5.0.
				double overdistance = (route.getJoinedDetailController().getCurDistance() - route.getMaxDistanceKilometer() * 1000) / 1000;
				violation.setValue(" Overdistance [km]: "+ overdistance, String.valueOf(overdistance));
			}
		}

		//adjust distance cost
		double adjustedDistanceCost = this.costAdjuster.getAdjustedCost(route, baseCost, costOffsetFactor);

		EntityRestrictionResult result = new EntityRestrictionResult();
		// A result is returned on both paths; violation stays null unless the limit was exceeded
		// and a result was requested.
		result.addViolation(violation);
		
		//add and allocate costs to route
		route.getRouteCostAndViolationController().addCost(adjustedDistanceCost + costMaxDistance);
		// The total just above receives the sum of both costs, while here and in the next
		// statement each part is also accumulated in its own category.
		route.getRouteCostAndViolationController().setCostDistance(route.getRouteCostAndViolationController().getCostDistance() + adjustedDistanceCost);
		route.getRouteCostAndViolationController().setCostMaxRouteDistance(route.getRouteCostAndViolationController().getCostMaxRouteDistance() + costMaxDistance);

		restrictionResult = result;
		return restrictionResult;
	}

	@Override
	public void updateRoute(ILogicEntityRoute route) {
		// not relevant for this restriction

	}
	
	/**
	 * 
	 * @param route
	 * @return CO2 emission in Gram
	 */
	public static double calculateCo2Emission(ILogicEntityRoute route) {
		// Distance in meters divided by 1000 times the resource factor; for example 50000 m with a
		// factor of 120 gives 6000.
		return route.getJoinedDetailController().getCurDistance() * route.getCurrentVisitingResource().getAverageCO2EmissionFactor()/1000;
	}

	public static double calculateDistanceCost(ILogicEntityRoute route, IPropertyProvider propertyProvider) {
	
		// Raw distance in meters is the starting value, scaled below by two weights.
		double cost_distance = route.getJoinedDetailController().getCurDistance();
		cost_distance = cost_distance * propertyProvider.getPropertyProviderHelper().getjOptWeightTotalDistance() * propertyProvider.getPropertyProviderHelper().getjOptWeightRouteDistance();

		// The CO2 term is added only when its weight is positive; a zero or negative weight leaves
		// a pure distance cost.
		if(propertyProvider.getPropertyProviderHelper().getjOptWeightCO2() > 0) {

			// The emission is multiplied back by 1000 before weighting, so the CO2 term scales
			// with meters times the factor.
			cost_distance = cost_distance + propertyProvider.getPropertyProviderHelper().getjOptWeightCO2() * MaxDistanceRestriction.calculateCo2Emission(route)*1000;
		}

		return cost_distance;
	}

	private double getMaxDistanceExceededCost(ILogicEntityRoute route) {
		
		// The maximum is converted to meters so both arguments share the same unit.
		return MaxDistanceRestriction.calculateMaxDistanceExceededCost(route.getJoinedDetailController().getCurDistance(), route.getMaxDistanceKilometer() * 1000, this.getPropertyProvider());
	}
	
	public static double calculateMaxDistanceExceededCost(double curDistanceMeter, double maxDistanceMeter, IPropertyProvider propertyProvider) {

		// The excess meters are multiplied by the exceed weight and by the route distance weight
		// twice; for example 5000 m excess with weights 1 and 2 gives 5000 * 1 * 2 * 2 = 20000.
		// The result is negative when the current distance is below the maximum, and
		// invokeRestriction calls it only after an exceed.
		double cost = (curDistanceMeter - maxDistanceMeter)
				* propertyProvider.getPropertyProviderHelper().getjOptWeightMaxDistanceExceeded()
				* propertyProvider.getPropertyProviderHelper().getjOptWeightRouteDistance()
				* propertyProvider.getPropertyProviderHelper().getjOptWeightRouteDistance();
		
		return cost;
	}

}
