/*
 * Checks how violation summaries combine: aggregation, cost, difference and the text summary.
 */
package com.valtavo.jopt.member.unit.violation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class MutableViolationSummaryTest {

	private static MutableViolationSummary summary(int lateViolations, double lateCost, double relationCost) {
		MutableViolationSummary summary = new MutableViolationSummary();
		summary.setNumConstraintViolations(lateViolations);
		summary.setNumViolationsNodeTimewindowLate(lateViolations);
		summary.setCostLate(lateCost);
		summary.setCostRelationship(relationCost);
		return summary;
	}

	@Test
	void diffOfAggregatesIsBaseMinusCompareAndFlagsFewerViolationsAsSolved() {
		// Aggregation sums field by field: late count 2 + 1 = 3, late cost 30 + 10 = 40 and
		// relation cost 0 + 5 = 5, so toCost gives 40 + 5 = 45.
		ViolationMetrics base = MutableViolationSummary.aggregate(List.of(summary(2, 30, 0), summary(1, 10, 5)));
		ViolationMetrics compare = summary(1, 15, 0);

		assertEquals(3, base.getNumViolationsNodeTimewindowLate());
		assertEquals(45.0, MutableViolationSummary.toCost(base));

		// The diff subtracts compare from base: late cost 40 − 15 = 25, relation cost 5 − 0 = 5
		// and late count 3 − 1 = 2. Fewer violations in compare set the solved flag, and swapping
		// the arguments clears it.
		ViolationMetrics diff = MutableViolationSummary.diff(base, compare);
		assertEquals(25.0, diff.getLateCost());
		assertEquals(5.0, diff.getRelationshipCost());
		assertTrue(diff.isFlagSolved());
		assertFalse(MutableViolationSummary.diff(compare, base).isFlagSolved());
		// The expected text holds exactly these five fields, each as name: value on a line of its
		// own.
		assertEquals("numConstraintViolations: 2\nnumViolationsNodeTimewindowLate: 2\ncostLate: 25.0\ncostRelationship: 5.0\nflagSolved: true\n",
				MutableViolationSummary.summarize(diff, -Double.MAX_VALUE, true));
	}
}
