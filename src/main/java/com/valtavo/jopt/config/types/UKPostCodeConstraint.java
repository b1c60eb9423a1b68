package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

/**
 * A node constraint requiring the visiting resource to hold a UKPostCodeQualification covering this node's UK postcode territory. Unmatched assignments produce violations.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonTypeName("UKPostCodeConstraint")
@Schema(name = "UKPostCodeConstraint", description = "A node constraint requiring the visiting resource to hold a UKPostCodeQualification covering this node's UK postcode territory. Unmatched assignments produce violations.")
@Generated(from = "AbstractOptimizationConfig.AbstractUKPostCodeConstraint", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class UKPostCodeConstraint
extends AbstractOptimizationConfig.AbstractUKPostCodeConstraint {
  private final com.google.common.collect.ImmutableList<com.valtavo.jopt.config.types.ZoneCodeType> zoneCodes;
  private final String typeName;

  private UKPostCodeConstraint(Iterable<? extends com.valtavo.jopt.config.types.ZoneCodeType> zoneCodes) {
    this.zoneCodes = com.google.common.collect.ImmutableList.copyOf(zoneCodes);
    this.typeName = java.util.Objects.requireNonNull(super.typeName(), "typeName");
  }

  private UKPostCodeConstraint(UKPostCodeConstraint.Builder builder) {
    this.zoneCodes = builder.zoneCodes.build();
    this.typeName = builder.typeNameIsSet()
        ? builder.typeName
        : java.util.Objects.requireNonNull(super.typeName(), "typeName");
  }

  private UKPostCodeConstraint(
      com.google.common.collect.ImmutableList<com.valtavo.jopt.config.types.ZoneCodeType> zoneCodes,
      String typeName) {
    this.zoneCodes = zoneCodes;
    this.typeName = typeName;
  }

  /**
   * The list of UK postcode zone codes that a resource must be qualified for to visit this node.
   */
  @Override
  @JsonProperty("zoneCodes")
  @io.swagger.v3.oas.annotations.media.Schema(description = "The list of UK postcode zone codes that a resource must be qualified for to visit this node.",
      name = "zoneCodes",
      requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.REQUIRED)
  public com.google.common.collect.ImmutableList<com.valtavo.jopt.config.types.ZoneCodeType> zoneCodes() {
    return zoneCodes;
  }

  /**
   * The typeName of the object
   */
  @Override
  @io.swagger.v3.oas.annotations.media.Schema(description = "The typeName of the object",
      name = "typeName",
      requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.REQUIRED,
      defaultValue = "UKPostCodeConstraint",
      example = "UKPostCodeConstraint")
  @JsonProperty("typeName")
  public String typeName() {
    return typeName;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractUKPostCodeConstraint#zoneCodes() zoneCodes} attribute.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final UKPostCodeConstraint withZoneCodes(com.valtavo.jopt.config.types.ZoneCodeType... elements) {
    com.google.common.collect.ImmutableList<com.valtavo.jopt.config.types.ZoneCodeType> newValue = com.google.common.collect.ImmutableList.copyOf(elements);
    return new UKPostCodeConstraint(newValue, this.typeName);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractUKPostCodeConstraint#zoneCodes() zoneCodes} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of zoneCodes elements to set
   * @return A modified copy of {@code this} object
   */
  public final UKPostCodeConstraint withZoneCodes(Iterable<? extends com.valtavo.jopt.config.types.ZoneCodeType> elements) {
    if (this.zoneCodes == elements) return this;
    com.google.common.collect.ImmutableList<com.valtavo.jopt.config.types.ZoneCodeType> newValue = com.google.common.collect.ImmutableList.copyOf(elements);
    return new UKPostCodeConstraint(newValue, this.typeName);
  }

  /**
   * Copy the current immutable object with a new {@code typeName} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for typeName
   * @return A modified copy of the {@code this} object
   */
  public final UKPostCodeConstraint withTypeName(String value) {
    String newValue = java.util.Objects.requireNonNull(value, "typeName");
    if (this.typeName.equals(newValue)) return this;
    return new UKPostCodeConstraint(this.zoneCodes, newValue);
  }

  /**
   * This instance is equal to all instances of {@code UKPostCodeConstraint} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@javax.annotation.Nullable Object another) {
    if (this == another) return true;
    return another instanceof UKPostCodeConstraint
        && equalsByValue((UKPostCodeConstraint) another);
  }

  private boolean equalsByValue(UKPostCodeConstraint another) {
    if (!zoneCodes.equals(another.zoneCodes)) return false;
    if (!typeName.equals(another.typeName)) return false;
    return true;
  }

  /**
   * Computes a hash code from attributes: {@code zoneCodes}, {@code typeName}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + zoneCodes.hashCode();
    h += (h << 5) + typeName.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code UKPostCodeConstraint} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("UKPostCodeConstraint")
        .omitNullValues()
        .add("zoneCodes", zoneCodes)
        .add("typeName", typeName)
        .toString();
  }

  /**
   * Construct a new immutable {@code UKPostCodeConstraint} instance.
   * @param zoneCodes The value for the {@code zoneCodes} attribute
   * @return An immutable UKPostCodeConstraint instance
   */
  public static UKPostCodeConstraint of(List<com.valtavo.jopt.config.types.ZoneCodeType> zoneCodes) {
    return of((Iterable<? extends com.valtavo.jopt.config.types.ZoneCodeType>) zoneCodes);
  }

  /**
   * Construct a new immutable {@code UKPostCodeConstraint} instance.
   * @param zoneCodes The value for the {@code zoneCodes} attribute
   * @return An immutable UKPostCodeConstraint instance
   */
  public static UKPostCodeConstraint of(Iterable<? extends com.valtavo.jopt.config.types.ZoneCodeType> zoneCodes) {
    return new UKPostCodeConstraint(zoneCodes);
  }

  /**
   * Creates an immutable copy of a {@link AbstractOptimizationConfig.AbstractUKPostCodeConstraint AbstractUKPostCodeConstraint} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return a copied immutable UKPostCodeConstraint instance
   */
  static UKPostCodeConstraint copyOf(AbstractOptimizationConfig.AbstractUKPostCodeConstraint instance) {
    if (instance instanceof UKPostCodeConstraint) {
      return (UKPostCodeConstraint) instance;
    }
    return UKPostCodeConstraint.builder()
        .addAllZoneCodes(instance.zoneCodes())
        .typeName(instance.typeName())
        .build();
  }

  /**
   * Creates a builder for {@link UKPostCodeConstraint UKPostCodeConstraint}.
   * <pre>
   * UKPostCodeConstraint.builder()
   *    .addZoneCodes|addAllZoneCodes(com.valtavo.jopt.config.types.ZoneCodeType) // {@link AbstractOptimizationConfig.AbstractUKPostCodeConstraint#zoneCodes() zoneCodes} elements
   *    .typeName(String) // optional {@link AbstractOptimizationConfig.AbstractUKPostCodeConstraint#typeName() typeName}
   *    .build();
   * </pre>
   * @return A new UKPostCodeConstraint builder
   */
  public static UKPostCodeConstraint.Builder builder() {
    return new UKPostCodeConstraint.Builder();
  }

  /**
   * Builds instances of type {@link UKPostCodeConstraint UKPostCodeConstraint}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @org.immutables.value.Generated(from = "AbstractOptimizationConfig.AbstractUKPostCodeConstraint", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long OPT_BIT_TYPE_NAME = 0x1L;
    private long optBits;

    private final com.google.common.collect.ImmutableList.Builder<com.valtavo.jopt.config.types.ZoneCodeType> zoneCodes = com.google.common.collect.ImmutableList.builder();
    private @Nullable String typeName;

    private Builder() {
    }

    /**
     * Adds one element to {@link AbstractOptimizationConfig.AbstractUKPostCodeConstraint#zoneCodes() zoneCodes} list.
     * @param element A zoneCodes element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addZoneCodes(com.valtavo.jopt.config.types.ZoneCodeType element) {
      this.zoneCodes.add(element);
      return this;
    }

    /**
     * Adds elements to {@link AbstractOptimizationConfig.AbstractUKPostCodeConstraint#zoneCodes() zoneCodes} list.
     * @param elements An array of zoneCodes elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addZoneCodes(com.valtavo.jopt.config.types.ZoneCodeType... elements) {
      this.zoneCodes.add(elements);
      return this;
    }

    /**
     * Adds all elements to {@link AbstractOptimizationConfig.AbstractUKPostCodeConstraint#zoneCodes() zoneCodes} list.
     * @param elements An iterable of zoneCodes elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @JsonProperty("zoneCodes") 
    public final Builder addAllZoneCodes(Iterable<? extends com.valtavo.jopt.config.types.ZoneCodeType> elements) {
      this.zoneCodes.addAll(elements);
      return this;
    }


    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractUKPostCodeConstraint#typeName() typeName} attribute.
     * @param typeName The value for typeName 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @JsonProperty("typeName") 
    public final Builder typeName(String typeName) {
      checkNotIsSet(typeNameIsSet(), "typeName");
      this.typeName = java.util.Objects.requireNonNull(typeName, "typeName");
      optBits |= OPT_BIT_TYPE_NAME;
      return this;
    }

    /**
     * Builds a new {@link UKPostCodeConstraint UKPostCodeConstraint}.
     * @return An immutable instance of UKPostCodeConstraint
     */
    public UKPostCodeConstraint build() {
      return new UKPostCodeConstraint(this);
    }

    private boolean typeNameIsSet() {
      return (optBits & OPT_BIT_TYPE_NAME) != 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of UKPostCodeConstraint is strict, attribute is already set: ".concat(name));
    }
  }

  /**
   * @deprecated This is the Json representation type, used only to deserialize instances.
   */
  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE) 
  @org.immutables.value.Generated(from = "AbstractOptimizationConfig.AbstractUKPostCodeConstraint", generator = "Immutables")
  @SuppressWarnings("Immutable")
  static final class Json
  extends AbstractOptimizationConfig.AbstractUKPostCodeConstraint {
    @JsonIgnore @Nullable List<com.valtavo.jopt.config.types.ZoneCodeType> _zoneCodes = com.google.common.collect.ImmutableList.of();
    @JsonIgnore @Nullable String _typeName;
    @JsonIgnore boolean typeNameIsSet;

    /**
     * The list of UK postcode zone codes that a resource must be qualified for to visit this node.
     */
    @JsonProperty("zoneCodes") 
    @io.swagger.v3.oas.annotations.media.Schema(description = "The list of UK postcode zone codes that a resource must be qualified for to visit this node.",
        name = "zoneCodes",
        requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.REQUIRED) 
    public void setZoneCodes(List<com.valtavo.jopt.config.types.ZoneCodeType> zoneCodes) {

      this._zoneCodes = zoneCodes;
    }

    /**
     * The typeName of the object
     */
    @io.swagger.v3.oas.annotations.media.Schema(description = "The typeName of the object",
        name = "typeName",
        requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.REQUIRED,

        defaultValue = "UKPostCodeConstraint",
        example = "UKPostCodeConstraint") 
    @JsonProperty("typeName") 
    public void setTypeName(String typeName) {

      this._typeName = typeName;
      this.typeNameIsSet = null != typeName;
    }

    @Override
    public List<com.valtavo.jopt.config.types.ZoneCodeType> zoneCodes() { throw new UnsupportedOperationException(); }
    @Override
    public String typeName() { throw new UnsupportedOperationException(); }
  }

  @Deprecated 
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static UKPostCodeConstraint fromJson(Json json) {
    UKPostCodeConstraint.Builder builder = UKPostCodeConstraint.builder();
    if (json._zoneCodes != null) {
      builder.addAllZoneCodes(json._zoneCodes);
    }
    if (json.typeNameIsSet) {
      builder.typeName(json._typeName);
    }
    return builder.build();
  }
}
