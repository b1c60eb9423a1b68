/*
 * Base class for operators of the two-opt kind. It holds the cost assessor, a random generator and
 * a probability score. Its request method wraps the subclass's invoke, so calls made through
 * request are recorded by OperatorUtils. Subclasses supply invoke, getTitle and the remaining
 * IOperator methods.
 */
package com.valtavo.jopt.revision.operator;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.revision.operator.helper.OperatorUtils;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;
import java.util.random.RandomGenerator;

public abstract class BaseOperator implements TwoOptOperator {
	private RandomGenerator random;
	private int probabilityScore;
	private IEntityCostAssessor assessor;

	protected BaseOperator(final IEntityCostAssessor ca) {
		// Defaults to the random generator of the thread that constructs the operator until
		// setRandom replaces it.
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
		// Costs are gathered before invoke runs, so the recording step gets values from before the
		// operator touched the entities.
		double[] costs = OperatorUtils.joinedCosts(orginalEntities);
		final List<IEntity> result = invoke(orginalEntities);
		OperatorUtils.recordInvocations(this, orginalEntities, costs, result);
		return result;
	}

	@Override
	public Integer nextInt(final int exclusiveBound) {
		// RandomGenerator.nextInt rejects a bound of zero or less with IllegalArgumentException;
		// the result is boxed to match the interface.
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
		// Only an upper cap applies: with a maximum of 5, an input of 8 stores 5, while 0 or a
		// negative value is kept unchanged.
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
