package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

/**
 * A bitset-based skill qualification with expertise levels. Each type maps to
 * a {@link TypeLevelOffering} declaring the resource's expertise level. Matched
 * against {@link BitTypeWithExpertiseConstraint} on nodes, which can require
 * minimum expertise levels and apply cost models.
 */
@JsonTypeName("BitTypeWithExpertise")
@Schema(name = "BitTypeWithExpertiseQualification", description = "A bitset-based skill qualification with expertise levels. Each type maps to a TypeLevelOffering declaring the resource's expertise level. Matched against BitTypeWithExpertiseConstraint on nodes, which can require minimum expertise levels and apply cost models.")
@Generated(from = "AbstractOptimizationConfig.AbstractBitTypeWithExpertiseQualification", generator = "Immutables")
@SuppressFBWarnings({})
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class BitTypeWithExpertiseQualification
    extends AbstractOptimizationConfig.AbstractBitTypeWithExpertiseQualification
{
  private final ImmutableList<String> dictTypeNames;
  private final ImmutableMap<String, TypeLevelOffering> dictMapping;
  private final String typeName;

  private BitTypeWithExpertiseQualification(
      Iterable<String> dictTypeNames,
      Map<String, ? extends TypeLevelOffering> dictMapping)
  {
    this.dictTypeNames = ImmutableList.copyOf(dictTypeNames);
    this.dictMapping = ImmutableMap.copyOf(dictMapping);
    this.typeName = Objects.requireNonNull(super.typeName(), "typeName");
  }

  private BitTypeWithExpertiseQualification(Builder builder)
  {
    this.dictTypeNames = builder.dictTypeNames.build();
    this.dictMapping = builder.dictMapping.build();
    this.typeName = builder.typeNameIsSet()
        ? builder.typeName
        : Objects.requireNonNull(super.typeName(), "typeName");
  }

  private BitTypeWithExpertiseQualification(
      ImmutableList<String> dictTypeNames,
      ImmutableMap<String, TypeLevelOffering> dictMapping,
      String typeName)
  {
    this.dictTypeNames = dictTypeNames;
    this.dictMapping = dictMapping;
    this.typeName = typeName;
  }

  /**
   * A list of user-provided dict type-names. Those values will be mapped.
   */
  @Schema(
      name = "dictTypeNames",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED,
      description = "A list of user-provided dict type-names. Those values will be mapped.")
  @Override
  @JsonProperty("dictTypeNames")
  public ImmutableList<String> dictTypeNames()
  {
    return dictTypeNames;
  }

  /**
   * The mapping of a certain type. or multiple types
   */
  @Schema(
      name = "dictMapping",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED,
      description = "The mapping of a certain type. or multiple types")
  @Override
  @JsonProperty("dictMapping")
  public ImmutableMap<String, TypeLevelOffering> dictMapping()
  {
    return dictMapping;
  }

  /**
   * The typeName of the object
   */
  @Schema(
      name = "typeName",
      requiredMode = Schema.RequiredMode.REQUIRED,
      defaultValue = "BitTypeWithExpertise",
      description = "The typeName of the object",
      example = "BitTypeWithExpertise")
  @Override
  @JsonProperty("typeName")
  public String typeName()
  {
    return typeName;
  }

  /**
   * Copy current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractBitTypeWithExpertiseQualification#dictTypeNames() dictTypeNames} attribute.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final BitTypeWithExpertiseQualification withDictTypeNames(String... elements)
  {
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return validate(new BitTypeWithExpertiseQualification(newValue, this.dictMapping, this.typeName));
  }

  /**
   * Copy current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractBitTypeWithExpertiseQualification#dictTypeNames() dictTypeNames} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of dictTypeNames elements to set
   * @return A modified copy of {@code this} object
   */
  public final BitTypeWithExpertiseQualification withDictTypeNames(Iterable<String> elements)
  {
    if (this.dictTypeNames == elements) return this;
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return validate(new BitTypeWithExpertiseQualification(newValue, this.dictMapping, this.typeName));
  }

  /**
   * Copy current immutable object by replacing the {@link AbstractOptimizationConfig.AbstractBitTypeWithExpertiseQualification#dictMapping() dictMapping} map with the specified map.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param entries The entries to replace the dictMapping map
   * @return A modified copy of {@code this} object
   */
  public final BitTypeWithExpertiseQualification withDictMapping(Map<String, ? extends TypeLevelOffering> entries)
  {
    if (this.dictMapping == entries) return this;
    ImmutableMap<String, TypeLevelOffering> newValue = ImmutableMap.copyOf(entries);
    return validate(new BitTypeWithExpertiseQualification(this.dictTypeNames, newValue, this.typeName));
  }

  /**
   * Copy current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractBitTypeWithExpertiseQualification#typeName() typeName} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for typeName
   * @return A modified copy of the {@code this} object
   */
  public final BitTypeWithExpertiseQualification withTypeName(String value)
  {
    String newValue = Objects.requireNonNull(value, "typeName");
    if (this.typeName.equals(newValue)) return this;
    return validate(new BitTypeWithExpertiseQualification(this.dictTypeNames, this.dictMapping, newValue));
  }

  /**
   * This instance is equal to all instances of {@code BitTypeWithExpertiseQualification} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof BitTypeWithExpertiseQualification
        && equalsByValue((BitTypeWithExpertiseQualification) another);
  }

  private boolean equalsByValue(BitTypeWithExpertiseQualification another) {
    return dictTypeNames.equals(another.dictTypeNames)
        && dictMapping.equals(another.dictMapping)
        && typeName.equals(another.typeName);
  }

  /**
   * Computes a hash code from attributes: {@code dictTypeNames}, {@code dictMapping}, {@code typeName}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + dictTypeNames.hashCode();
    h += (h << 5) + dictMapping.hashCode();
    h += (h << 5) + typeName.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code BitTypeWithExpertiseQualification} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("BitTypeWithExpertiseQualification")
        .omitNullValues()
        .add("dictTypeNames", dictTypeNames)
        .add("dictMapping", dictMapping)
        .add("typeName", typeName)
        .toString();
  }

  /**
   * Construct a new immutable {@code BitTypeWithExpertiseQualification} instance.
   * @param dictTypeNames The value for the {@code dictTypeNames} attribute
   * @param dictMapping The value for the {@code dictMapping} attribute
   * @return An immutable BitTypeWithExpertiseQualification instance
   */
  public static BitTypeWithExpertiseQualification of(List<String> dictTypeNames, Map<String, TypeLevelOffering> dictMapping)
  {
    return of((Iterable<String>) dictTypeNames, dictMapping);
  }

  /**
   * Construct a new immutable {@code BitTypeWithExpertiseQualification} instance.
   * @param dictTypeNames The value for the {@code dictTypeNames} attribute
   * @param dictMapping The value for the {@code dictMapping} attribute
   * @return An immutable BitTypeWithExpertiseQualification instance
   */
  public static BitTypeWithExpertiseQualification of(Iterable<String> dictTypeNames, Map<String, ? extends TypeLevelOffering> dictMapping)
  {
    return validate(new BitTypeWithExpertiseQualification(dictTypeNames, dictMapping));
  }

  private static BitTypeWithExpertiseQualification validate(BitTypeWithExpertiseQualification instance)
  {
    instance.check();
    return instance;
  }

  /**
   * Creates an immutable copy of a {@link AbstractOptimizationConfig.AbstractBitTypeWithExpertiseQualification} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable BitTypeWithExpertiseQualification instance
   */
  static BitTypeWithExpertiseQualification copyOf(AbstractOptimizationConfig.AbstractBitTypeWithExpertiseQualification instance)
  {
    if (instance instanceof BitTypeWithExpertiseQualification) {
      return (BitTypeWithExpertiseQualification) instance;
    }
    return BitTypeWithExpertiseQualification.builder()
        .addAllDictTypeNames(instance.dictTypeNames())
        .putAllDictMapping(instance.dictMapping())
        .typeName(instance.typeName())
        .build();
  }

  /**
   * Creates a builder for {@link BitTypeWithExpertiseQualification BitTypeWithExpertiseQualification}.
   * @return A new BitTypeWithExpertiseQualification builder
   */
  public static BitTypeWithExpertiseQualification.Builder builder()
  {
    return new BitTypeWithExpertiseQualification.Builder();
  }

  /**
   * Builds instances of type {@link BitTypeWithExpertiseQualification BitTypeWithExpertiseQualification}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractBitTypeWithExpertiseQualification", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long OPT_BIT_TYPE_NAME = 0x1L;
    private long optBits;

    private final ImmutableList.Builder<String> dictTypeNames = ImmutableList.builder();
    private final ImmutableMap.Builder<String, TypeLevelOffering> dictMapping = ImmutableMap.builder();
    private @Nullable String typeName;

    private Builder() {
    }

    /**
     * Adds one element to {@link AbstractOptimizationConfig.AbstractBitTypeWithExpertiseQualification#dictTypeNames() dictTypeNames} list.
     * @param element A dictTypeNames element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final BitTypeWithExpertiseQualification.Builder addDictTypeNames(String element)
    {
      this.dictTypeNames.add(element);
      return (BitTypeWithExpertiseQualification.Builder) this;
    }

    /**
     * Adds elements to {@link AbstractOptimizationConfig.AbstractBitTypeWithExpertiseQualification#dictTypeNames() dictTypeNames} list.
     * @param elements An array of dictTypeNames elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final BitTypeWithExpertiseQualification.Builder addDictTypeNames(String... elements)
    {
      this.dictTypeNames.add(elements);
      return (BitTypeWithExpertiseQualification.Builder) this;
    }


    /**
     * Adds elements to {@link AbstractOptimizationConfig.AbstractBitTypeWithExpertiseQualification#dictTypeNames() dictTypeNames} list.
     * @param elements An iterable of dictTypeNames elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("dictTypeNames")
    @CanIgnoreReturnValue 
    public final BitTypeWithExpertiseQualification.Builder addAllDictTypeNames(Iterable<String> elements)
    {
      this.dictTypeNames.addAll(elements);
      return (BitTypeWithExpertiseQualification.Builder) this;
    }

    /**
     * Put one entry to the {@link AbstractOptimizationConfig.AbstractBitTypeWithExpertiseQualification#dictMapping() dictMapping} map.
     * @param key The key in the dictMapping map
     * @param value The associated value in the dictMapping map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final BitTypeWithExpertiseQualification.Builder putDictMapping(String key, TypeLevelOffering value)
    {
      this.dictMapping.put(key, value);
      return (BitTypeWithExpertiseQualification.Builder) this;
    }

    /**
     * Put one entry to the {@link AbstractOptimizationConfig.AbstractBitTypeWithExpertiseQualification#dictMapping() dictMapping} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final BitTypeWithExpertiseQualification.Builder putDictMapping(Map.Entry<String, ? extends TypeLevelOffering> entry)
    {
      this.dictMapping.put(entry);
      return (BitTypeWithExpertiseQualification.Builder) this;
    }

    /**
     * Puts all mappings from the specified map as entries to the {@link AbstractOptimizationConfig.AbstractBitTypeWithExpertiseQualification#dictMapping() dictMapping} map. Nulls are not permitted
     * @param entries The entries that will be added to the dictMapping map
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("dictMapping")
    @CanIgnoreReturnValue 
    public final BitTypeWithExpertiseQualification.Builder putAllDictMapping(Map<String, ? extends TypeLevelOffering> entries)
    {
      this.dictMapping.putAll(entries);
      return (BitTypeWithExpertiseQualification.Builder) this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractBitTypeWithExpertiseQualification#typeName() typeName} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link AbstractOptimizationConfig.AbstractBitTypeWithExpertiseQualification#typeName() typeName}.</em>
     * The builder is strict, this attribute cannot be set twice.
     * @param typeName The value for typeName 
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("typeName")
    @CanIgnoreReturnValue 
    public final BitTypeWithExpertiseQualification.Builder typeName(String typeName)
    {
      checkNotIsSet(typeNameIsSet(), "typeName");
      this.typeName = Objects.requireNonNull(typeName, "typeName");
      optBits |= OPT_BIT_TYPE_NAME;
      return (BitTypeWithExpertiseQualification.Builder) this;
    }

    /**
     * Builds a new {@link BitTypeWithExpertiseQualification BitTypeWithExpertiseQualification}.
     * @return An immutable instance of BitTypeWithExpertiseQualification
     */
    public BitTypeWithExpertiseQualification build()
    {
      return BitTypeWithExpertiseQualification.validate(new BitTypeWithExpertiseQualification(this));
    }

    private boolean typeNameIsSet() {
      return (optBits & OPT_BIT_TYPE_NAME) != 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of BitTypeWithExpertiseQualification is strict, attribute is already set: ".concat(name));
    }
  }

  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(use=JsonTypeInfo.Id.NONE)
  @Generated(from = "AbstractOptimizationConfig.AbstractBitTypeWithExpertiseQualification", generator = "Immutables")
  static final class Json
      extends AbstractOptimizationConfig.AbstractBitTypeWithExpertiseQualification
  {
    @JsonIgnore @Nullable List<String> _dictTypeNames = ImmutableList.of();
    @JsonIgnore @Nullable Map<String, TypeLevelOffering> _dictMapping = ImmutableMap.of();
    @JsonIgnore @Nullable String _typeName;
    @JsonIgnore boolean typeNameIsSet;

    Json()
    {
    }

    @Schema(
        name = "dictTypeNames",
        requiredMode = Schema.RequiredMode.NOT_REQUIRED,
        description = "A list of user-provided dict type-names. Those values will be mapped.")
    @JsonProperty("dictTypeNames")
    public void setDictTypeNames(List<String> dictTypeNames)
    {
      this._dictTypeNames = dictTypeNames;
    }

    @Schema(
        name = "dictMapping",
        requiredMode = Schema.RequiredMode.NOT_REQUIRED,
        description = "The mapping of a certain type. or multiple types")
    @JsonProperty("dictMapping")
    public void setDictMapping(Map<String, TypeLevelOffering> dictMapping)
    {
      this._dictMapping = dictMapping;
    }

    @Schema(
        name = "typeName",
        requiredMode = Schema.RequiredMode.REQUIRED,
        defaultValue = "BitTypeWithExpertise",
        description = "The typeName of the object",
        example = "BitTypeWithExpertise")
    @JsonProperty("typeName")
    public void setTypeName(String typeName)
    {
      this._typeName = typeName;
      this.typeNameIsSet = true && (null != typeName);
    }

    @Override
    public List<String> dictTypeNames()
    {
      throw new UnsupportedOperationException();
    }

    @Override
    public Map<String, TypeLevelOffering> dictMapping()
    {
      throw new UnsupportedOperationException();
    }

    @Override
    public String typeName()
    {
      throw new UnsupportedOperationException();
    }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static BitTypeWithExpertiseQualification fromJson(Json json)
  {
    BitTypeWithExpertiseQualification.Builder builder = BitTypeWithExpertiseQualification.builder();
    if (json._dictTypeNames != null) {
      builder.addAllDictTypeNames(json._dictTypeNames);
    }
    if (json._dictMapping != null) {
      builder.putAllDictMapping(json._dictMapping);
    }
    if (json.typeNameIsSet) {
      builder.typeName(json._typeName);
    }
    return builder.build();
  }
}
