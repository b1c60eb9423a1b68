package com.valtavo.jopt.member.unit.hours;

import com.valtavo.jopt.member.unit.color.NodeColorCapacityItem;
import com.valtavo.jopt.member.unit.condition.IQualification;
import com.valtavo.jopt.member.unit.condition.bittypewithexpertise.BitTypeWithExpertiseQualification;
import com.valtavo.jopt.member.unit.condition.type.TypeQualification;
import com.valtavo.jopt.member.unit.condition.typewithexpertise.TypeWithExpertiseQualification;
import com.valtavo.jopt.member.unit.condition.workinghour.IWorkingHoursLevelConstraint;
import com.valtavo.jopt.member.unit.condition.workinghour.a.IWorkingHoursMultiConstraint;
import com.valtavo.jopt.member.unit.hook.ConstructionHook2;
import com.valtavo.jopt.member.unit.nodeedge.reduced.ReducedNodeEdgeConnectorItem;
import com.valtavo.jopt.member.unit.pnd.depot.resource.IResourceDepot;
import com.google.common.collect.Range;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import javax.measure.MetricPrefix;
import javax.measure.Quantity;
import javax.measure.quantity.Length;

import tech.units.indriya.quantity.Quantities;
import tech.units.indriya.unit.Units;

/**
 * Internal representation of a single VRP working hours working hour type. Resources/vehicles
 * can have more than one 'working hours' per route.
 * 
 *
 */
public class WorkingHours extends AbstractDutyHours implements IWorkingHours {

	/**
	 * Serial UID.
	 */
	private static final long serialVersionUID = 4450292918260341191L;


	/// Local members 
	private boolean isAvailableForStay = false;
	/**
	 * -1 marks "no limit". takeOverProperties copies the value only when it is above zero, so both
	 * -1 and 0 count as unset there.
	 */
	private double maxHours	= -1;
	/**
	 * Kilometres; -1 marks "no limit", and like maxHours only values above zero are copied.
	 */
	private double maxDistance = -1;
	private boolean isClosedRoute = true;
	/**
	 * The stay cycle and its start are serialized with the other properties.
	 */
	private Duration localStayCycleOptional = null;
	private LocalDate localStayCycleStartOptional = null;

	
	/// Reduction time 
	private Duration localMaxStartReductionTime = null;
	/**
	 * No initializer: null until set, and a null value makes the pillar getters report empty.
	 */
	private Duration localMaxStartReductionTimePillar;
	private boolean isReductionTimeIncludedInTotalWorkingTime = false;
	private boolean isOnlyUsedForDriving = true; 
	private boolean isOnlyUsedForDrivingPillar;
	
	/// Idle time 
	private Duration idleTimeReductionTime = null;
	
	/// Max end max over time for pillar'ish begin and end hooks
	private Duration maxPillarEndOverTime = null;
	
	/// PostWorkTime
	private Duration postTimeReductionTime = null;
	
	/// Additional constraints
	private List<IWorkingHoursLevelConstraint> wohConstraints = new ArrayList<>();
	private List<IWorkingHoursMultiConstraint> wohMultiConstraints = new ArrayList<IWorkingHoursMultiConstraint>();
	private Map<Integer, NodeColorCapacityItem> nodeColorCapacityMap = new HashMap<>();	
	
	/// Map of qualifications
	private Map<Class<? extends IQualification>, IQualification> qualifications = new HashMap<>();
	
	/// Optional touring resource depot 
	private IResourceDepot depot = null;
	
	/// Optional hooks
	private Duration routeStartTimeHookDuration = null;
	/**
	 * Stays null until a hook is added or a map is set; readers check for null as well as empty.
	 */
	private Map<String, ReducedNodeEdgeConnectorItem> toConnectionHooks = null;
	
	
	/// Optional postworktime hook
	private boolean postTimeReductionTimeOnlyOnOvertime = false;
	
	
	/// Optional construction hooks
	private List<ConstructionHook2> constructionHooks = new ArrayList<>();
	
	
	/// Additional router rules 
	private Boolean isLocalServiceHub = null;
	
	
	/**
	 * Constructor - Instantiate working hours with the static duration. 
	 * @param hoursBegin
	 * 			The begin of the hours as ZonedDateTime
	 * @param hoursEnd
	 * 			The ending of the hours as ZonedDateTime
	 * 
	 */
	public WorkingHours(ZonedDateTime hoursBegin, ZonedDateTime hoursEnd) {
        super(hoursBegin,
				hoursEnd);
    }
	
	
	/**
	 * Constructor - Instantiate working hours with the static duration. 
	 * @param hoursBegin
	 * 				The begin of the hours
	 * @param maxTime
	 *  			Maximum time within that hours
	 * 
	 */
	public WorkingHours(ZonedDateTime hoursBegin, Duration maxTime) {
        // The window ends at begin plus maxTime, so the window length equals the working time
        // limit.
        super(hoursBegin,
                hoursBegin.plus(maxTime));
		// Fractional hours from whole seconds, so 90 minutes gives 1.5 and anything below a second
		// is dropped.
		setMaxHours(maxTime.getSeconds()/3600.);
    }

	
	/**
	 * Constructor - Instantiate working hours with the static duration. 
	 * @param timeWindow
	 *  			Time window of the hours
	 * 
	 */
	public WorkingHours(TimeWindow timeWindow) {
        super(timeWindow.getBegin(),
				timeWindow.getEnd(),
				timeWindow.getZoneId());
    }
	

