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
 * Immutable implementation of {@link AbstractIsolatedRoutesSingleAdvantageResult}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code IsolatedRoutesSingleAdvantageResult.builder()}.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "AbstractIsolatedRoutesSingleAdvantageResult", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class IsolatedRoutesSingleAdvantageResult
    extends AbstractIsolatedRoutesSingleAdvantageResult {
  private final String name;
  private final double baseKpiValue;
  private final double baseCost;
  private final int unitIdent;

  private IsolatedRoutesSingleAdvantageResult(
      String name,
      double baseKpiValue,
      double baseCost,
      int unitIdent) {
    this.name = Objects.requireNonNull(name, "name");
    this.baseKpiValue = baseKpiValue;
    this.baseCost = baseCost;
    this.unitIdent = unitIdent;
  }

  private IsolatedRoutesSingleAdvantageResult(
      IsolatedRoutesSingleAdvantageResult original,
      String name,
      double baseKpiValue,
      double baseCost,
      int unitIdent) {
    this.name = name;
    this.baseKpiValue = baseKpiValue;
    this.baseCost = baseCost;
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
   * @return The value of the {@code baseCost} attribute
   */
  @Override
  public double baseCost() {
    return baseCost;
  }

  /**
   * @return The value of the {@code unitIdent} attribute
   */
  @Override
  public int unitIdent() {
    return unitIdent;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractIsolatedRoutesSingleAdvantageResult#name() name} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final IsolatedRoutesSingleAdvantageResult withName(String value) {
    String newValue = Objects.requireNonNull(value, "name");
    if (this.name.equals(newValue)) return this;
    return new IsolatedRoutesSingleAdvantageResult(this, newValue, this.baseKpiValue, this.baseCost, this.unitIdent);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractIsolatedRoutesSingleAdvantageResult#baseKpiValue() baseKpiValue} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for baseKpiValue
   * @return A modified copy of the {@code this} object
   */
  public final IsolatedRoutesSingleAdvantageResult withBaseKpiValue(double value) {
    if (Double.doubleToLongBits(this.baseKpiValue) == Double.doubleToLongBits(value)) return this;
    return new IsolatedRoutesSingleAdvantageResult(this, this.name, value, this.baseCost, this.unitIdent);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractIsolatedRoutesSingleAdvantageResult#baseCost() baseCost} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for baseCost
   * @return A modified copy of the {@code this} object
   */
  public final IsolatedRoutesSingleAdvantageResult withBaseCost(double value) {
    if (Double.doubleToLongBits(this.baseCost) == Double.doubleToLongBits(value)) return this;
    return new IsolatedRoutesSingleAdvantageResult(this, this.name, this.baseKpiValue, value, this.unitIdent);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractIsolatedRoutesSingleAdvantageResult#unitIdent() unitIdent} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for unitIdent
   * @return A modified copy of the {@code this} object
   */
  public final IsolatedRoutesSingleAdvantageResult withUnitIdent(int value) {
    if (this.unitIdent == value) return this;
    return new IsolatedRoutesSingleAdvantageResult(this, this.name, this.baseKpiValue, this.baseCost, value);
  }

  /**
   * This instance is equal to all instances of {@code IsolatedRoutesSingleAdvantageResult} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof IsolatedRoutesSingleAdvantageResult
        && equalsByValue((IsolatedRoutesSingleAdvantageResult) another);
  }

  private boolean equalsByValue(IsolatedRoutesSingleAdvantageResult another) {
    return name.equals(another.name)
        && Double.doubleToLongBits(baseKpiValue) == Double.doubleToLongBits(another.baseKpiValue)
        && Double.doubleToLongBits(baseCost) == Double.doubleToLongBits(another.baseCost)
        && unitIdent == another.unitIdent;
  }

  /**
   * Computes a hash code from attributes: {@code name}, {@code baseKpiValue}, {@code baseCost}, {@code unitIdent}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + name.hashCode();
    h += (h << 5) + Doubles.hashCode(baseKpiValue);
    h += (h << 5) + Doubles.hashCode(baseCost);
    h += (h << 5) + unitIdent;
    return h;
  }

  /**
   * Creates an immutable instance of {@link IsolatedRoutesSingleAdvantageResult}.
   * @param name The value for the {@code name} attribute
   * @param baseKpiValue The value for the {@code baseKpiValue} attribute
   * @param baseCost The value for the {@code baseCost} attribute
   * @param unitIdent The value for the {@code unitIdent} attribute
   * @return An immutable IsolatedRoutesSingleAdvantageResult instance
   */
  public static IsolatedRoutesSingleAdvantageResult of(String name, double baseKpiValue, double baseCost, int unitIdent) {
    return new IsolatedRoutesSingleAdvantageResult(name, baseKpiValue, baseCost, unitIdent);
  }

  /**
   * Creates an immutable copy of a {@link AbstractIsolatedRoutesSingleAdvantageResult} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable IsolatedRoutesSingleAdvantageResult instance
   */
  public static IsolatedRoutesSingleAdvantageResult copyOf(AbstractIsolatedRoutesSingleAdvantageResult instance) {
    if (instance instanceof IsolatedRoutesSingleAdvantageResult) {
      return (IsolatedRoutesSingleAdvantageResult) instance;
    }
    return IsolatedRoutesSingleAdvantageResult.builder()
        .name(instance.name())
        .baseKpiValue(instance.baseKpiValue())
        .baseCost(instance.baseCost())
        .unitIdent(instance.unitIdent())
        .build();
  }

  /**
   * Creates a builder for {@link IsolatedRoutesSingleAdvantageResult IsolatedRoutesSingleAdvantageResult}.
   * <pre>
   * IsolatedRoutesSingleAdvantageResult.builder()
   *    .name(String) // required {@link AbstractIsolatedRoutesSingleAdvantageResult#name() name}
   *    .baseKpiValue(double) // required {@link AbstractIsolatedRoutesSingleAdvantageResult#baseKpiValue() baseKpiValue}
   *    .baseCost(double) // required {@link AbstractIsolatedRoutesSingleAdvantageResult#baseCost() baseCost}
   *    .unitIdent(int) // required {@link AbstractIsolatedRoutesSingleAdvantageResult#unitIdent() unitIdent}
   *    .build();
   * </pre>
   * @return A new IsolatedRoutesSingleAdvantageResult builder
   */
  public static NameBuildStage builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link IsolatedRoutesSingleAdvantageResult IsolatedRoutesSingleAdvantageResult}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractIsolatedRoutesSingleAdvantageResult", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements NameBuildStage, BaseKpiValueBuildStage, BaseCostBuildStage, UnitIdentBuildStage, BuildFinal {
    private static final long INIT_BIT_NAME = 0x1L;
    private static final long INIT_BIT_BASE_KPI_VALUE = 0x2L;
    private static final long INIT_BIT_BASE_COST = 0x4L;
    private static final long INIT_BIT_UNIT_IDENT = 0x8L;
    private long initBits = 0xfL;

    @Nullable
    private String name;
    private double baseKpiValue;
    private double baseCost;
    private int unitIdent;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractIsolatedRoutesSingleAdvantageResult#name() name} attribute.
     * <p><em>This is a strict builder</em>, it will be checked that the attribute is initialized only once.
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
     * Initializes the value for the {@link AbstractIsolatedRoutesSingleAdvantageResult#baseKpiValue() baseKpiValue} attribute.
     * <p><em>This is a strict builder</em>, it will be checked that the attribute is initialized only once.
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
     * Initializes the value for the {@link AbstractIsolatedRoutesSingleAdvantageResult#baseCost() baseCost} attribute.
     * <p><em>This is a strict builder</em>, it will be checked that the attribute is initialized only once.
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
     * Initializes the value for the {@link AbstractIsolatedRoutesSingleAdvantageResult#unitIdent() unitIdent} attribute.
     * <p><em>This is a strict builder</em>, it will be checked that the attribute is initialized only once.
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
     * Builds a new {@link IsolatedRoutesSingleAdvantageResult IsolatedRoutesSingleAdvantageResult}.
     * @return An immutable instance of IsolatedRoutesSingleAdvantageResult
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public IsolatedRoutesSingleAdvantageResult build() {
      checkRequiredAttributes();
      return new IsolatedRoutesSingleAdvantageResult(null, this.name, this.baseKpiValue, this.baseCost, this.unitIdent);
    }

    private boolean nameIsSet() {
      return (initBits & INIT_BIT_NAME) == 0;
    }

    private boolean baseKpiValueIsSet() {
      return (initBits & INIT_BIT_BASE_KPI_VALUE) == 0;
    }

    private boolean baseCostIsSet() {
      return (initBits & INIT_BIT_BASE_COST) == 0;
    }

    private boolean unitIdentIsSet() {
      return (initBits & INIT_BIT_UNIT_IDENT) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of IsolatedRoutesSingleAdvantageResult is strict, attribute is already set: " + name);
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
      if (!baseCostIsSet()) attributes.add("baseCost");
      if (!unitIdentIsSet()) attributes.add("unitIdent");
      return "Cannot build IsolatedRoutesSingleAdvantageResult, some of required attributes are not set " + attributes;
    }
  }

  /**
   * First stage of building a new {@link IsolatedRoutesSingleAdvantageResult IsolatedRoutesSingleAdvantageResult}.
   */
  @Generated(from = "AbstractIsolatedRoutesSingleAdvantageResult", generator = "Immutables")
  public interface BuildStart {
    /**
     * Initializes the value for the {@link AbstractIsolatedRoutesSingleAdvantageResult#name() name} attribute.
     * @param name The value for name 
     * @return the next stage of the builder
     */
    BaseKpiValueBuildStage name(String name);
  }

  /**
   * Stage of the builder that expects the {@code name} attribute.
   */
  @Generated(from = "AbstractIsolatedRoutesSingleAdvantageResult", generator = "Immutables")
  public interface NameBuildStage extends BuildStart {}

  /**
   * Stage of the builder that expects the {@code baseKpiValue} attribute.
   */
  @Generated(from = "AbstractIsolatedRoutesSingleAdvantageResult", generator = "Immutables")
  public interface BaseKpiValueBuildStage {
    /**
     * Initializes the value for the {@link AbstractIsolatedRoutesSingleAdvantageResult#baseKpiValue() baseKpiValue} attribute.
     * @param baseKpiValue The value for baseKpiValue 
     * @return the next stage of the builder
     */
    BaseCostBuildStage baseKpiValue(double baseKpiValue);
  }

  /**
   * Stage of the builder that expects the {@code baseCost} attribute.
   */
  @Generated(from = "AbstractIsolatedRoutesSingleAdvantageResult", generator = "Immutables")
  public interface BaseCostBuildStage {
    /**
     * Initializes the value for the {@link AbstractIsolatedRoutesSingleAdvantageResult#baseCost() baseCost} attribute.
     * @param baseCost The value for baseCost 
     * @return the next stage of the builder
     */
    UnitIdentBuildStage baseCost(double baseCost);
  }

  /**
   * Stage of the builder that expects the {@code unitIdent} attribute.
   */
  @Generated(from = "AbstractIsolatedRoutesSingleAdvantageResult", generator = "Immutables")
  public interface UnitIdentBuildStage {
    /**
     * Initializes the value for the {@link AbstractIsolatedRoutesSingleAdvantageResult#unitIdent() unitIdent} attribute.
     * @param unitIdent The value for unitIdent 
     * @return the final stage of the builder
     */
    BuildFinal unitIdent(int unitIdent);
  }

  /**
   * Build a new {@link IsolatedRoutesSingleAdvantageResult IsolatedRoutesSingleAdvantageResult}.
   * @return An immutable instance of IsolatedRoutesSingleAdvantageResult
   * @throws java.lang.IllegalStateException if any required attributes are missing
   */
  @Generated(from = "AbstractIsolatedRoutesSingleAdvantageResult", generator = "Immutables")
  public interface BuildFinal {
    IsolatedRoutesSingleAdvantageResult build();
  }
}
