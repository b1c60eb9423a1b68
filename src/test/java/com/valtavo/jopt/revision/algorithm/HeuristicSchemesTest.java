/*
 * Builds small problems in memory and runs each heuristic scheme to a result behind the licence
 * check. The shared builder places two resources and eight nodes and lets the test's factory pick
 * the scheme, which may add properties or listeners first. It then creates, assesses and installs
 * the first entity, records its cost, runs, and checks that every node ends exactly once on a
 * route or unassigned. Progress events collect in a list, so tests can tell which algorithm
 * reported. The last two tests call a mutator and a route operator directly on a hand-built
 * entity, without running the optimization.
 */
package com.valtavo.jopt.revision.algorithm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.body.Optimization;
import com.valtavo.jopt.framework.body.RunBehindLicenceCheck;
import com.valtavo.jopt.framework.body.scheme.ConfigurableAlgorithmScheme;
import com.valtavo.jopt.framework.body.scheme.DefaultOptimizationScheme;
import com.valtavo.jopt.framework.body.scheme.IOptimizationScheme;
import com.valtavo.jopt.framework.body.scheme.OperatorTuningScheme;
import com.valtavo.jopt.framework.body.scheme.WeightsBalancingScheme;
import com.valtavo.jopt.framework.body.scheme.helper.AbstractHeuristicOptimizationAlgorithmConfig.OptimizationAlgorithmConfig;
import com.valtavo.jopt.framework.body.scheme.helper.HeuristicOptimizationAlgorithmConfig;
import com.valtavo.jopt.framework.outcomewrapper.IOptimizationProgress;
import com.valtavo.jopt.framework.outcomewrapper.IOptimizationResult;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.hours.OpeningHours;
import com.valtavo.jopt.member.unit.hours.WorkingHours;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm.OptimizationAlgorithmStart;
import com.valtavo.jopt.revision.algorithm.heuristic.genetic.GeneticEvolution;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.b.TuningProps;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.BalancerObjective;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.BalancerPresets;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.BucketWithDesiredContribution;
import com.valtavo.jopt.revision.operator.IOperator;
import com.valtavo.jopt.revision.operator.cluster.ClusterSingle2OptOperator;
import com.valtavo.jopt.revision.operator.move2.InsertionOperator;
import com.valtavo.jopt.revision.operator.mutator.RouteTerminationMutator;
import com.valtavo.jopt.revision.operator.pillar.PillarHybridInsertionOperator;
import com.valtavo.jopt.member.unit.node.geo.PillarTimeWindowGeoNode;
import com.valtavo.jopt.member.unit.node.geo.TimeWindowGeoNode;
import com.valtavo.jopt.member.unit.resource.CapacityResource;

import java.time.Duration;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import java.util.random.RandomGenerator;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.measure.MetricPrefix;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import tech.units.indriya.quantity.Quantities;
import tech.units.indriya.unit.Units;

/**
 * Runs the heuristics from behind the licence check on a first entity whose two routes cross: the
 * nodes alternate between a western and an eastern group, so the linear first entity sends every
 * route back and forth between both.
 */
class HeuristicSchemesTest {

	/**
	 * A fixed day start at 08:00 Berlin time; working and opening hours run from here to 18:00 on
	 * the same day.
	 */
	private static final ZonedDateTime DAY = ZonedDateTime.of(2030, 5, 6, 8, 0, 0, 0, ZoneId.of("Europe/Berlin"));
	/**
	 * The ids N0 to N7 that the builder creates; each run must account for exactly these.
	 */
	private static final Set<String> NODES = IntStream.range(0, 8).mapToObj(i -> "N" + i).collect(Collectors.toSet());

	/**
	 * A thread-safe list, so events appended during a run do not disturb the stream checks made
	 * over it.
	 */
	private final List<IOptimizationProgress> progress = new CopyOnWriteArrayList<>();
	/**
	 * Kept as a field so tests can inspect the scheme, algorithms and properties after the run has
	 * finished.
	 */
	private Optimization opti;
	/**
	 * The joined cost of the first entity, taken before the run; the annealing test compares its
	 * result against it.
	 */
	private double firstEntityCost;

