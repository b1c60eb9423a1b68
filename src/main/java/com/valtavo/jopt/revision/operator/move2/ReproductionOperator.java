/*
 * Passes its input through unchanged: invoke returns the same list object it receives, so the
 * entities reach the next step without copying or modification.
 */
package com.valtavo.jopt.revision.operator.move2;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.revision.operator.BaseOperator2;

import java.util.List;

public class ReproductionOperator extends BaseOperator2
{
	private int maxAssignableProbabilityScore = 10000;

	public ReproductionOperator(IEntityCostAssessor assessor)
	{
		super(assessor);
	}	

	@Override
	public List<IEntity> invoke(List<IEntity> orginalEntities)
	{
		if ((orginalEntities == null) || orginalEntities.isEmpty())
			throw new IllegalArgumentException("Entities can't be empty or null!");
		
		// The caller gets back the very list it passed in, so later changes to either affect both.
		return orginalEntities;
	}
	
	@Override
	public int getMaxAssignableProbabilityScore() {
		return maxAssignableProbabilityScore;
	}

	@Override
	public void setMaxAssignableProbabilityScore(int propabilityScore) {
		this.maxAssignableProbabilityScore = propabilityScore;	
	}
	
	@Override
	public int getNumRequiredEntites(){
		return 1;
	}

	@Override
	public String getTitle() {
		return ReproductionOperator.class.getSimpleName();
	}	
}
