package com.valtavo.jopt.config.types;

import com.valtavo.jopt.member.unit.node.AbstractNode;
import com.valtavo.jopt.member.unit.pnd.depot.node.INodeDepot;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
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

// The copy-with methods return a Node that differs from this one in a single property.
@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
@Schema(
		name = "Node",
		description = "A work item, customer location, or event to be "
				+ "scheduled and assigned to a resource. Each node defines "
				+ "a type (GeoNode, EventNode, or pillar variants), "
				+ "opening-hour windows, a required visit duration, and "
				+ "optional constraints, pickup-and-delivery loads, "
				+ "priority, node color, and relations to other nodes."
)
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

}
