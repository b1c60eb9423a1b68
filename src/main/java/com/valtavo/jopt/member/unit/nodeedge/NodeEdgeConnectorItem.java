/*
 * Models a directed connection between two optimization elements, with a fixed distance in meters
 * and a fixed base driving time in milliseconds. An optional ConnectionByTimeStore can refine both
 * values for a given instant. Timed lookups turn the instant into a local date-time in the zone of
 * the from element's first duty hour. They fall back to the fixed values when there is no store or
 * it returns nothing. Resource times scale the base time by the resource's efficiency factor, and
 * setting an endpoint or the driving time resets a self-connection to zero.
 */
package com.valtavo.jopt.member.unit.nodeedge;

import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.nodeedge.reduced.ReducedNodeEdgeConnectorItem;
import com.valtavo.jopt.member.unit.resource.IResource;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Optional;

import javax.measure.MetricPrefix;
import javax.measure.Quantity;
import javax.measure.quantity.Length;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import tech.units.indriya.quantity.Quantities;
import tech.units.indriya.unit.Units;

public class NodeEdgeConnectorItem implements INodeConnectorItem {

	
	private static final Logger errorlogger = LogManager.getLogger(NodeEdgeConnectorItem.class);
	private static final long serialVersionUID = -1252718144830245380L;
	private IOptimizationElement fromOptimizationElement, toOptimizationElement;
	/**
	 * Fixed values, used directly when no store is set and as the fallback when the store returns
	 * nothing.
	 */
	private double distanceMeter=0;
	private long timeMillis=0;
	private boolean isCreatedOnTheFly=false;
	private boolean isDoAutoCalculateTime=false;
	//Should not be serialized
	private transient ConnectionByTimeStore connectionByTimeStore;
	private String extraInfo;
	
	@Override
	public void doAutoCalculateTime(boolean doAutoCalcuate) {
		this.isDoAutoCalculateTime=doAutoCalcuate;
	}
	@Override
	public boolean isDoAutoCalculateTime() {
		return isDoAutoCalculateTime;
	}

	@Override
	public double getDistanceMeter() {
		return distanceMeter;
	}

	@Override
	public long getBaseTimeMillis() {
		return timeMillis;
	}

	@Override
	public long getTimeMillis(IResource visitor) {
		// The cast truncates toward zero after scaling; e.g. 600000 ms with a factor of 1.25 gives
		// 750000 ms.
		double drivingTimeEfficiency = visitor.getConnectionTimeEfficiencyFactor();
		return (long) (timeMillis*drivingTimeEfficiency);
	}

	/**
	 * The from element must be set and have a first duty hour; that hour's time window supplies
	 * the zone for every store lookup.
	 */
	private ZoneId getZoneIdOfFirstDutyHourOfFromElement() {
		return fromOptimizationElement.getDutyHours().get(0).getTimeWindow().getZoneId();
	}

	@Override
	public double getDistanceMeter(Instant at) {
		// The store's value for the local date-time wins; an empty answer falls back to the fixed
		// distance.
		if(connectionByTimeStore == null) {
			return getDistanceMeter();
		} else {
			return connectionByTimeStore
					.getDistanceMeterAt(LocalDateTime.ofInstant(at, getZoneIdOfFirstDutyHourOfFromElement()))
					.orElse(getDistanceMeter());
		}
	}
	
	@Override
	public long getTimeMillis(IResource visitor, Instant at) {
		if(connectionByTimeStore == null) {
			return getTimeMillis(visitor);
		} else {
			// The factor is applied to the time-dependent base time, not to the fixed one.
			double drivingTimeEfficiency = visitor.getConnectionTimeEfficiencyFactor();
			return (long) (getBaseTimeMillis(at)*drivingTimeEfficiency);
		}
	}
	
	@Override
	public long getBaseTimeMillis(Instant at) {
		if(connectionByTimeStore == null) {
			return getBaseTimeMillis();
		} else {
			return connectionByTimeStore
					.getBaseTimeMillisAt(LocalDateTime.ofInstant(at, getZoneIdOfFirstDutyHourOfFromElement()))
					.orElse(getBaseTimeMillis());
		}
	}

	@Override
	public void setDrivingTime(Duration drivingTime) {
		// Keeps whole milliseconds; the reset may call back here with zero, which stops because
		// the reset only acts on a positive value.
		this.timeMillis = drivingTime.toMillis();
		setAsZeroConnectionIfNeccessary();
	}

	/**
	 * Returns this item only when it is exactly this class, already has the requested time and
	 * links two distinct elements by identity; otherwise a clone takes the new time, and if
	 * cloning fails this item is changed and returned.
	 */
	INodeConnectorItem withDrivingTime(Duration drivingTime) {
		INodeConnectorItem result;
		if (getClass() == NodeEdgeConnectorItem.class 
				&& timeMillis == drivingTime.toMillis() 
				&& fromOptimizationElement != toOptimizationElement) {
			result = this;
		} else {
			try {
				result = (NodeEdgeConnectorItem) clone();
				result.setDrivingTime(drivingTime);
			} catch (CloneNotSupportedException e) {
				errorlogger.error(e.getCause(),e);
				setDrivingTime(drivingTime);
				result = this;
			}
		}
		return result;
	}

