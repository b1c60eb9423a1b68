package com.valtavo.jopt.config.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

@Schema(
    name = "RouteTrip",
    description = "A container for the sequence of trip segments that make up a route. "
        + "Each segment is a ResourceTrip with an encoded polyline representing the path "
        + "between consecutive stops."
)
@Generated(from = "AbstractOptimizationConfig.AbstractRouteTrip", generator = "Immutables")
@SuppressFBWarnings
@Immutable
@CheckReturnValue
@ParametersAreNonnullByDefault
public final class RouteTrip extends AbstractOptimizationConfig.AbstractRouteTrip {

    private final ImmutableList<ResourceTrip> trips;

    private RouteTrip(Iterable<? extends ResourceTrip> trips) {
        this.trips = ImmutableList.copyOf(trips);
    }

    private RouteTrip(RouteTrip original, ImmutableList<ResourceTrip> trips) {
        this.trips = trips;
    }

    @Override
    @Schema(description = "Trips representing the route.", name = "trips", requiredMode = Schema.RequiredMode.REQUIRED)
    @JsonProperty("trips")
    public ImmutableList<ResourceTrip> trips() {
        return trips;
    }

    public final RouteTrip withTrips(ResourceTrip... elements) {
        ImmutableList<ResourceTrip> newValue = ImmutableList.copyOf(elements);
        return new RouteTrip(this, newValue);
    }

    public final RouteTrip withTrips(Iterable<? extends ResourceTrip> elements) {
        // Same list instance: nothing changes
        if (trips == elements) {
            return this;
        }
        ImmutableList<ResourceTrip> newValue = ImmutableList.copyOf(elements);
        return new RouteTrip(this, newValue);
    }

    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) {
            return true;
        }
        return another instanceof RouteTrip && equalsByValue((RouteTrip) another);
    }

    private boolean equalsByValue(RouteTrip another) {
        return trips.equals(another.trips);
    }

    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + trips.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper("RouteTrip").omitNullValues().add("trips", trips).toString();
    }

    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static RouteTrip fromJson(final Json json) {
        final var builder = RouteTrip.builder();
        if (json._trips != null) {
            builder.addAllTrips(json._trips);
        }
        return builder.build();
    }

    public static RouteTrip of(final List<ResourceTrip> trips) {
        return of((Iterable<? extends ResourceTrip>) trips);
    }

    public static RouteTrip of(final Iterable<? extends ResourceTrip> trips) {
        return new RouteTrip(trips);
    }

    static RouteTrip copyOf(AbstractOptimizationConfig.AbstractRouteTrip instance) {
        if (instance instanceof RouteTrip) {
            return (RouteTrip) instance;
        }
        return builder().addAllTrips(instance.trips()).build();
    }

    public static Builder builder() {
        return new Builder();
    }

    @Deprecated
    @JsonDeserialize
    @Generated(from = "AbstractOptimizationConfig.AbstractRouteTrip", generator = "Immutables")
    static final class Json extends AbstractOptimizationConfig.AbstractRouteTrip {

        @JsonIgnore
        @Nullable
        List<ResourceTrip> _trips = ImmutableList.of();

        @JsonProperty("trips")
        @Schema(description = "Trips representing the route.", name = "trips", requiredMode = Schema.RequiredMode.REQUIRED)
        public void setTrips(List<ResourceTrip> trips) {
            this._trips = trips;
        }

        @Override
        public List<ResourceTrip> trips() {
            throw new UnsupportedOperationException();
        }
    }

    @Generated(from = "AbstractOptimizationConfig.AbstractRouteTrip", generator = "Immutables")
    @NotThreadSafe
    public static final class Builder {

        private final ImmutableList.Builder<ResourceTrip> trips = ImmutableList.builder();

        private Builder() {
        }

        @CanIgnoreReturnValue
        public final Builder addTrips(ResourceTrip element) {
            trips.add(element);
            return this;
        }

        @CanIgnoreReturnValue
        public final Builder addTrips(ResourceTrip... elements) {
            trips.add(elements);
            return this;
        }

        @JsonProperty("trips")
        @CanIgnoreReturnValue
        public final Builder addAllTrips(Iterable<? extends ResourceTrip> elements) {
            trips.addAll(elements);
            return this;
        }

        public RouteTrip build() {
            return new RouteTrip(null, trips.build());
        }
    }
}
