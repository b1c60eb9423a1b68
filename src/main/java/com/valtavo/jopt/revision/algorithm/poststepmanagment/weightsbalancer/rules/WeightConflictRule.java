package com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.rules;

import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.CostBucket;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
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
 * Immutable implementation of {@link AbstractWeightConflictRule}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code WeightConflictRule.builder()}.
 */
@Generated(from = "AbstractWeightConflictRule", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
@SuppressFBWarnings
public final class WeightConflictRule extends AbstractWeightConflictRule {
  private final String ruleName;
  private final String conflictKey;
  private final String explanation;
  private final CostBucket costBucketA;
  private final CostBucket costBucketB;
  private final ImmutableList<ConflictOutcome> outcomeWhenADominant;
  private final ImmutableList<ConflictOutcome> outcomeWhenBDominant;

  private WeightConflictRule(
      String ruleName,
      String conflictKey,
      String explanation,
      CostBucket costBucketA,
      CostBucket costBucketB,
      Iterable<? extends ConflictOutcome> outcomeWhenADominant,
      Iterable<? extends ConflictOutcome> outcomeWhenBDominant) {
    this.ruleName = Objects.requireNonNull(ruleName, "ruleName");
    this.conflictKey = Objects.requireNonNull(conflictKey, "conflictKey");
    this.explanation = Objects.requireNonNull(explanation, "explanation");
    this.costBucketA = Objects.requireNonNull(costBucketA, "costBucketA");
    this.costBucketB = Objects.requireNonNull(costBucketB, "costBucketB");
    this.outcomeWhenADominant = ImmutableList.copyOf(outcomeWhenADominant);
    this.outcomeWhenBDominant = ImmutableList.copyOf(outcomeWhenBDominant);
  }

  private WeightConflictRule(
      WeightConflictRule original,
      String ruleName,
      String conflictKey,
      String explanation,
      CostBucket costBucketA,
      CostBucket costBucketB,
      ImmutableList<ConflictOutcome> outcomeWhenADominant,
      ImmutableList<ConflictOutcome> outcomeWhenBDominant) {
    this.ruleName = ruleName;
    this.conflictKey = conflictKey;
    this.explanation = explanation;
    this.costBucketA = costBucketA;
    this.costBucketB = costBucketB;
    this.outcomeWhenADominant = outcomeWhenADominant;
    this.outcomeWhenBDominant = outcomeWhenBDominant;
  }

  /**
   * Human-readable name of the conflict rule.
   * @return the ruleName
   */
  @JsonProperty(value = "ruleName", required = true)
  @Override
  public String getRuleName() {
    return ruleName;
  }

  /**
   * The key identifying the conflict.
   * @return the conflictKey
   */
  @JsonProperty(value = "conflictKey", required = true)
  @Override
  public String getConflictKey() {
    return conflictKey;
  }

  /**
   * A human-readable description of the rule.
   * @return the explanation
   */
  @JsonProperty(value = "explanation", required = true)
  @Override
  public String getExplanation() {
    return explanation;
  }

  /**
   * The cost bucket A of the rule.
   * @return the cost bucket A
   */
  @JsonProperty(value = "costBucketA", required = true)
  @Override
  public CostBucket getCostBucketA() {
    return costBucketA;
  }

  /**
   * The cost bucket B of the rule.
   * @return the cost bucket B
   */
  @JsonProperty(value = "costBucketB", required = true)
  @Override
  public CostBucket getCostBucketB() {
    return costBucketB;
  }

  /**
   * Outcomes when A is dominant.
   * @return the outcome when A dominant
   */
  @JsonProperty("outcomeWhenADominant")
  public ImmutableList<ConflictOutcome> getOutcomeWhenADominantList() {
    return outcomeWhenADominant;
  }

  /**
   * Outcomes when B is dominant.
   * @return the outcome when B dominant
   */
  @JsonProperty("outcomeWhenBDominant")
  public ImmutableList<ConflictOutcome> getOutcomeWhenBDominantList() {
    return outcomeWhenBDominant;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractWeightConflictRule#getRuleName() ruleName} attribute.
   * An equals check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for ruleName
   * @return A modified copy of the {@code this} object
   */
  public final WeightConflictRule withRuleName(String value) {
    String newValue = Objects.requireNonNull(value, "ruleName");
    if (this.ruleName.equals(newValue)) return this;
    return new WeightConflictRule(
        this,
        newValue,
        this.conflictKey,
        this.explanation,
        this.costBucketA,
        this.costBucketB,
        this.outcomeWhenADominant,
        this.outcomeWhenBDominant);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractWeightConflictRule#getConflictKey() conflictKey} attribute.
   * An equals check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for conflictKey
   * @return A modified copy of the {@code this} object
   */
  public final WeightConflictRule withConflictKey(String value) {
    String newValue = Objects.requireNonNull(value, "conflictKey");
    if (this.conflictKey.equals(newValue)) return this;
    return new WeightConflictRule(
        this,
        this.ruleName,
        newValue,
        this.explanation,
        this.costBucketA,
        this.costBucketB,
        this.outcomeWhenADominant,
        this.outcomeWhenBDominant);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractWeightConflictRule#getExplanation() explanation} attribute.
   * An equals check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for explanation
   * @return A modified copy of the {@code this} object
   */
  public final WeightConflictRule withExplanation(String value) {
    String newValue = Objects.requireNonNull(value, "explanation");
    if (this.explanation.equals(newValue)) return this;
    return new WeightConflictRule(
        this,
        this.ruleName,
        this.conflictKey,
        newValue,
        this.costBucketA,
        this.costBucketB,
        this.outcomeWhenADominant,
        this.outcomeWhenBDominant);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractWeightConflictRule#getCostBucketA() costBucketA} attribute.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for costBucketA
   * @return A modified copy of the {@code this} object
   */
  public final WeightConflictRule withCostBucketA(CostBucket value) {
    if (this.costBucketA == value) return this;
    CostBucket newValue = Objects.requireNonNull(value, "costBucketA");
    return new WeightConflictRule(
        this,
        this.ruleName,
        this.conflictKey,
        this.explanation,
        newValue,
        this.costBucketB,
        this.outcomeWhenADominant,
        this.outcomeWhenBDominant);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractWeightConflictRule#getCostBucketB() costBucketB} attribute.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for costBucketB
   * @return A modified copy of the {@code this} object
   */
  public final WeightConflictRule withCostBucketB(CostBucket value) {
    if (this.costBucketB == value) return this;
    CostBucket newValue = Objects.requireNonNull(value, "costBucketB");
    return new WeightConflictRule(
        this,
        this.ruleName,
        this.conflictKey,
        this.explanation,
        this.costBucketA,
        newValue,
        this.outcomeWhenADominant,
        this.outcomeWhenBDominant);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractWeightConflictRule#getOutcomeWhenADominant() outcomeWhenADominant}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final WeightConflictRule withOutcomeWhenADominant(ConflictOutcome... elements) {
    ImmutableList<ConflictOutcome> newValue = ImmutableList.copyOf(elements);
    return new WeightConflictRule(
        this,
        this.ruleName,
        this.conflictKey,
        this.explanation,
        this.costBucketA,
        this.costBucketB,
        newValue,
        this.outcomeWhenBDominant);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractWeightConflictRule#getOutcomeWhenADominant() outcomeWhenADominant}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of outcomeWhenADominant elements to set
   * @return A modified copy of {@code this} object
   */
  public final WeightConflictRule withOutcomeWhenADominant(Iterable<? extends ConflictOutcome> elements) {
    if (this.outcomeWhenADominant == elements) return this;
    ImmutableList<ConflictOutcome> newValue = ImmutableList.copyOf(elements);
    return new WeightConflictRule(
        this,
        this.ruleName,
        this.conflictKey,
        this.explanation,
        this.costBucketA,
        this.costBucketB,
        newValue,
        this.outcomeWhenBDominant);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractWeightConflictRule#getOutcomeWhenBDominant() outcomeWhenBDominant}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final WeightConflictRule withOutcomeWhenBDominant(ConflictOutcome... elements) {
    ImmutableList<ConflictOutcome> newValue = ImmutableList.copyOf(elements);
    return new WeightConflictRule(
        this,
        this.ruleName,
        this.conflictKey,
        this.explanation,
        this.costBucketA,
        this.costBucketB,
        this.outcomeWhenADominant,
        newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractWeightConflictRule#getOutcomeWhenBDominant() outcomeWhenBDominant}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of outcomeWhenBDominant elements to set
   * @return A modified copy of {@code this} object
   */
  public final WeightConflictRule withOutcomeWhenBDominant(Iterable<? extends ConflictOutcome> elements) {
    if (this.outcomeWhenBDominant == elements) return this;
    ImmutableList<ConflictOutcome> newValue = ImmutableList.copyOf(elements);
    return new WeightConflictRule(
        this,
        this.ruleName,
        this.conflictKey,
        this.explanation,
        this.costBucketA,
        this.costBucketB,
        this.outcomeWhenADominant,
        newValue);
  }

  /**
   * This instance is equal to all instances of {@code WeightConflictRule} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof WeightConflictRule
        && equalTo((WeightConflictRule) another);
  }

  private boolean equalTo(WeightConflictRule another) {
    return ruleName.equals(another.ruleName)
        && conflictKey.equals(another.conflictKey)
        && explanation.equals(another.explanation)
        && costBucketA.equals(another.costBucketA)
        && costBucketB.equals(another.costBucketB)
        && outcomeWhenADominant.equals(another.outcomeWhenADominant)
        && outcomeWhenBDominant.equals(another.outcomeWhenBDominant);
  }

  /**
   * Computes a hash code from attributes: {@code ruleName}, {@code conflictKey}, {@code explanation}, {@code costBucketA}, {@code costBucketB}, {@code outcomeWhenADominant}, {@code outcomeWhenBDominant}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + ruleName.hashCode();
    h += (h << 5) + conflictKey.hashCode();
    h += (h << 5) + explanation.hashCode();
    h += (h << 5) + costBucketA.hashCode();
    h += (h << 5) + costBucketB.hashCode();
    h += (h << 5) + outcomeWhenADominant.hashCode();
    h += (h << 5) + outcomeWhenBDominant.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code WeightConflictRule} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("WeightConflictRule")
        .omitNullValues()
        .add("ruleName", ruleName)
        .add("conflictKey", conflictKey)
        .add("explanation", explanation)
        .add("costBucketA", costBucketA)
        .add("costBucketB", costBucketB)
        .add("outcomeWhenADominant", outcomeWhenADominant)
        .add("outcomeWhenBDominant", outcomeWhenBDominant)
        .toString();
  }

  /**
   * Construct a new immutable {@code WeightConflictRule} instance.
   * @param ruleName The value for the {@code ruleName} attribute
   * @param conflictKey The value for the {@code conflictKey} attribute
   * @param explanation The value for the {@code explanation} attribute
   * @param costBucketA The value for the {@code costBucketA} attribute
   * @param costBucketB The value for the {@code costBucketB} attribute
   * @param outcomeWhenADominant The value for the {@code outcomeWhenADominant} attribute
   * @param outcomeWhenBDominant The value for the {@code outcomeWhenBDominant} attribute
   * @return An immutable WeightConflictRule instance
   */
  public static WeightConflictRule of(String ruleName, String conflictKey, String explanation, CostBucket costBucketA, CostBucket costBucketB, List<ConflictOutcome> outcomeWhenADominant, List<ConflictOutcome> outcomeWhenBDominant) {
    return of(ruleName, conflictKey, explanation, costBucketA, costBucketB, (Iterable<? extends ConflictOutcome>) outcomeWhenADominant, (Iterable<? extends ConflictOutcome>) outcomeWhenBDominant);
  }

  /**
   * Construct a new immutable {@code WeightConflictRule} instance.
   * @param ruleName The value for the {@code ruleName} attribute
   * @param conflictKey The value for the {@code conflictKey} attribute
   * @param explanation The value for the {@code explanation} attribute
   * @param costBucketA The value for the {@code costBucketA} attribute
   * @param costBucketB The value for the {@code costBucketB} attribute
   * @param outcomeWhenADominant The value for the {@code outcomeWhenADominant} attribute
   * @param outcomeWhenBDominant The value for the {@code outcomeWhenBDominant} attribute
   * @return An immutable WeightConflictRule instance
   */
  public static WeightConflictRule of(String ruleName, String conflictKey, String explanation, CostBucket costBucketA, CostBucket costBucketB, Iterable<? extends ConflictOutcome> outcomeWhenADominant, Iterable<? extends ConflictOutcome> outcomeWhenBDominant) {
    return new WeightConflictRule(ruleName, conflictKey, explanation, costBucketA, costBucketB, outcomeWhenADominant, outcomeWhenBDominant);
  }

  /**
   * Creates an immutable copy of a {@link AbstractWeightConflictRule} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable WeightConflictRule instance
   */
  public static WeightConflictRule copyOf(AbstractWeightConflictRule instance) {
    if (instance instanceof WeightConflictRule) {
      return (WeightConflictRule) instance;
    }
    return ((WeightConflictRule.Builder) WeightConflictRule.builder())
        .ruleName(instance.getRuleName())
        .conflictKey(instance.getConflictKey())
        .explanation(instance.getExplanation())
        .costBucketA(instance.getCostBucketA())
        .costBucketB(instance.getCostBucketB())
        .addAllOutcomeWhenADominant(instance.getOutcomeWhenADominant())
        .addAllOutcomeWhenBDominant(instance.getOutcomeWhenBDominant())
        .build();
  }

  /**
   * Creates a builder for {@link WeightConflictRule WeightConflictRule}.
   * <pre>
   * WeightConflictRule.builder()
   *    .ruleName(String) // required {@link AbstractWeightConflictRule#getRuleName() ruleName}
   *    .conflictKey(String) // required {@link AbstractWeightConflictRule#getConflictKey() conflictKey}
   *    .explanation(String) // required {@link AbstractWeightConflictRule#getExplanation() explanation}
   *    .costBucketA(com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.CostBucket) // required {@link AbstractWeightConflictRule#getCostBucketA() costBucketA}
   *    .costBucketB(com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.CostBucket) // required {@link AbstractWeightConflictRule#getCostBucketB() costBucketB}
   *    .addOutcomeWhenADominant|addAllOutcomeWhenADominant(com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.rules.AbstractWeightConflictRule.ConflictOutcome) // {@link AbstractWeightConflictRule#getOutcomeWhenADominant() outcomeWhenADominant} elements
   *    .addOutcomeWhenBDominant|addAllOutcomeWhenBDominant(com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.rules.AbstractWeightConflictRule.ConflictOutcome) // {@link AbstractWeightConflictRule#getOutcomeWhenBDominant() outcomeWhenBDominant} elements
   *    .build();
   * </pre>
   * @return A new WeightConflictRule builder
   */
  public static WeightConflictRule.InitialStage builder() {
    return new WeightConflictRule.Builder();
  }

  /**
   * Returns the same list as {@link #getOutcomeWhenBDominantList()}.
   * @return the outcome when B dominant
   */
@SuppressWarnings({"JavadocReference", "all"})
  @Override
  public List getOutcomeWhenBDominant() {
    return getOutcomeWhenBDominantList();
  }

  /**
   * Returns the same list as {@link #getOutcomeWhenADominantList()}.
   * @return the outcome when A dominant
   */
@SuppressWarnings({"JavadocReference", "all"})
  @Override
  public List getOutcomeWhenADominant() {
    return getOutcomeWhenADominantList();
  }

  /**
   * This instance is Jackson deserializer representation of {@link WeightConflictRule}.
   */
  @Generated(from = "AbstractWeightConflictRule", generator = "Immutables")
  @Deprecated
  @JsonDeserialize
  static final class Json extends AbstractWeightConflictRule {
    @JsonIgnore @Nullable String ruleName;
    @JsonIgnore @Nullable String conflictKey;
    @JsonIgnore @Nullable String explanation;
    @JsonIgnore @Nullable CostBucket costBucketA;
    @JsonIgnore @Nullable CostBucket costBucketB;
    @JsonIgnore @Nullable List<ConflictOutcome> outcomeWhenADominant = ImmutableList.of();
    @JsonIgnore @Nullable List<ConflictOutcome> outcomeWhenBDominant = ImmutableList.of();
    Json() {
    }
    @JsonProperty(value = "ruleName", required = true)
    public void setRuleName(String ruleName) {
      this.ruleName = ruleName;
    }
    @JsonProperty(value = "conflictKey", required = true)
    public void setConflictKey(String conflictKey) {
      this.conflictKey = conflictKey;
    }
    @JsonProperty(value = "explanation", required = true)
    public void setExplanation(String explanation) {
      this.explanation = explanation;
    }
    @JsonProperty(value = "costBucketA", required = true)
    public void setCostBucketA(CostBucket costBucketA) {
      this.costBucketA = costBucketA;
    }
    @JsonProperty(value = "costBucketB", required = true)
    public void setCostBucketB(CostBucket costBucketB) {
      this.costBucketB = costBucketB;
    }
    @JsonProperty("outcomeWhenADominant")
    public void setOutcomeWhenADominant(List<ConflictOutcome> outcomeWhenADominant) {
      this.outcomeWhenADominant = outcomeWhenADominant;
    }
    @JsonProperty("outcomeWhenBDominant")
    public void setOutcomeWhenBDominant(List<ConflictOutcome> outcomeWhenBDominant) {
      this.outcomeWhenBDominant = outcomeWhenBDominant;
    }
    @Override
    public String getRuleName() { throw new UnsupportedOperationException(); }
    @Override
    public String getConflictKey() { throw new UnsupportedOperationException(); }
    @Override
    public String getExplanation() { throw new UnsupportedOperationException(); }
    @Override
    public CostBucket getCostBucketA() { throw new UnsupportedOperationException(); }
    @Override
    public CostBucket getCostBucketB() { throw new UnsupportedOperationException(); }
    @Override
    public List<ConflictOutcome> getOutcomeWhenADominant() { throw new UnsupportedOperationException(); }
    @Override
    public List<ConflictOutcome> getOutcomeWhenBDominant() { throw new UnsupportedOperationException(); }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static WeightConflictRule fromJson(Json json) {
    WeightConflictRule.Builder builder = (WeightConflictRule.Builder) WeightConflictRule.builder();
    if (json.ruleName != null) {
      builder.ruleName(json.ruleName);
    }
    if (json.conflictKey != null) {
      builder.conflictKey(json.conflictKey);
    }
    if (json.explanation != null) {
      builder.explanation(json.explanation);
    }
    if (json.costBucketA != null) {
      builder.costBucketA(json.costBucketA);
    }
    if (json.costBucketB != null) {
      builder.costBucketB(json.costBucketB);
    }
    if (json.outcomeWhenADominant != null) {
      builder.addAllOutcomeWhenADominant(json.outcomeWhenADominant);
    }
    if (json.outcomeWhenBDominant != null) {
      builder.addAllOutcomeWhenBDominant(json.outcomeWhenBDominant);
    }
    return builder.build();
  }

  /**
   * Utility type used to correctly order the construction steps.
   */
  public interface OutcomesStage {
    @CanIgnoreReturnValue OutcomesStage addAllOutcomeWhenBDominant(Iterable<? extends ConflictOutcome> elements);

    @CanIgnoreReturnValue OutcomesStage addOutcomeWhenBDominant(ConflictOutcome... elements);

    @CanIgnoreReturnValue OutcomesStage addOutcomeWhenBDominant(ConflictOutcome element);

    @CanIgnoreReturnValue OutcomesStage addAllOutcomeWhenADominant(Iterable<? extends ConflictOutcome> elements);

    @CanIgnoreReturnValue OutcomesStage addOutcomeWhenADominant(ConflictOutcome... elements);

    @CanIgnoreReturnValue OutcomesStage addOutcomeWhenADominant(ConflictOutcome element);

    /**
     * Builds a new {@link WeightConflictRule WeightConflictRule}.
     * @return An immutable instance of WeightConflictRule
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    WeightConflictRule build();
  }

  /**
   * Utility type used to correctly order the construction steps.
   */
  public interface CostBucketBStage {
    OutcomesStage costBucketB(CostBucket costBucketB);
  }

  /**
   * Utility type used to correctly order the construction steps.
   */
  public interface CostBucketAStage {
    CostBucketBStage costBucketA(CostBucket costBucketA);
  }

  /**
   * Utility type used to correctly order the construction steps.
   */
  public interface ExplanationStage {
    CostBucketAStage explanation(String explanation);
  }

  /**
   * Utility type used to correctly order the construction steps.
   */
  public interface ConflictKeyStage {
    ExplanationStage conflictKey(String conflictKey);
  }

  /**
   * Utility type used to correctly order the construction steps.
   */
  public interface RuleNameStage {
    ConflictKeyStage ruleName(String ruleName);
  }

  /**
   * Utility type used to correctly order the construction steps.
   */
  public interface InitialStage extends RuleNameStage {
  }

  /**
   * Builds instances of type {@link WeightConflictRule WeightConflictRule}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractWeightConflictRule", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements OutcomesStage, ConflictKeyStage, CostBucketAStage, CostBucketBStage, ExplanationStage, InitialStage {
    private static final long INIT_BIT_RULE_NAME = 0x1L;
    private static final long INIT_BIT_CONFLICT_KEY = 0x2L;
    private static final long INIT_BIT_EXPLANATION = 0x4L;
    private static final long INIT_BIT_COST_BUCKET_A = 0x8L;
    private static final long INIT_BIT_COST_BUCKET_B = 0x10L;
    private long initBits = 0x1f;

    private @Nullable String ruleName;
    private @Nullable String conflictKey;
    private @Nullable String explanation;
    private @Nullable CostBucket costBucketA;
    private @Nullable CostBucket costBucketB;
    private final ImmutableList.Builder<ConflictOutcome> outcomeWhenADominant = ImmutableList.builder();
    private final ImmutableList.Builder<ConflictOutcome> outcomeWhenBDominant = ImmutableList.builder();

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractWeightConflictRule#getRuleName() ruleName} attribute.
     * @param ruleName The value for ruleName 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "ruleName", required = true)
    @CanIgnoreReturnValue 
    public final Builder ruleName(String ruleName) {
      checkNotIsSet(isRuleNameSet(), "ruleName");
      this.ruleName = Objects.requireNonNull(ruleName, "ruleName");
      initBits &= ~INIT_BIT_RULE_NAME;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractWeightConflictRule#getConflictKey() conflictKey} attribute.
     * @param conflictKey The value for conflictKey 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "conflictKey", required = true)
    @CanIgnoreReturnValue 
    public final Builder conflictKey(String conflictKey) {
      checkNotIsSet(isConflictKeySet(), "conflictKey");
      this.conflictKey = Objects.requireNonNull(conflictKey, "conflictKey");
      initBits &= ~INIT_BIT_CONFLICT_KEY;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractWeightConflictRule#getExplanation() explanation} attribute.
     * @param explanation The value for explanation 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "explanation", required = true)
    @CanIgnoreReturnValue 
    public final Builder explanation(String explanation) {
      checkNotIsSet(isExplanationSet(), "explanation");
      this.explanation = Objects.requireNonNull(explanation, "explanation");
      initBits &= ~INIT_BIT_EXPLANATION;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractWeightConflictRule#getCostBucketA() costBucketA} attribute.
     * @param costBucketA The value for costBucketA 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "costBucketA", required = true)
    @CanIgnoreReturnValue 
    public final Builder costBucketA(CostBucket costBucketA) {
      checkNotIsSet(isCostBucketASet(), "costBucketA");
      this.costBucketA = Objects.requireNonNull(costBucketA, "costBucketA");
      initBits &= ~INIT_BIT_COST_BUCKET_A;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractWeightConflictRule#getCostBucketB() costBucketB} attribute.
     * @param costBucketB The value for costBucketB 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "costBucketB", required = true)
    @CanIgnoreReturnValue 
    public final Builder costBucketB(CostBucket costBucketB) {
      checkNotIsSet(isCostBucketBSet(), "costBucketB");
      this.costBucketB = Objects.requireNonNull(costBucketB, "costBucketB");
      initBits &= ~INIT_BIT_COST_BUCKET_B;
      return this;
    }

    /**
     * Adds one element to {@link AbstractWeightConflictRule#getOutcomeWhenADominant() outcomeWhenADominant} list.
     * @param element A outcomeWhenADominant element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addOutcomeWhenADominant(ConflictOutcome element) {
      outcomeWhenADominant.add(element);
      return this;
    }

    /**
     * Adds elements to {@link AbstractWeightConflictRule#getOutcomeWhenADominant() outcomeWhenADominant} list.
     * @param elements An array of outcomeWhenADominant elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addOutcomeWhenADominant(ConflictOutcome... elements) {
      outcomeWhenADominant.add(elements);
      return this;
    }


    /**
     * Adds elements to {@link AbstractWeightConflictRule#getOutcomeWhenADominant() outcomeWhenADominant} list.
     * @param elements An iterable of outcomeWhenADominant elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("outcomeWhenADominant")
    @CanIgnoreReturnValue 
    public final Builder addAllOutcomeWhenADominant(Iterable<? extends ConflictOutcome> elements) {
      outcomeWhenADominant.addAll(elements);
      return this;
    }

    /**
     * Adds one element to {@link AbstractWeightConflictRule#getOutcomeWhenBDominant() outcomeWhenBDominant} list.
     * @param element A outcomeWhenBDominant element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addOutcomeWhenBDominant(ConflictOutcome element) {
      outcomeWhenBDominant.add(element);
      return this;
    }

    /**
     * Adds elements to {@link AbstractWeightConflictRule#getOutcomeWhenBDominant() outcomeWhenBDominant} list.
     * @param elements An array of outcomeWhenBDominant elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder addOutcomeWhenBDominant(ConflictOutcome... elements) {
      outcomeWhenBDominant.add(elements);
      return this;
    }


    /**
     * Adds elements to {@link AbstractWeightConflictRule#getOutcomeWhenBDominant() outcomeWhenBDominant} list.
     * @param elements An iterable of outcomeWhenBDominant elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("outcomeWhenBDominant")
    @CanIgnoreReturnValue 
    public final Builder addAllOutcomeWhenBDominant(Iterable<? extends ConflictOutcome> elements) {
      outcomeWhenBDominant.addAll(elements);
      return this;
    }

    /**
     * Builds a new {@link WeightConflictRule WeightConflictRule}.
     * @return An immutable instance of WeightConflictRule
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public WeightConflictRule build() {
      checkRequiredAttributes();
      return new WeightConflictRule(
          null,
          ruleName,
          conflictKey,
          explanation,
          costBucketA,
          costBucketB,
          outcomeWhenADominant.build(),
          outcomeWhenBDominant.build());
    }

    private boolean isRuleNameSet() {
      return (initBits & INIT_BIT_RULE_NAME) == 0;
    }

    private boolean isConflictKeySet() {
      return (initBits & INIT_BIT_CONFLICT_KEY) == 0;
    }

    private boolean isExplanationSet() {
      return (initBits & INIT_BIT_EXPLANATION) == 0;
    }

    private boolean isCostBucketASet() {
      return (initBits & INIT_BIT_COST_BUCKET_A) == 0;
    }

    private boolean isCostBucketBSet() {
      return (initBits & INIT_BIT_COST_BUCKET_B) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of WeightConflictRule is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!isRuleNameSet()) attributes.add("ruleName");
      if (!isConflictKeySet()) attributes.add("conflictKey");
      if (!isExplanationSet()) attributes.add("explanation");
      if (!isCostBucketASet()) attributes.add("costBucketA");
      if (!isCostBucketBSet()) attributes.add("costBucketB");
      return "Cannot build WeightConflictRule, some of required attributes are not set " + attributes;
    }
  }
}
