package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.time.Duration;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;
import javax.measure.Quantity;
import javax.measure.quantity.Length;

import tools.jackson.databind.annotation.JsonDeserialize;

@SuppressWarnings("all")
@ParametersAreNonnullByDefault
@org.immutables.value.Generated(from = "AbstractOptimizationConfig.AbstractResourceLocationConstraint", generator = "Immutables")
@Immutable
@edu.umd.cs.findbugs.annotations.SuppressFBWarnings
@CheckReturnValue
@io.swagger.v3.oas.annotations.media.Schema(name = "ResourceLocationConstraint",
    description = "A constraint that limits a node to be visited only by resources "
      + "within a maximum distance or travel time radius. At least one of "
      + "maxRadiusDistance or maxRadiusTime must be provided. "
      + "NOTE: This constraint type is currently under review and may not "
      + "function as expected in all scenarios.")
@JsonTypeName("ResourceLocationConstraint")
public final class ResourceLocationConstraint
    extends AbstractOptimizationConfig.AbstractResourceLocationConstraint {
  private final @Nullable Quantity<Length> maxRadiusDistance;
  private final @Nullable Duration maxRadiusTime;
  private final String typeName;

  private ResourceLocationConstraint(
      Optional<? extends Quantity<Length>> maxRadiusDistance,
      Optional<? extends Duration> maxRadiusTime) {
    this.maxRadiusDistance = maxRadiusDistance.orElse(null);
    this.maxRadiusTime = maxRadiusTime.orElse(null);
    this.typeName = Objects.requireNonNull(super.typeName(), "typeName");
  }

  private ResourceLocationConstraint(ResourceLocationConstraint.Builder builder) {
    this.maxRadiusDistance = builder.maxRadiusDistance;
    this.maxRadiusTime = builder.maxRadiusTime;
    this.typeName = builder.typeNameIsSet()
        ? builder.typeName
        : Objects.requireNonNull(super.typeName(), "typeName");
  }

  private ResourceLocationConstraint(
      @Nullable Quantity<Length> maxRadiusDistance,
      @Nullable Duration maxRadiusTime,
      String typeName) {
    this.maxRadiusDistance = maxRadiusDistance;
    this.maxRadiusTime = maxRadiusTime;
    this.typeName = typeName;
  }

  /**
   * The maximum Euclidean or road-network distance a resource may be located from this node in
   * order to be eligible to visit it. If omitted, only {@code maxRadiusTime} is enforced.
   * @return the maxRadiusDistance or {@code java.util.Optional.empty()} if not set
   */
  @JsonProperty("maxRadiusDistance")
  @io.swagger.v3.oas.annotations.media.Schema(description = "The maximum Euclidean or road-network distance a resource may be located from this node in order to be eligible to visit it. If omitted, only maxRadiusTime is enforced.",
      name = "maxRadiusDistance",
      implementation = String.class,
      example = "100.0 km",
      requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.NOT_REQUIRED)
  @Override
  public Optional<Quantity<Length>> maxRadiusDistance() {
    return Optional.ofNullable(maxRadiusDistance);
  }

  /**
   * The maximum travel time a resource may need to reach this node in order to be eligible to
   * visit it. If omitted, only {@code maxRadiusDistance} is enforced.
   * @return the maxRadiusTime or {@code java.util.Optional.empty()} if not set
   */
  @JsonProperty("maxRadiusTime")
  @JsonFormat(shape = JsonFormat.Shape.STRING)
  @io.swagger.v3.oas.annotations.media.Schema(description = "The maximum travel time a resource may need to reach this node in order to be eligible to visit it. If omitted, only maxRadiusDistance is enforced.",
      name = "maxRadiusTime",
      implementation = String.class,
      format = "duration",
      example = "PT2H",
      requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.NOT_REQUIRED)
  @Override
  public Optional<Duration> maxRadiusTime() {
    return Optional.ofNullable(maxRadiusTime);
  }

  /**
   * The typeName of the object
   * @return the typeName
   */
  @io.swagger.v3.oas.annotations.media.Schema(description = "The typeName of the object",
      name = "typeName",
      requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.REQUIRED,
      defaultValue = "ResourceLocationConstraint",
      example = "ResourceLocationConstraint")
  @JsonProperty("typeName")
  @Override
  public String typeName() {
    return typeName;
  }

  /**
   * Copy the current immutable object by setting a value for the
   * {@link AbstractOptimizationConfig.AbstractResourceLocationConstraint#maxRadiusDistance() maxRadiusDistance} attribute.
   * A shallow reference equality check is used on unboxed value to prevent copying of unchanged
   * value.
   * @param value A new value for maxRadiusDistance
   * @return A modified copy of the {@code this} object
   */
  public final ResourceLocationConstraint withMaxRadiusDistance(
      Quantity<Length> value) {
    var newValue = Objects.requireNonNull(value, "maxRadiusDistance");
    if (this.maxRadiusDistance == newValue) {
      return this;
    }
    return validate(new ResourceLocationConstraint(
        newValue,
        this.maxRadiusTime,
        this.typeName));
  }

  /**
   * Copy the current immutable object by setting an optional value for the
   * {@link AbstractOptimizationConfig.AbstractResourceLocationConstraint#maxRadiusDistance() maxRadiusDistance} attribute.
   * A shallow reference equality check is used on the inner nullable value, not on the optional wrapper.
   * @param value The value for maxRadiusDistance, must be non-null
   * @return A modified copy of {@code this} object
   */
  public final ResourceLocationConstraint withMaxRadiusDistance(
      Optional<? extends Quantity<Length>> value) {
    var newValue = value.orElse(null);
    if (this.maxRadiusDistance == newValue) {
      return this;
    }
    return validate(new ResourceLocationConstraint(
        newValue,
        this.maxRadiusTime,
        this.typeName));
  }

  /**
   * Copy the current immutable object by setting a value for the
   * {@link AbstractOptimizationConfig.AbstractResourceLocationConstraint#maxRadiusTime() maxRadiusTime} attribute.
   * A shallow reference equality check is used on unboxed value to prevent copying of unchanged
   * value.
   * @param value A new value for maxRadiusTime
   * @return A modified copy of the {@code this} object
   */
  public final ResourceLocationConstraint withMaxRadiusTime(Duration value) {
    Duration newValue = Objects.requireNonNull(value, "maxRadiusTime");
    if (this.maxRadiusTime == newValue) {
      return this;
    }
    return validate(new ResourceLocationConstraint(
        this.maxRadiusDistance,
        newValue,
        this.typeName));
  }

  /**
   * Copy the current immutable object by setting an optional value for the
   * {@link AbstractOptimizationConfig.AbstractResourceLocationConstraint#maxRadiusTime() maxRadiusTime} attribute.
   * A shallow reference equality check is used on the inner nullable value, not on the optional wrapper.
   * @param value The value for maxRadiusTime, must be non-null
   * @return A modified copy of {@code this} object
   */
  public final ResourceLocationConstraint withMaxRadiusTime(
      Optional<? extends Duration> value) {
    Duration newValue = value.orElse(null);
    if (this.maxRadiusTime == newValue) {
      return this;
    }
    return validate(new ResourceLocationConstraint(
        this.maxRadiusDistance,
        newValue,
        this.typeName));
  }

  /**
   * Copy the current immutable object by setting a value for the
   * {@link AbstractOptimizationConfig.AbstractResourceLocationConstraint#typeName() typeName} attribute.
   * An equals check is used to prevent copying of an unchanged value.
   * @param value A new value for typeName
   * @return A modified copy of the {@code this} object
   */
  public final ResourceLocationConstraint withTypeName(String value) {
    var newValue = Objects.requireNonNull(value, "typeName");
    if (this.typeName.equals(newValue)) {
      return this;
    }
    return validate(new ResourceLocationConstraint(
        this.maxRadiusDistance,
        this.maxRadiusTime,
        newValue));
  }

  /**
   * This instance is equal to all instances of {@code ResourceLocationConstraint} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ResourceLocationConstraint
        && equalsByValue((com.valtavo.jopt.config.types.ResourceLocationConstraint) another);
  }

  private boolean equalsByValue(com.valtavo.jopt.config.types.ResourceLocationConstraint another) {
    return Objects.equals(maxRadiusDistance, another.maxRadiusDistance)
        && Objects.equals(maxRadiusTime, another.maxRadiusTime)
        && typeName.equals(another.typeName);
  }

  /**
   * Computes a hash code from attributes: {@code maxRadiusDistance}, {@code maxRadiusTime}, {@code typeName}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(maxRadiusDistance);
    h += (h << 5) + Objects.hashCode(maxRadiusTime);
    h += (h << 5) + typeName.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code ResourceLocationConstraint} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ResourceLocationConstraint")
        .omitNullValues()
        .add("maxRadiusDistance", maxRadiusDistance)
        .add("maxRadiusTime", maxRadiusTime)
        .add("typeName", typeName)
        .toString();
  }

  /** @deprecated Do not use this method, for use by JSON framework only */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ResourceLocationConstraint fromJson(ResourceLocationConstraint.Json json) {
    ResourceLocationConstraint.Builder builder = builder();
    if (json.maxRadiusDistanceIsSet) {
      builder.maxRadiusDistance(json._maxRadiusDistance);
    }
    if (json.maxRadiusTimeIsSet) {
      builder.maxRadiusTime(json._maxRadiusTime);
    }
    if (json.typeNameIsSet) {
      builder.typeName(json._typeName);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code ResourceLocationConstraint} instance.
   * @param maxRadiusDistance The value for the {@code maxRadiusDistance} attribute
   * @param maxRadiusTime The value for the {@code maxRadiusTime} attribute
   * @return An immutable ResourceLocationConstraint instance
   */
  public static ResourceLocationConstraint of(
      Optional<? extends Quantity<Length>> maxRadiusDistance,
      Optional<? extends Duration> maxRadiusTime) {
    return validate(new ResourceLocationConstraint(maxRadiusDistance, maxRadiusTime));
  }

  private static ResourceLocationConstraint validate(ResourceLocationConstraint instance) {
    instance.check();
    return instance;
  }

  /**
   * Creates an immutable copy of a {@link AbstractOptimizationConfig.AbstractResourceLocationConstraint} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ResourceLocationConstraint instance
   */
  static ResourceLocationConstraint copyOf(AbstractOptimizationConfig.AbstractResourceLocationConstraint instance) {
    if (instance instanceof ResourceLocationConstraint) {
      return (ResourceLocationConstraint) instance;
    }
    return ResourceLocationConstraint.builder()
        .maxRadiusDistance(instance.maxRadiusDistance())
        .maxRadiusTime(instance.maxRadiusTime())
        .typeName(instance.typeName())
        .build();
  }

  /**
   * Creates a builder for {@link ResourceLocationConstraint ResourceLocationConstraint}.
   *
   * <pre>
   * var builder = com.valtavo.jopt.config.types.ResourceLocationConstraint.builder();
   * var d = builder.maxRadiusDistance(javax.measure.Quantity&lt;Length&gt;)
   *          .maxRadiusTime(java.time.Duration)
   *          // optionally, call maxRadiusDistance(Optional)
   *          // optionally, call maxRadiusTime(Optional)
   *    .build();
   * </pre>
   * @return A new ResourceLocationConstraint builder
   */
  public static ResourceLocationConstraint.Builder builder() {
    return new ResourceLocationConstraint.Builder();
  }

  /**
   * Builds instances of type {@link ResourceLocationConstraint ResourceLocationConstraint}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @org.immutables.value.Generated(from = "AbstractOptimizationConfig.AbstractResourceLocationConstraint", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long OPT_BIT_MAX_RADIUS_DISTANCE = 0x1L;
    private static final long OPT_BIT_MAX_RADIUS_TIME = 0x2L;
    private static final long OPT_BIT_TYPE_NAME = 0x4L;
    private long optBits;

    private @Nullable Quantity<Length> maxRadiusDistance;
    private @Nullable Duration maxRadiusTime;
    private @Nullable String typeName;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractResourceLocationConstraint#maxRadiusDistance() maxRadiusDistance} attribute.
     * @param maxRadiusDistance The value for maxRadiusDistance
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ResourceLocationConstraint.Builder maxRadiusDistance(Quantity<Length> maxRadiusDistance) {
      checkNotIsSet(maxRadiusDistanceIsSet(), "maxRadiusDistance");
      this.maxRadiusDistance = Objects.requireNonNull(maxRadiusDistance, "maxRadiusDistance");
      optBits |= OPT_BIT_MAX_RADIUS_DISTANCE;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractResourceLocationConstraint#maxRadiusDistance() maxRadiusDistance} to maxRadiusDistance.
     * @param maxRadiusDistance The value for maxRadiusDistance
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("maxRadiusDistance")
    @CanIgnoreReturnValue 
    public final ResourceLocationConstraint.Builder maxRadiusDistance(Optional<? extends Quantity<Length>> maxRadiusDistance) {
      checkNotIsSet(maxRadiusDistanceIsSet(), "maxRadiusDistance");
      this.maxRadiusDistance = maxRadiusDistance.orElse(null);
      optBits |= OPT_BIT_MAX_RADIUS_DISTANCE;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractResourceLocationConstraint#maxRadiusTime() maxRadiusTime} attribute.
     * @param maxRadiusTime The value for maxRadiusTime
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ResourceLocationConstraint.Builder maxRadiusTime(Duration maxRadiusTime) {
      checkNotIsSet(maxRadiusTimeIsSet(), "maxRadiusTime");
      this.maxRadiusTime = Objects.requireNonNull(maxRadiusTime, "maxRadiusTime");
      optBits |= OPT_BIT_MAX_RADIUS_TIME;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractResourceLocationConstraint#maxRadiusTime() maxRadiusTime} to maxRadiusTime.
     * @param maxRadiusTime The value for maxRadiusTime
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("maxRadiusTime")
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    @CanIgnoreReturnValue 
    public final ResourceLocationConstraint.Builder maxRadiusTime(Optional<? extends Duration> maxRadiusTime) {
      checkNotIsSet(maxRadiusTimeIsSet(), "maxRadiusTime");
      this.maxRadiusTime = maxRadiusTime.orElse(null);
      optBits |= OPT_BIT_MAX_RADIUS_TIME;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractResourceLocationConstraint#typeName() typeName} attribute.
     * @param typeName The value for typeName 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("typeName")
    @CanIgnoreReturnValue 
    public final ResourceLocationConstraint.Builder typeName(String typeName) {
      checkNotIsSet(typeNameIsSet(), "typeName");
      this.typeName = Objects.requireNonNull(typeName, "typeName");
      optBits |= OPT_BIT_TYPE_NAME;
      return this;
    }

    /**
     * Builds a new {@link ResourceLocationConstraint ResourceLocationConstraint}.
     * @return An immutable instance of ResourceLocationConstraint
     */
    public ResourceLocationConstraint build() {
      return ResourceLocationConstraint.validate(new ResourceLocationConstraint(this));
    }

    private boolean maxRadiusDistanceIsSet() {
      return (optBits & OPT_BIT_MAX_RADIUS_DISTANCE) != 0;
    }

    private boolean maxRadiusTimeIsSet() {
      return (optBits & OPT_BIT_MAX_RADIUS_TIME) != 0;
    }

    private boolean typeNameIsSet() {
      return (optBits & OPT_BIT_TYPE_NAME) != 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of ResourceLocationConstraint is strict, attribute is already set: ".concat(name));
    }
  }

  /**
   * Json representation of {@link AbstractOptimizationConfig.AbstractResourceLocationConstraint} object,
   * to use with Json-binding library.
   */
  @Deprecated
  @SuppressWarnings("Immutable")
  @JsonDeserialize
  @org.immutables.value.Generated(from = "AbstractOptimizationConfig.AbstractResourceLocationConstraint", generator = "Immutables")
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  static final class Json extends AbstractOptimizationConfig.AbstractResourceLocationConstraint {
    @JsonIgnore @Nullable Optional<Quantity<Length>> _maxRadiusDistance = Optional.empty();
    @JsonIgnore boolean maxRadiusDistanceIsSet;
    @JsonIgnore @Nullable Optional<Duration> _maxRadiusTime = Optional.empty();
    @JsonIgnore boolean maxRadiusTimeIsSet;
    @JsonIgnore @Nullable String _typeName;
    @JsonIgnore boolean typeNameIsSet;

    Json() {
    }
    @JsonProperty("maxRadiusDistance")
    @io.swagger.v3.oas.annotations.media.Schema(description = "The maximum Euclidean or road-network distance a resource may be located from this node in order to be eligible to visit it. If omitted, only maxRadiusTime is enforced.",
        name = "maxRadiusDistance",
        implementation = String.class,
        example = "100.0 km",
        requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.NOT_REQUIRED)
    public void setMaxRadiusDistance(Optional<Quantity<Length>> maxRadiusDistance) {
      this._maxRadiusDistance = maxRadiusDistance;
      this.maxRadiusDistanceIsSet = null != maxRadiusDistance;
    }
    @JsonProperty("maxRadiusTime")
    @io.swagger.v3.oas.annotations.media.Schema(description = "The maximum travel time a resource may need to reach this node in order to be eligible to visit it. If omitted, only maxRadiusDistance is enforced.",
        name = "maxRadiusTime",
        implementation = String.class,
        format = "duration",
        example = "PT2H",
        requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.NOT_REQUIRED)
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    public void setMaxRadiusTime(Optional<Duration> maxRadiusTime) {
      this._maxRadiusTime = maxRadiusTime;
      this.maxRadiusTimeIsSet = null != maxRadiusTime;
    }
    @io.swagger.v3.oas.annotations.media.Schema(description = "The typeName of the object",
        name = "typeName",
        requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.REQUIRED,
        defaultValue = "ResourceLocationConstraint",
        example = "ResourceLocationConstraint")
    @JsonProperty("typeName")
    public void setTypeName(String typeName) {
      this._typeName = typeName;
      this.typeNameIsSet = null != typeName;
    }

    @Override
    public Optional<Quantity<Length>> maxRadiusDistance() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Duration> maxRadiusTime() { throw new UnsupportedOperationException(); }
    @Override
    public String typeName() { throw new UnsupportedOperationException(); }
  }
}
