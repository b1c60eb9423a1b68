package com.valtavo.jopt.config.types;

import com.valtavo.jopt.member.unit.node.AbstractNode;
import com.valtavo.jopt.member.unit.pnd.depot.node.INodeDepot;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.Duration;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

/**
 * A work item, customer location, or event to be scheduled and assigned to a resource.
 * Each node defines a type (GeoNode, EventNode, or pillar variants), opening-hour windows,
 * a required visit duration, and optional constraints, pickup-and-delivery loads,
 * priority, node color, and relations to other nodes.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonIgnoreProperties( ignoreUnknown = true )
@Schema( name = "Node", description = "A work item, customer location, or event to be scheduled and assigned to a resource. Each node defines a type (GeoNode, EventNode, or pillar variants), opening-hour windows, a required visit duration, and optional constraints, pickup-and-delivery loads, priority, node color, and relations to other nodes.")
@Generated( from = "AbstractOptimizationConfig.AbstractNode", generator = "Immutables" )
@SuppressWarnings({ "all", "unused" })
@SuppressFBWarnings
@Immutable
public final class Node extends AbstractOptimizationConfig.AbstractNode
{
	/** The unique identifier of the node. */
	private final String id;
	/** Free text field. */
	private final @Nullable String extraInfo;
	/** Optional identifier which maps this node to a location. */
	private final @Nullable String locationId;
	/** Identifier of a constraint alias used with this node. */
	private final @Nullable String constraintAliasId;
	/** Details regarding the type of node. */
	private final NodeType type;
	/** Opening-hour windows of the node. */
	private final ImmutableList<OpeningHours> openingHours;
	/** The required visit duration of the node. */
	private final Duration visitDuration;
	/** List of constraints to be considered for the node. */
	private final ImmutableList<Constraint> constraints;
	/** Optional offered node definition. */
	private final @Nullable OfferedNode offeredNode;
	/** Optional load dimension matching the load list. */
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
	private final ImmutableList<String> priorSubNodeIds;
	private final ImmutableList<String> subsequentSubNodeIds;

	@Generated( from = "AbstractOptimizationConfig.AbstractNode", generator = "Immutables" )
	public interface IdBuildStage extends BuildStart
	{
	}

	@Generated( from = "AbstractOptimizationConfig.AbstractNode", generator = "Immutables" )
	public interface TypeBuildStage
	{
		VisitDurationBuildStage type(NodeType type);
	}

	@Generated( from = "AbstractOptimizationConfig.AbstractNode", generator = "Immutables" )
	public interface VisitDurationBuildStage
	{
		BuildFinal visitDuration(Duration visitDuration);
	}

	/** Builds instances of type {@link Node Node}. */
	@NotThreadSafe
	@Generated( from = "AbstractOptimizationConfig.AbstractNode", generator = "Immutables" )
	public static final class Builder implements BuildFinal, IdBuildStage, TypeBuildStage, VisitDurationBuildStage
	{
		private static final long OPT_BIT_JOINT_VISIT_DURATION_INVOCATION_METHOD = 0x10000000L;
		private static final long OPT_BIT_RETURN_START_DURATION = 0x20000000L;
		private static final long OPT_BIT_IS_UNLOCATED_HUB_CONNECTION_TIME = 0x40000000L;
		private static final long OPT_BIT_IS_IGNORE_ON_ZERO_LOAD = 0x80000000L;
		private static final long OPT_BIT_IS_IGNORE_ON_ZERO_DURATION = 0x100000000L;
		private static final long INIT_BIT_ID = 0x1L;
		private static final long INIT_BIT_TYPE = 0x2L;
		private static final long INIT_BIT_VISIT_DURATION = 0x4L;
		private long initBits = 0x7L;
		private long optBits;

		private @Nullable String id;
		private @Nullable String extraInfo;
		private @Nullable String locationId;
		private @Nullable String constraintAliasId;
		private @Nullable NodeType type;
		private final ImmutableList.Builder<OpeningHours> openingHours = ImmutableList.builder();
		private @Nullable Duration visitDuration;
		private final ImmutableList.Builder<Constraint> constraints = ImmutableList.builder();
		private @Nullable OfferedNode offeredNode;
		private @Nullable LoadDimension loadDimension;
		private final ImmutableList.Builder<Double> load = ImmutableList.builder();
		private final ImmutableList.Builder<Qualification> qualifications = ImmutableList.builder();
		private @Nullable Long lockdownTime;
		private @Nullable Double fixCost;
		private int priority;
		private int priorityFirst;
		private int priorityLast;
		private boolean isStayNode;
		private boolean isWorkNode;
		private boolean isUnassigned;
		private boolean isWaitOnEarlyArrival;
		private boolean isWaitOnEarlyArrivalFirstNode;
		private boolean isOpeningHoursIncludesDuration;
		private boolean isOptional;
		private boolean isCausingIdleTimeCost;
		private boolean isOptimizable;
		private @Nullable NodeColor nodeColor;
		private int minAutoFilterProtectedExecutions;
		private boolean hasGeneralAutoFilterProtection;
		private @Nullable INodeDepot nodeDepot;
		private boolean routeDependentVisitDuration;
		private boolean allowMoveToReduceFlexTime;
		private @Nullable Duration minVisitDuration;
		private @Nullable Duration jointVisitDuration;
		private @Nullable AbstractNode.JointVisitDurationTrigger jointVisitDurationTrigger;
		private @Nullable AbstractNode.JointVisitDurationInvocationMethod jointVisitDurationInvocationMethod;
		private @Nullable Duration returnStartDuration;
		private boolean isUnlocatedHubConnectionTime;
		private boolean isIgnoreOnZeroLoad;
		private boolean isIgnoreOnZeroDuration;
		private final ImmutableList.Builder<String> priorSubNodeIds = ImmutableList.builder();
		private final ImmutableList.Builder<String> subsequentSubNodeIds = ImmutableList.builder();

		private Builder()
		{
		}

		@Override
		@JsonProperty( value = "id", required = true )
		@CanIgnoreReturnValue
		public final Node.Builder id(String id)
		{
			checkNotIsSet(idIsSet(), "id");
			this.id = Objects.requireNonNull(id, "id");
			initBits &= ~INIT_BIT_ID;
			return this;
		}

		@Override
		@CanIgnoreReturnValue
		public final Node.Builder extraInfo(String extraInfo)
		{
			checkNotIsSet(extraInfoIsSet(), "extraInfo");
			this.extraInfo = Objects.requireNonNull(extraInfo, "extraInfo");
			optBits |= 0x1L;
			return this;
		}

		@Override
		@JsonProperty( "extraInfo" )
		@CanIgnoreReturnValue
		public final Node.Builder extraInfo(Optional<String> extraInfo)
		{
			checkNotIsSet(extraInfoIsSet(), "extraInfo");
			this.extraInfo = extraInfo.orElse(null);
			optBits |= 0x1L;
			return this;
		}

		@Override
		@CanIgnoreReturnValue
		public final Node.Builder locationId(String locationId)
		{
			checkNotIsSet(locationIdIsSet(), "locationId");
			this.locationId = Objects.requireNonNull(locationId, "locationId");
			optBits |= 0x2L;
			return this;
		}

		@Override
		@JsonProperty( "locationId" )
		@CanIgnoreReturnValue
		public final Node.Builder locationId(Optional<String> locationId)
		{
			checkNotIsSet(locationIdIsSet(), "locationId");
			this.locationId = locationId.orElse(null);
			optBits |= 0x2L;
			return this;
		}

		@Override
		@CanIgnoreReturnValue
		public final Node.Builder constraintAliasId(String constraintAliasId)
		{
			checkNotIsSet(constraintAliasIdIsSet(), "constraintAliasId");
			this.constraintAliasId = Objects.requireNonNull(constraintAliasId, "constraintAliasId");
			optBits |= 0x4L;
			return this;
		}

		@Override
		@JsonProperty( "constraintAliasId" )
		@CanIgnoreReturnValue
		public final Node.Builder constraintAliasId(Optional<String> constraintAliasId)
		{
			checkNotIsSet(constraintAliasIdIsSet(), "constraintAliasId");
			this.constraintAliasId = constraintAliasId.orElse(null);
			optBits |= 0x4L;
			return this;
		}

		@Override
		@JsonProperty( value = "type", required = true )
		@CanIgnoreReturnValue
		public final Node.Builder type(NodeType type)
		{
			checkNotIsSet(typeIsSet(), "type");
			this.type = Objects.requireNonNull(type, "type");
			initBits &= ~INIT_BIT_TYPE;
			return this;
		}

		@Override
		@CanIgnoreReturnValue
		public final Node.Builder addOpeningHours(OpeningHours element)
		{
			this.openingHours.add(element);
			return this;
		}

		@Override
		@CanIgnoreReturnValue
		public final Node.Builder addOpeningHours(OpeningHours... elements)
		{
			this.openingHours.add(elements);
			return this;
		}

		@Override
		@JsonProperty( "openingHours" )
		@CanIgnoreReturnValue
		public final Node.Builder addAllOpeningHours(Iterable<? extends OpeningHours> elements)
		{
			this.openingHours.addAll(elements);
			return this;
		}

		@Override
		@JsonProperty( value = "visitDuration", required = true)
		@JsonFormat( shape = JsonFormat.Shape.STRING )
		@CanIgnoreReturnValue
		public final Node.Builder visitDuration(Duration visitDuration)
		{
			checkNotIsSet(visitDurationIsSet(), "visitDuration");
			this.visitDuration = Objects.requireNonNull(visitDuration, "visitDuration");
			initBits &= ~INIT_BIT_VISIT_DURATION;
			return this;
		}

		@Override
		@CanIgnoreReturnValue
		public final Node.Builder addConstraints(Constraint element)
		{
			this.constraints.add(element);
			return this;
		}

		@Override
		@CanIgnoreReturnValue
		public final Node.Builder addConstraints(Constraint... elements)
		{
			this.constraints.add(elements);
			return this;
		}

		@Override
		@JsonProperty( "constraints" )
		@CanIgnoreReturnValue
		public final Node.Builder addAllConstraints(Iterable<? extends Constraint> elements)
		{
			this.constraints.addAll(elements);
			return this;
		}

		@Override
		@CanIgnoreReturnValue
		public final Node.Builder offeredNode(OfferedNode offeredNode)
		{
			checkNotIsSet(offeredNodeIsSet(), "offeredNode");
			this.offeredNode = Objects.requireNonNull(offeredNode, "offeredNode");
			optBits |= 0x8L;
			return this;
		}

		@Override
		@JsonProperty( "offeredNode" )
		@CanIgnoreReturnValue
		public final Node.Builder offeredNode(Optional<? extends OfferedNode> offeredNode)
		{
			checkNotIsSet(offeredNodeIsSet(), "offeredNode");
			this.offeredNode = offeredNode.orElse(null);
			optBits |= 0x8L;
			return this;
		}

		@Override
		@CanIgnoreReturnValue
		public final Node.Builder loadDimension(LoadDimension loadDimension)
		{
			checkNotIsSet(loadDimensionIsSet(), "loadDimension");
			this.loadDimension = Objects.requireNonNull(loadDimension, "loadDimension");
			optBits |= 0x10L;
			return this;
		}

		@Override
		@JsonProperty( "loadDimension" )
		@CanIgnoreReturnValue
		public final Node.Builder loadDimension(Optional<? extends LoadDimension> loadDimension)
		{
			checkNotIsSet(loadDimensionIsSet(), "loadDimension");
			this.loadDimension = loadDimension.orElse(null);
			optBits |= 0x10L;
			return this;
		}

		@Override
		@CanIgnoreReturnValue
		public final Node.Builder addLoad(double element)
		{
			this.load.add(element);
			return this;
		}

		@Override
		@CanIgnoreReturnValue
		public final Node.Builder addLoad(double... elements)
		{
			for (double element : elements) this.load.add(element);
			return this;
		}

		@Override
		@JsonProperty( "load" )
		@CanIgnoreReturnValue
		public final Node.Builder addAllLoad(Iterable<Double> elements)
		{
			this.load.addAll(elements);
			return this;
		}

		@Override
		@CanIgnoreReturnValue
		public final Node.Builder addQualifications(Qualification element)
		{
			this.qualifications.add(element);
			return this;
		}

		@Override
		@CanIgnoreReturnValue
		public final Node.Builder addQualifications(Qualification... elements)
		{
			this.qualifications.add(elements);
			return this;
		}

		@Override
		@JsonProperty( "qualifications" )
		@CanIgnoreReturnValue
		public final Node.Builder addAllQualifications(Iterable<? extends Qualification> elements)
		{
			this.qualifications.addAll(elements);
			return this;
		}

		@Override
		@CanIgnoreReturnValue
		public final Node.Builder lockdownTime(long lockdownTime)
		{
			checkNotIsSet(lockdownTimeIsSet(), "lockdownTime");
			this.lockdownTime = lockdownTime;
			optBits |= 0x20L;
			return this;
		}

		@Override
		@JsonProperty( "lockdownTime" )
		@CanIgnoreReturnValue
		public final Node.Builder lockdownTime(Optional<Long> lockdownTime)
		{
			checkNotIsSet(lockdownTimeIsSet(), "lockdownTime");
			this.lockdownTime = lockdownTime.orElse(null);
			optBits |= 0x20L;
			return this;
		}

		@Override
		@JsonProperty( "fixCost" )
		@CanIgnoreReturnValue
		public final Node.Builder fixCost(Double fixCost)
		{
			checkNotIsSet(fixCostIsSet(), "fixCost");
			this.fixCost = Objects.requireNonNull(fixCost, "fixCost");
			optBits |= 0x40L;
			return this;
		}

		@Override
		@JsonProperty( "priority" )
		@CanIgnoreReturnValue
		public final Node.Builder priority(int priority)
		{
			checkNotIsSet(priorityIsSet(), "priority");
			this.priority = priority;
			optBits |= 0x80L;
			return this;
		}

		@Override
		@JsonProperty( "priorityFirst" )
		@CanIgnoreReturnValue
		public final Node.Builder priorityFirst(int priorityFirst)
		{
			checkNotIsSet(priorityFirstIsSet(), "priorityFirst");
			this.priorityFirst = priorityFirst;
			optBits |= 0x100L;
			return this;
		}

		@Override
		@JsonProperty( "priorityLast" )
		@CanIgnoreReturnValue
		public final Node.Builder priorityLast(int priorityLast)
		{
			checkNotIsSet(priorityLastIsSet(), "priorityLast");
			this.priorityLast = priorityLast;
			optBits |= 0x200L;
			return this;
		}

		@Override
		@JsonProperty( "isStayNode" )
		@CanIgnoreReturnValue
		public final Node.Builder isStayNode(boolean isStayNode)
		{
			checkNotIsSet(isStayNodeIsSet(), "isStayNode");
			this.isStayNode = isStayNode;
			optBits |= 0x400L;
			return this;
		}

		@Override
		@JsonProperty( "isWorkNode" )
		@JsonInclude( value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanTrueFilter.class )
		@CanIgnoreReturnValue
		public final Node.Builder isWorkNode(boolean isWorkNode)
		{
			checkNotIsSet(isWorkNodeIsSet(), "isWorkNode");
			this.isWorkNode = isWorkNode;
			optBits |= 0x800L;
			return this;
		}

		@Override
		@JsonProperty( "isUnassigned" )
		@CanIgnoreReturnValue
		public final Node.Builder isUnassigned(boolean isUnassigned)
		{
			checkNotIsSet(isUnassignedIsSet(), "isUnassigned");
			this.isUnassigned = isUnassigned;
			optBits |= 0x1000L;
			return this;
		}

		@Override
		@JsonProperty( "isWaitOnEarlyArrival" )
		@JsonInclude( value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanTrueFilter.class )
		@CanIgnoreReturnValue
		public final Node.Builder isWaitOnEarlyArrival(boolean isWaitOnEarlyArrival)
		{
			checkNotIsSet(isWaitOnEarlyArrivalIsSet(), "isWaitOnEarlyArrival");
			this.isWaitOnEarlyArrival = isWaitOnEarlyArrival;
			optBits |= 0x2000L;
			return this;
		}

		@Override
		@JsonProperty( "isWaitOnEarlyArrivalFirstNode" )
		@JsonInclude( value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanFalseFilter.class )
		@CanIgnoreReturnValue
		public final Node.Builder isWaitOnEarlyArrivalFirstNode(boolean isWaitOnEarlyArrivalFirstNode)
		{
			checkNotIsSet(isWaitOnEarlyArrivalFirstNodeIsSet(), "isWaitOnEarlyArrivalFirstNode");
			this.isWaitOnEarlyArrivalFirstNode = isWaitOnEarlyArrivalFirstNode;
			optBits |= 0x4000L;
			return this;
		}

		@Override
		@JsonProperty( "isOpeningHoursIncludesDuration" )
		@JsonInclude( value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanTrueFilter.class )
		@CanIgnoreReturnValue
		public final Node.Builder isOpeningHoursIncludesDuration(boolean isOpeningHoursIncludesDuration)
		{
			checkNotIsSet(isOpeningHoursIncludesDurationIsSet(), "isOpeningHoursIncludesDuration");
			this.isOpeningHoursIncludesDuration = isOpeningHoursIncludesDuration;
			optBits |= 0x8000L;
			return this;
		}

		@Override
		@JsonProperty( "isOptional" )
		@CanIgnoreReturnValue
		public final Node.Builder isOptional(boolean isOptional)
		{
			checkNotIsSet(isOptionalIsSet(), "isOptional");
			this.isOptional = isOptional;
			optBits |= 0x10000L;
			return this;
		}

		@Override
		@JsonProperty( "isCausingIdleTimeCost" )
		@JsonInclude( value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanTrueFilter.class )
		@CanIgnoreReturnValue
		public final Node.Builder isCausingIdleTimeCost(boolean isCausingIdleTimeCost)
		{
			checkNotIsSet(isCausingIdleTimeCostIsSet(), "isCausingIdleTimeCost");
			this.isCausingIdleTimeCost = isCausingIdleTimeCost;
			optBits |= 0x20000L;
			return this;
		}

		@Override
		@JsonProperty( "isOptimizable" )
		@JsonInclude( value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanTrueFilter.class )
		@CanIgnoreReturnValue
		public final Node.Builder isOptimizable(boolean isOptimizable)
		{
			checkNotIsSet(isOptimizableIsSet(), "isOptimizable");
			this.isOptimizable = isOptimizable;
			optBits |= 0x40000L;
			return this;
		}

		@Override
		@JsonProperty( "nodeColor" )
		@JsonInclude( value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultNodeColorFilter.class )
		@CanIgnoreReturnValue
		public final Node.Builder nodeColor(NodeColor nodeColor)
		{
			checkNotIsSet(nodeColorIsSet(), "nodeColor");
			this.nodeColor = Objects.requireNonNull(nodeColor, "nodeColor");
			optBits |= 0x80000L;
			return this;
		}

		@Override
		@JsonProperty( "minAutoFilterProtectedExecutions" )
		@CanIgnoreReturnValue
		public final Node.Builder minAutoFilterProtectedExecutions(int minAutoFilterProtectedExecutions)
		{
			checkNotIsSet(minAutoFilterProtectedExecutionsIsSet(), "minAutoFilterProtectedExecutions");
			this.minAutoFilterProtectedExecutions = minAutoFilterProtectedExecutions;
			optBits |= 0x100000L;
			return this;
		}

		@Override
		@JsonProperty( "hasGeneralAutoFilterProtection" )
		@JsonInclude( value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanFalseFilter.class )
		@CanIgnoreReturnValue
		public final Node.Builder hasGeneralAutoFilterProtection(boolean hasGeneralAutoFilterProtection)
		{
			checkNotIsSet(hasGeneralAutoFilterProtectionIsSet(), "hasGeneralAutoFilterProtection");
			this.hasGeneralAutoFilterProtection = hasGeneralAutoFilterProtection;
			optBits |= 0x200000L;
			return this;
		}

		@Override
		@CanIgnoreReturnValue
		public final Node.Builder nodeDepot(INodeDepot nodeDepot)
		{
			checkNotIsSet(nodeDepotIsSet(), "nodeDepot");
			this.nodeDepot = Objects.requireNonNull(nodeDepot, "nodeDepot");
			optBits |= 0x400000L;
			return this;
		}

		@Override
		@JsonProperty( "nodeDepot" )
		@CanIgnoreReturnValue
		public final Node.Builder nodeDepot(Optional<? extends INodeDepot> nodeDepot)
		{
			checkNotIsSet(nodeDepotIsSet(), "nodeDepot");
			this.nodeDepot = nodeDepot.orElse(null);
			optBits |= 0x400000L;
			return this;
		}

		@Override
		@JsonProperty( "routeDependentVisitDuration" )
		@JsonInclude( value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanFalseFilter.class )
		@CanIgnoreReturnValue
		public final Node.Builder routeDependentVisitDuration(boolean routeDependentVisitDuration)
		{
			checkNotIsSet(routeDependentVisitDurationIsSet(), "routeDependentVisitDuration");
			this.routeDependentVisitDuration = routeDependentVisitDuration;
			optBits |= 0x800000L;
			return this;
		}

		@Override
		@JsonProperty( "allowMoveToReduceFlexTime" )
		@JsonInclude( value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanFalseFilter.class )
		@CanIgnoreReturnValue
		public final Node.Builder allowMoveToReduceFlexTime(boolean allowMoveToReduceFlexTime)
		{
			checkNotIsSet(allowMoveToReduceFlexTimeIsSet(), "allowMoveToReduceFlexTime");
			this.allowMoveToReduceFlexTime = allowMoveToReduceFlexTime;
			optBits |= 0x1000000L;
			return this;
		}
	}

}
