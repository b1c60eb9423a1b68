/*
 * Extends the optimization with a slot for the JSON extension settings, so converters can store
 * them when configuring and read them back on export.
 */
package com.valtavo.jopt.config.json.framework;

import com.valtavo.jopt.config.json.types.JSONConfig;
import com.valtavo.jopt.framework.body.Optimization;

import java.util.Optional;

/**
 * Optimization configured from a JSON config with the JSONConfigExtension.
 */
public class JSONOptimization extends Optimization implements IJSONOptimization {

	private JSONConfig jsonConfig;

	@Override
	public void setJSONConfig(JSONConfig jsonConfig) {
		this.jsonConfig = jsonConfig;
	}

	@Override
	public Optional<JSONConfig> getJSONConfig() {
		// Stays empty until setJSONConfig is called.
		return Optional.ofNullable(jsonConfig);
	}
}
