/*
 * Holds the settings of one routing resource: its start and optional alternate destination, global
 * limits on working time and distance, average speed, cost rates, qualifications, overtime and
 * overdistance tolerances, and flex time. Typed setters taking Duration or Quantity convert their
 * input into plain doubles in fixed units (hours, kilometres, metres per second, seconds, metres).
 * The deprecated raw-double accessors read and write those same fields, and the typed getters
 * rebuild Duration or Quantity values from them. The id alone drives equals, compareTo and
 * toString, and hashCode too whenever it is set. Qualifications are merged per qualification class
 * as they are added.
 */
package com.valtavo.jopt.member.unit.resource;

import com.valtavo.jopt.config.types.Position;
import com.valtavo.jopt.member.unit.AbstractOptimizationElement;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.condition.IQualification;
import com.valtavo.jopt.member.unit.condition.bittypewithexpertise.BitTypeWithExpertiseQualification;
import com.valtavo.jopt.member.unit.condition.type.TypeQualification;
import com.valtavo.jopt.member.unit.condition.typewithexpertise.TypeWithExpertiseQualification;
import com.valtavo.jopt.member.unit.hours.IDutyHours;
import com.valtavo.jopt.member.unit.hours.IWorkingHours;
import com.valtavo.jopt.member.unit.hours.WorkingHours;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.measure.MetricPrefix;
import javax.measure.Quantity;
import javax.measure.quantity.Length;
import javax.measure.quantity.Speed;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import tech.units.indriya.quantity.Quantities;
import tech.units.indriya.unit.Units;

public abstract class AbstractBasicCapacityResource extends AbstractOptimizationElement implements IBasicResource
{
	private static final long serialVersionUID = 8426361329137554566L;
	/**
	 * Stored in hours; both setMaxHours and setMaxWorkingTime write here, and getMaxWorkingTime
	 * converts back to a Duration.
	 */
	private double maxGlobalHours;
	/**
	 * Stored in kilometres, whether set through the raw setter or converted from a Length
	 * quantity.
	 */
	private double maxGlobalDistanceKilometer;
	/**
	 * Metres per second; both speed setters fall back to 22 when given a non-positive value.
	 */
	private double avgSpeed = 22;
	private double fixCost = 0;
	private double perHourCost = 1.0;
	private double perHourProductionCost = 0.0;
	private double perKilometerCost = 1.0;
	private boolean emptyAtEndOfRoute;
	
	private double skillEfficiencyFactor = 1.0;
	
	/**
	 * At most one qualification per concrete class, because addQualification keys entries by
	 * getClass().
	 */
	private Map<Class<? extends IQualification>, IQualification> qualifications = new HashMap<>();

	/**
	 * Starts at latitude 0, longitude 0 until a destination is set; the latitude and longitude
	 * setters derive a new Position from the current one.
	 */
	private Position destinationPosition = Position.builder().latitude(0.0).longitude(0.0).build();
	private boolean hasAlternateDestination = false;
	private int distMatrixId = -1; // ID for the distance/time matrix of this node
	
	boolean hasPotentialOutFirstWorkingHours = false;
	boolean hasPotentialOutAtLastWorkingHours = false;

	// A value of -1 means "not set"
	private double acceptableOvertimeSeconds = -1;
	/**
	 * Seconds, -1 until setStrictOvertimeLimit stores a value.
	 */
	private double strictOvertimeLimit = -1;
	/**
	 * Both overdistance fields are in metres.
	 */
	private double maxAcceptableOverdistanceMeter = -1;
	private double maxStrictOverdistanceLimitMeter = -1;

	/**
	 * Null means no flex time; getFlexTimeMillis then returns an empty Optional.
	 */
	private Duration idleTimeReductionTime = null;
	
	private boolean isServiceHub = false;

	private static final Logger LOGGER = LogManager.getLogger(AbstractBasicCapacityResource.class);

	protected AbstractBasicCapacityResource()
	{
	}
	
