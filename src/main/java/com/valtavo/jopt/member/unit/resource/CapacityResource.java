/*
 * Holds the per-resource settings that sit on top of the basic resource data kept by the
 * superclass. These cover overnight stay-out limits and cycles, stay-out return thresholds, route
 * start and end reduction times, first and last node drive limits, multi-dimensional capacity with
 * degradation and initial load, resource-level constraints, a depot, efficiency factors and a CO2
 * factor. Most optional getters turn a null field into an empty Optional, so an unset value can be
 * told apart from a real one. Capacity and initial load are coupled: setting either while the
 * other is empty also fills the other. Equality and hashing rest on the id.
 */
package com.valtavo.jopt.member.unit.resource;

import com.valtavo.jopt.config.types.Position;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.condition.resource.IResourceLevelConstraint;
import com.valtavo.jopt.member.unit.hours.IDutyHours;
import com.valtavo.jopt.member.unit.hours.IWorkingHours;
import com.valtavo.jopt.member.unit.hours.WorkingHours;
import com.valtavo.jopt.member.unit.pnd.depot.resource.IResourceDepot;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import javax.measure.Quantity;
import javax.measure.quantity.Length;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import tech.units.indriya.quantity.Quantities;
import tech.units.indriya.unit.Units;

/**
 * Class definition for resources to be used in the framework.
 */
public class CapacityResource extends AbstractBasicCapacityResource implements IResource
{

	private final static Logger logger = LogManager.getLogger(CapacityResource.class);
	
	private static final long serialVersionUID = -8456120240817294990L;

	/**
	 * Starts at -1 until setStaysOut is called, and getMaxTotalStaysOut returns it unchanged;
	 * staysOutInRow below follows the same pattern.
	 */
	int totalStaysOut = -1;
	
	int staysOutInRow = -1;
	
	/**
	 * setStaysOut only replaces this with positive values, so it stays at least 1.
	 */
	int minRecoverHours = 1;
	
	/**
	 * Ored into both isStayOutPolicyReturn...Active getters; every setter shown here only ever
	 * sets it to false.
	 */
	private boolean stayOutPolicyActive = false;
	private boolean stayOutPolicyReturnDistanceActive = false;
	private boolean stayOutPolicyReturnTimeActive = false;
	
	/**
	 * Both thresholds start at Double.MAX_VALUE until a stay-out policy setter stores a value in
	 * metres or seconds.
	 */
	private double stayOutPolicyMinDistanceMeter = Double.MAX_VALUE;
	private double stayOutPolicyMinTimeSeconds = Double.MAX_VALUE;
	
	/**
	 * The stay-out cycle and its start are serialized with the other properties.
	 */
	private Duration overnightStayCycleOptional = null;
	private LocalDate overnightStayCycleStartOptional = null;
	
	/**
	 * Whether this duration is null decides whether the two reduction-time flag getters return
	 * empty, even though the flags themselves have default values.
	 */
	private Duration maxRouteStartReductionTime = null;
	private boolean isReductionTimeIncludedInTotalWorkingTime = false;
	private boolean isOnlyUsedForDriving = true;
	
	private Duration maxRouteStartReductionTimePillar = null;
	private boolean isOnlyUsedForDrivingPillar = true;
	
	private Duration maxPillarEndOverTime = null;
	
	/**
	 * Whether this duration is null also decides whether isOnlyApplyFreePostWorkDrivingOnOvertime
	 * returns empty.
	 */
	private Duration nonPenalizedDrivingHomeOnOwnTimeDuration = null;
	private double connectionTimeEfficiencyFactor = 1.0;
	
	private List<IResourceLevelConstraint> constraints = new ArrayList<>();
	
	private Quantity<Length> maxDriveDistanceFirstNode;
	private Quantity<Length> maxDriveDistanceLastNode;
	
	private Duration maxDriveTimeFirstNode;
	private Duration maxDriveTimeLastNode;
	
	private IResourceDepot depot = null;
	
	private double overallVisitDurationEfficiencyFactor = 1.0;
	
	/**
	 * Default in kg CO2 per km, as the warning in setAverageCO2EmissionFactor states; the setter
	 * falls back to this same value.
	 */
	private double averageCo2emissionfactor = 0.377;
	
