/*
 * Adds a route-cluster cost to a route: invokeRestriction asks the route's cluster controller to
 * compute the cost with this restriction's property provider. It then books that cost on both the
 * route's total cost and its misc cost bucket. It returns a fresh EntityRestrictionResult that
 * carries no violation.
 */
package com.valtavo.jopt.assessment.costassessorrestriction.routelevel.routecluster;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.EntityRestrictionResult;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.IEntityRestrictionResult;
import com.valtavo.jopt.assessment.costassessorrestriction.routelevel.IEntityCostAssessorRouteRestriction;
import com.valtavo.jopt.framework.inputplausibility.properties.DefaultPropertyProvider;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;

import java.util.Optional;

public class JointVisitRestriction implements IEntityCostAssessorRouteRestriction {
	private IPropertyProvider propertyProvider;
	
	public JointVisitRestriction(IPropertyProvider propertyProvider) {
		super();
		
		setPropertyProvider(propertyProvider);
	}

	/**
	 * A null provider is replaced by a DefaultPropertyProvider, so computeCost always receives a
	 * provider.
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

	@Override
	public IEntityRestrictionResult invokeRestriction(Optional<ILogicEntityRoute> optRouteBefore, ILogicEntityRoute route, IEntityCostAssessor optEntityCostAssessor, boolean createRestrictionResult) {
		// The whole calculation is done by the cluster controller; this class only books the value
		// it returns.
		double computedCost = route.getRouteClusterController().computeCost(getPropertyProvider());
		route.getRouteCostAndViolationController().addCost(computedCost);
		route.getRouteCostAndViolationController().setCostMisc(route.getRouteCostAndViolationController().getCostMisc() + computedCost);
		
		return new EntityRestrictionResult();		
	}
	
	@Override
	public void updateRoute(ILogicEntityRoute route) {
	}
	
	private static double computeJointVisitBonus(int numMappedElemsInRoute, IPropertyProvider propertyProvider) {
		// is bonus, i.e. negative
		double bonusVal = -(numMappedElemsInRoute * 10.0 * propertyProvider.getPropertyProviderHelper().getJointVisitDurationRouteTimeBonusFactor());
		return bonusVal;
	}
}
