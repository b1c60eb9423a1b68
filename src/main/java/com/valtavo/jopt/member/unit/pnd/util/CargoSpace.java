/*
 * Treats the dimensions as a loading floor whose total capacity is length times width in a chosen
 * ground unit, metres by default. The capacity factor divides that area by the number of goods
 * that fit, as counted by the good itself.
 */
package com.valtavo.jopt.member.unit.pnd.util;

import java.util.Optional;

import javax.measure.Quantity;
import javax.measure.Unit;
import javax.measure.quantity.Length;

import tech.units.indriya.unit.Units;

public class CargoSpace extends CargoDimensions implements ICargoSpace {

	public CargoSpace(Quantity<Length> length, Quantity<Length> width, Quantity<Length> height) {
		super(length, width, height);
	}

	public CargoSpace(Quantity<Length> length, Quantity<Length> width) {
		super(length, width);
	}

	@Override
	public Optional<Double> calculateLoadingCapacityFactor(ICargoSpaceGood good) {
		return calculateLoadingCapacityFactor(good, Units.METRE);
	}
	
	@Override
	public Optional<Double> calculateLoadingCapacityFactor(ICargoSpaceGood good, Unit<Length> groundUnit) {
		double individualLoading = good.calculateMaxIndividualLoading(this);
		// When no good fits, the factor is empty rather than a division by zero.
		if(individualLoading == 0) return Optional.empty();
		// For example, a 3 m by 2 m floor gives 6, and if 4 goods fit the factor is 1.5.
		return Optional.of(calculateMaxTotalLoadingCapacity(groundUnit) / individualLoading);
	}
	
	@Override
	public double calculateMaxTotalLoadingCapacity() {
		return calculateMaxTotalLoadingCapacity(Units.METRE);
	}
	

	@Override
	public double calculateMaxTotalLoadingCapacity(Unit<Length> groundUnit) {
		// Height is ignored here, so a space built without a height gives the same area.
		return getLength().to(groundUnit).getValue().doubleValue() * getWidth().to(groundUnit).getValue().doubleValue();
	}

}
