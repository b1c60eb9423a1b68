package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.swagger.v3.oas.annotations.media.Schema;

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
 * A structured geographic address used for geocoding. Contains fields for street, house number,
 * postal code, city, country, region, and other GeoJSON-compatible address components. When
 * provided on a {@link Position}, the geocoder resolves it to latitude/longitude coordinates.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Schema(
  name = "GeoAddress",
  description = "A structured geographic address used for geocoding. " +
                "Contains fields for street, house number, postal code, city, country, " +
                "region, and other GeoJSON-compatible address components. When provided on a Position, " +
                "the geocoder resolves it to latitude/longitude coordinates."
)
@Generated(from = "AbstractOptimizationConfig.AbstractGeoAddress", generator = "Immutables")
@SuppressWarnings({"all"})
@SuppressFBWarnings
@Immutable
public final class GeoAddress extends AbstractOptimizationConfig.AbstractGeoAddress {
  private final @Nullable String locationId;
  private final @Nullable String housenumber;
  private final @Nullable String streetname;
  private final transient Optional<String> street;
  private final @Nullable String city;
  private final @Nullable String county;
  private final @Nullable String countycode;
  private final @Nullable String state;
  private final @Nullable String statecode;
  private final @Nullable String country;
  private final @Nullable String macrocountry;
  private final @Nullable String countrycode;
  private final @Nullable String postalcode;
  private final @Nullable String layer;
  private final @Nullable String source;
  private final @Nullable String accuracy;
  private final @Nullable Double confidence;
  private final @Nullable String label;

  private GeoAddress(
      Optional<String> locationId,
      Optional<String> housenumber,
      Optional<String> streetname,
      Optional<String> city,
      Optional<String> county,
      Optional<String> countycode,
      Optional<String> state,
      Optional<String> statecode,
      Optional<String> country,
      Optional<String> macrocountry,
      Optional<String> countrycode,
      Optional<String> postalcode,
      Optional<String> layer,
      Optional<String> source,
      Optional<String> accuracy,
      Optional<String> label) {
    this.locationId = locationId.orElse(null);
    this.housenumber = housenumber.orElse(null);
    this.streetname = streetname.orElse(null);
    this.city = city.orElse(null);
    this.county = county.orElse(null);
    this.countycode = countycode.orElse(null);
    this.state = state.orElse(null);
    this.statecode = statecode.orElse(null);
    this.country = country.orElse(null);
    this.macrocountry = macrocountry.orElse(null);
    this.countrycode = countrycode.orElse(null);
    this.postalcode = postalcode.orElse(null);
    this.layer = layer.orElse(null);
    this.source = source.orElse(null);
    this.accuracy = accuracy.orElse(null);
    this.label = label.orElse(null);
    this.confidence = null;
    this.street = Objects.requireNonNull(super.street(), "street");
  }

  private GeoAddress(
      @Nullable String locationId,
      @Nullable String housenumber,
      @Nullable String streetname,
      @Nullable String city,
      @Nullable String county,
      @Nullable String countycode,
      @Nullable String state,
      @Nullable String statecode,
      @Nullable String country,
      @Nullable String macrocountry,
      @Nullable String countrycode,
      @Nullable String postalcode,
      @Nullable String layer,
      @Nullable String source,
      @Nullable String accuracy,
      @Nullable Double confidence,
      @Nullable String label) {
    this.locationId = locationId;
    this.housenumber = housenumber;
    this.streetname = streetname;
    this.city = city;
    this.county = county;
    this.countycode = countycode;
    this.state = state;
    this.statecode = statecode;
    this.country = country;
    this.macrocountry = macrocountry;
    this.countrycode = countrycode;
    this.postalcode = postalcode;
    this.layer = layer;
    this.source = source;
    this.accuracy = accuracy;
    this.confidence = confidence;
    this.label = label;
    this.street = Objects.requireNonNull(super.street(), "street");
  }

  /**
   * An optional identifier linking this address to a shared location entry.
   */
  @JsonProperty("locationId")
  @Schema(
    description = "An optional identifier linking this address to a shared location entry.",
    name = "locationId",
    requiredMode = Schema.RequiredMode.NOT_REQUIRED,
    example = "MyLocationId"
  )
  @Override
  public Optional<String> locationId() {
    return Optional.ofNullable(locationId);
  }

  /**
   * The house number of the address.
   */
  @JsonProperty("housenumber")
  @Schema(
    description = "The house number of the address.",
    name = "housenumber",
    requiredMode = Schema.RequiredMode.NOT_REQUIRED,
    example = "12"
  )
  @Override
  public Optional<String> housenumber() {
    return Optional.ofNullable(housenumber);
  }

  /**
   * The street name of the address (without house number).
   */
  @JsonProperty("streetname")
  @Schema(
    description = "The street name of the address (without house number).",
    name = "streetname",
    requiredMode = Schema.RequiredMode.NOT_REQUIRED,
    example = "Musterstrasse"
  )
  @Override
  public Optional<String> streetname() {
    return Optional.ofNullable(streetname);
  }

  /**
   * The street value derived by the abstract type; not serialized.
   */
  @JsonProperty("street")
  @JsonIgnore
  @Override
  public Optional<String> street() {
    return street;
  }

  /**
   * The city or locality name.
   */
  @JsonProperty("city")
  @Schema(
    description = "The city or locality name.",
    name = "city",
    requiredMode = Schema.RequiredMode.NOT_REQUIRED,
    example = "Musterstadt"
  )
  @Override
  public Optional<String> city() {
    return Optional.ofNullable(city);
  }

  /**
   * The county or administrative district.
   */
  @JsonProperty("county")
  @Schema(
    description = "The county or administrative district.",
    name = "county",
    requiredMode = Schema.RequiredMode.NOT_REQUIRED,
    hidden = false
  )
  @Override
  public Optional<String> county() {
    return Optional.ofNullable(county);
  }

  /**
   * The county code (abbreviated form of the county).
   */
  @JsonProperty("countycode")
  @Schema(
    description = "The county code (abbreviated form of the county).",
    name = "countycode",
    requiredMode = Schema.RequiredMode.NOT_REQUIRED,
    hidden = true,
    example = "WO"
  )
  @Override
  public Optional<String> countycode() {
    return Optional.ofNullable(countycode);
  }

  /**
   * The state or region name.
   */
  @JsonProperty("state")
  @Schema(
    description = "The state or region name.",
    name = "state",
    requiredMode = Schema.RequiredMode.NOT_REQUIRED,
    hidden = false
  )
  @Override
  public Optional<String> state() {
    return Optional.ofNullable(state);
  }

  /**
   * The state or region code (abbreviated form, e.g. 'NSW', 'BY').
   */
  @JsonProperty("statecode")
  @Schema(
    description = "The state or region code (abbreviated form, e.g. 'NSW', 'BY').",
    name = "statecode",
    requiredMode = Schema.RequiredMode.NOT_REQUIRED,
    hidden = false
  )
  @Override
  public Optional<String> statecode() {
    return Optional.ofNullable(statecode);
  }

  /**
   * The country name (e.g. 'Germany', 'Australia').
   */
  @JsonProperty("country")
  @Schema(
    description = "The country name (e.g. 'Germany', 'Australia').",
    name = "country",
    requiredMode = Schema.RequiredMode.NOT_REQUIRED,
    hidden = false,
    example = "Germany"
  )
  @Override
  public Optional<String> country() {
    return Optional.ofNullable(country);
  }

  /**
   * The macro-country or metropolitan region (e.g. 'Berlin', 'Sydney').
   */
  @JsonProperty("macrocountry")
  @Schema(
    description = "The macro-country or metropolitan region (e.g. 'Berlin', 'Sydney').",
    name = "macrocountry",
    requiredMode = Schema.RequiredMode.NOT_REQUIRED,
    hidden = false,
    example = "Berlin"
  )
  @Override
  public Optional<String> macrocountry() {
    return Optional.ofNullable(macrocountry);
  }

