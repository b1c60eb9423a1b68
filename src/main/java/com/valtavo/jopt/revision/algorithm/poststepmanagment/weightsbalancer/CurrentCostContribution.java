package com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer;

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

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "AbstractCurrentCostContribution", generator = "Immutables")
@SuppressWarnings({"all"})
@edu.umd.cs.findbugs.annotations.SuppressFBWarnings
@Immutable
public final class CurrentCostContribution extends CostContributionBase {
  private final CostBucket costBucket;
  private final double desiredContribution;
  private final double absoluteDesiredContribution;
  private final double currentJoinedCost;
  private final double currentContribution;

  private CurrentCostContribution(
      CostBucket costBucket,
      double desiredContribution,
      double absoluteDesiredContribution,
      double currentJoinedCost,
      double currentContribution) {
    this.costBucket = Objects.requireNonNull(costBucket, "costBucket");
    this.desiredContribution = desiredContribution;
    this.absoluteDesiredContribution = absoluteDesiredContribution;
    this.currentJoinedCost = currentJoinedCost;
    this.currentContribution = currentContribution;
  }

  private CurrentCostContribution(
      CurrentCostContribution original,
      CostBucket costBucket,
      double desiredContribution,
      double absoluteDesiredContribution,
      double currentJoinedCost,
      double currentContribution) {
    this.costBucket = costBucket;
    this.desiredContribution = desiredContribution;
    this.absoluteDesiredContribution = absoluteDesiredContribution;
    this.currentJoinedCost = currentJoinedCost;
    this.currentContribution = currentContribution;
  }

  /**
   * @return The value of the {@code costBucket} attribute
   */
  @Override
  public CostBucket getCostBucket() {
    return costBucket;
  }

  /**
   * @return The value of the {@code desiredContribution} attribute
   */
  @Override
  public double getDesiredContribution() {
    return desiredContribution;
  }

  /**
   * @return The value of the {@code absoluteDesiredContribution} attribute
   */
  @Override
  public double getAbsoluteDesiredContribution() {
    return absoluteDesiredContribution;
  }

  /**
   * @return The value of the {@code currentJoinedCost} attribute
   */
  @Override
  public double getCurrentJoinedCost() {
    return currentJoinedCost;
  }

