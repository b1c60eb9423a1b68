package com.valtavo.jopt.config.types;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.measure.Quantity;
import javax.measure.quantity.Length;

import org.immutables.value.Generated;

import tools.jackson.databind.annotation.JsonDeserialize;

@Schema(
        name = "Resource",
        description = "A mobile agent (vehicle, driver, technician) available to visit nodes. Defines a home position, "
                + "one or more working-hour windows with time/distance constraints, optional qualifications (skills), "
                + "an optional resource depot for pickup-and-delivery, connection efficiency factors, "
                + "overnight-stay policies, and route configuration (open/closed, alternate destination, return-to-start).")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
@JsonIgnoreProperties(ignoreUnknown = true)
@Generated(from = "AbstractOptimizationConfig.AbstractResource", generator = "Immutables")
@SuppressFBWarnings
public final class Resource extends AbstractOptimizationConfig.AbstractResource {
    private final boolean postFlexTimeOnlyOnOvertime;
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
    private final transient ImmutableMap<Instant, WorkingHours> workingHoursMap;
    private final double overallVisitDurationEfficiency;
    private final boolean isServiceHub;

    /*
     * Resolves default attribute values lazily during construction. A build stage of 0 means
     * not yet computed, -1 means computation in progress (used to detect initializer cycles)
     * and 1 means the value is available.
     */
    @Generated(from = "AbstractOptimizationConfig.AbstractResource", generator = "Immutables")
    private final class InitShim {
        private byte postFlexTimeOnlyOnOvertimeBuildStage = 0;
        private boolean postFlexTimeOnlyOnOvertime;
        private byte kilometerCostBuildStage = 0;
        private double kilometerCost;
        private byte hourCostBuildStage = 0;
        private double hourCost;
        private byte productionHourCostBuildStage = 0;
        private double productionHourCost;
        private byte fixCostBuildStage = 0;
        private double fixCost;
        private byte preWorkDrivingTimeBuildStage = 0;
        private Duration preWorkDrivingTime;
        private byte isReductionTimeIncludedInTotalWorkingTimeBuildStage = 0;
        private boolean isReductionTimeIncludedInTotalWorkingTime;
        private byte isReductionTimeOnlyUsedForDrivingBuildStage = 0;
        private boolean isReductionTimeOnlyUsedForDriving;
        private byte skillEfficiencyFactorBuildStage = 0;
        private double skillEfficiencyFactor;
        private byte acceptableOvertimeBuildStage = 0;
        private Duration acceptableOvertime;
        private byte strictOvertimeBuildStage = 0;
        private Duration strictOvertime;
        private byte acceptableOverdistanceBuildStage = 0;
        private Quantity<Length> acceptableOverdistance;
        private byte strictOverdistanceBuildStage = 0;
        private Quantity<Length> strictOverdistance;
        private byte averageSpeedBuildStage = 0;
        private double averageSpeed;
        private byte constraintsBuildStage = 0;
        private List<Constraint> constraints;
        private byte connectionTimeEfficiencyFactorBuildStage = 0;
        private double connectionTimeEfficiencyFactor;
        private byte workingHoursMapBuildStage = 0;
        private ImmutableMap<Instant, WorkingHours> workingHoursMap;
        private byte overallVisitDurationEfficiencyBuildStage = 0;
        private double overallVisitDurationEfficiency;
        private byte isServiceHubBuildStage = 0;
        private boolean isServiceHub;

        boolean postFlexTimeOnlyOnOvertime() {
            if (postFlexTimeOnlyOnOvertimeBuildStage == -1) {
                throw new IllegalStateException(formatInitCycleMessage());
            }
            if (postFlexTimeOnlyOnOvertimeBuildStage == 0) {
                postFlexTimeOnlyOnOvertimeBuildStage = -1;
                postFlexTimeOnlyOnOvertime = Resource.super.postFlexTimeOnlyOnOvertime();
                postFlexTimeOnlyOnOvertimeBuildStage = 1;
            }
            return postFlexTimeOnlyOnOvertime;
        }

