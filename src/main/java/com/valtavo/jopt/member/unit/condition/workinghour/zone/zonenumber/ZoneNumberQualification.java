/*
 * Holds a node's zone number as a qualification; the constructor sets the primary code, which
 * ZoneNumberConstraint checks together with getExtaCodes.
 */
package com.valtavo.jopt.member.unit.condition.workinghour.zone.zonenumber;

import com.valtavo.jopt.member.unit.condition.workinghour.zone.AbstractZoneCodeQualification;

public class ZoneNumberQualification extends AbstractZoneCodeQualification<ZoneNumber> {

	private static final long serialVersionUID = 2411721128457392406L;
	
	public ZoneNumberQualification(ZoneNumber z) {
		this.setCode(z);
	}
	
	@Override
	public String toString() {
		return "ZoneNumber: " + this.getCode();
	}

}
