package com.valtavo.jopt.config.types;

import com.valtavo.jopt.config.types.AbstractOptimizationConfig.AbstractLocationParameters;
import com.fasterxml.jackson.annotation.JsonAlias;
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
 * Location parameters of the {@link OptimizationConfig optimization configuration}.
 */

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "AbstractOptimizationConfig.AbstractLocationParameters", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class LocationParameters extends AbstractLocationParameters {
  private final @Nullable String layers;
  private final @Nullable Integer size;
  private final @Nullable Double heading;
  private final @Nullable Double headingTolerance;
  private final @Nullable Integer minimumReachability;
  private final @Nullable Double radius;
  private final @Nullable Boolean rankCandidates;
  private final @Nullable String sources;

  private LocationParameters(
      Optional<String> layers,
      Optional<Integer> size,
      Optional<Double> heading,
      Optional<Double> headingTolerance,
      Optional<Integer> minimumReachability,
      Optional<Double> radius,
      Optional<Boolean> rankCandidates,
      Optional<String> sources) {
    this.layers = layers.orElse(null);
    this.size = size.orElse(null);
    this.heading = heading.orElse(null);
    this.headingTolerance = headingTolerance.orElse(null);
    this.minimumReachability = minimumReachability.orElse(null);
    this.radius = radius.orElse(null);
    this.rankCandidates = rankCandidates.orElse(null);
    this.sources = sources.orElse(null);
  }

  private LocationParameters(
      LocationParameters original,
      @Nullable String layers,
      @Nullable Integer size,
      @Nullable Double heading,
      @Nullable Double headingTolerance,
      @Nullable Integer minimumReachability,
      @Nullable Double radius,
      @Nullable Boolean rankCandidates,
      @Nullable String sources) {
    this.layers = layers;
    this.size = size;
    this.heading = heading;
    this.headingTolerance = headingTolerance;
    this.minimumReachability = minimumReachability;
    this.radius = radius;
    this.rankCandidates = rankCandidates;
    this.sources = sources;
  }

  /**
   * @return The value of the {@code layers} attribute
   */
  @JsonProperty("layers")
  @Override
  public Optional<String> layers() {
    return Optional.ofNullable(layers);
  }

  /**
   * @return The value of the {@code size} attribute
   */
  @JsonProperty("size")
  @Override
  public Optional<Integer> size() {
    return Optional.ofNullable(size);
  }

  /**
   * @return The value of the {@code heading} attribute
   */
  @JsonProperty("heading")
  @Override
  public Optional<Double> heading() {
    return Optional.ofNullable(heading);
  }

  /**
   * @return The value of the {@code headingTolerance} attribute
   */
  @JsonProperty("heading_tolerance")
  @JsonAlias("headingTolerance")
  @Override
  public Optional<Double> headingTolerance() {
    return Optional.ofNullable(headingTolerance);
  }

  /**
   * @return The value of the {@code minimumReachability} attribute
   */
  @JsonProperty("minimum_reachability")
  @JsonAlias("minimumReachability")
  @Override
  public Optional<Integer> minimumReachability() {
    return Optional.ofNullable(minimumReachability);
  }

  /**
   * @return The value of the {@code radius} attribute
   */
  @JsonProperty("radius")
  @Override
  public Optional<Double> radius() {
    return Optional.ofNullable(radius);
  }

  /**
   * @return The value of the {@code rankCandidates} attribute
   */
  @JsonProperty("rank_candidates")
  @JsonAlias("rankCandidates")
  @Override
  public Optional<Boolean> rankCandidates() {
    return Optional.ofNullable(rankCandidates);
  }

  /**
   * @return The value of the {@code sources} attribute
   */
  @JsonProperty("sources")
  @Override
  public Optional<String> sources() {
    return Optional.ofNullable(sources);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LocationParameters#layers() layers} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for layers
   * @return A modified copy of the {@code this} object
   */
  public final LocationParameters withLayers(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "layers");
    if (Objects.equals(this.layers, newValue)) return this;
    return new LocationParameters(
        this,
        newValue,
        this.size,
        this.heading,
        this.headingTolerance,
        this.minimumReachability,
        this.radius,
        this.rankCandidates,
        this.sources);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link LocationParameters#layers() layers} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for layers
   * @return A modified copy of {@code this} object
   */
  public final LocationParameters withLayers(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.layers, value)) return this;
    return new LocationParameters(
        this,
        value,
        this.size,
        this.heading,
        this.headingTolerance,
        this.minimumReachability,
        this.radius,
        this.rankCandidates,
        this.sources);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LocationParameters#size() size} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for size
   * @return A modified copy of the {@code this} object
   */
  public final LocationParameters withSize(int value) {
    @Nullable Integer newValue = value;
    if (Objects.equals(this.size, newValue)) return this;
    return new LocationParameters(
        this,
        this.layers,
        newValue,
        this.heading,
        this.headingTolerance,
        this.minimumReachability,
        this.radius,
        this.rankCandidates,
        this.sources);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link LocationParameters#size() size} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for size
   * @return A modified copy of {@code this} object
   */
  public final LocationParameters withSize(Optional<Integer> optional) {
    @Nullable Integer value = optional.orElse(null);
    if (Objects.equals(this.size, value)) return this;
    return new LocationParameters(
        this,
        this.layers,
        value,
        this.heading,
        this.headingTolerance,
        this.minimumReachability,
        this.radius,
        this.rankCandidates,
        this.sources);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LocationParameters#heading() heading} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for heading
   * @return A modified copy of the {@code this} object
   */
  public final LocationParameters withHeading(double value) {
    @Nullable Double newValue = value;
    if (Objects.equals(this.heading, newValue)) return this;
    return new LocationParameters(
        this,
        this.layers,
        this.size,
        newValue,
        this.headingTolerance,
        this.minimumReachability,
        this.radius,
        this.rankCandidates,
        this.sources);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link LocationParameters#heading() heading} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for heading
   * @return A modified copy of {@code this} object
   */
  public final LocationParameters withHeading(Optional<Double> optional) {
    @Nullable Double value = optional.orElse(null);
    if (Objects.equals(this.heading, value)) return this;
    return new LocationParameters(
        this,
        this.layers,
        this.size,
        value,
        this.headingTolerance,
        this.minimumReachability,
        this.radius,
        this.rankCandidates,
        this.sources);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LocationParameters#headingTolerance() headingTolerance} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for headingTolerance
   * @return A modified copy of the {@code this} object
   */
  public final LocationParameters withHeadingTolerance(double value) {
    @Nullable Double newValue = value;
    if (Objects.equals(this.headingTolerance, newValue)) return this;
    return new LocationParameters(
        this,
        this.layers,
        this.size,
        this.heading,
        newValue,
        this.minimumReachability,
        this.radius,
        this.rankCandidates,
        this.sources);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link LocationParameters#headingTolerance() headingTolerance} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for headingTolerance
   * @return A modified copy of {@code this} object
   */
  public final LocationParameters withHeadingTolerance(Optional<Double> optional) {
    @Nullable Double value = optional.orElse(null);
    if (Objects.equals(this.headingTolerance, value)) return this;
    return new LocationParameters(
        this,
        this.layers,
        this.size,
        this.heading,
        value,
        this.minimumReachability,
        this.radius,
        this.rankCandidates,
        this.sources);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LocationParameters#minimumReachability() minimumReachability} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for minimumReachability
   * @return A modified copy of the {@code this} object
   */
  public final LocationParameters withMinimumReachability(int value) {
    @Nullable Integer newValue = value;
    if (Objects.equals(this.minimumReachability, newValue)) return this;
    return new LocationParameters(
        this,
        this.layers,
        this.size,
        this.heading,
        this.headingTolerance,
        newValue,
        this.radius,
        this.rankCandidates,
        this.sources);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link LocationParameters#minimumReachability() minimumReachability} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for minimumReachability
   * @return A modified copy of {@code this} object
   */
  public final LocationParameters withMinimumReachability(Optional<Integer> optional) {
    @Nullable Integer value = optional.orElse(null);
    if (Objects.equals(this.minimumReachability, value)) return this;
    return new LocationParameters(
        this,
        this.layers,
        this.size,
        this.heading,
        this.headingTolerance,
        value,
        this.radius,
        this.rankCandidates,
        this.sources);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LocationParameters#radius() radius} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for radius
   * @return A modified copy of the {@code this} object
   */
  public final LocationParameters withRadius(double value) {
    @Nullable Double newValue = value;
    if (Objects.equals(this.radius, newValue)) return this;
    return new LocationParameters(
        this,
        this.layers,
        this.size,
        this.heading,
        this.headingTolerance,
        this.minimumReachability,
        newValue,
        this.rankCandidates,
        this.sources);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link LocationParameters#radius() radius} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for radius
   * @return A modified copy of {@code this} object
   */
  public final LocationParameters withRadius(Optional<Double> optional) {
    @Nullable Double value = optional.orElse(null);
    if (Objects.equals(this.radius, value)) return this;
    return new LocationParameters(
        this,
        this.layers,
        this.size,
        this.heading,
        this.headingTolerance,
        this.minimumReachability,
        value,
        this.rankCandidates,
        this.sources);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LocationParameters#rankCandidates() rankCandidates} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for rankCandidates
   * @return A modified copy of the {@code this} object
   */
  public final LocationParameters withRankCandidates(boolean value) {
    @Nullable Boolean newValue = value;
    if (Objects.equals(this.rankCandidates, newValue)) return this;
    return new LocationParameters(
        this,
        this.layers,
        this.size,
        this.heading,
        this.headingTolerance,
        this.minimumReachability,
        this.radius,
        newValue,
        this.sources);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link LocationParameters#rankCandidates() rankCandidates} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for rankCandidates
   * @return A modified copy of {@code this} object
   */
  public final LocationParameters withRankCandidates(Optional<Boolean> optional) {
    @Nullable Boolean value = optional.orElse(null);
    if (Objects.equals(this.rankCandidates, value)) return this;
    return new LocationParameters(
        this,
        this.layers,
        this.size,
        this.heading,
        this.headingTolerance,
        this.minimumReachability,
        this.radius,
        value,
        this.sources);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LocationParameters#sources() sources} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for sources
   * @return A modified copy of the {@code this} object
   */
  public final LocationParameters withSources(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "sources");
    if (Objects.equals(this.sources, newValue)) return this;
    return new LocationParameters(
        this,
        this.layers,
        this.size,
        this.heading,
        this.headingTolerance,
        this.minimumReachability,
        this.radius,
        this.rankCandidates,
        newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link LocationParameters#sources() sources} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for sources
   * @return A modified copy of {@code this} object
   */
  public final LocationParameters withSources(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.sources, value)) return this;
    return new LocationParameters(
        this,
        this.layers,
        this.size,
        this.heading,
        this.headingTolerance,
        this.minimumReachability,
        this.radius,
        this.rankCandidates,
        value);
  }

  /**
   * This instance is equal to all instances of {@code LocationParameters} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) {
      return true;
    }
    return another instanceof LocationParameters
        && equalsByValue((LocationParameters) another);
  }

  private boolean equalsByValue(LocationParameters another) {
    return Objects.equals(layers, another.layers)
        && Objects.equals(size, another.size)
        && Objects.equals(heading, another.heading)
        && Objects.equals(headingTolerance, another.headingTolerance)
        && Objects.equals(minimumReachability, another.minimumReachability)
        && Objects.equals(radius, another.radius)
        && Objects.equals(rankCandidates, another.rankCandidates)
        && Objects.equals(sources, another.sources);
  }

  /**
   * Computes a hash code from attributes: {@code layers}, {@code size}, {@code heading}, {@code headingTolerance}, {@code minimumReachability}, {@code radius}, {@code rankCandidates}, {@code sources}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(layers);
    h += (h << 5) + Objects.hashCode(size);
    h += (h << 5) + Objects.hashCode(heading);
    h += (h << 5) + Objects.hashCode(headingTolerance);
    h += (h << 5) + Objects.hashCode(minimumReachability);
    h += (h << 5) + Objects.hashCode(radius);
    h += (h << 5) + Objects.hashCode(rankCandidates);
    h += (h << 5) + Objects.hashCode(sources);
    return h;
  }

  /**
   * Prints the immutable value {@code LocationParameters} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("LocationParameters")
        .omitNullValues()
        .add("layers", layers)
        .add("size", size)
        .add("heading", heading)
        .add("headingTolerance", headingTolerance)
        .add("minimumReachability", minimumReachability)
        .add("radius", radius)
        .add("rankCandidates", rankCandidates)
        .add("sources", sources)
        .toString();
  }

  /**
   * Construct a new immutable {@code LocationParameters} instance.
   * @param layers The value for the {@code layers} attribute
   * @param size The value for the {@code size} attribute
   * @param heading The value for the {@code heading} attribute
   * @param headingTolerance The value for the {@code headingTolerance} attribute
   * @param minimumReachability The value for the {@code minimumReachability} attribute
   * @param radius The value for the {@code radius} attribute
   * @param rankCandidates The value for the {@code rankCandidates} attribute
   * @param sources The value for the {@code sources} attribute
   * @return An immutable LocationParameters instance
   */
  public static LocationParameters of(Optional<String> layers, Optional<Integer> size, Optional<Double> heading, Optional<Double> headingTolerance, Optional<Integer> minimumReachability, Optional<Double> radius, Optional<Boolean> rankCandidates, Optional<String> sources) {
    return new LocationParameters(layers, size, heading, headingTolerance, minimumReachability, radius, rankCandidates, sources);
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static LocationParameters fromJson(Json json) {
    Builder builder = LocationParameters.builder();
    if (json._layers != null) {
      builder.layers(json._layers);
    }
    if (json._size != null) {
      builder.size(json._size);
    }
    if (json._heading != null) {
      builder.heading(json._heading);
    }
    if (json._headingTolerance != null) {
      builder.headingTolerance(json._headingTolerance);
    }
    if (json._minimumReachability != null) {
      builder.minimumReachability(json._minimumReachability);
    }
    if (json._radius != null) {
      builder.radius(json._radius);
    }
    if (json._rankCandidates != null) {
      builder.rankCandidates(json._rankCandidates);
    }
    if (json._sources != null) {
      builder.sources(json._sources);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link AbstractLocationParameters} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable LocationParameters instance
   */
  static LocationParameters copyOf(AbstractLocationParameters instance) {
    if (instance instanceof LocationParameters) {
      return (LocationParameters) instance;
    }
    return LocationParameters.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@code LocationParameters}.
   * <pre>
   * LocationParameters.builder()
   *    .layers(String) // optional {@link AbstractLocationParameters#layers() layers}
   *    .size(int) // optional {@link AbstractLocationParameters#size() size}
   *    .heading(double) // optional {@link AbstractLocationParameters#heading() heading}
   *    .headingTolerance(double) // optional {@link AbstractLocationParameters#headingTolerance() headingTolerance}
   *    .minimumReachability(int) // optional {@link AbstractLocationParameters#minimumReachability() minimumReachability}
   *    .radius(double) // optional {@link AbstractLocationParameters#radius() radius}
   *    .rankCandidates(boolean) // optional {@link AbstractLocationParameters#rankCandidates() rankCandidates}
   *    .sources(String) // optional {@link AbstractLocationParameters#sources() sources}
   *    .build();
   * </pre>
   * @return A new LocationParameters builder
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link LocationParameters LocationParameters}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractLocationParameters", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private @Nullable String layers;
    private @Nullable Integer size;
    private @Nullable Double heading;
    private @Nullable Double headingTolerance;
    private @Nullable Integer minimumReachability;
    private @Nullable Double radius;
    private @Nullable Boolean rankCandidates;
    private @Nullable String sources;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code LocationParameters} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(LocationParameters instance) {
      return from((AbstractLocationParameters) instance);
    }

    /**
     * Fill a builder with attribute values from the provided {@code AbstractLocationParameters} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    final Builder from(AbstractLocationParameters instance) {
      Objects.requireNonNull(instance, "instance");
      Optional<String> layers = instance.layers();
      if (layers.isPresent()) {
        layers(layers);
      }
      Optional<Integer> size = instance.size();
      if (size.isPresent()) {
        size(size);
      }
      Optional<Double> heading = instance.heading();
      if (heading.isPresent()) {
        heading(heading);
      }
      Optional<Double> headingTolerance = instance.headingTolerance();
      if (headingTolerance.isPresent()) {
        headingTolerance(headingTolerance);
      }
      Optional<Integer> minimumReachability = instance.minimumReachability();
      if (minimumReachability.isPresent()) {
        minimumReachability(minimumReachability);
      }
      Optional<Double> radius = instance.radius();
      if (radius.isPresent()) {
        radius(radius);
      }
      Optional<Boolean> rankCandidates = instance.rankCandidates();
      if (rankCandidates.isPresent()) {
        rankCandidates(rankCandidates);
      }
      Optional<String> sources = instance.sources();
      if (sources.isPresent()) {
        sources(sources);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractLocationParameters#layers() layers} attribute.
     * @param layers The value for layers 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder layers(String layers) {
      this.layers = Objects.requireNonNull(layers, "layers");
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractLocationParameters#layers() layers} to layers.
     * @param layers The value for layers
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("layers")
    public final Builder layers(Optional<String> layers) {
      this.layers = layers.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractLocationParameters#size() size} attribute.
     * @param size The value for size 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder size(int size) {
      this.size = size;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractLocationParameters#size() size} to size.
     * @param size The value for size
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("size")
    public final Builder size(Optional<Integer> size) {
      this.size = size.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractLocationParameters#heading() heading} attribute.
     * @param heading The value for heading 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder heading(double heading) {
      this.heading = heading;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractLocationParameters#heading() heading} to heading.
     * @param heading The value for heading
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("heading")
    public final Builder heading(Optional<Double> heading) {
      this.heading = heading.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractLocationParameters#headingTolerance() headingTolerance} attribute.
     * @param headingTolerance The value for headingTolerance 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder headingTolerance(double headingTolerance) {
      this.headingTolerance = headingTolerance;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractLocationParameters#headingTolerance() headingTolerance} to headingTolerance.
     * @param headingTolerance The value for headingTolerance
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("heading_tolerance")
    @JsonAlias("headingTolerance")
    public final Builder headingTolerance(Optional<Double> headingTolerance) {
      this.headingTolerance = headingTolerance.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractLocationParameters#minimumReachability() minimumReachability} attribute.
     * @param minimumReachability The value for minimumReachability 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder minimumReachability(int minimumReachability) {
      this.minimumReachability = minimumReachability;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractLocationParameters#minimumReachability() minimumReachability} to minimumReachability.
     * @param minimumReachability The value for minimumReachability
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("minimum_reachability")
    @JsonAlias("minimumReachability")
    public final Builder minimumReachability(Optional<Integer> minimumReachability) {
      this.minimumReachability = minimumReachability.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractLocationParameters#radius() radius} attribute.
     * @param radius The value for radius 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder radius(double radius) {
      this.radius = radius;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractLocationParameters#radius() radius} to radius.
     * @param radius The value for radius
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("radius")
    public final Builder radius(Optional<Double> radius) {
      this.radius = radius.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractLocationParameters#rankCandidates() rankCandidates} attribute.
     * @param rankCandidates The value for rankCandidates 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder rankCandidates(boolean rankCandidates) {
      this.rankCandidates = rankCandidates;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractLocationParameters#rankCandidates() rankCandidates} to rankCandidates.
     * @param rankCandidates The value for rankCandidates
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("rank_candidates")
    @JsonAlias("rankCandidates")
    public final Builder rankCandidates(Optional<Boolean> rankCandidates) {
      this.rankCandidates = rankCandidates.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractLocationParameters#sources() sources} attribute.
     * @param sources The value for sources 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder sources(String sources) {
      this.sources = Objects.requireNonNull(sources, "sources");
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractLocationParameters#sources() sources} to sources.
     * @param sources The value for sources
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("sources")
    public final Builder sources(Optional<String> sources) {
      this.sources = sources.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link LocationParameters LocationParameters}.
     * @return An immutable instance of LocationParameters
     */
    public LocationParameters build() {
      return new LocationParameters(null, layers, size, heading, headingTolerance, minimumReachability, radius, rankCandidates, sources);
    }
  }

  @Deprecated
  @JsonDeserialize
  @Generated(from = "AbstractOptimizationConfig.AbstractLocationParameters", generator = "Immutables")
  static final class Json extends AbstractLocationParameters {
    @JsonIgnore @Nullable Optional<String> _layers = Optional.empty();
    @JsonIgnore @Nullable Optional<Integer> _size = Optional.empty();
    @JsonIgnore @Nullable Optional<Double> _heading = Optional.empty();
    @JsonIgnore @Nullable Optional<Double> _headingTolerance = Optional.empty();
    @JsonIgnore @Nullable Optional<Integer> _minimumReachability = Optional.empty();
    @JsonIgnore @Nullable Optional<Double> _radius = Optional.empty();
    @JsonIgnore @Nullable Optional<Boolean> _rankCandidates = Optional.empty();
    @JsonIgnore @Nullable Optional<String> _sources = Optional.empty();

    @JsonProperty("layers")
    public void setLayers(Optional<String> layers) {
      this._layers = layers;
    }

    @JsonProperty("size")
    public void setSize(Optional<Integer> size) {
      this._size = size;
    }

    @JsonProperty("heading")
    public void setHeading(Optional<Double> heading) {
      this._heading = heading;
    }

    @JsonProperty("heading_tolerance") @JsonAlias("headingTolerance")
    public void setHeadingTolerance(Optional<Double> headingTolerance) {
      this._headingTolerance = headingTolerance;
    }

    @JsonProperty("minimum_reachability") @JsonAlias("minimumReachability")
    public void setMinimumReachability(Optional<Integer> minimumReachability) {
      this._minimumReachability = minimumReachability;
    }

    @JsonProperty("radius")
    public void setRadius(Optional<Double> radius) {
      this._radius = radius;
    }

    @JsonProperty("rank_candidates") @JsonAlias("rankCandidates")
    public void setRankCandidates(Optional<Boolean> rankCandidates) {
      this._rankCandidates = rankCandidates;
    }

    @JsonProperty("sources")
    public void setSources(Optional<String> sources) {
      this._sources = sources;
    }

    @Override
    public Optional<String> layers() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<Integer> size() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<Double> heading() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<Double> headingTolerance() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<Integer> minimumReachability() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<Double> radius() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<Boolean> rankCandidates() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<String> sources() { throw new UnsupportedOperationException(); }
  }
}
