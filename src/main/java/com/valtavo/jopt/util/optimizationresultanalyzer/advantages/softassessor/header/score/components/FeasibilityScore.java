package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score.components;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Doubles;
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

@Generated(from = "AbstractFeasibilityScore", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
@SuppressFBWarnings
@JsonIgnoreProperties(ignoreUnknown = true)
public final class FeasibilityScore extends AbstractFeasibilityScore {
  private final double score;
  private final String routeIdent;
  private final Double subScoreLatness;
  private final Double weightScoreLatness;
  private final Double subScoreOvertime;
  private final Double weightScoreOvertime;
  private final Double subScoreOverdistance;
  private final Double weightScoreOverdistance;

  private FeasibilityScore(
      String routeIdent,
      Double subScoreLatness,
      Double weightScoreLatness,
      Double subScoreOvertime,
      Double weightScoreOvertime,
      Double subScoreOverdistance,
      Double weightScoreOverdistance) {
    this.routeIdent = Objects.requireNonNull(routeIdent, "routeIdent");
    this.subScoreLatness = Objects.requireNonNull(subScoreLatness, "subScoreLatness");
    this.weightScoreLatness = Objects.requireNonNull(weightScoreLatness, "weightScoreLatness");
    this.subScoreOvertime = Objects.requireNonNull(subScoreOvertime, "subScoreOvertime");
    this.weightScoreOvertime = Objects.requireNonNull(weightScoreOvertime, "weightScoreOvertime");
    this.subScoreOverdistance = Objects.requireNonNull(subScoreOverdistance, "subScoreOverdistance");
    this.weightScoreOverdistance = Objects.requireNonNull(weightScoreOverdistance, "weightScoreOverdistance");
    this.score = super.score();
  }

  private FeasibilityScore(
      double score,
      String routeIdent,
      Double subScoreLatness,
      Double weightScoreLatness,
      Double subScoreOvertime,
      Double weightScoreOvertime,
      Double subScoreOverdistance,
      Double weightScoreOverdistance) {
    this.score = score;
    this.routeIdent = routeIdent;
    this.subScoreLatness = subScoreLatness;
    this.weightScoreLatness = weightScoreLatness;
    this.subScoreOvertime = subScoreOvertime;
    this.weightScoreOvertime = weightScoreOvertime;
    this.subScoreOverdistance = subScoreOverdistance;
    this.weightScoreOverdistance = weightScoreOverdistance;
  }

  private FeasibilityScore(Builder builder) {
    this.routeIdent = builder.routeIdent;
    this.subScoreLatness = builder.subScoreLatness;
    this.weightScoreLatness = builder.weightScoreLatness;
    this.subScoreOvertime = builder.subScoreOvertime;
    this.weightScoreOvertime = builder.weightScoreOvertime;
    this.subScoreOverdistance = builder.subScoreOverdistance;
    this.weightScoreOverdistance = builder.weightScoreOverdistance;
    this.score = builder.scoreIsSet() ? builder.score : super.score();
  }

  /**
   * @return The value of the {@code score} attribute
   */
  @JsonProperty("score")
  @Override
  public double score() {
    return score;
  }

  /**
   * @return The value of the {@code routeIdent} attribute
   */
  @JsonProperty(value = "routeIdent", required = true)
  @Override
  public String routeIdent() {
    return routeIdent;
  }

  /**
   * @return The value of the {@code subScoreLatness} attribute
   */
  @JsonProperty(value = "subScoreLatness", required = true)
  @Override
  public Double subScoreLatness() {
    return subScoreLatness;
  }

  /**
   * @return The value of the {@code weightScoreLatness} attribute
   */
  @JsonProperty(value = "weightScoreLatness", required = true)
  @Override
  public Double weightScoreLatness() {
    return weightScoreLatness;
  }

  /**
   * @return The value of the {@code subScoreOvertime} attribute
   */
  @JsonProperty(value = "subScoreOvertime", required = true)
  @Override
  public Double subScoreOvertime() {
    return subScoreOvertime;
  }

  /**
   * @return The value of the {@code weightScoreOvertime} attribute
   */
  @JsonProperty(value = "weightScoreOvertime", required = true)
  @Override
  public Double weightScoreOvertime() {
    return weightScoreOvertime;
  }

  /**
   * @return The value of the {@code subScoreOverdistance} attribute
   */
  @JsonProperty(value = "subScoreOverdistance", required = true)
  @Override
  public Double subScoreOverdistance() {
    return subScoreOverdistance;
  }

  /**
   * @return The value of the {@code weightScoreOverdistance} attribute
   */
  @JsonProperty(value = "weightScoreOverdistance", required = true)
  @Override
  public Double weightScoreOverdistance() {
    return weightScoreOverdistance;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractFeasibilityScore#score() score} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for score
   * @return A modified copy of the {@code this} object
   */
  public final FeasibilityScore withScore(double value) {
    if (Double.doubleToLongBits(this.score) == Double.doubleToLongBits(value)) return this;
    return new FeasibilityScore(
        value,
        this.routeIdent,
        this.subScoreLatness,
        this.weightScoreLatness,
        this.subScoreOvertime,
        this.weightScoreOvertime,
        this.subScoreOverdistance,
        this.weightScoreOverdistance);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractFeasibilityScore#routeIdent() routeIdent} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for routeIdent
   * @return A modified copy of the {@code this} object
   */
  public final FeasibilityScore withRouteIdent(String value) {
    String newValue = Objects.requireNonNull(value, "routeIdent");
    if (this.routeIdent.equals(newValue)) return this;
    return new FeasibilityScore(
        this.score,
        newValue,
        this.subScoreLatness,
        this.weightScoreLatness,
        this.subScoreOvertime,
        this.weightScoreOvertime,
        this.subScoreOverdistance,
        this.weightScoreOverdistance);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractFeasibilityScore#subScoreLatness() subScoreLatness} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for subScoreLatness
   * @return A modified copy of the {@code this} object
   */
  public final FeasibilityScore withSubScoreLatness(Double value) {
    Double newValue = Objects.requireNonNull(value, "subScoreLatness");
    if (this.subScoreLatness.equals(newValue)) return this;
    return new FeasibilityScore(
        this.score,
        this.routeIdent,
        newValue,
        this.weightScoreLatness,
        this.subScoreOvertime,
        this.weightScoreOvertime,
        this.subScoreOverdistance,
        this.weightScoreOverdistance);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractFeasibilityScore#weightScoreLatness() weightScoreLatness} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for weightScoreLatness
   * @return A modified copy of the {@code this} object
   */
  public final FeasibilityScore withWeightScoreLatness(Double value) {
    Double newValue = Objects.requireNonNull(value, "weightScoreLatness");
    if (this.weightScoreLatness.equals(newValue)) return this;
    return new FeasibilityScore(
        this.score,
        this.routeIdent,
        this.subScoreLatness,
        newValue,
        this.subScoreOvertime,
        this.weightScoreOvertime,
        this.subScoreOverdistance,
        this.weightScoreOverdistance);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractFeasibilityScore#subScoreOvertime() subScoreOvertime} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for subScoreOvertime
   * @return A modified copy of the {@code this} object
   */
  public final FeasibilityScore withSubScoreOvertime(Double value) {
    Double newValue = Objects.requireNonNull(value, "subScoreOvertime");
    if (this.subScoreOvertime.equals(newValue)) return this;
    return new FeasibilityScore(
        this.score,
        this.routeIdent,
        this.subScoreLatness,
        this.weightScoreLatness,
        newValue,
        this.weightScoreOvertime,
        this.subScoreOverdistance,
        this.weightScoreOverdistance);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractFeasibilityScore#weightScoreOvertime() weightScoreOvertime} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for weightScoreOvertime
   * @return A modified copy of the {@code this} object
   */
  public final FeasibilityScore withWeightScoreOvertime(Double value) {
    Double newValue = Objects.requireNonNull(value, "weightScoreOvertime");
    if (this.weightScoreOvertime.equals(newValue)) return this;
    return new FeasibilityScore(
        this.score,
        this.routeIdent,
        this.subScoreLatness,
        this.weightScoreLatness,
        this.subScoreOvertime,
        newValue,
        this.subScoreOverdistance,
        this.weightScoreOverdistance);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractFeasibilityScore#subScoreOverdistance() subScoreOverdistance} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for subScoreOverdistance
   * @return A modified copy of the {@code this} object
   */
  public final FeasibilityScore withSubScoreOverdistance(Double value) {
    Double newValue = Objects.requireNonNull(value, "subScoreOverdistance");
    if (this.subScoreOverdistance.equals(newValue)) return this;
    return new FeasibilityScore(
        this.score,
        this.routeIdent,
        this.subScoreLatness,
        this.weightScoreLatness,
        this.subScoreOvertime,
        this.weightScoreOvertime,
        newValue,
        this.weightScoreOverdistance);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractFeasibilityScore#weightScoreOverdistance() weightScoreOverdistance} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for weightScoreOverdistance
   * @return A modified copy of the {@code this} object
   */
  public final FeasibilityScore withWeightScoreOverdistance(Double value) {
    Double newValue = Objects.requireNonNull(value, "weightScoreOverdistance");
    if (this.weightScoreOverdistance.equals(newValue)) return this;
    return new FeasibilityScore(
        this.score,
        this.routeIdent,
        this.subScoreLatness,
        this.weightScoreLatness,
        this.subScoreOvertime,
        this.weightScoreOvertime,
        this.subScoreOverdistance,
        newValue);
  }

  /**
   * This instance is equal to all instances of {@code FeasibilityScore} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof FeasibilityScore
        && equalsByValue((FeasibilityScore) another);
  }

  private boolean equalsByValue(FeasibilityScore another) {
    return Double.doubleToLongBits(this.score) == Double.doubleToLongBits(another.score)
        && routeIdent.equals(another.routeIdent)
        && subScoreLatness.equals(another.subScoreLatness)
        && weightScoreLatness.equals(another.weightScoreLatness)
        && subScoreOvertime.equals(another.subScoreOvertime)
        && weightScoreOvertime.equals(another.weightScoreOvertime)
        && subScoreOverdistance.equals(another.subScoreOverdistance)
        && weightScoreOverdistance.equals(another.weightScoreOverdistance);
  }

  /**
   * Computes a hash code from attributes: {@code score}, {@code routeIdent}, {@code subScoreLatness}, {@code weightScoreLatness}, {@code subScoreOvertime}, {@code weightScoreOvertime}, {@code subScoreOverdistance}, {@code weightScoreOverdistance}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Doubles.hashCode(score);
    h += (h << 5) + routeIdent.hashCode();
    h += (h << 5) + subScoreLatness.hashCode();
    h += (h << 5) + weightScoreLatness.hashCode();
    h += (h << 5) + subScoreOvertime.hashCode();
    h += (h << 5) + weightScoreOvertime.hashCode();
    h += (h << 5) + subScoreOverdistance.hashCode();
    h += (h << 5) + weightScoreOverdistance.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code FeasibilityScore} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper("FeasibilityScore")
        .omitNullValues();
      return helper
          .add("score", score)
          .add("routeIdent", routeIdent)
          .add("subScoreLatness", subScoreLatness)
          .add("weightScoreLatness", weightScoreLatness)
          .add("subScoreOvertime", subScoreOvertime)
          .add("weightScoreOvertime", weightScoreOvertime)
          .add("subScoreOverdistance", subScoreOverdistance)
          .add("weightScoreOverdistance", weightScoreOverdistance)
          .toString();
  }

  /**
   * Creates an instance from the values read by Jackson into {@link JsonInput}.
   * @param json The JSON-bound instance
   * @return An immutable FeasibilityScore instance
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static FeasibilityScore fromJson(JsonInput json) {
    Builder builder = (Builder) builder();
    if (json.scoreSet) {
      builder.score(json.score);
    }
    if (json.routeIdent != null) {
      builder.routeIdent(json.routeIdent);
    }
    if (json.subScoreLatness != null) {
      builder.subScoreLatness(json.subScoreLatness);
    }
    if (json.weightScoreLatness != null) {
      builder.weightScoreLatness(json.weightScoreLatness);
    }
    if (json.subScoreOvertime != null) {
      builder.subScoreOvertime(json.subScoreOvertime);
    }
    if (json.weightScoreOvertime != null) {
      builder.weightScoreOvertime(json.weightScoreOvertime);
    }
    if (json.subScoreOverdistance != null) {
      builder.subScoreOverdistance(json.subScoreOverdistance);
    }
    if (json.weightScoreOverdistance != null) {
      builder.weightScoreOverdistance(json.weightScoreOverdistance);
    }
    return builder.build();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @JsonDeserialize
  @Generated(from = "AbstractFeasibilityScore", generator = "Immutables")
  @Deprecated
  static final class JsonInput extends AbstractFeasibilityScore {
    @JsonIgnore
    double score;

    @JsonIgnore
    boolean scoreSet;

    @JsonIgnore
    @Nullable String routeIdent;

    @JsonIgnore
    @Nullable Double subScoreLatness;

    @JsonIgnore
    @Nullable Double weightScoreLatness;

    @JsonIgnore
    @Nullable Double subScoreOvertime;

    @JsonIgnore
    @Nullable Double weightScoreOvertime;

    @JsonIgnore
    @Nullable Double subScoreOverdistance;

    @JsonIgnore
    @Nullable Double weightScoreOverdistance;

    @JsonProperty("score")
    public void setScore(double score) {
      this.score = score;
      this.scoreSet = true;
    }

    @JsonProperty(value = "routeIdent", required = true)
    public void setRouteIdent(String routeIdent) {
      this.routeIdent = routeIdent;
    }

    @JsonProperty(value = "subScoreLatness", required = true)
    public void setSubScoreLatness(Double subScoreLatness) {
      this.subScoreLatness = subScoreLatness;
    }

    @JsonProperty(value = "weightScoreLatness", required = true)
    public void setWeightScoreLatness(Double weightScoreLatness) {
      this.weightScoreLatness = weightScoreLatness;
    }

    @JsonProperty(value = "subScoreOvertime", required = true)
    public void setSubScoreOvertime(Double subScoreOvertime) {
      this.subScoreOvertime = subScoreOvertime;
    }

    @JsonProperty(value = "weightScoreOvertime", required = true)
    public void setWeightScoreOvertime(Double weightScoreOvertime) {
      this.weightScoreOvertime = weightScoreOvertime;
    }

    @JsonProperty(value = "subScoreOverdistance", required = true)
    public void setSubScoreOverdistance(Double subScoreOverdistance) {
      this.subScoreOverdistance = subScoreOverdistance;
    }

    @JsonProperty(value = "weightScoreOverdistance", required = true)
    public void setWeightScoreOverdistance(Double weightScoreOverdistance) {
      this.weightScoreOverdistance = weightScoreOverdistance;
    }

    @Override
    public double score() { throw new UnsupportedOperationException(); }

    @Override
    public String routeIdent() { throw new UnsupportedOperationException(); }

    @Override
    public Double subScoreLatness() { throw new UnsupportedOperationException(); }

    @Override
    public Double weightScoreLatness() { throw new UnsupportedOperationException(); }

    @Override
    public Double subScoreOvertime() { throw new UnsupportedOperationException(); }

    @Override
    public Double weightScoreOvertime() { throw new UnsupportedOperationException(); }

    @Override
    public Double subScoreOverdistance() { throw new UnsupportedOperationException(); }

    @Override
    public Double weightScoreOverdistance() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param routeIdent The value for routeIdent 
   * @param subScoreLatness The value for subScoreLatness 
   * @param weightScoreLatness The value for weightScoreLatness 
   * @param subScoreOvertime The value for subScoreOvertime 
   * @param weightScoreOvertime The value for weightScoreOvertime 
   * @param subScoreOverdistance The value for subScoreOverdistance 
   * @param weightScoreOverdistance The value for weightScoreOverdistance 
   * @return An immutable FeasibilityScore instance
   */
  public static FeasibilityScore of(String routeIdent, Double subScoreLatness, Double weightScoreLatness, Double subScoreOvertime, Double weightScoreOvertime, Double subScoreOverdistance, Double weightScoreOverdistance) {
    return new FeasibilityScore(routeIdent, subScoreLatness, weightScoreLatness, subScoreOvertime, weightScoreOvertime, subScoreOverdistance, weightScoreOverdistance);
  }

  /**
   * Creates an immutable copy of a {@link AbstractFeasibilityScore} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable FeasibilityScore instance
   */
  public static FeasibilityScore copyOf(AbstractFeasibilityScore instance) {
    if (instance instanceof FeasibilityScore) {
      return (FeasibilityScore) instance;
    }
    return ((Builder) FeasibilityScore.builder())
        .score(instance.score())
        .routeIdent(instance.routeIdent())
        .subScoreLatness(instance.subScoreLatness())
        .weightScoreLatness(instance.weightScoreLatness())
        .subScoreOvertime(instance.subScoreOvertime())
        .weightScoreOvertime(instance.weightScoreOvertime())
        .subScoreOverdistance(instance.subScoreOverdistance())
        .weightScoreOverdistance(instance.weightScoreOverdistance())
        .build();
  }

  /**
   * Creates a builder for {@link FeasibilityScore FeasibilityScore}.
   * <pre>
   * FeasibilityScore.builder()
   *    .routeIdent(String) // required {@link AbstractFeasibilityScore#routeIdent() routeIdent}
   *    .subScoreLatness(Double) // required {@link AbstractFeasibilityScore#subScoreLatness() subScoreLatness}
   *    .weightScoreLatness(Double) // required {@link AbstractFeasibilityScore#weightScoreLatness() weightScoreLatness}
   *    .subScoreOvertime(Double) // required {@link AbstractFeasibilityScore#subScoreOvertime() subScoreOvertime}
   *    .weightScoreOvertime(Double) // required {@link AbstractFeasibilityScore#weightScoreOvertime() weightScoreOvertime}
   *    .subScoreOverdistance(Double) // required {@link AbstractFeasibilityScore#subScoreOverdistance() subScoreOverdistance}
   *    .weightScoreOverdistance(Double) // required {@link AbstractFeasibilityScore#weightScoreOverdistance() weightScoreOverdistance}
   *    .score(double) // optional {@link AbstractFeasibilityScore#score() score}
   *    .build();
   * </pre>
   * @return A new FeasibilityScore builder
   */
  public static RouteIdentBuildStage builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link FeasibilityScore FeasibilityScore}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractFeasibilityScore", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements RouteIdentBuildStage, SubScoreLatnessBuildStage, WeightScoreLatnessBuildStage, SubScoreOvertimeBuildStage, WeightScoreOvertimeBuildStage, SubScoreOverdistanceBuildStage, WeightScoreOverdistanceBuildStage, BuildFinal {
    private static final long INIT_BIT_ROUTE_IDENT = 0x1L;
    private static final long INIT_BIT_SUB_SCORE_LATNESS = 0x2L;
    private static final long INIT_BIT_WEIGHT_SCORE_LATNESS = 0x4L;
    private static final long INIT_BIT_SUB_SCORE_OVERTIME = 0x8L;
    private static final long INIT_BIT_WEIGHT_SCORE_OVERTIME = 0x10L;
    private static final long INIT_BIT_SUB_SCORE_OVERDISTANCE = 0x20L;
    private static final long INIT_BIT_WEIGHT_SCORE_OVERDISTANCE = 0x40L;
    private static final long OPT_BIT_SCORE = 0x1L;
    private long initBits = 0x7fL;
    private long optBits;

    private double score;
    private @Nullable String routeIdent;
    private @Nullable Double subScoreLatness;
    private @Nullable Double weightScoreLatness;
    private @Nullable Double subScoreOvertime;
    private @Nullable Double weightScoreOvertime;
    private @Nullable Double subScoreOverdistance;
    private @Nullable Double weightScoreOverdistance;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractFeasibilityScore#score() score} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link AbstractFeasibilityScore#score() score}.</em>
     * @param score The value for score 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("score")
    @CanIgnoreReturnValue
    @Override
    public final Builder score(double score) {
      checkNotIsSet(scoreIsSet(), "score");
      this.score = score;
      optBits |= OPT_BIT_SCORE;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractFeasibilityScore#routeIdent() routeIdent} attribute.
     * @param routeIdent The value for routeIdent 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "routeIdent", required = true)
    @CanIgnoreReturnValue
    @Override
    public final Builder routeIdent(String routeIdent) {
      checkNotIsSet(routeIdentIsSet(), "routeIdent");
      this.routeIdent = Objects.requireNonNull(routeIdent, "routeIdent");
      initBits &= ~INIT_BIT_ROUTE_IDENT;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractFeasibilityScore#subScoreLatness() subScoreLatness} attribute.
     * @param subScoreLatness The value for subScoreLatness 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "subScoreLatness", required = true)
    @CanIgnoreReturnValue
    @Override
    public final Builder subScoreLatness(Double subScoreLatness) {
      checkNotIsSet(subScoreLatnessIsSet(), "subScoreLatness");
      this.subScoreLatness = Objects.requireNonNull(subScoreLatness, "subScoreLatness");
      initBits &= ~INIT_BIT_SUB_SCORE_LATNESS;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractFeasibilityScore#weightScoreLatness() weightScoreLatness} attribute.
     * @param weightScoreLatness The value for weightScoreLatness 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "weightScoreLatness", required = true)
    @CanIgnoreReturnValue
    @Override
    public final Builder weightScoreLatness(Double weightScoreLatness) {
      checkNotIsSet(weightScoreLatnessIsSet(), "weightScoreLatness");
      this.weightScoreLatness = Objects.requireNonNull(weightScoreLatness, "weightScoreLatness");
      initBits &= ~INIT_BIT_WEIGHT_SCORE_LATNESS;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractFeasibilityScore#subScoreOvertime() subScoreOvertime} attribute.
     * @param subScoreOvertime The value for subScoreOvertime 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "subScoreOvertime", required = true)
    @CanIgnoreReturnValue
    @Override
    public final Builder subScoreOvertime(Double subScoreOvertime) {
      checkNotIsSet(subScoreOvertimeIsSet(), "subScoreOvertime");
      this.subScoreOvertime = Objects.requireNonNull(subScoreOvertime, "subScoreOvertime");
      initBits &= ~INIT_BIT_SUB_SCORE_OVERTIME;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractFeasibilityScore#weightScoreOvertime() weightScoreOvertime} attribute.
     * @param weightScoreOvertime The value for weightScoreOvertime 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "weightScoreOvertime", required = true)
    @CanIgnoreReturnValue
    @Override
    public final Builder weightScoreOvertime(Double weightScoreOvertime) {
      checkNotIsSet(weightScoreOvertimeIsSet(), "weightScoreOvertime");
      this.weightScoreOvertime = Objects.requireNonNull(weightScoreOvertime, "weightScoreOvertime");
      initBits &= ~INIT_BIT_WEIGHT_SCORE_OVERTIME;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractFeasibilityScore#subScoreOverdistance() subScoreOverdistance} attribute.
     * @param subScoreOverdistance The value for subScoreOverdistance 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "subScoreOverdistance", required = true)
    @CanIgnoreReturnValue
    @Override
    public final Builder subScoreOverdistance(Double subScoreOverdistance) {
      checkNotIsSet(subScoreOverdistanceIsSet(), "subScoreOverdistance");
      this.subScoreOverdistance = Objects.requireNonNull(subScoreOverdistance, "subScoreOverdistance");
      initBits &= ~INIT_BIT_SUB_SCORE_OVERDISTANCE;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractFeasibilityScore#weightScoreOverdistance() weightScoreOverdistance} attribute.
     * @param weightScoreOverdistance The value for weightScoreOverdistance 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "weightScoreOverdistance", required = true)
    @CanIgnoreReturnValue
    @Override
    public final Builder weightScoreOverdistance(Double weightScoreOverdistance) {
      checkNotIsSet(weightScoreOverdistanceIsSet(), "weightScoreOverdistance");
      this.weightScoreOverdistance = Objects.requireNonNull(weightScoreOverdistance, "weightScoreOverdistance");
      initBits &= ~INIT_BIT_WEIGHT_SCORE_OVERDISTANCE;
      return this;
    }

    /**
     * Builds a new {@link FeasibilityScore FeasibilityScore}.
     * @return An immutable instance of FeasibilityScore
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public FeasibilityScore build() {
      checkRequiredAttributes();
      return new FeasibilityScore(this);
    }

    private boolean scoreIsSet() {
      return (optBits & OPT_BIT_SCORE) != 0;
    }

    private boolean routeIdentIsSet() {
      return (initBits & INIT_BIT_ROUTE_IDENT) == 0;
    }

    private boolean subScoreLatnessIsSet() {
      return (initBits & INIT_BIT_SUB_SCORE_LATNESS) == 0;
    }

    private boolean weightScoreLatnessIsSet() {
      return (initBits & INIT_BIT_WEIGHT_SCORE_LATNESS) == 0;
    }

    private boolean subScoreOvertimeIsSet() {
      return (initBits & INIT_BIT_SUB_SCORE_OVERTIME) == 0;
    }

    private boolean weightScoreOvertimeIsSet() {
      return (initBits & INIT_BIT_WEIGHT_SCORE_OVERTIME) == 0;
    }

    private boolean subScoreOverdistanceIsSet() {
      return (initBits & INIT_BIT_SUB_SCORE_OVERDISTANCE) == 0;
    }

    private boolean weightScoreOverdistanceIsSet() {
      return (initBits & INIT_BIT_WEIGHT_SCORE_OVERDISTANCE) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of FeasibilityScore is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!routeIdentIsSet()) attributes.add("routeIdent");
      if (!subScoreLatnessIsSet()) attributes.add("subScoreLatness");
      if (!weightScoreLatnessIsSet()) attributes.add("weightScoreLatness");
      if (!subScoreOvertimeIsSet()) attributes.add("subScoreOvertime");
      if (!weightScoreOvertimeIsSet()) attributes.add("weightScoreOvertime");
      if (!subScoreOverdistanceIsSet()) attributes.add("subScoreOverdistance");
      if (!weightScoreOverdistanceIsSet()) attributes.add("weightScoreOverdistance");
      return "Cannot build FeasibilityScore, some of required attributes are not set " + attributes;
    }
  }

  /**
   * A builder for {@link FeasibilityScore FeasibilityScore} initial attribute.
   * @see FeasibilityScore#builder()
   */
  @Generated(from = "AbstractFeasibilityScore", generator = "Immutables")
  public interface BuildStart {

    /**
     * Initializes the value for the {@link AbstractFeasibilityScore#routeIdent() routeIdent} attribute.
     * @param routeIdent The value for routeIdent 
     * @return {@code this} builder for use in a chained invocation
     */
    SubScoreLatnessBuildStage routeIdent(String routeIdent);
  }

  /**
   * A builder for {@link FeasibilityScore FeasibilityScore} initial attribute.
   * @see FeasibilityScore#builder()
   */
  @Generated(from = "AbstractFeasibilityScore", generator = "Immutables")
  public interface RouteIdentBuildStage extends BuildStart {
  }

  /**
   * A builder for {@link FeasibilityScore FeasibilityScore} initial attribute.
   * @see FeasibilityScore#builder()
   */
  @Generated(from = "AbstractFeasibilityScore", generator = "Immutables")
  public interface SubScoreLatnessBuildStage {

    /**
     * Initializes the value for the {@link AbstractFeasibilityScore#subScoreLatness() subScoreLatness} attribute.
     * @param subScoreLatness The value for subScoreLatness 
     * @return {@code this} builder for use in a chained invocation
     */
    WeightScoreLatnessBuildStage subScoreLatness(Double subScoreLatness);
  }

  /**
   * A builder for {@link FeasibilityScore FeasibilityScore} initial attribute.
   * @see FeasibilityScore#builder()
   */
  @Generated(from = "AbstractFeasibilityScore", generator = "Immutables")
  public interface WeightScoreLatnessBuildStage {

    /**
     * Initializes the value for the {@link AbstractFeasibilityScore#weightScoreLatness() weightScoreLatness} attribute.
     * @param weightScoreLatness The value for weightScoreLatness 
     * @return {@code this} builder for use in a chained invocation
     */
    SubScoreOvertimeBuildStage weightScoreLatness(Double weightScoreLatness);
  }

  /**
   * A builder for {@link FeasibilityScore FeasibilityScore} initial attribute.
   * @see FeasibilityScore#builder()
   */
  @Generated(from = "AbstractFeasibilityScore", generator = "Immutables")
  public interface SubScoreOvertimeBuildStage {

    /**
     * Initializes the value for the {@link AbstractFeasibilityScore#subScoreOvertime() subScoreOvertime} attribute.
     * @param subScoreOvertime The value for subScoreOvertime 
     * @return {@code this} builder for use in a chained invocation
     */
    WeightScoreOvertimeBuildStage subScoreOvertime(Double subScoreOvertime);
  }

  /**
   * A builder for {@link FeasibilityScore FeasibilityScore} initial attribute.
   * @see FeasibilityScore#builder()
   */
  @Generated(from = "AbstractFeasibilityScore", generator = "Immutables")
  public interface WeightScoreOvertimeBuildStage {

    /**
     * Initializes the value for the {@link AbstractFeasibilityScore#weightScoreOvertime() weightScoreOvertime} attribute.
     * @param weightScoreOvertime The value for weightScoreOvertime 
     * @return {@code this} builder for use in a chained invocation
     */
    SubScoreOverdistanceBuildStage weightScoreOvertime(Double weightScoreOvertime);
  }

  /**
   * A builder for {@link FeasibilityScore FeasibilityScore} initial attribute.
   * @see FeasibilityScore#builder()
   */
  @Generated(from = "AbstractFeasibilityScore", generator = "Immutables")
  public interface SubScoreOverdistanceBuildStage {

    /**
     * Initializes the value for the {@link AbstractFeasibilityScore#subScoreOverdistance() subScoreOverdistance} attribute.
     * @param subScoreOverdistance The value for subScoreOverdistance 
     * @return {@code this} builder for use in a chained invocation
     */
    WeightScoreOverdistanceBuildStage subScoreOverdistance(Double subScoreOverdistance);
  }

  /**
   * A builder for {@link FeasibilityScore FeasibilityScore} initial attribute.
   * @see FeasibilityScore#builder()
   */
  @Generated(from = "AbstractFeasibilityScore", generator = "Immutables")
  public interface WeightScoreOverdistanceBuildStage {

    /**
     * Initializes the value for the {@link AbstractFeasibilityScore#weightScoreOverdistance() weightScoreOverdistance} attribute.
     * @param weightScoreOverdistance The value for weightScoreOverdistance 
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal weightScoreOverdistance(Double weightScoreOverdistance);
  }

  /**
   * A builder for {@link FeasibilityScore FeasibilityScore} last chosen attribute.
   * @see FeasibilityScore#builder()
   */
  @Generated(from = "AbstractFeasibilityScore", generator = "Immutables")
  public interface BuildFinal {

    /**
     * Initializes the value for the {@link AbstractFeasibilityScore#score() score} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link AbstractFeasibilityScore#score() score}.</em>
     * @param score The value for score 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal score(double score);

    /**
     * Builds a new {@link FeasibilityScore FeasibilityScore}.
     * @return An immutable instance of FeasibilityScore
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    FeasibilityScore build();
  }
}