	/**
	 * Constructor - Instantiate working hours with the static duration. 
	 * 
	 * @param hoursBegin
	 * 				The begin of the hours
	 * @param hoursEnd
	 *  			The end of the hours
	 *
	 * @param zoneId
	 * 				Zone ID
	 */
	public WorkingHours(Instant hoursBegin, Instant hoursEnd, ZoneId zoneId) {
        super(hoursBegin, hoursEnd, zoneId);
    }


	/**
	 * Constructor - Instantiate working hours with the static duration.
	 *
	 * @param hoursBeginMillis
	 * 				The begin of the hours in milliseconds (EPOCH - default)
	 * @param hoursEndMillis
	 *  			The end of the hours in milliseconds (EPOCH - default)
	 *
	 * @param zoneId
	 * 				Zone ID
	 */
	public WorkingHours(long hoursBeginMillis, long hoursEndMillis, ZoneId zoneId) {
		super(hoursBeginMillis, hoursEndMillis, zoneId);
	}
	
	
	/**
	 * Constructor - Instantiate working hours with the static duration. 
	 * 
	 * @param hoursBegin
	 * 				The begin of the hours
	 * @param hoursEnd
	 *  			The end of the hours
	 * @param zoneId
	 * 				Zone ID
	 * @param maxWorkingTime
	 * 			Maximum working time for that hours
	 * @param maxDistance
	 * 			Maximum distance for that hours
	 */
	public WorkingHours(Instant hoursBegin, Instant hoursEnd, ZoneId zoneId,
						Optional<Duration> maxWorkingTime,
						Optional<Quantity<Length>> maxDistance) {
		// Instants are cut to epoch milliseconds, so precision below a millisecond is lost.
		super(hoursBegin.toEpochMilli(), hoursEnd.toEpochMilli(), zoneId);
		maxWorkingTime.ifPresent(d -> setMaxHours(d.getSeconds() / 3600.));
        // Any length unit is converted to kilometres; 2500 m gives 2.5.
        maxDistance.ifPresent(m -> setMaxDistanceKm(m.to(MetricPrefix.KILO(Units.METRE)).getValue().doubleValue()));
	}
	

	/*
	 * 
	 * Specific functions
	 * 
	 */
	

	@Override
	public IWorkingHours copy() {
		// Only the time window is passed to the constructor; takeOverProperties copies the rest.
		// The stay cycle, constraints, multi-constraints, construction hooks, depot, service hub
		// flag and the overtime-only flag are never copied, so a copy keeps their defaults.
		final IWorkingHours wohCopy = new WorkingHours(getTimeWindow().getBegin(), getTimeWindow().getEnd(), getTimeWindow().getZoneId());
		takeOverProperties(this, wohCopy);
		return wohCopy;
	}
	
