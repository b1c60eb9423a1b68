/*
 * Scores each scheduled route on lateness, overtime and overdistance, merging them into one
 * weighted number per route and gathering job-level statistics.
 * FeasibilityBaseCost.calculateBaseCost first derives acceptable cost levels from the
 * IOptimization and the settings. The result-level calculateResultScore then scores every
 * scheduled route against those levels, and FeasibilityScores.create wraps the list for the
 * derived statistics. Each sub-score sends one route cost from the cost-and-violation controller
 * through AbstractJobMetaScore.hillNormalizeBuffered with its own gamma and beta factors. The
 * acceptable levels are configured as a Duration for lateness and overtime and as a length
 * Quantity for overdistance.
 */
package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score.components;

import com.valtavo.jopt.config.types.AbstractStyle;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.outcomewrapper.IOptimizationResult;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.controller.costandviolation.ILogicRouteCostAndViolationController;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score.AbstractJobMetaScore;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score.IScoreSettings;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score.ISubScore;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score.ResultScoreAssessor;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score.ScoreStats;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.Duration;
import java.util.List;

import javax.measure.MetricPrefix;
import javax.measure.Quantity;
import javax.measure.quantity.Length;

import org.immutables.value.Value;

import tech.units.indriya.quantity.Quantities;
import tech.units.indriya.unit.Units;

import tools.jackson.databind.annotation.JsonDeserialize;
import tools.jackson.databind.annotation.JsonSerialize;

