package com.valtavo.jopt.revision.algorithm.greedy.savings.calculator;

import com.valtavo.jopt.member.unit.IOptimizationElement;

/**
 * A savings value between two optimization elements.
 * 
 */
public interface Saving extends Comparable<Saving> {

	/**
	 * Higher means better. The comparators in SavingComparator sort in descending order of this
	 * value.
	 */
	public abstract double getSavings();

	/**
	 * Returns the first (source) element for this saving.
	 * 
	 * @return The first element the delivery goes from.
	 */
	public abstract IOptimizationElement getFromElement();

	public abstract void setFromElement(IOptimizationElement nodeOne);

	/**
	 * Returns the destination element for this saving.
	 * 
	 * @return The second element the delivery goes to.
	 */
	public abstract IOptimizationElement getToElement();

	public abstract void setToElement(IOptimizationElement nodeTwo);

	/**
	 * This is the final calculated savings value.
	 * 
	 * @param savings
	 */
	public abstract void setSavings(double savings);

	public abstract void incrementPenalty();

	/**
	 * Returns the current penalty and then increments it, so calls after a reset yield 0, 1, 2.
	 */
	public abstract int nextPenalty();

	/**
	 * Sets the penalty back to 0, so the next nextPenalty call returns 0 again.
	 */
	public abstract void resetPenalty();

	public abstract void setReverse(Saving reverse);

	public abstract Saving getReverse();
	
	public abstract boolean isRealized();
	
	public abstract void setRealized(boolean realized);
	
	public abstract boolean isAssessed();
	
	public abstract void setAssessed(boolean assessed);

	/**
	 * Stores an additional value that a {@link SavingsCalculator} may set
	 * next to the savings value.
	 * 
	 */
	public abstract void setTriggerValue(double triggerValue);
	
	public abstract double getTriggerValue();

	/**
	 * Overrides the stored penalty score.
	 * 
	 * @param penaltyScore
	 */
	public abstract void setPenalty(int penaltyScore);

}
