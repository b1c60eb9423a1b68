/*
 * Adapts a config extension manifest to OptimizationConverter. Each of the three operations
 * forwards to the matching OptimizationConfiguration static helper and passes the stored manifest,
 * so all behavior and failures come from there. The config class is only held for callers to read.
 */
package com.valtavo.jopt.config;

import com.valtavo.jopt.config.convert.ConvertException;
import com.valtavo.jopt.config.convert.ExportTarget;
import com.valtavo.jopt.config.convert.OptimizationConfiguration;
import com.valtavo.jopt.config.types.OptimizationConfig;
import com.valtavo.jopt.config.types.ext.IConfigExtensionManifest;
import com.valtavo.jopt.framework.body.IOptimization;

public class ExtensionOptimizationConverter<O extends IOptimization, E> implements OptimizationConverter<O, E> {

  private final IConfigExtensionManifest<O, E> manifest;
  private final Class<E> configClass;

  public ExtensionOptimizationConverter(IConfigExtensionManifest<O, E> manifest, Class<E> configClass) {
    this.manifest = manifest;
    this.configClass = configClass;
  }

  @Override
  public O newOptimization(OptimizationConfig<E> config) throws ConvertException {
    // The manifest creates the optimization, then the config is applied to it; an empty manifest
    // result becomes a ConvertException.
    return OptimizationConfiguration.newConfiguredOptimization(config, manifest);
  }

  @Override
  public void configure(OptimizationConfig<E> config, O opti) throws ConvertException {
    OptimizationConfiguration.configureOptimization(opti, config, manifest);
  }

  @Override
  public OptimizationConfig<E> exportConfig(ExportTarget<O> target) throws ConvertException {
    // Uses the two-argument export, so the result kind is FINAL and algorithm progress is not
    // exported.
    return OptimizationConfiguration.exportConfig(target, manifest);
  }

  public Class<E> getConfigClass() {
    return configClass;
  }
}
