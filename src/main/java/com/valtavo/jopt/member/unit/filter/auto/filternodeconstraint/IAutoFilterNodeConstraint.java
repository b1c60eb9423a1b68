/*
 * Contract for a serializable node constraint used in automatic filtering. It gives a node's
 * filter reason, the node's constraint state for a route and entity, a normal and a last-run
 * threshold, and an averaging flag.
 */
package com.valtavo.jopt.member.unit.filter.auto.filternodeconstraint;

import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.filter.auto.reason.INodeFilterReason;
import com.valtavo.jopt.member.unit.node.INode;

import java.io.Serializable;

public interface IAutoFilterNodeConstraint extends Serializable {
	
	INodeFilterReason getFilterReason(INode node);
	
	boolean isInConstraintState(INode node, ILogicEntityRoute curRoute, IEntity en, IPropertyProvider provider);
	double getThreshold();
	double getThresholdLastRun();
	boolean isAverageFilteringAllowed();

}
