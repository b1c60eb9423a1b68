/*
 * Carries the elements to cluster into a clustering run, together with their couplings, which are
 * the clusters the elements start out in. Afterwards it holds the clustering result; the result is
 * null until it is set, and toString reports which of the two states holds.
 */
package com.valtavo.jopt.util.cluster.clustering;

import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.util.cluster.gather.Gatherable;

import java.util.List;

import javax.measure.Quantity;
import javax.measure.quantity.Length;

/**
 * Holds the elements to cluster, the couplings (clusters of elements that start out together) and,
 * once a run is done, the clustering result.
 */
public class ElementProvider {

	private final List<IOptimizationElement> elements;
	private final List<Cluster<Gatherable<IOptimizationElement, Quantity<Length>>>> couplings;
	/**
	 * Null until setResult is called; ClusterRunner.run sets it.
	 */
	private ClusteringResult<Gatherable<IOptimizationElement, Quantity<Length>>> result;

	public ElementProvider(List<IOptimizationElement> elements,
			List<Cluster<Gatherable<IOptimizationElement, Quantity<Length>>>> couplings) {
		this.elements = elements;
		this.couplings = couplings;
	}

	public List<IOptimizationElement> getElements() {
		return elements;
	}

	public List<Cluster<Gatherable<IOptimizationElement, Quantity<Length>>>> getCouplings() {
		return couplings;
	}

	public ClusteringResult<Gatherable<IOptimizationElement, Quantity<Length>>> getResult() {
		return result;
	}

	public void setResult(ClusteringResult<Gatherable<IOptimizationElement, Quantity<Length>>> result) {
		this.result = result;
	}

	@Override
	public String toString() {
		if (result == null) {
			return "ElementProvider [elements=" + elements.size() + ", NOT CLUSTERED]";
		}
		// Reports the cluster count and the number of noise points, followed by the full result.
		return "ElementProvider [elements=" + elements.size() + ", clusters=" + result.getClusters().size()
				+ ", noise=" + result.getNoiseCluster().getPoints().size() + "]" + result;
	}
}
