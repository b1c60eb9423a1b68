/*
 * Provides shared comparators for sorting route detail items. Arrival time sorts in ascending
 * order. Transition distance, late deviation, idle time, transition time and early deviation sort
 * in descending order because each compares o2 before o1. A sort then places the largest value
 * first.
 */
package com.valtavo.jopt.member.bucket.route.controller.detail;

import java.util.Comparator;

public class ItemComparators {

	private ItemComparators() {
	}

	/**
	 * Ascending by arrival, so the earliest arrival comes first; the long arrival values are
	 * widened to double for Double.compare.
	 */
	public static final Comparator<ILogicRouteElementDetailItem> arrivalTimeComparator = (final ILogicRouteElementDetailItem o1, final ILogicRouteElementDetailItem o2) -> Double.compare(o1.getArrivalTime(), o2.getArrivalTime());

	/**
	 * The arguments are swapped, so the longest leg sorts first.
	 */
	public static final Comparator<ILogicRouteElementDetailItem> transitionDistanceComparator = (final ILogicRouteElementDetailItem o1, final ILogicRouteElementDetailItem o2) -> Double.compare(o2.getTransitionDistance(), o1.getTransitionDistance());

	public static final Comparator<ILogicRouteElementDetailItem> lateDeviationComparator = (final ILogicRouteElementDetailItem o1, final ILogicRouteElementDetailItem o2) -> Double.compare(o2.getLateDeviation(), o1.getLateDeviation());

    public static final Comparator<ILogicRouteElementDetailItem> idleTimeComparator = (final ILogicRouteElementDetailItem o1, final ILogicRouteElementDetailItem o2) -> Double.compare(o2.getIdleTime(), o1.getIdleTime());

    public static final Comparator<ILogicRouteElementDetailItem> transitionTimeComparator = (final ILogicRouteElementDetailItem o1, final ILogicRouteElementDetailItem o2) -> Double.compare(o2.getTransitionTime(), o1.getTransitionTime());

    public static final Comparator<ILogicRouteElementDetailItem> earlyDeviationComparator = (final ILogicRouteElementDetailItem o1, final ILogicRouteElementDetailItem o2) -> Double.compare(o2.getEarlyDeviation(), o1.getEarlyDeviation());

}
