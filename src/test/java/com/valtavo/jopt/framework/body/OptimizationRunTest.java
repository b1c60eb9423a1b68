/*
 * Checks a full run of the example optimization and how it reacts to changed input: where nodes
 * end up, what is refused, reported, stopped or paused, and what survives a state export. Each
 * test builds a fresh optimization from OptimizationExample. It then changes elements, properties
 * or the scheme, subscribes to the event streams it needs and waits on the future from startRun
 * with a timeout. Events are gathered in copy-on-write lists, so values added by whichever thread
 * publishes them can be read by the test afterwards.
 */
package com.valtavo.jopt.framework.body;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valtavo.jopt.framework.body.example.OptimizationExample;
import com.valtavo.jopt.framework.body.scheme.SingleAssessmentScheme;
import com.valtavo.jopt.framework.codedefinition.ErrorCode;
import com.valtavo.jopt.framework.codedefinition.IErrorEvent;
import com.valtavo.jopt.framework.codedefinition.IStatusEvent;
import com.valtavo.jopt.framework.codedefinition.IWarningEvent;
import com.valtavo.jopt.framework.exception.caught.InvalidLicenceException;
import com.valtavo.jopt.framework.outcomewrapper.IOptimizationProgress;
import com.valtavo.jopt.framework.outcomewrapper.IOptimizationResult;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.condition.type.TypeConstraint;
import com.valtavo.jopt.member.unit.hours.IDutyHours;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.pnd.capacity.simple.SimpleLoadCapacity;
import com.valtavo.jopt.member.unit.pnd.depot.node.simple.SimpleNodeDepot;
import com.valtavo.jopt.member.unit.pnd.depot.resource.simple.SimpleResourceDepot;
import com.valtavo.jopt.member.unit.pnd.load.simple.SimpleLoad;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.member.unit.hours.OpeningHours;
import com.valtavo.jopt.member.unit.node.geo.TimeWindowGeoNode;
import com.valtavo.jopt.member.unit.hours.OpeningHours;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.pnd.capacity.simple.SimpleLoadCapacity;
import com.valtavo.jopt.member.unit.pnd.depot.node.simple.SimpleNodeDepot;
import com.valtavo.jopt.member.unit.pnd.depot.resource.simple.SimpleResourceDepot;
import com.valtavo.jopt.member.unit.pnd.load.simple.SimpleLoad;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.member.unit.hours.OpeningHours;
import com.valtavo.jopt.member.unit.node.geo.TimeWindowGeoNode;
import com.valtavo.jopt.io.BZip2JsonOptimizationIO;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.time.Duration;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * Runs the example input from behind the licence check (Optimization.startRun).
 */
class OptimizationRunTest {

	/**
	 * Ids of the nodes the example optimization is expected to route. Results are compared to this
	 * set, so order and duplicates are not checked.
	 */
	private static final Set<String> NODES = Set.of("Ehrenfeld", "Deutz", "Suelz", "Nippes", "Lindenthal", "Kalk");

	/**
	 * Collects the ids of the optimizable elements of every route into one set. An id placed in
	 * two routes counts once, and unassigned nodes are not included.
	 */
	private static Set<String> routedNodeIds(IOptimizationResult result) {
		return result.getRoutes().stream()
				.flatMap(r -> r.getRouteOptimizableElements().stream())
				.map(IOptimizationElement::getId)
				.collect(Collectors.toSet());
	}

	@Test
	void runPlacesAllSixNodesInRoutesWhileProgressArrives() throws Exception {
		Optimization opti = OptimizationExample.createOptimization();
		List<IOptimizationProgress> progress = new CopyOnWriteArrayList<>();
		opti.getOptimizationEvents().progress.subscribe(progress::add);

		// get throws if the run does not finish within five minutes, so a hanging run fails the
		// test instead of blocking it.
		IOptimizationResult result = opti.startRun().get(5, TimeUnit.MINUTES);

		assertEquals(NODES, routedNodeIds(result));
		assertTrue(result.getUnassignedNodes().isEmpty());
		assertFalse(progress.isEmpty());
	}

	@Test
	void aNodeNoResourceQualifiesForIsUnassignedAndStillAmongAllElements() throws Exception {
		Optimization opti = OptimizationExample.createOptimization();
		TypeConstraint plumbing = new TypeConstraint();
		plumbing.addType("plumbing");
		// A hard type constraint that no resource of the example meets leaves Kalk unassigned. The
		// test expects Kalk to be the only unassigned node, while getAllElements still lists it.
		plumbing.setIsHard(true);
		((INode) opti.getOptimizationSetup().getEntityArranger().getNodesSet().stream()
				.filter(n -> n.getId().equals("Kalk")).findFirst().orElseThrow()).addConstraint(plumbing);

		IOptimizationResult result = opti.startRun().get(5, TimeUnit.MINUTES);

		assertEquals(List.of("Kalk"), result.getUnassignedNodes().stream().map(IOptimizationElement::getId).toList());
		assertTrue(opti.getAllElements().stream().anyMatch(e -> e.getId().equals("Kalk")));
	}

