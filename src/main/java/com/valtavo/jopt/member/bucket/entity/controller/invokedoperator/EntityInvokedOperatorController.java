/*
 * Tracks, for one entity, which operator last lowered the joined cost. The order of calls is:
 * setLastJoinedCost with the parent's cost, then setLastInvokedOperator, then
 * setCostAfterInvocation. The pending flag lets only the first cost after each invocation count.
 * copy clones every field and raises the benefit counter, so the counter tells how many copies lie
 * between this entity and the one the beneficial invocation made.
 */
package com.valtavo.jopt.member.bucket.entity.controller.invokedoperator;

import com.valtavo.jopt.revision.operator.IOperator;

import org.apache.logging.log4j.LogManager;

import java.util.Optional;

public class EntityInvokedOperatorController implements IEntityInvokedOperatorController {

	private static final long serialVersionUID = 1873206094120566013L;

	/**
	 * Starts at the largest double, so while no parent cost has been set any cost after an
	 * invocation below that value counts as a benefit.
	 */
	private double lastJoinedCost = Double.MAX_VALUE;

	/**
	 * Transient, so a serialized and restored controller has lost this operator, and the
	 * beneficial operator below as well.
	 */
	private transient IOperator lastInvokedOperator = null;

	// true from an invocation until the cost after it is known
	private boolean isInvocationPending = false;

	private transient IOperator lastBeneficialInvokedOperator = null;

	private double lastBeneficialCostAdvantage = 0;

	private int benefitCounter = 0;

	@Override
	public void setLastJoinedCost(final double joinedCost) {
		this.lastJoinedCost = joinedCost;
	}

	@Override
	public void setLastInvokedOperator(final IOperator operator) {
		this.lastInvokedOperator = operator;
		this.isInvocationPending = true;
	}

	@Override
	public void setCostAfterInvocation(final double cost) {
		// A cost set without an invocation before it, or set a second time, is ignored.
		if (!this.isInvocationPending) {
			return;
		}
		this.isInvocationPending = false;
		// Example: a parent cost of 120 and a cost after of 100 give an advantage of 20 and a
		// counter of 0. A cost of 120 or more leaves the earlier beneficial operator, advantage
		// and counter as they were.
		if (cost < this.lastJoinedCost) {
			this.lastBeneficialInvokedOperator = this.lastInvokedOperator;
			this.lastBeneficialCostAdvantage = this.lastJoinedCost - cost;
			this.benefitCounter = 0;
		}
	}

	@Override
	public Optional<IOperator> getLastBeneficialInvokedOperator() {
		return Optional.ofNullable(this.lastBeneficialInvokedOperator);
	}

	@Override
	public double getLastBeneficialCostAdvantage() {
		return this.lastBeneficialCostAdvantage;
	}

	@Override
	public int getBenefitCounter() {
		return this.benefitCounter;
	}

	@Override
	public IEntityInvokedOperatorController copy() {
		try {
			// Object.clone copies every field, so the operator references are shared with the
			// source.
			EntityInvokedOperatorController copy = (EntityInvokedOperatorController) super.clone();
			copy.benefitCounter++;
			return copy;
		} catch (CloneNotSupportedException e) {
			LogManager.getLogger(EntityInvokedOperatorController.class).error("EntityInvokedOperatorController was not copied succesfully!", e.getCause());
			return null;
		}
	}
}
