/*
 * Turns the optimization's nodes and resources into clusters, then into one entity that holds a
 * route for each resource duty hour, and returns that entity with the elements the cluster
 * algorithm reports. cluster drives the whole path: it loads user properties, clusters, and then
 * calls clustersToEntity, which assesses the new entity before it is returned. reassignNodes hands
 * leftover nodes to a distributor that places them into an entity.
 */
package com.valtavo.jopt.revision.algorithm.greedy.util;

import com.valtavo.jopt.assessment.costassessor.DefaultEntityCostAssessor;
import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.analyze.clustering.cluster.IElementsCluster;
import com.valtavo.jopt.framework.analyze.clustering.manager.ClusterPicker2;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.firstentitycreation.reassign.ReassignOperator;
import com.valtavo.jopt.member.bucket.entity.Entity;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.LogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.node.IPillarNode;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.revision.algorithm.greedy.smart.dependency.DefaultClusterAnalyzer;
import com.valtavo.jopt.revision.algorithm.greedy.smart.reassignment.LeftoverDistributor;

import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Properties;
import java.util.Set;
import java.util.stream.Collectors;

public class ClusterUtil {

	private ClusterUtil() {}
	
	public static ClusterResult cluster(IOptimization base) {
		// User properties are pushed into the setup's property provider before the analyzer is
		// built; an absent set is replaced by an empty Properties.
		base.getOptimizationSetup().getPropertyProvider().invokeUserProperties(base.getUserProperties().orElse(new Properties()));
		ClusterPicker2 clusterPicker = new DefaultClusterAnalyzer(base.getPropertyProvider());
		// The sets drop duplicate nodes and resources; every arranged node is cast to INode, so a
		// non-node entry raises ClassCastException here.
		Set<INode> nodesSet = base.getOptimizationSetup().getEntityArranger().getNodesSet().stream().map(e -> (INode) e).collect(Collectors.toSet());
		Set<IResource> resources = base.getOptimizationSetup().getEntityArranger().getResourcesSet().stream().collect(Collectors.toSet());
		IEntityCostAssessor assessor = new DefaultEntityCostAssessor(base.getOptimizationSetup().getPropertyProvider(), base.getNodeConnector(), base.getUnassignNodeManager());
		List<IElementsCluster> foundCluster = clusterPicker.clusterNodesAndResources(assessor, nodesSet, resources);
		Optional<IEntity> clusterEntity = clustersToEntity(foundCluster, assessor);

		// Orphans are read from the cluster algorithm after clustering has run, and clusterEntity
		// is set exactly once, as the strict builder requires.
		return ClusterResult.builder().addAllOrphans(clusterPicker.getClusterAlgorithm().getOptimizationElements()).clusterEntity(clusterEntity).build();
	}
	
	public static void reassignNodes(IOptimization base, IEntity entity, List<IOptimizationElement> orphanNodes, List<IPillarNode> orphanPillars) {
		// The orphan nodes are passed as a HashSet, so duplicates collapse and their list order is
		// not kept.
		LeftoverDistributor.reassignLeftOvers(entity, base.getOptimizationScheme().getCostAssessor(), base.getUnassignNodeManager(), new ReassignOperator(), new HashSet<>(orphanNodes), orphanPillars);
	}
	
	public static Optional<IEntity> clustersToEntity(List<IElementsCluster> foundCluster, IEntityCostAssessor assessor) {
		IEntity entity = new Entity();
		int index = 0;
		
		for(int i = 0; i < foundCluster.size(); i++) {
			IElementsCluster curCluster = foundCluster.get(i);
			
			List<IOptimizationElement> clusterElements = curCluster.getNodes();
			// Route ids run on across clusters: two clusters whose resources have 2 + 1 and 3 duty
			// hours give routes 0–2 and 3–5, and routes 0 and 3 receive the clusters' nodes; a
			// cluster with no duty hours adds no route, so its nodes are placed in no route.
			int firstRouteId = index;
			
			for(int j = 0; j < curCluster.getResources().size(); j++) {
				IResource res = curCluster.getResources().get(j);
				
				for(int k = 0; k < res.getDutyHours().size(); k++) {

					ILogicEntityRoute curRoute = new LogicEntityRoute();
					curRoute.setRouteId(index++);
					curRoute.setRouteStart(res);
					curRoute.setRouteTermination(res);
					curRoute.setCurrentVisitingResource(res, k);
						
					// Only the first route of a cluster receives the cluster's nodes, even when its
					// first resource has no duty hours
					if(curRoute.getRouteId() == firstRouteId) {
						curRoute.addAllToOptimizableElements(clusterElements);
					}
					
					entity.addRoute(curRoute);
				}
			}
		}
		
		// The entity is flagged unassessed so the assessor recomputes it; the Optional is never
		// empty, even for an empty cluster list.
		entity.setIsUnassessed(true);
		assessor.assess(entity, true);
		return Optional.of(entity);
	}

}
