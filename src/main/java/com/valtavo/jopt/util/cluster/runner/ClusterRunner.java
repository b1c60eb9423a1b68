/*
 * Static entry points for clustering: create wraps elements and couplings in an ElementProvider,
 * and run clusters them with MeterRangeScenarios.clusterDefault and stores the result in that
 * provider, so create comes before run.
 */
package com.valtavo.jopt.util.cluster.runner;

import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.util.cluster.clustering.Cluster;
import com.valtavo.jopt.util.cluster.clustering.ElementProvider;
import com.valtavo.jopt.util.cluster.gather.Gatherable;
import com.valtavo.jopt.util.cluster.scenarios.MeterRangeScenarios;

import java.util.List;

import javax.measure.Quantity;
import javax.measure.quantity.Length;

/**
 * Clusters the elements of an {@link ElementProvider} over the default meter range.
 */
public final class ClusterRunner {

	private ClusterRunner() {
	}

	public static ElementProvider create(List<IOptimizationElement> elements,
			List<Cluster<Gatherable<IOptimizationElement, Quantity<Length>>>> couplings) {
		return new ElementProvider(elements, couplings);
	}

	/**
	 * Replaces any earlier result held by the provider.
	 */
	public static void run(ElementProvider provider) {
		provider.setResult(MeterRangeScenarios.clusterDefault(provider.getElements(), provider.getCouplings()));
	}
}
