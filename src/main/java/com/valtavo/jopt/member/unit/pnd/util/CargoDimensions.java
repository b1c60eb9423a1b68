/*
 * Holds a rectangular footprint with an optional height, turning every input length into
 * millimetres once at construction and rebuilding millimetre quantities on each getter call. The
 * two-argument constructor leaves hasHeight false, so getHeight returns an empty Optional, while
 * the three-argument constructor requires a height and reports it.
 */
package com.valtavo.jopt.member.unit.pnd.util;

import java.util.Optional;

import javax.measure.MetricPrefix;
import javax.measure.Quantity;
import javax.measure.quantity.Length;

import tech.units.indriya.quantity.Quantities;
import tech.units.indriya.unit.Units;

public class CargoDimensions implements IDimensions {

	final boolean hasHeight;

	/**
	 * The lengths are kept as plain millimetre doubles; height stays 0 when no height was given
	 * and is read only when hasHeight is true.
	 */
	private double length, height, width;

	public CargoDimensions(Quantity<Length> length, Quantity<Length> width, Quantity<Length> height) {
		this.length = length.to(MetricPrefix.MILLI(Units.METRE)).getValue().doubleValue();
		this.width = width.to(MetricPrefix.MILLI(Units.METRE)).getValue().doubleValue();
		this.height = height.to(MetricPrefix.MILLI(Units.METRE)).getValue().doubleValue();
		// The check runs after conversion, so any zero or negative length, such as 0 m or -5 cm,
		// is rejected whatever its unit.
		if (this.length <= 0 || this.width <= 0 || this.height <= 0)
			throw new IllegalStateException("All Dimenesion must be greater than zero.");
		hasHeight = true;
	}

	public CargoDimensions(Quantity<Length> length, Quantity<Length> width) {
		this.length = length.to(MetricPrefix.MILLI(Units.METRE)).getValue().doubleValue();
		this.width = width.to(MetricPrefix.MILLI(Units.METRE)).getValue().doubleValue();
		if (this.length <= 0 || this.width <= 0)
			throw new IllegalStateException("All Dimenesion must be greater than zero.");
		hasHeight = false;
	}

	@Override
	public Quantity<Length> getLength() {
		return Quantities.getQuantity(length, MetricPrefix.MILLI(Units.METRE));
	}

	@Override
	public Quantity<Length> getWidth() {
		return Quantities.getQuantity(width, MetricPrefix.MILLI(Units.METRE));
	}

	@Override
	public Optional<Quantity<Length>> getHeight() {
		if (hasHeight) {
			return Optional.of(Quantities.getQuantity(height, MetricPrefix.MILLI(Units.METRE)));
		}
		return Optional.empty();
	}

}
