/*
 * Joins two constraints, with isSatisfied mirroring the connection as a boolean. With AND,
 * assessConstraint runs both sub-assessments, so each books its own cost on the route, and their
 * violations are merged into one fresh result. With OR it first asks isSatisfied of each member
 * and charges nothing while one holds. The hard flag is derived at construction and can later be
 * overridden with setIsHard.
 */
package com.valtavo.jopt.member.unit.condition.connectedconstraint;

import com.valtavo.jopt.assessment.costadjustment.CostAdjuster;
import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.EntityRestrictionResult;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.IEntityRestrictionResult;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.condition.IConstraint;
import com.valtavo.jopt.member.unit.node.INode;

/**
 * Two constraints joined by AND (both must hold) or OR (one must hold). With AND both are
 * assessed; with OR nothing is charged while one holds, else the first is assessed.
 */
public class ConnectedConstraint implements IConstraint {

	private static final long serialVersionUID = 4409203920418305339L;
	public static final String MY_TITLE = "CONNECTED";

	public enum ConnectionType {
		AND, OR
	}

	private final IConstraint constraintOne;
	private final IConstraint constraintTwo;
	private final ConnectionType connectionType;
	private boolean isHard;

	/**
	 * Hard when both constraints are hard.
	 */
	public ConnectedConstraint(IConstraint constraintOne, IConstraint constraintTwo, ConnectionType connectionType) {
		this.constraintOne = constraintOne;
		this.constraintTwo = constraintTwo;
		this.connectionType = connectionType;
		// One soft member makes the pair soft; a later setIsHard changes only this flag, not the
		// members.
		this.isHard = constraintOne.isHard() && constraintTwo.isHard();
	}

	@Override
	public IEntityRestrictionResult assessConstraint(IEntity en, ILogicEntityRoute route, INode node, CostAdjuster cad,
			IEntityCostAssessor ca, IPropertyProvider propertyProvider, boolean resultRequested) {
		if (connectionType == ConnectionType.AND) {
			IEntityRestrictionResult result = new EntityRestrictionResult();
			// The second constraint is assessed even when the first already failed, so both costs
			// land on the route.
			result.addViolations(constraintOne.assessConstraint(en, route, node, cad, ca, propertyProvider, resultRequested).getViolations());
			result.addViolations(constraintTwo.assessConstraint(en, route, node, cad, ca, propertyProvider, resultRequested).getViolations());
			return result;
		}
		// The OR short-circuits: when the first holds, the second is not checked, and the empty
		// result adds no cost.
		if (constraintOne.isSatisfied(ca, node, route) || constraintTwo.isSatisfied(ca, node, route)) {
			return new EntityRestrictionResult();
		}
		// Only the first constraint's cost and violations are reported when both fail; the second
		// adds nothing.
		return constraintOne.assessConstraint(en, route, node, cad, ca, propertyProvider, resultRequested);
	}

	public IConstraint getConstraintOne() {
		return constraintOne;
	}

	public IConstraint getConstraintTwo() {
		return constraintTwo;
	}

	public ConnectionType getConnectionType() {
		return connectionType;
	}

	@Override
	public void setIsHard(boolean isHard) {
		this.isHard = isHard;
	}

	@Override
	public boolean isHard() {
		return isHard;
	}

	@Override
	public boolean isSatisfied(IEntityCostAssessor ca, INode node, ILogicEntityRoute route) {
		if (connectionType == ConnectionType.AND) {
			// The AND short-circuits, so the second is not checked once the first fails.
			return constraintOne.isSatisfied(ca, node, route) && constraintTwo.isSatisfied(ca, node, route);
		}
		return constraintOne.isSatisfied(ca, node, route) || constraintTwo.isSatisfied(ca, node, route);
	}

	@Override
	public String getTitle() {
		return MY_TITLE;
	}

	@Override
	public boolean hasMembers() {
		return constraintOne.hasMembers() || constraintTwo.hasMembers();
	}

	@Override
	public String toString() {
		return "(" + constraintOne + " " + connectionType + " " + constraintTwo + ")";
	}
}
