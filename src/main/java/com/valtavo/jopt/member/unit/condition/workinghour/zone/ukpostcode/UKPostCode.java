package com.valtavo.jopt.member.unit.condition.workinghour.zone.ukpostcode;

import com.valtavo.jopt.member.unit.condition.workinghour.zone.IZoneCode;

import java.io.Serializable;
import java.util.Optional;

/**
 * A full or partial UK post code. When it is used as a master code, each absent part matches any
 * value for that part.
 */
public class UKPostCode implements IZoneCode {

	private String areaIdent;

	private Optional<Integer> districtIdentOpt;

	private Optional<Integer> sectorIdentOpt;

	private Optional<String> unitIdentOpt;

	/**
	 * 
	 * @param areaIdent
	 * @param districtIdent
	 * @param sectorIdent
	 * @param unitIdent
	 * @throws IllegalStateException if <code>!isValid()</code>
	 */
	public UKPostCode(String areaIdent, Optional<Integer> districtIdent, Optional<Integer> sectorIdent,
			Optional<String> unitIdent) {
		this.areaIdent = areaIdent;
		// The Optionals must not be null, because toString and matching call isPresent on them.
		this.districtIdentOpt = districtIdent;
		this.sectorIdentOpt = sectorIdent;
		this.unitIdentOpt = unitIdent;

		if (!isValid()) {
			throw new IllegalStateException("Post code (or partial code) is not valid.");
		}
	}

	@Override
	public boolean isValid() {
		return true;
	}

	@Override
	public String toString() {
		// Example: area "AB", district 12, sector 3 and unit "CD" give "AB12 3CD". Only the sector
		// is preceded by a space.
		return areaIdent + String.valueOf((districtIdentOpt.isPresent()) ? (Serializable) districtIdentOpt.get() : "")
				+ ((sectorIdentOpt.isPresent()) ? (" " + sectorIdentOpt.get()) : "")
				+ ((unitIdentOpt.isPresent()) ? unitIdentOpt.get() : "");

	}

	@Override
	public String getId() {
		return this.toString();
	}

	public String getAreadIdent() {
		return areaIdent;
	}

	public Optional<Integer> getDistrictIdent() {
		return districtIdentOpt;
	}

	public Optional<Integer> getSectorIdent() {
		return sectorIdentOpt;
	}

	public Optional<String> getUnitIdent() {
		return unitIdentOpt;
	}

}
