/*
 * Declares the immutable settings value for comparison assessment: one list of cost comparison
 * advantage items. Jackson reads and writes it as the generated ComparisonAssessmentSettings,
 * ignores unknown properties and leaves out default-valued content.
 */
package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.comparison;

import com.valtavo.jopt.config.types.AbstractStyle;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.item.CostComparisonAdvantageItem;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

import org.immutables.value.Value;

import tools.jackson.databind.annotation.JsonDeserialize;
import tools.jackson.databind.annotation.JsonSerialize;

@JsonInclude(value = JsonInclude.Include.NON_DEFAULT)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonDeserialize(as = ComparisonAssessmentSettings.class)
@JsonSerialize(as = ComparisonAssessmentSettings.class)
@Value.Immutable
@AbstractStyle
public abstract class AbstractComparisonAssessmentSettings {

  /**
   * The list is the single constructor parameter of ComparisonAssessmentSettings.of, which copies
   * it into an ImmutableList. Later changes to the caller's list do not reach the settings, and a
   * missing JSON property yields an empty list.
   */
  @Value.Parameter
  public abstract List<CostComparisonAdvantageItem> costComparisonAdvantageItem();

}
