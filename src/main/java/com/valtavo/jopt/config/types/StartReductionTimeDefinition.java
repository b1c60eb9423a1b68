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

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "AbstractOptimizationConfig.AbstractStartReductionTimeDefinition", generator = "Immutables")
@SuppressWarnings({"all"})
@SuppressFBWarnings
@Immutable
@JsonIgnoreProperties(ignoreUnknown=true)
public final class StartReductionTimeDefinition
    extends AbstractOptimizationConfig.AbstractStartReductionTimeDefinition
{
  private final Duration maxRouteStartReductionTime;
  private final boolean isReductionTimeOnlyUsedForDriving;

  private StartReductionTimeDefinition(
      Duration maxRouteStartReductionTime,
      boolean isReductionTimeOnlyUsedForDriving)
  {
    this.maxRouteStartReductionTime = Objects.requireNonNull(maxRouteStartReductionTime, "maxRouteStartReductionTime");
    this.isReductionTimeOnlyUsedForDriving = isReductionTimeOnlyUsedForDriving;
  }

  private StartReductionTimeDefinition(StartReductionTimeDefinition original, Duration maxRouteStartReductionTime, boolean isReductionTimeOnlyUsedForDriving)
  {
    this.maxRouteStartReductionTime = maxRouteStartReductionTime;
    this.isReductionTimeOnlyUsedForDriving = isReductionTimeOnlyUsedForDriving;
  }

  /**
   * @return The value of the {@code maxRouteStartReductionTime} attribute
   */
  @Override
  @JsonProperty(value = "maxRouteStartReductionTime", required = true)
  @JsonFormat(shape=JsonFormat.Shape.STRING)
  public Duration maxRouteStartReductionTime()
  {
    return maxRouteStartReductionTime;
  }

  /**
   * @return The value of the {@code isReductionTimeOnlyUsedForDriving} attribute
   */
  @Override
  @JsonProperty(value = "isReductionTimeOnlyUsedForDriving", required = true)
  public boolean isReductionTimeOnlyUsedForDriving()
  {
    return isReductionTimeOnlyUsedForDriving;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractStartReductionTimeDefinition#maxRouteStartReductionTime() maxRouteStartReductionTime} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for maxRouteStartReductionTime
   * @return A modified copy of the {@code this} object
   */
  public final StartReductionTimeDefinition withMaxRouteStartReductionTime(Duration value)
  {
    if (this.maxRouteStartReductionTime == value) return this;
    Duration newValue = Objects.requireNonNull(value, "maxRouteStartReductionTime");
    return new StartReductionTimeDefinition(this, newValue, this.isReductionTimeOnlyUsedForDriving);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractStartReductionTimeDefinition#isReductionTimeOnlyUsedForDriving() isReductionTimeOnlyUsedForDriving} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for isReductionTimeOnlyUsedForDriving
   * @return A modified copy of the {@code this} object
   */
  public final StartReductionTimeDefinition withIsReductionTimeOnlyUsedForDriving(boolean value)
  {
    if (this.isReductionTimeOnlyUsedForDriving == value) return this;
    return new StartReductionTimeDefinition(this, this.maxRouteStartReductionTime, value);
  }

  /**
   * This instance is equal to all instances of {@code StartReductionTimeDefinition} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another)
  {
    if (this == another) return true;
    return another instanceof StartReductionTimeDefinition
        && equalTo((StartReductionTimeDefinition) another);
  }

  private boolean equalTo(StartReductionTimeDefinition another)
  {
    return maxRouteStartReductionTime.equals(another.maxRouteStartReductionTime)
        && isReductionTimeOnlyUsedForDriving == another.isReductionTimeOnlyUsedForDriving;
  }

  /**
   * Computes a hash code from attributes: {@code maxRouteStartReductionTime}, {@code isReductionTimeOnlyUsedForDriving}.
   * @return hashCode value
   */
  @Override
  public int hashCode()
  {
    int h = 5381;
    h += (h << 5) + maxRouteStartReductionTime.hashCode();
    h += (h << 5) + Booleans.hashCode(isReductionTimeOnlyUsedForDriving);
    return h;
  }

  /**
   * Prints the immutable value {@code StartReductionTimeDefinition} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString()
  {
    return MoreObjects.toStringHelper("StartReductionTimeDefinition")
        .omitNullValues()
        .add("maxRouteStartReductionTime", maxRouteStartReductionTime)
        .add("isReductionTimeOnlyUsedForDriving", isReductionTimeOnlyUsedForDriving)
        .toString();
  }


  /**
   * Construct a new immutable {@code StartReductionTimeDefinition} instance from JSON deserialization.
   * @deprecated This constructor is deprecated. Use {@link #builder() builder} instead.
   * @param json A JSON-bindable data structure
   * @return An immutable instance of StartReductionTimeDefinition
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static StartReductionTimeDefinition fromJson(Json json)
  {
    Builder builder = StartReductionTimeDefinition.builder();
    if (json._maxRouteStartReductionTime != null) {
      builder.maxRouteStartReductionTime(json._maxRouteStartReductionTime);
    }
    if (json.isReductionTimeOnlyUsedForDrivingIsSet) {
      builder.isReductionTimeOnlyUsedForDriving(json._isReductionTimeOnlyUsedForDriving);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code StartReductionTimeDefinition} instance.
   * @param maxRouteStartReductionTime The initialized value for attribute {@link AbstractOptimizationConfig.AbstractStartReductionTimeDefinition#maxRouteStartReductionTime() maxRouteStartReductionTime}
   * @param isReductionTimeOnlyUsedForDriving The initialized value for attribute {@link AbstractOptimizationConfig.AbstractStartReductionTimeDefinition#isReductionTimeOnlyUsedForDriving() isReductionTimeOnlyUsedForDriving}
   * @return An immutable StartReductionTimeDefinition instance
   */
  public static StartReductionTimeDefinition of(Duration maxRouteStartReductionTime, boolean isReductionTimeOnlyUsedForDriving)
  {
    return new StartReductionTimeDefinition(maxRouteStartReductionTime, isReductionTimeOnlyUsedForDriving);
  }

  /**
   * Creates an immutable copy of a {@link AbstractOptimizationConfig.AbstractStartReductionTimeDefinition} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable StartReductionTimeDefinition instance
   */
  static StartReductionTimeDefinition copyOf(AbstractOptimizationConfig.AbstractStartReductionTimeDefinition instance)
  {
    if (instance instanceof StartReductionTimeDefinition) {
      return (StartReductionTimeDefinition) instance;
    }
    return StartReductionTimeDefinition.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link StartReductionTimeDefinition StartReductionTimeDefinition}.
   * <pre>
   * StartReductionTimeDefinition.builder()
   *    .maxRouteStartReductionTime(java.time.Duration) // required {@link AbstractOptimizationConfig.AbstractStartReductionTimeDefinition#maxRouteStartReductionTime() maxRouteStartReductionTime}
   *    .isReductionTimeOnlyUsedForDriving(boolean) // required {@link AbstractOptimizationConfig.AbstractStartReductionTimeDefinition#isReductionTimeOnlyUsedForDriving() isReductionTimeOnlyUsedForDriving}
   *    .build();
   * </pre>
   * @return A new StartReductionTimeDefinition builder
   */
  public static StartReductionTimeDefinition.Builder builder()
  {
    return new StartReductionTimeDefinition.Builder();
  }

  /**
   * Builds instances of type {@link StartReductionTimeDefinition StartReductionTimeDefinition}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractStartReductionTimeDefinition", generator = "Immutables")
  @SuppressWarnings({"all"})
  @NotThreadSafe
  public static final class Builder
  {
    private static final long INIT_BIT_MAX_ROUTE_START_REDUCTION_TIME = 0x1L;
    private static final long INIT_BIT_IS_REDUCTION_TIME_ONLY_USED_FOR_DRIVING = 0x2L;
    private long initBits = 0x3L;

    private @Nullable Duration maxRouteStartReductionTime;
    private boolean isReductionTimeOnlyUsedForDriving;

    private Builder()
    {
    }

    /**
     * Fill a builder with attribute values from the provided {@code StartReductionTimeDefinition} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final StartReductionTimeDefinition.Builder from(StartReductionTimeDefinition instance)
    {
      return from((AbstractOptimizationConfig.AbstractStartReductionTimeDefinition) instance);
    }

    /**
     * Fill a builder with attribute values from the provided {@code AbstractOptimizationConfig.AbstractStartReductionTimeDefinition} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    final StartReductionTimeDefinition.Builder from(AbstractOptimizationConfig.AbstractStartReductionTimeDefinition instance)
    {
      Objects.requireNonNull(instance, "instance");
      maxRouteStartReductionTime(instance.maxRouteStartReductionTime());
      isReductionTimeOnlyUsedForDriving(instance.isReductionTimeOnlyUsedForDriving());
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractStartReductionTimeDefinition#maxRouteStartReductionTime() maxRouteStartReductionTime} attribute.
     * <p><em>Regular attribute, mandatory</em>
     * @param maxRouteStartReductionTime The value for maxRouteStartReductionTime
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "maxRouteStartReductionTime", required = true)
    @JsonFormat(shape=JsonFormat.Shape.STRING)
    @CanIgnoreReturnValue
    public final StartReductionTimeDefinition.Builder maxRouteStartReductionTime(Duration maxRouteStartReductionTime)
    {
      this.maxRouteStartReductionTime = Objects.requireNonNull(maxRouteStartReductionTime, "maxRouteStartReductionTime");
      initBits &= ~INIT_BIT_MAX_ROUTE_START_REDUCTION_TIME;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractStartReductionTimeDefinition#isReductionTimeOnlyUsedForDriving() isReductionTimeOnlyUsedForDriving} attribute.
     * <p><em>Regular attribute, mandatory</em>
     * @param isReductionTimeOnlyUsedForDriving The value for isReductionTimeOnlyUsedForDriving
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "isReductionTimeOnlyUsedForDriving", required = true)
    @CanIgnoreReturnValue
    public final StartReductionTimeDefinition.Builder isReductionTimeOnlyUsedForDriving(boolean isReductionTimeOnlyUsedForDriving)
    {
      this.isReductionTimeOnlyUsedForDriving = isReductionTimeOnlyUsedForDriving;
      initBits &= ~INIT_BIT_IS_REDUCTION_TIME_ONLY_USED_FOR_DRIVING;
      return this;
    }

    /**
     * Builds a new {@link StartReductionTimeDefinition StartReductionTimeDefinition}.
     * @return An immutable instance of StartReductionTimeDefinition
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public StartReductionTimeDefinition build()
    {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new StartReductionTimeDefinition(null, maxRouteStartReductionTime, isReductionTimeOnlyUsedForDriving);
    }

    private String formatRequiredAttributesMessage()
    {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_MAX_ROUTE_START_REDUCTION_TIME) != 0) attributes.add("maxRouteStartReductionTime");
      if ((initBits & INIT_BIT_IS_REDUCTION_TIME_ONLY_USED_FOR_DRIVING) != 0) attributes.add("isReductionTimeOnlyUsedForDriving");
      return "Cannot build StartReductionTimeDefinition, some of required attributes are not set " + attributes;
    }
  }

  /**
   * @deprecated Do not use this class. It is used only for JSON deserialization.
   */
  @Deprecated
  @Generated(from = "AbstractOptimizationConfig.AbstractStartReductionTimeDefinition", generator = "Immutables")
  @JsonDeserialize
  @SuppressWarnings({"all"})
  static final class Json
      extends AbstractOptimizationConfig.AbstractStartReductionTimeDefinition
  {
    @JsonIgnore
    @Nullable Duration _maxRouteStartReductionTime;
    @JsonIgnore
    boolean _isReductionTimeOnlyUsedForDriving;
    @JsonIgnore
    boolean isReductionTimeOnlyUsedForDrivingIsSet;

    Json()
    {
    }

    @JsonProperty(value = "maxRouteStartReductionTime", required = true)
    @JsonFormat(shape=JsonFormat.Shape.STRING)
    public void setMaxRouteStartReductionTime(Duration maxRouteStartReductionTime)
    {
      this._maxRouteStartReductionTime = maxRouteStartReductionTime;
    }

    @JsonProperty(value = "isReductionTimeOnlyUsedForDriving", required = true)
    public void setIsReductionTimeOnlyUsedForDriving(boolean isReductionTimeOnlyUsedForDriving)
    {
      this._isReductionTimeOnlyUsedForDriving = isReductionTimeOnlyUsedForDriving;
      this.isReductionTimeOnlyUsedForDrivingIsSet = true;
    }

    @Override
    public Duration maxRouteStartReductionTime()
    { throw new UnsupportedOperationException(); }

    @Override
    public boolean isReductionTimeOnlyUsedForDriving()
    { throw new UnsupportedOperationException(); }
  }

}
