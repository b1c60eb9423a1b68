package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Booleans;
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

/**
 * Immutable class info of a constraint: the hard/soft flag and the implementing class name.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
@Generated(from = "AbstractOptimizationConfig.AbstractConstraintClassInfo", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class ConstraintClassInfo extends AbstractOptimizationConfig.AbstractConstraintClassInfo {
    private final boolean isHard;
    private final String className;

    private ConstraintClassInfo(boolean isHard, String className) {
        this.isHard = isHard;
        this.className = Objects.requireNonNull(className, "className");
    }

    private ConstraintClassInfo(ConstraintClassInfo original, boolean isHard, String className) {
        this.isHard = isHard;
        this.className = className;
    }

    /** Whether this constraint acts as a hard requirement rather than a soft preference. */
    @Override
    @JsonProperty(value = "isHard", required = true)
    public boolean isHard() {
        return isHard;
    }

    /** Name of the class that implements this constraint. */
    @Override
    @JsonProperty(value = "className", required = true)
    public String className() {
        return className;
    }

    public final ConstraintClassInfo withIsHard(boolean value) {
        if (isHard == value) {
            return this;
        }
        return new ConstraintClassInfo(this, value, className);
    }

    public final ConstraintClassInfo withClassName(String value) {
        String newValue = Objects.requireNonNull(value, "className");
        if (className.equals(newValue)) {
            return this;
        }
        return new ConstraintClassInfo(this, isHard, newValue);
    }

    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) {
            return true;
        }
        return another instanceof ConstraintClassInfo && equalsByValue((ConstraintClassInfo) another);
    }

    private boolean equalsByValue(ConstraintClassInfo another) {
        return isHard == another.isHard && className.equals(another.className);
    }

    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + Booleans.hashCode(isHard);
        h += (h << 5) + className.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper("ConstraintClassInfo").omitNullValues().add("isHard", isHard)
                .add("className", className).toString();
    }

    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static ConstraintClassInfo fromJson(Json json) {
        Builder builder = builder();
        if (json.isHardIsSet) {
            builder.isHard(json._isHard);
        }
        if (json._className != null) {
            builder.className(json._className);
        }
        return builder.build();
    }

    public static ConstraintClassInfo of(boolean isHard, String className) {
        return new ConstraintClassInfo(isHard, className);
    }

    static ConstraintClassInfo copyOf(AbstractOptimizationConfig.AbstractConstraintClassInfo instance) {
        if (instance instanceof ConstraintClassInfo) {
            return (ConstraintClassInfo) instance;
        }
        return builder().from(instance).build();
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Mutable holder used only as the JSON deserialization target. */
    @Deprecated
    @JsonDeserialize
    @Generated(from = "AbstractOptimizationConfig.AbstractConstraintClassInfo", generator = "Immutables")
    static final class Json extends AbstractOptimizationConfig.AbstractConstraintClassInfo {
        @JsonIgnore
        boolean _isHard;
        @JsonIgnore
        boolean isHardIsSet;
        @JsonIgnore
        @Nullable
        String _className;

        @JsonProperty(value = "isHard", required = true)
        public void setIsHard(boolean isHard) {
            _isHard = isHard;
            isHardIsSet = true;
        }

        @JsonProperty(value = "className", required = true)
        public void setClassName(String className) {
            _className = className;
        }

        @Override
        public boolean isHard() {
            throw new UnsupportedOperationException();
        }

        @Override
        public String className() {
            throw new UnsupportedOperationException();
        }
    }

    @Generated(from = "AbstractOptimizationConfig.AbstractConstraintClassInfo", generator = "Immutables")
    @NotThreadSafe
    public static final class Builder {
        private static final long INIT_BIT_IS_HARD = 1L;
        private static final long INIT_BIT_CLASS_NAME = 2L;
        private long initBits = 3L;
        private boolean isHard;
        @Nullable
        private String className;

        private Builder() {}

        public final Builder from(ConstraintClassInfo instance) {
            return from((AbstractOptimizationConfig.AbstractConstraintClassInfo) instance);
        }

        @CanIgnoreReturnValue
        final Builder from(AbstractOptimizationConfig.AbstractConstraintClassInfo instance) {
            Objects.requireNonNull(instance, "instance");
            isHard(instance.isHard());
            className(instance.className());
            return this;
        }

        @JsonProperty(value = "isHard", required = true)
        @CanIgnoreReturnValue
        public final Builder isHard(boolean isHard) {
            this.isHard = isHard;
            initBits &= ~1L;
            return this;
        }

        @JsonProperty(value = "className", required = true)
        @CanIgnoreReturnValue
        public final Builder className(String className) {
            this.className = Objects.requireNonNull(className, "className");
            initBits &= ~2L;
            return this;
        }

        public ConstraintClassInfo build() {
            if (initBits != 0L) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new ConstraintClassInfo(null, isHard, className);
        }

        private String formatRequiredAttributesMessage() {
            List<String> list = new ArrayList<>();
            if ((initBits & 1L) != 0L) {
                list.add("isHard");
            }
            if ((initBits & 2L) != 0L) {
                list.add("className");
            }
            return "Cannot build ConstraintClassInfo, some of required attributes are not set " + list;
        }
    }
}
