package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;
import javax.measure.Quantity;
import javax.measure.quantity.Length;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonTypeName("Edge")
@Schema(name = "EdgeElementConnection",
		description = "An edge-based connection between two elements specifying travel distance, optional travel time, and "
				+ "optional time-dependent traffic profiles via connectionByTime. The standard connection type used to "
				+ "supply precomputed routing data to the optimizer.")
@SuppressFBWarnings
@Generated(from = "AbstractOptimizationConfig.AbstractEdgeElementConnection", generator = "Immutables")
@Immutable
public final class EdgeElementConnection extends AbstractOptimizationConfig.AbstractEdgeElementConnection {
  private final Quantity<Length> distance;
  private final @Nullable Duration time;
  private final @Nullable Position fromPosition;
  private final @Nullable Position toPosition;
  private final @Nullable ConnectionByTime connectionByTime;
  private final String typeName;

  private EdgeElementConnection(Quantity<Length> distance,
      Optional<? extends Duration> time,
      Optional<? extends Position> fromPosition,
      Optional<? extends Position> toPosition,
      Optional<? extends ConnectionByTime> connectionByTime) {
    this.distance = Objects.requireNonNull(distance, "distance");
    this.time = time.orElse(null);
    this.fromPosition = fromPosition.orElse(null);
    this.toPosition = toPosition.orElse(null);
    this.connectionByTime = connectionByTime.orElse(null);
    this.typeName = Objects.requireNonNull(super.typeName(), "typeName");
  }

  private EdgeElementConnection(Builder builder) {
    this.distance = builder.distance;
    this.time = builder.time;
    this.fromPosition = builder.fromPosition;
    this.toPosition = builder.toPosition;
    this.connectionByTime = builder.connectionByTime;
    this.typeName = builder.typeNameIsSet()
        ? builder.typeName
        : Objects.requireNonNull(super.typeName(), "typeName");
  }

  private EdgeElementConnection(
      Quantity<Length> distance,
      @Nullable Duration time,
      @Nullable Position fromPosition,
      @Nullable Position toPosition,
      @Nullable ConnectionByTime connectionByTime,
      String typeName) {
    this.distance = distance;
    this.time = time;
    this.fromPosition = fromPosition;
    this.toPosition = toPosition;
    this.connectionByTime = connectionByTime;
    this.typeName = typeName;
  }

  /**
   * The distance of the connection.
   */
  @JsonProperty(value = "distance", required = true)
  @Schema(description = "The distance of the connection.", name = "distance", implementation = String.class,
      example = "100.0 km",
      requiredMode = Schema.RequiredMode.REQUIRED)
  @Override
  public Quantity<Length> distance() {
    return distance;
  }

