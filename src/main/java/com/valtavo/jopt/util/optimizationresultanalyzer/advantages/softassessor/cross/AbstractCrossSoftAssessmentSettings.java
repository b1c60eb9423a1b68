/*
 * Holds the defaults that govern cross-test injection of job sets into other sets' solutions: an
 * on/off switch plus lateness, overtime and overdistance limits for filtering injection points.
 * Each value is a Value.Default, so a builder or JSON input that omits it gets the value returned
 * here. Durations and the boolean are written as strings, and the Schema annotations document the
 * same defaults for the API.
 */
package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.cross;

import com.valtavo.jopt.config.types.AbstractStyle;
import com.valtavo.jopt.config.types.InlcusionFilter;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.Duration;

import javax.measure.MetricPrefix;
import javax.measure.Quantity;
import javax.measure.quantity.Length;

import org.immutables.value.Value;

import tech.units.indriya.quantity.Quantities;
import tech.units.indriya.unit.Units;

import tools.jackson.databind.annotation.JsonDeserialize;
import tools.jackson.databind.annotation.JsonSerialize;

/**
 * Configuration settings for the creation of the soft assessment on the results of the cross injection of jobs sets to the solution of other sets.
 *
 */
@JsonInclude(value = JsonInclude.Include.NON_DEFAULT)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonDeserialize(as = CrossSoftAssessmentSettings.class)
@JsonSerialize(as = CrossSoftAssessmentSettings.class)
@Value.Immutable
@AbstractStyle
public abstract class AbstractCrossSoftAssessmentSettings {

  /**
   * A boxed Boolean with string JSON shape, so the flag is written as a quoted string rather than
   * a bare JSON boolean.
   */
  @Schema(name = "doCrossTestInjections", description = "If turned off, no cross-test injections are executed. By default, cross injection is turned on.", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @Value.Default
  @JsonFormat(shape = JsonFormat.Shape.STRING)
  public Boolean doCrossTestInjections() {
    // Injections run unless this is explicitly set to false.
    return true;
  }

  /**
   * The Duration is written in its ISO-8601 text form, matching the example format.
   */
  @Schema(name = "testInjectionMaxNodeLatenessThreshold", example = "PT60M", implementation = String.class, description = "When filtering injection points we do not allow node lateness greater than this threshold.", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @Value.Default
  @JsonFormat(shape = JsonFormat.Shape.STRING)
  public Duration testInjectionMaxNodeLatenessThreshold() {
    // One hour, which is the PT60M shown in the schema example.
    return Duration.ofHours(1);
  }

  /**
   * Injection points whose route overtime exceeds this Duration are filtered out.
   */
  @Schema(name = "testInjectionMaxRouteOvertimeThreshold", example = "PT120M", implementation = String.class, description = "When filtering injection points we do not allow route overtime greater than this threshold.", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @Value.Default
  @JsonFormat(shape = JsonFormat.Shape.STRING)
  public Duration testInjectionMaxRouteOvertimeThreshold() {
    // Two hours, which is the PT120M shown in the schema example.
    return Duration.ofHours(2);
  }

  /**
   * Unlike the other fields, JSON inclusion here is decided by the custom quantity filter rather
   * than the class-level NON_DEFAULT rule.
   */
  @Schema(name = "testInjectionMaxRouteOverdistanceThreshold", example = "200.0 km", implementation = String.class, description = "The maximum acceptable overdistance for route injection points, analogous to 'acceptable overtime' but for distance.", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @Value.Default
  @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultQuantityValueMinus1Filter.class)
  public Quantity<Length> testInjectionMaxRouteOverdistanceThreshold() {
    // An integer magnitude of 200 in kilometres, which is the "200.0 km" shown in the schema
    // example.
    return Quantities.getQuantity(200, MetricPrefix.KILO(Units.METRE));
  }

}
