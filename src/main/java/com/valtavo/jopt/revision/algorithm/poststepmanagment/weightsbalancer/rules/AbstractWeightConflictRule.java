/*
 * Describes a known conflict between two cost buckets as an immutable, Jackson-serializable value,
 * with WeightConflictRule as the generated type. A rule pairs bucket A with bucket B and adds a
 * key, a readable name, an explanation, and the outcomes expected when either side dominates.
 * Create assembles one rule through the generated builder, and defaultRules returns ten such rules
 * over BalancerPresets buckets. ConflictOutcome holds every outcome those rules use, plus
 * NO_CONFLICT, which no default rule references.
 */
package com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.rules;

import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.CostBucket;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.BalancerPresets;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.ImmutableStyle2;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

import org.immutables.value.Value;

import tools.jackson.databind.annotation.JsonDeserialize;
import tools.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(as = WeightConflictRule.class)
@JsonSerialize(as = WeightConflictRule.class)
@Value.Immutable
@ImmutableStyle2
public abstract class AbstractWeightConflictRule {
	/**
	 * Readable title, printed as "Rule Name" in the analysis report.
	 */
	@Value.Parameter
	public abstract String getRuleName();
	
	/**
	 * Short identifier, printed as "Conflict" in the report; each default rule has a distinct key.
	 */
	@Value.Parameter
	public abstract String getConflictKey();
	
	/**
	 * Free text printed under "Explanation" in the report.
	 */
	@Value.Parameter
	public abstract String getExplanation();
	
	/**
	 * Side A of the pair: its name heads the Bucket A section of the report, and the result's
	 * directional ratio puts A in the numerator.
	 */
	@Value.Parameter
	public abstract CostBucket getCostBucketA();
	
	/**
	 * Side B of the pair, printed as Bucket B; a directional ratio below 1.0 marks B as weighted
	 * stronger.
	 */
	@Value.Parameter
	public abstract CostBucket getCostBucketB();
	
	/**
	 * Outcomes expected when A dominates; create copies them in list order.
	 */
	@Value.Parameter
	public abstract List<ConflictOutcome> getOutcomeWhenADominant();

	/**
	 * Outcomes expected when B dominates, copied the same way.
	 */
	@Value.Parameter
	public abstract List<ConflictOutcome> getOutcomeWhenBDominant();

	/**
	 * The parameter order differs from the attribute order: the conflict key comes before the rule
	 * name, and the explanation comes after both buckets. Positional callers must follow this
	 * signature or the strings end up swapped.
	 */
	@JsonIgnore
	public static WeightConflictRule create(final String conflictKey, final String ruleName, final CostBucket costBucketA, final CostBucket costBucketB, final String explanation, final List<ConflictOutcome> outcomeIfA, final List<ConflictOutcome> outcomeIfB) {
		return WeightConflictRule.builder()
				.ruleName(ruleName)
				.conflictKey(conflictKey)
				.explanation(explanation)
				.costBucketA(costBucketA)
				.costBucketB(costBucketB)
				.addAllOutcomeWhenADominant(outcomeIfA)
				.addAllOutcomeWhenBDominant(outcomeIfB)
				.build();
	}
	
