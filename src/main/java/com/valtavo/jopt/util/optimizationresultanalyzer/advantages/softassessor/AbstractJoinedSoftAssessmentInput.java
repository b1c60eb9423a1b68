package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor;

import com.valtavo.jopt.config.types.AbstractStyle;
import com.valtavo.jopt.framework.outcomewrapper.IOptimizationResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.cross.CrossSoftAssessmentSettings;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import org.immutables.value.Value;

/**
 * Wrapper for a soft assessment result, which combines a given soft assessment
 * result with further input that is needed for the deeper analysis of input data
 */
@Value.Immutable
@AbstractStyle
@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class AbstractJoinedSoftAssessmentInput {

  // ###
  // # Abstract methods
  // ###

  @Value.Parameter 
  public abstract JoinedSoftAssessmentResult result();
  
  @Value.Parameter 
  public abstract CrossSoftAssessmentSettings crossSoftAssessorProperties();
  
  /**
   * Reordering these accessors reorders the factory arguments. None is marked nullable, so the
   * generated type rejects null for all three.
   */
  @Value.Parameter
  public abstract IOptimizationResult optiResult();
  
}
