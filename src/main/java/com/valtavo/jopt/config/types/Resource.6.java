package com.valtavo.jopt.config.types;

import com.valtavo.jopt.member.unit.pnd.depot.resource.IResourceDepot;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.collect.ImmutableList;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.Duration;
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
    description =
        "A mobile agent (vehicle, driver, technician) available to visit nodes. Defines a home position, "
            + "one or more working-hour windows with time/distance constraints, optional qualifications "
            + "(skills), an optional resource depot for pickup-and-delivery, connection efficiency factors, "
            + "overnight-stay policies, and route configuration (open/closed, alternate destination, "
            + "return-to-start).")
@Generated(from = "AbstractOptimizationConfig.AbstractResource", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class Resource extends AbstractOptimizationConfig.AbstractResource {
    private final String id;
    @Nullable private final String extraInfo;
    @Nullable private final String locationId;
    @Nullable private final String constraintAliasId;
    private final ResourceType type;
    private final Position position;
    private final ImmutableList<WorkingHours> workingHours;
    private final Duration maxTime;
    private final Quantity<Length> maxDistance;
    @Nullable private final Position destinationPosition;
    @Nullable private final StayOutDefinition stayOutDefinition;
    @Nullable private final StayOutCycleDefinition stayOutCycleDefinition;
    @Nullable private final Duration stayOutPolicyTime;
    @Nullable private final Quantity<Length> stayOutPolicyDistance;
    private final ImmutableList<Double> capacity;
    private final ImmutableList<Double> initialLoad;
    private final ImmutableList<Double> minDegratedCapacity;
    private final ImmutableList<Double> capacityDegPerStop;
    @Nullable private final StartReductionTimeDefinition startReductionTimeDefinition;
    @Nullable private final StartReductionTimePillarDefinition startReductionTimePillarDefinition;
    @Nullable private final StartReductionTimeIncludeDefinition startReductionTimeIncludeDefinition;
    @Nullable private final Duration flexTime;
    @Nullable private final Duration postFlexTime;
    private final boolean postFlexTimeOnlyOnOvertime;
    @Nullable private final Duration maxPillarAfterHoursTime;
    @Nullable private final Duration maxDriveTimeFirstNode;
    @Nullable private final Quantity<Length> maxDriveDistanceFirstNode;
    @Nullable private final Duration maxDriveTimeLastNode;
    @Nullable private final Quantity<Length> maxDriveDistanceLastNode;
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
    @Nullable private final Double co2emissionFactor;
    @Nullable private final IResourceDepot resourceDepot;
    private final double overallVisitDurationEfficiency;
    private final boolean isServiceHub;

    /**
     * Returns a copy of this {@code Resource} with the {@code startReductionTimeDefinition}
     * attribute set to the specified value. If the value is absent the attribute will be set to
     * absent.
     */
    public final Resource withStartReductionTimeDefinition(
            Optional<? extends StartReductionTimeDefinition> startReductionTimeDefinition) {
        StartReductionTimeDefinition value = startReductionTimeDefinition.orElse(null);
        if (this.startReductionTimeDefinition == value) return this;
        return validate(
                new Resource(
                        this.id,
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
                        value,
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
     * Returns a copy of this {@code Resource} with the {@code startReductionTimePillarDefinition}
     * attribute set to the specified value.
     */
    public final Resource withStartReductionTimePillarDefinition(
            StartReductionTimePillarDefinition startReductionTimePillarDefinition) {
        StartReductionTimePillarDefinition newValue =
                Objects.requireNonNull(startReductionTimePillarDefinition, "startReductionTimePillarDefinition");
        if (this.startReductionTimePillarDefinition == newValue)
            return this;
        return validate(
                new Resource(
                        this.id,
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
                        newValue,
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
     * Returns a copy of this {@code Resource} with the {@code startReductionTimePillarDefinition}
     * attribute set to the specified value. If the value is absent the attribute will be set to
     * absent.
     */
    public final Resource withStartReductionTimePillarDefinition(
            Optional<? extends StartReductionTimePillarDefinition> startReductionTimePillarDefinition) {
        StartReductionTimePillarDefinition value = startReductionTimePillarDefinition.orElse(null);
        if (this.startReductionTimePillarDefinition == value) return this;
        return validate(
                new Resource(
                        this.id,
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
                        value,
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
     * Returns a copy of this {@code Resource} with the {@code startReductionTimeIncludeDefinition}
     * attribute set to the specified value.
     */
    public final Resource withStartReductionTimeIncludeDefinition(
            StartReductionTimeIncludeDefinition startReductionTimeIncludeDefinition) {
        StartReductionTimeIncludeDefinition newValue =
                Objects.requireNonNull(startReductionTimeIncludeDefinition, "startReductionTimeIncludeDefinition");
        if (this.startReductionTimeIncludeDefinition == newValue)
            return this;
        return validate(
                new Resource(
                        this.id,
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
                        newValue,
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
     * Returns a copy of this {@code Resource} with the {@code startReductionTimeIncludeDefinition}
     * attribute set to the specified value. If the value is absent the attribute will be set to
     * absent.
     */
    public final Resource withStartReductionTimeIncludeDefinition(
            Optional<? extends StartReductionTimeIncludeDefinition> startReductionTimeIncludeDefinition) {
        StartReductionTimeIncludeDefinition value = startReductionTimeIncludeDefinition.orElse(null);
        if (this.startReductionTimeIncludeDefinition == value) return this;
        return validate(
                new Resource(
                        this.id,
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
                        value,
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
     * Returns a copy of this {@code Resource} with the {@code flexTime} attribute set to the
     * specified value.
     */
    public final Resource withFlexTime(Duration flexTime) {
        Duration newValue = Objects.requireNonNull(flexTime, "flexTime");
        if (this.flexTime == newValue) return this;
        return validate(
                new Resource(
                        this.id,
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
                        newValue,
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
     * Returns a copy of this {@code Resource} with the {@code flexTime} attribute set to the
     * specified value. If the value is absent the attribute will be set to absent.
     */
    public final Resource withFlexTime(Optional<? extends Duration> flexTime) {
        Duration value = flexTime.orElse(null);
        if (this.flexTime == value) return this;
        return validate(
                new Resource(
                        this.id,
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
                        value,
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
     * Returns a copy of this {@code Resource} with the {@code postFlexTime} attribute set to the
     * specified value.
     */
    public final Resource withPostFlexTime(Duration postFlexTime) {
        Duration newValue = Objects.requireNonNull(postFlexTime, "postFlexTime");
        if (this.postFlexTime == newValue) return this;
        return validate(
                new Resource(
                        this.id,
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
                        newValue,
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
     * Returns a copy of this {@code Resource} with the {@code postFlexTime} attribute set to the
     * specified value. If the value is absent the attribute will be set to absent.
     */
    public final Resource withPostFlexTime(Optional<? extends Duration> postFlexTime) {
        Duration value = postFlexTime.orElse(null);
        if (this.postFlexTime == value) return this;
        return validate(
                new Resource(
                        this.id,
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
                        value,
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
     * Returns a copy of this {@code Resource} with the {@code postFlexTimeOnlyOnOvertime}
     * attribute set to the specified value.
     */
    public final Resource withPostFlexTimeOnlyOnOvertime(boolean postFlexTimeOnlyOnOvertime) {
        if (this.postFlexTimeOnlyOnOvertime == postFlexTimeOnlyOnOvertime) return this;
        return validate(
                new Resource(
                        this.id,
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
                        postFlexTimeOnlyOnOvertime,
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
     * Returns a copy of this {@code Resource} with the {@code maxPillarAfterHoursTime} attribute
     * set to the specified value.
     */
    public final Resource withMaxPillarAfterHoursTime(Duration maxPillarAfterHoursTime) {
        Duration newValue = Objects.requireNonNull(maxPillarAfterHoursTime, "maxPillarAfterHoursTime");
        if (this.maxPillarAfterHoursTime == newValue) return this;
        return validate(
                new Resource(
                        this.id,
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
                        newValue,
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
     * Returns a copy of this {@code Resource} with the {@code maxPillarAfterHoursTime} attribute
     * set to the specified value. If the value is absent the attribute will be set to absent.
     */
    public final Resource withMaxPillarAfterHoursTime(
            Optional<? extends Duration> maxPillarAfterHoursTime) {
        Duration value = maxPillarAfterHoursTime.orElse(null);
        if (this.maxPillarAfterHoursTime == value) return this;
        return validate(
                new Resource(
                        this.id,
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
                        value,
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
