package com.valtavo.jopt.revision.algorithm.greedy.smart.dependency;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.analyze.clustering.cluster.IElementsCluster;
import com.valtavo.jopt.framework.analyze.clustering.cog.ClusterCOG;
import com.valtavo.jopt.framework.analyze.clustering.cog.ClusterCogCalculator;
import com.valtavo.jopt.framework.analyze.clustering.cog.CogCalculator;
import com.valtavo.jopt.framework.analyze.clustering.distribution.ClusterDistributor;
import com.valtavo.jopt.framework.analyze.clustering.manager.ClusterPicker2;
import com.valtavo.jopt.framework.inputplausibility.properties.DefaultPropertyProvider;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.node.IPillarNode;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.member.unit.resource.ResourceComparators;
import com.valtavo.jopt.member.unit.unassign.INodeUnassigner;
import com.valtavo.jopt.revision.algorithm.greedy.smart.clustering.NodeClusterAssigner;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Clusters nodes and resources around centres of gravity. The clusters from the last clustering
 * call are kept and back getClusterResources.
 */
public class DefaultClusterAnalyzer implements ClusterPicker2 {

	//FIELDS -START
	CogCalculator cogFactory;
	ClusterDistributor clusterAlgorithm;
	private IPropertyProvider propertyProvider;
	private List<IElementsCluster> clusters;
	
	//Set during a run when a node has an importance greater than 1.
	private boolean hasHighImportanceNodes = false;
	//FIELDS -END
	
	//CONSTRUCTORS -START
	public DefaultClusterAnalyzer(IPropertyProvider propp) {
		this(propp, new NodeClusterAssigner(propp));
	}
	
	
	/**
	 * A null property provider falls back to a DefaultPropertyProvider. The distributor is given
	 * this analyzer as its cluster manager before any clustering runs.
	 */
	public DefaultClusterAnalyzer(IPropertyProvider propp, ClusterDistributor myClusterAlgorithm) {
		if(propp==null) {
		   this.propertyProvider = new DefaultPropertyProvider();
		} else {
		   this.propertyProvider = propp;
		}
		this.cogFactory = new ClusterCogCalculator();
		this.clusterAlgorithm = myClusterAlgorithm;
		this.clusterAlgorithm.setClusterManager(this);
	}
	//CONSTRUCTORS -END
	
	
	//ACCESSORS -START
	@Override
	public IPropertyProvider getPropertyProvider() {
		return this.propertyProvider;
	}	
	

	@Override
	public ClusterDistributor getClusterAlgorithm() {
		return this.clusterAlgorithm;
	}

	@Override
	public CogCalculator getCogCalculator() {
		return this.cogFactory;
	}
	
	private ClusterDistributor getClusterAlgorithm2() {
		return this.clusterAlgorithm;
	}	
	//ACCESSORS -END	
	
	
	//PUBLIC INTERFACE METHODS - START
	/** 
	 * Only return the resources from the internal, already generated clusters.
	 */
	@Override
	public List<IResource> getClusterResources(){
		// Valid only after a clustering method has run. Before that, clusters is null and
		// streaming it throws.
		return this.clusters
				   .stream()
				   .map(IElementsCluster::getResources)
				   .flatMap(Collection::stream)
				   .collect(Collectors.toList());
	}
	
	
	/**
	 * Distributes the given nodes and the resources in clusters.
	 */
	@Override
	public List<IElementsCluster> clusterNodesAndResources(IEntityCostAssessor rte, Set<INode> ns, Set<IResource> ress){
		// Null inputs and an empty resource set are rejected. An empty node set is accepted.
		if(ress == null || ns == null) {
			throw new IllegalStateException("Nodes and resources cannot be null");
		}
		if(ress.isEmpty()) {
			throw new IllegalStateException("Resources cannot be empty");
		}
		
		//Separate the pillar nodes from the other nodes
		List<IResource> resourcesOrg = 
			ress.stream()
				.map(resource -> resource)
				.collect(Collectors.toList());
			
		List<IOptimizationElement> nodes = 
			ns.stream()
			  .filter(node -> !(node instanceof IPillarNode))
			  .map(IOptimizationElement.class::cast)
			  .collect(Collectors.toList());

		// Pillar nodes are kept apart from the other nodes for the distributor, but still count
		// towards the node COG below.
		List<IOptimizationElement> pillars = 
			ns.stream()
			  .filter(IPillarNode.class::isInstance)
			  .map(IOptimizationElement.class::cast)
			  .collect(Collectors.toList());
		
		//Sort the resources before clustering
		Collections.sort(resourcesOrg, ResourceComparators.efficiencyComparator);
		
		//Are there nodes with a importance greater than 1?
		this.hasHighImportanceNodes = 
			nodes.stream()
				 .filter(INode.class::isInstance)
				 .anyMatch((element) -> ((INode)element).getImportance() > 1);
		
		List<IOptimizationElement> nodesAndPillars = new ArrayList<>();
		nodesAndPillars.addAll(nodes);
		nodesAndPillars.addAll(pillars);
		
		ClusterCOG cogResources = this.getCogCalculator().calculateCog(resourcesOrg);
		// The node COG covers regular nodes and pillars together, while the resource COG covers
		// the sorted resources.
		ClusterCOG cogNodes = this.getCogCalculator().calculateCog(nodesAndPillars);
		
		this.clusters = 
			this.getClusterAlgorithm2()
				.clusterElements(
					rte,
					cogResources,
					cogNodes,
					resourcesOrg,
					nodes,
					pillars
				);
		
		
		
		return this.clusters;
	}
	
