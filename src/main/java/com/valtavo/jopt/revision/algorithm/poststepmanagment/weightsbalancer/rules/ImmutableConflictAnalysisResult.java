package com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.rules;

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

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

/**
 * Immutable implementation of {@link AbstractConflictAnalysisResult}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableConflictAnalysisResult.builder()}.
 */
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
@Generated(from = "AbstractConflictAnalysisResult", generator = "Immutables")
@Immutable
@SuppressFBWarnings
public final class ImmutableConflictAnalysisResult extends AbstractConflictAnalysisResult {
  private final WeightConflictRule rule;
  private final double severity;
  private final AbstractConflictAnalysisResult.DominantSide dominantSide;
  private final ImmutableList<AbstractWeightConflictRule.ConflictOutcome> outcome;
  private final double costA;
  private final double costB;
  private final double avgDeltaA;
  private final double avgDeltaB;
  private final double directionalRatio;
  private final ImmutableList<WeightDelta> deltasGroupA;
  private final ImmutableList<WeightDelta> deltasGroupB;

  private ImmutableConflictAnalysisResult(
      WeightConflictRule rule,
      double severity,
      AbstractConflictAnalysisResult.DominantSide dominantSide,
      Iterable<? extends AbstractWeightConflictRule.ConflictOutcome> outcome,
      double costA,
      double costB,
      double avgDeltaA,
      double avgDeltaB,
      double directionalRatio,
      Iterable<? extends WeightDelta> deltasGroupA,
      Iterable<? extends WeightDelta> deltasGroupB) {
    this.rule = Objects.requireNonNull(rule, "rule");
    this.severity = severity;
    this.dominantSide = Objects.requireNonNull(dominantSide, "dominantSide");
    this.outcome = ImmutableList.copyOf(outcome);
    this.costA = costA;
    this.costB = costB;
    this.avgDeltaA = avgDeltaA;
    this.avgDeltaB = avgDeltaB;
    this.directionalRatio = directionalRatio;
    this.deltasGroupA = ImmutableList.copyOf(deltasGroupA);
    this.deltasGroupB = ImmutableList.copyOf(deltasGroupB);
  }

  private ImmutableConflictAnalysisResult(
      ImmutableConflictAnalysisResult original,
      WeightConflictRule rule,
      double severity,
      AbstractConflictAnalysisResult.DominantSide dominantSide,
      ImmutableList<AbstractWeightConflictRule.ConflictOutcome> outcome,
      double costA,
      double costB,
      double avgDeltaA,
      double avgDeltaB,
      double directionalRatio,
      ImmutableList<WeightDelta> deltasGroupA,
      ImmutableList<WeightDelta> deltasGroupB) {
    this.rule = rule;
    this.severity = severity;
    this.dominantSide = dominantSide;
    this.outcome = outcome;
    this.costA = costA;
    this.costB = costB;
    this.avgDeltaA = avgDeltaA;
    this.avgDeltaB = avgDeltaB;
    this.directionalRatio = directionalRatio;
    this.deltasGroupA = deltasGroupA;
    this.deltasGroupB = deltasGroupB;
  }

  /**
   * @return The value of the {@code rule} attribute
   */
  @JsonProperty(value = "rule", required = true)
  @Override
  public WeightConflictRule getRule() {
    return rule;
  }

  /**
   * @return The value of the {@code severity} attribute
   */
  @JsonProperty(value = "severity", required = true)
  @Override
  public double getSeverity() {
    return severity;
  }

  /**
   * @return The value of the {@code dominantSide} attribute
   */
  @JsonProperty(value = "dominantSide", required = true)
  @Override
  public AbstractConflictAnalysisResult.DominantSide getDominantSide() {
    return dominantSide;
  }

  /**
   * @return The value of the {@code outcome} attribute
   */
  @JsonProperty("outcome")
  public ImmutableList<AbstractWeightConflictRule.ConflictOutcome> getOutcomeList() {
    return outcome;
  }

  /**
   * @return The value of the {@code costA} attribute
   */
  @JsonProperty(value = "costA", required = true)
  @Override
  public double getCostA() {
    return costA;
  }

  /**
   * @return The value of the {@code costB} attribute
   */
  @JsonProperty(value = "costB", required = true)
  @Override
  public double getCostB() {
    return costB;
  }

  /**
   * @return The value of the {@code avgDeltaA} attribute
   */
  @JsonProperty(value = "avgDeltaA", required = true)
  @Override
  public double getAvgDeltaA() {
    return avgDeltaA;
  }

  /**
   * @return The value of the {@code avgDeltaB} attribute
   */
  @JsonProperty(value = "avgDeltaB", required = true)
  @Override
  public double getAvgDeltaB() {
    return avgDeltaB;
  }

  /**
   * @return The value of the {@code directionalRatio} attribute
   */
  @JsonProperty(value = "directionalRatio", required = true)
  @Override
  public double getDirectionalRatio() {
    return directionalRatio;
  }

  /**
   * @return The value of the {@code deltasGroupA} attribute
   */
  @JsonProperty("deltasGroupA")
  public ImmutableList<WeightDelta> getDeltasGroupAList() {
    return deltasGroupA;
  }

