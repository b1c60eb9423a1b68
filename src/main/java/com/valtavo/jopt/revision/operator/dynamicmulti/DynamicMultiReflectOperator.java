/*
 * Provides the same repeat-and-chain wrapper as DynamicMultiOperator, but built on BaseOperator2
 * and targeting OperatorKindB. invoke runs the target once on the input and then numExecutions
 * more times on its own output. The reflective constructor looks up a public constructor taking a
 * single IEntityCostAssessor and passes it the shared assessor. The required entity count is
 * copied from the target once.
 */
package com.valtavo.jopt.revision.operator.dynamicmulti;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.revision.operator.IOperator;
import com.valtavo.jopt.revision.operator.BaseOperator2;
import com.valtavo.jopt.revision.operator.OperatorKindB;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public class DynamicMultiReflectOperator extends BaseOperator2{

	private IOperator targetOperator;
	/**
	 * Loop count after the initial run; zero or below leaves a single run.
	 */
	private int numExecutions = 1;

	private int maxAssignableProbabilityScore = 10000;

	private int numRequiredEntities = 1;

	public DynamicMultiReflectOperator(final IEntityCostAssessor entityCostAssessor, final OperatorKindB targetOperator, final int numExecutions){
		super(entityCostAssessor);

		this.targetOperator = targetOperator;
		this.numRequiredEntities = this.targetOperator.getNumRequiredEntites();
		this.numExecutions = numExecutions;
	}

	public DynamicMultiReflectOperator(final IEntityCostAssessor entityCostAssessor, final Class<? extends OperatorKindB> targetClass, final int numExecutions){
		super(entityCostAssessor);

		try {
			// getConstructor only finds public constructors, unlike the getDeclaredConstructor
			// lookup in DynamicMultiOperator.
			this.targetOperator = targetClass.getConstructor(IEntityCostAssessor.class).newInstance(entityCostAssessor);
		} catch (InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException | NoSuchMethodException | SecurityException e) {
		}

		// Read once here; the wrapper reports this cached value afterwards.
		this.numRequiredEntities = this.targetOperator.getNumRequiredEntites();
		this.numExecutions = numExecutions;
	}

	@Override
	public List<IEntity> invoke(final List<IEntity> orginalEntities){
		if (orginalEntities == null || orginalEntities.isEmpty())
			throw new IllegalArgumentException("Entities can't be empty or null!");

		// Chained: each invocation's output becomes the next one's input, so numExecutions 3 gives
		// four runs.
		List<IEntity> result = targetOperator.invoke(orginalEntities);

		for (int i = 0; i < this.numExecutions; i++){
			result = targetOperator.invoke(result);
		}

		return result;
	} 

	@Override
	public int getMaxAssignableProbabilityScore() {
		return this.maxAssignableProbabilityScore;
	}

	@Override
	public void setMaxAssignableProbabilityScore(final int propabilityScore) {
		this.maxAssignableProbabilityScore = propabilityScore;
	}

	@Override
	public int getNumRequiredEntites() {
		return this.numRequiredEntities;
	}

	@Override
	public String getTitle() {
		return "DynamicMulti" + this.targetOperator.getTitle();
	}

}
