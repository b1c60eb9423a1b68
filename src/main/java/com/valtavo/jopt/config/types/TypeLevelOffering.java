package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.swagger.v3.oas.annotations.media.Schema;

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
@Schema(name = "TypeLevelOffering",
        description = "Specifies the expertise level a resource offers for a given skill type. " +
                "Matched against TypeLevelRequirement on the node side to determine " +
                "constraint satisfaction and cost penalties."
)
@Generated(from = "AbstractOptimizationConfig.AbstractTypeLevelOffering", generator = "Immutables")
@Immutable
@SuppressFBWarnings
public final class TypeLevelOffering
        extends AbstractOptimizationConfig.AbstractTypeLevelOffering
{
    private final int level;

    private TypeLevelOffering(int level)
    {
        this.level = level;
    }

    @Override
    @Schema(description="The expertise level",
            name = "level",
            requiredMode = Schema.RequiredMode.REQUIRED
    )
    @JsonProperty(value = "level", required = true)
    public int level()
    {
        return this.level;
    }

    public final TypeLevelOffering withLevel(int value)
    {
        if (this.level == value)
        {
            return this;
        }

        return new TypeLevelOffering(value);
    }

    @Override
    public boolean equals(@Nullable Object another)
    {
        if (this == another)
        {
            return true;
        }

        return another instanceof TypeLevelOffering && this.equalsByValue((TypeLevelOffering) another);
    }

    private boolean equalsByValue(TypeLevelOffering another)
    {
        return this.level == another.level;
    }

    /**
     * Computes a hash code from attributes: {@code level}.
     *
     * @return hashCode value
     */
    @Override
    public int hashCode()
    {
        int h = 5381;
        h += (h << 5) + this.level;

        return h;
    }

    /**
     * Prints the immutable value {@code TypeLevelOffering} with attribute values.
     *
     * @return A string representation of the value
     */
    @Override
    public String toString()
    {
        return MoreObjects.toStringHelper("TypeLevelOffering")
                .omitNullValues()
                .add("level", this.level)
                .toString();
    }

    /**
     * Creates an instance from the Jackson delegate, passing only the attributes that were present in the JSON.
     *
     * @param json The JSON-bound delegate
     * @return An immutable TypeLevelOffering instance
     */
    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static TypeLevelOffering fromJson(Json json)
    {
        Builder builder = (Builder) TypeLevelOffering.builder();
        if (json.levelIsSet)
        {
            builder.level(json._level);
        }
        return builder.build();
    }

    /**
     * Constructs a new immutable {@code TypeLevelOffering} instance.
     *
     * @param level The expertise level
     * @return An immutable TypeLevelOffering instance
     */
    public static TypeLevelOffering of(int level)
    {
        return new TypeLevelOffering(level);
    }

    /**
     * Creates an immutable copy of a {@link AbstractOptimizationConfig.AbstractTypeLevelOffering} value. Uses accessors to get values to initialize the new
     * immutable instance. If an instance is already immutable, it is returned as is.
     *
     * @param instance The instance to copy
     * @return A copied immutable TypeLevelOffering instance
     */
    static TypeLevelOffering copyOf(AbstractOptimizationConfig.AbstractTypeLevelOffering instance)
    {
        if (instance instanceof TypeLevelOffering)
        {
            return (TypeLevelOffering) instance;
        }

        return TypeLevelOffering.builder()
                .level(instance.level())
                .build();
    }

    /**
     * Creates a builder for {@link TypeLevelOffering TypeLevelOffering}.
     * <pre>
     * TypeLevelOffering.builder()
     *    .level(int) // required {@link AbstractOptimizationConfig.AbstractTypeLevelOffering#level() level}
     *    .build();
     * </pre>
     *
     * @return A new TypeLevelOffering builder
     */
    public static LevelBuildStage builder()
    {
        return new Builder();
    }

    /**
     * Mutable holder used by Jackson to collect attribute values before building the immutable instance.
     */
    @Deprecated
    @JsonDeserialize
    @Generated(from = "AbstractOptimizationConfig.AbstractTypeLevelOffering", generator = "Immutables")
    static final class Json
            extends AbstractOptimizationConfig.AbstractTypeLevelOffering
    {
        @JsonIgnore
        int _level;
        @JsonIgnore
        boolean levelIsSet;

        @JsonProperty(value = "level", required = true)
        @Schema(description="The expertise level",
                name = "level",
                requiredMode = Schema.RequiredMode.REQUIRED
        )
        public void setLevel(int level)
        {
            this._level = level;
            this.levelIsSet = true;
        }

        @Override
        public int level()
        {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Builds instances of type {@link TypeLevelOffering TypeLevelOffering}. Initialize attributes and then invoke the
     * {@link #build()} method to create an immutable instance.
     * <p>
     * <em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @Generated(from = "AbstractOptimizationConfig.AbstractTypeLevelOffering", generator = "Immutables")
    @NotThreadSafe
    public static final class Builder
            implements LevelBuildStage, BuildFinal


    {
        private static final long INIT_BIT_LEVEL = 0x1L;
        private long initBits = 0x1L;

        private int level;

        private Builder()
        {
        }

        /**
         * Initializes the value for the {@link AbstractOptimizationConfig.AbstractTypeLevelOffering#level()} attribute.
         *
         * @param level The expertise level
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @CanIgnoreReturnValue
        @JsonProperty(value = "level", required = true)
        public final Builder level(int level)
        {
            checkNotIsSet(levelIsSet(), "level");
            this.level = level;
            this.initBits &= ~INIT_BIT_LEVEL;
            return this;
        }

        /**
         * Builds a new {@link TypeLevelOffering TypeLevelOffering}.
         *
         * @return An immutable instance of TypeLevelOffering
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        @Override
        public TypeLevelOffering build()
        {
            checkRequiredAttributes();
            return TypeLevelOffering.of(level);
        }

        private boolean levelIsSet()
        {
            return (this.initBits & INIT_BIT_LEVEL) == 0;
        }

        private static void checkNotIsSet(boolean isSet, String name)
        {
            if (isSet)
            {
                throw new IllegalStateException("Builder of TypeLevelOffering is strict, attribute is already set: "+name);
            }
        }

        private void checkRequiredAttributes()
        {
            if (this.initBits != 0L)
            {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
        }

        private String formatRequiredAttributesMessage()
        {
            List<String> attributes = new ArrayList<>();
            if (!levelIsSet())
            {
                attributes.add("level");
            }
            return "Cannot build TypeLevelOffering, some of required attributes are not set " + attributes;
        }
    }

    /**
     * A minimal build stage for {@code TypeLevelOffering} builder initialization.
     * Should not be used in client code.
     */
    @Generated(from = "AbstractOptimizationConfig.AbstractTypeLevelOffering", generator = "Immutables")
    public interface BuildStart
    {
        /**
         * Initializes the value for the {@link AbstractOptimizationConfig.AbstractTypeLevelOffering#level() level} attribute (builder stage 1/2).
         *
         * @param level The expertise level
         * @return {@code this} builder for use in a chained invocation
         */
        BuildFinal level(int level);
    }

    /**
     * A minimal build stage for {@code TypeLevelOffering} builder with final step.
     * Should not be used in client code.
     */
    @Generated(from = "AbstractOptimizationConfig.AbstractTypeLevelOffering", generator = "Immutables")
    public interface BuildFinal
    {
        /**
         * Builds a new {@link TypeLevelOffering TypeLevelOffering}.
         *
         * @return An immutable instance of TypeLevelOffering
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        TypeLevelOffering build();
    }

    /**
     * A required build stage for {@code TypeLevelOffering} builder.
     * Should not be used in client code.
     */
    @Generated(from = "AbstractOptimizationConfig.AbstractTypeLevelOffering", generator = "Immutables")
    public interface LevelBuildStage extends BuildStart
    {
    }
}
