package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.common.primitives.Booleans;
import com.google.common.primitives.Doubles;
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
import javax.measure.Quantity;
import javax.measure.quantity.Length;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

/**
 * Immutable implementation of {@link AbstractOptimizationConfig.AbstractRouteHeader}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code RouteHeader.builder()}.
 */
@Generated(from = "AbstractOptimizationConfig.AbstractRouteHeader", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
@JsonIgnoreProperties(
    ignoreUnknown = true)
@SuppressFBWarnings
public final class RouteHeader extends AbstractOptimizationConfig.AbstractRouteHeader {
  private final double cost;
  private final Duration time;
  private final Duration idleTime;
  private final Duration prodTime;
  private final Duration tranTime;
  private final Duration termiTime;
  private final Quantity<Length> distance;
  private final Quantity<Length> termiDistance;
  private final boolean isAlternateDestination;
  private final boolean isClosed;
  private final ImmutableList<Violation> routeViolations;

  private RouteHeader(
      double cost,
      Duration time,
      Duration idleTime,
      Duration prodTime,
      Duration tranTime,
      Duration termiTime,
      Quantity<Length> distance,
      Quantity<Length> termiDistance,
      boolean isAlternateDestination,
      boolean isClosed,
      Iterable<? extends Violation> routeViolations) {
    this.cost = cost;
    this.time = Objects.requireNonNull(time, "time");
    this.idleTime = Objects.requireNonNull(idleTime, "idleTime");
    this.prodTime = Objects.requireNonNull(prodTime, "prodTime");
    this.tranTime = Objects.requireNonNull(tranTime, "tranTime");
    this.termiTime = Objects.requireNonNull(termiTime, "termiTime");
    this.distance = Objects.requireNonNull(distance, "distance");
    this.termiDistance = Objects.requireNonNull(termiDistance, "termiDistance");
    this.isAlternateDestination = isAlternateDestination;
    this.isClosed = isClosed;
    this.routeViolations = ImmutableList.copyOf(routeViolations);
  }

  private RouteHeader(
      RouteHeader original,
      double cost,
      Duration time,
      Duration idleTime,
      Duration prodTime,
      Duration tranTime,
      Duration termiTime,
      Quantity<Length> distance,
      Quantity<Length> termiDistance,
      boolean isAlternateDestination,
      boolean isClosed,
      ImmutableList<Violation> routeViolations) {
    this.cost = cost;
    this.time = time;
    this.idleTime = idleTime;
    this.prodTime = prodTime;
    this.tranTime = tranTime;
    this.termiTime = termiTime;
    this.distance = distance;
    this.termiDistance = termiDistance;
    this.isAlternateDestination = isAlternateDestination;
    this.isClosed = isClosed;
    this.routeViolations = routeViolations;
  }

  /**
   * @return The value of the {@code cost} attribute
   */
  @Override
  @JsonProperty(value = "cost", required = true)
  public double cost() {
    return cost;
  }

  /**
   * @return The value of the {@code time} attribute
   */
  @Override
  @JsonProperty(value = "time", required = true)
  @JsonFormat(shape = JsonFormat.Shape.STRING)
  public Duration time() {
    return time;
  }

  /**
   * @return The value of the {@code idleTime} attribute
   */
  @Override
  @JsonProperty(value = "idleTime", required = true)
  @JsonFormat(shape = JsonFormat.Shape.STRING)
  public Duration idleTime() {
    return idleTime;
  }

  /**
   * @return The value of the {@code prodTime} attribute
   */
  @Override
  @JsonProperty(value = "prodTime", required = true)
  @JsonFormat(shape = JsonFormat.Shape.STRING)
  public Duration prodTime() {
    return prodTime;
  }

  /**
   * @return The value of the {@code tranTime} attribute
   */
  @Override
  @JsonProperty(value = "tranTime", required = true)
  @JsonFormat(shape = JsonFormat.Shape.STRING)
  public Duration tranTime() {
    return tranTime;
  }

  /**
   * @return The value of the {@code termiTime} attribute
   */
  @Override
  @JsonProperty(value = "termiTime", required = true)
  @JsonFormat(shape = JsonFormat.Shape.STRING)
  public Duration termiTime() {
    return termiTime;
  }

  /**
   * @return The value of the {@code distance} attribute
   */
  @Override
  @JsonProperty(value = "distance", required = true)
  public Quantity<Length> distance() {
    return distance;
  }

  /**
   * @return The value of the {@code termiDistance} attribute
   */
  @Override
  @JsonProperty(value = "termiDistance", required = true)
  public Quantity<Length> termiDistance() {
    return termiDistance;
  }

  /**
   * @return The value of the {@code isAlternateDestination} attribute
   */
  @Override
  @JsonProperty(value = "isAlternateDestination", required = true)
  public boolean isAlternateDestination() {
    return isAlternateDestination;
  }

  /**
   * If route is closed
   * @return The value of the {@code isClosed} attribute
   */
  @Override
  @JsonProperty(value = "isClosed", required = true)
  public boolean isClosed() {
    return isClosed;
  }

  /**
   * Route violations
   * @return The value of the {@code routeViolations} attribute
   */
  @Override
  @JsonProperty(value = "routeViolations")
  public ImmutableList<Violation> routeViolations() {
    return routeViolations;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractRouteHeader#cost() cost} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for cost
   * @return A modified copy of the {@code this} object
   */
  public final RouteHeader withCost(double value) {
    if (Double.doubleToLongBits(this.cost) == Double.doubleToLongBits(value)) return this;
    return new RouteHeader(
        this,
        value,
        this.time,
        this.idleTime,
        this.prodTime,
        this.tranTime,
        this.termiTime,
        this.distance,
        this.termiDistance,
        this.isAlternateDestination,
        this.isClosed,
        this.routeViolations);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractRouteHeader#time() time} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for time
   * @return A modified copy of the {@code this} object
   */
  public final RouteHeader withTime(Duration value) {
    if (this.time == value) return this;
    Duration newValue = Objects.requireNonNull(value, "time");
    return new RouteHeader(
        this,
        this.cost,
        newValue,
        this.idleTime,
        this.prodTime,
        this.tranTime,
        this.termiTime,
        this.distance,
        this.termiDistance,
        this.isAlternateDestination,
        this.isClosed,
        this.routeViolations);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractRouteHeader#idleTime() idleTime} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for idleTime
   * @return A modified copy of the {@code this} object
   */
  public final RouteHeader withIdleTime(Duration value) {
    if (this.idleTime == value) return this;
    Duration newValue = Objects.requireNonNull(value, "idleTime");
    return new RouteHeader(
        this,
        this.cost,
        this.time,
        newValue,
        this.prodTime,
        this.tranTime,
        this.termiTime,
        this.distance,
        this.termiDistance,
        this.isAlternateDestination,
        this.isClosed,
        this.routeViolations);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractRouteHeader#prodTime() prodTime} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for prodTime
   * @return A modified copy of the {@code this} object
   */
  public final RouteHeader withProdTime(Duration value) {
    if (this.prodTime == value) return this;
    Duration newValue = Objects.requireNonNull(value, "prodTime");
    return new RouteHeader(
        this,
        this.cost,
        this.time,
        this.idleTime,
        newValue,
        this.tranTime,
        this.termiTime,
        this.distance,
        this.termiDistance,
        this.isAlternateDestination,
        this.isClosed,
        this.routeViolations);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractRouteHeader#tranTime() tranTime} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for tranTime
   * @return A modified copy of the {@code this} object
   */
  public final RouteHeader withTranTime(Duration value) {
    if (this.tranTime == value) return this;
    Duration newValue = Objects.requireNonNull(value, "tranTime");
    return new RouteHeader(
        this,
        this.cost,
        this.time,
        this.idleTime,
        this.prodTime,
        newValue,
        this.termiTime,
        this.distance,
        this.termiDistance,
        this.isAlternateDestination,
        this.isClosed,
        this.routeViolations);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractRouteHeader#termiTime() termiTime} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for termiTime
   * @return A modified copy of the {@code this} object
   */
  public final RouteHeader withTermiTime(Duration value) {
    if (this.termiTime == value) return this;
    Duration newValue = Objects.requireNonNull(value, "termiTime");
    return new RouteHeader(
        this,
        this.cost,
        this.time,
        this.idleTime,
        this.prodTime,
        this.tranTime,
        newValue,
        this.distance,
        this.termiDistance,
        this.isAlternateDestination,
        this.isClosed,
        this.routeViolations);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractRouteHeader#distance() distance} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for distance
   * @return A modified copy of the {@code this} object
   */
  public final RouteHeader withDistance(Quantity<Length> value) {
    if (this.distance == value) return this;
    Quantity<Length> newValue = Objects.requireNonNull(value, "distance");
    return new RouteHeader(
        this,
        this.cost,
        this.time,
        this.idleTime,
        this.prodTime,
        this.tranTime,
        this.termiTime,
        newValue,
        this.termiDistance,
        this.isAlternateDestination,
        this.isClosed,
        this.routeViolations);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractRouteHeader#termiDistance() termiDistance} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for termiDistance
   * @return A modified copy of the {@code this} object
   */
  public final RouteHeader withTermiDistance(Quantity<Length> value) {
    if (this.termiDistance == value) return this;
    Quantity<Length> newValue = Objects.requireNonNull(value, "termiDistance");
    return new RouteHeader(
        this,
        this.cost,
        this.time,
        this.idleTime,
        this.prodTime,
        this.tranTime,
        this.termiTime,
        this.distance,
        newValue,
        this.isAlternateDestination,
        this.isClosed,
        this.routeViolations);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractRouteHeader#isAlternateDestination() isAlternateDestination} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for isAlternateDestination
   * @return A modified copy of the {@code this} object
   */
  public final RouteHeader withIsAlternateDestination(boolean value) {
    if (this.isAlternateDestination == value) return this;
    return new RouteHeader(
        this,
        this.cost,
        this.time,
        this.idleTime,
        this.prodTime,
        this.tranTime,
        this.termiTime,
        this.distance,
        this.termiDistance,
        value,
        this.isClosed,
        this.routeViolations);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractRouteHeader#isClosed() isClosed} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for isClosed
   * @return A modified copy of the {@code this} object
   */
  public final RouteHeader withIsClosed(boolean value) {
    if (this.isClosed == value) return this;
    return new RouteHeader(
        this,
        this.cost,
        this.time,
        this.idleTime,
        this.prodTime,
        this.tranTime,
        this.termiTime,
        this.distance,
        this.termiDistance,
        this.isAlternateDestination,
        value,
        this.routeViolations);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractOptimizationConfig.AbstractRouteHeader#routeViolations() routeViolations}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final RouteHeader withRouteViolations(Violation... elements) {
    ImmutableList<Violation> newValue = ImmutableList.copyOf(elements);
    return new RouteHeader(
        this,
        this.cost,
        this.time,
        this.idleTime,
        this.prodTime,
        this.tranTime,
        this.termiTime,
        this.distance,
        this.termiDistance,
        this.isAlternateDestination,
        this.isClosed,
        newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractOptimizationConfig.AbstractRouteHeader#routeViolations() routeViolations}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of routeViolations elements to set
   * @return A modified copy of {@code this} object
   */
  public final RouteHeader withRouteViolations(Iterable<? extends Violation> elements) {
    if (this.routeViolations == elements) return this;
    ImmutableList<Violation> newValue = ImmutableList.copyOf(elements);
    return new RouteHeader(
        this,
        this.cost,
        this.time,
        this.idleTime,
        this.prodTime,
        this.tranTime,
        this.termiTime,
        this.distance,
        this.termiDistance,
        this.isAlternateDestination,
        this.isClosed,
        newValue);
  }

  /**
   * This instance is equal to all instances of {@code RouteHeader} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof RouteHeader
        && equalsByValue((RouteHeader) another);
  }

  private boolean equalsByValue(RouteHeader another) {
    return Double.doubleToLongBits(cost) == Double.doubleToLongBits(another.cost)
        && time.equals(another.time)
        && idleTime.equals(another.idleTime)
        && prodTime.equals(another.prodTime)
        && tranTime.equals(another.tranTime)
        && termiTime.equals(another.termiTime)
        && distance.equals(another.distance)
        && termiDistance.equals(another.termiDistance)
        && isAlternateDestination == another.isAlternateDestination
        && isClosed == another.isClosed
        && routeViolations.equals(another.routeViolations);
  }

  /**
   * Computes a hash code from attributes: {@code cost}, {@code time}, {@code idleTime}, {@code prodTime}, {@code tranTime}, {@code termiTime}, {@code distance}, {@code termiDistance}, {@code isAlternateDestination}, {@code isClosed}, {@code routeViolations}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Doubles.hashCode(cost);
    h += (h << 5) + time.hashCode();
    h += (h << 5) + idleTime.hashCode();
    h += (h << 5) + prodTime.hashCode();
    h += (h << 5) + tranTime.hashCode();
    h += (h << 5) + termiTime.hashCode();
    h += (h << 5) + distance.hashCode();
    h += (h << 5) + termiDistance.hashCode();
    h += (h << 5) + Booleans.hashCode(isAlternateDestination);
    h += (h << 5) + Booleans.hashCode(isClosed);
    h += (h << 5) + routeViolations.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code RouteHeader} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("RouteHeader")
        .omitNullValues()
        .add("cost", cost)
        .add("time", time)
        .add("idleTime", idleTime)
        .add("prodTime", prodTime)
        .add("tranTime", tranTime)
        .add("termiTime", termiTime)
        .add("distance", distance)
        .add("termiDistance", termiDistance)
        .add("isAlternateDestination", isAlternateDestination)
        .add("isClosed", isClosed)
        .add("routeViolations", routeViolations)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "AbstractOptimizationConfig.AbstractRouteHeader", generator = "Immutables")
  static final class Json extends AbstractOptimizationConfig.AbstractRouteHeader {
    @JsonIgnore double _cost;
    @JsonIgnore boolean costIsSet;
    @JsonIgnore @Nullable Duration _time;
    @JsonIgnore @Nullable Duration _idleTime;
    @JsonIgnore @Nullable Duration _prodTime;
    @JsonIgnore @Nullable Duration _tranTime;
    @JsonIgnore @Nullable Duration _termiTime;
    @JsonIgnore @Nullable Quantity<Length> _distance;
    @JsonIgnore @Nullable Quantity<Length> _termiDistance;
    @JsonIgnore boolean _isAlternateDestination;
    @JsonIgnore boolean isAlternateDestinationIsSet;
    @JsonIgnore boolean _isClosed;
    @JsonIgnore boolean isClosedIsSet;
    @JsonIgnore @Nullable List<Violation> _routeViolations = ImmutableList.of();
    @JsonProperty(value = "cost", required = true)
    public void setCost(double cost) {
      this._cost = cost;
      this.costIsSet = true;
    }
    @JsonProperty(value = "time", required = true)
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    public void setTime(Duration time) {
      this._time = time;
    }
    @JsonProperty(value = "idleTime", required = true)
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    public void setIdleTime(Duration idleTime) {
      this._idleTime = idleTime;
    }
    @JsonProperty(value = "prodTime", required = true)
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    public void setProdTime(Duration prodTime) {
      this._prodTime = prodTime;
    }
    @JsonProperty(value = "tranTime", required = true)
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    public void setTranTime(Duration tranTime) {
      this._tranTime = tranTime;
    }
    @JsonProperty(value = "termiTime", required = true)
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    public void setTermiTime(Duration termiTime) {
      this._termiTime = termiTime;
    }
    @JsonProperty(value = "distance", required = true)
    public void setDistance(Quantity<Length> distance) {
      this._distance = distance;
    }
    @JsonProperty(value = "termiDistance", required = true)
    public void setTermiDistance(Quantity<Length> termiDistance) {
      this._termiDistance = termiDistance;
    }
    @JsonProperty(value = "isAlternateDestination", required = true)
    public void setIsAlternateDestination(boolean isAlternateDestination) {
      this._isAlternateDestination = isAlternateDestination;
      this.isAlternateDestinationIsSet = true;
    }
    @JsonProperty(value = "isClosed", required = true)
    public void setIsClosed(boolean isClosed) {
      this._isClosed = isClosed;
      this.isClosedIsSet = true;
    }
    @JsonProperty(value = "routeViolations")
    public void setRouteViolations(List<Violation> routeViolations) {
      this._routeViolations = routeViolations;
    }
    @Override
    public double cost() { throw new UnsupportedOperationException(); }
    @Override
    public Duration time() { throw new UnsupportedOperationException(); }
    @Override
    public Duration idleTime() { throw new UnsupportedOperationException(); }
    @Override
    public Duration prodTime() { throw new UnsupportedOperationException(); }
    @Override
    public Duration tranTime() { throw new UnsupportedOperationException(); }
    @Override
    public Duration termiTime() { throw new UnsupportedOperationException(); }
    @Override
    public Quantity<Length> distance() { throw new UnsupportedOperationException(); }
    @Override
    public Quantity<Length> termiDistance() { throw new UnsupportedOperationException(); }
    @Override
    public boolean isAlternateDestination() { throw new UnsupportedOperationException(); }
    @Override
    public boolean isClosed() { throw new UnsupportedOperationException(); }
    @Override
    public List<Violation> routeViolations() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static RouteHeader fromJson(Json json) {
    Builder builder = RouteHeader.builder();
    if (json.costIsSet) {
      builder.cost(json._cost);
    }
    if (json._time != null) {
      builder.time(json._time);
    }
    if (json._idleTime != null) {
      builder.idleTime(json._idleTime);
    }
    if (json._prodTime != null) {
      builder.prodTime(json._prodTime);
    }
    if (json._tranTime != null) {
      builder.tranTime(json._tranTime);
    }
    if (json._termiTime != null) {
      builder.termiTime(json._termiTime);
    }
    if (json._distance != null) {
      builder.distance(json._distance);
    }
    if (json._termiDistance != null) {
      builder.termiDistance(json._termiDistance);
    }
    if (json.isAlternateDestinationIsSet) {
      builder.isAlternateDestination(json._isAlternateDestination);
    }
    if (json.isClosedIsSet) {
      builder.isClosed(json._isClosed);
    }
    if (json._routeViolations != null) {
      builder.addAllRouteViolations(json._routeViolations);
    }
    return builder.build();
  }

  /**
   * Creates an immutable instance of {@link RouteHeader} using the given attributes.
   * @param cost The value for the {@code cost} attribute
   * @param time The value for the {@code time} attribute
   * @param idleTime The value for the {@code idleTime} attribute
   * @param prodTime The value for the {@code prodTime} attribute
   * @param tranTime The value for the {@code tranTime} attribute
   * @param termiTime The value for the {@code termiTime} attribute
   * @param distance The value for the {@code distance} attribute
   * @param termiDistance The value for the {@code termiDistance} attribute
   * @param isAlternateDestination The value for the {@code isAlternateDestination} attribute
   * @param isClosed The value for the {@code isClosed} attribute
   * @param routeViolations The value for the {@code routeViolations} attribute
   * @return An immutable RouteHeader instance
   */
  public static RouteHeader of(double cost, Duration time, Duration idleTime, Duration prodTime, Duration tranTime, Duration termiTime, Quantity<Length> distance, Quantity<Length> termiDistance, boolean isAlternateDestination, boolean isClosed, List<Violation> routeViolations) {
    return of(cost, time, idleTime, prodTime, tranTime, termiTime, distance, termiDistance, isAlternateDestination, isClosed, (Iterable<? extends Violation>) routeViolations);
  }

  /**
   * Creates an immutable instance of {@link RouteHeader} using the given attributes.
   * @param cost The value for the {@code cost} attribute
   * @param time The value for the {@code time} attribute
   * @param idleTime The value for the {@code idleTime} attribute
   * @param prodTime The value for the {@code prodTime} attribute
   * @param tranTime The value for the {@code tranTime} attribute
   * @param termiTime The value for the {@code termiTime} attribute
   * @param distance The value for the {@code distance} attribute
   * @param termiDistance The value for the {@code termiDistance} attribute
   * @param isAlternateDestination The value for the {@code isAlternateDestination} attribute
   * @param isClosed The value for the {@code isClosed} attribute
   * @param routeViolations The value for the {@code routeViolations} attribute
   * @return An immutable RouteHeader instance
   */
  public static RouteHeader of(double cost, Duration time, Duration idleTime, Duration prodTime, Duration tranTime, Duration termiTime, Quantity<Length> distance, Quantity<Length> termiDistance, boolean isAlternateDestination, boolean isClosed, Iterable<? extends Violation> routeViolations) {
    return new RouteHeader(cost, time, idleTime, prodTime, tranTime, termiTime, distance, termiDistance, isAlternateDestination, isClosed, routeViolations);
  }

  /**
   * Creates an immutable copy of a {@link AbstractOptimizationConfig.AbstractRouteHeader} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable RouteHeader instance
   */
  static RouteHeader copyOf(AbstractOptimizationConfig.AbstractRouteHeader instance) {
    if (instance instanceof RouteHeader) {
      return (RouteHeader) instance;
    }
    return RouteHeader.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link RouteHeader RouteHeader}.
   * <pre>
   * RouteHeader.builder()
   *    .cost(double) // required {@link AbstractOptimizationConfig.AbstractRouteHeader#cost() cost}
   *    .time(java.time.Duration) // required {@link AbstractOptimizationConfig.AbstractRouteHeader#time() time}
   *    .idleTime(java.time.Duration) // required {@link AbstractOptimizationConfig.AbstractRouteHeader#idleTime() idleTime}
   *    .prodTime(java.time.Duration) // required {@link AbstractOptimizationConfig.AbstractRouteHeader#prodTime() prodTime}
   *    .tranTime(java.time.Duration) // required {@link AbstractOptimizationConfig.AbstractRouteHeader#tranTime() tranTime}
   *    .termiTime(java.time.Duration) // required {@link AbstractOptimizationConfig.AbstractRouteHeader#termiTime() termiTime}
   *    .distance(javax.measure.Quantity&lt;javax.measure.quantity.Length&gt;) // required {@link AbstractOptimizationConfig.AbstractRouteHeader#distance() distance}
   *    .termiDistance(javax.measure.Quantity&lt;javax.measure.quantity.Length&gt;) // required {@link AbstractOptimizationConfig.AbstractRouteHeader#termiDistance() termiDistance}
   *    .isAlternateDestination(boolean) // required {@link AbstractOptimizationConfig.AbstractRouteHeader#isAlternateDestination() isAlternateDestination}
   *    .isClosed(boolean) // required {@link AbstractOptimizationConfig.AbstractRouteHeader#isClosed() isClosed}
   *    .addRouteViolations|addAllRouteViolations(Violation) // {@link AbstractOptimizationConfig.AbstractRouteHeader#routeViolations() routeViolations} elements
   *    .build();
   * </pre>
   * @return A new RouteHeader builder
   */
  public static RouteHeader.Builder builder() {
    return new RouteHeader.Builder();
  }

  /**
   * Builds instances of type {@link RouteHeader RouteHeader}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractRouteHeader", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_COST = 0x1L;
    private static final long INIT_BIT_TIME = 0x2L;
    private static final long INIT_BIT_IDLE_TIME = 0x4L;
    private static final long INIT_BIT_PROD_TIME = 0x8L;
    private static final long INIT_BIT_TRAN_TIME = 0x10L;
    private static final long INIT_BIT_TERMI_TIME = 0x20L;
    private static final long INIT_BIT_DISTANCE = 0x40L;
    private static final long INIT_BIT_TERMI_DISTANCE = 0x80L;
    private static final long INIT_BIT_IS_ALTERNATE_DESTINATION = 0x100L;
    private static final long INIT_BIT_IS_CLOSED = 0x200L;
    private long initBits = 0x3ffL;

    private double cost;
    private @Nullable Duration time;
    private @Nullable Duration idleTime;
    private @Nullable Duration prodTime;
    private @Nullable Duration tranTime;
    private @Nullable Duration termiTime;
    private @Nullable Quantity<Length> distance;
    private @Nullable Quantity<Length> termiDistance;
    private boolean isAlternateDestination;
    private boolean isClosed;
    private ImmutableList.Builder<Violation> routeViolations = ImmutableList.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code RouteHeader} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final RouteHeader.Builder from(RouteHeader instance) {
      return from((AbstractOptimizationConfig.AbstractRouteHeader) instance);
    }

    /**
     * Fill a builder with attribute values from the provided {@code AbstractOptimizationConfig.AbstractRouteHeader} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    final RouteHeader.Builder from(AbstractOptimizationConfig.AbstractRouteHeader instance) {
      Objects.requireNonNull(instance, "instance");
      cost(instance.cost());
      time(instance.time());
      idleTime(instance.idleTime());
      prodTime(instance.prodTime());
      tranTime(instance.tranTime());
      termiTime(instance.termiTime());
      distance(instance.distance());
      termiDistance(instance.termiDistance());
      isAlternateDestination(instance.isAlternateDestination());
      isClosed(instance.isClosed());
      addAllRouteViolations(instance.routeViolations());
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractRouteHeader#cost() cost} attribute.
     * @param cost The value for cost 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "cost", required = true)
    @CanIgnoreReturnValue 
    public final RouteHeader.Builder cost(double cost) {
      this.cost = cost;
      initBits &= ~INIT_BIT_COST;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractRouteHeader#time() time} attribute.
     * @param time The value for time 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "time", required = true)
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    @CanIgnoreReturnValue 
    public final RouteHeader.Builder time(Duration time) {
      this.time = Objects.requireNonNull(time, "time");
      initBits &= ~INIT_BIT_TIME;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractRouteHeader#idleTime() idleTime} attribute.
     * @param idleTime The value for idleTime 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "idleTime", required = true)
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    @CanIgnoreReturnValue 
    public final RouteHeader.Builder idleTime(Duration idleTime) {
      this.idleTime = Objects.requireNonNull(idleTime, "idleTime");
      initBits &= ~INIT_BIT_IDLE_TIME;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractRouteHeader#prodTime() prodTime} attribute.
     * @param prodTime The value for prodTime 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "prodTime", required = true)
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    @CanIgnoreReturnValue 
    public final RouteHeader.Builder prodTime(Duration prodTime) {
      this.prodTime = Objects.requireNonNull(prodTime, "prodTime");
      initBits &= ~INIT_BIT_PROD_TIME;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractRouteHeader#tranTime() tranTime} attribute.
     * @param tranTime The value for tranTime 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "tranTime", required = true)
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    @CanIgnoreReturnValue 
    public final RouteHeader.Builder tranTime(Duration tranTime) {
      this.tranTime = Objects.requireNonNull(tranTime, "tranTime");
      initBits &= ~INIT_BIT_TRAN_TIME;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractRouteHeader#termiTime() termiTime} attribute.
     * @param termiTime The value for termiTime 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "termiTime", required = true)
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    @CanIgnoreReturnValue 
    public final RouteHeader.Builder termiTime(Duration termiTime) {
      this.termiTime = Objects.requireNonNull(termiTime, "termiTime");
      initBits &= ~INIT_BIT_TERMI_TIME;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractRouteHeader#distance() distance} attribute.
     * @param distance The value for distance 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "distance", required = true)
    @CanIgnoreReturnValue 
    public final RouteHeader.Builder distance(Quantity<Length> distance) {
      this.distance = Objects.requireNonNull(distance, "distance");
      initBits &= ~INIT_BIT_DISTANCE;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractRouteHeader#termiDistance() termiDistance} attribute.
     * @param termiDistance The value for termiDistance 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "termiDistance", required = true)
    @CanIgnoreReturnValue 
    public final RouteHeader.Builder termiDistance(Quantity<Length> termiDistance) {
      this.termiDistance = Objects.requireNonNull(termiDistance, "termiDistance");
      initBits &= ~INIT_BIT_TERMI_DISTANCE;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractRouteHeader#isAlternateDestination() isAlternateDestination} attribute.
     * @param isAlternateDestination The value for isAlternateDestination 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "isAlternateDestination", required = true)
    @CanIgnoreReturnValue 
    public final RouteHeader.Builder isAlternateDestination(boolean isAlternateDestination) {
      this.isAlternateDestination = isAlternateDestination;
      initBits &= ~INIT_BIT_IS_ALTERNATE_DESTINATION;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractRouteHeader#isClosed() isClosed} attribute.
     * @param isClosed The value for isClosed 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "isClosed", required = true)
    @CanIgnoreReturnValue 
    public final RouteHeader.Builder isClosed(boolean isClosed) {
      this.isClosed = isClosed;
      initBits &= ~INIT_BIT_IS_CLOSED;
      return this;
    }

    /**
     * Adds one element to {@link AbstractOptimizationConfig.AbstractRouteHeader#routeViolations() routeViolations} list.
     * @param element A routeViolations element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final RouteHeader.Builder addRouteViolations(Violation element) {
      routeViolations.add(element);
      return this;
    }

    /**
     * Adds elements to {@link AbstractOptimizationConfig.AbstractRouteHeader#routeViolations() routeViolations} list.
     * @param elements An array of routeViolations elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final RouteHeader.Builder addRouteViolations(Violation... elements) {
      routeViolations.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link AbstractOptimizationConfig.AbstractRouteHeader#routeViolations() routeViolations} list.
     * @param elements An iterable of routeViolations elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("routeViolations")
    @CanIgnoreReturnValue 
    public final RouteHeader.Builder routeViolations(Iterable<? extends Violation> elements) {
      routeViolations = ImmutableList.builder();
      return addAllRouteViolations(elements);
    }

    /**
     * Adds elements to {@link AbstractOptimizationConfig.AbstractRouteHeader#routeViolations() routeViolations} list.
     * @param elements An iterable of routeViolations elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final RouteHeader.Builder addAllRouteViolations(Iterable<? extends Violation> elements) {
      this.routeViolations.addAll(elements);
      return this;
    }

    /**
     * Builds a new {@link RouteHeader RouteHeader}.
     * @return An immutable instance of RouteHeader
     * @throws IllegalStateException if any required attributes are missing
     */
    public RouteHeader build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new RouteHeader(null, cost, time, idleTime, prodTime, tranTime, termiTime, distance, termiDistance, isAlternateDestination, isClosed, routeViolations.build());
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_COST) != 0) attributes.add("cost");
      if ((initBits & INIT_BIT_TIME) != 0) attributes.add("time");
      if ((initBits & INIT_BIT_IDLE_TIME) != 0) attributes.add("idleTime");
      if ((initBits & INIT_BIT_PROD_TIME) != 0) attributes.add("prodTime");
      if ((initBits & INIT_BIT_TRAN_TIME) != 0) attributes.add("tranTime");
      if ((initBits & INIT_BIT_TERMI_TIME) != 0) attributes.add("termiTime");
      if ((initBits & INIT_BIT_DISTANCE) != 0) attributes.add("distance");
      if ((initBits & INIT_BIT_TERMI_DISTANCE) != 0) attributes.add("termiDistance");
      if ((initBits & INIT_BIT_IS_ALTERNATE_DESTINATION) != 0) attributes.add("isAlternateDestination");
      if ((initBits & INIT_BIT_IS_CLOSED) != 0) attributes.add("isClosed");
      return "Cannot build RouteHeader, some of required attributes are not set " + attributes;
    }
  }
}
