/*
 * Limits a proposed weight with fixed bounds of 0.1 and 1500.0, whatever the algorithm. It first
 * scales the weight either by the damped geometric mean of all deficit factors or by the first
 * deficit factor alone. The returned lambdas capture the factors and apply the floor and then the
 * ceiling on every call.
 */
package com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.limit;

import com.valtavo.jopt.framework.inputplausibility.properties.PropertyProviderHelper;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.BalanceItem;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.WeightAssignment;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.WeightItem;

import java.util.List;
import java.util.function.Function;

import org.apache.commons.math3.util.FastMath;

public class FixedRangeLimit implements WeightLimitStrategy
{

    private static final double               maxWeight = 1500.0;
    private static final double               minWeight = 0.1;
    private static final double               capWeight = 100.0;
    private List<WeightAssignment> backups;

    public FixedRangeLimit(List<WeightAssignment> backups)
    {
        this.backups = backups;
    }

    @Override
    public Function<Double, Double> limitWithFactorProduct(PropertyProviderHelper helper, IOptimizationAlgorithm optimizationAlgorithm, WeightItem weightItem, List<BalanceItem> factors)
    {
        // Fixed strength of 0.01; unlike StrengthLimit and BackupStrengthLimit, it cannot be set
        // through a constructor.
        double strength = 1.0 / 100.0;
        double factor = factors.stream().map(BalanceItem::getDeficitFactor).mapToDouble(m -> m).reduce((a, b) -> a * b).orElse(1.0);
        // max(1, size) keeps the exponent finite for an empty list, whose product of 1.0 stays
        // 1.0. Example: a single factor of 16 stays 16 here and becomes about 1.028 after the
        // strength power.
        factor = FastMath.pow(factor, 1.0 / FastMath.max(1, factors.size()));
        double scaledFactor = FastMath.pow(factor, strength);

        return x -> {
            double weight = x * scaledFactor;
            if(weight < minWeight)
            {
                weight = minWeight;
            }
            // The ceiling test sits inside the capWeight test, and capWeight is below maxWeight.
            // So weights between 100 and 1500 pass through unchanged, and only those above 1500
            // are lowered.
            if(weight > capWeight)
            {
                if(weight > maxWeight)
                {
                    weight = maxWeight;
                }
            }
            return weight;
        };
    }

    /**
     * Scales the weight by the first factor's deficit factor and clamps it between the minimum and maximum weight.
     */
    @Override
    public Function<Double, Double> limitWithFirstFactor(PropertyProviderHelper helper, IOptimizationAlgorithm optimizationAlgorithm, WeightItem weightItem, List<BalanceItem> factors)
    {
        return x -> {
            // Uses the undamped first factor, so factors must be non-empty when the function is
            // applied. Example: x = 50 with factor 3 gives 150, which is inside the range and
            // returned as is.
            double weight = x * factors.get(0).getDeficitFactor();
            if(weight < minWeight)
            {
                weight = minWeight;
            }
            if(weight > capWeight)
            {
                if(weight > maxWeight)
                {
                    weight = maxWeight;
                }
            }
            return weight;
        };
    }
}
