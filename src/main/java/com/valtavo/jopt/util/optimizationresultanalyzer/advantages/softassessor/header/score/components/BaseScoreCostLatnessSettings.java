package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score.components;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Doubles;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.time.Duration;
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

@Generated(from = "AbstractFeasibilityScore.AbstractBaseScoreCostLatnessSettings", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@JsonIgnoreProperties(ignoreUnknown = true)
@SuppressFBWarnings
@Immutable
@CheckReturnValue
public final class BaseScoreCostLatnessSettings
    extends AbstractFeasibilityScore.AbstractBaseScoreCostLatnessSettings {
  private final Duration singleAcceptableBaseLatness;
  private final double gammaFactor;
  private final double betaFactor;
  private final double interRouteWeightFactor;
  private final int acceptableLatnessViolationsPerRoute;
  private static final byte STAGE_INITIALIZING = -1;
  private static final byte STAGE_UNINITIALIZED = 0;
  private static final byte STAGE_INITIALIZED = 1;
  @SuppressWarnings("Immutable")
  private transient volatile InitShim initShim = new InitShim();

  private BaseScoreCostLatnessSettings(Builder builder) {
    if (builder.singleAcceptableBaseLatnessIsSet()) {
      initShim.setSingleAcceptableBaseLatness(builder.singleAcceptableBaseLatness);
    }
    if (builder.gammaFactorIsSet()) {
      initShim.setGammaFactor(builder.gammaFactor);
    }
    if (builder.betaFactorIsSet()) {
      initShim.setBetaFactor(builder.betaFactor);
    }
    if (builder.interRouteWeightFactorIsSet()) {
      initShim.setInterRouteWeightFactor(builder.interRouteWeightFactor);
    }
    if (builder.acceptableLatnessViolationsPerRouteIsSet()) {
      initShim.setAcceptableLatnessViolationsPerRoute(builder.acceptableLatnessViolationsPerRoute);
    }
    this.singleAcceptableBaseLatness = initShim.getSingleAcceptableBaseLatness();
    this.gammaFactor = initShim.getGammaFactor();
    this.betaFactor = initShim.getBetaFactor();
    this.interRouteWeightFactor = initShim.getInterRouteWeightFactor();
    this.acceptableLatnessViolationsPerRoute = initShim.getAcceptableLatnessViolationsPerRoute();
    this.initShim = null;
  }

  private BaseScoreCostLatnessSettings(
      Duration singleAcceptableBaseLatness,
      double gammaFactor,
      double betaFactor,
      double interRouteWeightFactor,
      int acceptableLatnessViolationsPerRoute) {
    this.singleAcceptableBaseLatness = singleAcceptableBaseLatness;
    this.gammaFactor = gammaFactor;
    this.betaFactor = betaFactor;
    this.interRouteWeightFactor = interRouteWeightFactor;
    this.acceptableLatnessViolationsPerRoute = acceptableLatnessViolationsPerRoute;
    this.initShim = null;
  }

  @Generated(from = "AbstractFeasibilityScore.AbstractBaseScoreCostLatnessSettings", generator = "Immutables")
  private final class InitShim {
    private byte singleAcceptableBaseLatnessState;
    private Duration singleAcceptableBaseLatnessValue;
    private byte gammaFactorState;
    private double gammaFactorValue;
    private byte betaFactorState;
    private double betaFactorValue;
    private byte interRouteWeightFactorState;
    private double interRouteWeightFactorValue;
    private byte acceptableLatnessViolationsPerRouteState;
    private int acceptableLatnessViolationsPerRouteValue;

    @SuppressWarnings("Immutable")
    final BaseScoreCostLatnessSettings owner = BaseScoreCostLatnessSettings.this;
    InitShim() {
      this.singleAcceptableBaseLatnessState = STAGE_UNINITIALIZED;
      this.gammaFactorState = STAGE_UNINITIALIZED;
      this.betaFactorState = STAGE_UNINITIALIZED;
      this.interRouteWeightFactorState = STAGE_UNINITIALIZED;
      this.acceptableLatnessViolationsPerRouteState = STAGE_UNINITIALIZED;
    }

    Duration getSingleAcceptableBaseLatness() {
      if (singleAcceptableBaseLatnessState == STAGE_INITIALIZING)
        throw new IllegalStateException(formatInitCycleMessage());
      if (singleAcceptableBaseLatnessState == STAGE_UNINITIALIZED) {
        singleAcceptableBaseLatnessState = STAGE_INITIALIZING;
        this.singleAcceptableBaseLatnessValue = Objects.requireNonNull(BaseScoreCostLatnessSettings.super.singleAcceptableBaseLatness(), "singleAcceptableBaseLatness");
        singleAcceptableBaseLatnessState = STAGE_INITIALIZED;
      }
      return this.singleAcceptableBaseLatnessValue;
    }

    void setSingleAcceptableBaseLatness(Duration singleAcceptableBaseLatness) {
      this.singleAcceptableBaseLatnessValue = singleAcceptableBaseLatness;
      singleAcceptableBaseLatnessState = STAGE_INITIALIZED;
    }

    double getGammaFactor() {
      if (gammaFactorState == STAGE_INITIALIZING)
        throw new IllegalStateException(formatInitCycleMessage());
      if (gammaFactorState == STAGE_UNINITIALIZED) {
        gammaFactorState = STAGE_INITIALIZING;
        this.gammaFactorValue = BaseScoreCostLatnessSettings.super.gammaFactor();
        gammaFactorState = STAGE_INITIALIZED;
      }
      return this.gammaFactorValue;
    }

    void setGammaFactor(double gammaFactor) {
      this.gammaFactorValue = gammaFactor;
      gammaFactorState = STAGE_INITIALIZED;
    }

    double getBetaFactor() {
      if (betaFactorState == STAGE_INITIALIZING)
        throw new IllegalStateException(formatInitCycleMessage());
      if (betaFactorState == STAGE_UNINITIALIZED) {
        betaFactorState = STAGE_INITIALIZING;
        this.betaFactorValue = BaseScoreCostLatnessSettings.super.betaFactor();
        betaFactorState = STAGE_INITIALIZED;
      }
      return this.betaFactorValue;
    }

    void setBetaFactor(double betaFactor) {
      this.betaFactorValue = betaFactor;
      betaFactorState = STAGE_INITIALIZED;
    }

    double getInterRouteWeightFactor() {
      if (interRouteWeightFactorState == STAGE_INITIALIZING)
        throw new IllegalStateException(formatInitCycleMessage());
      if (interRouteWeightFactorState == STAGE_UNINITIALIZED) {
        interRouteWeightFactorState = STAGE_INITIALIZING;
        this.interRouteWeightFactorValue = BaseScoreCostLatnessSettings.super.interRouteWeightFactor();
        interRouteWeightFactorState = STAGE_INITIALIZED;
      }
      return this.interRouteWeightFactorValue;
    }

    void setInterRouteWeightFactor(double interRouteWeightFactor) {
      this.interRouteWeightFactorValue = interRouteWeightFactor;
      interRouteWeightFactorState = STAGE_INITIALIZED;
    }

    int getAcceptableLatnessViolationsPerRoute() {
      if (acceptableLatnessViolationsPerRouteState == STAGE_INITIALIZING)
        throw new IllegalStateException(formatInitCycleMessage());
      if (acceptableLatnessViolationsPerRouteState == STAGE_UNINITIALIZED) {
        acceptableLatnessViolationsPerRouteState = STAGE_INITIALIZING;
        this.acceptableLatnessViolationsPerRouteValue = BaseScoreCostLatnessSettings.super.acceptableLatnessViolationsPerRoute();
        acceptableLatnessViolationsPerRouteState = STAGE_INITIALIZED;
      }
      return this.acceptableLatnessViolationsPerRouteValue;
    }

    void setAcceptableLatnessViolationsPerRoute(int acceptableLatnessViolationsPerRoute) {
      this.acceptableLatnessViolationsPerRouteValue = acceptableLatnessViolationsPerRoute;
      acceptableLatnessViolationsPerRouteState = STAGE_INITIALIZED;
    }

    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (singleAcceptableBaseLatnessState == STAGE_INITIALIZING)
        attributes.add("singleAcceptableBaseLatness");
      if (gammaFactorState == STAGE_INITIALIZING)
        attributes.add("gammaFactor");
      if (betaFactorState == STAGE_INITIALIZING)
        attributes.add("betaFactor");
      if (interRouteWeightFactorState == STAGE_INITIALIZING)
        attributes.add("interRouteWeightFactor");
      if (acceptableLatnessViolationsPerRouteState == STAGE_INITIALIZING)
        attributes.add("acceptableLatnessViolationsPerRoute");
      return "Cannot build BaseScoreCostLatnessSettings, attribute initializers form cycle " + attributes;
    }
  }

  /**
   * @return The value of the {@code singleAcceptableBaseLatness} attribute
   */
  @JsonProperty("singleAcceptableBaseLatness")
  @JsonFormat(shape = JsonFormat.Shape.STRING)
  @Override
  public Duration singleAcceptableBaseLatness() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getSingleAcceptableBaseLatness()
        : this.singleAcceptableBaseLatness;
  }

  /**
   * @return The value of the {@code gammaFactor} attribute
   */
  @JsonProperty("gammaFactor")
  @Override
  public double gammaFactor() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getGammaFactor()
        : this.gammaFactor;
  }

  /**
   * @return The value of the {@code betaFactor} attribute
   */
  @JsonProperty("betaFactor")
  @Override
  public double betaFactor() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getBetaFactor()
        : this.betaFactor;
  }

  /**
   * @return The value of the {@code interRouteWeightFactor} attribute
   */
  @JsonProperty("interRouteWeightFactor")
  @Override
  public double interRouteWeightFactor() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getInterRouteWeightFactor()
        : this.interRouteWeightFactor;
  }

  /**
   * @return The value of the {@code acceptableLatnessViolationsPerRoute} attribute
   */
  @JsonProperty("acceptableLatnessViolationsPerRoute")
  @Override
  public int acceptableLatnessViolationsPerRoute() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getAcceptableLatnessViolationsPerRoute()
        : this.acceptableLatnessViolationsPerRoute;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractFeasibilityScore.AbstractBaseScoreCostLatnessSettings#singleAcceptableBaseLatness() singleAcceptableBaseLatness} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   *
   * @param value A new value for singleAcceptableBaseLatness
   * @return A modified copy or the {@code this} object
   */
  public final BaseScoreCostLatnessSettings withSingleAcceptableBaseLatness(Duration value) {
    if (this.singleAcceptableBaseLatness == value) return this;
    Duration newValue = Objects.requireNonNull(value, "singleAcceptableBaseLatness");
    return new BaseScoreCostLatnessSettings(newValue, this.gammaFactor, this.betaFactor, this.interRouteWeightFactor, this.acceptableLatnessViolationsPerRoute);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractFeasibilityScore.AbstractBaseScoreCostLatnessSettings#gammaFactor() gammaFactor} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   *
   * @param value A new value for gammaFactor
   * @return A modified copy or the {@code this} object
   */
  public final BaseScoreCostLatnessSettings withGammaFactor(double value) {
    if (Double.doubleToLongBits(this.gammaFactor) == Double.doubleToLongBits(value)) return this;
    return new BaseScoreCostLatnessSettings(this.singleAcceptableBaseLatness, value, this.betaFactor, this.interRouteWeightFactor, this.acceptableLatnessViolationsPerRoute);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractFeasibilityScore.AbstractBaseScoreCostLatnessSettings#betaFactor() betaFactor} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   *
   * @param value A new value for betaFactor
   * @return A modified copy or the {@code this} object
   */
  public final BaseScoreCostLatnessSettings withBetaFactor(double value) {
    if (Double.doubleToLongBits(this.betaFactor) == Double.doubleToLongBits(value)) return this;
    return new BaseScoreCostLatnessSettings(this.singleAcceptableBaseLatness, this.gammaFactor, value, this.interRouteWeightFactor, this.acceptableLatnessViolationsPerRoute);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractFeasibilityScore.AbstractBaseScoreCostLatnessSettings#interRouteWeightFactor() interRouteWeightFactor} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   *
   * @param value A new value for interRouteWeightFactor
   * @return A modified copy or the {@code this} object
   */
  public final BaseScoreCostLatnessSettings withInterRouteWeightFactor(double value) {
    if (Double.doubleToLongBits(this.interRouteWeightFactor) == Double.doubleToLongBits(value)) return this;
    return new BaseScoreCostLatnessSettings(this.singleAcceptableBaseLatness, this.gammaFactor, this.betaFactor, value, this.acceptableLatnessViolationsPerRoute);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractFeasibilityScore.AbstractBaseScoreCostLatnessSettings#acceptableLatnessViolationsPerRoute() acceptableLatnessViolationsPerRoute} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   *
   * @param value A new value for acceptableLatnessViolationsPerRoute
   * @return A modified copy or the {@code this} object
   */
  public final BaseScoreCostLatnessSettings withAcceptableLatnessViolationsPerRoute(int value) {
    if (this.acceptableLatnessViolationsPerRoute == value) return this;
    return new BaseScoreCostLatnessSettings(this.singleAcceptableBaseLatness, this.gammaFactor, this.betaFactor, this.interRouteWeightFactor, value);
  }

  /**
   * This instance is equal to all instances of {@code BaseScoreCostLatnessSettings} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof BaseScoreCostLatnessSettings
        && equalsByValue((BaseScoreCostLatnessSettings) another);
  }

  private boolean equalsByValue(BaseScoreCostLatnessSettings another) {
    return singleAcceptableBaseLatness.equals(another.singleAcceptableBaseLatness)
        && Double.doubleToLongBits(gammaFactor) == Double.doubleToLongBits(another.gammaFactor)
        && Double.doubleToLongBits(betaFactor) == Double.doubleToLongBits(another.betaFactor)
        && Double.doubleToLongBits(interRouteWeightFactor) == Double.doubleToLongBits(another.interRouteWeightFactor)
        && acceptableLatnessViolationsPerRoute == another.acceptableLatnessViolationsPerRoute;
  }

  /**
   * Computes a hash code from attributes: {@code singleAcceptableBaseLatness}, {@code gammaFactor}, {@code betaFactor}, {@code interRouteWeightFactor}, {@code acceptableLatnessViolationsPerRoute}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + singleAcceptableBaseLatness.hashCode();
    h += (h << 5) + Doubles.hashCode(gammaFactor);
    h += (h << 5) + Doubles.hashCode(betaFactor);
    h += (h << 5) + Doubles.hashCode(interRouteWeightFactor);
    h += (h << 5) + acceptableLatnessViolationsPerRoute;
    return h;
  }

  /**
   * Prints the immutable value {@code BaseScoreCostLatnessSettings} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("BaseScoreCostLatnessSettings")
        .omitNullValues()
        .add("singleAcceptableBaseLatness", singleAcceptableBaseLatness)
        .add("gammaFactor", gammaFactor)
        .add("betaFactor", betaFactor)
        .add("interRouteWeightFactor", interRouteWeightFactor)
        .add("acceptableLatnessViolationsPerRoute", acceptableLatnessViolationsPerRoute)
        .toString();
  }

  /**
   * Creates an immutable {@code BaseScoreCostLatnessSettings} from the attributes read by Jackson.
   * @param json The JSON-bindable data structure
   * @return An immutable value type
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static BaseScoreCostLatnessSettings fromJson(JsonInput json) {
    BaseScoreCostLatnessSettings.Builder builder = BaseScoreCostLatnessSettings.builder();
    if (json.singleAcceptableBaseLatnessSet) {
      builder.singleAcceptableBaseLatness(json.singleAcceptableBaseLatness);
    }
    if (json.gammaFactorSet) {
      builder.gammaFactor(json.gammaFactor);
    }
    if (json.betaFactorSet) {
      builder.betaFactor(json.betaFactor);
    }
    if (json.interRouteWeightFactorSet) {
      builder.interRouteWeightFactor(json.interRouteWeightFactor);
    }
    if (json.acceptableLatnessViolationsPerRouteSet) {
      builder.acceptableLatnessViolationsPerRoute(json.acceptableLatnessViolationsPerRoute);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link AbstractFeasibilityScore.AbstractBaseScoreCostLatnessSettings} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable BaseScoreCostLatnessSettings instance
   */
  static BaseScoreCostLatnessSettings copyOf(AbstractFeasibilityScore.AbstractBaseScoreCostLatnessSettings instance) {
    if (instance instanceof BaseScoreCostLatnessSettings) {
      return (BaseScoreCostLatnessSettings) instance;
    }
    return BaseScoreCostLatnessSettings.builder()
        .singleAcceptableBaseLatness(instance.singleAcceptableBaseLatness())
        .gammaFactor(instance.gammaFactor())
        .betaFactor(instance.betaFactor())
        .interRouteWeightFactor(instance.interRouteWeightFactor())
        .acceptableLatnessViolationsPerRoute(instance.acceptableLatnessViolationsPerRoute())
        .build();
  }

  /**
   * Creates a builder for {@link BaseScoreCostLatnessSettings BaseScoreCostLatnessSettings}.
   * <pre>
   * BaseScoreCostLatnessSettings.builder()
   *    .singleAcceptableBaseLatness(java.time.Duration) // {@link AbstractFeasibilityScore.AbstractBaseScoreCostLatnessSettings#singleAcceptableBaseLatness() singleAcceptableBaseLatness}
   *    .gammaFactor(double) // {@link AbstractFeasibilityScore.AbstractBaseScoreCostLatnessSettings#gammaFactor() gammaFactor}
   *    .betaFactor(double) // {@link AbstractFeasibilityScore.AbstractBaseScoreCostLatnessSettings#betaFactor() betaFactor}
   *    .interRouteWeightFactor(double) // {@link AbstractFeasibilityScore.AbstractBaseScoreCostLatnessSettings#interRouteWeightFactor() interRouteWeightFactor}
   *    .acceptableLatnessViolationsPerRoute(int) // {@link AbstractFeasibilityScore.AbstractBaseScoreCostLatnessSettings#acceptableLatnessViolationsPerRoute() acceptableLatnessViolationsPerRoute}
   *    .build();
   * </pre>
   * @return A new BaseScoreCostLatnessSettings builder
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Data structure that Jackson fills from JSON; each flag records whether its attribute was present.
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "AbstractFeasibilityScore.AbstractBaseScoreCostLatnessSettings", generator = "Immutables")
  static final class JsonInput extends AbstractFeasibilityScore.AbstractBaseScoreCostLatnessSettings {
    @JsonIgnore @Nullable Duration singleAcceptableBaseLatness;
    @JsonIgnore boolean singleAcceptableBaseLatnessSet;
    @JsonIgnore double gammaFactor;
    @JsonIgnore boolean gammaFactorSet;
    @JsonIgnore double betaFactor;
    @JsonIgnore boolean betaFactorSet;
    @JsonIgnore double interRouteWeightFactor;
    @JsonIgnore boolean interRouteWeightFactorSet;
    @JsonIgnore int acceptableLatnessViolationsPerRoute;
    @JsonIgnore boolean acceptableLatnessViolationsPerRouteSet;

    @JsonProperty("singleAcceptableBaseLatness")
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    public void setSingleAcceptableBaseLatness(Duration singleAcceptableBaseLatness) {
      this.singleAcceptableBaseLatness = singleAcceptableBaseLatness;
      this.singleAcceptableBaseLatnessSet = null != singleAcceptableBaseLatness;
    }

    @JsonProperty("gammaFactor")
    public void setGammaFactor(double gammaFactor) {
      this.gammaFactor = gammaFactor;
      this.gammaFactorSet = true;
    }

    @JsonProperty("betaFactor")
    public void setBetaFactor(double betaFactor) {
      this.betaFactor = betaFactor;
      this.betaFactorSet = true;
    }

    @JsonProperty("interRouteWeightFactor")
    public void setInterRouteWeightFactor(double interRouteWeightFactor) {
      this.interRouteWeightFactor = interRouteWeightFactor;
      this.interRouteWeightFactorSet = true;
    }

    @JsonProperty("acceptableLatnessViolationsPerRoute")
    public void setAcceptableLatnessViolationsPerRoute(int acceptableLatnessViolationsPerRoute) {
      this.acceptableLatnessViolationsPerRoute = acceptableLatnessViolationsPerRoute;
      this.acceptableLatnessViolationsPerRouteSet = true;
    }
    @Override
    public Duration singleAcceptableBaseLatness() { throw new UnsupportedOperationException(); }
    @Override
    public double gammaFactor() { throw new UnsupportedOperationException(); }
    @Override
    public double betaFactor() { throw new UnsupportedOperationException(); }
    @Override
    public double interRouteWeightFactor() { throw new UnsupportedOperationException(); }
    @Override
    public int acceptableLatnessViolationsPerRoute() { throw new UnsupportedOperationException(); }
  }

  /**
   * Builds instances of type {@link BaseScoreCostLatnessSettings BaseScoreCostLatnessSettings}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractFeasibilityScore.AbstractBaseScoreCostLatnessSettings", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long OPT_BIT_SINGLE_ACCEPTABLE_BASE_LATNESS = 0x1L;
    private static final long OPT_BIT_GAMMA_FACTOR = 0x2L;
    private static final long OPT_BIT_BETA_FACTOR = 0x4L;
    private static final long OPT_BIT_INTER_ROUTE_WEIGHT_FACTOR = 0x8L;
    private static final long OPT_BIT_ACCEPTABLE_LATNESS_VIOLATIONS_PER_ROUTE = 0x10L;
    private long optBits;

    @Nullable private Duration singleAcceptableBaseLatness;
    private double gammaFactor;
    private double betaFactor;
    private double interRouteWeightFactor;
    private int acceptableLatnessViolationsPerRoute;

    private Builder() {}

    @JsonProperty("singleAcceptableBaseLatness")
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    @CanIgnoreReturnValue 
    public final Builder singleAcceptableBaseLatness(Duration singleAcceptableBaseLatness) {
      checkNotIsSet(singleAcceptableBaseLatnessIsSet(), "singleAcceptableBaseLatness");
      this.singleAcceptableBaseLatness = Objects.requireNonNull(singleAcceptableBaseLatness, "singleAcceptableBaseLatness");
      optBits |= OPT_BIT_SINGLE_ACCEPTABLE_BASE_LATNESS;
      return this;
    }

    @JsonProperty("gammaFactor")
    @CanIgnoreReturnValue 
    public final Builder gammaFactor(double gammaFactor) {
      checkNotIsSet(gammaFactorIsSet(), "gammaFactor");
      this.gammaFactor = gammaFactor;
      optBits |= OPT_BIT_GAMMA_FACTOR;
      return this;
    }

    @JsonProperty("betaFactor")
    @CanIgnoreReturnValue 
    public final Builder betaFactor(double betaFactor) {
      checkNotIsSet(betaFactorIsSet(), "betaFactor");
      this.betaFactor = betaFactor;
      optBits |= OPT_BIT_BETA_FACTOR;
      return this;
    }

    @JsonProperty("interRouteWeightFactor")
    @CanIgnoreReturnValue 
    public final Builder interRouteWeightFactor(double interRouteWeightFactor) {
      checkNotIsSet(interRouteWeightFactorIsSet(), "interRouteWeightFactor");
      this.interRouteWeightFactor = interRouteWeightFactor;
      optBits |= OPT_BIT_INTER_ROUTE_WEIGHT_FACTOR;
      return this;
    }

    @JsonProperty("acceptableLatnessViolationsPerRoute")
    @CanIgnoreReturnValue 
    public final Builder acceptableLatnessViolationsPerRoute(int acceptableLatnessViolationsPerRoute) {
      checkNotIsSet(acceptableLatnessViolationsPerRouteIsSet(), "acceptableLatnessViolationsPerRoute");
      this.acceptableLatnessViolationsPerRoute = acceptableLatnessViolationsPerRoute;
      optBits |= OPT_BIT_ACCEPTABLE_LATNESS_VIOLATIONS_PER_ROUTE;
      return this;
    }

    /**
     * Builds a new {@link BaseScoreCostLatnessSettings BaseScoreCostLatnessSettings}.
     * Attributes left unset take the values of the abstract type's accessors.
     * @return An immutable instance of BaseScoreCostLatnessSettings
     */
    public BaseScoreCostLatnessSettings build() {
      return new BaseScoreCostLatnessSettings(this);
    }

    private boolean singleAcceptableBaseLatnessIsSet() {
      return (optBits & OPT_BIT_SINGLE_ACCEPTABLE_BASE_LATNESS) != 0;
    }

    private boolean gammaFactorIsSet() {
      return (optBits & OPT_BIT_GAMMA_FACTOR) != 0;
    }

    private boolean betaFactorIsSet() {
      return (optBits & OPT_BIT_BETA_FACTOR) != 0;
    }

    private boolean interRouteWeightFactorIsSet() {
      return (optBits & OPT_BIT_INTER_ROUTE_WEIGHT_FACTOR) != 0;
    }

    private boolean acceptableLatnessViolationsPerRouteIsSet() {
      return (optBits & OPT_BIT_ACCEPTABLE_LATNESS_VIOLATIONS_PER_ROUTE) != 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of BaseScoreCostLatnessSettings is strict, attribute is already set: ".concat(name));
    }
  }
}
