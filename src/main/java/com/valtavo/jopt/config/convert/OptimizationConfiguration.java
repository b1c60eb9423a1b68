/*
 * Static entry points joining configs and optimizations: creating a configured optimization from a
 * manifest, applying a config to an existing optimization, and exporting a target into a config
 * stamped with a success status. The conversion itself is done by ConvertConfig and
 * ConvertOptimization; failures reported in their results become ConvertException.
 */
package com.valtavo.jopt.config.convert;

import com.valtavo.jopt.config.convert.transformation.ConvertConfig;
import com.valtavo.jopt.config.convert.transformation.ConvertOptimization;
import com.valtavo.jopt.config.types.AbstractOptimizationConfig.AbstractOptimizationStatus.OptimizationStatusTag;
import com.valtavo.jopt.config.types.AbstractOptimizationConfig.AbstractOptimizationStatus.ResultKindTag;
import com.valtavo.jopt.config.types.IllegalConfigException;
import com.valtavo.jopt.config.types.OptimizationConfig;
import com.valtavo.jopt.config.types.OptimizationStatus;
import com.valtavo.jopt.config.types.ext.IConfigExtensionManifest;
import com.valtavo.jopt.framework.body.IOptimization;

import java.util.Optional;
import java.util.function.Consumer;

public class OptimizationConfiguration {
  private OptimizationConfiguration() {}

  public static <O extends IOptimization, E> O newConfiguredOptimization(
      OptimizationConfig<E> config, IConfigExtensionManifest<O, E> extension)
      throws ConvertException {
    // The manifest decides whether it can create an optimization; an empty result ends in the
    // exception below rather than a null return.
    Optional<O> optimizationOptional = extension.newOptimization();
    if (optimizationOptional.isPresent()) {
      O optimization = optimizationOptional.get();
      configureOptimization(optimization, config, extension);
      return optimization;
    }
    throw new ConvertException(
        "Cannot create new Optimization from Manifest, 'newOptimization' in Manifest returned Optional.empty.");
  }

  public static <O extends IOptimization, E> void configureOptimization(
      O opti, OptimizationConfig<E> config, IConfigExtensionManifest<O, E> extension)
      throws ConvertException {
    // The config is converted into an update first and applied only once conversion succeeded, so
    // a failing config throws before the optimization is touched.
    Consumer<O> updateOpti =
        ConvertConfig.toOptimization(config, extension).orThrow(ConvertException::new);

    updateOpti.accept(opti);
  }

  public static <O extends IOptimization, E> OptimizationConfig<E> exportConfig(
      ExportTarget<O> exportTarget,
      IConfigExtensionManifest<O, E> extension,
      ResultKindTag resultKind,
      boolean exportAlgoProgress)
      throws ConvertException {
    // An IllegalConfigException thrown during conversion is rethrown as a ConvertException with
    // the same message, so callers handle one checked failure type.
    try {
      OptimizationConfig<E> exportedConfig =
          ConvertOptimization.toConfig(exportTarget, extension, exportAlgoProgress)
              .orThrow(ConvertException::new);

      OptimizationStatusTag statusTag;
      // The tag depends only on whether the exported config holds a solution: present gives
      // SUCCESS_WITH_SOLUTION, absent SUCCESS_WITHOUT_SOLUTION.
      if (exportedConfig.solution().isPresent()) {
        statusTag = OptimizationStatusTag.SUCCESS_WITH_SOLUTION;
      } else {
        statusTag = OptimizationStatusTag.SUCCESS_WITHOUT_SOLUTION;
      }

      // Replaces the exported status; the description is the tag's own string and the error text
      // is NO_ERROR.
      return exportedConfig.withOptimizationStatus(
          OptimizationStatus.builder()
              .error("NO_ERROR")
              .status(statusTag)
              .statusDescription(statusTag.toString())
              .resultKind(resultKind)
              .build());
    } catch (IllegalConfigException e) {
      throw new ConvertException(e.getMessage());
    }
  }

  public static <O extends IOptimization, E> OptimizationConfig<E> exportConfig(
      ExportTarget<O> exportTarget, IConfigExtensionManifest<O, E> extension)
      throws ConvertException {
    // Default export: FINAL result kind and no algorithm progress.
    return exportConfig(exportTarget, extension, ResultKindTag.FINAL, false);
  }

  public static <O extends IOptimization, E> OptimizationConfig<E> exportConfig(
      ExportTarget<O> exportTarget, IConfigExtensionManifest<O, E> extension, boolean exportAlgoProgress)
          throws ConvertException {
    return exportConfig(exportTarget, extension, ResultKindTag.FINAL, exportAlgoProgress);
  }
}
