package com.valtavo.jopt.revision.algorithm.greedy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valtavo.jopt.framework.body.Optimization;
import com.valtavo.jopt.framework.body.RunBehindLicenceCheck;
import com.valtavo.jopt.framework.body.scheme.DefaultOptimizationScheme;
import com.valtavo.jopt.framework.body.scheme.helper.AbstractConstructionOptimizationAlgorithmConfig.ConstructionOptimizationAlgorithm;
import com.valtavo.jopt.framework.body.scheme.helper.ConstructionOptimizationAlgorithmConfig;
import com.valtavo.jopt.framework.outcomewrapper.IOptimizationResult;
import com.valtavo.jopt.framework.stream.info.autofilter.NodeFilteringEvent;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.hours.IOpeningHours;
import com.valtavo.jopt.member.unit.hours.IWorkingHours;
import com.valtavo.jopt.member.unit.hours.OpeningHours;
import com.valtavo.jopt.member.unit.hours.WorkingHours;
import com.valtavo.jopt.member.unit.node.geo.TimeWindowGeoNode;
import com.valtavo.jopt.member.unit.resource.CapacityResource;

import java.time.Duration;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.measure.MetricPrefix;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.EnumSource;

import tech.units.indriya.quantity.Quantities;
import tech.units.indriya.unit.Units;

/**
 * Each selectable construction algorithm (SMART_CONSTR_ALGO is also the default scheme's) builds
 * the first entity for twelve nodes and three resources, with no heuristic after it.
 */
class ConstructionAlgorithmsTest {

	private static final double[][] CITIES = { { 50.775, 6.084 }, { 50.938, 6.960 }, { 51.228, 6.773 },
			{ 50.737, 7.098 }, { 51.514, 7.465 }, { 51.456, 7.012 }, { 51.481, 7.216 }, { 51.193, 6.441 },
			{ 51.339, 6.586 }, { 51.256, 7.150 }, { 50.802, 6.481 }, { 51.028, 6.988 } };

	private static ZonedDateTime at(int day, int hour) {
		return ZonedDateTime.of(2020, 5, day, hour, 0, 0, 0, ZoneId.of("Europe/Berlin"));
	}

	/** Collects the filter reasons streamed while the optimization runs. */
	private static class RecordingOptimization extends Optimization {
		final Set<String> reasonedIds = Collections.synchronizedSet(new HashSet<>());

		@Override
		public void onNodeFiltering(NodeFilteringEvent event) {
			event.getFilterReasons().forEach(r -> reasonedIds.add(r.getNode().getId()));
		}
	}

	@ParameterizedTest
	@EnumSource(ConstructionOptimizationAlgorithm.class)
	void everyNodeIsPlacedOnceOrUnassignedWithAReason(ConstructionOptimizationAlgorithm algorithm) throws Exception {
		buildAndCheck(algorithm, 12);
	}

	/** A thirteenth node opens only on a day no resource works; the leftover handling must keep it once. */
	@ParameterizedTest
	@EnumSource(ConstructionOptimizationAlgorithm.class)
	void aNodeNoResourceCanServeIsNeitherLostNorDoubled(ConstructionOptimizationAlgorithm algorithm) throws Exception {
		buildAndCheck(algorithm, 13);
	}

	private static void buildAndCheck(ConstructionOptimizationAlgorithm algorithm, int nodeCount) throws Exception {
		RecordingOptimization opti = new RecordingOptimization();
		opti.setOptimizationScheme(new DefaultOptimizationScheme(opti,
				Optional.of(ConstructionOptimizationAlgorithmConfig.of(algorithm)), Optional.of(new ArrayList<>())));

		for (int r = 0; r < 3; r++) {
			List<IWorkingHours> hours = new ArrayList<>();
			hours.add(new WorkingHours(at(6, 8), at(6, 18)));
			hours.add(new WorkingHours(at(7, 8), at(7, 18)));
			opti.addElement(new CapacityResource("Res" + r, CITIES[r * 4][0], CITIES[r * 4][1], Duration.ofHours(10),
					Quantities.getQuantity(1_200.0d, MetricPrefix.KILO(Units.METRE)), hours));
		}
		List<String> nodeIds = IntStream.range(0, nodeCount).mapToObj(i -> "Node" + i).collect(Collectors.toList());
		for (int i = 0; i < nodeCount; i++) {
			List<IOpeningHours> opening = new ArrayList<>();
			if (i < 12) {
				opening.add(new OpeningHours(at(6, 8), at(6, 18)));
				opening.add(new OpeningHours(at(7, 8), at(7, 18)));
			} else {
				opening.add(new OpeningHours(at(9, 8), at(9, 18)));
			}
			opti.addElement(new TimeWindowGeoNode(nodeIds.get(i), CITIES[i % 12][0] + 0.01, CITIES[i % 12][1] + 0.01,
					opening, Duration.ofMinutes(20), 1));
		}

		IOptimizationResult result = RunBehindLicenceCheck.run(opti, 120);

		List<String> routed = new ArrayList<>();
		for (ILogicEntityRoute route : result.getRoutes()) {
			route.getRouteOptimizableElements().forEach(e -> routed.add(e.getId()));
		}
		List<String> unassigned = result.getUnassignedNodes().stream().map(IOptimizationElement::getId)
				.collect(Collectors.toList());
		List<String> all = new ArrayList<>(routed);
		all.addAll(unassigned);
		Collections.sort(all);
		List<String> expected = new ArrayList<>(nodeIds);
		Collections.sort(expected);

		assertEquals(expected, all, algorithm + ": every node exactly once, on a route or unassigned");
		for (String id : unassigned) {
			assertTrue(opti.reasonedIds.contains(id), algorithm + ": " + id + " unassigned without a reason");
		}
	}
}
