package com.valtavo.jopt.member.unit.filter.auto;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.filter.auto.reason.INodeFilterReason;
import com.valtavo.jopt.member.unit.filter.auto.reason.NodeFilterReason;
import com.valtavo.jopt.member.unit.node.INode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/**
 * This class provides methods to filters kick node aspirants by route clusters.
 */
public class KickNodeClusterFilter {
	
	/** String constant for filter reason value. */
	public static final String SUBSTITUTED_REASON = "SUBSTITUTED";

	/** String constant for filter reason sub category value. */
	public static final String CLUSTER_SUBSTITUTED_REASON = "CLUSTER_SUBSTITUTED";

	/** The importance comparator. */
	private final static Comparator<INode> IMPORTANCE_COMPARATOR = (node1, node2) -> {
		return Double.compare(node1.getImportance(), node2.getImportance());
	};
	
	/** The ascending cluster importance comparator. */
	private final static Comparator<RouteCluster> ASCENDING_CLUSTER_IMPORTANCE = (e1, e2) -> {
		return Double.compare(e1.getAverageImportance(), e2.getAverageImportance());
	};
	
	/** The descending cluster importance comparator. */
	private final static Comparator<RouteCluster> DESCENDING_CLUSTER_IMPORTANCE = (e1, e2) -> {
		return Double.compare(e2.getAverageImportance(), e1.getAverageImportance());
	};
	
	/** Predicate to determine whether to include all items in a route. */
	static Predicate<ILogicRouteElementDetailItem> ALL_ITEMS_PREDICATE = (item) -> true;

	/** Predicate to determine whether to include the optimizable and not pillar nodes in a route. */
	static Predicate<ILogicRouteElementDetailItem> OPTIMIZABLE_NON_PILLAR_PREDICATE = (item) -> {
		if (item.getElement() instanceof INode) {
			INode node = (INode) item.getElement();
			return node.isOptimizable() && !node.isPillarNode();
		}
		return false;
	};
	
	/**
	 * Instantiates a new kick node cluster filter.
	 */
	private KickNodeClusterFilter() {}
	
	/**
	 * Filters the kick node aspirants per route. For each route, they ordered by
	 * the routes arrival time and than clustered by the rules from
	 * <i>clusterRoute</i> and
	 * <i>mergeClusters</i> and finally filtered by <i>filterByClusters</i>. At
	 * last all remaining aspirants of every route are merged together and the result is returned
	 * 
	 * @param costAssessor the cost assessor to calculate route detail values like arrival time
	 * @param propertyProvider the property provider to read the cluster properties
	 * @param entity the entity
 	 * @param map the map of routes to the kick node aspirants of the routes
 	 * @param originalAspirants the original aspirants
 	 * @return the remaining aspirants left within the routes
	 */
	public static List<IOptimizationElement> filterAspirantsByRoute(IEntityCostAssessor costAssessor, IPropertyProvider propertyProvider, IEntity entity,
			Map<ILogicEntityRoute, List<INode>> map, List<IOptimizationElement> originalAspirants) {
		
		
		// Each route keeps only its aspirants that are also in originalAspirants; a route with no
		// such aspirant contributes an empty list and is never clustered. The flattened result is
		// made distinct because the same node may be listed under more than one route.
		return map.entrySet().stream().map(entry -> {
					ILogicEntityRoute concernedRoute = entry.getKey();
					List<IOptimizationElement> curOrgNodesAspirants = entry.getValue().stream().filter(originalAspirants::contains)
																											   .collect(Collectors.toList());
					if (!curOrgNodesAspirants.isEmpty())
						curOrgNodesAspirants = filterRouteAspirants(costAssessor, propertyProvider, entity, concernedRoute, curOrgNodesAspirants);
					
					  return curOrgNodesAspirants;
					  
		       }).flatMap(Collection::stream).distinct().collect(Collectors.toList());
	}
	
	
	/**
	 * Filters the the given kick node aspirants within a route. If any aspirant uses the joint visit duration,
	 * the route is clustered and the aspirants are filtered by these clusters. Otherwise only the
	 * aspirants that are not auto filter protected are kept.
	 * 
	 * @param costAssessor the cost assessor
	 * @param propertyProvider the property provider
	 * @param entity the entity
	 * @param concernedRoute the concerned route
	 * @param curOrgNodesAspirants the current kick node aspirants
	 * @return the remaining aspirants left
	 */
	public static List<IOptimizationElement> filterRouteAspirants (IEntityCostAssessor costAssessor, IPropertyProvider propertyProvider, IEntity entity, ILogicEntityRoute concernedRoute, List<IOptimizationElement> curOrgNodesAspirants) {
		// Clustering is only needed when at least one aspirant uses the joint visit duration;
		// non-node elements are ignored by this check.
		boolean containsJointVisitDurationNodes = curOrgNodesAspirants.stream()
																	   .filter(INode.class::isInstance)
																	   .map(INode.class::cast)
																	   .anyMatch(INode::isUseJointVisitDuration);
		
		if (containsJointVisitDurationNodes) {
			// The entity and route are marked unassessed and element details are requested before
			// assessing, so the arrival order and transition distances read by clusterRoute are
			// freshly computed for this route.
			entity.setIsUnassessed(true);
			concernedRoute.setIsUnassessed(true);
			concernedRoute.setRequestElementDetails(true);
			costAssessor.assess(entity, false);
			Optional<List<RouteCluster>> clusters = clusterRoute(concernedRoute, propertyProvider.getPropertyProviderHelper().getJointVisitDurationMaxRadiusMeter());
			// An empty Optional means the route had no items to cluster; the code then falls
			// through to the plain protection filter below instead of dropping every aspirant.
			if (clusters.isPresent())
				return filterByClusters(concernedRoute, clusters.get(), curOrgNodesAspirants);
		}
		// Without clustering, only INode aspirants that are not auto filter protected survive; any
		// other element type is silently dropped.
		curOrgNodesAspirants = curOrgNodesAspirants.stream()
													.filter(INode.class::isInstance)
													.map(INode.class::cast)
													.filter(node -> !node.isAutoFilterProtected())
													.collect(Collectors.toList());
		return curOrgNodesAspirants;
	}
	
