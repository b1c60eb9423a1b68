/*
 * Describes one candidate insertion as a mutable record that a caller fills step by step. It holds
 * the route and position, the visiting resource and its working-hour index, the costs, violation
 * summaries, route detail items, overtime, overdistance, duty-hour overlap, validity and
 * disqualifier. Most values come as get/set pairs. The original joined cost, both violation
 * summaries and the first/last flags can only be set through this interface, not read back.
 */
package com.valtavo.jopt.framework.firstentitycreation.reassign;

import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.member.unit.violation.IViolation;
import com.valtavo.jopt.member.unit.violation.ViolationMetrics;

import java.util.List;

/**
 * One tested insertion position of a node: the route and index it would take and the effect the
 * insertion has on cost, overtime, overdistance and violations.
 */
public interface IReassignPoint {

	/**
	 * Why an insertion position was ruled out.
	 */
	public enum Disqualifier {
		/**
		 * Exactly two reasons for ruling a point out are defined here.
		 */
		LOCKDOWN, OVERTIME_THRESHOLD
	}

	public IResource getCurrentVisitingResource();

	public void setCurrentVisitingResource(IResource resource);

	/**
	 * Index into the working hours of the resource returned by getCurrentVisitingResource; the two
	 * are set separately.
	 */
	public int getCurrentVisitingResourceWorkingHourIndex();

	public void setCurrentVisitingResourceWorkingHourIndex(int index);

	public double getJoinedCost();

	public void setJoinedCost(double joinedCost);

	public void setOriginalJoinedCost(double originalJoinedCost);

	public void setViolationSummaryAfterInjection(ViolationMetrics summary);

	public void setViolationSummaryBeforeInjection(ViolationMetrics summary);

	/**
	 * The three invoke methods store detail items: the old and new items of the subsequent node,
	 * and the item of the injected node. Only the injected node's item can be read back.
	 */
	public void invokeSubseqeuntNodeDetailsOld(ILogicRouteElementDetailItem detail);

	public void invokeSubsequentNodeDetailsNew(ILogicRouteElementDetailItem detail);

	public void invokeInjectedNodeDetails(ILogicRouteElementDetailItem detail);

	public ILogicRouteElementDetailItem getInjectedNodeDetailItem();

	public List<IViolation> getInjectedNodeViolations();

	public void setInjectedNodeViolations(List<IViolation> violations);

	public void setWouldBeFirstItem(boolean wouldBeFirstItem);

	public void setWouldBeLastItem(boolean wouldBeLastItem);

	public int getRouteIndex();

	public void setRouteIndex(int routeIndex);

	/**
	 * Position inside the route that getRouteIndex selects.
	 */
	public int getElemetInterRouteIndex();

	public void setElemetInterRouteIndex(int index);

	public long getDutyHoursOverlapMillis();

	public void setDutyHoursOverlapMillis(long overlapMillis);

	/**
	 * Overtime of the route in milliseconds after injection, the value stored by
	 * setRouteOvertimeMillisAfterInjection.
	 */
	public long getRouteOvertimeMillisAferInjection();

	public void setRouteOvertimeMillisAfterInjection(long overtimeMillis);

	public double getRouteOverdistanceMetersAfterInjection();

	public void setRouteOverdistanceMetersAfterInjection(double overdistanceMeters);

	/**
	 * The validity flag and the disqualifier are set independently; this interface does not tie
	 * one to the other.
	 */
	public boolean isValid();

	public void setIsValid(boolean isValid);

	/**
	 * Null unless the point was ruled out.
	 */
	public Disqualifier getDisqualifier();

	public void setDisqualifier(Disqualifier disqualifier);
}
