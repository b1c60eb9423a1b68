package com.valtavo.jopt.config.types;

import com.valtavo.jopt.member.unit.pnd.depot.resource.IResourceDepot;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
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

/**
 * Immutable implementation of {@link AbstractOptimizationConfig.AbstractResource}.
 */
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
  private final transient ImmutableMap<Instant, WorkingHours> workingHoursMap;
  private final @Nullable IResourceDepot resourceDepot;
  private final double overallVisitDurationEfficiency;
  private final boolean isServiceHub;

  private Resource(
      String id,
      Optional<String> extraInfo,
      Optional<String> locationId,
      Optional<String> constraintAliasId,
      ResourceType type,
      Position position,
      Iterable<? extends WorkingHours> workingHours,
      Duration maxTime,
      Quantity<Length> maxDistance,
      Optional<? extends Position> destinationPosition,
      Optional<? extends StayOutDefinition> stayOutDefinition,
      Optional<? extends StayOutCycleDefinition> stayOutCycleDefinition,
      Optional<? extends Duration> stayOutPolicyTime,
      Optional<? extends Quantity<Length>> stayOutPolicyDistance,
      Iterable<Double> capacity,
      Iterable<Double> initialLoad,
      Iterable<Double> minDegratedCapacity,
      Iterable<Double> capacityDegPerStop,
      Optional<? extends StartReductionTimeDefinition> startReductionTimeDefinition,
      Optional<? extends StartReductionTimePillarDefinition> startReductionTimePillarDefinition,
      Optional<? extends StartReductionTimeIncludeDefinition> startReductionTimeIncludeDefinition,
      Optional<? extends Duration> flexTime,
      Optional<? extends Duration> postFlexTime,
      Optional<? extends Duration> maxPillarAfterHoursTime,
      Optional<? extends Duration> maxDriveTimeFirstNode,
      Optional<? extends Quantity<Length>> maxDriveDistanceFirstNode,
      Optional<? extends Duration> maxDriveTimeLastNode,
      Optional<? extends Quantity<Length>> maxDriveDistanceLastNode,
      Iterable<? extends Qualification> qualifications,
      Optional<Double> co2emissionFactor,
      Optional<? extends IResourceDepot> resourceDepot) {
    this.id = Objects.requireNonNull(id, "id");
    this.extraInfo = extraInfo.orElse(null);
    this.locationId = locationId.orElse(null);
    this.constraintAliasId = constraintAliasId.orElse(null);
    this.type = Objects.requireNonNull(type, "type");
    this.position = Objects.requireNonNull(position, "position");
    this.workingHours = ImmutableList.copyOf(workingHours);
    this.maxTime = Objects.requireNonNull(maxTime, "maxTime");
    this.maxDistance = Objects.requireNonNull(maxDistance, "maxDistance");
    this.destinationPosition = destinationPosition.orElse(null);
    this.stayOutDefinition = stayOutDefinition.orElse(null);
    this.stayOutCycleDefinition = stayOutCycleDefinition.orElse(null);
    this.stayOutPolicyTime = stayOutPolicyTime.orElse(null);
    this.stayOutPolicyDistance = stayOutPolicyDistance.orElse(null);
    this.capacity = ImmutableList.copyOf(capacity);
    this.initialLoad = ImmutableList.copyOf(initialLoad);
    this.minDegratedCapacity = ImmutableList.copyOf(minDegratedCapacity);
    this.capacityDegPerStop = ImmutableList.copyOf(capacityDegPerStop);
    this.startReductionTimeDefinition = startReductionTimeDefinition.orElse(null);
    this.startReductionTimePillarDefinition = startReductionTimePillarDefinition.orElse(null);
    this.startReductionTimeIncludeDefinition = startReductionTimeIncludeDefinition.orElse(null);
    this.flexTime = flexTime.orElse(null);
    this.postFlexTime = postFlexTime.orElse(null);
    this.maxPillarAfterHoursTime = maxPillarAfterHoursTime.orElse(null);
    this.maxDriveTimeFirstNode = maxDriveTimeFirstNode.orElse(null);
    this.maxDriveDistanceFirstNode = maxDriveDistanceFirstNode.orElse(null);
    this.maxDriveTimeLastNode = maxDriveTimeLastNode.orElse(null);
    this.maxDriveDistanceLastNode = maxDriveDistanceLastNode.orElse(null);
    this.qualifications = ImmutableList.copyOf(qualifications);
    this.co2emissionFactor = co2emissionFactor.orElse(null);
    this.resourceDepot = resourceDepot.orElse(null);
    this.postFlexTimeOnlyOnOvertime = initShim.postFlexTimeOnlyOnOvertime();
    this.kilometerCost = initShim.kilometerCost();
    this.hourCost = initShim.hourCost();
    this.productionHourCost = initShim.productionHourCost();
    this.fixCost = initShim.fixCost();
    this.preWorkDrivingTime = initShim.preWorkDrivingTime();
    this.isReductionTimeIncludedInTotalWorkingTime = initShim.isReductionTimeIncludedInTotalWorkingTime();
    this.isReductionTimeOnlyUsedForDriving = initShim.isReductionTimeOnlyUsedForDriving();
    this.skillEfficiencyFactor = initShim.skillEfficiencyFactor();
    this.acceptableOvertime = initShim.acceptableOvertime();
    this.strictOvertime = initShim.strictOvertime();
    this.acceptableOverdistance = initShim.acceptableOverdistance();
    this.strictOverdistance = initShim.strictOverdistance();
    this.averageSpeed = initShim.averageSpeed();
    this.constraints = initShim.constraints();
    this.connectionTimeEfficiencyFactor = initShim.connectionTimeEfficiencyFactor();
    this.workingHoursMap = initShim.workingHoursMap();
    this.overallVisitDurationEfficiency = initShim.overallVisitDurationEfficiency();
    this.isServiceHub = initShim.isServiceHub();
    this.initShim = null;
  }

  private Resource(Builder builder) {
    this.id = builder.id;
    this.extraInfo = builder.extraInfo;
    this.locationId = builder.locationId;
    this.constraintAliasId = builder.constraintAliasId;
    this.type = builder.type;
    this.position = builder.position;
    this.workingHours = builder.workingHours.build();
    this.maxTime = builder.maxTime;
    this.maxDistance = builder.maxDistance;
    this.destinationPosition = builder.destinationPosition;
    this.stayOutDefinition = builder.stayOutDefinition;
    this.stayOutCycleDefinition = builder.stayOutCycleDefinition;
    this.stayOutPolicyTime = builder.stayOutPolicyTime;
    this.stayOutPolicyDistance = builder.stayOutPolicyDistance;
    this.capacity = builder.capacity.build();
    this.initialLoad = builder.initialLoad.build();
    this.minDegratedCapacity = builder.minDegratedCapacity.build();
    this.capacityDegPerStop = builder.capacityDegPerStop.build();
    this.startReductionTimeDefinition = builder.startReductionTimeDefinition;
    this.startReductionTimePillarDefinition = builder.startReductionTimePillarDefinition;
    this.startReductionTimeIncludeDefinition = builder.startReductionTimeIncludeDefinition;
    this.flexTime = builder.flexTime;
    this.postFlexTime = builder.postFlexTime;
    this.maxPillarAfterHoursTime = builder.maxPillarAfterHoursTime;
    this.maxDriveTimeFirstNode = builder.maxDriveTimeFirstNode;
    this.maxDriveDistanceFirstNode = builder.maxDriveDistanceFirstNode;
    this.maxDriveTimeLastNode = builder.maxDriveTimeLastNode;
    this.maxDriveDistanceLastNode = builder.maxDriveDistanceLastNode;
    this.qualifications = builder.qualifications.build();
    this.co2emissionFactor = builder.co2emissionFactor;
    this.resourceDepot = builder.resourceDepot;
    if (builder.postFlexTimeOnlyOnOvertimeIsSet()) {
      initShim.postFlexTimeOnlyOnOvertime(builder.postFlexTimeOnlyOnOvertime);
    }
    if (builder.kilometerCostIsSet()) {
      initShim.kilometerCost(builder.kilometerCost);
    }
    if (builder.hourCostIsSet()) {
      initShim.hourCost(builder.hourCost);
    }
    if (builder.productionHourCostIsSet()) {
      initShim.productionHourCost(builder.productionHourCost);
    }
    if (builder.fixCostIsSet()) {
      initShim.fixCost(builder.fixCost);
    }
    if (builder.preWorkDrivingTimeIsSet()) {
      initShim.preWorkDrivingTime(builder.preWorkDrivingTime);
    }
    if (builder.isReductionTimeIncludedInTotalWorkingTimeIsSet()) {
      initShim.isReductionTimeIncludedInTotalWorkingTime(builder.isReductionTimeIncludedInTotalWorkingTime);
    }
    if (builder.isReductionTimeOnlyUsedForDrivingIsSet()) {
      initShim.isReductionTimeOnlyUsedForDriving(builder.isReductionTimeOnlyUsedForDriving);
    }
    if (builder.skillEfficiencyFactorIsSet()) {
      initShim.skillEfficiencyFactor(builder.skillEfficiencyFactor);
    }
    if (builder.acceptableOvertimeIsSet()) {
      initShim.acceptableOvertime(builder.acceptableOvertime);
    }
    if (builder.strictOvertimeIsSet()) {
      initShim.strictOvertime(builder.strictOvertime);
    }
    if (builder.acceptableOverdistanceIsSet()) {
      initShim.acceptableOverdistance(builder.acceptableOverdistance);
    }
    if (builder.strictOverdistanceIsSet()) {
      initShim.strictOverdistance(builder.strictOverdistance);
    }
    if (builder.averageSpeedIsSet()) {
      initShim.averageSpeed(builder.averageSpeed);
    }
    if (builder.constraintsIsSet()) {
      initShim.constraints(builder.constraints);
    }
    if (builder.connectionTimeEfficiencyFactorIsSet()) {
      initShim.connectionTimeEfficiencyFactor(builder.connectionTimeEfficiencyFactor);
    }
    if (builder.overallVisitDurationEfficiencyIsSet()) {
      initShim.overallVisitDurationEfficiency(builder.overallVisitDurationEfficiency);
    }
    if (builder.isServiceHubIsSet()) {
      initShim.isServiceHub(builder.isServiceHub);
    }
    this.postFlexTimeOnlyOnOvertime = initShim.postFlexTimeOnlyOnOvertime();
    this.kilometerCost = initShim.kilometerCost();
    this.hourCost = initShim.hourCost();
    this.productionHourCost = initShim.productionHourCost();
    this.fixCost = initShim.fixCost();
    this.preWorkDrivingTime = initShim.preWorkDrivingTime();
    this.isReductionTimeIncludedInTotalWorkingTime = initShim.isReductionTimeIncludedInTotalWorkingTime();
    this.isReductionTimeOnlyUsedForDriving = initShim.isReductionTimeOnlyUsedForDriving();
    this.skillEfficiencyFactor = initShim.skillEfficiencyFactor();
    this.acceptableOvertime = initShim.acceptableOvertime();
    this.strictOvertime = initShim.strictOvertime();
    this.acceptableOverdistance = initShim.acceptableOverdistance();
    this.strictOverdistance = initShim.strictOverdistance();
    this.averageSpeed = initShim.averageSpeed();
    this.constraints = initShim.constraints();
    this.connectionTimeEfficiencyFactor = initShim.connectionTimeEfficiencyFactor();
    this.workingHoursMap = initShim.workingHoursMap();
    this.overallVisitDurationEfficiency = initShim.overallVisitDurationEfficiency();
    this.isServiceHub = initShim.isServiceHub();
    this.initShim = null;
  }

  private Resource(
      String id,
      @Nullable String extraInfo,
      @Nullable String locationId,
      @Nullable String constraintAliasId,
      ResourceType type,
      Position position,
      ImmutableList<WorkingHours> workingHours,
      Duration maxTime,
      Quantity<Length> maxDistance,
      @Nullable Position destinationPosition,
      @Nullable StayOutDefinition stayOutDefinition,
      @Nullable StayOutCycleDefinition stayOutCycleDefinition,
      @Nullable Duration stayOutPolicyTime,
      @Nullable Quantity<Length> stayOutPolicyDistance,
      ImmutableList<Double> capacity,
      ImmutableList<Double> initialLoad,
      ImmutableList<Double> minDegratedCapacity,
      ImmutableList<Double> capacityDegPerStop,
      @Nullable StartReductionTimeDefinition startReductionTimeDefinition,
      @Nullable StartReductionTimePillarDefinition startReductionTimePillarDefinition,
      @Nullable StartReductionTimeIncludeDefinition startReductionTimeIncludeDefinition,
      @Nullable Duration flexTime,
      @Nullable Duration postFlexTime,
      boolean postFlexTimeOnlyOnOvertime,
      @Nullable Duration maxPillarAfterHoursTime,
      @Nullable Duration maxDriveTimeFirstNode,
      @Nullable Quantity<Length> maxDriveDistanceFirstNode,
      @Nullable Duration maxDriveTimeLastNode,
      @Nullable Quantity<Length> maxDriveDistanceLastNode,
      double kilometerCost,
      double hourCost,
      double productionHourCost,
      double fixCost,
      Duration preWorkDrivingTime,
      boolean isReductionTimeIncludedInTotalWorkingTime,
      boolean isReductionTimeOnlyUsedForDriving,
      double skillEfficiencyFactor,
      Duration acceptableOvertime,
      Duration strictOvertime,
      Quantity<Length> acceptableOverdistance,
      Quantity<Length> strictOverdistance,
      double averageSpeed,
      ImmutableList<Qualification> qualifications,
      List<Constraint> constraints,
      double connectionTimeEfficiencyFactor,
      @Nullable Double co2emissionFactor,
      @Nullable IResourceDepot resourceDepot,
      double overallVisitDurationEfficiency,
      boolean isServiceHub) {
    this.id = id;
    this.extraInfo = extraInfo;
    this.locationId = locationId;
    this.constraintAliasId = constraintAliasId;
    this.type = type;
    this.position = position;
    this.workingHours = workingHours;
    this.maxTime = maxTime;
    this.maxDistance = maxDistance;
    this.destinationPosition = destinationPosition;
    this.stayOutDefinition = stayOutDefinition;
    this.stayOutCycleDefinition = stayOutCycleDefinition;
    this.stayOutPolicyTime = stayOutPolicyTime;
    this.stayOutPolicyDistance = stayOutPolicyDistance;
    this.capacity = capacity;
    this.initialLoad = initialLoad;
    this.minDegratedCapacity = minDegratedCapacity;
    this.capacityDegPerStop = capacityDegPerStop;
    this.startReductionTimeDefinition = startReductionTimeDefinition;
    this.startReductionTimePillarDefinition = startReductionTimePillarDefinition;
    this.startReductionTimeIncludeDefinition = startReductionTimeIncludeDefinition;
    this.flexTime = flexTime;
    this.postFlexTime = postFlexTime;
    initShim.postFlexTimeOnlyOnOvertime(postFlexTimeOnlyOnOvertime);
    this.maxPillarAfterHoursTime = maxPillarAfterHoursTime;
    this.maxDriveTimeFirstNode = maxDriveTimeFirstNode;
    this.maxDriveDistanceFirstNode = maxDriveDistanceFirstNode;
    this.maxDriveTimeLastNode = maxDriveTimeLastNode;
    this.maxDriveDistanceLastNode = maxDriveDistanceLastNode;
    initShim.kilometerCost(kilometerCost);
    initShim.hourCost(hourCost);
    initShim.productionHourCost(productionHourCost);
    initShim.fixCost(fixCost);
    initShim.preWorkDrivingTime(preWorkDrivingTime);
    initShim.isReductionTimeIncludedInTotalWorkingTime(isReductionTimeIncludedInTotalWorkingTime);
    initShim.isReductionTimeOnlyUsedForDriving(isReductionTimeOnlyUsedForDriving);
    initShim.skillEfficiencyFactor(skillEfficiencyFactor);
    initShim.acceptableOvertime(acceptableOvertime);
    initShim.strictOvertime(strictOvertime);
    initShim.acceptableOverdistance(acceptableOverdistance);
    initShim.strictOverdistance(strictOverdistance);
    initShim.averageSpeed(averageSpeed);
    this.qualifications = qualifications;
    initShim.constraints(constraints);
    initShim.connectionTimeEfficiencyFactor(connectionTimeEfficiencyFactor);
    this.co2emissionFactor = co2emissionFactor;
    this.resourceDepot = resourceDepot;
    initShim.overallVisitDurationEfficiency(overallVisitDurationEfficiency);
    initShim.isServiceHub(isServiceHub);
    this.postFlexTimeOnlyOnOvertime = initShim.postFlexTimeOnlyOnOvertime();
    this.kilometerCost = initShim.kilometerCost();
    this.hourCost = initShim.hourCost();
    this.productionHourCost = initShim.productionHourCost();
    this.fixCost = initShim.fixCost();
    this.preWorkDrivingTime = initShim.preWorkDrivingTime();
    this.isReductionTimeIncludedInTotalWorkingTime = initShim.isReductionTimeIncludedInTotalWorkingTime();
    this.isReductionTimeOnlyUsedForDriving = initShim.isReductionTimeOnlyUsedForDriving();
    this.skillEfficiencyFactor = initShim.skillEfficiencyFactor();
    this.acceptableOvertime = initShim.acceptableOvertime();
    this.strictOvertime = initShim.strictOvertime();
    this.acceptableOverdistance = initShim.acceptableOverdistance();
    this.strictOverdistance = initShim.strictOverdistance();
    this.averageSpeed = initShim.averageSpeed();
    this.constraints = initShim.constraints();
    this.connectionTimeEfficiencyFactor = initShim.connectionTimeEfficiencyFactor();
    this.workingHoursMap = initShim.workingHoursMap();
    this.overallVisitDurationEfficiency = initShim.overallVisitDurationEfficiency();
    this.isServiceHub = initShim.isServiceHub();
    this.initShim = null;
  }

  private static final byte STAGE_INITIALIZING = -1;
  private static final byte STAGE_UNINITIALIZED = 0;
  private static final byte STAGE_INITIALIZED = 1;
  private transient volatile InitShim initShim = new InitShim();

  /**
   * Uniquely identifyes this Resource.
   * The id is used as reference and unique identifier.
   * @return The unique identifier of the Resource.
   */
  @JsonProperty(value = "id", required = true)
  @Schema(description = "The unique id of the Resource. It is not possible, to create mutliple elements (also Nodes) with the same id.",
      name = "id", requiredMode = Schema.RequiredMode.REQUIRED, example = "MyResource")
  @Override
  public String id() {
    return id;
  }

}
