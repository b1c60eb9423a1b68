package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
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
@Generated(from = "AbstractOptimizationConfig.AbstractStayOutDefinition", generator = "Immutables")
@SuppressWarnings({"all"})
@SuppressFBWarnings
@Immutable
public final class StayOutDefinition extends AbstractOptimizationConfig.AbstractStayOutDefinition {
  private final int maxTotalStaysOut;
  private final int maxStaysOutInRow;
  private final Duration minRecovery;

  private StayOutDefinition(int maxTotalStaysOut, int maxStaysOutInRow, Duration minRecovery) {
    this.maxTotalStaysOut = maxTotalStaysOut;
    this.maxStaysOutInRow = maxStaysOutInRow;
    this.minRecovery = Objects.requireNonNull(minRecovery, "minRecovery");
  }

  private StayOutDefinition(StayOutDefinition original, int maxTotalStaysOut, int maxStaysOutInRow, Duration minRecovery) {
    this.maxTotalStaysOut = maxTotalStaysOut;
    this.maxStaysOutInRow = maxStaysOutInRow;
    this.minRecovery = minRecovery;
  }

  /**
   * @return The value of the {@code maxTotalStaysOut} attribute
   */
  @JsonProperty(value = "maxTotalStaysOut", required = true)
  @Override
  public int maxTotalStaysOut() {
    return maxTotalStaysOut;
  }

  /**
   * @return The value of the {@code maxStaysOutInRow} attribute
   */
  @JsonProperty(value = "maxStaysOutInRow", required = true)
  @Override
  public int maxStaysOutInRow() {
    return maxStaysOutInRow;
  }

  /**
   * @return The value of the {@code minRecovery} attribute
   */
  @JsonProperty(value = "minRecovery", required = true)
  @JsonFormat(shape = JsonFormat.Shape.STRING)
  @Override
  public Duration minRecovery() {
    return minRecovery;
  }

  /**
   * Copy the current immutable object with a value for the {@link AbstractOptimizationConfig.AbstractStayOutDefinition#maxTotalStaysOut() maxTotalStaysOut} attribute.
   * A value strict bits equality used to compare attribute values.<br>
   * A simply reference equality check is used on the instance level as an optimization
   *
   * @param value A new value for maxTotalStaysOut
   * @return A modified copy of the {@code this} object
   */
  public final StayOutDefinition withMaxTotalStaysOut(int value) {
    if (this.maxTotalStaysOut == value) return this;
    return new StayOutDefinition(this, value, this.maxStaysOutInRow, this.minRecovery);
  }

  /**
   * Copy the current immutable object with a value for the {@link AbstractOptimizationConfig.AbstractStayOutDefinition#maxStaysOutInRow() maxStaysOutInRow} attribute.
   * A value strict bits equality used to compare attribute values.<br>
   * A simply reference equality check is used on the instance level as an optimization
   *
   * @param value A new value for maxStaysOutInRow
   * @return A modified copy of the {@code this} object
   */
  public final StayOutDefinition withMaxStaysOutInRow(int value) {
    if (this.maxStaysOutInRow == value) return this;
    return new StayOutDefinition(this, this.maxTotalStaysOut, value, this.minRecovery);
  }

  /**
   * Copy the current immutable object with a value for the {@link AbstractOptimizationConfig.AbstractStayOutDefinition#minRecovery() minRecovery} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for minRecovery
   * @return A modified copy of the {@code this} object
   */
  public final StayOutDefinition withMinRecovery(Duration value) {
    if (this.minRecovery == value) return this;
    Duration newValue = Objects.requireNonNull(value, "minRecovery");
    return new StayOutDefinition(this, this.maxTotalStaysOut, this.maxStaysOutInRow, newValue);
  }

