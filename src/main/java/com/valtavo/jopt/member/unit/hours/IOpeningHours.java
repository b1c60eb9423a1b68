/*
 * Opening hours add a solo-access flag and service-hour offsets given as pairs of longs.
 */
package com.valtavo.jopt.member.unit.hours;

import java.util.List;

import org.apache.commons.lang3.tuple.Pair;

public  interface IOpeningHours extends IDutyHours {
	
	boolean isSoloAccessHour ();
	
	List<Pair<Long, Long>> getServiceHoursOffsets();
}
