package com.valtavo.jopt.assessment.costassessorrestriction.batch;

import com.valtavo.jopt.assessment.costassessorrestriction.IEntityCostAssessorRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.IEntityRestrictionResult;
import com.valtavo.jopt.member.bucket.entity.IEntity;

import java.util.List;

/**
 * Restriction which is evaluated for a whole entity at once.
 * 
 *
 */
public interface IEntityBatchRestriction extends IEntityCostAssessorRestriction {
	
	/**
	 * Evaluates the restriction for the given entity.
	 * 
	 * @param en
	 * 			The entity to be evaluated
	 * @param resultRequested
	 * 			Whether detailed results are required
	 * @return
	 * 			The restriction results
	 */
	public List<IEntityRestrictionResult> evaluateAll(IEntity en, boolean resultRequested);
	
	/**
	 * Allows internal updates of the restriction
	 * based on the specified entity.
	 * 
	 * @param en
	 * 			The entity which has been evaluated
	 */
	public void updateEntity(IEntity en);
}
