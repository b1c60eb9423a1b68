package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.item;

/**
 * Specifies how the result value of the advantage item shall be calculated.
 */
public enum ValueExtractionMode {
  /**
   * Constants keep declaration order; moving one changes its ordinal() and compareTo result.
   */
  MODE_VALUE_FROM_ELEMENT_VIOLATION_EXTRACTION,
  MODE_VALUE_FROM_ROUTE_VIOLATION_EXTRACTION,
  MODE_VALUE_EQUALS_ABSTRACT_COST,
  MODE_VALUE_DIRECT_ROUTE_EXTRACTION,
  
}
