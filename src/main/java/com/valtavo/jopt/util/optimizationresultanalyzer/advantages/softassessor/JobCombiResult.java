package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor;

import com.valtavo.jopt.framework.outcomewrapper.IOptimizationResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score.BaseScoreCost;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
@Generated(from = "AbstractJoinedSoftAssessmentResult.AbstractJobCombiResult", generator = "Immutables")
@SuppressFBWarnings
@Immutable
@SuppressWarnings({"unused"})
public final class JobCombiResult extends AbstractJoinedSoftAssessmentResult.AbstractJobCombiResult {
  private final IOptimizationResult optimizationResult;
  private final JoinedSoftAssessmentResult joinedSoftAssessmentResult;
  private final BaseScoreCost baseScoreCost;

  private JobCombiResult(
      IOptimizationResult optimizationResult,
      JoinedSoftAssessmentResult joinedSoftAssessmentResult,
      BaseScoreCost baseScoreCost) {
    this.optimizationResult = Objects.requireNonNull(optimizationResult, "optimizationResult");
    this.joinedSoftAssessmentResult = Objects.requireNonNull(joinedSoftAssessmentResult, "joinedSoftAssessmentResult");
    this.baseScoreCost = Objects.requireNonNull(baseScoreCost, "baseScoreCost");
  }

  private JobCombiResult(
      JobCombiResult original,
      IOptimizationResult optimizationResult,
      JoinedSoftAssessmentResult joinedSoftAssessmentResult,
      BaseScoreCost baseScoreCost) {
    this.optimizationResult = optimizationResult;
    this.joinedSoftAssessmentResult = joinedSoftAssessmentResult;
    this.baseScoreCost = baseScoreCost;
  }

  /**
   * @return The value of the {@code optimizationResult} attribute
   */
  @JsonProperty(value = "optimizationResult", required = true)
  @Override
  public IOptimizationResult optimizationResult() {
    return optimizationResult;
  }

  /**
   * @return The value of the {@code joinedSoftAssessmentResult} attribute
   */
  @JsonProperty(value = "joinedSoftAssessmentResult", required = true)
  @Override
  public JoinedSoftAssessmentResult joinedSoftAssessmentResult() {
    return joinedSoftAssessmentResult;
  }

