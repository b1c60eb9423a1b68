package com.valtavo.jopt.config.types.rl;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

/**
 * Specifies the values for the tempScale and neighborhoodSize hyperparameters
 */
@SuppressWarnings("deprecation")
@ParametersAreNonnullByDefault
@CheckReturnValue
@SuppressFBWarnings
@Generated(from = "AbstractSAKnobs", generator = "Immutables")
@Immutable
public final class SAKnobs extends AbstractSAKnobs {
  private final @Nullable Double tempScale;
  private final @Nullable Integer neighborhoodSize;

  private SAKnobs(
      Optional<Double> tempScale,
      Optional<Integer> neighborhoodSize) {
    this.tempScale = tempScale.orElse(null);
    this.neighborhoodSize = neighborhoodSize.orElse(null);
  }

  private SAKnobs(
      SAKnobs original,
      @Nullable Double tempScale,
      @Nullable Integer neighborhoodSize) {
    this.tempScale = tempScale;
    this.neighborhoodSize = neighborhoodSize;
  }

  /**
   * Specifies the temperature scale.
   * @return the tempScale
   */
  @JsonProperty("tempScale")
  @Override
  public Optional<Double> tempScale() {
    return Optional.ofNullable(tempScale);
  }

  /**
   * Gets the neighborhoodSize
   * @return the neighborhoodSize
   */
  @JsonProperty("neighborhoodSize")
  @Override
  public Optional<Integer> neighborhoodSize() {
    return Optional.ofNullable(neighborhoodSize);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link AbstractSAKnobs#tempScale() tempScale} attribute.
   * An equality check is used to prevent copying if the value is the same.
   * @param value The value for tempScale
   * @return A modified copy of {@code this} object
   */
  public final SAKnobs withTempScale(double value) {
    @Nullable Double newValue = value;
    if (Objects.equals(this.tempScale, newValue)) return this;
    return new SAKnobs(this, newValue, this.neighborhoodSize);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractSAKnobs#tempScale() tempScale} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for tempScale
   * @return A modified copy of {@code this} object
   */
  public final SAKnobs withTempScale(Optional<Double> optional) {
    @Nullable Double value = optional.orElse(null);
    if (Objects.equals(this.tempScale, value)) return this;
    return new SAKnobs(this, value, this.neighborhoodSize);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link AbstractSAKnobs#neighborhoodSize() neighborhoodSize} attribute.
   * An equality check is used to prevent copying if the value is the same.
   * @param value The value for neighborhoodSize
   * @return A modified copy of {@code this} object
   */
  public final SAKnobs withNeighborhoodSize(int value) {
    @Nullable Integer newValue = value;
    if (Objects.equals(this.neighborhoodSize, newValue)) return this;
    return new SAKnobs(this, this.tempScale, newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractSAKnobs#neighborhoodSize() neighborhoodSize} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for neighborhoodSize
   * @return A modified copy of {@code this} object
   */
  public final SAKnobs withNeighborhoodSize(Optional<Integer> optional) {
    @Nullable Integer value = optional.orElse(null);
    if (Objects.equals(this.neighborhoodSize, value)) return this;
    return new SAKnobs(this, this.tempScale, value);
  }

  /**
   * This instance is equal to all instances of {@code SAKnobs} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof SAKnobs
        && equalsByValue((SAKnobs) another);
  }

  private boolean equalsByValue(SAKnobs another) {
    return Objects.equals(tempScale, another.tempScale)
        && Objects.equals(neighborhoodSize, another.neighborhoodSize);
  }

  /**
   * Computes a hash code from attributes: {@code tempScale}, {@code neighborhoodSize}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(tempScale);
    h += (h << 5) + Objects.hashCode(neighborhoodSize);
    return h;
  }

  /**
   * Prints the immutable value {@code SAKnobs} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("SAKnobs")
        .omitNullValues()
        .add("tempScale", tempScale)
        .add("neighborhoodSize", neighborhoodSize)
        .toString();
  }

  /**
   * Construct a new immutable {@code SAKnobs} instance.
   * @param tempScale The value for the {@code tempScale} attribute
   * @param neighborhoodSize The value for the {@code neighborhoodSize} attribute
   * @return An immutable SAKnobs instance
   */
  public static SAKnobs of(Optional<Double> tempScale, Optional<Integer> neighborhoodSize) {
    return new SAKnobs(tempScale, neighborhoodSize);
  }

  /**
   * Creates an immutable copy of a {@link AbstractSAKnobs} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable SAKnobs instance
   */
  static SAKnobs copyOf(AbstractSAKnobs instance) {
    if (instance instanceof SAKnobs) {
      return (SAKnobs) instance;
    }
    return SAKnobs.builder()
        .tempScale(instance.tempScale())
        .neighborhoodSize(instance.neighborhoodSize())
        .build();
  }

  /**
   * Creates a builder for {@link SAKnobs SAKnobs}.
   * <pre>
   * SAKnobs.builder()
   *    .tempScale(double) // optional {@link AbstractSAKnobs#tempScale() tempScale}
   *    .neighborhoodSize(int) // optional {@link AbstractSAKnobs#neighborhoodSize() neighborhoodSize}
   *    .build();
   * </pre>
   * @return A new SAKnobs builder
   */
  public static SAKnobs.Builder builder() {
    return new SAKnobs.Builder();
  }

  /**
   * This class is visible for serialization purposes.
   */
  @Generated(from = "AbstractSAKnobs", generator = "Immutables")
  @Deprecated
  @JsonDeserialize
  static final class Json extends AbstractSAKnobs {
    @JsonIgnore @Nullable Optional<Double> _tempScale = Optional.empty();
    @JsonIgnore boolean tempScaleIsSet;
    @JsonIgnore @Nullable Optional<Integer> _neighborhoodSize = Optional.empty();
    @JsonIgnore boolean neighborhoodSizeIsSet;

    /**
     * Sets the temperature scale.
     * @param tempScale the tempScale
     */
    @JsonProperty("tempScale")
    public void setTempScale(Optional<Double> tempScale) {
      this._tempScale = tempScale;
      this.tempScaleIsSet = null != tempScale;
    }

    /**
     * Sets the neighborhoodSize
     * @param neighborhoodSize the neighborhoodSize
     */
    @JsonProperty("neighborhoodSize")
    public void setNeighborhoodSize(Optional<Integer> neighborhoodSize) {
      this._neighborhoodSize = neighborhoodSize;
      this.neighborhoodSizeIsSet = null != neighborhoodSize;
    }

    @Override
    public Optional<Double> tempScale() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<Integer> neighborhoodSize() { throw new UnsupportedOperationException(); }
  }

  /**
   * Converts a JSON-bindable data structure to an instance of {@code SAKnobs}.
   * @param json A JSON-bindable data structure
   * @return An instance of SAKnobs
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static SAKnobs fromJson(Json json) {
    SAKnobs.Builder builder = SAKnobs.builder();
    if (json.tempScaleIsSet) {
      builder.tempScale(json._tempScale);
    }
    if (json.neighborhoodSizeIsSet) {
      builder.neighborhoodSize(json._neighborhoodSize);
    }
    return builder.build();
  }

  /**
   * Builds instances of type {@link SAKnobs SAKnobs}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractSAKnobs", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long OPT_BIT_TEMP_SCALE = 0x1L;
    private static final long OPT_BIT_NEIGHBORHOOD_SIZE = 0x2L;
    private long optBits;

    private @Nullable Double tempScale;
    private @Nullable Integer neighborhoodSize;

    private Builder() {
    }

    /**
     * Initializes the optional value {@link AbstractSAKnobs#tempScale() tempScale} to tempScale.
     * @param tempScale The value for tempScale
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final SAKnobs.Builder tempScale(double tempScale) {
      checkNotIsSet(tempScaleIsSet(), "tempScale");
      this.tempScale = tempScale;
      optBits |= OPT_BIT_TEMP_SCALE;
      return (SAKnobs.Builder) this;
    }

    /**
     * Initializes the optional value {@link AbstractSAKnobs#tempScale() tempScale} to tempScale.
     * @param tempScale The value for tempScale
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("tempScale")
    @CanIgnoreReturnValue 
    public final SAKnobs.Builder tempScale(Optional<Double> tempScale) {
      checkNotIsSet(tempScaleIsSet(), "tempScale");
      this.tempScale = tempScale.orElse(null);
      optBits |= OPT_BIT_TEMP_SCALE;
      return (SAKnobs.Builder) this;
    }

    /**
     * Initializes the optional value {@link AbstractSAKnobs#neighborhoodSize() neighborhoodSize} to neighborhoodSize.
     * @param neighborhoodSize The value for neighborhoodSize
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final SAKnobs.Builder neighborhoodSize(int neighborhoodSize) {
      checkNotIsSet(neighborhoodSizeIsSet(), "neighborhoodSize");
      this.neighborhoodSize = neighborhoodSize;
      optBits |= OPT_BIT_NEIGHBORHOOD_SIZE;
      return (SAKnobs.Builder) this;
    }

    /**
     * Initializes the optional value {@link AbstractSAKnobs#neighborhoodSize() neighborhoodSize} to neighborhoodSize.
     * @param neighborhoodSize The value for neighborhoodSize
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("neighborhoodSize")
    @CanIgnoreReturnValue 
    public final SAKnobs.Builder neighborhoodSize(Optional<Integer> neighborhoodSize) {
      checkNotIsSet(neighborhoodSizeIsSet(), "neighborhoodSize");
      this.neighborhoodSize = neighborhoodSize.orElse(null);
      optBits |= OPT_BIT_NEIGHBORHOOD_SIZE;
      return (SAKnobs.Builder) this;
    }

    /**
     * Builds a new {@link SAKnobs SAKnobs}.
     * @return An immutable instance of SAKnobs
     */
    public SAKnobs build() {
      return new SAKnobs(null, tempScale, neighborhoodSize);
    }

    private boolean tempScaleIsSet() {
      return (optBits & OPT_BIT_TEMP_SCALE) != 0;
    }

    private boolean neighborhoodSizeIsSet() {
      return (optBits & OPT_BIT_NEIGHBORHOOD_SIZE) != 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of SAKnobs is strict, attribute is already set: ".concat(name));
    }
  }
}
