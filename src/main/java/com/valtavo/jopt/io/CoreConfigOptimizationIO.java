package com.valtavo.jopt.io;

import com.valtavo.jopt.config.types.CoreConfig;
import com.valtavo.jopt.config.types.ext.CoreExtensionManifest;
import com.valtavo.jopt.framework.body.IOptimization;

/**
 * Core configuration- optimization i/o module. This
 * is the base implementation of the optimizer's i/o
 * package and uses the CoreConfig-class as root organ.
 * 
 */
public class CoreConfigOptimizationIO extends ConfigOptimizationIO<IOptimization, CoreConfig> {

	/**
	 * Generic core configuration- optimization i/o module. 
	 */
	public CoreConfigOptimizationIO() {
		// Binds the generic module to CoreConfig as root type and the core extension manifest.
		super(new CoreExtensionManifest(), CoreConfig.class);
	}

}
