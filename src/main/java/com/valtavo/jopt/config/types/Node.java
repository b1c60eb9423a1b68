package com.valtavo.jopt.config.types;

import com.valtavo.jopt.member.unit.node.AbstractNode;
import com.valtavo.jopt.member.unit.pnd.depot.node.INodeDepot;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.Duration;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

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
 private final String id;
 private final @Nullable String extraInfo;
 private final @Nullable String locationId;
 private final @Nullable String constraintAliasId;
 private final NodeType type;
 private final ImmutableList<OpeningHours> openingHours;
 private final Duration visitDuration;
 private final ImmutableList<Constraint> constraints;
 private final @Nullable OfferedNode offeredNode;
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

}
