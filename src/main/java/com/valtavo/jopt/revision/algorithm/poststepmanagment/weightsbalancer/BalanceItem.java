package com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer;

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

/**
 * contains of intermediate results of weights balancing process
 *
 */
@SuppressWarnings("all")
@ParametersAreNonnullByDefault
@Generated(from = "AbstractBalanceItem", generator = "Immutables")
@SuppressFBWarnings
@Immutable
@CheckReturnValue
public final class BalanceItem extends AbstractBalanceItem {
  private final double absoluteDesiredBucketContribution;
  private final double desiredBucketContribution;
  private final double currentBucketContribution;
  private final transient double deficitFactor;

  private BalanceItem(
      double absoluteDesiredBucketContribution,
      double desiredBucketContribution,
      double currentBucketContribution) {
    this.absoluteDesiredBucketContribution = absoluteDesiredBucketContribution;
    this.desiredBucketContribution = desiredBucketContribution;
    this.currentBucketContribution = currentBucketContribution;
    this.deficitFactor = super.getDeficitFactor();
  }

  /**
   * reflection of absolute part of desired contribution
   */
  @Override
  public double getAbsoluteDesiredBucketContribution() {
    return absoluteDesiredBucketContribution;
  }

  /**
   * desired bucket contribution
   */
  @Override
  public double getDesiredBucketContribution() {
    return desiredBucketContribution;
  }

  /**
   * current bucket contribution
   */
  @Override
  public double getCurrentBucketContribution() {
    return currentBucketContribution;
  }

  /**
   * The value, how much disbalance between desired and current contributions is considered
   */
  @Override
  public double getDeficitFactor() {
    return deficitFactor;
  }

  /**
   * Copy current immutable object by setting a value for the {@link AbstractBalanceItem#getAbsoluteDesiredBucketContribution() absoluteDesiredBucketContribution} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for absoluteDesiredBucketContribution
   * @return A modified copy or the {@code this} object
   */
  public final BalanceItem withAbsoluteDesiredBucketContribution(double value) {
    if (Double.doubleToLongBits(this.absoluteDesiredBucketContribution) == Double.doubleToLongBits(value)) return this;
    return new BalanceItem(value, this.desiredBucketContribution, this.currentBucketContribution);
  }

  /**
   * Copy current immutable object by setting a value for the {@link AbstractBalanceItem#getDesiredBucketContribution() desiredBucketContribution} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for desiredBucketContribution
   * @return A modified copy or the {@code this} object
   */
  public final BalanceItem withDesiredBucketContribution(double value) {
    if (Double.doubleToLongBits(this.desiredBucketContribution) == Double.doubleToLongBits(value)) return this;
    return new BalanceItem(this.absoluteDesiredBucketContribution, value, this.currentBucketContribution);
  }

  /**
   * Copy current immutable object by setting a value for the {@link AbstractBalanceItem#getCurrentBucketContribution() currentBucketContribution} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for currentBucketContribution
   * @return A modified copy or the {@code this} object
   */
  public final BalanceItem withCurrentBucketContribution(double value) {
    if (Double.doubleToLongBits(this.currentBucketContribution) == Double.doubleToLongBits(value)) return this;
    return new BalanceItem(this.absoluteDesiredBucketContribution, this.desiredBucketContribution, value);
  }

