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

/**
 * Immutable construction hook holding a single {@link HookType}.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "AbstractOptimizationConfig.AbstractConstructionHook", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class ConstructionHook extends AbstractOptimizationConfig.AbstractConstructionHook {
    private final HookType type;

    private ConstructionHook(HookType type) {
        this.type = Objects.requireNonNull(type, "type");
    }

    private ConstructionHook(ConstructionHook original, HookType type) {
        this.type = type;
    }

    @Override
    @JsonProperty(value = "type", required = true)
    public HookType type() {
        return type;
    }

    public final ConstructionHook withType(HookType value) {
        if (this.type == value) {
            return this;
        }
        HookType type = Objects.requireNonNull(value, "type");
        return new ConstructionHook(this, type);
    }

    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) {
            return true;
        }
        return another instanceof ConstructionHook && equalsByValue((ConstructionHook) another);
    }

    private boolean equalsByValue(ConstructionHook another) {
        return type.equals(another.type);
    }

    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + type.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper("ConstructionHook").omitNullValues().add("type", type).toString();
    }

    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static ConstructionHook fromJson(Json json) {
        Builder builder = builder();
        if (json._type != null) {
            builder.type(json._type);
        }
        return builder.build();
    }

    public static ConstructionHook of(HookType type) {
        return new ConstructionHook(type);
    }

    public static ConstructionHook copyOf(AbstractOptimizationConfig.AbstractConstructionHook instance) {
        if (instance instanceof ConstructionHook) {
            return (ConstructionHook) instance;
        }
        return builder().from(instance).build();
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Mutable holder used only as the JSON deserialization target. */
    @Deprecated
    @JsonDeserialize
    @Generated(from = "AbstractOptimizationConfig.AbstractConstructionHook", generator = "Immutables")
    static final class Json extends AbstractOptimizationConfig.AbstractConstructionHook {
        @JsonIgnore
        @Nullable
        HookType _type;

        @JsonProperty(value = "type", required = true)
        public void setType(HookType type) {
            _type = type;
        }

        @Override
        public HookType type() {
            throw new UnsupportedOperationException();
        }
    }

    @Generated(from = "AbstractOptimizationConfig.AbstractConstructionHook", generator = "Immutables")
    @NotThreadSafe
    public static final class Builder {
        private static final long INIT_BIT_TYPE = 1L;
        private long initBits = 1L;
        @Nullable
        private HookType type;

        private Builder() {}

        @CanIgnoreReturnValue
        public final Builder from(AbstractOptimizationConfig.AbstractConstructionHook instance) {
            Objects.requireNonNull(instance, "instance");
            type(instance.type());
            return this;
        }

        @JsonProperty(value = "type", required = true)
        @CanIgnoreReturnValue
        public final Builder type(HookType type) {
            this.type = Objects.requireNonNull(type, "type");
            initBits &= ~1L;
            return this;
        }

        public ConstructionHook build() {
            if (initBits != 0L) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new ConstructionHook(null, type);
        }

        private String formatRequiredAttributesMessage() {
            List<String> list = new ArrayList<>();
            if ((initBits & 1L) != 0L) {
                list.add("type");
            }
            return "Cannot build ConstructionHook, some of required attributes are not set " + list;
        }
    }
}
