/*
 * Clusters optimization elements over a range of metre radii with
 * OverlapPenalty.elementPenalizedDistance, starting from clusters the caller supplies, and exports
 * a result as KML under a chosen name. clusterMeterRange builds the radii with createMeterRadii,
 * wraps the elements and runs a MultiEpsClusterer, which stops early once no noise remains.
 * clusterDefault fixes the parameters. Export is separate, so a caller clusters first and then
 * passes the result in.
 */
package com.valtavo.jopt.util.cluster.scenarios;

import com.valtavo.jopt.io.exporting.kml.EntityKMLExporter;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.util.cluster.clustering.Cluster;
import com.valtavo.jopt.util.cluster.clustering.ClusteringResult;
import com.valtavo.jopt.util.cluster.clustering.MultiEpsClusterer;
import com.valtavo.jopt.util.cluster.gather.ClusterElement;
import com.valtavo.jopt.util.cluster.gather.Gatherable;
import com.valtavo.jopt.util.cluster.entity.ClusterEntityBuilder;
import com.valtavo.jopt.util.cluster.measure.ClusterMeasures;
import com.valtavo.jopt.util.cluster.measure.ClusterMetric;
import com.valtavo.jopt.util.cluster.measure.OverlapPenalty;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.measure.Quantity;
import javax.measure.quantity.Length;

import tech.units.indriya.quantity.Quantities;
import tech.units.indriya.unit.Units;

public class MeterRangeScenarios {

	/**
	 * By default a core point needs two neighbors within the radius, and radii start at 10 km and
	 * grow in 10 km steps.
	 */
	private static final int DEFAULT_MIN_POINTS = 2;
	private static final double DEFAULT_METER_MIN = 10000.0;
	private static final double DEFAULT_METER_STEP = 10000.0; // 10km
	private static final double DEFAULT_METER_MAX = 1000000.0;

	private MeterRangeScenarios() {
	}

	public static ClusteringResult<Gatherable<IOptimizationElement, Quantity<Length>>> clusterDefault(List<IOptimizationElement> elements, List<Cluster<Gatherable<IOptimizationElement, Quantity<Length>>>> startCluster) {
		return clusterMeterRange(elements, startCluster, DEFAULT_MIN_POINTS, DEFAULT_METER_MIN, DEFAULT_METER_MAX, DEFAULT_METER_STEP);
	}
	
	/**
	 * startCluster reaches GenericDBSCAN.cluster, which appends new clusters to that same list, so
	 * the caller's list grows.
	 */
	public static ClusteringResult<Gatherable<IOptimizationElement, Quantity<Length>>> clusterMeterRange(List<IOptimizationElement> elements, List<Cluster<Gatherable<IOptimizationElement, Quantity<Length>>>> startCluster, int minPoints, double meterMin, double meterMax, double meterStep) {
		// create range
		List<Quantity<Length>> radii = createMeterRadii(meterMin, meterMax, meterStep);

		// convert points
		List<Gatherable<IOptimizationElement, Quantity<Length>>> points = elements.stream()
																			.<Gatherable<IOptimizationElement, Quantity<Length>>>map(e -> new ClusterElement<>(e))
																			.collect(Collectors.toList());
		// clustering
		ClusterMetric<Gatherable<IOptimizationElement, Quantity<Length>>, Quantity<Length>> measurer =
				new ClusterMetric<>(OverlapPenalty.elementPenalizedDistance,
									ClusterMeasures.isDistanceNotGreater);
		
		MultiEpsClusterer<Gatherable<IOptimizationElement, Quantity<Length>>, Quantity<Length>> meterClusterer = new MultiEpsClusterer<>(minPoints, measurer, ClusterMeasures.distanceComparator, radii);
		
		return meterClusterer.run(points, startCluster);
	}

	private static List<Quantity<Length>> createMeterRadii(double meterMin, double meterMax, double meterStep) {
		List<Quantity<Length>> radii = new ArrayList<>();
		// initial `eps` values for iterations
		// create Quantities for radii
		int iterations = (int) ((meterMax - meterMin) / meterStep);
		// For the defaults, iterations = (1000000 - 10000) / 10000 = 99, giving radii of 10000,
		// 20000, ..., 990000 m, so meterMax itself is never used. If meterMax <= meterMin the list
		// is empty and the MultiEpsClusterer constructor throws InsufficientDataException.
		for (int i = 0; i < iterations; i++) {
			Quantity<Length> curR = Quantities.getQuantity(Double.valueOf(meterMin + i * meterStep), Units.METRE);
			radii.add(curR);
		}
		
		return radii;
	}
	
	public static void exportKml(ClusteringResult<Gatherable<IOptimizationElement, Quantity<Length>>> result) {
		// Uses the class name as the file name.
		exportKmlNamed(result, MeterRangeScenarios.class.getSimpleName());
	}

	public static void exportKmlNamed(ClusteringResult<Gatherable<IOptimizationElement, Quantity<Length>>> result,
			String filename) {
		Optional<IEntity> optEntity = ClusterEntityBuilder.buildEntityFromResult(result, Optional.empty());
		if(optEntity.isPresent()) {
			final EntityKMLExporter exporter = new EntityKMLExporter();
			// The title stays the class name whatever filename is given.
			exporter.setTitle(MeterRangeScenarios.class.getSimpleName() + "");
			
			//Export an entity from its data provider to a KMLStream or any Outputstream.		
			try {
				// Writes the given filename plus .kml into the working directory; if the file
				// cannot be opened, only a stack trace is printed.
				exporter.export(optEntity.get(), new FileOutputStream(
						new File("./" + filename + ".kml")));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
	}
}
