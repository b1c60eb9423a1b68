/*
 * Immutable value an algorithm plugin run returns: the produced entities plus a status. Jackson
 * reads and writes it as the generated OptimizationAlgorithmPluginResult and ignores unknown JSON
 * fields.
 */
package com.valtavo.jopt.cloud.touroptimizer.pluginservice.algorithm;

import com.valtavo.jopt.cloud.touroptimizer.pluginservice.immutablestyle.ImmutableStyle;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import org.immutables.value.Value;

import tools.jackson.databind.annotation.JsonDeserialize;
import tools.jackson.databind.annotation.JsonSerialize;

@Value.Immutable
@ImmutableStyle
@JsonDeserialize(as = OptimizationAlgorithmPluginResult.class)
@JsonSerialize(as = OptimizationAlgorithmPluginResult.class)
@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class AbstractOptimizationAlgorithmPluginResult {

    /**
     * First positional argument of of(). The builder and JSON holder both start it as an empty
     * list.
     */
    @Value.Parameter
    public abstract List<IEntity> ens(); 

    /**
     * Required; building without it throws IllegalStateException.
     */
    @Value.Parameter
    public abstract AlgorithmPluginResultStatus status();
}