	protected AbstractBasicCapacityResource(String id, double latitude, double longitude, Duration maxWorkingTime, Quantity<Length> maxWorkingDistance, List<IWorkingHours> workingHours)
	{
		setId(id);
		setPosition(Position.builder().latitude(latitude).longitude(longitude).build());
		setMaxWorkingTime(maxWorkingTime);
		setMaxWorkingDistance(maxWorkingDistance);

		setDutyHours(workingHours);
	}
	
	protected AbstractBasicCapacityResource(String id, Position position, Duration maxWorkingTime, Quantity<Length> maxWorkingDistance, List<IWorkingHours> workingHours)
	{
		setId(id);
		setPosition(position);
		setMaxWorkingTime(maxWorkingTime);
		setMaxWorkingDistance(maxWorkingDistance);

		setDutyHours(workingHours);
	}
	
	@Deprecated
	protected AbstractBasicCapacityResource(String resourceId, double latitude, double longitude, double maxHours,
			double maxDistanceKilometers, List<IDutyHours> workingHours)
	{
		setId(resourceId);
		setPosition(Position.builder().latitude(latitude).longitude(longitude).build());
		
		setMaxHours(maxHours);
		setMaxDistance(maxDistanceKilometers);
		
		setDutyHours(workingHours);	
	}

	/**
	 * static utility function for creating safe "value copies" of resources with another id
	 * @param oldResource the resource to copy from
	 * @param newId the id of the copy
	 * @return a new resource, copied from oldResource with newId
	 */
	public static IResource copyWithNewId(IResource oldResource, String newId)
	{
		// The id must differ from the source's, so the copy cannot equal the source under equals.
		if (newId.equals(oldResource.getId()))
		{
			throw new IllegalStateException("Source and target id needs to be different.");
		}
		// The copy is always a CapacityResource, whatever the source's runtime class, and receives
		// the id, position, maximum time, maximum distance and duty hours, in that order.
		IResource copy = new CapacityResource();
		copy.setId(newId);
		copy.setPosition(Position.builder().latitude(oldResource.getLatitude()).longitude(oldResource.getLongitude()).build());
		// Hours become whole seconds by truncation: 7.5 hours gives 27000 s, and any fraction of a
		// second is dropped.
		Duration hours = Duration.ofSeconds((long) (oldResource.getMaxHours() * 3600));
		copy.setMaxWorkingTime(hours);
		copy.setMaxDistance(oldResource.getMaxDistance());
		copy.setDutyHours(oldResource.getDutyHours());
		
		return copy;
	}

	private void setResourceDutyHours(List<IDutyHours> duties)
	{
		// Every entry is checked before anything is stored, so a list with one wrong entry leaves
		// the duty hours unchanged; an empty list passes.
		for (IDutyHours duty : duties)
		{
			if (!(duty instanceof IWorkingHours))
			{
				throw new IllegalStateException("Resource only accepts working hours");
			}
		}
		setDutyHours(duties);
	}
	
	@Override
	public int hashCode()
	{
		// Ids are compared by value in equals, so hashing the id keeps equal resources in the same
		// bucket.
		if (getId() != null)
		{
			return getId().hashCode();
		}
		else
		{
			// Without an id the hash comes from the text of latitude plus longitude, so two
			// positions with the same coordinate sum hash alike.
			return Double.toString(getLatitude() + getLongitude()).hashCode(); 
		}
	}

	@Override
	public boolean equals(Object object)
	{
		if (object == null)
		{
			return false;
		}
		else if (this.getClass() != object.getClass())
		{
			return false;
		}
		else if (((IOptimizationElement) object).getId() == null)
		{ 
			return false;
		}
		// A resource whose own id is null is unequal to any object with an id.
		return ((IOptimizationElement) object).getId().equals(this.getId());
	}
		
	@Override
	public void setDestinationPosition(Position position)
	{
		destinationPosition = position;
	}

	@Override
	public Position getDestinationPosition()
	{
		return destinationPosition;
	}
	
	@Override
	public void setDestinationLatitude(double destinationLatitude)
	{
		setDestinationPosition(getDestinationPosition().withLatitude(destinationLatitude));
	}
	
