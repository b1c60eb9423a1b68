/*
 * Scores how well each scheduled route keeps to node-type and binding-resource rules, giving one
 * weighted number per route plus job-level statistics. Callers first build a ComplianceBaseCost
 * from the IOptimization and the settings. They then pass both to the result-level
 * calculateResultScore, which scores every scheduled route, and wrap the list with
 * ComplianceScores.create to get the derived statistics. Each route score sends two costs from the
 * route's cost-and-violation controller through AbstractJobMetaScore.hillNormalizeBuffered and
 * merges them by the weights in the settings.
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
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import org.immutables.value.Value;

import tools.jackson.databind.annotation.JsonDeserialize;
import tools.jackson.databind.annotation.JsonSerialize;

/**
 * Per-route compliance result: the generated ComplianceScore holds the two sub-scores, their
 * weights and the merged score.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonDeserialize(as = ComplianceScore.class)
@JsonSerialize(as = ComplianceScore.class)
@Value.Immutable
@AbstractStyle
public abstract class AbstractComplianceScore implements ISubScore {
	/**
	 * The builder leaves this at -1 unless it is set, and calculateResultScore always replaces it
	 * with the merged value, so -1 marks a score that was never merged.
	 */
	@Override
	@Value.Default
	public double score() {
		return -1d;
	}

	/**
	 * Filled from the route's unique resource ident, which ties each score back to its route.
	 */
	@Value.Parameter
	public abstract String routeIdent();
	@Value.Parameter
	public abstract Double subScoreType();
	@Value.Parameter
	public abstract Double weightScoreType();
	@Value.Parameter
	public abstract Double subScoreBindingResource();
	@Value.Parameter
	public abstract Double weightScoreBindingResource();
	
	/**
	 * Both sub-scores must be built into the value first, because mergeSingleSubComplianceScore
	 * reads them and their weights back from the built instance.
	 */
	@JsonIgnore
	public static ComplianceScore calculateResultScore(
			ComplianceScoreSettings bs, 
			ComplianceBaseCost bc, 
			ILogicEntityRoute route) {
		ILogicRouteCostAndViolationController routeCostAndViolationController = route.getRouteCostAndViolationController();
		// The node-type cost is measured against the acceptable type base cost and shaped by the
		// type settings' gamma and beta factors.
		double hillNormalizeBuffered = AbstractJobMetaScore.hillNormalizeBuffered(
				routeCostAndViolationController.getCostNodeType(), 
				bc.individualAcceptableTypeBaseCost(),
				bs.baseScoreCostTypeSettings().gammaFactor(), 
				bs.baseScoreCostTypeSettings().betaFactor()
				);
		
		// Preferred and unpreferred resource costs are summed into one binding-resource cost
		// before normalising, so the two kinds are not told apart in the sub-score.
		double hillNormalizeBuffered1 = AbstractJobMetaScore.hillNormalizeBuffered(
				routeCostAndViolationController.getCostPreferredResource() + routeCostAndViolationController.getCostUnPreferredResource(), 
				bc.individualAcceptableBindingResourceBaseCost(),
				bs.baseScoreCostBindingResourceSettings().gammaFactor(), 
				bs.baseScoreCostBindingResourceSettings().betaFactor()
				);

		ComplianceScore score = ComplianceScore.builder()
			.routeIdent(route.getUniqueRouteResourceIdent())
			.subScoreType(hillNormalizeBuffered)
			.weightScoreType(bs.baseScoreCostTypeSettings().interRouteWeightFactor())
			.subScoreBindingResource(hillNormalizeBuffered1)
			.weightScoreBindingResource(bs.baseScoreCostBindingResourceSettings().interRouteWeightFactor())
			.build();
		// withScore returns a copy with the merged score set; the instance built above keeps the
		// default -1.
		return score.withScore(mergeSingleSubComplianceScore(score));
	}	

	/**
	 * Unscheduled routes are skipped, so the list can be shorter than getRoutes or empty, and it
	 * keeps the getRoutes order. The same base cost is used for every route.
	 */
	@JsonIgnore
	public static List<ComplianceScore> calculateResultScore(
			ComplianceScoreSettings bs, 
			ComplianceBaseCost bc, 
			IOptimizationResult o) {
		return o.getRoutes().stream()
				.filter(ILogicEntityRoute::isScheduled)
				.map(route -> calculateResultScore(bs, bc, route))
				.toList();
	}

	/**
	 * Weighted mean of the two sub-scores, divided by the sum of the weights so the weights need
	 * not add up to 1. With the default weights 0.35 and 0.35 and sub-scores 1.0 and 0.5, it is
	 * (0.35 + 0.175) / 0.7 = 0.75.
	 */
	@JsonIgnore
	public static double mergeSingleSubComplianceScore(ComplianceScore score) {
		// Wichtig: Gesamtgewicht zur Normierung nutzen
		double totalWeight = score.weightScoreType() + score.weightScoreBindingResource();
		// A zero total would divide by zero. Forcing it to 1.0 means weights of 0 and 0 give a
		// score of 0.
		if (totalWeight <= 0) totalWeight = 1.0; // Sicherheitsnetz
		
		double weightedScore = (score.subScoreType() * score.weightScoreType() 
				+ score.subScoreBindingResource() * score.weightScoreBindingResource()) 
				/ totalWeight;
		// Niemals negative Scores zurückgeben
		if (weightedScore < 0.0) return 0.0;	
		return weightedScore;
	}

	/**
	 * Per-route compliance scores together with the job weight; overallStats is derived from both.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	@JsonDeserialize(as = ComplianceScores.class)
	@JsonSerialize(as = ComplianceScores.class)
	@Value.Immutable
	public static abstract class AbstractComplianceScores {
		/**
		 * Immutables computes derived attributes once at construction, so the statistics always
		 * match individualScores and jobWeightFactor.
		 */
		@Value.Derived
		public ScoreStats overallStats() {
			return AbstractJobMetaScore.createStats(individualScores(), jobWeightFactor());
		}

		@Value.Parameter
		public abstract List<ComplianceScore> individualScores();
		@Value.Parameter
		public abstract double jobWeightFactor();

		/**
		 * Copies jobWeightFactor from the settings so the collection carries the weight its
		 * statistics use.
		 */
		@JsonIgnore
		public static ComplianceScores create(List<ComplianceScore> individualScores, ComplianceScoreSettings bs) {
			return ComplianceScores.builder()
					.jobWeightFactor(bs.jobWeightFactor())
					.addAllIndividualScores(individualScores)
					.build();
		}
	}

	/**
	 * Every attribute has a default, so an empty builder or an empty JSON object gives a complete
	 * compliance configuration.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	@JsonDeserialize(as = ComplianceScoreSettings.class)
	@JsonSerialize(as = ComplianceScoreSettings.class)
	@Value.Immutable
	public abstract static class AbstractComplianceScoreSettings implements IScoreSettings {
		@Value.Default
		public BaseScoreCostTypeSettings baseScoreCostTypeSettings() {
			return BaseScoreCostTypeSettings.builder().build(); 
		}
		@Value.Default
		public BaseScoreCostBindingResourceSettings baseScoreCostBindingResourceSettings() {
			return BaseScoreCostBindingResourceSettings.builder().build(); 
		}
		
		@Override
		@Value.Default
		public double jobWeightFactor() {
			// Job-level weight of compliance, 0.1 by default, against 0.2 for feasibility.
			return 0.1d;
		} 
	}

	/**
	 * Acceptable cost levels that each route cost is normalised against. calculateBaseCost builds
	 * them once per optimization, and every route reuses them.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	@JsonDeserialize(as = ComplianceBaseCost.class)
	@JsonSerialize(as = ComplianceBaseCost.class)
	@Value.Immutable
	public static abstract class AbstractComplianceBaseCost {
		@Value.Parameter
		public abstract double individualAcceptableTypeBaseCost();
		@Value.Parameter
		public abstract double individualAcceptableBindingResourceBaseCost();
		
		/**
		 * ResultScoreAssessor turns the per-route violation allowances from the settings into cost
		 * levels for this optimization.
		 */
		@JsonIgnore
		public static ComplianceBaseCost calculateBaseCost(IOptimization opti, ComplianceScoreSettings settings) {
			double calcAcceptableTypeNotMatch = ResultScoreAssessor.calcAcceptableTypeNotMatch(opti, settings.baseScoreCostTypeSettings().acceptableTypeViolationsPerRoute());
			double calcAcceptableBindingResourceNotMatch = ResultScoreAssessor.calcAcceptableBindingResourceNotMatch(opti, settings.baseScoreCostBindingResourceSettings().acceptableBindingResourceViolationsPerRoute());

			return ComplianceBaseCost.builder()
					.individualAcceptableTypeBaseCost(calcAcceptableTypeNotMatch)
					.individualAcceptableBindingResourceBaseCost(calcAcceptableBindingResourceNotMatch)
					.build();
		}
	}
	
	/**
	 * Node-type part of compliance: the per-route allowance feeds the base cost, gamma and beta go
	 * to the normalisation, and interRouteWeightFactor weights the sub-score in the merge.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	@JsonDeserialize(as = BaseScoreCostTypeSettings.class)
	@JsonSerialize(as = BaseScoreCostTypeSettings.class)
	@Value.Immutable
	static abstract class AbstractBaseScoreCostTypeSettings {
		/**
		 * The absolute number of acceptable node type violations.
		 */
		@Value.Default
		public int numAcceptableBaseTypeViolation() {
			return 1;
		}
		/**
		 * The acceptable node type violations per route.
		 */
		@Value.Default
		public double acceptableTypeViolationsPerRoute() {
			return 0.5d;
		}

		@Value.Default
		public double gammaFactor() {
			return 1.01d;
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
			return 0.35d;
		} 
	}
	
	/**
	 * Binding-resource counterpart of the type settings, with the same default values and the same
	 * roles.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	@JsonDeserialize(as = BaseScoreCostBindingResourceSettings.class)
	@JsonSerialize(as = BaseScoreCostBindingResourceSettings.class)
	@Value.Immutable
	static abstract class AbstractBaseScoreCostBindingResourceSettings {
		/**
		 * The absolute number of acceptable binding resource violations.
		 */
		@Value.Default
		public int numAcceptableBaseBindingResourceViolation() {
			return 1;
		}
		/**
		 * The acceptable binding resource violations per route.
		 */
		@Value.Default
		public double acceptableBindingResourceViolationsPerRoute() {
			return 0.5d;
		}

		@Value.Default
		public double gammaFactor() {
			return 1.01d;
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
			return 0.35d;
		} 
	}
}
