package com.valtavo.jopt.member.unit.nodeedge.externalprovider;

import com.valtavo.jopt.framework.analyze.clustering.cluster.IElementsCluster;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.nodeedge.INodeConnectorItem;
import com.valtavo.jopt.member.unit.nodeedge.INodeEdgeConnector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Externally available applier class to apply external connections
 * directly to clusters/routes (one-to-many).
 * 
 */
public class ExternalConnectionApplier {
	
	/**
	 * This class holds only static helpers and is never instantiated.
	 */
	private ExternalConnectionApplier() {}
	
	/**
	 * Applies external cluster connections.
	 * 
	 * @param cluster See {@link IElementsCluster}.
	 * @param nodeConnector The node connector.
	 * @param externalConnectionProvider The external connection provider.
	 * @param caller The external connection provider's caller indication.
	 */
	public static void applyClusterConnections(
			IElementsCluster cluster,
			INodeEdgeConnector nodeConnector,
			IExternalConnectionProvider externalConnectionProvider,
			IConnectionProviderCaller caller) {
		// Send the external connection provider's request.
		final List<INodeConnectorItem> requestedItems = externalConnectionProvider.
				// Skip connections the elements already have.
				getConnections(excludeNodeConnectionKeys(
						// Build the map.
						buildClusterConnectionRequests(cluster)),
						caller);
		// Put the request items inside the optimization elements. 
		requestedItems.forEach(item -> item.getFromOptimizationElement().putNodeConnectionFromElement(item));
		// Put the node connections.
		nodeConnector.putNodeConnections(requestedItems);
	}
	
	/**
	 * Applies the external route connections - see {@link ILogicEntityRoute}s.
	 * 
	 * @param element The starting element related to a route.
	 * @param nodeConnector The node connector.
	 * @param routes The routes for the {@code element}.
	 * @param caller The external connection provider's caller indication.
	 */
	public static void applyRouteConnections(
			IOptimizationElement element,
			INodeEdgeConnector nodeConnector,
			List<ILogicEntityRoute> routes,
			IConnectionProviderCaller caller) {
		// Elements without a real geolocation return before the provider is looked up, so they
		// never get route connections.
		if (!element.hasRealGeoLocation()) { return; }
		// Only go on having an external connection provider.
		final Optional<IExternalConnectionProvider> providerOpt = nodeConnector.getExternalConnectionProvider();
		// With no external provider on the connector, nothing is requested or stored.
		if (providerOpt.isPresent()) {
			final IExternalConnectionProvider externalConnectionProvider = providerOpt.get(); 
			// Only if a request has been built from the routes, we go on.
			final Optional<Map<IOptimizationElement, List<IOptimizationElement>>> extensionRequestOpt =
					findRouteConnectionRequests(routes, element);
			if (extensionRequestOpt.isPresent()) {
				// Send the external connection provider's request.
				final List<INodeConnectorItem> requestedItems = externalConnectionProvider.getConnections(
						extensionRequestOpt.get(),
						caller);
				// Put the request items inside the optimization elements. 
				requestedItems.forEach(item -> item.getFromOptimizationElement().putNodeConnectionFromElement(item));
				// Put the node connections.
				nodeConnector.putNodeConnections(requestedItems);
			}
		}
	}
		
	/**
	 * Eliminates preset element2element connections.
	 * 
	 * @param connectionRequestMap The to-be-reduced map.
	 * 
	 * @return the reduced map.
	 */
	private static Map<IOptimizationElement, List<IOptimizationElement>> excludeNodeConnectionKeys(
			final Map<IOptimizationElement, List<IOptimizationElement>> connectionRequestMap) {
		// Every key is kept, even when all its targets are removed, so the provider can receive
		// keys with empty lists. The keys come from a map and are therefore unique, so toMap
		// cannot hit a duplicate key.
		return connectionRequestMap.entrySet().stream().collect(Collectors.toMap(
			Map.Entry::getKey,
			e -> {
				final IOptimizationElement key = e.getKey();
				final List<IOptimizationElement> elementsList = e.getValue();
				// Get the existing node connections.
				final Set<?> nodeConnectionKeys = key.getNodeConnectionKeySet();
				// Now honour every node connection.
				final List<IOptimizationElement> f = new ArrayList<>(elementsList);
				// Targets already present in the element's node connection key set are dropped.
				f.removeIf(targetElement -> nodeConnectionKeys.contains(targetElement));
				// Return the reduced element list.
				return f;
			}
		));
	}
	
	/**
	 * Builds the {@link IExternalConnectionProvider} connection request map
	 * of a given {@code cluster}.
	 * 
	 * @param cluster The {@link IElementsCluster} of which the connection request map should be built.
	 * @return request map.
	 */
	private static Map<IOptimizationElement, List<IOptimizationElement>> buildClusterConnectionRequests(IElementsCluster cluster) {
		// We use the likely connections to build the request map.
		final Optional<Map<IOptimizationElement, List<IOptimizationElement>>> likelyOpt = cluster.getLikelyConnections(); 
		// Return new HashMap if no likely connections identified. 
		if (!likelyOpt.isPresent()) { return new HashMap<>(); } 
		// This HashMap copy is shallow: the value lists are the same objects held by the
		// likely-connections map, so the adds below also write into those lists.
		final Map<IOptimizationElement, List<IOptimizationElement>> cRequestMap = new HashMap<>(likelyOpt.get());
		// Connect every requested list with the deputy and all cluster resources,
		// and every cluster resource with all cluster nodes.
		cRequestMap.values().forEach(
				lElem -> {
					// Nothing is deduplicated here. A deputy that is also a cluster resource is
					// added twice, and repeated calls keep appending.
					lElem.add(cluster.getDeputyResource().getDeputyResource());
					cluster.getResources().forEach(lElem::add);
				});
		// This runs after the value loop so that resource entries do not receive the deputy and
		// resources. put replaces any likely-connection entry already keyed by a resource, and
		// every resource shares the same getNodes() collection.
		cluster.getResources().forEach(r -> cRequestMap.put(r, cluster.getNodes()));
		return cRequestMap;
	}
	
	/**
	 * Builds the connection request from the element to all located elements of the routes.
	 * 
	 * @param routes The {@link ILogicEntityRoute}s to be checked.
	 * @param element The associated element.
	 * @return the request map, or empty if there are no routes.
	 * 
	 */
	private static Optional<Map<IOptimizationElement, List<IOptimizationElement>>> findRouteConnectionRequests(
			List<ILogicEntityRoute> routes,
			IOptimizationElement element) {
		// An empty Optional makes the caller skip the provider call. Non-empty routes with no
		// geolocated elements still yield a map holding an empty list.
		if (routes.isEmpty()) { return Optional.empty(); }
		// The element list we have to get by the external connection provider.
		final List<IOptimizationElement> extensionListElement = routes.stream().
				map(ILogicEntityRoute::getAllElements).
				flatMap(Collection::stream).
				filter(IOptimizationElement::hasRealGeoLocation).
				distinct().
				collect(Collectors.toList());
		// Build the element2element map.
		final Map<IOptimizationElement, List<IOptimizationElement>> rRequestMap = new HashMap<>();
		// This is a single-key request from the element to every distinct geolocated element on
		// the routes, which may include the element itself.
		rRequestMap.put(element, extensionListElement);
		return Optional.of(rRequestMap);
	}
}
