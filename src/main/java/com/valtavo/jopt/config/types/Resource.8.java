package com.valtavo.jopt.config.types;

import com.valtavo.jopt.member.unit.pnd.depot.resource.IResourceDepot;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.collect.ImmutableList;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.Duration;
import java.util.List;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.measure.Quantity;
import javax.measure.quantity.Length;

import org.immutables.value.Generated;

/**
 * A mobile agent (vehicle, driver, technician) available to visit nodes. Defines
 * a home position, one or more working-hour windows with time/distance constraints,
 * optional qualifications (skills), an optional resource depot for pickup-and-delivery,
 * connection efficiency factors, overnight-stay policies, and route configuration
 * (open/closed, alternate destination, return-to-start).
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
@Schema(name = "Resource", description = "A mobile agent (vehicle, driver, technician) available to visit nodes. " +
        "Defines a home position, one or more working-hour windows with time/distance constraints, optional " +
        "qualifications (skills), an optional resource depot for pickup-and-delivery, connection efficiency factors, " +
        "overnight-stay policies, and route configuration (open/closed, alternate destination, return-to-start).")
@Generated(from = "AbstractOptimizationConfig.AbstractResource", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class Resource extends AbstractOptimizationConfig.AbstractResource {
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

    public final Resource withPreWorkDrivingTime(Duration value) {
        if (preWorkDrivingTime == value) {
            return this;
        }
        Duration duration = Objects.requireNonNull(value, "preWorkDrivingTime");
        return validate(new Resource(id, extraInfo, locationId, constraintAliasId, type, position, workingHours,
                maxTime, maxDistance, destinationPosition, stayOutDefinition, stayOutCycleDefinition, stayOutPolicyTime,
                stayOutPolicyDistance, capacity, initialLoad, minDegratedCapacity, capacityDegPerStop,
                startReductionTimeDefinition, startReductionTimePillarDefinition, startReductionTimeIncludeDefinition,
                flexTime, postFlexTime, postFlexTimeOnlyOnOvertime, maxPillarAfterHoursTime, maxDriveTimeFirstNode,
                maxDriveDistanceFirstNode, maxDriveTimeLastNode, maxDriveDistanceLastNode, kilometerCost, hourCost,
                productionHourCost, fixCost, duration, isReductionTimeIncludedInTotalWorkingTime,
                isReductionTimeOnlyUsedForDriving, skillEfficiencyFactor, acceptableOvertime, strictOvertime,
                acceptableOverdistance, strictOverdistance, averageSpeed, qualifications, constraints,
                connectionTimeEfficiencyFactor, co2emissionFactor, resourceDepot, overallVisitDurationEfficiency,
                isServiceHub));
    }

    public final Resource withIsReductionTimeIncludedInTotalWorkingTime(boolean value) {
        if (isReductionTimeIncludedInTotalWorkingTime == value) {
            return this;
        }
        return validate(new Resource(id, extraInfo, locationId, constraintAliasId, type, position, workingHours,
                maxTime, maxDistance, destinationPosition, stayOutDefinition, stayOutCycleDefinition, stayOutPolicyTime,
                stayOutPolicyDistance, capacity, initialLoad, minDegratedCapacity, capacityDegPerStop,
                startReductionTimeDefinition, startReductionTimePillarDefinition, startReductionTimeIncludeDefinition,
                flexTime, postFlexTime, postFlexTimeOnlyOnOvertime, maxPillarAfterHoursTime, maxDriveTimeFirstNode,
                maxDriveDistanceFirstNode, maxDriveTimeLastNode, maxDriveDistanceLastNode, kilometerCost, hourCost,
                productionHourCost, fixCost, preWorkDrivingTime, value, isReductionTimeOnlyUsedForDriving,
                skillEfficiencyFactor, acceptableOvertime, strictOvertime, acceptableOverdistance, strictOverdistance,
                averageSpeed, qualifications, constraints, connectionTimeEfficiencyFactor, co2emissionFactor,
                resourceDepot, overallVisitDurationEfficiency, isServiceHub));
    }

    public final Resource withIsReductionTimeOnlyUsedForDriving(boolean value) {
        if (isReductionTimeOnlyUsedForDriving == value) {
            return this;
        }
        return validate(new Resource(id, extraInfo, locationId, constraintAliasId, type, position, workingHours,
                maxTime, maxDistance, destinationPosition, stayOutDefinition, stayOutCycleDefinition, stayOutPolicyTime,
                stayOutPolicyDistance, capacity, initialLoad, minDegratedCapacity, capacityDegPerStop,
                startReductionTimeDefinition, startReductionTimePillarDefinition, startReductionTimeIncludeDefinition,
                flexTime, postFlexTime, postFlexTimeOnlyOnOvertime, maxPillarAfterHoursTime, maxDriveTimeFirstNode,
                maxDriveDistanceFirstNode, maxDriveTimeLastNode, maxDriveDistanceLastNode, kilometerCost, hourCost,
                productionHourCost, fixCost, preWorkDrivingTime, isReductionTimeIncludedInTotalWorkingTime, value,
                skillEfficiencyFactor, acceptableOvertime, strictOvertime, acceptableOverdistance, strictOverdistance,
                averageSpeed, qualifications, constraints, connectionTimeEfficiencyFactor, co2emissionFactor,
                resourceDepot, overallVisitDurationEfficiency, isServiceHub));
    }

    public final Resource withSkillEfficiencyFactor(double value) {
        // compare bit patterns so that NaN and -0.0 are handled exactly
        if (Double.doubleToLongBits(skillEfficiencyFactor) == Double.doubleToLongBits(value)) {
            return this;
        }
        return validate(new Resource(id, extraInfo, locationId, constraintAliasId, type, position, workingHours,
                maxTime, maxDistance, destinationPosition, stayOutDefinition, stayOutCycleDefinition, stayOutPolicyTime,
                stayOutPolicyDistance, capacity, initialLoad, minDegratedCapacity, capacityDegPerStop,
                startReductionTimeDefinition, startReductionTimePillarDefinition, startReductionTimeIncludeDefinition,
                flexTime, postFlexTime, postFlexTimeOnlyOnOvertime, maxPillarAfterHoursTime, maxDriveTimeFirstNode,
                maxDriveDistanceFirstNode, maxDriveTimeLastNode, maxDriveDistanceLastNode, kilometerCost, hourCost,
                productionHourCost, fixCost, preWorkDrivingTime, isReductionTimeIncludedInTotalWorkingTime,
                isReductionTimeOnlyUsedForDriving, value, acceptableOvertime, strictOvertime, acceptableOverdistance,
                strictOverdistance, averageSpeed, qualifications, constraints, connectionTimeEfficiencyFactor,
                co2emissionFactor, resourceDepot, overallVisitDurationEfficiency, isServiceHub));
    }

    public final Resource withAcceptableOvertime(Duration value) {
        if (acceptableOvertime == value) {
            return this;
        }
        Duration duration = Objects.requireNonNull(value, "acceptableOvertime");
        return validate(new Resource(id, extraInfo, locationId, constraintAliasId, type, position, workingHours,
                maxTime, maxDistance, destinationPosition, stayOutDefinition, stayOutCycleDefinition, stayOutPolicyTime,
                stayOutPolicyDistance, capacity, initialLoad, minDegratedCapacity, capacityDegPerStop,
                startReductionTimeDefinition, startReductionTimePillarDefinition, startReductionTimeIncludeDefinition,
                flexTime, postFlexTime, postFlexTimeOnlyOnOvertime, maxPillarAfterHoursTime, maxDriveTimeFirstNode,
                maxDriveDistanceFirstNode, maxDriveTimeLastNode, maxDriveDistanceLastNode, kilometerCost, hourCost,
                productionHourCost, fixCost, preWorkDrivingTime, isReductionTimeIncludedInTotalWorkingTime,
                isReductionTimeOnlyUsedForDriving, skillEfficiencyFactor, duration, strictOvertime,
                acceptableOverdistance, strictOverdistance, averageSpeed, qualifications, constraints,
                connectionTimeEfficiencyFactor, co2emissionFactor, resourceDepot, overallVisitDurationEfficiency,
                isServiceHub));
    }

    public final Resource withStrictOvertime(Duration value) {
        if (strictOvertime == value) {
            return this;
        }
        Duration duration = Objects.requireNonNull(value, "strictOvertime");
        return validate(new Resource(id, extraInfo, locationId, constraintAliasId, type, position, workingHours,
                maxTime, maxDistance, destinationPosition, stayOutDefinition, stayOutCycleDefinition, stayOutPolicyTime,
                stayOutPolicyDistance, capacity, initialLoad, minDegratedCapacity, capacityDegPerStop,
                startReductionTimeDefinition, startReductionTimePillarDefinition, startReductionTimeIncludeDefinition,
                flexTime, postFlexTime, postFlexTimeOnlyOnOvertime, maxPillarAfterHoursTime, maxDriveTimeFirstNode,
                maxDriveDistanceFirstNode, maxDriveTimeLastNode, maxDriveDistanceLastNode, kilometerCost, hourCost,
                productionHourCost, fixCost, preWorkDrivingTime, isReductionTimeIncludedInTotalWorkingTime,
                isReductionTimeOnlyUsedForDriving, skillEfficiencyFactor, acceptableOvertime, duration,
                acceptableOverdistance, strictOverdistance, averageSpeed, qualifications, constraints,
                connectionTimeEfficiencyFactor, co2emissionFactor, resourceDepot, overallVisitDurationEfficiency,
                isServiceHub));
    }

    public final Resource withAcceptableOverdistance(Quantity<Length> value) {
        if (acceptableOverdistance == value) {
            return this;
        }
        Quantity<Length> quantity = Objects.requireNonNull(value, "acceptableOverdistance");
        return validate(new Resource(id, extraInfo, locationId, constraintAliasId, type, position, workingHours,
                maxTime, maxDistance, destinationPosition, stayOutDefinition, stayOutCycleDefinition, stayOutPolicyTime,
                stayOutPolicyDistance, capacity, initialLoad, minDegratedCapacity, capacityDegPerStop,
                startReductionTimeDefinition, startReductionTimePillarDefinition, startReductionTimeIncludeDefinition,
                flexTime, postFlexTime, postFlexTimeOnlyOnOvertime, maxPillarAfterHoursTime, maxDriveTimeFirstNode,
                maxDriveDistanceFirstNode, maxDriveTimeLastNode, maxDriveDistanceLastNode, kilometerCost, hourCost,
                productionHourCost, fixCost, preWorkDrivingTime, isReductionTimeIncludedInTotalWorkingTime,
                isReductionTimeOnlyUsedForDriving, skillEfficiencyFactor, acceptableOvertime, strictOvertime, quantity,
                strictOverdistance, averageSpeed, qualifications, constraints, connectionTimeEfficiencyFactor,
                co2emissionFactor, resourceDepot, overallVisitDurationEfficiency, isServiceHub));
    }

    public final Resource withStrictOverdistance(Quantity<Length> value) {
        if (strictOverdistance == value) {
            return this;
        }
        Quantity<Length> quantity = Objects.requireNonNull(value, "strictOverdistance");
        return validate(new Resource(id, extraInfo, locationId, constraintAliasId, type, position, workingHours,
                maxTime, maxDistance, destinationPosition, stayOutDefinition, stayOutCycleDefinition, stayOutPolicyTime,
                stayOutPolicyDistance, capacity, initialLoad, minDegratedCapacity, capacityDegPerStop,
                startReductionTimeDefinition, startReductionTimePillarDefinition, startReductionTimeIncludeDefinition,
                flexTime, postFlexTime, postFlexTimeOnlyOnOvertime, maxPillarAfterHoursTime, maxDriveTimeFirstNode,
                maxDriveDistanceFirstNode, maxDriveTimeLastNode, maxDriveDistanceLastNode, kilometerCost, hourCost,
                productionHourCost, fixCost, preWorkDrivingTime, isReductionTimeIncludedInTotalWorkingTime,
                isReductionTimeOnlyUsedForDriving, skillEfficiencyFactor, acceptableOvertime, strictOvertime,
                acceptableOverdistance, quantity, averageSpeed, qualifications, constraints,
                connectionTimeEfficiencyFactor, co2emissionFactor, resourceDepot, overallVisitDurationEfficiency,
                isServiceHub));
    }

    public final Resource withAverageSpeed(double value) {
        if (Double.doubleToLongBits(averageSpeed) == Double.doubleToLongBits(value)) {
            return this;
        }
        return validate(new Resource(id, extraInfo, locationId, constraintAliasId, type, position, workingHours,
                maxTime, maxDistance, destinationPosition, stayOutDefinition, stayOutCycleDefinition, stayOutPolicyTime,
                stayOutPolicyDistance, capacity, initialLoad, minDegratedCapacity, capacityDegPerStop,
                startReductionTimeDefinition, startReductionTimePillarDefinition, startReductionTimeIncludeDefinition,
                flexTime, postFlexTime, postFlexTimeOnlyOnOvertime, maxPillarAfterHoursTime, maxDriveTimeFirstNode,
                maxDriveDistanceFirstNode, maxDriveTimeLastNode, maxDriveDistanceLastNode, kilometerCost, hourCost,
                productionHourCost, fixCost, preWorkDrivingTime, isReductionTimeIncludedInTotalWorkingTime,
                isReductionTimeOnlyUsedForDriving, skillEfficiencyFactor, acceptableOvertime, strictOvertime,
                acceptableOverdistance, strictOverdistance, value, qualifications, constraints,
                connectionTimeEfficiencyFactor, co2emissionFactor, resourceDepot, overallVisitDurationEfficiency,
                isServiceHub));
    }

    public final Resource withQualifications(Qualification... elements) {
        ImmutableList<Qualification> list = ImmutableList.copyOf(elements);
        return validate(new Resource(id, extraInfo, locationId, constraintAliasId, type, position, workingHours,
                maxTime, maxDistance, destinationPosition, stayOutDefinition, stayOutCycleDefinition, stayOutPolicyTime,
                stayOutPolicyDistance, capacity, initialLoad, minDegratedCapacity, capacityDegPerStop,
                startReductionTimeDefinition, startReductionTimePillarDefinition, startReductionTimeIncludeDefinition,
                flexTime, postFlexTime, postFlexTimeOnlyOnOvertime, maxPillarAfterHoursTime, maxDriveTimeFirstNode,
                maxDriveDistanceFirstNode, maxDriveTimeLastNode, maxDriveDistanceLastNode, kilometerCost, hourCost,
                productionHourCost, fixCost, preWorkDrivingTime, isReductionTimeIncludedInTotalWorkingTime,
                isReductionTimeOnlyUsedForDriving, skillEfficiencyFactor, acceptableOvertime, strictOvertime,
                acceptableOverdistance, strictOverdistance, averageSpeed, list, constraints,
                connectionTimeEfficiencyFactor, co2emissionFactor, resourceDepot, overallVisitDurationEfficiency,
                isServiceHub));
    }

    public final Resource withQualifications(Iterable<? extends Qualification> elements) {
        if (qualifications == elements) {
            return this;
        }
        ImmutableList<Qualification> list = ImmutableList.copyOf(elements);
        return validate(new Resource(id, extraInfo, locationId, constraintAliasId, type, position, workingHours,
                maxTime, maxDistance, destinationPosition, stayOutDefinition, stayOutCycleDefinition, stayOutPolicyTime,
                stayOutPolicyDistance, capacity, initialLoad, minDegratedCapacity, capacityDegPerStop,
                startReductionTimeDefinition, startReductionTimePillarDefinition, startReductionTimeIncludeDefinition,
                flexTime, postFlexTime, postFlexTimeOnlyOnOvertime, maxPillarAfterHoursTime, maxDriveTimeFirstNode,
                maxDriveDistanceFirstNode, maxDriveTimeLastNode, maxDriveDistanceLastNode, kilometerCost, hourCost,
                productionHourCost, fixCost, preWorkDrivingTime, isReductionTimeIncludedInTotalWorkingTime,
                isReductionTimeOnlyUsedForDriving, skillEfficiencyFactor, acceptableOvertime, strictOvertime,
                acceptableOverdistance, strictOverdistance, averageSpeed, list, constraints,
                connectionTimeEfficiencyFactor, co2emissionFactor, resourceDepot, overallVisitDurationEfficiency,
                isServiceHub));
    }

    public final Resource withConstraints(List<Constraint> value) {
        if (constraints == value) {
            return this;
        }
        List<Constraint> list = Objects.requireNonNull(value, "constraints");
        return validate(new Resource(id, extraInfo, locationId, constraintAliasId, type, position, workingHours,
                maxTime, maxDistance, destinationPosition, stayOutDefinition, stayOutCycleDefinition, stayOutPolicyTime,
                stayOutPolicyDistance, capacity, initialLoad, minDegratedCapacity, capacityDegPerStop,
                startReductionTimeDefinition, startReductionTimePillarDefinition, startReductionTimeIncludeDefinition,
                flexTime, postFlexTime, postFlexTimeOnlyOnOvertime, maxPillarAfterHoursTime, maxDriveTimeFirstNode,
                maxDriveDistanceFirstNode, maxDriveTimeLastNode, maxDriveDistanceLastNode, kilometerCost, hourCost,
                productionHourCost, fixCost, preWorkDrivingTime, isReductionTimeIncludedInTotalWorkingTime,
                isReductionTimeOnlyUsedForDriving, skillEfficiencyFactor, acceptableOvertime, strictOvertime,
                acceptableOverdistance, strictOverdistance, averageSpeed, qualifications, list,
                connectionTimeEfficiencyFactor, co2emissionFactor, resourceDepot, overallVisitDurationEfficiency,
                isServiceHub));
    }

    public final Resource withConnectionTimeEfficiencyFactor(double value) {
        if (Double.doubleToLongBits(connectionTimeEfficiencyFactor) == Double.doubleToLongBits(value)) {
            return this;
        }
        return validate(new Resource(id, extraInfo, locationId, constraintAliasId, type, position, workingHours,
                maxTime, maxDistance, destinationPosition, stayOutDefinition, stayOutCycleDefinition, stayOutPolicyTime,
                stayOutPolicyDistance, capacity, initialLoad, minDegratedCapacity, capacityDegPerStop,
                startReductionTimeDefinition, startReductionTimePillarDefinition, startReductionTimeIncludeDefinition,
                flexTime, postFlexTime, postFlexTimeOnlyOnOvertime, maxPillarAfterHoursTime, maxDriveTimeFirstNode,
                maxDriveDistanceFirstNode, maxDriveTimeLastNode, maxDriveDistanceLastNode, kilometerCost, hourCost,
                productionHourCost, fixCost, preWorkDrivingTime, isReductionTimeIncludedInTotalWorkingTime,
                isReductionTimeOnlyUsedForDriving, skillEfficiencyFactor, acceptableOvertime, strictOvertime,
                acceptableOverdistance, strictOverdistance, averageSpeed, qualifications, constraints, value,
                co2emissionFactor, resourceDepot, overallVisitDurationEfficiency, isServiceHub));
    }
}
