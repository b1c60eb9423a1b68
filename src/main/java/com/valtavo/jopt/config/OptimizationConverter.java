/*
 * Contract for turning an OptimizationConfig with extension data EXT into a new optimization,
 * applying such a config to an existing optimization, and exporting an optimization or entity back
 * to a config.
 */
package com.valtavo.jopt.config;

import com.valtavo.jopt.config.convert.ConvertException;
import com.valtavo.jopt.config.convert.ExportTarget;
import com.valtavo.jopt.config.types.OptimizationConfig;
import com.valtavo.jopt.framework.body.IOptimization;

public interface OptimizationConverter<O extends IOptimization, EXT> {
  O newOptimization(OptimizationConfig<EXT> config) throws ConvertException;

  void configure(OptimizationConfig<EXT> config, O opti) throws ConvertException;

  OptimizationConfig<EXT> exportConfig(ExportTarget<O> target) throws ConvertException;
}
