package com.valtavo.jopt.framework.body.scheme.helper;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Booleans;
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

@SuppressWarnings({"all"})
@SuppressFBWarnings
@ParametersAreNonnullByDefault
@Generated(from = "AbstractHeuristicOptimizationAlgorithmConfig", generator = "Immutables")
@Immutable
@CheckReturnValue
public final class HeuristicOptimizationAlgorithmConfig extends AbstractHeuristicOptimizationAlgorithmConfig {
  private final OptimizationAlgorithmConfig algorithm;
  private final @Nullable Integer simulatedAnnealingOverrideNumIterationsValue;
  private final boolean hasAutoFilter;

  private HeuristicOptimizationAlgorithmConfig(
      OptimizationAlgorithmConfig algorithm,
      Optional<Integer> simulatedAnnealingOverrideNumIterationsValue) {
    this.algorithm = Objects.requireNonNull(algorithm, "algorithm");
    this.simulatedAnnealingOverrideNumIterationsValue = simulatedAnnealingOverrideNumIterationsValue.orElse(null);
    this.hasAutoFilter = super.hasAutoFilter();
  }

  private HeuristicOptimizationAlgorithmConfig(HeuristicOptimizationAlgorithmConfig.Builder builder) {
    this.algorithm = builder.algorithm;
    this.simulatedAnnealingOverrideNumIterationsValue = builder.simulatedAnnealingOverrideNumIterationsValue;
    this.hasAutoFilter = builder.hasAutoFilterIsSet()
        ? builder.hasAutoFilter
        : super.hasAutoFilter();
  }

  private HeuristicOptimizationAlgorithmConfig(
      OptimizationAlgorithmConfig algorithm,
      @Nullable Integer simulatedAnnealingOverrideNumIterationsValue,
      boolean hasAutoFilter) {
    this.algorithm = algorithm;
    this.simulatedAnnealingOverrideNumIterationsValue = simulatedAnnealingOverrideNumIterationsValue;
    this.hasAutoFilter = hasAutoFilter;
  }

  /**
   * The optimization algorithm configuration; a required attribute.
   */
  @JsonProperty(value = "algorithm", required = true)
  @Override
  public OptimizationAlgorithmConfig algorithm() {
    return algorithm;
  }

  /**
   * An optional override for the number of simulated annealing iterations.
   */
  @JsonProperty("simulatedAnnealingOverrideNumIterationsValue")
  @Override
  public Optional<Integer> simulatedAnnealingOverrideNumIterationsValue() {
    return Optional.ofNullable(simulatedAnnealingOverrideNumIterationsValue);
  }

