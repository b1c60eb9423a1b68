package com.valtavo.jopt.config.types;

import com.valtavo.jopt.member.unit.node.AbstractNode;
import com.valtavo.jopt.member.unit.pnd.depot.node.INodeDepot;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.collect.ImmutableList;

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

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
@Schema(name = "Node", description = "A work item, customer location, or event to be scheduled and assigned to a resource. Each node defines a type (GeoNode, EventNode, or pillar variants), opening-hour windows, a required visit duration, and optional constraints, pickup-and-delivery loads, priority, node color, and relations to other nodes.")
@Generated(from = "AbstractOptimizationConfig.AbstractNode", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class Node extends AbstractOptimizationConfig.AbstractNode {
  private final boolean isCausingIdleTimeCost;
  private final boolean isOptimizable;
  private final NodeColor nodeColor;
  private final int minAutoFilterProtectedExecutions;
  private final boolean hasGeneralAutoFilterProtection;
  private final boolean routeDependentVisitDuration;
  private final boolean allowMoveToReduceFlexTime;
  private final Duration minVisitDuration;
  private final Duration jointVisitDuration;
  private final AbstractNode.JointVisitDurationTrigger jointVisitDurationTrigger;
  private final AbstractNode.JointVisitDurationInvocationMethod jointVisitDurationInvocationMethod;
  private final boolean isUnlocatedHubConnectionTime;
  private final boolean isIgnoreOnZeroLoad;
  private final boolean isIgnoreOnZeroDuration;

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

  }
}