	/**
	 * Creates a {@link INodeFilterReason} object for a substituted node
	 * 
	 * @param substitute the substitute
	 * @return the new node filter reason instance
	 */
	public static INodeFilterReason createSubstitutionReason(INode substitute) {
		INodeFilterReason reason = new NodeFilterReason(SUBSTITUTED_REASON, substitute, CLUSTER_SUBSTITUTED_REASON);
		// A quotient of 1.0 is set on every cluster substitution reason, whatever the substitute.
		reason.setQuotient(1.0d);
		return reason;
	}
	
	/**
	 * Filters the kick node aspirants by clusters of the given route. Aspirants forming a single cluster
	 * with a visit that does not use the joint visit duration and that are not auto filter protected
	 * are contained in the result. For aspirants being part of a cluster with more than one node
	 * (also called multiple clusters), replacement nodes are selected and added to the result.
	 * Aspirants without a cluster are dropped.
	 *
	 * @param concernedRoute the concerned route
	 * @param routeClusters the route clusters
	 * @param curOrgNodesAspirants the original kick node aspirants
	 * @return the list with the remaining aspirants
	 */
	static List<IOptimizationElement> filterByClusters(ILogicEntityRoute concernedRoute, List<RouteCluster> routeClusters, List<IOptimizationElement> curOrgNodesAspirants) {
		List<IOptimizationElement> substitutes = new ArrayList<>();
		/** a map containing all aspirants in the route with their corresponding  cluster */
		Map<IOptimizationElement, RouteCluster> cat0Clustermap = curOrgNodesAspirants.stream()
																					 .collect(Collectors.toMap(node -> node, node -> {
																						 // A node is looked up by identity of the element
																						 // inside each cluster's items; the first matching
																						 // cluster wins, so a node must belong to at most one
																						 // cluster for the categories to be meaningful.
																						 List<RouteCluster> corresClusters = routeClusters.stream()
																								   															   .filter(e -> {
																								   														return e.getItems().stream()
																								   														.map(ILogicRouteElementDetailItem::getElement)
																								   														.collect(Collectors.toList())
																								   														.contains(node);
																								   														  })
																								   															   .collect(Collectors.toList());
																						 // The empty placeholder cluster exists only because
																						 // Collectors.toMap rejects null values; it is
																						 // removed right after as category 2.
																						 if (!corresClusters.isEmpty())
																							 return corresClusters.get(0);
																						 else // no cluster found > empty placeholder cluster
																							 return new RouteCluster(0, 0, 0, new ArrayList<>());
																					 }));
		cat0Clustermap.entrySet().removeIf(e -> e.getValue() == null);
		// Aspirants without a cluster (category 2) are dropped here and never reach the result.
		cat0Clustermap.entrySet().removeIf(e -> e.getValue().getItems().isEmpty()); // category 2 nodes
		
		/** a map with all category 1 nodes (= part of a multiple cluster) */
		Map<IOptimizationElement, RouteCluster> cat1NodesMap = cat0Clustermap.entrySet().stream()
																						 .filter(entry -> entry.getValue().getItems().size() > 1)
																						 .collect(Collectors.toMap(Entry::getKey, Entry::getValue));

		/** a map with all single clusters = category 3 nodes */
		Map<IOptimizationElement, RouteCluster> cat3NodesMap = cat0Clustermap.entrySet().stream()
																						 .filter(entry -> entry.getValue().getItems().size() == 1)
																						 .collect(Collectors.toMap(Entry::getKey, Entry::getValue));
		
		/** a map with all category 3 individual nodes */
		Map<IOptimizationElement, RouteCluster> cat3IndNodesMap = cat3NodesMap.entrySet().stream()
																						 .filter(entry -> !((INode) entry.getValue().getItems().get(0).getElement()).isUseJointVisitDuration())
																						 .collect(Collectors.toMap(Entry::getKey, Entry::getValue));
		
		/** a map with all category 3 joint nodes */
		Map<IOptimizationElement, RouteCluster> cat3JointNodesMap = cat3NodesMap.entrySet().stream()
				 																		   .filter(entry -> ((INode) entry.getValue().getItems().get(0).getElement()).isUseJointVisitDuration())
				 																		   .collect(Collectors.toMap(Entry::getKey, Entry::getValue));
	
		// adding all category 3 individual nodes as single cluster nodes to substitutes
		List<IOptimizationElement> singleClusterNodes = cat3IndNodesMap.entrySet().stream()
																				  .filter(entry -> !((INode) entry.getKey()).isAutoFilterProtected())
																				  .collect(Collectors.toMap(Entry::getKey, Entry::getValue))
																				  .keySet().stream()
																				  .collect(Collectors.toList());
		// Category 3 individual aspirants that are not protected are kept as they are; category 3
		// joint aspirants are never added directly and only count when clusters are picked.
		substitutes.addAll(singleClusterNodes);
		
		// selecting replacement nodes for the category 1 nodes
		if (!cat1NodesMap.isEmpty()) {
			// Category 1 aspirants are not kept themselves; instead as many replacements as there
			// are category 1 aspirants are selected, skipping those already in substitutes.
			List<INode> selectedjointNodes = selectReplacementNodes(cat1NodesMap, routeClusters, substitutes);
			
			// adding the selected replacement nodes as substitutes
			substitutes.addAll(selectedjointNodes);
		}
		
		// excluding any duplicates > just in case
		substitutes = substitutes.stream()
									   	 .distinct()
									   	 .collect(Collectors.toList());
		
		// The order is single individual nodes first, then replacements; distinct keeps the first
		// occurrence.
		return substitutes;
	}
	
