/*
 * Scores a job's optimization result against acceptable base costs. createJobMetaScore takes the
 * settings and base costs carried in the JobCombiResult, scores feasibility and compliance
 * separately, then merges the two parts into one weighted overall ScoreStats.
 * hillNormalizeBuffered turns a cost into a score in [0, 1], and createStats summarizes a list of
 * sub-scores. AbstractBaseScoreCostSettings.create computes the base costs from an optimization,
 * and those base costs must exist in the combi before it can be scored.
 */
package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score;

import com.valtavo.jopt.config.types.AbstractStyle;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.JobCombiResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score.components.ComplianceBaseCost;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score.components.ComplianceScore;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score.components.ComplianceScoreSettings;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score.components.ComplianceScores;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score.components.FeasibilityBaseCost;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score.components.FeasibilityScore;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score.components.FeasibilityScoreSettings;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score.components.FeasibilityScores;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import org.immutables.value.Value;

import tools.jackson.databind.annotation.JsonDeserialize;
import tools.jackson.databind.annotation.JsonSerialize;

/**
 * Score of a job result: per-route feasibility and compliance scores in [0, 1] (1 is best) and
 * their weighted overall statistics.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonDeserialize(as = JobMetaScore.class)
@JsonSerialize(as = JobMetaScore.class)
@Value.Immutable
@AbstractStyle
public abstract class AbstractJobMetaScore {

	@Value.Parameter
	public abstract ScoreStats overallScore();

	@Value.Parameter
	public abstract FeasibilityScores feasibilityScores();

	@Value.Parameter
	public abstract ComplianceScores complianceScores();

	/**
	 * Scores the result of the job with the base costs of the job.
	 */
	@JsonIgnore
	public static JobMetaScore createJobMetaScore(JobCombiResult combi) {
		// The settings come from the same BaseScoreCost that holds the base costs, so both parts
		// are scored with the settings stored next to their base costs.
		BaseScoreCost baseScoreCost = combi.baseScoreCost();
		FeasibilityScoreSettings fs = baseScoreCost.settings().baseScoreCostFeasibilitySettings();
		ComplianceScoreSettings cs = baseScoreCost.settings().baseScoreCostComplianceSettings();

		FeasibilityScores feasibilityScores = FeasibilityScores.create(
				FeasibilityScore.calculateResultScore(fs, baseScoreCost.feasibilityBaseCost(), combi.optimizationResult()), fs);
		ComplianceScores complianceScores = ComplianceScores.create(
				ComplianceScore.calculateResultScore(cs, baseScoreCost.complianceBaseCost(), combi.optimizationResult()), cs);

		ScoreStats f = feasibilityScores.overallStats();
		ScoreStats c = complianceScores.overallStats();
		double totalWeight = f.weightFactor() + c.weightFactor();
		// If both weights are 0, the numerator below is also 0, so dividing by 1 gives mean 0 and
		// variance 0 instead of NaN.
		if (totalWeight <= 0) totalWeight = 1.0;
		// Example: feasibility mean 0.8 with weight 0.6 and compliance mean 0.5 with weight 0.4
		// give (0.48 + 0.2) / 1.0 = 0.68.
		double mean = (f.mean() * f.weightFactor() + c.mean() * c.weightFactor()) / totalWeight;
		// Variance across the items of both parts: their variances plus the spread of their means.
		double variance = ((f.variance() + (f.mean() - mean) * (f.mean() - mean)) * f.weightFactor()
				+ (c.variance() + (c.mean() - mean) * (c.mean() - mean)) * c.weightFactor()) / totalWeight;

		// With variances 0.01 and 0.04 in the example above, the variance is (0.01 + 0.0144) * 0.6
		// + (0.04 + 0.0324) * 0.4 = 0.0436. The overall weight is fixed at 1.0, the top of the
		// range validateWeightRange allows.
		return JobMetaScore.of(ScoreStats.of(mean, variance, 1.0), feasibilityScores, complianceScores);
	}

	/**
	 * Maps a cost to a score in [0, 1]. Costs up to the acceptable base cost (the buffer) score 1;
	 * above it the score falls along a Hill curve of steepness beta and is 0.5 once the cost
	 * exceeds the buffer by gamma times the base cost.
	 */
	@JsonIgnore
	public static double hillNormalizeBuffered(double cost, double acceptableBaseCost, double gammaFactor, double betaFactor) {
		// A base cost of 0 or below also scores 1, which keeps the division below from using a
		// zero or negative base.
		if (cost <= acceptableBaseCost || acceptableBaseCost <= 0) {
			return 1.0;
		}
		// Example: cost 150, base 100 and gamma 0.5 give x = 50 / 50 = 1, so the score is 0.5 for
		// any beta. With cost 200 and beta 2, x = 2 and the score is 1 / (1 + 4) = 0.2.
		double x = (cost - acceptableBaseCost) / (gammaFactor * acceptableBaseCost);
		return 1.0 / (1.0 + Math.pow(x, betaFactor));
	}

	/**
	 * Mean and variance of the scores. Without scores nothing is violated: mean 1, variance 0.
	 */
	@JsonIgnore
	public static ScoreStats createStats(List<? extends ISubScore> scores, double weightFactor) {
		// An empty list returns early, so the averages below always have at least one score.
		if (scores.isEmpty()) {
			return ScoreStats.of(1.0, 0.0, weightFactor);
		}
		double mean = scores.stream().mapToDouble(ISubScore::score).average().orElse(1.0);
		// The squared deviations are divided by the count, not by the count minus one. Example:
		// scores 1.0 and 0.5 give mean 0.75 and variance 0.0625.
		double variance = scores.stream().mapToDouble(s -> (s.score() - mean) * (s.score() - mean)).average().orElse(0.0);
		return ScoreStats.of(mean, variance, weightFactor);
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	@JsonDeserialize(as = ScoreStats.class)
	@JsonSerialize(as = ScoreStats.class)
	@Value.Immutable
	public static abstract class AbstractScoreStats {
		@Value.Parameter
		public abstract double mean();

		@Value.Parameter
		public abstract double variance();

		@Value.Parameter
		public abstract double weightFactor();

		/**
		 * Derived from the stored variance, so it is not passed in when a ScoreStats is built.
		 */
		@Value.Derived
		public double stddev() {
			return Math.sqrt(variance());
		}

		/**
		 * The weight factor is a relative weight between 0 and 1.
		 */
		@Value.Check
		protected void validateWeightRange() {
			// Immutables runs this check when an instance is built, so ScoreStats.of throws for
			// weights outside [0, 1]. This includes weights passed through createStats.
			if (weightFactor() < 0.0 || weightFactor() > 1.0) {
				throw new IllegalArgumentException("weightFactor must be within [0, 1], was " + weightFactor());
			}
		}
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	@JsonDeserialize(as = BaseScoreCost.class)
	@JsonSerialize(as = BaseScoreCost.class)
	@Value.Immutable
	public static abstract class AbstractBaseScoreCost {
		@Value.Parameter
		public abstract BaseScoreCostSettings settings();

		@Value.Parameter
		public abstract FeasibilityBaseCost feasibilityBaseCost();

		@Value.Parameter
		public abstract ComplianceBaseCost complianceBaseCost();
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	@JsonDeserialize(as = BaseScoreCostSettings.class)
	@JsonSerialize(as = BaseScoreCostSettings.class)
	@Value.Immutable
	public static abstract class AbstractBaseScoreCostSettings {
		/**
		 * Used when the attribute is not set, for example when a JSON document leaves it out.
		 */
		@Value.Default
		public FeasibilityScoreSettings baseScoreCostFeasibilitySettings() {
			return FeasibilityScoreSettings.builder().build();
		}

		@Value.Default
		public ComplianceScoreSettings baseScoreCostComplianceSettings() {
			return ComplianceScoreSettings.builder().build();
		}

		/**
		 * The acceptable base costs of the optimization for these settings.
		 */
		@JsonIgnore
		public static BaseScoreCost create(IOptimization opti, BaseScoreCostSettings settings) {
			// Each base cost is computed with its own part of the settings, and the settings are
			// stored in the result so that scoring later reads the same ones.
			return BaseScoreCost.of(settings,
					FeasibilityBaseCost.calculateBaseCost(opti, settings.baseScoreCostFeasibilitySettings()),
					ComplianceBaseCost.calculateBaseCost(opti, settings.baseScoreCostComplianceSettings()));
		}
	}
}