  /**
   * @return The value of the {@code baseScoreCost} attribute
   */
  @JsonProperty(value = "baseScoreCost", required = true)
  @Override
  public BaseScoreCost baseScoreCost() {
    return baseScoreCost;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractJoinedSoftAssessmentResult.AbstractJobCombiResult#optimizationResult() optimizationResult} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   *
   * @param value A new value for optimizationResult
   * @return A modified copy of the {@code this} object
   */
  public final JobCombiResult withOptimizationResult(IOptimizationResult value) {
    if (this.optimizationResult == value) return this;
    IOptimizationResult newValue = Objects.requireNonNull(value, "optimizationResult");
    return new JobCombiResult(this, newValue, this.joinedSoftAssessmentResult, this.baseScoreCost);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractJoinedSoftAssessmentResult.AbstractJobCombiResult#joinedSoftAssessmentResult() joinedSoftAssessmentResult} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   *
   * @param value A new value for joinedSoftAssessmentResult
   * @return A modified copy of the {@code this} object
   */
  public final JobCombiResult withJoinedSoftAssessmentResult(JoinedSoftAssessmentResult value) {
    if (this.joinedSoftAssessmentResult == value) return this;
    JoinedSoftAssessmentResult newValue = Objects.requireNonNull(value, "joinedSoftAssessmentResult");
    return new JobCombiResult(this, this.optimizationResult, newValue, this.baseScoreCost);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractJoinedSoftAssessmentResult.AbstractJobCombiResult#baseScoreCost() baseScoreCost} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   *
   * @param value A new value for baseScoreCost
   * @return A modified copy of the {@code this} object
   */
  public final JobCombiResult withBaseScoreCost(BaseScoreCost value) {
    if (this.baseScoreCost == value) return this;
    BaseScoreCost newValue = Objects.requireNonNull(value, "baseScoreCost");
    return new JobCombiResult(this, this.optimizationResult, this.joinedSoftAssessmentResult, newValue);
  }

  /**
   * This instance is equal to all instances of {@code JobCombiResult} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof JobCombiResult
        && equalsByValue((JobCombiResult) another);
  }

  private boolean equalsByValue(JobCombiResult another) {
    return optimizationResult.equals(another.optimizationResult)
        && joinedSoftAssessmentResult.equals(another.joinedSoftAssessmentResult)
        && baseScoreCost.equals(another.baseScoreCost);
  }

  /**
   * Computes a hash code from attributes: {@code optimizationResult}, {@code joinedSoftAssessmentResult}, {@code baseScoreCost}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + optimizationResult.hashCode();
    h += (h << 5) + joinedSoftAssessmentResult.hashCode();
    h += (h << 5) + baseScoreCost.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code JobCombiResult} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("JobCombiResult")
        .omitNullValues()
        .add("optimizationResult", optimizationResult)
        .add("joinedSoftAssessmentResult", joinedSoftAssessmentResult)
        .add("baseScoreCost", baseScoreCost)
        .toString();
  }

  /**
   * Construct a new immutable {@code JobCombiResult} instance.
   * @param json A JSON-bindable data structure
   * @return An instance of JobCombiResult
   * @deprecated This method is for use by JSON framework only. Do not use in code.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static JobCombiResult fromJson(JsonHolder json) {
    JobCombiResult.Builder builder = (JobCombiResult.Builder) JobCombiResult.builder();
    if (json.optimizationResult != null) {
      builder.optimizationResult(json.optimizationResult);
    }
    if (json.joinedSoftAssessmentResult != null) {
      builder.joinedSoftAssessmentResult(json.joinedSoftAssessmentResult);
    }
    if (json.baseScoreCost != null) {
      builder.baseScoreCost(json.baseScoreCost);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code JobCombiResult} instance.
   * @param optimizationResult The value for the {@code optimizationResult} attribute
   * @param joinedSoftAssessmentResult The value for the {@code joinedSoftAssessmentResult} attribute
   * @param baseScoreCost The value for the {@code baseScoreCost} attribute
   * @return An immutable JobCombiResult instance
   */
  public static JobCombiResult of(IOptimizationResult optimizationResult, JoinedSoftAssessmentResult joinedSoftAssessmentResult, BaseScoreCost baseScoreCost) {
    return new JobCombiResult(optimizationResult, joinedSoftAssessmentResult, baseScoreCost);
  }

  /**
   * Creates an immutable copy of a {@link AbstractJoinedSoftAssessmentResult.AbstractJobCombiResult} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable JobCombiResult instance
   */
  static JobCombiResult copyOf(AbstractJoinedSoftAssessmentResult.AbstractJobCombiResult instance) {
    if (instance instanceof JobCombiResult) {
      return (JobCombiResult) instance;
    }
    return JobCombiResult.builder()
        .optimizationResult(instance.optimizationResult())
        .joinedSoftAssessmentResult(instance.joinedSoftAssessmentResult())
        .baseScoreCost(instance.baseScoreCost())
        .build();
  }

  /**
   * Creates a builder for {@link JobCombiResult JobCombiResult}.
   * <pre>
   * JobCombiResult.builder()
   *    .optimizationResult(com.valtavo.jopt.framework.outcomewrapper.IOptimizationResult) // required {@link AbstractJoinedSoftAssessmentResult.AbstractJobCombiResult#optimizationResult() optimizationResult}
   *    .joinedSoftAssessmentResult(com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.JoinedSoftAssessmentResult) // required {@link AbstractJoinedSoftAssessmentResult.AbstractJobCombiResult#joinedSoftAssessmentResult() joinedSoftAssessmentResult}
   *    .baseScoreCost(com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score.BaseScoreCost) // required {@link AbstractJoinedSoftAssessmentResult.AbstractJobCombiResult#baseScoreCost() baseScoreCost}
   *    .build();
   * </pre>
   * @return A new JobCombiResult builder
   */
  public static JobCombiResult.OptimizationResultBuildStage builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link JobCombiResult JobCombiResult}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractJoinedSoftAssessmentResult.AbstractJobCombiResult", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements OptimizationResultBuildStage, JoinedSoftAssessmentResultBuildStage, BaseScoreCostBuildStage, BuildFinal {
    private static final long INIT_BIT_OPTIMIZATION_RESULT = 0x1L;
    private static final long INIT_BIT_JOINED_SOFT_ASSESSMENT_RESULT = 0x2L;
    private static final long INIT_BIT_BASE_SCORE_COST = 0x4L;
    private long initBits = 0x7L;

    private @Nullable IOptimizationResult optimizationResult;
    private @Nullable JoinedSoftAssessmentResult joinedSoftAssessmentResult;
    private @Nullable BaseScoreCost baseScoreCost;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractJoinedSoftAssessmentResult.AbstractJobCombiResult#optimizationResult() optimizationResult} attribute.
     * @param optimizationResult The value for optimizationResult 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "optimizationResult", required = true)
    @CanIgnoreReturnValue
    @Override
    public final Builder optimizationResult(IOptimizationResult optimizationResult) {
      checkNotIsSet(optimizationResultIsSet(), "optimizationResult");
      this.optimizationResult = Objects.requireNonNull(optimizationResult, "optimizationResult");
      initBits &= ~INIT_BIT_OPTIMIZATION_RESULT;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractJoinedSoftAssessmentResult.AbstractJobCombiResult#joinedSoftAssessmentResult() joinedSoftAssessmentResult} attribute.
     * @param joinedSoftAssessmentResult The value for joinedSoftAssessmentResult 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "joinedSoftAssessmentResult", required = true)
    @CanIgnoreReturnValue
    @Override
    public final Builder joinedSoftAssessmentResult(JoinedSoftAssessmentResult joinedSoftAssessmentResult) {
      checkNotIsSet(joinedSoftAssessmentResultIsSet(), "joinedSoftAssessmentResult");
      this.joinedSoftAssessmentResult = Objects.requireNonNull(joinedSoftAssessmentResult, "joinedSoftAssessmentResult");
      initBits &= ~INIT_BIT_JOINED_SOFT_ASSESSMENT_RESULT;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractJoinedSoftAssessmentResult.AbstractJobCombiResult#baseScoreCost() baseScoreCost} attribute.
     * @param baseScoreCost The value for baseScoreCost 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "baseScoreCost", required = true)
    @CanIgnoreReturnValue
    @Override
    public final Builder baseScoreCost(BaseScoreCost baseScoreCost) {
      checkNotIsSet(baseScoreCostIsSet(), "baseScoreCost");
      this.baseScoreCost = Objects.requireNonNull(baseScoreCost, "baseScoreCost");
      initBits &= ~INIT_BIT_BASE_SCORE_COST;
      return this;
    }

    /**
     * Builds a new {@link JobCombiResult JobCombiResult}.
     * @return An immutable instance of JobCombiResult
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public JobCombiResult build() {
      checkRequiredAttributes();
      return new JobCombiResult(null, optimizationResult, joinedSoftAssessmentResult, baseScoreCost);
    }

    private boolean optimizationResultIsSet() {
      return (initBits & INIT_BIT_OPTIMIZATION_RESULT) == 0;
    }

    private boolean joinedSoftAssessmentResultIsSet() {
      return (initBits & INIT_BIT_JOINED_SOFT_ASSESSMENT_RESULT) == 0;
    }

    private boolean baseScoreCostIsSet() {
      return (initBits & INIT_BIT_BASE_SCORE_COST) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of JobCombiResult is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!optimizationResultIsSet()) attributes.add("optimizationResult");
      if (!joinedSoftAssessmentResultIsSet()) attributes.add("joinedSoftAssessmentResult");
      if (!baseScoreCostIsSet()) attributes.add("baseScoreCost");
      return "Cannot build JobCombiResult, some of required attributes are not set " + attributes;
    }
  }

  /**
   * Template interface for the builder stages used to build {@link JobCombiResult JobCombiResult}.
   */
  @Generated(from = "AbstractJoinedSoftAssessmentResult.AbstractJobCombiResult", generator = "Immutables")
  public interface BuildStart {
    /**
     * Initializes the value for the {@link AbstractJoinedSoftAssessmentResult.AbstractJobCombiResult#optimizationResult() optimizationResult} attribute.
     * @param optimizationResult The value for optimizationResult 
     * @return {@code this} builder for use in a chained invocation
     */
    JoinedSoftAssessmentResultBuildStage optimizationResult(IOptimizationResult optimizationResult);
  }

  /**
   * Template interface for the builder stages used to build {@link JobCombiResult JobCombiResult}.
   */
  @Generated(from = "AbstractJoinedSoftAssessmentResult.AbstractJobCombiResult", generator = "Immutables")
  public interface OptimizationResultBuildStage extends BuildStart {}

  /**
   * Template interface for the builder stages used to build {@link JobCombiResult JobCombiResult}.
   */
  @Generated(from = "AbstractJoinedSoftAssessmentResult.AbstractJobCombiResult", generator = "Immutables")
  public interface JoinedSoftAssessmentResultBuildStage {
    /**
     * Initializes the value for the {@link AbstractJoinedSoftAssessmentResult.AbstractJobCombiResult#joinedSoftAssessmentResult() joinedSoftAssessmentResult} attribute.
     * @param joinedSoftAssessmentResult The value for joinedSoftAssessmentResult 
     * @return {@code this} builder for use in a chained invocation
     */
    BaseScoreCostBuildStage joinedSoftAssessmentResult(JoinedSoftAssessmentResult joinedSoftAssessmentResult);
  }

  /**
   * Template interface for the builder stages used to build {@link JobCombiResult JobCombiResult}.
   */
  @Generated(from = "AbstractJoinedSoftAssessmentResult.AbstractJobCombiResult", generator = "Immutables")
  public interface BaseScoreCostBuildStage {
    /**
     * Initializes the value for the {@link AbstractJoinedSoftAssessmentResult.AbstractJobCombiResult#baseScoreCost() baseScoreCost} attribute.
     * @param baseScoreCost The value for baseScoreCost 
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal baseScoreCost(BaseScoreCost baseScoreCost);
  }

  /**
   * Template interface for the builder stages used to build {@link JobCombiResult JobCombiResult}.
   */
  @Generated(from = "AbstractJoinedSoftAssessmentResult.AbstractJobCombiResult", generator = "Immutables")
  public interface BuildFinal {
    /**
     * Builds a new {@link JobCombiResult JobCombiResult}.
     * @return An immutable instance of JobCombiResult
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    JobCombiResult build();
  }

  /**
   * JSON inclusion-only container for immutable instances of {@link JobCombiResult}.
   * Acts as mutable buffer for JSON.
   * @see JobCombiResult#fromJson(JsonHolder)
   * @deprecated This class is for use by JSON framework only. Do not use in code.
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "AbstractJoinedSoftAssessmentResult.AbstractJobCombiResult", generator = "Immutables")
  static final class JsonHolder extends AbstractJoinedSoftAssessmentResult.AbstractJobCombiResult {
    @JsonIgnore 
    @Nullable IOptimizationResult optimizationResult;

    @JsonIgnore 
    @Nullable JoinedSoftAssessmentResult joinedSoftAssessmentResult;

    @JsonIgnore 
    @Nullable BaseScoreCost baseScoreCost;

    @JsonProperty(value = "optimizationResult", required = true)
    public void optimizationResult(IOptimizationResult optimizationResult) {
      this.optimizationResult = optimizationResult;
    }

    @JsonProperty(value = "joinedSoftAssessmentResult", required = true)
    public void joinedSoftAssessmentResult(JoinedSoftAssessmentResult joinedSoftAssessmentResult) {
      this.joinedSoftAssessmentResult = joinedSoftAssessmentResult;
    }

    @JsonProperty(value = "baseScoreCost", required = true)
    public void baseScoreCost(BaseScoreCost baseScoreCost) {
      this.baseScoreCost = baseScoreCost;
    }

    @Override
    public IOptimizationResult optimizationResult() { throw new UnsupportedOperationException(); }

    @Override
    public JoinedSoftAssessmentResult joinedSoftAssessmentResult() { throw new UnsupportedOperationException(); }

    @Override
    public BaseScoreCost baseScoreCost() { throw new UnsupportedOperationException(); }
  }
}