	/**
	 * Default flat take-over of all relevant properties
	 * from the source woh to the target woh, including
	 * the begin data.
	 * 
	 * @param src
	 * 			Source working time
	 * @param target
	 * 			Target working time
	 * @return
	 * 			target working hour item
	 */
	public static IWorkingHours takeOverProperties (final IWorkingHours src, final IWorkingHours target) {
		return takeOverProperties(src, target, true);
	}
	
	
	/**
	 * Default flat take-over of all relevant properties
	 * from the source woh to the target woh. You can
	 * choose if you want to copy the begin and the start
	 * related times or not. The end is always taken over.
	 * 
	 * @param src
	 * 			Source working hour
	 * @param target
	 * 			Target working hour
	 * @param copyBeginAndEnd
	 * 			Take over of the begin and start related data
	 * @return
	 * 			Target working hour
	 */
	public static IWorkingHours takeOverProperties (final IWorkingHours src, final IWorkingHours target, final boolean copyBeginAndEnd) {
		
		/**
		 * Sanity check
		 */
		if(src == target) return target;
		
		/**
		 * Copy begin and start related data if necessary
		 */
		if(copyBeginAndEnd) {
			// The begin is copied only on request, but the end always is. With copyBeginAndEnd
			// false the target keeps its own begin and reduction and flex times.
			target.getTimeWindow().setHoursBeginInMillis(src.getTimeWindow().getHoursBeginInMillis());
			
			if(src.getLocalMaxRouteStartReductionTimeMillis().isPresent()) {
				// The get() calls rely on this class reporting the driving flag and the included
				// flag whenever the reduction time is present. Other IWorkingHours implementations
				// must keep that pairing.
				target.setLocalMaxRouteStartReductionTime(Duration.ofMillis(src.getLocalMaxRouteStartReductionTimeMillis().get()), src.isLocalReductionTimeOnlyUsedForDriving().get());
				target.setLocalReductionTimeIsIncludedInWorkingTime(src.isLocalReductionTimeIncludedInWorkingTime().get());
			}
			if(src.getLocalMaxRouteStartReductionTimeMillisPillar().isPresent()) {
				target.setLocalMaxRouteStartReductionTimePillar(Duration.ofMillis(src.getLocalMaxRouteStartReductionTimeMillisPillar().get()), src.isLocalReductionTimeOnlyUsedForDrivingPillar().get());
				// The included flag is shared by the normal and the pillar reduction time, so both
				// branches write the same source value.
				target.setLocalReductionTimeIsIncludedInWorkingTime(src.isLocalReductionTimeIncludedInWorkingTime().get());
			}
			
			if(src.getLocalFlexTimeMillis().isPresent()) {
				target.setLocalFlexTime(Duration.ofMillis(src.getLocalFlexTimeMillis().get()));
			}

		}
		
		/**
		 * Copy default properties
		 */
		target.getTimeWindow().setHoursEndInMillis(src.getTimeWindow().getHoursEndInMillis());
		// From here on the properties are always copied. Optional values that are absent in the
		// source leave the target's values unchanged, except qualifications, which are always
		// replaced.
		target.setIsAvailableForStay(src.getIsAvailableForStay());
		target.setIsClosedRoute(src.isClosedRoute());
		if(src.getMaxHours()>0) {
			// Converts hours back to seconds and truncates; 1.5 hours gives 5400 s.
			target.setMaxWorkingTime(Duration.ofSeconds((long) (src.getMaxHours()*3600.)));
		}
		if(src.getMaxDistanceKm()>0) {
			target.setMaxDistance(Quantities.getQuantity(src.getMaxDistanceKm(), MetricPrefix.KILO(Units.METRE)));
		}
		if(src.isNodeColorCodingInUse()) {
			// Entries are added to the target map. Target entries with other color codes stay,
			// entries with the same code are replaced, and the item objects are shared with the
			// source.
			src.getNodeColorCapacityMap().values().stream().forEach(target::addNodeColorCapacity);
		}
		if(!src.getQualifications().isEmpty()) {
			// The target gets exactly the source's qualifications. The map values are the same
			// instances, so a later in-place merge through addQualification on either side also
			// changes the other.
			target.getQualifications().clear();
			target.getQualifications().putAll(src.getQualifications());
		}
		else {
			target.getQualifications().clear();
		}
		
		if(src.getLocalMaxPillarAfterHoursTime().isPresent()) {
			target.setLocalMaxPillarAfterHoursTime(Duration.ofMillis(src.getLocalMaxPillarAfterHoursTime().get()));
		}
		if(src.getLocalMaxFreePostWorkDrivingTerminationTimeMillis().isPresent()) {
			// The one-argument setter leaves the target's overtime-only flag as it was; the
			// source's flag is not copied.
			target.setLocalMaxFreePostWorkDrivingTerminationTime(Duration.ofMillis(src.getLocalMaxFreePostWorkDrivingTerminationTimeMillis().get()));
		}	
		
		
		if(src.getRouteStartShiftMillisHook().isPresent()) {
			target.setStartTimeHook(Duration.ofMillis(src.getRouteStartShiftMillisHook().get()));
		}			
		
		if(src.getConnectionHooks().isPresent()) {
			// A new map, so later addConnectionHook calls on the target do not change the source's
			// map. The connector items themselves are shared.
			target.setConnectionHooks(new HashMap<>(src.getConnectionHooks().get()));
		}
		
		return target;
	}
	

	/*
	 * 
	 * Deprecated functions
	 * 
	 */
	
	/**
	 * 
	 * @param hoursBegin
	 * 				The begin of the hours as gregorian calendar
	 * @param hoursEnd
	 *  			The end of the hours as gregorian calendar
	 * @deprecated
	 */
	@Deprecated
	public WorkingHours(GregorianCalendar hoursBegin, GregorianCalendar hoursEnd) {
	        super(hoursBegin,
    			hoursEnd);
	}
	
	
	
	/**
	 * 
	 * @param hoursBegin
	 * 				The begin of the hours as local dat time
	 * @param hoursEnd
	 *  			The end of the hours as local dat time
	 */
	@Deprecated
	public WorkingHours(LocalDateTime hoursBegin, LocalDateTime hoursEnd) {
        super(hoursBegin,
                hoursEnd);
    }


