package com.valtavo.jopt.config.types;

import com.valtavo.jopt.member.unit.pnd.depot.resource.IResourceDepot;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.primitives.Booleans;
import com.google.common.primitives.Doubles;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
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

/**
 * Immutable implementation of {@link AbstractOptimizationConfig.AbstractResource}.
 * <p>
 * This object represents a mobile agent which can move or drive around different resources to be visited. Under normal
 * circumstances such a mobile agent is simply a vehicle driven by a driver. But it could as well be a technician who visits
 * customer locations throughout the day. The agent can therefore also be a person traveling by foot.<br>
 * <br>
 * One can think of the resource as the whole mobile agent or only part of it, like a specialized worker that needs a vehicle
 * or a trailer with a specific cargo being carried by the vehicle.<br>
 * <br>
 * So what are the core components of a resource? These are:
 * <p/>
 * <p/>
 * <strong>Type:</strong> The type of this resource is a grouping category and can vary depending on the application.<br>
 * <p/>
 * <p/>
 * <strong>Position:</strong> Every resource has a position from which its travel begins, which will usually be its home
 * location.<br>
 * <p/>
 * <p/>
 * <strong>Working Hours:</strong> The working hours come with time constraint definitions, which are used to restrain the
 * mobile agent's travel time and potentially distance traveled too (maximum values).<br>
 * <p/>
 * <p/>
 * <strong>Skills:</strong> Skills describe additional characteristics of the mobile agent and prevent them from visiting
 * particular nodes.<br>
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
  // Lazily computes defaulted attributes during construction; cleared once the instance is built.
    // While set, the accessors read their values through this shim instead of the fields.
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

  @JsonProperty("extraInfo")
  @Schema(
      name = "extraInfo",
      description = "A custom extra info string that is attached to the Resource.",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED,
      example = "My custom extra info")
  @Override
  public Optional<String> extraInfo() {
    return Optional.ofNullable(extraInfo);
  }

  @JsonProperty("locationId")
  @Schema(
      name = "locationId",
      description = "The location id can relate a Resouce to the connection of another resource. See also locationId of Node.",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED,
      example = "MySecondResource")
  @Override
  public Optional<String> locationId() {
    return Optional.ofNullable(locationId);
  }

  @JsonProperty("constraintAliasId")
  @Schema(
      name = "constraintAliasId",
      description = "The constraintAliasId. If set is used during constraint assessment instead of using the normal id.",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED,
      example = "Jane")
  @Override
  public Optional<String> constraintAliasId() {
    return Optional.ofNullable(constraintAliasId);
  }

  @JsonProperty(value = "type", required = true)
  @Schema(
      name = "type",
      description = "The type of the Resource.",
      requiredMode = Schema.RequiredMode.REQUIRED)
  @Override
  public ResourceType type() {
    return type;
  }

  @JsonProperty(value = "position", required = true)
  @Schema(
      name = "position",
      description = "The position of the Resource.",
      requiredMode = Schema.RequiredMode.REQUIRED)
  @Override
  public Position position() {
    return position;
  }

  @JsonProperty("workingHours")
  @Schema(
      name = "workingHours",
      description = "The list of non-overlapping workingHours.",
      requiredMode = Schema.RequiredMode.REQUIRED)
  @Override
  public ImmutableList<WorkingHours> workingHours() {
    return workingHours;
  }

  @JsonProperty(value = "maxTime", required = true)
  @Schema(
      name = "maxTime",
      description = "The maxTime. The maximal time a Resource should work within the WorkingHour. This value is NOT logically coupled to the workingHours. For example, a working hour is defined from 8 in the morning till  5 in the afternoon and the maxTime is defined as 4 hours. In this situation an overime violation will be already  generated  when the Resource works from 8 till 1 (one hour of overtime). As JOpt supports flexible start times, the Resource might work from 12-4 (4 hours => not violation). The workingHour itself should be seen as a frame that is used primarily for matching WokingHours of Resources and OpeningHours of nodes. If no flexTime is used, the Resource will always start working at the beginning of its current working hours.",
      implementation = String.class,
      format = "duration",
      example = "PT8H",
      requiredMode = Schema.RequiredMode.REQUIRED)
  @JsonFormat(shape = JsonFormat.Shape.STRING)
  @Override
  public Duration maxTime() {
    return maxTime;
  }

  @JsonProperty(value = "maxDistance", required = true)
  @Schema(
      name = "maxDistance",
      description = "The maxDistance. The maximal distance a Resource is allowed to drive within a certain working hours.",
      implementation = String.class,
      example = "100.0 km",
      requiredMode = Schema.RequiredMode.REQUIRED)
  @Override
  public Quantity<Length> maxDistance() {
    return maxDistance;
  }

  @JsonProperty("destinationPosition")
  @Schema(
      name = "destinationPosition",
      description = "The destinationPosition. If set, the Resource will finish its Route a the alternate destination position. However, the next workinghour the Resource will start at its original start location no matter where the alternate destination (of the previous hour) is located.",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @Override
  public Optional<Position> destinationPosition() {
    return Optional.ofNullable(destinationPosition);
  }

  /**
   * Defines overnight-stay policies for this resource, including the maximum total number of
   * stay-outs permitted, the maximum consecutive stay-outs in a row, and the minimum recovery
   * period between stay-out sequences. Used in multi-day planning scenarios where resources
   * may stay overnight near their last stop.
   */
  @JsonProperty("stayOutDefinition")
  @Schema(
      name = "stayOutDefinition",
      description = "Defines overnight-stay policies for this resource, including the maximum total number of stay-outs permitted, the maximum consecutive stay-outs in a row, and the minimum recovery period between stay-out sequences. Used in multi-day planning scenarios where resources may stay overnight near their last stop.",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @Override
  public Optional<StayOutDefinition> stayOutDefinition() {
    return Optional.ofNullable(stayOutDefinition);
  }

  /**
   * Defines the repeating cycle (e.g. weekly) within which stay-out limits are evaluated.
   * For example, a 7-day cycle starting on a specific date allows the optimizer to count
   * stay-outs per week and enforce weekly limits.
   */
  @JsonProperty("stayOutCycleDefinition")
  @Schema(
      name = "stayOutCycleDefinition",
      description = "Defines the repeating cycle within which stay-out limits are evaluated. For example, a 7-day cycle starting on a specific date allows the optimizer to count stay-outs per week and enforce weekly limits.",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @Override
  public Optional<StayOutCycleDefinition> stayOutCycleDefinition() {
    return Optional.ofNullable(stayOutCycleDefinition);
  }

  /**
   * The maximum additional working time a resource is allowed to accumulate during an
   * overnight-stay route beyond its normal working-hour boundaries. Acts as a buffer for
   * late arrivals at stay nodes.
   */
  @JsonProperty("stayOutPolicyTime")
  @JsonFormat(shape = JsonFormat.Shape.STRING)
  @Schema(
      name = "stayOutPolicyTime",
      description = "The maximum additional working time a resource is allowed to accumulate during an overnight-stay route beyond its normal working-hour boundaries. Acts as a buffer for late arrivals at stay nodes.",
      implementation = String.class,
      format = "duration",
      example = "PT1H",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @Override
  public Optional<Duration> stayOutPolicyTime() {
    return Optional.ofNullable(stayOutPolicyTime);
  }

  /**
   * The maximum additional driving distance a resource is allowed to accumulate during an
   * overnight-stay route beyond its normal per-working-hour distance limit. Prevents the
   * resource from driving excessively far to reach a stay node.
   */
  @JsonProperty("stayOutPolicyDistance")
  @Schema(
      name = "stayOutPolicyDistance",
      description = "The maximum additional driving distance a resource is allowed to accumulate during an overnight-stay route beyond its normal per-working-hour distance limit. Prevents the resource from driving excessively far to reach a stay node.",
      implementation = String.class,
      example = "100.0 km",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @Override
  public Optional<Quantity<Length>> stayOutPolicyDistance() {
    return Optional.ofNullable(stayOutPolicyDistance);
  }

  @JsonProperty("capacity")
  @Schema(
      name = "capacity",
      description = "The multi-dimensional capacity vector of the resource (e.g. weight in kg, volume in m\u00b3, number of pallets). Each element represents the maximum capacity for one dimension. Used in pickup-and-delivery (PND) scenarios to enforce load constraints. The index positions must align with the load dimensions defined on the nodes.",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @Override
  public ImmutableList<Double> capacity() {
    return capacity;
  }

  @JsonProperty("initialLoad")
  @Schema(
      name = "initialLoad",
      description = "The initial load the resource carries at the start of each route, per capacity dimension. For delivery scenarios, this represents the pre-loaded goods at the depot. For pickup scenarios, this is typically zero. Must have the same dimensionality as the capacity vector.",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @Override
  public ImmutableList<Double> initialLoad() {
    return initialLoad;
  }

  @JsonProperty("minDegratedCapacity")
  @Schema(
      name = "minDegratedCapacity",
      description = "The minimum degraded capacity per dimension. As the resource visits more stops, its effective capacity may degrade (e.g. due to fatigue, compartment loss, or reorganization overhead). This vector defines the floor below which the capacity cannot degrade, regardless of the number of stops visited.",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @Override
  public ImmutableList<Double> minDegratedCapacity() {
    return minDegratedCapacity;
  }

  @JsonProperty("capacityDegPerStop")
  @Schema(
      name = "capacityDegPerStop",
      description = "The capacity degradation per stop, per dimension. After each node visit, the resource's effective capacity is reduced by this amount (down to the minDegratedCapacity floor). Models real-world effects such as compartment unavailability after partial unloading or diminishing usable space.",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @Override
  public ImmutableList<Double> capacityDegPerStop() {
    return capacityDegPerStop;
  }

  @JsonProperty("startReductionTimeDefinition")
  @Schema(
      name = "startReductionTimeDefinition",
      description = "The settings/definition for the reduction time at the start of the route for non-pillar nodes. A reduction time allows the Resource to start working/driving before the actual official workingHours start. For example, a customer node opens at 8 in the morning and the resource needs 25 minutes to drive to the node. The official workingHour of the Resource start at 8 as well. By giving a maximal reduction time of, for example, one hour and only allow the reduction time to be used for driving, the Resource will start 25 minutes to earlier to reach the node by 8.",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultStartReductionTimeDefinitionFilter.class)
  @Override
  public Optional<StartReductionTimeDefinition> startReductionTimeDefinition() {
    return Optional.ofNullable(startReductionTimeDefinition);
  }

  /**
   * The settings/defintion for the reduction time at the start of the route for pillar nodes.
   * Please see startReductionTimeDefinition for details.
   */
  @JsonProperty("startReductionTimePillarDefinition")
  @Schema(
      name = "startReductionTimePillarDefinition",
      description = "The settings/defintion for the reduction time at the start of the route for pillar nodes. Please see startReductionTimeDefinition for details.",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @Override
  public Optional<StartReductionTimePillarDefinition> startReductionTimePillarDefinition() {
    return Optional.ofNullable(startReductionTimePillarDefinition);
  }

  /**
   * The settings/defintion for how to handle working time in the context of reduction time.
   */
  @JsonProperty("startReductionTimeIncludeDefinition")
  @Schema(
      name = "startReductionTimeIncludeDefinition",
      description = "The settings/defintion for how to handle working time in the context of reduction time.",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultStartReductionTimeIncludeDefinitionFilter.class)
  @Override
  public Optional<StartReductionTimeIncludeDefinition> startReductionTimeIncludeDefinition() {
    return Optional.ofNullable(startReductionTimeIncludeDefinition);
  }

  /**
   * The local flexible time. In some cases a Resource should start working later compared to
   * what is defined in the working hours. This way idle time can be reduced. The local flex
   * time is the maximum a Resource is allowed to start working later, depending on the
   * Optimization maybe flex time is not or only partially used.
   */
  @JsonProperty("flexTime")
  @JsonFormat(shape = JsonFormat.Shape.STRING)
  @Schema(
      name = "flexTime",
      description = "The local flexible time. In some cases a Resource should start working later compared to what is defined in the working hours. This way idle time can be reduced. The local flex time is the maximum a Resource is allowed to start working later, depending on the Optimization maybe flex time is not or only partially used.",
      implementation = String.class,
      format = "duration",
      example = "PT1H",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @Override
  public Optional<Duration> flexTime() {
    return Optional.ofNullable(flexTime);
  }

  /**
   * The maximum duration by which the resource is allowed to end its working day earlier
   * than the working-hour boundary. Reduces unnecessary idle time at the end of a route.
   * See also postFlexTimeOnlyOnOvertime to restrict usage to overtime-reduction scenarios.
   */
  @JsonProperty("postFlexTime")
  @JsonFormat(shape = JsonFormat.Shape.STRING)
  @Schema(
      name = "postFlexTime",
      description = "The maximum duration by which the resource is allowed to end its working day earlier than the working-hour boundary. Reduces unnecessary idle time at the end of a route. See also postFlexTimeOnlyOnOvertime to restrict usage to overtime-reduction scenarios.",
      implementation = String.class,
      format = "duration",
      example = "PT1H",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @Override
  public Optional<Duration> postFlexTime() {
    return Optional.ofNullable(postFlexTime);
  }

  /**
   * The post flextime is only applied to reduce overtime.
   */
  @JsonProperty("postFlexTimeOnlyOnOvertime")
  @Schema(
      name = "postFlexTimeOnlyOnOvertime",
      description = "The post flextime is only applied to reduce overtime.",
      nullable = true,
      defaultValue = "false",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanFalseFilter.class)
  @Override
  public boolean postFlexTimeOnlyOnOvertime() {
    InitShim initShim = this.initShim;
    return initShim != null
        ? initShim.postFlexTimeOnlyOnOvertime()
        : this.postFlexTimeOnlyOnOvertime;
  }

  /**
   * The maximum duration a pillar node may be served after the resource's official
   * working-hours end. Applies globally across all working hours of this resource. For
   * per-working-hour overrides, use maxLocalPillarAfterHoursTime on the individual WorkingHours.
   */
  @JsonProperty("maxPillarAfterHoursTime")
  @JsonFormat(shape = JsonFormat.Shape.STRING)
  @Schema(
      name = "maxPillarAfterHoursTime",
      description = "The maximum duration a pillar node may be served after the resource's official working-hours end. Applies globally across all working hours of this resource. For per-working-hour overrides, use maxLocalPillarAfterHoursTime on the individual WorkingHours object.",
      implementation = String.class,
      format = "duration",
      example = "PT1H",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @Override
  public Optional<Duration> maxPillarAfterHoursTime() {
    return Optional.ofNullable(maxPillarAfterHoursTime);
  }

  /**
   * The maximum driving time allowed from the resource's start position to the first node
   * of a route. Prevents the optimizer from assigning a distant first stop that would
   * consume excessive travel time before productive work begins.
   */
  @JsonProperty("maxDriveTimeFirstNode")
  @JsonFormat(shape = JsonFormat.Shape.STRING)
  @Schema(
      name = "maxDriveTimeFirstNode",
      description = "The maximum driving time allowed from the resource's start position to the first node of a route. Prevents the optimizer from assigning a distant first stop that would consume excessive travel time before productive work begins.",
      implementation = String.class,
      format = "duration",
      example = "PT1H",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @Override
  public Optional<Duration> maxDriveTimeFirstNode() {
    return Optional.ofNullable(maxDriveTimeFirstNode);
  }

  /**
   * The maximum driving distance allowed from the resource's start position to the first
   * node of a route. Complements maxDriveTimeFirstNode to enforce both time- and
   * distance-based proximity constraints.
   */
  @JsonProperty("maxDriveDistanceFirstNode")
  @Schema(
      name = "maxDriveDistanceFirstNode",
      description = "The maximum driving distance allowed from the resource's start position to the first node of a route. Complements maxDriveTimeFirstNode to enforce both time- and distance-based proximity constraints.",
      implementation = String.class,
      example = "100.0 km",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @Override
  public Optional<Quantity<Length>> maxDriveDistanceFirstNode() {
    return Optional.ofNullable(maxDriveDistanceFirstNode);
  }

  /**
   * The maximum driving time allowed from the last visited node to the route termination
   * element (typically the resource's home position or alternate destination). Prevents
   * the optimizer from placing a final stop that would require an excessively long return
   * journey.
   */
  @JsonProperty("maxDriveTimeLastNode")
  @JsonFormat(shape = JsonFormat.Shape.STRING)
  @Schema(
      name = "maxDriveTimeLastNode",
      description = "The maximum driving time allowed from the last visited node to the route termination element (typically the resource's home position or alternate destination). Prevents the optimizer from placing a final stop that would require an excessively long return journey.",
      implementation = String.class,
      format = "duration",
      example = "PT1H",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @Override
  public Optional<Duration> maxDriveTimeLastNode() {
    return Optional.ofNullable(maxDriveTimeLastNode);
  }

  /**
   * The maximum driving distance allowed from the last visited node to the route termination
   * element. Complements maxDriveTimeLastNode to enforce both time- and distance-based
   * return constraints.
   */
  @JsonProperty("maxDriveDistanceLastNode")
  @Schema(
      name = "maxDriveDistanceLastNode",
      description = "The maximum driving distance allowed from the last visited node to the route termination element. Complements maxDriveTimeLastNode to enforce both time- and distance-based return constraints.",
      implementation = String.class,
      example = "100.0 km",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @Override
  public Optional<Quantity<Length>> maxDriveDistanceLastNode() {
    return Optional.ofNullable(maxDriveDistanceLastNode);
  }

  @JsonProperty("kilometerCost")
  @Schema(
      name = "kilometerCost",
      description = "The kilometerCost defines how much arbitrary cost arises per kilometer driven.",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultDouble1Filter.class)
  @Override
  public double kilometerCost() {
    InitShim initShim = this.initShim;
    return initShim != null
        ? initShim.kilometerCost()
        : this.kilometerCost;
  }

  @JsonProperty("hourCost")
  @Schema(
      name = "hourCost",
      description = "The hourCost defines how much arbitrary cost arises per hour scheduled (idling, working, driving).",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultDouble1Filter.class)
  @Override
  public double hourCost() {
    InitShim initShim = this.initShim;
    return initShim != null
        ? initShim.hourCost()
        : this.hourCost;
  }

  @JsonProperty("productionHourCost")
  @Schema(
      name = "productionHourCost",
      description = "The productionHourCost defines how much arbitrary cost arises per hour working.",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultDouble0Filter.class)
  @Override
  public double productionHourCost() {
    InitShim initShim = this.initShim;
    return initShim != null
        ? initShim.productionHourCost()
        : this.productionHourCost;
  }

  @JsonProperty("fixCost")
  @Schema(
      name = "fixCost",
      description = "The fixCost defines an abstract cost that arrises when this node is visited.",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultDouble0Filter.class)
  @Override
  public double fixCost() {
    InitShim initShim = this.initShim;
    return initShim != null
        ? initShim.fixCost()
        : this.fixCost;
  }

  /**
   * DEPRECATED. Use startReductionTimeDefinition instead. Legacy field that defined how long
   * before the official working-hour start the resource was allowed to drive.
   */
  @JsonProperty("preWorkDrivingTime")
  @JsonFormat(shape = JsonFormat.Shape.STRING)
  @Schema(
      name = "preWorkDrivingTime",
      description = "DEPRECATED. Use startReductionTimeDefinition instead. Legacy field that defined how long before the official working-hour start the resource was allowed to drive.",
      implementation = String.class,
      format = "duration",
      example = "PT1H",
      deprecated = true,
      requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultDurationZeroFilter.class)
  @Override
  public Duration preWorkDrivingTime() {
    InitShim initShim = this.initShim;
    return initShim != null
        ? initShim.preWorkDrivingTime()
        : this.preWorkDrivingTime;
  }

  /**
   * DEPRECATED. Use StartReductionTimeIncludeDefinition instead. Legacy flag that controlled
   * whether reduction time was counted toward the resource's total working time.
   */
  @JsonProperty("isReductionTimeIncludedInTotalWorkingTime")
  @Schema(
      name = "isReductionTimeIncludedInTotalWorkingTime",
      description = "DEPRECATED. Use StartReductionTimeIncludeDefinition instead. Legacy flag that controlled whether reduction time was counted toward the resource's total working time.",
      nullable = true,
      defaultValue = "false",
      deprecated = true,
      requiredMode = Schema.RequiredMode.NOT_REQUIRED)
  @Override
  public boolean isReductionTimeIncludedInTotalWorkingTime() {
    InitShim initShim = this.initShim;
    return initShim != null
        ? initShim.isReductionTimeIncludedInTotalWorkingTime()
        : this.isReductionTimeIncludedInTotalWorkingTime;
  }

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

  /**
   * Prints the immutable value {@code Resource} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("Resource")
        .omitNullValues()
        .add("id", id)
        .add("extraInfo", extraInfo)
        .add("locationId", locationId)
        .add("constraintAliasId", constraintAliasId)
        .add("type", type)
        .add("position", position)
        .add("workingHours", workingHours)
        .add("maxTime", maxTime)
        .add("maxDistance", maxDistance)
        .add("destinationPosition", destinationPosition)
        .add("stayOutDefinition", stayOutDefinition)
        .add("stayOutCycleDefinition", stayOutCycleDefinition)
        .add("stayOutPolicyTime", stayOutPolicyTime)
        .add("stayOutPolicyDistance", stayOutPolicyDistance)
        .add("capacity", capacity)
        .add("initialLoad", initialLoad)
        .add("minDegratedCapacity", minDegratedCapacity)
        .add("capacityDegPerStop", capacityDegPerStop)
        .add("startReductionTimeDefinition", startReductionTimeDefinition)
        .add("startReductionTimePillarDefinition", startReductionTimePillarDefinition)
        .add("startReductionTimeIncludeDefinition", startReductionTimeIncludeDefinition)
        .add("flexTime", flexTime)
        .add("postFlexTime", postFlexTime)
        .add("postFlexTimeOnlyOnOvertime", postFlexTimeOnlyOnOvertime)
        .add("maxPillarAfterHoursTime", maxPillarAfterHoursTime)
        .add("maxDriveTimeFirstNode", maxDriveTimeFirstNode)
        .add("maxDriveDistanceFirstNode", maxDriveDistanceFirstNode)
        .add("maxDriveTimeLastNode", maxDriveTimeLastNode)
        .add("maxDriveDistanceLastNode", maxDriveDistanceLastNode)
        .add("kilometerCost", kilometerCost)
        .add("hourCost", hourCost)
        .add("productionHourCost", productionHourCost)
        .add("fixCost", fixCost)
        .add("preWorkDrivingTime", preWorkDrivingTime)
        .add("isReductionTimeIncludedInTotalWorkingTime", isReductionTimeIncludedInTotalWorkingTime)
        .add("isReductionTimeOnlyUsedForDriving", isReductionTimeOnlyUsedForDriving)
        .add("skillEfficiencyFactor", skillEfficiencyFactor)
        .add("acceptableOvertime", acceptableOvertime)
        .add("strictOvertime", strictOvertime)
        .add("acceptableOverdistance", acceptableOverdistance)
        .add("strictOverdistance", strictOverdistance)
        .add("averageSpeed", averageSpeed)
        .add("qualifications", qualifications)
        .add("constraints", constraints)
        .add("connectionTimeEfficiencyFactor", connectionTimeEfficiencyFactor)
        .add("co2emissionFactor", co2emissionFactor)
        .add("workingHoursMap", workingHoursMap)
        .add("resourceDepot", resourceDepot)
        .add("overallVisitDurationEfficiency", overallVisitDurationEfficiency)
        .add("isServiceHub", isServiceHub)
        .toString();
  }

  /**
   * Construct a new immutable {@code Resource} instance.
   * @param id The value for the {@code id} attribute
   * @param extraInfo The value for the {@code extraInfo} attribute
   * @param locationId The value for the {@code locationId} attribute
   * @param constraintAliasId The value for the {@code constraintAliasId} attribute
   * @param type The value for the {@code type} attribute
   * @param position The value for the {@code position} attribute
   * @param workingHours The value for the {@code workingHours} attribute
   * @param maxTime The value for the {@code maxTime} attribute
   * @param maxDistance The value for the {@code maxDistance} attribute
   * @param destinationPosition The value for the {@code destinationPosition} attribute
   * @param stayOutDefinition The value for the {@code stayOutDefinition} attribute
   * @param stayOutCycleDefinition The value for the {@code stayOutCycleDefinition} attribute
   * @param stayOutPolicyTime The value for the {@code stayOutPolicyTime} attribute
   * @param stayOutPolicyDistance The value for the {@code stayOutPolicyDistance} attribute
   * @param capacity The value for the {@code capacity} attribute
   * @param initialLoad The value for the {@code initialLoad} attribute
   * @param minDegratedCapacity The value for the {@code minDegratedCapacity} attribute
   * @param capacityDegPerStop The value for the {@code capacityDegPerStop} attribute
   * @param startReductionTimeDefinition The value for the {@code startReductionTimeDefinition} attribute
   * @param startReductionTimePillarDefinition The value for the {@code startReductionTimePillarDefinition} attribute
   * @param startReductionTimeIncludeDefinition The value for the {@code startReductionTimeIncludeDefinition} attribute
   * @param flexTime The value for the {@code flexTime} attribute
   * @param postFlexTime The value for the {@code postFlexTime} attribute
   * @param maxPillarAfterHoursTime The value for the {@code maxPillarAfterHoursTime} attribute
   * @param maxDriveTimeFirstNode The value for the {@code maxDriveTimeFirstNode} attribute
   * @param maxDriveDistanceFirstNode The value for the {@code maxDriveDistanceFirstNode} attribute
   * @param maxDriveTimeLastNode The value for the {@code maxDriveTimeLastNode} attribute
   * @param maxDriveDistanceLastNode The value for the {@code maxDriveDistanceLastNode} attribute
   * @param qualifications The value for the {@code qualifications} attribute
   * @param co2emissionFactor The value for the {@code co2emissionFactor} attribute
   * @param resourceDepot The value for the {@code resourceDepot} attribute
   * @return An immutable Resource instance
   */
  public static Resource of(String id, Optional<String> extraInfo, Optional<String> locationId, Optional<String> constraintAliasId, ResourceType type, Position position, Iterable<? extends WorkingHours> workingHours, Duration maxTime, Quantity<Length> maxDistance, Optional<? extends Position> destinationPosition, Optional<? extends StayOutDefinition> stayOutDefinition, Optional<? extends StayOutCycleDefinition> stayOutCycleDefinition, Optional<? extends Duration> stayOutPolicyTime, Optional<? extends Quantity<Length>> stayOutPolicyDistance, Iterable<Double> capacity, Iterable<Double> initialLoad, Iterable<Double> minDegratedCapacity, Iterable<Double> capacityDegPerStop, Optional<? extends StartReductionTimeDefinition> startReductionTimeDefinition, Optional<? extends StartReductionTimePillarDefinition> startReductionTimePillarDefinition, Optional<? extends StartReductionTimeIncludeDefinition> startReductionTimeIncludeDefinition, Optional<? extends Duration> flexTime, Optional<? extends Duration> postFlexTime, Optional<? extends Duration> maxPillarAfterHoursTime, Optional<? extends Duration> maxDriveTimeFirstNode, Optional<? extends Quantity<Length>> maxDriveDistanceFirstNode, Optional<? extends Duration> maxDriveTimeLastNode, Optional<? extends Quantity<Length>> maxDriveDistanceLastNode, Iterable<? extends Qualification> qualifications, Optional<Double> co2emissionFactor, Optional<? extends IResourceDepot> resourceDepot) {
    return validate(new Resource(id, extraInfo, locationId, constraintAliasId, type, position, workingHours, maxTime, maxDistance, destinationPosition, stayOutDefinition, stayOutCycleDefinition, stayOutPolicyTime, stayOutPolicyDistance, capacity, initialLoad, minDegratedCapacity, capacityDegPerStop, startReductionTimeDefinition, startReductionTimePillarDefinition, startReductionTimeIncludeDefinition, flexTime, postFlexTime, maxPillarAfterHoursTime, maxDriveTimeFirstNode, maxDriveDistanceFirstNode, maxDriveTimeLastNode, maxDriveDistanceLastNode, qualifications, co2emissionFactor, resourceDepot));
  }

  private static Resource validate(Resource instance) {
    instance.check();
    return instance;
  }

  /**
   * Creates an immutable copy of a {@link AbstractOptimizationConfig.AbstractResource} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Resource instance
   */
  static Resource copyOf(AbstractOptimizationConfig.AbstractResource instance) {
    if (instance instanceof Resource) {
      return (Resource) instance;
    }
    return Resource.builder()
        .id(instance.id())
        .type(instance.type())
        .position(instance.position())
        .maxTime(instance.maxTime())
        .maxDistance(instance.maxDistance())
        .extraInfo(instance.extraInfo())
        .locationId(instance.locationId())
        .constraintAliasId(instance.constraintAliasId())
        .addAllWorkingHours(instance.workingHours())
        .destinationPosition(instance.destinationPosition())
        .stayOutDefinition(instance.stayOutDefinition())
        .stayOutCycleDefinition(instance.stayOutCycleDefinition())
        .stayOutPolicyTime(instance.stayOutPolicyTime())
        .stayOutPolicyDistance(instance.stayOutPolicyDistance())
        .addAllCapacity(instance.capacity())
        .addAllInitialLoad(instance.initialLoad())
        .addAllMinDegratedCapacity(instance.minDegratedCapacity())
        .addAllCapacityDegPerStop(instance.capacityDegPerStop())
        .startReductionTimeDefinition(instance.startReductionTimeDefinition())
        .startReductionTimePillarDefinition(instance.startReductionTimePillarDefinition())
        .startReductionTimeIncludeDefinition(instance.startReductionTimeIncludeDefinition())
        .flexTime(instance.flexTime())
        .postFlexTime(instance.postFlexTime())
        .postFlexTimeOnlyOnOvertime(instance.postFlexTimeOnlyOnOvertime())
        .maxPillarAfterHoursTime(instance.maxPillarAfterHoursTime())
        .maxDriveTimeFirstNode(instance.maxDriveTimeFirstNode())
        .maxDriveDistanceFirstNode(instance.maxDriveDistanceFirstNode())
        .maxDriveTimeLastNode(instance.maxDriveTimeLastNode())
        .maxDriveDistanceLastNode(instance.maxDriveDistanceLastNode())
        .kilometerCost(instance.kilometerCost())
        .hourCost(instance.hourCost())
        .productionHourCost(instance.productionHourCost())
        .fixCost(instance.fixCost())
        .preWorkDrivingTime(instance.preWorkDrivingTime())
        .isReductionTimeIncludedInTotalWorkingTime(instance.isReductionTimeIncludedInTotalWorkingTime())
        .isReductionTimeOnlyUsedForDriving(instance.isReductionTimeOnlyUsedForDriving())
        .skillEfficiencyFactor(instance.skillEfficiencyFactor())
        .acceptableOvertime(instance.acceptableOvertime())
        .strictOvertime(instance.strictOvertime())
        .acceptableOverdistance(instance.acceptableOverdistance())
        .strictOverdistance(instance.strictOverdistance())
        .averageSpeed(instance.averageSpeed())
        .addAllQualifications(instance.qualifications())
        .constraints(instance.constraints())
        .connectionTimeEfficiencyFactor(instance.connectionTimeEfficiencyFactor())
        .co2emissionFactor(instance.co2emissionFactor())
        .resourceDepot(instance.resourceDepot())
        .overallVisitDurationEfficiency(instance.overallVisitDurationEfficiency())
        .isServiceHub(instance.isServiceHub())
        .build();
  }

  /**
   * Creates a builder for {@link Resource Resource}.
   * @return A new Resource builder
   */
  public static Resource.IdBuildStage builder() {
    return new Resource.Builder();
  }

  /**
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static Resource fromJson(Json json) {
    Resource.Builder builder = (Resource.Builder) Resource.builder();
    if (json._id != null) {
      builder.id(json._id);
    }
    if (json.extraInfoIsSet) {
      builder.extraInfo(json._extraInfo);
    }
    if (json.locationIdIsSet) {
      builder.locationId(json._locationId);
    }
    if (json.constraintAliasIdIsSet) {
      builder.constraintAliasId(json._constraintAliasId);
    }
    if (json._type != null) {
      builder.type(json._type);
    }
    if (json._position != null) {
      builder.position(json._position);
    }
    if (json._workingHours != null) {
      builder.addAllWorkingHours(json._workingHours);
    }
    if (json._maxTime != null) {
      builder.maxTime(json._maxTime);
    }
    if (json._maxDistance != null) {
      builder.maxDistance(json._maxDistance);
    }
    if (json.destinationPositionIsSet) {
      builder.destinationPosition(json._destinationPosition);
    }
    if (json.stayOutDefinitionIsSet) {
      builder.stayOutDefinition(json._stayOutDefinition);
    }
    if (json.stayOutCycleDefinitionIsSet) {
      builder.stayOutCycleDefinition(json._stayOutCycleDefinition);
    }
    if (json.stayOutPolicyTimeIsSet) {
      builder.stayOutPolicyTime(json._stayOutPolicyTime);
    }
    if (json.stayOutPolicyDistanceIsSet) {
      builder.stayOutPolicyDistance(json._stayOutPolicyDistance);
    }
    if (json._capacity != null) {
      builder.addAllCapacity(json._capacity);
    }
    if (json._initialLoad != null) {
      builder.addAllInitialLoad(json._initialLoad);
    }
    if (json._minDegratedCapacity != null) {
      builder.addAllMinDegratedCapacity(json._minDegratedCapacity);
    }
    if (json._capacityDegPerStop != null) {
      builder.addAllCapacityDegPerStop(json._capacityDegPerStop);
    }
    if (json.startReductionTimeDefinitionIsSet) {
      builder.startReductionTimeDefinition(json._startReductionTimeDefinition);
    }
    if (json.startReductionTimePillarDefinitionIsSet) {
      builder.startReductionTimePillarDefinition(json._startReductionTimePillarDefinition);
    }
    if (json.startReductionTimeIncludeDefinitionIsSet) {
      builder.startReductionTimeIncludeDefinition(json._startReductionTimeIncludeDefinition);
    }
    if (json.flexTimeIsSet) {
      builder.flexTime(json._flexTime);
    }
    if (json.postFlexTimeIsSet) {
      builder.postFlexTime(json._postFlexTime);
    }
    if (json.postFlexTimeOnlyOnOvertimeIsSet) {
      builder.postFlexTimeOnlyOnOvertime(json._postFlexTimeOnlyOnOvertime);
    }
    if (json.maxPillarAfterHoursTimeIsSet) {
      builder.maxPillarAfterHoursTime(json._maxPillarAfterHoursTime);
    }
    if (json.maxDriveTimeFirstNodeIsSet) {
      builder.maxDriveTimeFirstNode(json._maxDriveTimeFirstNode);
    }
    if (json.maxDriveDistanceFirstNodeIsSet) {
      builder.maxDriveDistanceFirstNode(json._maxDriveDistanceFirstNode);
    }
    if (json.maxDriveTimeLastNodeIsSet) {
      builder.maxDriveTimeLastNode(json._maxDriveTimeLastNode);
    }
    if (json.maxDriveDistanceLastNodeIsSet) {
      builder.maxDriveDistanceLastNode(json._maxDriveDistanceLastNode);
    }
    if (json.kilometerCostIsSet) {
      builder.kilometerCost(json._kilometerCost);
    }
    if (json.hourCostIsSet) {
      builder.hourCost(json._hourCost);
    }
    if (json.productionHourCostIsSet) {
      builder.productionHourCost(json._productionHourCost);
    }
    if (json.fixCostIsSet) {
      builder.fixCost(json._fixCost);
    }
    if (json.preWorkDrivingTimeIsSet) {
      builder.preWorkDrivingTime(json._preWorkDrivingTime);
    }
    if (json.isReductionTimeIncludedInTotalWorkingTimeIsSet) {
      builder.isReductionTimeIncludedInTotalWorkingTime(json._isReductionTimeIncludedInTotalWorkingTime);
    }
    if (json.isReductionTimeOnlyUsedForDrivingIsSet) {
      builder.isReductionTimeOnlyUsedForDriving(json._isReductionTimeOnlyUsedForDriving);
    }
    if (json.skillEfficiencyFactorIsSet) {
      builder.skillEfficiencyFactor(json._skillEfficiencyFactor);
    }
    if (json.acceptableOvertimeIsSet) {
      builder.acceptableOvertime(json._acceptableOvertime);
    }
    if (json.strictOvertimeIsSet) {
      builder.strictOvertime(json._strictOvertime);
    }
    if (json.acceptableOverdistanceIsSet) {
      builder.acceptableOverdistance(json._acceptableOverdistance);
    }
    if (json.strictOverdistanceIsSet) {
      builder.strictOverdistance(json._strictOverdistance);
    }
    if (json.averageSpeedIsSet) {
      builder.averageSpeed(json._averageSpeed);
    }
    if (json._qualifications != null) {
      builder.addAllQualifications(json._qualifications);
    }
    if (json.constraintsIsSet) {
      builder.constraints(json._constraints);
    }
    if (json.connectionTimeEfficiencyFactorIsSet) {
      builder.connectionTimeEfficiencyFactor(json._connectionTimeEfficiencyFactor);
    }
    if (json.co2emissionFactorIsSet) {
      builder.co2emissionFactor(json._co2emissionFactor);
    }
    if (json.resourceDepotIsSet) {
      builder.resourceDepot(json._resourceDepot);
    }
    if (json.overallVisitDurationEfficiencyIsSet) {
      builder.overallVisitDurationEfficiency(json._overallVisitDurationEfficiency);
    }
    if (json.isServiceHubIsSet) {
      builder.isServiceHub(json._isServiceHub);
    }
    return builder.build();
  }

    /*
     * Resolves default attribute values lazily during construction. A build stage of 0 means
     * not yet computed, -1 means computation in progress (used to detect initializer cycles)
     * and 1 means the value is available.
     */
    @Generated(from = "AbstractOptimizationConfig.AbstractResource", generator = "Immutables")
    private final class InitShim {
        private byte postFlexTimeOnlyOnOvertimeBuildStage = 0;
        private boolean postFlexTimeOnlyOnOvertime;
        private byte kilometerCostBuildStage = 0;
        private double kilometerCost;
        private byte hourCostBuildStage = 0;
        private double hourCost;
        private byte productionHourCostBuildStage = 0;
        private double productionHourCost;
        private byte fixCostBuildStage = 0;
        private double fixCost;
        private byte preWorkDrivingTimeBuildStage = 0;
        private Duration preWorkDrivingTime;
        private byte isReductionTimeIncludedInTotalWorkingTimeBuildStage = 0;
        private boolean isReductionTimeIncludedInTotalWorkingTime;
        private byte isReductionTimeOnlyUsedForDrivingBuildStage = 0;
        private boolean isReductionTimeOnlyUsedForDriving;
        private byte skillEfficiencyFactorBuildStage = 0;
        private double skillEfficiencyFactor;
        private byte acceptableOvertimeBuildStage = 0;
        private Duration acceptableOvertime;
        private byte strictOvertimeBuildStage = 0;
        private Duration strictOvertime;
        private byte acceptableOverdistanceBuildStage = 0;
        private Quantity<Length> acceptableOverdistance;
        private byte strictOverdistanceBuildStage = 0;
        private Quantity<Length> strictOverdistance;
        private byte averageSpeedBuildStage = 0;
        private double averageSpeed;
        private byte constraintsBuildStage = 0;
        private List<Constraint> constraints;
        private byte connectionTimeEfficiencyFactorBuildStage = 0;
        private double connectionTimeEfficiencyFactor;
        private byte workingHoursMapBuildStage = 0;
        private ImmutableMap<Instant, WorkingHours> workingHoursMap;
        private byte overallVisitDurationEfficiencyBuildStage = 0;
        private double overallVisitDurationEfficiency;
        private byte isServiceHubBuildStage = 0;
        private boolean isServiceHub;

        boolean postFlexTimeOnlyOnOvertime() {
            if (postFlexTimeOnlyOnOvertimeBuildStage == -1) {
                throw new IllegalStateException(formatInitCycleMessage());
            }
            if (postFlexTimeOnlyOnOvertimeBuildStage == 0) {
                postFlexTimeOnlyOnOvertimeBuildStage = -1;
                postFlexTimeOnlyOnOvertime = Resource.super.postFlexTimeOnlyOnOvertime();
                postFlexTimeOnlyOnOvertimeBuildStage = 1;
            }
            return postFlexTimeOnlyOnOvertime;
        }

        void postFlexTimeOnlyOnOvertime(boolean postFlexTimeOnlyOnOvertime) {
            this.postFlexTimeOnlyOnOvertime = postFlexTimeOnlyOnOvertime;
            postFlexTimeOnlyOnOvertimeBuildStage = 1;
        }

        double kilometerCost() {
            if (kilometerCostBuildStage == -1) {
                throw new IllegalStateException(formatInitCycleMessage());
            }
            if (kilometerCostBuildStage == 0) {
                kilometerCostBuildStage = -1;
                kilometerCost = Resource.super.kilometerCost();
                kilometerCostBuildStage = 1;
            }
            return kilometerCost;
        }

        void kilometerCost(double kilometerCost) {
            this.kilometerCost = kilometerCost;
            kilometerCostBuildStage = 1;
        }

        double hourCost() {
            if (hourCostBuildStage == -1) {
                throw new IllegalStateException(formatInitCycleMessage());
            }
            if (hourCostBuildStage == 0) {
                hourCostBuildStage = -1;
                hourCost = Resource.super.hourCost();
                hourCostBuildStage = 1;
            }
            return hourCost;
        }

        void hourCost(double hourCost) {
            this.hourCost = hourCost;
            hourCostBuildStage = 1;
        }

        double productionHourCost() {
            if (productionHourCostBuildStage == -1) {
                throw new IllegalStateException(formatInitCycleMessage());
            }
            if (productionHourCostBuildStage == 0) {
                productionHourCostBuildStage = -1;
                productionHourCost = Resource.super.productionHourCost();
                productionHourCostBuildStage = 1;
            }
            return productionHourCost;
        }

        void productionHourCost(double productionHourCost) {
            this.productionHourCost = productionHourCost;
            productionHourCostBuildStage = 1;
        }

        double fixCost() {
            if (fixCostBuildStage == -1) {
                throw new IllegalStateException(formatInitCycleMessage());
            }
            if (fixCostBuildStage == 0) {
                fixCostBuildStage = -1;
                fixCost = Resource.super.fixCost();
                fixCostBuildStage = 1;
            }
            return fixCost;
        }

        void fixCost(double fixCost) {
            this.fixCost = fixCost;
            fixCostBuildStage = 1;
        }

        Duration preWorkDrivingTime() {
            if (preWorkDrivingTimeBuildStage == -1) {
                throw new IllegalStateException(formatInitCycleMessage());
            }
            if (preWorkDrivingTimeBuildStage == 0) {
                preWorkDrivingTimeBuildStage = -1;
                preWorkDrivingTime = Objects.requireNonNull(Resource.super.preWorkDrivingTime(), "preWorkDrivingTime");
                preWorkDrivingTimeBuildStage = 1;
            }
            return preWorkDrivingTime;
        }

        void preWorkDrivingTime(Duration preWorkDrivingTime) {
            this.preWorkDrivingTime = preWorkDrivingTime;
            preWorkDrivingTimeBuildStage = 1;
        }

        boolean isReductionTimeIncludedInTotalWorkingTime() {
            if (isReductionTimeIncludedInTotalWorkingTimeBuildStage == -1) {
                throw new IllegalStateException(formatInitCycleMessage());
            }
            if (isReductionTimeIncludedInTotalWorkingTimeBuildStage == 0) {
                isReductionTimeIncludedInTotalWorkingTimeBuildStage = -1;
                isReductionTimeIncludedInTotalWorkingTime = Resource.super.isReductionTimeIncludedInTotalWorkingTime();
                isReductionTimeIncludedInTotalWorkingTimeBuildStage = 1;
            }
            return isReductionTimeIncludedInTotalWorkingTime;
        }

        void isReductionTimeIncludedInTotalWorkingTime(boolean isReductionTimeIncludedInTotalWorkingTime) {
            this.isReductionTimeIncludedInTotalWorkingTime = isReductionTimeIncludedInTotalWorkingTime;
            isReductionTimeIncludedInTotalWorkingTimeBuildStage = 1;
        }

        boolean isReductionTimeOnlyUsedForDriving() {
            if (isReductionTimeOnlyUsedForDrivingBuildStage == -1) {
                throw new IllegalStateException(formatInitCycleMessage());
            }
            if (isReductionTimeOnlyUsedForDrivingBuildStage == 0) {
                isReductionTimeOnlyUsedForDrivingBuildStage = -1;
                isReductionTimeOnlyUsedForDriving = Resource.super.isReductionTimeOnlyUsedForDriving();
                isReductionTimeOnlyUsedForDrivingBuildStage = 1;
            }
            return isReductionTimeOnlyUsedForDriving;
        }

        void isReductionTimeOnlyUsedForDriving(boolean isReductionTimeOnlyUsedForDriving) {
            this.isReductionTimeOnlyUsedForDriving = isReductionTimeOnlyUsedForDriving;
            isReductionTimeOnlyUsedForDrivingBuildStage = 1;
        }

        double skillEfficiencyFactor() {
            if (skillEfficiencyFactorBuildStage == -1) {
                throw new IllegalStateException(formatInitCycleMessage());
            }
            if (skillEfficiencyFactorBuildStage == 0) {
                skillEfficiencyFactorBuildStage = -1;
                skillEfficiencyFactor = Resource.super.skillEfficiencyFactor();
                skillEfficiencyFactorBuildStage = 1;
            }
            return skillEfficiencyFactor;
        }

        void skillEfficiencyFactor(double skillEfficiencyFactor) {
            this.skillEfficiencyFactor = skillEfficiencyFactor;
            skillEfficiencyFactorBuildStage = 1;
        }

        Duration acceptableOvertime() {
            if (acceptableOvertimeBuildStage == -1) {
                throw new IllegalStateException(formatInitCycleMessage());
            }
            if (acceptableOvertimeBuildStage == 0) {
                acceptableOvertimeBuildStage = -1;
                acceptableOvertime = Objects.requireNonNull(Resource.super.acceptableOvertime(), "acceptableOvertime");
                acceptableOvertimeBuildStage = 1;
            }
            return acceptableOvertime;
        }

        void acceptableOvertime(Duration acceptableOvertime) {
            this.acceptableOvertime = acceptableOvertime;
            acceptableOvertimeBuildStage = 1;
        }

        Duration strictOvertime() {
            if (strictOvertimeBuildStage == -1) {
                throw new IllegalStateException(formatInitCycleMessage());
            }
            if (strictOvertimeBuildStage == 0) {
                strictOvertimeBuildStage = -1;
                strictOvertime = Objects.requireNonNull(Resource.super.strictOvertime(), "strictOvertime");
                strictOvertimeBuildStage = 1;
            }
            return strictOvertime;
        }

        void strictOvertime(Duration strictOvertime) {
            this.strictOvertime = strictOvertime;
            strictOvertimeBuildStage = 1;
        }

        Quantity<Length> acceptableOverdistance() {
            if (acceptableOverdistanceBuildStage == -1) {
                throw new IllegalStateException(formatInitCycleMessage());
            }
            if (acceptableOverdistanceBuildStage == 0) {
                acceptableOverdistanceBuildStage = -1;
                acceptableOverdistance = Objects.requireNonNull(Resource.super.acceptableOverdistance(),
                        "acceptableOverdistance");
                acceptableOverdistanceBuildStage = 1;
            }
            return acceptableOverdistance;
        }

        void acceptableOverdistance(Quantity<Length> acceptableOverdistance) {
            this.acceptableOverdistance = acceptableOverdistance;
            acceptableOverdistanceBuildStage = 1;
        }

        Quantity<Length> strictOverdistance() {
            if (strictOverdistanceBuildStage == -1) {
                throw new IllegalStateException(formatInitCycleMessage());
            }
            if (strictOverdistanceBuildStage == 0) {
                strictOverdistanceBuildStage = -1;
                strictOverdistance = Objects.requireNonNull(Resource.super.strictOverdistance(), "strictOverdistance");
                strictOverdistanceBuildStage = 1;
            }
            return strictOverdistance;
        }

        void strictOverdistance(Quantity<Length> strictOverdistance) {
            this.strictOverdistance = strictOverdistance;
            strictOverdistanceBuildStage = 1;
        }

        double averageSpeed() {
            if (averageSpeedBuildStage == -1) {
                throw new IllegalStateException(formatInitCycleMessage());
            }
            if (averageSpeedBuildStage == 0) {
                averageSpeedBuildStage = -1;
                averageSpeed = Resource.super.averageSpeed();
                averageSpeedBuildStage = 1;
            }
            return averageSpeed;
        }

        void averageSpeed(double averageSpeed) {
            this.averageSpeed = averageSpeed;
            averageSpeedBuildStage = 1;
        }

        List<Constraint> constraints() {
            if (constraintsBuildStage == -1) {
                throw new IllegalStateException(formatInitCycleMessage());
            }
            if (constraintsBuildStage == 0) {
                constraintsBuildStage = -1;
                constraints = Objects.requireNonNull(Resource.super.constraints(), "constraints");
                constraintsBuildStage = 1;
            }
            return constraints;
        }

        void constraints(List<Constraint> constraints) {
            this.constraints = constraints;
            constraintsBuildStage = 1;
        }

        double connectionTimeEfficiencyFactor() {
            if (connectionTimeEfficiencyFactorBuildStage == -1) {
                throw new IllegalStateException(formatInitCycleMessage());
            }
            if (connectionTimeEfficiencyFactorBuildStage == 0) {
                connectionTimeEfficiencyFactorBuildStage = -1;
                connectionTimeEfficiencyFactor = Resource.super.connectionTimeEfficiencyFactor();
                connectionTimeEfficiencyFactorBuildStage = 1;
            }
            return connectionTimeEfficiencyFactor;
        }

        void connectionTimeEfficiencyFactor(double connectionTimeEfficiencyFactor) {
            this.connectionTimeEfficiencyFactor = connectionTimeEfficiencyFactor;
            connectionTimeEfficiencyFactorBuildStage = 1;
        }

        ImmutableMap<Instant, WorkingHours> workingHoursMap() {
            if (workingHoursMapBuildStage == -1) {
                throw new IllegalStateException(formatInitCycleMessage());
            }
            if (workingHoursMapBuildStage == 0) {
                workingHoursMapBuildStage = -1;
                workingHoursMap = Objects.requireNonNull(Resource.super.workingHoursMap(), "workingHoursMap");
                workingHoursMapBuildStage = 1;
            }
            return workingHoursMap;
        }

        double overallVisitDurationEfficiency() {
            if (overallVisitDurationEfficiencyBuildStage == -1) {
                throw new IllegalStateException(formatInitCycleMessage());
            }
            if (overallVisitDurationEfficiencyBuildStage == 0) {
                overallVisitDurationEfficiencyBuildStage = -1;
                overallVisitDurationEfficiency = Resource.super.overallVisitDurationEfficiency();
                overallVisitDurationEfficiencyBuildStage = 1;
            }
            return overallVisitDurationEfficiency;
        }

        void overallVisitDurationEfficiency(double overallVisitDurationEfficiency) {
            this.overallVisitDurationEfficiency = overallVisitDurationEfficiency;
            overallVisitDurationEfficiencyBuildStage = 1;
        }

        boolean isServiceHub() {
            if (isServiceHubBuildStage == -1) {
                throw new IllegalStateException(formatInitCycleMessage());
            }
            if (isServiceHubBuildStage == 0) {
                isServiceHubBuildStage = -1;
                isServiceHub = Resource.super.isServiceHub();
                isServiceHubBuildStage = 1;
            }
            return isServiceHub;
        }

        void isServiceHub(boolean isServiceHub) {
            this.isServiceHub = isServiceHub;
            isServiceHubBuildStage = 1;
        }

        private String formatInitCycleMessage() {
            List<String> attributes = new ArrayList<>();
            if (postFlexTimeOnlyOnOvertimeBuildStage == -1) {
                attributes.add("postFlexTimeOnlyOnOvertime");
            }
            if (kilometerCostBuildStage == -1) {
                attributes.add("kilometerCost");
            }
            if (hourCostBuildStage == -1) {
                attributes.add("hourCost");
            }
            if (productionHourCostBuildStage == -1) {
                attributes.add("productionHourCost");
            }
            if (fixCostBuildStage == -1) {
                attributes.add("fixCost");
            }
            if (preWorkDrivingTimeBuildStage == -1) {
                attributes.add("preWorkDrivingTime");
            }
            if (isReductionTimeIncludedInTotalWorkingTimeBuildStage == -1) {
                attributes.add("isReductionTimeIncludedInTotalWorkingTime");
            }
            if (isReductionTimeOnlyUsedForDrivingBuildStage == -1) {
                attributes.add("isReductionTimeOnlyUsedForDriving");
            }
            if (skillEfficiencyFactorBuildStage == -1) {
                attributes.add("skillEfficiencyFactor");
            }
            if (acceptableOvertimeBuildStage == -1) {
                attributes.add("acceptableOvertime");
            }
            if (strictOvertimeBuildStage == -1) {
                attributes.add("strictOvertime");
            }
            if (acceptableOverdistanceBuildStage == -1) {
                attributes.add("acceptableOverdistance");
            }
            if (strictOverdistanceBuildStage == -1) {
                attributes.add("strictOverdistance");
            }
            if (averageSpeedBuildStage == -1) {
                attributes.add("averageSpeed");
            }
            if (constraintsBuildStage == -1) {
                attributes.add("constraints");
            }
            if (connectionTimeEfficiencyFactorBuildStage == -1) {
                attributes.add("connectionTimeEfficiencyFactor");
            }
            if (workingHoursMapBuildStage == -1) {
                attributes.add("workingHoursMap");
            }
            if (overallVisitDurationEfficiencyBuildStage == -1) {
                attributes.add("overallVisitDurationEfficiency");
            }
            if (isServiceHubBuildStage == -1) {
                attributes.add("isServiceHub");
            }
            return "Cannot build Resource, attribute initializers form cycle " + attributes;
        }
    }


    @Generated(from = "AbstractOptimizationConfig.AbstractResource", generator = "Immutables")
    @Deprecated
    @JsonDeserialize
    static final class Json extends AbstractOptimizationConfig.AbstractResource {
        @JsonIgnore
        @Nullable
        String _id;
        @JsonIgnore
        @Nullable
        Optional<String> _extraInfo = Optional.empty();
        @JsonIgnore
        boolean extraInfoIsSet;
        @JsonIgnore
        @Nullable
        Optional<String> _locationId = Optional.empty();
        @JsonIgnore
        boolean locationIdIsSet;
        @JsonIgnore
        @Nullable
        Optional<String> _constraintAliasId = Optional.empty();
        @JsonIgnore
        boolean constraintAliasIdIsSet;
        @JsonIgnore
        @Nullable
        ResourceType _type;
        @JsonIgnore
        @Nullable
        Position _position;
        @JsonIgnore
        @Nullable
        List<WorkingHours> _workingHours = ImmutableList.of();
        @JsonIgnore
        @Nullable
        Duration _maxTime;
        @JsonIgnore
        @Nullable
        Quantity<Length> _maxDistance;
        @JsonIgnore
        @Nullable
        Optional<Position> _destinationPosition = Optional.empty();
        @JsonIgnore
        boolean destinationPositionIsSet;
        @JsonIgnore
        @Nullable
        Optional<StayOutDefinition> _stayOutDefinition = Optional.empty();
        @JsonIgnore
        boolean stayOutDefinitionIsSet;
        @JsonIgnore
        @Nullable
        Optional<StayOutCycleDefinition> _stayOutCycleDefinition = Optional.empty();
        @JsonIgnore
        boolean stayOutCycleDefinitionIsSet;
        @JsonIgnore
        @Nullable
        Optional<Duration> _stayOutPolicyTime = Optional.empty();
        @JsonIgnore
        boolean stayOutPolicyTimeIsSet;
        @JsonIgnore
        @Nullable
        Optional<Quantity<Length>> _stayOutPolicyDistance = Optional.empty();
        @JsonIgnore
        boolean stayOutPolicyDistanceIsSet;
        @JsonIgnore
        @Nullable
        List<Double> _capacity = ImmutableList.of();
        @JsonIgnore
        @Nullable
        List<Double> _initialLoad = ImmutableList.of();
        @JsonIgnore
        @Nullable
        List<Double> _minDegratedCapacity = ImmutableList.of();
        @JsonIgnore
        @Nullable
        List<Double> _capacityDegPerStop = ImmutableList.of();
        @JsonIgnore
        @Nullable
        Optional<StartReductionTimeDefinition> _startReductionTimeDefinition = Optional.empty();
        @JsonIgnore
        boolean startReductionTimeDefinitionIsSet;
        @JsonIgnore
        @Nullable
        Optional<StartReductionTimePillarDefinition> _startReductionTimePillarDefinition = Optional.empty();
        @JsonIgnore
        boolean startReductionTimePillarDefinitionIsSet;
    @JsonIgnore @Nullable Optional<StartReductionTimeIncludeDefinition> _startReductionTimeIncludeDefinition = Optional.empty();
    @JsonIgnore boolean startReductionTimeIncludeDefinitionIsSet;
    @JsonIgnore @Nullable Optional<Duration> _flexTime = Optional.empty();
    @JsonIgnore boolean flexTimeIsSet;
    @JsonIgnore @Nullable Optional<Duration> _postFlexTime = Optional.empty();
    @JsonIgnore boolean postFlexTimeIsSet;
    @JsonIgnore boolean _postFlexTimeOnlyOnOvertime;
    @JsonIgnore boolean postFlexTimeOnlyOnOvertimeIsSet;
    @JsonIgnore @Nullable Optional<Duration> _maxPillarAfterHoursTime = Optional.empty();
    @JsonIgnore boolean maxPillarAfterHoursTimeIsSet;
    @JsonIgnore @Nullable Optional<Duration> _maxDriveTimeFirstNode = Optional.empty();
    @JsonIgnore boolean maxDriveTimeFirstNodeIsSet;
    @JsonIgnore @Nullable Optional<Quantity<Length>> _maxDriveDistanceFirstNode = Optional.empty();
    @JsonIgnore boolean maxDriveDistanceFirstNodeIsSet;
    @JsonIgnore @Nullable Optional<Duration> _maxDriveTimeLastNode = Optional.empty();
    @JsonIgnore boolean maxDriveTimeLastNodeIsSet;
    @JsonIgnore @Nullable Optional<Quantity<Length>> _maxDriveDistanceLastNode = Optional.empty();
    @JsonIgnore boolean maxDriveDistanceLastNodeIsSet;
    @JsonIgnore double _kilometerCost;
    @JsonIgnore boolean kilometerCostIsSet;
    @JsonIgnore double _hourCost;
    @JsonIgnore boolean hourCostIsSet;
    @JsonIgnore double _productionHourCost;
    @JsonIgnore boolean productionHourCostIsSet;
    @JsonIgnore double _fixCost;
    @JsonIgnore boolean fixCostIsSet;
    @JsonIgnore @Nullable Duration _preWorkDrivingTime;
    @JsonIgnore boolean preWorkDrivingTimeIsSet;
    @JsonIgnore boolean _isReductionTimeIncludedInTotalWorkingTime;
    @JsonIgnore boolean isReductionTimeIncludedInTotalWorkingTimeIsSet;
    @JsonIgnore boolean _isReductionTimeOnlyUsedForDriving;
    @JsonIgnore boolean isReductionTimeOnlyUsedForDrivingIsSet;
    @JsonIgnore double _skillEfficiencyFactor;
    @JsonIgnore boolean skillEfficiencyFactorIsSet;
    @JsonIgnore @Nullable Duration _acceptableOvertime;
    @JsonIgnore boolean acceptableOvertimeIsSet;
    @JsonIgnore @Nullable Duration _strictOvertime;
    @JsonIgnore boolean strictOvertimeIsSet;
    @JsonIgnore @Nullable Quantity<Length> _acceptableOverdistance;
    @JsonIgnore boolean acceptableOverdistanceIsSet;
    @JsonIgnore @Nullable Quantity<Length> _strictOverdistance;
    @JsonIgnore boolean strictOverdistanceIsSet;
    @JsonIgnore double _averageSpeed;
    @JsonIgnore boolean averageSpeedIsSet;
    @JsonIgnore @Nullable List<Qualification> _qualifications = ImmutableList.of();
    @JsonIgnore @Nullable List<Constraint> _constraints;
    @JsonIgnore boolean constraintsIsSet;
    
    @JsonProperty(value="id", required=true)
    @Schema(
        description = "The unique id of the Resource. It is not possible, to create mutliple elements (also Nodes) with the same id.",
        name = "id",
    
        requiredMode = Schema.RequiredMode.REQUIRED,
        example = "MyResource"
    )
    public void setId(String id) { this._id = id; }
    
    @JsonProperty("extraInfo")
    @Schema(
        description = "A custom extra info string that is attached to the Resource.",
        name = "extraInfo",
    
        requiredMode = Schema.RequiredMode.NOT_REQUIRED,
        example = "My custom extra info"
    )
    public void setExtraInfo(Optional<String> extraInfo) { this._extraInfo = extraInfo; this.extraInfoIsSet = null!=extraInfo; }
    
    @JsonProperty("locationId")
    @Schema(
        description = "The location id can relate a Resouce to the connection of another resource. See also locationId of Node.",
        name = "locationId",
    
        requiredMode = Schema.RequiredMode.NOT_REQUIRED,
        example = "MySecondResource"
    )
    public void setLocationId(Optional<String> locationId) { this._locationId = locationId; this.locationIdIsSet = null!=locationId; }
    
    @JsonProperty("constraintAliasId")
    @Schema(
        description = "The constraintAliasId. If set is used during constraint assessment instead of using the normal id.",
        name = "constraintAliasId",
    
        requiredMode = Schema.RequiredMode.NOT_REQUIRED,
        example = "Jane"
    )
    public void setConstraintAliasId(Optional<String> constraintAliasId) { this._constraintAliasId = constraintAliasId; this.constraintAliasIdIsSet = null!=constraintAliasId; }
    
    @JsonProperty(value="type", required=true)
    @Schema(
        description = "The type of the Resource.",
        name = "type",
    
        requiredMode = Schema.RequiredMode.REQUIRED
    )
    public void setType(ResourceType type) { this._type = type; }
    
    @JsonProperty(value="position", required=true)
    @Schema(
        description = "The position of the Resource.",
        name = "position",
    
        requiredMode = Schema.RequiredMode.REQUIRED
    )
    public void setPosition(Position position) { this._position = position; }
    
    @JsonProperty("workingHours")
    @Schema(
        description = "The list of non-overlapping workingHours.",
        name = "workingHours",
    
        requiredMode = Schema.RequiredMode.REQUIRED
    )
    public void setWorkingHours(List<WorkingHours> workingHours) { this._workingHours = workingHours; }
    
    @JsonProperty(value="maxTime", required=true)
    @Schema(
        description = "The maxTime. The maximal time a Resource should work within the WorkingHour. This value is NOT logically coupled to the workingHours. For example, a working hour is defined from 8 in the morning till  5 in the afternoon and the maxTime is defined as 4 hours. In this situation an overime violation will be already  generated  when the Resource works from 8 till 1 (one hour of overtime). As JOpt supports flexible start times, the Resource might work from 12-4 (4 hours => not violation). The workingHour itself should be seen as a frame that is used primarily for matching WokingHours of Resources and OpeningHours of nodes. If no flexTime is used, the Resource will always start working at the beginning of its current working hours.",
        name = "maxTime",
        implementation = String.class,
    
        format="duration",
        example="PT8H",
        requiredMode = Schema.RequiredMode.REQUIRED
    )
    @JsonFormat(shape=JsonFormat.Shape.STRING)
    public void setMaxTime(Duration maxTime) { this._maxTime = maxTime; }
    
    @JsonProperty(value="maxDistance", required=true)
    @Schema(
        description = "The maxDistance. The maximal distance a Resource is allowed to drive within a certain working hours.",
        name = "maxDistance",
        implementation = String.class,
    
        example="100.0 km",
        requiredMode = Schema.RequiredMode.REQUIRED
    )
    public void setMaxDistance(Quantity<Length> maxDistance) { this._maxDistance = maxDistance; }
    
    @JsonProperty("destinationPosition")
    @Schema(
        description = "The destinationPosition. If set, the Resource will finish its Route a the alternate destination position. However, the next workinghour the Resource will start at its original start location no matter where the alternate destination (of the previous hour) is located.",
        name = "destinationPosition",
    
        requiredMode = Schema.RequiredMode.NOT_REQUIRED
    )
    public void setDestinationPosition(Optional<Position> destinationPosition) { this._destinationPosition = destinationPosition; this.destinationPositionIsSet = null!=destinationPosition; }
    
    @JsonProperty("stayOutDefinition")
    @Schema(
        description = "Defines overnight-stay policies for this resource, including the maximum total number of stay-outs permitted, the maximum consecutive stay-outs in a row, and the minimum recovery period between stay-out sequences. Used in multi-day planning scenarios where resources may stay overnight near their last stop.",
        name = "stayOutDefinition",
    
        requiredMode = Schema.RequiredMode.NOT_REQUIRED
    )
    public void setStayOutDefinition(Optional<StayOutDefinition> stayOutDefinition) { this._stayOutDefinition = stayOutDefinition; this.stayOutDefinitionIsSet = null!=stayOutDefinition; }
    
    @JsonProperty("stayOutCycleDefinition")
    @Schema(
        description = "Defines the repeating cycle within which stay-out limits are evaluated. For example, a 7-day cycle starting on a specific date allows the optimizer to count stay-outs per week and enforce weekly limits.",
        name = "stayOutCycleDefinition",
    
        requiredMode = Schema.RequiredMode.NOT_REQUIRED
    )
    public void setStayOutCycleDefinition(Optional<StayOutCycleDefinition> stayOutCycleDefinition) { this._stayOutCycleDefinition = stayOutCycleDefinition; this.stayOutCycleDefinitionIsSet = null!=stayOutCycleDefinition; }
    
    @JsonProperty("stayOutPolicyTime")
    @JsonFormat(shape=JsonFormat.Shape.STRING)
    @Schema(
        description = "The maximum additional working time a resource is allowed to accumulate during an overnight-stay route beyond its normal working-hour boundaries. Acts as a buffer for late arrivals at stay nodes.",
        name = "stayOutPolicyTime",
        implementation = String.class,
    
        format="duration",
        example="PT1H",
        requiredMode = Schema.RequiredMode.NOT_REQUIRED
    )
    public void setStayOutPolicyTime(Optional<Duration> stayOutPolicyTime) { this._stayOutPolicyTime = stayOutPolicyTime; this.stayOutPolicyTimeIsSet = null!=stayOutPolicyTime; }
    
    @JsonProperty("stayOutPolicyDistance")
    @Schema(
        description = "The maximum additional driving distance a resource is allowed to accumulate during an overnight-stay route beyond its normal per-working-hour distance limit. Prevents the resource from driving excessively far to reach a stay node.",
        name = "stayOutPolicyDistance",
        implementation = String.class,
    
        example="100.0 km",
        requiredMode = Schema.RequiredMode.NOT_REQUIRED
    )
    public void setStayOutPolicyDistance(Optional<Quantity<Length>> stayOutPolicyDistance) { this._stayOutPolicyDistance = stayOutPolicyDistance; this.stayOutPolicyDistanceIsSet = null!=stayOutPolicyDistance; }
    
    @JsonProperty("capacity")
    @Schema(
        description = "The multi-dimensional capacity vector of the resource (e.g. weight in kg, volume in m\u00b3, number of pallets). Each element represents the maximum capacity for one dimension. Used in pickup-and-delivery (PND) scenarios to enforce load constraints. The index positions must align with the load dimensions defined on the nodes.",
        name = "capacity",
    
        requiredMode = Schema.RequiredMode.NOT_REQUIRED
    )
    public void setCapacity(List<Double> capacity) { this._capacity = capacity; }
    
    @JsonProperty("initialLoad")
    @Schema(
        description = "The initial load the resource carries at the start of each route, per capacity dimension. For delivery scenarios, this represents the pre-loaded goods at the depot. For pickup scenarios, this is typically zero. Must have the same dimensionality as the capacity vector.",
        name = "initialLoad",
    
        requiredMode = Schema.RequiredMode.NOT_REQUIRED
    )
    public void setInitialLoad(List<Double> initialLoad) { this._initialLoad = initialLoad; }
    
    @JsonProperty("minDegratedCapacity")
    @Schema(
        description = "The minimum degraded capacity per dimension. As the resource visits more stops, its effective capacity may degrade (e.g. due to fatigue, compartment loss, or reorganization overhead). This vector defines the floor below which the capacity cannot degrade, regardless of the number of stops visited.",
        name = "minDegratedCapacity",
    
        requiredMode = Schema.RequiredMode.NOT_REQUIRED
    )
    public void setMinDegratedCapacity(List<Double> minDegratedCapacity) { this._minDegratedCapacity = minDegratedCapacity; }
    
    @JsonProperty("capacityDegPerStop")
    @Schema(
        description = "The capacity degradation per stop, per dimension. After each node visit, the resource's effective capacity is reduced by this amount (down to the minDegratedCapacity floor). Models real-world effects such as compartment unavailability after partial unloading or diminishing usable space.",
        name = "capacityDegPerStop",
    
        requiredMode = Schema.RequiredMode.NOT_REQUIRED
    )
    public void setCapacityDegPerStop(List<Double> capacityDegPerStop) { this._capacityDegPerStop = capacityDegPerStop; }
    
    @JsonProperty("startReductionTimeDefinition")
    @Schema(
        description = "The settings/definition for the reduction time at the start of the route for non-pillar nodes. A reduction time allows the Resource to start working/driving before the actual official workingHours start. For example, a customer node opens at 8 in the morning and the resource needs 25 minutes to drive to the node. The official workingHour of the Resource start at 8 as well. By giving a maximal reduction time of, for example, one hour and only allow the reduction time to be used for driving, the Resource will start 25 minutes to earlier to reach the node by 8.",
        name = "startReductionTimeDefinition",
    
        requiredMode = Schema.RequiredMode.NOT_REQUIRED
    )
    @JsonInclude(value=JsonInclude.Include.CUSTOM, valueFilter=InlcusionFilter.DefaultStartReductionTimeDefinitionFilter.class)
    public void setStartReductionTimeDefinition(Optional<StartReductionTimeDefinition> startReductionTimeDefinition) { this._startReductionTimeDefinition = startReductionTimeDefinition; this.startReductionTimeDefinitionIsSet = null!=startReductionTimeDefinition; }
    
    @JsonProperty("startReductionTimePillarDefinition")
    @Schema(
        description = "The settings/defintion for the reduction time at the start of the route for pillar nodes. Please see startReductionTimeDefinition for details.",
        name = "startReductionTimePillarDefinition",
    
        requiredMode = Schema.RequiredMode.NOT_REQUIRED
    )
    public void setStartReductionTimePillarDefinition(Optional<StartReductionTimePillarDefinition> startReductionTimePillarDefinition) { this._startReductionTimePillarDefinition = startReductionTimePillarDefinition; this.startReductionTimePillarDefinitionIsSet = null!=startReductionTimePillarDefinition; }
    
    @JsonProperty("startReductionTimeIncludeDefinition")
    @Schema(
        description = "The settings/defintion for how to handle working time in the context of reduction time.",
        name = "startReductionTimeIncludeDefinition",
    
        requiredMode = Schema.RequiredMode.NOT_REQUIRED
    )
    @JsonInclude(value=JsonInclude.Include.CUSTOM, valueFilter=InlcusionFilter.DefaultStartReductionTimeIncludeDefinitionFilter.class)
    public void setStartReductionTimeIncludeDefinition(Optional<StartReductionTimeIncludeDefinition> startReductionTimeIncludeDefinition) { this._startReductionTimeIncludeDefinition = startReductionTimeIncludeDefinition; this.startReductionTimeIncludeDefinitionIsSet = null!=startReductionTimeIncludeDefinition; }
    @JsonProperty("flexTime")
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    @io.swagger.v3.oas.annotations.media.Schema(description = "The local flexible time. In some cases a Resource should start working later compared to what is defined in the working hours. This way idle time can be reduced. The local flex time is the maximum a Resource is allowed to start working later, depending on the Optimization maybe flex time is not or only partially used.", name = "flexTime", implementation = String.class, format = "duration", example = "PT1H", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public void setFlexTime(Optional<Duration> flexTime) {
      this._flexTime = flexTime;
      this.flexTimeIsSet = null != flexTime;
    }
    @JsonProperty("postFlexTime")
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    @io.swagger.v3.oas.annotations.media.Schema(description = "The maximum duration by which the resource is allowed to end its working day earlier than the working-hour boundary. Reduces unnecessary idle time at the end of a route. See also postFlexTimeOnlyOnOvertime to restrict usage to overtime-reduction scenarios.", name = "postFlexTime", implementation = String.class, format = "duration", example = "PT1H", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public void setPostFlexTime(Optional<Duration> postFlexTime) {
      this._postFlexTime = postFlexTime;
      this.postFlexTimeIsSet = null != postFlexTime;
    }
    @JsonProperty("postFlexTimeOnlyOnOvertime")
    @io.swagger.v3.oas.annotations.media.Schema(description = "The post flextime is only applied to reduce overtime.", name = "postFlexTimeOnlyOnOvertime", nullable = true, defaultValue = "false", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanFalseFilter.class)
    public void setPostFlexTimeOnlyOnOvertime(boolean postFlexTimeOnlyOnOvertime) {
      this._postFlexTimeOnlyOnOvertime = postFlexTimeOnlyOnOvertime;
      this.postFlexTimeOnlyOnOvertimeIsSet = true;
    }
    @JsonProperty("maxPillarAfterHoursTime")
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    @io.swagger.v3.oas.annotations.media.Schema(description = "The maximum duration a pillar node may be served after the resource's official working-hours end. Applies globally across all working hours of this resource. For per-working-hour overrides, use maxLocalPillarAfterHoursTime on the individual WorkingHours object.", name = "maxPillarAfterHoursTime", implementation = String.class, format = "duration", example = "PT1H", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public void setMaxPillarAfterHoursTime(Optional<Duration> maxPillarAfterHoursTime) {
      this._maxPillarAfterHoursTime = maxPillarAfterHoursTime;
      this.maxPillarAfterHoursTimeIsSet = null != maxPillarAfterHoursTime;
    }
    @JsonProperty("maxDriveTimeFirstNode")
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    @io.swagger.v3.oas.annotations.media.Schema(description = "The maximum driving time allowed from the resource's start position to the first node of a route. Prevents the optimizer from assigning a distant first stop that would consume excessive travel time before productive work begins.", name = "maxDriveTimeFirstNode", implementation = String.class, format = "duration", example = "PT1H", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public void setMaxDriveTimeFirstNode(Optional<Duration> maxDriveTimeFirstNode) {
      this._maxDriveTimeFirstNode = maxDriveTimeFirstNode;
      this.maxDriveTimeFirstNodeIsSet = null != maxDriveTimeFirstNode;
    }
    @JsonProperty("maxDriveDistanceFirstNode")
    @io.swagger.v3.oas.annotations.media.Schema(description = "The maximum driving distance allowed from the resource's start position to the first node of a route. Complements maxDriveTimeFirstNode to enforce both time- and distance-based proximity constraints.", name = "maxDriveDistanceFirstNode", implementation = String.class, example = "100.0 km", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public void setMaxDriveDistanceFirstNode(Optional<Quantity<Length>> maxDriveDistanceFirstNode) {
      this._maxDriveDistanceFirstNode = maxDriveDistanceFirstNode;
      this.maxDriveDistanceFirstNodeIsSet = null != maxDriveDistanceFirstNode;
    }
    @JsonProperty("maxDriveTimeLastNode")
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    @io.swagger.v3.oas.annotations.media.Schema(description = "The maximum driving time allowed from the last visited node to the route termination element (typically the resource's home position or alternate destination). Prevents the optimizer from placing a final stop that would require an excessively long return journey.", name = "maxDriveTimeLastNode", implementation = String.class, format = "duration", example = "PT1H", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public void setMaxDriveTimeLastNode(Optional<Duration> maxDriveTimeLastNode) {
      this._maxDriveTimeLastNode = maxDriveTimeLastNode;
      this.maxDriveTimeLastNodeIsSet = null != maxDriveTimeLastNode;
    }
    @JsonProperty("maxDriveDistanceLastNode")
    @io.swagger.v3.oas.annotations.media.Schema(description = "The maximum driving distance allowed from the last visited node to the route termination element. Complements maxDriveTimeLastNode to enforce both time- and distance-based return constraints.", name = "maxDriveDistanceLastNode", implementation = String.class, example = "100.0 km", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public void setMaxDriveDistanceLastNode(Optional<Quantity<Length>> maxDriveDistanceLastNode) {
      this._maxDriveDistanceLastNode = maxDriveDistanceLastNode;
      this.maxDriveDistanceLastNodeIsSet = null != maxDriveDistanceLastNode;
    }

    @JsonProperty("kilometerCost")
    @io.swagger.v3.oas.annotations.media.Schema(description = "The kilometerCost defines how much arbitrary cost arises per kilometer driven.", name = "kilometerCost", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultDouble1Filter.class)
    public void setKilometerCost(double kilometerCost) {
      this._kilometerCost = kilometerCost;
      this.kilometerCostIsSet = true;
    }
    @JsonProperty("hourCost")
    @io.swagger.v3.oas.annotations.media.Schema(description = "The hourCost defines how much arbitrary cost arises per hour scheduled (idling, working, driving).", name = "hourCost", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultDouble1Filter.class)
    public void setHourCost(double hourCost) {
      this._hourCost = hourCost;
      this.hourCostIsSet = true;
    }
    @JsonProperty("productionHourCost")
    @io.swagger.v3.oas.annotations.media.Schema(description = "The productionHourCost defines how much arbitrary cost arises per hour working.", name = "productionHourCost", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultDouble0Filter.class)
    public void setProductionHourCost(double productionHourCost) {
      this._productionHourCost = productionHourCost;
      this.productionHourCostIsSet = true;
    }
    @JsonProperty("fixCost")
    @io.swagger.v3.oas.annotations.media.Schema(description = "The fixCost defines an abstract cost that arrises when this node is visited.", name = "fixCost", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultDouble0Filter.class)
    public void setFixCost(double fixCost) {
      this._fixCost = fixCost;
      this.fixCostIsSet = true;
    }
    @JsonProperty("preWorkDrivingTime")
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    @io.swagger.v3.oas.annotations.media.Schema(description = "DEPRECATED. Use startReductionTimeDefinition instead. Legacy field that defined how long before the official working-hour start the resource was allowed to drive.", name = "preWorkDrivingTime", implementation = String.class, format = "duration", example = "PT1H", deprecated = true, requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultDurationZeroFilter.class)
    public void setPreWorkDrivingTime(Duration preWorkDrivingTime) {
      this._preWorkDrivingTime = preWorkDrivingTime;
      this.preWorkDrivingTimeIsSet = null != preWorkDrivingTime;
    }
    @JsonProperty("isReductionTimeIncludedInTotalWorkingTime")
    @io.swagger.v3.oas.annotations.media.Schema(description = "DEPRECATED. Use StartReductionTimeIncludeDefinition instead. Legacy flag that controlled whether reduction time was counted toward the resource's total working time.", name = "isReductionTimeIncludedInTotalWorkingTime", nullable = true, defaultValue = "false", deprecated = true, requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public void setIsReductionTimeIncludedInTotalWorkingTime(boolean isReductionTimeIncludedInTotalWorkingTime) {
      this._isReductionTimeIncludedInTotalWorkingTime = isReductionTimeIncludedInTotalWorkingTime;
      this.isReductionTimeIncludedInTotalWorkingTimeIsSet = true;
    }
    @JsonProperty("isReductionTimeOnlyUsedForDriving")
    @io.swagger.v3.oas.annotations.media.Schema(description = "DEPRECATED. Use startReductionTimeDefinition instead. Legacy flag that restricted reduction time to driving only (no working at the first node before the shift starts).", name = "isReductionTimeOnlyUsedForDriving", nullable = true, defaultValue = "false", deprecated = true, requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanTrueFilter.class)
    public void setIsReductionTimeOnlyUsedForDriving(boolean isReductionTimeOnlyUsedForDriving) {
      this._isReductionTimeOnlyUsedForDriving = isReductionTimeOnlyUsedForDriving;
      this.isReductionTimeOnlyUsedForDrivingIsSet = true;
    }
    @JsonProperty("skillEfficiencyFactor")
    @io.swagger.v3.oas.annotations.media.Schema(description = "DEPRECATED. Use the visitDurationEfficiency mechanism on individual nodes and ResourceVisitDurationEfficiency instead. Legacy factor that scaled visit durations for this resource.", name = "skillEfficiencyFactor", deprecated = true, requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultDouble1Filter.class)
    public void setSkillEfficiencyFactor(double skillEfficiencyFactor) {
      this._skillEfficiencyFactor = skillEfficiencyFactor;
      this.skillEfficiencyFactorIsSet = true;
    }

    @JsonProperty("acceptableOvertime")
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    @io.swagger.v3.oas.annotations.media.Schema(description = "The acceptableOvertime. By default if nodes are constantly leading to overtime for a resource, at some point they might get unassigned (if AutoFilter is activated). The acceptable overtime assigns a margin to avoid filtering nodes if they lead to overtime below this margin. By defaul the property  'JoptAutoFilterWorkingHoursExceedMargin' can be used to globally define this value.", name = "acceptableOvertime", implementation = String.class, format = "duration", example = "PT1H", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultDurationMinus1SecondFilter.class)
    public void setAcceptableOvertime(Duration acceptableOvertime) {
      this._acceptableOvertime = acceptableOvertime;
      this.acceptableOvertimeIsSet = null != acceptableOvertime;
    }
    @JsonProperty("strictOvertime")
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    @io.swagger.v3.oas.annotations.media.Schema(description = "The strictOvertime. By default if nodes are constantly leading to overtime for a resource, at some point they might get unassigned (if AutoFilter is activated). The strictOvertime overtime assigns a margin to avoid filtering nodes if they lead to overtime below this margin. By defaul the property  'JoptAutoFilterWorkingHoursStrictExceedMargin' can be used to globally define this value. In contrast to acceptable  overtime, the strict overtime is used during the last fitlering step of the AutoFilter (if strict mode is enabled).", name = "strictOvertime", implementation = String.class, format = "duration", example = "PT2H", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultDurationMinus1SecondFilter.class)
    public void setStrictOvertime(Duration strictOvertime) {
      this._strictOvertime = strictOvertime;
      this.strictOvertimeIsSet = null != strictOvertime;
    }


    @JsonProperty("acceptableOverdistance")
    @io.swagger.v3.oas.annotations.media.Schema(description = "The acceptableOverdistance. Like acceptableOvertime for distance.", implementation = String.class, example = "100.0 km", name = "acceptableOverdistance", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultQuantityValueMinus1Filter.class)
    public void setAcceptableOverdistance(Quantity<Length> acceptableOverdistance) {
      this._acceptableOverdistance = acceptableOverdistance;
      this.acceptableOverdistanceIsSet = null != acceptableOverdistance;
    }
    @JsonProperty("strictOverdistance")
    @io.swagger.v3.oas.annotations.media.Schema(description = "The strictOverdistance. Like strictOvertime for distance.", implementation = String.class, example = "100.0 km", name = "strictOverdistance", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultQuantityValueMinus1Filter.class)
    public void setStrictOverdistance(Quantity<Length> strictOverdistance) {
      this._strictOverdistance = strictOverdistance;
      this.strictOverdistanceIsSet = null != strictOverdistance;
    }

    @JsonProperty("averageSpeed")
    @io.swagger.v3.oas.annotations.media.Schema(description = "The averageSpeed of the Resource. By default this value is set to be 22[m/s] (79.2[km/h]). This value is mainly used, in case no external node connections are provided.", name = "averageSpeed", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultDouble22Filter.class)
    public void setAverageSpeed(double averageSpeed) {
      this._averageSpeed = averageSpeed;
      this.averageSpeedIsSet = true;
    }
    @JsonProperty("qualifications")
    @io.swagger.v3.oas.annotations.media.Schema(description = "The qualifications of the Resource.", name = "qualifications", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public void setQualifications(List<Qualification> qualifications) {
      this._qualifications = qualifications;
    }
    @JsonProperty("constraints")
    @io.swagger.v3.oas.annotations.media.Schema(description = "The constraints  of the Resource", name = "constraints", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public void setConstraints(List<Constraint> constraints) {
      this._constraints = constraints;
      this.constraintsIsSet = null != constraints;
    }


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

	/**
	 * Builds {@link Resource} instances. The required attributes id, type, position, maxTime and
	 * maxDistance are set in stages; each single-value attribute may be set only once.
	 * Builder is not thread safe.
	 */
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
		private @Nullable IResourceDepot resourceDepot;
		private double overallVisitDurationEfficiency;
		private boolean isServiceHub;

		private Builder() {
		}

		@Override
		@JsonProperty(value = "id", required = true)
		@CanIgnoreReturnValue
		public final Builder id(String id) {
			checkNotIsSet(idIsSet(), "id");
			this.id = Objects.requireNonNull(id, "id");
			initBits &= ~INIT_BIT_ID;
			return this;
		}

		/**
		 * Initializes the value for the {@link AbstractOptimizationConfig.AbstractResource#getExtraInfo() extraInfo} attribute.
		 * @param extraInfo The value for extraInfo 
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@CanIgnoreReturnValue
		public final Builder extraInfo(String extraInfo) {
			checkNotIsSet(extraInfoIsSet(), "extraInfo");
			this.extraInfo = Objects.requireNonNull(extraInfo, "extraInfo");
			optBits |= OPT_BIT_EXTRA_INFO;
			return this;
		}

		/**
		 * Initializes the optional value {@link AbstractOptimizationConfig.AbstractResource#getExtraInfo() extraInfo} to extraInfo.
		 * @param extraInfo The value for extraInfo
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@JsonProperty("extraInfo")
		@CanIgnoreReturnValue
		public final Builder extraInfo(Optional<String> extraInfo) {
			checkNotIsSet(extraInfoIsSet(), "extraInfo");
			this.extraInfo = extraInfo.orElse(null);
			optBits |= OPT_BIT_EXTRA_INFO;
			return this;
		}

		/**
		 * Initializes the value for the {@link AbstractOptimizationConfig.AbstractResource#getLocationId() locationId} attribute.
		 * @param locationId The value for locationId 
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@CanIgnoreReturnValue
		public final Builder locationId(String locationId) {
			checkNotIsSet(locationIdIsSet(), "locationId");
			this.locationId = Objects.requireNonNull(locationId, "locationId");
			optBits |= OPT_BIT_LOCATION_ID;
			return this;
		}

		/**
		 * Initializes the optional value {@link AbstractOptimizationConfig.AbstractResource#getLocationId() locationId} to locationId.
		 * @param locationId The value for locationId
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@JsonProperty("locationId")
		@CanIgnoreReturnValue
		public final Builder locationId(Optional<String> locationId) {
			checkNotIsSet(locationIdIsSet(), "locationId");
			this.locationId = locationId.orElse(null);
			optBits |= OPT_BIT_LOCATION_ID;
			return this;
		}

		/**
		 * Initializes the value for the {@link AbstractOptimizationConfig.AbstractResource#getConstraintAliasId() constraintAliasId} attribute.
		 * @param constraintAliasId The value for constraintAliasId 
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@CanIgnoreReturnValue
		public final Builder constraintAliasId(String constraintAliasId) {
			checkNotIsSet(constraintAliasIdIsSet(), "constraintAliasId");
			this.constraintAliasId = Objects.requireNonNull(constraintAliasId, "constraintAliasId");
			optBits |= OPT_BIT_CONSTRAINT_ALIAS_ID;
			return this;
		}

		/**
		 * Initializes the optional value {@link AbstractOptimizationConfig.AbstractResource#getConstraintAliasId() constraintAliasId} to constraintAliasId.
		 * @param constraintAliasId The value for constraintAliasId
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@JsonProperty("constraintAliasId")
		@CanIgnoreReturnValue
		public final Builder constraintAliasId(Optional<String> constraintAliasId) {
			checkNotIsSet(constraintAliasIdIsSet(), "constraintAliasId");
			this.constraintAliasId = constraintAliasId.orElse(null);
			optBits |= OPT_BIT_CONSTRAINT_ALIAS_ID;
			return this;
		}

		@Override
		@JsonProperty(value = "type", required = true)
		@CanIgnoreReturnValue
		public final Builder type(ResourceType type) {
			checkNotIsSet(typeIsSet(), "type");
			this.type = Objects.requireNonNull(type, "type");
			initBits &= ~INIT_BIT_TYPE;
			return this;
		}

		@Override
		@JsonProperty(value = "position", required = true)
		@CanIgnoreReturnValue
		public final Builder position(Position position) {
			checkNotIsSet(positionIsSet(), "position");
			this.position = Objects.requireNonNull(position, "position");
			initBits &= ~INIT_BIT_POSITION;
			return this;
		}

		/**
		 * Adds one element to {@link AbstractOptimizationConfig.AbstractResource#getWorkingHours() workingHours} list.
		 * @param element A workingHours element
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@CanIgnoreReturnValue
		public final Builder addWorkingHours(WorkingHours element) {
			workingHours.add(element);
			return this;
		}

		/**
		 * Adds elements to {@link AbstractOptimizationConfig.AbstractResource#getWorkingHours() workingHours} list.
		 * @param elements An array of workingHours elements
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@CanIgnoreReturnValue
		public final Builder addWorkingHours(WorkingHours... elements) {
			workingHours.add(elements);
			return this;
		}

		/**
		 * Adds all elements to {@link AbstractOptimizationConfig.AbstractResource#getWorkingHours() workingHours} list.
		 * @param elements An iterable of workingHours elements
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@JsonProperty("workingHours")
		@CanIgnoreReturnValue
		public final Builder addAllWorkingHours(Iterable<? extends WorkingHours> elements) {
			workingHours.addAll(elements);
			return this;
		}

		@Override
		@JsonProperty(value = "maxTime", required = true)
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@CanIgnoreReturnValue
		public final Builder maxTime(Duration maxTime) {
			checkNotIsSet(maxTimeIsSet(), "maxTime");
			this.maxTime = Objects.requireNonNull(maxTime, "maxTime");
			initBits &= ~INIT_BIT_MAX_TIME;
			return this;
		}

		@Override
		@JsonProperty(value = "maxDistance", required = true)
		@CanIgnoreReturnValue
		public final Builder maxDistance(Quantity<Length> maxDistance) {
			checkNotIsSet(maxDistanceIsSet(), "maxDistance");
			this.maxDistance = Objects.requireNonNull(maxDistance, "maxDistance");
			initBits &= ~INIT_BIT_MAX_DISTANCE;
			return this;
		}

		/**
		 * Initializes the value for the {@link AbstractOptimizationConfig.AbstractResource#getDestinationPosition() destinationPosition} attribute.
		 * @param destinationPosition The value for destinationPosition 
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@CanIgnoreReturnValue
		public final Builder destinationPosition(Position destinationPosition) {
			checkNotIsSet(destinationPositionIsSet(), "destinationPosition");
			this.destinationPosition = Objects.requireNonNull(destinationPosition, "destinationPosition");
			optBits |= OPT_BIT_DESTINATION_POSITION;
			return this;
		}

		/**
		 * Initializes the optional value {@link AbstractOptimizationConfig.AbstractResource#getDestinationPosition() destinationPosition} to destinationPosition.
		 * @param destinationPosition The value for destinationPosition
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@JsonProperty("destinationPosition")
		@CanIgnoreReturnValue
		public final Builder destinationPosition(Optional<? extends Position> destinationPosition) {
			checkNotIsSet(destinationPositionIsSet(), "destinationPosition");
			this.destinationPosition = destinationPosition.orElse(null);
			optBits |= OPT_BIT_DESTINATION_POSITION;
			return this;
		}

		/**
		 * Initializes the value for the {@link AbstractOptimizationConfig.AbstractResource#getStayOutDefinition() stayOutDefinition} attribute.
		 * @param stayOutDefinition The value for stayOutDefinition 
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@CanIgnoreReturnValue
		public final Builder stayOutDefinition(StayOutDefinition stayOutDefinition) {
			checkNotIsSet(stayOutDefinitionIsSet(), "stayOutDefinition");
			this.stayOutDefinition = Objects.requireNonNull(stayOutDefinition, "stayOutDefinition");
			optBits |= OPT_BIT_STAY_OUT_DEFINITION;
			return this;
		}

		/**
		 * Initializes the optional value {@link AbstractOptimizationConfig.AbstractResource#getStayOutDefinition() stayOutDefinition} to stayOutDefinition.
		 * @param stayOutDefinition The value for stayOutDefinition
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@JsonProperty("stayOutDefinition")
		@CanIgnoreReturnValue
		public final Builder stayOutDefinition(Optional<? extends StayOutDefinition> stayOutDefinition) {
			checkNotIsSet(stayOutDefinitionIsSet(), "stayOutDefinition");
			this.stayOutDefinition = stayOutDefinition.orElse(null);
			optBits |= OPT_BIT_STAY_OUT_DEFINITION;
			return this;
		}

		/**
		 * Initializes the value for the {@link AbstractOptimizationConfig.AbstractResource#getStayOutCycleDefinition() stayOutCycleDefinition} attribute.
		 * @param stayOutCycleDefinition The value for stayOutCycleDefinition 
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@CanIgnoreReturnValue
		public final Builder stayOutCycleDefinition(StayOutCycleDefinition stayOutCycleDefinition) {
			checkNotIsSet(stayOutCycleDefinitionIsSet(), "stayOutCycleDefinition");
			this.stayOutCycleDefinition = Objects.requireNonNull(stayOutCycleDefinition, "stayOutCycleDefinition");
			optBits |= OPT_BIT_STAY_OUT_CYCLE_DEFINITION;
			return this;
		}

		/**
		 * Initializes the optional value {@link AbstractOptimizationConfig.AbstractResource#getStayOutCycleDefinition() stayOutCycleDefinition} to stayOutCycleDefinition.
		 * @param stayOutCycleDefinition The value for stayOutCycleDefinition
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@JsonProperty("stayOutCycleDefinition")
		@CanIgnoreReturnValue
		public final Builder stayOutCycleDefinition(Optional<? extends StayOutCycleDefinition> stayOutCycleDefinition) {
			checkNotIsSet(stayOutCycleDefinitionIsSet(), "stayOutCycleDefinition");
			this.stayOutCycleDefinition = stayOutCycleDefinition.orElse(null);
			optBits |= OPT_BIT_STAY_OUT_CYCLE_DEFINITION;
			return this;
		}

		/**
		 * Initializes the value for the {@link AbstractOptimizationConfig.AbstractResource#getStayOutPolicyTime() stayOutPolicyTime} attribute.
		 * @param stayOutPolicyTime The value for stayOutPolicyTime 
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@CanIgnoreReturnValue
		public final Builder stayOutPolicyTime(Duration stayOutPolicyTime) {
			checkNotIsSet(stayOutPolicyTimeIsSet(), "stayOutPolicyTime");
			this.stayOutPolicyTime = Objects.requireNonNull(stayOutPolicyTime, "stayOutPolicyTime");
			optBits |= OPT_BIT_STAY_OUT_POLICY_TIME;
			return this;
		}

		/**
		 * Initializes the optional value {@link AbstractOptimizationConfig.AbstractResource#getStayOutPolicyTime() stayOutPolicyTime} to stayOutPolicyTime.
		 * @param stayOutPolicyTime The value for stayOutPolicyTime
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@JsonProperty("stayOutPolicyTime")
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@CanIgnoreReturnValue
		public final Builder stayOutPolicyTime(Optional<? extends Duration> stayOutPolicyTime) {
			checkNotIsSet(stayOutPolicyTimeIsSet(), "stayOutPolicyTime");
			this.stayOutPolicyTime = stayOutPolicyTime.orElse(null);
			optBits |= OPT_BIT_STAY_OUT_POLICY_TIME;
			return this;
		}

		/**
		 * Initializes the value for the {@link AbstractOptimizationConfig.AbstractResource#getStayOutPolicyDistance() stayOutPolicyDistance} attribute.
		 * @param stayOutPolicyDistance The value for stayOutPolicyDistance 
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@CanIgnoreReturnValue
		public final Builder stayOutPolicyDistance(Quantity<Length> stayOutPolicyDistance) {
			checkNotIsSet(stayOutPolicyDistanceIsSet(), "stayOutPolicyDistance");
			this.stayOutPolicyDistance = Objects.requireNonNull(stayOutPolicyDistance, "stayOutPolicyDistance");
			optBits |= OPT_BIT_STAY_OUT_POLICY_DISTANCE;
			return this;
		}

		/**
		 * Initializes the optional value {@link AbstractOptimizationConfig.AbstractResource#getStayOutPolicyDistance() stayOutPolicyDistance} to stayOutPolicyDistance.
		 * @param stayOutPolicyDistance The value for stayOutPolicyDistance
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@JsonProperty("stayOutPolicyDistance")
		@CanIgnoreReturnValue
		public final Builder stayOutPolicyDistance(Optional<? extends Quantity<Length>> stayOutPolicyDistance) {
			checkNotIsSet(stayOutPolicyDistanceIsSet(), "stayOutPolicyDistance");
			this.stayOutPolicyDistance = stayOutPolicyDistance.orElse(null);
			optBits |= OPT_BIT_STAY_OUT_POLICY_DISTANCE;
			return this;
		}

		/**
		 * Adds one element to {@link AbstractOptimizationConfig.AbstractResource#getCapacity() capacity} list.
		 * @param element A capacity element
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@CanIgnoreReturnValue
		public final Builder addCapacity(double element) {
			capacity.add(element);
			return this;
		}

		/**
		 * Adds elements to {@link AbstractOptimizationConfig.AbstractResource#getCapacity() capacity} list.
		 * @param elements An array of capacity elements
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@CanIgnoreReturnValue
		public final Builder addCapacity(double... elements) {
			capacity.addAll(Doubles.asList(elements));
			return this;
		}

		/**
		 * Adds all elements to {@link AbstractOptimizationConfig.AbstractResource#getCapacity() capacity} list.
		 * @param elements An iterable of capacity elements
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@JsonProperty("capacity")
		@CanIgnoreReturnValue
		public final Builder addAllCapacity(Iterable<Double> elements) {
			capacity.addAll(elements);
			return this;
		}

		/**
		 * Adds one element to {@link AbstractOptimizationConfig.AbstractResource#getInitialLoad() initialLoad} list.
		 * @param element A initialLoad element
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@CanIgnoreReturnValue
		public final Builder addInitialLoad(double element) {
			initialLoad.add(element);
			return this;
		}

		/**
		 * Adds elements to {@link AbstractOptimizationConfig.AbstractResource#getInitialLoad() initialLoad} list.
		 * @param elements An array of initialLoad elements
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@CanIgnoreReturnValue
		public final Builder addInitialLoad(double... elements) {
			initialLoad.addAll(Doubles.asList(elements));
			return this;
		}

		/**
		 * Adds all elements to {@link AbstractOptimizationConfig.AbstractResource#getInitialLoad() initialLoad} list.
		 * @param elements An iterable of initialLoad elements
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@JsonProperty("initialLoad")
		@CanIgnoreReturnValue
		public final Builder addAllInitialLoad(Iterable<Double> elements) {
			initialLoad.addAll(elements);
			return this;
		}

		/**
		 * Adds one element to {@link AbstractOptimizationConfig.AbstractResource#getMinDegratedCapacity() minDegratedCapacity} list.
		 * @param element A minDegratedCapacity element
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@CanIgnoreReturnValue
		public final Builder addMinDegratedCapacity(double element) {
			minDegratedCapacity.add(element);
			return this;
		}

		/**
		 * Adds elements to {@link AbstractOptimizationConfig.AbstractResource#getMinDegratedCapacity() minDegratedCapacity} list.
		 * @param elements An array of minDegratedCapacity elements
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@CanIgnoreReturnValue
		public final Builder addMinDegratedCapacity(double... elements) {
			minDegratedCapacity.addAll(Doubles.asList(elements));
			return this;
		}

		/**
		 * Adds all elements to {@link AbstractOptimizationConfig.AbstractResource#getMinDegratedCapacity() minDegratedCapacity} list.
		 * @param elements An iterable of minDegratedCapacity elements
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@JsonProperty("minDegratedCapacity")
		@CanIgnoreReturnValue
		public final Builder addAllMinDegratedCapacity(Iterable<Double> elements) {
			minDegratedCapacity.addAll(elements);
			return this;
		}

		/**
		 * Adds one element to {@link AbstractOptimizationConfig.AbstractResource#getCapacityDegPerStop() capacityDegPerStop} list.
		 * @param element A capacityDegPerStop element
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@CanIgnoreReturnValue
		public final Builder addCapacityDegPerStop(double element) {
			capacityDegPerStop.add(element);
			return this;
		}

		/**
		 * Adds elements to {@link AbstractOptimizationConfig.AbstractResource#getCapacityDegPerStop() capacityDegPerStop} list.
		 * @param elements An array of capacityDegPerStop elements
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@CanIgnoreReturnValue
		public final Builder addCapacityDegPerStop(double... elements) {
			capacityDegPerStop.addAll(Doubles.asList(elements));
			return this;
		}

		/**
		 * Adds all elements to {@link AbstractOptimizationConfig.AbstractResource#getCapacityDegPerStop() capacityDegPerStop} list.
		 * @param elements An iterable of capacityDegPerStop elements
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@JsonProperty("capacityDegPerStop")
		@CanIgnoreReturnValue
		public final Builder addAllCapacityDegPerStop(Iterable<Double> elements) {
			capacityDegPerStop.addAll(elements);
			return this;
		}

		/**
		 * Initializes the value for the {@link AbstractOptimizationConfig.AbstractResource#getStartReductionTimeDefinition() startReductionTimeDefinition} attribute.
		 * @param startReductionTimeDefinition The value for startReductionTimeDefinition 
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@CanIgnoreReturnValue
		public final Builder startReductionTimeDefinition(StartReductionTimeDefinition startReductionTimeDefinition) {
			checkNotIsSet(startReductionTimeDefinitionIsSet(), "startReductionTimeDefinition");
			this.startReductionTimeDefinition = Objects.requireNonNull(startReductionTimeDefinition, "startReductionTimeDefinition");
			optBits |= OPT_BIT_START_REDUCTION_TIME_DEFINITION;
			return this;
		}

		/**
		 * Initializes the optional value {@link AbstractOptimizationConfig.AbstractResource#getStartReductionTimeDefinition() startReductionTimeDefinition} to startReductionTimeDefinition.
		 * @param startReductionTimeDefinition The value for startReductionTimeDefinition
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@SuppressWarnings("deprecation")
		@JsonProperty("startReductionTimeDefinition")
		@JsonInclude(value=JsonInclude.Include.CUSTOM, valueFilter=InlcusionFilter.DefaultStartReductionTimeDefinitionFilter.class)
		@CanIgnoreReturnValue
		public final Builder startReductionTimeDefinition(Optional<? extends StartReductionTimeDefinition> startReductionTimeDefinition) {
			checkNotIsSet(startReductionTimeDefinitionIsSet(), "startReductionTimeDefinition");
			this.startReductionTimeDefinition = startReductionTimeDefinition.orElse(null);
			optBits |= OPT_BIT_START_REDUCTION_TIME_DEFINITION;
			return this;
		}

		/**
		 * Initializes the value for the {@link AbstractOptimizationConfig.AbstractResource#getStartReductionTimePillarDefinition() startReductionTimePillarDefinition} attribute.
		 * @param startReductionTimePillarDefinition The value for startReductionTimePillarDefinition 
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@CanIgnoreReturnValue
		public final Builder startReductionTimePillarDefinition(
				StartReductionTimePillarDefinition startReductionTimePillarDefinition) {
			checkNotIsSet(startReductionTimePillarDefinitionIsSet(), "startReductionTimePillarDefinition");
			this.startReductionTimePillarDefinition = Objects.requireNonNull(startReductionTimePillarDefinition, "startReductionTimePillarDefinition");
			optBits |= OPT_BIT_START_REDUCTION_TIME_PILLAR_DEFINITION;
			return this;
		}

		/**
		 * Initializes the optional value {@link AbstractOptimizationConfig.AbstractResource#getStartReductionTimePillarDefinition() startReductionTimePillarDefinition} to startReductionTimePillarDefinition.
		 * @param startReductionTimePillarDefinition The value for startReductionTimePillarDefinition
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@JsonProperty("startReductionTimePillarDefinition")
		@CanIgnoreReturnValue
		public final Builder startReductionTimePillarDefinition(Optional<? extends StartReductionTimePillarDefinition> startReductionTimePillarDefinition) {
			checkNotIsSet(startReductionTimePillarDefinitionIsSet(), "startReductionTimePillarDefinition");
			this.startReductionTimePillarDefinition = startReductionTimePillarDefinition.orElse(null);
			optBits |= OPT_BIT_START_REDUCTION_TIME_PILLAR_DEFINITION;
			return this;
		}

		/**
		 * Initializes the value for the {@link AbstractOptimizationConfig.AbstractResource#getStartReductionTimeIncludeDefinition() startReductionTimeIncludeDefinition} attribute.
		 * @param startReductionTimeIncludeDefinition The value for startReductionTimeIncludeDefinition 
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@CanIgnoreReturnValue
		public final Builder startReductionTimeIncludeDefinition(
				StartReductionTimeIncludeDefinition startReductionTimeIncludeDefinition) {
			checkNotIsSet(startReductionTimeIncludeDefinitionIsSet(), "startReductionTimeIncludeDefinition");
			this.startReductionTimeIncludeDefinition = Objects.requireNonNull(startReductionTimeIncludeDefinition, "startReductionTimeIncludeDefinition");
			optBits |= OPT_BIT_START_REDUCTION_TIME_INCLUDE_DEFINITION;
			return this;
		}

		/**
		 * Initializes the optional value {@link AbstractOptimizationConfig.AbstractResource#getStartReductionTimeIncludeDefinition() startReductionTimeIncludeDefinition} to startReductionTimeIncludeDefinition.
		 * @param startReductionTimeIncludeDefinition The value for startReductionTimeIncludeDefinition
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@SuppressWarnings("deprecation")
		@JsonProperty("startReductionTimeIncludeDefinition")
		@JsonInclude(value=JsonInclude.Include.CUSTOM, valueFilter=InlcusionFilter.DefaultStartReductionTimeIncludeDefinitionFilter.class)
		@CanIgnoreReturnValue
		public final Builder startReductionTimeIncludeDefinition( Optional<? extends StartReductionTimeIncludeDefinition> startReductionTimeIncludeDefinition) {
			checkNotIsSet(startReductionTimeIncludeDefinitionIsSet(), "startReductionTimeIncludeDefinition");
			this.startReductionTimeIncludeDefinition = startReductionTimeIncludeDefinition.orElse(null);
			optBits |= OPT_BIT_START_REDUCTION_TIME_INCLUDE_DEFINITION;
			return this;
		}

		/**
		 * Initializes the value for the {@link AbstractOptimizationConfig.AbstractResource#getFlexTime() flexTime} attribute.
		 * @param flexTime The value for flexTime 
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@CanIgnoreReturnValue
		public final Builder flexTime(Duration flexTime) {
			checkNotIsSet(flexTimeIsSet(), "flexTime");
			this.flexTime = Objects.requireNonNull(flexTime, "flexTime");
			optBits |= OPT_BIT_FLEX_TIME;
			return this;
		}

		/**
		 * Initializes the optional value {@link AbstractOptimizationConfig.AbstractResource#getFlexTime() flexTime} to flexTime.
		 * @param flexTime The value for flexTime
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@JsonProperty("flexTime")
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@CanIgnoreReturnValue
		public final Builder flexTime(Optional<? extends Duration> flexTime) {
			checkNotIsSet(flexTimeIsSet(), "flexTime");
			this.flexTime = flexTime.orElse(null);
			optBits |= OPT_BIT_FLEX_TIME;
			return this;
		}

		/**
		 * Initializes the value for the {@link AbstractOptimizationConfig.AbstractResource#getPostFlexTime() postFlexTime} attribute.
		 * @param postFlexTime The value for postFlexTime 
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@CanIgnoreReturnValue
		public final Builder postFlexTime(Duration postFlexTime) {
			checkNotIsSet(postFlexTimeIsSet(), "postFlexTime");
			this.postFlexTime = Objects.requireNonNull(postFlexTime, "postFlexTime");
			optBits |= OPT_BIT_POST_FLEX_TIME;
			return this;
		}

		/**
		 * Initializes the optional value {@link AbstractOptimizationConfig.AbstractResource#getPostFlexTime() postFlexTime} to postFlexTime.
		 * @param postFlexTime The value for postFlexTime
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@JsonProperty("postFlexTime")
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@CanIgnoreReturnValue
		public final Builder postFlexTime(Optional<? extends Duration> postFlexTime) {
			checkNotIsSet(postFlexTimeIsSet(), "postFlexTime");
			this.postFlexTime = postFlexTime.orElse(null);
			optBits |= OPT_BIT_POST_FLEX_TIME;
			return this;
		}


        /**
         * Sets the {@code postFlexTimeOnlyOnOvertime} attribute.
         * @param postFlexTimeOnlyOnOvertime The value for postFlexTimeOnlyOnOvertime 
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("postFlexTimeOnlyOnOvertime")
        @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanFalseFilter.class)
        @CanIgnoreReturnValue
        public final Builder postFlexTimeOnlyOnOvertime(boolean postFlexTimeOnlyOnOvertime) {
            checkNotIsSet(postFlexTimeOnlyOnOvertimeIsSet(), "postFlexTimeOnlyOnOvertime");
            this.postFlexTimeOnlyOnOvertime = postFlexTimeOnlyOnOvertime;
            optBits |= 0x1L << 13;
            return this;
        }

        /**
         * Sets the value for the {@code maxPillarAfterHoursTime} attribute.
         * @param maxPillarAfterHoursTime The value for maxPillarAfterHoursTime
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @CanIgnoreReturnValue
        public final Builder maxPillarAfterHoursTime(Duration maxPillarAfterHoursTime) {
            checkNotIsSet(maxPillarAfterHoursTimeIsSet(), "maxPillarAfterHoursTime");
            this.maxPillarAfterHoursTime = Objects.requireNonNull(maxPillarAfterHoursTime, "maxPillarAfterHoursTime");
            optBits |= 0x1L << 14;
            return this;
        }

        /**
         * Sets or clears the value for the {@code maxPillarAfterHoursTime} attribute.
         * @param maxPillarAfterHoursTime The optional value for maxPillarAfterHoursTime
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("maxPillarAfterHoursTime")
        @JsonFormat(shape = JsonFormat.Shape.STRING)
        @CanIgnoreReturnValue
        public final Builder maxPillarAfterHoursTime(Optional<? extends Duration> maxPillarAfterHoursTime) {
            checkNotIsSet(maxPillarAfterHoursTimeIsSet(), "maxPillarAfterHoursTime");
            this.maxPillarAfterHoursTime = maxPillarAfterHoursTime.orElse(null);
            optBits |= 0x1L << 14;
            return this;
        }

        /**
         * Sets the value for the {@code maxDriveTimeFirstNode} attribute.
         * @param maxDriveTimeFirstNode The value for maxDriveTimeFirstNode
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @CanIgnoreReturnValue
        public final Builder maxDriveTimeFirstNode(Duration maxDriveTimeFirstNode) {
            checkNotIsSet(maxDriveTimeFirstNodeIsSet(), "maxDriveTimeFirstNode");
            this.maxDriveTimeFirstNode = Objects.requireNonNull(maxDriveTimeFirstNode, "maxDriveTimeFirstNode");
            optBits |= 0x1L << 15;
            return this;
        }

        /**
         * Sets or clears the value for the {@code maxDriveTimeFirstNode} attribute.
         * @param maxDriveTimeFirstNode The optional value for maxDriveTimeFirstNode
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("maxDriveTimeFirstNode")
        @JsonFormat(shape = JsonFormat.Shape.STRING)
        @CanIgnoreReturnValue
        public final Builder maxDriveTimeFirstNode(Optional<? extends Duration> maxDriveTimeFirstNode) {
            checkNotIsSet(maxDriveTimeFirstNodeIsSet(), "maxDriveTimeFirstNode");
            this.maxDriveTimeFirstNode = maxDriveTimeFirstNode.orElse(null);
            optBits |= 0x1L << 15;
            return this;
        }

        /**
         * Sets the value for the {@code maxDriveDistanceFirstNode} attribute.
         * @param maxDriveDistanceFirstNode The value for maxDriveDistanceFirstNode
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @CanIgnoreReturnValue
        public final Builder maxDriveDistanceFirstNode(Quantity<Length> maxDriveDistanceFirstNode) {
            checkNotIsSet(maxDriveDistanceFirstNodeIsSet(), "maxDriveDistanceFirstNode");
            this.maxDriveDistanceFirstNode = Objects.requireNonNull(maxDriveDistanceFirstNode, "maxDriveDistanceFirstNode");
            optBits |= 0x1L << 16;
            return this;
        }

        /**
         * Sets or clears the value for the {@code maxDriveDistanceFirstNode} attribute.
         * @param maxDriveDistanceFirstNode The optional value for maxDriveDistanceFirstNode
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("maxDriveDistanceFirstNode")
        @CanIgnoreReturnValue
        public final Builder maxDriveDistanceFirstNode(Optional<? extends Quantity<Length>> maxDriveDistanceFirstNode) {
            checkNotIsSet(maxDriveDistanceFirstNodeIsSet(), "maxDriveDistanceFirstNode");
            this.maxDriveDistanceFirstNode = maxDriveDistanceFirstNode.orElse(null);
            optBits |= 0x1L << 16;
            return this;
        }

        /**
         * Sets the value for the {@code maxDriveTimeLastNode} attribute.
         * @param maxDriveTimeLastNode The value for maxDriveTimeLastNode
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @CanIgnoreReturnValue
        public final Builder maxDriveTimeLastNode(Duration maxDriveTimeLastNode) {
            checkNotIsSet(maxDriveTimeLastNodeIsSet(), "maxDriveTimeLastNode");
            this.maxDriveTimeLastNode = Objects.requireNonNull(maxDriveTimeLastNode, "maxDriveTimeLastNode");
            optBits |= 0x1L << 17;
            return this;
        }

        /**
         * Sets or clears the value for the {@code maxDriveTimeLastNode} attribute.
         * @param maxDriveTimeLastNode The optional value for maxDriveTimeLastNode
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("maxDriveTimeLastNode")
        @JsonFormat(shape = JsonFormat.Shape.STRING)
        @CanIgnoreReturnValue
        public final Builder maxDriveTimeLastNode(Optional<? extends Duration> maxDriveTimeLastNode) {
            checkNotIsSet(maxDriveTimeLastNodeIsSet(), "maxDriveTimeLastNode");
            this.maxDriveTimeLastNode = maxDriveTimeLastNode.orElse(null);
            optBits |= 0x1L << 17;
            return this;
        }

        /**
         * Sets the value for the {@code maxDriveDistanceLastNode} attribute.
         * @param maxDriveDistanceLastNode The value for maxDriveDistanceLastNode
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @CanIgnoreReturnValue
        public final Builder maxDriveDistanceLastNode(Quantity<Length> maxDriveDistanceLastNode) {
            checkNotIsSet(maxDriveDistanceLastNodeIsSet(), "maxDriveDistanceLastNode");
            this.maxDriveDistanceLastNode = Objects.requireNonNull(maxDriveDistanceLastNode, "maxDriveDistanceLastNode");
            optBits |= 0x1L << 18;
            return this;
        }

        /**
         * Sets or clears the value for the {@code maxDriveDistanceLastNode} attribute.
         * @param maxDriveDistanceLastNode The optional value for maxDriveDistanceLastNode
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("maxDriveDistanceLastNode")
        @CanIgnoreReturnValue
        public final Builder maxDriveDistanceLastNode(Optional<? extends Quantity<Length>> maxDriveDistanceLastNode) {
            checkNotIsSet(maxDriveDistanceLastNodeIsSet(), "maxDriveDistanceLastNode");
            this.maxDriveDistanceLastNode = maxDriveDistanceLastNode.orElse(null);
            optBits |= 0x1L << 18;
            return this;
        }

        /**
         * Sets the {@code kilometerCost} attribute.
         * @param kilometerCost The value for kilometerCost 
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("kilometerCost")
        @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultDouble1Filter.class)
        @CanIgnoreReturnValue
        public final Builder kilometerCost(double kilometerCost) {
            checkNotIsSet(kilometerCostIsSet(), "kilometerCost");
            this.kilometerCost = kilometerCost;
            optBits |= 0x1L << 19;
            return this;
        }

        /**
         * Sets the {@code hourCost} attribute.
         * @param hourCost The value for hourCost 
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("hourCost")
        @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultDouble1Filter.class)
        @CanIgnoreReturnValue
        public final Builder hourCost(double hourCost) {
            checkNotIsSet(hourCostIsSet(), "hourCost");
            this.hourCost = hourCost;
            optBits |= 0x1L << 20;
            return this;
        }

        /**
         * Sets the {@code productionHourCost} attribute.
         * @param productionHourCost The value for productionHourCost 
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("productionHourCost")
        @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultDouble0Filter.class)
        @CanIgnoreReturnValue
        public final Builder productionHourCost(double productionHourCost) {
            checkNotIsSet(productionHourCostIsSet(), "productionHourCost");
            this.productionHourCost = productionHourCost;
            optBits |= 0x1L << 21;
            return this;
        }

        /**
         * Sets the {@code fixCost} attribute.
         * @param fixCost The value for fixCost 
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("fixCost")
        @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultDouble0Filter.class)
        @CanIgnoreReturnValue
        public final Builder fixCost(double fixCost) {
            checkNotIsSet(fixCostIsSet(), "fixCost");
            this.fixCost = fixCost;
            optBits |= 0x1L << 22;
            return this;
        }

        /**
         * Sets the {@code preWorkDrivingTime} attribute.
         * @param preWorkDrivingTime The value for preWorkDrivingTime 
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("preWorkDrivingTime")
        @JsonFormat(shape = JsonFormat.Shape.STRING)
        @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultDurationZeroFilter.class)
        @CanIgnoreReturnValue
        public final Builder preWorkDrivingTime(Duration preWorkDrivingTime) {
            checkNotIsSet(preWorkDrivingTimeIsSet(), "preWorkDrivingTime");
            this.preWorkDrivingTime = Objects.requireNonNull(preWorkDrivingTime, "preWorkDrivingTime");
            optBits |= 0x1L << 23;
            return this;
        }

        /**
         * Sets the {@code isReductionTimeIncludedInTotalWorkingTime} attribute.
         * @param isReductionTimeIncludedInTotalWorkingTime The value for isReductionTimeIncludedInTotalWorkingTime 
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("isReductionTimeIncludedInTotalWorkingTime")
        @CanIgnoreReturnValue
        public final Builder isReductionTimeIncludedInTotalWorkingTime(boolean isReductionTimeIncludedInTotalWorkingTime) {
            checkNotIsSet(isReductionTimeIncludedInTotalWorkingTimeIsSet(), "isReductionTimeIncludedInTotalWorkingTime");
            this.isReductionTimeIncludedInTotalWorkingTime = isReductionTimeIncludedInTotalWorkingTime;
            optBits |= 0x1L << 24;
            return this;
        }

        /**
         * Sets the {@code isReductionTimeOnlyUsedForDriving} attribute.
         * @param isReductionTimeOnlyUsedForDriving The value for isReductionTimeOnlyUsedForDriving 
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("isReductionTimeOnlyUsedForDriving")
        @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanTrueFilter.class)
        @CanIgnoreReturnValue
        public final Builder isReductionTimeOnlyUsedForDriving(boolean isReductionTimeOnlyUsedForDriving) {
            checkNotIsSet(isReductionTimeOnlyUsedForDrivingIsSet(), "isReductionTimeOnlyUsedForDriving");
            this.isReductionTimeOnlyUsedForDriving = isReductionTimeOnlyUsedForDriving;
            optBits |= 0x1L << 25;
            return this;
        }

        /**
         * Sets the {@code skillEfficiencyFactor} attribute.
         * @param skillEfficiencyFactor The value for skillEfficiencyFactor 
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("skillEfficiencyFactor")
        @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultDouble1Filter.class)
        @CanIgnoreReturnValue
        public final Builder skillEfficiencyFactor(double skillEfficiencyFactor) {
            checkNotIsSet(skillEfficiencyFactorIsSet(), "skillEfficiencyFactor");
            this.skillEfficiencyFactor = skillEfficiencyFactor;
            optBits |= 0x1L << 26;
            return this;
        }

        /**
         * Sets the {@code acceptableOvertime} attribute.
         * @param acceptableOvertime The value for acceptableOvertime 
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("acceptableOvertime")
        @JsonFormat(shape = JsonFormat.Shape.STRING)
        @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultDurationMinus1SecondFilter.class)
        @CanIgnoreReturnValue
        public final Builder acceptableOvertime(Duration acceptableOvertime) {
            checkNotIsSet(acceptableOvertimeIsSet(), "acceptableOvertime");
            this.acceptableOvertime = Objects.requireNonNull(acceptableOvertime, "acceptableOvertime");
            optBits |= 0x1L << 27;
            return this;
        }

        /**
         * Sets the {@code strictOvertime} attribute.
         * @param strictOvertime The value for strictOvertime 
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("strictOvertime")
        @JsonFormat(shape = JsonFormat.Shape.STRING)
        @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultDurationMinus1SecondFilter.class)
        @CanIgnoreReturnValue
        public final Builder strictOvertime(Duration strictOvertime) {
            checkNotIsSet(strictOvertimeIsSet(), "strictOvertime");
            this.strictOvertime = Objects.requireNonNull(strictOvertime, "strictOvertime");
            optBits |= 0x1L << 28;
            return this;
        }

        /**
         * Sets the {@code acceptableOverdistance} attribute.
         * @param acceptableOverdistance The value for acceptableOverdistance 
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("acceptableOverdistance")
        @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultQuantityValueMinus1Filter.class)
        @CanIgnoreReturnValue
        public final Builder acceptableOverdistance(Quantity<Length> acceptableOverdistance) {
            checkNotIsSet(acceptableOverdistanceIsSet(), "acceptableOverdistance");
            this.acceptableOverdistance = Objects.requireNonNull(acceptableOverdistance, "acceptableOverdistance");
            optBits |= 0x1L << 29;
            return this;
        }

        /**
         * Sets the {@code strictOverdistance} attribute.
         * @param strictOverdistance The value for strictOverdistance 
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("strictOverdistance")
        @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultQuantityValueMinus1Filter.class)
        @CanIgnoreReturnValue
        public final Builder strictOverdistance(Quantity<Length> strictOverdistance) {
            checkNotIsSet(strictOverdistanceIsSet(), "strictOverdistance");
            this.strictOverdistance = Objects.requireNonNull(strictOverdistance, "strictOverdistance");
            optBits |= 0x1L << 30;
            return this;
        }

        /**
         * Sets the {@code averageSpeed} attribute.
         * @param averageSpeed The value for averageSpeed 
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("averageSpeed")
        @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultDouble22Filter.class)
        @CanIgnoreReturnValue
        public final Builder averageSpeed(double averageSpeed) {
            checkNotIsSet(averageSpeedIsSet(), "averageSpeed");
            this.averageSpeed = averageSpeed;
            optBits |= 0x1L << 31;
            return this;
        }

        /**
         * Adds one element to the {@code qualifications} list.
         * @param element A qualifications element
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @CanIgnoreReturnValue
        public final Builder addQualifications(Qualification element) {
            qualifications.add(element);
            return this;
        }

        /**
         * Adds elements to the {@code qualifications} list.
         * @param elements An array of qualifications elements
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @CanIgnoreReturnValue
        public final Builder addQualifications(Qualification... elements) {
            qualifications.add(elements);
            return this;
        }


        /**
         * Adds all elements to the {@code qualifications} list.
         * @param elements An iterable of qualifications elements
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("qualifications")
        @CanIgnoreReturnValue
        public final Builder addAllQualifications(Iterable<? extends Qualification> elements) {
            qualifications.addAll(elements);
            return this;
        }

        /**
         * Sets the {@code constraints} attribute.
         * @param constraints The value for constraints 
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("constraints")
        @CanIgnoreReturnValue
        public final Builder constraints(List<Constraint> constraints) {
            checkNotIsSet(constraintsIsSet(), "constraints");
            this.constraints = Objects.requireNonNull(constraints, "constraints");
            optBits |= 0x1L << 32;
            return this;
        }

        /**
         * Sets the {@code connectionTimeEfficiencyFactor} attribute.
         * @param connectionTimeEfficiencyFactor The value for connectionTimeEfficiencyFactor 
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("connectionTimeEfficiencyFactor")
        @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultDouble1Filter.class)
        @CanIgnoreReturnValue
        public final Builder connectionTimeEfficiencyFactor(double connectionTimeEfficiencyFactor) {
            checkNotIsSet(connectionTimeEfficiencyFactorIsSet(), "connectionTimeEfficiencyFactor");
            this.connectionTimeEfficiencyFactor = connectionTimeEfficiencyFactor;
            optBits |= 0x1L << 33;
            return this;
        }

        /**
         * Sets the value for the {@code co2emissionFactor} attribute.
         * @param co2emissionFactor The value for co2emissionFactor
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @CanIgnoreReturnValue
        public final Builder co2emissionFactor(double co2emissionFactor) {
            checkNotIsSet(co2emissionFactorIsSet(), "co2emissionFactor");
            this.co2emissionFactor = co2emissionFactor;
            optBits |= 0x1L << 34;
            return this;
        }

        /**
         * Sets or clears the value for the {@code co2emissionFactor} attribute.
         * @param co2emissionFactor The optional value for co2emissionFactor
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("co2emissionFactor")
        @CanIgnoreReturnValue
        public final Builder co2emissionFactor(Optional<Double> co2emissionFactor) {
            checkNotIsSet(co2emissionFactorIsSet(), "co2emissionFactor");
            this.co2emissionFactor = co2emissionFactor.orElse(null);
            optBits |= 0x1L << 34;
            return this;
        }

        /**
         * Sets the value for the {@code resourceDepot} attribute.
         * @param resourceDepot The value for resourceDepot
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @CanIgnoreReturnValue
        public final Builder resourceDepot(IResourceDepot resourceDepot) {
            checkNotIsSet(resourceDepotIsSet(), "resourceDepot");
            this.resourceDepot = Objects.requireNonNull(resourceDepot, "resourceDepot");
            optBits |= 0x1L << 35;
            return this;
        }

        /**
         * Sets or clears the value for the {@code resourceDepot} attribute.
         * @param resourceDepot The optional value for resourceDepot
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("resourceDepot")
        @CanIgnoreReturnValue
        public final Builder resourceDepot(Optional<? extends IResourceDepot> resourceDepot) {
            checkNotIsSet(resourceDepotIsSet(), "resourceDepot");
            this.resourceDepot = resourceDepot.orElse(null);
            optBits |= 0x1L << 35;
            return this;
        }

        /**
         * Sets the {@code overallVisitDurationEfficiency} attribute.
         * @param overallVisitDurationEfficiency The value for overallVisitDurationEfficiency 
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("overallVisitDurationEfficiency")
        @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultDouble1Filter.class)
        @CanIgnoreReturnValue
        public final Builder overallVisitDurationEfficiency(double overallVisitDurationEfficiency) {
            checkNotIsSet(overallVisitDurationEfficiencyIsSet(), "overallVisitDurationEfficiency");
            this.overallVisitDurationEfficiency = overallVisitDurationEfficiency;
            optBits |= 0x1L << 36;
            return this;
        }

		@Override
		@JsonProperty("isServiceHub")
		@JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanFalseFilter.class)
		@CanIgnoreReturnValue
		public final Builder isServiceHub(boolean isServiceHub) {
			checkNotIsSet(isServiceHubIsSet(), "isServiceHub");
			this.isServiceHub = isServiceHub;
			optBits |= 0x2000000000L;
			return this;
		}

		@Override
		public Resource build() {
			checkRequiredAttributes();
			return Resource.validate(new Resource(this));
		}

		private boolean extraInfoIsSet() {
			return (optBits & 1L) != 0L;
		}

		private boolean locationIdIsSet() {
			return (optBits & 2L) != 0L;
		}

		private boolean constraintAliasIdIsSet() {
			return (optBits & 4L) != 0L;
		}

		private boolean destinationPositionIsSet() {
			return (optBits & 8L) != 0L;
		}

		private boolean stayOutDefinitionIsSet() {
			return (optBits & 0x10L) != 0L;
		}

		private boolean stayOutCycleDefinitionIsSet() {
			return (optBits & 0x20L) != 0L;
		}

		private boolean stayOutPolicyTimeIsSet() {
			return (optBits & 0x40L) != 0L;
		}

		private boolean stayOutPolicyDistanceIsSet() {
			return (optBits & 0x80L) != 0L;
		}

		private boolean startReductionTimeDefinitionIsSet() {
			return (optBits & 0x100L) != 0L;
		}

		private boolean startReductionTimePillarDefinitionIsSet() {
			return (optBits & 0x200L) != 0L;
		}

		private boolean startReductionTimeIncludeDefinitionIsSet() {
			return (optBits & 0x400L) != 0L;
		}

		private boolean flexTimeIsSet() {
			return (optBits & 0x800L) != 0L;
		}

		private boolean postFlexTimeIsSet() {
			return (optBits & 0x1000L) != 0L;
		}

		private boolean postFlexTimeOnlyOnOvertimeIsSet() {
			return (optBits & 0x2000L) != 0L;
		}

		private boolean maxPillarAfterHoursTimeIsSet() {
			return (optBits & 0x4000L) != 0L;
		}

		private boolean maxDriveTimeFirstNodeIsSet() {
			return (optBits & 0x8000L) != 0L;
		}

		private boolean maxDriveDistanceFirstNodeIsSet() {
			return (optBits & 0x10000L) != 0L;
		}

		private boolean maxDriveTimeLastNodeIsSet() {
			return (optBits & 0x20000L) != 0L;
		}

		private boolean maxDriveDistanceLastNodeIsSet() {
			return (optBits & 0x40000L) != 0L;
		}

		private boolean kilometerCostIsSet() {
			return (optBits & 0x80000L) != 0L;
		}

		private boolean hourCostIsSet() {
			return (optBits & 0x100000L) != 0L;
		}

		private boolean productionHourCostIsSet() {
			return (optBits & 0x200000L) != 0L;
		}

		private boolean fixCostIsSet() {
			return (optBits & 0x400000L) != 0L;
		}

		private boolean preWorkDrivingTimeIsSet() {
			return (optBits & 0x800000L) != 0L;
		}

		private boolean isReductionTimeIncludedInTotalWorkingTimeIsSet() {
			return (optBits & 0x1000000L) != 0L;
		}

		private boolean isReductionTimeOnlyUsedForDrivingIsSet() {
			return (optBits & 0x2000000L) != 0L;
		}

		private boolean skillEfficiencyFactorIsSet() {
			return (optBits & 0x4000000L) != 0L;
		}

		private boolean acceptableOvertimeIsSet() {
			return (optBits & 0x8000000L) != 0L;
		}

		private boolean strictOvertimeIsSet() {
			return (optBits & 0x10000000L) != 0L;
		}

		private boolean acceptableOverdistanceIsSet() {
			return (optBits & 0x20000000L) != 0L;
		}

		private boolean strictOverdistanceIsSet() {
			return (optBits & 0x40000000L) != 0L;
		}

		private boolean averageSpeedIsSet() {
			return (optBits & 0x80000000L) != 0L;
		}

		private boolean constraintsIsSet() {
			return (optBits & 0x100000000L) != 0L;
		}

		private boolean connectionTimeEfficiencyFactorIsSet() {
			return (optBits & 0x200000000L) != 0L;
		}

		private boolean co2emissionFactorIsSet() {
			return (optBits & 0x400000000L) != 0L;
		}

		private boolean resourceDepotIsSet() {
			return (optBits & 0x800000000L) != 0L;
		}

		private boolean overallVisitDurationEfficiencyIsSet() {
			return (optBits & 0x1000000000L) != 0L;
		}

		private boolean isServiceHubIsSet() {
			return (optBits & 0x2000000000L) != 0L;
		}

		private boolean idIsSet() {
			return (initBits & 1L) == 0L;
		}

		private boolean typeIsSet() {
			return (initBits & 2L) == 0L;
		}

		private boolean positionIsSet() {
			return (initBits & 4L) == 0L;
		}

		private boolean maxTimeIsSet() {
			return (initBits & 8L) == 0L;
		}

		private boolean maxDistanceIsSet() {
			return (initBits & 0x10L) == 0L;
		}

		private static void checkNotIsSet(boolean isSet, String name) {
			if (isSet) {
				throw new IllegalStateException("Builder of Resource is strict, attribute is already set: ".concat(name));
			}
		}

		private void checkRequiredAttributes() {
			if (initBits != 0L) {
				throw new IllegalStateException(formatRequiredAttributesMessage());
			}
		}

		private String formatRequiredAttributesMessage() {
			List<String> attributes = new ArrayList<>();
			if (!idIsSet()) {
				attributes.add("id");
			}
			if (!typeIsSet()) {
				attributes.add("type");
			}
			if (!positionIsSet()) {
				attributes.add("position");
			}
			if (!maxTimeIsSet()) {
				attributes.add("maxTime");
			}
			if (!maxDistanceIsSet()) {
				attributes.add("maxDistance");
			}
			return "Cannot build Resource, some of required attributes are not set " + attributes;
		}
	}

	@Generated(from = "AbstractOptimizationConfig.AbstractResource", generator = "Immutables")
	public interface BuildStart {
		TypeBuildStage id(String id);
	}

	@Generated(from = "AbstractOptimizationConfig.AbstractResource", generator = "Immutables")
	public interface IdBuildStage extends BuildStart {}

	@Generated(from = "AbstractOptimizationConfig.AbstractResource", generator = "Immutables")
	public interface TypeBuildStage {
		PositionBuildStage type(ResourceType type);
	}

	@Generated(from = "AbstractOptimizationConfig.AbstractResource", generator = "Immutables")
	public interface PositionBuildStage {
		MaxTimeBuildStage position(Position position);
	}

	@Generated(from = "AbstractOptimizationConfig.AbstractResource", generator = "Immutables")
	public interface MaxTimeBuildStage {
		MaxDistanceBuildStage maxTime(Duration maxTime);
	}

	@Generated(from = "AbstractOptimizationConfig.AbstractResource", generator = "Immutables")
	public interface MaxDistanceBuildStage {
		BuildFinal maxDistance(Quantity<Length> maxDistance);
	}

	@Generated(from = "AbstractOptimizationConfig.AbstractResource", generator = "Immutables")
	public interface BuildFinal {
		@CanIgnoreReturnValue
		BuildFinal extraInfo(String extraInfo);

		@CanIgnoreReturnValue
		BuildFinal extraInfo(Optional<String> extraInfo);

		@CanIgnoreReturnValue
		BuildFinal locationId(String locationId);

		@CanIgnoreReturnValue
		BuildFinal locationId(Optional<String> locationId);

		@CanIgnoreReturnValue
		BuildFinal constraintAliasId(String constraintAliasId);

		@CanIgnoreReturnValue
		BuildFinal constraintAliasId(Optional<String> constraintAliasId);

		@CanIgnoreReturnValue
		BuildFinal addWorkingHours(WorkingHours element);

		@CanIgnoreReturnValue
		BuildFinal addWorkingHours(WorkingHours... elements);

		@CanIgnoreReturnValue
		BuildFinal addAllWorkingHours(Iterable<? extends WorkingHours> elements);

		@CanIgnoreReturnValue
		BuildFinal destinationPosition(Position destinationPosition);

		@CanIgnoreReturnValue
		BuildFinal destinationPosition(Optional<? extends Position> destinationPosition);

		@CanIgnoreReturnValue
		BuildFinal stayOutDefinition(StayOutDefinition stayOutDefinition);

		@CanIgnoreReturnValue
		BuildFinal stayOutDefinition(Optional<? extends StayOutDefinition> stayOutDefinition);

		@CanIgnoreReturnValue
		BuildFinal stayOutCycleDefinition(StayOutCycleDefinition stayOutCycleDefinition);

		@CanIgnoreReturnValue
		BuildFinal stayOutCycleDefinition(Optional<? extends StayOutCycleDefinition> stayOutCycleDefinition);

		@CanIgnoreReturnValue
		BuildFinal stayOutPolicyTime(Duration stayOutPolicyTime);

		@CanIgnoreReturnValue
		BuildFinal stayOutPolicyTime(Optional<? extends Duration> stayOutPolicyTime);

		@CanIgnoreReturnValue
		BuildFinal stayOutPolicyDistance(Quantity<Length> stayOutPolicyDistance);

		@CanIgnoreReturnValue
		BuildFinal stayOutPolicyDistance(Optional<? extends Quantity<Length>> stayOutPolicyDistance);

		@CanIgnoreReturnValue
		BuildFinal addCapacity(double element);

		@CanIgnoreReturnValue
		BuildFinal addCapacity(double... elements);

		@CanIgnoreReturnValue
		BuildFinal addAllCapacity(Iterable<Double> elements);

		@CanIgnoreReturnValue
		BuildFinal addInitialLoad(double element);

		@CanIgnoreReturnValue
		BuildFinal addInitialLoad(double... elements);

		@CanIgnoreReturnValue
		BuildFinal addAllInitialLoad(Iterable<Double> elements);

		@CanIgnoreReturnValue
		BuildFinal addMinDegratedCapacity(double element);

		@CanIgnoreReturnValue
		BuildFinal addMinDegratedCapacity(double... elements);

		@CanIgnoreReturnValue
		BuildFinal addAllMinDegratedCapacity(Iterable<Double> elements);

		@CanIgnoreReturnValue
		BuildFinal addCapacityDegPerStop(double element);

		@CanIgnoreReturnValue
		BuildFinal addCapacityDegPerStop(double... elements);

		@CanIgnoreReturnValue
		BuildFinal addAllCapacityDegPerStop(Iterable<Double> elements);

		@CanIgnoreReturnValue
		BuildFinal startReductionTimeDefinition(StartReductionTimeDefinition startReductionTimeDefinition);

		@CanIgnoreReturnValue
		BuildFinal startReductionTimeDefinition(Optional<? extends StartReductionTimeDefinition> startReductionTimeDefinition);

		@CanIgnoreReturnValue
		BuildFinal startReductionTimePillarDefinition(StartReductionTimePillarDefinition startReductionTimePillarDefinition);

		@CanIgnoreReturnValue
		BuildFinal startReductionTimePillarDefinition(Optional<? extends StartReductionTimePillarDefinition> startReductionTimePillarDefinition);

		@CanIgnoreReturnValue
		BuildFinal startReductionTimeIncludeDefinition(StartReductionTimeIncludeDefinition startReductionTimeIncludeDefinition);

		@CanIgnoreReturnValue
		BuildFinal startReductionTimeIncludeDefinition(Optional<? extends StartReductionTimeIncludeDefinition> startReductionTimeIncludeDefinition);

		@CanIgnoreReturnValue
		BuildFinal flexTime(Duration flexTime);

		@CanIgnoreReturnValue
		BuildFinal flexTime(Optional<? extends Duration> flexTime);

		@CanIgnoreReturnValue
		BuildFinal postFlexTime(Duration postFlexTime);

		@CanIgnoreReturnValue
		BuildFinal postFlexTime(Optional<? extends Duration> postFlexTime);

		@CanIgnoreReturnValue
		BuildFinal postFlexTimeOnlyOnOvertime(boolean postFlexTimeOnlyOnOvertime);

		@CanIgnoreReturnValue
		BuildFinal maxPillarAfterHoursTime(Duration maxPillarAfterHoursTime);

		@CanIgnoreReturnValue
		BuildFinal maxPillarAfterHoursTime(Optional<? extends Duration> maxPillarAfterHoursTime);

		@CanIgnoreReturnValue
		BuildFinal maxDriveTimeFirstNode(Duration maxDriveTimeFirstNode);

		@CanIgnoreReturnValue
		BuildFinal maxDriveTimeFirstNode(Optional<? extends Duration> maxDriveTimeFirstNode);

		@CanIgnoreReturnValue
		BuildFinal maxDriveDistanceFirstNode(Quantity<Length> maxDriveDistanceFirstNode);

		@CanIgnoreReturnValue
		BuildFinal maxDriveDistanceFirstNode(Optional<? extends Quantity<Length>> maxDriveDistanceFirstNode);

		@CanIgnoreReturnValue
		BuildFinal maxDriveTimeLastNode(Duration maxDriveTimeLastNode);

		@CanIgnoreReturnValue
		BuildFinal maxDriveTimeLastNode(Optional<? extends Duration> maxDriveTimeLastNode);

		@CanIgnoreReturnValue
		BuildFinal maxDriveDistanceLastNode(Quantity<Length> maxDriveDistanceLastNode);

		@CanIgnoreReturnValue
		BuildFinal maxDriveDistanceLastNode(Optional<? extends Quantity<Length>> maxDriveDistanceLastNode);

		@CanIgnoreReturnValue
		BuildFinal kilometerCost(double kilometerCost);

		@CanIgnoreReturnValue
		BuildFinal hourCost(double hourCost);

		@CanIgnoreReturnValue
		BuildFinal productionHourCost(double productionHourCost);

		@CanIgnoreReturnValue
		BuildFinal fixCost(double fixCost);

		@CanIgnoreReturnValue
		BuildFinal preWorkDrivingTime(Duration preWorkDrivingTime);

		@CanIgnoreReturnValue
		BuildFinal isReductionTimeIncludedInTotalWorkingTime(boolean isReductionTimeIncludedInTotalWorkingTime);

		@CanIgnoreReturnValue
		BuildFinal isReductionTimeOnlyUsedForDriving(boolean isReductionTimeOnlyUsedForDriving);

		@CanIgnoreReturnValue
		BuildFinal skillEfficiencyFactor(double skillEfficiencyFactor);

		@CanIgnoreReturnValue
		BuildFinal acceptableOvertime(Duration acceptableOvertime);

		@CanIgnoreReturnValue
		BuildFinal strictOvertime(Duration strictOvertime);

		@CanIgnoreReturnValue
		BuildFinal acceptableOverdistance(Quantity<Length> acceptableOverdistance);

		@CanIgnoreReturnValue
		BuildFinal strictOverdistance(Quantity<Length> strictOverdistance);

		@CanIgnoreReturnValue
		BuildFinal averageSpeed(double averageSpeed);

		@CanIgnoreReturnValue
		BuildFinal addQualifications(Qualification element);

		@CanIgnoreReturnValue
		BuildFinal addQualifications(Qualification... elements);

		@CanIgnoreReturnValue
		BuildFinal addAllQualifications(Iterable<? extends Qualification> elements);

		@CanIgnoreReturnValue
		BuildFinal constraints(List<Constraint> constraints);

		@CanIgnoreReturnValue
		BuildFinal connectionTimeEfficiencyFactor(double connectionTimeEfficiencyFactor);

		@CanIgnoreReturnValue
		BuildFinal co2emissionFactor(double co2emissionFactor);

		@CanIgnoreReturnValue
		BuildFinal co2emissionFactor(Optional<Double> co2emissionFactor);

		@CanIgnoreReturnValue
		BuildFinal resourceDepot(IResourceDepot resourceDepot);

		@CanIgnoreReturnValue
		BuildFinal resourceDepot(Optional<? extends IResourceDepot> resourceDepot);

		@CanIgnoreReturnValue
		BuildFinal overallVisitDurationEfficiency(double overallVisitDurationEfficiency);

		@CanIgnoreReturnValue
		BuildFinal isServiceHub(boolean isServiceHub);

		Resource build();
	}
}
