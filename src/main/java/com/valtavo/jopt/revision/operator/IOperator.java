package com.valtavo.jopt.revision.operator;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.random.AlgorithmCallback;
import com.valtavo.jopt.member.bucket.entity.IEntity;

import java.util.List;

public interface IOperator extends AlgorithmCallback{

	/**
	 * applies the operation to a list of entities
	 */
	public List<IEntity> request(List<IEntity>list);
	/**
	 * In BaseOperator, request calls this method and then records the costs, so calling invoke
	 * directly skips that recording.
	 */
	public List<IEntity> invoke(List<IEntity>list);

	public int getProbabilityScore();

	public void setProbabilityScore(final int propabilityReNewRatio);


	/**
	 * the maximum probability that can be set by this operator
	 */
	public void setMaxAssignableProbabilityScore(final int maxPropabilityReNewRatio);
	public int getMaxAssignableProbabilityScore();

	/**
	 * the number of the entites required in the route by doing the optimization
	 */
	public int getNumRequiredEntites();

	/**
	 * In BaseOperator the bound is exclusive and is passed straight to the random generator.
	 */
	public Integer nextInt(final int bound);

	public String getTitle();

	public IEntityCostAssessor getAssessor();
}
