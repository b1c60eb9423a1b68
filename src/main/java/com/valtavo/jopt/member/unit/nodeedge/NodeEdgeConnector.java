package com.valtavo.jopt.member.unit.nodeedge;

import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.nodeedge.backupconnector.DefaultFlatEarthAverageSpeedBackupElementConnector;
import com.valtavo.jopt.member.unit.nodeedge.backupconnector.IBackupElementConnector;
import com.valtavo.jopt.member.unit.nodeedge.externalprovider.IExternalConnectionProvider;
import com.valtavo.jopt.member.unit.nodeedge.externalprovider.separatedprovider.ISeparatedTestConnectionProvider;
import com.valtavo.jopt.member.unit.nodeedge.reduced.ReducedNodeEdgeConnectorItem;
import com.valtavo.jopt.member.unit.resource.IResource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Consumer;

public class NodeEdgeConnector extends AbstractNodeEdgeConnector {

	private static final long serialVersionUID = 4613833215423377546L;

	private static final double EARTH_RADIUS_METER = 6371000;

	public NodeEdgeConnector(IBackupElementConnector backUpConnector) {
		super(backUpConnector);

	}

	public NodeEdgeConnector() {
		super();
	}

	@Override
	public void removeConnectionFromElements(IOptimizationElement removeElement) {
		var elementConnectionData = removeElement.getNodeConnectionKeySet();
		elementConnectionData.forEach(o -> o.removeNodeConnection(removeElement));
		removeElement.getNodeConnectionKeySet().clear();
	}

	public void removeConnectionFromElements(IOptimizationElement removeElement, Set<String> protectedIds) {
		var elementConnectionData = removeElement.getNodeConnectionKeySet();
		elementConnectionData.forEach(o -> o.removeNodeConnection(removeElement));
		final String curEleId = removeElement.getId();
		removeElement.getNodeConnectionKeySet().removeIf(a -> {
			final String compId = a.getId();
			// Keys are dropped from the element's own set only when neither the element nor the
			// connected id is protected; unlike the table this does not undo the call above, which
			// already removed the element from every connected element.
			final boolean ret = !protectedIds.contains(curEleId) && !protectedIds.contains(compId);
			return ret;
		});
	}

	@Override
	public synchronized void refactorNodeConnectorConnection(IOptimizationElement oldElement,
			IOptimizationElement newElement, boolean reAddConnections) {
		var featuredColumn = getNodeConnectorTable().column(oldElement.getId());
		var featuredRow = getNodeConnectorTable().row(oldElement.getId());

		// Values are copied before removeConnection clears the live row and column; without the
		// copies the items to be rewired would be lost.
		List<INodeConnectorItem> modifiedColumn = new ArrayList<>(featuredColumn.values());
		List<INodeConnectorItem> modifiedRow = new ArrayList<>(featuredRow.values());
		removeConnection(oldElement);
		// Items of the old column pointed to the old element, so they now point to the new one;
		// row items now start from it.
		modifiedColumn.forEach(o -> o.setToOptimizationElement(newElement));
		modifiedRow.forEach(o -> o.setFromOptimizationElement(newElement));
		if (reAddConnections) {
			putNodeConnections(modifiedColumn);
			putNodeConnections(modifiedRow);
		}

	}

	private synchronized void removeConnectionFromNodeConnector(String removeElementId) {
		getNodeConnectorTable().column(removeElementId).clear();
		getNodeConnectorTable().row(removeElementId).clear();
	}

