package com.valtavo.jopt.assessment.costassessorrestriction;

/**
 * A restriction to be applied during cost assessment.
 *
 */
public interface IEntityCostAssessorRestriction {}
