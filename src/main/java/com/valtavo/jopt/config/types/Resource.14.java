package com.valtavo.jopt.config.types;

import com.valtavo.jopt.member.unit.pnd.depot.resource.IResourceDepot;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;
import com.google.common.primitives.Doubles;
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
import javax.measure.Quantity;
import javax.measure.quantity.Length;

import org.immutables.value.Generated;

@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown=true)
@Schema(name = "Resource", description="A mobile agent (vehicle, driver, technician) available to visit nodes. Defines a home position, one or more working-hour windows with time/distance constraints, optional qualifications (skills), an optional resource depot for pickup-and-delivery, connection efficiency factors, overnight-stay policies, and route configuration (open/closed, alternate destination, return-to-start).")
@Generated(from = "AbstractOptimizationConfig.AbstractResource", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class Resource extends AbstractOptimizationConfig.AbstractResource {

	private final String id;
	private final @Nullable String extraInfo;
	private final @Nullable String locationId;
	private final @Nullable String constraintAliasId;
	private final ResourceType type;
	private final Position position;
	private final ImmutableList<WorkingHours> workingHours;
	private final Duration maxTime;
	private final Quantity<Length> maxDistance;
	private final @Nullable Position destinationPosition;
	private final @Nullable StayOutDefinition stayOutDefinition;
	private final @Nullable StayOutCycleDefinition stayOutCycleDefinition;
	private final @Nullable Duration stayOutPolicyTime;
	private final @Nullable Quantity<Length> stayOutPolicyDistance;
	private final ImmutableList<Double> capacity;
	private final ImmutableList<Double> initialLoad;
	private final ImmutableList<Double> minDegratedCapacity;
	private final ImmutableList<Double> capacityDegPerStop;
	private final @Nullable StartReductionTimeDefinition startReductionTimeDefinition;
	private final @Nullable StartReductionTimePillarDefinition startReductionTimePillarDefinition;
	private final @Nullable StartReductionTimeIncludeDefinition startReductionTimeIncludeDefinition;
	private final @Nullable Duration flexTime;
	private final @Nullable Duration postFlexTime;

	@Generated(from = "AbstractOptimizationConfig.AbstractResource", generator = "Immutables")
	public interface IdBuildStage extends BuildStart {}

	@Generated(from = "AbstractOptimizationConfig.AbstractResource", generator = "Immutables")
	public interface TypeBuildStage {
		PositionBuildStage type(ResourceType type);
	}

	@Generated(from = "AbstractOptimizationConfig.AbstractResource", generator = "Immutables")
	public interface PositionBuildStage {
		MaxTimeBuildStage position(Position position);
	}

	@Generated(from = "AbstractOptimizationConfig.AbstractResource", generator = "Immutables")
	public interface MaxTimeBuildStage {
		MaxDistanceBuildStage maxTime(Duration maxTime);
	}

	@Generated(from = "AbstractOptimizationConfig.AbstractResource", generator = "Immutables")
	public interface MaxDistanceBuildStage {
		BuildFinal maxDistance(Quantity<Length> maxDistance);
	}

	/**
	 * Builds {@link Resource} instances. The required attributes id, type, position, maxTime and
	 * maxDistance are set in stages; each single-value attribute may be set only once.
	 * Builder is not thread safe.
	 */
	@NotThreadSafe
	@Generated(from = "AbstractOptimizationConfig.AbstractResource", generator = "Immutables")
	public static final class Builder implements IdBuildStage, TypeBuildStage, PositionBuildStage, MaxTimeBuildStage, MaxDistanceBuildStage, BuildFinal {
		private static final long INIT_BIT_ID = 0x1L;
		private static final long INIT_BIT_TYPE = 0x2L;
		private static final long INIT_BIT_POSITION = 0x4L;
		private static final long INIT_BIT_MAX_TIME = 0x8L;
		private static final long INIT_BIT_MAX_DISTANCE = 0x10L;
		private static final long OPT_BIT_EXTRA_INFO = 0x1L;
		private static final long OPT_BIT_LOCATION_ID = 0x2L;
		private static final long OPT_BIT_CONSTRAINT_ALIAS_ID = 0x4L;
		private static final long OPT_BIT_DESTINATION_POSITION = 0x8L;
		private static final long OPT_BIT_STAY_OUT_DEFINITION = 0x10L;
		private static final long OPT_BIT_STAY_OUT_CYCLE_DEFINITION = 0x20L;
		private static final long OPT_BIT_STAY_OUT_POLICY_TIME = 0x40L;
		private static final long OPT_BIT_STAY_OUT_POLICY_DISTANCE = 0x80L;
		private static final long OPT_BIT_START_REDUCTION_TIME_DEFINITION = 0x100L;
		private static final long OPT_BIT_START_REDUCTION_TIME_PILLAR_DEFINITION = 0x200L;
		private static final long OPT_BIT_START_REDUCTION_TIME_INCLUDE_DEFINITION = 0x400L;
		private static final long OPT_BIT_FLEX_TIME = 0x800L;
		private static final long OPT_BIT_POST_FLEX_TIME = 0x1000L;
		// bits of the required attributes that are still unset
		private long initBits = 0x1f;
		private long optBits;

		private @Nullable String id;
		private @Nullable String extraInfo;
		private @Nullable String locationId;
		private @Nullable String constraintAliasId;
		private @Nullable ResourceType type;
		private @Nullable Position position;
		private final ImmutableList.Builder<WorkingHours> workingHours = ImmutableList.builder();
		private @Nullable Duration maxTime;
		private @Nullable Quantity<Length> maxDistance;
		private @Nullable Position destinationPosition;
		private @Nullable StayOutDefinition stayOutDefinition;
		private @Nullable StayOutCycleDefinition stayOutCycleDefinition;
		private @Nullable Duration stayOutPolicyTime;
		private @Nullable Quantity<Length> stayOutPolicyDistance;
		private final ImmutableList.Builder<Double> capacity = ImmutableList.builder();
		private final ImmutableList.Builder<Double> initialLoad = ImmutableList.builder();
		private final ImmutableList.Builder<Double> minDegratedCapacity = ImmutableList.builder();
		private final ImmutableList.Builder<Double> capacityDegPerStop = ImmutableList.builder();
		private @Nullable StartReductionTimeDefinition startReductionTimeDefinition;
		private @Nullable StartReductionTimePillarDefinition startReductionTimePillarDefinition;
		private @Nullable StartReductionTimeIncludeDefinition startReductionTimeIncludeDefinition;
		private @Nullable Duration flexTime;
		private @Nullable Duration postFlexTime;
		private @Nullable IResourceDepot resourceDepot;
		private double overallVisitDurationEfficiency;
		private boolean isServiceHub;

		private Builder() {
		}

		@Override
		@JsonProperty(value = "id", required = true)
		@CanIgnoreReturnValue
		public final Builder id(String id) {
			checkNotIsSet(idIsSet(), "id");
			this.id = Objects.requireNonNull(id, "id");
			initBits &= ~INIT_BIT_ID;
			return this;
		}

		/**
		 * Initializes the value for the {@link AbstractOptimizationConfig.AbstractResource#getExtraInfo() extraInfo} attribute.
		 * @param extraInfo The value for extraInfo 
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@CanIgnoreReturnValue
		public final Builder extraInfo(String extraInfo) {
			checkNotIsSet(extraInfoIsSet(), "extraInfo");
			this.extraInfo = Objects.requireNonNull(extraInfo, "extraInfo");
			optBits |= OPT_BIT_EXTRA_INFO;
			return this;
		}

		/**
		 * Initializes the optional value {@link AbstractOptimizationConfig.AbstractResource#getExtraInfo() extraInfo} to extraInfo.
		 * @param extraInfo The value for extraInfo
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@JsonProperty("extraInfo")
		@CanIgnoreReturnValue
		public final Builder extraInfo(Optional<String> extraInfo) {
			checkNotIsSet(extraInfoIsSet(), "extraInfo");
			this.extraInfo = extraInfo.orElse(null);
			optBits |= OPT_BIT_EXTRA_INFO;
			return this;
		}

		/**
		 * Initializes the value for the {@link AbstractOptimizationConfig.AbstractResource#getLocationId() locationId} attribute.
		 * @param locationId The value for locationId 
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@CanIgnoreReturnValue
		public final Builder locationId(String locationId) {
			checkNotIsSet(locationIdIsSet(), "locationId");
			this.locationId = Objects.requireNonNull(locationId, "locationId");
			optBits |= OPT_BIT_LOCATION_ID;
			return this;
		}

		/**
		 * Initializes the optional value {@link AbstractOptimizationConfig.AbstractResource#getLocationId() locationId} to locationId.
		 * @param locationId The value for locationId
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@JsonProperty("locationId")
		@CanIgnoreReturnValue
		public final Builder locationId(Optional<String> locationId) {
			checkNotIsSet(locationIdIsSet(), "locationId");
			this.locationId = locationId.orElse(null);
			optBits |= OPT_BIT_LOCATION_ID;
			return this;
		}

		/**
		 * Initializes the value for the {@link AbstractOptimizationConfig.AbstractResource#getConstraintAliasId() constraintAliasId} attribute.
		 * @param constraintAliasId The value for constraintAliasId 
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@CanIgnoreReturnValue
		public final Builder constraintAliasId(String constraintAliasId) {
			checkNotIsSet(constraintAliasIdIsSet(), "constraintAliasId");
			this.constraintAliasId = Objects.requireNonNull(constraintAliasId, "constraintAliasId");
			optBits |= OPT_BIT_CONSTRAINT_ALIAS_ID;
			return this;
		}

		/**
		 * Initializes the optional value {@link AbstractOptimizationConfig.AbstractResource#getConstraintAliasId() constraintAliasId} to constraintAliasId.
		 * @param constraintAliasId The value for constraintAliasId
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@JsonProperty("constraintAliasId")
		@CanIgnoreReturnValue
		public final Builder constraintAliasId(Optional<String> constraintAliasId) {
			checkNotIsSet(constraintAliasIdIsSet(), "constraintAliasId");
			this.constraintAliasId = constraintAliasId.orElse(null);
			optBits |= OPT_BIT_CONSTRAINT_ALIAS_ID;
			return this;
		}

		@Override
		@JsonProperty(value = "type", required = true)
		@CanIgnoreReturnValue
		public final Builder type(ResourceType type) {
			checkNotIsSet(typeIsSet(), "type");
			this.type = Objects.requireNonNull(type, "type");
			initBits &= ~INIT_BIT_TYPE;
			return this;
		}

		@Override
		@JsonProperty(value = "position", required = true)
		@CanIgnoreReturnValue
		public final Builder position(Position position) {
			checkNotIsSet(positionIsSet(), "position");
			this.position = Objects.requireNonNull(position, "position");
			initBits &= ~INIT_BIT_POSITION;
			return this;
		}

		/**
		 * Adds one element to {@link AbstractOptimizationConfig.AbstractResource#getWorkingHours() workingHours} list.
		 * @param element A workingHours element
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@CanIgnoreReturnValue
		public final Builder addWorkingHours(WorkingHours element) {
			workingHours.add(element);
			return this;
		}

		/**
		 * Adds elements to {@link AbstractOptimizationConfig.AbstractResource#getWorkingHours() workingHours} list.
		 * @param elements An array of workingHours elements
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@CanIgnoreReturnValue
		public final Builder addWorkingHours(WorkingHours... elements) {
			workingHours.add(elements);
			return this;
		}

		/**
		 * Adds all elements to {@link AbstractOptimizationConfig.AbstractResource#getWorkingHours() workingHours} list.
		 * @param elements An iterable of workingHours elements
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@JsonProperty("workingHours")
		@CanIgnoreReturnValue
		public final Builder addAllWorkingHours(Iterable<? extends WorkingHours> elements) {
			workingHours.addAll(elements);
			return this;
		}

		@Override
		@JsonProperty(value = "maxTime", required = true)
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@CanIgnoreReturnValue
		public final Builder maxTime(Duration maxTime) {
			checkNotIsSet(maxTimeIsSet(), "maxTime");
			this.maxTime = Objects.requireNonNull(maxTime, "maxTime");
			initBits &= ~INIT_BIT_MAX_TIME;
			return this;
		}

		@Override
		@JsonProperty(value = "maxDistance", required = true)
		@CanIgnoreReturnValue
		public final Builder maxDistance(Quantity<Length> maxDistance) {
			checkNotIsSet(maxDistanceIsSet(), "maxDistance");
			this.maxDistance = Objects.requireNonNull(maxDistance, "maxDistance");
			initBits &= ~INIT_BIT_MAX_DISTANCE;
			return this;
		}

		/**
		 * Initializes the value for the {@link AbstractOptimizationConfig.AbstractResource#getDestinationPosition() destinationPosition} attribute.
		 * @param destinationPosition The value for destinationPosition 
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@CanIgnoreReturnValue
		public final Builder destinationPosition(Position destinationPosition) {
			checkNotIsSet(destinationPositionIsSet(), "destinationPosition");
			this.destinationPosition = Objects.requireNonNull(destinationPosition, "destinationPosition");
			optBits |= OPT_BIT_DESTINATION_POSITION;
			return this;
		}

		/**
		 * Initializes the optional value {@link AbstractOptimizationConfig.AbstractResource#getDestinationPosition() destinationPosition} to destinationPosition.
		 * @param destinationPosition The value for destinationPosition
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@JsonProperty("destinationPosition")
		@CanIgnoreReturnValue
		public final Builder destinationPosition(Optional<? extends Position> destinationPosition) {
			checkNotIsSet(destinationPositionIsSet(), "destinationPosition");
			this.destinationPosition = destinationPosition.orElse(null);
			optBits |= OPT_BIT_DESTINATION_POSITION;
			return this;
		}

		/**
		 * Initializes the value for the {@link AbstractOptimizationConfig.AbstractResource#getStayOutDefinition() stayOutDefinition} attribute.
		 * @param stayOutDefinition The value for stayOutDefinition 
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@CanIgnoreReturnValue
		public final Builder stayOutDefinition(StayOutDefinition stayOutDefinition) {
			checkNotIsSet(stayOutDefinitionIsSet(), "stayOutDefinition");
			this.stayOutDefinition = Objects.requireNonNull(stayOutDefinition, "stayOutDefinition");
			optBits |= OPT_BIT_STAY_OUT_DEFINITION;
			return this;
		}

		/**
		 * Initializes the optional value {@link AbstractOptimizationConfig.AbstractResource#getStayOutDefinition() stayOutDefinition} to stayOutDefinition.
		 * @param stayOutDefinition The value for stayOutDefinition
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@JsonProperty("stayOutDefinition")
		@CanIgnoreReturnValue
		public final Builder stayOutDefinition(Optional<? extends StayOutDefinition> stayOutDefinition) {
			checkNotIsSet(stayOutDefinitionIsSet(), "stayOutDefinition");
			this.stayOutDefinition = stayOutDefinition.orElse(null);
			optBits |= OPT_BIT_STAY_OUT_DEFINITION;
			return this;
		}

		/**
		 * Initializes the value for the {@link AbstractOptimizationConfig.AbstractResource#getStayOutCycleDefinition() stayOutCycleDefinition} attribute.
		 * @param stayOutCycleDefinition The value for stayOutCycleDefinition 
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@CanIgnoreReturnValue
		public final Builder stayOutCycleDefinition(StayOutCycleDefinition stayOutCycleDefinition) {
			checkNotIsSet(stayOutCycleDefinitionIsSet(), "stayOutCycleDefinition");
			this.stayOutCycleDefinition = Objects.requireNonNull(stayOutCycleDefinition, "stayOutCycleDefinition");
			optBits |= OPT_BIT_STAY_OUT_CYCLE_DEFINITION;
			return this;
		}

		/**
		 * Initializes the optional value {@link AbstractOptimizationConfig.AbstractResource#getStayOutCycleDefinition() stayOutCycleDefinition} to stayOutCycleDefinition.
		 * @param stayOutCycleDefinition The value for stayOutCycleDefinition
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@JsonProperty("stayOutCycleDefinition")
		@CanIgnoreReturnValue
		public final Builder stayOutCycleDefinition(Optional<? extends StayOutCycleDefinition> stayOutCycleDefinition) {
			checkNotIsSet(stayOutCycleDefinitionIsSet(), "stayOutCycleDefinition");
			this.stayOutCycleDefinition = stayOutCycleDefinition.orElse(null);
			optBits |= OPT_BIT_STAY_OUT_CYCLE_DEFINITION;
			return this;
		}

		/**
		 * Initializes the value for the {@link AbstractOptimizationConfig.AbstractResource#getStayOutPolicyTime() stayOutPolicyTime} attribute.
		 * @param stayOutPolicyTime The value for stayOutPolicyTime 
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@CanIgnoreReturnValue
		public final Builder stayOutPolicyTime(Duration stayOutPolicyTime) {
			checkNotIsSet(stayOutPolicyTimeIsSet(), "stayOutPolicyTime");
			this.stayOutPolicyTime = Objects.requireNonNull(stayOutPolicyTime, "stayOutPolicyTime");
			optBits |= OPT_BIT_STAY_OUT_POLICY_TIME;
			return this;
		}

		/**
		 * Initializes the optional value {@link AbstractOptimizationConfig.AbstractResource#getStayOutPolicyTime() stayOutPolicyTime} to stayOutPolicyTime.
		 * @param stayOutPolicyTime The value for stayOutPolicyTime
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@JsonProperty("stayOutPolicyTime")
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@CanIgnoreReturnValue
		public final Builder stayOutPolicyTime(Optional<? extends Duration> stayOutPolicyTime) {
			checkNotIsSet(stayOutPolicyTimeIsSet(), "stayOutPolicyTime");
			this.stayOutPolicyTime = stayOutPolicyTime.orElse(null);
			optBits |= OPT_BIT_STAY_OUT_POLICY_TIME;
			return this;
		}

		/**
		 * Initializes the value for the {@link AbstractOptimizationConfig.AbstractResource#getStayOutPolicyDistance() stayOutPolicyDistance} attribute.
		 * @param stayOutPolicyDistance The value for stayOutPolicyDistance 
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@CanIgnoreReturnValue
		public final Builder stayOutPolicyDistance(Quantity<Length> stayOutPolicyDistance) {
			checkNotIsSet(stayOutPolicyDistanceIsSet(), "stayOutPolicyDistance");
			this.stayOutPolicyDistance = Objects.requireNonNull(stayOutPolicyDistance, "stayOutPolicyDistance");
			optBits |= OPT_BIT_STAY_OUT_POLICY_DISTANCE;
			return this;
		}

		/**
		 * Initializes the optional value {@link AbstractOptimizationConfig.AbstractResource#getStayOutPolicyDistance() stayOutPolicyDistance} to stayOutPolicyDistance.
		 * @param stayOutPolicyDistance The value for stayOutPolicyDistance
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@JsonProperty("stayOutPolicyDistance")
		@CanIgnoreReturnValue
		public final Builder stayOutPolicyDistance(Optional<? extends Quantity<Length>> stayOutPolicyDistance) {
			checkNotIsSet(stayOutPolicyDistanceIsSet(), "stayOutPolicyDistance");
			this.stayOutPolicyDistance = stayOutPolicyDistance.orElse(null);
			optBits |= OPT_BIT_STAY_OUT_POLICY_DISTANCE;
			return this;
		}

		/**
		 * Adds one element to {@link AbstractOptimizationConfig.AbstractResource#getCapacity() capacity} list.
		 * @param element A capacity element
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@CanIgnoreReturnValue
		public final Builder addCapacity(double element) {
			capacity.add(element);
			return this;
		}

		/**
		 * Adds elements to {@link AbstractOptimizationConfig.AbstractResource#getCapacity() capacity} list.
		 * @param elements An array of capacity elements
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@CanIgnoreReturnValue
		public final Builder addCapacity(double... elements) {
			capacity.addAll(Doubles.asList(elements));
			return this;
		}

		/**
		 * Adds all elements to {@link AbstractOptimizationConfig.AbstractResource#getCapacity() capacity} list.
		 * @param elements An iterable of capacity elements
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@JsonProperty("capacity")
		@CanIgnoreReturnValue
		public final Builder addAllCapacity(Iterable<Double> elements) {
			capacity.addAll(elements);
			return this;
		}

		/**
		 * Adds one element to {@link AbstractOptimizationConfig.AbstractResource#getInitialLoad() initialLoad} list.
		 * @param element A initialLoad element
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@CanIgnoreReturnValue
		public final Builder addInitialLoad(double element) {
			initialLoad.add(element);
			return this;
		}

		/**
		 * Adds elements to {@link AbstractOptimizationConfig.AbstractResource#getInitialLoad() initialLoad} list.
		 * @param elements An array of initialLoad elements
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@CanIgnoreReturnValue
		public final Builder addInitialLoad(double... elements) {
			initialLoad.addAll(Doubles.asList(elements));
			return this;
		}

		/**
		 * Adds all elements to {@link AbstractOptimizationConfig.AbstractResource#getInitialLoad() initialLoad} list.
		 * @param elements An iterable of initialLoad elements
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@JsonProperty("initialLoad")
		@CanIgnoreReturnValue
		public final Builder addAllInitialLoad(Iterable<Double> elements) {
			initialLoad.addAll(elements);
			return this;
		}

		/**
		 * Adds one element to {@link AbstractOptimizationConfig.AbstractResource#getMinDegratedCapacity() minDegratedCapacity} list.
		 * @param element A minDegratedCapacity element
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@CanIgnoreReturnValue
		public final Builder addMinDegratedCapacity(double element) {
			minDegratedCapacity.add(element);
			return this;
		}

		/**
		 * Adds elements to {@link AbstractOptimizationConfig.AbstractResource#getMinDegratedCapacity() minDegratedCapacity} list.
		 * @param elements An array of minDegratedCapacity elements
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@CanIgnoreReturnValue
		public final Builder addMinDegratedCapacity(double... elements) {
			minDegratedCapacity.addAll(Doubles.asList(elements));
			return this;
		}

		/**
		 * Adds all elements to {@link AbstractOptimizationConfig.AbstractResource#getMinDegratedCapacity() minDegratedCapacity} list.
		 * @param elements An iterable of minDegratedCapacity elements
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@JsonProperty("minDegratedCapacity")
		@CanIgnoreReturnValue
		public final Builder addAllMinDegratedCapacity(Iterable<Double> elements) {
			minDegratedCapacity.addAll(elements);
			return this;
		}

		/**
		 * Adds one element to {@link AbstractOptimizationConfig.AbstractResource#getCapacityDegPerStop() capacityDegPerStop} list.
		 * @param element A capacityDegPerStop element
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@CanIgnoreReturnValue
		public final Builder addCapacityDegPerStop(double element) {
			capacityDegPerStop.add(element);
			return this;
		}

		/**
		 * Adds elements to {@link AbstractOptimizationConfig.AbstractResource#getCapacityDegPerStop() capacityDegPerStop} list.
		 * @param elements An array of capacityDegPerStop elements
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@CanIgnoreReturnValue
		public final Builder addCapacityDegPerStop(double... elements) {
			capacityDegPerStop.addAll(Doubles.asList(elements));
			return this;
		}

		/**
		 * Adds all elements to {@link AbstractOptimizationConfig.AbstractResource#getCapacityDegPerStop() capacityDegPerStop} list.
		 * @param elements An iterable of capacityDegPerStop elements
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@JsonProperty("capacityDegPerStop")
		@CanIgnoreReturnValue
		public final Builder addAllCapacityDegPerStop(Iterable<Double> elements) {
			capacityDegPerStop.addAll(elements);
			return this;
		}

		/**
		 * Initializes the value for the {@link AbstractOptimizationConfig.AbstractResource#getStartReductionTimeDefinition() startReductionTimeDefinition} attribute.
		 * @param startReductionTimeDefinition The value for startReductionTimeDefinition 
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@CanIgnoreReturnValue
		public final Builder startReductionTimeDefinition(StartReductionTimeDefinition startReductionTimeDefinition) {
			checkNotIsSet(startReductionTimeDefinitionIsSet(), "startReductionTimeDefinition");
			this.startReductionTimeDefinition = Objects.requireNonNull(startReductionTimeDefinition, "startReductionTimeDefinition");
			optBits |= OPT_BIT_START_REDUCTION_TIME_DEFINITION;
			return this;
		}

		/**
		 * Initializes the optional value {@link AbstractOptimizationConfig.AbstractResource#getStartReductionTimeDefinition() startReductionTimeDefinition} to startReductionTimeDefinition.
		 * @param startReductionTimeDefinition The value for startReductionTimeDefinition
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@SuppressWarnings("deprecation")
		@JsonProperty("startReductionTimeDefinition")
		@JsonInclude(value=JsonInclude.Include.CUSTOM, valueFilter=InlcusionFilter.DefaultStartReductionTimeDefinitionFilter.class)
		@CanIgnoreReturnValue
		public final Builder startReductionTimeDefinition(Optional<? extends StartReductionTimeDefinition> startReductionTimeDefinition) {
			checkNotIsSet(startReductionTimeDefinitionIsSet(), "startReductionTimeDefinition");
			this.startReductionTimeDefinition = startReductionTimeDefinition.orElse(null);
			optBits |= OPT_BIT_START_REDUCTION_TIME_DEFINITION;
			return this;
		}

		/**
		 * Initializes the value for the {@link AbstractOptimizationConfig.AbstractResource#getStartReductionTimePillarDefinition() startReductionTimePillarDefinition} attribute.
		 * @param startReductionTimePillarDefinition The value for startReductionTimePillarDefinition 
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@CanIgnoreReturnValue
		public final Builder startReductionTimePillarDefinition(
				StartReductionTimePillarDefinition startReductionTimePillarDefinition) {
			checkNotIsSet(startReductionTimePillarDefinitionIsSet(), "startReductionTimePillarDefinition");
			this.startReductionTimePillarDefinition = Objects.requireNonNull(startReductionTimePillarDefinition, "startReductionTimePillarDefinition");
			optBits |= OPT_BIT_START_REDUCTION_TIME_PILLAR_DEFINITION;
			return this;
		}

		/**
		 * Initializes the optional value {@link AbstractOptimizationConfig.AbstractResource#getStartReductionTimePillarDefinition() startReductionTimePillarDefinition} to startReductionTimePillarDefinition.
		 * @param startReductionTimePillarDefinition The value for startReductionTimePillarDefinition
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@JsonProperty("startReductionTimePillarDefinition")
		@CanIgnoreReturnValue
		public final Builder startReductionTimePillarDefinition(Optional<? extends StartReductionTimePillarDefinition> startReductionTimePillarDefinition) {
			checkNotIsSet(startReductionTimePillarDefinitionIsSet(), "startReductionTimePillarDefinition");
			this.startReductionTimePillarDefinition = startReductionTimePillarDefinition.orElse(null);
			optBits |= OPT_BIT_START_REDUCTION_TIME_PILLAR_DEFINITION;
			return this;
		}

		/**
		 * Initializes the value for the {@link AbstractOptimizationConfig.AbstractResource#getStartReductionTimeIncludeDefinition() startReductionTimeIncludeDefinition} attribute.
		 * @param startReductionTimeIncludeDefinition The value for startReductionTimeIncludeDefinition 
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@CanIgnoreReturnValue
		public final Builder startReductionTimeIncludeDefinition(
				StartReductionTimeIncludeDefinition startReductionTimeIncludeDefinition) {
			checkNotIsSet(startReductionTimeIncludeDefinitionIsSet(), "startReductionTimeIncludeDefinition");
			this.startReductionTimeIncludeDefinition = Objects.requireNonNull(startReductionTimeIncludeDefinition, "startReductionTimeIncludeDefinition");
			optBits |= OPT_BIT_START_REDUCTION_TIME_INCLUDE_DEFINITION;
			return this;
		}

		/**
		 * Initializes the optional value {@link AbstractOptimizationConfig.AbstractResource#getStartReductionTimeIncludeDefinition() startReductionTimeIncludeDefinition} to startReductionTimeIncludeDefinition.
		 * @param startReductionTimeIncludeDefinition The value for startReductionTimeIncludeDefinition
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@SuppressWarnings("deprecation")
		@JsonProperty("startReductionTimeIncludeDefinition")
		@JsonInclude(value=JsonInclude.Include.CUSTOM, valueFilter=InlcusionFilter.DefaultStartReductionTimeIncludeDefinitionFilter.class)
		@CanIgnoreReturnValue
		public final Builder startReductionTimeIncludeDefinition( Optional<? extends StartReductionTimeIncludeDefinition> startReductionTimeIncludeDefinition) {
			checkNotIsSet(startReductionTimeIncludeDefinitionIsSet(), "startReductionTimeIncludeDefinition");
			this.startReductionTimeIncludeDefinition = startReductionTimeIncludeDefinition.orElse(null);
			optBits |= OPT_BIT_START_REDUCTION_TIME_INCLUDE_DEFINITION;
			return this;
		}

		/**
		 * Initializes the value for the {@link AbstractOptimizationConfig.AbstractResource#getFlexTime() flexTime} attribute.
		 * @param flexTime The value for flexTime 
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@CanIgnoreReturnValue
		public final Builder flexTime(Duration flexTime) {
			checkNotIsSet(flexTimeIsSet(), "flexTime");
			this.flexTime = Objects.requireNonNull(flexTime, "flexTime");
			optBits |= OPT_BIT_FLEX_TIME;
			return this;
		}

		/**
		 * Initializes the optional value {@link AbstractOptimizationConfig.AbstractResource#getFlexTime() flexTime} to flexTime.
		 * @param flexTime The value for flexTime
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@JsonProperty("flexTime")
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@CanIgnoreReturnValue
		public final Builder flexTime(Optional<? extends Duration> flexTime) {
			checkNotIsSet(flexTimeIsSet(), "flexTime");
			this.flexTime = flexTime.orElse(null);
			optBits |= OPT_BIT_FLEX_TIME;
			return this;
		}

		/**
		 * Initializes the value for the {@link AbstractOptimizationConfig.AbstractResource#getPostFlexTime() postFlexTime} attribute.
		 * @param postFlexTime The value for postFlexTime 
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@CanIgnoreReturnValue
		public final Builder postFlexTime(Duration postFlexTime) {
			checkNotIsSet(postFlexTimeIsSet(), "postFlexTime");
			this.postFlexTime = Objects.requireNonNull(postFlexTime, "postFlexTime");
			optBits |= OPT_BIT_POST_FLEX_TIME;
			return this;
		}

		/**
		 * Initializes the optional value {@link AbstractOptimizationConfig.AbstractResource#getPostFlexTime() postFlexTime} to postFlexTime.
		 * @param postFlexTime The value for postFlexTime
		 * @return {@code this} builder for use in a chained invocation
		 */
		@Override
		@JsonProperty("postFlexTime")
		@JsonFormat(shape = JsonFormat.Shape.STRING)
		@CanIgnoreReturnValue
		public final Builder postFlexTime(Optional<? extends Duration> postFlexTime) {
			checkNotIsSet(postFlexTimeIsSet(), "postFlexTime");
			this.postFlexTime = postFlexTime.orElse(null);
			optBits |= OPT_BIT_POST_FLEX_TIME;
			return this;
		}
	}

}
