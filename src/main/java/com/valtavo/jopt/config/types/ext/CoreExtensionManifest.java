package com.valtavo.jopt.config.types.ext;

import com.valtavo.jopt.config.convert.ConvertCoreOptimization;
import com.valtavo.jopt.config.convert.ExportTarget;
import com.valtavo.jopt.config.convert.Result;
import com.valtavo.jopt.config.convert.SetupCache;
import com.valtavo.jopt.config.types.CoreConfig;
import com.valtavo.jopt.config.types.OptimizationConfig;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.body.Optimization;

import java.util.Optional;
import java.util.function.Consumer;

/**
 * Manifest of the core extension: the plain optimization with the CoreConfig extension, which
 * adds nothing to the optimization.
 */
public class CoreExtensionManifest implements IConfigExtensionManifest<IOptimization, CoreConfig> {

	/**
	 * Succeeds with a consumer that does nothing, for any config.
	 */
	@Override
	public Result<Consumer<IOptimization>> convertToOptimization(OptimizationConfig<CoreConfig> config,
			SetupCache setupCache) {
		// The core extension holds no settings, so the optimization is left as it is.
		return Result.<Consumer<IOptimization>>success(opti -> {
		});
	}

	@Override
	public Result<Optional<CoreConfig>> convertToConfig(ExportTarget<IOptimization> target) {
		// A successful export always yields the CoreConfig as present, never an empty Optional.
		return ConvertCoreOptimization.toConfig(target).map(Optional::of);
	}

	@Override
	public Optional<IOptimization> newOptimization() {
		// Always a plain Optimization; the core manifest never returns the empty option the
		// contract allows.
		return Optional.of(new Optimization());
	}
}
