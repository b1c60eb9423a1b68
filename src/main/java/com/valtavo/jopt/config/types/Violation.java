package com.valtavo.jopt.config.types;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
@javax.annotation.CheckReturnValue
@com.fasterxml.jackson.annotation.JsonIgnoreProperties(ignoreUnknown = true)
@io.swagger.v3.oas.annotations.media.Schema(
        name = "Violation",
        description = "A single constraint violation detected during optimization. Describes the violation value (e.g. minutes of lateness), a human-readable description, the offending element (node or route), and a category/attribute/subAttribute taxonomy for programmatic filtering (e.g. CONSTRAINTVIOLATION > TIMECONSTRAINT > LATE).")
@org.immutables.value.Generated(
        from = "AbstractOptimizationConfig.AbstractViolation",
        generator = "Immutables")
@edu.umd.cs.findbugs.annotations.SuppressFBWarnings
@javax.annotation.concurrent.Immutable
public final class Violation extends com.valtavo.jopt.config.types.AbstractOptimizationConfig.AbstractViolation {
    private final String value;
    private final String desc;
    @javax.annotation.Nullable
    private final String offender;
    private final String category;
    private final String attribute;
    private final String subAttribute;
    private final int code;
    @javax.annotation.Nullable
    private final com.valtavo.jopt.config.types.ConstraintClassInfo triggerClassInfo;

    private Violation(
            String value,
            String desc,
            java.util.Optional<String> offender,
            String category,
            String attribute,
            String subAttribute,
            int code,
            java.util.Optional<? extends com.valtavo.jopt.config.types.ConstraintClassInfo> triggerClassInfo) {
        this.value = java.util.Objects.requireNonNull(value, "value");
        this.desc = java.util.Objects.requireNonNull(desc, "desc");
        this.offender = offender.orElse(null);
        this.category = java.util.Objects.requireNonNull(category, "category");
        this.attribute = java.util.Objects.requireNonNull(attribute, "attribute");
        this.subAttribute = java.util.Objects.requireNonNull(subAttribute, "subAttribute");
        this.code = code;
        this.triggerClassInfo = triggerClassInfo.orElse(null);
    }

    private Violation(
            Violation original,
            String value,
            String desc,
            @javax.annotation.Nullable String offender,
            String category,
            String attribute,
            String subAttribute,
            int code,
            @javax.annotation.Nullable com.valtavo.jopt.config.types.ConstraintClassInfo triggerClassInfo) {
        this.value = value;
        this.desc = desc;
        this.offender = offender;
        this.category = category;
        this.attribute = attribute;
        this.subAttribute = subAttribute;
        this.code = code;
        this.triggerClassInfo = triggerClassInfo;
    }

    /**
     * The value is a violation specfic value. For example, if the violation is of subAttribute 'LATE',
     * the value contains the late violation value in minutes.
     * @return The value of the {@code value} attribute
     */
    @com.fasterxml.jackson.annotation.JsonProperty(value = "value", required = true)
    @io.swagger.v3.oas.annotations.media.Schema(
            description = "The value is a violation specfic value. For example, if the violation is of subAttribute 'LATE', the value contains the late violation value in minutes.",
            name = "value",
            requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.REQUIRED,
            example = "507.98525")
    @Override
    public String value() {
        return value;
    }

    /**
     * The description of the violation. A human readable description of the violation
     * @return The value of the {@code desc} attribute
     */
    @com.fasterxml.jackson.annotation.JsonProperty(value = "desc", required = true)
    @io.swagger.v3.oas.annotations.media.Schema(
            description = "The description of the violation. A human readable description of the violation",
            name = "desc",
            requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.REQUIRED,
            example = "Late time [min]: 507.98525")
    @Override
    public String desc() {
        return desc;
    }

    /**
     * The offender corresponding to the violation. That could be a node or route id.
     * @return The value of the {@code offender} attribute
     */
    @com.fasterxml.jackson.annotation.JsonProperty("offender")
    @io.swagger.v3.oas.annotations.media.Schema(
            description = "The offender corresponding to the violation. That could be a node or route id.",
            name = "offender",
            requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.NOT_REQUIRED,
            example = "Node_0")
    @com.fasterxml.jackson.annotation.JsonAlias({"owner"})
    @Override
    public java.util.Optional<String> offender() {
        return java.util.Optional.ofNullable(offender);
    }

    /**
     * The category of the violation. The main category of the violation.
     * @return The value of the {@code category} attribute
     */
    @com.fasterxml.jackson.annotation.JsonProperty(value = "category", required = true)
    @io.swagger.v3.oas.annotations.media.Schema(
            description = "The category of the violation. The main category of the violation.",
            name = "category",
            requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.REQUIRED,
            example = "CONSTRAINTVIOLATION")
    @Override
    public String category() {
        return category;
    }

