package com.valtavo.jopt.config.types;

import com.valtavo.jopt.member.unit.node.AbstractNode;
import com.valtavo.jopt.member.unit.pnd.depot.node.INodeDepot;
import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;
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
    private final Duration visitDuration;
    @Nullable
    private final OfferedNode offeredNode;
    @Nullable
    private final LoadDimension loadDimension;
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
    @NotThreadSafe
    public static final class Builder implements BuildFinal, IdBuildStage, TypeBuildStage, VisitDurationBuildStage {
        // A set bit in initBits marks a required attribute that is still missing.
        private long initBits = 7L;
        // A set bit in optBits marks an optional attribute that has already been set.
        private long optBits;
        @Nullable
        private Duration minVisitDuration;
        @Nullable
        private Duration jointVisitDuration;
        @Nullable
        private AbstractNode.JointVisitDurationTrigger jointVisitDurationTrigger;
        @Nullable
        private AbstractNode.JointVisitDurationInvocationMethod jointVisitDurationInvocationMethod;
        @Nullable
        private Duration returnStartDuration;
        private boolean isUnlocatedHubConnectionTime;
        private boolean isIgnoreOnZeroLoad;
        private boolean isIgnoreOnZeroDuration;
        private final ImmutableList.Builder<String> priorSubNodeIds = ImmutableList.builder();
        private final ImmutableList.Builder<String> subsequentSubNodeIds = ImmutableList.builder();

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