	@Override
	public double getDestinationLatitude()
	{
		return getDestinationPosition().latitude();
	}
	
	@Override
	public void setDestinationLongitude(double destinationLongitude)
	{
		setDestinationPosition(getDestinationPosition().withLongitude(destinationLongitude));
	}
	
	@Override
	public double getDestinationLongitude()
	{
		return getDestinationPosition().longitude();
	}

	@Override
	public void setAlternateDestination(boolean alternateDestination)
	{
		this.hasAlternateDestination = alternateDestination;
	}

	@Override
	public boolean hasAlternateDestination()
	{
		return hasAlternateDestination;
	}

	@Override
	@Deprecated
	public void setMaxHours(double maxHours)
	{
		maxGlobalHours = maxHours;
	}

	@Override
	public void setMaxWorkingTime(Duration maxWorkingDuration)
	{
		// A zero or negative duration is logged but still stored; zero gives a limit of 0 hours.
		if (maxWorkingDuration.getSeconds() <= 0) {
			LOGGER.error("Global maximum working time of a resource can't be initialized with zero.");
		}
		// For example 8 hours is 28800 s, which gives 8.0.
		maxGlobalHours = maxWorkingDuration.getSeconds() / 3600.0;
	}
	
	@Override
	public Duration getMaxWorkingTime()
	{
		return Duration.ofSeconds((long) (3600 * getMaxHours()));
	}
	
	@Override
	public double getMaxHours()
	{
		return maxGlobalHours;
	}

	@Override
	@Deprecated
	public void setMaxDistance(double maxDistance)
	{
		maxGlobalDistanceKilometer = maxDistance;
	}

	@Override
	public void setMaxWorkingDistance(Quantity<Length> maxWorkingDistance)
	{
		// Converts any length unit to kilometres, so 12500 m is stored as 12.5.
		maxGlobalDistanceKilometer = maxWorkingDistance.to(MetricPrefix.KILO(Units.METRE)).getValue().doubleValue();
	}
	
	@Override
	public Quantity<Length> getMaxWorkingDistance()
	{
		return Quantities.getQuantity(getMaxDistance(), MetricPrefix.KILO(Units.METRE));
	}

	@Override
	public double getMaxDistance()
	{
		return maxGlobalDistanceKilometer;
	}

	@Override
	public void setAvgSpeed(Quantity<Speed> avgSpeed)
	{
		// Normalized to metres per second; 72 km/h becomes 20 m/s.
		double tmpSpeed = avgSpeed.to(Units.METRE_PER_SECOND).getValue().doubleValue();
		if (tmpSpeed <= 0)
		{
			LOGGER.warn("Warning: Avg. Speed needs to bigger than zero. Using default value of 22 m/s.");
			this.avgSpeed = 22.0;
		}
		else
		{
			this.avgSpeed = tmpSpeed;
		}
	}
	
	@Override
	public Quantity<Speed> getAverageSpeed()
	{
		return Quantities.getQuantity((getAvgSpeed()), Units.METRE_PER_SECOND);
	}

	@Override
	@Deprecated
	public void setAvgSpeed(double avgSpeed)
	{
		if (avgSpeed <= 0)
		{
			LOGGER.warn("Warning: Avg. Speed needs to bigger than zero. Using default value of 22 m/s.");
			this.avgSpeed = 22;
		}
		else
		{
			this.avgSpeed = avgSpeed;
		}
	}

	@Override
	public double getAvgSpeed()
	{
		return avgSpeed;
	}

	@Override
	public void setCost(double fixCost, double perHourCost, double perKilometerCost)
	{
		this.fixCost = fixCost;
		this.perHourCost = perHourCost;
		this.perKilometerCost = perKilometerCost;
	}

	@Override
	public void setFixCost(double fixCost)
	{
		this.fixCost = fixCost;
	}
	
	@Override
	public double getFixCost()
	{
		return fixCost;
	}