	private boolean postTimeReductionTimeOnlyOnOvertime = false;
	
	/**
	 * One entry per load dimension; the setters below keep the array references they are given and
	 * do not copy them.
	 */
	private double[] initialLoad = null;
	private double[] capacity = null;
	private double[] minDegratedCapacity = null;
	private double[] capacityDegPerStop = null;
	
	public CapacityResource()
	{
		super();
	}
	
    public CapacityResource(String resourceId, double latitude, double longitude, Duration maxTime, Quantity<Length> maxDistance, List<IWorkingHours> workingHours)
	{
		super(resourceId, latitude, longitude, maxTime, maxDistance, workingHours);
	}
    
    public CapacityResource(String resourceId, Position pos, Duration maxTime, Quantity<Length> maxDistance, List<IWorkingHours> workingHours)
    {
		super(resourceId, pos, maxTime, maxDistance, workingHours);
    }
	
	@SuppressWarnings("deprecation")
	@Deprecated
	public CapacityResource(String resourceId, double latitude, double longitude, double maxHours, double maxDistance, List<IDutyHours> workingHours)
	{
		super(resourceId, latitude, longitude, maxHours, maxDistance, workingHours);
	}
	
	@Deprecated
	public CapacityResource(String resourceId, double latitude, double longitude, double maxHours, double maxDistance, WorkingHours[] workingHours)
	{
		super(resourceId, latitude, longitude, maxHours, maxDistance, workingHours);
	}
	
	/**
	 * Sets the maximal working time after regular working hours to use on during route (end of working) to terminate ride.
	 */
	@Override
	public boolean setMaxPillarAfterHoursTime(Duration maxPillarEndOverTime)
	{
		// A null or negative duration is rejected with false and the previous value is kept; zero
		// is accepted.
		if(maxPillarEndOverTime == null || maxPillarEndOverTime.isNegative())
			return false;
		
		this.maxPillarEndOverTime = maxPillarEndOverTime;
		return true;
	}
	
	@Override
	public Optional<Long> getMaxPillarAfterHoursTime()
	{
		if(this.maxPillarEndOverTime == null)
			return Optional.empty();
		
		// Converted to milliseconds, e.g. 30 minutes gives 1800000.
		return Optional.of(this.maxPillarEndOverTime.toMillis());
	}

	@Override
	public void setReductionTimeIsIncludedInWorkingTime(boolean isIncludedInTotalWorkingTime)
	{
		this.isReductionTimeIncludedInTotalWorkingTime = isIncludedInTotalWorkingTime;
	}
	
	@Override
	public boolean setMaxRouteStartReductionTime(Duration maxRouteStartReductionTime, boolean isOnlyUsedForDriving)
	{
		if(maxRouteStartReductionTime == null || maxRouteStartReductionTime.isNegative())
			return false;
		
		this.maxRouteStartReductionTime = maxRouteStartReductionTime;
		// The flag is stored together with the duration, and its getter reports it only while a
		// duration is set.
		this.isOnlyUsedForDriving = isOnlyUsedForDriving;
		
		return true;
	}
	
	@Override
	public boolean setMaxRouteStartReductionTimePillar(Duration maxRouteStartReductionTime, boolean isOnlyUsedForDriving)
	{
		if(maxRouteStartReductionTime == null || maxRouteStartReductionTime.isNegative())
			return false;
		
		this.maxRouteStartReductionTimePillar = maxRouteStartReductionTime;
		this.isOnlyUsedForDrivingPillar = isOnlyUsedForDriving;
		
		return true;
	}
	
	@Override
	public Optional<Boolean> isReductionTimeOnlyUsedForDriving()
	{
		if(this.maxRouteStartReductionTime == null)
			return Optional.empty();
		
		return Optional.of(isOnlyUsedForDriving);
	}
	
	@Override
	public Optional<Boolean> isReductionTimeIncludedInWorkingTime()
	{
		if(this.maxRouteStartReductionTime == null)
			return Optional.empty();
		
		return Optional.of(isReductionTimeIncludedInTotalWorkingTime);
	}
	
