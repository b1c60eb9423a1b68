package com.valtavo.jopt.member.unit.nodeedge.reduced;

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
import javax.measure.Quantity;
import javax.measure.quantity.Length;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

/**
 * Immutable implementation of {@link AbstractReducedNodeEdgeConnectorItem}.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
@Generated(from = "AbstractReducedNodeEdgeConnectorItem", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class ReducedNodeEdgeConnectorItem extends AbstractReducedNodeEdgeConnectorItem {
    private final Quantity<Length> distance;
    private final Duration time;
    private final String fromElementId;
    private final String toElementId;

    private ReducedNodeEdgeConnectorItem(Quantity<Length> distance, Duration time, String fromElementId,
            String toElementId) {
        this.distance = Objects.requireNonNull(distance, "distance");
        this.time = Objects.requireNonNull(time, "time");
        this.fromElementId = Objects.requireNonNull(fromElementId, "fromElementId");
        this.toElementId = Objects.requireNonNull(toElementId, "toElementId");
    }

    private ReducedNodeEdgeConnectorItem(ReducedNodeEdgeConnectorItem original, Quantity<Length> distance,
            Duration time, String fromElementId, String toElementId) {
        this.distance = distance;
        this.time = time;
        this.fromElementId = fromElementId;
        this.toElementId = toElementId;
    }

    @Override
    @JsonProperty(value = "distance", required = true)
    @Schema(name = "distance", requiredMode = Schema.RequiredMode.REQUIRED, example = "100.0 km", implementation = String.class, description = "The distance of the hook connection.")
    public Quantity<Length> distance() {
        return distance;
    }

    @Override
    @JsonProperty(value = "time", required = true)
    @Schema(name = "time", requiredMode = Schema.RequiredMode.REQUIRED, example = "PT30M", implementation = String.class, format = "duration", description = "The time needed to pass the hook connection.")
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    public Duration time() {
        return time;
    }

    @Override
    @JsonProperty(value = "fromElementId", required = true)
    @Schema(name = "fromElementId", requiredMode = Schema.RequiredMode.REQUIRED, example = "MyStartElementId" ,description = "The fromElementId defines the element where the connections starts.")
    public String fromElementId() {
        return fromElementId;
    }

    @Override
    @JsonProperty(value = "toElementId", required = true)
    @Schema(name = "toElementId", requiredMode = Schema.RequiredMode.REQUIRED, example = "MyToElementId" ,description = "The toElementId defines the element where the connections ends.")
    public String toElementId() {
        return toElementId;
    }

    public final ReducedNodeEdgeConnectorItem withDistance(Quantity<Length> value) {
        if (distance == value) {
            return this;
        }
        Quantity<Length> newValue = Objects.requireNonNull(value, "distance");
        return new ReducedNodeEdgeConnectorItem(this, newValue, time, fromElementId, toElementId);
    }

    public final ReducedNodeEdgeConnectorItem withTime(Duration value) {
        if (time == value) {
            return this;
        }
        Duration newValue = Objects.requireNonNull(value, "time");
        return new ReducedNodeEdgeConnectorItem(this, distance, newValue, fromElementId, toElementId);
    }

    public final ReducedNodeEdgeConnectorItem withFromElementId(String value) {
        String newValue = Objects.requireNonNull(value, "fromElementId");
        if (fromElementId.equals(newValue)) {
            return this;
        }
        return new ReducedNodeEdgeConnectorItem(this, distance, time, newValue, toElementId);
    }

    public final ReducedNodeEdgeConnectorItem withToElementId(String value) {
        String newValue = Objects.requireNonNull(value, "toElementId");
        if (toElementId.equals(newValue)) {
            return this;
        }
        return new ReducedNodeEdgeConnectorItem(this, distance, time, fromElementId, newValue);
    }

    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) {
            return true;
        }
        return another instanceof ReducedNodeEdgeConnectorItem && equalsByValue((ReducedNodeEdgeConnectorItem) another);
    }

    private boolean equalsByValue(ReducedNodeEdgeConnectorItem another) {
        return distance.equals(another.distance) && time.equals(another.time)
                && fromElementId.equals(another.fromElementId) && toElementId.equals(another.toElementId);
    }

    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + distance.hashCode();
        h += (h << 5) + time.hashCode();
        h += (h << 5) + fromElementId.hashCode();
        h += (h << 5) + toElementId.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper("ReducedNodeEdgeConnectorItem").omitNullValues().add("distance", distance)
                .add("time", time).add("fromElementId", fromElementId).add("toElementId", toElementId).toString();
    }

    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static ReducedNodeEdgeConnectorItem fromJson(Json json) {
        Builder builder = (Builder) builder();
        if (json.distance != null) {
            builder.distance(json.distance);
        }
        if (json.time != null) {
            builder.time(json.time);
        }
        if (json.fromElementId != null) {
            builder.fromElementId(json.fromElementId);
        }
        if (json.toElementId != null) {
            builder.toElementId(json.toElementId);
        }
        return builder.build();
    }

    public static ReducedNodeEdgeConnectorItem of(Quantity<Length> distance, Duration time, String fromElementId,
            String toElementId) {
        return new ReducedNodeEdgeConnectorItem(distance, time, fromElementId, toElementId);
    }

    /**
     * Creates a new builder.
     *
     * @return the new builder
     */
    public static ReducedNodeEdgeConnectorItem.DistanceBuildStage builder() {
        return new Builder();
    }

    /**
     * Mutable holder used only to read the attributes from JSON.
     */
    @Deprecated
    @JsonDeserialize
    @Generated(from = "AbstractReducedNodeEdgeConnectorItem", generator = "Immutables")
    static final class Json extends AbstractReducedNodeEdgeConnectorItem {
        @JsonIgnore
        @Nullable
        Quantity<Length> distance;
        @JsonIgnore
        @Nullable
        Duration time;
        @JsonIgnore
        @Nullable
        String fromElementId;
        @JsonIgnore
        @Nullable
        String toElementId;

        @JsonProperty(value = "distance", required = true)
        @Schema(name = "distance", requiredMode = Schema.RequiredMode.REQUIRED, example = "100.0 km", implementation = String.class, description = "The distance of the hook connection.")
        public void setDistance(Quantity<Length> distance) {
            this.distance = distance;
        }

        @JsonProperty(value = "time", required = true)
        @Schema(name = "time", requiredMode = Schema.RequiredMode.REQUIRED, example = "PT30M", implementation = String.class, format = "duration", description = "The time needed to pass the hook connection.")
        @JsonFormat(shape = JsonFormat.Shape.STRING)
        public void setTime(Duration time) {
            this.time = time;
        }

        @JsonProperty(value = "fromElementId", required = true)
        @Schema(name = "fromElementId", requiredMode = Schema.RequiredMode.REQUIRED, example = "MyStartElementId" ,description = "The fromElementId defines the element where the connections starts.")
        public void setFromElementId(String fromElementId) {
            this.fromElementId = fromElementId;
        }

        @JsonProperty(value = "toElementId", required = true)
        @Schema(name = "toElementId", requiredMode = Schema.RequiredMode.REQUIRED, example = "MyToElementId" ,description = "The toElementId defines the element where the connections ends.")
        public void setToElementId(String toElementId) {
            this.toElementId = toElementId;
        }

        @Override
        public Quantity<Length> distance() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Duration time() {
            throw new UnsupportedOperationException();
        }

        @Override
        public String fromElementId() {
            throw new UnsupportedOperationException();
        }

        @Override
        public String toElementId() {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * The builder used to create an immutable {@link ReducedNodeEdgeConnectorItem} instance.
     */
    @Generated(from = "AbstractReducedNodeEdgeConnectorItem", generator = "Immutables")
    @NotThreadSafe
    public static final class Builder implements ReducedNodeEdgeConnectorItem.BuildFinal,
            ReducedNodeEdgeConnectorItem.DistanceBuildStage, ReducedNodeEdgeConnectorItem.FromElementIdBuildStage,
            ReducedNodeEdgeConnectorItem.TimeBuildStage, ReducedNodeEdgeConnectorItem.ToElementIdBuildStage {

        private static final long INIT_BIT_DISTANCE = 0x1L;
        private static final long INIT_BIT_TIME = 0x2L;
        private static final long INIT_BIT_FROM_ELEMENT_ID = 0x4L;
        private static final long INIT_BIT_TO_ELEMENT_ID = 0x8L;
        private long initBits = 0xfL;

        @Nullable
        private Quantity<Length> distance;
        @Nullable
        private Duration time;
        @Nullable
        private String fromElementId;
        @Nullable
        private String toElementId;

        private Builder() {
        }

        /**
         * Initializes the value for the {@link ReducedNodeEdgeConnectorItem#distance() distance} attribute.
         *
         * @param distance The value for distance
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty(value = "distance", required = true)
        @CanIgnoreReturnValue
        public final Builder distance(Quantity<Length> distance) {
            checkNotIsSet(distanceIsSet(), "distance");
            this.distance = Objects.requireNonNull(distance, "distance");
            initBits &= ~INIT_BIT_DISTANCE;

            return this;
        }

        /**
         * Initializes the value for the {@link ReducedNodeEdgeConnectorItem#time() time} attribute.
         *
         * @param time The value for time
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty(value = "time", required = true)
        @JsonFormat(shape = JsonFormat.Shape.STRING)
        @CanIgnoreReturnValue
        public final Builder time(Duration time) {
            checkNotIsSet(timeIsSet(), "time");
            this.time = Objects.requireNonNull(time, "time");
            initBits &= ~INIT_BIT_TIME;

            return this;
        }

        /**
         * Initializes the value for the {@link ReducedNodeEdgeConnectorItem#fromElementId() fromElementId} attribute.
         *
         * @param fromElementId The value for fromElementId
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty(value = "fromElementId", required = true)
        @CanIgnoreReturnValue
        public final Builder fromElementId(String fromElementId) {
            checkNotIsSet(fromElementIdIsSet(), "fromElementId");
            this.fromElementId = Objects.requireNonNull(fromElementId, "fromElementId");
            initBits &= ~INIT_BIT_FROM_ELEMENT_ID;
            return this;
        }

        /**
         * Initializes the value for the {@link ReducedNodeEdgeConnectorItem#toElementId() toElementId} attribute.
         *
         * @param toElementId The value for toElementId
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty(value = "toElementId", required = true)
        @CanIgnoreReturnValue
        public final Builder toElementId(String toElementId) {
            checkNotIsSet(toElementIdIsSet(), "toElementId");
            this.toElementId = Objects.requireNonNull(toElementId, "toElementId");
            initBits &= ~INIT_BIT_TO_ELEMENT_ID;
            return this;
        }

        /**
         * Builds a new {@link ReducedNodeEdgeConnectorItem}.
         *
         * @return an immutable instance of ReducedNodeEdgeConnectorItem
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        @Override
        public ReducedNodeEdgeConnectorItem build() {
            checkRequiredAttributes();
            return new ReducedNodeEdgeConnectorItem(null, distance, time, fromElementId, toElementId);
        }

        private boolean distanceIsSet() {
            return (initBits & INIT_BIT_DISTANCE) == 0;
        }

        private boolean timeIsSet() {
            return (initBits & INIT_BIT_TIME) == 0;
        }

        private boolean fromElementIdIsSet() {
            return (initBits & INIT_BIT_FROM_ELEMENT_ID) == 0;
        }

        private boolean toElementIdIsSet() {
            return (initBits & INIT_BIT_TO_ELEMENT_ID) == 0;
        }

        private static void checkNotIsSet(boolean isSet, String name) {
            if (isSet) {
                throw new IllegalStateException("Builder of ReducedNodeEdgeConnectorItem is strict, attribute is already set: " + name);
            }
        }

        private void checkRequiredAttributes() {
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if (!distanceIsSet()) {
                attributes.add("distance");
            }
            if (!timeIsSet()) {
                attributes.add("time");
            }
            if (!fromElementIdIsSet()) {
                attributes.add("fromElementId");
            }
            if (!toElementIdIsSet()) {
                attributes.add("toElementId");
            }
            return "Cannot build ReducedNodeEdgeConnectorItem, some of required attributes are not set " + attributes;
        }
    }

    /**
     * The builder interface declaring all build stages with the respective required attributes.
     */
    @Generated(from = "AbstractReducedNodeEdgeConnectorItem", generator = "Immutables")
    public interface BuildStart {
        ReducedNodeEdgeConnectorItem.TimeBuildStage distance(Quantity<Length> distance);
    }

    /**
     * The builder interface declaring all build stages with the respective required attributes.
     */
    @Generated(from = "AbstractReducedNodeEdgeConnectorItem", generator = "Immutables")
    public interface DistanceBuildStage extends BuildStart {
    }

    /**
     * The builder interface declaring all build stages with the respective required attributes.
     */
    @Generated(from = "AbstractReducedNodeEdgeConnectorItem", generator = "Immutables")
    public interface TimeBuildStage {
        ReducedNodeEdgeConnectorItem.FromElementIdBuildStage time(Duration time);
    }

    /**
     * The builder interface declaring all build stages with the respective required attributes.
     */
    @Generated(from = "AbstractReducedNodeEdgeConnectorItem", generator = "Immutables")
    public interface FromElementIdBuildStage {
        ReducedNodeEdgeConnectorItem.ToElementIdBuildStage fromElementId(String fromElementId);
    }

    /**
     * The builder interface declaring all build stages with the respective required attributes.
     */
    @Generated(from = "AbstractReducedNodeEdgeConnectorItem", generator = "Immutables")
    public interface ToElementIdBuildStage {
        ReducedNodeEdgeConnectorItem.BuildFinal toElementId(String toElementId);
    }

    /**
     * The builder interface declaring the final build step.
     */
    @Generated(from = "AbstractReducedNodeEdgeConnectorItem", generator = "Immutables")
    public interface BuildFinal {

        /**
         * Builds a new {@link ReducedNodeEdgeConnectorItem}.
         *
         * @return an immutable instance of ReducedNodeEdgeConnectorItem
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        ReducedNodeEdgeConnectorItem build();
    }

    /**
     * Creates an immutable copy of a {@link AbstractReducedNodeEdgeConnectorItem} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     *
     * @param instance The instance to copy
     * @return A copied immutable ReducedNodeEdgeConnectorItem instance
     */
    public static ReducedNodeEdgeConnectorItem copyOf(AbstractReducedNodeEdgeConnectorItem instance) {
        if (instance instanceof ReducedNodeEdgeConnectorItem) {
            return (ReducedNodeEdgeConnectorItem) instance;
        }
        return ReducedNodeEdgeConnectorItem.builder()
                .distance(instance.distance())
                .time(instance.time())
                .fromElementId(instance.fromElementId())
                .toElementId(instance.toElementId())
                .build();
    }

}
