/*
 * Counts how many copies of this good fit into an ICargoSpace. The good's footprint is turned so
 * its longer side follows the space's longer side, and whole rows and columns are counted by
 * truncation. For stackable goods that count is multiplied by the number of whole layers the
 * space's height allows, capped by maxStack when one is set.
 */
package com.valtavo.jopt.member.unit.pnd.util;

import java.util.Optional;

import javax.measure.MetricPrefix;
import javax.measure.Quantity;
import javax.measure.quantity.Length;

import tech.units.indriya.unit.Units;

public class CargoSpaceGood extends CargoDimensions implements ICargoSpaceGood {

	final boolean isStackable;

	/**
	 * Empty means the number of layers is limited only by the height of the space.
	 */
	private Optional<Integer> maxStack = Optional.empty();

	public CargoSpaceGood(Quantity<Length> length, Quantity<Length> width) {
		super(length, width);
		isStackable = false;
	}

	public CargoSpaceGood(Quantity<Length> length, Quantity<Length> width, Quantity<Length> height, boolean isStackable) {
		super(length, width, height);
		this.isStackable = isStackable;
	}

	/**
	 * Zero or negative values are rejected, so a stored cap is always at least 1.
	 */
	public void setMaxStack(int maxStack) {
		if (maxStack <= 0)
			throw new IllegalStateException("MaxStack need to bigger than zero.");
		this.maxStack = Optional.of(maxStack);
	}

	public boolean isLengthOriented(ICargoSpace space) {
		double spaceLength = space.getLength().to(MetricPrefix.MILLI(Units.METRE)).getValue().doubleValue();
		double spaceWidth = space.getWidth().to(MetricPrefix.MILLI(Units.METRE)).getValue().doubleValue();

		double goodLength = getLength().to(MetricPrefix.MILLI(Units.METRE)).getValue().doubleValue();
		double goodWidth = getWidth().to(MetricPrefix.MILLI(Units.METRE)).getValue().doubleValue();
		boolean lengthOriented = true;
		// A square space or a square good keeps the default orientation of true. A 3000 by 2000 mm
		// space with an 800 by 1200 mm good returns false, so the good gets rotated.
		if (spaceLength < spaceWidth && goodLength > goodWidth)
			lengthOriented = false;
		if (spaceLength > spaceWidth && goodLength < goodWidth)
			lengthOriented = false;

		return lengthOriented;
	}

	@Override
	public int calculateMaxIndividualLoading(ICargoSpace space) {

		double spaceLength = space.getLength().to(MetricPrefix.MILLI(Units.METRE)).getValue().doubleValue();
		double spaceWidth = space.getWidth().to(MetricPrefix.MILLI(Units.METRE)).getValue().doubleValue();

		double goodLength = getLength().to(MetricPrefix.MILLI(Units.METRE)).getValue().doubleValue();
		double goodWidth = getWidth().to(MetricPrefix.MILLI(Units.METRE)).getValue().doubleValue();

		// Rotate the good so that its longer side follows the longer side of the space
		if (!isLengthOriented(space)) {
			goodLength = getWidth().to(MetricPrefix.MILLI(Units.METRE)).getValue().doubleValue();
			goodWidth = getLength().to(MetricPrefix.MILLI(Units.METRE)).getValue().doubleValue();
		}

		int base = 0;
		// Each side is truncated on its own before multiplying. A 3000 by 2000 mm space with the
		// good rotated to 1200 by 800 mm gives 2 times 2, so 4 per layer.
		int perLayer = (int) (spaceLength / goodLength) * (int) (spaceWidth / goodWidth);
		int layers = 1;
		// Stacking is limited by the height of the space and the optional maximal stack
		if (isStackable && space.getHeight().isPresent()) {
			// For example, a 2500 mm space with a 1000 mm good gives 2 layers. A good taller than
			// the space gives 0 layers, and so a total of 0.
			layers = (int) (space.getHeight().get().to(MetricPrefix.MILLI(Units.METRE)).getValue().doubleValue()
					/ getHeight().get().to(MetricPrefix.MILLI(Units.METRE)).getValue().doubleValue());

			if (maxStack.isPresent()) {
				if (maxStack.get() < layers) {
					layers = maxStack.get();
				}
			}
		}

		return perLayer * layers;
	}

}
