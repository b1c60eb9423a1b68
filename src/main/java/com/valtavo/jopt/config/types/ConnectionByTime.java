package com.valtavo.jopt.config.types;

import com.valtavo.jopt.member.unit.nodeedge.time.DateDef;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Arrays;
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
@Generated(from = "AbstractOptimizationConfig.AbstractConnectionByTime", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class ConnectionByTime extends AbstractOptimizationConfig.AbstractConnectionByTime {
  private final ImmutableList<DateDef> timeDefinitions;
  private final long[] timeMillis;
  private final double[] distanceMeters;

  private ConnectionByTime(
      Iterable<? extends DateDef> timeDefinitions,
      long[] timeMillis,
      double[] distanceMeters) {
    this.timeDefinitions = ImmutableList.copyOf(timeDefinitions);
    this.timeMillis = timeMillis.clone();
    this.distanceMeters = distanceMeters.clone();
  }

  private ConnectionByTime(
      ConnectionByTime original,
      ImmutableList<DateDef> timeDefinitions,
      long[] timeMillis,
      double[] distanceMeters) {
    this.timeDefinitions = timeDefinitions;
    this.timeMillis = timeMillis;
    this.distanceMeters = distanceMeters;
  }

  /**
   * Returns the value of the {@code timeDefinitions} attribute
   */
  @JsonProperty("timeDefinitions")
  @Override
  public ImmutableList<DateDef> timeDefinitions() {
    return timeDefinitions;
  }

  /**
   * Returns a clone of the {@code timeMillis} attribute.
   * This instance is equal to all instances of {@code ConnectionByTime} that have equal attribute values.
   * @return A clone of the {@code timeMillis} attribute
   */
  @JsonProperty(value = "timeMillis", required = true)
  @Override
  public long[] timeMillis() {
    return timeMillis.clone();
  }

  /**
   * Returns a clone of the {@code distanceMeters} attribute.
   * This instance is equal to all instances of {@code ConnectionByTime} that have equal attribute values.
   * @return A clone of the {@code distanceMeters} attribute
   */
  @JsonProperty(value = "distanceMeters", required = true)
  @Override
  public double[] distanceMeters() {
    return distanceMeters.clone();
  }

  /**
   * Copy the current immutable object by replacing the {@link #timeDefinitions() timeDefinitions} attribute.
   *
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ConnectionByTime withTimeDefinitions(DateDef... elements) {
    ImmutableList<DateDef> newValue = ImmutableList.copyOf(elements);
    return validate(new ConnectionByTime(this, newValue, timeMillis, distanceMeters));
  }

  /**
   * Copy the current immutable object by replacing the {@link #timeDefinitions() timeDefinitions} attribute.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   *
   * @param elements An iterable of timeDefinitions elements to set
   * @return A modified copy of {@code this} object
   */
  public final ConnectionByTime withTimeDefinitions(Iterable<? extends DateDef> elements) {
    if (this.timeDefinitions == elements) return this;
    ImmutableList<DateDef> newValue = ImmutableList.copyOf(elements);
    return validate(new ConnectionByTime(this, newValue, timeMillis, distanceMeters));
  }

  /**
   * Copy the current immutable object by replacing the {@link #timeMillis() timeMillis} attribute.
   *
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ConnectionByTime withTimeMillis(long... elements) {
    long[] newValue = elements.clone();
    return validate(new ConnectionByTime(this, timeDefinitions, newValue, distanceMeters));
  }

  /**
   * Copy the current immutable object by replacing the {@link #distanceMeters() distanceMeters} attribute.
   *
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ConnectionByTime withDistanceMeters(double... elements) {
    double[] newValue = elements.clone();
    return validate(new ConnectionByTime(this, timeDefinitions, timeMillis, newValue));
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ConnectionByTime
        && equalsByValue((ConnectionByTime) another);
  }

  private boolean equalsByValue(ConnectionByTime another) {
    return timeDefinitions.equals(another.timeDefinitions)
        && Arrays.equals(timeMillis, another.timeMillis)
        && Arrays.equals(distanceMeters, another.distanceMeters);
  }

  /**
   * Computes a hash code from attributes: {@code timeDefinitions}, {@code timeMillis}, {@code distanceMeters}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + timeDefinitions.hashCode();
    h += (h << 5) + Arrays.hashCode(timeMillis);
    h += (h << 5) + Arrays.hashCode(distanceMeters);
    return h;
  }

  /**
   * Prints the immutable value {@code ConnectionByTime} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ConnectionByTime")
        .omitNullValues()
        .add("timeDefinitions", timeDefinitions)
        .add("timeMillis", Arrays.toString(timeMillis))
        .add("distanceMeters", Arrays.toString(distanceMeters))
        .toString();
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ConnectionByTime fromJson(Json json) {
    ConnectionByTime.Builder builder = ConnectionByTime.builder();
    if (json._timeDefinitions != null) {
      builder.addAllTimeDefinitions(json._timeDefinitions);
    }
    if (json._timeMillis != null) {
      builder.timeMillis(json._timeMillis);
    }
    if (json._distanceMeters != null) {
      builder.distanceMeters(json._distanceMeters);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code ConnectionByTime} instance.
   * @param timeDefinitions The value for the {@code timeDefinitions} attribute
   * @param timeMillis The value for the {@code timeMillis} attribute
   * @param distanceMeters The value for the {@code distanceMeters} attribute
   * @return An immutable ConnectionByTime instance
   */
  public static ConnectionByTime of(List<DateDef> timeDefinitions, long[] timeMillis, double[] distanceMeters) {
    return of((Iterable<? extends DateDef>) timeDefinitions, timeMillis, distanceMeters);
  }

  /**
   * Construct a new immutable {@code ConnectionByTime} instance.
   * @param timeDefinitions The value for the {@code timeDefinitions} attribute
   * @param timeMillis The value for the {@code timeMillis} attribute
   * @param distanceMeters The value for the {@code distanceMeters} attribute
   * @return An immutable ConnectionByTime instance
   */
  public static ConnectionByTime of(Iterable<? extends DateDef> timeDefinitions, long[] timeMillis, double[] distanceMeters) {
    return validate(new ConnectionByTime(timeDefinitions, timeMillis, distanceMeters));
  }

  private static ConnectionByTime validate(ConnectionByTime instance) {
    instance.check();
    return instance;
  }

  /**
   * Creates an immutable copy of a {@link AbstractOptimizationConfig.AbstractConnectionByTime AbstractConnectionByTime} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ConnectionByTime instance
   */
  static ConnectionByTime copyOf(AbstractOptimizationConfig.AbstractConnectionByTime instance) {
    if (instance instanceof ConnectionByTime) {
      return (ConnectionByTime) instance;
    }
    return ConnectionByTime.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ConnectionByTime ConnectionByTime}.
   * <pre>
   * ConnectionByTime.builder()
   *    .addTimeDefinitions|addAllTimeDefinitions(com.valtavo.jopt.member.unit.nodeedge.time.DateDef) // {@link AbstractOptimizationConfig.AbstractConnectionByTime#timeDefinitions() timeDefinitions}
   *    .timeMillis(long) // required {@link AbstractOptimizationConfig.AbstractConnectionByTime#timeMillis() timeMillis}
   *    .distanceMeters(double) // required {@link AbstractOptimizationConfig.AbstractConnectionByTime#distanceMeters() distanceMeters}
   *    .build();
   * </pre>
   * @return A new ConnectionByTime builder
   */
  public static ConnectionByTime.Builder builder() {
    return new ConnectionByTime.Builder();
  }

  /**
   * Builds instances of type {@link ConnectionByTime ConnectionByTime}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractConnectionByTime", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_TIME_MILLIS = 0x1L;
    private static final long INIT_BIT_DISTANCE_METERS = 0x2L;
    private long initBits = 0x3L;

    private ImmutableList.Builder<DateDef> timeDefinitions = ImmutableList.builder();
    @Nullable
    private long[] timeMillis;
    @Nullable
    private double[] distanceMeters;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code ConnectionByTime} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(ConnectionByTime instance) {
      return from((AbstractOptimizationConfig.AbstractConnectionByTime) instance);
    }

    @CanIgnoreReturnValue
    final Builder from(AbstractOptimizationConfig.AbstractConnectionByTime instance) {
      Objects.requireNonNull(instance, "instance");
      addAllTimeDefinitions(instance.timeDefinitions());
      timeMillis(instance.timeMillis());
      distanceMeters(instance.distanceMeters());
      return this;
    }

    /**
     * Adds one element to {@link AbstractOptimizationConfig.AbstractConnectionByTime#timeDefinitions() timeDefinitions} list.
     * @param element A timeDefinitions element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addTimeDefinitions(DateDef element) {
      this.timeDefinitions.add(element);
      return this;
    }

    /**
     * Adds elements to {@link AbstractOptimizationConfig.AbstractConnectionByTime#timeDefinitions() timeDefinitions} list.
     * @param elements An array of timeDefinitions elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addTimeDefinitions(DateDef... elements) {
      this.timeDefinitions.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link AbstractOptimizationConfig.AbstractConnectionByTime#timeDefinitions() timeDefinitions} list.
     * @param elements An iterable of timeDefinitions elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("timeDefinitions")
    @CanIgnoreReturnValue
    public final Builder timeDefinitions(Iterable<? extends DateDef> elements) {
      this.timeDefinitions = ImmutableList.builder();
      return addAllTimeDefinitions(elements);
    }

    /**
     * Adds elements to {@link AbstractOptimizationConfig.AbstractConnectionByTime#timeDefinitions() timeDefinitions} list.
     * @param elements An iterable of timeDefinitions elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addAllTimeDefinitions(Iterable<? extends DateDef> elements) {
      this.timeDefinitions.addAll(elements);
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractConnectionByTime#timeMillis() timeMillis} attribute.
     * @param timeMillis The elements for timeMillis
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "timeMillis", required = true)
    @CanIgnoreReturnValue
    public final Builder timeMillis(long... timeMillis) {
      this.timeMillis = timeMillis.clone();
      initBits &= ~INIT_BIT_TIME_MILLIS;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractConnectionByTime#distanceMeters() distanceMeters} attribute.
     * @param distanceMeters The elements for distanceMeters
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "distanceMeters", required = true)
    @CanIgnoreReturnValue
    public final Builder distanceMeters(double... distanceMeters) {
      this.distanceMeters = distanceMeters.clone();
      initBits &= ~INIT_BIT_DISTANCE_METERS;
      return this;
    }

    /**
     * Builds a new {@link ConnectionByTime ConnectionByTime}.
     * @return An immutable instance of ConnectionByTime
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ConnectionByTime build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return ConnectionByTime.validate(new ConnectionByTime(null, timeDefinitions.build(), timeMillis, distanceMeters));
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_TIME_MILLIS) != 0) attributes.add("timeMillis");
      if ((initBits & INIT_BIT_DISTANCE_METERS) != 0) attributes.add("distanceMeters");
      return "Cannot build ConnectionByTime, some of required attributes are not set " + attributes;
    }
  }

  @Deprecated
  @JsonDeserialize
  @Generated(from = "AbstractOptimizationConfig.AbstractConnectionByTime", generator = "Immutables")
  static final class Json extends AbstractOptimizationConfig.AbstractConnectionByTime {
    @JsonIgnore
    @Nullable List<DateDef> _timeDefinitions = ImmutableList.of();
    @JsonIgnore
    @Nullable long[] _timeMillis;
    @JsonIgnore
    @Nullable double[] _distanceMeters;

    @JsonProperty("timeDefinitions")
    public void setTimeDefinitions(List<DateDef> timeDefinitions) {
      this._timeDefinitions = timeDefinitions;
    }

    @JsonProperty(value = "timeMillis", required = true)
    public void setTimeMillis(long[] timeMillis) {
      this._timeMillis = timeMillis;
    }

    @JsonProperty(value = "distanceMeters", required = true)
    public void setDistanceMeters(double[] distanceMeters) {
      this._distanceMeters = distanceMeters;
    }

    @Override
    public List<DateDef> timeDefinitions() { throw new UnsupportedOperationException(); }

    @Override
    public long[] timeMillis() { throw new UnsupportedOperationException(); }

    @Override
    public double[] distanceMeters() { throw new UnsupportedOperationException(); }
  }
}
