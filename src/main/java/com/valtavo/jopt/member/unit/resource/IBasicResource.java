package com.valtavo.jopt.member.unit.resource;

import com.valtavo.jopt.config.types.Position;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.condition.IQualification;

import java.time.Duration;
import java.util.Map;
import java.util.Optional;

import javax.measure.Quantity;
import javax.measure.quantity.Length;
import javax.measure.quantity.Speed;

/**
 * Comparable over resources; the sort order is fixed by the implementations.
 */
public interface IBasicResource extends IOptimizationElement, Comparable<IBasicResource> {
   
    @Deprecated
    public void setMaxHours(double maxHours);

    public void setMaxWorkingTime(Duration maxWorkingTime);
    
    public double getMaxHours();

    public void setMaxDistance(double maxDistance);

    public double getMaxDistance();

    public void setAvgSpeed(double avgSpeed);
    
    public double getAvgSpeed();

    public void setCost(double fixCost, double perkilometerCost, double perHourCost);

    @Deprecated
    public void setSkillEfficiencyFactor(double skillEfficiencyFactor);

    @Deprecated
    public double getSkillEfficiencyFactor();

    public void setDestinationLatitude(double destinationLatitude);

    public double getDestinationLatitude();

    public void setDestinationLongitude(double destinationLongitude);

    public double getDestinationLongitude();

    public void setAlternateDestination(boolean alternateDestination);   

    public boolean hasAlternateDestination();    

    /**
     * Superseded by setAcceptableOvertime, which takes a Duration; the getter still reports
     * seconds.
     */
    @Deprecated
    public void setAcceptableOvertimeSeconds(double acceptableOvertimeSeconds);

    public void setAcceptableOvertime(Duration acceptableOvertime);  
    
    /**
     * Reported in seconds as a double, whichever setter was used.
     */
    public double getAcceptableOvertimeSeconds();
       
    public void resetAcceptableOvertime();

    public void setStrictOvertimeLimit(Duration strictOvertimeLimit);   

    /**
     * Given as a Duration but read back in seconds.
     */
    public double getStrictOvertimeLimitSeconds();

    public void setAcceptableOverdistance(Quantity<Length> maxAcceptableOverdistance);

    /**
     * Given as a length quantity but read back as a plain number of metres.
     */
    public double getAcceptableOverdistanceMeter();

    public void setStrictOverdistanceLimit(Quantity<Length> strictOverdistanceLimit);
    
    public double getStrictOverdistanceLimitMeter();

    public double getPerKilometerCost();
    
    public double getPerHourCost();

    public boolean isEmptyAtEndOfRoute();

    public void setFixCost(double fixCost);

    public double getFixCost();

    public void setPerHourCost(double perHourCost);

    public void setPerKilometerCost(double perKilometerCost);

    public void addQualification(IQualification qualification);

    public Map<Class<? extends IQualification>, IQualification> getQualifications();   
    
    /**
     * Sets the flex time of the working hours.
     *
     * @param flexTime The time to add/substract as flex time (after/before regular working hours)
     * @return true if time was accepted and set, otherwise false
     */
    public boolean setFlexTime(Duration flexTime);

    /**
     * @return the working time flex time in milliseconds or an empty Optional
     * if no flex time was set.
     */
    public Optional<Long> getFlexTimeMillis();

    /**
     * Index of the destination in the distance matrix, separate from the start position.
     */
    public int getDestinationDistMatrixId();

    public void setMaxWorkingDistance(Quantity<Length> maxDistance);

    public void setAvgSpeed(Quantity<Speed> avgSpeed);

    public Quantity<Length> getMaxWorkingDistance();

    public Duration getMaxWorkingTime();

    public Quantity<Speed> getAverageSpeed();

    /**
     * Sets the destination position of the resource.
     */
    public void setDestinationPosition(Position pos);

    public Position getDestinationPosition();

    /**
     * Sets the cost per hour charged for work performed.
     * @param perHourProductionCost The cost per hour charged for work performed.
     */
    public void setPerHourProductionCost(double perHourProductionCost);

    /**
     * Returns the cost per hour charged for work performed.
     * @return The cost per hour charged for work performed.
     */
    public double getPerHourProductionCost();
    
    /**
     * Package-private in use only by name; interface methods are implicitly public either way.
     */
    void setIsServiceHub(boolean isServiceHub);

    boolean isServiceHub();
}
