/*
 * Implements a load that, besides its value, carries a maximal transport time held in one
 * millisecond field. Each constructor rejects a time that is zero or negative with
 * IllegalStateException, so every instance holds a positive limit. Copy, merge and visited build
 * new instances through the private millisecond constructor, carrying over the time limit, id,
 * priority, flags and search index, and change only the value. The arrival time passed to visited
 * is not used.
 */
package com.valtavo.jopt.member.unit.pnd.load.timed;

import com.valtavo.jopt.member.unit.pnd.capacity.ILoadCapacity;
import com.valtavo.jopt.member.unit.pnd.load.AbstractLoad;
import com.valtavo.jopt.member.unit.pnd.load.ILoad;
import com.valtavo.jopt.member.unit.pnd.util.LoadDiagnostics;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.Duration;
import java.util.Optional;

import org.immutables.value.Value;

/**
 * Timed load entity.
 */
@JsonTypeName(TimedLoad.TYPE_NAME)
public class TimedLoad extends AbstractLoad implements ITimedLoad
{
	
	public static final String TYPE_NAME="TimedLoad";

	/**
	 * Either time field may be given; when both are present the Duration is applied second and
	 * wins, and when neither is present the field keeps 0 and the check below throws.
	 */
	@JsonCreator
	public TimedLoad(@JsonProperty("loadId") String loadId, @JsonProperty("loadValue") int loadValue, @JsonProperty("priority") int priority, @JsonProperty("isRequest") boolean isRequest,
			@JsonProperty("isFuzzyVisit") boolean isFuzzyVisit, @JsonProperty("maxTransportTimeMillis") Long maxTransportTimeMillis, @JsonProperty("maxTransportTime") Duration maxTransportTime)
	{
		super(loadId, loadValue, priority, isRequest, isFuzzyVisit);
		if (maxTransportTimeMillis != null)
		{
			this.maxTransportTimeMillis = maxTransportTimeMillis;
		}
		if (maxTransportTime != null)
		{
			this.maxTransportTimeMillis = maxTransportTime.toMillis();
		}
		if (this.maxTransportTimeMillis <= 0)
		{
			throw new IllegalStateException("MaxTransport needs to be bigger than zero.");
		}
	}

	@Override
	public ILoad copy()
	{
		TimedLoad load = new TimedLoad(getId(), (int) getLoadValue(), getPriority(), isRequest(), isFuzzyVisit(), getMaxTransportTimeMillis());
		load.setSearchIndex(getSearchIndex());
		return load;
	}

	@Override
	public Optional<ILoad> merge(ILoad itemTwo)
	{
		// Only the values are summed and truncated to int; this load's time limit is kept and
		// itemTwo's is ignored, even if itemTwo is timed.
		TimedLoad load = new TimedLoad(getId(), (int) (getLoadValue() + itemTwo.getLoadValue()), getPriority(), isRequest(), isFuzzyVisit(), getMaxTransportTimeMillis());
		load.setSearchIndex(getSearchIndex());
		return Optional.of(load);
	}

	@Override
	public double getAdjustedLoadValue(ILoadCapacity simpleLoadCapacity)
	{
		return this.getLoadValue();
	}

	@Override
	public boolean isTimed()
	{
		return true;
	}

	@Override
	public ILoad visited(ILoadCapacity cap, double acceptedLoadValue, long resourceArrivalTime)
	{
		int sign = 1;
		if (isRequest())
		{
			sign = -1;
		}
		// Same sign rule as a plain load: a request of 5 accepting 3 becomes 2, a non-request of 5
		// becomes 8.
		ILoad load = new TimedLoad(getId(), (int) (getLoadValue() + (sign * acceptedLoadValue)), getPriority(), isRequest(), isFuzzyVisit(), getMaxTransportTimeMillis());
		load.setSearchIndex(getSearchIndex());
		return load;
	}

	@Schema(description = "The typeName of the object", name = "typeName", //
			required = true, defaultValue = "TimedLoad", example = "TimedLoad")
	@JsonProperty(value = "typeName")
	@Value.Default
	@Override
	public String typeName()
	{
		return TYPE_NAME;
	}

	@Override
	public String toString()
	{
		// Converts milliseconds to minutes rounded to two decimals: 100000 ms is 1.666 min, times
		// 100 rounds to 167, giving 1.67.
		return LoadDiagnostics.describeLoad(this,
				" / MaxTime: " + (Math.round(((getMaxTransportTimeMillis() / 1000d) / 60d) * 100d) / 100d) + " [min]");
	}

	private TimedLoad(String loadId, int loadValue, int priority, boolean isRequest, boolean isFuzzyVisit, long maxTransportTimeMillis)
	{
		super(loadId, loadValue, priority, isRequest, isFuzzyVisit);
		if (maxTransportTimeMillis <= 0)
		{
			throw new IllegalStateException("MaxTransport > 0 required");
		}
		this.maxTransportTimeMillis = maxTransportTimeMillis;
	}

	
	/**
	 * Convenience constructor: the load value is fixed at 1 and fuzzy visits are off.
	 */
	public TimedLoad(String loadId, Duration maxTime, boolean isRequest)
	{
		super(loadId, 1, isRequest, false);
		this.maxTransportTimeMillis = maxTime.toMillis();
		if (this.maxTransportTimeMillis <= 0)
		{
			throw new IllegalStateException("MaxTransport needs to be bigger than zero.");
		}
	}

	

	@Override
	@JsonIgnore
	@JsonProperty(value = "maxTransportTimeMillis", access = JsonProperty.Access.WRITE_ONLY )
	@Schema(hidden = true)
	public long getMaxTransportTimeMillis()
	{
		return maxTransportTimeMillis;
	}

	@Override
	@JsonProperty(value = "maxTransportTime")
	@JsonFormat(shape = JsonFormat.Shape.STRING)
	@Schema(description = "The maximal allowed transport time for the load.", name = "maxTransportTime", //
			implementation = String.class, format = "duration", example = "PT10M", requiredMode = Schema.RequiredMode.REQUIRED)
	@Value.Parameter
	public Duration getMaxTransportTime()
	{
		// Rebuilt from the millisecond field on each call, so the two getters always agree.
		return Duration.ofMillis(maxTransportTimeMillis);
	}
	
	/**
	 * Starts at 0, which each constructor either replaces with a positive value or rejects by
	 * throwing.
	 */
	@JsonIgnore
	private long maxTransportTimeMillis = 0;

}
