/*
 * Turns a proposed weight into a limited one in three steps. It scales the weight by the balance
 * factors' deficit factors, clamps it to a minimum and an algorithm-dependent maximum, then caps
 * it at a per-item backup weight when a backup for that item exists. Both interface methods only
 * precompute the scaling and the ceiling, then return a lambda. The clamping and the backup lookup
 * run each time that lambda is applied.
 */
package com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.limit;

import com.valtavo.jopt.framework.inputplausibility.properties.PropertyProviderHelper;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;
import com.valtavo.jopt.revision.algorithm.heuristic.annealing.SimulatedAnnealingAlgorithm;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.BalanceItem;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.WeightAssignment;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.WeightItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

import org.apache.commons.math3.util.FastMath;

public class BackupStrengthLimit implements WeightLimitStrategy
{
    
    /**
     * Ceiling for any algorithm that is not a SimulatedAnnealingAlgorithm, 1500.0 by default.
     */
    private final double  geWeightLimit;
    /**
     * Ceiling for a SimulatedAnnealingAlgorithm, 150.0 by default.
     */
    private final double  saWeightLimit;
    /**
     * Floor applied before the ceiling and before the backup cap.
     */
    private final double  minWeight;
    /**
     * Exponent that damps the geometric mean of the deficit factors. Only limitWithFactorProduct
     * uses it.
     */
    private final double  strength;
    /**
     * Searched in order, so the first assignment whose cost item name matches wins and later
     * duplicates are ignored. An empty list means no backup cap.
     */
    private List<WeightAssignment> backups = new ArrayList<>();
    
    public BackupStrengthLimit(List<WeightAssignment> backups)
    {
        // The default strength 0.01 pulls factors strongly toward 1: a mean factor of 2 becomes
        // about 1.007.
        this(backups, 0.01);
    }
    
    public BackupStrengthLimit(List<WeightAssignment> backups, double strength)
    {
        this(backups, strength,
                // max geWeight, max saWeight, min weight
                1500.0, 150.0, 0.001);
    }
    
    public BackupStrengthLimit(List<WeightAssignment> backups, final double strength, double geWeightLimit, double saWeightLimit, double minWeight)
    {
        // Every bound must be positive, and minWeight must lie strictly below both ceilings, so
        // the floor-then-ceiling clamp cannot contradict itself. Any violation throws
        // IllegalStateException.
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
        
        // Kept by reference; findBackupWeight searches it each time a returned function runs.
        this.backups = backups;
        
        this.geWeightLimit = geWeightLimit;
        this.saWeightLimit = saWeightLimit;
        this.minWeight = minWeight;
        this.strength = strength;
    }
    
    /**
     * Finds the first backup whose cost item name equals the item's name and turns its value into
     * a weight cap. Example: a backup of 0.2 with a first-factor desired bucket contribution of
     * 0.5 gives 0.2 * 0.5 * 100 = 10. Returns empty when there are no backups or none matches.
     * When one matches, factors must be non-empty, or get(0) throws.
     */
    private Optional<Double> findBackupWeight(WeightItem current, List<BalanceItem> factors)
    {
        if(!backups.isEmpty())
        {
            // backup value is a percentage, scaled by the first factor's desired bucket contribution
            Optional<WeightAssignment> backupWeight = backups.stream().filter(a -> a.getCostItem().getName().equals(current.getName())).findFirst();
            
            if(backupWeight.isEmpty())
            {
                return Optional.empty();
            }
            
            double backupElement = backupWeight.get().getValue();
            backupElement = backupElement * factors.get(0).getDesiredBucketContribution() * 100.0;
            
            return Optional.of(backupElement);
        }
        
        return Optional.empty();
    }
    
    @Override
    public Function<Double, Double> limitWithFactorProduct(PropertyProviderHelper helper, IOptimizationAlgorithm optimizationAlgorithm, WeightItem weightItem, List<BalanceItem> factors)
    {
        // Multiplies all deficit factors together. An empty list has nothing to reduce and falls
        // back to 1.0.
        double factor = factors.stream().map(BalanceItem::getDeficitFactor).mapToDouble(m -> m).reduce((a, b) -> a * b).orElse(1.0);
        // Takes the geometric mean so the result does not grow with the number of factors. It is
        // skipped for an empty list, where the exponent would divide by zero. Example: factors 4
        // and 1 give a product of 4 and a mean of 2.
        factor = factors.isEmpty() ? factor : FastMath.pow(factor, 1.0 / factors.size());
        // Raising the mean to strength damps it. With strength 0.01, a mean of 2 becomes about
        // 1.007, so one application moves a weight by under 1%.
        double scaledFactor = FastMath.pow(factor, strength);
        
        // Fixed once when the function is built, from the runtime type of the algorithm.
        double maxWeight = optimizationAlgorithm instanceof SimulatedAnnealingAlgorithm ? saWeightLimit : geWeightLimit;
        return x -> {
            double weight = x * scaledFactor;
            // The floor comes first, then the ceiling; because minWeight is below both ceilings,
            // the two cannot conflict.
            if(weight < minWeight)
            {
                weight = minWeight;
            }
            if(weight > maxWeight)
            {
                weight = maxWeight;
            }
            
            // The backup cap comes last, so it can push the result below minWeight when the backup
            // is smaller. Example: x = 100 and a scaled factor of 1.007 give 100.7, which the SA
            // ceiling of 150 leaves alone; a backup of 10 then lowers it to 10.
            Optional<Double> backupWeight = findBackupWeight(weightItem, factors);
            if(backupWeight.isPresent())
            {
                if(weight > backupWeight.get())
                {
                    weight = backupWeight.get();
                }
            }
            
            return weight;
        };
    }
    
    /**
     * Scales the weight by the first factor's deficit factor, clamps it between the minimum and maximum weight
     * and caps it at the backup weight, if one exists.
     */
    @Override
    public Function<Double, Double> limitWithFirstFactor(PropertyProviderHelper helper, IOptimizationAlgorithm optimizationAlgorithm, WeightItem weightItem, List<BalanceItem> factors)
    {
        double maxWeight = optimizationAlgorithm instanceof SimulatedAnnealingAlgorithm ? saWeightLimit : geWeightLimit;
        return x -> {
            // Unlike limitWithFactorProduct, this uses the raw first deficit factor with no
            // strength damping. Example: x = 100 with factor 2 gives 200, which the SA ceiling
            // lowers to 150 before any backup cap. factors must be non-empty when the function
            // runs.
            double weight = x * factors.get(0).getDeficitFactor();
            if(weight < minWeight)
            {
                weight = minWeight;
            }
            if(weight > maxWeight)
            {
                weight = maxWeight;
            }
            
            Optional<Double> backupWeight = findBackupWeight(weightItem, factors);
            if(backupWeight.isPresent())
            {
                if(weight > backupWeight.get())
                {
                    weight = backupWeight.get();
                }
            }
            
            return weight;
        };
    }
}
