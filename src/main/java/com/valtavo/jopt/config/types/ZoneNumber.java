package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.google.common.base.MoreObjects;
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
@JsonTypeName("ZoneNumber")
@Schema(
        name = "ZoneNumber",
        description = "A numeric zone code assigned to nodes and resources for territory-based routing. " +
                "Zone numbers define geographic partitions and are used with ZoneConnections to penalize or restrict zone crossings."
)
@Generated(from = "AbstractOptimizationConfig.AbstractZoneNumber", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class ZoneNumber extends AbstractOptimizationConfig.AbstractZoneNumber {
    private final int zoneNumber;
    private final String typeName;

    private ZoneNumber(int zoneNumber) {
        this.zoneNumber = zoneNumber;
        typeName = Objects.requireNonNull(super.typeName(), "typeName");
    }

    private ZoneNumber(Builder builder) {
        zoneNumber = builder.zoneNumber;
        typeName = builder.typeNameIsSet() ? builder.typeName : Objects.requireNonNull(super.typeName(), "typeName");
    }

    private ZoneNumber(int zoneNumber, String typeName) {
        this.zoneNumber = zoneNumber;
        this.typeName = typeName;
    }

    @Override
    @JsonProperty(value = "zoneNumber", required = true)
    @Schema(
            description = "The numeric zone identifier assigned to this element. " +
                    "Zone numbers are used to define geographic territories for resources " +
                    "and to penalize or restrict zone crossings between nodes via ZoneConnections.",
            name = "zoneNumber",
            requiredMode = Schema.RequiredMode.REQUIRED)
    public int zoneNumber() {
        return zoneNumber;
    }

    @Override
    @Schema(
            description = "The typeName of the object",
            name = "typeName",
            requiredMode = Schema.RequiredMode.REQUIRED,
            defaultValue = "ZoneNumber",
            example = "ZoneNumber")
    @JsonProperty("typeName")
    public String typeName() {
        return typeName;
    }

    public final ZoneNumber withZoneNumber(int value) {
        if (zoneNumber == value) {
            return this;
        }
        return new ZoneNumber(value, typeName);
    }

    public final ZoneNumber withTypeName(String value) {
        String newValue = Objects.requireNonNull(value, "typeName");
        if (typeName.equals(newValue)) {
            return this;
        }
        return new ZoneNumber(zoneNumber, newValue);
    }

    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) {
            return true;
        }
        return another instanceof ZoneNumber && equalsByValue((ZoneNumber) another);
    }

    private boolean equalsByValue(ZoneNumber another) {
        return zoneNumber == another.zoneNumber && typeName.equals(another.typeName);
    }

    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + zoneNumber;
        h += (h << 5) + typeName.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper("ZoneNumber")
                .omitNullValues()
                .add("zoneNumber", zoneNumber)
                .add("typeName", typeName)
                .toString();
    }

    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static ZoneNumber fromJson(Json json) {
        Builder builder = (Builder) builder();
        if (json.zoneNumberIsSet) {
            builder.zoneNumber(json._zoneNumber);
        }
        if (json.typeNameIsSet) {
            builder.typeName(json._typeName);
        }
        return builder.build();
    }

    public static ZoneNumber of(int zoneNumber) {
        return new ZoneNumber(zoneNumber);
    }

    static ZoneNumber copyOf(AbstractOptimizationConfig.AbstractZoneNumber instance) {
        if (instance instanceof ZoneNumber) {
            return (ZoneNumber) instance;
        }
        return ((Builder) builder()).zoneNumber(instance.zoneNumber()).typeName(instance.typeName()).build();
    }

    public static ZoneNumberBuildStage builder() {
        return new Builder();
    }

    /**
     * Delegate type that Jackson fills before {@link #fromJson(Json)} builds the instance.
     */
    @Deprecated
    @JsonDeserialize
    @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
    @Generated(from = "AbstractOptimizationConfig.AbstractZoneNumber", generator = "Immutables")
    static final class Json extends AbstractOptimizationConfig.AbstractZoneNumber {
        @JsonIgnore
        int _zoneNumber;
        @JsonIgnore
        boolean zoneNumberIsSet;
        @JsonIgnore
        @Nullable
        String _typeName;
        @JsonIgnore
        boolean typeNameIsSet;

        @JsonProperty(value = "zoneNumber", required = true)
        @Schema(
                description = "The numeric zone identifier assigned to this element. " +
                        "Zone numbers are used to define geographic territories for resources " +
                        "and to penalize or restrict zone crossings between nodes via ZoneConnections.",
                name = "zoneNumber",
                requiredMode = Schema.RequiredMode.REQUIRED)
        public void setZoneNumber(int zoneNumber) {
            _zoneNumber = zoneNumber;
            zoneNumberIsSet = true;
        }

        @Schema(
                description = "The typeName of the object",
                name = "typeName",
                requiredMode = Schema.RequiredMode.REQUIRED,
                defaultValue = "ZoneNumber",
                example = "ZoneNumber")
        @JsonProperty("typeName")
        public void setTypeName(String typeName) {
            _typeName = typeName;
            typeNameIsSet = null != typeName;
        }

        @Override
        public int zoneNumber() {
            throw new UnsupportedOperationException();
        }

        @Override
        public String typeName() {
            throw new UnsupportedOperationException();
        }
    }

    @Generated(from = "AbstractOptimizationConfig.AbstractZoneNumber", generator = "Immutables")
    @NotThreadSafe
    public static final class Builder implements BuildFinal, ZoneNumberBuildStage {
        private static final long INIT_BIT_ZONE_NUMBER = 1L;
        private static final long OPT_BIT_TYPE_NAME = 1L;
        private long initBits = INIT_BIT_ZONE_NUMBER;
        private long optBits;
        private int zoneNumber;
        @Nullable
        private String typeName;

        private Builder() {
        }

        @Override
        @JsonProperty(value = "zoneNumber", required = true)
        @CanIgnoreReturnValue
        public final Builder zoneNumber(int zoneNumber) {
            checkNotIsSet(zoneNumberIsSet(), "zoneNumber");
            this.zoneNumber = zoneNumber;
            initBits &= ~INIT_BIT_ZONE_NUMBER;
            return this;
        }

        @Override
        @JsonProperty("typeName")
        @CanIgnoreReturnValue
        public final Builder typeName(String typeName) {
            checkNotIsSet(typeNameIsSet(), "typeName");
            this.typeName = Objects.requireNonNull(typeName, "typeName");
            optBits |= OPT_BIT_TYPE_NAME;
            return this;
        }

        @Override
        public ZoneNumber build() {
            checkRequiredAttributes();
            return new ZoneNumber(this);
        }

        private boolean typeNameIsSet() {
            return (optBits & OPT_BIT_TYPE_NAME) != 0L;
        }

        private boolean zoneNumberIsSet() {
            return (initBits & INIT_BIT_ZONE_NUMBER) == 0L;
        }

        private static void checkNotIsSet(boolean isSet, String name) {
            if (isSet) {
                throw new IllegalStateException("Builder of ZoneNumber is strict, attribute is already set: "
                        .concat(name));
            }
        }

        private void checkRequiredAttributes() {
            if (initBits != 0L) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if (!zoneNumberIsSet()) {
                attributes.add("zoneNumber");
            }
            return "Cannot build ZoneNumber, some of required attributes are not set " + attributes;
        }
    }

    @Generated(from = "AbstractOptimizationConfig.AbstractZoneNumber", generator = "Immutables")
    public interface BuildStart {
        BuildFinal zoneNumber(int zoneNumber);
    }

    @Generated(from = "AbstractOptimizationConfig.AbstractZoneNumber", generator = "Immutables")
    public interface ZoneNumberBuildStage extends BuildStart {
    }

    @Generated(from = "AbstractOptimizationConfig.AbstractZoneNumber", generator = "Immutables")
    public interface BuildFinal {
        @CanIgnoreReturnValue
        BuildFinal typeName(String typeName);

        ZoneNumber build();
    }
}
