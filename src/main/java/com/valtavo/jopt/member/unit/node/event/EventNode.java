/*
 * Defines a node without a real geographic location that is not a pillar node, built from an id,
 * duty hours, a visit duration and an importance. Each constructor stores these through the
 * inherited setters, converting the duration to milliseconds.
 */
package com.valtavo.jopt.member.unit.node.event;

import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.hours.IDutyHours;
import com.valtavo.jopt.member.unit.hours.IOpeningHours;
import com.valtavo.jopt.member.unit.node.AbstractNode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EventNode extends AbstractNode {

	/**
	 * Defaults to true until setIsPartialExchangeIdleForDrivingTime changes it.
	 */
	private boolean isPartialExchangeIdleForDrivingTime = true;

	private static final long serialVersionUID = 5782848369268789444L;

	/**
	 * Deprecated constructors take the visit duration as an int and multiply it by 1000L, so 90
	 * becomes 90000 ms. The long multiplier keeps large values from overflowing int.
	 */
	@Deprecated
	public EventNode(	String id, List<IDutyHours> dutyHours, int visitDuration, int importance ) {
		setId( id );
		// Copies the list so the node does not keep the caller's list.
		setDutyHours( new ArrayList<>( dutyHours ) );
		setVisitDurationMillis(visitDuration * 1000L);
		setImportance( importance );
	}

	@Deprecated
	public EventNode(	String id, IDutyHours dutyHour, int visitDuration, int importance ) {
		setId( id );
		List<IDutyHours> dutyHoursList = new ArrayList<>();
		dutyHoursList.add( dutyHour );
		setDutyHours( dutyHoursList );
		setVisitDurationMillis( visitDuration* 1000L );
		setImportance( importance );
	}

	public EventNode(String id, IOpeningHours dutyHour, Duration visitDuration, int importance)
	{
		setId(id);
		// singletonList cannot be changed, so it is copied into an ArrayList.
		setDutyHours(new ArrayList<IDutyHours>(Collections.singletonList(dutyHour)));
		setVisitDurationMillis(visitDuration.toMillis());
		setImportance(importance);
	}

	public EventNode(String id, List<IOpeningHours> dutyHours, Duration visitDuration, int importance) {
		setId(id);
		setDutyHours(new ArrayList<>(dutyHours));
		setVisitDurationMillis(visitDuration.toMillis());
		setImportance(importance);
	}

	@Deprecated
	public EventNode(	String id, IDutyHours[] dutyHours, int visitDuration, int importance ) {
		setId( id );
		List<IDutyHours> dutyHoursList = new ArrayList<>();
		for( IDutyHours h : dutyHours ) {
			dutyHoursList.add( h );
		}
		setDutyHours( dutyHoursList );
		setVisitDurationMillis( visitDuration* 1000L );
		setImportance( importance );
	}

	/**
	 * Returns false, so code that checks isPillarNode treats event nodes as ordinary nodes.
	 */
	@Override
	public boolean isPillarNode() {
		return false;
	}

	@Override
	public boolean hasRealGeoLocation() {
		return false;
	}

	@Override
	public IOptimizationElement.OptimizationElementFlavour getFlavour() {
		return IOptimizationElement.OptimizationElementFlavour.EVENT_NODE_FLAVOUR;
	}

	public void setIsPartialExchangeIdleForDrivingTime(boolean isPartialExchangeIdleForDrivingTime) {
		this.isPartialExchangeIdleForDrivingTime = isPartialExchangeIdleForDrivingTime;
	}

	public boolean isPartialExchangeIdleForDrivingTime() { return isPartialExchangeIdleForDrivingTime; }
}
