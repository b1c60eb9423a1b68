package com.valtavo.jopt.member.unit;

import com.valtavo.jopt.config.types.Position;
import com.valtavo.jopt.member.unit.hours.IDutyHours;
import com.valtavo.jopt.member.unit.node.controller.IPreferredHoursInteractionController;
import com.valtavo.jopt.member.unit.node.controller.PreferredHoursInteractionController;
import com.valtavo.jopt.member.unit.nodeedge.INodeConnectorItem;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Shared base of nodes and resources: id, position, duty hours, the connections leaving this
 * element and the preferred-hours controller.
 */
public abstract class AbstractOptimizationElement implements IOptimizationElement {

	private static final long serialVersionUID = -2514373383525151302L;

	private String id;
	/**
	 * Starts at latitude 0 and longitude 0 with no location id, so getLocationId returns the id
	 * until a location id is set.
	 */
	private Position position = Position.builder().latitude(0.0).longitude(0.0).build();
	private List<IDutyHours> dutyHours = new ArrayList<>();
	/**
	 * Replaced on every setDutyHours call by a controller initialised for this element.
	 */
	private IPreferredHoursInteractionController preferredHoursInteractionController = new PreferredHoursInteractionController();
	private String constraintAliasId;
	private String extraInfo;

	/**
	 * Connections starting at this element, keyed by their target element. Transient: the elements
	 * refer to each other through these keys, which can not be hashed while being read back; the
	 * connector keeps its own table and creates missing connections again, and readObject starts
	 * an empty map.
	 */
	private transient Map<IOptimizationElement, INodeConnectorItem> nodeConnections = new ConcurrentHashMap<>();

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String id) {
		this.id = id;
	}

	@Override
	public void forceSetId(String id) {
		this.id = id;
	}

	@Override
	public List<IDutyHours> getDutyHours() {
		return dutyHours;
	}

	/**
	 * The list is kept as given; the preferred-hours controller is rebuilt for the new hours.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void setDutyHours(List<? extends IDutyHours> dutyHours) {
		this.dutyHours = (List<IDutyHours>) dutyHours;
		// The hours are assigned before init(this) runs, so the new controller sees the new list
		// through this element.
		IPreferredHoursInteractionController controller = new PreferredHoursInteractionController();
		controller.init(this);
		this.preferredHoursInteractionController = controller;
	}

	@Override
	public double getLatitude() {
		return position.latitude();
	}

	@Override
	public double getLongitude() {
		return position.longitude();
	}

	@Override
	public void setLatitude(double latitude) {
		// The result of withLatitude replaces the position; the Position object is never changed
		// in place here.
		this.position = position.withLatitude(latitude);
	}

	@Override
	public void setLongitude(double longitude) {
		this.position = position.withLongitude(longitude);
	}

	@Override
	public Position getPosition() {
		return position;
	}

	@Override
	public void setPosition(Position position) {
		// Must not be null: the coordinate and location id getters call methods on it.
		this.position = position;
	}

	/**
	 * Elements sharing a location id share their connections; without one the id serves.
	 */
	@Override
	public String getLocationId() {
		return position.locationId().orElse(getId());
	}

	@Override
	public void setLocationId(String locationId) {
		this.position = position.withLocationId(locationId);
	}

	@Override
	public IPreferredHoursInteractionController getPreferredHoursInteractionController() {
		return preferredHoursInteractionController;
	}

	@Override
	public Optional<String> getConstraintAliasId() {
		return Optional.ofNullable(constraintAliasId);
	}

	@Override
	public void setConstraintAliasId(String constraintAliasId) {
		this.constraintAliasId = constraintAliasId;
	}

	@Override
	public Optional<String> getExtraInfo() {
		return Optional.ofNullable(extraInfo);
	}

	@Override
	public void setExtraInfo(String extraInfo) {
		this.extraInfo = extraInfo;
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// Field initialisers do not run when a Serializable class is read back. The transient map
		// would therefore stay null, and every connection method would throw without the next
		// line.
		in.defaultReadObject();
		this.nodeConnections = new ConcurrentHashMap<>();
	}

	@Override
	public INodeConnectorItem getNodeConnection(IOptimizationElement toElement) {
		// Returns null when no connection to the target is stored. ConcurrentHashMap rejects a
		// null key with NullPointerException.
		return nodeConnections.get(toElement);
	}

	@Override
	public void putNodeConnectionFromElement(INodeConnectorItem connection) {
		// One connection per target: a second connection to the same target replaces the first. A
		// null target throws NullPointerException.
		nodeConnections.put(connection.getToOptimizationElement(), connection);
	}

	@Override
	public void removeNodeConnection(IOptimizationElement toElement) {
		nodeConnections.remove(toElement);
	}

	@Override
	public List<INodeConnectorItem> getNodeConnections() {
		// A snapshot, so changing the returned list leaves the stored connections as they are.
		return new ArrayList<>(nodeConnections.values());
	}

	@Override
	public Set<IOptimizationElement> getNodeConnectionKeySet() {
		return nodeConnections.keySet();
	}
}
