package com.valtavo.jopt.revision.algorithm.greedy.smart.savings;

import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.revision.algorithm.greedy.savings.calculator.Saving;

import java.util.Comparator;

/**
 * A NodeSavingsEntry is an entry in 
 * a savings matrix for two given elements. It holds:
 * <ul>
 * <li> the two elements </li>
 * <li> the saving amount </li>
 * <li> a trigger value </li>
 * <li> a penalty score </li>
 * <li> the reverse entry and realization flags </li>
 * </ul>
 *
 */
public class NodeSavingsEntry implements SavingsRule {

	private IOptimizationElement n1;
	private IOptimizationElement n2;
	
	private double savings = 0;
	
	private int penaltyScore = 0;
	
	//####### Additional for realisation ########
	private Saving reverse;
	
	private boolean realized = false;
	private boolean reverseRealized = false;
	
	/** The trigger value, e.g. the distance between both elements. */
	private double savingsTriggerValue = 0;
		
	/**
	 * This comparator should be used if elements should be sorted by its savings in a decreasing order.
	 */
	public static final Comparator<SavingsRule> BY_SAVINGS = (c1, c2) -> Double.compare(c2.getSavings(), c1.getSavings());
	
	/**
	 * The smaller sum of the raw implausible scores of both
	 * {@link INode} in {@link Saving} the higher the rank of {@link Saving}.
	 * Equal scores are ordered by decreasing savings.
	 * 
	 * @see NodeSavingsEntry#rawImplausibleScore(SavingsRule)
	 */
	public static final Comparator<SavingsRule> BY_RAW_IMPLAUSIBLE_SCORE = (c1, c2) -> {
		// A lower raw score sorts first; ties fall back to larger savings first.
		int b1 = rawImplausibleScore(c1);
		int b2 = rawImplausibleScore(c2);
		
			if(b1 != b2) {
				return Integer.compare(b1, b2);
			}
		return Double.compare(c2.getSavings(), c1.getSavings());
	};
	
	/**
	 * The smaller sum of the combined implausible scores of both
	 * {@link INode} in {@link Saving} the higher the rank of {@link Saving}.
	 * Equal scores are ordered by decreasing savings.
	 * 
	 * @see NodeSavingsEntry#combinedImplausibleScore(SavingsRule)
	 */
	public static final Comparator<SavingsRule> BY_COMBINED_IMPLAUSIBLE_SCORE = (c1, c2) -> {
		// Same ordering as BY_RAW_IMPLAUSIBLE_SCORE, but based on the combined score.
		int a1 = combinedImplausibleScore(c1);
		int a2 = combinedImplausibleScore(c2);
	
			if(a1 != a2) {
				return Integer.compare(a1, a2);
			}
			
		return Double.compare(c2.getSavings(), c1.getSavings());
	};
	
	
	/**
	 *
	 * Compares this savings entry with an arbitrary savings entry. 
	 * Returns a positive value, if the parameter has larger savings than this.
	 * Returns a negative value, if the parameter has smaller savings than this.
	 * Returns 0, if both are equal.
	 * 
	 * @return the comparison result
	 */
	public int compareSavings(final Saving o) {
		// Sorting with this order puts larger savings first. A NaN saving compares as equal to
		// everything.
		if (this.getSavings() < o.getSavings())
			return 1;
		else if (this.getSavings() > o.getSavings())
			return -1;
		
		return 0;				
	
	}
	
	/**
	 * Returns compare value of {@link #BY_COMBINED_IMPLAUSIBLE_SCORE}.
	 * A score of 1 counts as 0 if the score of the other {@link INode} is 0.
	 * 
	 * @param o1 {@link Saving} to process.
	 * @return 0 if not both elements are {@link INode}, else the combined score.
	 */
	public static int combinedImplausibleScore(final SavingsRule o1) {
		if(o1.getFromElement() instanceof INode && o1.getToElement() instanceof INode) {
			final int tempImplausibleScore = ((INode)o1.getFromElement()).getTempImplausibleScore();
			final int tempImplausibleScore2 = ((INode)o1.getToElement()).getTempImplausibleScore();
			// Only a score of exactly 1 paired with 0 is dropped: (1, 0) gives 0, (1, 1) gives 2
			// and (2, 0) gives 2.
			final int score1 = (tempImplausibleScore == 1 && tempImplausibleScore2 == 0) 
									? 0 : tempImplausibleScore;
			final int score2 = (tempImplausibleScore2 == 1 && tempImplausibleScore == 0) 
						? 0 : tempImplausibleScore2;
			return score1 + score2;
		}
	
		return 0;						
	}
	
