/*
 * Contract for the clustering front end. It offers three ways to cluster, from an entity, from
 * node and resource sets, or from resource, node and pillar lists, and each returns the clusters
 * built. It also gives access to the COG calculator, the property provider, the distributor and
 * the resources of the current clusters. ClusterPicker implements it, and ClusterDistributor
 * accepts it as its manager.
 */
package com.valtavo.jopt.framework.analyze.clustering.manager;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.analyze.clustering.cluster.IElementsCluster;
import com.valtavo.jopt.framework.analyze.clustering.cog.CogCalculator;
import com.valtavo.jopt.framework.analyze.clustering.distribution.ClusterDistributor;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.resource.IResource;

import java.util.List;
import java.util.Set;

public interface ClusterPicker2 {
	List<IElementsCluster> clusterEntity(IEntityCostAssessor costAssessor, IEntity entity);
	CogCalculator getCogCalculator();
	IPropertyProvider getPropertyProvider();
	ClusterDistributor getClusterAlgorithm();
	List<IResource> getClusterResources();
	List<IElementsCluster> clusterNodesAndResources(IEntityCostAssessor costAssessor, Set<INode> nodes, Set<IResource> resources);
	List<IElementsCluster> clusterResources(IEntityCostAssessor costAssessor, List<IResource> resources, List<? extends IOptimizationElement> nodes, List<? extends IOptimizationElement> pillars);
}
