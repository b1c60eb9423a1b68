package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score.components;

import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score.components.AbstractComplianceScore.AbstractBaseScoreCostTypeSettings;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Doubles;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;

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
@Generated(from = "AbstractComplianceScore.AbstractBaseScoreCostTypeSettings", generator = "Immutables")
@SuppressWarnings({"all"})
@SuppressFBWarnings
@Immutable
public final class BaseScoreCostTypeSettings extends AbstractComplianceScore.AbstractBaseScoreCostTypeSettings {
  private final int numAcceptableBaseTypeViolation;
  private final double acceptableTypeViolationsPerRoute;
  private final double gammaFactor;
  private final double betaFactor;
  private final double interRouteWeightFactor;

  private BaseScoreCostTypeSettings(Builder builder) {
    if (builder.numAcceptableBaseTypeViolationIsSet()) {
      initShim.setNumAcceptableBaseTypeViolation(builder.numAcceptableBaseTypeViolation);
    }
    if (builder.acceptableTypeViolationsPerRouteIsSet()) {
      initShim.setAcceptableTypeViolationsPerRoute(builder.acceptableTypeViolationsPerRoute);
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
    this.numAcceptableBaseTypeViolation = initShim.getNumAcceptableBaseTypeViolation();
    this.acceptableTypeViolationsPerRoute = initShim.getAcceptableTypeViolationsPerRoute();
    this.gammaFactor = initShim.getGammaFactor();
    this.betaFactor = initShim.getBetaFactor();
    this.interRouteWeightFactor = initShim.getInterRouteWeightFactor();
    this.initShim = null;
  }

  private BaseScoreCostTypeSettings(
      int numAcceptableBaseTypeViolation,
      double acceptableTypeViolationsPerRoute,
      double gammaFactor,
      double betaFactor,
      double interRouteWeightFactor) {
    this.numAcceptableBaseTypeViolation = numAcceptableBaseTypeViolation;
    this.acceptableTypeViolationsPerRoute = acceptableTypeViolationsPerRoute;
    this.gammaFactor = gammaFactor;
    this.betaFactor = betaFactor;
    this.interRouteWeightFactor = interRouteWeightFactor;
    this.initShim = null;
  }

  private transient volatile InitShim initShim = new InitShim();

  /**
   * @return The value of the {@code numAcceptableBaseTypeViolation} attribute
   */
  @JsonProperty("numAcceptableBaseTypeViolation")
  @Override
  public int numAcceptableBaseTypeViolation() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getNumAcceptableBaseTypeViolation()
        : this.numAcceptableBaseTypeViolation;
  }