	@Test
	void autoFilterUnassignsANodeOpenOnlyOnADayNobodyWorks() throws Exception {
		Optimization opti = OptimizationExample.createOptimization();
		Properties props = new Properties();
		// Autofilter is switched on through a Properties element. The added node is open only from
		// 08:00 to 17:00 Berlin time on one day, on which the test expects no resource to work. It
		// must therefore end up unassigned while the six example nodes are still routed.
		props.setProperty("JOpt.AutoFilter", "true");
		opti.addElement(props);
		ZonedDateTime day3 = ZonedDateTime.of(2030, 5, 9, 8, 0, 0, 0, ZoneId.of("Europe/Berlin"));
		opti.addElement(new TimeWindowGeoNode("Porz", 50.88, 7.06,
				new ArrayList<>(List.of(new OpeningHours(day3, day3.withHour(17)))), Duration.ofMinutes(30), 1));

		IOptimizationResult result = opti.startRun().get(5, TimeUnit.MINUTES);

		assertEquals(List.of("Porz"), result.getUnassignedNodes().stream().map(IOptimizationElement::getId).toList());
		assertEquals(NODES, routedNodeIds(result));
	}

	@Test
	void autoFilterScheduleGivenInFractionsRunsAtThosePercentages() throws Exception {
		Optimization opti = OptimizationExample.createOptimization();
		// The schedule is given as fractions, and the status event reports them as percentages, so
		// 0.05 and 0.2 appear as 5.0 and 20.0. The description, leading space included, is
		// compared exactly.
		opti.setAutoFilterExecutionSchedule(List.of(0.05, 0.2));
		List<IStatusEvent> status = new CopyOnWriteArrayList<>();
		opti.getOptimizationEvents().status.subscribe(status::add);

		opti.startRun().get(5, TimeUnit.MINUTES);

		assertTrue(status.stream().anyMatch(s -> s.getDescription().equals(" User schedule: [5.0, 20.0]")), status::toString);
	}

	@Test
	void depotLoadsMeetTheResourcesCapacities() throws Exception {
		Optimization opti = OptimizationExample.createOptimization();
		// Every resource gets a depot with a Fish load capacity and every node a depot with a Fish
		// load, so capacity is assessed on each route. The run must route all six nodes with no
		// capacity violation summed over the routes.
		opti.getOptimizationSetup().getEntityArranger().getResourcesSet().forEach(r -> {
			SimpleResourceDepot depot = new SimpleResourceDepot("Van" + r.getId(), 100);
			depot.add(new SimpleLoadCapacity("Fish", 100, 50));
			((IResource) r).setResourceDepot(depot);
		});
		opti.getOptimizationSetup().getEntityArranger().getNodesSet().forEach(n -> {
			SimpleNodeDepot depot = new SimpleNodeDepot("Shop" + n.getId());
			depot.add(new SimpleLoad("Fish", 1, true, false));
			((INode) n).setNodeDepot(depot);
		});

		IOptimizationResult result = opti.startRun().get(5, TimeUnit.MINUTES);

		assertEquals(NODES, routedNodeIds(result));
		assertEquals(0, result.getRoutes().stream()
				.mapToInt(r -> r.getRouteCostAndViolationController().getNumViolationsRouteCapacity()).sum());
	}

	@Test
	void firstEntityWithFarMoreVisitTimeThanWorkingTimeIsRefusedBeforeTheRun() {
		Optimization opti = OptimizationExample.createOptimization();
		// 36 working hours against ten visits of eight hours.
		ZonedDateTime day1 = ZonedDateTime.of(2030, 5, 6, 8, 0, 0, 0, ZoneId.of("Europe/Berlin"));
		for (int i = 0; i < 10; i++) {
			opti.addElement(new TimeWindowGeoNode("Long" + i, 50.93, 6.95, new ArrayList<>(List.of(
					new OpeningHours(day1, day1.withHour(17)), new OpeningHours(day1.plusDays(1), day1.plusDays(1).withHour(17)))),
					Duration.ofHours(8), 1));
		}
		List<IErrorEvent> errors = new CopyOnWriteArrayList<>();
		opti.getOptimizationEvents().error.subscribe(errors::add);

		// The refusal comes through the future: get throws an ExecutionException whose cause
		// mentions plausibility, and an error event with the not-enough-working-time code is
		// published.
		ExecutionException ex = assertThrows(ExecutionException.class, () -> opti.startRun().get(1, TimeUnit.MINUTES));

		assertTrue(ex.getCause().getMessage().contains("plausibility"), ex.getCause()::getMessage);
		assertTrue(errors.stream().anyMatch(e -> e.getCode() == ErrorCode.ENTITY_CORRUPT_NOTENOUGHTWORKINGTIME));
	}

