package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.hotspot;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.Duration;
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

@Generated(from = "AbstractHotSpotAssessmentSettings", generator = "Immutables")
@Immutable
@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonIgnoreProperties(
    ignoreUnknown = true
)
@SuppressFBWarnings
public final class HotSpotAssessmentSettings extends AbstractHotSpotAssessmentSettings {
    private transient volatile HotSpotAssessmentSettings.InitShim initShim;
    private final Boolean doHotspotAnalysis;
    private final Duration bucketSize;
    private static final byte STAGE_INITIALIZING = -1;
    private static final byte STAGE_UNINITIALIZED = 0;
    private static final byte STAGE_INITIALIZED = 1;

    private HotSpotAssessmentSettings(HotSpotAssessmentSettings.Builder builder) {
        this.initShim = new HotSpotAssessmentSettings.InitShim();
        if (builder.doHotspotAnalysisIsSet()) {
            this.initShim.setDoHotspotAnalysis(builder.doHotspotAnalysis);
        }

        if (builder.bucketSizeIsSet()) {
            this.initShim.setBucketSize(builder.bucketSize);
        }

        this.doHotspotAnalysis = this.initShim.resolveDoHotspotAnalysis();
        this.bucketSize = this.initShim.resolveBucketSize();
        this.initShim = null;
    }

    private HotSpotAssessmentSettings(Boolean doHotspotAnalysis, Duration bucketSize) {
        this.initShim = new HotSpotAssessmentSettings.InitShim();
        this.doHotspotAnalysis = doHotspotAnalysis;
        this.bucketSize = bucketSize;
        this.initShim = null;
    }

    @Override
    @JsonProperty("doHotspotAnalysis")
    @Schema(description = "Enable or disable hot-spot analysis. If enabled, the result with the highest acceptable overtime is analyzed for periods where resource supply may be insufficient.", name = "doHotspotAnalysis", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    @JsonFormat(
        shape = JsonFormat.Shape.STRING
    )
    public Boolean doHotspotAnalysis() {
        HotSpotAssessmentSettings.InitShim initShim = this.initShim;
        return initShim != null ? initShim.resolveDoHotspotAnalysis() : this.doHotspotAnalysis;
    }

    @Override
    @JsonProperty("bucketSize")
    @Schema(description = "Time interval used to split the planning horizon into equal-sized buckets for measuring and comparing resource availability and usage.", name = "bucketSize", implementation = String.class, example = "PT24H", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    @JsonFormat(
        shape = JsonFormat.Shape.STRING
    )
    public Duration bucketSize() {
        HotSpotAssessmentSettings.InitShim initShim = this.initShim;
        return initShim != null ? initShim.resolveBucketSize() : this.bucketSize;
    }

    public final HotSpotAssessmentSettings withDoHotspotAnalysis(Boolean value) {
        Boolean newValue = Objects.requireNonNull(value, "doHotspotAnalysis");
        return this.doHotspotAnalysis.equals(newValue) ? this : new HotSpotAssessmentSettings(newValue, this.bucketSize);
    }

    public final HotSpotAssessmentSettings withBucketSize(Duration value) {
        if (this.bucketSize == value) {
            return this;
        } else {
            Duration newValue = Objects.requireNonNull(value, "bucketSize");
            return new HotSpotAssessmentSettings(this.doHotspotAnalysis, newValue);
        }
    }

    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) {
            return true;
        } else {
            return another instanceof HotSpotAssessmentSettings && this.equalsByValue((HotSpotAssessmentSettings)another);
        }
    }

