package com.valtavo.jopt.config.json.convert;

import com.valtavo.jopt.config.convert.ExportTarget;
import com.valtavo.jopt.config.convert.Result;
import com.valtavo.jopt.config.json.framework.IJSONOptimization;
import com.valtavo.jopt.config.json.types.CreatorSetting;
import com.valtavo.jopt.config.json.types.JSONConfig;

import java.util.Optional;

/**
 * Writes the settings kept by an {@link IJSONOptimization} back into a JSON extension.
 */
public class ConvertJSONOptimization {

	/**
	 * Static helper only; it is never instantiated.
	 */
	private ConvertJSONOptimization() {
	}

	/**
	 * The kept settings with the optimization's current creator; an entity-only target or an
	 * optimization never configured from JSON gives the default extension.
	 */
	public static Result<JSONConfig> toConfig(ExportTarget<IJSONOptimization> target) {
		// Always a success. An empty match, as for an entity-only target, falls back to a freshly
		// built default extension.
		return Result.success(target.matchOptimization(opti -> {
			// An optimization whose JSON config was never set exports the same default extension.
			JSONConfig config = opti.getJSONConfig().orElse(JSONConfig.builder().build());
			// The creator is read from the optimization itself, since it can differ from the one
			// in the stored extension.
			Optional<String> creator = opti.getOptimizationCreator();
			// A present creator replaces the stored creatorSetting. An absent one keeps whatever
			// creatorSetting the stored extension already holds.
			return creator.isPresent() ? config.withCreatorSetting(CreatorSetting.of(creator.get())) : config;
		}).orElse(JSONConfig.builder().build()));
	}
}
