package com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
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
 * Инкапуслирует корзину стоимости
 *
 */
@SuppressWarnings("all")
@Generated(from = "AbstractBucketWithDesiredContribution", generator = "Immutables")
@SuppressFBWarnings
@Immutable
@CheckReturnValue
@ParametersAreNonnullByDefault
@JsonIgnoreProperties(ignoreUnknown = true)
public final class BucketWithDesiredContribution extends AbstractBucketWithDesiredContribution {
  private final CostBucket costBucket;
  private final double desiredContribution;

  private BucketWithDesiredContribution(CostBucket costBucket, double desiredContribution) {
    this.costBucket = Objects.requireNonNull(costBucket, "costBucket");
    this.desiredContribution = desiredContribution;
  }

  private BucketWithDesiredContribution(
      BucketWithDesiredContribution original,
      CostBucket costBucket,
      double desiredContribution) {
    this.costBucket = costBucket;
    this.desiredContribution = desiredContribution;
  }

  /**
   * Корзина стоимости
   */
  @JsonProperty(value = "costBucket", required = true)
  @Override
  public CostBucket getCostBucket() {
    return costBucket;
  }

  /**
   * желаемый вклад корзины суммарной стоимости во множество вкладов других корзин суммарной стоимости.
   */
  @JsonProperty(value = "desiredContribution", required = true)
  @Override
  public double getDesiredContribution() {
    return desiredContribution;
  }

  /**
   * Copy current immutable object by setting a value for the {@link AbstractBucketWithDesiredContribution#getCostBucket() costBucket} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for costBucket
   * @return A modified copy or the {@code this} object
   */
  public final BucketWithDesiredContribution withCostBucket(CostBucket value) {
    if (this.costBucket == value) return this;
    CostBucket newValue = Objects.requireNonNull(value, "costBucket");
    return new BucketWithDesiredContribution(this, newValue, this.desiredContribution);
  }

  /**
   * Copy current immutable object by setting a value for the {@link AbstractBucketWithDesiredContribution#getDesiredContribution() desiredContribution} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for desiredContribution
   * @return A modified copy or the {@code this} object
   */
  public final BucketWithDesiredContribution withDesiredContribution(double value) {
    if (Double.doubleToLongBits(this.desiredContribution) == Double.doubleToLongBits(value)) return this;
    return new BucketWithDesiredContribution(this, this.costBucket, value);
  }

  /**
   * This instance is equal to all instances of {@code BucketWithDesiredContribution} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof BucketWithDesiredContribution
        && equalTo((BucketWithDesiredContribution) another);
  }

  private boolean equalTo(BucketWithDesiredContribution another) {
    return costBucket.equals(another.costBucket)
        && Double.doubleToLongBits(desiredContribution) == Double.doubleToLongBits(another.desiredContribution);
  }

  /**
   * Computes a hash code from attributes: {@code costBucket}, {@code desiredContribution}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + costBucket.hashCode();
    h += (h << 5) + Doubles.hashCode(desiredContribution);
    return h;
  }

  /**
   * Construct a new immutable {@code BucketWithDesiredContribution} instance.
   * @param costBucket The value for the {@code costBucket} attribute
   * @param desiredContribution The value for the {@code desiredContribution} attribute
   * @return An immutable BucketWithDesiredContribution instance
   */
  public static BucketWithDesiredContribution of(CostBucket costBucket, double desiredContribution) {
    return new BucketWithDesiredContribution(costBucket, desiredContribution);
  }

  /**
   * Creates an immutable copy of a {@link AbstractBucketWithDesiredContribution} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable BucketWithDesiredContribution instance
   */
  public static BucketWithDesiredContribution from(AbstractBucketWithDesiredContribution instance) {
    if (instance instanceof BucketWithDesiredContribution) {
      return (BucketWithDesiredContribution) instance;
    }
    return BucketWithDesiredContribution.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link BucketWithDesiredContribution BucketWithDesiredContribution}.
   * <pre>
   * BucketWithDesiredContribution.builder()
   *    .setCostBucket(com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.CostBucket) // required {@link AbstractBucketWithDesiredContribution#getCostBucket() costBucket}
   *    .setDesiredContribution(double) // required {@link AbstractBucketWithDesiredContribution#getDesiredContribution() desiredContribution}
   *    .build();
   * </pre>
   * @return A new BucketWithDesiredContribution builder
   */
  public static BucketWithDesiredContribution.Builder builder() {
    return new BucketWithDesiredContribution.Builder();
  }

