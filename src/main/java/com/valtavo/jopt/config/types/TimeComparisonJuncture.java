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
@Generated(from = "AbstractOptimizationConfig.AbstractTimeComparisonJuncture", generator = "Immutables")
@SuppressWarnings({"all"})
@SuppressFBWarnings
@Immutable
public final class TimeComparisonJuncture extends AbstractOptimizationConfig.AbstractTimeComparisonJuncture {
  private final boolean isMasterNodeWorkingStart;
  private final boolean isRelatedNodeWorkingStart;

  private TimeComparisonJuncture(boolean isMasterNodeWorkingStart, boolean isRelatedNodeWorkingStart) {
    this.isMasterNodeWorkingStart = isMasterNodeWorkingStart;
    this.isRelatedNodeWorkingStart = isRelatedNodeWorkingStart;
  }

  /**
   * @return The value of the {@code isMasterNodeWorkingStart} attribute
   */
  @JsonProperty(value = "isMasterNodeWorkingStart", required = true)
  @Override
  public boolean isMasterNodeWorkingStart() {
    return isMasterNodeWorkingStart;
  }

  /**
   * @return The value of the {@code isRelatedNodeWorkingStart} attribute
   */
  @JsonProperty(value = "isRelatedNodeWorkingStart", required = true)
  @Override
  public boolean isRelatedNodeWorkingStart() {
    return isRelatedNodeWorkingStart;
  }

  /**
   * Copy the current immutable object with a value for the {@link AbstractOptimizationConfig.AbstractTimeComparisonJuncture#isMasterNodeWorkingStart() isMasterNodeWorkingStart} attribute.
   * A value strict bits equality used to compare attribute values.<br>
   * A simply reference equality check is used on the instance level as an optimization
   *
   * @param value A new value for isMasterNodeWorkingStart
   * @return A modified copy of the {@code this} object
   */
  public final TimeComparisonJuncture withIsMasterNodeWorkingStart(boolean value) {
    if (this.isMasterNodeWorkingStart == value) return this;
    return new TimeComparisonJuncture(value, this.isRelatedNodeWorkingStart);
  }

  /**
   * Copy the current immutable object with a value for the {@link AbstractOptimizationConfig.AbstractTimeComparisonJuncture#isRelatedNodeWorkingStart() isRelatedNodeWorkingStart} attribute.
   * A value strict bits equality used to compare attribute values.<br>
   * A simply reference equality check is used on the instance level as an optimization
   *
   * @param value A new value for isRelatedNodeWorkingStart
   * @return A modified copy of the {@code this} object
   */
  public final TimeComparisonJuncture withIsRelatedNodeWorkingStart(boolean value) {
    if (this.isRelatedNodeWorkingStart == value) return this;
    return new TimeComparisonJuncture(this.isMasterNodeWorkingStart, value);
  }

  /**
   * This instance is equal to all instances of {@code TimeComparisonJuncture} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof TimeComparisonJuncture
        && equalsByValue((TimeComparisonJuncture) another);
  }

  private boolean equalsByValue(TimeComparisonJuncture another) {
    if (this.isMasterNodeWorkingStart != another.isMasterNodeWorkingStart) return false;
    if (this.isRelatedNodeWorkingStart != another.isRelatedNodeWorkingStart) return false;
    return true;
  }

  /**
   * Computes a hash code from attributes: {@code isMasterNodeWorkingStart}, {@code isRelatedNodeWorkingStart}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Booleans.hashCode(this.isMasterNodeWorkingStart);
    h += (h << 5) + Booleans.hashCode(this.isRelatedNodeWorkingStart);
    return h;
  }

  /**
   * Prints the immutable value {@code TimeComparisonJuncture} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("TimeComparisonJuncture")
        .omitNullValues()
        .add("isMasterNodeWorkingStart", isMasterNodeWorkingStart)
        .add("isRelatedNodeWorkingStart", isRelatedNodeWorkingStart)
        .toString();
  }

  /**
   * Builds an immutable {@code TimeComparisonJuncture} from the values collected by the JSON holder.
   * Used by Jackson only.
   * @param json The deserialized holder
   * @return An immutable TimeComparisonJuncture instance
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static TimeComparisonJuncture fromJson(Json json) {
    TimeComparisonJuncture.Builder builder = TimeComparisonJuncture.builder();
    if (json.isMasterNodeWorkingStartIsSet) {
      builder.isMasterNodeWorkingStart(json._isMasterNodeWorkingStart);
    }
    if (json.isRelatedNodeWorkingStartIsSet) {
      builder.isRelatedNodeWorkingStart(json._isRelatedNodeWorkingStart);
    }
    return builder.build();
  }

  public static TimeComparisonJuncture of(boolean isMasterNodeWorkingStart, boolean isRelatedNodeWorkingStart) {
    return new TimeComparisonJuncture(isMasterNodeWorkingStart, isRelatedNodeWorkingStart);
  }

  /**
   * Creates an immutable copy of a {@link AbstractOptimizationConfig.AbstractTimeComparisonJuncture AbstractTimeComparisonJuncture} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable TimeComparisonJuncture instance
   */
  static TimeComparisonJuncture copyOf(AbstractOptimizationConfig.AbstractTimeComparisonJuncture instance) {
    if (instance instanceof TimeComparisonJuncture) {
      return (TimeComparisonJuncture) instance;
    }
    return TimeComparisonJuncture.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link TimeComparisonJuncture TimeComparisonJuncture}.
   * <pre>
   * TimeComparisonJuncture.builder()
   *    .isMasterNodeWorkingStart(boolean) // required {@link AbstractOptimizationConfig.AbstractTimeComparisonJuncture#isMasterNodeWorkingStart() isMasterNodeWorkingStart}
   *    .isRelatedNodeWorkingStart(boolean) // required {@link AbstractOptimizationConfig.AbstractTimeComparisonJuncture#isRelatedNodeWorkingStart() isRelatedNodeWorkingStart}
   *    .build();
   * </pre>
   * @return A new TimeComparisonJuncture builder
   */
  public static TimeComparisonJuncture.Builder builder() {
    return new TimeComparisonJuncture.Builder();
  }

