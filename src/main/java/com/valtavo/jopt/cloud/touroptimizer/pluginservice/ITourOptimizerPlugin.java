/*
 * Base contract exposing a plugin's name and version as strings.
 */
package com.valtavo.jopt.cloud.touroptimizer.pluginservice;

public interface ITourOptimizerPlugin {

    /**
     * Plugin-Name
     */
    String name();

    /**
     * Plugin-Version
     */
    String version();
}
