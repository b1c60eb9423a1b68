package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.primitives.Doubles;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

@SuppressWarnings("deprecation")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
@Generated(from = "AbstractJobMetaScore.AbstractScoreStats", generator = "Immutables")
@SuppressFBWarnings
public final class ScoreStats extends AbstractJobMetaScore.AbstractScoreStats {
  private final double mean;
  private final double variance;
  private final double weightFactor;
  private final transient double stddev;

  private ScoreStats(
      double mean,
      double variance,
      double weightFactor) {
    this.mean = mean;
    this.variance = variance;
    this.weightFactor = weightFactor;
    this.stddev = super.stddev();
  }

  @JsonProperty(value = "mean", required = true)
  @Schema(description = "Weighted mean score value across items.",
      example = "0.84")
  @Override
  public double mean() {
    return mean;
  }

  @JsonProperty(value = "variance", required = true)
  @Schema(description = "Weighted variance of the score across items.",
      example = "0.02")
  @Override
  public double variance() {
    return variance;
  }

  @JsonProperty(value = "weightFactor", required = true)
  @Schema(description = "Relative importance weight (0.0–1.0) used in aggregation. "
          + "Values closer to 1.0 indicate higher influence in global scoring.",
      example = "0.75",
      minimum = "0.0",
      maximum = "1.0")
  @Override
  public double weightFactor() {
    return weightFactor;
  }

