/*
 * Connects the JSON extension of an optimization config to the JSON optimization.
 * convertToOptimization takes the config's extension and passes it, with the setup cache, to
 * ConvertJSONConfig. convertToConfig turns an export target back into a JSONConfig, and
 * newOptimization supplies a fresh JSONOptimization.
 */
package com.valtavo.jopt.config.json.types.ext;

import com.valtavo.jopt.config.convert.ExportTarget;
import com.valtavo.jopt.config.convert.Result;
import com.valtavo.jopt.config.convert.SetupCache;
import com.valtavo.jopt.config.json.convert.ConvertJSONConfig;
import com.valtavo.jopt.config.json.convert.ConvertJSONOptimization;
import com.valtavo.jopt.config.json.framework.IJSONOptimization;
import com.valtavo.jopt.config.json.framework.JSONOptimization;
import com.valtavo.jopt.config.json.types.JSONConfig;
import com.valtavo.jopt.config.types.OptimizationConfig;
import com.valtavo.jopt.config.types.ext.IConfigExtensionManifest;

import java.util.Optional;
import java.util.function.Consumer;

public class JSONConfigExtension
		implements IConfigExtensionManifest<IJSONOptimization, JSONConfig> {

	@Override
	public Result<Consumer<IJSONOptimization>> convertToOptimization(OptimizationConfig<JSONConfig> config,
			SetupCache setupCache) {
		// An empty extension becomes a failed Result carrying ERROR_MSG, so ConvertJSONConfig only
		// runs when a JSONConfig is present.
		return Result.fromOption(config.extension(), ERROR_MSG)
				.flatMap(jsonConfig -> ConvertJSONConfig.toOptimization(jsonConfig, setupCache));
	}

	@Override
	public Result<Optional<JSONConfig>> convertToConfig(ExportTarget<IJSONOptimization> target) {
		// Optional::of wraps the converted config, so the mapped value from this extension is
		// never an empty Optional.
		return ConvertJSONOptimization.toConfig(target).map(Optional::of);
	}

	@Override
	public Optional<IJSONOptimization> newOptimization() {
		return Optional.of(new JSONOptimization());
	}

	private static final String ERROR_MSG = "Missing TourOptimizer Extension in config, is empty.";

}
