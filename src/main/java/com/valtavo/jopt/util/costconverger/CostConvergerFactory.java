/*
 * Builds a converger from configuration options as an anonymous AbstractCostConverger whose cost
 * comes from the configured metric. It then applies the threshold, maps each watched algorithm to
 * the caller id the progress events carry, and applies the optional timeout.
 */
package com.valtavo.jopt.util.costconverger;

import com.valtavo.jopt.config.types.AbstractOptimizationConfig;
import com.valtavo.jopt.config.types.OptimizationConvergenceOptions;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.body.scheme.helper.AbstractHeuristicOptimizationAlgorithmConfig;
import com.valtavo.jopt.framework.outcomewrapper.IOptimizationProgress;

import java.util.concurrent.TimeUnit;

/**
 * Builds convergers described by user-facing configuration options.
 */
public final class CostConvergerFactory {

	private CostConvergerFactory() {
	}

	public static ICostConverger createConverger(IOptimization opti, OptimizationConvergenceOptions options) {
		if (opti == null) {
			throw new IllegalStateException("Optimization Object is null.");
		}
		if (options == null) {
			throw new IllegalStateException("OptimizationConvergenceOptions is null.");
		}
		// Captured so the anonymous converger reads the chosen metric on every progress event.
		AbstractOptimizationConfig.AbstractOptimizationConvergenceOptions.ConvergenceCostMetric metric = options
				.costMetric();
		// The constructor subscribes at once, but progress is ignored until watched algorithms are
		// added below.
		ICostConverger converger = new AbstractCostConverger(opti) {
			@Override
			public double getConvergenceCost(IOptimizationProgress curP) {
				return costForMetric(curP, metric);
			}
		};
		// Throws if the configured threshold is below 1.
		converger.setConvergenceThreshold(options.convergenceThreshold());
		// With no watched algorithms, this converger never fires.
		options.watchedAlgorithms().forEach(algo -> converger.addExecutionAlgorithm(algorithmCallerId(algo)));
		options.onConvergedTimeout()
				.ifPresent(timeout -> converger.setOnConvergedTimeOut(timeout.toMillis(), TimeUnit.MILLISECONDS));
		return converger;
	}

	private static double costForMetric(IOptimizationProgress curP,
			AbstractOptimizationConfig.AbstractOptimizationConvergenceOptions.ConvergenceCostMetric metric) {
		// Any metric other than JOB_TRANSITION_DISTANCE falls back to job cost.
		switch (metric) {
		case JOB_TRANSITION_DISTANCE:
			return curP.getJobTransitionDistanceMeter();
		default:
			return curP.getJobCost();
		}
	}

	private static String algorithmCallerId(
			AbstractHeuristicOptimizationAlgorithmConfig.OptimizationAlgorithmConfig algo) {
		// These ids are matched case-insensitively against the progress caller id; unlisted
		// algorithms map to "GeneticEvolution".
		switch (algo) {
		case GENETIC_EVOLUTION_ALGO:
			return "GeneticEvolution";
		case SMART_SIMULATED_ANNEALING_ALGO:
			return "SmartSimulatedAnnealingAlgo";
		case PARALLEL_SIMULATED_ANNEALING_ALGO:
			return "ParSimulatedAnnealing";
		case SIMULATED_ANNEALING_ALGO:
			return "SimulatedAnnealing";
		default:
			return "GeneticEvolution";
		}
	}

}