  /**
   * The time needed to pass the connection.
   */
  @JsonProperty("time")
  @Schema(description = "The time needed to pass the connection.", name = "time", implementation = String.class,
      format= "duration", example = "PT30M",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonFormat(shape = JsonFormat.Shape.STRING)
  @Override
  public Optional<Duration> time() {
    return Optional.ofNullable(time);
  }

  /**
   * The optional from position.
   */
  @JsonProperty("fromPosition")
  @Schema(description = "The optional from position.", name = "fromPosition",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @Override
  public Optional<Position> fromPosition() {
    return Optional.ofNullable(fromPosition);
  }

  /**
   * The optional to position.
   */
  @JsonProperty("toPosition")
  @Schema(description = "The optional to position.", name = "toPosition",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @Override
  public Optional<Position> toPosition() {
    return Optional.ofNullable(toPosition);
  }

  /**
   * The connectionByTime defines an extension to the connection. For example, on Monday morning we need 2 hours to path a connection, whereas on Sunday morning we only need 1 hour.
   */
  @JsonProperty("connectionByTime")
  @Schema(description = "The connectionByTime defines an extension to the connection. For example, on Monday morning we need 2 hours to path a connection, whereas on Sunday morning we only need 1 hour.", name = "connectionByTime",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @Override
  public Optional<ConnectionByTime> connectionByTime() {
    return Optional.ofNullable(connectionByTime);
  }

  /**
   * The typeName of the object
   */
  @Schema(description = "The typeName of the object", name = "typeName", requiredMode = Schema.RequiredMode.REQUIRED,
      defaultValue = "Edge",
      example = "Edge")
  @JsonProperty("typeName")
  @Override
  public String typeName() {
    return typeName;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractEdgeElementConnection#distance() distance} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for distance
   * @return A modified copy of the {@code this} object
   */
  public final EdgeElementConnection withDistance(Quantity<Length> value) {
    if (this.distance == value) return this;
    Quantity<Length> newValue = Objects.requireNonNull(value, "distance");
    return new EdgeElementConnection(newValue, this.time, this.fromPosition, this.toPosition, this.connectionByTime, this.typeName);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractEdgeElementConnection#time() time} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for time
   * @return A modified copy of the {@code this} object
   */
  public final EdgeElementConnection withTime(Duration value) {
    Duration newValue = Objects.requireNonNull(value, "time");
    if (this.time == newValue) return this;
    return new EdgeElementConnection(this.distance, newValue, this.fromPosition, this.toPosition, this.connectionByTime, this.typeName);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractEdgeElementConnection#time() time} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for time
   * @return A modified copy of {@code this} object
   */
  public final EdgeElementConnection withTime(Optional<? extends Duration> optional) {
    Duration value = optional.orElse(null);
    if (this.time == value) return this;
    return new EdgeElementConnection(this.distance, value, this.fromPosition, this.toPosition, this.connectionByTime, this.typeName);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractEdgeElementConnection#fromPosition() fromPosition} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for fromPosition
   * @return A modified copy of the {@code this} object
   */
  public final EdgeElementConnection withFromPosition(Position value) {
    Position newValue = Objects.requireNonNull(value, "fromPosition");
    if (this.fromPosition == newValue) return this;
    return new EdgeElementConnection(this.distance, this.time, newValue, this.toPosition, this.connectionByTime, this.typeName);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractEdgeElementConnection#fromPosition() fromPosition} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for fromPosition
   * @return A modified copy of {@code this} object
   */
  public final EdgeElementConnection withFromPosition(Optional<? extends Position> optional) {
    Position value = optional.orElse(null);
    if (this.fromPosition == value) return this;
    return new EdgeElementConnection(this.distance, this.time, value, this.toPosition, this.connectionByTime, this.typeName);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractEdgeElementConnection#toPosition() toPosition} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for toPosition
   * @return A modified copy of the {@code this} object
   */
  public final EdgeElementConnection withToPosition(Position value) {
    Position newValue = Objects.requireNonNull(value, "toPosition");
    if (this.toPosition == newValue) return this;
    return new EdgeElementConnection(this.distance, this.time, this.fromPosition, newValue, this.connectionByTime, this.typeName);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractEdgeElementConnection#toPosition() toPosition} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for toPosition
   * @return A modified copy of {@code this} object
   */
  public final EdgeElementConnection withToPosition(Optional<? extends Position> optional) {
    Position value = optional.orElse(null);
    if (this.toPosition == value) return this;
    return new EdgeElementConnection(this.distance, this.time, this.fromPosition, value, this.connectionByTime, this.typeName);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractEdgeElementConnection#connectionByTime() connectionByTime} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for connectionByTime
   * @return A modified copy of the {@code this} object
   */
  public final EdgeElementConnection withConnectionByTime(ConnectionByTime value) {
    ConnectionByTime newValue = Objects.requireNonNull(value, "connectionByTime");
    if (this.connectionByTime == newValue) return this;
    return new EdgeElementConnection(this.distance, this.time, this.fromPosition, this.toPosition, newValue, this.typeName);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractEdgeElementConnection#connectionByTime() connectionByTime} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for connectionByTime
   * @return A modified copy of {@code this} object
   */
  public final EdgeElementConnection withConnectionByTime(Optional<? extends ConnectionByTime> optional) {
    ConnectionByTime value = optional.orElse(null);
    if (this.connectionByTime == value) return this;
    return new EdgeElementConnection(this.distance, this.time, this.fromPosition, this.toPosition, value, this.typeName);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractEdgeElementConnection#typeName() typeName} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for typeName
   * @return A modified copy of the {@code this} object
   */
  public final EdgeElementConnection withTypeName(String value) {
    String newValue = Objects.requireNonNull(value, "typeName");
    if (this.typeName.equals(newValue)) return this;
    return new EdgeElementConnection(this.distance, this.time, this.fromPosition, this.toPosition, this.connectionByTime, newValue);
  }

  /**
   * This instance is equal to all instances of {@code EdgeElementConnection} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof EdgeElementConnection
        && equalsByValue((EdgeElementConnection) another);
  }

  private boolean equalsByValue(EdgeElementConnection another) {
    return distance.equals(another.distance)
        && Objects.equals(time, another.time)
        && Objects.equals(fromPosition, another.fromPosition)
        && Objects.equals(toPosition, another.toPosition)
        && Objects.equals(connectionByTime, another.connectionByTime)
        && typeName.equals(another.typeName);
  }

  /**
   * Computes a hash code from attributes: {@code distance}, {@code time}, {@code fromPosition}, {@code toPosition}, {@code connectionByTime}, {@code typeName}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + distance.hashCode();
    h += (h << 5) + Objects.hashCode(time);
    h += (h << 5) + Objects.hashCode(fromPosition);
    h += (h << 5) + Objects.hashCode(toPosition);
    h += (h << 5) + Objects.hashCode(connectionByTime);
    h += (h << 5) + typeName.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code EdgeElementConnection} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("EdgeElementConnection")
        .omitNullValues()
        .add("distance", distance)
        .add("time", time)
        .add("fromPosition", fromPosition)
        .add("toPosition", toPosition)
        .add("connectionByTime", connectionByTime)
        .add("typeName", typeName)
        .toString();
  }

  /**
   * Construct a new immutable {@code EdgeElementConnection} instance.
   * @param distance The value for the {@code distance} attribute
   * @param time The value for the {@code time} attribute
   * @param fromPosition The value for the {@code fromPosition} attribute
   * @param toPosition The value for the {@code toPosition} attribute
   * @param connectionByTime The value for the {@code connectionByTime} attribute
   * @return An immutable EdgeElementConnection instance
   */
  public static EdgeElementConnection of(Quantity<Length> distance, Optional<? extends Duration> time, Optional<? extends Position> fromPosition, Optional<? extends Position> toPosition, Optional<? extends ConnectionByTime> connectionByTime) {
    return new EdgeElementConnection(distance, time, fromPosition, toPosition, connectionByTime);
  }

  /**
   * Creates an immutable copy of a {@link AbstractOptimizationConfig.AbstractEdgeElementConnection} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable EdgeElementConnection instance
   */
  static EdgeElementConnection copyOf(AbstractOptimizationConfig.AbstractEdgeElementConnection instance) {
    if (instance instanceof EdgeElementConnection) {
      return (EdgeElementConnection) instance;
    }
    return EdgeElementConnection.builder()
        .distance(instance.distance())
        .time(instance.time())
        .fromPosition(instance.fromPosition())
        .toPosition(instance.toPosition())
        .connectionByTime(instance.connectionByTime())
        .typeName(instance.typeName())
        .build();
  }

  /**
   * Creates a builder for {@link EdgeElementConnection EdgeElementConnection}.
   * <pre>
   * EdgeElementConnection.builder()
   *    .distance(javax.measure.Quantity&lt;javax.measure.quantity.Length&gt;) // required {@link AbstractOptimizationConfig.AbstractEdgeElementConnection#distance() distance}
   *    .time(java.time.Duration) // optional {@link AbstractOptimizationConfig.AbstractEdgeElementConnection#time() time}
   *    .fromPosition(com.valtavo.jopt.config.types.Position) // optional {@link AbstractOptimizationConfig.AbstractEdgeElementConnection#fromPosition() fromPosition}
   *    .toPosition(com.valtavo.jopt.config.types.Position) // optional {@link AbstractOptimizationConfig.AbstractEdgeElementConnection#toPosition() toPosition}
   *    .connectionByTime(com.valtavo.jopt.config.types.ConnectionByTime) // optional {@link AbstractOptimizationConfig.AbstractEdgeElementConnection#connectionByTime() connectionByTime}
   *    .typeName(String) // optional {@link AbstractOptimizationConfig.AbstractEdgeElementConnection#typeName() typeName}
   *    .build();
   * </pre>
   * @return A new EdgeElementConnection builder
   */
  public static DistanceBuildStage builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link EdgeElementConnection EdgeElementConnection}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractEdgeElementConnection", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements BuildFinal, DistanceBuildStage {
    private static final long INIT_BIT_DISTANCE = 0x1L;
    private static final long OPT_BIT_TIME = 0x1L;
    private static final long OPT_BIT_FROM_POSITION = 0x2L;
    private static final long OPT_BIT_TO_POSITION = 0x4L;
    private static final long OPT_BIT_CONNECTION_BY_TIME = 0x8L;
    private static final long OPT_BIT_TYPE_NAME = 0x10L;
    private long initBits = 0x1L;
    private long optBits;

    private @Nullable Quantity<Length> distance;
    private @Nullable Duration time;
    private @Nullable Position fromPosition;
    private @Nullable Position toPosition;
    private @Nullable ConnectionByTime connectionByTime;
    private @Nullable String typeName;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractEdgeElementConnection#distance() distance} attribute.
     * @param distance The value for distance 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty(value = "distance", required = true)
    @CanIgnoreReturnValue
    public final Builder distance(Quantity<Length> distance) {
      checkNotIsSet(distanceIsSet(), "distance");
      this.distance = Objects.requireNonNull(distance, "distance");
      initBits &= ~INIT_BIT_DISTANCE;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractEdgeElementConnection#time() time} to time.
     * @param time The value for time
     * @return {@code this} builder for chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final Builder time(Duration time) {
      checkNotIsSet(timeIsSet(), "time");
      this.time = Objects.requireNonNull(time, "time");
      optBits |= OPT_BIT_TIME;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractEdgeElementConnection#time() time} to time.
     * @param time The value for time
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty("time")
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    @CanIgnoreReturnValue
    public final Builder time(Optional<? extends Duration> time) {
      checkNotIsSet(timeIsSet(), "time");
      this.time = time.orElse(null);
      optBits |= OPT_BIT_TIME;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractEdgeElementConnection#fromPosition() fromPosition} to fromPosition.
     * @param fromPosition The value for fromPosition
     * @return {@code this} builder for chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final Builder fromPosition(Position fromPosition) {
      checkNotIsSet(fromPositionIsSet(), "fromPosition");
      this.fromPosition = Objects.requireNonNull(fromPosition, "fromPosition");
      optBits |= OPT_BIT_FROM_POSITION;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractEdgeElementConnection#fromPosition() fromPosition} to fromPosition.
     * @param fromPosition The value for fromPosition
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty("fromPosition")
    @CanIgnoreReturnValue
    public final Builder fromPosition(Optional<? extends Position> fromPosition) {
      checkNotIsSet(fromPositionIsSet(), "fromPosition");
      this.fromPosition = fromPosition.orElse(null);
      optBits |= OPT_BIT_FROM_POSITION;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractEdgeElementConnection#toPosition() toPosition} to toPosition.
     * @param toPosition The value for toPosition
     * @return {@code this} builder for chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final Builder toPosition(Position toPosition) {
      checkNotIsSet(toPositionIsSet(), "toPosition");
      this.toPosition = Objects.requireNonNull(toPosition, "toPosition");
      optBits |= OPT_BIT_TO_POSITION;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractEdgeElementConnection#toPosition() toPosition} to toPosition.
     * @param toPosition The value for toPosition
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty("toPosition")
    @CanIgnoreReturnValue
    public final Builder toPosition(Optional<? extends Position> toPosition) {
      checkNotIsSet(toPositionIsSet(), "toPosition");
      this.toPosition = toPosition.orElse(null);
      optBits |= OPT_BIT_TO_POSITION;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractEdgeElementConnection#connectionByTime() connectionByTime} to connectionByTime.
     * @param connectionByTime The value for connectionByTime
     * @return {@code this} builder for chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final Builder connectionByTime(ConnectionByTime connectionByTime) {
      checkNotIsSet(connectionByTimeIsSet(), "connectionByTime");
      this.connectionByTime = Objects.requireNonNull(connectionByTime, "connectionByTime");
      optBits |= OPT_BIT_CONNECTION_BY_TIME;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractEdgeElementConnection#connectionByTime() connectionByTime} to connectionByTime.
     * @param connectionByTime The value for connectionByTime
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty("connectionByTime")
    @CanIgnoreReturnValue
    public final Builder connectionByTime(Optional<? extends ConnectionByTime> connectionByTime) {
      checkNotIsSet(connectionByTimeIsSet(), "connectionByTime");
      this.connectionByTime = connectionByTime.orElse(null);
      optBits |= OPT_BIT_CONNECTION_BY_TIME;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractEdgeElementConnection#typeName() typeName} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link AbstractOptimizationConfig.AbstractEdgeElementConnection#typeName() typeName}.</em>
     * @param typeName The value for typeName 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty("typeName")
    @CanIgnoreReturnValue
    public final Builder typeName(String typeName) {
      checkNotIsSet(typeNameIsSet(), "typeName");
      this.typeName = Objects.requireNonNull(typeName, "typeName");
      optBits |= OPT_BIT_TYPE_NAME;
      return this;
    }

    /**
     * Builds a new {@link EdgeElementConnection EdgeElementConnection}.
     * @return An immutable instance of EdgeElementConnection
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public EdgeElementConnection build() {
      checkRequiredAttributes();
      return new EdgeElementConnection(this);
    }

    private boolean timeIsSet() {
      return (optBits & OPT_BIT_TIME) != 0;
    }

    private boolean fromPositionIsSet() {
      return (optBits & OPT_BIT_FROM_POSITION) != 0;
    }

    private boolean toPositionIsSet() {
      return (optBits & OPT_BIT_TO_POSITION) != 0;
    }

    private boolean connectionByTimeIsSet() {
      return (optBits & OPT_BIT_CONNECTION_BY_TIME) != 0;
    }

    private boolean typeNameIsSet() {
      return (optBits & OPT_BIT_TYPE_NAME) != 0;
    }

    private boolean distanceIsSet() {
      return (initBits & INIT_BIT_DISTANCE) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of EdgeElementConnection is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!distanceIsSet()) attributes.add("distance");
      return "Cannot build EdgeElementConnection, some of required attributes are not set " + attributes;
    }
  }

  /*
   * JSON prototype, only to be used by Jackson during parsing
   */
  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @Generated(from = "AbstractOptimizationConfig.AbstractEdgeElementConnection", generator = "Immutables")
  static final class Json extends AbstractOptimizationConfig.AbstractEdgeElementConnection {
    @JsonIgnore @Nullable Quantity<Length> _distance;
    @JsonIgnore @Nullable Optional<Duration> _time = Optional.empty();
    @JsonIgnore boolean timeIsSet;
    @JsonIgnore @Nullable Optional<Position> _fromPosition = Optional.empty();
    @JsonIgnore boolean fromPositionIsSet;
    @JsonIgnore @Nullable Optional<Position> _toPosition = Optional.empty();
    @JsonIgnore boolean toPositionIsSet;
    @JsonIgnore @Nullable Optional<ConnectionByTime> _connectionByTime = Optional.empty();
    @JsonIgnore boolean connectionByTimeIsSet;
    @JsonIgnore @Nullable String _typeName;
    @JsonIgnore boolean typeNameIsSet;

    @JsonProperty(value = "distance", required = true)
    @Schema(description = "The distance of the connection.", name = "distance", implementation = String.class,
        example = "100.0 km", requiredMode = Schema.RequiredMode.REQUIRED)
    public void setDistance(Quantity<Length> distance) {
      this._distance = distance;
    }

    @JsonProperty("time")
    @Schema(description = "The time needed to pass the connection.", name = "time", implementation = String.class,
        format= "duration", example = "PT30M", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    public void setTime(Optional<Duration> time) {
      this._time = time;
      this.timeIsSet = null != time;
    }

    @JsonProperty("fromPosition")
    @Schema(description = "The optional from position.", name = "fromPosition",
        requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public void setFromPosition(Optional<Position> fromPosition) {
      this._fromPosition = fromPosition;
      this.fromPositionIsSet = null != fromPosition;
    }

    @JsonProperty("toPosition")
    @Schema(description = "The optional to position.", name = "toPosition",
        requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public void setToPosition(Optional<Position> toPosition) {
      this._toPosition = toPosition;
      this.toPositionIsSet = null != toPosition;
    }

    @JsonProperty("connectionByTime")
    @Schema(description = "The connectionByTime defines an extension to the connection. For example, on Monday morning we need 2 hours to path a connection, whereas on Sunday morning we only need 1 hour.", name = "connectionByTime",
        requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public void setConnectionByTime(Optional<ConnectionByTime> connectionByTime) {
      this._connectionByTime = connectionByTime;
      this.connectionByTimeIsSet = null != connectionByTime;
    }

    @Schema(description = "The typeName of the object", name = "typeName", requiredMode = Schema.RequiredMode.REQUIRED,
        defaultValue = "Edge",
        example = "Edge")
    @JsonProperty("typeName")
    public void setTypeName(String typeName) {
      this._typeName = typeName;
      this.typeNameIsSet = null != typeName;
    }

    @Override
    public Quantity<Length> distance() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Duration> time() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Position> fromPosition() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Position> toPosition() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<ConnectionByTime> connectionByTime() { throw new UnsupportedOperationException(); }
    @Override
    public String typeName() { throw new UnsupportedOperationException(); }
  }

  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  @Deprecated
  static EdgeElementConnection fromJson(Json json) {
    Builder builder = (Builder) EdgeElementConnection.builder();
    if (json._distance != null) {
      builder.distance(json._distance);
    }
    if (json.timeIsSet) {
      builder.time(json._time);
    }
    if (json.fromPositionIsSet) {
      builder.fromPosition(json._fromPosition);
    }
    if (json.toPositionIsSet) {
      builder.toPosition(json._toPosition);
    }
    if (json.connectionByTimeIsSet) {
      builder.connectionByTime(json._connectionByTime);
    }
    if (json.typeNameIsSet) {
      builder.typeName(json._typeName);
    }
    return builder.build();
  }

  @Generated(from = "AbstractOptimizationConfig.AbstractEdgeElementConnection", generator = "Immutables")
  public interface DistanceBuildStage extends BuildStart {
  }

  /**
   * Initialize and build a {@link AbstractOptimizationConfig.AbstractEdgeElementConnection#distance() distance} attribute for {@code EdgeElementConnection}.
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractEdgeElementConnection", generator = "Immutables")
  public interface BuildStart {
    BuildFinal distance(Quantity<Length> distance);
  }

  /**
   * Finish constructing the immutable instance of {@link EdgeElementConnection EdgeElementConnection}.
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractEdgeElementConnection", generator = "Immutables")
  public interface BuildFinal {
    @CanIgnoreReturnValue
    BuildFinal time(Duration time);

    @CanIgnoreReturnValue
    BuildFinal time(Optional<? extends Duration> time);

    @CanIgnoreReturnValue
    BuildFinal fromPosition(Position fromPosition);

    @CanIgnoreReturnValue
    BuildFinal fromPosition(Optional<? extends Position> fromPosition);

    @CanIgnoreReturnValue
    BuildFinal toPosition(Position toPosition);

    @CanIgnoreReturnValue
    BuildFinal toPosition(Optional<? extends Position> toPosition);

    @CanIgnoreReturnValue
    BuildFinal connectionByTime(ConnectionByTime connectionByTime);

    @CanIgnoreReturnValue
    BuildFinal connectionByTime(Optional<? extends ConnectionByTime> connectionByTime);

    @CanIgnoreReturnValue
    BuildFinal typeName(String typeName);

    EdgeElementConnection build();
  }
}