	private IOptimizationResult runOnCrossedEntity(Function<Optimization, IOptimizationScheme> schemeFactory) throws Exception {
		opti = new Optimization();
		Properties props = new Properties();
		// The base settings for every run. Factories below add further Properties elements after
		// these to change single values for their test.
		props.setProperty("JOpt.Algorithm.PreOptimization.SA.NumIterations", "1000");
		props.setProperty("JOptExitCondition.JOptGenerationCount", "100");
		props.setProperty("JOpt.JOptPopulationSize", "12");
		opti.addElement(props);
		for (int r = 0; r < 2; r++) {
			// Both resources sit at 50.94 latitude, 0.01 degrees apart in longitude, each with a
			// 10-hour limit, 500 km and one working day.
			opti.addElement(new CapacityResource("R" + r, 50.94, 6.96 + 0.01 * r, Duration.ofHours(10),
					Quantities.getQuantity(500, MetricPrefix.KILO(Units.METRE)),
					new ArrayList<>(List.of(new WorkingHours(DAY, DAY.withHour(18))))));
		}
		for (int i = 0; i < 8; i++) {
			// Even nodes go west and odd nodes go east. For example, N0 is at 6.70, N1 at 7.21, N2
			// at 6.72 and N3 at 7.23, with latitude rising 0.01 per node.
			double lon = i % 2 == 0 ? 6.70 + 0.01 * i : 7.20 + 0.01 * i;
			opti.addElement(new TimeWindowGeoNode("N" + i, 50.90 + 0.01 * i, lon,
					new ArrayList<>(List.of(new OpeningHours(DAY, DAY.withHour(18)))), Duration.ofMinutes(15), 1));
		}
		// Subscribed before the factory runs, so listeners that a factory adds are called after
		// this one.
		opti.getOptimizationEvents().progress.subscribe(progress::add);

		IOptimizationScheme scheme = schemeFactory.apply(opti);
		opti.setOptimizationScheme(scheme);
		IEntityCostAssessor ca = scheme.getCostAssessor();
		// The first entity comes from the setup's entity arranger, not from the run, so its cost
		// can be read before any heuristic touches it.
		IEntity first = opti.getOptimizationSetup().getEntityArranger().createEntity(opti.getPropertyProvider(), ca,
				opti.getUnassignNodeManager(), opti);
		// The entity has to be assessed before getJoinedCost gives a meaningful cost.
		ca.assess(first, true);
		firstEntityCost = first.getJoinedCost();
		// Installing the assessed entity makes the run start from it, so firstEntityCost is the
		// baseline of the heuristics.
		opti.setInitialEntity(first);

		IOptimizationResult result = RunBehindLicenceCheck.run(opti, 300);

		List<String> seen = new ArrayList<>();
		result.getRoutes().forEach(r -> r.getRouteOptimizableElements().forEach(e -> seen.add(e.getId())));
		result.getUnassignedNodes().stream().map(IOptimizationElement::getId).forEach(seen::add);
		// With the size equal to the eight distinct ids and the set equal, no node is missing or
		// doubled.
		assertEquals(NODES.size(), seen.size());
		assertEquals(NODES, Set.copyOf(seen));
		return result;
	}

	private boolean progressFrom(String title) {
		// True if any collected progress event names this caller id.
		return progress.stream().anyMatch(p -> title.equals(p.getCallerId()));
	}

	@Test
	void simulatedAnnealingLowersTheCostOfCrossedRoutes() throws Exception {
		IOptimizationResult result = runOnCrossedEntity(o -> new DefaultOptimizationScheme(o, Optional.empty(),
				Optional.of(List.of(HeuristicOptimizationAlgorithmConfig.of(OptimizationAlgorithmConfig.SIMULATED_ANNEALING_ALGO,
						Optional.of(3000))))));

		// Strictly below: an unchanged cost fails, and the message shows both values.
		assertTrue(result.getResultEntity().getJoinedCost() < firstEntityCost,
				result.getResultEntity().getJoinedCost() + " not below " + firstEntityCost);
		assertTrue(progressFrom("SimulatedAnnealing"));
	}

