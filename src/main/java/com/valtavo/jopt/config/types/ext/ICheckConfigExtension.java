package com.valtavo.jopt.config.types.ext;

import com.valtavo.jopt.config.types.IOptimizationConfig;

/**
 * An extension of the optimization configuration that checks the whole configuration it belongs
 * to. The configuration calls it when it is built.
 */
public interface ICheckConfigExtension {

	/**
	 * Checks the configuration and throws an IllegalConfigException if it is not valid.
	 */
	void checkConfig(IOptimizationConfig<?> config);
}
