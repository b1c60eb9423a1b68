package com.valtavo.jopt.config.types.rl;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableMap;
import com.google.common.primitives.Longs;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

@Generated(from = "AbstractBurstSegment", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@Schema(description = "One segment = run a chosen algorithm for N single steps with optional overrides.")
@SuppressFBWarnings
@Immutable
@CheckReturnValue
public final class BurstSegment extends AbstractBurstSegment {
  private final String algo;
  private final int steps;
  private final long maxMillis;
  private final @Nullable OperatorControl operatorControl;
  private final @Nullable SAKnobs saKnobs;
  private final @Nullable GAKnobs gaKnobs;
  private final ImmutableMap<String, Double> weightDeltas;

  private BurstSegment(
      String algo,
      int steps,
      Optional<? extends OperatorControl> operatorControl,
      Optional<? extends SAKnobs> saKnobs,
      Optional<? extends GAKnobs> gaKnobs,
      Map<String, ? extends Double> weightDeltas) {
    this.algo = Objects.requireNonNull(algo, "algo");
    this.steps = steps;
    this.operatorControl = operatorControl.orElse(null);
    this.saKnobs = saKnobs.orElse(null);
    this.gaKnobs = gaKnobs.orElse(null);
    this.weightDeltas = ImmutableMap.copyOf(weightDeltas);
    this.maxMillis = super.maxMillis();
  }

  private BurstSegment(BurstSegment.Builder builder) {
    this.algo = builder.algo;
    this.steps = builder.steps;
    this.operatorControl = builder.operatorControl;
    this.saKnobs = builder.saKnobs;
    this.gaKnobs = builder.gaKnobs;
    this.weightDeltas = builder.weightDeltas.build();
    this.maxMillis = builder.maxMillisIsSet()
        ? builder.maxMillis
        : super.maxMillis();
  }

  private BurstSegment(
      String algo,
      int steps,
      long maxMillis,
      @Nullable OperatorControl operatorControl,
      @Nullable SAKnobs saKnobs,
      @Nullable GAKnobs gaKnobs,
      ImmutableMap<String, Double> weightDeltas) {
    this.algo = algo;
    this.steps = steps;
    this.maxMillis = maxMillis;
    this.operatorControl = operatorControl;
    this.saKnobs = saKnobs;
    this.gaKnobs = gaKnobs;
    this.weightDeltas = weightDeltas;
  }

  /**
   * Algorithm id as declared in OptimizationSchemeOptions (e.g., "SA", "GA").
   * @return the value of the {@code algo} attribute
   */
  @JsonProperty(value = "algo", required = true)
  @Schema(description = "Algorithm id as declared in OptimizationSchemeOptions (e.g., 'SA', 'GA').")
  @Override
  public String algo() {
    return algo;
  }

  /**
   * Number of performSingleStep() calls for this segment.
   * @return the value of the {@code steps} attribute
   */
  @JsonProperty(value = "steps", required = true)
  @Schema(description = "Number of performSingleStep() calls for this segment.")
  @Override
  public int steps() {
    return steps;
  }

  /**
   * Guardrail in ms for this segment (0 = ignore).
   * @return the value of the {@code maxMillis} attribute
   */
  @JsonProperty(value = "maxMillis")
  @Schema(description = "Guardrail in ms for this segment (0 = ignore).")
  @Override
  public long maxMillis() {
    return maxMillis;
  }

  /**
   * Operator selector control.
   * @return the value of the {@code operatorControl} attribute
   */
  @JsonProperty("operatorControl")
  @Schema(description = "Operator selector control.")
  @Override
  public Optional<OperatorControl> operatorControl() {
    return Optional.ofNullable(operatorControl);
  }

  /**
   * SA-specific knobs (if algo == SA).
   * @return the value of the {@code saKnobs} attribute
   */
  @JsonProperty("saKnobs")
  @Schema(description = "SA-specific knobs (if algo == SA).")
  @Override
  public Optional<SAKnobs> saKnobs() {
    return Optional.ofNullable(saKnobs);
  }

  /**
   * GA-specific knobs (if algo == GA).
   * @return the value of the {@code gaKnobs} attribute
   */
  @JsonProperty("gaKnobs")
  @Schema(description = "GA-specific knobs (if algo == GA).")
  @Override
  public Optional<GAKnobs> gaKnobs() {
    return Optional.ofNullable(gaKnobs);
  }

  /**
   * Additive changes to cost weights for this segment, clamped inside the engine.
   * @return the value of the {@code weightDeltas} attribute
   */
  @JsonProperty("weightDeltas")
  @Schema(description = "Additive changes to cost weights for this segment, clamped inside the engine.")
  @Override
  public ImmutableMap<String, Double> weightDeltas() {
    return weightDeltas;
  }

  /**
   * Copy the current immutable object with a new value for attribute {@link #algo() algo}.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for algo
   * @return A modified copy of the {@code this} object
   */
  public final BurstSegment withAlgo(String value) {
    String newValue = Objects.requireNonNull(value, "algo");
    if (this.algo.equals(newValue)) return this;
    return new BurstSegment(newValue, this.steps, this.maxMillis, this.operatorControl, this.saKnobs, this.gaKnobs, this.weightDeltas);
  }

  /**
   * Copy the current immutable object with a new value for attribute {@link #steps() steps}.
   * A primitive value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for steps
   * @return A modified copy of the {@code this} object
   */
  public final BurstSegment withSteps(int value) {
    if (this.steps == value) return this;
    return new BurstSegment(this.algo, value, this.maxMillis, this.operatorControl, this.saKnobs, this.gaKnobs, this.weightDeltas);
  }

  /**
   * Copy the current immutable object with a new value for attribute {@link #maxMillis() maxMillis}.
   * A primitive value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for maxMillis
   * @return A modified copy of the {@code this} object
   */
  public final BurstSegment withMaxMillis(long value) {
    if (this.maxMillis == value) return this;
    return new BurstSegment(this.algo, this.steps, value, this.operatorControl, this.saKnobs, this.gaKnobs, this.weightDeltas);
  }

  /**
   * Copy the current immutable object with a new value for attribute {@link #operatorControl() operatorControl}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for operatorControl
   * @return A modified copy of the {@code this} object
   */
  public final BurstSegment withOperatorControl(OperatorControl value) {
    @Nullable OperatorControl newValue = Objects.requireNonNull(value, "operatorControl");
    if (this.operatorControl == newValue) return this;
    return new BurstSegment(this.algo, this.steps, this.maxMillis, newValue, this.saKnobs, this.gaKnobs, this.weightDeltas);
  }

  /**
   * Copy the current immutable object with a value for {@link #operatorControl() operatorControl} set.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for operatorControl
   * @return A modified copy of {@code this} object
   */
  public final BurstSegment withOperatorControl(Optional<? extends OperatorControl> optional) {
    @Nullable OperatorControl value = optional.orElse(null);
    if (this.operatorControl == value) return this;
    return new BurstSegment(this.algo, this.steps, this.maxMillis, value, this.saKnobs, this.gaKnobs, this.weightDeltas);
  }

  /**
   * Copy the current immutable object with a new value for attribute {@link #saKnobs() saKnobs}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for saKnobs
   * @return A modified copy of the {@code this} object
   */
  public final BurstSegment withSaKnobs(SAKnobs value) {
    @Nullable SAKnobs newValue = Objects.requireNonNull(value, "saKnobs");
    if (this.saKnobs == newValue) return this;
    return new BurstSegment(this.algo, this.steps, this.maxMillis, this.operatorControl, newValue, this.gaKnobs, this.weightDeltas);
  }

  /**
   * Copy the current immutable object with a value for {@link #saKnobs() saKnobs} set.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for saKnobs
   * @return A modified copy of {@code this} object
   */
  public final BurstSegment withSaKnobs(Optional<? extends SAKnobs> optional) {
    @Nullable SAKnobs value = optional.orElse(null);
    if (this.saKnobs == value) return this;
    return new BurstSegment(this.algo, this.steps, this.maxMillis, this.operatorControl, value, this.gaKnobs, this.weightDeltas);
  }

  /**
   * Copy the current immutable object with a new value for attribute {@link #gaKnobs() gaKnobs}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for gaKnobs
   * @return A modified copy of the {@code this} object
   */
  public final BurstSegment withGaKnobs(GAKnobs value) {
    @Nullable GAKnobs newValue = Objects.requireNonNull(value, "gaKnobs");
    if (this.gaKnobs == newValue) return this;
    return new BurstSegment(this.algo, this.steps, this.maxMillis, this.operatorControl, this.saKnobs, newValue, this.weightDeltas);
  }

  /**
   * Copy the current immutable object with a value for {@link #gaKnobs() gaKnobs} set.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for gaKnobs
   * @return A modified copy of {@code this} object
   */
  public final BurstSegment withGaKnobs(Optional<? extends GAKnobs> optional) {
    @Nullable GAKnobs value = optional.orElse(null);
    if (this.gaKnobs == value) return this;
    return new BurstSegment(this.algo, this.steps, this.maxMillis, this.operatorControl, this.saKnobs, value, this.weightDeltas);
  }

  /**
   * Copy the current immutable object with a new value for map {@link #weightDeltas() weightDeltas}.
   * @param entries The entries to be put into the map
   * @return A modified copy of {@code this} object
   */
  public final BurstSegment withWeightDeltas(Map<String, ? extends Double> entries) {
    if (this.weightDeltas == entries) return this;
    ImmutableMap<String, Double> newValue = ImmutableMap.copyOf(entries);
    return new BurstSegment(this.algo, this.steps, this.maxMillis, this.operatorControl, this.saKnobs, this.gaKnobs, newValue);
  }

  /**
   * This instance is equal to all instances of {@code BurstSegment} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof BurstSegment
        && equalsByValue((BurstSegment) another);
  }

  private boolean equalsByValue(BurstSegment another) {
    return algo.equals(another.algo)
        && steps == another.steps
        && maxMillis == another.maxMillis
        && Objects.equals(operatorControl, another.operatorControl)
        && Objects.equals(saKnobs, another.saKnobs)
        && Objects.equals(gaKnobs, another.gaKnobs)
        && weightDeltas.equals(another.weightDeltas);
  }

  /**
   * Computes a hash code from attributes: {@code algo}, {@code steps}, {@code maxMillis}, {@code operatorControl}, {@code saKnobs}, {@code gaKnobs}, {@code weightDeltas}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + algo.hashCode();
    h += (h << 5) + steps;
    h += (h << 5) + Longs.hashCode(maxMillis);
    h += (h << 5) + Objects.hashCode(operatorControl);
    h += (h << 5) + Objects.hashCode(saKnobs);
    h += (h << 5) + Objects.hashCode(gaKnobs);
    h += (h << 5) + weightDeltas.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code BurstSegment} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("BurstSegment")
        .omitNullValues()
        .add("algo", algo)
        .add("steps", steps)
        .add("maxMillis", maxMillis)
        .add("operatorControl", operatorControl)
        .add("saKnobs", saKnobs)
        .add("gaKnobs", gaKnobs)
        .add("weightDeltas", weightDeltas)
        .toString();
  }

  /**
   * Construct a new immutable {@code BurstSegment} instance.
   * @param algo The value for the {@code algo} attribute
   * @param steps The value for the {@code steps} attribute
   * @param operatorControl The value for the {@code operatorControl} attribute
   * @param saKnobs The value for the {@code saKnobs} attribute
   * @param gaKnobs The value for the {@code gaKnobs} attribute
   * @param weightDeltas The value for the {@code weightDeltas} attribute
   * @return An immutable BurstSegment instance
   */
  public static BurstSegment of(String algo, int steps, Optional<? extends OperatorControl> operatorControl, Optional<? extends SAKnobs> saKnobs, Optional<? extends GAKnobs> gaKnobs, Map<String, ? extends Double> weightDeltas) {
    return new BurstSegment(algo, steps, operatorControl, saKnobs, gaKnobs, weightDeltas);
  }

  /**
   * Construct a new immutable {@code BurstSegment} instance.
   * @param instance The instance from which to copy values
   * @return A copied immutable BurstSegment instance
   */
  static BurstSegment copyOf(AbstractBurstSegment instance) {
    if (instance instanceof BurstSegment) {
      return (BurstSegment) instance;
    }
    return BurstSegment.builder()
        .algo(instance.algo())
        .steps(instance.steps())
        .maxMillis(instance.maxMillis())
        .operatorControl(instance.operatorControl())
        .saKnobs(instance.saKnobs())
        .gaKnobs(instance.gaKnobs())
        .putAllWeightDeltas(instance.weightDeltas())
        .build();
  }

  /**
   * Creates a builder for {@link BurstSegment BurstSegment}.
   * <pre>
   * BurstSegment.builder()
   *    .algo(String) // required {@link BurstSegment#algo() algo}
   *    .steps(int) // required {@link BurstSegment#steps() steps}
   *    .maxMillis(long) // optional {@link BurstSegment#maxMillis() maxMillis}
   *    .operatorControl(com.valtavo.jopt.config.types.rl.OperatorControl) // optional {@link BurstSegment#operatorControl() operatorControl}
   *    .saKnobs(com.valtavo.jopt.config.types.rl.SAKnobs) // optional {@link BurstSegment#saKnobs() saKnobs}
   *    .gaKnobs(com.valtavo.jopt.config.types.rl.GAKnobs) // optional {@link BurstSegment#gaKnobs() gaKnobs}
   *    .putWeightDeltas|putAllWeightDeltas(String =&gt; double) // {@link BurstSegment#weightDeltas() weightDeltas} mappings
   *    .build();
   * </pre>
   * @return A new BurstSegment builder
   */
  public static BurstSegment.AlgoBuildStage builder() {
    return new BurstSegment.Builder();
  }

  /**
   * Builds instances of {@link BurstSegment BurstSegment}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractBurstSegment", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements BurstSegment.AlgoBuildStage, BurstSegment.BuildFinal, BurstSegment.StepsBuildStage {
    private static final long INIT_BIT_ALGO = 0x1L;
    private static final long INIT_BIT_STEPS = 0x2L;
    private static final long OPT_BIT_MAX_MILLIS = 0x1L;
    private static final long OPT_BIT_OPERATOR_CONTROL = 0x2L;
    private static final long OPT_BIT_SA_KNOBS = 0x4L;
    private static final long OPT_BIT_GA_KNOBS = 0x8L;
    private long initBits = 0x3L;
    private long optBits;

    private @Nullable String algo;
    private int steps;
    private long maxMillis;
    private @Nullable OperatorControl operatorControl;
    private @Nullable SAKnobs saKnobs;
    private @Nullable GAKnobs gaKnobs;
    private final ImmutableMap.Builder<String, Double> weightDeltas = ImmutableMap.builder();

    private Builder() {
    }

    /**
     * Initializes the value for the {@link BurstSegment#algo() algo} attribute.
     * @param algo The value for algo 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "algo", required = true)
    @CanIgnoreReturnValue
    public final BurstSegment.Builder algo(String algo) {
      checkNotIsSet(algoIsSet(), "algo");
      this.algo = Objects.requireNonNull(algo, "algo");
      initBits &= ~INIT_BIT_ALGO;
      return this;
    }

    /**
     * Initializes the value for the {@link BurstSegment#steps() steps} attribute.
     * @param steps The value for steps 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "steps", required = true)
    @CanIgnoreReturnValue
    public final BurstSegment.Builder steps(int steps) {
      checkNotIsSet(stepsIsSet(), "steps");
      this.steps = steps;
      initBits &= ~INIT_BIT_STEPS;
      return this;
    }

    /**
     * Initializes the value for the {@link BurstSegment#maxMillis() maxMillis} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link BurstSegment#maxMillis() maxMillis}.</em>
     * @param maxMillis The value for maxMillis 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "maxMillis")
    @CanIgnoreReturnValue
    public final BurstSegment.Builder maxMillis(long maxMillis) {
      checkNotIsSet(maxMillisIsSet(), "maxMillis");
      this.maxMillis = maxMillis;
      optBits |= OPT_BIT_MAX_MILLIS;
      return this;
    }

    /**
     * Initializes the optional value {@link BurstSegment#operatorControl() operatorControl} to operatorControl.
     * @param operatorControl The value for operatorControl
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final BurstSegment.Builder operatorControl(OperatorControl operatorControl) {
      checkNotIsSet(operatorControlIsSet(), "operatorControl");
      this.operatorControl = Objects.requireNonNull(operatorControl, "operatorControl");
      optBits |= OPT_BIT_OPERATOR_CONTROL;
      return this;
    }

    /**
     * Initializes the optional value {@link BurstSegment#operatorControl() operatorControl} to operatorControl.
     * @param operatorControl The value for operatorControl
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "operatorControl")
    @CanIgnoreReturnValue
    public final BurstSegment.Builder operatorControl(Optional<? extends OperatorControl> operatorControl) {
      checkNotIsSet(operatorControlIsSet(), "operatorControl");
      this.operatorControl = operatorControl.orElse(null);
      optBits |= OPT_BIT_OPERATOR_CONTROL;
      return this;
    }

    /**
     * Initializes the optional value {@link BurstSegment#saKnobs() saKnobs} to saKnobs.
     * @param saKnobs The value for saKnobs
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final BurstSegment.Builder saKnobs(SAKnobs saKnobs) {
      checkNotIsSet(saKnobsIsSet(), "saKnobs");
      this.saKnobs = Objects.requireNonNull(saKnobs, "saKnobs");
      optBits |= OPT_BIT_SA_KNOBS;
      return this;
    }

    /**
     * Initializes the optional value {@link BurstSegment#saKnobs() saKnobs} to saKnobs.
     * @param saKnobs The value for saKnobs
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "saKnobs")
    @CanIgnoreReturnValue
    public final BurstSegment.Builder saKnobs(Optional<? extends SAKnobs> saKnobs) {
      checkNotIsSet(saKnobsIsSet(), "saKnobs");
      this.saKnobs = saKnobs.orElse(null);
      optBits |= OPT_BIT_SA_KNOBS;
      return this;
    }

    /**
     * Initializes the optional value {@link BurstSegment#gaKnobs() gaKnobs} to gaKnobs.
     * @param gaKnobs The value for gaKnobs
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final BurstSegment.Builder gaKnobs(GAKnobs gaKnobs) {
      checkNotIsSet(gaKnobsIsSet(), "gaKnobs");
      this.gaKnobs = Objects.requireNonNull(gaKnobs, "gaKnobs");
      optBits |= OPT_BIT_GA_KNOBS;
      return this;
    }

    /**
     * Initializes the optional value {@link BurstSegment#gaKnobs() gaKnobs} to gaKnobs.
     * @param gaKnobs The value for gaKnobs
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "gaKnobs")
    @CanIgnoreReturnValue
    public final BurstSegment.Builder gaKnobs(Optional<? extends GAKnobs> gaKnobs) {
      checkNotIsSet(gaKnobsIsSet(), "gaKnobs");
      this.gaKnobs = gaKnobs.orElse(null);
      optBits |= OPT_BIT_GA_KNOBS;
      return this;
    }

    /**
     * Put one entry to the {@link BurstSegment#weightDeltas() weightDeltas} map.
     * @param key The key in the weightDeltas map
     * @param value The associated value in the weightDeltas map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final BurstSegment.Builder putWeightDeltas(String key, double value) {
      this.weightDeltas.put(key, value);
      return this;
    }

    /**
     * Put one entry to the {@link BurstSegment#weightDeltas() weightDeltas} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final BurstSegment.Builder putWeightDeltas(Map.Entry<String, ? extends Double> entry) {
      this.weightDeltas.put(entry);
      return this;
    }

    /**
     * Puts all mappings from the specified map as entries for the {@link BurstSegment#weightDeltas() weightDeltas} map. Nulls are not permitted
     * @param entries The entries that will be added to the weightDeltas map
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "weightDeltas")
    @CanIgnoreReturnValue
    public final BurstSegment.Builder putAllWeightDeltas(Map<String, ? extends Double> entries) {
      this.weightDeltas.putAll(entries);
      return this;
    }

    /**
     * Builds a new {@link BurstSegment BurstSegment}.
     * @return An immutable instance of BurstSegment
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public BurstSegment build() {
      checkRequiredAttributes();
      return new BurstSegment(this);
    }

    private boolean maxMillisIsSet() {
      return (optBits & OPT_BIT_MAX_MILLIS) != 0;
    }

    private boolean operatorControlIsSet() {
      return (optBits & OPT_BIT_OPERATOR_CONTROL) != 0;
    }

    private boolean saKnobsIsSet() {
      return (optBits & OPT_BIT_SA_KNOBS) != 0;
    }

    private boolean gaKnobsIsSet() {
      return (optBits & OPT_BIT_GA_KNOBS) != 0;
    }

    private boolean algoIsSet() {
      return (initBits & INIT_BIT_ALGO) == 0;
    }

    private boolean stepsIsSet() {
      return (initBits & INIT_BIT_STEPS) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of BurstSegment is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!algoIsSet()) attributes.add("algo");
      if (!stepsIsSet()) attributes.add("steps");
      return "Cannot build BurstSegment, some of required attributes are not set " + attributes;
    }
  }

  /**
   * A minimal build stage to initialize {@link #algo(String) algo} attribute.
   * @see BurstSegment#builder()
   */
  @Generated(from = "AbstractBurstSegment", generator = "Immutables")
  public interface BuildStart {
    /**
     * Initializes the value for the {@link BurstSegment#algo() algo} attribute.
     * @param algo The value for algo 
     * @return next builder stage
     */
    StepsBuildStage algo(String algo);
  }

  /**
   * A minimal build stage only with the following steps: {@link #algo(String) algo}.
   * @see BurstSegment#builder()
   */
  @Generated(from = "AbstractBurstSegment", generator = "Immutables")
  public interface AlgoBuildStage extends BuildStart {}

  /**
   * A minimal build stage to build immutable {@code BurstSegment} instance.
   * @see BurstSegment#builder()
   */
  @Generated(from = "AbstractBurstSegment", generator = "Immutables")
  public interface BuildFinal {
    /**
     * Builds a new {@link BurstSegment BurstSegment}.
     * @return An immutable instance of BurstSegment
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    BurstSegment build();

    /**
     * Initializes the value for the {@link BurstSegment#maxMillis() maxMillis} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link BurstSegment#maxMillis() maxMillis}.</em>
     * @param maxMillis The value for maxMillis 
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal maxMillis(long maxMillis);

    /**
     * Initializes the optional value {@link BurstSegment#operatorControl() operatorControl} to operatorControl.
     * @param operatorControl The value for operatorControl
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal operatorControl(OperatorControl operatorControl);

    /**
     * Initializes the optional value {@link BurstSegment#operatorControl() operatorControl} to operatorControl.
     * @param operatorControl The value for operatorControl
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal operatorControl(Optional<? extends OperatorControl> operatorControl);

    /**
     * Initializes the optional value {@link BurstSegment#saKnobs() saKnobs} to saKnobs.
     * @param saKnobs The value for saKnobs
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal saKnobs(SAKnobs saKnobs);

    /**
     * Initializes the optional value {@link BurstSegment#saKnobs() saKnobs} to saKnobs.
     * @param saKnobs The value for saKnobs
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal saKnobs(Optional<? extends SAKnobs> saKnobs);

    /**
     * Initializes the optional value {@link BurstSegment#gaKnobs() gaKnobs} to gaKnobs.
     * @param gaKnobs The value for gaKnobs
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal gaKnobs(GAKnobs gaKnobs);

    /**
     * Initializes the optional value {@link BurstSegment#gaKnobs() gaKnobs} to gaKnobs.
     * @param gaKnobs The value for gaKnobs
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal gaKnobs(Optional<? extends GAKnobs> gaKnobs);

    /**
     * Put one entry to the {@link BurstSegment#weightDeltas() weightDeltas} map.
     * @param key The key in the weightDeltas map
     * @param value The associated value in the weightDeltas map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal putWeightDeltas(String key, double value);

    /**
     * Put one entry to the {@link BurstSegment#weightDeltas() weightDeltas} map. Nulls are not permitted
     * @param entry The key and value entry
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal putWeightDeltas(Map.Entry<String, ? extends Double> entry);

    /**
     * Puts all mappings from the specified map as entries for the {@link BurstSegment#weightDeltas() weightDeltas} map. Nulls are not permitted
     * @param entries The entries that will be added to the weightDeltas map
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    BuildFinal putAllWeightDeltas(Map<String, ? extends Double> entries);
  }

  /**
   * A minimal build stage to initialize {@link #steps(int) steps} attribute.
   * @see BurstSegment#builder()
   */
  @Generated(from = "AbstractBurstSegment", generator = "Immutables")
  public interface StepsBuildStage {
    /**
     * Initializes the value for the {@link BurstSegment#steps() steps} attribute.
     * @param steps The value for steps 
     * @return {@code this} builder for use in a chained invocation
     */
    BuildFinal steps(int steps);
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "AbstractBurstSegment", generator = "Immutables")
  static final class Json extends AbstractBurstSegment {
    @JsonIgnore
    @Nullable String _algo;
    @JsonIgnore
    int _steps;
    @JsonIgnore
    boolean stepsIsSet;
    @JsonIgnore
    long _maxMillis;
    @JsonIgnore
    boolean maxMillisIsSet;
    @JsonIgnore
    @Nullable Optional<OperatorControl> _operatorControl = Optional.empty();
    @JsonIgnore
    boolean operatorControlIsSet;
    @JsonIgnore
    @Nullable Optional<SAKnobs> _saKnobs = Optional.empty();
    @JsonIgnore
    boolean saKnobsIsSet;
    @JsonIgnore
    @Nullable Optional<GAKnobs> _gaKnobs = Optional.empty();
    @JsonIgnore
    boolean gaKnobsIsSet;
    @JsonIgnore
    @Nullable Map<String, Double> _weightDeltas = ImmutableMap.of();
    @JsonProperty(value = "algo", required = true)
    @Schema(description = "Algorithm id as declared in OptimizationSchemeOptions (e.g., 'SA', 'GA').")
    public void setAlgo(String algo) {
      this._algo = algo;
    }
    @JsonProperty(value = "steps", required = true)
    @Schema(description = "Number of performSingleStep() calls for this segment.")
    public void setSteps(int steps) {
      this._steps = steps;
      this.stepsIsSet = true;
    }
    @JsonProperty(value = "maxMillis")
    @Schema(description = "Guardrail in ms for this segment (0 = ignore).")
    public void setMaxMillis(long maxMillis) {
      this._maxMillis = maxMillis;
      this.maxMillisIsSet = true;
    }
    @JsonProperty(value = "operatorControl")
    @Schema(description = "Operator selector control.")
    public void setOperatorControl(Optional<OperatorControl> operatorControl) {
      this._operatorControl = operatorControl;
      this.operatorControlIsSet = null != operatorControl;
    }
    @JsonProperty(value = "saKnobs")
    @Schema(description = "SA-specific knobs (if algo == SA).")
    public void setSaKnobs(Optional<SAKnobs> saKnobs) {
      this._saKnobs = saKnobs;
      this.saKnobsIsSet = null != saKnobs;
    }
    @JsonProperty(value = "gaKnobs")
    @Schema(description = "GA-specific knobs (if algo == GA).")
    public void setGaKnobs(Optional<GAKnobs> gaKnobs) {
      this._gaKnobs = gaKnobs;
      this.gaKnobsIsSet = null != gaKnobs;
    }
    @JsonProperty(value = "weightDeltas")
    @Schema(description = "Additive changes to cost weights for this segment, clamped inside the engine.")
    public void setWeightDeltas(Map<String, Double> weightDeltas) {
      this._weightDeltas = weightDeltas;
    }
    @Override
    public String algo() { throw new UnsupportedOperationException(); }
    @Override
    public int steps() { throw new UnsupportedOperationException(); }
    @Override
    public long maxMillis() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<OperatorControl> operatorControl() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<SAKnobs> saKnobs() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<GAKnobs> gaKnobs() { throw new UnsupportedOperationException(); }
    @Override
    public Map<String, Double> weightDeltas() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json The JSON-bound holder of attribute values
   * @return An immutable BurstSegment instance
   * @deprecated This method exists only for the <em>Jackson</em>-binding infrastructure, do not use it directly, use builder instead
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static BurstSegment fromJson(BurstSegment.Json json) {
    BurstSegment.Builder builder = (BurstSegment.Builder) BurstSegment.builder();
    if (json._algo != null) {
      builder.algo(json._algo);
    }
    if (json.stepsIsSet) {
      builder.steps(json._steps);
    }
    if (json.maxMillisIsSet) {
      builder.maxMillis(json._maxMillis);
    }
    if (json.operatorControlIsSet) {
      builder.operatorControl(json._operatorControl);
    }
    if (json.saKnobsIsSet) {
      builder.saKnobs(json._saKnobs);
    }
    if (json.gaKnobsIsSet) {
      builder.gaKnobs(json._gaKnobs);
    }
    if (json._weightDeltas != null) {
      builder.putAllWeightDeltas(json._weightDeltas);
    }
    return builder.build();
  }
}
