/*
 * Runs every construction algorithm with an empty heuristic list, so the result is the constructed
 * first entity. A recording subclass keeps the ids of nodes named in filter reasons and the last
 * progress event. The builder places three resources on two working days and twelve nodes near
 * twelve city coordinates, with a thirteenth node open only on a day without working hours. The
 * shared check requires every node exactly once, routed or unassigned, and a recorded reason for
 * each unassigned node. Other tests add hard type constraints, far-off nodes or a tight distance
 * limit, and check where nodes end up or what the progress reports.
 */
package com.valtavo.jopt.revision.algorithm.greedy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valtavo.jopt.framework.body.Optimization;
import com.valtavo.jopt.framework.body.RunBehindLicenceCheck;
import com.valtavo.jopt.framework.body.scheme.DefaultOptimizationScheme;
import com.valtavo.jopt.framework.body.scheme.helper.AbstractConstructionOptimizationAlgorithmConfig.ConstructionOptimizationAlgorithm;
import com.valtavo.jopt.framework.body.scheme.helper.ConstructionOptimizationAlgorithmConfig;
import com.valtavo.jopt.framework.firstentitycreation.IEntityArranger;
import com.valtavo.jopt.framework.outcomewrapper.IOptimizationProgress;
import com.valtavo.jopt.framework.outcomewrapper.IOptimizationResult;
import com.valtavo.jopt.framework.stream.info.autofilter.NodeFilteringEvent;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.condition.type.TypeConstraint;
import com.valtavo.jopt.member.unit.condition.type.TypeQualification;
import com.valtavo.jopt.member.unit.hours.IOpeningHours;
import com.valtavo.jopt.member.unit.hours.IWorkingHours;
import com.valtavo.jopt.member.unit.hours.OpeningHours;
import com.valtavo.jopt.member.unit.hours.WorkingHours;
import com.valtavo.jopt.member.unit.node.INode;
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

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.EnumSource;

import tech.units.indriya.quantity.Quantities;
import tech.units.indriya.unit.Units;

/**
 * Each selectable construction algorithm (SMART_CONSTR_ALGO is also the default scheme's) builds
 * the first entity for twelve nodes and three resources, with no heuristic after it.
 */
class ConstructionAlgorithmsTest {

	/**
	 * Twelve latitude and longitude pairs. Resources take entries 0, 4 and 8, and nodes take entry
	 * i % 12.
	 */
	private static final double[][] CITIES = { { 50.775, 6.084 }, { 50.938, 6.960 }, { 51.228, 6.773 },
			{ 50.737, 7.098 }, { 51.514, 7.465 }, { 51.456, 7.012 }, { 51.481, 7.216 }, { 51.193, 6.441 },
			{ 51.339, 6.586 }, { 51.256, 7.150 }, { 50.802, 6.481 }, { 51.028, 6.988 } };

	/**
	 * A time on the given day of May 2020 in Berlin; days 6 and 7 are the working days in build.
	 */
	private static ZonedDateTime at(int day, int hour) {
		return ZonedDateTime.of(2020, 5, day, hour, 0, 0, 0, ZoneId.of("Europe/Berlin"));
	}

	/** Collects the filter reasons streamed while the optimization runs. */
	private static class RecordingOptimization extends Optimization {
		/**
		 * A synchronized set, so reasons added from a callback are safe to read from the test
		 * thread.
		 */
		final Set<String> reasonedIds = Collections.synchronizedSet(new HashSet<>());
		/**
		 * Volatile, so the test thread sees the last event written by the callback.
		 */
		volatile IOptimizationProgress lastProgress;

		@Override
		public void onNodeFiltering(NodeFilteringEvent event) {
			// Adds the node of every filter reason; a node named more than once is stored once.
			event.getFilterReasons().forEach(r -> reasonedIds.add(r.getNode().getId()));
		}

		@Override
		public void onProgress(IOptimizationProgress progress) {
			// Overwrites on each event, so only the last progress event is kept.
			lastProgress = progress;
		}
	}

	@ParameterizedTest
	@EnumSource(ConstructionOptimizationAlgorithm.class)
	void everyNodeIsPlacedOnceOrUnassignedWithAReason(ConstructionOptimizationAlgorithm algorithm) throws Exception {
		// Twelve nodes, all open on both working days.
		buildAndCheck(algorithm, 12);
	}

	/** A thirteenth node opens only on a day no resource works; the leftover handling must keep it once. */
	@ParameterizedTest
	@EnumSource(ConstructionOptimizationAlgorithm.class)
	void aNodeNoResourceCanServeIsNeitherLostNorDoubled(ConstructionOptimizationAlgorithm algorithm) throws Exception {
		buildAndCheck(algorithm, 13);
	}