  /**
   * @return The value of the {@code acceptableTypeViolationsPerRoute} attribute
   */
  @JsonProperty("acceptableTypeViolationsPerRoute")
  @Override
  public double acceptableTypeViolationsPerRoute() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.getAcceptableTypeViolationsPerRoute()
        : this.acceptableTypeViolationsPerRoute;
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
   * Copy the current immutable object by setting a value for the {@link AbstractBaseScoreCostTypeSettings#numAcceptableBaseTypeViolation() numAcceptableBaseTypeViolation} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for numAcceptableBaseTypeViolation
   * @return A modified copy of the {@code this} object
   */
  public final BaseScoreCostTypeSettings withNumAcceptableBaseTypeViolation(int value) {
    if (this.numAcceptableBaseTypeViolation == value) return this;
    return new BaseScoreCostTypeSettings(
        value,
        this.acceptableTypeViolationsPerRoute,
        this.gammaFactor,
        this.betaFactor,
        this.interRouteWeightFactor);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractBaseScoreCostTypeSettings#acceptableTypeViolationsPerRoute() acceptableTypeViolationsPerRoute} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for acceptableTypeViolationsPerRoute
   * @return A modified copy of the {@code this} object
   */
  public final BaseScoreCostTypeSettings withAcceptableTypeViolationsPerRoute(double value) {
    if (Double.doubleToLongBits(this.acceptableTypeViolationsPerRoute) == Double.doubleToLongBits(value)) return this;
    return new BaseScoreCostTypeSettings(
        this.numAcceptableBaseTypeViolation,
        value,
        this.gammaFactor,
        this.betaFactor,
        this.interRouteWeightFactor);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractBaseScoreCostTypeSettings#gammaFactor() gammaFactor} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for gammaFactor
   * @return A modified copy of the {@code this} object
   */
  public final BaseScoreCostTypeSettings withGammaFactor(double value) {
    if (Double.doubleToLongBits(this.gammaFactor) == Double.doubleToLongBits(value)) return this;
    return new BaseScoreCostTypeSettings(
        this.numAcceptableBaseTypeViolation,
        this.acceptableTypeViolationsPerRoute,
        value,
        this.betaFactor,
        this.interRouteWeightFactor);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractBaseScoreCostTypeSettings#betaFactor() betaFactor} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for betaFactor
   * @return A modified copy of the {@code this} object
   */
  public final BaseScoreCostTypeSettings withBetaFactor(double value) {
    if (Double.doubleToLongBits(this.betaFactor) == Double.doubleToLongBits(value)) return this;
    return new BaseScoreCostTypeSettings(
        this.numAcceptableBaseTypeViolation,
        this.acceptableTypeViolationsPerRoute,
        this.gammaFactor,
        value,
        this.interRouteWeightFactor);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractBaseScoreCostTypeSettings#interRouteWeightFactor() interRouteWeightFactor} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for interRouteWeightFactor
   * @return A modified copy of the {@code this} object
   */
  public final BaseScoreCostTypeSettings withInterRouteWeightFactor(double value) {
    if (Double.doubleToLongBits(this.interRouteWeightFactor) == Double.doubleToLongBits(value)) return this;
    return new BaseScoreCostTypeSettings(
        this.numAcceptableBaseTypeViolation,
        this.acceptableTypeViolationsPerRoute,
        this.gammaFactor,
        this.betaFactor,
        value);
  }

  /**
   * This instance is equal to all instances of {@code BaseScoreCostTypeSettings} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof BaseScoreCostTypeSettings
        && equalsByValue((BaseScoreCostTypeSettings) another);
  }

  private boolean equalsByValue(BaseScoreCostTypeSettings another) {
    return numAcceptableBaseTypeViolation == another.numAcceptableBaseTypeViolation
        && Double.doubleToLongBits(acceptableTypeViolationsPerRoute) == Double.doubleToLongBits(another.acceptableTypeViolationsPerRoute)
        && Double.doubleToLongBits(gammaFactor) == Double.doubleToLongBits(another.gammaFactor)
        && Double.doubleToLongBits(betaFactor) == Double.doubleToLongBits(another.betaFactor)
        && Double.doubleToLongBits(interRouteWeightFactor) == Double.doubleToLongBits(another.interRouteWeightFactor);
  }

  /**
   * Computes a hash code from attributes: {@code numAcceptableBaseTypeViolation}, {@code acceptableTypeViolationsPerRoute}, {@code gammaFactor}, {@code betaFactor}, {@code interRouteWeightFactor}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + numAcceptableBaseTypeViolation;
    h += (h << 5) + Doubles.hashCode(acceptableTypeViolationsPerRoute);
    h += (h << 5) + Doubles.hashCode(gammaFactor);
    h += (h << 5) + Doubles.hashCode(betaFactor);
    h += (h << 5) + Doubles.hashCode(interRouteWeightFactor);
    return h;
  }

  /**
   * Prints the immutable value {@code BaseScoreCostTypeSettings} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("BaseScoreCostTypeSettings")
        .omitNullValues()
        .add("numAcceptableBaseTypeViolation", numAcceptableBaseTypeViolation)
        .add("acceptableTypeViolationsPerRoute", acceptableTypeViolationsPerRoute)
        .add("gammaFactor", gammaFactor)
        .add("betaFactor", betaFactor)
        .add("interRouteWeightFactor", interRouteWeightFactor)
        .toString();
  }

  /**
   * Creates an immutable copy of a {@link AbstractBaseScoreCostTypeSettings} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable BaseScoreCostTypeSettings instance
   */
  static BaseScoreCostTypeSettings copyOf(AbstractBaseScoreCostTypeSettings instance) {
    if (instance instanceof BaseScoreCostTypeSettings) {
      return (BaseScoreCostTypeSettings) instance;
    }
    return BaseScoreCostTypeSettings.builder()
        .numAcceptableBaseTypeViolation(instance.numAcceptableBaseTypeViolation())
        .acceptableTypeViolationsPerRoute(instance.acceptableTypeViolationsPerRoute())
        .gammaFactor(instance.gammaFactor())
        .betaFactor(instance.betaFactor())
        .interRouteWeightFactor(instance.interRouteWeightFactor())
        .build();
  }

  /**
   * Creates a builder for {@link BaseScoreCostTypeSettings BaseScoreCostTypeSettings}.
   * <pre>
   * BaseScoreCostTypeSettings.builder()
   *    .numAcceptableBaseTypeViolation(int) // optional {@link AbstractBaseScoreCostTypeSettings#numAcceptableBaseTypeViolation() numAcceptableBaseTypeViolation}
   *    .acceptableTypeViolationsPerRoute(double) // optional {@link AbstractBaseScoreCostTypeSettings#acceptableTypeViolationsPerRoute() acceptableTypeViolationsPerRoute}
   *    .gammaFactor(double) // optional {@link AbstractBaseScoreCostTypeSettings#gammaFactor() gammaFactor}
   *    .betaFactor(double) // optional {@link AbstractBaseScoreCostTypeSettings#betaFactor() betaFactor}
   *    .interRouteWeightFactor(double) // optional {@link AbstractBaseScoreCostTypeSettings#interRouteWeightFactor() interRouteWeightFactor}
   *    .build();
   * </pre>
   * @return A new BaseScoreCostTypeSettings builder
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link BaseScoreCostTypeSettings BaseScoreCostTypeSettings}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractComplianceScore.AbstractBaseScoreCostTypeSettings", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long OPT_BIT_NUM_ACCEPTABLE_BASE_TYPE_VIOLATION = 0x1L;
    private static final long OPT_BIT_ACCEPTABLE_TYPE_VIOLATIONS_PER_ROUTE = 0x2L;
    private static final long OPT_BIT_GAMMA_FACTOR = 0x4L;
    private static final long OPT_BIT_BETA_FACTOR = 0x8L;
    private static final long OPT_BIT_INTER_ROUTE_WEIGHT_FACTOR = 0x10L;
    private long optBits;

    private int numAcceptableBaseTypeViolation;
    private double acceptableTypeViolationsPerRoute;
    private double gammaFactor;
    private double betaFactor;
    private double interRouteWeightFactor;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractBaseScoreCostTypeSettings#numAcceptableBaseTypeViolation() numAcceptableBaseTypeViolation} attribute.
     * @param numAcceptableBaseTypeViolation The value for numAcceptableBaseTypeViolation 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("numAcceptableBaseTypeViolation")
    @CanIgnoreReturnValue 
    public final Builder numAcceptableBaseTypeViolation(int numAcceptableBaseTypeViolation) {
      checkNotIsSet(numAcceptableBaseTypeViolationIsSet(), "numAcceptableBaseTypeViolation");
      this.numAcceptableBaseTypeViolation = numAcceptableBaseTypeViolation;
      optBits |= OPT_BIT_NUM_ACCEPTABLE_BASE_TYPE_VIOLATION;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractBaseScoreCostTypeSettings#acceptableTypeViolationsPerRoute() acceptableTypeViolationsPerRoute} attribute.
     * @param acceptableTypeViolationsPerRoute The value for acceptableTypeViolationsPerRoute 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("acceptableTypeViolationsPerRoute")
    @CanIgnoreReturnValue 
    public final Builder acceptableTypeViolationsPerRoute(double acceptableTypeViolationsPerRoute) {
      checkNotIsSet(acceptableTypeViolationsPerRouteIsSet(), "acceptableTypeViolationsPerRoute");
      this.acceptableTypeViolationsPerRoute = acceptableTypeViolationsPerRoute;
      optBits |= OPT_BIT_ACCEPTABLE_TYPE_VIOLATIONS_PER_ROUTE;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractBaseScoreCostTypeSettings#gammaFactor() gammaFactor} attribute.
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
     * Initializes the value for the {@link AbstractBaseScoreCostTypeSettings#betaFactor() betaFactor} attribute.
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
     * Initializes the value for the {@link AbstractBaseScoreCostTypeSettings#interRouteWeightFactor() interRouteWeightFactor} attribute.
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
     * Builds a new {@link BaseScoreCostTypeSettings BaseScoreCostTypeSettings}.
     * @return An immutable instance of BaseScoreCostTypeSettings
     */
    public BaseScoreCostTypeSettings build() {
      return new BaseScoreCostTypeSettings(this);
    }

    private boolean numAcceptableBaseTypeViolationIsSet() {
      return (optBits & OPT_BIT_NUM_ACCEPTABLE_BASE_TYPE_VIOLATION) != 0;
    }

    private boolean acceptableTypeViolationsPerRouteIsSet() {
      return (optBits & OPT_BIT_ACCEPTABLE_TYPE_VIOLATIONS_PER_ROUTE) != 0;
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
      if (isSet) throw new IllegalStateException("Builder of BaseScoreCostTypeSettings is strict, attribute is already set: ".concat(name));
    }
  }

  /**
   * Holds the attribute values read from JSON until {@link #fromJson(JsonInput)} turns them
   * into a {@code BaseScoreCostTypeSettings}.
   */
  @Deprecated @SuppressWarnings("Immutable")
  @Generated(from = "AbstractComplianceScore.AbstractBaseScoreCostTypeSettings", generator = "Immutables")
  @JsonDeserialize
  static final class JsonInput extends AbstractBaseScoreCostTypeSettings {
    @JsonIgnore
    int numAcceptableBaseTypeViolationValue;

    @JsonIgnore
    boolean numAcceptableBaseTypeViolationSet;

    @JsonIgnore
    double acceptableTypeViolationsPerRouteValue;

    @JsonIgnore
    boolean acceptableTypeViolationsPerRouteSet;

    @JsonIgnore
    double gammaFactorValue;

    @JsonIgnore
    boolean gammaFactorSet;

    @JsonIgnore
    double betaFactorValue;

    @JsonIgnore
    boolean betaFactorSet;

    @JsonIgnore
    double interRouteWeightFactorValue;

    @JsonIgnore
    boolean interRouteWeightFactorSet;

    @JsonProperty("numAcceptableBaseTypeViolation")
    public void setNumAcceptableBaseTypeViolation(int numAcceptableBaseTypeViolation) {
      this.numAcceptableBaseTypeViolationValue = numAcceptableBaseTypeViolation;
      this.numAcceptableBaseTypeViolationSet = true;
    }

    @JsonProperty("acceptableTypeViolationsPerRoute")
    public void setAcceptableTypeViolationsPerRoute(double acceptableTypeViolationsPerRoute) {
      this.acceptableTypeViolationsPerRouteValue = acceptableTypeViolationsPerRoute;
      this.acceptableTypeViolationsPerRouteSet = true;
    }

    @JsonProperty("gammaFactor")
    public void setGammaFactor(double gammaFactor) {
      this.gammaFactorValue = gammaFactor;
      this.gammaFactorSet = true;
    }

    @JsonProperty("betaFactor")
    public void setBetaFactor(double betaFactor) {
      this.betaFactorValue = betaFactor;
      this.betaFactorSet = true;
    }

    @JsonProperty("interRouteWeightFactor")
    public void setInterRouteWeightFactor(double interRouteWeightFactor) {
      this.interRouteWeightFactorValue = interRouteWeightFactor;
      this.interRouteWeightFactorSet = true;
    }

    @Override
    public int numAcceptableBaseTypeViolation() { throw new UnsupportedOperationException(); }

    @Override
    public double acceptableTypeViolationsPerRoute() { throw new UnsupportedOperationException(); }

    @Override
    public double gammaFactor() { throw new UnsupportedOperationException(); }

    @Override
    public double betaFactor() { throw new UnsupportedOperationException(); }

    @Override
    public double interRouteWeightFactor() { throw new UnsupportedOperationException(); }
  }

  /**
   * Used to deserialize immutable JSON object {@code BaseScoreCostTypeSettings} as {@link BaseScoreCostTypeSettings}.
   * @deprecated For Json deserialization only
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static BaseScoreCostTypeSettings fromJson(JsonInput json) {
    BaseScoreCostTypeSettings.Builder builder = BaseScoreCostTypeSettings.builder();
    if (json.numAcceptableBaseTypeViolationSet) builder.numAcceptableBaseTypeViolation(json.numAcceptableBaseTypeViolationValue);
    if (json.acceptableTypeViolationsPerRouteSet) builder.acceptableTypeViolationsPerRoute(json.acceptableTypeViolationsPerRouteValue);
    if (json.gammaFactorSet) builder.gammaFactor(json.gammaFactorValue);
    if (json.betaFactorSet) builder.betaFactor(json.betaFactorValue);
    if (json.interRouteWeightFactorSet) builder.interRouteWeightFactor(json.interRouteWeightFactorValue);
    return builder.build();
  }

  @Generated(from = "AbstractComplianceScore.AbstractBaseScoreCostTypeSettings", generator = "Immutables")
  private final class InitShim {
    private byte numAcceptableBaseTypeViolationState;
    private int numAcceptableBaseTypeViolationValue;

    int getNumAcceptableBaseTypeViolation() {
      if (numAcceptableBaseTypeViolationState == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (numAcceptableBaseTypeViolationState == STAGE_UNINITIALIZED) {
        numAcceptableBaseTypeViolationState = STAGE_INITIALIZING;
        this.numAcceptableBaseTypeViolationValue = BaseScoreCostTypeSettings.super.numAcceptableBaseTypeViolation();
        numAcceptableBaseTypeViolationState = STAGE_INITIALIZED;
      }
      return this.numAcceptableBaseTypeViolationValue;
    }

    void setNumAcceptableBaseTypeViolation(int value) {
      this.numAcceptableBaseTypeViolationValue = value;
      numAcceptableBaseTypeViolationState = STAGE_INITIALIZED;
    }

    private byte acceptableTypeViolationsPerRouteState;
    private double acceptableTypeViolationsPerRouteValue;

    double getAcceptableTypeViolationsPerRoute() {
      if (acceptableTypeViolationsPerRouteState == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (acceptableTypeViolationsPerRouteState == STAGE_UNINITIALIZED) {
        acceptableTypeViolationsPerRouteState = STAGE_INITIALIZING;
        this.acceptableTypeViolationsPerRouteValue = BaseScoreCostTypeSettings.super.acceptableTypeViolationsPerRoute();
        acceptableTypeViolationsPerRouteState = STAGE_INITIALIZED;
      }
      return this.acceptableTypeViolationsPerRouteValue;
    }

    void setAcceptableTypeViolationsPerRoute(double value) {
      this.acceptableTypeViolationsPerRouteValue = value;
      acceptableTypeViolationsPerRouteState = STAGE_INITIALIZED;
    }

    private byte gammaFactorState;
    private double gammaFactorValue;

    double getGammaFactor() {
      if (gammaFactorState == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (gammaFactorState == STAGE_UNINITIALIZED) {
        gammaFactorState = STAGE_INITIALIZING;
        this.gammaFactorValue = BaseScoreCostTypeSettings.super.gammaFactor();
        gammaFactorState = STAGE_INITIALIZED;
      }
      return this.gammaFactorValue;
    }

    void setGammaFactor(double value) {
      this.gammaFactorValue = value;
      gammaFactorState = STAGE_INITIALIZED;
    }

    private byte betaFactorState;
    private double betaFactorValue;

    double getBetaFactor() {
      if (betaFactorState == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (betaFactorState == STAGE_UNINITIALIZED) {
        betaFactorState = STAGE_INITIALIZING;
        this.betaFactorValue = BaseScoreCostTypeSettings.super.betaFactor();
        betaFactorState = STAGE_INITIALIZED;
      }
      return this.betaFactorValue;
    }

    void setBetaFactor(double value) {
      this.betaFactorValue = value;
      betaFactorState = STAGE_INITIALIZED;
    }

    private byte interRouteWeightFactorState;
    private double interRouteWeightFactorValue;

    double getInterRouteWeightFactor() {
      if (interRouteWeightFactorState == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (interRouteWeightFactorState == STAGE_UNINITIALIZED) {
        interRouteWeightFactorState = STAGE_INITIALIZING;
        this.interRouteWeightFactorValue = BaseScoreCostTypeSettings.super.interRouteWeightFactor();
        interRouteWeightFactorState = STAGE_INITIALIZED;
      }
      return this.interRouteWeightFactorValue;
    }

    void setInterRouteWeightFactor(double value) {
      this.interRouteWeightFactorValue = value;
      interRouteWeightFactorState = STAGE_INITIALIZED;
    }

    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (numAcceptableBaseTypeViolationState == STAGE_INITIALIZING) attributes.add("numAcceptableBaseTypeViolation");
      if (acceptableTypeViolationsPerRouteState == STAGE_INITIALIZING) attributes.add("acceptableTypeViolationsPerRoute");
      if (gammaFactorState == STAGE_INITIALIZING) attributes.add("gammaFactor");
      if (betaFactorState == STAGE_INITIALIZING) attributes.add("betaFactor");
      if (interRouteWeightFactorState == STAGE_INITIALIZING) attributes.add("interRouteWeightFactor");
      return "Cannot build BaseScoreCostTypeSettings, attribute initializers form cycle " + attributes;
    }
  }

  private static final byte STAGE_INITIALIZING = -1;
  private static final byte STAGE_UNINITIALIZED = 0;
  private static final byte STAGE_INITIALIZED = 1;
}
