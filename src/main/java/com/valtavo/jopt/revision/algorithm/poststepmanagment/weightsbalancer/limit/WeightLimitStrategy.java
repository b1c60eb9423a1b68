/*
 * Contract for turning balance factors into a limiting function. Each method takes the helper, the
 * running algorithm, the weight item and its balance factors, and returns a function from a
 * proposed weight to the weight to use.
 */
package com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.limit;

import com.valtavo.jopt.framework.inputplausibility.properties.PropertyProviderHelper;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.BalanceItem;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.WeightItem;

import java.util.List;
import java.util.function.Function;

public interface WeightLimitStrategy
{
    
    /**
     * In the implementations here, the weight is scaled by a combination of all the factors'
     * deficit factors.
     */
    public Function<Double, Double> limitWithFactorProduct(PropertyProviderHelper helper, IOptimizationAlgorithm optimizationAlgorithm, WeightItem weightItem, List<BalanceItem> factors);
    
    /**
     * In the implementations here, only the first factor is used, so the list must not be empty.
     */
    public Function<Double, Double> limitWithFirstFactor(PropertyProviderHelper helper, IOptimizationAlgorithm optimizationAlgorithm, WeightItem weightItem, List<BalanceItem> factors);
    
}