	/** Fewer than 100 iterations give a sync interval below one step. */
	@Test
	void parallelAnnealingRunsWithFewerThanHundredIterations() throws Exception {
		runOnCrossedEntity(o -> {
			Properties few = new Properties();
			few.setProperty("JOpt.Algorithm.PreOptimization.SA.NumIterations", "50");
			// Overrides the 1000 iterations of the shared builder with 50 for this run only.
			o.addElement(few);
			return new DefaultOptimizationScheme(o, Optional.empty(),
					Optional.of(List.of(HeuristicOptimizationAlgorithmConfig.of(OptimizationAlgorithmConfig.PARALLEL_SIMULATED_ANNEALING_ALGO,
							Optional.empty()))));
		});

		assertTrue(progressFrom("ParSimulatedAnnealing"));
	}

	@Test
	void geneticEvolutionRunsToAResultThroughItsScheme() throws Exception {
		// The scheme is built around GeneticEvolution; the assertions below look it up among the
		// scheme's algorithms.
		runOnCrossedEntity(o -> new ConfigurableAlgorithmScheme(o, GeneticEvolution.class));

		assertTrue(progressFrom(GeneticEvolution.TITLE));
		// The input has no pillars, so after the first generation the pillar insertion is switched off.
		GeneticEvolution ge = (GeneticEvolution) opti.getOptimizationScheme().getOptimizationAlgorithms().stream()
				.filter(GeneticEvolution.class::isInstance).findFirst().get();
		// A copied list, so reading the scores does not touch the selector's own operators.
		List<IOperator> ops = ge.getMiscRunSelector().getCopiedOperatorList();
		assertTrue(ops.stream().filter(PillarHybridInsertionOperator.class::isInstance).allMatch(op -> op.getProbabilityScore() == 0));
		assertTrue(ops.stream().filter(InsertionOperator.class::isInstance).allMatch(op -> op.getProbabilityScore() > 0));
	}

	@Test
	void jumpToNextStageEndsAnnealingEarlyAndTheNextAlgorithmStillRuns() throws Exception {
		runOnCrossedEntity(o -> {
			Properties longRun = new Properties();
			// Counts so large that the annealing and the evolution end only through the jump and
			// the stop below.
			longRun.setProperty("JOpt.Algorithm.PreOptimization.SA.NumIterations", "1000000");
			longRun.setProperty("JOptExitCondition.JOptGenerationCount", "1000000");
			o.addElement(longRun);
			o.getOptimizationEvents().progress.subscribe(p -> {
				if ("SimulatedAnnealing".equals(p.getCallerId()) && p.getProgress() >= 1) {
					// Called from a progress listener once annealing reports progress of at least
					// 1.
					o.jumpToNextStage();
				}
				if (GeneticEvolution.TITLE.equals(p.getCallerId())) {
					// Stops the whole run on the first evolution report, so the test ends soon
					// after the jump has been shown to work.
					o.stopOptimization();
				}
			});
			return new ConfigurableAlgorithmScheme(o, GeneticEvolution.class);
		});

		// No annealing report reached 2, so annealing ended soon after the jump instead of running
		// its million iterations.
		assertTrue(progress.stream().filter(p -> "SimulatedAnnealing".equals(p.getCallerId()))
				.allMatch(p -> p.getProgress() < 2));
		assertTrue(progressFrom(GeneticEvolution.TITLE));
	}

	/** A continuous run starts a next pass over its filled population and ends on stop. */
	@Test
	void continuousGeneticEvolutionRepeatsUntilStopped() throws Exception {
		runOnCrossedEntity(o -> {
			Properties small = new Properties();
			small.setProperty("JOpt.JOptPopulationSize", "5");
			o.addElement(small);
			// Batch start first, then continuous, so the evolution repeats passes until something
			// stops it.
			o.setOptimizationAlgorithmStart(OptimizationAlgorithmStart.STATE_MODE_BATCH, OptimizationAlgorithmStart.STATE_MODE_CONTINUOUS);
			Thread stopper = new Thread(() -> {
				// Spins until the current algorithm is a GeneticEvolution that has started at
				// least its second repetition.
				while (o.getCurrentOptimizationAlgo() == null || !(o.getCurrentOptimizationAlgo() instanceof GeneticEvolution)
						|| o.getCurrentOptimizationAlgo().getCurrentRepetionCount() < 2) {
					Thread.onSpinWait();
				}
				o.stopOptimization();
			});
			// A daemon thread, so a condition that is never met does not keep the JVM alive after
			// the test.
			stopper.setDaemon(true);
			stopper.start();
			return new ConfigurableAlgorithmScheme(o, GeneticEvolution.class);
		});

		// Reads the repetition count of the third algorithm in the scheme's list after the stop.
		assertTrue(opti.getOptimizationScheme().getOptimizationAlgorithms().get(2).getCurrentRepetionCount() >= 2);
	}

