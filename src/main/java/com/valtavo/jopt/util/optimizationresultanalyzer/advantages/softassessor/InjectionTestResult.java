package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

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

@Generated(from = "AbstractJoinedSoftAssessmentResult.AbstractInjectionTestResult", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
@SuppressFBWarnings
@JsonIgnoreProperties(ignoreUnknown = true)
public final class InjectionTestResult extends AbstractJoinedSoftAssessmentResult.AbstractInjectionTestResult {
  private final ImmutableList<InjectionTestDetailStatus> flags;
  private final @Nullable InjectionTestTarget target;
  private final @Nullable NodeDetailStatus reason;

  private InjectionTestResult(
      InjectionTestResult original,
      ImmutableList<InjectionTestDetailStatus> flags,
      @Nullable InjectionTestTarget target,
      @Nullable NodeDetailStatus reason) {
    this.flags = flags;
    this.target = target;
    this.reason = reason;
  }

  /**
   * @return The value of the {@code flags} attribute
   */
  @JsonProperty("flags")
  @Override
  public ImmutableList<InjectionTestDetailStatus> flags() {
    return flags;
  }

  /**
   * @return The value of the {@code target} attribute
   */
  @JsonProperty("target")
  @Override
  public Optional<InjectionTestTarget> target() {
    return Optional.ofNullable(target);
  }

  /**
   * @return The value of the {@code reason} attribute
   */
  @JsonProperty("reason")
  @Override
  public Optional<NodeDetailStatus> reason() {
    return Optional.ofNullable(reason);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link AbstractJoinedSoftAssessmentResult.AbstractInjectionTestResult#reason() reason} attribute.
   * @param value The value for reason
   * @return A modified copy of {@code this} object
   */
  public final InjectionTestResult withReason(NodeDetailStatus value) {
    NodeDetailStatus newValue = Objects.requireNonNull(value, "reason");
    if (this.reason == newValue) return this;
    return new InjectionTestResult(this, this.flags, this.target, newValue);
  }

  /**
   * This instance is equal to all instances of {@code InjectionTestResult} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof InjectionTestResult
        && equalsByValue((InjectionTestResult) another);
  }

  private boolean equalsByValue(InjectionTestResult another) {
    return flags.equals(another.flags)
        && Objects.equals(target, another.target)
        && Objects.equals(reason, another.reason);
  }

  /**
   * Computes a hash code from attributes: {@code flags}, {@code target}, {@code reason}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + flags.hashCode();
    h += (h << 5) + Objects.hashCode(target);
    h += (h << 5) + Objects.hashCode(reason);
    return h;
  }

  /**
   * Prints the immutable value {@code InjectionTestResult} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("InjectionTestResult")
        .omitNullValues()
        .add("flags", flags)
        .add("target", target)
        .add("reason", reason)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Generated(from = "AbstractJoinedSoftAssessmentResult.AbstractInjectionTestResult", generator = "Immutables")
  @Deprecated
  @JsonDeserialize
  @SuppressWarnings("Immutable")
  static final class Json extends AbstractJoinedSoftAssessmentResult.AbstractInjectionTestResult {
    @JsonIgnore @Nullable List<InjectionTestDetailStatus> flags = ImmutableList.of();
    @JsonIgnore @Nullable Optional<InjectionTestTarget> target = Optional.empty();
    @JsonIgnore @Nullable Optional<NodeDetailStatus> reason = Optional.empty();

    @JsonProperty("flags")
    public void setFlags(List<InjectionTestDetailStatus> flags) {
      this.flags = flags;
    }

    @JsonProperty("target")
    public void setTarget(Optional<InjectionTestTarget> target) {
      this.target = target;
    }

    @JsonProperty("reason")
    public void setReason(Optional<NodeDetailStatus> reason) {
      this.reason = reason;
    }

    @Override
    public List<InjectionTestDetailStatus> flags() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<InjectionTestTarget> target() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<NodeDetailStatus> reason() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static InjectionTestResult fromJson(Json json) {
    InjectionTestResult.Builder builder = InjectionTestResult.builder();
    if (json.flags != null) {
      builder.addAllFlags(json.flags);
    }
    if (json.target != null && json.target.isPresent()) {
      builder.target(json.target.get());
    }
    if (json.reason != null && json.reason.isPresent()) {
      builder.reason(json.reason.get());
    }
    return builder.build();
  }

  /**
   * Creates a builder for {@link InjectionTestResult InjectionTestResult}.
   * <pre>
   * InjectionTestResult.builder()
   *    .addFlags|addAllFlags(InjectionTestDetailStatus) // {@link AbstractJoinedSoftAssessmentResult.AbstractInjectionTestResult#flags() flags} elements
   *    .target(InjectionTestTarget) // optional {@link AbstractJoinedSoftAssessmentResult.AbstractInjectionTestResult#target() target}
   *    .reason(NodeDetailStatus) // optional {@link AbstractJoinedSoftAssessmentResult.AbstractInjectionTestResult#reason() reason}
   *    .build();
   * </pre>
   * @return A new InjectionTestResult builder
   */
  public static InjectionTestResult.Builder builder() {
    return new InjectionTestResult.Builder();
  }

  /**
   * Builds instances of type {@link InjectionTestResult InjectionTestResult}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractJoinedSoftAssessmentResult.AbstractInjectionTestResult", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long OPT_BIT_TARGET = 0x1L;
    private static final long OPT_BIT_REASON = 0x2L;
    private long optBits;

    private final ImmutableList.Builder<InjectionTestDetailStatus> flags = ImmutableList.builder();
    private @Nullable InjectionTestTarget target;
    private @Nullable NodeDetailStatus reason;

    private Builder() {
    }

    /**
     * Adds elements to {@link AbstractJoinedSoftAssessmentResult.AbstractInjectionTestResult#flags() flags} list.
     * @param elements An iterable of flags elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("flags")
    @CanIgnoreReturnValue
    public final Builder addAllFlags(Iterable<? extends InjectionTestDetailStatus> elements) {
      this.flags.addAll(elements);
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractJoinedSoftAssessmentResult.AbstractInjectionTestResult#target() target} to target.
     * @param target The value for target
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder target(InjectionTestTarget target) {
      checkNotIsSet(targetIsSet(), "target");
      this.target = Objects.requireNonNull(target, "target");
      optBits |= OPT_BIT_TARGET;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractJoinedSoftAssessmentResult.AbstractInjectionTestResult#reason() reason} to reason.
     * @param reason The value for reason
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder reason(NodeDetailStatus reason) {
      checkNotIsSet(reasonIsSet(), "reason");
      this.reason = Objects.requireNonNull(reason, "reason");
      optBits |= OPT_BIT_REASON;
      return this;
    }

    /**
     * Builds a new {@link InjectionTestResult InjectionTestResult}.
     * @return An immutable instance of InjectionTestResult
     */
    public InjectionTestResult build() {
      return new InjectionTestResult(null, this.flags.build(), this.target, this.reason);
    }

    private boolean targetIsSet() {
      return (optBits & OPT_BIT_TARGET) != 0;
    }

    private boolean reasonIsSet() {
      return (optBits & OPT_BIT_REASON) != 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of InjectionTestResult is strict, attribute is already set: ".concat(name));
    }
  }
}
