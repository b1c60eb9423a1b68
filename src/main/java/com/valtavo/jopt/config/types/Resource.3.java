package com.valtavo.jopt.config.types;

import com.valtavo.jopt.member.unit.pnd.depot.resource.IResourceDepot;
import com.fasterxml.jackson.annotation.JsonFormat;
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
import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.measure.Quantity;
import javax.measure.quantity.Length;

import org.immutables.value.Generated;

@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
@Schema(
        name = "Resource",
        description = """
                A mobile agent (vehicle, driver, technician) available to visit nodes. \
                Defines a home position, one or more working-hour windows with time/distance constraints, \
                optional qualifications (skills), an optional resource depot for pickup-and-delivery, \
                connection efficiency factors, overnight-stay policies, and route configuration \
                (open/closed, alternate destination, return-to-start).""")
@Generated(from = "AbstractOptimizationConfig.AbstractResource", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class Resource extends AbstractOptimizationConfig.AbstractResource
{
    private final String id;
    @Nullable
    private final String extraInfo;
    @Nullable
    private final String locationId;
    @Nullable
    private final String constraintAliasId;
    private final ResourceType type;
    private final Position position;
    private final ImmutableList<WorkingHours> workingHours;
    private final Duration maxTime;
    private final Quantity<Length> maxDistance;
    @Nullable
    private final Position destinationPosition;
    @Nullable
    private final StayOutDefinition stayOutDefinition;
    @Nullable
    private final StayOutCycleDefinition stayOutCycleDefinition;
    @Nullable
    private final Duration stayOutPolicyTime;
    @Nullable
    private final Quantity<Length> stayOutPolicyDistance;
    private final ImmutableList<Double> capacity;
    private final ImmutableList<Double> initialLoad;
    private final ImmutableList<Double> minDegratedCapacity;
    private final ImmutableList<Double> capacityDegPerStop;
    @Nullable
    private final StartReductionTimeDefinition startReductionTimeDefinition;
    @Nullable
    private final StartReductionTimePillarDefinition startReductionTimePillarDefinition;
    @Nullable
    private final StartReductionTimeIncludeDefinition startReductionTimeIncludeDefinition;
    @Nullable
    private final Duration flexTime;
    @Nullable
    private final Duration postFlexTime;
    private final boolean postFlexTimeOnlyOnOvertime;
    @Nullable
    private final Duration maxPillarAfterHoursTime;
    @Nullable
    private final Duration maxDriveTimeFirstNode;
    @Nullable
    private final Quantity<Length> maxDriveDistanceFirstNode;
    @Nullable
    private final Duration maxDriveTimeLastNode;
    @Nullable
    private final Quantity<Length> maxDriveDistanceLastNode;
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
    @Nullable
    private final Double co2emissionFactor;
    private final transient ImmutableMap<Instant, WorkingHours> workingHoursMap;
    @Nullable
    private final IResourceDepot resourceDepot;
    private final double overallVisitDurationEfficiency;
    private final boolean isServiceHub;

    // While set, the accessors read their values through this shim instead of the fields.
    private transient volatile InitShim initShim = new InitShim();

    @Override
    @JsonProperty("isReductionTimeOnlyUsedForDriving")
    @Schema(
            name = "isReductionTimeOnlyUsedForDriving",
            description = """
                    DEPRECATED. Use startReductionTimeDefinition instead. \
                    Legacy flag that restricted reduction time to driving only \
                    (no working at the first node before the shift starts).""",
            nullable = true,
            defaultValue = "false",
            requiredMode = Schema.RequiredMode.NOT_REQUIRED,
            deprecated = true
    )
    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = InlcusionFilter.DefaultBooleanTrueFilter.class
    )
    public boolean isReductionTimeOnlyUsedForDriving()
    {
        InitShim initShim = this.initShim;
        return initShim != null
                ? initShim.isReductionTimeOnlyUsedForDriving()
                : isReductionTimeOnlyUsedForDriving;
    }

    @Override
    @JsonProperty(value = "skillEfficiencyFactor")
    @Schema(
            name = "skillEfficiencyFactor",
            description = """
                    DEPRECATED. Use the visitDurationEfficiency mechanism on individual nodes \
                    and ResourceVisitDurationEfficiency instead. \
                    Legacy factor that scaled visit durations for this resource.""",
            requiredMode = Schema.RequiredMode.NOT_REQUIRED,
            deprecated = true
    )
    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = InlcusionFilter.DefaultDouble1Filter.class
    )
    public double skillEfficiencyFactor()
    {
        InitShim initShim = this.initShim;
        return initShim != null
                ? initShim.skillEfficiencyFactor()
                : skillEfficiencyFactor;
    }

    @Override
    @JsonProperty(value = "acceptableOvertime")
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    @Schema(name = "acceptableOvertime",
            description = """
                    The acceptableOvertime. By default if nodes are constantly leading to overtime for a resource, at some point \
                    they might get unassigned (if AutoFilter is activated). The acceptable overtime assigns a margin to avoid filtering nodes \
                    if they lead to overtime below this margin. By defaul the property  'JoptAutoFilterWorkingHoursExceedMargin' can be used to globally define this value.""",
            implementation = String.class,
            format = "duration",
            example = "PT1H",
            requiredMode = Schema.RequiredMode.NOT_REQUIRED
            )
    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = InlcusionFilter.DefaultDurationMinus1SecondFilter.class
    )
    public Duration acceptableOvertime()
    {
        InitShim initShim = this.initShim;
        return initShim != null
                ? initShim.acceptableOvertime()
                : acceptableOvertime;
    }

    @Override
    @JsonProperty(value = "strictOvertime")
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    @Schema(name = "strictOvertime",
            description = """
                    The strictOvertime. By default if nodes are constantly leading to overtime for a resource, at some point \
                    they might get unassigned (if AutoFilter is activated). The strictOvertime overtime assigns a margin to avoid filtering nodes \
                    if they lead to overtime below this margin. By defaul the property  'JoptAutoFilterWorkingHoursStrictExceedMargin' can be used to globally define this value. \
                    In contrast to acceptable  overtime, the strict overtime is used during the last fitlering step of the AutoFilter (if strict mode is enabled).""",
            implementation = String.class,
            example = "PT2H",
            format = "duration",
            requiredMode = Schema.RequiredMode.NOT_REQUIRED
            )
    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = InlcusionFilter.DefaultDurationMinus1SecondFilter.class
    )
    public Duration strictOvertime()
    {
        InitShim initShim = this.initShim;
        return initShim != null
                ? initShim.strictOvertime()
                : strictOvertime;
    }

    @Override
    @JsonProperty(value = "acceptableOverdistance")
    @Schema(name = "acceptableOverdistance",
            description = """
                    The acceptableOverdistance. Like acceptableOvertime for distance.""",
            example = "100.0 km",
            implementation = String.class,
            requiredMode = Schema.RequiredMode.NOT_REQUIRED
            )
    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = InlcusionFilter.DefaultQuantityValueMinus1Filter.class
    )
    public Quantity<Length> acceptableOverdistance()
    {
        InitShim initShim = this.initShim;
        return initShim != null
                ? initShim.acceptableOverdistance()
                : acceptableOverdistance;
    }

    @Override
    @JsonProperty(value = "strictOverdistance")
    @Schema(name = "strictOverdistance",
            description = """
                    The strictOverdistance. Like strictOvertime for distance.""",
            example = "100.0 km",
            implementation = String.class,
            requiredMode = Schema.RequiredMode.NOT_REQUIRED
            )
    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = InlcusionFilter.DefaultQuantityValueMinus1Filter.class
    )
    public Quantity<Length> strictOverdistance()
    {
        InitShim initShim = this.initShim;
        return initShim != null
                ? initShim.strictOverdistance()
                : strictOverdistance;
    }

    @Override
    @JsonProperty(value = "averageSpeed")
    @Schema(
            name = "averageSpeed",
            description = "The averageSpeed of the Resource. By default this value is set to be 22[m/s] (79.2[km/h]). This value is mainly used, in case no external node connections are provided.",
            requiredMode = Schema.RequiredMode.NOT_REQUIRED
    )
    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = InlcusionFilter.DefaultDouble22Filter.class
    )
    public double averageSpeed()
    {
        InitShim initShim = this.initShim;
        return initShim != null
                ? initShim.averageSpeed()
                : averageSpeed;
    }

    @Override
    @JsonProperty(value = "qualifications")
    @Schema(
            name = "qualifications",
            description = "The qualifications of the Resource.",
            requiredMode = Schema.RequiredMode.NOT_REQUIRED
    )
    public ImmutableList<Qualification> qualifications()
    {
        return qualifications;
    }

    @Override
    @JsonProperty(value = "constraints")
    @Schema(
            name = "constraints",
            description = "The constraints  of the Resource",
            requiredMode = Schema.RequiredMode.NOT_REQUIRED
    )
    public List<Constraint> constraints()
    {
        InitShim initShim = this.initShim;
        return initShim != null
                ? initShim.constraints()
                : constraints;
    }

    @Override
    @JsonProperty(value = "connectionTimeEfficiencyFactor")
    @Schema(
            name = "connectionTimeEfficiencyFactor",
            description = "The connectionTimeEfficiencyFactor. The default time for passing a connection is devided by this factor. For example, if a connections needs 30 minutes to be passed by default, a Resource with a connectionTimeEfficiencyFactor of 1.5 only needs 20 minutes. By default this factor is one.",
            requiredMode = Schema.RequiredMode.NOT_REQUIRED,
            defaultValue = "1.0",
            example = "1.5"
    )
    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = InlcusionFilter.DefaultDouble1Filter.class
    )
    public double connectionTimeEfficiencyFactor()
    {
        InitShim initShim = this.initShim;
        return initShim != null
                ? initShim.connectionTimeEfficiencyFactor()
                : connectionTimeEfficiencyFactor;
    }

    @Override
    @JsonProperty(value = "co2emissionFactor")
    @Schema(
            name = "co2emissionFactor",
            description = "The co2emissionFactor.",
            requiredMode = Schema.RequiredMode.NOT_REQUIRED,
            example = "0.377"
            )
    public Optional<Double> co2emissionFactor()
    {
        return Optional.ofNullable(co2emissionFactor);
    }

    @Override
    @JsonProperty(value = "workingHoursMap")
    @JsonIgnore
    public ImmutableMap<Instant, WorkingHours> workingHoursMap()
    {
        InitShim initShim = this.initShim;
        return initShim != null
                ? initShim.workingHoursMap()
                : workingHoursMap;
    }

    @Override
    @JsonProperty(value = "resourceDepot")
    @Schema(
            name = "resourceDepot",
            description = "The pickup-and-delivery (PND) depot configuration for this resource. Defines the goods this resource carries at the start of each route (supply items), the depot capacity, and reload policies. Required for PND scenarios where the resource acts as a mobile warehouse.",
            requiredMode = Schema.RequiredMode.NOT_REQUIRED
    )
    public Optional<IResourceDepot> resourceDepot()
    {
        return Optional.ofNullable(resourceDepot);
    }

    @Override
    @JsonProperty(value = "overallVisitDurationEfficiency")
    @Schema(
            name = "overallVisitDurationEfficiency",
            description = "The overallVisitDurationEfficiency. The base duration a Resource spends at a node is devided by this factor. For example, if a node has 30 minutes of visit duration assigned, a Resource with a overallVisitDurationEfficiency of 1.5 only needs 20 minutes. By default this factor is one.",
            requiredMode = Schema.RequiredMode.NOT_REQUIRED,
            defaultValue = "1.0",
            example = "1.5"
    )
    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = InlcusionFilter.DefaultDouble1Filter.class
    )
    public double overallVisitDurationEfficiency()
    {
        InitShim initShim = this.initShim;
        return initShim != null
                ? initShim.overallVisitDurationEfficiency()
                : overallVisitDurationEfficiency;
    }

    @Override
    @JsonProperty(value = "isServiceHub")
    @Schema(name = "isServiceHub",
            description = "A resource is hub mode gets visited by nodes.",
            nullable = true,
            defaultValue = "false",
            requiredMode = Schema.RequiredMode.NOT_REQUIRED
            )
    @JsonInclude(
            value = JsonInclude.Include.CUSTOM,
            valueFilter = InlcusionFilter.DefaultBooleanFalseFilter.class
    )
    public boolean isServiceHub()
    {
        InitShim initShim = this.initShim;
        return initShim != null
                ? initShim.isServiceHub()
                : isServiceHub;
    }

    /**
     * Creates an immutable copy of this resource with the specified ID.
     *
     * @param value   the new resource ID
     * @return a modified immutable copy
     */
    public final Resource withId(String value)
    {
        var requireNonNull = Objects.requireNonNull(value, "id");
        if (this.id.equals(requireNonNull))
        {
            return this;
        }
        return validate(new Resource(
                requireNonNull,
                this.extraInfo,
                this.locationId,
                this.constraintAliasId,
                this.type,
                this.position,
                this.workingHours,
                this.maxTime,
                this.maxDistance,
                this.destinationPosition,
                this.stayOutDefinition,
                this.stayOutCycleDefinition,
                this.stayOutPolicyTime,
                this.stayOutPolicyDistance,
                this.capacity,
                this.initialLoad,
                this.minDegratedCapacity,
                this.capacityDegPerStop,
                this.startReductionTimeDefinition,
                this.startReductionTimePillarDefinition,
                this.startReductionTimeIncludeDefinition,
                this.flexTime,
                this.postFlexTime,
                this.postFlexTimeOnlyOnOvertime,
                this.maxPillarAfterHoursTime,
                this.maxDriveTimeFirstNode,
                this.maxDriveDistanceFirstNode,
                this.maxDriveTimeLastNode,
                this.maxDriveDistanceLastNode,
                this.kilometerCost,
                this.hourCost,
                this.productionHourCost,
                this.fixCost,
                this.preWorkDrivingTime,
                this.isReductionTimeIncludedInTotalWorkingTime,
                this.isReductionTimeOnlyUsedForDriving,
                this.skillEfficiencyFactor,
                this.acceptableOvertime,
                this.strictOvertime,
                this.acceptableOverdistance,
                this.strictOverdistance,
                this.averageSpeed,
                this.qualifications,
                this.constraints,
                this.connectionTimeEfficiencyFactor,
                this.co2emissionFactor,
                this.resourceDepot,
                this.overallVisitDurationEfficiency,
                this.isServiceHub));
    }

    /**
     * Creates an immutable copy of this resource with the specified extra information.
     *
     * @param value   the new extra information
     * @return a modified immutable copy
     */
    public final Resource withExtraInfo(String value)
    {
        var requireNonNull = Objects.requireNonNull(value, "extraInfo");
        if (Objects.equals(this.extraInfo, requireNonNull))
        {
            return this;
        }
        return validate(new Resource(
                this.id,
                requireNonNull,
                this.locationId,
                this.constraintAliasId,
                this.type,
                this.position,
                this.workingHours,
                this.maxTime,
                this.maxDistance,
                this.destinationPosition,
                this.stayOutDefinition,
                this.stayOutCycleDefinition,
                this.stayOutPolicyTime,
                this.stayOutPolicyDistance,
                this.capacity,
                this.initialLoad,
                this.minDegratedCapacity,
                this.capacityDegPerStop,
                this.startReductionTimeDefinition,
                this.startReductionTimePillarDefinition,
                this.startReductionTimeIncludeDefinition,
                this.flexTime,
                this.postFlexTime,
                this.postFlexTimeOnlyOnOvertime,
                this.maxPillarAfterHoursTime,
                this.maxDriveTimeFirstNode,
                this.maxDriveDistanceFirstNode,
                this.maxDriveTimeLastNode,
                this.maxDriveDistanceLastNode,
                this.kilometerCost,
                this.hourCost,
                this.productionHourCost,
                this.fixCost,
                this.preWorkDrivingTime,
                this.isReductionTimeIncludedInTotalWorkingTime,
                this.isReductionTimeOnlyUsedForDriving,
                this.skillEfficiencyFactor,
                this.acceptableOvertime,
                this.strictOvertime,
                this.acceptableOverdistance,
                this.strictOverdistance,
                this.averageSpeed,
                this.qualifications,
                this.constraints,
                this.connectionTimeEfficiencyFactor,
                this.co2emissionFactor,
                this.resourceDepot,
                this.overallVisitDurationEfficiency,
                this.isServiceHub));
    }

    /**
     * Creates an immutable copy of this resource with the specified extra information.
     *
     * @param value   the new extra information
     * @return a modified immutable copy
     */
    public final Resource withExtraInfo(Optional<String> value)
    {
        var nullableValue = value.orElse(null);
        if (Objects.equals(this.extraInfo, nullableValue))
        {
            return this;
        }
        return validate(new Resource(
                this.id,
                nullableValue,
                this.locationId,
                this.constraintAliasId,
                this.type,
                this.position,
                this.workingHours,
                this.maxTime,
                this.maxDistance,
                this.destinationPosition,
                this.stayOutDefinition,
                this.stayOutCycleDefinition,
                this.stayOutPolicyTime,
                this.stayOutPolicyDistance,
                this.capacity,
                this.initialLoad,
                this.minDegratedCapacity,
                this.capacityDegPerStop,
                this.startReductionTimeDefinition,
                this.startReductionTimePillarDefinition,
                this.startReductionTimeIncludeDefinition,
                this.flexTime,
                this.postFlexTime,
                this.postFlexTimeOnlyOnOvertime,
                this.maxPillarAfterHoursTime,
                this.maxDriveTimeFirstNode,
                this.maxDriveDistanceFirstNode,
                this.maxDriveTimeLastNode,
                this.maxDriveDistanceLastNode,
                this.kilometerCost,
                this.hourCost,
                this.productionHourCost,
                this.fixCost,
                this.preWorkDrivingTime,
                this.isReductionTimeIncludedInTotalWorkingTime,
                this.isReductionTimeOnlyUsedForDriving,
                this.skillEfficiencyFactor,
                this.acceptableOvertime,
                this.strictOvertime,
                this.acceptableOverdistance,
                this.strictOverdistance,
                this.averageSpeed,
                this.qualifications,
                this.constraints,
                this.connectionTimeEfficiencyFactor,
                this.co2emissionFactor,
                this.resourceDepot,
                this.overallVisitDurationEfficiency,
                this.isServiceHub));
    }

    /**
     * Creates an immutable copy of this resource with the specified location id.
     *
     * @param value   the new location id
     * @return a modified immutable copy
     */
    public final Resource withLocationId(String value)
    {
        var requireNonNull = Objects.requireNonNull(value, "locationId");
        if (Objects.equals(this.locationId, requireNonNull))
        {
            return this;
        }
        return validate(new Resource(
                this.id,
                this.extraInfo,
                requireNonNull,
                this.constraintAliasId,
                this.type,
                this.position,
                this.workingHours,
                this.maxTime,
                this.maxDistance,
                this.destinationPosition,
                this.stayOutDefinition,
                this.stayOutCycleDefinition,
                this.stayOutPolicyTime,
                this.stayOutPolicyDistance,
                this.capacity,
                this.initialLoad,
                this.minDegratedCapacity,
                this.capacityDegPerStop,
                this.startReductionTimeDefinition,
                this.startReductionTimePillarDefinition,
                this.startReductionTimeIncludeDefinition,
                this.flexTime,
                this.postFlexTime,
                this.postFlexTimeOnlyOnOvertime,
                this.maxPillarAfterHoursTime,
                this.maxDriveTimeFirstNode,
                this.maxDriveDistanceFirstNode,
                this.maxDriveTimeLastNode,
                this.maxDriveDistanceLastNode,
                this.kilometerCost,
                this.hourCost,
                this.productionHourCost,
                this.fixCost,
                this.preWorkDrivingTime,
                this.isReductionTimeIncludedInTotalWorkingTime,
                this.isReductionTimeOnlyUsedForDriving,
                this.skillEfficiencyFactor,
                this.acceptableOvertime,
                this.strictOvertime,
                this.acceptableOverdistance,
                this.strictOverdistance,
                this.averageSpeed,
                this.qualifications,
                this.constraints,
                this.connectionTimeEfficiencyFactor,
                this.co2emissionFactor,
                this.resourceDepot,
                this.overallVisitDurationEfficiency,
                this.isServiceHub));
    }

    /**
     * Creates an immutable copy of this resource with the specified location id.
     *
     * @param value   the new location id
     * @return a modified immutable copy
     */
    public final Resource withLocationId(Optional<String> value)
    {
        var nullableValue = value.orElse(null);
        if (Objects.equals(this.locationId, nullableValue))
        {
            return this;
        }
        return validate(new Resource(
                this.id,
                this.extraInfo,
                nullableValue,
                this.constraintAliasId,
                this.type,
                this.position,
                this.workingHours,
                this.maxTime,
                this.maxDistance,
                this.destinationPosition,
                this.stayOutDefinition,
                this.stayOutCycleDefinition,
                this.stayOutPolicyTime,
                this.stayOutPolicyDistance,
                this.capacity,
                this.initialLoad,
                this.minDegratedCapacity,
                this.capacityDegPerStop,
                this.startReductionTimeDefinition,
                this.startReductionTimePillarDefinition,
                this.startReductionTimeIncludeDefinition,
                this.flexTime,
                this.postFlexTime,
                this.postFlexTimeOnlyOnOvertime,
                this.maxPillarAfterHoursTime,
                this.maxDriveTimeFirstNode,
                this.maxDriveDistanceFirstNode,
                this.maxDriveTimeLastNode,
                this.maxDriveDistanceLastNode,
                this.kilometerCost,
                this.hourCost,
                this.productionHourCost,
                this.fixCost,
                this.preWorkDrivingTime,
                this.isReductionTimeIncludedInTotalWorkingTime,
                this.isReductionTimeOnlyUsedForDriving,
                this.skillEfficiencyFactor,
                this.acceptableOvertime,
                this.strictOvertime,
                this.acceptableOverdistance,
                this.strictOverdistance,
                this.averageSpeed,
                this.qualifications,
                this.constraints,
                this.connectionTimeEfficiencyFactor,
                this.co2emissionFactor,
                this.resourceDepot,
                this.overallVisitDurationEfficiency,
                this.isServiceHub));
    }

    /**
     * Creates an immutable copy of this resource with the specified constraint alias id.
     *
     * @param value   the new constraint alias id
     * @return a modified immutable copy
     */
    public final Resource withConstraintAliasId(String value)
    {
        var requireNonNull = Objects.requireNonNull(value, "constraintAliasId");
        if (Objects.equals(this.constraintAliasId, requireNonNull))
        {
            return this;
        }
        return validate(new Resource(
                this.id,
                this.extraInfo,
                this.locationId,
                requireNonNull,
                this.type,
                this.position,
                this.workingHours,
                this.maxTime,
                this.maxDistance,
                this.destinationPosition,
                this.stayOutDefinition,
                this.stayOutCycleDefinition,
                this.stayOutPolicyTime,
                this.stayOutPolicyDistance,
                this.capacity,
                this.initialLoad,
                this.minDegratedCapacity,
                this.capacityDegPerStop,
                this.startReductionTimeDefinition,
                this.startReductionTimePillarDefinition,
                this.startReductionTimeIncludeDefinition,
                this.flexTime,
                this.postFlexTime,
                this.postFlexTimeOnlyOnOvertime,
                this.maxPillarAfterHoursTime,
                this.maxDriveTimeFirstNode,
                this.maxDriveDistanceFirstNode,
                this.maxDriveTimeLastNode,
                this.maxDriveDistanceLastNode,
                this.kilometerCost,
                this.hourCost,
                this.productionHourCost,
                this.fixCost,
                this.preWorkDrivingTime,
                this.isReductionTimeIncludedInTotalWorkingTime,
                this.isReductionTimeOnlyUsedForDriving,
                this.skillEfficiencyFactor,
                this.acceptableOvertime,
                this.strictOvertime,
                this.acceptableOverdistance,
                this.strictOverdistance,
                this.averageSpeed,
                this.qualifications,
                this.constraints,
                this.connectionTimeEfficiencyFactor,
                this.co2emissionFactor,
                this.resourceDepot,
                this.overallVisitDurationEfficiency,
                this.isServiceHub));
    }
}
