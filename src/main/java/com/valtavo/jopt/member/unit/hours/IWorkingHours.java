/*
 * Working hours extend duty hours with route-level limits and settings. These include maximum time
 * and distance, closed-route and stay flags, stay-out cycles, start reduction, flex and post-work
 * driving times, constraints, node colour capacities, qualifications, a resource depot and several
 * kinds of hook. Most local settings are read back as Optional values. ConstructionHookUtils finds
 * the hooks it runs in the construction hook list, and MaxDistanceConstructionHook writes its
 * reduced limit through setMaxDistance.
 */
package com.valtavo.jopt.member.unit.hours;

import com.valtavo.jopt.member.unit.color.NodeColorCapacityItem;
import com.valtavo.jopt.member.unit.condition.IQualification;
import com.valtavo.jopt.member.unit.condition.workinghour.IWorkingHoursLevelConstraint;
import com.valtavo.jopt.member.unit.condition.workinghour.a.IWorkingHoursMultiConstraint;
import com.valtavo.jopt.member.unit.hook.ConstructionHook2;
import com.valtavo.jopt.member.unit.nodeedge.reduced.ReducedNodeEdgeConnectorItem;
import com.valtavo.jopt.member.unit.pnd.depot.resource.IResourceDepot;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import javax.measure.Quantity;
import javax.measure.quantity.Length;

public  interface IWorkingHours extends IDutyHours	{
	
	//extension for daily working times: allow a maximum of hours driven per default
	public abstract double getMaxHours ();
	
	//extension for daily working times: allow managed user to define a max kilometer per default, to work with that in routes as well
	public abstract double getMaxDistanceKm ();
	
	public abstract boolean getIsAvailableForStay ();
	
	public void	setIsAvailableForStay (boolean isAvailableForStay);
		
	public void	setMaxWorkingTime (Duration maxWorkingHours);
	
	@Deprecated
	public void setMaxHours (Duration maxHours);
	
	/**
	 * MaxDistanceConstructionHook passes a Quantity in meters here, clamped at zero.
	 */
	public void	setMaxDistance (Quantity<Length> maxDistance);	
	
	public void	setIsClosedRoute (boolean isClosedRoute);
	
	public boolean isClosedRoute ();
	
	public void setLocalStayOutCycleDefinition (Duration cycleDuration, LocalDate cycleStart);
	
	public Optional<Duration> getLocalStayOutCycle ();
	
	public Optional<LocalDate> getLocalStayOutCycleStart();
	
	public boolean setLocalMaxRouteStartReductionTime(Duration routeStartReductionTime, boolean isDrivenOnly);
	
	public boolean setLocalMaxRouteStartReductionTimePillar(Duration routeStartReductionTime, boolean pillarIsIncluded);
	
	public void setLocalReductionTimeIsIncludedInWorkingTime(boolean isTrue);
	
	public Optional<Boolean> isLocalReductionTimeOnlyUsedForDriving();
	
	public Optional<Boolean> isLocalReductionTimeOnlyUsedForDrivingPillar();
	
	public Optional<Boolean> isLocalReductionTimeIncludedInWorkingTime();

	public Optional<Long> getLocalMaxRouteStartReductionTimeMillis();
	
	public Optional<Long> getLocalMaxRouteStartReductionTimeMillisPillar();
	
	public boolean setLocalFlexTime (Duration flexTime);
	
	public Optional<Long> getLocalFlexTimeMillis ();
	
	public boolean setLocalMaxFreePostWorkDrivingTerminationTime(Duration freePostWorkDrivingTerminationTime);
	
	public boolean setLocalMaxFreePostWorkDrivingTerminationTime(Duration freePostWorkDrivingTerminationTime, boolean onlyApplyOnOvertime);
	
	public Optional<Boolean> isLocalOnlyApplyFreePostWorkDrivingOnOvertime ();
	
	public Optional<Long> getLocalMaxFreePostWorkDrivingTerminationTimeMillis ();
	
	public boolean setLocalMaxPillarAfterHoursTime (Duration maxPillarAfterHours);
	
	public Optional<Long> getLocalMaxPillarAfterHoursTime ();
	
	/**
	 * Narrows the return type of IDutyHours.copy so callers get working hours back without a cast.
	 */
	IWorkingHours copy ();
	
	/**
	 * Single-level and multi constraints are added through separate overloads and read back
	 * through separate lists.
	 */
	public 	void addConstraint (IWorkingHoursLevelConstraint constraint);

	public 	void addConstraint (IWorkingHoursMultiConstraint multiConstraint);
	
	public abstract List<IWorkingHoursMultiConstraint> getMultiConstraints ();
	
	public 	List<IWorkingHoursLevelConstraint> getConstraints ();
	
//colour constraints on constraint level
	
	public 	void addNodeColorCapacity (NodeColorCapacityItem nodeColorCapacity);
	
	/**
	 * Colour capacities are keyed by integer colour code, matching the key type of
	 * getNodeColorCapacityMap and getPresentColorCodes.
	 */
	public 	Optional<NodeColorCapacityItem> getColorCapacityItemByColorCode (int colorCode);
	
	public boolean isNodeColorCodingInUse (); 
	
	public Set<Integer> getPresentColorCodes ();
	
	public Map<Integer, NodeColorCapacityItem> getNodeColorCapacityMap ();

	
//Qualification Constraint level
	
	public void addQualification(IQualification qualification);
	
	/**
	 * Keyed by qualification class, so the map holds at most one qualification per class.
	 */
	public Map<Class<? extends IQualification>, IQualification> getQualifications();
	
	public void	setResourceDepot (IResourceDepot resourceDepot);
	
	public Optional<IResourceDepot> getResourceDepot ();

	/**
	 * setStartTimeHook takes a delay as a Duration, while getRouteStartShiftMillisHook reads a
	 * value back in milliseconds.
	 */
	boolean setStartTimeHook(Duration hookDelay);
	
	Optional<Long> getRouteStartShiftMillisHook();
	
	boolean hasHook ();
	
	boolean addConnectionHook (ReducedNodeEdgeConnectorItem connectionHook);
	
	/**
	 * Connection hooks are named by string, matching the keys of the map that getConnectionHooks
	 * and setConnectionHooks handle.
	 */
	Optional<ReducedNodeEdgeConnectorItem> getConnectionHook (String whichHook);
	
	Optional<Map<String, ReducedNodeEdgeConnectorItem>> getConnectionHooks ();
	
	boolean setConnectionHooks (Map<String, ReducedNodeEdgeConnectorItem> connectionHookMap);
	
	
	void addConstructionHook (ConstructionHook2 constructionHook);
	
	/**
	 * ConstructionHookUtils calls removeAll and addAll on the returned list and expects the change
	 * to persist, so implementations must return the live, mutable list.
	 */
	List<ConstructionHook2>	getConstructionHooks ();
	
	void setIsLocalServiceHub(boolean isIndicator); //special mark to identify service hubs within list of jobs
	
	Optional<Boolean> isLocaServiceHub ();

} //End IWorkingHours