        void postFlexTimeOnlyOnOvertime(boolean postFlexTimeOnlyOnOvertime) {
            this.postFlexTimeOnlyOnOvertime = postFlexTimeOnlyOnOvertime;
            postFlexTimeOnlyOnOvertimeBuildStage = 1;
        }

        double kilometerCost() {
            if (kilometerCostBuildStage == -1) {
                throw new IllegalStateException(formatInitCycleMessage());
            }
            if (kilometerCostBuildStage == 0) {
                kilometerCostBuildStage = -1;
                kilometerCost = Resource.super.kilometerCost();
                kilometerCostBuildStage = 1;
            }
            return kilometerCost;
        }

        void kilometerCost(double kilometerCost) {
            this.kilometerCost = kilometerCost;
            kilometerCostBuildStage = 1;
        }

        double hourCost() {
            if (hourCostBuildStage == -1) {
                throw new IllegalStateException(formatInitCycleMessage());
            }
            if (hourCostBuildStage == 0) {
                hourCostBuildStage = -1;
                hourCost = Resource.super.hourCost();
                hourCostBuildStage = 1;
            }
            return hourCost;
        }

        void hourCost(double hourCost) {
            this.hourCost = hourCost;
            hourCostBuildStage = 1;
        }

        double productionHourCost() {
            if (productionHourCostBuildStage == -1) {
                throw new IllegalStateException(formatInitCycleMessage());
            }
            if (productionHourCostBuildStage == 0) {
                productionHourCostBuildStage = -1;
                productionHourCost = Resource.super.productionHourCost();
                productionHourCostBuildStage = 1;
            }
            return productionHourCost;
        }

        void productionHourCost(double productionHourCost) {
            this.productionHourCost = productionHourCost;
            productionHourCostBuildStage = 1;
        }

        double fixCost() {
            if (fixCostBuildStage == -1) {
                throw new IllegalStateException(formatInitCycleMessage());
            }
            if (fixCostBuildStage == 0) {
                fixCostBuildStage = -1;
                fixCost = Resource.super.fixCost();
                fixCostBuildStage = 1;
            }
            return fixCost;
        }

        void fixCost(double fixCost) {
            this.fixCost = fixCost;
            fixCostBuildStage = 1;
        }

        Duration preWorkDrivingTime() {
            if (preWorkDrivingTimeBuildStage == -1) {
                throw new IllegalStateException(formatInitCycleMessage());
            }
            if (preWorkDrivingTimeBuildStage == 0) {
                preWorkDrivingTimeBuildStage = -1;
                preWorkDrivingTime = Objects.requireNonNull(Resource.super.preWorkDrivingTime(), "preWorkDrivingTime");
                preWorkDrivingTimeBuildStage = 1;
            }
            return preWorkDrivingTime;
        }

        void preWorkDrivingTime(Duration preWorkDrivingTime) {
            this.preWorkDrivingTime = preWorkDrivingTime;
            preWorkDrivingTimeBuildStage = 1;
        }

        boolean isReductionTimeIncludedInTotalWorkingTime() {
            if (isReductionTimeIncludedInTotalWorkingTimeBuildStage == -1) {
                throw new IllegalStateException(formatInitCycleMessage());
            }
            if (isReductionTimeIncludedInTotalWorkingTimeBuildStage == 0) {
                isReductionTimeIncludedInTotalWorkingTimeBuildStage = -1;
                isReductionTimeIncludedInTotalWorkingTime = Resource.super.isReductionTimeIncludedInTotalWorkingTime();
                isReductionTimeIncludedInTotalWorkingTimeBuildStage = 1;
            }
            return isReductionTimeIncludedInTotalWorkingTime;
        }

        void isReductionTimeIncludedInTotalWorkingTime(boolean isReductionTimeIncludedInTotalWorkingTime) {
            this.isReductionTimeIncludedInTotalWorkingTime = isReductionTimeIncludedInTotalWorkingTime;
            isReductionTimeIncludedInTotalWorkingTimeBuildStage = 1;
        }

