/*
 * Contract for a good that counts how many of its copies fit into a space.
 */
package com.valtavo.jopt.member.unit.pnd.util;

public interface ICargoSpaceGood extends IDimensions {
	public int calculateMaxIndividualLoading(ICargoSpace space);
}
