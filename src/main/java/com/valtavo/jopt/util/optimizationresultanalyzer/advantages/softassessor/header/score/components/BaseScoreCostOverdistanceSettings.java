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

import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;
import javax.measure.Quantity;
import javax.measure.quantity.Length;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

@Generated(from = "AbstractFeasibilityScore.AbstractBaseScoreCostOverdistanceSettings", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
@SuppressFBWarnings
@JsonIgnoreProperties(ignoreUnknown = true)
public final class BaseScoreCostOverdistanceSettings extends AbstractFeasibilityScore.AbstractBaseScoreCostOverdistanceSettings {
  private final Quantity<Length> acceptableBaseOverdistance;
  private final double gammaFactor;
  private final double betaFactor;
  private final double interRouteWeightFactor;

  private BaseScoreCostOverdistanceSettings(BaseScoreCostOverdistanceSettings.Builder builder) {
    this.acceptableBaseOverdistance = builder.acceptableBaseOverdistanceIsSet() ? builder.acceptableBaseOverdistance : Objects.requireNonNull(super.acceptableBaseOverdistance(), "acceptableBaseOverdistance");
    this.gammaFactor = builder.gammaFactorIsSet() ? builder.gammaFactor : super.gammaFactor();
    this.betaFactor = builder.betaFactorIsSet() ? builder.betaFactor : super.betaFactor();
    this.interRouteWeightFactor = builder.interRouteWeightFactorIsSet() ? builder.interRouteWeightFactor : super.interRouteWeightFactor();
  }

  /**
   * @return The value of the {@code acceptableBaseOverdistance} attribute
   */
  @JsonProperty("acceptableBaseOverdistance")
  @JsonFormat(shape = JsonFormat.Shape.STRING)
  @Override
  public Quantity<Length> acceptableBaseOverdistance() {
    return acceptableBaseOverdistance;
  }

  /**
   * @return The value of the {@code gammaFactor} attribute
   */
  @JsonProperty("gammaFactor")
  @Override
  public double gammaFactor() {
    return gammaFactor;
  }

  /**
   * @return The value of the {@code betaFactor} attribute
   */
  @JsonProperty("betaFactor")
  @Override
  public double betaFactor() {
    return betaFactor;
  }

  /**
   * @return The value of the {@code interRouteWeightFactor} attribute
   */
  @JsonProperty("interRouteWeightFactor")
  @Override
  public double interRouteWeightFactor() {
    return interRouteWeightFactor;
  }

  /**
   * This instance is equal to all instances of {@code BaseScoreCostOverdistanceSettings} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof BaseScoreCostOverdistanceSettings
        && equalsByValue((BaseScoreCostOverdistanceSettings) another);
  }

  private boolean equalsByValue(BaseScoreCostOverdistanceSettings another) {
    return acceptableBaseOverdistance.equals(another.acceptableBaseOverdistance)
        && Double.doubleToLongBits(gammaFactor) == Double.doubleToLongBits(another.gammaFactor)
        && Double.doubleToLongBits(betaFactor) == Double.doubleToLongBits(another.betaFactor)
        && Double.doubleToLongBits(interRouteWeightFactor) == Double.doubleToLongBits(another.interRouteWeightFactor);
  }

  /**
   * Computes a hash code from attributes: {@code acceptableBaseOverdistance}, {@code gammaFactor}, {@code betaFactor}, {@code interRouteWeightFactor}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + acceptableBaseOverdistance.hashCode();
    h += (h << 5) + Doubles.hashCode(gammaFactor);
    h += (h << 5) + Doubles.hashCode(betaFactor);
    h += (h << 5) + Doubles.hashCode(interRouteWeightFactor);
    return h;
  }

  /**
   * Prints the immutable value {@code BaseScoreCostOverdistanceSettings} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("BaseScoreCostOverdistanceSettings")
        .omitNullValues()
        .add("acceptableBaseOverdistance", acceptableBaseOverdistance)
        .add("gammaFactor", gammaFactor)
        .add("betaFactor", betaFactor)
        .add("interRouteWeightFactor", interRouteWeightFactor)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Generated(from = "AbstractFeasibilityScore.AbstractBaseScoreCostOverdistanceSettings", generator = "Immutables")
  @Deprecated
  @JsonDeserialize
  @SuppressWarnings("Immutable")
  static final class Json extends AbstractFeasibilityScore.AbstractBaseScoreCostOverdistanceSettings {
    @JsonIgnore @Nullable Quantity<Length> acceptableBaseOverdistance;
    @JsonIgnore double gammaFactor;
    @JsonIgnore boolean gammaFactorIsSet;
    @JsonIgnore double betaFactor;
    @JsonIgnore boolean betaFactorIsSet;
    @JsonIgnore double interRouteWeightFactor;
    @JsonIgnore boolean interRouteWeightFactorIsSet;

    @JsonProperty("acceptableBaseOverdistance")
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    public void setAcceptableBaseOverdistance(Quantity<Length> acceptableBaseOverdistance) {
      this.acceptableBaseOverdistance = acceptableBaseOverdistance;
    }

    @JsonProperty("gammaFactor")
    public void setGammaFactor(double gammaFactor) {
      this.gammaFactor = gammaFactor;
      this.gammaFactorIsSet = true;
    }

    @JsonProperty("betaFactor")
    public void setBetaFactor(double betaFactor) {
      this.betaFactor = betaFactor;
      this.betaFactorIsSet = true;
    }

    @JsonProperty("interRouteWeightFactor")
    public void setInterRouteWeightFactor(double interRouteWeightFactor) {
      this.interRouteWeightFactor = interRouteWeightFactor;
      this.interRouteWeightFactorIsSet = true;
    }

    @Override
    public Quantity<Length> acceptableBaseOverdistance() { throw new UnsupportedOperationException(); }
    @Override
    public double gammaFactor() { throw new UnsupportedOperationException(); }
    @Override
    public double betaFactor() { throw new UnsupportedOperationException(); }
    @Override
    public double interRouteWeightFactor() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static BaseScoreCostOverdistanceSettings fromJson(Json json) {
    BaseScoreCostOverdistanceSettings.Builder builder = BaseScoreCostOverdistanceSettings.builder();
    if (json.acceptableBaseOverdistance != null) {
      builder.acceptableBaseOverdistance(json.acceptableBaseOverdistance);
    }
    if (json.gammaFactorIsSet) {
      builder.gammaFactor(json.gammaFactor);
    }
    if (json.betaFactorIsSet) {
      builder.betaFactor(json.betaFactor);
    }
    if (json.interRouteWeightFactorIsSet) {
      builder.interRouteWeightFactor(json.interRouteWeightFactor);
    }
    return builder.build();
  }

  /**
   * Creates a builder for {@link BaseScoreCostOverdistanceSettings BaseScoreCostOverdistanceSettings}.
   * @return A new BaseScoreCostOverdistanceSettings builder
   */
  public static BaseScoreCostOverdistanceSettings.Builder builder() {
    return new BaseScoreCostOverdistanceSettings.Builder();
  }

  /**
   * Builds instances of type {@link BaseScoreCostOverdistanceSettings BaseScoreCostOverdistanceSettings}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractFeasibilityScore.AbstractBaseScoreCostOverdistanceSettings", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long OPT_BIT_ACCEPTABLE_BASE_OVERDISTANCE = 0x1L;
    private static final long OPT_BIT_GAMMA_FACTOR = 0x2L;
    private static final long OPT_BIT_BETA_FACTOR = 0x4L;
    private static final long OPT_BIT_INTER_ROUTE_WEIGHT_FACTOR = 0x8L;
    private long optBits;

    private @Nullable Quantity<Length> acceptableBaseOverdistance;
    private double gammaFactor;
    private double betaFactor;
    private double interRouteWeightFactor;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractFeasibilityScore.AbstractBaseScoreCostOverdistanceSettings#acceptableBaseOverdistance() acceptableBaseOverdistance} attribute.
     * @param acceptableBaseOverdistance The value for acceptableBaseOverdistance
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("acceptableBaseOverdistance")
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    @CanIgnoreReturnValue
    public final Builder acceptableBaseOverdistance(Quantity<Length> acceptableBaseOverdistance) {
      checkNotIsSet(acceptableBaseOverdistanceIsSet(), "acceptableBaseOverdistance");
      this.acceptableBaseOverdistance = Objects.requireNonNull(acceptableBaseOverdistance, "acceptableBaseOverdistance");
      optBits |= OPT_BIT_ACCEPTABLE_BASE_OVERDISTANCE;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractFeasibilityScore.AbstractBaseScoreCostOverdistanceSettings#gammaFactor() gammaFactor} attribute.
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
     * Initializes the value for the {@link AbstractFeasibilityScore.AbstractBaseScoreCostOverdistanceSettings#betaFactor() betaFactor} attribute.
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
     * Initializes the value for the {@link AbstractFeasibilityScore.AbstractBaseScoreCostOverdistanceSettings#interRouteWeightFactor() interRouteWeightFactor} attribute.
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
     * Builds a new {@link BaseScoreCostOverdistanceSettings BaseScoreCostOverdistanceSettings}.
     * @return An immutable instance of BaseScoreCostOverdistanceSettings
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public BaseScoreCostOverdistanceSettings build() {
      return new BaseScoreCostOverdistanceSettings(this);
    }

    private boolean acceptableBaseOverdistanceIsSet() {
      return (optBits & OPT_BIT_ACCEPTABLE_BASE_OVERDISTANCE) != 0;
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
      if (isSet) throw new IllegalStateException("Builder of BaseScoreCostOverdistanceSettings is strict, attribute is already set: ".concat(name));
    }
  }
}
