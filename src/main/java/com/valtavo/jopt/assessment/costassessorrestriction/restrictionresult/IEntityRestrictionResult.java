package com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult;

import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.violation.IViolation;

import java.io.Serializable;
import java.util.List;

/**
 * Interface which is used by the {@link IEntityCostAssessor} for
 * returning multiple test results of all the {@link IEntityCostAssessorRestriction} within a
 * single {@link IEntity} evaluation.
 */
public interface IEntityRestrictionResult extends Serializable {
	
	/**
	 * Never returns null; an empty list is created on first access.
	 */
	List<INode> getInvalidNodes();
	
	void addInvalidNode(INode invalidNode);

	/**
	 * A null argument is ignored rather than stored.
	 */
	void addViolation(IViolation vio);

	List<IViolation> getViolations();

	/**
	 * A null list is ignored; entries are appended in the given order.
	 */
	void addViolations(List<IViolation> vios);

}
