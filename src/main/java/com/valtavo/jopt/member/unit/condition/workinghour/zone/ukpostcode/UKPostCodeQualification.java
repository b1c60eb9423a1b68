/*
 * A qualification whose constructor sets the given UK post code as the primary code; extras can be
 * added as alternatives.
 */
package com.valtavo.jopt.member.unit.condition.workinghour.zone.ukpostcode;

import com.valtavo.jopt.member.unit.condition.workinghour.zone.AbstractZoneCodeQualification;

public class UKPostCodeQualification extends AbstractZoneCodeQualification<UKPostCode> {

	private static final long serialVersionUID = 1804331910878264216L;

	public UKPostCodeQualification(UKPostCode myCode) {
		setCode(myCode);
	}
	
}