	/** A stop during annealing skips genetic evolution; asking for the progress afterwards streams nothing from it. */
	@Test
	void progressRequestedAfterAStopBeforeTheLastAlgorithm() throws Exception {
		runOnCrossedEntity(o -> {
			o.getOptimizationEvents().progress.subscribe(p -> {
				if ("SimulatedAnnealing".equals(p.getCallerId())) {
					// Stops on the first annealing report, before the evolution can start.
					o.stopOptimization();
				}
			});
			return new ConfigurableAlgorithmScheme(o, GeneticEvolution.class);
		});
		// Clears what the run produced, so only events caused by requestProgress remain for the
		// check.
		progress.clear();

		opti.requestProgress();

		assertFalse(progressFrom(GeneticEvolution.TITLE));
	}

	@Test
	void operatorTuningRunsToAResultThroughItsScheme() throws Exception {
		TuningProps props = TuningProps.of(1, 100, 0.7, 0.5, false, false);
		// Both annealing and evolution must report, so the tuning scheme runs the two in turn.
		runOnCrossedEntity(o -> new OperatorTuningScheme(o, true, props));

		assertTrue(progressFrom("SimulatedAnnealing"));
		assertTrue(progressFrom(GeneticEvolution.TITLE));
	}

	/** Below 100 generations one percent of the steps rounds down to none. */
	@ParameterizedTest
	@ValueSource(strings = { "100", "60" })
	void weightsBalancingRunsToAResultAndMovesTheWeights(String generations) throws Exception {
		// Asks for distance and time to contribute half each, which the balancer reaches by
		// changing the weights.
		BalancerObjective objective = BalancerObjective.of(List.of(
				BucketWithDesiredContribution.of(BalancerPresets.distance, 0.5),
				BucketWithDesiredContribution.of(BalancerPresets.time, 0.5)));
		// A one-element array, so the lambda can store the weight read inside the factory.
		double[] distanceWeightBefore = new double[1];
		runOnCrossedEntity(o -> {
			Properties gens = new Properties();
			gens.setProperty("JOptExitCondition.JOptGenerationCount", generations);
			o.addElement(gens);
			// Read inside the factory, after the generation count is set but before the scheme
			// exists, so it is the weight before any balancing.
			distanceWeightBefore[0] = o.getPropertyProvider().getPropertyProviderHelper().getjOptWeightTotalDistance();
			return new WeightsBalancingScheme(o, objective);
		});

		assertTrue(progressFrom(GeneticEvolution.TITLE));
		// Any change of the distance weight passes; the direction and size are not checked.
		assertNotEquals(distanceWeightBefore[0], opti.getPropertyProvider().getPropertyProviderHelper().getjOptWeightTotalDistance());
	}

