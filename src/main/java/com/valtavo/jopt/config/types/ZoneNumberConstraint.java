package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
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
 * A node constraint requiring the visiting resource to hold a ZoneNumberQualification
 * covering this node's zone number. Unmatched assignments produce violations.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonTypeName("ZoneNumberConstraint")
@Schema(name = "ZoneNumberConstraint", description="A node constraint requiring the visiting resource to hold a ZoneNumberQualification covering this node's zone number. Unmatched assignments produce violations.")
@Generated(from = "AbstractOptimizationConfig.AbstractZoneNumberConstraint", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class ZoneNumberConstraint extends AbstractOptimizationConfig.AbstractZoneNumberConstraint {
  private final ImmutableList<ZoneNumberWithPriority> zoneCodes;
  private final boolean numericProximityEnabled;
  private final String typeName;

  private ZoneNumberConstraint(Iterable<? extends ZoneNumberWithPriority> zoneCodes) {
    this.zoneCodes = ImmutableList.copyOf(zoneCodes);
    this.numericProximityEnabled = initShim.numericProximityEnabled();
    this.typeName = initShim.typeName();
    this.initShim = null;
  }

  private ZoneNumberConstraint(ZoneNumberConstraint.Builder builder) {
    this.zoneCodes = builder.zoneCodes.build();
    if (builder.numericProximityEnabledIsSet()) {
      initShim.numericProximityEnabled(builder.numericProximityEnabled);
    }
    if (builder.typeNameIsSet()) {
      initShim.typeName(builder.typeName);
    }
    this.numericProximityEnabled = initShim.numericProximityEnabled();
    this.typeName = initShim.typeName();
    this.initShim = null;
  }

  private ZoneNumberConstraint(
      ImmutableList<ZoneNumberWithPriority> zoneCodes,
      boolean numericProximityEnabled,
      String typeName) {
    this.zoneCodes = zoneCodes;
    this.numericProximityEnabled = numericProximityEnabled;
    this.typeName = typeName;
    this.initShim = null;
  }

  private static final byte STAGE_INITIALIZING = -1;
  private static final byte STAGE_UNINITIALIZED = 0;
  private static final byte STAGE_INITIALIZED = 1;
  private transient volatile InitShim initShim = new InitShim();

  @Generated(from = "AbstractOptimizationConfig.AbstractZoneNumberConstraint", generator = "Immutables")
  private final class InitShim {
    private byte numericProximityEnabledBuildStage = STAGE_UNINITIALIZED;
    private boolean numericProximityEnabled;

    boolean numericProximityEnabled() {
      if (numericProximityEnabledBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (numericProximityEnabledBuildStage == STAGE_UNINITIALIZED) {
        numericProximityEnabledBuildStage = STAGE_INITIALIZING;
        this.numericProximityEnabled = ZoneNumberConstraint.super.numericProximityEnabled();
        numericProximityEnabledBuildStage = STAGE_INITIALIZED;
      }
      return this.numericProximityEnabled;
    }

    void numericProximityEnabled(boolean numericProximityEnabled) {
      this.numericProximityEnabled = numericProximityEnabled;
      numericProximityEnabledBuildStage = STAGE_INITIALIZED;
    }

    private byte typeNameBuildStage = STAGE_UNINITIALIZED;
    private String typeName;

    String typeName() {
      if (typeNameBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (typeNameBuildStage == STAGE_UNINITIALIZED) {
        typeNameBuildStage = STAGE_INITIALIZING;
        this.typeName = Objects.requireNonNull(ZoneNumberConstraint.super.typeName(), "typeName");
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
      if (numericProximityEnabledBuildStage == STAGE_INITIALIZING) attributes.add("numericProximityEnabled");
      if (typeNameBuildStage == STAGE_INITIALIZING) attributes.add("typeName");
      return "Cannot build ZoneNumberConstraint, attribute initializers form cycle " + attributes;
    }
  }

  /**
   * The list of numeric zone codes that a resource must be qualified for to visit this node.
   * Each entry carries an optional priority that marks the preferred (master) zone; entries
   * without a priority default to 10. Used in conjunction with {@code ZoneNumberQualification}
   * on the resource side.
   * @return The value of the {@code zoneCodes} attribute
   */
  @Override
  @JsonProperty("zoneCodes")
  @Schema(description="The list of numeric zone codes that a resource must be qualified for to visit this node. Each entry carries an optional priority that marks the preferred (master) zone; entries without a priority default to 10. Used in conjunction with ZoneNumberQualification on the resource side.", name="zoneCodes", requiredMode=Schema.RequiredMode.REQUIRED)
  public ImmutableList<ZoneNumberWithPriority> zoneCodes() {
    return zoneCodes;
  }

  /**
   * When true (default), a node whose zone is not among the allowed zones is penalized proportionally to the numeric distance to the nearest allowed zone (closer number, less cost). When false, any such mismatch incurs the flat maximum penalty. Matched zones are not affected by this flag. Their cost is governed by zone priority.
   * @return The value of the {@code numericProximityEnabled} attribute
   */
  @Override
  @JsonProperty("numericProximityEnabled")
  @Schema(description="When true (default), a node whose zone is not among the allowed zones is penalized proportionally to the numeric distance to the nearest allowed zone (closer number, less cost). When false, any such mismatch incurs the flat maximum penalty. Matched zones are not affected by this flag. Their cost is governed by zone priority.", name="numericProximityEnabled", requiredMode=Schema.RequiredMode.NOT_REQUIRED, defaultValue="true")
  public boolean numericProximityEnabled() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.numericProximityEnabled()
        : this.numericProximityEnabled;
  }

  /**
   * The typeName of the object
   * @return The value of the {@code typeName} attribute
   */
  @Schema(description="The typeName of the object", name="typeName", requiredMode=Schema.RequiredMode.REQUIRED, defaultValue="ZoneNumberConstraint", example="ZoneNumberConstraint")
  @JsonProperty("typeName")
  @Override
  public String typeName() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.typeName()
        : this.typeName;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractZoneNumberConstraint#zoneCodes() zoneCodes} attribute.
   * @param elements The value for zoneCodes
   * @return A modified copy of the {@code this} object
   */
  public final ZoneNumberConstraint withZoneCodes(ZoneNumberWithPriority... elements) {
    ImmutableList<ZoneNumberWithPriority> newValue = ImmutableList.copyOf(elements);
    return new ZoneNumberConstraint(newValue, this.numericProximityEnabled, this.typeName);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractZoneNumberConstraint#zoneCodes() zoneCodes} attribute.
   * A shallow reference equality check is used on attribute value to prevent copying of similar object.
   * @param elements An iterable of zoneCodes elements to set
   * @return A modified copy of {@code this} object
   */
  public final ZoneNumberConstraint withZoneCodes(Iterable<? extends ZoneNumberWithPriority> elements) {
    if (this.zoneCodes == elements) return this;
    ImmutableList<ZoneNumberWithPriority> newValue = ImmutableList.copyOf(elements);
    return new ZoneNumberConstraint(newValue, this.numericProximityEnabled, this.typeName);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractZoneNumberConstraint#numericProximityEnabled() numericProximityEnabled} attribute.
   * A value equality check is used on attribute value to prevent copying of similar object.
   * @param value A new value for numericProximityEnabled
   * @return A modified copy of the {@code this} object
   */
  public final ZoneNumberConstraint withNumericProximityEnabled(boolean value) {
    if (this.numericProximityEnabled == value) return this;
    return new ZoneNumberConstraint(this.zoneCodes, value, this.typeName);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractZoneNumberConstraint#typeName() typeName} attribute.
   * An equals check is used on attribute value to prevent copying of similar object.
   * @param value A new value for typeName
   * @return A modified copy of the {@code this} object
   */
  public final ZoneNumberConstraint withTypeName(String value) {
    String newValue = Objects.requireNonNull(value, "typeName");
    if (this.typeName.equals(newValue)) return this;
    return new ZoneNumberConstraint(this.zoneCodes, this.numericProximityEnabled, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ZoneNumberConstraint} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ZoneNumberConstraint
        && equalsByValue((ZoneNumberConstraint) another);
  }

  private boolean equalsByValue(ZoneNumberConstraint another) {
    return zoneCodes.equals(another.zoneCodes)
        && numericProximityEnabled == another.numericProximityEnabled
        && typeName.equals(another.typeName);
  }

  /**
   * Computes a hash code from attributes: {@code zoneCodes}, {@code numericProximityEnabled}, {@code typeName}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + zoneCodes.hashCode();
    h += (h << 5) + Booleans.hashCode(numericProximityEnabled);
    h += (h << 5) + typeName.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code ZoneNumberConstraint} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ZoneNumberConstraint")
        .omitNullValues()
        .add("zoneCodes", zoneCodes)
        .add("numericProximityEnabled", numericProximityEnabled)
        .add("typeName", typeName)
        .toString();
  }

  /**
   * @deprecated Do not use this constructor, for use by JSON deserialization only
   * @return new immutable instance
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ZoneNumberConstraint fromJson(Json json) {
    ZoneNumberConstraint.Builder builder = ZoneNumberConstraint.builder();
    if (json._zoneCodes != null) {
      builder.addAllZoneCodes(json._zoneCodes);
    }
    if (json.numericProximityEnabledIsSet) {
      builder.numericProximityEnabled(json._numericProximityEnabled);
    }
    if (json.typeNameIsSet) {
      builder.typeName(json._typeName);
    }
    return builder.build();
  }

  /**
   * Creates an immutable instance of {@link ZoneNumberConstraint}.
   * @param zoneCodes The value for the {@code zoneCodes} attribute
   * @return An immutable ZoneNumberConstraint instance
   */
  public static ZoneNumberConstraint of(List<ZoneNumberWithPriority> zoneCodes) {
    return of((Iterable<? extends ZoneNumberWithPriority>) zoneCodes);
  }

  /**
   * Creates an immutable instance of {@link ZoneNumberConstraint}.
   * @param zoneCodes The value for the {@code zoneCodes} attribute
   * @return An immutable ZoneNumberConstraint instance
   */
  public static ZoneNumberConstraint of(Iterable<? extends ZoneNumberWithPriority> zoneCodes) {
    return new ZoneNumberConstraint(zoneCodes);
  }

  /**
   * Creates an immutable copy of a {@link AbstractOptimizationConfig.AbstractZoneNumberConstraint} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ZoneNumberConstraint instance
   */
  static ZoneNumberConstraint copyOf(AbstractOptimizationConfig.AbstractZoneNumberConstraint instance) {
    if (instance instanceof ZoneNumberConstraint) {
      return (ZoneNumberConstraint) instance;
    }
    return ZoneNumberConstraint.builder()
        .addAllZoneCodes(instance.zoneCodes())
        .numericProximityEnabled(instance.numericProximityEnabled())
        .typeName(instance.typeName())
        .build();
  }

  /**
   * Creates a builder for {@link ZoneNumberConstraint ZoneNumberConstraint}.
   * <pre>
   * ZoneNumberConstraint.builder()
   *    .addZoneCodes|addAllZoneCodes(java.util.List&amp;lt;com.valtavo.jopt.config.types.ZoneNumberWithPriority&amp;gt;) // {@link AbstractOptimizationConfig.AbstractZoneNumberConstraint#zoneCodes() zoneCodes} elements
   *    .numericProximityEnabled(boolean) // optional {@link AbstractOptimizationConfig.AbstractZoneNumberConstraint#numericProximityEnabled() numericProximityEnabled}
   *    .typeName(String) // optional {@link AbstractOptimizationConfig.AbstractZoneNumberConstraint#typeName() typeName}
   *    .build();
   * </pre>
   * @return A new ZoneNumberConstraint builder
   */
  public static ZoneNumberConstraint.Builder builder() {
    return new ZoneNumberConstraint.Builder();
  }

  /**
   * Builds instances of type {@link ZoneNumberConstraint ZoneNumberConstraint}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractZoneNumberConstraint", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long OPT_BIT_NUMERIC_PROXIMITY_ENABLED = 0x1L;
    private static final long OPT_BIT_TYPE_NAME = 0x2L;

    private long optBits;

    private final ImmutableList.Builder<ZoneNumberWithPriority> zoneCodes = ImmutableList.builder();
    private boolean numericProximityEnabled;
    private @Nullable String typeName;

    private Builder() {}

    /**
     * Adds one element to {@link AbstractOptimizationConfig.AbstractZoneNumberConstraint#zoneCodes() zoneCodes} list.
     * @param element A zoneCodes element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final ZoneNumberConstraint.Builder addZoneCodes(ZoneNumberWithPriority element) {
      this.zoneCodes.add(element);
      return this;
    }

    /**
     * Adds elements to {@link AbstractOptimizationConfig.AbstractZoneNumberConstraint#zoneCodes() zoneCodes} list.
     * @param elements An array of zoneCodes elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final ZoneNumberConstraint.Builder addZoneCodes(ZoneNumberWithPriority... elements) {
      this.zoneCodes.add(elements);
      return this;
    }


    /**
     * Adds elements to {@link AbstractOptimizationConfig.AbstractZoneNumberConstraint#zoneCodes() zoneCodes} list.
     * @param elements An iterable of zoneCodes elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("zoneCodes")
    @CanIgnoreReturnValue
    public final ZoneNumberConstraint.Builder addAllZoneCodes(Iterable<? extends ZoneNumberWithPriority> elements) {
      this.zoneCodes.addAll(elements);
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractZoneNumberConstraint#numericProximityEnabled() numericProximityEnabled} attribute.
     * @param numericProximityEnabled The value for numericProximityEnabled 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("numericProximityEnabled")
    @CanIgnoreReturnValue
    public final ZoneNumberConstraint.Builder numericProximityEnabled(boolean numericProximityEnabled) {
      checkNotIsSet(numericProximityEnabledIsSet(), "numericProximityEnabled");
      this.numericProximityEnabled = numericProximityEnabled;
      optBits |= OPT_BIT_NUMERIC_PROXIMITY_ENABLED;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractZoneNumberConstraint#typeName() typeName} attribute.
     * @param typeName The value for typeName 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("typeName")
    @CanIgnoreReturnValue
    public final ZoneNumberConstraint.Builder typeName(String typeName) {
      checkNotIsSet(typeNameIsSet(), "typeName");
      this.typeName = Objects.requireNonNull(typeName, "typeName");
      optBits |= OPT_BIT_TYPE_NAME;
      return this;
    }

    /**
     * Builds a new {@link ZoneNumberConstraint ZoneNumberConstraint}.
     * @return An immutable instance of ZoneNumberConstraint
     * @throws java.lang.IllegalStateException if attribute initializers form a cycle
     */
    public ZoneNumberConstraint build() {
      return new ZoneNumberConstraint(this);
    }

    private boolean numericProximityEnabledIsSet() {
      return (optBits & OPT_BIT_NUMERIC_PROXIMITY_ENABLED) != 0;
    }

    private boolean typeNameIsSet() {
      return (optBits & OPT_BIT_TYPE_NAME) != 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of ZoneNumberConstraint is strict, attribute is already set: ".concat(name));
    }
  }

  /**
   * @deprecated Do not use this constructor, for use by JSON deserialization only
   */
  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @Generated(from = "AbstractOptimizationConfig.AbstractZoneNumberConstraint", generator = "Immutables")
  static final class Json extends AbstractOptimizationConfig.AbstractZoneNumberConstraint {
    @JsonIgnore @Nullable List<ZoneNumberWithPriority> _zoneCodes = ImmutableList.of();
    @JsonIgnore boolean _numericProximityEnabled;
    @JsonIgnore boolean numericProximityEnabledIsSet;
    @JsonIgnore @Nullable String _typeName;
    @JsonIgnore boolean typeNameIsSet;

    @JsonProperty("zoneCodes")
    @Schema(description="The list of numeric zone codes that a resource must be qualified for to visit this node. Each entry carries an optional priority that marks the preferred (master) zone; entries without a priority default to 10. Used in conjunction with ZoneNumberQualification on the resource side.", name="zoneCodes", requiredMode=Schema.RequiredMode.REQUIRED)
    public void setZoneCodes(List<ZoneNumberWithPriority> zoneCodes) {
      this._zoneCodes = zoneCodes;
    }

    @JsonProperty("numericProximityEnabled")
    @Schema(description="When true (default), a node whose zone is not among the allowed zones is penalized proportionally to the numeric distance to the nearest allowed zone (closer number, less cost). When false, any such mismatch incurs the flat maximum penalty. Matched zones are not affected by this flag. Their cost is governed by zone priority.", name="numericProximityEnabled", requiredMode=Schema.RequiredMode.NOT_REQUIRED, defaultValue="true")
    public void setNumericProximityEnabled(boolean numericProximityEnabled) {
      this._numericProximityEnabled = numericProximityEnabled;
      this.numericProximityEnabledIsSet = true;
    }

    @Schema(description="The typeName of the object", name="typeName", requiredMode=Schema.RequiredMode.REQUIRED, defaultValue="ZoneNumberConstraint", example="ZoneNumberConstraint")
    @JsonProperty("typeName")
    public void setTypeName(String typeName) {
      this._typeName = typeName;
      this.typeNameIsSet = null != typeName;
    }

    @Override
    public List<ZoneNumberWithPriority> zoneCodes() { throw new UnsupportedOperationException(); }

    @Override
    public boolean numericProximityEnabled() { throw new UnsupportedOperationException(); }

    @Override
    public String typeName() { throw new UnsupportedOperationException(); }
  }
}