	/**
	 * Returns compare value of {@link #BY_RAW_IMPLAUSIBLE_SCORE}.
	 * 
	 * @param o1 {@link Saving} to process.
	 * @return 0 if not both elements are {@link INode}, else the sum of both scores.
	 */
	public static int rawImplausibleScore(final SavingsRule o1) {
		// Unlike the combined score, (1, 0) gives 1 here.
		if(o1.getFromElement() instanceof INode && o1.getToElement() instanceof INode) {
			final int tempImplausibleScore = ((INode)o1.getFromElement()).getTempImplausibleScore();
			final int tempImplausibleScore2 = ((INode)o1.getToElement()).getTempImplausibleScore();
		
			return tempImplausibleScore + tempImplausibleScore2;
		}		
		return 0;						
	}
	
	/**
	 * Gets the from element of the entry.
	 * @return from element
	 */
	@Override
	public IOptimizationElement getFromElement() {
		return n1;
	}
	
	/**
	 * Sets the from element of the entry.
	 */
	@Override
	public void setFromElement(final IOptimizationElement n1arg) {
		n1 = n1arg;
	}
	
	/**
	 * Gets the to element of the entry.
	 * @return to element
	 */
	@Override
	public IOptimizationElement getToElement() {
		return n2;
	}
	
	/**
	 * Sets the to element of the entry.
	 */
	@Override
	public void setToElement(final IOptimizationElement n2arg) {
		n2 = n2arg;
	}
	
	/**
	 * returns a value for the amount of savings reached, if
	 * both nodes are serviced by the same route
	 * @return a amount of savings
	 */
	@Override
	public double getSavings() {
		return savings;
	}
	
	/**
	 * sets a savings value
	 */
	@Override
	public void setSavings(final double savings) {
		this.savings = savings;
	}
	
	@Override
	public void setTriggerValue(final double savingsTriggerValue) {
		this.savingsTriggerValue = savingsTriggerValue;		
	}
	
	@Override
	public double getTriggerValue() {
		return savingsTriggerValue;		
	}

	/**
	 * An entry is represented by:
	 * "fromId => toId savings: saving-value"
	 */
	@Override
	public String toString() {
		
		// Both elements must be set, because their ids are read directly.
		return getFromElement().getId()+" => "
					+ getToElement().getId() 
					+" savings: "+getSavings();
	}
	
	/**
	 * Increments penalty.
	 */
	@Override
	public void incrementPenalty() {
		penaltyScore ++;		
	}
		
	/**
	 * Sets penalty score.
	 */
	@Override
	public void setPenalty(int penalty) {
		this.penaltyScore = penalty;		
	}
	
	/**
	 * Returns the current penalty score and increments it afterwards.
	 * @return the penalty score before incrementing.
	 */
	@Override
	public int nextPenalty() {		
		// Post-increment: the first call returns 0 and leaves the score at 1.
		return penaltyScore++;
	}
	
	/**
	 * Resets penalty score.
	 */
	@Override
	public void resetPenalty() {
		penaltyScore = 0;
	}
	
	@Override
	public Saving getReverse() {
		return reverse;
	}
	
	@Override
	public boolean isRealized() {
		return realized;
	}
	
	@Override
	public boolean isAssessed() {
		// The assessed flag is stored in reverseRealized and is independent of realized.
		return reverseRealized;
	}
	
	@Override
	public void setRealized(boolean isRealized) {
		this.realized = isRealized;
	}
	
	@Override
	public void setAssessed(boolean isRealized) {
		this.reverseRealized = isRealized;
	}
	
	@Override
	public void setReverse(Saving saving) {
		this.reverse = saving;
	}

	@Override
	public int compareTo(Saving o) {		
		// The argument must be a Saving. The natural order equals compareSavings, with larger
		// savings first.
		return compareSavings((Saving)o);
	}
}
