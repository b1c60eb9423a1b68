package com.valtavo.jopt.config.types;

import com.valtavo.jopt.member.unit.node.AbstractNode;
import com.valtavo.jopt.member.unit.pnd.depot.node.INodeDepot;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.collect.ImmutableList;
import com.google.common.primitives.Doubles;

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

/**
 * A work item, customer location, or event to be scheduled and assigned to a resource. 
 * Each node defines a type (GeoNode, EventNode, or pillar variants), opening-hour 
 * windows, a required visit duration, and optional constraints, pickup-and-delivery 
 * loads, priority, node color, and relations to other nodes.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown=true)
@Schema(name="Node", description="A work item, customer location, or event to be scheduled and assigned to a resource. Each node defines a type (GeoNode, EventNode, or pillar variants), opening-hour windows, a required visit duration, and optional constraints, pickup-and-delivery loads, priority, node color, and relations to other nodes.")
@Generated(from = "AbstractOptimizationConfig.AbstractNode", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class Node extends AbstractOptimizationConfig.AbstractNode {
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
}
