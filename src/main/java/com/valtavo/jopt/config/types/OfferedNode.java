package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Doubles;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.swagger.v3.oas.annotations.media.Schema;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

@ParametersAreNonnullByDefault
@CheckReturnValue
@Schema(name = "OfferedNode", description = "Marks a node as 'offered' — a high-priority node that the optimizer should try harder to schedule without violations. The individualMultiplier increases the cost penalty for violations on this node, making the optimizer prioritize it over regular nodes.")
@Generated(from = "AbstractOptimizationConfig.AbstractOfferedNode", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class OfferedNode extends AbstractOptimizationConfig.AbstractOfferedNode {
    private final double individualMultiplier;
    private static final OfferedNode INSTANCE = validate(new OfferedNode());
    private OfferedNode() {
        this.individualMultiplier = super.individualMultiplier();
    }
    private OfferedNode(Builder builder) {
        this.individualMultiplier = builder.individualMultiplierIsSet() ? builder.individualMultiplier
                : super.individualMultiplier();
    }
    private OfferedNode(double individualMultiplier) {
        this.individualMultiplier = individualMultiplier;
    }
    @JsonProperty(value = "individualMultiplier")
    @Schema(description = "The cost multiplier for an offered node. If the multiplier is bigger than 1.0 the chances that the node shows violations is getting less.", name = "individualMultiplier", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    @Override
    public double individualMultiplier() {
        return individualMultiplier;
    }
    public final OfferedNode withIndividualMultiplier(double value) {
        if (Double.doubleToLongBits(this.individualMultiplier) == Double.doubleToLongBits(value)) return this;
        return validate(new OfferedNode(value));
    }
    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) return true;
        return another instanceof OfferedNode && equalsByValue((OfferedNode) another);
    }
    private boolean equalsByValue(OfferedNode another) {
        return Double.doubleToLongBits(individualMultiplier) == Double.doubleToLongBits(another.individualMultiplier);
    }
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + Doubles.hashCode(individualMultiplier);
        return h;
    }
    @Override
    public String toString() {
        return MoreObjects.toStringHelper("OfferedNode")
                .omitNullValues()
                .add("individualMultiplier", individualMultiplier)
                .toString();
    }
    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static OfferedNode fromJson(Json json) {
        Builder builder = OfferedNode.builder();
        if (json.individualMultiplierIsSet) {
            builder.individualMultiplier(json._individualMultiplier);
        }
        return builder.build();
    }
    public static OfferedNode of() {
        return INSTANCE;
    }
    // Returns the shared default instance when the values match it
    private static OfferedNode validate(OfferedNode instance) {
        return INSTANCE != null && INSTANCE.equalsByValue(instance) ? INSTANCE : instance;
    }
    static OfferedNode copyOf(AbstractOptimizationConfig.AbstractOfferedNode instance) {
        if (instance instanceof OfferedNode) {
            return (OfferedNode) instance;
        }
        return OfferedNode.builder().individualMultiplier(instance.individualMultiplier()).build();
    }
    public static Builder builder() {
        return new Builder();
    }
    @Deprecated
    @JsonDeserialize
    @Generated(from = "AbstractOptimizationConfig.AbstractOfferedNode", generator = "Immutables")
    static final class Json extends AbstractOptimizationConfig.AbstractOfferedNode {
        @JsonIgnore
        double _individualMultiplier;
        @JsonIgnore
        boolean individualMultiplierIsSet;
        @JsonProperty(value = "individualMultiplier")
        @Schema(description = "The cost multiplier for an offered node. If the multiplier is bigger than 1.0 the chances that the node shows violations is getting less.", name = "individualMultiplier", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
        public void setIndividualMultiplier(double individualMultiplier) {
            this._individualMultiplier = individualMultiplier;
            this.individualMultiplierIsSet = true;
        }
        @Override
        public double individualMultiplier() {
            throw new UnsupportedOperationException();
        }
    }
    @Generated(from = "AbstractOptimizationConfig.AbstractOfferedNode", generator = "Immutables")
    @NotThreadSafe
    public static final class Builder {
        private static final long OPT_BIT_INDIVIDUAL_MULTIPLIER = 0x1L;
        private long optBits;
        private double individualMultiplier;
        private Builder() {
        }
        @JsonProperty(value = "individualMultiplier")
        @CanIgnoreReturnValue
        public final Builder individualMultiplier(double individualMultiplier) {
            checkNotIsSet(individualMultiplierIsSet(), "individualMultiplier");
            this.individualMultiplier = individualMultiplier;
            optBits |= OPT_BIT_INDIVIDUAL_MULTIPLIER;
            return this;
        }
        public OfferedNode build() {
            return OfferedNode.validate(new OfferedNode(this));
        }
        private boolean individualMultiplierIsSet() {
            return (optBits & OPT_BIT_INDIVIDUAL_MULTIPLIER) != 0;
        }
        private static void checkNotIsSet(boolean isSet, String name) {
            if (isSet) throw new IllegalStateException("Builder of OfferedNode is strict, attribute is already set: ".concat(name));
        }
    }
}
