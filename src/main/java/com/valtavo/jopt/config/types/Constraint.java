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
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

/**
 * Immutable constraint descriptor: the hard/soft flag, optional class info and the type-specific
 * payload.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
@Generated(from = "AbstractOptimizationConfig.AbstractConstraint", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class Constraint extends AbstractOptimizationConfig.AbstractConstraint {
    private final boolean isHard;
    @Nullable
    private final ConstraintClassInfo initialClassInfo;
    private final ConstraintType type;

    private Constraint(boolean isHard, Optional<? extends ConstraintClassInfo> initialClassInfo, ConstraintType type) {
        this.isHard = isHard;
        this.initialClassInfo = initialClassInfo.orElse(null);
        this.type = Objects.requireNonNull(type, "type");
    }

    private Constraint(Constraint original, boolean isHard, @Nullable ConstraintClassInfo initialClassInfo,
            ConstraintType type) {
        this.isHard = isHard;
        this.initialClassInfo = initialClassInfo;
        this.type = type;
    }

    /** Whether this constraint acts as a hard requirement rather than a soft preference. */
    @Override
    @JsonProperty(value = "isHard", required = true)
    public boolean isHard() {
        return isHard;
    }

    @Override
    @JsonProperty("initialClassInfo")
    public Optional<ConstraintClassInfo> initialClassInfo() {
        return Optional.ofNullable(initialClassInfo);
    }

    /** Type-specific payload; see {@link ConstraintType} and its subtypes. */
    @Override
    @JsonProperty(value = "type", required = true)
    public ConstraintType type() {
        return type;
    }

    public final Constraint withIsHard(boolean value) {
        if (isHard == value) {
            return this;
        }
        return new Constraint(this, value, initialClassInfo, type);
    }

    public final Constraint withInitialClassInfo(ConstraintClassInfo value) {
        ConstraintClassInfo info = Objects.requireNonNull(value, "initialClassInfo");
        if (initialClassInfo == info) {
            return this;
        }
        return new Constraint(this, isHard, info, type);
    }

    public final Constraint withInitialClassInfo(Optional<? extends ConstraintClassInfo> optional) {
        ConstraintClassInfo info = optional.orElse(null);
        if (initialClassInfo == info) {
            return this;
        }
        return new Constraint(this, isHard, info, type);
    }

    public final Constraint withType(ConstraintType value) {
        if (this.type == value) {
            return this;
        }
        ConstraintType type = Objects.requireNonNull(value, "type");
        return new Constraint(this, isHard, initialClassInfo, type);
    }

    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) {
            return true;
        }
        return another instanceof Constraint && equalsByValue((Constraint) another);
    }

    private boolean equalsByValue(Constraint another) {
        return isHard == another.isHard && Objects.equals(initialClassInfo, another.initialClassInfo)
                && type.equals(another.type);
    }

    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + Booleans.hashCode(isHard);
        h += (h << 5) + Objects.hashCode(initialClassInfo);
        h += (h << 5) + type.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper("Constraint").omitNullValues().add("isHard", isHard)
                .add("initialClassInfo", initialClassInfo).add("type", type).toString();
    }

    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static Constraint fromJson(Json json) {
        Builder builder = builder();
        if (json.isHardIsSet) {
            builder.isHard(json._isHard);
        }
        if (json._initialClassInfo != null) {
            builder.initialClassInfo(json._initialClassInfo);
        }
        if (json._type != null) {
            builder.type(json._type);
        }
        return builder.build();
    }

    public static Constraint of(boolean isHard, Optional<? extends ConstraintClassInfo> initialClassInfo,
            ConstraintType type) {
        return new Constraint(isHard, initialClassInfo, type);
    }

    static Constraint copyOf(AbstractOptimizationConfig.AbstractConstraint instance) {
        if (instance instanceof Constraint) {
            return (Constraint) instance;
        }
        return builder().from(instance).build();
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Mutable holder used only as the JSON deserialization target. */
    @Deprecated
    @JsonDeserialize
    @Generated(from = "AbstractOptimizationConfig.AbstractConstraint", generator = "Immutables")
    static final class Json extends AbstractOptimizationConfig.AbstractConstraint {
        @JsonIgnore
        boolean _isHard;
        @JsonIgnore
        boolean isHardIsSet;
        @JsonIgnore
        @Nullable
        Optional<ConstraintClassInfo> _initialClassInfo = Optional.empty();
        @JsonIgnore
        @Nullable
        ConstraintType _type;

        @JsonProperty(value = "isHard", required = true)
        public void setIsHard(boolean isHard) {
            _isHard = isHard;
            isHardIsSet = true;
        }

        @JsonProperty("initialClassInfo")
        public void setInitialClassInfo(Optional<ConstraintClassInfo> initialClassInfo) {
            _initialClassInfo = initialClassInfo;
        }

        @JsonProperty(value = "type", required = true)
        public void setType(ConstraintType type) {
            _type = type;
        }

        @Override
        public boolean isHard() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Optional<ConstraintClassInfo> initialClassInfo() {
            throw new UnsupportedOperationException();
        }

        @Override
        public ConstraintType type() {
            throw new UnsupportedOperationException();
        }
    }

    @Generated(from = "AbstractOptimizationConfig.AbstractConstraint", generator = "Immutables")
    @NotThreadSafe
    public static final class Builder {
        private static final long INIT_BIT_IS_HARD = 1L;
        private static final long INIT_BIT_TYPE = 2L;
        private long initBits = 3L;
        private boolean isHard;
        @Nullable
        private ConstraintClassInfo initialClassInfo;
        @Nullable
        private ConstraintType type;

        private Builder() {}

        public final Builder from(Constraint instance) {
            return from((AbstractOptimizationConfig.AbstractConstraint) instance);
        }

        @CanIgnoreReturnValue
        final Builder from(AbstractOptimizationConfig.AbstractConstraint instance) {
            Objects.requireNonNull(instance, "instance");
            isHard(instance.isHard());
            Optional<ConstraintClassInfo> optional = instance.initialClassInfo();
            if (optional.isPresent()) {
                initialClassInfo(optional);
            }
            type(instance.type());
            return this;
        }

        @JsonProperty(value = "isHard", required = true)
        @CanIgnoreReturnValue
        public final Builder isHard(boolean isHard) {
            this.isHard = isHard;
            initBits &= ~1L;
            return this;
        }

        @CanIgnoreReturnValue
        public final Builder initialClassInfo(ConstraintClassInfo initialClassInfo) {
            this.initialClassInfo = Objects.requireNonNull(initialClassInfo, "initialClassInfo");
            return this;
        }

        @JsonProperty("initialClassInfo")
        @CanIgnoreReturnValue
        public final Builder initialClassInfo(Optional<? extends ConstraintClassInfo> initialClassInfo) {
            this.initialClassInfo = initialClassInfo.orElse(null);
            return this;
        }

        @JsonProperty(value = "type", required = true)
        @CanIgnoreReturnValue
        public final Builder type(ConstraintType type) {
            this.type = Objects.requireNonNull(type, "type");
            initBits &= ~2L;
            return this;
        }

        public Constraint build() {
            if (initBits != 0L) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new Constraint(null, isHard, initialClassInfo, type);
        }

        private String formatRequiredAttributesMessage() {
            List<String> list = new ArrayList<>();
            if ((initBits & 1L) != 0L) {
                list.add("isHard");
            }
            if ((initBits & 2L) != 0L) {
                list.add("type");
            }
            return "Cannot build Constraint, some of required attributes are not set " + list;
        }
    }
}