  /**
   * This instance is equal to all instances of {@code StayOutDefinition} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof StayOutDefinition
        && equalsByValue((StayOutDefinition) another);
  }

  private boolean equalsByValue(StayOutDefinition another) {
    if (this.maxTotalStaysOut != another.maxTotalStaysOut) return false;
    if (this.maxStaysOutInRow != another.maxStaysOutInRow) return false;
    if (!this.minRecovery.equals(another.minRecovery)) return false;
    return true;
  }

  /**
   * Computes a hash code from attributes: {@code maxTotalStaysOut}, {@code maxStaysOutInRow}, {@code minRecovery}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + maxTotalStaysOut;
    h += (h << 5) + maxStaysOutInRow;
    h += (h << 5) + this.minRecovery.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code StayOutDefinition} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("StayOutDefinition")
        .omitNullValues()
        .add("maxTotalStaysOut", maxTotalStaysOut)
        .add("maxStaysOutInRow", maxStaysOutInRow)
        .add("minRecovery", minRecovery)
        .toString();
  }

  /**
   * Builds an immutable {@code StayOutDefinition} from the values collected by the JSON holder.
   * Used by Jackson only.
   * @param json The deserialized holder
   * @return An immutable StayOutDefinition instance
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static StayOutDefinition fromJson(Json json) {
    StayOutDefinition.Builder builder = StayOutDefinition.builder();
    if (json.maxTotalStaysOutIsSet) {
      builder.maxTotalStaysOut(json._maxTotalStaysOut);
    }
    if (json.maxStaysOutInRowIsSet) {
      builder.maxStaysOutInRow(json._maxStaysOutInRow);
    }
    if (json._minRecovery != null) {
      builder.minRecovery(json._minRecovery);
    }
    return builder.build();
  }

  public static StayOutDefinition of(int maxTotalStaysOut, int maxStaysOutInRow, Duration minRecovery) {
    return new StayOutDefinition(maxTotalStaysOut, maxStaysOutInRow, minRecovery);
  }

  /**
   * Creates an immutable copy of a {@link AbstractOptimizationConfig.AbstractStayOutDefinition AbstractStayOutDefinition} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable StayOutDefinition instance
   */
  static StayOutDefinition copyOf(AbstractOptimizationConfig.AbstractStayOutDefinition instance) {
    if (instance instanceof StayOutDefinition) {
      return (StayOutDefinition) instance;
    }
    return StayOutDefinition.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link StayOutDefinition StayOutDefinition}.
   * <pre>
   * StayOutDefinition.builder()
   *    .maxTotalStaysOut(int) // required {@link AbstractOptimizationConfig.AbstractStayOutDefinition#maxTotalStaysOut() maxTotalStaysOut}
   *    .maxStaysOutInRow(int) // required {@link AbstractOptimizationConfig.AbstractStayOutDefinition#maxStaysOutInRow() maxStaysOutInRow}
   *    .minRecovery(java.time.Duration) // required {@link AbstractOptimizationConfig.AbstractStayOutDefinition#minRecovery() minRecovery}
   *    .build();
   * </pre>
   * @return A new StayOutDefinition builder
   */
  public static StayOutDefinition.Builder builder() {
    return new StayOutDefinition.Builder();
  }

