package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor;

import com.valtavo.jopt.config.types.Violation;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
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

import tools.jackson.databind.annotation.JsonDeserialize;

@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
@Generated(from = "AbstractSoftAssessmentResult.AbstractSingleRouteResult", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class SingleRouteResult extends AbstractSoftAssessmentResult.AbstractSingleRouteResult {
  private final String category;
  private final String visitorId;
  private final String visitorDutyHours;
  private final int visitorDutyHoursIndex;
  private final double cost;
  private final double kpiValue;
  private final String kpiUnit;
  private final ImmutableList<String> elementIds;
  private final ImmutableList<String> violatingElementIds;
  private final ImmutableList<Violation> violations;
  private final @Nullable String extraInfo;
  private final RouteResultStatusTag shortStatus;

  private SingleRouteResult(
      String category,
      String visitorId,
      String visitorDutyHours,
      int visitorDutyHoursIndex,
      double cost,
      double kpiValue,
      String kpiUnit,
      Iterable<String> elementIds,
      Iterable<String> violatingElementIds,
      Iterable<? extends Violation> violations,
      Optional<String> extraInfo) {
    this.category = Objects.requireNonNull(category, "category");
    this.visitorId = Objects.requireNonNull(visitorId, "visitorId");
    this.visitorDutyHours = Objects.requireNonNull(visitorDutyHours, "visitorDutyHours");
    this.visitorDutyHoursIndex = visitorDutyHoursIndex;
    this.cost = cost;
    this.kpiValue = kpiValue;
    this.kpiUnit = Objects.requireNonNull(kpiUnit, "kpiUnit");
    this.elementIds = ImmutableList.copyOf(elementIds);
    this.violatingElementIds = ImmutableList.copyOf(violatingElementIds);
    this.violations = ImmutableList.copyOf(violations);
    this.extraInfo = extraInfo.orElse(null);
    this.shortStatus = Objects.requireNonNull(super.shortStatus(), "shortStatus");
  }

  private SingleRouteResult(SingleRouteResult.Builder builder) {
    this.category = builder.category;
    this.visitorId = builder.visitorId;
    this.visitorDutyHours = builder.visitorDutyHours;
    this.visitorDutyHoursIndex = builder.visitorDutyHoursIndex;
    this.cost = builder.cost;
    this.kpiValue = builder.kpiValue;
    this.kpiUnit = builder.kpiUnit;
    this.elementIds = builder.elementIds.build();
    this.violatingElementIds = builder.violatingElementIds.build();
    this.violations = builder.violations.build();
    this.extraInfo = builder.extraInfo;
    this.shortStatus = builder.shortStatusIsSet()
        ? builder.shortStatus
        : Objects.requireNonNull(super.shortStatus(), "shortStatus");
  }

  private SingleRouteResult(
      String category,
      String visitorId,
      String visitorDutyHours,
      int visitorDutyHoursIndex,
      double cost,
      double kpiValue,
      String kpiUnit,
      ImmutableList<String> elementIds,
      ImmutableList<String> violatingElementIds,
      ImmutableList<Violation> violations,
      @Nullable String extraInfo,
      RouteResultStatusTag shortStatus) {
    this.category = category;
    this.visitorId = visitorId;
    this.visitorDutyHours = visitorDutyHours;
    this.visitorDutyHoursIndex = visitorDutyHoursIndex;
    this.cost = cost;
    this.kpiValue = kpiValue;
    this.kpiUnit = kpiUnit;
    this.elementIds = elementIds;
    this.violatingElementIds = violatingElementIds;
    this.violations = violations;
    this.extraInfo = extraInfo;
    this.shortStatus = shortStatus;
  }

  /**
   * @return The value of the {@code category} attribute
   */
  @JsonProperty(value = "category", required = true)
  @Override
  public String category() {
    return category;
  }

  /**
   * @return The value of the {@code visitorId} attribute
   */
  @JsonProperty(value = "visitorId", required = true)
  @Override
  public String visitorId() {
    return visitorId;
  }

  /**
   * @return The value of the {@code visitorDutyHours} attribute
   */
  @JsonProperty(value = "visitorDutyHours", required = true)
  @Override
  public String visitorDutyHours() {
    return visitorDutyHours;
  }

  /**
   * @return The value of the {@code visitorDutyHoursIndex} attribute
   */
  @JsonProperty(value = "visitorDutyHoursIndex", required = true)
  @Override
  public int visitorDutyHoursIndex() {
    return visitorDutyHoursIndex;
  }

  /**
   * @return The value of the {@code cost} attribute
   */
  @JsonProperty(value = "cost", required = true)
  @Override
  public double cost() {
    return cost;
  }

  /**
   * @return The value of the {@code kpiValue} attribute
   */
  @JsonProperty(value = "kpiValue", required = true)
  @Override
  public double kpiValue() {
    return kpiValue;
  }

  /**
   * @return The value of the {@code kpiUnit} attribute
   */
  @JsonProperty(value = "kpiUnit", required = true)
  @Override
  public String kpiUnit() {
    return kpiUnit;
  }

  /**
   * @return The value of the {@code elementIds} attribute
   */
  @JsonProperty("elementIds")
  @Override
  public ImmutableList<String> elementIds() {
    return elementIds;
  }

  /**
   * @return The value of the {@code violatingElementIds} attribute
   */
  @JsonProperty("violatingElementIds")
  @Override
  public ImmutableList<String> violatingElementIds() {
    return violatingElementIds;
  }

  /**
   * @return The value of the {@code violations} attribute
   */
  @JsonProperty("violations")
  @Override
  public ImmutableList<Violation> violations() {
    return violations;
  }

  /**
   * @return The value of the {@code extraInfo} attribute
   */
  @JsonProperty("extraInfo")
  @Override
  public Optional<String> extraInfo() {
    return Optional.ofNullable(extraInfo);
  }

  /**
   * @return The value of the {@code shortStatus} attribute
   */
  @JsonProperty("shortStatus")
  @Override
  public RouteResultStatusTag shortStatus() {
    return shortStatus;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractSoftAssessmentResult.AbstractSingleRouteResult#category() category} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for category
   * @return A modified copy of the {@code this} object
   */
  public final SingleRouteResult withCategory(String value) {
    String newValue = Objects.requireNonNull(value, "category");
    if (this.category.equals(newValue)) return this;
    return new SingleRouteResult(
        newValue,
        this.visitorId,
        this.visitorDutyHours,
        this.visitorDutyHoursIndex,
        this.cost,
        this.kpiValue,
        this.kpiUnit,
        this.elementIds,
        this.violatingElementIds,
        this.violations,
        this.extraInfo,
        this.shortStatus);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractSoftAssessmentResult.AbstractSingleRouteResult#visitorId() visitorId} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for visitorId
   * @return A modified copy of the {@code this} object
   */
  public final SingleRouteResult withVisitorId(String value) {
    String newValue = Objects.requireNonNull(value, "visitorId");
    if (this.visitorId.equals(newValue)) return this;
    return new SingleRouteResult(
        this.category,
        newValue,
        this.visitorDutyHours,
        this.visitorDutyHoursIndex,
        this.cost,
        this.kpiValue,
        this.kpiUnit,
        this.elementIds,
        this.violatingElementIds,
        this.violations,
        this.extraInfo,
        this.shortStatus);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractSoftAssessmentResult.AbstractSingleRouteResult#visitorDutyHours() visitorDutyHours} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for visitorDutyHours
   * @return A modified copy of the {@code this} object
   */
  public final SingleRouteResult withVisitorDutyHours(String value) {
    String newValue = Objects.requireNonNull(value, "visitorDutyHours");
    if (this.visitorDutyHours.equals(newValue)) return this;
    return new SingleRouteResult(
        this.category,
        this.visitorId,
        newValue,
        this.visitorDutyHoursIndex,
        this.cost,
        this.kpiValue,
        this.kpiUnit,
        this.elementIds,
        this.violatingElementIds,
        this.violations,
        this.extraInfo,
        this.shortStatus);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractSoftAssessmentResult.AbstractSingleRouteResult#visitorDutyHoursIndex() visitorDutyHoursIndex} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for visitorDutyHoursIndex
   * @return A modified copy of the {@code this} object
   */
  public final SingleRouteResult withVisitorDutyHoursIndex(int value) {
    if (this.visitorDutyHoursIndex == value) return this;
    return new SingleRouteResult(
        this.category,
        this.visitorId,
        this.visitorDutyHours,
        value,
        this.cost,
        this.kpiValue,
        this.kpiUnit,
        this.elementIds,
        this.violatingElementIds,
        this.violations,
        this.extraInfo,
        this.shortStatus);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractSoftAssessmentResult.AbstractSingleRouteResult#cost() cost} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for cost
   * @return A modified copy of the {@code this} object
   */
  public final SingleRouteResult withCost(double value) {
    if (Double.doubleToLongBits(this.cost) == Double.doubleToLongBits(value)) return this;
    return new SingleRouteResult(
        this.category,
        this.visitorId,
        this.visitorDutyHours,
        this.visitorDutyHoursIndex,
        value,
        this.kpiValue,
        this.kpiUnit,
        this.elementIds,
        this.violatingElementIds,
        this.violations,
        this.extraInfo,
        this.shortStatus);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractSoftAssessmentResult.AbstractSingleRouteResult#kpiValue() kpiValue} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for kpiValue
   * @return A modified copy of the {@code this} object
   */
  public final SingleRouteResult withKpiValue(double value) {
    if (Double.doubleToLongBits(this.kpiValue) == Double.doubleToLongBits(value)) return this;
    return new SingleRouteResult(
        this.category,
        this.visitorId,
        this.visitorDutyHours,
        this.visitorDutyHoursIndex,
        this.cost,
        value,
        this.kpiUnit,
        this.elementIds,
        this.violatingElementIds,
        this.violations,
        this.extraInfo,
        this.shortStatus);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractSoftAssessmentResult.AbstractSingleRouteResult#kpiUnit() kpiUnit} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for kpiUnit
   * @return A modified copy of the {@code this} object
   */
  public final SingleRouteResult withKpiUnit(String value) {
    String newValue = Objects.requireNonNull(value, "kpiUnit");
    if (this.kpiUnit.equals(newValue)) return this;
    return new SingleRouteResult(
        this.category,
        this.visitorId,
        this.visitorDutyHours,
        this.visitorDutyHoursIndex,
        this.cost,
        this.kpiValue,
        newValue,
        this.elementIds,
        this.violatingElementIds,
        this.violations,
        this.extraInfo,
        this.shortStatus);
  }

  /**
   * Copy the current immutable object with elements that replace the content of the {@link AbstractSoftAssessmentResult.AbstractSingleRouteResult#elementIds() elementIds} attribute.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final SingleRouteResult withElementIds(String... elements) {
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new SingleRouteResult(
        this.category,
        this.visitorId,
        this.visitorDutyHours,
        this.visitorDutyHoursIndex,
        this.cost,
        this.kpiValue,
        this.kpiUnit,
        newValue,
        this.violatingElementIds,
        this.violations,
        this.extraInfo,
        this.shortStatus);
  }

  /**
   * Copy the current immutable object with elements that replace the content of the {@link AbstractSoftAssessmentResult.AbstractSingleRouteResult#elementIds() elementIds} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of elementIds elements to set
   * @return A modified copy of {@code this} object
   */
  public final SingleRouteResult withElementIds(Iterable<String> elements) {
    if (this.elementIds == elements) return this;
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new SingleRouteResult(
        this.category,
        this.visitorId,
        this.visitorDutyHours,
        this.visitorDutyHoursIndex,
        this.cost,
        this.kpiValue,
        this.kpiUnit,
        newValue,
        this.violatingElementIds,
        this.violations,
        this.extraInfo,
        this.shortStatus);
  }

  /**
   * Copy the current immutable object with elements that replace the content of the {@link AbstractSoftAssessmentResult.AbstractSingleRouteResult#violatingElementIds() violatingElementIds} attribute.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final SingleRouteResult withViolatingElementIds(String... elements) {
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new SingleRouteResult(
        this.category,
        this.visitorId,
        this.visitorDutyHours,
        this.visitorDutyHoursIndex,
        this.cost,
        this.kpiValue,
        this.kpiUnit,
        this.elementIds,
        newValue,
        this.violations,
        this.extraInfo,
        this.shortStatus);
  }

  /**
   * Copy the current immutable object with elements that replace the content of the {@link AbstractSoftAssessmentResult.AbstractSingleRouteResult#violatingElementIds() violatingElementIds} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of violatingElementIds elements to set
   * @return A modified copy of {@code this} object
   */
  public final SingleRouteResult withViolatingElementIds(Iterable<String> elements) {
    if (this.violatingElementIds == elements) return this;
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return new SingleRouteResult(
        this.category,
        this.visitorId,
        this.visitorDutyHours,
        this.visitorDutyHoursIndex,
        this.cost,
        this.kpiValue,
        this.kpiUnit,
        this.elementIds,
        newValue,
        this.violations,
        this.extraInfo,
        this.shortStatus);
  }

  /**
   * Copy the current immutable object with elements that replace the content of the {@link AbstractSoftAssessmentResult.AbstractSingleRouteResult#violations() violations} attribute.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final SingleRouteResult withViolations(Violation... elements) {
    ImmutableList<Violation> newValue = ImmutableList.copyOf(elements);
    return new SingleRouteResult(
        this.category,
        this.visitorId,
        this.visitorDutyHours,
        this.visitorDutyHoursIndex,
        this.cost,
        this.kpiValue,
        this.kpiUnit,
        this.elementIds,
        this.violatingElementIds,
        newValue,
        this.extraInfo,
        this.shortStatus);
  }

  /**
   * Copy the current immutable object with elements that replace the content of the {@link AbstractSoftAssessmentResult.AbstractSingleRouteResult#violations() violations} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of violations elements to set
   * @return A modified copy of {@code this} object
   */
  public final SingleRouteResult withViolations(Iterable<? extends Violation> elements) {
    if (this.violations == elements) return this;
    ImmutableList<Violation> newValue = ImmutableList.copyOf(elements);
    return new SingleRouteResult(
        this.category,
        this.visitorId,
        this.visitorDutyHours,
        this.visitorDutyHoursIndex,
        this.cost,
        this.kpiValue,
        this.kpiUnit,
        this.elementIds,
        this.violatingElementIds,
        newValue,
        this.extraInfo,
        this.shortStatus);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AbstractSoftAssessmentResult.AbstractSingleRouteResult#extraInfo() extraInfo} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value The value for extraInfo
   * @return A modified copy of {@code this} object
   */
  public final SingleRouteResult withExtraInfo(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "extraInfo");
    if (Objects.equals(this.extraInfo, newValue)) return this;
    return new SingleRouteResult(
        this.category,
        this.visitorId,
        this.visitorDutyHours,
        this.visitorDutyHoursIndex,
        this.cost,
        this.kpiValue,
        this.kpiUnit,
        this.elementIds,
        this.violatingElementIds,
        this.violations,
        newValue,
        this.shortStatus);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractSoftAssessmentResult.AbstractSingleRouteResult#extraInfo() extraInfo} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for extraInfo
   * @return A modified copy of {@code this} object
   */
  public final SingleRouteResult withExtraInfo(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.extraInfo, value)) return this;
    return new SingleRouteResult(
        this.category,
        this.visitorId,
        this.visitorDutyHours,
        this.visitorDutyHoursIndex,
        this.cost,
        this.kpiValue,
        this.kpiUnit,
        this.elementIds,
        this.violatingElementIds,
        this.violations,
        value,
        this.shortStatus);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractSoftAssessmentResult.AbstractSingleRouteResult#shortStatus() shortStatus} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for shortStatus
   * @return A modified copy of the {@code this} object
   */
  public final SingleRouteResult withShortStatus(RouteResultStatusTag value) {
    RouteResultStatusTag newValue = Objects.requireNonNull(value, "shortStatus");
    if (this.shortStatus == newValue) return this;
    return new SingleRouteResult(
        this.category,
        this.visitorId,
        this.visitorDutyHours,
        this.visitorDutyHoursIndex,
        this.cost,
        this.kpiValue,
        this.kpiUnit,
        this.elementIds,
        this.violatingElementIds,
        this.violations,
        this.extraInfo,
        newValue);
  }

  /**
   * This instance is equal to all instances of {@code SingleRouteResult} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof SingleRouteResult
        && equalsByValue((SingleRouteResult) another);
  }

  private boolean equalsByValue(SingleRouteResult another) {
    return category.equals(another.category)
        && visitorId.equals(another.visitorId)
        && visitorDutyHours.equals(another.visitorDutyHours)
        && visitorDutyHoursIndex == another.visitorDutyHoursIndex
        && Double.doubleToLongBits(cost) == Double.doubleToLongBits(another.cost)
        && Double.doubleToLongBits(kpiValue) == Double.doubleToLongBits(another.kpiValue)
        && kpiUnit.equals(another.kpiUnit)
        && elementIds.equals(another.elementIds)
        && violatingElementIds.equals(another.violatingElementIds)
        && violations.equals(another.violations)
        && Objects.equals(extraInfo, another.extraInfo)
        && shortStatus.equals(another.shortStatus);
  }

  /**
   * Computes a hash code from attributes: {@code category}, {@code visitorId}, {@code visitorDutyHours}, {@code visitorDutyHoursIndex}, {@code cost}, {@code kpiValue}, {@code kpiUnit}, {@code elementIds}, {@code violatingElementIds}, {@code violations}, {@code extraInfo}, {@code shortStatus}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + category.hashCode();
    h += (h << 5) + visitorId.hashCode();
    h += (h << 5) + visitorDutyHours.hashCode();
    h += (h << 5) + visitorDutyHoursIndex;
    h += (h << 5) + Doubles.hashCode(cost);
    h += (h << 5) + Doubles.hashCode(kpiValue);
    h += (h << 5) + kpiUnit.hashCode();
    h += (h << 5) + elementIds.hashCode();
    h += (h << 5) + violatingElementIds.hashCode();
    h += (h << 5) + violations.hashCode();
    h += (h << 5) + Objects.hashCode(extraInfo);
    h += (h << 5) + shortStatus.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code SingleRouteResult} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("SingleRouteResult")
        .omitNullValues()
        .add("category", category)
        .add("visitorId", visitorId)
        .add("visitorDutyHours", visitorDutyHours)
        .add("visitorDutyHoursIndex", visitorDutyHoursIndex)
        .add("cost", cost)
        .add("kpiValue", kpiValue)
        .add("kpiUnit", kpiUnit)
        .add("elementIds", elementIds)
        .add("violatingElementIds", violatingElementIds)
        .add("violations", violations)
        .add("extraInfo", extraInfo)
        .add("shortStatus", shortStatus)
        .toString();
  }

  /**
   * Construct a new immutable {@code SingleRouteResult} instance.
   * @return An immutable instance of SingleRouteResult
   */
  /*
   * This static factory method is used by the Jackson deserializer.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static SingleRouteResult fromJson(JsonDraft json) {
    SingleRouteResult.Builder builder = (SingleRouteResult.Builder) SingleRouteResult.builder();
    if (json.category != null) {
      builder.category(json.category);
    }
    if (json.visitorId != null) {
      builder.visitorId(json.visitorId);
    }
    if (json.visitorDutyHours != null) {
      builder.visitorDutyHours(json.visitorDutyHours);
    }
    if (json.visitorDutyHoursIndexSet) {
      builder.visitorDutyHoursIndex(json.visitorDutyHoursIndex);
    }
    if (json.costSet) {
      builder.cost(json.cost);
    }
    if (json.kpiValueSet) {
      builder.kpiValue(json.kpiValue);
    }
    if (json.kpiUnit != null) {
      builder.kpiUnit(json.kpiUnit);
    }
    if (json.elementIds != null) {
      builder.addAllElementIds(json.elementIds);
    }
    if (json.violatingElementIds != null) {
      builder.addAllViolatingElementIds(json.violatingElementIds);
    }
    if (json.violations != null) {
      builder.addAllViolations(json.violations);
    }
    if (json.extraInfoSet) {
      builder.extraInfo(json.extraInfo);
    }
    if (json.shortStatusSet) {
      builder.shortStatus(json.shortStatus);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code SingleRouteResult} instance.
   * @param category The value for the {@code category} attribute
   * @param visitorId The value for the {@code visitorId} attribute
   * @param visitorDutyHours The value for the {@code visitorDutyHours} attribute
   * @param visitorDutyHoursIndex The value for the {@code visitorDutyHoursIndex} attribute
   * @param cost The value for the {@code cost} attribute
   * @param kpiValue The value for the {@code kpiValue} attribute
   * @param kpiUnit The value for the {@code kpiUnit} attribute
   * @param elementIds The value for the {@code elementIds} attribute
   * @param violatingElementIds The value for the {@code violatingElementIds} attribute
   * @param violations The value for the {@code violations} attribute
   * @param extraInfo The value for the {@code extraInfo} attribute
   * @return An immutable SingleRouteResult instance
   */
  public static SingleRouteResult of(String category, String visitorId, String visitorDutyHours, int visitorDutyHoursIndex, double cost, double kpiValue, String kpiUnit, List<String> elementIds, List<String> violatingElementIds, List<Violation> violations, Optional<String> extraInfo) {
    return of(category, visitorId, visitorDutyHours, visitorDutyHoursIndex, cost, kpiValue, kpiUnit, (Iterable<String>) elementIds, (Iterable<String>) violatingElementIds, (Iterable<? extends Violation>) violations, extraInfo);
  }

  /**
   * Construct a new immutable {@code SingleRouteResult} instance.
   * @param category The value for the {@code category} attribute
   * @param visitorId The value for the {@code visitorId} attribute
   * @param visitorDutyHours The value for the {@code visitorDutyHours} attribute
   * @param visitorDutyHoursIndex The value for the {@code visitorDutyHoursIndex} attribute
   * @param cost The value for the {@code cost} attribute
   * @param kpiValue The value for the {@code kpiValue} attribute
   * @param kpiUnit The value for the {@code kpiUnit} attribute
   * @param elementIds The value for the {@code elementIds} attribute
   * @param violatingElementIds The value for the {@code violatingElementIds} attribute
   * @param violations The value for the {@code violations} attribute
   * @param extraInfo The value for the {@code extraInfo} attribute
   * @return An immutable SingleRouteResult instance
   */
  public static SingleRouteResult of(String category, String visitorId, String visitorDutyHours, int visitorDutyHoursIndex, double cost, double kpiValue, String kpiUnit, Iterable<String> elementIds, Iterable<String> violatingElementIds, Iterable<? extends Violation> violations, Optional<String> extraInfo) {
    return new SingleRouteResult(category, visitorId, visitorDutyHours, visitorDutyHoursIndex, cost, kpiValue, kpiUnit, elementIds, violatingElementIds, violations, extraInfo);
  }

  /**
   * Creates an immutable copy of a {@link AbstractSoftAssessmentResult.AbstractSingleRouteResult} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable SingleRouteResult instance
   */
  public static SingleRouteResult copyOf(AbstractSoftAssessmentResult.AbstractSingleRouteResult instance) {
    if (instance instanceof SingleRouteResult) {
      return (SingleRouteResult) instance;
    }
    return ((SingleRouteResult.Builder) SingleRouteResult.builder())
        .category(instance.category())
        .visitorId(instance.visitorId())
        .visitorDutyHours(instance.visitorDutyHours())
        .visitorDutyHoursIndex(instance.visitorDutyHoursIndex())
        .cost(instance.cost())
        .kpiValue(instance.kpiValue())
        .kpiUnit(instance.kpiUnit())
        .addAllElementIds(instance.elementIds())
        .addAllViolatingElementIds(instance.violatingElementIds())
        .addAllViolations(instance.violations())
        .extraInfo(instance.extraInfo())
        .shortStatus(instance.shortStatus())
        .build();
  }

  /**
   * Creates a builder for {@link SingleRouteResult SingleRouteResult}.
   * <pre>
   * SingleRouteResult.builder()
   *    .category(String) // required {@link AbstractSoftAssessmentResult.AbstractSingleRouteResult#category() category}
   *    .visitorId(String) // required {@link AbstractSoftAssessmentResult.AbstractSingleRouteResult#visitorId() visitorId}
   *    .visitorDutyHours(String) // required {@link AbstractSoftAssessmentResult.AbstractSingleRouteResult#visitorDutyHours() visitorDutyHours}
   *    .visitorDutyHoursIndex(int) // required {@link AbstractSoftAssessmentResult.AbstractSingleRouteResult#visitorDutyHoursIndex() visitorDutyHoursIndex}
   *    .cost(double) // required {@link AbstractSoftAssessmentResult.AbstractSingleRouteResult#cost() cost}
   *    .kpiValue(double) // required {@link AbstractSoftAssessmentResult.AbstractSingleRouteResult#kpiValue() kpiValue}
   *    .kpiUnit(String) // required {@link AbstractSoftAssessmentResult.AbstractSingleRouteResult#kpiUnit() kpiUnit}
   *    .addElementIds|addAllElementIds(String) // {@link AbstractSoftAssessmentResult.AbstractSingleRouteResult#elementIds() elementIds} elements
   *    .addViolatingElementIds|addAllViolatingElementIds(String) // {@link AbstractSoftAssessmentResult.AbstractSingleRouteResult#violatingElementIds() violatingElementIds} elements
   *    .addViolations|addAllViolations(Violation) // {@link AbstractSoftAssessmentResult.AbstractSingleRouteResult#violations() violations} elements
   *    .extraInfo(String) // optional {@link AbstractSoftAssessmentResult.AbstractSingleRouteResult#extraInfo() extraInfo}
   *    .shortStatus(RouteResultStatusTag) // optional {@link AbstractSoftAssessmentResult.AbstractSingleRouteResult#shortStatus() shortStatus}
   *    .build();
   * </pre>
   * @return A new SingleRouteResult builder
   */
  public static SingleRouteResult.CategoryBuildStage builder() {
    return new SingleRouteResult.Builder();
  }

  /**
   * Builds instances of type {@link SingleRouteResult SingleRouteResult}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractSoftAssessmentResult.AbstractSingleRouteResult", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements CategoryBuildStage, VisitorIdBuildStage, VisitorDutyHoursBuildStage, VisitorDutyHoursIndexBuildStage, CostBuildStage, KpiValueBuildStage, KpiUnitBuildStage, BuildFinal {
    private static final long INIT_BIT_CATEGORY = 0x1L;
    private static final long INIT_BIT_VISITOR_ID = 0x2L;
    private static final long INIT_BIT_VISITOR_DUTY_HOURS = 0x4L;
    private static final long INIT_BIT_VISITOR_DUTY_HOURS_INDEX = 0x8L;
    private static final long INIT_BIT_COST = 0x10L;
    private static final long INIT_BIT_KPI_VALUE = 0x20L;
    private static final long INIT_BIT_KPI_UNIT = 0x40L;
    private static final long OPT_BIT_EXTRA_INFO = 0x1L;
    private static final long OPT_BIT_SHORT_STATUS = 0x2L;
    private long initBits = 0x7fL;

    private long optBits;

    private @Nullable String category;
    private @Nullable String visitorId;
    private @Nullable String visitorDutyHours;
    private int visitorDutyHoursIndex;
    private double cost;
    private double kpiValue;
    private @Nullable String kpiUnit;
    private final ImmutableList.Builder<String> elementIds = ImmutableList.builder();
    private final ImmutableList.Builder<String> violatingElementIds = ImmutableList.builder();
    private final ImmutableList.Builder<Violation> violations = ImmutableList.builder();
    private @Nullable String extraInfo;
    private @Nullable RouteResultStatusTag shortStatus;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractSoftAssessmentResult.AbstractSingleRouteResult#category() category} attribute.
     * @param category The value for category 
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty(value = "category", required = true)
    @Override
    @CanIgnoreReturnValue
    public final Builder category(String category) {
      checkNotIsSet(categoryIsSet(), "category");
      this.category = Objects.requireNonNull(category, "category");
      initBits &= ~INIT_BIT_CATEGORY;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractSoftAssessmentResult.AbstractSingleRouteResult#visitorId() visitorId} attribute.
     * @param visitorId The value for visitorId 
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty(value = "visitorId", required = true)
    @Override
    @CanIgnoreReturnValue
    public final Builder visitorId(String visitorId) {
      checkNotIsSet(visitorIdIsSet(), "visitorId");
      this.visitorId = Objects.requireNonNull(visitorId, "visitorId");
      initBits &= ~INIT_BIT_VISITOR_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractSoftAssessmentResult.AbstractSingleRouteResult#visitorDutyHours() visitorDutyHours} attribute.
     * @param visitorDutyHours The value for visitorDutyHours 
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty(value = "visitorDutyHours", required = true)
    @Override
    @CanIgnoreReturnValue
    public final Builder visitorDutyHours(String visitorDutyHours) {
      checkNotIsSet(visitorDutyHoursIsSet(), "visitorDutyHours");
      this.visitorDutyHours = Objects.requireNonNull(visitorDutyHours, "visitorDutyHours");
      initBits &= ~INIT_BIT_VISITOR_DUTY_HOURS;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractSoftAssessmentResult.AbstractSingleRouteResult#visitorDutyHoursIndex() visitorDutyHoursIndex} attribute.
     * @param visitorDutyHoursIndex The value for visitorDutyHoursIndex 
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty(value = "visitorDutyHoursIndex", required = true)
    @Override
    @CanIgnoreReturnValue
    public final Builder visitorDutyHoursIndex(int visitorDutyHoursIndex) {
      checkNotIsSet(visitorDutyHoursIndexIsSet(), "visitorDutyHoursIndex");
      this.visitorDutyHoursIndex = visitorDutyHoursIndex;
      initBits &= ~INIT_BIT_VISITOR_DUTY_HOURS_INDEX;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractSoftAssessmentResult.AbstractSingleRouteResult#cost() cost} attribute.
     * @param cost The value for cost 
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty(value = "cost", required = true)
    @Override
    @CanIgnoreReturnValue
    public final Builder cost(double cost) {
      checkNotIsSet(costIsSet(), "cost");
      this.cost = cost;
      initBits &= ~INIT_BIT_COST;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractSoftAssessmentResult.AbstractSingleRouteResult#kpiValue() kpiValue} attribute.
     * @param kpiValue The value for kpiValue 
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty(value = "kpiValue", required = true)
    @Override
    @CanIgnoreReturnValue
    public final Builder kpiValue(double kpiValue) {
      checkNotIsSet(kpiValueIsSet(), "kpiValue");
      this.kpiValue = kpiValue;
      initBits &= ~INIT_BIT_KPI_VALUE;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractSoftAssessmentResult.AbstractSingleRouteResult#kpiUnit() kpiUnit} attribute.
     * @param kpiUnit The value for kpiUnit 
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty(value = "kpiUnit", required = true)
    @Override
    @CanIgnoreReturnValue
    public final Builder kpiUnit(String kpiUnit) {
      checkNotIsSet(kpiUnitIsSet(), "kpiUnit");
      this.kpiUnit = Objects.requireNonNull(kpiUnit, "kpiUnit");
      initBits &= ~INIT_BIT_KPI_UNIT;
      return this;
    }

    /**
     * Adds one element to {@link AbstractSoftAssessmentResult.AbstractSingleRouteResult#elementIds() elementIds} list.
     * @param element A elementIds element
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final Builder addElementIds(String element) {
      elementIds.add(element);
      return this;
    }

    /**
     * Adds elements to {@link AbstractSoftAssessmentResult.AbstractSingleRouteResult#elementIds() elementIds} list.
     * @param elements An array of elementIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final Builder addElementIds(String... elements) {
      elementIds.add(elements);
      return this;
    }


    /**
     * Adds elements to {@link AbstractSoftAssessmentResult.AbstractSingleRouteResult#elementIds() elementIds} list.
     * @param elements An iterable of elementIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("elementIds")
    @Override
    @CanIgnoreReturnValue
    public final Builder addAllElementIds(Iterable<String> elements) {
      elementIds.addAll(elements);
      return this;
    }

    /**
     * Adds one element to {@link AbstractSoftAssessmentResult.AbstractSingleRouteResult#violatingElementIds() violatingElementIds} list.
     * @param element A violatingElementIds element
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final Builder addViolatingElementIds(String element) {
      violatingElementIds.add(element);
      return this;
    }

    /**
     * Adds elements to {@link AbstractSoftAssessmentResult.AbstractSingleRouteResult#violatingElementIds() violatingElementIds} list.
     * @param elements An array of violatingElementIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final Builder addViolatingElementIds(String... elements) {
      violatingElementIds.add(elements);
      return this;
    }


    /**
     * Adds elements to {@link AbstractSoftAssessmentResult.AbstractSingleRouteResult#violatingElementIds() violatingElementIds} list.
     * @param elements An iterable of violatingElementIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("violatingElementIds")
    @Override
    @CanIgnoreReturnValue
    public final Builder addAllViolatingElementIds(Iterable<String> elements) {
      violatingElementIds.addAll(elements);
      return this;
    }

    /**
     * Adds one element to {@link AbstractSoftAssessmentResult.AbstractSingleRouteResult#violations() violations} list.
     * @param element A violations element
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final Builder addViolations(Violation element) {
      violations.add(element);
      return this;
    }

    /**
     * Adds elements to {@link AbstractSoftAssessmentResult.AbstractSingleRouteResult#violations() violations} list.
     * @param elements An array of violations elements
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final Builder addViolations(Violation... elements) {
      violations.add(elements);
      return this;
    }


    /**
     * Adds elements to {@link AbstractSoftAssessmentResult.AbstractSingleRouteResult#violations() violations} list.
     * @param elements An iterable of violations elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("violations")
    @Override
    @CanIgnoreReturnValue
    public final Builder addAllViolations(Iterable<? extends Violation> elements) {
      violations.addAll(elements);
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractSoftAssessmentResult.AbstractSingleRouteResult#extraInfo() extraInfo} to extraInfo.
     * @param extraInfo The value for extraInfo
     * @return {@code this} builder for chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final Builder extraInfo(String extraInfo) {
      checkNotIsSet(extraInfoIsSet(), "extraInfo");
      this.extraInfo = Objects.requireNonNull(extraInfo, "extraInfo");
      optBits |= OPT_BIT_EXTRA_INFO;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractSoftAssessmentResult.AbstractSingleRouteResult#extraInfo() extraInfo} to extraInfo.
     * @param extraInfo The value for extraInfo
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("extraInfo")
    @Override
    @CanIgnoreReturnValue
    public final Builder extraInfo(Optional<String> extraInfo) {
      checkNotIsSet(extraInfoIsSet(), "extraInfo");
      this.extraInfo = extraInfo.orElse(null);
      optBits |= OPT_BIT_EXTRA_INFO;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractSoftAssessmentResult.AbstractSingleRouteResult#shortStatus() shortStatus} attribute.
     * @param shortStatus The value for shortStatus 
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("shortStatus")
    @Override
    @CanIgnoreReturnValue
    public final Builder shortStatus(RouteResultStatusTag shortStatus) {
      checkNotIsSet(shortStatusIsSet(), "shortStatus");
      this.shortStatus = Objects.requireNonNull(shortStatus, "shortStatus");
      optBits |= OPT_BIT_SHORT_STATUS;
      return this;
    }

    /**
     * Builds a new {@link SingleRouteResult SingleRouteResult}.
     * @return An immutable instance of SingleRouteResult
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public SingleRouteResult build() {
      checkRequiredAttributes();
      return new SingleRouteResult(this);
    }

    private boolean extraInfoIsSet() {
      return (optBits & OPT_BIT_EXTRA_INFO) != 0;
    }

    private boolean shortStatusIsSet() {
      return (optBits & OPT_BIT_SHORT_STATUS) != 0;
    }

    private boolean categoryIsSet() {
      return (initBits & INIT_BIT_CATEGORY) == 0;
    }

    private boolean visitorIdIsSet() {
      return (initBits & INIT_BIT_VISITOR_ID) == 0;
    }

    private boolean visitorDutyHoursIsSet() {
      return (initBits & INIT_BIT_VISITOR_DUTY_HOURS) == 0;
    }

    private boolean visitorDutyHoursIndexIsSet() {
      return (initBits & INIT_BIT_VISITOR_DUTY_HOURS_INDEX) == 0;
    }

    private boolean costIsSet() {
      return (initBits & INIT_BIT_COST) == 0;
    }

    private boolean kpiValueIsSet() {
      return (initBits & INIT_BIT_KPI_VALUE) == 0;
    }

    private boolean kpiUnitIsSet() {
      return (initBits & INIT_BIT_KPI_UNIT) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of SingleRouteResult is strict, attribute is already set: " + name);
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!categoryIsSet()) attributes.add("category");
      if (!visitorIdIsSet()) attributes.add("visitorId");
      if (!visitorDutyHoursIsSet()) attributes.add("visitorDutyHours");
      if (!visitorDutyHoursIndexIsSet()) attributes.add("visitorDutyHoursIndex");
      if (!costIsSet()) attributes.add("cost");
      if (!kpiValueIsSet()) attributes.add("kpiValue");
      if (!kpiUnitIsSet()) attributes.add("kpiUnit");
      return "Cannot build SingleRouteResult, some of required attributes are not set " + attributes;
    }
  }

  @Generated(from = "AbstractSoftAssessmentResult.AbstractSingleRouteResult", generator = "Immutables")
  public interface CategoryBuildStage extends BuildStart {
  }

  @Generated(from = "AbstractSoftAssessmentResult.AbstractSingleRouteResult", generator = "Immutables")
  public interface VisitorIdBuildStage {
    VisitorDutyHoursBuildStage visitorId(String visitorId);
  }

  @Generated(from = "AbstractSoftAssessmentResult.AbstractSingleRouteResult", generator = "Immutables")
  public interface VisitorDutyHoursBuildStage {
    VisitorDutyHoursIndexBuildStage visitorDutyHours(String visitorDutyHours);
  }

  @Generated(from = "AbstractSoftAssessmentResult.AbstractSingleRouteResult", generator = "Immutables")
  public interface VisitorDutyHoursIndexBuildStage {
    CostBuildStage visitorDutyHoursIndex(int visitorDutyHoursIndex);
  }

  @Generated(from = "AbstractSoftAssessmentResult.AbstractSingleRouteResult", generator = "Immutables")
  public interface CostBuildStage {
    KpiValueBuildStage cost(double cost);
  }

  @Generated(from = "AbstractSoftAssessmentResult.AbstractSingleRouteResult", generator = "Immutables")
  public interface KpiValueBuildStage {
    KpiUnitBuildStage kpiValue(double kpiValue);
  }

  @Generated(from = "AbstractSoftAssessmentResult.AbstractSingleRouteResult", generator = "Immutables")
  public interface KpiUnitBuildStage {
    BuildFinal kpiUnit(String kpiUnit);
  }

  @Generated(from = "AbstractSoftAssessmentResult.AbstractSingleRouteResult", generator = "Immutables")
  public interface BuildStart {
    VisitorIdBuildStage category(String category);
  }

  @Generated(from = "AbstractSoftAssessmentResult.AbstractSingleRouteResult", generator = "Immutables")
  public interface BuildFinal {
    @CanIgnoreReturnValue BuildFinal addElementIds(String element);
    @CanIgnoreReturnValue BuildFinal addElementIds(String... elements);
    @CanIgnoreReturnValue BuildFinal addAllElementIds(Iterable<String> elements);
    @CanIgnoreReturnValue BuildFinal addViolatingElementIds(String element);
    @CanIgnoreReturnValue BuildFinal addViolatingElementIds(String... elements);
    @CanIgnoreReturnValue BuildFinal addAllViolatingElementIds(Iterable<String> elements);
    @CanIgnoreReturnValue BuildFinal addViolations(Violation element);
    @CanIgnoreReturnValue BuildFinal addViolations(Violation... elements);
    @CanIgnoreReturnValue BuildFinal addAllViolations(Iterable<? extends Violation> elements);
    @CanIgnoreReturnValue BuildFinal extraInfo(String extraInfo);
    @CanIgnoreReturnValue BuildFinal extraInfo(Optional<String> extraInfo);
    @CanIgnoreReturnValue BuildFinal shortStatus(RouteResultStatusTag shortStatus);
    SingleRouteResult build();
  }

  /**
   * Mutable holder that Jackson fills; {@link SingleRouteResult#fromJson} turns it into an
   * immutable instance. Its accessors are not supported.
   */
  @Deprecated
  @Generated(from = "AbstractSoftAssessmentResult.AbstractSingleRouteResult", generator = "Immutables")
  @JsonDeserialize
  static final class JsonDraft extends AbstractSoftAssessmentResult.AbstractSingleRouteResult {
    @JsonIgnore
    @Nullable String category;

    @JsonIgnore
    @Nullable String visitorId;

    @JsonIgnore
    @Nullable String visitorDutyHours;

    @JsonIgnore
    int visitorDutyHoursIndex;

    @JsonIgnore
    boolean visitorDutyHoursIndexSet;

    @JsonIgnore
    double cost;

    @JsonIgnore
    boolean costSet;

    @JsonIgnore
    double kpiValue;

    @JsonIgnore
    boolean kpiValueSet;

    @JsonIgnore
    @Nullable String kpiUnit;

    @JsonIgnore
    @Nullable List<String> elementIds = ImmutableList.of();

    @JsonIgnore
    @Nullable List<String> violatingElementIds = ImmutableList.of();

    @JsonIgnore
    @Nullable List<Violation> violations = ImmutableList.of();

    @JsonIgnore
    @Nullable Optional<String> extraInfo = Optional.empty();

    @JsonIgnore
    boolean extraInfoSet;

    @JsonIgnore
    @Nullable RouteResultStatusTag shortStatus;

    @JsonIgnore
    boolean shortStatusSet;

    @JsonProperty(value = "category", required = true)
    public void setCategory(String category) {
      this.category = category;
    }

    @JsonProperty(value = "visitorId", required = true)
    public void setVisitorId(String visitorId) {
      this.visitorId = visitorId;
    }

    @JsonProperty(value = "visitorDutyHours", required = true)
    public void setVisitorDutyHours(String visitorDutyHours) {
      this.visitorDutyHours = visitorDutyHours;
    }

    @JsonProperty(value = "visitorDutyHoursIndex", required = true)
    public void setVisitorDutyHoursIndex(int visitorDutyHoursIndex) {
      this.visitorDutyHoursIndex = visitorDutyHoursIndex;
      this.visitorDutyHoursIndexSet = true;
    }

    @JsonProperty(value = "cost", required = true)
    public void setCost(double cost) {
      this.cost = cost;
      this.costSet = true;
    }

    @JsonProperty(value = "kpiValue", required = true)
    public void setKpiValue(double kpiValue) {
      this.kpiValue = kpiValue;
      this.kpiValueSet = true;
    }

    @JsonProperty(value = "kpiUnit", required = true)
    public void setKpiUnit(String kpiUnit) {
      this.kpiUnit = kpiUnit;
    }

    @JsonProperty("elementIds")
    public void setElementIds(List<String> elementIds) {
      this.elementIds = elementIds;
    }

    @JsonProperty("violatingElementIds")
    public void setViolatingElementIds(List<String> violatingElementIds) {
      this.violatingElementIds = violatingElementIds;
    }

    @JsonProperty("violations")
    public void setViolations(List<Violation> violations) {
      this.violations = violations;
    }

    @JsonProperty("extraInfo")
    public void setExtraInfo(Optional<String> extraInfo) {
      this.extraInfo = extraInfo;
      this.extraInfoSet = null != extraInfo;
    }

    @JsonProperty("shortStatus")
    public void setShortStatus(RouteResultStatusTag shortStatus) {
      this.shortStatus = shortStatus;
      this.shortStatusSet = null != shortStatus;
    }

    @Override
    public String category() { throw new UnsupportedOperationException(); }

    @Override
    public String visitorId() { throw new UnsupportedOperationException(); }

    @Override
    public String visitorDutyHours() { throw new UnsupportedOperationException(); }

    @Override
    public int visitorDutyHoursIndex() { throw new UnsupportedOperationException(); }

    @Override
    public double cost() { throw new UnsupportedOperationException(); }

    @Override
    public double kpiValue() { throw new UnsupportedOperationException(); }

    @Override
    public String kpiUnit() { throw new UnsupportedOperationException(); }

    @Override
    public List<String> elementIds() { throw new UnsupportedOperationException(); }

    @Override
    public List<String> violatingElementIds() { throw new UnsupportedOperationException(); }

    @Override
    public List<Violation> violations() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<String> extraInfo() { throw new UnsupportedOperationException(); }

    @Override
    public RouteResultStatusTag shortStatus() { throw new UnsupportedOperationException(); }
  }
}