	@Override
	public Optional<Long> getMaxRouteStartReductionTimeMillis()
	{
		if(this.maxRouteStartReductionTime == null)
			return Optional.empty();
		
		return Optional.of(this.maxRouteStartReductionTime.toMillis());
	}
	
	@Override
	public Optional<Boolean> isReductionTimeOnlyUsedForDrivingPillar()
	{
		if(this.maxRouteStartReductionTimePillar == null)
			return Optional.empty();
		
		return Optional.of(isOnlyUsedForDrivingPillar);
	}
	
	@Override
	public Optional<Long> getMaxRouteStartReductionTimeMillisPillar()
	{
		if(this.maxRouteStartReductionTimePillar == null)
			return Optional.empty();
		
		return Optional.of(this.maxRouteStartReductionTimePillar.toMillis());
	}
	
	@Override
	public void setMaxFreePostWorkDrivingTerminationTime(Duration nonPenalizedDrivingHomeOnOwnTimeDuration)
	{
		this.nonPenalizedDrivingHomeOnOwnTimeDuration = nonPenalizedDrivingHomeOnOwnTimeDuration;
	}
	
	@Override
	public void setMaxFreePostWorkDrivingTerminationTime(Duration postTimeReductionTime, boolean onlyApplyOnOvertime)
	{
		// The flag is stored before delegating, and the one-argument overload never touches it, so
		// a value set earlier stays. A null duration clears the stored time, and both getters then
		// return empty.
		this.postTimeReductionTimeOnlyOnOvertime = onlyApplyOnOvertime;
		setMaxFreePostWorkDrivingTerminationTime(postTimeReductionTime);
	}
	
	@Override
	public Optional<Boolean> isOnlyApplyFreePostWorkDrivingOnOvertime()
	{
		if(this.nonPenalizedDrivingHomeOnOwnTimeDuration == null)
			return Optional.empty();
		
		return Optional.of(this.postTimeReductionTimeOnlyOnOvertime);
	}
	
	@Override
	public Optional<Long> getMaxFreePostWorkDrivingTerminationTimeMillis()
	{
		if(this.nonPenalizedDrivingHomeOnOwnTimeDuration == null)
			return Optional.empty();
		
		return Optional.of(this.nonPenalizedDrivingHomeOnOwnTimeDuration.toMillis());
	}

	/**
	 * Old version of pre-start reduction time.
	 * 
	 * @param preWorkTime the pre-start reduction time
	 * @return true if time was accepted and set, otherwise false
	 */
	@Override
	@Deprecated
	public boolean setMaxFlexPreWorkingHoursDrvingTime(Duration preWorkTime)
	{
		if(preWorkTime == null || preWorkTime.isNegative())
			return false;
		
		// Only the duration is replaced here; isOnlyUsedForDriving keeps whatever value it had
		// before.
		this.maxRouteStartReductionTime = preWorkTime;
		
		return true;
	}

	@Override
	public boolean equals(Object obj)
    {
        if (obj == null)
        {
            return false;
        }
        
        // Compares exact runtime classes, so an instance of a subclass never equals a
        // CapacityResource.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        
        // A null id on the other object always yields false, whatever this object's id is.
        if (((IOptimizationElement)obj).getId() == null)
        {
            return false;
        }
        
        return ( ((IOptimizationElement)obj).getId().equals(this.getId()) );
    }
	
	 @Override
	 public int hashCode()
	 {
		 if (this.getId() != null)
		 {
			 return this.getId().hashCode();
		 }
	     // Without an id, the hash comes from the text of latitude plus longitude, e.g. 47.0 + 8.0
	     // hashes the string "55.0".
	     return Double.toString(this.getLatitude() + this.getLongitude()).hashCode();
	 }
	 
	@Override
	public void setStaysOut(int totalStaysOut, int staysOutInRow, int minRecoverHours)
	{
		this.totalStaysOut = totalStaysOut;
		this.staysOutInRow = staysOutInRow;
		
		// Non-positive recovery hours are ignored and the previous value (1 by default) stays; the
		// two counts are stored without any check.
		if(minRecoverHours > 0)
			this.minRecoverHours = minRecoverHours;
	}
	
