/*
 * Contract for measuring how many milliseconds two duty hours overlap: set the input, optionally
 * widening the base window by offsets, then read getOverlap.
 */
package com.valtavo.jopt.member.unit.hours;

import java.io.Serializable;

public  interface IDutyHourCorrelator extends Serializable{
		
	IDutyHourCorrelator	setCorrelationInput (IDutyHours baseHours, IDutyHours compareHours);
	
	IDutyHourCorrelator	setCorrelationInput (IDutyHours baseHours, IDutyHours compareHours,long startBaseMillisOffset, long endBaseMillisOffset);
	
	long getOverlap ();
	
}
