package com.valtavo.jopt.config.types.rl;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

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
@Generated(from = "AbstractGAKnobs", generator = "Immutables")
@SuppressFBWarnings
@Immutable
@SuppressWarnings({"all"})
public final class GAKnobs extends AbstractGAKnobs {
  @Nullable private final Double mutationRate;
  @Nullable private final Double crossoverRate;
  @Nullable private final Integer selectionPressure;

  private GAKnobs(
      Optional<Double> mutationRate,
      Optional<Double> crossoverRate,
      Optional<Integer> selectionPressure) {
    this.mutationRate = mutationRate.orElse(null);
    this.crossoverRate = crossoverRate.orElse(null);
    this.selectionPressure = selectionPressure.orElse(null);
  }

  private GAKnobs(
      GAKnobs original,
      @Nullable Double mutationRate,
      @Nullable Double crossoverRate,
      @Nullable Integer selectionPressure) {
    this.mutationRate = mutationRate;
    this.crossoverRate = crossoverRate;
    this.selectionPressure = selectionPressure;
  }

  @JsonProperty("mutationRate")
  @Override
  public Optional<Double> mutationRate() {
    return Optional.ofNullable(mutationRate);
  }

  @JsonProperty("crossoverRate")
  @Override
  public Optional<Double> crossoverRate() {
    return Optional.ofNullable(crossoverRate);
  }

  @JsonProperty("selectionPressure")
  @Override
  public Optional<Integer> selectionPressure() {
    return Optional.ofNullable(selectionPressure);
  }

  public final GAKnobs withMutationRate(double value) {
    @Nullable Double newValue = value;
    if (Objects.equals(this.mutationRate, newValue)) return this;
    return new GAKnobs(this, newValue, this.crossoverRate, this.selectionPressure);
  }

  public final GAKnobs withMutationRate(Optional<Double> optional) {
    @Nullable Double value = optional.orElse(null);
    if (Objects.equals(this.mutationRate, value)) return this;
    return new GAKnobs(this, value, this.crossoverRate, this.selectionPressure);
  }

  public final GAKnobs withCrossoverRate(double value) {
    @Nullable Double newValue = value;
    if (Objects.equals(this.crossoverRate, newValue)) return this;
    return new GAKnobs(this, this.mutationRate, newValue, this.selectionPressure);
  }

  public final GAKnobs withCrossoverRate(Optional<Double> optional) {
    @Nullable Double value = optional.orElse(null);
    if (Objects.equals(this.crossoverRate, value)) return this;
    return new GAKnobs(this, this.mutationRate, value, this.selectionPressure);
  }

  public final GAKnobs withSelectionPressure(int value) {
    @Nullable Integer newValue = value;
    if (Objects.equals(this.selectionPressure, newValue)) return this;
    return new GAKnobs(this, this.mutationRate, this.crossoverRate, newValue);
  }

  public final GAKnobs withSelectionPressure(Optional<Integer> optional) {
    @Nullable Integer value = optional.orElse(null);
    if (Objects.equals(this.selectionPressure, value)) return this;
    return new GAKnobs(this, this.mutationRate, this.crossoverRate, value);
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof GAKnobs
        && equalsByValue((GAKnobs) another);
  }

  private boolean equalsByValue(GAKnobs another) {
    return Objects.equals(mutationRate, another.mutationRate)
        && Objects.equals(crossoverRate, another.crossoverRate)
        && Objects.equals(selectionPressure, another.selectionPressure);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(mutationRate);
    h += (h << 5) + Objects.hashCode(crossoverRate);
    h += (h << 5) + Objects.hashCode(selectionPressure);
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("GAKnobs")
        .omitNullValues()
        .add("mutationRate", mutationRate)
        .add("crossoverRate", crossoverRate)
        .add("selectionPressure", selectionPressure)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "AbstractGAKnobs", generator = "Immutables")
  static final class Json extends AbstractGAKnobs {
    @JsonIgnore @Nullable Optional<Double> _mutationRate = Optional.empty();
    @JsonIgnore boolean mutationRateIsSet;
    @JsonIgnore @Nullable Optional<Double> _crossoverRate = Optional.empty();
    @JsonIgnore boolean crossoverRateIsSet;
    @JsonIgnore @Nullable Optional<Integer> _selectionPressure = Optional.empty();
    @JsonIgnore boolean selectionPressureIsSet;
    @JsonProperty("mutationRate")
    public void setMutationRate(Optional<Double> mutationRate) {
      this._mutationRate = mutationRate;
      this.mutationRateIsSet = null != mutationRate;
    }
    @JsonProperty("crossoverRate")
    public void setCrossoverRate(Optional<Double> crossoverRate) {
      this._crossoverRate = crossoverRate;
      this.crossoverRateIsSet = null != crossoverRate;
    }
    @JsonProperty("selectionPressure")
    public void setSelectionPressure(Optional<Integer> selectionPressure) {
      this._selectionPressure = selectionPressure;
      this.selectionPressureIsSet = null != selectionPressure;
    }
    @Override
    public Optional<Double> mutationRate() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Double> crossoverRate() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<Integer> selectionPressure() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable instance of GAKnobs
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static GAKnobs fromJson(Json json) {
    Builder builder = builder();
    if (json.mutationRateIsSet) {
      builder.mutationRate(json._mutationRate);
    }
    if (json.crossoverRateIsSet) {
      builder.crossoverRate(json._crossoverRate);
    }
    if (json.selectionPressureIsSet) {
      builder.selectionPressure(json._selectionPressure);
    }
    return builder.build();
  }

