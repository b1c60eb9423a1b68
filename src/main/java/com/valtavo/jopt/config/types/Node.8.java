package com.valtavo.jopt.config.types;

import com.valtavo.jopt.member.unit.node.AbstractNode;
import com.valtavo.jopt.member.unit.pnd.depot.node.INodeDepot;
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
    @Nullable
    private final String extraInfo;
    @Nullable
    private final String locationId;
    @Nullable
    private final String constraintAliasId;
    private final ImmutableList<OpeningHours> openingHours;
    private final ImmutableList<Constraint> constraints;
    @Nullable
    private final OfferedNode offeredNode;
    @Nullable
    private final LoadDimension loadDimension;
    private final ImmutableList<Double> load;
    private final ImmutableList<Qualification> qualifications;
    @Nullable
    private final Long lockdownTime;
    @Nullable
    private final INodeDepot nodeDepot;

    /**
     * Deserialization holder: collects the JSON attribute values and records which optional ones were set.
     */
    @Deprecated
    @JsonDeserialize
    @Generated(from = "AbstractOptimizationConfig.AbstractNode", generator = "Immutables")
    static final class Json extends AbstractOptimizationConfig.AbstractNode {
        @JsonIgnore
        @Nullable
        String _id;
        @JsonIgnore
        @Nullable
        Optional<String> _extraInfo = Optional.empty();
        @JsonIgnore
        boolean extraInfoIsSet;
        @JsonIgnore
        @Nullable
        Optional<String> _locationId = Optional.empty();
        @JsonIgnore
        boolean locationIdIsSet;
        @JsonIgnore
        @Nullable
        Optional<String> _constraintAliasId = Optional.empty();
        @JsonIgnore
        boolean constraintAliasIdIsSet;
        @JsonIgnore
        @Nullable
        NodeType _type;
        @JsonIgnore
        @Nullable
        List<OpeningHours> _openingHours = ImmutableList.of();
        @JsonIgnore
        @Nullable
        Duration _visitDuration;
        @JsonIgnore
        @Nullable
        List<Constraint> _constraints = ImmutableList.of();
        @JsonIgnore
        @Nullable
        Optional<OfferedNode> _offeredNode = Optional.empty();
        @JsonIgnore
        boolean offeredNodeIsSet;
        @JsonIgnore
        @Nullable
        Optional<LoadDimension> _loadDimension = Optional.empty();
        @JsonIgnore
        boolean loadDimensionIsSet;
        @JsonIgnore
        @Nullable
        List<Double> _load = ImmutableList.of();
        @JsonIgnore
        @Nullable
        List<Qualification> _qualifications = ImmutableList.of();
        @JsonIgnore
        @Nullable
        Optional<Long> _lockdownTime = Optional.empty();
        @JsonIgnore
        boolean lockdownTimeIsSet;
        @JsonIgnore
        @Nullable
        Double _fixCost;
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
        @Nullable
        NodeColor _nodeColor;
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
        @Nullable
        Optional<INodeDepot> _nodeDepot = Optional.empty();
        @JsonIgnore
        boolean nodeDepotIsSet;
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
    }
}
