package com.valtavo.jopt.config.types;

import com.valtavo.jopt.framework.body.scheme.helper.AbstractHeuristicOptimizationAlgorithmConfig;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.Duration;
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

/**
 * Defines a cost-convergence stop criterion for an optimization run. When the chosen cost metric stays unchanged for the
 * given number of progress cycles while a watched algorithm is running, the optimization is stopped gracefully and its
 * best result so far is returned. If omitted from OptimizationOptions, the run uses its normal termination (iteration
 * counts / time limit) with no convergence-based stop.
 */
@Generated(from = "AbstractOptimizationConfig.AbstractOptimizationConvergenceOptions", generator = "Immutables")
@SuppressWarnings({"all"})
@javax.annotation.processing.Generated("org.immutables.processor.ProxyProcessor")
@Immutable
@SuppressFBWarnings
@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
@Schema(name = "OptimizationConvergenceOptions",
        description =
                "Defines a cost-convergence stop criterion for an optimization run. When the chosen cost " +
                "metric stays unchanged for the given number of progress cycles while a watched " +
                "algorithm is running, the optimization is stopped gracefully and its best result so " +
                "far is returned. If omitted from OptimizationOptions, the run uses its normal " +
                "termination (iteration counts / time limit) with no convergence-based stop.")
public final class OptimizationConvergenceOptions extends AbstractOptimizationConfig.AbstractOptimizationConvergenceOptions {
  /**
   * The number of consecutive progress cycles the cost metric must stay unchanged before the run is considered
   * converged and stopped. Must be at least 1. Higher values require a longer stable plateau before stopping.
   */
  private final int convergenceThreshold;
  /**
   * The algorithms during which convergence is evaluated. Convergence is only checked while one of these algorithms is
   * the currently running phase; progress from other phases is ignored. If empty, no convergence check is applied.
   */
  private final ImmutableList<AbstractHeuristicOptimizationAlgorithmConfig.OptimizationAlgorithmConfig> watchedAlgorithms;
  /**
   * The cost metric evaluated for convergence. JOB_COST (the default) converges on the overall job cost;
   * JOB_TRANSITION_DISTANCE converges on the total transition distance in meters.
   */
  private final ConvergenceCostMetric costMetric;
  /**
   * Optional timeout for the graceful-stop action once convergence is reached. If omitted, no timeout is applied.
   */
  private final @Nullable Duration onConvergedTimeout;

  private OptimizationConvergenceOptions(Builder builder) {
    this.convergenceThreshold = builder.convergenceThreshold;
    this.watchedAlgorithms = builder.watchedAlgorithms.build();
    this.onConvergedTimeout = builder.onConvergedTimeout;
    this.costMetric = builder.costMetricIsSet()
        ? builder.costMetric
        : Objects.requireNonNull(super.costMetric(), "costMetric");
  }

  private OptimizationConvergenceOptions(
      int convergenceThreshold,
      ImmutableList<AbstractHeuristicOptimizationAlgorithmConfig.OptimizationAlgorithmConfig> watchedAlgorithms,
      ConvergenceCostMetric costMetric,
      @Nullable Duration onConvergedTimeout) {
    this.convergenceThreshold = convergenceThreshold;
    this.watchedAlgorithms = watchedAlgorithms;
    this.costMetric = costMetric;
    this.onConvergedTimeout = onConvergedTimeout;
  }

  /**
   * The number of consecutive progress cycles the cost metric must stay unchanged before the run is considered
   * converged and stopped. Must be at least 1. Higher values require a longer stable plateau before stopping.
   * @return The value of the {@code convergenceThreshold} attribute
   */
  @JsonProperty(value = "convergenceThreshold", required = true)
  @Schema(name = "convergenceThreshold",
      requiredMode = Schema.RequiredMode.REQUIRED,
      description =
          "The number of consecutive progress cycles the cost metric must stay unchanged before " +
          "the run is considered converged and stopped. Must be at least 1. Higher values require " +
          "a longer stable plateau before stopping.")
  @Override
  public int convergenceThreshold() {
    return convergenceThreshold;
  }

