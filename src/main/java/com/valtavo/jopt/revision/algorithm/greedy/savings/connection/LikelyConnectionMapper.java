package com.valtavo.jopt.revision.algorithm.greedy.savings.connection;

import com.valtavo.jopt.framework.analyze.clustering.cluster.IElementsCluster;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.hours.IDutyHours;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.nodeedge.INodeEdgeConnector;
import com.valtavo.jopt.member.unit.nodeedge.NodeEdgeConnector;
import com.valtavo.jopt.member.unit.nodeedge.externalprovider.ExternalConnectionApplier;
import com.valtavo.jopt.member.unit.nodeedge.externalprovider.ConnectionProviderCaller;
import com.valtavo.jopt.member.unit.nodeedge.externalprovider.IExternalConnectionProvider;
import com.valtavo.jopt.member.unit.resource.IResource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LikelyConnectionMapper 
{	
	/**
	 * An absolute distance cap, in the units returned by distancePlacePlaceFlatEarth.
	 */
	private static final double DISTANCE_LIMIT = 50000.0;
		
	/**
	 * Clusters with fewer nodes than this skip the distance filter, and every time-compatible pair
	 * counts as connected.
	 */
	private static final double MIN_CLUSTER_SIZE = 100.0;
	
	private static final Logger LOGGER = LogManager.getLogger(LikelyConnectionMapper.class);
	
	private LikelyConnectionMapper ()
	{		
	}


	public static void buildConnections (INodeEdgeConnector pNc, List<IElementsCluster> pClusters)
	{
		// Only needed if an external connection provider is present
		Optional<IExternalConnectionProvider> provider = pNc.getExternalConnectionProvider();
		
		if (provider.isPresent()) {
			// The maps are built before costs are filled, since filling reads each cluster's
			// likely connection map.
			pClusters.forEach(LikelyConnectionMapper::buildLikelyConnectionMap);
			IExternalConnectionProvider pro = provider.get();

			// now fill connection provider costs into all clusters
			pClusters.forEach(cl -> ExternalConnectionApplier.applyClusterConnections(cl, pNc, pro, ConnectionProviderCaller.CONSTRUCTION)); 
		}
	}


	public static Map<IOptimizationElement, List<IOptimizationElement>> buildLikelyConnectionMap (IElementsCluster pC)
	{	
		HashMap<IOptimizationElement, List<IOptimizationElement>> map = new HashMap<IOptimizationElement, List<IOptimizationElement>>();
		
		// Check each node against itself and all following nodes
		int count = 0;
		List<IOptimizationElement> nodes = pC.getNodes();
		int nSize = nodes.size();
		for (IOptimizationElement n1 : nodes) {
			// Pairs each node with itself and every later node, checking both directions, so every
			// ordered pair is covered with about n²/2 iterations. Self pairs are rejected by the
			// id check.
			nodes.subList (count, nSize).forEach (n -> {				
				// Likely connected to the other node?
				if (isLikelyConnected (n1, n, pC) == true) {
					// computeIfPresent then computeIfAbsent appends to an existing list or starts
					// a new one. The target is added only once per call, because the absent branch
					// runs only when the key is missing.
					map.computeIfPresent(n1, (k,v) -> { v.add(n); return v; });
					map.computeIfAbsent (n1, v -> { List<IOptimizationElement> l = new ArrayList<IOptimizationElement>(); l.add(n); return l; });					

					// Also map the connection from the deputy resource
					map.computeIfPresent(pC.getDeputyResource().getDeputyResource(), (k,v) -> { v.add(n); return v; });
					map.computeIfAbsent (pC.getDeputyResource().getDeputyResource(), v -> { List<IOptimizationElement> l = new ArrayList<IOptimizationElement>(); l.add(n); return l; });					
				}

				// Reverse check (as pairwise)
				if (isLikelyConnected (n, n1, pC) == true) {
					map.computeIfPresent(n, (k,v) -> { v.add(n1); return v; });
					map.computeIfAbsent (n, v -> { List<IOptimizationElement> l = new ArrayList<IOptimizationElement>(); l.add(n1); return l; });					

					// Also map the connection from the deputy resource
					map.computeIfPresent(pC.getDeputyResource().getDeputyResource(), (k,v) -> { v.add(n1); return v; });
					map.computeIfAbsent (pC.getDeputyResource().getDeputyResource(), v -> { List<IOptimizationElement> l = new ArrayList<IOptimizationElement>(); l.add(n1); return l; });										
				}
			});			

			// go to next node
			count++;
		}
		
		// Set the map in the cluster
		pC.setLikleyConnectionMap(map);
				
		// finish
		return map;
	}


	
	/**
	 * Builds the likely connection map, also taking the resources (= stations) into account.
	 * Two resources are never connected directly.
	 * 
	 * @param pC
	 * @return
	 */	
	public static Map<IOptimizationElement, List<IOptimizationElement>> buildLikelyConnectionMapWithResources (IElementsCluster pC)
	{
		HashMap<IOptimizationElement, List<IOptimizationElement>> map = new HashMap<IOptimizationElement, List<IOptimizationElement>>();

		// Check each element against itself and all following elements
		int count = 0;
		List<IOptimizationElement> elems = new ArrayList<IOptimizationElement>(pC.getNodes());		
		elems.addAll (pC.getDeputyResource().getResources());
		int nSize = elems.size();
		
		// Iterate over all nodes as first node 
		for (IOptimizationElement n1 : elems) {
			// ... and all nodes as second node
			elems.subList (count, nSize).forEach (n -> {
				
				// Resource-to-resource pairs are skipped in both directions.
				boolean isTwinCheck = n instanceof IResource && n1 instanceof IResource;
				
				// Likely connected to the other element? Resources are not connected directly.
				if (isTwinCheck == false && isLikelyConnected (n1, n, pC) == true) {
					map.computeIfPresent (n1, (k,v) -> { v.add(n); return v; });
					map.computeIfAbsent (n1, v -> { List<IOptimizationElement> l = new ArrayList<IOptimizationElement>(); l.add(n); return l; });					
				}

				// Reverse check (as pairwise)
				if (isTwinCheck == false && isLikelyConnected (n, n1, pC) == true) {
					map.computeIfPresent (n, (k,v) -> { v.add(n1); return v; });
					map.computeIfAbsent (n, v -> { List<IOptimizationElement> l = new ArrayList<IOptimizationElement>(); l.add(n1); return l; });					
				}
			});
			
			// go to next node
			count++;
		}

		// Set the map in the cluster
		pC.setLikleyConnectionMap(map);
				
		// finish
		return map;
	}
	
	
	/**
	 * This variant just checks for likely connection (time), without getting the real route for it via routing.
	 * Thus, 2 elements near in distance, but distant in time, are ruled out here. 
	 * 
	 * Please note: if the cluster already has a likely connection map, that map is used.
	 * 
	 * @param pE1
	 * @param pE2
	 * @param pCl
	 * @return
	 */
	public static boolean isLikelyConnected (IOptimizationElement pE1, IOptimizationElement pE2, IElementsCluster pCl)
	{
		// same id is never connected
		if (pE1.getId().equals(pE2.getId()))
			return false;
		
		// use the existing map if present
		Optional<Map<IOptimizationElement, List<IOptimizationElement>>> existingMap = pCl.getLikelyConnections();
		
		// Once a map is set, it alone decides the answer. Keys missing from the map, or with empty
		// lists, give false.
		if (existingMap.isPresent()) {
			List<IOptimizationElement> l = existingMap.get().get(pE1);
			
			if (l != null && l.isEmpty() == false)
				return l.contains(pE2);
			else
				return false;				
		}
		
		
		// must NOT be the same element
		if (pE1 == pE2)
			return false;
		
		// Allow a maximum of 4 hours of idle time between the two elements
		long lag = 1000*60*60*4;
		
		// Time issue 
		IDutyHours e1Begin = pE1.getDutyHours().get(0);
		IDutyHours e2Begin = pE2.getDutyHours().get(0);
		
		IDutyHours e1End = pE1.getDutyHours().get(pE1.getDutyHours().size() - 1);	
		IDutyHours e2End = pE2.getDutyHours().get(pE2.getDutyHours().size() - 1);	
		
		// if end time (plus lag) of one element is less or equal the other start time --> can't be reached
		if (e1End.getTimeWindow().getHoursEndInMillis() + lag <= e2Begin.getTimeWindow().getHoursBeginInMillis())
			return false;
		if (e2End.getTimeWindow().getHoursEndInMillis() + lag <= e1Begin.getTimeWindow().getHoursBeginInMillis())
			return false;

		if (pE1 instanceof INode && pE2 instanceof INode 
				&& ((INode)pE1).getConstraints().isEmpty() == false && ((INode)pE2).getConstraints().isEmpty() == false) {
			// no constraint-based filtering is applied
		}

		
		if (pCl.getNodes().size() < MIN_CLUSTER_SIZE) // very small
			return true;
		
		// Without real geo locations on both elements the distance stays 0, which passes the
		// limit.
		double distance = 0.0; 
				
		
		if (pE1.hasRealGeoLocation() && pE2.hasRealGeoLocation())
			distance = NodeEdgeConnector.distancePlacePlaceFlatEarth (pE1, pE2);
		
		// close enough, absolutely or relative to the cluster's center of gravity
		return distance <= DISTANCE_LIMIT || (distance < pCl.getGlobalNodeClusterCOG().getRadius() * 2);
	}


	
}
