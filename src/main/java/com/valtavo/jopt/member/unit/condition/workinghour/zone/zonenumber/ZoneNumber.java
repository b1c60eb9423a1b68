/*
 * Wraps one integer zone code as an IZoneCode, and isValid accepts every number.
 */
package com.valtavo.jopt.member.unit.condition.workinghour.zone.zonenumber;

import com.valtavo.jopt.member.unit.condition.workinghour.zone.IZoneCode;

public class ZoneNumber implements IZoneCode {

	private static final long serialVersionUID = -8608197069089867747L;

	private int zoneNumber;

	public ZoneNumber(int zoneNumber) {
		this.zoneNumber = zoneNumber;
	}

	@Override
	public boolean isValid() {
		return true;
	}

	public int getZoneNumber() {
		return zoneNumber;
	}

	@Override
	public String toString() {
		return "ZoneNumber: " + zoneNumber;
	}

	@Override
	public String getId() {
		// The id is the number's decimal text, so zone 7 yields "7" and zone -3 yields "-3".
		return "" +  zoneNumber;
	}
	
}