  /**
   * This instance is equal to all instances of {@code BalanceItem} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof BalanceItem
        && equalTo((BalanceItem) another);
  }

  private boolean equalTo(BalanceItem another) {
    return Double.doubleToLongBits(absoluteDesiredBucketContribution) == Double.doubleToLongBits(another.absoluteDesiredBucketContribution)
        && Double.doubleToLongBits(desiredBucketContribution) == Double.doubleToLongBits(another.desiredBucketContribution)
        && Double.doubleToLongBits(currentBucketContribution) == Double.doubleToLongBits(another.currentBucketContribution)
        && Double.doubleToLongBits(deficitFactor) == Double.doubleToLongBits(another.deficitFactor);
  }

  /**
   * Computes a hash code from attributes: {@code absoluteDesiredBucketContribution}, {@code desiredBucketContribution}, {@code currentBucketContribution}, {@code deficitFactor}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Doubles.hashCode(absoluteDesiredBucketContribution);
    h += (h << 5) + Doubles.hashCode(desiredBucketContribution);
    h += (h << 5) + Doubles.hashCode(currentBucketContribution);
    h += (h << 5) + Doubles.hashCode(deficitFactor);
    return h;
  }

  /**
   * Prints the immutable value {@code BalanceItem} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("BalanceItem")
        .omitNullValues()
        .add("absoluteDesiredBucketContribution", absoluteDesiredBucketContribution)
        .add("desiredBucketContribution", desiredBucketContribution)
        .add("currentBucketContribution", currentBucketContribution)
        .add("deficiteFactor", deficitFactor)
        .toString();
  }

  /**
   * Construct a new immutable {@code BalanceItem} instance.
   * @param absoluteDesiredBucketContribution The value for the {@code absoluteDesiredBucketContribution} attribute
   * @param desiredBucketContribution The value for the {@code desiredBucketContribution} attribute
   * @param currentBucketContribution The value for the {@code currentBucketContribution} attribute
   * @return An immutable BalanceItem instance
   */
  public static BalanceItem of(double absoluteDesiredBucketContribution, double desiredBucketContribution, double currentBucketContribution) {
    return new BalanceItem(absoluteDesiredBucketContribution, desiredBucketContribution, currentBucketContribution);
  }

  /**
   * Creates an immutable copy of a {@link AbstractBalanceItem} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable BalanceItem instance
   */
  public static BalanceItem from(AbstractBalanceItem instance) {
    if (instance instanceof BalanceItem) {
      return (BalanceItem) instance;
    }
    return ((Builder) BalanceItem.builder())
        .setAbsoluteDesiredBucketContribution(instance.getAbsoluteDesiredBucketContribution())
        .setDesiredBucketContribution(instance.getDesiredBucketContribution())
        .setCurrentBucketContribution(instance.getCurrentBucketContribution())
        .build();
  }

  /**
   * Creates a builder for {@link BalanceItem BalanceItem}.
   * <pre>
   * BalanceItem.builder()
   *    .absoluteDesiredBucketContribution(double) // required {@link AbstractBalanceItem#getAbsoluteDesiredBucketContribution() absoluteDesiredBucketContribution}
   *    .desiredBucketContribution(double) // required {@link AbstractBalanceItem#getDesiredBucketContribution() desiredBucketContribution}
   *    .currentBucketContribution(double) // required {@link AbstractBalanceItem#getCurrentBucketContribution() currentBucketContribution}
   *    .build();
   * </pre>
   * @return A new BalanceItem builder
   */
  public static StartStage builder() {
    return new BalanceItem.Builder();
  }

