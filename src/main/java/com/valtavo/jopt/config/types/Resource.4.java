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
   * Copy the current immutable object with a value for the optional {@code constraintAliasId} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param optionalValue The value for constraintAliasId
   * @return A modified copy of {@code this} object
   */
  public final Resource withConstraintAliasId(Optional<String> optionalValue) {
    String newValue = optionalValue.orElse(null);
    if (Objects.equals(this.constraintAliasId, newValue)) return this;
    return validate(new Resource(
        this.id,
        this.extraInfo,
        this.locationId,
        newValue,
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
   * Copy the current immutable object with a new value for the mandatory {@code type} attribute.
   * @param value A new value for type
   * @return A modified copy of the {@code this} object
   */
  public final Resource withType(ResourceType value) {
    if (this.type == value) return this;
    ResourceType newValue = Objects.requireNonNull(value, "type");
    return validate(new Resource(
        this.id,
        this.extraInfo,
        this.locationId,
        this.constraintAliasId,
        newValue,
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
   * Copy the current immutable object with a new value for the mandatory {@code position} attribute.
   * @param value A new value for position
   * @return A modified copy of the {@code this} object
   */
  public final Resource withPosition(Position value) {
    if (this.position == value) return this;
    Position newValue = Objects.requireNonNull(value, "position");
    return validate(new Resource(
        this.id,
        this.extraInfo,
        this.locationId,
        this.constraintAliasId,
        this.type,
        newValue,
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
   * Copy the current immutable object by replacing the {@code workingHours} elements with the specified elements.
   * Nulls are not permitted as elements
   * @param elements The elements to be set
   * @return A modified copy of {@code this} object
   */
  public final Resource withWorkingHours(WorkingHours... elements) {
    ImmutableList<WorkingHours> newValue = ImmutableList.copyOf(elements);
    return validate(new Resource(
        this.id,
        this.extraInfo,
        this.locationId,
        this.constraintAliasId,
        this.type,
        this.position,
        newValue,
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
   * Copy the current immutable object by replacing the {@code workingHours} elements with the specified elements.
   * Nulls are not permitted as elements
   * @param elements An iterable of workingHours elements to set
   * @return A modified copy of {@code this} object
   */
  public final Resource withWorkingHours(Iterable<? extends WorkingHours> elements) {
    if (this.workingHours == elements) return this;
    ImmutableList<WorkingHours> newValue = ImmutableList.copyOf(elements);
    return validate(new Resource(
        this.id,
        this.extraInfo,
        this.locationId,
        this.constraintAliasId,
        this.type,
        this.position,
        newValue,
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
   * Copy the current immutable object with a new value for the mandatory {@code maxTime} attribute.
   * @param value A new value for maxTime
   * @return A modified copy of the {@code this} object
   */
  public final Resource withMaxTime(Duration value) {
    if (this.maxTime == value) return this;
    Duration newValue = Objects.requireNonNull(value, "maxTime");
    return validate(new Resource(
        this.id,
        this.extraInfo,
        this.locationId,
        this.constraintAliasId,
        this.type,
        this.position,
        this.workingHours,
        newValue,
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
   * Copy the current immutable object with a new value for the mandatory {@code maxDistance} attribute.
   * @param value A new value for maxDistance
   * @return A modified copy of the {@code this} object
   */
  public final Resource withMaxDistance(Quantity<Length> value) {
    if (this.maxDistance == value) return this;
    Quantity<Length> newValue = Objects.requireNonNull(value, "maxDistance");
    return validate(new Resource(
        this.id,
        this.extraInfo,
        this.locationId,
        this.constraintAliasId,
        this.type,
        this.position,
        this.workingHours,
        this.maxTime,
        newValue,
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
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@code destinationPosition} attribute.
   * @param value A new value for destinationPosition
   * @return A modified copy of the {@code this} object
   */
  public final Resource withDestinationPosition(Position value) {
    @Nullable Position newValue = Objects.requireNonNull(value, "destinationPosition");
    if (this.destinationPosition == newValue) return this;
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
        newValue,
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
   * Copy the current immutable object with a value for the optional {@code destinationPosition} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optionalValue A value for destinationPosition
   * @return A modified copy of {@code this} object
   */
  public final Resource withDestinationPosition(Optional<? extends Position> optionalValue) {
    @Nullable Position value = optionalValue.orElse(null);
    if (this.destinationPosition == value) return this;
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
        value,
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
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@code stayOutDefinition} attribute.
   * @param value A new value for stayOutDefinition
   * @return A modified copy of the {@code this} object
   */
  public final Resource withStayOutDefinition(StayOutDefinition value) {
    @Nullable StayOutDefinition newValue = Objects.requireNonNull(value, "stayOutDefinition");
    if (this.stayOutDefinition == newValue) return this;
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
        newValue,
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
   * Copy the current immutable object with a value for the optional {@code stayOutDefinition} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optionalValue A value for stayOutDefinition
   * @return A modified copy of {@code this} object
   */
  public final Resource withStayOutDefinition(Optional<? extends StayOutDefinition> optionalValue) {
    @Nullable StayOutDefinition value = optionalValue.orElse(null);
    if (this.stayOutDefinition == value) return this;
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
        value,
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
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@code stayOutCycleDefinition} attribute.
   * @param value A new value for stayOutCycleDefinition
   * @return A modified copy of the {@code this} object
   */
  public final Resource withStayOutCycleDefinition(StayOutCycleDefinition value) {
    @Nullable StayOutCycleDefinition newValue = Objects.requireNonNull(value, "stayOutCycleDefinition");
    if (this.stayOutCycleDefinition == newValue) return this;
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
        newValue,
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
   * Copy the current immutable object with a value for the optional {@code stayOutCycleDefinition} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optionalValue A value for stayOutCycleDefinition
   * @return A modified copy of {@code this} object
   */
  public final Resource withStayOutCycleDefinition(Optional<? extends StayOutCycleDefinition> optionalValue) {
    @Nullable StayOutCycleDefinition value = optionalValue.orElse(null);
    if (this.stayOutCycleDefinition == value) return this;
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
        value,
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
