package com.valtavo.jopt.config.types;

import com.valtavo.jopt.framework.body.scheme.helper.ConstructionOptimizationAlgorithmConfig;
import com.valtavo.jopt.framework.body.scheme.helper.HeuristicOptimizationAlgorithmConfig;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.swagger.v3.oas.annotations.media.Schema;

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

@Generated(from = "AbstractOptimizationConfig.AbstractOptimizationSchemeOptions", generator = "Immutables")
@SuppressWarnings({"all"})
@SuppressFBWarnings
@ParametersAreNonnullByDefault
@javax.annotation.Generated("org.immutables.processor.ProxyProcessor")
@Immutable
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
@Schema(name = "OptimizationSchemeOptions", description = "Defines the algorithm pipeline for an optimization run. Specifies exactly which construction heuristic builds the initial solution and which heuristic improvement phases (e.g. Genetic Algorithm, Simulated Annealing) are executed in sequence afterward. Each phase carries its own parameter set (iteration count, repetitions). If omitted from OptimizationOptions, the optimizer uses its built-in default pipeline.")
public final class OptimizationSchemeOptions
    extends AbstractOptimizationConfig.AbstractOptimizationSchemeOptions {
  private final ConstructionOptimizationAlgorithmConfig constructionOptimizationAlgorithmConfig;
  private final ImmutableList<HeuristicOptimizationAlgorithmConfig> heuristicOptimizationAlgorithmConfigs;

  private OptimizationSchemeOptions(
      ConstructionOptimizationAlgorithmConfig constructionOptimizationAlgorithmConfig,
      Iterable<? extends HeuristicOptimizationAlgorithmConfig> heuristicOptimizationAlgorithmConfigs) {
    this.constructionOptimizationAlgorithmConfig = Objects.requireNonNull(constructionOptimizationAlgorithmConfig, "constructionOptimizationAlgorithmConfig");
    this.heuristicOptimizationAlgorithmConfigs = ImmutableList.copyOf(heuristicOptimizationAlgorithmConfigs);
  }

  private OptimizationSchemeOptions(
      OptimizationSchemeOptions original,
      ConstructionOptimizationAlgorithmConfig constructionOptimizationAlgorithmConfig,
      ImmutableList<HeuristicOptimizationAlgorithmConfig> heuristicOptimizationAlgorithmConfigs) {
    this.constructionOptimizationAlgorithmConfig = constructionOptimizationAlgorithmConfig;
    this.heuristicOptimizationAlgorithmConfigs = heuristicOptimizationAlgorithmConfigs;
  }

  /**
   * The configuration for the construction algorithm phase. Defines which construction heuristic to use (e.g.  nearest-neighbor, cheapest-insertion) and its parameters. This phase builds the initial solution before  the heuristic improvement phases begin.
   * @return The value of the {@code constructionOptimizationAlgorithmConfig} attribute
   */
  @JsonProperty(value = "constructionOptimizationAlgorithmConfig", required = true)
  @Schema(description = "The configuration for the construction algorithm phase. Defines which construction heuristic to use (e.g"
      + ". nearest-neighbor, cheapest-insertion) and its parameters. This phase builds the initial solution before "
      + "the heuristic improvement phases begin.", name = "constructionOptimizationAlgorithmConfig", requiredMode = Schema.RequiredMode.REQUIRED)
  @Override
  public ConstructionOptimizationAlgorithmConfig constructionOptimizationAlgorithmConfig() {
    return constructionOptimizationAlgorithmConfig;
  }

  /**
   * An ordered list of heuristic algorithm configurations that are executed sequentially after  construction. Each entry defines an algorithm (e.g. Genetic Algorithm, Simulated Annealing) and its  parameters (iteration count, repetitions). The optimizer runs each phase in order to progressively  improve the solution.
   * @return The value of the {@code heuristicOptimizationAlgorithmConfigs} attribute
   */
  @JsonProperty("heuristicOptimizationAlgorithmConfigs")
  @Schema(description = "An ordered list of heuristic algorithm configurations that are executed sequentially after constr"
      + "uction. Each entry defines an algorithm (e.g. Genetic Algorithm, Simulated Annealing) and its parameters "
      + "(iteration count, repetitions). The optimizer runs each phase in order to progressively improve the solut"
      + "ion.", name = "heuristicOptimizationAlgorithmConfigs", requiredMode = Schema.RequiredMode.REQUIRED)
  @Override
  public ImmutableList<HeuristicOptimizationAlgorithmConfig> heuristicOptimizationAlgorithmConfigs() {
    return heuristicOptimizationAlgorithmConfigs;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractOptimizationSchemeOptions#constructionOptimizationAlgorithmConfig() constructionOptimizationAlgorithmConfig} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for constructionOptimizationAlgorithmConfig
   * @return A modified copy of the {@code this} object
   */
  public final OptimizationSchemeOptions withConstructionOptimizationAlgorithmConfig(ConstructionOptimizationAlgorithmConfig value) {
    if (this.constructionOptimizationAlgorithmConfig == value) return this;
    ConstructionOptimizationAlgorithmConfig newValue = Objects.requireNonNull(value, "constructionOptimizationAlgorithmConfig");
    return new OptimizationSchemeOptions(this, newValue, this.heuristicOptimizationAlgorithmConfigs);
  }

  /**
   * Copy the current immutable object with elements that replace the content of an {@link AbstractOptimizationConfig.AbstractOptimizationSchemeOptions#heuristicOptimizationAlgorithmConfigs() heuristicOptimizationAlgorithmConfigs} attribute.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final OptimizationSchemeOptions withHeuristicOptimizationAlgorithmConfigs(HeuristicOptimizationAlgorithmConfig... elements) {
    ImmutableList<HeuristicOptimizationAlgorithmConfig> newValue = ImmutableList.copyOf(elements);
    return new OptimizationSchemeOptions(this, this.constructionOptimizationAlgorithmConfig, newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of an {@link AbstractOptimizationConfig.AbstractOptimizationSchemeOptions#heuristicOptimizationAlgorithmConfigs() heuristicOptimizationAlgorithmConfigs} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of heuristicOptimizationAlgorithmConfigs elements to set
   * @return A modified copy of {@code this} object
   */
  public final OptimizationSchemeOptions withHeuristicOptimizationAlgorithmConfigs(
      Iterable<? extends HeuristicOptimizationAlgorithmConfig> elements) {
    if (this.heuristicOptimizationAlgorithmConfigs == elements) return this;
    ImmutableList<HeuristicOptimizationAlgorithmConfig> newValue = ImmutableList.copyOf(elements);
    return new OptimizationSchemeOptions(this, this.constructionOptimizationAlgorithmConfig, newValue);
  }

  /**
   * This instance is equal to all instances of {@code OptimizationSchemeOptions} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof OptimizationSchemeOptions
        && equalsByValue((OptimizationSchemeOptions) another);
  }

  private boolean equalsByValue(OptimizationSchemeOptions another) {
    return constructionOptimizationAlgorithmConfig.equals(another.constructionOptimizationAlgorithmConfig)
        && heuristicOptimizationAlgorithmConfigs.equals(another.heuristicOptimizationAlgorithmConfigs);
  }

  /**
   * Computes a hash code from attributes: {@code constructionOptimizationAlgorithmConfig}, {@code heuristicOptimizationAlgorithmConfigs}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + constructionOptimizationAlgorithmConfig.hashCode();
    h += (h << 5) + heuristicOptimizationAlgorithmConfigs.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code OptimizationSchemeOptions} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("OptimizationSchemeOptions")
        .omitNullValues()
        .add("constructionOptimizationAlgorithmConfig", constructionOptimizationAlgorithmConfig)
        .add("heuristicOptimizationAlgorithmConfigs", heuristicOptimizationAlgorithmConfigs)
        .toString();
  }

  /**
   * Construct a new immutable {@code OptimizationSchemeOptions} instance.
     * @param constructionOptimizationAlgorithmConfig The value for the {@code constructionOptimizationAlgorithmConfig} attribute
     * @param heuristicOptimizationAlgorithmConfigs The value for the {@code heuristicOptimizationAlgorithmConfigs} attribute
   * @return An immutable OptimizationSchemeOptions instance
   */
  public static OptimizationSchemeOptions of(ConstructionOptimizationAlgorithmConfig constructionOptimizationAlgorithmConfig, List<HeuristicOptimizationAlgorithmConfig> heuristicOptimizationAlgorithmConfigs) {
    return of(constructionOptimizationAlgorithmConfig, (Iterable<? extends HeuristicOptimizationAlgorithmConfig>) heuristicOptimizationAlgorithmConfigs);
  }

  /**
   * Construct a new immutable {@code OptimizationSchemeOptions} instance.
     * @param constructionOptimizationAlgorithmConfig The value for the {@code constructionOptimizationAlgorithmConfig} attribute
     * @param heuristicOptimizationAlgorithmConfigs The value for the {@code heuristicOptimizationAlgorithmConfigs} attribute
   * @return An immutable OptimizationSchemeOptions instance
   */
  public static OptimizationSchemeOptions of(ConstructionOptimizationAlgorithmConfig constructionOptimizationAlgorithmConfig, Iterable<? extends HeuristicOptimizationAlgorithmConfig> heuristicOptimizationAlgorithmConfigs) {
    return new OptimizationSchemeOptions(constructionOptimizationAlgorithmConfig, heuristicOptimizationAlgorithmConfigs);
  }

  /**
   * Creates an immutable copy of a {@link AbstractOptimizationConfig.AbstractOptimizationSchemeOptions} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable OptimizationSchemeOptions instance
   */
  public static OptimizationSchemeOptions copyOf(AbstractOptimizationConfig.AbstractOptimizationSchemeOptions instance) {
    if (instance instanceof OptimizationSchemeOptions) {
      return (OptimizationSchemeOptions) instance;
    }
    return OptimizationSchemeOptions.builder()
        .constructionOptimizationAlgorithmConfig(instance.constructionOptimizationAlgorithmConfig())
        .addAllHeuristicOptimizationAlgorithmConfigs(instance.heuristicOptimizationAlgorithmConfigs())
        .build();
  }

  /**
   * Creates a builder for {@link OptimizationSchemeOptions OptimizationSchemeOptions}.
   * <pre>
   * OptimizationSchemeOptions.builder()
   *    .constructionOptimizationAlgorithmConfig(com.valtavo.jopt.framework.body.scheme.helper.ConstructionOptimizationAlgorithmConfig) // required {@link AbstractOptimizationConfig.AbstractOptimizationSchemeOptions#constructionOptimizationAlgorithmConfig() constructionOptimizationAlgorithmConfig}
   *    .addHeuristicOptimizationAlgorithmConfigs|addAllHeuristicOptimizationAlgorithmConfigs(com.valtavo.jopt.framework.body.scheme.helper.HeuristicOptimizationAlgorithmConfig) // {@link AbstractOptimizationConfig.AbstractOptimizationSchemeOptions#heuristicOptimizationAlgorithmConfigs() heuristicOptimizationAlgorithmConfigs} elements
   *    .build();
   * </pre>
   * @return A new OptimizationSchemeOptions builder
   */
  public static ConstructionOptimizationAlgorithmConfigBuildStage builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link OptimizationSchemeOptions OptimizationSchemeOptions}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractOptimizationSchemeOptions", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements BuildFinal,
		  ConstructionOptimizationAlgorithmConfigBuildStage {
    private static final long INIT_BIT_CONSTRUCTION_OPTIMIZATION_ALGORITHM_CONFIG = 0x1L;
    private long initBits = 0x1L;

    private @Nullable ConstructionOptimizationAlgorithmConfig constructionOptimizationAlgorithmConfig;
    private final ImmutableList.Builder<HeuristicOptimizationAlgorithmConfig> heuristicOptimizationAlgorithmConfigs = ImmutableList.builder();

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractOptimizationSchemeOptions#constructionOptimizationAlgorithmConfig() constructionOptimizationAlgorithmConfig} attribute.
     * @param constructionOptimizationAlgorithmConfig The value for constructionOptimizationAlgorithmConfig 
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty(value = "constructionOptimizationAlgorithmConfig", required = true)
    @CanIgnoreReturnValue
    public final Builder constructionOptimizationAlgorithmConfig(ConstructionOptimizationAlgorithmConfig constructionOptimizationAlgorithmConfig) {
      checkNotIsSet(constructionOptimizationAlgorithmConfigIsSet(), "constructionOptimizationAlgorithmConfig");
      this.constructionOptimizationAlgorithmConfig = Objects.requireNonNull(constructionOptimizationAlgorithmConfig, "constructionOptimizationAlgorithmConfig");
      initBits &= ~INIT_BIT_CONSTRUCTION_OPTIMIZATION_ALGORITHM_CONFIG;
      return this;
    }

    /**
     * Adds one element to {@link AbstractOptimizationConfig.AbstractOptimizationSchemeOptions#heuristicOptimizationAlgorithmConfigs() heuristicOptimizationAlgorithmConfigs} list.
     * @param element A heuristicOptimizationAlgorithmConfigs element
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final Builder addHeuristicOptimizationAlgorithmConfigs(HeuristicOptimizationAlgorithmConfig element) {
      this.heuristicOptimizationAlgorithmConfigs.add(element);
      return this;
    }

    /**
     * Adds elements to {@link AbstractOptimizationConfig.AbstractOptimizationSchemeOptions#heuristicOptimizationAlgorithmConfigs() heuristicOptimizationAlgorithmConfigs} list.
     * @param elements An array of heuristicOptimizationAlgorithmConfigs elements
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @CanIgnoreReturnValue
    public final Builder addHeuristicOptimizationAlgorithmConfigs(HeuristicOptimizationAlgorithmConfig... elements) {
      this.heuristicOptimizationAlgorithmConfigs.add(elements);
      return this;
    }


    /**
     * Adds elements to {@link AbstractOptimizationConfig.AbstractOptimizationSchemeOptions#heuristicOptimizationAlgorithmConfigs() heuristicOptimizationAlgorithmConfigs} list.
     * @param elements An iterable of heuristicOptimizationAlgorithmConfigs elements
     * @return {@code this} builder for use in a chained invocation
     */
    @Override
    @JsonProperty("heuristicOptimizationAlgorithmConfigs")
    @CanIgnoreReturnValue
    public final Builder addAllHeuristicOptimizationAlgorithmConfigs(Iterable<? extends HeuristicOptimizationAlgorithmConfig> elements) {
      this.heuristicOptimizationAlgorithmConfigs.addAll(elements);
      return this;
    }

    /**
     * Builds a new {@link OptimizationSchemeOptions OptimizationSchemeOptions}.
     * @return An immutable instance of OptimizationSchemeOptions
     * @throws IllegalStateException if any required attributes are missing
     */
    @Override
    public OptimizationSchemeOptions build() {
      checkRequiredAttributes();
      return new OptimizationSchemeOptions(null, constructionOptimizationAlgorithmConfig, heuristicOptimizationAlgorithmConfigs.build());
    }

    private boolean constructionOptimizationAlgorithmConfigIsSet() {
      return (initBits & INIT_BIT_CONSTRUCTION_OPTIMIZATION_ALGORITHM_CONFIG) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of OptimizationSchemeOptions is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!constructionOptimizationAlgorithmConfigIsSet()) attributes.add("constructionOptimizationAlgorithmConfig");
      return "Cannot build OptimizationSchemeOptions, some of required attributes are not set " + attributes;
    }
  }

  /** Auxiliary superclass for interface stages. */
  @Generated(from = "AbstractOptimizationConfig.AbstractOptimizationSchemeOptions", generator = "Immutables")
  public interface BuildStart {
  	BuildFinal constructionOptimizationAlgorithmConfig(
  			ConstructionOptimizationAlgorithmConfig constructionOptimizationAlgorithmConfig);
  }

  @Generated(from = "AbstractOptimizationConfig.AbstractOptimizationSchemeOptions", generator = "Immutables")
  public interface ConstructionOptimizationAlgorithmConfigBuildStage extends BuildStart {}

  @Generated(from = "AbstractOptimizationConfig.AbstractOptimizationSchemeOptions", generator = "Immutables")
  public interface BuildFinal {
  	/**
	 * Adds one element to {@link AbstractOptimizationConfig.AbstractOptimizationSchemeOptions#heuristicOptimizationAlgorithmConfigs() heuristicOptimizationAlgorithmConfigs} list.
	 * @param element A heuristicOptimizationAlgorithmConfigs element
	 * @return {@code this} builder for use in a chained invocation
	 */
	@CanIgnoreReturnValue
	BuildFinal addHeuristicOptimizationAlgorithmConfigs(HeuristicOptimizationAlgorithmConfig element);

	/**
	 * Adds elements to {@link AbstractOptimizationConfig.AbstractOptimizationSchemeOptions#heuristicOptimizationAlgorithmConfigs() heuristicOptimizationAlgorithmConfigs} list.
	 * @param elements An array of heuristicOptimizationAlgorithmConfigs elements
	 * @return {@code this} builder for use in a chained invocation
	 */
	@CanIgnoreReturnValue
	BuildFinal addHeuristicOptimizationAlgorithmConfigs(HeuristicOptimizationAlgorithmConfig... elements);

	/**
	 * Adds elements to {@link AbstractOptimizationConfig.AbstractOptimizationSchemeOptions#heuristicOptimizationAlgorithmConfigs() heuristicOptimizationAlgorithmConfigs} list.
	 * @param elements An iterable of heuristicOptimizationAlgorithmConfigs elements
	 * @return {@code this} builder for use in a chained invocation
	 */
	@CanIgnoreReturnValue
	BuildFinal addAllHeuristicOptimizationAlgorithmConfigs(Iterable<? extends HeuristicOptimizationAlgorithmConfig> elements);

	/**
	 * Builds a new {@link OptimizationSchemeOptions OptimizationSchemeOptions}.
	 * @return An immutable instance of OptimizationSchemeOptions
	 * @throws IllegalStateException if any required attributes are missing
	 */
	OptimizationSchemeOptions build();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractOptimizationSchemeOptions", generator = "Immutables")
  @Deprecated
  @JsonDeserialize
  static final class Json extends AbstractOptimizationConfig.AbstractOptimizationSchemeOptions {
    @JsonIgnore
    @Nullable ConstructionOptimizationAlgorithmConfig _constructionOptimizationAlgorithmConfig;
    @JsonIgnore
    @Nullable List<HeuristicOptimizationAlgorithmConfig> _heuristicOptimizationAlgorithmConfigs = ImmutableList.of();

    @JsonProperty(value = "constructionOptimizationAlgorithmConfig", required = true)
    @Schema(description = "The configuration for the construction algorithm phase. Defines which construction heuristic to use (e.g"
            + ". nearest-neighbor, cheapest-insertion) and its parameters. This phase builds the initial solution before "
            + "the heuristic improvement phases begin.", name = "constructionOptimizationAlgorithmConfig", requiredMode = Schema.RequiredMode.REQUIRED)
    public void setConstructionOptimizationAlgorithmConfig(ConstructionOptimizationAlgorithmConfig constructionOptimizationAlgorithmConfig) {
      this._constructionOptimizationAlgorithmConfig = constructionOptimizationAlgorithmConfig;
    }

    @JsonProperty("heuristicOptimizationAlgorithmConfigs")
    @Schema(description = "An ordered list of heuristic algorithm configurations that are executed sequentially after constr"
            + "uction. Each entry defines an algorithm (e.g. Genetic Algorithm, Simulated Annealing) and its parameters "
            + "(iteration count, repetitions). The optimizer runs each phase in order to progressively improve the solut"
            + "ion.", name = "heuristicOptimizationAlgorithmConfigs", requiredMode = Schema.RequiredMode.REQUIRED)
    public void setHeuristicOptimizationAlgorithmConfigs(List<HeuristicOptimizationAlgorithmConfig> heuristicOptimizationAlgorithmConfigs) {
      this._heuristicOptimizationAlgorithmConfigs = heuristicOptimizationAlgorithmConfigs;
    }

    @Override
    public ConstructionOptimizationAlgorithmConfig constructionOptimizationAlgorithmConfig() { throw new UnsupportedOperationException(); }

    @Override
    public List<HeuristicOptimizationAlgorithmConfig> heuristicOptimizationAlgorithmConfigs() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated This is a <em>Jackson</em> integration method for the internal use
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static OptimizationSchemeOptions fromJson(Json json) {
    OptimizationSchemeOptions.Builder builder = (OptimizationSchemeOptions.Builder) OptimizationSchemeOptions.builder();
    if (json._constructionOptimizationAlgorithmConfig != null) {
      builder.constructionOptimizationAlgorithmConfig(json._constructionOptimizationAlgorithmConfig);
    }
    if (json._heuristicOptimizationAlgorithmConfigs != null) {
      builder.addAllHeuristicOptimizationAlgorithmConfigs(json._heuristicOptimizationAlgorithmConfigs);
    }
    return builder.build();
  }
}
