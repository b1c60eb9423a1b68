/*
 * Declares the node-level restriction entry point, which receives the entity, the route, the
 * current node, the last geo and last location elements, the node's evaluated cost data and the
 * calling assessor.
 */
package com.valtavo.jopt.assessment.costassessorrestriction.nodelevel;

import com.valtavo.jopt.assessment.costassessor.EvaluatedNodeDataHolder;
import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.assessment.costassessorrestriction.IEntityCostAssessorRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.IEntityRestrictionResult;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.node.INode;

/**
 * Restriction that is evaluated for a single node of a route.
 */
public interface IEntityCostAssesorNodeRestriction extends IEntityCostAssessorRestriction {

	/**
	 * resultRequested lets callers skip building a result; NodeCapacityRestriction returns null
	 * when it is false and otherwise returns a result holding its violations.
	 */
	public IEntityRestrictionResult invokeRestriction(
		IEntity entity,
		ILogicEntityRoute curRoute,
		INode curNode,
		IOptimizationElement lastGeoLocation,
		IOptimizationElement lastLocation,
		EvaluatedNodeDataHolder curNodeCosts,
		IEntityCostAssessor assessor,
		boolean resultRequested);
}
