/*
 * Splits resources, nodes and pillars into clusters, given a cost assessor and precomputed centres
 * of gravity for resources and for all nodes. ClusterPicker registers itself through
 * setClusterManager in its constructor and then calls clusterElements.
 */
package com.valtavo.jopt.framework.analyze.clustering.distribution;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.analyze.clustering.cluster.IElementsCluster;
import com.valtavo.jopt.framework.analyze.clustering.cog.ClusterCOG;
import com.valtavo.jopt.framework.analyze.clustering.manager.ClusterPicker2;
import com.valtavo.jopt.member.unit.IOptimizationElement;

import java.util.List;

public interface ClusterDistributor {

	List<IElementsCluster> clusterElements(IEntityCostAssessor costAssessor, ClusterCOG resourcesCog, ClusterCOG nodesCog, List<? extends IOptimizationElement> resources, List<? extends IOptimizationElement> nodes, List<? extends IOptimizationElement> pillars);

	void setClusterManager(ClusterPicker2 clusterManager);

	List<IOptimizationElement> getOptimizationElements();

}
