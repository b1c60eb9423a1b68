package com.valtavo.jopt.config.types;

import com.valtavo.jopt.member.unit.node.AbstractNode;
import com.valtavo.jopt.member.unit.pnd.depot.node.INodeDepot;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.common.primitives.Booleans;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.Duration;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;

import org.immutables.value.Generated;

@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
@Schema(name = "Node", description = "A work item, customer location, or event to be scheduled and assigned to a resource. Each node defines a type (GeoNode, EventNode, or pillar variants), opening-hour windows, a required visit duration, and optional constraints, pickup-and-delivery loads, priority, node color, and relations to other nodes.")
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

}
