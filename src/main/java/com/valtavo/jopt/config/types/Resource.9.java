package com.valtavo.jopt.config.types;

import com.valtavo.jopt.member.unit.pnd.depot.resource.IResourceDepot;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.primitives.Booleans;
import com.google.common.primitives.Doubles;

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
  description = "A mobile agent (vehicle, driver, technician) available to visit nodes. Defines a home position, one or more working-hour windows with time/distance constraints, optional qualifications (skills), an optional resource depot for pickup-and-delivery, connection efficiency factors, overnight-stay policies, and route configuration (open/closed, alternate destination, return-to-start)."
)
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
    private final transient ImmutableMap<Instant, WorkingHours> workingHoursMap;
    @Nullable
    private final IResourceDepot resourceDepot;
    private final double overallVisitDurationEfficiency;
    private final boolean isServiceHub;

    /**
     * Updates the factor for CO2 emission associated with this resource.
     *
     * @param value
     *        The value for co2emissionFactor
     * @return A modified copy of this object with {@code co2emissionFactor} set to
     *         {@code value}.
     */
    public final Resource withCo2emissionFactor(final double value) {
        Double newValue = value;
        if (Objects.equals(co2emissionFactor, newValue)) {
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
            acceptableOverdistance, strictOverdistance, averageSpeed, qualifications, constraints,
            connectionTimeEfficiencyFactor, newValue, resourceDepot, overallVisitDurationEfficiency, isServiceHub));
    }

    /**
     * Updates the factor for CO2 emission associated with this resource.
     *
     * @param value
     *        The value for co2emissionFactor
     * @return A modified copy of this object with {@code co2emissionFactor} set to
     *         {@code value}. If {@code value} is empty, the Optional is
     *         cleared.
     */
    public final Resource withCo2emissionFactor(final Optional<Double> value) {
        Double newValue = value.orElse(null);
        if (Objects.equals(co2emissionFactor, newValue)) {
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
            acceptableOverdistance, strictOverdistance, averageSpeed, qualifications, constraints,
            connectionTimeEfficiencyFactor, newValue, resourceDepot, overallVisitDurationEfficiency, isServiceHub));
    }

    /**
     * A modified copy of this object with {@code resourceDepot} set to {@code value}.
     *
     * @param value
     *        The value for resourceDepot
     *
     * @return a new resource instance
     */
    public final Resource withResourceDepot(final IResourceDepot value) {
        IResourceDepot newValue = Objects.requireNonNull(value, "resourceDepot");
        if (resourceDepot == newValue) {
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
            acceptableOverdistance, strictOverdistance, averageSpeed, qualifications, constraints,
            connectionTimeEfficiencyFactor, co2emissionFactor, newValue, overallVisitDurationEfficiency, isServiceHub));
    }

    /**
     * If {@code value} is empty, the Optional is cleared.
     *
     * @param value
     *        The value for resourceDepot
     *
     * @return a new resource instance
     */
    public final Resource withResourceDepot(final Optional<? extends IResourceDepot> value) {
        IResourceDepot newValue = value.orElse(null);
        if (resourceDepot == newValue) {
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
            acceptableOverdistance, strictOverdistance, averageSpeed, qualifications, constraints,
            connectionTimeEfficiencyFactor, co2emissionFactor, newValue, overallVisitDurationEfficiency, isServiceHub));
    }

    /**
     * A modified copy of this object with {@code overallVisitDurationEfficiency} set to {@code value}.
     *
     * @param value
     *        The value for overallVisitDurationEfficiency
     *
     * @return a new resource instance
     */
    public final Resource withOverallVisitDurationEfficiency(final double value) {
        if (Double.doubleToLongBits(overallVisitDurationEfficiency) == Double.doubleToLongBits(value)) {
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
            acceptableOverdistance, strictOverdistance, averageSpeed, qualifications, constraints,
            connectionTimeEfficiencyFactor, co2emissionFactor, resourceDepot, value, isServiceHub));
    }

    /**
     * A modified copy of this object with {@code isServiceHub} set to {@code value}.
     *
     * @param value
     *        The value for isServiceHub
     *
     * @return a new resource instance
     */
    public final Resource withIsServiceHub(final boolean value) {
        if (isServiceHub == value) {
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
            acceptableOverdistance, strictOverdistance, averageSpeed, qualifications, constraints,
            connectionTimeEfficiencyFactor, co2emissionFactor, resourceDepot, overallVisitDurationEfficiency, value));
    }

    @Override
    public boolean equals(final @Nullable Object another) {
        if (this == another) {
            return true;
        }
        return another instanceof Resource && equalsByValue((Resource) another);
    }

    private boolean equalsByValue(final Resource another) {
        return id.equals(another.id)
            && Objects.equals(extraInfo, another.extraInfo)
            && Objects.equals(locationId, another.locationId)
            && Objects.equals(constraintAliasId, another.constraintAliasId)
            && type.equals(another.type)
            && position.equals(another.position)
            && workingHours.equals(another.workingHours)
            && maxTime.equals(another.maxTime)
            && maxDistance.equals(another.maxDistance)
            && Objects.equals(destinationPosition, another.destinationPosition)
            && Objects.equals(stayOutDefinition, another.stayOutDefinition)
            && Objects.equals(stayOutCycleDefinition, another.stayOutCycleDefinition)
            && Objects.equals(stayOutPolicyTime, another.stayOutPolicyTime)
            && Objects.equals(stayOutPolicyDistance, another.stayOutPolicyDistance)
            && capacity.equals(another.capacity)
            && initialLoad.equals(another.initialLoad)
            && minDegratedCapacity.equals(another.minDegratedCapacity)
            && capacityDegPerStop.equals(another.capacityDegPerStop)
            && Objects.equals(startReductionTimeDefinition, another.startReductionTimeDefinition)
            && Objects.equals(startReductionTimePillarDefinition, another.startReductionTimePillarDefinition)
            && Objects.equals(startReductionTimeIncludeDefinition, another.startReductionTimeIncludeDefinition)
            && Objects.equals(flexTime, another.flexTime)
            && Objects.equals(postFlexTime, another.postFlexTime)
            && postFlexTimeOnlyOnOvertime == another.postFlexTimeOnlyOnOvertime
            && Objects.equals(maxPillarAfterHoursTime, another.maxPillarAfterHoursTime)
            && Objects.equals(maxDriveTimeFirstNode, another.maxDriveTimeFirstNode)
            && Objects.equals(maxDriveDistanceFirstNode, another.maxDriveDistanceFirstNode)
            && Objects.equals(maxDriveTimeLastNode, another.maxDriveTimeLastNode)
            && Objects.equals(maxDriveDistanceLastNode, another.maxDriveDistanceLastNode)
            && Double.doubleToLongBits(kilometerCost) == Double.doubleToLongBits(another.kilometerCost)
            && Double.doubleToLongBits(hourCost) == Double.doubleToLongBits(another.hourCost)
            && Double.doubleToLongBits(productionHourCost) == Double.doubleToLongBits(another.productionHourCost)
            && Double.doubleToLongBits(fixCost) == Double.doubleToLongBits(another.fixCost)
            && preWorkDrivingTime.equals(another.preWorkDrivingTime)
            && isReductionTimeIncludedInTotalWorkingTime == another.isReductionTimeIncludedInTotalWorkingTime
            && isReductionTimeOnlyUsedForDriving == another.isReductionTimeOnlyUsedForDriving
            && Double.doubleToLongBits(skillEfficiencyFactor) == Double.doubleToLongBits(another.skillEfficiencyFactor)
            && acceptableOvertime.equals(another.acceptableOvertime)
            && strictOvertime.equals(another.strictOvertime)
            && acceptableOverdistance.equals(another.acceptableOverdistance)
            && strictOverdistance.equals(another.strictOverdistance)
            && Double.doubleToLongBits(averageSpeed) == Double.doubleToLongBits(another.averageSpeed)
            && qualifications.equals(another.qualifications)
            && constraints.equals(another.constraints)
            && Double.doubleToLongBits(connectionTimeEfficiencyFactor) == Double.doubleToLongBits(another.connectionTimeEfficiencyFactor)
            && Objects.equals(co2emissionFactor, another.co2emissionFactor)
            && workingHoursMap.equals(another.workingHoursMap)
            && Objects.equals(resourceDepot, another.resourceDepot)
            && Double.doubleToLongBits(overallVisitDurationEfficiency) == Double.doubleToLongBits(another.overallVisitDurationEfficiency)
            && isServiceHub == another.isServiceHub;
    }

    /**
     * Computes a hash code from attributes: {@code id}, {@code extraInfo}, {@code locationId}, {@code constraintAliasId}, {@code type}...
     *
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + id.hashCode();
        h += (h << 5) + Objects.hashCode(extraInfo);
        h += (h << 5) + Objects.hashCode(locationId);
        h += (h << 5) + Objects.hashCode(constraintAliasId);
        h += (h << 5) + type.hashCode();
        h += (h << 5) + position.hashCode();
        h += (h << 5) + workingHours.hashCode();
        h += (h << 5) + maxTime.hashCode();
        h += (h << 5) + maxDistance.hashCode();
        h += (h << 5) + Objects.hashCode(destinationPosition);
        h += (h << 5) + Objects.hashCode(stayOutDefinition);
        h += (h << 5) + Objects.hashCode(stayOutCycleDefinition);
        h += (h << 5) + Objects.hashCode(stayOutPolicyTime);
        h += (h << 5) + Objects.hashCode(stayOutPolicyDistance);
        h += (h << 5) + capacity.hashCode();
        h += (h << 5) + initialLoad.hashCode();
        h += (h << 5) + minDegratedCapacity.hashCode();
        h += (h << 5) + capacityDegPerStop.hashCode();
        h += (h << 5) + Objects.hashCode(startReductionTimeDefinition);
        h += (h << 5) + Objects.hashCode(startReductionTimePillarDefinition);
        h += (h << 5) + Objects.hashCode(startReductionTimeIncludeDefinition);
        h += (h << 5) + Objects.hashCode(flexTime);
        h += (h << 5) + Objects.hashCode(postFlexTime);
        h += (h << 5) + Booleans.hashCode(postFlexTimeOnlyOnOvertime);
        h += (h << 5) + Objects.hashCode(maxPillarAfterHoursTime);
        h += (h << 5) + Objects.hashCode(maxDriveTimeFirstNode);
        h += (h << 5) + Objects.hashCode(maxDriveDistanceFirstNode);
        h += (h << 5) + Objects.hashCode(maxDriveTimeLastNode);
        h += (h << 5) + Objects.hashCode(maxDriveDistanceLastNode);
        h += (h << 5) + Doubles.hashCode(kilometerCost);
        h += (h << 5) + Doubles.hashCode(hourCost);
        h += (h << 5) + Doubles.hashCode(productionHourCost);
        h += (h << 5) + Doubles.hashCode(fixCost);
        h += (h << 5) + preWorkDrivingTime.hashCode();
        h += (h << 5) + Booleans.hashCode(isReductionTimeIncludedInTotalWorkingTime);
        h += (h << 5) + Booleans.hashCode(isReductionTimeOnlyUsedForDriving);
        h += (h << 5) + Doubles.hashCode(skillEfficiencyFactor);
        h += (h << 5) + acceptableOvertime.hashCode();
        h += (h << 5) + strictOvertime.hashCode();
        h += (h << 5) + acceptableOverdistance.hashCode();
        h += (h << 5) + strictOverdistance.hashCode();
        h += (h << 5) + Doubles.hashCode(averageSpeed);
        h += (h << 5) + qualifications.hashCode();
        h += (h << 5) + constraints.hashCode();
        h += (h << 5) + Doubles.hashCode(connectionTimeEfficiencyFactor);
        h += (h << 5) + Objects.hashCode(co2emissionFactor);
        h += (h << 5) + workingHoursMap.hashCode();
        h += (h << 5) + Objects.hashCode(resourceDepot);
        h += (h << 5) + Doubles.hashCode(overallVisitDurationEfficiency);
        h += (h << 5) + Booleans.hashCode(isServiceHub);
        return h;
    }
}
