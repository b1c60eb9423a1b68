package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score.components;

import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score.ScoreStats;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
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

/**
 * Immutable implementation of {@link AbstractComplianceScore.AbstractComplianceScores}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ComplianceScores.builder()}.
 */
@ParametersAreNonnullByDefault
@Generated(from = "AbstractComplianceScore.AbstractComplianceScores", generator = "Immutables")
@SuppressFBWarnings
@Immutable
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
public final class ComplianceScores
  extends AbstractComplianceScore.AbstractComplianceScores
{
  private final transient ScoreStats overallStats;
  private final ImmutableList<ComplianceScore> individualScores;
  private final double jobWeightFactor;
  private ComplianceScores(
      Iterable<? extends ComplianceScore> individualScores,
      double jobWeightFactor) {
    this.individualScores = ImmutableList.copyOf(individualScores);
    this.jobWeightFactor = jobWeightFactor;
    this.overallStats = Objects.requireNonNull(super.overallStats(), "overallStats");
  }

  private ComplianceScores(ComplianceScores original, ImmutableList<ComplianceScore> individualScores, double jobWeightFactor) {
    this.individualScores = individualScores;
    this.jobWeightFactor = jobWeightFactor;
    this.overallStats = Objects.requireNonNull(super.overallStats(), "overallStats");
  }

  /**
   * @return The computed value
   */
  @JsonProperty("overallStats")
  @Override
  public ScoreStats overallStats() {
    return overallStats;
  }

  /**
   * @return The value of the {@code individualScores} attribute
   */
  @JsonProperty("individualScores")
  @Override
  public ImmutableList<ComplianceScore> individualScores() {
    return individualScores;
  }

  /**
   * @return The value of the {@code jobWeightFactor} attribute
   */
  @JsonProperty(value = "jobWeightFactor", required = true)
  @Override
  public double jobWeightFactor() {
    return jobWeightFactor;
  }

  /**
   * Copy the current immutable object by replacing the {@link AbstractComplianceScore.AbstractComplianceScores#individualScores() individualScores} attribute with the specified elements.
   * The existing elements of the attribute will be cleared and new contents will be added.
   * @param elements The elements to replace in this immutable collection.
   * @return A modified copy of the {@code this} object
   */
  public final ComplianceScores withIndividualScores(ComplianceScore... elements) {
    ImmutableList<ComplianceScore> newValue = ImmutableList.copyOf(elements);
    return new ComplianceScores(this, newValue, this.jobWeightFactor);
  }

  /**
   * Copy the current immutable object by replacing the {@link AbstractComplianceScore.AbstractComplianceScores#individualScores() individualScores} attribute with the specified elements.
   * The existing elements of the attribute will be cleared and new contents will be added.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of individualScores elements to set
   * @return A modified copy of {@code this} object
   */
  public final ComplianceScores withIndividualScores(Iterable<? extends ComplianceScore> elements) {
    if (this.individualScores == elements) return this;
    ImmutableList<ComplianceScore> newValue = ImmutableList.copyOf(elements);
    return new ComplianceScores(this, newValue, this.jobWeightFactor);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractComplianceScore.AbstractComplianceScores#jobWeightFactor() jobWeightFactor} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for jobWeightFactor
   * @return A modified copy of the {@code this} object
   */
  public final ComplianceScores withJobWeightFactor(double value) {
    if (Double.doubleToLongBits(this.jobWeightFactor) == Double.doubleToLongBits(value)) return this;
    return new ComplianceScores(this, this.individualScores, value);
  }

  /**
   * This instance is equal to all instances of {@code ComplianceScores} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ComplianceScores
        && equalsByValue((ComplianceScores) another);
  }

  private boolean equalsByValue(ComplianceScores another) {
    return overallStats.equals(another.overallStats)
        && individualScores.equals(another.individualScores)
        && Double.doubleToLongBits(jobWeightFactor) == Double.doubleToLongBits(another.jobWeightFactor);
  }

  /**
   * Computes a hash code from attributes: {@code overallStats}, {@code individualScores}, {@code jobWeightFactor}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + overallStats.hashCode();
    h += (h << 5) + individualScores.hashCode();
    h += (h << 5) + Doubles.hashCode(jobWeightFactor);
    return h;
  }

  /**
   * Prints the immutable value {@code ComplianceScores} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ComplianceScores")
        .omitNullValues()
        .add("overallStats", overallStats)
        .add("individualScores", individualScores)
        .add("jobWeightFactor", jobWeightFactor)
        .toString();
  }

  /**
   * Creates an immutable {@code ComplianceScores} instance from the values read from JSON.
   * @param json The JSON delegate holding the read values
   * @return An immutable ComplianceScores instance
   * @deprecated Used only for JSON deserialization; use the builder instead: {@code ComplianceScores.builder()}.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ComplianceScores fromJson(JsonScoresDelegate json) {
    ComplianceScores.Builder builder = (ComplianceScores.Builder) ComplianceScores.builder();
    if (json.individualScores != null) {
      builder.addAllIndividualScores(json.individualScores);
    }
    if (json.jobWeightFactorSet) {
      builder.jobWeightFactor(json.jobWeightFactorValue);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code ComplianceScores} instance.
   * @param individualScores The value for the {@code individualScores} attribute
   * @param jobWeightFactor The value for the {@code jobWeightFactor} attribute
   * @return An immutable ComplianceScores instance
   */
  public static ComplianceScores of(List<ComplianceScore> individualScores, double jobWeightFactor) {
    return of((Iterable<? extends ComplianceScore>) individualScores, jobWeightFactor);
  }

  /**
   * Construct a new immutable {@code ComplianceScores} instance.
   * @param individualScores The value for the {@code individualScores} attribute
   * @param jobWeightFactor The value for the {@code jobWeightFactor} attribute
   * @return An immutable ComplianceScores instance
   */
  public static ComplianceScores of(Iterable<? extends ComplianceScore> individualScores, double jobWeightFactor) {
    return new ComplianceScores(individualScores, jobWeightFactor);
  }

  /**
   * Creates an immutable copy of a {@link AbstractComplianceScore.AbstractComplianceScores} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ComplianceScores instance
   */
  public static ComplianceScores copyOf(AbstractComplianceScore.AbstractComplianceScores instance) {
    if (instance instanceof ComplianceScores) {
      return (ComplianceScores) instance;
    }
    return ((ComplianceScores.Builder) ComplianceScores.builder())
        .addAllIndividualScores(instance.individualScores())
        .jobWeightFactor(instance.jobWeightFactor())
        .build();
  }

  /**
   * Creates a builder for {@link ComplianceScores ComplianceScores}.
   * <pre>
   * ComplianceScores.builder()
   *    .jobWeightFactor(double) // required {@link AbstractComplianceScore.AbstractComplianceScores#jobWeightFactor() jobWeightFactor}
   *    .addIndividualScores|addAllIndividualScores(com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score.components.ComplianceScore) // {@link AbstractComplianceScore.AbstractComplianceScores#individualScores() individualScores} elements
   *    .build();
   * </pre>
   * @return A new ComplianceScores builder
   */
  public static JobWeightFactorBuildStage builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link ComplianceScores ComplianceScores}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractComplianceScore.AbstractComplianceScores", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements BuildFinal, JobWeightFactorBuildStage {
    private static final long INIT_BIT_JOB_WEIGHT_FACTOR = 0x1L;
    private long initBits = 0x1L;

    private final ImmutableList.Builder<ComplianceScore> individualScores = ImmutableList.builder();
    private double jobWeightFactor;

    private Builder() {
    }

    /**
     * Adds one element to {@link AbstractComplianceScore.AbstractComplianceScores#individualScores() individualScores} list.
     * @param element A individualScores element
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final Builder addIndividualScores(ComplianceScore element) {
      individualScores.add(element);
      return this;
    }

    /**
     * Adds elements to {@link AbstractComplianceScore.AbstractComplianceScores#individualScores() individualScores} list.
     * @param elements An array of individualScores elements
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final Builder addIndividualScores(ComplianceScore... elements) {
      individualScores.add(elements);
      return this;
    }


    /**
     * Adds all elements to {@link AbstractComplianceScore.AbstractComplianceScores#individualScores() individualScores} list.
     * @param elements An iterable of individualScores elements
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty("individualScores")
    @CanIgnoreReturnValue
    public final Builder addAllIndividualScores(Iterable<? extends ComplianceScore> elements) {
      individualScores.addAll(elements);
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractComplianceScore.AbstractComplianceScores#jobWeightFactor() jobWeightFactor} attribute.
     * @param jobWeightFactor The value for jobWeightFactor 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty(value = "jobWeightFactor", required = true)
    @CanIgnoreReturnValue
    public final Builder jobWeightFactor(double jobWeightFactor) {
      checkNotIsSet(jobWeightFactorIsSet(), "jobWeightFactor");
      this.jobWeightFactor = jobWeightFactor;
      initBits &= ~INIT_BIT_JOB_WEIGHT_FACTOR;
      return this;
    }

    /**
     * Builds a new {@link ComplianceScores ComplianceScores}.
     * @return An immutable instance of ComplianceScores
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public ComplianceScores build() {
      checkRequiredAttributes();
      return new ComplianceScores(null, individualScores.build(), jobWeightFactor);
    }

    private boolean jobWeightFactorIsSet() {
      return (initBits & INIT_BIT_JOB_WEIGHT_FACTOR) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of ComplianceScores is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!jobWeightFactorIsSet()) attributes.add("jobWeightFactor");
      return "Cannot build ComplianceScores, some of required attributes are not set " + attributes;
    }
  }

  /**
   * First builder stage: sets the required {@link AbstractComplianceScore.AbstractComplianceScores#jobWeightFactor() jobWeightFactor} attribute.
   */
  @Generated(from = "AbstractComplianceScore.AbstractComplianceScores", generator = "Immutables")
  public interface BuildStart {
    BuildFinal jobWeightFactor(double jobWeightFactor);
  }

  /**
   * Builder stage that requires the {@link BuildStart#jobWeightFactor(double) jobWeightFactor(double)} method to be called.
   */
  @Generated(from = "AbstractComplianceScore.AbstractComplianceScores", generator = "Immutables")
  public interface JobWeightFactorBuildStage extends BuildStart {
  }

  /**
   * Final builder stage: adds {@code individualScores} elements and builds the
   * {@link ComplianceScores ComplianceScores} instance.
   */
  @Generated(from = "AbstractComplianceScore.AbstractComplianceScores", generator = "Immutables")
  public interface BuildFinal {
    /**
     * Adds one element to {@link AbstractComplianceScore.AbstractComplianceScores#individualScores() individualScores} list.
     * @param element A individualScores element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal addIndividualScores(ComplianceScore element);

    /**
     * Adds elements to {@link AbstractComplianceScore.AbstractComplianceScores#individualScores() individualScores} list.
     * @param elements An array of individualScores elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal addIndividualScores(ComplianceScore... elements);


    /**
     * Adds all elements to {@link AbstractComplianceScore.AbstractComplianceScores#individualScores() individualScores} list.
     * @param elements An iterable of individualScores elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal addAllIndividualScores(Iterable<? extends ComplianceScore> elements);

    /**
     * Builds a new {@link ComplianceScores ComplianceScores}.
     * @return An immutable instance of ComplianceScores
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    ComplianceScores build();
  }

  /**
   * Holds the property values read from JSON for the delegating creator.
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "AbstractComplianceScore.AbstractComplianceScores", generator = "Immutables")
  static final class JsonScoresDelegate extends AbstractComplianceScore.AbstractComplianceScores {
    @JsonIgnore
    @Nullable
    List<ComplianceScore> individualScores = ImmutableList.of();
    @JsonIgnore
    double jobWeightFactorValue;
    @JsonIgnore
    boolean jobWeightFactorSet;

    @JsonProperty("individualScores")
    public void setIndividualScores(List<ComplianceScore> individualScores) {
      this.individualScores = individualScores;
    }

    @JsonProperty(value = "jobWeightFactor", required = true)
    public void setJobWeightFactor(double jobWeightFactor) {
      this.jobWeightFactorValue = jobWeightFactor;
      this.jobWeightFactorSet = true;
    }

    @JsonIgnore
    @Override
    public ScoreStats overallStats() { throw new UnsupportedOperationException(); }
    @Override
    public List<ComplianceScore> individualScores() { throw new UnsupportedOperationException(); }
    @Override
    public double jobWeightFactor() { throw new UnsupportedOperationException(); }
  }
}
