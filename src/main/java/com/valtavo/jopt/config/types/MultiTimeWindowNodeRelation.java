package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Booleans;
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

/**
 * An advanced relation type that supports multiple time-window constraints between a master node and related nodes. 
 * Optionally requires the same visitor for all elements and can allow temporal overlaps between visits. 
 * Supports anchor details for biasing the relation scheduling.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "AbstractOptimizationConfig.AbstractMultiTimeWindowNodeRelation", generator = "Immutables")
@SuppressWarnings({"all"})
@SuppressFBWarnings
@Immutable
@JsonTypeName("MultiTimeWindow")
@Schema(name = "MultiTimeWindowNodeRelation", description = "An advanced relation type that supports multiple time-window constraints between a master node and related nodes. Optionally requires the same visitor for all elements and can allow temporal overlaps between visits. Supports anchor details for biasing the relation scheduling.")
public final class MultiTimeWindowNodeRelation extends AbstractOptimizationConfig.AbstractMultiTimeWindowNodeRelation {
  private final String typeName;
  private final @Nullable List<RouteElementDetail> anchorDetails;
  private final boolean isNeedSameVisitor;
  private final boolean isOverlapAllowed;

  private MultiTimeWindowNodeRelation(
      Optional<? extends List<RouteElementDetail>> anchorDetails) {
    this.anchorDetails = anchorDetails.orElse(null);
    this.typeName = initShim.typeName();
    this.isNeedSameVisitor = initShim.isNeedSameVisitor();
    this.isOverlapAllowed = initShim.isOverlapAllowed();
    this.initShim = null;
  }

  private MultiTimeWindowNodeRelation(Builder builder) {
    this.anchorDetails = builder.anchorDetails;
    if (builder.typeNameIsSet()) {
      initShim.typeName(builder.typeName);
    }
    if (builder.isNeedSameVisitorIsSet()) {
      initShim.isNeedSameVisitor(builder.isNeedSameVisitor);
    }
    if (builder.isOverlapAllowedIsSet()) {
      initShim.isOverlapAllowed(builder.isOverlapAllowed);
    }
    this.typeName = initShim.typeName();
    this.isNeedSameVisitor = initShim.isNeedSameVisitor();
    this.isOverlapAllowed = initShim.isOverlapAllowed();
    this.initShim = null;
  }

  private MultiTimeWindowNodeRelation(
      String typeName,
      @Nullable List<RouteElementDetail> anchorDetails,
      boolean isNeedSameVisitor,
      boolean isOverlapAllowed) {
    this.typeName = typeName;
    this.anchorDetails = anchorDetails;
    this.isNeedSameVisitor = isNeedSameVisitor;
    this.isOverlapAllowed = isOverlapAllowed;
    this.initShim = null;
  }

  private static final byte STAGE_INITIALIZING = -1;
  private static final byte STAGE_UNINITIALIZED = 0;
  private static final byte STAGE_INITIALIZED = 1;
  private transient volatile InitShim initShim = new InitShim();

  @Generated(from = "AbstractOptimizationConfig.AbstractMultiTimeWindowNodeRelation", generator = "Immutables")
  private final class InitShim {
    private byte typeNameBuildStage = STAGE_UNINITIALIZED;
    private String typeName;

    String typeName() {
      if (typeNameBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (typeNameBuildStage == STAGE_UNINITIALIZED) {
        typeNameBuildStage = STAGE_INITIALIZING;
        this.typeName = Objects.requireNonNull(MultiTimeWindowNodeRelation.super.typeName(), "typeName");
        typeNameBuildStage = STAGE_INITIALIZED;
      }
      return this.typeName;
    }

    void typeName(String typeName) {
      this.typeName = typeName;
      typeNameBuildStage = STAGE_INITIALIZED;
    }

    private byte isNeedSameVisitorBuildStage = STAGE_UNINITIALIZED;
    private boolean isNeedSameVisitor;

    boolean isNeedSameVisitor() {
      if (isNeedSameVisitorBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (isNeedSameVisitorBuildStage == STAGE_UNINITIALIZED) {
        isNeedSameVisitorBuildStage = STAGE_INITIALIZING;
        this.isNeedSameVisitor = MultiTimeWindowNodeRelation.super.isNeedSameVisitor();
        isNeedSameVisitorBuildStage = STAGE_INITIALIZED;
      }
      return this.isNeedSameVisitor;
    }

    void isNeedSameVisitor(boolean isNeedSameVisitor) {
      this.isNeedSameVisitor = isNeedSameVisitor;
      isNeedSameVisitorBuildStage = STAGE_INITIALIZED;
    }

    private byte isOverlapAllowedBuildStage = STAGE_UNINITIALIZED;
    private boolean isOverlapAllowed;

    boolean isOverlapAllowed() {
      if (isOverlapAllowedBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (isOverlapAllowedBuildStage == STAGE_UNINITIALIZED) {
        isOverlapAllowedBuildStage = STAGE_INITIALIZING;
        this.isOverlapAllowed = MultiTimeWindowNodeRelation.super.isOverlapAllowed();
        isOverlapAllowedBuildStage = STAGE_INITIALIZED;
      }
      return this.isOverlapAllowed;
    }

    void isOverlapAllowed(boolean isOverlapAllowed) {
      this.isOverlapAllowed = isOverlapAllowed;
      isOverlapAllowedBuildStage = STAGE_INITIALIZED;
    }

    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (typeNameBuildStage == STAGE_INITIALIZING) attributes.add("typeName");
      if (isNeedSameVisitorBuildStage == STAGE_INITIALIZING) attributes.add("isNeedSameVisitor");
      if (isOverlapAllowedBuildStage == STAGE_INITIALIZING) attributes.add("isOverlapAllowed");
      return "Cannot build MultiTimeWindowNodeRelation, attribute initializers form cycle " + attributes;
    }
  }

  /**
   * The typeName of the object
   * @return The value of the {@code typeName} attribute
   */
  @JsonProperty("typeName")
  @Schema(name = "typeName", description = "The typeName of the object", requiredMode = Schema.RequiredMode.REQUIRED, defaultValue = "MultiTimeWindow", example = "MultiTimeWindow")

  @Override
  public String typeName() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.typeName()
        : this.typeName;
  }

  /**
   * The anchorDetails. The list of anchorDetails biasing the relation.
   * @return The value of the {@code anchorDetails} attribute
   */
  @JsonProperty("anchorDetails")
  @Schema(name = "anchorDetails", description = "The anchorDetails. The list of anchorDetails biasing the relation.", requiredMode = Schema.RequiredMode.NOT_REQUIRED)

  @Override
  public Optional<List<RouteElementDetail>> anchorDetails() {
    return Optional.ofNullable(anchorDetails);
  }

  /**
   * Do we want the same visitor for all elements of the relation?
   * @return The value of the {@code isNeedSameVisitor} attribute
   */
  @JsonProperty("isNeedSameVisitor")
  @Schema(name = "isNeedSameVisitor", description = "Do we want the same visitor for all elements of the relation?", requiredMode = Schema.RequiredMode.REQUIRED)

  @Override
  public boolean isNeedSameVisitor() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.isNeedSameVisitor()
        : this.isNeedSameVisitor;
  }

  /**
   * Do we want to allow overlaps - makes sense if isNeedSameVisitor is false?
   * @return The value of the {@code isOverlapAllowed} attribute
   */
  @JsonProperty("isOverlapAllowed")
  @Schema(name = "isOverlapAllowed", description = "Do we want to allow overlaps - makes sense if isNeedSameVisitor is false?", requiredMode = Schema.RequiredMode.REQUIRED)

  @Override
  public boolean isOverlapAllowed() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.isOverlapAllowed()
        : this.isOverlapAllowed;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractMultiTimeWindowNodeRelation#typeName() typeName} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for typeName
   * @return A modified copy of the {@code this} object
   */
  public final MultiTimeWindowNodeRelation withTypeName(String value) {
    String newValue = Objects.requireNonNull(value, "typeName");
    if (this.typeName.equals(newValue)) return this;
    return new MultiTimeWindowNodeRelation(newValue, this.anchorDetails, this.isNeedSameVisitor, this.isOverlapAllowed);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AbstractOptimizationConfig.AbstractMultiTimeWindowNodeRelation#anchorDetails() anchorDetails} attribute.
   * @param value The value for anchorDetails
   * @return A modified copy of {@code this} object
   */
  public final MultiTimeWindowNodeRelation withAnchorDetails(List<RouteElementDetail> value) {
    @Nullable List<RouteElementDetail> newValue = Objects.requireNonNull(value, "anchorDetails");
    if (this.anchorDetails == newValue) return this;
    return new MultiTimeWindowNodeRelation(this.typeName, newValue, this.isNeedSameVisitor, this.isOverlapAllowed);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractMultiTimeWindowNodeRelation#anchorDetails() anchorDetails} attribute.
   * A shallow reference equality check on the inner value is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for anchorDetails
   * @return A modified copy of {@code this} object
   */
  public final MultiTimeWindowNodeRelation withAnchorDetails(Optional<? extends List<RouteElementDetail>> optional) {
    @Nullable List<RouteElementDetail> value = optional.orElse(null);
    if (this.anchorDetails == value) return this;
    return new MultiTimeWindowNodeRelation(this.typeName, value, this.isNeedSameVisitor, this.isOverlapAllowed);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractMultiTimeWindowNodeRelation#isNeedSameVisitor() isNeedSameVisitor} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for isNeedSameVisitor
   * @return A modified copy of the {@code this} object
   */
  public final MultiTimeWindowNodeRelation withIsNeedSameVisitor(boolean value) {
    if (this.isNeedSameVisitor == value) return this;
    return new MultiTimeWindowNodeRelation(this.typeName, this.anchorDetails, value, this.isOverlapAllowed);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractMultiTimeWindowNodeRelation#isOverlapAllowed() isOverlapAllowed} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for isOverlapAllowed
   * @return A modified copy of the {@code this} object
   */
  public final MultiTimeWindowNodeRelation withIsOverlapAllowed(boolean value) {
    if (this.isOverlapAllowed == value) return this;
    return new MultiTimeWindowNodeRelation(this.typeName, this.anchorDetails, this.isNeedSameVisitor, value);
  }

  /**
   * This instance is equal to all instances of {@code MultiTimeWindowNodeRelation} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof MultiTimeWindowNodeRelation
        && equalsByValue((MultiTimeWindowNodeRelation) another);
  }

  private boolean equalsByValue(MultiTimeWindowNodeRelation another) {
    return typeName.equals(another.typeName)
        && Objects.equals(anchorDetails, another.anchorDetails)
        && isNeedSameVisitor == another.isNeedSameVisitor
        && isOverlapAllowed == another.isOverlapAllowed;
  }

  /**
   * Computes a hash code from attributes: {@code typeName}, {@code anchorDetails}, {@code isNeedSameVisitor}, {@code isOverlapAllowed}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + typeName.hashCode();
    h += (h << 5) + Objects.hashCode(anchorDetails);
    h += (h << 5) + Booleans.hashCode(isNeedSameVisitor);
    h += (h << 5) + Booleans.hashCode(isOverlapAllowed);
    return h;
  }

  /**
   * Prints the immutable value {@code MultiTimeWindowNodeRelation} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("MultiTimeWindowNodeRelation")
        .omitNullValues()
        .add("typeName", typeName)
        .add("anchorDetails", anchorDetails)
        .add("isNeedSameVisitor", isNeedSameVisitor)
        .add("isOverlapAllowed", isOverlapAllowed)
        .toString();
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static MultiTimeWindowNodeRelation fromJson(Json json) {
    Builder builder = MultiTimeWindowNodeRelation.builder();
    if (json.typeNameIsSet) {
      builder.typeName(json._typeName);
    }
    if (json.anchorDetailsIsSet) {
      builder.anchorDetails(json._anchorDetails);
    }
    if (json.isNeedSameVisitorIsSet) {
      builder.isNeedSameVisitor(json._isNeedSameVisitor);
    }
    if (json.isOverlapAllowedIsSet) {
      builder.isOverlapAllowed(json._isOverlapAllowed);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code MultiTimeWindowNodeRelation} instance.
   * @param anchorDetails The value for the {@code anchorDetails} attribute
   * @return An immutable MultiTimeWindowNodeRelation instance
   */
  public static MultiTimeWindowNodeRelation of(Optional<? extends List<RouteElementDetail>> anchorDetails) {
    return new MultiTimeWindowNodeRelation(anchorDetails);
  }

  /**
   * Creates an immutable copy of a {@link AbstractOptimizationConfig.AbstractMultiTimeWindowNodeRelation} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable MultiTimeWindowNodeRelation instance
   */
  static MultiTimeWindowNodeRelation copyOf(AbstractOptimizationConfig.AbstractMultiTimeWindowNodeRelation instance) {
    if (instance instanceof MultiTimeWindowNodeRelation) {
      return (MultiTimeWindowNodeRelation) instance;
    }
    return MultiTimeWindowNodeRelation.builder()
        .typeName(instance.typeName())
        .anchorDetails(instance.anchorDetails())
        .isNeedSameVisitor(instance.isNeedSameVisitor())
        .isOverlapAllowed(instance.isOverlapAllowed())
        .build();
  }

  /**
   * Creates a builder for {@link MultiTimeWindowNodeRelation MultiTimeWindowNodeRelation}.
   * <pre>
   * MultiTimeWindowNodeRelation.builder()
   *    .typeName(String) // optional {@link AbstractOptimizationConfig.AbstractMultiTimeWindowNodeRelation#typeName() typeName}
   *    .anchorDetails(List&lt;RouteElementDetail&gt;) // optional {@link AbstractOptimizationConfig.AbstractMultiTimeWindowNodeRelation#anchorDetails() anchorDetails}
   *    .isNeedSameVisitor(boolean) // optional {@link AbstractOptimizationConfig.AbstractMultiTimeWindowNodeRelation#isNeedSameVisitor() isNeedSameVisitor}
   *    .isOverlapAllowed(boolean) // optional {@link AbstractOptimizationConfig.AbstractMultiTimeWindowNodeRelation#isOverlapAllowed() isOverlapAllowed}
   *    .build();
   * </pre>
   * @return A new MultiTimeWindowNodeRelation builder
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link MultiTimeWindowNodeRelation MultiTimeWindowNodeRelation}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractMultiTimeWindowNodeRelation", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long OPT_BIT_TYPE_NAME = 0x1L;
    private static final long OPT_BIT_ANCHOR_DETAILS = 0x2L;
    private static final long OPT_BIT_IS_NEED_SAME_VISITOR = 0x4L;
    private static final long OPT_BIT_IS_OVERLAP_ALLOWED = 0x8L;
    private long optBits;

    private @Nullable String typeName;
    private @Nullable List<RouteElementDetail> anchorDetails;
    private boolean isNeedSameVisitor;
    private boolean isOverlapAllowed;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractMultiTimeWindowNodeRelation#typeName() typeName} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link AbstractOptimizationConfig.AbstractMultiTimeWindowNodeRelation#typeName() typeName}.</em>
     * @param typeName The value for typeName 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("typeName")
    public final Builder typeName(String typeName) {
      checkNotIsSet(typeNameIsSet(), "typeName");
      this.typeName = Objects.requireNonNull(typeName, "typeName");
      optBits |= OPT_BIT_TYPE_NAME;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractMultiTimeWindowNodeRelation#anchorDetails() anchorDetails} to anchorDetails.
     * @param anchorDetails The value for anchorDetails
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder anchorDetails(List<RouteElementDetail> anchorDetails) {
      checkNotIsSet(anchorDetailsIsSet(), "anchorDetails");
      this.anchorDetails = Objects.requireNonNull(anchorDetails, "anchorDetails");
      optBits |= OPT_BIT_ANCHOR_DETAILS;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractMultiTimeWindowNodeRelation#anchorDetails() anchorDetails} to anchorDetails.
     * @param anchorDetails The value for anchorDetails
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("anchorDetails")
    public final Builder anchorDetails(Optional<? extends List<RouteElementDetail>> anchorDetails) {
      checkNotIsSet(anchorDetailsIsSet(), "anchorDetails");
      this.anchorDetails = anchorDetails.orElse(null);
      optBits |= OPT_BIT_ANCHOR_DETAILS;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractMultiTimeWindowNodeRelation#isNeedSameVisitor() isNeedSameVisitor} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link AbstractOptimizationConfig.AbstractMultiTimeWindowNodeRelation#isNeedSameVisitor() isNeedSameVisitor}.</em>
     * @param isNeedSameVisitor The value for isNeedSameVisitor 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("isNeedSameVisitor")
    public final Builder isNeedSameVisitor(boolean isNeedSameVisitor) {
      checkNotIsSet(isNeedSameVisitorIsSet(), "isNeedSameVisitor");
      this.isNeedSameVisitor = isNeedSameVisitor;
      optBits |= OPT_BIT_IS_NEED_SAME_VISITOR;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractMultiTimeWindowNodeRelation#isOverlapAllowed() isOverlapAllowed} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link AbstractOptimizationConfig.AbstractMultiTimeWindowNodeRelation#isOverlapAllowed() isOverlapAllowed}.</em>
     * @param isOverlapAllowed The value for isOverlapAllowed 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @JsonProperty("isOverlapAllowed")
    public final Builder isOverlapAllowed(boolean isOverlapAllowed) {
      checkNotIsSet(isOverlapAllowedIsSet(), "isOverlapAllowed");
      this.isOverlapAllowed = isOverlapAllowed;
      optBits |= OPT_BIT_IS_OVERLAP_ALLOWED;
      return this;
    }

    /**
     * Builds a new {@link MultiTimeWindowNodeRelation MultiTimeWindowNodeRelation}.
     * @return An immutable instance of MultiTimeWindowNodeRelation
     */
    public MultiTimeWindowNodeRelation build() {
      return new MultiTimeWindowNodeRelation(this);
    }

    private boolean typeNameIsSet() {
      return (optBits & OPT_BIT_TYPE_NAME) != 0;
    }

    private boolean anchorDetailsIsSet() {
      return (optBits & OPT_BIT_ANCHOR_DETAILS) != 0;
    }

    private boolean isNeedSameVisitorIsSet() {
      return (optBits & OPT_BIT_IS_NEED_SAME_VISITOR) != 0;
    }

    private boolean isOverlapAllowedIsSet() {
      return (optBits & OPT_BIT_IS_OVERLAP_ALLOWED) != 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of MultiTimeWindowNodeRelation is strict, attribute is already set: ".concat(name));
    }
  }

  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @Generated(from = "AbstractOptimizationConfig.AbstractMultiTimeWindowNodeRelation", generator = "Immutables")
  static final class Json extends AbstractOptimizationConfig.AbstractMultiTimeWindowNodeRelation {
    @JsonIgnore @Nullable String _typeName;
    @JsonIgnore boolean typeNameIsSet;
    @JsonIgnore @Nullable Optional<List<RouteElementDetail>> _anchorDetails = Optional.empty();
    @JsonIgnore boolean anchorDetailsIsSet;
    @JsonIgnore boolean _isNeedSameVisitor;
    @JsonIgnore boolean isNeedSameVisitorIsSet;
    @JsonIgnore boolean _isOverlapAllowed;
    @JsonIgnore boolean isOverlapAllowedIsSet;

    @JsonProperty("typeName")
    @Schema(name = "typeName", description = "The typeName of the object", requiredMode = Schema.RequiredMode.REQUIRED, defaultValue = "MultiTimeWindow", example = "MultiTimeWindow")
    public void setTypeName(String typeName) {
      this._typeName = typeName;
      this.typeNameIsSet = null != typeName;
    }

    @JsonProperty("anchorDetails")
    @Schema(name = "anchorDetails", description = "The anchorDetails. The list of anchorDetails biasing the relation.", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public void setAnchorDetails(Optional<List<RouteElementDetail>> anchorDetails) {
      this._anchorDetails = anchorDetails;
      this.anchorDetailsIsSet  = null != anchorDetails;
    }

    @JsonProperty("isNeedSameVisitor")
    @Schema(name = "isNeedSameVisitor", description = "Do we want the same visitor for all elements of the relation?", requiredMode = Schema.RequiredMode.REQUIRED)
    public void setIsNeedSameVisitor(boolean isNeedSameVisitor) {
      this._isNeedSameVisitor = isNeedSameVisitor;
      this.isNeedSameVisitorIsSet = true;
    }

    @JsonProperty("isOverlapAllowed")
    @Schema(name = "isOverlapAllowed", description = "Do we want to allow overlaps - makes sense if isNeedSameVisitor is false?", requiredMode = Schema.RequiredMode.REQUIRED)
    public void setIsOverlapAllowed(boolean isOverlapAllowed) {
      this._isOverlapAllowed = isOverlapAllowed;
      this.isOverlapAllowedIsSet = true;
    }

    @Override
    public String typeName() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<List<RouteElementDetail>> anchorDetails() { throw new UnsupportedOperationException(); }
    @Override
    public boolean isNeedSameVisitor() { throw new UnsupportedOperationException(); }
    @Override
    public boolean isOverlapAllowed() { throw new UnsupportedOperationException(); }
  }
}
