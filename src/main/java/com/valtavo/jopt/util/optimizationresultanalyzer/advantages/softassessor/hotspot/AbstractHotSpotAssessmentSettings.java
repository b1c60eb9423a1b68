package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.hotspot;

import com.valtavo.jopt.config.types.AbstractStyle;
import com.valtavo.jopt.framework.outcomewrapper.IOptimizationResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.heatmapper.ElementHeatMapper;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.heatmapper.HeatMapperMatchResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.JoinedSoftAssessmentResult;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.Duration;

import org.immutables.value.Value;

import tools.jackson.databind.annotation.JsonDeserialize;
import tools.jackson.databind.annotation.JsonSerialize;

/**
 * Settings of the hot-spot assessment.
 */
@Value.Immutable
@AbstractStyle
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
@JsonDeserialize(as = HotSpotAssessmentSettings.class)
@JsonSerialize(as = HotSpotAssessmentSettings.class)
@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class AbstractHotSpotAssessmentSettings {

    /**
     * Enable or disable hot-spot analysis. If enabled, the result with the highest acceptable overtime is analyzed for periods where resource supply may be insufficient.
     */
    @Value.Default
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    @Schema(name = "doHotspotAnalysis", description = "Enable or disable hot-spot analysis. If enabled, the result with the highest acceptable overtime is analyzed for periods where resource supply may be insufficient.", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public Boolean doHotspotAnalysis() {
        // When JSON omits doHotspotAnalysis or sends null, this default of true is used, because
        // the JSON holder marks only non-null values as set. Any override must return non-null, or
        // building fails in the null check.
        return true;
    }

    /**
     * Length of the buckets the planning horizon is split into for registering resource usage
     */
    @Value.Default
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    @Schema(name = "bucketSize", description = "Time interval used to split the planning horizon into equal-sized buckets for measuring and comparing resource availability and usage.", example = "PT24H", implementation = String.class, requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public Duration bucketSize() {
        // When JSON omits bucketSize or sends null, this 24-hour default is used, since the JSON
        // holder only marks non-null values as set.
        return Duration.ofHours(24);
    }

    /**
     * Executes the HeatMapper on the executed routes of the result, using the bucket size of the settings.
     *
     * @param joptResult The JOpt optimization result with the resulting routing solution
     * @return HeatMapper match result
     */
    @JsonIgnore
    public static HeatMapperMatchResult executeHeatMapper(final JoinedSoftAssessmentResult joinedResult, final IOptimizationResult joptResult, final HotSpotAssessmentSettings settings) {

        // Only the result's executed routes and the bucket size are used; joinedResult has no
        // effect on the heat-map result.
        return ElementHeatMapper.analyzeExecutedRoutes(joptResult.getResultEntity().getRoutes(), settings.bucketSize());
    }
}
