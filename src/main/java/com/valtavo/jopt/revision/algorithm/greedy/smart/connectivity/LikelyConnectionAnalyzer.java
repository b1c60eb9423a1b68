package com.valtavo.jopt.revision.algorithm.greedy.smart.connectivity;

import com.valtavo.jopt.framework.analyze.clustering.cluster.IElementsCluster;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.condition.resource.IConstraintResource;
import com.valtavo.jopt.member.unit.condition.resource.MandatoryResourceConstraint;
import com.valtavo.jopt.member.unit.hours.IDutyHours;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.nodeedge.INodeEdgeConnector;
import com.valtavo.jopt.member.unit.nodeedge.NodeEdgeConnector;
import com.valtavo.jopt.member.unit.nodeedge.externalprovider.ConnectionProviderCaller;
import com.valtavo.jopt.member.unit.nodeedge.externalprovider.ExternalConnectionApplier;
import com.valtavo.jopt.member.unit.nodeedge.externalprovider.IExternalConnectionProvider;
import com.valtavo.jopt.member.unit.resource.IResource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

 /**
 * Class analyzing {@link IOptimizationElement} of a {@link IElementsCluster} cluster, if
 * they are likely connected or not.
 * @see com.valtavo.jopt.revision.algorithm.greedy.smart.connectivity.LikelyConnectionAnalyzer#areLikelyConnected(IOptimizationElement, IOptimizationElement, IElementsCluster)
 */
public class LikelyConnectionAnalyzer {

	/**
	 * Distance in meters. Two {@link IOptimizationElement} of a large cluster that are within this
	 * range, or within twice the standard deviation of the cluster center of gravity, are
	 * considered likely connected.
	 */
	private static final double NEARBY_DISTANCE_METERS = 50000;
	
	
	/** 
	 * If we have less than 100 elements within the cluster, only duty hours conflicts and
	 * constraints are checked, no distances.
	 */
	private static final double MIN_NODES_FOR_DISTANCE_CHECK = 100;
	private static final Logger logger = LogManager.getLogger(LikelyConnectionAnalyzer.class);
	
	/**
	 * Only static methods; the class is not meant to be instantiated.
	 */
	private LikelyConnectionAnalyzer() {}
	
	/**
	 * If the {@link INodeEdgeConnector} has an {@link IExternalConnectionProvider}, the likely
	 * connections of each {@link IElementsCluster} are determined and the external connections
	 * are applied to each cluster.
	 * @param connector the node edge connector
	 * @param clusters the clusters to process
	 */
	public static void applyExternalConnections(INodeEdgeConnector connector, List<IElementsCluster> clusters) {
		// Without an external provider no map is built or applied, and the clusters keep their
		// current state.
		Optional<IExternalConnectionProvider> externalProviderOp = connector.getExternalConnectionProvider();
		if(externalProviderOp.isPresent()) {
			
			// Every cluster gets its likely-connection map stored before external connections are
			// applied to any cluster.
			clusters.forEach(LikelyConnectionAnalyzer::buildNodeLikelyConnectionMap);
			
			IExternalConnectionProvider externalProvider = externalProviderOp.get();
			clusters.forEach(cluster -> 
				ExternalConnectionApplier.applyClusterConnections(cluster, connector, externalProvider, ConnectionProviderCaller.CONSTRUCTION));
		}
	}
	
	/**
	 * Maps each node of the {@link IElementsCluster} to all nodes it is likely connected with.
	 * Every likely connected node is also added to the entry of the cluster's deputy resource.
	 * The map is stored in the cluster.
	 * 
	 * @see com.valtavo.jopt.revision.algorithm.greedy.smart.connectivity.LikelyConnectionAnalyzer#areLikelyConnected(IOptimizationElement, IOptimizationElement, IElementsCluster)
	 * 
	 * @param cluster the cluster to analyze
	 * @return a map containing {@link IOptimizationElement} and all of its likely connections.
	 */
	public static Map<IOptimizationElement, List<IOptimizationElement>> buildNodeLikelyConnectionMap(final IElementsCluster cluster) {
		final Map<IOptimizationElement, List<IOptimizationElement>> map = new HashMap<>();
		final List<IOptimizationElement> nodes = cluster.getNodes();
		int startIndex = 0;
		final int size = nodes.size();
		// Each element is paired with itself and every later element, so each unordered pair is
		// visited once. For 4 nodes that is 10 pairs and 20 calls; the 4 self pairs are rejected
		// by the id check in areLikelyConnected.
		for(final IOptimizationElement element : nodes) {
			// For each element, analyze if it is likely connected with the others from its own index on
			nodes.subList(startIndex, size).forEach(other -> {
				if(areLikelyConnected(element, other, cluster)) {
					// Together the two calls append to an existing list or create a new one; only
					// one of them changes the map.
					map.computeIfPresent(element,(e, l) -> { l.add(other); return l; });
					map.computeIfAbsent(element, k -> {final List<IOptimizationElement> l = new ArrayList<>(); l.add(other); return l; });
					
					// The deputy resource's entry collects a connected node once per connection,
					// so the same node can appear there several times.
					map.computeIfPresent(cluster.getDeputyResource().getDeputyResource(),(e, l) -> { l.add(other); return l; });
					map.computeIfAbsent(cluster.getDeputyResource().getDeputyResource(), k -> {final List<IOptimizationElement> l = new ArrayList<>(); l.add(other); return l; });
				}
				
				// The reverse direction is tested separately because a stored likely-connection
				// map is looked up by the first element only.
				if(areLikelyConnected(other, element, cluster)) {
					map.computeIfPresent(other,(e, l) -> { l.add(element); return l; });
					map.computeIfAbsent(other, k -> {final List<IOptimizationElement> l = new ArrayList<>(); l.add(element); return l; });
					
					map.computeIfPresent(cluster.getDeputyResource().getDeputyResource(),(e, l) -> { l.add(element); return l; });
					map.computeIfAbsent(cluster.getDeputyResource().getDeputyResource(), k -> {final List<IOptimizationElement> l = new ArrayList<>(); l.add(element); return l; });
				}
			});
			startIndex ++;
		}
		cluster.setLikleyConnectionMap(map);
		return map;
	}
	