  /**
   * Returns the standard deviation computed when this instance was created.
   * @return the standard deviation
   */
  @JsonProperty("stddev")
  @Schema(description = "Standard deviation (sqrt of variance) for the score distribution.",
      example = "0.1414",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @Override
  public double stddev() {
    return stddev;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractJobMetaScore.AbstractScoreStats#mean() mean} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for mean
   * @return A modified copy of the {@code this} object
   */
  public final ScoreStats withMean(double value) {
    if (Double.doubleToLongBits(this.mean) == Double.doubleToLongBits(value)) return this;
    return validate(new ScoreStats(value, this.variance, this.weightFactor));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractJobMetaScore.AbstractScoreStats#variance() variance} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for variance
   * @return A modified copy of the {@code this} object
   */
  public final ScoreStats withVariance(double value) {
    if (Double.doubleToLongBits(this.variance) == Double.doubleToLongBits(value)) return this;
    return validate(new ScoreStats(this.mean, value, this.weightFactor));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractJobMetaScore.AbstractScoreStats#weightFactor() weightFactor} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for weightFactor
   * @return A modified copy of the {@code this} object
   */
  public final ScoreStats withWeightFactor(double value) {
    if (Double.doubleToLongBits(this.weightFactor) == Double.doubleToLongBits(value)) return this;
    return validate(new ScoreStats(this.mean, this.variance, value));
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ScoreStats
        && equalsByValue((ScoreStats) another);
  }

  private boolean equalsByValue(ScoreStats another) {
    return Double.doubleToLongBits(mean) == Double.doubleToLongBits(another.mean)
        && Double.doubleToLongBits(variance) == Double.doubleToLongBits(another.variance)
        && Double.doubleToLongBits(weightFactor) == Double.doubleToLongBits(another.weightFactor)
        && Double.doubleToLongBits(stddev) == Double.doubleToLongBits(another.stddev);
  }

  /**
   * Computes a hash code from attributes: {@code mean}, {@code variance}, {@code weightFactor}, {@code stddev}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Doubles.hashCode(mean);
    h += (h << 5) + Doubles.hashCode(variance);
    h += (h << 5) + Doubles.hashCode(weightFactor);
    h += (h << 5) + Doubles.hashCode(stddev);
    return h;
  }

  /**
   * Used by Jackson to deserialize the immutable object.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ScoreStats fromJson(JsonScoreStats json) {
    ScoreStats.Builder builder = (ScoreStats.Builder) ScoreStats.builder();
    if (json.meanSet) {
      builder.mean(json.mean);
    }
    if (json.varianceSet) {
      builder.variance(json.variance);
    }
    if (json.weightFactorSet) {
      builder.weightFactor(json.weightFactor);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link AbstractJobMetaScore.AbstractScoreStats} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ScoreStats instance
   */
  public static ScoreStats copyOf(AbstractJobMetaScore.AbstractScoreStats instance) {
    if (instance instanceof ScoreStats) {
      return (ScoreStats) instance;
    }
    return ((ScoreStats.Builder) ScoreStats.builder())
        .mean(instance.mean())
        .variance(instance.variance())
        .weightFactor(instance.weightFactor())
        .build();
  }

  /**
   * Creates a builder for {@link ScoreStats ScoreStats}.
   * <pre>
   * ScoreStats.builder()
   *    .mean(double) // required {@link AbstractJobMetaScore.AbstractScoreStats#mean() mean}
   *    .variance(double) // required {@link AbstractJobMetaScore.AbstractScoreStats#variance() variance}
   *    .weightFactor(double) // required {@link AbstractJobMetaScore.AbstractScoreStats#weightFactor() weightFactor}
   *    .build();
   * </pre>
   * @return A new ScoreStats builder
   */
  public static ScoreStats.MeanBuildStage builder() {
    return new ScoreStats.Builder();
  }

  public static ScoreStats of(double mean, double variance, double weightFactor) {
    return validate(new ScoreStats(mean, variance, weightFactor));
  }

  private static ScoreStats validate(ScoreStats instance) {
    instance.validateWeightRange();
    return instance;
  }

  /**
   * Builds instances of type {@link ScoreStats ScoreStats}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractJobMetaScore.AbstractScoreStats", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements ScoreStats.MeanBuildStage, ScoreStats.VarianceBuildStage, ScoreStats.WeightFactorBuildStage, ScoreStats.BuildFinal {
    private static final long INIT_BIT_MEAN = 0x1L;
    private static final long INIT_BIT_VARIANCE = 0x2L;
    private static final long INIT_BIT_WEIGHT_FACTOR = 0x4L;
    private long initBits = 0x7L;

    private double mean;
    private double variance;
    private double weightFactor;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractJobMetaScore.AbstractScoreStats#mean() mean} attribute.
     * @param mean The value for mean 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty(value = "mean", required = true)
    @CanIgnoreReturnValue 
    public final Builder mean(double mean) {
      checkNotIsSet(meanIsSet(), "mean");
      this.mean = mean;
      initBits &= ~INIT_BIT_MEAN;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractJobMetaScore.AbstractScoreStats#variance() variance} attribute.
     * @param variance The value for variance 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty(value = "variance", required = true)
    @CanIgnoreReturnValue 
    public final Builder variance(double variance) {
      checkNotIsSet(varianceIsSet(), "variance");
      this.variance = variance;
      initBits &= ~INIT_BIT_VARIANCE;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractJobMetaScore.AbstractScoreStats#weightFactor() weightFactor} attribute.
     * @param weightFactor The value for weightFactor 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty(value = "weightFactor", required = true)
    @CanIgnoreReturnValue 
    public final Builder weightFactor(double weightFactor) {
      checkNotIsSet(weightFactorIsSet(), "weightFactor");
      this.weightFactor = weightFactor;
      initBits &= ~INIT_BIT_WEIGHT_FACTOR;
      return this;
    }

    /**
     * Builds a new {@link ScoreStats ScoreStats}.
     * @return An immutable instance of ScoreStats
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public ScoreStats build() {
      checkRequiredAttributes();
      return ScoreStats.validate(new ScoreStats(mean, variance, weightFactor));
    }

    private boolean meanIsSet() {
      return (initBits & INIT_BIT_MEAN) == 0;
    }

    private boolean varianceIsSet() {
      return (initBits & INIT_BIT_VARIANCE) == 0;
    }

    private boolean weightFactorIsSet() {
      return (initBits & INIT_BIT_WEIGHT_FACTOR) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of ScoreStats is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!meanIsSet()) attributes.add("mean");
      if (!varianceIsSet()) attributes.add("variance");
      if (!weightFactorIsSet()) attributes.add("weightFactor");
      return "Cannot build ScoreStats, some of required attributes are not set " + attributes;
    }
  }

  @Generated(from = "AbstractJobMetaScore.AbstractScoreStats", generator = "Immutables")
  public interface BuildStart {
    /**
     * Initializes the value for the {@link AbstractJobMetaScore.AbstractScoreStats#mean() mean} attribute.
     * @param mean The value for mean
     * @return next build stage
     */
    VarianceBuildStage mean(double mean);
  }

  @Generated(from = "AbstractJobMetaScore.AbstractScoreStats", generator = "Immutables")
  public interface MeanBuildStage extends BuildStart {
  }

  @Generated(from = "AbstractJobMetaScore.AbstractScoreStats", generator = "Immutables")
  public interface VarianceBuildStage {
    /**
     * Initializes the value for the {@link AbstractJobMetaScore.AbstractScoreStats#variance() variance} attribute.
     * @param variance The value for variance
     * @return next build stage
     */
    WeightFactorBuildStage variance(double variance);
  }

  @Generated(from = "AbstractJobMetaScore.AbstractScoreStats", generator = "Immutables")
  public interface WeightFactorBuildStage {
    /**
     * Initializes the value for the {@link AbstractJobMetaScore.AbstractScoreStats#weightFactor() weightFactor} attribute.
     * @param weightFactor The value for weightFactor
     * @return next build stage
     */
    BuildFinal weightFactor(double weightFactor);
  }

  @Generated(from = "AbstractJobMetaScore.AbstractScoreStats", generator = "Immutables")
  public interface BuildFinal {
    /**
     * Builds a new {@link ScoreStats ScoreStats}.
     * @return An immutable instance of ScoreStats
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    ScoreStats build();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "AbstractJobMetaScore.AbstractScoreStats", generator = "Immutables")
  static final class JsonScoreStats extends AbstractJobMetaScore.AbstractScoreStats {
    @JsonIgnore boolean meanSet;
    @JsonIgnore boolean varianceSet;
    @JsonIgnore boolean weightFactorSet;

    @JsonIgnore double mean;
    @JsonIgnore double variance;
    @JsonIgnore double weightFactor;

    @JsonProperty(value = "mean", required = true)
    @Schema(description = "Weighted mean score value across items.",
        example = "0.84")
    public void setMean(double mean) {
      this.mean = mean;
      this.meanSet = true;
    }

    @JsonProperty(value = "variance", required = true)
    @Schema(description = "Weighted variance of the score across items.",
        example = "0.02")
    public void setVariance(double variance) {
      this.variance = variance;
      this.varianceSet = true;
    }

    @JsonProperty(value = "weightFactor", required = true)
    @Schema(description = "Relative importance weight (0.0–1.0) used in aggregation. "
            + "Values closer to 1.0 indicate higher influence in global scoring.",
        example = "0.75",
        minimum = "0.0",
        maximum = "1.0")
    public void setWeightFactor(double weightFactor) {
      this.weightFactor = weightFactor;
      this.weightFactorSet = true;
    }

    @Override
    public double mean() { throw new UnsupportedOperationException(); }

    @Override
    public double variance() { throw new UnsupportedOperationException(); }

    @Override
    public double weightFactor() { throw new UnsupportedOperationException(); }

    @JsonIgnore
    @Override
    public double stddev() { throw new UnsupportedOperationException(); }
  }
}