	@Override
	public void setStayOutCycleDefinition(Duration cycle, LocalDate cycleStart)
	{
		// A cycle must span at least two days
		if(cycle == null || cycleStart == null || cycle.getSeconds() < 2*24*60*60)
			return;
		
		// Both values are set together, so the two getters are either both empty or both present.
		// For example, 47 hours (169200 s) is below 172800 s, so the call returns without changing
		// the previous cycle.
		this.overnightStayCycleOptional = cycle;
		this.overnightStayCycleStartOptional = cycleStart;
	}
	
	@Override
	public int getMaxTotalStaysOut()
	{
		return totalStaysOut;
	}
	
	@Override
	public int getMaxStaysOutInRow()
	{
		return staysOutInRow;
	}
	
	@Override
	public int getMinRecoverHours()
	{
		return minRecoverHours;
	}
	
	@Override
	public Optional<Duration> getStayOutCycle()
	{
		if(overnightStayCycleOptional != null)
			return Optional.of(overnightStayCycleOptional);
		
		return Optional.empty();
	}
	
	@Override
	public Optional<LocalDate> getStayOutCycleStart()
	{
		if(overnightStayCycleStartOptional != null)
			return Optional.of(overnightStayCycleStartOptional);
		
		return Optional.empty();
	}
	
	@Override
	@Deprecated
	public void setStayOutPolicyActive(boolean stayOutPolicyActive)
	{
		// Sets each kind through its own setter, and each of those setters also clears the
		// combined flag.
		setStayOutPolicyReturnTimeActive(stayOutPolicyActive);
		setStayOutPolicyReturnDistanceActive(stayOutPolicyActive);
	}
	
	@Override
	public void setStayOutPolicyReturnTimeActive(boolean stayOutPolicyReturnTimeActive)
	{
		// Clearing the combined flag means the getter reflects only this per-kind flag from now
		// on.
		this.stayOutPolicyActive = false;
		this.stayOutPolicyReturnTimeActive = stayOutPolicyReturnTimeActive;
	}
	
	@Override
	public boolean isStayOutPolicyReturnTimeActive()
	{
		return this.stayOutPolicyActive || this.stayOutPolicyReturnTimeActive;
	}
	
	@Override
	public void setStayOutPolicyReturnDistanceActive(boolean stayOutPolicyReturnDistanceActive)
	{
		this.stayOutPolicyActive = false;
		this.stayOutPolicyReturnDistanceActive = stayOutPolicyReturnDistanceActive;
	}
	
	@Override
	public boolean isStayOutPolicyReturnDistanceActive()
	{
		return this.stayOutPolicyActive || this.stayOutPolicyReturnDistanceActive;
	}
	
	@Override
	@Deprecated
	public void setStayOutPolicy(double minDistanceMeter, double minTimeSeconds)
	{
		this.stayOutPolicyMinDistanceMeter = minDistanceMeter;
		this.stayOutPolicyMinTimeSeconds = minTimeSeconds;
	}
	
	@Override
	public void setStayOutPolicy(Quantity<Length> minDistanceForStayOut, Duration minTimeForStayOut)
	{
		// getSeconds drops any fraction of a second, and the distance is converted to metres, e.g.
		// 2 km becomes 2000.0.
		this.stayOutPolicyMinTimeSeconds = minTimeForStayOut.getSeconds();
		this.stayOutPolicyMinDistanceMeter = minDistanceForStayOut.to(Units.METRE).getValue().doubleValue();
	}
	
	@Override
	public void setStayOutPolicyReturnTime(Duration minTimeForStayOut)
	{
		// Only the time threshold changes; the distance threshold keeps its value.
		this.stayOutPolicyActive = false;
		this.stayOutPolicyMinTimeSeconds = minTimeForStayOut.getSeconds();
	}
	
	@Override
	public Duration getStayOutPolicyReturnTime()
	{
		// The cast truncates the stored seconds; the default Double.MAX_VALUE converts to
		// Long.MAX_VALUE seconds.
		return Duration.ofSeconds((long) stayOutPolicyMinTimeSeconds);
	}
	
