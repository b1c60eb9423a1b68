package com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult;

/**
 * Provides an implementation of the {@link IEntityRestrictionResult} interface
 * which is used by the {@link IEntityCostAssessor} for returning multiple test results of all the
 * {@link IEntityCostAssessorRestriction} within a single {@link IEntity}
 * evaluation.
 */
public class EntityRestrictionResult extends AbstractEntityRestrictionResult {

	/**
	 * Serialized form of this concrete result; keep stable across changes.
	 */
	private static final long serialVersionUID = -3193189476622116339L;

}
