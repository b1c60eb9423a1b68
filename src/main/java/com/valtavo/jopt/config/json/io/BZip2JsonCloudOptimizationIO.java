/*
 * Combines BZip2OptimizationIO with a JsonCloudOptimizationIO delegate and fixes the optimization
 * type to IJSONOptimization.
 */
package com.valtavo.jopt.config.json.io;

import com.valtavo.jopt.config.json.framework.IJSONOptimization;
import com.valtavo.jopt.io.BZip2OptimizationIO;

public class BZip2JsonCloudOptimizationIO extends BZip2OptimizationIO<IJSONOptimization> {

    public BZip2JsonCloudOptimizationIO() {
        super(new JsonCloudOptimizationIO());
    }

}