  /**
   * Whether the auto filter is enabled.
   */
  @JsonProperty("hasAutoFilter")
  @Override
  public boolean hasAutoFilter() {
    return hasAutoFilter;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractHeuristicOptimizationAlgorithmConfig#algorithm() algorithm} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for algorithm
   * @return A modified copy of the {@code this} object
   */
  public final HeuristicOptimizationAlgorithmConfig withAlgorithm(OptimizationAlgorithmConfig value) {
    OptimizationAlgorithmConfig newValue = Objects.requireNonNull(value, "algorithm");
    if (this.algorithm == newValue) return this;
    return new HeuristicOptimizationAlgorithmConfig(newValue, this.simulatedAnnealingOverrideNumIterationsValue, this.hasAutoFilter);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractHeuristicOptimizationAlgorithmConfig#simulatedAnnealingOverrideNumIterationsValue() simulatedAnnealingOverrideNumIterationsValue} attribute.
   * @param value A new value for simulatedAnnealingOverrideNumIterationsValue
   * @return A modified copy of {@code this} object
   */
  public final HeuristicOptimizationAlgorithmConfig withSimulatedAnnealingOverrideNumIterationsValue(int value) {
    @Nullable Integer newValue = value;
    if (Objects.equals(this.simulatedAnnealingOverrideNumIterationsValue, newValue)) return this;
    return new HeuristicOptimizationAlgorithmConfig(this.algorithm, newValue, this.hasAutoFilter);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractHeuristicOptimizationAlgorithmConfig#simulatedAnnealingOverrideNumIterationsValue() simulatedAnnealingOverrideNumIterationsValue} attribute.
   * An equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for simulatedAnnealingOverrideNumIterationsValue
   * @return A modified copy of {@code this} object
   */
  public final HeuristicOptimizationAlgorithmConfig withSimulatedAnnealingOverrideNumIterationsValue(Optional<Integer> optional) {
    @Nullable Integer value = optional.orElse(null);
    if (Objects.equals(this.simulatedAnnealingOverrideNumIterationsValue, value)) return this;
    return new HeuristicOptimizationAlgorithmConfig(this.algorithm, value, this.hasAutoFilter);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractHeuristicOptimizationAlgorithmConfig#hasAutoFilter() hasAutoFilter} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for hasAutoFilter
   * @return A modified copy of the {@code this} object
   */
  public final HeuristicOptimizationAlgorithmConfig withHasAutoFilter(boolean value) {
    if (this.hasAutoFilter == value) return this;
    return new HeuristicOptimizationAlgorithmConfig(this.algorithm, this.simulatedAnnealingOverrideNumIterationsValue, value);
  }

  /**
   * This instance is equal to all instances of {@code HeuristicOptimizationAlgorithmConfig} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof HeuristicOptimizationAlgorithmConfig
        && equalTo((HeuristicOptimizationAlgorithmConfig) another);
  }

  private boolean equalTo(HeuristicOptimizationAlgorithmConfig another) {
    return algorithm.equals(another.algorithm)
        && Objects.equals(simulatedAnnealingOverrideNumIterationsValue, another.simulatedAnnealingOverrideNumIterationsValue)
        && hasAutoFilter == another.hasAutoFilter;
  }

  /**
   * Computes a hash code from attributes: {@code algorithm}, {@code simulatedAnnealingOverrideNumIterationsValue}, {@code hasAutoFilter}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + algorithm.hashCode();
    h += (h << 5) + Objects.hashCode(simulatedAnnealingOverrideNumIterationsValue);
    h += (h << 5) + Booleans.hashCode(hasAutoFilter);
    return h;
  }

  /**
   * Prints the immutable value {@code HeuristicOptimizationAlgorithmConfig} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("HeuristicOptimizationAlgorithmConfig")
        .omitNullValues()
        .add("algorithm", algorithm)
        .add("simulatedAnnealingOverrideNumIterationsValue", simulatedAnnealingOverrideNumIterationsValue)
        .add("hasAutoFilter", hasAutoFilter)
        .toString();
  }

  /**
   * Construct a new immutable {@code HeuristicOptimizationAlgorithmConfig} instance.
   * @param algorithm The value for the {@code algorithm} attribute
   * @param simulatedAnnealingOverrideNumIterationsValue The value for the {@code simulatedAnnealingOverrideNumIterationsValue} attribute
   * @return An immutable HeuristicOptimizationAlgorithmConfig instance
   */
  public static HeuristicOptimizationAlgorithmConfig of(OptimizationAlgorithmConfig algorithm, Optional<Integer> simulatedAnnealingOverrideNumIterationsValue) {
    return new HeuristicOptimizationAlgorithmConfig(algorithm, simulatedAnnealingOverrideNumIterationsValue);
  }

  /**
   * Creates an immutable copy of a {@link AbstractHeuristicOptimizationAlgorithmConfig} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable HeuristicOptimizationAlgorithmConfig instance
   */
  public static HeuristicOptimizationAlgorithmConfig copyOf(AbstractHeuristicOptimizationAlgorithmConfig instance) {
    if (instance instanceof HeuristicOptimizationAlgorithmConfig) {
      return (HeuristicOptimizationAlgorithmConfig) instance;
    }
    return HeuristicOptimizationAlgorithmConfig.builder()
        .algorithm(instance.algorithm())
        .simulatedAnnealingOverrideNumIterationsValue(instance.simulatedAnnealingOverrideNumIterationsValue())
        .hasAutoFilter(instance.hasAutoFilter())
        .build();
  }

  /**
   * Creates a builder for {@link HeuristicOptimizationAlgorithmConfig HeuristicOptimizationAlgorithmConfig}.
   * <pre>
   * HeuristicOptimizationAlgorithmConfig.builder()
   *    .algorithm(com.valtavo.jopt.framework.body.scheme.helper.AbstractHeuristicOptimizationAlgorithmConfig.OptimizationAlgorithmConfig) // required {@link AbstractHeuristicOptimizationAlgorithmConfig#algorithm() algorithm}
   *    .simulatedAnnealingOverrideNumIterationsValue(int) // optional {@link AbstractHeuristicOptimizationAlgorithmConfig#simulatedAnnealingOverrideNumIterationsValue() simulatedAnnealingOverrideNumIterationsValue}
   *    .hasAutoFilter(boolean) // optional {@link AbstractHeuristicOptimizationAlgorithmConfig#hasAutoFilter() hasAutoFilter}
   *    .build();
   * </pre>
   * @return A new HeuristicOptimizationAlgorithmConfig builder
   */
  public static HeuristicOptimizationAlgorithmConfig.AlgorithmBuildStage builder() {
    return new HeuristicOptimizationAlgorithmConfig.Builder();
  }

  /**
   * Builds instances of type {@link HeuristicOptimizationAlgorithmConfig HeuristicOptimizationAlgorithmConfig}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  @Generated(from = "AbstractHeuristicOptimizationAlgorithmConfig", generator = "Immutables")
  public static final class Builder implements AlgorithmBuildStage, BuildFinal {
    private static final long INIT_BIT_ALGORITHM = 0x1L;
    private static final long OPT_BIT_SIMULATED_ANNEALING_OVERRIDE_NUM_ITERATIONS_VALUE = 0x1L;
    private static final long OPT_BIT_HAS_AUTO_FILTER = 0x2L;
    private long initBits = 0x1L;
    private long optBits;

    private @Nullable OptimizationAlgorithmConfig algorithm;
    private @Nullable Integer simulatedAnnealingOverrideNumIterationsValue;
    private boolean hasAutoFilter;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractHeuristicOptimizationAlgorithmConfig#algorithm() algorithm} attribute.
     * <p><em>A mandatory attribute that cannot be skipped during the build initialization phases.</em>
     * @param algorithm The value for algorithm 
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty(value = "algorithm", required = true)
    @Override
    @CanIgnoreReturnValue
    public final Builder algorithm(OptimizationAlgorithmConfig algorithm) {
      checkNotIsSet(algorithmIsSet(), "algorithm");
      this.algorithm = Objects.requireNonNull(algorithm, "algorithm");
      initBits &= ~INIT_BIT_ALGORITHM;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractHeuristicOptimizationAlgorithmConfig#simulatedAnnealingOverrideNumIterationsValue() simulatedAnnealingOverrideNumIterationsValue} attribute.
     * @param simulatedAnnealingOverrideNumIterationsValue The value for simulatedAnnealingOverrideNumIterationsValue 
     * @return {@code this} builder for chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final Builder simulatedAnnealingOverrideNumIterationsValue(int simulatedAnnealingOverrideNumIterationsValue) {
      checkNotIsSet(simulatedAnnealingOverrideNumIterationsValueIsSet(), "simulatedAnnealingOverrideNumIterationsValue");
      this.simulatedAnnealingOverrideNumIterationsValue = simulatedAnnealingOverrideNumIterationsValue;
      optBits |= OPT_BIT_SIMULATED_ANNEALING_OVERRIDE_NUM_ITERATIONS_VALUE;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractHeuristicOptimizationAlgorithmConfig#simulatedAnnealingOverrideNumIterationsValue() simulatedAnnealingOverrideNumIterationsValue} to simulatedAnnealingOverrideNumIterationsValue.
     * @param simulatedAnnealingOverrideNumIterationsValue The value for simulatedAnnealingOverrideNumIterationsValue
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("simulatedAnnealingOverrideNumIterationsValue")
    @Override
    @CanIgnoreReturnValue
    public final Builder simulatedAnnealingOverrideNumIterationsValue(Optional<Integer> simulatedAnnealingOverrideNumIterationsValue) {
      checkNotIsSet(simulatedAnnealingOverrideNumIterationsValueIsSet(), "simulatedAnnealingOverrideNumIterationsValue");
      this.simulatedAnnealingOverrideNumIterationsValue = simulatedAnnealingOverrideNumIterationsValue.orElse(null);
      optBits |= OPT_BIT_SIMULATED_ANNEALING_OVERRIDE_NUM_ITERATIONS_VALUE;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractHeuristicOptimizationAlgorithmConfig#hasAutoFilter() hasAutoFilter} attribute.
     * If not set, this attribute will have a default value as returned by the initializer of {@link AbstractHeuristicOptimizationAlgorithmConfig#hasAutoFilter() hasAutoFilter}.
     * @param hasAutoFilter The value for hasAutoFilter 
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("hasAutoFilter")
    @Override
    @CanIgnoreReturnValue
    public final Builder hasAutoFilter(boolean hasAutoFilter) {
      checkNotIsSet(hasAutoFilterIsSet(), "hasAutoFilter");
      this.hasAutoFilter = hasAutoFilter;
      optBits |= OPT_BIT_HAS_AUTO_FILTER;
      return this;
    }

    /**
     * Builds a new {@link HeuristicOptimizationAlgorithmConfig HeuristicOptimizationAlgorithmConfig}.
     * @return An immutable instance of HeuristicOptimizationAlgorithmConfig
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public HeuristicOptimizationAlgorithmConfig build() {
      checkRequiredAttributes();
      return new HeuristicOptimizationAlgorithmConfig(this);
    }

    private boolean simulatedAnnealingOverrideNumIterationsValueIsSet() {
      return (optBits & OPT_BIT_SIMULATED_ANNEALING_OVERRIDE_NUM_ITERATIONS_VALUE) != 0;
    }

    private boolean hasAutoFilterIsSet() {
      return (optBits & OPT_BIT_HAS_AUTO_FILTER) != 0;
    }

    private boolean algorithmIsSet() {
      return (initBits & INIT_BIT_ALGORITHM) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of HeuristicOptimizationAlgorithmConfig is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!algorithmIsSet()) attributes.add("algorithm");
      return "Cannot build HeuristicOptimizationAlgorithmConfig, some of required attributes are not set " + attributes;
    }
  }

  /**
   * A builder for {@link HeuristicOptimizationAlgorithmConfig HeuristicOptimizationAlgorithmConfig} instances. Allows creating of
   * immutable object step-by-step. Prevents instance creation until all required
   * attributes are met.
   * <p>Disallows re-setting attributes if they are already set
   */
  @Generated(from = "AbstractHeuristicOptimizationAlgorithmConfig", generator = "Immutables")
  public interface BuildStart {

    /**
     * Initializes the value for the {@link AbstractHeuristicOptimizationAlgorithmConfig#algorithm() algorithm} attribute.
     * <p><em>A mandatory attribute that cannot be skipped during the build initialization phases.</em>
     * @param algorithm The value for algorithm 
     * @return {@code this} builder for chained invocation
     */
    BuildFinal algorithm(OptimizationAlgorithmConfig algorithm);
  }


  /**
   * A builder for {@link HeuristicOptimizationAlgorithmConfig HeuristicOptimizationAlgorithmConfig} instances. Allows creating of
   * immutable object step-by-step. Prevents instance creation until all required
   * attributes are met.
   * <p>Disallows re-setting attributes if they are already set
   */
  @Generated(from = "AbstractHeuristicOptimizationAlgorithmConfig", generator = "Immutables")
  public interface AlgorithmBuildStage extends BuildStart {

  }


  /**
   * A builder for {@link HeuristicOptimizationAlgorithmConfig HeuristicOptimizationAlgorithmConfig} instances. Allows creating of
   * immutable object step-by-step. Prevents instance creation until all required
   * attributes are met.
   * <p>Disallows re-setting attributes if they are already set
   */
  @Generated(from = "AbstractHeuristicOptimizationAlgorithmConfig", generator = "Immutables")
  public interface BuildFinal {

    /**
     * Initializes the value for the {@link AbstractHeuristicOptimizationAlgorithmConfig#simulatedAnnealingOverrideNumIterationsValue() simulatedAnnealingOverrideNumIterationsValue} attribute.
     * @param simulatedAnnealingOverrideNumIterationsValue The value for simulatedAnnealingOverrideNumIterationsValue 
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal simulatedAnnealingOverrideNumIterationsValue(int simulatedAnnealingOverrideNumIterationsValue);

    /**
     * Initializes the optional value {@link AbstractHeuristicOptimizationAlgorithmConfig#simulatedAnnealingOverrideNumIterationsValue() simulatedAnnealingOverrideNumIterationsValue} to simulatedAnnealingOverrideNumIterationsValue.
     * @param simulatedAnnealingOverrideNumIterationsValue The value for simulatedAnnealingOverrideNumIterationsValue
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal simulatedAnnealingOverrideNumIterationsValue(Optional<Integer> simulatedAnnealingOverrideNumIterationsValue);

    /**
     * Initializes the value for the {@link AbstractHeuristicOptimizationAlgorithmConfig#hasAutoFilter() hasAutoFilter} attribute.
     * If not set, this attribute will have a default value as returned by the initializer of {@link AbstractHeuristicOptimizationAlgorithmConfig#hasAutoFilter() hasAutoFilter}.
     * @param hasAutoFilter The value for hasAutoFilter 
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal hasAutoFilter(boolean hasAutoFilter);

    /**
     * Builds a new {@link HeuristicOptimizationAlgorithmConfig HeuristicOptimizationAlgorithmConfig}.
     * @return An immutable instance of HeuristicOptimizationAlgorithmConfig
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    HeuristicOptimizationAlgorithmConfig build();
  }

  /** @deprecated is only for use by Jackson databind */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "AbstractHeuristicOptimizationAlgorithmConfig", generator = "Immutables")
  static final class Json extends AbstractHeuristicOptimizationAlgorithmConfig {
    @JsonIgnore @Nullable OptimizationAlgorithmConfig _algorithm;
    @JsonIgnore @Nullable Optional<Integer> _simulatedAnnealingOverrideNumIterationsValue = Optional.empty();
    @JsonIgnore boolean simulatedAnnealingOverrideNumIterationsValueIsSet;
    @JsonIgnore boolean _hasAutoFilter;
    @JsonIgnore boolean hasAutoFilterIsSet;

    @JsonProperty(value = "algorithm", required = true)
    public void setAlgorithm(OptimizationAlgorithmConfig algorithm) {
      this._algorithm = algorithm;
    }

    @JsonProperty("simulatedAnnealingOverrideNumIterationsValue")
    public void setSimulatedAnnealingOverrideNumIterationsValue(Optional<Integer> simulatedAnnealingOverrideNumIterationsValue) {
      this._simulatedAnnealingOverrideNumIterationsValue = simulatedAnnealingOverrideNumIterationsValue;
      this.simulatedAnnealingOverrideNumIterationsValueIsSet = null != simulatedAnnealingOverrideNumIterationsValue;
    }

    @JsonProperty("hasAutoFilter")
    public void setHasAutoFilter(boolean hasAutoFilter) {
      this._hasAutoFilter = hasAutoFilter;
      this.hasAutoFilterIsSet = true;
    }

    @Override
    public OptimizationAlgorithmConfig algorithm() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<Integer> simulatedAnnealingOverrideNumIterationsValue() { throw new UnsupportedOperationException(); }

    @Override
    public boolean hasAutoFilter() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static HeuristicOptimizationAlgorithmConfig fromJson(Json json) {
    HeuristicOptimizationAlgorithmConfig.Builder builder = (HeuristicOptimizationAlgorithmConfig.Builder) HeuristicOptimizationAlgorithmConfig.builder();
    if (json._algorithm != null) {
      builder.algorithm(json._algorithm);
    }
    if (json.simulatedAnnealingOverrideNumIterationsValueIsSet) {
      builder.simulatedAnnealingOverrideNumIterationsValue(json._simulatedAnnealingOverrideNumIterationsValue);
    }
    if (json.hasAutoFilterIsSet) {
      builder.hasAutoFilter(json._hasAutoFilter);
    }
    return builder.build();
  }
}