    private boolean equalsByValue(HotSpotAssessmentSettings another) {
        return this.doHotspotAnalysis.equals(another.doHotspotAnalysis) && this.bucketSize.equals(another.bucketSize);
    }

    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + this.doHotspotAnalysis.hashCode();
        h += (h << 5) + this.bucketSize.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper("HotSpotAssessmentSettings").omitNullValues().add("doHotspotAnalysis", this.doHotspotAnalysis).add("bucketSize", this.bucketSize).toString();
    }

    @Deprecated
    @JsonCreator(
        mode = JsonCreator.Mode.DELEGATING
    )
    static HotSpotAssessmentSettings fromJson(HotSpotAssessmentSettings.HotSpotAssessmentSettingsJson json) {
        HotSpotAssessmentSettings.Builder builder = builder();
        if (json.doHotspotAnalysisSet) {
            builder.doHotspotAnalysis(json.doHotspotAnalysis);
        }

        if (json.bucketSizeSet) {
            builder.bucketSize(json.bucketSize);
        }

        return builder.build();
    }

    public static HotSpotAssessmentSettings copyOf(AbstractHotSpotAssessmentSettings instance) {
        return instance instanceof HotSpotAssessmentSettings ? (HotSpotAssessmentSettings)instance : builder().doHotspotAnalysis(instance.doHotspotAnalysis()).bucketSize(instance.bucketSize()).build();
    }

    public static HotSpotAssessmentSettings.Builder builder() {
        return new HotSpotAssessmentSettings.Builder();
    }

    private Boolean superDoHotspotAnalysis() {
        return super.doHotspotAnalysis();
    }

    private Duration superBucketSize() {
        return super.bucketSize();
    }

    @Generated(
        from = "AbstractHotSpotAssessmentSettings",
        generator = "Immutables"
    )
    @NotThreadSafe
    public static final class Builder {
        private static final long OPT_BIT_DO_HOTSPOT_ANALYSIS = 1L;
        private static final long OPT_BIT_BUCKET_SIZE = 2L;
        private long optBits;
        @Nullable
        private Boolean doHotspotAnalysis;
        @Nullable
        private Duration bucketSize;

        private Builder() {
        }

        @JsonProperty("doHotspotAnalysis")
        @JsonFormat(
            shape = JsonFormat.Shape.STRING
        )
        @CanIgnoreReturnValue
        public final HotSpotAssessmentSettings.Builder doHotspotAnalysis(Boolean doHotspotAnalysis) {
            checkNotIsSet(this.doHotspotAnalysisIsSet(), "doHotspotAnalysis");
            this.doHotspotAnalysis = Objects.requireNonNull(doHotspotAnalysis, "doHotspotAnalysis");
            this.optBits |= 1L;
            return this;
        }

        @JsonProperty("bucketSize")
        @JsonFormat(
            shape = JsonFormat.Shape.STRING
        )
        @CanIgnoreReturnValue
        public final HotSpotAssessmentSettings.Builder bucketSize(Duration bucketSize) {
            checkNotIsSet(this.bucketSizeIsSet(), "bucketSize");
            this.bucketSize = Objects.requireNonNull(bucketSize, "bucketSize");
            this.optBits |= 2L;
            return this;
        }

        public HotSpotAssessmentSettings build() {
            return new HotSpotAssessmentSettings(this);
        }

        private boolean doHotspotAnalysisIsSet() {
            return (this.optBits & 1L) != 0L;
        }

        private boolean bucketSizeIsSet() {
            return (this.optBits & 2L) != 0L;
        }

        private static void checkNotIsSet(boolean isSet, String name) {
            if (isSet) {
                throw new IllegalStateException("Builder of HotSpotAssessmentSettings is strict, attribute is already set: ".concat(name));
            }
        }
    }

    @Generated(
        from = "AbstractHotSpotAssessmentSettings",
        generator = "Immutables"
    )
    private final class InitShim {
        private byte doHotspotAnalysisState;
        private Boolean doHotspotAnalysisValue;
        private byte bucketSizeState;
        private Duration bucketSizeValue;
        final HotSpotAssessmentSettings owner;

        private InitShim() {
            this.owner = HotSpotAssessmentSettings.this;
            this.doHotspotAnalysisState = 0;
            this.bucketSizeState = 0;
        }

        Boolean resolveDoHotspotAnalysis() {
            if (this.doHotspotAnalysisState == -1) {
                throw new IllegalStateException(this.buildInitCycleMessage());
            } else {
                if (this.doHotspotAnalysisState == 0) {
                    this.doHotspotAnalysisState = -1;
                    this.doHotspotAnalysisValue = Objects.requireNonNull(this.owner.superDoHotspotAnalysis(), "doHotspotAnalysis");
                    this.doHotspotAnalysisState = 1;
                }

                return this.doHotspotAnalysisValue;
            }
        }

        void setDoHotspotAnalysis(Boolean doHotspotAnalysis) {
            this.doHotspotAnalysisValue = doHotspotAnalysis;
            this.doHotspotAnalysisState = 1;
        }

        Duration resolveBucketSize() {
            if (this.bucketSizeState == -1) {
                throw new IllegalStateException(this.buildInitCycleMessage());
            } else {
                if (this.bucketSizeState == 0) {
                    this.bucketSizeState = -1;
                    this.bucketSizeValue = Objects.requireNonNull(this.owner.superBucketSize(), "bucketSize");
                    this.bucketSizeState = 1;
                }

                return this.bucketSizeValue;
            }
        }

        void setBucketSize(Duration bucketSize) {
            this.bucketSizeValue = bucketSize;
            this.bucketSizeState = 1;
        }

        private String buildInitCycleMessage() {
            List<String> attributes = new ArrayList<>();
            if (this.doHotspotAnalysisState == -1) {
                attributes.add("doHotspotAnalysis");
            }

            if (this.bucketSizeState == -1) {
                attributes.add("bucketSize");
            }

            return "Cannot build HotSpotAssessmentSettings, attribute initializers form cycle " + attributes;
        }
    }

    @Deprecated
    @JsonDeserialize
    @Generated(
        from = "AbstractHotSpotAssessmentSettings",
        generator = "Immutables"
    )
    static final class HotSpotAssessmentSettingsJson extends AbstractHotSpotAssessmentSettings {
        @JsonIgnore
        @Nullable
        Boolean doHotspotAnalysis;
        @JsonIgnore
        boolean doHotspotAnalysisSet;
        @JsonIgnore
        @Nullable
        Duration bucketSize;
        @JsonIgnore
        boolean bucketSizeSet;

        HotSpotAssessmentSettingsJson() {
        }

        @JsonProperty("doHotspotAnalysis")
        @Schema(description = "Enable or disable hot-spot analysis. If enabled, the result with the highest acceptable overtime is analyzed for periods where resource supply may be insufficient.", name = "doHotspotAnalysis", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
        @JsonFormat(
            shape = JsonFormat.Shape.STRING
        )
        public void setDoHotspotAnalysis(Boolean doHotspotAnalysis) {
            this.doHotspotAnalysis = doHotspotAnalysis;
            this.doHotspotAnalysisSet = null != doHotspotAnalysis;
        }

        @JsonProperty("bucketSize")
        @Schema(description = "Time interval used to split the planning horizon into equal-sized buckets for measuring and comparing resource availability and usage.", name = "bucketSize", implementation = String.class, example = "PT24H", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
        @JsonFormat(
            shape = JsonFormat.Shape.STRING
        )
        public void setBucketSize(Duration bucketSize) {
            this.bucketSize = bucketSize;
            this.bucketSizeSet = null != bucketSize;
        }

        @Override
        public Boolean doHotspotAnalysis() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Duration bucketSize() {
            throw new UnsupportedOperationException();
        }
    }
}