	/**
	 * Method selecting nodes for replacing. The number to replace is determined by the number
	 * of entries in the given nodes map. Single non-joint nodes are preferred, then single joint nodes,
	 * and finally the nodes of picked clusters are added.
	 * 
	 * @param cat3NodesMap the category 3 nodes map
	 * @param allClusters the list of all clusters
	 * @param alreadyValidated the nodes which are already selected and shall not be selected again
	 * @return the list of individual replacement nodes
	 */
	public static List<INode> selectReplacementNodes (Map<IOptimizationElement, RouteCluster> cat3NodesMap, List<RouteCluster> allClusters, List<IOptimizationElement> alreadyValidated) {
		// list with all nodes that shall be returned
		List<INode> nodes = new ArrayList<>();
		// substitution count
		int catJNodesSize = cat3NodesMap.size();
		
		// selecting single clusters with individual tour elements (non joint)
		List<INode> singleNonJointNodes = allClusters.stream()
				   					.filter(e -> e.getItems().size() == 1)
				   					.filter(e -> !((INode) e.getItems().get(0).getElement()).isUseJointVisitDuration())
				   				    .map(e -> (INode) e.getItems().get(0).getElement())
				   					.filter(node -> !alreadyValidated.contains(node))
				   					.filter(node -> !node.isAutoFilterProtected())
				   					.sorted(IMPORTANCE_COMPARATOR)
				   					.collect(Collectors.toList());
		
		// in case of there being single clusters without a joint elements
		if (!singleNonJointNodes.isEmpty()) {
			// The quota is catJNodesSize, the number of map entries. Example: quota 3 with 5
			// candidates takes the 3 lowest importance ones; with 2 candidates both are taken and
			// 1 remains for the next stage.
			if (singleNonJointNodes.size() <= catJNodesSize) {
				nodes.addAll(singleNonJointNodes);
				catJNodesSize -= singleNonJointNodes.size();
			} else {
				nodes.addAll(singleNonJointNodes.subList(0, catJNodesSize)); // elements are sorted from lowest to highest importance value 
				catJNodesSize = 0; // exiting now
			}
		}
		
		// better be on the safe side
		if (catJNodesSize <= 0)
			return nodes;
		
		// here we know we need to select joint tour elements
		List<INode> singleJointNodes = allClusters.stream()
			   					.filter(e -> e.getItems().size() == 1)
			   					.filter(e -> ((INode) e.getItems().get(0).getElement()).isUseJointVisitDuration())
			   				    .map(e -> (INode) e.getItems().get(0).getElement())
			   					.filter(node -> !alreadyValidated.contains(node))
			   					.filter(node -> !node.isAutoFilterProtected())
			   					.sorted(IMPORTANCE_COMPARATOR)
			   					.collect(Collectors.toList());
		
		// in case there being single clusters with joint elements
		if (!singleJointNodes.isEmpty()) {
			// Same quota rule as above, applied to the remaining count after the non joint stage.
			if (singleJointNodes.size() <= catJNodesSize) {
				nodes.addAll(singleJointNodes);
				catJNodesSize -= singleJointNodes.size();
			} else {
				nodes.addAll(singleJointNodes.subList(0, catJNodesSize)); // elements are sorted from lowest to highest importance value 
				catJNodesSize = 0; // exiting now
			}
		}	   					
		
		// has been all but final case
		if (catJNodesSize <= 0)
			return nodes;
		
		
		// this is the last possible case > adding the nodes of the picked clusters
 		List<RouteCluster> selectedClusters = pickClusters(cat3NodesMap, allClusters);
 		// Picked clusters are added whole, so this last stage can return more nodes than the
 		// remaining quota, and may add nodes already in alreadyValidated.
 		selectedClusters.stream().forEach(cluster -> {
							 			cluster.getItems().stream()
													.map(item -> (INode) item.getElement())
													.forEach(nodes::add);
										  });	
		
		return nodes;
	}

	
	/**
	 * Picks as many clusters as the number of category 3 joint nodes with minimum average importance.
	 * 
	 * @param cat3NodesMap the map of category 3 joint nodes to there clusters
	 * @param allClusters the list of all clusters in the route
	 * @return the list with selected clusters
	 */
	public static List<RouteCluster> pickClusters(Map<IOptimizationElement, RouteCluster> cat3NodesMap,  List<RouteCluster> allClusters) {
		List<RouteCluster> selectedClusters = new ArrayList<>();
		List<RouteCluster> lowImportanceClusters = new ArrayList<>();
		// Candidate multi clusters exclude the clusters already owned by the given aspirants and
		// are ordered from lowest to highest average importance.
		List<RouteCluster> multiClusters = allClusters.stream()
				  									  .filter(cluster -> cluster.getItems().size() > 1)
				  									  .filter(cluster -> !cat3NodesMap.values().contains(cluster))
				  									  .sorted(ASCENDING_CLUSTER_IMPORTANCE)
				  									  .collect(Collectors.toList());
		
		// Aspirant clusters are handled from highest to lowest average importance so the most
		// important ones claim the cheapest strictly less important candidate first.
		List<RouteCluster> sortedJointClusters = cat3NodesMap.entrySet().stream()
						 												.map(entry -> entry.getValue())
						 												.sorted(DESCENDING_CLUSTER_IMPORTANCE)
						 												.collect(Collectors.toList());
		// getting the right cluster count by first comparing the importance value...
		for (RouteCluster cluster : sortedJointClusters) {
			List<RouteCluster> possibleCluster = multiClusters.stream()
											.filter(clu -> clu.getAverageImportance() < cluster.getAverageImportance())
											.filter(clust -> !selectedClusters.contains(clust))
											.collect(Collectors.toList());
			// possibleCluster.get(0) is the least important unselected candidate because
			// multiClusters is sorted ascending.
			if (!possibleCluster.isEmpty())
				selectedClusters.add(possibleCluster.get(0));
			else {
				lowImportanceClusters.add(cluster);
			}
		}
		
		// ... and then by comparing the number of pairs within the cluster
		if (!lowImportanceClusters.isEmpty()) {
			for (RouteCluster cluster : lowImportanceClusters) {
				// Second pass accepts only a cluster with equal average importance and fewer
				// items; otherwise the aspirant's own cluster is selected, so each aspirant
				// cluster yields exactly one selection.
				List<RouteCluster> possibleCluster = multiClusters.stream()
						.filter(clu -> clu.getItems().size() < cluster.getItems().size())
						.filter(clu -> clu.getAverageImportance() == cluster.getAverageImportance())
						.filter(clu -> !selectedClusters.contains(clu))
						.collect(Collectors.toList());
				if (!possibleCluster.isEmpty())
					selectedClusters.add(possibleCluster.get(0));
				else 
					selectedClusters.add(cluster);
			}
		}
		
		return selectedClusters;
	}
	
