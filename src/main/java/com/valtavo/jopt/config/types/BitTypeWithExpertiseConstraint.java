package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.valtavo.jopt.member.unit.condition.bittypewithexpertise.TypeLevelRequirement.SkillInfoCostModel;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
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

@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonTypeName(value = "BitTypeWithExpertise")
@Schema(
    name = "BitTypeWithExpertiseConstraint",
    description = "A bitset-based skill constraint with expertise levels on nodes. "
        + "Each required type maps to a TypeLevelRequirement specifying the minimum expertise level. "
        + "Supports cost models that penalize over- or under-qualified assignments. "
        + "Matched against BitTypeWithExpertiseQualification on resources.")
@Generated(from = "AbstractOptimizationConfig.AbstractBitTypeWithExpertiseConstraint", generator = "Immutables")
@SuppressWarnings({
    "all"
})
@SuppressFBWarnings
@Immutable
public final class BitTypeWithExpertiseConstraint
    extends AbstractOptimizationConfig.AbstractBitTypeWithExpertiseConstraint
{
  private final ImmutableList<String> dictTypeNames;
  private final ImmutableMap<String, TypeLevelRequirement> dictMapping;
  private final boolean isHardLevel;
  private final SkillInfoCostModel infoCostModel;
  private final String typeName;
  private static final byte STAGE_INITIALIZING = -1;
  private static final byte STAGE_UNINITIALIZED = 0;
  private static final byte STAGE_INITIALIZED = 1;
  @SuppressWarnings("Immutable")
  private transient volatile InitShim initShim = new InitShim();

  private BitTypeWithExpertiseConstraint(
      Iterable<String> dictTypeNames,
      Map<String, ? extends TypeLevelRequirement> dictMapping)
  {
    this.dictTypeNames = ImmutableList.copyOf(dictTypeNames);
    this.dictMapping = ImmutableMap.copyOf(dictMapping);
    this.isHardLevel = initShim.isHardLevel();
    this.infoCostModel = initShim.infoCostModel();
    this.typeName = initShim.typeName();
    this.initShim = null;
  }

  private BitTypeWithExpertiseConstraint(Builder builder)
  {
    this.dictTypeNames = builder.dictTypeNames.build();
    this.dictMapping = builder.dictMapping.build();
    if (builder.isHardLevelIsSet()) {
      initShim.isHardLevel(builder.isHardLevel);
    }
    if (builder.infoCostModelIsSet()) {
      initShim.infoCostModel(builder.infoCostModel);
    }
    if (builder.typeNameIsSet()) {
      initShim.typeName(builder.typeName);
    }
    this.isHardLevel = initShim.isHardLevel();
    this.infoCostModel = initShim.infoCostModel();
    this.typeName = initShim.typeName();
    this.initShim = null;
  }

  private BitTypeWithExpertiseConstraint(
      ImmutableList<String> dictTypeNames,
      ImmutableMap<String, TypeLevelRequirement> dictMapping,
      boolean isHardLevel,
      SkillInfoCostModel infoCostModel,
      String typeName)
  {
    this.dictTypeNames = dictTypeNames;
    this.dictMapping = dictMapping;
    this.isHardLevel = isHardLevel;
    this.infoCostModel = infoCostModel;
    this.typeName = typeName;
    this.initShim = null;
  }

  @JsonProperty(value = "dictTypeNames")
  @Schema(
      description = "A list of user-provided dict type-names. Those values will be mapped.",
      name = "dictTypeNames",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @Override
  public ImmutableList<String> dictTypeNames() {
    return dictTypeNames;
  }

  @JsonProperty(value = "dictMapping")
  @Schema(
      description = "The mapping of a certain type. or multiple types",
      name = "dictMapping",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @Override
  public ImmutableMap<String, TypeLevelRequirement> dictMapping() {
    return dictMapping;
  }

  @JsonProperty(value = "isHardLevel")
  @Schema(
      description = "Defines if a level of a cosntraint is soft contrained or hard constraint. A hard constraint is fullfilled by the architectural design of the Optimzer. Therefore a hard constraint violation cannot occure. However, not all constraints can be hard-constraint-",
      name = "isHardLevel",
      requiredMode = Schema.RequiredMode.REQUIRED)
  @Override
  public boolean isHardLevel() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.isHardLevel()
        : this.isHardLevel;
  }

  @JsonProperty(value = "infoCostModel")
  @Schema(
      description = "The cost model for matching the expertise.",
      name = "infoCostModel",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonAlias(value = {
      "costModel"
  })
  @Override
  public SkillInfoCostModel infoCostModel() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.infoCostModel()
        : this.infoCostModel;
  }

  @Schema(
      description = "The typeName of the object",
      name = "typeName",
      requiredMode = Schema.RequiredMode.REQUIRED,
      defaultValue = "BitTypeWithExpertise",
      example = "BitTypeWithExpertise")
  @JsonProperty(value = "typeName")
  @Override
  public String typeName() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.typeName()
        : this.typeName;
  }

  public final BitTypeWithExpertiseConstraint withDictTypeNames(String... elements) {
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return validate(new BitTypeWithExpertiseConstraint(newValue, this.dictMapping, this.isHardLevel, this.infoCostModel, this.typeName));
  }

  public final BitTypeWithExpertiseConstraint withDictTypeNames(Iterable<String> elements) {
    if (this.dictTypeNames == elements) return this;
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return validate(new BitTypeWithExpertiseConstraint(newValue, this.dictMapping, this.isHardLevel, this.infoCostModel, this.typeName));
  }

  public final BitTypeWithExpertiseConstraint withDictMapping(Map<String, ? extends TypeLevelRequirement> entries) {
    if (this.dictMapping == entries) return this;
    ImmutableMap<String, TypeLevelRequirement> newValue = ImmutableMap.copyOf(entries);
    return validate(new BitTypeWithExpertiseConstraint(this.dictTypeNames, newValue, this.isHardLevel, this.infoCostModel, this.typeName));
  }

  public final BitTypeWithExpertiseConstraint withIsHardLevel(boolean value) {
    if (this.isHardLevel == value) return this;
    return validate(new BitTypeWithExpertiseConstraint(this.dictTypeNames, this.dictMapping, value, this.infoCostModel, this.typeName));
  }

  public final BitTypeWithExpertiseConstraint withInfoCostModel(SkillInfoCostModel value) {
    SkillInfoCostModel newValue = Objects.requireNonNull(value, "infoCostModel");
    if (this.infoCostModel == newValue) return this;
    return validate(new BitTypeWithExpertiseConstraint(this.dictTypeNames, this.dictMapping, this.isHardLevel, newValue, this.typeName));
  }

  public final BitTypeWithExpertiseConstraint withTypeName(String value) {
    String newValue = Objects.requireNonNull(value, "typeName");
    if (this.typeName.equals(newValue)) return this;
    return validate(new BitTypeWithExpertiseConstraint(this.dictTypeNames, this.dictMapping, this.isHardLevel, this.infoCostModel, newValue));
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof BitTypeWithExpertiseConstraint
        && equalsByValue((BitTypeWithExpertiseConstraint) another);
  }

  private boolean equalsByValue(BitTypeWithExpertiseConstraint another) {
    return dictTypeNames.equals(another.dictTypeNames)
        && dictMapping.equals(another.dictMapping)
        && isHardLevel == another.isHardLevel
        && infoCostModel.equals(another.infoCostModel)
        && typeName.equals(another.typeName);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + dictTypeNames.hashCode();
    h += (h << 5) + dictMapping.hashCode();
    h += (h << 5) + Booleans.hashCode(isHardLevel);
    h += (h << 5) + infoCostModel.hashCode();
    h += (h << 5) + typeName.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("BitTypeWithExpertiseConstraint")
        .omitNullValues()
        .add("dictTypeNames", dictTypeNames)
        .add("dictMapping", dictMapping)
        .add("isHardLevel", isHardLevel)
        .add("infoCostModel", infoCostModel)
        .add("typeName", typeName)
        .toString();
  }

  /**
   * Construct an immutable instance from {@link Json Json-bindable} representation.
   * @param json JSON-bindable data
   * @return immutable instance
   * @deprecated Do not use this constructor, use {@link BitTypeWithExpertiseConstraint#builder()} instead.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static BitTypeWithExpertiseConstraint fromJson(Json json) {
    BitTypeWithExpertiseConstraint.Builder builder = BitTypeWithExpertiseConstraint.builder();
    if (json._dictTypeNames != null) {
      builder.addAllDictTypeNames(json._dictTypeNames);
    }
    if (json._dictMapping != null) {
      builder.putAllDictMapping(json._dictMapping);
    }
    if (json.isHardLevelIsSet) {
      builder.isHardLevel(json._isHardLevel);
    }
    if (json.infoCostModelIsSet) {
      builder.infoCostModel(json._infoCostModel);
    }
    if (json.typeNameIsSet) {
      builder.typeName(json._typeName);
    }
    return builder.build();
  }

  public static BitTypeWithExpertiseConstraint of(List<String> dictTypeNames, Map<String, TypeLevelRequirement> dictMapping) {
    return of((Iterable<String>) dictTypeNames, dictMapping);
  }

  /**
   * Creates an immutable instance of {@link BitTypeWithExpertiseConstraint}.
   * @param dictTypeNames A list of user-provided dict type-names. Those values will be mapped.
   * @param dictMapping The mapping of a certain type. or multiple types
   * @return An immutable BitTypeWithExpertiseConstraint instance
   */
  public static BitTypeWithExpertiseConstraint of(
      Iterable<String> dictTypeNames,
      Map<String, ? extends TypeLevelRequirement> dictMapping)
  {
    return validate(new BitTypeWithExpertiseConstraint(dictTypeNames, dictMapping));
  }

  private static BitTypeWithExpertiseConstraint validate(BitTypeWithExpertiseConstraint instance) {
    instance.check();
    return instance;
  }

  /**
   * Creates an immutable copy of a {@link AbstractOptimizationConfig.AbstractBitTypeWithExpertiseConstraint} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable BitTypeWithExpertiseConstraint instance
   */
  static BitTypeWithExpertiseConstraint copyOf(AbstractOptimizationConfig.AbstractBitTypeWithExpertiseConstraint instance) {
    if (instance instanceof BitTypeWithExpertiseConstraint) {
      return (BitTypeWithExpertiseConstraint) instance;
    }
    return BitTypeWithExpertiseConstraint.builder()
        .addAllDictTypeNames(instance.dictTypeNames())
        .putAllDictMapping(instance.dictMapping())
        .isHardLevel(instance.isHardLevel())
        .infoCostModel(instance.infoCostModel())
        .typeName(instance.typeName())
        .build();
  }

  /**
   * Creates a builder for {@link BitTypeWithExpertiseConstraint BitTypeWithExpertiseConstraint}.
   * <pre>
   * BitTypeWithExpertiseConstraint.builder()
   *    .addDictTypeNames|addAllDictTypeNames(String) // dictTypeNames elements
   *    .putDictMapping|putAllDictMapping(String =&gt; com.valtavo.jopt.config.types.TypeLevelRequirement) // dictMapping mappings
   *    .isHardLevel(boolean) // optional isHardLevel
   *    .infoCostModel(com.valtavo.jopt.member.unit.condition.bittypewithexpertise.TypeLevelRequirement.SkillInfoCostModel) // optional infoCostModel
   *    .typeName(String) // optional typeName
   *    .build();
   * </pre>
   * @return A new BitTypeWithExpertiseConstraint builder
   */
  public static BitTypeWithExpertiseConstraint.Builder builder() {
    return new BitTypeWithExpertiseConstraint.Builder();
  }

  @Generated(from = "AbstractOptimizationConfig.AbstractBitTypeWithExpertiseConstraint", generator = "Immutables")
  private final class InitShim {
    private byte isHardLevelBuildStage = STAGE_UNINITIALIZED;
    private boolean isHardLevel;

    boolean isHardLevel() {
      if (isHardLevelBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (isHardLevelBuildStage == STAGE_UNINITIALIZED) {
        isHardLevelBuildStage = STAGE_INITIALIZING;
        this.isHardLevel = BitTypeWithExpertiseConstraint.super.isHardLevel();
        isHardLevelBuildStage = STAGE_INITIALIZED;
      }
      return this.isHardLevel;
    }

    void isHardLevel(boolean isHardLevel) {
      this.isHardLevel = isHardLevel;
      isHardLevelBuildStage = STAGE_INITIALIZED;
    }

    private byte infoCostModelBuildStage = STAGE_UNINITIALIZED;
    private SkillInfoCostModel infoCostModel;

    SkillInfoCostModel infoCostModel() {
      if (infoCostModelBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (infoCostModelBuildStage == STAGE_UNINITIALIZED) {
        infoCostModelBuildStage = STAGE_INITIALIZING;
        this.infoCostModel = Objects.requireNonNull(BitTypeWithExpertiseConstraint.super.infoCostModel(), "infoCostModel");
        infoCostModelBuildStage = STAGE_INITIALIZED;
      }
      return this.infoCostModel;
    }

    void infoCostModel(SkillInfoCostModel infoCostModel) {
      this.infoCostModel = infoCostModel;
      infoCostModelBuildStage = STAGE_INITIALIZED;
    }

    private byte typeNameBuildStage = STAGE_UNINITIALIZED;
    private String typeName;

    String typeName() {
      if (typeNameBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (typeNameBuildStage == STAGE_UNINITIALIZED) {
        typeNameBuildStage = STAGE_INITIALIZING;
        this.typeName = Objects.requireNonNull(BitTypeWithExpertiseConstraint.super.typeName(), "typeName");
        typeNameBuildStage = STAGE_INITIALIZED;
      }
      return this.typeName;
    }

    void typeName(String typeName) {
      this.typeName = typeName;
      typeNameBuildStage = STAGE_INITIALIZED;
    }

    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (isHardLevelBuildStage == STAGE_INITIALIZING) attributes.add("isHardLevel");
      if (infoCostModelBuildStage == STAGE_INITIALIZING) attributes.add("infoCostModel");
      if (typeNameBuildStage == STAGE_INITIALIZING) attributes.add("typeName");
      return "Cannot build BitTypeWithExpertiseConstraint, attribute initializers form cycle " + attributes;
    }
  }

  /**
   * @deprecated Do not use this class, use {@link BitTypeWithExpertiseConstraint} instead.
   */
  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @Generated(from = "AbstractOptimizationConfig.AbstractBitTypeWithExpertiseConstraint", generator = "Immutables")
  static final class Json
      extends com.valtavo.jopt.config.types.AbstractOptimizationConfig.AbstractBitTypeWithExpertiseConstraint {
    @JsonIgnore @Nullable List<String> _dictTypeNames = ImmutableList.of();
    @JsonIgnore @Nullable Map<String, TypeLevelRequirement> _dictMapping = ImmutableMap.of();
    @JsonIgnore boolean _isHardLevel;
    @JsonIgnore boolean isHardLevelIsSet;
    @JsonIgnore @Nullable SkillInfoCostModel _infoCostModel;
    @JsonIgnore boolean infoCostModelIsSet;
    @JsonIgnore @Nullable String _typeName;
    @JsonIgnore boolean typeNameIsSet;

    Json() {
    }
    @JsonProperty(value = "dictTypeNames")
    @Schema(
        description = "A list of user-provided dict type-names. Those values will be mapped.",
        name = "dictTypeNames",
        requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public void setDictTypeNames(List<String> dictTypeNames) {
      this._dictTypeNames = dictTypeNames;
    }
    @JsonProperty(value = "dictMapping")
    @Schema(
        description = "The mapping of a certain type. or multiple types",
        name = "dictMapping",
        requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public void setDictMapping(Map<String, TypeLevelRequirement> dictMapping) {
      this._dictMapping = dictMapping;
    }
    @JsonProperty(value = "isHardLevel")
    @Schema(
        description = "Defines if a level of a cosntraint is soft contrained or hard constraint. A hard constraint is fullfilled by the architectural design of the Optimzer. Therefore a hard constraint violation cannot occure. However, not all constraints can be hard-constraint-",
        name = "isHardLevel",
        requiredMode = Schema.RequiredMode.REQUIRED)
    public void setIsHardLevel(boolean isHardLevel) {
      this._isHardLevel = isHardLevel;
      this.isHardLevelIsSet = true;
    }
    @JsonProperty(value = "infoCostModel")
    @Schema(
        description = "The cost model for matching the expertise.",
        name = "infoCostModel",
        requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    @JsonAlias(value = {
        "costModel"
    })
    public void setInfoCostModel(SkillInfoCostModel infoCostModel) {
      this._infoCostModel = infoCostModel;
      this.infoCostModelIsSet = null != infoCostModel;
    }
    @Schema(
        description = "The typeName of the object",
        name = "typeName",
        requiredMode = Schema.RequiredMode.REQUIRED,
        defaultValue = "BitTypeWithExpertise",
        example = "BitTypeWithExpertise")
    @JsonProperty(value = "typeName")
    public void setTypeName(String typeName) {
      this._typeName = typeName;
      this.typeNameIsSet = null != typeName;
    }
    @Override
    public List<String> dictTypeNames() { throw new UnsupportedOperationException(); }
    @Override
    public Map<String, TypeLevelRequirement> dictMapping() { throw new UnsupportedOperationException(); }
    @Override
    public boolean isHardLevel() { throw new UnsupportedOperationException(); }
    @Override
    public SkillInfoCostModel infoCostModel() { throw new UnsupportedOperationException(); }
    @Override
    public String typeName() { throw new UnsupportedOperationException(); }
  }

  /**
   * Builds instances of type {@link BitTypeWithExpertiseConstraint BitTypeWithExpertiseConstraint}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractBitTypeWithExpertiseConstraint", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long OPT_BIT_IS_HARD_LEVEL = 0x1L;
    private static final long OPT_BIT_INFO_COST_MODEL = 0x2L;
    private static final long OPT_BIT_TYPE_NAME = 0x4L;
    private long optBits;

    private final ImmutableList.Builder<String> dictTypeNames = ImmutableList.builder();
    private final ImmutableMap.Builder<String, TypeLevelRequirement> dictMapping = ImmutableMap.builder();
    private boolean isHardLevel;
    private @Nullable SkillInfoCostModel infoCostModel;
    private @Nullable String typeName;

    private Builder() {
    }

    /**
     * Adds one element to the dictTypeNames list.
     * @param element A dictTypeNames element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addDictTypeNames(String element) {
      this.dictTypeNames.add(element);
      return this;
    }

    /**
     * Adds elements to the dictTypeNames list.
     * @param elements An array of dictTypeNames elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addDictTypeNames(String... elements) {
      this.dictTypeNames.add(elements);
      return this;
    }


    /**
     * Adds all elements to the dictTypeNames list.
     * @param elements An iterable of dictTypeNames elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "dictTypeNames")
    @CanIgnoreReturnValue
    public final Builder addAllDictTypeNames(Iterable<String> elements) {
      this.dictTypeNames.addAll(elements);
      return this;
    }

    /**
     * Put one entry to the dictMapping map.
     * @param key The key in the dictMapping map
     * @param value The associated value in the dictMapping map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putDictMapping(String key, TypeLevelRequirement value) {
      this.dictMapping.put(key, value);
      return this;
    }

    /**
     * Put one entry to the dictMapping map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder putDictMapping(Map.Entry<String, ? extends TypeLevelRequirement> entry) {
      this.dictMapping.put(entry);
      return this;
    }


    /**
     * Puts all mappings into the dictMapping map.
     * Nulls are not permitted
     * @param entries The entries to add to the dictMapping map.
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "dictMapping")
    @CanIgnoreReturnValue
    public final Builder putAllDictMapping(Map<String, ? extends TypeLevelRequirement> entries) {
      this.dictMapping.putAll(entries);
      return this;
    }

    /**
     * Initializes the value for the isHardLevel attribute.
     * @param isHardLevel The value for isHardLevel 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "isHardLevel")
    @CanIgnoreReturnValue
    public final Builder isHardLevel(boolean isHardLevel) {
      checkNotIsSet(isHardLevelIsSet(), "isHardLevel");
      this.isHardLevel = isHardLevel;
      optBits |= OPT_BIT_IS_HARD_LEVEL;
      return this;
    }

    /**
     * Initializes the value for the infoCostModel attribute.
     * @param infoCostModel The value for infoCostModel 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "infoCostModel")
    @JsonAlias(value = {
        "costModel"
    })
    @CanIgnoreReturnValue
    public final Builder infoCostModel(SkillInfoCostModel infoCostModel) {
      checkNotIsSet(infoCostModelIsSet(), "infoCostModel");
      this.infoCostModel = Objects.requireNonNull(infoCostModel, "infoCostModel");
      optBits |= OPT_BIT_INFO_COST_MODEL;
      return this;
    }

    /**
     * Initializes the value for the typeName attribute.
     * @param typeName The value for typeName 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "typeName")
    @CanIgnoreReturnValue
    public final Builder typeName(String typeName) {
      checkNotIsSet(typeNameIsSet(), "typeName");
      this.typeName = Objects.requireNonNull(typeName, "typeName");
      optBits |= OPT_BIT_TYPE_NAME;
      return this;
    }

    /**
     * Builds a new {@link BitTypeWithExpertiseConstraint BitTypeWithExpertiseConstraint}.
     * @return An immutable instance of BitTypeWithExpertiseConstraint
     */
    public BitTypeWithExpertiseConstraint build() {
      return BitTypeWithExpertiseConstraint.validate(new BitTypeWithExpertiseConstraint(this));
    }

    private boolean isHardLevelIsSet() {
      return (optBits & OPT_BIT_IS_HARD_LEVEL) != 0;
    }

    private boolean infoCostModelIsSet() {
      return (optBits & OPT_BIT_INFO_COST_MODEL) != 0;
    }

    private boolean typeNameIsSet() {
      return (optBits & OPT_BIT_TYPE_NAME) != 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of BitTypeWithExpertiseConstraint is strict, attribute is already set: ".concat(name));
    }
  }
}