  /**
   * Mutable holder that Jackson fills while reading a {@code StayOutDefinition} from JSON.
   * Its accessors are not meant to be called.
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "AbstractOptimizationConfig.AbstractStayOutDefinition", generator = "Immutables")
  static final class Json extends AbstractOptimizationConfig.AbstractStayOutDefinition {
    @JsonIgnore
    int _maxTotalStaysOut;

    @JsonIgnore
    boolean maxTotalStaysOutIsSet;

    @JsonIgnore
    int _maxStaysOutInRow;

    @JsonIgnore
    boolean maxStaysOutInRowIsSet;

    @JsonIgnore
    @Nullable Duration _minRecovery;

    @JsonProperty(value = "maxTotalStaysOut", required = true)
    public void setMaxTotalStaysOut(int maxTotalStaysOut) {
      this._maxTotalStaysOut = maxTotalStaysOut;
      this.maxTotalStaysOutIsSet = true;
    }

    @JsonProperty(value = "maxStaysOutInRow", required = true)
    public void setMaxStaysOutInRow(int maxStaysOutInRow) {
      this._maxStaysOutInRow = maxStaysOutInRow;
      this.maxStaysOutInRowIsSet = true;
    }

    @JsonProperty(value = "minRecovery", required = true)
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    public void setMinRecovery(Duration minRecovery) {
      this._minRecovery = minRecovery;
    }

    @Override
    public int maxTotalStaysOut() { throw new UnsupportedOperationException(); }

    @Override
    public int maxStaysOutInRow() { throw new UnsupportedOperationException(); }

    @Override
    public Duration minRecovery() { throw new UnsupportedOperationException(); }
  }

  /**
   * Builds instances of type {@link StayOutDefinition StayOutDefinition}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractStayOutDefinition", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_MAX_TOTAL_STAYS_OUT = 0x1L;
    private static final long INIT_BIT_MAX_STAYS_OUT_IN_ROW = 0x2L;
    private static final long INIT_BIT_MIN_RECOVERY = 0x4L;
    private long initBits = 0x7L;

    private int maxTotalStaysOut;
    private int maxStaysOutInRow;
    private @Nullable Duration minRecovery;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code StayOutDefinition} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final StayOutDefinition.Builder from(StayOutDefinition instance) {
      return from((AbstractOptimizationConfig.AbstractStayOutDefinition) instance);
    }

    @CanIgnoreReturnValue
    final StayOutDefinition.Builder from(AbstractOptimizationConfig.AbstractStayOutDefinition instance) {
      Objects.requireNonNull(instance, "instance");
      maxTotalStaysOut(instance.maxTotalStaysOut());
      maxStaysOutInRow(instance.maxStaysOutInRow());
      minRecovery(instance.minRecovery());
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractStayOutDefinition#maxTotalStaysOut() maxTotalStaysOut} attribute.
     * @param maxTotalStaysOut The value for maxTotalStaysOut 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "maxTotalStaysOut", required = true)
    @CanIgnoreReturnValue 
    public final StayOutDefinition.Builder maxTotalStaysOut(int maxTotalStaysOut) {
      this.maxTotalStaysOut = maxTotalStaysOut;
      initBits &= ~INIT_BIT_MAX_TOTAL_STAYS_OUT;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractStayOutDefinition#maxStaysOutInRow() maxStaysOutInRow} attribute.
     * @param maxStaysOutInRow The value for maxStaysOutInRow 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "maxStaysOutInRow", required = true)
    @CanIgnoreReturnValue 
    public final StayOutDefinition.Builder maxStaysOutInRow(int maxStaysOutInRow) {
      this.maxStaysOutInRow = maxStaysOutInRow;
      initBits &= ~INIT_BIT_MAX_STAYS_OUT_IN_ROW;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractStayOutDefinition#minRecovery() minRecovery} attribute.
     * @param minRecovery The value for minRecovery 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "minRecovery", required = true)
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    @CanIgnoreReturnValue 
    public final StayOutDefinition.Builder minRecovery(Duration minRecovery) {
      this.minRecovery = Objects.requireNonNull(minRecovery, "minRecovery");
      initBits &= ~INIT_BIT_MIN_RECOVERY;
      return this;
    }

    /**
     * Builds a new {@link StayOutDefinition StayOutDefinition}.
     * @return An immutable instance of StayOutDefinition
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public StayOutDefinition build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new StayOutDefinition(null, maxTotalStaysOut, maxStaysOutInRow, minRecovery);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_MAX_TOTAL_STAYS_OUT) != 0) attributes.add("maxTotalStaysOut");
      if ((initBits & INIT_BIT_MAX_STAYS_OUT_IN_ROW) != 0) attributes.add("maxStaysOutInRow");
      if ((initBits & INIT_BIT_MIN_RECOVERY) != 0) attributes.add("minRecovery");
      return "Cannot build StayOutDefinition, some of required attributes are not set " + attributes;
    }
  }
}
