/*
 * Limits a proposed weight by scaling it with deficit factors and clamping it between a
 * configurable floor and a ceiling chosen by whether the algorithm is a
 * SimulatedAnnealingAlgorithm. limitWithFactorProduct damps the geometric mean of all deficit
 * factors with a strength exponent. limitWithFirstFactor applies the first deficit factor
 * undamped. Both read their settings from final fields and return lambdas that do the work on each
 * call.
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

public class StrengthLimit implements WeightLimitStrategy
{
    
    /**
     * Ceiling for algorithms other than SimulatedAnnealingAlgorithm.
     */
    private final double  geWeightLimit;
    /**
     * Ceiling when the algorithm is a SimulatedAnnealingAlgorithm.
     */
    private final double  saWeightLimit;
    private final double  minWeight;
    /**
     * Exponent on the geometric mean; limitWithFirstFactor ignores it.
     */
    private final double  strength;
    
    public StrengthLimit(List<WeightAssignment> backups)
    {
        // The default strength 0.001 is ten times weaker than BackupStrengthLimit's default: a
        // mean factor of 2 becomes about 1.0007.
        this(backups, 0.001);
    }
    
    public StrengthLimit(List<WeightAssignment> backups, double strength)
    {
        this(strength,
                // max geWeight, max saWeight, min weight
                1500.0, 150.0, 0.001);
    }
    
    public StrengthLimit(final double strength, double geWeightLimit, double saWeightLimit, double minWeight)
    {
        // All bounds must be positive, and minWeight must sit below both ceilings; otherwise
        // IllegalStateException is thrown before any field is set.
        if(strength <= 0)
        {
            throw new IllegalStateException("Strength needs to be positive and greater zero.");
        }
        if(geWeightLimit <= 0)
        {
            throw new IllegalStateException("Max GE Weigth needs to be positive and greater zero.");
        }
        if(saWeightLimit <= 0)
        {
            throw new IllegalStateException("Max SA Weigth needs to be positive and greater zero.");
        }
        if(minWeight <= 0)
        {
            throw new IllegalStateException("Min Weight needs to be positive and greater zero.");
        }
        if(minWeight >= saWeightLimit || minWeight >= geWeightLimit)
        {
            throw new IllegalStateException("Min Weight needs to be smaller than GE and SA Weight.");
        }
        
        this.geWeightLimit = geWeightLimit;
        this.saWeightLimit = saWeightLimit;
        this.minWeight = minWeight;
        this.strength = strength;
    }
    
    @Override
    public Function<Double, Double> limitWithFactorProduct(PropertyProviderHelper helper, IOptimizationAlgorithm optimizationAlgorithm, WeightItem weightItem, List<BalanceItem> factors)
    {
        // Product of all deficit factors, or 1.0 when there are none.
        double factor = factors.stream().map(BalanceItem::getDeficitFactor).mapToDouble(m -> m).reduce((a, b) -> a * b).orElse(1.0);
        // Geometric mean, skipped for an empty list to avoid dividing by zero. Example: factors 9
        // and 1 give a product of 9 and a mean of 3.
        factor = factors.isEmpty() ? factor : FastMath.pow(factor, 1.0 / factors.size());
        // Damps the mean by strength. With the default 0.001, a mean of 3 becomes about 1.0011.
        double scaledFactor = FastMath.pow(factor, strength);
        
        // Picked once from the algorithm's runtime type, before the lambda is returned.
        double maxWeight = optimizationAlgorithm instanceof SimulatedAnnealingAlgorithm ? saWeightLimit : geWeightLimit;
        return x -> {
            double weight = x * scaledFactor;
            // Floor, then ceiling. The constructor checks guarantee minWeight is below maxWeight,
            // so the two cannot conflict.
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
    public Function<Double, Double> limitWithFirstFactor(PropertyProviderHelper helper, IOptimizationAlgorithm optimizationAlgorithm, WeightItem weightItem, List<BalanceItem> factors)
    {
        double maxWeight = optimizationAlgorithm instanceof SimulatedAnnealingAlgorithm ? saWeightLimit : geWeightLimit;
        return x -> {
            // factors must be non-empty when the function runs. Example: for a non-SA algorithm, x
            // = 1000 with factor 2 gives 2000, which is lowered to the 1500 ceiling.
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
