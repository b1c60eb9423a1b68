/*
 * Shared contract for duty hours: each exposes a TimeWindow, a flavour, a preferred-hour flag and
 * a copy, and is comparable to other duty hours.
 */
package com.valtavo.jopt.member.unit.hours;

import java.io.Serializable;

public  interface IDutyHours extends Serializable, Comparable<IDutyHours>{

	public static enum DutyHoursFlavour {
		WOH_FLAVOUR,
		OPH_FLAVOUR
	}
	
	DutyHoursFlavour getFlavour ();

	IDutyHours copy ();
	
	void setIsPrefferedHour (boolean isPreffered);
	
	boolean isPrefferedHour ();
	
	TimeWindow getTimeWindow ();
}
