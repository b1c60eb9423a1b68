package com.valtavo.jopt.config.types;

import com.valtavo.jopt.member.unit.pnd.depot.resource.IResourceDepot;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.Duration;
import java.time.Instant;
import java.util.List;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;
import javax.measure.Quantity;
import javax.measure.quantity.Length;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
@Schema(name = "Resource",
        description = "A mobile agent (vehicle, driver, technician) available to visit nodes. "
                + "Defines a home position, one or more working-hour windows with time/distance "
                + "constraints, optional qualifications (skills), an optional resource depot for "
                + "pickup-and-delivery, connection efficiency factors, overnight-stay policies, "
                + "and route configuration (open/closed, alternate destination, return-to-start).")
@Generated(from = "AbstractOptimizationConfig.AbstractResource",
        generator = "Immutables"
)
@SuppressFBWarnings
@Immutable
public final class Resource extends AbstractOptimizationConfig.AbstractResource {
    private final String id;
    private final @Nullable String extraInfo;
    private final @Nullable String locationId;
    private final @Nullable String constraintAliasId;
    private final ResourceType type;
    private final Position position;
    private final ImmutableList<WorkingHours> workingHours;
    private final Duration maxTime;
    private final Quantity<Length> maxDistance;
    private final @Nullable Position destinationPosition;
    private final @Nullable StayOutDefinition stayOutDefinition;
    private final @Nullable StayOutCycleDefinition stayOutCycleDefinition;
    private final @Nullable Duration stayOutPolicyTime;
    private final @Nullable Quantity<Length> stayOutPolicyDistance;
    private final ImmutableList<Double> capacity;
    private final ImmutableList<Double> initialLoad;
    private final ImmutableList<Double> minDegratedCapacity;
    private final ImmutableList<Double> capacityDegPerStop;
    private final @Nullable StartReductionTimeDefinition startReductionTimeDefinition;
    private final @Nullable StartReductionTimePillarDefinition startReductionTimePillarDefinition;
    private final @Nullable StartReductionTimeIncludeDefinition startReductionTimeIncludeDefinition;
    private final @Nullable Duration flexTime;
    private final @Nullable Duration postFlexTime;
    private final boolean postFlexTimeOnlyOnOvertime;
    private final @Nullable Duration maxPillarAfterHoursTime;
    private final @Nullable Duration maxDriveTimeFirstNode;
    private final @Nullable Quantity<Length> maxDriveDistanceFirstNode;
    private final @Nullable Duration maxDriveTimeLastNode;
    private final @Nullable Quantity<Length> maxDriveDistanceLastNode;
    private final double kilometerCost;
    private final double hourCost;
    private final double productionHourCost;
    private final double fixCost;
    private final Duration preWorkDrivingTime;
    private final boolean isReductionTimeIncludedInTotalWorkingTime;
    private final boolean isReductionTimeOnlyUsedForDriving;
    private final double skillEfficiencyFactor;
    private final Duration acceptableOvertime;
    private final Duration strictOvertime;
    private final Quantity<Length> acceptableOverdistance;
    private final Quantity<Length> strictOverdistance;
    private final double averageSpeed;
    private final ImmutableList<Qualification> qualifications;
    private final List<Constraint> constraints;
    private final double connectionTimeEfficiencyFactor;
    private final @Nullable Double co2emissionFactor;
    private final transient ImmutableMap<Instant, WorkingHours> workingHoursMap;
    private final @Nullable IResourceDepot resourceDepot;
    private final double overallVisitDurationEfficiency;
    private final boolean isServiceHub;

    @Generated(from = "AbstractOptimizationConfig.AbstractResource", generator = "Immutables")
    public static interface IdBuildStage extends BuildStart {
    }
    @Generated(from = "AbstractOptimizationConfig.AbstractResource", generator = "Immutables")
    public static interface TypeBuildStage {
        public PositionBuildStage type(ResourceType type);
    }
    @Generated(from = "AbstractOptimizationConfig.AbstractResource", generator = "Immutables")
    public static interface PositionBuildStage {
        public MaxTimeBuildStage position(Position position);
    }
    @Generated(from = "AbstractOptimizationConfig.AbstractResource", generator = "Immutables")
    public static interface MaxTimeBuildStage {
        public MaxDistanceBuildStage maxTime(Duration maxTime);
    }
    @Generated(from = "AbstractOptimizationConfig.AbstractResource", generator = "Immutables")
    public static interface MaxDistanceBuildStage {
        public BuildFinal maxDistance(Quantity<Length> maxDistance);
    }

