package com.valtavo.jopt.util.spawn;

import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.body.scheme.IOptimizationScheme;
import com.valtavo.jopt.util.spawn.enums.OptimizationType;
import com.valtavo.jopt.util.spawn.enums.SchemeType;

/**
 * Creates the optimizations and schemes of a spawner.
 * @param <O> the optimization kinds the factory knows
 */
public interface SpawnerFactory<O extends OptimizationType> {

	/**
	 * The optimization kind decides which IOptimization is returned; the caller gets a new
	 * instance for each call.
	 */
	IOptimization createOptimization(O optType);

	/**
	 * Needs an optimization that already exists, so create the optimization before its scheme.
	 */
	IOptimizationScheme createScheme(SchemeType schemeType, IOptimization theOpti);
}
