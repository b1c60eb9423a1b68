/*
 * Declares the serializable checks for whether optimization elements may sit on a route, given
 * node, resource and working-hours constraints. In ConditionWatchdog, the list forms filter or
 * report failing nodes, the boolean forms judge a single node, and the single auditNode2Route
 * returns the first entry of the list form, or null when it is empty.
 */
package com.valtavo.jopt.revision.operator.helper.condition;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.condition.IConstraint;
import com.valtavo.jopt.member.unit.node.INode;

import java.io.Serializable;
import java.util.List;

public interface IConditionWatchdog extends Serializable {

	public abstract List<IOptimizationElement> auditRoute2Route(IEntityCostAssessor ca, ILogicEntityRoute originRoute, ILogicEntityRoute destRoute,
		List<IOptimizationElement> nodes);

	/**
	 * In ConditionWatchdog, doClean removes hard-constrained nodes from the passed list, and
	 * isNegative chooses between returning those nodes and returning the passed list.
	 */
	public abstract List<IOptimizationElement> filterHardNode(IEntityCostAssessor ca, ILogicEntityRoute originRoute, List<IOptimizationElement> nodes,
			boolean doClean, boolean isNegative);

	public abstract boolean auditRoute2Route(IEntityCostAssessor ca, ILogicEntityRoute originRoute, ILogicEntityRoute destRoute, IOptimizationElement node);

	public abstract boolean auditRoute2Route(IEntityCostAssessor ca, ILogicEntityRoute originRoute, ILogicEntityRoute destRoute, IOptimizationElement node,
		boolean isOnlyLookForHardConstraints);

	public abstract IConstraint auditNode2Route(IEntityCostAssessor ca, ILogicEntityRoute originRoute, INode node, boolean isOnlyLookForHardConstraints);

	/**
	 * isFullAudit false stops at the first violated constraint; true collects every one.
	 */
	public abstract List<IConstraint> auditNode2Route(IEntityCostAssessor ca, ILogicEntityRoute originRoute, INode node, boolean isOnlyLookForHardConstraints,
		boolean isFullAudit);

}