        boolean isReductionTimeOnlyUsedForDriving() {
            if (isReductionTimeOnlyUsedForDrivingBuildStage == -1) {
                throw new IllegalStateException(formatInitCycleMessage());
            }
            if (isReductionTimeOnlyUsedForDrivingBuildStage == 0) {
                isReductionTimeOnlyUsedForDrivingBuildStage = -1;
                isReductionTimeOnlyUsedForDriving = Resource.super.isReductionTimeOnlyUsedForDriving();
                isReductionTimeOnlyUsedForDrivingBuildStage = 1;
            }
            return isReductionTimeOnlyUsedForDriving;
        }

        void isReductionTimeOnlyUsedForDriving(boolean isReductionTimeOnlyUsedForDriving) {
            this.isReductionTimeOnlyUsedForDriving = isReductionTimeOnlyUsedForDriving;
            isReductionTimeOnlyUsedForDrivingBuildStage = 1;
        }

        double skillEfficiencyFactor() {
            if (skillEfficiencyFactorBuildStage == -1) {
                throw new IllegalStateException(formatInitCycleMessage());
            }
            if (skillEfficiencyFactorBuildStage == 0) {
                skillEfficiencyFactorBuildStage = -1;
                skillEfficiencyFactor = Resource.super.skillEfficiencyFactor();
                skillEfficiencyFactorBuildStage = 1;
            }
            return skillEfficiencyFactor;
        }

        void skillEfficiencyFactor(double skillEfficiencyFactor) {
            this.skillEfficiencyFactor = skillEfficiencyFactor;
            skillEfficiencyFactorBuildStage = 1;
        }

        Duration acceptableOvertime() {
            if (acceptableOvertimeBuildStage == -1) {
                throw new IllegalStateException(formatInitCycleMessage());
            }
            if (acceptableOvertimeBuildStage == 0) {
                acceptableOvertimeBuildStage = -1;
                acceptableOvertime = Objects.requireNonNull(Resource.super.acceptableOvertime(), "acceptableOvertime");
                acceptableOvertimeBuildStage = 1;
            }
            return acceptableOvertime;
        }

        void acceptableOvertime(Duration acceptableOvertime) {
            this.acceptableOvertime = acceptableOvertime;
            acceptableOvertimeBuildStage = 1;
        }

        Duration strictOvertime() {
            if (strictOvertimeBuildStage == -1) {
                throw new IllegalStateException(formatInitCycleMessage());
            }
            if (strictOvertimeBuildStage == 0) {
                strictOvertimeBuildStage = -1;
                strictOvertime = Objects.requireNonNull(Resource.super.strictOvertime(), "strictOvertime");
                strictOvertimeBuildStage = 1;
            }
            return strictOvertime;
        }

        void strictOvertime(Duration strictOvertime) {
            this.strictOvertime = strictOvertime;
            strictOvertimeBuildStage = 1;
        }

        Quantity<Length> acceptableOverdistance() {
            if (acceptableOverdistanceBuildStage == -1) {
                throw new IllegalStateException(formatInitCycleMessage());
            }
            if (acceptableOverdistanceBuildStage == 0) {
                acceptableOverdistanceBuildStage = -1;
                acceptableOverdistance = Objects.requireNonNull(Resource.super.acceptableOverdistance(),
                        "acceptableOverdistance");
                acceptableOverdistanceBuildStage = 1;
            }
            return acceptableOverdistance;
        }

        void acceptableOverdistance(Quantity<Length> acceptableOverdistance) {
            this.acceptableOverdistance = acceptableOverdistance;
            acceptableOverdistanceBuildStage = 1;
        }

        Quantity<Length> strictOverdistance() {
            if (strictOverdistanceBuildStage == -1) {
                throw new IllegalStateException(formatInitCycleMessage());
            }
            if (strictOverdistanceBuildStage == 0) {
                strictOverdistanceBuildStage = -1;
                strictOverdistance = Objects.requireNonNull(Resource.super.strictOverdistance(), "strictOverdistance");
                strictOverdistanceBuildStage = 1;
            }
            return strictOverdistance;
        }

        void strictOverdistance(Quantity<Length> strictOverdistance) {
            this.strictOverdistance = strictOverdistance;
            strictOverdistanceBuildStage = 1;
        }