	@JsonIgnore
	public static List<WeightConflictRule> defaultRules() {
		// Every call builds a fresh unmodifiable list of ten rules. A preset can appear in several
		// rules and on either side: time is A in time_vs_timeWindow but B in timeExceeded_vs_time
		// and relations_vs_time. workDistribution is B in two rules and A in
		// compactStart_vs_timeWindow, where it stands in for compact early starts.
		return List.of(
				WeightConflictRule.create(
						// 1) Time vs TimeWindow – classic OR conflict
						"time_vs_timeWindow",
						"Minimizing total working time vs respecting customer time windows",
						BalancerPresets.time,
						BalancerPresets.timeWindow,
						"High emphasis on time reduction (CostBucket: time) can conflict with adhering to appointment windows (CostBucket: timeWindow).",
						List.of(ConflictOutcome.TIMEWINDOW_VIOLATIONS),
						List.of(ConflictOutcome.LONGER_ROUTES_TO_MEET_WINDOWS)),
				WeightConflictRule.create(
						// 2) TimeExceeded vs Time – hard cut vs total time
						"timeExceeded_vs_time",
						"Avoiding overtime vs minimizing total working time",
						BalancerPresets.timeExceeded,
						BalancerPresets.time,
						"Strict overtime limitation (CostBucket: timeExceeded) can conflict with minimizing total working time (CostBucket: time).",
						List.of(ConflictOutcome.ROUTE_STRETCHING),
						List.of(ConflictOutcome.EXCESSIVE_OVERTIME)),
				WeightConflictRule.create(
						// 3) TimeWithExceedance vs WorkDistribution – soft cost vs fairness
						"timeWithExceedance_vs_workDistribution",
						"Minimizing route time & overtime vs distributing workload evenly",
						BalancerPresets.timeWithExceedance,
						BalancerPresets.workDistribution,
						"Reducing both time and overtime (CostBucket: timeWithExceedance) can conflict with workload balancing (CostBucket: workDistribution).",
						List.of(ConflictOutcome.FEW_RESOURCES_OVERLOADED),
						List.of(ConflictOutcome.INEFFICIENCY_FROM_FORCED_BALANCE)),
				WeightConflictRule.create(
						// 4) Distance vs WorkDistribution – classic capacity vs efficiency
						"distance_vs_workDistribution",
						"Minimizing travel distance vs balancing workload",
						BalancerPresets.distance,
						BalancerPresets.workDistribution,
						"Minimizing distance (CostBucket: distance) can cluster work onto a few resources, conflicting with balance (CostBucket: workDistribution).",
						List.of(ConflictOutcome.CENTRAL_RESOURCES_OVERLOADED),
						List.of(ConflictOutcome.HIGHER_TOTAL_DISTANCE_FROM_BALANCING)),
				WeightConflictRule.create(
						// 5) DistanceExceeded vs Distance – fairness of individual route vs total
						"distanceExceeded_vs_distance",
						"Avoiding overlong routes vs minimizing total distance",
						BalancerPresets.distanceExceeded,
						BalancerPresets.distance,
						"Limiting route distance exceedance (CostBucket: distanceExceeded) may conflict with minimizing total distance (CostBucket: distance).",
						List.of(ConflictOutcome.EVENLY_LONGER_ROUTES_TO_AVOID_OUTLIERS),
						List.of(ConflictOutcome.OUTLIER_ROUTES_OVERDISTANCE)),
				WeightConflictRule.create(
						// 6) Relations vs TimeWindow – soft appointment nuance
						"relations_vs_timeWindow",
						"Skill matching vs respecting customer time windows",
						BalancerPresets.relations,
						BalancerPresets.timeWindow,
						"Enforcing skill/preference alignment (CostBucket: relations) can conflict with punctuality (CostBucket: timeWindow).",
						List.of(ConflictOutcome.PUNCTUALITY_DEGRADES_DUE_TO_RELATIONS),
						List.of(ConflictOutcome.RELATIONS_PREFERENCES_IGNORED)),
				WeightConflictRule.create(
						// 7) Relations vs Time
						"relations_vs_time",
						"Skill matching vs minimizing route duration",
						BalancerPresets.relations,
						BalancerPresets.time,
						"Strong relations pressure (CostBucket: relations) can conflict with minimizing total working time (CostBucket: time).",
						List.of(ConflictOutcome.LONGER_ROUTES_DUE_TO_RELATIONS),
						List.of(ConflictOutcome.RELATIONS_IGNORED_FOR_TIME)),
				WeightConflictRule.create(
						// 8) DistanceWithExceedance vs TimeWithExceedance – balancing two soft caps
						"distanceWithExceedance_vs_timeWithExceedance",
						"Balancing soft distance exceedance and soft time exceedance",
						BalancerPresets.distanceWithExceedance,
						BalancerPresets.timeWithExceedance,
						"Reducing distance exceedance (CostBucket: distanceWithExceedance) may conflict with reducing time exceedance (CostBucket: timeWithExceedance).",
						List.of(ConflictOutcome.TIME_EXCEEDANCE_INCREASES),
						List.of(ConflictOutcome.DISTANCE_EXCEEDANCE_INCREASES)),
				WeightConflictRule.create(
						// 9) DistanceExceeded vs TimeExceeded – dual hard constraints feasibility
						"distanceExceeded_vs_timeExceeded",
						"Strict hard limits on distance and time simultaneously",
						BalancerPresets.distanceExceeded,
						BalancerPresets.timeExceeded,
						"Enforcing both hard distance and time limits (CostBuckets: distanceExceeded & timeExceeded) can render solutions infeasible.",
						List.of(ConflictOutcome.INFEASIBLE_DUE_TO_DISTANCE_CAP),
						List.of(ConflictOutcome.INFEASIBLE_DUE_TO_TIME_CAP)),
				WeightConflictRule.create(
						// 10) WorkDistribution vs TimeWindow – “nice compact day” vs real opening hours
						"compactStart_vs_timeWindow",
						"Compact early scheduling vs respecting appointments",
						BalancerPresets.workDistribution, // proxy for "compact early start"
						BalancerPresets.timeWindow,
						"Encouraging compact early schedules (CostBucket: workDistribution) can conflict with customer opening hours (CostBucket: timeWindow).",
						List.of(ConflictOutcome.EARLY_ARRIVAL_PRESSURE), // Outcome A → A larger than B
						List.of(ConflictOutcome.DELAYED_STARTS_AND_SPREAD)));
	}

	
	