  /**
   * Builds instances of type {@link BalanceItem BalanceItem}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractBalanceItem", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements StartStage, BuildStage, CurrentStage, DesiredStage {
    private static final long ABSOLUTE_DESIRED_BIT = 0x1L;
    private static final long DESIRED_BIT = 0x2L;
    private static final long CURRENT_BIT = 0x4L;
    private long initBits = 0x7L;

    private double absoluteDesiredBucketContribution;
    private double desiredBucketContribution;
    private double currentBucketContribution;

    private Builder() {
    }

    @CanIgnoreReturnValue
    @Override
    public DesiredStage absoluteDesiredBucketContribution(double absoluteDesiredBucketContribution) {
      return setAbsoluteDesiredBucketContribution(absoluteDesiredBucketContribution);
    }

    @CanIgnoreReturnValue
    @Override
    public CurrentStage desiredBucketContribution(double desiredBucketContribution) {
      return setDesiredBucketContribution(desiredBucketContribution);
    }

    @CanIgnoreReturnValue
    @Override
    public BuildStage currentBucketContribution(double currentBucketContribution) {
      return setCurrentBucketContribution(currentBucketContribution);
    }

    /**
     * Initializes the value for the {@link AbstractBalanceItem#getAbsoluteDesiredBucketContribution() absoluteDesiredBucketContribution} attribute.
     * @param absoluteDesiredBucketContribution The value for absoluteDesiredBucketContribution 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setAbsoluteDesiredBucketContribution(double absoluteDesiredBucketContribution) {
      checkNotSet(isAbsoluteDesiredBucketContributionSet(), "absoluteDesiredBucketContribution");
      this.absoluteDesiredBucketContribution = absoluteDesiredBucketContribution;
      initBits &= ~ABSOLUTE_DESIRED_BIT;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractBalanceItem#getDesiredBucketContribution() desiredBucketContribution} attribute.
     * @param desiredBucketContribution The value for desiredBucketContribution 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setDesiredBucketContribution(double desiredBucketContribution) {
      checkNotSet(isDesiredBucketContributionSet(), "desiredBucketContribution");
      this.desiredBucketContribution = desiredBucketContribution;
      initBits &= ~DESIRED_BIT;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractBalanceItem#getCurrentBucketContribution() currentBucketContribution} attribute.
     * @param currentBucketContribution The value for currentBucketContribution 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder setCurrentBucketContribution(double currentBucketContribution) {
      checkNotSet(isCurrentBucketContributionSet(), "currentBucketContribution");
      this.currentBucketContribution = currentBucketContribution;
      initBits &= ~CURRENT_BIT;
      return this;
    }

    /**
     * Builds a new {@link BalanceItem BalanceItem}.
     * @return An immutable instance of BalanceItem
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public BalanceItem build() {
      validateAllSet();
      return new BalanceItem(
        absoluteDesiredBucketContribution,
        desiredBucketContribution,
        currentBucketContribution);
    }

    private boolean isAbsoluteDesiredBucketContributionSet() {
      return (initBits & ABSOLUTE_DESIRED_BIT) == 0;
    }

    private boolean isDesiredBucketContributionSet() {
      return (initBits & DESIRED_BIT) == 0;
    }

    private boolean isCurrentBucketContributionSet() {
      return (initBits & CURRENT_BIT) == 0;
    }

    private static void checkNotSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of BalanceItem is strict, attribute is already set: ".concat(name));
    }

    private void validateAllSet() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!isAbsoluteDesiredBucketContributionSet()) attributes.add("absoluteDesiredBucketContribution");
      if (!isDesiredBucketContributionSet()) attributes.add("desiredBucketContribution");
      if (!isCurrentBucketContributionSet()) attributes.add("currentBucketContribution");
      return "Cannot build BalanceItem, some of required attributes are not set " + attributes;
    }
  }

  /**
   * A minimal protocol interface to ensure that initialization occurs in a predefined order.
   * The BalanceItem.AbsoluteDesiredStage interface is implemented by the {@link BalanceItem#builder() builder} of {@link BalanceItem BalanceItem}.
   * <p><em>{@code AbsoluteDesiredStage} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractBalanceItem", generator = "Immutables")
  public interface AbsoluteDesiredStage {
    DesiredStage absoluteDesiredBucketContribution(double absoluteDesiredBucketContribution);
  }
  @Generated(from = "AbstractBalanceItem", generator = "Immutables")
  public interface DesiredStage {
    CurrentStage desiredBucketContribution(double desiredBucketContribution);
  }
  @Generated(from = "AbstractBalanceItem", generator = "Immutables")
  public interface CurrentStage {
    BuildStage currentBucketContribution(double currentBucketContribution);
  }
  @Generated(from = "AbstractBalanceItem", generator = "Immutables")
  public interface BuildStage {
    BalanceItem build();
  }
  @Generated(from = "AbstractBalanceItem", generator = "Immutables")
  public interface StartStage extends AbsoluteDesiredStage {
  }
}
