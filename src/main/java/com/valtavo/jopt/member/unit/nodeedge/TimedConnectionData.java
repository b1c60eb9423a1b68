/*
 * Immutable sample pairing a time definition with a distance and a duration, both checked against
 * negative values on construction.
 */
package com.valtavo.jopt.member.unit.nodeedge;

import com.valtavo.jopt.member.unit.nodeedge.time.TimeDef;

import java.time.Duration;
import java.time.LocalTime;

import javax.measure.Quantity;
import javax.measure.quantity.Length;

public class TimedConnectionData implements ConnectionData {
	
	private final TimeDef timeDef;
	private final Quantity<Length> distance;
	private final Duration duration;

	/**
	 * Wraps the single time in a TimeDef and runs the same checks.
	 */
	public TimedConnectionData(LocalTime time, Quantity<Length> distance, Duration duration) {
		this(TimeDef.of(time), distance, duration);
	}
	
	/**
	 * The distance is compared in its own unit after truncation to a long, and the duration in
	 * whole milliseconds.
	 */
	public TimedConnectionData(TimeDef timeDef, Quantity<Length> distance, Duration duration) {
		if(distance.getValue().longValue() < 0) {
			throw new IllegalArgumentException("distance cannot be negative");
		} else if(duration.toMillis() < 0) {
			throw new IllegalArgumentException("duration cannot be negative");
		}
		this.timeDef = timeDef;
		this.distance = distance;
		this.duration = duration;
	}
	
	public TimeDef getTimeDef() {
		return timeDef;
	}

	@Override
	public Quantity<Length> getDistance() {
		return distance;
	}

	@Override
	public Duration getDuration() {
		return duration;
	}	

}