  /**
   * The country code (ISO CODE)
   */
  @JsonProperty("countrycode")
  @Schema(
    description = "The country code (ISO CODE)",
    name = "countrycode",
    requiredMode = Schema.RequiredMode.NOT_REQUIRED,
    hidden = false,
    example = "DE"
  )
  @Override
  public Optional<String> countrycode() {
    return Optional.ofNullable(countrycode);
  }

  /**
   * The postal or ZIP code.
   */
  @JsonProperty("postalcode")
  @Schema(
    description = "The postal or ZIP code.",
    name = "postalcode",
    requiredMode = Schema.RequiredMode.NOT_REQUIRED,
    example = "12345"
  )
  @Override
  public Optional<String> postalcode() {
    return Optional.ofNullable(postalcode);
  }

  /**
   * The geocoding layer (e.g. 'address', 'venue', 'street') indicating the granularity of the match.
   */
  @JsonProperty("layer")
  @Schema(
    description = "The geocoding layer (e.g. 'address', 'venue', 'street') indicating the granularity of the match.",
    name = "layer",
    requiredMode = Schema.RequiredMode.NOT_REQUIRED,
    hidden = false
  )
  @Override
  public Optional<String> layer() {
    return Optional.ofNullable(layer);
  }

  /**
   * The geocoding data source (e.g. 'openstreetmap', 'geonames') that provided this address.
   */
  @JsonProperty("source")
  @Schema(
    description = "The geocoding data source (e.g. 'openstreetmap', 'geonames') that provided this address.",
    name = "source",
    requiredMode = Schema.RequiredMode.NOT_REQUIRED,
    hidden = false
  )
  @Override
  public Optional<String> source() {
    return Optional.ofNullable(source);
  }

  /**
   * The accuracy level of the geocoding result (e.g. 'point', 'centroid', 'interpolated').
   */
  @JsonProperty("accuracy")
  @Schema(
    description = "The accuracy level of the geocoding result (e.g. 'point', 'centroid', 'interpolated').",
    name = "accuracy",
    requiredMode = Schema.RequiredMode.NOT_REQUIRED,
    hidden = false
  )
  @Override
  public Optional<String> accuracy() {
    return Optional.ofNullable(accuracy);
  }

  /**
   * This is a general score computed to calculate how likely result is what was asked for.
   It's meant to be a combination of all the information available to Pelias.
   It's not super sophisticated, and results may not be sorted in confidence-score order.
   In that case results returned first should be trusted more.
   Confidence scores are floating point numbers ranging from '0.0' to '1.0'.
   */
  @JsonProperty("confidence")
  @Schema(
    description = "This is a general score computed to calculate how likely result is what was asked for. " +
                  "It's meant to be a combination of all the information available to Pelias. It's not super " +
                  "sophisticated, and results may not be sorted in confidence-score order. In that case " +
                  "results returned first should be trusted more. Confidence scores are floating point numbers " +
                  "ranging from '0.0' to '1.0'.",
    name = "confidence",
    requiredMode = Schema.RequiredMode.NOT_REQUIRED,
    example = "1.0"
  )
  @Override
  public Optional<Double> confidence() {
    return Optional.ofNullable(confidence);
  }

