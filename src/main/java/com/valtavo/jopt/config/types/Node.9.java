package com.valtavo.jopt.config.types;

import com.valtavo.jopt.member.unit.node.AbstractNode;
import com.valtavo.jopt.member.unit.pnd.depot.node.INodeDepot;
import com.fasterxml.jackson.annotation.JsonAlias;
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
import javax.annotation.concurrent.NotThreadSafe;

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

  @Deprecated
  @JsonDeserialize
  @Generated(from = "AbstractOptimizationConfig.AbstractNode", generator = "Immutables")
  static final class Json extends AbstractOptimizationConfig.AbstractNode {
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
    @Nullable Optional<Duration> _returnStartDuration = Optional.empty();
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
    @Nullable List<String> _priorSubNodeIds = ImmutableList.of();
    @JsonIgnore
    @Nullable List<String> _subsequentSubNodeIds = ImmutableList.of();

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
  }
}