	private synchronized void removeConnectionFromNodeConnector(String removeElementId, Set<String> protectedIds) {
		var featuredColumn = getNodeConnectorTable().column(removeElementId);
		var featuredRow = getNodeConnectorTable().row(removeElementId);

		// The row and column maps are live views of the table; iterating copies lets entries be
		// removed from the table while looping without a concurrent modification error.
		var safeCopyOfFeaturedColumn = new HashMap<>(featuredColumn);
		var safeCopyOfFeaturedRow = new HashMap<>(featuredRow);

		/**
		 * Remove every connection in both column/row whose elements are not in the
		 * protected id set.
		 */
		if (!safeCopyOfFeaturedColumn.isEmpty()) {
			safeCopyOfFeaturedColumn.entrySet().forEach(o -> {
				if (o != null) {
					var cellValue = o.getValue();
					if (cellValue != null) {
						String fromElementId = cellValue.getFromOptimizationElement().getId();
						String toElementId = cellValue.getToOptimizationElement().getId();
						// A connection survives when either of its end ids is protected, even
						// though the removed element itself may be unprotected.
						var canRemoveFromColumn = !protectedIds.contains(fromElementId)
								&& !protectedIds.contains(toElementId);
						if (canRemoveFromColumn) {
							getNodeConnectorTable().remove(fromElementId, toElementId);
						}
					}
				}
			});

		}

		if (!safeCopyOfFeaturedRow.isEmpty()) {
			safeCopyOfFeaturedRow.entrySet().forEach(o -> {
				if (o != null) {
					var cellValue = o.getValue();
					if (cellValue != null) {
						String fromElementId = cellValue.getFromOptimizationElement().getId();
						String toElementId = cellValue.getToOptimizationElement().getId();
						var canRemoveFromColumn = !protectedIds.contains(fromElementId)
								&& !protectedIds.contains(toElementId);
						if (canRemoveFromColumn) {
							getNodeConnectorTable().remove(fromElementId, toElementId);
						}
					}
				}
			});

		}

	}

	@Override
	public synchronized boolean removeConnection(IOptimizationElement removeElement,
			java.util.Optional<Set<String>> protectedIdsOpt) {
		boolean result = false;

		// A null element is ignored and reported as false; any other element always yields true.
		if (removeElement == null) {
			return result;
		}

		String removeElementId = removeElement.getId();
		Set<String> protectedIdSet = new HashSet<>();
		if (protectedIdsOpt.isPresent()) {
			protectedIdSet = protectedIdsOpt.get();
		}

		// An empty or absent protected set takes the faster path that clears every connection of
		// the element.
		if (protectedIdSet.isEmpty()) {
			removeConnectionFromElements(removeElement);
		} else {
			removeConnectionFromElements(removeElement, protectedIdSet);
		}

		if (protectedIdSet.isEmpty()) {
			removeConnectionFromNodeConnector(removeElementId);
		} else {
			removeConnectionFromNodeConnector(removeElementId, protectedIdSet);
		}

		result = true;
		return result;
	}

	@Override
	public synchronized boolean removeConnection(IOptimizationElement removeElement) {
		boolean result = false;

		if (removeElement == null) {
			return result;
		}

		String removeElementId = removeElement.getId();

		removeConnectionFromElements(removeElement);
		removeConnectionFromNodeConnector(removeElementId);

		result = true;
		return result;
	}

	@Override
	public synchronized Set<String> cleanUp(List<IOptimizationElement> presentItems, List<String> presentIdemIds) {
		var rowKeySet = getNodeConnectorTable().rowKeySet();
		var columnKeySet = getNodeConnectorTable().columnKeySet();
		// Ids present only as a row or only as a column must both be checked, so the two key sets
		// are merged; insertion order keeps the returned set deterministic.
		var disjuncedSet = new LinkedHashSet<String>(rowKeySet);
		disjuncedSet.addAll(columnKeySet);
		var removedSet = new LinkedHashSet<String>(disjuncedSet);
		removedSet.removeAll(presentIdemIds);
		// The row key set is a live view of the table, so removing from it drops whole rows of
		// vanished ids directly; columns of vanished ids are cleared per id in the loop below.
		rowKeySet.removeAll(removedSet);

		/**
		 * Remove all connections of elements that are no longer present.
		 */
		for (String itemIdRemovedElement : removedSet) {
			removeConnectionFromNodeConnector(itemIdRemovedElement);
		}

		for (IOptimizationElement optElement : presentItems) {
			List<IOptimizationElement> removableElementList = new ArrayList<>();
			for (IOptimizationElement iOptimizationElement : optElement.getNodeConnectionKeySet()) {
				if (removedSet.contains(iOptimizationElement.getId())) {
					removableElementList.add(iOptimizationElement);
				}
			}
			optElement.getNodeConnectionKeySet().removeAll(removableElementList);
		}

		// A fresh copy is returned so callers cannot change the set used here.
		return new LinkedHashSet<String>(removedSet);
	}