	/**
	 * Instantiate working hours from the begin and end time.
	 * 
	 * @param hoursBegin
	 * 				The begin of the hours as instant
	 * @param hoursEnd
	 *  			The end of the hours as instant
	 * @deprecated 
	 */
	@Deprecated
	public WorkingHours(Instant hoursBegin, Instant hoursEnd) {
        super(hoursBegin.toEpochMilli(),
				hoursEnd.toEpochMilli());
    }
	
	
	/**
	 * Instantiate working hours from an interval.
	 * 
	 * @param interval
	 * 				The interval of the hours
	 * @deprecated 
	 */
	@Deprecated
	public WorkingHours(Range<Instant> interval) {
        super(interval.lowerEndpoint(),interval.upperEndpoint());
    }
	

	/**
	 * Instantiate working hours from the begin and end time.
	 * 
	 * @param hoursBeginMillis
	 * 				The begin of the hours
	 * @param hoursEndMillis
	 *  			The end of the hours
	 * @deprecated 
	 */
	@Deprecated
	public WorkingHours(long hoursBeginMillis, long hoursEndMillis) {
        super(hoursBeginMillis,
                hoursEndMillis);
    }
	
	
	/**
	 * Default constructor - Instantiate working hours with the static duration. 
	 * 
	 * @param hoursBegin
	 * 				The begin of the hours
	 * @param hoursEnd
	 *  			The end of the hours
	 * @param maxWorkingTime
	 * 			Maximum working time for that hours
	 * @param maxDistance
	 * 			Maximum distance for that hours
	 * @deprecated
	 */
	@Deprecated 
	public WorkingHours(Instant hoursBegin, Instant hoursEnd, Duration maxWorkingTime, Quantity<Length> maxDistance) {
		super(hoursBegin.toEpochMilli(), hoursEnd.toEpochMilli());
		// Duration.toHours() truncates to whole hours, so 90 minutes is stored as 1.0 here, while
		// the non-deprecated constructors store 1.5.
		setMaxHours(maxWorkingTime.toHours());
		setMaxDistanceKm(maxDistance.to(MetricPrefix.KILO(Units.METRE)).getValue().doubleValue());
	}
	
	
	/**
	 * Default constructor - Instantiate working hours with the static duration. 
	 * 
	 * @param hoursBegin
	 * 				The begin of the hours
	 * @param hoursEnd
	 *  			The end of the hours
	 * @param maxWorkingTime
	 * 			Maximum working time for that hours
	 * @param maxDistance
	 * 			Maximum distance for that hours
	 * @deprecated
	 */
	@Deprecated
	public WorkingHours(Instant hoursBegin, Instant hoursEnd, Optional<Duration> maxWorkingTime, Optional<Quantity<Length>> maxDistance) {
		super(hoursBegin.toEpochMilli(), hoursEnd.toEpochMilli());
		// toHours() drops the part below a full hour; 150 minutes becomes 2.0.
		maxWorkingTime.ifPresent(d -> setMaxHours(d.toHours()));
		maxDistance.ifPresent(m -> setMaxDistanceKm(m.to(MetricPrefix.KILO(Units.METRE)).getValue().doubleValue()));
	}
	
	/**
	 * Default constructor - Instantiate working hours with the static duration. 
	 * 
	 * @param interval
	 * 				Interval with start and end for that hours
	 * @param maxWorkingTime
	 * 			Maximum working time for that hours
	 * @param maxDistance
	 * 			Maximum distance for that hours
	 * @deprecated
	 */
	@Deprecated 
	public WorkingHours(Range<Instant> interval, Duration maxWorkingTime, Quantity<Length> maxDistance) {
		super(interval.lowerEndpoint(), interval.upperEndpoint());
		// Whole hours only; 59 minutes becomes 0.0, and takeOverProperties then treats that as no
		// limit.
		setMaxHours(maxWorkingTime.toHours());
		setMaxDistanceKm(maxDistance.to(MetricPrefix.KILO(Units.METRE)).getValue().doubleValue());
	}
	

	/*
	 * 
	 * Specific functions
	 * 
	 */
	
	@Override
	public void setIsAvailableForStay(boolean isAvailableForStay) {
		this.isAvailableForStay = isAvailableForStay;
	}
	
	@Override
	public boolean getIsAvailableForStay() {
		return this.isAvailableForStay;
	}
	

	@Override
	public DutyHoursFlavour getFlavour () {
		return DutyHoursFlavour.WOH_FLAVOUR;
	}

	
	/**
	 * 
	 * @param maxHours	Maximum time span within the working hours 
	 */
	private void setMaxHours(double maxHours) {
		// Negative values throw; zero is accepted, but takeOverProperties later treats it as
		// unset.
		if(maxHours < 0) throw new IllegalStateException("Max working time cannot be smaller than zero.");
		this.maxHours = maxHours;
	}
	
