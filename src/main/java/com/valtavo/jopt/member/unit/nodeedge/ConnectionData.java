/*
 * Read access to a connection's distance as a length quantity and its travel duration.
 */
package com.valtavo.jopt.member.unit.nodeedge;

import java.time.Duration;

import javax.measure.Quantity;
import javax.measure.quantity.Length;

public interface ConnectionData {
	
	public Quantity<Length> getDistance();
	public Duration getDuration();

}
