/*
 * Converter for the core optimization kind, binding the generic extension converter to the core
 * manifest with CoreConfig as its config type.
 */
package com.valtavo.jopt.config;

import com.valtavo.jopt.config.types.CoreConfig;
import com.valtavo.jopt.config.types.ext.CoreExtensionManifest;
import com.valtavo.jopt.framework.body.IOptimization;

public class CoreOptimizationConverter extends ExtensionOptimizationConverter<IOptimization, CoreConfig> {

  public CoreOptimizationConverter() {
    super(new CoreExtensionManifest(), CoreConfig.class);
  }

}
