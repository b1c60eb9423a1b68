package com.valtavo.jopt.config.types.rl;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Doubles;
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

/**
 * Tells how to set the operator mask.
 */
@SuppressWarnings("deprecation")
@ParametersAreNonnullByDefault
@CheckReturnValue
@SuppressFBWarnings
@Generated(from = "AbstractOperatorControl", generator = "Immutables")
@Immutable
public final class OperatorControl extends AbstractOperatorControl {
  private final AbstractOperatorControl.Mode mode;
  private final @Nullable double[] weights;
  private final @Nullable int[] mask;
  private final @Nullable String boost;
  private final double boostFactor;

  private OperatorControl(
      AbstractOperatorControl.Mode mode,
      Optional<? extends double[]> weights,
      Optional<? extends int[]> mask,
      Optional<String> boost) {
    this.mode = Objects.requireNonNull(mode, "mode");
    this.weights = weights.orElse(null);
    this.mask = mask.orElse(null);
    this.boost = boost.orElse(null);
    this.boostFactor = super.boostFactor();
  }

  private OperatorControl(OperatorControl.Builder builder) {
    this.mode = builder.mode;
    this.weights = builder.weights;
    this.mask = builder.mask;
    this.boost = builder.boost;
    this.boostFactor = builder.boostFactorIsSet()
        ? builder.boostFactor
        : super.boostFactor();
  }

  private OperatorControl(
      AbstractOperatorControl.Mode mode,
      @Nullable double[] weights,
      @Nullable int[] mask,
      @Nullable String boost,
      double boostFactor) {
    this.mode = mode;
    this.weights = weights;
    this.mask = mask;
    this.boost = boost;
    this.boostFactor = boostFactor;
  }

  /**
   * Specifies the mode.
   * @return the mode
   */
  @JsonProperty(value = "mode", required = true)
  @Override
  public AbstractOperatorControl.Mode mode() {
    return mode;
  }

  /**
   * Specifies the weights to initialize with.
   * @return the weights
   */
  @JsonProperty("weights")
  @Override
  public Optional<double[]> weights() {
    return Optional.ofNullable(weights);
  }

  /**
   * Specifies the mask to initialize with.
   * @return the mask
   */
  @JsonProperty("mask")
  @Override
  public Optional<int[]> mask() {
    return Optional.ofNullable(mask);
  }

  /**
   * Specifies the boost.
   * @return the boost
   */
  @JsonProperty("boost")
  @Override
  public Optional<String> boost() {
    return Optional.ofNullable(boost);
  }

