/*
 * Wraps another operator and applies it repeatedly to the same list. invoke feeds the target's
 * output back into it, so each call runs the target numExecutions + 1 times. Both constructors fix
 * the target and copy its required entity count once. The target is either passed in as an
 * instance or built reflectively from a class that has a constructor taking only an
 * IEntityCostAssessor. The title is derived from the target, while the probability score is held
 * here.
 */
package com.valtavo.jopt.revision.operator.dynamicmulti;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.revision.operator.IOperator;
import com.valtavo.jopt.revision.operator.BaseOperator;
import com.valtavo.jopt.revision.operator.TwoOptOperator;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public class DynamicMultiOperator extends BaseOperator{

	private IOperator targetOperator;
	/**
	 * Number of extra runs after the first one; with 2 the target is invoked three times, and with
	 * 0 or a negative value it runs only once.
	 */
	private int numExecutions = 1;

	/**
	 * Kept on this wrapper and not forwarded to the target; starts at 10000.
	 */
	private int maxAssignableProbabilityScore = 10000;

	private int numRequiredEntities = 1;

	public DynamicMultiOperator(final IEntityCostAssessor entityCostAssessor, final TwoOptOperator targetOperator, final int numExecutions){
		super(entityCostAssessor);

		this.targetOperator = targetOperator;
		// Cached once, so a later change to the target's count is not seen by
		// getNumRequiredEntites.
		this.numRequiredEntities = this.targetOperator.getNumRequiredEntites();
		this.numExecutions = numExecutions;
	}

	public DynamicMultiOperator(final IEntityCostAssessor entityCostAssessor, final Class<? extends TwoOptOperator> targetClass, final int numExecutions){
		super(entityCostAssessor);

		try {
			// getDeclaredConstructor needs a constructor whose single parameter type is exactly
			// IEntityCostAssessor; the same assessor is handed to the target.
			this.targetOperator = targetClass.getDeclaredConstructor(IEntityCostAssessor.class).newInstance(entityCostAssessor);
		} catch (InstantiationException | IllegalAccessException e) {
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		this.numRequiredEntities = this.targetOperator.getNumRequiredEntites();
		this.numExecutions = numExecutions;
	}

	@Override
	public List<IEntity> invoke(final List<IEntity> orginalEntities){
		if (orginalEntities == null || orginalEntities.isEmpty())
			throw new IllegalArgumentException("Entities can't be empty or null!");

		// The first run consumes the original list, and each loop pass then consumes the previous
		// pass's result, so changes accumulate.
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
		// Example: a target titled TwoOpt yields DynamicMultiTwoOpt.
		return "DynamicMulti" + this.targetOperator.getTitle();
	}

}
