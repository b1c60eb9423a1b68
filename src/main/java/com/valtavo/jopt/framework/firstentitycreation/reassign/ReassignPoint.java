/*
 * Stores each value of an insertion point in its own field, with no checks, copies or derived
 * values. Each setter overwrites its field and each getter returns it as is, so lists and detail
 * items are shared with the caller by reference. Fields start at Java defaults, so an untouched
 * point reads as route 0, index 0, cost 0.0, not valid and with a null disqualifier. Only toString
 * reads originalJoinedCost and the first/last flags.
 */
package com.valtavo.jopt.framework.firstentitycreation.reassign;

import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.member.unit.violation.IViolation;
import com.valtavo.jopt.member.unit.violation.ViolationMetrics;

import java.util.List;

/**
 * Plain holder of a tested insertion position.
 */
public class ReassignPoint implements IReassignPoint {

	/**
	 * Resource and working-hour index belong together, but setting one never resets the other.
	 */
	private IResource currentVisitingResource;
	private int currentVisitingResourceWorkingHourIndex;
	/**
	 * joinedCost is the current cost of the point; toString prints originalJoinedCost next to it
	 * as "cost X (was Y)".
	 */
	private double joinedCost;
	private double originalJoinedCost;
	private ViolationMetrics violationSummaryAfterInjection;
	private ViolationMetrics violationSummaryBeforeInjection;
	private ILogicRouteElementDetailItem subsequentNodeDetailsOld;
	private ILogicRouteElementDetailItem subsequentNodeDetailsNew;
	/**
	 * The injected node's item is the only detail item with a getter.
	 */
	private ILogicRouteElementDetailItem injectedNodeDetailItem;
	/**
	 * Kept by reference: later changes the caller makes to the passed list are visible through
	 * getInjectedNodeViolations.
	 */
	private List<IViolation> injectedNodeViolations;
	private boolean wouldBeFirstItem;
	private boolean wouldBeLastItem;
	/**
	 * routeIndex selects the route and elemetInterRouteIndex the position in it; toString labels
	 * them "route" and "index".
	 */
	private int routeIndex;
	private int elemetInterRouteIndex;
	/**
	 * Time values are kept as long milliseconds and the overdistance as double meters.
	 */
	private long dutyHoursOverlapMillis;
	private long routeOvertimeMillisAfterInjection;
	private double routeOverdistanceMetersAfterInjection;
	/**
	 * Starts false, so a point stays not valid until setIsValid(true) is called.
	 */
	private boolean isValid;
	/**
	 * Stays null unless setDisqualifier is called; toString leaves it out while it is null.
	 */
	private Disqualifier disqualifier;

	@Override
	public IResource getCurrentVisitingResource() {
		return currentVisitingResource;
	}

	@Override
	public void setCurrentVisitingResource(IResource resource) {
		this.currentVisitingResource = resource;
	}

	@Override
	public int getCurrentVisitingResourceWorkingHourIndex() {
		return currentVisitingResourceWorkingHourIndex;
	}

	@Override
	public void setCurrentVisitingResourceWorkingHourIndex(int index) {
		this.currentVisitingResourceWorkingHourIndex = index;
	}

	@Override
	public double getJoinedCost() {
		return joinedCost;
	}

	@Override
	public void setJoinedCost(double joinedCost) {
		this.joinedCost = joinedCost;
	}

	@Override
	public void setOriginalJoinedCost(double originalJoinedCost) {
		this.originalJoinedCost = originalJoinedCost;
	}

	@Override
	public void setViolationSummaryAfterInjection(ViolationMetrics summary) {
		this.violationSummaryAfterInjection = summary;
	}

	@Override
	public void setViolationSummaryBeforeInjection(ViolationMetrics summary) {
		this.violationSummaryBeforeInjection = summary;
	}

	@Override
	public void invokeSubseqeuntNodeDetailsOld(ILogicRouteElementDetailItem detail) {
		this.subsequentNodeDetailsOld = detail;
	}

	@Override
	public void invokeSubsequentNodeDetailsNew(ILogicRouteElementDetailItem detail) {
		this.subsequentNodeDetailsNew = detail;
	}

	@Override
	public void invokeInjectedNodeDetails(ILogicRouteElementDetailItem detail) {
		this.injectedNodeDetailItem = detail;
	}

	@Override
	public ILogicRouteElementDetailItem getInjectedNodeDetailItem() {
		return injectedNodeDetailItem;
	}

	@Override
	public List<IViolation> getInjectedNodeViolations() {
		return injectedNodeViolations;
	}

	@Override
	public void setInjectedNodeViolations(List<IViolation> violations) {
		this.injectedNodeViolations = violations;
	}

	@Override
	public void setWouldBeFirstItem(boolean wouldBeFirstItem) {
		this.wouldBeFirstItem = wouldBeFirstItem;
	}

	@Override
	public void setWouldBeLastItem(boolean wouldBeLastItem) {
		this.wouldBeLastItem = wouldBeLastItem;
	}

	@Override
	public int getRouteIndex() {
		return routeIndex;
	}

	@Override
	public void setRouteIndex(int routeIndex) {
		this.routeIndex = routeIndex;
	}

	@Override
	public int getElemetInterRouteIndex() {
		return elemetInterRouteIndex;
	}

	@Override
	public void setElemetInterRouteIndex(int index) {
		this.elemetInterRouteIndex = index;
	}

	@Override
	public long getDutyHoursOverlapMillis() {
		return dutyHoursOverlapMillis;
	}

	@Override
	public void setDutyHoursOverlapMillis(long overlapMillis) {
		this.dutyHoursOverlapMillis = overlapMillis;
	}

	@Override
	public long getRouteOvertimeMillisAferInjection() {
		return routeOvertimeMillisAfterInjection;
	}

	@Override
	public void setRouteOvertimeMillisAfterInjection(long overtimeMillis) {
		this.routeOvertimeMillisAfterInjection = overtimeMillis;
	}

	@Override
	public double getRouteOverdistanceMetersAfterInjection() {
		return routeOverdistanceMetersAfterInjection;
	}

	@Override
	public void setRouteOverdistanceMetersAfterInjection(double overdistanceMeters) {
		this.routeOverdistanceMetersAfterInjection = overdistanceMeters;
	}

	@Override
	public boolean isValid() {
		return isValid;
	}

	@Override
	public void setIsValid(boolean isValid) {
		this.isValid = isValid;
	}

	@Override
	public Disqualifier getDisqualifier() {
		return disqualifier;
	}

	@Override
	public void setDisqualifier(Disqualifier disqualifier) {
		this.disqualifier = disqualifier;
	}

	@Override
	public String toString() {
		// Example: route 2, index 5, cost 12.5 with original 10.0, first false, last true, valid
		// true and no disqualifier gives "ReassignPoint [route 2, index 5, cost 12.5 (was 10.0),
		// first false, last true, valid true]". With OVERTIME_THRESHOLD set, ",
		// OVERTIME_THRESHOLD" appears before the closing bracket.
		return "ReassignPoint [route " + routeIndex + ", index " + elemetInterRouteIndex + ", cost " + joinedCost
				+ " (was " + originalJoinedCost + "), first " + wouldBeFirstItem + ", last " + wouldBeLastItem
				+ ", valid " + isValid + (disqualifier != null ? ", " + disqualifier : "") + "]";
	}
}
