package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.time.Duration;
import java.time.LocalDate;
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

@Generated(from = "AbstractOptimizationConfig.AbstractStayOutCycleDefinition", generator = "Immutables")
@SuppressWarnings({"all"})
@SuppressFBWarnings
@ParametersAreNonnullByDefault
@javax.annotation.Generated("org.immutables.processor.ProxyProcessor")
@Immutable
@CheckReturnValue
public final class StayOutCycleDefinition extends AbstractOptimizationConfig.AbstractStayOutCycleDefinition {
  private final java.time.Duration cycleLength;
  private final java.time.LocalDate cycleStart;

  private StayOutCycleDefinition(
      java.time.Duration cycleLength,
      java.time.LocalDate cycleStart) {
    this.cycleLength = Objects.requireNonNull(cycleLength, "cycleLength");
    this.cycleStart = Objects.requireNonNull(cycleStart, "cycleStart");
  }

  private StayOutCycleDefinition(
      StayOutCycleDefinition original,
      java.time.Duration cycleLength,
      java.time.LocalDate cycleStart) {
    this.cycleLength = cycleLength;
    this.cycleStart = cycleStart;
  }

  /**
   * @return The value of the {@code cycleLength} attribute
   */
  @JsonProperty(value = "cycleLength", required = true)
  @JsonFormat(shape = JsonFormat.Shape.STRING)
  @JsonAlias({
    "cycleLenght"
  })
  @Override
  public java.time.Duration cycleLength() {
    return cycleLength;
  }

