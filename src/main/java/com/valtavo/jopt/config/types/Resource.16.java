package com.valtavo.jopt.config.types;

import com.valtavo.jopt.member.unit.pnd.depot.resource.IResourceDepot;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;
import javax.measure.Quantity;
import javax.measure.quantity.Length;

import org.immutables.value.Generated;

/**
 * This object represents a mobile agent which can move or drive around different resources to be visited. Under normal
 * circumstances such a mobile agent is simply a vehicle driven by a driver. But it could as well be a technician who visits
 * customer locations throughout the day. The agent can therefore also be a person traveling by foot.<br>
 * <br>
 * One can think of the resource as the whole mobile agent or only part of it, like a specialized worker that needs a vehicle
 * or a trailer with a specific cargo being carried by the vehicle.<br>
 * <br>
 * So what are the core components of a resource? These are:
 * <p/>
 * <p/>
 * <strong>Type:</strong> The type of this resource is a grouping category and can vary depending on the application.<br>
 * <p/>
 * <p/>
 * <strong>Position:</strong> Every resource has a position from which its travel begins, which will usually be its home
 * location.<br>
 * <p/>
 * <p/>
 * <strong>Working Hours:</strong> The working hours come with time constraint definitions, which are used to restrain the
 * mobile agent's travel time and potentially distance traveled too (maximum values).<br>
 * <p/>
 * <p/>
 * <strong>Skills:</strong> Skills describe additional characteristics of the mobile agent and prevent them from visiting
 * particular nodes.<br>
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
@Schema(name = "Resource", description = "A mobile agent (vehicle, driver, technician) available to visit nodes. Defines a home position, one or more " +
		"working-hour windows with time/distance constraints, optional qualifications (skills), an optional resource depot " +
		"for pickup-and-delivery, connection efficiency factors, overnight-stay policies, and route configuration " +
		"(open/closed, alternate destination, return-to-start).")
@Generated(from = "AbstractOptimizationConfig.AbstractResource", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class Resource extends AbstractOptimizationConfig.AbstractResource {
	private final String id;
	@Nullable
	private final String extraInfo;
	@Nullable
	private final String locationId;
	@Nullable
	private final String constraintAliasId;
	private final ResourceType type;
	private final Position position;
	private final Duration maxTime;
	private final Quantity<Length> maxDistance;
	@Nullable
	private final Position destinationPosition;
	@Nullable
	private final StayOutDefinition stayOutDefinition;
	@Nullable
	private final StayOutCycleDefinition stayOutCycleDefinition;
	@Nullable
	private final Duration stayOutPolicyTime;
	@Nullable
	private final Quantity<Length> stayOutPolicyDistance;
	@Nullable
	private final StartReductionTimeDefinition startReductionTimeDefinition;
	@Nullable
	private final StartReductionTimePillarDefinition startReductionTimePillarDefinition;
	@Nullable
	private final StartReductionTimeIncludeDefinition startReductionTimeIncludeDefinition;
	@Nullable
	private final Duration flexTime;
	@Nullable
	private final Duration postFlexTime;
	private final boolean postFlexTimeOnlyOnOvertime;
	@Nullable
	private final Duration maxPillarAfterHoursTime;
	@Nullable
	private final Duration maxDriveTimeFirstNode;
	@Nullable
	private final Quantity<Length> maxDriveDistanceFirstNode;
	@Nullable
	private final Duration maxDriveTimeLastNode;
	@Nullable
	private final Quantity<Length> maxDriveDistanceLastNode;
	private final double kilometerCost;
	private final double hourCost;
	private final double productionHourCost;
	private final double fixCost;
	private final Duration preWorkDrivingTime;
	private final boolean isReductionTimeIncludedInTotalWorkingTime;
	private final boolean isReductionTimeOnlyUsedForDriving;
	private final double skillEfficiencyFactor;
	private final Duration acceptableOvertime;
	private final Duration strictOvertime;
	private final Quantity<Length> acceptableOverdistance;
	private final Quantity<Length> strictOverdistance;
	private final double averageSpeed;
	private final List<Constraint> constraints;
	private final double connectionTimeEfficiencyFactor;
	@Nullable
	private final Double co2emissionFactor;
	@Nullable
	private final IResourceDepot resourceDepot;
	private final double overallVisitDurationEfficiency;
	private final boolean isServiceHub;

	@Generated(from = "AbstractOptimizationConfig.AbstractResource", generator = "Immutables")
	@NotThreadSafe
	public static final class Builder implements BuildFinal, IdBuildStage, MaxDistanceBuildStage, MaxTimeBuildStage,
			PositionBuildStage, TypeBuildStage {
		// One bit per required attribute that is still missing (id, type, position, maxTime, maxDistance)
		private long initBits = 31L;
		// One bit per optional attribute that has already been set
		private long optBits;
		private boolean isServiceHub;

		@Override
		@JsonProperty("isServiceHub")
		@JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanFalseFilter.class)
		@CanIgnoreReturnValue
		public final Builder isServiceHub(boolean isServiceHub) {
			checkNotIsSet(isServiceHubIsSet(), "isServiceHub");
			this.isServiceHub = isServiceHub;
			optBits |= 0x2000000000L;
			return this;
		}

		@Override
		public Resource build() {
			checkRequiredAttributes();
			return Resource.validate(new Resource(this));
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

		private boolean destinationPositionIsSet() {
			return (optBits & 8L) != 0L;
		}

		private boolean stayOutDefinitionIsSet() {
			return (optBits & 0x10L) != 0L;
		}

		private boolean stayOutCycleDefinitionIsSet() {
			return (optBits & 0x20L) != 0L;
		}

		private boolean stayOutPolicyTimeIsSet() {
			return (optBits & 0x40L) != 0L;
		}

		private boolean stayOutPolicyDistanceIsSet() {
			return (optBits & 0x80L) != 0L;
		}

		private boolean startReductionTimeDefinitionIsSet() {
			return (optBits & 0x100L) != 0L;
		}

		private boolean startReductionTimePillarDefinitionIsSet() {
			return (optBits & 0x200L) != 0L;
		}

		private boolean startReductionTimeIncludeDefinitionIsSet() {
			return (optBits & 0x400L) != 0L;
		}

		private boolean flexTimeIsSet() {
			return (optBits & 0x800L) != 0L;
		}

		private boolean postFlexTimeIsSet() {
			return (optBits & 0x1000L) != 0L;
		}

		private boolean postFlexTimeOnlyOnOvertimeIsSet() {
			return (optBits & 0x2000L) != 0L;
		}

		private boolean maxPillarAfterHoursTimeIsSet() {
			return (optBits & 0x4000L) != 0L;
		}

		private boolean maxDriveTimeFirstNodeIsSet() {
			return (optBits & 0x8000L) != 0L;
		}

		private boolean maxDriveDistanceFirstNodeIsSet() {
			return (optBits & 0x10000L) != 0L;
		}

		private boolean maxDriveTimeLastNodeIsSet() {
			return (optBits & 0x20000L) != 0L;
		}

		private boolean maxDriveDistanceLastNodeIsSet() {
			return (optBits & 0x40000L) != 0L;
		}

		private boolean kilometerCostIsSet() {
			return (optBits & 0x80000L) != 0L;
		}

		private boolean hourCostIsSet() {
			return (optBits & 0x100000L) != 0L;
		}

		private boolean productionHourCostIsSet() {
			return (optBits & 0x200000L) != 0L;
		}

		private boolean fixCostIsSet() {
			return (optBits & 0x400000L) != 0L;
		}

		private boolean preWorkDrivingTimeIsSet() {
			return (optBits & 0x800000L) != 0L;
		}

		private boolean isReductionTimeIncludedInTotalWorkingTimeIsSet() {
			return (optBits & 0x1000000L) != 0L;
		}

		private boolean isReductionTimeOnlyUsedForDrivingIsSet() {
			return (optBits & 0x2000000L) != 0L;
		}

		private boolean skillEfficiencyFactorIsSet() {
			return (optBits & 0x4000000L) != 0L;
		}

		private boolean acceptableOvertimeIsSet() {
			return (optBits & 0x8000000L) != 0L;
		}

		private boolean strictOvertimeIsSet() {
			return (optBits & 0x10000000L) != 0L;
		}

		private boolean acceptableOverdistanceIsSet() {
			return (optBits & 0x20000000L) != 0L;
		}

		private boolean strictOverdistanceIsSet() {
			return (optBits & 0x40000000L) != 0L;
		}

		private boolean averageSpeedIsSet() {
			return (optBits & 0x80000000L) != 0L;
		}

		private boolean constraintsIsSet() {
			return (optBits & 0x100000000L) != 0L;
		}

		private boolean connectionTimeEfficiencyFactorIsSet() {
			return (optBits & 0x200000000L) != 0L;
		}

		private boolean co2emissionFactorIsSet() {
			return (optBits & 0x400000000L) != 0L;
		}

		private boolean resourceDepotIsSet() {
			return (optBits & 0x800000000L) != 0L;
		}

		private boolean overallVisitDurationEfficiencyIsSet() {
			return (optBits & 0x1000000000L) != 0L;
		}

		private boolean isServiceHubIsSet() {
			return (optBits & 0x2000000000L) != 0L;
		}

		private boolean idIsSet() {
			return (initBits & 1L) == 0L;
		}

		private boolean typeIsSet() {
			return (initBits & 2L) == 0L;
		}

		private boolean positionIsSet() {
			return (initBits & 4L) == 0L;
		}

		private boolean maxTimeIsSet() {
			return (initBits & 8L) == 0L;
		}

		private boolean maxDistanceIsSet() {
			return (initBits & 0x10L) == 0L;
		}

		private static void checkNotIsSet(boolean isSet, String name) {
			if (isSet) {
				throw new IllegalStateException("Builder of Resource is strict, attribute is already set: ".concat(name));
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
			if (!positionIsSet()) {
				attributes.add("position");
			}
			if (!maxTimeIsSet()) {
				attributes.add("maxTime");
			}
			if (!maxDistanceIsSet()) {
				attributes.add("maxDistance");
			}
			return "Cannot build Resource, some of required attributes are not set " + attributes;
		}
	}

	@Generated(from = "AbstractOptimizationConfig.AbstractResource", generator = "Immutables")
	public interface BuildStart {
		TypeBuildStage id(String id);
	}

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

	@Generated(from = "AbstractOptimizationConfig.AbstractResource", generator = "Immutables")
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
		BuildFinal addWorkingHours(WorkingHours element);

		@CanIgnoreReturnValue
		BuildFinal addWorkingHours(WorkingHours... elements);

		@CanIgnoreReturnValue
		BuildFinal addAllWorkingHours(Iterable<? extends WorkingHours> elements);

		@CanIgnoreReturnValue
		BuildFinal destinationPosition(Position destinationPosition);

		@CanIgnoreReturnValue
		BuildFinal destinationPosition(Optional<? extends Position> destinationPosition);

		@CanIgnoreReturnValue
		BuildFinal stayOutDefinition(StayOutDefinition stayOutDefinition);

		@CanIgnoreReturnValue
		BuildFinal stayOutDefinition(Optional<? extends StayOutDefinition> stayOutDefinition);

		@CanIgnoreReturnValue
		BuildFinal stayOutCycleDefinition(StayOutCycleDefinition stayOutCycleDefinition);

		@CanIgnoreReturnValue
		BuildFinal stayOutCycleDefinition(Optional<? extends StayOutCycleDefinition> stayOutCycleDefinition);

		@CanIgnoreReturnValue
		BuildFinal stayOutPolicyTime(Duration stayOutPolicyTime);

		@CanIgnoreReturnValue
		BuildFinal stayOutPolicyTime(Optional<? extends Duration> stayOutPolicyTime);

		@CanIgnoreReturnValue
		BuildFinal stayOutPolicyDistance(Quantity<Length> stayOutPolicyDistance);

		@CanIgnoreReturnValue
		BuildFinal stayOutPolicyDistance(Optional<? extends Quantity<Length>> stayOutPolicyDistance);

		@CanIgnoreReturnValue
		BuildFinal addCapacity(double element);

		@CanIgnoreReturnValue
		BuildFinal addCapacity(double... elements);

		@CanIgnoreReturnValue
		BuildFinal addAllCapacity(Iterable<Double> elements);

		@CanIgnoreReturnValue
		BuildFinal addInitialLoad(double element);

		@CanIgnoreReturnValue
		BuildFinal addInitialLoad(double... elements);

		@CanIgnoreReturnValue
		BuildFinal addAllInitialLoad(Iterable<Double> elements);

		@CanIgnoreReturnValue
		BuildFinal addMinDegratedCapacity(double element);

		@CanIgnoreReturnValue
		BuildFinal addMinDegratedCapacity(double... elements);

		@CanIgnoreReturnValue
		BuildFinal addAllMinDegratedCapacity(Iterable<Double> elements);

		@CanIgnoreReturnValue
		BuildFinal addCapacityDegPerStop(double element);

		@CanIgnoreReturnValue
		BuildFinal addCapacityDegPerStop(double... elements);

		@CanIgnoreReturnValue
		BuildFinal addAllCapacityDegPerStop(Iterable<Double> elements);

		@CanIgnoreReturnValue
		BuildFinal startReductionTimeDefinition(StartReductionTimeDefinition startReductionTimeDefinition);

		@CanIgnoreReturnValue
		BuildFinal startReductionTimeDefinition(Optional<? extends StartReductionTimeDefinition> startReductionTimeDefinition);

		@CanIgnoreReturnValue
		BuildFinal startReductionTimePillarDefinition(StartReductionTimePillarDefinition startReductionTimePillarDefinition);

		@CanIgnoreReturnValue
		BuildFinal startReductionTimePillarDefinition(Optional<? extends StartReductionTimePillarDefinition> startReductionTimePillarDefinition);

		@CanIgnoreReturnValue
		BuildFinal startReductionTimeIncludeDefinition(StartReductionTimeIncludeDefinition startReductionTimeIncludeDefinition);

		@CanIgnoreReturnValue
		BuildFinal startReductionTimeIncludeDefinition(Optional<? extends StartReductionTimeIncludeDefinition> startReductionTimeIncludeDefinition);

		@CanIgnoreReturnValue
		BuildFinal flexTime(Duration flexTime);

		@CanIgnoreReturnValue
		BuildFinal flexTime(Optional<? extends Duration> flexTime);

		@CanIgnoreReturnValue
		BuildFinal postFlexTime(Duration postFlexTime);

		@CanIgnoreReturnValue
		BuildFinal postFlexTime(Optional<? extends Duration> postFlexTime);

		@CanIgnoreReturnValue
		BuildFinal postFlexTimeOnlyOnOvertime(boolean postFlexTimeOnlyOnOvertime);

		@CanIgnoreReturnValue
		BuildFinal maxPillarAfterHoursTime(Duration maxPillarAfterHoursTime);

		@CanIgnoreReturnValue
		BuildFinal maxPillarAfterHoursTime(Optional<? extends Duration> maxPillarAfterHoursTime);

		@CanIgnoreReturnValue
		BuildFinal maxDriveTimeFirstNode(Duration maxDriveTimeFirstNode);

		@CanIgnoreReturnValue
		BuildFinal maxDriveTimeFirstNode(Optional<? extends Duration> maxDriveTimeFirstNode);

		@CanIgnoreReturnValue
		BuildFinal maxDriveDistanceFirstNode(Quantity<Length> maxDriveDistanceFirstNode);

		@CanIgnoreReturnValue
		BuildFinal maxDriveDistanceFirstNode(Optional<? extends Quantity<Length>> maxDriveDistanceFirstNode);

		@CanIgnoreReturnValue
		BuildFinal maxDriveTimeLastNode(Duration maxDriveTimeLastNode);

		@CanIgnoreReturnValue
		BuildFinal maxDriveTimeLastNode(Optional<? extends Duration> maxDriveTimeLastNode);

		@CanIgnoreReturnValue
		BuildFinal maxDriveDistanceLastNode(Quantity<Length> maxDriveDistanceLastNode);

		@CanIgnoreReturnValue
		BuildFinal maxDriveDistanceLastNode(Optional<? extends Quantity<Length>> maxDriveDistanceLastNode);

		@CanIgnoreReturnValue
		BuildFinal kilometerCost(double kilometerCost);

		@CanIgnoreReturnValue
		BuildFinal hourCost(double hourCost);

		@CanIgnoreReturnValue
		BuildFinal productionHourCost(double productionHourCost);

		@CanIgnoreReturnValue
		BuildFinal fixCost(double fixCost);

		@CanIgnoreReturnValue
		BuildFinal preWorkDrivingTime(Duration preWorkDrivingTime);

		@CanIgnoreReturnValue
		BuildFinal isReductionTimeIncludedInTotalWorkingTime(boolean isReductionTimeIncludedInTotalWorkingTime);

		@CanIgnoreReturnValue
		BuildFinal isReductionTimeOnlyUsedForDriving(boolean isReductionTimeOnlyUsedForDriving);

		@CanIgnoreReturnValue
		BuildFinal skillEfficiencyFactor(double skillEfficiencyFactor);

		@CanIgnoreReturnValue
		BuildFinal acceptableOvertime(Duration acceptableOvertime);

		@CanIgnoreReturnValue
		BuildFinal strictOvertime(Duration strictOvertime);

		@CanIgnoreReturnValue
		BuildFinal acceptableOverdistance(Quantity<Length> acceptableOverdistance);

		@CanIgnoreReturnValue
		BuildFinal strictOverdistance(Quantity<Length> strictOverdistance);

		@CanIgnoreReturnValue
		BuildFinal averageSpeed(double averageSpeed);

		@CanIgnoreReturnValue
		BuildFinal addQualifications(Qualification element);

		@CanIgnoreReturnValue
		BuildFinal addQualifications(Qualification... elements);

		@CanIgnoreReturnValue
		BuildFinal addAllQualifications(Iterable<? extends Qualification> elements);

		@CanIgnoreReturnValue
		BuildFinal constraints(List<Constraint> constraints);

		@CanIgnoreReturnValue
		BuildFinal connectionTimeEfficiencyFactor(double connectionTimeEfficiencyFactor);

		@CanIgnoreReturnValue
		BuildFinal co2emissionFactor(double co2emissionFactor);

		@CanIgnoreReturnValue
		BuildFinal co2emissionFactor(Optional<Double> co2emissionFactor);

		@CanIgnoreReturnValue
		BuildFinal resourceDepot(IResourceDepot resourceDepot);

		@CanIgnoreReturnValue
		BuildFinal resourceDepot(Optional<? extends IResourceDepot> resourceDepot);

		@CanIgnoreReturnValue
		BuildFinal overallVisitDurationEfficiency(double overallVisitDurationEfficiency);

		@CanIgnoreReturnValue
		BuildFinal isServiceHub(boolean isServiceHub);

		Resource build();
	}
}
