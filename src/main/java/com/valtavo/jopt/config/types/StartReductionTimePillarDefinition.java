package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.time.Duration;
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

@Generated(from = "AbstractOptimizationConfig.AbstractStartReductionTimePillarDefinition", generator = "Immutables")
@SuppressWarnings({"all"})
@SuppressFBWarnings
@ParametersAreNonnullByDefault
@javax.annotation.Generated("org.immutables.processor.ProxyProcessor")
@Immutable
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
public final class StartReductionTimePillarDefinition
    extends AbstractOptimizationConfig.AbstractStartReductionTimePillarDefinition {
  private final java.time.Duration maxRouteStartReductionTimePillar;
  private final boolean isReductionTimeOnlyUsedForDrivingPillar;

  private StartReductionTimePillarDefinition(
      java.time.Duration maxRouteStartReductionTimePillar,
      boolean isReductionTimeOnlyUsedForDrivingPillar) {
    this.maxRouteStartReductionTimePillar = Objects.requireNonNull(maxRouteStartReductionTimePillar, "maxRouteStartReductionTimePillar");
    this.isReductionTimeOnlyUsedForDrivingPillar = isReductionTimeOnlyUsedForDrivingPillar;
  }

  private StartReductionTimePillarDefinition(
      StartReductionTimePillarDefinition original,
      java.time.Duration maxRouteStartReductionTimePillar,
      boolean isReductionTimeOnlyUsedForDrivingPillar) {
    this.maxRouteStartReductionTimePillar = maxRouteStartReductionTimePillar;
    this.isReductionTimeOnlyUsedForDrivingPillar = isReductionTimeOnlyUsedForDrivingPillar;
  }

  /**
   * @return The value of the {@code maxRouteStartReductionTimePillar} attribute
   */
  @JsonProperty(value = "maxRouteStartReductionTimePillar", required = true)
  @JsonFormat(shape = JsonFormat.Shape.STRING)
  @Override
  public java.time.Duration maxRouteStartReductionTimePillar() {
    return maxRouteStartReductionTimePillar;
  }

  /**
   * @return The value of the {@code isReductionTimeOnlyUsedForDrivingPillar} attribute
   */
  @JsonProperty(value = "isReductionTimeOnlyUsedForDrivingPillar", required = true)
  @Override
  public boolean isReductionTimeOnlyUsedForDrivingPillar() {
    return isReductionTimeOnlyUsedForDrivingPillar;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractStartReductionTimePillarDefinition#maxRouteStartReductionTimePillar() maxRouteStartReductionTimePillar} attribute.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for maxRouteStartReductionTimePillar
   * @return A modified copy of the {@code this} object
   */
  public final StartReductionTimePillarDefinition withMaxRouteStartReductionTimePillar(java.time.Duration value) {
    if (this.maxRouteStartReductionTimePillar == value) return this;
    java.time.Duration newValue = Objects.requireNonNull(value, "maxRouteStartReductionTimePillar");
    return new StartReductionTimePillarDefinition(this, newValue, this.isReductionTimeOnlyUsedForDrivingPillar);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractStartReductionTimePillarDefinition#isReductionTimeOnlyUsedForDrivingPillar() isReductionTimeOnlyUsedForDrivingPillar} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for isReductionTimeOnlyUsedForDrivingPillar
   * @return A modified copy of the {@code this} object
   */
  public final StartReductionTimePillarDefinition withIsReductionTimeOnlyUsedForDrivingPillar(boolean value) {
    if (this.isReductionTimeOnlyUsedForDrivingPillar == value) return this;
    return new StartReductionTimePillarDefinition(this, this.maxRouteStartReductionTimePillar, value);
  }

  /**
   * This instance is equal to all instances of {@code StartReductionTimePillarDefinition} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof StartReductionTimePillarDefinition
        && equalTo((StartReductionTimePillarDefinition) another);
  }

  private boolean equalTo(StartReductionTimePillarDefinition another) {
    return maxRouteStartReductionTimePillar.equals(another.maxRouteStartReductionTimePillar)
        && isReductionTimeOnlyUsedForDrivingPillar == another.isReductionTimeOnlyUsedForDrivingPillar;
  }

  /**
   * Computes a hash code from attributes: {@code maxRouteStartReductionTimePillar}, {@code isReductionTimeOnlyUsedForDrivingPillar}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + maxRouteStartReductionTimePillar.hashCode();
    h += (h << 5) + Booleans.hashCode(isReductionTimeOnlyUsedForDrivingPillar);
    return h;
  }

  /**
   * Prints the immutable value {@code StartReductionTimePillarDefinition} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("StartReductionTimePillarDefinition")
        .omitNullValues()
        .add("maxRouteStartReductionTimePillar", maxRouteStartReductionTimePillar)
        .add("isReductionTimeOnlyUsedForDrivingPillar", isReductionTimeOnlyUsedForDrivingPillar)
        .toString();
  }

  /**
   * Construct a new immutable {@code StartReductionTimePillarDefinition} instance.
   * @param maxRouteStartReductionTimePillar The value for the {@code maxRouteStartReductionTimePillar} attribute
   * @param isReductionTimeOnlyUsedForDrivingPillar The value for the {@code isReductionTimeOnlyUsedForDrivingPillar} attribute
   * @return An immutable StartReductionTimePillarDefinition instance
   */
  public static StartReductionTimePillarDefinition of(java.time.Duration maxRouteStartReductionTimePillar, boolean isReductionTimeOnlyUsedForDrivingPillar) {
    return new StartReductionTimePillarDefinition(maxRouteStartReductionTimePillar, isReductionTimeOnlyUsedForDrivingPillar);
  }

  /**
   * Creates an immutable copy of a {@link AbstractOptimizationConfig.AbstractStartReductionTimePillarDefinition} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable StartReductionTimePillarDefinition instance
   */
  static StartReductionTimePillarDefinition copyOf(AbstractOptimizationConfig.AbstractStartReductionTimePillarDefinition instance) {
    if (instance instanceof StartReductionTimePillarDefinition) {
      return (StartReductionTimePillarDefinition) instance;
    }
    return StartReductionTimePillarDefinition.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link StartReductionTimePillarDefinition StartReductionTimePillarDefinition}.
   * <pre>
   * StartReductionTimePillarDefinition.builder()
   *    .maxRouteStartReductionTimePillar(java.time.Duration) // required {@link AbstractOptimizationConfig.AbstractStartReductionTimePillarDefinition#maxRouteStartReductionTimePillar() maxRouteStartReductionTimePillar}
   *    .isReductionTimeOnlyUsedForDrivingPillar(boolean) // required {@link AbstractOptimizationConfig.AbstractStartReductionTimePillarDefinition#isReductionTimeOnlyUsedForDrivingPillar() isReductionTimeOnlyUsedForDrivingPillar}
   *    .build();
   * </pre>
   * @return A new StartReductionTimePillarDefinition builder
   */
  public static StartReductionTimePillarDefinition.Builder builder() {
    return new StartReductionTimePillarDefinition.Builder();
  }

  /**
   * Builds instances of type {@link StartReductionTimePillarDefinition StartReductionTimePillarDefinition}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractStartReductionTimePillarDefinition", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_MAX_ROUTE_START_REDUCTION_TIME_PILLAR = 0x1L;
    private static final long INIT_BIT_IS_REDUCTION_TIME_ONLY_USED_FOR_DRIVING_PILLAR = 0x2L;
    private long initBits = 0x3L;

    @Nullable
    private Duration maxRouteStartReductionTimePillar;
    private boolean isReductionTimeOnlyUsedForDrivingPillar;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code StartReductionTimePillarDefinition} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(StartReductionTimePillarDefinition instance) {
      return from((AbstractOptimizationConfig.AbstractStartReductionTimePillarDefinition) instance);
    }

    @CanIgnoreReturnValue
    final Builder from(AbstractOptimizationConfig.AbstractStartReductionTimePillarDefinition instance) {
      Objects.requireNonNull(instance, "instance");
      maxRouteStartReductionTimePillar(instance.maxRouteStartReductionTimePillar());
      isReductionTimeOnlyUsedForDrivingPillar(instance.isReductionTimeOnlyUsedForDrivingPillar());
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractStartReductionTimePillarDefinition#maxRouteStartReductionTimePillar() maxRouteStartReductionTimePillar} attribute.
     * @param maxRouteStartReductionTimePillar The value for maxRouteStartReductionTimePillar 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "maxRouteStartReductionTimePillar", required = true)
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    @CanIgnoreReturnValue
    public final Builder maxRouteStartReductionTimePillar(java.time.Duration maxRouteStartReductionTimePillar) {
      this.maxRouteStartReductionTimePillar = Objects.requireNonNull(maxRouteStartReductionTimePillar, "maxRouteStartReductionTimePillar");
      initBits &= ~INIT_BIT_MAX_ROUTE_START_REDUCTION_TIME_PILLAR;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractStartReductionTimePillarDefinition#isReductionTimeOnlyUsedForDrivingPillar() isReductionTimeOnlyUsedForDrivingPillar} attribute.
     * @param isReductionTimeOnlyUsedForDrivingPillar The value for isReductionTimeOnlyUsedForDrivingPillar 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "isReductionTimeOnlyUsedForDrivingPillar", required = true)
    @CanIgnoreReturnValue
    public final Builder isReductionTimeOnlyUsedForDrivingPillar(boolean isReductionTimeOnlyUsedForDrivingPillar) {
      this.isReductionTimeOnlyUsedForDrivingPillar = isReductionTimeOnlyUsedForDrivingPillar;
      initBits &= ~INIT_BIT_IS_REDUCTION_TIME_ONLY_USED_FOR_DRIVING_PILLAR;
      return this;
    }

    /**
     * Builds a new {@link StartReductionTimePillarDefinition StartReductionTimePillarDefinition}.
     * @return An immutable instance of StartReductionTimePillarDefinition
     * @throws IllegalStateException if any required attributes are missing
     */
    public StartReductionTimePillarDefinition build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new StartReductionTimePillarDefinition(null
          ,maxRouteStartReductionTimePillar
          ,isReductionTimeOnlyUsedForDrivingPillar
          );
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_MAX_ROUTE_START_REDUCTION_TIME_PILLAR) != 0) attributes.add("maxRouteStartReductionTimePillar");
      if ((initBits & INIT_BIT_IS_REDUCTION_TIME_ONLY_USED_FOR_DRIVING_PILLAR) != 0) attributes.add("isReductionTimeOnlyUsedForDrivingPillar");
      return "Cannot build StartReductionTimePillarDefinition, some of required attributes are not set " + attributes;
    }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated This method is only for the JSON binding infrastructure and not part of the public API.
   *     Do not call this method from your code, as it's subject to change without notice.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static StartReductionTimePillarDefinition fromJson(Json json) {
    StartReductionTimePillarDefinition.Builder builder = StartReductionTimePillarDefinition.builder();
    if (json._maxRouteStartReductionTimePillar != null) {
      builder.maxRouteStartReductionTimePillar(json._maxRouteStartReductionTimePillar);
    }
    if (json.isReductionTimeOnlyUsedForDrivingPillarIsSet) {
      builder.isReductionTimeOnlyUsedForDrivingPillar(json._isReductionTimeOnlyUsedForDrivingPillar);
    }
    return builder.build();
  }

  /**
   * Simple JSON representation for the {@link AbstractOptimizationConfig.AbstractStartReductionTimePillarDefinition} type.
   * This type defined for the <em>Jackson</em> JSON binding library.
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractStartReductionTimePillarDefinition", generator = "Immutables")
  @Deprecated
  @JsonDeserialize
  static final class Json extends AbstractOptimizationConfig.AbstractStartReductionTimePillarDefinition {
    @JsonIgnore
    @Nullable
    Duration _maxRouteStartReductionTimePillar;
    @JsonIgnore
    boolean _isReductionTimeOnlyUsedForDrivingPillar;
    @JsonIgnore
    boolean isReductionTimeOnlyUsedForDrivingPillarIsSet;

    @JsonProperty(value = "maxRouteStartReductionTimePillar", required = true)
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    public void setMaxRouteStartReductionTimePillar(java.time.Duration maxRouteStartReductionTimePillar) {
      this._maxRouteStartReductionTimePillar = maxRouteStartReductionTimePillar;
    }

    @JsonProperty(value = "isReductionTimeOnlyUsedForDrivingPillar", required = true)
    public void setIsReductionTimeOnlyUsedForDrivingPillar(boolean isReductionTimeOnlyUsedForDrivingPillar) {
      this._isReductionTimeOnlyUsedForDrivingPillar = isReductionTimeOnlyUsedForDrivingPillar;
      this.isReductionTimeOnlyUsedForDrivingPillarIsSet = true;
    }

    @Override
    public java.time.Duration maxRouteStartReductionTimePillar() { throw new UnsupportedOperationException(); }

    @Override
    public boolean isReductionTimeOnlyUsedForDrivingPillar() { throw new UnsupportedOperationException(); }
  }
}