	@Test
	void stoppedLongRunStillCompletesWithResult() throws Exception {
		Optimization opti = OptimizationExample.createOptimization();
		Properties longRun = new Properties();
		// Both counts are set far beyond what the test waits for, so the run would not end by
		// itself. The latch opens on the first progress event of stage 3, and stopping after that
		// must still complete the future with a result.
		longRun.setProperty("JOpt.Algorithm.PreOptimization.SA.NumIterations", "100000000");
		longRun.setProperty("JOptExitCondition.JOptGenerationCount", "100000000");
		opti.addElement(longRun);
		CountDownLatch heuristicRunning = new CountDownLatch(1);
		opti.getOptimizationEvents().progress.filter(p -> p.getOptimizationStage() == 3)
				.subscribe(p -> heuristicRunning.countDown());

		CompletableFuture<IOptimizationResult> future = opti.startRun();
		assertTrue(heuristicRunning.await(2, TimeUnit.MINUTES));
		opti.stopOptimization();
		IOptimizationResult result = future.get(1, TimeUnit.MINUTES);

		// The stopped result keeps four job routes, and every example node is either routed or
		// listed as unassigned.
		assertEquals(4, result.getJobRouteCount());
		Set<String> seen = routedNodeIds(result);
		result.getUnassignedNodes().forEach(n -> seen.add(n.getId()));
		assertEquals(NODES, seen);
	}

	@Test
	void pausedRunStreamsTheRequestedResult() throws Exception {
		Optimization opti = OptimizationExample.createOptimization();
		Properties longRun = new Properties();
		longRun.setProperty("JOpt.Algorithm.PreOptimization.SA.NumIterations", "100000000");
		opti.addElement(longRun);
		CountDownLatch heuristicRunning = new CountDownLatch(1);
		opti.getOptimizationEvents().progress.filter(p -> p.getOptimizationStage() == 3)
				.subscribe(p -> heuristicRunning.countDown());
		List<IOptimizationResult> requested = new CopyOnWriteArrayList<>();
		opti.getOptimizationEvents().requestedresult.subscribe(requested::add);

		CompletableFuture<IOptimizationResult> future = opti.startRun();
		assertTrue(heuristicRunning.await(2, TimeUnit.MINUTES));
		// requestResult is called half a second after pause. The list is checked right after
		// requestResult returns, with no further wait, so exactly one requested result holding all
		// six nodes must already have arrived by then.
		opti.pause();
		Thread.sleep(500);
		opti.requestResult();

		assertEquals(1, requested.size());
		assertEquals(NODES, routedNodeIds(requested.get(0)));
		// Stopping and then waiting on the future ends the long run before the test returns.
		opti.stopOptimization();
		future.get(1, TimeUnit.MINUTES);
	}

