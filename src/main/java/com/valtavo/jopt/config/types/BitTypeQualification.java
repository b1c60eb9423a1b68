package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

/**
 * A high-performance bitset-based skill qualification. Declares type names as
 * integer identifiers that are matched via bitwise operations against
 * {@link BitTypeConstraint} on nodes. Significantly faster than string-based
 * matching for large-scale problems with many skill types.
 */
@Schema(
        name = "BitTypeQualification",
        description = "A high-performance bitset-based skill qualification. Declares type names as integer identifiers that are matched via bitwise operations against BitTypeConstraint on nodes. Significantly faster than string-based matching for large-scale problems with many skill types."
)
@Immutable
@CheckReturnValue
@ParametersAreNonnullByDefault
@JsonTypeName("BitType")
@SuppressFBWarnings
@Generated(
        from = "AbstractOptimizationConfig.AbstractBitTypeQualification",
        generator = "Immutables"
)
public final class BitTypeQualification
        extends AbstractOptimizationConfig.AbstractBitTypeQualification {
    private final ImmutableList<String> typeNames;
    private final String typeName;

    private BitTypeQualification(final Iterable<String> typeNames) {
        this.typeNames = ImmutableList.copyOf(typeNames);

        // Eager Initialization
        this.typeName = Objects.requireNonNull(super.typeName(), "typeName");
    }

    private BitTypeQualification(final BitTypeQualification.Builder builder) {
        this.typeNames = builder.typeNames.build();

        // Eager Initialization
        this.typeName = builder.typeNameIsSet() ?
                builder.typeName :
                Objects.requireNonNull(super.typeName(), "typeName");
    }

    private BitTypeQualification(
            final ImmutableList<String> typeNames,
            final String typeName) {
        this.typeNames = typeNames;
        this.typeName = typeName;
    }

    /**
     * A list of user-provided type-names. A Constraint type name must match to
     * a Qualification type number (integer) to result in a violation free solution.
     * @return The value of the {@code typeNames} attribute
     */
    @JsonProperty("typeNames")
    @Schema(
            name = "typeNames",
            description = "A list of user-provided type-names. A Constraint type name must match to a Qualification type number (integer) to result in a violation free solution.",
            requiredMode = Schema.RequiredMode.REQUIRED
    )
    @Override
    public ImmutableList<String> typeNames() {
        return this.typeNames;
    }

    /**
     * The typeName of the object
     * @return The value of the {@code typeName} attribute
     */
    @Schema(
            name = "typeName",
            description = "The typeName of the object",
            example = "BitType",
            defaultValue = "BitType",
            requiredMode = Schema.RequiredMode.REQUIRED
    )
    @JsonProperty("typeName")
    @Override
    public String typeName() {
        return this.typeName;
    }

    /**
     * Copy the current immutable object by setting a value for the
     * {@link AbstractOptimizationConfig.AbstractBitTypeQualification#typeNames()} attribute.
     * A value is constructed based on the input collection.
     * @param elements A list of user-provided type-names. A Constraint type name must match to
     * a Qualification type number (integer) to result in a violation free solution.
     * @return A new {@code BitTypeQualification} instance
     */
    public final BitTypeQualification withTypeNames(
            final String... elements) {
        final ImmutableList<String> newValue = ImmutableList.copyOf(elements);
        return new BitTypeQualification(newValue, this.typeName);
    }

    /**
     * Copy the current immutable object by setting a value for the
     * {@link AbstractOptimizationConfig.AbstractBitTypeQualification#typeNames()} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param elements An iterable of typeNames elements to set
     * @return A modified copy of {@code this} object
     */
    public final BitTypeQualification withTypeNames(
            final Iterable<String> elements) {
        if (this.typeNames == elements) return this;
        final ImmutableList<String> newValue = ImmutableList.copyOf(elements);
        return new BitTypeQualification(newValue, this.typeName);
    }

    /**
     * Copy the current immutable object by setting a value for the
     * {@link AbstractOptimizationConfig.AbstractBitTypeQualification#typeName()} attribute.
     * An equality check prevents unnecessary copy creation.
     * @param value A new value for typeName
     * @return A modified copy of the {@code this} object
     */
    public final BitTypeQualification withTypeName(final String value) {
        final String newValue = Objects.requireNonNull(value, "typeName");
        if (this.typeName.equals(newValue)) return this;
        return new BitTypeQualification(this.typeNames, newValue);
    }

    /**
     * This instance is equal to all instances of {@code BitTypeQualification} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(
            @Nullable final Object another) {
        if (this == another) return true;
        return another instanceof BitTypeQualification
                && this.equalsByValue((BitTypeQualification) another);
    }

    /**
     * Compare all members (attributes) that participate in the value equality.
     * @param another The other instance to compare with via equality, must not be {@code null}
     * @return {@code true} if equal by value
     */
    private boolean equalsByValue(final BitTypeQualification another) {
        return this.typeNames.equals(another.typeNames)
                && this.typeName.equals(another.typeName);
    }

    /**
     * Produce an object hash code from the hash codes of all
     * members (attributes) that participate in the value equality.
     * @return The integer hash code
     */
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + this.typeNames.hashCode();
        h += (h << 5) + this.typeName.hashCode();

        return h;
    }

    /**
     * Prints the immutable value {@code BitTypeQualification} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper("BitTypeQualification")
                .omitNullValues()
                .add("typeNames", this.typeNames)
                .add("typeName", this.typeName)
                .toString();
    }

    /**
     * Utility type used to correctly read immutable object from JSON representation.
     * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
     */
    @JsonDeserialize
    @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
    @Generated(
            from = "AbstractOptimizationConfig.AbstractBitTypeQualification",
            generator = "Immutables"
    )
    @Deprecated
    static final class Json extends AbstractOptimizationConfig.AbstractBitTypeQualification {
        @JsonIgnore
        @Nullable List<String> typeNames = ImmutableList.of();
        @JsonIgnore
        @Nullable String typeName;
        @JsonIgnore
        boolean typeNameIsSet;

        @JsonProperty("typeNames")
        @Schema(
                name = "typeNames",
                description = "A list of user-provided type-names. A Constraint type name must match to a Qualification type number (integer) to result in a violation free solution.",
                requiredMode = Schema.RequiredMode.REQUIRED
        )
        public void setTypeNames(final List<String> typeNames) {
            this.typeNames = typeNames;
        }

        @Schema(
                name = "typeName",
                description = "The typeName of the object",
                example = "BitType",
                defaultValue = "BitType",
                requiredMode = Schema.RequiredMode.REQUIRED
        )
        @JsonProperty("typeName")
        public void setTypeName(final String typeName) {
            this.typeName = typeName;
            this.typeNameIsSet = null != typeName;
        }

        @Override
        public List<String> typeNames() { throw new UnsupportedOperationException(); }

        @Override
        public String typeName() { throw new UnsupportedOperationException(); }
    }

    /**
     * Creates an instance from its JSON representation.
     * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
     */
    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static BitTypeQualification fromJson(final BitTypeQualification.Json json) {
        BitTypeQualification.Builder builder = BitTypeQualification.builder();
        if (json.typeNames != null) {
            builder.addAllTypeNames(json.typeNames);
        }
        if (json.typeNameIsSet) {
            builder.typeName(json.typeName);
        }
        return builder.build();
    }

    /**
     * Construct a new immutable {@code BitTypeQualification} instance.
     *
     * @param typeNames A list of user-provided type-names. A Constraint type name must match to
     * a Qualification type number (integer) to result in a violation free solution.
     * @return An immutable BitTypeQualification instance
     */
    public static BitTypeQualification of(final List<String> typeNames) {
        return of((Iterable<String>) typeNames);
    }

    /**
     * Construct a new immutable {@code BitTypeQualification} instance.
     *
     * @param typeNames A list of user-provided type-names. A Constraint type name must match to
     * a Qualification type number (integer) to result in a violation free solution.
     * @return An immutable BitTypeQualification instance
     */
    public static BitTypeQualification of(final Iterable<String> typeNames) {
        return new BitTypeQualification(typeNames);
    }

    /**
     * Creates an immutable copy of a {@link AbstractOptimizationConfig.AbstractBitTypeQualification} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     *
     * @param instance The instance to copy
     * @return A copied immutable BitTypeQualification instance
     */
    static BitTypeQualification copyOf(final AbstractOptimizationConfig.AbstractBitTypeQualification instance) {
        if (instance instanceof BitTypeQualification) {
            return (BitTypeQualification) instance;
        }
        return BitTypeQualification.builder()
                .addAllTypeNames(instance.typeNames())
                .typeName(instance.typeName())
                .build();
    }

    /**
     * Creates a builder for {@link BitTypeQualification BitTypeQualification}.
     *
     * @return A new BitTypeQualification builder
     */
    public static BitTypeQualification.Builder builder() {
        return new BitTypeQualification.Builder();
    }

    /**
     * Builds instances of the type {@link BitTypeQualification BitTypeQualification}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     *
     */
    @Generated(
            from = "AbstractOptimizationConfig.AbstractBitTypeQualification",
            generator = "Immutables"
    )
    @NotThreadSafe
    public static final class Builder {
        private static final long OPT_BIT_TYPE_NAME = 0x1L;

        private long optBits;

        private final ImmutableList.Builder<String> typeNames = ImmutableList.builder();
        private @Nullable String typeName;

        private Builder() {
        }

        /**
         * Adds elements to {@link AbstractOptimizationConfig.AbstractBitTypeQualification#typeNames() typeNames} list.
         *
         * @param element A typeNames element
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final BitTypeQualification.Builder addTypeNames(final String element) {
            this.typeNames.add(element);
            return this;
        }

        /**
         * Adds elements to {@link AbstractOptimizationConfig.AbstractBitTypeQualification#typeNames() typeNames} list.
         *
         * @param elements An array of typeNames elements
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final BitTypeQualification.Builder addTypeNames(final String... elements) {
            this.typeNames.add(elements);
            return this;
        }

        /**
         * Adds all elements to {@link AbstractOptimizationConfig.AbstractBitTypeQualification#typeNames typeNames} list.
         *
         * @param elements An iterable of typeNames elements
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("typeNames")
        @CanIgnoreReturnValue
        public final BitTypeQualification.Builder addAllTypeNames(final Iterable<String> elements) {
            this.typeNames.addAll(elements);
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractOptimizationConfig.AbstractBitTypeQualification#typeName() typeName} attribute.
         *
         * @param typeName The value for typeName
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("typeName")
        @CanIgnoreReturnValue
        public final BitTypeQualification.Builder typeName(final String typeName) {
            BitTypeQualification.Builder.checkNotIsSet(
                    this.typeNameIsSet(),
                    "typeName");
            this.typeName = Objects.requireNonNull(typeName, "typeName");
            this.optBits |= OPT_BIT_TYPE_NAME;
            return this;
        }

        /**
         * Builds a new {@link BitTypeQualification BitTypeQualification}.
         *
         * @return An immutable instance of BitTypeQualification
         */
        public BitTypeQualification build() {
            return new BitTypeQualification(this);
        }

        private boolean typeNameIsSet() {
            return (this.optBits & OPT_BIT_TYPE_NAME) != 0;
        }

        private static void checkNotIsSet(
                final boolean isSet,
                final String name) {
            if (isSet) {
                throw new IllegalStateException("Builder of BitTypeQualification is strict, attribute is already set: ".concat(name));
            }
        }
    }
}