        double averageSpeed() {
            if (averageSpeedBuildStage == -1) {
                throw new IllegalStateException(formatInitCycleMessage());
            }
            if (averageSpeedBuildStage == 0) {
                averageSpeedBuildStage = -1;
                averageSpeed = Resource.super.averageSpeed();
                averageSpeedBuildStage = 1;
            }
            return averageSpeed;
        }

        void averageSpeed(double averageSpeed) {
            this.averageSpeed = averageSpeed;
            averageSpeedBuildStage = 1;
        }

        List<Constraint> constraints() {
            if (constraintsBuildStage == -1) {
                throw new IllegalStateException(formatInitCycleMessage());
            }
            if (constraintsBuildStage == 0) {
                constraintsBuildStage = -1;
                constraints = Objects.requireNonNull(Resource.super.constraints(), "constraints");
                constraintsBuildStage = 1;
            }
            return constraints;
        }

        void constraints(List<Constraint> constraints) {
            this.constraints = constraints;
            constraintsBuildStage = 1;
        }

        double connectionTimeEfficiencyFactor() {
            if (connectionTimeEfficiencyFactorBuildStage == -1) {
                throw new IllegalStateException(formatInitCycleMessage());
            }
            if (connectionTimeEfficiencyFactorBuildStage == 0) {
                connectionTimeEfficiencyFactorBuildStage = -1;
                connectionTimeEfficiencyFactor = Resource.super.connectionTimeEfficiencyFactor();
                connectionTimeEfficiencyFactorBuildStage = 1;
            }
            return connectionTimeEfficiencyFactor;
        }

        void connectionTimeEfficiencyFactor(double connectionTimeEfficiencyFactor) {
            this.connectionTimeEfficiencyFactor = connectionTimeEfficiencyFactor;
            connectionTimeEfficiencyFactorBuildStage = 1;
        }

        ImmutableMap<Instant, WorkingHours> workingHoursMap() {
            if (workingHoursMapBuildStage == -1) {
                throw new IllegalStateException(formatInitCycleMessage());
            }
            if (workingHoursMapBuildStage == 0) {
                workingHoursMapBuildStage = -1;
                workingHoursMap = Objects.requireNonNull(Resource.super.workingHoursMap(), "workingHoursMap");
                workingHoursMapBuildStage = 1;
            }
            return workingHoursMap;
        }

        double overallVisitDurationEfficiency() {
            if (overallVisitDurationEfficiencyBuildStage == -1) {
                throw new IllegalStateException(formatInitCycleMessage());
            }
            if (overallVisitDurationEfficiencyBuildStage == 0) {
                overallVisitDurationEfficiencyBuildStage = -1;
                overallVisitDurationEfficiency = Resource.super.overallVisitDurationEfficiency();
                overallVisitDurationEfficiencyBuildStage = 1;
            }
            return overallVisitDurationEfficiency;
        }

        void overallVisitDurationEfficiency(double overallVisitDurationEfficiency) {
            this.overallVisitDurationEfficiency = overallVisitDurationEfficiency;
            overallVisitDurationEfficiencyBuildStage = 1;
        }

        boolean isServiceHub() {
            if (isServiceHubBuildStage == -1) {
                throw new IllegalStateException(formatInitCycleMessage());
            }
            if (isServiceHubBuildStage == 0) {
                isServiceHubBuildStage = -1;
                isServiceHub = Resource.super.isServiceHub();
                isServiceHubBuildStage = 1;
            }
            return isServiceHub;
        }

        void isServiceHub(boolean isServiceHub) {
            this.isServiceHub = isServiceHub;
            isServiceHubBuildStage = 1;
        }