	@Override
	public INodeConnectorItem getNodeConnection(IOptimizationElement fromElement, IOptimizationElement toElement,
			ILogicEntityRoute contextRoute) {
		var nodeConnection = getNodeConnection(fromElement, toElement, contextRoute.getCurrentVisitingResource());
		// A connection hook registered for the target on this route replaces the plain item with a
		// shifted copy, but only when the hook's from id matches this from element; if no shifted
		// copy can be made the plain item is kept.
		var hooked = contextRoute.getConnectionHook(toElement.getId());
		if (hooked.isPresent()) {
			final var hookedValue = hooked.get();
			if (hookedValue.fromElementId().equals(fromElement.getId())) {
				var t = nodeConnection.getShiftedCopy(hooked.get());
				if (t.isPresent()) {
					nodeConnection = t.get();
				}
			}
		}
		return nodeConnection;
	}

	@Override
	public INodeConnectorItem getNodeConnection(IOptimizationElement fromElement, IOptimizationElement toElement,
			IResource visitor) {

		Optional<INodeConnectorItem> connectorItem = Optional.empty();
		final var hasGeoFrom = fromElement.hasRealGeoLocation();
		final var hasGeoTo = toElement.hasRealGeoLocation();
		final var doHaveRealGeoLocation = hasGeoFrom && hasGeoTo;

		boolean doCreateConnectionWithBackUpConnector = false;

		// Lookups run in a fixed order: separate test provider, the from element's own cache, the
		// external provider, then this table. The first hit wins, so earlier sources override
		// later ones. Without real coordinates on both ends no lookup is done and a backup item is
		// always created.
		if (doHaveRealGeoLocation) {
			connectorItem = getConnectionFromSeparatedTestConnectionProvider(fromElement, toElement, visitor);
			if (!connectorItem.isPresent()) {
				connectorItem = getConnectionFromFromElement(fromElement, toElement, visitor);
			}
			if (!connectorItem.isPresent()) {
				connectorItem = getConnectionFromExternalProvider(fromElement, toElement, visitor);
			}
			if (!connectorItem.isPresent()) {
				connectorItem = getConnectionFromNodeConnector(fromElement, toElement, visitor);
			}
		}

		if (!connectorItem.isPresent()) {
			/**
			 * If the item is not found yet then create a new one with the backup connector
			 * and append it to the connector.
			 */
			doCreateConnectionWithBackUpConnector = true;
		}
		INodeConnectorItem foundedItem = null;
		if (doCreateConnectionWithBackUpConnector) {
			foundedItem = createConnectionWithBackUpConnector(fromElement, toElement, visitor);
		} else {
			var resultItem = connectorItem.get();
			foundedItem = autoCalculateMissingValuesWithBackUpConnector(resultItem, fromElement, toElement, visitor);
		}
		return foundedItem;
	}