	/**
	 * Set the max. hours 
	 */
	@Override
	public void setMaxWorkingTime (final Duration maxWorkingTime) {
		// null is ignored and the previous limit is kept.
		if( maxWorkingTime != null) setMaxHours(((double)maxWorkingTime.getSeconds())/3600.);
	}

	
	/**
	 * Set the max. hours
	 * 
	 * @deprecated
	 */
	@Override
	@Deprecated
	public void setMaxHours (final Duration maxWorkingTime) {
		// Truncates to whole hours, unlike setMaxWorkingTime; 90 minutes gives 1.0 instead of 1.5.
		if( maxWorkingTime != null) setMaxHours(maxWorkingTime.toHours());
	}

	/**
	 * 
	 * @return the max. hours 
	 */
	@Override
	public double getMaxHours() {
		return this.maxHours;
	}
	

	/**
	 * @param maxDistanceKm 	Maximum space (distance) within the working hours [in km]
	 */
	private void setMaxDistanceKm(double maxDistanceKm) {
		// Negative values throw; zero is stored but not copied by takeOverProperties.
		if(maxDistanceKm<0) throw new IllegalStateException("Max distance cannot be smaller than zero.");
		this.maxDistance = maxDistanceKm;
	}
	
	
	/**
	 * Set max. drive distance
	 *  
	 * @param maxDistance
	 */
	@Override
	public void setMaxDistance (final Quantity<Length> maxDistance) {
		// null is ignored. Other values are converted to kilometres, so 2500 m becomes 2.5.
		if( maxDistance != null) {
			setMaxDistanceKm(maxDistance.to(MetricPrefix.KILO(Units.METRE)).getValue().doubleValue());
		}
	}
	

	/**
	 * @return the maximum space (distance) within the working hours in km
	 */
	@Override
	public double getMaxDistanceKm() {
		return this.maxDistance;
	}
	

	@Override
	public void setIsClosedRoute(boolean isClosedRoute) {
		this.isClosedRoute = isClosedRoute;
	}
	
	@Override
	public boolean isClosedRoute() {
		return this.isClosedRoute;
	}

	/**
	 * Set the local stay out cycle. Cycles shorter than two days are ignored.
	 * 
	 * @param cycle
	 * @param cycleStart
	 */
	@Override
	public void setLocalStayOutCycleDefinition (final Duration cycle, final LocalDate cycleStart) {
		// Cycles shorter than 48*3600 = 172800 s, or calls with either argument null, are ignored
		// and keep any earlier definition.
		if( cycle != null && cycleStart != null && cycle.getSeconds() >= 48*3600 ) {
			this.localStayCycleOptional = cycle;
			this.localStayCycleStartOptional = cycleStart;
		}
	}
	

	@Override
	public Optional<Duration> getLocalStayOutCycle () {
		if( this.localStayCycleOptional != null ) { 
			return Optional.of(this.localStayCycleOptional);
		}
		return Optional.empty();
	}
	

	@Override
	public Optional<LocalDate> getLocalStayOutCycleStart () {
		if(this.localStayCycleStartOptional != null ) {
			return Optional.of(this.localStayCycleStartOptional);
		}
		return Optional.empty();
	}
	
	
	/**
	 * Include or exclude the max. reduction time from the total working time.
	 * @param isIncludedInTotalWorkingTime
	 */
	@Override
	public void setLocalReductionTimeIsIncludedInWorkingTime (final boolean isIncludedInTotalWorkingTime) {
		this.isReductionTimeIncludedInTotalWorkingTime = isIncludedInTotalWorkingTime;
	}
	
	
	/**
	 * Set maximum route start reduction time.
	 * @param maxRouteStartReductionTime	The maximum reduction time measured in 'time'
	 * @return true, if time is zero or above 
	 */
	@Override
	public boolean setLocalMaxRouteStartReductionTime(final Duration maxRouteStartReductionTime, boolean isOnlyUsedForDriving) {
		
		// Zero is accepted; only null or a negative duration is rejected. In that case the
		// previous time and flag are kept.
		if(maxRouteStartReductionTime == null || maxRouteStartReductionTime.isNegative()) return false;
		
		this.localMaxStartReductionTime = maxRouteStartReductionTime;
		this.isOnlyUsedForDriving = isOnlyUsedForDriving;
		
		return true;
	}
	
	
	/**
	 * Set maximum route start reduction time.
	 * @param maxRouteStartReductionTime	The maximum reduction time measured in 'time'
	 * @return true, if time is zero or above 
	 */
	@Override
	public boolean setLocalMaxRouteStartReductionTimePillar(final Duration maxRouteStartReductionTime, boolean isOnlyUsedForDriving) {
		
		if(maxRouteStartReductionTime == null || maxRouteStartReductionTime.isNegative()) return false;
		
		this.localMaxStartReductionTimePillar = maxRouteStartReductionTime;
		this.isOnlyUsedForDrivingPillar = isOnlyUsedForDriving;
		
		return true;
	}