  /**
   * Creates an immutable instance of {@link GAKnobs GAKnobs}.
   * @param mutationRate The mutation rate for GA
   * @param crossoverRate The crossover rate for GA
   * @param selectionPressure The selection pressure
   * @return An immutable GAKnobs instance
   */
  public static GAKnobs of(Optional<Double> mutationRate, Optional<Double> crossoverRate, Optional<Integer> selectionPressure) {
    return new GAKnobs(mutationRate, crossoverRate, selectionPressure);
  }

  /**
   * Creates an immutable copy of a {@link AbstractGAKnobs} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable GAKnobs instance
   */
  static GAKnobs copyOf(AbstractGAKnobs instance) {
    if (instance instanceof GAKnobs) {
      return (GAKnobs) instance;
    }
    return GAKnobs.builder()
        .mutationRate(instance.mutationRate())
        .crossoverRate(instance.crossoverRate())
        .selectionPressure(instance.selectionPressure())
        .build();
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link GAKnobs GAKnobs}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractGAKnobs", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long OPT_BIT_MUTATION_RATE = 0x1L;
    private static final long OPT_BIT_CROSSOVER_RATE = 0x2L;
    private static final long OPT_BIT_SELECTION_PRESSURE = 0x4L;
    private long optBits;

    @Nullable
    private Double mutationRate;
    @Nullable
    private Double crossoverRate;
    @Nullable
    private Integer selectionPressure;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractGAKnobs#mutationRate() mutationRate} attribute.
     * @param mutationRate The value for mutationRate 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder mutationRate(double mutationRate) {
      checkNotIsSet(mutationRateIsSet(), "mutationRate");
      this.mutationRate = mutationRate;
      optBits |= OPT_BIT_MUTATION_RATE;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractGAKnobs#mutationRate() mutationRate} to mutationRate.
     * @param mutationRate The value for mutationRate
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("mutationRate")
    @CanIgnoreReturnValue 
    public final Builder mutationRate(Optional<Double> mutationRate) {
      checkNotIsSet(mutationRateIsSet(), "mutationRate");
      this.mutationRate = mutationRate.orElse(null);
      optBits |= OPT_BIT_MUTATION_RATE;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractGAKnobs#crossoverRate() crossoverRate} attribute.
     * @param crossoverRate The value for crossoverRate 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder crossoverRate(double crossoverRate) {
      checkNotIsSet(crossoverRateIsSet(), "crossoverRate");
      this.crossoverRate = crossoverRate;
      optBits |= OPT_BIT_CROSSOVER_RATE;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractGAKnobs#crossoverRate() crossoverRate} to crossoverRate.
     * @param crossoverRate The value for crossoverRate
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("crossoverRate")
    @CanIgnoreReturnValue 
    public final Builder crossoverRate(Optional<Double> crossoverRate) {
      checkNotIsSet(crossoverRateIsSet(), "crossoverRate");
      this.crossoverRate = crossoverRate.orElse(null);
      optBits |= OPT_BIT_CROSSOVER_RATE;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractGAKnobs#selectionPressure() selectionPressure} attribute.
     * @param selectionPressure The value for selectionPressure 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder selectionPressure(int selectionPressure) {
      checkNotIsSet(selectionPressureIsSet(), "selectionPressure");
      this.selectionPressure = selectionPressure;
      optBits |= OPT_BIT_SELECTION_PRESSURE;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractGAKnobs#selectionPressure() selectionPressure} to selectionPressure.
     * @param selectionPressure The value for selectionPressure
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("selectionPressure")
    @CanIgnoreReturnValue 
    public final Builder selectionPressure(Optional<Integer> selectionPressure) {
      checkNotIsSet(selectionPressureIsSet(), "selectionPressure");
      this.selectionPressure = selectionPressure.orElse(null);
      optBits |= OPT_BIT_SELECTION_PRESSURE;
      return this;
    }

    /**
     * Builds a new {@link GAKnobs GAKnobs}.
     * @return An immutable instance of GAKnobs
     */
    public GAKnobs build() {
      return new GAKnobs(null, mutationRate, crossoverRate, selectionPressure);
    }

    private boolean mutationRateIsSet() {
      return (optBits & OPT_BIT_MUTATION_RATE) != 0;
    }

    private boolean crossoverRateIsSet() {
      return (optBits & OPT_BIT_CROSSOVER_RATE) != 0;
    }

    private boolean selectionPressureIsSet() {
      return (optBits & OPT_BIT_SELECTION_PRESSURE) != 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of GAKnobs is strict, attribute is already set: ".concat(name));
    }
  }
}