	/** Only Res2 offers plumbing; the two nodes get their type constraint after addElement. */
	@Test
	void constraintsAddedAfterAddElementPutTheNodesOnTheQualifiedResource() throws Exception {
		// The build adds elements; the changes below go through the arranger's sets afterwards,
		// before the run.
		RecordingOptimization opti = build(ConstructionOptimizationAlgorithm.SMART_CONSTR_ALGO, 12);
		IEntityArranger arranger = opti.getOptimizationSetup().getEntityArranger();
		TypeQualification plumber = new TypeQualification();
		plumber.addType("plumbing");
		// Only Res2 gets the plumbing qualification.
		arranger.getResourcesSet().stream().filter(r -> r.getId().equals("Res2")).forEach(r -> r.addQualification(plumber));
		arranger.getNodesSet().stream().filter(n -> n.getId().matches("Node[01]")).forEach(n -> {
			TypeConstraint plumbing = new TypeConstraint();
			plumbing.addType("plumbing");
			// Hard, so Node0 and Node1 may not end up on a resource without plumbing.
			plumbing.setIsHard(true);
			((INode) n).addConstraint(plumbing);
		});

		IOptimizationResult result = RunBehindLicenceCheck.run(opti, 120);

		// An unassigned node would also pass the route check, so this excludes it first.
		assertTrue(result.getUnassignedNodes().isEmpty());
		// The set of resources of all routes holding Node0 or Node1 must be exactly Res2.
		assertEquals(Set.of("Res2"), result.getRoutes().stream()
				.filter(r -> r.getRouteOptimizableElements().stream().anyMatch(e -> e.getId().matches("Node[01]")))
				.map(r -> r.getCurrentVisitingResource().getId()).collect(Collectors.toSet()));
	}

	/** SimultaneousSavings asks its condition arrangement to assess the entity, also when nothing moved. */
	@Test
	void lastConstructionProgressReportsTheEntitysCost() throws Exception {
		RecordingOptimization opti = build(ConstructionOptimizationAlgorithm.SIMULTANEOUS_SPACE_SAVINGS_ALGO, 12);

		IOptimizationResult result = RunBehindLicenceCheck.run(opti, 120);

		// The cost in the last progress event must equal the result entity's cost to within 1e-9.
		assertEquals(result.getResultEntity().getJoinedCost(), opti.lastProgress.getJobCost(), 1e-9);
	}

	/**
	 * Two nodes about 100 km from a dense group get a route of their own: the pairs are farther apart
	 * than twice the spread (standard deviation resp. mean) of the nodes' distances from their centre.
	 * The smart construction checks distances only in clusters of at least 100 nodes.
	 */
	@ParameterizedTest
	@CsvSource({ "SMART_CONSTR_ALGO, 100", "CLUSTERED_SEQUENTIAL_SPACE_SAVINGS_WITH_REASSIGNMENT_ALGO, 12" })
	void twoFarNodesShareNoRouteWithTheNearOnes(ConstructionOptimizationAlgorithm algorithm, int nearCount) throws Exception {
		RecordingOptimization opti = optimization(algorithm);
		List<IWorkingHours> hours = new ArrayList<>();
		// Days 4, 5 and 6 of May, each from 8:00 to 18:00.
		for (int day = 4; day < 7; day++) {
			hours.add(new WorkingHours(at(day, 8), at(day, 18)));
		}
		opti.addElement(new CapacityResource("Res", 50.95, 6.95, Duration.ofHours(10),
				Quantities.getQuantity(1_200.0d, MetricPrefix.KILO(Units.METRE)), hours));
		for (int i = 0; i < nearCount + 2; i++) {
			List<IOpeningHours> opening = new ArrayList<>();
			for (int day = 4; day < 7; day++) {
				opening.add(new OpeningHours(at(day, 8), at(day, 18)));
			}
			boolean far = i >= nearCount;
			// Near nodes form a grid, for example i = 23 gives latitude 50.903 and longitude
			// 6.902. The two far nodes sit at 51.8 latitude, at 6.9 and 6.91.
			opti.addElement(new TimeWindowGeoNode((far ? "Far" : "Near") + i, far ? 51.8 : 50.9 + 0.001 * (i % 10),
					far ? 6.9 + 0.01 * (i - nearCount) : 6.9 + 0.001 * (i / 10), opening, Duration.ofMinutes(5), 1));
		}

		IOptimizationResult result = RunBehindLicenceCheck.run(opti, 120);

		// Exactly one route holds any far node, and that route holds both far nodes and nothing
		// else.
		assertEquals(List.of(Set.of("Far" + nearCount, "Far" + (nearCount + 1))), result.getRoutes().stream()
				.map(r -> r.getRouteOptimizableElements().stream().map(IOptimizationElement::getId).collect(Collectors.toSet()))
				.filter(ids -> ids.stream().anyMatch(id -> id.startsWith("Far"))).toList());
	}