	/**
	 * Distributes the given nodes and the resources in clusters.
	 */
	@Override
	public List<IElementsCluster> clusterResources(IEntityCostAssessor rte, List<IResource> resourcesOrg, 
			List<? extends IOptimizationElement> nodes, List<? extends IOptimizationElement> pillars){
	
		//Sort a copy of the resources before clustering
		List<IResource> sortedResources = new ArrayList<>(resourcesOrg);
		Collections.sort(sortedResources, ResourceComparators.efficiencyComparator);
		
		//Are there nodes with a importance greater than 1?
		this.hasHighImportanceNodes = 
			nodes.stream()
				 .filter(INode.class::isInstance)
				 .anyMatch((element) -> ((INode)element).getImportance() > 1);
		
		List<IOptimizationElement> nodesAndPillars = new ArrayList<>();
		nodesAndPillars.addAll(nodes);
		nodesAndPillars.addAll(pillars);
		
		ClusterCOG cogResources = this.getCogCalculator().calculateCog(sortedResources);
		ClusterCOG cogNodes = this.getCogCalculator().calculateCog(nodesAndPillars);
		
		this.clusters = 
			this.getClusterAlgorithm2()
				.clusterElements(
					rte,
					cogResources,
					cogNodes,
					sortedResources,
					nodes,
					pillars
				);
		
		return this.clusters;
		
	}

	/**
	 * Prepare and distribute nodes and resources into clusters.
	 */
	@Override
	public List<IElementsCluster> clusterEntity(IEntityCostAssessor rte, IEntity en){		
		// Fails fast with IllegalStateException before the arranger is used below.
		this.checkArranger(en);
		
		// Copies are taken so that removing unassigned nodes does not alter the arranger's own
		// sets.
		List<IResource> resourcesOrg =
				new ArrayList<>(en.getEntityArranger().getResourcesSet());				
			
		List<IOptimizationElement> nodes = 
				new ArrayList<>(en.getEntityArranger().getNodesSet());
		
		List<IOptimizationElement> pillars = 
				new ArrayList<>(en.getEntityArranger().getPillars());

		// A null assessor is allowed. Unassigned nodes are then kept, and pillars are never
		// filtered.
		if(rte != null) {		
				
		   if(rte.getUnassignNodeManager() != null) {
			   INodeUnassigner unassignNodeManager = rte.getUnassignNodeManager();
			   //We remove the unassigned nodes from the list of nodes. 
			   //Thus we avoid that the cog is unnecessary biased from unassigned nodes.			
			   nodes.removeIf(unassignNodeManager.getUnassignedNodes()::contains);
			}
		}
		
		return this.clusterResources(rte, resourcesOrg, nodes, pillars);
	}
	//PUBLIC INTERFACE METHODS - END	
	
	
	//PRIVATE HELPER SECTION -START
	private void checkArranger(IEntity en) {
		if(en.getEntityArranger() == null) {
			throw new IllegalStateException("Arranger cannot be null");
		}		
	}
	//PRIVATE HELPER SECTION -END
	

}
