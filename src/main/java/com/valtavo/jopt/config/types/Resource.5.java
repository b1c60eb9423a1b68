package com.valtavo.jopt.config.types;

import com.valtavo.jopt.member.unit.pnd.depot.resource.IResourceDepot;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.collect.ImmutableList;
import com.google.common.primitives.Doubles;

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
    private final @Nullable IResourceDepot resourceDepot;
    private final double overallVisitDurationEfficiency;
    private final boolean isServiceHub;

    /**
     * Stay-out policy time of the resource.
     * @param value new value
     * @return A modified copy of the {@code this} object
     */
    public final Resource withStayOutPolicyTime(Duration value) {
      Duration newValue = Objects.requireNonNull(value, "stayOutPolicyTime");
      if (this.stayOutPolicyTime == newValue) return this;
      return validate(new Resource(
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
          newValue,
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
     * Stay-out policy time of the resource.
     * <p><em>An empty optional clears the attribute.</em>
     * @param optional A value for stayOutPolicyTime
     * @return A modified copy of {@code this} object
     */
    public final Resource withStayOutPolicyTime(Optional<? extends Duration> optional) {
      Duration value = optional.orElse(null);
      if (this.stayOutPolicyTime == value) return this;
      return validate(new Resource(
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
          value,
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
     * Stay-out policy distance of the resource.
     * @param value new value
     * @return A modified copy of the {@code this} object
     */
    public final Resource withStayOutPolicyDistance(Quantity<Length> value) {
      Quantity<Length> newValue = Objects.requireNonNull(value, "stayOutPolicyDistance");
      if (this.stayOutPolicyDistance == newValue) return this;
      return validate(new Resource(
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
          newValue,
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
     * Stay-out policy distance of the resource.
     * <p><em>An empty optional clears the attribute.</em>
     * @param optional A value for stayOutPolicyDistance
     * @return A modified copy of {@code this} object
     */
    public final Resource withStayOutPolicyDistance(Optional<? extends Quantity<Length>> optional) {
      Quantity<Length> value = optional.orElse(null);
      if (this.stayOutPolicyDistance == value) return this;
      return validate(new Resource(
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
          value,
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
     * Capacity of the resource.
     * <p><em>A defensive, shallow copy of the array is assigned to the attribute.</em>
     * @param elements The elements to set
     * @return A modified copy of {@code this} object
     */
    public final Resource withCapacity(double... elements) {
      ImmutableList<Double> newValue = ImmutableList.copyOf(Doubles.asList(elements));
      return validate(new Resource(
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
          newValue,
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
     * Capacity of the resource.
     * <p><em>A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.</em>
     * @param elements An iterable of capacity elements to set
     * @return A modified copy of {@code this} object
     */
    public final Resource withCapacity(Iterable<Double> elements) {
      if (this.capacity == elements) return this;
      ImmutableList<Double> newValue = ImmutableList.copyOf(elements);
      return validate(new Resource(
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
          newValue,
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
     * Initial load of the resource.
     * <p><em>A defensive, shallow copy of the array is assigned to the attribute.</em>
     * @param elements The elements to set
     * @return A modified copy of {@code this} object
     */
    public final Resource withInitialLoad(double... elements) {
      ImmutableList<Double> newValue = ImmutableList.copyOf(Doubles.asList(elements));
      return validate(new Resource(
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
          newValue,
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
     * Initial load of the resource.
     * <p><em>A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.</em>
     * @param elements An iterable of initialLoad elements to set
     * @return A modified copy of {@code this} object
     */
    public final Resource withInitialLoad(Iterable<Double> elements) {
      if (this.initialLoad == elements) return this;
      ImmutableList<Double> newValue = ImmutableList.copyOf(elements);
      return validate(new Resource(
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
          newValue,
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
     * Minimum degraded capacity of the resource.
     * <p><em>A defensive, shallow copy of the array is assigned to the attribute.</em>
     * @param elements The elements to set
     * @return A modified copy of {@code this} object
     */
    public final Resource withMinDegratedCapacity(double... elements) {
      ImmutableList<Double> newValue = ImmutableList.copyOf(Doubles.asList(elements));
      return validate(new Resource(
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
          newValue,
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
     * Minimum degraded capacity of the resource.
     * <p><em>A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.</em>
     * @param elements An iterable of minDegratedCapacity elements to set
     * @return A modified copy of {@code this} object
     */
    public final Resource withMinDegratedCapacity(Iterable<Double> elements) {
      if (this.minDegratedCapacity == elements) return this;
      ImmutableList<Double> newValue = ImmutableList.copyOf(elements);
      return validate(new Resource(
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
          newValue,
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
     * Capacity degradation per stop of the resource.
     * <p><em>A defensive, shallow copy of the array is assigned to the attribute.</em>
     * @param elements The elements to set
     * @return A modified copy of {@code this} object
     */
    public final Resource withCapacityDegPerStop(double... elements) {
      ImmutableList<Double> newValue = ImmutableList.copyOf(Doubles.asList(elements));
      return validate(new Resource(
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
          newValue,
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
     * Capacity degradation per stop of the resource.
     * <p><em>A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.</em>
     * @param elements An iterable of capacityDegPerStop elements to set
     * @return A modified copy of {@code this} object
     */
    public final Resource withCapacityDegPerStop(Iterable<Double> elements) {
      if (this.capacityDegPerStop == elements) return this;
      ImmutableList<Double> newValue = ImmutableList.copyOf(elements);
      return validate(new Resource(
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
          newValue,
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
     * Start reduction time definition of the resource.
     * @param value new value
     * @return A modified copy of the {@code this} object
     */
    public final Resource withStartReductionTimeDefinition(StartReductionTimeDefinition value) {
      StartReductionTimeDefinition newValue = Objects.requireNonNull(value, "startReductionTimeDefinition");
      if (this.startReductionTimeDefinition == newValue) return this;
      return validate(new Resource(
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
          newValue,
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