	@Override
	public void setPerHourCost(double perHourCost)
	{
		this.perHourCost = perHourCost;
	}
	
	@Override
	public double getPerHourCost()
	{
		return perHourCost;
	}
	
	@Override
	public void setPerHourProductionCost(double perHourProductionCost)
	{
		this.perHourProductionCost = perHourProductionCost;
	}
	
	@Override
	public double getPerHourProductionCost()
	{
		return perHourProductionCost;
	}
	
	@Override
	public void setPerKilometerCost(double perKilometerCost)
	{
		this.perKilometerCost = perKilometerCost;
	}
	
	@Override
	public double getPerKilometerCost()
	{
		return perKilometerCost;
	}
	
	@Override
	public boolean hasRealGeoLocation()
	{
		return true;
	}

	/**
	 * A resource is never a pillar node.
	 */
	@Override
	public boolean isPillarNode()
	{
		return false;
	}

	@Override
	public boolean isEmptyAtEndOfRoute()
	{
		return emptyAtEndOfRoute;
	}

	@Override
	public void addQualification(IQualification qualification)
	{
		if (qualification == null)
		{
			return;
		}
		
		// Each qualification kind merges differently; null input was already ignored above.
		if (qualification instanceof TypeQualification)
		{
			// When this class is already stored, the missing types are added into the stored
			// instance itself, and the passed object is left unchanged.
			if (qualifications.containsKey(qualification.getClass()))
			{
				TypeQualification qualification2 = (TypeQualification) qualification;
				TypeQualification existingQualification = (TypeQualification) qualifications.get(qualification.getClass());
				
				qualification2.getTypes().forEach(type -> {
					if (!existingQualification.getTypes().contains(type))
					{
						existingQualification.addType(type);
					}
				});
			}
			else
			{
				TypeQualification qualification2 = (TypeQualification) qualification;
				
				// A fresh instance is built from the given types, so the stored object is not the
				// one the caller passed in.
				TypeQualification copy = new TypeQualification();
				qualification2.getTypes().stream().forEach(type -> copy.addType(type));
				qualifications.put(copy.getClass(), copy);
			}
		}
		else if (qualification instanceof TypeWithExpertiseQualification)
		{
			if (qualifications.containsKey(qualification.getClass()))
			{
				TypeWithExpertiseQualification qualification2 = (TypeWithExpertiseQualification) qualification;
				TypeWithExpertiseQualification existingQualification = (TypeWithExpertiseQualification) qualifications.get(qualification.getClass());
				
				qualification2.getTypes().forEach(type -> {
					if (!existingQualification.getTypes().contains(type))
					{
						// Rebuilt from type, level and the isMin flag; an entry counts as missing
						// when the existing collection does not already contain it.
						existingQualification.addType(type.getType(), type.getLevel(), type.isMin());
					}
				});
			}
			else
			{
				TypeWithExpertiseQualification qualification2 = (TypeWithExpertiseQualification) qualification;
				
				TypeWithExpertiseQualification copy = new TypeWithExpertiseQualification();
				qualification2.getTypes().forEach(type -> copy.addType(type.getType(), type.getLevel(), type.isMin()));
				qualifications.put(copy.getClass(), copy);
			}
		}
		else if (qualification instanceof BitTypeWithExpertiseQualification)
		{
			if (qualifications.containsKey(qualification.getClass()))
			{
				BitTypeWithExpertiseQualification newQualification = (BitTypeWithExpertiseQualification) qualification;
				BitTypeWithExpertiseQualification existingQualification = (BitTypeWithExpertiseQualification) qualifications.get(qualification.getClass());
				
				// Unlike the other kinds, a new instance receives the existing and the new entries
				// and replaces the stored one, so neither input object is modified here.
				BitTypeWithExpertiseQualification newCopy = new BitTypeWithExpertiseQualification();
				
				newCopy.addAll(existingQualification);
				newCopy.addAll(newQualification);
				
				qualifications.put(newCopy.getClass(), newCopy);
			}
			else
			{
				BitTypeWithExpertiseQualification qualification2 = (BitTypeWithExpertiseQualification) qualification;
				// The first one of this kind is stored as the caller's own instance, not a copy.
				qualifications.put(qualification2.getClass(), qualification2);
			}
		}
		else
		{
			// Any other qualification kind replaces an earlier one of the same class outright.
			qualifications.put(qualification.getClass(), qualification);
		}
	}
	

