package com.valtavo.jopt.util.cluster.clustering;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.commons.math3.exception.InsufficientDataException;
import org.apache.commons.math3.exception.NotPositiveException;
import org.apache.commons.math3.util.MathUtils;

import com.valtavo.jopt.util.cluster.gather.Gatherable;
import com.valtavo.jopt.util.cluster.measure.ClusterMetric;

/**
 * Clusters with Density-Based Algorithm with multiple radii and returns noise points
 *
 * @param <T> type of the points to cluster
 * 
 */
public class MultiEpsClusterer<T extends Gatherable<?, R>, R> {

	/** The minimum number of points needed for a cluster. */
	private int minPoints = 1;

	/** The distance measure to use. */
	private ClusterMetric<T, R> measurer;

	/**
	 * The radii are used in list order. The first one drives the initial pass and each later one
	 * drives one re-clustering pass.
	 */
	private List<R> radii;

	private Comparator<Pair<T, R>> comparator;

	/**
	 * Creates a new instance of a MultiEpsClusterer.
	 *
	 * @param minPoints the minimum number of points for a cluster
	 */
	public MultiEpsClusterer(final int minPoints, final ClusterMetric<T, R> measurer, Comparator<Pair<T, R>> comparator,
			List<R> rs) {
		// Zero is allowed, and only negative values are rejected.
		if (minPoints < 0) {
			throw new NotPositiveException(Integer.valueOf(minPoints));
		}

		// At least one radius is required, because run reads the first entry unconditionally.
		if (rs.isEmpty()) {
			throw new InsufficientDataException();
		}

		MathUtils.checkNotNull(measurer);
		MathUtils.checkNotNull(rs);

		this.minPoints = minPoints;
		this.measurer = measurer;
		this.radii = rs;
		this.comparator = comparator;
	}

	/**
	 * Every element starts as noise. startCluster is handed to the first pass and receives any new
	 * clusters, so it must be modifiable.
	 */
	public ClusteringResult<T> run(List<T> clusterElements, List<Cluster<T>> startCluster) {
		// convert
		Cluster<T> initialNoise = new Cluster<T>();
		clusterElements.stream().forEach(e -> {
			initialNoise.add(e, true);
		});

		ClusteringResult<T> result = clusterWithRadius(startCluster, initialNoise, this.radii.get(0));

		// recluster for every r until no noise exists
		for (int i = 1; i < this.radii.size(); i++) {
			R curR = this.radii.get(i);
			System.out.println("curR: " + curR);
			result = clusterNext(result, curR);

			// Terminate if no more noise
			if (result.getNoiseCluster().getPoints().isEmpty()) {
				System.out.println("NoiseCluster is empty");
				break;
			}
		}

		return result;
	}

	private ClusteringResult<T> clusterNext(ClusteringResult<T> curResult, R curR) {
		return clusterWithRadius(curResult.getClusters(), curResult.getNoiseCluster(), curR);
	}

	private ClusteringResult<T> clusterWithRadius(List<Cluster<T>> existingCluster, Cluster<T> noiseCluster, R eps) {
		ArrayList<T> newNoise = new ArrayList<>(noiseCluster.getPoints());
		// Members of the existing clusters are included so that remaining noise can find neighbors
		// in them. GenericDBSCAN marks them first, so they are never re-clustered.
		List<T> existingClusterPoints = existingCluster.stream().map(Cluster::getPoints)
				.flatMap(java.util.Collection::stream).collect(Collectors.toList());
		List<T> allPoints = new ArrayList<>();
		allPoints.addAll(newNoise);
		allPoints.addAll(existingClusterPoints);

		// A fresh instance is needed per radius because epsilon is final.
		GenericDBSCAN<T, R> dbscan = new GenericDBSCAN<>(eps, this.minPoints, measurer, comparator);
		List<Cluster<T>> clusters = dbscan.cluster(existingCluster, allPoints);
		// This must be read from the same instance, since its statuses are filled by the cluster
		// call just above.
		Cluster<T> oldNoiseCluster = dbscan.getNoiseCluster();

		return new ClusteringResult<T>(clusters, oldNoiseCluster);
	}
}
