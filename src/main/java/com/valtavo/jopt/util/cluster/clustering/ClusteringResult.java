/*
 * Holds the outcome of one clustering pass: the clusters that were found, plus one separate
 * cluster that collects the points left as noise. Both must be non-null when the result is built.
 */
package com.valtavo.jopt.util.cluster.clustering;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.math3.util.MathUtils;

import com.valtavo.jopt.util.cluster.gather.Gatherable;

public class ClusteringResult<T extends Gatherable<?, ?>> {

	private List<Cluster<T>> clusters = new ArrayList<>();
	private Cluster<T> noiseCluster;

	public ClusteringResult(List<Cluster<T>> clusters, Cluster<T> noiseCluster) {
		MathUtils.checkNotNull(clusters);
		MathUtils.checkNotNull(noiseCluster);

		// Keeps the caller's list itself rather than a copy, so later changes to that list show
		// through getClusters.
		this.clusters = clusters;
		this.noiseCluster = noiseCluster;
	}

	public Cluster<T> getNoiseCluster() {
		return noiseCluster;
	}

	public List<Cluster<T>> getClusters() {
		return clusters;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		this.getClusters().stream().forEach(c -> {
			builder.append("\n================= CLUSTER ================\n");
			builder.append(c);
			builder.append("\n=========================================\n");
			
		});
		
		// The noise block is printed only when it holds points, so a result without noise shows
		// only the cluster blocks.
		if(!this.getNoiseCluster().getPoints().isEmpty()) {
			builder.append("\n================= NOISE ================\n");
			builder.append(this.getNoiseCluster());
			builder.append("\n=========================================\n");
		}
		
		return builder.toString();
	}
}
