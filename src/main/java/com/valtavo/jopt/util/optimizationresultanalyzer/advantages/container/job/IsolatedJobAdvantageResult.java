package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.job;

import com.valtavo.jopt.member.unit.violation.ViolationMetrics;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.allroutes.IsolatedRoutesSingleAdvantageResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.isolatedroute.IsolatedRouteSingleAdvantageResult;
import com.google.common.collect.ImmutableList;
import com.google.common.primitives.Doubles;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

@Generated(from = "AbstractIsolatedJobAdvantageResult", generator = "Immutables")
@SuppressWarnings({"all"})
@SuppressFBWarnings
@ParametersAreNonnullByDefault
@javax.annotation.Generated("org.immutables.processor.ProxyProcessor")
@Immutable
@CheckReturnValue
public final class IsolatedJobAdvantageResult extends AbstractIsolatedJobAdvantageResult {
  private final double baseCost;
  private final int unitIdent;
  private final ImmutableList<String> invokedRestrictionIds;
  private final @Nullable String baseIdent;
  private final @Nullable ViolationMetrics joinedBaseRoutesSummary;
  private final @Nullable List<IsolatedRoutesSingleAdvantageResult> routesSingleAdvantagesResults;
  private final @Nullable Map<String, List<IsolatedRouteSingleAdvantageResult>> restrictionIdSingleAdvantagesMap;

  private IsolatedJobAdvantageResult(
      double baseCost,
      int unitIdent,
      Iterable<String> invokedRestrictionIds,
      Optional<String> baseIdent,
      Optional<? extends ViolationMetrics> joinedBaseRoutesSummary,
      Optional<? extends List<IsolatedRoutesSingleAdvantageResult>> routesSingleAdvantagesResults,
      Optional<? extends Map<String, List<IsolatedRouteSingleAdvantageResult>>> restrictionIdSingleAdvantagesMap) {
    this.baseCost = baseCost;
    this.unitIdent = unitIdent;
    this.invokedRestrictionIds = ImmutableList.copyOf(invokedRestrictionIds);
    this.baseIdent = baseIdent.orElse(null);
    this.joinedBaseRoutesSummary = joinedBaseRoutesSummary.orElse(null);
    this.routesSingleAdvantagesResults = routesSingleAdvantagesResults.orElse(null);
    this.restrictionIdSingleAdvantagesMap = restrictionIdSingleAdvantagesMap.orElse(null);
  }

