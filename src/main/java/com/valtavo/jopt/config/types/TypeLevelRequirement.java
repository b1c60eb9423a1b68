package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Booleans;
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
@Schema(name = "TypeLevelRequirement",
        description = "Specifies the expertise level a node requires for a given skill type. " +
                "The isMin flag controls whether the level is a minimum threshold " +
                "(resource must meet or exceed) or an exact match requirement."
)
@Generated(from = "AbstractOptimizationConfig.AbstractTypeLevelRequirement", generator = "Immutables")
@Immutable
@SuppressFBWarnings
public final class TypeLevelRequirement
        extends AbstractOptimizationConfig.AbstractTypeLevelRequirement
{
    private final int level;
    private final boolean isMin;

    private TypeLevelRequirement(int level, boolean isMin)
    {
        this.level = level;
        this.isMin = isMin;
    }

    /**
     * The expertise level
     * @return The value of the {@code level} attribute
     */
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

    /**
     * The boolean isMin. If isMin==true, the level is a minimal level that needs to be fulfilled.
     * @return The value of the {@code isMin} attribute
     */
    @Override
    @Schema(description="The boolean isMin. If isMin==true, the level is a minimal level that needs to be fulfilled.",
            name = "isMin",
            requiredMode = Schema.RequiredMode.REQUIRED
    )
    @JsonProperty(value = "isMin", required = true)
    public boolean isMin()
    {
        return this.isMin;
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractTypeLevelRequirement#level() level} attribute.
     * A value equals check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for level
     * @return A modified copy of the {@code this} object
     */
    public final TypeLevelRequirement withLevel(int value)
    {
        if (this.level == value)
        {
            return this;
        }

        return new TypeLevelRequirement(value, this.isMin);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractTypeLevelRequirement#isMin() isMin} attribute.
     * A value equals check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for isMin
     * @return A modified copy of the {@code this} object
     */
    public final TypeLevelRequirement withIsMin(boolean value)
    {
        if (this.isMin == value)
        {
            return this;
        }

        return new TypeLevelRequirement(this.level, value);
    }

    /**
     * This instance is equal to all instances of {@code TypeLevelRequirement} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another)
    {
        if (this == another)
        {
            return true;
        }

        return another instanceof TypeLevelRequirement && this.equalsByValue((TypeLevelRequirement) another);
    }

    private boolean equalsByValue(TypeLevelRequirement another)
    {
        return this.level == another.level
                && this.isMin == another.isMin
                ;
    }

    /**
     * Computes a hash code from attributes: {@code level}, {@code isMin}.
     * @return hashCode value
     */
    @Override
    public int hashCode()
    {
        int h = 5381;
        h += (h << 5) + this.level;
        h += (h << 5) + Booleans.hashCode(this.isMin);

        return h;
    }

    /**
     * Prints the immutable value {@code TypeLevelRequirement}.
     * @return A string representation of the value
     */
    @Override
    public String toString()
    {
        return MoreObjects.toStringHelper("TypeLevelRequirement")
                .omitNullValues()
                .add("level", this.level)
                .add("isMin", this.isMin)
                .toString();
    }

    /**
     * Creates an instance from the Jackson delegate, passing only the attributes that were present in the JSON.
     * @param json The JSON-bound delegate
     * @return An immutable TypeLevelRequirement instance
     */
    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static TypeLevelRequirement fromJson(Json json)
    {
        Builder builder = (Builder) TypeLevelRequirement.builder();
        if (json.levelIsSet)
        {
            builder.level(json._level);
        }
        if (json.isMinIsSet)
        {
            builder.isMin(json._isMin);
        }
        return builder.build();
    }

    /**
     * Constructs a new immutable {@code TypeLevelRequirement} instance.
     * @param level The expertise level
     * @param isMin The boolean isMin. If isMin==true, the level is a minimal level that needs to be fulfilled.
     * @return An immutable TypeLevelRequirement instance
     */
    public static TypeLevelRequirement of(int level, boolean isMin)
    {
        return new TypeLevelRequirement(level, isMin);
    }

    /**
     * Creates an immutable copy of a {@link AbstractOptimizationConfig.AbstractTypeLevelRequirement} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable TypeLevelRequirement instance
     */
    static TypeLevelRequirement copyOf(AbstractOptimizationConfig.AbstractTypeLevelRequirement instance)
    {
        if (instance instanceof TypeLevelRequirement)
        {
            return (TypeLevelRequirement) instance;
        }

        return TypeLevelRequirement.builder()
                .level(instance.level())
                .isMin(instance.isMin())
                .build();
    }

    /**
     * Creates a builder for {@link TypeLevelRequirement TypeLevelRequirement}.
     * <pre>
     * TypeLevelRequirement.builder()
     *    .level(int) // required {@link AbstractOptimizationConfig.AbstractTypeLevelRequirement#level() level}
     *    .isMin(boolean) // required {@link AbstractOptimizationConfig.AbstractTypeLevelRequirement#isMin() isMin}
     *    .build();
     * </pre>
     * @return A new TypeLevelRequirement builder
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
    @Generated(from = "AbstractOptimizationConfig.AbstractTypeLevelRequirement", generator = "Immutables")
    static final class Json
            extends AbstractOptimizationConfig.AbstractTypeLevelRequirement
    {
        @JsonIgnore
        int _level;
        @JsonIgnore
        boolean levelIsSet;
        @JsonIgnore
        boolean _isMin;
        @JsonIgnore
        boolean isMinIsSet;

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

        @JsonProperty(value = "isMin", required = true)
        @Schema(description="The boolean isMin. If isMin==true, the level is a minimal level that needs to be fulfilled.",
                name = "isMin",
                requiredMode = Schema.RequiredMode.REQUIRED
        )
        public void setIsMin(boolean isMin)
        {
            this._isMin = isMin;
            this.isMinIsSet = true;
        }

        @Override
        public int level()
        {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean isMin()
        {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Builds instances of type {@link TypeLevelRequirement TypeLevelRequirement}.
     * Initialize attributes and then invoke the {@link #build()} method to create an immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @Generated(from = "AbstractOptimizationConfig.AbstractTypeLevelRequirement", generator = "Immutables")
    @NotThreadSafe
    public static final class Builder
            implements LevelBuildStage, IsMinBuildStage, BuildFinal

    {
        private static final long INIT_BIT_LEVEL = 0x1L;
        private static final long INIT_BIT_IS_MIN = 0x2L;
        private long initBits = 0x3L;

        private int level;
        private boolean isMin;

        private Builder()
        {
        }

        /**
         * Initializes the value for the {@link AbstractOptimizationConfig.AbstractTypeLevelRequirement#level() level} attribute.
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
         * Initializes the value for the {@link AbstractOptimizationConfig.AbstractTypeLevelRequirement#isMin() isMin} attribute.
         * @param isMin The boolean isMin. If isMin==true, the level is a minimal level that needs to be fulfilled.
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @CanIgnoreReturnValue
        @JsonProperty(value = "isMin", required = true)
        public final Builder isMin(boolean isMin)
        {
            checkNotIsSet(isMinIsSet(), "isMin");
            this.isMin = isMin;
            this.initBits &= ~INIT_BIT_IS_MIN;
            return this;
        }

        /**
         * Builds a new {@link TypeLevelRequirement TypeLevelRequirement}.
         * @return An immutable instance of TypeLevelRequirement
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        @Override
        public TypeLevelRequirement build()
        {
            checkRequiredAttributes();
            return TypeLevelRequirement.of(level, isMin);
        }

        private boolean levelIsSet()
        {
            return (this.initBits & INIT_BIT_LEVEL) == 0;
        }

        private boolean isMinIsSet()
        {
            return (this.initBits & INIT_BIT_IS_MIN) == 0;
        }

        private static void checkNotIsSet(boolean isSet, String name)
        {
            if (isSet)
            {
                throw new IllegalStateException("Builder of TypeLevelRequirement is strict, attribute is already set: "+name);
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
            if (!isMinIsSet())
            {
                attributes.add("isMin");
            }
            return "Cannot build TypeLevelRequirement, some of required attributes are not set " + attributes;
        }
    }

    /**
     * A minimal build stage for {@code TypeLevelRequirement} builder initialization.
     * Should not be used in client code.
     */
    @Generated(from = "AbstractOptimizationConfig.AbstractTypeLevelRequirement", generator = "Immutables")
    public interface BuildStart
    {
        /**
         * Initializes the value for the {@link AbstractOptimizationConfig.AbstractTypeLevelRequirement#level() level} attribute (builder stage 1/3).
         * @param level The expertise level
         * @return {@code this} builder for use in a chained invocation
         */
        IsMinBuildStage level(int level);
    }

    /**
     * A required build stage for {@code TypeLevelRequirement} builder.
     * Should not be used in client code.
     */
    @Generated(from = "AbstractOptimizationConfig.AbstractTypeLevelRequirement", generator = "Immutables")
    public interface LevelBuildStage extends BuildStart
    {
    }

    /**
     * A required build stage for {@code TypeLevelRequirement} builder.
     * Should not be used in client code.
     */
    @Generated(from = "AbstractOptimizationConfig.AbstractTypeLevelRequirement", generator = "Immutables")
    public interface IsMinBuildStage
    {
        /**
         * Initializes the value for the {@link AbstractOptimizationConfig.AbstractTypeLevelRequirement#isMin() isMin} attribute (builder stage 2/3).
         * @param isMin The boolean isMin. If isMin==true, the level is a minimal level that needs to be fulfilled.
         * @return {@code this} builder for use in a chained invocation
         */
        BuildFinal isMin(boolean isMin);
    }

    /**
     * A minimal build stage for {@code TypeLevelRequirement} builder with final step.
     * Should not be used in client code.
     */
    @Generated(from = "AbstractOptimizationConfig.AbstractTypeLevelRequirement", generator = "Immutables")
    public interface BuildFinal
    {
        /**
         * Builds a new {@link TypeLevelRequirement TypeLevelRequirement}.
         * @return An immutable instance of TypeLevelRequirement
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        TypeLevelRequirement build();
    }
}
