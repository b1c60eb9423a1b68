package com.valtavo.jopt.config.types;

import com.valtavo.jopt.member.unit.node.AbstractNode;
import com.valtavo.jopt.member.unit.pnd.depot.node.INodeDepot;
import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.common.primitives.Booleans;
import com.google.common.primitives.Doubles;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

/**
 * A work item, customer location, or event to be scheduled and assigned to a resource.
 * Each node defines a type (GeoNode, EventNode, or pillar variants), opening-hour windows,
 * a required visit duration, and optional constraints, pickup-and-delivery loads,
 * priority, node color, and relations to other nodes.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
@Schema(
    name = "Node", 
    description = "A work item, customer location, or event to be scheduled and assigned to a resource. Each node defines a type (GeoNode, EventNode, or pillar variants), opening-hour windows, a required visit duration, and optional constraints, pickup-and-delivery loads, priority, node color, and relations to other nodes.")
@Generated(from = "AbstractOptimizationConfig.AbstractNode", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class Node extends AbstractOptimizationConfig.AbstractNode {
	/** The unique identifier of the node. */
 private final String id;
	/** Free text field. */
 private final @Nullable String extraInfo;
	/** Optional identifier which maps this node to a location. */
 private final @Nullable String locationId;
	/** Identifier of a constraint alias used with this node. */
 private final @Nullable String constraintAliasId;
	/** Details regarding the type of node. */
 private final NodeType type;
	/** Opening-hour windows of the node. */
 private final ImmutableList<OpeningHours> openingHours;
	/** The required visit duration of the node. */
 private final Duration visitDuration;
	/** List of constraints to be considered for the node. */
 private final ImmutableList<Constraint> constraints;
	/** Optional offered node definition. */
 private final @Nullable OfferedNode offeredNode;
	/** Optional load dimension matching the load list. */
 private final @Nullable LoadDimension loadDimension;
 private final ImmutableList<Double> load;
 private final ImmutableList<Qualification> qualifications;
 private final @Nullable Long lockdownTime;
 private final Double fixCost;
 private final int priority;
 private final int priorityFirst;
 private final int priorityLast;
 private final boolean isStayNode;
 private final boolean isWorkNode;
 private final boolean isUnassigned;
 private final boolean isWaitOnEarlyArrival;
 private final boolean isWaitOnEarlyArrivalFirstNode;
 private final boolean isOpeningHoursIncludesDuration;
 private final boolean isOptional;
 private final boolean isCausingIdleTimeCost;
 private final boolean isOptimizable;
 private final NodeColor nodeColor;
 private final int minAutoFilterProtectedExecutions;
 private final boolean hasGeneralAutoFilterProtection;
 private final @Nullable INodeDepot nodeDepot;
 private final boolean routeDependentVisitDuration;
 private final boolean allowMoveToReduceFlexTime;
 private final Duration minVisitDuration;
 private final Duration jointVisitDuration;
 private final AbstractNode.JointVisitDurationTrigger jointVisitDurationTrigger;
 private final AbstractNode.JointVisitDurationInvocationMethod jointVisitDurationInvocationMethod;
 private final @Nullable Duration returnStartDuration;
 private final boolean isUnlocatedHubConnectionTime;
 private final boolean isIgnoreOnZeroLoad;
 private final boolean isIgnoreOnZeroDuration;
 private final ImmutableList<String> priorSubNodeIds;
 private final ImmutableList<String> subsequentSubNodeIds;
 private static final byte STAGE_INITIALIZING = -1;
 private static final byte STAGE_UNINITIALIZED = 0;
 private static final byte STAGE_INITIALIZED = 1;
    // While present, accessors resolve their values through the shim instead of the stored fields.
 private transient volatile InitShim initShim = new InitShim();
 private Node(
     String id,
     Optional<String> extraInfo,
     Optional<String> locationId,
     Optional<String> constraintAliasId,
     NodeType type,
     Iterable<? extends OpeningHours> openingHours,
     Duration visitDuration,
     Iterable<? extends Constraint> constraints,
     Optional<? extends OfferedNode> offeredNode,
     Optional<? extends LoadDimension> loadDimension,
     Iterable<Double> load,
     Iterable<? extends Qualification> qualifications,
     Optional<Long> lockdownTime,
     Optional<? extends INodeDepot> nodeDepot,
     Optional<? extends Duration> returnStartDuration,
     Iterable<String> priorSubNodeIds,
     Iterable<String> subsequentSubNodeIds) {
  this.id = Objects.requireNonNull(id, "id");
  this.extraInfo = extraInfo.orElse(null);
  this.locationId = locationId.orElse(null);
  this.constraintAliasId = constraintAliasId.orElse(null);
  this.type = Objects.requireNonNull(type, "type");
  this.openingHours = ImmutableList.copyOf(openingHours);
  this.visitDuration = Objects.requireNonNull(visitDuration, "visitDuration");
  this.constraints = ImmutableList.copyOf(constraints);
  this.offeredNode = offeredNode.orElse(null);
  this.loadDimension = loadDimension.orElse(null);
  this.load = ImmutableList.copyOf(load);
  this.qualifications = ImmutableList.copyOf(qualifications);
  this.lockdownTime = lockdownTime.orElse(null);
  this.nodeDepot = nodeDepot.orElse(null);
  this.returnStartDuration = returnStartDuration.orElse(null);
  this.priorSubNodeIds = ImmutableList.copyOf(priorSubNodeIds);
  this.subsequentSubNodeIds = ImmutableList.copyOf(subsequentSubNodeIds);
  this.fixCost = initShim.fixCost();
  this.priority = initShim.priority();
  this.priorityFirst = initShim.priorityFirst();
  this.priorityLast = initShim.priorityLast();
  this.isStayNode = initShim.isStayNode();
  this.isWorkNode = initShim.isWorkNode();
  this.isUnassigned = initShim.isUnassigned();
  this.isWaitOnEarlyArrival = initShim.isWaitOnEarlyArrival();
  this.isWaitOnEarlyArrivalFirstNode = initShim.isWaitOnEarlyArrivalFirstNode();
  this.isOpeningHoursIncludesDuration = initShim.isOpeningHoursIncludesDuration();
  this.isOptional = initShim.isOptional();
  this.isCausingIdleTimeCost = initShim.isCausingIdleTimeCost();
  this.isOptimizable = initShim.isOptimizable();
  this.nodeColor = initShim.nodeColor();
  this.minAutoFilterProtectedExecutions = initShim.minAutoFilterProtectedExecutions();
  this.hasGeneralAutoFilterProtection = initShim.hasGeneralAutoFilterProtection();
  this.routeDependentVisitDuration = initShim.routeDependentVisitDuration();
  this.allowMoveToReduceFlexTime = initShim.allowMoveToReduceFlexTime();
  this.minVisitDuration = initShim.minVisitDuration();
  this.jointVisitDuration = initShim.jointVisitDuration();
  this.jointVisitDurationTrigger = initShim.jointVisitDurationTrigger();
  this.jointVisitDurationInvocationMethod = initShim.jointVisitDurationInvocationMethod();
  this.isUnlocatedHubConnectionTime = initShim.isUnlocatedHubConnectionTime();
  this.isIgnoreOnZeroLoad = initShim.isIgnoreOnZeroLoad();
  this.isIgnoreOnZeroDuration = initShim.isIgnoreOnZeroDuration();
  this.initShim = null;
 }

 private Node(Builder builder) {
  this.id = builder.id;
  this.extraInfo = builder.extraInfo;
  this.locationId = builder.locationId;
  this.constraintAliasId = builder.constraintAliasId;
  this.type = builder.type;
  this.openingHours = builder.openingHours.build();
  this.visitDuration = builder.visitDuration;
  this.constraints = builder.constraints.build();
  this.offeredNode = builder.offeredNode;
  this.loadDimension = builder.loadDimension;
  this.load = builder.load.build();
  this.qualifications = builder.qualifications.build();
  this.lockdownTime = builder.lockdownTime;
  this.nodeDepot = builder.nodeDepot;
  this.returnStartDuration = builder.returnStartDuration;
  this.priorSubNodeIds = builder.priorSubNodeIds.build();
  this.subsequentSubNodeIds = builder.subsequentSubNodeIds.build();
  if (builder.fixCostIsSet()) {
   initShim.fixCost(builder.fixCost);
  }
  if (builder.priorityIsSet()) {
   initShim.priority(builder.priority);
  }
  if (builder.priorityFirstIsSet()) {
   initShim.priorityFirst(builder.priorityFirst);
  }
  if (builder.priorityLastIsSet()) {
   initShim.priorityLast(builder.priorityLast);
  }
  if (builder.isStayNodeIsSet()) {
   initShim.isStayNode(builder.isStayNode);
  }
  if (builder.isWorkNodeIsSet()) {
   initShim.isWorkNode(builder.isWorkNode);
  }
  if (builder.isUnassignedIsSet()) {
   initShim.isUnassigned(builder.isUnassigned);
  }
  if (builder.isWaitOnEarlyArrivalIsSet()) {
   initShim.isWaitOnEarlyArrival(builder.isWaitOnEarlyArrival);
  }
  if (builder.isWaitOnEarlyArrivalFirstNodeIsSet()) {
   initShim.isWaitOnEarlyArrivalFirstNode(builder.isWaitOnEarlyArrivalFirstNode);
  }
  if (builder.isOpeningHoursIncludesDurationIsSet()) {
   initShim.isOpeningHoursIncludesDuration(builder.isOpeningHoursIncludesDuration);
  }
  if (builder.isOptionalIsSet()) {
   initShim.isOptional(builder.isOptional);
  }
  if (builder.isCausingIdleTimeCostIsSet()) {
   initShim.isCausingIdleTimeCost(builder.isCausingIdleTimeCost);
  }
  if (builder.isOptimizableIsSet()) {
   initShim.isOptimizable(builder.isOptimizable);
  }
  if (builder.nodeColorIsSet()) {
   initShim.nodeColor(builder.nodeColor);
  }
  if (builder.minAutoFilterProtectedExecutionsIsSet()) {
   initShim.minAutoFilterProtectedExecutions(builder.minAutoFilterProtectedExecutions);
  }
  if (builder.hasGeneralAutoFilterProtectionIsSet()) {
   initShim.hasGeneralAutoFilterProtection(builder.hasGeneralAutoFilterProtection);
  }
  if (builder.routeDependentVisitDurationIsSet()) {
   initShim.routeDependentVisitDuration(builder.routeDependentVisitDuration);
  }
  if (builder.allowMoveToReduceFlexTimeIsSet()) {
   initShim.allowMoveToReduceFlexTime(builder.allowMoveToReduceFlexTime);
  }
  if (builder.minVisitDurationIsSet()) {
   initShim.minVisitDuration(builder.minVisitDuration);
  }
  if (builder.jointVisitDurationIsSet()) {
   initShim.jointVisitDuration(builder.jointVisitDuration);
  }
  if (builder.jointVisitDurationTriggerIsSet()) {
   initShim.jointVisitDurationTrigger(builder.jointVisitDurationTrigger);
  }
  if (builder.jointVisitDurationInvocationMethodIsSet()) {
   initShim.jointVisitDurationInvocationMethod(builder.jointVisitDurationInvocationMethod);
  }
  if (builder.isUnlocatedHubConnectionTimeIsSet()) {
   initShim.isUnlocatedHubConnectionTime(builder.isUnlocatedHubConnectionTime);
  }
  if (builder.isIgnoreOnZeroLoadIsSet()) {
   initShim.isIgnoreOnZeroLoad(builder.isIgnoreOnZeroLoad);
  }
  if (builder.isIgnoreOnZeroDurationIsSet()) {
   initShim.isIgnoreOnZeroDuration(builder.isIgnoreOnZeroDuration);
  }
  this.fixCost = initShim.fixCost();
  this.priority = initShim.priority();
  this.priorityFirst = initShim.priorityFirst();
  this.priorityLast = initShim.priorityLast();
  this.isStayNode = initShim.isStayNode();
  this.isWorkNode = initShim.isWorkNode();
  this.isUnassigned = initShim.isUnassigned();
  this.isWaitOnEarlyArrival = initShim.isWaitOnEarlyArrival();
  this.isWaitOnEarlyArrivalFirstNode = initShim.isWaitOnEarlyArrivalFirstNode();
  this.isOpeningHoursIncludesDuration = initShim.isOpeningHoursIncludesDuration();
  this.isOptional = initShim.isOptional();
  this.isCausingIdleTimeCost = initShim.isCausingIdleTimeCost();
  this.isOptimizable = initShim.isOptimizable();
  this.nodeColor = initShim.nodeColor();
  this.minAutoFilterProtectedExecutions = initShim.minAutoFilterProtectedExecutions();
  this.hasGeneralAutoFilterProtection = initShim.hasGeneralAutoFilterProtection();
  this.routeDependentVisitDuration = initShim.routeDependentVisitDuration();
  this.allowMoveToReduceFlexTime = initShim.allowMoveToReduceFlexTime();
  this.minVisitDuration = initShim.minVisitDuration();
  this.jointVisitDuration = initShim.jointVisitDuration();
  this.jointVisitDurationTrigger = initShim.jointVisitDurationTrigger();
  this.jointVisitDurationInvocationMethod = initShim.jointVisitDurationInvocationMethod();
  this.isUnlocatedHubConnectionTime = initShim.isUnlocatedHubConnectionTime();
  this.isIgnoreOnZeroLoad = initShim.isIgnoreOnZeroLoad();
  this.isIgnoreOnZeroDuration = initShim.isIgnoreOnZeroDuration();
  this.initShim = null;
 }

 private Node(
     String id,
     @Nullable String extraInfo,
     @Nullable String locationId,
     @Nullable String constraintAliasId,
     NodeType type,
     ImmutableList<OpeningHours> openingHours,
     Duration visitDuration,
     ImmutableList<Constraint> constraints,
     @Nullable OfferedNode offeredNode,
     @Nullable LoadDimension loadDimension,
     ImmutableList<Double> load,
     ImmutableList<Qualification> qualifications,
     @Nullable Long lockdownTime,
     Double fixCost,
     int priority,
     int priorityFirst,
     int priorityLast,
     boolean isStayNode,
     boolean isWorkNode,
     boolean isUnassigned,
     boolean isWaitOnEarlyArrival,
     boolean isWaitOnEarlyArrivalFirstNode,
     boolean isOpeningHoursIncludesDuration,
     boolean isOptional,
     boolean isCausingIdleTimeCost,
     boolean isOptimizable,
     NodeColor nodeColor,
     int minAutoFilterProtectedExecutions,
     boolean hasGeneralAutoFilterProtection,
     @Nullable INodeDepot nodeDepot,
     boolean routeDependentVisitDuration,
     boolean allowMoveToReduceFlexTime,
     Duration minVisitDuration,
     Duration jointVisitDuration,
     AbstractNode.JointVisitDurationTrigger jointVisitDurationTrigger,
     AbstractNode.JointVisitDurationInvocationMethod jointVisitDurationInvocationMethod,
     @Nullable Duration returnStartDuration,
     boolean isUnlocatedHubConnectionTime,
     boolean isIgnoreOnZeroLoad,
     boolean isIgnoreOnZeroDuration,
     ImmutableList<String> priorSubNodeIds,
     ImmutableList<String> subsequentSubNodeIds) {
  this.id = id;
  this.extraInfo = extraInfo;
  this.locationId = locationId;
  this.constraintAliasId = constraintAliasId;
  this.type = type;
  this.openingHours = openingHours;
  this.visitDuration = visitDuration;
  this.constraints = constraints;
  this.offeredNode = offeredNode;
  this.loadDimension = loadDimension;
  this.load = load;
  this.qualifications = qualifications;
  this.lockdownTime = lockdownTime;
  this.fixCost = fixCost;
  this.priority = priority;
  this.priorityFirst = priorityFirst;
  this.priorityLast = priorityLast;
  this.isStayNode = isStayNode;
  this.isWorkNode = isWorkNode;
  this.isUnassigned = isUnassigned;
  this.isWaitOnEarlyArrival = isWaitOnEarlyArrival;
  this.isWaitOnEarlyArrivalFirstNode = isWaitOnEarlyArrivalFirstNode;
  this.isOpeningHoursIncludesDuration = isOpeningHoursIncludesDuration;
  this.isOptional = isOptional;
  this.isCausingIdleTimeCost = isCausingIdleTimeCost;
  this.isOptimizable = isOptimizable;
  this.nodeColor = nodeColor;
  this.minAutoFilterProtectedExecutions = minAutoFilterProtectedExecutions;
  this.hasGeneralAutoFilterProtection = hasGeneralAutoFilterProtection;
  this.nodeDepot = nodeDepot;
  this.routeDependentVisitDuration = routeDependentVisitDuration;
  this.allowMoveToReduceFlexTime = allowMoveToReduceFlexTime;
  this.minVisitDuration = minVisitDuration;
  this.jointVisitDuration = jointVisitDuration;
  this.jointVisitDurationTrigger = jointVisitDurationTrigger;
  this.jointVisitDurationInvocationMethod = jointVisitDurationInvocationMethod;
  this.returnStartDuration = returnStartDuration;
  this.isUnlocatedHubConnectionTime = isUnlocatedHubConnectionTime;
  this.isIgnoreOnZeroLoad = isIgnoreOnZeroLoad;
  this.isIgnoreOnZeroDuration = isIgnoreOnZeroDuration;
  this.priorSubNodeIds = priorSubNodeIds;
  this.subsequentSubNodeIds = subsequentSubNodeIds;
  this.initShim = null;
 }

 @JsonProperty(value = "id", required = true) @Schema(description = "The unique id of the node. It is not possible, to create mutliple elements (also Resources) with the same id.", name = "id", requiredMode = Schema.RequiredMode.REQUIRED, example = "MySecondNode")
 @Override
 public String id() {
  return this.id;
 }

 @JsonProperty("extraInfo") @Schema(description = "A custom extra info string that is attached to the Node.", name = "extraInfo", requiredMode = Schema.RequiredMode.NOT_REQUIRED, example = "My custom extra info")
 @Override
 public Optional<String> extraInfo() {
  return Optional.ofNullable(extraInfo);
 }

 @JsonProperty("locationId") @Schema(description = "The location id can relate a node to the connection of another node. For example  the node 'MyFirstNode' and 'MySecondNode' have the same location. It is sufficient to provide the  connection data for 'MyFirstNode' and set the LocationId of 'MySecondNode' to be 'MyFirstNode'", name = "locationId", requiredMode = Schema.RequiredMode.NOT_REQUIRED, example = "MyFirstNode")
 @Override
 public Optional<String> locationId() {
  return Optional.ofNullable(locationId);
 }

 @JsonProperty("constraintAliasId") @Schema(description = "The constraintAliasId. If set is used during constraint assessment instead of using the normal id.", name = "constraintAliasId", requiredMode = Schema.RequiredMode.NOT_REQUIRED, example = "MyNodeXXX")
 @Override
 public Optional<String> constraintAliasId() {
  return Optional.ofNullable(constraintAliasId);
 }

 @JsonProperty(value = "type", required = true) @Schema(description = "The type of the node", name = "type", requiredMode = Schema.RequiredMode.REQUIRED)
 @Override
 public NodeType type() {
  return type;
 }

 @JsonProperty("openingHours") @Schema(description = "The list of non-overlapping openingHours of the nodes.", name = "openingHours", requiredMode = Schema.RequiredMode.REQUIRED)
 @Override
 public ImmutableList<OpeningHours> openingHours() {
  return openingHours;
 }

 @JsonProperty(value = "visitDuration", required = true) @JsonFormat(shape = JsonFormat.Shape.STRING) @Schema(description = "The visitDuration defines how long a visitor needs to stay at the node.", name = "visitDuration", implementation = String.class, 
    format = "duration", example = "PT60M", requiredMode = Schema.RequiredMode.REQUIRED)
 @Override
 public Duration visitDuration() {
  return visitDuration;
 }

 @JsonProperty("constraints") @Schema(description = "The constraints of this node", name = "constraints", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
 @Override
 public ImmutableList<Constraint> constraints() {
  return constraints;
 }

 @JsonProperty("offeredNode") @Schema(description = "Defines if the node should be treated as offered node.", name = "offeredNode", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
 @Override
 public Optional<OfferedNode> offeredNode() {
  return Optional.ofNullable(offeredNode);
 }

 @JsonProperty("loadDimension") @Schema(description = "The load dimension descriptor for pickup-and-delivery (PND) scenarios. Defines how loads are interpreted at this node — for example, whether goods are picked up from or delivered to this location, and how the load interacts with the resource's capacity vector.", name = "loadDimension", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
 @Override
 public Optional<LoadDimension> loadDimension() {
  return Optional.ofNullable(loadDimension);
 }

 @JsonProperty("load") @Schema(description = "The multi-dimensional load vector for this node in pickup-and-delivery scenarios. Each element corresponds to a capacity dimension on the resource (e.g. weight, volume, pallet count). Positive values typically represent demand (delivery), while the interpretation depends on the loadDimension configuration.", name = "load", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
 @Override
 public ImmutableList<Double> load() {
  return load;
 }

 @JsonProperty("qualifications") @Schema(description = "The qualifications of the node.", name = "qualifications", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
 @Override
 public ImmutableList<Qualification> qualifications() {
  return qualifications;
 }

 @JsonProperty("lockdownTime") @Schema(description = "An optional lockdown time (in milliseconds) during which this node cannot be reassigned or moved by the optimizer after initial placement. Useful for protecting confirmed appointments from being rescheduled during re-optimization runs.", name = "lockdownTime", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
 @Override
 public Optional<Long> lockdownTime() {
  return Optional.ofNullable(lockdownTime);
 }

 @JsonProperty("fixCost") @Schema(description = "The fixCost defines an abstract cost that arrises when this node is visited.", name = "fixCost", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
 @Override
 public Double fixCost() {
  InitShim initShim = this.initShim;
  return initShim != null
      ? initShim.fixCost()
      : this.fixCost;
 }

 @JsonProperty("priority") @Schema(description = "The priority of the node. A higher priority leads to a higher cost if a node shows violations. As the Optimizer tries to reduce cost, a higher priority results in lower chance  of seeing violations on this node. However, if all nodes of an Optimization have a priority, the effect vanishes.", name = "priority", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
 @Override
 public int priority() {
  InitShim initShim = this.initShim;
  return initShim != null
      ? initShim.priority()
      : this.priority;
 }


    @Override
    @JsonProperty("priorityFirst")
    @Schema(description = "The priorityFirst defines if we want a node to be the first node in a route-solution.", name = "priorityFirst", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public int priorityFirst() {
        InitShim initShim = this.initShim;
        return initShim != null ? initShim.priorityFirst() : priorityFirst;
    }

    @Override
    @JsonProperty("priorityLast")
    @Schema(description = "The priorityLast defines if we want a node to be the last node in a route-solution.", name = "priorityLast", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public int priorityLast() {
        InitShim initShim = this.initShim;
        return initShim != null ? initShim.priorityLast() : priorityLast;
    }

    @Override
    @JsonProperty("isStayNode")
    @Schema(description = "The boolean isStayNode defines if a node is capable to be a stay node. A stay node overrides the route termination element of a route, and the route start element of the next route and is  used in the context of 'overnight-stays'.", name = "isStayNode", nullable = true, defaultValue = "false", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public boolean isStayNode() {
        InitShim initShim = this.initShim;
        return initShim != null ? initShim.isStayNode() : isStayNode;
    }

    @Override
    @JsonProperty("isWorkNode")
    @Schema(description = "DEPRECATED. Defines whether this node represents actual productive work. When false, the node is treated as a non-productive stop (e.g. a waypoint or break location). This field is deprecated and may be removed in a future version.", name = "isWorkNode", requiredMode = Schema.RequiredMode.NOT_REQUIRED, defaultValue = "true", nullable = true)
    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanTrueFilter.class)
    public boolean isWorkNode() {
        InitShim initShim = this.initShim;
        return initShim != null ? initShim.isWorkNode() : isWorkNode;
    }

    @Override
    @JsonProperty("isUnassigned")
    @Schema(description = "The boolean isUnassigned. Defines if a node was unassigned by the Optimizer.", name = "isUnassigned", nullable = true, defaultValue = "false", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public boolean isUnassigned() {
        InitShim initShim = this.initShim;
        return initShim != null ? initShim.isUnassigned() : isUnassigned;
    }

    @Override
    @JsonProperty("isWaitOnEarlyArrival")
    @Schema(description = "The boolean isWaitOnEarlyArrival. In case a Resources reaches a node too early (before the start of the node's OpeningHours), the Resource can either start working direclty (false) or wait for the node to open (true, default).", name = "isWaitOnEarlyArrival", requiredMode = Schema.RequiredMode.NOT_REQUIRED, nullable = true, defaultValue = "true")
    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanTrueFilter.class)
    public boolean isWaitOnEarlyArrival() {
        InitShim initShim = this.initShim;
        return initShim != null ? initShim.isWaitOnEarlyArrival() : isWaitOnEarlyArrival;
    }

    @Override
    @JsonProperty("isWaitOnEarlyArrivalFirstNode")
    @Schema(description = "The boolean isWaitOnEarlyArrivalFirstNode. In case a Resources reaches the FIRST node of a route too early (before the start of the node's OpeningHours),\"\r\n"
            + "            + \" the Resource can either start working direclty (true) or wait for the FIRST node to open (false, default). This setting only takes action if isWaitOnEarlyArrival is set to true.", name = "isWaitOnEarlyArrivalFirstNode", requiredMode = Schema.RequiredMode.NOT_REQUIRED, nullable = true, defaultValue = "false")
    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanFalseFilter.class)
    public boolean isWaitOnEarlyArrivalFirstNode() {
        InitShim initShim = this.initShim;
        return initShim != null ? initShim.isWaitOnEarlyArrivalFirstNode() : isWaitOnEarlyArrivalFirstNode;
    }

    @Override
    @JsonProperty("isOpeningHoursIncludesDuration")
    @Schema(description = "The boolean isOpeningHoursIncludesDuration. By default a node's openingHour defines the time-window  in which a task has to be fulfilled, meaning a Visitor has to arrive, work, and leave within that time-window. If isOpeningHoursIncludesDuration is set to false, the time-window only counts as arrival-window for the Resource.", name = "isOpeningHoursIncludesDuration", requiredMode = Schema.RequiredMode.NOT_REQUIRED, nullable = true, defaultValue = "true")
    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanTrueFilter.class)
    public boolean isOpeningHoursIncludesDuration() {
        InitShim initShim = this.initShim;
        return initShim != null ? initShim.isOpeningHoursIncludesDuration() : isOpeningHoursIncludesDuration;
    }

    @Override
    @JsonProperty("isOptional")
    @Schema(description = "The boolean isOptional. If a node is optional, the Optimizer can decide on its own, if the node is visited or not. Usually, this settings only makes sense in PND problems.", name = "isOptional", requiredMode = Schema.RequiredMode.NOT_REQUIRED, nullable = true, defaultValue = "false")
    public boolean isOptional() {
        InitShim initShim = this.initShim;
        return initShim != null ? initShim.isOptional() : isOptional;
    }

    @Override
    @JsonProperty("isCausingIdleTimeCost")
    @Schema(description = "The boolean isCausingIdleTimeCost. By default, waiting at a node to open is creating idle time cost. As the Optimizer tries to reduce cost, it will also try to reschedule nodes if idle time cost is generated. In some problem setups (especially problems of the kind: Low node count, high WorkingHours availability) it may be desired to keep the position of the nodes, even though idle time is created.", name = "isCausingIdleTimeCost", requiredMode = Schema.RequiredMode.NOT_REQUIRED, nullable = true, defaultValue = "true")
    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanTrueFilter.class)
    public boolean isCausingIdleTimeCost() {
        InitShim initShim = this.initShim;
        return initShim != null ? initShim.isCausingIdleTimeCost() : isCausingIdleTimeCost;
    }

    @Override
    @JsonProperty("isOptimizable")
    @Schema(description = "The boolean isOptimizable. Defines if a node is optimizable. This property will be auto-defined by the optimizer..", name = "isOptimizable", nullable = true, defaultValue = "true", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanTrueFilter.class)
    public boolean isOptimizable() {
        InitShim initShim = this.initShim;
        return initShim != null ? initShim.isOptimizable() : isOptimizable;
    }

    @Override
    @JsonProperty("nodeColor")
    @Schema(description = "The color category assigned to this node. Used in conjunction with NodeColorCapacity or AbsoluteNodeColorCapacity constraints on the resource's working hours to control route composition (e.g. limit the number of hazardous-goods stops per route). Defaults to the system DEFAULT color.", name = "nodeColor", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultNodeColorFilter.class)
    public NodeColor nodeColor() {
        InitShim initShim = this.initShim;
        return initShim != null ? initShim.nodeColor() : nodeColor;
    }

    @Override
    @JsonProperty("minAutoFilterProtectedExecutions")
    @Schema(description = "The minimum number of optimization executions during which this node is protected from being removed by the AutoFilter. After this many executions, the AutoFilter may exclude this node if it consistently causes infeasibility. Set to 0 (default) to allow immediate filtering.", name = "minAutoFilterProtectedExecutions", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public int minAutoFilterProtectedExecutions() {
        InitShim initShim = this.initShim;
        return initShim != null ? initShim.minAutoFilterProtectedExecutions() : minAutoFilterProtectedExecutions;
    }

    @Override
    @JsonProperty("hasGeneralAutoFilterProtection")
    @Schema(description = "A geneal AutoFilterProtection. If true, a node can not be filtered directly.", name = "hasGeneralAutoFilterProtection", nullable = true, defaultValue = "false", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanFalseFilter.class)
    public boolean hasGeneralAutoFilterProtection() {
        InitShim initShim = this.initShim;
        return initShim != null ? initShim.hasGeneralAutoFilterProtection() : hasGeneralAutoFilterProtection;
    }

    @Override
    @JsonProperty("nodeDepot")
    @Schema(description = "The pickup-and-delivery (PND) depot configuration for this node. Defines what goods this node requests (delivery) or supplies (pickup), including quantities per load dimension, supply/request types, and unload-all policies. Required when modeling PND scenarios.", name = "nodeDepot", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public Optional<INodeDepot> nodeDepot() {
        return Optional.ofNullable(nodeDepot);
    }

    @Override
    @JsonProperty("routeDependentVisitDuration")
    @Schema(description = "If true, the actual visit duration at this node may be adjusted based on the resource's visitDurationEfficiency factor. A more efficient resource completes the task faster (down to minVisitDuration). If false, the visitDuration is fixed regardless of which resource visits.", name = "routeDependentVisitDuration", nullable = true, defaultValue = "false", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanFalseFilter.class)
    public boolean routeDependentVisitDuration() {
        InitShim initShim = this.initShim;
        return initShim != null ? initShim.routeDependentVisitDuration() : routeDependentVisitDuration;
    }

    @Override
    @JsonProperty("allowMoveToReduceFlexTime")
    @Schema(description = "If true, the optimizer is allowed to reposition this node within the route sequence specifically to reduce the resource's flex-time usage. Useful when minimizing flex-time consumption is a priority (e.g. contractual constraints on early/late start deviations).", name = "allowMoveToReduceFlexTime", nullable = true, defaultValue = "false", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanFalseFilter.class)
    public boolean allowMoveToReduceFlexTime() {
        InitShim initShim = this.initShim;
        return initShim != null ? initShim.allowMoveToReduceFlexTime() : allowMoveToReduceFlexTime;
    }

    @Override
    @JsonProperty("minVisitDuration")
    @Schema(description = "The minimum visit duration floor when routeDependentVisitDuration is enabled. Even if the resource's efficiency factor would reduce the visit time further, it cannot go below this threshold. Ensures a realistic minimum service time regardless of resource skill level.", name = "minVisitDuration", implementation = String.class, format = "duration", example = "PT10M", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultDuration2SecondsFilter.class)
    public Duration minVisitDuration() {
        InitShim initShim = this.initShim;
        return initShim != null ? initShim.minVisitDuration() : minVisitDuration;
    }

    @Override
    @JsonProperty("jointVisitDuration")
    @Schema(description = "The jointVisitDuration. If nodes are situated closely to each other (defined via property 'JOpt.JointVisitDuration.maxRadiusMeter') a joint visit duration can be defined. For example, 3 nodes have a visit duration of 20 minutes each. The  joint visit duration for ALL nodes is set to be 10 minutes. Further, they are close enough to each other, that the joint visit duration logic can be triggered. The optimizer finds a solution in which all three nodes are visted in direct succession. The first node (of the three) needs to be visted for the original visit duration of 20 minutes. The seconds and third nodes only needs to be visited for 10 minutes.", name = "jointVisitDuration", implementation = String.class, format = "duration", example = "PT60M", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultDurationZeroFilter.class)
    public Duration jointVisitDuration() {
        InitShim initShim = this.initShim;
        return initShim != null ? initShim.jointVisitDuration() : jointVisitDuration;
    }

    @Override
    @JsonProperty("jointVisitDurationTrigger")
    @Schema(description = "By default, when joint visitduration is use, the same position (+ customizable radius is used). However, this can overridden to use same Zones etc. as trigger.", name = "jointVisitDurationTrigger", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultJointVisitDurationSamePositionTriggerFilter.class)
    public AbstractNode.JointVisitDurationTrigger jointVisitDurationTrigger() {
        InitShim initShim = this.initShim;
        return initShim != null ? initShim.jointVisitDurationTrigger() : jointVisitDurationTrigger;
    }

    @Override
    @JsonProperty("jointVisitDurationInvocationMethod")
    @Schema(description = "By default, when joint visitduration is use, the visitir duration of a node is modfied (default).", name = "jointVisitDurationInvocationMethod", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultJointVisitDurationModifyDurationFilter.class)
    public AbstractNode.JointVisitDurationInvocationMethod jointVisitDurationInvocationMethod() {
        InitShim initShim = this.initShim;
        return initShim != null ? initShim.jointVisitDurationInvocationMethod() : jointVisitDurationInvocationMethod;
    }

    @Override
    @JsonProperty("returnStartDuration")
    @Schema(description = "The duration the resource must spend at this node before returning to the route start location (return-to-start behavior). Used in scenarios where a resource must revisit its depot mid-route (e.g. to reload supplies) and the node acts as a return-to-start trigger point.", name = "returnStartDuration", implementation = String.class, format = "duration", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    public Optional<Duration> returnStartDuration() {
        return Optional.ofNullable(returnStartDuration);
    }

    @Override
    @JsonProperty("isUnlocatedHubConnectionTime")
    @Schema(description = "False: If a resource in hub mode deals with this node, the earlist openingHours start of the node describes the earlist time the resource can start working on the node. TRUE:  If a resource in hub mode deals with this node, the connection time is added to the earlist openinghour start of the node, effectively acting as offset. This can be used for example, for shipping scnearios where a package takes 3 days.", name = "isUnlocatedHubConnectionTime", nullable = true, defaultValue = "false", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public boolean isUnlocatedHubConnectionTime() {
        InitShim initShim = this.initShim;
        return initShim != null ? initShim.isUnlocatedHubConnectionTime() : isUnlocatedHubConnectionTime;
    }

    @Override
    @JsonProperty("isIgnoreOnZeroLoad")
    @Schema(description = "If true, this node is excluded from routing whenever its effective load exchange is zero at the time of evaluation. For supply nodes this means the node is skipped once its available supply has been fully consumed. For request nodes (including coupled split-nodes) this means the node is suppressed when the optimizer has assigned zero demand to it - for example, when a coupled partner already carries the full group total. Setting this flag reduces unnecessary route stops and lowers travel cost without affecting the coupling invariant, since a zero-load node contributes nothing to the delivery. Defaults to false.", name = "isIgnoreOnZeroLoad", requiredMode = Schema.RequiredMode.NOT_REQUIRED, defaultValue = "false", nullable = true)
    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanFalseFilter.class)
    public boolean isIgnoreOnZeroLoad() {
        InitShim initShim = this.initShim;
        return initShim != null ? initShim.isIgnoreOnZeroLoad() : isIgnoreOnZeroLoad;
    }

    @Override
    @JsonProperty("isIgnoreOnZeroDuration")
    @Schema(description = "If true, this node is excluded from routing whenever its visit duration is zero. A node with zero visit duration contributes no service time to a route, so visiting it provides no operational value. Enabling this flag allows the optimizer to skip such nodes automatically, reducing route length and travel cost. Defaults to false.", name = "isIgnoreOnZeroDuration", requiredMode = Schema.RequiredMode.NOT_REQUIRED, defaultValue = "false", nullable = true)
    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanFalseFilter.class)
    public boolean isIgnoreOnZeroDuration() {
        InitShim initShim = this.initShim;
        return initShim != null ? initShim.isIgnoreOnZeroDuration() : isIgnoreOnZeroDuration;
    }

    @Override
    @JsonProperty("priorSubNodeIds")
    @Schema(description = "The list of prior sub node ids.", name = "priorSubNodeIds", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public ImmutableList<String> priorSubNodeIds() {
        return priorSubNodeIds;
    }

    @Override
    @JsonProperty("subsequentSubNodeIds")
    @JsonAlias({ "subNodeIds" })
    @Schema(description = "The list of subsequent sub node ids.", name = "subsequentSubNodeIds", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public ImmutableList<String> subsequentSubNodeIds() {
        return subsequentSubNodeIds;
    }

// The copy-with methods return a Node that differs from this one in a single property.
  public final Node withId(String value) {
    String newValue = Objects.requireNonNull(value, "id");
    if (this.id.equals(newValue)) return this;
    return validate(new Node(
        newValue,
        this.extraInfo,
        this.locationId,
        this.constraintAliasId,
        this.type,
        this.openingHours,
        this.visitDuration,
        this.constraints,
        this.offeredNode,
        this.loadDimension,
        this.load,
        this.qualifications,
        this.lockdownTime,
        this.fixCost,
        this.priority,
        this.priorityFirst,
        this.priorityLast,
        this.isStayNode,
        this.isWorkNode,
        this.isUnassigned,
        this.isWaitOnEarlyArrival,
        this.isWaitOnEarlyArrivalFirstNode,
        this.isOpeningHoursIncludesDuration,
        this.isOptional,
        this.isCausingIdleTimeCost,
        this.isOptimizable,
        this.nodeColor,
        this.minAutoFilterProtectedExecutions,
        this.hasGeneralAutoFilterProtection,
        this.nodeDepot,
        this.routeDependentVisitDuration,
        this.allowMoveToReduceFlexTime,
        this.minVisitDuration,
        this.jointVisitDuration,
        this.jointVisitDurationTrigger,
        this.jointVisitDurationInvocationMethod,
        this.returnStartDuration,
        this.isUnlocatedHubConnectionTime,
        this.isIgnoreOnZeroLoad,
        this.isIgnoreOnZeroDuration,
        this.priorSubNodeIds,
        this.subsequentSubNodeIds)
    );
  }

  public final Node withExtraInfo(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "extraInfo");
    if (Objects.equals(this.extraInfo, newValue)) return this;
    return validate(new Node(
        this.id,
        newValue,
        this.locationId,
        this.constraintAliasId,
        this.type,
        this.openingHours,
        this.visitDuration,
        this.constraints,
        this.offeredNode,
        this.loadDimension,
        this.load,
        this.qualifications,
        this.lockdownTime,
        this.fixCost,
        this.priority,
        this.priorityFirst,
        this.priorityLast,
        this.isStayNode,
        this.isWorkNode,
        this.isUnassigned,
        this.isWaitOnEarlyArrival,
        this.isWaitOnEarlyArrivalFirstNode,
        this.isOpeningHoursIncludesDuration,
        this.isOptional,
        this.isCausingIdleTimeCost,
        this.isOptimizable,
        this.nodeColor,
        this.minAutoFilterProtectedExecutions,
        this.hasGeneralAutoFilterProtection,
        this.nodeDepot,
        this.routeDependentVisitDuration,
        this.allowMoveToReduceFlexTime,
        this.minVisitDuration,
        this.jointVisitDuration,
        this.jointVisitDurationTrigger,
        this.jointVisitDurationInvocationMethod,
        this.returnStartDuration,
        this.isUnlocatedHubConnectionTime,
        this.isIgnoreOnZeroLoad,
        this.isIgnoreOnZeroDuration,
        this.priorSubNodeIds,
        this.subsequentSubNodeIds)
    );
  }

  public final Node withExtraInfo(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.extraInfo, value)) return this;
    return validate(new Node(
        this.id,
        value,
        this.locationId,
        this.constraintAliasId,
        this.type,
        this.openingHours,
        this.visitDuration,
        this.constraints,
        this.offeredNode,
        this.loadDimension,
        this.load,
        this.qualifications,
        this.lockdownTime,
        this.fixCost,
        this.priority,
        this.priorityFirst,
        this.priorityLast,
        this.isStayNode,
        this.isWorkNode,
        this.isUnassigned,
        this.isWaitOnEarlyArrival,
        this.isWaitOnEarlyArrivalFirstNode,
        this.isOpeningHoursIncludesDuration,
        this.isOptional,
        this.isCausingIdleTimeCost,
        this.isOptimizable,
        this.nodeColor,
        this.minAutoFilterProtectedExecutions,
        this.hasGeneralAutoFilterProtection,
        this.nodeDepot,
        this.routeDependentVisitDuration,
        this.allowMoveToReduceFlexTime,
        this.minVisitDuration,
        this.jointVisitDuration,
        this.jointVisitDurationTrigger,
        this.jointVisitDurationInvocationMethod,
        this.returnStartDuration,
        this.isUnlocatedHubConnectionTime,
        this.isIgnoreOnZeroLoad,
        this.isIgnoreOnZeroDuration,
        this.priorSubNodeIds,
        this.subsequentSubNodeIds)
    );
  }

  public final Node withLocationId(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "locationId");
    if (Objects.equals(this.locationId, newValue)) return this;
    return validate(new Node(
        this.id,
        this.extraInfo,
        newValue,
        this.constraintAliasId,
        this.type,
        this.openingHours,
        this.visitDuration,
        this.constraints,
        this.offeredNode,
        this.loadDimension,
        this.load,
        this.qualifications,
        this.lockdownTime,
        this.fixCost,
        this.priority,
        this.priorityFirst,
        this.priorityLast,
        this.isStayNode,
        this.isWorkNode,
        this.isUnassigned,
        this.isWaitOnEarlyArrival,
        this.isWaitOnEarlyArrivalFirstNode,
        this.isOpeningHoursIncludesDuration,
        this.isOptional,
        this.isCausingIdleTimeCost,
        this.isOptimizable,
        this.nodeColor,
        this.minAutoFilterProtectedExecutions,
        this.hasGeneralAutoFilterProtection,
        this.nodeDepot,
        this.routeDependentVisitDuration,
        this.allowMoveToReduceFlexTime,
        this.minVisitDuration,
        this.jointVisitDuration,
        this.jointVisitDurationTrigger,
        this.jointVisitDurationInvocationMethod,
        this.returnStartDuration,
        this.isUnlocatedHubConnectionTime,
        this.isIgnoreOnZeroLoad,
        this.isIgnoreOnZeroDuration,
        this.priorSubNodeIds,
        this.subsequentSubNodeIds)
    );
  }

  public final Node withLocationId(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.locationId, value)) return this;
    return validate(new Node(
        this.id,
        this.extraInfo,
        value,
        this.constraintAliasId,
        this.type,
        this.openingHours,
        this.visitDuration,
        this.constraints,
        this.offeredNode,
        this.loadDimension,
        this.load,
        this.qualifications,
        this.lockdownTime,
        this.fixCost,
        this.priority,
        this.priorityFirst,
        this.priorityLast,
        this.isStayNode,
        this.isWorkNode,
        this.isUnassigned,
        this.isWaitOnEarlyArrival,
        this.isWaitOnEarlyArrivalFirstNode,
        this.isOpeningHoursIncludesDuration,
        this.isOptional,
        this.isCausingIdleTimeCost,
        this.isOptimizable,
        this.nodeColor,
        this.minAutoFilterProtectedExecutions,
        this.hasGeneralAutoFilterProtection,
        this.nodeDepot,
        this.routeDependentVisitDuration,
        this.allowMoveToReduceFlexTime,
        this.minVisitDuration,
        this.jointVisitDuration,
        this.jointVisitDurationTrigger,
        this.jointVisitDurationInvocationMethod,
        this.returnStartDuration,
        this.isUnlocatedHubConnectionTime,
        this.isIgnoreOnZeroLoad,
        this.isIgnoreOnZeroDuration,
        this.priorSubNodeIds,
        this.subsequentSubNodeIds)
    );
  }

  public final Node withConstraintAliasId(String value) {
    @Nullable String newValue = Objects.requireNonNull(value, "constraintAliasId");
    if (Objects.equals(this.constraintAliasId, newValue)) return this;
    return validate(new Node(
        this.id,
        this.extraInfo,
        this.locationId,
        newValue,
        this.type,
        this.openingHours,
        this.visitDuration,
        this.constraints,
        this.offeredNode,
        this.loadDimension,
        this.load,
        this.qualifications,
        this.lockdownTime,
        this.fixCost,
        this.priority,
        this.priorityFirst,
        this.priorityLast,
        this.isStayNode,
        this.isWorkNode,
        this.isUnassigned,
        this.isWaitOnEarlyArrival,
        this.isWaitOnEarlyArrivalFirstNode,
        this.isOpeningHoursIncludesDuration,
        this.isOptional,
        this.isCausingIdleTimeCost,
        this.isOptimizable,
        this.nodeColor,
        this.minAutoFilterProtectedExecutions,
        this.hasGeneralAutoFilterProtection,
        this.nodeDepot,
        this.routeDependentVisitDuration,
        this.allowMoveToReduceFlexTime,
        this.minVisitDuration,
        this.jointVisitDuration,
        this.jointVisitDurationTrigger,
        this.jointVisitDurationInvocationMethod,
        this.returnStartDuration,
        this.isUnlocatedHubConnectionTime,
        this.isIgnoreOnZeroLoad,
        this.isIgnoreOnZeroDuration,
        this.priorSubNodeIds,
        this.subsequentSubNodeIds)
    );
  }

  public final Node withConstraintAliasId(Optional<String> optional) {
    @Nullable String value = optional.orElse(null);
    if (Objects.equals(this.constraintAliasId, value)) return this;
    return validate(new Node(
        this.id,
        this.extraInfo,
        this.locationId,
        value,
        this.type,
        this.openingHours,
        this.visitDuration,
        this.constraints,
        this.offeredNode,
        this.loadDimension,
        this.load,
        this.qualifications,
        this.lockdownTime,
        this.fixCost,
        this.priority,
        this.priorityFirst,
        this.priorityLast,
        this.isStayNode,
        this.isWorkNode,
        this.isUnassigned,
        this.isWaitOnEarlyArrival,
        this.isWaitOnEarlyArrivalFirstNode,
        this.isOpeningHoursIncludesDuration,
        this.isOptional,
        this.isCausingIdleTimeCost,
        this.isOptimizable,
        this.nodeColor,
        this.minAutoFilterProtectedExecutions,
        this.hasGeneralAutoFilterProtection,
        this.nodeDepot,
        this.routeDependentVisitDuration,
        this.allowMoveToReduceFlexTime,
        this.minVisitDuration,
        this.jointVisitDuration,
        this.jointVisitDurationTrigger,
        this.jointVisitDurationInvocationMethod,
        this.returnStartDuration,
        this.isUnlocatedHubConnectionTime,
        this.isIgnoreOnZeroLoad,
        this.isIgnoreOnZeroDuration,
        this.priorSubNodeIds,
        this.subsequentSubNodeIds)
    );
  }

  public final Node withType(NodeType value) {
    if (this.type == value) return this;
    NodeType newValue = Objects.requireNonNull(value, "type");
    return validate(new Node(
        this.id,
        this.extraInfo,
        this.locationId,
        this.constraintAliasId,
        newValue,
        this.openingHours,
        this.visitDuration,
        this.constraints,
        this.offeredNode,
        this.loadDimension,
        this.load,
        this.qualifications,
        this.lockdownTime,
        this.fixCost,
        this.priority,
        this.priorityFirst,
        this.priorityLast,
        this.isStayNode,
        this.isWorkNode,
        this.isUnassigned,
        this.isWaitOnEarlyArrival,
        this.isWaitOnEarlyArrivalFirstNode,
        this.isOpeningHoursIncludesDuration,
        this.isOptional,
        this.isCausingIdleTimeCost,
        this.isOptimizable,
        this.nodeColor,
        this.minAutoFilterProtectedExecutions,
        this.hasGeneralAutoFilterProtection,
        this.nodeDepot,
        this.routeDependentVisitDuration,
        this.allowMoveToReduceFlexTime,
        this.minVisitDuration,
        this.jointVisitDuration,
        this.jointVisitDurationTrigger,
        this.jointVisitDurationInvocationMethod,
        this.returnStartDuration,
        this.isUnlocatedHubConnectionTime,
        this.isIgnoreOnZeroLoad,
        this.isIgnoreOnZeroDuration,
        this.priorSubNodeIds,
        this.subsequentSubNodeIds)
    );
  }

  public final Node withOpeningHours(OpeningHours... elements) {
    ImmutableList<OpeningHours> newValue = ImmutableList.copyOf(elements);
    return validate(new Node(
        this.id,
        this.extraInfo,
        this.locationId,
        this.constraintAliasId,
        this.type,
        newValue,
        this.visitDuration,
        this.constraints,
        this.offeredNode,
        this.loadDimension,
        this.load,
        this.qualifications,
        this.lockdownTime,
        this.fixCost,
        this.priority,
        this.priorityFirst,
        this.priorityLast,
        this.isStayNode,
        this.isWorkNode,
        this.isUnassigned,
        this.isWaitOnEarlyArrival,
        this.isWaitOnEarlyArrivalFirstNode,
        this.isOpeningHoursIncludesDuration,
        this.isOptional,
        this.isCausingIdleTimeCost,
        this.isOptimizable,
        this.nodeColor,
        this.minAutoFilterProtectedExecutions,
        this.hasGeneralAutoFilterProtection,
        this.nodeDepot,
        this.routeDependentVisitDuration,
        this.allowMoveToReduceFlexTime,
        this.minVisitDuration,
        this.jointVisitDuration,
        this.jointVisitDurationTrigger,
        this.jointVisitDurationInvocationMethod,
        this.returnStartDuration,
        this.isUnlocatedHubConnectionTime,
        this.isIgnoreOnZeroLoad,
        this.isIgnoreOnZeroDuration,
        this.priorSubNodeIds,
        this.subsequentSubNodeIds)
    );
  }

  public final Node withOpeningHours(Iterable<? extends OpeningHours> elements) {
    if (this.openingHours == elements) return this;
    ImmutableList<OpeningHours> newValue = ImmutableList.copyOf(elements);
    return validate(new Node(
        this.id,
        this.extraInfo,
        this.locationId,
        this.constraintAliasId,
        this.type,
        newValue,
        this.visitDuration,
        this.constraints,
        this.offeredNode,
        this.loadDimension,
        this.load,
        this.qualifications,
        this.lockdownTime,
        this.fixCost,
        this.priority,
        this.priorityFirst,
        this.priorityLast,
        this.isStayNode,
        this.isWorkNode,
        this.isUnassigned,
        this.isWaitOnEarlyArrival,
        this.isWaitOnEarlyArrivalFirstNode,
        this.isOpeningHoursIncludesDuration,
        this.isOptional,
        this.isCausingIdleTimeCost,
        this.isOptimizable,
        this.nodeColor,
        this.minAutoFilterProtectedExecutions,
        this.hasGeneralAutoFilterProtection,
        this.nodeDepot,
        this.routeDependentVisitDuration,
        this.allowMoveToReduceFlexTime,
        this.minVisitDuration,
        this.jointVisitDuration,
        this.jointVisitDurationTrigger,
        this.jointVisitDurationInvocationMethod,
        this.returnStartDuration,
        this.isUnlocatedHubConnectionTime,
        this.isIgnoreOnZeroLoad,
        this.isIgnoreOnZeroDuration,
        this.priorSubNodeIds,
        this.subsequentSubNodeIds)
    );
  }

  public final Node withVisitDuration(Duration value) {
    if (this.visitDuration == value) return this;
    Duration newValue = Objects.requireNonNull(value, "visitDuration");
    return validate(new Node(
        this.id,
        this.extraInfo,
        this.locationId,
        this.constraintAliasId,
        this.type,
        this.openingHours,
        newValue,
        this.constraints,
        this.offeredNode,
        this.loadDimension,
        this.load,
        this.qualifications,
        this.lockdownTime,
        this.fixCost,
        this.priority,
        this.priorityFirst,
        this.priorityLast,
        this.isStayNode,
        this.isWorkNode,
        this.isUnassigned,
        this.isWaitOnEarlyArrival,
        this.isWaitOnEarlyArrivalFirstNode,
        this.isOpeningHoursIncludesDuration,
        this.isOptional,
        this.isCausingIdleTimeCost,
        this.isOptimizable,
        this.nodeColor,
        this.minAutoFilterProtectedExecutions,
        this.hasGeneralAutoFilterProtection,
        this.nodeDepot,
        this.routeDependentVisitDuration,
        this.allowMoveToReduceFlexTime,
        this.minVisitDuration,
        this.jointVisitDuration,
        this.jointVisitDurationTrigger,
        this.jointVisitDurationInvocationMethod,
        this.returnStartDuration,
        this.isUnlocatedHubConnectionTime,
        this.isIgnoreOnZeroLoad,
        this.isIgnoreOnZeroDuration,
        this.priorSubNodeIds,
        this.subsequentSubNodeIds)
    );
  }

  public final Node withConstraints(Constraint... elements) {
    ImmutableList<Constraint> newValue = ImmutableList.copyOf(elements);
    return validate(new Node(
        this.id,
        this.extraInfo,
        this.locationId,
        this.constraintAliasId,
        this.type,
        this.openingHours,
        this.visitDuration,
        newValue,
        this.offeredNode,
        this.loadDimension,
        this.load,
        this.qualifications,
        this.lockdownTime,
        this.fixCost,
        this.priority,
        this.priorityFirst,
        this.priorityLast,
        this.isStayNode,
        this.isWorkNode,
        this.isUnassigned,
        this.isWaitOnEarlyArrival,
        this.isWaitOnEarlyArrivalFirstNode,
        this.isOpeningHoursIncludesDuration,
        this.isOptional,
        this.isCausingIdleTimeCost,
        this.isOptimizable,
        this.nodeColor,
        this.minAutoFilterProtectedExecutions,
        this.hasGeneralAutoFilterProtection,
        this.nodeDepot,
        this.routeDependentVisitDuration,
        this.allowMoveToReduceFlexTime,
        this.minVisitDuration,
        this.jointVisitDuration,
        this.jointVisitDurationTrigger,
        this.jointVisitDurationInvocationMethod,
        this.returnStartDuration,
        this.isUnlocatedHubConnectionTime,
        this.isIgnoreOnZeroLoad,
        this.isIgnoreOnZeroDuration,
        this.priorSubNodeIds,
        this.subsequentSubNodeIds)
    );
  }

  public final Node withConstraints(Iterable<? extends Constraint> elements) {
    if (this.constraints == elements) return this;
    ImmutableList<Constraint> newValue = ImmutableList.copyOf(elements);
    return validate(new Node(
        this.id,
        this.extraInfo,
        this.locationId,
        this.constraintAliasId,
        this.type,
        this.openingHours,
        this.visitDuration,
        newValue,
        this.offeredNode,
        this.loadDimension,
        this.load,
        this.qualifications,
        this.lockdownTime,
        this.fixCost,
        this.priority,
        this.priorityFirst,
        this.priorityLast,
        this.isStayNode,
        this.isWorkNode,
        this.isUnassigned,
        this.isWaitOnEarlyArrival,
        this.isWaitOnEarlyArrivalFirstNode,
        this.isOpeningHoursIncludesDuration,
        this.isOptional,
        this.isCausingIdleTimeCost,
        this.isOptimizable,
        this.nodeColor,
        this.minAutoFilterProtectedExecutions,
        this.hasGeneralAutoFilterProtection,
        this.nodeDepot,
        this.routeDependentVisitDuration,
        this.allowMoveToReduceFlexTime,
        this.minVisitDuration,
        this.jointVisitDuration,
        this.jointVisitDurationTrigger,
        this.jointVisitDurationInvocationMethod,
        this.returnStartDuration,
        this.isUnlocatedHubConnectionTime,
        this.isIgnoreOnZeroLoad,
        this.isIgnoreOnZeroDuration,
        this.priorSubNodeIds,
        this.subsequentSubNodeIds)
    );
  }

  public final Node withOfferedNode(OfferedNode value) {
    OfferedNode newValue = Objects.requireNonNull(value, "offeredNode");
    if (this.offeredNode == newValue) return this;
    return validate(new Node(
        this.id,
        this.extraInfo,
        this.locationId,
        this.constraintAliasId,
        this.type,
        this.openingHours,
        this.visitDuration,
        this.constraints,
        newValue,
        this.loadDimension,
        this.load,
        this.qualifications,
        this.lockdownTime,
        this.fixCost,
        this.priority,
        this.priorityFirst,
        this.priorityLast,
        this.isStayNode,
        this.isWorkNode,
        this.isUnassigned,
        this.isWaitOnEarlyArrival,
        this.isWaitOnEarlyArrivalFirstNode,
        this.isOpeningHoursIncludesDuration,
        this.isOptional,
        this.isCausingIdleTimeCost,
        this.isOptimizable,
        this.nodeColor,
        this.minAutoFilterProtectedExecutions,
        this.hasGeneralAutoFilterProtection,
        this.nodeDepot,
        this.routeDependentVisitDuration,
        this.allowMoveToReduceFlexTime,
        this.minVisitDuration,
        this.jointVisitDuration,
        this.jointVisitDurationTrigger,
        this.jointVisitDurationInvocationMethod,
        this.returnStartDuration,
        this.isUnlocatedHubConnectionTime,
        this.isIgnoreOnZeroLoad,
        this.isIgnoreOnZeroDuration,
        this.priorSubNodeIds,
        this.subsequentSubNodeIds)
    );
  }

  public final Node withOfferedNode(Optional<? extends OfferedNode> optional) {
    @Nullable OfferedNode value = optional.orElse(null);
    if (this.offeredNode == value) return this;
    return validate(new Node(
        this.id,
        this.extraInfo,
        this.locationId,
        this.constraintAliasId,
        this.type,
        this.openingHours,
        this.visitDuration,
        this.constraints,
        value,
        this.loadDimension,
        this.load,
        this.qualifications,
        this.lockdownTime,
        this.fixCost,
        this.priority,
        this.priorityFirst,
        this.priorityLast,
        this.isStayNode,
        this.isWorkNode,
        this.isUnassigned,
        this.isWaitOnEarlyArrival,
        this.isWaitOnEarlyArrivalFirstNode,
        this.isOpeningHoursIncludesDuration,
        this.isOptional,
        this.isCausingIdleTimeCost,
        this.isOptimizable,
        this.nodeColor,
        this.minAutoFilterProtectedExecutions,
        this.hasGeneralAutoFilterProtection,
        this.nodeDepot,
        this.routeDependentVisitDuration,
        this.allowMoveToReduceFlexTime,
        this.minVisitDuration,
        this.jointVisitDuration,
        this.jointVisitDurationTrigger,
        this.jointVisitDurationInvocationMethod,
        this.returnStartDuration,
        this.isUnlocatedHubConnectionTime,
        this.isIgnoreOnZeroLoad,
        this.isIgnoreOnZeroDuration,
        this.priorSubNodeIds,
        this.subsequentSubNodeIds)
    );
  }

  public final Node withLoadDimension(LoadDimension value) {
    LoadDimension newValue = Objects.requireNonNull(value, "loadDimension");
    if (this.loadDimension == newValue) return this;
    return validate(new Node(
        this.id,
        this.extraInfo,
        this.locationId,
        this.constraintAliasId,
        this.type,
        this.openingHours,
        this.visitDuration,
        this.constraints,
        this.offeredNode,
        newValue,
        this.load,
        this.qualifications,
        this.lockdownTime,
        this.fixCost,
        this.priority,
        this.priorityFirst,
        this.priorityLast,
        this.isStayNode,
        this.isWorkNode,
        this.isUnassigned,
        this.isWaitOnEarlyArrival,
        this.isWaitOnEarlyArrivalFirstNode,
        this.isOpeningHoursIncludesDuration,
        this.isOptional,
        this.isCausingIdleTimeCost,
        this.isOptimizable,
        this.nodeColor,
        this.minAutoFilterProtectedExecutions,
        this.hasGeneralAutoFilterProtection,
        this.nodeDepot,
        this.routeDependentVisitDuration,
        this.allowMoveToReduceFlexTime,
        this.minVisitDuration,
        this.jointVisitDuration,
        this.jointVisitDurationTrigger,
        this.jointVisitDurationInvocationMethod,
        this.returnStartDuration,
        this.isUnlocatedHubConnectionTime,
        this.isIgnoreOnZeroLoad,
        this.isIgnoreOnZeroDuration,
        this.priorSubNodeIds,
        this.subsequentSubNodeIds)
    );
  }

  public final Node withLoadDimension(Optional<? extends LoadDimension> optional) {
    @Nullable LoadDimension value = optional.orElse(null);
    if (this.loadDimension == value) return this;
    return validate(new Node(
        this.id,
        this.extraInfo,
        this.locationId,
        this.constraintAliasId,
        this.type,
        this.openingHours,
        this.visitDuration,
        this.constraints,
        this.offeredNode,
        value,
        this.load,
        this.qualifications,
        this.lockdownTime,
        this.fixCost,
        this.priority,
        this.priorityFirst,
        this.priorityLast,
        this.isStayNode,
        this.isWorkNode,
        this.isUnassigned,
        this.isWaitOnEarlyArrival,
        this.isWaitOnEarlyArrivalFirstNode,
        this.isOpeningHoursIncludesDuration,
        this.isOptional,
        this.isCausingIdleTimeCost,
        this.isOptimizable,
        this.nodeColor,
        this.minAutoFilterProtectedExecutions,
        this.hasGeneralAutoFilterProtection,
        this.nodeDepot,
        this.routeDependentVisitDuration,
        this.allowMoveToReduceFlexTime,
        this.minVisitDuration,
        this.jointVisitDuration,
        this.jointVisitDurationTrigger,
        this.jointVisitDurationInvocationMethod,
        this.returnStartDuration,
        this.isUnlocatedHubConnectionTime,
        this.isIgnoreOnZeroLoad,
        this.isIgnoreOnZeroDuration,
        this.priorSubNodeIds,
        this.subsequentSubNodeIds)
    );
  }


    public final Node withLoad(double... elements) {
        ImmutableList<Double> list = ImmutableList.copyOf(Doubles.asList(elements));
        return validate(new Node(id, extraInfo, locationId, constraintAliasId, type, openingHours, visitDuration,
                constraints, offeredNode, loadDimension, list, qualifications, lockdownTime, fixCost, priority,
                priorityFirst, priorityLast, isStayNode, isWorkNode, isUnassigned, isWaitOnEarlyArrival,
                isWaitOnEarlyArrivalFirstNode, isOpeningHoursIncludesDuration, isOptional, isCausingIdleTimeCost,
                isOptimizable, nodeColor, minAutoFilterProtectedExecutions, hasGeneralAutoFilterProtection, nodeDepot,
                routeDependentVisitDuration, allowMoveToReduceFlexTime, minVisitDuration, jointVisitDuration,
                jointVisitDurationTrigger, jointVisitDurationInvocationMethod, returnStartDuration,
                isUnlocatedHubConnectionTime, isIgnoreOnZeroLoad, isIgnoreOnZeroDuration, priorSubNodeIds,
                subsequentSubNodeIds));
    }

    public final Node withLoad(Iterable<Double> elements) {
        // same list instance: nothing changes
        if (load == elements) {
            return this;
        }
        ImmutableList<Double> list = ImmutableList.copyOf(elements);
        return validate(new Node(id, extraInfo, locationId, constraintAliasId, type, openingHours, visitDuration,
                constraints, offeredNode, loadDimension, list, qualifications, lockdownTime, fixCost, priority,
                priorityFirst, priorityLast, isStayNode, isWorkNode, isUnassigned, isWaitOnEarlyArrival,
                isWaitOnEarlyArrivalFirstNode, isOpeningHoursIncludesDuration, isOptional, isCausingIdleTimeCost,
                isOptimizable, nodeColor, minAutoFilterProtectedExecutions, hasGeneralAutoFilterProtection, nodeDepot,
                routeDependentVisitDuration, allowMoveToReduceFlexTime, minVisitDuration, jointVisitDuration,
                jointVisitDurationTrigger, jointVisitDurationInvocationMethod, returnStartDuration,
                isUnlocatedHubConnectionTime, isIgnoreOnZeroLoad, isIgnoreOnZeroDuration, priorSubNodeIds,
                subsequentSubNodeIds));
    }

    public final Node withQualifications(Qualification... elements) {
        ImmutableList<Qualification> list = ImmutableList.copyOf(elements);
        return validate(new Node(id, extraInfo, locationId, constraintAliasId, type, openingHours, visitDuration,
                constraints, offeredNode, loadDimension, load, list, lockdownTime, fixCost, priority, priorityFirst,
                priorityLast, isStayNode, isWorkNode, isUnassigned, isWaitOnEarlyArrival, isWaitOnEarlyArrivalFirstNode,
                isOpeningHoursIncludesDuration, isOptional, isCausingIdleTimeCost, isOptimizable, nodeColor,
                minAutoFilterProtectedExecutions, hasGeneralAutoFilterProtection, nodeDepot,
                routeDependentVisitDuration, allowMoveToReduceFlexTime, minVisitDuration, jointVisitDuration,
                jointVisitDurationTrigger, jointVisitDurationInvocationMethod, returnStartDuration,
                isUnlocatedHubConnectionTime, isIgnoreOnZeroLoad, isIgnoreOnZeroDuration, priorSubNodeIds,
                subsequentSubNodeIds));
    }

    public final Node withQualifications(Iterable<? extends Qualification> elements) {
        // same list instance: nothing changes
        if (qualifications == elements) {
            return this;
        }
        ImmutableList<Qualification> list = ImmutableList.copyOf(elements);
        return validate(new Node(id, extraInfo, locationId, constraintAliasId, type, openingHours, visitDuration,
                constraints, offeredNode, loadDimension, load, list, lockdownTime, fixCost, priority, priorityFirst,
                priorityLast, isStayNode, isWorkNode, isUnassigned, isWaitOnEarlyArrival, isWaitOnEarlyArrivalFirstNode,
                isOpeningHoursIncludesDuration, isOptional, isCausingIdleTimeCost, isOptimizable, nodeColor,
                minAutoFilterProtectedExecutions, hasGeneralAutoFilterProtection, nodeDepot,
                routeDependentVisitDuration, allowMoveToReduceFlexTime, minVisitDuration, jointVisitDuration,
                jointVisitDurationTrigger, jointVisitDurationInvocationMethod, returnStartDuration,
                isUnlocatedHubConnectionTime, isIgnoreOnZeroLoad, isIgnoreOnZeroDuration, priorSubNodeIds,
                subsequentSubNodeIds));
    }

    public final Node withLockdownTime(long value) {
        Long l = value;
        if (Objects.equals(lockdownTime, l)) {
            return this;
        }
        return validate(new Node(id, extraInfo, locationId, constraintAliasId, type, openingHours, visitDuration,
                constraints, offeredNode, loadDimension, load, qualifications, l, fixCost, priority, priorityFirst,
                priorityLast, isStayNode, isWorkNode, isUnassigned, isWaitOnEarlyArrival, isWaitOnEarlyArrivalFirstNode,
                isOpeningHoursIncludesDuration, isOptional, isCausingIdleTimeCost, isOptimizable, nodeColor,
                minAutoFilterProtectedExecutions, hasGeneralAutoFilterProtection, nodeDepot,
                routeDependentVisitDuration, allowMoveToReduceFlexTime, minVisitDuration, jointVisitDuration,
                jointVisitDurationTrigger, jointVisitDurationInvocationMethod, returnStartDuration,
                isUnlocatedHubConnectionTime, isIgnoreOnZeroLoad, isIgnoreOnZeroDuration, priorSubNodeIds,
                subsequentSubNodeIds));
    }

    public final Node withLockdownTime(Optional<Long> optional) {
        Long l = optional.orElse(null);
        if (Objects.equals(lockdownTime, l)) {
            return this;
        }
        return validate(new Node(id, extraInfo, locationId, constraintAliasId, type, openingHours, visitDuration,
                constraints, offeredNode, loadDimension, load, qualifications, l, fixCost, priority, priorityFirst,
                priorityLast, isStayNode, isWorkNode, isUnassigned, isWaitOnEarlyArrival, isWaitOnEarlyArrivalFirstNode,
                isOpeningHoursIncludesDuration, isOptional, isCausingIdleTimeCost, isOptimizable, nodeColor,
                minAutoFilterProtectedExecutions, hasGeneralAutoFilterProtection, nodeDepot,
                routeDependentVisitDuration, allowMoveToReduceFlexTime, minVisitDuration, jointVisitDuration,
                jointVisitDurationTrigger, jointVisitDurationInvocationMethod, returnStartDuration,
                isUnlocatedHubConnectionTime, isIgnoreOnZeroLoad, isIgnoreOnZeroDuration, priorSubNodeIds,
                subsequentSubNodeIds));
    }

    public final Node withFixCost(Double value) {
        Double d = Objects.requireNonNull(value, "fixCost");
        if (fixCost.equals(d)) {
            return this;
        }
        return validate(new Node(id, extraInfo, locationId, constraintAliasId, type, openingHours, visitDuration,
                constraints, offeredNode, loadDimension, load, qualifications, lockdownTime, d, priority, priorityFirst,
                priorityLast, isStayNode, isWorkNode, isUnassigned, isWaitOnEarlyArrival, isWaitOnEarlyArrivalFirstNode,
                isOpeningHoursIncludesDuration, isOptional, isCausingIdleTimeCost, isOptimizable, nodeColor,
                minAutoFilterProtectedExecutions, hasGeneralAutoFilterProtection, nodeDepot,
                routeDependentVisitDuration, allowMoveToReduceFlexTime, minVisitDuration, jointVisitDuration,
                jointVisitDurationTrigger, jointVisitDurationInvocationMethod, returnStartDuration,
                isUnlocatedHubConnectionTime, isIgnoreOnZeroLoad, isIgnoreOnZeroDuration, priorSubNodeIds,
                subsequentSubNodeIds));
    }

    public final Node withPriority(int value) {
        if (priority == value) {
            return this;
        }
        return validate(new Node(id, extraInfo, locationId, constraintAliasId, type, openingHours, visitDuration,
                constraints, offeredNode, loadDimension, load, qualifications, lockdownTime, fixCost, value,
                priorityFirst, priorityLast, isStayNode, isWorkNode, isUnassigned, isWaitOnEarlyArrival,
                isWaitOnEarlyArrivalFirstNode, isOpeningHoursIncludesDuration, isOptional, isCausingIdleTimeCost,
                isOptimizable, nodeColor, minAutoFilterProtectedExecutions, hasGeneralAutoFilterProtection, nodeDepot,
                routeDependentVisitDuration, allowMoveToReduceFlexTime, minVisitDuration, jointVisitDuration,
                jointVisitDurationTrigger, jointVisitDurationInvocationMethod, returnStartDuration,
                isUnlocatedHubConnectionTime, isIgnoreOnZeroLoad, isIgnoreOnZeroDuration, priorSubNodeIds,
                subsequentSubNodeIds));
    }

    public final Node withPriorityFirst(int value) {
        if (priorityFirst == value) {
            return this;
        }
        return validate(new Node(id, extraInfo, locationId, constraintAliasId, type, openingHours, visitDuration,
                constraints, offeredNode, loadDimension, load, qualifications, lockdownTime, fixCost, priority, value,
                priorityLast, isStayNode, isWorkNode, isUnassigned, isWaitOnEarlyArrival, isWaitOnEarlyArrivalFirstNode,
                isOpeningHoursIncludesDuration, isOptional, isCausingIdleTimeCost, isOptimizable, nodeColor,
                minAutoFilterProtectedExecutions, hasGeneralAutoFilterProtection, nodeDepot,
                routeDependentVisitDuration, allowMoveToReduceFlexTime, minVisitDuration, jointVisitDuration,
                jointVisitDurationTrigger, jointVisitDurationInvocationMethod, returnStartDuration,
                isUnlocatedHubConnectionTime, isIgnoreOnZeroLoad, isIgnoreOnZeroDuration, priorSubNodeIds,
                subsequentSubNodeIds));
    }

    public final Node withPriorityLast(int value) {
        if (priorityLast == value) {
            return this;
        }
        return validate(new Node(id, extraInfo, locationId, constraintAliasId, type, openingHours, visitDuration,
                constraints, offeredNode, loadDimension, load, qualifications, lockdownTime, fixCost, priority,
                priorityFirst, value, isStayNode, isWorkNode, isUnassigned, isWaitOnEarlyArrival,
                isWaitOnEarlyArrivalFirstNode, isOpeningHoursIncludesDuration, isOptional, isCausingIdleTimeCost,
                isOptimizable, nodeColor, minAutoFilterProtectedExecutions, hasGeneralAutoFilterProtection, nodeDepot,
                routeDependentVisitDuration, allowMoveToReduceFlexTime, minVisitDuration, jointVisitDuration,
                jointVisitDurationTrigger, jointVisitDurationInvocationMethod, returnStartDuration,
                isUnlocatedHubConnectionTime, isIgnoreOnZeroLoad, isIgnoreOnZeroDuration, priorSubNodeIds,
                subsequentSubNodeIds));
    }

    public final Node withIsStayNode(boolean value) {
        if (isStayNode == value) {
            return this;
        }
        return validate(new Node(id, extraInfo, locationId, constraintAliasId, type, openingHours, visitDuration,
                constraints, offeredNode, loadDimension, load, qualifications, lockdownTime, fixCost, priority,
                priorityFirst, priorityLast, value, isWorkNode, isUnassigned, isWaitOnEarlyArrival,
                isWaitOnEarlyArrivalFirstNode, isOpeningHoursIncludesDuration, isOptional, isCausingIdleTimeCost,
                isOptimizable, nodeColor, minAutoFilterProtectedExecutions, hasGeneralAutoFilterProtection, nodeDepot,
                routeDependentVisitDuration, allowMoveToReduceFlexTime, minVisitDuration, jointVisitDuration,
                jointVisitDurationTrigger, jointVisitDurationInvocationMethod, returnStartDuration,
                isUnlocatedHubConnectionTime, isIgnoreOnZeroLoad, isIgnoreOnZeroDuration, priorSubNodeIds,
                subsequentSubNodeIds));
    }

    public final Node withIsWorkNode(boolean value) {
        if (isWorkNode == value) {
            return this;
        }
        return validate(new Node(id, extraInfo, locationId, constraintAliasId, type, openingHours, visitDuration,
                constraints, offeredNode, loadDimension, load, qualifications, lockdownTime, fixCost, priority,
                priorityFirst, priorityLast, isStayNode, value, isUnassigned, isWaitOnEarlyArrival,
                isWaitOnEarlyArrivalFirstNode, isOpeningHoursIncludesDuration, isOptional, isCausingIdleTimeCost,
                isOptimizable, nodeColor, minAutoFilterProtectedExecutions, hasGeneralAutoFilterProtection, nodeDepot,
                routeDependentVisitDuration, allowMoveToReduceFlexTime, minVisitDuration, jointVisitDuration,
                jointVisitDurationTrigger, jointVisitDurationInvocationMethod, returnStartDuration,
                isUnlocatedHubConnectionTime, isIgnoreOnZeroLoad, isIgnoreOnZeroDuration, priorSubNodeIds,
                subsequentSubNodeIds));
    }

    public final Node withIsUnassigned(boolean value) {
        if (isUnassigned == value) {
            return this;
        }
        return validate(new Node(id, extraInfo, locationId, constraintAliasId, type, openingHours, visitDuration,
                constraints, offeredNode, loadDimension, load, qualifications, lockdownTime, fixCost, priority,
                priorityFirst, priorityLast, isStayNode, isWorkNode, value, isWaitOnEarlyArrival,
                isWaitOnEarlyArrivalFirstNode, isOpeningHoursIncludesDuration, isOptional, isCausingIdleTimeCost,
                isOptimizable, nodeColor, minAutoFilterProtectedExecutions, hasGeneralAutoFilterProtection, nodeDepot,
                routeDependentVisitDuration, allowMoveToReduceFlexTime, minVisitDuration, jointVisitDuration,
                jointVisitDurationTrigger, jointVisitDurationInvocationMethod, returnStartDuration,
                isUnlocatedHubConnectionTime, isIgnoreOnZeroLoad, isIgnoreOnZeroDuration, priorSubNodeIds,
                subsequentSubNodeIds));
    }

    public final Node withIsWaitOnEarlyArrival(boolean value) {
        if (isWaitOnEarlyArrival == value) {
            return this;
        }
        return validate(new Node(id, extraInfo, locationId, constraintAliasId, type, openingHours, visitDuration,
                constraints, offeredNode, loadDimension, load, qualifications, lockdownTime, fixCost, priority,
                priorityFirst, priorityLast, isStayNode, isWorkNode, isUnassigned, value, isWaitOnEarlyArrivalFirstNode,
                isOpeningHoursIncludesDuration, isOptional, isCausingIdleTimeCost, isOptimizable, nodeColor,
                minAutoFilterProtectedExecutions, hasGeneralAutoFilterProtection, nodeDepot,
                routeDependentVisitDuration, allowMoveToReduceFlexTime, minVisitDuration, jointVisitDuration,
                jointVisitDurationTrigger, jointVisitDurationInvocationMethod, returnStartDuration,
                isUnlocatedHubConnectionTime, isIgnoreOnZeroLoad, isIgnoreOnZeroDuration, priorSubNodeIds,
                subsequentSubNodeIds));
    }

    public final Node withIsWaitOnEarlyArrivalFirstNode(boolean value) {
        if (isWaitOnEarlyArrivalFirstNode == value) {
            return this;
        }
        return validate(new Node(id, extraInfo, locationId, constraintAliasId, type, openingHours, visitDuration,
                constraints, offeredNode, loadDimension, load, qualifications, lockdownTime, fixCost, priority,
                priorityFirst, priorityLast, isStayNode, isWorkNode, isUnassigned, isWaitOnEarlyArrival, value,
                isOpeningHoursIncludesDuration, isOptional, isCausingIdleTimeCost, isOptimizable, nodeColor,
                minAutoFilterProtectedExecutions, hasGeneralAutoFilterProtection, nodeDepot,
                routeDependentVisitDuration, allowMoveToReduceFlexTime, minVisitDuration, jointVisitDuration,
                jointVisitDurationTrigger, jointVisitDurationInvocationMethod, returnStartDuration,
                isUnlocatedHubConnectionTime, isIgnoreOnZeroLoad, isIgnoreOnZeroDuration, priorSubNodeIds,
                subsequentSubNodeIds));
    }

    public final Node withIsOpeningHoursIncludesDuration(boolean value) {
        if (isOpeningHoursIncludesDuration == value) {
            return this;
        }
        return validate(new Node(id, extraInfo, locationId, constraintAliasId, type, openingHours, visitDuration,
                constraints, offeredNode, loadDimension, load, qualifications, lockdownTime, fixCost, priority,
                priorityFirst, priorityLast, isStayNode, isWorkNode, isUnassigned, isWaitOnEarlyArrival,
                isWaitOnEarlyArrivalFirstNode, value, isOptional, isCausingIdleTimeCost, isOptimizable, nodeColor,
                minAutoFilterProtectedExecutions, hasGeneralAutoFilterProtection, nodeDepot,
                routeDependentVisitDuration, allowMoveToReduceFlexTime, minVisitDuration, jointVisitDuration,
                jointVisitDurationTrigger, jointVisitDurationInvocationMethod, returnStartDuration,
                isUnlocatedHubConnectionTime, isIgnoreOnZeroLoad, isIgnoreOnZeroDuration, priorSubNodeIds,
                subsequentSubNodeIds));
    }

    public final Node withIsOptional(boolean value) {
        if (isOptional == value) {
            return this;
        }
        return validate(new Node(id, extraInfo, locationId, constraintAliasId, type, openingHours, visitDuration,
                constraints, offeredNode, loadDimension, load, qualifications, lockdownTime, fixCost, priority,
                priorityFirst, priorityLast, isStayNode, isWorkNode, isUnassigned, isWaitOnEarlyArrival,
                isWaitOnEarlyArrivalFirstNode, isOpeningHoursIncludesDuration, value, isCausingIdleTimeCost,
                isOptimizable, nodeColor, minAutoFilterProtectedExecutions, hasGeneralAutoFilterProtection, nodeDepot,
                routeDependentVisitDuration, allowMoveToReduceFlexTime, minVisitDuration, jointVisitDuration,
                jointVisitDurationTrigger, jointVisitDurationInvocationMethod, returnStartDuration,
                isUnlocatedHubConnectionTime, isIgnoreOnZeroLoad, isIgnoreOnZeroDuration, priorSubNodeIds,
                subsequentSubNodeIds));
    }

	/**
	 * @return a copy of this node with the given value, or this node if the value is unchanged
	 */
	public final Node withIsCausingIdleTimeCost(boolean value) 
	{
		if (this.isCausingIdleTimeCost == value) return this;
		return validate(new Node
				(
					this.id,
					this.extraInfo,
					this.locationId,
					this.constraintAliasId,
					this.type,
					this.openingHours,
					this.visitDuration,
					this.constraints,
					this.offeredNode,
					this.loadDimension,
					this.load,
					this.qualifications,
					this.lockdownTime,
					this.fixCost,
					this.priority,
					this.priorityFirst,
					this.priorityLast,
					this.isStayNode,
					this.isWorkNode,
					this.isUnassigned,
					this.isWaitOnEarlyArrival,
					this.isWaitOnEarlyArrivalFirstNode,
					this.isOpeningHoursIncludesDuration,
					this.isOptional,
					value,
					this.isOptimizable,
					this.nodeColor,
					this.minAutoFilterProtectedExecutions,
					this.hasGeneralAutoFilterProtection,
					this.nodeDepot,
					this.routeDependentVisitDuration,
					this.allowMoveToReduceFlexTime,
					this.minVisitDuration,
					this.jointVisitDuration,
					this.jointVisitDurationTrigger,
					this.jointVisitDurationInvocationMethod,
					this.returnStartDuration,
					this.isUnlocatedHubConnectionTime,
					this.isIgnoreOnZeroLoad,
					this.isIgnoreOnZeroDuration,
					this.priorSubNodeIds,
					this.subsequentSubNodeIds
				));
	}
	
	/**
	 * @return A modified copy of {@code this} object
	 */
	public final Node withIsOptimizable(boolean value) {
		if (this.isOptimizable == value) return this;
		return validate(new Node(
			this.id, 
			this.extraInfo, 
			this.locationId, 
			this.constraintAliasId, 
			this.type,
			this.openingHours, 
			this.visitDuration, 
			this.constraints, 
			this.offeredNode,
			this.loadDimension, 
			this.load, 
			this.qualifications, 
			this.lockdownTime,
			this.fixCost,
			this.priority,
			this.priorityFirst,
			this.priorityLast,
			this.isStayNode, 
			this.isWorkNode,
			this.isUnassigned, 
			this.isWaitOnEarlyArrival, 
			this.isWaitOnEarlyArrivalFirstNode,
			this.isOpeningHoursIncludesDuration,
			this.isOptional, 
			this.isCausingIdleTimeCost, 
			value, 
			this.nodeColor, 
			this.minAutoFilterProtectedExecutions,
			this.hasGeneralAutoFilterProtection,
			this.nodeDepot,
			this.routeDependentVisitDuration,
			this.allowMoveToReduceFlexTime,
			this.minVisitDuration, 
			this.jointVisitDuration,
			this.jointVisitDurationTrigger,
			this.jointVisitDurationInvocationMethod,
			this.returnStartDuration,
			this.isUnlocatedHubConnectionTime,
			this.isIgnoreOnZeroLoad,
			this.isIgnoreOnZeroDuration,
			this.priorSubNodeIds,
			this.subsequentSubNodeIds));
	}
	
	/**
	 * @return a copy of this node with the given value, or this node if the value is unchanged
	 */
	public final Node withNodeColor(NodeColor value) 
	{
		if (this.nodeColor == value) return this;
		final NodeColor newValue = Objects.requireNonNull(value, "nodeColor");
		return validate(new Node
			(
				this.id,
				this.extraInfo,
				this.locationId,
				this.constraintAliasId,
				this.type,
				this.openingHours,
				this.visitDuration,
				this.constraints,
				this.offeredNode,
				this.loadDimension,
				this.load,
				this.qualifications,
				this.lockdownTime,
				this.fixCost,
				this.priority,
				this.priorityFirst,
				this.priorityLast,
				this.isStayNode,
				this.isWorkNode,
				this.isUnassigned,
				this.isWaitOnEarlyArrival,
				this.isWaitOnEarlyArrivalFirstNode,
				this.isOpeningHoursIncludesDuration,
				this.isOptional,
				this.isCausingIdleTimeCost,
				this.isOptimizable,
				newValue,
				this.minAutoFilterProtectedExecutions,
				this.hasGeneralAutoFilterProtection,
				this.nodeDepot,
				this.routeDependentVisitDuration,
				this.allowMoveToReduceFlexTime,
				this.minVisitDuration,
				this.jointVisitDuration,
				this.jointVisitDurationTrigger,
				this.jointVisitDurationInvocationMethod,
				this.returnStartDuration,
				this.isUnlocatedHubConnectionTime,
				this.isIgnoreOnZeroLoad,
				this.isIgnoreOnZeroDuration,
				this.priorSubNodeIds,
				this.subsequentSubNodeIds
			));
	}
	
	/**
	 * @return a copy of this node with the given value, or this node if the value is unchanged
	 */
	public final Node withMinAutoFilterProtectedExecutions(int value) 
	{
		if (this.minAutoFilterProtectedExecutions == value) return this;
		return validate(new Node
			(
				this.id,
				this.extraInfo,
				this.locationId,
				this.constraintAliasId,
				this.type,
				this.openingHours,
				this.visitDuration,
				this.constraints,
				this.offeredNode,
				this.loadDimension,
				this.load,
				this.qualifications,
				this.lockdownTime,
				this.fixCost,
				this.priority,
				this.priorityFirst,
				this.priorityLast,
				this.isStayNode,
				this.isWorkNode,
				this.isUnassigned,
				this.isWaitOnEarlyArrival,
				this.isWaitOnEarlyArrivalFirstNode,
				this.isOpeningHoursIncludesDuration,
				this.isOptional,
				this.isCausingIdleTimeCost,
				this.isOptimizable,
				this.nodeColor,
				value,
				this.hasGeneralAutoFilterProtection,
				this.nodeDepot,
				this.routeDependentVisitDuration,
				this.allowMoveToReduceFlexTime,
				this.minVisitDuration,
				this.jointVisitDuration,
				this.jointVisitDurationTrigger,
				this.jointVisitDurationInvocationMethod,
				this.returnStartDuration,
				this.isUnlocatedHubConnectionTime,
				this.isIgnoreOnZeroLoad,
				this.isIgnoreOnZeroDuration,
				this.priorSubNodeIds,
				this.subsequentSubNodeIds
			));
	}
	
	/**
	 * @return a copy of this node with the given value, or this node if the value is unchanged
	 */
	public final Node withHasGeneralAutoFilterProtection(boolean value) 
	{
		if (this.hasGeneralAutoFilterProtection == value) return this;
		return validate(new Node
			(
				this.id,
				this.extraInfo,
				this.locationId,
				this.constraintAliasId,
				this.type,
				this.openingHours,
				this.visitDuration,
				this.constraints,
				this.offeredNode,
				this.loadDimension,
				this.load,
				this.qualifications,
				this.lockdownTime,
				this.fixCost,
				this.priority,
				this.priorityFirst,
				this.priorityLast,
				this.isStayNode,
				this.isWorkNode,
				this.isUnassigned,
				this.isWaitOnEarlyArrival,
				this.isWaitOnEarlyArrivalFirstNode,
				this.isOpeningHoursIncludesDuration,
				this.isOptional,
				this.isCausingIdleTimeCost,
				this.isOptimizable,
				this.nodeColor,
				this.minAutoFilterProtectedExecutions,
				value,
				this.nodeDepot,
				this.routeDependentVisitDuration,
				this.allowMoveToReduceFlexTime,
				this.minVisitDuration,
				this.jointVisitDuration,
				this.jointVisitDurationTrigger,
				this.jointVisitDurationInvocationMethod,
				this.returnStartDuration,
				this.isUnlocatedHubConnectionTime,
				this.isIgnoreOnZeroLoad,
				this.isIgnoreOnZeroDuration,
				this.priorSubNodeIds,
				this.subsequentSubNodeIds
			));
	}
	
	/**
	 * @return a copy of this node with the given value, or this node if the value is unchanged
	 */
	public final Node withNodeDepot(INodeDepot value) 
	{
		final INodeDepot newValue = Objects.requireNonNull(value, "nodeDepot");
		if (this.nodeDepot == newValue) return this;
		return validate(new Node
			(
				this.id,
				this.extraInfo,
				this.locationId,
				this.constraintAliasId,
				this.type,
				this.openingHours,
				this.visitDuration,
				this.constraints,
				this.offeredNode,
				this.loadDimension,
				this.load,
				this.qualifications,
				this.lockdownTime,
				this.fixCost,
				this.priority,
				this.priorityFirst,
				this.priorityLast,
				this.isStayNode,
				this.isWorkNode,
				this.isUnassigned,
				this.isWaitOnEarlyArrival,
				this.isWaitOnEarlyArrivalFirstNode,
				this.isOpeningHoursIncludesDuration,
				this.isOptional,
				this.isCausingIdleTimeCost,
				this.isOptimizable,
				this.nodeColor,
				this.minAutoFilterProtectedExecutions,
				this.hasGeneralAutoFilterProtection,
				newValue,
				this.routeDependentVisitDuration,
				this.allowMoveToReduceFlexTime,
				this.minVisitDuration,
				this.jointVisitDuration,
				this.jointVisitDurationTrigger,
				this.jointVisitDurationInvocationMethod,
				this.returnStartDuration,
				this.isUnlocatedHubConnectionTime,
				this.isIgnoreOnZeroLoad,
				this.isIgnoreOnZeroDuration,
				this.priorSubNodeIds,
				this.subsequentSubNodeIds
			));
	}
	
	/**
	 * @return a copy of this node with the given value, or this node if the value is unchanged
	 */
	public final Node withNodeDepot(Optional<? extends INodeDepot> optional) 
	{
		INodeDepot value = optional.orElse(null);
		if (this.nodeDepot == value) return this;
		return validate(new Node
			(
				this.id,
				this.extraInfo,
				this.locationId,
				this.constraintAliasId,
				this.type,
				this.openingHours,
				this.visitDuration,
				this.constraints,
				this.offeredNode,
				this.loadDimension,
				this.load,
				this.qualifications,
				this.lockdownTime,
				this.fixCost,
				this.priority,
				this.priorityFirst,
				this.priorityLast,
				this.isStayNode,
				this.isWorkNode,
				this.isUnassigned,
				this.isWaitOnEarlyArrival,
				this.isWaitOnEarlyArrivalFirstNode,
				this.isOpeningHoursIncludesDuration,
				this.isOptional,
				this.isCausingIdleTimeCost,
				this.isOptimizable,
				this.nodeColor,
				this.minAutoFilterProtectedExecutions,
				this.hasGeneralAutoFilterProtection,
				value,
				this.routeDependentVisitDuration,
				this.allowMoveToReduceFlexTime,
				this.minVisitDuration,
				this.jointVisitDuration,
				this.jointVisitDurationTrigger,
				this.jointVisitDurationInvocationMethod,
				this.returnStartDuration,
				this.isUnlocatedHubConnectionTime,
				this.isIgnoreOnZeroLoad,
				this.isIgnoreOnZeroDuration,
				this.priorSubNodeIds,
				this.subsequentSubNodeIds
			));
	}

	/**
	 * @return a copy of this node with the given value, or this node if the value is unchanged
	 */
	public final Node withRouteDependentVisitDuration(boolean value) 
	{
		if (this.routeDependentVisitDuration == value) return this;
		return validate(new Node
			(
				this.id,
				this.extraInfo,
				this.locationId,
				this.constraintAliasId,
				this.type,
				this.openingHours,
				this.visitDuration,
				this.constraints,
				this.offeredNode,
				this.loadDimension,
				this.load,
				this.qualifications,
				this.lockdownTime,
				this.fixCost,
				this.priority,
				this.priorityFirst,
				this.priorityLast,
				this.isStayNode,
				this.isWorkNode,
				this.isUnassigned,
				this.isWaitOnEarlyArrival,
				this.isWaitOnEarlyArrivalFirstNode,
				this.isOpeningHoursIncludesDuration,
				this.isOptional,
				this.isCausingIdleTimeCost,
				this.isOptimizable,
				this.nodeColor,
				this.minAutoFilterProtectedExecutions,
				this.hasGeneralAutoFilterProtection,
				this.nodeDepot,
				value,
				this.allowMoveToReduceFlexTime,
				this.minVisitDuration,
				this.jointVisitDuration,
				this.jointVisitDurationTrigger,
				this.jointVisitDurationInvocationMethod,
				this.returnStartDuration,
				this.isUnlocatedHubConnectionTime,
				this.isIgnoreOnZeroLoad,
				this.isIgnoreOnZeroDuration,
				this.priorSubNodeIds,
				this.subsequentSubNodeIds
			));
	}
	
	/**
	 * @return a copy of this node with the given value, or this node if the value is unchanged
	 */
	public final Node withAllowMoveToReduceFlexTime(boolean value) 
	{
		if (this.allowMoveToReduceFlexTime == value) return this;
		return validate(new Node
			(
				this.id,
				this.extraInfo,
				this.locationId,
				this.constraintAliasId,
				this.type,
				this.openingHours,
				this.visitDuration,
				this.constraints,
				this.offeredNode,
				this.loadDimension,
				this.load,
				this.qualifications,
				this.lockdownTime,
				this.fixCost,
				this.priority,
				this.priorityFirst,
				this.priorityLast,
				this.isStayNode,
				this.isWorkNode,
				this.isUnassigned,
				this.isWaitOnEarlyArrival,
				this.isWaitOnEarlyArrivalFirstNode,
				this.isOpeningHoursIncludesDuration,
				this.isOptional,
				this.isCausingIdleTimeCost,
				this.isOptimizable,
				this.nodeColor,
				this.minAutoFilterProtectedExecutions,
				this.hasGeneralAutoFilterProtection,
				this.nodeDepot,
				this.routeDependentVisitDuration,
				value,
				this.minVisitDuration,
				this.jointVisitDuration,
				this.jointVisitDurationTrigger,
				this.jointVisitDurationInvocationMethod,
				this.returnStartDuration,
				this.isUnlocatedHubConnectionTime,
				this.isIgnoreOnZeroLoad,
				this.isIgnoreOnZeroDuration,
				this.priorSubNodeIds,
				this.subsequentSubNodeIds
			));
	}

	/**
	 * @return a copy of this node with the given value, or this node if the value is unchanged
	 */
	public final Node withMinVisitDuration(Duration value) 
	{
		if (this.minVisitDuration == value) return this;
		final Duration newValue = Objects.requireNonNull(value, "minVisitDuration");
		return validate(new Node
			(
				this.id,
				this.extraInfo,
				this.locationId,
				this.constraintAliasId,
				this.type,
				this.openingHours,
				this.visitDuration,
				this.constraints,
				this.offeredNode,
				this.loadDimension,
				this.load,
				this.qualifications,
				this.lockdownTime,
				this.fixCost,
				this.priority,
				this.priorityFirst,
				this.priorityLast,
				this.isStayNode,
				this.isWorkNode,
				this.isUnassigned,
				this.isWaitOnEarlyArrival,
				this.isWaitOnEarlyArrivalFirstNode,
				this.isOpeningHoursIncludesDuration,
				this.isOptional,
				this.isCausingIdleTimeCost,
				this.isOptimizable,
				this.nodeColor,
				this.minAutoFilterProtectedExecutions,
				this.hasGeneralAutoFilterProtection,
				this.nodeDepot,
				this.routeDependentVisitDuration,
				this.allowMoveToReduceFlexTime,
				newValue,
				this.jointVisitDuration,
				this.jointVisitDurationTrigger,
				this.jointVisitDurationInvocationMethod,
				this.returnStartDuration,
				this.isUnlocatedHubConnectionTime,
				this.isIgnoreOnZeroLoad,
				this.isIgnoreOnZeroDuration,
				this.priorSubNodeIds,
				this.subsequentSubNodeIds
			));
	}
	
	/**
	 * @return a copy of this node with the given value, or this node if the value is unchanged
	 */
	public final Node withJointVisitDuration(Duration value) 
	{
		if (this.jointVisitDuration == value) return this;
		final Duration newValue = Objects.requireNonNull(value, "jointVisitDuration");
		return validate(new Node
			(
				this.id,
				this.extraInfo,
				this.locationId,
				this.constraintAliasId,
				this.type,
				this.openingHours,
				this.visitDuration,
				this.constraints,
				this.offeredNode,
				this.loadDimension,
				this.load,
				this.qualifications,
				this.lockdownTime,
				this.fixCost,
				this.priority,
				this.priorityFirst,
				this.priorityLast,
				this.isStayNode,
				this.isWorkNode,
				this.isUnassigned,
				this.isWaitOnEarlyArrival,
				this.isWaitOnEarlyArrivalFirstNode,
				this.isOpeningHoursIncludesDuration,
				this.isOptional,
				this.isCausingIdleTimeCost,
				this.isOptimizable,
				this.nodeColor,
				this.minAutoFilterProtectedExecutions,
				this.hasGeneralAutoFilterProtection,
				this.nodeDepot,
				this.routeDependentVisitDuration,
				this.allowMoveToReduceFlexTime,
				this.minVisitDuration,
				newValue,
				this.jointVisitDurationTrigger,
				this.jointVisitDurationInvocationMethod,
				this.returnStartDuration,
				this.isUnlocatedHubConnectionTime,
				this.isIgnoreOnZeroLoad,
				this.isIgnoreOnZeroDuration,
				this.priorSubNodeIds,
				this.subsequentSubNodeIds
			));
	}
	
	/**
	 * @return a copy of this node with the given value, or this node if the value is unchanged
	 */
	public final Node withJointVisitDurationTrigger(AbstractNode.JointVisitDurationTrigger value) 
	{
		final AbstractNode.JointVisitDurationTrigger newValue = Objects.requireNonNull(value, "jointVisitDurationTrigger");
		if (this.jointVisitDurationTrigger == newValue) return this;
		return validate(new Node
			(
				this.id,
				this.extraInfo,
				this.locationId,
				this.constraintAliasId,
				this.type,
				this.openingHours,
				this.visitDuration,
				this.constraints,
				this.offeredNode,
				this.loadDimension,
				this.load,
				this.qualifications,
				this.lockdownTime,
				this.fixCost,
				this.priority,
				this.priorityFirst,
				this.priorityLast,
				this.isStayNode,
				this.isWorkNode,
				this.isUnassigned,
				this.isWaitOnEarlyArrival,
				this.isWaitOnEarlyArrivalFirstNode,
				this.isOpeningHoursIncludesDuration,
				this.isOptional,
				this.isCausingIdleTimeCost,
				this.isOptimizable,
				this.nodeColor,
				this.minAutoFilterProtectedExecutions,
				this.hasGeneralAutoFilterProtection,
				this.nodeDepot,
				this.routeDependentVisitDuration,
				this.allowMoveToReduceFlexTime,
				this.minVisitDuration,
				this.jointVisitDuration,
				newValue,
				this.jointVisitDurationInvocationMethod,
				this.returnStartDuration,
				this.isUnlocatedHubConnectionTime,
				this.isIgnoreOnZeroLoad,
				this.isIgnoreOnZeroDuration,
				this.priorSubNodeIds,
				this.subsequentSubNodeIds
			));
	}

	/**
	 * @return a copy of this node with the given value, or this node if the value is unchanged
	 */
	public final Node withJointVisitDurationInvocationMethod(AbstractNode.JointVisitDurationInvocationMethod value) 
	{
		final AbstractNode.JointVisitDurationInvocationMethod newValue = Objects.requireNonNull(value, "jointVisitDurationInvocationMethod");
		if (this.jointVisitDurationInvocationMethod == newValue) return this;
		return validate(new Node
			(
				this.id,
				this.extraInfo,
				this.locationId,
				this.constraintAliasId,
				this.type,
				this.openingHours,
				this.visitDuration,
				this.constraints,
				this.offeredNode,
				this.loadDimension,
				this.load,
				this.qualifications,
				this.lockdownTime,
				this.fixCost,
				this.priority,
				this.priorityFirst,
				this.priorityLast,
				this.isStayNode,
				this.isWorkNode,
				this.isUnassigned,
				this.isWaitOnEarlyArrival,
				this.isWaitOnEarlyArrivalFirstNode,
				this.isOpeningHoursIncludesDuration,
				this.isOptional,
				this.isCausingIdleTimeCost,
				this.isOptimizable,
				this.nodeColor,
				this.minAutoFilterProtectedExecutions,
				this.hasGeneralAutoFilterProtection,
				this.nodeDepot,
				this.routeDependentVisitDuration,
				this.allowMoveToReduceFlexTime,
				this.minVisitDuration,
				this.jointVisitDuration,
				this.jointVisitDurationTrigger,
				newValue,
				this.returnStartDuration,
				this.isUnlocatedHubConnectionTime,
				this.isIgnoreOnZeroLoad,
				this.isIgnoreOnZeroDuration,
				this.priorSubNodeIds,
				this.subsequentSubNodeIds
			));
	}

	/**
	 * @return a copy of this node with the given value, or this node if the value is unchanged
	 */
	public final Node withReturnStartDuration(Duration value) 
	{
		final Duration newValue = Objects.requireNonNull(value, "returnStartDuration");
		if (this.returnStartDuration == newValue) return this;
		return validate(new Node
			(
				this.id,
				this.extraInfo,
				this.locationId,
				this.constraintAliasId,
				this.type,
				this.openingHours,
				this.visitDuration,
				this.constraints,
				this.offeredNode,
				this.loadDimension,
				this.load,
				this.qualifications,
				this.lockdownTime,
				this.fixCost,
				this.priority,
				this.priorityFirst,
				this.priorityLast,
				this.isStayNode,
				this.isWorkNode,
				this.isUnassigned,
				this.isWaitOnEarlyArrival,
				this.isWaitOnEarlyArrivalFirstNode,
				this.isOpeningHoursIncludesDuration,
				this.isOptional,
				this.isCausingIdleTimeCost,
				this.isOptimizable,
				this.nodeColor,
				this.minAutoFilterProtectedExecutions,
				this.hasGeneralAutoFilterProtection,
				this.nodeDepot,
				this.routeDependentVisitDuration,
				this.allowMoveToReduceFlexTime,
				this.minVisitDuration,
				this.jointVisitDuration,
				this.jointVisitDurationTrigger,
				this.jointVisitDurationInvocationMethod,
				newValue,
				this.isUnlocatedHubConnectionTime,
				this.isIgnoreOnZeroLoad,
				this.isIgnoreOnZeroDuration,
				this.priorSubNodeIds,
				this.subsequentSubNodeIds
			));
	}

	/**
	 * @return a copy of this node with the given value, or this node if the value is unchanged
	 */
	public final Node withReturnStartDuration(Optional<? extends Duration> optional) 
	{
		final Duration value = optional.orElse(null);
		if (this.returnStartDuration == value) return this;
		return validate(new Node
			(
				this.id,
				this.extraInfo,
				this.locationId,
				this.constraintAliasId,
				this.type,
				this.openingHours,
				this.visitDuration,
				this.constraints,
				this.offeredNode,
				this.loadDimension,
				this.load,
				this.qualifications,
				this.lockdownTime,
				this.fixCost,
				this.priority,
				this.priorityFirst,
				this.priorityLast,
				this.isStayNode,
				this.isWorkNode,
				this.isUnassigned,
				this.isWaitOnEarlyArrival,
				this.isWaitOnEarlyArrivalFirstNode,
				this.isOpeningHoursIncludesDuration,
				this.isOptional,
				this.isCausingIdleTimeCost,
				this.isOptimizable,
				this.nodeColor,
				this.minAutoFilterProtectedExecutions,
				this.hasGeneralAutoFilterProtection,
				this.nodeDepot,
				this.routeDependentVisitDuration,
				this.allowMoveToReduceFlexTime,
				this.minVisitDuration,
				this.jointVisitDuration,
				this.jointVisitDurationTrigger,
				this.jointVisitDurationInvocationMethod,
				value,
				this.isUnlocatedHubConnectionTime,
				this.isIgnoreOnZeroLoad,
				this.isIgnoreOnZeroDuration,
				this.priorSubNodeIds,
				this.subsequentSubNodeIds
			));
	}

	/**
	 * @return a copy of this node with the given value, or this node if the value is unchanged
	 */
	public final Node withIsUnlocatedHubConnectionTime(boolean value) 
	{
		if (this.isUnlocatedHubConnectionTime == value) return this;
		return validate(new Node
			(
				this.id,
				this.extraInfo,
				this.locationId,
				this.constraintAliasId,
				this.type,
				this.openingHours,
				this.visitDuration,
				this.constraints,
				this.offeredNode,
				this.loadDimension,
				this.load,
				this.qualifications,
				this.lockdownTime,
				this.fixCost,
				this.priority,
				this.priorityFirst,
				this.priorityLast,
				this.isStayNode,
				this.isWorkNode,
				this.isUnassigned,
				this.isWaitOnEarlyArrival,
				this.isWaitOnEarlyArrivalFirstNode,
				this.isOpeningHoursIncludesDuration,
				this.isOptional,
				this.isCausingIdleTimeCost,
				this.isOptimizable,
				this.nodeColor,
				this.minAutoFilterProtectedExecutions,
				this.hasGeneralAutoFilterProtection,
				this.nodeDepot,
				this.routeDependentVisitDuration,
				this.allowMoveToReduceFlexTime,
				this.minVisitDuration,
				this.jointVisitDuration,
				this.jointVisitDurationTrigger,
				this.jointVisitDurationInvocationMethod,
				this.returnStartDuration,
				value,
				this.isIgnoreOnZeroLoad,
				this.isIgnoreOnZeroDuration,
				this.priorSubNodeIds,
				this.subsequentSubNodeIds
			));
	}

	/**
	 * @return a copy of this node with the given value, or this node if the value is unchanged
	 */
	public final Node withIsIgnoreOnZeroLoad(boolean value) 
	{
		if (this.isIgnoreOnZeroLoad == value) return this;
		return validate(new Node
			(
				this.id,
				this.extraInfo,
				this.locationId,
				this.constraintAliasId,
				this.type,
				this.openingHours,
				this.visitDuration,
				this.constraints,
				this.offeredNode,
				this.loadDimension,
				this.load,
				this.qualifications,
				this.lockdownTime,
				this.fixCost,
				this.priority,
				this.priorityFirst,
				this.priorityLast,
				this.isStayNode,
				this.isWorkNode,
				this.isUnassigned,
				this.isWaitOnEarlyArrival,
				this.isWaitOnEarlyArrivalFirstNode,
				this.isOpeningHoursIncludesDuration,
				this.isOptional,
				this.isCausingIdleTimeCost,
				this.isOptimizable,
				this.nodeColor,
				this.minAutoFilterProtectedExecutions,
				this.hasGeneralAutoFilterProtection,
				this.nodeDepot,
				this.routeDependentVisitDuration,
				this.allowMoveToReduceFlexTime,
				this.minVisitDuration,
				this.jointVisitDuration,
				this.jointVisitDurationTrigger,
				this.jointVisitDurationInvocationMethod,
				this.returnStartDuration,
				this.isUnlocatedHubConnectionTime,
				value,
				this.isIgnoreOnZeroDuration,
				this.priorSubNodeIds,
				this.subsequentSubNodeIds
			));
	}


  /**
   * Copy the current immutable object with a new value for isIgnoreOnZeroDuration.
   * @param value The new value
   * @return {@code this} if the value is unchanged, otherwise a modified copy
   */
  public final Node withIsIgnoreOnZeroDuration(boolean value) {
    if (this.isIgnoreOnZeroDuration == value) return this;
    return validate(new Node(this.id, this.extraInfo, this.locationId, this.constraintAliasId, this.type, this.openingHours, this.visitDuration, this.constraints, this.offeredNode, this.loadDimension, this.load, this.qualifications, this.lockdownTime, this.fixCost, this.priority, this.priorityFirst, this.priorityLast, this.isStayNode, this.isWorkNode, this.isUnassigned, this.isWaitOnEarlyArrival, this.isWaitOnEarlyArrivalFirstNode, this.isOpeningHoursIncludesDuration, this.isOptional, this.isCausingIdleTimeCost, this.isOptimizable, this.nodeColor, this.minAutoFilterProtectedExecutions, this.hasGeneralAutoFilterProtection, this.nodeDepot, this.routeDependentVisitDuration, this.allowMoveToReduceFlexTime, this.minVisitDuration, this.jointVisitDuration, this.jointVisitDurationTrigger, this.jointVisitDurationInvocationMethod, this.returnStartDuration, this.isUnlocatedHubConnectionTime, this.isIgnoreOnZeroLoad, value, this.priorSubNodeIds, this.subsequentSubNodeIds));
  }

  /**
   * Copy the current immutable object with elements that replace the content of priorSubNodeIds.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final Node withPriorSubNodeIds(String... elements) {
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return validate(new Node(this.id, this.extraInfo, this.locationId, this.constraintAliasId, this.type, this.openingHours, this.visitDuration, this.constraints, this.offeredNode, this.loadDimension, this.load, this.qualifications, this.lockdownTime, this.fixCost, this.priority, this.priorityFirst, this.priorityLast, this.isStayNode, this.isWorkNode, this.isUnassigned, this.isWaitOnEarlyArrival, this.isWaitOnEarlyArrivalFirstNode, this.isOpeningHoursIncludesDuration, this.isOptional, this.isCausingIdleTimeCost, this.isOptimizable, this.nodeColor, this.minAutoFilterProtectedExecutions, this.hasGeneralAutoFilterProtection, this.nodeDepot, this.routeDependentVisitDuration, this.allowMoveToReduceFlexTime, this.minVisitDuration, this.jointVisitDuration, this.jointVisitDurationTrigger, this.jointVisitDurationInvocationMethod, this.returnStartDuration, this.isUnlocatedHubConnectionTime, this.isIgnoreOnZeroLoad, this.isIgnoreOnZeroDuration, newValue, this.subsequentSubNodeIds));
  }

  /**
   * Copy the current immutable object with elements that replace the content of priorSubNodeIds.
   * @param elements An iterable of priorSubNodeIds elements to set
   * @return A modified copy of {@code this} object
   */
  public final Node withPriorSubNodeIds(Iterable<String> elements) {
    if (this.priorSubNodeIds == elements) return this;
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return validate(new Node(this.id, this.extraInfo, this.locationId, this.constraintAliasId, this.type, this.openingHours, this.visitDuration, this.constraints, this.offeredNode, this.loadDimension, this.load, this.qualifications, this.lockdownTime, this.fixCost, this.priority, this.priorityFirst, this.priorityLast, this.isStayNode, this.isWorkNode, this.isUnassigned, this.isWaitOnEarlyArrival, this.isWaitOnEarlyArrivalFirstNode, this.isOpeningHoursIncludesDuration, this.isOptional, this.isCausingIdleTimeCost, this.isOptimizable, this.nodeColor, this.minAutoFilterProtectedExecutions, this.hasGeneralAutoFilterProtection, this.nodeDepot, this.routeDependentVisitDuration, this.allowMoveToReduceFlexTime, this.minVisitDuration, this.jointVisitDuration, this.jointVisitDurationTrigger, this.jointVisitDurationInvocationMethod, this.returnStartDuration, this.isUnlocatedHubConnectionTime, this.isIgnoreOnZeroLoad, this.isIgnoreOnZeroDuration, newValue, this.subsequentSubNodeIds));
  }

  /**
   * Copy the current immutable object with elements that replace the content of subsequentSubNodeIds.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final Node withSubsequentSubNodeIds(String... elements) {
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return validate(new Node(this.id, this.extraInfo, this.locationId, this.constraintAliasId, this.type, this.openingHours, this.visitDuration, this.constraints, this.offeredNode, this.loadDimension, this.load, this.qualifications, this.lockdownTime, this.fixCost, this.priority, this.priorityFirst, this.priorityLast, this.isStayNode, this.isWorkNode, this.isUnassigned, this.isWaitOnEarlyArrival, this.isWaitOnEarlyArrivalFirstNode, this.isOpeningHoursIncludesDuration, this.isOptional, this.isCausingIdleTimeCost, this.isOptimizable, this.nodeColor, this.minAutoFilterProtectedExecutions, this.hasGeneralAutoFilterProtection, this.nodeDepot, this.routeDependentVisitDuration, this.allowMoveToReduceFlexTime, this.minVisitDuration, this.jointVisitDuration, this.jointVisitDurationTrigger, this.jointVisitDurationInvocationMethod, this.returnStartDuration, this.isUnlocatedHubConnectionTime, this.isIgnoreOnZeroLoad, this.isIgnoreOnZeroDuration, this.priorSubNodeIds, newValue));
  }

  /**
   * Copy the current immutable object with elements that replace the content of subsequentSubNodeIds.
   * @param elements An iterable of subsequentSubNodeIds elements to set
   * @return A modified copy of {@code this} object
   */
  public final Node withSubsequentSubNodeIds(Iterable<String> elements) {
    if (this.subsequentSubNodeIds == elements) return this;
    ImmutableList<String> newValue = ImmutableList.copyOf(elements);
    return validate(new Node(this.id, this.extraInfo, this.locationId, this.constraintAliasId, this.type, this.openingHours, this.visitDuration, this.constraints, this.offeredNode, this.loadDimension, this.load, this.qualifications, this.lockdownTime, this.fixCost, this.priority, this.priorityFirst, this.priorityLast, this.isStayNode, this.isWorkNode, this.isUnassigned, this.isWaitOnEarlyArrival, this.isWaitOnEarlyArrivalFirstNode, this.isOpeningHoursIncludesDuration, this.isOptional, this.isCausingIdleTimeCost, this.isOptimizable, this.nodeColor, this.minAutoFilterProtectedExecutions, this.hasGeneralAutoFilterProtection, this.nodeDepot, this.routeDependentVisitDuration, this.allowMoveToReduceFlexTime, this.minVisitDuration, this.jointVisitDuration, this.jointVisitDurationTrigger, this.jointVisitDurationInvocationMethod, this.returnStartDuration, this.isUnlocatedHubConnectionTime, this.isIgnoreOnZeroLoad, this.isIgnoreOnZeroDuration, this.priorSubNodeIds, newValue));
  }

  /**
   * This instance is equal to all instances of {@code Node} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof Node
        && equalsByValue((Node) another);
  }

  private boolean equalsByValue(Node another) {
    return id.equals(another.id)
        && Objects.equals(extraInfo, another.extraInfo)
        && Objects.equals(locationId, another.locationId)
        && Objects.equals(constraintAliasId, another.constraintAliasId)
        && type.equals(another.type)
        && openingHours.equals(another.openingHours)
        && visitDuration.equals(another.visitDuration)
        && constraints.equals(another.constraints)
        && Objects.equals(offeredNode, another.offeredNode)
        && Objects.equals(loadDimension, another.loadDimension)
        && load.equals(another.load)
        && qualifications.equals(another.qualifications)
        && Objects.equals(lockdownTime, another.lockdownTime)
        && fixCost.equals(another.fixCost)
        && priority == another.priority
        && priorityFirst == another.priorityFirst
        && priorityLast == another.priorityLast
        && isStayNode == another.isStayNode
        && isWorkNode == another.isWorkNode
        && isUnassigned == another.isUnassigned
        && isWaitOnEarlyArrival == another.isWaitOnEarlyArrival
        && isWaitOnEarlyArrivalFirstNode == another.isWaitOnEarlyArrivalFirstNode
        && isOpeningHoursIncludesDuration == another.isOpeningHoursIncludesDuration
        && isOptional == another.isOptional
        && isCausingIdleTimeCost == another.isCausingIdleTimeCost
        && isOptimizable == another.isOptimizable
        && nodeColor.equals(another.nodeColor)
        && minAutoFilterProtectedExecutions == another.minAutoFilterProtectedExecutions
        && hasGeneralAutoFilterProtection == another.hasGeneralAutoFilterProtection
        && Objects.equals(nodeDepot, another.nodeDepot)
        && routeDependentVisitDuration == another.routeDependentVisitDuration
        && allowMoveToReduceFlexTime == another.allowMoveToReduceFlexTime
        && minVisitDuration.equals(another.minVisitDuration)
        && jointVisitDuration.equals(another.jointVisitDuration)
        && jointVisitDurationTrigger.equals(another.jointVisitDurationTrigger)
        && jointVisitDurationInvocationMethod.equals(another.jointVisitDurationInvocationMethod)
        && Objects.equals(returnStartDuration, another.returnStartDuration)
        && isUnlocatedHubConnectionTime == another.isUnlocatedHubConnectionTime
        && isIgnoreOnZeroLoad == another.isIgnoreOnZeroLoad
        && isIgnoreOnZeroDuration == another.isIgnoreOnZeroDuration
        && priorSubNodeIds.equals(another.priorSubNodeIds)
        && subsequentSubNodeIds.equals(another.subsequentSubNodeIds);
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code extraInfo}, {@code locationId}, {@code constraintAliasId}, {@code type}, {@code openingHours}, {@code visitDuration}, {@code constraints}, {@code offeredNode}, {@code loadDimension}, {@code load}, {@code qualifications}, {@code lockdownTime}, {@code fixCost}, {@code priority}, {@code priorityFirst}, {@code priorityLast}, {@code isStayNode}, {@code isWorkNode}, {@code isUnassigned}, {@code isWaitOnEarlyArrival}, {@code isWaitOnEarlyArrivalFirstNode}, {@code isOpeningHoursIncludesDuration}, {@code isOptional}, {@code isCausingIdleTimeCost}, {@code isOptimizable}, {@code nodeColor}, {@code minAutoFilterProtectedExecutions}, {@code hasGeneralAutoFilterProtection}, {@code nodeDepot}, {@code routeDependentVisitDuration}, {@code allowMoveToReduceFlexTime}, {@code minVisitDuration}, {@code jointVisitDuration}, {@code jointVisitDurationTrigger}, {@code jointVisitDurationInvocationMethod}, {@code returnStartDuration}, {@code isUnlocatedHubConnectionTime}, {@code isIgnoreOnZeroLoad}, {@code isIgnoreOnZeroDuration}, {@code priorSubNodeIds}, {@code subsequentSubNodeIds}.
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
    h += (h << 5) + openingHours.hashCode();
    h += (h << 5) + visitDuration.hashCode();
    h += (h << 5) + constraints.hashCode();
    h += (h << 5) + Objects.hashCode(offeredNode);
    h += (h << 5) + Objects.hashCode(loadDimension);
    h += (h << 5) + load.hashCode();
    h += (h << 5) + qualifications.hashCode();
    h += (h << 5) + Objects.hashCode(lockdownTime);
    h += (h << 5) + fixCost.hashCode();
    h += (h << 5) + priority;
    h += (h << 5) + priorityFirst;
    h += (h << 5) + priorityLast;
    h += (h << 5) + Booleans.hashCode(isStayNode);
    h += (h << 5) + Booleans.hashCode(isWorkNode);
    h += (h << 5) + Booleans.hashCode(isUnassigned);
    h += (h << 5) + Booleans.hashCode(isWaitOnEarlyArrival);
    h += (h << 5) + Booleans.hashCode(isWaitOnEarlyArrivalFirstNode);
    h += (h << 5) + Booleans.hashCode(isOpeningHoursIncludesDuration);
    h += (h << 5) + Booleans.hashCode(isOptional);
    h += (h << 5) + Booleans.hashCode(isCausingIdleTimeCost);
    h += (h << 5) + Booleans.hashCode(isOptimizable);
    h += (h << 5) + nodeColor.hashCode();
    h += (h << 5) + minAutoFilterProtectedExecutions;
    h += (h << 5) + Booleans.hashCode(hasGeneralAutoFilterProtection);
    h += (h << 5) + Objects.hashCode(nodeDepot);
    h += (h << 5) + Booleans.hashCode(routeDependentVisitDuration);
    h += (h << 5) + Booleans.hashCode(allowMoveToReduceFlexTime);
    h += (h << 5) + minVisitDuration.hashCode();
    h += (h << 5) + jointVisitDuration.hashCode();
    h += (h << 5) + jointVisitDurationTrigger.hashCode();
    h += (h << 5) + jointVisitDurationInvocationMethod.hashCode();
    h += (h << 5) + Objects.hashCode(returnStartDuration);
    h += (h << 5) + Booleans.hashCode(isUnlocatedHubConnectionTime);
    h += (h << 5) + Booleans.hashCode(isIgnoreOnZeroLoad);
    h += (h << 5) + Booleans.hashCode(isIgnoreOnZeroDuration);
    h += (h << 5) + priorSubNodeIds.hashCode();
    h += (h << 5) + subsequentSubNodeIds.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code Node} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("Node")
        .omitNullValues()
        .add("id", id)
        .add("extraInfo", extraInfo)
        .add("locationId", locationId)
        .add("constraintAliasId", constraintAliasId)
        .add("type", type)
        .add("openingHours", openingHours)
        .add("visitDuration", visitDuration)
        .add("constraints", constraints)
        .add("offeredNode", offeredNode)
        .add("loadDimension", loadDimension)
        .add("load", load)
        .add("qualifications", qualifications)
        .add("lockdownTime", lockdownTime)
        .add("fixCost", fixCost)
        .add("priority", priority)
        .add("priorityFirst", priorityFirst)
        .add("priorityLast", priorityLast)
        .add("isStayNode", isStayNode)
        .add("isWorkNode", isWorkNode)
        .add("isUnassigned", isUnassigned)
        .add("isWaitOnEarlyArrival", isWaitOnEarlyArrival)
        .add("isWaitOnEarlyArrivalFirstNode", isWaitOnEarlyArrivalFirstNode)
        .add("isOpeningHoursIncludesDuration", isOpeningHoursIncludesDuration)
        .add("isOptional", isOptional)
        .add("isCausingIdleTimeCost", isCausingIdleTimeCost)
        .add("isOptimizable", isOptimizable)
        .add("nodeColor", nodeColor)
        .add("minAutoFilterProtectedExecutions", minAutoFilterProtectedExecutions)
        .add("hasGeneralAutoFilterProtection", hasGeneralAutoFilterProtection)
        .add("nodeDepot", nodeDepot)
        .add("routeDependentVisitDuration", routeDependentVisitDuration)
        .add("allowMoveToReduceFlexTime", allowMoveToReduceFlexTime)
        .add("minVisitDuration", minVisitDuration)
        .add("jointVisitDuration", jointVisitDuration)
        .add("jointVisitDurationTrigger", jointVisitDurationTrigger)
        .add("jointVisitDurationInvocationMethod", jointVisitDurationInvocationMethod)
        .add("returnStartDuration", returnStartDuration)
        .add("isUnlocatedHubConnectionTime", isUnlocatedHubConnectionTime)
        .add("isIgnoreOnZeroLoad", isIgnoreOnZeroLoad)
        .add("isIgnoreOnZeroDuration", isIgnoreOnZeroDuration)
        .add("priorSubNodeIds", priorSubNodeIds)
        .add("subsequentSubNodeIds", subsequentSubNodeIds)
        .toString();
  }


  /**
   * Construct a new immutable {@code Node} instance.
   * @param id The value for the {@code id} attribute
   * @param extraInfo The value for the {@code extraInfo} attribute
   * @param locationId The value for the {@code locationId} attribute
   * @param constraintAliasId The value for the {@code constraintAliasId} attribute
   * @param type The value for the {@code type} attribute
   * @param openingHours The value for the {@code openingHours} attribute
   * @param visitDuration The value for the {@code visitDuration} attribute
   * @param constraints The value for the {@code constraints} attribute
   * @param offeredNode The value for the {@code offeredNode} attribute
   * @param loadDimension The value for the {@code loadDimension} attribute
   * @param load The value for the {@code load} attribute
   * @param qualifications The value for the {@code qualifications} attribute
   * @param lockdownTime The value for the {@code lockdownTime} attribute
   * @param nodeDepot The value for the {@code nodeDepot} attribute
   * @param returnStartDuration The value for the {@code returnStartDuration} attribute
   * @param priorSubNodeIds The value for the {@code priorSubNodeIds} attribute
   * @param subsequentSubNodeIds The value for the {@code subsequentSubNodeIds} attribute
   * @return An immutable Node instance
   */
  public static Node of(String id, Optional<String> extraInfo, Optional<String> locationId, Optional<String> constraintAliasId, NodeType type, Iterable<? extends OpeningHours> openingHours, Duration visitDuration, Iterable<? extends Constraint> constraints, Optional<? extends OfferedNode> offeredNode, Optional<? extends LoadDimension> loadDimension, Iterable<Double> load, Iterable<? extends Qualification> qualifications, Optional<Long> lockdownTime, Optional<? extends INodeDepot> nodeDepot, Optional<? extends Duration> returnStartDuration, Iterable<String> priorSubNodeIds, Iterable<String> subsequentSubNodeIds) {
    return validate(new Node(id, extraInfo, locationId, constraintAliasId, type, openingHours, visitDuration, constraints, offeredNode, loadDimension, load, qualifications, lockdownTime, nodeDepot, returnStartDuration, priorSubNodeIds, subsequentSubNodeIds));
  }

  private static Node validate(Node instance) {
    instance.check();
    return instance;
  }

  /**
   * Creates an immutable copy of a {@link AbstractOptimizationConfig.AbstractNode} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Node instance
   */
  static Node copyOf(AbstractOptimizationConfig.AbstractNode instance) {
    if (instance instanceof Node) {
      return (Node) instance;
    }
    return Node.builder()
        .id(instance.id())
        .type(instance.type())
        .visitDuration(instance.visitDuration())
        .extraInfo(instance.extraInfo())
        .locationId(instance.locationId())
        .constraintAliasId(instance.constraintAliasId())
        .addAllOpeningHours(instance.openingHours())
        .addAllConstraints(instance.constraints())
        .offeredNode(instance.offeredNode())
        .loadDimension(instance.loadDimension())
        .addAllLoad(instance.load())
        .addAllQualifications(instance.qualifications())
        .lockdownTime(instance.lockdownTime())
        .fixCost(instance.fixCost())
        .priority(instance.priority())
        .priorityFirst(instance.priorityFirst())
        .priorityLast(instance.priorityLast())
        .isStayNode(instance.isStayNode())
        .isWorkNode(instance.isWorkNode())
        .isUnassigned(instance.isUnassigned())
        .isWaitOnEarlyArrival(instance.isWaitOnEarlyArrival())
        .isWaitOnEarlyArrivalFirstNode(instance.isWaitOnEarlyArrivalFirstNode())
        .isOpeningHoursIncludesDuration(instance.isOpeningHoursIncludesDuration())
        .isOptional(instance.isOptional())
        .isCausingIdleTimeCost(instance.isCausingIdleTimeCost())
        .isOptimizable(instance.isOptimizable())
        .nodeColor(instance.nodeColor())
        .minAutoFilterProtectedExecutions(instance.minAutoFilterProtectedExecutions())
        .hasGeneralAutoFilterProtection(instance.hasGeneralAutoFilterProtection())
        .nodeDepot(instance.nodeDepot())
        .routeDependentVisitDuration(instance.routeDependentVisitDuration())
        .allowMoveToReduceFlexTime(instance.allowMoveToReduceFlexTime())
        .minVisitDuration(instance.minVisitDuration())
        .jointVisitDuration(instance.jointVisitDuration())
        .jointVisitDurationTrigger(instance.jointVisitDurationTrigger())
        .jointVisitDurationInvocationMethod(instance.jointVisitDurationInvocationMethod())
        .returnStartDuration(instance.returnStartDuration())
        .isUnlocatedHubConnectionTime(instance.isUnlocatedHubConnectionTime())
        .isIgnoreOnZeroLoad(instance.isIgnoreOnZeroLoad())
        .isIgnoreOnZeroDuration(instance.isIgnoreOnZeroDuration())
        .addAllPriorSubNodeIds(instance.priorSubNodeIds())
        .addAllSubsequentSubNodeIds(instance.subsequentSubNodeIds())
        .build();
  }

  /**
   * Creates a builder for {@link Node Node}.
   * @return A new Node builder
   */
  public static Node.IdBuildStage builder() {
    return new Node.Builder();
  }

  /**
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static Node fromJson(Json json) {
    Node.Builder builder = (Node.Builder) Node.builder();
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
    if (json._openingHours != null) {
      builder.addAllOpeningHours(json._openingHours);
    }
    if (json._visitDuration != null) {
      builder.visitDuration(json._visitDuration);
    }
    if (json._constraints != null) {
      builder.addAllConstraints(json._constraints);
    }
    if (json.offeredNodeIsSet) {
      builder.offeredNode(json._offeredNode);
    }
    if (json.loadDimensionIsSet) {
      builder.loadDimension(json._loadDimension);
    }
    if (json._load != null) {
      builder.addAllLoad(json._load);
    }
    if (json._qualifications != null) {
      builder.addAllQualifications(json._qualifications);
    }
    if (json.lockdownTimeIsSet) {
      builder.lockdownTime(json._lockdownTime);
    }
    if (json.fixCostIsSet) {
      builder.fixCost(json._fixCost);
    }
    if (json.priorityIsSet) {
      builder.priority(json._priority);
    }
    if (json.priorityFirstIsSet) {
      builder.priorityFirst(json._priorityFirst);
    }
    if (json.priorityLastIsSet) {
      builder.priorityLast(json._priorityLast);
    }
    if (json.isStayNodeIsSet) {
      builder.isStayNode(json._isStayNode);
    }
    if (json.isWorkNodeIsSet) {
      builder.isWorkNode(json._isWorkNode);
    }
    if (json.isUnassignedIsSet) {
      builder.isUnassigned(json._isUnassigned);
    }
    if (json.isWaitOnEarlyArrivalIsSet) {
      builder.isWaitOnEarlyArrival(json._isWaitOnEarlyArrival);
    }
    if (json.isWaitOnEarlyArrivalFirstNodeIsSet) {
      builder.isWaitOnEarlyArrivalFirstNode(json._isWaitOnEarlyArrivalFirstNode);
    }
    if (json.isOpeningHoursIncludesDurationIsSet) {
      builder.isOpeningHoursIncludesDuration(json._isOpeningHoursIncludesDuration);
    }
    if (json.isOptionalIsSet) {
      builder.isOptional(json._isOptional);
    }
    if (json.isCausingIdleTimeCostIsSet) {
      builder.isCausingIdleTimeCost(json._isCausingIdleTimeCost);
    }
    if (json.isOptimizableIsSet) {
      builder.isOptimizable(json._isOptimizable);
    }
    if (json.nodeColorIsSet) {
      builder.nodeColor(json._nodeColor);
    }
    if (json.minAutoFilterProtectedExecutionsIsSet) {
      builder.minAutoFilterProtectedExecutions(json._minAutoFilterProtectedExecutions);
    }
    if (json.hasGeneralAutoFilterProtectionIsSet) {
      builder.hasGeneralAutoFilterProtection(json._hasGeneralAutoFilterProtection);
    }
    if (json.nodeDepotIsSet) {
      builder.nodeDepot(json._nodeDepot);
    }
    if (json.routeDependentVisitDurationIsSet) {
      builder.routeDependentVisitDuration(json._routeDependentVisitDuration);
    }
    if (json.allowMoveToReduceFlexTimeIsSet) {
      builder.allowMoveToReduceFlexTime(json._allowMoveToReduceFlexTime);
    }
    if (json.minVisitDurationIsSet) {
      builder.minVisitDuration(json._minVisitDuration);
    }
    if (json.jointVisitDurationIsSet) {
      builder.jointVisitDuration(json._jointVisitDuration);
    }
    if (json.jointVisitDurationTriggerIsSet) {
      builder.jointVisitDurationTrigger(json._jointVisitDurationTrigger);
    }
    if (json.jointVisitDurationInvocationMethodIsSet) {
      builder.jointVisitDurationInvocationMethod(json._jointVisitDurationInvocationMethod);
    }
    if (json.returnStartDurationIsSet) {
      builder.returnStartDuration(json._returnStartDuration);
    }
    if (json.isUnlocatedHubConnectionTimeIsSet) {
      builder.isUnlocatedHubConnectionTime(json._isUnlocatedHubConnectionTime);
    }
    if (json.isIgnoreOnZeroLoadIsSet) {
      builder.isIgnoreOnZeroLoad(json._isIgnoreOnZeroLoad);
    }
    if (json.isIgnoreOnZeroDurationIsSet) {
      builder.isIgnoreOnZeroDuration(json._isIgnoreOnZeroDuration);
    }
    if (json._priorSubNodeIds != null) {
      builder.addAllPriorSubNodeIds(json._priorSubNodeIds);
    }
    if (json._subsequentSubNodeIds != null) {
      builder.addAllSubsequentSubNodeIds(json._subsequentSubNodeIds);
    }
    return builder.build();
  }

  /**
   * Lazily resolves default attribute values during construction. Build stages are
   * 0 (not yet resolved), -1 (being resolved) and 1 (resolved); hitting -1 again
   * means the default initializers depend on each other in a cycle.
   */
  @Generated(from = "AbstractOptimizationConfig.AbstractNode", generator = "Immutables")
  private final class InitShim {
    private byte fixCostBuildStage = 0;

    private byte priorityBuildStage = 0;

    private byte priorityFirstBuildStage = 0;

    private byte priorityLastBuildStage = 0;

    private byte isStayNodeBuildStage = 0;

    private byte isWorkNodeBuildStage = 0;

    private byte isUnassignedBuildStage = 0;

    private byte isWaitOnEarlyArrivalBuildStage = 0;

    private byte isWaitOnEarlyArrivalFirstNodeBuildStage = 0;

    private byte isOpeningHoursIncludesDurationBuildStage = 0;

    private byte isOptionalBuildStage = 0;

    private Double fixCost;

    Double fixCost() {
      if (fixCostBuildStage == -1) throw new IllegalStateException(formatInitCycleMessage());
      if (fixCostBuildStage == 0) {
        fixCostBuildStage = -1;
        this.fixCost = Objects.requireNonNull(Node.super.fixCost(), "fixCost");
        fixCostBuildStage = 1;
      }
      return fixCost;
    }

    void fixCost(Double fixCost) {
      this.fixCost = fixCost;
      fixCostBuildStage = 1;
    }

    private int priority;

    int priority() {
      if (priorityBuildStage == -1) throw new IllegalStateException(formatInitCycleMessage());
      if (priorityBuildStage == 0) {
        priorityBuildStage = -1;
        this.priority = Node.super.priority();
        priorityBuildStage = 1;
      }
      return priority;
    }

    void priority(int priority) {
      this.priority = priority;
      priorityBuildStage = 1;
    }

    private int priorityFirst;

    int priorityFirst() {
      if (priorityFirstBuildStage == -1) throw new IllegalStateException(formatInitCycleMessage());
      if (priorityFirstBuildStage == 0) {
        priorityFirstBuildStage = -1;
        this.priorityFirst = Node.super.priorityFirst();
        priorityFirstBuildStage = 1;
      }
      return priorityFirst;
    }

    void priorityFirst(int priorityFirst) {
      this.priorityFirst = priorityFirst;
      priorityFirstBuildStage = 1;
    }

    private int priorityLast;

    int priorityLast() {
      if (priorityLastBuildStage == -1) throw new IllegalStateException(formatInitCycleMessage());
      if (priorityLastBuildStage == 0) {
        priorityLastBuildStage = -1;
        this.priorityLast = Node.super.priorityLast();
        priorityLastBuildStage = 1;
      }
      return priorityLast;
    }

    void priorityLast(int priorityLast) {
      this.priorityLast = priorityLast;
      priorityLastBuildStage = 1;
    }

    private boolean isStayNode;

    boolean isStayNode() {
      if (isStayNodeBuildStage == -1) throw new IllegalStateException(formatInitCycleMessage());
      if (isStayNodeBuildStage == 0) {
        isStayNodeBuildStage = -1;
        this.isStayNode = Node.super.isStayNode();
        isStayNodeBuildStage = 1;
      }
      return isStayNode;
    }

    void isStayNode(boolean isStayNode) {
      this.isStayNode = isStayNode;
      isStayNodeBuildStage = 1;
    }

    private boolean isWorkNode;

    boolean isWorkNode() {
      if (isWorkNodeBuildStage == -1) throw new IllegalStateException(formatInitCycleMessage());
      if (isWorkNodeBuildStage == 0) {
        isWorkNodeBuildStage = -1;
        this.isWorkNode = Node.super.isWorkNode();
        isWorkNodeBuildStage = 1;
      }
      return isWorkNode;
    }

    void isWorkNode(boolean isWorkNode) {
      this.isWorkNode = isWorkNode;
      isWorkNodeBuildStage = 1;
    }

    private boolean isUnassigned;

    boolean isUnassigned() {
      if (isUnassignedBuildStage == -1) throw new IllegalStateException(formatInitCycleMessage());
      if (isUnassignedBuildStage == 0) {
        isUnassignedBuildStage = -1;
        this.isUnassigned = Node.super.isUnassigned();
        isUnassignedBuildStage = 1;
      }
      return isUnassigned;
    }

    void isUnassigned(boolean isUnassigned) {
      this.isUnassigned = isUnassigned;
      isUnassignedBuildStage = 1;
    }

    private boolean isWaitOnEarlyArrival;

    boolean isWaitOnEarlyArrival() {
      if (isWaitOnEarlyArrivalBuildStage == -1) throw new IllegalStateException(formatInitCycleMessage());
      if (isWaitOnEarlyArrivalBuildStage == 0) {
        isWaitOnEarlyArrivalBuildStage = -1;
        this.isWaitOnEarlyArrival = Node.super.isWaitOnEarlyArrival();
        isWaitOnEarlyArrivalBuildStage = 1;
      }
      return isWaitOnEarlyArrival;
    }

    void isWaitOnEarlyArrival(boolean isWaitOnEarlyArrival) {
      this.isWaitOnEarlyArrival = isWaitOnEarlyArrival;
      isWaitOnEarlyArrivalBuildStage = 1;
    }

    private boolean isWaitOnEarlyArrivalFirstNode;

    boolean isWaitOnEarlyArrivalFirstNode() {
      if (isWaitOnEarlyArrivalFirstNodeBuildStage == -1) throw new IllegalStateException(formatInitCycleMessage());
      if (isWaitOnEarlyArrivalFirstNodeBuildStage == 0) {
        isWaitOnEarlyArrivalFirstNodeBuildStage = -1;
        this.isWaitOnEarlyArrivalFirstNode = Node.super.isWaitOnEarlyArrivalFirstNode();
        isWaitOnEarlyArrivalFirstNodeBuildStage = 1;
      }
      return isWaitOnEarlyArrivalFirstNode;
    }

    void isWaitOnEarlyArrivalFirstNode(boolean isWaitOnEarlyArrivalFirstNode) {
      this.isWaitOnEarlyArrivalFirstNode = isWaitOnEarlyArrivalFirstNode;
      isWaitOnEarlyArrivalFirstNodeBuildStage = 1;
    }

    private boolean isOpeningHoursIncludesDuration;

    boolean isOpeningHoursIncludesDuration() {
      if (isOpeningHoursIncludesDurationBuildStage == -1) throw new IllegalStateException(formatInitCycleMessage());
      if (isOpeningHoursIncludesDurationBuildStage == 0) {
        isOpeningHoursIncludesDurationBuildStage = -1;
        this.isOpeningHoursIncludesDuration = Node.super.isOpeningHoursIncludesDuration();
        isOpeningHoursIncludesDurationBuildStage = 1;
      }
      return isOpeningHoursIncludesDuration;
    }

    void isOpeningHoursIncludesDuration(boolean isOpeningHoursIncludesDuration) {
      this.isOpeningHoursIncludesDuration = isOpeningHoursIncludesDuration;
      isOpeningHoursIncludesDurationBuildStage = 1;
    }

    private boolean isOptional;

    boolean isOptional() {
      if (isOptionalBuildStage == -1) throw new IllegalStateException(formatInitCycleMessage());
      if (isOptionalBuildStage == 0) {
        isOptionalBuildStage = -1;
        this.isOptional = Node.super.isOptional();
        isOptionalBuildStage = 1;
      }
      return isOptional;
    }

    void isOptional(boolean isOptional) {
      this.isOptional = isOptional;
      isOptionalBuildStage = 1;
    }

    private byte isCausingIdleTimeCostBuildStage = 0;

    private boolean isCausingIdleTimeCost;

    boolean isCausingIdleTimeCost() {
      if (isCausingIdleTimeCostBuildStage == -1) throw new IllegalStateException(formatInitCycleMessage());
      if (isCausingIdleTimeCostBuildStage == 0) {
        isCausingIdleTimeCostBuildStage = -1;
        this.isCausingIdleTimeCost = Node.super.isCausingIdleTimeCost();
        isCausingIdleTimeCostBuildStage = 1;
      }
      return isCausingIdleTimeCost;
    }

    void isCausingIdleTimeCost(boolean isCausingIdleTimeCost) {
      this.isCausingIdleTimeCost = isCausingIdleTimeCost;
      isCausingIdleTimeCostBuildStage = 1;
    }

    private byte isOptimizableBuildStage = 0;

    private boolean isOptimizable;

    boolean isOptimizable() {
      if (isOptimizableBuildStage == -1) throw new IllegalStateException(formatInitCycleMessage());
      if (isOptimizableBuildStage == 0) {
        isOptimizableBuildStage = -1;
        this.isOptimizable = Node.super.isOptimizable();
        isOptimizableBuildStage = 1;
      }
      return isOptimizable;
    }

    void isOptimizable(boolean isOptimizable) {
      this.isOptimizable = isOptimizable;
      isOptimizableBuildStage = 1;
    }

    private byte nodeColorBuildStage = 0;

    private NodeColor nodeColor;

    NodeColor nodeColor() {
      if (nodeColorBuildStage == -1) throw new IllegalStateException(formatInitCycleMessage());
      if (nodeColorBuildStage == 0) {
        nodeColorBuildStage = -1;
        this.nodeColor = Objects.requireNonNull(Node.super.nodeColor(), "nodeColor");
        nodeColorBuildStage = 1;
      }
      return nodeColor;
    }

    void nodeColor(NodeColor nodeColor) {
      this.nodeColor = nodeColor;
      nodeColorBuildStage = 1;
    }

    private byte minAutoFilterProtectedExecutionsBuildStage = 0;

    private int minAutoFilterProtectedExecutions;

    int minAutoFilterProtectedExecutions() {
      if (minAutoFilterProtectedExecutionsBuildStage == -1) throw new IllegalStateException(formatInitCycleMessage());
      if (minAutoFilterProtectedExecutionsBuildStage == 0) {
        minAutoFilterProtectedExecutionsBuildStage = -1;
        this.minAutoFilterProtectedExecutions = Node.super.minAutoFilterProtectedExecutions();
        minAutoFilterProtectedExecutionsBuildStage = 1;
      }
      return minAutoFilterProtectedExecutions;
    }

    void minAutoFilterProtectedExecutions(int minAutoFilterProtectedExecutions) {
      this.minAutoFilterProtectedExecutions = minAutoFilterProtectedExecutions;
      minAutoFilterProtectedExecutionsBuildStage = 1;
    }

    private byte hasGeneralAutoFilterProtectionBuildStage = 0;

    private boolean hasGeneralAutoFilterProtection;

    boolean hasGeneralAutoFilterProtection() {
      if (hasGeneralAutoFilterProtectionBuildStage == -1) throw new IllegalStateException(formatInitCycleMessage());
      if (hasGeneralAutoFilterProtectionBuildStage == 0) {
        hasGeneralAutoFilterProtectionBuildStage = -1;
        this.hasGeneralAutoFilterProtection = Node.super.hasGeneralAutoFilterProtection();
        hasGeneralAutoFilterProtectionBuildStage = 1;
      }
      return hasGeneralAutoFilterProtection;
    }

    void hasGeneralAutoFilterProtection(boolean hasGeneralAutoFilterProtection) {
      this.hasGeneralAutoFilterProtection = hasGeneralAutoFilterProtection;
      hasGeneralAutoFilterProtectionBuildStage = 1;
    }

    private byte routeDependentVisitDurationBuildStage = 0;

    private boolean routeDependentVisitDuration;

    boolean routeDependentVisitDuration() {
      if (routeDependentVisitDurationBuildStage == -1) throw new IllegalStateException(formatInitCycleMessage());
      if (routeDependentVisitDurationBuildStage == 0) {
        routeDependentVisitDurationBuildStage = -1;
        this.routeDependentVisitDuration = Node.super.routeDependentVisitDuration();
        routeDependentVisitDurationBuildStage = 1;
      }
      return routeDependentVisitDuration;
    }

    void routeDependentVisitDuration(boolean routeDependentVisitDuration) {
      this.routeDependentVisitDuration = routeDependentVisitDuration;
      routeDependentVisitDurationBuildStage = 1;
    }

    private byte allowMoveToReduceFlexTimeBuildStage = 0;

    private boolean allowMoveToReduceFlexTime;

    boolean allowMoveToReduceFlexTime() {
      if (allowMoveToReduceFlexTimeBuildStage == -1) throw new IllegalStateException(formatInitCycleMessage());
      if (allowMoveToReduceFlexTimeBuildStage == 0) {
        allowMoveToReduceFlexTimeBuildStage = -1;
        this.allowMoveToReduceFlexTime = Node.super.allowMoveToReduceFlexTime();
        allowMoveToReduceFlexTimeBuildStage = 1;
      }
      return allowMoveToReduceFlexTime;
    }

    void allowMoveToReduceFlexTime(boolean allowMoveToReduceFlexTime) {
      this.allowMoveToReduceFlexTime = allowMoveToReduceFlexTime;
      allowMoveToReduceFlexTimeBuildStage = 1;
    }

    private byte minVisitDurationBuildStage = 0;

    private Duration minVisitDuration;

    Duration minVisitDuration() {
      if (minVisitDurationBuildStage == -1) throw new IllegalStateException(formatInitCycleMessage());
      if (minVisitDurationBuildStage == 0) {
        minVisitDurationBuildStage = -1;
        this.minVisitDuration = Objects.requireNonNull(Node.super.minVisitDuration(), "minVisitDuration");
        minVisitDurationBuildStage = 1;
      }
      return minVisitDuration;
    }

    void minVisitDuration(Duration minVisitDuration) {
      this.minVisitDuration = minVisitDuration;
      minVisitDurationBuildStage = 1;
    }

    private byte jointVisitDurationBuildStage = 0;

    private Duration jointVisitDuration;

    Duration jointVisitDuration() {
      if (jointVisitDurationBuildStage == -1) throw new IllegalStateException(formatInitCycleMessage());
      if (jointVisitDurationBuildStage == 0) {
        jointVisitDurationBuildStage = -1;
        this.jointVisitDuration = Objects.requireNonNull(Node.super.jointVisitDuration(), "jointVisitDuration");
        jointVisitDurationBuildStage = 1;
      }
      return jointVisitDuration;
    }

    void jointVisitDuration(Duration jointVisitDuration) {
      this.jointVisitDuration = jointVisitDuration;
      jointVisitDurationBuildStage = 1;
    }

    private byte jointVisitDurationTriggerBuildStage = 0;

    private AbstractNode.JointVisitDurationTrigger jointVisitDurationTrigger;

    AbstractNode.JointVisitDurationTrigger jointVisitDurationTrigger() {
      if (jointVisitDurationTriggerBuildStage == -1) throw new IllegalStateException(formatInitCycleMessage());
      if (jointVisitDurationTriggerBuildStage == 0) {
        jointVisitDurationTriggerBuildStage = -1;
        this.jointVisitDurationTrigger = Objects.requireNonNull(Node.super.jointVisitDurationTrigger(), "jointVisitDurationTrigger");
        jointVisitDurationTriggerBuildStage = 1;
      }
      return jointVisitDurationTrigger;
    }

    void jointVisitDurationTrigger(AbstractNode.JointVisitDurationTrigger jointVisitDurationTrigger) {
      this.jointVisitDurationTrigger = jointVisitDurationTrigger;
      jointVisitDurationTriggerBuildStage = 1;
    }

    private byte jointVisitDurationInvocationMethodBuildStage = 0;

    private AbstractNode.JointVisitDurationInvocationMethod jointVisitDurationInvocationMethod;

    AbstractNode.JointVisitDurationInvocationMethod jointVisitDurationInvocationMethod() {
      if (jointVisitDurationInvocationMethodBuildStage == -1) throw new IllegalStateException(formatInitCycleMessage());
      if (jointVisitDurationInvocationMethodBuildStage == 0) {
        jointVisitDurationInvocationMethodBuildStage = -1;
        this.jointVisitDurationInvocationMethod = Objects.requireNonNull(Node.super.jointVisitDurationInvocationMethod(), "jointVisitDurationInvocationMethod");
        jointVisitDurationInvocationMethodBuildStage = 1;
      }
      return jointVisitDurationInvocationMethod;
    }

    void jointVisitDurationInvocationMethod(AbstractNode.JointVisitDurationInvocationMethod jointVisitDurationInvocationMethod) {
      this.jointVisitDurationInvocationMethod = jointVisitDurationInvocationMethod;
      jointVisitDurationInvocationMethodBuildStage = 1;
    }

    private byte isUnlocatedHubConnectionTimeBuildStage = 0;

    private boolean isUnlocatedHubConnectionTime;

    boolean isUnlocatedHubConnectionTime() {
      if (isUnlocatedHubConnectionTimeBuildStage == -1) throw new IllegalStateException(formatInitCycleMessage());
      if (isUnlocatedHubConnectionTimeBuildStage == 0) {
        isUnlocatedHubConnectionTimeBuildStage = -1;
        this.isUnlocatedHubConnectionTime = Node.super.isUnlocatedHubConnectionTime();
        isUnlocatedHubConnectionTimeBuildStage = 1;
      }
      return isUnlocatedHubConnectionTime;
    }

    void isUnlocatedHubConnectionTime(boolean isUnlocatedHubConnectionTime) {
      this.isUnlocatedHubConnectionTime = isUnlocatedHubConnectionTime;
      isUnlocatedHubConnectionTimeBuildStage = 1;
    }

    private byte isIgnoreOnZeroLoadBuildStage = 0;

    private boolean isIgnoreOnZeroLoad;

    boolean isIgnoreOnZeroLoad() {
      if (isIgnoreOnZeroLoadBuildStage == -1) throw new IllegalStateException(formatInitCycleMessage());
      if (isIgnoreOnZeroLoadBuildStage == 0) {
        isIgnoreOnZeroLoadBuildStage = -1;
        this.isIgnoreOnZeroLoad = Node.super.isIgnoreOnZeroLoad();
        isIgnoreOnZeroLoadBuildStage = 1;
      }
      return isIgnoreOnZeroLoad;
    }

    void isIgnoreOnZeroLoad(boolean isIgnoreOnZeroLoad) {
      this.isIgnoreOnZeroLoad = isIgnoreOnZeroLoad;
      isIgnoreOnZeroLoadBuildStage = 1;
    }

    private byte isIgnoreOnZeroDurationBuildStage = 0;

    private boolean isIgnoreOnZeroDuration;

    boolean isIgnoreOnZeroDuration() {
      if (isIgnoreOnZeroDurationBuildStage == -1) throw new IllegalStateException(formatInitCycleMessage());
      if (isIgnoreOnZeroDurationBuildStage == 0) {
        isIgnoreOnZeroDurationBuildStage = -1;
        this.isIgnoreOnZeroDuration = Node.super.isIgnoreOnZeroDuration();
        isIgnoreOnZeroDurationBuildStage = 1;
      }
      return isIgnoreOnZeroDuration;
    }

    void isIgnoreOnZeroDuration(boolean isIgnoreOnZeroDuration) {
      this.isIgnoreOnZeroDuration = isIgnoreOnZeroDuration;
      isIgnoreOnZeroDurationBuildStage = 1;
    }

    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (fixCostBuildStage == -1) attributes.add("fixCost");
      if (priorityBuildStage == -1) attributes.add("priority");
      if (priorityFirstBuildStage == -1) attributes.add("priorityFirst");
      if (priorityLastBuildStage == -1) attributes.add("priorityLast");
      if (isStayNodeBuildStage == -1) attributes.add("isStayNode");
      if (isWorkNodeBuildStage == -1) attributes.add("isWorkNode");
      if (isUnassignedBuildStage == -1) attributes.add("isUnassigned");
      if (isWaitOnEarlyArrivalBuildStage == -1) attributes.add("isWaitOnEarlyArrival");
      if (isWaitOnEarlyArrivalFirstNodeBuildStage == -1) attributes.add("isWaitOnEarlyArrivalFirstNode");
      if (isOpeningHoursIncludesDurationBuildStage == -1) attributes.add("isOpeningHoursIncludesDuration");
      if (isOptionalBuildStage == -1) attributes.add("isOptional");
      if (isCausingIdleTimeCostBuildStage == -1) attributes.add("isCausingIdleTimeCost");
      if (isOptimizableBuildStage == -1) attributes.add("isOptimizable");
      if (nodeColorBuildStage == -1) attributes.add("nodeColor");
      if (minAutoFilterProtectedExecutionsBuildStage == -1) attributes.add("minAutoFilterProtectedExecutions");
      if (hasGeneralAutoFilterProtectionBuildStage == -1) attributes.add("hasGeneralAutoFilterProtection");
      if (routeDependentVisitDurationBuildStage == -1) attributes.add("routeDependentVisitDuration");
      if (allowMoveToReduceFlexTimeBuildStage == -1) attributes.add("allowMoveToReduceFlexTime");
      if (minVisitDurationBuildStage == -1) attributes.add("minVisitDuration");
      if (jointVisitDurationBuildStage == -1) attributes.add("jointVisitDuration");
      if (jointVisitDurationTriggerBuildStage == -1) attributes.add("jointVisitDurationTrigger");
      if (jointVisitDurationInvocationMethodBuildStage == -1) attributes.add("jointVisitDurationInvocationMethod");
      if (isUnlocatedHubConnectionTimeBuildStage == -1) attributes.add("isUnlocatedHubConnectionTime");
      if (isIgnoreOnZeroLoadBuildStage == -1) attributes.add("isIgnoreOnZeroLoad");
      if (isIgnoreOnZeroDurationBuildStage == -1) attributes.add("isIgnoreOnZeroDuration");
      return "Cannot build Node, attribute initializers form cycle " + attributes;
    }
  }

  /**
   * Carrier object for JSON deserialization.
   */
  @Deprecated
  @JsonDeserialize
  @Generated(from = "AbstractOptimizationConfig.AbstractNode", generator = "Immutables")
  static final class Json extends AbstractOptimizationConfig.AbstractNode {
    @JsonIgnore
    @Nullable String _id;

    @JsonIgnore
    @Nullable Optional<String> _extraInfo = Optional.empty();

    @JsonIgnore
    boolean extraInfoIsSet;

    @JsonIgnore
    @Nullable Optional<String> _locationId = Optional.empty();

    @JsonIgnore
    boolean locationIdIsSet;

    @JsonIgnore
    @Nullable Optional<String> _constraintAliasId = Optional.empty();

    @JsonIgnore
    boolean constraintAliasIdIsSet;

    @JsonIgnore
    @Nullable NodeType _type;

    @JsonIgnore
    @Nullable List<OpeningHours> _openingHours = ImmutableList.of();

    @JsonIgnore
    @Nullable Duration _visitDuration;

    @JsonIgnore
    @Nullable List<Constraint> _constraints = ImmutableList.of();

    @JsonIgnore
    @Nullable Optional<OfferedNode> _offeredNode = Optional.empty();

    @JsonIgnore
    boolean offeredNodeIsSet;

    @JsonIgnore
    @Nullable Optional<LoadDimension> _loadDimension = Optional.empty();

    @JsonIgnore
    boolean loadDimensionIsSet;

    @JsonIgnore
    @Nullable List<Double> _load = ImmutableList.of();

    @JsonIgnore
    @Nullable List<Qualification> _qualifications = ImmutableList.of();

    @JsonIgnore
    @Nullable Optional<Long> _lockdownTime = Optional.empty();

    @JsonIgnore
    boolean lockdownTimeIsSet;

    @JsonIgnore
    @Nullable Double _fixCost;

    @JsonIgnore
    boolean fixCostIsSet;

    @JsonIgnore
    int _priority;

    @JsonIgnore
    boolean priorityIsSet;

    @JsonIgnore
    int _priorityFirst;

    @JsonIgnore
    boolean priorityFirstIsSet;

    @JsonIgnore
    int _priorityLast;

    @JsonIgnore
    boolean priorityLastIsSet;

    @JsonIgnore
    boolean _isStayNode;

    @JsonIgnore
    boolean isStayNodeIsSet;

    @JsonIgnore
    boolean _isWorkNode;

    @JsonIgnore
    boolean isWorkNodeIsSet;

    @JsonIgnore
    boolean _isUnassigned;

    @JsonIgnore
    boolean isUnassignedIsSet;

    @JsonIgnore
    boolean _isWaitOnEarlyArrival;

    @JsonIgnore
    boolean isWaitOnEarlyArrivalIsSet;

    @JsonIgnore
    boolean _isWaitOnEarlyArrivalFirstNode;

    @JsonIgnore
    boolean isWaitOnEarlyArrivalFirstNodeIsSet;

    @JsonIgnore
    boolean _isOpeningHoursIncludesDuration;

    @JsonIgnore
    boolean isOpeningHoursIncludesDurationIsSet;

    @JsonIgnore
    boolean _isOptional;

    @JsonIgnore
    boolean isOptionalIsSet;

    @JsonIgnore
    boolean _isCausingIdleTimeCost;

    @JsonIgnore
    boolean isCausingIdleTimeCostIsSet;

    @JsonIgnore
    boolean _isOptimizable;

    @JsonIgnore
    boolean isOptimizableIsSet;

    @JsonIgnore
    @Nullable NodeColor _nodeColor;

    @JsonIgnore
    boolean nodeColorIsSet;

    @JsonIgnore
    int _minAutoFilterProtectedExecutions;

    @JsonIgnore
    boolean minAutoFilterProtectedExecutionsIsSet;

    @JsonIgnore
    boolean _hasGeneralAutoFilterProtection;

    @JsonIgnore
    boolean hasGeneralAutoFilterProtectionIsSet;

    @JsonIgnore
    @Nullable Optional<INodeDepot> _nodeDepot = Optional.empty();

    @JsonIgnore
    boolean nodeDepotIsSet;

    @JsonIgnore
    boolean _routeDependentVisitDuration;

    @JsonIgnore
    boolean routeDependentVisitDurationIsSet;

    @JsonIgnore
    boolean _allowMoveToReduceFlexTime;

    @JsonIgnore
    boolean allowMoveToReduceFlexTimeIsSet;

    @JsonIgnore
    @Nullable Duration _minVisitDuration;

    @JsonIgnore
    boolean minVisitDurationIsSet;

    @JsonIgnore
    @Nullable Duration _jointVisitDuration;

    @JsonIgnore
    boolean jointVisitDurationIsSet;

    @JsonIgnore
    @Nullable AbstractNode.JointVisitDurationTrigger _jointVisitDurationTrigger;

    @JsonIgnore
    boolean jointVisitDurationTriggerIsSet;

    @JsonIgnore
    @Nullable AbstractNode.JointVisitDurationInvocationMethod _jointVisitDurationInvocationMethod;
        @JsonIgnore
        boolean jointVisitDurationInvocationMethodIsSet;
        @JsonIgnore
        @Nullable
        Optional<Duration> _returnStartDuration = Optional.empty();
        @JsonIgnore
        boolean returnStartDurationIsSet;
        @JsonIgnore
        boolean _isUnlocatedHubConnectionTime;
        @JsonIgnore
        boolean isUnlocatedHubConnectionTimeIsSet;
        @JsonIgnore
        boolean _isIgnoreOnZeroLoad;
        @JsonIgnore
        boolean isIgnoreOnZeroLoadIsSet;
        @JsonIgnore
        boolean _isIgnoreOnZeroDuration;
        @JsonIgnore
        boolean isIgnoreOnZeroDurationIsSet;
        @JsonIgnore
        @Nullable
        List<String> _priorSubNodeIds = ImmutableList.of();
        @JsonIgnore
        @Nullable
        List<String> _subsequentSubNodeIds = ImmutableList.of();

        @JsonProperty(value = "id", required = true)
        @Schema(description = "The unique id of the node. It is not possible, to create mutliple elements (also Resources) "
                + "with the same id.", name = "id", requiredMode = Schema.RequiredMode.REQUIRED, example = "MySecondNode")

        public void setId(String id) {
            _id = id;
        }

        @JsonProperty("extraInfo")
        @Schema(description = "A custom extra info string that is attached to the Node.", name = "extraInfo", requiredMode = Schema.RequiredMode.NOT_REQUIRED, example = "My custom extra info")
        public void setExtraInfo(Optional<String> extraInfo) {
            _extraInfo = extraInfo;
            extraInfoIsSet = null != extraInfo;
        }

        @JsonProperty("locationId")
        @Schema(description = "The location id can relate a node to the connection of another node. For example "
                + " the node 'MyFirstNode' and 'MySecondNode' have the same location. It is sufficient to provide the "
                + " connection data for 'MyFirstNode' and set the LocationId of 'MySecondNode' to be 'MyFirstNode'", name = "locationId", requiredMode = Schema.RequiredMode.NOT_REQUIRED, example = "MyFirstNode")
        public void setLocationId(Optional<String> locationId) {
            _locationId = locationId;
            locationIdIsSet = null != locationId;
        }

        @JsonProperty("constraintAliasId")
        @Schema(description = "The constraintAliasId. If set is used during constraint assessment instead of using the normal id.", name = "constraintAliasId", requiredMode = Schema.RequiredMode.NOT_REQUIRED, example = "MyNodeXXX")
        public void setConstraintAliasId(Optional<String> constraintAliasId) {
            _constraintAliasId = constraintAliasId;
            constraintAliasIdIsSet = null != constraintAliasId;
        }

        @JsonProperty(value = "type", required = true)
        @Schema(description = "The type of the node", name = "type", requiredMode = Schema.RequiredMode.REQUIRED)
        public void setType(NodeType type) {
            _type = type;
        }

        @JsonProperty("openingHours")
        @Schema(description = "The list of non-overlapping openingHours of the nodes.", name = "openingHours", requiredMode = Schema.RequiredMode.REQUIRED)
        public void setOpeningHours(List<OpeningHours> openingHours) {
            _openingHours = openingHours;
        }

        @JsonProperty(value = "visitDuration", required = true)
        @JsonFormat(shape = JsonFormat.Shape.STRING)
        @Schema(description = "The visitDuration defines how long a visitor needs to stay at the node.", name = "visitDuration", implementation = java.lang.String.class, format = "duration", example = "PT60M", requiredMode = Schema.RequiredMode.REQUIRED)
        public void setVisitDuration(Duration visitDuration) {
            _visitDuration = visitDuration;
        }

        @JsonProperty("constraints")
        @Schema(description = "The constraints of this node", name = "constraints", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
        public void setConstraints(List<Constraint> constraints) {
            _constraints = constraints;
        }

        @JsonProperty("offeredNode")
        @Schema(description = "Defines if the node should be treated as offered node.", name = "offeredNode", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
        public void setOfferedNode(Optional<OfferedNode> offeredNode) {
            _offeredNode = offeredNode;
            offeredNodeIsSet = null != offeredNode;
        }

        @JsonProperty("loadDimension")
        @Schema(description = "The load dimension descriptor for pickup-and-delivery (PND) scenarios. Defines how loads are interpreted at this node — for example, whether goods are picked up from or delivered to this location, and how the load interacts with the resource's capacity vector.", name = "loadDimension", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
        public void setLoadDimension(Optional<LoadDimension> loadDimension) {
            _loadDimension = loadDimension;
            loadDimensionIsSet = null != loadDimension;
        }

        @JsonProperty("load")
        @Schema(description = "The multi-dimensional load vector for this node in pickup-and-delivery scenarios. Each element corresponds to a capacity dimension on the resource (e.g. weight, volume, pallet count). Positive values typically represent demand (delivery), while the interpretation depends on the loadDimension configuration.", name = "load", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
        public void setLoad(List<Double> load) {
            _load = load;
        }

        @JsonProperty("qualifications")
        @Schema(description = "The qualifications of the node.", name = "qualifications", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
        public void setQualifications(List<Qualification> qualifications) {
            _qualifications = qualifications;
        }

        @JsonProperty("lockdownTime")
        @Schema(description = "An optional lockdown time (in milliseconds) during which this node cannot be reassigned or moved by the optimizer after initial placement. Useful for protecting confirmed appointments from being rescheduled during re-optimization runs.", name = "lockdownTime", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
        public void setLockdownTime(Optional<Long> lockdownTime) {
            _lockdownTime = lockdownTime;
            lockdownTimeIsSet = null != lockdownTime;
        }

        @JsonProperty("fixCost")
        @Schema(description = "The fixCost defines an abstract cost that arrises when this node is visited.", name = "fixCost", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
        public void setFixCost(Double fixCost) {
            _fixCost = fixCost;
            fixCostIsSet = null != fixCost;
        }

        @JsonProperty("priority")
        @Schema(description = "The priority of the node. A higher priority leads to a higher cost if a node shows violations. As the Optimizer tries to reduce cost, a higher priority results in lower chance  of seeing violations on this node. However, if all nodes of an Optimization have a priority, the effect vanishes.", name = "priority", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
        public void setPriority(int priority) {
            _priority = priority;
            priorityIsSet = true;
        }

        @JsonProperty("priorityFirst")
        @Schema(description = "The priorityFirst defines if we want a node to be the first node in a route-solution.", name = "priorityFirst", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
        public void setPriorityFirst(int priorityFirst) {
            _priorityFirst = priorityFirst;
            priorityFirstIsSet = true;
        }

        @JsonProperty("priorityLast")
        @Schema(description = "The priorityLast defines if we want a node to be the last node in a route-solution.", name = "priorityLast", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
        public void setPriorityLast(int priorityLast) {
            _priorityLast = priorityLast;
            priorityLastIsSet = true;
        }

        @JsonProperty("isStayNode")
        @Schema(description = "The boolean isStayNode defines if a node is capable to be a stay node. A stay node overrides the route termination element of a route, "
                + "and the route start element of the next route and is  used in the context of 'overnight-stays'.", name = "isStayNode", nullable = true, defaultValue = "false", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
        public void setIsStayNode(boolean isStayNode) {
            _isStayNode = isStayNode;
            isStayNodeIsSet = true;
        }

        @JsonProperty("isWorkNode")
        @Schema(description = "DEPRECATED. Defines whether this node represents actual productive work. When false, "
                + "the node is treated as a non-productive stop (e.g. a waypoint or break location). "
                + "This field is deprecated and may be removed in a future version.", name = "isWorkNode", requiredMode = Schema.RequiredMode.NOT_REQUIRED, defaultValue = "true", nullable = true)
        @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanTrueFilter.class)
        public void setIsWorkNode(boolean isWorkNode) {
            _isWorkNode = isWorkNode;
            isWorkNodeIsSet = true;
        }

        @JsonProperty("isUnassigned")
        @Schema(description = "The boolean isUnassigned. Defines if a node was unassigned by the Optimizer.", name = "isUnassigned", nullable = true, defaultValue = "false", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
        public void setIsUnassigned(boolean isUnassigned) {
            _isUnassigned = isUnassigned;
            isUnassignedIsSet = true;
        }

        @JsonProperty("isWaitOnEarlyArrival")
        @Schema(description = "The boolean isWaitOnEarlyArrival. In case a Resources reaches a node too early (before the start of the node's OpeningHours), the Resource "
                + "can either start working direclty (false) or wait for the node to open (true, default).", name = "isWaitOnEarlyArrival", requiredMode = Schema.RequiredMode.NOT_REQUIRED, nullable = true, defaultValue = "true")
        @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanTrueFilter.class)
        public void setIsWaitOnEarlyArrival(boolean isWaitOnEarlyArrival) {
            _isWaitOnEarlyArrival = isWaitOnEarlyArrival;
            isWaitOnEarlyArrivalIsSet = true;
        }

        @JsonProperty("isWaitOnEarlyArrivalFirstNode")
        @Schema(description = "The boolean isWaitOnEarlyArrivalFirstNode. In case a Resources reaches the FIRST node of a route too early (before the start of the node's OpeningHours),\"\r\n            + \" the Resource can either start working direclty (true) or wait for the FIRST node to open (false, default). This setting only takes action if isWaitOnEarlyArrival is set to true.", name = "isWaitOnEarlyArrivalFirstNode", requiredMode = Schema.RequiredMode.NOT_REQUIRED, nullable = true, defaultValue = "false")
        @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanFalseFilter.class)
        public void setIsWaitOnEarlyArrivalFirstNode(boolean isWaitOnEarlyArrivalFirstNode) {
            _isWaitOnEarlyArrivalFirstNode = isWaitOnEarlyArrivalFirstNode;
            isWaitOnEarlyArrivalFirstNodeIsSet = true;
        }

        @JsonProperty("isOpeningHoursIncludesDuration")
        @Schema(description = "The boolean isOpeningHoursIncludesDuration. By default a node's openingHour defines the time-window "
                + " in which a task has to be fulfilled, meaning a Visitor has to arrive, work, and leave within that time-window. If isOpeningHoursIncludesDuration "
                + "is set to false, the time-window only counts as arrival-window for the Resource.", name = "isOpeningHoursIncludesDuration", requiredMode = Schema.RequiredMode.NOT_REQUIRED, nullable = true, defaultValue = "true")
        @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanTrueFilter.class)
        public void setIsOpeningHoursIncludesDuration(boolean isOpeningHoursIncludesDuration) {
            _isOpeningHoursIncludesDuration = isOpeningHoursIncludesDuration;
            isOpeningHoursIncludesDurationIsSet = true;
        }

        @JsonProperty("isOptional")
        @Schema(description = "The boolean isOptional. If a node is optional, the Optimizer can decide on its own, if the node is visited or not. Usually, this settings only makes sense in PND problems.", name = "isOptional", requiredMode = Schema.RequiredMode.NOT_REQUIRED, nullable = true, defaultValue = "false")
        public void setIsOptional(boolean isOptional) {
            _isOptional = isOptional;
            isOptionalIsSet = true;
        }

        @JsonProperty("isCausingIdleTimeCost")
        @Schema(description = "The boolean isCausingIdleTimeCost. By default, waiting at a node to open is creating idle time cost. "
                + "As the Optimizer tries to reduce cost, it will also try to reschedule nodes if idle time cost is generated. In some "
                + "problem setups (especially problems of the kind: Low node count, high WorkingHours availability) it may be "
                + "desired to keep the position of the nodes, even though idle time is created.", name = "isCausingIdleTimeCost", requiredMode = Schema.RequiredMode.NOT_REQUIRED, nullable = true, defaultValue = "true")
        @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanTrueFilter.class)
        public void setIsCausingIdleTimeCost(boolean isCausingIdleTimeCost) {
            _isCausingIdleTimeCost = isCausingIdleTimeCost;
            isCausingIdleTimeCostIsSet = true;
        }

        @JsonProperty("isOptimizable")
        @Schema(description = "The boolean isOptimizable. Defines if a node is optimizable. This property will be auto-defined by the optimizer..", name = "isOptimizable", nullable = true, defaultValue = "true", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
        @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanTrueFilter.class)
        public void setIsOptimizable(boolean isOptimizable) {
            _isOptimizable = isOptimizable;
            isOptimizableIsSet = true;
        }

        @JsonProperty("nodeColor")
        @Schema(description = "The color category assigned to this node. Used in conjunction with NodeColorCapacity or AbsoluteNodeColorCapacity "
                + "constraints on the resource's working hours to control route composition (e.g. limit the number of "
                + "hazardous-goods stops per route). Defaults to the system DEFAULT color.", name = "nodeColor", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
        @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultNodeColorFilter.class)
        public void setNodeColor(NodeColor nodeColor) {
            _nodeColor = nodeColor;
            nodeColorIsSet = null != nodeColor;
        }

        @JsonProperty("minAutoFilterProtectedExecutions")
        @Schema(description = "The minimum number of optimization executions during which this node is protected from being removed by the AutoFilter. After this many executions, the AutoFilter may exclude this node if it consistently causes infeasibility. Set to 0 (default) to allow immediate filtering.", name = "minAutoFilterProtectedExecutions", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
        public void setMinAutoFilterProtectedExecutions(int minAutoFilterProtectedExecutions) {
            _minAutoFilterProtectedExecutions = minAutoFilterProtectedExecutions;
            minAutoFilterProtectedExecutionsIsSet = true;
        }

        @JsonProperty("hasGeneralAutoFilterProtection")
        @Schema(description = "A geneal AutoFilterProtection. If true, a node can not be filtered directly.", name = "hasGeneralAutoFilterProtection", nullable = true, defaultValue = "false", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
        @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanFalseFilter.class)
        public void setHasGeneralAutoFilterProtection(boolean hasGeneralAutoFilterProtection) {
            _hasGeneralAutoFilterProtection = hasGeneralAutoFilterProtection;
            hasGeneralAutoFilterProtectionIsSet = true;
        }

        @JsonProperty("nodeDepot")
        @Schema(description = "The pickup-and-delivery (PND) depot configuration for this node. Defines what goods this node requests (delivery) or supplies (pickup), including quantities per load dimension, supply/request types, and unload-all policies. Required when modeling PND scenarios.", name = "nodeDepot", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
        public void setNodeDepot(Optional<INodeDepot> nodeDepot) {
            _nodeDepot = nodeDepot;
            nodeDepotIsSet = null != nodeDepot;
        }


    @JsonProperty("routeDependentVisitDuration")
    @Schema(description = "If true, the actual visit duration at this node may be adjusted based on the resource's visitDurationEfficiency factor. A more efficient resource completes the task faster (down to minVisitDuration). If false, the visitDuration is fixed regardless of which resource visits.", name = "routeDependentVisitDuration", nullable = true, defaultValue = "false", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanFalseFilter.class)
    public void setRouteDependentVisitDuration(boolean routeDependentVisitDuration) {
      this._routeDependentVisitDuration = routeDependentVisitDuration;
      this.routeDependentVisitDurationIsSet = true;
    }

    @JsonProperty("allowMoveToReduceFlexTime")
    @Schema(description = "If true, the optimizer is allowed to reposition this node within the route sequence specifically to reduce the resource's flex-time usage. Useful when minimizing flex-time consumption is a priority (e.g. contractual constraints on early/late start deviations).", name = "allowMoveToReduceFlexTime", nullable = true, defaultValue = "false", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanFalseFilter.class)
    public void setAllowMoveToReduceFlexTime(boolean allowMoveToReduceFlexTime) {
      this._allowMoveToReduceFlexTime = allowMoveToReduceFlexTime;
      this.allowMoveToReduceFlexTimeIsSet = true;
    }

    @JsonProperty("minVisitDuration")
    @Schema(description = "The minimum visit duration floor when routeDependentVisitDuration is enabled. Even if the resource's efficiency factor would reduce the visit time further, it cannot go below this threshold. Ensures a realistic minimum service time regardless of resource skill level.", name = "minVisitDuration", implementation = String.class, format = "duration", example = "PT10M", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultDuration2SecondsFilter.class)
    public void setMinVisitDuration(Duration minVisitDuration) {
      this._minVisitDuration = minVisitDuration;
      this.minVisitDurationIsSet = null != minVisitDuration;
    }

    @JsonProperty("jointVisitDuration")
    @Schema(description = "The jointVisitDuration. If nodes are situated closely to each other (defined via property 'JOpt.JointVisitDuration.maxRadiusMeter') a joint visit duration can be defined. For example, 3 nodes have a visit duration of 20 minutes each. The  joint visit duration for ALL nodes is set to be 10 minutes. Further, they are close enough to each other, that the joint visit duration logic can be triggered. The optimizer finds a solution in which all three nodes are visted in direct succession. The first node (of the three) needs to be visted for the original visit duration of 20 minutes. The seconds and third nodes only needs to be visited for 10 minutes.", name = "jointVisitDuration", implementation = String.class, format = "duration", example = "PT60M", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultDurationZeroFilter.class)
    public void setJointVisitDuration(Duration jointVisitDuration) {
      this._jointVisitDuration = jointVisitDuration;
      this.jointVisitDurationIsSet = null != jointVisitDuration;
    }

    @JsonProperty("jointVisitDurationTrigger")
    @Schema(description = "By default, when joint visitduration is use, the same position (+ customizable radius is used). However, this can overridden to use same Zones etc. as trigger.", name = "jointVisitDurationTrigger", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultJointVisitDurationSamePositionTriggerFilter.class)
    public void setJointVisitDurationTrigger(AbstractNode.JointVisitDurationTrigger jointVisitDurationTrigger) {
      this._jointVisitDurationTrigger = jointVisitDurationTrigger;
      this.jointVisitDurationTriggerIsSet = null != jointVisitDurationTrigger;
    }

    @JsonProperty("jointVisitDurationInvocationMethod")
    @Schema(description = "By default, when joint visitduration is use, the visitir duration of a node is modfied (default).", name = "jointVisitDurationInvocationMethod", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultJointVisitDurationModifyDurationFilter.class)
    public void setJointVisitDurationInvocationMethod(AbstractNode.JointVisitDurationInvocationMethod jointVisitDurationInvocationMethod) {
      this._jointVisitDurationInvocationMethod = jointVisitDurationInvocationMethod;
      this.jointVisitDurationInvocationMethodIsSet = null != jointVisitDurationInvocationMethod;
    }

    @JsonProperty("returnStartDuration")
    @Schema(description = "The duration the resource must spend at this node before returning to the route start location (return-to-start behavior). Used in scenarios where a resource must revisit its depot mid-route (e.g. to reload supplies) and the node acts as a return-to-start trigger point.", name = "returnStartDuration", implementation = String.class, format = "duration", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    public void setReturnStartDuration(Optional<Duration> returnStartDuration) {
      this._returnStartDuration = returnStartDuration;
      this.returnStartDurationIsSet = null != returnStartDuration;
    }

    @JsonProperty("isUnlocatedHubConnectionTime")
    @Schema(description = "False: If a resource in hub mode deals with this node, the earlist openingHours start of the node describes the earlist time the resource can start working on the node. TRUE:  If a resource in hub mode deals with this node, the connection time is added to the earlist openinghour start of the node, effectively acting as offset. This can be used for example, for shipping scnearios where a package takes 3 days.", name = "isUnlocatedHubConnectionTime", nullable = true, defaultValue = "false", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public void setIsUnlocatedHubConnectionTime(boolean isUnlocatedHubConnectionTime) {
      this._isUnlocatedHubConnectionTime = isUnlocatedHubConnectionTime;
      this.isUnlocatedHubConnectionTimeIsSet = true;
    }

    @JsonProperty("isIgnoreOnZeroLoad")
    @Schema(description = "If true, this node is excluded from routing whenever its effective load exchange is zero at the time of evaluation. For supply nodes this means the node is skipped once its available supply has been fully consumed. For request nodes (including coupled split-nodes) this means the node is suppressed when the optimizer has assigned zero demand to it - for example, when a coupled partner already carries the full group total. Setting this flag reduces unnecessary route stops and lowers travel cost without affecting the coupling invariant, since a zero-load node contributes nothing to the delivery. Defaults to false.", name = "isIgnoreOnZeroLoad", requiredMode = Schema.RequiredMode.NOT_REQUIRED, defaultValue = "false", nullable = true)
    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanFalseFilter.class)
    public void setIsIgnoreOnZeroLoad(boolean isIgnoreOnZeroLoad) {
      this._isIgnoreOnZeroLoad = isIgnoreOnZeroLoad;
      this.isIgnoreOnZeroLoadIsSet = true;
    }

    @JsonProperty("isIgnoreOnZeroDuration")
    @Schema(description = "If true, this node is excluded from routing whenever its visit duration is zero. A node with zero visit duration contributes no service time to a route, so visiting it provides no operational value. Enabling this flag allows the optimizer to skip such nodes automatically, reducing route length and travel cost. Defaults to false.", name = "isIgnoreOnZeroDuration", requiredMode = Schema.RequiredMode.NOT_REQUIRED, defaultValue = "false", nullable = true)
    @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanFalseFilter.class)
    public void setIsIgnoreOnZeroDuration(boolean isIgnoreOnZeroDuration) {
      this._isIgnoreOnZeroDuration = isIgnoreOnZeroDuration;
      this.isIgnoreOnZeroDurationIsSet = true;
    }

    @JsonProperty("priorSubNodeIds")
    @Schema(description = "The list of prior sub node ids.", name = "priorSubNodeIds", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public void setPriorSubNodeIds(List<String> priorSubNodeIds) {
      this._priorSubNodeIds = priorSubNodeIds;
    }

    @JsonProperty("subsequentSubNodeIds")
    @JsonAlias("subNodeIds")
    @Schema(description = "The list of subsequent sub node ids.", name = "subsequentSubNodeIds", requiredMode = Schema.RequiredMode.NOT_REQUIRED)
    public void setSubsequentSubNodeIds(List<String> subsequentSubNodeIds) {
      this._subsequentSubNodeIds = subsequentSubNodeIds;
    }

    @Override
    public String id() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<String> extraInfo() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<String> locationId() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<String> constraintAliasId() { throw new UnsupportedOperationException(); }

    @Override
    public NodeType type() { throw new UnsupportedOperationException(); }

    @Override
    public List<OpeningHours> openingHours() { throw new UnsupportedOperationException(); }

    @Override
    public Duration visitDuration() { throw new UnsupportedOperationException(); }

    @Override
    public List<Constraint> constraints() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<OfferedNode> offeredNode() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<LoadDimension> loadDimension() { throw new UnsupportedOperationException(); }

    @Override
    public List<Double> load() { throw new UnsupportedOperationException(); }

    @Override
    public List<Qualification> qualifications() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<Long> lockdownTime() { throw new UnsupportedOperationException(); }

    @Override
    public Double fixCost() { throw new UnsupportedOperationException(); }

    @Override
    public int priority() { throw new UnsupportedOperationException(); }

    @Override
    public int priorityFirst() { throw new UnsupportedOperationException(); }

    @Override
    public int priorityLast() { throw new UnsupportedOperationException(); }

    @Override
    public boolean isStayNode() { throw new UnsupportedOperationException(); }

    @Override
    public boolean isWorkNode() { throw new UnsupportedOperationException(); }

    @Override
    public boolean isUnassigned() { throw new UnsupportedOperationException(); }

    @Override
    public boolean isWaitOnEarlyArrival() { throw new UnsupportedOperationException(); }

    @Override
    public boolean isWaitOnEarlyArrivalFirstNode() { throw new UnsupportedOperationException(); }

    @Override
    public boolean isOpeningHoursIncludesDuration() { throw new UnsupportedOperationException(); }

    @Override
    public boolean isOptional() { throw new UnsupportedOperationException(); }

    @Override
    public boolean isCausingIdleTimeCost() { throw new UnsupportedOperationException(); }

    @Override
    public boolean isOptimizable() { throw new UnsupportedOperationException(); }

    @Override
    public NodeColor nodeColor() { throw new UnsupportedOperationException(); }

    @Override
    public int minAutoFilterProtectedExecutions() { throw new UnsupportedOperationException(); }

    @Override
    public boolean hasGeneralAutoFilterProtection() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<INodeDepot> nodeDepot() { throw new UnsupportedOperationException(); }

    @Override
    public boolean routeDependentVisitDuration() { throw new UnsupportedOperationException(); }

    @Override
    public boolean allowMoveToReduceFlexTime() { throw new UnsupportedOperationException(); }

    @Override
    public Duration minVisitDuration() { throw new UnsupportedOperationException(); }

    @Override
    public Duration jointVisitDuration() { throw new UnsupportedOperationException(); }

    @Override
    public AbstractNode.JointVisitDurationTrigger jointVisitDurationTrigger() { throw new UnsupportedOperationException(); }

    @Override
    public AbstractNode.JointVisitDurationInvocationMethod jointVisitDurationInvocationMethod() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<Duration> returnStartDuration() { throw new UnsupportedOperationException(); }

    @Override
    public boolean isUnlocatedHubConnectionTime() { throw new UnsupportedOperationException(); }

    @Override
    public boolean isIgnoreOnZeroLoad() { throw new UnsupportedOperationException(); }

    @Override
    public boolean isIgnoreOnZeroDuration() { throw new UnsupportedOperationException(); }

    @Override
    public List<String> priorSubNodeIds() { throw new UnsupportedOperationException(); }

    @Override
    public List<String> subsequentSubNodeIds() { throw new UnsupportedOperationException(); }
  }

	/** Builds instances of type {@link Node Node}. */
  @Generated(from = "AbstractOptimizationConfig.AbstractNode", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder implements BuildFinal, IdBuildStage, TypeBuildStage, VisitDurationBuildStage {
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_TYPE = 0x2L;
    private static final long INIT_BIT_VISIT_DURATION = 0x4L;
    private static final long OPT_BIT_EXTRA_INFO = 0x1L;
    private static final long OPT_BIT_LOCATION_ID = 0x2L;
    private static final long OPT_BIT_CONSTRAINT_ALIAS_ID = 0x4L;
    private static final long OPT_BIT_OFFERED_NODE = 0x8L;
    private static final long OPT_BIT_LOAD_DIMENSION = 0x10L;
    private static final long OPT_BIT_LOCKDOWN_TIME = 0x20L;
    private static final long OPT_BIT_FIX_COST = 0x40L;
    private static final long OPT_BIT_PRIORITY = 0x80L;
    private static final long OPT_BIT_PRIORITY_FIRST = 0x100L;
    private static final long OPT_BIT_PRIORITY_LAST = 0x200L;
    private static final long OPT_BIT_IS_STAY_NODE = 0x400L;
    private static final long OPT_BIT_IS_WORK_NODE = 0x800L;
    private static final long OPT_BIT_IS_UNASSIGNED = 0x1000L;
    private static final long OPT_BIT_IS_WAIT_ON_EARLY_ARRIVAL = 0x2000L;
    private static final long OPT_BIT_IS_WAIT_ON_EARLY_ARRIVAL_FIRST_NODE = 0x4000L;
    private static final long OPT_BIT_IS_OPENING_HOURS_INCLUDES_DURATION = 0x8000L;
    private static final long OPT_BIT_IS_OPTIONAL = 0x10000L;
    private static final long OPT_BIT_IS_CAUSING_IDLE_TIME_COST = 0x20000L;
    private static final long OPT_BIT_IS_OPTIMIZABLE = 0x40000L;
    private static final long OPT_BIT_NODE_COLOR = 0x80000L;
    private static final long OPT_BIT_MIN_AUTO_FILTER_PROTECTED_EXECUTIONS = 0x100000L;
    private static final long OPT_BIT_HAS_GENERAL_AUTO_FILTER_PROTECTION = 0x200000L;
    private static final long OPT_BIT_NODE_DEPOT = 0x400000L;
    private static final long OPT_BIT_ROUTE_DEPENDENT_VISIT_DURATION = 0x800000L;
    private static final long OPT_BIT_ALLOW_MOVE_TO_REDUCE_FLEX_TIME = 0x1000000L;
    private static final long OPT_BIT_MIN_VISIT_DURATION = 0x2000000L;
    private static final long OPT_BIT_JOINT_VISIT_DURATION = 0x4000000L;
    private static final long OPT_BIT_JOINT_VISIT_DURATION_TRIGGER = 0x8000000L;
		private static final long OPT_BIT_JOINT_VISIT_DURATION_INVOCATION_METHOD = 0x10000000L;
		private static final long OPT_BIT_RETURN_START_DURATION = 0x20000000L;
		private static final long OPT_BIT_IS_UNLOCATED_HUB_CONNECTION_TIME = 0x40000000L;
		private static final long OPT_BIT_IS_IGNORE_ON_ZERO_LOAD = 0x80000000L;
		private static final long OPT_BIT_IS_IGNORE_ON_ZERO_DURATION = 0x100000000L;
        // A set bit in initBits marks a required attribute that is still missing.
		private long initBits = 0x7L;
        // A set bit in optBits marks an optional attribute that has already been set.
		private long optBits;

		private @Nullable String id;
		private @Nullable String extraInfo;
		private @Nullable String locationId;
		private @Nullable String constraintAliasId;
		private @Nullable NodeType type;
		private final ImmutableList.Builder<OpeningHours> openingHours = ImmutableList.builder();
		private @Nullable Duration visitDuration;
		private final ImmutableList.Builder<Constraint> constraints = ImmutableList.builder();
		private @Nullable OfferedNode offeredNode;
		private @Nullable LoadDimension loadDimension;
		private final ImmutableList.Builder<Double> load = ImmutableList.builder();
		private final ImmutableList.Builder<Qualification> qualifications = ImmutableList.builder();
		private @Nullable Long lockdownTime;
		private @Nullable Double fixCost;
		private int priority;
		private int priorityFirst;
		private int priorityLast;
		private boolean isStayNode;
		private boolean isWorkNode;
		private boolean isUnassigned;
		private boolean isWaitOnEarlyArrival;
		private boolean isWaitOnEarlyArrivalFirstNode;
		private boolean isOpeningHoursIncludesDuration;
		private boolean isOptional;
		private boolean isCausingIdleTimeCost;
		private boolean isOptimizable;
		private @Nullable NodeColor nodeColor;
		private int minAutoFilterProtectedExecutions;
		private boolean hasGeneralAutoFilterProtection;
		private @Nullable INodeDepot nodeDepot;
		private boolean routeDependentVisitDuration;
		private boolean allowMoveToReduceFlexTime;
		private @Nullable Duration minVisitDuration;
		private @Nullable Duration jointVisitDuration;
		private @Nullable AbstractNode.JointVisitDurationTrigger jointVisitDurationTrigger;
		private @Nullable AbstractNode.JointVisitDurationInvocationMethod jointVisitDurationInvocationMethod;
		private @Nullable Duration returnStartDuration;
		private boolean isUnlocatedHubConnectionTime;
		private boolean isIgnoreOnZeroLoad;
		private boolean isIgnoreOnZeroDuration;
		private final ImmutableList.Builder<String> priorSubNodeIds = ImmutableList.builder();
		private final ImmutableList.Builder<String> subsequentSubNodeIds = ImmutableList.builder();

		private Builder()
		{
		}

		@Override
		@JsonProperty( value = "id", required = true )
		@CanIgnoreReturnValue
		public final Node.Builder id(String id)
		{
			checkNotIsSet(idIsSet(), "id");
			this.id = Objects.requireNonNull(id, "id");
			initBits &= ~INIT_BIT_ID;
			return this;
		}

		@Override
		@CanIgnoreReturnValue
		public final Node.Builder extraInfo(String extraInfo)
		{
			checkNotIsSet(extraInfoIsSet(), "extraInfo");
			this.extraInfo = Objects.requireNonNull(extraInfo, "extraInfo");
			optBits |= 0x1L;
			return this;
		}

		@Override
		@JsonProperty( "extraInfo" )
		@CanIgnoreReturnValue
		public final Node.Builder extraInfo(Optional<String> extraInfo)
		{
			checkNotIsSet(extraInfoIsSet(), "extraInfo");
			this.extraInfo = extraInfo.orElse(null);
			optBits |= 0x1L;
			return this;
		}

		@Override
		@CanIgnoreReturnValue
		public final Node.Builder locationId(String locationId)
		{
			checkNotIsSet(locationIdIsSet(), "locationId");
			this.locationId = Objects.requireNonNull(locationId, "locationId");
			optBits |= 0x2L;
			return this;
		}

		@Override
		@JsonProperty( "locationId" )
		@CanIgnoreReturnValue
		public final Node.Builder locationId(Optional<String> locationId)
		{
			checkNotIsSet(locationIdIsSet(), "locationId");
			this.locationId = locationId.orElse(null);
			optBits |= 0x2L;
			return this;
		}

		@Override
		@CanIgnoreReturnValue
		public final Node.Builder constraintAliasId(String constraintAliasId)
		{
			checkNotIsSet(constraintAliasIdIsSet(), "constraintAliasId");
			this.constraintAliasId = Objects.requireNonNull(constraintAliasId, "constraintAliasId");
			optBits |= 0x4L;
			return this;
		}

		@Override
		@JsonProperty( "constraintAliasId" )
		@CanIgnoreReturnValue
		public final Node.Builder constraintAliasId(Optional<String> constraintAliasId)
		{
			checkNotIsSet(constraintAliasIdIsSet(), "constraintAliasId");
			this.constraintAliasId = constraintAliasId.orElse(null);
			optBits |= 0x4L;
			return this;
		}

		@Override
		@JsonProperty( value = "type", required = true )
		@CanIgnoreReturnValue
		public final Node.Builder type(NodeType type)
		{
			checkNotIsSet(typeIsSet(), "type");
			this.type = Objects.requireNonNull(type, "type");
			initBits &= ~INIT_BIT_TYPE;
			return this;
		}

		@Override
		@CanIgnoreReturnValue
		public final Node.Builder addOpeningHours(OpeningHours element)
		{
			this.openingHours.add(element);
			return this;
		}

		@Override
		@CanIgnoreReturnValue
		public final Node.Builder addOpeningHours(OpeningHours... elements)
		{
			this.openingHours.add(elements);
			return this;
		}

		@Override
		@JsonProperty( "openingHours" )
		@CanIgnoreReturnValue
		public final Node.Builder addAllOpeningHours(Iterable<? extends OpeningHours> elements)
		{
			this.openingHours.addAll(elements);
			return this;
		}

		@Override
		@JsonProperty( value = "visitDuration", required = true)
		@JsonFormat( shape = JsonFormat.Shape.STRING )
		@CanIgnoreReturnValue
		public final Node.Builder visitDuration(Duration visitDuration)
		{
			checkNotIsSet(visitDurationIsSet(), "visitDuration");
			this.visitDuration = Objects.requireNonNull(visitDuration, "visitDuration");
			initBits &= ~INIT_BIT_VISIT_DURATION;
			return this;
		}

		@Override
		@CanIgnoreReturnValue
		public final Node.Builder addConstraints(Constraint element)
		{
			this.constraints.add(element);
			return this;
		}

		@Override
		@CanIgnoreReturnValue
		public final Node.Builder addConstraints(Constraint... elements)
		{
			this.constraints.add(elements);
			return this;
		}

		@Override
		@JsonProperty( "constraints" )
		@CanIgnoreReturnValue
		public final Node.Builder addAllConstraints(Iterable<? extends Constraint> elements)
		{
			this.constraints.addAll(elements);
			return this;
		}

		@Override
		@CanIgnoreReturnValue
		public final Node.Builder offeredNode(OfferedNode offeredNode)
		{
			checkNotIsSet(offeredNodeIsSet(), "offeredNode");
			this.offeredNode = Objects.requireNonNull(offeredNode, "offeredNode");
			optBits |= 0x8L;
			return this;
		}

		@Override
		@JsonProperty( "offeredNode" )
		@CanIgnoreReturnValue
		public final Node.Builder offeredNode(Optional<? extends OfferedNode> offeredNode)
		{
			checkNotIsSet(offeredNodeIsSet(), "offeredNode");
			this.offeredNode = offeredNode.orElse(null);
			optBits |= 0x8L;
			return this;
		}

		@Override
		@CanIgnoreReturnValue
		public final Node.Builder loadDimension(LoadDimension loadDimension)
		{
			checkNotIsSet(loadDimensionIsSet(), "loadDimension");
			this.loadDimension = Objects.requireNonNull(loadDimension, "loadDimension");
			optBits |= 0x10L;
			return this;
		}

		@Override
		@JsonProperty( "loadDimension" )
		@CanIgnoreReturnValue
		public final Node.Builder loadDimension(Optional<? extends LoadDimension> loadDimension)
		{
			checkNotIsSet(loadDimensionIsSet(), "loadDimension");
			this.loadDimension = loadDimension.orElse(null);
			optBits |= 0x10L;
			return this;
		}

		@Override
		@CanIgnoreReturnValue
		public final Node.Builder addLoad(double element)
		{
			this.load.add(element);
			return this;
		}

		@Override
		@CanIgnoreReturnValue
		public final Node.Builder addLoad(double... elements)
		{
			for (double element : elements) this.load.add(element);
			return this;
		}

		@Override
		@JsonProperty( "load" )
		@CanIgnoreReturnValue
		public final Node.Builder addAllLoad(Iterable<Double> elements)
		{
			this.load.addAll(elements);
			return this;
		}

		@Override
		@CanIgnoreReturnValue
		public final Node.Builder addQualifications(Qualification element)
		{
			this.qualifications.add(element);
			return this;
		}

		@Override
		@CanIgnoreReturnValue
		public final Node.Builder addQualifications(Qualification... elements)
		{
			this.qualifications.add(elements);
			return this;
		}

		@Override
		@JsonProperty( "qualifications" )
		@CanIgnoreReturnValue
		public final Node.Builder addAllQualifications(Iterable<? extends Qualification> elements)
		{
			this.qualifications.addAll(elements);
			return this;
		}

		@Override
		@CanIgnoreReturnValue
		public final Node.Builder lockdownTime(long lockdownTime)
		{
			checkNotIsSet(lockdownTimeIsSet(), "lockdownTime");
			this.lockdownTime = lockdownTime;
			optBits |= 0x20L;
			return this;
		}

		@Override
		@JsonProperty( "lockdownTime" )
		@CanIgnoreReturnValue
		public final Node.Builder lockdownTime(Optional<Long> lockdownTime)
		{
			checkNotIsSet(lockdownTimeIsSet(), "lockdownTime");
			this.lockdownTime = lockdownTime.orElse(null);
			optBits |= 0x20L;
			return this;
		}

		@Override
		@JsonProperty( "fixCost" )
		@CanIgnoreReturnValue
		public final Node.Builder fixCost(Double fixCost)
		{
			checkNotIsSet(fixCostIsSet(), "fixCost");
			this.fixCost = Objects.requireNonNull(fixCost, "fixCost");
			optBits |= 0x40L;
			return this;
		}

		@Override
		@JsonProperty( "priority" )
		@CanIgnoreReturnValue
		public final Node.Builder priority(int priority)
		{
			checkNotIsSet(priorityIsSet(), "priority");
			this.priority = priority;
			optBits |= 0x80L;
			return this;
		}

		@Override
		@JsonProperty( "priorityFirst" )
		@CanIgnoreReturnValue
		public final Node.Builder priorityFirst(int priorityFirst)
		{
			checkNotIsSet(priorityFirstIsSet(), "priorityFirst");
			this.priorityFirst = priorityFirst;
			optBits |= 0x100L;
			return this;
		}

		@Override
		@JsonProperty( "priorityLast" )
		@CanIgnoreReturnValue
		public final Node.Builder priorityLast(int priorityLast)
		{
			checkNotIsSet(priorityLastIsSet(), "priorityLast");
			this.priorityLast = priorityLast;
			optBits |= 0x200L;
			return this;
		}

		@Override
		@JsonProperty( "isStayNode" )
		@CanIgnoreReturnValue
		public final Node.Builder isStayNode(boolean isStayNode)
		{
			checkNotIsSet(isStayNodeIsSet(), "isStayNode");
			this.isStayNode = isStayNode;
			optBits |= 0x400L;
			return this;
		}

		@Override
		@JsonProperty( "isWorkNode" )
		@JsonInclude( value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanTrueFilter.class )
		@CanIgnoreReturnValue
		public final Node.Builder isWorkNode(boolean isWorkNode)
		{
			checkNotIsSet(isWorkNodeIsSet(), "isWorkNode");
			this.isWorkNode = isWorkNode;
			optBits |= 0x800L;
			return this;
		}

		@Override
		@JsonProperty( "isUnassigned" )
		@CanIgnoreReturnValue
		public final Node.Builder isUnassigned(boolean isUnassigned)
		{
			checkNotIsSet(isUnassignedIsSet(), "isUnassigned");
			this.isUnassigned = isUnassigned;
			optBits |= 0x1000L;
			return this;
		}

		@Override
		@JsonProperty( "isWaitOnEarlyArrival" )
		@JsonInclude( value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanTrueFilter.class )
		@CanIgnoreReturnValue
		public final Node.Builder isWaitOnEarlyArrival(boolean isWaitOnEarlyArrival)
		{
			checkNotIsSet(isWaitOnEarlyArrivalIsSet(), "isWaitOnEarlyArrival");
			this.isWaitOnEarlyArrival = isWaitOnEarlyArrival;
			optBits |= 0x2000L;
			return this;
		}

		@Override
		@JsonProperty( "isWaitOnEarlyArrivalFirstNode" )
		@JsonInclude( value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanFalseFilter.class )
		@CanIgnoreReturnValue
		public final Node.Builder isWaitOnEarlyArrivalFirstNode(boolean isWaitOnEarlyArrivalFirstNode)
		{
			checkNotIsSet(isWaitOnEarlyArrivalFirstNodeIsSet(), "isWaitOnEarlyArrivalFirstNode");
			this.isWaitOnEarlyArrivalFirstNode = isWaitOnEarlyArrivalFirstNode;
			optBits |= 0x4000L;
			return this;
		}

		@Override
		@JsonProperty( "isOpeningHoursIncludesDuration" )
		@JsonInclude( value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanTrueFilter.class )
		@CanIgnoreReturnValue
		public final Node.Builder isOpeningHoursIncludesDuration(boolean isOpeningHoursIncludesDuration)
		{
			checkNotIsSet(isOpeningHoursIncludesDurationIsSet(), "isOpeningHoursIncludesDuration");
			this.isOpeningHoursIncludesDuration = isOpeningHoursIncludesDuration;
			optBits |= 0x8000L;
			return this;
		}

		@Override
		@JsonProperty( "isOptional" )
		@CanIgnoreReturnValue
		public final Node.Builder isOptional(boolean isOptional)
		{
			checkNotIsSet(isOptionalIsSet(), "isOptional");
			this.isOptional = isOptional;
			optBits |= 0x10000L;
			return this;
		}

		@Override
		@JsonProperty( "isCausingIdleTimeCost" )
		@JsonInclude( value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanTrueFilter.class )
		@CanIgnoreReturnValue
		public final Node.Builder isCausingIdleTimeCost(boolean isCausingIdleTimeCost)
		{
			checkNotIsSet(isCausingIdleTimeCostIsSet(), "isCausingIdleTimeCost");
			this.isCausingIdleTimeCost = isCausingIdleTimeCost;
			optBits |= 0x20000L;
			return this;
		}

		@Override
		@JsonProperty( "isOptimizable" )
		@JsonInclude( value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanTrueFilter.class )
		@CanIgnoreReturnValue
		public final Node.Builder isOptimizable(boolean isOptimizable)
		{
			checkNotIsSet(isOptimizableIsSet(), "isOptimizable");
			this.isOptimizable = isOptimizable;
			optBits |= 0x40000L;
			return this;
		}

		@Override
		@JsonProperty( "nodeColor" )
		@JsonInclude( value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultNodeColorFilter.class )
		@CanIgnoreReturnValue
		public final Node.Builder nodeColor(NodeColor nodeColor)
		{
			checkNotIsSet(nodeColorIsSet(), "nodeColor");
			this.nodeColor = Objects.requireNonNull(nodeColor, "nodeColor");
			optBits |= 0x80000L;
			return this;
		}

		@Override
		@JsonProperty( "minAutoFilterProtectedExecutions" )
		@CanIgnoreReturnValue
		public final Node.Builder minAutoFilterProtectedExecutions(int minAutoFilterProtectedExecutions)
		{
			checkNotIsSet(minAutoFilterProtectedExecutionsIsSet(), "minAutoFilterProtectedExecutions");
			this.minAutoFilterProtectedExecutions = minAutoFilterProtectedExecutions;
			optBits |= 0x100000L;
			return this;
		}

		@Override
		@JsonProperty( "hasGeneralAutoFilterProtection" )
		@JsonInclude( value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanFalseFilter.class )
		@CanIgnoreReturnValue
		public final Node.Builder hasGeneralAutoFilterProtection(boolean hasGeneralAutoFilterProtection)
		{
			checkNotIsSet(hasGeneralAutoFilterProtectionIsSet(), "hasGeneralAutoFilterProtection");
			this.hasGeneralAutoFilterProtection = hasGeneralAutoFilterProtection;
			optBits |= 0x200000L;
			return this;
		}

		@Override
		@CanIgnoreReturnValue
		public final Node.Builder nodeDepot(INodeDepot nodeDepot)
		{
			checkNotIsSet(nodeDepotIsSet(), "nodeDepot");
			this.nodeDepot = Objects.requireNonNull(nodeDepot, "nodeDepot");
			optBits |= 0x400000L;
			return this;
		}

		@Override
		@JsonProperty( "nodeDepot" )
		@CanIgnoreReturnValue
		public final Node.Builder nodeDepot(Optional<? extends INodeDepot> nodeDepot)
		{
			checkNotIsSet(nodeDepotIsSet(), "nodeDepot");
			this.nodeDepot = nodeDepot.orElse(null);
			optBits |= 0x400000L;
			return this;
		}

		@Override
		@JsonProperty( "routeDependentVisitDuration" )
		@JsonInclude( value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanFalseFilter.class )
		@CanIgnoreReturnValue
		public final Node.Builder routeDependentVisitDuration(boolean routeDependentVisitDuration)
		{
			checkNotIsSet(routeDependentVisitDurationIsSet(), "routeDependentVisitDuration");
			this.routeDependentVisitDuration = routeDependentVisitDuration;
			optBits |= 0x800000L;
			return this;
		}

		@Override
		@JsonProperty( "allowMoveToReduceFlexTime" )
		@JsonInclude( value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanFalseFilter.class )
		@CanIgnoreReturnValue
		public final Node.Builder allowMoveToReduceFlexTime(boolean allowMoveToReduceFlexTime)
		{
			checkNotIsSet(allowMoveToReduceFlexTimeIsSet(), "allowMoveToReduceFlexTime");
			this.allowMoveToReduceFlexTime = allowMoveToReduceFlexTime;
			optBits |= 0x1000000L;
			return this;
		}

        @Override
        @JsonProperty("minVisitDuration")
        @JsonFormat(shape = JsonFormat.Shape.STRING)
        @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultDuration2SecondsFilter.class)
        @CanIgnoreReturnValue
        public final Builder minVisitDuration(Duration minVisitDuration) {
            checkNotIsSet(minVisitDurationIsSet(), "minVisitDuration");
            this.minVisitDuration = Objects.requireNonNull(minVisitDuration, "minVisitDuration");
            optBits |= 0x2000000L;
            return this;
        }

        @Override
        @JsonProperty("jointVisitDuration")
        @JsonFormat(shape = JsonFormat.Shape.STRING)
        @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultDurationZeroFilter.class)
        @CanIgnoreReturnValue
        public final Builder jointVisitDuration(Duration jointVisitDuration) {
            checkNotIsSet(jointVisitDurationIsSet(), "jointVisitDuration");
            this.jointVisitDuration = Objects.requireNonNull(jointVisitDuration, "jointVisitDuration");
            optBits |= 0x4000000L;
            return this;
        }

        @Override
        @JsonProperty("jointVisitDurationTrigger")
        @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultJointVisitDurationSamePositionTriggerFilter.class)
        @CanIgnoreReturnValue
        public final Builder jointVisitDurationTrigger(AbstractNode.JointVisitDurationTrigger jointVisitDurationTrigger) {
            checkNotIsSet(jointVisitDurationTriggerIsSet(), "jointVisitDurationTrigger");
            this.jointVisitDurationTrigger = Objects.requireNonNull(jointVisitDurationTrigger,
                    "jointVisitDurationTrigger");
            optBits |= 0x8000000L;
            return this;
        }

        @Override
        @JsonProperty("jointVisitDurationInvocationMethod")
        @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultJointVisitDurationModifyDurationFilter.class)
        @CanIgnoreReturnValue
        public final Builder jointVisitDurationInvocationMethod(AbstractNode.JointVisitDurationInvocationMethod jointVisitDurationInvocationMethod) {
            checkNotIsSet(jointVisitDurationInvocationMethodIsSet(), "jointVisitDurationInvocationMethod");
            this.jointVisitDurationInvocationMethod = Objects.requireNonNull(jointVisitDurationInvocationMethod,
                    "jointVisitDurationInvocationMethod");
            optBits |= 0x10000000L;
            return this;
        }

        @Override
        @CanIgnoreReturnValue
        public final Builder returnStartDuration(Duration returnStartDuration) {
            checkNotIsSet(returnStartDurationIsSet(), "returnStartDuration");
            this.returnStartDuration = Objects.requireNonNull(returnStartDuration, "returnStartDuration");
            optBits |= 0x20000000L;
            return this;
        }

        @Override
        @JsonProperty("returnStartDuration")
        @JsonFormat(shape = JsonFormat.Shape.STRING)
        @CanIgnoreReturnValue
        public final Builder returnStartDuration(Optional<? extends Duration> returnStartDuration) {
            checkNotIsSet(returnStartDurationIsSet(), "returnStartDuration");
            this.returnStartDuration = returnStartDuration.orElse(null);
            optBits |= 0x20000000L;
            return this;
        }

        @Override
        @JsonProperty("isUnlocatedHubConnectionTime")
        @CanIgnoreReturnValue
        public final Builder isUnlocatedHubConnectionTime(boolean isUnlocatedHubConnectionTime) {
            checkNotIsSet(isUnlocatedHubConnectionTimeIsSet(), "isUnlocatedHubConnectionTime");
            this.isUnlocatedHubConnectionTime = isUnlocatedHubConnectionTime;
            optBits |= 0x40000000L;
            return this;
        }

        @Override
        @JsonProperty("isIgnoreOnZeroLoad")
        @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanFalseFilter.class)
        @CanIgnoreReturnValue
        public final Builder isIgnoreOnZeroLoad(boolean isIgnoreOnZeroLoad) {
            checkNotIsSet(isIgnoreOnZeroLoadIsSet(), "isIgnoreOnZeroLoad");
            this.isIgnoreOnZeroLoad = isIgnoreOnZeroLoad;
            optBits |= 0x80000000L;
            return this;
        }

        @Override
        @JsonProperty("isIgnoreOnZeroDuration")
        @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanFalseFilter.class)
        @CanIgnoreReturnValue
        public final Builder isIgnoreOnZeroDuration(boolean isIgnoreOnZeroDuration) {
            checkNotIsSet(isIgnoreOnZeroDurationIsSet(), "isIgnoreOnZeroDuration");
            this.isIgnoreOnZeroDuration = isIgnoreOnZeroDuration;
            optBits |= 0x100000000L;
            return this;
        }

        @Override
        @CanIgnoreReturnValue
        public final Builder addPriorSubNodeIds(String element) {
            priorSubNodeIds.add(element);
            return this;
        }

        @Override
        @CanIgnoreReturnValue
        public final Builder addPriorSubNodeIds(String... elements) {
            priorSubNodeIds.add(elements);
            return this;
        }

        @Override
        @JsonProperty("priorSubNodeIds")
        @CanIgnoreReturnValue
        public final Builder addAllPriorSubNodeIds(Iterable<String> elements) {
            priorSubNodeIds.addAll(elements);
            return this;
        }

        @Override
        @CanIgnoreReturnValue
        public final Builder addSubsequentSubNodeIds(String element) {
            subsequentSubNodeIds.add(element);
            return this;
        }

        @Override
        @CanIgnoreReturnValue
        public final Builder addSubsequentSubNodeIds(String... elements) {
            subsequentSubNodeIds.add(elements);
            return this;
        }

        @Override
        @JsonProperty("subsequentSubNodeIds")
        @JsonAlias("subNodeIds")
        @CanIgnoreReturnValue
        public final Builder addAllSubsequentSubNodeIds(Iterable<String> elements) {
            subsequentSubNodeIds.addAll(elements);
            return this;
        }

        @Override
        public Node build() {
            checkRequiredAttributes();
            return Node.validate(new Node(this));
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

        private boolean offeredNodeIsSet() {
            return (optBits & 8L) != 0L;
        }

        private boolean loadDimensionIsSet() {
            return (optBits & 0x10L) != 0L;
        }

        private boolean lockdownTimeIsSet() {
            return (optBits & 0x20L) != 0L;
        }

        private boolean fixCostIsSet() {
            return (optBits & 0x40L) != 0L;
        }

        private boolean priorityIsSet() {
            return (optBits & 0x80L) != 0L;
        }

        private boolean priorityFirstIsSet() {
            return (optBits & 0x100L) != 0L;
        }

        private boolean priorityLastIsSet() {
            return (optBits & 0x200L) != 0L;
        }

        private boolean isStayNodeIsSet() {
            return (optBits & 0x400L) != 0L;
        }

        private boolean isWorkNodeIsSet() {
            return (optBits & 0x800L) != 0L;
        }

        private boolean isUnassignedIsSet() {
            return (optBits & 0x1000L) != 0L;
        }

        private boolean isWaitOnEarlyArrivalIsSet() {
            return (optBits & 0x2000L) != 0L;
        }

        private boolean isWaitOnEarlyArrivalFirstNodeIsSet() {
            return (optBits & 0x4000L) != 0L;
        }

        private boolean isOpeningHoursIncludesDurationIsSet() {
            return (optBits & 0x8000L) != 0L;
        }

        private boolean isOptionalIsSet() {
            return (optBits & 0x10000L) != 0L;
        }

        private boolean isCausingIdleTimeCostIsSet() {
            return (optBits & 0x20000L) != 0L;
        }

        private boolean isOptimizableIsSet() {
            return (optBits & 0x40000L) != 0L;
        }

        private boolean nodeColorIsSet() {
            return (optBits & 0x80000L) != 0L;
        }

        private boolean minAutoFilterProtectedExecutionsIsSet() {
            return (optBits & 0x100000L) != 0L;
        }

        private boolean hasGeneralAutoFilterProtectionIsSet() {
            return (optBits & 0x200000L) != 0L;
        }

        private boolean nodeDepotIsSet() {
            return (optBits & 0x400000L) != 0L;
        }

        private boolean routeDependentVisitDurationIsSet() {
            return (optBits & 0x800000L) != 0L;
        }

        private boolean allowMoveToReduceFlexTimeIsSet() {
            return (optBits & 0x1000000L) != 0L;
        }

        private boolean minVisitDurationIsSet() {
            return (optBits & 0x2000000L) != 0L;
        }

        private boolean jointVisitDurationIsSet() {
            return (optBits & 0x4000000L) != 0L;
        }

        private boolean jointVisitDurationTriggerIsSet() {
            return (optBits & 0x8000000L) != 0L;
        }

        private boolean jointVisitDurationInvocationMethodIsSet() {
            return (optBits & 0x10000000L) != 0L;
        }

        private boolean returnStartDurationIsSet() {
            return (optBits & 0x20000000L) != 0L;
        }

        private boolean isUnlocatedHubConnectionTimeIsSet() {
            return (optBits & 0x40000000L) != 0L;
        }

        private boolean isIgnoreOnZeroLoadIsSet() {
            return (optBits & 0x80000000L) != 0L;
        }

        private boolean isIgnoreOnZeroDurationIsSet() {
            return (optBits & 0x100000000L) != 0L;
        }

        private boolean idIsSet() {
            return (initBits & 1L) == 0L;
        }

        private boolean typeIsSet() {
            return (initBits & 2L) == 0L;
        }

        private boolean visitDurationIsSet() {
            return (initBits & 4L) == 0L;
        }

        private static void checkNotIsSet(boolean isSet, String name) {
            if (isSet) {
                throw new IllegalStateException("Builder of Node is strict, attribute is already set: ".concat(name));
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
            if (!visitDurationIsSet()) {
                attributes.add("visitDuration");
            }
            return "Cannot build Node, some of required attributes are not set " + attributes;
        }
    }

    @Generated(from = "AbstractOptimizationConfig.AbstractNode", generator = "Immutables")
    public interface BuildStart {
        TypeBuildStage id(String id);
    }

    @Generated(from = "AbstractOptimizationConfig.AbstractNode", generator = "Immutables")
    public interface IdBuildStage extends BuildStart {}

    @Generated(from = "AbstractOptimizationConfig.AbstractNode", generator = "Immutables")
    public interface TypeBuildStage {
        VisitDurationBuildStage type(NodeType type);
    }

    @Generated(from = "AbstractOptimizationConfig.AbstractNode", generator = "Immutables")
    public interface VisitDurationBuildStage {
        BuildFinal visitDuration(Duration visitDuration);
    }

    @Generated(from = "AbstractOptimizationConfig.AbstractNode", generator = "Immutables")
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
        BuildFinal addOpeningHours(OpeningHours element);

        @CanIgnoreReturnValue
        BuildFinal addOpeningHours(OpeningHours... elements);

        @CanIgnoreReturnValue
        BuildFinal addAllOpeningHours(Iterable<? extends OpeningHours> elements);

        @CanIgnoreReturnValue
        BuildFinal addConstraints(Constraint element);

        @CanIgnoreReturnValue
        BuildFinal addConstraints(Constraint... elements);

        @CanIgnoreReturnValue
        BuildFinal addAllConstraints(Iterable<? extends Constraint> elements);

        @CanIgnoreReturnValue
        BuildFinal offeredNode(OfferedNode offeredNode);

        @CanIgnoreReturnValue
        BuildFinal offeredNode(Optional<? extends OfferedNode> offeredNode);

        @CanIgnoreReturnValue
        BuildFinal loadDimension(LoadDimension loadDimension);

        @CanIgnoreReturnValue
        BuildFinal loadDimension(Optional<? extends LoadDimension> loadDimension);

        @CanIgnoreReturnValue
        BuildFinal addLoad(double element);

        @CanIgnoreReturnValue
        BuildFinal addLoad(double... elements);

        @CanIgnoreReturnValue
        BuildFinal addAllLoad(Iterable<Double> elements);

        @CanIgnoreReturnValue
        BuildFinal addQualifications(Qualification element);

        @CanIgnoreReturnValue
        BuildFinal addQualifications(Qualification... elements);

        @CanIgnoreReturnValue
        BuildFinal addAllQualifications(Iterable<? extends Qualification> elements);

        @CanIgnoreReturnValue
        BuildFinal lockdownTime(long lockdownTime);

        @CanIgnoreReturnValue
        BuildFinal lockdownTime(Optional<Long> lockdownTime);

        @CanIgnoreReturnValue
        BuildFinal fixCost(Double fixCost);

        @CanIgnoreReturnValue
        BuildFinal priority(int priority);

        @CanIgnoreReturnValue
        BuildFinal priorityFirst(int priorityFirst);

        @CanIgnoreReturnValue
        BuildFinal priorityLast(int priorityLast);

        @CanIgnoreReturnValue
        BuildFinal isStayNode(boolean isStayNode);

        @CanIgnoreReturnValue
        BuildFinal isWorkNode(boolean isWorkNode);

        @CanIgnoreReturnValue
        BuildFinal isUnassigned(boolean isUnassigned);

        @CanIgnoreReturnValue
        BuildFinal isWaitOnEarlyArrival(boolean isWaitOnEarlyArrival);

        @CanIgnoreReturnValue
        BuildFinal isWaitOnEarlyArrivalFirstNode(boolean isWaitOnEarlyArrivalFirstNode);

        @CanIgnoreReturnValue
        BuildFinal isOpeningHoursIncludesDuration(boolean isOpeningHoursIncludesDuration);

        @CanIgnoreReturnValue
        BuildFinal isOptional(boolean isOptional);

        @CanIgnoreReturnValue
        BuildFinal isCausingIdleTimeCost(boolean isCausingIdleTimeCost);

        @CanIgnoreReturnValue
        BuildFinal isOptimizable(boolean isOptimizable);

        @CanIgnoreReturnValue
        BuildFinal nodeColor(NodeColor nodeColor);

        @CanIgnoreReturnValue
        BuildFinal minAutoFilterProtectedExecutions(int minAutoFilterProtectedExecutions);

        @CanIgnoreReturnValue
        BuildFinal hasGeneralAutoFilterProtection(boolean hasGeneralAutoFilterProtection);

        @CanIgnoreReturnValue
        BuildFinal nodeDepot(INodeDepot nodeDepot);

        @CanIgnoreReturnValue
        BuildFinal nodeDepot(Optional<? extends INodeDepot> nodeDepot);

        @CanIgnoreReturnValue
        BuildFinal routeDependentVisitDuration(boolean routeDependentVisitDuration);

        @CanIgnoreReturnValue
        BuildFinal allowMoveToReduceFlexTime(boolean allowMoveToReduceFlexTime);

        @CanIgnoreReturnValue
        BuildFinal minVisitDuration(Duration minVisitDuration);

        @CanIgnoreReturnValue
        BuildFinal jointVisitDuration(Duration jointVisitDuration);

        @CanIgnoreReturnValue
        BuildFinal jointVisitDurationTrigger(AbstractNode.JointVisitDurationTrigger jointVisitDurationTrigger);

        @CanIgnoreReturnValue
        BuildFinal jointVisitDurationInvocationMethod(AbstractNode.JointVisitDurationInvocationMethod jointVisitDurationInvocationMethod);

        @CanIgnoreReturnValue
        BuildFinal returnStartDuration(Duration returnStartDuration);

        @CanIgnoreReturnValue
        BuildFinal returnStartDuration(Optional<? extends Duration> returnStartDuration);

        @CanIgnoreReturnValue
        BuildFinal isUnlocatedHubConnectionTime(boolean isUnlocatedHubConnectionTime);

        @CanIgnoreReturnValue
        BuildFinal isIgnoreOnZeroLoad(boolean isIgnoreOnZeroLoad);

        @CanIgnoreReturnValue
        BuildFinal isIgnoreOnZeroDuration(boolean isIgnoreOnZeroDuration);

        @CanIgnoreReturnValue
        BuildFinal addPriorSubNodeIds(String element);

        @CanIgnoreReturnValue
        BuildFinal addPriorSubNodeIds(String... elements);

        @CanIgnoreReturnValue
        BuildFinal addAllPriorSubNodeIds(Iterable<String> elements);

        @CanIgnoreReturnValue
        BuildFinal addSubsequentSubNodeIds(String element);

        @CanIgnoreReturnValue
        BuildFinal addSubsequentSubNodeIds(String... elements);

        @CanIgnoreReturnValue
        BuildFinal addAllSubsequentSubNodeIds(Iterable<String> elements);

        Node build();
    }
}
