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

@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
@Schema(name = "Node", description = "A work item, customer location, or event to be scheduled and assigned to a resource. "
	+ "Each node defines a type (GeoNode, EventNode, or pillar variants), opening-hour windows, a required visit duration, "
	+ "and optional constraints, pickup-and-delivery loads, priority, node color, and relations to other nodes.")
@Generated(from = "AbstractOptimizationConfig.AbstractNode", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class Node extends AbstractOptimizationConfig.AbstractNode 
{
	private final String id;
	@Nullable
	private final String extraInfo;
	@Nullable
	private final String locationId;
	@Nullable
	private final String constraintAliasId;
	private final NodeType type;
	private final ImmutableList<OpeningHours> openingHours;
	private final Duration visitDuration;
	private final ImmutableList<Constraint> constraints;
	@Nullable
	private final OfferedNode offeredNode;
	@Nullable
	private final LoadDimension loadDimension;
	private final ImmutableList<Double> load;
	private final ImmutableList<Qualification> qualifications;
	@Nullable
	private final Long lockdownTime;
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
	@Nullable
	private final INodeDepot nodeDepot;
	private final boolean routeDependentVisitDuration;
	private final boolean allowMoveToReduceFlexTime;
	private final Duration minVisitDuration;
	private final Duration jointVisitDuration;
	private final AbstractNode.JointVisitDurationTrigger jointVisitDurationTrigger;
	private final AbstractNode.JointVisitDurationInvocationMethod jointVisitDurationInvocationMethod;
	@Nullable
	private final Duration returnStartDuration;
	private final boolean isUnlocatedHubConnectionTime;
	private final boolean isIgnoreOnZeroLoad;
	private final boolean isIgnoreOnZeroDuration;
	private final ImmutableList<String> priorSubNodeIds;
	private final ImmutableList<String> subsequentSubNodeIds;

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

}
