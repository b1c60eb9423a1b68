package com.valtavo.jopt.cloud.touroptimizer.pluginservice.algorithm;

import com.valtavo.jopt.cloud.touroptimizer.pluginservice.immutablestyle.ImmutableStyle;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Optional;

import org.immutables.value.Value;

import tools.jackson.databind.annotation.JsonDeserialize;
import tools.jackson.databind.annotation.JsonSerialize;

/**
 * Immutable value describing how a plugin run ended. Its Jackson mapping goes through the
 * immutable implementation, and unknown JSON fields are ignored.
 */
@Value.Immutable
@ImmutableStyle
@JsonDeserialize(as = AlgorithmPluginResultStatus.class)
@JsonSerialize(as = AlgorithmPluginResultStatus.class)
@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class AbstractAlgorithmPluginResultStatus {

    /**
     * Empty when no description was given; the immutable implementation stores it as null.
     */
    @Value.Parameter
    public abstract Optional<String> statusDescription();

    /**
     * Required: building without a status throws IllegalStateException.
     */
    @Value.Parameter
    public abstract AlgorithmPluginResultStatusTag status();

    /**
     * Default result with the status ERROR and the given description.
     */
    @JsonIgnore
    public static AlgorithmPluginResultStatus defaultErrorResult(final Optional<String> statusDescription) {
        // Builds an ERROR status carrying the given description, which may be empty.
        return AbstractAlgorithmPluginResultStatus.result(statusDescription, AlgorithmPluginResultStatusTag.ERROR);
    }

    /**
     * Default result with the status SUCCESS and the given description.
     */
    @JsonIgnore
    public static AlgorithmPluginResultStatus defaultSuccessResult(final Optional<String> statusDescription) {
        return AbstractAlgorithmPluginResultStatus.result(statusDescription, AlgorithmPluginResultStatusTag.SUCCESS);
    }

    /**
     * Common factory for the default results; the tag must not be null, or the builder throws.
     */
    @JsonIgnore
    public static AlgorithmPluginResultStatus result(final Optional<String> statusDescription, 
                                                     final AlgorithmPluginResultStatusTag tag) {
        // The staged builder needs the status before build() is reachable.
        return AlgorithmPluginResultStatus.builder()
                                          .status(tag)
                                          .statusDescription(statusDescription)
                                          .build();
    }
    /**
     * Tag for the status of the result
     */
    public enum AlgorithmPluginResultStatusTag {
        /**
         * unknown, not defined status
         */
        UNKNOWN,
        /**
         * an error happened, that's why the result is not valid
         */
        ERROR,
        /**
         * the plugin finished successfully
         */
        SUCCESS,
    }
}
