/*
 * Bundles the settings of five assessors, covering comparison, cross soft, hot spot, job metadata
 * and property conflict assessment, into one immutable value. Jackson reads and writes it as the
 * generated ValidationInterpreterSettings type.
 */
package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor;

import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.ImmutableStyle2;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.comparison.ComparisonAssessmentSettings;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.cross.CrossSoftAssessmentSettings;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.cross.JobMetaDataAssessmentSettings;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.hotspot.HotSpotAssessmentSettings;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.objective.PropertyConflictAssessmentSettings;

import org.immutables.value.Value;

import tools.jackson.databind.annotation.JsonDeserialize;
import tools.jackson.databind.annotation.JsonSerialize;

@Value.Immutable
@ImmutableStyle2
@JsonDeserialize(as = ValidationInterpreterSettings.class)
@JsonSerialize(as = ValidationInterpreterSettings.class)
public abstract class AbstractValidationInterpreterSettings {
    /**
     * Each accessor is a constructor parameter, so the generated factory method takes all five
     * settings in this declaration order, and reordering them changes the meaning of every
     * positional call.
     */
    @Value.Parameter
    public abstract ComparisonAssessmentSettings comparisonAssessmentSettings();
    @Value.Parameter
    public abstract CrossSoftAssessmentSettings crossSoftAssessmentSettings();
    @Value.Parameter
    public abstract HotSpotAssessmentSettings hotSpotAssessmentSettings();
    @Value.Parameter
    public abstract JobMetaDataAssessmentSettings jobMetaDataAssessmentSettings();
    @Value.Parameter
    public abstract PropertyConflictAssessmentSettings propertyConflictAssessmentSettings();
}