	/**
	 * Extracts the single joint visit nodes of the given clusters and removes the original
	 * kick node aspirants from that extracted list.
	 * 
	 * @param cat3Clusters the clusters with category 3 nodes
	 * @param orgKickNodesAspirants the original kick node aspirants
	 * @param numDesiredDeputies the number of desired deputies to be substituted
	 */
	public static void excludeAspirantNodes(List<RouteCluster> cat3Clusters, List<INode> orgKickNodesAspirants, int numDesiredDeputies) {
		// The removal works on a fresh list returned by extractSingleNodes, so this call changes
		// neither argument and numDesiredDeputies is not read.
		extractSingleNodes(cat3Clusters, true).removeAll(orgKickNodesAspirants);
	}
	
	/**
	 * Extracts all single nodes.
	 * 
	 * @param orderedClusters the ordered clusters
	 * @param filterForNonVisitDuration if only nodes using the joint visit duration shall be extracted
	 * @return the list of single nodes
	 */
	public static List<INode> extractSingleNodes (List<RouteCluster> orderedClusters, boolean filterForNonVisitDuration) {
		return orderedClusters.stream()
				   .filter(e -> e.getItems().size() == 1)
				   .filter(e -> {
					   			   // When the flag is true only single clusters whose node uses
					   			   // the joint visit duration are returned; the name suggests the
					   			   // opposite, but the code keeps joint nodes.
					   			   if (filterForNonVisitDuration)
					   				   return ((INode) e.getItems().get(0).getElement()).isUseJointVisitDuration();
					   			   return true;
				   				})
				   .map(e -> (INode) e.getItems().get(0).getElement())
				   .collect(Collectors.toList());
	}
	

