/*
 * Bundles what a soft assessment needs into one immutable value: the per-route isolated results,
 * the assessor properties as raw JSON, and the optimization result they refer to. Jackson skips
 * unknown properties when reading it.
 */
package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor;

import com.valtavo.jopt.config.types.AbstractStyle;
import com.valtavo.jopt.framework.outcomewrapper.IOptimizationResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.isolatedroute.IsolatedRouteSingleAdvantageResult;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import org.immutables.value.Value;

import tools.jackson.databind.JsonNode;

@JsonIgnoreProperties(ignoreUnknown = true)
@Value.Immutable
@AbstractStyle
public abstract class AbstractSoftAssessmentInput {

    @Value.Parameter
    public abstract List<IsolatedRouteSingleAdvantageResult> isolatedRouteResults();

    /**
     * The properties stay as an untyped JsonNode, so parsing them into settings is left to whoever
     * consumes this input.
     */
    @Value.Parameter
    public abstract JsonNode softAssessorProperties();

    @Value.Parameter
    public abstract IOptimizationResult optiResult();

}
