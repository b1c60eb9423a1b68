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

@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
@Generated(from = "AbstractFeasibilityScore.AbstractBaseScoreCostOvertimeSettings", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class BaseScoreCostOvertimeSettings extends AbstractFeasibilityScore.AbstractBaseScoreCostOvertimeSettings
    {
  private final Duration singleAcceptableBaseOvertime;
  private final double gammaFactor;
  private final double betaFactor;
  private final double interRouteWeightFactor;

  private BaseScoreCostOvertimeSettings(BaseScoreCostOvertimeSettings.Builder builder) {
    if (builder.singleAcceptableBaseOvertimeIsSet()) {
      initShim.setSingleAcceptableBaseOvertime(builder.singleAcceptableBaseOvertime);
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
    this.singleAcceptableBaseOvertime = initShim.getSingleAcceptableBaseOvertime();
    this.gammaFactor = initShim.getGammaFactor();
    this.betaFactor = initShim.getBetaFactor();
    this.interRouteWeightFactor = initShim.getInterRouteWeightFactor();
    this.initShim = null;
  }

  private BaseScoreCostOvertimeSettings(
      Duration singleAcceptableBaseOvertime,
      double gammaFactor,
      double betaFactor,
      double interRouteWeightFactor) {
    this.singleAcceptableBaseOvertime = singleAcceptableBaseOvertime;
    this.gammaFactor = gammaFactor;
    this.betaFactor = betaFactor;
    this.interRouteWeightFactor = interRouteWeightFactor;
    this.initShim = null;
  }

  private static final byte STAGE_INITIALIZING = -1;
  private static final byte STAGE_UNINITIALIZED = 0;
  private static final byte STAGE_INITIALIZED = 1;
  private transient volatile InitShim initShim = new InitShim();

  @Generated(from = "AbstractFeasibilityScore.AbstractBaseScoreCostOvertimeSettings", generator = "Immutables")
  private final class InitShim {
    private byte singleAcceptableBaseOvertimeStage;
    private Duration singleAcceptableBaseOvertimeValue;
    private byte gammaFactorStage;
    private double gammaFactorValue;
    private byte betaFactorStage;
    private double betaFactorValue;
    private byte interRouteWeightFactorStage;
    private double interRouteWeightFactorValue;

    private InitShim() {
      this.singleAcceptableBaseOvertimeStage = STAGE_UNINITIALIZED;
      this.gammaFactorStage = STAGE_UNINITIALIZED;
      this.betaFactorStage = STAGE_UNINITIALIZED;
      this.interRouteWeightFactorStage = STAGE_UNINITIALIZED;
    }

    Duration getSingleAcceptableBaseOvertime() {
      if (singleAcceptableBaseOvertimeStage == STAGE_INITIALIZING)
        throw new IllegalStateException(formatInitCycleMessage());
      if (singleAcceptableBaseOvertimeStage == STAGE_UNINITIALIZED) {
        singleAcceptableBaseOvertimeStage = STAGE_INITIALIZING;
        this.singleAcceptableBaseOvertimeValue = Objects.requireNonNull(BaseScoreCostOvertimeSettings.super.singleAcceptableBaseOvertime(), "singleAcceptableBaseOvertime");
        singleAcceptableBaseOvertimeStage = STAGE_INITIALIZED;
      }
      return singleAcceptableBaseOvertimeValue;
    }

    void setSingleAcceptableBaseOvertime(Duration singleAcceptableBaseOvertime) {
      this.singleAcceptableBaseOvertimeValue = singleAcceptableBaseOvertime;
      singleAcceptableBaseOvertimeStage = STAGE_INITIALIZED;
    }

    double getGammaFactor() {
      if (gammaFactorStage == STAGE_INITIALIZING)
        throw new IllegalStateException(formatInitCycleMessage());
      if (gammaFactorStage == STAGE_UNINITIALIZED) {
        gammaFactorStage = STAGE_INITIALIZING;
        this.gammaFactorValue = BaseScoreCostOvertimeSettings.super.gammaFactor();
        gammaFactorStage = STAGE_INITIALIZED;
      }
      return gammaFactorValue;
    }

    void setGammaFactor(double gammaFactor) {
      this.gammaFactorValue = gammaFactor;
      gammaFactorStage = STAGE_INITIALIZED;
    }

    double getBetaFactor() {
      if (betaFactorStage == STAGE_INITIALIZING)
        throw new IllegalStateException(formatInitCycleMessage());
      if (betaFactorStage == STAGE_UNINITIALIZED) {
        betaFactorStage = STAGE_INITIALIZING;
        this.betaFactorValue = BaseScoreCostOvertimeSettings.super.betaFactor();
        betaFactorStage = STAGE_INITIALIZED;
      }
      return betaFactorValue;
    }

    void setBetaFactor(double betaFactor) {
      this.betaFactorValue = betaFactor;
      betaFactorStage = STAGE_INITIALIZED;
    }

    double getInterRouteWeightFactor() {
      if (interRouteWeightFactorStage == STAGE_INITIALIZING)
        throw new IllegalStateException(formatInitCycleMessage());
      if (interRouteWeightFactorStage == STAGE_UNINITIALIZED) {
        interRouteWeightFactorStage = STAGE_INITIALIZING;
        this.interRouteWeightFactorValue = BaseScoreCostOvertimeSettings.super.interRouteWeightFactor();
        interRouteWeightFactorStage = STAGE_INITIALIZED;
      }
      return interRouteWeightFactorValue;
    }

    void setInterRouteWeightFactor(double interRouteWeightFactor) {
      this.interRouteWeightFactorValue = interRouteWeightFactor;
      interRouteWeightFactorStage = STAGE_INITIALIZED;
    }

    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (singleAcceptableBaseOvertimeStage == STAGE_INITIALIZING) attributes.add("singleAcceptableBaseOvertime");
      if (gammaFactorStage == STAGE_INITIALIZING) attributes.add("gammaFactor");
      if (betaFactorStage == STAGE_INITIALIZING) attributes.add("betaFactor");
      if (interRouteWeightFactorStage == STAGE_INITIALIZING) attributes.add("interRouteWeightFactor");
      return "Cannot build BaseScoreCostOvertimeSettings, attribute initializers form cycle " + attributes;
    }
  }

  /**
   * @return The value of the {@code singleAcceptableBaseOvertime} attribute
   */
  @JsonProperty("singleAcceptableBaseOvertime")
  @JsonFormat(
      shape = JsonFormat.Shape.STRING)
  @Override
  public Duration singleAcceptableBaseOvertime() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getSingleAcceptableBaseOvertime()
        : this.singleAcceptableBaseOvertime;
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
   * Copy the current immutable object by setting a value for the {@link AbstractFeasibilityScore.AbstractBaseScoreCostOvertimeSettings#singleAcceptableBaseOvertime() singleAcceptableBaseOvertime} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for singleAcceptableBaseOvertime
   * @return A modified copy of the {@code this} object
   */
  public final BaseScoreCostOvertimeSettings withSingleAcceptableBaseOvertime(Duration value) {
    if (this.singleAcceptableBaseOvertime == value) return this;
    Duration newValue = Objects.requireNonNull(value, "singleAcceptableBaseOvertime");
    return new BaseScoreCostOvertimeSettings(newValue, this.gammaFactor, this.betaFactor, this.interRouteWeightFactor);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractFeasibilityScore.AbstractBaseScoreCostOvertimeSettings#gammaFactor() gammaFactor} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for gammaFactor
   * @return A modified copy of the {@code this} object
   */
  public final BaseScoreCostOvertimeSettings withGammaFactor(double value) {
    if (Double.doubleToLongBits(this.gammaFactor) == Double.doubleToLongBits(value)) return this;
    return new BaseScoreCostOvertimeSettings(this.singleAcceptableBaseOvertime, value, this.betaFactor, this.interRouteWeightFactor);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractFeasibilityScore.AbstractBaseScoreCostOvertimeSettings#betaFactor() betaFactor} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for betaFactor
   * @return A modified copy of the {@code this} object
   */
  public final BaseScoreCostOvertimeSettings withBetaFactor(double value) {
    if (Double.doubleToLongBits(this.betaFactor) == Double.doubleToLongBits(value)) return this;
    return new BaseScoreCostOvertimeSettings(this.singleAcceptableBaseOvertime, this.gammaFactor, value, this.interRouteWeightFactor);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractFeasibilityScore.AbstractBaseScoreCostOvertimeSettings#interRouteWeightFactor() interRouteWeightFactor} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for interRouteWeightFactor
   * @return A modified copy of the {@code this} object
   */
  public final BaseScoreCostOvertimeSettings withInterRouteWeightFactor(double value) {
    if (Double.doubleToLongBits(this.interRouteWeightFactor) == Double.doubleToLongBits(value)) return this;
    return new BaseScoreCostOvertimeSettings(this.singleAcceptableBaseOvertime, this.gammaFactor, this.betaFactor, value);
  }

  /**
   * This instance is equal to all instances of {@code BaseScoreCostOvertimeSettings} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof BaseScoreCostOvertimeSettings
        && equalTo((BaseScoreCostOvertimeSettings) another);
  }

  private boolean equalTo(BaseScoreCostOvertimeSettings another) {
    return singleAcceptableBaseOvertime.equals(another.singleAcceptableBaseOvertime)
        && Double.doubleToLongBits(gammaFactor) == Double.doubleToLongBits(another.gammaFactor)
        && Double.doubleToLongBits(betaFactor) == Double.doubleToLongBits(another.betaFactor)
        && Double.doubleToLongBits(interRouteWeightFactor) == Double.doubleToLongBits(another.interRouteWeightFactor);
  }

  /**
   * Computes a hash code from attributes: {@code singleAcceptableBaseOvertime}, {@code gammaFactor}, {@code betaFactor}, {@code interRouteWeightFactor}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + singleAcceptableBaseOvertime.hashCode();
    h += (h << 5) + Doubles.hashCode(gammaFactor);
    h += (h << 5) + Doubles.hashCode(betaFactor);
    h += (h << 5) + Doubles.hashCode(interRouteWeightFactor);
    return h;
  }

  /**
   * Prints the immutable value {@code BaseScoreCostOvertimeSettings} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("BaseScoreCostOvertimeSettings")
        .omitNullValues()
        .add("singleAcceptableBaseOvertime", singleAcceptableBaseOvertime)
        .add("gammaFactor", gammaFactor)
        .add("betaFactor", betaFactor)
        .add("interRouteWeightFactor", interRouteWeightFactor)
        .toString();
  }

  @Deprecated
  @JsonCreator(
      mode = JsonCreator.Mode.DELEGATING)
  static BaseScoreCostOvertimeSettings fromJson(BaseScoreCostOvertimeSettings.JsonValues json) {
    BaseScoreCostOvertimeSettings.Builder builder = BaseScoreCostOvertimeSettings.builder();
    if (json.singleAcceptableBaseOvertimeSet) {
      builder.singleAcceptableBaseOvertime(json.singleAcceptableBaseOvertime);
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
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link AbstractFeasibilityScore.AbstractBaseScoreCostOvertimeSettings} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable BaseScoreCostOvertimeSettings instance
   */
  static BaseScoreCostOvertimeSettings copyOf(AbstractFeasibilityScore.AbstractBaseScoreCostOvertimeSettings instance) {
    if (instance instanceof BaseScoreCostOvertimeSettings) {
      return (BaseScoreCostOvertimeSettings) instance;
    }
    return BaseScoreCostOvertimeSettings.builder()
        .singleAcceptableBaseOvertime(instance.singleAcceptableBaseOvertime())
        .gammaFactor(instance.gammaFactor())
        .betaFactor(instance.betaFactor())
        .interRouteWeightFactor(instance.interRouteWeightFactor())
        .build();
  }

  @Deprecated
  @JsonDeserialize
  @Generated(from = "AbstractFeasibilityScore.AbstractBaseScoreCostOvertimeSettings", generator = "Immutables")
  static final class JsonValues extends AbstractFeasibilityScore.AbstractBaseScoreCostOvertimeSettings
      {
    @JsonIgnore @Nullable Duration singleAcceptableBaseOvertime;
    @JsonIgnore boolean singleAcceptableBaseOvertimeSet;
    @JsonIgnore double gammaFactor;
    @JsonIgnore boolean gammaFactorSet;
    @JsonIgnore double betaFactor;
    @JsonIgnore boolean betaFactorSet;
    @JsonIgnore double interRouteWeightFactor;
    @JsonIgnore boolean interRouteWeightFactorSet;

    @JsonProperty("singleAcceptableBaseOvertime")
    @JsonFormat(
        shape = JsonFormat.Shape.STRING)
    public void setSingleAcceptableBaseOvertime(Duration singleAcceptableBaseOvertime) {
      this.singleAcceptableBaseOvertime = singleAcceptableBaseOvertime;
      this.singleAcceptableBaseOvertimeSet = null != singleAcceptableBaseOvertime;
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

    @Override
    public Duration singleAcceptableBaseOvertime() { throw new UnsupportedOperationException(); }

    @Override
    public double gammaFactor() { throw new UnsupportedOperationException(); }

    @Override
    public double betaFactor() { throw new UnsupportedOperationException(); }

    @Override
    public double interRouteWeightFactor() { throw new UnsupportedOperationException(); }
  }

  /**
   * Creates a builder for {@link BaseScoreCostOvertimeSettings BaseScoreCostOvertimeSettings}.
   * <pre>
   * BaseScoreCostOvertimeSettings.builder()
   *    .singleAcceptableBaseOvertime(java.time.Duration) // optional {@link AbstractFeasibilityScore.AbstractBaseScoreCostOvertimeSettings#singleAcceptableBaseOvertime() singleAcceptableBaseOvertime}
   *    .gammaFactor(double) // optional {@link AbstractFeasibilityScore.AbstractBaseScoreCostOvertimeSettings#gammaFactor() gammaFactor}
   *    .betaFactor(double) // optional {@link AbstractFeasibilityScore.AbstractBaseScoreCostOvertimeSettings#betaFactor() betaFactor}
   *    .interRouteWeightFactor(double) // optional {@link AbstractFeasibilityScore.AbstractBaseScoreCostOvertimeSettings#interRouteWeightFactor() interRouteWeightFactor}
   *    .build();
   * </pre>
   * @return A new BaseScoreCostOvertimeSettings builder
   */
  public static BaseScoreCostOvertimeSettings.Builder builder() {
    return new BaseScoreCostOvertimeSettings.Builder();
  }

  /**
   * Builds instances of type {@link BaseScoreCostOvertimeSettings BaseScoreCostOvertimeSettings}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractFeasibilityScore.AbstractBaseScoreCostOvertimeSettings", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long OPT_BIT_SINGLE_ACCEPTABLE_BASE_OVERTIME = 0x1L;
    private static final long OPT_BIT_GAMMA_FACTOR = 0x2L;
    private static final long OPT_BIT_BETA_FACTOR = 0x4L;
    private static final long OPT_BIT_INTER_ROUTE_WEIGHT_FACTOR = 0x8L;
    private long optBits;

    private @Nullable Duration singleAcceptableBaseOvertime;
    private double gammaFactor;
    private double betaFactor;
    private double interRouteWeightFactor;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractFeasibilityScore.AbstractBaseScoreCostOvertimeSettings#singleAcceptableBaseOvertime() singleAcceptableBaseOvertime} attribute.
     * @param singleAcceptableBaseOvertime The value for singleAcceptableBaseOvertime
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("singleAcceptableBaseOvertime")
    @JsonFormat(
        shape = JsonFormat.Shape.STRING)
    @CanIgnoreReturnValue
    public final Builder singleAcceptableBaseOvertime(Duration singleAcceptableBaseOvertime) {
      checkNotIsSet(singleAcceptableBaseOvertimeIsSet(), "singleAcceptableBaseOvertime");
      this.singleAcceptableBaseOvertime = Objects.requireNonNull(singleAcceptableBaseOvertime, "singleAcceptableBaseOvertime");
      optBits |= OPT_BIT_SINGLE_ACCEPTABLE_BASE_OVERTIME;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractFeasibilityScore.AbstractBaseScoreCostOvertimeSettings#gammaFactor() gammaFactor} attribute.
     * @param gammaFactor The value for gammaFactor
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("gammaFactor")
    @CanIgnoreReturnValue
    public final Builder gammaFactor(double gammaFactor) {
      checkNotIsSet(gammaFactorIsSet(), "gammaFactor");
      this.gammaFactor = gammaFactor;
      optBits |= OPT_BIT_GAMMA_FACTOR;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractFeasibilityScore.AbstractBaseScoreCostOvertimeSettings#betaFactor() betaFactor} attribute.
     * @param betaFactor The value for betaFactor
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("betaFactor")
    @CanIgnoreReturnValue
    public final Builder betaFactor(double betaFactor) {
      checkNotIsSet(betaFactorIsSet(), "betaFactor");
      this.betaFactor = betaFactor;
      optBits |= OPT_BIT_BETA_FACTOR;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractFeasibilityScore.AbstractBaseScoreCostOvertimeSettings#interRouteWeightFactor() interRouteWeightFactor} attribute.
     * @param interRouteWeightFactor The value for interRouteWeightFactor
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("interRouteWeightFactor")
    @CanIgnoreReturnValue
    public final Builder interRouteWeightFactor(double interRouteWeightFactor) {
      checkNotIsSet(interRouteWeightFactorIsSet(), "interRouteWeightFactor");
      this.interRouteWeightFactor = interRouteWeightFactor;
      optBits |= OPT_BIT_INTER_ROUTE_WEIGHT_FACTOR;
      return this;
    }

    /**
     * Builds a new {@link BaseScoreCostOvertimeSettings BaseScoreCostOvertimeSettings}.
     * @return An immutable instance of BaseScoreCostOvertimeSettings
     * @throws java.lang.IllegalStateException if attribute initializers form a cycle
     */
    public BaseScoreCostOvertimeSettings build() {
      return new BaseScoreCostOvertimeSettings(this);
    }

    private boolean singleAcceptableBaseOvertimeIsSet() {
      return (optBits & OPT_BIT_SINGLE_ACCEPTABLE_BASE_OVERTIME) != 0;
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

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of BaseScoreCostOvertimeSettings is strict, attribute is already set: ".concat(name));
    }
  }
}
