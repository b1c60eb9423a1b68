package com.valtavo.jopt.assessment.costassessorrestriction.joblevel;

import com.valtavo.jopt.assessment.costassessorrestriction.IEntityCostAssessorRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.IEntityRestrictionResult;
import com.valtavo.jopt.member.bucket.entity.IEntity;

/**
 * Restriction which is applied to an entity.
 * 
 *
 */
public interface IEntityCostAssessorJobRestriction extends IEntityCostAssessorRestriction {
	
	/**
	 * Evaluates the restriction. resultRequested serves as an indicator whether
	 * the detailed result is required.
	 * 
	 * @param en
	 * 			The entity to be evaluated
	 * @param resultRequested
	 * 			Whether details results for a calculated penalty factor are required
	 * @return
	 * 			The restriction evaluation result
	 */
	public IEntityRestrictionResult invokeRestriction(IEntity en, boolean resultRequested);

	/**
	 * Allows internal updates of the restriction 
	 * based on the specified entity.
	 * 
	 * @param en
	 * 			The entity which has been evaluated
	 */
	public void updateEntity(IEntity en);

	/**
	 * Returns the restriction result.
	 * 
	 * @return
	 * 			Restriction evaluation result
	 */
	public IEntityRestrictionResult getRestrictionResult(); 
}
