package com.valtavo.jopt.config.types;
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

@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
@Schema(name = "Resource", description = "A mobile agent (vehicle, driver, technician) available to visit nodes. Defines a home position, one or more working-hour windows with time/distance constraints, optional qualifications (skills), an optional resource depot for pickup-and-delivery, connection efficiency factors, overnight-stay policies, and route configuration (open/closed, alternate destination, return-to-start).")
@Generated(from = "AbstractOptimizationConfig.AbstractResource", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class Resource extends AbstractOptimizationConfig.AbstractResource {
  private final @Nullable Duration flexTime;
  private final @Nullable Duration postFlexTime;
  private final @Nullable Duration maxPillarAfterHoursTime;
  private final @Nullable Duration maxDriveTimeFirstNode;
  private final @Nullable Quantity<Length> maxDriveDistanceFirstNode;
  private final @Nullable Duration maxDriveTimeLastNode;
  private final @Nullable Quantity<Length> maxDriveDistanceLastNode;

  private final Quantity<Length> acceptableOverdistance;
  private final Quantity<Length> strictOverdistance;

  private final ImmutableList<Qualification> qualifications;
  private final List<Constraint> constraints;


  @Deprecated
  @JsonDeserialize
  @Generated(from = "AbstractOptimizationConfig.AbstractResource", generator = "Immutables")
  static final class Json extends AbstractOptimizationConfig.AbstractResource {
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
  }

}