  /**
   * @return The value of the {@code currentContribution} attribute
   */
  @Override
  public double getCurrentContribution() {
    return currentContribution;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CostContributionBase#getCostBucket() costBucket} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for costBucket
   * @return A modified copy or the {@code this} object
   */
  public final CurrentCostContribution withCostBucket(CostBucket value) {
    if (this.costBucket == value) return this;
    CostBucket newValue = Objects.requireNonNull(value, "costBucket");
    return new CurrentCostContribution(this, newValue, this.desiredContribution, this.absoluteDesiredContribution, this.currentJoinedCost, this.currentContribution);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CostContributionBase#getDesiredContribution() desiredContribution} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for desiredContribution
   * @return A modified copy or the {@code this} object
   */
  public final CurrentCostContribution withDesiredContribution(double value) {
    if (Double.doubleToLongBits(this.desiredContribution) == Double.doubleToLongBits(value)) return this;
    return new CurrentCostContribution(this, this.costBucket, value, this.absoluteDesiredContribution, this.currentJoinedCost, this.currentContribution);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CostContributionBase#getAbsoluteDesiredContribution() absoluteDesiredContribution} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for absoluteDesiredContribution
   * @return A modified copy or the {@code this} object
   */
  public final CurrentCostContribution withAbsoluteDesiredContribution(double value) {
    if (Double.doubleToLongBits(this.absoluteDesiredContribution) == Double.doubleToLongBits(value)) return this;
    return new CurrentCostContribution(this, this.costBucket, this.desiredContribution, value, this.currentJoinedCost, this.currentContribution);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CostContributionBase#getCurrentJoinedCost() currentJoinedCost} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for currentJoinedCost
   * @return A modified copy or the {@code this} object
   */
  public final CurrentCostContribution withCurrentJoinedCost(double value) {
    if (Double.doubleToLongBits(this.currentJoinedCost) == Double.doubleToLongBits(value)) return this;
    return new CurrentCostContribution(this, this.costBucket, this.desiredContribution, this.absoluteDesiredContribution, value, this.currentContribution);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CostContributionBase#getCurrentContribution() currentContribution} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for currentContribution
   * @return A modified copy or the {@code this} object
   */
  public final CurrentCostContribution withCurrentContribution(double value) {
    if (Double.doubleToLongBits(this.currentContribution) == Double.doubleToLongBits(value)) return this;
    return new CurrentCostContribution(this, this.costBucket, this.desiredContribution, this.absoluteDesiredContribution, this.currentJoinedCost, value);
  }

  /**
   * This instance is equal to all instances of {@code CurrentCostContribution} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof CurrentCostContribution
        && equalTo((CurrentCostContribution) another);
  }

  private boolean equalTo(CurrentCostContribution another) {
    return costBucket.equals(another.costBucket)
        && Double.doubleToLongBits(desiredContribution) == Double.doubleToLongBits(another.desiredContribution)
        && Double.doubleToLongBits(absoluteDesiredContribution) == Double.doubleToLongBits(another.absoluteDesiredContribution)
        && Double.doubleToLongBits(currentJoinedCost) == Double.doubleToLongBits(another.currentJoinedCost)
        && Double.doubleToLongBits(currentContribution) == Double.doubleToLongBits(another.currentContribution);
  }

  /**
   * Computes a hash code from attributes: {@code costBucket}, {@code desiredContribution}, {@code absoluteDesiredContribution}, {@code currentJoinedCost}, {@code currentContribution}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + costBucket.hashCode();
    h += (h << 5) + Doubles.hashCode(desiredContribution);
    h += (h << 5) + Doubles.hashCode(absoluteDesiredContribution);
    h += (h << 5) + Doubles.hashCode(currentJoinedCost);
    h += (h << 5) + Doubles.hashCode(currentContribution);
    return h;
  }

  /**
   * Prints the immutable value {@code CurrentCostContribution} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("CurrentCostContribution")
        .omitNullValues()
        .add("costBucket", costBucket)
        .add("desiredContribution", desiredContribution)
        .add("absoluteDesiredContribution", absoluteDesiredContribution)
        .add("currentJoinedCost", currentJoinedCost)
        .add("currentContribution", currentContribution)
        .toString();
  }

  /**
   * Construct a new immutable {@code CurrentCostContribution} instance.
   * @param costBucket The value for the {@code costBucket} attribute
   * @param desiredContribution The value for the {@code desiredContribution} attribute
   * @param absoluteDesiredContribution The value for the {@code absoluteDesiredContribution} attribute
   * @param currentJoinedCost The value for the {@code currentJoinedCost} attribute
   * @param currentContribution The value for the {@code currentContribution} attribute
   * @return An immutable CurrentCostContribution instance
   */
  public static CurrentCostContribution of(CostBucket costBucket, double desiredContribution, double absoluteDesiredContribution, double currentJoinedCost, double currentContribution) {
    return new CurrentCostContribution(costBucket, desiredContribution, absoluteDesiredContribution, currentJoinedCost, currentContribution);
  }

  /**
   * Creates an immutable copy of a {@link CostContributionBase} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable CurrentCostContribution instance
   */
  public static CurrentCostContribution from(CostContributionBase instance) {
    if (instance instanceof CurrentCostContribution) {
      return (CurrentCostContribution) instance;
    }
    return CurrentCostContribution.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link CurrentCostContribution CurrentCostContribution}.
   * <pre>
   * CurrentCostContribution.builder()
   *    .setCostBucket(com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.CostBucket) // required {@link CostContributionBase#getCostBucket() costBucket}
   *    .setDesiredContribution(double) // required {@link CostContributionBase#getDesiredContribution() desiredContribution}
   *    .setAbsoluteDesiredContribution(double) // required {@link CostContributionBase#getAbsoluteDesiredContribution() absoluteDesiredContribution}
   *    .setCurrentJoinedCost(double) // required {@link CostContributionBase#getCurrentJoinedCost() currentJoinedCost}
   *    .setCurrentContribution(double) // required {@link CostContributionBase#getCurrentContribution() currentContribution}
   *    .build();
   * </pre>
   * @return A new CurrentCostContribution builder
   */
  public static CurrentCostContribution.Builder builder() {
    return new CurrentCostContribution.Builder();
  }

  /**
   * Builds instances of type {@link CurrentCostContribution CurrentCostContribution}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractCurrentCostContribution", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_COST_BUCKET = 0x1L;
    private static final long INIT_BIT_DESIRED_CONTRIBUTION = 0x2L;
    private static final long INIT_BIT_ABSOLUTE_DESIRED_CONTRIBUTION = 0x4L;
    private static final long INIT_BIT_CURRENT_JOINED_COST = 0x8L;
    private static final long INIT_BIT_CURRENT_CONTRIBUTION = 0x10L;
    private long initBits = 0x1fL;

    @Nullable
    private CostBucket costBucket;
    private double desiredContribution;
    private double absoluteDesiredContribution;
    private double currentJoinedCost;
    private double currentContribution;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code CostContributionBase} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(CostContributionBase instance) {
      Objects.requireNonNull(instance, "instance");
      setCostBucket(instance.getCostBucket());
      setDesiredContribution(instance.getDesiredContribution());
      setAbsoluteDesiredContribution(instance.getAbsoluteDesiredContribution());
      setCurrentJoinedCost(instance.getCurrentJoinedCost());
      setCurrentContribution(instance.getCurrentContribution());
      return this;
    }

    /**
     * Initializes the value for the {@link CostContributionBase#getCostBucket() costBucket} attribute.
     * @param costBucket The value for costBucket 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setCostBucket(CostBucket costBucket) {
      this.costBucket = Objects.requireNonNull(costBucket, "costBucket");
      initBits &= ~INIT_BIT_COST_BUCKET;
      return this;
    }

    /**
     * Initializes the value for the {@link CostContributionBase#getDesiredContribution() desiredContribution} attribute.
     * @param desiredContribution The value for desiredContribution 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setDesiredContribution(double desiredContribution) {
      this.desiredContribution = desiredContribution;
      initBits &= ~INIT_BIT_DESIRED_CONTRIBUTION;
      return this;
    }

    /**
     * Initializes the value for the {@link CostContributionBase#getAbsoluteDesiredContribution() absoluteDesiredContribution} attribute.
     * @param absoluteDesiredContribution The value for absoluteDesiredContribution 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setAbsoluteDesiredContribution(double absoluteDesiredContribution) {
      this.absoluteDesiredContribution = absoluteDesiredContribution;
      initBits &= ~INIT_BIT_ABSOLUTE_DESIRED_CONTRIBUTION;
      return this;
    }

    /**
     * Initializes the value for the {@link CostContributionBase#getCurrentJoinedCost() currentJoinedCost} attribute.
     * @param currentJoinedCost The value for currentJoinedCost 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setCurrentJoinedCost(double currentJoinedCost) {
      this.currentJoinedCost = currentJoinedCost;
      initBits &= ~INIT_BIT_CURRENT_JOINED_COST;
      return this;
    }

    /**
     * Initializes the value for the {@link CostContributionBase#getCurrentContribution() currentContribution} attribute.
     * @param currentContribution The value for currentContribution 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder setCurrentContribution(double currentContribution) {
      this.currentContribution = currentContribution;
      initBits &= ~INIT_BIT_CURRENT_CONTRIBUTION;
      return this;
    }

    /**
     * Builds a new {@link CurrentCostContribution CurrentCostContribution}.
     * @return An immutable instance of CurrentCostContribution
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public CurrentCostContribution build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new CurrentCostContribution(
          null,
          costBucket,
          desiredContribution,
          absoluteDesiredContribution,
          currentJoinedCost,
          currentContribution);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_COST_BUCKET) != 0) attributes.add("costBucket");
      if ((initBits & INIT_BIT_DESIRED_CONTRIBUTION) != 0) attributes.add("desiredContribution");
      if ((initBits & INIT_BIT_ABSOLUTE_DESIRED_CONTRIBUTION) != 0) attributes.add("absoluteDesiredContribution");
      if ((initBits & INIT_BIT_CURRENT_JOINED_COST) != 0) attributes.add("currentJoinedCost");
      if ((initBits & INIT_BIT_CURRENT_CONTRIBUTION) != 0) attributes.add("currentContribution");
      return "Cannot build CurrentCostContribution, some of required attributes are not set " + attributes;
    }
  }
}