    @Deprecated
    @JsonDeserialize
    @Generated(from = "AbstractOptimizationConfig.AbstractResource", generator = "Immutables")
    static final class Json
            extends AbstractOptimizationConfig.AbstractResource {

        @JsonIgnore
        double _connectionTimeEfficiencyFactor;
        @JsonIgnore
        boolean connectionTimeEfficiencyFactorIsSet;

        @JsonIgnore
        @Nullable
        Optional<Double> _co2emissionFactor = Optional.empty();
        @JsonIgnore
        boolean co2emissionFactorIsSet;

        @JsonIgnore
        @Nullable
        Optional<IResourceDepot> _resourceDepot = Optional.empty();
        @JsonIgnore
        boolean resourceDepotIsSet;

        @JsonIgnore
        double _overallVisitDurationEfficiency;
        @JsonIgnore
        boolean overallVisitDurationEfficiencyIsSet;

        @JsonIgnore
        boolean _isServiceHub;
        @JsonIgnore
        boolean isServiceHubIsSet;

        @JsonProperty("connectionTimeEfficiencyFactor")
        @Schema(name = "connectionTimeEfficiencyFactor"
            , description = "The connectionTimeEfficiencyFactor."
                + " The default time for passing a connection is devided by this factor."
                + " For example, if a connections needs 30 minutes to be passed by default"
                + ", a Resource with a connectionTimeEfficiencyFactor of 1.5 only needs 20 minutes."
                + " By default this factor is one."
            , example = "1.5", requiredMode = Schema.RequiredMode.NOT_REQUIRED, defaultValue = "1.0")
        @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultDouble1Filter.class)
        public void setConnectionTimeEfficiencyFactor(double connectionTimeEfficiencyFactor) {
            _connectionTimeEfficiencyFactor = connectionTimeEfficiencyFactor;
            connectionTimeEfficiencyFactorIsSet = true;
        }

        @JsonProperty("co2emissionFactor")
        @Schema(name = "co2emissionFactor"
            , description = "The co2emissionFactor."
            , example = "0.377", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
        public void setCo2emissionFactor(Optional<Double> co2emissionFactor) {
            _co2emissionFactor = co2emissionFactor;
            co2emissionFactorIsSet = null != co2emissionFactor;
        }

        @JsonProperty("resourceDepot")
        @Schema(name = "resourceDepot"
            , description = "The pickup-and-delivery (PND) depot configuration for this resource."
                + " Defines the goods this resource carries at the start of each route"
                + " (supply items), the depot capacity, and reload policies."
                + " Required for PND scenarios where the resource acts as a mobile warehouse."
            , requiredMode = Schema.RequiredMode.NOT_REQUIRED)
        public void setResourceDepot(Optional<IResourceDepot> resourceDepot) {
            _resourceDepot = resourceDepot;
            resourceDepotIsSet = null != resourceDepot;
        }

        @JsonProperty("overallVisitDurationEfficiency")
        @Schema(name = "overallVisitDurationEfficiency"
            , description = "The overallVisitDurationEfficiency."
                + " The base duration a Resource spends at a node is devided by this factor."
                + " For example, if a node has 30 minutes of visit duration assigned"
                + ", a Resource with a overallVisitDurationEfficiency of 1.5 only needs 20 minutes."
                + " By default this factor is one."
            , example = "1.5", requiredMode = Schema.RequiredMode.NOT_REQUIRED
            , defaultValue = "1.0")
        @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultDouble1Filter.class)
        public void setOverallVisitDurationEfficiency(double overallVisitDurationEfficiency) {
            _overallVisitDurationEfficiency = overallVisitDurationEfficiency;
            overallVisitDurationEfficiencyIsSet = true;
        }

        @JsonProperty("isServiceHub")
        @Schema(name = "isServiceHub", nullable = true
            , description = "A resource is hub mode gets visited by nodes."
            , defaultValue = "false", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
        @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanFalseFilter.class)
        public void setIsServiceHub(boolean isServiceHub) {
            this._isServiceHub = isServiceHub;
            isServiceHubIsSet = true;
        }

        @Override
        public String id() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Optional<String> extraInfo() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Optional<String> locationId() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Optional<String> constraintAliasId() {
            throw new UnsupportedOperationException();
        }

        @Override
        public ResourceType type() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Position position() {
            throw new UnsupportedOperationException();
        }

        @Override
        public List<WorkingHours> workingHours() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Duration maxTime() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Quantity<Length> maxDistance() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Optional<Position> destinationPosition() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Optional<StayOutDefinition> stayOutDefinition() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Optional<StayOutCycleDefinition> stayOutCycleDefinition() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Optional<Duration> stayOutPolicyTime() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Optional<Quantity<Length>> stayOutPolicyDistance() {
            throw new UnsupportedOperationException();
        }

        @Override
        public List<Double> capacity() {
            throw new UnsupportedOperationException();
        }

        @Override
        public List<Double> initialLoad() {
            throw new UnsupportedOperationException();
        }