	/**
	 * Maps each node and resource of the {@link IElementsCluster} to all elements it is likely
	 * connected with. Pairs of two resources are not mapped. The map is stored in the cluster.
	 * 
	 * @see com.valtavo.jopt.revision.algorithm.greedy.smart.connectivity.LikelyConnectionAnalyzer#areLikelyConnected(IOptimizationElement, IOptimizationElement, IElementsCluster)
	 * 
	 * @param cluster the cluster to analyze
	 * @return a map containing {@link IOptimizationElement} and all of its likely connections.
	 */
	public static Map<IOptimizationElement, List<IOptimizationElement>> buildLikelyConnectionMap(final IElementsCluster cluster) {
		final Map<IOptimizationElement, List<IOptimizationElement>> map = new HashMap<>();
				
		final List<IOptimizationElement> nodes = cluster.getNodes();
		final List<IResource> resources = cluster.getDeputyResource().getResources();
		
		// Nodes come first, then the deputy resources; the same pairwise scan as in
		// buildNodeLikelyConnectionMap runs over the merged list.
		final List<IOptimizationElement> mergeList = new ArrayList<>(nodes);
		mergeList.addAll(resources);
		
		int startIndex = 0;
		final int size = mergeList.size();
		for(final IOptimizationElement element : mergeList) { 
			// For each element, analyze if it is likely connected with the others from its own index on
			mergeList.subList(startIndex, size).forEach(other -> {
				// True only when both elements are resources; such pairs are never mapped.
				final boolean containsResource = (element instanceof IResource) && (other instanceof IResource);
				if(!containsResource && areLikelyConnected(element, other, cluster)) {
					map.computeIfPresent(element,(e, l) -> { l.add(other); return l; });
					map.computeIfAbsent(element, k -> {final List<IOptimizationElement> l = new ArrayList<>(); l.add(other); return l; });					
				}				
				if(!containsResource && areLikelyConnected(other, element, cluster)) {
					map.computeIfPresent(other,(e, l) -> { l.add(element); return l; });
					map.computeIfAbsent(other, k -> {final List<IOptimizationElement> l = new ArrayList<>(); l.add(element); return l; });					
				}
			});
			startIndex ++;
		}

		cluster.setLikleyConnectionMap(map);
		return map;
	}
	
