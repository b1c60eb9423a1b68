package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.rule;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.NodeDetailStatus;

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

@Generated(from = "AbstractJobRecommendationResult", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
@SuppressFBWarnings
@JsonIgnoreProperties(ignoreUnknown = true)
public final class JobRecommendationResult extends AbstractJobRecommendationResult {
  private final ImmutableList<String> messages;
  private final ImmutableList<String> triggeredJobRuleIds;
  private final boolean wasShortCircuited;
  private final ImmutableList<RecommendationResult> individualResults;
  private final ImmutableList<NodeDetailStatus> reasons;

  private JobRecommendationResult(JobRecommendationResult.Builder builder) {
    this.messages = builder.messages.build();
    this.triggeredJobRuleIds = builder.triggeredJobRuleIds.build();
    this.wasShortCircuited = builder.wasShortCircuitedIsSet() ? builder.wasShortCircuited : super.wasShortCircuited();
    this.individualResults = builder.individualResults.build();
    this.reasons = builder.reasons.build();
  }

  private JobRecommendationResult(ImmutableList<String> messages, ImmutableList<String> triggeredJobRuleIds, boolean wasShortCircuited, ImmutableList<RecommendationResult> individualResults, ImmutableList<NodeDetailStatus> reasons) {
    this.messages = messages;
    this.triggeredJobRuleIds = triggeredJobRuleIds;
    this.wasShortCircuited = wasShortCircuited;
    this.individualResults = individualResults;
    this.reasons = reasons;
  }

  /**
   * @return The value of the {@code messages} attribute
   */
  @JsonProperty("messages")
  @Override
  public ImmutableList<String> messages() {
    return messages;
  }

  /**
   * @return The value of the {@code triggeredJobRuleIds} attribute
   */
  @JsonProperty("triggeredJobRuleIds")
  @Override
  public ImmutableList<String> triggeredJobRuleIds() {
    return triggeredJobRuleIds;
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
   * @return The value of the {@code individualResults} attribute
   */
  @JsonProperty("individualResults")
  @Override
  public ImmutableList<RecommendationResult> individualResults() {
    return individualResults;
  }

  /**
   * @return The value of the {@code reasons} attribute
   */
  @JsonProperty("reasons")
  @Override
  public ImmutableList<NodeDetailStatus> reasons() {
    return reasons;
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractJobRecommendationResult#reasons() reasons}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of reasons elements to set
   * @return A modified copy of {@code this} object
   */
  public final JobRecommendationResult withReasons(Iterable<? extends NodeDetailStatus> elements) {
    if (this.reasons == elements) return this;
    ImmutableList<NodeDetailStatus> newValue = ImmutableList.copyOf(elements);
    return new JobRecommendationResult(this.messages, this.triggeredJobRuleIds, this.wasShortCircuited, this.individualResults, newValue);
  }

  /**
   * This instance is equal to all instances of {@code JobRecommendationResult} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof JobRecommendationResult
        && equalsByValue((JobRecommendationResult) another);
  }

  private boolean equalsByValue(JobRecommendationResult another) {
    return messages.equals(another.messages)
        && triggeredJobRuleIds.equals(another.triggeredJobRuleIds)
        && wasShortCircuited == another.wasShortCircuited
        && individualResults.equals(another.individualResults)
        && reasons.equals(another.reasons);
  }

  /**
   * Computes a hash code from attributes: {@code messages}, {@code triggeredJobRuleIds}, {@code wasShortCircuited}, {@code individualResults}, {@code reasons}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + messages.hashCode();
    h += (h << 5) + triggeredJobRuleIds.hashCode();
    h += (h << 5) + Booleans.hashCode(wasShortCircuited);
    h += (h << 5) + individualResults.hashCode();
    h += (h << 5) + reasons.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code JobRecommendationResult} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("JobRecommendationResult")
        .omitNullValues()
        .add("messages", messages)
        .add("triggeredJobRuleIds", triggeredJobRuleIds)
        .add("wasShortCircuited", wasShortCircuited)
        .add("individualResults", individualResults)
        .add("reasons", reasons)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Generated(from = "AbstractJobRecommendationResult", generator = "Immutables")
  @Deprecated
  @JsonDeserialize
  @SuppressWarnings("Immutable")
  static final class Json extends AbstractJobRecommendationResult {
    @JsonIgnore @Nullable List<String> messages = ImmutableList.of();
    @JsonIgnore @Nullable List<String> triggeredJobRuleIds = ImmutableList.of();
    @JsonIgnore boolean wasShortCircuited;
    @JsonIgnore boolean wasShortCircuitedIsSet;
    @JsonIgnore @Nullable List<RecommendationResult> individualResults = ImmutableList.of();
    @JsonIgnore @Nullable List<NodeDetailStatus> reasons = ImmutableList.of();

    @JsonProperty("messages")
    public void setMessages(List<String> messages) {
      this.messages = messages;
    }

    @JsonProperty("triggeredJobRuleIds")
    public void setTriggeredJobRuleIds(List<String> triggeredJobRuleIds) {
      this.triggeredJobRuleIds = triggeredJobRuleIds;
    }

    @JsonProperty("wasShortCircuited")
    public void setWasShortCircuited(boolean wasShortCircuited) {
      this.wasShortCircuited = wasShortCircuited;
      this.wasShortCircuitedIsSet = true;
    }

    @JsonProperty("individualResults")
    public void setIndividualResults(List<RecommendationResult> individualResults) {
      this.individualResults = individualResults;
    }

    @JsonProperty("reasons")
    public void setReasons(List<NodeDetailStatus> reasons) {
      this.reasons = reasons;
    }

    @Override
    public List<String> messages() { throw new UnsupportedOperationException(); }
    @Override
    public List<String> triggeredJobRuleIds() { throw new UnsupportedOperationException(); }
    @Override
    public boolean wasShortCircuited() { throw new UnsupportedOperationException(); }
    @Override
    public List<RecommendationResult> individualResults() { throw new UnsupportedOperationException(); }
    @Override
    public List<NodeDetailStatus> reasons() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static JobRecommendationResult fromJson(Json json) {
    JobRecommendationResult.Builder builder = JobRecommendationResult.builder();
    if (json.messages != null) {
      builder.addAllMessages(json.messages);
    }
    if (json.triggeredJobRuleIds != null) {
      builder.addAllTriggeredJobRuleIds(json.triggeredJobRuleIds);
    }
    if (json.wasShortCircuitedIsSet) {
      builder.wasShortCircuited(json.wasShortCircuited);
    }
    if (json.individualResults != null) {
      builder.addAllIndividualResults(json.individualResults);
    }
    if (json.reasons != null) {
      builder.addAllReasons(json.reasons);
    }
    return builder.build();
  }

  /**
   * Creates a builder for {@link JobRecommendationResult JobRecommendationResult}.
   * @return A new JobRecommendationResult builder
   */
  public static JobRecommendationResult.Builder builder() {
    return new JobRecommendationResult.Builder();
  }

  /**
   * Builds instances of type {@link JobRecommendationResult JobRecommendationResult}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractJobRecommendationResult", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long OPT_BIT_WAS_SHORT_CIRCUITED = 0x1L;
    private long optBits;

    private final ImmutableList.Builder<String> messages = ImmutableList.builder();
    private final ImmutableList.Builder<String> triggeredJobRuleIds = ImmutableList.builder();
    private boolean wasShortCircuited;
    private final ImmutableList.Builder<RecommendationResult> individualResults = ImmutableList.builder();
    private final ImmutableList.Builder<NodeDetailStatus> reasons = ImmutableList.builder();

    private Builder() {
    }

    /**
     * Adds elements to {@link AbstractJobRecommendationResult#messages() messages} list.
     * @param elements An iterable of messages elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("messages")
    @CanIgnoreReturnValue
    public final Builder addAllMessages(Iterable<? extends String> elements) {
      this.messages.addAll(elements);
      return this;
    }

    /**
     * Adds elements to {@link AbstractJobRecommendationResult#triggeredJobRuleIds() triggeredJobRuleIds} list.
     * @param elements An iterable of triggeredJobRuleIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("triggeredJobRuleIds")
    @CanIgnoreReturnValue
    public final Builder addAllTriggeredJobRuleIds(Iterable<? extends String> elements) {
      this.triggeredJobRuleIds.addAll(elements);
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractJobRecommendationResult#wasShortCircuited() wasShortCircuited} attribute.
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
     * Adds elements to {@link AbstractJobRecommendationResult#individualResults() individualResults} list.
     * @param elements An iterable of individualResults elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("individualResults")
    @CanIgnoreReturnValue
    public final Builder addAllIndividualResults(Iterable<? extends RecommendationResult> elements) {
      this.individualResults.addAll(elements);
      return this;
    }

    /**
     * Adds elements to {@link AbstractJobRecommendationResult#reasons() reasons} list.
     * @param elements An iterable of reasons elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("reasons")
    @CanIgnoreReturnValue
    public final Builder addAllReasons(Iterable<? extends NodeDetailStatus> elements) {
      this.reasons.addAll(elements);
      return this;
    }

    /**
     * Builds a new {@link JobRecommendationResult JobRecommendationResult}.
     * @return An immutable instance of JobRecommendationResult
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public JobRecommendationResult build() {
      return new JobRecommendationResult(this);
    }

    private boolean wasShortCircuitedIsSet() {
      return (optBits & OPT_BIT_WAS_SHORT_CIRCUITED) != 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of JobRecommendationResult is strict, attribute is already set: ".concat(name));
    }
  }
}