	/**
	 * Returns true if maximum local route start reduction time has to be used only with vehicle driving times - driving time 
	 * ends with arriving at a client/depot.
	 *  
	 */
	@Override
	public Optional<Boolean> isLocalReductionTimeOnlyUsedForDriving() {
		// The driving flag defaults to true, but it is reported only while a reduction time is
		// set.
		if(this.localMaxStartReductionTime == null) {
			return Optional.empty();
		}
		return Optional.of(this.isOnlyUsedForDriving);
	}
	
	
	/**
	 * Returns true if maximum local route start reduction time has to be used only with vehicle driving times - driving time 
	 * ends with arriving at a client/depot.
	 *  
	 */
	@Override
	public Optional<Boolean> isLocalReductionTimeOnlyUsedForDrivingPillar() {
		if(this.localMaxStartReductionTimePillar == null) {
			return Optional.empty();
		}
		return Optional.of(this.isOnlyUsedForDrivingPillar);
	}
	
	
	
	/**
	 * Returns true if reduction time shall be part of the total working time.
	 */
	@Override
	public Optional<Boolean> isLocalReductionTimeIncludedInWorkingTime() {
		// One included flag covers both reduction times, so it is reported as soon as either one
		// is set.
		if( this.localMaxStartReductionTime == null && this.localMaxStartReductionTimePillar == null) {
			return Optional.empty();
		}
		return Optional.of(this.isReductionTimeIncludedInTotalWorkingTime);
	}
	
	
	/**
	 * Return maximal route start reduction time in milliseconds.
	 */
	@Override
	public Optional<Long> getLocalMaxRouteStartReductionTimeMillis() {
		if(this.localMaxStartReductionTime == null) {
			return Optional.empty();
		}
		return Optional.of(this.localMaxStartReductionTime.toMillis());
	}
	
	
	/**
	 * Return maximal route start reduction time in milliseconds.
	 */
	@Override
	public Optional<Long> getLocalMaxRouteStartReductionTimeMillisPillar() {
		if(this.localMaxStartReductionTimePillar == null) {
			return Optional.empty();
		}
		return Optional.of(this.localMaxStartReductionTimePillar.toMillis());
	}
	
	
	/**
	 * Set maximum idle time.
	 * @param idleTimeReductionTime
	 * 			The maximum idle time allowed.
	 */
	@Override
	public boolean setLocalFlexTime(final Duration idleTimeReductionTime) {
		// Zero is accepted; null or negative returns false and keeps any earlier value.
		if(idleTimeReductionTime == null || idleTimeReductionTime.isNegative()) return false;
		
		this.idleTimeReductionTime = idleTimeReductionTime;
		return true;
	}


	/**
	 * Return the local flex time in milliseconds.
	 */
	@Override
	public Optional<Long> getLocalFlexTimeMillis() {
		if(this.idleTimeReductionTime == null) {
			return Optional.empty();
		}
		return Optional.of(this.idleTimeReductionTime.toMillis());
	}


	/**
	 * Set route start time hook.
	 * @param routeStartTimeHookDuration
	 * @return true, if the duration was not null
	 */
	@Override
	public boolean setStartTimeHook(final Duration routeStartTimeHookDuration) {
		if(routeStartTimeHookDuration == null) return false;
		this.routeStartTimeHookDuration = routeStartTimeHookDuration;
		return true;
	}


	/**
	 * Return the start time hook, which represents the internal routes start shift.
	 */
	@Override
	public Optional<Long> getRouteStartShiftMillisHook() {
		if(this.routeStartTimeHookDuration == null) {
			return Optional.empty();
		}
		return Optional.of(this.routeStartTimeHookDuration.toMillis());
	}
	
	
	@Override
	public boolean addConnectionHook(final ReducedNodeEdgeConnectorItem item) {
		if(item == null) return false;
		
		if(this.toConnectionHooks == null) {
			this.toConnectionHooks = new HashMap<String, ReducedNodeEdgeConnectorItem>();
		}
		
		// Keyed by target element id; a second hook to the same element replaces the first.
		this.toConnectionHooks.put(item.toElementId(), item);
		return true;
	}
	
	
	@Override
	public boolean setConnectionHooks(final Map<String, ReducedNodeEdgeConnectorItem> map) {
		if(map == null) return false;
		
		// The given map is stored as it is, not copied, so later changes by the caller are visible
		// here and addConnectionHook writes into the caller's map.
		this.toConnectionHooks = map;
		return true;
	}


	/**
	 * 
	 * @return
	 * 		The connection hook to the given element id. If no one
	 * 		is present, an empty optional will be returned.
	 */
	@Override
	public Optional<ReducedNodeEdgeConnectorItem> getConnectionHook(final String toId) {
		if(this.toConnectionHooks == null || this.toConnectionHooks.isEmpty()) return Optional.empty();
		// Null or empty ids never match.
		if(toId == null || toId.isEmpty()) return Optional.empty();
		return Optional.ofNullable(this.toConnectionHooks.get(toId));
	}


