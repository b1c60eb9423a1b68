/*
 * Accumulates, per operator, how many beneficial invocations it had in a period and the summed
 * cost advantage of those invocations. The average is derived from these two counters, and both
 * comparators sort items from best to worst. `reset` clears the counters between periods but keeps
 * the operator reference.
 */
package com.valtavo.jopt.revision.algorithm.poststepmanagment.b;

import com.valtavo.jopt.revision.operator.IOperator;

import java.util.Comparator;

public class OperatorPerformance {

	/**
	 * Arguments are swapped (f2 before f1), so sorting is descending: totals 5.0 and 2.0 put 5.0
	 * first.
	 */
	public static final Comparator<OperatorPerformance> totalPerformanceComparator = (
			OperatorPerformance f1,
			OperatorPerformance f2) -> Double.compare(f2.getTotalPerformance(), f1.getTotalPerformance());

	public static final Comparator<OperatorPerformance> averagePerformanceComparator = (
			OperatorPerformance f1,
			OperatorPerformance f2) -> Double.compare(f2.getAveragePerformance(), f1.getAveragePerformance());

	// total beneficial invokes for last period
	private int invocations = 0;
	// total cost advantage from last period
	private double totalPerformance = 0.0;
	// The operator this item relates to
	private IOperator operator;

	public OperatorPerformance(IOperator baseOp) {
		this.operator = baseOp;
	}

	public IOperator getOperator() {
		return operator;
	}

	public void setOperator(IOperator op) {
		this.operator = op;
	}

	public int getInvocations() {
		return invocations;
	}

	public void setInvocations(int invocations) {
		this.invocations = invocations;
	}

	public double getTotalPerformance() {
		return totalPerformance;
	}

	public void setTotalPerformance(double totalPerformance) {
		this.totalPerformance = totalPerformance;
	}

	/**
	 * Yields 0.0 when there are no invocations, avoiding division by zero; for example, total 6.0
	 * over 3 invocations gives 2.0.
	 */
	public double getAveragePerformance() {
		double averagePerformance = 0.0;
		int invocations = this.getInvocations();
		double totalPerformance = this.getTotalPerformance();

		if (invocations > 0) {
			averagePerformance = totalPerformance / invocations;
		}
		return averagePerformance;
	}

	@Override
	public String toString() {
		return "Operator: " + this.operator.getTitle() + " , beneficial invokes: " + invocations + " , totalPerformance: "
				+ totalPerformance;
	}

	/**
	 * Only the counters are zeroed, so the same item keeps its operator and can collect the next
	 * period.
	 */
	public void reset() {
		this.invocations = 0;
		this.totalPerformance = 0.0;
	}
}
