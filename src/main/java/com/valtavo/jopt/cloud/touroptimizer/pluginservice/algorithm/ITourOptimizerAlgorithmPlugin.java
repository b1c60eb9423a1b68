package com.valtavo.jopt.cloud.touroptimizer.pluginservice.algorithm;

import com.valtavo.jopt.cloud.touroptimizer.pluginservice.ITourOptimizerPlugin;
import com.valtavo.jopt.framework.body.IOptimization;

import tools.jackson.databind.ObjectMapper;

/**
 * Lifecycle is prepare() with the optimization, mapper and algorithm directory, then invoke(),
 * which returns only entities and a status.
 */
public interface ITourOptimizerAlgorithmPlugin extends ITourOptimizerPlugin {

    /**
     * runs the algorithm and returns the resulting entities with a status
     */
    OptimizationAlgorithmPluginResult invoke();

    /**
     * prepares the run and returns the preparation status
     */
    OptimizationAlgorithmPreparationPluginResult prepare(final IOptimization optimization, final ObjectMapper mapper, final String algoDir);
}
