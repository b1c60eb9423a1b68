package com.valtavo.jopt.config.types;

import com.valtavo.jopt.config.types.ext.ICheckConfigExtension;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import org.immutables.value.Value;

/**
 * Extension type for building "core" options for the optimization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Value.Immutable
@AbstractStyle
abstract class AbstractCoreConfig implements ICheckConfigExtension{

	/** The core config performs no checks on the optimization configuration. */
	@Override
	public void checkConfig(IOptimizationConfig<?> config) {
	}
}