	/**
	 * Clusters the route
	 * 
	 * @param route the route to cluster 
	 * @param radiusMeter the clustering radius in meter
	 * @return the clusters or an empty {@link Optional} in case the route was empty
	 */
	public static Optional<List<RouteCluster>> clusterRoute(ILogicEntityRoute route, double radiusMeter) {
		return clusterRoute(route, radiusMeter, false);
	}
	
	/**
	 * Clusters the route
	 * 
	 * @param route the route to cluster 
	 * @param radiusMeter the clustering radius in meter
	 * @param useOnlyOptimizableNodes if only optimizable nodes shall be taken into consideration for the clustering
	 * @return the clusters or an empty {@link Optional} in case the route was empty
	 */
	public static Optional<List<RouteCluster>> clusterRoute(ILogicEntityRoute route, double radiusMeter, boolean useOnlyOptimizableNodes) {

		Predicate<ILogicRouteElementDetailItem> itemFilter;
		if (useOnlyOptimizableNodes)
			itemFilter = OPTIMIZABLE_NON_PILLAR_PREDICATE; // = only consider optimizable and not pillar nodes
		else
			itemFilter = ALL_ITEMS_PREDICATE; // = consider all nodes
		
		List<ILogicRouteElementDetailItem> orderedCities = route.getRouteElementsDetailController().getAsSortedListByArrival().stream().filter(itemFilter).collect(Collectors.toList());

		// Clusters are built from items in arrival order; filtering can leave the list empty,
		// which yields an empty Optional.
		if (orderedCities == null || orderedCities.isEmpty())
			return Optional.empty();

		int size = orderedCities.size();

		// Each item starts as its own cluster; inDistance is the transition into it and
		// outDistance the transition into the next item, 0 for the last one.
		return Optional.of(mergeClusters(IntStream.range(0, size).mapToObj(i -> {
			Double outDistance = 0d;
			ILogicRouteElementDetailItem currentItem = orderedCities.get(i);
			double inDistance = currentItem.getTransitionDistance();
			long productiveTime = currentItem.getDurationTime();
			
			if (i + 1 < size) {
				outDistance = orderedCities.get(i + 1).getTransitionDistance();
			}
			List<ILogicRouteElementDetailItem> cluster = new ArrayList<>();
			cluster.add(currentItem);
			return new RouteCluster(inDistance, outDistance, productiveTime, cluster);
		}).collect(Collectors.toList()), radiusMeter));
	}

