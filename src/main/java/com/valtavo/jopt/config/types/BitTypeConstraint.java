package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

/**
 * A high-performance bitset-based skill constraint on a node. Type names are integer
 * identifiers matched via bitwise operations against BitTypeQualification on resources.
 * Functionally equivalent to TypeConstraint but significantly faster for large type sets.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonTypeName("BitType")
@Schema(
		name = "BitTypeConstraint",
		description = "A high-performance bitset-based skill constraint on a node. "
			+ "Type names are integer identifiers matched via bitwise operations against "
			+ "BitTypeQualification on resources. Functionally equivalent to TypeConstraint "
			+ "but significantly faster for large type sets."
)
@SuppressWarnings({ "nullness", "all" })
@Generated(from = "AbstractOptimizationConfig.AbstractBitTypeConstraint", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class BitTypeConstraint
    extends com.valtavo.jopt.config.types.AbstractOptimizationConfig.AbstractBitTypeConstraint {
  private final ImmutableList<String> typeNames;
  private final String typeName;

  private BitTypeConstraint(Iterable<String> typeNames) {
    this.typeNames = ImmutableList.copyOf(typeNames);
    this.typeName = Objects.requireNonNull(super.typeName(), "typeName");
  }

  private BitTypeConstraint(BitTypeConstraint.Builder builder) {
    this.typeNames = builder.typeNames.build();
    this.typeName = builder.typeNameIsSet() ? builder.typeName : Objects.requireNonNull(super.typeName(), "typeName");
  }

  private BitTypeConstraint(
      ImmutableList<String> typeNames,
      String typeName) {
    this.typeNames = typeNames;
    this.typeName = typeName;
  }

  /**
   * A list of user-provided type-integer numbers. A Constraint type name must match to a Qualification type name to result in a violation free solution.
   * @return The value of the {@code typeNames} attribute
   */
  @Override
  @JsonProperty("typeNames")
  @Schema(
      description = "A list of user-provided type-integer numbers. A Constraint type name must match to a Qualification type name to result in a violation free solution.",
      name = "typeNames",
      requiredMode = Schema.RequiredMode.REQUIRED)
  public ImmutableList<String> typeNames() {
    return typeNames;
  }

  /**
   * The typeName of the object
   * @return The value of the {@code typeName} attribute
   */
  @Override
  @Schema(
      description = "The typeName of the object",
      name = "typeName",
      requiredMode = Schema.RequiredMode.REQUIRED,
      defaultValue = "BitType",
      example = "BitType")
  @JsonProperty("typeName")
  public String typeName() {
    return typeName;
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractOptimizationConfig.AbstractBitTypeConstraint#typeNames() typeNames}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final BitTypeConstraint withTypeNames(String... elements) {
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return validate(new BitTypeConstraint(newValue, this.typeName));
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractOptimizationConfig.AbstractBitTypeConstraint#typeNames() typeNames}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of typeNames elements to set
   * @return A modified copy of {@code this} object
   */
  public final BitTypeConstraint withTypeNames(Iterable<String> elements) {
    if (this.typeNames == elements) return this;
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return validate(new BitTypeConstraint(newValue, this.typeName));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractBitTypeConstraint#typeName() typeName} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for typeName
   * @return A modified copy of the {@code this} object
   */
  public final BitTypeConstraint withTypeName(String value) {
    String newValue = Objects.requireNonNull(value, "typeName");
    if (this.typeName.equals(newValue)) return this;
    return validate(new BitTypeConstraint(this.typeNames, newValue));
  }

  /**
   * This instance is equal to all instances of {@code BitTypeConstraint} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof BitTypeConstraint
        && equalsByValue((BitTypeConstraint) another);
  }

  private boolean equalsByValue(BitTypeConstraint another) {
    return typeNames.equals(another.typeNames)
        && typeName.equals(another.typeName);
  }

  /**
   * Computes a hash code from attributes: {@code typeNames}, {@code typeName}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + typeNames.hashCode();
    h += (h << 5) + typeName.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code BitTypeConstraint} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("BitTypeConstraint")
        .omitNullValues()
        .add("typeNames", typeNames)
        .add("typeName", typeName)
        .toString();
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static BitTypeConstraint fromJson(Json json) {
    BitTypeConstraint.Builder builder = BitTypeConstraint.builder();
    if (json._typeNames != null) {
      builder.addAllTypeNames(json._typeNames);
    }
    if (json.typeNameIsSet) {
      builder.typeName(json._typeName);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code BitTypeConstraint} instance.
   * @param typeNames The value for the {@code typeNames} attribute
   * @return An immutable BitTypeConstraint instance
   */
  public static BitTypeConstraint of(List<String> typeNames) {
    return of((Iterable<String>) typeNames);
  }

  /**
   * Construct a new immutable {@code BitTypeConstraint} instance.
   * @param typeNames The value for the {@code typeNames} attribute
   * @return An immutable BitTypeConstraint instance
   */
  public static BitTypeConstraint of(Iterable<String> typeNames) {
    return validate(new BitTypeConstraint(typeNames));
  }

  private static BitTypeConstraint validate(BitTypeConstraint instance) {
    instance.check();
    return instance;
  }

  /**
   * Creates an immutable copy of a {@link AbstractOptimizationConfig.AbstractBitTypeConstraint} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable BitTypeConstraint instance
   */
  static BitTypeConstraint copyOf(AbstractOptimizationConfig.AbstractBitTypeConstraint instance) {
    if (instance instanceof BitTypeConstraint) {
      return (BitTypeConstraint) instance;
    }
    return BitTypeConstraint.builder()
        .addAllTypeNames(instance.typeNames())
        .typeName(instance.typeName())
        .build();
  }

  /**
   * Creates a builder for {@link BitTypeConstraint BitTypeConstraint}.
   * <pre>
   * BitTypeConstraint.builder()
   *    .addTypeNames|addAllTypeNames(String) // {@link AbstractOptimizationConfig.AbstractBitTypeConstraint#typeNames() typeNames} elements
   *    .typeName(String) // optional {@link AbstractOptimizationConfig.AbstractBitTypeConstraint#typeName() typeName}
   *    .build();
   * </pre>
   * @return A new BitTypeConstraint builder
   */
  public static BitTypeConstraint.Builder builder() {
    return new BitTypeConstraint.Builder();
  }

  /**
   * Builds instances of type {@link BitTypeConstraint BitTypeConstraint}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractBitTypeConstraint", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long OPT_BIT_TYPE_NAME = 0x1L;
    private long optBits;

    private final ImmutableList.Builder<String> typeNames = ImmutableList.builder();
    private @Nullable String typeName;

    private Builder() {
    }

    /**
     * Adds one element to {@link AbstractOptimizationConfig.AbstractBitTypeConstraint#typeNames() typeNames} list.
     * @param element A typeNames element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final BitTypeConstraint.Builder addTypeNames(String element) {
      this.typeNames.add(element);
      return this;
    }

    /**
     * Adds elements to {@link AbstractOptimizationConfig.AbstractBitTypeConstraint#typeNames() typeNames} list.
     * @param elements An array of typeNames elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final BitTypeConstraint.Builder addTypeNames(String... elements) {
      this.typeNames.add(elements);
      return this;
    }


    /**
     * Adds elements to {@link AbstractOptimizationConfig.AbstractBitTypeConstraint#typeNames() typeNames} list.
     * @param elements An iterable of typeNames elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("typeNames")
    @CanIgnoreReturnValue
    public final BitTypeConstraint.Builder addAllTypeNames(Iterable<String> elements) {
      this.typeNames.addAll(elements);
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractBitTypeConstraint#typeName() typeName} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link AbstractOptimizationConfig.AbstractBitTypeConstraint#typeName() typeName}.</em>
     * @param typeName The value for typeName
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("typeName")
    @CanIgnoreReturnValue
    public final BitTypeConstraint.Builder typeName(String typeName) {
      checkNotIsSet(typeNameIsSet(), "typeName");
      this.typeName = Objects.requireNonNull(typeName, "typeName");
      optBits |= OPT_BIT_TYPE_NAME;
      return this;
    }

    /**
     * Builds a new {@link BitTypeConstraint BitTypeConstraint}.
     * @return An immutable instance of BitTypeConstraint
     */
    public BitTypeConstraint build() {
      return BitTypeConstraint.validate(new BitTypeConstraint(this));
    }

    private boolean typeNameIsSet() {
      return (optBits & OPT_BIT_TYPE_NAME) != 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of BitTypeConstraint is strict, attribute is already set: ".concat(name));
    }
  }

  /**
   * Data transfer object for Jackson deserialization.
   */
  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @Generated(from = "AbstractOptimizationConfig.AbstractBitTypeConstraint", generator = "Immutables")
  static final class Json extends com.valtavo.jopt.config.types.AbstractOptimizationConfig.AbstractBitTypeConstraint {
    @JsonIgnore @Nullable List<String> _typeNames = ImmutableList.of();
    @JsonIgnore @Nullable String _typeName;
    @JsonIgnore boolean typeNameIsSet;

    @JsonProperty("typeNames")
    @Schema(
        description = "A list of user-provided type-integer numbers. A Constraint type name must match to a Qualification type name to result in a violation free solution.",
        name = "typeNames",
        requiredMode = Schema.RequiredMode.REQUIRED)
    public void setTypeNames(List<String> typeNames) {
      this._typeNames = typeNames;
    }

    @Schema(
        description = "The typeName of the object",
        name = "typeName",
        requiredMode = Schema.RequiredMode.REQUIRED,
        defaultValue = "BitType",
        example = "BitType")
    @JsonProperty("typeName")
    public void setTypeName(String typeName) {
      this._typeName = typeName;
      this.typeNameIsSet = null != typeName;
    }

    @Override
    public List<String> typeNames() { throw new UnsupportedOperationException(); }

    @Override
    public String typeName() { throw new UnsupportedOperationException(); }
  }
}