	/**
	 * Analyzes, if the element e1 and e2 from cluster could be a part of the same tour.
	 * If the cluster already has likely connections, they decide. Otherwise the duty hours,
	 * the mandatory resource constraints and, for large clusters, the distance are checked.
	 * <br>
	 * If one of the elements has no real geo location, the distance is taken as 0.
	 * <br>
	 * @param e1 the first element
	 * @param e2 the second element
	 * @param cluster the cluster to analyze
	 * @return true if both elements are likely connected
	 */
	public static boolean areLikelyConnected(final IOptimizationElement e1, final IOptimizationElement e2, final IElementsCluster cluster) {
		// Equal ids also reject the self pairs that the pairwise scans produce.
		if(e1.getId().equals(e2.getId())) {
			return false;
		}
		
		final Optional<Map<IOptimizationElement, List<IOptimizationElement>>> externalConnections 
				= cluster.getLikelyConnections();
		List<IOptimizationElement> connections = null; 
		// A stored map decides alone, and time windows, constraints and distance are not
		// evaluated. An element without an entry, or with an empty list, has no connections.
		if(externalConnections.isPresent()) {
			connections = externalConnections.get().get(e1);
			
			if(connections==null || connections.isEmpty()) return false;
			else {
				return connections.contains(e2);
			}
		} else {
		// Check if they are not the same:
		if(e1 == e2) {
			return false;
		}
				
		/* ####### 1) Calculate time window conflicts and gaps ######## */
		final long restMillis = 14_400_000; // 4 hours
		
		// Duty hours must not be empty, since get(0) and get(size - 1) throw otherwise. The first
		// entry's begin and the last entry's end bound the element's time span.
		final IDutyHours e1Hours0 = e1.getDutyHours().get(0);
		final IDutyHours e2Hours0 = e2.getDutyHours().get(0);
		final IDutyHours e1HourN = e1.getDutyHours().get(e1.getDutyHours().size() - 1);
		final IDutyHours e2HourN = e2.getDutyHours().get(e2.getDutyHours().size() - 1);
		
		// Case I: e1 ends (plus rest time) before e2 begins, there is no possible connection.
		if(e1HourN.getTimeWindow().getHoursEndInMillis() + restMillis <= e2Hours0.getTimeWindow().getHoursBeginInMillis()) {
			return false;
		} 
		
		// Case II: e2 ends (plus rest time) before e1 begins, there is no possible connection.
		if(e2HourN.getTimeWindow().getHoursEndInMillis() + restMillis <= e1Hours0.getTimeWindow().getHoursBeginInMillis()) {
			return false;
		} 
		
		/* ####### 2) Calculate resource conditions ######## */
		// Only checked if both elements are nodes
		if(e1 instanceof INode && e2 instanceof INode) {
			// No visitor is given, so any shared mandatory resource is enough.
			if(!haveCompatibleConstraints((INode) e1, (INode) e2, Optional.empty())) {
				return false;
			}
		}
		
		/* ####### 3) Calculate distances ######## */
		// Small clusters are considered connected without a distance check.
		if(cluster.getNodes().size() < MIN_NODES_FOR_DISTANCE_CHECK) {
			return true;
		}
		
		// Stays 0 when either element lacks a real geo location, which always passes the distance
		// test.
		double distance = 0;
		if(e1.hasRealGeoLocation() && e2.hasRealGeoLocation()) {
			distance = NodeEdgeConnector.distancePlacePlaceFlatEarth(e1, e2);
		}

		// The limit is twice the standard deviation of the nodes' distances from their centre of
		// gravity: with 40,000 m it is 80,000 m, so 60,000 m passes. Up to 50,000 m always passes.
		return distance <= NEARBY_DISTANCE_METERS
				|| distance < cluster.getGlobalNodeClusterCOG().getStandardDeviation()*2;
	}

	}
	
	/**
	 * There may be {@link INode} that have no constraints at all. These {@link INode} can
	 * be connected with all {@link INode}. The same holds if one of the {@link INode}
	 * has no mandatory resource constraint.
	 * @param e1 the first node
	 * @param e2 the second node
	 * @param visitorOpt an optional resource that has to be among the shared mandatory resources
	 * @return true if the nodes share a mandatory resource (the visitor, if present) or
	 * if one of them has no mandatory resources
	 */
	public static boolean haveCompatibleConstraints(final INode e1, final INode e2, Optional<IResource> visitorOpt) {
		// An empty constraint list on either node places no restriction on its partners.
		if(e1.getConstraints().isEmpty() || e2.getConstraints().isEmpty()) {
			return true;
		}
		
		final List<?> consts1 = e1.getConstraints();
		final List<?> consts2 = e2.getConstraints();

		// Only mandatory resource constraints count; their resource ids are collected with
		// duplicates kept.
		final List<String> resMandatory1 = consts1.stream().filter(MandatoryResourceConstraint.class::isInstance)
												.map(IConstraintResource.class::cast)
							 					.map(IConstraintResource::getResourceIds)
							 					.flatMap(Collection::stream)
							 					.collect(Collectors.toList());

		final List<String> resMandatory2 = consts2.stream().filter(MandatoryResourceConstraint.class::isInstance)
												.map(IConstraintResource.class::cast)
												.map(IConstraintResource::getResourceIds)
												.flatMap(Collection::stream)
												.collect(Collectors.toList());
		
		// If either node has no mandatory resource ids, the nodes are compatible. Example: ids
		// {R1, R2} and {R2} share R2; with visitor R1 the result is false, without a visitor it is
		// true.
		if (!resMandatory1.isEmpty() && !resMandatory2.isEmpty()) {		
			final List<String> retainedResources = new ArrayList<>(resMandatory1);
			retainedResources.retainAll(resMandatory2);

			if(visitorOpt.isPresent()) {
				return retainedResources.contains(visitorOpt.get().getId());
			} else {
				return !retainedResources.isEmpty();
			}			
		}

		return true;
	}
	
}
