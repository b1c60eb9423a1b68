package com.valtavo.jopt.member.unit.nodeedge.backupconnector;

import com.valtavo.jopt.member.unit.resource.IResource;

import java.io.Serializable;
import java.time.Duration;

import javax.measure.Quantity;
import javax.measure.quantity.Length;

/**
 * The backup element connector may be used to provide a backup for element-to-element times.
 * Element-to-element times can be included in node-edge connector results.
 * Individual implementations can be created using this interface.<br><br>
 * 
 * <b>Implementation hints:</b>
 * <ul>
 * <li>{@link DefaultFlatEarthAverageSpeedBackupElementConnector}</li>
 * </ul>
 * 
 */
public interface IBackupElementConnector extends Serializable {
	
	/**
	 * Calculates the distance between two elements. May be arbitrarily implemented.
	 * 
	 * @param fromElementId  Starting point as element ID.
	 * @param fromElementLon Starting point longitude.
	 * @param fromElementLat Starting point latitude.
	 * @param toElementId Target point as element ID.
	 * @param toElementLon Target point longitude.
	 * @param toElementLat Target point latitude.
	 * @param targetResource The visiting resource.
	 * 
	 * @return The element-to-element distance.
	 */
	public Quantity<Length> getElement2ElementDistance(
			String fromElementId,
			double fromElementLon, 
			double fromElementLat,
			String toElementId,
			double toElementLon,
			double toElementLat,
			IResource targetResource);
	
	/**
	 * Calculates the element-to-element duration. May be arbitrarily implemented.
	 * 
	 * @param fromElementId  Starting point as element ID.
	 * @param toElementId Target point as element ID.
	 * @param distanceMeter The distance to be traveled.
	 * @param targetResource The visiting resource.
	 * 
	 * @return The element-to-element duration.
	 */
	public Duration getElement2ElementDuration(
			String fromElementId,
			String toElementId,
			double distanceMeter,
			IResource targetResource);
	
	/**
	 * Returns {@code true} if element-to-element duration needs to be additionally calculated in context of the external connection provider (if available).
	 * 
	 * @return {@code true} if element-to-element duration needs to be additionally calculated in context of the external connection provider (if available).
	 * 
	 */
	public boolean isRecalculateElement2ElementDuration();
}