  /**
   * Builds instances of type {@link BucketWithDesiredContribution BucketWithDesiredContribution}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractBucketWithDesiredContribution", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long COST_BUCKET_BIT = 0x1L;
    private static final long DESIRED_CONTRIBUTION_BIT = 0x2L;
    private long initBits = 0x3L;

    private @Nullable CostBucket costBucket;
    private double desiredContribution;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code AbstractBucketWithDesiredContribution} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(AbstractBucketWithDesiredContribution instance) {
      Objects.requireNonNull(instance, "instance");
      setCostBucket(instance.getCostBucket());
      setDesiredContribution(instance.getDesiredContribution());
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractBucketWithDesiredContribution#getCostBucket() costBucket} attribute.
     * @param costBucket The value for costBucket 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "costBucket", required = true)
    @CanIgnoreReturnValue
    public final Builder setCostBucket(CostBucket costBucket) {
      this.costBucket =
          Objects.requireNonNull(costBucket, "costBucket");
      initBits &= ~COST_BUCKET_BIT;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractBucketWithDesiredContribution#getDesiredContribution() desiredContribution} attribute.
     * @param desiredContribution The value for desiredContribution 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "desiredContribution", required = true)
    @CanIgnoreReturnValue
    public final Builder setDesiredContribution(double desiredContribution) {
      this.desiredContribution = desiredContribution;
      initBits &= ~DESIRED_CONTRIBUTION_BIT;
      return this;
    }

    /**
     * Builds a new {@link BucketWithDesiredContribution BucketWithDesiredContribution}.
     * @return An immutable instance of BucketWithDesiredContribution
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public BucketWithDesiredContribution build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new BucketWithDesiredContribution(null, costBucket, desiredContribution);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & COST_BUCKET_BIT) != 0) attributes.add("costBucket");
      if ((initBits & DESIRED_CONTRIBUTION_BIT) != 0) attributes.add("desiredContribution");
      return "Cannot build BucketWithDesiredContribution, some of required attributes are not set " + attributes;
    }
  }

  /**
   * Utility constructor for Jackson deserialization code
   */
  @Deprecated // only for deserialization code
  @JsonDeserialize
  @Generated(from = "AbstractBucketWithDesiredContribution", generator = "Immutables")
  @SuppressWarnings({"unused", "Immutable"})
  static final class JsonHolder extends AbstractBucketWithDesiredContribution {
    @JsonIgnore @Nullable CostBucket costBucket;
    @JsonIgnore double desiredContribution;
    @JsonIgnore boolean desiredContributionSet;

    @JsonProperty(value = "costBucket", required = true)
    public void setCostBucket(CostBucket costBucket) {
      this.costBucket = costBucket;
    }

    @JsonProperty(value = "desiredContribution", required = true)
    public void setDesiredContribution(double desiredContribution) {
      this.desiredContribution = desiredContribution;
      this.desiredContributionSet = true;
    }

    @Override
    public CostBucket getCostBucket() { throw new UnsupportedOperationException(); }
    @Override
    public double getDesiredContribution() { throw new UnsupportedOperationException(); }
  }

  @Deprecated // only for deserialization code
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  @SuppressWarnings({"unused", "Immutable"})
  static BucketWithDesiredContribution fromJson(JsonHolder json) {
    BucketWithDesiredContribution.Builder builder = BucketWithDesiredContribution.builder();
    if (json.costBucket != null) {
      builder.setCostBucket(json.costBucket);
    }
    if (json.desiredContributionSet) {
      builder.setDesiredContribution(json.desiredContribution);
    }
    return builder.build();
  }
}
