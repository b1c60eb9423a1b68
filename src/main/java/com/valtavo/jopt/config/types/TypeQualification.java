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

@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonTypeName("Type")
@Schema(name = "TypeQualification",
        description = "A string-based skill qualification. Declares a list of type names that the resource can fulfill. " +
                "Matched against TypeConstraint on nodes \u2014 a match means the resource has the required skill."
)
@Generated(from = "AbstractOptimizationConfig.AbstractTypeQualification", generator = "Immutables")
@Immutable
@SuppressFBWarnings
public final class TypeQualification
        extends AbstractOptimizationConfig.AbstractTypeQualification
{
    private final ImmutableList<String> typeNames;
    private final String typeName;

    private TypeQualification(Iterable<String> typeNames)
    {

        this.typeNames = ImmutableList.copyOf(typeNames);
        this.typeName = Objects.requireNonNull(super.typeName(), "typeName");
    }

    private TypeQualification(TypeQualification.Builder builder)
    {
        this.typeNames = builder.typeNames.build();
        this.typeName = builder.typeNameIsSet() ? builder.typeName : Objects.requireNonNull(super.typeName(), "typeName");
    }

    private TypeQualification(
            ImmutableList<String> typeNames,
            String typeName)
    {
        this.typeNames = typeNames;
        this.typeName = typeName;
    }

    @Override
    @Schema(description="A list of user-provided type-names. A Constraint type name must match to a Qualification type name to result in a violation free solution.", name = "typeNames", requiredMode = Schema.RequiredMode.REQUIRED)
    @JsonProperty("typeNames")
    public ImmutableList<String> typeNames()
    {
        return this.typeNames;
    }

    @Override
    @Schema(description="The typeName of the object", name = "typeName", requiredMode = Schema.RequiredMode.REQUIRED, defaultValue = "Type", example = "Type")
    @JsonProperty("typeName")
    public String typeName()
    {
        return this.typeName;
    }

    public final TypeQualification withTypeNames(String... elements)
    {
        ImmutableList<String> values = ImmutableList.copyOf(elements);
        return new TypeQualification(values, this.typeName);
    }

    public final TypeQualification withTypeNames(Iterable<String> elements)
    {
        if (this.typeNames == elements)
        {
            return this;
        }
        ImmutableList<String> values = ImmutableList.copyOf(elements);
        return new TypeQualification(values, this.typeName);
    }

    public final TypeQualification withTypeName(String value)
    {
        String newValue = Objects.requireNonNull(value, "typeName");
        if (this.typeName.equals(newValue))
        {
            return this;
        }
        return new TypeQualification(this.typeNames, newValue);
    }

    @Override
    public boolean equals(@Nullable Object another)
    {
        if (this == another)
        {
            return true;
        }

        return another instanceof TypeQualification && this.equalsByValue((TypeQualification) another);
    }

    private boolean equalsByValue(TypeQualification another)
    {
        return this.typeNames.equals(another.typeNames)
                && this.typeName.equals(another.typeName);
    }

    /**
     * Computes a hash code from attributes: {@code typeNames}, {@code typeName}.
     *
     * @return hashCode value
     */
    @Override
    public int hashCode()
    {
        int h = 5381;
        h += (h << 5) + this.typeNames.hashCode();
        h += (h << 5) + this.typeName.hashCode();

        return h;
    }

    /**
     * Prints the immutable value {@code TypeQualification} with attribute values.
     *
     * @return A string representation of the value
     */
    @Override
    public String toString()
    {
        return MoreObjects.toStringHelper("TypeQualification")
                .omitNullValues()
                .add("typeNames", this.typeNames)
                .add("typeName", this.typeName)
                .toString();
    }

    /**
     * Creates an instance from the Jackson delegate, passing only the attributes that were present in the JSON.
     *
     * @param json The JSON-bound delegate
     * @return An immutable TypeQualification instance
     */
    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static TypeQualification fromJson(Json json)
    {
        TypeQualification.Builder builder = TypeQualification.builder();
        if (json._typeNames != null)
        {
            builder.addAllTypeNames(json._typeNames);
        }
        if (json.typeNameIsSet)
        {
            builder.typeName(json._typeName);
        }
        return builder.build();
    }

    /**
     * Constructs a new immutable {@code TypeQualification} instance.
     *
     * @param typeNames The type names the resource can fulfill
     * @return An immutable TypeQualification instance
     */
    public static TypeQualification of(List<String> typeNames)
    {
        return of((Iterable<String>) typeNames);
    }

    /**
     * Constructs a new immutable {@code TypeQualification} instance.
     *
     * @param typeNames The type names the resource can fulfill
     * @return An immutable TypeQualification instance
     */
    public static TypeQualification of(Iterable<String> typeNames)
    {
        return new TypeQualification(typeNames);
    }

    /**
     * Creates an immutable copy of a {@link AbstractOptimizationConfig.AbstractTypeQualification} value. Uses accessors to get values to initialize the new
     * immutable instance. If an instance is already immutable, it is returned as is.
     *
     * @param instance The instance to copy
     * @return A copied immutable TypeQualification instance
     */
    static TypeQualification copyOf(AbstractOptimizationConfig.AbstractTypeQualification instance)
    {
        if (instance instanceof TypeQualification)
        {
            return (TypeQualification) instance;
        }
        return TypeQualification.builder()
                .addAllTypeNames(instance.typeNames())
                .typeName(instance.typeName())
                .build();
    }

    /**
     * Creates a builder for {@link TypeQualification TypeQualification}.
     * <pre>
     * TypeQualification.builder()
     *    .addAllTypeNames(Iterable&lt;String&gt;) // {@link AbstractOptimizationConfig.AbstractTypeQualification#typeNames() typeNames} elements
     *    .typeName(String) // optional {@link AbstractOptimizationConfig.AbstractTypeQualification#typeName() typeName}
     *    .build();
     * </pre>
     *
     * @return A new TypeQualification builder
     */
    public static TypeQualification.Builder builder()
    {
        return new TypeQualification.Builder();
    }

    /**
     * Mutable holder used by Jackson to collect attribute values before building the immutable instance.
     */
    @Deprecated
    @JsonDeserialize
    @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
    @Generated(from = "AbstractOptimizationConfig.AbstractTypeQualification", generator = "Immutables")
    static final class Json
            extends AbstractOptimizationConfig.AbstractTypeQualification
    {
        @JsonIgnore
        @Nullable
        List<String> _typeNames = ImmutableList.of();
        @JsonIgnore
        @Nullable
        String _typeName;
        @JsonIgnore
        boolean typeNameIsSet;

        @JsonProperty("typeNames")
        @Schema(description="A list of user-provided type-names. A Constraint type name must match to a Qualification type name to result in a violation free solution.", name = "typeNames", requiredMode = Schema.RequiredMode.REQUIRED)
        public void setTypeNames(List<String> typeNames)
        {
            this._typeNames = typeNames;
        }

        @Schema(description="The typeName of the object", name = "typeName", requiredMode = Schema.RequiredMode.REQUIRED, defaultValue = "Type", example = "Type")
        @JsonProperty("typeName")
        public void setTypeName(String typeName)
        {
            this._typeName = typeName;
            this.typeNameIsSet = null != typeName;
        }

        @Override
        public List<String> typeNames()
        {
            throw new UnsupportedOperationException();
        }

        @Override
        public String typeName()
        {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Builds instances of type {@link TypeQualification TypeQualification}. Initialize attributes and then invoke the
     * {@link #build()} method to create an immutable instance.
     * <p>
     * <em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @Generated(from = "AbstractOptimizationConfig.AbstractTypeQualification", generator = "Immutables")
    @NotThreadSafe
    public static final class Builder
    {
        private static final long OPT_BIT_TYPE_NAME = 0x1L;
        private long optBits;

        private final ImmutableList.Builder<String> typeNames = ImmutableList.builder();
        private @Nullable String typeName;

        private Builder()
        {
        }

        @CanIgnoreReturnValue
        public final Builder addTypeNames(String element)
        {
            this.typeNames.add(element);
            return this;
        }

        @CanIgnoreReturnValue
        public final Builder addTypeNames(String... elements)
        {
            this.typeNames.add(elements);
            return this;
        }

        /**
         * Adds elements to the {@link AbstractOptimizationConfig.AbstractTypeQualification#typeNames() typeNames} attribute.
         *
         * @param elements An iterable of typeNames elements
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("typeNames")
        @CanIgnoreReturnValue
        public final Builder addAllTypeNames(Iterable<String> elements)
        {
            this.typeNames.addAll(elements);
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractOptimizationConfig.AbstractTypeQualification#typeName() typeName} attribute.
         *
         * @param typeName The value for typeName
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("typeName")
        @CanIgnoreReturnValue
        public final Builder typeName(String typeName)
        {
            checkNotIsSet(typeNameIsSet(), "typeName");
            this.typeName = Objects.requireNonNull(typeName, "typeName");
            this.optBits |= OPT_BIT_TYPE_NAME;
            return this;
        }

        /**
         * Builds a new {@link TypeQualification TypeQualification}.
         *
         * @return An immutable instance of TypeQualification
         */
        public TypeQualification build()
        {
            return new TypeQualification(this);
        }

        private boolean typeNameIsSet()
        {
            return (this.optBits & OPT_BIT_TYPE_NAME) != 0;
        }

        private static void checkNotIsSet(boolean isSet, String name)
        {
            if (isSet)
            {
                throw new IllegalStateException("Builder of TypeQualification is strict, attribute is already set: "+name);
            }
        }
    }
}
