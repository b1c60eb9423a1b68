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
@Generated(from = "AbstractFeasibilityScore.AbstractFeasibilityBaseCost", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class FeasibilityBaseCost
    extends com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score.components.AbstractFeasibilityScore.AbstractFeasibilityBaseCost {
  private final double individualAcceptableLatnessBaseCost;
  private final double individualAcceptableOvertimeBaseCost;
  private final double individualAcceptableOverdistanceBaseCost;

  private FeasibilityBaseCost(
      double individualAcceptableLatnessBaseCost,
      double individualAcceptableOvertimeBaseCost,
      double individualAcceptableOverdistanceBaseCost) {
    this.individualAcceptableLatnessBaseCost = individualAcceptableLatnessBaseCost;
    this.individualAcceptableOvertimeBaseCost = individualAcceptableOvertimeBaseCost;
    this.individualAcceptableOverdistanceBaseCost = individualAcceptableOverdistanceBaseCost;
  }

  /**
   * @return The value of the {@code individualAcceptableLatnessBaseCost} attribute
   */
  @JsonProperty(
      value = "individualAcceptableLatnessBaseCost",
      required = true
  )
  @Override
  public double individualAcceptableLatnessBaseCost() {
    return individualAcceptableLatnessBaseCost;
  }

  /**
   * @return The value of the {@code individualAcceptableOvertimeBaseCost} attribute
   */
  @JsonProperty(
      value = "individualAcceptableOvertimeBaseCost",
      required = true
  )
  @Override
  public double individualAcceptableOvertimeBaseCost() {
    return individualAcceptableOvertimeBaseCost;
  }

  /**
   * @return The value of the {@code individualAcceptableOverdistanceBaseCost} attribute
   */
  @JsonProperty(
      value = "individualAcceptableOverdistanceBaseCost",
      required = true
  )
  @Override
  public double individualAcceptableOverdistanceBaseCost() {
    return individualAcceptableOverdistanceBaseCost;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractFeasibilityScore.AbstractFeasibilityBaseCost#individualAcceptableLatnessBaseCost() individualAcceptableLatnessBaseCost} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for individualAcceptableLatnessBaseCost
   * @return A modified copy of the {@code this} object
   */
  public final FeasibilityBaseCost withIndividualAcceptableLatnessBaseCost(double value) {
    if (Double.doubleToLongBits(this.individualAcceptableLatnessBaseCost) == Double.doubleToLongBits(value)) return this;
    return new FeasibilityBaseCost(value, this.individualAcceptableOvertimeBaseCost, this.individualAcceptableOverdistanceBaseCost);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractFeasibilityScore.AbstractFeasibilityBaseCost#individualAcceptableOvertimeBaseCost() individualAcceptableOvertimeBaseCost} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for individualAcceptableOvertimeBaseCost
   * @return A modified copy of the {@code this} object
   */
  public final FeasibilityBaseCost withIndividualAcceptableOvertimeBaseCost(double value) {
    if (Double.doubleToLongBits(this.individualAcceptableOvertimeBaseCost) == Double.doubleToLongBits(value)) return this;
    return new FeasibilityBaseCost(this.individualAcceptableLatnessBaseCost, value, this.individualAcceptableOverdistanceBaseCost);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractFeasibilityScore.AbstractFeasibilityBaseCost#individualAcceptableOverdistanceBaseCost() individualAcceptableOverdistanceBaseCost} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for individualAcceptableOverdistanceBaseCost
   * @return A modified copy of the {@code this} object
   */
  public final FeasibilityBaseCost withIndividualAcceptableOverdistanceBaseCost(double value) {
    if (Double.doubleToLongBits(this.individualAcceptableOverdistanceBaseCost) == Double.doubleToLongBits(value)) return this;
    return new FeasibilityBaseCost(this.individualAcceptableLatnessBaseCost, this.individualAcceptableOvertimeBaseCost, value);
  }

  /**
   * This instance is equal to all instances of {@code FeasibilityBaseCost} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof FeasibilityBaseCost
        && equalsByValue((FeasibilityBaseCost) another);
  }

  private boolean equalsByValue(FeasibilityBaseCost another) {
    return Double.doubleToLongBits(individualAcceptableLatnessBaseCost) == Double.doubleToLongBits(another.individualAcceptableLatnessBaseCost)
        && Double.doubleToLongBits(individualAcceptableOvertimeBaseCost) == Double.doubleToLongBits(another.individualAcceptableOvertimeBaseCost)
        && Double.doubleToLongBits(individualAcceptableOverdistanceBaseCost) == Double.doubleToLongBits(another.individualAcceptableOverdistanceBaseCost);
  }

  /**
   * Computes a hash code from attributes: {@code individualAcceptableLatnessBaseCost}, {@code individualAcceptableOvertimeBaseCost}, {@code individualAcceptableOverdistanceBaseCost}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Doubles.hashCode(individualAcceptableLatnessBaseCost);
    h += (h << 5) + Doubles.hashCode(individualAcceptableOvertimeBaseCost);
    h += (h << 5) + Doubles.hashCode(individualAcceptableOverdistanceBaseCost);
    return h;
  }

  /**
   * Prints the immutable value {@code FeasibilityBaseCost} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("FeasibilityBaseCost")
        .omitNullValues()
        .add("individualAcceptableLatnessBaseCost", individualAcceptableLatnessBaseCost)
        .add("individualAcceptableOvertimeBaseCost", individualAcceptableOvertimeBaseCost)
        .add("individualAcceptableOverdistanceBaseCost", individualAcceptableOverdistanceBaseCost)
        .toString();
  }

  /**
   * Creates an immutable {@code FeasibilityBaseCost} from its deserialized JSON form, using the strict builder.
   * @param json The deserialized JSON holder
   * @return An immutable FeasibilityBaseCost instance
   * @deprecated Used by Jackson deserialization; use {@link #builder()} instead.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static FeasibilityBaseCost fromJson(JsonDraft json) {
    FeasibilityBaseCost.Builder builder = (FeasibilityBaseCost.Builder) FeasibilityBaseCost.builder();
    if (json.individualAcceptableLatnessBaseCostSet)
      builder.individualAcceptableLatnessBaseCost(json.individualAcceptableLatnessBaseCost);
    if (json.individualAcceptableOvertimeBaseCostSet)
      builder.individualAcceptableOvertimeBaseCost(json.individualAcceptableOvertimeBaseCost);
    if (json.individualAcceptableOverdistanceBaseCostSet)
      builder.individualAcceptableOverdistanceBaseCost(json.individualAcceptableOverdistanceBaseCost);
    return builder.build();
  }

  /**
   * Construct a new immutable {@code FeasibilityBaseCost} instance.
   * @param individualAcceptableLatnessBaseCost The value for the {@code individualAcceptableLatnessBaseCost} attribute
   * @param individualAcceptableOvertimeBaseCost The value for the {@code individualAcceptableOvertimeBaseCost} attribute
   * @param individualAcceptableOverdistanceBaseCost The value for the {@code individualAcceptableOverdistanceBaseCost} attribute
   * @return An immutable FeasibilityBaseCost instance
   */
  public static FeasibilityBaseCost of(double individualAcceptableLatnessBaseCost, double individualAcceptableOvertimeBaseCost, double individualAcceptableOverdistanceBaseCost) {
    return new FeasibilityBaseCost(individualAcceptableLatnessBaseCost, individualAcceptableOvertimeBaseCost, individualAcceptableOverdistanceBaseCost);
  }

  /**
   * Creates an immutable copy of a {@link AbstractFeasibilityScore.AbstractFeasibilityBaseCost} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable FeasibilityBaseCost instance
   */
  public static FeasibilityBaseCost copyOf(com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score.components.AbstractFeasibilityScore.AbstractFeasibilityBaseCost instance) {
    if (instance instanceof FeasibilityBaseCost) {
      return (FeasibilityBaseCost) instance;
    }
    return ((FeasibilityBaseCost.Builder) FeasibilityBaseCost.builder())
        .individualAcceptableLatnessBaseCost(instance.individualAcceptableLatnessBaseCost())
        .individualAcceptableOvertimeBaseCost(instance.individualAcceptableOvertimeBaseCost())
        .individualAcceptableOverdistanceBaseCost(instance.individualAcceptableOverdistanceBaseCost())
        .build();
  }

  /**
   * Creates a builder for {@link FeasibilityBaseCost FeasibilityBaseCost}.
   * <pre>
   * FeasibilityBaseCost.builder()
   *    .individualAcceptableLatnessBaseCost(double) // required {@link AbstractFeasibilityScore.AbstractFeasibilityBaseCost#individualAcceptableLatnessBaseCost() individualAcceptableLatnessBaseCost}
   *    .individualAcceptableOvertimeBaseCost(double) // required {@link AbstractFeasibilityScore.AbstractFeasibilityBaseCost#individualAcceptableOvertimeBaseCost() individualAcceptableOvertimeBaseCost}
   *    .individualAcceptableOverdistanceBaseCost(double) // required {@link AbstractFeasibilityScore.AbstractFeasibilityBaseCost#individualAcceptableOverdistanceBaseCost() individualAcceptableOverdistanceBaseCost}
   *    .build();
   * </pre>
   * @return A new FeasibilityBaseCost builder
   */
  public static FeasibilityBaseCost.IndividualAcceptableLatnessBaseCostBuildStage builder() {
    return new FeasibilityBaseCost.Builder();
  }

  /**
   * Builds instances of type {@link FeasibilityBaseCost FeasibilityBaseCost}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractFeasibilityScore.AbstractFeasibilityBaseCost", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements FeasibilityBaseCost.BuildFinal, FeasibilityBaseCost.IndividualAcceptableLatnessBaseCostBuildStage, FeasibilityBaseCost.IndividualAcceptableOverdistanceBaseCostBuildStage, FeasibilityBaseCost.IndividualAcceptableOvertimeBaseCostBuildStage {
    private static final long INIT_BIT_INDIVIDUAL_ACCEPTABLE_LATNESS_BASE_COST = 0x1L;
    private static final long INIT_BIT_INDIVIDUAL_ACCEPTABLE_OVERTIME_BASE_COST = 0x2L;
    private static final long INIT_BIT_INDIVIDUAL_ACCEPTABLE_OVERDISTANCE_BASE_COST = 0x4L;
    private long initBits = 0x7L;

    private double individualAcceptableLatnessBaseCost;
    private double individualAcceptableOvertimeBaseCost;
    private double individualAcceptableOverdistanceBaseCost;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractFeasibilityScore.AbstractFeasibilityBaseCost#individualAcceptableLatnessBaseCost() individualAcceptableLatnessBaseCost} attribute.
     * @param individualAcceptableLatnessBaseCost The value for individualAcceptableLatnessBaseCost 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "individualAcceptableLatnessBaseCost", required = true)
    @Override
    @CanIgnoreReturnValue 
    public final FeasibilityBaseCost.Builder individualAcceptableLatnessBaseCost(double individualAcceptableLatnessBaseCost) {
      checkNotIsSet(individualAcceptableLatnessBaseCostIsSet(), "individualAcceptableLatnessBaseCost");
      this.individualAcceptableLatnessBaseCost = individualAcceptableLatnessBaseCost;
      initBits &= ~INIT_BIT_INDIVIDUAL_ACCEPTABLE_LATNESS_BASE_COST;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractFeasibilityScore.AbstractFeasibilityBaseCost#individualAcceptableOvertimeBaseCost() individualAcceptableOvertimeBaseCost} attribute.
     * @param individualAcceptableOvertimeBaseCost The value for individualAcceptableOvertimeBaseCost 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "individualAcceptableOvertimeBaseCost", required = true)
    @Override
    @CanIgnoreReturnValue 
    public final FeasibilityBaseCost.Builder individualAcceptableOvertimeBaseCost(double individualAcceptableOvertimeBaseCost) {
      checkNotIsSet(individualAcceptableOvertimeBaseCostIsSet(), "individualAcceptableOvertimeBaseCost");
      this.individualAcceptableOvertimeBaseCost = individualAcceptableOvertimeBaseCost;
      initBits &= ~INIT_BIT_INDIVIDUAL_ACCEPTABLE_OVERTIME_BASE_COST;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractFeasibilityScore.AbstractFeasibilityBaseCost#individualAcceptableOverdistanceBaseCost() individualAcceptableOverdistanceBaseCost} attribute.
     * @param individualAcceptableOverdistanceBaseCost The value for individualAcceptableOverdistanceBaseCost 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "individualAcceptableOverdistanceBaseCost", required = true)
    @Override
    @CanIgnoreReturnValue 
    public final FeasibilityBaseCost.Builder individualAcceptableOverdistanceBaseCost(double individualAcceptableOverdistanceBaseCost) {
      checkNotIsSet(individualAcceptableOverdistanceBaseCostIsSet(), "individualAcceptableOverdistanceBaseCost");
      this.individualAcceptableOverdistanceBaseCost = individualAcceptableOverdistanceBaseCost;
      initBits &= ~INIT_BIT_INDIVIDUAL_ACCEPTABLE_OVERDISTANCE_BASE_COST;
      return this;
    }

    /**
     * Builds a new {@link FeasibilityBaseCost FeasibilityBaseCost}.
     * @return An immutable instance of FeasibilityBaseCost
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public FeasibilityBaseCost build() {
      checkRequiredAttributes();
      return new FeasibilityBaseCost(individualAcceptableLatnessBaseCost, individualAcceptableOvertimeBaseCost, individualAcceptableOverdistanceBaseCost);
    }

    private boolean individualAcceptableLatnessBaseCostIsSet() {
      return (initBits & INIT_BIT_INDIVIDUAL_ACCEPTABLE_LATNESS_BASE_COST) == 0;
    }

    private boolean individualAcceptableOvertimeBaseCostIsSet() {
      return (initBits & INIT_BIT_INDIVIDUAL_ACCEPTABLE_OVERTIME_BASE_COST) == 0;
    }

    private boolean individualAcceptableOverdistanceBaseCostIsSet() {
      return (initBits & INIT_BIT_INDIVIDUAL_ACCEPTABLE_OVERDISTANCE_BASE_COST) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of FeasibilityBaseCost is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!individualAcceptableLatnessBaseCostIsSet()) attributes.add("individualAcceptableLatnessBaseCost");
      if (!individualAcceptableOvertimeBaseCostIsSet()) attributes.add("individualAcceptableOvertimeBaseCost");
      if (!individualAcceptableOverdistanceBaseCostIsSet()) attributes.add("individualAcceptableOverdistanceBaseCost");
      return "Cannot build FeasibilityBaseCost, some of required attributes are not set " + attributes;
    }
  }

  @Deprecated
  @JsonDeserialize
  @Generated(from = "AbstractFeasibilityScore.AbstractFeasibilityBaseCost", generator = "Immutables")
  static final class JsonDraft extends com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score.components.AbstractFeasibilityScore.AbstractFeasibilityBaseCost {
    @JsonIgnore
    double individualAcceptableLatnessBaseCost;
    @JsonIgnore
    boolean individualAcceptableLatnessBaseCostSet;
    @JsonIgnore
    double individualAcceptableOvertimeBaseCost;
    @JsonIgnore
    boolean individualAcceptableOvertimeBaseCostSet;
    @JsonIgnore
    double individualAcceptableOverdistanceBaseCost;
    @JsonIgnore
    boolean individualAcceptableOverdistanceBaseCostSet;

    @JsonProperty(value = "individualAcceptableLatnessBaseCost", required = true)
    public void setIndividualAcceptableLatnessBaseCost(double individualAcceptableLatnessBaseCost) {
      this.individualAcceptableLatnessBaseCost = individualAcceptableLatnessBaseCost;
      this.individualAcceptableLatnessBaseCostSet = true;
    }

    @JsonProperty(value = "individualAcceptableOvertimeBaseCost", required = true)
    public void setIndividualAcceptableOvertimeBaseCost(double individualAcceptableOvertimeBaseCost) {
      this.individualAcceptableOvertimeBaseCost = individualAcceptableOvertimeBaseCost;
      this.individualAcceptableOvertimeBaseCostSet = true;
    }

    @JsonProperty(value = "individualAcceptableOverdistanceBaseCost", required = true)
    public void setIndividualAcceptableOverdistanceBaseCost(double individualAcceptableOverdistanceBaseCost) {
      this.individualAcceptableOverdistanceBaseCost = individualAcceptableOverdistanceBaseCost;
      this.individualAcceptableOverdistanceBaseCostSet = true;
    }

    @Override
    public double individualAcceptableLatnessBaseCost() { throw new UnsupportedOperationException(); }

    @Override
    public double individualAcceptableOvertimeBaseCost() { throw new UnsupportedOperationException(); }

    @Override
    public double individualAcceptableOverdistanceBaseCost() { throw new UnsupportedOperationException(); }
  }

  /**
   * Builds instances of type {@link FeasibilityBaseCost FeasibilityBaseCost}.
   * @see #builder()
   */
  @Generated(from = "AbstractFeasibilityScore.AbstractFeasibilityBaseCost", generator = "Immutables")
  public interface BuildStart {
    IndividualAcceptableOvertimeBaseCostBuildStage individualAcceptableLatnessBaseCost(double individualAcceptableLatnessBaseCost);
  }

  /**
   * Builds instances of type {@link FeasibilityBaseCost FeasibilityBaseCost}.
   * @see #builder()
   */
  @Generated(from = "AbstractFeasibilityScore.AbstractFeasibilityBaseCost", generator = "Immutables")
  public interface IndividualAcceptableLatnessBaseCostBuildStage extends FeasibilityBaseCost.BuildStart {}

  /**
   * Builds instances of type {@link FeasibilityBaseCost FeasibilityBaseCost}.
   * @see #builder()
   */
  @Generated(from = "AbstractFeasibilityScore.AbstractFeasibilityBaseCost", generator = "Immutables")
  public interface IndividualAcceptableOvertimeBaseCostBuildStage {
    IndividualAcceptableOverdistanceBaseCostBuildStage individualAcceptableOvertimeBaseCost(double individualAcceptableOvertimeBaseCost);
  }

  /**
   * Builds instances of type {@link FeasibilityBaseCost FeasibilityBaseCost}.
   * @see #builder()
   */
  @Generated(from = "AbstractFeasibilityScore.AbstractFeasibilityBaseCost", generator = "Immutables")
  public interface IndividualAcceptableOverdistanceBaseCostBuildStage {
    BuildFinal individualAcceptableOverdistanceBaseCost(double individualAcceptableOverdistanceBaseCost);
  }

  /**
   * Builds instances of type {@link FeasibilityBaseCost FeasibilityBaseCost}.
   * @see #builder()
   */
  @Generated(from = "AbstractFeasibilityScore.AbstractFeasibilityBaseCost", generator = "Immutables")
  public interface BuildFinal {
    FeasibilityBaseCost build();
  }
}
