/*
 * Implements a load whose adjusted demand is whatever the given capacity currently holds, not its
 * own stored value. It is always a request with priority 1 and no fuzzy visit, whatever the input
 * says. Copy, merge and visited return new instances with the search index carried over, and
 * visited leaves the stored value unchanged.
 */
package com.valtavo.jopt.member.unit.pnd.load.unload;

import com.valtavo.jopt.member.unit.pnd.capacity.ILoadCapacity;
import com.valtavo.jopt.member.unit.pnd.load.AbstractLoad;
import com.valtavo.jopt.member.unit.pnd.load.ILoad;
import com.valtavo.jopt.member.unit.pnd.util.LoadDiagnostics;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Optional;

import org.immutables.value.Value;

/**
 * UnloadAll load entity.
 */
@JsonTypeName(UnloadAllLoad.TYPE_NAME)
public class UnloadAllLoad extends AbstractLoad
{
	
	public static final String TYPE_NAME = "UnloadAllLoad";

	@JsonCreator
	public UnloadAllLoad(@JsonProperty("loadId") String loadId, @JsonProperty("loadValue") int loadValue, @JsonProperty("priority") int priority,
			@JsonProperty("isRequest") boolean isRequest, @JsonProperty("isFuzzyVisit") boolean isFuzzyVisit)
	{
		// Only loadId and loadValue are used; the priority, isRequest and isFuzzyVisit arguments
		// are replaced by 1, true and false.
		super(loadId, loadValue, 1, true, false);
	}

	public UnloadAllLoad(@JsonProperty("loadId") String loadId)
	{
		super(loadId, 0, 1, true, false);
	}

	@Override
	public Optional<ILoad> merge(ILoad itemTwo)
	{
		UnloadAllLoad load = new UnloadAllLoad(getId(), (int) (getLoadValue() + itemTwo.getLoadValue()), getPriority(), isRequest(), isFuzzyVisit());
		load.setSearchIndex(getSearchIndex());
		return Optional.of(load);
	}

	@Override
	public double getAdjustedLoadValue(ILoadCapacity simpleLoadCapacity)
	{
		// A capacity currently holding 12 makes this load's demand 12, regardless of its stored
		// value.
		return simpleLoadCapacity.getCurrentLoad();
	}

	@Override
	public ILoad visited(ILoadCapacity cap, double acceptedLoadValue, long resourceArrivalTime)
	{
		// The accepted amount is not applied; the stored value is carried over unchanged.
		ILoad load = new UnloadAllLoad(getId(), (int) (getLoadValue()), getPriority(), isRequest(), isFuzzyVisit());
		load.setSearchIndex(getSearchIndex());
		return load;
	}

	@Schema(description = "The typeName of the object", name = "typeName", //
			required = true, defaultValue = "UnloadAllLoad", example = "UnloadAllLoad")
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
		return LoadDiagnostics.describeLoadBrief(this);
	}

	@Override
	public ILoad copy()
	{
		UnloadAllLoad load = new UnloadAllLoad(getId(), (int) getLoadValue(), getPriority(), isRequest(), isFuzzyVisit());
		load.setSearchIndex(getSearchIndex());
		return load;
	}

}
