package com.valtavo.jopt.config.types;

import com.valtavo.jopt.member.unit.pnd.depot.resource.IResourceDepot;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.Duration;
import java.util.List;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.measure.Quantity;
import javax.measure.quantity.Length;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

@Generated(from = "AbstractOptimizationConfig.AbstractResource", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@SuppressFBWarnings
@Immutable
@CheckReturnValue
  @Schema(
    name = "Resource",
    description = "A mobile agent (vehicle, driver, technician) available to visit nodes. Defines a home position, one or more working-hour windows with time/distance constraints, optional qualifications (skills), an optional resource depot for pickup-and-delivery, connection efficiency factors, overnight-stay policies, and route configuration (open/closed, alternate destination, return-to-start)."
  )
  @JsonIgnoreProperties(ignoreUnknown=true)
public final class Resource
    extends AbstractOptimizationConfig.AbstractResource
{
  @Nullable private final String extraInfo;
  @Nullable private final String locationId;
  @Nullable private final String constraintAliasId;
  private final ImmutableList<WorkingHours> workingHours;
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

  /**
   * Holder filled by Jackson during deserialization; the "IsSet" flags record
   * which optional attributes were present in the input.
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "AbstractOptimizationConfig.AbstractResource", generator = "Immutables")
  static final class Json
      extends AbstractOptimizationConfig.AbstractResource {
    @JsonIgnore @Nullable String _id;
    @JsonIgnore @Nullable Optional<String> _extraInfo = Optional.empty();
    @JsonIgnore boolean extraInfoIsSet;
    @JsonIgnore @Nullable Optional<String> _locationId = Optional.empty();
    @JsonIgnore boolean locationIdIsSet;
    @JsonIgnore @Nullable Optional<String> _constraintAliasId = Optional.empty();
    @JsonIgnore boolean constraintAliasIdIsSet;
    @JsonIgnore @Nullable ResourceType _type;
    @JsonIgnore @Nullable Position _position;
    @JsonIgnore @Nullable List<WorkingHours> _workingHours = ImmutableList.of();
    @JsonIgnore @Nullable Duration _maxTime;
    @JsonIgnore @Nullable Quantity<Length> _maxDistance;
    @JsonIgnore @Nullable Optional<Position> _destinationPosition = Optional.empty();
    @JsonIgnore boolean destinationPositionIsSet;
    @JsonIgnore @Nullable Optional<StayOutDefinition> _stayOutDefinition = Optional.empty();
    @JsonIgnore boolean stayOutDefinitionIsSet;
    @JsonIgnore @Nullable Optional<StayOutCycleDefinition> _stayOutCycleDefinition = Optional.empty();
    @JsonIgnore boolean stayOutCycleDefinitionIsSet;
    @JsonIgnore @Nullable Optional<Duration> _stayOutPolicyTime = Optional.empty();
    @JsonIgnore boolean stayOutPolicyTimeIsSet;
    @JsonIgnore @Nullable Optional<Quantity<Length>> _stayOutPolicyDistance = Optional.empty();
    @JsonIgnore boolean stayOutPolicyDistanceIsSet;
    @JsonIgnore @Nullable List<Double> _capacity = ImmutableList.of();
    @JsonIgnore @Nullable List<Double> _initialLoad = ImmutableList.of();
    @JsonIgnore @Nullable List<Double> _minDegratedCapacity = ImmutableList.of();
    @JsonIgnore @Nullable List<Double> _capacityDegPerStop = ImmutableList.of();
    @JsonIgnore @Nullable Optional<StartReductionTimeDefinition> _startReductionTimeDefinition = Optional.empty();
    @JsonIgnore boolean startReductionTimeDefinitionIsSet;
    @JsonIgnore @Nullable Optional<StartReductionTimePillarDefinition> _startReductionTimePillarDefinition = Optional.empty();
    @JsonIgnore boolean startReductionTimePillarDefinitionIsSet;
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
    @JsonIgnore double _connectionTimeEfficiencyFactor;
    @JsonIgnore boolean connectionTimeEfficiencyFactorIsSet;
    @JsonIgnore @Nullable Optional<Double> _co2emissionFactor = Optional.empty();
    @JsonIgnore boolean co2emissionFactorIsSet;
    @JsonIgnore @Nullable Optional<IResourceDepot> _resourceDepot = Optional.empty();
    @JsonIgnore boolean resourceDepotIsSet;
    @JsonIgnore double _overallVisitDurationEfficiency;
    @JsonIgnore boolean overallVisitDurationEfficiencyIsSet;
    @JsonIgnore boolean _isServiceHub;
    @JsonIgnore boolean isServiceHubIsSet;
    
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
  }
}
