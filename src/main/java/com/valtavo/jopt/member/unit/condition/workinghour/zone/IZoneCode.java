package com.valtavo.jopt.member.unit.condition.workinghour.zone;

import java.io.Serializable;

/**
 * Abstract location information associated with {@link IZoneCodeConstraint}
 * and/or {@link IZoneCodeQualification}.
 * 
 */
public interface IZoneCode extends Serializable {

	/**
	 * UKPostCode checks this in its constructor and throws when it returns false.
	 */
	public boolean isValid();

	/**
	 * Returns an identifier of this {@link IZoneCode}.
	 * 
	 * @return the identifier
	 */
	public String getId();

}
