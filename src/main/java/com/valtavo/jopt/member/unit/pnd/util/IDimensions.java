/*
 * Length, width and optional height accessors shared by cargo spaces and goods.
 */
package com.valtavo.jopt.member.unit.pnd.util;

import java.util.Optional;

import javax.measure.Quantity;
import javax.measure.quantity.Length;

public interface IDimensions {
	public Quantity<Length> getLength();
	public Quantity<Length> getWidth();
	public Optional<Quantity<Length>> getHeight();
}
