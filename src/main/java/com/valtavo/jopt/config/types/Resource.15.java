package com.valtavo.jopt.config.types;

import com.valtavo.jopt.member.unit.pnd.depot.resource.IResourceDepot;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.Duration;
import java.util.List;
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
@JsonIgnoreProperties(ignoreUnknown = true)
@Schema(name = "Resource", description = "A mobile agent (vehicle, driver, technician) available to visit nodes. Defines a home position, one or more working-hour windows with time/distance constraints, optional qualifications (skills), an optional resource depot for pickup-and-delivery, connection efficiency factors, overnight-stay policies, and route configuration (open/closed, alternate destination, return-to-start).")
@Generated(from = "AbstractOptimizationConfig.AbstractResource", generator = "Immutables")
@SuppressFBWarnings
@Immutable
public final class Resource extends AbstractOptimizationConfig.AbstractResource {
    private final boolean postFlexTimeOnlyOnOvertime;
    @Nullable private final Duration maxPillarAfterHoursTime;
    @Nullable private final Duration maxDriveTimeFirstNode;
    @Nullable private final Quantity<Length> maxDriveDistanceFirstNode;
    @Nullable private final Duration maxDriveTimeLastNode;
    @Nullable private final Quantity<Length> maxDriveDistanceLastNode;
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
    private final ImmutableList<Qualification> qualifications;
    private final List<Constraint> constraints;
    private final double connectionTimeEfficiencyFactor;
    @Nullable private final Double co2emissionFactor;
    @Nullable private final IResourceDepot resourceDepot;
    private final double overallVisitDurationEfficiency;

    @Generated(from = "AbstractOptimizationConfig.AbstractResource", generator = "Immutables")
    public interface IdBuildStage extends BuildStart {
    }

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
    @NotThreadSafe
    public static final class Builder implements BuildFinal, IdBuildStage, MaxDistanceBuildStage, MaxTimeBuildStage, PositionBuildStage, TypeBuildStage {
        private long optBits;
        private boolean postFlexTimeOnlyOnOvertime;
        @Nullable private Duration maxPillarAfterHoursTime;
        @Nullable private Duration maxDriveTimeFirstNode;
        @Nullable private Quantity<Length> maxDriveDistanceFirstNode;
        @Nullable private Duration maxDriveTimeLastNode;
        @Nullable private Quantity<Length> maxDriveDistanceLastNode;
        private double kilometerCost;
        private double hourCost;
        private double productionHourCost;
        private double fixCost;
        @Nullable private Duration preWorkDrivingTime;
        private boolean isReductionTimeIncludedInTotalWorkingTime;
        private boolean isReductionTimeOnlyUsedForDriving;
        private double skillEfficiencyFactor;
        @Nullable private Duration acceptableOvertime;
        @Nullable private Duration strictOvertime;
        @Nullable private Quantity<Length> acceptableOverdistance;
        @Nullable private Quantity<Length> strictOverdistance;
        private double averageSpeed;
        private final ImmutableList.Builder<Qualification> qualifications = ImmutableList.builder();
        @Nullable private List<Constraint> constraints;
        private double connectionTimeEfficiencyFactor;
        @Nullable private Double co2emissionFactor;
        @Nullable private IResourceDepot resourceDepot;
        private double overallVisitDurationEfficiency;

