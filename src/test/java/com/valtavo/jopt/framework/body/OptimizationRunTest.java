package com.valtavo.jopt.framework.body;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valtavo.jopt.framework.body.example.OptimizationExample;
import com.valtavo.jopt.framework.codedefinition.IStatusEvent;
import com.valtavo.jopt.framework.exception.caught.InvalidLicenceException;
import com.valtavo.jopt.framework.outcomewrapper.IOptimizationProgress;
import com.valtavo.jopt.framework.outcomewrapper.IOptimizationResult;
import com.valtavo.jopt.member.unit.IOptimizationElement;

import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * Runs the example input from behind the licence check (Optimization.startRun).
 */
class OptimizationRunTest {

	private static final Set<String> NODES = Set.of("Ehrenfeld", "Deutz", "Suelz", "Nippes", "Lindenthal", "Kalk");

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

		IOptimizationResult result = opti.startRun().get(5, TimeUnit.MINUTES);

		assertEquals(NODES, routedNodeIds(result));
		assertTrue(result.getUnassignedNodes().isEmpty());
		assertFalse(progress.isEmpty());
	}

	@Test
	void stoppedLongRunStillCompletesWithResult() throws Exception {
		Optimization opti = OptimizationExample.createOptimization();
		Properties longRun = new Properties();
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

		assertEquals(4, result.getJobRouteCount());
		Set<String> seen = routedNodeIds(result);
		result.getUnassignedNodes().forEach(n -> seen.add(n.getId()));
		assertEquals(NODES, seen);
	}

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

		assertTrue(ex.getMessage().contains(cause), ex.getMessage());
		assertTrue(status.stream().anyMatch(s -> ex.getMessage().equals(s.getDescription())));
		assertEquals(0, opti.getOptimizationStage());
		assertFalse(opti.getOptimizationEvents().resultFuture().isDone());
	}
}