	/**
	 * Searching for a connection in the separated test connection provider if
	 * present.
	 * 
	 * @param fromElement
	 * @param toElement
	 * @param visitor
	 * @return
	 */
	private Optional<INodeConnectorItem> getConnectionFromSeparatedTestConnectionProvider(
			IOptimizationElement fromElement, IOptimizationElement toElement, IResource visitor) {
		final Optional<ISeparatedTestConnectionProvider> externalTestOpt = getSeparatedTestConnectionProvider();
		INodeConnectorItem nodeConnectorItemExternal = null;
		if (externalTestOpt.isPresent()) {
			final ISeparatedTestConnectionProvider extTestProvider = externalTestOpt.get();
			final List<INodeConnectorItem> xtConnectionProviderItems = extTestProvider.getConnection(fromElement,
					toElement, visitor);
			// Matching is by location id rather than element identity, so any element sharing a
			// location id counts as a match.
			final var xtConFoundedItem = xtConnectionProviderItems
					.stream()//
					.filter(o -> o.getFromOptimizationElement().getLocationId().equals(fromElement.getLocationId()))//
					.filter(o -> o.getToOptimizationElement().getLocationId().equals(toElement.getLocationId()))//
					.findAny();
			if (xtConFoundedItem.isPresent()) {
				/**
				 * Provided connection from the external test provider.
				 */
				nodeConnectorItemExternal = xtConFoundedItem.get();
			}
		}
		return Optional.ofNullable(nodeConnectorItemExternal);
	}

	/**
	 * Searching for the connection stored in the from element.
	 * 
	 * @param fromElement
	 * @param toElement
	 * @param visitor
	 * @return
	 */
	private Optional<INodeConnectorItem> getConnectionFromFromElement(IOptimizationElement fromElement,
			IOptimizationElement toElement, IResource visitor) {
		return Optional.ofNullable(fromElement.getNodeConnection(toElement));
	}

	/**
	 * Checking the inner node connector for existence of the connection.
	 * 
	 * @param fromElement
	 * @param toElement
	 * @param visitor
	 * @return
	 */
	private Optional<INodeConnectorItem> getConnectionFromNodeConnector(IOptimizationElement fromElement,
			IOptimizationElement toElement, IResource visitor) {

		return Optional.ofNullable(getNodeConnection(fromElement.getLocationId(), toElement.getLocationId()));
	}

	/**
	 * Using the external provider to query for connections, if one is defined.
	 * The provider may return a bulk list of connections.
	 * 
	 * @param fromElement
	 * @param toElement
	 * @param visitor
	 * @return
	 */
	private Optional<INodeConnectorItem> getConnectionFromExternalProvider(IOptimizationElement fromElement,
			IOptimizationElement toElement, IResource visitor) {
		final Optional<IExternalConnectionProvider> externalOpt = getExternalConnectionProvider();
		if (!externalOpt.isPresent()) {
			return Optional.empty();
		}
		INodeConnectorItem connectorItem = null;

		final IExternalConnectionProvider externalConnectionProvider = externalOpt.get();

		List<INodeConnectorItem> connectionItems = externalConnectionProvider.getConnection(fromElement, toElement,
				visitor);
    	if (!connectionItems.isEmpty()) {

			/**
			 * Every provided connection is stored at its from element.
			 */
			connectionItems.forEach(externalConItem -> {
				/**
				 * adding nodeConnection to element
				 */
				externalConItem.getFromOptimizationElement().putNodeConnectionFromElement(externalConItem);
			});

			/**
			 * Searching the item that matches the requested from and to elements,
			 * ignoring the other bulk connections.
			 */
			final var xtConFoundedItem = connectionItems.stream()//
					.filter(o -> o.getFromOptimizationElement().getLocationId().equals(fromElement.getLocationId()))//
					.filter(o -> o.getToOptimizationElement().getLocationId().equals(toElement.getLocationId()))//
					.findAny();
			if (xtConFoundedItem.isPresent()) {
				connectorItem = xtConFoundedItem.get();
			}
			/**
			 * Adding all connections into base NodeConnector.
			 */
			putNodeConnections(connectionItems);

		}
		return Optional.ofNullable(connectorItem);
	}

