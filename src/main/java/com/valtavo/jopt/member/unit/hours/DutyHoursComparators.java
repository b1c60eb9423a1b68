package com.valtavo.jopt.member.unit.hours;

import java.util.Comparator;

/**
 *
 * Stock comparators for {@link IDutyHours} instances. They do not compare the {@link IDutyHours#isPrefferedHour()} property.
 *
 */
public class DutyHoursComparators  {

	private DutyHoursComparators() {}

	/**
	 * Ties in begin time compare as equal, so sorting with this comparator keeps such duty hours
	 * in their incoming order.
	 */
	public static final Comparator<IDutyHours> byBegin =
			( h1, h2 ) -> Long.compare( h1.getTimeWindow().getHoursBeginInMillis(), h2.getTimeWindow().getHoursBeginInMillis());

	public static final Comparator<IDutyHours> byEnd =
			( h1, h2 ) -> Long.compare( h1.getTimeWindow().getHoursEndInMillis(), h2.getTimeWindow().getHoursEndInMillis());

}
