/*
 * Front end for clustering: it gathers resources, ordinary nodes and pillar nodes from a pair of
 * sets, from an entity or from explicit lists, and sorts the resources with
 * ResourceComparators.efficiencyComparator. It records whether any node has importance above 1 and
 * computes one centre of gravity for the resources and one for ordinary plus pillar nodes. It then
 * hands everything to a ClusterDistributor. The clusters returned by the last call are kept, and
 * getClusterResources reads them. The distributor receives this picker as its manager during
 * construction.
 */
package com.valtavo.jopt.framework.analyze.clustering.manager;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.analyze.clustering.cluster.IElementsCluster;
import com.valtavo.jopt.framework.analyze.clustering.cog.ClusterCogCalculator;
import com.valtavo.jopt.framework.analyze.clustering.cog.ClusterCOG;
import com.valtavo.jopt.framework.analyze.clustering.cog.CogCalculator;
import com.valtavo.jopt.framework.analyze.clustering.distribution.ClusterDistributor;
import com.valtavo.jopt.revision.algorithm.greedy.smart.clustering.NodeClusterAssigner;
import com.valtavo.jopt.framework.inputplausibility.properties.DefaultPropertyProvider;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.node.IPillarNode;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.member.unit.resource.ResourceComparators;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class ClusterPicker implements ClusterPicker2 {
	/**
	 * Returned by getCogCalculator, which all three clustering paths call.
	 */
	CogCalculator cogCalculator;
	ClusterDistributor clusterAlgorithm;
	private IPropertyProvider propertyProvider ;
	/**
	 * Null until a clustering method runs; each run replaces it.
	 */
	private List<IElementsCluster> clusters;
	/**
	 * Each clustering call sets this true when at least one INode has importance above 1 (for
	 * example 2); a later call with only importance-1 nodes resets it to false.
	 */
	private boolean hasImportantNodes=false;

	public ClusterPicker( IPropertyProvider propp ) {
		// The default distributor is a NodeClusterAssigner built from the same provider argument,
		// even when that argument is null.
		this(propp, new NodeClusterAssigner(propp) );
	}

	public ClusterPicker( IPropertyProvider propp, ClusterDistributor clusterAlgorithm) {

		// A null provider is replaced by DefaultPropertyProvider.
		if( propp!=null ) {
			this.propertyProvider = propp ;
		} else {
			this.propertyProvider = new DefaultPropertyProvider();
		}
		this.cogCalculator = new ClusterCogCalculator();
		this.clusterAlgorithm=clusterAlgorithm;
		// Registers this picker with the distributor; a null distributor throws
		// NullPointerException here.
		this.clusterAlgorithm.setClusterManager(this);
	}


	@Override
	public IPropertyProvider getPropertyProvider() {
		return propertyProvider;
	}

	@Override
	public ClusterDistributor getClusterAlgorithm() {
		return this.clusterAlgorithm;
	}


	@Override
	public CogCalculator getCogCalculator() {
		return this.cogCalculator;
	}

	private ClusterDistributor algorithm() {
		return clusterAlgorithm;
	}

	@Override
	public List<IResource> getClusterResources() {
		// Flattens the resources of every cluster from the last run, in cluster order; throws
		// NullPointerException before any run.
		return this.clusters.stream().map(IElementsCluster::getResources).flatMap(Collection::stream).collect(Collectors.toList());
	}

	@Override
	public List<IElementsCluster> clusterNodesAndResources(IEntityCostAssessor costAssessor, Set<INode> nodes, Set<IResource> resources) {
		// Both sets must be non-null and the resources non-empty, otherwise IllegalStateException
		// is thrown.
		if( nodes!=null && resources!=null ) {
			if( resources.isEmpty() ) {
				throw new IllegalStateException( "Resources cannot be empty" );
			}

			// Copies the set into a list, so sorting leaves the caller's set untouched.
			List<IResource> resourceList = resources.stream().map(IResource.class::cast).collect(Collectors.toList()) ;
			// IPillarNode instances go only to pillarList and all other nodes to nodeList, so each
			// node lands in exactly one of the two lists.
			List<INode> nodeList = nodes.stream().filter(node -> !(node instanceof IPillarNode)).map(INode.class::cast).collect(Collectors.toList());
			List<IPillarNode> pillarList= nodes.stream().filter(IPillarNode.class::isInstance).map(IPillarNode.class::cast).collect(Collectors.toList());
			//sort by efficiency
			Collections.sort(resourceList, ResourceComparators.efficiencyComparator);
			//note if we have important nodes in this entity or not
			hasImportantNodes = nodeList.stream().filter(INode.class::isInstance).map(INode.class::cast).anyMatch(node -> node.getImportance()>1);
			List<IOptimizationElement> allNodes = new ArrayList<>();
			allNodes.addAll(nodeList);
			allNodes.addAll(pillarList);
			// The resource centre comes from the resources alone and the node centre from ordinary
			// and pillar nodes together, but the distributor still receives nodes and pillars as
			// separate lists.
			ClusterCOG resourcesCog = getCogCalculator().calculateCog(resourceList);
			ClusterCOG allNodesCog = getCogCalculator().calculateCog(allNodes);

			this.clusters = algorithm().clusterElements(costAssessor, resourcesCog, allNodesCog, resourceList, nodeList,pillarList);

			return this.clusters;
		} else {
			throw new IllegalStateException( "Nodes and resources cannot be null" );
		}
	}

	@Override
	public List<IElementsCluster> clusterEntity(IEntityCostAssessor costAssessor, IEntity entity) {
		// Throws IllegalStateException when the entity has no arranger; unlike
		// clusterNodesAndResources, empty resource or node sets are not rejected.
		validateEntity(entity);
		// Copies of the arranger's sets, so sorting does not reorder them.
		ArrayList<IResource> resourceList = new ArrayList<>(entity.getEntityArranger().getResourcesSet());
		List<IOptimizationElement> nodeList = new ArrayList<>(entity.getEntityArranger().getNodesSet());
		List<IPillarNode> pillarList  = new ArrayList<>(entity.getEntityArranger().getPillars());

		//sort by efficiency
		Collections.sort(resourceList, ResourceComparators.efficiencyComparator);
		//note if we have important nodes in this entity or not
		hasImportantNodes = nodeList.stream().filter(INode.class::isInstance).map(INode.class::cast).anyMatch(node -> node.getImportance()>1);
		List<IOptimizationElement> allNodes = new ArrayList<>();
		allNodes.addAll(nodeList);
		allNodes.addAll(pillarList);
		ClusterCOG resourcesCog = getCogCalculator().calculateCog(resourceList);
		ClusterCOG allNodesCog = getCogCalculator().calculateCog(allNodes);

		this.clusters = algorithm().clusterElements(costAssessor, resourcesCog, allNodesCog, resourceList, nodeList, pillarList);

		return this.clusters;
	}

	private void validateEntity(IEntity entity) {
		if(entity.getEntityArranger()==null) {
			throw new IllegalStateException("Arranger cannot be null");
		}
	}

	/**
	 * Sorts the caller's resources list in place, so the list must be mutable and the caller sees
	 * the new order; nodes and pillars are passed on as given.
	 */
	@Override
	public List<IElementsCluster> clusterResources(IEntityCostAssessor costAssessor, List<IResource> resources,List<? extends IOptimizationElement> nodes, List<? extends IOptimizationElement> pillars) {
		//sort by efficiency
		Collections.sort(resources, ResourceComparators.efficiencyComparator);
		//note if we have important nodes in this entity or not
		hasImportantNodes = nodes.stream().filter(INode.class::isInstance).map(INode.class::cast).anyMatch(node -> node.getImportance()>1);
		List<IOptimizationElement> allNodes = new ArrayList<>();
		allNodes.addAll(nodes);
		allNodes.addAll(pillars);
		ClusterCOG resourcesCog = getCogCalculator().calculateCog(resources);
		ClusterCOG allNodesCog = getCogCalculator().calculateCog(allNodes);

		this.clusters = algorithm().clusterElements(costAssessor, resourcesCog, allNodesCog, resources, nodes,pillars);

		return this.clusters;
	}
}