        /**
         * Sets the {@code postFlexTimeOnlyOnOvertime} attribute.
         * @param postFlexTimeOnlyOnOvertime The value for postFlexTimeOnlyOnOvertime 
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("postFlexTimeOnlyOnOvertime")
        @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanFalseFilter.class)
        @CanIgnoreReturnValue
        public final Builder postFlexTimeOnlyOnOvertime(boolean postFlexTimeOnlyOnOvertime) {
            checkNotIsSet(postFlexTimeOnlyOnOvertimeIsSet(), "postFlexTimeOnlyOnOvertime");
            this.postFlexTimeOnlyOnOvertime = postFlexTimeOnlyOnOvertime;
            optBits |= 0x1L << 13;
            return this;
        }

        /**
         * Sets the value for the {@code maxPillarAfterHoursTime} attribute.
         * @param maxPillarAfterHoursTime The value for maxPillarAfterHoursTime
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @CanIgnoreReturnValue
        public final Builder maxPillarAfterHoursTime(Duration maxPillarAfterHoursTime) {
            checkNotIsSet(maxPillarAfterHoursTimeIsSet(), "maxPillarAfterHoursTime");
            this.maxPillarAfterHoursTime = Objects.requireNonNull(maxPillarAfterHoursTime, "maxPillarAfterHoursTime");
            optBits |= 0x1L << 14;
            return this;
        }

        /**
         * Sets or clears the value for the {@code maxPillarAfterHoursTime} attribute.
         * @param maxPillarAfterHoursTime The optional value for maxPillarAfterHoursTime
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("maxPillarAfterHoursTime")
        @JsonFormat(shape = JsonFormat.Shape.STRING)
        @CanIgnoreReturnValue
        public final Builder maxPillarAfterHoursTime(Optional<? extends Duration> maxPillarAfterHoursTime) {
            checkNotIsSet(maxPillarAfterHoursTimeIsSet(), "maxPillarAfterHoursTime");
            this.maxPillarAfterHoursTime = maxPillarAfterHoursTime.orElse(null);
            optBits |= 0x1L << 14;
            return this;
        }

        /**
         * Sets the value for the {@code maxDriveTimeFirstNode} attribute.
         * @param maxDriveTimeFirstNode The value for maxDriveTimeFirstNode
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @CanIgnoreReturnValue
        public final Builder maxDriveTimeFirstNode(Duration maxDriveTimeFirstNode) {
            checkNotIsSet(maxDriveTimeFirstNodeIsSet(), "maxDriveTimeFirstNode");
            this.maxDriveTimeFirstNode = Objects.requireNonNull(maxDriveTimeFirstNode, "maxDriveTimeFirstNode");
            optBits |= 0x1L << 15;
            return this;
        }

        /**
         * Sets or clears the value for the {@code maxDriveTimeFirstNode} attribute.
         * @param maxDriveTimeFirstNode The optional value for maxDriveTimeFirstNode
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("maxDriveTimeFirstNode")
        @JsonFormat(shape = JsonFormat.Shape.STRING)
        @CanIgnoreReturnValue
        public final Builder maxDriveTimeFirstNode(Optional<? extends Duration> maxDriveTimeFirstNode) {
            checkNotIsSet(maxDriveTimeFirstNodeIsSet(), "maxDriveTimeFirstNode");
            this.maxDriveTimeFirstNode = maxDriveTimeFirstNode.orElse(null);
            optBits |= 0x1L << 15;
            return this;
        }

        /**
         * Sets the value for the {@code maxDriveDistanceFirstNode} attribute.
         * @param maxDriveDistanceFirstNode The value for maxDriveDistanceFirstNode
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @CanIgnoreReturnValue
        public final Builder maxDriveDistanceFirstNode(Quantity<Length> maxDriveDistanceFirstNode) {
            checkNotIsSet(maxDriveDistanceFirstNodeIsSet(), "maxDriveDistanceFirstNode");
            this.maxDriveDistanceFirstNode = Objects.requireNonNull(maxDriveDistanceFirstNode, "maxDriveDistanceFirstNode");
            optBits |= 0x1L << 16;
            return this;
        }

        /**
         * Sets or clears the value for the {@code maxDriveDistanceFirstNode} attribute.
         * @param maxDriveDistanceFirstNode The optional value for maxDriveDistanceFirstNode
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("maxDriveDistanceFirstNode")
        @CanIgnoreReturnValue
        public final Builder maxDriveDistanceFirstNode(Optional<? extends Quantity<Length>> maxDriveDistanceFirstNode) {
            checkNotIsSet(maxDriveDistanceFirstNodeIsSet(), "maxDriveDistanceFirstNode");
            this.maxDriveDistanceFirstNode = maxDriveDistanceFirstNode.orElse(null);
            optBits |= 0x1L << 16;
            return this;
        }

        /**
         * Sets the value for the {@code maxDriveTimeLastNode} attribute.
         * @param maxDriveTimeLastNode The value for maxDriveTimeLastNode
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @CanIgnoreReturnValue
        public final Builder maxDriveTimeLastNode(Duration maxDriveTimeLastNode) {
            checkNotIsSet(maxDriveTimeLastNodeIsSet(), "maxDriveTimeLastNode");
            this.maxDriveTimeLastNode = Objects.requireNonNull(maxDriveTimeLastNode, "maxDriveTimeLastNode");
            optBits |= 0x1L << 17;
            return this;
        }

        /**
         * Sets or clears the value for the {@code maxDriveTimeLastNode} attribute.
         * @param maxDriveTimeLastNode The optional value for maxDriveTimeLastNode
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("maxDriveTimeLastNode")
        @JsonFormat(shape = JsonFormat.Shape.STRING)
        @CanIgnoreReturnValue
        public final Builder maxDriveTimeLastNode(Optional<? extends Duration> maxDriveTimeLastNode) {
            checkNotIsSet(maxDriveTimeLastNodeIsSet(), "maxDriveTimeLastNode");
            this.maxDriveTimeLastNode = maxDriveTimeLastNode.orElse(null);
            optBits |= 0x1L << 17;
            return this;
        }

        /**
         * Sets the value for the {@code maxDriveDistanceLastNode} attribute.
         * @param maxDriveDistanceLastNode The value for maxDriveDistanceLastNode
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @CanIgnoreReturnValue
        public final Builder maxDriveDistanceLastNode(Quantity<Length> maxDriveDistanceLastNode) {
            checkNotIsSet(maxDriveDistanceLastNodeIsSet(), "maxDriveDistanceLastNode");
            this.maxDriveDistanceLastNode = Objects.requireNonNull(maxDriveDistanceLastNode, "maxDriveDistanceLastNode");
            optBits |= 0x1L << 18;
            return this;
        }

        /**
         * Sets or clears the value for the {@code maxDriveDistanceLastNode} attribute.
         * @param maxDriveDistanceLastNode The optional value for maxDriveDistanceLastNode
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("maxDriveDistanceLastNode")
        @CanIgnoreReturnValue
        public final Builder maxDriveDistanceLastNode(Optional<? extends Quantity<Length>> maxDriveDistanceLastNode) {
            checkNotIsSet(maxDriveDistanceLastNodeIsSet(), "maxDriveDistanceLastNode");
            this.maxDriveDistanceLastNode = maxDriveDistanceLastNode.orElse(null);
            optBits |= 0x1L << 18;
            return this;
        }

        /**
         * Sets the {@code kilometerCost} attribute.
         * @param kilometerCost The value for kilometerCost 
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("kilometerCost")
        @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultDouble1Filter.class)
        @CanIgnoreReturnValue
        public final Builder kilometerCost(double kilometerCost) {
            checkNotIsSet(kilometerCostIsSet(), "kilometerCost");
            this.kilometerCost = kilometerCost;
            optBits |= 0x1L << 19;
            return this;
        }

        /**
         * Sets the {@code hourCost} attribute.
         * @param hourCost The value for hourCost 
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("hourCost")
        @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultDouble1Filter.class)
        @CanIgnoreReturnValue
        public final Builder hourCost(double hourCost) {
            checkNotIsSet(hourCostIsSet(), "hourCost");
            this.hourCost = hourCost;
            optBits |= 0x1L << 20;
            return this;
        }

        /**
         * Sets the {@code productionHourCost} attribute.
         * @param productionHourCost The value for productionHourCost 
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("productionHourCost")
        @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultDouble0Filter.class)
        @CanIgnoreReturnValue
        public final Builder productionHourCost(double productionHourCost) {
            checkNotIsSet(productionHourCostIsSet(), "productionHourCost");
            this.productionHourCost = productionHourCost;
            optBits |= 0x1L << 21;
            return this;
        }

        /**
         * Sets the {@code fixCost} attribute.
         * @param fixCost The value for fixCost 
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("fixCost")
        @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultDouble0Filter.class)
        @CanIgnoreReturnValue
        public final Builder fixCost(double fixCost) {
            checkNotIsSet(fixCostIsSet(), "fixCost");
            this.fixCost = fixCost;
            optBits |= 0x1L << 22;
            return this;
        }

        /**
         * Sets the {@code preWorkDrivingTime} attribute.
         * @param preWorkDrivingTime The value for preWorkDrivingTime 
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("preWorkDrivingTime")
        @JsonFormat(shape = JsonFormat.Shape.STRING)
        @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultDurationZeroFilter.class)
        @CanIgnoreReturnValue
        public final Builder preWorkDrivingTime(Duration preWorkDrivingTime) {
            checkNotIsSet(preWorkDrivingTimeIsSet(), "preWorkDrivingTime");
            this.preWorkDrivingTime = Objects.requireNonNull(preWorkDrivingTime, "preWorkDrivingTime");
            optBits |= 0x1L << 23;
            return this;
        }

        /**
         * Sets the {@code isReductionTimeIncludedInTotalWorkingTime} attribute.
         * @param isReductionTimeIncludedInTotalWorkingTime The value for isReductionTimeIncludedInTotalWorkingTime 
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("isReductionTimeIncludedInTotalWorkingTime")
        @CanIgnoreReturnValue
        public final Builder isReductionTimeIncludedInTotalWorkingTime(boolean isReductionTimeIncludedInTotalWorkingTime) {
            checkNotIsSet(isReductionTimeIncludedInTotalWorkingTimeIsSet(), "isReductionTimeIncludedInTotalWorkingTime");
            this.isReductionTimeIncludedInTotalWorkingTime = isReductionTimeIncludedInTotalWorkingTime;
            optBits |= 0x1L << 24;
            return this;
        }

        /**
         * Sets the {@code isReductionTimeOnlyUsedForDriving} attribute.
         * @param isReductionTimeOnlyUsedForDriving The value for isReductionTimeOnlyUsedForDriving 
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("isReductionTimeOnlyUsedForDriving")
        @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultBooleanTrueFilter.class)
        @CanIgnoreReturnValue
        public final Builder isReductionTimeOnlyUsedForDriving(boolean isReductionTimeOnlyUsedForDriving) {
            checkNotIsSet(isReductionTimeOnlyUsedForDrivingIsSet(), "isReductionTimeOnlyUsedForDriving");
            this.isReductionTimeOnlyUsedForDriving = isReductionTimeOnlyUsedForDriving;
            optBits |= 0x1L << 25;
            return this;
        }

        /**
         * Sets the {@code skillEfficiencyFactor} attribute.
         * @param skillEfficiencyFactor The value for skillEfficiencyFactor 
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("skillEfficiencyFactor")
        @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultDouble1Filter.class)
        @CanIgnoreReturnValue
        public final Builder skillEfficiencyFactor(double skillEfficiencyFactor) {
            checkNotIsSet(skillEfficiencyFactorIsSet(), "skillEfficiencyFactor");
            this.skillEfficiencyFactor = skillEfficiencyFactor;
            optBits |= 0x1L << 26;
            return this;
        }

        /**
         * Sets the {@code acceptableOvertime} attribute.
         * @param acceptableOvertime The value for acceptableOvertime 
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("acceptableOvertime")
        @JsonFormat(shape = JsonFormat.Shape.STRING)
        @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultDurationMinus1SecondFilter.class)
        @CanIgnoreReturnValue
        public final Builder acceptableOvertime(Duration acceptableOvertime) {
            checkNotIsSet(acceptableOvertimeIsSet(), "acceptableOvertime");
            this.acceptableOvertime = Objects.requireNonNull(acceptableOvertime, "acceptableOvertime");
            optBits |= 0x1L << 27;
            return this;
        }

        /**
         * Sets the {@code strictOvertime} attribute.
         * @param strictOvertime The value for strictOvertime 
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("strictOvertime")
        @JsonFormat(shape = JsonFormat.Shape.STRING)
        @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultDurationMinus1SecondFilter.class)
        @CanIgnoreReturnValue
        public final Builder strictOvertime(Duration strictOvertime) {
            checkNotIsSet(strictOvertimeIsSet(), "strictOvertime");
            this.strictOvertime = Objects.requireNonNull(strictOvertime, "strictOvertime");
            optBits |= 0x1L << 28;
            return this;
        }

        /**
         * Sets the {@code acceptableOverdistance} attribute.
         * @param acceptableOverdistance The value for acceptableOverdistance 
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("acceptableOverdistance")
        @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultQuantityValueMinus1Filter.class)
        @CanIgnoreReturnValue
        public final Builder acceptableOverdistance(Quantity<Length> acceptableOverdistance) {
            checkNotIsSet(acceptableOverdistanceIsSet(), "acceptableOverdistance");
            this.acceptableOverdistance = Objects.requireNonNull(acceptableOverdistance, "acceptableOverdistance");
            optBits |= 0x1L << 29;
            return this;
        }

        /**
         * Sets the {@code strictOverdistance} attribute.
         * @param strictOverdistance The value for strictOverdistance 
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("strictOverdistance")
        @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultQuantityValueMinus1Filter.class)
        @CanIgnoreReturnValue
        public final Builder strictOverdistance(Quantity<Length> strictOverdistance) {
            checkNotIsSet(strictOverdistanceIsSet(), "strictOverdistance");
            this.strictOverdistance = Objects.requireNonNull(strictOverdistance, "strictOverdistance");
            optBits |= 0x1L << 30;
            return this;
        }

        /**
         * Sets the {@code averageSpeed} attribute.
         * @param averageSpeed The value for averageSpeed 
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("averageSpeed")
        @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultDouble22Filter.class)
        @CanIgnoreReturnValue
        public final Builder averageSpeed(double averageSpeed) {
            checkNotIsSet(averageSpeedIsSet(), "averageSpeed");
            this.averageSpeed = averageSpeed;
            optBits |= 0x1L << 31;
            return this;
        }

        /**
         * Adds one element to the {@code qualifications} list.
         * @param element A qualifications element
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @CanIgnoreReturnValue
        public final Builder addQualifications(Qualification element) {
            qualifications.add(element);
            return this;
        }

        /**
         * Adds elements to the {@code qualifications} list.
         * @param elements An array of qualifications elements
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @CanIgnoreReturnValue
        public final Builder addQualifications(Qualification... elements) {
            qualifications.add(elements);
            return this;
        }


        /**
         * Adds all elements to the {@code qualifications} list.
         * @param elements An iterable of qualifications elements
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("qualifications")
        @CanIgnoreReturnValue
        public final Builder addAllQualifications(Iterable<? extends Qualification> elements) {
            qualifications.addAll(elements);
            return this;
        }

        /**
         * Sets the {@code constraints} attribute.
         * @param constraints The value for constraints 
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("constraints")
        @CanIgnoreReturnValue
        public final Builder constraints(List<Constraint> constraints) {
            checkNotIsSet(constraintsIsSet(), "constraints");
            this.constraints = Objects.requireNonNull(constraints, "constraints");
            optBits |= 0x1L << 32;
            return this;
        }

        /**
         * Sets the {@code connectionTimeEfficiencyFactor} attribute.
         * @param connectionTimeEfficiencyFactor The value for connectionTimeEfficiencyFactor 
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("connectionTimeEfficiencyFactor")
        @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultDouble1Filter.class)
        @CanIgnoreReturnValue
        public final Builder connectionTimeEfficiencyFactor(double connectionTimeEfficiencyFactor) {
            checkNotIsSet(connectionTimeEfficiencyFactorIsSet(), "connectionTimeEfficiencyFactor");
            this.connectionTimeEfficiencyFactor = connectionTimeEfficiencyFactor;
            optBits |= 0x1L << 33;
            return this;
        }

        /**
         * Sets the value for the {@code co2emissionFactor} attribute.
         * @param co2emissionFactor The value for co2emissionFactor
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @CanIgnoreReturnValue
        public final Builder co2emissionFactor(double co2emissionFactor) {
            checkNotIsSet(co2emissionFactorIsSet(), "co2emissionFactor");
            this.co2emissionFactor = co2emissionFactor;
            optBits |= 0x1L << 34;
            return this;
        }

        /**
         * Sets or clears the value for the {@code co2emissionFactor} attribute.
         * @param co2emissionFactor The optional value for co2emissionFactor
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("co2emissionFactor")
        @CanIgnoreReturnValue
        public final Builder co2emissionFactor(Optional<Double> co2emissionFactor) {
            checkNotIsSet(co2emissionFactorIsSet(), "co2emissionFactor");
            this.co2emissionFactor = co2emissionFactor.orElse(null);
            optBits |= 0x1L << 34;
            return this;
        }

        /**
         * Sets the value for the {@code resourceDepot} attribute.
         * @param resourceDepot The value for resourceDepot
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @CanIgnoreReturnValue
        public final Builder resourceDepot(IResourceDepot resourceDepot) {
            checkNotIsSet(resourceDepotIsSet(), "resourceDepot");
            this.resourceDepot = Objects.requireNonNull(resourceDepot, "resourceDepot");
            optBits |= 0x1L << 35;
            return this;
        }

        /**
         * Sets or clears the value for the {@code resourceDepot} attribute.
         * @param resourceDepot The optional value for resourceDepot
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("resourceDepot")
        @CanIgnoreReturnValue
        public final Builder resourceDepot(Optional<? extends IResourceDepot> resourceDepot) {
            checkNotIsSet(resourceDepotIsSet(), "resourceDepot");
            this.resourceDepot = resourceDepot.orElse(null);
            optBits |= 0x1L << 35;
            return this;
        }

        /**
         * Sets the {@code overallVisitDurationEfficiency} attribute.
         * @param overallVisitDurationEfficiency The value for overallVisitDurationEfficiency 
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        @JsonProperty("overallVisitDurationEfficiency")
        @JsonInclude(value = JsonInclude.Include.CUSTOM, valueFilter = InlcusionFilter.DefaultDouble1Filter.class)
        @CanIgnoreReturnValue
        public final Builder overallVisitDurationEfficiency(double overallVisitDurationEfficiency) {
            checkNotIsSet(overallVisitDurationEfficiencyIsSet(), "overallVisitDurationEfficiency");
            this.overallVisitDurationEfficiency = overallVisitDurationEfficiency;
            optBits |= 0x1L << 36;
            return this;
        }

    }
}