  /**
   * The algorithms during which convergence is evaluated. Convergence is only checked while one of these algorithms is
   * the currently running phase; progress from other phases is ignored. If empty, no convergence check is applied.
   * @return The value of the {@code watchedAlgorithms} attribute
   */
  @JsonProperty("watchedAlgorithms")
  @Schema(name = "watchedAlgorithms",
      requiredMode = Schema.RequiredMode.REQUIRED,
      description =
          "The algorithms during which convergence is evaluated. Convergence is only checked " +
          "while one of these algorithms is the currently running phase; progress from other " +
          "phases is ignored. If empty, no convergence check is applied.")
  @Override
  public ImmutableList<AbstractHeuristicOptimizationAlgorithmConfig.OptimizationAlgorithmConfig> watchedAlgorithms() {
    return watchedAlgorithms;
  }

  /**
   * The cost metric evaluated for convergence. JOB_COST (the default) converges on the overall job cost;
   * JOB_TRANSITION_DISTANCE converges on the total transition distance in meters.
   * @return The value of the {@code costMetric} attribute
   */
  @JsonProperty("costMetric")
  @Schema(name = "costMetric",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED,
      description =
          "The cost metric evaluated for convergence. JOB_COST (the default) converges on the " +
          "overall job cost; JOB_TRANSITION_DISTANCE converges on the total transition distance " +
          "in meters.")
  @Override
  public ConvergenceCostMetric costMetric() {
    return costMetric;
  }