    /**
     * The attribute is further defining the type of the violation. For example, late and early violation belong to the attribute 'TIMECONSTRAINT'.
     * @return The value of the {@code attribute} attribute
     */
    @com.fasterxml.jackson.annotation.JsonProperty(value = "attribute", required = true)
    @io.swagger.v3.oas.annotations.media.Schema(
            description = "The attribute is further defining the type of the violation. For example, late and early violation belong to the attribute 'TIMECONSTRAINT'.",
            name = "attribute",
            requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.REQUIRED,
            example = "TIMECONSTRAINT")
    @Override
    public String attribute() {
        return attribute;
    }

    /**
     * The subAttribute defines what kind of violation we are dealing with.
     * @return The value of the {@code subAttribute} attribute
     */
    @com.fasterxml.jackson.annotation.JsonProperty(value = "subAttribute", required = true)
    @io.swagger.v3.oas.annotations.media.Schema(
            description = "The subAttribute defines what kind of violation we are dealing with.",
            name = "subAttribute",
            requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.REQUIRED,
            example = "LATE")
    @Override
    public String subAttribute() {
        return subAttribute;
    }

    /**
     * The code is the unique code for each Violation type.
     * @return The value of the {@code code} attribute
     */
    @com.fasterxml.jackson.annotation.JsonProperty(value = "code", required = true)
    @io.swagger.v3.oas.annotations.media.Schema(
            description = "The code is the unique code for each Violation type.",
            name = "code",
            requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.REQUIRED,
            example = "5")
    @Override
    public int code() {
        return code;
    }

