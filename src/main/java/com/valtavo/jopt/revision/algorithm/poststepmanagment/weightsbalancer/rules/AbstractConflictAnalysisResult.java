package com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.rules;

import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.WeightsBalancerMarker;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.ImmutableStyle2;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.WeightItem;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import org.immutables.value.Value;

import tools.jackson.databind.annotation.JsonDeserialize;
import tools.jackson.databind.annotation.JsonSerialize;

/**
 * JSON reads and writes go through the generated ImmutableConflictAnalysisResult; unknown fields
 * are ignored on read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(as = ImmutableConflictAnalysisResult.class)
@JsonDeserialize(as = ImmutableConflictAnalysisResult.class)
@Value.Immutable
@ImmutableStyle2
public abstract class AbstractConflictAnalysisResult {
	/**
	 * Side whose cost bucket is dominant.
	 */
	public enum DominantSide {
		A,
		B,
		/**
		 * Used when neither bucket dominates.
		 */
		NONE
	}

	@Value.Parameter
	public abstract WeightConflictRule getRule();

	/**
	 * Imbalance between both sides; values near 0 mean balanced.
	 */
	@Value.Parameter
	public abstract double getSeverity();

	/**
	 * Which bucket is dominant right now.
	 */
	@Value.Parameter
	public abstract DominantSide getDominantSide();

	@Value.Parameter
	public abstract List<AbstractWeightConflictRule.ConflictOutcome> getOutcome();

	/**
	 * Current cost of bucket A.
	 */
	@Value.Parameter
	public abstract double getCostA();

	/**
	 * Current cost of bucket B.
	 */
	@Value.Parameter
	public abstract double getCostB();

	/**
	 * Average weight change over A's weights.
	 */
	@Value.Parameter
	public abstract double getAvgDeltaA();

	/**
	 * Average weight change over B's weights.
	 */
	@Value.Parameter
	public abstract double getAvgDeltaB();

	/**
	 * Ratio of A against B; above 1.0 A is weighted stronger, below 1.0 B.
	 */
	@Value.Parameter
	public abstract double getDirectionalRatio();

	/**
	 * Deltas of bucket A's weights. For example, a weight at 1.2 against a baseline of 1.0 has a
	 * delta ratio of 0.2.
	 */
	@Value.Parameter
	public abstract List<WeightDelta> getDeltasGroupA();

	/**
	 * Deltas of bucket B's weights, in the same form as getWeightsA.
	 */
	@Value.Parameter
	public abstract List<WeightDelta> getDeltasGroupB();

	/**
	 * Deviation of a single weight from its baseline.
	 */
	@JsonDeserialize(as = WeightDelta.class)
	@JsonSerialize(as = WeightDelta.class)
	@Value.Immutable
	@WeightsBalancerMarker
	public abstract static class WeightSnapshot {
		/**
		 * Weight item whose current value and baseline are compared.
		 */
		@Value.Parameter
		public abstract WeightItem getWeight();

		/**
		 * Current value.
		 */
		@Value.Parameter
		public abstract double getCurrent();

		/**
		 * Baseline weight this weight was compared to.
		 */
		@Value.Parameter
		public abstract double getBaseline();

		@Value.Parameter
		public abstract double getSensitivity();
		
		/**
		 * Ratio against the baseline minus one.
		 */
		@Value.Parameter
		public abstract double getDeltaRatio();
	}
}
