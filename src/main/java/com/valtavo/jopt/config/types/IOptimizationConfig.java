package com.valtavo.jopt.config.types;

/**
 * An optimization configuration with an extension of type EXT, as handed to the
 * {@link com.valtavo.jopt.config.types.ext.ICheckConfigExtension} of its extension.
 *
 * @param <EXT> The extension type
 */
public interface IOptimizationConfig<EXT> {
}