	@Override
	public void setStayOutPolicyReturnDistance(Quantity<Length> minDistanceForStayOut)
	{
		this.stayOutPolicyMinDistanceMeter = minDistanceForStayOut.to(Units.METRE).getValue().doubleValue();
	}
	
	@Override
	public Quantity<Length> getStayOutPolicyReturnDistance()
	{
		return Quantities.getQuantity(stayOutPolicyMinDistanceMeter, Units.METRE);
	}
	
	@Override
	public double getStayOutPolicyMinDistance()
	{
		return stayOutPolicyMinDistanceMeter;
	}
	
	@Override
	public double getStayOutPolicyMinTime()
	{
		return stayOutPolicyMinTimeSeconds;
	}
	
	@Override
	public double getConnectionTimeEfficiencyFactor()
	{
		return connectionTimeEfficiencyFactor;
	}
	
	@Override
	public void setConnectionTimeEfficiencyFactor(double connectionTimeEfficiencyFactor)
	{
		// Only negative values throw, so zero passes the check even though the message asks for a
		// positive value.
		if(connectionTimeEfficiencyFactor < 0)
			throw new IllegalStateException("Efficiency factor for connections need to be positive.");
		
		this.connectionTimeEfficiencyFactor = connectionTimeEfficiencyFactor;
	}
	
	@Override
	@Deprecated
	public void addCapacity(double capacity)
	{
		// The first call creates a one-element array. Later calls copy the array into one that is
		// a slot longer and write the new value into the last slot.
		if(this.capacity == null)
		{
			this.capacity = new double[] {capacity};
				
			return;
		}
		
		this.capacity = extendArraySize(this.capacity);
		
		this.capacity[this.capacity.length-1] = capacity;
	}
	
	/**
	 * Returns a new array one element longer, with the extra slot at 0.0, e.g. {5,7} becomes
	 * {5,7,0}.
	 */
	private static double[] extendArraySize(double[] array)
	{
		double[] temp1 = array.clone();
		
	    double[] temp2 = new double[array.length+1];
	    System.arraycopy(temp1, 0, temp2, 0, temp1.length);
	    
	    return temp2;
	}
	
	@Override
	public void setCapacity(double[] capacity)
	{
		// An empty array is ignored, and a null array fails on the length read, so callers must
		// pass a non-null array.
		if(capacity.length > 0)
		{
			this.capacity = capacity;
		}
		
		// Creates a zero initial load of matching length, e.g. capacity {10,4} gives load {0,0}.
		// setInitialLoad then finds capacity already set and does not call back into this method.
		if((initialLoad == null || initialLoad.length == 0) && capacity.length > 0)
		{
			double[] initialLoad = new double[capacity.length];
			Arrays.fill(initialLoad, 0);
			
			setInitialLoad(initialLoad);
		}
	}
	
	@Override
	public double[] getCapacity()
	{
		return capacity;
	}
	
	@Override
	public void setCapacity(double[] capacity, double[] minDegratedCapacity, double[] capacityDegPerStop)
	{
		// Capacity is set first, so its default initial load is in place before the degradation
		// arrays are stored.
		setCapacity(capacity);
		setMinimalDegratedCapacity(minDegratedCapacity);
		setCapacityDegradationPerStop(capacityDegPerStop);
	}
	
	@Override
	public void setMinimalDegratedCapacity(double[] minDegratedCapacity)
	{
		// An empty array leaves the previous minimum unchanged; setCapacityDegradationPerStop
		// handles empty arrays the same way.
		if(minDegratedCapacity.length > 0)
		{
			this.minDegratedCapacity = minDegratedCapacity;
		}
		
	}
	
	@Override
	public double[] getMinimalDegratedCapacity()
	{
		return minDegratedCapacity;
	}
	
	@Override
	public void setCapacityDegradationPerStop(double[] capacityDegPerStop)
	{
		if(capacityDegPerStop.length > 0)
		{
			this.capacityDegPerStop = capacityDegPerStop;
		}
	}
	
	@Override
	public double[] getCapacityDegradationPerStop()
	{
		return capacityDegPerStop;
	}
	
