/*
 * Runs the meter-range clustering helpers on six nodes in two distant groups of three and checks
 * the grouping and the KML export. The first test reads the clusters and the noise cluster of the
 * default scenario. The second runs the incremental scenario, which writes a file into the working
 * directory, and deletes that file afterwards.
 */
package com.valtavo.jopt.util.cluster.scenarios;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.hours.OpeningHours;
import com.valtavo.jopt.member.unit.node.geo.TimeWindowGeoNode;
import com.valtavo.jopt.util.cluster.clustering.Cluster;
import com.valtavo.jopt.util.cluster.clustering.ClusteringResult;
import com.valtavo.jopt.util.cluster.gather.Gatherable;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.measure.Quantity;
import javax.measure.quantity.Length;

import org.junit.jupiter.api.Test;

class MeterRangeScenariosTest {

	/**
	 * Opening hours run from 08:00 to 18:00 on one fixed day.
	 */
	private static final ZonedDateTime DAY = ZonedDateTime.of(2030, 5, 6, 8, 0, 0, 0, ZoneId.of("Europe/Berlin"));

	private static IOptimizationElement node(String id, double lat, double lon) {
		return new TimeWindowGeoNode(id, lat, lon, new ArrayList<>(List.of(new OpeningHours(DAY, DAY.withHour(18)))),
				Duration.ofMinutes(20), 1);
	}

	/**
	 * Three nodes lie a few kilometres apart in each of two cities hundreds of kilometres apart,
	 * so two clusters and no noise are expected.
	 */
	private static final List<IOptimizationElement> ELEMENTS = List.of(
			node("Koeln1", 50.930, 6.950), node("Koeln2", 50.940, 6.960), node("Koeln3", 50.935, 6.970),
			node("Muenchen1", 48.130, 11.570), node("Muenchen2", 48.140, 11.580), node("Muenchen3", 48.135, 11.590));

	@Test
	void twoDistantGroupsBecomeTwoClusters() {
		List<IOptimizationElement> elements = ELEMENTS;

		ClusteringResult<Gatherable<IOptimizationElement, Quantity<Length>>> result = MeterRangeScenarios
				.clusterDefault(elements, new ArrayList<>());

		assertEquals(2, result.getClusters().size());
		assertTrue(result.getNoiseCluster().getPoints().isEmpty());
		// Ids are cut to their first four characters, so each cluster maps to a set holding one
		// city prefix. Comparing sets of sets ignores cluster order.
		Set<Set<String>> groups = result.getClusters().stream()
				.map(Cluster::getPoints)
				.map(points -> points.stream().map(p -> p.getElement().getId().substring(0, 4)).collect(Collectors.toSet()))
				.collect(Collectors.toSet());
		assertEquals(Set.of(Set.of("Koel"), Set.of("Muen")), groups);
	}
	@Test
	void incrementalMeterScenarioClustersAndExportsKml() throws Exception {
		// The incremental scenario writes this file name relative to the working directory, and
		// the test reads it back from there.
		Path kml = Path.of("IncrementalMeterScenarios.kml");
		try {
			IncrementalMeterScenarios.cluster(ELEMENTS);

			String text = Files.readString(kml);
			assertTrue(text.contains("Koeln1") && text.contains("Muenchen1"), text);
		} finally {
			// Deleted in finally so that a failed assertion still leaves no file behind.
			Files.deleteIfExists(kml);
		}
	}
}