	/**
	 * Iterate the clusters until they are all combined in the wished way
	 * 
	 * @param curOrderedCities the clusters to merge
	 * @param radiusMeter the clustering radius in meters
	 * @return the new list with merged clusters
	 */
	private static List<RouteCluster> mergeClusters(List<RouteCluster> curOrderedCities, double radiusMeter) {
		int size = curOrderedCities.size();
		List<RouteCluster> result = new ArrayList<>(size);
		// Precondition: the list is non empty, which clusterRoute guarantees; a single cluster
		// is returned as it is because the loop body never runs.
		RouteCluster preozessedCity = curOrderedCities.get(0);
		if (size == 1)
			result.add(preozessedCity);
		for (int i = 0; i < size - 1; ++i) {
			List<RouteCluster> merged = tryMerge(preozessedCity, curOrderedCities.get(i + 1), radiusMeter);
			if (merged.size() == 2) {
				result.add(merged.get(0));
				preozessedCity = merged.get(1);
			} else {
				preozessedCity = merged.get(0);
			}
			// On the final iteration the cluster still being built is flushed, whether or not it
			// was just merged.
			if (i == size - 2)// last one could not have been merged with previous cluster
				result.add(preozessedCity);
		}
		return result;
	}

	/**
	 * Tries to merge two clusters
	 * 
	 * @param one first cluster
	 * @param two second cluster
	 * @param compareValue comparison distance
	 * @return merged and next cluster if merge was not executed or only merged cluster if the two were merged
	 */
	private static List<RouteCluster> tryMerge(RouteCluster one, RouteCluster two, double compareValue) {
		// Merging happens only when the gap to the next item is below the radius and neither side
		// is a single non joint visit. Example: radius 50, outDistance 30, both joint: merged;
		// outDistance 60: kept apart.
		if (one.getOutDistance() < compareValue && !one.isNonJointVisit() && !two.isNonJointVisit()) {
			return Collections.singletonList(one.merge(two));
		} else {
			List<RouteCluster> result = new ArrayList<>(2);
			result.add(one);
			result.add(two);
			return result;
		}
	}
}
