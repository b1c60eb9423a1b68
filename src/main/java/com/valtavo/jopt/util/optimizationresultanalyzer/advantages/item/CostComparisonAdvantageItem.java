package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.item;

import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.controller.costandviolation.ILogicRouteCostAndViolationController;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.unit.violation.ViolationMetrics;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.violation.RouteElementViolationsContainer;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.violation.RouteViolationsContainer;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.BiFunction;
import java.util.function.Function;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "AbstractCostComparisonAdvantageItem", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class CostComparisonAdvantageItem extends AbstractCostComparisonAdvantageItem {
  private final String name;
  private final Function<ViolationMetrics, Double> costGetterFunction;
  private final boolean zeroKPIValueTriggerZeroCost;
  private final BiFunction<ILogicRouteCostAndViolationController, List<ILogicRouteElementDetailItem>, Optional<List<RouteElementViolationsContainer>>> optionalRouteElementsViolationExtractorFunction;
  private final Function<ILogicRouteCostAndViolationController, Optional<RouteViolationsContainer>> optionalRouteViolationExtractorFunction;
  private final Function<ILogicEntityRoute, Optional<Double>> optionalDirectRouteValueExtractorFunction;
  private final ValueExtractionMode valueExtractionMode;
  private final int valueUnitIdent;
  private final @Nullable SoftAssementItem softAssementItem;

  private CostComparisonAdvantageItem(
      String name,
      Function<ViolationMetrics, Double> costGetterFunction,
      BiFunction<ILogicRouteCostAndViolationController, List<ILogicRouteElementDetailItem>, Optional<List<RouteElementViolationsContainer>>> optionalRouteElementsViolationExtractorFunction,
      Function<ILogicRouteCostAndViolationController, Optional<RouteViolationsContainer>> optionalRouteViolationExtractorFunction,
      Function<ILogicEntityRoute, Optional<Double>> optionalDirectRouteValueExtractorFunction,
      ValueExtractionMode valueExtractionMode,
      int valueUnitIdent,
      Optional<? extends SoftAssementItem> softAssementItem) {
    this.name = Objects.requireNonNull(name, "name");
    this.costGetterFunction = Objects.requireNonNull(costGetterFunction, "costGetterFunction");
    this.optionalRouteElementsViolationExtractorFunction = Objects.requireNonNull(optionalRouteElementsViolationExtractorFunction, "optionalRouteElementsViolationExtractorFunction");
    this.optionalRouteViolationExtractorFunction = Objects.requireNonNull(optionalRouteViolationExtractorFunction, "optionalRouteViolationExtractorFunction");
    this.optionalDirectRouteValueExtractorFunction = Objects.requireNonNull(optionalDirectRouteValueExtractorFunction, "optionalDirectRouteValueExtractorFunction");
    this.valueExtractionMode = Objects.requireNonNull(valueExtractionMode, "valueExtractionMode");
    this.valueUnitIdent = valueUnitIdent;
    this.softAssementItem = softAssementItem.orElse(null);
    this.zeroKPIValueTriggerZeroCost = super.zeroKPIValueTriggerZeroCost();
  }

  private CostComparisonAdvantageItem(Builder builder) {
    this.name = builder.name;
    this.costGetterFunction = builder.costGetterFunction;
    this.optionalRouteElementsViolationExtractorFunction = builder.optionalRouteElementsViolationExtractorFunction;
    this.optionalRouteViolationExtractorFunction = builder.optionalRouteViolationExtractorFunction;
    this.optionalDirectRouteValueExtractorFunction = builder.optionalDirectRouteValueExtractorFunction;
    this.valueExtractionMode = builder.valueExtractionMode;
    this.valueUnitIdent = builder.valueUnitIdent;
    this.softAssementItem = builder.softAssementItem;
    this.zeroKPIValueTriggerZeroCost = builder.zeroKPIValueTriggerZeroCostIsSet()
        ? builder.zeroKPIValueTriggerZeroCost
        : super.zeroKPIValueTriggerZeroCost();
  }

  private CostComparisonAdvantageItem(
      String name,
      Function<ViolationMetrics, Double> costGetterFunction,
      boolean zeroKPIValueTriggerZeroCost,
      BiFunction<ILogicRouteCostAndViolationController, List<ILogicRouteElementDetailItem>, Optional<List<RouteElementViolationsContainer>>> optionalRouteElementsViolationExtractorFunction,
      Function<ILogicRouteCostAndViolationController, Optional<RouteViolationsContainer>> optionalRouteViolationExtractorFunction,
      Function<ILogicEntityRoute, Optional<Double>> optionalDirectRouteValueExtractorFunction,
      ValueExtractionMode valueExtractionMode,
      int valueUnitIdent,
      @Nullable SoftAssementItem softAssementItem) {
    this.name = name;
    this.costGetterFunction = costGetterFunction;
    this.zeroKPIValueTriggerZeroCost = zeroKPIValueTriggerZeroCost;
    this.optionalRouteElementsViolationExtractorFunction = optionalRouteElementsViolationExtractorFunction;
    this.optionalRouteViolationExtractorFunction = optionalRouteViolationExtractorFunction;
    this.optionalDirectRouteValueExtractorFunction = optionalDirectRouteValueExtractorFunction;
    this.valueExtractionMode = valueExtractionMode;
    this.valueUnitIdent = valueUnitIdent;
    this.softAssementItem = softAssementItem;
  }

  /**
   * @return The value of the {@code name} attribute
   */
  @Override
  public String name() {
    return name;
  }

  /**
   * @return The value of the {@code costGetterFunction} attribute
   */
  @Override
  public Function<ViolationMetrics, Double> costGetterFunction() {
    return costGetterFunction;
  }

  /**
   * @return The value of the {@code zeroKPIValueTriggerZeroCost} attribute
   */
  @Override
  public boolean zeroKPIValueTriggerZeroCost() {
    return zeroKPIValueTriggerZeroCost;
  }

  /**
   * @return The value of the {@code optionalRouteElementsViolationExtractorFunction} attribute
   */
  @Override
  public BiFunction<ILogicRouteCostAndViolationController, List<ILogicRouteElementDetailItem>, Optional<List<RouteElementViolationsContainer>>> optionalRouteElementsViolationExtractorFunction() {
    return optionalRouteElementsViolationExtractorFunction;
  }

  /**
   * @return The value of the {@code optionalRouteViolationExtractorFunction} attribute
   */
  @Override
  public Function<ILogicRouteCostAndViolationController, Optional<RouteViolationsContainer>> optionalRouteViolationExtractorFunction() {
    return optionalRouteViolationExtractorFunction;
  }

  /**
   * @return The value of the {@code optionalDirectRouteValueExtractorFunction} attribute
   */
  @Override
  public Function<ILogicEntityRoute, Optional<Double>> optionalDirectRouteValueExtractorFunction() {
    return optionalDirectRouteValueExtractorFunction;
  }

  /**
   * @return The value of the {@code valueExtractionMode} attribute
   */
  @Override
  public ValueExtractionMode valueExtractionMode() {
    return valueExtractionMode;
  }

  /**
   * @return The value of the {@code valueUnitIdent} attribute
   */
  @Override
  public int valueUnitIdent() {
    return valueUnitIdent;
  }

  /**
   * @return The value of the {@code softAssementItem} attribute
   */
  @Override
  public Optional<SoftAssementItem> softAssementItem() {
    return Optional.ofNullable(softAssementItem);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractCostComparisonAdvantageItem#name() name} attribute.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final CostComparisonAdvantageItem withName(String value) {
    String newValue = Objects.requireNonNull(value, "name");
    if (this.name.equals(newValue)) return this;
    return new CostComparisonAdvantageItem(
        newValue,
        this.costGetterFunction,
        this.zeroKPIValueTriggerZeroCost,
        this.optionalRouteElementsViolationExtractorFunction,
        this.optionalRouteViolationExtractorFunction,
        this.optionalDirectRouteValueExtractorFunction,
        this.valueExtractionMode,
        this.valueUnitIdent,
        this.softAssementItem);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractCostComparisonAdvantageItem#costGetterFunction() costGetterFunction} attribute.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for costGetterFunction
   * @return A modified copy of the {@code this} object
   */
  public final CostComparisonAdvantageItem withCostGetterFunction(Function<ViolationMetrics, Double> value) {
    if (this.costGetterFunction == value) return this;
    Function<ViolationMetrics, Double> newValue = Objects.requireNonNull(value, "costGetterFunction");
    return new CostComparisonAdvantageItem(
        this.name,
        newValue,
        this.zeroKPIValueTriggerZeroCost,
        this.optionalRouteElementsViolationExtractorFunction,
        this.optionalRouteViolationExtractorFunction,
        this.optionalDirectRouteValueExtractorFunction,
        this.valueExtractionMode,
        this.valueUnitIdent,
        this.softAssementItem);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractCostComparisonAdvantageItem#zeroKPIValueTriggerZeroCost() zeroKPIValueTriggerZeroCost} attribute.
   * A value equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * <p><em>If the default attribute value is set, the attribute will no longer be initialized by the default.</em></p>
   * @param value A new value for zeroKPIValueTriggerZeroCost
   * @return A modified copy of the {@code this} object
   */
  public final CostComparisonAdvantageItem withZeroKPIValueTriggerZeroCost(boolean value) {
    if (this.zeroKPIValueTriggerZeroCost == value) return this;
    return new CostComparisonAdvantageItem(
        this.name,
        this.costGetterFunction,
        value,
        this.optionalRouteElementsViolationExtractorFunction,
        this.optionalRouteViolationExtractorFunction,
        this.optionalDirectRouteValueExtractorFunction,
        this.valueExtractionMode,
        this.valueUnitIdent,
        this.softAssementItem);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractCostComparisonAdvantageItem#optionalRouteElementsViolationExtractorFunction() optionalRouteElementsViolationExtractorFunction} attribute.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for optionalRouteElementsViolationExtractorFunction
   * @return A modified copy of the {@code this} object
   */
  public final CostComparisonAdvantageItem withOptionalRouteElementsViolationExtractorFunction(BiFunction<ILogicRouteCostAndViolationController, List<ILogicRouteElementDetailItem>, Optional<List<RouteElementViolationsContainer>>> value) {
    if (this.optionalRouteElementsViolationExtractorFunction == value) return this;
    BiFunction<ILogicRouteCostAndViolationController, List<ILogicRouteElementDetailItem>, Optional<List<RouteElementViolationsContainer>>> newValue = Objects.requireNonNull(value, "optionalRouteElementsViolationExtractorFunction");
    return new CostComparisonAdvantageItem(
        this.name,
        this.costGetterFunction,
        this.zeroKPIValueTriggerZeroCost,
        newValue,
        this.optionalRouteViolationExtractorFunction,
        this.optionalDirectRouteValueExtractorFunction,
        this.valueExtractionMode,
        this.valueUnitIdent,
        this.softAssementItem);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractCostComparisonAdvantageItem#optionalRouteViolationExtractorFunction() optionalRouteViolationExtractorFunction} attribute.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for optionalRouteViolationExtractorFunction
   * @return A modified copy of the {@code this} object
   */
  public final CostComparisonAdvantageItem withOptionalRouteViolationExtractorFunction(Function<ILogicRouteCostAndViolationController, Optional<RouteViolationsContainer>> value) {
    if (this.optionalRouteViolationExtractorFunction == value) return this;
    Function<ILogicRouteCostAndViolationController, Optional<RouteViolationsContainer>> newValue = Objects.requireNonNull(value, "optionalRouteViolationExtractorFunction");
    return new CostComparisonAdvantageItem(
        this.name,
        this.costGetterFunction,
        this.zeroKPIValueTriggerZeroCost,
        this.optionalRouteElementsViolationExtractorFunction,
        newValue,
        this.optionalDirectRouteValueExtractorFunction,
        this.valueExtractionMode,
        this.valueUnitIdent,
        this.softAssementItem);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractCostComparisonAdvantageItem#optionalDirectRouteValueExtractorFunction() optionalDirectRouteValueExtractorFunction} attribute.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for optionalDirectRouteValueExtractorFunction
   * @return A modified copy of the {@code this} object
   */
  public final CostComparisonAdvantageItem withOptionalDirectRouteValueExtractorFunction(Function<ILogicEntityRoute, Optional<Double>> value) {
    if (this.optionalDirectRouteValueExtractorFunction == value) return this;
    Function<ILogicEntityRoute, Optional<Double>> newValue = Objects.requireNonNull(value, "optionalDirectRouteValueExtractorFunction");
    return new CostComparisonAdvantageItem(
        this.name,
        this.costGetterFunction,
        this.zeroKPIValueTriggerZeroCost,
        this.optionalRouteElementsViolationExtractorFunction,
        this.optionalRouteViolationExtractorFunction,
        newValue,
        this.valueExtractionMode,
        this.valueUnitIdent,
        this.softAssementItem);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractCostComparisonAdvantageItem#valueExtractionMode() valueExtractionMode} attribute.
   * A value equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for valueExtractionMode
   * @return A modified copy of the {@code this} object
   */
  public final CostComparisonAdvantageItem withValueExtractionMode(ValueExtractionMode value) {
    ValueExtractionMode newValue = Objects.requireNonNull(value, "valueExtractionMode");
    if (this.valueExtractionMode == newValue) return this;
    return new CostComparisonAdvantageItem(
        this.name,
        this.costGetterFunction,
        this.zeroKPIValueTriggerZeroCost,
        this.optionalRouteElementsViolationExtractorFunction,
        this.optionalRouteViolationExtractorFunction,
        this.optionalDirectRouteValueExtractorFunction,
        newValue,
        this.valueUnitIdent,
        this.softAssementItem);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractCostComparisonAdvantageItem#valueUnitIdent() valueUnitIdent} attribute.
   * A value equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for valueUnitIdent
   * @return A modified copy of the {@code this} object
   */
  public final CostComparisonAdvantageItem withValueUnitIdent(int value) {
    if (this.valueUnitIdent == value) return this;
    return new CostComparisonAdvantageItem(
        this.name,
        this.costGetterFunction,
        this.zeroKPIValueTriggerZeroCost,
        this.optionalRouteElementsViolationExtractorFunction,
        this.optionalRouteViolationExtractorFunction,
        this.optionalDirectRouteValueExtractorFunction,
        this.valueExtractionMode,
        value,
        this.softAssementItem);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractCostComparisonAdvantageItem#softAssementItem() softAssementItem} attribute.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for softAssementItem
   * @return A modified copy of the {@code this} object
   */
  public final CostComparisonAdvantageItem withSoftAssementItem(SoftAssementItem value) {
    SoftAssementItem newValue = Objects.requireNonNull(value, "softAssementItem");
    if (this.softAssementItem == newValue) return this;
    return new CostComparisonAdvantageItem(
        this.name,
        this.costGetterFunction,
        this.zeroKPIValueTriggerZeroCost,
        this.optionalRouteElementsViolationExtractorFunction,
        this.optionalRouteViolationExtractorFunction,
        this.optionalDirectRouteValueExtractorFunction,
        this.valueExtractionMode,
        this.valueUnitIdent,
        newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractCostComparisonAdvantageItem#softAssementItem() softAssementItem} attribute.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   *
   * @param optional An optional value for softAssementItem
   * @return A modified copy of {@code this} object
   */
  public final CostComparisonAdvantageItem withSoftAssementItem(Optional<? extends SoftAssementItem> optional) {
    SoftAssementItem value = optional.orElse(null);
    if (this.softAssementItem == value) return this;
    return new CostComparisonAdvantageItem(
        this.name,
        this.costGetterFunction,
        this.zeroKPIValueTriggerZeroCost,
        this.optionalRouteElementsViolationExtractorFunction,
        this.optionalRouteViolationExtractorFunction,
        this.optionalDirectRouteValueExtractorFunction,
        this.valueExtractionMode,
        this.valueUnitIdent,
        value);
  }

  /**
   * This instance is equal to all instances of {@code CostComparisonAdvantageItem} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof CostComparisonAdvantageItem
        && equalsByValue((CostComparisonAdvantageItem) another);
  }

  private boolean equalsByValue(CostComparisonAdvantageItem another) {
    return name.equals(another.name)
        && costGetterFunction.equals(another.costGetterFunction)
        && zeroKPIValueTriggerZeroCost == another.zeroKPIValueTriggerZeroCost
        && optionalRouteElementsViolationExtractorFunction.equals(another.optionalRouteElementsViolationExtractorFunction)
        && optionalRouteViolationExtractorFunction.equals(another.optionalRouteViolationExtractorFunction)
        && optionalDirectRouteValueExtractorFunction.equals(another.optionalDirectRouteValueExtractorFunction)
        && valueExtractionMode.equals(another.valueExtractionMode)
        && valueUnitIdent == another.valueUnitIdent
        && Objects.equals(softAssementItem, another.softAssementItem);
  }

  /**
   * Computes a hash code from attributes: {@code name}, {@code costGetterFunction}, {@code zeroKPIValueTriggerZeroCost}, {@code optionalRouteElementsViolationExtractorFunction}, {@code optionalRouteViolationExtractorFunction}, {@code optionalDirectRouteValueExtractorFunction}, {@code valueExtractionMode}, {@code valueUnitIdent}, {@code softAssementItem}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + name.hashCode();
    h += (h << 5) + costGetterFunction.hashCode();
    h += (h << 5) + Booleans.hashCode(zeroKPIValueTriggerZeroCost);
    h += (h << 5) + optionalRouteElementsViolationExtractorFunction.hashCode();
    h += (h << 5) + optionalRouteViolationExtractorFunction.hashCode();
    h += (h << 5) + optionalDirectRouteValueExtractorFunction.hashCode();
    h += (h << 5) + valueExtractionMode.hashCode();
    h += (h << 5) + valueUnitIdent;
    h += (h << 5) + Objects.hashCode(softAssementItem);
    return h;
  }

  /**
   * Prints the immutable value {@code CostComparisonAdvantageItem} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("CostComparisonAdvantageItem")
        .omitNullValues()
        .add("name", name)
        .add("costGetterFunction", costGetterFunction)
        .add("zeroKPIValueTriggerZeroCost", zeroKPIValueTriggerZeroCost)
        .add("optionalRouteElementsViolationExtractorFunction", optionalRouteElementsViolationExtractorFunction)
        .add("optionalRouteViolationExtractorFunction", optionalRouteViolationExtractorFunction)
        .add("optionalDirectRouteValueExtractorFunction", optionalDirectRouteValueExtractorFunction)
        .add("valueExtractionMode", valueExtractionMode)
        .add("valueUnitIdent", valueUnitIdent)
        .add("softAssementItem", softAssementItem)
        .toString();
  }

  /**
   * Construct a new immutable {@code CostComparisonAdvantageItem} instance.
   * @param name The value for the {@code name} attribute
   * @param costGetterFunction The value for the {@code costGetterFunction} attribute
   * @param optionalRouteElementsViolationExtractorFunction The value for the {@code optionalRouteElementsViolationExtractorFunction} attribute
   * @param optionalRouteViolationExtractorFunction The value for the {@code optionalRouteViolationExtractorFunction} attribute
   * @param optionalDirectRouteValueExtractorFunction The value for the {@code optionalDirectRouteValueExtractorFunction} attribute
   * @param valueExtractionMode The value for the {@code valueExtractionMode} attribute
   * @param valueUnitIdent The value for the {@code valueUnitIdent} attribute
   * @param softAssementItem The value for the {@code softAssementItem} attribute
   * @return An immutable CostComparisonAdvantageItem instance
   */
  public static CostComparisonAdvantageItem of(
      String name,
      Function<ViolationMetrics, Double> costGetterFunction,
      BiFunction<ILogicRouteCostAndViolationController, List<ILogicRouteElementDetailItem>, Optional<List<RouteElementViolationsContainer>>> optionalRouteElementsViolationExtractorFunction,
      Function<ILogicRouteCostAndViolationController, Optional<RouteViolationsContainer>> optionalRouteViolationExtractorFunction,
      Function<ILogicEntityRoute, Optional<Double>> optionalDirectRouteValueExtractorFunction,
      ValueExtractionMode valueExtractionMode,
      int valueUnitIdent,
      Optional<? extends SoftAssementItem> softAssementItem) {
    return new CostComparisonAdvantageItem(
        name,
        costGetterFunction,
        optionalRouteElementsViolationExtractorFunction,
        optionalRouteViolationExtractorFunction,
        optionalDirectRouteValueExtractorFunction,
        valueExtractionMode,
        valueUnitIdent,
        softAssementItem);
  }

  /**
   * Creates an immutable copy of a {@link AbstractCostComparisonAdvantageItem} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable CostComparisonAdvantageItem instance
   */
  public static CostComparisonAdvantageItem copyOf(AbstractCostComparisonAdvantageItem instance) {
    if (instance instanceof CostComparisonAdvantageItem) {
      return (CostComparisonAdvantageItem) instance;
    }
    return ((Builder) CostComparisonAdvantageItem.builder())
        .name(instance.name())
        .costGetterFunction(instance.costGetterFunction())
        .zeroKPIValueTriggerZeroCost(instance.zeroKPIValueTriggerZeroCost())
        .optionalRouteElementsViolationExtractorFunction(instance.optionalRouteElementsViolationExtractorFunction())
        .optionalRouteViolationExtractorFunction(instance.optionalRouteViolationExtractorFunction())
        .optionalDirectRouteValueExtractorFunction(instance.optionalDirectRouteValueExtractorFunction())
        .valueExtractionMode(instance.valueExtractionMode())
        .valueUnitIdent(instance.valueUnitIdent())
        .softAssementItem(instance.softAssementItem())
        .build();
  }

  /**
   * Creates a builder for {@link CostComparisonAdvantageItem CostComparisonAdvantageItem}.
   * @return A new CostComparisonAdvantageItem builder
   */
  public static NameBuildStage builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link CostComparisonAdvantageItem CostComparisonAdvantageItem}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractCostComparisonAdvantageItem", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements BuildStart, BuildFinal, NameBuildStage, CostGetterFunctionBuildStage, OptionalRouteElementsViolationExtractorFunctionBuildStage, OptionalRouteViolationExtractorFunctionBuildStage, OptionalDirectRouteValueExtractorFunctionBuildStage, ValueExtractionModeBuildStage, ValueUnitIdentBuildStage {
    private static final long INIT_BIT_NAME = 0x1L;
    private static final long INIT_BIT_COST_GETTER_FUNCTION = 0x2L;
    private static final long INIT_BIT_OPTIONAL_ROUTE_ELEMENTS_VIOLATION_EXTRACTOR_FUNCTION = 0x4L;
    private static final long INIT_BIT_OPTIONAL_ROUTE_VIOLATION_EXTRACTOR_FUNCTION = 0x8L;
    private static final long INIT_BIT_OPTIONAL_DIRECT_ROUTE_VALUE_EXTRACTOR_FUNCTION = 0x10L;
    private static final long INIT_BIT_VALUE_EXTRACTION_MODE = 0x20L;
    private static final long INIT_BIT_VALUE_UNIT_IDENT = 0x40L;
    private static final long OPT_BIT_ZERO_K_P_I_VALUE_TRIGGER_ZERO_COST = 0x1L;
    private static final long OPT_BIT_SOFT_ASSEMENT_ITEM = 0x2L;
    private long initBits = 0x7fL;
    private long optBits;

    private @Nullable String name;
    private @Nullable Function<ViolationMetrics, Double> costGetterFunction;
    private boolean zeroKPIValueTriggerZeroCost;
    private @Nullable BiFunction<ILogicRouteCostAndViolationController, List<ILogicRouteElementDetailItem>, Optional<List<RouteElementViolationsContainer>>> optionalRouteElementsViolationExtractorFunction;
    private @Nullable Function<ILogicRouteCostAndViolationController, Optional<RouteViolationsContainer>> optionalRouteViolationExtractorFunction;
    private @Nullable Function<ILogicEntityRoute, Optional<Double>> optionalDirectRouteValueExtractorFunction;
    private @Nullable ValueExtractionMode valueExtractionMode;
    private int valueUnitIdent;
    private @Nullable SoftAssementItem softAssementItem;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractCostComparisonAdvantageItem#name() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @Override
    public final Builder name(String name) {
      checkNotIsSet(nameIsSet(), "name");
      this.name = Objects.requireNonNull(name, "name");
      initBits &= ~INIT_BIT_NAME;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractCostComparisonAdvantageItem#costGetterFunction() costGetterFunction} attribute.
     * @param costGetterFunction The value for costGetterFunction 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @Override
    public final Builder costGetterFunction(Function<ViolationMetrics, Double> costGetterFunction) {
      checkNotIsSet(costGetterFunctionIsSet(), "costGetterFunction");
      this.costGetterFunction = Objects.requireNonNull(costGetterFunction, "costGetterFunction");
      initBits &= ~INIT_BIT_COST_GETTER_FUNCTION;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractCostComparisonAdvantageItem#zeroKPIValueTriggerZeroCost() zeroKPIValueTriggerZeroCost} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link AbstractCostComparisonAdvantageItem#zeroKPIValueTriggerZeroCost() zeroKPIValueTriggerZeroCost}.</em>
     * @param zeroKPIValueTriggerZeroCost The value for zeroKPIValueTriggerZeroCost 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @Override
    public final Builder zeroKPIValueTriggerZeroCost(boolean zeroKPIValueTriggerZeroCost) {
      checkNotIsSet(zeroKPIValueTriggerZeroCostIsSet(), "zeroKPIValueTriggerZeroCost");
      this.zeroKPIValueTriggerZeroCost = zeroKPIValueTriggerZeroCost;
      optBits |= OPT_BIT_ZERO_K_P_I_VALUE_TRIGGER_ZERO_COST;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractCostComparisonAdvantageItem#optionalRouteElementsViolationExtractorFunction() optionalRouteElementsViolationExtractorFunction} attribute.
     * @param optionalRouteElementsViolationExtractorFunction The value for optionalRouteElementsViolationExtractorFunction 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @Override
    public final Builder optionalRouteElementsViolationExtractorFunction(BiFunction<ILogicRouteCostAndViolationController, List<ILogicRouteElementDetailItem>, Optional<List<RouteElementViolationsContainer>>> optionalRouteElementsViolationExtractorFunction) {
      checkNotIsSet(optionalRouteElementsViolationExtractorFunctionIsSet(), "optionalRouteElementsViolationExtractorFunction");
      this.optionalRouteElementsViolationExtractorFunction = Objects.requireNonNull(optionalRouteElementsViolationExtractorFunction, "optionalRouteElementsViolationExtractorFunction");
      initBits &= ~INIT_BIT_OPTIONAL_ROUTE_ELEMENTS_VIOLATION_EXTRACTOR_FUNCTION;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractCostComparisonAdvantageItem#optionalRouteViolationExtractorFunction() optionalRouteViolationExtractorFunction} attribute.
     * @param optionalRouteViolationExtractorFunction The value for optionalRouteViolationExtractorFunction 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @Override
    public final Builder optionalRouteViolationExtractorFunction(Function<ILogicRouteCostAndViolationController, Optional<RouteViolationsContainer>> optionalRouteViolationExtractorFunction) {
      checkNotIsSet(optionalRouteViolationExtractorFunctionIsSet(), "optionalRouteViolationExtractorFunction");
      this.optionalRouteViolationExtractorFunction = Objects.requireNonNull(optionalRouteViolationExtractorFunction, "optionalRouteViolationExtractorFunction");
      initBits &= ~INIT_BIT_OPTIONAL_ROUTE_VIOLATION_EXTRACTOR_FUNCTION;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractCostComparisonAdvantageItem#optionalDirectRouteValueExtractorFunction() optionalDirectRouteValueExtractorFunction} attribute.
     * @param optionalDirectRouteValueExtractorFunction The value for optionalDirectRouteValueExtractorFunction 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @Override
    public final Builder optionalDirectRouteValueExtractorFunction(Function<ILogicEntityRoute, Optional<Double>> optionalDirectRouteValueExtractorFunction) {
      checkNotIsSet(optionalDirectRouteValueExtractorFunctionIsSet(), "optionalDirectRouteValueExtractorFunction");
      this.optionalDirectRouteValueExtractorFunction = Objects.requireNonNull(optionalDirectRouteValueExtractorFunction, "optionalDirectRouteValueExtractorFunction");
      initBits &= ~INIT_BIT_OPTIONAL_DIRECT_ROUTE_VALUE_EXTRACTOR_FUNCTION;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractCostComparisonAdvantageItem#valueExtractionMode() valueExtractionMode} attribute.
     * @param valueExtractionMode The value for valueExtractionMode 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @Override
    public final Builder valueExtractionMode(ValueExtractionMode valueExtractionMode) {
      checkNotIsSet(valueExtractionModeIsSet(), "valueExtractionMode");
      this.valueExtractionMode = Objects.requireNonNull(valueExtractionMode, "valueExtractionMode");
      initBits &= ~INIT_BIT_VALUE_EXTRACTION_MODE;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractCostComparisonAdvantageItem#valueUnitIdent() valueUnitIdent} attribute.
     * @param valueUnitIdent The value for valueUnitIdent 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @Override
    public final Builder valueUnitIdent(int valueUnitIdent) {
      checkNotIsSet(valueUnitIdentIsSet(), "valueUnitIdent");
      this.valueUnitIdent = valueUnitIdent;
      initBits &= ~INIT_BIT_VALUE_UNIT_IDENT;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractCostComparisonAdvantageItem#softAssementItem() softAssementItem} to softAssementItem.
     * @param softAssementItem The value for softAssementItem
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @Override
    public final Builder softAssementItem(SoftAssementItem softAssementItem) {
      checkNotIsSet(softAssementItemIsSet(), "softAssementItem");
      this.softAssementItem = Objects.requireNonNull(softAssementItem, "softAssementItem");
      optBits |= OPT_BIT_SOFT_ASSEMENT_ITEM;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractCostComparisonAdvantageItem#softAssementItem() softAssementItem} to softAssementItem.
     * @param softAssementItem The value for softAssementItem
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @Override
    public final Builder softAssementItem(Optional<? extends SoftAssementItem> softAssementItem) {
      checkNotIsSet(softAssementItemIsSet(), "softAssementItem");
      this.softAssementItem = softAssementItem.orElse(null);
      optBits |= OPT_BIT_SOFT_ASSEMENT_ITEM;
      return this;
    }

    /**
     * Builds a new {@link CostComparisonAdvantageItem CostComparisonAdvantageItem}.
     * @return An immutable instance of CostComparisonAdvantageItem
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public CostComparisonAdvantageItem build() {
      checkRequiredAttributes();
      return new CostComparisonAdvantageItem(this);
    }

    private boolean zeroKPIValueTriggerZeroCostIsSet() {
      return (optBits & OPT_BIT_ZERO_K_P_I_VALUE_TRIGGER_ZERO_COST) != 0;
    }

    private boolean softAssementItemIsSet() {
      return (optBits & OPT_BIT_SOFT_ASSEMENT_ITEM) != 0;
    }

    private boolean nameIsSet() {
      return (initBits & INIT_BIT_NAME) == 0;
    }

    private boolean costGetterFunctionIsSet() {
      return (initBits & INIT_BIT_COST_GETTER_FUNCTION) == 0;
    }

    private boolean optionalRouteElementsViolationExtractorFunctionIsSet() {
      return (initBits & INIT_BIT_OPTIONAL_ROUTE_ELEMENTS_VIOLATION_EXTRACTOR_FUNCTION) == 0;
    }

    private boolean optionalRouteViolationExtractorFunctionIsSet() {
      return (initBits & INIT_BIT_OPTIONAL_ROUTE_VIOLATION_EXTRACTOR_FUNCTION) == 0;
    }

    private boolean optionalDirectRouteValueExtractorFunctionIsSet() {
      return (initBits & INIT_BIT_OPTIONAL_DIRECT_ROUTE_VALUE_EXTRACTOR_FUNCTION) == 0;
    }

    private boolean valueExtractionModeIsSet() {
      return (initBits & INIT_BIT_VALUE_EXTRACTION_MODE) == 0;
    }

    private boolean valueUnitIdentIsSet() {
      return (initBits & INIT_BIT_VALUE_UNIT_IDENT) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of CostComparisonAdvantageItem is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!nameIsSet()) {
        attributes.add("name");
      }
      if (!costGetterFunctionIsSet()) {
        attributes.add("costGetterFunction");
      }
      if (!optionalRouteElementsViolationExtractorFunctionIsSet()) {
        attributes.add("optionalRouteElementsViolationExtractorFunction");
      }
      if (!optionalRouteViolationExtractorFunctionIsSet()) {
        attributes.add("optionalRouteViolationExtractorFunction");
      }
      if (!optionalDirectRouteValueExtractorFunctionIsSet()) {
        attributes.add("optionalDirectRouteValueExtractorFunction");
      }
      if (!valueExtractionModeIsSet()) {
        attributes.add("valueExtractionMode");
      }
      if (!valueUnitIdentIsSet()) {
        attributes.add("valueUnitIdent");
      }
      return "Cannot build CostComparisonAdvantageItem, some of required attributes are not set " + attributes;
    }
  }

  @Generated(from = "AbstractCostComparisonAdvantageItem", generator = "Immutables")
  public interface BuildStart {

    /**
     * Initializes the value for the {@link AbstractCostComparisonAdvantageItem#name() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    CostGetterFunctionBuildStage name(String name);
  }

  @Generated(from = "AbstractCostComparisonAdvantageItem", generator = "Immutables")
  public interface NameBuildStage extends BuildStart {}

  @Generated(from = "AbstractCostComparisonAdvantageItem", generator = "Immutables")
  public interface CostGetterFunctionBuildStage {

    /**
     * Initializes the value for the {@link AbstractCostComparisonAdvantageItem#costGetterFunction() costGetterFunction} attribute.
     * @param costGetterFunction The value for costGetterFunction 
     * @return {@code this} builder for use in a chained invocation
     */
    OptionalRouteElementsViolationExtractorFunctionBuildStage costGetterFunction(Function<ViolationMetrics, Double> costGetterFunction);
  }

  @Generated(from = "AbstractCostComparisonAdvantageItem", generator = "Immutables")
  public interface OptionalRouteElementsViolationExtractorFunctionBuildStage {

    /**
     * Initializes the value for the {@link AbstractCostComparisonAdvantageItem#optionalRouteElementsViolationExtractorFunction() optionalRouteElementsViolationExtractorFunction} attribute.
     * @param optionalRouteElementsViolationExtractorFunction The value for optionalRouteElementsViolationExtractorFunction 
     * @return {@code this} builder for use in a chained invocation
     */
    OptionalRouteViolationExtractorFunctionBuildStage optionalRouteElementsViolationExtractorFunction(BiFunction<ILogicRouteCostAndViolationController, List<ILogicRouteElementDetailItem>, Optional<List<RouteElementViolationsContainer>>> optionalRouteElementsViolationExtractorFunction);
  }

  @Generated(from = "AbstractCostComparisonAdvantageItem", generator = "Immutables")
  public interface OptionalRouteViolationExtractorFunctionBuildStage {

    /**
     * Initializes the value for the {@link AbstractCostComparisonAdvantageItem#optionalRouteViolationExtractorFunction() optionalRouteViolationExtractorFunction} attribute.
     * @param optionalRouteViolationExtractorFunction The value for optionalRouteViolationExtractorFunction 
     * @return {@code this} builder for use in a chained invocation
     */
    OptionalDirectRouteValueExtractorFunctionBuildStage optionalRouteViolationExtractorFunction(Function<ILogicRouteCostAndViolationController, Optional<RouteViolationsContainer>> optionalRouteViolationExtractorFunction);
  }

  @Generated(from = "AbstractCostComparisonAdvantageItem", generator = "Immutables")
  public interface OptionalDirectRouteValueExtractorFunctionBuildStage {

    /**
     * Initializes the value for the {@link AbstractCostComparisonAdvantageItem#optionalDirectRouteValueExtractorFunction() optionalDirectRouteValueExtractorFunction} attribute.
     * @param optionalDirectRouteValueExtractorFunction The value for optionalDirectRouteValueExtractorFunction 
     * @return {@code this} builder for use in a chained invocation
     */
    ValueExtractionModeBuildStage optionalDirectRouteValueExtractorFunction(Function<ILogicEntityRoute, Optional<Double>> optionalDirectRouteValueExtractorFunction);
  }

  @Generated(from = "AbstractCostComparisonAdvantageItem", generator = "Immutables")
  public interface ValueExtractionModeBuildStage {

    /**
     * Initializes the value for the {@link AbstractCostComparisonAdvantageItem#valueExtractionMode() valueExtractionMode} attribute.
     * @param valueExtractionMode The value for valueExtractionMode 
     * @return {@code this} builder for use in a chained invocation
     */
    ValueUnitIdentBuildStage valueExtractionMode(ValueExtractionMode valueExtractionMode);
  }

  @Generated(from = "AbstractCostComparisonAdvantageItem", generator = "Immutables")
  public interface ValueUnitIdentBuildStage {

    /**
     * Initializes the value for the {@link AbstractCostComparisonAdvantageItem#valueUnitIdent() valueUnitIdent} attribute.
     * @param valueUnitIdent The value for valueUnitIdent 
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal valueUnitIdent(int valueUnitIdent);
  }

  @Generated(from = "AbstractCostComparisonAdvantageItem", generator = "Immutables")
  public interface BuildFinal {

    /**
     * Initializes the value for the {@link AbstractCostComparisonAdvantageItem#zeroKPIValueTriggerZeroCost() zeroKPIValueTriggerZeroCost} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link AbstractCostComparisonAdvantageItem#zeroKPIValueTriggerZeroCost() zeroKPIValueTriggerZeroCost}.</em>
     * @param zeroKPIValueTriggerZeroCost The value for zeroKPIValueTriggerZeroCost 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal zeroKPIValueTriggerZeroCost(boolean zeroKPIValueTriggerZeroCost);

    /**
     * Initializes the optional value {@link AbstractCostComparisonAdvantageItem#softAssementItem() softAssementItem} to softAssementItem.
     * @param softAssementItem The value for softAssementItem
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal softAssementItem(SoftAssementItem softAssementItem);

    /**
     * Initializes the optional value {@link AbstractCostComparisonAdvantageItem#softAssementItem() softAssementItem} to softAssementItem.
     * @param softAssementItem The value for softAssementItem
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal softAssementItem(Optional<? extends SoftAssementItem> softAssementItem);

    /**
     * Builds a new {@link CostComparisonAdvantageItem CostComparisonAdvantageItem}.
     * @return An immutable instance of CostComparisonAdvantageItem
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    CostComparisonAdvantageItem build();
  }
}
