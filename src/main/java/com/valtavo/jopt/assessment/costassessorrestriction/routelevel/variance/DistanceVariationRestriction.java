/*
 * Route-level restriction that charges a penalty from how the route's cities group together, as
 * scored by RoutePatternDistanceHelper under MULTI_PATTERN. invokeRestriction scales that score by
 * the total and route distance weights and passes it through the cost adjuster. It then adds the
 * result both to the route's overall cost and to its distance-pattern cost. When the distance
 * variation pattern weight is zero it returns an empty result and adds nothing.
 */
package com.valtavo.jopt.assessment.costassessorrestriction.routelevel.variance;

import com.valtavo.jopt.assessment.costadjustment.CostAdjuster;
import com.valtavo.jopt.assessment.costadjustment.EntityCostAdjuster;
import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.EntityRestrictionResult;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.IEntityRestrictionResult;
import com.valtavo.jopt.assessment.costassessorrestriction.routelevel.IEntityCostAssessorRouteRestriction;
import com.valtavo.jopt.framework.inputplausibility.properties.DefaultPropertyProvider;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.violation.IViolation;

import java.util.Optional;

/**
 * class for restriction related to distance variation.
 */
public class DistanceVariationRestriction implements IEntityCostAssessorRouteRestriction {
	IEntityRestrictionResult lastResult;

	CostAdjuster costAdjuster = new EntityCostAdjuster();

	private IPropertyProvider propertyProvider;

	private RoutePatternDistanceHelper distanceHelper;
	
	private static final double DEFAULT_LIMIT = 10_000;
	
	public DistanceVariationRestriction(IPropertyProvider propertyProvider) {
		
		// Goes through the setter so a null provider is replaced by a DefaultPropertyProvider.
		setPropertyProvider(propertyProvider);
		this.distanceHelper = new RoutePatternDistanceHelper();
	}
	
	public void setPropertyProvider(IPropertyProvider propertyProvider) {
		
		if(propertyProvider == null){
			this.propertyProvider = new DefaultPropertyProvider();
		} else {
			this.propertyProvider = propertyProvider;
		}	
	}

	public IPropertyProvider getPropertyProvider() {
		return this.propertyProvider;
	}

	@Override
	public IEntityRestrictionResult invokeRestriction(Optional<ILogicEntityRoute> prevRouteOpt,
			ILogicEntityRoute route, IEntityCostAssessor ca, boolean resultRequested) {
		
		// A zero pattern weight switches the restriction off, and nothing is added to the route's
		// costs.
		if(getPropertyProvider().getPropertyProviderHelper().getjOptWeightDistanceVariationPattern() == 0) {
			return new EntityRestrictionResult();
		}
		
		IViolation violation = null;
		
		double cost = this.distanceHelper.computeRoutePenalty(route, ca, RoutePatternDistanceHelper.CityPattern.MULTI_PATTERN);
		
		// For example, a helper score of 6,000 with both distance weights at 1.0 gives a
		// costPenalty of 6,000 before adjustment.
		double costPenalty = cost * this.getPropertyProvider().getPropertyProviderHelper().getjOptWeightTotalDistance() * this.getPropertyProvider().getPropertyProviderHelper().getjOptWeightRouteDistance();
		
		
		double cumulatedPenalty = costAdjuster.getAdjustedCost(route,  costPenalty, 2);
		
		EntityRestrictionResult result = new EntityRestrictionResult();	
		result.addViolation(violation);
		// The adjusted penalty goes into two totals: the route's overall cost and the separate
		// distance-pattern cost, which is added to rather than overwritten.
		route.getRouteCostAndViolationController().addCost(cumulatedPenalty);
		route.getRouteCostAndViolationController().setCostRouteDistancePattern(route.getRouteCostAndViolationController().getCostRouteDistancePattern() + cumulatedPenalty);
		
		// Kept on the instance as well as returned, so the most recent result stays available.
		this.lastResult = result;
		
		return lastResult;
	}

	@Override
	public void updateRoute(ILogicEntityRoute route) {
		
	}

	/**
	 * Current joined distance times the total and route distance weights, the same weighting
	 * invokeRestriction applies to the pattern score.
	 */
	private double weightedDistance(ILogicEntityRoute route) {

		return route.getJoinedDetailController().getCurDistance() * getPropertyProvider().getPropertyProviderHelper().getjOptWeightTotalDistance() * getPropertyProvider().getPropertyProviderHelper().getjOptWeightRouteDistance();
	}
	
	private double excessDistanceCost(ILogicEntityRoute route) {

		// The kilometre limit is scaled by 1,000 and subtracted from the current distance, then
		// multiplied by the max-distance-exceeded weight and by the route distance weight twice.
		// The product is truncated to int and is negative when the route is under its limit.
		int maxDistanceExceedWeight = (int) ((route.getJoinedDetailController().getCurDistance() - (route.getMaxDistanceKilometer() * 1_000.0)) * getPropertyProvider().getPropertyProviderHelper().getjOptWeightMaxDistanceExceeded() * getPropertyProvider().getPropertyProviderHelper().getjOptWeightRouteDistance() * getPropertyProvider().getPropertyProviderHelper().getjOptWeightRouteDistance());
		return maxDistanceExceedWeight;
	}
	
	
}
