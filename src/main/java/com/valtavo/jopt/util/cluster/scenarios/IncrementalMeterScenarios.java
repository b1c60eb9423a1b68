/*
 * Clusters optimization elements by distance with a radius that grows in fixed steps, then writes
 * the result as KML and prints it. cluster wraps each element in a ClusterElement and runs a first
 * pass at the start radius, with every point as noise. It then calls clusterNext with ever larger
 * radii until no noise is left. Each pass goes through clusterWithRadius, which builds a fresh
 * GenericDBSCAN for that radius and carries the previous pass's clusters and leftover noise
 * forward.
 */
package com.valtavo.jopt.util.cluster.scenarios;

import com.valtavo.jopt.io.exporting.kml.EntityKMLExporter;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.util.cluster.clustering.Cluster;
import com.valtavo.jopt.util.cluster.clustering.ClusteringResult;
import com.valtavo.jopt.util.cluster.clustering.GenericDBSCAN;
import com.valtavo.jopt.util.cluster.gather.ClusterElement;
import com.valtavo.jopt.util.cluster.gather.Gatherable;
import com.valtavo.jopt.util.cluster.entity.ClusterEntityBuilder;
import com.valtavo.jopt.util.cluster.measure.ClusterMeasures;
import com.valtavo.jopt.util.cluster.measure.ClusterMetric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.measure.Quantity;
import javax.measure.quantity.Length;

import org.apache.commons.lang3.tuple.Pair;

import tech.units.indriya.quantity.Quantities;
import tech.units.indriya.unit.Units;

public class IncrementalMeterScenarios {

	/**
	 * With one required neighbor, a point stays noise only while no other point lies within the
	 * current radius.
	 */
	private static final int MIN_POINTS = 1;
	/**
	 * The radius for pass i is METER_START + i * METER_STEP metres.
	 */
	private static final double METER_STEP = 10000.0;
	private static final double METER_START = 50000.0;
	private static final double METER_MAX = 1000000.0;

	private IncrementalMeterScenarios() {
	}

	public static void cluster(List<IOptimizationElement> elements) {

		// convert points
		List<Gatherable<IOptimizationElement, Quantity<Length>>> points = elements.stream()
				.<Gatherable<IOptimizationElement, Quantity<Length>>>map(e -> new ClusterElement<>(e))
				.collect(Collectors.toList());

		// initially every point is noise
		Cluster<Gatherable<IOptimizationElement, Quantity<Length>>> allPoints = new Cluster<Gatherable<IOptimizationElement, Quantity<Length>>>();
		// The wrapped points are copied into one cluster that serves as the initial noise set.
		points.stream().forEach(p -> {
			allPoints.add(p, true);
		});

		// The first pass runs at 50000 m with an empty cluster list.
		ClusteringResult<Gatherable<IOptimizationElement, Quantity<Length>>> result = clusterWithRadius(
				new ArrayList<Cluster<Gatherable<IOptimizationElement, Quantity<Length>>>>(), allPoints,
				Quantities.getQuantity(Double.valueOf(METER_START), Units.METRE));

		final int iterations = 999995;
		// recluster for every r until no noise exists
		for (int i = 1; i < iterations; i++) {

			// Pass i uses 50000 + i * 10000 m; for example i = 1 gives 60000 m and i = 10 gives
			// 150000 m.
			result = clusterNext(result, Quantities.getQuantity(Double.valueOf(METER_START + i * METER_STEP), Units.METRE));

			// Terminate if no more noise
			if (result.getNoiseCluster().getPoints().isEmpty()) {
				// Stops as soon as a pass leaves no point as noise.
				break;
			}
		}

		
		// Builds an entity from the final result; nothing is exported when the builder returns
		// empty.
		Optional<IEntity> optEntity = ClusterEntityBuilder.buildEntityFromResult(result, Optional.empty());
		if(optEntity.isPresent()) {
			final EntityKMLExporter exporter = new EntityKMLExporter();
			exporter.setTitle(IncrementalMeterScenarios.class.getSimpleName() + "");
			
			//Export an entity from its data provider to a KMLStream or any Outputstream.		
			try {
				// Writes IncrementalMeterScenarios.kml into the working directory; if the file
				// cannot be opened, only a stack trace is printed.
				exporter.export(optEntity.get(), new FileOutputStream(
						new File("./" + IncrementalMeterScenarios.class.getSimpleName() + ".kml")));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
		
		// Prints every cluster, and the noise block if any, through ClusteringResult.toString.
		System.out.println(result);
	}

	private static ClusteringResult<Gatherable<IOptimizationElement, Quantity<Length>>>
			clusterNext(ClusteringResult<Gatherable<IOptimizationElement, Quantity<Length>>> curResult, Quantity<Length> curR) {
		
		return clusterWithRadius(curResult.getClusters(), curResult.getNoiseCluster(), curR);

	}

	private static ClusteringResult<Gatherable<IOptimizationElement, Quantity<Length>>> clusterWithRadius(
			List<Cluster<Gatherable<IOptimizationElement, Quantity<Length>>>> existingCluster,
			Cluster<Gatherable<IOptimizationElement, Quantity<Length>>> noiseCluster, Quantity<Length> eps) {
		ArrayList<Gatherable<IOptimizationElement, Quantity<Length>>> newNoise = new ArrayList<>(
				noiseCluster.getPoints());

		List<Gatherable<IOptimizationElement, Quantity<Length>>> existingClusterPoints = existingCluster.stream()
				.map(e -> e.getPoints()).flatMap(java.util.Collection::stream).collect(Collectors.toList());

		// Noise points go first, so the DBSCAN loop tries them as seeds before reaching cluster
		// members, which it skips because they are pre-marked.
		List<Gatherable<IOptimizationElement, Quantity<Length>>> allPoints = new ArrayList<>();
		allPoints.addAll(newNoise);
		allPoints.addAll(existingClusterPoints);

		Comparator<Pair<Gatherable<IOptimizationElement, Quantity<Length>>, Quantity<Length>>> comparator = ClusterMeasures.distanceComparator;

		ClusterMetric<Gatherable<IOptimizationElement, Quantity<Length>>, Quantity<Length>> measurer =
				new ClusterMetric<>(ClusterMeasures.elementDistanceFunction,
									ClusterMeasures.isDistanceNotGreater);

		// A new instance is needed per pass because epsilon is final; existingCluster is extended
		// in place and returned as clusters.
		GenericDBSCAN<Gatherable<IOptimizationElement, Quantity<Length>>, Quantity<Length>> dbscan = new GenericDBSCAN<>(eps, MIN_POINTS, measurer, comparator);
		List<Cluster<Gatherable<IOptimizationElement, Quantity<Length>>>> clusters = dbscan.cluster(existingCluster, allPoints);
		// Noise must be read from this same instance right after cluster, since it comes from that
		// call's status map.
		Cluster<Gatherable<IOptimizationElement, Quantity<Length>>> oldNoiseCluster = dbscan.getNoiseCluster();

		return new ClusteringResult<Gatherable<IOptimizationElement, Quantity<Length>>>(clusters, oldNoiseCluster);
	}
}