	/**
	 * Create a connection with the BackupConnector.
	 * The distance is only calculated if both elements have real coordinates and
	 * their locationIds differ. The driving time is always calculated by the backup
	 * connector from the distance. The item is marked as created on the fly.
	 * 
	 * @param fromElement
	 * @param toElement
	 * @param visitor
	 * @return
	 */
	private INodeConnectorItem createConnectionWithBackUpConnector(IOptimizationElement fromElement,
			IOptimizationElement toElement, IResource visitor) {

		INodeConnectorItem createdOnTheFlyConnectorItem;
		// The default backup connector is created lazily, so a connector built without one still
		// works on first use.
		if (getBackupElementConnector() == null) {
			/**
			 * The connector is set here to the default new implementation object of FlatEarth.
			 */
			setBackupElementConnector(new DefaultFlatEarthAverageSpeedBackupElementConnector(true));
		}

		final var hasGeoFrom = fromElement.hasRealGeoLocation();
		final var hasGeoTo = toElement.hasRealGeoLocation();
		final var doHaveRealGeoLocation = hasGeoFrom && hasGeoTo;
		final var isSameLocationId = fromElement.getLocationId().equals(toElement.getLocationId());

		javax.measure.Quantity<javax.measure.quantity.Length> distance = null;
		Duration duration = null;
		boolean isCreatedOnTheFly = true;
		// Distance stays 0 and is never set when a coordinate is missing or both ends share a
		// location id; the duration is then computed from whatever distance the new item reports.
		if (doHaveRealGeoLocation && !isSameLocationId) {
			double latitude = 0D;
			double longitude = 0D;
			/**
			 * A resource may provide an alternate destination latitude/longitude.
			 */
			if (toElement.getFlavour() == IOptimizationElement.OptimizationElementFlavour.GEO_RESOURCE_FLAVOUR) {
				IResource gR = (IResource) toElement;
				if (gR.hasAlternateDestination()) {
					latitude = gR.getDestinationLatitude();
					longitude = gR.getDestinationLongitude();
				} else {
					latitude = toElement.getLatitude();
					longitude = toElement.getLongitude();
				}
			} else {
				latitude = toElement.getLatitude();
				longitude = toElement.getLongitude();
			}

			distance = getBackupElementConnector().getElement2ElementDistance(//
					fromElement.getLocationId(), fromElement.getLongitude(), fromElement.getLatitude(), //
					toElement.getLocationId(), longitude, latitude, //
					visitor);
		}

		/**
		 * Constructing The Node Connector Item
		 */
		createdOnTheFlyConnectorItem = new NodeEdgeConnectorItem();

		createdOnTheFlyConnectorItem.setFromOptimizationElement(fromElement);
		createdOnTheFlyConnectorItem.setToOptimizationElement(toElement);

		/**
		 * Do not set the distance if one of the elements doesn't have a real geo
		 * location or both have the same locationId.
		 */
		if (doHaveRealGeoLocation && !isSameLocationId) {
			createdOnTheFlyConnectorItem.setDistance(distance);
		}

		/**
		 * Setting item to created on the fly, before the time is set.
		 */
		createdOnTheFlyConnectorItem.setIsCreatedOnTheFly(isCreatedOnTheFly);

		/**
		 * Auto calculate the time/duration with backup connector implementation through
		 * the distance.
		 */
		duration = getBackupElementConnector().getElement2ElementDuration(//
				fromElement.getLocationId(), //
				toElement.getLocationId(), //
				createdOnTheFlyConnectorItem.getDistanceMeter(), //
				visitor);
		createdOnTheFlyConnectorItem.setDrivingTime(duration);

		/**
		 * Disable the automatic time calculation flag of the item.
		 */
		createdOnTheFlyConnectorItem.doAutoCalculateTime(false);

		/**
		 * Appending the Item into the column row lookup table.
		 */
		addItem(createdOnTheFlyConnectorItem);

		/**
		 * Store the connection at the from element for the next search.
		 */
		fromElement.putNodeConnectionFromElement(createdOnTheFlyConnectorItem);
		return createdOnTheFlyConnectorItem;
	}

