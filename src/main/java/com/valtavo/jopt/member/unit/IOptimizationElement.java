package com.valtavo.jopt.member.unit;

import com.valtavo.jopt.config.types.Position;
import com.valtavo.jopt.member.unit.hours.IDutyHours;
import com.valtavo.jopt.member.unit.node.controller.IPreferredHoursInteractionController;
import com.valtavo.jopt.member.unit.nodeedge.INodeConnectorItem;

import java.io.Serializable;
import java.util.List;
import java.util.Optional;
import java.util.Set;

/**
 * Base of every element of an optimization: nodes and resources.
 */
public interface IOptimizationElement extends Serializable {

	public enum OptimizationElementFlavour {
		GEO_NODE_FLAVOUR, EVENT_NODE_FLAVOUR, GEO_RESOURCE_FLAVOUR, PILLAR_FLAVOUR
	}

	public String getId();
	public void setId(String id);
	/**
	 * Renames an element that is already in use, e.g. a copy or a merged resource.
	 */
	public void forceSetId(String id);

	public List<IDutyHours> getDutyHours();
	public void setDutyHours(List<? extends IDutyHours> dutyHours);

	public double getLatitude();
	public double getLongitude();
	public void setLatitude(double latitude);
	public void setLongitude(double longitude);
	public Position getPosition();
	public void setPosition(Position position);
	public boolean hasRealGeoLocation();
	/**
	 * Elements with the same location id share their connections; defaults to the id.
	 */
	public String getLocationId();
	public void setLocationId(String locationId);

	public OptimizationElementFlavour getFlavour();
	public boolean isPillarNode();

	public IPreferredHoursInteractionController getPreferredHoursInteractionController();

	/**
	 * Id under which resource constraints match this element, if it differs from the id.
	 */
	public Optional<String> getConstraintAliasId();
	/**
	 * Null clears the alias; resource constraints then match on the id.
	 */
	public void setConstraintAliasId(String constraintAliasId);
	/**
	 * Empty when no extra info is set or it was set to null.
	 */
	public Optional<String> getExtraInfo();
	public void setExtraInfo(String extraInfo);

	/**
	 * Connection from this element to the given one, or null if none is stored here.
	 */
	public INodeConnectorItem getNodeConnection(IOptimizationElement toElement);
	/**
	 * Stored under the connection's target element, so each target holds at most one connection.
	 */
	public void putNodeConnectionFromElement(INodeConnectorItem connection);
	/**
	 * Removing a target that has no stored connection does nothing.
	 */
	public void removeNodeConnection(IOptimizationElement toElement);
	/**
	 * In AbstractOptimizationElement this is a copy; changing it does not change the stored
	 * connections.
	 */
	public List<INodeConnectorItem> getNodeConnections();
	/**
	 * The live key set: removing from it drops the connections.
	 */
	public Set<IOptimizationElement> getNodeConnectionKeySet();
}