	/** The route of the resource's last duty keeps returning home even when that duty is available for stay. */
	@Test
	void terminationMutatorLeavesTheLastDutyEndingAtTheResource() throws Exception {
		opti = new Optimization();
		WorkingHours dayOne = new WorkingHours(DAY, DAY.withHour(18));
		WorkingHours dayTwo = new WorkingHours(DAY.plusDays(1), DAY.plusDays(1).withHour(18));
		// Both working days allow a stay, so the mutator may pick either route to end away from
		// home.
		dayOne.setIsAvailableForStay(true);
		dayTwo.setIsAvailableForStay(true);
		CapacityResource res = new CapacityResource("R0", 50.94, 6.96, Duration.ofHours(10),
				Quantities.getQuantity(500, MetricPrefix.KILO(Units.METRE)), new ArrayList<>(List.of(dayOne, dayTwo)));
		opti.addElement(res);
		// The node is open from the first morning to the second evening, so either working day can
		// serve it.
		opti.addElement(new TimeWindowGeoNode("N0", 50.90, 6.90,
				new ArrayList<>(List.of(new OpeningHours(DAY, DAY.plusDays(1).withHour(18)))), Duration.ofMinutes(15), 1));
		IOptimizationScheme scheme = new DefaultOptimizationScheme(opti);
		opti.setOptimizationScheme(scheme);
		IEntityCostAssessor ca = scheme.getCostAssessor();
		IEntity entity = opti.getOptimizationSetup().getEntityArranger().createEntity(opti.getPropertyProvider(), ca,
				opti.getUnassignNodeManager(), opti);
		PillarTimeWindowGeoNode hotel = new PillarTimeWindowGeoNode("Hotel", 50.80, 6.80,
				new OpeningHours(DAY.plusDays(1).withHour(17), DAY.plusDays(1).withHour(18)));
		hotel.setIsStayNode(true);
		// The stay pillar sits on route 1, the route of the second and last working day.
		entity.getRoute(1).addRoutePillar(hotel);

		RouteTerminationMutator mutator = new RouteTerminationMutator(ca);
		// Picks the pillar move (1 of 3) on the last route, and always mutates.
		mutator.setRandom(new RandomGenerator() {
			public long nextLong() { return 0; }
			// For example, a bound of 2 returns 1, the last route, while a bound of 3 returns 1,
			// the pillar move.
			public int nextInt(int bound) { return bound == 3 ? 1 : bound - 1; }
			public double nextDouble() { return 0; }
		});
		IEntity result = mutator.invoke(List.of(entity)).get(0);

		// Route 1 still belongs to the second working hours, and its termination is still the
		// resource itself.
		assertEquals(1, result.getRoute(1).getCurrentVisitingResourceWorkingHoursIndex());
		assertEquals(res, result.getRoute(1).getRouteTermination());
	}

	/** An ordinary route, with no fixed elements, is improved by reversing a span of its clusters. */
	@Test
	void clusterTwoOptImprovesARouteWithoutFixedElements() throws Exception {
		opti = new Optimization();
		opti.addElement(new CapacityResource("R0", 50.94, 6.96, Duration.ofHours(10),
				Quantities.getQuantity(500, MetricPrefix.KILO(Units.METRE)),
				new ArrayList<>(List.of(new WorkingHours(DAY, DAY.withHour(18))))));
		for (int i = 0; i < 4; i++) {
			// All four nodes lie east of the resource on its latitude, at 7.00, 7.05, 7.10 and
			// 7.15.
			opti.addElement(new TimeWindowGeoNode("N" + i, 50.94, 7.00 + 0.05 * i,
					new ArrayList<>(List.of(new OpeningHours(DAY, DAY.withHour(18)))), Duration.ofMinutes(15), 1));
		}
		IOptimizationScheme scheme = new DefaultOptimizationScheme(opti);
		opti.setOptimizationScheme(scheme);
		IEntityCostAssessor ca = scheme.getCostAssessor();
		IEntity entity = opti.getOptimizationSetup().getEntityArranger().createEntity(opti.getPropertyProvider(), ca,
				opti.getUnassignNodeManager(), opti);
		// Visits N1 before N0 on the way out east.
		entity.getRoute(0).getRouteOptimizableElements().sort((a, b) -> order(a.getId()) - order(b.getId()));
		// After the manual reordering, both the route and the entity are marked unassessed, so
		// assess recomputes them instead of keeping the old cost.
		entity.getRoute(0).setIsUnassessed(true);
		entity.setIsUnassessed(true);
		ca.assess(entity, false);
		double before = entity.getJoinedCost();

		// Route index 0 is the only route. The move must report success and lower the joined cost.
		assertTrue(new ClusterSingle2OptOperator(ca).evaluateRouteMove(entity, 0, 10));
		assertTrue(entity.getJoinedCost() < before);
	}

	private static int order(String id) {
		// Sorting by this index gives N1, N0, N2, N3.
		return List.of("N1", "N0", "N2", "N3").indexOf(id);
	}
}