	/**
	 * Recalculates the driving time of a found item with the backup connector.
	 * If nodeConItem is null nothing is done.
	 * The update only occurs if the item is created on the fly or has
	 * auto calculate time set, and the backup connector's
	 * isRecalculateElement2ElementDuration() returns true.
	 * 
	 * @param nodeConItem
	 * @param fromElement
	 * @param toElement
	 * @param visitor
	 * @return
	 */
	private INodeConnectorItem autoCalculateMissingValuesWithBackUpConnector(INodeConnectorItem nodeConItem,
			IOptimizationElement fromElement, IOptimizationElement toElement, IResource visitor) {

		if (getBackupElementConnector() == null) {
			/**
			 * If no backUpConnector is defined beforehand, use the default one.
			 */
			setBackupElementConnector(new DefaultFlatEarthAverageSpeedBackupElementConnector(true));

		}

		// Stored items are recalculated only if created on the fly or flagged for automatic time,
		// and only when the backup connector asks for recalculation; otherwise the item is
		// returned unchanged.
		if (nodeConItem != null && (nodeConItem.isCreatedOnTheFly() || nodeConItem.isDoAutoCalculateTime())
				&& getBackupElementConnector().isRecalculateElement2ElementDuration()) {

			Duration resultDuration;
			
			resultDuration = getBackupElementConnector().getElement2ElementDuration(//
					fromElement.getLocationId(), //
					toElement.getLocationId(), //
					nodeConItem.getDistanceMeter(), //
					visitor);
			
			nodeConItem = withVisitorDrivingTime(nodeConItem, resultDuration);
		}
		
		return nodeConItem;
	}
	
	/**
	 * Applies the driving time to the item:
	 * - {@link NodeEdgeConnectorItem}: returns the item from withDrivingTime.
	 * - otherwise the driving time is set on the item itself.
	 * @param item
	 * @param travelTime
	 * @return
	 */
	private static INodeConnectorItem withVisitorDrivingTime(INodeConnectorItem item, Duration travelTime) {
		// For this item type the result of withDrivingTime is returned instead of changing the
		// given item, so callers must use the returned value.
		if (item instanceof NodeEdgeConnectorItem) {
			return ((NodeEdgeConnectorItem) item).withDrivingTime(travelTime);
		}
		
		/**
		 * Just set the driving time otherwise.
		 */
		item.setDrivingTime(travelTime);
		return item;
	}

	private synchronized void addItem(INodeConnectorItem connectorItem) {
		putNodeConnection(connectorItem);
	}

	private synchronized void addItems(List<INodeConnectorItem> connectorItems) {
		putNodeConnections(connectorItems);
	}

	/**
	 * Returns a distance in meters between two coordinates on earth.
	 * 
	 * @param fromPlaceLong
	 * @param fromPlaceLat
	 * @param toPlaceLong
	 * @param toPlaceLat
	 */
	public static double distancePlacePlaceHaversine(double fromPlaceLong, double fromPlaceLat, double toPlaceLong,
			double toPlaceLat) {

		double deltaLatidude = toRad(toPlaceLat - fromPlaceLat);
		double deltaLongitude = toRad(toPlaceLong - fromPlaceLong);
		double a = Math.sin(deltaLatidude / 2) * Math.sin(deltaLatidude / 2) + //
				Math.cos(toRad(fromPlaceLat)) * Math.cos(toRad(toPlaceLat)) * //
						Math.sin(deltaLongitude / 2) * Math.sin(deltaLongitude / 2);
		// The central angle is taken with atan2 of sqrt(a) and sqrt(1 - a) rather than asin, so it
		// stays defined when a rounds to exactly 1 for antipodal points.
		double greatCircleScale = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
		double d = EARTH_RADIUS_METER * greatCircleScale;
		return d;
	}

	private static final Double toRad(Double value) {
		return value * Math.PI / 180;
	}

