package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Doubles;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "AbstractOptimizationConfig.AbstractPosition", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class Position extends AbstractOptimizationConfig.AbstractPosition {
  private final double latitude;
  private final double longitude;
  private final @Nullable String locationId;
  private final @Nullable GeoAddress geoAddress;
  private final @Nullable LocationParameters locationParameters;

  private Position(
      double latitude,
      double longitude,
      Optional<String> locationId,
      Optional<? extends GeoAddress> geoAddress,
      Optional<? extends LocationParameters> locationParameters) {
    this.latitude = latitude;
    this.longitude = longitude;
    this.locationId = locationId.orElse(null);
    this.geoAddress = geoAddress.orElse(null);
    this.locationParameters = locationParameters.orElse(null);
  }

  private Position(
      Position original,
      double latitude,
      double longitude,
      @Nullable String locationId,
      @Nullable GeoAddress geoAddress,
      @Nullable LocationParameters locationParameters) {
    this.latitude = latitude;
    this.longitude = longitude;
    this.locationId = locationId;
    this.geoAddress = geoAddress;
    this.locationParameters = locationParameters;
  }

  /**
   * @return The value of the {@code latitude} attribute
   */
  @JsonProperty(value = "latitude", required = true)
  @Override
  public double latitude() {
    return latitude;
  }

  /**
   * @return The value of the {@code longitude} attribute
   */
  @JsonProperty(value = "longitude", required = true)
  @Override
  public double longitude() {
    return longitude;
  }

  /**
   * @return The value of the {@code locationId} attribute
   */
  @JsonProperty("locationId")
  @Override
  public Optional<String> locationId() {
    return Optional.ofNullable(locationId);
  }

  /**
   * @return The value of the {@code geoAddress} attribute
   */
  @JsonProperty("geoAddress")
  @Override
  public Optional<GeoAddress> geoAddress() {
    return Optional.ofNullable(geoAddress);
  }

  /**
   * @return The value of the {@code locationParameters} attribute
   */
  @JsonProperty("locationParameters")
  @Override
  public Optional<LocationParameters> locationParameters() {
    return Optional.ofNullable(locationParameters);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractPosition#latitude() latitude} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for latitude
   * @return A modified copy of the {@code this} object
   */
  public final Position withLatitude(double value) {
    if (Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(value)) return this;
    return new Position(this, value, this.longitude, this.locationId, this.geoAddress, this.locationParameters);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractPosition#longitude() longitude} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for longitude
   * @return A modified copy of the {@code this} object
   */
  public final Position withLongitude(double value) {
    if (Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(value)) return this;
    return new Position(this, this.latitude, value, this.locationId, this.geoAddress, this.locationParameters);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AbstractOptimizationConfig.AbstractPosition#locationId() locationId} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for locationId
   * @return A modified copy of {@code this} object
   */
  public final Position withLocationId(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "locationId");
    if (Objects.equals(this.locationId, newValue)) return this;
    return new Position(this, this.latitude, this.longitude, newValue, this.geoAddress, this.locationParameters);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractPosition#locationId() locationId} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for locationId
   * @return A modified copy of {@code this} object
   */
  public final Position withLocationId(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.locationId, value)) return this;
    return new Position(this, this.latitude, this.longitude, value, this.geoAddress, this.locationParameters);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AbstractOptimizationConfig.AbstractPosition#geoAddress() geoAddress} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for geoAddress
   * @return A modified copy of {@code this} object
   */
  public final Position withGeoAddress(GeoAddress value) {
    @Nullable GeoAddress newValue = Objects.requireNonNull(value, "geoAddress");
    if (this.geoAddress == newValue) return this;
    return new Position(this, this.latitude, this.longitude, this.locationId, newValue, this.locationParameters);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractPosition#geoAddress() geoAddress} attribute.
   * A shallow reference equality check on the inner value is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for geoAddress
   * @return A modified copy of {@code this} object
   */
  public final Position withGeoAddress(Optional<? extends GeoAddress> optional) {
    @Nullable GeoAddress value = optional.orElse(null);
    if (this.geoAddress == value) return this;
    return new Position(this, this.latitude, this.longitude, this.locationId, value, this.locationParameters);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AbstractOptimizationConfig.AbstractPosition#locationParameters() locationParameters} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for locationParameters
   * @return A modified copy of {@code this} object
   */
  public final Position withLocationParameters(LocationParameters value) {
    @Nullable LocationParameters newValue = Objects.requireNonNull(value, "locationParameters");
    if (this.locationParameters == newValue) return this;
    return new Position(this, this.latitude, this.longitude, this.locationId, this.geoAddress, newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractPosition#locationParameters() locationParameters} attribute.
   * A shallow reference equality check on the inner value is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for locationParameters
   * @return A modified copy of {@code this} object
   */
  public final Position withLocationParameters(Optional<? extends LocationParameters> optional) {
    @Nullable LocationParameters value = optional.orElse(null);
    if (this.locationParameters == value) return this;
    return new Position(this, this.latitude, this.longitude, this.locationId, this.geoAddress, value);
  }

  /**
   * This instance is equal to all instances of {@code Position} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof Position
        && equalsByValue((Position) another);
  }

  private boolean equalsByValue(Position another) {
    return Double.doubleToLongBits(latitude) == Double.doubleToLongBits(another.latitude)
        && Double.doubleToLongBits(longitude) == Double.doubleToLongBits(another.longitude)
        && Objects.equals(locationId, another.locationId)
        && Objects.equals(geoAddress, another.geoAddress)
        && Objects.equals(locationParameters, another.locationParameters);
  }

  /**
   * Computes a hash code from attributes: {@code latitude}, {@code longitude}, {@code locationId}, {@code geoAddress}, {@code locationParameters}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Doubles.hashCode(latitude);
    h += (h << 5) + Doubles.hashCode(longitude);
    h += (h << 5) + Objects.hashCode(locationId);
    h += (h << 5) + Objects.hashCode(geoAddress);
    h += (h << 5) + Objects.hashCode(locationParameters);
    return h;
  }

  /**
   * Prints the immutable value {@code Position} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("Position")
        .omitNullValues()
        .add("latitude", latitude)
        .add("longitude", longitude)
        .add("locationId", locationId)
        .add("geoAddress", geoAddress)
        .add("locationParameters", locationParameters)
        .toString();
  }

  /**
   * Creates a {@code Position} from the deserialized JSON holder.
   * @param json The JSON-bound instance
   * @return An immutable Position instance
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static Position fromJson(Json json) {
    Builder builder = Position.builder();
    if (json.latitudeIsSet) {
      builder.latitude(json._latitude);
    }
    if (json.longitudeIsSet) {
      builder.longitude(json._longitude);
    }
    if (json._locationId != null) {
      builder.locationId(json._locationId);
    }
    if (json._geoAddress != null) {
      builder.geoAddress(json._geoAddress);
    }
    if (json._locationParameters != null) {
      builder.locationParameters(json._locationParameters);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code Position} instance.
   * @param latitude The value for the {@code latitude} attribute
   * @param longitude The value for the {@code longitude} attribute
   * @param locationId The value for the {@code locationId} attribute
   * @param geoAddress The value for the {@code geoAddress} attribute
   * @param locationParameters The value for the {@code locationParameters} attribute
   * @return An immutable Position instance
   */
  public static Position of(double latitude, double longitude, Optional<String> locationId, Optional<? extends GeoAddress> geoAddress, Optional<? extends LocationParameters> locationParameters) {
    return new Position(latitude, longitude, locationId, geoAddress, locationParameters);
  }

  /**
   * Creates an immutable copy of a {@link AbstractPosition} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Position instance
   */
  static Position copyOf(AbstractOptimizationConfig.AbstractPosition instance) {
    if (instance instanceof Position) {
      return (Position) instance;
    }
    return Position.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link Position Position}.
   * <pre>
   * Position.builder()
   *    .latitude(double) // required {@code latitude}
   *    .longitude(double) // required {@code longitude}
   *    .locationId(String) // optional {@code locationId}
   *    .geoAddress(com.valtavo.jopt.config.types.GeoAddress) // optional {@code geoAddress}
   *    .locationParameters(com.valtavo.jopt.config.types.LocationParameters) // optional {@code locationParameters}
   *    .build();
   * </pre>
   * @return A new Position builder
   */
  public static Builder builder() {
    return new Builder();
  }

  @Deprecated
  @JsonDeserialize
  @Generated(from = "AbstractOptimizationConfig.AbstractPosition", generator = "Immutables")
  static final class Json extends AbstractOptimizationConfig.AbstractPosition {
    @JsonIgnore double _latitude;
    @JsonIgnore boolean latitudeIsSet;
    @JsonIgnore double _longitude;
    @JsonIgnore boolean longitudeIsSet;
    @JsonIgnore Optional<String> _locationId = Optional.empty();
    @JsonIgnore Optional<GeoAddress> _geoAddress = Optional.empty();
    @JsonIgnore Optional<LocationParameters> _locationParameters = Optional.empty();

    @JsonProperty(value = "latitude", required = true)
    public void setLatitude(double latitude) {
      this._latitude = latitude;
      latitudeIsSet = true;
    }

    @JsonProperty(value = "longitude", required = true)
    public void setLongitude(double longitude) {
      this._longitude = longitude;
      longitudeIsSet = true;
    }

    @JsonProperty("locationId")
    public void setLocationId(Optional<String> locationId) {
      this._locationId = locationId;
    }

    @JsonProperty("geoAddress")
    public void setGeoAddress(Optional<GeoAddress> geoAddress) {
      this._geoAddress = geoAddress;
    }

    @JsonProperty("locationParameters")
    public void setLocationParameters(Optional<LocationParameters> locationParameters) {
      this._locationParameters = locationParameters;
    }

    @Override
    public double latitude() { throw new UnsupportedOperationException(); }

    @Override
    public double longitude() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<String> locationId() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<GeoAddress> geoAddress() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<LocationParameters> locationParameters() { throw new UnsupportedOperationException(); }
  }

  /**
   * Builds instances of type {@link Position Position}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractPosition", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_LATITUDE = 0x1L;
    private static final long INIT_BIT_LONGITUDE = 0x2L;
    private long initBits = 0x3L;

    private double latitude;
    private double longitude;
    private @Nullable String locationId;
    private @Nullable GeoAddress geoAddress;
    private @Nullable LocationParameters locationParameters;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Position} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(Position instance) {
      return from((AbstractOptimizationConfig.AbstractPosition) instance);
    }

    @CanIgnoreReturnValue
    final Builder from(AbstractOptimizationConfig.AbstractPosition instance) {
      Objects.requireNonNull(instance, "instance");
      latitude(instance.latitude());
      longitude(instance.longitude());
      Optional<String> locationIdOptional = instance.locationId();
      if (locationIdOptional.isPresent()) {
        locationId(locationIdOptional);
      }
      Optional<GeoAddress> geoAddressOptional = instance.geoAddress();
      if (geoAddressOptional.isPresent()) {
        geoAddress(geoAddressOptional);
      }
      Optional<LocationParameters> locationParametersOptional = instance.locationParameters();
      if (locationParametersOptional.isPresent()) {
        locationParameters(locationParametersOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractPosition#latitude() latitude} attribute.
     * @param latitude The value for latitude 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "latitude", required = true)
    @CanIgnoreReturnValue 
    public final Builder latitude(double latitude) {
      this.latitude = latitude;
      initBits &= ~INIT_BIT_LATITUDE;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractPosition#longitude() longitude} attribute.
     * @param longitude The value for longitude 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "longitude", required = true)
    @CanIgnoreReturnValue 
    public final Builder longitude(double longitude) {
      this.longitude = longitude;
      initBits &= ~INIT_BIT_LONGITUDE;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractPosition#locationId() locationId} attribute.
     * @param locationId The value for locationId
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder locationId(String locationId) {
      this.locationId = Objects.requireNonNull(locationId, "locationId");
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractPosition#locationId() locationId} to locationId.
     * @param locationId The value for locationId
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("locationId")
    @CanIgnoreReturnValue 
    public final Builder locationId(Optional<String> locationId) {
      this.locationId = locationId.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractPosition#geoAddress() geoAddress} attribute.
     * @param geoAddress The value for geoAddress
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder geoAddress(GeoAddress geoAddress) {
      this.geoAddress = Objects.requireNonNull(geoAddress, "geoAddress");
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractPosition#geoAddress() geoAddress} to geoAddress.
     * @param geoAddress The value for geoAddress
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("geoAddress")
    @CanIgnoreReturnValue 
    public final Builder geoAddress(Optional<? extends GeoAddress> geoAddress) {
      this.geoAddress = geoAddress.orElse(null);
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractPosition#locationParameters() locationParameters} attribute.
     * @param locationParameters The value for locationParameters
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder locationParameters(LocationParameters locationParameters) {
      this.locationParameters = Objects.requireNonNull(locationParameters, "locationParameters");
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractPosition#locationParameters() locationParameters} to locationParameters.
     * @param locationParameters The value for locationParameters
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("locationParameters")
    @CanIgnoreReturnValue 
    public final Builder locationParameters(Optional<? extends LocationParameters> locationParameters) {
      this.locationParameters = locationParameters.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link Position Position}.
     * @return An immutable instance of Position
     * @throws IllegalStateException if any required attributes are missing
     */
    public Position build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new Position(null, latitude, longitude, locationId, geoAddress, locationParameters);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_LATITUDE) != 0) attributes.add("latitude");
      if ((initBits & INIT_BIT_LONGITUDE) != 0) attributes.add("longitude");
      return "Cannot build Position, some of required attributes are not set " + attributes;
    }
  }
}