	@Override
	public Map<Class<? extends IQualification>, IQualification> getQualifications()
	{
		// Returns the internal map, so changes made through it affect this resource.
		return qualifications;
	}

	@Override
	public int compareTo(IBasicResource res)
	{
		// Orders by id text; both ids must be non-null or the call fails.
		return this.getId().compareTo(res.getId());
	}
	
	@Override
	@Deprecated
	public double getSkillEfficiencyFactor()
	{
		return skillEfficiencyFactor;
	}

	@Override
	@Deprecated
	public void setSkillEfficiencyFactor(double skillEfficiencyFactor)
	{
		this.skillEfficiencyFactor = skillEfficiencyFactor;
	}
	
	@Override
	public String toString()
	{
		return this.getId();
	}
	
	@Override
	public OptimizationElementFlavour getFlavour()
	{
		return OptimizationElementFlavour.GEO_RESOURCE_FLAVOUR;
	}

	@Override
	@Deprecated
	public void setAcceptableOvertimeSeconds(double acceptableOvertimeSeconds)
	{
		LOGGER.warn("Warning: Deprecated method setAcceptableOvertimeSeconds().");
		this.acceptableOvertimeSeconds = acceptableOvertimeSeconds;
	}

	@Override
	public void setAcceptableOvertime(Duration acceptableOvertime)
	{
		// Duration.getSeconds rounds down, so -1 s or any negative fraction such as -0.5 s is
		// stored as 0; below that, for example -5 s, only a warning is logged and the previous
		// value stays.
		if (acceptableOvertime.getSeconds() >= -1) //Considering default value (ignore)
		{
			if (acceptableOvertime.getSeconds() < 0) 
			{
				this.acceptableOvertimeSeconds = 0;
			}
			else
			{
				this.acceptableOvertimeSeconds = acceptableOvertime.getSeconds();
			}
		}
		else
		{
			LOGGER.warn("Warning: Acceptable overtime needs to be bigger or equal to zero.");
		}
		
	}
	
	@Override
	public void resetAcceptableOvertime()
	{
		// Restores the -1 marker for "not set".
		acceptableOvertimeSeconds = -1;
	}

	@Override
	public double getAcceptableOvertimeSeconds()
	{
		return acceptableOvertimeSeconds;
	}
	
	@Override
	public void setStrictOvertimeLimit(Duration strictOvertimeLimit)
	{
		// Same scheme as the acceptable overtime: whole seconds from -1 up to 0 are clamped to 0,
		// and lower values keep the old limit.
		if (strictOvertimeLimit.getSeconds() >= -1) //Considering default value (ignore)
		{
			if (strictOvertimeLimit.getSeconds() < 0) 
			{
				this.strictOvertimeLimit = 0;
			}
			else
			{
				this.strictOvertimeLimit = strictOvertimeLimit.getSeconds();
			}
		}
		else
		{
			LOGGER.warn("Warning: Acceptable overtime needs to be bigger or equal to zero.");
		}
	}

	@Override
	public double getStrictOvertimeLimitSeconds()
	{
		return strictOvertimeLimit;
	}
	
	@Override
	public void setAcceptableOverdistance(Quantity<Length> maxAcceptableOverdisttance)
	{
		// Converted to metres first, so 2 km is checked as 2000.
		double maxOverDistanceMeter = maxAcceptableOverdisttance.to(Units.METRE).getValue().doubleValue();
		
		// Values in the range from -1 up to but not including 0, for example -0.5 m, become 0;
		// anything under -1 m is logged and ignored.
		if (maxOverDistanceMeter >= -1) //Considering default value (ignore)
		{
			if (maxOverDistanceMeter < 0) 
			{
				this.maxAcceptableOverdistanceMeter = 0;
			}
			else
			{
				this.maxAcceptableOverdistanceMeter = maxOverDistanceMeter;
			}
		}
		else
		{
			LOGGER.warn("Warning: Acceptable overdistance needs to be bigger or equal to zero.");
		}
		
	}