  /**
   * Optional timeout for the graceful-stop action once convergence is reached. If omitted, no timeout is applied.
   * @return The value of the {@code onConvergedTimeout} attribute
   */
  @JsonProperty("onConvergedTimeout")
  @JsonFormat(shape = JsonFormat.Shape.STRING)
  @Schema(name = "onConvergedTimeout",
      implementation = String.class,
      format = "duration",
      example = "PT30S",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED,
      description = "Optional timeout for the graceful-stop action once convergence is reached. If omitted, no timeout is applied.")
  @Override
  public Optional<Duration> onConvergedTimeout() {
    return Optional.ofNullable(onConvergedTimeout);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractOptimizationConvergenceOptions#convergenceThreshold() convergenceThreshold} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for convergenceThreshold
   * @return A modified copy of the {@code this} object
   */
  public final OptimizationConvergenceOptions withConvergenceThreshold(int value) {
    if (this.convergenceThreshold == value) return this;
    return new OptimizationConvergenceOptions(value, this.watchedAlgorithms, this.costMetric, this.onConvergedTimeout);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractOptimizationConfig.AbstractOptimizationConvergenceOptions#watchedAlgorithms() watchedAlgorithms}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final OptimizationConvergenceOptions withWatchedAlgorithms(AbstractHeuristicOptimizationAlgorithmConfig.OptimizationAlgorithmConfig... elements) {
    ImmutableList<AbstractHeuristicOptimizationAlgorithmConfig.OptimizationAlgorithmConfig> newValue = ImmutableList.copyOf(elements);
    return new OptimizationConvergenceOptions(this.convergenceThreshold, newValue, this.costMetric, this.onConvergedTimeout);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractOptimizationConfig.AbstractOptimizationConvergenceOptions#watchedAlgorithms() watchedAlgorithms}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of watchedAlgorithms elements to set
   * @return A modified copy of {@code this} object
   */
  public final OptimizationConvergenceOptions withWatchedAlgorithms(Iterable<? extends AbstractHeuristicOptimizationAlgorithmConfig.OptimizationAlgorithmConfig> elements) {
    if (this.watchedAlgorithms == elements) return this;
    ImmutableList<AbstractHeuristicOptimizationAlgorithmConfig.OptimizationAlgorithmConfig> newValue = ImmutableList.copyOf(elements);
    return new OptimizationConvergenceOptions(this.convergenceThreshold, newValue, this.costMetric, this.onConvergedTimeout);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractOptimizationConvergenceOptions#costMetric() costMetric} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for costMetric
   * @return A modified copy of the {@code this} object
   */
  public final OptimizationConvergenceOptions withCostMetric(ConvergenceCostMetric value) {
    ConvergenceCostMetric newValue = Objects.requireNonNull(value, "costMetric");
    if (this.costMetric == newValue) return this;
    return new OptimizationConvergenceOptions(this.convergenceThreshold, this.watchedAlgorithms, newValue, this.onConvergedTimeout);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AbstractOptimizationConfig.AbstractOptimizationConvergenceOptions#onConvergedTimeout() onConvergedTimeout} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for onConvergedTimeout
   * @return A modified copy of {@code this} object
   */
  public final OptimizationConvergenceOptions withOnConvergedTimeout(Duration value) {
    @Nullable Duration newValue = Objects.requireNonNull(value, "onConvergedTimeout");
    if (this.onConvergedTimeout == newValue) return this;
    return new OptimizationConvergenceOptions(this.convergenceThreshold, this.watchedAlgorithms, this.costMetric, newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractOptimizationConvergenceOptions#onConvergedTimeout() onConvergedTimeout} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional An optional value for onConvergedTimeout
   * @return A modified copy of {@code this} object
   */
  public final OptimizationConvergenceOptions withOnConvergedTimeout(Optional<? extends Duration> optional) {
    @Nullable Duration value = optional.orElse(null);
    if (this.onConvergedTimeout == value) return this;
    return new OptimizationConvergenceOptions(this.convergenceThreshold, this.watchedAlgorithms, this.costMetric, value);
  }

  /**
   * This instance is equal to all instances of {@code OptimizationConvergenceOptions} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof OptimizationConvergenceOptions
        && equalsByValue((OptimizationConvergenceOptions) another);
  }

  private boolean equalsByValue(OptimizationConvergenceOptions another) {
    return convergenceThreshold == another.convergenceThreshold
        && watchedAlgorithms.equals(another.watchedAlgorithms)
        && costMetric.equals(another.costMetric)
        && Objects.equals(onConvergedTimeout, another.onConvergedTimeout);
  }

  /**
   * Computes a hash code from attributes: {@code convergenceThreshold}, {@code watchedAlgorithms}, {@code costMetric}, {@code onConvergedTimeout}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + convergenceThreshold;
    h += (h << 5) + watchedAlgorithms.hashCode();
    h += (h << 5) + costMetric.hashCode();
    h += (h << 5) + Objects.hashCode(onConvergedTimeout);
    return h;
  }

  /**
   * Prints the immutable value {@code OptimizationConvergenceOptions} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("OptimizationConvergenceOptions")
        .omitNullValues()
        .add("convergenceThreshold", convergenceThreshold)
        .add("watchedAlgorithms", watchedAlgorithms)
        .add("costMetric", costMetric)
        .add("onConvergedTimeout", onConvergedTimeout)
        .toString();
  }

  /**
   * Construct a new immutable {@code OptimizationConvergenceOptions} instance.
   *
   * Prefer using the static {@link #builder() builder}.
   * @return An immutable instance of OptimizationConvergenceOptions
   * @deprecated Use {@link #builder()} instead
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static OptimizationConvergenceOptions fromJson(Json json) {
    Builder builder = (Builder) builder();
    if (json.convergenceThresholdIsSet) {
      builder.convergenceThreshold(json._convergenceThreshold);
    }
    if (json._watchedAlgorithms != null) {
      builder.addAllWatchedAlgorithms(json._watchedAlgorithms);
    }
    if (json.costMetricIsSet) {
      builder.costMetric(json._costMetric);
    }
    if (json.onConvergedTimeoutIsSet) {
      builder.onConvergedTimeout(json._onConvergedTimeout);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link AbstractOptimizationConfig.AbstractOptimizationConvergenceOptions} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable OptimizationConvergenceOptions instance
   */
  public static OptimizationConvergenceOptions copyOf(AbstractOptimizationConfig.AbstractOptimizationConvergenceOptions instance) {
    if (instance instanceof OptimizationConvergenceOptions) {
      return (OptimizationConvergenceOptions) instance;
    }
    return OptimizationConvergenceOptions.builder()
        .convergenceThreshold(instance.convergenceThreshold())
        .addAllWatchedAlgorithms(instance.watchedAlgorithms())
        .costMetric(instance.costMetric())
        .onConvergedTimeout(instance.onConvergedTimeout())
        .build();
  }

  /**
   * Creates a builder for {@link OptimizationConvergenceOptions OptimizationConvergenceOptions}.
   * <pre>
   * OptimizationConvergenceOptions.builder()
   *    .convergenceThreshold(int) // required {@link AbstractOptimizationConfig.AbstractOptimizationConvergenceOptions#convergenceThreshold() convergenceThreshold}
   *    .addWatchedAlgorithms|addAllWatchedAlgorithms(com.valtavo.jopt.framework.body.scheme.helper.AbstractHeuristicOptimizationAlgorithmConfig.OptimizationAlgorithmConfig) // {@link AbstractOptimizationConfig.AbstractOptimizationConvergenceOptions#watchedAlgorithms() watchedAlgorithms} elements
   *    .costMetric(com.valtavo.jopt.config.types.AbstractOptimizationConfig.AbstractOptimizationConvergenceOptions.ConvergenceCostMetric) // optional {@link AbstractOptimizationConfig.AbstractOptimizationConvergenceOptions#costMetric() costMetric}
   *    .onConvergedTimeout(java.time.Duration) // optional {@link AbstractOptimizationConfig.AbstractOptimizationConvergenceOptions#onConvergedTimeout() onConvergedTimeout}
   *    .build();
   * </pre>
   * @return A new OptimizationConvergenceOptions builder
   */
  public static ConvergenceThresholdBuildStage builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link OptimizationConvergenceOptions OptimizationConvergenceOptions}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractOptimizationConvergenceOptions", generator = "Immutables")
  @NotThreadSafe
  @SuppressWarnings("CheckReturnValue")
  public static final class Builder implements ConvergenceThresholdBuildStage, BuildFinal {
    private static final long INIT_BIT_CONVERGENCE_THRESHOLD = 0x1L;
    private static final long OPT_BIT_COST_METRIC = 0x1L;
    private static final long OPT_BIT_ON_CONVERGED_TIMEOUT = 0x2L;
    private long initBits = 0x1L;
    private long optBits;

    private int convergenceThreshold;
    private final ImmutableList.Builder<AbstractHeuristicOptimizationAlgorithmConfig.OptimizationAlgorithmConfig> watchedAlgorithms = ImmutableList.builder();
    private @Nullable ConvergenceCostMetric costMetric;
    private @Nullable Duration onConvergedTimeout;

    private Builder() {
    }

    /** @see AbstractOptimizationConfig.AbstractOptimizationConvergenceOptions#convergenceThreshold() */
    @Override
    @JsonProperty(value = "convergenceThreshold", required = true)
    @CanIgnoreReturnValue
    public final Builder convergenceThreshold(int convergenceThreshold) {
      checkNotIsSet(convergenceThresholdIsSet(), "convergenceThreshold");
      this.convergenceThreshold = convergenceThreshold;
      initBits &= ~INIT_BIT_CONVERGENCE_THRESHOLD;
      return this;
    }

    /**
     * Adds one element to {@link AbstractOptimizationConfig.AbstractOptimizationConvergenceOptions#watchedAlgorithms() watchedAlgorithms} list.
     * @param element A watchedAlgorithms element
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final Builder addWatchedAlgorithms(AbstractHeuristicOptimizationAlgorithmConfig.OptimizationAlgorithmConfig element) {
      this.watchedAlgorithms.add(element);
      return this;
    }

    /**
     * Adds elements to {@link AbstractOptimizationConfig.AbstractOptimizationConvergenceOptions#watchedAlgorithms() watchedAlgorithms} list.
     * @param elements An array of watchedAlgorithms elements
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final Builder addWatchedAlgorithms(AbstractHeuristicOptimizationAlgorithmConfig.OptimizationAlgorithmConfig... elements) {
      this.watchedAlgorithms.add(elements);
      return this;
    }


    /**
     * Adds elements to {@link AbstractOptimizationConfig.AbstractOptimizationConvergenceOptions#watchedAlgorithms() watchedAlgorithms} list.
     * @param elements An iterable of watchedAlgorithms elements
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty("watchedAlgorithms")
    @CanIgnoreReturnValue
    public final Builder addAllWatchedAlgorithms(Iterable<? extends AbstractHeuristicOptimizationAlgorithmConfig.OptimizationAlgorithmConfig> elements) {
      this.watchedAlgorithms.addAll(elements);
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractOptimizationConvergenceOptions#costMetric() costMetric} attribute.
     * @param costMetric The value for costMetric 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty("costMetric")
    @CanIgnoreReturnValue
    public final Builder costMetric(ConvergenceCostMetric costMetric) {
      checkNotIsSet(costMetricIsSet(), "costMetric");
      this.costMetric = Objects.requireNonNull(costMetric, "costMetric");
      optBits |= OPT_BIT_COST_METRIC;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractOptimizationConvergenceOptions#onConvergedTimeout() onConvergedTimeout} to onConvergedTimeout.
     * @param onConvergedTimeout The value for onConvergedTimeout
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final Builder onConvergedTimeout(Duration onConvergedTimeout) {
      checkNotIsSet(onConvergedTimeoutIsSet(), "onConvergedTimeout");
      this.onConvergedTimeout = Objects.requireNonNull(onConvergedTimeout, "onConvergedTimeout");
      optBits |= OPT_BIT_ON_CONVERGED_TIMEOUT;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractOptimizationConvergenceOptions#onConvergedTimeout() onConvergedTimeout} to onConvergedTimeout.
     * @param onConvergedTimeout The optional value for onConvergedTimeout
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty("onConvergedTimeout")
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    @CanIgnoreReturnValue
    public final Builder onConvergedTimeout(Optional<? extends Duration> onConvergedTimeout) {
      checkNotIsSet(onConvergedTimeoutIsSet(), "onConvergedTimeout");
      this.onConvergedTimeout = onConvergedTimeout.orElse(null);
      optBits |= OPT_BIT_ON_CONVERGED_TIMEOUT;
      return this;
    }

    /**
     * Builds a new {@link OptimizationConvergenceOptions OptimizationConvergenceOptions}.
     * @return An immutable instance of OptimizationConvergenceOptions
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public OptimizationConvergenceOptions build() {
      checkRequiredAttributes();
      return new OptimizationConvergenceOptions(this);
    }

    private boolean costMetricIsSet() {
      return (optBits & OPT_BIT_COST_METRIC) != 0;
    }

    private boolean onConvergedTimeoutIsSet() {
      return (optBits & OPT_BIT_ON_CONVERGED_TIMEOUT) != 0;
    }

    private boolean convergenceThresholdIsSet() {
      return (initBits & INIT_BIT_CONVERGENCE_THRESHOLD) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of OptimizationConvergenceOptions is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!convergenceThresholdIsSet()) attributes.add("convergenceThreshold");
      return "Cannot build OptimizationConvergenceOptions, some of required attributes are not set " + attributes;
    }
  }

  /**
   * The builder initialization stages.
   * This value is not a part of the builder api.
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractOptimizationConvergenceOptions", generator = "Immutables")
  public interface BuildStart {
    BuildFinal convergenceThreshold(int convergenceThreshold);
  }

  @Generated(from = "AbstractOptimizationConfig.AbstractOptimizationConvergenceOptions", generator = "Immutables")
  public interface ConvergenceThresholdBuildStage extends BuildStart {
  }

  /**
   * The final Builder stage can be used to continue building optional or repeating attributes.
   * This value is not a part of the builder api.
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractOptimizationConvergenceOptions", generator = "Immutables")
  public interface BuildFinal {
    @CanIgnoreReturnValue
    BuildFinal addWatchedAlgorithms(AbstractHeuristicOptimizationAlgorithmConfig.OptimizationAlgorithmConfig element);

    @CanIgnoreReturnValue
    BuildFinal addWatchedAlgorithms(AbstractHeuristicOptimizationAlgorithmConfig.OptimizationAlgorithmConfig... elements);

    @CanIgnoreReturnValue
    BuildFinal addAllWatchedAlgorithms(Iterable<? extends AbstractHeuristicOptimizationAlgorithmConfig.OptimizationAlgorithmConfig> elements);

    @CanIgnoreReturnValue
    BuildFinal costMetric(ConvergenceCostMetric costMetric);

    @CanIgnoreReturnValue
    BuildFinal onConvergedTimeout(Duration onConvergedTimeout);

    @CanIgnoreReturnValue
    BuildFinal onConvergedTimeout(Optional<? extends Duration> onConvergedTimeout);

    OptimizationConvergenceOptions build();
  }

  /**
   * JSON binding data transfer object used internally by the factory method / builder construction process of {@link OptimizationConvergenceOptions}.
   * <p>
   * Unlike the main builder, values can be set repeatedly and {@code build} method will not fail on missing attributes.
   * This deserialization-oriented model defers required-only validation to instance creation.
   * 
   * @deprecated This is a replacement DTO to be used with the builder to bridge the gap between builder usage and on Jackson instance creation.
   * Consider it as an implementation detail. Use {@link OptimizationConvergenceOptions.Builder} instead.  
   */
  @Deprecated
  @Generated(from = "AbstractOptimizationConfig.AbstractOptimizationConvergenceOptions", generator = "Immutables")
  @JsonDeserialize
  static final class Json extends AbstractOptimizationConfig.AbstractOptimizationConvergenceOptions {
    @JsonIgnore
    int _convergenceThreshold;
    @JsonIgnore
    boolean convergenceThresholdIsSet;
    @JsonIgnore
    @Nullable List<AbstractHeuristicOptimizationAlgorithmConfig.OptimizationAlgorithmConfig> _watchedAlgorithms = ImmutableList.of();
    @JsonIgnore
    @Nullable ConvergenceCostMetric _costMetric;
    @JsonIgnore
    boolean costMetricIsSet;
    @JsonIgnore
    @Nullable Optional<Duration> _onConvergedTimeout = Optional.empty();
    @JsonIgnore
    boolean onConvergedTimeoutIsSet;

    @JsonProperty(value = "convergenceThreshold", required = true)
    @Schema(name = "convergenceThreshold",
        requiredMode = Schema.RequiredMode.REQUIRED,
        description =
          "The number of consecutive progress cycles the cost metric must stay unchanged before " +
          "the run is considered converged and stopped. Must be at least 1. Higher values require " +
          "a longer stable plateau before stopping.")
    public void setConvergenceThreshold(int convergenceThreshold) {
      this._convergenceThreshold = convergenceThreshold;
      this.convergenceThresholdIsSet = true;
    }

    @JsonProperty("watchedAlgorithms")
    @Schema(name = "watchedAlgorithms",
        requiredMode = Schema.RequiredMode.REQUIRED,
        description =
          "The algorithms during which convergence is evaluated. Convergence is only checked " +
          "while one of these algorithms is the currently running phase; progress from other " +
          "phases is ignored. If empty, no convergence check is applied.")
    public void setWatchedAlgorithms(List<AbstractHeuristicOptimizationAlgorithmConfig.OptimizationAlgorithmConfig> watchedAlgorithms) {
      this._watchedAlgorithms = watchedAlgorithms;
    }

    @JsonProperty("costMetric")
    @Schema(name = "costMetric",
        requiredMode = Schema.RequiredMode.NOT_REQUIRED,
        description =
          "The cost metric evaluated for convergence. JOB_COST (the default) converges on the " +
          "overall job cost; JOB_TRANSITION_DISTANCE converges on the total transition distance " +
          "in meters.")
    public void setCostMetric(ConvergenceCostMetric costMetric) {
      this._costMetric = costMetric;
      this.costMetricIsSet = (null != costMetric);
    }

    @JsonProperty("onConvergedTimeout")
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    @Schema(name = "onConvergedTimeout",
        implementation = String.class,
        format = "duration",
        example = "PT30S",
        requiredMode = Schema.RequiredMode.NOT_REQUIRED,
        description = "Optional timeout for the graceful-stop action once convergence is reached. If omitted, no timeout is applied.")
    public void setOnConvergedTimeout(Optional<Duration> onConvergedTimeout) {
      this._onConvergedTimeout = onConvergedTimeout;
      this.onConvergedTimeoutIsSet = (null != onConvergedTimeout);
    }

    @Override
    public int convergenceThreshold() { throw new UnsupportedOperationException(); }

    @Override
    public List<AbstractHeuristicOptimizationAlgorithmConfig.OptimizationAlgorithmConfig> watchedAlgorithms() { throw new UnsupportedOperationException(); }

    @Override
    public ConvergenceCostMetric costMetric() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<Duration> onConvergedTimeout() { throw new UnsupportedOperationException(); }
  }
}
