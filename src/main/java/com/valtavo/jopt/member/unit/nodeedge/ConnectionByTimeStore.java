/*
 * Per-date-time lookup of a connection's distance in meters and base time in milliseconds; either
 * may be empty.
 */
package com.valtavo.jopt.member.unit.nodeedge;

import java.time.LocalDateTime;
import java.util.OptionalDouble;
import java.util.OptionalLong;

public interface ConnectionByTimeStore {

	public OptionalDouble getDistanceMeterAt(LocalDateTime dt);
	public OptionalLong getBaseTimeMillisAt(LocalDateTime dt);
	
}
