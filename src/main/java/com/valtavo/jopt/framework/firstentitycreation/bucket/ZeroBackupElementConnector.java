package com.valtavo.jopt.framework.firstentitycreation.bucket;

import com.valtavo.jopt.member.unit.nodeedge.backupconnector.IBackupElementConnector;
import com.valtavo.jopt.member.unit.resource.IResource;

import java.time.Duration;

import javax.measure.Quantity;
import javax.measure.quantity.Length;

import tech.units.indriya.quantity.Quantities;
import tech.units.indriya.unit.Units;

/**
 * Backup element connector that treats every connection as free: zero distance and zero
 * duration, so a first entity is built without travel between elements.
 */
public class ZeroBackupElementConnector implements IBackupElementConnector {

	private static final long serialVersionUID = 1L;

	@Override
	public Quantity<Length> getElement2ElementDistance(String fromElementId, double fromElementLon,
			double fromElementLat, String toElementId, double toElementLon, double toElementLat,
			IResource targetResource) {
		// Zero metres whatever the coordinates or resource, so any two elements count as being at
		// the same place.
		return Quantities.getQuantity(0d, Units.METRE);
	}

	@Override
	public Duration getElement2ElementDuration(String fromElementId, String toElementId, double distanceMeter,
			IResource targetResource) {
		// Zero regardless of distanceMeter, so no travel time enters the first entity.
		return Duration.ZERO;
	}

	@Override
	public boolean isRecalculateElement2ElementDuration() {
		// Durations never depend on distance here, so there is nothing to recalculate.
		return false;
	}
}
