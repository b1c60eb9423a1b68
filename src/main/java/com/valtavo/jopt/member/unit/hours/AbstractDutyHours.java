/*
 * Base duty hours that keep one TimeWindow and a preferred-hour flag. Every constructor ends in a
 * TimeWindow built from instants, zoned date-times or epoch milliseconds, and compareTo and
 * toString delegate to that window. The deprecated constructors without an explicit zone use the
 * system default zone and log a warning naming it.
 */
package com.valtavo.jopt.member.unit.hours;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.GregorianCalendar;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract  class AbstractDutyHours implements IDutyHours {

	
	private static final Logger logger = LogManager.getLogger(AbstractDutyHours.class);
	private static final String WARNING_TIME_ZONE_SYSTEM = "Warning: Using time-zone of current system: ";
	
	
	private static final long serialVersionUID = -7338800510802881858L;
	private TimeWindow myWindow;
	private boolean isPreferredHour = false;
	
	/**
	 * Copies begin, end and zone out of the given window into a new TimeWindow instead of keeping
	 * the passed object.
	 */
	public AbstractDutyHours (TimeWindow window) {
		
		this (window.getBegin(), window.getEnd(), window.getZoneId());
	}
	
	public AbstractDutyHours (Instant hoursBegin, Instant hoursEnd, ZoneId zoneId) {
		
		myWindow = new TimeWindow (hoursBegin, hoursEnd, zoneId);
		
	}
	
	public AbstractDutyHours (ZonedDateTime hoursBegin, ZonedDateTime hoursEnd) {
		
		myWindow = new TimeWindow (hoursBegin, hoursEnd);
		
	}
	
	public AbstractDutyHours (long hoursBeginMillis, long hoursEndMillis, ZoneId zoneId) {

		myWindow = new TimeWindow (hoursBeginMillis, hoursEndMillis, zoneId);
		
	}
	
	@Override
	public TimeWindow getTimeWindow () {
		return myWindow;
	}
	
	/**
	 * Ordering follows the TimeWindow comparison, so sorting duty hours sorts their windows.
	 */
	@Override
	public int compareTo (IDutyHours o) {
		
		return this.getTimeWindow().compareTo(o.getTimeWindow());
	}
		
	@Override
	public String toString() {
	
		return this.getTimeWindow().toString();
	}

	@Override
	public void setIsPrefferedHour (boolean isPreffered) {
		isPreferredHour = isPreffered;
	}

	@Override
	public boolean isPrefferedHour () {
		
		return isPreferredHour;
	}
	
	
	/**
	 * The zone is taken from the begin calendar only; the end calendar's zone is not used.
	 */
	@Deprecated
	public AbstractDutyHours (GregorianCalendar hoursBegin, GregorianCalendar hoursEnd)	{
		this (hoursBegin.getTimeInMillis(), hoursEnd.getTimeInMillis(), hoursBegin.getTimeZone().toZoneId());
	}
	
	/**
	 * Both local date-times are interpreted in the system default zone before being converted to
	 * instants.
	 */
	@Deprecated
	public AbstractDutyHours(LocalDateTime hoursBegin , LocalDateTime hoursEnd)	{
		this (	hoursBegin.atZone(ZoneId.systemDefault()).toInstant(), 
				hoursEnd.atZone(ZoneId.systemDefault()).toInstant(), 
				ZoneId.systemDefault());
		throwLoggerWarning();
	}
	
	@Deprecated
	public AbstractDutyHours(Instant hoursBegin , Instant hoursEnd)	{
		this (hoursBegin.toEpochMilli(), hoursEnd.toEpochMilli(), ZoneId.systemDefault());
		throwLoggerWarning();
	}
	
	@Deprecated
	public AbstractDutyHours (long hoursBeginMillis, long hoursEndMillis) {
		this (hoursBeginMillis, hoursEndMillis, ZoneId.systemDefault());
		throwLoggerWarning();
	}
	
	/**
	 * Only logs at warn level; nothing is thrown.
	 */
	private static void throwLoggerWarning () {
		logger.warn (WARNING_TIME_ZONE_SYSTEM + ZoneId.systemDefault());
	}
}
