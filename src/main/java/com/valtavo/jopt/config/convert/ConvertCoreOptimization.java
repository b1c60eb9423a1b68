/*
 * Returns a successful Result holding a CoreConfig built from an empty builder, whatever export
 * target it receives.
 */
package com.valtavo.jopt.config.convert;

import com.valtavo.jopt.config.types.CoreConfig;

public class ConvertCoreOptimization {
  private ConvertCoreOptimization() {}

  public static Result<CoreConfig> toConfig(ExportTarget exportTarget) {
    return Result.success(CoreConfig.builder().build());
  }
}
