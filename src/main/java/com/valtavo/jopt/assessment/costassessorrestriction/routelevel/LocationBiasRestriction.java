/*
 * Adds a distance cost when the same resource moves from one route to the next. The distance is
 * measured from the last geo element of the previous route to the first geo element of the current
 * one. If any precondition fails, the method returns an empty result and adds no cost: a missing
 * previous route, a non-positive bias weight, different resources, a missing element, identical
 * coordinates or no known connection. Otherwise the connection's distance in meters is weighted,
 * passed through the cost adjuster and added to the current route's total cost and distance cost.
 */
package com.valtavo.jopt.assessment.costassessorrestriction.routelevel;

import com.valtavo.jopt.assessment.costadjustment.CostAdjuster;
import com.valtavo.jopt.assessment.costadjustment.EntityCostAdjuster;
import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.EntityRestrictionResult;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.IEntityRestrictionResult;
import com.valtavo.jopt.config.types.Position;
import com.valtavo.jopt.framework.inputplausibility.properties.DefaultPropertyProvider;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.nodeedge.INodeConnectorItem;
import com.valtavo.jopt.member.unit.resource.IResource;

import java.util.Optional;

/**
 * Implementation of the {@link IEntityCostAssessorRouteRestriction} interface
 * which adds distance costs between consecutive routes of the same resource.
 */
public class LocationBiasRestriction implements IEntityCostAssessorRouteRestriction {

	/**
	 * Holds the result of the last call that reached the cost step; the early returns leave it
	 * unchanged.
	 */
	IEntityRestrictionResult lastResult;
	CostAdjuster costAdjuster;

	/** The property provider. */
	private IPropertyProvider propertyProvider;
	
	/** The Constant defaultLimit. */
	private final double defaultLimit = 1000.0d;
	
	/**
	 * Instantiates a new location bias restriction.
	 *
	 * @param propertyProvider the property provider
	 */
	public LocationBiasRestriction(IPropertyProvider propertyProvider) {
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
	private IPropertyProvider getPropertyProvider() {
		return propertyProvider;
	}

	@Override
	public IEntityRestrictionResult invokeRestriction(Optional<ILogicEntityRoute> previousRoute,
			ILogicEntityRoute currentRoute, IEntityCostAssessor entityCostAssessor, boolean withMessage) {
		
		if (!previousRoute.isPresent()) {
			return new EntityRestrictionResult();
		}

		// A zero or negative bias weight switches the restriction off before any route or
		// connector lookup.
		if (getPropertyProvider().getPropertyProviderHelper().getjOptWeightResourceLocationBias() <= 0d) {
			return new EntityRestrictionResult();
		}

		ILogicEntityRoute route = previousRoute.get();		

		IResource leavingResource = route.getCurrentVisitingResource();
		IResource enteringResource = currentRoute.getCurrentVisitingResource();

		// Resources are compared by reference, so two equal but distinct resource objects count as
		// different and no cost is added.
		if (leavingResource != enteringResource) {
			return new EntityRestrictionResult();
		}

		IOptimizationElement lastElementRoute = route.getLastGeoElementWithinRoute();
		IOptimizationElement firstElementNew = currentRoute.getFirstGeoElementWithinRoute();

		// Without a geo element at both ends there is no leg to measure.
		if (lastElementRoute== null || firstElementNew== null) {
			return new EntityRestrictionResult();
		}
		
		Position lastPosition = lastElementRoute.getPosition();
		Position firstPosition = firstElementNew.getPosition();
		
		// Identical coordinates mean a zero-length move, so the connector lookup is skipped. If
		// either position is null, the check falls through to the lookup.
		if (lastPosition != null && firstPosition != null && lastPosition.latitude() == firstPosition.latitude() && lastPosition.longitude() == firstPosition.longitude()) {
			return new EntityRestrictionResult();
		}

		// The connector is asked for the leg between the two elements in the context of the
		// current route.
		INodeConnectorItem connection = entityCostAssessor.getNodeConnector().getNodeConnection(lastElementRoute, firstElementNew, currentRoute);

		// A null reply means no connection is known, so no cost is added.
		if (connection == null) {
			return new EntityRestrictionResult();
		}
					
		double distance = distanceCost(connection.getDistanceMeter());

		// The adjusted cost is charged to the current route, not to the previous one.
		double cost = costAdjuster.getAdjustedCost(currentRoute, distance, 2);

		EntityRestrictionResult result = new EntityRestrictionResult();

		currentRoute.getRouteCostAndViolationController().addCost(cost);
		currentRoute.getRouteCostAndViolationController()
				.setCostDistance(currentRoute.getRouteCostAndViolationController().getCostDistance() + cost);
		lastResult = result;
		return lastResult;
	}
	
	/**
	 * Distance cost.
	 *
	 * @param distMeter the dist meter
	 * @return the double
	 */
	private double distanceCost(double distMeter) {		
		// Example: 2000 m with the bias, total-distance and route-distance weights all at 1.0
		// gives 2000 × 0.1 = 200 before adjustment.
		return distMeter * 0.1d * getPropertyProvider().getPropertyProviderHelper().getjOptWeightResourceLocationBias()
				 * getPropertyProvider().getPropertyProviderHelper().getjOptWeightTotalDistance()* getPropertyProvider().getPropertyProviderHelper().getjOptWeightRouteDistance();
	}

	@Override
	public void updateRoute(ILogicEntityRoute currentRoute) {
	}

}
