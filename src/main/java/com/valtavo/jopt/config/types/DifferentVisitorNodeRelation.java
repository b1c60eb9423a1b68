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
 * Immutable implementation of {@link AbstractOptimizationConfig.AbstractDifferentVisitorNodeRelation}
 * .
 * <p>
 * Use the builder to create immutable instances:
 * {@code DifferentVisitorNodeRelation.builder()}.
 */
@Generated(from = "AbstractOptimizationConfig.AbstractDifferentVisitorNodeRelation", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonTypeName("DifferentVisitor")
@Schema(name = "DifferentVisitorNodeRelation", description = "A relation requiring that the master node and related nodes are visited by different resources. Ensures distinct resource assignments for the coupled nodes.")
@Immutable
@SuppressFBWarnings
public final class DifferentVisitorNodeRelation extends AbstractOptimizationConfig.AbstractDifferentVisitorNodeRelation {
  private final String typeName;

  /**
   * @return The value of the {@code typeName} attribute
   */
  @Override
  @Schema(description = "The typeName of the object", name = "typeName", requiredMode = Schema.RequiredMode.REQUIRED, defaultValue = "DifferentVisitor", example = "DifferentVisitor")
  @JsonProperty("typeName")
  public String typeName() {
    return typeName;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractDifferentVisitorNodeRelation#typeName() typeName} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for typeName
   * @return A modified copy of the {@code this} object
   */
  public final DifferentVisitorNodeRelation withTypeName(String value) {
    String newValue = Objects.requireNonNull(value, "typeName");
    if (this.typeName.equals(newValue)) return this;
    return new DifferentVisitorNodeRelation(newValue);
  }

  /**
   * This instance is equal to all instances of {@code DifferentVisitorNodeRelation} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof DifferentVisitorNodeRelation
        && equalsByValue((DifferentVisitorNodeRelation) another);
  }

  private boolean equalsByValue(DifferentVisitorNodeRelation another) {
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
   * Prints the immutable value {@code DifferentVisitorNodeRelation} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("DifferentVisitorNodeRelation")
        .omitNullValues()
        .add("typeName", typeName)
        .toString();
  }

  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  @Deprecated static DifferentVisitorNodeRelation fromJson(Json json) {
    Builder builder = DifferentVisitorNodeRelation.builder();
    if (json.typeNameIsSet) {
      builder.typeName(json._typeName);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link AbstractOptimizationConfig.AbstractDifferentVisitorNodeRelation} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable DifferentVisitorNodeRelation instance
   */
  static DifferentVisitorNodeRelation copyOf(AbstractOptimizationConfig.AbstractDifferentVisitorNodeRelation instance) {
    if (instance instanceof DifferentVisitorNodeRelation) {
      return (DifferentVisitorNodeRelation) instance;
    }
    return DifferentVisitorNodeRelation.builder()
        .typeName(instance.typeName())
        .build();
  }

  /**
   * Creates a builder for {@link DifferentVisitorNodeRelation DifferentVisitorNodeRelation}.
   * <pre>
   * DifferentVisitorNodeRelation.builder()
   *    .typeName(String) // optional {@link AbstractOptimizationConfig.AbstractDifferentVisitorNodeRelation#typeName() typeName}
   *    .build();
   * </pre>
   * @return A new DifferentVisitorNodeRelation builder
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link DifferentVisitorNodeRelation DifferentVisitorNodeRelation}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractDifferentVisitorNodeRelation", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long OPT_BIT_TYPE_NAME = 0x1L;
    private long optBits;

    private @Nullable String typeName;

    private Builder() {
    }

    /**
     * Sets the value for the {@link AbstractOptimizationConfig.AbstractDifferentVisitorNodeRelation#typeName() typeName} attribute.
     * @param typeName The value for typeName 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("typeName")
    @CanIgnoreReturnValue
    public final Builder typeName(String typeName) {
      checkNotIsSet(typeNameIsSet(), "typeName");
      this.typeName = Objects.requireNonNull(typeName, "typeName");
      optBits |= OPT_BIT_TYPE_NAME;
      return this;
    }

    /**
     * Builds a new {@link DifferentVisitorNodeRelation DifferentVisitorNodeRelation}.
     * @return An immutable instance of DifferentVisitorNodeRelation
     */
    public DifferentVisitorNodeRelation build() {
      return new DifferentVisitorNodeRelation(this);
    }

    private boolean typeNameIsSet() {
      return (optBits & OPT_BIT_TYPE_NAME) != 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of DifferentVisitorNodeRelation is strict, attribute is already set: ".concat(name));
    }
  }

  private DifferentVisitorNodeRelation(Builder builder) {
    // Falls back to the default value of the abstract type when not set
    this.typeName = builder.typeNameIsSet()
        ? builder.typeName
        : Objects.requireNonNull(super.typeName(), "typeName");
  }

  private DifferentVisitorNodeRelation(String typeName) {
    this.typeName = typeName;
  }

  /**
   * Special JSON representation for efficient deserialization.
   */
  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(use=JsonTypeInfo.Id.NONE)
  @Generated(from = "AbstractOptimizationConfig.AbstractDifferentVisitorNodeRelation", generator = "Immutables")
  static final class Json extends AbstractOptimizationConfig.AbstractDifferentVisitorNodeRelation {
    @JsonIgnore @Nullable String _typeName;
    @JsonIgnore boolean typeNameIsSet;

    @Schema(description = "The typeName of the object", name = "typeName", requiredMode = Schema.RequiredMode.REQUIRED, defaultValue = "DifferentVisitor", example = "DifferentVisitor")
    @JsonProperty("typeName")
    public void setTypeName(String typeName) {
      this._typeName = typeName;
      this.typeNameIsSet = null != typeName;
    }

    @Override
    public String typeName() {
      throw new UnsupportedOperationException(); // Should not be called
    }
  }
}