  private IsolatedJobAdvantageResult(
      IsolatedJobAdvantageResult original,
      double baseCost,
      int unitIdent,
      ImmutableList<String> invokedRestrictionIds,
      @Nullable String baseIdent,
      @Nullable ViolationMetrics joinedBaseRoutesSummary,
      @Nullable List<IsolatedRoutesSingleAdvantageResult> routesSingleAdvantagesResults,
      @Nullable Map<String, List<IsolatedRouteSingleAdvantageResult>> restrictionIdSingleAdvantagesMap) {
    this.baseCost = baseCost;
    this.unitIdent = unitIdent;
    this.invokedRestrictionIds = invokedRestrictionIds;
    this.baseIdent = baseIdent;
    this.joinedBaseRoutesSummary = joinedBaseRoutesSummary;
    this.routesSingleAdvantagesResults = routesSingleAdvantagesResults;
    this.restrictionIdSingleAdvantagesMap = restrictionIdSingleAdvantagesMap;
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
   * @return The value of the {@code invokedRestrictionIds} attribute
   */
  @Override
  public ImmutableList<String> invokedRestrictionIds() {
    return invokedRestrictionIds;
  }

  /**
   * @return The value of the {@code baseIdent} attribute
   */
  @Override
  public Optional<String> baseIdent() {
    return Optional.ofNullable(baseIdent);
  }

  /**
   * @return The value of the {@code joinedBaseRoutesSummary} attribute
   */
  @Override
  public Optional<ViolationMetrics> joinedBaseRoutesSummary() {
    return Optional.ofNullable(joinedBaseRoutesSummary);
  }

  /**
   * @return The value of the {@code routesSingleAdvantagesResults} attribute
   */
  @Override
  public Optional<List<IsolatedRoutesSingleAdvantageResult>> routesSingleAdvantagesResults() {
    return Optional.ofNullable(routesSingleAdvantagesResults);
  }

  /**
   * @return The value of the {@code restrictionIdSingleAdvantagesMap} attribute
   */
  @Override
  public Optional<Map<String, List<IsolatedRouteSingleAdvantageResult>>> restrictionIdSingleAdvantagesMap() {
    return Optional.ofNullable(restrictionIdSingleAdvantagesMap);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractIsolatedJobAdvantageResult#baseCost() baseCost} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for baseCost
   * @return A modified copy of the {@code this} object
   */
  public final IsolatedJobAdvantageResult withBaseCost(double value) {
    if (Double.doubleToLongBits(this.baseCost) == Double.doubleToLongBits(value)) return this;
    return new IsolatedJobAdvantageResult(
        this,
        value,
        this.unitIdent,
        this.invokedRestrictionIds,
        this.baseIdent,
        this.joinedBaseRoutesSummary,
        this.routesSingleAdvantagesResults,
        this.restrictionIdSingleAdvantagesMap);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractIsolatedJobAdvantageResult#unitIdent() unitIdent} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for unitIdent
   * @return A modified copy of the {@code this} object
   */
  public final IsolatedJobAdvantageResult withUnitIdent(int value) {
    if (this.unitIdent == value) return this;
    return new IsolatedJobAdvantageResult(
        this,
        this.baseCost,
        value,
        this.invokedRestrictionIds,
        this.baseIdent,
        this.joinedBaseRoutesSummary,
        this.routesSingleAdvantagesResults,
        this.restrictionIdSingleAdvantagesMap);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractIsolatedJobAdvantageResult#invokedRestrictionIds() invokedRestrictionIds}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final IsolatedJobAdvantageResult withInvokedRestrictionIds(String... elements) {
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new IsolatedJobAdvantageResult(
        this,
        this.baseCost,
        this.unitIdent,
        newValue,
        this.baseIdent,
        this.joinedBaseRoutesSummary,
        this.routesSingleAdvantagesResults,
        this.restrictionIdSingleAdvantagesMap);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractIsolatedJobAdvantageResult#invokedRestrictionIds() invokedRestrictionIds}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of invokedRestrictionIds elements to set
   * @return A modified copy of {@code this} object
   */
  public final IsolatedJobAdvantageResult withInvokedRestrictionIds(Iterable<String> elements) {
    if (this.invokedRestrictionIds == elements) return this;
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new IsolatedJobAdvantageResult(
        this,
        this.baseCost,
        this.unitIdent,
        newValue,
        this.baseIdent,
        this.joinedBaseRoutesSummary,
        this.routesSingleAdvantagesResults,
        this.restrictionIdSingleAdvantagesMap);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AbstractIsolatedJobAdvantageResult#baseIdent() baseIdent} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for baseIdent
   * @return A modified copy of {@code this} object
   */
  public final IsolatedJobAdvantageResult withBaseIdent(String value) {
    String newValue = Objects.requireNonNull(value, "baseIdent");
    if (Objects.equals(this.baseIdent, newValue)) return this;
    return new IsolatedJobAdvantageResult(
        this,
        this.baseCost,
        this.unitIdent,
        this.invokedRestrictionIds,
        newValue,
        this.joinedBaseRoutesSummary,
        this.routesSingleAdvantagesResults,
        this.restrictionIdSingleAdvantagesMap);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractIsolatedJobAdvantageResult#baseIdent() baseIdent} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for baseIdent
   * @return A modified copy of {@code this} object
   */
  public final IsolatedJobAdvantageResult withBaseIdent(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.baseIdent, value)) return this;
    return new IsolatedJobAdvantageResult(
        this,
        this.baseCost,
        this.unitIdent,
        this.invokedRestrictionIds,
        value,
        this.joinedBaseRoutesSummary,
        this.routesSingleAdvantagesResults,
        this.restrictionIdSingleAdvantagesMap);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AbstractIsolatedJobAdvantageResult#joinedBaseRoutesSummary() joinedBaseRoutesSummary} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for joinedBaseRoutesSummary
   * @return A modified copy of {@code this} object
   */
  public final IsolatedJobAdvantageResult withJoinedBaseRoutesSummary(ViolationMetrics value) {
    ViolationMetrics newValue = Objects.requireNonNull(value, "joinedBaseRoutesSummary");
    if (this.joinedBaseRoutesSummary == newValue) return this;
    return new IsolatedJobAdvantageResult(
        this,
        this.baseCost,
        this.unitIdent,
        this.invokedRestrictionIds,
        this.baseIdent,
        newValue,
        this.routesSingleAdvantagesResults,
        this.restrictionIdSingleAdvantagesMap);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractIsolatedJobAdvantageResult#joinedBaseRoutesSummary() joinedBaseRoutesSummary} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for joinedBaseRoutesSummary
   * @return A modified copy of {@code this} object
   */
  public final IsolatedJobAdvantageResult withJoinedBaseRoutesSummary(Optional<? extends ViolationMetrics> optional) {
    ViolationMetrics value = optional.orElse(null);
    if (this.joinedBaseRoutesSummary == value) return this;
    return new IsolatedJobAdvantageResult(
        this,
        this.baseCost,
        this.unitIdent,
        this.invokedRestrictionIds,
        this.baseIdent,
        value,
        this.routesSingleAdvantagesResults,
        this.restrictionIdSingleAdvantagesMap);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AbstractIsolatedJobAdvantageResult#routesSingleAdvantagesResults() routesSingleAdvantagesResults} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for routesSingleAdvantagesResults
   * @return A modified copy of {@code this} object
   */
  public final IsolatedJobAdvantageResult withRoutesSingleAdvantagesResults(List<IsolatedRoutesSingleAdvantageResult> value) {
    List<IsolatedRoutesSingleAdvantageResult> newValue = Objects.requireNonNull(value, "routesSingleAdvantagesResults");
    if (this.routesSingleAdvantagesResults == newValue) return this;
    return new IsolatedJobAdvantageResult(
        this,
        this.baseCost,
        this.unitIdent,
        this.invokedRestrictionIds,
        this.baseIdent,
        this.joinedBaseRoutesSummary,
        newValue,
        this.restrictionIdSingleAdvantagesMap);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractIsolatedJobAdvantageResult#routesSingleAdvantagesResults() routesSingleAdvantagesResults} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for routesSingleAdvantagesResults
   * @return A modified copy of {@code this} object
   */
  public final IsolatedJobAdvantageResult withRoutesSingleAdvantagesResults(Optional<? extends List<IsolatedRoutesSingleAdvantageResult>> optional) {
    List<IsolatedRoutesSingleAdvantageResult> value = optional.orElse(null);
    if (this.routesSingleAdvantagesResults == value) return this;
    return new IsolatedJobAdvantageResult(
        this,
        this.baseCost,
        this.unitIdent,
        this.invokedRestrictionIds,
        this.baseIdent,
        this.joinedBaseRoutesSummary,
        value,
        this.restrictionIdSingleAdvantagesMap);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AbstractIsolatedJobAdvantageResult#restrictionIdSingleAdvantagesMap() restrictionIdSingleAdvantagesMap} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for restrictionIdSingleAdvantagesMap
   * @return A modified copy of {@code this} object
   */
  public final IsolatedJobAdvantageResult withRestrictionIdSingleAdvantagesMap(Map<String, List<IsolatedRouteSingleAdvantageResult>> value) {
    Map<String, List<IsolatedRouteSingleAdvantageResult>> newValue = Objects.requireNonNull(value, "restrictionIdSingleAdvantagesMap");
    if (this.restrictionIdSingleAdvantagesMap == newValue) return this;
    return new IsolatedJobAdvantageResult(
        this,
        this.baseCost,
        this.unitIdent,
        this.invokedRestrictionIds,
        this.baseIdent,
        this.joinedBaseRoutesSummary,
        this.routesSingleAdvantagesResults,
        newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractIsolatedJobAdvantageResult#restrictionIdSingleAdvantagesMap() restrictionIdSingleAdvantagesMap} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for restrictionIdSingleAdvantagesMap
   * @return A modified copy of {@code this} object
   */
  public final IsolatedJobAdvantageResult withRestrictionIdSingleAdvantagesMap(Optional<? extends Map<String, List<IsolatedRouteSingleAdvantageResult>>> optional) {
    Map<String, List<IsolatedRouteSingleAdvantageResult>> value = optional.orElse(null);
    if (this.restrictionIdSingleAdvantagesMap == value) return this;
    return new IsolatedJobAdvantageResult(
        this,
        this.baseCost,
        this.unitIdent,
        this.invokedRestrictionIds,
        this.baseIdent,
        this.joinedBaseRoutesSummary,
        this.routesSingleAdvantagesResults,
        value);
  }

  /**
   * This instance is equal to all instances of {@code IsolatedJobAdvantageResult} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof IsolatedJobAdvantageResult
        && equalsByValue((IsolatedJobAdvantageResult) another);
  }

  private boolean equalsByValue(IsolatedJobAdvantageResult another) {
    return Double.doubleToLongBits(baseCost) == Double.doubleToLongBits(another.baseCost)
        && unitIdent == another.unitIdent
        && invokedRestrictionIds.equals(another.invokedRestrictionIds)
        && Objects.equals(baseIdent, another.baseIdent)
        && Objects.equals(joinedBaseRoutesSummary, another.joinedBaseRoutesSummary)
        && Objects.equals(routesSingleAdvantagesResults, another.routesSingleAdvantagesResults)
        && Objects.equals(restrictionIdSingleAdvantagesMap, another.restrictionIdSingleAdvantagesMap);
  }

  /**
   * Computes a hash code from attributes: {@code baseCost}, {@code unitIdent}, {@code invokedRestrictionIds}, {@code baseIdent}, {@code joinedBaseRoutesSummary}, {@code routesSingleAdvantagesResults}, {@code restrictionIdSingleAdvantagesMap}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Doubles.hashCode(baseCost);
    h += (h << 5) + unitIdent;
    h += (h << 5) + invokedRestrictionIds.hashCode();
    h += (h << 5) + Objects.hashCode(baseIdent);
    h += (h << 5) + Objects.hashCode(joinedBaseRoutesSummary);
    h += (h << 5) + Objects.hashCode(routesSingleAdvantagesResults);
    h += (h << 5) + Objects.hashCode(restrictionIdSingleAdvantagesMap);
    return h;
  }

  /**
   * Construct a new immutable {@code IsolatedJobAdvantageResult} instance.
   * @param baseCost The value for the {@code baseCost} attribute
   * @param unitIdent The value for the {@code unitIdent} attribute
   * @param invokedRestrictionIds The value for the {@code invokedRestrictionIds} attribute
   * @param baseIdent The value for the {@code baseIdent} attribute
   * @param joinedBaseRoutesSummary The value for the {@code joinedBaseRoutesSummary} attribute
   * @param routesSingleAdvantagesResults The value for the {@code routesSingleAdvantagesResults} attribute
   * @param restrictionIdSingleAdvantagesMap The value for the {@code restrictionIdSingleAdvantagesMap} attribute
   * @return An immutable IsolatedJobAdvantageResult instance
   */
  public static IsolatedJobAdvantageResult of(double baseCost, int unitIdent, List<String> invokedRestrictionIds, Optional<String> baseIdent, Optional<ViolationMetrics> joinedBaseRoutesSummary, Optional<List<IsolatedRoutesSingleAdvantageResult>> routesSingleAdvantagesResults, Optional<Map<String, List<IsolatedRouteSingleAdvantageResult>>> restrictionIdSingleAdvantagesMap) {
    return of(baseCost, unitIdent, (Iterable<String>) invokedRestrictionIds, baseIdent, joinedBaseRoutesSummary, routesSingleAdvantagesResults, restrictionIdSingleAdvantagesMap);
  }

  /**
   * Construct a new immutable {@code IsolatedJobAdvantageResult} instance.
   * @param baseCost The value for the {@code baseCost} attribute
   * @param unitIdent The value for the {@code unitIdent} attribute
   * @param invokedRestrictionIds The value for the {@code invokedRestrictionIds} attribute
   * @param baseIdent The value for the {@code baseIdent} attribute
   * @param joinedBaseRoutesSummary The value for the {@code joinedBaseRoutesSummary} attribute
   * @param routesSingleAdvantagesResults The value for the {@code routesSingleAdvantagesResults} attribute
   * @param restrictionIdSingleAdvantagesMap The value for the {@code restrictionIdSingleAdvantagesMap} attribute
   * @return An immutable IsolatedJobAdvantageResult instance
   */
  public static IsolatedJobAdvantageResult of(double baseCost, int unitIdent, Iterable<String> invokedRestrictionIds, Optional<String> baseIdent, Optional<? extends ViolationMetrics> joinedBaseRoutesSummary, Optional<? extends List<IsolatedRoutesSingleAdvantageResult>> routesSingleAdvantagesResults, Optional<? extends Map<String, List<IsolatedRouteSingleAdvantageResult>>> restrictionIdSingleAdvantagesMap) {
    return new IsolatedJobAdvantageResult(baseCost, unitIdent, invokedRestrictionIds, baseIdent, joinedBaseRoutesSummary, routesSingleAdvantagesResults, restrictionIdSingleAdvantagesMap);
  }

  /**
   * Creates an immutable copy of a {@link AbstractIsolatedJobAdvantageResult} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable IsolatedJobAdvantageResult instance
   */
  public static IsolatedJobAdvantageResult copyOf(AbstractIsolatedJobAdvantageResult instance) {
    if (instance instanceof IsolatedJobAdvantageResult) {
      return (IsolatedJobAdvantageResult) instance;
    }
    return ((Builder) IsolatedJobAdvantageResult.builder())
        .baseCost(instance.baseCost())
        .unitIdent(instance.unitIdent())
        .addAllInvokedRestrictionIds(instance.invokedRestrictionIds())
        .baseIdent(instance.baseIdent())
        .joinedBaseRoutesSummary(instance.joinedBaseRoutesSummary())
        .routesSingleAdvantagesResults(instance.routesSingleAdvantagesResults())
        .restrictionIdSingleAdvantagesMap(instance.restrictionIdSingleAdvantagesMap())
        .build();
  }

  /**
   * Creates a builder for {@link IsolatedJobAdvantageResult IsolatedJobAdvantageResult}.
   * <pre>
   * IsolatedJobAdvantageResult.builder()
   *    .baseCost(double) // required {@link AbstractIsolatedJobAdvantageResult#baseCost() baseCost}
   *    .unitIdent(int) // required {@link AbstractIsolatedJobAdvantageResult#unitIdent() unitIdent}
   *    .addInvokedRestrictionIds|addAllInvokedRestrictionIds(String) // {@link AbstractIsolatedJobAdvantageResult#invokedRestrictionIds() invokedRestrictionIds} elements
   *    .baseIdent(String) // optional {@link AbstractIsolatedJobAdvantageResult#baseIdent() baseIdent}
   *    .joinedBaseRoutesSummary(com.valtavo.jopt.member.unit.violation.ViolationMetrics) // optional {@link AbstractIsolatedJobAdvantageResult#joinedBaseRoutesSummary() joinedBaseRoutesSummary}
   *    .routesSingleAdvantagesResults(List&amp;lt;com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.allroutes.IsolatedRoutesSingleAdvantageResult&amp;gt;) // optional {@link AbstractIsolatedJobAdvantageResult#routesSingleAdvantagesResults() routesSingleAdvantagesResults}
   *    .restrictionIdSingleAdvantagesMap(Map&amp;lt;String, List&amp;lt;com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.isolatedroute.IsolatedRouteSingleAdvantageResult&amp;gt;&amp;gt;) // optional {@link AbstractIsolatedJobAdvantageResult#restrictionIdSingleAdvantagesMap() restrictionIdSingleAdvantagesMap}
   *    .build();
   * </pre>
   * @return A new IsolatedJobAdvantageResult builder
   */
  public static BaseCostBuildStage builder() {
    return new Builder();
  }

  /**
   * A builder for {@link IsolatedJobAdvantageResult IsolatedJobAdvantageResult}.
   */
  @Generated(from = "AbstractIsolatedJobAdvantageResult", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements BaseCostBuildStage, BuildFinal, UnitIdentBuildStage {
    private static final long INIT_BIT_BASE_COST = 0x1L;
    private static final long INIT_BIT_UNIT_IDENT = 0x2L;
    private static final long OPT_BIT_BASE_IDENT = 0x1L;
    private static final long OPT_BIT_JOINED_BASE_ROUTES_SUMMARY = 0x2L;
    private static final long OPT_BIT_ROUTES_SINGLE_ADVANTAGES_RESULTS = 0x4L;
    private static final long OPT_BIT_RESTRICTION_ID_SINGLE_ADVANTAGES_MAP = 0x8L;
    private long initBits = 0x3L;
    private long optBits;

    private double baseCost;
    private int unitIdent;
    private final ImmutableList.Builder<String> invokedRestrictionIds = ImmutableList.builder();
    private @Nullable String baseIdent;
    private @Nullable ViolationMetrics joinedBaseRoutesSummary;
    private @Nullable List<IsolatedRoutesSingleAdvantageResult> routesSingleAdvantagesResults;
    private @Nullable Map<String, List<IsolatedRouteSingleAdvantageResult>> restrictionIdSingleAdvantagesMap;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractIsolatedJobAdvantageResult#baseCost() baseCost} attribute.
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
     * Initializes the value for the {@link AbstractIsolatedJobAdvantageResult#unitIdent() unitIdent} attribute.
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
     * Adds one element to {@link AbstractIsolatedJobAdvantageResult#invokedRestrictionIds() invokedRestrictionIds} list.
     * @param element A invokedRestrictionIds element
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder addInvokedRestrictionIds(String element) {
      invokedRestrictionIds.add(element);
      return this;
    }

    /**
     * Adds elements to {@link AbstractIsolatedJobAdvantageResult#invokedRestrictionIds() invokedRestrictionIds} list.
     * @param elements An array of invokedRestrictionIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder addInvokedRestrictionIds(String... elements) {
      invokedRestrictionIds.add(elements);
      return this;
    }


    /**
     * Adds elements to {@link AbstractIsolatedJobAdvantageResult#invokedRestrictionIds() invokedRestrictionIds} list.
     * @param elements An iterable of invokedRestrictionIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder addAllInvokedRestrictionIds(Iterable<String> elements) {
      invokedRestrictionIds.addAll(elements);
      return this;
    }


    /**
     * Initializes the optional value {@link AbstractIsolatedJobAdvantageResult#baseIdent() baseIdent} to baseIdent.
     * @param baseIdent The value for baseIdent
     * @return {@code this} builder for chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder baseIdent(String baseIdent) {
      checkNotIsSet(baseIdentIsSet(), "baseIdent");
      this.baseIdent = Objects.requireNonNull(baseIdent, "baseIdent");
      optBits |= OPT_BIT_BASE_IDENT;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractIsolatedJobAdvantageResult#baseIdent() baseIdent} to baseIdent.
     * @param baseIdent The value for baseIdent
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder baseIdent(Optional<String> baseIdent) {
      checkNotIsSet(baseIdentIsSet(), "baseIdent");
      this.baseIdent = baseIdent.orElse(null);
      optBits |= OPT_BIT_BASE_IDENT;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractIsolatedJobAdvantageResult#joinedBaseRoutesSummary() joinedBaseRoutesSummary} to joinedBaseRoutesSummary.
     * @param joinedBaseRoutesSummary The value for joinedBaseRoutesSummary
     * @return {@code this} builder for chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder joinedBaseRoutesSummary(ViolationMetrics joinedBaseRoutesSummary) {
      checkNotIsSet(joinedBaseRoutesSummaryIsSet(), "joinedBaseRoutesSummary");
      this.joinedBaseRoutesSummary = Objects.requireNonNull(joinedBaseRoutesSummary, "joinedBaseRoutesSummary");
      optBits |= OPT_BIT_JOINED_BASE_ROUTES_SUMMARY;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractIsolatedJobAdvantageResult#joinedBaseRoutesSummary() joinedBaseRoutesSummary} to joinedBaseRoutesSummary.
     * @param joinedBaseRoutesSummary The value for joinedBaseRoutesSummary
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder joinedBaseRoutesSummary(Optional<? extends ViolationMetrics> joinedBaseRoutesSummary) {
      checkNotIsSet(joinedBaseRoutesSummaryIsSet(), "joinedBaseRoutesSummary");
      this.joinedBaseRoutesSummary = joinedBaseRoutesSummary.orElse(null);
      optBits |= OPT_BIT_JOINED_BASE_ROUTES_SUMMARY;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractIsolatedJobAdvantageResult#routesSingleAdvantagesResults() routesSingleAdvantagesResults} to routesSingleAdvantagesResults.
     * @param routesSingleAdvantagesResults The value for routesSingleAdvantagesResults
     * @return {@code this} builder for chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder routesSingleAdvantagesResults(List<IsolatedRoutesSingleAdvantageResult> routesSingleAdvantagesResults) {
      checkNotIsSet(routesSingleAdvantagesResultsIsSet(), "routesSingleAdvantagesResults");
      this.routesSingleAdvantagesResults = Objects.requireNonNull(routesSingleAdvantagesResults, "routesSingleAdvantagesResults");
      optBits |= OPT_BIT_ROUTES_SINGLE_ADVANTAGES_RESULTS;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractIsolatedJobAdvantageResult#routesSingleAdvantagesResults() routesSingleAdvantagesResults} to routesSingleAdvantagesResults.
     * @param routesSingleAdvantagesResults The value for routesSingleAdvantagesResults
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder routesSingleAdvantagesResults(Optional<? extends List<IsolatedRoutesSingleAdvantageResult>> routesSingleAdvantagesResults) {
      checkNotIsSet(routesSingleAdvantagesResultsIsSet(), "routesSingleAdvantagesResults");
      this.routesSingleAdvantagesResults = routesSingleAdvantagesResults.orElse(null);
      optBits |= OPT_BIT_ROUTES_SINGLE_ADVANTAGES_RESULTS;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractIsolatedJobAdvantageResult#restrictionIdSingleAdvantagesMap() restrictionIdSingleAdvantagesMap} to restrictionIdSingleAdvantagesMap.
     * @param restrictionIdSingleAdvantagesMap The value for restrictionIdSingleAdvantagesMap
     * @return {@code this} builder for chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder restrictionIdSingleAdvantagesMap(Map<String, List<IsolatedRouteSingleAdvantageResult>> restrictionIdSingleAdvantagesMap) {
      checkNotIsSet(restrictionIdSingleAdvantagesMapIsSet(), "restrictionIdSingleAdvantagesMap");
      this.restrictionIdSingleAdvantagesMap = Objects.requireNonNull(restrictionIdSingleAdvantagesMap, "restrictionIdSingleAdvantagesMap");
      optBits |= OPT_BIT_RESTRICTION_ID_SINGLE_ADVANTAGES_MAP;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractIsolatedJobAdvantageResult#restrictionIdSingleAdvantagesMap() restrictionIdSingleAdvantagesMap} to restrictionIdSingleAdvantagesMap.
     * @param restrictionIdSingleAdvantagesMap The value for restrictionIdSingleAdvantagesMap
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue 
    public final Builder restrictionIdSingleAdvantagesMap(Optional<? extends Map<String, List<IsolatedRouteSingleAdvantageResult>>> restrictionIdSingleAdvantagesMap) {
      checkNotIsSet(restrictionIdSingleAdvantagesMapIsSet(), "restrictionIdSingleAdvantagesMap");
      this.restrictionIdSingleAdvantagesMap = restrictionIdSingleAdvantagesMap.orElse(null);
      optBits |= OPT_BIT_RESTRICTION_ID_SINGLE_ADVANTAGES_MAP;
      return this;
    }

    /**
     * Builds a new {@link IsolatedJobAdvantageResult IsolatedJobAdvantageResult}.
     * @return An immutable instance of IsolatedJobAdvantageResult
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public IsolatedJobAdvantageResult build() {
      checkRequiredAttributes();
      return new IsolatedJobAdvantageResult(null,
          baseCost,
          unitIdent,
          invokedRestrictionIds.build(),
          baseIdent,
          joinedBaseRoutesSummary,
          routesSingleAdvantagesResults,
          restrictionIdSingleAdvantagesMap);
    }

    private boolean baseIdentIsSet() {
      return (optBits & OPT_BIT_BASE_IDENT) != 0;
    }

    private boolean joinedBaseRoutesSummaryIsSet() {
      return (optBits & OPT_BIT_JOINED_BASE_ROUTES_SUMMARY) != 0;
    }

    private boolean routesSingleAdvantagesResultsIsSet() {
      return (optBits & OPT_BIT_ROUTES_SINGLE_ADVANTAGES_RESULTS) != 0;
    }

    private boolean restrictionIdSingleAdvantagesMapIsSet() {
      return (optBits & OPT_BIT_RESTRICTION_ID_SINGLE_ADVANTAGES_MAP) != 0;
    }

    private boolean baseCostIsSet() {
      return (initBits & INIT_BIT_BASE_COST) == 0;
    }

    private boolean unitIdentIsSet() {
      return (initBits & INIT_BIT_UNIT_IDENT) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of IsolatedJobAdvantageResult is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!baseCostIsSet()) {
        attributes.add("baseCost");
      }
      if (!unitIdentIsSet()) {
        attributes.add("unitIdent");
      }
      return "Cannot build IsolatedJobAdvantageResult, some of required attributes are not set " + attributes;
    }
  }

  @Generated(from = "AbstractIsolatedJobAdvantageResult", generator = "Immutables")
  public interface BuildStart {
    /**
     * Initializes the value for the {@link AbstractIsolatedJobAdvantageResult#baseCost() baseCost} attribute.
     * @param baseCost The value for baseCost 
     * @return {@code this} builder for use in a chained invocation
     */
    UnitIdentBuildStage baseCost(double baseCost);
  }

  @Generated(from = "AbstractIsolatedJobAdvantageResult", generator = "Immutables")
  public interface BaseCostBuildStage extends BuildStart {}

  @Generated(from = "AbstractIsolatedJobAdvantageResult", generator = "Immutables")
  public interface UnitIdentBuildStage {
    /**
     * Initializes the value for the {@link AbstractIsolatedJobAdvantageResult#unitIdent() unitIdent} attribute.
     * @param unitIdent The value for unitIdent 
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal unitIdent(int unitIdent);
  }

  @Generated(from = "AbstractIsolatedJobAdvantageResult", generator = "Immutables")
  public interface BuildFinal {
    /**
     * Adds one element to {@link AbstractIsolatedJobAdvantageResult#invokedRestrictionIds() invokedRestrictionIds} list.
     * @param element A invokedRestrictionIds element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal addInvokedRestrictionIds(String element);

    /**
     * Adds elements to {@link AbstractIsolatedJobAdvantageResult#invokedRestrictionIds() invokedRestrictionIds} list.
     * @param elements An array of invokedRestrictionIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal addInvokedRestrictionIds(String... elements);

    /**
     * Adds elements to {@link AbstractIsolatedJobAdvantageResult#invokedRestrictionIds() invokedRestrictionIds} list.
     * @param elements An iterable of invokedRestrictionIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal addAllInvokedRestrictionIds(Iterable<String> elements);

    /**
     * Initializes the optional value {@link AbstractIsolatedJobAdvantageResult#baseIdent() baseIdent} to baseIdent.
     * @param baseIdent The value for baseIdent
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal baseIdent(String baseIdent);

    /**
     * Initializes the optional value {@link AbstractIsolatedJobAdvantageResult#baseIdent() baseIdent} to baseIdent.
     * @param baseIdent The value for baseIdent
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal baseIdent(Optional<String> baseIdent);

    /**
     * Initializes the optional value {@link AbstractIsolatedJobAdvantageResult#joinedBaseRoutesSummary() joinedBaseRoutesSummary} to joinedBaseRoutesSummary.
     * @param joinedBaseRoutesSummary The value for joinedBaseRoutesSummary
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal joinedBaseRoutesSummary(ViolationMetrics joinedBaseRoutesSummary);

    /**
     * Initializes the optional value {@link AbstractIsolatedJobAdvantageResult#joinedBaseRoutesSummary() joinedBaseRoutesSummary} to joinedBaseRoutesSummary.
     * @param joinedBaseRoutesSummary The value for joinedBaseRoutesSummary
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal joinedBaseRoutesSummary(Optional<? extends ViolationMetrics> joinedBaseRoutesSummary);

    /**
     * Initializes the optional value {@link AbstractIsolatedJobAdvantageResult#routesSingleAdvantagesResults() routesSingleAdvantagesResults} to routesSingleAdvantagesResults.
     * @param routesSingleAdvantagesResults The value for routesSingleAdvantagesResults
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal routesSingleAdvantagesResults(List<IsolatedRoutesSingleAdvantageResult> routesSingleAdvantagesResults);

    /**
     * Initializes the optional value {@link AbstractIsolatedJobAdvantageResult#routesSingleAdvantagesResults() routesSingleAdvantagesResults} to routesSingleAdvantagesResults.
     * @param routesSingleAdvantagesResults The value for routesSingleAdvantagesResults
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal routesSingleAdvantagesResults(Optional<? extends List<IsolatedRoutesSingleAdvantageResult>> routesSingleAdvantagesResults);

    /**
     * Initializes the optional value {@link AbstractIsolatedJobAdvantageResult#restrictionIdSingleAdvantagesMap() restrictionIdSingleAdvantagesMap} to restrictionIdSingleAdvantagesMap.
     * @param restrictionIdSingleAdvantagesMap The value for restrictionIdSingleAdvantagesMap
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal restrictionIdSingleAdvantagesMap(Map<String, List<IsolatedRouteSingleAdvantageResult>> restrictionIdSingleAdvantagesMap);

    /**
     * Initializes the optional value {@link AbstractIsolatedJobAdvantageResult#restrictionIdSingleAdvantagesMap() restrictionIdSingleAdvantagesMap} to restrictionIdSingleAdvantagesMap.
     * @param restrictionIdSingleAdvantagesMap The value for restrictionIdSingleAdvantagesMap
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal restrictionIdSingleAdvantagesMap(Optional<? extends Map<String, List<IsolatedRouteSingleAdvantageResult>>> restrictionIdSingleAdvantagesMap);

    /**
     * Builds a new {@link IsolatedJobAdvantageResult IsolatedJobAdvantageResult}.
     * @return An immutable instance of IsolatedJobAdvantageResult
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    IsolatedJobAdvantageResult build();
  }
}
