package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.header.score.components;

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
@Generated(
        from = "AbstractComplianceScore.AbstractBaseScoreCostBindingResourceSettings",
        generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class BaseScoreCostBindingResourceSettings
        extends
        AbstractComplianceScore.AbstractBaseScoreCostBindingResourceSettings {
    private static final byte STAGE_INITIALIZING = -1;
    private static final byte STAGE_UNINITIALIZED = 0;
    private static final byte STAGE_INITIALIZED = 1;
    private transient volatile InitShim initShim = new InitShim();

    private final int numAcceptableBaseBindingResourceViolation;
    private final double acceptableBindingResourceViolationsPerRoute;
    private final double gammaFactor;
    private final double betaFactor;
    private final double interRouteWeightFactor;

    private BaseScoreCostBindingResourceSettings(Builder builder) {
        if (builder.numAcceptableBaseBindingResourceViolationIsSet()) {
            initShim.setNumAcceptableBaseBindingResourceViolation(builder.numAcceptableBaseBindingResourceViolation);
        }
        if (builder.acceptableBindingResourceViolationsPerRouteIsSet()) {
            initShim.setAcceptableBindingResourceViolationsPerRoute(builder.acceptableBindingResourceViolationsPerRoute);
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
        this.numAcceptableBaseBindingResourceViolation = initShim.numAcceptableBaseBindingResourceViolation();
        this.acceptableBindingResourceViolationsPerRoute = initShim.acceptableBindingResourceViolationsPerRoute();
        this.gammaFactor = initShim.gammaFactor();
        this.betaFactor = initShim.betaFactor();
        this.interRouteWeightFactor = initShim.interRouteWeightFactor();
        this.initShim = null;
    }

    private BaseScoreCostBindingResourceSettings(int numAcceptableBaseBindingResourceViolation,
            double acceptableBindingResourceViolationsPerRoute, double gammaFactor, double betaFactor,
            double interRouteWeightFactor) {
        this.numAcceptableBaseBindingResourceViolation = numAcceptableBaseBindingResourceViolation;
        this.acceptableBindingResourceViolationsPerRoute = acceptableBindingResourceViolationsPerRoute;
        this.gammaFactor = gammaFactor;
        this.betaFactor = betaFactor;
        this.interRouteWeightFactor = interRouteWeightFactor;
        this.initShim = null;
    }

    /**
     * @return The value of the {@code numAcceptableBaseBindingResourceViolation} attribute
     */
    @JsonProperty("numAcceptableBaseBindingResourceViolation")
    @Override
    public int numAcceptableBaseBindingResourceViolation() {
        InitShim shim = this.initShim;
        return shim != null
                ? shim.numAcceptableBaseBindingResourceViolation()
                : this.numAcceptableBaseBindingResourceViolation;
    }

    /**
     * @return The value of the {@code acceptableBindingResourceViolationsPerRoute} attribute
     */
    @JsonProperty("acceptableBindingResourceViolationsPerRoute")
    @Override
    public double acceptableBindingResourceViolationsPerRoute() {
        InitShim shim = this.initShim;
        return shim != null
                ? shim.acceptableBindingResourceViolationsPerRoute()
                : this.acceptableBindingResourceViolationsPerRoute;
    }

    /**
     * Returns the value of the {@code gammaFactor} attribute
     */
    @JsonProperty("gammaFactor")
    @Override
    public double gammaFactor() {
        InitShim shim = this.initShim;
        return shim != null
                ? shim.gammaFactor()
                : this.gammaFactor;
    }

    /**
     * Returns the value of the {@code betaFactor} attribute
     */
    @JsonProperty("betaFactor")
    @Override
    public double betaFactor() {
        InitShim shim = this.initShim;
        return shim != null
                ? shim.betaFactor()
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
                ? shim.interRouteWeightFactor()
                : this.interRouteWeightFactor;
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractComplianceScore.AbstractBaseScoreCostBindingResourceSettings#numAcceptableBaseBindingResourceViolation() numAcceptableBaseBindingResourceViolation} attribute.
     * A value equals check is made to avoid a new instance when the attribute value does not change.
     * @param value A new value for numAcceptableBaseBindingResourceViolation
     * @return A modified copy of the {@code this} object
     */
    public final BaseScoreCostBindingResourceSettings withNumAcceptableBaseBindingResourceViolation(int value) {
        if (this.numAcceptableBaseBindingResourceViolation == value) {
            return this;
        }
        return new BaseScoreCostBindingResourceSettings(value, this.acceptableBindingResourceViolationsPerRoute,
                this.gammaFactor, this.betaFactor, this.interRouteWeightFactor);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractComplianceScore.AbstractBaseScoreCostBindingResourceSettings#acceptableBindingResourceViolationsPerRoute() acceptableBindingResourceViolationsPerRoute} attribute.
     * A value strict bits equality used to compare attribute values.
     * @param value A new value for acceptableBindingResourceViolationsPerRoute
     * @return A modified copy of the {@code this} object
     */
    public final BaseScoreCostBindingResourceSettings withAcceptableBindingResourceViolationsPerRoute(double value) {
        if (Double.doubleToLongBits(this.acceptableBindingResourceViolationsPerRoute) == Double.doubleToLongBits(value)) {
            return this;
        }
        return new BaseScoreCostBindingResourceSettings(this.numAcceptableBaseBindingResourceViolation, value,
                this.gammaFactor, this.betaFactor, this.interRouteWeightFactor);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractComplianceScore.AbstractBaseScoreCostBindingResourceSettings#gammaFactor() gammaFactor} attribute.
     * A value strict bits equality used to compare attribute values.
     * @param value A new value for gammaFactor
     * @return A modified copy of the {@code this} object
     */
    public final BaseScoreCostBindingResourceSettings withGammaFactor(double value) {
        if (Double.doubleToLongBits(this.gammaFactor) == Double.doubleToLongBits(value)) {
            return this;
        }
        return new BaseScoreCostBindingResourceSettings(this.numAcceptableBaseBindingResourceViolation,
                this.acceptableBindingResourceViolationsPerRoute, value, this.betaFactor, this.interRouteWeightFactor);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractComplianceScore.AbstractBaseScoreCostBindingResourceSettings#betaFactor() betaFactor} attribute.
     * A value strict bits equality used to compare attribute values.
     * @param value A new value for betaFactor
     * @return A modified copy of the {@code this} object
     */
    public final BaseScoreCostBindingResourceSettings withBetaFactor(double value) {
        if (Double.doubleToLongBits(this.betaFactor) == Double.doubleToLongBits(value)) {
            return this;
        }
        return new BaseScoreCostBindingResourceSettings(this.numAcceptableBaseBindingResourceViolation,
                this.acceptableBindingResourceViolationsPerRoute, this.gammaFactor, value, this.interRouteWeightFactor);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractComplianceScore.AbstractBaseScoreCostBindingResourceSettings#interRouteWeightFactor() interRouteWeightFactor} attribute.
     * A value strict bits equality used to compare attribute values.
     * @param value A new value for interRouteWeightFactor
     * @return A modified copy of the {@code this} object
     */
    public final BaseScoreCostBindingResourceSettings withInterRouteWeightFactor(double value) {
        if (Double.doubleToLongBits(this.interRouteWeightFactor) == Double.doubleToLongBits(value)) {
            return this;
        }
        return new BaseScoreCostBindingResourceSettings(this.numAcceptableBaseBindingResourceViolation,
                this.acceptableBindingResourceViolationsPerRoute, this.gammaFactor, this.betaFactor, value);
    }

    /**
     * This instance is equal to all instances of {@code BaseScoreCostBindingResourceSettings} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) {
            return true;
        }
        return another instanceof BaseScoreCostBindingResourceSettings
                && equalsByValue((BaseScoreCostBindingResourceSettings) another);
    }

    private boolean equalsByValue(BaseScoreCostBindingResourceSettings another) {
        return this.numAcceptableBaseBindingResourceViolation == another.numAcceptableBaseBindingResourceViolation
                && Double.doubleToLongBits(this.acceptableBindingResourceViolationsPerRoute) == Double
                        .doubleToLongBits(another.acceptableBindingResourceViolationsPerRoute)
                && Double.doubleToLongBits(this.gammaFactor) == Double
                        .doubleToLongBits(another.gammaFactor)
                && Double.doubleToLongBits(this.betaFactor) == Double
                        .doubleToLongBits(another.betaFactor)
                && Double.doubleToLongBits(this.interRouteWeightFactor) == Double
                        .doubleToLongBits(another.interRouteWeightFactor);
    }

    /**
     * Computes a hash code from attributes: {@code numAcceptableBaseBindingResourceViolation}, {@code acceptableBindingResourceViolationsPerRoute}, {@code gammaFactor}, {@code betaFactor}, {@code interRouteWeightFactor}.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + this.numAcceptableBaseBindingResourceViolation;
        h += (h << 5) + Doubles.hashCode(this.acceptableBindingResourceViolationsPerRoute);
        h += (h << 5) + Doubles.hashCode(this.gammaFactor);
        h += (h << 5) + Doubles.hashCode(this.betaFactor);
        h += (h << 5) + Doubles.hashCode(this.interRouteWeightFactor);
        return h;
    }

    /**
     * Prints the immutable value {@code BaseScoreCostBindingResourceSettings} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper("BaseScoreCostBindingResourceSettings").omitNullValues()
                .add("numAcceptableBaseBindingResourceViolation", this.numAcceptableBaseBindingResourceViolation)
                .add("acceptableBindingResourceViolationsPerRoute", this.acceptableBindingResourceViolationsPerRoute)
                .add("gammaFactor", this.gammaFactor)
                .add("betaFactor", this.betaFactor)
                .add("interRouteWeightFactor", this.interRouteWeightFactor)
                .toString();
    }

    /**
     * Utility type used to correctly read immutable object from JSON representation.
     * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
     */
    @Deprecated
    @JsonDeserialize
    @Generated(from = "AbstractComplianceScore.AbstractBaseScoreCostBindingResourceSettings", generator = "Immutables")
    static final class JsonValues extends AbstractComplianceScore.AbstractBaseScoreCostBindingResourceSettings {
        @JsonIgnore
        int numAcceptableBaseBindingResourceViolation;
        @JsonIgnore
        boolean numAcceptableBaseBindingResourceViolationSet;
        @JsonIgnore
        double acceptableBindingResourceViolationsPerRoute;
        @JsonIgnore
        boolean acceptableBindingResourceViolationsPerRouteSet;
        @JsonIgnore
        double gammaFactor;
        @JsonIgnore
        boolean gammaFactorSet;
        @JsonIgnore
        double betaFactor;
        @JsonIgnore
        boolean betaFactorSet;
        @JsonIgnore
        double interRouteWeightFactor;
        @JsonIgnore
        boolean interRouteWeightFactorSet;

        @JsonProperty("numAcceptableBaseBindingResourceViolation")
        public void setNumAcceptableBaseBindingResourceViolation(int numAcceptableBaseBindingResourceViolation) {
            this.numAcceptableBaseBindingResourceViolation = numAcceptableBaseBindingResourceViolation;
            this.numAcceptableBaseBindingResourceViolationSet = true;
        }

        @JsonProperty("acceptableBindingResourceViolationsPerRoute")
        public void setAcceptableBindingResourceViolationsPerRoute(double acceptableBindingResourceViolationsPerRoute) {
            this.acceptableBindingResourceViolationsPerRoute = acceptableBindingResourceViolationsPerRoute;
            this.acceptableBindingResourceViolationsPerRouteSet = true;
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
        public int numAcceptableBaseBindingResourceViolation() { throw new UnsupportedOperationException(); }
        @Override
        public double acceptableBindingResourceViolationsPerRoute() { throw new UnsupportedOperationException(); }
        @Override
        public double gammaFactor() { throw new UnsupportedOperationException(); }
        @Override
        public double betaFactor() { throw new UnsupportedOperationException(); }
        @Override
        public double interRouteWeightFactor() { throw new UnsupportedOperationException(); }
    }

    /**
     * Creates an instance from the values read by the JSON binding.
     * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
     */
    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static BaseScoreCostBindingResourceSettings fromJson(JsonValues json) {
        BaseScoreCostBindingResourceSettings.Builder builder = BaseScoreCostBindingResourceSettings.builder();
        if (json.numAcceptableBaseBindingResourceViolationSet) {
            builder.numAcceptableBaseBindingResourceViolation(json.numAcceptableBaseBindingResourceViolation);
        }
        if (json.acceptableBindingResourceViolationsPerRouteSet) {
            builder.acceptableBindingResourceViolationsPerRoute(json.acceptableBindingResourceViolationsPerRoute);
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
     * Creates an immutable copy of a {@link AbstractComplianceScore.AbstractBaseScoreCostBindingResourceSettings AbstractBaseScoreCostBindingResourceSettings} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable BaseScoreCostBindingResourceSettings instance
     */
    static BaseScoreCostBindingResourceSettings copyOf(AbstractComplianceScore.AbstractBaseScoreCostBindingResourceSettings instance) {
        if (instance instanceof BaseScoreCostBindingResourceSettings) {
            return (BaseScoreCostBindingResourceSettings) instance;
        }
        return BaseScoreCostBindingResourceSettings.builder()
                .numAcceptableBaseBindingResourceViolation(instance.numAcceptableBaseBindingResourceViolation())
                .acceptableBindingResourceViolationsPerRoute(instance.acceptableBindingResourceViolationsPerRoute())
                .gammaFactor(instance.gammaFactor())
                .betaFactor(instance.betaFactor())
                .interRouteWeightFactor(instance.interRouteWeightFactor())
                .build();
    }

    /**
     * Creates a builder for {@link BaseScoreCostBindingResourceSettings BaseScoreCostBindingResourceSettings}.
     * @return A new BaseScoreCostBindingResourceSettings builder
     */
    public static BaseScoreCostBindingResourceSettings.Builder builder() {
        return new BaseScoreCostBindingResourceSettings.Builder();
    }

    /**
     * Builds instances of type {@link BaseScoreCostBindingResourceSettings BaseScoreCostBindingResourceSettings}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @Generated(from = "AbstractComplianceScore.AbstractBaseScoreCostBindingResourceSettings", generator = "Immutables")
    @NotThreadSafe
    public static final class Builder {
        private static final long OPT_BIT_NUM_ACCEPTABLE_BASE_BINDING_RESOURCE_VIOLATION = 0x1L;
        private static final long OPT_BIT_ACCEPTABLE_BINDING_RESOURCE_VIOLATIONS_PER_ROUTE = 0x2L;
        private static final long OPT_BIT_GAMMA_FACTOR = 0x4L;
        private static final long OPT_BIT_BETA_FACTOR = 0x8L;
        private static final long OPT_BIT_INTER_ROUTE_WEIGHT_FACTOR = 0x10L;
        private long optBits;

        private int numAcceptableBaseBindingResourceViolation;
        private double acceptableBindingResourceViolationsPerRoute;
        private double gammaFactor;
        private double betaFactor;
        private double interRouteWeightFactor;

        private Builder() {
        }

        /**
         * Initializes the value for the {@link AbstractComplianceScore.AbstractBaseScoreCostBindingResourceSettings#numAcceptableBaseBindingResourceViolation() numAcceptableBaseBindingResourceViolation} attribute.
         * @param numAcceptableBaseBindingResourceViolation The value for numAcceptableBaseBindingResourceViolation 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("numAcceptableBaseBindingResourceViolation")
        @CanIgnoreReturnValue 
        public final Builder numAcceptableBaseBindingResourceViolation(int numAcceptableBaseBindingResourceViolation) {
            checkNotIsSet(numAcceptableBaseBindingResourceViolationIsSet(), "numAcceptableBaseBindingResourceViolation");
            this.numAcceptableBaseBindingResourceViolation = numAcceptableBaseBindingResourceViolation;
            optBits |= OPT_BIT_NUM_ACCEPTABLE_BASE_BINDING_RESOURCE_VIOLATION;
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractComplianceScore.AbstractBaseScoreCostBindingResourceSettings#acceptableBindingResourceViolationsPerRoute() acceptableBindingResourceViolationsPerRoute} attribute.
         * @param acceptableBindingResourceViolationsPerRoute The value for acceptableBindingResourceViolationsPerRoute 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("acceptableBindingResourceViolationsPerRoute")
        @CanIgnoreReturnValue 
        public final Builder acceptableBindingResourceViolationsPerRoute(double acceptableBindingResourceViolationsPerRoute) {
            checkNotIsSet(acceptableBindingResourceViolationsPerRouteIsSet(), "acceptableBindingResourceViolationsPerRoute");
            this.acceptableBindingResourceViolationsPerRoute = acceptableBindingResourceViolationsPerRoute;
            optBits |= OPT_BIT_ACCEPTABLE_BINDING_RESOURCE_VIOLATIONS_PER_ROUTE;
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractComplianceScore.AbstractBaseScoreCostBindingResourceSettings#gammaFactor() gammaFactor} attribute.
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
         * Initializes the value for the {@link AbstractComplianceScore.AbstractBaseScoreCostBindingResourceSettings#betaFactor() betaFactor} attribute.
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
         * Initializes the value for the {@link AbstractComplianceScore.AbstractBaseScoreCostBindingResourceSettings#interRouteWeightFactor() interRouteWeightFactor} attribute.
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
         * Builds a new {@link BaseScoreCostBindingResourceSettings BaseScoreCostBindingResourceSettings}.
         * @return An immutable instance of BaseScoreCostBindingResourceSettings
         */
        public BaseScoreCostBindingResourceSettings build() {
            return new BaseScoreCostBindingResourceSettings(this);
        }

        private boolean numAcceptableBaseBindingResourceViolationIsSet() {
            return (optBits & OPT_BIT_NUM_ACCEPTABLE_BASE_BINDING_RESOURCE_VIOLATION) != 0;
        }

        private boolean acceptableBindingResourceViolationsPerRouteIsSet() {
            return (optBits & OPT_BIT_ACCEPTABLE_BINDING_RESOURCE_VIOLATIONS_PER_ROUTE) != 0;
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
            if (isSet) throw new IllegalStateException("Builder of BaseScoreCostBindingResourceSettings is strict, attribute is already set: ".concat(name));
        }
    }

    @Generated(from = "AbstractComplianceScore.AbstractBaseScoreCostBindingResourceSettings", generator = "Immutables")
    private final class InitShim {
        private byte numAcceptableBaseBindingResourceViolationState;
        private int numAcceptableBaseBindingResourceViolation;

        int numAcceptableBaseBindingResourceViolation() {
            if (numAcceptableBaseBindingResourceViolationState == STAGE_INITIALIZING) {
                throw new IllegalStateException(formatInitCycleMessage());
            }
            if (numAcceptableBaseBindingResourceViolationState == STAGE_UNINITIALIZED) {
                numAcceptableBaseBindingResourceViolationState = STAGE_INITIALIZING;
                this.numAcceptableBaseBindingResourceViolation = BaseScoreCostBindingResourceSettings.super.numAcceptableBaseBindingResourceViolation();
                numAcceptableBaseBindingResourceViolationState = STAGE_INITIALIZED;
            }
            return this.numAcceptableBaseBindingResourceViolation;
        }

        void setNumAcceptableBaseBindingResourceViolation(int numAcceptableBaseBindingResourceViolation) {
            this.numAcceptableBaseBindingResourceViolation = numAcceptableBaseBindingResourceViolation;
            numAcceptableBaseBindingResourceViolationState = STAGE_INITIALIZED;
        }

        private byte acceptableBindingResourceViolationsPerRouteState;
        private double acceptableBindingResourceViolationsPerRoute;

        double acceptableBindingResourceViolationsPerRoute() {
            if (acceptableBindingResourceViolationsPerRouteState == STAGE_INITIALIZING) {
                throw new IllegalStateException(formatInitCycleMessage());
            }
            if (acceptableBindingResourceViolationsPerRouteState == STAGE_UNINITIALIZED) {
                acceptableBindingResourceViolationsPerRouteState = STAGE_INITIALIZING;
                this.acceptableBindingResourceViolationsPerRoute = BaseScoreCostBindingResourceSettings.super.acceptableBindingResourceViolationsPerRoute();
                acceptableBindingResourceViolationsPerRouteState = STAGE_INITIALIZED;
            }
            return this.acceptableBindingResourceViolationsPerRoute;
        }

        void setAcceptableBindingResourceViolationsPerRoute(double acceptableBindingResourceViolationsPerRoute) {
            this.acceptableBindingResourceViolationsPerRoute = acceptableBindingResourceViolationsPerRoute;
            acceptableBindingResourceViolationsPerRouteState = STAGE_INITIALIZED;
        }

        private byte gammaFactorState;
        private double gammaFactor;

        double gammaFactor() {
            if (gammaFactorState == STAGE_INITIALIZING) {
                throw new IllegalStateException(formatInitCycleMessage());
            }
            if (gammaFactorState == STAGE_UNINITIALIZED) {
                gammaFactorState = STAGE_INITIALIZING;
                this.gammaFactor = BaseScoreCostBindingResourceSettings.super.gammaFactor();
                gammaFactorState = STAGE_INITIALIZED;
            }
            return this.gammaFactor;
        }

        void setGammaFactor(double gammaFactor) {
            this.gammaFactor = gammaFactor;
            gammaFactorState = STAGE_INITIALIZED;
        }

        private byte betaFactorState;
        private double betaFactor;

        double betaFactor() {
            if (betaFactorState == STAGE_INITIALIZING) {
                throw new IllegalStateException(formatInitCycleMessage());
            }
            if (betaFactorState == STAGE_UNINITIALIZED) {
                betaFactorState = STAGE_INITIALIZING;
                this.betaFactor = BaseScoreCostBindingResourceSettings.super.betaFactor();
                betaFactorState = STAGE_INITIALIZED;
            }
            return this.betaFactor;
        }

        void setBetaFactor(double betaFactor) {
            this.betaFactor = betaFactor;
            betaFactorState = STAGE_INITIALIZED;
        }

        private byte interRouteWeightFactorState;
        private double interRouteWeightFactor;

        double interRouteWeightFactor() {
            if (interRouteWeightFactorState == STAGE_INITIALIZING) {
                throw new IllegalStateException(formatInitCycleMessage());
            }
            if (interRouteWeightFactorState == STAGE_UNINITIALIZED) {
                interRouteWeightFactorState = STAGE_INITIALIZING;
                this.interRouteWeightFactor = BaseScoreCostBindingResourceSettings.super.interRouteWeightFactor();
                interRouteWeightFactorState = STAGE_INITIALIZED;
            }
            return this.interRouteWeightFactor;
        }

        void setInterRouteWeightFactor(double interRouteWeightFactor) {
            this.interRouteWeightFactor = interRouteWeightFactor;
            interRouteWeightFactorState = STAGE_INITIALIZED;
        }

        private String formatInitCycleMessage() {
            List<String> attributes = new ArrayList<>();
            if (numAcceptableBaseBindingResourceViolationState == STAGE_INITIALIZING) attributes.add("numAcceptableBaseBindingResourceViolation");
            if (acceptableBindingResourceViolationsPerRouteState == STAGE_INITIALIZING) attributes.add("acceptableBindingResourceViolationsPerRoute");
            if (gammaFactorState == STAGE_INITIALIZING) attributes.add("gammaFactor");
            if (betaFactorState == STAGE_INITIALIZING) attributes.add("betaFactor");
            if (interRouteWeightFactorState == STAGE_INITIALIZING) attributes.add("interRouteWeightFactor");
            return "Cannot build BaseScoreCostBindingResourceSettings, attribute initializers form cycle " + attributes;
        }
    }
}
