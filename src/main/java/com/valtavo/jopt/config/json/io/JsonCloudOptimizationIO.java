/*
 * Binds ConfigOptimizationIO to IJSONOptimization and JSONConfig by passing a new
 * JSONConfigExtension and the JSONConfig class token to the base constructor.
 */
package com.valtavo.jopt.config.json.io;

import com.valtavo.jopt.config.json.framework.IJSONOptimization;
import com.valtavo.jopt.config.json.types.JSONConfig;
import com.valtavo.jopt.config.json.types.ext.JSONConfigExtension;
import com.valtavo.jopt.io.ConfigOptimizationIO;

public class JsonCloudOptimizationIO
        extends ConfigOptimizationIO<IJSONOptimization, JSONConfig> {

    public JsonCloudOptimizationIO() {
        super(new JSONConfigExtension(), JSONConfig.class);
    }

}
