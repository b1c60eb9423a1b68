/*
 * Declares what the optimization needs from a resource beyond the element and basic-resource
 * contracts: capacity, initial load and capacity degradation arrays, stay-out limits and return
 * policy, route-start reduction and post-work driving allowances, driving limits to the first and
 * last node, an optional depot, resource-level constraints, efficiency factors and a CO2 factor.
 * Getters that return Optional leave room for settings that were never given.
 */
package com.valtavo.jopt.member.unit.resource;

import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.condition.resource.IResourceLevelConstraint;
import com.valtavo.jopt.member.unit.pnd.depot.resource.IResourceDepot;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;
import java.util.Optional;

import javax.measure.Quantity;
import javax.measure.quantity.Length;

/**
 * 
 * Interface for OptimizationResource
 */
public interface IResource extends IOptimizationElement, IBasicResource {
    


    double[] getCapacity();
    void addCapacity(double load);
    void setInitialLoad(double[] incomingLoad);
    void setCapacity(double[] capacity);
    /**
     * Sets capacity together with the degraded-capacity and per-event degradation arrays in one
     * call; the latter two can also be set separately through setMinimalDegratedCapacity and
     * setCapacityDegradationPerStop.
     */
    void setCapacity(double[] capacity, double[] degratedCapacity, double[] capaDegradationPerEvent);

    double[] getInitialLoad();

    int getMaxTotalStaysOut();

    int getMaxStaysOutInRow();

    int getMinRecoverHours();

    Optional<Duration> getStayOutCycle();

    Optional<LocalDate> getStayOutCycleStart();

    /**
     * Takes the stay-out return limits as a length quantity and a duration; the deprecated
     * overload further down takes plain doubles instead.
     */
    void setStayOutPolicy(Quantity<Length> maxDrivingDistance, Duration maxDrivingTime);

    void setStayOutPolicyReturnTimeActive(boolean max_driving_time_policy_active);

    void setStayOutPolicyReturnDistanceActive(boolean max_driving_distance_policy_active);

    boolean isStayOutPolicyReturnTimeActive();

    boolean isStayOutPolicyReturnDistanceActive();

    void setStayOutPolicyReturnTime(Duration duration);

    void setStayOutPolicyReturnDistance(Quantity<Length> distance);

    double getConnectionTimeEfficiencyFactor();
    
    void setConnectionTimeEfficiencyFactor(double assignToVisitCapaEfficiency);

    @Deprecated
    boolean setMaxFlexPreWorkingHoursDrvingTime(Duration flexPreStart);

    Optional<Long> getMaxRouteStartReductionTimeMillis();

    Optional<Boolean> isReductionTimeIncludedInWorkingTime();

    Optional<Boolean> isReductionTimeOnlyUsedForDriving();

    Optional<Long> getMaxRouteStartReductionTimeMillisPillar();

    Optional<Boolean> isReductionTimeOnlyUsedForDrivingPillar();

    /**
     * The Pillar-suffixed methods keep a reduction-time setting apart from the route-start one,
     * each read back through its own Optional getter.
     */
    boolean setMaxRouteStartReductionTime(Duration time, boolean isRelativeToWorkingTime);

    boolean setMaxRouteStartReductionTimePillar(Duration time, boolean isRelativeToWorkingTime);

    void setReductionTimeIsIncludedInWorkingTime(boolean flexPasBeforeStart);

    boolean setMaxPillarAfterHoursTime(Duration time);

    Optional<Long> getMaxPillarAfterHoursTime();

    /**
     * The three limits given here are read back by getMaxTotalStaysOut, getMaxStaysOutInRow and
     * getMinRecoverHours.
     */
    void setStaysOut(int maxTotalStaysOut, int maxStaysOutInRow, int minCountinuousRecoverHours);

    /**
     * Both values are read back as Optionals through getStayOutCycle and getStayOutCycleStart,
     * which can be empty.
     */
    void setStayOutCycleDefinition(Duration cycleTime, LocalDate cycleStartDate);

    void setStayOutPolicyActive(boolean activeStatus);

    @Deprecated
    void setStayOutPolicy(double stayOutPolicyMinDistance, double stayOutPolicyMinTime);

    double getStayOutPolicyMinDistance();

    double getStayOutPolicyMinTime();

    Optional<Long> getMaxFreePostWorkDrivingTerminationTimeMillis();

    void setMaxFreePostWorkDrivingTerminationTime(Duration postWorkDuration);

    /**
     * The flag given here is what isOnlyApplyFreePostWorkDrivingOnOvertime reports; the
     * one-argument overload takes no such flag.
     */
    void setMaxFreePostWorkDrivingTerminationTime(Duration postWorkDuration, boolean onlyUseOnOvertime);

    Optional<Boolean> isOnlyApplyFreePostWorkDrivingOnOvertime();

    Duration getStayOutPolicyReturnTime();

    Quantity<Length> getStayOutPolicyReturnDistance();

    void addConstraint(IResourceLevelConstraint constraint);

    List<IResourceLevelConstraint> getConstraints();


    void setMaxDrivingDistanceFirstNode(Quantity<Length> maxDistance);

    Optional<Quantity<Length>> getMaxDrivingDistanceFirstNode();

    void setMaxDrivingDistanceLastNode(Quantity<Length> maxDistance);
    
    Optional<Quantity<Length>> getMaxDrivingDistanceLastNode();

    void setMaxDrivingTimeFirstNode(Duration maxTime);
    
    Optional<Duration> getMaxDrivingTimeFirstNode();

    void setMaxDrivingTimeLastNode(Duration maxTime);

    Optional<Duration> getMaxDrivingTimeLastNode();


    void setResourceDepot(IResourceDepot resourceDepot);


    Optional<IResourceDepot> getResourceDepot();


    /**
     * ResourceComparators sorts by this value and falls back to fix cost only when two resources
     * both report exactly 1.0.
     */
    double getOverallVisitDurationEfficiencyFactor();


    boolean setOverallVisitDurationEfficiencyFactor(double efficiencyFactor);

    double[] getMinimalDegratedCapacity();

    double[] getCapacityDegradationPerStop();

    void setMinimalDegratedCapacity(double[] currentDegratedCapacity);

    void setCapacityDegradationPerStop(double[] capacityDegradation);

    void setAverageCO2EmissionFactor(double co2Factor);

    double getAverageCO2EmissionFactor();
}
