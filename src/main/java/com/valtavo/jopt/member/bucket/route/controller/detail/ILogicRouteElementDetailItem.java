package com.valtavo.jopt.member.bucket.route.controller.detail;

import com.valtavo.jopt.config.types.Position;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.pnd.depot.node.INodeDepot;

import java.io.Serializable;
import java.util.Optional;

/**
 * The schedule of one element within a route: arrival, departure, idle time, deviations from the
 * time window and the loads at the visit. Times are in milliseconds, distances in meters.
 */
public interface ILogicRouteElementDetailItem extends Serializable {

	/**
	 * Where the arrival lies relative to the chosen opening hours of the element.
	 */
	enum ScheduleStatus {
		/**
		 * A late arrival is LATE even when early is also reported, and early goes before in time;
		 * UNKNOWN when none holds.
		 */
		EARLY, INTIME, LATE, UNKNOWN
	}

	ScheduleStatus getScheduleStatus();

	String getVisitorId();

	long getArrivalTime();

	long getDepartureTime();

	@Deprecated
	long getDepatureTime();

	long getTransitionTime();

	long getOriginalTransitionTime();

	long getIdleTime();

	boolean isUnlocatedIdleTime();

	long getWhiteSpaceIdleTime();

	long getDurationTime();

	long getEarlyDeviation();

	long getLateDeviation();

	double getTransitionDistance();

	int getChosenOpeningHoursIndex();

	int getChosenWorkingHoursIndex();

	double[] getLoadChange();

	IOptimizationElement getElement();

	Optional<INodeDepot> getNodeDepotAfterVisit();

	Optional<INodeDepot> getNodeDepotBeforeVisit();

	Position getEffectivePosition();
}