    /**
     * If for example a constraint is triggering the violation, the underlying ident of the constraint class might be provided.
     * @return The value of the {@code triggerClassInfo} attribute
     */
    @com.fasterxml.jackson.annotation.JsonProperty("triggerClassInfo")
    @io.swagger.v3.oas.annotations.media.Schema(
            description = "If for example a constraint is triggering the violation, the underlying ident of the constraint class might be provided.",
            name = "triggerClassInfo",
            requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.NOT_REQUIRED)
    @Override
    public java.util.Optional<com.valtavo.jopt.config.types.ConstraintClassInfo> triggerClassInfo() {
        return java.util.Optional.ofNullable(triggerClassInfo);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractViolation#value() value} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for value
     * @return A modified copy of the {@code this} object
     */
    public final Violation withValue(String value) {
        String newValue = java.util.Objects.requireNonNull(value, "value");
        if (this.value.equals(newValue)) return this;
        return new Violation(
                this,
                newValue,
                this.desc,
                this.offender,
                this.category,
                this.attribute,
                this.subAttribute,
                this.code,
                this.triggerClassInfo);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractViolation#desc() desc} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for desc
     * @return A modified copy of the {@code this} object
     */
    public final Violation withDesc(String value) {
        String newValue = java.util.Objects.requireNonNull(value, "desc");
        if (this.desc.equals(newValue)) return this;
        return new Violation(
                this,
                this.value,
                newValue,
                this.offender,
                this.category,
                this.attribute,
                this.subAttribute,
                this.code,
                this.triggerClassInfo);
    }

    /**
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AbstractOptimizationConfig.AbstractViolation#offender() offender} attribute.
     * An equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
     * @param value The value for offender
     * @return A modified copy of {@code this} object
     */
    public final Violation withOffender(String value) {
        String newValue = java.util.Objects.requireNonNull(value, "offender");
        if (java.util.Objects.equals(this.offender, newValue)) return this;
        return new Violation(
                this,
                this.value,
                this.desc,
                newValue,
                this.category,
                this.attribute,
                this.subAttribute,
                this.code,
                this.triggerClassInfo);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractViolation#offender() offender} attribute.
     * An equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for offender
     * @return A modified copy of {@code this} object
     */
    public final Violation withOffender(java.util.Optional<String> optional) {
        var value = optional.orElse(null);
        if (java.util.Objects.equals(this.offender, value)) return this;
        return new Violation(
                this,
                this.value,
                this.desc,
                value,
                this.category,
                this.attribute,
                this.subAttribute,
                this.code,
                this.triggerClassInfo);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractViolation#category() category} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for category
     * @return A modified copy of the {@code this} object
     */
    public final Violation withCategory(String value) {
        String newValue = java.util.Objects.requireNonNull(value, "category");
        if (this.category.equals(newValue)) return this;
        return new Violation(
                this,
                this.value,
                this.desc,
                this.offender,
                newValue,
                this.attribute,
                this.subAttribute,
                this.code,
                this.triggerClassInfo);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractViolation#attribute() attribute} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for attribute
     * @return A modified copy of the {@code this} object
     */
    public final Violation withAttribute(String value) {
        String newValue = java.util.Objects.requireNonNull(value, "attribute");
        if (this.attribute.equals(newValue)) return this;
        return new Violation(
                this,
                this.value,
                this.desc,
                this.offender,
                this.category,
                newValue,
                this.subAttribute,
                this.code,
                this.triggerClassInfo);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractViolation#subAttribute() subAttribute} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for subAttribute
     * @return A modified copy of the {@code this} object
     */
    public final Violation withSubAttribute(String value) {
        String newValue = java.util.Objects.requireNonNull(value, "subAttribute");
        if (this.subAttribute.equals(newValue)) return this;
        return new Violation(
                this,
                this.value,
                this.desc,
                this.offender,
                this.category,
                this.attribute,
                newValue,
                this.code,
                this.triggerClassInfo);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractViolation#code() code} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for code
     * @return A modified copy of the {@code this} object
     */
    public final Violation withCode(int value) {
        if (this.code == value) return this;
        return new Violation(
                this,
                this.value,
                this.desc,
                this.offender,
                this.category,
                this.attribute,
                this.subAttribute,
                value,
                this.triggerClassInfo);
    }

    /**
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link AbstractOptimizationConfig.AbstractViolation#triggerClassInfo() triggerClassInfo} attribute.
     * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
     * @param value The value for triggerClassInfo
     * @return A modified copy of {@code this} object
     */
    public final Violation withTriggerClassInfo(com.valtavo.jopt.config.types.ConstraintClassInfo value) {
        com.valtavo.jopt.config.types.ConstraintClassInfo newValue = java.util.Objects.requireNonNull(value, "triggerClassInfo");
        if (this.triggerClassInfo == newValue) return this;
        return new Violation(
                this,
                this.value,
                this.desc,
                this.offender,
                this.category,
                this.attribute,
                this.subAttribute,
                this.code,
                newValue);
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractViolation#triggerClassInfo() triggerClassInfo} attribute.
     * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for triggerClassInfo
     * @return A modified copy of {@code this} object
     */
    public final Violation withTriggerClassInfo(java.util.Optional<? extends com.valtavo.jopt.config.types.ConstraintClassInfo> optional) {
        var value = optional.orElse(null);
        if (this.triggerClassInfo == value) return this;
        return new Violation(
                this,
                this.value,
                this.desc,
                this.offender,
                this.category,
                this.attribute,
                this.subAttribute,
                this.code,
                value);
    }

    /**
     * This instance is equal to all instances of {@code Violation} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@javax.annotation.Nullable Object another) {
        if (this == another) return true;
        return another instanceof Violation
                && equalsByValue((Violation) another);
    }

    private boolean equalsByValue(Violation another) {
        return value.equals(another.value)
                && desc.equals(another.desc)
                && java.util.Objects.equals(offender, another.offender)
                && category.equals(another.category)
                && attribute.equals(another.attribute)
                && subAttribute.equals(another.subAttribute)
                && code == another.code
                && java.util.Objects.equals(triggerClassInfo, another.triggerClassInfo);
    }

    /**
     * Computes a hash code from attributes: {@code value}, {@code desc}, {@code offender}, {@code category}, {@code attribute}, {@code subAttribute}, {@code code}, {@code triggerClassInfo}.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + value.hashCode();
        h += (h << 5) + desc.hashCode();
        h += (h << 5) + java.util.Objects.hashCode(offender);
        h += (h << 5) + category.hashCode();
        h += (h << 5) + attribute.hashCode();
        h += (h << 5) + subAttribute.hashCode();
        h += (h << 5) + code;
        h += (h << 5) + java.util.Objects.hashCode(triggerClassInfo);
        return h;
    }

    /**
     * Prints the immutable value {@code Violation} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return com.google.common.base.MoreObjects.toStringHelper("Violation")
                .omitNullValues()
                .add("value", value)
                .add("desc", desc)
                .add("offender", offender)
                .add("category", category)
                .add("attribute", attribute)
                .add("subAttribute", subAttribute)
                .add("code", code)
                .add("triggerClassInfo", triggerClassInfo)
                .toString();
    }

    /**
     * Construct a new immutable {@code Violation} instance.
     * @param value The value for the {@code value} attribute
     * @param desc The value for the {@code desc} attribute
     * @param offender The value for the {@code offender} attribute
     * @param category The value for the {@code category} attribute
     * @param attribute The value for the {@code attribute} attribute
     * @param subAttribute The value for the {@code subAttribute} attribute
     * @param code The value for the {@code code} attribute
     * @param triggerClassInfo The value for the {@code triggerClassInfo} attribute
     * @return An immutable Violation instance
     */
    public static Violation of(
            String value,
            String desc,
            java.util.Optional<String> offender,
            String category,
            String attribute,
            String subAttribute,
            int code,
            java.util.Optional<? extends com.valtavo.jopt.config.types.ConstraintClassInfo> triggerClassInfo) {
        return new Violation(value, desc, offender, category, attribute, subAttribute, code, triggerClassInfo);
    }

    /**
     * Creates an immutable copy of a {@link AbstractOptimizationConfig.AbstractViolation} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable Violation instance
     */
    static Violation copyOf(AbstractOptimizationConfig.AbstractViolation instance) {
        if (instance instanceof Violation) {
            return (Violation) instance;
        }
        return ((Builder) Violation.builder())
                .value(instance.value())
                .desc(instance.desc())
                .offender(instance.offender())
                .category(instance.category())
                .attribute(instance.attribute())
                .subAttribute(instance.subAttribute())
                .code(instance.code())
                .triggerClassInfo(instance.triggerClassInfo())
                .build();
    }

    /**
     * Creates a builder for {@link Violation Violation}.
     * <pre>
     * Violation.builder()
     *    .value(String) // required {@link AbstractOptimizationConfig.AbstractViolation#value() value}
     *    .desc(String) // required {@link AbstractOptimizationConfig.AbstractViolation#desc() desc}
     *    .category(String) // required {@link AbstractOptimizationConfig.AbstractViolation#category() category}
     *    .attribute(String) // required {@link AbstractOptimizationConfig.AbstractViolation#attribute() attribute}
     *    .subAttribute(String) // required {@link AbstractOptimizationConfig.AbstractViolation#subAttribute() subAttribute}
     *    .code(int) // required {@link AbstractOptimizationConfig.AbstractViolation#code() code}
     *    .offender(String) // optional {@link AbstractOptimizationConfig.AbstractViolation#offender() offender}
     *    .triggerClassInfo(com.valtavo.jopt.config.types.ConstraintClassInfo) // optional {@link AbstractOptimizationConfig.AbstractViolation#triggerClassInfo() triggerClassInfo}
     *    .build();
     * </pre>
     * @return A new Violation builder
     */
    public static ValueBuildStage builder() {
        return new Builder();
    }

    /**
     * Builds instances of type {@link Violation Violation}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @org.immutables.value.Generated(
            from = "AbstractOptimizationConfig.AbstractViolation",
            generator = "Immutables")
    @javax.annotation.concurrent.NotThreadSafe
    public static final class Builder implements AttributeBuildStage, BuildFinal, CategoryBuildStage, CodeBuildStage,
            DescBuildStage, SubAttributeBuildStage, ValueBuildStage {
        private static final long INIT_BIT_VALUE = 0x1L;
        private static final long INIT_BIT_DESC = 0x2L;
        private static final long INIT_BIT_CATEGORY = 0x4L;
        private static final long INIT_BIT_ATTRIBUTE = 0x8L;
        private static final long INIT_BIT_SUB_ATTRIBUTE = 0x10L;
        private static final long INIT_BIT_CODE = 0x20L;
        private static final long OPT_BIT_OFFENDER = 0x1L;
        private static final long OPT_BIT_TRIGGER_CLASS_INFO = 0x2L;
        private long initBits = 0x3fL;
        private long optBits;

        @javax.annotation.Nullable
        private String value;
        @javax.annotation.Nullable
        private String desc;
        @javax.annotation.Nullable
        private String offender;
        @javax.annotation.Nullable
        private String category;
        @javax.annotation.Nullable
        private String attribute;
        @javax.annotation.Nullable
        private String subAttribute;
        private int code;
        @javax.annotation.Nullable
        private com.valtavo.jopt.config.types.ConstraintClassInfo triggerClassInfo;

        private Builder() {}

        /** @return {@code this} builder for use in a chained invocation */
        @Override
        @com.fasterxml.jackson.annotation.JsonProperty(value = "value", required = true)
        @com.google.errorprone.annotations.CanIgnoreReturnValue
        public final Builder value(String value) {
            checkNotIsSet(valueIsSet(), "value");
            this.value = java.util.Objects.requireNonNull(value, "value");
            initBits &= ~INIT_BIT_VALUE;
            return this;
        }

        /** @return {@code this} builder for use in a chained invocation */
        @Override
        @com.fasterxml.jackson.annotation.JsonProperty(value = "desc", required = true)
        @com.google.errorprone.annotations.CanIgnoreReturnValue
        public final Builder desc(String desc) {
            checkNotIsSet(descIsSet(), "desc");
            this.desc = java.util.Objects.requireNonNull(desc, "desc");
            initBits &= ~INIT_BIT_DESC;
            return this;
        }

        /** @return {@code this} builder for use in a chained invocation */
        @Override
        @com.google.errorprone.annotations.CanIgnoreReturnValue
        public final Builder offender(String offender) {
            checkNotIsSet(offenderIsSet(), "offender");
            this.offender = java.util.Objects.requireNonNull(offender, "offender");
            optBits |= OPT_BIT_OFFENDER;
            return this;
        }

        /**
         * Sets or replaces the optional value for {@link AbstractOptimizationConfig.AbstractViolation#offender() offender}.
         * @param offender The value for offender
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @com.fasterxml.jackson.annotation.JsonProperty("offender")
        @com.fasterxml.jackson.annotation.JsonAlias({"owner"})
        @com.google.errorprone.annotations.CanIgnoreReturnValue
        public final Builder offender(java.util.Optional<String> offender) {
            checkNotIsSet(offenderIsSet(), "offender");
            this.offender = offender.orElse(null);
            optBits |= OPT_BIT_OFFENDER;
            return this;
        }

        /** @return {@code this} builder for use in a chained invocation */
        @Override
        @com.fasterxml.jackson.annotation.JsonProperty(value = "category", required = true)
        @com.google.errorprone.annotations.CanIgnoreReturnValue
        public final Builder category(String category) {
            checkNotIsSet(categoryIsSet(), "category");
            this.category = java.util.Objects.requireNonNull(category, "category");
            initBits &= ~INIT_BIT_CATEGORY;
            return this;
        }

        /** @return {@code this} builder for use in a chained invocation */
        @Override
        @com.fasterxml.jackson.annotation.JsonProperty(value = "attribute", required = true)
        @com.google.errorprone.annotations.CanIgnoreReturnValue
        public final Builder attribute(String attribute) {
            checkNotIsSet(attributeIsSet(), "attribute");
            this.attribute = java.util.Objects.requireNonNull(attribute, "attribute");
            initBits &= ~INIT_BIT_ATTRIBUTE;
            return this;
        }

        /** @return {@code this} builder for use in a chained invocation */
        @Override
        @com.fasterxml.jackson.annotation.JsonProperty(value = "subAttribute", required = true)
        @com.google.errorprone.annotations.CanIgnoreReturnValue
        public final Builder subAttribute(String subAttribute) {
            checkNotIsSet(subAttributeIsSet(), "subAttribute");
            this.subAttribute = java.util.Objects.requireNonNull(subAttribute, "subAttribute");
            initBits &= ~INIT_BIT_SUB_ATTRIBUTE;
            return this;
        }

        /** @return {@code this} builder for use in a chained invocation */
        @Override
        @com.fasterxml.jackson.annotation.JsonProperty(value = "code", required = true)
        @com.google.errorprone.annotations.CanIgnoreReturnValue
        public final Builder code(int code) {
            checkNotIsSet(codeIsSet(), "code");
            this.code = code;
            initBits &= ~INIT_BIT_CODE;
            return this;
        }

        /** @return {@code this} builder for use in a chained invocation */
        @Override
        @com.google.errorprone.annotations.CanIgnoreReturnValue
        public final Builder triggerClassInfo(com.valtavo.jopt.config.types.ConstraintClassInfo triggerClassInfo) {
            checkNotIsSet(triggerClassInfoIsSet(), "triggerClassInfo");
            this.triggerClassInfo = java.util.Objects.requireNonNull(triggerClassInfo, "triggerClassInfo");
            optBits |= OPT_BIT_TRIGGER_CLASS_INFO;
            return this;
        }

        /**
         * Sets or replaces the optional value for {@link AbstractOptimizationConfig.AbstractViolation#triggerClassInfo() triggerClassInfo}.
         * @param triggerClassInfo The value for triggerClassInfo
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @com.fasterxml.jackson.annotation.JsonProperty("triggerClassInfo")
        @com.google.errorprone.annotations.CanIgnoreReturnValue
        public final Builder triggerClassInfo(java.util.Optional<? extends com.valtavo.jopt.config.types.ConstraintClassInfo> triggerClassInfo) {
            checkNotIsSet(triggerClassInfoIsSet(), "triggerClassInfo");
            this.triggerClassInfo = triggerClassInfo.orElse(null);
            optBits |= OPT_BIT_TRIGGER_CLASS_INFO;
            return this;
        }

        /**
         * Builds a new {@link Violation Violation}.
         * @return An immutable instance of Violation
         * @throws IllegalStateException if any required attributes are missing
         */
        @Override
        public Violation build() {
            checkRequiredAttributes();
            return new Violation(null, value, desc, offender, category, attribute, subAttribute, code, triggerClassInfo);
        }

        private boolean offenderIsSet() {
            return (optBits & OPT_BIT_OFFENDER) != 0;
        }

        private boolean triggerClassInfoIsSet() {
            return (optBits & OPT_BIT_TRIGGER_CLASS_INFO) != 0;
        }

        private boolean valueIsSet() {
            return (initBits & INIT_BIT_VALUE) == 0;
        }

        private boolean descIsSet() {
            return (initBits & INIT_BIT_DESC) == 0;
        }

        private boolean categoryIsSet() {
            return (initBits & INIT_BIT_CATEGORY) == 0;
        }

        private boolean attributeIsSet() {
            return (initBits & INIT_BIT_ATTRIBUTE) == 0;
        }

        private boolean subAttributeIsSet() {
            return (initBits & INIT_BIT_SUB_ATTRIBUTE) == 0;
        }

        private boolean codeIsSet() {
            return (initBits & INIT_BIT_CODE) == 0;
        }

        private static void checkNotIsSet(boolean isSet, String name) {
            if (isSet) throw new IllegalStateException("Builder of Violation is strict, attribute is already set: " + name);
        }

        private void checkRequiredAttributes() {
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if (!valueIsSet()) attributes.add("value");
            if (!descIsSet()) attributes.add("desc");
            if (!categoryIsSet()) attributes.add("category");
            if (!attributeIsSet()) attributes.add("attribute");
            if (!subAttributeIsSet()) attributes.add("subAttribute");
            if (!codeIsSet()) attributes.add("code");
            return "Cannot build Violation, some of required attributes are not set " + attributes;
        }
    }

    /**
     * A builder for the {@link Violation Violation} type.
     * Primary construction stages in sequence.
     * <p><em>Use the builder factory method {@link Violation#builder() Violation.builder()}.
     * Will throw {@link java.lang.IllegalStateException IllegalStateException} if any of the required
     * attributes are missing when {@code build} method is called.</em>
     */
    @org.immutables.value.Generated(
        from = "AbstractOptimizationConfig.AbstractViolation",
        generator = "Immutables")
    public interface BuildStart {
        /**
         * Initializes the value for the {@link AbstractOptimizationConfig.AbstractViolation#value() value} attribute.
         * @param value The value for value
         * @return {@code this} builder for use in a chained invocation
         */
        DescBuildStage value(String value);

    }

    /**
     * A builder for the {@link Violation Violation} type.
     * Primary construction stages in sequence.
     * <p><em>Use the builder factory method {@link Violation#builder() Violation.builder()}.
     * Will throw {@link java.lang.IllegalStateException IllegalStateException} if any of the required
     * attributes are missing when {@code build} method is called.</em>
     */
    @org.immutables.value.Generated(
        from = "AbstractOptimizationConfig.AbstractViolation",
        generator = "Immutables")
    public interface ValueBuildStage extends BuildStart {}


    /**
     * A builder for the {@link Violation Violation} type.
     * Primary construction stages in sequence.
     * <p><em>Use the builder factory method {@link Violation#builder() Violation.builder()}.
     * Will throw {@link java.lang.IllegalStateException IllegalStateException} if any of the required
     * attributes are missing when {@code build} method is called.</em>
     */
    @org.immutables.value.Generated(
        from = "AbstractOptimizationConfig.AbstractViolation",
        generator = "Immutables")
    public interface DescBuildStage {
        /**
         * Initializes the value for the {@link AbstractOptimizationConfig.AbstractViolation#desc() desc} attribute.
         * @param desc The value for desc
         * @return {@code this} builder for use in a chained invocation
         */
        CategoryBuildStage desc(String desc);

    }

    /**
     * A builder for the {@link Violation Violation} type.
     * Primary construction stages in sequence.
     * <p><em>Use the builder factory method {@link Violation#builder() Violation.builder()}.
     * Will throw {@link java.lang.IllegalStateException IllegalStateException} if any of the required
     * attributes are missing when {@code build} method is called.</em>
     */
    @org.immutables.value.Generated(
        from = "AbstractOptimizationConfig.AbstractViolation",
        generator = "Immutables")
    public interface CategoryBuildStage {
        /**
         * Initializes the value for the {@link AbstractOptimizationConfig.AbstractViolation#category() category} attribute.
         * @param category The value for category
         * @return {@code this} builder for use in a chained invocation
         */
        AttributeBuildStage category(String category);

    }

    /**
     * A builder for the {@link Violation Violation} type.
     * Primary construction stages in sequence.
     * <p><em>Use the builder factory method {@link Violation#builder() Violation.builder()}.
     * Will throw {@link java.lang.IllegalStateException IllegalStateException} if any of the required
     * attributes are missing when {@code build} method is called.</em>
     */
    @org.immutables.value.Generated(
        from = "AbstractOptimizationConfig.AbstractViolation",
        generator = "Immutables")
    public interface AttributeBuildStage {
        /**
         * Initializes the value for the {@link AbstractOptimizationConfig.AbstractViolation#attribute() attribute} attribute.
         * @param attribute The value for attribute
         * @return {@code this} builder for use in a chained invocation
         */
        SubAttributeBuildStage attribute(String attribute);

    }

    /**
     * A builder for the {@link Violation Violation} type.
     * Primary construction stages in sequence.
     * <p><em>Use the builder factory method {@link Violation#builder() Violation.builder()}.
     * Will throw {@link java.lang.IllegalStateException IllegalStateException} if any of the required
     * attributes are missing when {@code build} method is called.</em>
     */
    @org.immutables.value.Generated(
        from = "AbstractOptimizationConfig.AbstractViolation",
        generator = "Immutables")
    public interface SubAttributeBuildStage {
        /**
         * Initializes the value for the {@link AbstractOptimizationConfig.AbstractViolation#subAttribute() subAttribute} attribute.
         * @param subAttribute The value for subAttribute
         * @return {@code this} builder for use in a chained invocation
         */
        CodeBuildStage subAttribute(String subAttribute);

    }

    /**
     * A builder for the {@link Violation Violation} type.
     * Primary construction stages in sequence.
     * <p><em>Use the builder factory method {@link Violation#builder() Violation.builder()}.
     * Will throw {@link java.lang.IllegalStateException IllegalStateException} if any of the required
     * attributes are missing when {@code build} method is called.</em>
     */
    @org.immutables.value.Generated(
        from = "AbstractOptimizationConfig.AbstractViolation",
        generator = "Immutables")
    public interface CodeBuildStage {
        /**
         * Initializes the value for the {@link AbstractOptimizationConfig.AbstractViolation#code() code} attribute.
         * @param code The value for code
         * @return {@code this} builder for use in a chained invocation
         */
        BuildFinal code(int code);

    }

    /**
     * A builder for the {@link Violation Violation} type.
     * Primary construction stages in sequence.
     * <p><em>Use the builder factory method {@link Violation#builder() Violation.builder()}.
     * Will throw {@link java.lang.IllegalStateException IllegalStateException} if any of the required
     * attributes are missing when {@code build} method is called.</em>
     */
    @org.immutables.value.Generated(
        from = "AbstractOptimizationConfig.AbstractViolation",
        generator = "Immutables")
    public interface BuildFinal {
        /**
         * Initializes the value for the {@link AbstractOptimizationConfig.AbstractViolation#offender() offender} attribute.
         * @param offender The value for offender
         * @return {@code this} builder for use in a chained invocation
         * @see AbstractOptimizationConfig.AbstractViolation#offender()
         */
        @com.google.errorprone.annotations.CanIgnoreReturnValue
        BuildFinal offender(String offender);

        /**
         * Initializes the optional value {@link AbstractOptimizationConfig.AbstractViolation#offender() offender} to offender.
         * @param offender The value for offender
         * @return {@code this} builder for chained invocation
         */
        @com.google.errorprone.annotations.CanIgnoreReturnValue
        BuildFinal offender(java.util.Optional<String> offender);

        /**
         * Initializes the value for the {@link AbstractOptimizationConfig.AbstractViolation#triggerClassInfo() triggerClassInfo} attribute.
         * @param triggerClassInfo The value for triggerClassInfo
         * @return {@code this} builder for use in a chained invocation
         * @see AbstractOptimizationConfig.AbstractViolation#triggerClassInfo()
         */
        @com.google.errorprone.annotations.CanIgnoreReturnValue
        BuildFinal triggerClassInfo(com.valtavo.jopt.config.types.ConstraintClassInfo triggerClassInfo);

        /**
         * Initializes the optional value {@link AbstractOptimizationConfig.AbstractViolation#triggerClassInfo() triggerClassInfo} to triggerClassInfo.
         * @param triggerClassInfo The value for triggerClassInfo
         * @return {@code this} builder for chained invocation
         */
        @com.google.errorprone.annotations.CanIgnoreReturnValue
        BuildFinal triggerClassInfo(java.util.Optional<? extends com.valtavo.jopt.config.types.ConstraintClassInfo> triggerClassInfo);

        /**
         * Builds a new {@link Violation Violation}.
         * @return An immutable instance of Violation
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        Violation build();
    }

    /**
     * Utility type used to correctly read immutable object from JSON representation.
     * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
     */
    @Deprecated
    @tools.jackson.databind.annotation.JsonDeserialize
    @org.immutables.value.Generated(
            from = "AbstractOptimizationConfig.AbstractViolation",
            generator = "Immutables")
    static final class Json extends com.valtavo.jopt.config.types.AbstractOptimizationConfig.AbstractViolation {
        @com.fasterxml.jackson.annotation.JsonIgnore
        @javax.annotation.Nullable String _value;
        @com.fasterxml.jackson.annotation.JsonIgnore
        @javax.annotation.Nullable String _desc;
        @com.fasterxml.jackson.annotation.JsonIgnore
        @javax.annotation.Nullable Optional<String> _offender = Optional.empty();
        @com.fasterxml.jackson.annotation.JsonIgnore
        boolean offenderIsSet;
        @com.fasterxml.jackson.annotation.JsonIgnore
        @javax.annotation.Nullable String _category;
        @com.fasterxml.jackson.annotation.JsonIgnore
        @javax.annotation.Nullable String _attribute;
        @com.fasterxml.jackson.annotation.JsonIgnore
        @javax.annotation.Nullable String _subAttribute;
        @com.fasterxml.jackson.annotation.JsonIgnore
        int _code;
        @com.fasterxml.jackson.annotation.JsonIgnore
        boolean codeIsSet;
        @com.fasterxml.jackson.annotation.JsonIgnore
        @javax.annotation.Nullable Optional<com.valtavo.jopt.config.types.ConstraintClassInfo> _triggerClassInfo = Optional.empty();
        @com.fasterxml.jackson.annotation.JsonIgnore
        boolean triggerClassInfoIsSet;

        Json() {}

        @com.fasterxml.jackson.annotation.JsonProperty(value = "value", required = true)
        @io.swagger.v3.oas.annotations.media.Schema(
                description = "The value is a violation specfic value. For example, if the violation is of subAttribute 'LATE', the value contains the late violation value in minutes.",
                name = "value",
                requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.REQUIRED,
                example = "507.98525")
        public void setValue(String value) {
            this._value = value;
        }

        @com.fasterxml.jackson.annotation.JsonProperty(value = "desc", required = true)
        @io.swagger.v3.oas.annotations.media.Schema(
                description = "The description of the violation. A human readable description of the violation",
                name = "desc",
                requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.REQUIRED,
                example = "Late time [min]: 507.98525")
        public void setDesc(String desc) {
            this._desc = desc;
        }

        @com.fasterxml.jackson.annotation.JsonProperty("offender")
        @io.swagger.v3.oas.annotations.media.Schema(
                description = "The offender corresponding to the violation. That could be a node or route id.",
                name = "offender",
                requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.NOT_REQUIRED,
                example = "Node_0")
        @com.fasterxml.jackson.annotation.JsonAlias({"owner"})
        public void setOffender(Optional<String> offender) {
            this._offender = offender;
            this.offenderIsSet = null != offender;
        }

        @com.fasterxml.jackson.annotation.JsonProperty(value = "category", required = true)
        @io.swagger.v3.oas.annotations.media.Schema(
                description = "The category of the violation. The main category of the violation.",
                name = "category",
                requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.REQUIRED,
                example = "CONSTRAINTVIOLATION")
        public void setCategory(String category) {
            this._category = category;
        }

        @com.fasterxml.jackson.annotation.JsonProperty(value = "attribute", required = true)
        @io.swagger.v3.oas.annotations.media.Schema(
                description = "The attribute is further defining the type of the violation. For example, late and early violation belong to the attribute 'TIMECONSTRAINT'.",
                name = "attribute",
                requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.REQUIRED,
                example = "TIMECONSTRAINT")
        public void setAttribute(String attribute) {
            this._attribute = attribute;
        }

        @com.fasterxml.jackson.annotation.JsonProperty(value = "subAttribute", required = true)
        @io.swagger.v3.oas.annotations.media.Schema(
                description = "The subAttribute defines what kind of violation we are dealing with.",
                name = "subAttribute",
                requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.REQUIRED,
                example = "LATE")
        public void setSubAttribute(String subAttribute) {
            this._subAttribute = subAttribute;
        }

        @com.fasterxml.jackson.annotation.JsonProperty(value = "code", required = true)
        @io.swagger.v3.oas.annotations.media.Schema(
                description = "The code is the unique code for each Violation type.",
                name = "code",
                requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.REQUIRED,
                example = "5")
        public void setCode(int code) {
            this._code = code;
            this.codeIsSet = true;
        }

        @com.fasterxml.jackson.annotation.JsonProperty("triggerClassInfo")
        @io.swagger.v3.oas.annotations.media.Schema(
                description = "If for example a constraint is triggering the violation, the underlying ident of the constraint class might be provided.",
                name = "triggerClassInfo",
                requiredMode = io.swagger.v3.oas.annotations.media.Schema.RequiredMode.NOT_REQUIRED)
        public void setTriggerClassInfo(Optional<com.valtavo.jopt.config.types.ConstraintClassInfo> triggerClassInfo) {
            this._triggerClassInfo = triggerClassInfo;
            this.triggerClassInfoIsSet = null != triggerClassInfo;
        }

        @Override
        public String value() { throw new UnsupportedOperationException(); }

        @Override
        public String desc() { throw new UnsupportedOperationException(); }

        @Override
        public java.util.Optional<String> offender() { throw new UnsupportedOperationException(); }

        @Override
        public String category() { throw new UnsupportedOperationException(); }

        @Override
        public String attribute() { throw new UnsupportedOperationException(); }

        @Override
        public String subAttribute() { throw new UnsupportedOperationException(); }

        @Override
        public int code() { throw new UnsupportedOperationException(); }

        @Override
        public java.util.Optional<com.valtavo.jopt.config.types.ConstraintClassInfo> triggerClassInfo() { throw new UnsupportedOperationException(); }

    }

    @Deprecated
    @com.fasterxml.jackson.annotation.JsonCreator(mode = com.fasterxml.jackson.annotation.JsonCreator.Mode.DELEGATING)
    static Violation fromJson(Json json) {
        Builder builder = new Builder();
        if (json._value != null) {
            builder.value(json._value);
        }
        if (json._desc != null) {
            builder.desc(json._desc);
        }
        if (json.offenderIsSet) {
            builder.offender(json._offender);
        }
        if (json._category != null) {
            builder.category(json._category);
        }
        if (json._attribute != null) {
            builder.attribute(json._attribute);
        }
        if (json._subAttribute != null) {
            builder.subAttribute(json._subAttribute);
        }
        if (json.codeIsSet) {
            builder.code(json._code);
        }
        if (json.triggerClassInfoIsSet) {
            builder.triggerClassInfo(json._triggerClassInfo);
        }
        return builder.build();
    }
}