        private String formatInitCycleMessage() {
            List<String> attributes = new ArrayList<>();
            if (postFlexTimeOnlyOnOvertimeBuildStage == -1) {
                attributes.add("postFlexTimeOnlyOnOvertime");
            }
            if (kilometerCostBuildStage == -1) {
                attributes.add("kilometerCost");
            }
            if (hourCostBuildStage == -1) {
                attributes.add("hourCost");
            }
            if (productionHourCostBuildStage == -1) {
                attributes.add("productionHourCost");
            }
            if (fixCostBuildStage == -1) {
                attributes.add("fixCost");
            }
            if (preWorkDrivingTimeBuildStage == -1) {
                attributes.add("preWorkDrivingTime");
            }
            if (isReductionTimeIncludedInTotalWorkingTimeBuildStage == -1) {
                attributes.add("isReductionTimeIncludedInTotalWorkingTime");
            }
            if (isReductionTimeOnlyUsedForDrivingBuildStage == -1) {
                attributes.add("isReductionTimeOnlyUsedForDriving");
            }
            if (skillEfficiencyFactorBuildStage == -1) {
                attributes.add("skillEfficiencyFactor");
            }
            if (acceptableOvertimeBuildStage == -1) {
                attributes.add("acceptableOvertime");
            }
            if (strictOvertimeBuildStage == -1) {
                attributes.add("strictOvertime");
            }
            if (acceptableOverdistanceBuildStage == -1) {
                attributes.add("acceptableOverdistance");
            }
            if (strictOverdistanceBuildStage == -1) {
                attributes.add("strictOverdistance");
            }
            if (averageSpeedBuildStage == -1) {
                attributes.add("averageSpeed");
            }
            if (constraintsBuildStage == -1) {
                attributes.add("constraints");
            }
            if (connectionTimeEfficiencyFactorBuildStage == -1) {
                attributes.add("connectionTimeEfficiencyFactor");
            }
            if (workingHoursMapBuildStage == -1) {
                attributes.add("workingHoursMap");
            }
            if (overallVisitDurationEfficiencyBuildStage == -1) {
                attributes.add("overallVisitDurationEfficiency");
            }
            if (isServiceHubBuildStage == -1) {
                attributes.add("isServiceHub");
            }
            return "Cannot build Resource, attribute initializers form cycle " + attributes;
        }
    }

    @Generated(from = "AbstractOptimizationConfig.AbstractResource", generator = "Immutables")
    @Deprecated
    @JsonDeserialize
    static final class Json extends AbstractOptimizationConfig.AbstractResource {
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
        ResourceType _type;
        @JsonIgnore
        @Nullable
        Position _position;
        @JsonIgnore
        @Nullable
        List<WorkingHours> _workingHours = ImmutableList.of();
        @JsonIgnore
        @Nullable
        Duration _maxTime;
        @JsonIgnore
        @Nullable
        Quantity<Length> _maxDistance;
        @JsonIgnore
        @Nullable
        Optional<Position> _destinationPosition = Optional.empty();
        @JsonIgnore
        boolean destinationPositionIsSet;
        @JsonIgnore
        @Nullable
        Optional<StayOutDefinition> _stayOutDefinition = Optional.empty();
        @JsonIgnore
        boolean stayOutDefinitionIsSet;
        @JsonIgnore
        @Nullable
        Optional<StayOutCycleDefinition> _stayOutCycleDefinition = Optional.empty();
        @JsonIgnore
        boolean stayOutCycleDefinitionIsSet;
        @JsonIgnore
        @Nullable
        Optional<Duration> _stayOutPolicyTime = Optional.empty();
        @JsonIgnore
        boolean stayOutPolicyTimeIsSet;
        @JsonIgnore
        @Nullable
        Optional<Quantity<Length>> _stayOutPolicyDistance = Optional.empty();
        @JsonIgnore
        boolean stayOutPolicyDistanceIsSet;
        @JsonIgnore
        @Nullable
        List<Double> _capacity = ImmutableList.of();
        @JsonIgnore
        @Nullable
        List<Double> _initialLoad = ImmutableList.of();
        @JsonIgnore
        @Nullable
        List<Double> _minDegratedCapacity = ImmutableList.of();
        @JsonIgnore
        @Nullable
        List<Double> _capacityDegPerStop = ImmutableList.of();
        @JsonIgnore
        @Nullable
        Optional<StartReductionTimeDefinition> _startReductionTimeDefinition = Optional.empty();
        @JsonIgnore
        boolean startReductionTimeDefinitionIsSet;
        @JsonIgnore
        @Nullable
        Optional<StartReductionTimePillarDefinition> _startReductionTimePillarDefinition = Optional.empty();
        @JsonIgnore
        boolean startReductionTimePillarDefinitionIsSet;
    }
}
