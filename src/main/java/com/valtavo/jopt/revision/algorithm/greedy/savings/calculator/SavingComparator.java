/*
 * Holds one savings value between two elements, along with a reverse saving, a penalty counter,
 * realized and assessed flags and a trigger value, and supplies orderings for lists of savings.
 * The natural ordering and savingsComparator both put the largest savings first. The two
 * implausible comparators sort by a summed per-node implausible score, lowest first, and break
 * ties by largest savings. Only pairs whose two ends are both nodes get a nonzero score.
 */
package com.valtavo.jopt.revision.algorithm.greedy.savings.calculator;

import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.node.INode;

import java.util.Comparator;

/**
 * Default {@link Saving} implementation that also provides comparators
 * for savings.
 * 
 * 
 */
public class SavingComparator implements Saving {

	private IOptimizationElement fromElement;
	private IOptimizationElement toElement;
	private double savings = 0;
	private int penalty = 0;

	private Saving reverse;
	
	private boolean realized = false;
	private boolean assessed = false;
	
	private double triggerValue = 0;
	
	/**
	 * The arguments are swapped in Double.compare to sort in descending order, so a saving of 9
	 * comes before one of 4.
	 */
	public static final Comparator<Saving> savingsComparator = (c1, c2) -> {
		return Double.compare(c2.getSavings(), c1.getSavings());
	};
	
	/**
	 * Example: a pair scoring 0 sorts before a pair scoring 2, even if the second has far larger
	 * savings.
	 */
	public static final Comparator<Saving> implausibleScoreComparator = (c1, c2) -> {
		int score1 = implausibleScore(c1);
		int score2 = implausibleScore(c2);
		
		if (score1 != score2) {
			return Integer.compare(score1, score2);
		}
		
		return Double.compare(c2.getSavings(), c1.getSavings());
	};
	/**
	 * Same ordering as implausibleScoreComparator, but it uses the reduced score from
	 * minimizedImplausibleScore.
	 */
	public static final Comparator<Saving> minimizedImplausibleComparator = (c1, c2) -> {
		int score1 = minimizedImplausibleScore(c1);
		int score2 = minimizedImplausibleScore(c2);
		
		if (score1 != score2) {
			return Integer.compare(score1, score2);
		}
		
		return Double.compare(c2.getSavings(), c1.getSavings());
	};

	/**
	 * Returns 1 when this saving is smaller, so larger savings sort first, matching
	 * savingsComparator.
	 */
	public int compareSavings(Saving o) {

		if (getSavings() < o.getSavings()) {
			return 1;
		}
		if (getSavings() > o.getSavings()) {
			return -1;
		}

		return 0;
	}
	
	/**
	 * Example: temp scores 1 and 0 (either order) become 0 + 0 = 0, scores 1 and 1 stay 2, and
	 * scores 2 and 0 stay 2, so a single mildly implausible end is ignored.
	 */
	public static int minimizedImplausibleScore(Saving o1) {
		
		if (o1.getFromElement() instanceof INode && o1.getToElement() instanceof INode) {
			
			int score1 = ((INode) o1.getFromElement()).getTempImplausibleScore();
			int score2 = ((INode) o1.getToElement()).getTempImplausibleScore();

			if (score1 == 1 && score2 == 0 ) {
				score1 = 0;
			}
			
			if (score2 == 1 && score1 == 0) {
				score2 = 0;
			}
			
			int result = score1 + score2;
			return result;
		}
		// Pairs with a non-node end score 0 and so sort among the least implausible.
		return 0;
	}
	
	public static int implausibleScore(Saving o1) {
			
		if (o1.getFromElement() instanceof INode && o1.getToElement() instanceof INode) {
			return ((INode) o1.getFromElement()).getTempImplausibleScore() + ((INode) o1.getToElement()).getTempImplausibleScore();
		}
		return 0;
	}
	

	@Override
	public IOptimizationElement getFromElement() {
		return fromElement;
	}

	@Override
	public void setFromElement(IOptimizationElement nodeOne) {
		this.fromElement = nodeOne;
	}

	@Override
	public IOptimizationElement getToElement() {
		return toElement;
	}

	@Override
	public void setToElement(IOptimizationElement nodeTwo) {
		this.toElement = nodeTwo;
	}

	@Override
	public double getSavings() {
		return savings;
	}

	@Override
	public void setSavings(double savings) {
		this.savings = savings;
	}
	
	@Override
	public void setTriggerValue(double savingsTriggerValue) {
		this.triggerValue = savingsTriggerValue;
	}

	@Override
	public double getTriggerValue() {
		return triggerValue;
	}
	
	@Override
	public String toString() {
		// Both elements must be set first, or this throws a NullPointerException.
		return getFromElement().getId() + " => " + getToElement().getId() + " savings: " + getSavings();
	}

	@Override
	public void incrementPenalty() {
		this.penalty++;
	}

	@Override
	public void setPenalty(int penaltyScore) {
		this.penalty = penaltyScore;
	}

	@Override
	public int nextPenalty() {
		// Post-increment returns the current penalty and then raises it, so a fresh saving yields
		// 0, then 1, then 2.
		return penalty++;
	}
	
	@Override
	public void resetPenalty() {
		penalty = 0;
	}

	@Override
	public void setReverse(Saving reverse) {
		this.reverse = reverse;
	}

	@Override
	public Saving getReverse() {
		return reverse;
	}

	public boolean isRealized() {
		return realized;
	}
	
	public boolean isAssessed() {
		return assessed;
	}
	
	public void setRealized(boolean isRealized) {
		this.realized = isRealized;
	}
	
	public void setAssessed(boolean isRealized) {
		this.assessed = isRealized;
	}
	
	
	/**
	 * The natural ordering is descending by savings, as defined in compareSavings.
	 */
	@Override
	public int compareTo(Saving o) {
		
		return compareSavings(o);
	}

}