	/**
	 * Two nodes on each side of the only resource; the 60 km limit keeps the sides in two savings
	 * routes, more than the entity's one route. The added order zigzags over 126 km, the savings
	 * order with the reassigned side takes 84 km.
	 */
	@Test
	void simultaneousSavingsWithMoreRoutesThanTheEntityStillSettlesItsRoutes() throws Exception {
		RecordingOptimization opti = optimization(ConstructionOptimizationAlgorithm.SIMULTANEOUS_SPACE_SAVINGS_ALGO);
		opti.addElement(new CapacityResource("Res", 51.0, 7.0, Duration.ofHours(10),
				Quantities.getQuantity(60.0d, MetricPrefix.KILO(Units.METRE)), List.of(new WorkingHours(at(6, 8), at(6, 18)))));
		double[] longitudes = { 7.15, 6.85, 7.3, 6.7 };
		for (int i = 0; i < longitudes.length; i++) {
			opti.addElement(new TimeWindowGeoNode("Node" + i, 51.0, longitudes[i],
					List.of(new OpeningHours(at(6, 8), at(6, 18))), Duration.ofMinutes(5), 1));
		}

		IOptimizationResult result = RunBehindLicenceCheck.run(opti, 120);

		// The first route's distance must be 84 km within 1 km.
		assertEquals(84_000, result.getRoutes().get(0).getJoinedDetailController().getCurDistance(), 1_000);
	}

	private static RecordingOptimization optimization(ConstructionOptimizationAlgorithm algorithm) {
		RecordingOptimization opti = new RecordingOptimization();
		opti.setOptimizationScheme(new DefaultOptimizationScheme(opti,
				Optional.of(ConstructionOptimizationAlgorithmConfig.of(algorithm)), Optional.of(new ArrayList<>())));
		return opti;
	}

	private static RecordingOptimization build(ConstructionOptimizationAlgorithm algorithm, int nodeCount) {
		RecordingOptimization opti = optimization(algorithm);
		for (int r = 0; r < 3; r++) {
			List<IWorkingHours> hours = new ArrayList<>();
			// Every resource works on May 6 and May 7.
			hours.add(new WorkingHours(at(6, 8), at(6, 18)));
			hours.add(new WorkingHours(at(7, 8), at(7, 18)));
			// r * 4 places the three resources at city entries 0, 4 and 8.
			opti.addElement(new CapacityResource("Res" + r, CITIES[r * 4][0], CITIES[r * 4][1], Duration.ofHours(10),
					Quantities.getQuantity(1_200.0d, MetricPrefix.KILO(Units.METRE)), hours));
		}
		List<String> nodeIds = IntStream.range(0, nodeCount).mapToObj(i -> "Node" + i).collect(Collectors.toList());
		for (int i = 0; i < nodeCount; i++) {
			List<IOpeningHours> opening = new ArrayList<>();
			// Nodes 0 to 11 open on both working days; any later node opens only on May 9, when no
			// resource works.
			if (i < 12) {
				opening.add(new OpeningHours(at(6, 8), at(6, 18)));
				opening.add(new OpeningHours(at(7, 8), at(7, 18)));
			} else {
				opening.add(new OpeningHours(at(9, 8), at(9, 18)));
			}
			// i % 12 puts Node12 near entry 0 again. The 0.01 offset keeps every node off the
			// exact resource coordinates.
			opti.addElement(new TimeWindowGeoNode(nodeIds.get(i), CITIES[i % 12][0] + 0.01, CITIES[i % 12][1] + 0.01,
					opening, Duration.ofMinutes(20), 1));
		}
		return opti;
	}

	private static void buildAndCheck(ConstructionOptimizationAlgorithm algorithm, int nodeCount) throws Exception {
		RecordingOptimization opti = build(algorithm, nodeCount);
		IOptimizationResult result = RunBehindLicenceCheck.run(opti, 120);

		// Collects routed and unassigned ids into one list, so a duplicate shows up as an extra
		// entry instead of being merged.
		List<String> routed = new ArrayList<>();
		for (ILogicEntityRoute route : result.getRoutes()) {
			route.getRouteOptimizableElements().forEach(e -> routed.add(e.getId()));
		}
		List<String> unassigned = result.getUnassignedNodes().stream().map(IOptimizationElement::getId)
				.collect(Collectors.toList());
		List<String> all = new ArrayList<>(routed);
		all.addAll(unassigned);
		Collections.sort(all);
		List<String> expected = IntStream.range(0, nodeCount).mapToObj(i -> "Node" + i).collect(Collectors.toList());
		// Both lists are sorted as strings, so Node10 comes before Node2 in each, and the
		// comparison still lines up.
		Collections.sort(expected);

		assertEquals(expected, all, algorithm + ": every node exactly once, on a route or unassigned");
		// Every unassigned node must have been named in at least one recorded filter reason.
		for (String id : unassigned) {
			assertTrue(opti.reasonedIds.contains(id), algorithm + ": " + id + " unassigned without a reason");
		}
	}
}
