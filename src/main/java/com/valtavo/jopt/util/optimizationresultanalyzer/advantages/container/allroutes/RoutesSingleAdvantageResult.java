package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.allroutes;

import com.google.common.primitives.Doubles;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link AbstractRoutesSingleAdvantageResult}.
 * <p>
 * Use the static factory method to create immutable instances:
 * {@code RoutesSingleAdvantageResult.of()}.
 * Use the builder to create immutable instances:
 * {@code RoutesSingleAdvantageResult.builder()}.
 */
@Generated(from = "AbstractRoutesSingleAdvantageResult", generator = "Immutables")
@SuppressWarnings({"all"})
@SuppressFBWarnings
@ParametersAreNonnullByDefault
@javax.annotation.Generated("org.immutables.processor.ProxyProcessor")
@Immutable
@CheckReturnValue
public final class RoutesSingleAdvantageResult
    extends AbstractRoutesSingleAdvantageResult {
  private final String name;
  private final double baseKpiValue;
  private final double compareKpiValue;
  private final double baseCost;
  private final double compareCost;
  private final int unitIdent;

  private RoutesSingleAdvantageResult(
      String name,
      double baseKpiValue,
      double compareKpiValue,
      double baseCost,
      double compareCost,
      int unitIdent) {
    this.name = Objects.requireNonNull(name, "name");
    this.baseKpiValue = baseKpiValue;
    this.compareKpiValue = compareKpiValue;
    this.baseCost = baseCost;
    this.compareCost = compareCost;
    this.unitIdent = unitIdent;
  }

  private RoutesSingleAdvantageResult(
      RoutesSingleAdvantageResult original,
      String name,
      double baseKpiValue,
      double compareKpiValue,
      double baseCost,
      double compareCost,
      int unitIdent) {
    this.name = name;
    this.baseKpiValue = baseKpiValue;
    this.compareKpiValue = compareKpiValue;
    this.baseCost = baseCost;
    this.compareCost = compareCost;
    this.unitIdent = unitIdent;
  }

  /**
   * @return The value of the {@code name} attribute
   */
  @Override
  public String name() {
    return name;
  }

  /**
   * @return The value of the {@code baseKpiValue} attribute
   */
  @Override
  public double baseKpiValue() {
    return baseKpiValue;
  }

  /**
   * @return The value of the {@code compareKpiValue} attribute
   */
  @Override
  public double compareKpiValue() {
    return compareKpiValue;
  }

  /**
   * @return The value of the {@code baseCost} attribute
   */
  @Override
  public double baseCost() {
    return baseCost;
  }

  /**
   * @return The value of the {@code compareCost} attribute
   */
  @Override
  public double compareCost() {
    return compareCost;
  }

  /**
   * @return The value of the {@code unitIdent} attribute
   */
  @Override
  public int unitIdent() {
    return unitIdent;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractRoutesSingleAdvantageResult#name() name} attribute.
   * A value strict equality check (using {@code equals} method) is used to determine whether to return {@code this} or a new equal object.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final RoutesSingleAdvantageResult withName(String value) {
    String newValue = Objects.requireNonNull(value, "name");
    if (this.name.equals(newValue)) return this;
    return new RoutesSingleAdvantageResult(
        this,
        newValue,
        this.baseKpiValue,
        this.compareKpiValue,
        this.baseCost,
        this.compareCost,
        this.unitIdent);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractRoutesSingleAdvantageResult#baseKpiValue() baseKpiValue} attribute.
   * A value strict equality check is used to determine whether to return {@code this} or a new equal object (using {@link Double#doubleToLongBits(double)}).
   * @param value A new value for baseKpiValue
   * @return A modified copy of the {@code this} object
   */
  public final RoutesSingleAdvantageResult withBaseKpiValue(double value) {
    if (Double.doubleToLongBits(this.baseKpiValue) == Double.doubleToLongBits(value)) return this;
    return new RoutesSingleAdvantageResult(
        this,
        this.name,
        value,
        this.compareKpiValue,
        this.baseCost,
        this.compareCost,
        this.unitIdent);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractRoutesSingleAdvantageResult#compareKpiValue() compareKpiValue} attribute.
   * A value strict equality check is used to determine whether to return {@code this} or a new equal object (using {@link Double#doubleToLongBits(double)}).
   * @param value A new value for compareKpiValue
   * @return A modified copy of the {@code this} object
   */
  public final RoutesSingleAdvantageResult withCompareKpiValue(double value) {
    if (Double.doubleToLongBits(this.compareKpiValue) == Double.doubleToLongBits(value)) return this;
    return new RoutesSingleAdvantageResult(
        this,
        this.name,
        this.baseKpiValue,
        value,
        this.baseCost,
        this.compareCost,
        this.unitIdent);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractRoutesSingleAdvantageResult#baseCost() baseCost} attribute.
   * A value strict equality check is used to determine whether to return {@code this} or a new equal object (using {@link Double#doubleToLongBits(double)}).
   * @param value A new value for baseCost
   * @return A modified copy of the {@code this} object
   */
  public final RoutesSingleAdvantageResult withBaseCost(double value) {
    if (Double.doubleToLongBits(this.baseCost) == Double.doubleToLongBits(value)) return this;
    return new RoutesSingleAdvantageResult(
        this,
        this.name,
        this.baseKpiValue,
        this.compareKpiValue,
        value,
        this.compareCost,
        this.unitIdent);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractRoutesSingleAdvantageResult#compareCost() compareCost} attribute.
   * A value strict equality check is used to determine whether to return {@code this} or a new equal object (using {@link Double#doubleToLongBits(double)}).
   * @param value A new value for compareCost
   * @return A modified copy of the {@code this} object
   */
  public final RoutesSingleAdvantageResult withCompareCost(double value) {
    if (Double.doubleToLongBits(this.compareCost) == Double.doubleToLongBits(value)) return this;
    return new RoutesSingleAdvantageResult(
        this,
        this.name,
        this.baseKpiValue,
        this.compareKpiValue,
        this.baseCost,
        value,
        this.unitIdent);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractRoutesSingleAdvantageResult#unitIdent() unitIdent} attribute.
   * A value strict equality check is used to determine whether to return {@code this} or a new equal object.
   * @param value A new value for unitIdent
   * @return A modified copy of the {@code this} object
   */
  public final RoutesSingleAdvantageResult withUnitIdent(int value) {
    if (this.unitIdent == value) return this;
    return new RoutesSingleAdvantageResult(
        this,
        this.name,
        this.baseKpiValue,
        this.compareKpiValue,
        this.baseCost,
        this.compareCost,
        value);
  }

  /**
   * This instance is equal to all instances of {@code RoutesSingleAdvantageResult} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof RoutesSingleAdvantageResult
        && equalTo((RoutesSingleAdvantageResult) another);
  }

  private boolean equalTo(RoutesSingleAdvantageResult another) {
    return name.equals(another.name)
        && Double.doubleToLongBits(baseKpiValue) == Double.doubleToLongBits(another.baseKpiValue)
        && Double.doubleToLongBits(compareKpiValue) == Double.doubleToLongBits(another.compareKpiValue)
        && Double.doubleToLongBits(baseCost) == Double.doubleToLongBits(another.baseCost)
        && Double.doubleToLongBits(compareCost) == Double.doubleToLongBits(another.compareCost)
        && unitIdent == another.unitIdent;
  }

  /**
   * Computes a hash code from attributes: {@code name}, {@code baseKpiValue}, {@code compareKpiValue}, {@code baseCost}, {@code compareCost}, {@code unitIdent}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + name.hashCode();
    h += (h << 5) + Doubles.hashCode(baseKpiValue);
    h += (h << 5) + Doubles.hashCode(compareKpiValue);
    h += (h << 5) + Doubles.hashCode(baseCost);
    h += (h << 5) + Doubles.hashCode(compareCost);
    h += (h << 5) + unitIdent;
    return h;
  }

  /**
   * Creates an immutable instance of {@link RoutesSingleAdvantageResult}.
   * @param name The value for the {@code name} attribute
   * @param baseKpiValue The value for the {@code baseKpiValue} attribute
   * @param compareKpiValue The value for the {@code compareKpiValue} attribute
   * @param baseCost The value for the {@code baseCost} attribute
   * @param compareCost The value for the {@code compareCost} attribute
   * @param unitIdent The value for the {@code unitIdent} attribute
   * @return An immutable RoutesSingleAdvantageResult instance
   */
  public static RoutesSingleAdvantageResult of(String name, double baseKpiValue, double compareKpiValue, double baseCost, double compareCost, int unitIdent) {
    return new RoutesSingleAdvantageResult(name, baseKpiValue, compareKpiValue, baseCost, compareCost, unitIdent);
  }

  /**
   * Creates an immutable copy of a {@link AbstractRoutesSingleAdvantageResult} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable RoutesSingleAdvantageResult instance
   */
  public static RoutesSingleAdvantageResult copyOf(AbstractRoutesSingleAdvantageResult instance) {
    if (instance instanceof RoutesSingleAdvantageResult) {
      return (RoutesSingleAdvantageResult) instance;
    }
    return RoutesSingleAdvantageResult.builder()
        .name(instance.name())
        .baseKpiValue(instance.baseKpiValue())
        .compareKpiValue(instance.compareKpiValue())
        .baseCost(instance.baseCost())
        .compareCost(instance.compareCost())
        .unitIdent(instance.unitIdent())
        .build();
  }

  /**
   * Creates a builder for {@link RoutesSingleAdvantageResult RoutesSingleAdvantageResult}.
   * <pre>
   * RoutesSingleAdvantageResult.builder()
   *    .name(String) // required {@link AbstractRoutesSingleAdvantageResult#name() name}
   *    .baseKpiValue(double) // required {@link AbstractRoutesSingleAdvantageResult#baseKpiValue() baseKpiValue}
   *    .compareKpiValue(double) // required {@link AbstractRoutesSingleAdvantageResult#compareKpiValue() compareKpiValue}
   *    .baseCost(double) // required {@link AbstractRoutesSingleAdvantageResult#baseCost() baseCost}
   *    .compareCost(double) // required {@link AbstractRoutesSingleAdvantageResult#compareCost() compareCost}
   *    .unitIdent(int) // required {@link AbstractRoutesSingleAdvantageResult#unitIdent() unitIdent}
   *    .build();
   * </pre>
   * @return A new RoutesSingleAdvantageResult builder
   */
  public static RoutesSingleAdvantageResult.NameBuildStage builder() {
    return new RoutesSingleAdvantageResult.Builder();
  }

  /**
   * Builds instances of type {@link RoutesSingleAdvantageResult RoutesSingleAdvantageResult}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractRoutesSingleAdvantageResult", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements RoutesSingleAdvantageResult.NameBuildStage, RoutesSingleAdvantageResult.BaseKpiValueBuildStage, RoutesSingleAdvantageResult.CompareKpiValueBuildStage, RoutesSingleAdvantageResult.BaseCostBuildStage, RoutesSingleAdvantageResult.CompareCostBuildStage, RoutesSingleAdvantageResult.UnitIdentBuildStage, RoutesSingleAdvantageResult.BuildFinal {
    private static final long INIT_BIT_NAME = 0x1L;
    private static final long INIT_BIT_BASE_KPI_VALUE = 0x2L;
    private static final long INIT_BIT_COMPARE_KPI_VALUE = 0x4L;
    private static final long INIT_BIT_BASE_COST = 0x8L;
    private static final long INIT_BIT_COMPARE_COST = 0x10L;
    private static final long INIT_BIT_UNIT_IDENT = 0x20L;
    private long initBits = 0x3fL;

    private @Nullable String name;
    private double baseKpiValue;
    private double compareKpiValue;
    private double baseCost;
    private double compareCost;
    private int unitIdent;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractRoutesSingleAdvantageResult#name() name} attribute.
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
     * Initializes the value for the {@link AbstractRoutesSingleAdvantageResult#baseKpiValue() baseKpiValue} attribute.
     * @param baseKpiValue The value for baseKpiValue 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    public final Builder baseKpiValue(double baseKpiValue) {
      checkNotIsSet(baseKpiValueIsSet(), "baseKpiValue");
      this.baseKpiValue = baseKpiValue;
      initBits &= ~INIT_BIT_BASE_KPI_VALUE;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractRoutesSingleAdvantageResult#compareKpiValue() compareKpiValue} attribute.
     * @param compareKpiValue The value for compareKpiValue 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    public final Builder compareKpiValue(double compareKpiValue) {
      checkNotIsSet(compareKpiValueIsSet(), "compareKpiValue");
      this.compareKpiValue = compareKpiValue;
      initBits &= ~INIT_BIT_COMPARE_KPI_VALUE;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractRoutesSingleAdvantageResult#baseCost() baseCost} attribute.
     * @param baseCost The value for baseCost 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    public final Builder baseCost(double baseCost) {
      checkNotIsSet(baseCostIsSet(), "baseCost");
      this.baseCost = baseCost;
      initBits &= ~INIT_BIT_BASE_COST;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractRoutesSingleAdvantageResult#compareCost() compareCost} attribute.
     * @param compareCost The value for compareCost 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    public final Builder compareCost(double compareCost) {
      checkNotIsSet(compareCostIsSet(), "compareCost");
      this.compareCost = compareCost;
      initBits &= ~INIT_BIT_COMPARE_COST;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractRoutesSingleAdvantageResult#unitIdent() unitIdent} attribute.
     * @param unitIdent The value for unitIdent 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    @Override
    public final Builder unitIdent(int unitIdent) {
      checkNotIsSet(unitIdentIsSet(), "unitIdent");
      this.unitIdent = unitIdent;
      initBits &= ~INIT_BIT_UNIT_IDENT;
      return this;
    }

    /**
     * Builds a new {@link RoutesSingleAdvantageResult RoutesSingleAdvantageResult}.
     * @return An immutable instance of RoutesSingleAdvantageResult
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public RoutesSingleAdvantageResult build() {
      checkRequiredAttributes();
      return new RoutesSingleAdvantageResult(null, name, baseKpiValue, compareKpiValue, baseCost, compareCost, unitIdent);
    }

    private boolean nameIsSet() {
      return (initBits & INIT_BIT_NAME) == 0;
    }

    private boolean baseKpiValueIsSet() {
      return (initBits & INIT_BIT_BASE_KPI_VALUE) == 0;
    }

    private boolean compareKpiValueIsSet() {
      return (initBits & INIT_BIT_COMPARE_KPI_VALUE) == 0;
    }

    private boolean baseCostIsSet() {
      return (initBits & INIT_BIT_BASE_COST) == 0;
    }

    private boolean compareCostIsSet() {
      return (initBits & INIT_BIT_COMPARE_COST) == 0;
    }

    private boolean unitIdentIsSet() {
      return (initBits & INIT_BIT_UNIT_IDENT) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of RoutesSingleAdvantageResult is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!nameIsSet()) attributes.add("name");
      if (!baseKpiValueIsSet()) attributes.add("baseKpiValue");
      if (!compareKpiValueIsSet()) attributes.add("compareKpiValue");
      if (!baseCostIsSet()) attributes.add("baseCost");
      if (!compareCostIsSet()) attributes.add("compareCost");
      if (!unitIdentIsSet()) attributes.add("unitIdent");
      return "Cannot build RoutesSingleAdvantageResult, some of required attributes are not set " + attributes;
    }
  }

  /**
   * Template interface for {@link com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.allroutes.RoutesSingleAdvantageResult} builder.
   */
  @Generated(from = "AbstractRoutesSingleAdvantageResult", generator = "Immutables")
  public interface BuildStart {
    BaseKpiValueBuildStage name(String name);
  }

  @Generated(from = "AbstractRoutesSingleAdvantageResult", generator = "Immutables")
  public interface NameBuildStage extends RoutesSingleAdvantageResult.BuildStart {
  }

  @Generated(from = "AbstractRoutesSingleAdvantageResult", generator = "Immutables")
  public interface BaseKpiValueBuildStage {
    CompareKpiValueBuildStage baseKpiValue(double baseKpiValue);
  }

  @Generated(from = "AbstractRoutesSingleAdvantageResult", generator = "Immutables")
  public interface CompareKpiValueBuildStage {
    BaseCostBuildStage compareKpiValue(double compareKpiValue);
  }

  @Generated(from = "AbstractRoutesSingleAdvantageResult", generator = "Immutables")
  public interface BaseCostBuildStage {
    CompareCostBuildStage baseCost(double baseCost);
  }

  @Generated(from = "AbstractRoutesSingleAdvantageResult", generator = "Immutables")
  public interface CompareCostBuildStage {
    UnitIdentBuildStage compareCost(double compareCost);
  }

  @Generated(from = "AbstractRoutesSingleAdvantageResult", generator = "Immutables")
  public interface UnitIdentBuildStage {
    BuildFinal unitIdent(int unitIdent);
  }

  @Generated(from = "AbstractRoutesSingleAdvantageResult", generator = "Immutables")
  public interface BuildFinal {
    RoutesSingleAdvantageResult build();
  }
}
