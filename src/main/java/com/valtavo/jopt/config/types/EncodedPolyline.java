package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.primitives.Doubles;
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
@Schema(name = "EncodedPolyline",
        description = "A Google-style encoded polyline string representing a geographic path between two elements. "
                +"Includes a configurable precision value (default 1E5) for coordinate encoding/decoding."
)
@Generated(from = "AbstractOptimizationConfig.AbstractEncodedPolyline", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class EncodedPolyline extends AbstractOptimizationConfig.AbstractEncodedPolyline
{
    private final String encodedPolyline;
    private final double precision;
    private final transient List<Position> decodedPolyline;
    private static final byte STAGE_INITIALIZING = -1;
    private static final byte STAGE_UNINITIALIZED = 0;
    private static final byte STAGE_INITIALIZED = 1;
    // Only present while the constructor runs; afterwards the final fields are used.
    private transient volatile InitShim initShim = new InitShim();

    private EncodedPolyline(String encodedPolyline)
    {
        this.encodedPolyline = Objects.requireNonNull(encodedPolyline, "encodedPolyline");
        precision = initShim.precision();
        decodedPolyline = initShim.decodedPolyline();
        initShim = null;
    }

    private EncodedPolyline(Builder builder)
    {
        encodedPolyline = builder.encodedPolyline;
        if (builder.precisionIsSet()) initShim.precision(builder.precision);
        precision = initShim.precision();
        decodedPolyline = initShim.decodedPolyline();
        initShim = null;
    }

    private EncodedPolyline(String encodedPolyline, double precision)
    {
        this.encodedPolyline = encodedPolyline;
        initShim.precision(precision);
        this.precision = initShim.precision();
        decodedPolyline = initShim.decodedPolyline();
        initShim = null;
    }

    @Override
    @Schema(name = "encodedPolyline",
            description = "An encoded polyline (see e.g.: https://developers.google.com/maps/documentation/utilities/polylinealgorithm).",
            requiredMode = Schema.RequiredMode.REQUIRED)
    @JsonProperty(value = "encodedPolyline", required = true)
    public String encodedPolyline()
    {
        return encodedPolyline;
    }

    @Override
    @Schema(name = "precision",
            description = "The precision of the encoded polyline.",
            requiredMode = Schema.RequiredMode.REQUIRED)
    @JsonProperty(value = "precision")
    public double precision()
    {
        InitShim shim = this.initShim;
        return shim != null ? shim.precision() : precision;
    }

    @Override
    @JsonProperty("decodedPolyline")
    @JsonIgnore
    public List<Position> decodedPolyline()
    {
        InitShim shim = this.initShim;
        return shim != null ? shim.decodedPolyline() : decodedPolyline;
    }

    public final EncodedPolyline withEncodedPolyline(String value)
    {
        String newValue = Objects.requireNonNull(value, "encodedPolyline");
        if (encodedPolyline.equals(newValue)) return this;
        return new EncodedPolyline(newValue, precision);
    }

    public final EncodedPolyline withPrecision(double value)
    {
        if (Double.doubleToLongBits(precision) == Double.doubleToLongBits(value)) return this;
        return new EncodedPolyline(encodedPolyline, value);
    }

    @Override
    public boolean equals(@Nullable Object another)
    {
        if (this == another) return true;
        return another instanceof EncodedPolyline
                && equalsByValue((EncodedPolyline) another);
    }

    private boolean equalsByValue(EncodedPolyline another)
    {
        return encodedPolyline.equals(another.encodedPolyline)
                && Double.doubleToLongBits(precision) == Double.doubleToLongBits(another.precision)
                && decodedPolyline.equals(another.decodedPolyline);
    }

    @Override
    public int hashCode()
    {
        int h = 5381;
        h += (h << 5) + encodedPolyline.hashCode();
        h += (h << 5) + Doubles.hashCode(precision);
        h += (h << 5) + decodedPolyline.hashCode();
        return h;
    }

    @Override
    public String toString()
    {
        return MoreObjects.toStringHelper("EncodedPolyline").omitNullValues()
                .add("encodedPolyline", encodedPolyline)
                .add("precision", precision)
                .add("decodedPolyline", decodedPolyline)
                .toString();
    }

    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static EncodedPolyline fromJson(Json json)
    {
        Builder builder = (Builder) builder();
        if (json._encodedPolyline != null) builder.encodedPolyline(json._encodedPolyline);
        if (json.precisionIsSet) builder.precision(json._precision);
        return builder.build();
    }

    public static EncodedPolyline of(String encodedPolyline)
    {
        return new EncodedPolyline(encodedPolyline);
    }

    static EncodedPolyline copyOf(AbstractOptimizationConfig.AbstractEncodedPolyline instance)
    {
        if (instance instanceof EncodedPolyline) return (EncodedPolyline) instance;
        return ((Builder) builder()).encodedPolyline(instance.encodedPolyline()).precision(instance.precision()).build();
    }

    public static EncodedPolylineBuildStage builder()
    {
        return new Builder();
    }

    // Resolves the defaulted and derived attributes during construction and detects initialization cycles.
    @Generated(from = "AbstractOptimizationConfig.AbstractEncodedPolyline", generator = "Immutables")
    private final class InitShim
    {
        private byte precisionBuildStage = STAGE_UNINITIALIZED;
        private double precision;
        private byte decodedPolylineBuildStage = STAGE_UNINITIALIZED;
        private List<Position> decodedPolyline;

        double precision()
        {
            if (precisionBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
            if (precisionBuildStage == STAGE_UNINITIALIZED) {
                precisionBuildStage = STAGE_INITIALIZING;
                precision = EncodedPolyline.super.precision();
                precisionBuildStage = STAGE_INITIALIZED;
            }
            return precision;
        }

        void precision(double precision)
        {
            this.precision = precision;
            precisionBuildStage = STAGE_INITIALIZED;
        }

        List<Position> decodedPolyline()
        {
            if (decodedPolylineBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
            if (decodedPolylineBuildStage == STAGE_UNINITIALIZED) {
                decodedPolylineBuildStage = STAGE_INITIALIZING;
                decodedPolyline = Objects.requireNonNull(EncodedPolyline.super.decodedPolyline(), "decodedPolyline");
                decodedPolylineBuildStage = STAGE_INITIALIZED;
            }
            return decodedPolyline;
        }

        private String formatInitCycleMessage()
        {
            List<String> attributes = new ArrayList<>();
            if (precisionBuildStage == STAGE_INITIALIZING) attributes.add("precision");
            if (decodedPolylineBuildStage == STAGE_INITIALIZING) attributes.add("decodedPolyline");
            return "Cannot build EncodedPolyline, attribute initializers form cycle " + attributes;
        }
    }

    // Mutable holder used only by Jackson to collect the JSON properties before building.
    @Deprecated
    @JsonDeserialize
    @Generated(from = "AbstractOptimizationConfig.AbstractEncodedPolyline", generator = "Immutables")
    static final class Json extends AbstractOptimizationConfig.AbstractEncodedPolyline
    {
        @JsonIgnore
        @Nullable
        String _encodedPolyline;
        @JsonIgnore
        double _precision;
        @JsonIgnore
        boolean precisionIsSet;

        @JsonProperty(value = "encodedPolyline", required = true)
        @Schema(name = "encodedPolyline",
                description = "An encoded polyline (see e.g.: https://developers.google.com/maps/documentation/utilities/polylinealgorithm).",
                requiredMode = Schema.RequiredMode.REQUIRED)
        public void setEncodedPolyline(String encodedPolyline)
        {
            _encodedPolyline = encodedPolyline;
        }

        @JsonProperty("precision")
        @Schema(name = "precision",
                description = "The precision of the encoded polyline.",
                requiredMode = Schema.RequiredMode.REQUIRED)
        public void setPrecision(double precision)
        {
            _precision = precision;
            precisionIsSet = true;
        }

        @Override
        public String encodedPolyline()
        {
            throw new UnsupportedOperationException();
        }

        @Override
        public double precision()
        {
            throw new UnsupportedOperationException();
        }

        @Override
        @JsonIgnore
        public List<Position> decodedPolyline()
        {
            throw new UnsupportedOperationException();
        }
    }

    @Generated(from = "AbstractOptimizationConfig.AbstractEncodedPolyline", generator = "Immutables")
    @NotThreadSafe
    public static final class Builder implements BuildFinal, EncodedPolylineBuildStage
    {
        private static final long INIT_BIT_ENCODED_POLYLINE = 1L;
        private static final long OPT_BIT_PRECISION = 1L;
        private long initBits = 1L;
        private long optBits;
        @Nullable
        private String encodedPolyline;
        private double precision;

        private Builder()
        {
        }

        @Override
        @JsonProperty(value = "encodedPolyline", required = true)
        @CanIgnoreReturnValue
        public final Builder encodedPolyline(String encodedPolyline)
        {
            checkNotIsSet(encodedPolylineIsSet(), "encodedPolyline");
            this.encodedPolyline = Objects.requireNonNull(encodedPolyline, "encodedPolyline");
            initBits &= ~INIT_BIT_ENCODED_POLYLINE;
            return this;
        }

        @Override
        @JsonProperty("precision")
        @CanIgnoreReturnValue
        public final Builder precision(double precision)
        {
            checkNotIsSet(precisionIsSet(), "precision");
            this.precision = precision;
            optBits |= OPT_BIT_PRECISION;
            return this;
        }

        @Override
        public EncodedPolyline build()
        {
            checkRequiredAttributes();
            return new EncodedPolyline(this);
        }

        private boolean precisionIsSet()
        {
            return (optBits & OPT_BIT_PRECISION) != 0L;
        }

        private boolean encodedPolylineIsSet()
        {
            return (initBits & INIT_BIT_ENCODED_POLYLINE) == 0L;
        }

        private static void checkNotIsSet(boolean isSet, String name)
        {
            if (isSet) {
                throw new IllegalStateException("Builder of EncodedPolyline is strict, attribute is already set: "
                        .concat(name));
            }
        }

        private void checkRequiredAttributes()
        {
            if (initBits != 0L) throw new IllegalStateException(formatRequiredAttributesMessage());
        }

        private String formatRequiredAttributesMessage()
        {
            List<String> attributes = new ArrayList<>();
            if (!encodedPolylineIsSet()) attributes.add("encodedPolyline");
            return "Cannot build EncodedPolyline, some of required attributes are not set " + attributes;
        }
    }

    @Generated(from = "AbstractOptimizationConfig.AbstractEncodedPolyline", generator = "Immutables")
    public interface BuildStart
    {
        BuildFinal encodedPolyline(String encodedPolyline);
    }

    @Generated(from = "AbstractOptimizationConfig.AbstractEncodedPolyline", generator = "Immutables")
    public interface EncodedPolylineBuildStage extends BuildStart
    {
    }

    @Generated(from = "AbstractOptimizationConfig.AbstractEncodedPolyline", generator = "Immutables")
    public interface BuildFinal
    {
        @CanIgnoreReturnValue
        BuildFinal precision(double precision);

        EncodedPolyline build();
    }
}
