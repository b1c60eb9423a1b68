package com.valtavo.jopt.config.json.framework;

import com.valtavo.jopt.config.json.types.JSONConfig;
import com.valtavo.jopt.framework.body.IOptimization;

import java.util.Optional;

/**
 * An optimization that also keeps the settings of the JSON config extension (licence, creator,
 * persistence, plugins, time out), so they can be written back on export.
 */
public interface IJSONOptimization extends IOptimization {

	/**
	 * Stores the extension that getJSONConfig returns and that export writes back.
	 */
	public void setJSONConfig(JSONConfig jsonConfig);

	/**
	 * Empty until the optimization was configured from a config with a JSON extension.
	 */
	public Optional<JSONConfig> getJSONConfig();
}