	/**
	 * Returns the distance in the unit "meter" between 2 Coordinates on the flat
	 * earth triangle:
	 * <ul>
	 * a1 = (lat1 - lat2) <br>
	 * a2 = (lon1 - lon2) * cos( lat1 * M_PI / 180.0 )<br>
	 * a = 111120 * sqrt( a1*a1 + a2*a2 );<br>
	 * </ul>
	 * 
	 * @param fromPlaceLong
	 * @param fromPlaceLat
	 * @param toPlaceLong
	 * @param toPlaceLat
	 * @return
	 */
	public static double distancePlacePlaceFlatEarth(double fromPlaceLong, double fromPlaceLat, double toPlaceLong,
			double toPlaceLat) {

		double lat_diff = fromPlaceLat - toPlaceLat;
		double long_diff = fromPlaceLong - toPlaceLong;
		// Longitude degrees shrink with the cosine of the from latitude, so the result depends on
		// which point is the from point and is not symmetric.
		double a2 = (long_diff) * Math.cos(fromPlaceLat * Math.PI / 180.0);
		// The flat-earth length is the straight-line degree offset scaled by 111120 metres per
		// degree. Example: from (lon 0, lat 0) to (lon 0, lat 1) gives p = 1 and 111120 metres; at
		// latitude 60 a one-degree longitude step counts as 0.5 degrees, so 55560 metres.
		double p = Math.sqrt(lat_diff * lat_diff + a2 * a2);
		return 111120.0 * p;
	}

	public static class PolarDistance {
		
		public PolarDistance(double distance, double angle) {
			this.distance = distance;
			this.angle = angle;
		}

		public final double distance;
		
		public final double angle;

	}
	
	public static PolarDistance distancePlacePlaceFlatEarthPolar(double fromPlaceLong, double fromPlaceLat, double toPlaceLong,
			double toPlaceLat) {
		double lat_diff = fromPlaceLat - toPlaceLat;
		double long_diff = fromPlaceLong - toPlaceLong;
		double a2 = (long_diff) * Math.cos(fromPlaceLat * Math.PI / 180.0);
		double p = Math.sqrt(lat_diff * lat_diff + a2 * a2);
		final double angle = angleFromCoordinate(fromPlaceLong, fromPlaceLat, toPlaceLong, toPlaceLat);
		return new PolarDistance(111120.0 * p, angle);
	}
	
	/**
	 * Approximation of angle using flat earth.<br>
	 * 
	 * @param long1
	 * @param lat1
	 * @param long2
	 * @param lat2
	 * @return the bearing in degrees within [0, 360)
	 */
	public static double angleFromCoordinate(double long1, double lat1,
	        double long2, double lat2) {

	    double degToRad = Math.PI / 180.0;
	    double lat1Rad = degToRad * lat1;
	    double lat2Rad = degToRad * lat2;
	    double dLon = degToRad * (long2 - long1);

	    // The y term uses the raw longitude difference in radians instead of its sine, which is
	    // what makes this a flat-earth approximation of the bearing.
	    double y = Math.cos(lat1Rad) * dLon;
	    double x = Math.cos(lat1Rad) * Math.sin(lat2Rad) - Math.sin(lat1Rad)
	            * Math.cos(lat2Rad) * Math.cos(dLon);

	    double brng = Math.atan2(y, x);

	    brng = Math.toDegrees(brng);
	    // atan2 returns degrees in (-180, 180]; adding 360 and taking the remainder maps this into
	    // [0, 360), so due west (-90) becomes 270.
	    brng = (brng + 360) % 360;

	    return brng;
	}

	
	public static double distancePlacePlaceFlatEarth(IOptimizationElement from, IOptimizationElement to) {

		return distancePlacePlaceFlatEarth(//
				from.getLongitude(), from.getLatitude(), //
				to.getLongitude(), to.getLatitude()//
		);

	}

}
