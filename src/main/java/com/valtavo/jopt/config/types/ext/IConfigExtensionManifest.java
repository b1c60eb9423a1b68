package com.valtavo.jopt.config.types.ext;

import com.valtavo.jopt.config.convert.ExportTarget;
import com.valtavo.jopt.config.convert.Result;
import com.valtavo.jopt.config.convert.SetupCache;
import com.valtavo.jopt.config.types.OptimizationConfig;
import com.valtavo.jopt.framework.body.IOptimization;

import java.util.Optional;
import java.util.function.Consumer;

/**
 * Describes an extension of the optimization configuration: how the extension part of a config
 * is applied to an optimization, how it is exported from one, and how a new optimization of the
 * extended type is created.
 *
 * @param <O> The optimization type the extension belongs to
 * @param <E> The extension type of the configuration
 */
public interface IConfigExtensionManifest<O extends IOptimization, E> {

	/**
	 * Converts the extension part of the config into an action on the optimization.
	 */
	Result<Consumer<O>> convertToOptimization(OptimizationConfig<E> config, SetupCache setupCache);

	/**
	 * Exports the extension part of the config from the target.
	 */
	Result<Optional<E>> convertToConfig(ExportTarget<O> target);

	/**
	 * Creates a new optimization of the extended type, or an empty Optional if none can be created.
	 */
	Optional<O> newOptimization();
}
