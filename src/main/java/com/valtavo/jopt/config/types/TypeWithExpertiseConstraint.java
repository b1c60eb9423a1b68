package com.valtavo.jopt.config.types;

import com.valtavo.jopt.member.unit.condition.typewithexpertise.TypeWithExpertiseConstraint.SkillWithExpertiseCostModel;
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
@JsonTypeName("TypeWithExpertise")
@Schema(name = "TypeWithExpertiseConstraint", description = "A string-based skill constraint with expertise levels on a node. Requires resources whose TypeWithExpertiseQualification matches both the type name and meets the minimum expertise level. Supports cost models for penalizing over- or under-qualified assignments.")
@Generated(from = "AbstractOptimizationConfig.AbstractTypeWithExpertiseConstraint", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class TypeWithExpertiseConstraint extends AbstractOptimizationConfig.AbstractTypeWithExpertiseConstraint {
    private final ImmutableList<TypeWithExpertise> typesWithExpertise;
    private final SkillWithExpertiseCostModel costModel;
    private final String typeName;
    private static final byte STAGE_INITIALIZING = -1;
    private static final byte STAGE_UNINITIALIZED = 0;
    private static final byte STAGE_INITIALIZED = 1;

    private TypeWithExpertiseConstraint(Iterable<? extends TypeWithExpertise> typesWithExpertise) {
        this.typesWithExpertise = ImmutableList.copyOf(typesWithExpertise);
        this.costModel = initShim.costModel();
        this.typeName = initShim.typeName();
        this.initShim = null;
    }

    private TypeWithExpertiseConstraint(Builder builder) {
        this.typesWithExpertise = builder.typesWithExpertise.build();
        if (builder.costModelIsSet()) {
            initShim.costModel(builder.costModel);
        }
        if (builder.typeNameIsSet()) {
            initShim.typeName(builder.typeName);
        }
        this.costModel = initShim.costModel();
        this.typeName = initShim.typeName();
        this.initShim = null;
    }

    private TypeWithExpertiseConstraint(ImmutableList<TypeWithExpertise> typesWithExpertise, SkillWithExpertiseCostModel costModel, String typeName) {
        this.typesWithExpertise = typesWithExpertise;
        this.costModel = costModel;
        this.typeName = typeName;
        this.initShim = null;
    }

    private transient volatile InitShim initShim = new InitShim();

    @Generated(from = "AbstractOptimizationConfig.AbstractTypeWithExpertiseConstraint", generator = "Immutables")
    private final class InitShim {
        private byte costModelBuildStage = STAGE_UNINITIALIZED;
        private SkillWithExpertiseCostModel costModel;

        SkillWithExpertiseCostModel costModel() {
            if (costModelBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
            if (costModelBuildStage == STAGE_UNINITIALIZED) {
                costModelBuildStage = STAGE_INITIALIZING;
                this.costModel = Objects.requireNonNull(TypeWithExpertiseConstraint.super.costModel(), "costModel");
                costModelBuildStage = STAGE_INITIALIZED;
            }
            return this.costModel;
        }

        void costModel(SkillWithExpertiseCostModel costModel) {
            this.costModel = costModel;
            costModelBuildStage = STAGE_INITIALIZED;
        }

        private byte typeNameBuildStage = STAGE_UNINITIALIZED;
        private String typeName;

        String typeName() {
            if (typeNameBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
            if (typeNameBuildStage == STAGE_UNINITIALIZED) {
                typeNameBuildStage = STAGE_INITIALIZING;
                this.typeName = Objects.requireNonNull(TypeWithExpertiseConstraint.super.typeName(), "typeName");
                typeNameBuildStage = STAGE_INITIALIZED;
            }
            return this.typeName;
        }

        void typeName(String typeName) {
            this.typeName = typeName;
            typeNameBuildStage = STAGE_INITIALIZED;
        }

        private String formatInitCycleMessage() {
            List<String> attributes = new ArrayList<>();
            if (costModelBuildStage == STAGE_INITIALIZING) attributes.add("costModel");
            if (typeNameBuildStage == STAGE_INITIALIZING) attributes.add("typeName");
            return "Cannot build TypeWithExpertiseConstraint, attribute initializers form cycle " + attributes;
        }
    }

    @Override
    @Schema(
        name = "typesWithExpertise",
        description = "The types with expertise",
        requiredMode = Schema.RequiredMode.REQUIRED
    )
    @JsonProperty("typesWithExpertise")
    public ImmutableList<TypeWithExpertise> typesWithExpertise() {
        return typesWithExpertise;
    }

    /**
     * @return The value of the {@code costModel} attribute
     */
    @Override
    @Schema(
        name = "costModel",
        description = "The cost model for matching the expertise.",
        requiredMode = Schema.RequiredMode.NOT_REQUIRED
    )
    @JsonProperty("costModel")
    public SkillWithExpertiseCostModel costModel() {
        InitShim shim = this.initShim;
        return shim != null ? shim.costModel() : this.costModel;
    }

    /**
     * @return The value of the {@code typeName} attribute
     */
    @Override
    @Schema(
        name = "typeName",
        description = "The typeName of the object",
        requiredMode = Schema.RequiredMode.REQUIRED,
        defaultValue = "TypeWithExpertise",
        example = "TypeWithExpertise"
    )
    @JsonProperty("typeName")
    public String typeName() {
        InitShim shim = this.initShim;
        return shim != null ? shim.typeName() : this.typeName;
    }

    /**
     * Copy the current immutable object with elements that replace the content of {@link AbstractOptimizationConfig.AbstractTypeWithExpertiseConstraint#typesWithExpertise() typesWithExpertise}.
     * @param elements The elements to set
     * @return A modified copy of {@code this} object
     */
    public final TypeWithExpertiseConstraint withTypesWithExpertise(TypeWithExpertise... elements) {
        ImmutableList<TypeWithExpertise> newValue = ImmutableList.copyOf(elements);
        return validate(new TypeWithExpertiseConstraint(newValue, this.costModel, this.typeName));
    }

    /**
     * Copy the current immutable object with elements that replace the content of {@link AbstractOptimizationConfig.AbstractTypeWithExpertiseConstraint#typesWithExpertise() typesWithExpertise}.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param elements An iterable of typesWithExpertise elements to set
     * @return A modified copy of {@code this} object
     */
    public final TypeWithExpertiseConstraint withTypesWithExpertise(Iterable<? extends TypeWithExpertise> elements) {
        if (this.typesWithExpertise == elements) return this;
        ImmutableList<TypeWithExpertise> newValue = ImmutableList.copyOf(elements);
        return validate(new TypeWithExpertiseConstraint(newValue, this.costModel, this.typeName));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractTypeWithExpertiseConstraint#costModel() costModel} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for costModel
     * @return A modified copy of the {@code this} object
     */
    public final TypeWithExpertiseConstraint withCostModel(SkillWithExpertiseCostModel value) {
        SkillWithExpertiseCostModel newValue = Objects.requireNonNull(value, "costModel");
        if (this.costModel == newValue) return this;
        return validate(new TypeWithExpertiseConstraint(this.typesWithExpertise, newValue, this.typeName));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractTypeWithExpertiseConstraint#typeName() typeName} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for typeName
     * @return A modified copy of the {@code this} object
     */
    public final TypeWithExpertiseConstraint withTypeName(String value) {
        String newValue = Objects.requireNonNull(value, "typeName");
        if (this.typeName.equals(newValue)) return this;
        return validate(new TypeWithExpertiseConstraint(this.typesWithExpertise, this.costModel, newValue));
    }

    /**
     * This instance is equal to all instances of {@code TypeWithExpertiseConstraint} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) return true;
        return another instanceof TypeWithExpertiseConstraint
            && equalsByValue((TypeWithExpertiseConstraint) another);
    }

    private boolean equalsByValue(TypeWithExpertiseConstraint another) {
        return typesWithExpertise.equals(another.typesWithExpertise)
            && costModel.equals(another.costModel)
            && typeName.equals(another.typeName);
    }

    /**
     * Computes a hash code from attributes: {@code typesWithExpertise}, {@code costModel}, {@code typeName}.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + typesWithExpertise.hashCode();
        h += (h << 5) + costModel.hashCode();
        h += (h << 5) + typeName.hashCode();
        return h;
    }

    /**
     * Prints the immutable value {@code TypeWithExpertiseConstraint} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper("TypeWithExpertiseConstraint")
            .omitNullValues()
            .add("typesWithExpertise", typesWithExpertise)
            .add("costModel", costModel)
            .add("typeName", typeName)
            .toString();
    }

    /**
     * Construct a new immutable {@code TypeWithExpertiseConstraint} instance.
     * @param json JSON-bindable attributes
     * @return An immutable instance of TypeWithExpertiseConstraint
     */
    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static TypeWithExpertiseConstraint fromJson(Json json) {
        Builder builder = TypeWithExpertiseConstraint.builder();
        if (json._typesWithExpertise != null) {
            builder.addAllTypesWithExpertise(json._typesWithExpertise);
        }
        if (json.costModelIsSet) {
            builder.costModel(json._costModel);
        }
        if (json.typeNameIsSet) {
            builder.typeName(json._typeName);
        }
        return builder.build();
    }

    /**
     * Creates an immutable instance of {@code TypeWithExpertiseConstraint}.
     * @param typesWithExpertise The value for the {@code typesWithExpertise} attribute
     * @return An immutable TypeWithExpertiseConstraint instance
     */
    public static TypeWithExpertiseConstraint of(List<TypeWithExpertise> typesWithExpertise) {
        return of((Iterable<? extends TypeWithExpertise>) typesWithExpertise);
    }

    /**
     * Creates an immutable instance of {@code TypeWithExpertiseConstraint}.
     * @param typesWithExpertise The value for the {@code typesWithExpertise} attribute
     * @return An immutable TypeWithExpertiseConstraint instance
     */
    public static TypeWithExpertiseConstraint of(Iterable<? extends TypeWithExpertise> typesWithExpertise) {
        return validate(new TypeWithExpertiseConstraint(typesWithExpertise));
    }

    private static TypeWithExpertiseConstraint validate(TypeWithExpertiseConstraint instance) {
        instance.check();
        return instance;
    }

    /**
     * Creates an immutable copy of a {@link AbstractOptimizationConfig.AbstractTypeWithExpertiseConstraint} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable TypeWithExpertiseConstraint instance
     */
    static TypeWithExpertiseConstraint copyOf(AbstractOptimizationConfig.AbstractTypeWithExpertiseConstraint instance) {
        if (instance instanceof TypeWithExpertiseConstraint) {
            return (TypeWithExpertiseConstraint) instance;
        }
        return TypeWithExpertiseConstraint.builder()
            .addAllTypesWithExpertise(instance.typesWithExpertise())
            .costModel(instance.costModel())
            .typeName(instance.typeName())
            .build();
    }

    /**
     * Creates a builder for {@link TypeWithExpertiseConstraint TypeWithExpertiseConstraint}.
     * <pre>
     * TypeWithExpertiseConstraint.builder()
     *    .addTypesWithExpertise|addAllTypesWithExpertise(TypeWithExpertise) // {@link AbstractOptimizationConfig.AbstractTypeWithExpertiseConstraint#typesWithExpertise() typesWithExpertise} elements
     *    .costModel(com.valtavo.jopt.member.unit.condition.typewithexpertise.TypeWithExpertiseConstraint.SkillWithExpertiseCostModel) // optional {@link AbstractOptimizationConfig.AbstractTypeWithExpertiseConstraint#costModel() costModel}
     *    .typeName(String) // optional {@link AbstractOptimizationConfig.AbstractTypeWithExpertiseConstraint#typeName() typeName}
     *    .build();
     * </pre>
     * @return A new TypeWithExpertiseConstraint builder
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds instances of type {@link TypeWithExpertiseConstraint TypeWithExpertiseConstraint}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @NotThreadSafe
    @Generated(from = "AbstractOptimizationConfig.AbstractTypeWithExpertiseConstraint", generator = "Immutables")
    public static final class Builder {
        private static final long OPT_BIT_COST_MODEL = 0x1L;
        private static final long OPT_BIT_TYPE_NAME = 0x2L;
        private long optBits;

        private final ImmutableList.Builder<TypeWithExpertise> typesWithExpertise = ImmutableList.builder();
        @Nullable
        private SkillWithExpertiseCostModel costModel;
        @Nullable
        private String typeName;

        private Builder() {
        }

        /**
         * Adds one element to {@link AbstractOptimizationConfig.AbstractTypeWithExpertiseConstraint#typesWithExpertise() typesWithExpertise} list.
         * @param element A typesWithExpertise element
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder addTypesWithExpertise(TypeWithExpertise element) {
            this.typesWithExpertise.add(element);
            return this;
        }

        /**
         * Adds elements to {@link AbstractOptimizationConfig.AbstractTypeWithExpertiseConstraint#typesWithExpertise() typesWithExpertise} list.
         * @param elements An array of typesWithExpertise elements
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder addTypesWithExpertise(TypeWithExpertise... elements) {
            this.typesWithExpertise.add(elements);
            return this;
        }

        /**
         * Adds elements to {@link AbstractOptimizationConfig.AbstractTypeWithExpertiseConstraint#typesWithExpertise() typesWithExpertise} list.
         * @param elements An iterable of typesWithExpertise elements
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("typesWithExpertise")
        @CanIgnoreReturnValue
        public final Builder addAllTypesWithExpertise(Iterable<? extends TypeWithExpertise> elements) {
            this.typesWithExpertise.addAll(elements);
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractOptimizationConfig.AbstractTypeWithExpertiseConstraint#costModel() costModel} attribute.
         * @param costModel The value for costModel 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("costModel")
        @CanIgnoreReturnValue
        public final Builder costModel(SkillWithExpertiseCostModel costModel) {
            checkNotIsSet(costModelIsSet(), "costModel");
            this.costModel = Objects.requireNonNull(costModel, "costModel");
            optBits |= OPT_BIT_COST_MODEL;
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractOptimizationConfig.AbstractTypeWithExpertiseConstraint#typeName() typeName} attribute.
         * @param typeName The value for typeName 
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("typeName")
        @CanIgnoreReturnValue
        public final Builder typeName(String typeName) {
            checkNotIsSet(typeNameIsSet(), "typeName");
            this.typeName = Objects.requireNonNull(typeName, "typeName");
            optBits |= OPT_BIT_TYPE_NAME;
            return this;
        }

        /**
         * Builds a new {@link TypeWithExpertiseConstraint TypeWithExpertiseConstraint}.
         * @return An immutable instance of TypeWithExpertiseConstraint
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        public TypeWithExpertiseConstraint build() {
            return validate(new TypeWithExpertiseConstraint(this));
        }

        private boolean costModelIsSet() {
            return (optBits & OPT_BIT_COST_MODEL) != 0;
        }

        private boolean typeNameIsSet() {
            return (optBits & OPT_BIT_TYPE_NAME) != 0;
        }

        private static void checkNotIsSet(boolean isSet, String name) {
            if (isSet) throw new IllegalStateException("Builder of TypeWithExpertiseConstraint is strict, attribute is already set: ".concat(name));
        }
    }

    /**
     * JSON property bindings
     */
    @Deprecated
    @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
    @JsonDeserialize
    @Generated(from = "AbstractOptimizationConfig.AbstractTypeWithExpertiseConstraint", generator = "Immutables")
    static final class Json extends AbstractOptimizationConfig.AbstractTypeWithExpertiseConstraint {
        @JsonIgnore
        @Nullable
        List<TypeWithExpertise> _typesWithExpertise = ImmutableList.of();
        @JsonIgnore
        @Nullable
        SkillWithExpertiseCostModel _costModel;
        @JsonIgnore
        boolean costModelIsSet;
        @JsonIgnore
        @Nullable
        String _typeName;
        @JsonIgnore
        boolean typeNameIsSet;

        @Schema(
            name = "typesWithExpertise",
            description = "The types with expertise",
            requiredMode = Schema.RequiredMode.REQUIRED
        )
        @JsonProperty("typesWithExpertise")
        public void setTypesWithExpertise(List<TypeWithExpertise> typesWithExpertise) {
            this._typesWithExpertise = typesWithExpertise;
        }

        @Schema(
            name = "costModel",
            description = "The cost model for matching the expertise.",
            requiredMode = Schema.RequiredMode.NOT_REQUIRED
        )
        @JsonProperty("costModel")
        public void setCostModel(SkillWithExpertiseCostModel costModel) {
            this._costModel = costModel;
            this.costModelIsSet = this._costModel != null;
        }

        @Schema(
            name = "typeName",
            description = "The typeName of the object",
            requiredMode = Schema.RequiredMode.REQUIRED,
            defaultValue = "TypeWithExpertise",
            example = "TypeWithExpertise"
        )
        @JsonProperty("typeName")
        public void setTypeName(String typeName) {
            this._typeName = typeName;
            this.typeNameIsSet = this._typeName != null;
        }

        @Override
        public List<TypeWithExpertise> typesWithExpertise() { throw new UnsupportedOperationException(); }

        @Override
        public SkillWithExpertiseCostModel costModel() { throw new UnsupportedOperationException(); }

        @Override
        public String typeName() { throw new UnsupportedOperationException(); }
    }
}
