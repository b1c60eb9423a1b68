/*
 * Extends a load with a maximal transport time, exposed both as a Duration and as milliseconds.
 */
package com.valtavo.jopt.member.unit.pnd.load.timed;

import com.valtavo.jopt.member.unit.pnd.load.ILoad;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.Duration;

public interface ITimedLoad extends ILoad
{
	@JsonProperty(value = "maxTransportTime")
	public Duration getMaxTransportTime();
	
	/**
	 * The millisecond form is hidden from the schema and marked JsonIgnore, while the Duration
	 * getter carries the JSON name maxTransportTime.
	 */
	@Schema(hidden = true)
	@JsonProperty(value = "maxTransportTimeMillis", access = JsonProperty.Access.WRITE_ONLY)
	@JsonIgnore
	public long getMaxTransportTimeMillis();

}
