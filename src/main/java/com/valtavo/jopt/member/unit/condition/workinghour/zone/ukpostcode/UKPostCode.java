/*
 * Value object for a full or partial UK post code split into area, district, sector and unit.
 * Absent parts are stored as null and handed out again as Optionals, so a master code can leave
 * lower levels unset and match any value there.
 */
package com.valtavo.jopt.member.unit.condition.workinghour.zone.ukpostcode;

import com.valtavo.jopt.member.unit.condition.workinghour.zone.IZoneCode;

import java.io.Serializable;
import java.util.Optional;

public class UKPostCode implements IZoneCode {

	private static final long serialVersionUID = 1903533232043218457L;

	private String areaIdent;

	private Integer districtIdentOpt;

	private Integer sectorIdentOpt;

	private String unitIdentOpt;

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
		// The Optionals must not be null; their values are kept as nullable fields, so the code serializes.
		this.districtIdentOpt = districtIdent.orElse(null);
		this.sectorIdentOpt = sectorIdent.orElse(null);
		this.unitIdentOpt = unitIdent.orElse(null);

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
		// Area and district are joined without a space and the unit follows the sector directly:
		// area "AB", district 12, sector 3 and unit "CD" give "AB12 3CD", and area and district
		// alone give "AB12".
		return areaIdent + String.valueOf((districtIdentOpt != null) ? (Serializable) districtIdentOpt : "")
				+ ((sectorIdentOpt != null) ? (" " + sectorIdentOpt) : "")
				+ ((unitIdentOpt != null) ? unitIdentOpt : "");

	}

	@Override
	public String getId() {
		// Codes with the same parts yield the same id.
		return this.toString();
	}

	public String getAreadIdent() {
		return areaIdent;
	}

	public Optional<Integer> getDistrictIdent() {
		return Optional.ofNullable(districtIdentOpt);
	}

	public Optional<Integer> getSectorIdent() {
		return Optional.ofNullable(sectorIdentOpt);
	}

	public Optional<String> getUnitIdent() {
		return Optional.ofNullable(unitIdentOpt);
	}

}
