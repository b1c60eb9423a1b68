/*
 * Runs several simulated annealing workers side by side and periodically merges their results.
 * Each call to performSingleStep advances a counter, and only when the counter reaches a positive
 * multiple of stepsPerSync does any work happen: every worker runs stepsPerSync steps in parallel.
 * After that, the workers' best entities, sorted by cost, are recombined with the cheapest one,
 * and the cheapest results are handed back to the workers as their new current entities. Setup,
 * teardown and most queries are forwarded to the workers, several of them only to the first.
 */
package com.valtavo.jopt.revision.algorithm.heuristic.annealing;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.inputplausibility.properties.PropertyProviderHelper;
import com.valtavo.jopt.member.bucket.entity.EntityComparators;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.revision.algorithm.AbstractOptimizationAlgorithm;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;
import com.valtavo.jopt.revision.algorithm.heuristic.helper.operatorselection.IOperatorSelector;
import com.valtavo.jopt.revision.operator.IOperator;
import com.valtavo.jopt.revision.operator.recombine.RecombineOperator3;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.SplittableRandom;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ParallelSimulatedAnnealingAlgorithm2 extends AbstractOptimizationAlgorithm {

	public static final String PAR_TITLE = "SmartParSimulatedAnnealingAlgo";

	private final int cpuCores;

	// threads
	private List<IOptimizationAlgorithm> algorithms;
	/**
	 * stepCounter counts calls to performSingleStep. stepsPerSync is both the sync interval and
	 * the number of steps each worker runs per sync.
	 */
	private int stepCounter = 0, stepsPerSync;


	// operator section
	private int chainRepetitions = 10, iterationsPerPhase = 1000;
	/**
	 * Recombination operators used to combine the cheapest worker entity with the others. Only one
	 * RecombineOperator3 is added.
	 */
	private List<IOperator> operators;

	// helper
	private final SplittableRandom random = new SplittableRandom();

	public ParallelSimulatedAnnealingAlgorithm2(final IEntityCostAssessor ca) {
		this(ca, null);
	}

	public ParallelSimulatedAnnealingAlgorithm2(final IEntityCostAssessor ca, final IOptimization opti) {
		this(ca, opti, Optional.empty());
	}

	public ParallelSimulatedAnnealingAlgorithm2(final IEntityCostAssessor ca, final IOptimization opti,
			final Optional<Integer> numOverrideIterationsOpt) {


		super(ca, opti);
		final PropertyProviderHelper ph = ca.getPropertyProvider().getPropertyProviderHelper();
		cpuCores = ph.getjOptNumCPUCores();
		// Two workers are used, reduced to the configured CPU core count when that is smaller, so
		// a single core gives one worker.
		workerCount = 2;


		if (workerCount > cpuCores) {
			workerCount = cpuCores;
		}

		algorithms = new ArrayList<>(workerCount);
		// With an iteration override, every worker gets the same fixed iteration count. Otherwise
		// each worker reads the count from the properties.
		if (numOverrideIterationsOpt.isPresent()) {
			for (int i = 0; i < workerCount; i++) {
				final SimulatedAnnealingAlgorithm2 saThread = new SimulatedAnnealingAlgorithm2(ca, opti, numOverrideIterationsOpt, Optional.empty());
				algorithms.add(saThread);
			}
		} else {
			for (int i = 0; i < workerCount; i++) {
				final SimulatedAnnealingAlgorithm2 saThread = new SimulatedAnnealingAlgorithm2(ca, opti);
				algorithms.add(saThread);
			}
		}

		// Integer division: 150000 iterations with 1000 per phase gives 150 steps per sync. Fewer
		// than 1000 iterations would give 0, so at least 1 step per sync is used.
		stepsPerSync = Math.max(1, ph.getJoptNumIterations() / iterationsPerPhase);

		operators = new ArrayList<>(2);


		final IOperator opt = new RecombineOperator3(ca);
		opt.setProbabilityScore(2);
		operators.add(opt);

	}

	@Override
	public String getTitle() {
		return PAR_TITLE;
	}

	@Override
	public void prepareRun(final List<IEntity> originalEntities) {

		// Every worker receives the same list, so all of them start from the same seed entities.
		algorithms.forEach(a -> a.prepareRun(originalEntities));
	}

	@Override
	public void settleRun() {
		algorithms.forEach(a -> a.settleRun());
	}

	@Override
	public void performSingleStep() {

		// With stepsPerSync 150, calls at counter 0 to 149 do nothing, and the call at counter 150
		// runs 150 steps on each worker. The next sync comes at counter 300.
		if (stepCounter % stepsPerSync == 0 && stepCounter > 0) {

			// perform iteration steps in the subalgorithms
			algorithms.stream().parallel().forEach(a -> {
				// Workers are stepped concurrently through a parallel stream. Evolution below
				// starts only after every worker has finished its batch.
				for (int i = 0; i < stepsPerSync; i++) {
					a.performSingleStep();
				}
			});

			final List<IEntity> nextGenerationOpt = evolveEntities();
			assignEntities(nextGenerationOpt);
		}

		stepCounter++;

	}

	/**
	 * Hands each worker, in worker order, the next entity from the front of the cost-sorted list
	 * and removes it, so the first worker gets the cheapest. The list needs at least one entry per
	 * worker. Current and candidate are set to the same entity, and the worker's current fitness
	 * is set to its cost.
	 */
	private void assignEntities(final List<IEntity> sortedEns) {

		algorithms.stream()
		.map(SimulatedAnnealingAlgorithm2.class::cast)
		.forEach(sa -> {
			final IEntity en = sortedEns.get(0);
			sortedEns.remove(0);
			sa.setCurrentEntity(en);
			sa.setCandidateEntity(en);
			sa.setBestFitness(sa.getCandidateEntity().getJoinedCost());
		});

	}

	/**
	 * Starts from the workers' best entities sorted by cost and takes the cheapest as master. It
	 * appends chainRepetitions offspring of the master with each other entity. With 2 workers the
	 * list grows from 2 to 12 and is returned sorted by cost, so the two cheapest of parents and
	 * offspring are reassigned. A single worker gets its own best entity back.
	 */
	private List<IEntity> evolveEntities() {

		final List<IEntity> workList = getEntityWorkingList();
		final int size = workList.size();
		if (size == 1) {
			return workList;
		}

		final IEntity masterEntity = workList.get(0);

		for (int i = 0; i < chainRepetitions; i++) {

			// The loop reads only the original indexes while offspring are appended.
			for (int j = 1; j < size; j++) {

				final IEntity padawan = workList.get(j);
				final IEntity offspring = applyRandomOperator(masterEntity, padawan);
				// Offspring are assessed here so their joined cost is set before the sort below.
				getAssessor().assess(offspring, false);
				workList.add(offspring);

			}
		}

		return workList.stream()
				.sorted(EntityComparators.COST)
				.collect(Collectors.toList());
	}

	/**
	 * Chooses one operator uniformly at random, applies it to the pair (master, padawan), and
	 * returns the first entity it produces.
	 */
	private IEntity applyRandomOperator(final IEntity masterEntity, final IEntity padawan) {

		int randomOperator = 0;
		if (!operators.isEmpty()) {
			randomOperator = random.nextInt(operators.size());
		}
		final List<IEntity> workList = new ArrayList<>();
		workList.add(masterEntity);
		workList.add(padawan);

		return operators.get(randomOperator).request(workList).get(0);
	}

	@Override
	public void reset() {
		algorithms.forEach(a -> a.reset());
	}

	@Override
	public int getNumTotalIterations() {
		// Taken from the first worker, since every worker is built with the same iteration
		// setting.
		return algorithms.get(0).getNumTotalIterations();
	}

	@Override
	public List<IEntity> getDistinctEntityWorkingList() {
		// Per-worker best entities, cheapest first. Entities that are equal to one another appear
		// once.
		return currentBestEntities().distinct().collect(Collectors.toList());
	}

	@Override
	public List<IEntity> getEntityWorkingList() {
		return currentBestEntities().collect(Collectors.toList());
	}

	private Stream<IEntity> currentBestEntities() {
		return algorithms.stream().map(a -> a.getCurrentBestEntity())
				.sorted(EntityComparators.COST);
	}

	@Override
	public IEntity getCurrentBestEntity() {
		// The cheapest best entity across all workers.
		return getEntityWorkingList().get(0);
	}

	@Override
	public int getNumRepetions() {
		return algorithms.get(0).getNumRepetions();
	}

	@Override
	public String getDebugData() {
		return algorithms.get(0).getDebugData();

	}

	/**
	 * Read in the constructor, which sets it before any worker is created.
	 */
	private int workerCount;

	@Override
	public IOptimizationAlgorithm.OptimizationAlgorithmFlavour getAlgorithmFlavour() {
		return algorithms.get(0).getAlgorithmFlavour();
	}

	@Override
	public void forceResortEntityWorkingList() {
		algorithms.stream().forEach(a -> a.forceResortEntityWorkingList());
	}

	@Override
	public IOperatorSelector getActiveOperatorSelector() {
		return algorithms.get(0).getActiveOperatorSelector();
	}
}
