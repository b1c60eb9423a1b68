package com.valtavo.jopt.member.unit.condition.workinghour.zone;

import com.valtavo.jopt.member.unit.condition.IQualification;

import java.util.List;

/**
 * Abstract node qualification information associated with
 * {@link IZoneCodeConstraint}.
 * 
 */
public interface IZoneCodeQualification<Z extends IZoneCode> extends IQualification {

	/**
	 * The main code. UKPostCodeConstraint tries it before any extra code.
	 */
	public Z getCode();

	public void setCode(Z code);

	/**
	 * Enables 'one to many' code match (or-concatenation).
	 * 
	 * @param extraCode
	 */
	public void addExtraCode(Z extraCode);

	/**
	 * Provides any attached extra {@link IZoneCode} items enabling a 'one to
	 * many' code match (or-concatenation).
	 * 
	 * @return
	 */
	public List<Z> getExtaCodes();

}
