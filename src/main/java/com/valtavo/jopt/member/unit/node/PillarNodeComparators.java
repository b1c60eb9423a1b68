package com.valtavo.jopt.member.unit.node;

import java.util.Comparator;

/**
 *
 * Stock comparators for {@link IPillarNode} instances, ordered by the begin of their first duty hours.
 *
 */
public class PillarNodeComparators  {

	private PillarNodeComparators() {}

	/**
	 * Throws IndexOutOfBoundsException for a node without duty hours, since only index 0 is read.
	 */
	public static final Comparator<IPillarNode> byFirstBegin =
			( n1, n2 ) -> Long.compare( n1.getDutyHours().get( 0 ).getTimeWindow().getHoursBeginInMillis(),
					n2.getDutyHours().get( 0 ).getTimeWindow().getHoursBeginInMillis() );
}
