/*
 * Declares an entity's cost and violation bookkeeping: violation and unassigned-node counts,
 * relationship and multi-route restriction costs, a job violation list, a summary snapshot, two
 * reset hooks and a copy method.
 */
package com.valtavo.jopt.member.bucket.entity.controller.costandviolation;

import com.valtavo.jopt.member.unit.violation.IViolation;
import com.valtavo.jopt.member.unit.violation.ViolationMetrics;

import java.io.Serializable;
import java.util.List;

public interface IEntityCostAndViolationController extends Serializable, Cloneable {

	void setNumJobConstraintViolations(int tempNumPillarViolations);

	int getNumJobConstraintViolations();

	void setNumViolationsRelationships(int tempNumRelationsViolations);

	int getNumViolationsRelationships();

	ViolationMetrics getViolationSummary();

	void resetViolationCounter();

	void resetCosts();

	void setJobViolations(List<IViolation> jobViolations);

	List<IViolation> getJobViolations();

	IEntityCostAndViolationController copy();
	
	double getCostRelationship();

	void setCostRelationship(double cost);
	
	double getCostMultiRouteRestriction();

	void setCostMultiRouteRestriction(double cost);

	void setNumUnassignedNodes(int numUnassignedElements);
	
	int getNumUnassignedNodes();
}
