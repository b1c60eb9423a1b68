/*
 * Describes one directed connection between a from and a to optimization element. It carries
 * distance and driving time, readable as is or for a given Instant, and base time is kept apart
 * from resource-specific time. It also carries a time-based store, flags for on-the-fly creation
 * and automatic time calculation, shifted copies and optional extra text. The abstract connector
 * keys each item by its elements' location ids.
 */
package com.valtavo.jopt.member.unit.nodeedge;

import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.nodeedge.reduced.ReducedNodeEdgeConnectorItem;
import com.valtavo.jopt.member.unit.resource.IResource;

import java.io.Serializable;
import java.time.Duration;
import java.time.Instant;
import java.util.Optional;

import javax.measure.Quantity;
import javax.measure.quantity.Length;

public interface INodeConnectorItem extends Serializable, Cloneable {

    double getDistanceMeter();

    long getTimeMillis(IResource resource);

    long getBaseTimeMillis();


    double getDistanceMeter(Instant at);

    long getTimeMillis(IResource resource, Instant at);

    long getBaseTimeMillis(Instant at);


    void setDistance(Quantity<Length> distance);

    void setDrivingTime(Duration drivingTime);

    @Deprecated
    void setDistanceMeter(double distanceMeter);

    @Deprecated
    void setTimeMillis(long timeMillis);

    ConnectionByTimeStore getConnectionByTimeStore();

    void setConnectionByTimeStore(ConnectionByTimeStore connectionByTimeStore);

    /**
     * The connector reads this element's location id as the row key and registers the item on it,
     * so it must be set before the item is stored.
     */
    IOptimizationElement getFromOptimizationElement();

    void setFromOptimizationElement(IOptimizationElement fewrom);

    /**
     * This element's location id becomes the column key, so it must be set before storing.
     */
    IOptimizationElement getToOptimizationElement();

    void setToOptimizationElement(IOptimizationElement to);

    void setIsCreatedOnTheFly(boolean isDonAtTheFlight);

    boolean isCreatedOnTheFly();

    void doAutoCalculateTime(boolean doAutoCalculateTime);

    boolean isDoAutoCalculateTime();

    /**
     * Returns an Optional, so callers must handle the case where no shifted copy is produced.
     */
    Optional<INodeConnectorItem> getShiftedCopy(INodeConnectorItem connection);

    Optional<INodeConnectorItem> getShiftedCopy(ReducedNodeEdgeConnectorItem reducedConnection);

    void setExtraInfo(String extraInfo);

    Optional<String> getExtraInfo();

}
