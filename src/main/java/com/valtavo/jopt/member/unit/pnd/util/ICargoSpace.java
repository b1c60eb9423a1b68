/*
 * Contract for a space that reports its floor area as its total capacity and a capacity factor
 * against a good, each optionally in a given ground unit.
 */
package com.valtavo.jopt.member.unit.pnd.util;

import java.util.Optional;

import javax.measure.Unit;
import javax.measure.quantity.Length;

public interface ICargoSpace extends IDimensions {
	public Optional<Double> calculateLoadingCapacityFactor(ICargoSpaceGood good, Unit<Length> groundUnit);
	public Optional<Double> calculateLoadingCapacityFactor(ICargoSpaceGood good);
	public double calculateMaxTotalLoadingCapacity();
	public double calculateMaxTotalLoadingCapacity(Unit<Length> groundUnit);
}
