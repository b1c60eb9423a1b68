package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.job;

import com.valtavo.jopt.member.unit.violation.ViolationMetrics;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.allroutes.RoutesSingleAdvantageResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.singleroute.RouteSingleAdvantageResult;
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

/**
 * result container holding comparison of routes advantages of two jobs.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "AbstractJobAdvantageResult", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class JobAdvantageResult extends AbstractJobAdvantageResult {
  private final double baseCost;
  private final double compareCost;
  private final int unitIdent;
  private final ImmutableList<java.lang.String> invokedRestrictionIds;
  private final @Nullable java.lang.String baseIdent;
  private final @Nullable java.lang.String compareIdent;
  private final @Nullable ViolationMetrics joinedBaseRoutesSummary;
  private final @Nullable ViolationMetrics joinedCompareRoutesSummary;
  private final @Nullable ViolationMetrics joinedDiffRoutesSummary;
  private final @Nullable List<RoutesSingleAdvantageResult> routesSingleAdvantagesResults;
  private final @Nullable Map<java.lang.String, List<RouteSingleAdvantageResult>> restrictionIdSingleAdvantagesMap;

  private JobAdvantageResult(
      double baseCost,
      double compareCost,
      int unitIdent,
      Iterable<java.lang.String> invokedRestrictionIds,
      Optional<java.lang.String> baseIdent,
      Optional<java.lang.String> compareIdent,
      Optional<? extends ViolationMetrics> joinedBaseRoutesSummary,
      Optional<? extends ViolationMetrics> joinedCompareRoutesSummary,
      Optional<? extends ViolationMetrics> joinedDiffRoutesSummary,
      Optional<? extends List<RoutesSingleAdvantageResult>> routesSingleAdvantagesResults,
      Optional<? extends Map<java.lang.String, List<RouteSingleAdvantageResult>>> restrictionIdSingleAdvantagesMap) {
    this.baseCost = baseCost;
    this.compareCost = compareCost;
    this.unitIdent = unitIdent;
    this.invokedRestrictionIds = ImmutableList.copyOf(invokedRestrictionIds);
    this.baseIdent = baseIdent.orElse(null);
    this.compareIdent = compareIdent.orElse(null);
    this.joinedBaseRoutesSummary = joinedBaseRoutesSummary.orElse(null);
    this.joinedCompareRoutesSummary = joinedCompareRoutesSummary.orElse(null);
    this.joinedDiffRoutesSummary = joinedDiffRoutesSummary.orElse(null);
    this.routesSingleAdvantagesResults = routesSingleAdvantagesResults.orElse(null);
    this.restrictionIdSingleAdvantagesMap = restrictionIdSingleAdvantagesMap.orElse(null);
  }

  private JobAdvantageResult(
      JobAdvantageResult original,
      double baseCost,
      double compareCost,
      int unitIdent,
      ImmutableList<java.lang.String> invokedRestrictionIds,
      @Nullable java.lang.String baseIdent,
      @Nullable java.lang.String compareIdent,
      @Nullable ViolationMetrics joinedBaseRoutesSummary,
      @Nullable ViolationMetrics joinedCompareRoutesSummary,
      @Nullable ViolationMetrics joinedDiffRoutesSummary,
      @Nullable List<RoutesSingleAdvantageResult> routesSingleAdvantagesResults,
      @Nullable Map<java.lang.String, List<RouteSingleAdvantageResult>> restrictionIdSingleAdvantagesMap) {
    this.baseCost = baseCost;
    this.compareCost = compareCost;
    this.unitIdent = unitIdent;
    this.invokedRestrictionIds = invokedRestrictionIds;
    this.baseIdent = baseIdent;
    this.compareIdent = compareIdent;
    this.joinedBaseRoutesSummary = joinedBaseRoutesSummary;
    this.joinedCompareRoutesSummary = joinedCompareRoutesSummary;
    this.joinedDiffRoutesSummary = joinedDiffRoutesSummary;
    this.routesSingleAdvantagesResults = routesSingleAdvantagesResults;
    this.restrictionIdSingleAdvantagesMap = restrictionIdSingleAdvantagesMap;
  }

  /**
   * base advantages functions cost.
   *
   * @see AbstractJobAdvantageResult#baseCost()
   */
  @java.lang.Override
  public double baseCost() {
    return baseCost;
  }

  /**
   * compare advantages functions cost.
   *
   * @see AbstractJobAdvantageResult#compareCost()
   */
  @java.lang.Override
  public double compareCost() {
    return compareCost;
  }

  /**
   * unit ident.
   *
   * @see AbstractJobAdvantageResult#unitIdent()
   */
  @java.lang.Override
  public int unitIdent() {
    return unitIdent;
  }

  /**
   * invoked restriction IDs, the list of evaluated restrictions.
   *
   * @see AbstractJobAdvantageResult#invokedRestrictionIds()
   */
  @java.lang.Override
  public ImmutableList<java.lang.String> invokedRestrictionIds() {
    return invokedRestrictionIds;
  }

  /**
   * base job ident.
   *
   * @see AbstractJobAdvantageResult#baseIdent()
   */
  @java.lang.Override
  public java.util.Optional<java.lang.String> baseIdent() {
    return Optional.ofNullable(baseIdent);
  }

  /**
   * compare job ident.
   *
   * @see AbstractJobAdvantageResult#compareIdent()
   */
  @java.lang.Override
  public java.util.Optional<java.lang.String> compareIdent() {
    return Optional.ofNullable(compareIdent);
  }

  /**
   * summary of joined routes for base job.
   *
   * @see AbstractJobAdvantageResult#joinedBaseRoutesSummary()
   */
  @java.lang.Override
  public java.util.Optional<ViolationMetrics> joinedBaseRoutesSummary() {
    return Optional.ofNullable(joinedBaseRoutesSummary);
  }

  /**
   * summary of joined routes for compare job.
   *
   * @see AbstractJobAdvantageResult#joinedCompareRoutesSummary()
   */
  @java.lang.Override
  public java.util.Optional<ViolationMetrics> joinedCompareRoutesSummary() {
    return Optional.ofNullable(joinedCompareRoutesSummary);
  }

  /**
   * routes diff for base-compare paired routes.
   *
   * @see AbstractJobAdvantageResult#joinedDiffRoutesSummary()
   */
  @java.lang.Override
  public java.util.Optional<ViolationMetrics> joinedDiffRoutesSummary() {
    return Optional.ofNullable(joinedDiffRoutesSummary);
  }

  /**
   * individual result of base-compare routes comparison.
   *
   * @see AbstractJobAdvantageResult#routesSingleAdvantagesResults()
   */
  @java.lang.Override
  public java.util.Optional<java.util.List<RoutesSingleAdvantageResult>> routesSingleAdvantagesResults() {
    return Optional.ofNullable(routesSingleAdvantagesResults);
  }

  /**
   * map of restriction ID to single route advantages results.
   *
   * @see AbstractJobAdvantageResult#restrictionIdSingleAdvantagesMap()
   */
  @java.lang.Override
  public java.util.Optional<java.util.Map<java.lang.String, java.util.List<RouteSingleAdvantageResult>>> restrictionIdSingleAdvantagesMap() {
    return Optional.ofNullable(restrictionIdSingleAdvantagesMap);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractJobAdvantageResult#baseCost() baseCost} attribute.
   * A value equality check is used to prevent copying if the value is not actually changed.
   * @param value A new value for baseCost
   * @return A modified copy of the {@code this} object
   */
  public final JobAdvantageResult withBaseCost(double value) {
    if (Double.doubleToLongBits(this.baseCost) == Double.doubleToLongBits(value)) return this;
    return new JobAdvantageResult(
        this,
        value,
        this.compareCost,
        this.unitIdent,
        this.invokedRestrictionIds,
        this.baseIdent,
        this.compareIdent,
        this.joinedBaseRoutesSummary,
        this.joinedCompareRoutesSummary,
        this.joinedDiffRoutesSummary,
        this.routesSingleAdvantagesResults,
        this.restrictionIdSingleAdvantagesMap);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractJobAdvantageResult#compareCost() compareCost} attribute.
   * A value equality check is used to prevent copying if the value is not actually changed.
   * @param value A new value for compareCost
   * @return A modified copy of the {@code this} object
   */
  public final JobAdvantageResult withCompareCost(double value) {
    if (Double.doubleToLongBits(this.compareCost) == Double.doubleToLongBits(value)) return this;
    return new JobAdvantageResult(
        this,
        this.baseCost,
        value,
        this.unitIdent,
        this.invokedRestrictionIds,
        this.baseIdent,
        this.compareIdent,
        this.joinedBaseRoutesSummary,
        this.joinedCompareRoutesSummary,
        this.joinedDiffRoutesSummary,
        this.routesSingleAdvantagesResults,
        this.restrictionIdSingleAdvantagesMap);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractJobAdvantageResult#unitIdent() unitIdent} attribute.
   * A value equality check is used to prevent copying if the value is not actually changed.
   * @param value A new value for unitIdent
   * @return A modified copy of the {@code this} object
   */
  public final JobAdvantageResult withUnitIdent(int value) {
    if (this.unitIdent == value) return this;
    return new JobAdvantageResult(
        this,
        this.baseCost,
        this.compareCost,
        value,
        this.invokedRestrictionIds,
        this.baseIdent,
        this.compareIdent,
        this.joinedBaseRoutesSummary,
        this.joinedCompareRoutesSummary,
        this.joinedDiffRoutesSummary,
        this.routesSingleAdvantagesResults,
        this.restrictionIdSingleAdvantagesMap);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractJobAdvantageResult#invokedRestrictionIds() invokedRestrictionIds}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final JobAdvantageResult withInvokedRestrictionIds(java.lang.String... elements) {
    ImmutableList<java.lang.String> newValue = ImmutableList.copyOf(elements);
    return new JobAdvantageResult(
        this,
        this.baseCost,
        this.compareCost,
        this.unitIdent,
        newValue,
        this.baseIdent,
        this.compareIdent,
        this.joinedBaseRoutesSummary,
        this.joinedCompareRoutesSummary,
        this.joinedDiffRoutesSummary,
        this.routesSingleAdvantagesResults,
        this.restrictionIdSingleAdvantagesMap);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractJobAdvantageResult#invokedRestrictionIds() invokedRestrictionIds}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of invokedRestrictionIds elements to set
   * @return A modified copy of {@code this} object
   */
  public final JobAdvantageResult withInvokedRestrictionIds(Iterable<java.lang.String> elements) {
    if (this.invokedRestrictionIds == elements) return this;
    ImmutableList<java.lang.String> newValue = ImmutableList.copyOf(elements);
    return new JobAdvantageResult(
        this,
        this.baseCost,
        this.compareCost,
        this.unitIdent,
        newValue,
        this.baseIdent,
        this.compareIdent,
        this.joinedBaseRoutesSummary,
        this.joinedCompareRoutesSummary,
        this.joinedDiffRoutesSummary,
        this.routesSingleAdvantagesResults,
        this.restrictionIdSingleAdvantagesMap);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AbstractJobAdvantageResult#baseIdent() baseIdent} attribute.
   * @param value The value for baseIdent
   * @return A modified copy of {@code this} object
   */
  public final JobAdvantageResult withBaseIdent(java.lang.String value) {
    java.lang.String newValue = Objects.requireNonNull(value, "baseIdent");
    if (Objects.equals(this.baseIdent, newValue)) return this;
    return new JobAdvantageResult(
        this,
        this.baseCost,
        this.compareCost,
        this.unitIdent,
        this.invokedRestrictionIds,
        newValue,
        this.compareIdent,
        this.joinedBaseRoutesSummary,
        this.joinedCompareRoutesSummary,
        this.joinedDiffRoutesSummary,
        this.routesSingleAdvantagesResults,
        this.restrictionIdSingleAdvantagesMap);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractJobAdvantageResult#baseIdent() baseIdent} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for baseIdent
   * @return A modified copy of {@code this} object
   */
  public final JobAdvantageResult withBaseIdent(Optional<java.lang.String> optional) {
    java.lang.String value = optional.orElse(null);
    if (Objects.equals(this.baseIdent, value)) return this;
    return new JobAdvantageResult(
        this,
        this.baseCost,
        this.compareCost,
        this.unitIdent,
        this.invokedRestrictionIds,
        value,
        this.compareIdent,
        this.joinedBaseRoutesSummary,
        this.joinedCompareRoutesSummary,
        this.joinedDiffRoutesSummary,
        this.routesSingleAdvantagesResults,
        this.restrictionIdSingleAdvantagesMap);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AbstractJobAdvantageResult#compareIdent() compareIdent} attribute.
   * @param value The value for compareIdent
   * @return A modified copy of {@code this} object
   */
  public final JobAdvantageResult withCompareIdent(java.lang.String value) {
    java.lang.String newValue = Objects.requireNonNull(value, "compareIdent");
    if (Objects.equals(this.compareIdent, newValue)) return this;
    return new JobAdvantageResult(
        this,
        this.baseCost,
        this.compareCost,
        this.unitIdent,
        this.invokedRestrictionIds,
        this.baseIdent,
        newValue,
        this.joinedBaseRoutesSummary,
        this.joinedCompareRoutesSummary,
        this.joinedDiffRoutesSummary,
        this.routesSingleAdvantagesResults,
        this.restrictionIdSingleAdvantagesMap);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractJobAdvantageResult#compareIdent() compareIdent} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for compareIdent
   * @return A modified copy of {@code this} object
   */
  public final JobAdvantageResult withCompareIdent(Optional<java.lang.String> optional) {
    java.lang.String value = optional.orElse(null);
    if (Objects.equals(this.compareIdent, value)) return this;
    return new JobAdvantageResult(
        this,
        this.baseCost,
        this.compareCost,
        this.unitIdent,
        this.invokedRestrictionIds,
        this.baseIdent,
        value,
        this.joinedBaseRoutesSummary,
        this.joinedCompareRoutesSummary,
        this.joinedDiffRoutesSummary,
        this.routesSingleAdvantagesResults,
        this.restrictionIdSingleAdvantagesMap);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AbstractJobAdvantageResult#joinedBaseRoutesSummary() joinedBaseRoutesSummary} attribute.
   * @param value The value for joinedBaseRoutesSummary
   * @return A modified copy of {@code this} object
   */
  public final JobAdvantageResult withJoinedBaseRoutesSummary(ViolationMetrics value) {
    ViolationMetrics newValue = Objects.requireNonNull(value, "joinedBaseRoutesSummary");
    if (this.joinedBaseRoutesSummary == newValue) return this;
    return new JobAdvantageResult(
        this,
        this.baseCost,
        this.compareCost,
        this.unitIdent,
        this.invokedRestrictionIds,
        this.baseIdent,
        this.compareIdent,
        newValue,
        this.joinedCompareRoutesSummary,
        this.joinedDiffRoutesSummary,
        this.routesSingleAdvantagesResults,
        this.restrictionIdSingleAdvantagesMap);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractJobAdvantageResult#joinedBaseRoutesSummary() joinedBaseRoutesSummary} attribute.
   * A shallow reference equality check on inner value is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for joinedBaseRoutesSummary
   * @return A modified copy of {@code this} object
   */
  public final JobAdvantageResult withJoinedBaseRoutesSummary(Optional<? extends ViolationMetrics> optional) {
    ViolationMetrics value = optional.orElse(null);
    if (this.joinedBaseRoutesSummary == value) return this;
    return new JobAdvantageResult(
        this,
        this.baseCost,
        this.compareCost,
        this.unitIdent,
        this.invokedRestrictionIds,
        this.baseIdent,
        this.compareIdent,
        value,
        this.joinedCompareRoutesSummary,
        this.joinedDiffRoutesSummary,
        this.routesSingleAdvantagesResults,
        this.restrictionIdSingleAdvantagesMap);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AbstractJobAdvantageResult#joinedCompareRoutesSummary() joinedCompareRoutesSummary} attribute.
   * @param value The value for joinedCompareRoutesSummary
   * @return A modified copy of {@code this} object
   */
  public final JobAdvantageResult withJoinedCompareRoutesSummary(ViolationMetrics value) {
    ViolationMetrics newValue = Objects.requireNonNull(value, "joinedCompareRoutesSummary");
    if (this.joinedCompareRoutesSummary == newValue) return this;
    return new JobAdvantageResult(
        this,
        this.baseCost,
        this.compareCost,
        this.unitIdent,
        this.invokedRestrictionIds,
        this.baseIdent,
        this.compareIdent,
        this.joinedBaseRoutesSummary,
        newValue,
        this.joinedDiffRoutesSummary,
        this.routesSingleAdvantagesResults,
        this.restrictionIdSingleAdvantagesMap);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractJobAdvantageResult#joinedCompareRoutesSummary() joinedCompareRoutesSummary} attribute.
   * A shallow reference equality check on inner value is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for joinedCompareRoutesSummary
   * @return A modified copy of {@code this} object
   */
  public final JobAdvantageResult withJoinedCompareRoutesSummary(Optional<? extends ViolationMetrics> optional) {
    ViolationMetrics value = optional.orElse(null);
    if (this.joinedCompareRoutesSummary == value) return this;
    return new JobAdvantageResult(
        this,
        this.baseCost,
        this.compareCost,
        this.unitIdent,
        this.invokedRestrictionIds,
        this.baseIdent,
        this.compareIdent,
        this.joinedBaseRoutesSummary,
        value,
        this.joinedDiffRoutesSummary,
        this.routesSingleAdvantagesResults,
        this.restrictionIdSingleAdvantagesMap);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AbstractJobAdvantageResult#joinedDiffRoutesSummary() joinedDiffRoutesSummary} attribute.
   * @param value The value for joinedDiffRoutesSummary
   * @return A modified copy of {@code this} object
   */
  public final JobAdvantageResult withJoinedDiffRoutesSummary(ViolationMetrics value) {
    ViolationMetrics newValue = Objects.requireNonNull(value, "joinedDiffRoutesSummary");
    if (this.joinedDiffRoutesSummary == newValue) return this;
    return new JobAdvantageResult(
        this,
        this.baseCost,
        this.compareCost,
        this.unitIdent,
        this.invokedRestrictionIds,
        this.baseIdent,
        this.compareIdent,
        this.joinedBaseRoutesSummary,
        this.joinedCompareRoutesSummary,
        newValue,
        this.routesSingleAdvantagesResults,
        this.restrictionIdSingleAdvantagesMap);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractJobAdvantageResult#joinedDiffRoutesSummary() joinedDiffRoutesSummary} attribute.
   * A shallow reference equality check on inner value is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for joinedDiffRoutesSummary
   * @return A modified copy of {@code this} object
   */
  public final JobAdvantageResult withJoinedDiffRoutesSummary(Optional<? extends ViolationMetrics> optional) {
    ViolationMetrics value = optional.orElse(null);
    if (this.joinedDiffRoutesSummary == value) return this;
    return new JobAdvantageResult(
        this,
        this.baseCost,
        this.compareCost,
        this.unitIdent,
        this.invokedRestrictionIds,
        this.baseIdent,
        this.compareIdent,
        this.joinedBaseRoutesSummary,
        this.joinedCompareRoutesSummary,
        value,
        this.routesSingleAdvantagesResults,
        this.restrictionIdSingleAdvantagesMap);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AbstractJobAdvantageResult#routesSingleAdvantagesResults() routesSingleAdvantagesResults} attribute.
   * @param value The value for routesSingleAdvantagesResults
   * @return A modified copy of {@code this} object
   */
  public final JobAdvantageResult withRoutesSingleAdvantagesResults(List<RoutesSingleAdvantageResult> value) {
    List<RoutesSingleAdvantageResult> newValue = Objects.requireNonNull(value, "routesSingleAdvantagesResults");
    if (this.routesSingleAdvantagesResults == newValue) return this;
    return new JobAdvantageResult(
        this,
        this.baseCost,
        this.compareCost,
        this.unitIdent,
        this.invokedRestrictionIds,
        this.baseIdent,
        this.compareIdent,
        this.joinedBaseRoutesSummary,
        this.joinedCompareRoutesSummary,
        this.joinedDiffRoutesSummary,
        newValue,
        this.restrictionIdSingleAdvantagesMap);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractJobAdvantageResult#routesSingleAdvantagesResults() routesSingleAdvantagesResults} attribute.
   * A shallow reference equality check on inner value is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for routesSingleAdvantagesResults
   * @return A modified copy of {@code this} object
   */
  public final JobAdvantageResult withRoutesSingleAdvantagesResults(Optional<? extends List<RoutesSingleAdvantageResult>> optional) {
    List<RoutesSingleAdvantageResult> value = optional.orElse(null);
    if (this.routesSingleAdvantagesResults == value) return this;
    return new JobAdvantageResult(
        this,
        this.baseCost,
        this.compareCost,
        this.unitIdent,
        this.invokedRestrictionIds,
        this.baseIdent,
        this.compareIdent,
        this.joinedBaseRoutesSummary,
        this.joinedCompareRoutesSummary,
        this.joinedDiffRoutesSummary,
        value,
        this.restrictionIdSingleAdvantagesMap);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AbstractJobAdvantageResult#restrictionIdSingleAdvantagesMap() restrictionIdSingleAdvantagesMap} attribute.
   * @param value The value for restrictionIdSingleAdvantagesMap
   * @return A modified copy of {@code this} object
   */
  public final JobAdvantageResult withRestrictionIdSingleAdvantagesMap(Map<java.lang.String, List<RouteSingleAdvantageResult>> value) {
    Map<java.lang.String, List<RouteSingleAdvantageResult>> newValue = Objects.requireNonNull(value, "restrictionIdSingleAdvantagesMap");
    if (this.restrictionIdSingleAdvantagesMap == newValue) return this;
    return new JobAdvantageResult(
        this,
        this.baseCost,
        this.compareCost,
        this.unitIdent,
        this.invokedRestrictionIds,
        this.baseIdent,
        this.compareIdent,
        this.joinedBaseRoutesSummary,
        this.joinedCompareRoutesSummary,
        this.joinedDiffRoutesSummary,
        this.routesSingleAdvantagesResults,
        newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractJobAdvantageResult#restrictionIdSingleAdvantagesMap() restrictionIdSingleAdvantagesMap} attribute.
   * A shallow reference equality check on inner value is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for restrictionIdSingleAdvantagesMap
   * @return A modified copy of {@code this} object
   */
  public final JobAdvantageResult withRestrictionIdSingleAdvantagesMap(Optional<? extends Map<java.lang.String, List<RouteSingleAdvantageResult>>> optional) {
    Map<java.lang.String, List<RouteSingleAdvantageResult>> value = optional.orElse(null);
    if (this.restrictionIdSingleAdvantagesMap == value) return this;
    return new JobAdvantageResult(
        this,
        this.baseCost,
        this.compareCost,
        this.unitIdent,
        this.invokedRestrictionIds,
        this.baseIdent,
        this.compareIdent,
        this.joinedBaseRoutesSummary,
        this.joinedCompareRoutesSummary,
        this.joinedDiffRoutesSummary,
        this.routesSingleAdvantagesResults,
        value);
  }

  /**
   * This instance is equal to all instances of {@code JobAdvantageResult} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @java.lang.Override
  public boolean equals(@Nullable java.lang.Object another) {
    if (this == another) return true;
    return another instanceof JobAdvantageResult
        && equalsByValue((JobAdvantageResult) another);
  }

  private boolean equalsByValue(JobAdvantageResult another) {
    return Double.doubleToLongBits(baseCost) == Double.doubleToLongBits(another.baseCost)
        && Double.doubleToLongBits(compareCost) == Double.doubleToLongBits(another.compareCost)
        && unitIdent == another.unitIdent
        && invokedRestrictionIds.equals(another.invokedRestrictionIds)
        && Objects.equals(baseIdent, another.baseIdent)
        && Objects.equals(compareIdent, another.compareIdent)
        && Objects.equals(joinedBaseRoutesSummary, another.joinedBaseRoutesSummary)
        && Objects.equals(joinedCompareRoutesSummary, another.joinedCompareRoutesSummary)
        && Objects.equals(joinedDiffRoutesSummary, another.joinedDiffRoutesSummary)
        && Objects.equals(routesSingleAdvantagesResults, another.routesSingleAdvantagesResults)
        && Objects.equals(restrictionIdSingleAdvantagesMap, another.restrictionIdSingleAdvantagesMap);
  }

  /**
   * Computes a hash code from attributes: {@code baseCost}, {@code compareCost}, {@code unitIdent}, {@code invokedRestrictionIds}, {@code baseIdent}, {@code compareIdent}, {@code joinedBaseRoutesSummary}, {@code joinedCompareRoutesSummary}, {@code joinedDiffRoutesSummary}, {@code routesSingleAdvantagesResults}, {@code restrictionIdSingleAdvantagesMap}.
   * @return hashCode value
   */
  @java.lang.Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Doubles.hashCode(baseCost);
    h += (h << 5) + Doubles.hashCode(compareCost);
    h += (h << 5) + unitIdent;
    h += (h << 5) + invokedRestrictionIds.hashCode();
    h += (h << 5) + Objects.hashCode(baseIdent);
    h += (h << 5) + Objects.hashCode(compareIdent);
    h += (h << 5) + Objects.hashCode(joinedBaseRoutesSummary);
    h += (h << 5) + Objects.hashCode(joinedCompareRoutesSummary);
    h += (h << 5) + Objects.hashCode(joinedDiffRoutesSummary);
    h += (h << 5) + Objects.hashCode(routesSingleAdvantagesResults);
    h += (h << 5) + Objects.hashCode(restrictionIdSingleAdvantagesMap);
    return h;
  }

  /**
   * Construct a new immutable {@code JobAdvantageResult} instance.
   * @param baseCost The value for the {@code baseCost} attribute
   * @param compareCost The value for the {@code compareCost} attribute
   * @param unitIdent The value for the {@code unitIdent} attribute
   * @param invokedRestrictionIds The value for the {@code invokedRestrictionIds} attribute
   * @param baseIdent The value for the {@code baseIdent} attribute
   * @param compareIdent The value for the {@code compareIdent} attribute
   * @param joinedBaseRoutesSummary The value for the {@code joinedBaseRoutesSummary} attribute
   * @param joinedCompareRoutesSummary The value for the {@code joinedCompareRoutesSummary} attribute
   * @param joinedDiffRoutesSummary The value for the {@code joinedDiffRoutesSummary} attribute
   * @param routesSingleAdvantagesResults The value for the {@code routesSingleAdvantagesResults} attribute
   * @param restrictionIdSingleAdvantagesMap The value for the {@code restrictionIdSingleAdvantagesMap} attribute
   * @return An immutable JobAdvantageResult instance
   */
  public static JobAdvantageResult of(double baseCost, double compareCost, int unitIdent, List<java.lang.String> invokedRestrictionIds, Optional<java.lang.String> baseIdent, Optional<java.lang.String> compareIdent, Optional<ViolationMetrics> joinedBaseRoutesSummary, Optional<ViolationMetrics> joinedCompareRoutesSummary, Optional<ViolationMetrics> joinedDiffRoutesSummary, Optional<List<RoutesSingleAdvantageResult>> routesSingleAdvantagesResults, Optional<Map<java.lang.String, List<RouteSingleAdvantageResult>>> restrictionIdSingleAdvantagesMap) {
    return of(baseCost, compareCost, unitIdent, (Iterable<java.lang.String>) invokedRestrictionIds, baseIdent, compareIdent, joinedBaseRoutesSummary, joinedCompareRoutesSummary, joinedDiffRoutesSummary, routesSingleAdvantagesResults, restrictionIdSingleAdvantagesMap);
  }

  /**
   * Construct a new immutable {@code JobAdvantageResult} instance.
   * @param baseCost The value for the {@code baseCost} attribute
   * @param compareCost The value for the {@code compareCost} attribute
   * @param unitIdent The value for the {@code unitIdent} attribute
   * @param invokedRestrictionIds The value for the {@code invokedRestrictionIds} attribute
   * @param baseIdent The value for the {@code baseIdent} attribute
   * @param compareIdent The value for the {@code compareIdent} attribute
   * @param joinedBaseRoutesSummary The value for the {@code joinedBaseRoutesSummary} attribute
   * @param joinedCompareRoutesSummary The value for the {@code joinedCompareRoutesSummary} attribute
   * @param joinedDiffRoutesSummary The value for the {@code joinedDiffRoutesSummary} attribute
   * @param routesSingleAdvantagesResults The value for the {@code routesSingleAdvantagesResults} attribute
   * @param restrictionIdSingleAdvantagesMap The value for the {@code restrictionIdSingleAdvantagesMap} attribute
   * @return An immutable JobAdvantageResult instance
   */
  public static JobAdvantageResult of(double baseCost, double compareCost, int unitIdent, Iterable<java.lang.String> invokedRestrictionIds, Optional<java.lang.String> baseIdent, Optional<java.lang.String> compareIdent, Optional<? extends ViolationMetrics> joinedBaseRoutesSummary, Optional<? extends ViolationMetrics> joinedCompareRoutesSummary, Optional<? extends ViolationMetrics> joinedDiffRoutesSummary, Optional<? extends List<RoutesSingleAdvantageResult>> routesSingleAdvantagesResults, Optional<? extends Map<java.lang.String, List<RouteSingleAdvantageResult>>> restrictionIdSingleAdvantagesMap) {
    return new JobAdvantageResult(baseCost, compareCost, unitIdent, invokedRestrictionIds, baseIdent, compareIdent, joinedBaseRoutesSummary, joinedCompareRoutesSummary, joinedDiffRoutesSummary, routesSingleAdvantagesResults, restrictionIdSingleAdvantagesMap);
  }

  /**
   * Creates an immutable copy of a {@link AbstractJobAdvantageResult} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable JobAdvantageResult instance
   */
  public static JobAdvantageResult copyOf(AbstractJobAdvantageResult instance) {
    if (instance instanceof JobAdvantageResult) {
      return (JobAdvantageResult) instance;
    }
    return ((Builder) JobAdvantageResult.builder())
        .baseCost(instance.baseCost())
        .compareCost(instance.compareCost())
        .unitIdent(instance.unitIdent())
        .addAllInvokedRestrictionIds(instance.invokedRestrictionIds())
        .baseIdent(instance.baseIdent())
        .compareIdent(instance.compareIdent())
        .joinedBaseRoutesSummary(instance.joinedBaseRoutesSummary())
        .joinedCompareRoutesSummary(instance.joinedCompareRoutesSummary())
        .joinedDiffRoutesSummary(instance.joinedDiffRoutesSummary())
        .routesSingleAdvantagesResults(instance.routesSingleAdvantagesResults())
        .restrictionIdSingleAdvantagesMap(instance.restrictionIdSingleAdvantagesMap())
        .build();
  }

  /**
   * Creates a builder for {@link JobAdvantageResult JobAdvantageResult}.
   * <pre>
   * JobAdvantageResult.builder()
   *    .baseCost(double) // required {@link AbstractJobAdvantageResult#baseCost() baseCost}
   *    .compareCost(double) // required {@link AbstractJobAdvantageResult#compareCost() compareCost}
   *    .unitIdent(int) // required {@link AbstractJobAdvantageResult#unitIdent() unitIdent}
   *    .addInvokedRestrictionIds|addAllInvokedRestrictionIds(String) // {@link AbstractJobAdvantageResult#invokedRestrictionIds() invokedRestrictionIds} elements
   *    .baseIdent(String) // optional {@link AbstractJobAdvantageResult#baseIdent() baseIdent}
   *    .compareIdent(String) // optional {@link AbstractJobAdvantageResult#compareIdent() compareIdent}
   *    .joinedBaseRoutesSummary(com.valtavo.jopt.member.unit.violation.ViolationMetrics) // optional {@link AbstractJobAdvantageResult#joinedBaseRoutesSummary() joinedBaseRoutesSummary}
   *    .joinedCompareRoutesSummary(com.valtavo.jopt.member.unit.violation.ViolationMetrics) // optional {@link AbstractJobAdvantageResult#joinedCompareRoutesSummary() joinedCompareRoutesSummary}
   *    .joinedDiffRoutesSummary(com.valtavo.jopt.member.unit.violation.ViolationMetrics) // optional {@link AbstractJobAdvantageResult#joinedDiffRoutesSummary() joinedDiffRoutesSummary}
   *    .routesSingleAdvantagesResults(java.util.List&lt;RoutesSingleAdvantageResult&gt;) // optional {@link AbstractJobAdvantageResult#routesSingleAdvantagesResults() routesSingleAdvantagesResults}
   *    .restrictionIdSingleAdvantagesMap(java.util.Map&lt;String, java.util.List&lt;RouteSingleAdvantageResult&gt;&gt;) // optional {@link AbstractJobAdvantageResult#restrictionIdSingleAdvantagesMap() restrictionIdSingleAdvantagesMap}
   *    .build();
   * </pre>
   * @return A new JobAdvantageResult builder
   */
  public static BaseCostBuildStage builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link JobAdvantageResult JobAdvantageResult}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractJobAdvantageResult", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements BaseCostBuildStage, CompareCostBuildStage, UnitIdentBuildStage, BuildFinal {
    private static final long INIT_BIT_BASE_COST = 0x1L;
    private static final long INIT_BIT_COMPARE_COST = 0x2L;
    private static final long INIT_BIT_UNIT_IDENT = 0x4L;
    private static final long OPT_BIT_BASE_IDENT = 0x1L;
    private static final long OPT_BIT_COMPARE_IDENT = 0x2L;
    private static final long OPT_BIT_JOINED_BASE_ROUTES_SUMMARY = 0x4L;
    private static final long OPT_BIT_JOINED_COMPARE_ROUTES_SUMMARY = 0x8L;
    private static final long OPT_BIT_JOINED_DIFF_ROUTES_SUMMARY = 0x10L;
    private static final long OPT_BIT_ROUTES_SINGLE_ADVANTAGES_RESULTS = 0x20L;
    private static final long OPT_BIT_RESTRICTION_ID_SINGLE_ADVANTAGES_MAP = 0x40L;
    private long initBits = 0x7;
    private long optBits;

    private double baseCost;
    private double compareCost;
    private int unitIdent;
    private final ImmutableList.Builder<java.lang.String> invokedRestrictionIds = ImmutableList.builder();
    private @Nullable java.lang.String baseIdent;
    private @Nullable java.lang.String compareIdent;
    private @Nullable ViolationMetrics joinedBaseRoutesSummary;
    private @Nullable ViolationMetrics joinedCompareRoutesSummary;
    private @Nullable ViolationMetrics joinedDiffRoutesSummary;
    private @Nullable List<RoutesSingleAdvantageResult> routesSingleAdvantagesResults;
    private @Nullable Map<java.lang.String, List<RouteSingleAdvantageResult>> restrictionIdSingleAdvantagesMap;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractJobAdvantageResult#baseCost() baseCost} attribute.
     * @param baseCost The value for baseCost
     * @return {@code this} builder for chained invocation
     */
    @java.lang.Override
    @CanIgnoreReturnValue
    public final Builder baseCost(double baseCost) {
      checkNotIsSet(baseCostIsSet(), "baseCost");
      this.baseCost = baseCost;
      initBits &= ~INIT_BIT_BASE_COST;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractJobAdvantageResult#compareCost() compareCost} attribute.
     * @param compareCost The value for compareCost
     * @return {@code this} builder for chained invocation
     */
    @java.lang.Override
    @CanIgnoreReturnValue
    public final Builder compareCost(double compareCost) {
      checkNotIsSet(compareCostIsSet(), "compareCost");
      this.compareCost = compareCost;
      initBits &= ~INIT_BIT_COMPARE_COST;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractJobAdvantageResult#unitIdent() unitIdent} attribute.
     * @param unitIdent The value for unitIdent
     * @return {@code this} builder for chained invocation
     */
    @java.lang.Override
    @CanIgnoreReturnValue
    public final Builder unitIdent(int unitIdent) {
      checkNotIsSet(unitIdentIsSet(), "unitIdent");
      this.unitIdent = unitIdent;
      initBits &= ~INIT_BIT_UNIT_IDENT;
      return this;
    }

    /**
     * Adds one element to {@link AbstractJobAdvantageResult#invokedRestrictionIds() invokedRestrictionIds} list.
     * @param element A invokedRestrictionIds element
     * @return {@code this} builder for use in a chained invocation
     */
    @java.lang.Override
    @CanIgnoreReturnValue
    public final Builder addInvokedRestrictionIds(java.lang.String element) {
      this.invokedRestrictionIds.add(element);
      return this;
    }

    /**
     * Adds elements to {@link AbstractJobAdvantageResult#invokedRestrictionIds() invokedRestrictionIds} list.
     * @param elements An array of invokedRestrictionIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    @java.lang.Override
    @CanIgnoreReturnValue
    public final Builder addInvokedRestrictionIds(java.lang.String... elements) {
      this.invokedRestrictionIds.add(elements);
      return this;
    }

    /**
     * Adds elements to {@link AbstractJobAdvantageResult#invokedRestrictionIds() invokedRestrictionIds} list.
     * @param elements An iterable of invokedRestrictionIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    @java.lang.Override
    @CanIgnoreReturnValue
    public final Builder addAllInvokedRestrictionIds(Iterable<java.lang.String> elements) {
      this.invokedRestrictionIds.addAll(elements);
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractJobAdvantageResult#baseIdent() baseIdent} to baseIdent.
     * @param baseIdent The value for baseIdent
     * @return {@code this} builder for chained invocation
     */
    @java.lang.Override
    @CanIgnoreReturnValue
    public final Builder baseIdent(java.lang.String baseIdent) {
      checkNotIsSet(baseIdentIsSet(), "baseIdent");
      this.baseIdent = Objects.requireNonNull(baseIdent, "baseIdent");
      optBits |= OPT_BIT_BASE_IDENT;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractJobAdvantageResult#baseIdent() baseIdent} to baseIdent.
     * @param baseIdent The value for baseIdent
     * @return {@code this} builder for use in a chained invocation
     */
    @java.lang.Override
    @CanIgnoreReturnValue
    public final Builder baseIdent(Optional<java.lang.String> baseIdent) {
      checkNotIsSet(baseIdentIsSet(), "baseIdent");
      this.baseIdent = baseIdent.orElse(null);
      optBits |= OPT_BIT_BASE_IDENT;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractJobAdvantageResult#compareIdent() compareIdent} to compareIdent.
     * @param compareIdent The value for compareIdent
     * @return {@code this} builder for chained invocation
     */
    @java.lang.Override
    @CanIgnoreReturnValue
    public final Builder compareIdent(java.lang.String compareIdent) {
      checkNotIsSet(compareIdentIsSet(), "compareIdent");
      this.compareIdent = Objects.requireNonNull(compareIdent, "compareIdent");
      optBits |= OPT_BIT_COMPARE_IDENT;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractJobAdvantageResult#compareIdent() compareIdent} to compareIdent.
     * @param compareIdent The value for compareIdent
     * @return {@code this} builder for use in a chained invocation
     */
    @java.lang.Override
    @CanIgnoreReturnValue
    public final Builder compareIdent(Optional<java.lang.String> compareIdent) {
      checkNotIsSet(compareIdentIsSet(), "compareIdent");
      this.compareIdent = compareIdent.orElse(null);
      optBits |= OPT_BIT_COMPARE_IDENT;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractJobAdvantageResult#joinedBaseRoutesSummary() joinedBaseRoutesSummary} to joinedBaseRoutesSummary.
     * @param joinedBaseRoutesSummary The value for joinedBaseRoutesSummary
     * @return {@code this} builder for chained invocation
     */
    @java.lang.Override
    @CanIgnoreReturnValue
    public final Builder joinedBaseRoutesSummary(ViolationMetrics joinedBaseRoutesSummary) {
      checkNotIsSet(joinedBaseRoutesSummaryIsSet(), "joinedBaseRoutesSummary");
      this.joinedBaseRoutesSummary = Objects.requireNonNull(joinedBaseRoutesSummary, "joinedBaseRoutesSummary");
      optBits |= OPT_BIT_JOINED_BASE_ROUTES_SUMMARY;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractJobAdvantageResult#joinedBaseRoutesSummary() joinedBaseRoutesSummary} to joinedBaseRoutesSummary.
     * @param joinedBaseRoutesSummary The value for joinedBaseRoutesSummary
     * @return {@code this} builder for use in a chained invocation
     */
    @java.lang.Override
    @CanIgnoreReturnValue
    public final Builder joinedBaseRoutesSummary(Optional<? extends ViolationMetrics> joinedBaseRoutesSummary) {
      checkNotIsSet(joinedBaseRoutesSummaryIsSet(), "joinedBaseRoutesSummary");
      this.joinedBaseRoutesSummary = joinedBaseRoutesSummary.orElse(null);
      optBits |= OPT_BIT_JOINED_BASE_ROUTES_SUMMARY;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractJobAdvantageResult#joinedCompareRoutesSummary() joinedCompareRoutesSummary} to joinedCompareRoutesSummary.
     * @param joinedCompareRoutesSummary The value for joinedCompareRoutesSummary
     * @return {@code this} builder for chained invocation
     */
    @java.lang.Override
    @CanIgnoreReturnValue
    public final Builder joinedCompareRoutesSummary(ViolationMetrics joinedCompareRoutesSummary) {
      checkNotIsSet(joinedCompareRoutesSummaryIsSet(), "joinedCompareRoutesSummary");
      this.joinedCompareRoutesSummary = Objects.requireNonNull(joinedCompareRoutesSummary, "joinedCompareRoutesSummary");
      optBits |= OPT_BIT_JOINED_COMPARE_ROUTES_SUMMARY;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractJobAdvantageResult#joinedCompareRoutesSummary() joinedCompareRoutesSummary} to joinedCompareRoutesSummary.
     * @param joinedCompareRoutesSummary The value for joinedCompareRoutesSummary
     * @return {@code this} builder for use in a chained invocation
     */
    @java.lang.Override
    @CanIgnoreReturnValue
    public final Builder joinedCompareRoutesSummary(Optional<? extends ViolationMetrics> joinedCompareRoutesSummary) {
      checkNotIsSet(joinedCompareRoutesSummaryIsSet(), "joinedCompareRoutesSummary");
      this.joinedCompareRoutesSummary = joinedCompareRoutesSummary.orElse(null);
      optBits |= OPT_BIT_JOINED_COMPARE_ROUTES_SUMMARY;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractJobAdvantageResult#joinedDiffRoutesSummary() joinedDiffRoutesSummary} to joinedDiffRoutesSummary.
     * @param joinedDiffRoutesSummary The value for joinedDiffRoutesSummary
     * @return {@code this} builder for chained invocation
     */
    @java.lang.Override
    @CanIgnoreReturnValue
    public final Builder joinedDiffRoutesSummary(ViolationMetrics joinedDiffRoutesSummary) {
      checkNotIsSet(joinedDiffRoutesSummaryIsSet(), "joinedDiffRoutesSummary");
      this.joinedDiffRoutesSummary = Objects.requireNonNull(joinedDiffRoutesSummary, "joinedDiffRoutesSummary");
      optBits |= OPT_BIT_JOINED_DIFF_ROUTES_SUMMARY;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractJobAdvantageResult#joinedDiffRoutesSummary() joinedDiffRoutesSummary} to joinedDiffRoutesSummary.
     * @param joinedDiffRoutesSummary The value for joinedDiffRoutesSummary
     * @return {@code this} builder for use in a chained invocation
     */
    @java.lang.Override
    @CanIgnoreReturnValue
    public final Builder joinedDiffRoutesSummary(Optional<? extends ViolationMetrics> joinedDiffRoutesSummary) {
      checkNotIsSet(joinedDiffRoutesSummaryIsSet(), "joinedDiffRoutesSummary");
      this.joinedDiffRoutesSummary = joinedDiffRoutesSummary.orElse(null);
      optBits |= OPT_BIT_JOINED_DIFF_ROUTES_SUMMARY;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractJobAdvantageResult#routesSingleAdvantagesResults() routesSingleAdvantagesResults} to routesSingleAdvantagesResults.
     * @param routesSingleAdvantagesResults The value for routesSingleAdvantagesResults
     * @return {@code this} builder for chained invocation
     */
    @java.lang.Override
    @CanIgnoreReturnValue
    public final Builder routesSingleAdvantagesResults(List<RoutesSingleAdvantageResult> routesSingleAdvantagesResults) {
      checkNotIsSet(routesSingleAdvantagesResultsIsSet(), "routesSingleAdvantagesResults");
      this.routesSingleAdvantagesResults = Objects.requireNonNull(routesSingleAdvantagesResults, "routesSingleAdvantagesResults");
      optBits |= OPT_BIT_ROUTES_SINGLE_ADVANTAGES_RESULTS;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractJobAdvantageResult#routesSingleAdvantagesResults() routesSingleAdvantagesResults} to routesSingleAdvantagesResults.
     * @param routesSingleAdvantagesResults The value for routesSingleAdvantagesResults
     * @return {@code this} builder for use in a chained invocation
     */
    @java.lang.Override
    @CanIgnoreReturnValue
    public final Builder routesSingleAdvantagesResults(Optional<? extends List<RoutesSingleAdvantageResult>> routesSingleAdvantagesResults) {
      checkNotIsSet(routesSingleAdvantagesResultsIsSet(), "routesSingleAdvantagesResults");
      this.routesSingleAdvantagesResults = routesSingleAdvantagesResults.orElse(null);
      optBits |= OPT_BIT_ROUTES_SINGLE_ADVANTAGES_RESULTS;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractJobAdvantageResult#restrictionIdSingleAdvantagesMap() restrictionIdSingleAdvantagesMap} to restrictionIdSingleAdvantagesMap.
     * @param restrictionIdSingleAdvantagesMap The value for restrictionIdSingleAdvantagesMap
     * @return {@code this} builder for chained invocation
     */
    @java.lang.Override
    @CanIgnoreReturnValue
    public final Builder restrictionIdSingleAdvantagesMap(Map<java.lang.String, List<RouteSingleAdvantageResult>> restrictionIdSingleAdvantagesMap) {
      checkNotIsSet(restrictionIdSingleAdvantagesMapIsSet(), "restrictionIdSingleAdvantagesMap");
      this.restrictionIdSingleAdvantagesMap = Objects.requireNonNull(restrictionIdSingleAdvantagesMap, "restrictionIdSingleAdvantagesMap");
      optBits |= OPT_BIT_RESTRICTION_ID_SINGLE_ADVANTAGES_MAP;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractJobAdvantageResult#restrictionIdSingleAdvantagesMap() restrictionIdSingleAdvantagesMap} to restrictionIdSingleAdvantagesMap.
     * @param restrictionIdSingleAdvantagesMap The value for restrictionIdSingleAdvantagesMap
     * @return {@code this} builder for use in a chained invocation
     */
    @java.lang.Override
    @CanIgnoreReturnValue
    public final Builder restrictionIdSingleAdvantagesMap(Optional<? extends Map<java.lang.String, List<RouteSingleAdvantageResult>>> restrictionIdSingleAdvantagesMap) {
      checkNotIsSet(restrictionIdSingleAdvantagesMapIsSet(), "restrictionIdSingleAdvantagesMap");
      this.restrictionIdSingleAdvantagesMap = restrictionIdSingleAdvantagesMap.orElse(null);
      optBits |= OPT_BIT_RESTRICTION_ID_SINGLE_ADVANTAGES_MAP;
      return this;
    }

    /**
     * Builds a new {@link JobAdvantageResult JobAdvantageResult}.
     * @return An immutable instance of JobAdvantageResult
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @java.lang.Override
    public JobAdvantageResult build() {
      checkRequiredAttributes();
      return new JobAdvantageResult(null, baseCost, compareCost, unitIdent, invokedRestrictionIds.build(), baseIdent, compareIdent, joinedBaseRoutesSummary, joinedCompareRoutesSummary, joinedDiffRoutesSummary, routesSingleAdvantagesResults, restrictionIdSingleAdvantagesMap);
    }

    private boolean baseIdentIsSet() {
      return (optBits & OPT_BIT_BASE_IDENT) != 0;
    }

    private boolean compareIdentIsSet() {
      return (optBits & OPT_BIT_COMPARE_IDENT) != 0;
    }

    private boolean joinedBaseRoutesSummaryIsSet() {
      return (optBits & OPT_BIT_JOINED_BASE_ROUTES_SUMMARY) != 0;
    }

    private boolean joinedCompareRoutesSummaryIsSet() {
      return (optBits & OPT_BIT_JOINED_COMPARE_ROUTES_SUMMARY) != 0;
    }

    private boolean joinedDiffRoutesSummaryIsSet() {
      return (optBits & OPT_BIT_JOINED_DIFF_ROUTES_SUMMARY) != 0;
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

    private boolean compareCostIsSet() {
      return (initBits & INIT_BIT_COMPARE_COST) == 0;
    }

    private boolean unitIdentIsSet() {
      return (initBits & INIT_BIT_UNIT_IDENT) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of JobAdvantageResult is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!baseCostIsSet()) attributes.add("baseCost");
      if (!compareCostIsSet()) attributes.add("compareCost");
      if (!unitIdentIsSet()) attributes.add("unitIdent");
      return "Cannot build JobAdvantageResult, some of required attributes are not set " + attributes;
    }
  }

  /**
   * First builder stage, requiring the {@code baseCost} attribute.
   */
  @Generated(from = "AbstractJobAdvantageResult", generator = "Immutables")
  public interface BuildStart {
    /**
     * Initializes the value for the {@link AbstractJobAdvantageResult#baseCost() baseCost} attribute.
     * @param baseCost The value for baseCost
     * @return next builder stage
     */
    CompareCostBuildStage baseCost(double baseCost);
  }

  /**
   * Builder stage requiring the {@code baseCost} attribute.
   */
  @Generated(from = "AbstractJobAdvantageResult", generator = "Immutables")
  public interface BaseCostBuildStage extends BuildStart {}

  /**
   * Builder stage requiring the {@code compareCost} attribute.
   */
  @Generated(from = "AbstractJobAdvantageResult", generator = "Immutables")
  public interface CompareCostBuildStage {
    /**
     * Initializes the value for the {@link AbstractJobAdvantageResult#compareCost() compareCost} attribute.
     * @param compareCost The value for compareCost
     * @return next builder stage
     */
    UnitIdentBuildStage compareCost(double compareCost);
  }

  /**
   * Builder stage requiring the {@code unitIdent} attribute.
   */
  @Generated(from = "AbstractJobAdvantageResult", generator = "Immutables")
  public interface UnitIdentBuildStage {
    /**
     * Initializes the value for the {@link AbstractJobAdvantageResult#unitIdent() unitIdent} attribute.
     * @param unitIdent The value for unitIdent
     * @return next builder stage
     */
    BuildFinal unitIdent(int unitIdent);
  }

  /**
   * Final builder stage: sets the optional attributes and invokes the {@link #build()} method to create an
   * immutable instance.
   */
  @Generated(from = "AbstractJobAdvantageResult", generator = "Immutables")
  public interface BuildFinal {
    /**
     * Adds one element to {@link AbstractJobAdvantageResult#invokedRestrictionIds() invokedRestrictionIds} list.
     * @param element A invokedRestrictionIds element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal addInvokedRestrictionIds(java.lang.String element);

    /**
     * Adds elements to {@link AbstractJobAdvantageResult#invokedRestrictionIds() invokedRestrictionIds} list.
     * @param elements An array of invokedRestrictionIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal addInvokedRestrictionIds(java.lang.String... elements);

    /**
     * Adds elements to {@link AbstractJobAdvantageResult#invokedRestrictionIds() invokedRestrictionIds} list.
     * @param elements An iterable of invokedRestrictionIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal addAllInvokedRestrictionIds(Iterable<java.lang.String> elements);

    /**
     * Initializes the optional value {@link AbstractJobAdvantageResult#baseIdent() baseIdent} to baseIdent.
     * @param baseIdent The value for baseIdent
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal baseIdent(java.lang.String baseIdent);

    /**
     * Initializes the optional value {@link AbstractJobAdvantageResult#baseIdent() baseIdent} to baseIdent.
     * @param baseIdent The value for baseIdent
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal baseIdent(Optional<java.lang.String> baseIdent);

    /**
     * Initializes the optional value {@link AbstractJobAdvantageResult#compareIdent() compareIdent} to compareIdent.
     * @param compareIdent The value for compareIdent
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal compareIdent(java.lang.String compareIdent);

    /**
     * Initializes the optional value {@link AbstractJobAdvantageResult#compareIdent() compareIdent} to compareIdent.
     * @param compareIdent The value for compareIdent
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal compareIdent(Optional<java.lang.String> compareIdent);

    /**
     * Initializes the optional value {@link AbstractJobAdvantageResult#joinedBaseRoutesSummary() joinedBaseRoutesSummary} to joinedBaseRoutesSummary.
     * @param joinedBaseRoutesSummary The value for joinedBaseRoutesSummary
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal joinedBaseRoutesSummary(ViolationMetrics joinedBaseRoutesSummary);

    /**
     * Initializes the optional value {@link AbstractJobAdvantageResult#joinedBaseRoutesSummary() joinedBaseRoutesSummary} to joinedBaseRoutesSummary.
     * @param joinedBaseRoutesSummary The value for joinedBaseRoutesSummary
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal joinedBaseRoutesSummary(Optional<? extends ViolationMetrics> joinedBaseRoutesSummary);

    /**
     * Initializes the optional value {@link AbstractJobAdvantageResult#joinedCompareRoutesSummary() joinedCompareRoutesSummary} to joinedCompareRoutesSummary.
     * @param joinedCompareRoutesSummary The value for joinedCompareRoutesSummary
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal joinedCompareRoutesSummary(ViolationMetrics joinedCompareRoutesSummary);

    /**
     * Initializes the optional value {@link AbstractJobAdvantageResult#joinedCompareRoutesSummary() joinedCompareRoutesSummary} to joinedCompareRoutesSummary.
     * @param joinedCompareRoutesSummary The value for joinedCompareRoutesSummary
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal joinedCompareRoutesSummary(Optional<? extends ViolationMetrics> joinedCompareRoutesSummary);

    /**
     * Initializes the optional value {@link AbstractJobAdvantageResult#joinedDiffRoutesSummary() joinedDiffRoutesSummary} to joinedDiffRoutesSummary.
     * @param joinedDiffRoutesSummary The value for joinedDiffRoutesSummary
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal joinedDiffRoutesSummary(ViolationMetrics joinedDiffRoutesSummary);

    /**
     * Initializes the optional value {@link AbstractJobAdvantageResult#joinedDiffRoutesSummary() joinedDiffRoutesSummary} to joinedDiffRoutesSummary.
     * @param joinedDiffRoutesSummary The value for joinedDiffRoutesSummary
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal joinedDiffRoutesSummary(Optional<? extends ViolationMetrics> joinedDiffRoutesSummary);

    /**
     * Initializes the optional value {@link AbstractJobAdvantageResult#routesSingleAdvantagesResults() routesSingleAdvantagesResults} to routesSingleAdvantagesResults.
     * @param routesSingleAdvantagesResults The value for routesSingleAdvantagesResults
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal routesSingleAdvantagesResults(List<RoutesSingleAdvantageResult> routesSingleAdvantagesResults);

    /**
     * Initializes the optional value {@link AbstractJobAdvantageResult#routesSingleAdvantagesResults() routesSingleAdvantagesResults} to routesSingleAdvantagesResults.
     * @param routesSingleAdvantagesResults The value for routesSingleAdvantagesResults
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal routesSingleAdvantagesResults(Optional<? extends List<RoutesSingleAdvantageResult>> routesSingleAdvantagesResults);

    /**
     * Initializes the optional value {@link AbstractJobAdvantageResult#restrictionIdSingleAdvantagesMap() restrictionIdSingleAdvantagesMap} to restrictionIdSingleAdvantagesMap.
     * @param restrictionIdSingleAdvantagesMap The value for restrictionIdSingleAdvantagesMap
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal restrictionIdSingleAdvantagesMap(Map<java.lang.String, List<RouteSingleAdvantageResult>> restrictionIdSingleAdvantagesMap);

    /**
     * Initializes the optional value {@link AbstractJobAdvantageResult#restrictionIdSingleAdvantagesMap() restrictionIdSingleAdvantagesMap} to restrictionIdSingleAdvantagesMap.
     * @param restrictionIdSingleAdvantagesMap The value for restrictionIdSingleAdvantagesMap
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal restrictionIdSingleAdvantagesMap(Optional<? extends Map<java.lang.String, List<RouteSingleAdvantageResult>>> restrictionIdSingleAdvantagesMap);

    /**
     * Builds a new {@link JobAdvantageResult JobAdvantageResult}.
     * @return An immutable instance of JobAdvantageResult
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    JobAdvantageResult build();
  }
}
