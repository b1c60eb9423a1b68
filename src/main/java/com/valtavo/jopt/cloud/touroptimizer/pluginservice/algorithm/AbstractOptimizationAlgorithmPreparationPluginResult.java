/*
 * Immutable value a plugin's preparation step returns, holding only a status. Jackson reads and
 * writes it as the generated OptimizationAlgorithmPreparationPluginResult and ignores unknown JSON
 * fields.
 */
package com.valtavo.jopt.cloud.touroptimizer.pluginservice.algorithm;

import com.valtavo.jopt.cloud.touroptimizer.pluginservice.immutablestyle.ImmutableStyle;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import org.immutables.value.Value;

import tools.jackson.databind.annotation.JsonDeserialize;
import tools.jackson.databind.annotation.JsonSerialize;

@Value.Immutable
@ImmutableStyle
@JsonDeserialize(as = OptimizationAlgorithmPreparationPluginResult.class)
@JsonSerialize(as = OptimizationAlgorithmPreparationPluginResult.class)
@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class AbstractOptimizationAlgorithmPreparationPluginResult {

    /**
     * Sole positional parameter, carrying a SUCCESS, ERROR or UNKNOWN tag and an optional
     * description.
     */
    @Value.Parameter
    public abstract AlgorithmPluginResultStatus status();

}
