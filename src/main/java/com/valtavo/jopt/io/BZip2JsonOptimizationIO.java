/*
 * Reads and writes IOptimization through the core config I/O module, wrapped in bzip2 compression.
 */
package com.valtavo.jopt.io;

import com.valtavo.jopt.framework.body.IOptimization;

public class BZip2JsonOptimizationIO extends BZip2OptimizationIO<IOptimization> {

	/**
	 * Json i/o module.
	 */
	public BZip2JsonOptimizationIO() {
		super(new CoreConfigOptimizationIO());
	}

}
