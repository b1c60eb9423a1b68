package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.rule;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

@Generated(from = "AbstractRecommendationResult", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
@SuppressFBWarnings
@JsonIgnoreProperties(ignoreUnknown = true)
public final class RecommendationResult extends AbstractRecommendationResult {
  private final ImmutableList<TriggeredRule> triggeredRules;
  private final boolean wasShortCircuited;

  private RecommendationResult(RecommendationResult.Builder builder) {
    this.triggeredRules = builder.triggeredRules.build();
    this.wasShortCircuited = builder.wasShortCircuitedIsSet() ? builder.wasShortCircuited : super.wasShortCircuited();
  }

  /**
   * @return The value of the {@code triggeredRules} attribute
   */
  @JsonProperty("triggeredRules")
  @Override
  public ImmutableList<TriggeredRule> triggeredRules() {
    return triggeredRules;
  }

  /**
   * @return The value of the {@code wasShortCircuited} attribute
   */
  @JsonProperty("wasShortCircuited")
  @Override
  public boolean wasShortCircuited() {
    return wasShortCircuited;
  }

  /**
   * This instance is equal to all instances of {@code RecommendationResult} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof RecommendationResult
        && equalsByValue((RecommendationResult) another);
  }

  private boolean equalsByValue(RecommendationResult another) {
    return triggeredRules.equals(another.triggeredRules)
        && wasShortCircuited == another.wasShortCircuited;
  }

  /**
   * Computes a hash code from attributes: {@code triggeredRules}, {@code wasShortCircuited}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + triggeredRules.hashCode();
    h += (h << 5) + Booleans.hashCode(wasShortCircuited);
    return h;
  }

  /**
   * Prints the immutable value {@code RecommendationResult} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("RecommendationResult")
        .omitNullValues()
        .add("triggeredRules", triggeredRules)
        .add("wasShortCircuited", wasShortCircuited)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Generated(from = "AbstractRecommendationResult", generator = "Immutables")
  @Deprecated
  @JsonDeserialize
  @SuppressWarnings("Immutable")
  static final class Json extends AbstractRecommendationResult {
    @JsonIgnore @Nullable List<TriggeredRule> triggeredRules = ImmutableList.of();
    @JsonIgnore boolean wasShortCircuited;
    @JsonIgnore boolean wasShortCircuitedIsSet;

    @JsonProperty("triggeredRules")
    public void setTriggeredRules(List<TriggeredRule> triggeredRules) {
      this.triggeredRules = triggeredRules;
    }

    @JsonProperty("wasShortCircuited")
    public void setWasShortCircuited(boolean wasShortCircuited) {
      this.wasShortCircuited = wasShortCircuited;
      this.wasShortCircuitedIsSet = true;
    }

    @Override
    public List<TriggeredRule> triggeredRules() { throw new UnsupportedOperationException(); }
    @Override
    public boolean wasShortCircuited() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static RecommendationResult fromJson(Json json) {
    RecommendationResult.Builder builder = RecommendationResult.builder();
    if (json.triggeredRules != null) {
      builder.addAllTriggeredRules(json.triggeredRules);
    }
    if (json.wasShortCircuitedIsSet) {
      builder.wasShortCircuited(json.wasShortCircuited);
    }
    return builder.build();
  }

  /**
   * Creates a builder for {@link RecommendationResult RecommendationResult}.
   * @return A new RecommendationResult builder
   */
  public static RecommendationResult.Builder builder() {
    return new RecommendationResult.Builder();
  }

  /**
   * Builds instances of type {@link RecommendationResult RecommendationResult}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractRecommendationResult", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long OPT_BIT_WAS_SHORT_CIRCUITED = 0x1L;
    private long optBits;

    private final ImmutableList.Builder<TriggeredRule> triggeredRules = ImmutableList.builder();
    private boolean wasShortCircuited;

    private Builder() {
    }

    /**
     * Adds elements to {@link AbstractRecommendationResult#triggeredRules() triggeredRules} list.
     * @param elements An iterable of triggeredRules elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("triggeredRules")
    @CanIgnoreReturnValue
    public final Builder addAllTriggeredRules(Iterable<? extends TriggeredRule> elements) {
      this.triggeredRules.addAll(elements);
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractRecommendationResult#wasShortCircuited() wasShortCircuited} attribute.
     * @param wasShortCircuited The value for wasShortCircuited
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("wasShortCircuited")
    @CanIgnoreReturnValue
    public final Builder wasShortCircuited(boolean wasShortCircuited) {
      checkNotIsSet(wasShortCircuitedIsSet(), "wasShortCircuited");
      this.wasShortCircuited = wasShortCircuited;
      optBits |= OPT_BIT_WAS_SHORT_CIRCUITED;
      return this;
    }

    /**
     * Builds a new {@link RecommendationResult RecommendationResult}.
     * @return An immutable instance of RecommendationResult
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public RecommendationResult build() {
      return new RecommendationResult(this);
    }

    private boolean wasShortCircuitedIsSet() {
      return (optBits & OPT_BIT_WAS_SHORT_CIRCUITED) != 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of RecommendationResult is strict, attribute is already set: ".concat(name));
    }
  }
}