    /**
     * Constants come in pairs that follow defaultRules, each pair giving the A-dominant outcome
     * first and the B-dominant one second. Jackson writes enum constants by name, so renaming one
     * changes the serialized form.
     */
    public enum ConflictOutcome {
        /**
         * Outcome pair of time_vs_timeWindow.
         */
        TIMEWINDOW_VIOLATIONS,
        LONGER_ROUTES_TO_MEET_WINDOWS,
        /**
         * Outcome pair of timeExceeded_vs_time.
         */
        ROUTE_STRETCHING,
        EXCESSIVE_OVERTIME,
        /**
         * Outcome pair of timeWithExceedance_vs_workDistribution.
         */
        FEW_RESOURCES_OVERLOADED,
        INEFFICIENCY_FROM_FORCED_BALANCE,
        /**
         * Outcome pair of distance_vs_workDistribution.
         */
        CENTRAL_RESOURCES_OVERLOADED,
        HIGHER_TOTAL_DISTANCE_FROM_BALANCING,
        /**
         * Outcome pair of distanceExceeded_vs_distance.
         */
        EVENLY_LONGER_ROUTES_TO_AVOID_OUTLIERS,
        OUTLIER_ROUTES_OVERDISTANCE,
        /**
         * Outcome pair of relations_vs_timeWindow.
         */
        PUNCTUALITY_DEGRADES_DUE_TO_RELATIONS,
        RELATIONS_PREFERENCES_IGNORED,
        /**
         * Outcome pair of relations_vs_time.
         */
        LONGER_ROUTES_DUE_TO_RELATIONS,
        RELATIONS_IGNORED_FOR_TIME,
        /**
         * Outcome pair of distanceWithExceedance_vs_timeWithExceedance.
         */
        TIME_EXCEEDANCE_INCREASES,
        DISTANCE_EXCEEDANCE_INCREASES,
        /**
         * Outcome pair of distanceExceeded_vs_timeExceeded, where each side's cap can make the
         * solution infeasible.
         */
        INFEASIBLE_DUE_TO_DISTANCE_CAP,
        INFEASIBLE_DUE_TO_TIME_CAP,
        /**
         * Outcome pair of compactStart_vs_timeWindow.
         */
        EARLY_ARRIVAL_PRESSURE,
        DELAYED_STARTS_AND_SPREAD,
        /**
         * Referenced by none of the default rules.
         */
        NO_CONFLICT
    }
}