  /**
   * @return The value of the {@code deltasGroupB} attribute
   */
  @JsonProperty("deltasGroupB")
  public ImmutableList<WeightDelta> getDeltasGroupBList() {
    return deltasGroupB;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractConflictAnalysisResult#getRule() rule} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for rule
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableConflictAnalysisResult withRule(WeightConflictRule value) {
    if (this.rule == value) return this;
    WeightConflictRule newValue = Objects.requireNonNull(value, "rule");
    return new ImmutableConflictAnalysisResult(this, newValue, this.severity, this.dominantSide, this.outcome, this.costA, this.costB, this.avgDeltaA, this.avgDeltaB, this.directionalRatio, this.deltasGroupA, this.deltasGroupB);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractConflictAnalysisResult#getSeverity() severity} attribute.
   * A value strict bits equality check is used to prevent copying of the same value by returning {@code this}.
   * <p><em>If the same as existing value, the method returns the same immutable instance</em>
   * @param value A new value for severity
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableConflictAnalysisResult withSeverity(double value) {
    if (Double.doubleToLongBits(this.severity) == Double.doubleToLongBits(value)) return this;
    return new ImmutableConflictAnalysisResult(this, this.rule, value, this.dominantSide, this.outcome, this.costA, this.costB, this.avgDeltaA, this.avgDeltaB, this.directionalRatio, this.deltasGroupA, this.deltasGroupB);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractConflictAnalysisResult#getDominantSide() dominantSide} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * <p><em>If the same as existing value, the method returns the same immutable instance</em>
   * @param value A new value for dominantSide
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableConflictAnalysisResult withDominantSide(AbstractConflictAnalysisResult.DominantSide value) {
    AbstractConflictAnalysisResult.DominantSide newValue = Objects.requireNonNull(value, "dominantSide");
    if (this.dominantSide == newValue) return this;
    return new ImmutableConflictAnalysisResult(this, this.rule, this.severity, newValue, this.outcome, this.costA, this.costB, this.avgDeltaA, this.avgDeltaB, this.directionalRatio, this.deltasGroupA, this.deltasGroupB);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractConflictAnalysisResult#getOutcome() outcome}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableConflictAnalysisResult withOutcome(AbstractWeightConflictRule.ConflictOutcome... elements) {
    ImmutableList<AbstractWeightConflictRule.ConflictOutcome> newValue = ImmutableList.copyOf(elements);
    return new ImmutableConflictAnalysisResult(this, this.rule, this.severity, this.dominantSide, newValue, this.costA, this.costB, this.avgDeltaA, this.avgDeltaB, this.directionalRatio, this.deltasGroupA, this.deltasGroupB);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractConflictAnalysisResult#getOutcome() outcome}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of outcome elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableConflictAnalysisResult withOutcomes(Iterable<? extends AbstractWeightConflictRule.ConflictOutcome> elements) {
    if (this.outcome == elements) return this;
    ImmutableList<AbstractWeightConflictRule.ConflictOutcome> newValue = ImmutableList.copyOf(elements);
    return new ImmutableConflictAnalysisResult(this, this.rule, this.severity, this.dominantSide, newValue, this.costA, this.costB, this.avgDeltaA, this.avgDeltaB, this.directionalRatio, this.deltasGroupA, this.deltasGroupB);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractConflictAnalysisResult#getCostA() costA} attribute.
   * A value strict bits equality check is used to prevent copying of the same value by returning {@code this}.
   * <p><em>If the same as existing value, the method returns the same immutable instance</em>
   * @param value A new value for costA
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableConflictAnalysisResult withCostA(double value) {
    if (Double.doubleToLongBits(this.costA) == Double.doubleToLongBits(value)) return this;
    return new ImmutableConflictAnalysisResult(this, this.rule, this.severity, this.dominantSide, this.outcome, value, this.costB, this.avgDeltaA, this.avgDeltaB, this.directionalRatio, this.deltasGroupA, this.deltasGroupB);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractConflictAnalysisResult#getCostB() costB} attribute.
   * A value strict bits equality check is used to prevent copying of the same value by returning {@code this}.
   * <p><em>If the same as existing value, the method returns the same immutable instance</em>
   * @param value A new value for costB
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableConflictAnalysisResult withCostB(double value) {
    if (Double.doubleToLongBits(this.costB) == Double.doubleToLongBits(value)) return this;
    return new ImmutableConflictAnalysisResult(this, this.rule, this.severity, this.dominantSide, this.outcome, this.costA, value, this.avgDeltaA, this.avgDeltaB, this.directionalRatio, this.deltasGroupA, this.deltasGroupB);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractConflictAnalysisResult#getAvgDeltaA() avgDeltaA} attribute.
   * A value strict bits equality check is used to prevent copying of the same value by returning {@code this}.
   * <p><em>If the same as existing value, the method returns the same immutable instance</em>
   * @param value A new value for avgDeltaA
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableConflictAnalysisResult withAvgDeltaA(double value) {
    if (Double.doubleToLongBits(this.avgDeltaA) == Double.doubleToLongBits(value)) return this;
    return new ImmutableConflictAnalysisResult(this, this.rule, this.severity, this.dominantSide, this.outcome, this.costA, this.costB, value, this.avgDeltaB, this.directionalRatio, this.deltasGroupA, this.deltasGroupB);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractConflictAnalysisResult#getAvgDeltaB() avgDeltaB} attribute.
   * A value strict bits equality check is used to prevent copying of the same value by returning {@code this}.
   * <p><em>If the same as existing value, the method returns the same immutable instance</em>
   * @param value A new value for avgDeltaB
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableConflictAnalysisResult withAvgDeltaB(double value) {
    if (Double.doubleToLongBits(this.avgDeltaB) == Double.doubleToLongBits(value)) return this;
    return new ImmutableConflictAnalysisResult(this, this.rule, this.severity, this.dominantSide, this.outcome, this.costA, this.costB, this.avgDeltaA, value, this.directionalRatio, this.deltasGroupA, this.deltasGroupB);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractConflictAnalysisResult#getDirectionalRatio() directionalRatio} attribute.
   * A value strict bits equality check is used to prevent copying of the same value by returning {@code this}.
   * <p><em>If the same as existing value, the method returns the same immutable instance</em>
   * @param value A new value for directionalRatio
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableConflictAnalysisResult withDirectionalRatio(double value) {
    if (Double.doubleToLongBits(this.directionalRatio) == Double.doubleToLongBits(value)) return this;
    return new ImmutableConflictAnalysisResult(this, this.rule, this.severity, this.dominantSide, this.outcome, this.costA, this.costB, this.avgDeltaA, this.avgDeltaB, value, this.deltasGroupA, this.deltasGroupB);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractConflictAnalysisResult#getDeltasGroupA() deltasGroupA}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableConflictAnalysisResult withDeltasGroupA(WeightDelta... elements) {
    ImmutableList<WeightDelta> newValue = ImmutableList.copyOf(elements);
    return new ImmutableConflictAnalysisResult(this, this.rule, this.severity, this.dominantSide, this.outcome, this.costA, this.costB, this.avgDeltaA, this.avgDeltaB, this.directionalRatio, newValue, this.deltasGroupB);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractConflictAnalysisResult#getDeltasGroupA() deltasGroupA}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of deltasGroupA elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableConflictAnalysisResult withDeltasGroupAs(Iterable<? extends WeightDelta> elements) {
    if (this.deltasGroupA == elements) return this;
    ImmutableList<WeightDelta> newValue = ImmutableList.copyOf(elements);
    return new ImmutableConflictAnalysisResult(this, this.rule, this.severity, this.dominantSide, this.outcome, this.costA, this.costB, this.avgDeltaA, this.avgDeltaB, this.directionalRatio, newValue, this.deltasGroupB);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractConflictAnalysisResult#getDeltasGroupB() deltasGroupB}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableConflictAnalysisResult withDeltasGroupB(WeightDelta... elements) {
    ImmutableList<WeightDelta> newValue = ImmutableList.copyOf(elements);
    return new ImmutableConflictAnalysisResult(this, this.rule, this.severity, this.dominantSide, this.outcome, this.costA, this.costB, this.avgDeltaA, this.avgDeltaB, this.directionalRatio, this.deltasGroupA, newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractConflictAnalysisResult#getDeltasGroupB() deltasGroupB}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of deltasGroupB elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableConflictAnalysisResult withDeltasGroupBs(Iterable<? extends WeightDelta> elements) {
    if (this.deltasGroupB == elements) return this;
    ImmutableList<WeightDelta> newValue = ImmutableList.copyOf(elements);
    return new ImmutableConflictAnalysisResult(this, this.rule, this.severity, this.dominantSide, this.outcome, this.costA, this.costB, this.avgDeltaA, this.avgDeltaB, this.directionalRatio, this.deltasGroupA, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableConflictAnalysisResult} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableConflictAnalysisResult
        && equalTo((ImmutableConflictAnalysisResult) another);
  }

  private boolean equalTo(ImmutableConflictAnalysisResult another) {
    return rule.equals(another.rule)
        && Double.doubleToLongBits(severity) == Double.doubleToLongBits(another.severity)
        && dominantSide.equals(another.dominantSide)
        && outcome.equals(another.outcome)
        && Double.doubleToLongBits(costA) == Double.doubleToLongBits(another.costA)
        && Double.doubleToLongBits(costB) == Double.doubleToLongBits(another.costB)
        && Double.doubleToLongBits(avgDeltaA) == Double.doubleToLongBits(another.avgDeltaA)
        && Double.doubleToLongBits(avgDeltaB) == Double.doubleToLongBits(another.avgDeltaB)
        && Double.doubleToLongBits(directionalRatio) == Double.doubleToLongBits(another.directionalRatio)
        && deltasGroupA.equals(another.deltasGroupA)
        && deltasGroupB.equals(another.deltasGroupB);
  }

  /**
   * Computes a hash code from attributes: {@code rule}, {@code severity}, {@code dominantSide}, {@code outcome}, {@code costA}, {@code costB}, {@code avgDeltaA}, {@code avgDeltaB}, {@code directionalRatio}, {@code deltasGroupA}, {@code deltasGroupB}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + rule.hashCode();
    h += (h << 5) + Doubles.hashCode(severity);
    h += (h << 5) + dominantSide.hashCode();
    h += (h << 5) + outcome.hashCode();
    h += (h << 5) + Doubles.hashCode(costA);
    h += (h << 5) + Doubles.hashCode(costB);
    h += (h << 5) + Doubles.hashCode(avgDeltaA);
    h += (h << 5) + Doubles.hashCode(avgDeltaB);
    h += (h << 5) + Doubles.hashCode(directionalRatio);
    h += (h << 5) + deltasGroupA.hashCode();
    h += (h << 5) + deltasGroupB.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code ConflictAnalysisResult} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ConflictAnalysisResult")
        .omitNullValues()
        .add("rule", rule)
        .add("severity", severity)
        .add("dominantSide", dominantSide)
        .add("outcome", outcome)
        .add("costA", costA)
        .add("costB", costB)
        .add("avgDeltaA", avgDeltaA)
        .add("avgDeltaB", avgDeltaB)
        .add("directionalRatio", directionalRatio)
        .add("deltasGroupA", deltasGroupA)
        .add("deltasGroupB", deltasGroupB)
        .toString();
  }

  /**
   * Builds an immutable {@code ConflictAnalysisResult} instance from its JSON delegate.
   * @param json The deserialized delegate
   * @return An immutable ConflictAnalysisResult instance
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableConflictAnalysisResult fromJson(ConflictAnalysisResultJson json) {
    Builder builder = (Builder) ImmutableConflictAnalysisResult.builder();
    if (json.rule != null) {
      builder.setRule(json.rule);
    }
    if (json.severityIsSet) {
      builder.setSeverity(json.severity);
    }
    if (json.dominantSide != null) {
      builder.setDominantSide(json.dominantSide);
    }
    if (json.outcome != null) {
      builder.appendAllOutcomes(json.outcome);
    }
    if (json.costAIsSet) {
      builder.setCostA(json.costA);
    }
    if (json.costBIsSet) {
      builder.setCostB(json.costB);
    }
    if (json.avgDeltaAIsSet) {
      builder.setAvgDeltaA(json.avgDeltaA);
    }
    if (json.avgDeltaBIsSet) {
      builder.setAvgDeltaB(json.avgDeltaB);
    }
    if (json.directionalRatioIsSet) {
      builder.setDirectionalRatio(json.directionalRatio);
    }
    if (json.deltasGroupA != null) {
      builder.appendAllDeltasGroupA(json.deltasGroupA);
    }
    if (json.deltasGroupB != null) {
      builder.appendAllDeltasGroupB(json.deltasGroupB);
    }
    return builder.build();
  }

  public static ImmutableConflictAnalysisResult of(WeightConflictRule rule, double severity, AbstractConflictAnalysisResult.DominantSide dominantSide, List<AbstractWeightConflictRule.ConflictOutcome> outcome, double costA, double costB, double avgDeltaA, double avgDeltaB, double directionalRatio, List<WeightDelta> deltasGroupA, List<WeightDelta> deltasGroupB) {
    return of(rule, severity, dominantSide, (Iterable<AbstractWeightConflictRule.ConflictOutcome>) outcome, costA, costB, avgDeltaA, avgDeltaB, directionalRatio, (Iterable<WeightDelta>) deltasGroupA, (Iterable<WeightDelta>) deltasGroupB);
  }

  public static ImmutableConflictAnalysisResult of(WeightConflictRule rule, double severity, AbstractConflictAnalysisResult.DominantSide dominantSide, Iterable<? extends AbstractWeightConflictRule.ConflictOutcome> outcome, double costA, double costB, double avgDeltaA, double avgDeltaB, double directionalRatio, Iterable<? extends WeightDelta> deltasGroupA, Iterable<? extends WeightDelta> deltasGroupB) {
    return new ImmutableConflictAnalysisResult(rule, severity, dominantSide, outcome, costA, costB, avgDeltaA, avgDeltaB, directionalRatio, deltasGroupA, deltasGroupB);
  }

  /**
   * Creates an immutable copy of a {@link AbstractConflictAnalysisResult} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ConflictAnalysisResult instance
   */
  public static ImmutableConflictAnalysisResult copyOf(AbstractConflictAnalysisResult instance) {
    if (instance instanceof ImmutableConflictAnalysisResult) {
      return (ImmutableConflictAnalysisResult) instance;
    }
    return ((Builder) ImmutableConflictAnalysisResult.builder())
        .setRule(instance.getRule())
        .setSeverity(instance.getSeverity())
        .setDominantSide(instance.getDominantSide())
        .appendAllOutcomes(instance.getOutcome())
        .setCostA(instance.getCostA())
        .setCostB(instance.getCostB())
        .setAvgDeltaA(instance.getAvgDeltaA())
        .setAvgDeltaB(instance.getAvgDeltaB())
        .setDirectionalRatio(instance.getDirectionalRatio())
        .appendAllDeltasGroupA(instance.getDeltasGroupA())
        .appendAllDeltasGroupB(instance.getDeltasGroupB())
        .build();
  }

  /**
   * Creates a staged builder for {@link ImmutableConflictAnalysisResult ImmutableConflictAnalysisResult}.
   * <pre>
   * ImmutableConflictAnalysisResult.builder()
   *    .withRule(com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.rules.WeightConflictRule) // required {@link AbstractConflictAnalysisResult#getRule() rule}
   *    .withSeverity(double) // required {@link AbstractConflictAnalysisResult#getSeverity() severity}
   *    .withDominantSide(com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.rules.AbstractConflictAnalysisResult.DominantSide) // required {@link AbstractConflictAnalysisResult#getDominantSide() dominantSide}
   *    .withCostA(double) // required {@link AbstractConflictAnalysisResult#getCostA() costA}
   *    .withCostB(double) // required {@link AbstractConflictAnalysisResult#getCostB() costB}
   *    .withAvgDeltaA(double) // required {@link AbstractConflictAnalysisResult#getAvgDeltaA() avgDeltaA}
   *    .withAvgDeltaB(double) // required {@link AbstractConflictAnalysisResult#getAvgDeltaB() avgDeltaB}
   *    .withDirectionalRatio(double) // required {@link AbstractConflictAnalysisResult#getDirectionalRatio() directionalRatio}
   *    .addOutcome(com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.rules.AbstractWeightConflictRule.ConflictOutcome) // {@link AbstractConflictAnalysisResult#getOutcome() outcome} elements
   *    .addDeltasGroupA(com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.rules.WeightDelta) // {@link AbstractConflictAnalysisResult#getDeltasGroupA() deltasGroupA} elements
   *    .addDeltasGroupB(com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.rules.WeightDelta) // {@link AbstractConflictAnalysisResult#getDeltasGroupB() deltasGroupB} elements
   *    .build();
   * </pre>
   * @return A new ImmutableConflictAnalysisResult builder
   */
  public static ImmutableConflictAnalysisResult.StartStep builder() {
    return new ImmutableConflictAnalysisResult.Builder();
  }

  // List-typed accessors of the abstract type; they return the immutable lists held here.
  @Override
  public List<WeightDelta> getDeltasGroupB() {
    return getDeltasGroupBList();
  }

  @Override
  public List<WeightDelta> getDeltasGroupA() {
    return getDeltasGroupAList();
  }

  @Override
  public List<AbstractWeightConflictRule.ConflictOutcome> getOutcome() {
    return getOutcomeList();
  }

  /**
   * Builds instances of type {@link ImmutableConflictAnalysisResult ImmutableConflictAnalysisResult}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractConflictAnalysisResult", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements StartStep, SeverityStep, DominantSideStep, CostAStep, CostBStep, AvgDeltaAStep, AvgDeltaBStep, DirectionalRatioStep, DeltasStep {
    private static final long RULE_SET_BIT = 0x1L;
    private static final long SEVERITY_SET_BIT = 0x2L;
    private static final long DOMINANT_SIDE_SET_BIT = 0x4L;
    private static final long COST_A_SET_BIT = 0x8L;
    private static final long COST_B_SET_BIT = 0x10L;
    private static final long AVG_DELTA_A_SET_BIT = 0x20L;
    private static final long AVG_DELTA_B_SET_BIT = 0x40L;
    private static final long DIRECTIONAL_RATIO_SET_BIT = 0x80L;
    private long initBits = 0xffL;

    @Nullable
    private WeightConflictRule rule;
    private double severity;
    @Nullable
    private AbstractConflictAnalysisResult.DominantSide dominantSide;
    private final ImmutableList.Builder<AbstractWeightConflictRule.ConflictOutcome> outcome = ImmutableList.builder();
    private double costA;
    private double costB;
    private double avgDeltaA;
    private double avgDeltaB;
    private double directionalRatio;
    private final ImmutableList.Builder<WeightDelta> deltasGroupA = ImmutableList.builder();
    private final ImmutableList.Builder<WeightDelta> deltasGroupB = ImmutableList.builder();

    private Builder() {
    }

    @Override
    @JsonProperty("deltasGroupA")
    @CanIgnoreReturnValue
    public DeltasStep addAllDeltasGroupA(Iterable elements) {
      return appendAllDeltasGroupA(elements);
    }

    @Override
    @JsonProperty("outcome")
    @CanIgnoreReturnValue
    public DeltasStep addAllOutcomes(Iterable elements) {
      return appendAllOutcomes(elements);
    }

    @Override
    @JsonProperty("deltasGroupB")
    @CanIgnoreReturnValue
    public DeltasStep addAllDeltasGroupB(Iterable elements) {
      return appendAllDeltasGroupB(elements);
    }

    @Override
    @CanIgnoreReturnValue
    public DeltasStep addOutcome(AbstractWeightConflictRule.ConflictOutcome element) {
      return appendOutcome(element);
    }

    @Override
    @CanIgnoreReturnValue
    public DeltasStep addOutcome(AbstractWeightConflictRule.ConflictOutcome... elements) {
      return appendOutcome(elements);
    }

    @Override
    @CanIgnoreReturnValue
    public DeltasStep addDeltasGroupA(WeightDelta element) {
      return appendDeltasGroupA(element);
    }

    @Override
    @CanIgnoreReturnValue
    public DeltasStep addDeltasGroupA(WeightDelta... elements) {
      return appendDeltasGroupA(elements);
    }

    @Override
    @CanIgnoreReturnValue
    public DeltasStep addDeltasGroupB(WeightDelta element) {
      return appendDeltasGroupB(element);
    }

    @Override
    @CanIgnoreReturnValue
    public DeltasStep addDeltasGroupB(WeightDelta... elements) {
      return appendDeltasGroupB(elements);
    }

    @Override
    public ImmutableConflictAnalysisResult build() {
      checkRequiredAttributes();
      return new ImmutableConflictAnalysisResult(
        null,
        rule,
        severity,
        dominantSide,
        outcome.build(), costA,
        costB,
        avgDeltaA,
        avgDeltaB,
        directionalRatio,
        deltasGroupA.build(),
        deltasGroupB.build());
    }

    @JsonProperty(value = "rule", required = true)
    @Override
    @CanIgnoreReturnValue
    public SeverityStep withRule(WeightConflictRule rule) {
      return setRule(rule);
    }

    @JsonProperty(value = "severity", required = true)
    @Override
    @CanIgnoreReturnValue
    public DominantSideStep withSeverity(double severity) {
      return setSeverity(severity);
    }

    @JsonProperty(value = "dominantSide", required = true)
    @Override
    @CanIgnoreReturnValue
    public CostAStep withDominantSide(AbstractConflictAnalysisResult.DominantSide dominantSide) {
      return setDominantSide(dominantSide);
    }

    @JsonProperty(value = "costA", required = true)
    @Override
    @CanIgnoreReturnValue
    public CostBStep withCostA(double costA) {
      return setCostA(costA);
    }

    @JsonProperty(value = "costB", required = true)
    @Override
    @CanIgnoreReturnValue
    public AvgDeltaAStep withCostB(double costB) {
      return setCostB(costB);
    }

    @JsonProperty(value = "avgDeltaA", required = true)
    @Override
    @CanIgnoreReturnValue
    public AvgDeltaBStep withAvgDeltaA(double avgDeltaA) {
      return setAvgDeltaA(avgDeltaA);
    }

    @JsonProperty(value = "avgDeltaB", required = true)
    @Override
    @CanIgnoreReturnValue
    public DirectionalRatioStep withAvgDeltaB(double avgDeltaB) {
      return setAvgDeltaB(avgDeltaB);
    }

    @JsonProperty(value = "directionalRatio", required = true)
    @Override
    @CanIgnoreReturnValue
    public DeltasStep withDirectionalRatio(double directionalRatio) {
      return setDirectionalRatio(directionalRatio);
    }

    /**
     * Initializes the value for the {@link AbstractConflictAnalysisResult#getRule() rule} attribute.
     * @param rule The value for rule
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "rule", required = true)
    @CanIgnoreReturnValue
    public final Builder setRule(WeightConflictRule rule) {
      checkNotIsSet(ruleIsSet(), "rule");
      this.rule = Objects.requireNonNull(rule, "rule");
      initBits &= ~RULE_SET_BIT;
      return this;
    }

    private boolean ruleIsSet() {
      return (initBits & RULE_SET_BIT) == 0;
    }

    /**
     * Initializes the value for the {@link AbstractConflictAnalysisResult#getSeverity() severity} attribute.
     * @param severity The value for severity
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "severity", required = true)
    @CanIgnoreReturnValue
    public final Builder setSeverity(double severity) {
      checkNotIsSet(severityIsSet(), "severity");
      this.severity = severity;
      initBits &= ~SEVERITY_SET_BIT;
      return this;
    }

    private boolean severityIsSet() {
      return (initBits & SEVERITY_SET_BIT) == 0;
    }

    /**
     * Initializes the value for the {@link AbstractConflictAnalysisResult#getDominantSide() dominantSide} attribute.
     * @param dominantSide The value for dominantSide
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "dominantSide", required = true)
    @CanIgnoreReturnValue
    public final Builder setDominantSide(AbstractConflictAnalysisResult.DominantSide dominantSide) {
      checkNotIsSet(dominantSideIsSet(), "dominantSide");
      this.dominantSide = Objects.requireNonNull(dominantSide, "dominantSide");
      initBits &= ~DOMINANT_SIDE_SET_BIT;
      return this;
    }

    private boolean dominantSideIsSet() {
      return (initBits & DOMINANT_SIDE_SET_BIT) == 0;
    }

    /**
     * Adds one element to {@link AbstractConflictAnalysisResult#getOutcome() outcome} list.
     * @param element A outcome element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder appendOutcome(AbstractWeightConflictRule.ConflictOutcome element) {
      this.outcome.add(element);
      return this;
    }

    /**
     * Adds elements to {@link AbstractConflictAnalysisResult#getOutcome() outcome} list.
     * @param elements An array of outcome elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder appendOutcome(AbstractWeightConflictRule.ConflictOutcome... elements) {
      this.outcome.add(elements);
      return this;
    }


    /**
     * Adds elements to {@link AbstractConflictAnalysisResult#getOutcome() outcome} list.
     * @param elements An iterable of outcome elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("outcome")
    @CanIgnoreReturnValue
    public final Builder appendAllOutcomes(Iterable<? extends AbstractWeightConflictRule.ConflictOutcome> elements) {
      this.outcome.addAll(elements);
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractConflictAnalysisResult#getCostA() costA} attribute.
     * @param costA The value for costA
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "costA", required = true)
    @CanIgnoreReturnValue
    public final Builder setCostA(double costA) {
      checkNotIsSet(costAIsSet(), "costA");
      this.costA = costA;
      initBits &= ~COST_A_SET_BIT;
      return this;
    }

    private boolean costAIsSet() {
      return (initBits & COST_A_SET_BIT) == 0;
    }

    /**
     * Initializes the value for the {@link AbstractConflictAnalysisResult#getCostB() costB} attribute.
     * @param costB The value for costB
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "costB", required = true)
    @CanIgnoreReturnValue
    public final Builder setCostB(double costB) {
      checkNotIsSet(costBIsSet(), "costB");
      this.costB = costB;
      initBits &= ~COST_B_SET_BIT;
      return this;
    }

    private boolean costBIsSet() {
      return (initBits & COST_B_SET_BIT) == 0;
    }

    /**
     * Initializes the value for the {@link AbstractConflictAnalysisResult#getAvgDeltaA() avgDeltaA} attribute.
     * @param avgDeltaA The value for avgDeltaA
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "avgDeltaA", required = true)
    @CanIgnoreReturnValue
    public final Builder setAvgDeltaA(double avgDeltaA) {
      checkNotIsSet(avgDeltaAIsSet(), "avgDeltaA");
      this.avgDeltaA = avgDeltaA;
      initBits &= ~AVG_DELTA_A_SET_BIT;
      return this;
    }

    private boolean avgDeltaAIsSet() {
      return (initBits & AVG_DELTA_A_SET_BIT) == 0;
    }

    /**
     * Initializes the value for the {@link AbstractConflictAnalysisResult#getAvgDeltaB() avgDeltaB} attribute.
     * @param avgDeltaB The value for avgDeltaB
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "avgDeltaB", required = true)
    @CanIgnoreReturnValue
    public final Builder setAvgDeltaB(double avgDeltaB) {
      checkNotIsSet(avgDeltaBIsSet(), "avgDeltaB");
      this.avgDeltaB = avgDeltaB;
      initBits &= ~AVG_DELTA_B_SET_BIT;
      return this;
    }

    private boolean avgDeltaBIsSet() {
      return (initBits & AVG_DELTA_B_SET_BIT) == 0;
    }

    /**
     * Initializes the value for the {@link AbstractConflictAnalysisResult#getDirectionalRatio() directionalRatio} attribute.
     * @param directionalRatio The value for directionalRatio
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "directionalRatio", required = true)
    @CanIgnoreReturnValue
    public final Builder setDirectionalRatio(double directionalRatio) {
      checkNotIsSet(directionalRatioIsSet(), "directionalRatio");
      this.directionalRatio = directionalRatio;
      initBits &= ~DIRECTIONAL_RATIO_SET_BIT;
      return this;
    }

    private boolean directionalRatioIsSet() {
      return (initBits & DIRECTIONAL_RATIO_SET_BIT) == 0;
    }

    /**
     * Adds one element to {@link AbstractConflictAnalysisResult#getDeltasGroupA() deltasGroupA} list.
     * @param element A deltasGroupA element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder appendDeltasGroupA(WeightDelta element) {
      this.deltasGroupA.add(element);
      return this;
    }

    /**
     * Adds elements to {@link AbstractConflictAnalysisResult#getDeltasGroupA() deltasGroupA} list.
     * @param elements An array of deltasGroupA elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder appendDeltasGroupA(WeightDelta... elements) {
      this.deltasGroupA.add(elements);
      return this;
    }


    /**
     * Adds elements to {@link AbstractConflictAnalysisResult#getDeltasGroupA() deltasGroupA} list.
     * @param elements An iterable of deltasGroupA elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("deltasGroupA")
    @CanIgnoreReturnValue
    public final Builder appendAllDeltasGroupA(Iterable<? extends WeightDelta> elements) {
      this.deltasGroupA.addAll(elements);
      return this;
    }

    /**
     * Adds one element to {@link AbstractConflictAnalysisResult#getDeltasGroupB() deltasGroupB} list.
     * @param element A deltasGroupB element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder appendDeltasGroupB(WeightDelta element) {
      this.deltasGroupB.add(element);
      return this;
    }

    /**
     * Adds elements to {@link AbstractConflictAnalysisResult#getDeltasGroupB() deltasGroupB} list.
     * @param elements An array of deltasGroupB elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder appendDeltasGroupB(WeightDelta... elements) {
      this.deltasGroupB.add(elements);
      return this;
    }


    /**
     * Adds elements to {@link AbstractConflictAnalysisResult#getDeltasGroupB() deltasGroupB} list.
     * @param elements An iterable of deltasGroupB elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("deltasGroupB")
    @CanIgnoreReturnValue
    public final Builder appendAllDeltasGroupB(Iterable<? extends WeightDelta> elements) {
      this.deltasGroupB.addAll(elements);
      return this;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of ConflictAnalysisResult is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!ruleIsSet()) attributes.add("rule");
      if (!severityIsSet()) attributes.add("severity");
      if (!dominantSideIsSet()) attributes.add("dominantSide");
      if (!costAIsSet()) attributes.add("costA");
      if (!costBIsSet()) attributes.add("costB");
      if (!avgDeltaAIsSet()) attributes.add("avgDeltaA");
      if (!avgDeltaBIsSet()) attributes.add("avgDeltaB");
      if (!directionalRatioIsSet()) attributes.add("directionalRatio");
      return "Cannot build ConflictAnalysisResult, some of required attributes are not set " + attributes;
    }
  }

  @Deprecated
  @JsonDeserialize
  @Generated(from = "AbstractConflictAnalysisResult", generator = "Immutables")
  static final class ConflictAnalysisResultJson extends AbstractConflictAnalysisResult {
    @JsonIgnore
    @Nullable WeightConflictRule rule;
    @JsonIgnore
    double severity;
    @JsonIgnore
    boolean severityIsSet;
    @JsonIgnore
    @Nullable AbstractConflictAnalysisResult.DominantSide dominantSide;
    @JsonIgnore
    @Nullable List<AbstractWeightConflictRule.ConflictOutcome> outcome = ImmutableList.of();
    @JsonIgnore
    double costA;
    @JsonIgnore
    boolean costAIsSet;
    @JsonIgnore
    double costB;
    @JsonIgnore
    boolean costBIsSet;
    @JsonIgnore
    double avgDeltaA;
    @JsonIgnore
    boolean avgDeltaAIsSet;
    @JsonIgnore
    double avgDeltaB;
    @JsonIgnore
    boolean avgDeltaBIsSet;
    @JsonIgnore
    double directionalRatio;
    @JsonIgnore
    boolean directionalRatioIsSet;
    @JsonIgnore
    @Nullable List<WeightDelta> deltasGroupA = ImmutableList.of();
    @JsonIgnore
    @Nullable List<WeightDelta> deltasGroupB = ImmutableList.of();

    @JsonProperty(value = "rule", required = true)
    public void setRule(WeightConflictRule rule) {
      this.rule = rule;
    }

    @JsonProperty(value = "severity", required = true)
    public void setSeverity(double severity) {
      this.severity = severity;
      this.severityIsSet = true;
    }

    @JsonProperty(value = "dominantSide", required = true)
    public void setDominantSide(AbstractConflictAnalysisResult.DominantSide dominantSide) {
      this.dominantSide = dominantSide;
    }

    @JsonProperty("outcome")
    public void setOutcome(List<AbstractWeightConflictRule.ConflictOutcome> outcome) {
      this.outcome = outcome;
    }

    @JsonProperty(value = "costA", required = true)
    public void setCostA(double costA) {
      this.costA = costA;
      this.costAIsSet = true;
    }

    @JsonProperty(value = "costB", required = true)
    public void setCostB(double costB) {
      this.costB = costB;
      this.costBIsSet = true;
    }

    @JsonProperty(value = "avgDeltaA", required = true)
    public void setAvgDeltaA(double avgDeltaA) {
      this.avgDeltaA = avgDeltaA;
      this.avgDeltaAIsSet = true;
    }

    @JsonProperty(value = "avgDeltaB", required = true)
    public void setAvgDeltaB(double avgDeltaB) {
      this.avgDeltaB = avgDeltaB;
      this.avgDeltaBIsSet = true;
    }

    @JsonProperty(value = "directionalRatio", required = true)
    public void setDirectionalRatio(double directionalRatio) {
      this.directionalRatio = directionalRatio;
      this.directionalRatioIsSet = true;
    }

    @JsonProperty("deltasGroupA")
    public void setDeltasGroupA(List<WeightDelta> deltasGroupA) {
      this.deltasGroupA = deltasGroupA;
    }

    @JsonProperty("deltasGroupB")
    public void setDeltasGroupB(List<WeightDelta> deltasGroupB) {
      this.deltasGroupB = deltasGroupB;
    }

    @Override
    public WeightConflictRule getRule() { throw new UnsupportedOperationException(); }

    @Override
    public double getSeverity() { throw new UnsupportedOperationException(); }

    @Override
    public AbstractConflictAnalysisResult.DominantSide getDominantSide() { throw new UnsupportedOperationException(); }

    @Override
    public List<AbstractWeightConflictRule.ConflictOutcome> getOutcome() { throw new UnsupportedOperationException(); }

    @Override
    public double getCostA() { throw new UnsupportedOperationException(); }

    @Override
    public double getCostB() { throw new UnsupportedOperationException(); }

    @Override
    public double getAvgDeltaA() { throw new UnsupportedOperationException(); }

    @Override
    public double getAvgDeltaB() { throw new UnsupportedOperationException(); }

    @Override
    public double getDirectionalRatio() { throw new UnsupportedOperationException(); }

    @Override
    public List<WeightDelta> getDeltasGroupA() { throw new UnsupportedOperationException(); }

    @Override
    public List<WeightDelta> getDeltasGroupB() { throw new UnsupportedOperationException(); }
  }

  /**
   * A builder for the {@link AbstractConflictAnalysisResult#getCostA() costA} attribute.
   * Primitive attribute initialization builder.
   */
  @Generated(from = "AbstractConflictAnalysisResult", generator = "Immutables")
  public interface CostAStep {
    /**
     * Initializes the value for the {@link AbstractConflictAnalysisResult#getCostA() costA} attribute.
     * @param costA The value for costA
     * @return A next builder stage instance
     */
    CostBStep withCostA(double costA);
  }

  /**
   * A builder for the {@link AbstractConflictAnalysisResult#getCostB() costB} attribute.
   * Primitive attribute initialization builder.
   */
  @Generated(from = "AbstractConflictAnalysisResult", generator = "Immutables")
  public interface CostBStep {
    /**
     * Initializes the value for the {@link AbstractConflictAnalysisResult#getCostB() costB} attribute.
     * @param costB The value for costB
     * @return A next builder stage instance
     */
    AvgDeltaAStep withCostB(double costB);
  }

  /**
   * A builder for the {@link AbstractConflictAnalysisResult#getAvgDeltaB() avgDeltaB} attribute.
   * Primitive attribute initialization builder.
   */
  @Generated(from = "AbstractConflictAnalysisResult", generator = "Immutables")
  public interface AvgDeltaBStep {
    /**
     * Initializes the value for the {@link AbstractConflictAnalysisResult#getAvgDeltaB() avgDeltaB} attribute.
     * @param avgDeltaB The value for avgDeltaB
     * @return A next builder stage instance
     */
    DirectionalRatioStep withAvgDeltaB(double avgDeltaB);
  }

  /**
   * First builder stage, returned by the builder factory method.
   */
  @Generated(from = "AbstractConflictAnalysisResult", generator = "Immutables")
  public interface StartStep extends RuleStep {
  }

  /**
   * A builder for the {@link AbstractConflictAnalysisResult#getDirectionalRatio() directionalRatio} attribute.
   * Primitive attribute initialization builder.
   */
  @Generated(from = "AbstractConflictAnalysisResult", generator = "Immutables")
  public interface DirectionalRatioStep {
    /**
     * Initializes the value for the {@link AbstractConflictAnalysisResult#getDirectionalRatio() directionalRatio} attribute.
     * @param directionalRatio The value for directionalRatio
     * @return A next builder stage instance
     */
    DeltasStep withDirectionalRatio(double directionalRatio);
  }

  /**
   * Builder stage with initialized primitive attributes and collection builders,
   * returned by initialization methods.
   */
  @Generated(from = "AbstractConflictAnalysisResult", generator = "Immutables")
  public interface DeltasStep {
    /**
     * Adds one element to {@link AbstractConflictAnalysisResult#getOutcome() outcome} list.
     * @param element A outcome element
     * @return A next builder stage instance
     */
    @CanIgnoreReturnValue
    DeltasStep addOutcome(AbstractWeightConflictRule.ConflictOutcome element);

    /**
     * Adds elements to {@link AbstractConflictAnalysisResult#getOutcome() outcome} list.
     * @param elements An array of outcome elements
     * @return A next builder stage instance
     */
    @CanIgnoreReturnValue
    DeltasStep addOutcome(AbstractWeightConflictRule.ConflictOutcome... elements);


    /**
     * Adds elements to {@link AbstractConflictAnalysisResult#getOutcome() outcome} list.
     * @param elements An iterable of outcome elements
     * @return A next builder stage instance
     */
    @CanIgnoreReturnValue
    DeltasStep addAllOutcomes(Iterable<? extends AbstractWeightConflictRule.ConflictOutcome> elements);

    /**
     * Adds one element to {@link AbstractConflictAnalysisResult#getDeltasGroupA() deltasGroupA} list.
     * @param element A deltasGroupA element
     * @return A next builder stage instance
     */
    @CanIgnoreReturnValue
    DeltasStep addDeltasGroupA(WeightDelta element);

    /**
     * Adds elements to {@link AbstractConflictAnalysisResult#getDeltasGroupA() deltasGroupA} list.
     * @param elements An array of deltasGroupA elements
     * @return A next builder stage instance
     */
    @CanIgnoreReturnValue
    DeltasStep addDeltasGroupA(WeightDelta... elements);


    /**
     * Adds elements to {@link AbstractConflictAnalysisResult#getDeltasGroupA() deltasGroupA} list.
     * @param elements An iterable of deltasGroupA elements
     * @return A next builder stage instance
     */
    @CanIgnoreReturnValue
    DeltasStep addAllDeltasGroupA(Iterable<? extends WeightDelta> elements);

    /**
     * Adds one element to {@link AbstractConflictAnalysisResult#getDeltasGroupB() deltasGroupB} list.
     * @param element A deltasGroupB element
     * @return A next builder stage instance
     */
    @CanIgnoreReturnValue
    DeltasStep addDeltasGroupB(WeightDelta element);

    /**
     * Adds elements to {@link AbstractConflictAnalysisResult#getDeltasGroupB() deltasGroupB} list.
     * @param elements An array of deltasGroupB elements
     * @return A next builder stage instance
     */
    @CanIgnoreReturnValue
    DeltasStep addDeltasGroupB(WeightDelta... elements);


    /**
     * Adds elements to {@link AbstractConflictAnalysisResult#getDeltasGroupB() deltasGroupB} list.
     * @param elements An iterable of deltasGroupB elements
     * @return A next builder stage instance
     */
    @CanIgnoreReturnValue
    DeltasStep addAllDeltasGroupB(Iterable<? extends WeightDelta> elements);

    /**
     * Builds a new {@link ImmutableConflictAnalysisResult ImmutableConflictAnalysisResult}.
     * @return An immutable instance of ConflictAnalysisResult
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    ImmutableConflictAnalysisResult build();
  }

  /**
   * A builder for the {@link AbstractConflictAnalysisResult#getDominantSide() dominantSide} attribute.
   */
  @Generated(from = "AbstractConflictAnalysisResult", generator = "Immutables")
  public interface DominantSideStep {
    /**
     * Initializes the value for the {@link AbstractConflictAnalysisResult#getDominantSide() dominantSide} attribute.
     * @param dominantSide The value for dominantSide
     * @return A next builder stage instance
     */
    CostAStep withDominantSide(AbstractConflictAnalysisResult.DominantSide dominantSide);
  }

  /**
   * A builder for the {@link AbstractConflictAnalysisResult#getRule() rule} attribute.
   */
  @Generated(from = "AbstractConflictAnalysisResult", generator = "Immutables")
  public interface RuleStep {
    /**
     * Initializes the value for the {@link AbstractConflictAnalysisResult#getRule() rule} attribute.
     * @param rule The value for rule
     * @return A next builder stage instance
     */
    SeverityStep withRule(WeightConflictRule rule);
  }

  /**
   * A builder for the {@link AbstractConflictAnalysisResult#getSeverity() severity} attribute.
   * Primitive attribute initialization builder.
   */
  @Generated(from = "AbstractConflictAnalysisResult", generator = "Immutables")
  public interface SeverityStep {
    /**
     * Initializes the value for the {@link AbstractConflictAnalysisResult#getSeverity() severity} attribute.
     * @param severity The value for severity
     * @return A next builder stage instance
     */
    DominantSideStep withSeverity(double severity);
  }

  /**
   * A builder for the {@link AbstractConflictAnalysisResult#getAvgDeltaA() avgDeltaA} attribute.
   * Primitive attribute initialization builder.
   */
  @Generated(from = "AbstractConflictAnalysisResult", generator = "Immutables")
  public interface AvgDeltaAStep {
    /**
     * Initializes the value for the {@link AbstractConflictAnalysisResult#getAvgDeltaA() avgDeltaA} attribute.
     * @param avgDeltaA The value for avgDeltaA
     * @return A next builder stage instance
     */
    AvgDeltaBStep withAvgDeltaA(double avgDeltaA);
  }
}
