package com.valtavo.jopt.config.types;

import com.valtavo.jopt.member.unit.node.AbstractNode;
import com.valtavo.jopt.member.unit.pnd.depot.node.INodeDepot;
import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.Duration;
import java.util.Optional;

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

    // While present, accessors resolve their values through the shim instead of the stored fields.
    private transient volatile InitShim initShim = new InitShim();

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
}
