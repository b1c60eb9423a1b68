package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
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
@Generated(from = "AbstractOptimizationConfig.AbstractAbsoluteNodeColorCapacity", generator =
        "Immutables")
@SuppressFBWarnings
@Immutable
@SuppressWarnings({"all"})
public final class AbsoluteNodeColorCapacity
        extends AbstractOptimizationConfig.AbstractAbsoluteNodeColorCapacity {

    private final NodeColor nodeColor;
    private final int minUsage;
    private final int maxUsage;

    private AbsoluteNodeColorCapacity(
            NodeColor nodeColor,
            int minUsage,
            int maxUsage) {
        this.nodeColor = Objects.requireNonNull(nodeColor, "nodeColor");
        this.minUsage = minUsage;
        this.maxUsage = maxUsage;
    }

    private AbsoluteNodeColorCapacity(
            AbsoluteNodeColorCapacity original,
            NodeColor nodeColor,
            int minUsage,
            int maxUsage) {
        this.nodeColor = nodeColor;
        this.minUsage = minUsage;
        this.maxUsage = maxUsage;
    }

    /**
     * @return The value of the {@code nodeColor} attribute
     */
    @JsonProperty(
            value = "nodeColor",
            required = true)
    @Override
    public NodeColor nodeColor() {
        return nodeColor;
    }

    /**
     * @return The value of the {@code minUsage} attribute
     */
    @JsonProperty(
            value = "minUsage",
            required = true)
    @Override
    public int minUsage() {
        return minUsage;
    }

    /**
     * @return The value of the {@code maxUsage} attribute
     */
    @JsonProperty(
            value = "maxUsage",
            required = true)
    @Override
    public int maxUsage() {
        return maxUsage;
    }

    /**
     * Copy the current immutable object with a value for the {@link AbstractAbsoluteNodeColorCapacity#nodeColor() nodeColor} attribute.
     * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for nodeColor
     * @return A modified copy of the {@code this} object
     */
    public final AbsoluteNodeColorCapacity withNodeColor(NodeColor value) {
        if (this.nodeColor == value) return this;
        NodeColor newValue = Objects.requireNonNull(value, "nodeColor");
        return new AbsoluteNodeColorCapacity(this, newValue, this.minUsage, this.maxUsage);
    }

    /**
     * Copy the current immutable object with a value for the {@link AbstractAbsoluteNodeColorCapacity#minUsage() minUsage} attribute.
     * A value equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for minUsage
     * @return A modified copy of the {@code this} object
     */
    public final AbsoluteNodeColorCapacity withMinUsage(int value) {
        if (this.minUsage == value) return this;
        return new AbsoluteNodeColorCapacity(this, this.nodeColor, value, this.maxUsage);
    }

    /**
     * Copy the current immutable object with a value for the {@link AbstractAbsoluteNodeColorCapacity#maxUsage() maxUsage} attribute.
     * A value equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
     *
     * @param value A new value for maxUsage
     * @return A modified copy of the {@code this} object
     */
    public final AbsoluteNodeColorCapacity withMaxUsage(int value) {
        if (this.maxUsage == value) return this;
        return new AbsoluteNodeColorCapacity(this, this.nodeColor, this.minUsage, value);
    }

    /**
     * This instance is equal to all instances of {@code AbsoluteNodeColorCapacity} that have equal attribute values.
     *
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) return true;
        return another instanceof AbsoluteNodeColorCapacity
                && equalsByValue((AbsoluteNodeColorCapacity) another);
    }

    private boolean equalsByValue(AbsoluteNodeColorCapacity another) {
        return nodeColor.equals(another.nodeColor)
                && minUsage == another.minUsage
                && maxUsage == another.maxUsage;
    }

    /**
     * Computes a hash code from attributes: {@code nodeColor}, {@code minUsage}, {@code maxUsage}.
     *
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + nodeColor.hashCode();
        h += (h << 5) + minUsage;
        h += (h << 5) + maxUsage;
        return h;
    }

    /**
     * Prints the immutable value {@code AbsoluteNodeColorCapacity} with attribute values.
     *
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper("AbsoluteNodeColorCapacity")
                .omitNullValues()
                .add("nodeColor", nodeColor)
                .add("minUsage", minUsage)
                .add("maxUsage", maxUsage)
                .toString();
    }

    /**
     * Construct a new immutable {@code AbsoluteNodeColorCapacity} instance.
     *
     * @param nodeColor The value for the {@code nodeColor} attribute
     * @param minUsage  The value for the {@code minUsage} attribute
     * @param maxUsage  The value for the {@code maxUsage} attribute
     * @return An immutable AbsoluteNodeColorCapacity instance
     */
    public static AbsoluteNodeColorCapacity of(NodeColor nodeColor, int minUsage, int maxUsage) {
        return new AbsoluteNodeColorCapacity(nodeColor, minUsage, maxUsage);
    }

    /**
     * Creates an immutable copy of a {@link AbstractAbsoluteNodeColorCapacity} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     *
     * @param instance The instance to copy
     * @return A copied immutable AbsoluteNodeColorCapacity instance
     */
    static AbsoluteNodeColorCapacity copyOf(AbstractOptimizationConfig.AbstractAbsoluteNodeColorCapacity instance) {
        if (instance instanceof AbsoluteNodeColorCapacity) {
            return (AbsoluteNodeColorCapacity) instance;
        }
        return AbsoluteNodeColorCapacity.builder()
                .from(instance)
                .build();
    }

    /**
     * Creates a builder for {@link AbsoluteNodeColorCapacity AbsoluteNodeColorCapacity}.
     * <pre>
     * AbsoluteNodeColorCapacity.builder()
     *    .nodeColor(com.valtavo.jopt.config.types.NodeColor) // required {@link AbstractAbsoluteNodeColorCapacity#nodeColor() nodeColor}
     *    .minUsage(int) // required {@link AbstractAbsoluteNodeColorCapacity#minUsage() minUsage}
     *    .maxUsage(int) // required {@link AbstractAbsoluteNodeColorCapacity#maxUsage() maxUsage}
     *    .build();
     * </pre>
     *
     * @return A new AbsoluteNodeColorCapacity builder
     */
    public static AbsoluteNodeColorCapacity.Builder builder() {
        return new AbsoluteNodeColorCapacity.Builder();
    }

    /**
     * Builds instances of type {@link AbsoluteNodeColorCapacity AbsoluteNodeColorCapacity}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @Generated(from = "AbstractOptimizationConfig.AbstractAbsoluteNodeColorCapacity",
            generator = "Immutables")
    @NotThreadSafe
    public static final class Builder {
        private static final long INIT_BIT_NODE_COLOR = 0x1L;
        private static final long INIT_BIT_MIN_USAGE = 0x2L;
        private static final long INIT_BIT_MAX_USAGE = 0x4L;
        private long initBits = 0x7L;

        private @Nullable NodeColor nodeColor;
        private int minUsage;
        private int maxUsage;

        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code AbsoluteNodeColorCapacity} instance.
         * Regular attribute values will be replaced with those from the given instance.
         *
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        public final AbsoluteNodeColorCapacity.Builder from(AbsoluteNodeColorCapacity instance) {
            return from((AbstractOptimizationConfig.AbstractAbsoluteNodeColorCapacity) instance);
        }

        @CanIgnoreReturnValue
        final AbsoluteNodeColorCapacity.Builder from(AbstractOptimizationConfig.AbstractAbsoluteNodeColorCapacity instance) {
            Objects.requireNonNull(instance, "instance");
            nodeColor(instance.nodeColor());
            minUsage(instance.minUsage());
            maxUsage(instance.maxUsage());
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractAbsoluteNodeColorCapacity#nodeColor() nodeColor} attribute.
         *
         * @param nodeColor The value for nodeColor
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        @JsonProperty(
                value = "nodeColor",
                required = true)
        public final AbsoluteNodeColorCapacity.Builder nodeColor(NodeColor nodeColor) {
            this.nodeColor = Objects.requireNonNull(nodeColor, "nodeColor");
            initBits &= ~INIT_BIT_NODE_COLOR;
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractAbsoluteNodeColorCapacity#minUsage() minUsage} attribute.
         *
         * @param minUsage The value for minUsage
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        @JsonProperty(
                value = "minUsage",
                required = true)
        public final AbsoluteNodeColorCapacity.Builder minUsage(int minUsage) {
            this.minUsage = minUsage;
            initBits &= ~INIT_BIT_MIN_USAGE;
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractAbsoluteNodeColorCapacity#maxUsage() maxUsage} attribute.
         *
         * @param maxUsage The value for maxUsage
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        @JsonProperty(
                value = "maxUsage",
                required = true)
        public final AbsoluteNodeColorCapacity.Builder maxUsage(int maxUsage) {
            this.maxUsage = maxUsage;
            initBits &= ~INIT_BIT_MAX_USAGE;
            return this;
        }

        /**
         * Builds a new {@link AbsoluteNodeColorCapacity AbsoluteNodeColorCapacity}.
         *
         * @return An immutable instance of AbsoluteNodeColorCapacity
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        public AbsoluteNodeColorCapacity build() {
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new AbsoluteNodeColorCapacity(null, nodeColor, minUsage, maxUsage);
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if ((initBits & INIT_BIT_NODE_COLOR) != 0) attributes.add("nodeColor");
            if ((initBits & INIT_BIT_MIN_USAGE) != 0) attributes.add("minUsage");
            if ((initBits & INIT_BIT_MAX_USAGE) != 0) attributes.add("maxUsage");
            return "Cannot build AbsoluteNodeColorCapacity, some of required attributes are not set " + attributes;
        }
    }

    /**
     * Data-bind-friendly holder that Jackson fills before {@link #fromJson(Json)} builds the instance.
     */
    @Deprecated
    @JsonDeserialize
    @Generated(from = "AbstractOptimizationConfig.AbstractAbsoluteNodeColorCapacity", generator = "Immutables")
    static final class Json extends AbstractOptimizationConfig.AbstractAbsoluteNodeColorCapacity {
        @JsonIgnore
        @Nullable NodeColor _nodeColor;
        @JsonIgnore
        int _minUsage;
        @JsonIgnore
        boolean minUsageIsSet;
        @JsonIgnore
        int _maxUsage;
        @JsonIgnore
        boolean maxUsageIsSet;

        Json() {
        }

        @JsonProperty(
                value = "nodeColor",
                required = true)
        public void setNodeColor(NodeColor nodeColor) {
            this._nodeColor = nodeColor;
        }

        @JsonProperty(
                value = "minUsage",
                required = true)
        public void setMinUsage(int minUsage) {
            this._minUsage = minUsage;
            this.minUsageIsSet = true;
        }

        @JsonProperty(
                value = "maxUsage",
                required = true)
        public void setMaxUsage(int maxUsage) {
            this._maxUsage = maxUsage;
            this.maxUsageIsSet = true;
        }

        @Override
        public NodeColor nodeColor() {
            throw new UnsupportedOperationException();
        }

        @Override
        public int minUsage() {
            throw new UnsupportedOperationException();
        }

        @Override
        public int maxUsage() {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Construct an immutable instance of {@code AbsoluteNodeColorCapacity} from parsed Json.
     *
     * @param json A parsed Json object
     * @return An immutable AbsoluteNodeColorCapacity instance
     */
    @Deprecated
    @JsonCreator(
            mode = JsonCreator.Mode.DELEGATING)
    static AbsoluteNodeColorCapacity fromJson(Json json) {
        AbsoluteNodeColorCapacity.Builder builder = AbsoluteNodeColorCapacity.builder();
        if (json._nodeColor != null) {
            builder.nodeColor(json._nodeColor);
        }
        if (json.minUsageIsSet) {
            builder.minUsage(json._minUsage);
        }
        if (json.maxUsageIsSet) {
            builder.maxUsage(json._maxUsage);
        }
        return builder.build();
    }
}
