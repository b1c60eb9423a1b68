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

/**
 * A UK postcode zone code with hierarchical components: area identifier (e.g. 'SW'), optional district number,
 * optional sector number, and optional unit identifier. Used for UK-specific territory partitioning
 * in zone-based routing constraints.
 */
@Schema(name = "UKPostCode", description = "A UK postcode zone code with hierarchical components: area identifier (e.g. 'SW'), optional district number, optional sector number, and optional unit identifier. Used for UK-specific territory partitioning in zone-based routing constraints.")
@Generated(from = "AbstractOptimizationConfig.AbstractUKPostCode", generator = "Immutables")
@SuppressWarnings({ "all" })
@SuppressFBWarnings
@javax.annotation.Generated("org.immutables.processor.ProxyProcessor")
@Immutable
@CheckReturnValue
@JsonTypeName("UKPostCode")

public final class UKPostCode
    extends AbstractOptimizationConfig.AbstractUKPostCode {
  private final String areaIdent;
  
  @Nullable
  private final Integer districtIdentOpt;
  
  @Nullable
  private final Integer sectorIdentOpt;
  
  @Nullable
  private final String unitIdentOpt;
  
  private final String typeName;

  private UKPostCode(
      String areaIdent,
      Optional<Integer> districtIdentOpt,
      Optional<Integer> sectorIdentOpt,
      Optional<String> unitIdentOpt) {
    this.areaIdent = Objects.requireNonNull(areaIdent, "areaIdent");
    this.districtIdentOpt = districtIdentOpt.orElse(null);
    this.sectorIdentOpt = sectorIdentOpt.orElse(null);
    this.unitIdentOpt = unitIdentOpt.orElse(null);
    this.typeName = Objects.requireNonNull(super.typeName(), "typeName");
  }

  private UKPostCode(UKPostCode.Builder builder) {
    this.areaIdent = builder.areaIdent;
    this.districtIdentOpt = builder.districtIdentOpt;
    this.sectorIdentOpt = builder.sectorIdentOpt;
    this.unitIdentOpt = builder.unitIdentOpt;
    this.typeName = builder.typeNameIsSet()
        ? builder.typeName
        : Objects.requireNonNull(super.typeName(), "typeName");
  }

  private UKPostCode(
      String areaIdent,
      @Nullable Integer districtIdentOpt,
      @Nullable Integer sectorIdentOpt,
      @Nullable String unitIdentOpt,
      String typeName) {
    this.areaIdent = areaIdent;
    this.districtIdentOpt = districtIdentOpt;
    this.sectorIdentOpt = sectorIdentOpt;
    this.unitIdentOpt = unitIdentOpt;
    this.typeName = typeName;
  }

  /**
   * The area identifier of the UK postcode (e.g. 'SW', 'EC', 'M'). This is the outward code's letter prefix that identifies the postal area.
   */
  @Schema(description = "The area identifier of the UK postcode (e.g. 'SW', 'EC', 'M'). This is the outward code's letter prefix that identifies the postal area.", name = "areaIdent", requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonProperty(value = "areaIdent", required = true)
  @Override
  public String areaIdent() {
    return areaIdent;
  }

  /**
   * The optional district number within the postal area (e.g. 1 in 'SW1').
   */
  @Schema(description = "The optional district number within the postal area (e.g. 1 in 'SW1').", name = "districtIdentOpt", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("districtIdentOpt")
  @Override
  public Optional<Integer> districtIdentOpt() {
    return Optional.ofNullable(districtIdentOpt);
  }

  /**
   * The optional sector number from the inward code (e.g. 4 in 'SW1A 4').
   */
  @Schema(description = "The optional sector number from the inward code (e.g. 4 in 'SW1A 4').", name = "sectorIdentOpt", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("sectorIdentOpt")
  @Override
  public Optional<Integer> sectorIdentOpt() {
    return Optional.ofNullable(sectorIdentOpt);
  }

  /**
   * The optional unit identifier from the inward code (e.g. 'AA' in 'SW1A 4AA').
   */
  @Schema(description = "The optional unit identifier from the inward code (e.g. 'AA' in 'SW1A 4AA').", name = "unitIdentOpt", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonProperty("unitIdentOpt")
  @Override
  public Optional<String> unitIdentOpt() {
    return Optional.ofNullable(unitIdentOpt);
  }

  /**
   * The typeName of the object
   */
  @Schema(description = "The typeName of the object", name = "typeName", requiredMode = Schema.RequiredMode.REQUIRED, defaultValue = "UKPostCode", example = "UKPostCode")
  @JsonProperty("typeName")

  @Override
  public String typeName() {
    return typeName;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractUKPostCode#areaIdent() areaIdent} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for areaIdent
   * @return A modified copy of the {@code this} object
   */
  public final UKPostCode withAreaIdent(String value) {
    String newValue = Objects.requireNonNull(value, "areaIdent");
    if (this.areaIdent.equals(newValue)) return this;
    return validate(new UKPostCode(newValue, this.districtIdentOpt, this.sectorIdentOpt, this.unitIdentOpt, this.typeName));
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link AbstractOptimizationConfig.AbstractUKPostCode#districtIdentOpt() districtIdentOpt} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for districtIdentOpt
   * @return A modified copy of {@code this} object
   */
  public final UKPostCode withDistrictIdentOpt(int value) {
    @Nullable Integer newValue = value;
    if (Objects.equals(this.districtIdentOpt, newValue)) return this;
    return validate(new UKPostCode(this.areaIdent, newValue, this.sectorIdentOpt, this.unitIdentOpt, this.typeName));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractUKPostCode#districtIdentOpt() districtIdentOpt} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for districtIdentOpt
   * @return A modified copy of {@code this} object
   */
  public final UKPostCode withDistrictIdentOpt(Optional<Integer> optional) {
    @Nullable Integer value = optional.orElse(null);
    if (Objects.equals(this.districtIdentOpt, value)) return this;
    return validate(new UKPostCode(this.areaIdent, value, this.sectorIdentOpt, this.unitIdentOpt, this.typeName));
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link AbstractOptimizationConfig.AbstractUKPostCode#sectorIdentOpt() sectorIdentOpt} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for sectorIdentOpt
   * @return A modified copy of {@code this} object
   */
  public final UKPostCode withSectorIdentOpt(int value) {
    @Nullable Integer newValue = value;
    if (Objects.equals(this.sectorIdentOpt, newValue)) return this;
    return validate(new UKPostCode(this.areaIdent, this.districtIdentOpt, newValue, this.unitIdentOpt, this.typeName));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractUKPostCode#sectorIdentOpt() sectorIdentOpt} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for sectorIdentOpt
   * @return A modified copy of {@code this} object
   */
  public final UKPostCode withSectorIdentOpt(Optional<Integer> optional) {
    @Nullable Integer value = optional.orElse(null);
    if (Objects.equals(this.sectorIdentOpt, value)) return this;
    return validate(new UKPostCode(this.areaIdent, this.districtIdentOpt, value, this.unitIdentOpt, this.typeName));
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link AbstractOptimizationConfig.AbstractUKPostCode#unitIdentOpt() unitIdentOpt} attribute.
   * @param value The value for unitIdentOpt
   * @return A modified copy of {@code this} object
   */
  public final UKPostCode withUnitIdentOpt(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "unitIdentOpt");
    if (Objects.equals(this.unitIdentOpt, newValue)) return this;
    return validate(new UKPostCode(this.areaIdent, this.districtIdentOpt, this.sectorIdentOpt, newValue, this.typeName));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractUKPostCode#unitIdentOpt() unitIdentOpt} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for unitIdentOpt
   * @return A modified copy of {@code this} object
   */
  public final UKPostCode withUnitIdentOpt(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.unitIdentOpt, value)) return this;
    return validate(new UKPostCode(this.areaIdent, this.districtIdentOpt, this.sectorIdentOpt, value, this.typeName));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractUKPostCode#typeName() typeName} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for typeName
   * @return A modified copy of the {@code this} object
   */
  public final UKPostCode withTypeName(String value) {
    String newValue = Objects.requireNonNull(value, "typeName");
    if (this.typeName.equals(newValue)) return this;
    return validate(new UKPostCode(this.areaIdent, this.districtIdentOpt, this.sectorIdentOpt, this.unitIdentOpt, newValue));
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof UKPostCode
        && equalsByValue((UKPostCode) another);
  }

  private boolean equalsByValue(UKPostCode another) {
    return areaIdent.equals(another.areaIdent)
        && Objects.equals(districtIdentOpt, another.districtIdentOpt)
        && Objects.equals(sectorIdentOpt, another.sectorIdentOpt)
        && Objects.equals(unitIdentOpt, another.unitIdentOpt)
        && typeName.equals(another.typeName);
  }

  /**
   * Computes a hash code from attributes: {@code areaIdent}, {@code districtIdentOpt}, {@code sectorIdentOpt}, {@code unitIdentOpt}, {@code typeName}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + areaIdent.hashCode();
    h += (h << 5) + Objects.hashCode(districtIdentOpt);
    h += (h << 5) + Objects.hashCode(sectorIdentOpt);
    h += (h << 5) + Objects.hashCode(unitIdentOpt);
    h += (h << 5) + typeName.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code UKPostCode} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("UKPostCode")
        .omitNullValues()
        .add("areaIdent", areaIdent)
        .add("districtIdentOpt", districtIdentOpt)
        .add("sectorIdentOpt", sectorIdentOpt)
        .add("unitIdentOpt", unitIdentOpt)
        .add("typeName", typeName)
        .toString();
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated This method has been marked for internal use only.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static UKPostCode fromJson(Json json) {
    UKPostCode.Builder builder = (UKPostCode.Builder) builder();
    if (json._areaIdent != null) {
      builder.areaIdent(json._areaIdent);
    }
    if (json.districtIdentOptIsSet) {
      builder.districtIdentOpt(json._districtIdentOpt);
    }
    if (json.sectorIdentOptIsSet) {
      builder.sectorIdentOpt(json._sectorIdentOpt);
    }
    if (json.unitIdentOptIsSet) {
      builder.unitIdentOpt(json._unitIdentOpt);
    }
    if (json.typeNameIsSet) {
      builder.typeName(json._typeName);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code UKPostCode} instance.
   * @param areaIdent The value for the {@code areaIdent} attribute
   * @param districtIdentOpt The value for the {@code districtIdentOpt} attribute
   * @param sectorIdentOpt The value for the {@code sectorIdentOpt} attribute
   * @param unitIdentOpt The value for the {@code unitIdentOpt} attribute
   * @return An immutable UKPostCode instance
   */
  public static UKPostCode of(String areaIdent, Optional<Integer> districtIdentOpt, Optional<Integer> sectorIdentOpt, Optional<String> unitIdentOpt) {
    return validate(new UKPostCode(areaIdent, districtIdentOpt, sectorIdentOpt, unitIdentOpt));
  }

  private static UKPostCode validate(UKPostCode instance) {
    instance.check();
    return instance;
  }

  /**
   * Creates an immutable copy of a {@link AbstractOptimizationConfig.AbstractUKPostCode} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable UKPostCode instance
   */
  static UKPostCode copyOf(AbstractOptimizationConfig.AbstractUKPostCode instance) {
    if (instance instanceof UKPostCode) {
      return (UKPostCode) instance;
    }
    return ((UKPostCode.Builder) UKPostCode.builder())
        .areaIdent(instance.areaIdent())
        .districtIdentOpt(instance.districtIdentOpt())
        .sectorIdentOpt(instance.sectorIdentOpt())
        .unitIdentOpt(instance.unitIdentOpt())
        .typeName(instance.typeName())
        .build();
  }

  /**
   * Creates a builder for {@link UKPostCode UKPostCode}.
   * <pre>
   * UKPostCode.builder()
   *    .areaIdent(String) // required {@link AbstractOptimizationConfig.AbstractUKPostCode#areaIdent() areaIdent}
   *    .districtIdentOpt(Integer) // optional {@link AbstractOptimizationConfig.AbstractUKPostCode#districtIdentOpt() districtIdentOpt}
   *    .sectorIdentOpt(Integer) // optional {@link AbstractOptimizationConfig.AbstractUKPostCode#sectorIdentOpt() sectorIdentOpt}
   *    .unitIdentOpt(String) // optional {@link AbstractOptimizationConfig.AbstractUKPostCode#unitIdentOpt() unitIdentOpt}
   *    .typeName(String) // optional {@link AbstractOptimizationConfig.AbstractUKPostCode#typeName() typeName}
   *    .build();
   * </pre>
   *
   * @return A new UKPostCode builder
   */
  public static UKPostCode.AreaIdentBuildStage builder() {
    return new UKPostCode.Builder();
  }

  /**
   * Builds instances of type {@link UKPostCode UKPostCode}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractUKPostCode", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements AreaIdentBuildStage, BuildFinal {
    private static final long INIT_BIT_AREA_IDENT = 0x1L;
    private static final long OPT_BIT_DISTRICT_IDENT_OPT = 0x1L;
    private static final long OPT_BIT_SECTOR_IDENT_OPT = 0x2L;
    private static final long OPT_BIT_UNIT_IDENT_OPT = 0x4L;
    private static final long OPT_BIT_TYPE_NAME = 0x8L;
    private long initBits = 0x1L;
    private long optBits;

    private @Nullable String areaIdent;
    private @Nullable Integer districtIdentOpt;
    private @Nullable Integer sectorIdentOpt;
    private @Nullable String unitIdentOpt;
    private @Nullable String typeName;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractUKPostCode#areaIdent() areaIdent} attribute.
     * @param areaIdent The value for areaIdent 
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty(value = "areaIdent", required = true)
    @CanIgnoreReturnValue
    @Override
    public final UKPostCode.Builder areaIdent(String areaIdent) {
      checkNotIsSet(areaIdentIsSet(), "areaIdent");
      this.areaIdent = Objects.requireNonNull(areaIdent, "areaIdent");
      initBits &= ~INIT_BIT_AREA_IDENT;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractUKPostCode#districtIdentOpt() districtIdentOpt} to districtIdentOpt.
     * @param districtIdentOpt The value for districtIdentOpt
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    public final UKPostCode.Builder districtIdentOpt(int districtIdentOpt) {
      checkNotIsSet(districtIdentOptIsSet(), "districtIdentOpt");
      this.districtIdentOpt = districtIdentOpt;
      optBits |= OPT_BIT_DISTRICT_IDENT_OPT;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractUKPostCode#districtIdentOpt() districtIdentOpt} to districtIdentOpt.
     * @param districtIdentOpt The value for districtIdentOpt
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("districtIdentOpt")
    @CanIgnoreReturnValue 
    @Override
    public final UKPostCode.Builder districtIdentOpt(Optional<Integer> districtIdentOpt) {
      checkNotIsSet(districtIdentOptIsSet(), "districtIdentOpt");
      this.districtIdentOpt = districtIdentOpt.orElse(null);
      optBits |= OPT_BIT_DISTRICT_IDENT_OPT;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractUKPostCode#sectorIdentOpt() sectorIdentOpt} to sectorIdentOpt.
     * @param sectorIdentOpt The value for sectorIdentOpt
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    public final UKPostCode.Builder sectorIdentOpt(int sectorIdentOpt) {
      checkNotIsSet(sectorIdentOptIsSet(), "sectorIdentOpt");
      this.sectorIdentOpt = sectorIdentOpt;
      optBits |= OPT_BIT_SECTOR_IDENT_OPT;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractUKPostCode#sectorIdentOpt() sectorIdentOpt} to sectorIdentOpt.
     * @param sectorIdentOpt The value for sectorIdentOpt
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("sectorIdentOpt")
    @CanIgnoreReturnValue 
    @Override
    public final UKPostCode.Builder sectorIdentOpt(Optional<Integer> sectorIdentOpt) {
      checkNotIsSet(sectorIdentOptIsSet(), "sectorIdentOpt");
      this.sectorIdentOpt = sectorIdentOpt.orElse(null);
      optBits |= OPT_BIT_SECTOR_IDENT_OPT;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractUKPostCode#unitIdentOpt() unitIdentOpt} to unitIdentOpt.
     * @param unitIdentOpt The value for unitIdentOpt
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    public final UKPostCode.Builder unitIdentOpt(String unitIdentOpt) {
      checkNotIsSet(unitIdentOptIsSet(), "unitIdentOpt");
      this.unitIdentOpt = Objects.requireNonNull(unitIdentOpt, "unitIdentOpt");
      optBits |= OPT_BIT_UNIT_IDENT_OPT;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractUKPostCode#unitIdentOpt() unitIdentOpt} to unitIdentOpt.
     * @param unitIdentOpt The value for unitIdentOpt
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("unitIdentOpt")
    @CanIgnoreReturnValue 
    @Override
    public final UKPostCode.Builder unitIdentOpt(Optional<String> unitIdentOpt) {
      checkNotIsSet(unitIdentOptIsSet(), "unitIdentOpt");
      this.unitIdentOpt = unitIdentOpt.orElse(null);
      optBits |= OPT_BIT_UNIT_IDENT_OPT;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractUKPostCode#typeName() typeName} attribute.
     * @param typeName The value for typeName 
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("typeName")
    @CanIgnoreReturnValue
    @Override
    public final UKPostCode.Builder typeName(String typeName) {
      checkNotIsSet(typeNameIsSet(), "typeName");
      this.typeName = Objects.requireNonNull(typeName, "typeName");
      optBits |= OPT_BIT_TYPE_NAME;
      return this;
    }

    /**
     * Builds a new {@link UKPostCode UKPostCode}.
     * @return An immutable instance of UKPostCode
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */

    @Override
    public UKPostCode build() {
      checkRequiredAttributes();
      return UKPostCode.validate(new UKPostCode(this));
    }

    private boolean districtIdentOptIsSet() {
      return (optBits & OPT_BIT_DISTRICT_IDENT_OPT) != 0;
    }

    private boolean sectorIdentOptIsSet() {
      return (optBits & OPT_BIT_SECTOR_IDENT_OPT) != 0;
    }

    private boolean unitIdentOptIsSet() {
      return (optBits & OPT_BIT_UNIT_IDENT_OPT) != 0;
    }

    private boolean typeNameIsSet() {
      return (optBits & OPT_BIT_TYPE_NAME) != 0;
    }

    private boolean areaIdentIsSet() {
      return (initBits & INIT_BIT_AREA_IDENT) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of UKPostCode is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!areaIdentIsSet()) attributes.add("areaIdent");
      return "Cannot build UKPostCode, some of required attributes are not set " + attributes;
    }
  }

  /**
   * JSON utility, not for public use.
   * @deprecated do not use
   */
  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(use=JsonTypeInfo.Id.NONE)
  @Generated(from = "AbstractOptimizationConfig.AbstractUKPostCode", generator = "Immutables")
  static final class Json extends AbstractOptimizationConfig.AbstractUKPostCode {
    @JsonIgnore
    @Nullable String _areaIdent;
    @JsonIgnore
    @Nullable Optional<Integer> _districtIdentOpt = Optional.empty();
    @JsonIgnore
    boolean districtIdentOptIsSet;
    @JsonIgnore
    @Nullable Optional<Integer> _sectorIdentOpt = Optional.empty();
    @JsonIgnore
    boolean sectorIdentOptIsSet;
    @JsonIgnore
    @Nullable Optional<String> _unitIdentOpt = Optional.empty();
    @JsonIgnore
    boolean unitIdentOptIsSet;
    @JsonIgnore
    @Nullable String _typeName;
    @JsonIgnore
    boolean typeNameIsSet;

    @JsonProperty(value = "areaIdent", required = true)
    @Schema(description = "The area identifier of the UK postcode (e.g. 'SW', 'EC', 'M'). This is the outward code's letter prefix that identifies the postal area.", name = "areaIdent", requiredMode = Schema.RequiredMode.REQUIRED)
    public void setAreaIdent(String areaIdent) {
      this._areaIdent = areaIdent;
    }

    @JsonProperty("districtIdentOpt")
    @Schema(description = "The optional district number within the postal area (e.g. 1 in 'SW1').", name = "districtIdentOpt", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public void setDistrictIdentOpt(Optional<Integer> districtIdentOpt) {
      this._districtIdentOpt = districtIdentOpt;
      this.districtIdentOptIsSet = null != districtIdentOpt;
    }

    @JsonProperty("sectorIdentOpt")
    @Schema(description = "The optional sector number from the inward code (e.g. 4 in 'SW1A 4').", name = "sectorIdentOpt", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public void setSectorIdentOpt(Optional<Integer> sectorIdentOpt) {
      this._sectorIdentOpt = sectorIdentOpt;
      this.sectorIdentOptIsSet = null != sectorIdentOpt;
    }

    @JsonProperty("unitIdentOpt")
    @Schema(description = "The optional unit identifier from the inward code (e.g. 'AA' in 'SW1A 4AA').", name = "unitIdentOpt", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public void setUnitIdentOpt(Optional<String> unitIdentOpt) {
      this._unitIdentOpt = unitIdentOpt;
      this.unitIdentOptIsSet = null != unitIdentOpt;
    }

    @Schema(description = "The typeName of the object", name = "typeName", requiredMode = Schema.RequiredMode.REQUIRED, defaultValue = "UKPostCode", example = "UKPostCode")
    @JsonProperty("typeName")
    public void setTypeName(String typeName) {
      this._typeName = typeName;
      this.typeNameIsSet = null != typeName;
    }

    @Override
    public String areaIdent() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<Integer> districtIdentOpt() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<Integer> sectorIdentOpt() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<String> unitIdentOpt() { throw new UnsupportedOperationException(); }

    @Override
    public String typeName() { throw new UnsupportedOperationException(); }
  }

  /**
   * First construction stage: requires the {@code areaIdent} attribute.
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractUKPostCode", generator = "Immutables")
  public interface BuildStart {

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractUKPostCode#areaIdent() areaIdent} attribute.
     * @param areaIdent The value for areaIdent 
     * @return {@code this} builder for chained invocation
     */
    BuildFinal areaIdent(String areaIdent);
  }

  /**
   * Construction stage for the required {@code areaIdent} attribute.
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractUKPostCode", generator = "Immutables")
  public interface AreaIdentBuildStage extends BuildStart {
  }

  /**
   * Final construction stage: optional attributes and {@link #build()}.
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractUKPostCode", generator = "Immutables")
  public interface BuildFinal {

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractUKPostCode#districtIdentOpt() districtIdentOpt} to districtIdentOpt.
     * @param districtIdentOpt The value for districtIdentOpt
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal districtIdentOpt(int districtIdentOpt);

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractUKPostCode#districtIdentOpt() districtIdentOpt} to districtIdentOpt.
     * @param districtIdentOpt The value for districtIdentOpt
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal districtIdentOpt(Optional<Integer> districtIdentOpt);

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractUKPostCode#sectorIdentOpt() sectorIdentOpt} to sectorIdentOpt.
     * @param sectorIdentOpt The value for sectorIdentOpt
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal sectorIdentOpt(int sectorIdentOpt);

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractUKPostCode#sectorIdentOpt() sectorIdentOpt} to sectorIdentOpt.
     * @param sectorIdentOpt The value for sectorIdentOpt
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal sectorIdentOpt(Optional<Integer> sectorIdentOpt);

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractUKPostCode#unitIdentOpt() unitIdentOpt} to unitIdentOpt.
     * @param unitIdentOpt The value for unitIdentOpt
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal unitIdentOpt(String unitIdentOpt);

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractUKPostCode#unitIdentOpt() unitIdentOpt} to unitIdentOpt.
     * @param unitIdentOpt The value for unitIdentOpt
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal unitIdentOpt(Optional<String> unitIdentOpt);

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractUKPostCode#typeName() typeName} attribute.
     * @param typeName The value for typeName 
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal typeName(String typeName);

    /**
     * Builds a new {@link UKPostCode UKPostCode}.
     * @return An immutable instance of UKPostCode
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    UKPostCode build();
  }
}
