package com.valtavo.jopt.assessment.costassessorrestriction.routelevel.custom;

import com.valtavo.jopt.assessment.costassessorrestriction.routelevel.IEntityCostAssessorRouteRestriction;

/**
 * custom route level restriction interface.
 * should be implemented to be able to implement custom route restrictions
 */
public interface ICustomRouteLevelRestriction extends IEntityCostAssessorRouteRestriction {

}