	@Override
	public void setInitialLoad(double[] initialLoad)
	{
		if(initialLoad == null)
		{
			return;
		}
		
		// Any negative entry rejects the whole array before anything is stored, e.g. {3,-1}
		// throws.
		if(Arrays.stream(initialLoad).anyMatch(d -> d < 0))
			throw new IllegalStateException("Initial load cannot be smaller than zero. Initial load: " + Arrays.toString(initialLoad));
		
		if(initialLoad.length > 0)
		{
			this.initialLoad = initialLoad;
		}
		
		// When capacity is empty, it receives the same array as the load, e.g. {3,2} makes
		// capacity {3,2}. setCapacity then sees the load already set and does not recurse.
		if((capacity == null || capacity.length == 0) && initialLoad.length > 0)
		{
			setCapacity(initialLoad);
		}
	}
	
	@Override
	public double[] getInitialLoad()
	{
		return initialLoad;
	}
	
	@Override
	public void addConstraint(IResourceLevelConstraint constraint)
	{
		// Null is skipped; duplicates are added again.
		if(constraint == null)
			return;
		
		this.constraints.add(constraint);
	}
	
	@Override
	public List<IResourceLevelConstraint> getConstraints()
	{
		// Returns the internal list itself, so changes made by callers affect this resource.
		return this.constraints;
	}
	
	@Override
	public void setMaxDrivingDistanceFirstNode(Quantity<Length> maxDistance)
	{
		this.maxDriveDistanceFirstNode = maxDistance; 
	}
	
	@Override
	public Optional<Quantity<Length>> getMaxDrivingDistanceFirstNode()
	{
		// Passing null to the matching setter clears the limit, and this getter then returns
		// empty; the other first and last node getters behave the same way.
		return Optional.ofNullable(this.maxDriveDistanceFirstNode);
	}
	
	@Override
	public void setMaxDrivingDistanceLastNode(Quantity<Length> maxDistance)
	{
		this.maxDriveDistanceLastNode = maxDistance; 
	}
	
	@Override
	public Optional<Quantity<Length>> getMaxDrivingDistanceLastNode()
	{
		return Optional.ofNullable(this.maxDriveDistanceLastNode);
	}
	
	@Override
	public void setMaxDrivingTimeFirstNode(Duration maxTime)
	{
		this.maxDriveTimeFirstNode = maxTime;
	}
	
	@Override
	public Optional<Duration> getMaxDrivingTimeFirstNode()
	{
		return Optional.ofNullable(this.maxDriveTimeFirstNode);
	}

	@Override
	public void setMaxDrivingTimeLastNode(Duration maxTime)
	{
		this.maxDriveTimeLastNode = maxTime;
	}
	
	@Override
	public Optional<Duration> getMaxDrivingTimeLastNode()
	{
		return Optional.ofNullable(this.maxDriveTimeLastNode);
	}
	
	@Override
	public void setResourceDepot(IResourceDepot depot)
	{
		this.depot = depot;
	}
	
	@Override
	public Optional<IResourceDepot> getResourceDepot()
	{
		return Optional.ofNullable(this.depot);
	}
	
	@Override
	public double getOverallVisitDurationEfficiencyFactor()
	{
		return overallVisitDurationEfficiencyFactor;
	}

	@Override
	public boolean setOverallVisitDurationEfficiencyFactor(double factor)
	{
		// Zero or negative factors are rejected with false and the previous factor is kept.
		if(factor > 0)
		{
			this.overallVisitDurationEfficiencyFactor = factor;
			return true;
		}
		
		return false;
	}
	
	@Override
	public void setAverageCO2EmissionFactor(double emissionFactor)
	{
		 // Unlike the visit-duration factor, a non-positive value is not ignored: it logs a
		 // warning and resets the factor to the default 0.377.
		 if(emissionFactor <= 0)
		 {
			 logger.warn("Warning: Avg. emission factor needs to be positive. Using default value of 0.377 [kg*CO2/km].");
			 this.averageCo2emissionfactor = 0.377;
		 }
		 else
		 {
			 this.averageCo2emissionfactor = emissionFactor;
		 }
	}
	
	@Override
	public double getAverageCO2EmissionFactor()
	{
		return this.averageCo2emissionfactor;
	}
}
