/*
 * Compares weighted property changes between a current and a baseline configuration for each
 * conflict rule and packages the outcomes. analyze delegates to compareRules, which for each rule
 * runs computeDeltas on both cost buckets' weight items and averages them with averageDelta. From
 * the two averages it derives a severity, a ratio and a dominant side, and selectOutcomes picks
 * the rule's outcomes. When an algorithm is given, a bucket whose joined cost is not above 1e-9
 * has its average forced to zero.
 */
package com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.rules;

import com.valtavo.jopt.framework.inputplausibility.properties.PropertyProviderHelper;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.WeightItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class ConflictAnalyzer{

    private ConflictAnalyzer() {}

    /**
     * Compute weighted relative deltas for a group of weight items.
     */
    private static List<WeightDelta> computeDeltas(List<WeightItem> group, PropertyProviderHelper current, PropertyProviderHelper baseline) {
        // Produces one delta per item in the group's order, so an empty group gives an empty list.
        List<WeightDelta> deltas = new ArrayList<>();
        for (WeightItem item : group) {
            double curVal = item.evaluate(current);
            double baseVal = item.evaluate(baseline);

            double relDelta;
            // A zero baseline cannot be divided by, so any nonzero current value, a negative one
            // included, becomes 1.0 before weighting.
            if (baseVal == 0) {
                relDelta = curVal == 0 ? 0 : 1.0; // treat a new nonzero value as +100%
            } else {
                relDelta = (curVal / baseVal) - 1.0; // relative change
            }

            // Example: baseline 4 and current 5 give 0.25, and with sensitivity factor 2 the
            // stored delta is 0.5.
            double weightedDelta = relDelta * item.getSensitivityFactor();

            deltas.add(WeightDelta.builder()
                    .item(item)
                    .baseline(baseVal)
                    .current(curVal)
                    .delta(weightedDelta)
                    .sensitivityFactor(item.getSensitivityFactor())
                    .build());
        }
        return deltas;
    }

    private static double averageDelta(List<WeightDelta> deltas) {
        if (deltas.isEmpty()) return 0.0;
        // Averages each delta's getDeltaRatio value; an empty group yields 0.0, as if nothing
        // changed.
        return deltas.stream().mapToDouble(WeightDelta::getDeltaRatio).average().orElse(0.0);
    }

    /**
     * Builds one report whose results keep the order of the rules list.
     */
    public static ConflictAnalysisReport analyze(PropertyProviderHelper current,
                                                 PropertyProviderHelper baseline,
                                                 List<WeightConflictRule> rules,
                                                 Optional<IOptimizationAlgorithm> algoOpt
    ) {
        List<ImmutableConflictAnalysisResult> results = compareRules(current, baseline, rules, algoOpt);
        return ConflictAnalysisReport.builder().addResultList(results).build();
    }

    public static List<ImmutableConflictAnalysisResult> compareRules(PropertyProviderHelper current,
                                                               PropertyProviderHelper baseline,
                                                               List<WeightConflictRule> rules,
                                                               Optional<IOptimizationAlgorithm> algoOpt) {

        List<ImmutableConflictAnalysisResult> results = new ArrayList<>();

        for (WeightConflictRule rule : rules) {
            // Without an algorithm both buckets count, and both costs are reported as -1.0.
            boolean hasCostA = true;
            boolean hasCostB = true;
            double costA = -1.0;
            double costB = -1.0;
            if (algoOpt.isPresent()) {
                IOptimizationAlgorithm algo = algoOpt.get();
                costA = rule.getCostBucketA().joinedCost(algo);
                costB = rule.getCostBucketB().joinedCost(algo);
                // A cost at or below 1e-9 marks the bucket as costless; its average is zeroed
                // below, though its deltas are still computed and stored in the result.
                hasCostA = costA > 1e-9;
                hasCostB = costB > 1e-9;
            }

            List<WeightDelta> deltasA = computeDeltas(rule.getCostBucketA().getWeightItems(), current, baseline);
            List<WeightDelta> deltasB = computeDeltas(rule.getCostBucketB().getWeightItems(), current, baseline);
            double avgDeltaA = hasCostA ? averageDelta(deltasA) : 0;
            double avgDeltaB = hasCostB ? averageDelta(deltasB) : 0;

            // Severity is the absolute difference of the group averages
            double severity = Math.abs(avgDeltaA - avgDeltaB);

            // Example: averages 0.3 and 0.1 give severity 0.2, ratio 3.0 and dominant side A,
            // since their gap exceeds 0.05.
            double directionalRatio = ratio(avgDeltaA, avgDeltaB);
            AbstractConflictAnalysisResult.DominantSide dominantSide = dominantSide(avgDeltaA, avgDeltaB);

            List<AbstractWeightConflictRule.ConflictOutcome> triggered = selectOutcomes(rule, severity, dominantSide);

            ImmutableConflictAnalysisResult result = ImmutableConflictAnalysisResult.builder()
                    .withRule(rule)
                    .withSeverity(severity)
                    .withDominantSide(dominantSide)
                    .withCostA(costA)
                    .withCostB(costB)
                    .withAvgDeltaA(avgDeltaA)
                    .withAvgDeltaB(avgDeltaB)
                    .withDirectionalRatio(directionalRatio)
                    .addAllOutcomes(triggered)
                    .addAllDeltasGroupA(deltasA)
                    .addAllDeltasGroupB(deltasB)
                    .build();

            results.add(result);
        }
        return results;
    }

    private static double ratio(double a, double b) {
        if (b == 0) {
            // Both zero counts as equal (1.0), otherwise signal +∞
            if (a == 0) return 1.0;
            // The infinity is positive even when a is negative.
            return Double.POSITIVE_INFINITY;
        }
        return a / b;
    }

    private static AbstractConflictAnalysisResult.DominantSide dominantSide(double d1Direction, double d2Direction) {
        // Gaps up to 0.05 inclusive count as a tie; beyond that the larger average wins.
        double diffAbs = 0.05;
        if (Math.abs(d1Direction - d2Direction) <= diffAbs) return AbstractConflictAnalysisResult.DominantSide.NONE;
        // Positive values mean increase, negative mean decrease.
        // Dominant side = the more "positive" (larger) average delta.
        return (d1Direction - d2Direction) > 0 ? AbstractConflictAnalysisResult.DominantSide.A : AbstractConflictAnalysisResult.DominantSide.B;
    }

    private static List<AbstractWeightConflictRule.ConflictOutcome> selectOutcomes(WeightConflictRule rule, double severity, AbstractConflictAnalysisResult.DominantSide dominant) {

        // Severity equals the gap between the averages, so a severity of 0.1 or more always comes
        // with side A or B, and the rule's list for that side is returned as is.
        if(severity < .1)
            //least severe
            return List.of(AbstractWeightConflictRule.ConflictOutcome.NO_CONFLICT);

        // Base selection by dominance
        List<AbstractWeightConflictRule.ConflictOutcome> triggered;
        switch (dominant) {
            case A -> triggered = rule.getOutcomeWhenADominant();
            case B -> triggered = rule.getOutcomeWhenBDominant();
            default -> triggered = List.of(AbstractWeightConflictRule.ConflictOutcome.NO_CONFLICT);
        }

        return triggered;
    }
}
