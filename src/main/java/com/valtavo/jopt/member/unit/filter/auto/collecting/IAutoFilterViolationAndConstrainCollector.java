/*
 * Declares the per-node auto-filter collector: the node it belongs to, how its constraint list is
 * supplied from a user list or from property-provider switches, and how that list is read. For
 * each constraint category it declares an increase and a get method for violation and no-violation
 * counts. Working-hours counts and route-distance violations can also be raised by an int amount.
 * reset() clears the counts, and renew() also restarts the constraint list.
 */
package com.valtavo.jopt.member.unit.filter.auto.collecting;

import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.unit.filter.auto.filternodeconstraint.IAutoFilterNodeConstraint;
import com.valtavo.jopt.member.unit.node.INode;

import java.io.Serializable;
import java.util.List;

public interface IAutoFilterViolationAndConstrainCollector extends Serializable {

	public INode getConnectedNode();
	
	public void increaseConditionViolation();
	
	public int getNumConditionViolations();

	public void increaseEarlyViolation();
	
	public int getNumEarlyViolations();

	public void increaseLateViolation();
	
	public int getNumLateViolations();

	public void increaseDoubleBookingViolation();
	
	public int getNumDoubleBookingViolations();

	public void increaseResourceMismatchViolation();
	
	public int getNumResourceMismatchViolations();
	
	public void increaseRelationMismatchViolation();

	public void reset();

	public void increaseConditionNoViolation();

	public int getNumConditionNoViolations();

	public void increaseEarlyNoViolation();

	public int getNumEarlyNoViolations();

	public void increaseLateNoViolation();

	public int getNumLateNoViolations();

	public void increaseDoubleBookingNoViolation();

	public int getNumDoubleBookingNoViolations();

	public void increaseResourceMismatchNoViolation();

	public int getNumResourceMismatchNoViolations();
	
	public int getNumRelationMismatchViolations();

	public void increaseRelationMismatchNoViolation();

	public int getNumRelationMismatchNoViolations();

	/**
	 * In the collector above, null is ignored and a non-empty list stored here takes precedence
	 * over later provider calls.
	 */
	public void invokeAutoFilterConstraintsFromUser(List<IAutoFilterNodeConstraint> nodeAutoFilterConstraintList);
	
	public boolean needsLocalFiltering();

	/**
	 * The collector builds a list from the provider only when no list or an empty one is set, so
	 * calling this after a non-empty user list keeps the user's constraints.
	 */
	public void invokeAutoFilterConstraintsFromPropProvider(IPropertyProvider propertyProvider);

	public List<IAutoFilterNodeConstraint> getAutoFilterNodeConstraints();

	public int getNumWorkingHoursExceededViolations();
	public int getNumWorkingHoursExceededNoViolations();

	public void increaseWHEViolation();
	public void increaseWHENoViolation();

	public int getNumMaxRouteDistanceExceededViolations();
	public int getNumMaxRouteDistanceExceededNoViolations();

	public void increaseMaxRouteDistanceExceededViolation();
	public void increaseMaxRouteDistanceExceededNoViolation();

	public int getNumAfterEndAnchorViolations();
	public void increaseAfterEndAnchorViolations();

	public int getNumAfterEndAnchorNoViolations();
	public void increaseAfterEndAnchorNoViolations();

	/**
	 * Unlike reset(), this also replaces the constraint list with an empty one and turns local
	 * filtering on in the collector above.
	 */
	public void renew();

	public void increaseWHENoViolation(int value);
	public void increaseWHEViolation(int value);

	public void increaseMaxRouteDistanceExceededViolation(int value);

	public void increaseCapacityOverloadViolation();
	public int getNumCapacityOverloadViolations();

	public void increaseCapacityOverloadNoViolation();
	public int getNumCapacityOverloadNoViolations();

}