  /**
   * A fully formatted address label combining all available components (e.g. '12 Example Road, Sample Bay, NSW, Australia').
   */
  @JsonProperty("label")
  @Schema(
    description = "A fully formatted address label combining all available components " +
                  "(e.g. '12 Example Road, Sample Bay, NSW, Australia').",
    name = "label",
    requiredMode = Schema.RequiredMode.NOT_REQUIRED,
    hidden = false
  )
  @Override
  public Optional<String> label() {
    return Optional.ofNullable(label);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#locationId() locationId} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for locationId
   * @return A modified copy of the {@code this} object
   */
  @SuppressWarnings("all")
  public final GeoAddress withLocationId(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "locationId");
    if (Objects.equals(this.locationId, newValue)) return this;
    return new GeoAddress(
        newValue,
        this.housenumber,
        this.streetname,
        this.city,
        this.county,
        this.countycode,
        this.state,
        this.statecode,
        this.country,
        this.macrocountry,
        this.countrycode,
        this.postalcode,
        this.layer,
        this.source,
        this.accuracy,
        this.confidence,
        this.label);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#locationId() locationId} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for locationId
   * @return A modified copy of {@code this} object
   */
  @SuppressWarnings("all")
  public final GeoAddress withLocationId(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.locationId, value)) return this;
    return new GeoAddress(
        value,
        this.housenumber,
        this.streetname,
        this.city,
        this.county,
        this.countycode,
        this.state,
        this.statecode,
        this.country,
        this.macrocountry,
        this.countrycode,
        this.postalcode,
        this.layer,
        this.source,
        this.accuracy,
        this.confidence,
        this.label);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#housenumber() housenumber} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for housenumber
   * @return A modified copy of the {@code this} object
   */
  @SuppressWarnings("all")
  public final GeoAddress withHousenumber(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "housenumber");
    if (Objects.equals(this.housenumber, newValue)) return this;
    return new GeoAddress(
        this.locationId,
        newValue,
        this.streetname,
        this.city,
        this.county,
        this.countycode,
        this.state,
        this.statecode,
        this.country,
        this.macrocountry,
        this.countrycode,
        this.postalcode,
        this.layer,
        this.source,
        this.accuracy,
        this.confidence,
        this.label);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#housenumber() housenumber} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for housenumber
   * @return A modified copy of {@code this} object
   */
  @SuppressWarnings("all")
  public final GeoAddress withHousenumber(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.housenumber, value)) return this;
    return new GeoAddress(
        this.locationId,
        value,
        this.streetname,
        this.city,
        this.county,
        this.countycode,
        this.state,
        this.statecode,
        this.country,
        this.macrocountry,
        this.countrycode,
        this.postalcode,
        this.layer,
        this.source,
        this.accuracy,
        this.confidence,
        this.label);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#streetname() streetname} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for streetname
   * @return A modified copy of the {@code this} object
   */
  @SuppressWarnings("all")
  public final GeoAddress withStreetname(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "streetname");
    if (Objects.equals(this.streetname, newValue)) return this;
    return new GeoAddress(
        this.locationId,
        this.housenumber,
        newValue,
        this.city,
        this.county,
        this.countycode,
        this.state,
        this.statecode,
        this.country,
        this.macrocountry,
        this.countrycode,
        this.postalcode,
        this.layer,
        this.source,
        this.accuracy,
        this.confidence,
        this.label);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#streetname() streetname} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for streetname
   * @return A modified copy of {@code this} object
   */
  @SuppressWarnings("all")
  public final GeoAddress withStreetname(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.streetname, value)) return this;
    return new GeoAddress(
        this.locationId,
        this.housenumber,
        value,
        this.city,
        this.county,
        this.countycode,
        this.state,
        this.statecode,
        this.country,
        this.macrocountry,
        this.countrycode,
        this.postalcode,
        this.layer,
        this.source,
        this.accuracy,
        this.confidence,
        this.label);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#city() city} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for city
   * @return A modified copy of the {@code this} object
   */
  @SuppressWarnings("all")
  public final GeoAddress withCity(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "city");
    if (Objects.equals(this.city, newValue)) return this;
    return new GeoAddress(
        this.locationId,
        this.housenumber,
        this.streetname,
        newValue,
        this.county,
        this.countycode,
        this.state,
        this.statecode,
        this.country,
        this.macrocountry,
        this.countrycode,
        this.postalcode,
        this.layer,
        this.source,
        this.accuracy,
        this.confidence,
        this.label);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#city() city} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for city
   * @return A modified copy of {@code this} object
   */
  @SuppressWarnings("all")
  public final GeoAddress withCity(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.city, value)) return this;
    return new GeoAddress(
        this.locationId,
        this.housenumber,
        this.streetname,
        value,
        this.county,
        this.countycode,
        this.state,
        this.statecode,
        this.country,
        this.macrocountry,
        this.countrycode,
        this.postalcode,
        this.layer,
        this.source,
        this.accuracy,
        this.confidence,
        this.label);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#county() county} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for county
   * @return A modified copy of the {@code this} object
   */
  @SuppressWarnings("all")
  public final GeoAddress withCounty(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "county");
    if (Objects.equals(this.county, newValue)) return this;
    return new GeoAddress(
        this.locationId,
        this.housenumber,
        this.streetname,
        this.city,
        newValue,
        this.countycode,
        this.state,
        this.statecode,
        this.country,
        this.macrocountry,
        this.countrycode,
        this.postalcode,
        this.layer,
        this.source,
        this.accuracy,
        this.confidence,
        this.label);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#county() county} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for county
   * @return A modified copy of {@code this} object
   */
  @SuppressWarnings("all")
  public final GeoAddress withCounty(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.county, value)) return this;
    return new GeoAddress(
        this.locationId,
        this.housenumber,
        this.streetname,
        this.city,
        value,
        this.countycode,
        this.state,
        this.statecode,
        this.country,
        this.macrocountry,
        this.countrycode,
        this.postalcode,
        this.layer,
        this.source,
        this.accuracy,
        this.confidence,
        this.label);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#countycode() countycode} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for countycode
   * @return A modified copy of the {@code this} object
   */
  @SuppressWarnings("all")
  public final GeoAddress withCountycode(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "countycode");
    if (Objects.equals(this.countycode, newValue)) return this;
    return new GeoAddress(
        this.locationId,
        this.housenumber,
        this.streetname,
        this.city,
        this.county,
        newValue,
        this.state,
        this.statecode,
        this.country,
        this.macrocountry,
        this.countrycode,
        this.postalcode,
        this.layer,
        this.source,
        this.accuracy,
        this.confidence,
        this.label);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#countycode() countycode} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for countycode
   * @return A modified copy of {@code this} object
   */
  @SuppressWarnings("all")
  public final GeoAddress withCountycode(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.countycode, value)) return this;
    return new GeoAddress(
        this.locationId,
        this.housenumber,
        this.streetname,
        this.city,
        this.county,
        value,
        this.state,
        this.statecode,
        this.country,
        this.macrocountry,
        this.countrycode,
        this.postalcode,
        this.layer,
        this.source,
        this.accuracy,
        this.confidence,
        this.label);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#state() state} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for state
   * @return A modified copy of the {@code this} object
   */
  @SuppressWarnings("all")
  public final GeoAddress withState(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "state");
    if (Objects.equals(this.state, newValue)) return this;
    return new GeoAddress(
        this.locationId,
        this.housenumber,
        this.streetname,
        this.city,
        this.county,
        this.countycode,
        newValue,
        this.statecode,
        this.country,
        this.macrocountry,
        this.countrycode,
        this.postalcode,
        this.layer,
        this.source,
        this.accuracy,
        this.confidence,
        this.label);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#state() state} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for state
   * @return A modified copy of {@code this} object
   */
  @SuppressWarnings("all")
  public final GeoAddress withState(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.state, value)) return this;
    return new GeoAddress(
        this.locationId,
        this.housenumber,
        this.streetname,
        this.city,
        this.county,
        this.countycode,
        value,
        this.statecode,
        this.country,
        this.macrocountry,
        this.countrycode,
        this.postalcode,
        this.layer,
        this.source,
        this.accuracy,
        this.confidence,
        this.label);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#statecode() statecode} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for statecode
   * @return A modified copy of the {@code this} object
   */
  @SuppressWarnings("all")
  public final GeoAddress withStatecode(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "statecode");
    if (Objects.equals(this.statecode, newValue)) return this;
    return new GeoAddress(
        this.locationId,
        this.housenumber,
        this.streetname,
        this.city,
        this.county,
        this.countycode,
        this.state,
        newValue,
        this.country,
        this.macrocountry,
        this.countrycode,
        this.postalcode,
        this.layer,
        this.source,
        this.accuracy,
        this.confidence,
        this.label);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#statecode() statecode} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for statecode
   * @return A modified copy of {@code this} object
   */
  @SuppressWarnings("all")
  public final GeoAddress withStatecode(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.statecode, value)) return this;
    return new GeoAddress(
        this.locationId,
        this.housenumber,
        this.streetname,
        this.city,
        this.county,
        this.countycode,
        this.state,
        value,
        this.country,
        this.macrocountry,
        this.countrycode,
        this.postalcode,
        this.layer,
        this.source,
        this.accuracy,
        this.confidence,
        this.label);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#country() country} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for country
   * @return A modified copy of the {@code this} object
   */
  @SuppressWarnings("all")
  public final GeoAddress withCountry(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "country");
    if (Objects.equals(this.country, newValue)) return this;
    return new GeoAddress(
        this.locationId,
        this.housenumber,
        this.streetname,
        this.city,
        this.county,
        this.countycode,
        this.state,
        this.statecode,
        newValue,
        this.macrocountry,
        this.countrycode,
        this.postalcode,
        this.layer,
        this.source,
        this.accuracy,
        this.confidence,
        this.label);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#country() country} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for country
   * @return A modified copy of {@code this} object
   */
  @SuppressWarnings("all")
  public final GeoAddress withCountry(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.country, value)) return this;
    return new GeoAddress(
        this.locationId,
        this.housenumber,
        this.streetname,
        this.city,
        this.county,
        this.countycode,
        this.state,
        this.statecode,
        value,
        this.macrocountry,
        this.countrycode,
        this.postalcode,
        this.layer,
        this.source,
        this.accuracy,
        this.confidence,
        this.label);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#macrocountry() macrocountry} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for macrocountry
   * @return A modified copy of the {@code this} object
   */
  @SuppressWarnings("all")
  public final GeoAddress withMacrocountry(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "macrocountry");
    if (Objects.equals(this.macrocountry, newValue)) return this;
    return new GeoAddress(
        this.locationId,
        this.housenumber,
        this.streetname,
        this.city,
        this.county,
        this.countycode,
        this.state,
        this.statecode,
        this.country,
        newValue,
        this.countrycode,
        this.postalcode,
        this.layer,
        this.source,
        this.accuracy,
        this.confidence,
        this.label);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#macrocountry() macrocountry} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for macrocountry
   * @return A modified copy of {@code this} object
   */
  @SuppressWarnings("all")
  public final GeoAddress withMacrocountry(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.macrocountry, value)) return this;
    return new GeoAddress(
        this.locationId,
        this.housenumber,
        this.streetname,
        this.city,
        this.county,
        this.countycode,
        this.state,
        this.statecode,
        this.country,
        value,
        this.countrycode,
        this.postalcode,
        this.layer,
        this.source,
        this.accuracy,
        this.confidence,
        this.label);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#countrycode() countrycode} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for countrycode
   * @return A modified copy of the {@code this} object
   */
  @SuppressWarnings("all")
  public final GeoAddress withCountrycode(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "countrycode");
    if (Objects.equals(this.countrycode, newValue)) return this;
    return new GeoAddress(
        this.locationId,
        this.housenumber,
        this.streetname,
        this.city,
        this.county,
        this.countycode,
        this.state,
        this.statecode,
        this.country,
        this.macrocountry,
        newValue,
        this.postalcode,
        this.layer,
        this.source,
        this.accuracy,
        this.confidence,
        this.label);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#countrycode() countrycode} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for countrycode
   * @return A modified copy of {@code this} object
   */
  @SuppressWarnings("all")
  public final GeoAddress withCountrycode(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.countrycode, value)) return this;
    return new GeoAddress(
        this.locationId,
        this.housenumber,
        this.streetname,
        this.city,
        this.county,
        this.countycode,
        this.state,
        this.statecode,
        this.country,
        this.macrocountry,
        value,
        this.postalcode,
        this.layer,
        this.source,
        this.accuracy,
        this.confidence,
        this.label);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#postalcode() postalcode} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for postalcode
   * @return A modified copy of the {@code this} object
   */
  @SuppressWarnings("all")
  public final GeoAddress withPostalcode(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "postalcode");
    if (Objects.equals(this.postalcode, newValue)) return this;
    return new GeoAddress(
        this.locationId,
        this.housenumber,
        this.streetname,
        this.city,
        this.county,
        this.countycode,
        this.state,
        this.statecode,
        this.country,
        this.macrocountry,
        this.countrycode,
        newValue,
        this.layer,
        this.source,
        this.accuracy,
        this.confidence,
        this.label);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#postalcode() postalcode} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for postalcode
   * @return A modified copy of {@code this} object
   */
  @SuppressWarnings("all")
  public final GeoAddress withPostalcode(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.postalcode, value)) return this;
    return new GeoAddress(
        this.locationId,
        this.housenumber,
        this.streetname,
        this.city,
        this.county,
        this.countycode,
        this.state,
        this.statecode,
        this.country,
        this.macrocountry,
        this.countrycode,
        value,
        this.layer,
        this.source,
        this.accuracy,
        this.confidence,
        this.label);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#layer() layer} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for layer
   * @return A modified copy of the {@code this} object
   */
  @SuppressWarnings("all")
  public final GeoAddress withLayer(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "layer");
    if (Objects.equals(this.layer, newValue)) return this;
    return new GeoAddress(
        this.locationId,
        this.housenumber,
        this.streetname,
        this.city,
        this.county,
        this.countycode,
        this.state,
        this.statecode,
        this.country,
        this.macrocountry,
        this.countrycode,
        this.postalcode,
        newValue,
        this.source,
        this.accuracy,
        this.confidence,
        this.label);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#layer() layer} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for layer
   * @return A modified copy of {@code this} object
   */
  @SuppressWarnings("all")
  public final GeoAddress withLayer(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.layer, value)) return this;
    return new GeoAddress(
        this.locationId,
        this.housenumber,
        this.streetname,
        this.city,
        this.county,
        this.countycode,
        this.state,
        this.statecode,
        this.country,
        this.macrocountry,
        this.countrycode,
        this.postalcode,
        value,
        this.source,
        this.accuracy,
        this.confidence,
        this.label);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#source() source} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for source
   * @return A modified copy of the {@code this} object
   */
  @SuppressWarnings("all")
  public final GeoAddress withSource(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "source");
    if (Objects.equals(this.source, newValue)) return this;
    return new GeoAddress(
        this.locationId,
        this.housenumber,
        this.streetname,
        this.city,
        this.county,
        this.countycode,
        this.state,
        this.statecode,
        this.country,
        this.macrocountry,
        this.countrycode,
        this.postalcode,
        this.layer,
        newValue,
        this.accuracy,
        this.confidence,
        this.label);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#source() source} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for source
   * @return A modified copy of {@code this} object
   */
  @SuppressWarnings("all")
  public final GeoAddress withSource(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.source, value)) return this;
    return new GeoAddress(
        this.locationId,
        this.housenumber,
        this.streetname,
        this.city,
        this.county,
        this.countycode,
        this.state,
        this.statecode,
        this.country,
        this.macrocountry,
        this.countrycode,
        this.postalcode,
        this.layer,
        value,
        this.accuracy,
        this.confidence,
        this.label);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#accuracy() accuracy} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for accuracy
   * @return A modified copy of the {@code this} object
   */
  @SuppressWarnings("all")
  public final GeoAddress withAccuracy(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "accuracy");
    if (Objects.equals(this.accuracy, newValue)) return this;
    return new GeoAddress(
        this.locationId,
        this.housenumber,
        this.streetname,
        this.city,
        this.county,
        this.countycode,
        this.state,
        this.statecode,
        this.country,
        this.macrocountry,
        this.countrycode,
        this.postalcode,
        this.layer,
        this.source,
        newValue,
        this.confidence,
        this.label);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#accuracy() accuracy} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for accuracy
   * @return A modified copy of {@code this} object
   */
  @SuppressWarnings("all")
  public final GeoAddress withAccuracy(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.accuracy, value)) return this;
    return new GeoAddress(
        this.locationId,
        this.housenumber,
        this.streetname,
        this.city,
        this.county,
        this.countycode,
        this.state,
        this.statecode,
        this.country,
        this.macrocountry,
        this.countrycode,
        this.postalcode,
        this.layer,
        this.source,
        value,
        this.confidence,
        this.label);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#confidence() confidence} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for confidence
   * @return A modified copy of the {@code this} object
   */
  @SuppressWarnings("all")
  public final GeoAddress withConfidence(double value) {
    @Nullable Double newValue = value;
    if (Objects.equals(this.confidence, newValue)) return this;
    return new GeoAddress(
        this.locationId,
        this.housenumber,
        this.streetname,
        this.city,
        this.county,
        this.countycode,
        this.state,
        this.statecode,
        this.country,
        this.macrocountry,
        this.countrycode,
        this.postalcode,
        this.layer,
        this.source,
        this.accuracy,
        newValue,
        this.label);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#confidence() confidence} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for confidence
   * @return A modified copy of {@code this} object
   */
  @SuppressWarnings("all")
  public final GeoAddress withConfidence(Optional<Double> optional) {
    @Nullable Double value = optional.orElse(null);
    if (Objects.equals(this.confidence, value)) return this;
    return new GeoAddress(
        this.locationId,
        this.housenumber,
        this.streetname,
        this.city,
        this.county,
        this.countycode,
        this.state,
        this.statecode,
        this.country,
        this.macrocountry,
        this.countrycode,
        this.postalcode,
        this.layer,
        this.source,
        this.accuracy,
        value,
        this.label);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#label() label} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for label
   * @return A modified copy of the {@code this} object
   */
  @SuppressWarnings("all")
  public final GeoAddress withLabel(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "label");
    if (Objects.equals(this.label, newValue)) return this;
    return new GeoAddress(
        this.locationId,
        this.housenumber,
        this.streetname,
        this.city,
        this.county,
        this.countycode,
        this.state,
        this.statecode,
        this.country,
        this.macrocountry,
        this.countrycode,
        this.postalcode,
        this.layer,
        this.source,
        this.accuracy,
        this.confidence,
        newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#label() label} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for label
   * @return A modified copy of {@code this} object
   */
  @SuppressWarnings("all")
  public final GeoAddress withLabel(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.label, value)) return this;
    return new GeoAddress(
        this.locationId,
        this.housenumber,
        this.streetname,
        this.city,
        this.county,
        this.countycode,
        this.state,
        this.statecode,
        this.country,
        this.macrocountry,
        this.countrycode,
        this.postalcode,
        this.layer,
        this.source,
        this.accuracy,
        this.confidence,
        value);
  }

  /**
   * This instance is equal to all instances of {@code GeoAddress} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof GeoAddress
        && equalsByValue((GeoAddress) another);
  }

  @SuppressWarnings("all")
  private boolean equalsByValue(GeoAddress another) {
    return Objects.equals(locationId, another.locationId)
        && Objects.equals(housenumber, another.housenumber)
        && Objects.equals(streetname, another.streetname)
        && street.equals(another.street)
        && Objects.equals(city, another.city)
        && Objects.equals(county, another.county)
        && Objects.equals(countycode, another.countycode)
        && Objects.equals(state, another.state)
        && Objects.equals(statecode, another.statecode)
        && Objects.equals(country, another.country)
        && Objects.equals(macrocountry, another.macrocountry)
        && Objects.equals(countrycode, another.countrycode)
        && Objects.equals(postalcode, another.postalcode)
        && Objects.equals(layer, another.layer)
        && Objects.equals(source, another.source)
        && Objects.equals(accuracy, another.accuracy)
        && Objects.equals(confidence, another.confidence)
        && Objects.equals(label, another.label);
  }

  /**
   * Computes a hash code from attributes: {@code locationId}, {@code housenumber}, {@code streetname}, {@code street}, {@code city}, {@code county}, {@code countycode}, {@code state}, {@code statecode}, {@code country}, {@code macrocountry}, {@code countrycode}, {@code postalcode}, {@code layer}, {@code source}, {@code accuracy}, {@code confidence}, {@code label}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(locationId);
    h += (h << 5) + Objects.hashCode(housenumber);
    h += (h << 5) + Objects.hashCode(streetname);
    h += (h << 5) + street.hashCode();
    h += (h << 5) + Objects.hashCode(city);
    h += (h << 5) + Objects.hashCode(county);
    h += (h << 5) + Objects.hashCode(countycode);
    h += (h << 5) + Objects.hashCode(state);
    h += (h << 5) + Objects.hashCode(statecode);
    h += (h << 5) + Objects.hashCode(country);
    h += (h << 5) + Objects.hashCode(macrocountry);
    h += (h << 5) + Objects.hashCode(countrycode);
    h += (h << 5) + Objects.hashCode(postalcode);
    h += (h << 5) + Objects.hashCode(layer);
    h += (h << 5) + Objects.hashCode(source);
    h += (h << 5) + Objects.hashCode(accuracy);
    h += (h << 5) + Objects.hashCode(confidence);
    h += (h << 5) + Objects.hashCode(label);
    return h;
  }

  /**
   * Prints the immutable value {@code GeoAddress} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("GeoAddress")
        .omitNullValues()
        .add("locationId", locationId)
        .add("housenumber", housenumber)
        .add("streetname", streetname)
        .add("street", street)
        .add("city", city)
        .add("county", county)
        .add("countycode", countycode)
        .add("state", state)
        .add("statecode", statecode)
        .add("country", country)
        .add("macrocountry", macrocountry)
        .add("countrycode", countrycode)
        .add("postalcode", postalcode)
        .add("layer", layer)
        .add("source", source)
        .add("accuracy", accuracy)
        .add("confidence", confidence)
        .add("label", label)
        .toString();
  }

  /**
   * Construct a new immutable {@code GeoAddress} instance.
   * @param locationId The value for the {@code locationId} attribute
   * @param housenumber The value for the {@code housenumber} attribute
   * @param streetname The value for the {@code streetname} attribute
   * @param city The value for the {@code city} attribute
   * @param county The value for the {@code county} attribute
   * @param countycode The value for the {@code countycode} attribute
   * @param state The value for the {@code state} attribute
   * @param statecode The value for the {@code statecode} attribute
   * @param country The value for the {@code country} attribute
   * @param macrocountry The value for the {@code macrocountry} attribute
   * @param countrycode The value for the {@code countrycode} attribute
   * @param postalcode The value for the {@code postalcode} attribute
   * @param layer The value for the {@code layer} attribute
   * @param source The value for the {@code source} attribute
   * @param accuracy The value for the {@code accuracy} attribute
   * @param label The value for the {@code label} attribute
   * @return An immutable GeoAddress instance
   */
  public static GeoAddress of(Optional<String> locationId, Optional<String> housenumber, Optional<String> streetname, Optional<String> city, Optional<String> county, Optional<String> countycode, Optional<String> state, Optional<String> statecode, Optional<String> country, Optional<String> macrocountry, Optional<String> countrycode, Optional<String> postalcode, Optional<String> layer, Optional<String> source, Optional<String> accuracy, Optional<String> label) {
    return new GeoAddress(locationId, housenumber, streetname, city, county, countycode, state, statecode, country, macrocountry, countrycode, postalcode, layer, source, accuracy, label);
  }

  /**
   * Creates an immutable copy of a {@link AbstractOptimizationConfig.AbstractGeoAddress} value.
   * Returns the instance itself if it already is a {@code GeoAddress}.
   * @param instance The instance to copy
   * @return A copied immutable GeoAddress instance
   */
  static GeoAddress copyOf(AbstractOptimizationConfig.AbstractGeoAddress instance) {
    if (instance instanceof GeoAddress) {
      return (GeoAddress) instance;
    }
    return GeoAddress.builder()
        .locationId(instance.locationId())
        .housenumber(instance.housenumber())
        .streetname(instance.streetname())
        .city(instance.city())
        .county(instance.county())
        .countycode(instance.countycode())
        .state(instance.state())
        .statecode(instance.statecode())
        .country(instance.country())
        .macrocountry(instance.macrocountry())
        .countrycode(instance.countrycode())
        .postalcode(instance.postalcode())
        .layer(instance.layer())
        .source(instance.source())
        .accuracy(instance.accuracy())
        .confidence(instance.confidence())
        .label(instance.label())
        .build();
  }

  /**
   * Creates a builder for {@link GeoAddress GeoAddress}.
   * <pre>
   * GeoAddress.builder()
   *    .locationId(String) // optional {@link AbstractOptimizationConfig.AbstractGeoAddress#locationId() locationId}
   *    .housenumber(String) // optional {@link AbstractOptimizationConfig.AbstractGeoAddress#housenumber() housenumber}
   *    .streetname(String) // optional {@link AbstractOptimizationConfig.AbstractGeoAddress#streetname() streetname}
   *    .city(String) // optional {@link AbstractOptimizationConfig.AbstractGeoAddress#city() city}
   *    .county(String) // optional {@link AbstractOptimizationConfig.AbstractGeoAddress#county() county}
   *    .countycode(String) // optional {@link AbstractOptimizationConfig.AbstractGeoAddress#countycode() countycode}
   *    .state(String) // optional {@link AbstractOptimizationConfig.AbstractGeoAddress#state() state}
   *    .statecode(String) // optional {@link AbstractOptimizationConfig.AbstractGeoAddress#statecode() statecode}
   *    .country(String) // optional {@link AbstractOptimizationConfig.AbstractGeoAddress#country() country}
   *    .macrocountry(String) // optional {@link AbstractOptimizationConfig.AbstractGeoAddress#macrocountry() macrocountry}
   *    .countrycode(String) // optional {@link AbstractOptimizationConfig.AbstractGeoAddress#countrycode() countrycode}
   *    .postalcode(String) // optional {@link AbstractOptimizationConfig.AbstractGeoAddress#postalcode() postalcode}
   *    .layer(String) // optional {@link AbstractOptimizationConfig.AbstractGeoAddress#layer() layer}
   *    .source(String) // optional {@link AbstractOptimizationConfig.AbstractGeoAddress#source() source}
   *    .accuracy(String) // optional {@link AbstractOptimizationConfig.AbstractGeoAddress#accuracy() accuracy}
   *    .confidence(double) // optional {@link AbstractOptimizationConfig.AbstractGeoAddress#confidence() confidence}
   *    .label(String) // optional {@link AbstractOptimizationConfig.AbstractGeoAddress#label() label}
   *    .build();
   * </pre>
   * @return A new GeoAddress builder
   */
  public static GeoAddress.Builder builder() {
    return new GeoAddress.Builder();
  }

  /**
   * Builds instances of type {@link GeoAddress GeoAddress}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractGeoAddress", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long OPT_BIT_LOCATION_ID = 0x1L;
    private static final long OPT_BIT_HOUSENUMBER = 0x2L;
    private static final long OPT_BIT_STREETNAME = 0x4L;
    private static final long OPT_BIT_CITY = 0x8L;
    private static final long OPT_BIT_COUNTY = 0x10L;
    private static final long OPT_BIT_COUNTYCODE = 0x20L;
    private static final long OPT_BIT_STATE = 0x40L;
    private static final long OPT_BIT_STATECODE = 0x80L;
    private static final long OPT_BIT_COUNTRY = 0x100L;
    private static final long OPT_BIT_MACROCOUNTRY = 0x200L;
    private static final long OPT_BIT_COUNTRYCODE = 0x400L;
    private static final long OPT_BIT_POSTALCODE = 0x800L;
    private static final long OPT_BIT_LAYER = 0x1000L;
    private static final long OPT_BIT_SOURCE = 0x2000L;
    private static final long OPT_BIT_ACCURACY = 0x4000L;
    private static final long OPT_BIT_CONFIDENCE = 0x8000L;
    private static final long OPT_BIT_LABEL = 0x10000L;
    private long optBits;

    private @Nullable String locationId;
    private @Nullable String housenumber;
    private @Nullable String streetname;
    private @Nullable String city;
    private @Nullable String county;
    private @Nullable String countycode;
    private @Nullable String state;
    private @Nullable String statecode;
    private @Nullable String country;
    private @Nullable String macrocountry;
    private @Nullable String countrycode;
    private @Nullable String postalcode;
    private @Nullable String layer;
    private @Nullable String source;
    private @Nullable String accuracy;
    private @Nullable Double confidence;
    private @Nullable String label;

    private Builder() {
    }


    /** Accepts a value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#locationId() locationId} attribute */
    @CanIgnoreReturnValue 
    public final Builder locationId(String locationId) {
      checkNotIsSet(locationIdIsSet(), "locationId");
      this.locationId = Objects.requireNonNull(locationId, "locationId");
      this.optBits |= OPT_BIT_LOCATION_ID;
      return this;
    }

    /** Accepts a value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#locationId() locationId} attribute */
    @JsonProperty("locationId")
    @CanIgnoreReturnValue 
    public final Builder locationId(Optional<String> locationId) {
      checkNotIsSet(locationIdIsSet(), "locationId");
      this.locationId = locationId.orElse(null);
      this.optBits |= OPT_BIT_LOCATION_ID;
      return this;
    }

    /** Accepts a value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#housenumber() housenumber} attribute */
    @CanIgnoreReturnValue 
    public final Builder housenumber(String housenumber) {
      checkNotIsSet(housenumberIsSet(), "housenumber");
      this.housenumber = Objects.requireNonNull(housenumber, "housenumber");
      this.optBits |= OPT_BIT_HOUSENUMBER;
      return this;
    }

    /** Accepts a value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#housenumber() housenumber} attribute */
    @JsonProperty("housenumber")
    @CanIgnoreReturnValue 
    public final Builder housenumber(Optional<String> housenumber) {
      checkNotIsSet(housenumberIsSet(), "housenumber");
      this.housenumber = housenumber.orElse(null);
      this.optBits |= OPT_BIT_HOUSENUMBER;
      return this;
    }

    /** Accepts a value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#streetname() streetname} attribute */
    @CanIgnoreReturnValue 
    public final Builder streetname(String streetname) {
      checkNotIsSet(streetnameIsSet(), "streetname");
      this.streetname = Objects.requireNonNull(streetname, "streetname");
      this.optBits |= OPT_BIT_STREETNAME;
      return this;
    }

    /** Accepts a value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#streetname() streetname} attribute */
    @JsonProperty("streetname")
    @CanIgnoreReturnValue 
    public final Builder streetname(Optional<String> streetname) {
      checkNotIsSet(streetnameIsSet(), "streetname");
      this.streetname = streetname.orElse(null);
      this.optBits |= OPT_BIT_STREETNAME;
      return this;
    }

    /** Accepts a value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#city() city} attribute */
    @CanIgnoreReturnValue 
    public final Builder city(String city) {
      checkNotIsSet(cityIsSet(), "city");
      this.city = Objects.requireNonNull(city, "city");
      this.optBits |= OPT_BIT_CITY;
      return this;
    }

    /** Accepts a value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#city() city} attribute */
    @JsonProperty("city")
    @CanIgnoreReturnValue 
    public final Builder city(Optional<String> city) {
      checkNotIsSet(cityIsSet(), "city");
      this.city = city.orElse(null);
      this.optBits |= OPT_BIT_CITY;
      return this;
    }

    /** Accepts a value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#county() county} attribute */
    @CanIgnoreReturnValue 
    public final Builder county(String county) {
      checkNotIsSet(countyIsSet(), "county");
      this.county = Objects.requireNonNull(county, "county");
      this.optBits |= OPT_BIT_COUNTY;
      return this;
    }

    /** Accepts a value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#county() county} attribute */
    @JsonProperty("county")
    @CanIgnoreReturnValue 
    public final Builder county(Optional<String> county) {
      checkNotIsSet(countyIsSet(), "county");
      this.county = county.orElse(null);
      this.optBits |= OPT_BIT_COUNTY;
      return this;
    }

    /** Accepts a value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#countycode() countycode} attribute */
    @CanIgnoreReturnValue 
    public final Builder countycode(String countycode) {
      checkNotIsSet(countycodeIsSet(), "countycode");
      this.countycode = Objects.requireNonNull(countycode, "countycode");
      this.optBits |= OPT_BIT_COUNTYCODE;
      return this;
    }

    /** Accepts a value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#countycode() countycode} attribute */
    @JsonProperty("countycode")
    @CanIgnoreReturnValue 
    public final Builder countycode(Optional<String> countycode) {
      checkNotIsSet(countycodeIsSet(), "countycode");
      this.countycode = countycode.orElse(null);
      this.optBits |= OPT_BIT_COUNTYCODE;
      return this;
    }

    /** Accepts a value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#state() state} attribute */
    @CanIgnoreReturnValue 
    public final Builder state(String state) {
      checkNotIsSet(stateIsSet(), "state");
      this.state = Objects.requireNonNull(state, "state");
      this.optBits |= OPT_BIT_STATE;
      return this;
    }

    /** Accepts a value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#state() state} attribute */
    @JsonProperty("state")
    @CanIgnoreReturnValue 
    public final Builder state(Optional<String> state) {
      checkNotIsSet(stateIsSet(), "state");
      this.state = state.orElse(null);
      this.optBits |= OPT_BIT_STATE;
      return this;
    }

    /** Accepts a value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#statecode() statecode} attribute */
    @CanIgnoreReturnValue 
    public final Builder statecode(String statecode) {
      checkNotIsSet(statecodeIsSet(), "statecode");
      this.statecode = Objects.requireNonNull(statecode, "statecode");
      this.optBits |= OPT_BIT_STATECODE;
      return this;
    }

    /** Accepts a value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#statecode() statecode} attribute */
    @JsonProperty("statecode")
    @CanIgnoreReturnValue 
    public final Builder statecode(Optional<String> statecode) {
      checkNotIsSet(statecodeIsSet(), "statecode");
      this.statecode = statecode.orElse(null);
      this.optBits |= OPT_BIT_STATECODE;
      return this;
    }

    /** Accepts a value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#country() country} attribute */
    @CanIgnoreReturnValue 
    public final Builder country(String country) {
      checkNotIsSet(countryIsSet(), "country");
      this.country = Objects.requireNonNull(country, "country");
      this.optBits |= OPT_BIT_COUNTRY;
      return this;
    }

    /** Accepts a value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#country() country} attribute */
    @JsonProperty("country")
    @CanIgnoreReturnValue 
    public final Builder country(Optional<String> country) {
      checkNotIsSet(countryIsSet(), "country");
      this.country = country.orElse(null);
      this.optBits |= OPT_BIT_COUNTRY;
      return this;
    }

    /** Accepts a value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#macrocountry() macrocountry} attribute */
    @CanIgnoreReturnValue 
    public final Builder macrocountry(String macrocountry) {
      checkNotIsSet(macrocountryIsSet(), "macrocountry");
      this.macrocountry = Objects.requireNonNull(macrocountry, "macrocountry");
      this.optBits |= OPT_BIT_MACROCOUNTRY;
      return this;
    }

    /** Accepts a value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#macrocountry() macrocountry} attribute */
    @JsonProperty("macrocountry")
    @CanIgnoreReturnValue 
    public final Builder macrocountry(Optional<String> macrocountry) {
      checkNotIsSet(macrocountryIsSet(), "macrocountry");
      this.macrocountry = macrocountry.orElse(null);
      this.optBits |= OPT_BIT_MACROCOUNTRY;
      return this;
    }

    /** Accepts a value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#countrycode() countrycode} attribute */
    @CanIgnoreReturnValue 
    public final Builder countrycode(String countrycode) {
      checkNotIsSet(countrycodeIsSet(), "countrycode");
      this.countrycode = Objects.requireNonNull(countrycode, "countrycode");
      this.optBits |= OPT_BIT_COUNTRYCODE;
      return this;
    }

    /** Accepts a value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#countrycode() countrycode} attribute */
    @JsonProperty("countrycode")
    @CanIgnoreReturnValue 
    public final Builder countrycode(Optional<String> countrycode) {
      checkNotIsSet(countrycodeIsSet(), "countrycode");
      this.countrycode = countrycode.orElse(null);
      this.optBits |= OPT_BIT_COUNTRYCODE;
      return this;
    }

    /** Accepts a value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#postalcode() postalcode} attribute */
    @CanIgnoreReturnValue 
    public final Builder postalcode(String postalcode) {
      checkNotIsSet(postalcodeIsSet(), "postalcode");
      this.postalcode = Objects.requireNonNull(postalcode, "postalcode");
      this.optBits |= OPT_BIT_POSTALCODE;
      return this;
    }

    /** Accepts a value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#postalcode() postalcode} attribute */
    @JsonProperty("postalcode")
    @CanIgnoreReturnValue 
    public final Builder postalcode(Optional<String> postalcode) {
      checkNotIsSet(postalcodeIsSet(), "postalcode");
      this.postalcode = postalcode.orElse(null);
      this.optBits |= OPT_BIT_POSTALCODE;
      return this;
    }

    /** Accepts a value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#layer() layer} attribute */
    @CanIgnoreReturnValue 
    public final Builder layer(String layer) {
      checkNotIsSet(layerIsSet(), "layer");
      this.layer = Objects.requireNonNull(layer, "layer");
      this.optBits |= OPT_BIT_LAYER;
      return this;
    }

    /** Accepts a value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#layer() layer} attribute */
    @JsonProperty("layer")
    @CanIgnoreReturnValue 
    public final Builder layer(Optional<String> layer) {
      checkNotIsSet(layerIsSet(), "layer");
      this.layer = layer.orElse(null);
      this.optBits |= OPT_BIT_LAYER;
      return this;
    }

    /** Accepts a value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#source() source} attribute */
    @CanIgnoreReturnValue 
    public final Builder source(String source) {
      checkNotIsSet(sourceIsSet(), "source");
      this.source = Objects.requireNonNull(source, "source");
      this.optBits |= OPT_BIT_SOURCE;
      return this;
    }

    /** Accepts a value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#source() source} attribute */
    @JsonProperty("source")
    @CanIgnoreReturnValue 
    public final Builder source(Optional<String> source) {
      checkNotIsSet(sourceIsSet(), "source");
      this.source = source.orElse(null);
      this.optBits |= OPT_BIT_SOURCE;
      return this;
    }

    /** Accepts a value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#accuracy() accuracy} attribute */
    @CanIgnoreReturnValue 
    public final Builder accuracy(String accuracy) {
      checkNotIsSet(accuracyIsSet(), "accuracy");
      this.accuracy = Objects.requireNonNull(accuracy, "accuracy");
      this.optBits |= OPT_BIT_ACCURACY;
      return this;
    }

    /** Accepts a value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#accuracy() accuracy} attribute */
    @JsonProperty("accuracy")
    @CanIgnoreReturnValue 
    public final Builder accuracy(Optional<String> accuracy) {
      checkNotIsSet(accuracyIsSet(), "accuracy");
      this.accuracy = accuracy.orElse(null);
      this.optBits |= OPT_BIT_ACCURACY;
      return this;
    }

    /** Accepts a value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#confidence() confidence} attribute */
    @CanIgnoreReturnValue 
    public final Builder confidence(double confidence) {
      checkNotIsSet(confidenceIsSet(), "confidence");
      this.confidence = confidence;
      this.optBits |= OPT_BIT_CONFIDENCE;
      return this;
    }

    /** Accepts a value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#confidence() confidence} attribute */
    @JsonProperty("confidence")
    @CanIgnoreReturnValue 
    public final Builder confidence(Optional<Double> confidence) {
      checkNotIsSet(confidenceIsSet(), "confidence");
      this.confidence = confidence.orElse(null);
      this.optBits |= OPT_BIT_CONFIDENCE;
      return this;
    }

    /** Accepts a value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#label() label} attribute */
    @CanIgnoreReturnValue 
    public final Builder label(String label) {
      checkNotIsSet(labelIsSet(), "label");
      this.label = Objects.requireNonNull(label, "label");
      this.optBits |= OPT_BIT_LABEL;
      return this;
    }

    /** Accepts a value for the {@link AbstractOptimizationConfig.AbstractGeoAddress#label() label} attribute */
    @JsonProperty("label")
    @CanIgnoreReturnValue 
    public final Builder label(Optional<String> label) {
      checkNotIsSet(labelIsSet(), "label");
      this.label = label.orElse(null);
      this.optBits |= OPT_BIT_LABEL;
      return this;
    }

    /**
     * Builds a new {@link GeoAddress GeoAddress}.
     * @return An immutable instance of GeoAddress
     */
    public GeoAddress build() {
      return new GeoAddress(locationId, housenumber, streetname, city, county, countycode, state, statecode, country, macrocountry, countrycode, postalcode, layer, source, accuracy, confidence, label);
    }

    private boolean locationIdIsSet() {
      return (optBits & OPT_BIT_LOCATION_ID) != 0;
    }

    private boolean housenumberIsSet() {
      return (optBits & OPT_BIT_HOUSENUMBER) != 0;
    }

    private boolean streetnameIsSet() {
      return (optBits & OPT_BIT_STREETNAME) != 0;
    }

    private boolean cityIsSet() {
      return (optBits & OPT_BIT_CITY) != 0;
    }

    private boolean countyIsSet() {
      return (optBits & OPT_BIT_COUNTY) != 0;
    }

    private boolean countycodeIsSet() {
      return (optBits & OPT_BIT_COUNTYCODE) != 0;
    }

    private boolean stateIsSet() {
      return (optBits & OPT_BIT_STATE) != 0;
    }

    private boolean statecodeIsSet() {
      return (optBits & OPT_BIT_STATECODE) != 0;
    }

    private boolean countryIsSet() {
      return (optBits & OPT_BIT_COUNTRY) != 0;
    }

    private boolean macrocountryIsSet() {
      return (optBits & OPT_BIT_MACROCOUNTRY) != 0;
    }

    private boolean countrycodeIsSet() {
      return (optBits & OPT_BIT_COUNTRYCODE) != 0;
    }

    private boolean postalcodeIsSet() {
      return (optBits & OPT_BIT_POSTALCODE) != 0;
    }

    private boolean layerIsSet() {
      return (optBits & OPT_BIT_LAYER) != 0;
    }

    private boolean sourceIsSet() {
      return (optBits & OPT_BIT_SOURCE) != 0;
    }

    private boolean accuracyIsSet() {
      return (optBits & OPT_BIT_ACCURACY) != 0;
    }

    private boolean confidenceIsSet() {
      return (optBits & OPT_BIT_CONFIDENCE) != 0;
    }

    private boolean labelIsSet() {
      return (optBits & OPT_BIT_LABEL) != 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of GeoAddress is strict, attribute is already set: " + name);
    }
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "AbstractOptimizationConfig.AbstractGeoAddress", generator = "Immutables")
  static final class Json extends AbstractOptimizationConfig.AbstractGeoAddress {
    @JsonIgnore @Nullable Optional<String> _locationId = Optional.empty();
    @JsonIgnore boolean locationIdIsSet;
    @JsonIgnore @Nullable Optional<String> _housenumber = Optional.empty();
    @JsonIgnore boolean housenumberIsSet;
    @JsonIgnore @Nullable Optional<String> _streetname = Optional.empty();
    @JsonIgnore boolean streetnameIsSet;
    @JsonIgnore @Nullable Optional<String> _city = Optional.empty();
    @JsonIgnore boolean cityIsSet;
    @JsonIgnore @Nullable Optional<String> _county = Optional.empty();
    @JsonIgnore boolean countyIsSet;
    @JsonIgnore @Nullable Optional<String> _countycode = Optional.empty();
    @JsonIgnore boolean countycodeIsSet;
    @JsonIgnore @Nullable Optional<String> _state = Optional.empty();
    @JsonIgnore boolean stateIsSet;
    @JsonIgnore @Nullable Optional<String> _statecode = Optional.empty();
    @JsonIgnore boolean statecodeIsSet;
    @JsonIgnore @Nullable Optional<String> _country = Optional.empty();
    @JsonIgnore boolean countryIsSet;
    @JsonIgnore @Nullable Optional<String> _macrocountry = Optional.empty();
    @JsonIgnore boolean macrocountryIsSet;
    @JsonIgnore @Nullable Optional<String> _countrycode = Optional.empty();
    @JsonIgnore boolean countrycodeIsSet;
    @JsonIgnore @Nullable Optional<String> _postalcode = Optional.empty();
    @JsonIgnore boolean postalcodeIsSet;
    @JsonIgnore @Nullable Optional<String> _layer = Optional.empty();
    @JsonIgnore boolean layerIsSet;
    @JsonIgnore @Nullable Optional<String> _source = Optional.empty();
    @JsonIgnore boolean sourceIsSet;
    @JsonIgnore @Nullable Optional<String> _accuracy = Optional.empty();
    @JsonIgnore boolean accuracyIsSet;
    @JsonIgnore @Nullable Optional<Double> _confidence = Optional.empty();
    @JsonIgnore boolean confidenceIsSet;
    @JsonIgnore @Nullable Optional<String> _label = Optional.empty();
    @JsonIgnore boolean labelIsSet;

    @JsonProperty("locationId")
    @Schema(
      description = "An optional identifier linking this address to a shared location entry.",
      name = "locationId",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED,
      example = "MyLocationId"
    )
    public void setLocationId(Optional<String> locationId) {
      this._locationId = locationId;
      this.locationIdIsSet = null != locationId;
    }

    @JsonProperty("housenumber")
    @Schema(
      description = "The house number of the address.",
      name = "housenumber",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED,
      example = "12"
    )
    public void setHousenumber(Optional<String> housenumber) {
      this._housenumber = housenumber;
      this.housenumberIsSet = null != housenumber;
    }

    @JsonProperty("streetname")
    @Schema(
      description = "The street name of the address (without house number).",
      name = "streetname",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED,
      example = "Musterstrasse"
    )
    public void setStreetname(Optional<String> streetname) {
      this._streetname = streetname;
      this.streetnameIsSet = null != streetname;
    }

    @JsonProperty("city")
    @Schema(
      description = "The city or locality name.",
      name = "city",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED,
      example = "Musterstadt"
    )
    public void setCity(Optional<String> city) {
      this._city = city;
      this.cityIsSet = null != city;
    }

    @JsonProperty("county")
    @Schema(
      description = "The county or administrative district.",
      name = "county",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED,
      hidden = false
    )
    public void setCounty(Optional<String> county) {
      this._county = county;
      this.countyIsSet = null != county;
    }

    @JsonProperty("countycode")
    @Schema(
      description = "The county code (abbreviated form of the county).",
      name = "countycode",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED,
      hidden = true,
      example = "WO"
    )
    public void setCountycode(Optional<String> countycode) {
      this._countycode = countycode;
      this.countycodeIsSet = null != countycode;
    }

    @JsonProperty("state")
    @Schema(
      description = "The state or region name.",
      name = "state",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED,
      hidden = false
    )
    public void setState(Optional<String> state) {
      this._state = state;
      this.stateIsSet = null != state;
    }

    @JsonProperty("statecode")
    @Schema(
      description = "The state or region code (abbreviated form, e.g. 'NSW', 'BY').",
      name = "statecode",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED,
      hidden = false
    )
    public void setStatecode(Optional<String> statecode) {
      this._statecode = statecode;
      this.statecodeIsSet = null != statecode;
    }

    @JsonProperty("country")
    @Schema(
      description = "The country name (e.g. 'Germany', 'Australia').",
      name = "country",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED,
      hidden = false,
      example = "Germany"
    )
    public void setCountry(Optional<String> country) {
      this._country = country;
      this.countryIsSet = null != country;
    }

    @JsonProperty("macrocountry")
    @Schema(
      description = "The macro-country or metropolitan region (e.g. 'Berlin', 'Sydney').",
      name = "macrocountry",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED,
      hidden = false,
      example = "Berlin"
    )
    public void setMacrocountry(Optional<String> macrocountry) {
      this._macrocountry = macrocountry;
      this.macrocountryIsSet = null != macrocountry;
    }

    @JsonProperty("countrycode")
    @Schema(
      description = "The country code (ISO CODE)",
      name = "countrycode",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED,
      hidden = false,
      example = "DE"
    )
    public void setCountrycode(Optional<String> countrycode) {
      this._countrycode = countrycode;
      this.countrycodeIsSet = null != countrycode;
    }

    @JsonProperty("postalcode")
    @Schema(
      description = "The postal or ZIP code.",
      name = "postalcode",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED,
      example = "12345"
    )
    public void setPostalcode(Optional<String> postalcode) {
      this._postalcode = postalcode;
      this.postalcodeIsSet = null != postalcode;
    }

    @JsonProperty("layer")
    @Schema(
      description = "The geocoding layer (e.g. 'address', 'venue', 'street') indicating the granularity of the match.",
      name = "layer",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED,
      hidden = false
    )
    public void setLayer(Optional<String> layer) {
      this._layer = layer;
      this.layerIsSet = null != layer;
    }

    @JsonProperty("source")
    @Schema(
      description = "The geocoding data source (e.g. 'openstreetmap', 'geonames') that provided this address.",
      name = "source",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED,
      hidden = false
    )
    public void setSource(Optional<String> source) {
      this._source = source;
      this.sourceIsSet = null != source;
    }

    @JsonProperty("accuracy")
    @Schema(
      description = "The accuracy level of the geocoding result (e.g. 'point', 'centroid', 'interpolated').",
      name = "accuracy",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED,
      hidden = false
    )
    public void setAccuracy(Optional<String> accuracy) {
      this._accuracy = accuracy;
      this.accuracyIsSet = null != accuracy;
    }

    @JsonProperty("confidence")
    @Schema(
      description = "This is a general score computed to calculate how likely result is what was asked for. " +
                    "It's meant to be a combination of all the information available to Pelias. It's not super " +
                    "sophisticated, and results may not be sorted in confidence-score order. In that case " +
                    "results returned first should be trusted more. Confidence scores are floating point numbers " +
                    "ranging from '0.0' to '1.0'.",
      name = "confidence",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED,
      example = "1.0"
    )
    public void setConfidence(Optional<Double> confidence) {
      this._confidence = confidence;
      this.confidenceIsSet = null != confidence;
    }

    @JsonProperty("label")
    @Schema(
      description = "A fully formatted address label combining all available components " +
                    "(e.g. '12 Example Road, Sample Bay, NSW, Australia').",
      name = "label",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED,
      hidden = false
    )
    public void setLabel(Optional<String> label) {
      this._label = label;
      this.labelIsSet = null != label;
    }

    @Override
    public Optional<String> locationId() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<String> housenumber() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<String> streetname() { throw new UnsupportedOperationException(); }

    @JsonIgnore
    @Override
    public Optional<String> street() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<String> city() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<String> county() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<String> countycode() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<String> state() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<String> statecode() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<String> country() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<String> macrocountry() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<String> countrycode() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<String> postalcode() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<String> layer() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<String> source() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<String> accuracy() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<Double> confidence() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<String> label() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static GeoAddress fromJson(Json json) {
    GeoAddress.Builder builder = GeoAddress.builder();
    if (json.locationIdIsSet) {
      builder.locationId(json._locationId);
    }
    if (json.housenumberIsSet) {
      builder.housenumber(json._housenumber);
    }
    if (json.streetnameIsSet) {
      builder.streetname(json._streetname);
    }
    if (json.cityIsSet) {
      builder.city(json._city);
    }
    if (json.countyIsSet) {
      builder.county(json._county);
    }
    if (json.countycodeIsSet) {
      builder.countycode(json._countycode);
    }
    if (json.stateIsSet) {
      builder.state(json._state);
    }
    if (json.statecodeIsSet) {
      builder.statecode(json._statecode);
    }
    if (json.countryIsSet) {
      builder.country(json._country);
    }
    if (json.macrocountryIsSet) {
      builder.macrocountry(json._macrocountry);
    }
    if (json.countrycodeIsSet) {
      builder.countrycode(json._countrycode);
    }
    if (json.postalcodeIsSet) {
      builder.postalcode(json._postalcode);
    }
    if (json.layerIsSet) {
      builder.layer(json._layer);
    }
    if (json.sourceIsSet) {
      builder.source(json._source);
    }
    if (json.accuracyIsSet) {
      builder.accuracy(json._accuracy);
    }
    if (json.confidenceIsSet) {
      builder.confidence(json._confidence);
    }
    if (json.labelIsSet) {
      builder.label(json._label);
    }
    return builder.build();
  }
}
