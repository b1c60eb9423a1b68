package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Booleans;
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
@Generated(from = "AbstractOptimizationConfig.AbstractStartReductionTimeIncludeDefinition", generator = "Immutables")
@SuppressWarnings({"all"})
@SuppressFBWarnings
@Immutable
public final class StartReductionTimeIncludeDefinition
    extends AbstractOptimizationConfig.AbstractStartReductionTimeIncludeDefinition
{
  private final boolean isReductionTimeIncludedInWorkingTime;

  private StartReductionTimeIncludeDefinition(boolean isReductionTimeIncludedInWorkingTime)
  {
    this.isReductionTimeIncludedInWorkingTime = isReductionTimeIncludedInWorkingTime;
  }

  /**
   * @return The value of the {@code isReductionTimeIncludedInWorkingTime} attribute
   */
  @Override
  @JsonProperty(value = "isReductionTimeIncludedInWorkingTime", required = true)
  public boolean isReductionTimeIncludedInWorkingTime()
  {
    return isReductionTimeIncludedInWorkingTime;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractStartReductionTimeIncludeDefinition#isReductionTimeIncludedInWorkingTime() isReductionTimeIncludedInWorkingTime} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for isReductionTimeIncludedInWorkingTime
   * @return A modified copy of the {@code this} object
   */
  public final StartReductionTimeIncludeDefinition withIsReductionTimeIncludedInWorkingTime(boolean value)
  {
    if (this.isReductionTimeIncludedInWorkingTime == value) return this;
    return new StartReductionTimeIncludeDefinition(value);
  }

  /**
   * This instance is equal to all instances of {@code StartReductionTimeIncludeDefinition} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another)
  {
    if (this == another) return true;
    return another instanceof StartReductionTimeIncludeDefinition
        && equalTo((StartReductionTimeIncludeDefinition) another);
  }

  private boolean equalTo(StartReductionTimeIncludeDefinition another)
  {
    return isReductionTimeIncludedInWorkingTime == another.isReductionTimeIncludedInWorkingTime;
  }

  /**
   * Computes a hash code from attributes: {@code isReductionTimeIncludedInWorkingTime}.
   * @return hashCode value
   */
  @Override
  public int hashCode()
  {
    int h = 5381;
    h += (h << 5) + Booleans.hashCode(isReductionTimeIncludedInWorkingTime);
    return h;
  }

  /**
   * Prints the immutable value {@code StartReductionTimeIncludeDefinition} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString()
  {
    return MoreObjects.toStringHelper("StartReductionTimeIncludeDefinition")
        .omitNullValues()
        .add("isReductionTimeIncludedInWorkingTime", isReductionTimeIncludedInWorkingTime)
        .toString();
  }


  /**
   * Construct a new immutable {@code StartReductionTimeIncludeDefinition} instance from JSON deserialization.
   * @deprecated This constructor is deprecated. Use {@link #builder() builder} instead.
   * @param json A JSON-bindable data structure
   * @return An immutable instance of StartReductionTimeIncludeDefinition
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static StartReductionTimeIncludeDefinition fromJson(Json json)
  {
    Builder builder = StartReductionTimeIncludeDefinition.builder();
    if (json.isReductionTimeIncludedInWorkingTimeIsSet) {
      builder.isReductionTimeIncludedInWorkingTime(json._isReductionTimeIncludedInWorkingTime);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code StartReductionTimeIncludeDefinition} instance.
   * @param isReductionTimeIncludedInWorkingTime The initialized value for attribute {@link AbstractOptimizationConfig.AbstractStartReductionTimeIncludeDefinition#isReductionTimeIncludedInWorkingTime() isReductionTimeIncludedInWorkingTime}
   * @return An immutable StartReductionTimeIncludeDefinition instance
   */
  public static StartReductionTimeIncludeDefinition of(boolean isReductionTimeIncludedInWorkingTime)
  {
    return new StartReductionTimeIncludeDefinition(isReductionTimeIncludedInWorkingTime);
  }

  /**
   * Creates an immutable copy of a {@link AbstractOptimizationConfig.AbstractStartReductionTimeIncludeDefinition} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable StartReductionTimeIncludeDefinition instance
   */
  static StartReductionTimeIncludeDefinition copyOf(AbstractOptimizationConfig.AbstractStartReductionTimeIncludeDefinition instance)
  {
    if (instance instanceof StartReductionTimeIncludeDefinition) {
      return (StartReductionTimeIncludeDefinition) instance;
    }
    return StartReductionTimeIncludeDefinition.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link StartReductionTimeIncludeDefinition StartReductionTimeIncludeDefinition}.
   * <pre>
   * StartReductionTimeIncludeDefinition.builder()
   *    .isReductionTimeIncludedInWorkingTime(boolean) // required {@link AbstractOptimizationConfig.AbstractStartReductionTimeIncludeDefinition#isReductionTimeIncludedInWorkingTime() isReductionTimeIncludedInWorkingTime}
   *    .build();
   * </pre>
   * @return A new StartReductionTimeIncludeDefinition builder
   */
  public static StartReductionTimeIncludeDefinition.Builder builder()
  {
    return new StartReductionTimeIncludeDefinition.Builder();
  }

  /**
   * Builds instances of type {@link StartReductionTimeIncludeDefinition StartReductionTimeIncludeDefinition}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractStartReductionTimeIncludeDefinition", generator = "Immutables")
  @SuppressWarnings({"all"})
  @NotThreadSafe
  public static final class Builder
  {
    private static final long INIT_BIT_IS_REDUCTION_TIME_INCLUDED_IN_WORKING_TIME = 0x1L;
    private long initBits = 0x1L;

    private boolean isReductionTimeIncludedInWorkingTime;

    private Builder()
    {
    }

    /**
     * Fill a builder with attribute values from the provided {@code StartReductionTimeIncludeDefinition} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final StartReductionTimeIncludeDefinition.Builder from(StartReductionTimeIncludeDefinition instance)
    {
      return from((AbstractOptimizationConfig.AbstractStartReductionTimeIncludeDefinition) instance);
    }

    /**
     * Fill a builder with attribute values from the provided {@code AbstractOptimizationConfig.AbstractStartReductionTimeIncludeDefinition} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    final StartReductionTimeIncludeDefinition.Builder from(AbstractOptimizationConfig.AbstractStartReductionTimeIncludeDefinition instance)
    {
      Objects.requireNonNull(instance, "instance");
      isReductionTimeIncludedInWorkingTime(instance.isReductionTimeIncludedInWorkingTime());
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractStartReductionTimeIncludeDefinition#isReductionTimeIncludedInWorkingTime() isReductionTimeIncludedInWorkingTime} attribute.
     * <p><em>Regular attribute, mandatory</em>
     * @param isReductionTimeIncludedInWorkingTime The value for isReductionTimeIncludedInWorkingTime
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "isReductionTimeIncludedInWorkingTime", required = true)
    @CanIgnoreReturnValue
    public final StartReductionTimeIncludeDefinition.Builder isReductionTimeIncludedInWorkingTime(boolean isReductionTimeIncludedInWorkingTime)
    {
      this.isReductionTimeIncludedInWorkingTime = isReductionTimeIncludedInWorkingTime;
      initBits &= ~INIT_BIT_IS_REDUCTION_TIME_INCLUDED_IN_WORKING_TIME;
      return this;
    }

    /**
     * Builds a new {@link StartReductionTimeIncludeDefinition StartReductionTimeIncludeDefinition}.
     * @return An immutable instance of StartReductionTimeIncludeDefinition
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public StartReductionTimeIncludeDefinition build()
    {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new StartReductionTimeIncludeDefinition(isReductionTimeIncludedInWorkingTime);
    }

    private String formatRequiredAttributesMessage()
    {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_IS_REDUCTION_TIME_INCLUDED_IN_WORKING_TIME) != 0) attributes.add("isReductionTimeIncludedInWorkingTime");
      return "Cannot build StartReductionTimeIncludeDefinition, some of required attributes are not set " + attributes;
    }
  }

  /**
   * @deprecated Do not use this class. It is used only for JSON deserialization.
   */
  @Deprecated
  @Generated(from = "AbstractOptimizationConfig.AbstractStartReductionTimeIncludeDefinition", generator = "Immutables")
  @JsonDeserialize
  @SuppressWarnings({"all"})
  static final class Json
      extends AbstractOptimizationConfig.AbstractStartReductionTimeIncludeDefinition
  {
    @JsonIgnore
    boolean _isReductionTimeIncludedInWorkingTime;
    @JsonIgnore
    boolean isReductionTimeIncludedInWorkingTimeIsSet;

    Json()
    {
    }

    @JsonProperty(value = "isReductionTimeIncludedInWorkingTime", required = true)
    public void setIsReductionTimeIncludedInWorkingTime(boolean isReductionTimeIncludedInWorkingTime)
    {
      this._isReductionTimeIncludedInWorkingTime = isReductionTimeIncludedInWorkingTime;
      this.isReductionTimeIncludedInWorkingTimeIsSet = true;
    }

    @Override
    public boolean isReductionTimeIncludedInWorkingTime()
    { throw new UnsupportedOperationException(); }
  }

}
