/*
 * Defines a plain load whose value changes only by addition and subtraction, ignoring capacity and
 * time. Copy, merge and visited each build a new object from this one's id, priority and flags,
 * with the search index carried over, so the receiver is never modified. Load values are kept as
 * int, so each derived sum is truncated toward zero.
 */
package com.valtavo.jopt.member.unit.pnd.load.simple;

import com.valtavo.jopt.member.unit.pnd.capacity.ILoadCapacity;
import com.valtavo.jopt.member.unit.pnd.load.AbstractLoad;
import com.valtavo.jopt.member.unit.pnd.load.ILoad;
import com.valtavo.jopt.member.unit.pnd.util.LoadDiagnostics;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Optional;

import org.immutables.value.Value;

/**
 * Simple load entity.
 */
@JsonTypeName(SimpleLoad.TYPE_NAME)
public class SimpleLoad extends AbstractLoad
{
	public static final String TYPE_NAME = "SimpleLoad";

	/**
	 * Jackson creator; unknown JSON properties are ignored, and all five values, including
	 * priority, are handed to the base class unchanged.
	 */
	@JsonCreator
	@JsonIgnoreProperties(ignoreUnknown = true)
	public SimpleLoad(@JsonProperty("loadId") String loadId, @JsonProperty("loadValue") int loadValue, @JsonProperty("priority") int priority,
			@JsonProperty("isRequest") boolean isRequest, @JsonProperty("isFuzzyVisit") boolean isFuzzyVisit)
	{
		super(loadId, loadValue, priority, isRequest, isFuzzyVisit);
	}

	public SimpleLoad(String loadId, int loadValue, boolean isRequest, boolean isFuzzyVisit)
	{
		super(loadId, loadValue, isRequest, isFuzzyVisit);
	}

	@Override
	public ILoad copy()
	{
		SimpleLoad load = new SimpleLoad(getId(), (int) getLoadValue(), getPriority(), isRequest(), isFuzzyVisit());
		load.setSearchIndex(getSearchIndex());
		return load;
	}

	@Override
	public Optional<ILoad> merge(ILoad itemTwo)
	{
		// Keeps this load's id, priority and flags and only sums the values, so merging 3 with 4.5
		// gives 7.5, truncated to 7.
		SimpleLoad load = new SimpleLoad(getId(), (int) (getLoadValue() + itemTwo.getLoadValue()), getPriority(), isRequest(), isFuzzyVisit());
		load.setSearchIndex(getSearchIndex());
		return Optional.of(load);
	}

	@Override
	public double getAdjustedLoadValue(ILoadCapacity simpleLoadCapacity)
	{
		// The capacity is ignored; the raw value is the demand.
		return this.getLoadValue();
	}

	@Override
	public ILoad visited(ILoadCapacity cap, double acceptedLoadValue, long resourceArrivalTime)
	{
		// A request loses the accepted amount and any other load gains it: a request of 5 with 3
		// accepted becomes 2, a non-request of 2 with 3 accepted becomes 5.
		int sign = 1;
		if (isRequest())
		{
			sign = -1;
		}
		ILoad load = new SimpleLoad(getId(), (int) (getLoadValue() + (sign * acceptedLoadValue)), getPriority(), isRequest(), isFuzzyVisit());
		load.setSearchIndex(getSearchIndex());
		return load;
	}

	@Schema(description = "The typeName of the object", name = "typeName", //
			required = true, defaultValue = "SimpleLoad", example = "SimpleLoad")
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
		return LoadDiagnostics.describeLoad(this);
	}
}
