package com.valtavo.jopt.config.types;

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
import java.time.Instant;
import java.time.ZoneId;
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
@JsonIgnoreProperties(ignoreUnknown = true)
@Schema(name = "MinimalRouteElementDetail", description = "A compact scheduling snapshot for a single node within a route. Contains only "
        + "the essential timing fields — arrival, service duration, departure, visitor id, and "
        + "the chosen working-hour and opening-hour indices. Used in lightweight result "
        + "representations and anchor details where full violation and idle-time breakdowns "
        + "are not needed.")
@Generated(from = "AbstractOptimizationConfig.AbstractMinimalRouteElementDetail", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class MinimalRouteElementDetail extends AbstractOptimizationConfig.AbstractMinimalRouteElementDetail {
    private final String elementId;
    private final Instant arrivalTime;
    private final Duration durationTime;
    private final Instant departureTime;
    private final ZoneId zoneId;
    private final String visitorId;
    private final int choosenWorkingHoursIndex;
    private final int chosenOpeningHoursIndex;
    private static final byte STAGE_INITIALIZING = -1;
    private static final byte STAGE_UNINITIALIZED = 0;
    private static final byte STAGE_INITIALIZED = 1;
    private transient volatile InitShim initShim = new InitShim();

    private MinimalRouteElementDetail(
            String elementId,
            Instant arrivalTime,
            Duration durationTime,
            Instant departureTime,
            ZoneId zoneId,
            String visitorId) {
        this.elementId = Objects.requireNonNull(elementId, "elementId");
        this.arrivalTime = Objects.requireNonNull(arrivalTime, "arrivalTime");
        this.durationTime = Objects.requireNonNull(durationTime, "durationTime");
        this.departureTime = Objects.requireNonNull(departureTime, "departureTime");
        this.zoneId = Objects.requireNonNull(zoneId, "zoneId");
        this.visitorId = Objects.requireNonNull(visitorId, "visitorId");
        this.choosenWorkingHoursIndex = this.initShim.choosenWorkingHoursIndex();
        this.chosenOpeningHoursIndex = this.initShim.chosenOpeningHoursIndex();
        this.initShim = null;
    }

    private MinimalRouteElementDetail(MinimalRouteElementDetail.Builder builder) {
        this.elementId = builder.elementId;
        this.arrivalTime = builder.arrivalTime;
        this.durationTime = builder.durationTime;
        this.departureTime = builder.departureTime;
        this.zoneId = builder.zoneId;
        this.visitorId = builder.visitorId;
        if (builder.choosenWorkingHoursIndexIsSet()) {
            initShim.choosenWorkingHoursIndex(builder.choosenWorkingHoursIndex);
        }
        if (builder.chosenOpeningHoursIndexIsSet()) {
            initShim.chosenOpeningHoursIndex(builder.chosenOpeningHoursIndex);
        }
        this.choosenWorkingHoursIndex = this.initShim.choosenWorkingHoursIndex();
        this.chosenOpeningHoursIndex = this.initShim.chosenOpeningHoursIndex();
        this.initShim = null;
    }

    private MinimalRouteElementDetail(
            String elementId,
            Instant arrivalTime,
            Duration durationTime,
            Instant departureTime,
            ZoneId zoneId,
            String visitorId,
            int choosenWorkingHoursIndex,
            int chosenOpeningHoursIndex) {
        this.elementId = elementId;
        this.arrivalTime = arrivalTime;
        this.durationTime = durationTime;
        this.departureTime = departureTime;
        this.zoneId = zoneId;
        this.visitorId = visitorId;
        this.choosenWorkingHoursIndex = choosenWorkingHoursIndex;
        this.chosenOpeningHoursIndex = chosenOpeningHoursIndex;
        this.initShim = null;
    }

    /**
     * @return The value of the {@code elementId} attribute
     */
    @Schema(description = "The elementId that the detail item belongs to.", name = "elementId", requiredMode = Schema.RequiredMode.REQUIRED, example = "Customer-A")
    @JsonProperty(value = "elementId", required = true)
    @Override
    public String elementId() {
        return elementId;
    }

    /**
     * @return The value of the {@code arrivalTime} attribute
     */
    @Schema(description = "The arrivalTime defines the time when a vistior (Resource) arrives at a node. It is possible that a Visitior needs to idle at the node until a node opens.", name = "arrivalTime", requiredMode = Schema.RequiredMode.REQUIRED, example = "2020-03-06T07:00:00Z")
    @JsonProperty(value = "arrivalTime", required = true)
    @Override
    public Instant arrivalTime() {
        return arrivalTime;
    }

    /**
     * @return The value of the {@code durationTime} attribute
     */
    @Schema(description = "The durationTime defines how long a node is serverd by a Visitor.", name = "durationTime", implementation = String.class, format = "duration", example = "PT120M", requiredMode = Schema.RequiredMode.REQUIRED)
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    @JsonProperty(value = "durationTime", required = true)
    @Override
    public Duration durationTime() {
        return durationTime;
    }

    /**
     * @return The value of the {@code departureTime} attribute
     */
    @Schema(description = "The departureTime defines the time a resource is leaving a node.", name = "departureTime", requiredMode = Schema.RequiredMode.REQUIRED, example = "2020-03-06T10:00:00Z")
    @JsonProperty(value = "departureTime", required = true)
    @Override
    public Instant departureTime() {
        return departureTime;
    }

    /**
     * @return The value of the {@code zoneId} attribute
     */
    @Schema(description = "The zoneId of detail", name = "zoneId", implementation = String.class, example = "UTC", requiredMode = Schema.RequiredMode.REQUIRED)
    @JsonProperty(value = "zoneId", required = true)
    @Override
    public ZoneId zoneId() {
        return zoneId;
    }

    /**
     * @return The value of the {@code visitorId} attribute
     */
    @Schema(description = "The visitorId. The id of the Visitor serving the element.", name = "visitorId", requiredMode = Schema.RequiredMode.REQUIRED, example = "Laura")
    @JsonProperty(value = "visitorId", required = true)
    @Override
    public String visitorId() {
        return visitorId;
    }

    /**
     * @return The value of the {@code choosenWorkingHoursIndex} attribute
     */
    @Schema(description = "Each visitor can have a list of workingHours. The choosenWorkingHoursIndex is the index of the Visitors workingHour in which the element is visited.", name = "choosenWorkingHoursIndex", requiredMode = Schema.RequiredMode.NOT_REQUIRED, example = "1")
    @JsonProperty("choosenWorkingHoursIndex")
    @Override
    public int choosenWorkingHoursIndex() {
        InitShim shim = this.initShim;
        return shim != null
                ? shim.choosenWorkingHoursIndex()
                : this.choosenWorkingHoursIndex;
    }

    /**
     * @return The value of the {@code chosenOpeningHoursIndex} attribute
     */
    @Schema(description = "Each node can have a list of openingHours. The chosenOpeningHoursIndex is the index of the node openingHour in which the node is visited.", name = "chosenOpeningHoursIndex", requiredMode = Schema.RequiredMode.NOT_REQUIRED, example = "1")
    @JsonProperty("chosenOpeningHoursIndex")
    @Override
    public int chosenOpeningHoursIndex() {
        InitShim shim = this.initShim;
        return shim != null
                ? shim.chosenOpeningHoursIndex()
                : this.chosenOpeningHoursIndex;
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractMinimalRouteElementDetail#elementId() elementId} attribute.
     * An equals check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for elementId
     * @return A modified copy of the {@code this} object
     */
    public final MinimalRouteElementDetail withElementId(String value) {
        String newValue = Objects.requireNonNull(value, "elementId");
        if (this.elementId.equals(newValue)) {
            return this;
        }
        return new MinimalRouteElementDetail(
                newValue,
                this.arrivalTime,
                this.durationTime,
                this.departureTime,
                this.zoneId,
                this.visitorId,
                this.choosenWorkingHoursIndex,
                this.chosenOpeningHoursIndex);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractMinimalRouteElementDetail#arrivalTime() arrivalTime} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for arrivalTime
     * @return A modified copy of {@code this} object
     */
    public final MinimalRouteElementDetail withArrivalTime(Instant value) {
        if (this.arrivalTime == value) {
            return this;
        }
        Instant newValue = Objects.requireNonNull(value, "arrivalTime");
        return new MinimalRouteElementDetail(
                this.elementId,
                newValue,
                this.durationTime,
                this.departureTime,
                this.zoneId,
                this.visitorId,
                this.choosenWorkingHoursIndex,
                this.chosenOpeningHoursIndex);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractMinimalRouteElementDetail#durationTime() durationTime} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for durationTime
     * @return A modified copy of {@code this} object
     */
    public final MinimalRouteElementDetail withDurationTime(Duration value) {
        if (this.durationTime == value) {
            return this;
        }
        Duration newValue = Objects.requireNonNull(value, "durationTime");
        return new MinimalRouteElementDetail(
                this.elementId,
                this.arrivalTime,
                newValue,
                this.departureTime,
                this.zoneId,
                this.visitorId,
                this.choosenWorkingHoursIndex,
                this.chosenOpeningHoursIndex);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractMinimalRouteElementDetail#departureTime() departureTime} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for departureTime
     * @return A modified copy of {@code this} object
     */
    public final MinimalRouteElementDetail withDepartureTime(Instant value) {
        if (this.departureTime == value) {
            return this;
        }
        Instant newValue = Objects.requireNonNull(value, "departureTime");
        return new MinimalRouteElementDetail(
                this.elementId,
                this.arrivalTime,
                this.durationTime,
                newValue,
                this.zoneId,
                this.visitorId,
                this.choosenWorkingHoursIndex,
                this.chosenOpeningHoursIndex);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractMinimalRouteElementDetail#zoneId() zoneId} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for zoneId
     * @return A modified copy of {@code this} object
     */
    public final MinimalRouteElementDetail withZoneId(ZoneId value) {
        if (this.zoneId == value) {
            return this;
        }
        ZoneId newValue = Objects.requireNonNull(value, "zoneId");
        return new MinimalRouteElementDetail(
                this.elementId,
                this.arrivalTime,
                this.durationTime,
                this.departureTime,
                newValue,
                this.visitorId,
                this.choosenWorkingHoursIndex,
                this.chosenOpeningHoursIndex);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractMinimalRouteElementDetail#visitorId() visitorId} attribute.
     * An equals check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for visitorId
     * @return A modified copy of the {@code this} object
     */
    public final MinimalRouteElementDetail withVisitorId(String value) {
        String newValue = Objects.requireNonNull(value, "visitorId");
        if (this.visitorId.equals(newValue)) {
            return this;
        }
        return new MinimalRouteElementDetail(
                this.elementId,
                this.arrivalTime,
                this.durationTime,
                this.departureTime,
                this.zoneId,
                newValue,
                this.choosenWorkingHoursIndex,
                this.chosenOpeningHoursIndex);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractMinimalRouteElementDetail#choosenWorkingHoursIndex() choosenWorkingHoursIndex} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for choosenWorkingHoursIndex
     * @return A modified copy of {@code this} object
     */
    public final MinimalRouteElementDetail withChoosenWorkingHoursIndex(int value) {
        if (this.choosenWorkingHoursIndex == value) {
            return this;
        }
        return new MinimalRouteElementDetail(
                this.elementId,
                this.arrivalTime,
                this.durationTime,
                this.departureTime,
                this.zoneId,
                this.visitorId,
                value,
                this.chosenOpeningHoursIndex);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractMinimalRouteElementDetail#chosenOpeningHoursIndex() chosenOpeningHoursIndex} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for chosenOpeningHoursIndex
     * @return A modified copy of {@code this} object
     */
    public final MinimalRouteElementDetail withChosenOpeningHoursIndex(int value) {
        if (this.chosenOpeningHoursIndex == value) {
            return this;
        }
        return new MinimalRouteElementDetail(
                this.elementId,
                this.arrivalTime,
                this.durationTime,
                this.departureTime,
                this.zoneId,
                this.visitorId,
                this.choosenWorkingHoursIndex,
                value);
    }

    /**
     * This instance is equal to all instances of {@code MinimalRouteElementDetail} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) {
            return true;
        }
        return another instanceof MinimalRouteElementDetail
                && equalsByValue((MinimalRouteElementDetail) another);
    }

    private boolean equalsByValue(MinimalRouteElementDetail another) {
        return elementId.equals(another.elementId)
                && arrivalTime.equals(another.arrivalTime)
                && durationTime.equals(another.durationTime)
                && departureTime.equals(another.departureTime)
                && zoneId.equals(another.zoneId)
                && visitorId.equals(another.visitorId)
                && choosenWorkingHoursIndex == another.choosenWorkingHoursIndex
                && chosenOpeningHoursIndex == another.chosenOpeningHoursIndex;
    }

    /**
     * Computes a hash code from attributes: {@code elementId}, {@code arrivalTime}, {@code durationTime}, {@code departureTime}, {@code zoneId}, {@code visitorId}, {@code choosenWorkingHoursIndex}, {@code chosenOpeningHoursIndex}.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + elementId.hashCode();
        h += (h << 5) + arrivalTime.hashCode();
        h += (h << 5) + durationTime.hashCode();
        h += (h << 5) + departureTime.hashCode();
        h += (h << 5) + zoneId.hashCode();
        h += (h << 5) + visitorId.hashCode();
        h += (h << 5) + choosenWorkingHoursIndex;
        h += (h << 5) + chosenOpeningHoursIndex;
        return h;
    }

    /**
     * Prints the immutable value {@code MinimalRouteElementDetail} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper("MinimalRouteElementDetail")
                .omitNullValues()
                .add("elementId", elementId)
                .add("arrivalTime", arrivalTime)
                .add("durationTime", durationTime)
                .add("departureTime", departureTime)
                .add("zoneId", zoneId)
                .add("visitorId", visitorId)
                .add("choosenWorkingHoursIndex", choosenWorkingHoursIndex)
                .add("chosenOpeningHoursIndex", chosenOpeningHoursIndex)
                .toString();
    }

    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static MinimalRouteElementDetail fromJson(Json json) {
        MinimalRouteElementDetail.Builder builder = (MinimalRouteElementDetail.Builder) MinimalRouteElementDetail.builder();
        if (json._elementId != null) {
            builder.elementId(json._elementId);
        }
        if (json._arrivalTime != null) {
            builder.arrivalTime(json._arrivalTime);
        }
        if (json._durationTime != null) {
            builder.durationTime(json._durationTime);
        }
        if (json._departureTime != null) {
            builder.departureTime(json._departureTime);
        }
        if (json._zoneId != null) {
            builder.zoneId(json._zoneId);
        }
        if (json._visitorId != null) {
            builder.visitorId(json._visitorId);
        }
        if (json.choosenWorkingHoursIndexIsSet) {
            builder.choosenWorkingHoursIndex(json._choosenWorkingHoursIndex);
        }
        if (json.chosenOpeningHoursIndexIsSet) {
            builder.chosenOpeningHoursIndex(json._chosenOpeningHoursIndex);
        }
        return builder.build();
    }

    /**
     * Construct a new immutable {@code MinimalRouteElementDetail} instance.
     * @param elementId The value for the {@code elementId} attribute
     * @param arrivalTime The value for the {@code arrivalTime} attribute
     * @param durationTime The value for the {@code durationTime} attribute
     * @param departureTime The value for the {@code departureTime} attribute
     * @param zoneId The value for the {@code zoneId} attribute
     * @param visitorId The value for the {@code visitorId} attribute
     * @return An immutable MinimalRouteElementDetail instance
     */
    public static MinimalRouteElementDetail of(String elementId, Instant arrivalTime, Duration durationTime, Instant departureTime, ZoneId zoneId, String visitorId) {
        return new MinimalRouteElementDetail(elementId, arrivalTime, durationTime, departureTime, zoneId, visitorId);
    }

    /**
     * Creates an immutable copy of a {@link AbstractOptimizationConfig.AbstractMinimalRouteElementDetail} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable MinimalRouteElementDetail instance
     */
    static MinimalRouteElementDetail copyOf(AbstractOptimizationConfig.AbstractMinimalRouteElementDetail instance) {
        if (instance instanceof MinimalRouteElementDetail) {
            return (MinimalRouteElementDetail) instance;
        }
        return MinimalRouteElementDetail.builder()
                .elementId(instance.elementId())
                .arrivalTime(instance.arrivalTime())
                .durationTime(instance.durationTime())
                .departureTime(instance.departureTime())
                .zoneId(instance.zoneId())
                .visitorId(instance.visitorId())
                .choosenWorkingHoursIndex(instance.choosenWorkingHoursIndex())
                .chosenOpeningHoursIndex(instance.chosenOpeningHoursIndex())
                .build();
    }

    /**
     * Creates a builder for {@link MinimalRouteElementDetail MinimalRouteElementDetail}.
     * <pre>
     * MinimalRouteElementDetail.builder()
     *    .elementId(String) // required {@link AbstractOptimizationConfig.AbstractMinimalRouteElementDetail#elementId() elementId}
     *    .arrivalTime(java.time.Instant) // required {@link AbstractOptimizationConfig.AbstractMinimalRouteElementDetail#arrivalTime() arrivalTime}
     *    .durationTime(java.time.Duration) // required {@link AbstractOptimizationConfig.AbstractMinimalRouteElementDetail#durationTime() durationTime}
     *    .departureTime(java.time.Instant) // required {@link AbstractOptimizationConfig.AbstractMinimalRouteElementDetail#departureTime() departureTime}
     *    .zoneId(java.time.ZoneId) // required {@link AbstractOptimizationConfig.AbstractMinimalRouteElementDetail#zoneId() zoneId}
     *    .visitorId(String) // required {@link AbstractOptimizationConfig.AbstractMinimalRouteElementDetail#visitorId() visitorId}
     *    .choosenWorkingHoursIndex(int) // optional {@link AbstractOptimizationConfig.AbstractMinimalRouteElementDetail#choosenWorkingHoursIndex() choosenWorkingHoursIndex}
     *    .chosenOpeningHoursIndex(int) // optional {@link AbstractOptimizationConfig.AbstractMinimalRouteElementDetail#chosenOpeningHoursIndex() chosenOpeningHoursIndex}
     *    .build();
     * </pre>
     * @return A new MinimalRouteElementDetail builder
     */
    public static MinimalRouteElementDetail.ElementIdBuildStage builder() {
        return new MinimalRouteElementDetail.Builder();
    }

    /**
     * Builds instances of {@link MinimalRouteElementDetail MinimalRouteElementDetail}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @Generated(from = "AbstractOptimizationConfig.AbstractMinimalRouteElementDetail", generator = "Immutables")
    @NotThreadSafe
    public static final class Builder implements MinimalRouteElementDetail.ElementIdBuildStage, MinimalRouteElementDetail.ArrivalTimeBuildStage, MinimalRouteElementDetail.DurationTimeBuildStage, MinimalRouteElementDetail.DepartureTimeBuildStage, MinimalRouteElementDetail.ZoneIdBuildStage, MinimalRouteElementDetail.VisitorIdBuildStage, MinimalRouteElementDetail.BuildFinal {
        private static final long INIT_BIT_ELEMENT_ID = 0x1L;
        private static final long INIT_BIT_ARRIVAL_TIME = 0x2L;
        private static final long INIT_BIT_DURATION_TIME = 0x4L;
        private static final long INIT_BIT_DEPARTURE_TIME = 0x8L;
        private static final long INIT_BIT_ZONE_ID = 0x10L;
        private static final long INIT_BIT_VISITOR_ID = 0x20L;
        private static final long OPT_BIT_CHOOSEN_WORKING_HOURS_INDEX = 0x1L;
        private static final long OPT_BIT_CHOSEN_OPENING_HOURS_INDEX = 0x2L;
        private long initBits = 0x3fL;
        private long optBits;

        @Nullable
        private String elementId;
        @Nullable
        private Instant arrivalTime;
        @Nullable
        private Duration durationTime;
        @Nullable
        private Instant departureTime;
        @Nullable
        private ZoneId zoneId;
        @Nullable
        private String visitorId;
        private int choosenWorkingHoursIndex;
        private int chosenOpeningHoursIndex;

        private Builder() {
        }

        /**
         * Initializes the value for the {@link AbstractOptimizationConfig.AbstractMinimalRouteElementDetail#elementId() elementId} attribute.
         * @param elementId The value for elementId
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        @Override
        @JsonProperty(value = "elementId", required = true)
        public final MinimalRouteElementDetail.Builder elementId(String elementId) {
            checkNotIsSet(elementIdIsSet(), "elementId");
            this.elementId = Objects.requireNonNull(elementId, "elementId");
            initBits &= ~INIT_BIT_ELEMENT_ID;
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractOptimizationConfig.AbstractMinimalRouteElementDetail#arrivalTime() arrivalTime} attribute.
         * @param arrivalTime The value for arrivalTime
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        @Override
        @JsonProperty(value = "arrivalTime", required = true)
        public final MinimalRouteElementDetail.Builder arrivalTime(Instant arrivalTime) {
            checkNotIsSet(arrivalTimeIsSet(), "arrivalTime");
            this.arrivalTime = Objects.requireNonNull(arrivalTime, "arrivalTime");
            initBits &= ~INIT_BIT_ARRIVAL_TIME;
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractOptimizationConfig.AbstractMinimalRouteElementDetail#durationTime() durationTime} attribute.
         * @param durationTime The value for durationTime
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        @Override
        @JsonFormat(shape = JsonFormat.Shape.STRING)
        @JsonProperty(value = "durationTime", required = true)
        public final MinimalRouteElementDetail.Builder durationTime(Duration durationTime) {
            checkNotIsSet(durationTimeIsSet(), "durationTime");
            this.durationTime = Objects.requireNonNull(durationTime, "durationTime");
            initBits &= ~INIT_BIT_DURATION_TIME;
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractOptimizationConfig.AbstractMinimalRouteElementDetail#departureTime() departureTime} attribute.
         * @param departureTime The value for departureTime
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        @Override
        @JsonProperty(value = "departureTime", required = true)
        public final MinimalRouteElementDetail.Builder departureTime(Instant departureTime) {
            checkNotIsSet(departureTimeIsSet(), "departureTime");
            this.departureTime = Objects.requireNonNull(departureTime, "departureTime");
            initBits &= ~INIT_BIT_DEPARTURE_TIME;
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractOptimizationConfig.AbstractMinimalRouteElementDetail#zoneId() zoneId} attribute.
         * @param zoneId The value for zoneId
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        @Override
        @JsonProperty(value = "zoneId", required = true)
        public final MinimalRouteElementDetail.Builder zoneId(ZoneId zoneId) {
            checkNotIsSet(zoneIdIsSet(), "zoneId");
            this.zoneId = Objects.requireNonNull(zoneId, "zoneId");
            initBits &= ~INIT_BIT_ZONE_ID;
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractOptimizationConfig.AbstractMinimalRouteElementDetail#visitorId() visitorId} attribute.
         * @param visitorId The value for visitorId
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        @Override
        @JsonProperty(value = "visitorId", required = true)
        public final MinimalRouteElementDetail.Builder visitorId(String visitorId) {
            checkNotIsSet(visitorIdIsSet(), "visitorId");
            this.visitorId = Objects.requireNonNull(visitorId, "visitorId");
            initBits &= ~INIT_BIT_VISITOR_ID;
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractOptimizationConfig.AbstractMinimalRouteElementDetail#choosenWorkingHoursIndex() choosenWorkingHoursIndex} attribute.
         * @param choosenWorkingHoursIndex The value for choosenWorkingHoursIndex
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        @Override
        @JsonProperty("choosenWorkingHoursIndex")
        public final MinimalRouteElementDetail.Builder choosenWorkingHoursIndex(int choosenWorkingHoursIndex) {
            checkNotIsSet(choosenWorkingHoursIndexIsSet(), "choosenWorkingHoursIndex");
            this.choosenWorkingHoursIndex = choosenWorkingHoursIndex;
            optBits |= OPT_BIT_CHOOSEN_WORKING_HOURS_INDEX;
            return this;
        }

        /**
         * Initializes the value for the {@link AbstractOptimizationConfig.AbstractMinimalRouteElementDetail#chosenOpeningHoursIndex() chosenOpeningHoursIndex} attribute.
         * @param chosenOpeningHoursIndex The value for chosenOpeningHoursIndex
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        @Override
        @JsonProperty("chosenOpeningHoursIndex")
        public final MinimalRouteElementDetail.Builder chosenOpeningHoursIndex(int chosenOpeningHoursIndex) {
            checkNotIsSet(chosenOpeningHoursIndexIsSet(), "chosenOpeningHoursIndex");
            this.chosenOpeningHoursIndex = chosenOpeningHoursIndex;
            optBits |= OPT_BIT_CHOSEN_OPENING_HOURS_INDEX;
            return this;
        }

        /**
         * Builds a new {@link MinimalRouteElementDetail MinimalRouteElementDetail}.
         * @return An immutable instance of MinimalRouteElementDetail
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        @Override
        public MinimalRouteElementDetail build() {
            checkRequiredAttributes();
            return new MinimalRouteElementDetail(this);
        }

        private boolean choosenWorkingHoursIndexIsSet() {
            return (optBits & OPT_BIT_CHOOSEN_WORKING_HOURS_INDEX) != 0;
        }

        private boolean chosenOpeningHoursIndexIsSet() {
            return (optBits & OPT_BIT_CHOSEN_OPENING_HOURS_INDEX) != 0;
        }

        private boolean elementIdIsSet() {
            return (initBits & INIT_BIT_ELEMENT_ID) == 0;
        }

        private boolean arrivalTimeIsSet() {
            return (initBits & INIT_BIT_ARRIVAL_TIME) == 0;
        }

        private boolean durationTimeIsSet() {
            return (initBits & INIT_BIT_DURATION_TIME) == 0;
        }

        private boolean departureTimeIsSet() {
            return (initBits & INIT_BIT_DEPARTURE_TIME) == 0;
        }

        private boolean zoneIdIsSet() {
            return (initBits & INIT_BIT_ZONE_ID) == 0;
        }

        private boolean visitorIdIsSet() {
            return (initBits & INIT_BIT_VISITOR_ID) == 0;
        }

        private static void checkNotIsSet(boolean isSet, String name) {
            if (isSet) {
                throw new IllegalStateException("Builder of MinimalRouteElementDetail is strict, attribute is already set: " + name);
            }
        }

        private void checkRequiredAttributes() {
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if (!elementIdIsSet()) {
                attributes.add("elementId");
            }
            if (!arrivalTimeIsSet()) {
                attributes.add("arrivalTime");
            }
            if (!durationTimeIsSet()) {
                attributes.add("durationTime");
            }
            if (!departureTimeIsSet()) {
                attributes.add("departureTime");
            }
            if (!zoneIdIsSet()) {
                attributes.add("zoneId");
            }
            if (!visitorIdIsSet()) {
                attributes.add("visitorId");
            }
            return "Cannot build MinimalRouteElementDetail, some of required attributes are not set " + attributes;
        }
    }

    /**
     * First build stage of {@code MinimalRouteElementDetail}, which takes {@code elementId}.
     * @see MinimalRouteElementDetail#builder()
     */
    @Generated(from = "AbstractOptimizationConfig.AbstractMinimalRouteElementDetail", generator = "Immutables")
    public interface BuildStart {

        /**
         * Initializes the value for the {@link AbstractOptimizationConfig.AbstractMinimalRouteElementDetail#elementId() elementId} attribute.
         * @param elementId The value for elementId
         * @return A next build step initialized with {@code elementId}
         */
        MinimalRouteElementDetail.ArrivalTimeBuildStage elementId(String elementId);
    }

    /**
     * Build stage returned by {@link MinimalRouteElementDetail#builder()}, expecting {@code elementId}.
     * @see MinimalRouteElementDetail#builder()
     */
    @Generated(from = "AbstractOptimizationConfig.AbstractMinimalRouteElementDetail", generator = "Immutables")
    public interface ElementIdBuildStage extends BuildStart {}

    /**
     * Build step that was initialized with {@code elementId}.
     */
    @Generated(from = "AbstractOptimizationConfig.AbstractMinimalRouteElementDetail", generator = "Immutables")
    public interface ArrivalTimeBuildStage {

        /**
         * Initializes the value for the {@link AbstractOptimizationConfig.AbstractMinimalRouteElementDetail#arrivalTime() arrivalTime} attribute.
         * @param arrivalTime The value for arrivalTime
         * @return A next build step initialized with {@code arrivalTime}
         */
        MinimalRouteElementDetail.DurationTimeBuildStage arrivalTime(Instant arrivalTime);
    }

    /**
     * Build step that was initialized with {@code arrivalTime}.
     */
    @Generated(from = "AbstractOptimizationConfig.AbstractMinimalRouteElementDetail", generator = "Immutables")
    public interface DurationTimeBuildStage {

        /**
         * Initializes the value for the {@link AbstractOptimizationConfig.AbstractMinimalRouteElementDetail#durationTime() durationTime} attribute.
         * @param durationTime The value for durationTime
         * @return A next build step initialized with {@code durationTime}
         */
        MinimalRouteElementDetail.DepartureTimeBuildStage durationTime(Duration durationTime);
    }

    /**
     * Build step that was initialized with {@code durationTime}.
     */
    @Generated(from = "AbstractOptimizationConfig.AbstractMinimalRouteElementDetail", generator = "Immutables")
    public interface DepartureTimeBuildStage {

        /**
         * Initializes the value for the {@link AbstractOptimizationConfig.AbstractMinimalRouteElementDetail#departureTime() departureTime} attribute.
         * @param departureTime The value for departureTime
         * @return A next build step initialized with {@code departureTime}
         */
        MinimalRouteElementDetail.ZoneIdBuildStage departureTime(Instant departureTime);
    }

    /**
     * Build step that was initialized with {@code departureTime}.
     */
    @Generated(from = "AbstractOptimizationConfig.AbstractMinimalRouteElementDetail", generator = "Immutables")
    public interface ZoneIdBuildStage {

        /**
         * Initializes the value for the {@link AbstractOptimizationConfig.AbstractMinimalRouteElementDetail#zoneId() zoneId} attribute.
         * @param zoneId The value for zoneId
         * @return A next build step initialized with {@code zoneId}
         */
        MinimalRouteElementDetail.VisitorIdBuildStage zoneId(ZoneId zoneId);
    }

    /**
     * Build step that was initialized with {@code zoneId}.
     */
    @Generated(from = "AbstractOptimizationConfig.AbstractMinimalRouteElementDetail", generator = "Immutables")
    public interface VisitorIdBuildStage {

        /**
         * Initializes the value for the {@link AbstractOptimizationConfig.AbstractMinimalRouteElementDetail#visitorId() visitorId} attribute.
         * @param visitorId The value for visitorId
         * @return A next build step initialized with {@code visitorId}
         */
        MinimalRouteElementDetail.BuildFinal visitorId(String visitorId);
    }

    /**
     * Build step that was initialized with all required attributes.<br>
     * Call {@link #build()} to complete the builder
     */
    @Generated(from = "AbstractOptimizationConfig.AbstractMinimalRouteElementDetail", generator = "Immutables")
    public interface BuildFinal {

        /**
         * Initializes the value for the {@link AbstractOptimizationConfig.AbstractMinimalRouteElementDetail#choosenWorkingHoursIndex() choosenWorkingHoursIndex} attribute.
         * @param choosenWorkingHoursIndex The value for choosenWorkingHoursIndex
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
         MinimalRouteElementDetail.BuildFinal choosenWorkingHoursIndex(int choosenWorkingHoursIndex);

        /**
         * Initializes the value for the {@link AbstractOptimizationConfig.AbstractMinimalRouteElementDetail#chosenOpeningHoursIndex() chosenOpeningHoursIndex} attribute.
         * @param chosenOpeningHoursIndex The value for chosenOpeningHoursIndex
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
         MinimalRouteElementDetail.BuildFinal chosenOpeningHoursIndex(int chosenOpeningHoursIndex);

        /**
         * Builds a new {@link MinimalRouteElementDetail MinimalRouteElementDetail}.
         * @return An immutable instance of MinimalRouteElementDetail
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
         MinimalRouteElementDetail build();
    }

    /**
     * Utility type used to correctly order initialization of constructor parameters.
     */
    @Generated(from = "AbstractOptimizationConfig.AbstractMinimalRouteElementDetail", generator = "Immutables")
    private final class InitShim {
        private byte choosenWorkingHoursIndexBuildStage = STAGE_UNINITIALIZED;
        private int choosenWorkingHoursIndex;

        int choosenWorkingHoursIndex() {
            if (choosenWorkingHoursIndexBuildStage == STAGE_INITIALIZING) {
                throw new IllegalStateException(formatInitCycleMessage());
            }
            if (choosenWorkingHoursIndexBuildStage == STAGE_UNINITIALIZED) {
                choosenWorkingHoursIndexBuildStage = STAGE_INITIALIZING;
                this.choosenWorkingHoursIndex = MinimalRouteElementDetail.super.choosenWorkingHoursIndex();
                choosenWorkingHoursIndexBuildStage = STAGE_INITIALIZED;
            }
            return this.choosenWorkingHoursIndex;
        }

        void choosenWorkingHoursIndex(int choosenWorkingHoursIndex) {
            this.choosenWorkingHoursIndex = choosenWorkingHoursIndex;
            choosenWorkingHoursIndexBuildStage = STAGE_INITIALIZED;
        }
        private byte chosenOpeningHoursIndexBuildStage = STAGE_UNINITIALIZED;
        private int chosenOpeningHoursIndex;

        int chosenOpeningHoursIndex() {
            if (chosenOpeningHoursIndexBuildStage == STAGE_INITIALIZING) {
                throw new IllegalStateException(formatInitCycleMessage());
            }
            if (chosenOpeningHoursIndexBuildStage == STAGE_UNINITIALIZED) {
                chosenOpeningHoursIndexBuildStage = STAGE_INITIALIZING;
                this.chosenOpeningHoursIndex = MinimalRouteElementDetail.super.chosenOpeningHoursIndex();
                chosenOpeningHoursIndexBuildStage = STAGE_INITIALIZED;
            }
            return this.chosenOpeningHoursIndex;
        }

        void chosenOpeningHoursIndex(int chosenOpeningHoursIndex) {
            this.chosenOpeningHoursIndex = chosenOpeningHoursIndex;
            chosenOpeningHoursIndexBuildStage = STAGE_INITIALIZED;
        }

        private String formatInitCycleMessage() {
            List<String> attributes = new ArrayList<>();
            if (choosenWorkingHoursIndexBuildStage == STAGE_INITIALIZING) attributes.add("choosenWorkingHoursIndex");
            if (chosenOpeningHoursIndexBuildStage == STAGE_INITIALIZING) attributes.add("chosenOpeningHoursIndex");
            return "Cannot build MinimalRouteElementDetail, attribute initializers form cycle " + attributes;
        }
    }

    /**
     * Generated JSON-binding class for {@link MinimalRouteElementDetail MinimalRouteElementDetail}.
     * Instances of this class couldn't be used directly.
     */
    @Deprecated
    @JsonDeserialize
    @Generated(from = "AbstractOptimizationConfig.AbstractMinimalRouteElementDetail", generator = "Immutables")
    static final class Json extends AbstractOptimizationConfig.AbstractMinimalRouteElementDetail {
        @JsonIgnore @Nullable String _elementId;
        @JsonIgnore @Nullable Instant _arrivalTime;
        @JsonIgnore @Nullable Duration _durationTime;
        @JsonIgnore @Nullable Instant _departureTime;
        @JsonIgnore @Nullable ZoneId _zoneId;
        @JsonIgnore @Nullable String _visitorId;
        @JsonIgnore int _choosenWorkingHoursIndex;
        @JsonIgnore boolean choosenWorkingHoursIndexIsSet;
        @JsonIgnore int _chosenOpeningHoursIndex;
        @JsonIgnore boolean chosenOpeningHoursIndexIsSet;

        /**
         * @param elementId The value for the {@code elementId} attribute
         */
        @JsonProperty(value = "elementId", required = true)
        @Schema(description = "The elementId that the detail item belongs to.", name = "elementId", requiredMode = Schema.RequiredMode.REQUIRED, example = "Customer-A")
        public void setElementId(String elementId) {
            this._elementId = elementId;
        }

        /**
         * @param arrivalTime The value for the {@code arrivalTime} attribute
         */
        @JsonProperty(value = "arrivalTime", required = true)
        @Schema(description = "The arrivalTime defines the time when a vistior (Resource) arrives at a node. It is possible that a Visitior needs to idle at the node until a node opens.", name = "arrivalTime", requiredMode = Schema.RequiredMode.REQUIRED, example = "2020-03-06T07:00:00Z")
        public void setArrivalTime(Instant arrivalTime) {
            this._arrivalTime = arrivalTime;
        }

        /**
         * @param durationTime The value for the {@code durationTime} attribute
         */
        @JsonFormat(shape = JsonFormat.Shape.STRING)
        @JsonProperty(value = "durationTime", required = true)
        @Schema(description = "The durationTime defines how long a node is serverd by a Visitor.", name = "durationTime", implementation = String.class, format = "duration", example = "PT120M", requiredMode = Schema.RequiredMode.REQUIRED)
        public void setDurationTime(Duration durationTime) {
            this._durationTime = durationTime;
        }

        /**
         * @param departureTime The value for the {@code departureTime} attribute
         */
        @JsonProperty(value = "departureTime", required = true)
        @Schema(description = "The departureTime defines the time a resource is leaving a node.", name = "departureTime", requiredMode = Schema.RequiredMode.REQUIRED, example = "2020-03-06T10:00:00Z")
        public void setDepartureTime(Instant departureTime) {
            this._departureTime = departureTime;
        }

        /**
         * @param zoneId The value for the {@code zoneId} attribute
         */
        @JsonProperty(value = "zoneId", required = true)
        @Schema(description = "The zoneId of detail", name = "zoneId", implementation = String.class, example = "UTC", requiredMode = Schema.RequiredMode.REQUIRED)
        public void setZoneId(ZoneId zoneId) {
            this._zoneId = zoneId;
        }

        /**
         * @param visitorId The value for the {@code visitorId} attribute
         */
        @JsonProperty(value = "visitorId", required = true)
        @Schema(description = "The visitorId. The id of the Visitor serving the element.", name = "visitorId", requiredMode = Schema.RequiredMode.REQUIRED, example = "Laura")
        public void setVisitorId(String visitorId) {
            this._visitorId = visitorId;
        }

        /**
         * @param choosenWorkingHoursIndex The value for the {@code choosenWorkingHoursIndex} attribute
         */
        @JsonProperty("choosenWorkingHoursIndex")
        @Schema(description = "Each visitor can have a list of workingHours. The choosenWorkingHoursIndex is the index of the Visitors workingHour in which the element is visited.", name = "choosenWorkingHoursIndex", requiredMode = Schema.RequiredMode.NOT_REQUIRED, example = "1")
        public void setChoosenWorkingHoursIndex(int choosenWorkingHoursIndex) {
            this._choosenWorkingHoursIndex = choosenWorkingHoursIndex;
            this.choosenWorkingHoursIndexIsSet = true;
        }

        /**
         * @param chosenOpeningHoursIndex The value for the {@code chosenOpeningHoursIndex} attribute
         */
        @JsonProperty("chosenOpeningHoursIndex")
        @Schema(description = "Each node can have a list of openingHours. The chosenOpeningHoursIndex is the index of the node openingHour in which the node is visited.", name = "chosenOpeningHoursIndex", requiredMode = Schema.RequiredMode.NOT_REQUIRED, example = "1")
        public void setChosenOpeningHoursIndex(int chosenOpeningHoursIndex) {
            this._chosenOpeningHoursIndex = chosenOpeningHoursIndex;
            this.chosenOpeningHoursIndexIsSet = true;
        }

        @Override
        public String elementId() { throw new UnsupportedOperationException(); }

        @Override
        public Instant arrivalTime() { throw new UnsupportedOperationException(); }

        @Override
        public Duration durationTime() { throw new UnsupportedOperationException(); }

        @Override
        public Instant departureTime() { throw new UnsupportedOperationException(); }

        @Override
        public ZoneId zoneId() { throw new UnsupportedOperationException(); }

        @Override
        public String visitorId() { throw new UnsupportedOperationException(); }

        @Override
        public int choosenWorkingHoursIndex() { throw new UnsupportedOperationException(); }

        @Override
        public int chosenOpeningHoursIndex() { throw new UnsupportedOperationException(); }
    }
}