	@Override
	public double getAcceptableOverdistanceMeter()
	{
		return maxAcceptableOverdistanceMeter;
	}

	@Override
	public void setStrictOverdistanceLimit(Quantity<Length> strictOvertimeLimit)
	{
		// Uses the same metre conversion and clamping rules as setAcceptableOverdistance.
		double strictOvertimeLimitBaseUnit = strictOvertimeLimit.to(Units.METRE).getValue().doubleValue();
		
		if (strictOvertimeLimitBaseUnit >= -1) //Considering default value (ignore)
		{
			if (strictOvertimeLimitBaseUnit < 0) 
			{
				this.maxStrictOverdistanceLimitMeter = 0;
			}
			else
			{
				this.maxStrictOverdistanceLimitMeter = strictOvertimeLimitBaseUnit;
			}
		}
		else
		{
			LOGGER.warn("Warning: Acceptable overdistance needs to be bigger or equal to zero.");
		}
	}

	@Override
	public double getStrictOverdistanceLimitMeter()
	{
		return maxStrictOverdistanceLimitMeter;
	}
	
	@Override
	public boolean setFlexTime(Duration idleTimeReductionTime)
	{
		// Zero is accepted; null or a negative duration is rejected, and the false return tells
		// the caller nothing was stored.
		if (idleTimeReductionTime == null || idleTimeReductionTime.isNegative())
		{
			return false;
		}
		
		this.idleTimeReductionTime = idleTimeReductionTime;
		
		return true;
	}

	@Override
	public Optional<Long> getFlexTimeMillis()
	{
		if (idleTimeReductionTime == null)
		{
			return Optional.empty();
		}
		
		// For example 15 minutes yields 900000.
		return Optional.of(idleTimeReductionTime.toMillis());
	}

	@Override
	public void setIsServiceHub(boolean isServiceHub)
	{
		this.isServiceHub = isServiceHub;
	}

	@Override
	public boolean isServiceHub()
	{
		return isServiceHub;
	}

	//DEPRECATEDs

	@Deprecated
	public String getResourceId()
	{
		return this.getId();
	}
	
	@Deprecated
	public void setResourceId(String resourceId)
	{
		this.setId(resourceId);
	}
	
	@Deprecated
	public void setDestinationDistMatrixId(int distMatrixId)
	{
		// Stored without any check; -1 remains the value when it is never set.
		this.distMatrixId = distMatrixId;
	}
	
	@Override
	@Deprecated
	public int getDestinationDistMatrixId()
	{
		return distMatrixId;
	}
	
	@Deprecated
	public void setWorkingHours(WorkingHours[] workingHours)
	{
		// The array is copied into a list so it passes through the same working-hours check as the
		// other list-based paths.
		List<IDutyHours> tmp = new ArrayList<>();
		for (WorkingHours hours : workingHours)
		{
			tmp.add(hours);
		}
		setResourceDutyHours(tmp);
	}
	
	@Deprecated
	public AbstractBasicCapacityResource(String resourceId, double latitudeDegrees, double longitudeDegrees, double maxHours, double maxDistanceKilometers, WorkingHours[] workingHours)
	{
		setId(resourceId);
		setPosition(Position.builder().latitude(latitudeDegrees).longitude(longitudeDegrees).build());
		// Uses the raw hour and kilometre setters, so the values are stored unconverted and
		// without the zero check of setMaxWorkingTime.
		setMaxHours(maxHours);
		setMaxDistance(maxDistanceKilometers);
		
		List<IDutyHours> tmp = new ArrayList<>();
		for (WorkingHours hours : workingHours)
		{
			tmp.add(hours);
		}
		setResourceDutyHours(tmp);
	}

	
}
