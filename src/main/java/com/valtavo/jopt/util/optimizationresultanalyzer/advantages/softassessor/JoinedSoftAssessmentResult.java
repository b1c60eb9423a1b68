package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor;

import com.valtavo.jopt.config.types.RouteElementDetail;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.rules.ConflictAnalysisReport;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.heatmapper.HeatMapperMatchResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score.JobMetaScore;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.rule.JobRecommendationResult;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

/**
 * This is the object holding the result of the {@code SoftAssessmentResult} analyzed
 *
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
@Generated(from = "AbstractJoinedSoftAssessmentResult", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class JoinedSoftAssessmentResult extends AbstractJoinedSoftAssessmentResult {
  private final @Nullable JobMetaData jobMetaData;
  private final @Nullable JobMetaScore jobMetaDataScore;
  private final ImmutableList<RouteElementDetail> violatingNodeDetails;
  private final ImmutableList<SoftAssessmentResult> categorizedRouteResults;
  private final ImmutableMap<String, List<NodeDetailStatus>> elementResults;
  private final ImmutableMap<String, JobRecommendationResult> jobBaseRelatedRecommendations;
  private final @Nullable HeatMapperMatchResult heatMapperMatchResult;
  private final @Nullable ConflictAnalysisReport conflictAnalysisReport;
  private final ImmutableMap<String, List<InjectionTestResult>> injectionTestResults;
  private final ImmutableMap<String, JobRecommendationResult> jobInjectionRelatedRecommendations;

  private JoinedSoftAssessmentResult(
      Optional<? extends JobMetaData> jobMetaData,
      Optional<? extends JobMetaScore> jobMetaDataScore,
      Iterable<? extends RouteElementDetail> violatingNodeDetails,
      Iterable<? extends SoftAssessmentResult> categorizedRouteResults,
      Map<String, ? extends List<NodeDetailStatus>> elementResults,
      Map<String, ? extends JobRecommendationResult> jobBaseRelatedRecommendations,
      Optional<? extends HeatMapperMatchResult> heatMapperMatchResult,
      Optional<? extends ConflictAnalysisReport> conflictAnalysisReport,
      Map<String, ? extends List<InjectionTestResult>> injectionTestResults,
      Map<String, ? extends JobRecommendationResult> jobInjectionRelatedRecommendations) {
    this.jobMetaData = jobMetaData.orElse(null);
    this.jobMetaDataScore = jobMetaDataScore.orElse(null);
    this.violatingNodeDetails = ImmutableList.copyOf(violatingNodeDetails);
    this.categorizedRouteResults = ImmutableList.copyOf(categorizedRouteResults);
    this.elementResults = ImmutableMap.copyOf(elementResults);
    this.jobBaseRelatedRecommendations = ImmutableMap.copyOf(jobBaseRelatedRecommendations);
    this.heatMapperMatchResult = heatMapperMatchResult.orElse(null);
    this.conflictAnalysisReport = conflictAnalysisReport.orElse(null);
    this.injectionTestResults = ImmutableMap.copyOf(injectionTestResults);
    this.jobInjectionRelatedRecommendations = ImmutableMap.copyOf(jobInjectionRelatedRecommendations);
  }

  private JoinedSoftAssessmentResult(
      JoinedSoftAssessmentResult original,
      @Nullable JobMetaData jobMetaData,
      @Nullable JobMetaScore jobMetaDataScore,
      ImmutableList<RouteElementDetail> violatingNodeDetails,
      ImmutableList<SoftAssessmentResult> categorizedRouteResults,
      ImmutableMap<String, List<NodeDetailStatus>> elementResults,
      ImmutableMap<String, JobRecommendationResult> jobBaseRelatedRecommendations,
      @Nullable HeatMapperMatchResult heatMapperMatchResult,
      @Nullable ConflictAnalysisReport conflictAnalysisReport,
      ImmutableMap<String, List<InjectionTestResult>> injectionTestResults,
      ImmutableMap<String, JobRecommendationResult> jobInjectionRelatedRecommendations) {
    this.jobMetaData = jobMetaData;
    this.jobMetaDataScore = jobMetaDataScore;
    this.violatingNodeDetails = violatingNodeDetails;
    this.categorizedRouteResults = categorizedRouteResults;
    this.elementResults = elementResults;
    this.jobBaseRelatedRecommendations = jobBaseRelatedRecommendations;
    this.heatMapperMatchResult = heatMapperMatchResult;
    this.conflictAnalysisReport = conflictAnalysisReport;
    this.injectionTestResults = injectionTestResults;
    this.jobInjectionRelatedRecommendations = jobInjectionRelatedRecommendations;
  }

  /**
   * @return The value of the {@code jobMetaData} attribute
   */
  @JsonProperty("jobMetaData")
  @io.swagger.v3.oas.annotations.media.Schema(description = "The meta data of the Job", name = "jobMetaData", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @Override
  public Optional<JobMetaData> jobMetaData() {
    return Optional.ofNullable(jobMetaData);
  }

  /**
   * @return The value of the {@code jobMetaDataScore} attribute
   */
  @JsonProperty("jobMetaDataScore")
  @io.swagger.v3.oas.annotations.media.Schema(description = "The meta data score of the Job", name = "jobMetaDataScore", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @Override
  public Optional<JobMetaScore> jobMetaDataScore() {
    return Optional.ofNullable(jobMetaDataScore);
  }

  /**
   * @return The value of the {@code violatingNodeDetails} attribute
   */
  @JsonProperty("violatingNodeDetails")
  @io.swagger.v3.oas.annotations.media.Schema(description = "All elements that are violating in the provided result to be analyzed", name = "violatingNodeDetails", requiredMode = Schema.RequiredMode.REQUIRED)
  @Override
  public ImmutableList<RouteElementDetail> violatingNodeDetails() {
    return violatingNodeDetails;
  }

  /**
   * @return The value of the {@code categorizedRouteResults} attribute
   */
  @JsonProperty("categorizedRouteResults")
  @Override
  public ImmutableList<SoftAssessmentResult> categorizedRouteResults() {
    return categorizedRouteResults;
  }

  /**
   * @return The value of the {@code elementResults} attribute
   */
  @JsonProperty("elementResults")
  @Override
  public ImmutableMap<String, List<NodeDetailStatus>> elementResults() {
    return elementResults;
  }

  /**
   * @return The value of the {@code jobBaseRelatedRecommendations} attribute
   */
  @JsonProperty("jobBaseRelatedRecommendations")
  @Override
  public ImmutableMap<String, JobRecommendationResult> jobBaseRelatedRecommendations() {
    return jobBaseRelatedRecommendations;
  }

  /**
   * @return The value of the {@code heatMapperMatchResult} attribute
   */
  @JsonProperty("heatMapperMatchResult")
  @Override
  public Optional<HeatMapperMatchResult> heatMapperMatchResult() {
    return Optional.ofNullable(heatMapperMatchResult);
  }

  /**
   * @return The value of the {@code conflictAnalysisReport} attribute
   */
  @JsonProperty("conflictAnalysisReport")
  @Override
  public Optional<ConflictAnalysisReport> conflictAnalysisReport() {
    return Optional.ofNullable(conflictAnalysisReport);
  }

  /**
   * Results of the Injection Tests
   * @return The value of the {@code injectionTestResults} attribute
   */
  @JsonProperty("injectionTestResults")
  @Override
  public ImmutableMap<String, List<InjectionTestResult>> injectionTestResults() {
    return injectionTestResults;
  }

  /**
   * The recommendation of the results of the injection Tests
   * @return The value of the {@code jobInjectionRelatedRecommendations} attribute
   */
  @JsonProperty("jobInjectionRelatedRecommendations")
  @Override
  public ImmutableMap<String, JobRecommendationResult> jobInjectionRelatedRecommendations() {
    return jobInjectionRelatedRecommendations;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractJoinedSoftAssessmentResult#jobMetaData() jobMetaData} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for jobMetaData
   * @return A modified copy of the {@code this} object
   */
  public final JoinedSoftAssessmentResult withJobMetaData(JobMetaData value) {
    JobMetaData newValue = Objects.requireNonNull(value, "jobMetaData");
    if (this.jobMetaData == newValue) return this;
    return new JoinedSoftAssessmentResult(
        this,
        newValue,
        this.jobMetaDataScore,
        this.violatingNodeDetails,
        this.categorizedRouteResults,
        this.elementResults,
        this.jobBaseRelatedRecommendations,
        this.heatMapperMatchResult,
        this.conflictAnalysisReport,
        this.injectionTestResults,
        this.jobInjectionRelatedRecommendations);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractJoinedSoftAssessmentResult#jobMetaData() jobMetaData} attribute.
   * A shallow reference equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for jobMetaData
   * @return A modified copy of {@code this} object
   */
  public final JoinedSoftAssessmentResult withJobMetaData(Optional<? extends JobMetaData> optional) {
    @Nullable JobMetaData value = optional.orElse(null);
    if (this.jobMetaData == value) return this;
    return new JoinedSoftAssessmentResult(
        this,
        value,
        this.jobMetaDataScore,
        this.violatingNodeDetails,
        this.categorizedRouteResults,
        this.elementResults,
        this.jobBaseRelatedRecommendations,
        this.heatMapperMatchResult,
        this.conflictAnalysisReport,
        this.injectionTestResults,
        this.jobInjectionRelatedRecommendations);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractJoinedSoftAssessmentResult#jobMetaDataScore() jobMetaDataScore} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for jobMetaDataScore
   * @return A modified copy of the {@code this} object
   */
  public final JoinedSoftAssessmentResult withJobMetaDataScore(JobMetaScore value) {
    JobMetaScore newValue = Objects.requireNonNull(value, "jobMetaDataScore");
    if (this.jobMetaDataScore == newValue) return this;
    return new JoinedSoftAssessmentResult(
        this,
        this.jobMetaData,
        newValue,
        this.violatingNodeDetails,
        this.categorizedRouteResults,
        this.elementResults,
        this.jobBaseRelatedRecommendations,
        this.heatMapperMatchResult,
        this.conflictAnalysisReport,
        this.injectionTestResults,
        this.jobInjectionRelatedRecommendations);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractJoinedSoftAssessmentResult#jobMetaDataScore() jobMetaDataScore} attribute.
   * A shallow reference equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for jobMetaDataScore
   * @return A modified copy of {@code this} object
   */
  public final JoinedSoftAssessmentResult withJobMetaDataScore(Optional<? extends JobMetaScore> optional) {
    @Nullable JobMetaScore value = optional.orElse(null);
    if (this.jobMetaDataScore == value) return this;
    return new JoinedSoftAssessmentResult(
        this,
        this.jobMetaData,
        value,
        this.violatingNodeDetails,
        this.categorizedRouteResults,
        this.elementResults,
        this.jobBaseRelatedRecommendations,
        this.heatMapperMatchResult,
        this.conflictAnalysisReport,
        this.injectionTestResults,
        this.jobInjectionRelatedRecommendations);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractJoinedSoftAssessmentResult#violatingNodeDetails() violatingNodeDetails}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final JoinedSoftAssessmentResult withViolatingNodeDetails(RouteElementDetail... elements) {
    ImmutableList<RouteElementDetail> newValue = ImmutableList.copyOf(elements);
    return new JoinedSoftAssessmentResult(
        this,
        this.jobMetaData,
        this.jobMetaDataScore,
        newValue,
        this.categorizedRouteResults,
        this.elementResults,
        this.jobBaseRelatedRecommendations,
        this.heatMapperMatchResult,
        this.conflictAnalysisReport,
        this.injectionTestResults,
        this.jobInjectionRelatedRecommendations);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractJoinedSoftAssessmentResult#violatingNodeDetails() violatingNodeDetails}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of violatingNodeDetails elements to set
   * @return A modified copy of {@code this} object
   */
  public final JoinedSoftAssessmentResult withViolatingNodeDetails(Iterable<? extends RouteElementDetail> elements) {
    if (this.violatingNodeDetails == elements) return this;
    ImmutableList<RouteElementDetail> newValue = ImmutableList.copyOf(elements);
    return new JoinedSoftAssessmentResult(
        this,
        this.jobMetaData,
        this.jobMetaDataScore,
        newValue,
        this.categorizedRouteResults,
        this.elementResults,
        this.jobBaseRelatedRecommendations,
        this.heatMapperMatchResult,
        this.conflictAnalysisReport,
        this.injectionTestResults,
        this.jobInjectionRelatedRecommendations);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractJoinedSoftAssessmentResult#categorizedRouteResults() categorizedRouteResults}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final JoinedSoftAssessmentResult withCategorizedRouteResults(SoftAssessmentResult... elements) {
    ImmutableList<SoftAssessmentResult> newValue = ImmutableList.copyOf(elements);
    return new JoinedSoftAssessmentResult(
        this,
        this.jobMetaData,
        this.jobMetaDataScore,
        this.violatingNodeDetails,
        newValue,
        this.elementResults,
        this.jobBaseRelatedRecommendations,
        this.heatMapperMatchResult,
        this.conflictAnalysisReport,
        this.injectionTestResults,
        this.jobInjectionRelatedRecommendations);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractJoinedSoftAssessmentResult#categorizedRouteResults() categorizedRouteResults}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of categorizedRouteResults elements to set
   * @return A modified copy of {@code this} object
   */
  public final JoinedSoftAssessmentResult withCategorizedRouteResults(Iterable<? extends SoftAssessmentResult> elements) {
    if (this.categorizedRouteResults == elements) return this;
    ImmutableList<SoftAssessmentResult> newValue = ImmutableList.copyOf(elements);
    return new JoinedSoftAssessmentResult(
        this,
        this.jobMetaData,
        this.jobMetaDataScore,
        this.violatingNodeDetails,
        newValue,
        this.elementResults,
        this.jobBaseRelatedRecommendations,
        this.heatMapperMatchResult,
        this.conflictAnalysisReport,
        this.injectionTestResults,
        this.jobInjectionRelatedRecommendations);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractJoinedSoftAssessmentResult#elementResults() elementResults}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries for the elementResults map
   * @return A modified copy of {@code this} object
   */
  public final JoinedSoftAssessmentResult withElementResults(Map<String, ? extends List<NodeDetailStatus>> entries) {
    if (this.elementResults == entries) return this;
    ImmutableMap<String, List<NodeDetailStatus>> newValue = ImmutableMap.copyOf(entries);
    return new JoinedSoftAssessmentResult(
        this,
        this.jobMetaData,
        this.jobMetaDataScore,
        this.violatingNodeDetails,
        this.categorizedRouteResults,
        newValue,
        this.jobBaseRelatedRecommendations,
        this.heatMapperMatchResult,
        this.conflictAnalysisReport,
        this.injectionTestResults,
        this.jobInjectionRelatedRecommendations);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractJoinedSoftAssessmentResult#jobBaseRelatedRecommendations() jobBaseRelatedRecommendations}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries for the jobBaseRelatedRecommendations map
   * @return A modified copy of {@code this} object
   */
  public final JoinedSoftAssessmentResult withJobBaseRelatedRecommendations(Map<String, ? extends JobRecommendationResult> entries) {
    if (this.jobBaseRelatedRecommendations == entries) return this;
    ImmutableMap<String, JobRecommendationResult> newValue = ImmutableMap.copyOf(entries);
    return new JoinedSoftAssessmentResult(
        this,
        this.jobMetaData,
        this.jobMetaDataScore,
        this.violatingNodeDetails,
        this.categorizedRouteResults,
        this.elementResults,
        newValue,
        this.heatMapperMatchResult,
        this.conflictAnalysisReport,
        this.injectionTestResults,
        this.jobInjectionRelatedRecommendations);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractJoinedSoftAssessmentResult#heatMapperMatchResult() heatMapperMatchResult} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for heatMapperMatchResult
   * @return A modified copy of the {@code this} object
   */
  public final JoinedSoftAssessmentResult withHeatMapperMatchResult(HeatMapperMatchResult value) {
    HeatMapperMatchResult newValue = Objects.requireNonNull(value, "heatMapperMatchResult");
    if (this.heatMapperMatchResult == newValue) return this;
    return new JoinedSoftAssessmentResult(
        this,
        this.jobMetaData,
        this.jobMetaDataScore,
        this.violatingNodeDetails,
        this.categorizedRouteResults,
        this.elementResults,
        this.jobBaseRelatedRecommendations,
        newValue,
        this.conflictAnalysisReport,
        this.injectionTestResults,
        this.jobInjectionRelatedRecommendations);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractJoinedSoftAssessmentResult#heatMapperMatchResult() heatMapperMatchResult} attribute.
   * A shallow reference equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for heatMapperMatchResult
   * @return A modified copy of {@code this} object
   */
  public final JoinedSoftAssessmentResult withHeatMapperMatchResult(Optional<? extends HeatMapperMatchResult> optional) {
    @Nullable HeatMapperMatchResult value = optional.orElse(null);
    if (this.heatMapperMatchResult == value) return this;
    return new JoinedSoftAssessmentResult(
        this,
        this.jobMetaData,
        this.jobMetaDataScore,
        this.violatingNodeDetails,
        this.categorizedRouteResults,
        this.elementResults,
        this.jobBaseRelatedRecommendations,
        value,
        this.conflictAnalysisReport,
        this.injectionTestResults,
        this.jobInjectionRelatedRecommendations);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractJoinedSoftAssessmentResult#conflictAnalysisReport() conflictAnalysisReport} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for conflictAnalysisReport
   * @return A modified copy of the {@code this} object
   */
  public final JoinedSoftAssessmentResult withConflictAnalysisReport(ConflictAnalysisReport value) {
    ConflictAnalysisReport newValue = Objects.requireNonNull(value, "conflictAnalysisReport");
    if (this.conflictAnalysisReport == newValue) return this;
    return new JoinedSoftAssessmentResult(
        this,
        this.jobMetaData,
        this.jobMetaDataScore,
        this.violatingNodeDetails,
        this.categorizedRouteResults,
        this.elementResults,
        this.jobBaseRelatedRecommendations,
        this.heatMapperMatchResult,
        newValue,
        this.injectionTestResults,
        this.jobInjectionRelatedRecommendations);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractJoinedSoftAssessmentResult#conflictAnalysisReport() conflictAnalysisReport} attribute.
   * A shallow reference equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for conflictAnalysisReport
   * @return A modified copy of {@code this} object
   */
  public final JoinedSoftAssessmentResult withConflictAnalysisReport(Optional<? extends ConflictAnalysisReport> optional) {
    @Nullable ConflictAnalysisReport value = optional.orElse(null);
    if (this.conflictAnalysisReport == value) return this;
    return new JoinedSoftAssessmentResult(
        this,
        this.jobMetaData,
        this.jobMetaDataScore,
        this.violatingNodeDetails,
        this.categorizedRouteResults,
        this.elementResults,
        this.jobBaseRelatedRecommendations,
        this.heatMapperMatchResult,
        value,
        this.injectionTestResults,
        this.jobInjectionRelatedRecommendations);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractJoinedSoftAssessmentResult#injectionTestResults() injectionTestResults}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries for the injectionTestResults map
   * @return A modified copy of {@code this} object
   */
  public final JoinedSoftAssessmentResult withInjectionTestResults(Map<String, ? extends List<InjectionTestResult>> entries) {
    if (this.injectionTestResults == entries) return this;
    ImmutableMap<String, List<InjectionTestResult>> newValue = ImmutableMap.copyOf(entries);
    return new JoinedSoftAssessmentResult(
        this,
        this.jobMetaData,
        this.jobMetaDataScore,
        this.violatingNodeDetails,
        this.categorizedRouteResults,
        this.elementResults,
        this.jobBaseRelatedRecommendations,
        this.heatMapperMatchResult,
        this.conflictAnalysisReport,
        newValue,
        this.jobInjectionRelatedRecommendations);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractJoinedSoftAssessmentResult#jobInjectionRelatedRecommendations() jobInjectionRelatedRecommendations}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries for the jobInjectionRelatedRecommendations map
   * @return A modified copy of {@code this} object
   */
  public final JoinedSoftAssessmentResult withJobInjectionRelatedRecommendations(Map<String, ? extends JobRecommendationResult> entries) {
    if (this.jobInjectionRelatedRecommendations == entries) return this;
    ImmutableMap<String, JobRecommendationResult> newValue = ImmutableMap.copyOf(entries);
    return new JoinedSoftAssessmentResult(
        this,
        this.jobMetaData,
        this.jobMetaDataScore,
        this.violatingNodeDetails,
        this.categorizedRouteResults,
        this.elementResults,
        this.jobBaseRelatedRecommendations,
        this.heatMapperMatchResult,
        this.conflictAnalysisReport,
        this.injectionTestResults,
        newValue);
  }

  /**
   * This instance is equal to all instances of {@code JoinedSoftAssessmentResult} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof JoinedSoftAssessmentResult
        && equalsByValue((JoinedSoftAssessmentResult) another);
  }

  private boolean equalsByValue(JoinedSoftAssessmentResult another) {
    return Objects.equals(jobMetaData, another.jobMetaData)
        && Objects.equals(jobMetaDataScore, another.jobMetaDataScore)
        && violatingNodeDetails.equals(another.violatingNodeDetails)
        && categorizedRouteResults.equals(another.categorizedRouteResults)
        && elementResults.equals(another.elementResults)
        && jobBaseRelatedRecommendations.equals(another.jobBaseRelatedRecommendations)
        && Objects.equals(heatMapperMatchResult, another.heatMapperMatchResult)
        && Objects.equals(conflictAnalysisReport, another.conflictAnalysisReport)
        && injectionTestResults.equals(another.injectionTestResults)
        && jobInjectionRelatedRecommendations.equals(another.jobInjectionRelatedRecommendations);
  }

  /**
   * Computes a hash code from attributes: {@code jobMetaData}, {@code jobMetaDataScore}, {@code violatingNodeDetails}, {@code categorizedRouteResults}, {@code elementResults}, {@code jobBaseRelatedRecommendations}, {@code heatMapperMatchResult}, {@code conflictAnalysisReport}, {@code injectionTestResults}, {@code jobInjectionRelatedRecommendations}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(jobMetaData);
    h += (h << 5) + Objects.hashCode(jobMetaDataScore);
    h += (h << 5) + violatingNodeDetails.hashCode();
    h += (h << 5) + categorizedRouteResults.hashCode();
    h += (h << 5) + elementResults.hashCode();
    h += (h << 5) + jobBaseRelatedRecommendations.hashCode();
    h += (h << 5) + Objects.hashCode(heatMapperMatchResult);
    h += (h << 5) + Objects.hashCode(conflictAnalysisReport);
    h += (h << 5) + injectionTestResults.hashCode();
    h += (h << 5) + jobInjectionRelatedRecommendations.hashCode();
    return h;
  }

  /**
   * Factory used by Jackson for deserialization.
   * Attributes that are not present in JSON are left unset in the builder.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static JoinedSoftAssessmentResult fromJson(JoinedSoftAssessmentResultJson json) {
    Builder builder = JoinedSoftAssessmentResult.builder();
    if (json.jobMetaDataSet) {
      builder.jobMetaData(json.jobMetaData);
    }
    if (json.jobMetaDataScoreSet) {
      builder.jobMetaDataScore(json.jobMetaDataScore);
    }
    if (json.violatingNodeDetails != null) {
      builder.addAllViolatingNodeDetails(json.violatingNodeDetails);
    }
    if (json.categorizedRouteResults != null) {
      builder.addAllCategorizedRouteResults(json.categorizedRouteResults);
    }
    if (json.elementResults != null) {
      builder.putAllElementResults(json.elementResults);
    }
    if (json.jobBaseRelatedRecommendations != null) {
      builder.putAllJobBaseRelatedRecommendations(json.jobBaseRelatedRecommendations);
    }
    if (json.heatMapperMatchResultSet) {
      builder.heatMapperMatchResult(json.heatMapperMatchResult);
    }
    if (json.conflictAnalysisReportSet) {
      builder.conflictAnalysisReport(json.conflictAnalysisReport);
    }
    if (json.injectionTestResults != null) {
      builder.putAllInjectionTestResults(json.injectionTestResults);
    }
    if (json.jobInjectionRelatedRecommendations != null) {
      builder.putAllJobInjectionRelatedRecommendations(json.jobInjectionRelatedRecommendations);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code JoinedSoftAssessmentResult} instance.
   * @param jobMetaData The value for the {@code jobMetaData} attribute
   * @param jobMetaDataScore The value for the {@code jobMetaDataScore} attribute
   * @param violatingNodeDetails The value for the {@code violatingNodeDetails} attribute
   * @param categorizedRouteResults The value for the {@code categorizedRouteResults} attribute
   * @param elementResults The value for the {@code elementResults} attribute
   * @param jobBaseRelatedRecommendations The value for the {@code jobBaseRelatedRecommendations} attribute
   * @param heatMapperMatchResult The value for the {@code heatMapperMatchResult} attribute
   * @param conflictAnalysisReport The value for the {@code conflictAnalysisReport} attribute
   * @param injectionTestResults The value for the {@code injectionTestResults} attribute
   * @param jobInjectionRelatedRecommendations The value for the {@code jobInjectionRelatedRecommendations} attribute
   * @return An immutable JoinedSoftAssessmentResult instance
   */
  public static JoinedSoftAssessmentResult of(Optional<JobMetaData> jobMetaData, Optional<JobMetaScore> jobMetaDataScore, List<RouteElementDetail> violatingNodeDetails, List<SoftAssessmentResult> categorizedRouteResults, Map<String, List<NodeDetailStatus>> elementResults, Map<String, JobRecommendationResult> jobBaseRelatedRecommendations, Optional<HeatMapperMatchResult> heatMapperMatchResult, Optional<ConflictAnalysisReport> conflictAnalysisReport, Map<String, List<InjectionTestResult>> injectionTestResults, Map<String, JobRecommendationResult> jobInjectionRelatedRecommendations) {
    return of(jobMetaData, jobMetaDataScore, (Iterable<RouteElementDetail>) violatingNodeDetails, (Iterable<SoftAssessmentResult>) categorizedRouteResults, elementResults, jobBaseRelatedRecommendations, heatMapperMatchResult, conflictAnalysisReport, injectionTestResults, jobInjectionRelatedRecommendations);
  }

  /**
   * Construct a new immutable {@code JoinedSoftAssessmentResult} instance.
   * @param jobMetaData The value for the {@code jobMetaData} attribute
   * @param jobMetaDataScore The value for the {@code jobMetaDataScore} attribute
   * @param violatingNodeDetails The value for the {@code violatingNodeDetails} attribute
   * @param categorizedRouteResults The value for the {@code categorizedRouteResults} attribute
   * @param elementResults The value for the {@code elementResults} attribute
   * @param jobBaseRelatedRecommendations The value for the {@code jobBaseRelatedRecommendations} attribute
   * @param heatMapperMatchResult The value for the {@code heatMapperMatchResult} attribute
   * @param conflictAnalysisReport The value for the {@code conflictAnalysisReport} attribute
   * @param injectionTestResults The value for the {@code injectionTestResults} attribute
   * @param jobInjectionRelatedRecommendations The value for the {@code jobInjectionRelatedRecommendations} attribute
   * @return An immutable JoinedSoftAssessmentResult instance
   */
  public static JoinedSoftAssessmentResult of(Optional<? extends JobMetaData> jobMetaData, Optional<? extends JobMetaScore> jobMetaDataScore, Iterable<? extends RouteElementDetail> violatingNodeDetails, Iterable<? extends SoftAssessmentResult> categorizedRouteResults, Map<String, ? extends List<NodeDetailStatus>> elementResults, Map<String, ? extends JobRecommendationResult> jobBaseRelatedRecommendations, Optional<? extends HeatMapperMatchResult> heatMapperMatchResult, Optional<? extends ConflictAnalysisReport> conflictAnalysisReport, Map<String, ? extends List<InjectionTestResult>> injectionTestResults, Map<String, ? extends JobRecommendationResult> jobInjectionRelatedRecommendations) {
    return new JoinedSoftAssessmentResult(jobMetaData, jobMetaDataScore, violatingNodeDetails, categorizedRouteResults, elementResults, jobBaseRelatedRecommendations, heatMapperMatchResult, conflictAnalysisReport, injectionTestResults, jobInjectionRelatedRecommendations);
  }

  /**
   * Creates an immutable copy of a {@link AbstractJoinedSoftAssessmentResult} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable JoinedSoftAssessmentResult instance
   */
  public static JoinedSoftAssessmentResult copyOf(AbstractJoinedSoftAssessmentResult instance) {
    if (instance instanceof JoinedSoftAssessmentResult) {
      return (JoinedSoftAssessmentResult) instance;
    }
    return JoinedSoftAssessmentResult.builder()
        .jobMetaData(instance.jobMetaData())
        .jobMetaDataScore(instance.jobMetaDataScore())
        .addAllViolatingNodeDetails(instance.violatingNodeDetails())
        .addAllCategorizedRouteResults(instance.categorizedRouteResults())
        .putAllElementResults(instance.elementResults())
        .putAllJobBaseRelatedRecommendations(instance.jobBaseRelatedRecommendations())
        .heatMapperMatchResult(instance.heatMapperMatchResult())
        .conflictAnalysisReport(instance.conflictAnalysisReport())
        .putAllInjectionTestResults(instance.injectionTestResults())
        .putAllJobInjectionRelatedRecommendations(instance.jobInjectionRelatedRecommendations())
        .build();
  }

  /**
   * Creates a builder for {@link JoinedSoftAssessmentResult JoinedSoftAssessmentResult}.
   * @return A new JoinedSoftAssessmentResult builder
   */
  public static JoinedSoftAssessmentResult.Builder builder() {
    return new JoinedSoftAssessmentResult.Builder();
  }

  /**
   * Builds instances of type {@link JoinedSoftAssessmentResult JoinedSoftAssessmentResult}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractJoinedSoftAssessmentResult", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long OPT_BIT_JOB_META_DATA = 0x1L;
    private static final long OPT_BIT_JOB_META_DATA_SCORE = 0x2L;
    private static final long OPT_BIT_HEAT_MAPPER_MATCH_RESULT = 0x4L;
    private static final long OPT_BIT_CONFLICT_ANALYSIS_REPORT = 0x8L;
    private long optBits;

    private @Nullable JobMetaData jobMetaData;
    private @Nullable JobMetaScore jobMetaDataScore;
    private final ImmutableList.Builder<RouteElementDetail> violatingNodeDetails = ImmutableList.builder();
    private final ImmutableList.Builder<SoftAssessmentResult> categorizedRouteResults = ImmutableList.builder();
    private final ImmutableMap.Builder<String, List<NodeDetailStatus>> elementResults = ImmutableMap.builder();
    private final ImmutableMap.Builder<String, JobRecommendationResult> jobBaseRelatedRecommendations = ImmutableMap.builder();
    private @Nullable HeatMapperMatchResult heatMapperMatchResult;
    private @Nullable ConflictAnalysisReport conflictAnalysisReport;
    private final ImmutableMap.Builder<String, List<InjectionTestResult>> injectionTestResults = ImmutableMap.builder();
    private final ImmutableMap.Builder<String, JobRecommendationResult> jobInjectionRelatedRecommendations = ImmutableMap.builder();

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractJoinedSoftAssessmentResult#jobMetaData() jobMetaData} attribute.
     * @param jobMetaData The value for jobMetaData
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder jobMetaData(JobMetaData jobMetaData) {
      checkNotIsSet(jobMetaDataIsSet(), "jobMetaData");
      this.jobMetaData = Objects.requireNonNull(jobMetaData, "jobMetaData");
      optBits |= OPT_BIT_JOB_META_DATA;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractJoinedSoftAssessmentResult#jobMetaData() jobMetaData} to jobMetaData.
     * @param jobMetaData The value for jobMetaData
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("jobMetaData")
    @CanIgnoreReturnValue
    public final Builder jobMetaData(Optional<? extends JobMetaData> jobMetaData) {
      checkNotIsSet(jobMetaDataIsSet(), "jobMetaData");
      this.jobMetaData = jobMetaData.orElse(null);
      optBits |= OPT_BIT_JOB_META_DATA;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractJoinedSoftAssessmentResult#jobMetaDataScore() jobMetaDataScore} attribute.
     * @param jobMetaDataScore The value for jobMetaDataScore
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder jobMetaDataScore(JobMetaScore jobMetaDataScore) {
      checkNotIsSet(jobMetaDataScoreIsSet(), "jobMetaDataScore");
      this.jobMetaDataScore = Objects.requireNonNull(jobMetaDataScore, "jobMetaDataScore");
      optBits |= OPT_BIT_JOB_META_DATA_SCORE;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractJoinedSoftAssessmentResult#jobMetaDataScore() jobMetaDataScore} to jobMetaDataScore.
     * @param jobMetaDataScore The value for jobMetaDataScore
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("jobMetaDataScore")
    @CanIgnoreReturnValue
    public final Builder jobMetaDataScore(Optional<? extends JobMetaScore> jobMetaDataScore) {
      checkNotIsSet(jobMetaDataScoreIsSet(), "jobMetaDataScore");
      this.jobMetaDataScore = jobMetaDataScore.orElse(null);
      optBits |= OPT_BIT_JOB_META_DATA_SCORE;
      return this;
    }

    /**
     * Adds one element to {@link AbstractJoinedSoftAssessmentResult#violatingNodeDetails() violatingNodeDetails} list.
     * @param element A violatingNodeDetails element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addViolatingNodeDetails(RouteElementDetail element) {
      this.violatingNodeDetails.add(element);
      return this;
    }

    /**
     * Adds elements to {@link AbstractJoinedSoftAssessmentResult#violatingNodeDetails() violatingNodeDetails} list.
     * @param elements An array of violatingNodeDetails elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addViolatingNodeDetails(RouteElementDetail... elements) {
      this.violatingNodeDetails.add(elements);
      return this;
    }


    /**
     * Adds all elements to {@link AbstractJoinedSoftAssessmentResult#violatingNodeDetails() violatingNodeDetails} list.
     * @param elements An iterable of violatingNodeDetails elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("violatingNodeDetails")
    @CanIgnoreReturnValue
    public final Builder addAllViolatingNodeDetails(Iterable<? extends RouteElementDetail> elements) {
      this.violatingNodeDetails.addAll(elements);
      return this;
    }

    /**
     * Adds one element to {@link AbstractJoinedSoftAssessmentResult#categorizedRouteResults() categorizedRouteResults} list.
     * @param element A categorizedRouteResults element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addCategorizedRouteResults(SoftAssessmentResult element) {
      this.categorizedRouteResults.add(element);
      return this;
    }

    /**
     * Adds elements to {@link AbstractJoinedSoftAssessmentResult#categorizedRouteResults() categorizedRouteResults} list.
     * @param elements An array of categorizedRouteResults elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addCategorizedRouteResults(SoftAssessmentResult... elements) {
      this.categorizedRouteResults.add(elements);
      return this;
    }


    /**
     * Adds all elements to {@link AbstractJoinedSoftAssessmentResult#categorizedRouteResults() categorizedRouteResults} list.
     * @param elements An iterable of categorizedRouteResults elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("categorizedRouteResults")
    @CanIgnoreReturnValue
    public final Builder addAllCategorizedRouteResults(Iterable<? extends SoftAssessmentResult> elements) {
      this.categorizedRouteResults.addAll(elements);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractJoinedSoftAssessmentResult#elementResults() elementResults} map.
     * @param key The key in the elementResults map
     * @param value The associated value in the elementResults map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putElementResults(String key, List<NodeDetailStatus> value) {
      this.elementResults.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractJoinedSoftAssessmentResult#elementResults() elementResults} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putElementResults(Map.Entry<String, ? extends List<NodeDetailStatus>> entry) {
      this.elementResults.put(entry);
      return this;
    }

    /**
     * Puts all mappings from the specified map as entries to the {@link AbstractJoinedSoftAssessmentResult#elementResults() elementResults} map. Nulls are not permitted
     * @param entries The entries that will be added to the elementResults map
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("elementResults")
    @CanIgnoreReturnValue
    public final Builder putAllElementResults(Map<String, ? extends List<NodeDetailStatus>> entries) {
      this.elementResults.putAll(entries);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractJoinedSoftAssessmentResult#jobBaseRelatedRecommendations() jobBaseRelatedRecommendations} map.
     * @param key The key in the jobBaseRelatedRecommendations map
     * @param value The associated value in the jobBaseRelatedRecommendations map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putJobBaseRelatedRecommendations(String key, JobRecommendationResult value) {
      this.jobBaseRelatedRecommendations.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractJoinedSoftAssessmentResult#jobBaseRelatedRecommendations() jobBaseRelatedRecommendations} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putJobBaseRelatedRecommendations(Map.Entry<String, ? extends JobRecommendationResult> entry) {
      this.jobBaseRelatedRecommendations.put(entry);
      return this;
    }

    /**
     * Puts all mappings from the specified map as entries to the {@link AbstractJoinedSoftAssessmentResult#jobBaseRelatedRecommendations() jobBaseRelatedRecommendations} map. Nulls are not permitted
     * @param entries The entries that will be added to the jobBaseRelatedRecommendations map
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("jobBaseRelatedRecommendations")
    @CanIgnoreReturnValue
    public final Builder putAllJobBaseRelatedRecommendations(Map<String, ? extends JobRecommendationResult> entries) {
      this.jobBaseRelatedRecommendations.putAll(entries);
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractJoinedSoftAssessmentResult#heatMapperMatchResult() heatMapperMatchResult} attribute.
     * @param heatMapperMatchResult The value for heatMapperMatchResult
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder heatMapperMatchResult(HeatMapperMatchResult heatMapperMatchResult) {
      checkNotIsSet(heatMapperMatchResultIsSet(), "heatMapperMatchResult");
      this.heatMapperMatchResult = Objects.requireNonNull(heatMapperMatchResult, "heatMapperMatchResult");
      optBits |= OPT_BIT_HEAT_MAPPER_MATCH_RESULT;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractJoinedSoftAssessmentResult#heatMapperMatchResult() heatMapperMatchResult} to heatMapperMatchResult.
     * @param heatMapperMatchResult The value for heatMapperMatchResult
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("heatMapperMatchResult")
    @CanIgnoreReturnValue
    public final Builder heatMapperMatchResult(Optional<? extends HeatMapperMatchResult> heatMapperMatchResult) {
      checkNotIsSet(heatMapperMatchResultIsSet(), "heatMapperMatchResult");
      this.heatMapperMatchResult = heatMapperMatchResult.orElse(null);
      optBits |= OPT_BIT_HEAT_MAPPER_MATCH_RESULT;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractJoinedSoftAssessmentResult#conflictAnalysisReport() conflictAnalysisReport} attribute.
     * @param conflictAnalysisReport The value for conflictAnalysisReport
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder conflictAnalysisReport(ConflictAnalysisReport conflictAnalysisReport) {
      checkNotIsSet(conflictAnalysisReportIsSet(), "conflictAnalysisReport");
      this.conflictAnalysisReport = Objects.requireNonNull(conflictAnalysisReport, "conflictAnalysisReport");
      optBits |= OPT_BIT_CONFLICT_ANALYSIS_REPORT;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractJoinedSoftAssessmentResult#conflictAnalysisReport() conflictAnalysisReport} to conflictAnalysisReport.
     * @param conflictAnalysisReport The value for conflictAnalysisReport
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("conflictAnalysisReport")
    @CanIgnoreReturnValue
    public final Builder conflictAnalysisReport(Optional<? extends ConflictAnalysisReport> conflictAnalysisReport) {
      checkNotIsSet(conflictAnalysisReportIsSet(), "conflictAnalysisReport");
      this.conflictAnalysisReport = conflictAnalysisReport.orElse(null);
      optBits |= OPT_BIT_CONFLICT_ANALYSIS_REPORT;
      return this;
    }

    /**
     * Put one entry to the {@link AbstractJoinedSoftAssessmentResult#injectionTestResults() injectionTestResults} map.
     * @param key The key in the injectionTestResults map
     * @param value The associated value in the injectionTestResults map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putInjectionTestResults(String key, List<InjectionTestResult> value) {
      this.injectionTestResults.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractJoinedSoftAssessmentResult#injectionTestResults() injectionTestResults} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putInjectionTestResults(Map.Entry<String, ? extends List<InjectionTestResult>> entry) {
      this.injectionTestResults.put(entry);
      return this;
    }

    /**
     * Puts all mappings from the specified map as entries to the {@link AbstractJoinedSoftAssessmentResult#injectionTestResults() injectionTestResults} map. Nulls are not permitted
     * @param entries The entries that will be added to the injectionTestResults map
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("injectionTestResults")
    @CanIgnoreReturnValue
    public final Builder putAllInjectionTestResults(Map<String, ? extends List<InjectionTestResult>> entries) {
      this.injectionTestResults.putAll(entries);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractJoinedSoftAssessmentResult#jobInjectionRelatedRecommendations() jobInjectionRelatedRecommendations} map.
     * @param key The key in the jobInjectionRelatedRecommendations map
     * @param value The associated value in the jobInjectionRelatedRecommendations map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putJobInjectionRelatedRecommendations(String key, JobRecommendationResult value) {
      this.jobInjectionRelatedRecommendations.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link AbstractJoinedSoftAssessmentResult#jobInjectionRelatedRecommendations() jobInjectionRelatedRecommendations} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putJobInjectionRelatedRecommendations(Map.Entry<String, ? extends JobRecommendationResult> entry) {
      this.jobInjectionRelatedRecommendations.put(entry);
      return this;
    }

    /**
     * Puts all mappings from the specified map as entries to the {@link AbstractJoinedSoftAssessmentResult#jobInjectionRelatedRecommendations() jobInjectionRelatedRecommendations} map. Nulls are not permitted
     * @param entries The entries that will be added to the jobInjectionRelatedRecommendations map
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("jobInjectionRelatedRecommendations")
    @CanIgnoreReturnValue
    public final Builder putAllJobInjectionRelatedRecommendations(Map<String, ? extends JobRecommendationResult> entries) {
      this.jobInjectionRelatedRecommendations.putAll(entries);
      return this;
    }

    /**
     * Builds a new {@link JoinedSoftAssessmentResult JoinedSoftAssessmentResult}.
     * @return An immutable instance of JoinedSoftAssessmentResult
     */
    public JoinedSoftAssessmentResult build() {
      return new JoinedSoftAssessmentResult(null, jobMetaData, jobMetaDataScore, violatingNodeDetails.build(), categorizedRouteResults.build(), elementResults.build(), jobBaseRelatedRecommendations.build(), heatMapperMatchResult, conflictAnalysisReport, injectionTestResults.build(), jobInjectionRelatedRecommendations.build());
    }

    private boolean jobMetaDataIsSet() {
      return (optBits & OPT_BIT_JOB_META_DATA) != 0;
    }

    private boolean jobMetaDataScoreIsSet() {
      return (optBits & OPT_BIT_JOB_META_DATA_SCORE) != 0;
    }

    private boolean heatMapperMatchResultIsSet() {
      return (optBits & OPT_BIT_HEAT_MAPPER_MATCH_RESULT) != 0;
    }

    private boolean conflictAnalysisReportIsSet() {
      return (optBits & OPT_BIT_CONFLICT_ANALYSIS_REPORT) != 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of JoinedSoftAssessmentResult is strict, attribute is already set: ".concat(name));
    }
  }

  /**
   * This mock class used by {@link JoinedSoftAssessmentResult#fromJson(JoinedSoftAssessmentResultJson) Jackson immutable creator} only.
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "AbstractJoinedSoftAssessmentResult", generator = "Immutables")
  static final class JoinedSoftAssessmentResultJson extends AbstractJoinedSoftAssessmentResult {
    @JsonIgnore @Nullable Optional<JobMetaData> jobMetaData = Optional.empty();
    @JsonIgnore boolean jobMetaDataSet;
    @JsonIgnore @Nullable Optional<JobMetaScore> jobMetaDataScore = Optional.empty();
    @JsonIgnore boolean jobMetaDataScoreSet;
    @JsonIgnore @Nullable List<RouteElementDetail> violatingNodeDetails = ImmutableList.of();
    @JsonIgnore @Nullable List<SoftAssessmentResult> categorizedRouteResults = ImmutableList.of();
    @JsonIgnore @Nullable Map<String, List<NodeDetailStatus>> elementResults = ImmutableMap.of();
    @JsonIgnore @Nullable Map<String, JobRecommendationResult> jobBaseRelatedRecommendations = ImmutableMap.of();
    @JsonIgnore @Nullable Optional<HeatMapperMatchResult> heatMapperMatchResult = Optional.empty();
    @JsonIgnore boolean heatMapperMatchResultSet;
    @JsonIgnore @Nullable Optional<ConflictAnalysisReport> conflictAnalysisReport = Optional.empty();
    @JsonIgnore boolean conflictAnalysisReportSet;
    @JsonIgnore @Nullable Map<String, List<InjectionTestResult>> injectionTestResults = ImmutableMap.of();
    @JsonIgnore @Nullable Map<String, JobRecommendationResult> jobInjectionRelatedRecommendations = ImmutableMap.of();

    @JsonProperty("jobMetaData")
    @io.swagger.v3.oas.annotations.media.Schema(description = "The meta data of the Job", name = "jobMetaData", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public void setJobMetaData(Optional<JobMetaData> jobMetaData) {
      this.jobMetaData = jobMetaData;
      this.jobMetaDataSet = null != jobMetaData;
    }

    @JsonProperty("jobMetaDataScore")
    @io.swagger.v3.oas.annotations.media.Schema(description = "The meta data score of the Job", name = "jobMetaDataScore", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public void setJobMetaDataScore(Optional<JobMetaScore> jobMetaDataScore) {
      this.jobMetaDataScore = jobMetaDataScore;
      this.jobMetaDataScoreSet = null != jobMetaDataScore;
    }

    @JsonProperty("violatingNodeDetails")
    @io.swagger.v3.oas.annotations.media.Schema(description = "All elements that are violating in the provided result to be analyzed", name = "violatingNodeDetails", requiredMode = Schema.RequiredMode.REQUIRED)
    public void setViolatingNodeDetails(List<RouteElementDetail> violatingNodeDetails) {
      this.violatingNodeDetails = violatingNodeDetails;
    }

    @JsonProperty("categorizedRouteResults")
    public void setCategorizedRouteResults(List<SoftAssessmentResult> categorizedRouteResults) {
      this.categorizedRouteResults = categorizedRouteResults;
    }

    @JsonProperty("elementResults")
    public void setElementResults(Map<String, List<NodeDetailStatus>> elementResults) {
      this.elementResults = elementResults;
    }

    @JsonProperty("jobBaseRelatedRecommendations")
    public void setJobBaseRelatedRecommendations(Map<String, JobRecommendationResult> jobBaseRelatedRecommendations) {
      this.jobBaseRelatedRecommendations = jobBaseRelatedRecommendations;
    }

    @JsonProperty("heatMapperMatchResult")
    public void setHeatMapperMatchResult(Optional<HeatMapperMatchResult> heatMapperMatchResult) {
      this.heatMapperMatchResult = heatMapperMatchResult;
      this.heatMapperMatchResultSet = null != heatMapperMatchResult;
    }

    @JsonProperty("conflictAnalysisReport")
    public void setConflictAnalysisReport(Optional<ConflictAnalysisReport> conflictAnalysisReport) {
      this.conflictAnalysisReport = conflictAnalysisReport;
      this.conflictAnalysisReportSet = null != conflictAnalysisReport;
    }

    @JsonProperty("injectionTestResults")
    public void setInjectionTestResults(Map<String, List<InjectionTestResult>> injectionTestResults) {
      this.injectionTestResults = injectionTestResults;
    }

    @JsonProperty("jobInjectionRelatedRecommendations")
    public void setJobInjectionRelatedRecommendations(Map<String, JobRecommendationResult> jobInjectionRelatedRecommendations) {
      this.jobInjectionRelatedRecommendations = jobInjectionRelatedRecommendations;
    }

    @Override
    public Optional<JobMetaData> jobMetaData() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<JobMetaScore> jobMetaDataScore() { throw new UnsupportedOperationException(); }
    @Override
    public List<RouteElementDetail> violatingNodeDetails() { throw new UnsupportedOperationException(); }
    @Override
    public List<SoftAssessmentResult> categorizedRouteResults() { throw new UnsupportedOperationException(); }
    @Override
    public Map<String, List<NodeDetailStatus>> elementResults() { throw new UnsupportedOperationException(); }
    @Override
    public Map<String, JobRecommendationResult> jobBaseRelatedRecommendations() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<HeatMapperMatchResult> heatMapperMatchResult() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<ConflictAnalysisReport> conflictAnalysisReport() { throw new UnsupportedOperationException(); }
    @Override
    public Map<String, List<InjectionTestResult>> injectionTestResults() { throw new UnsupportedOperationException(); }
    @Override
    public Map<String, JobRecommendationResult> jobInjectionRelatedRecommendations() { throw new UnsupportedOperationException(); }
  }
}
