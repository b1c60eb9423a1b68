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
@Schema(name = "Resource", description = "A mobile agent (vehicle, driver, technician) available to visit nodes. Defines a home position, one or more working-hour windows with time/distance constraints, optional qualifications (skills), an optional resource depot for pickup-and-delivery, connection efficiency factors, overnight-stay policies, and route configuration (open/closed, alternate destination, return-to-start).")
@Generated(from = "AbstractOptimizationConfig.AbstractResource", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class Resource
        extends AbstractOptimizationConfig.AbstractResource {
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
    @Nullable
    private final IResourceDepot resourceDepot;
    private final double overallVisitDurationEfficiency;
    private final boolean isServiceHub;

    public final Resource withMaxDriveTimeFirstNode(Duration value) {
        Duration duration = Objects.requireNonNull(value, "maxDriveTimeFirstNode");
        if (maxDriveTimeFirstNode == duration) {
            return this;
        }
        return validate(new Resource(id, extraInfo, locationId, constraintAliasId, type, position, workingHours,
                maxTime, maxDistance, destinationPosition, stayOutDefinition, stayOutCycleDefinition, stayOutPolicyTime,
                stayOutPolicyDistance, capacity, initialLoad, minDegratedCapacity, capacityDegPerStop,
                startReductionTimeDefinition, startReductionTimePillarDefinition, startReductionTimeIncludeDefinition,
                flexTime, postFlexTime, postFlexTimeOnlyOnOvertime, maxPillarAfterHoursTime, duration,
                maxDriveDistanceFirstNode, maxDriveTimeLastNode, maxDriveDistanceLastNode, kilometerCost, hourCost,
                productionHourCost, fixCost, preWorkDrivingTime, isReductionTimeIncludedInTotalWorkingTime,
                isReductionTimeOnlyUsedForDriving, skillEfficiencyFactor, acceptableOvertime, strictOvertime,
                acceptableOverdistance, strictOverdistance, averageSpeed, qualifications, constraints,
                connectionTimeEfficiencyFactor, co2emissionFactor, resourceDepot, overallVisitDurationEfficiency,
                isServiceHub));
    }

    public final Resource withMaxDriveTimeFirstNode(Optional<? extends Duration> optional) {
        Duration duration = optional.orElse(null);
        if (maxDriveTimeFirstNode == duration) {
            return this;
        }
        return validate(new Resource(id, extraInfo, locationId, constraintAliasId, type, position, workingHours,
                maxTime, maxDistance, destinationPosition, stayOutDefinition, stayOutCycleDefinition, stayOutPolicyTime,
                stayOutPolicyDistance, capacity, initialLoad, minDegratedCapacity, capacityDegPerStop,
                startReductionTimeDefinition, startReductionTimePillarDefinition, startReductionTimeIncludeDefinition,
                flexTime, postFlexTime, postFlexTimeOnlyOnOvertime, maxPillarAfterHoursTime, duration,
                maxDriveDistanceFirstNode, maxDriveTimeLastNode, maxDriveDistanceLastNode, kilometerCost, hourCost,
                productionHourCost, fixCost, preWorkDrivingTime, isReductionTimeIncludedInTotalWorkingTime,
                isReductionTimeOnlyUsedForDriving, skillEfficiencyFactor, acceptableOvertime, strictOvertime,
                acceptableOverdistance, strictOverdistance, averageSpeed, qualifications, constraints,
                connectionTimeEfficiencyFactor, co2emissionFactor, resourceDepot, overallVisitDurationEfficiency,
                isServiceHub));
    }

    public final Resource withMaxDriveDistanceFirstNode(Quantity<Length> value) {
        Quantity<Length> quantity = Objects.requireNonNull(value, "maxDriveDistanceFirstNode");
        if (maxDriveDistanceFirstNode == quantity) {
            return this;
        }
        return validate(new Resource(id, extraInfo, locationId, constraintAliasId, type, position, workingHours,
                maxTime, maxDistance, destinationPosition, stayOutDefinition, stayOutCycleDefinition, stayOutPolicyTime,
                stayOutPolicyDistance, capacity, initialLoad, minDegratedCapacity, capacityDegPerStop,
                startReductionTimeDefinition, startReductionTimePillarDefinition, startReductionTimeIncludeDefinition,
                flexTime, postFlexTime, postFlexTimeOnlyOnOvertime, maxPillarAfterHoursTime, maxDriveTimeFirstNode,
                quantity, maxDriveTimeLastNode, maxDriveDistanceLastNode, kilometerCost, hourCost, productionHourCost,
                fixCost, preWorkDrivingTime, isReductionTimeIncludedInTotalWorkingTime,
                isReductionTimeOnlyUsedForDriving, skillEfficiencyFactor, acceptableOvertime, strictOvertime,
                acceptableOverdistance, strictOverdistance, averageSpeed, qualifications, constraints,
                connectionTimeEfficiencyFactor, co2emissionFactor, resourceDepot, overallVisitDurationEfficiency,
                isServiceHub));
    }

    public final Resource withMaxDriveDistanceFirstNode(Optional<? extends Quantity<Length>> optional) {
        Quantity<Length> quantity = optional.orElse(null);
        if (maxDriveDistanceFirstNode == quantity) {
            return this;
        }
        return validate(new Resource(id, extraInfo, locationId, constraintAliasId, type, position, workingHours,
                maxTime, maxDistance, destinationPosition, stayOutDefinition, stayOutCycleDefinition, stayOutPolicyTime,
                stayOutPolicyDistance, capacity, initialLoad, minDegratedCapacity, capacityDegPerStop,
                startReductionTimeDefinition, startReductionTimePillarDefinition, startReductionTimeIncludeDefinition,
                flexTime, postFlexTime, postFlexTimeOnlyOnOvertime, maxPillarAfterHoursTime, maxDriveTimeFirstNode,
                quantity, maxDriveTimeLastNode, maxDriveDistanceLastNode, kilometerCost, hourCost, productionHourCost,
                fixCost, preWorkDrivingTime, isReductionTimeIncludedInTotalWorkingTime,
                isReductionTimeOnlyUsedForDriving, skillEfficiencyFactor, acceptableOvertime, strictOvertime,
                acceptableOverdistance, strictOverdistance, averageSpeed, qualifications, constraints,
                connectionTimeEfficiencyFactor, co2emissionFactor, resourceDepot, overallVisitDurationEfficiency,
                isServiceHub));
    }

    public final Resource withMaxDriveTimeLastNode(Duration value) {
        Duration duration = Objects.requireNonNull(value, "maxDriveTimeLastNode");
        if (maxDriveTimeLastNode == duration) {
            return this;
        }
        return validate(new Resource(id, extraInfo, locationId, constraintAliasId, type, position, workingHours,
                maxTime, maxDistance, destinationPosition, stayOutDefinition, stayOutCycleDefinition, stayOutPolicyTime,
                stayOutPolicyDistance, capacity, initialLoad, minDegratedCapacity, capacityDegPerStop,
                startReductionTimeDefinition, startReductionTimePillarDefinition, startReductionTimeIncludeDefinition,
                flexTime, postFlexTime, postFlexTimeOnlyOnOvertime, maxPillarAfterHoursTime, maxDriveTimeFirstNode,
                maxDriveDistanceFirstNode, duration, maxDriveDistanceLastNode, kilometerCost, hourCost,
                productionHourCost, fixCost, preWorkDrivingTime, isReductionTimeIncludedInTotalWorkingTime,
                isReductionTimeOnlyUsedForDriving, skillEfficiencyFactor, acceptableOvertime, strictOvertime,
                acceptableOverdistance, strictOverdistance, averageSpeed, qualifications, constraints,
                connectionTimeEfficiencyFactor, co2emissionFactor, resourceDepot, overallVisitDurationEfficiency,
                isServiceHub));
    }

    public final Resource withMaxDriveTimeLastNode(Optional<? extends Duration> optional) {
        Duration duration = optional.orElse(null);
        if (maxDriveTimeLastNode == duration) {
            return this;
        }
        return validate(new Resource(id, extraInfo, locationId, constraintAliasId, type, position, workingHours,
                maxTime, maxDistance, destinationPosition, stayOutDefinition, stayOutCycleDefinition, stayOutPolicyTime,
                stayOutPolicyDistance, capacity, initialLoad, minDegratedCapacity, capacityDegPerStop,
                startReductionTimeDefinition, startReductionTimePillarDefinition, startReductionTimeIncludeDefinition,
                flexTime, postFlexTime, postFlexTimeOnlyOnOvertime, maxPillarAfterHoursTime, maxDriveTimeFirstNode,
                maxDriveDistanceFirstNode, duration, maxDriveDistanceLastNode, kilometerCost, hourCost,
                productionHourCost, fixCost, preWorkDrivingTime, isReductionTimeIncludedInTotalWorkingTime,
                isReductionTimeOnlyUsedForDriving, skillEfficiencyFactor, acceptableOvertime, strictOvertime,
                acceptableOverdistance, strictOverdistance, averageSpeed, qualifications, constraints,
                connectionTimeEfficiencyFactor, co2emissionFactor, resourceDepot, overallVisitDurationEfficiency,
                isServiceHub));
    }

    public final Resource withMaxDriveDistanceLastNode(Quantity<Length> value) {
        Quantity<Length> quantity = Objects.requireNonNull(value, "maxDriveDistanceLastNode");
        if (maxDriveDistanceLastNode == quantity) {
            return this;
        }
        return validate(new Resource(id, extraInfo, locationId, constraintAliasId, type, position, workingHours,
                maxTime, maxDistance, destinationPosition, stayOutDefinition, stayOutCycleDefinition, stayOutPolicyTime,
                stayOutPolicyDistance, capacity, initialLoad, minDegratedCapacity, capacityDegPerStop,
                startReductionTimeDefinition, startReductionTimePillarDefinition, startReductionTimeIncludeDefinition,
                flexTime, postFlexTime, postFlexTimeOnlyOnOvertime, maxPillarAfterHoursTime, maxDriveTimeFirstNode,
                maxDriveDistanceFirstNode, maxDriveTimeLastNode, quantity, kilometerCost, hourCost, productionHourCost,
                fixCost, preWorkDrivingTime, isReductionTimeIncludedInTotalWorkingTime,
                isReductionTimeOnlyUsedForDriving, skillEfficiencyFactor, acceptableOvertime, strictOvertime,
                acceptableOverdistance, strictOverdistance, averageSpeed, qualifications, constraints,
                connectionTimeEfficiencyFactor, co2emissionFactor, resourceDepot, overallVisitDurationEfficiency,
                isServiceHub));
    }

    public final Resource withMaxDriveDistanceLastNode(Optional<? extends Quantity<Length>> optional) {
        Quantity<Length> quantity = optional.orElse(null);
        if (maxDriveDistanceLastNode == quantity) {
            return this;
        }
        return validate(new Resource(id, extraInfo, locationId, constraintAliasId, type, position, workingHours,
                maxTime, maxDistance, destinationPosition, stayOutDefinition, stayOutCycleDefinition, stayOutPolicyTime,
                stayOutPolicyDistance, capacity, initialLoad, minDegratedCapacity, capacityDegPerStop,
                startReductionTimeDefinition, startReductionTimePillarDefinition, startReductionTimeIncludeDefinition,
                flexTime, postFlexTime, postFlexTimeOnlyOnOvertime, maxPillarAfterHoursTime, maxDriveTimeFirstNode,
                maxDriveDistanceFirstNode, maxDriveTimeLastNode, quantity, kilometerCost, hourCost, productionHourCost,
                fixCost, preWorkDrivingTime, isReductionTimeIncludedInTotalWorkingTime,
                isReductionTimeOnlyUsedForDriving, skillEfficiencyFactor, acceptableOvertime, strictOvertime,
                acceptableOverdistance, strictOverdistance, averageSpeed, qualifications, constraints,
                connectionTimeEfficiencyFactor, co2emissionFactor, resourceDepot, overallVisitDurationEfficiency,
                isServiceHub));
    }

    public final Resource withKilometerCost(double value) {
        if (Double.doubleToLongBits(kilometerCost) == Double.doubleToLongBits(value)) {
            return this;
        }
        return validate(new Resource(id, extraInfo, locationId, constraintAliasId, type, position, workingHours,
                maxTime, maxDistance, destinationPosition, stayOutDefinition, stayOutCycleDefinition, stayOutPolicyTime,
                stayOutPolicyDistance, capacity, initialLoad, minDegratedCapacity, capacityDegPerStop,
                startReductionTimeDefinition, startReductionTimePillarDefinition, startReductionTimeIncludeDefinition,
                flexTime, postFlexTime, postFlexTimeOnlyOnOvertime, maxPillarAfterHoursTime, maxDriveTimeFirstNode,
                maxDriveDistanceFirstNode, maxDriveTimeLastNode, maxDriveDistanceLastNode, value, hourCost,
                productionHourCost, fixCost, preWorkDrivingTime, isReductionTimeIncludedInTotalWorkingTime,
                isReductionTimeOnlyUsedForDriving, skillEfficiencyFactor, acceptableOvertime, strictOvertime,
                acceptableOverdistance, strictOverdistance, averageSpeed, qualifications, constraints,
                connectionTimeEfficiencyFactor, co2emissionFactor, resourceDepot, overallVisitDurationEfficiency,
                isServiceHub));
    }

    public final Resource withHourCost(double value) {
        if (Double.doubleToLongBits(hourCost) == Double.doubleToLongBits(value)) {
            return this;
        }
        return validate(new Resource(id, extraInfo, locationId, constraintAliasId, type, position, workingHours,
                maxTime, maxDistance, destinationPosition, stayOutDefinition, stayOutCycleDefinition, stayOutPolicyTime,
                stayOutPolicyDistance, capacity, initialLoad, minDegratedCapacity, capacityDegPerStop,
                startReductionTimeDefinition, startReductionTimePillarDefinition, startReductionTimeIncludeDefinition,
                flexTime, postFlexTime, postFlexTimeOnlyOnOvertime, maxPillarAfterHoursTime, maxDriveTimeFirstNode,
                maxDriveDistanceFirstNode, maxDriveTimeLastNode, maxDriveDistanceLastNode, kilometerCost, value,
                productionHourCost, fixCost, preWorkDrivingTime, isReductionTimeIncludedInTotalWorkingTime,
                isReductionTimeOnlyUsedForDriving, skillEfficiencyFactor, acceptableOvertime, strictOvertime,
                acceptableOverdistance, strictOverdistance, averageSpeed, qualifications, constraints,
                connectionTimeEfficiencyFactor, co2emissionFactor, resourceDepot, overallVisitDurationEfficiency,
                isServiceHub));
    }

    public final Resource withProductionHourCost(double value) {
        if (Double.doubleToLongBits(productionHourCost) == Double.doubleToLongBits(value)) {
            return this;
        }
        return validate(new Resource(id, extraInfo, locationId, constraintAliasId, type, position, workingHours,
                maxTime, maxDistance, destinationPosition, stayOutDefinition, stayOutCycleDefinition, stayOutPolicyTime,
                stayOutPolicyDistance, capacity, initialLoad, minDegratedCapacity, capacityDegPerStop,
                startReductionTimeDefinition, startReductionTimePillarDefinition, startReductionTimeIncludeDefinition,
                flexTime, postFlexTime, postFlexTimeOnlyOnOvertime, maxPillarAfterHoursTime, maxDriveTimeFirstNode,
                maxDriveDistanceFirstNode, maxDriveTimeLastNode, maxDriveDistanceLastNode, kilometerCost, hourCost,
                value, fixCost, preWorkDrivingTime, isReductionTimeIncludedInTotalWorkingTime,
                isReductionTimeOnlyUsedForDriving, skillEfficiencyFactor, acceptableOvertime, strictOvertime,
                acceptableOverdistance, strictOverdistance, averageSpeed, qualifications, constraints,
                connectionTimeEfficiencyFactor, co2emissionFactor, resourceDepot, overallVisitDurationEfficiency,
                isServiceHub));
    }

    public final Resource withFixCost(double value) {
        if (Double.doubleToLongBits(fixCost) == Double.doubleToLongBits(value)) {
            return this;
        }
        return validate(new Resource(id, extraInfo, locationId, constraintAliasId, type, position, workingHours,
                maxTime, maxDistance, destinationPosition, stayOutDefinition, stayOutCycleDefinition, stayOutPolicyTime,
                stayOutPolicyDistance, capacity, initialLoad, minDegratedCapacity, capacityDegPerStop,
                startReductionTimeDefinition, startReductionTimePillarDefinition, startReductionTimeIncludeDefinition,
                flexTime, postFlexTime, postFlexTimeOnlyOnOvertime, maxPillarAfterHoursTime, maxDriveTimeFirstNode,
                maxDriveDistanceFirstNode, maxDriveTimeLastNode, maxDriveDistanceLastNode, kilometerCost, hourCost,
                productionHourCost, value, preWorkDrivingTime, isReductionTimeIncludedInTotalWorkingTime,
                isReductionTimeOnlyUsedForDriving, skillEfficiencyFactor, acceptableOvertime, strictOvertime,
                acceptableOverdistance, strictOverdistance, averageSpeed, qualifications, constraints,
                connectionTimeEfficiencyFactor, co2emissionFactor, resourceDepot, overallVisitDurationEfficiency,
                isServiceHub));
    }
}
