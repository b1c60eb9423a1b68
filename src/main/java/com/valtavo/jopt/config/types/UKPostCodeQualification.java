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

import java.util.ArrayList;
import java.util.List;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

/**
 * A resource qualification declaring which UK postcode territories the resource is authorized to operate in. Matched against UKPostCodeConstraint on nodes to ensure postal-district compliance.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonTypeName("UKPostCodeQualification")
@Schema(name = "UKPostCodeQualification", description = "A resource qualification declaring which UK postcode territories the resource is authorized to operate in. Matched against UKPostCodeConstraint on nodes to ensure postal-district compliance.")
@Generated(from = "AbstractOptimizationConfig.AbstractUKPostCodeQualification", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class UKPostCodeQualification
extends AbstractOptimizationConfig.AbstractUKPostCodeQualification {
  private final com.valtavo.jopt.config.types.ZoneCodeType myCode;
  private final java.util.List<com.valtavo.jopt.config.types.ZoneCodeType> myExtraCodes;
  private final String typeName;
  @SuppressWarnings("immutables:incompat")
  private static final byte STAGE_INITIALIZING = -1;
  @SuppressWarnings("immutables:incompat")
  private static final byte STAGE_UNINITIALIZED = 0;
  @SuppressWarnings("immutables:incompat")
  private static final byte STAGE_INITIALIZED = 1;
  @SuppressWarnings("Immutable") private transient volatile InitShim initShim = new InitShim();

  private UKPostCodeQualification(com.valtavo.jopt.config.types.ZoneCodeType myCode) {
    this.myCode = java.util.Objects.requireNonNull(myCode, "myCode");
    this.myExtraCodes = initShim.myExtraCodes();
    this.typeName = initShim.typeName();
    this.initShim = null;
  }

  private UKPostCodeQualification(UKPostCodeQualification.Builder builder) {
    this.myCode = builder.myCode;
    if (builder.myExtraCodesIsSet()) {
      initShim.myExtraCodes(builder.myExtraCodes);
    }
    if (builder.typeNameIsSet()) {
      initShim.typeName(builder.typeName);
    }
    this.myExtraCodes = initShim.myExtraCodes();
    this.typeName = initShim.typeName();
    this.initShim = null;
  }

  private UKPostCodeQualification(
      com.valtavo.jopt.config.types.ZoneCodeType myCode,
      java.util.List<com.valtavo.jopt.config.types.ZoneCodeType> myExtraCodes,
      String typeName) {
    this.myCode = myCode;
    this.myExtraCodes = myExtraCodes;
    this.typeName = typeName;
    this.initShim = null;
  }

  @org.immutables.value.Generated(from = "AbstractOptimizationConfig.AbstractUKPostCodeQualification", generator = "Immutables")
  private final class InitShim {
    private byte myExtraCodesBuildStage = STAGE_UNINITIALIZED;
    private java.util.List<com.valtavo.jopt.config.types.ZoneCodeType> myExtraCodes;

    java.util.List<com.valtavo.jopt.config.types.ZoneCodeType> myExtraCodes() {
      if (myExtraCodesBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (myExtraCodesBuildStage == STAGE_UNINITIALIZED) {
        myExtraCodesBuildStage = STAGE_INITIALIZING;
        this.myExtraCodes = java.util.Objects.requireNonNull(UKPostCodeQualification.super.myExtraCodes(), "myExtraCodes");
        myExtraCodesBuildStage = STAGE_INITIALIZED;
      }
      return this.myExtraCodes;
    }

    void myExtraCodes(java.util.List<com.valtavo.jopt.config.types.ZoneCodeType> myExtraCodes) {
      this.myExtraCodes = myExtraCodes;
      myExtraCodesBuildStage = STAGE_INITIALIZED;
    }

    private byte typeNameBuildStage = STAGE_UNINITIALIZED;
    private String typeName;

    String typeName() {
      if (typeNameBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (typeNameBuildStage == STAGE_UNINITIALIZED) {
        typeNameBuildStage = STAGE_INITIALIZING;
        this.typeName = java.util.Objects.requireNonNull(UKPostCodeQualification.super.typeName(), "typeName");
        typeNameBuildStage = STAGE_INITIALIZED;
      }
      return this.typeName;
    }

    void typeName(String typeName) {
      this.typeName = typeName;
      typeNameBuildStage = STAGE_INITIALIZED;
    }

    private String formatInitCycleMessage() {
      java.util.List<String> attributes = new java.util.ArrayList<>();
      if (myExtraCodesBuildStage == STAGE_INITIALIZING) attributes.add("myExtraCodes");
      if (typeNameBuildStage == STAGE_INITIALIZING) attributes.add("typeName");
      return "Cannot build UKPostCodeQualification, attribute initializers form cycle " + attributes;
    }
  }

  /**
   * The primary UK postcode that this resource is qualified to serve.
   */
  @Override
  @JsonProperty(value = "myCode", required = true)
  @io.swagger.v3.oas.annotations.media.Schema(description = "The primary UK postcode that this resource is qualified to serve.",
      name = "myCode",
      requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.REQUIRED)
  public com.valtavo.jopt.config.types.ZoneCodeType myCode() {
    return myCode;
  }

  /**
   * Additional UK postcodes this resource is also qualified to serve, beyond the primary code.
   */
  @Override
  @JsonProperty("myExtraCodes")
  @io.swagger.v3.oas.annotations.media.Schema(description = "Additional UK postcodes this resource is also qualified to serve, beyond the primary code.",
      name = "myExtraCodes",
      requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.NOT_REQUIRED)
  public java.util.List<com.valtavo.jopt.config.types.ZoneCodeType> myExtraCodes() {
    InitShim shim = initShim;
    return shim != null
        ? shim.myExtraCodes()
        : this.myExtraCodes;
  }

  /**
   * The typeName of the object
   */
  @Override
  @io.swagger.v3.oas.annotations.media.Schema(description = "The typeName of the object",
      name = "typeName",
      requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.REQUIRED,
      defaultValue = "UKPostCodeQualification",
      example = "UKPostCodeQualification")
  @JsonProperty("typeName")
  public String typeName() {
    InitShim shim = initShim;
    return shim != null
        ? shim.typeName()
        : this.typeName;
  }

  /**
   * Copy the current immutable object with a new {@code myCode} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for myCode
   * @return A modified copy of the {@code this} object
   */
  public final UKPostCodeQualification withMyCode(com.valtavo.jopt.config.types.ZoneCodeType value) {
    if (this.myCode == value) return this;
    com.valtavo.jopt.config.types.ZoneCodeType newValue = java.util.Objects.requireNonNull(value, "myCode");
    return new UKPostCodeQualification(newValue, this.myExtraCodes, this.typeName);
  }

  /**
   * Copy the current immutable object with a new {@code myExtraCodes} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for myExtraCodes
   * @return A modified copy of the {@code this} object
   */
  public final UKPostCodeQualification withMyExtraCodes(java.util.List<com.valtavo.jopt.config.types.ZoneCodeType> value) {
    if (this.myExtraCodes == value) return this;
    java.util.List<com.valtavo.jopt.config.types.ZoneCodeType> newValue = java.util.Objects.requireNonNull(value, "myExtraCodes");
    return new UKPostCodeQualification(this.myCode, newValue, this.typeName);
  }

  /**
   * Copy the current immutable object with a new {@code typeName} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for typeName
   * @return A modified copy of the {@code this} object
   */
  public final UKPostCodeQualification withTypeName(String value) {
    String newValue = java.util.Objects.requireNonNull(value, "typeName");
    if (this.typeName.equals(newValue)) return this;
    return new UKPostCodeQualification(this.myCode, this.myExtraCodes, newValue);
  }

  /**
   * This instance is equal to all instances of {@code UKPostCodeQualification} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@javax.annotation.Nullable Object another) {
    if (this == another) return true;
    return another instanceof UKPostCodeQualification
        && equalsByValue((UKPostCodeQualification) another);
  }

  private boolean equalsByValue(UKPostCodeQualification another) {
    if (!myCode.equals(another.myCode)) return false;
    if (!myExtraCodes.equals(another.myExtraCodes)) return false;
    if (!typeName.equals(another.typeName)) return false;
    return true;
  }

  /**
   * Computes a hash code from attributes: {@code myCode}, {@code myExtraCodes}, {@code typeName}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + myCode.hashCode();
    h += (h << 5) + myExtraCodes.hashCode();
    h += (h << 5) + typeName.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code UKPostCodeQualification} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("UKPostCodeQualification")
        .omitNullValues()
        .add("myCode", myCode)
        .add("myExtraCodes", myExtraCodes)
        .add("typeName", typeName)
        .toString();
  }

  @Deprecated 
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static UKPostCodeQualification fromJson(Json json) {
    UKPostCodeQualification.Builder builder = (UKPostCodeQualification.Builder) UKPostCodeQualification.builder();
    if (json._myCode != null) {
      builder.myCode(json._myCode);
    }
    if (json.myExtraCodesIsSet) {
      builder.myExtraCodes(json._myExtraCodes);
    }
    if (json.typeNameIsSet) {
      builder.typeName(json._typeName);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code UKPostCodeQualification} instance.
   * @param myCode The value for the {@code myCode} attribute
   * @return An immutable UKPostCodeQualification instance
   */
  public static UKPostCodeQualification of(com.valtavo.jopt.config.types.ZoneCodeType myCode) {
    return new UKPostCodeQualification(myCode);
  }

  /**
   * Creates an immutable copy of a {@link AbstractOptimizationConfig.AbstractUKPostCodeQualification AbstractUKPostCodeQualification} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return a copied immutable UKPostCodeQualification instance
   */
  static UKPostCodeQualification copyOf(AbstractOptimizationConfig.AbstractUKPostCodeQualification instance) {
    if (instance instanceof UKPostCodeQualification) {
      return (UKPostCodeQualification) instance;
    }
    return ((UKPostCodeQualification.Builder) UKPostCodeQualification.builder())
        .myCode(instance.myCode())
        .myExtraCodes(instance.myExtraCodes())
        .typeName(instance.typeName())
        .build();
  }

  /**
   * Creates a builder for {@link UKPostCodeQualification UKPostCodeQualification}.
   * <p><em>{@code MyCodeBuildStage myCodeBuildStage} build stages are to be used in this specific order: from left to right.</em></p>
   * <pre>
   * UKPostCodeQualification.builder()
   *    .myCode(com.valtavo.jopt.config.types.ZoneCodeType) // required {@link AbstractOptimizationConfig.AbstractUKPostCodeQualification#myCode() myCode}
   *    .myExtraCodes(List&lt;com.valtavo.jopt.config.types.ZoneCodeType&gt;) // optional {@link AbstractOptimizationConfig.AbstractUKPostCodeQualification#myExtraCodes() myExtraCodes}
   *    .typeName(String) // optional {@link AbstractOptimizationConfig.AbstractUKPostCodeQualification#typeName() typeName}
   *    .build();
   * </pre>
   * @return A new UKPostCodeQualification builder
   */
  public static UKPostCodeQualification.MyCodeBuildStage builder() {
    return new UKPostCodeQualification.Builder();
  }

  /**
   * @deprecated This is the Json representation type, used only to deserialize instances.
   */
  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE) 
  @org.immutables.value.Generated(from = "AbstractOptimizationConfig.AbstractUKPostCodeQualification", generator = "Immutables")
  @SuppressWarnings("Immutable")
  static final class Json
  extends AbstractOptimizationConfig.AbstractUKPostCodeQualification {
    @JsonIgnore @Nullable com.valtavo.jopt.config.types.ZoneCodeType _myCode;
    @JsonIgnore @Nullable List<com.valtavo.jopt.config.types.ZoneCodeType> _myExtraCodes;
    @JsonIgnore boolean myExtraCodesIsSet;
    @JsonIgnore @Nullable String _typeName;
    @JsonIgnore boolean typeNameIsSet;

    /**
     * The primary UK postcode that this resource is qualified to serve.
     */
    @JsonProperty(value = "myCode", required = true) 
    @io.swagger.v3.oas.annotations.media.Schema(description = "The primary UK postcode that this resource is qualified to serve.",
        name = "myCode",
        requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.REQUIRED) 
    public void setMyCode(com.valtavo.jopt.config.types.ZoneCodeType myCode) {

      this._myCode = myCode;
    }

    /**
     * Additional UK postcodes this resource is also qualified to serve, beyond the primary code.
     */
    @JsonProperty("myExtraCodes") 
    @io.swagger.v3.oas.annotations.media.Schema(description = "Additional UK postcodes this resource is also qualified to serve, beyond the primary code.",
        name = "myExtraCodes",
        requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.NOT_REQUIRED) 
    public void setMyExtraCodes(List<com.valtavo.jopt.config.types.ZoneCodeType> myExtraCodes) {

      this._myExtraCodes = myExtraCodes;
      this.myExtraCodesIsSet = null != myExtraCodes;
    }

    /**
     * The typeName of the object
     */
    @io.swagger.v3.oas.annotations.media.Schema(description = "The typeName of the object",
        name = "typeName",
        requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.REQUIRED,

        defaultValue = "UKPostCodeQualification",
        example = "UKPostCodeQualification") 
    @JsonProperty("typeName") 
    public void setTypeName(String typeName) {

      this._typeName = typeName;
      this.typeNameIsSet = null != typeName;
    }

    @Override
    public com.valtavo.jopt.config.types.ZoneCodeType myCode() { throw new UnsupportedOperationException(); }
    @Override
    public List<com.valtavo.jopt.config.types.ZoneCodeType> myExtraCodes() { throw new UnsupportedOperationException(); }
    @Override
    public String typeName() { throw new UnsupportedOperationException(); }
  }

  /**
   * Builds instances of type {@link UKPostCodeQualification UKPostCodeQualification}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @org.immutables.value.Generated(from = "AbstractOptimizationConfig.AbstractUKPostCodeQualification", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements BuildFinal, MyCodeBuildStage {
    private static final long INIT_BIT_MY_CODE = 0x1L;
    private static final long OPT_BIT_MY_EXTRA_CODES = 0x1L;
    private static final long OPT_BIT_TYPE_NAME = 0x2L;
    private long initBits = 0x1L;
    private long optBits;

    private @Nullable com.valtavo.jopt.config.types.ZoneCodeType myCode;
    private @Nullable java.util.List<com.valtavo.jopt.config.types.ZoneCodeType> myExtraCodes;
    private @Nullable String typeName;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractUKPostCodeQualification#myCode() myCode} attribute.
     * <p><em>This attribute is required, and thus needs to be initialized.</em></p>
     * @param myCode The value for myCode 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @Override
    @JsonProperty(value = "myCode", required = true) 
    public final Builder myCode(com.valtavo.jopt.config.types.ZoneCodeType myCode) {
      checkNotIsSet(myCodeIsSet(), "myCode");
      this.myCode = java.util.Objects.requireNonNull(myCode, "myCode");
      initBits &= ~INIT_BIT_MY_CODE;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractUKPostCodeQualification#myExtraCodes() myExtraCodes} attribute.
     * @param myExtraCodes The value for myExtraCodes 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @Override
    @JsonProperty("myExtraCodes") 
    public final Builder myExtraCodes(java.util.List<com.valtavo.jopt.config.types.ZoneCodeType> myExtraCodes) {
      checkNotIsSet(myExtraCodesIsSet(), "myExtraCodes");
      this.myExtraCodes = java.util.Objects.requireNonNull(myExtraCodes, "myExtraCodes");
      optBits |= OPT_BIT_MY_EXTRA_CODES;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractUKPostCodeQualification#typeName() typeName} attribute.
     * @param typeName The value for typeName 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @Override
    @JsonProperty("typeName") 
    public final Builder typeName(String typeName) {
      checkNotIsSet(typeNameIsSet(), "typeName");
      this.typeName = java.util.Objects.requireNonNull(typeName, "typeName");
      optBits |= OPT_BIT_TYPE_NAME;
      return this;
    }

    /**
     * Builds a new {@link UKPostCodeQualification UKPostCodeQualification}.
     * @return An immutable instance of UKPostCodeQualification
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public UKPostCodeQualification build() {
      checkRequiredAttributes();
      return new UKPostCodeQualification(this);
    }

    private boolean myExtraCodesIsSet() {
      return (optBits & OPT_BIT_MY_EXTRA_CODES) != 0;
    }

    private boolean typeNameIsSet() {
      return (optBits & OPT_BIT_TYPE_NAME) != 0;
    }

    private boolean myCodeIsSet() {
      return (initBits & INIT_BIT_MY_CODE) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of UKPostCodeQualification is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!myCodeIsSet()) attributes.add("myCode");
      return "Cannot build UKPostCodeQualification, some of required attributes are not set " + attributes;
    }
  }

  /**
   * First builder stage, requiring initialization of attribute {@link AbstractOptimizationConfig.AbstractUKPostCodeQualification#myCode() myCode}.
   */
  @org.immutables.value.Generated(from = "AbstractOptimizationConfig.AbstractUKPostCodeQualification", generator = "Immutables")
  public interface BuildStart {

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractUKPostCodeQualification#myCode() myCode} attribute.
     * <p><em>This attribute is required, and thus needs to be initialized.</em></p>
     * @param myCode The value for myCode
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal myCode(com.valtavo.jopt.config.types.ZoneCodeType myCode);
  }

  /**
   * Builder stage requiring initialization of attribute {@link AbstractOptimizationConfig.AbstractUKPostCodeQualification#myCode() myCode}.
   */
  @org.immutables.value.Generated(from = "AbstractOptimizationConfig.AbstractUKPostCodeQualification", generator = "Immutables")
  public interface MyCodeBuildStage extends BuildStart {
  }

  /**
   * Final builder stage with remaining optional signatures.
   */
  @org.immutables.value.Generated(from = "AbstractOptimizationConfig.AbstractUKPostCodeQualification", generator = "Immutables")
  public interface BuildFinal {

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractUKPostCodeQualification#myExtraCodes() myExtraCodes} attribute.
     * @param myExtraCodes The value for myExtraCodes
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal myExtraCodes(java.util.List<com.valtavo.jopt.config.types.ZoneCodeType> myExtraCodes);

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractUKPostCodeQualification#typeName() typeName} attribute.
     * @param typeName The value for typeName
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal typeName(String typeName);

    /**
     * Builds a new {@link UKPostCodeQualification UKPostCodeQualification}.
     * @return An immutable instance of UKPostCodeQualification
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    UKPostCodeQualification build();
  }
}
