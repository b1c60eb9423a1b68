/*
 * Marks algorithm plugins of the construction kind, adding no members to
 * ITourOptimizerAlgorithmPlugin.
 */
package com.valtavo.jopt.cloud.touroptimizer.pluginservice.algorithm.construction;

import com.valtavo.jopt.cloud.touroptimizer.pluginservice.algorithm.ITourOptimizerAlgorithmPlugin;

public interface ITourOptimizerConstructionAlgorithmPlugin extends ITourOptimizerAlgorithmPlugin {
}
