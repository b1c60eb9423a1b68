/*
 * Holds a list of conflict analysis results as an immutable, Jackson-serializable value, with
 * ConflictAnalysisReport as the generated concrete type. The derived summary is human-readable
 * text from toReport: a fixed legend, then one block per result with rule, severity label,
 * dominance, ratio, per-bucket cost and average delta, and both weight groups. toString returns
 * pretty-printed JSON instead, and printReport writes the text to standard output.
 */
package com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.rules;

import com.valtavo.jopt.config.serialize.ConfigSerialization;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.ImmutableStyle2;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import org.immutables.value.Value;

import tools.jackson.core.JacksonException;
import tools.jackson.databind.annotation.JsonDeserialize;
import tools.jackson.databind.annotation.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(as = ConflictAnalysisReport.class)
@JsonDeserialize(as = ConflictAnalysisReport.class)
@Value.Immutable
@ImmutableStyle2
public abstract class AbstractConflictAnalysisReport {
	@Value.Parameter
	public abstract List<ImmutableConflictAnalysisResult> getResults();
	
	@Value.Derived
	public String getSummary() {
		// Derived attributes are computed when the instance is built, so the summary reflects the
		// results at that point.
		return toReport(getResults());
	}

	@Override
	@JsonIgnore
	public String toString() {
		// The cast requires this instance to be the generated ConflictAnalysisReport; any other
		// subclass throws ClassCastException.
		return toJson((ConflictAnalysisReport) this);
	}

	@JsonIgnore
	public static String toJson(final ConflictAnalysisReport result) {
		// On a serialization error the stack trace is printed and the empty initial value is
		// returned, so callers see no exception.
		String ret = "";
		try {
			ret = ConfigSerialization.objectMapper().writerWithDefaultPrettyPrinter().writeValueAsString(result);
		} catch (final JacksonException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@JsonIgnore
	public static String toReport(final List<ImmutableConflictAnalysisResult> results) {
		final StringBuilder sb = new StringBuilder();
		sb.append("\n=== WEIGHT BALANCE ANALYSIS REPORT ===\n\n");
		sb.append(
				"""
						This report compares relative pressure between cost buckets and their underlying weights.
						The 'Severity' value expresses the overall imbalance between the two goals.
						- LOW / BALANCED: Near-neutral; both goals weighted similarly.
						- MODERATE SHIFT: One goal slightly stronger.
						- STRONG SHIFT: Clear directional bias toward one goal.
						- SIGNIFICANT SHIFT: Large difference, potential overemphasis.

						The 'Directional Ratio (A/B)' indicates proportional dominance:
						- < 1.0 → Goal B (CostBucket B) has stronger relative weight.
						- > 1.0 → Goal A (CostBucket A) has stronger relative weight.
						- ≈ 1.0 → Balanced influence between both goals.

						--------------------------------------------------------------------
						""");
		// Each result yields one block: the header fields, then the A weights, the B weights and a
		// separator line.
		for (final ImmutableConflictAnalysisResult c : results) {
			final String severityText = severityLabel(c.getSeverity());

			sb.append(String.format(
					"""
							Conflict:   %s
							Rule Name:  %s

							Balance Level:   %s (Δ=%.4f)
							Dominance:       %s
							Directional Ratio (A/B): %.4f
							Outcome:         %s

							Bucket A:   %s
							  Current Cost: %.3f
							  Avg Δ Weight: %.4f

							Bucket B:   %s
							  Current Cost: %.3f
							  Avg Δ Weight: %.4f

							Explanation:
							%s

							Weights in Group A:
							""",
					c.getRule().getConflictKey(), c.getRule().getRuleName(), 
					severityText, c.getSeverity(), 
					c.getDominantSide(), c.getDirectionalRatio(), c.getOutcomeList(),
					c.getRule().getCostBucketA().getName(), c.getCostA(), c.getAvgDeltaA(), 
					c.getRule().getCostBucketB().getName(), c.getCostB(), c.getAvgDeltaB(),
					c.getRule().getExplanation()

			));
			
			// The format string already ends with the "Weights in Group A:" header, so the A
			// weights follow it directly.
			appendWeights(sb, c.getDeltasGroupAList());

			sb.append("\nWeights in Group B:\n");
			appendWeights(sb, c.getDeltasGroupBList());
			sb.append("--------------------------------------------------------------------\n\n");
		}

		return sb.toString();
	}

	@JsonIgnore
	public static void printReport(final List<ImmutableConflictAnalysisResult> results) {
		System.out.println(toReport(results));
	}

	@JsonIgnore
	private static void appendWeights(final StringBuilder sb, final List<WeightDelta> items) {
		for (final WeightDelta f : items) {
			// %+8.3f always prints a sign, so a deltaRatio of 0.25 shows as +0.250 and one of -0.1
			// as -0.100.
			sb.append(String.format("   - %-30s  current: %8.3f   baseline: %8.3f   sensitivity: %8.3f   Δ(ratio-1): %+8.3f\n", 
					f.getWeight().getName(), f.getCurrent(), f.getBaseline(), f.getSensitivity(), f.getDeltaRatio()));
		}
	}

	@JsonIgnore
	private static String severityLabel(final double sev) {
		// Thresholds are checked in ascending order with strict less-than, so 0.05 is BALANCED,
		// exactly 0.5 is STRONG SHIFT, and 1.5 or more is SIGNIFICANT SHIFT. NaN fails every
		// comparison and also lands on SIGNIFICANT SHIFT.
		if (sev < 0.1)
			return "BALANCED";
		if (sev < 0.5)
			return "MODERATE SHIFT";
		if (sev < 1.5)
			return "STRONG SHIFT";
		return "SIGNIFICANT SHIFT";
	}	
}
