/*
 * Contract for a constraint checked against an entity on a route at a node. assessConstraint uses
 * a cost adjuster, a cost assessor and a property provider, and returns a restriction result. In
 * BitTypeConstraint the flag decides whether violation details are attached. isSatisfied gives a
 * plain yes or no answer, and hardness can be set.
 */
package com.valtavo.jopt.member.unit.condition;

import com.valtavo.jopt.assessment.costadjustment.CostAdjuster;
import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.IEntityRestrictionResult;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.node.INode;

import java.io.Serializable;

public interface IConstraint extends Serializable {
	public IEntityRestrictionResult assessConstraint(IEntity en, ILogicEntityRoute route, INode node, CostAdjuster cad, IEntityCostAssessor ca, IPropertyProvider propertyProvider, boolean resultRequested);
	public void setIsHard(boolean isHard);
	public boolean isHard();
	public boolean isSatisfied(IEntityCostAssessor ca, INode node, ILogicEntityRoute route);
	public String getTitle();
	public boolean hasMembers();
}
