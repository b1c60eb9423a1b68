/*
 * Clusters optimization elements by ClusterMeasures.elementDutyHoursOverlapMeasure, a Long-valued
 * measure, over a series of growing radii, and can export a result as KML. cluster wraps the
 * elements and builds the metric with isLongNotGreater. It then hands the radii from createRadii
 * to a MultiEpsClusterer, which reclusters the remaining noise at each radius in order.
 */
package com.valtavo.jopt.util.cluster.scenarios;

import com.valtavo.jopt.io.exporting.kml.EntityKMLExporter;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.util.cluster.clustering.ClusteringResult;
import com.valtavo.jopt.util.cluster.clustering.MultiEpsClusterer;
import com.valtavo.jopt.util.cluster.gather.ClusterElement;
import com.valtavo.jopt.util.cluster.gather.Gatherable;
import com.valtavo.jopt.util.cluster.entity.ClusterEntityBuilder;
import com.valtavo.jopt.util.cluster.measure.ClusterMeasures;
import com.valtavo.jopt.util.cluster.measure.ClusterMetric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.measure.Quantity;
import javax.measure.quantity.Length;

public class LongRangeScenarios {

	/**
	 * One neighbor within the radius is enough for a point to start or join a cluster.
	 */
	private static final int MIN_POINTS = 1;
	/**
	 * Radii start at START, grow by STEP and stay below END.
	 */
	private static final Long STEP = 10L;
	private static final Long START = 2L;
	private static final Long END = 1000L;

	private LongRangeScenarios() {
	}

	public static ClusteringResult<Gatherable<IOptimizationElement, Long>> cluster(List<IOptimizationElement> elements) {

		// create range
		List<Long> radii = createRadii();

		// convert points
		List<Gatherable<IOptimizationElement, Long>> points = elements.stream()
																	  .<Gatherable<IOptimizationElement, Long>>map(e -> new ClusterElement<>(e))
																	  .collect(Collectors.toList());
		
		ClusterMetric<Gatherable<IOptimizationElement, Long>, Long> measurer =
									new ClusterMetric<>(ClusterMeasures.elementDutyHoursOverlapMeasure, 
									ClusterMeasures.isLongNotGreater);
		
		MultiEpsClusterer<Gatherable<IOptimizationElement, Long>, Long> dutyClusterer = new MultiEpsClusterer<>(MIN_POINTS, measurer, ClusterMeasures.longComparator, radii);

		// No starting clusters are given, so the first radius treats every element as noise.
		return dutyClusterer.run(points, new ArrayList<>());
	}

	private static List<Long> createRadii() {
		List<Long> radii = new ArrayList<>();
		// initial `eps` values for iterations
		int iterations = (int) ((END - START) / STEP);
		// iterations = (1000 - 2) / 10 = 99 by long division, so the radii are 2, 12, ..., 982.
		for (int i = 0; i < iterations; i++) {
			Long curR = START + i * STEP;
			radii.add(curR);
		}
		return radii;
	}
	
	/**
	 * Writes LongRangeScenarios.kml into the working directory when the builder yields an entity;
	 * if the file cannot be opened, only a stack trace is printed.
	 */
	public static void exportKml(ClusteringResult<Gatherable<IOptimizationElement, Quantity<Length>>> result) {

		Optional<IEntity> optEntity = ClusterEntityBuilder.buildEntityFromResult(result, Optional.empty());
		if (optEntity.isPresent()) {
			final EntityKMLExporter exporter = new EntityKMLExporter();
			exporter.setTitle(LongRangeScenarios.class.getSimpleName() + "");

			// Export an entity from its data provider to a KMLStream or any Outputstream.
			try {
				exporter.export(optEntity.get(), new FileOutputStream(
						new File("./" + LongRangeScenarios.class.getSimpleName() + ".kml")));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
	}
	
}
