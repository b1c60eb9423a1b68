package com.valtavo.jopt.member.bucket.entity.controller.invokedoperator;

import com.valtavo.jopt.revision.operator.IOperator;

import java.io.Serializable;
import java.util.Optional;

/**
 * Records which operator made an entity and whether the entity came out cheaper than its parent.
 */
public interface IEntityInvokedOperatorController extends Serializable, Cloneable {

	/**
	 * The joined cost of the parent the operator was invoked on.
	 */
	void setLastJoinedCost(double joinedCost);

	/**
	 * Marks an invocation as pending until the next setCostAfterInvocation.
	 */
	void setLastInvokedOperator(IOperator operator);

	/**
	 * The joined cost after the invocation. The first cost set after an invocation that lies below
	 * the parent cost makes the operator the last beneficial one.
	 */
	void setCostAfterInvocation(double cost);

	/**
	 * Empty until an invocation has lowered the cost.
	 */
	Optional<IOperator> getLastBeneficialInvokedOperator();

	/**
	 * Parent cost minus cost after the beneficial invocation.
	 */
	double getLastBeneficialCostAdvantage();

	/**
	 * Zero for the entity the beneficial invocation made; each copy counts one up.
	 */
	int getBenefitCounter();

	/**
	 * The copy's benefit counter is one higher than this one's.
	 */
	IEntityInvokedOperatorController copy();
}
