/*
 * Splits optimization elements and resources into groups by clustering them. A ClusterPicker built
 * from the property provider clusters nodes and resources, and each resulting cluster becomes one
 * pair of its resources and its nodes. The pair list is handed back to the base spawner.
 */
package com.valtavo.jopt.util.spawn.distribution;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.analyze.clustering.cluster.IElementsCluster;
import com.valtavo.jopt.framework.analyze.clustering.manager.ClusterPicker;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.util.spawn.OptimizationFactory;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.tuple.Pair;

public class ClusterPartitioner<S extends OptimizationFactory> extends AbstractEntitySpawner {
	
	public ClusterPartitioner(OptimizationFactory factory) {
		super(factory);
	}


	@Override
	List<Pair<List<IResource>, List<IOptimizationElement>>> partitionPairs(IPropertyProvider props, IEntityCostAssessor caller, Set initialOptiElements, Set initialResources) {
		
		// The clustering needs the property provider, so a null one is rejected before any work.
		if (props == null) throw new IllegalStateException("PropertyProvider cannot be null");
		
		ClusterPicker clusterPicker = new ClusterPicker(props);
		List<IElementsCluster> clusters = clusterPicker.clusterNodesAndResources(caller, initialOptiElements, initialResources);
		// Pairs follow the order of the cluster list and hold the lists returned by each cluster,
		// not copies made here.
		List<Pair<List<IResource>, List<IOptimizationElement>>> buckets = clusters.stream()
				.map(cluster -> Pair.of(cluster.getResources(), cluster.getNodes())).collect(Collectors.toList());


		
		return buckets;
	}
	
}