	@Override
	public Optional<Map<String, ReducedNodeEdgeConnectorItem>> getConnectionHooks() {
		if(this.toConnectionHooks == null || this.toConnectionHooks.isEmpty()) return Optional.empty();
		// An empty map is reported as empty, so hasHook and takeOverProperties treat it as having
		// no hooks. A present map is the live one.
		return Optional.ofNullable(this.toConnectionHooks);
	}
	
	
	@Override
	public boolean hasHook() {
		
		// A zero-length start hook still counts, because only null is checked.
		final boolean isRouteStartHook = this.routeStartTimeHookDuration != null;
		final boolean isConnectionHook = this.toConnectionHooks != null && !this.toConnectionHooks.isEmpty();
		
		return isRouteStartHook || isConnectionHook;
	}
	
	
	/**
	 * Set the max free post worker driving time to drive to the end point destination!
	 * @param postTimeReductionTime
	 * 			Max. time to drive after the working hours!
	 * @return
	 * 			True if time was set
	 */
	@Override
	public boolean setLocalMaxFreePostWorkDrivingTerminationTime(final Duration postTimeReductionTime) {
		// Zero is allowed; rejected input keeps any earlier time.
		if(postTimeReductionTime == null || postTimeReductionTime.isNegative()) return false;
		this.postTimeReductionTime = postTimeReductionTime;
		
		return true;
	}


	@Override
	public boolean setLocalMaxFreePostWorkDrivingTerminationTime(final Duration postTimeReductionTime, final boolean onlyApplyOnOvertime) {
		// The flag is stored before the duration is checked, so it changes even when the call
		// returns false for a null or negative duration.
		this.postTimeReductionTimeOnlyOnOvertime = onlyApplyOnOvertime;
		return setLocalMaxFreePostWorkDrivingTerminationTime(postTimeReductionTime);

	}

	@Override
	public Optional<Long> getLocalMaxFreePostWorkDrivingTerminationTimeMillis() {
		if(this.postTimeReductionTime == null) {
			return Optional.empty();
		}
		return Optional.of(this.postTimeReductionTime.toMillis());
	}


	@Override
	public Optional<Boolean> isLocalOnlyApplyFreePostWorkDrivingOnOvertime() {
		if(this.postTimeReductionTime == null) {
			return Optional.empty();
		}
		// The overtime-only flag is reported only while a post-work time is set.
		return Optional.of(this.postTimeReductionTimeOnlyOnOvertime);
	}

	
	/**
	 * Set the local end over time for pillar end locations.
	 * @param maxPillarEndOverTime
	 * 			Time to overstay the working hours
	 * @return
	 * 			true if time was set. False otherwise
	 */
	@Override
	public boolean setLocalMaxPillarAfterHoursTime(final Duration maxPillarEndOverTime) { 
		// Zero is accepted; null or negative returns false and keeps the earlier value.
		if(maxPillarEndOverTime == null || maxPillarEndOverTime.isNegative()) return false;
		this.maxPillarEndOverTime = maxPillarEndOverTime;
		return true;
	}
	
	
	/**
	 * Return the max after hours pillar recharging time. Empty if not set. 
	 * 
	 */
	@Override
	public Optional<Long> getLocalMaxPillarAfterHoursTime() {
		if(this.maxPillarEndOverTime == null) {
			return Optional.empty();
		}
		return Optional.of(this.maxPillarEndOverTime.toMillis());
	}
	
	
	/**
	 * Add a construction hook. Null is ignored.
	 * @param hook
	 * 			Construction hook object
	 */
	@Override
	public void addConstructionHook(final ConstructionHook2 hook) {
		if(hook == null) return;
		
		this.constructionHooks.add(hook);
	}
	
	
	/**
	 * Return construction hooks
	 * @return
	 * 			List of present local construction hooks
	 */
	@Override
	public List<ConstructionHook2> getConstructionHooks() {
		// Live list; callers' changes affect this object.
		return this.constructionHooks;
	}
	
	
	@Override
	public void addConstraint(final IWorkingHoursLevelConstraint constraint) {		
		// Constraints without members are dropped without notice.
		if(constraint == null || !constraint.hasMembers()) return;
		this.wohConstraints.add(constraint);
	}


	@Override
	public void addConstraint(IWorkingHoursMultiConstraint constraint) {
		if(constraint == null) return;
		this.wohMultiConstraints.add(constraint);
	}


	@Override
	public List<IWorkingHoursLevelConstraint> getConstraints () {
		// Live list, not a copy.
		return this.wohConstraints;
	}


	@Override
	public List<IWorkingHoursMultiConstraint> getMultiConstraints() {
		return this.wohMultiConstraints;
	}
	
	@Override
	public boolean isNodeColorCodingInUse() {
		return !this.nodeColorCapacityMap.isEmpty();
	}


