package com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.rules;

import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.WeightItem;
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

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "AbstractConflictAnalysisResult.AbstractWeightDelta", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class WeightDelta extends AbstractConflictAnalysisResult.WeightSnapshot {
    private final WeightItem item;
    private final double current;
    private final double baseline;
    private final double sensitivityFactor;
    private final double delta;

    private WeightDelta(WeightItem item, double current, double baseline, double sensitivityFactor,
            double delta) {
        this.item = Objects.requireNonNull(item, "item");
        this.current = current;
        this.baseline = baseline;
        this.sensitivityFactor = sensitivityFactor;
        this.delta = delta;
    }

    private WeightDelta(WeightDelta original, WeightItem item, double current, double baseline,
            double sensitivityFactor, double delta) {
        this.item = item;
        this.current = current;
        this.baseline = baseline;
        this.sensitivityFactor = sensitivityFactor;
        this.delta = delta;
    }

    @Override
    @JsonProperty(value = "item", required = true)
    public WeightItem getWeight() {
        return item;
    }

    @Override
    @JsonProperty(value = "current", required = true)
    public double getCurrent() {
        return current;
    }

    @Override
    @JsonProperty(value = "baseline", required = true)
    public double getBaseline() {
        return baseline;
    }

    @Override
    @JsonProperty(value = "sensitivityFactor", required = true)
    public double getSensitivity() {
        return sensitivityFactor;
    }

    @Override
    @JsonProperty(value = "delta", required = true)
    public double getDeltaRatio() {
        return delta;
    }

    public final WeightDelta withItem(WeightItem value) {
        if (this.item == value) {
            return this;
        }
        WeightItem newValue = Objects.requireNonNull(value, "item");
        return new WeightDelta(this, newValue, current, baseline, sensitivityFactor, delta);
    }

    public final WeightDelta withCurrent(double value) {
        if (Double.doubleToLongBits(current) == Double.doubleToLongBits(value)) {
            return this;
        }
        return new WeightDelta(this, item, value, baseline, sensitivityFactor, delta);
    }

    public final WeightDelta withBaseline(double value) {
        if (Double.doubleToLongBits(baseline) == Double.doubleToLongBits(value)) {
            return this;
        }
        return new WeightDelta(this, item, current, value, sensitivityFactor, delta);
    }

    public final WeightDelta withSensitivityFactor(double value) {
        if (Double.doubleToLongBits(sensitivityFactor) == Double.doubleToLongBits(value)) {
            return this;
        }
        return new WeightDelta(this, item, current, baseline, value, delta);
    }

    public final WeightDelta withDelta(double value) {
        if (Double.doubleToLongBits(delta) == Double.doubleToLongBits(value)) {
            return this;
        }
        return new WeightDelta(this, item, current, baseline, sensitivityFactor, value);
    }

    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) {
            return true;
        }
        return another instanceof WeightDelta && equalTo((WeightDelta) another);
    }

    private boolean equalTo(WeightDelta another) {
        return item.equals(another.item)
                && Double.doubleToLongBits(current) == Double.doubleToLongBits(another.current)
                && Double.doubleToLongBits(baseline) == Double.doubleToLongBits(another.baseline)
                && Double.doubleToLongBits(sensitivityFactor) == Double.doubleToLongBits(another.sensitivityFactor)
                && Double.doubleToLongBits(delta) == Double.doubleToLongBits(another.delta);
    }

    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + item.hashCode();
        h += (h << 5) + Doubles.hashCode(current);
        h += (h << 5) + Doubles.hashCode(baseline);
        h += (h << 5) + Doubles.hashCode(sensitivityFactor);
        h += (h << 5) + Doubles.hashCode(delta);
        return h;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper("WeightDelta").omitNullValues().add("item", item).add("current", current)
                .add("baseline", baseline).add("sensitivityFactor", sensitivityFactor).add("delta", delta)
                .toString();
    }

    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static WeightDelta fromJson(final WeightDelta.WeightDeltaJson json) {
        final WeightDelta.Builder builder = builder();
        if (json.item != null) {
            builder.item(json.item);
        }
        if (json.currentSet) {
            builder.current(json.current);
        }
        if (json.baselineSet) {
            builder.baseline(json.baseline);
        }
        if (json.sensitivityFactorSet) {
            builder.sensitivityFactor(json.sensitivityFactor);
        }
        if (json.deltaSet) {
            builder.delta(json.delta);
        }
        return builder.build();
    }

    public static WeightDelta of(WeightItem item, double current, double baseline, double sensitivity,
            double calculatedDelta) {
        return new WeightDelta(item, current, baseline, sensitivity, calculatedDelta);
    }

    public static WeightDelta copyOf(AbstractConflictAnalysisResult.WeightSnapshot instance) {
        if (instance instanceof WeightDelta) {
            return (WeightDelta) instance;
        }
        return builder().from(instance).build();
    }

    public static WeightDelta.Builder builder() {
        return new WeightDelta.Builder();
    }

    @Deprecated
    @JsonDeserialize
    @Generated(from = "AbstractConflictAnalysisResult.AbstractWeightDelta", generator = "Immutables")
    static final class WeightDeltaJson extends AbstractConflictAnalysisResult.WeightSnapshot {
        @JsonIgnore @Nullable WeightItem item;
        @JsonIgnore double current;
        @JsonIgnore boolean currentSet;
        @JsonIgnore double baseline;
        @JsonIgnore boolean baselineSet;
        @JsonIgnore double sensitivityFactor;
        @JsonIgnore boolean sensitivityFactorSet;
        @JsonIgnore double delta;
        @JsonIgnore boolean deltaSet;

        @JsonProperty(value = "item", required = true)
        public void setItem(WeightItem item) {
            this.item = item;
        }

        @JsonProperty(value = "current", required = true)
        public void setCurrent(double current) {
            this.current = current;
            this.currentSet = true;
        }

        @JsonProperty(value = "baseline", required = true)
        public void setBaseline(double baseline) {
            this.baseline = baseline;
            this.baselineSet = true;
        }

        @JsonProperty(value = "sensitivityFactor", required = true)
        public void setSensitivityFactor(double sensitivityFactor) {
            this.sensitivityFactor = sensitivityFactor;
            this.sensitivityFactorSet = true;
        }

        @JsonProperty(value = "delta", required = true)
        public void setDelta(double delta) {
            this.delta = delta;
            this.deltaSet = true;
        }

        @Override
        public WeightItem getWeight() {
            throw new UnsupportedOperationException();
        }

        @Override
        public double getCurrent() {
            throw new UnsupportedOperationException();
        }

        @Override
        public double getBaseline() {
            throw new UnsupportedOperationException();
        }

        @Override
        public double getSensitivity() {
            throw new UnsupportedOperationException();
        }

        @Override
        public double getDeltaRatio() {
            throw new UnsupportedOperationException();
        }
    }

    @Generated(from = "AbstractConflictAnalysisResult.AbstractWeightDelta", generator = "Immutables")
    @NotThreadSafe
    public static final class Builder {
        private static final long INIT_BIT_ITEM = 0x1L;
        private static final long INIT_BIT_CURRENT = 0x2L;
        private static final long INIT_BIT_BASELINE = 0x4L;
        private static final long INIT_BIT_SENSITIVITY_FACTOR = 0x8L;
        private static final long INIT_BIT_DELTA = 0x10L;
        // one bit per required attribute that has not been set yet
        private long initBits = 0x1fL;
        @Nullable
        private WeightItem item;
        private double current;
        private double baseline;
        private double sensitivityFactor;
        private double delta;

        private Builder() {
        }

        @CanIgnoreReturnValue
        public final Builder from(AbstractConflictAnalysisResult.WeightSnapshot instance) {
            Objects.requireNonNull(instance, "instance");
            item(instance.getWeight());
            current(instance.getCurrent());
            baseline(instance.getBaseline());
            sensitivityFactor(instance.getSensitivity());
            delta(instance.getDeltaRatio());
            return this;
        }

        @JsonProperty(value = "item", required = true)
        @CanIgnoreReturnValue
        public final Builder item(WeightItem item) {
            this.item = Objects.requireNonNull(item, "item");
            initBits &= ~INIT_BIT_ITEM;
            return this;
        }

        @JsonProperty(value = "current", required = true)
        @CanIgnoreReturnValue
        public final Builder current(double current) {
            this.current = current;
            initBits &= ~INIT_BIT_CURRENT;
            return this;
        }

        @JsonProperty(value = "baseline", required = true)
        @CanIgnoreReturnValue
        public final Builder baseline(double baseline) {
            this.baseline = baseline;
            initBits &= ~INIT_BIT_BASELINE;
            return this;
        }

        @JsonProperty(value = "sensitivityFactor", required = true)
        @CanIgnoreReturnValue
        public final Builder sensitivityFactor(double sensitivityFactor) {
            this.sensitivityFactor = sensitivityFactor;
            initBits &= ~INIT_BIT_SENSITIVITY_FACTOR;
            return this;
        }

        @JsonProperty(value = "delta", required = true)
        @CanIgnoreReturnValue
        public final Builder delta(double delta) {
            this.delta = delta;
            initBits &= ~INIT_BIT_DELTA;
            return this;
        }

        public WeightDelta build() {
            if (initBits != 0L) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new WeightDelta(null, item, current, baseline, sensitivityFactor, delta);
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if ((initBits & INIT_BIT_ITEM) != 0L) {
                attributes.add("item");
            }
            if ((initBits & INIT_BIT_CURRENT) != 0L) {
                attributes.add("current");
            }
            if ((initBits & INIT_BIT_BASELINE) != 0L) {
                attributes.add("baseline");
            }
            if ((initBits & INIT_BIT_SENSITIVITY_FACTOR) != 0L) {
                attributes.add("sensitivityFactor");
            }
            if ((initBits & INIT_BIT_DELTA) != 0L) {
                attributes.add("delta");
            }
            return "Cannot build WeightDelta, some of required attributes are not set " + attributes;
        }
    }

}
