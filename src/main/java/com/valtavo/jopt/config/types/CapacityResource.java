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

import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

/**
 * The standard resource type used in the optimization model.
 * A capacity-based resource that carries working hours, a geographic
 * position, and optional depot/load capacity configuration for
 * pickup-and-delivery scenarios.
 */
@JsonTypeName("Capacity")
@Schema(name = "CapacityResource", description = "The standard resource type used in the optimization model. A capacity-based resource that carries working hours, a geographic position, and optional depot/load capacity configuration for pickup-and-delivery scenarios.")
@Generated(from = "AbstractOptimizationConfig.AbstractCapacityResource", generator = "Immutables")
@SuppressFBWarnings({})
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class CapacityResource
    extends AbstractOptimizationConfig.AbstractCapacityResource
{
  private final String typeName;

  private CapacityResource(Builder builder)
  {
    this.typeName = builder.typeNameIsSet()
        ? builder.typeName
        : Objects.requireNonNull(super.typeName(), "typeName");
  }

  private CapacityResource(String typeName)
  {
    this.typeName = typeName;
  }

  /**
   * The typeName of the object
   */
  @Schema(
      name = "typeName",
      requiredMode = Schema.RequiredMode.REQUIRED,
      defaultValue = "Capacity",
      description = "The typeName of the object",
      example = "Capacity")
  @Override
  @JsonProperty("typeName")
  public String typeName()
  {
    return typeName;
  }

  /**
   * Copy current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractCapacityResource#typeName() typeName} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for typeName
   * @return A modified copy of the {@code this} object
   */
  public final CapacityResource withTypeName(String value)
  {
    String newValue = Objects.requireNonNull(value, "typeName");
    if (this.typeName.equals(newValue)) return this;
    return new CapacityResource(newValue);
  }

  /**
   * This instance is equal to all instances of {@code CapacityResource} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof CapacityResource
        && equalsByValue((CapacityResource) another);
  }

  private boolean equalsByValue(CapacityResource another) {
    return typeName.equals(another.typeName);
  }

  /**
   * Computes a hash code from attributes: {@code typeName}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + typeName.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code CapacityResource} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("CapacityResource")
        .omitNullValues()
        .add("typeName", typeName)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link AbstractOptimizationConfig.AbstractCapacityResource} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable CapacityResource instance
   */
  static CapacityResource copyOf(AbstractOptimizationConfig.AbstractCapacityResource instance)
  {
    if (instance instanceof CapacityResource) {
      return (CapacityResource) instance;
    }
    return CapacityResource.builder()
        .typeName(instance.typeName())
        .build();
  }

  /**
   * Creates a builder for {@link CapacityResource CapacityResource}.
   * @return A new CapacityResource builder
   */
  public static CapacityResource.Builder builder()
  {
    return new CapacityResource.Builder();
  }

  /**
   * Builds instances of type {@link CapacityResource CapacityResource}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractCapacityResource", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long OPT_BIT_TYPE_NAME = 0x1L;
    private long optBits;

    private @Nullable String typeName;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractCapacityResource#typeName() typeName} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link AbstractOptimizationConfig.AbstractCapacityResource#typeName() typeName}.</em>
     * The builder is strict, this attribute cannot be set twice.
     * @param typeName The value for typeName 
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("typeName")
    @CanIgnoreReturnValue 
    public final CapacityResource.Builder typeName(String typeName)
    {
      checkNotIsSet(typeNameIsSet(), "typeName");
      this.typeName = Objects.requireNonNull(typeName, "typeName");
      optBits |= OPT_BIT_TYPE_NAME;
      return (CapacityResource.Builder) this;
    }

    /**
     * Builds a new {@link CapacityResource CapacityResource}.
     * @return An immutable instance of CapacityResource
     */
    public CapacityResource build()
    {
      return new CapacityResource(this);
    }

    private boolean typeNameIsSet() {
      return (optBits & OPT_BIT_TYPE_NAME) != 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of CapacityResource is strict, attribute is already set: ".concat(name));
    }
  }

  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(use=JsonTypeInfo.Id.NONE)
  @Generated(from = "AbstractOptimizationConfig.AbstractCapacityResource", generator = "Immutables")
  static final class Json
      extends AbstractOptimizationConfig.AbstractCapacityResource
  {
    @JsonIgnore @Nullable String _typeName;
    @JsonIgnore boolean typeNameIsSet;

    Json()
    {
    }

    @Schema(
        name = "typeName",
        requiredMode = Schema.RequiredMode.REQUIRED,
        defaultValue = "Capacity",
        description = "The typeName of the object",
        example = "Capacity")
    @JsonProperty("typeName")
    public void setTypeName(String typeName)
    {
      this._typeName = typeName;
      this.typeNameIsSet = true && (null != typeName);
    }

    @Override
    public String typeName()
    {
      throw new UnsupportedOperationException();
    }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static CapacityResource fromJson(Json json)
  {
    CapacityResource.Builder builder = CapacityResource.builder();
    if (json.typeNameIsSet) {
      builder.typeName(json._typeName);
    }
    return builder.build();
  }
}
