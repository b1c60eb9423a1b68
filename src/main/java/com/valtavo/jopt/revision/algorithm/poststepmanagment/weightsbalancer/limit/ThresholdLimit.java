/*
 * Limits a proposed weight with fixed constants: strength 0.01, floor 0.001, and a ceiling of
 * 150.0 for a SimulatedAnnealingAlgorithm or 1500.0 otherwise. Each method picks the ceiling once
 * and returns a lambda that scales, floors and caps on every call. limitWithFactorProduct scales
 * by the damped geometric mean of all deficit factors. limitWithFirstFactor scales by the first
 * deficit factor alone.
 */
package com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.limit;

import com.valtavo.jopt.framework.inputplausibility.properties.PropertyProviderHelper;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;
import com.valtavo.jopt.revision.algorithm.heuristic.annealing.SimulatedAnnealingAlgorithm;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.BalanceItem;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.WeightAssignment;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.WeightItem;

import java.util.List;
import java.util.function.Function;

import org.apache.commons.math3.util.FastMath;

public class ThresholdLimit implements WeightLimitStrategy
{
    
    /**
     * Ceiling for algorithms other than SimulatedAnnealingAlgorithm.
     */
    private static final double   maxWeight  = 1500.0;
    private static final double   saWeightLimit = 150.0;
    private static final double   minWeight  = 0.001;
    private List<WeightAssignment> backups;
    
    public ThresholdLimit(List<WeightAssignment> backups)
    {
        this.backups = backups;
    }

    @Override
    public Function<Double, Double> limitWithFactorProduct(PropertyProviderHelper helper, IOptimizationAlgorithm optimizationAlgorithm, WeightItem weightItem, List<BalanceItem> factors)
    {
        // Fixed strength: a mean factor of 2 becomes about 1.007.
        double strength = 1.0 / 100.0;
        double factor = factors.stream().map(BalanceItem::getDeficitFactor).mapToDouble(m -> m).reduce((a, b) -> a * b).orElse(1.0);
        // Geometric mean of the factors, skipped for an empty list, whose product falls back to
        // 1.0.
        factor = factors.isEmpty() ? factor : FastMath.pow(factor, 1.0 / factors.size());
        double scaledFactor = FastMath.pow(factor, strength);

        // The local maxWeight shadows the static field, so the static value must be named through
        // the class. Renaming either one changes which bound is read.
        double maxWeight = optimizationAlgorithm instanceof SimulatedAnnealingAlgorithm ? saWeightLimit : ThresholdLimit.maxWeight;

        return x -> {
            double weight = x * scaledFactor;
            if(weight < minWeight)
            {
                weight = minWeight;
            }
            if(weight > maxWeight)
            {
                weight = maxWeight;
            }
            return weight;
        };
    }

    /**
     * Scales the weight by the first factor's deficit factor and clamps it between the minimum and maximum weight.
     */
    @Override
    public Function<Double, Double> limitWithFirstFactor(PropertyProviderHelper helper, IOptimizationAlgorithm optimizationAlgorithm, WeightItem weightItem, List<BalanceItem> factors)    {
        
        double maxWeight = optimizationAlgorithm instanceof SimulatedAnnealingAlgorithm ? saWeightLimit : ThresholdLimit.maxWeight;
        return x -> {
            // Undamped first factor; factors must be non-empty when applied. Example: for an SA
            // algorithm, x = 100 with factor 0.5 gives 50, which lies inside the range.
            double weight = x * factors.get(0).getDeficitFactor();
            if(weight < minWeight)
            {
                weight = minWeight;
            }
            if(weight > maxWeight)
            {
                weight = maxWeight;
            }
            
            return weight;
        };
    }
}