  /**
   * @return The value of the {@code cycleStart} attribute
   */
  @JsonProperty(value = "cycleStart", required = true)
  @Override
  public java.time.LocalDate cycleStart() {
    return cycleStart;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractStayOutCycleDefinition#cycleLength() cycleLength} attribute.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for cycleLength
   * @return A modified copy of the {@code this} object
   */
  public final StayOutCycleDefinition withCycleLength(java.time.Duration value) {
    if (this.cycleLength == value) return this;
    java.time.Duration newValue = Objects.requireNonNull(value, "cycleLength");
    return new StayOutCycleDefinition(this, newValue, this.cycleStart);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractStayOutCycleDefinition#cycleStart() cycleStart} attribute.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for cycleStart
   * @return A modified copy of the {@code this} object
   */
  public final StayOutCycleDefinition withCycleStart(java.time.LocalDate value) {
    if (this.cycleStart == value) return this;
    java.time.LocalDate newValue = Objects.requireNonNull(value, "cycleStart");
    return new StayOutCycleDefinition(this, this.cycleLength, newValue);
  }

  /**
   * This instance is equal to all instances of {@code StayOutCycleDefinition} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof StayOutCycleDefinition
        && equalTo((StayOutCycleDefinition) another);
  }

  private boolean equalTo(StayOutCycleDefinition another) {
    return cycleLength.equals(another.cycleLength)
        && cycleStart.equals(another.cycleStart);
  }

  /**
   * Computes a hash code from attributes: {@code cycleLength}, {@code cycleStart}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + cycleLength.hashCode();
    h += (h << 5) + cycleStart.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code StayOutCycleDefinition} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("StayOutCycleDefinition")
        .omitNullValues()
        .add("cycleLength", cycleLength)
        .add("cycleStart", cycleStart)
        .toString();
  }

  /**
   * Construct a new immutable {@code StayOutCycleDefinition} instance.
   * @param cycleLength The value for the {@code cycleLength} attribute
   * @param cycleStart The value for the {@code cycleStart} attribute
   * @return An immutable StayOutCycleDefinition instance
   */
  public static StayOutCycleDefinition of(java.time.Duration cycleLength, java.time.LocalDate cycleStart) {
    return new StayOutCycleDefinition(cycleLength, cycleStart);
  }

  /**
   * Creates an immutable copy of a {@link AbstractOptimizationConfig.AbstractStayOutCycleDefinition} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable StayOutCycleDefinition instance
   */
  static StayOutCycleDefinition copyOf(AbstractOptimizationConfig.AbstractStayOutCycleDefinition instance) {
    if (instance instanceof StayOutCycleDefinition) {
      return (StayOutCycleDefinition) instance;
    }
    return StayOutCycleDefinition.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link StayOutCycleDefinition StayOutCycleDefinition}.
   * <pre>
   * StayOutCycleDefinition.builder()
   *    .cycleLength(java.time.Duration) // required {@link AbstractOptimizationConfig.AbstractStayOutCycleDefinition#cycleLength() cycleLength}
   *    .cycleStart(java.time.LocalDate) // required {@link AbstractOptimizationConfig.AbstractStayOutCycleDefinition#cycleStart() cycleStart}
   *    .build();
   * </pre>
   * @return A new StayOutCycleDefinition builder
   */
  public static StayOutCycleDefinition.Builder builder() {
    return new StayOutCycleDefinition.Builder();
  }

  /**
   * Builds instances of type {@link StayOutCycleDefinition StayOutCycleDefinition}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractStayOutCycleDefinition", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_CYCLE_LENGTH = 0x1L;
    private static final long INIT_BIT_CYCLE_START = 0x2L;
    private long initBits = 0x3L;

    @Nullable
    private Duration cycleLength;
    @Nullable
    private LocalDate cycleStart;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code StayOutCycleDefinition} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(StayOutCycleDefinition instance) {
      return from((AbstractOptimizationConfig.AbstractStayOutCycleDefinition) instance);
    }

    @CanIgnoreReturnValue
    final Builder from(AbstractOptimizationConfig.AbstractStayOutCycleDefinition instance) {
      Objects.requireNonNull(instance, "instance");
      cycleLength(instance.cycleLength());
      cycleStart(instance.cycleStart());
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractStayOutCycleDefinition#cycleLength() cycleLength} attribute.
     * @param cycleLength The value for cycleLength 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "cycleLength", required = true)
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    @JsonAlias({
      "cycleLenght"
    })
    @CanIgnoreReturnValue
    public final Builder cycleLength(java.time.Duration cycleLength) {
      this.cycleLength = Objects.requireNonNull(cycleLength, "cycleLength");
      initBits &= ~INIT_BIT_CYCLE_LENGTH;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractStayOutCycleDefinition#cycleStart() cycleStart} attribute.
     * @param cycleStart The value for cycleStart 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "cycleStart", required = true)
    @CanIgnoreReturnValue
    public final Builder cycleStart(java.time.LocalDate cycleStart) {
      this.cycleStart = Objects.requireNonNull(cycleStart, "cycleStart");
      initBits &= ~INIT_BIT_CYCLE_START;
      return this;
    }

    /**
     * Builds a new {@link StayOutCycleDefinition StayOutCycleDefinition}.
     * @return An immutable instance of StayOutCycleDefinition
     * @throws IllegalStateException if any required attributes are missing
     */
    public StayOutCycleDefinition build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new StayOutCycleDefinition(null
          ,cycleLength
          ,cycleStart
          );
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_CYCLE_LENGTH) != 0) attributes.add("cycleLength");
      if ((initBits & INIT_BIT_CYCLE_START) != 0) attributes.add("cycleStart");
      return "Cannot build StayOutCycleDefinition, some of required attributes are not set " + attributes;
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
  static StayOutCycleDefinition fromJson(Json json) {
    StayOutCycleDefinition.Builder builder = StayOutCycleDefinition.builder();
    if (json._cycleLength != null) {
      builder.cycleLength(json._cycleLength);
    }
    if (json._cycleStart != null) {
      builder.cycleStart(json._cycleStart);
    }
    return builder.build();
  }

  /**
   * Simple JSON representation for the {@link AbstractOptimizationConfig.AbstractStayOutCycleDefinition} type.
   * This type defined for the <em>Jackson</em> JSON binding library.
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractStayOutCycleDefinition", generator = "Immutables")
  @Deprecated
  @JsonDeserialize
  static final class Json extends AbstractOptimizationConfig.AbstractStayOutCycleDefinition {
    @JsonIgnore
    @Nullable
    Duration _cycleLength;
    @JsonIgnore
    @Nullable
    LocalDate _cycleStart;

    @JsonProperty(value = "cycleLength", required = true)
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    @JsonAlias({
      "cycleLenght"
    })
    public void setCycleLength(java.time.Duration cycleLength) {
      this._cycleLength = cycleLength;
    }

    @JsonProperty(value = "cycleStart", required = true)
    public void setCycleStart(java.time.LocalDate cycleStart) {
      this._cycleStart = cycleStart;
    }

    @Override
    public java.time.Duration cycleLength() { throw new UnsupportedOperationException(); }

    @Override
    public java.time.LocalDate cycleStart() { throw new UnsupportedOperationException(); }
  }
}