	@Override
	public void addNodeColorCapacity(final NodeColorCapacityItem item) {
		// Keyed by color code; adding an item with a code already present replaces the earlier
		// item.
		this.nodeColorCapacityMap.put(item.getColorCode(), item);
	}


	@Override
	public Map<Integer, NodeColorCapacityItem> getNodeColorCapacityMap() {
		return this.nodeColorCapacityMap;
	}


	@Override
	public Set<Integer> getPresentColorCodes() {
		// A key-set view; removing codes from it removes them from the capacity map.
		return this.nodeColorCapacityMap.keySet();
	}


	@Override
	public Optional<NodeColorCapacityItem> getColorCapacityItemByColorCode(int colorCode) {
		return Optional.ofNullable(this.nodeColorCapacityMap.get(colorCode));
	}
	
	
	@Override
	public void addQualification(final IQualification qualification) {
		if(qualification == null) return;

		// Types are merged into the existing entry instead of replacing it. A new entry is built
		// as a clone, so the caller's object is not stored.
		if(qualification instanceof TypeQualification) {
			if(this.qualifications.containsKey(qualification.getClass())) {
								
				final TypeQualification typeQualTo = (TypeQualification) this.qualifications.get(qualification.getClass());
				final TypeQualification typeQualFrom = (TypeQualification) qualification;
				
				typeQualFrom.getTypes().forEach(t -> {
					if(!typeQualTo.getTypes().contains(t)) {
						typeQualTo.addType(t);
					}
				});
			}
			/**
			 * Qualification not present - create it!
			 */
			else {	
				final TypeQualification typeQualClone = new TypeQualification();
				((TypeQualification) qualification).getTypes().stream().forEach(typeQualClone::addType);	
				this.qualifications.put(typeQualClone.getClass(), typeQualClone);
			}
		}

		else if(qualification instanceof TypeWithExpertiseQualification) {
			/**
			 * Update existing qualification
			 */
			if(this.qualifications.containsKey(qualification.getClass())) {
				final TypeWithExpertiseQualification twETo = (TypeWithExpertiseQualification) this.qualifications.get(qualification.getClass());
				
				final TypeWithExpertiseQualification twEFrom = (TypeWithExpertiseQualification) qualification;
				
				twEFrom.getTypes().forEach(t -> {
					if(!twETo.getTypes().contains(t)) {
						// An entry counts as present only if an equal entry already exists. The
						// same type with another level or min flag is therefore added.
						twETo.addType(t.getType(), t.getLevel(), t.isMin());
					}
				});
			}
			/**
			 * Qualification not present - create it!
			 */
			else {
								
				final TypeWithExpertiseQualification typeQualClone = new TypeWithExpertiseQualification();
				final TypeWithExpertiseQualification typeQual = (TypeWithExpertiseQualification) qualification;
				typeQual.getTypes().forEach(e -> {
					typeQualClone.addType(e.getType(), e.getLevel(), e.isMin());
				});
				
				this.qualifications.put(typeQualClone.getClass(), typeQualClone);
			}
		}
		
		else if(qualification instanceof BitTypeWithExpertiseQualification) {
			
			/**
			 * Update existing qualification
			 */
			if(this.qualifications.containsKey(qualification.getClass())) {

				final BitTypeWithExpertiseQualification twETo = (BitTypeWithExpertiseQualification) this.qualifications.get(qualification.getClass());
				final BitTypeWithExpertiseQualification twEFrom = (BitTypeWithExpertiseQualification) qualification;
				
				// A new merged object replaces the stored one, so neither the stored nor the given
				// instance is modified.
				final BitTypeWithExpertiseQualification merge = new BitTypeWithExpertiseQualification();
				merge.addAll(twETo);
				merge.addAll(twEFrom);

				this.qualifications.put(merge.getClass(), merge);
				
			}
			
			/**
			 * Qualification not present - create it!
			 */
			else {								
				// Unlike the other two branches, the caller's instance is stored as it is, so
				// later changes to it show up here.
				this.qualifications.put(qualification.getClass(), (BitTypeWithExpertiseQualification) qualification);
			}
	
		}
		
		else {
			// Any other qualification type replaces an earlier one of the same class.
			this.qualifications.put(qualification.getClass(), qualification);
		}
	}


	@Override
	public Map<Class<? extends IQualification>, IQualification> getQualifications() {
		// Live map; takeOverProperties clears and fills it directly through this getter.
		return this.qualifications;
	}


	@Override
	public void setResourceDepot(final IResourceDepot depot) {
		this.depot = depot;
	}


	@Override
	public Optional<IResourceDepot> getResourceDepot() {
		return Optional.ofNullable(this.depot);
	}


	@Override
	public void setIsLocalServiceHub(final boolean isServiceHub) {
		// Once set, the flag can be changed but never goes back to empty.
		this.isLocalServiceHub = isServiceHub;
	}


	@Override
	public Optional<Boolean> isLocaServiceHub() {
		return Optional.ofNullable(this.isLocalServiceHub);
	}


}