	/**
	 * nullValues makes the first row set no licence, whose refusal names jopt-free.json. The
	 * second row sets a signed-scheme licence with an unknown key id, which is refused as
	 * UNKNOWN_KEY.
	 */
	@ParameterizedTest
	@CsvSource(value = {
			"NULL, jopt-free.json",
			"'{\"scheme\":\"jopt-ed25519-v1\",\"keyId\":\"prod-1\"}', UNKNOWN_KEY" }, nullValues = "NULL")
	void runIsRefusedWithTheCauseAndReported(String licence, String cause) {
		Optimization opti = OptimizationExample.createOptimization();
		if (licence != null) {
			opti.setLicenseJSON(licence);
		}
		List<IStatusEvent> status = new CopyOnWriteArrayList<>();
		opti.getOptimizationEvents().status.subscribe(status::add);

		InvalidLicenceException ex = assertThrows(InvalidLicenceException.class,
				() -> opti.startRunSync(1, TimeUnit.MINUTES));

		// A refused run throws from startRunSync and publishes the same message as a status event.
		// It also leaves the stage at 0 and the result future unfinished.
		assertTrue(ex.getMessage().contains(cause), ex.getMessage());
		assertTrue(status.stream().anyMatch(s -> ex.getMessage().equals(s.getDescription())));
		assertEquals(0, opti.getOptimizationStage());
		assertFalse(opti.getOptimizationEvents().resultFuture().isDone());
	}
	@Test
	void subNodesOfAnAddedNodeSurviveTheStateExportBeforeTheRun() throws Exception {
		Optimization opti = OptimizationExample.createOptimization();
		ZonedDateTime day = ZonedDateTime.of(2030, 5, 6, 8, 0, 0, 0, ZoneId.of("Europe/Berlin"));
		INode node = new TimeWindowGeoNode("Bickendorf", 50.95, 6.95, new ArrayList<>(List.of(new OpeningHours(day, day.withHour(17)))),
				Duration.ofMinutes(10), 1);
		// The node gets one subsequent and one prior sub-node before it is added. The state is
		// exported before any run, so the node is read back among the unassigned elements.
		node.addSubsequentSubNodes(new ArrayList<>(List.of(new TimeWindowGeoNode("After", 50.95, 6.95,
				new ArrayList<>(List.of(new OpeningHours(day, day.withHour(17)))), Duration.ofMinutes(10), 1))));
		node.addPriorSubNodes(new ArrayList<>(List.of(new TimeWindowGeoNode("Before", 50.95, 6.95,
				new ArrayList<>(List.of(new OpeningHours(day, day.withHour(17)))), Duration.ofMinutes(10), 1))));
		opti.addElement(node);
		ByteArrayOutputStream out = new ByteArrayOutputStream();

		opti.requestExportState(out, "state.json.bz2");
		Optimization back = new Optimization();
		// The exported bytes are read with BZip2JsonOptimizationIO into a new optimization. The
		// sub-nodes must come back under the same parent, with the same ids.
		new BZip2JsonOptimizationIO().read(new ByteArrayInputStream(out.toByteArray()), back);

		INode read = (INode) back.getUnassignedElement("Bickendorf").orElseThrow();
		assertEquals(List.of("After"), read.getSubsequentSubNodes().stream().map(IOptimizationElement::getId).toList());
		assertEquals(List.of("Before"), read.getPriorSubNodes().stream().map(IOptimizationElement::getId).toList());
	}

	@Test
	void sharedWorkingHoursWarningNamesOnlyTheSharedHours() throws Exception {
		Optimization opti = OptimizationExample.createOptimization();
		// The example must hold at least two resources, and the first must have at least two duty
		// hours. Only the second entry of the first resource becomes shared.
		List<IOptimizationElement> res = opti.getAllElements().stream().filter(IResource.class::isInstance).toList();
		// the second resource works its second day in the first one's working hours object
		IDutyHours shared = res.get(0).getDutyHours().get(1);
		res.get(1).setDutyHours(new ArrayList<>(List.of(res.get(1).getDutyHours().get(0), shared)));
		List<IWarningEvent> warnings = new CopyOnWriteArrayList<>();
		opti.getOptimizationEvents().warning.subscribe(warnings::add);
		opti.setOptimizationScheme(new SingleAssessmentScheme(opti));

		opti.startRun().get(2, TimeUnit.MINUTES);

		// The warning description must equal the string form of a list holding only the shared
		// hours, so the second resource's own first entry must not be named.
		assertTrue(warnings.stream().anyMatch(w -> w.getDescription().equals(List.of(shared).toString())), warnings::toString);
	}

	@Test
	void firstEntityWarningNamesTheDuplicateSubsequentNodes() throws Exception {
		Optimization opti = OptimizationExample.createOptimization();
		ZonedDateTime day = ZonedDateTime.of(2030, 5, 6, 8, 0, 0, 0, ZoneId.of("Europe/Berlin"));
		// Both nodes get a subsequent sub-node with the same id, Follow-up. The warning is matched
		// on its exact description, so the wording must match the expected text character for
		// character.
		for (String id : List.of("Bickendorf", "Raderberg")) {
			INode node = new TimeWindowGeoNode(id, 50.95, 6.95, new ArrayList<>(List.of(new OpeningHours(day, day.withHour(17)))),
					Duration.ofMinutes(10), 1);
			node.addSubsequentSubNodes(new ArrayList<>(List.of(new TimeWindowGeoNode("Follow-up", 50.95, 6.95,
					new ArrayList<>(List.of(new OpeningHours(day, day.withHour(17)))), Duration.ofMinutes(10), 1))));
			opti.addElement(node);
		}
		List<IWarningEvent> warnings = new CopyOnWriteArrayList<>();
		opti.getOptimizationEvents().warning.subscribe(warnings::add);
		opti.setOptimizationScheme(new SingleAssessmentScheme(opti));

		opti.startRun().get(2, TimeUnit.MINUTES);

		assertTrue(warnings.stream().anyMatch(w -> w.getDescription().equals("Duplicate subseqeunt nodes: Follow-up")), warnings::toString);
	}
}
