/*
 * Base class for operators of the OperatorKindB kind, with the same state and behaviour as
 * BaseOperator: an assessor, a replaceable random generator and a capped probability score. Calls
 * to request run the subclass's invoke between a cost capture and a recording step. Subclasses
 * provide invoke, getTitle and the rest of IOperator.
 */
package com.valtavo.jopt.revision.operator;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.revision.operator.helper.OperatorUtils;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;
import java.util.random.RandomGenerator;

public abstract class BaseOperator2 implements OperatorKindB {
	private RandomGenerator random;
	private int probabilityScore;
	private IEntityCostAssessor assessor;

	protected BaseOperator2(final IEntityCostAssessor ca) {
		// The default generator belongs to the constructing thread; setRandom can install a
		// different one.
		this.random = ThreadLocalRandom.current();
		this.probabilityScore = 1;
		this.assessor = ca;
	}

	@Override
	public IEntityCostAssessor getAssessor() {
		return this.assessor;
	}

	@Override
	public List<IEntity> request(List<IEntity> orginalEntities) {
		// Taking the costs first means the recorder sees the input before invoke can change it,
		// alongside the list invoke returns.
		double[] costs = OperatorUtils.joinedCosts(orginalEntities);
		final List<IEntity> result = invoke(orginalEntities);
		OperatorUtils.recordInvocations(this, orginalEntities, costs, result);
		return result;
	}

	@Override
	public Integer nextInt(final int exclusiveBound) {
		// Throws IllegalArgumentException for a bound that is not positive, as RandomGenerator
		// does.
		return this.random.nextInt(exclusiveBound);
	}

	@Override
	public String toString() {
		return getTitle() + " probability: " + getProbabilityScore();
	}

	@Override
	public int getProbabilityScore() {
		return this.probabilityScore;
	}

	@Override
	public void setProbabilityScore(final int propabilityScore) {
		// Values above getMaxAssignableProbabilityScore are cut down to it, for example 12 against
		// a maximum of 10 becomes 10. Smaller values, including negatives, pass through as given.
		if (propabilityScore > getMaxAssignableProbabilityScore())
			this.probabilityScore = getMaxAssignableProbabilityScore();
		else
			this.probabilityScore = propabilityScore;
	}

	@Override
	public abstract String getTitle();

	@Override
	public void setRandom(RandomGenerator rng) {
		this.random = rng;
	}

	@Override
	public RandomGenerator getRandomGenerator() {
		return this.random;
	}
}
