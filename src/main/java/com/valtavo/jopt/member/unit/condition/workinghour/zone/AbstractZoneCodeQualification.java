/*
 * Holds a node's primary zone code and a list of extra codes that matching treats as alternatives
 * to it.
 */
package com.valtavo.jopt.member.unit.condition.workinghour.zone;

import java.util.ArrayList;
import java.util.List;

/**
 * Qualification implementation for {@link IZoneCode}, representing a node's
 * zone 'qualification'.
 * 
 */
abstract public class AbstractZoneCodeQualification<Z extends IZoneCode> implements IZoneCodeQualification<Z> {

	private static final long serialVersionUID = 1497068917647443651L;

	private Z myCode;

	/**
	 * Returned directly by getExtaCodes, so callers see and change this same list.
	 */
	private List<Z> extraCodes = new ArrayList<>();

	@Override
	public Z getCode() {
		return myCode;
	}

	@Override
	public void setCode(Z code) {
		this.myCode = code;
	}

	@Override
	public void addExtraCode(Z extraCode) {
		this.extraCodes.add(extraCode);
	}

	@Override
	public List<Z> getExtaCodes() {
		return extraCodes;
	}

}
