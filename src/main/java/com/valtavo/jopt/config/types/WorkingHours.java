package com.valtavo.jopt.config.types;

import com.valtavo.jopt.member.unit.nodeedge.reduced.ReducedNodeEdgeConnectorItem;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonFormat.Shape;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.common.primitives.Booleans;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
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

@Generated(from = "AbstractOptimizationConfig.AbstractWorkingHours", generator = "Immutables")
@Schema(
        name = "WorkingHours",
        description = "A time window during which a resource is available for work. Defined by a begin and end instant with a time zone. "
                + "Supports maximum working time and distance constraints, overtime/overdistance allowances, start-reduction-time (flex-time) policies, "
                + "stay-out (overnight) definitions, node color capacities, and optional qualifications and depot configurations per working-hour window.")
@SuppressWarnings({"all"})
@SuppressFBWarnings
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class WorkingHours extends AbstractOptimizationConfig.AbstractWorkingHours {
  private final Instant begin;
  private final Instant end;
  private final ZoneId zoneId;
  private final @Nullable Duration maxTime;
  private final @Nullable Quantity<Length> maxDistance;
  private final @Nullable StayOutCycleDefinition stayOutCycleDefinition;
  private final @Nullable StartReductionTimeDefinition startReductionTimeDefinition;
  private final @Nullable StartReductionTimePillarDefinition startReductionTimePillarDefinition;
  private final @Nullable StartReductionTimeIncludeDefinition startReductionTimeIncludeDefinition;
  private final @Nullable Duration localFlexTime;
  private final @Nullable Duration localPostFlexTime;
  private final boolean localPostFlexTimeOnlyOnOvertime;
  private final @Nullable Duration maxLocalPillarAfterHoursTime;
  private final @Nullable List<NodeColorCapacity> nodeColorCapacities;
  private final @Nullable List<Constraint> workingHoursConstraints;
  private final @Nullable List<Constraint> multiWorkingHoursConstraints;
  private final @Nullable List<ConstructionHook> constructionHooks;
  private final @Nullable List<Qualification> qualifications;
  private final boolean isAvailableForStay;
  private final boolean isClosedRoute;
  private final @Nullable Duration routeStartTimeHook;
  private final ImmutableList<ReducedNodeEdgeConnectorItem> hookElementConnections;
  private final @Nullable Boolean isLocalServiceHub;

  private WorkingHours(
      Instant begin,
      Instant end,
      ZoneId zoneId,
      Optional<? extends Duration> maxTime,
      Optional<? extends Quantity<Length>> maxDistance,
      Optional<? extends StayOutCycleDefinition> stayOutCycleDefinition,
      Optional<? extends StartReductionTimeDefinition> startReductionTimeDefinition,
      Optional<? extends StartReductionTimePillarDefinition> startReductionTimePillarDefinition,
      Optional<? extends StartReductionTimeIncludeDefinition> startReductionTimeIncludeDefinition,
      Optional<? extends Duration> localFlexTime,
      Optional<? extends Duration> localPostFlexTime,
      Optional<? extends Duration> maxLocalPillarAfterHoursTime,
      Optional<? extends List<NodeColorCapacity>> nodeColorCapacities,
      Optional<? extends List<Constraint>> workingHoursConstraints,
      Optional<? extends List<Constraint>> multiWorkingHoursConstraints,
      Optional<? extends List<ConstructionHook>> constructionHooks,
      Optional<? extends List<Qualification>> qualifications,
      Optional<? extends Duration> routeStartTimeHook,
      Iterable<? extends ReducedNodeEdgeConnectorItem> hookElementConnections,
      Optional<Boolean> isLocalServiceHub) {
    this.begin = Objects.requireNonNull(begin, "begin");
    this.end = Objects.requireNonNull(end, "end");
    this.zoneId = Objects.requireNonNull(zoneId, "zoneId");
    this.maxTime = maxTime.orElse(null);
    this.maxDistance = maxDistance.orElse(null);
    this.stayOutCycleDefinition = stayOutCycleDefinition.orElse(null);
    this.startReductionTimeDefinition = startReductionTimeDefinition.orElse(null);
    this.startReductionTimePillarDefinition = startReductionTimePillarDefinition.orElse(null);
    this.startReductionTimeIncludeDefinition = startReductionTimeIncludeDefinition.orElse(null);
    this.localFlexTime = localFlexTime.orElse(null);
    this.localPostFlexTime = localPostFlexTime.orElse(null);
    this.maxLocalPillarAfterHoursTime = maxLocalPillarAfterHoursTime.orElse(null);
    this.nodeColorCapacities = nodeColorCapacities.orElse(null);
    this.workingHoursConstraints = workingHoursConstraints.orElse(null);
    this.multiWorkingHoursConstraints = multiWorkingHoursConstraints.orElse(null);
    this.constructionHooks = constructionHooks.orElse(null);
    this.qualifications = qualifications.orElse(null);
    this.routeStartTimeHook = routeStartTimeHook.orElse(null);
    this.hookElementConnections = ImmutableList.copyOf(hookElementConnections);
    this.isLocalServiceHub = isLocalServiceHub.orElse(null);
    this.localPostFlexTimeOnlyOnOvertime = initShim.localPostFlexTimeOnlyOnOvertime();
    this.isAvailableForStay = initShim.isAvailableForStay();
    this.isClosedRoute = initShim.isClosedRoute();
    this.initShim = null;
  }

  private WorkingHours(WorkingHours.Builder builder) {
    this.begin = builder.begin;
    this.end = builder.end;
    this.zoneId = builder.zoneId;
    this.maxTime = builder.maxTime;
    this.maxDistance = builder.maxDistance;
    this.stayOutCycleDefinition = builder.stayOutCycleDefinition;
    this.startReductionTimeDefinition = builder.startReductionTimeDefinition;
    this.startReductionTimePillarDefinition = builder.startReductionTimePillarDefinition;
    this.startReductionTimeIncludeDefinition = builder.startReductionTimeIncludeDefinition;
    this.localFlexTime = builder.localFlexTime;
    this.localPostFlexTime = builder.localPostFlexTime;
    this.maxLocalPillarAfterHoursTime = builder.maxLocalPillarAfterHoursTime;
    this.nodeColorCapacities = builder.nodeColorCapacities;
    this.workingHoursConstraints = builder.workingHoursConstraints;
    this.multiWorkingHoursConstraints = builder.multiWorkingHoursConstraints;
    this.constructionHooks = builder.constructionHooks;
    this.qualifications = builder.qualifications;
    this.routeStartTimeHook = builder.routeStartTimeHook;
    this.hookElementConnections = builder.hookElementConnections.build();
    this.isLocalServiceHub = builder.isLocalServiceHub;
    if (builder.localPostFlexTimeOnlyOnOvertimeIsSet()) {
      initShim.localPostFlexTimeOnlyOnOvertime(builder.localPostFlexTimeOnlyOnOvertime);
    }
    if (builder.isAvailableForStayIsSet()) {
      initShim.isAvailableForStay(builder.isAvailableForStay);
    }
    if (builder.isClosedRouteIsSet()) {
      initShim.isClosedRoute(builder.isClosedRoute);
    }
    this.localPostFlexTimeOnlyOnOvertime = initShim.localPostFlexTimeOnlyOnOvertime();
    this.isAvailableForStay = initShim.isAvailableForStay();
    this.isClosedRoute = initShim.isClosedRoute();
    this.initShim = null;
  }

  private WorkingHours(
      Instant begin,
      Instant end,
      ZoneId zoneId,
      @Nullable Duration maxTime,
      @Nullable Quantity<Length> maxDistance,
      @Nullable StayOutCycleDefinition stayOutCycleDefinition,
      @Nullable StartReductionTimeDefinition startReductionTimeDefinition,
      @Nullable StartReductionTimePillarDefinition startReductionTimePillarDefinition,
      @Nullable StartReductionTimeIncludeDefinition startReductionTimeIncludeDefinition,
      @Nullable Duration localFlexTime,
      @Nullable Duration localPostFlexTime,
      boolean localPostFlexTimeOnlyOnOvertime,
      @Nullable Duration maxLocalPillarAfterHoursTime,
      @Nullable List<NodeColorCapacity> nodeColorCapacities,
      @Nullable List<Constraint> workingHoursConstraints,
      @Nullable List<Constraint> multiWorkingHoursConstraints,
      @Nullable List<ConstructionHook> constructionHooks,
      @Nullable List<Qualification> qualifications,
      boolean isAvailableForStay,
      boolean isClosedRoute,
      @Nullable Duration routeStartTimeHook,
      ImmutableList<ReducedNodeEdgeConnectorItem> hookElementConnections,
      @Nullable Boolean isLocalServiceHub) {
    this.begin = begin;
    this.end = end;
    this.zoneId = zoneId;
    this.maxTime = maxTime;
    this.maxDistance = maxDistance;
    this.stayOutCycleDefinition = stayOutCycleDefinition;
    this.startReductionTimeDefinition = startReductionTimeDefinition;
    this.startReductionTimePillarDefinition = startReductionTimePillarDefinition;
    this.startReductionTimeIncludeDefinition = startReductionTimeIncludeDefinition;
    this.localFlexTime = localFlexTime;
    this.localPostFlexTime = localPostFlexTime;
    this.localPostFlexTimeOnlyOnOvertime = localPostFlexTimeOnlyOnOvertime;
    this.maxLocalPillarAfterHoursTime = maxLocalPillarAfterHoursTime;
    this.nodeColorCapacities = nodeColorCapacities;
    this.workingHoursConstraints = workingHoursConstraints;
    this.multiWorkingHoursConstraints = multiWorkingHoursConstraints;
    this.constructionHooks = constructionHooks;
    this.qualifications = qualifications;
    this.isAvailableForStay = isAvailableForStay;
    this.isClosedRoute = isClosedRoute;
    this.routeStartTimeHook = routeStartTimeHook;
    this.hookElementConnections = hookElementConnections;
    this.isLocalServiceHub = isLocalServiceHub;
    this.initShim = null;
  }

  private transient volatile WorkingHours.InitShim initShim = new WorkingHours.InitShim();

  @Generated(from = "AbstractOptimizationConfig.AbstractWorkingHours", generator = "Immutables")
  private final class InitShim {
    private byte localPostFlexTimeOnlyOnOvertimeBuildStage = STAGE_UNINITIALIZED;
    private boolean localPostFlexTimeOnlyOnOvertime;

    boolean localPostFlexTimeOnlyOnOvertime() {
      if (localPostFlexTimeOnlyOnOvertimeBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (localPostFlexTimeOnlyOnOvertimeBuildStage == STAGE_UNINITIALIZED) {
        localPostFlexTimeOnlyOnOvertimeBuildStage = STAGE_INITIALIZING;
        this.localPostFlexTimeOnlyOnOvertime = WorkingHours.super.localPostFlexTimeOnlyOnOvertime();
        localPostFlexTimeOnlyOnOvertimeBuildStage = STAGE_INITIALIZED;
      }
      return this.localPostFlexTimeOnlyOnOvertime;
    }

    void localPostFlexTimeOnlyOnOvertime(boolean localPostFlexTimeOnlyOnOvertime) {
      this.localPostFlexTimeOnlyOnOvertime = localPostFlexTimeOnlyOnOvertime;
      localPostFlexTimeOnlyOnOvertimeBuildStage = STAGE_INITIALIZED;
    }
    private byte isAvailableForStayBuildStage = STAGE_UNINITIALIZED;
    private boolean isAvailableForStay;

    boolean isAvailableForStay() {
      if (isAvailableForStayBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (isAvailableForStayBuildStage == STAGE_UNINITIALIZED) {
        isAvailableForStayBuildStage = STAGE_INITIALIZING;
        this.isAvailableForStay = WorkingHours.super.isAvailableForStay();
        isAvailableForStayBuildStage = STAGE_INITIALIZED;
      }
      return this.isAvailableForStay;
    }

    void isAvailableForStay(boolean isAvailableForStay) {
      this.isAvailableForStay = isAvailableForStay;
      isAvailableForStayBuildStage = STAGE_INITIALIZED;
    }
    private byte isClosedRouteBuildStage = STAGE_UNINITIALIZED;
    private boolean isClosedRoute;

    boolean isClosedRoute() {
      if (isClosedRouteBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (isClosedRouteBuildStage == STAGE_UNINITIALIZED) {
        isClosedRouteBuildStage = STAGE_INITIALIZING;
        this.isClosedRoute = WorkingHours.super.isClosedRoute();
        isClosedRouteBuildStage = STAGE_INITIALIZED;
      }
      return this.isClosedRoute;
    }

    void isClosedRoute(boolean isClosedRoute) {
      this.isClosedRoute = isClosedRoute;
      isClosedRouteBuildStage = STAGE_INITIALIZED;
    }

    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (localPostFlexTimeOnlyOnOvertimeBuildStage == STAGE_INITIALIZING) attributes.add("localPostFlexTimeOnlyOnOvertime");
      if (isAvailableForStayBuildStage == STAGE_INITIALIZING) attributes.add("isAvailableForStay");
      if (isClosedRouteBuildStage == STAGE_INITIALIZING) attributes.add("isClosedRoute");
      return "Cannot build WorkingHours, attribute initializers form cycle " + attributes;
    }
  }

  /**
   * The begin of the Working hours.
   */
  @Override
  @JsonProperty(value = "begin", required = true)
  @Schema(
      description = "The begin of the Working hours.",
      name = "begin",
      requiredMode = Schema.RequiredMode.REQUIRED,
      example = "2020-03-06T07:00:00Z"
  )
  public Instant begin() {
    return begin;
  }

  /**
   * The end of the Working hours.
   */
  @Override
  @JsonProperty(value = "end", required = true)
  @Schema(
      description = "The end of the Working hours.",
      name = "end",
      requiredMode = Schema.RequiredMode.REQUIRED,
      example = "2020-03-06T17:00:00Z"
  )
  public Instant end() {
    return end;
  }

  /**
   * The zoneId of the Working hours.
   */
  @Override
  @JsonProperty(value = "zoneId", required = true)
  @Schema(
      description = "The zoneId of the Working hours.",
      name = "zoneId",
      requiredMode = Schema.RequiredMode.REQUIRED,
      implementation = String.class,
      example = "UTC"
  )
  public ZoneId zoneId() {
    return zoneId;
  }

  /**
   * The maximal time a Resource should work within the WorkingHour.
   */
  @Override
  @JsonProperty("maxTime")
  @JsonFormat(shape = Shape.STRING)
  @Schema(
      description = "The maximal time a Resource should work within the WorkingHour.",
      name = "maxTime",
      implementation = String.class,
      format = "duration",
      example = "PT480M",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED
  )
  public Optional<Duration> maxTime() {
    return Optional.ofNullable(maxTime);
  }

  /**
   * The maximla distance a resource should cover within the WorkingHour.
   */
  @Override
  @JsonProperty("maxDistance")
  @Schema(
      description = "The maximla distance a resource should cover within the WorkingHour.",
      name = "maxDistance",
      implementation = String.class,
      example = "800.0 km",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED
  )
  public Optional<Quantity<Length>> maxDistance() {
    return Optional.ofNullable(maxDistance);
  }

  /**
   * A local override of the stay-out cycle definition for this specific working hour. When set,
   * this takes precedence over the resource-level stayOutCycleDefinition for routes originating
   * from this working-hour window.
   */
  @Override
  @JsonProperty("stayOutCycleDefinition")
  @Schema(
      description = "A local override of the stay-out cycle definition for this specific working hour. When set, this takes precedence over the resource-level stayOutCycleDefinition for routes originating from this working-hour window.",
      name = "stayOutCycleDefinition",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED
  )
  public Optional<StayOutCycleDefinition> stayOutCycleDefinition() {
    return Optional.ofNullable(stayOutCycleDefinition);
  }

  /**
   * The settings/defintion for the reduction time at the start of the route for non-pillar nodes. A reduction times allows the Resource to start working/driving before the actual official workingHours start. For example, a customer node opens at 8 in the morning and the resource needs 25 minutes to drive to the node. The official workingHour of the Resource start at 8 as well. By giving a maximal reduction time of, for example, one hour and only allow the reduction time to be used for driving, the Resource will start 25 minutes to earlier to reach the node by 8.
   */
  @Override
  @JsonProperty("startReductionTimeDefinition")
  @Schema(
      description = "The settings/defintion for the reduction time at the start of the route for non-pillar nodes. A reduction times allows the Resource to start working/driving before the actual official workingHours start. For example, a customer node opens at 8 in the morning and the resource needs 25 minutes to drive to the node. The official workingHour of the Resource start at 8 as well. By giving a maximal reduction time of, for example, one hour and only allow the reduction time to be used for driving, the Resource will start 25 minutes to earlier to reach the node by 8.",
      name = "startReductionTimeDefinition",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED
  )
  public Optional<StartReductionTimeDefinition> startReductionTimeDefinition() {
    return Optional.ofNullable(startReductionTimeDefinition);
  }

  /**
   * The settings/defintion for the reduction time at the start of the route for pillar nodes. Please see startReductionTimeDefinition for details.
   */
  @Override
  @JsonProperty("startReductionTimePillarDefinition")
  @Schema(
      description = "The settings/defintion for the reduction time at the start of the route for pillar nodes. Please see startReductionTimeDefinition for details.",
      name = "startReductionTimePillarDefinition",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED
  )
  public Optional<StartReductionTimePillarDefinition> startReductionTimePillarDefinition() {
    return Optional.ofNullable(startReductionTimePillarDefinition);
  }

  /**
   * The settings/defintion for how to handle working time in the context of reduction time.
   */
  @Override
  @JsonProperty("startReductionTimeIncludeDefinition")
  @Schema(
      description = "The settings/defintion for how to handle working time in the context of reduction time.",
      name = "startReductionTimeIncludeDefinition",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED
  )
  public Optional<StartReductionTimeIncludeDefinition> startReductionTimeIncludeDefinition() {
    return Optional.ofNullable(startReductionTimeIncludeDefinition);
  }

  /**
   * The local flexible time. In some cases a Resource should start working later compared to what is defined in the working hours. This way idle time can be reduced. The local flex time is the maximum a Resource is allowed to start working later, depending on the Optimization maybe flex time is not or only partially used.
   */
  @Override
  @JsonProperty("localFlexTime")
  @JsonFormat(shape = Shape.STRING)
  @Schema(
      description = "The local flexible time. In some cases a Resource should start working later compared to what is defined in the working hours. This way idle time can be reduced. The local flex time is the maximum a Resource is allowed to start working later, depending on the Optimization maybe flex time is not or only partially used.",
      name = "localFlexTime",
      implementation = String.class,
      format = "duration",
      example = "PT30M",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED
  )
  public Optional<Duration> localFlexTime() {
    return Optional.ofNullable(localFlexTime);
  }

  /**
   * The maximum duration by which the resource is allowed to end work earlier than the working-hour boundary. Acts as a flexible end-of-shift buffer — if the last node finishes ahead of schedule, the resource may clock off early by up to this amount, reducing unnecessary idle time at the end of the route. See also localPostFlexTimeOnlyOnOvertime to restrict this behavior to overtime-reduction scenarios only.
   */
  @Override
  @JsonProperty("localPostFlexTime")
  @JsonFormat(shape = Shape.STRING)
  @Schema(
      description = "The maximum duration by which the resource is allowed to end work earlier than the working-hour boundary. Acts as a flexible end-of-shift buffer — if the last node finishes ahead of schedule, the resource may clock off early by up to this amount, reducing unnecessary idle time at the end of the route. See also localPostFlexTimeOnlyOnOvertime to restrict this behavior to overtime-reduction scenarios only.",
      name = "localPostFlexTime",
      implementation = String.class,
      format = "duration",
      example = "PT30M",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED
  )
  public Optional<Duration> localPostFlexTime() {
    return Optional.ofNullable(localPostFlexTime);
  }

  /**
   * The post flextime is only applied to reduce overtime.
   */
  @Override
  @JsonProperty("localPostFlexTimeOnlyOnOvertime")
  @JsonInclude(
      value = Include.CUSTOM,
      valueFilter = InlcusionFilter.DefaultBooleanFalseFilter.class
  )
  @Schema(
      description = "The post flextime is only applied to reduce overtime.",
      name = "localPostFlexTimeOnlyOnOvertime",
      nullable = true,
      defaultValue = "false",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED
  )
  public boolean localPostFlexTimeOnlyOnOvertime() {
    WorkingHours.InitShim initShimVar = this.initShim;
    return initShimVar != null ? initShimVar.localPostFlexTimeOnlyOnOvertime() : this.localPostFlexTimeOnlyOnOvertime;
  }

  /**
   * The maximum duration a pillar node is allowed to be served after the official working-hours end for this specific working-hour window. Enables late-shift mandatory stops (e.g. end-of-day depot return) that extend slightly beyond the defined working-hour boundary.
   */
  @Override
  @JsonProperty("maxLocalPillarAfterHoursTime")
  @JsonFormat(shape = Shape.STRING)
  @Schema(
      description = "The maximum duration a pillar node is allowed to be served after the official working-hours end for this specific working-hour window. Enables late-shift mandatory stops (e.g. end-of-day depot return) that extend slightly beyond the defined working-hour boundary.",
      name = "maxLocalPillarAfterHoursTime",
      implementation = String.class,
      format = "duration",
      example = "PT30M",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED
  )
  public Optional<Duration> maxLocalPillarAfterHoursTime() {
    return Optional.ofNullable(maxLocalPillarAfterHoursTime);
  }

  /**
   * Per-color capacity limits for routes produced from this working hour. Controls the composition of the route by limiting how many nodes of a given color category may appear (e.g. at most 40% hazardous-goods stops). Overrides any resource-level color capacity when set at the working-hour level.
   */
  @Override
  @JsonProperty("nodeColorCapacities")
  @Schema(
      description = "Per-color capacity limits for routes produced from this working hour. Controls the composition of the route by limiting how many nodes of a given color category may appear (e.g. at most 40% hazardous-goods stops). Overrides any resource-level color capacity when set at the working-hour level.",
      name = "nodeColorCapacities",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED
  )
  public Optional<List<NodeColorCapacity>> nodeColorCapacities() {
    return Optional.ofNullable(nodeColorCapacities);
  }

  /**
   * The constraints for this working hour.
   */
  @Override
  @JsonProperty("workingHoursConstraints")
  @Schema(
      description = "The constraints for this working hour.",
      name = "workingHoursConstraints",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED
  )
  public Optional<List<Constraint>> workingHoursConstraints() {
    return Optional.ofNullable(workingHoursConstraints);
  }

  /**
   * Constraints that span across multiple working hours of the same resource. Unlike workingHoursConstraints (which apply to a single working-hour window), these constraints enforce policies across the full planning horizon — for example, limiting the total number of a certain node type visited across all days.
   */
  @Override
  @JsonProperty("multiWorkingHoursConstraints")
  @Schema(
      description = "Constraints that span across multiple working hours of the same resource. Unlike workingHoursConstraints (which apply to a single working-hour window), these constraints enforce policies across the full planning horizon — for example, limiting the total number of a certain node type visited across all days.",
      name = "multiWorkingHoursConstraints",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED
  )
  public Optional<List<Constraint>> multiWorkingHoursConstraints() {
    return Optional.ofNullable(multiWorkingHoursConstraints);
  }

  /**
   * The hooks for this working hour.
   */
  @Override
  @JsonProperty("constructionHooks")
  @Schema(
      description = "The hooks for this working hour.",
      name = "constructionHooks",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED
  )
  public Optional<List<ConstructionHook>> constructionHooks() {
    return Optional.ofNullable(constructionHooks);
  }

  /**
   * The qualification of the Resource for this working hour. For example, the Resource is allowed to visit a node needing a skill (defined via a constraint) and the Resource is providing this skill.
   */
  @Override
  @JsonProperty("qualifications")
  @Schema(
      description = "The qualification of the Resource for this working hour. For example, the Resource is allowed to visit a node needing a skill (defined via a constraint) and the Resource is providing this skill.",
      name = "qualifications",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED
  )
  public Optional<List<Qualification>> qualifications() {
    return Optional.ofNullable(qualifications);
  }

  /**
   * The boolean isAvailableForStay defines if this working hour is allowed to end at an overnight stay.
   */
  @Override
  @JsonProperty("isAvailableForStay")
  @JsonInclude(
      value = Include.CUSTOM,
      valueFilter = InlcusionFilter.DefaultBooleanFalseFilter.class
  )
  @Schema(
      description = "The boolean isAvailableForStay defines if this working hour is allowed to end at an overnight stay.",
      name = "isAvailableForStay",
      nullable = true,
      defaultValue = "false",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED
  )
  public boolean isAvailableForStay() {
    WorkingHours.InitShim initShimVar = this.initShim;
    return initShimVar != null ? initShimVar.isAvailableForStay() : this.isAvailableForStay;
  }

  /**
   * The isClosedRoute boolean describes if a Resource has to visit the termination element of the Route. By default, the start element and the termination element of a Route is the Resource itself. In case of a closed route, by default, the Resource returns to its original starting location.
   */
  @Override
  @JsonProperty("isClosedRoute")
  @JsonInclude(
      value = Include.CUSTOM,
      valueFilter = InlcusionFilter.DefaultBooleanTrueFilter.class
  )
  @Schema(
      description = "The isClosedRoute boolean describes if a Resource has to visit the termination element of the Route. By default, the start element and the termination element of a Route is the Resource itself. In case of a closed route, by default, the Resource returns to its original starting location.",
      name = "isClosedRoute",
      nullable = true,
      defaultValue = "true",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED
  )
  public boolean isClosedRoute() {
    WorkingHours.InitShim initShimVar = this.initShim;
    return initShimVar != null ? initShimVar.isClosedRoute() : this.isClosedRoute;
  }

  /**
   * An optional time offset applied to the route start. Shifts the effective departure time from the resource's home location, for example to account for vehicle preparation, warm-up, or loading time before the first stop.
   */
  @Override
  @JsonProperty("routeStartTimeHook")
  @JsonFormat(shape = Shape.STRING)
  @Schema(
      description = "An optional time offset applied to the route start. Shifts the effective departure time from the resource's home location, for example to account for vehicle preparation, warm-up, or loading time before the first stop.",
      name = "routeStartTimeHook",
      implementation = String.class,
      format = "duration",
      example = "PT30M",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED
  )
  public Optional<Duration> routeStartTimeHook() {
    return Optional.ofNullable(routeStartTimeHook);
  }

  /**
   * Pre-computed connections used exclusively during the construction hook phase. These connections override the default element connections for hook-related routing decisions, allowing special distance/time calculations during construction (e.g. depot-to-first-stop distances that differ from normal driving).
   */
  @Override
  @JsonProperty("hookElementConnections")
  @Schema(
      description = "Pre-computed connections used exclusively during the construction hook phase. These connections override the default element connections for hook-related routing decisions, allowing special distance/time calculations during construction (e.g. depot-to-first-stop distances that differ from normal driving).",
      name = "hookElementConnections",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED
  )
  public ImmutableList<ReducedNodeEdgeConnectorItem> hookElementConnections() {
    return hookElementConnections;
  }

  /**
   * If true, this resource operates in service-hub mode during this working hour: instead of the resource traveling to visit nodes, nodes are conceptually 'brought to' the resource's location. Useful for modeling stationary service points, reception desks, or warehouse processing stations.
   */
  @Override
  @JsonProperty("isLocalServiceHub")
  @Schema(
      description = "If true, this resource operates in service-hub mode during this working hour: instead of the resource traveling to visit nodes, nodes are conceptually 'brought to' the resource's location. Useful for modeling stationary service points, reception desks, or warehouse processing stations.",
      name = "isLocalServiceHub",
      nullable = true,
      defaultValue = "false",
      requiredMode = Schema.RequiredMode.NOT_REQUIRED
  )
  public Optional<Boolean> isLocalServiceHub() {
    return Optional.ofNullable(isLocalServiceHub);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractWorkingHours#begin() begin} attribute.
   * A shallow reference equality check is used on attribute value to prevent copying of similar value.
   * @param value A new value for begin
   * @return A modified copy of the {@code this} object
   */
  public final WorkingHours withBegin(Instant value) {
    if (this.begin == value) return this;
    Instant newValue = Objects.requireNonNull(value, "begin");
    return validate(new WorkingHours(
        newValue,
        this.end,
        this.zoneId,
        this.maxTime,
        this.maxDistance,
        this.stayOutCycleDefinition,
        this.startReductionTimeDefinition,
        this.startReductionTimePillarDefinition,
        this.startReductionTimeIncludeDefinition,
        this.localFlexTime,
        this.localPostFlexTime,
        this.localPostFlexTimeOnlyOnOvertime,
        this.maxLocalPillarAfterHoursTime,
        this.nodeColorCapacities,
        this.workingHoursConstraints,
        this.multiWorkingHoursConstraints,
        this.constructionHooks,
        this.qualifications,
        this.isAvailableForStay,
        this.isClosedRoute,
        this.routeStartTimeHook,
        this.hookElementConnections,
        this.isLocalServiceHub));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractWorkingHours#end() end} attribute.
   * A shallow reference equality check is used on attribute value to prevent copying of similar value.
   * @param value A new value for end
   * @return A modified copy of the {@code this} object
   */
  public final WorkingHours withEnd(Instant value) {
    if (this.end == value) return this;
    Instant newValue = Objects.requireNonNull(value, "end");
    return validate(new WorkingHours(
        this.begin,
        newValue,
        this.zoneId,
        this.maxTime,
        this.maxDistance,
        this.stayOutCycleDefinition,
        this.startReductionTimeDefinition,
        this.startReductionTimePillarDefinition,
        this.startReductionTimeIncludeDefinition,
        this.localFlexTime,
        this.localPostFlexTime,
        this.localPostFlexTimeOnlyOnOvertime,
        this.maxLocalPillarAfterHoursTime,
        this.nodeColorCapacities,
        this.workingHoursConstraints,
        this.multiWorkingHoursConstraints,
        this.constructionHooks,
        this.qualifications,
        this.isAvailableForStay,
        this.isClosedRoute,
        this.routeStartTimeHook,
        this.hookElementConnections,
        this.isLocalServiceHub));
  }

  private static final byte STAGE_INITIALIZING = -1;
  private static final byte STAGE_UNINITIALIZED = 0;
  private static final byte STAGE_INITIALIZED = 1;
  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractWorkingHours#zoneId() zoneId} attribute.
   * A shallow reference equality check is used on attribute value to prevent copying of similar value.
   * @param value A new value for zoneId
   * @return A modified copy of the {@code this} object
   */
  public final WorkingHours withZoneId(ZoneId value) {
    if (this.zoneId == value) return this;
    ZoneId newValue = Objects.requireNonNull(value, "zoneId");
    return validate(new WorkingHours(
        this.begin,
        this.end,
        newValue,
        this.maxTime,
        this.maxDistance,
        this.stayOutCycleDefinition,
        this.startReductionTimeDefinition,
        this.startReductionTimePillarDefinition,
        this.startReductionTimeIncludeDefinition,
        this.localFlexTime,
        this.localPostFlexTime,
        this.localPostFlexTimeOnlyOnOvertime,
        this.maxLocalPillarAfterHoursTime,
        this.nodeColorCapacities,
        this.workingHoursConstraints,
        this.multiWorkingHoursConstraints,
        this.constructionHooks,
        this.qualifications,
        this.isAvailableForStay,
        this.isClosedRoute,
        this.routeStartTimeHook,
        this.hookElementConnections,
        this.isLocalServiceHub));
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link AbstractOptimizationConfig.AbstractWorkingHours#maxTime() maxTime} attribute.
   * @param value The value for maxTime
   * @return A modified copy of {@code this} object
   */
  public final WorkingHours withMaxTime(Duration value) {
    @Nullable Duration newValue = Objects.requireNonNull(value, "maxTime");
    if (this.maxTime == newValue) return this;
    return validate(new WorkingHours(
        this.begin,
        this.end,
        this.zoneId,
        newValue,
        this.maxDistance,
        this.stayOutCycleDefinition,
        this.startReductionTimeDefinition,
        this.startReductionTimePillarDefinition,
        this.startReductionTimeIncludeDefinition,
        this.localFlexTime,
        this.localPostFlexTime,
        this.localPostFlexTimeOnlyOnOvertime,
        this.maxLocalPillarAfterHoursTime,
        this.nodeColorCapacities,
        this.workingHoursConstraints,
        this.multiWorkingHoursConstraints,
        this.constructionHooks,
        this.qualifications,
        this.isAvailableForStay,
        this.isClosedRoute,
        this.routeStartTimeHook,
        this.hookElementConnections,
        this.isLocalServiceHub));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractWorkingHours#maxTime() maxTime} attribute.
   * A shallow reference equality check is used on the unwrapped value to prevent copying of the same value.
   * @param optional A value for maxTime
   * @return A modified copy of {@code this} object
   */
  public final WorkingHours withMaxTime(Optional<? extends Duration> optional) {
    @Nullable Duration value = optional.orElse(null);
    if (this.maxTime == value) return this;
    return validate(new WorkingHours(
        this.begin,
        this.end,
        this.zoneId,
        value,
        this.maxDistance,
        this.stayOutCycleDefinition,
        this.startReductionTimeDefinition,
        this.startReductionTimePillarDefinition,
        this.startReductionTimeIncludeDefinition,
        this.localFlexTime,
        this.localPostFlexTime,
        this.localPostFlexTimeOnlyOnOvertime,
        this.maxLocalPillarAfterHoursTime,
        this.nodeColorCapacities,
        this.workingHoursConstraints,
        this.multiWorkingHoursConstraints,
        this.constructionHooks,
        this.qualifications,
        this.isAvailableForStay,
        this.isClosedRoute,
        this.routeStartTimeHook,
        this.hookElementConnections,
        this.isLocalServiceHub));
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link AbstractOptimizationConfig.AbstractWorkingHours#maxDistance() maxDistance} attribute.
   * @param value The value for maxDistance
   * @return A modified copy of {@code this} object
   */
  public final WorkingHours withMaxDistance(Quantity<Length> value) {
    @Nullable Quantity<Length> newValue = Objects.requireNonNull(value, "maxDistance");
    if (this.maxDistance == newValue) return this;
    return validate(new WorkingHours(
        this.begin,
        this.end,
        this.zoneId,
        this.maxTime,
        newValue,
        this.stayOutCycleDefinition,
        this.startReductionTimeDefinition,
        this.startReductionTimePillarDefinition,
        this.startReductionTimeIncludeDefinition,
        this.localFlexTime,
        this.localPostFlexTime,
        this.localPostFlexTimeOnlyOnOvertime,
        this.maxLocalPillarAfterHoursTime,
        this.nodeColorCapacities,
        this.workingHoursConstraints,
        this.multiWorkingHoursConstraints,
        this.constructionHooks,
        this.qualifications,
        this.isAvailableForStay,
        this.isClosedRoute,
        this.routeStartTimeHook,
        this.hookElementConnections,
        this.isLocalServiceHub));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractWorkingHours#maxDistance() maxDistance} attribute.
   * A shallow reference equality check is used on the unwrapped value to prevent copying of the same value.
   * @param optional A value for maxDistance
   * @return A modified copy of {@code this} object
   */
  public final WorkingHours withMaxDistance(Optional<? extends Quantity<Length>> optional) {
    @Nullable Quantity<Length> value = optional.orElse(null);
    if (this.maxDistance == value) return this;
    return validate(new WorkingHours(
        this.begin,
        this.end,
        this.zoneId,
        this.maxTime,
        value,
        this.stayOutCycleDefinition,
        this.startReductionTimeDefinition,
        this.startReductionTimePillarDefinition,
        this.startReductionTimeIncludeDefinition,
        this.localFlexTime,
        this.localPostFlexTime,
        this.localPostFlexTimeOnlyOnOvertime,
        this.maxLocalPillarAfterHoursTime,
        this.nodeColorCapacities,
        this.workingHoursConstraints,
        this.multiWorkingHoursConstraints,
        this.constructionHooks,
        this.qualifications,
        this.isAvailableForStay,
        this.isClosedRoute,
        this.routeStartTimeHook,
        this.hookElementConnections,
        this.isLocalServiceHub));
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link AbstractOptimizationConfig.AbstractWorkingHours#stayOutCycleDefinition() stayOutCycleDefinition} attribute.
   * @param value The value for stayOutCycleDefinition
   * @return A modified copy of {@code this} object
   */
  public final WorkingHours withStayOutCycleDefinition(StayOutCycleDefinition value) {
    @Nullable StayOutCycleDefinition newValue = Objects.requireNonNull(value, "stayOutCycleDefinition");
    if (this.stayOutCycleDefinition == newValue) return this;
    return validate(new WorkingHours(
        this.begin,
        this.end,
        this.zoneId,
        this.maxTime,
        this.maxDistance,
        newValue,
        this.startReductionTimeDefinition,
        this.startReductionTimePillarDefinition,
        this.startReductionTimeIncludeDefinition,
        this.localFlexTime,
        this.localPostFlexTime,
        this.localPostFlexTimeOnlyOnOvertime,
        this.maxLocalPillarAfterHoursTime,
        this.nodeColorCapacities,
        this.workingHoursConstraints,
        this.multiWorkingHoursConstraints,
        this.constructionHooks,
        this.qualifications,
        this.isAvailableForStay,
        this.isClosedRoute,
        this.routeStartTimeHook,
        this.hookElementConnections,
        this.isLocalServiceHub));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractWorkingHours#stayOutCycleDefinition() stayOutCycleDefinition} attribute.
   * A shallow reference equality check is used on the unwrapped value to prevent copying of the same value.
   * @param optional A value for stayOutCycleDefinition
   * @return A modified copy of {@code this} object
   */
  public final WorkingHours withStayOutCycleDefinition(Optional<? extends StayOutCycleDefinition> optional) {
    @Nullable StayOutCycleDefinition value = optional.orElse(null);
    if (this.stayOutCycleDefinition == value) return this;
    return validate(new WorkingHours(
        this.begin,
        this.end,
        this.zoneId,
        this.maxTime,
        this.maxDistance,
        value,
        this.startReductionTimeDefinition,
        this.startReductionTimePillarDefinition,
        this.startReductionTimeIncludeDefinition,
        this.localFlexTime,
        this.localPostFlexTime,
        this.localPostFlexTimeOnlyOnOvertime,
        this.maxLocalPillarAfterHoursTime,
        this.nodeColorCapacities,
        this.workingHoursConstraints,
        this.multiWorkingHoursConstraints,
        this.constructionHooks,
        this.qualifications,
        this.isAvailableForStay,
        this.isClosedRoute,
        this.routeStartTimeHook,
        this.hookElementConnections,
        this.isLocalServiceHub));
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link AbstractOptimizationConfig.AbstractWorkingHours#startReductionTimeDefinition() startReductionTimeDefinition} attribute.
   * @param value The value for startReductionTimeDefinition
   * @return A modified copy of {@code this} object
   */
  public final WorkingHours withStartReductionTimeDefinition(StartReductionTimeDefinition value) {
    @Nullable StartReductionTimeDefinition newValue = Objects.requireNonNull(value, "startReductionTimeDefinition");
    if (this.startReductionTimeDefinition == newValue) return this;
    return validate(new WorkingHours(
        this.begin,
        this.end,
        this.zoneId,
        this.maxTime,
        this.maxDistance,
        this.stayOutCycleDefinition,
        newValue,
        this.startReductionTimePillarDefinition,
        this.startReductionTimeIncludeDefinition,
        this.localFlexTime,
        this.localPostFlexTime,
        this.localPostFlexTimeOnlyOnOvertime,
        this.maxLocalPillarAfterHoursTime,
        this.nodeColorCapacities,
        this.workingHoursConstraints,
        this.multiWorkingHoursConstraints,
        this.constructionHooks,
        this.qualifications,
        this.isAvailableForStay,
        this.isClosedRoute,
        this.routeStartTimeHook,
        this.hookElementConnections,
        this.isLocalServiceHub));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractWorkingHours#startReductionTimeDefinition() startReductionTimeDefinition} attribute.
   * A shallow reference equality check is used on the unwrapped value to prevent copying of the same value.
   * @param optional A value for startReductionTimeDefinition
   * @return A modified copy of {@code this} object
   */
  public final WorkingHours withStartReductionTimeDefinition(Optional<? extends StartReductionTimeDefinition> optional) {
    @Nullable StartReductionTimeDefinition value = optional.orElse(null);
    if (this.startReductionTimeDefinition == value) return this;
    return validate(new WorkingHours(
        this.begin,
        this.end,
        this.zoneId,
        this.maxTime,
        this.maxDistance,
        this.stayOutCycleDefinition,
        value,
        this.startReductionTimePillarDefinition,
        this.startReductionTimeIncludeDefinition,
        this.localFlexTime,
        this.localPostFlexTime,
        this.localPostFlexTimeOnlyOnOvertime,
        this.maxLocalPillarAfterHoursTime,
        this.nodeColorCapacities,
        this.workingHoursConstraints,
        this.multiWorkingHoursConstraints,
        this.constructionHooks,
        this.qualifications,
        this.isAvailableForStay,
        this.isClosedRoute,
        this.routeStartTimeHook,
        this.hookElementConnections,
        this.isLocalServiceHub));
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link AbstractOptimizationConfig.AbstractWorkingHours#startReductionTimePillarDefinition() startReductionTimePillarDefinition} attribute.
   * @param value The value for startReductionTimePillarDefinition
   * @return A modified copy of {@code this} object
   */
  public final WorkingHours withStartReductionTimePillarDefinition(StartReductionTimePillarDefinition value) {
    @Nullable StartReductionTimePillarDefinition newValue = Objects.requireNonNull(value, "startReductionTimePillarDefinition");
    if (this.startReductionTimePillarDefinition == newValue) return this;
    return validate(new WorkingHours(
        this.begin,
        this.end,
        this.zoneId,
        this.maxTime,
        this.maxDistance,
        this.stayOutCycleDefinition,
        this.startReductionTimeDefinition,
        newValue,
        this.startReductionTimeIncludeDefinition,
        this.localFlexTime,
        this.localPostFlexTime,
        this.localPostFlexTimeOnlyOnOvertime,
        this.maxLocalPillarAfterHoursTime,
        this.nodeColorCapacities,
        this.workingHoursConstraints,
        this.multiWorkingHoursConstraints,
        this.constructionHooks,
        this.qualifications,
        this.isAvailableForStay,
        this.isClosedRoute,
        this.routeStartTimeHook,
        this.hookElementConnections,
        this.isLocalServiceHub));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractWorkingHours#startReductionTimePillarDefinition() startReductionTimePillarDefinition} attribute.
   * A shallow reference equality check is used on the unwrapped value to prevent copying of the same value.
   * @param optional A value for startReductionTimePillarDefinition
   * @return A modified copy of {@code this} object
   */
  public final WorkingHours withStartReductionTimePillarDefinition(Optional<? extends StartReductionTimePillarDefinition> optional) {
    @Nullable StartReductionTimePillarDefinition value = optional.orElse(null);
    if (this.startReductionTimePillarDefinition == value) return this;
    return validate(new WorkingHours(
        this.begin,
        this.end,
        this.zoneId,
        this.maxTime,
        this.maxDistance,
        this.stayOutCycleDefinition,
        this.startReductionTimeDefinition,
        value,
        this.startReductionTimeIncludeDefinition,
        this.localFlexTime,
        this.localPostFlexTime,
        this.localPostFlexTimeOnlyOnOvertime,
        this.maxLocalPillarAfterHoursTime,
        this.nodeColorCapacities,
        this.workingHoursConstraints,
        this.multiWorkingHoursConstraints,
        this.constructionHooks,
        this.qualifications,
        this.isAvailableForStay,
        this.isClosedRoute,
        this.routeStartTimeHook,
        this.hookElementConnections,
        this.isLocalServiceHub));
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link AbstractOptimizationConfig.AbstractWorkingHours#startReductionTimeIncludeDefinition() startReductionTimeIncludeDefinition} attribute.
   * @param value The value for startReductionTimeIncludeDefinition
   * @return A modified copy of {@code this} object
   */
  public final WorkingHours withStartReductionTimeIncludeDefinition(StartReductionTimeIncludeDefinition value) {
    @Nullable StartReductionTimeIncludeDefinition newValue = Objects.requireNonNull(value, "startReductionTimeIncludeDefinition");
    if (this.startReductionTimeIncludeDefinition == newValue) return this;
    return validate(new WorkingHours(
        this.begin,
        this.end,
        this.zoneId,
        this.maxTime,
        this.maxDistance,
        this.stayOutCycleDefinition,
        this.startReductionTimeDefinition,
        this.startReductionTimePillarDefinition,
        newValue,
        this.localFlexTime,
        this.localPostFlexTime,
        this.localPostFlexTimeOnlyOnOvertime,
        this.maxLocalPillarAfterHoursTime,
        this.nodeColorCapacities,
        this.workingHoursConstraints,
        this.multiWorkingHoursConstraints,
        this.constructionHooks,
        this.qualifications,
        this.isAvailableForStay,
        this.isClosedRoute,
        this.routeStartTimeHook,
        this.hookElementConnections,
        this.isLocalServiceHub));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractWorkingHours#startReductionTimeIncludeDefinition() startReductionTimeIncludeDefinition} attribute.
   * A shallow reference equality check is used on the unwrapped value to prevent copying of the same value.
   * @param optional A value for startReductionTimeIncludeDefinition
   * @return A modified copy of {@code this} object
   */
  public final WorkingHours withStartReductionTimeIncludeDefinition(Optional<? extends StartReductionTimeIncludeDefinition> optional) {
    @Nullable StartReductionTimeIncludeDefinition value = optional.orElse(null);
    if (this.startReductionTimeIncludeDefinition == value) return this;
    return validate(new WorkingHours(
        this.begin,
        this.end,
        this.zoneId,
        this.maxTime,
        this.maxDistance,
        this.stayOutCycleDefinition,
        this.startReductionTimeDefinition,
        this.startReductionTimePillarDefinition,
        value,
        this.localFlexTime,
        this.localPostFlexTime,
        this.localPostFlexTimeOnlyOnOvertime,
        this.maxLocalPillarAfterHoursTime,
        this.nodeColorCapacities,
        this.workingHoursConstraints,
        this.multiWorkingHoursConstraints,
        this.constructionHooks,
        this.qualifications,
        this.isAvailableForStay,
        this.isClosedRoute,
        this.routeStartTimeHook,
        this.hookElementConnections,
        this.isLocalServiceHub));
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link AbstractOptimizationConfig.AbstractWorkingHours#localFlexTime() localFlexTime} attribute.
   * @param value The value for localFlexTime
   * @return A modified copy of {@code this} object
   */
  public final WorkingHours withLocalFlexTime(Duration value) {
    @Nullable Duration newValue = Objects.requireNonNull(value, "localFlexTime");
    if (this.localFlexTime == newValue) return this;
    return validate(new WorkingHours(
        this.begin,
        this.end,
        this.zoneId,
        this.maxTime,
        this.maxDistance,
        this.stayOutCycleDefinition,
        this.startReductionTimeDefinition,
        this.startReductionTimePillarDefinition,
        this.startReductionTimeIncludeDefinition,
        newValue,
        this.localPostFlexTime,
        this.localPostFlexTimeOnlyOnOvertime,
        this.maxLocalPillarAfterHoursTime,
        this.nodeColorCapacities,
        this.workingHoursConstraints,
        this.multiWorkingHoursConstraints,
        this.constructionHooks,
        this.qualifications,
        this.isAvailableForStay,
        this.isClosedRoute,
        this.routeStartTimeHook,
        this.hookElementConnections,
        this.isLocalServiceHub));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractWorkingHours#localFlexTime() localFlexTime} attribute.
   * A shallow reference equality check is used on the unwrapped value to prevent copying of the same value.
   * @param optional A value for localFlexTime
   * @return A modified copy of {@code this} object
   */
  public final WorkingHours withLocalFlexTime(Optional<? extends Duration> optional) {
    @Nullable Duration value = optional.orElse(null);
    if (this.localFlexTime == value) return this;
    return validate(new WorkingHours(
        this.begin,
        this.end,
        this.zoneId,
        this.maxTime,
        this.maxDistance,
        this.stayOutCycleDefinition,
        this.startReductionTimeDefinition,
        this.startReductionTimePillarDefinition,
        this.startReductionTimeIncludeDefinition,
        value,
        this.localPostFlexTime,
        this.localPostFlexTimeOnlyOnOvertime,
        this.maxLocalPillarAfterHoursTime,
        this.nodeColorCapacities,
        this.workingHoursConstraints,
        this.multiWorkingHoursConstraints,
        this.constructionHooks,
        this.qualifications,
        this.isAvailableForStay,
        this.isClosedRoute,
        this.routeStartTimeHook,
        this.hookElementConnections,
        this.isLocalServiceHub));
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link AbstractOptimizationConfig.AbstractWorkingHours#localPostFlexTime() localPostFlexTime} attribute.
   * @param value The value for localPostFlexTime
   * @return A modified copy of {@code this} object
   */
  public final WorkingHours withLocalPostFlexTime(Duration value) {
    @Nullable Duration newValue = Objects.requireNonNull(value, "localPostFlexTime");
    if (this.localPostFlexTime == newValue) return this;
    return validate(new WorkingHours(
        this.begin,
        this.end,
        this.zoneId,
        this.maxTime,
        this.maxDistance,
        this.stayOutCycleDefinition,
        this.startReductionTimeDefinition,
        this.startReductionTimePillarDefinition,
        this.startReductionTimeIncludeDefinition,
        this.localFlexTime,
        newValue,
        this.localPostFlexTimeOnlyOnOvertime,
        this.maxLocalPillarAfterHoursTime,
        this.nodeColorCapacities,
        this.workingHoursConstraints,
        this.multiWorkingHoursConstraints,
        this.constructionHooks,
        this.qualifications,
        this.isAvailableForStay,
        this.isClosedRoute,
        this.routeStartTimeHook,
        this.hookElementConnections,
        this.isLocalServiceHub));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractWorkingHours#localPostFlexTime() localPostFlexTime} attribute.
   * A shallow reference equality check is used on the unwrapped value to prevent copying of the same value.
   * @param optional A value for localPostFlexTime
   * @return A modified copy of {@code this} object
   */
  public final WorkingHours withLocalPostFlexTime(Optional<? extends Duration> optional) {
    @Nullable Duration value = optional.orElse(null);
    if (this.localPostFlexTime == value) return this;
    return validate(new WorkingHours(
        this.begin,
        this.end,
        this.zoneId,
        this.maxTime,
        this.maxDistance,
        this.stayOutCycleDefinition,
        this.startReductionTimeDefinition,
        this.startReductionTimePillarDefinition,
        this.startReductionTimeIncludeDefinition,
        this.localFlexTime,
        value,
        this.localPostFlexTimeOnlyOnOvertime,
        this.maxLocalPillarAfterHoursTime,
        this.nodeColorCapacities,
        this.workingHoursConstraints,
        this.multiWorkingHoursConstraints,
        this.constructionHooks,
        this.qualifications,
        this.isAvailableForStay,
        this.isClosedRoute,
        this.routeStartTimeHook,
        this.hookElementConnections,
        this.isLocalServiceHub));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractWorkingHours#localPostFlexTimeOnlyOnOvertime() localPostFlexTimeOnlyOnOvertime} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param value A new value for localPostFlexTimeOnlyOnOvertime
   * @return A modified copy of the {@code this} object
   */
  public final WorkingHours withLocalPostFlexTimeOnlyOnOvertime(boolean value) {
    if (this.localPostFlexTimeOnlyOnOvertime == value) return this;
    return validate(new WorkingHours(
        this.begin,
        this.end,
        this.zoneId,
        this.maxTime,
        this.maxDistance,
        this.stayOutCycleDefinition,
        this.startReductionTimeDefinition,
        this.startReductionTimePillarDefinition,
        this.startReductionTimeIncludeDefinition,
        this.localFlexTime,
        this.localPostFlexTime,
        value,
        this.maxLocalPillarAfterHoursTime,
        this.nodeColorCapacities,
        this.workingHoursConstraints,
        this.multiWorkingHoursConstraints,
        this.constructionHooks,
        this.qualifications,
        this.isAvailableForStay,
        this.isClosedRoute,
        this.routeStartTimeHook,
        this.hookElementConnections,
        this.isLocalServiceHub));
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link AbstractOptimizationConfig.AbstractWorkingHours#maxLocalPillarAfterHoursTime() maxLocalPillarAfterHoursTime} attribute.
   * @param value The value for maxLocalPillarAfterHoursTime
   * @return A modified copy of {@code this} object
   */
  public final WorkingHours withMaxLocalPillarAfterHoursTime(Duration value) {
    @Nullable Duration newValue = Objects.requireNonNull(value, "maxLocalPillarAfterHoursTime");
    if (this.maxLocalPillarAfterHoursTime == newValue) return this;
    return validate(new WorkingHours(
        this.begin,
        this.end,
        this.zoneId,
        this.maxTime,
        this.maxDistance,
        this.stayOutCycleDefinition,
        this.startReductionTimeDefinition,
        this.startReductionTimePillarDefinition,
        this.startReductionTimeIncludeDefinition,
        this.localFlexTime,
        this.localPostFlexTime,
        this.localPostFlexTimeOnlyOnOvertime,
        newValue,
        this.nodeColorCapacities,
        this.workingHoursConstraints,
        this.multiWorkingHoursConstraints,
        this.constructionHooks,
        this.qualifications,
        this.isAvailableForStay,
        this.isClosedRoute,
        this.routeStartTimeHook,
        this.hookElementConnections,
        this.isLocalServiceHub));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractWorkingHours#maxLocalPillarAfterHoursTime() maxLocalPillarAfterHoursTime} attribute.
   * A shallow reference equality check is used on the unwrapped value to prevent copying of the same value.
   * @param optional A value for maxLocalPillarAfterHoursTime
   * @return A modified copy of {@code this} object
   */
  public final WorkingHours withMaxLocalPillarAfterHoursTime(Optional<? extends Duration> optional) {
    @Nullable Duration value = optional.orElse(null);
    if (this.maxLocalPillarAfterHoursTime == value) return this;
    return validate(new WorkingHours(
        this.begin,
        this.end,
        this.zoneId,
        this.maxTime,
        this.maxDistance,
        this.stayOutCycleDefinition,
        this.startReductionTimeDefinition,
        this.startReductionTimePillarDefinition,
        this.startReductionTimeIncludeDefinition,
        this.localFlexTime,
        this.localPostFlexTime,
        this.localPostFlexTimeOnlyOnOvertime,
        value,
        this.nodeColorCapacities,
        this.workingHoursConstraints,
        this.multiWorkingHoursConstraints,
        this.constructionHooks,
        this.qualifications,
        this.isAvailableForStay,
        this.isClosedRoute,
        this.routeStartTimeHook,
        this.hookElementConnections,
        this.isLocalServiceHub));
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link AbstractOptimizationConfig.AbstractWorkingHours#nodeColorCapacities() nodeColorCapacities} attribute.
   * @param value The value for nodeColorCapacities
   * @return A modified copy of {@code this} object
   */
  public final WorkingHours withNodeColorCapacities(List<NodeColorCapacity> value) {
    @Nullable List<NodeColorCapacity> newValue = Objects.requireNonNull(value, "nodeColorCapacities");
    if (this.nodeColorCapacities == newValue) return this;
    return validate(new WorkingHours(
        this.begin,
        this.end,
        this.zoneId,
        this.maxTime,
        this.maxDistance,
        this.stayOutCycleDefinition,
        this.startReductionTimeDefinition,
        this.startReductionTimePillarDefinition,
        this.startReductionTimeIncludeDefinition,
        this.localFlexTime,
        this.localPostFlexTime,
        this.localPostFlexTimeOnlyOnOvertime,
        this.maxLocalPillarAfterHoursTime,
        newValue,
        this.workingHoursConstraints,
        this.multiWorkingHoursConstraints,
        this.constructionHooks,
        this.qualifications,
        this.isAvailableForStay,
        this.isClosedRoute,
        this.routeStartTimeHook,
        this.hookElementConnections,
        this.isLocalServiceHub));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractWorkingHours#nodeColorCapacities() nodeColorCapacities} attribute.
   * A shallow reference equality check is used on the unwrapped value to prevent copying of the same value.
   * @param optional A value for nodeColorCapacities
   * @return A modified copy of {@code this} object
   */
  public final WorkingHours withNodeColorCapacities(Optional<? extends List<NodeColorCapacity>> optional) {
    @Nullable List<NodeColorCapacity> value = optional.orElse(null);
    if (this.nodeColorCapacities == value) return this;
    return validate(new WorkingHours(
        this.begin,
        this.end,
        this.zoneId,
        this.maxTime,
        this.maxDistance,
        this.stayOutCycleDefinition,
        this.startReductionTimeDefinition,
        this.startReductionTimePillarDefinition,
        this.startReductionTimeIncludeDefinition,
        this.localFlexTime,
        this.localPostFlexTime,
        this.localPostFlexTimeOnlyOnOvertime,
        this.maxLocalPillarAfterHoursTime,
        value,
        this.workingHoursConstraints,
        this.multiWorkingHoursConstraints,
        this.constructionHooks,
        this.qualifications,
        this.isAvailableForStay,
        this.isClosedRoute,
        this.routeStartTimeHook,
        this.hookElementConnections,
        this.isLocalServiceHub));
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link AbstractOptimizationConfig.AbstractWorkingHours#workingHoursConstraints() workingHoursConstraints} attribute.
   * @param value The value for workingHoursConstraints
   * @return A modified copy of {@code this} object
   */
  public final WorkingHours withWorkingHoursConstraints(List<Constraint> value) {
    @Nullable List<Constraint> newValue = Objects.requireNonNull(value, "workingHoursConstraints");
    if (this.workingHoursConstraints == newValue) return this;
    return validate(new WorkingHours(
        this.begin,
        this.end,
        this.zoneId,
        this.maxTime,
        this.maxDistance,
        this.stayOutCycleDefinition,
        this.startReductionTimeDefinition,
        this.startReductionTimePillarDefinition,
        this.startReductionTimeIncludeDefinition,
        this.localFlexTime,
        this.localPostFlexTime,
        this.localPostFlexTimeOnlyOnOvertime,
        this.maxLocalPillarAfterHoursTime,
        this.nodeColorCapacities,
        newValue,
        this.multiWorkingHoursConstraints,
        this.constructionHooks,
        this.qualifications,
        this.isAvailableForStay,
        this.isClosedRoute,
        this.routeStartTimeHook,
        this.hookElementConnections,
        this.isLocalServiceHub));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractWorkingHours#workingHoursConstraints() workingHoursConstraints} attribute.
   * A shallow reference equality check is used on the unwrapped value to prevent copying of the same value.
   * @param optional A value for workingHoursConstraints
   * @return A modified copy of {@code this} object
   */
  public final WorkingHours withWorkingHoursConstraints(Optional<? extends List<Constraint>> optional) {
    @Nullable List<Constraint> value = optional.orElse(null);
    if (this.workingHoursConstraints == value) return this;
    return validate(new WorkingHours(
        this.begin,
        this.end,
        this.zoneId,
        this.maxTime,
        this.maxDistance,
        this.stayOutCycleDefinition,
        this.startReductionTimeDefinition,
        this.startReductionTimePillarDefinition,
        this.startReductionTimeIncludeDefinition,
        this.localFlexTime,
        this.localPostFlexTime,
        this.localPostFlexTimeOnlyOnOvertime,
        this.maxLocalPillarAfterHoursTime,
        this.nodeColorCapacities,
        value,
        this.multiWorkingHoursConstraints,
        this.constructionHooks,
        this.qualifications,
        this.isAvailableForStay,
        this.isClosedRoute,
        this.routeStartTimeHook,
        this.hookElementConnections,
        this.isLocalServiceHub));
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link AbstractOptimizationConfig.AbstractWorkingHours#multiWorkingHoursConstraints() multiWorkingHoursConstraints} attribute.
   * @param value The value for multiWorkingHoursConstraints
   * @return A modified copy of {@code this} object
   */
  public final WorkingHours withMultiWorkingHoursConstraints(List<Constraint> value) {
    @Nullable List<Constraint> newValue = Objects.requireNonNull(value, "multiWorkingHoursConstraints");
    if (this.multiWorkingHoursConstraints == newValue) return this;
    return validate(new WorkingHours(
        this.begin,
        this.end,
        this.zoneId,
        this.maxTime,
        this.maxDistance,
        this.stayOutCycleDefinition,
        this.startReductionTimeDefinition,
        this.startReductionTimePillarDefinition,
        this.startReductionTimeIncludeDefinition,
        this.localFlexTime,
        this.localPostFlexTime,
        this.localPostFlexTimeOnlyOnOvertime,
        this.maxLocalPillarAfterHoursTime,
        this.nodeColorCapacities,
        this.workingHoursConstraints,
        newValue,
        this.constructionHooks,
        this.qualifications,
        this.isAvailableForStay,
        this.isClosedRoute,
        this.routeStartTimeHook,
        this.hookElementConnections,
        this.isLocalServiceHub));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractWorkingHours#multiWorkingHoursConstraints() multiWorkingHoursConstraints} attribute.
   * A shallow reference equality check is used on the unwrapped value to prevent copying of the same value.
   * @param optional A value for multiWorkingHoursConstraints
   * @return A modified copy of {@code this} object
   */
  public final WorkingHours withMultiWorkingHoursConstraints(Optional<? extends List<Constraint>> optional) {
    @Nullable List<Constraint> value = optional.orElse(null);
    if (this.multiWorkingHoursConstraints == value) return this;
    return validate(new WorkingHours(
        this.begin,
        this.end,
        this.zoneId,
        this.maxTime,
        this.maxDistance,
        this.stayOutCycleDefinition,
        this.startReductionTimeDefinition,
        this.startReductionTimePillarDefinition,
        this.startReductionTimeIncludeDefinition,
        this.localFlexTime,
        this.localPostFlexTime,
        this.localPostFlexTimeOnlyOnOvertime,
        this.maxLocalPillarAfterHoursTime,
        this.nodeColorCapacities,
        this.workingHoursConstraints,
        value,
        this.constructionHooks,
        this.qualifications,
        this.isAvailableForStay,
        this.isClosedRoute,
        this.routeStartTimeHook,
        this.hookElementConnections,
        this.isLocalServiceHub));
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link AbstractOptimizationConfig.AbstractWorkingHours#constructionHooks() constructionHooks} attribute.
   * @param value The value for constructionHooks
   * @return A modified copy of {@code this} object
   */
  public final WorkingHours withConstructionHooks(List<ConstructionHook> value) {
    @Nullable List<ConstructionHook> newValue = Objects.requireNonNull(value, "constructionHooks");
    if (this.constructionHooks == newValue) return this;
    return validate(new WorkingHours(
        this.begin,
        this.end,
        this.zoneId,
        this.maxTime,
        this.maxDistance,
        this.stayOutCycleDefinition,
        this.startReductionTimeDefinition,
        this.startReductionTimePillarDefinition,
        this.startReductionTimeIncludeDefinition,
        this.localFlexTime,
        this.localPostFlexTime,
        this.localPostFlexTimeOnlyOnOvertime,
        this.maxLocalPillarAfterHoursTime,
        this.nodeColorCapacities,
        this.workingHoursConstraints,
        this.multiWorkingHoursConstraints,
        newValue,
        this.qualifications,
        this.isAvailableForStay,
        this.isClosedRoute,
        this.routeStartTimeHook,
        this.hookElementConnections,
        this.isLocalServiceHub));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractWorkingHours#constructionHooks() constructionHooks} attribute.
   * A shallow reference equality check is used on the unwrapped value to prevent copying of the same value.
   * @param optional A value for constructionHooks
   * @return A modified copy of {@code this} object
   */
  public final WorkingHours withConstructionHooks(Optional<? extends List<ConstructionHook>> optional) {
    @Nullable List<ConstructionHook> value = optional.orElse(null);
    if (this.constructionHooks == value) return this;
    return validate(new WorkingHours(
        this.begin,
        this.end,
        this.zoneId,
        this.maxTime,
        this.maxDistance,
        this.stayOutCycleDefinition,
        this.startReductionTimeDefinition,
        this.startReductionTimePillarDefinition,
        this.startReductionTimeIncludeDefinition,
        this.localFlexTime,
        this.localPostFlexTime,
        this.localPostFlexTimeOnlyOnOvertime,
        this.maxLocalPillarAfterHoursTime,
        this.nodeColorCapacities,
        this.workingHoursConstraints,
        this.multiWorkingHoursConstraints,
        value,
        this.qualifications,
        this.isAvailableForStay,
        this.isClosedRoute,
        this.routeStartTimeHook,
        this.hookElementConnections,
        this.isLocalServiceHub));
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link AbstractOptimizationConfig.AbstractWorkingHours#qualifications() qualifications} attribute.
   * @param value The value for qualifications
   * @return A modified copy of {@code this} object
   */
  public final WorkingHours withQualifications(List<Qualification> value) {
    @Nullable List<Qualification> newValue = Objects.requireNonNull(value, "qualifications");
    if (this.qualifications == newValue) return this;
    return validate(new WorkingHours(
        this.begin,
        this.end,
        this.zoneId,
        this.maxTime,
        this.maxDistance,
        this.stayOutCycleDefinition,
        this.startReductionTimeDefinition,
        this.startReductionTimePillarDefinition,
        this.startReductionTimeIncludeDefinition,
        this.localFlexTime,
        this.localPostFlexTime,
        this.localPostFlexTimeOnlyOnOvertime,
        this.maxLocalPillarAfterHoursTime,
        this.nodeColorCapacities,
        this.workingHoursConstraints,
        this.multiWorkingHoursConstraints,
        this.constructionHooks,
        newValue,
        this.isAvailableForStay,
        this.isClosedRoute,
        this.routeStartTimeHook,
        this.hookElementConnections,
        this.isLocalServiceHub));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractWorkingHours#qualifications() qualifications} attribute.
   * A shallow reference equality check is used on the unwrapped value to prevent copying of the same value.
   * @param optional A value for qualifications
   * @return A modified copy of {@code this} object
   */
  public final WorkingHours withQualifications(Optional<? extends List<Qualification>> optional) {
    @Nullable List<Qualification> value = optional.orElse(null);
    if (this.qualifications == value) return this;
    return validate(new WorkingHours(
        this.begin,
        this.end,
        this.zoneId,
        this.maxTime,
        this.maxDistance,
        this.stayOutCycleDefinition,
        this.startReductionTimeDefinition,
        this.startReductionTimePillarDefinition,
        this.startReductionTimeIncludeDefinition,
        this.localFlexTime,
        this.localPostFlexTime,
        this.localPostFlexTimeOnlyOnOvertime,
        this.maxLocalPillarAfterHoursTime,
        this.nodeColorCapacities,
        this.workingHoursConstraints,
        this.multiWorkingHoursConstraints,
        this.constructionHooks,
        value,
        this.isAvailableForStay,
        this.isClosedRoute,
        this.routeStartTimeHook,
        this.hookElementConnections,
        this.isLocalServiceHub));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractWorkingHours#isAvailableForStay() isAvailableForStay} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param value A new value for isAvailableForStay
   * @return A modified copy of the {@code this} object
   */
  public final WorkingHours withIsAvailableForStay(boolean value) {
    if (this.isAvailableForStay == value) return this;
    return validate(new WorkingHours(
        this.begin,
        this.end,
        this.zoneId,
        this.maxTime,
        this.maxDistance,
        this.stayOutCycleDefinition,
        this.startReductionTimeDefinition,
        this.startReductionTimePillarDefinition,
        this.startReductionTimeIncludeDefinition,
        this.localFlexTime,
        this.localPostFlexTime,
        this.localPostFlexTimeOnlyOnOvertime,
        this.maxLocalPillarAfterHoursTime,
        this.nodeColorCapacities,
        this.workingHoursConstraints,
        this.multiWorkingHoursConstraints,
        this.constructionHooks,
        this.qualifications,
        value,
        this.isClosedRoute,
        this.routeStartTimeHook,
        this.hookElementConnections,
        this.isLocalServiceHub));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AbstractOptimizationConfig.AbstractWorkingHours#isClosedRoute() isClosedRoute} attribute.
   * A value strict bits equality used to compare attribute values.
   * @param value A new value for isClosedRoute
   * @return A modified copy of the {@code this} object
   */
  public final WorkingHours withIsClosedRoute(boolean value) {
    if (this.isClosedRoute == value) return this;
    return validate(new WorkingHours(
        this.begin,
        this.end,
        this.zoneId,
        this.maxTime,
        this.maxDistance,
        this.stayOutCycleDefinition,
        this.startReductionTimeDefinition,
        this.startReductionTimePillarDefinition,
        this.startReductionTimeIncludeDefinition,
        this.localFlexTime,
        this.localPostFlexTime,
        this.localPostFlexTimeOnlyOnOvertime,
        this.maxLocalPillarAfterHoursTime,
        this.nodeColorCapacities,
        this.workingHoursConstraints,
        this.multiWorkingHoursConstraints,
        this.constructionHooks,
        this.qualifications,
        this.isAvailableForStay,
        value,
        this.routeStartTimeHook,
        this.hookElementConnections,
        this.isLocalServiceHub));
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link AbstractOptimizationConfig.AbstractWorkingHours#routeStartTimeHook() routeStartTimeHook} attribute.
   * @param value The value for routeStartTimeHook
   * @return A modified copy of {@code this} object
   */
  public final WorkingHours withRouteStartTimeHook(Duration value) {
    @Nullable Duration newValue = Objects.requireNonNull(value, "routeStartTimeHook");
    if (this.routeStartTimeHook == newValue) return this;
    return validate(new WorkingHours(
        this.begin,
        this.end,
        this.zoneId,
        this.maxTime,
        this.maxDistance,
        this.stayOutCycleDefinition,
        this.startReductionTimeDefinition,
        this.startReductionTimePillarDefinition,
        this.startReductionTimeIncludeDefinition,
        this.localFlexTime,
        this.localPostFlexTime,
        this.localPostFlexTimeOnlyOnOvertime,
        this.maxLocalPillarAfterHoursTime,
        this.nodeColorCapacities,
        this.workingHoursConstraints,
        this.multiWorkingHoursConstraints,
        this.constructionHooks,
        this.qualifications,
        this.isAvailableForStay,
        this.isClosedRoute,
        newValue,
        this.hookElementConnections,
        this.isLocalServiceHub));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractWorkingHours#routeStartTimeHook() routeStartTimeHook} attribute.
   * A shallow reference equality check is used on the unwrapped value to prevent copying of the same value.
   * @param optional A value for routeStartTimeHook
   * @return A modified copy of {@code this} object
   */
  public final WorkingHours withRouteStartTimeHook(Optional<? extends Duration> optional) {
    @Nullable Duration value = optional.orElse(null);
    if (this.routeStartTimeHook == value) return this;
    return validate(new WorkingHours(
        this.begin,
        this.end,
        this.zoneId,
        this.maxTime,
        this.maxDistance,
        this.stayOutCycleDefinition,
        this.startReductionTimeDefinition,
        this.startReductionTimePillarDefinition,
        this.startReductionTimeIncludeDefinition,
        this.localFlexTime,
        this.localPostFlexTime,
        this.localPostFlexTimeOnlyOnOvertime,
        this.maxLocalPillarAfterHoursTime,
        this.nodeColorCapacities,
        this.workingHoursConstraints,
        this.multiWorkingHoursConstraints,
        this.constructionHooks,
        this.qualifications,
        this.isAvailableForStay,
        this.isClosedRoute,
        value,
        this.hookElementConnections,
        this.isLocalServiceHub));
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractOptimizationConfig.AbstractWorkingHours#hookElementConnections() hookElementConnections}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final WorkingHours withHookElementConnections(ReducedNodeEdgeConnectorItem... elements) {
    ImmutableList<ReducedNodeEdgeConnectorItem> newValue = ImmutableList.copyOf(elements);
    return validate(new WorkingHours(
        this.begin,
        this.end,
        this.zoneId,
        this.maxTime,
        this.maxDistance,
        this.stayOutCycleDefinition,
        this.startReductionTimeDefinition,
        this.startReductionTimePillarDefinition,
        this.startReductionTimeIncludeDefinition,
        this.localFlexTime,
        this.localPostFlexTime,
        this.localPostFlexTimeOnlyOnOvertime,
        this.maxLocalPillarAfterHoursTime,
        this.nodeColorCapacities,
        this.workingHoursConstraints,
        this.multiWorkingHoursConstraints,
        this.constructionHooks,
        this.qualifications,
        this.isAvailableForStay,
        this.isClosedRoute,
        this.routeStartTimeHook,
        newValue,
        this.isLocalServiceHub));
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link AbstractOptimizationConfig.AbstractWorkingHours#hookElementConnections() hookElementConnections}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of hookElementConnections elements to set
   * @return A modified copy of {@code this} object
   */
  public final WorkingHours withHookElementConnections(Iterable<? extends ReducedNodeEdgeConnectorItem> elements) {
    if (this.hookElementConnections == elements) return this;
    ImmutableList<ReducedNodeEdgeConnectorItem> newValue = ImmutableList.copyOf(elements);
    return validate(new WorkingHours(
        this.begin,
        this.end,
        this.zoneId,
        this.maxTime,
        this.maxDistance,
        this.stayOutCycleDefinition,
        this.startReductionTimeDefinition,
        this.startReductionTimePillarDefinition,
        this.startReductionTimeIncludeDefinition,
        this.localFlexTime,
        this.localPostFlexTime,
        this.localPostFlexTimeOnlyOnOvertime,
        this.maxLocalPillarAfterHoursTime,
        this.nodeColorCapacities,
        this.workingHoursConstraints,
        this.multiWorkingHoursConstraints,
        this.constructionHooks,
        this.qualifications,
        this.isAvailableForStay,
        this.isClosedRoute,
        this.routeStartTimeHook,
        newValue,
        this.isLocalServiceHub));
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link AbstractOptimizationConfig.AbstractWorkingHours#isLocalServiceHub() isLocalServiceHub} attribute.
   * @param value The value for isLocalServiceHub
   * @return A modified copy of {@code this} object
   */
  public final WorkingHours withIsLocalServiceHub(boolean value) {
    @Nullable Boolean newValue = value;
    if (Objects.equals(this.isLocalServiceHub, newValue)) return this;
    return validate(new WorkingHours(
        this.begin,
        this.end,
        this.zoneId,
        this.maxTime,
        this.maxDistance,
        this.stayOutCycleDefinition,
        this.startReductionTimeDefinition,
        this.startReductionTimePillarDefinition,
        this.startReductionTimeIncludeDefinition,
        this.localFlexTime,
        this.localPostFlexTime,
        this.localPostFlexTimeOnlyOnOvertime,
        this.maxLocalPillarAfterHoursTime,
        this.nodeColorCapacities,
        this.workingHoursConstraints,
        this.multiWorkingHoursConstraints,
        this.constructionHooks,
        this.qualifications,
        this.isAvailableForStay,
        this.isClosedRoute,
        this.routeStartTimeHook,
        this.hookElementConnections,
        newValue));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link AbstractOptimizationConfig.AbstractWorkingHours#isLocalServiceHub() isLocalServiceHub} attribute.
   * An equality check is used on attribute value to prevent copying of similar value.
   * @param optional A value for isLocalServiceHub
   * @return A modified copy of {@code this} object
   */
  public final WorkingHours withIsLocalServiceHub(Optional<Boolean> optional) {
    @Nullable Boolean value = optional.orElse(null);
    if (Objects.equals(this.isLocalServiceHub, value)) return this;
    return validate(new WorkingHours(
        this.begin,
        this.end,
        this.zoneId,
        this.maxTime,
        this.maxDistance,
        this.stayOutCycleDefinition,
        this.startReductionTimeDefinition,
        this.startReductionTimePillarDefinition,
        this.startReductionTimeIncludeDefinition,
        this.localFlexTime,
        this.localPostFlexTime,
        this.localPostFlexTimeOnlyOnOvertime,
        this.maxLocalPillarAfterHoursTime,
        this.nodeColorCapacities,
        this.workingHoursConstraints,
        this.multiWorkingHoursConstraints,
        this.constructionHooks,
        this.qualifications,
        this.isAvailableForStay,
        this.isClosedRoute,
        this.routeStartTimeHook,
        this.hookElementConnections,
        value));
  }

  /**
   * This instance is equal to all instances of {@code WorkingHours} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof WorkingHours
        && equalsByValue((WorkingHours) another);
  }

  private boolean equalsByValue(WorkingHours another) {
    return begin.equals(another.begin)
        && end.equals(another.end)
        && zoneId.equals(another.zoneId)
        && Objects.equals(maxTime, another.maxTime)
        && Objects.equals(maxDistance, another.maxDistance)
        && Objects.equals(stayOutCycleDefinition, another.stayOutCycleDefinition)
        && Objects.equals(startReductionTimeDefinition, another.startReductionTimeDefinition)
        && Objects.equals(startReductionTimePillarDefinition, another.startReductionTimePillarDefinition)
        && Objects.equals(startReductionTimeIncludeDefinition, another.startReductionTimeIncludeDefinition)
        && Objects.equals(localFlexTime, another.localFlexTime)
        && Objects.equals(localPostFlexTime, another.localPostFlexTime)
        && localPostFlexTimeOnlyOnOvertime == another.localPostFlexTimeOnlyOnOvertime
        && Objects.equals(maxLocalPillarAfterHoursTime, another.maxLocalPillarAfterHoursTime)
        && Objects.equals(nodeColorCapacities, another.nodeColorCapacities)
        && Objects.equals(workingHoursConstraints, another.workingHoursConstraints)
        && Objects.equals(multiWorkingHoursConstraints, another.multiWorkingHoursConstraints)
        && Objects.equals(constructionHooks, another.constructionHooks)
        && Objects.equals(qualifications, another.qualifications)
        && isAvailableForStay == another.isAvailableForStay
        && isClosedRoute == another.isClosedRoute
        && Objects.equals(routeStartTimeHook, another.routeStartTimeHook)
        && hookElementConnections.equals(another.hookElementConnections)
        && Objects.equals(isLocalServiceHub, another.isLocalServiceHub);
  }

  /**
   * Computes a hash code from attributes: {@code begin}, {@code end}, {@code zoneId}, {@code maxTime}, {@code maxDistance}, {@code stayOutCycleDefinition}, {@code startReductionTimeDefinition}, {@code startReductionTimePillarDefinition}, {@code startReductionTimeIncludeDefinition}, {@code localFlexTime}, {@code localPostFlexTime}, {@code localPostFlexTimeOnlyOnOvertime}, {@code maxLocalPillarAfterHoursTime}, {@code nodeColorCapacities}, {@code workingHoursConstraints}, {@code multiWorkingHoursConstraints}, {@code constructionHooks}, {@code qualifications}, {@code isAvailableForStay}, {@code isClosedRoute}, {@code routeStartTimeHook}, {@code hookElementConnections}, {@code isLocalServiceHub}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + begin.hashCode();
    h += (h << 5) + end.hashCode();
    h += (h << 5) + zoneId.hashCode();
    h += (h << 5) + Objects.hashCode(maxTime);
    h += (h << 5) + Objects.hashCode(maxDistance);
    h += (h << 5) + Objects.hashCode(stayOutCycleDefinition);
    h += (h << 5) + Objects.hashCode(startReductionTimeDefinition);
    h += (h << 5) + Objects.hashCode(startReductionTimePillarDefinition);
    h += (h << 5) + Objects.hashCode(startReductionTimeIncludeDefinition);
    h += (h << 5) + Objects.hashCode(localFlexTime);
    h += (h << 5) + Objects.hashCode(localPostFlexTime);
    h += (h << 5) + Booleans.hashCode(localPostFlexTimeOnlyOnOvertime);
    h += (h << 5) + Objects.hashCode(maxLocalPillarAfterHoursTime);
    h += (h << 5) + Objects.hashCode(nodeColorCapacities);
    h += (h << 5) + Objects.hashCode(workingHoursConstraints);
    h += (h << 5) + Objects.hashCode(multiWorkingHoursConstraints);
    h += (h << 5) + Objects.hashCode(constructionHooks);
    h += (h << 5) + Objects.hashCode(qualifications);
    h += (h << 5) + Booleans.hashCode(isAvailableForStay);
    h += (h << 5) + Booleans.hashCode(isClosedRoute);
    h += (h << 5) + Objects.hashCode(routeStartTimeHook);
    h += (h << 5) + hookElementConnections.hashCode();
    h += (h << 5) + Objects.hashCode(isLocalServiceHub);
    return h;
  }

  /**
   * Prints the immutable value {@code WorkingHours} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("WorkingHours")
        .omitNullValues()
        .add("begin", begin)
        .add("end", end)
        .add("zoneId", zoneId)
        .add("maxTime", maxTime)
        .add("maxDistance", maxDistance)
        .add("stayOutCycleDefinition", stayOutCycleDefinition)
        .add("startReductionTimeDefinition", startReductionTimeDefinition)
        .add("startReductionTimePillarDefinition", startReductionTimePillarDefinition)
        .add("startReductionTimeIncludeDefinition", startReductionTimeIncludeDefinition)
        .add("localFlexTime", localFlexTime)
        .add("localPostFlexTime", localPostFlexTime)
        .add("localPostFlexTimeOnlyOnOvertime", localPostFlexTimeOnlyOnOvertime)
        .add("maxLocalPillarAfterHoursTime", maxLocalPillarAfterHoursTime)
        .add("nodeColorCapacities", nodeColorCapacities)
        .add("workingHoursConstraints", workingHoursConstraints)
        .add("multiWorkingHoursConstraints", multiWorkingHoursConstraints)
        .add("constructionHooks", constructionHooks)
        .add("qualifications", qualifications)
        .add("isAvailableForStay", isAvailableForStay)
        .add("isClosedRoute", isClosedRoute)
        .add("routeStartTimeHook", routeStartTimeHook)
        .add("hookElementConnections", hookElementConnections)
        .add("isLocalServiceHub", isLocalServiceHub)
        .toString();
  }

  /**
   * Construct a new immutable {@code WorkingHours} instance.
   * @param begin The value for the {@code begin} attribute
   * @param end The value for the {@code end} attribute
   * @param zoneId The value for the {@code zoneId} attribute
   * @param maxTime The value for the {@code maxTime} attribute
   * @param maxDistance The value for the {@code maxDistance} attribute
   * @param stayOutCycleDefinition The value for the {@code stayOutCycleDefinition} attribute
   * @param startReductionTimeDefinition The value for the {@code startReductionTimeDefinition} attribute
   * @param startReductionTimePillarDefinition The value for the {@code startReductionTimePillarDefinition} attribute
   * @param startReductionTimeIncludeDefinition The value for the {@code startReductionTimeIncludeDefinition} attribute
   * @param localFlexTime The value for the {@code localFlexTime} attribute
   * @param localPostFlexTime The value for the {@code localPostFlexTime} attribute
   * @param maxLocalPillarAfterHoursTime The value for the {@code maxLocalPillarAfterHoursTime} attribute
   * @param nodeColorCapacities The value for the {@code nodeColorCapacities} attribute
   * @param workingHoursConstraints The value for the {@code workingHoursConstraints} attribute
   * @param multiWorkingHoursConstraints The value for the {@code multiWorkingHoursConstraints} attribute
   * @param constructionHooks The value for the {@code constructionHooks} attribute
   * @param qualifications The value for the {@code qualifications} attribute
   * @param routeStartTimeHook The value for the {@code routeStartTimeHook} attribute
   * @param hookElementConnections The value for the {@code hookElementConnections} attribute
   * @param isLocalServiceHub The value for the {@code isLocalServiceHub} attribute
   * @return An immutable WorkingHours instance
   */
  public static WorkingHours of(Instant begin, Instant end, ZoneId zoneId, Optional<Duration> maxTime, Optional<Quantity<Length>> maxDistance, Optional<StayOutCycleDefinition> stayOutCycleDefinition, Optional<StartReductionTimeDefinition> startReductionTimeDefinition, Optional<StartReductionTimePillarDefinition> startReductionTimePillarDefinition, Optional<StartReductionTimeIncludeDefinition> startReductionTimeIncludeDefinition, Optional<Duration> localFlexTime, Optional<Duration> localPostFlexTime, Optional<Duration> maxLocalPillarAfterHoursTime, Optional<List<NodeColorCapacity>> nodeColorCapacities, Optional<List<Constraint>> workingHoursConstraints, Optional<List<Constraint>> multiWorkingHoursConstraints, Optional<List<ConstructionHook>> constructionHooks, Optional<List<Qualification>> qualifications, Optional<Duration> routeStartTimeHook, List<ReducedNodeEdgeConnectorItem> hookElementConnections, Optional<Boolean> isLocalServiceHub) {
    return of(begin, end, zoneId, maxTime, maxDistance, stayOutCycleDefinition, startReductionTimeDefinition, startReductionTimePillarDefinition, startReductionTimeIncludeDefinition, localFlexTime, localPostFlexTime, maxLocalPillarAfterHoursTime, nodeColorCapacities, workingHoursConstraints, multiWorkingHoursConstraints, constructionHooks, qualifications, routeStartTimeHook, (Iterable<ReducedNodeEdgeConnectorItem>) hookElementConnections, isLocalServiceHub);
  }

  /**
   * Construct a new immutable {@code WorkingHours} instance.
   * @param begin The value for the {@code begin} attribute
   * @param end The value for the {@code end} attribute
   * @param zoneId The value for the {@code zoneId} attribute
   * @param maxTime The value for the {@code maxTime} attribute
   * @param maxDistance The value for the {@code maxDistance} attribute
   * @param stayOutCycleDefinition The value for the {@code stayOutCycleDefinition} attribute
   * @param startReductionTimeDefinition The value for the {@code startReductionTimeDefinition} attribute
   * @param startReductionTimePillarDefinition The value for the {@code startReductionTimePillarDefinition} attribute
   * @param startReductionTimeIncludeDefinition The value for the {@code startReductionTimeIncludeDefinition} attribute
   * @param localFlexTime The value for the {@code localFlexTime} attribute
   * @param localPostFlexTime The value for the {@code localPostFlexTime} attribute
   * @param maxLocalPillarAfterHoursTime The value for the {@code maxLocalPillarAfterHoursTime} attribute
   * @param nodeColorCapacities The value for the {@code nodeColorCapacities} attribute
   * @param workingHoursConstraints The value for the {@code workingHoursConstraints} attribute
   * @param multiWorkingHoursConstraints The value for the {@code multiWorkingHoursConstraints} attribute
   * @param constructionHooks The value for the {@code constructionHooks} attribute
   * @param qualifications The value for the {@code qualifications} attribute
   * @param routeStartTimeHook The value for the {@code routeStartTimeHook} attribute
   * @param hookElementConnections The value for the {@code hookElementConnections} attribute
   * @param isLocalServiceHub The value for the {@code isLocalServiceHub} attribute
   * @return An immutable WorkingHours instance
   */
  public static WorkingHours of(Instant begin, Instant end, ZoneId zoneId, Optional<? extends Duration> maxTime, Optional<? extends Quantity<Length>> maxDistance, Optional<? extends StayOutCycleDefinition> stayOutCycleDefinition, Optional<? extends StartReductionTimeDefinition> startReductionTimeDefinition, Optional<? extends StartReductionTimePillarDefinition> startReductionTimePillarDefinition, Optional<? extends StartReductionTimeIncludeDefinition> startReductionTimeIncludeDefinition, Optional<? extends Duration> localFlexTime, Optional<? extends Duration> localPostFlexTime, Optional<? extends Duration> maxLocalPillarAfterHoursTime, Optional<? extends List<NodeColorCapacity>> nodeColorCapacities, Optional<? extends List<Constraint>> workingHoursConstraints, Optional<? extends List<Constraint>> multiWorkingHoursConstraints, Optional<? extends List<ConstructionHook>> constructionHooks, Optional<? extends List<Qualification>> qualifications, Optional<? extends Duration> routeStartTimeHook, Iterable<? extends ReducedNodeEdgeConnectorItem> hookElementConnections, Optional<Boolean> isLocalServiceHub) {
    return validate(new WorkingHours(begin, end, zoneId, maxTime, maxDistance, stayOutCycleDefinition, startReductionTimeDefinition, startReductionTimePillarDefinition, startReductionTimeIncludeDefinition, localFlexTime, localPostFlexTime, maxLocalPillarAfterHoursTime, nodeColorCapacities, workingHoursConstraints, multiWorkingHoursConstraints, constructionHooks, qualifications, routeStartTimeHook, hookElementConnections, isLocalServiceHub));
  }

  private static WorkingHours validate(WorkingHours instance) {
    instance.check();
    return instance;
  }

  /**
   * Creates an immutable copy of a {@link AbstractOptimizationConfig.AbstractWorkingHours} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable WorkingHours instance
   */
  static WorkingHours copyOf(AbstractOptimizationConfig.AbstractWorkingHours instance) {
    if (instance instanceof WorkingHours) {
      return (WorkingHours) instance;
    }
    return WorkingHours.builder()
        .begin(instance.begin())
        .end(instance.end())
        .zoneId(instance.zoneId())
        .maxTime(instance.maxTime())
        .maxDistance(instance.maxDistance())
        .stayOutCycleDefinition(instance.stayOutCycleDefinition())
        .startReductionTimeDefinition(instance.startReductionTimeDefinition())
        .startReductionTimePillarDefinition(instance.startReductionTimePillarDefinition())
        .startReductionTimeIncludeDefinition(instance.startReductionTimeIncludeDefinition())
        .localFlexTime(instance.localFlexTime())
        .localPostFlexTime(instance.localPostFlexTime())
        .localPostFlexTimeOnlyOnOvertime(instance.localPostFlexTimeOnlyOnOvertime())
        .maxLocalPillarAfterHoursTime(instance.maxLocalPillarAfterHoursTime())
        .nodeColorCapacities(instance.nodeColorCapacities())
        .workingHoursConstraints(instance.workingHoursConstraints())
        .multiWorkingHoursConstraints(instance.multiWorkingHoursConstraints())
        .constructionHooks(instance.constructionHooks())
        .qualifications(instance.qualifications())
        .isAvailableForStay(instance.isAvailableForStay())
        .isClosedRoute(instance.isClosedRoute())
        .routeStartTimeHook(instance.routeStartTimeHook())
        .addAllHookElementConnections(instance.hookElementConnections())
        .isLocalServiceHub(instance.isLocalServiceHub())
        .build();
  }

  /**
   * Creates a builder for {@link WorkingHours WorkingHours}.
   * <pre>
   * WorkingHours.builder()
   *    .begin(java.time.Instant) // required {@link AbstractOptimizationConfig.AbstractWorkingHours#begin() begin}
   *    .end(java.time.Instant) // required {@link AbstractOptimizationConfig.AbstractWorkingHours#end() end}
   *    .zoneId(java.time.ZoneId) // required {@link AbstractOptimizationConfig.AbstractWorkingHours#zoneId() zoneId}
   *    .maxTime(java.time.Duration) // optional {@link AbstractOptimizationConfig.AbstractWorkingHours#maxTime() maxTime}
   *    .maxDistance(javax.measure.Quantity&lt;javax.measure.quantity.Length&gt;) // optional {@link AbstractOptimizationConfig.AbstractWorkingHours#maxDistance() maxDistance}
   *    .stayOutCycleDefinition(com.valtavo.jopt.config.types.StayOutCycleDefinition) // optional {@link AbstractOptimizationConfig.AbstractWorkingHours#stayOutCycleDefinition() stayOutCycleDefinition}
   *    .startReductionTimeDefinition(com.valtavo.jopt.config.types.StartReductionTimeDefinition) // optional {@link AbstractOptimizationConfig.AbstractWorkingHours#startReductionTimeDefinition() startReductionTimeDefinition}
   *    .startReductionTimePillarDefinition(com.valtavo.jopt.config.types.StartReductionTimePillarDefinition) // optional {@link AbstractOptimizationConfig.AbstractWorkingHours#startReductionTimePillarDefinition() startReductionTimePillarDefinition}
   *    .startReductionTimeIncludeDefinition(com.valtavo.jopt.config.types.StartReductionTimeIncludeDefinition) // optional {@link AbstractOptimizationConfig.AbstractWorkingHours#startReductionTimeIncludeDefinition() startReductionTimeIncludeDefinition}
   *    .localFlexTime(java.time.Duration) // optional {@link AbstractOptimizationConfig.AbstractWorkingHours#localFlexTime() localFlexTime}
   *    .localPostFlexTime(java.time.Duration) // optional {@link AbstractOptimizationConfig.AbstractWorkingHours#localPostFlexTime() localPostFlexTime}
   *    .localPostFlexTimeOnlyOnOvertime(boolean) // default is {@code false}
   *    .maxLocalPillarAfterHoursTime(java.time.Duration) // optional {@link AbstractOptimizationConfig.AbstractWorkingHours#maxLocalPillarAfterHoursTime() maxLocalPillarAfterHoursTime}
   *    .nodeColorCapacities(List&lt;com.valtavo.jopt.config.types.NodeColorCapacity&gt;) // optional {@link AbstractOptimizationConfig.AbstractWorkingHours#nodeColorCapacities() nodeColorCapacities}
   *    .workingHoursConstraints(List&lt;com.valtavo.jopt.config.types.Constraint&gt;) // optional {@link AbstractOptimizationConfig.AbstractWorkingHours#workingHoursConstraints() workingHoursConstraints}
   *    .multiWorkingHoursConstraints(List&lt;com.valtavo.jopt.config.types.Constraint&gt;) // optional {@link AbstractOptimizationConfig.AbstractWorkingHours#multiWorkingHoursConstraints() multiWorkingHoursConstraints}
   *    .constructionHooks(List&lt;com.valtavo.jopt.config.types.ConstructionHook&gt;) // optional {@link AbstractOptimizationConfig.AbstractWorkingHours#constructionHooks() constructionHooks}
   *    .qualifications(List&lt;com.valtavo.jopt.config.types.Qualification&gt;) // optional {@link AbstractOptimizationConfig.AbstractWorkingHours#qualifications() qualifications}
   *    .isAvailableForStay(boolean) // default is {@code false}
   *    .isClosedRoute(boolean) // default is {@code true}
   *    .routeStartTimeHook(java.time.Duration) // optional {@link AbstractOptimizationConfig.AbstractWorkingHours#routeStartTimeHook() routeStartTimeHook}
   *    .addHookElementConnections|addAllHookElementConnections(com.valtavo.jopt.member.unit.nodeedge.reduced.ReducedNodeEdgeConnectorItem) // {@link AbstractOptimizationConfig.AbstractWorkingHours#hookElementConnections() hookElementConnections} elements
   *    .isLocalServiceHub(boolean) // optional {@link AbstractOptimizationConfig.AbstractWorkingHours#isLocalServiceHub() isLocalServiceHub}
   *    .build();
   * </pre>
   * @return A new WorkingHours builder
   */
  public static WorkingHours.BeginBuildStage builder() {
    return new WorkingHours.Builder();
  }

  /**
   * Used to bind initial creation entry to nested Json delegates
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static WorkingHours fromJson(WorkingHours.Json json) {
    WorkingHours.Builder builder = (WorkingHours.Builder) builder();
    if (json._begin != null) {
      builder.begin(json._begin);
    }
    if (json._end != null) {
      builder.end(json._end);
    }
    if (json._zoneId != null) {
      builder.zoneId(json._zoneId);
    }
    if (json.maxTimeIsSet) {
      builder.maxTime(json._maxTime);
    }
    if (json.maxDistanceIsSet) {
      builder.maxDistance(json._maxDistance);
    }
    if (json.stayOutCycleDefinitionIsSet) {
      builder.stayOutCycleDefinition(json._stayOutCycleDefinition);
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
    if (json.localFlexTimeIsSet) {
      builder.localFlexTime(json._localFlexTime);
    }
    if (json.localPostFlexTimeIsSet) {
      builder.localPostFlexTime(json._localPostFlexTime);
    }
    if (json.localPostFlexTimeOnlyOnOvertimeIsSet) {
      builder.localPostFlexTimeOnlyOnOvertime(json._localPostFlexTimeOnlyOnOvertime);
    }
    if (json.maxLocalPillarAfterHoursTimeIsSet) {
      builder.maxLocalPillarAfterHoursTime(json._maxLocalPillarAfterHoursTime);
    }
    if (json.nodeColorCapacitiesIsSet) {
      builder.nodeColorCapacities(json._nodeColorCapacities);
    }
    if (json.workingHoursConstraintsIsSet) {
      builder.workingHoursConstraints(json._workingHoursConstraints);
    }
    if (json.multiWorkingHoursConstraintsIsSet) {
      builder.multiWorkingHoursConstraints(json._multiWorkingHoursConstraints);
    }
    if (json.constructionHooksIsSet) {
      builder.constructionHooks(json._constructionHooks);
    }
    if (json.qualificationsIsSet) {
      builder.qualifications(json._qualifications);
    }
    if (json.isAvailableForStayIsSet) {
      builder.isAvailableForStay(json._isAvailableForStay);
    }
    if (json.isClosedRouteIsSet) {
      builder.isClosedRoute(json._isClosedRoute);
    }
    if (json.routeStartTimeHookIsSet) {
      builder.routeStartTimeHook(json._routeStartTimeHook);
    }
    if (json._hookElementConnections != null) {
      builder.addAllHookElementConnections(json._hookElementConnections);
    }
    if (json.isLocalServiceHubIsSet) {
      builder.isLocalServiceHub(json._isLocalServiceHub);
    }
    return builder.build();
  }

  /**
   * Builds instances of type {@link WorkingHours WorkingHours}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractWorkingHours", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements WorkingHours.BeginBuildStage, WorkingHours.BuildFinal, WorkingHours.EndBuildStage, WorkingHours.ZoneIdBuildStage {
    private static final long INIT_BIT_BEGIN = 0x1L;
    private static final long INIT_BIT_END = 0x2L;
    private static final long INIT_BIT_ZONE_ID = 0x4L;
    private static final long OPT_BIT_MAX_TIME = 0x1L;
    private static final long OPT_BIT_MAX_DISTANCE = 0x2L;
    private static final long OPT_BIT_STAY_OUT_CYCLE_DEFINITION = 0x4L;
    private static final long OPT_BIT_START_REDUCTION_TIME_DEFINITION = 0x8L;
    private static final long OPT_BIT_START_REDUCTION_TIME_PILLAR_DEFINITION = 0x10L;
    private static final long OPT_BIT_START_REDUCTION_TIME_INCLUDE_DEFINITION = 0x20L;
    private static final long OPT_BIT_LOCAL_FLEX_TIME = 0x40L;
    private static final long OPT_BIT_LOCAL_POST_FLEX_TIME = 0x80L;
    private static final long OPT_BIT_LOCAL_POST_FLEX_TIME_ONLY_ON_OVERTIME = 0x100L;
    private static final long OPT_BIT_MAX_LOCAL_PILLAR_AFTER_HOURS_TIME = 0x200L;
    private static final long OPT_BIT_NODE_COLOR_CAPACITIES = 0x400L;
    private static final long OPT_BIT_WORKING_HOURS_CONSTRAINTS = 0x800L;
    private static final long OPT_BIT_MULTI_WORKING_HOURS_CONSTRAINTS = 0x1000L;
    private static final long OPT_BIT_CONSTRUCTION_HOOKS = 0x2000L;
    private static final long OPT_BIT_QUALIFICATIONS = 0x4000L;
    private static final long OPT_BIT_IS_AVAILABLE_FOR_STAY = 0x8000L;
    private static final long OPT_BIT_IS_CLOSED_ROUTE = 0x10000L;
    private static final long OPT_BIT_ROUTE_START_TIME_HOOK = 0x20000L;
    private static final long OPT_BIT_IS_LOCAL_SERVICE_HUB = 0x40000L;
    private long initBits = 0x7L;
    private long optBits;

    private @Nullable Instant begin;
    private @Nullable Instant end;
    private @Nullable ZoneId zoneId;
    private @Nullable Duration maxTime;
    private @Nullable Quantity<Length> maxDistance;
    private @Nullable StayOutCycleDefinition stayOutCycleDefinition;
    private @Nullable StartReductionTimeDefinition startReductionTimeDefinition;
    private @Nullable StartReductionTimePillarDefinition startReductionTimePillarDefinition;
    private @Nullable StartReductionTimeIncludeDefinition startReductionTimeIncludeDefinition;
    private @Nullable Duration localFlexTime;
    private @Nullable Duration localPostFlexTime;
    private boolean localPostFlexTimeOnlyOnOvertime;
    private @Nullable Duration maxLocalPillarAfterHoursTime;
    private @Nullable List<NodeColorCapacity> nodeColorCapacities;
    private @Nullable List<Constraint> workingHoursConstraints;
    private @Nullable List<Constraint> multiWorkingHoursConstraints;
    private @Nullable List<ConstructionHook> constructionHooks;
    private @Nullable List<Qualification> qualifications;
    private boolean isAvailableForStay;
    private boolean isClosedRoute;
    private @Nullable Duration routeStartTimeHook;
    private final ImmutableList.Builder<ReducedNodeEdgeConnectorItem> hookElementConnections = ImmutableList.builder();
    private @Nullable Boolean isLocalServiceHub;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractWorkingHours#begin() begin} attribute.
     * @param begin The value for begin 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "begin", required = true)
    @CanIgnoreReturnValue
    public final WorkingHours.Builder begin(Instant begin) {
      checkNotIsSet(beginIsSet(), "begin");
      this.begin = Objects.requireNonNull(begin, "begin");
      initBits &= ~INIT_BIT_BEGIN;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractWorkingHours#end() end} attribute.
     * @param end The value for end 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "end", required = true)
    @CanIgnoreReturnValue
    public final WorkingHours.Builder end(Instant end) {
      checkNotIsSet(endIsSet(), "end");
      this.end = Objects.requireNonNull(end, "end");
      initBits &= ~INIT_BIT_END;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractWorkingHours#zoneId() zoneId} attribute.
     * @param zoneId The value for zoneId 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty(value = "zoneId", required = true)
    @CanIgnoreReturnValue
    public final WorkingHours.Builder zoneId(ZoneId zoneId) {
      checkNotIsSet(zoneIdIsSet(), "zoneId");
      this.zoneId = Objects.requireNonNull(zoneId, "zoneId");
      initBits &= ~INIT_BIT_ZONE_ID;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractWorkingHours#maxTime() maxTime} to maxTime.
     * @param maxTime The value for maxTime
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    public final WorkingHours.Builder maxTime(Duration maxTime) {
      checkNotIsSet(maxTimeIsSet(), "maxTime");
      this.maxTime = Objects.requireNonNull(maxTime, "maxTime");
      optBits |= OPT_BIT_MAX_TIME;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractWorkingHours#maxTime() maxTime} to maxTime.
     * @param maxTime The value for maxTime
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("maxTime")
    @JsonFormat(shape = Shape.STRING)
    @CanIgnoreReturnValue
    public final WorkingHours.Builder maxTime(Optional<? extends Duration> maxTime) {
      checkNotIsSet(maxTimeIsSet(), "maxTime");
      this.maxTime = maxTime.orElse(null);
      optBits |= OPT_BIT_MAX_TIME;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractWorkingHours#maxDistance() maxDistance} to maxDistance.
     * @param maxDistance The value for maxDistance
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    public final WorkingHours.Builder maxDistance(Quantity<Length> maxDistance) {
      checkNotIsSet(maxDistanceIsSet(), "maxDistance");
      this.maxDistance = Objects.requireNonNull(maxDistance, "maxDistance");
      optBits |= OPT_BIT_MAX_DISTANCE;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractWorkingHours#maxDistance() maxDistance} to maxDistance.
     * @param maxDistance The value for maxDistance
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("maxDistance")
    @CanIgnoreReturnValue
    public final WorkingHours.Builder maxDistance(Optional<? extends Quantity<Length>> maxDistance) {
      checkNotIsSet(maxDistanceIsSet(), "maxDistance");
      this.maxDistance = maxDistance.orElse(null);
      optBits |= OPT_BIT_MAX_DISTANCE;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractWorkingHours#stayOutCycleDefinition() stayOutCycleDefinition} to stayOutCycleDefinition.
     * @param stayOutCycleDefinition The value for stayOutCycleDefinition
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    public final WorkingHours.Builder stayOutCycleDefinition(StayOutCycleDefinition stayOutCycleDefinition) {
      checkNotIsSet(stayOutCycleDefinitionIsSet(), "stayOutCycleDefinition");
      this.stayOutCycleDefinition = Objects.requireNonNull(stayOutCycleDefinition, "stayOutCycleDefinition");
      optBits |= OPT_BIT_STAY_OUT_CYCLE_DEFINITION;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractWorkingHours#stayOutCycleDefinition() stayOutCycleDefinition} to stayOutCycleDefinition.
     * @param stayOutCycleDefinition The value for stayOutCycleDefinition
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("stayOutCycleDefinition")
    @CanIgnoreReturnValue
    public final WorkingHours.Builder stayOutCycleDefinition(Optional<? extends StayOutCycleDefinition> stayOutCycleDefinition) {
      checkNotIsSet(stayOutCycleDefinitionIsSet(), "stayOutCycleDefinition");
      this.stayOutCycleDefinition = stayOutCycleDefinition.orElse(null);
      optBits |= OPT_BIT_STAY_OUT_CYCLE_DEFINITION;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractWorkingHours#startReductionTimeDefinition() startReductionTimeDefinition} to startReductionTimeDefinition.
     * @param startReductionTimeDefinition The value for startReductionTimeDefinition
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    public final WorkingHours.Builder startReductionTimeDefinition(StartReductionTimeDefinition startReductionTimeDefinition) {
      checkNotIsSet(startReductionTimeDefinitionIsSet(), "startReductionTimeDefinition");
      this.startReductionTimeDefinition = Objects.requireNonNull(startReductionTimeDefinition, "startReductionTimeDefinition");
      optBits |= OPT_BIT_START_REDUCTION_TIME_DEFINITION;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractWorkingHours#startReductionTimeDefinition() startReductionTimeDefinition} to startReductionTimeDefinition.
     * @param startReductionTimeDefinition The value for startReductionTimeDefinition
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("startReductionTimeDefinition")
    @CanIgnoreReturnValue
    public final WorkingHours.Builder startReductionTimeDefinition(Optional<? extends StartReductionTimeDefinition> startReductionTimeDefinition) {
      checkNotIsSet(startReductionTimeDefinitionIsSet(), "startReductionTimeDefinition");
      this.startReductionTimeDefinition = startReductionTimeDefinition.orElse(null);
      optBits |= OPT_BIT_START_REDUCTION_TIME_DEFINITION;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractWorkingHours#startReductionTimePillarDefinition() startReductionTimePillarDefinition} to startReductionTimePillarDefinition.
     * @param startReductionTimePillarDefinition The value for startReductionTimePillarDefinition
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    public final WorkingHours.Builder startReductionTimePillarDefinition(StartReductionTimePillarDefinition startReductionTimePillarDefinition) {
      checkNotIsSet(startReductionTimePillarDefinitionIsSet(), "startReductionTimePillarDefinition");
      this.startReductionTimePillarDefinition = Objects.requireNonNull(startReductionTimePillarDefinition, "startReductionTimePillarDefinition");
      optBits |= OPT_BIT_START_REDUCTION_TIME_PILLAR_DEFINITION;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractWorkingHours#startReductionTimePillarDefinition() startReductionTimePillarDefinition} to startReductionTimePillarDefinition.
     * @param startReductionTimePillarDefinition The value for startReductionTimePillarDefinition
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("startReductionTimePillarDefinition")
    @CanIgnoreReturnValue
    public final WorkingHours.Builder startReductionTimePillarDefinition(Optional<? extends StartReductionTimePillarDefinition> startReductionTimePillarDefinition) {
      checkNotIsSet(startReductionTimePillarDefinitionIsSet(), "startReductionTimePillarDefinition");
      this.startReductionTimePillarDefinition = startReductionTimePillarDefinition.orElse(null);
      optBits |= OPT_BIT_START_REDUCTION_TIME_PILLAR_DEFINITION;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractWorkingHours#startReductionTimeIncludeDefinition() startReductionTimeIncludeDefinition} to startReductionTimeIncludeDefinition.
     * @param startReductionTimeIncludeDefinition The value for startReductionTimeIncludeDefinition
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    public final WorkingHours.Builder startReductionTimeIncludeDefinition(StartReductionTimeIncludeDefinition startReductionTimeIncludeDefinition) {
      checkNotIsSet(startReductionTimeIncludeDefinitionIsSet(), "startReductionTimeIncludeDefinition");
      this.startReductionTimeIncludeDefinition = Objects.requireNonNull(startReductionTimeIncludeDefinition, "startReductionTimeIncludeDefinition");
      optBits |= OPT_BIT_START_REDUCTION_TIME_INCLUDE_DEFINITION;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractWorkingHours#startReductionTimeIncludeDefinition() startReductionTimeIncludeDefinition} to startReductionTimeIncludeDefinition.
     * @param startReductionTimeIncludeDefinition The value for startReductionTimeIncludeDefinition
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("startReductionTimeIncludeDefinition")
    @CanIgnoreReturnValue
    public final WorkingHours.Builder startReductionTimeIncludeDefinition(Optional<? extends StartReductionTimeIncludeDefinition> startReductionTimeIncludeDefinition) {
      checkNotIsSet(startReductionTimeIncludeDefinitionIsSet(), "startReductionTimeIncludeDefinition");
      this.startReductionTimeIncludeDefinition = startReductionTimeIncludeDefinition.orElse(null);
      optBits |= OPT_BIT_START_REDUCTION_TIME_INCLUDE_DEFINITION;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractWorkingHours#localFlexTime() localFlexTime} to localFlexTime.
     * @param localFlexTime The value for localFlexTime
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    public final WorkingHours.Builder localFlexTime(Duration localFlexTime) {
      checkNotIsSet(localFlexTimeIsSet(), "localFlexTime");
      this.localFlexTime = Objects.requireNonNull(localFlexTime, "localFlexTime");
      optBits |= OPT_BIT_LOCAL_FLEX_TIME;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractWorkingHours#localFlexTime() localFlexTime} to localFlexTime.
     * @param localFlexTime The value for localFlexTime
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("localFlexTime")
    @JsonFormat(shape = Shape.STRING)
    @CanIgnoreReturnValue
    public final WorkingHours.Builder localFlexTime(Optional<? extends Duration> localFlexTime) {
      checkNotIsSet(localFlexTimeIsSet(), "localFlexTime");
      this.localFlexTime = localFlexTime.orElse(null);
      optBits |= OPT_BIT_LOCAL_FLEX_TIME;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractWorkingHours#localPostFlexTime() localPostFlexTime} to localPostFlexTime.
     * @param localPostFlexTime The value for localPostFlexTime
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    public final WorkingHours.Builder localPostFlexTime(Duration localPostFlexTime) {
      checkNotIsSet(localPostFlexTimeIsSet(), "localPostFlexTime");
      this.localPostFlexTime = Objects.requireNonNull(localPostFlexTime, "localPostFlexTime");
      optBits |= OPT_BIT_LOCAL_POST_FLEX_TIME;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractWorkingHours#localPostFlexTime() localPostFlexTime} to localPostFlexTime.
     * @param localPostFlexTime The value for localPostFlexTime
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("localPostFlexTime")
    @JsonFormat(shape = Shape.STRING)
    @CanIgnoreReturnValue
    public final WorkingHours.Builder localPostFlexTime(Optional<? extends Duration> localPostFlexTime) {
      checkNotIsSet(localPostFlexTimeIsSet(), "localPostFlexTime");
      this.localPostFlexTime = localPostFlexTime.orElse(null);
      optBits |= OPT_BIT_LOCAL_POST_FLEX_TIME;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractWorkingHours#localPostFlexTimeOnlyOnOvertime() localPostFlexTimeOnlyOnOvertime} attribute.
     * @param localPostFlexTimeOnlyOnOvertime The value for localPostFlexTimeOnlyOnOvertime 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("localPostFlexTimeOnlyOnOvertime")
    @JsonInclude(value = Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanFalseFilter.class)
    @CanIgnoreReturnValue
    public final WorkingHours.Builder localPostFlexTimeOnlyOnOvertime(boolean localPostFlexTimeOnlyOnOvertime) {
      checkNotIsSet(localPostFlexTimeOnlyOnOvertimeIsSet(), "localPostFlexTimeOnlyOnOvertime");
      this.localPostFlexTimeOnlyOnOvertime = localPostFlexTimeOnlyOnOvertime;
      optBits |= OPT_BIT_LOCAL_POST_FLEX_TIME_ONLY_ON_OVERTIME;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractWorkingHours#maxLocalPillarAfterHoursTime() maxLocalPillarAfterHoursTime} to maxLocalPillarAfterHoursTime.
     * @param maxLocalPillarAfterHoursTime The value for maxLocalPillarAfterHoursTime
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    public final WorkingHours.Builder maxLocalPillarAfterHoursTime(Duration maxLocalPillarAfterHoursTime) {
      checkNotIsSet(maxLocalPillarAfterHoursTimeIsSet(), "maxLocalPillarAfterHoursTime");
      this.maxLocalPillarAfterHoursTime = Objects.requireNonNull(maxLocalPillarAfterHoursTime, "maxLocalPillarAfterHoursTime");
      optBits |= OPT_BIT_MAX_LOCAL_PILLAR_AFTER_HOURS_TIME;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractWorkingHours#maxLocalPillarAfterHoursTime() maxLocalPillarAfterHoursTime} to maxLocalPillarAfterHoursTime.
     * @param maxLocalPillarAfterHoursTime The value for maxLocalPillarAfterHoursTime
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("maxLocalPillarAfterHoursTime")
    @JsonFormat(shape = Shape.STRING)
    @CanIgnoreReturnValue
    public final WorkingHours.Builder maxLocalPillarAfterHoursTime(Optional<? extends Duration> maxLocalPillarAfterHoursTime) {
      checkNotIsSet(maxLocalPillarAfterHoursTimeIsSet(), "maxLocalPillarAfterHoursTime");
      this.maxLocalPillarAfterHoursTime = maxLocalPillarAfterHoursTime.orElse(null);
      optBits |= OPT_BIT_MAX_LOCAL_PILLAR_AFTER_HOURS_TIME;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractWorkingHours#nodeColorCapacities() nodeColorCapacities} to nodeColorCapacities.
     * @param nodeColorCapacities The value for nodeColorCapacities
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    public final WorkingHours.Builder nodeColorCapacities(List<NodeColorCapacity> nodeColorCapacities) {
      checkNotIsSet(nodeColorCapacitiesIsSet(), "nodeColorCapacities");
      this.nodeColorCapacities = Objects.requireNonNull(nodeColorCapacities, "nodeColorCapacities");
      optBits |= OPT_BIT_NODE_COLOR_CAPACITIES;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractWorkingHours#nodeColorCapacities() nodeColorCapacities} to nodeColorCapacities.
     * @param nodeColorCapacities The value for nodeColorCapacities
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("nodeColorCapacities")
    @CanIgnoreReturnValue
    public final WorkingHours.Builder nodeColorCapacities(Optional<? extends List<NodeColorCapacity>> nodeColorCapacities) {
      checkNotIsSet(nodeColorCapacitiesIsSet(), "nodeColorCapacities");
      this.nodeColorCapacities = nodeColorCapacities.orElse(null);
      optBits |= OPT_BIT_NODE_COLOR_CAPACITIES;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractWorkingHours#workingHoursConstraints() workingHoursConstraints} to workingHoursConstraints.
     * @param workingHoursConstraints The value for workingHoursConstraints
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    public final WorkingHours.Builder workingHoursConstraints(List<Constraint> workingHoursConstraints) {
      checkNotIsSet(workingHoursConstraintsIsSet(), "workingHoursConstraints");
      this.workingHoursConstraints = Objects.requireNonNull(workingHoursConstraints, "workingHoursConstraints");
      optBits |= OPT_BIT_WORKING_HOURS_CONSTRAINTS;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractWorkingHours#workingHoursConstraints() workingHoursConstraints} to workingHoursConstraints.
     * @param workingHoursConstraints The value for workingHoursConstraints
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("workingHoursConstraints")
    @CanIgnoreReturnValue
    public final WorkingHours.Builder workingHoursConstraints(Optional<? extends List<Constraint>> workingHoursConstraints) {
      checkNotIsSet(workingHoursConstraintsIsSet(), "workingHoursConstraints");
      this.workingHoursConstraints = workingHoursConstraints.orElse(null);
      optBits |= OPT_BIT_WORKING_HOURS_CONSTRAINTS;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractWorkingHours#multiWorkingHoursConstraints() multiWorkingHoursConstraints} to multiWorkingHoursConstraints.
     * @param multiWorkingHoursConstraints The value for multiWorkingHoursConstraints
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    public final WorkingHours.Builder multiWorkingHoursConstraints(List<Constraint> multiWorkingHoursConstraints) {
      checkNotIsSet(multiWorkingHoursConstraintsIsSet(), "multiWorkingHoursConstraints");
      this.multiWorkingHoursConstraints = Objects.requireNonNull(multiWorkingHoursConstraints, "multiWorkingHoursConstraints");
      optBits |= OPT_BIT_MULTI_WORKING_HOURS_CONSTRAINTS;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractWorkingHours#multiWorkingHoursConstraints() multiWorkingHoursConstraints} to multiWorkingHoursConstraints.
     * @param multiWorkingHoursConstraints The value for multiWorkingHoursConstraints
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("multiWorkingHoursConstraints")
    @CanIgnoreReturnValue
    public final WorkingHours.Builder multiWorkingHoursConstraints(Optional<? extends List<Constraint>> multiWorkingHoursConstraints) {
      checkNotIsSet(multiWorkingHoursConstraintsIsSet(), "multiWorkingHoursConstraints");
      this.multiWorkingHoursConstraints = multiWorkingHoursConstraints.orElse(null);
      optBits |= OPT_BIT_MULTI_WORKING_HOURS_CONSTRAINTS;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractWorkingHours#constructionHooks() constructionHooks} to constructionHooks.
     * @param constructionHooks The value for constructionHooks
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    public final WorkingHours.Builder constructionHooks(List<ConstructionHook> constructionHooks) {
      checkNotIsSet(constructionHooksIsSet(), "constructionHooks");
      this.constructionHooks = Objects.requireNonNull(constructionHooks, "constructionHooks");
      optBits |= OPT_BIT_CONSTRUCTION_HOOKS;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractWorkingHours#constructionHooks() constructionHooks} to constructionHooks.
     * @param constructionHooks The value for constructionHooks
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("constructionHooks")
    @CanIgnoreReturnValue
    public final WorkingHours.Builder constructionHooks(Optional<? extends List<ConstructionHook>> constructionHooks) {
      checkNotIsSet(constructionHooksIsSet(), "constructionHooks");
      this.constructionHooks = constructionHooks.orElse(null);
      optBits |= OPT_BIT_CONSTRUCTION_HOOKS;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractWorkingHours#qualifications() qualifications} to qualifications.
     * @param qualifications The value for qualifications
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    public final WorkingHours.Builder qualifications(List<Qualification> qualifications) {
      checkNotIsSet(qualificationsIsSet(), "qualifications");
      this.qualifications = Objects.requireNonNull(qualifications, "qualifications");
      optBits |= OPT_BIT_QUALIFICATIONS;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractWorkingHours#qualifications() qualifications} to qualifications.
     * @param qualifications The value for qualifications
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("qualifications")
    @CanIgnoreReturnValue
    public final WorkingHours.Builder qualifications(Optional<? extends List<Qualification>> qualifications) {
      checkNotIsSet(qualificationsIsSet(), "qualifications");
      this.qualifications = qualifications.orElse(null);
      optBits |= OPT_BIT_QUALIFICATIONS;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractWorkingHours#isAvailableForStay() isAvailableForStay} attribute.
     * @param isAvailableForStay The value for isAvailableForStay 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("isAvailableForStay")
    @JsonInclude(value = Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanFalseFilter.class)
    @CanIgnoreReturnValue
    public final WorkingHours.Builder isAvailableForStay(boolean isAvailableForStay) {
      checkNotIsSet(isAvailableForStayIsSet(), "isAvailableForStay");
      this.isAvailableForStay = isAvailableForStay;
      optBits |= OPT_BIT_IS_AVAILABLE_FOR_STAY;
      return this;
    }

    /**
     * Initializes the value for the {@link AbstractOptimizationConfig.AbstractWorkingHours#isClosedRoute() isClosedRoute} attribute.
     * @param isClosedRoute The value for isClosedRoute 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("isClosedRoute")
    @JsonInclude(value = Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanTrueFilter.class)
    @CanIgnoreReturnValue
    public final WorkingHours.Builder isClosedRoute(boolean isClosedRoute) {
      checkNotIsSet(isClosedRouteIsSet(), "isClosedRoute");
      this.isClosedRoute = isClosedRoute;
      optBits |= OPT_BIT_IS_CLOSED_ROUTE;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractWorkingHours#routeStartTimeHook() routeStartTimeHook} to routeStartTimeHook.
     * @param routeStartTimeHook The value for routeStartTimeHook
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    public final WorkingHours.Builder routeStartTimeHook(Duration routeStartTimeHook) {
      checkNotIsSet(routeStartTimeHookIsSet(), "routeStartTimeHook");
      this.routeStartTimeHook = Objects.requireNonNull(routeStartTimeHook, "routeStartTimeHook");
      optBits |= OPT_BIT_ROUTE_START_TIME_HOOK;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractWorkingHours#routeStartTimeHook() routeStartTimeHook} to routeStartTimeHook.
     * @param routeStartTimeHook The value for routeStartTimeHook
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("routeStartTimeHook")
    @JsonFormat(shape = Shape.STRING)
    @CanIgnoreReturnValue
    public final WorkingHours.Builder routeStartTimeHook(Optional<? extends Duration> routeStartTimeHook) {
      checkNotIsSet(routeStartTimeHookIsSet(), "routeStartTimeHook");
      this.routeStartTimeHook = routeStartTimeHook.orElse(null);
      optBits |= OPT_BIT_ROUTE_START_TIME_HOOK;
      return this;
    }

    /**
     * Adds one element to {@link AbstractOptimizationConfig.AbstractWorkingHours#hookElementConnections() hookElementConnections} list.
     * @param element A hookElementConnections element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final WorkingHours.Builder addHookElementConnections(ReducedNodeEdgeConnectorItem element) {
      this.hookElementConnections.add(element);
      return this;
    }

    /**
     * Adds elements to {@link AbstractOptimizationConfig.AbstractWorkingHours#hookElementConnections() hookElementConnections} list.
     * @param elements An array of hookElementConnections elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final WorkingHours.Builder addHookElementConnections(ReducedNodeEdgeConnectorItem... elements) {
      this.hookElementConnections.add(elements);
      return this;
    }


    /**
     * Adds elements to {@link AbstractOptimizationConfig.AbstractWorkingHours#hookElementConnections() hookElementConnections} list.
     * @param elements An iterable of hookElementConnections elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("hookElementConnections")
    @CanIgnoreReturnValue
    public final WorkingHours.Builder addAllHookElementConnections(Iterable<? extends ReducedNodeEdgeConnectorItem> elements) {
      this.hookElementConnections.addAll(elements);
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractWorkingHours#isLocalServiceHub() isLocalServiceHub} to isLocalServiceHub.
     * @param isLocalServiceHub The value for isLocalServiceHub
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue
    public final WorkingHours.Builder isLocalServiceHub(boolean isLocalServiceHub) {
      checkNotIsSet(isLocalServiceHubIsSet(), "isLocalServiceHub");
      this.isLocalServiceHub = isLocalServiceHub;
      optBits |= OPT_BIT_IS_LOCAL_SERVICE_HUB;
      return this;
    }

    /**
     * Initializes the optional value {@link AbstractOptimizationConfig.AbstractWorkingHours#isLocalServiceHub() isLocalServiceHub} to isLocalServiceHub.
     * @param isLocalServiceHub The value for isLocalServiceHub
     * @return {@code this} builder for chained invocation
     */
    @JsonProperty("isLocalServiceHub")
    @CanIgnoreReturnValue
    public final WorkingHours.Builder isLocalServiceHub(Optional<Boolean> isLocalServiceHub) {
      checkNotIsSet(isLocalServiceHubIsSet(), "isLocalServiceHub");
      this.isLocalServiceHub = isLocalServiceHub.orElse(null);
      optBits |= OPT_BIT_IS_LOCAL_SERVICE_HUB;
      return this;
    }

    /**
     * Builds a new {@link WorkingHours WorkingHours}.
     * @return An immutable instance of WorkingHours
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public WorkingHours build() {
      checkRequiredAttributes();
      return WorkingHours.validate(new WorkingHours(this));
    }

    private boolean maxTimeIsSet() {
      return (optBits & OPT_BIT_MAX_TIME) != 0;
    }

    private boolean maxDistanceIsSet() {
      return (optBits & OPT_BIT_MAX_DISTANCE) != 0;
    }

    private boolean stayOutCycleDefinitionIsSet() {
      return (optBits & OPT_BIT_STAY_OUT_CYCLE_DEFINITION) != 0;
    }

    private boolean startReductionTimeDefinitionIsSet() {
      return (optBits & OPT_BIT_START_REDUCTION_TIME_DEFINITION) != 0;
    }

    private boolean startReductionTimePillarDefinitionIsSet() {
      return (optBits & OPT_BIT_START_REDUCTION_TIME_PILLAR_DEFINITION) != 0;
    }

    private boolean startReductionTimeIncludeDefinitionIsSet() {
      return (optBits & OPT_BIT_START_REDUCTION_TIME_INCLUDE_DEFINITION) != 0;
    }

    private boolean localFlexTimeIsSet() {
      return (optBits & OPT_BIT_LOCAL_FLEX_TIME) != 0;
    }

    private boolean localPostFlexTimeIsSet() {
      return (optBits & OPT_BIT_LOCAL_POST_FLEX_TIME) != 0;
    }

    private boolean localPostFlexTimeOnlyOnOvertimeIsSet() {
      return (optBits & OPT_BIT_LOCAL_POST_FLEX_TIME_ONLY_ON_OVERTIME) != 0;
    }

    private boolean maxLocalPillarAfterHoursTimeIsSet() {
      return (optBits & OPT_BIT_MAX_LOCAL_PILLAR_AFTER_HOURS_TIME) != 0;
    }

    private boolean nodeColorCapacitiesIsSet() {
      return (optBits & OPT_BIT_NODE_COLOR_CAPACITIES) != 0;
    }

    private boolean workingHoursConstraintsIsSet() {
      return (optBits & OPT_BIT_WORKING_HOURS_CONSTRAINTS) != 0;
    }

    private boolean multiWorkingHoursConstraintsIsSet() {
      return (optBits & OPT_BIT_MULTI_WORKING_HOURS_CONSTRAINTS) != 0;
    }

    private boolean constructionHooksIsSet() {
      return (optBits & OPT_BIT_CONSTRUCTION_HOOKS) != 0;
    }

    private boolean qualificationsIsSet() {
      return (optBits & OPT_BIT_QUALIFICATIONS) != 0;
    }

    private boolean isAvailableForStayIsSet() {
      return (optBits & OPT_BIT_IS_AVAILABLE_FOR_STAY) != 0;
    }

    private boolean isClosedRouteIsSet() {
      return (optBits & OPT_BIT_IS_CLOSED_ROUTE) != 0;
    }

    private boolean routeStartTimeHookIsSet() {
      return (optBits & OPT_BIT_ROUTE_START_TIME_HOOK) != 0;
    }

    private boolean isLocalServiceHubIsSet() {
      return (optBits & OPT_BIT_IS_LOCAL_SERVICE_HUB) != 0;
    }

    private boolean beginIsSet() {
      return (initBits & INIT_BIT_BEGIN) == 0;
    }

    private boolean endIsSet() {
      return (initBits & INIT_BIT_END) == 0;
    }

    private boolean zoneIdIsSet() {
      return (initBits & INIT_BIT_ZONE_ID) == 0;
    }

    private static void checkNotIsSet(boolean isSet, String name) {
      if (isSet) throw new IllegalStateException("Builder of WorkingHours is strict, attribute is already set: ".concat(name));
    }

    private void checkRequiredAttributes() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if (!beginIsSet()) attributes.add("begin");
      if (!endIsSet()) attributes.add("end");
      if (!zoneIdIsSet()) attributes.add("zoneId");
      return "Cannot build WorkingHours, some of required attributes are not set " + attributes;
    }
  }

  /**
   * Holds attribute values read during JSON deserialization; {@link #fromJson} turns them into a
   * {@link WorkingHours} instance. Its accessors are not meant to be called.
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "AbstractOptimizationConfig.AbstractWorkingHours", generator = "Immutables")
  static final class Json extends AbstractOptimizationConfig.AbstractWorkingHours {
    @JsonIgnore @Nullable Instant _begin;
    @JsonIgnore @Nullable Instant _end;
    @JsonIgnore @Nullable ZoneId _zoneId;
    @JsonIgnore @Nullable Optional<Duration> _maxTime = Optional.empty();
    @JsonIgnore boolean maxTimeIsSet;
    @JsonIgnore @Nullable Optional<Quantity<Length>> _maxDistance = Optional.empty();
    @JsonIgnore boolean maxDistanceIsSet;
    @JsonIgnore @Nullable Optional<StayOutCycleDefinition> _stayOutCycleDefinition = Optional.empty();
    @JsonIgnore boolean stayOutCycleDefinitionIsSet;
    @JsonIgnore @Nullable Optional<StartReductionTimeDefinition> _startReductionTimeDefinition = Optional.empty();
    @JsonIgnore boolean startReductionTimeDefinitionIsSet;
    @JsonIgnore @Nullable Optional<StartReductionTimePillarDefinition> _startReductionTimePillarDefinition = Optional.empty();
    @JsonIgnore boolean startReductionTimePillarDefinitionIsSet;
    @JsonIgnore @Nullable Optional<StartReductionTimeIncludeDefinition> _startReductionTimeIncludeDefinition = Optional.empty();
    @JsonIgnore boolean startReductionTimeIncludeDefinitionIsSet;
    @JsonIgnore @Nullable Optional<Duration> _localFlexTime = Optional.empty();
    @JsonIgnore boolean localFlexTimeIsSet;
    @JsonIgnore @Nullable Optional<Duration> _localPostFlexTime = Optional.empty();
    @JsonIgnore boolean localPostFlexTimeIsSet;
    @JsonIgnore boolean _localPostFlexTimeOnlyOnOvertime;
    @JsonIgnore boolean localPostFlexTimeOnlyOnOvertimeIsSet;
    @JsonIgnore @Nullable Optional<Duration> _maxLocalPillarAfterHoursTime = Optional.empty();
    @JsonIgnore boolean maxLocalPillarAfterHoursTimeIsSet;
    @JsonIgnore @Nullable Optional<List<NodeColorCapacity>> _nodeColorCapacities = Optional.empty();
    @JsonIgnore boolean nodeColorCapacitiesIsSet;
    @JsonIgnore @Nullable Optional<List<Constraint>> _workingHoursConstraints = Optional.empty();
    @JsonIgnore boolean workingHoursConstraintsIsSet;
    @JsonIgnore @Nullable Optional<List<Constraint>> _multiWorkingHoursConstraints = Optional.empty();
    @JsonIgnore boolean multiWorkingHoursConstraintsIsSet;
    @JsonIgnore @Nullable Optional<List<ConstructionHook>> _constructionHooks = Optional.empty();
    @JsonIgnore boolean constructionHooksIsSet;
    @JsonIgnore @Nullable Optional<List<Qualification>> _qualifications = Optional.empty();
    @JsonIgnore boolean qualificationsIsSet;
    @JsonIgnore boolean _isAvailableForStay;
    @JsonIgnore boolean isAvailableForStayIsSet;
    @JsonIgnore boolean _isClosedRoute;
    @JsonIgnore boolean isClosedRouteIsSet;
    @JsonIgnore @Nullable Optional<Duration> _routeStartTimeHook = Optional.empty();
    @JsonIgnore boolean routeStartTimeHookIsSet;
    @JsonIgnore @Nullable List<ReducedNodeEdgeConnectorItem> _hookElementConnections = ImmutableList.of();
    @JsonIgnore @Nullable Optional<Boolean> _isLocalServiceHub = Optional.empty();
    @JsonIgnore boolean isLocalServiceHubIsSet;

    Json() {
    }

    /**
     * Used instead of {@link AbstractOptimizationConfig.AbstractWorkingHours#begin() begin} builder method.
     */
    @JsonProperty(value = "begin", required = true)
    @Schema(
        description = "The begin of the Working hours.",
        name = "begin",
        requiredMode = Schema.RequiredMode.REQUIRED,
        example = "2020-03-06T07:00:00Z"
    )
    public void setBegin(Instant begin) {
      this._begin = begin;
    }

    /**
     * Used instead of {@link AbstractOptimizationConfig.AbstractWorkingHours#end() end} builder method.
     */
    @JsonProperty(value = "end", required = true)
    @Schema(
        description = "The end of the Working hours.",
        name = "end",
        requiredMode = Schema.RequiredMode.REQUIRED,
        example = "2020-03-06T17:00:00Z"
    )
    public void setEnd(Instant end) {
      this._end = end;
    }

    /**
     * Used instead of {@link AbstractOptimizationConfig.AbstractWorkingHours#zoneId() zoneId} builder method.
     */
    @JsonProperty(value = "zoneId", required = true)
    @Schema(
        description = "The zoneId of the Working hours.",
        name = "zoneId",
        requiredMode = Schema.RequiredMode.REQUIRED,
        implementation = String.class,
        example = "UTC"
    )
    public void setZoneId(ZoneId zoneId) {
      this._zoneId = zoneId;
    }

    /**
     * Used instead of {@link AbstractOptimizationConfig.AbstractWorkingHours#maxTime() maxTime} builder method.
     */
    @JsonProperty("maxTime")
    @JsonFormat(shape = Shape.STRING)
    @Schema(
        description = "The maximal time a Resource should work within the WorkingHour.",
        name = "maxTime",
        implementation = String.class,
        format = "duration",
        example = "PT480M",
        requiredMode = Schema.RequiredMode.NOT_REQUIRED
    )
    public void setMaxTime(Optional<Duration> maxTime) {
      this._maxTime = maxTime;
      this.maxTimeIsSet = maxTime != null;
    }

    /**
     * Used instead of {@link AbstractOptimizationConfig.AbstractWorkingHours#maxDistance() maxDistance} builder method.
     */
    @JsonProperty("maxDistance")
    @Schema(
        description = "The maximla distance a resource should cover within the WorkingHour.",
        name = "maxDistance",
        implementation = String.class,
        example = "800.0 km",
        requiredMode = Schema.RequiredMode.NOT_REQUIRED
    )
    public void setMaxDistance(Optional<Quantity<Length>> maxDistance) {
      this._maxDistance = maxDistance;
      this.maxDistanceIsSet = maxDistance != null;
    }

    /**
     * Used instead of {@link AbstractOptimizationConfig.AbstractWorkingHours#stayOutCycleDefinition() stayOutCycleDefinition} builder method.
     */
    @JsonProperty("stayOutCycleDefinition")
    @Schema(
        description = "A local override of the stay-out cycle definition for this specific working hour. When set, this takes precedence over the resource-level stayOutCycleDefinition for routes originating from this working-hour window.",
        name = "stayOutCycleDefinition",
        requiredMode = Schema.RequiredMode.NOT_REQUIRED
    )
    public void setStayOutCycleDefinition(Optional<StayOutCycleDefinition> stayOutCycleDefinition) {
      this._stayOutCycleDefinition = stayOutCycleDefinition;
      this.stayOutCycleDefinitionIsSet = stayOutCycleDefinition != null;
    }

    /**
     * Used instead of {@link AbstractOptimizationConfig.AbstractWorkingHours#startReductionTimeDefinition() startReductionTimeDefinition} builder method.
     */
    @JsonProperty("startReductionTimeDefinition")
    @Schema(
        description = "The settings/defintion for the reduction time at the start of the route for non-pillar nodes. A reduction times allows the Resource to start working/driving before the actual official workingHours start. For example, a customer node opens at 8 in the morning and the resource needs 25 minutes to drive to the node. The official workingHour of the Resource start at 8 as well. By giving a maximal reduction time of, for example, one hour and only allow the reduction time to be used for driving, the Resource will start 25 minutes to earlier to reach the node by 8.",
        name = "startReductionTimeDefinition",
        requiredMode = Schema.RequiredMode.NOT_REQUIRED
    )
    public void setStartReductionTimeDefinition(Optional<StartReductionTimeDefinition> startReductionTimeDefinition) {
      this._startReductionTimeDefinition = startReductionTimeDefinition;
      this.startReductionTimeDefinitionIsSet = startReductionTimeDefinition != null;
    }

    /**
     * Used instead of {@link AbstractOptimizationConfig.AbstractWorkingHours#startReductionTimePillarDefinition() startReductionTimePillarDefinition} builder method.
     */
    @JsonProperty("startReductionTimePillarDefinition")
    @Schema(
        description = "The settings/defintion for the reduction time at the start of the route for pillar nodes. Please see startReductionTimeDefinition for details.",
        name = "startReductionTimePillarDefinition",
        requiredMode = Schema.RequiredMode.NOT_REQUIRED
    )
    public void setStartReductionTimePillarDefinition(Optional<StartReductionTimePillarDefinition> startReductionTimePillarDefinition) {
      this._startReductionTimePillarDefinition = startReductionTimePillarDefinition;
      this.startReductionTimePillarDefinitionIsSet = startReductionTimePillarDefinition != null;
    }

    /**
     * Used instead of {@link AbstractOptimizationConfig.AbstractWorkingHours#startReductionTimeIncludeDefinition() startReductionTimeIncludeDefinition} builder method.
     */
    @JsonProperty("startReductionTimeIncludeDefinition")
    @Schema(
        description = "The settings/defintion for how to handle working time in the context of reduction time.",
        name = "startReductionTimeIncludeDefinition",
        requiredMode = Schema.RequiredMode.NOT_REQUIRED
    )
    public void setStartReductionTimeIncludeDefinition(Optional<StartReductionTimeIncludeDefinition> startReductionTimeIncludeDefinition) {
      this._startReductionTimeIncludeDefinition = startReductionTimeIncludeDefinition;
      this.startReductionTimeIncludeDefinitionIsSet = startReductionTimeIncludeDefinition != null;
    }

    /**
     * Used instead of {@link AbstractOptimizationConfig.AbstractWorkingHours#localFlexTime() localFlexTime} builder method.
     */
    @JsonProperty("localFlexTime")
    @JsonFormat(shape = Shape.STRING)
    @Schema(
        description = "The local flexible time. In some cases a Resource should start working later compared to what is defined in the working hours. This way idle time can be reduced. The local flex time is the maximum a Resource is allowed to start working later, depending on the Optimization maybe flex time is not or only partially used.",
        name = "localFlexTime",
        implementation = String.class,
        format = "duration",
        example = "PT30M",
        requiredMode = Schema.RequiredMode.NOT_REQUIRED
    )
    public void setLocalFlexTime(Optional<Duration> localFlexTime) {
      this._localFlexTime = localFlexTime;
      this.localFlexTimeIsSet = localFlexTime != null;
    }

    /**
     * Used instead of {@link AbstractOptimizationConfig.AbstractWorkingHours#localPostFlexTime() localPostFlexTime} builder method.
     */
    @JsonProperty("localPostFlexTime")
    @JsonFormat(shape = Shape.STRING)
    @Schema(
        description = "The maximum duration by which the resource is allowed to end work earlier than the working-hour boundary. Acts as a flexible end-of-shift buffer — if the last node finishes ahead of schedule, the resource may clock off early by up to this amount, reducing unnecessary idle time at the end of the route. See also localPostFlexTimeOnlyOnOvertime to restrict this behavior to overtime-reduction scenarios only.",
        name = "localPostFlexTime",
        implementation = String.class,
        format = "duration",
        example = "PT30M",
        requiredMode = Schema.RequiredMode.NOT_REQUIRED
    )
    public void setLocalPostFlexTime(Optional<Duration> localPostFlexTime) {
      this._localPostFlexTime = localPostFlexTime;
      this.localPostFlexTimeIsSet = localPostFlexTime != null;
    }

    /**
     * Used instead of {@link AbstractOptimizationConfig.AbstractWorkingHours#localPostFlexTimeOnlyOnOvertime() localPostFlexTimeOnlyOnOvertime} builder method.
     */
    @JsonProperty("localPostFlexTimeOnlyOnOvertime")
    @JsonInclude(value = Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanFalseFilter.class)
    @Schema(
        description = "The post flextime is only applied to reduce overtime.",
        name = "localPostFlexTimeOnlyOnOvertime",
        nullable = true,
        defaultValue = "false",
        requiredMode = Schema.RequiredMode.NOT_REQUIRED
    )
    public void setLocalPostFlexTimeOnlyOnOvertime(boolean localPostFlexTimeOnlyOnOvertime) {
      this._localPostFlexTimeOnlyOnOvertime = localPostFlexTimeOnlyOnOvertime;
      this.localPostFlexTimeOnlyOnOvertimeIsSet = true;
    }

    /**
     * Used instead of {@link AbstractOptimizationConfig.AbstractWorkingHours#maxLocalPillarAfterHoursTime() maxLocalPillarAfterHoursTime} builder method.
     */
    @JsonProperty("maxLocalPillarAfterHoursTime")
    @JsonFormat(shape = Shape.STRING)
    @Schema(
        description = "The maximum duration a pillar node is allowed to be served after the official working-hours end for this specific working-hour window. Enables late-shift mandatory stops (e.g. end-of-day depot return) that extend slightly beyond the defined working-hour boundary.",
        name = "maxLocalPillarAfterHoursTime",
        implementation = String.class,
        format = "duration",
        example = "PT30M",
        requiredMode = Schema.RequiredMode.NOT_REQUIRED
    )
    public void setMaxLocalPillarAfterHoursTime(Optional<Duration> maxLocalPillarAfterHoursTime) {
      this._maxLocalPillarAfterHoursTime = maxLocalPillarAfterHoursTime;
      this.maxLocalPillarAfterHoursTimeIsSet = maxLocalPillarAfterHoursTime != null;
    }

    /**
     * Used instead of {@link AbstractOptimizationConfig.AbstractWorkingHours#nodeColorCapacities() nodeColorCapacities} builder method.
     */
    @JsonProperty("nodeColorCapacities")
    @Schema(
        description = "Per-color capacity limits for routes produced from this working hour. Controls the composition of the route by limiting how many nodes of a given color category may appear (e.g. at most 40% hazardous-goods stops). Overrides any resource-level color capacity when set at the working-hour level.",
        name = "nodeColorCapacities",
        requiredMode = Schema.RequiredMode.NOT_REQUIRED
    )
    public void setNodeColorCapacities(Optional<List<NodeColorCapacity>> nodeColorCapacities) {
      this._nodeColorCapacities = nodeColorCapacities;
      this.nodeColorCapacitiesIsSet = nodeColorCapacities != null;
    }

    /**
     * Used instead of {@link AbstractOptimizationConfig.AbstractWorkingHours#workingHoursConstraints() workingHoursConstraints} builder method.
     */
    @JsonProperty("workingHoursConstraints")
    @Schema(
        description = "The constraints for this working hour.",
        name = "workingHoursConstraints",
        requiredMode = Schema.RequiredMode.NOT_REQUIRED
    )
    public void setWorkingHoursConstraints(Optional<List<Constraint>> workingHoursConstraints) {
      this._workingHoursConstraints = workingHoursConstraints;
      this.workingHoursConstraintsIsSet = workingHoursConstraints != null;
    }

    /**
     * Used instead of {@link AbstractOptimizationConfig.AbstractWorkingHours#multiWorkingHoursConstraints() multiWorkingHoursConstraints} builder method.
     */
    @JsonProperty("multiWorkingHoursConstraints")
    @Schema(
        description = "Constraints that span across multiple working hours of the same resource. Unlike workingHoursConstraints (which apply to a single working-hour window), these constraints enforce policies across the full planning horizon — for example, limiting the total number of a certain node type visited across all days.",
        name = "multiWorkingHoursConstraints",
        requiredMode = Schema.RequiredMode.NOT_REQUIRED
    )
    public void setMultiWorkingHoursConstraints(Optional<List<Constraint>> multiWorkingHoursConstraints) {
      this._multiWorkingHoursConstraints = multiWorkingHoursConstraints;
      this.multiWorkingHoursConstraintsIsSet = multiWorkingHoursConstraints != null;
    }

    /**
     * Used instead of {@link AbstractOptimizationConfig.AbstractWorkingHours#constructionHooks() constructionHooks} builder method.
     */
    @JsonProperty("constructionHooks")
    @Schema(
        description = "The hooks for this working hour.",
        name = "constructionHooks",
        requiredMode = Schema.RequiredMode.NOT_REQUIRED
    )
    public void setConstructionHooks(Optional<List<ConstructionHook>> constructionHooks) {
      this._constructionHooks = constructionHooks;
      this.constructionHooksIsSet = constructionHooks != null;
    }

    /**
     * Used instead of {@link AbstractOptimizationConfig.AbstractWorkingHours#qualifications() qualifications} builder method.
     */
    @JsonProperty("qualifications")
    @Schema(
        description = "The qualification of the Resource for this working hour. For example, the Resource is allowed to visit a node needing a skill (defined via a constraint) and the Resource is providing this skill.",
        name = "qualifications",
        requiredMode = Schema.RequiredMode.NOT_REQUIRED
    )
    public void setQualifications(Optional<List<Qualification>> qualifications) {
      this._qualifications = qualifications;
      this.qualificationsIsSet = qualifications != null;
    }

    /**
     * Used instead of {@link AbstractOptimizationConfig.AbstractWorkingHours#isAvailableForStay() isAvailableForStay} builder method.
     */
    @JsonProperty("isAvailableForStay")
    @JsonInclude(value = Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanFalseFilter.class)
    @Schema(
        description = "The boolean isAvailableForStay defines if this working hour is allowed to end at an overnight stay.",
        name = "isAvailableForStay",
        nullable = true,
        defaultValue = "false",
        requiredMode = Schema.RequiredMode.NOT_REQUIRED
    )
    public void setIsAvailableForStay(boolean isAvailableForStay) {
      this._isAvailableForStay = isAvailableForStay;
      this.isAvailableForStayIsSet = true;
    }

    /**
     * Used instead of {@link AbstractOptimizationConfig.AbstractWorkingHours#isClosedRoute() isClosedRoute} builder method.
     */
    @JsonProperty("isClosedRoute")
    @JsonInclude(value = Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanTrueFilter.class)
    @Schema(
        description = "The isClosedRoute boolean describes if a Resource has to visit the termination element of the Route. By default, the start element and the termination element of a Route is the Resource itself. In case of a closed route, by default, the Resource returns to its original starting location.",
        name = "isClosedRoute",
        nullable = true,
        defaultValue = "true",
        requiredMode = Schema.RequiredMode.NOT_REQUIRED
    )
    public void setIsClosedRoute(boolean isClosedRoute) {
      this._isClosedRoute = isClosedRoute;
      this.isClosedRouteIsSet = true;
    }

    /**
     * Used instead of {@link AbstractOptimizationConfig.AbstractWorkingHours#routeStartTimeHook() routeStartTimeHook} builder method.
     */
    @JsonProperty("routeStartTimeHook")
    @JsonFormat(shape = Shape.STRING)
    @Schema(
        description = "An optional time offset applied to the route start. Shifts the effective departure time from the resource's home location, for example to account for vehicle preparation, warm-up, or loading time before the first stop.",
        name = "routeStartTimeHook",
        implementation = String.class,
        format = "duration",
        example = "PT30M",
        requiredMode = Schema.RequiredMode.NOT_REQUIRED
    )
    public void setRouteStartTimeHook(Optional<Duration> routeStartTimeHook) {
      this._routeStartTimeHook = routeStartTimeHook;
      this.routeStartTimeHookIsSet = routeStartTimeHook != null;
    }

    /**
     * Used instead of {@link AbstractOptimizationConfig.AbstractWorkingHours#hookElementConnections() hookElementConnections} builder method.
     */
    @JsonProperty("hookElementConnections")
    @Schema(
        description = "Pre-computed connections used exclusively during the construction hook phase. These connections override the default element connections for hook-related routing decisions, allowing special distance/time calculations during construction (e.g. depot-to-first-stop distances that differ from normal driving).",
        name = "hookElementConnections",
        requiredMode = Schema.RequiredMode.NOT_REQUIRED
    )
    public void setHookElementConnections(List<ReducedNodeEdgeConnectorItem> hookElementConnections) {
      this._hookElementConnections = hookElementConnections;
    }

    /**
     * Used instead of {@link AbstractOptimizationConfig.AbstractWorkingHours#isLocalServiceHub() isLocalServiceHub} builder method.
     */
    @JsonProperty("isLocalServiceHub")
    @Schema(
        description = "If true, this resource operates in service-hub mode during this working hour: instead of the resource traveling to visit nodes, nodes are conceptually 'brought to' the resource's location. Useful for modeling stationary service points, reception desks, or warehouse processing stations.",
        name = "isLocalServiceHub",
        nullable = true,
        defaultValue = "false",
        requiredMode = Schema.RequiredMode.NOT_REQUIRED
    )
    public void setIsLocalServiceHub(Optional<Boolean> isLocalServiceHub) {
      this._isLocalServiceHub = isLocalServiceHub;
      this.isLocalServiceHubIsSet = isLocalServiceHub != null;
    }

    @Override
    public Instant begin() { throw new UnsupportedOperationException(); }

    @Override
    public Instant end() { throw new UnsupportedOperationException(); }

    @Override
    public ZoneId zoneId() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<Duration> maxTime() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<Quantity<Length>> maxDistance() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<StayOutCycleDefinition> stayOutCycleDefinition() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<StartReductionTimeDefinition> startReductionTimeDefinition() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<StartReductionTimePillarDefinition> startReductionTimePillarDefinition() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<StartReductionTimeIncludeDefinition> startReductionTimeIncludeDefinition() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<Duration> localFlexTime() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<Duration> localPostFlexTime() { throw new UnsupportedOperationException(); }

    @Override
    public boolean localPostFlexTimeOnlyOnOvertime() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<Duration> maxLocalPillarAfterHoursTime() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<List<NodeColorCapacity>> nodeColorCapacities() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<List<Constraint>> workingHoursConstraints() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<List<Constraint>> multiWorkingHoursConstraints() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<List<ConstructionHook>> constructionHooks() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<List<Qualification>> qualifications() { throw new UnsupportedOperationException(); }

    @Override
    public boolean isAvailableForStay() { throw new UnsupportedOperationException(); }

    @Override
    public boolean isClosedRoute() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<Duration> routeStartTimeHook() { throw new UnsupportedOperationException(); }

    @Override
    public List<ReducedNodeEdgeConnectorItem> hookElementConnections() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<Boolean> isLocalServiceHub() { throw new UnsupportedOperationException(); }
  }

  /**
   * Prepare the builder to initialize attribute values.
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractWorkingHours", generator = "Immutables")
  public interface BuildStart {
    /**
     * Initialize the attribute value.
     *
     * @param begin The value for begin
     * @return The next build stage
     */
    WorkingHours.EndBuildStage begin(Instant begin);
  }

  /**
   * Prepare the builder to initialize attribute values.
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractWorkingHours", generator = "Immutables")
  public interface BeginBuildStage extends BuildStart {}

  /**
   * Prepare the builder to initialize attribute values.
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractWorkingHours", generator = "Immutables")
  public interface EndBuildStage {
    /**
     * Initialize the attribute value.
     *
     * @param end The value for end
     * @return The next build stage
     */
    WorkingHours.ZoneIdBuildStage end(Instant end);
  }

  /**
   * Prepare the builder to initialize attribute values.
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractWorkingHours", generator = "Immutables")
  public interface ZoneIdBuildStage {
    /**
     * Initialize the attribute value.
     *
     * @param zoneId The value for zoneId
     * @return The next build stage
     */
    WorkingHours.BuildFinal zoneId(ZoneId zoneId);
  }

  /**
   * Prepare the builder to generate {@code WorkingHours WorkingHours}.
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractWorkingHours", generator = "Immutables")
  public interface BuildFinal {
    /**
     * @see WorkingHours.Builder#maxTime(Duration)
     */
    @CanIgnoreReturnValue
    WorkingHours.BuildFinal maxTime(Duration maxTime);

    /**
     * @see WorkingHours.Builder#maxTime(Optional)
     */
    @CanIgnoreReturnValue
    WorkingHours.BuildFinal maxTime(Optional<? extends Duration> maxTime);

    /**
     * @see WorkingHours.Builder#maxDistance(Quantity)
     */
    @CanIgnoreReturnValue
    WorkingHours.BuildFinal maxDistance(Quantity<Length> maxDistance);

    /**
     * @see WorkingHours.Builder#maxDistance(Optional)
     */
    @CanIgnoreReturnValue
    WorkingHours.BuildFinal maxDistance(Optional<? extends Quantity<Length>> maxDistance);

    /**
     * @see WorkingHours.Builder#stayOutCycleDefinition(StayOutCycleDefinition)
     */
    @CanIgnoreReturnValue
    WorkingHours.BuildFinal stayOutCycleDefinition(StayOutCycleDefinition stayOutCycleDefinition);

    /**
     * @see WorkingHours.Builder#stayOutCycleDefinition(Optional)
     */
    @CanIgnoreReturnValue
    WorkingHours.BuildFinal stayOutCycleDefinition(Optional<? extends StayOutCycleDefinition> stayOutCycleDefinition);

    /**
     * @see WorkingHours.Builder#startReductionTimeDefinition(StartReductionTimeDefinition)
     */
    @CanIgnoreReturnValue
    WorkingHours.BuildFinal startReductionTimeDefinition(StartReductionTimeDefinition startReductionTimeDefinition);

    /**
     * @see WorkingHours.Builder#startReductionTimeDefinition(Optional)
     */
    @CanIgnoreReturnValue
    WorkingHours.BuildFinal startReductionTimeDefinition(Optional<? extends StartReductionTimeDefinition> startReductionTimeDefinition);

    /**
     * @see WorkingHours.Builder#startReductionTimePillarDefinition(StartReductionTimePillarDefinition)
     */
    @CanIgnoreReturnValue
    WorkingHours.BuildFinal startReductionTimePillarDefinition(StartReductionTimePillarDefinition startReductionTimePillarDefinition);

    /**
     * @see WorkingHours.Builder#startReductionTimePillarDefinition(Optional)
     */
    @CanIgnoreReturnValue
    WorkingHours.BuildFinal startReductionTimePillarDefinition(Optional<? extends StartReductionTimePillarDefinition> startReductionTimePillarDefinition);

    /**
     * @see WorkingHours.Builder#startReductionTimeIncludeDefinition(StartReductionTimeIncludeDefinition)
     */
    @CanIgnoreReturnValue
    WorkingHours.BuildFinal startReductionTimeIncludeDefinition(StartReductionTimeIncludeDefinition startReductionTimeIncludeDefinition);

    /**
     * @see WorkingHours.Builder#startReductionTimeIncludeDefinition(Optional)
     */
    @CanIgnoreReturnValue
    WorkingHours.BuildFinal startReductionTimeIncludeDefinition(Optional<? extends StartReductionTimeIncludeDefinition> startReductionTimeIncludeDefinition);

    /**
     * @see WorkingHours.Builder#localFlexTime(Duration)
     */
    @CanIgnoreReturnValue
    WorkingHours.BuildFinal localFlexTime(Duration localFlexTime);

    /**
     * @see WorkingHours.Builder#localFlexTime(Optional)
     */
    @CanIgnoreReturnValue
    WorkingHours.BuildFinal localFlexTime(Optional<? extends Duration> localFlexTime);

    /**
     * @see WorkingHours.Builder#localPostFlexTime(Duration)
     */
    @CanIgnoreReturnValue
    WorkingHours.BuildFinal localPostFlexTime(Duration localPostFlexTime);

    /**
     * @see WorkingHours.Builder#localPostFlexTime(Optional)
     */
    @CanIgnoreReturnValue
    WorkingHours.BuildFinal localPostFlexTime(Optional<? extends Duration> localPostFlexTime);

    /**
     * @see WorkingHours.Builder#localPostFlexTimeOnlyOnOvertime(boolean)
     */
    @CanIgnoreReturnValue
    WorkingHours.BuildFinal localPostFlexTimeOnlyOnOvertime(boolean localPostFlexTimeOnlyOnOvertime);

    /**
     * @see WorkingHours.Builder#maxLocalPillarAfterHoursTime(Duration)
     */
    @CanIgnoreReturnValue
    WorkingHours.BuildFinal maxLocalPillarAfterHoursTime(Duration maxLocalPillarAfterHoursTime);

    /**
     * @see WorkingHours.Builder#maxLocalPillarAfterHoursTime(Optional)
     */
    @CanIgnoreReturnValue
    WorkingHours.BuildFinal maxLocalPillarAfterHoursTime(Optional<? extends Duration> maxLocalPillarAfterHoursTime);

    /**
     * @see WorkingHours.Builder#nodeColorCapacities(List)
     */
    @CanIgnoreReturnValue
    WorkingHours.BuildFinal nodeColorCapacities(List<NodeColorCapacity> nodeColorCapacities);

    /**
     * @see WorkingHours.Builder#nodeColorCapacities(Optional)
     */
    @CanIgnoreReturnValue
    WorkingHours.BuildFinal nodeColorCapacities(Optional<? extends List<NodeColorCapacity>> nodeColorCapacities);

    /**
     * @see WorkingHours.Builder#workingHoursConstraints(List)
     */
    @CanIgnoreReturnValue
    WorkingHours.BuildFinal workingHoursConstraints(List<Constraint> workingHoursConstraints);

    /**
     * @see WorkingHours.Builder#workingHoursConstraints(Optional)
     */
    @CanIgnoreReturnValue
    WorkingHours.BuildFinal workingHoursConstraints(Optional<? extends List<Constraint>> workingHoursConstraints);

    /**
     * @see WorkingHours.Builder#multiWorkingHoursConstraints(List)
     */
    @CanIgnoreReturnValue
    WorkingHours.BuildFinal multiWorkingHoursConstraints(List<Constraint> multiWorkingHoursConstraints);

    /**
     * @see WorkingHours.Builder#multiWorkingHoursConstraints(Optional)
     */
    @CanIgnoreReturnValue
    WorkingHours.BuildFinal multiWorkingHoursConstraints(Optional<? extends List<Constraint>> multiWorkingHoursConstraints);

    /**
     * @see WorkingHours.Builder#constructionHooks(List)
     */
    @CanIgnoreReturnValue
    WorkingHours.BuildFinal constructionHooks(List<ConstructionHook> constructionHooks);

    /**
     * @see WorkingHours.Builder#constructionHooks(Optional)
     */
    @CanIgnoreReturnValue
    WorkingHours.BuildFinal constructionHooks(Optional<? extends List<ConstructionHook>> constructionHooks);

    /**
     * @see WorkingHours.Builder#qualifications(List)
     */
    @CanIgnoreReturnValue
    WorkingHours.BuildFinal qualifications(List<Qualification> qualifications);

    /**
     * @see WorkingHours.Builder#qualifications(Optional)
     */
    @CanIgnoreReturnValue
    WorkingHours.BuildFinal qualifications(Optional<? extends List<Qualification>> qualifications);

    /**
     * @see WorkingHours.Builder#isAvailableForStay(boolean)
     */
    @CanIgnoreReturnValue
    WorkingHours.BuildFinal isAvailableForStay(boolean isAvailableForStay);

    /**
     * @see WorkingHours.Builder#isClosedRoute(boolean)
     */
    @CanIgnoreReturnValue
    WorkingHours.BuildFinal isClosedRoute(boolean isClosedRoute);

    /**
     * @see WorkingHours.Builder#routeStartTimeHook(Duration)
     */
    @CanIgnoreReturnValue
    WorkingHours.BuildFinal routeStartTimeHook(Duration routeStartTimeHook);

    /**
     * @see WorkingHours.Builder#routeStartTimeHook(Optional)
     */
    @CanIgnoreReturnValue
    WorkingHours.BuildFinal routeStartTimeHook(Optional<? extends Duration> routeStartTimeHook);

    /**
     * @see WorkingHours.Builder#addHookElementConnections(ReducedNodeEdgeConnectorItem)
     */
    @CanIgnoreReturnValue
    WorkingHours.BuildFinal addHookElementConnections(ReducedNodeEdgeConnectorItem hookElementConnections);

    /**
     * @see WorkingHours.Builder#addHookElementConnections(ReducedNodeEdgeConnectorItem[])
     */
    @CanIgnoreReturnValue
    WorkingHours.BuildFinal addHookElementConnections(ReducedNodeEdgeConnectorItem... hookElementConnections);

    /**
     * @see WorkingHours.Builder#addAllHookElementConnections(Iterable)
     */
    @CanIgnoreReturnValue
    WorkingHours.BuildFinal addAllHookElementConnections(Iterable<? extends ReducedNodeEdgeConnectorItem> hookElementConnections);

    /**
     * @see WorkingHours.Builder#isLocalServiceHub(boolean)
     */
    @CanIgnoreReturnValue
    WorkingHours.BuildFinal isLocalServiceHub(boolean isLocalServiceHub);

    /**
     * @see WorkingHours.Builder#isLocalServiceHub(Optional)
     */
    @CanIgnoreReturnValue
    WorkingHours.BuildFinal isLocalServiceHub(Optional<Boolean> isLocalServiceHub);

    /**
     * Builds a new {@link WorkingHours WorkingHours}.
     * @return An immutable instance of WorkingHours
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    WorkingHours build();
  }
}