/**
 * Per-route feasibility result: the generated FeasibilityScore holds three sub-scores, their
 * weights and the merged score.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonDeserialize(as = FeasibilityScore.class)
@JsonSerialize(as = FeasibilityScore.class)
@Value.Immutable
@AbstractStyle
public abstract class AbstractFeasibilityScore implements ISubScore {
	/**
	 * Stays at -1 unless it is set; calculateResultScore always replaces it with the merged value,
	 * so -1 marks an unmerged score.
	 */
	@Override
	@Value.Default
	public double score() {
		return -1d;
	}

	/**
	 * Filled from the route's unique resource ident, so each score can be matched to its route.
	 */
	@Value.Parameter
	public abstract String routeIdent();
	@Value.Parameter
	public abstract Double subScoreLatness();
	@Value.Parameter
	public abstract Double weightScoreLatness();
	@Value.Parameter
	public abstract Double subScoreOvertime();
	@Value.Parameter
	public abstract Double weightScoreOvertime();
	@Value.Parameter
	public abstract Double subScoreOverdistance();
	@Value.Parameter
	public abstract Double weightScoreOverdistance();
	
	/**
	 * Each of the three costs is normalised against its own base cost and settings, then built
	 * into the value, because the merge reads the sub-scores and weights back from the built
	 * instance.
	 */
	@JsonIgnore
	public static FeasibilityScore calculateResultScore(
			FeasibilityScoreSettings bs, 
			FeasibilityBaseCost bc, 
			ILogicEntityRoute route) {
		ILogicRouteCostAndViolationController routeCostAndViolationController = route.getRouteCostAndViolationController();
		// Lateness uses the route's late cost against the acceptable lateness base cost.
		double hillNormalizeBuffered = AbstractJobMetaScore.hillNormalizeBuffered(
			routeCostAndViolationController.getCostLate(), 
			bc.individualAcceptableLatnessBaseCost(),
				bs.baseScorecostLatnessSettings().gammaFactor(), 
				bs.baseScorecostLatnessSettings().betaFactor()
			);
		
		// Overtime is read as the route's max-route-time cost and compared with the overtime base
		// cost.
		double hillNormalizeBuffered1 = AbstractJobMetaScore.hillNormalizeBuffered(
			routeCostAndViolationController.getCostMaxRouteTime(), 
			bc.individualAcceptableOvertimeBaseCost(),
			bs.baseScorecostOvertimeSettings().gammaFactor(), 
			bs.baseScorecostOvertimeSettings().betaFactor()
			);

		// Overdistance is read as the max-route-distance cost. Its default settings use gamma 3.0
		// and beta 2.0, unlike the lateness and overtime defaults.
		double hillNormalizeBuffered2 = AbstractJobMetaScore.hillNormalizeBuffered(
			routeCostAndViolationController.getCostMaxRouteDistance(), 
			bc.individualAcceptableOverdistanceBaseCost(),
			bs.baseScorecostOverdistanceSettings().gammaFactor(), 
			bs.baseScorecostOverdistanceSettings().betaFactor()
			);

		FeasibilityScore score = FeasibilityScore.builder()
			.routeIdent(route.getUniqueRouteResourceIdent())
			.subScoreLatness(hillNormalizeBuffered)
			.weightScoreLatness(bs.baseScorecostLatnessSettings().interRouteWeightFactor())
			.subScoreOvertime(hillNormalizeBuffered1)
			.weightScoreOvertime(bs.baseScorecostOvertimeSettings().interRouteWeightFactor())
			.subScoreOverdistance(hillNormalizeBuffered2)
			.weightScoreOverdistance(bs.baseScorecostOverdistanceSettings().interRouteWeightFactor())
			.build();
		// withScore returns a copy carrying the merged score; the built instance keeps -1.
		return score.withScore(mergeSingleFeasibilityScore(score));
	}	

	/**
	 * Only scheduled routes are scored, in getRoutes order, so the result may be empty. One base
	 * cost serves all routes.
	 */
	@JsonIgnore
	public static List<FeasibilityScore> calculateResultScore(
			FeasibilityScoreSettings fs, 
			FeasibilityBaseCost bc, 
			IOptimizationResult o) {
		return o.getRoutes().stream()
				.filter(ILogicEntityRoute::isScheduled)
				.map(route -> calculateResultScore(fs, bc, route))
				.toList();
	}

	/**
	 * Weighted mean of the lateness, overtime and overdistance sub-scores. With weights 0.35, 0.35
	 * and 0.15 and sub-scores 1.0, 0.5 and 1.0: (0.35 + 0.175 + 0.15) / 0.85 = 0.79.
	 */
	@JsonIgnore
	public static double mergeSingleFeasibilityScore(FeasibilityScore score) {
		// Wichtig: Gesamtgewicht zur Normierung nutzen
		double totalWeight = score.weightScoreLatness() + score.weightScoreOvertime() + score.weightScoreOverdistance();
		// With the defaults the total is 0.35 + 0.35 + 0.15 = 0.85. A zero total would divide by
		// zero, so it is replaced by 1.0, and all-zero weights then give 0.
		if (totalWeight <= 0) totalWeight = 1.0; // Sicherheitsnetz
		
		double weightedScore = (score.subScoreLatness() * score.weightScoreLatness() 
				+ score.subScoreOvertime() * score.weightScoreOvertime()
				+ score.subScoreOverdistance() * score.weightScoreOverdistance()) 
				/ totalWeight;
		// Niemals negative Scores zurückgeben
		if (weightedScore < 0.0) return 0.0;	
		// Reached only for a weighted mean of 0 or more; a negative mean is returned as 0 by the
		// check above.
		return weightedScore;
	}

	/**
	 * Per-route feasibility scores with the job weight; overallStats is derived from them when the
	 * value is built.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	@JsonDeserialize(as = FeasibilityScores.class)
	@JsonSerialize(as = FeasibilityScores.class)
	@Value.Immutable
	public static abstract class AbstractFeasibilityScores {
		/**
		 * Computed once at construction from individualScores and jobWeightFactor, so it cannot
		 * drift from them.
		 */
		@Value.Derived
		public ScoreStats overallStats() {
			return AbstractJobMetaScore.createStats(individualScores(), jobWeightFactor());
		}

		@Value.Parameter
		public abstract List<FeasibilityScore> individualScores();
		@Value.Parameter
		public abstract double jobWeightFactor();

		/**
		 * Takes jobWeightFactor from the settings so the statistics use the configured feasibility
		 * weight.
		 */
		@JsonIgnore
		public static FeasibilityScores create(List<FeasibilityScore> individualScores, FeasibilityScoreSettings bs) {
			return FeasibilityScores.builder()
					.jobWeightFactor(bs.jobWeightFactor())
					.addAllIndividualScores(individualScores)
					.build();
		}
	}

	/**
	 * Every attribute defaults, so an empty builder or JSON object yields the full default
	 * feasibility configuration.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	@JsonDeserialize(as = FeasibilityScoreSettings.class)
	@JsonSerialize(as = FeasibilityScoreSettings.class)
	@Value.Immutable
	public abstract static class AbstractFeasibilityScoreSettings implements IScoreSettings {
		@Value.Default
		public BaseScoreCostLatnessSettings baseScorecostLatnessSettings() {
			return BaseScoreCostLatnessSettings.builder().build(); 
		}
		@Value.Default
		public BaseScoreCostOvertimeSettings baseScorecostOvertimeSettings() {
			return BaseScoreCostOvertimeSettings.builder().build(); 
		}

		@Value.Default
		public BaseScoreCostOverdistanceSettings baseScorecostOverdistanceSettings() {
			return BaseScoreCostOverdistanceSettings.builder().build(); 
		}
		
		@Override
		@Value.Default
		public double jobWeightFactor() {
			// Job-level weight of feasibility, 0.2 by default, against 0.1 for compliance.
			return 0.2d;
		} 
	}

	/**
	 * Acceptable cost per kind that the route costs are normalised against, computed once per
	 * optimization.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	@JsonDeserialize(as = FeasibilityBaseCost.class)
	@JsonSerialize(as = FeasibilityBaseCost.class)
	@Value.Immutable
	public static abstract class AbstractFeasibilityBaseCost {
		@Value.Parameter
		public abstract double individualAcceptableLatnessBaseCost();
		@Value.Parameter
		public abstract double individualAcceptableOvertimeBaseCost();
		@Value.Parameter
		public abstract double individualAcceptableOverdistanceBaseCost();
		
		/**
		 * Each kind takes different inputs: lateness uses a duration plus a per-route violation
		 * count, overtime a duration only, and overdistance a length only.
		 */
		@JsonIgnore
		public static FeasibilityBaseCost calculateBaseCost(IOptimization opti, FeasibilityScoreSettings settings) {
			double calcAcceptableLatness = ResultScoreAssessor.calcAcceptableLatness(opti, settings.baseScorecostLatnessSettings().singleAcceptableBaseLatness(), settings.baseScorecostLatnessSettings().acceptableLatnessViolationsPerRoute());
			double calcAcceptableOvertime = ResultScoreAssessor.calcAcceptableOvertime(opti, settings.baseScorecostOvertimeSettings().singleAcceptableBaseOvertime());
			double calcAcceptableOverdistance = ResultScoreAssessor.calcAcceptableOverdistance(opti, settings.baseScorecostOverdistanceSettings().acceptableBaseOverdistance());

			return FeasibilityBaseCost.builder()
					.individualAcceptableLatnessBaseCost(calcAcceptableLatness)
					.individualAcceptableOvertimeBaseCost(calcAcceptableOvertime)
					.individualAcceptableOverdistanceBaseCost(calcAcceptableOverdistance)
					.build();
		}
	}
	
	/**
	 * Lateness part of feasibility: the duration and the violation count feed the base cost, gamma
	 * and beta go to the normalisation, and the weight is used in the merge.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	@JsonDeserialize(as = BaseScoreCostLatnessSettings.class)
	@JsonSerialize(as = BaseScoreCostLatnessSettings.class)
	@Value.Immutable
	static abstract class AbstractBaseScoreCostLatnessSettings {
		/**
		 * Serialised as a string because of the JsonFormat shape; the default is 20 minutes.
		 */
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@Value.Default
		public Duration singleAcceptableBaseLatness() {
			return Duration.ofMinutes(20L);
		}

		@Value.Default
		public double gammaFactor() {
			return 1.00d;
		} 
		@Value.Default
		public double betaFactor() {
			return 3.0d;
		} 
		/**
		 * The individual weight of the including score.
		 */
		@Value.Default
		public double interRouteWeightFactor() {
			return 0.35d;
		} 

		/**
		 * Passed to calcAcceptableLatness together with the single acceptable lateness.
		 */
		@Value.Default
		public int acceptableLatnessViolationsPerRoute() {
			return 1;
		}
	}
	
	/**
	 * Overtime part of feasibility. Only the duration feeds the base cost; the defaults are gamma
	 * 0.9, beta 3.0 and weight 0.35.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	@JsonDeserialize(as = BaseScoreCostOvertimeSettings.class)
	@JsonSerialize(as = BaseScoreCostOvertimeSettings.class)
	@Value.Immutable
	static abstract class AbstractBaseScoreCostOvertimeSettings {
		/**
		 * Serialised as a string; the default is 30 minutes.
		 */
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@Value.Default
		public Duration singleAcceptableBaseOvertime() {
			return Duration.ofMinutes(30L);
		}

		@Value.Default
		public double gammaFactor() {
			return 0.9d;
		} 
		@Value.Default
		public double betaFactor() {
			return 3.0d;
		} 
		/**
		 * The individual weight of the including score.
		 */
		@Value.Default
		public double interRouteWeightFactor() {
			return 0.35d;
		} 
	}

	/**
	 * Overdistance part of feasibility, with the lowest default weight of the three, so lateness
	 * and overtime dominate the merged score.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	@JsonDeserialize(as = BaseScoreCostOverdistanceSettings.class)
	@JsonSerialize(as = BaseScoreCostOverdistanceSettings.class)
	@Value.Immutable
	static abstract class AbstractBaseScoreCostOverdistanceSettings {
		/**
		 * Written as a string such as the schema example; the default is 30 kilometres.
		 */
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@Schema(name = "acceptableBaseOverdistance", description = "The maximal overdistance before score degradation starts.", implementation = String.class, example = "30.0 km", requiredMode = Schema.RequiredMode.REQUIRED)
		@Value.Default
		public Quantity<Length> acceptableBaseOverdistance() {
			return Quantities.getQuantity(30.0d, MetricPrefix.KILO(Units.METRE));
		}

		@Value.Default
		public double gammaFactor() {
			return 3.0d;
		} 
		@Value.Default
		public double betaFactor() {
			return 2.0d;
		} 
		/**
		 * The individual weight of the including score.
		 */
		@Value.Default
		public double interRouteWeightFactor() {
			return 0.15d;
		} 
	}
}
