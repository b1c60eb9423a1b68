package com.valtavo.jopt.config.types;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.Duration;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.measure.Quantity;
import javax.measure.quantity.Length;

import org.immutables.value.Generated;

@Immutable
@CheckReturnValue
@ParametersAreNonnullByDefault
@JsonIgnoreProperties(ignoreUnknown = true)
@Schema(
        name = "Resource",
        description = "A mobile agent (vehicle, driver, technician) available to visit nodes. Defines a home position, one or more working-hour windows with time/distance constraints, optional qualifications (skills), an optional resource depot for pickup-and-delivery, connection efficiency factors, overnight-stay policies, and route configuration (open/closed, alternate destination, return-to-start).")
@Generated(from = "AbstractOptimizationConfig.AbstractResource", generator = "Immutables")
@SuppressFBWarnings
public final class Resource extends AbstractOptimizationConfig.AbstractResource {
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

  // Lazily computes defaulted attributes during construction; cleared once the instance is built.
  private transient volatile InitShim initShim = new InitShim();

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
}
