package com.valtavo.jopt.config.json.convert;

import com.valtavo.jopt.config.convert.Result;
import com.valtavo.jopt.config.convert.SetupCache;
import com.valtavo.jopt.config.json.framework.IJSONOptimization;
import com.valtavo.jopt.config.json.types.JSONConfig;

import java.util.function.Consumer;

/**
 * Turns the JSON extension of a config into the settings of an {@link IJSONOptimization}.
 */
public class ConvertJSONConfig {

	/**
	 * Static helper only; it is never instantiated.
	 */
	private ConvertJSONConfig() {
	}

	/**
	 * The settings are kept on the optimization; the licence text goes to setLicenseJSON and the
	 * creator to setOptimizationCreator. The cache is not needed.
	 */
	public static Result<Consumer<IJSONOptimization>> toOptimization(JSONConfig config, SetupCache cache) {
		// Nothing is applied here. The returned consumer sets the values when the caller runs it
		// on an optimization, and this conversion never fails.
		return Result.success(opti -> {
			// The whole extension is kept, including settings this method does not apply, so
			// ConvertJSONOptimization can hand it back on export.
			opti.setJSONConfig(config);
			// Without a keySetting, the optimization's current licence is left as it is rather
			// than cleared.
			config.keySetting().ifPresent(key -> opti.setLicenseJSON(key.jsonLicense()));
			// Likewise, an absent creatorSetting leaves the optimization's creator unchanged.
			config.creatorSetting().ifPresent(creator -> opti.setOptimizationCreator(creator.creator()));
		});
	}
}
