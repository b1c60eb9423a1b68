package com.valtavo.jopt.member.unit.nodeedge.backupconnector;

import com.valtavo.jopt.member.unit.nodeedge.NodeEdgeConnector;
import com.valtavo.jopt.member.unit.resource.IResource;

import java.time.Duration;

import javax.measure.Quantity;
import javax.measure.quantity.Length;

import tech.units.indriya.quantity.Quantities;
import tech.units.indriya.unit.Units;

/**
 * Default backup element connector implementation.
 * For distance calculation: Flat Earth model is used.
 * For duration calculation: Target resource's average speed is used.
 *
 */
public class DefaultFlatEarthAverageSpeedBackupElementConnector implements IBackupElementConnector {

	/** Serial ID for serialization. */
	private static final long serialVersionUID = -7443642819610325580L;
	/** Whether element-to-element durations should be recalculated. */
	private boolean doRecalculateElement2ElementDuration = true; 
	
	/**
	 * Standard Constructor.
	 * 
	 * @param doRecalculateElement2ElementDuration Defines whether element-to-element duration should be calculated new at external connector provider additionally or not.
	 */
	public DefaultFlatEarthAverageSpeedBackupElementConnector(boolean doRecalculateElement2ElementDuration ) {
		super();
		this.doRecalculateElement2ElementDuration  = doRecalculateElement2ElementDuration;
	}

	@Override
	public boolean isRecalculateElement2ElementDuration() {
		return this.doRecalculateElement2ElementDuration;
	}
	
	@Override
	public Quantity<Length> getElement2ElementDistance(
			String fromElementId,
			double fromElementLon, 
			double fromElementLat,
			String toElementId,
			double toElementLon,
			double toElementLat,
			IResource targetResource) {
		// Only the coordinates are used; the element IDs and the target resource do not change the
		// result.
		final double distance = NodeEdgeConnector.distancePlacePlaceFlatEarth(
				fromElementLon,
				fromElementLat,
				toElementLon,
				toElementLat);
		// The raw flat-earth value is taken as metres.
		return Quantities.getQuantity(
				distance, 
				Units.METRE);
	}

	@Override
	public Duration getElement2ElementDuration(
			String fromElementId,
			String toElementId,
			double distanceMeter,
			IResource targetResource) {
		// Converts metres over the resource's average speed into milliseconds, truncating any
		// fraction. Example: 1000 m at average speed 10 gives 100 s, so 100000 ms. A zero speed
		// gives Infinity, which the cast clamps to Long.MAX_VALUE; zero distance at zero speed
		// gives NaN, which casts to 0.
		return Duration.ofMillis(
				(long) (distanceMeter / targetResource.getAvgSpeed() * 1000d));
	}
}
