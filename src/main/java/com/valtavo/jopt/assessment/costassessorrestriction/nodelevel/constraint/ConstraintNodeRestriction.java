/*
 * Gathers the violations that constraints report for one node visit, asking the constraints
 * attached to the node, then those of the route's current visiting resource, then those of the
 * route's duty hours. Every constraint gets the same entity, route, node, cost adjuster, cost
 * assessor and property provider. All constraints therefore share one adjustment policy and one
 * set of weights.
 */
package com.valtavo.jopt.assessment.costassessorrestriction.nodelevel.constraint;

import com.valtavo.jopt.assessment.costadjustment.CostAdjuster;
import com.valtavo.jopt.assessment.costadjustment.EntityCostAdjuster;
import com.valtavo.jopt.assessment.costassessor.EvaluatedNodeDataHolder;
import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.assessment.costassessorrestriction.nodelevel.IEntityCostAssesorNodeRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.EntityRestrictionResult;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.IEntityRestrictionResult;
import com.valtavo.jopt.framework.inputplausibility.properties.DefaultPropertyProvider;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.condition.IConstraint;
import com.valtavo.jopt.member.unit.hours.IWorkingHours;
import com.valtavo.jopt.member.unit.node.INode;

public class ConstraintNodeRestriction implements IEntityCostAssesorNodeRestriction {

	IEntityRestrictionResult restrictionResult;
	/**
	 * One adjuster instance, created with the restriction, is handed to every constraint assessed
	 * here.
	 */
	CostAdjuster costAdjuster = new EntityCostAdjuster() ;
	
	private IPropertyProvider propertyProvider; 
	
	public ConstraintNodeRestriction(IPropertyProvider propertyProvider) {
		setPropertyProvider(propertyProvider);
	}
	
	
	
	/**
	 * A null provider falls back to a DefaultPropertyProvider, so the constraints never receive a
	 * null provider from this class.
	 */
	private void setPropertyProvider(IPropertyProvider propertyProvider) {
		
		if(propertyProvider==null) {
			this.propertyProvider = new DefaultPropertyProvider();
		}else {
			this.propertyProvider = propertyProvider;
		}
		
	}
	
	
	
	private IPropertyProvider getPropertyProvider() {
		return propertyProvider;
	}
	
	
	
	private CostAdjuster getCostAdjuster() {
		return costAdjuster;
	}
	 
	

	/**
	 * Returns null rather than an empty result when nothing is constrained; with a null route only
	 * node constraints are checked. Otherwise an EntityRestrictionResult is returned even when no
	 * constraint reports a violation.
	 */
	@Override
	public IEntityRestrictionResult invokeRestriction(IEntity en, ILogicEntityRoute route, INode node, IOptimizationElement lastGeoLocationElement,IOptimizationElement prevElement,EvaluatedNodeDataHolder exiNodeVisitDataHolder,IEntityCostAssessor ca,boolean restrictionVioReqired) {
		
		/**No constraints at node, resource or duty hours */
		if(node.getConstraints().isEmpty()
				&& (route==null || route.getCurrentVisitingResource().getConstraints().isEmpty())
				&& (route==null || ((IWorkingHours) route.getRouteDutyHours()).getConstraints().isEmpty())) return null;
		
		/** Collects the violations of node, resource and duty hour constraints*/
        final IEntityRestrictionResult conResInOne = new EntityRestrictionResult();
		
		// Each constraint's violations are merged into the one shared result instead of being
		// returned separately.
		for(final IConstraint constraint : node.getConstraints()) {
			conResInOne.addViolations(constraint.assessConstraint(en, route, node,getCostAdjuster(),ca,getPropertyProvider(),restrictionVioReqired).getViolations());
		}
		
		// The guard above lets a null route through when the node has constraints, so the route
		// loops only run with a non-null route.
		if(route!=null) {
		for(final IConstraint constraint : route.getCurrentVisitingResource().getConstraints()) {
			conResInOne.addViolations(constraint.assessConstraint(en, route,  node,getCostAdjuster(),ca,getPropertyProvider(),restrictionVioReqired).getViolations());
		}
		
		// The route's duty hours must implement IWorkingHours, here and in the guard above, or the
		// cast throws ClassCastException.
		for(final IConstraint constraint : ((IWorkingHours) route.getRouteDutyHours()).getConstraints()) {
			conResInOne.addViolations(constraint.assessConstraint(en, route, node,getCostAdjuster(),ca,getPropertyProvider(),restrictionVioReqired).getViolations());
		}
		}
		
		
	
		// Violations appear in the order node, resource, duty hours.
		return conResInOne;
	}
	
	

}
