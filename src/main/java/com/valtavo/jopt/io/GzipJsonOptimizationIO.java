package com.valtavo.jopt.io;

import com.valtavo.jopt.framework.body.IOptimization;

/**
 * Gzip Json- Optimization i/o module. This i/o module
 * is used i/o tool which uses gzip compression.
 * 
 * This i/o module uses the json i/o module.
 * 
 */
public class GzipJsonOptimizationIO extends GzipOptimizationIO<IOptimization> {

	/**
	 * Gzip Json- Optimization i/o module. This i/o module
	 * is used i/o tool which uses gzip compression.
	 * 
	 * This i/o module uses the json i/o module.
	 * 
	 */
	public GzipJsonOptimizationIO() {
		// The core configuration module does the conversion; this class only wraps it in gzip.
		super(new CoreConfigOptimizationIO());
	}

}
