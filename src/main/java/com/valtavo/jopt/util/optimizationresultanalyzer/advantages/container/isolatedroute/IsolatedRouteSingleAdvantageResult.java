package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.isolatedroute;

import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.violation.RouteElementViolationsContainer;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.violation.RouteViolationsContainer;
import com.google.common.primitives.Doubles;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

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

/**
 * Immutable implementation of {@link AbstractIsolatedRouteSingleAdvantageResult}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code IsolatedRouteSingleAdvantageResult.builder()}.
 */
@ParametersAreNonnullByDefault
@Generated(from = "AbstractIsolatedRouteSingleAdvantageResult", generator = "Immutables")
@Immutable
@CheckReturnValue
@SuppressFBWarnings
public final class IsolatedRouteSingleAdvantageResult
    extends AbstractIsolatedRouteSingleAdvantageResult {
  private final String name;
  private final double baseKpiValue;
  private final ILogicEntityRoute baseRoute;
  private final double baseCost;
  private final int unitIdent;
  private final @Nullable List<RouteElementViolationsContainer> baseRouteElementViolationContainers;
  private final @Nullable RouteViolationsContainer baseRouteViolationContainers;

  private IsolatedRouteSingleAdvantageResult(
      String name,
      double baseKpiValue,
      ILogicEntityRoute baseRoute,
      double baseCost,
      int unitIdent,
      Optional<? extends List<RouteElementViolationsContainer>> baseRouteElementViolationContainers,
      Optional<? extends RouteViolationsContainer> baseRouteViolationContainers) {
    this.name = Objects.requireNonNull(name, "name");
    this.baseKpiValue = baseKpiValue;
    this.baseRoute = Objects.requireNonNull(baseRoute, "baseRoute");
    this.baseCost = baseCost;
    this.unitIdent = unitIdent;
    this.baseRouteElementViolationContainers = baseRouteElementViolationContainers.orElse(null);
    this.baseRouteViolationContainers = baseRouteViolationContainers.orElse(null);
  }

  private IsolatedRouteSingleAdvantageResult(
      IsolatedRouteSingleAdvantageResult original,
      String name,
      double baseKpiValue,
      ILogicEntityRoute baseRoute,
      double baseCost,
      int unitIdent,
      @Nullable List<RouteElementViolationsContainer> baseRouteElementViolationContainers,
      @Nullable RouteViolationsContainer baseRouteViolationContainers) {
    this.name = name;
    this.baseKpiValue = baseKpiValue;
    this.baseRoute = baseRoute;
    this.baseCost = baseCost;
    this.unitIdent = unitIdent;
    this.baseRouteElementViolationContainers = baseRouteElementViolationContainers;
    this.baseRouteViolationContainers = baseRouteViolationContainers;
  }

  /**
   * Base implementation of the name attribute for the single results in the advantage results
   * @return the value of the {@code name} attribute
   */
  @Override
  public String name() {
    return name;
  }

  /**
   * Base implementation of the kpiValue for the single results in the advantage results
   * @return the value of the {@code baseKpiValue} attribute
   */
  @Override
  public double baseKpiValue() {
    return baseKpiValue;
  }

  /**
   * Base implementation of the logicEntityRoute for the single results in the advantage results
   * @return the value of the {@code baseRoute} attribute
   */
  @Override
  public ILogicEntityRoute baseRoute() {
    return baseRoute;
  }

  /**
   * Base implementation of the cost for the single results in the advantage results
   * @return the value of the {@code baseCost} attribute
   */
  @Override
  public double baseCost() {
    return baseCost;
  }

  /**
   * @return the value of the {@code unitIdent} attribute
   */
  @Override
  public int unitIdent() {
    return unitIdent;
  }

  /**
   * Base implementation of the container which contains the elementViolationsContainer for the unit
   * @return the value of the {@code baseRouteElementViolationContainers} attribute
   */
  @Override
  public Optional<List<RouteElementViolationsContainer>> baseRouteElementViolationContainers() {
    return Optional.ofNullable(baseRouteElementViolationContainers);
  }

  /**
   * Base implementation of the violationsContainer for the unit
   * @return the value of the {@code baseRouteViolationContainers} attribute
   */
  @Override
  public Optional<RouteViolationsContainer> baseRouteViolationContainers() {
    return Optional.ofNullable(baseRouteViolationContainers);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractIsolatedRouteSingleAdvantageResult#name() name} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final IsolatedRouteSingleAdvantageResult withName(String value) {
    String newValue = Objects.requireNonNull(value, "name");
    if (this.name.equals(newValue)) return this;
    return new IsolatedRouteSingleAdvantageResult(
        this,
        newValue,
        this.baseKpiValue,
        this.baseRoute,
        this.baseCost,
        this.unitIdent,
        this.baseRouteElementViolationContainers,
        this.baseRouteViolationContainers);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractIsolatedRouteSingleAdvantageResult#baseKpiValue() baseKpiValue} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for baseKpiValue
   * @return A modified copy of the {@code this} object
   */
  public final IsolatedRouteSingleAdvantageResult withBaseKpiValue(double value) {
    if (Double.doubleToLongBits(this.baseKpiValue) == Double.doubleToLongBits(value)) return this;
    return new IsolatedRouteSingleAdvantageResult(
        this,
        this.name,
        value,
        this.baseRoute,
        this.baseCost,
        this.unitIdent,
        this.baseRouteElementViolationContainers,
        this.baseRouteViolationContainers);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractIsolatedRouteSingleAdvantageResult#baseRoute() baseRoute} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for baseRoute
   * @return A modified copy of the {@code this} object
   */
  public final IsolatedRouteSingleAdvantageResult withBaseRoute(ILogicEntityRoute value) {
    if (this.baseRoute == value) return this;
    ILogicEntityRoute newValue = Objects.requireNonNull(value, "baseRoute");
    return new IsolatedRouteSingleAdvantageResult(
        this,
        this.name,
        this.baseKpiValue,
        newValue,
        this.baseCost,
        this.unitIdent,
        this.baseRouteElementViolationContainers,
        this.baseRouteViolationContainers);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractIsolatedRouteSingleAdvantageResult#baseCost() baseCost} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for baseCost
   * @return A modified copy of the {@code this} object
   */
  public final IsolatedRouteSingleAdvantageResult withBaseCost(double value) {
    if (Double.doubleToLongBits(this.baseCost) == Double.doubleToLongBits(value)) return this;
    return new IsolatedRouteSingleAdvantageResult(
        this,
        this.name,
        this.baseKpiValue,
        this.baseRoute,
        value,
        this.unitIdent,
        this.baseRouteElementViolationContainers,
        this.baseRouteViolationContainers);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractIsolatedRouteSingleAdvantageResult#unitIdent() unitIdent} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for unitIdent
   * @return A modified copy of the {@code this} object
   */
  public final IsolatedRouteSingleAdvantageResult withUnitIdent(int value) {
    if (this.unitIdent == value) return this;
    return new IsolatedRouteSingleAdvantageResult(
        this,
        this.name,
        this.baseKpiValue,
        this.baseRoute,
        this.baseCost,
        value,
        this.baseRouteElementViolationContainers,
        this.baseRouteViolationContainers);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AbstractIsolatedRouteSingleAdvantageResult#baseRouteElementViolationContainers() baseRouteElementViolationContainers} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for baseRouteElementViolationContainers
   * @return A modified copy of {@code this} object
   */
  public final IsolatedRouteSingleAdvantageResult withBaseRouteElementViolationContainers(List<RouteElementViolationsContainer> value) {
    @Nullable List<RouteElementViolationsContainer> newValue = Objects.requireNonNull(value, "baseRouteElementViolationContainers");
    if (this.baseRouteElementViolationContainers == newValue) return this;
    return new IsolatedRouteSingleAdvantageResult(
        this,
        this.name,
        this.baseKpiValue,
        this.baseRoute,
        this.baseCost,
        this.unitIdent,
        newValue,
        this.baseRouteViolationContainers);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractIsolatedRouteSingleAdvantageResult#baseRouteElementViolationContainers() baseRouteElementViolationContainers} attribute.
   * A shallow reference equality check is used on the inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for baseRouteElementViolationContainers
   * @return A modified copy of {@code this} object
   */
  public final IsolatedRouteSingleAdvantageResult withBaseRouteElementViolationContainers(Optional<? extends List<RouteElementViolationsContainer>> optional) {
    @Nullable List<RouteElementViolationsContainer> value = optional.orElse(null);
    if (this.baseRouteElementViolationContainers == value) return this;
    return new IsolatedRouteSingleAdvantageResult(
        this,
        this.name,
        this.baseKpiValue,
        this.baseRoute,
        this.baseCost,
        this.unitIdent,
        value,
        this.baseRouteViolationContainers);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AbstractIsolatedRouteSingleAdvantageResult#baseRouteViolationContainers() baseRouteViolationContainers} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for baseRouteViolationContainers
   * @return A modified copy of {@code this} object
   */
  public final IsolatedRouteSingleAdvantageResult withBaseRouteViolationContainers(RouteViolationsContainer value) {
    @Nullable RouteViolationsContainer newValue = Objects.requireNonNull(value, "baseRouteViolationContainers");
    if (this.baseRouteViolationContainers == newValue) return this;
    return new IsolatedRouteSingleAdvantageResult(
        this,
        this.name,
        this.baseKpiValue,
        this.baseRoute,
        this.baseCost,
        this.unitIdent,
        this.baseRouteElementViolationContainers,
        newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractIsolatedRouteSingleAdvantageResult#baseRouteViolationContainers() baseRouteViolationContainers} attribute.
   * A shallow reference equality check is used on the inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for baseRouteViolationContainers
   * @return A modified copy of {@code this} object
   */
  public final IsolatedRouteSingleAdvantageResult withBaseRouteViolationContainers(Optional<? extends RouteViolationsContainer> optional) {
    @Nullable RouteViolationsContainer value = optional.orElse(null);
    if (this.baseRouteViolationContainers == value) return this;
    return new IsolatedRouteSingleAdvantageResult(
        this,
        this.name,
        this.baseKpiValue,
        this.baseRoute,
        this.baseCost,
        this.unitIdent,
        this.baseRouteElementViolationContainers,
        value);
  }

  /**
   * This instance is equal to all instances of {@code IsolatedRouteSingleAdvantageResult} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof IsolatedRouteSingleAdvantageResult
        && equalTo((IsolatedRouteSingleAdvantageResult) another);
  }

  private boolean equalTo(IsolatedRouteSingleAdvantageResult another) {
    return name.equals(another.name)
        && Double.doubleToLongBits(baseKpiValue) == Double.doubleToLongBits(another.baseKpiValue)
        && baseRoute.equals(another.baseRoute)
        && Double.doubleToLongBits(baseCost) == Double.doubleToLongBits(another.baseCost)
        && unitIdent == another.unitIdent
        && Objects.equals(baseRouteElementViolationContainers, another.baseRouteElementViolationContainers)
        && Objects.equals(baseRouteViolationContainers, another.baseRouteViolationContainers);
  }

  /**
   * Computes a hash code from attributes: {@code name}, {@code baseKpiValue}, {@code baseRoute}, {@code baseCost}, {@code unitIdent}, {@code baseRouteElementViolationContainers}, {@code baseRouteViolationContainers}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + name.hashCode();
    h += (h << 5) + Doubles.hashCode(baseKpiValue);
    h += (h << 5) + baseRoute.hashCode();
    h += (h << 5) + Doubles.hashCode(baseCost);
    h += (h << 5) + unitIdent;
    h += (h << 5) + Objects.hashCode(baseRouteElementViolationContainers);
    h += (h << 5) + Objects.hashCode(baseRouteViolationContainers);
    return h;
  }

  /**
   * Constructs a new immutable instance of {@link IsolatedRouteSingleAdvantageResult} from the given attribute values.
   * @return An immutable IsolatedRouteSingleAdvantageResult instance
   */
  public static IsolatedRouteSingleAdvantageResult of(
      String name,
      double baseKpiValue,
      ILogicEntityRoute baseRoute,
      double baseCost,
      int unitIdent,
      Optional<? extends List<RouteElementViolationsContainer>> baseRouteElementViolationContainers,
      Optional<? extends RouteViolationsContainer> baseRouteViolationContainers) {
    return new IsolatedRouteSingleAdvantageResult(
        name,
        baseKpiValue,
        baseRoute,
        baseCost,
        unitIdent,
        baseRouteElementViolationContainers,
        baseRouteViolationContainers);
  }

  /**
   * Creates an immutable copy of a {@link AbstractIsolatedRouteSingleAdvantageResult} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable IsolatedRouteSingleAdvantageResult instance
   */
  public static IsolatedRouteSingleAdvantageResult copyOf(AbstractIsolatedRouteSingleAdvantageResult instance) {
    if (instance instanceof IsolatedRouteSingleAdvantageResult) {
      return (IsolatedRouteSingleAdvantageResult) instance;
    }
    return ((Builder) IsolatedRouteSingleAdvantageResult.builder())
        .name(instance.name())
        .baseKpiValue(instance.baseKpiValue())
        .baseRoute(instance.baseRoute())
        .baseCost(instance.baseCost())
        .unitIdent(instance.unitIdent())
        .baseRouteElementViolationContainers(instance.baseRouteElementViolationContainers())
        .baseRouteViolationContainers(instance.baseRouteViolationContainers())
        .build();
  }

  /**
   * Creates a builder for {@link IsolatedRouteSingleAdvantageResult IsolatedRouteSingleAdvantageResult}.
   * <pre>
   * IsolatedRouteSingleAdvantageResult.builder()
   *    .name(String) // required {@link AbstractIsolatedRouteSingleAdvantageResult#name() name}
   *    .baseKpiValue(double) // required {@link AbstractIsolatedRouteSingleAdvantageResult#baseKpiValue() baseKpiValue}
   *    .baseRoute(com.valtavo.jopt.member.bucket.route.ILogicEntityRoute) // required {@link AbstractIsolatedRouteSingleAdvantageResult#baseRoute() baseRoute}
   *    .baseCost(double) // required {@link AbstractIsolatedRouteSingleAdvantageResult#baseCost() baseCost}
   *    .unitIdent(int) // required {@link AbstractIsolatedRouteSingleAdvantageResult#unitIdent() unitIdent}
   *    .baseRouteElementViolationContainers(List&amp;lt;com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.violation.RouteElementViolationsContainer&amp;gt;) // optional {@link AbstractIsolatedRouteSingleAdvantageResult#baseRouteElementViolationContainers() baseRouteElementViolationContainers}
   *    .baseRouteViolationContainers(com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.violation.RouteViolationsContainer) // optional {@link AbstractIsolatedRouteSingleAdvantageResult#baseRouteViolationContainers() baseRouteViolationContainers}
   *    .build();
   * </pre>
   * @return A new IsolatedRouteSingleAdvantageResult builder
   */
  public static NameBuildStage builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link IsolatedRouteSingleAdvantageResult IsolatedRouteSingleAdvantageResult}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractIsolatedRouteSingleAdvantageResult", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements NameBuildStage, BaseKpiValueBuildStage, BaseRouteBuildStage, BaseCostBuildStage, UnitIdentBuildStage, BuildFinal {
    private static final long INIT_BIT_NAME = 0x1L;
    private static final long INIT_BIT_BASE_KPI_VALUE = 0x2L;
    private static final long INIT_BIT_BASE_ROUTE = 0x4L;
    private static final long INIT_BIT_BASE_COST = 0x8L;
    private static final long INIT_BIT_UNIT_IDENT = 0x10L;
    private static final long OPT_BIT_BASE_ROUTE_ELEMENT_VIOLATION_CONTAINERS = 0x1L;
    private static final long OPT_BIT_BASE_ROUTE_VIOLATION_CONTAINERS = 0x2L;
    private long initBits = 0x1f;
    private long optBits;

    private @Nullable String name;
    private double baseKpiValue;
    private @Nullable ILogicEntityRoute baseRoute;
    private double baseCost;
    private int unitIdent;
    private @Nullable List<RouteElementViolationsContainer> baseRouteElementViolationContainers;
    private @Nullable RouteViolationsContainer baseRouteViolationContainers;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractIsolatedRouteSingleAdvantageResult#name() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder name(String name) {
      checkNotIsSet(nameIsSet(), "name");
      this.name = Objects.requireNonNull(name, "name");
      initBits &= ~INIT_BIT_NAME;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractIsolatedRouteSingleAdvantageResult#baseKpiValue() baseKpiValue} attribute.
     * @param baseKpiValue The value for baseKpiValue 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder baseKpiValue(double baseKpiValue) {
      checkNotIsSet(baseKpiValueIsSet(), "baseKpiValue");
      this.baseKpiValue = baseKpiValue;
      initBits &= ~INIT_BIT_BASE_KPI_VALUE;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractIsolatedRouteSingleAdvantageResult#baseRoute() baseRoute} attribute.
     * @param baseRoute The value for baseRoute 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder baseRoute(ILogicEntityRoute baseRoute) {
      checkNotIsSet(baseRouteIsSet(), "baseRoute");
      this.baseRoute = Objects.requireNonNull(baseRoute, "baseRoute");
      initBits &= ~INIT_BIT_BASE_ROUTE;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractIsolatedRouteSingleAdvantageResult#baseCost() baseCost} attribute.
     * @param baseCost The value for baseCost 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder baseCost(double baseCost) {
      checkNotIsSet(baseCostIsSet(), "baseCost");
      this.baseCost = baseCost;
      initBits &= ~INIT_BIT_BASE_COST;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractIsolatedRouteSingleAdvantageResult#unitIdent() unitIdent} attribute.
     * @param unitIdent The value for unitIdent 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder unitIdent(int unitIdent) {
      checkNotIsSet(unitIdentIsSet(), "unitIdent");
      this.unitIdent = unitIdent;
      initBits &= ~INIT_BIT_UNIT_IDENT;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractIsolatedRouteSingleAdvantageResult#baseRouteElementViolationContainers() baseRouteElementViolationContainers} to baseRouteElementViolationContainers.
     * @param baseRouteElementViolationContainers The value for baseRouteElementViolationContainers
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder baseRouteElementViolationContainers(List<RouteElementViolationsContainer> baseRouteElementViolationContainers) {
      checkNotIsSet(baseRouteElementViolationContainersIsSet(), "baseRouteElementViolationContainers");
      this.baseRouteElementViolationContainers = Objects.requireNonNull(baseRouteElementViolationContainers, "baseRouteElementViolationContainers");
      optBits |= OPT_BIT_BASE_ROUTE_ELEMENT_VIOLATION_CONTAINERS;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractIsolatedRouteSingleAdvantageResult#baseRouteElementViolationContainers() baseRouteElementViolationContainers} to baseRouteElementViolationContainers.
     * @param baseRouteElementViolationContainers The value for baseRouteElementViolationContainers
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder baseRouteElementViolationContainers(Optional<? extends List<RouteElementViolationsContainer>> baseRouteElementViolationContainers) {
      checkNotIsSet(baseRouteElementViolationContainersIsSet(), "baseRouteElementViolationContainers");
      this.baseRouteElementViolationContainers = baseRouteElementViolationContainers.orElse(null);
      optBits |= OPT_BIT_BASE_ROUTE_ELEMENT_VIOLATION_CONTAINERS;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractIsolatedRouteSingleAdvantageResult#baseRouteViolationContainers() baseRouteViolationContainers} to baseRouteViolationContainers.
     * @param baseRouteViolationContainers The value for baseRouteViolationContainers
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder baseRouteViolationContainers(RouteViolationsContainer baseRouteViolationContainers) {
      checkNotIsSet(baseRouteViolationContainersIsSet(), "baseRouteViolationContainers");
      this.baseRouteViolationContainers = Objects.requireNonNull(baseRouteViolationContainers, "baseRouteViolationContainers");
      optBits |= OPT_BIT_BASE_ROUTE_VIOLATION_CONTAINERS;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractIsolatedRouteSingleAdvantageResult#baseRouteViolationContainers() baseRouteViolationContainers} to baseRouteViolationContainers.
     * @param baseRouteViolationContainers The value for baseRouteViolationContainers
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder baseRouteViolationContainers(Optional<? extends RouteViolationsContainer> baseRouteViolationContainers) {
      checkNotIsSet(baseRouteViolationContainersIsSet(), "baseRouteViolationContainers");
      this.baseRouteViolationContainers = baseRouteViolationContainers.orElse(null);
      optBits |= OPT_BIT_BASE_ROUTE_VIOLATION_CONTAINERS;
      return this;
    }

    /**
     * Builds a new {@link IsolatedRouteSingleAdvantageResult IsolatedRouteSingleAdvantageResult}.
     * @return An immutable instance of IsolatedRouteSingleAdvantageResult
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public IsolatedRouteSingleAdvantageResult build() {
      checkRequiredAttributes();
      return new IsolatedRouteSingleAdvantageResult(null, this.name, this.baseKpiValue, this.baseRoute, this.baseCost, this.unitIdent, this.baseRouteElementViolationContainers, this.baseRouteViolationContainers);
    }

    private boolean baseRouteElementViolationContainersIsSet() {
      return (optBits & OPT_BIT_BASE_ROUTE_ELEMENT_VIOLATION_CONTAINERS) != 0;
    }

    private boolean baseRouteViolationContainersIsSet() {
      return (optBits & OPT_BIT_BASE_ROUTE_VIOLATION_CONTAINERS) != 0;
    }

    private boolean nameIsSet() {
      return (initBits & INIT_BIT_NAME) == 0;
    }

    private boolean baseKpiValueIsSet() {
      return (initBits & INIT_BIT_BASE_KPI_VALUE) == 0;
    }

    private boolean baseRouteIsSet() {
      return (initBits & INIT_BIT_BASE_ROUTE) == 0;
    }

    private boolean baseCostIsSet() {
      return (initBits & INIT_BIT_BASE_COST) == 0;
    }

    private boolean unitIdentIsSet() {
      return (initBits & INIT_BIT_UNIT_IDENT) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of IsolatedRouteSingleAdvantageResult is strict, attribute is already set: ".concat(name));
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
      if (!baseRouteIsSet()) attributes.add("baseRoute");
      if (!baseCostIsSet()) attributes.add("baseCost");
      if (!unitIdentIsSet()) attributes.add("unitIdent");
      return "Cannot build IsolatedRouteSingleAdvantageResult, some of required attributes are not set " + attributes;
    }
  }

  @Generated(from = "AbstractIsolatedRouteSingleAdvantageResult", generator = "Immutables")
  public interface BuildStart {
    BaseKpiValueBuildStage name(String name);
  }

  @Generated(from = "AbstractIsolatedRouteSingleAdvantageResult", generator = "Immutables")
  public interface NameBuildStage extends BuildStart {
  }

  @Generated(from = "AbstractIsolatedRouteSingleAdvantageResult", generator = "Immutables")
  public interface BaseKpiValueBuildStage {
    BaseRouteBuildStage baseKpiValue(double baseKpiValue);
  }

  @Generated(from = "AbstractIsolatedRouteSingleAdvantageResult", generator = "Immutables")
  public interface BaseRouteBuildStage {
    BaseCostBuildStage baseRoute(ILogicEntityRoute baseRoute);
  }

  @Generated(from = "AbstractIsolatedRouteSingleAdvantageResult", generator = "Immutables")
  public interface BaseCostBuildStage {
    UnitIdentBuildStage baseCost(double baseCost);
  }

  @Generated(from = "AbstractIsolatedRouteSingleAdvantageResult", generator = "Immutables")
  public interface UnitIdentBuildStage {
    BuildFinal unitIdent(int unitIdent);
  }

  @Generated(from = "AbstractIsolatedRouteSingleAdvantageResult", generator = "Immutables")
  public interface BuildFinal {
    @CanIgnoreReturnValue
    BuildFinal baseRouteElementViolationContainers(List<RouteElementViolationsContainer> baseRouteElementViolationContainers);
    @CanIgnoreReturnValue
    BuildFinal baseRouteElementViolationContainers(Optional<? extends List<RouteElementViolationsContainer>> baseRouteElementViolationContainers);
    @CanIgnoreReturnValue
    BuildFinal baseRouteViolationContainers(RouteViolationsContainer baseRouteViolationContainers);
    @CanIgnoreReturnValue
    BuildFinal baseRouteViolationContainers(Optional<? extends RouteViolationsContainer> baseRouteViolationContainers);
    IsolatedRouteSingleAdvantageResult build();
  }
}