  /**
   * Mutable holder that Jackson fills while reading a {@code TimeComparisonJuncture} from JSON.
   * Its accessors are not meant to be called.
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "AbstractOptimizationConfig.AbstractTimeComparisonJuncture", generator = "Immutables")
  static final class Json extends AbstractOptimizationConfig.AbstractTimeComparisonJuncture {
    @JsonIgnore
    boolean _isMasterNodeWorkingStart;

    @JsonIgnore
    boolean isMasterNodeWorkingStartIsSet;

    @JsonIgnore
    boolean _isRelatedNodeWorkingStart;

    @JsonIgnore
    boolean isRelatedNodeWorkingStartIsSet;

    @JsonProperty(value = "isMasterNodeWorkingStart", required = true)
    public void setIsMasterNodeWorkingStart(boolean isMasterNodeWorkingStart) {
      this._isMasterNodeWorkingStart = isMasterNodeWorkingStart;
      this.isMasterNodeWorkingStartIsSet = true;
    }

    @JsonProperty(value = "isRelatedNodeWorkingStart", required = true)
    public void setIsRelatedNodeWorkingStart(boolean isRelatedNodeWorkingStart) {
      this._isRelatedNodeWorkingStart = isRelatedNodeWorkingStart;
      this.isRelatedNodeWorkingStartIsSet = true;
    }

    @Override
    public boolean isMasterNodeWorkingStart() { throw new UnsupportedOperationException(); }

    @Override
    public boolean isRelatedNodeWorkingStart() { throw new UnsupportedOperationException(); }
  }

  /**
   * Builds instances of type {@link TimeComparisonJuncture TimeComparisonJuncture}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractTimeComparisonJuncture", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_IS_MASTER_NODE_WORKING_START = 0x1L;
    private static final long INIT_BIT_IS_RELATED_NODE_WORKING_START = 0x2L;
    private long initBits = 0x3L;

    private boolean isMasterNodeWorkingStart;
    private boolean isRelatedNodeWorkingStart;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code TimeComparisonJuncture} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final TimeComparisonJuncture.Builder from(TimeComparisonJuncture instance) {
      return from((AbstractOptimizationConfig.AbstractTimeComparisonJuncture) instance);
    }

    @CanIgnoreReturnValue
    final TimeComparisonJuncture.Builder from(AbstractOptimizationConfig.AbstractTimeComparisonJuncture instance) {
      Objects.requireNonNull(instance, "instance");
      isMasterNodeWorkingStart(instance.isMasterNodeWorkingStart());
      isRelatedNodeWorkingStart(instance.isRelatedNodeWorkingStart());
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractTimeComparisonJuncture#isMasterNodeWorkingStart() isMasterNodeWorkingStart} attribute.
     * @param isMasterNodeWorkingStart The value for isMasterNodeWorkingStart 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "isMasterNodeWorkingStart", required = true)
    @CanIgnoreReturnValue 
    public final TimeComparisonJuncture.Builder isMasterNodeWorkingStart(boolean isMasterNodeWorkingStart) {
      this.isMasterNodeWorkingStart = isMasterNodeWorkingStart;
      initBits &= ~INIT_BIT_IS_MASTER_NODE_WORKING_START;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractTimeComparisonJuncture#isRelatedNodeWorkingStart() isRelatedNodeWorkingStart} attribute.
     * @param isRelatedNodeWorkingStart The value for isRelatedNodeWorkingStart 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "isRelatedNodeWorkingStart", required = true)
    @CanIgnoreReturnValue 
    public final TimeComparisonJuncture.Builder isRelatedNodeWorkingStart(boolean isRelatedNodeWorkingStart) {
      this.isRelatedNodeWorkingStart = isRelatedNodeWorkingStart;
      initBits &= ~INIT_BIT_IS_RELATED_NODE_WORKING_START;
      return this;
    }

    /**
     * Builds a new {@link TimeComparisonJuncture TimeComparisonJuncture}.
     * @return An immutable instance of TimeComparisonJuncture
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public TimeComparisonJuncture build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new TimeComparisonJuncture(isMasterNodeWorkingStart, isRelatedNodeWorkingStart);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_IS_MASTER_NODE_WORKING_START) != 0) attributes.add("isMasterNodeWorkingStart");
      if ((initBits & INIT_BIT_IS_RELATED_NODE_WORKING_START) != 0) attributes.add("isRelatedNodeWorkingStart");
      return "Cannot build TimeComparisonJuncture, some of required attributes are not set " + attributes;
    }
  }
}
