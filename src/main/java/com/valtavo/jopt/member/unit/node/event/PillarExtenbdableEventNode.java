package com.valtavo.jopt.member.unit.node.event;

import com.valtavo.jopt.member.unit.hours.IOpeningHours;

/**
 * Extends a simple pillar node with functionality to extend the end time or shift the start time
 */
public class PillarExtenbdableEventNode extends PillarEventNode implements IPillarExtendableNode {

	/**
	 * Class Id for serialization
	 */
	private static final long serialVersionUID = -4500346258855327941L;

	/**
	 * Creates a new pillar node with adjustable end point in time
	 * 
	 * @param _id	the identification of the pillar node
	 * @param _dutyHours	the opening hours of the pillar node
	 */
	public PillarExtenbdableEventNode(String _id, IOpeningHours _dutyHours) {
		super(_id, _dutyHours);
	}

	/**
	 * Adjusts the start point in time by the specified millis. For extendable pillar nodes only!
	 * The end remains - affecting the visitation duration
	 * 
	 * @param _startUpdate		the millis to adjust the new starting point
	 */
	@Override
	public void shiftStartMillis(long _startUpdate) {
		// Only the first duty-hours entry is shifted. A positive value moves the start later and
		// shortens the visit by the same amount, keeping the end. With a base visit of 3600000 ms,
		// a shift of 600000 ms leaves 3000000 ms.
		this.getDutyHours().get(0).getTimeWindow().setHoursBeginInMillis(this.getDutyHours().get(0).getTimeWindow().getHoursBeginInMillis() + _startUpdate);
		this.setVisitDurationMillis(this.getBaseVisitDurationMillis() - _startUpdate);
	}

	/**
	 * Sets the end point in time to the specified millis. For extendable pillar nodes only!
	 * The start remains.
	 * 
	 * @param _endUpdate		the new end point in millis
	 */
	@Override
	public void extendEndMillis(long _endUpdate) {
		int newmilsec  =  (int)(_endUpdate/1000 - this.getDutyHours().get(0).getTimeWindow().getHoursBeginInMillis()/1000);
		// The visit spans from the unchanged begin to the new end. With a begin at 28800000 ms and
		// _endUpdate at 36000000 ms, the visit becomes 7200000 ms.
		this.setVisitDurationMillis(_endUpdate - this.getDutyHours().get(0).getTimeWindow().getHoursBeginInMillis());
		this.getDutyHours().get(0).getTimeWindow().setHoursEndInMillis(_endUpdate);
	}

	/**
	 * Indicates that the fixed visitation duration from the base class needs to be considered here
	 * 
	 * @return	true to signal, that a node requires a fixed visitation duration, false if the visitation duration depends on the vehicle relation
	 */
	@Override
	public boolean hasRouteDependentVisitDuration() {
		// The visit duration is the one fixed on the node and does not depend on the vehicle.
		return false;
	}

}