        @Override
        public List<Double> minDegratedCapacity() {
            throw new UnsupportedOperationException();
        }

        @Override
        public List<Double> capacityDegPerStop() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Optional<StartReductionTimeDefinition> startReductionTimeDefinition() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Optional<StartReductionTimePillarDefinition> startReductionTimePillarDefinition() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Optional<StartReductionTimeIncludeDefinition> startReductionTimeIncludeDefinition() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Optional<Duration> flexTime() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Optional<Duration> postFlexTime() {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean postFlexTimeOnlyOnOvertime() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Optional<Duration> maxPillarAfterHoursTime() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Optional<Duration> maxDriveTimeFirstNode() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Optional<Quantity<Length>> maxDriveDistanceFirstNode() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Optional<Duration> maxDriveTimeLastNode() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Optional<Quantity<Length>> maxDriveDistanceLastNode() {
            throw new UnsupportedOperationException();
        }

        @Override
        public double kilometerCost() {
            throw new UnsupportedOperationException();
        }

        @Override
        public double hourCost() {
            throw new UnsupportedOperationException();
        }

        @Override
        public double productionHourCost() {
            throw new UnsupportedOperationException();
        }

        @Override
        public double fixCost() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Duration preWorkDrivingTime() {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean isReductionTimeIncludedInTotalWorkingTime() {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean isReductionTimeOnlyUsedForDriving() {
            throw new UnsupportedOperationException();
        }

        @Override
        public double skillEfficiencyFactor() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Duration acceptableOvertime() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Duration strictOvertime() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Quantity<Length> acceptableOverdistance() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Quantity<Length> strictOverdistance() {
            throw new UnsupportedOperationException();
        }

        @Override
        public double averageSpeed() {
            throw new UnsupportedOperationException();
        }

        @Override
        public List<Qualification> qualifications() {
            throw new UnsupportedOperationException();
        }

        @Override
        public List<Constraint> constraints() {
            throw new UnsupportedOperationException();
        }

        @Override
        public double connectionTimeEfficiencyFactor() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Optional<Double> co2emissionFactor() {
            throw new UnsupportedOperationException();
        }

        @Override
        @JsonIgnore
        public ImmutableMap<Instant, WorkingHours> workingHoursMap() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Optional<IResourceDepot> resourceDepot() {
            throw new UnsupportedOperationException();
        }

        @Override
        public double overallVisitDurationEfficiency() {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean isServiceHub() {
            throw new UnsupportedOperationException();
        }
    }

    @Generated(from = "AbstractOptimizationConfig.AbstractResource",
            generator = "Immutables"
    )
    @NotThreadSafe
    public static final class Builder
            implements BuildFinal, IdBuildStage, MaxDistanceBuildStage, MaxTimeBuildStage,
            PositionBuildStage, TypeBuildStage {

        private static final long INIT_BIT_ID = 0x1L;
        private static final long INIT_BIT_TYPE = 0x2L;
        private static final long INIT_BIT_POSITION = 0x4L;
        private static final long INIT_BIT_MAX_TIME = 0x8L;
        private static final long INIT_BIT_MAX_DISTANCE = 0x10L;
        private static final long OPT_BIT_EXTRA_INFO = 0x1L;
        private static final long OPT_BIT_LOCATION_ID = 0x2L;
        private static final long OPT_BIT_CONSTRAINT_ALIAS_ID = 0x4L;
        private static final long OPT_BIT_DESTINATION_POSITION = 0x8L;
        private static final long OPT_BIT_STAY_OUT_DEFINITION = 0x10L;
        private static final long OPT_BIT_STAY_OUT_CYCLE_DEFINITION = 0x20L;
        private static final long OPT_BIT_STAY_OUT_POLICY_TIME = 0x40L;
        private static final long OPT_BIT_STAY_OUT_POLICY_DISTANCE = 0x80L;
        private static final long OPT_BIT_START_REDUCTION_TIME_DEFINITION = 0x100L;
        private static final long OPT_BIT_START_REDUCTION_TIME_PILLAR_DEFINITION = 0x200L;
        private static final long OPT_BIT_START_REDUCTION_TIME_INCLUDE_DEFINITION = 0x400L;
        private static final long OPT_BIT_FLEX_TIME = 0x800L;
        private static final long OPT_BIT_POST_FLEX_TIME = 0x1000L;
        private static final long OPT_BIT_POST_FLEX_TIME_ONLY_ON_OVERTIME = 0x2000L;
        private static final long OPT_BIT_MAX_PILLAR_AFTER_HOURS_TIME = 0x4000L;
        private static final long OPT_BIT_MAX_DRIVE_TIME_FIRST_NODE = 0x8000L;
        private static final long OPT_BIT_MAX_DRIVE_DISTANCE_FIRST_NODE = 0x10000L;
        private static final long OPT_BIT_MAX_DRIVE_TIME_LAST_NODE = 0x20000L;
        private static final long OPT_BIT_MAX_DRIVE_DISTANCE_LAST_NODE = 0x40000L;
        private static final long OPT_BIT_KILOMETER_COST = 0x80000L;
        private static final long OPT_BIT_HOUR_COST = 0x100000L;
        private static final long OPT_BIT_PRODUCTION_HOUR_COST = 0x200000L;
        private static final long OPT_BIT_FIX_COST = 0x400000L;
        private static final long OPT_BIT_PRE_WORK_DRIVING_TIME = 0x800000L;
        private static final long OPT_BIT_IS_REDUCTION_TIME_INCLUDED_IN_TOTAL_WORKING_TIME = 0x1000000L;
        private static final long OPT_BIT_IS_REDUCTION_TIME_ONLY_USED_FOR_DRIVING = 0x2000000L;
        private static final long OPT_BIT_SKILL_EFFICIENCY_FACTOR = 0x4000000L;
        private static final long OPT_BIT_ACCEPTABLE_OVERTIME = 0x8000000L;
        private static final long OPT_BIT_STRICT_OVERTIME = 0x10000000L;
        private static final long OPT_BIT_ACCEPTABLE_OVERDISTANCE = 0x20000000L;
        private static final long OPT_BIT_STRICT_OVERDISTANCE = 0x40000000L;
        private static final long OPT_BIT_AVERAGE_SPEED = 0x80000000L;
        private static final long OPT_BIT_CONSTRAINTS = 0x100000000L;
        private static final long OPT_BIT_CONNECTION_TIME_EFFICIENCY_FACTOR = 0x200000000L;
        private static final long OPT_BIT_CO2EMISSION_FACTOR = 0x400000000L;
        private static final long OPT_BIT_RESOURCE_DEPOT = 0x800000000L;
        private static final long OPT_BIT_OVERALL_VISIT_DURATION_EFFICIENCY = 0x1000000000L;
        private static final long OPT_BIT_IS_SERVICE_HUB = 0x2000000000L;
        private long initBits = 0x1fL;
        private long optBits;

        private @Nullable String id;
        private @Nullable String extraInfo;
        private @Nullable String locationId;
        private @Nullable String constraintAliasId;
        private @Nullable ResourceType type;
        private @Nullable Position position;
        private final ImmutableList.Builder<WorkingHours> workingHours = ImmutableList.builder();
        private @Nullable Duration maxTime;
        private @Nullable Quantity<Length> maxDistance;
        private @Nullable Position destinationPosition;
        private @Nullable StayOutDefinition stayOutDefinition;
        private @Nullable StayOutCycleDefinition stayOutCycleDefinition;
        private @Nullable Duration stayOutPolicyTime;
        private @Nullable Quantity<Length> stayOutPolicyDistance;
        private final ImmutableList.Builder<Double> capacity = ImmutableList.builder();
        private final ImmutableList.Builder<Double> initialLoad = ImmutableList.builder();
        private final ImmutableList.Builder<Double> minDegratedCapacity = ImmutableList.builder();
        private final ImmutableList.Builder<Double> capacityDegPerStop = ImmutableList.builder();
        private @Nullable StartReductionTimeDefinition startReductionTimeDefinition;
        private @Nullable StartReductionTimePillarDefinition startReductionTimePillarDefinition;
        private @Nullable StartReductionTimeIncludeDefinition startReductionTimeIncludeDefinition;
        private @Nullable Duration flexTime;
        private @Nullable Duration postFlexTime;
        private boolean postFlexTimeOnlyOnOvertime;
        private @Nullable Duration maxPillarAfterHoursTime;
        private @Nullable Duration maxDriveTimeFirstNode;
        private @Nullable Quantity<Length> maxDriveDistanceFirstNode;
        private @Nullable Duration maxDriveTimeLastNode;
        private @Nullable Quantity<Length> maxDriveDistanceLastNode;
        private double kilometerCost;
        private double hourCost;
        private double productionHourCost;
        private double fixCost;
        private @Nullable Duration preWorkDrivingTime;
        private boolean isReductionTimeIncludedInTotalWorkingTime;
        private boolean isReductionTimeOnlyUsedForDriving;
        private double skillEfficiencyFactor;
        private @Nullable Duration acceptableOvertime;
        private @Nullable Duration strictOvertime;
        private @Nullable Quantity<Length> acceptableOverdistance;
        private @Nullable Quantity<Length> strictOverdistance;
        private double averageSpeed;
        private final ImmutableList.Builder<Qualification> qualifications = ImmutableList.builder();
        private @Nullable List<Constraint> constraints;
        private double connectionTimeEfficiencyFactor;
        private @Nullable Double co2emissionFactor;

    }

}