	@Override
	public void setDistance(Quantity<Length> distance) {
		// Converts to metres, e.g. 1.5 km becomes 1500.0; unlike setDrivingTime it does not run
		// the self-connection reset.
		this.distanceMeter = distance.to(Units.METRE).getValue().doubleValue();
	}

	@Deprecated
	@Override
	public void setDistanceMeter(double distanceMeter) {
		// Writes the raw value and skips the self-connection reset.
		this.distanceMeter = distanceMeter;
	}

	@Deprecated
	@Override
	public void setTimeMillis(long timeMillis) {
		this.timeMillis = timeMillis;
	}

	@Override
	public ConnectionByTimeStore getConnectionByTimeStore() {
		return connectionByTimeStore;
	}

	@Override
	public void setConnectionByTimeStore(ConnectionByTimeStore store) {
		this.connectionByTimeStore = store;
	}

	@Override
	public IOptimizationElement getFromOptimizationElement() {
		return fromOptimizationElement;
	}

	/**
	 * A connection from an element to itself (same reference) must carry zero distance, zero time
	 * and no store; the store is cleared first so timed lookups also fall back to the zeros.
	 */
	private void setAsZeroConnectionIfNeccessary() {
		if(fromOptimizationElement != null && fromOptimizationElement==getToOptimizationElement()
				&& (getDistanceMeter()>0 || getBaseTimeMillis()>0) ) {
			setConnectionByTimeStore(null);
			setDistance(Quantities.getQuantity(0.0, MetricPrefix.KILO(Units.METRE)));
			setDrivingTime(Duration.ofMillis(0));
		}
	}

	@Override
	public void setFromOptimizationElement(IOptimizationElement fromOptimizationElement) {
		// Changing an endpoint re-checks whether the item now links an element to itself.
		this.fromOptimizationElement = fromOptimizationElement;
		setAsZeroConnectionIfNeccessary();
	}

	@Override
	public IOptimizationElement getToOptimizationElement() {
		return toOptimizationElement;
	}

	@Override
	public void setToOptimizationElement(IOptimizationElement toOptimizationElement) {
		this.toOptimizationElement = toOptimizationElement;
		setAsZeroConnectionIfNeccessary();
	}

	@Override
	public void setIsCreatedOnTheFly(boolean isCreatedOnTheFly) {
		this.isCreatedOnTheFly = isCreatedOnTheFly;
	}

	@Override
	public boolean isCreatedOnTheFly() {
		return isCreatedOnTheFly;
	}	
	
	@Override
	public String toString() {
		// Location ids are appended in parentheses only where they differ from the element id;
		// both endpoints must be set.
		String fromLocationInfo = "", toLocationInfo = "";
		if(!fromOptimizationElement.getId().equals(fromOptimizationElement.getLocationId())) {
			fromLocationInfo = "(locationId: "+fromOptimizationElement.getLocationId()+") ";
		}
		if(!toOptimizationElement.getId().equals(toOptimizationElement.getLocationId())) {
			toLocationInfo = "(locationId: "+toOptimizationElement.getLocationId()+") ";
		}
		return fromOptimizationElement.getId()+fromLocationInfo+" => "+toOptimizationElement.getId()+toLocationInfo;
	}
	
	@Override
	public Optional<INodeConnectorItem> getShiftedCopy(ReducedNodeEdgeConnectorItem deltaItem) {
		// If cloning throws, the error is logged and result is still null, so an empty Optional is
		// returned.
		INodeConnectorItem result=null;
		try {
			result = (INodeConnectorItem) clone();
			return getShiftedCopy(
					result,
					deltaItem.distance().to(Units.METRE).getValue().doubleValue(),
					deltaItem.time().toMillis());
		} catch (CloneNotSupportedException e) {
			errorlogger.error(e.getCause(), e);
		}
		return Optional.ofNullable(result);
	}

	@Override
	public Optional<INodeConnectorItem> getShiftedCopy(INodeConnectorItem deltaItem) {
		// Takes the delta from the other item's fixed distance and base time, ignoring any store
		// it holds.
		INodeConnectorItem result=null;
		try {
			result = (INodeConnectorItem) clone();
			return getShiftedCopy(
					result,
					deltaItem.getDistanceMeter(),
					deltaItem.getBaseTimeMillis());
		} catch (CloneNotSupportedException e) {
			errorlogger.error(e.getCause(), e);
		}
		return Optional.ofNullable(result);
	}

	/**
	 * Adds the deltas to the clone's fixed values, e.g. 1000 m plus -300 m gives 700 m;
	 * setDrivingTime then zeroes a clone that links an element to itself.
	 */
	private static Optional<INodeConnectorItem> getShiftedCopy(INodeConnectorItem baseClone, double deltaMetre, long deltaMillis) {
		
		baseClone.setDistance(Quantities.getQuantity(
				baseClone.getDistanceMeter()+deltaMetre,
				Units.METRE));
		baseClone.setDrivingTime(Duration.ofMillis(
				baseClone.getBaseTimeMillis()+deltaMillis));
		
		return Optional.of(baseClone);
	}
	
	@Override
	public void setExtraInfo(String extraInfo) {
		this.extraInfo = extraInfo;		
	}
	
	@Override
	public Optional<String> getExtraInfo() {
		// Null and empty strings both yield an empty Optional.
		if(extraInfo != null && !extraInfo.isEmpty()) {
			return Optional.of(extraInfo);
		} else {
			return Optional.empty();
		}
	}
}