  /**
   * Specifies the boost factor.
   * @return the boostFactor
   */
  @JsonProperty("boostFactor")
  @Override
  public double boostFactor() {
    return boostFactor;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOperatorControl#mode() mode} attribute.
   * A shallow reference equality check is used to prevent copying if the value is the same.
   * @param value A new value for mode
   * @return A modified copy of the {@code this} object
   */
  public final OperatorControl withMode(AbstractOperatorControl.Mode value) {
    AbstractOperatorControl.Mode newValue = Objects.requireNonNull(value, "mode");
    if (this.mode == newValue) return this;
    return new OperatorControl(
        newValue,
        this.weights,
        this.mask,
        this.boost,
        this.boostFactor);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link AbstractOperatorControl#weights() weights} attribute.
   * A shallow reference equality check is used to prevent copying if the value is the same.
   * @param value The value for weights
   * @return A modified copy of {@code this} object
   */
  public final OperatorControl withWeights(double[] value) {
    double[] newValue = Objects.requireNonNull(value, "weights");
    if (this.weights == newValue) return this;
    return new OperatorControl(
        this.mode,
        newValue,
        this.mask,
        this.boost,
        this.boostFactor);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOperatorControl#weights() weights} attribute.
   * A shallow reference equality check is used on the inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for weights
   * @return A modified copy of {@code this} object
   */
  public final OperatorControl withWeights(Optional<? extends double[]> optional) {
    double[] value = optional.orElse(null);
    if (this.weights == value) return this;
    return new OperatorControl(
        this.mode,
        value,
        this.mask,
        this.boost,
        this.boostFactor);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link AbstractOperatorControl#mask() mask} attribute.
   * A shallow reference equality check is used to prevent copying if the value is the same.
   * @param value The value for mask
   * @return A modified copy of {@code this} object
   */
  public final OperatorControl withMask(int[] value) {
    int[] newValue = Objects.requireNonNull(value, "mask");
    if (this.mask == newValue) return this;
    return new OperatorControl(
        this.mode,
        this.weights,
        newValue,
        this.boost,
        this.boostFactor);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOperatorControl#mask() mask} attribute.
   * A shallow reference equality check is used on the inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for mask
   * @return A modified copy of {@code this} object
   */
  public final OperatorControl withMask(Optional<? extends int[]> optional) {
    int[] value = optional.orElse(null);
    if (this.mask == value) return this;
    return new OperatorControl(
        this.mode,
        this.weights,
        value,
        this.boost,
        this.boostFactor);
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link AbstractOperatorControl#boost() boost} attribute.
   * @param value The value for boost
   * @return A modified copy of {@code this} object
   */
  public final OperatorControl withBoost(String value) {
    String newValue = Objects.requireNonNull(value, "boost");
    if (Objects.equals(this.boost, newValue)) return this;
    return new OperatorControl(
        this.mode,
        this.weights,
        this.mask,
        newValue,
        this.boostFactor);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOperatorControl#boost() boost} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for boost
   * @return A modified copy of {@code this} object
   */
  public final OperatorControl withBoost(Optional<String> optional) {
    String value = optional.orElse(null);
    if (Objects.equals(this.boost, value)) return this;
    return new OperatorControl(
        this.mode,
        this.weights,
        this.mask,
        value,
        this.boostFactor);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOperatorControl#boostFactor() boostFactor} attribute.
   * A value strict bits equality used to compare double values.
   * @param value A new value for boostFactor
   * @return A modified copy of the {@code this} object
   */
  public final OperatorControl withBoostFactor(double value) {
    if (Double.doubleToLongBits(this.boostFactor) == Double.doubleToLongBits(value)) return this;
    return new OperatorControl(
        this.mode,
        this.weights,
        this.mask,
        this.boost,
        value);
  }

  /**
   * This instance is equal to all instances of {@code OperatorControl} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof OperatorControl
        && equalsByValue((OperatorControl) another);
  }

  private boolean equalsByValue(OperatorControl another) {
    return mode.equals(another.mode)
        && Objects.equals(weights, another.weights)
        && Objects.equals(mask, another.mask)
        && Objects.equals(boost, another.boost)
        && Double.doubleToLongBits(boostFactor) == Double.doubleToLongBits(another.boostFactor);
  }

  /**
   * Computes a hash code from attributes: {@code mode}, {@code weights}, {@code mask}, {@code boost}, {@code boostFactor}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + mode.hashCode();
    h += (h << 5) + Objects.hashCode(weights);
    h += (h << 5) + Objects.hashCode(mask);
    h += (h << 5) + Objects.hashCode(boost);
    h += (h << 5) + Doubles.hashCode(boostFactor);
    return h;
  }

  /**
   * Prints the immutable value {@code OperatorControl} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("OperatorControl")
        .omitNullValues()
        .add("mode", mode)
        .add("weights", weights)
        .add("mask", mask)
        .add("boost", boost)
        .add("boostFactor", boostFactor)
        .toString();
  }

  /**
   * Construct a new immutable {@code OperatorControl} instance.
   * @param mode The value for the {@code mode} attribute
   * @param weights The value for the {@code weights} attribute
   * @param mask The value for the {@code mask} attribute
   * @param boost The value for the {@code boost} attribute
   * @return An immutable OperatorControl instance
   */
  public static OperatorControl of(AbstractOperatorControl.Mode mode, Optional<? extends double[]> weights, Optional<? extends int[]> mask, Optional<String> boost) {
    return new OperatorControl(mode, weights, mask, boost);
  }

  /**
   * Creates an immutable copy of a {@link AbstractOperatorControl} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable OperatorControl instance
   */
  static OperatorControl copyOf(AbstractOperatorControl instance) {
    if (instance instanceof OperatorControl) {
      return (OperatorControl) instance;
    }
    return ((OperatorControl.Builder) OperatorControl.builder())
        .mode(instance.mode())
        .weights(instance.weights())
        .mask(instance.mask())
        .boost(instance.boost())
        .boostFactor(instance.boostFactor())
        .build();
  }

  /**
   * Creates a builder for {@link OperatorControl OperatorControl}.
   * <pre>
   * OperatorControl.builder()
   *    .mode(com.valtavo.jopt.config.types.rl.AbstractOperatorControl.Mode) // required {@link AbstractOperatorControl#mode() mode}
   *    .weights(double[]) // optional {@link AbstractOperatorControl#weights() weights}
   *    .mask(int[]) // optional {@link AbstractOperatorControl#mask() mask}
   *    .boost(String) // optional {@link AbstractOperatorControl#boost() boost}
   *    .boostFactor(double) // optional {@link AbstractOperatorControl#boostFactor() boostFactor}
   *    .build();
   * </pre>
   * @return A new OperatorControl builder
   */
  public static OperatorControl.ModeBuildStage builder() {
    return new OperatorControl.Builder();
  }

  /**
   * This class is visible for serialization purposes.
   */
  @Generated(from = "AbstractOperatorControl", generator = "Immutables")
  @Deprecated
  @JsonDeserialize
  static final class Json extends AbstractOperatorControl {
    @JsonIgnore @Nullable AbstractOperatorControl.Mode _mode;
    @JsonIgnore @Nullable Optional<double[]> _weights = Optional.empty();
    @JsonIgnore boolean weightsIsSet;
    @JsonIgnore @Nullable Optional<int[]> _mask = Optional.empty();
    @JsonIgnore boolean maskIsSet;
    @JsonIgnore @Nullable Optional<String> _boost = Optional.empty();
    @JsonIgnore boolean boostIsSet;
    @JsonIgnore double _boostFactor;
    @JsonIgnore boolean boostFactorIsSet;

    /**
     * Specifies the mode.
     * @param mode the mode
     */
    @JsonProperty(value = "mode", required = true)
    public void setMode(AbstractOperatorControl.Mode mode) {
      this._mode = mode;
    }

    /**
     * Specifies the weights to initialize with.
     * @param weights the weights
     */
    @JsonProperty("weights")
    public void setWeights(Optional<double[]> weights) {
      this._weights = weights;
      this.weightsIsSet = null != weights;
    }

    /**
     * Specifies the mask to initialize with.
     * @param mask the mask
     */
    @JsonProperty("mask")
    public void setMask(Optional<int[]> mask) {
      this._mask = mask;
      this.maskIsSet = null != mask;
    }

    /**
     * Specifies the boost.
     * @param boost the boost
     */
    @JsonProperty("boost")
    public void setBoost(Optional<String> boost) {
      this._boost = boost;
      this.boostIsSet = null != boost;
    }

    /**
     * Specifies the boost factor.
     * @param boostFactor the boostFactor
     */
    @JsonProperty("boostFactor")
    public void setBoostFactor(double boostFactor) {
      this._boostFactor = boostFactor;
      this.boostFactorIsSet = true;
    }

    @Override
    public AbstractOperatorControl.Mode mode() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<double[]> weights() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<int[]> mask() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<String> boost() { throw new UnsupportedOperationException(); }

    @Override
    public double boostFactor() { throw new UnsupportedOperationException(); }
  }

  /**
   * Converts a JSON-bindable data structure to an instance of {@code OperatorControl}.
   * @param json A JSON-bindable data structure
   * @return An instance of OperatorControl
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static OperatorControl fromJson(Json json) {
    OperatorControl.Builder builder = (OperatorControl.Builder) OperatorControl.builder();
    if (json._mode != null) {
      builder.mode(json._mode);
    }
    if (json.weightsIsSet) {
      builder.weights(json._weights);
    }
    if (json.maskIsSet) {
      builder.mask(json._mask);
    }
    if (json.boostIsSet) {
      builder.boost(json._boost);
    }
    if (json.boostFactorIsSet) {
      builder.boostFactor(json._boostFactor);
    }
    return builder.build();
  }

  /**
   * Builds instances of type {@link OperatorControl OperatorControl}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractOperatorControl", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements OperatorControl.BuildFinal, OperatorControl.ModeBuildStage {
    private static final long INIT_BIT_MODE = 0x1L;
    private static final long OPT_BIT_WEIGHTS = 0x1L;
    private static final long OPT_BIT_MASK = 0x2L;
    private static final long OPT_BIT_BOOST = 0x4L;
    private static final long OPT_BIT_BOOST_FACTOR = 0x8L;
    private long initBits = 0x1L;
    private long optBits;

    private @Nullable AbstractOperatorControl.Mode mode;
    private @Nullable double[] weights;
    private @Nullable int[] mask;
    private @Nullable String boost;
    private double boostFactor;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractOperatorControl#mode() mode} attribute.
     * <p><em>This is a required attribute.</em>
     * @param mode The value for mode 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "mode", required = true)
    @CanIgnoreReturnValue 
    public final OperatorControl.Builder mode(AbstractOperatorControl.Mode mode) {
      checkNotIsSet(modeIsSet(), "mode");
      this.mode = Objects.requireNonNull(mode, "mode");
      initBits &= ~INIT_BIT_MODE;
      return (OperatorControl.Builder) this;
    }

    /**
     * Initializes the value for the {@link AbstractOperatorControl#weights() weights} attribute.
     * @param weights The value for weights
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final OperatorControl.Builder weights(double[] weights) {
      checkNotIsSet(weightsIsSet(), "weights");
      this.weights = Objects.requireNonNull(weights, "weights");
      optBits |= OPT_BIT_WEIGHTS;
      return (OperatorControl.Builder) this;
    }

    /**
     * Initializes the optional value {@link AbstractOperatorControl#weights() weights} to weights.
     * @param weights The value for weights
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("weights")
    @CanIgnoreReturnValue 
    public final OperatorControl.Builder weights(Optional<? extends double[]> weights) {
      checkNotIsSet(weightsIsSet(), "weights");
      this.weights = weights.orElse(null);
      optBits |= OPT_BIT_WEIGHTS;
      return (OperatorControl.Builder) this;
    }

    /**
     * Initializes the value for the {@link AbstractOperatorControl#mask() mask} attribute.
     * @param mask The value for mask
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final OperatorControl.Builder mask(int[] mask) {
      checkNotIsSet(maskIsSet(), "mask");
      this.mask = Objects.requireNonNull(mask, "mask");
      optBits |= OPT_BIT_MASK;
      return (OperatorControl.Builder) this;
    }

    /**
     * Initializes the optional value {@link AbstractOperatorControl#mask() mask} to mask.
     * @param mask The value for mask
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("mask")
    @CanIgnoreReturnValue 
    public final OperatorControl.Builder mask(Optional<? extends int[]> mask) {
      checkNotIsSet(maskIsSet(), "mask");
      this.mask = mask.orElse(null);
      optBits |= OPT_BIT_MASK;
      return (OperatorControl.Builder) this;
    }

    /**
     * Initializes the value for the {@link AbstractOperatorControl#boost() boost} attribute.
     * @param boost The value for boost
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final OperatorControl.Builder boost(String boost) {
      checkNotIsSet(boostIsSet(), "boost");
      this.boost = Objects.requireNonNull(boost, "boost");
      optBits |= OPT_BIT_BOOST;
      return (OperatorControl.Builder) this;
    }

    /**
     * Initializes the optional value {@link AbstractOperatorControl#boost() boost} to boost.
     * @param boost The value for boost
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("boost")
    @CanIgnoreReturnValue 
    public final OperatorControl.Builder boost(Optional<String> boost) {
      checkNotIsSet(boostIsSet(), "boost");
      this.boost = boost.orElse(null);
      optBits |= OPT_BIT_BOOST;
      return (OperatorControl.Builder) this;
    }

    /**
     * Initializes the value for the {@link AbstractOperatorControl#boostFactor() boostFactor} attribute.
     * If not set, this attribute will have a default value as returned by the initializer of {@link AbstractOperatorControl#boostFactor() boostFactor}.
     * @param boostFactor The value for boostFactor 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("boostFactor")
    @CanIgnoreReturnValue 
    public final OperatorControl.Builder boostFactor(double boostFactor) {
      checkNotIsSet(boostFactorIsSet(), "boostFactor");
      this.boostFactor = boostFactor;
      optBits |= OPT_BIT_BOOST_FACTOR;
      return (OperatorControl.Builder) this;
    }

    /**
     * Builds a new {@link OperatorControl OperatorControl}.
     * @return An immutable instance of OperatorControl
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    @Override
    public OperatorControl build() {
      checkRequiredAttributes();
      return new OperatorControl(this);
    }

    private boolean weightsIsSet() {
      return (optBits & OPT_BIT_WEIGHTS) != 0;
    }

    private boolean maskIsSet() {
      return (optBits & OPT_BIT_MASK) != 0;
    }

    private boolean boostIsSet() {
      return (optBits & OPT_BIT_BOOST) != 0;
    }

    private boolean boostFactorIsSet() {
      return (optBits & OPT_BIT_BOOST_FACTOR) != 0;
    }

    private boolean modeIsSet() {
      return (initBits & INIT_BIT_MODE) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of OperatorControl is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!modeIsSet()) attributes.add("mode");
      return "Cannot build OperatorControl, some of required attributes are not set " + attributes;
    }
  }

  @Generated(from = "AbstractOperatorControl", generator = "Immutables")
  public interface BuildStart {
    BuildFinal mode(AbstractOperatorControl.Mode mode);
  }

  @Generated(from = "AbstractOperatorControl", generator = "Immutables")
  public interface ModeBuildStage extends BuildStart {}

  @Generated(from = "AbstractOperatorControl", generator = "Immutables")
  public interface BuildFinal {
    @CanIgnoreReturnValue
    BuildFinal weights(double[] weights);
    @CanIgnoreReturnValue
    BuildFinal weights(Optional<? extends double[]> weights);

    @CanIgnoreReturnValue
    BuildFinal mask(int[] mask);
    @CanIgnoreReturnValue
    BuildFinal mask(Optional<? extends int[]> mask);

    @CanIgnoreReturnValue
    BuildFinal boost(String boost);
    @CanIgnoreReturnValue
    BuildFinal boost(Optional<String> boost);

    @CanIgnoreReturnValue
    BuildFinal boostFactor(double boostFactor);

    OperatorControl build();
  }
}
