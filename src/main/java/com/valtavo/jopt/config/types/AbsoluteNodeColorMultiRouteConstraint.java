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
 * Multi-route constraint that enforces per-color node capacities using absolute (count-based) limits.
 * The constraint is mirrored across multiple working hours of a resource.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonTypeName("AbsoluteNodeColorMultiRouteConstraint")
@Schema(name = "AbsoluteNodeColorMultiRouteConstraint",
        description = "A multi-route constraint that enforces per-color capacity limits across multiple working hours of a resource, using absolute (count-based) limits.")
@Generated(from = "AbstractOptimizationConfig.AbstractAbsoluteNodeColorMultiRouteConstraint", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class AbsoluteNodeColorMultiRouteConstraint
    extends AbstractOptimizationConfig.AbstractAbsoluteNodeColorMultiRouteConstraint {
  private final IntegerMultiConstraintHelperItem mirrorItem;
  private final ImmutableList<AbsoluteNodeColorCapacity> absoluteNodeColorCapacities;
  private final String typeName;

  private AbsoluteNodeColorMultiRouteConstraint(
      IntegerMultiConstraintHelperItem mirrorItem,
      Iterable<? extends AbsoluteNodeColorCapacity> absoluteNodeColorCapacities) {
    this.mirrorItem = Objects.requireNonNull(mirrorItem, "mirrorItem");
    this.absoluteNodeColorCapacities = ImmutableList.copyOf(absoluteNodeColorCapacities);
    this.typeName = Objects.requireNonNull(super.typeName(), "typeName");
  }

  private AbsoluteNodeColorMultiRouteConstraint(AbsoluteNodeColorMultiRouteConstraint.Builder builder) {
    this.mirrorItem = builder.mirrorItem;
    this.absoluteNodeColorCapacities = builder.absoluteNodeColorCapacities.build();
    this.typeName = builder.typeNameIsSet() ? builder.typeName : Objects.requireNonNull(super.typeName(), "typeName");
  }

  private AbsoluteNodeColorMultiRouteConstraint(
      IntegerMultiConstraintHelperItem mirrorItem,
      ImmutableList<AbsoluteNodeColorCapacity> absoluteNodeColorCapacities,
      String typeName) {
    this.mirrorItem = mirrorItem;
    this.absoluteNodeColorCapacities = absoluteNodeColorCapacities;
    this.typeName = typeName;
  }

  /**
   * The mirroring configuration that maps this constraint across working-hour boundaries.
   * @return The value of the {@code mirrorItem} attribute
   */
  @Override
  @JsonProperty(
      value = "mirrorItem",
      required = true
  )
  @Schema(
      description = "The mirroring configuration that maps this constraint across working-hour boundaries.",
      name = "mirrorItem",
      requiredMode = Schema.RequiredMode.REQUIRED
  )
  public IntegerMultiConstraintHelperItem mirrorItem() {
    return this.mirrorItem;
  }

  /**
   * The per-color capacity limits (absolute count-based) enforced by this multi-route constraint.
   * @return An immutable list of {@link AbsoluteNodeColorCapacity} elements
   */
  @Override
  @JsonProperty("absoluteNodeColorCapacities")
  @Schema(
      description = "The per-color capacity limits (absolute count-based) enforced by this multi-route constraint.",
      name = "absoluteNodeColorCapacities",
      requiredMode = Schema.RequiredMode.REQUIRED
  )
  public ImmutableList<AbsoluteNodeColorCapacity> absoluteNodeColorCapacities() {
    return this.absoluteNodeColorCapacities;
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
      defaultValue = "AbsoluteNodeColorMultiRouteConstraint",
      example = "AbsoluteNodeColorMultiRouteConstraint"
  )
  @JsonProperty("typeName")
  public String typeName() {
    return this.typeName;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractAbsoluteNodeColorMultiRouteConstraint#mirrorItem() mirrorItem} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for mirrorItem
   * @return A modified copy of the {@code this} object
   */
  public final AbsoluteNodeColorMultiRouteConstraint withMirrorItem(IntegerMultiConstraintHelperItem value) {
    if (this.mirrorItem == value) {
      return this;
    } else {
      IntegerMultiConstraintHelperItem newValue = Objects.requireNonNull(value, "mirrorItem");
      return new AbsoluteNodeColorMultiRouteConstraint(newValue, this.absoluteNodeColorCapacities, this.typeName);
    }
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractOptimizationConfig.AbstractAbsoluteNodeColorMultiRouteConstraint#absoluteNodeColorCapacities() absoluteNodeColorCapacities}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final AbsoluteNodeColorMultiRouteConstraint withAbsoluteNodeColorCapacities(AbsoluteNodeColorCapacity... elements) {
    ImmutableList<AbsoluteNodeColorCapacity> newValue = ImmutableList.copyOf(elements);
    return new AbsoluteNodeColorMultiRouteConstraint(this.mirrorItem, newValue, this.typeName);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractOptimizationConfig.AbstractAbsoluteNodeColorMultiRouteConstraint#absoluteNodeColorCapacities() absoluteNodeColorCapacities}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of absoluteNodeColorCapacities elements to set
   * @return A modified copy of {@code this} object
   */
  public final AbsoluteNodeColorMultiRouteConstraint withAbsoluteNodeColorCapacities(Iterable<? extends AbsoluteNodeColorCapacity> elements) {
    if (this.absoluteNodeColorCapacities == elements) {
      return this;
    } else {
      ImmutableList<AbsoluteNodeColorCapacity> newValue = ImmutableList.copyOf(elements);
      return new AbsoluteNodeColorMultiRouteConstraint(this.mirrorItem, newValue, this.typeName);
    }
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractAbsoluteNodeColorMultiRouteConstraint#typeName() typeName} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for typeName
   * @return A modified copy of the {@code this} object
   */
  public final AbsoluteNodeColorMultiRouteConstraint withTypeName(String value) {
    String newValue = Objects.requireNonNull(value, "typeName");
    if (this.typeName.equals(newValue)) {
      return this;
    } else {
      return new AbsoluteNodeColorMultiRouteConstraint(this.mirrorItem, this.absoluteNodeColorCapacities, newValue);
    }
  }

  /**
   * This instance is equal to all instances of {@code AbsoluteNodeColorMultiRouteConstraint} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) {
      return true;
    } else {
      return another instanceof AbsoluteNodeColorMultiRouteConstraint
          && this.equalsByValue((AbsoluteNodeColorMultiRouteConstraint) another);
    }
  }

  private boolean equalsByValue(AbsoluteNodeColorMultiRouteConstraint another) {
    return this.mirrorItem.equals(another.mirrorItem)
        && this.absoluteNodeColorCapacities.equals(another.absoluteNodeColorCapacities)
        && this.typeName.equals(another.typeName);
  }

  /**
   * Computes a hash code from attributes: {@code mirrorItem}, {@code absoluteNodeColorCapacities}, {@code typeName}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + this.mirrorItem.hashCode();
    h += (h << 5) + this.absoluteNodeColorCapacities.hashCode();
    h += (h << 5) + this.typeName.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code AbsoluteNodeColorMultiRouteConstraint} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("AbsoluteNodeColorMultiRouteConstraint")
        .omitNullValues()
        .add("mirrorItem", this.mirrorItem)
        .add("absoluteNodeColorCapacities", this.absoluteNodeColorCapacities)
        .add("typeName", this.typeName)
        .toString();
  }

  /**
   * Creates an instance from its JSON representation.
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(
      mode = JsonCreator.Mode.DELEGATING
  )
  static AbsoluteNodeColorMultiRouteConstraint fromJson(AbsoluteNodeColorMultiRouteConstraint.Json json) {
    AbsoluteNodeColorMultiRouteConstraint.Builder builder = (AbsoluteNodeColorMultiRouteConstraint.Builder) AbsoluteNodeColorMultiRouteConstraint.builder();
    if (json._mirrorItem != null) {
      builder.mirrorItem(json._mirrorItem);
    }

    if (json._absoluteNodeColorCapacities != null) {
      builder.addAllAbsoluteNodeColorCapacities(json._absoluteNodeColorCapacities);
    }

    if (json.typeNameIsSet) {
      builder.typeName(json._typeName);
    }

    return builder.build();
  }

  /**
   * Construct a new immutable {@code AbsoluteNodeColorMultiRouteConstraint} instance.
   * @param mirrorItem The value for the {@code mirrorItem} attribute
   * @param absoluteNodeColorCapacities The value for the {@code absoluteNodeColorCapacities} attribute
   * @return An immutable AbsoluteNodeColorMultiRouteConstraint instance
   */
  public static AbsoluteNodeColorMultiRouteConstraint of(IntegerMultiConstraintHelperItem mirrorItem, List<AbsoluteNodeColorCapacity> absoluteNodeColorCapacities) {
    return of(mirrorItem, (Iterable)absoluteNodeColorCapacities);
  }

  /**
   * Construct a new immutable {@code AbsoluteNodeColorMultiRouteConstraint} instance.
   * @param mirrorItem The value for the {@code mirrorItem} attribute
   * @param absoluteNodeColorCapacities The value for the {@code absoluteNodeColorCapacities} attribute
   * @return An immutable AbsoluteNodeColorMultiRouteConstraint instance
   */
  public static AbsoluteNodeColorMultiRouteConstraint of(IntegerMultiConstraintHelperItem mirrorItem, Iterable<? extends AbsoluteNodeColorCapacity> absoluteNodeColorCapacities) {
    return new AbsoluteNodeColorMultiRouteConstraint(mirrorItem, absoluteNodeColorCapacities);
  }

  /**
   * Creates an immutable copy of a {@link AbstractOptimizationConfig.AbstractAbsoluteNodeColorMultiRouteConstraint AbstractAbsoluteNodeColorMultiRouteConstraint} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable AbsoluteNodeColorMultiRouteConstraint instance
   */
  static AbsoluteNodeColorMultiRouteConstraint copyOf(AbstractOptimizationConfig.AbstractAbsoluteNodeColorMultiRouteConstraint instance) {
    if (instance instanceof AbsoluteNodeColorMultiRouteConstraint) {
      return (AbsoluteNodeColorMultiRouteConstraint)instance;
    } else {
      return AbsoluteNodeColorMultiRouteConstraint.builder()
          .mirrorItem(instance.mirrorItem())
          .addAllAbsoluteNodeColorCapacities(instance.absoluteNodeColorCapacities())
          .typeName(instance.typeName())
          .build();
    }
  }

  /**
   * Creates a builder for {@link AbsoluteNodeColorMultiRouteConstraint AbsoluteNodeColorMultiRouteConstraint}.
   * <pre>
   * AbsoluteNodeColorMultiRouteConstraint.builder()
   *    .mirrorItem(com.valtavo.jopt.config.types.IntegerMultiConstraintHelperItem) // required {@link AbstractOptimizationConfig.AbstractAbsoluteNodeColorMultiRouteConstraint#mirrorItem() mirrorItem}
   *    .addAbsoluteNodeColorCapacities|addAllAbsoluteNodeColorCapacities(com.valtavo.jopt.config.types.AbsoluteNodeColorCapacity) // {@link AbstractOptimizationConfig.AbstractAbsoluteNodeColorMultiRouteConstraint#absoluteNodeColorCapacities() absoluteNodeColorCapacities} elements
   *    .typeName(String) // optional {@link AbstractOptimizationConfig.AbstractAbsoluteNodeColorMultiRouteConstraint#typeName() typeName}
   *    .build();
   * </pre>
   * @return A new AbsoluteNodeColorMultiRouteConstraint builder
   */
  public static AbsoluteNodeColorMultiRouteConstraint.MirrorItemBuildStage builder() {
    return new AbsoluteNodeColorMultiRouteConstraint.Builder();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(
      use = JsonTypeInfo.Id.NONE
  )
  @Generated(from = "AbstractOptimizationConfig.AbstractAbsoluteNodeColorMultiRouteConstraint", generator = "Immutables")
  static final class Json extends AbstractOptimizationConfig.AbstractAbsoluteNodeColorMultiRouteConstraint {
    @JsonIgnore
    @Nullable
    IntegerMultiConstraintHelperItem _mirrorItem;
    @JsonIgnore
    @Nullable
    List<AbsoluteNodeColorCapacity> _absoluteNodeColorCapacities = ImmutableList.of();
    @JsonIgnore
    @Nullable
    String _typeName;
    @JsonIgnore
    boolean typeNameIsSet;

    Json() {
    }

    /**
     * The mirroring configuration that maps this constraint across working-hour boundaries.
     * @param mirrorItem The value for the {@code mirrorItem} attribute
     */
    @JsonProperty(
        value = "mirrorItem",
        required = true
    )
    @Schema(
        description = "The mirroring configuration that maps this constraint across working-hour boundaries.",
        name = "mirrorItem",
        requiredMode = Schema.RequiredMode.REQUIRED
    )
    public void setMirrorItem(IntegerMultiConstraintHelperItem mirrorItem) {
      this._mirrorItem = mirrorItem;
    }

    /**
     * The per-color capacity limits (absolute count-based) enforced by this multi-route constraint.
     * @param absoluteNodeColorCapacities The value for the {@code absoluteNodeColorCapacities} attribute
     */
    @JsonProperty("absoluteNodeColorCapacities")
    @Schema(
        description = "The per-color capacity limits (absolute count-based) enforced by this multi-route constraint.",
        name = "absoluteNodeColorCapacities",
        requiredMode = Schema.RequiredMode.REQUIRED
    )
    public void setAbsoluteNodeColorCapacities(List<AbsoluteNodeColorCapacity> absoluteNodeColorCapacities) {
      this._absoluteNodeColorCapacities = absoluteNodeColorCapacities;
    }

    /**
     * The typeName of the object
     * @param typeName The value for the {@code typeName} attribute
     */
    @Schema(
        description = "The typeName of the object",
        name = "typeName",
        requiredMode = Schema.RequiredMode.REQUIRED,
        defaultValue = "AbsoluteNodeColorMultiRouteConstraint",
        example = "AbsoluteNodeColorMultiRouteConstraint"
    )
    @JsonProperty("typeName")
    public void setTypeName(String typeName) {
      this._typeName = typeName;
      this.typeNameIsSet = null != typeName;
    }

    @Override
    public IntegerMultiConstraintHelperItem mirrorItem() {
      throw new UnsupportedOperationException();
    }

    @Override
    public List<AbsoluteNodeColorCapacity> absoluteNodeColorCapacities() {
      throw new UnsupportedOperationException();
    }

    @Override
    public String typeName() {
      throw new UnsupportedOperationException();
    }
  }

  /**
   * Builds instances of type {@link AbsoluteNodeColorMultiRouteConstraint AbsoluteNodeColorMultiRouteConstraint}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractAbsoluteNodeColorMultiRouteConstraint", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements AbsoluteNodeColorMultiRouteConstraint.BuildFinal, AbsoluteNodeColorMultiRouteConstraint.MirrorItemBuildStage {
    private static final long INIT_BIT_MIRROR_ITEM = 1L;
    private static final long OPT_BIT_TYPE_NAME = 1L;
    private long initBits = 1L;
    private long optBits;
    @Nullable
    private IntegerMultiConstraintHelperItem mirrorItem;
    private final ImmutableList.Builder<AbsoluteNodeColorCapacity> absoluteNodeColorCapacities = ImmutableList.builder();
    @Nullable
    private String typeName;

    private Builder() {
    }

    /**
     * The mirroring configuration that maps this constraint across working-hour boundaries.
     * If not set, this attribute must be set by one of the methods listed below:<ol>
     * <li>{@link AbsoluteNodeColorMultiRouteConstraint.BuildStart#mirrorItem(IntegerMultiConstraintHelperItem) mirrorItem(IntegerMultiConstraintHelperItem mirrorItem)}</li>
     * </ol>
     * @param mirrorItem The value for {@link AbstractOptimizationConfig.AbstractAbsoluteNodeColorMultiRouteConstraint#mirrorItem &#42;mandatory mirrorItem&#42;}
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty(
        value = "mirrorItem",
        required = true
    )
    @CanIgnoreReturnValue
    public final AbsoluteNodeColorMultiRouteConstraint.Builder mirrorItem(IntegerMultiConstraintHelperItem mirrorItem) {
      checkNotIsSet(mirrorItemIsSet(), "mirrorItem");
      this.mirrorItem = Objects.requireNonNull(mirrorItem, "mirrorItem");
      this.initBits &= ~1L;
      return this;
    }

    /**
     * Adds one element to {@link AbstractOptimizationConfig.AbstractAbsoluteNodeColorMultiRouteConstraint#absoluteNodeColorCapacities() absoluteNodeColorCapacities} list.
     * @param element A absoluteNodeColorCapacities element
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final AbsoluteNodeColorMultiRouteConstraint.Builder addAbsoluteNodeColorCapacities(AbsoluteNodeColorCapacity element) {
      this.absoluteNodeColorCapacities.add(element);
      return this;
    }

    /**
     * Adds elements to {@link AbstractOptimizationConfig.AbstractAbsoluteNodeColorMultiRouteConstraint#absoluteNodeColorCapacities() absoluteNodeColorCapacities} list.
     * @param elements An array of absoluteNodeColorCapacities elements
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final AbsoluteNodeColorMultiRouteConstraint.Builder addAbsoluteNodeColorCapacities(AbsoluteNodeColorCapacity... elements) {
      this.absoluteNodeColorCapacities.add(elements);
      return this;
    }

    /**
     * Adds elements to {@link AbstractOptimizationConfig.AbstractAbsoluteNodeColorMultiRouteConstraint#absoluteNodeColorCapacities() absoluteNodeColorCapacities} list.
     * @param elements An iterable of absoluteNodeColorCapacities elements
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty("absoluteNodeColorCapacities")
    @CanIgnoreReturnValue
    public final AbsoluteNodeColorMultiRouteConstraint.Builder addAllAbsoluteNodeColorCapacities(Iterable<? extends AbsoluteNodeColorCapacity> elements) {
      this.absoluteNodeColorCapacities.addAll(elements);
      return this;
    }

    /**
     * The typeName of the object
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link AbstractOptimizationConfig.AbstractAbsoluteNodeColorMultiRouteConstraint#typeName() typeName}
     * "AbsoluteNodeColorMultiRouteConstraint".</em></p>
     * @param typeName The value for {@link AbstractOptimizationConfig.AbstractAbsoluteNodeColorMultiRouteConstraint#typeName() &#42;defaulted typeName&#42;}
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty("typeName")
    @CanIgnoreReturnValue
    public final AbsoluteNodeColorMultiRouteConstraint.Builder typeName(String typeName) {
      checkNotIsSet(typeNameIsSet(), "typeName");
      this.typeName = Objects.requireNonNull(typeName, "typeName");
      this.optBits |= 1L;
      return this;
    }

    /**
     * Builds a new {@link AbsoluteNodeColorMultiRouteConstraint AbsoluteNodeColorMultiRouteConstraint}.
     * @return An immutable instance of AbsoluteNodeColorMultiRouteConstraint
     * @throws IllegalStateException if any required attributes are missing
     */
    @Override
    public AbsoluteNodeColorMultiRouteConstraint build() {
      this.checkRequiredAttributes();
      return new AbsoluteNodeColorMultiRouteConstraint(this);
    }

    private boolean typeNameIsSet() {
      return (this.optBits & 1L) != 0L;
    }

    private boolean mirrorItemIsSet() {
      return (this.initBits & 1L) == 0L;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) {
        throw new IllegalStateException("Builder of AbsoluteNodeColorMultiRouteConstraint is strict, attribute is already set: ".concat(name));
      }
    }

    private void checkRequiredAttributes() {
      if (this.initBits != 0L) {
        throw new IllegalStateException(this.formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList();
      if (!this.mirrorItemIsSet()) {
        attributes.add("mirrorItem");
      }

      return "Cannot build AbsoluteNodeColorMultiRouteConstraint, some of required attributes are not set " + attributes;
    }
  }

  /**
   * First stage of the staged builder, which requires the mandatory {@code mirrorItem} attribute.
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractAbsoluteNodeColorMultiRouteConstraint", generator = "Immutables")
  public interface BuildStart {
    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractAbsoluteNodeColorMultiRouteConstraint#mirrorItem() mirrorItem} attribute.
     * @param mirrorItem The value for mirrorItem &#42;mandatory mirrorItem&#42;
     * @return {@code this} builder for chained invocation
     */
    AbsoluteNodeColorMultiRouteConstraint.BuildFinal mirrorItem(IntegerMultiConstraintHelperItem mirrorItem);
  }

  /**
   * Builder stage in which the mandatory {@code mirrorItem} attribute has to be set.
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractAbsoluteNodeColorMultiRouteConstraint", generator = "Immutables")
  public interface MirrorItemBuildStage extends AbsoluteNodeColorMultiRouteConstraint.BuildStart {
  }

  /**
   * Final stage of the staged builder, offering the optional attributes and {@link #build()}.
   */
  @Generated(
      from = "AbstractOptimizationConfig.AbstractAbsoluteNodeColorMultiRouteConstraint",
      generator = "Immutables"
  )
  public interface BuildFinal {
    /**
     * Adds one element to {@link AbstractOptimizationConfig.AbstractAbsoluteNodeColorMultiRouteConstraint#absoluteNodeColorCapacities() absoluteNodeColorCapacities} list.
     * @param element A absoluteNodeColorCapacities element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    AbsoluteNodeColorMultiRouteConstraint.BuildFinal addAbsoluteNodeColorCapacities(AbsoluteNodeColorCapacity element);

    /**
     * Adds elements to {@link AbstractOptimizationConfig.AbstractAbsoluteNodeColorMultiRouteConstraint#absoluteNodeColorCapacities() absoluteNodeColorCapacities} list.
     * @param elements An array of absoluteNodeColorCapacities elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    AbsoluteNodeColorMultiRouteConstraint.BuildFinal addAbsoluteNodeColorCapacities(AbsoluteNodeColorCapacity... elements);

    /**
     * Adds elements to {@link AbstractOptimizationConfig.AbstractAbsoluteNodeColorMultiRouteConstraint#absoluteNodeColorCapacities() absoluteNodeColorCapacities} list.
     * @param elements An iterable of absoluteNodeColorCapacities elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    AbsoluteNodeColorMultiRouteConstraint.BuildFinal addAllAbsoluteNodeColorCapacities(Iterable<? extends AbsoluteNodeColorCapacity> elements);

    /**
     * The typeName of the object
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link AbstractOptimizationConfig.AbstractAbsoluteNodeColorMultiRouteConstraint#typeName() typeName}
     * "AbsoluteNodeColorMultiRouteConstraint".</em></p>
     * @param typeName The value for {@link AbstractOptimizationConfig.AbstractAbsoluteNodeColorMultiRouteConstraint#typeName() &#42;defaulted typeName&#42;}
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    AbsoluteNodeColorMultiRouteConstraint.BuildFinal typeName(String typeName);

    /**
     * Builds a new {@link AbsoluteNodeColorMultiRouteConstraint AbsoluteNodeColorMultiRouteConstraint}.
     * @return An immutable instance of AbsoluteNodeColorMultiRouteConstraint
     * @throws IllegalStateException if any required attributes are missing
     */
    AbsoluteNodeColorMultiRouteConstraint build();
  }
}
