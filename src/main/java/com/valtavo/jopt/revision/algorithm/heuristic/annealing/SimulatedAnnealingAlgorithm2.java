/*
 * Simulated annealing over IEntity solutions, with one operator application per step. prepareRun
 * reassesses the seed entities and takes the first as current and best. It then measures the
 * typical cost change of random operator moves and derives a start temperature from it, plus a
 * geometric cooling factor that reaches endTemperature after totalIterations steps. Each
 * performSingleStep optionally restarts from the best entity, reheats or recombines, then applies
 * an operator picked by the score selector and accepts the result by the Metropolis rule.
 * SlidingWindow is a fixed-size ring buffer holding recent cost deltas and improving entities for
 * reheating and recombination.
 */
package com.valtavo.jopt.revision.algorithm.heuristic.annealing;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.assessment.costassessor.Single2OptCache;
import com.valtavo.jopt.framework.random.AlgorithmCallback;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.member.bucket.entity.EntityComparators;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.revision.algorithm.AbstractOptimizationAlgorithm;
import com.valtavo.jopt.revision.algorithm.heuristic.helper.operatorselection.IOperatorSelector;
import com.valtavo.jopt.revision.algorithm.heuristic.helper.operatorselection.OperatorScoreSelector;
import com.valtavo.jopt.revision.operator.IOperator;
import com.valtavo.jopt.revision.operator.OperatorFactory;
import com.valtavo.jopt.revision.operator.helper.OperatorUtils;
import com.valtavo.jopt.revision.operator.move.Single2OptOperator;
import com.valtavo.jopt.revision.operator.mutator.RelationIdleTimeInduceOperator;
import com.valtavo.jopt.revision.operator.recombine.RecombineOperator3;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.OptionalDouble;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Function;
import java.util.random.RandomGenerator;
import java.util.stream.Collectors;

import org.apache.commons.math3.stat.descriptive.DescriptiveStatistics;
import org.apache.commons.math3.util.FastMath;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The class to perform a simulated annealing optimization.
 *
 */
public class SimulatedAnnealingAlgorithm2 extends AbstractOptimizationAlgorithm implements AlgorithmCallback {

	/**
	 * Used for the acceptance draw and operator choice, and replaceable through setRandom.
	 */
	private RandomGenerator random = ThreadLocalRandom.current();

	// algo title
	public static final String SA_TITLE = "SmartSimulatedAnnealingAlgo";

	// logging
	private static final Logger logger = LogManager.getLogger(SimulatedAnnealingAlgorithm2.class);
	boolean debugEnabled = false;
	/*
	 * Important jOpt values
	 */
	ImmutableList<IOperator> operators;

	// iterations for annealing process
	int totalIterations = 150000;

	// cooling factor
	double coolingFactor = 0.9;

	// starting temperature
	double startTemperature = 100.0;

	// number of repetitions
	private int repetitions = 1;

	/**
	 * Step index. It drives the temperature formula, so resetting it to zero returns the
	 * temperature to the start temperature.
	 */
	private int currentIteration = 0;
	// Entities
	private IEntity currentEntity;
	/**
	 * Cost of currentEntity. It is written through setBestFitness, which stores here rather than
	 * in bestFitness.
	 */
	private double currentFitness;

	private IEntity bestEntity;
	/**
	 * Lowest cost seen in this run. It starts at Double.MAX_VALUE so that the first comparison
	 * always counts as an improvement.
	 */
	private double bestFitness = Double.MAX_VALUE;

	// Entities for transition (local searches)
	private IEntity candidateEntity;

	// temperature for single step
	private double currentTemperature = 100.0;
	// percentage of progress per output attempt
	private double progressOutputPercentage = 1.0f;

	// debug
	private Map<IOperator, Integer> operatorCounts = new HashMap<>();
	private Map<IOperator, Double> operatorScores = new HashMap<>();

	/**
	 * Score-based selector initialised with this instance's operator list. It is used both during
	 * sampling and during the annealing steps.
	 */
	private final IOperatorSelector operatorSelector;
	private int operator2OptThreshold;
	private double weightRelationships;
	private int saOperatorReselects = 3;
	private boolean operatorReselect = true;

	/**
	 * Temperature the cooling factor is tuned to reach at the last iteration.
	 */
	private double endTemperature = 0.01;
	/**
	 * A move with cost increase equal to the average delta is accepted with this probability at
	 * the start temperature.
	 */
	double targetAcceptanceRatio = 0.8;
	private boolean populationEnabled = false;
	private int populationInterval = 1000;
	private boolean restartEnabled = true;
	/**
	 * The gap between stagnation and improvement counts that must be exceeded before a restart.
	 */
	private int restartThreshold = 5000;
	private int stagnationCount = 0;
	private int improvementCount = 0;

	/**
	 * Upper bound for the temperature derived in prepareRun.
	 */
	private double maxTemperature = 250d;

	private boolean reheatEnabled = false;

	private int windowSize = 100;

	/**
	 * Absolute cost deltas of the last 100 steps, averaged when reheating.
	 */
	private SlidingWindow<Double> deltaWindow = new SlidingWindow<>(windowSize, d -> d);
	/**
	 * Entities that set a new best cost, weighted by their joined cost.
	 */
	private SlidingWindow<IEntity> entityWindow = new SlidingWindow<>(windowSize, IEntity::getJoinedCost);

	private double restartFactor = 1.2;

	private int rejectionCount = 1;
	private int acceptanceCount = 1;
	private List<IOperator> operatorList;
	private boolean fixedIterations = false;

	/**
	 * Entities visited during the sampling walks. It is cleared after sampling.
	 */
	private List<IEntity> history = new ArrayList<>();

	public SimulatedAnnealingAlgorithm2(final IEntityCostAssessor ca) {
		this(ca, null);
	}

	public SimulatedAnnealingAlgorithm2(final IEntityCostAssessor ca, final IOptimization opti) {
		this(ca, opti, Optional.empty(), Optional.empty());
	}

	@Deprecated(since = "7.5.3-rc2", forRemoval = true)
	public SimulatedAnnealingAlgorithm2(final IEntityCostAssessor ca, final IOptimization opti,
			final int overrideNumIterations) {
		this(ca, opti, Optional.of(overrideNumIterations), Optional.empty());
	}

	public SimulatedAnnealingAlgorithm2(final IEntityCostAssessor ca, final IOptimization opti,
		final Optional<Integer> overrideNumIterationsOpt) {
		this(ca, opti, overrideNumIterationsOpt, Optional.empty());
	}

	public SimulatedAnnealingAlgorithm2(final IEntityCostAssessor ca, final IOptimization opti,
		final Optional<Integer> overrideNumIterationsOpt, final Optional<ImmutableList<IOperator>> operatorsOptional) {

		super(ca, opti);


		applyProperties(overrideNumIterationsOpt);

		if (operatorsOptional.isPresent()) {
			this.operators = operatorsOptional.get();
			// Supplied operators are kept only when allMatchAssessor accepts them for this
			// assessor; otherwise the default set is built.
			if (!allMatchAssessor(operators, ca)) {
				this.operators = createOperators(getAssessor(), operator2OptThreshold);
			}
		} else {
			this.operators = createOperators(getAssessor(), operator2OptThreshold);
		}

		operatorSelector = new OperatorScoreSelector();
		operatorSelector.init(operators);
	}

	public List<IOperator> getOperators() {
		return operators;
	}

	@Override
	public void setRandom(final RandomGenerator rng) {
		this.random = rng;
	}

	@Override
	public RandomGenerator getRandomGenerator() {
		return random;
	}


	public boolean isFixedIterations() {
		return fixedIterations;
	}

	public int getIterations() {
		return totalIterations;
	}

	/**
	 * An override fixes totalIterations and sets fixedIterations. All other settings, including
	 * the relationship weight that settleRun writes back, come from the property provider.
	 */
	private void applyProperties(final Optional<Integer> overrideNumIterationsOpt) {

		if (overrideNumIterationsOpt.isPresent()) {
			totalIterations = overrideNumIterationsOpt.get();
			fixedIterations = true;
		} else {
			this.totalIterations = getAssessor().getPropertyProvider().getPropertyProviderHelper().getJoptNumIterations();
		}

		this.repetitions = getAssessor().getPropertyProvider().getPropertyProviderHelper().getJoptNumRep();
		this.progressOutputPercentage = getAssessor().getPropertyProvider().getPropertyProviderHelper().getSaOnProgressOutputPercentage();
		this.operator2OptThreshold = getAssessor().getPropertyProvider().getPropertyProviderHelper().getOperator2OptThreshold();
		this.weightRelationships = getAssessor().getPropertyProvider().getPropertyProviderHelper().getjOptWeightRelationships();
		this.saOperatorReselects = getAssessor().getPropertyProvider().getPropertyProviderHelper().getJoptNumSAOperatorReselects();
		this.operatorReselect = getAssessor().getPropertyProvider().getPropertyProviderHelper().isSAOperatorReselect();

	}

	/**
	 * Builds the default operator set, main operators first. The scores set here are
	 * MultiInsertion 100, Displacement 50, Single2Opt 50, ReciprocalExchange 10, Inversion 10, and
	 * 1 for each mutation operator.
	 */
	private static ImmutableList<IOperator> createOperators(final IEntityCostAssessor ca, final int operator2OptThreshold) {

		final int firstStepPriority = 1, secondStepPriority = 1, basePriority = 10;
		final List<IOperator> operators = new ArrayList<>();

		operators.forEach(o -> o.setProbabilityScore(firstStepPriority));

		/*
		 * Special mutation operators
		 */
		final List<IOperator> mutationOperators = List.of("ClusterInsertionOperator", "RouteTerminationMutator", "DoubleRouteRandomizeOperator",
				"EmtyRouteFillOperator", "RouteSeedOperator",

				/*
				 * Failed node mutations
				 * These will try to insert isolated nodes to existing routes
				 * Also try to resolve warnings by using additional insertion criteria like finding fitting locks or node/area assignments
				 */
				"OptionalNodeMutator",	"PillarHybridInsertionOperator",

				/*
				 * Move operators tailored for load balancing
				 */
				"PillarEffectiveArrivalOffsetOperator", "FlexLoadOperator",

				// Cluster 2 Opt
				"ClusterSingle2OptOperator",

				/*
				 * Basic operators
				 */
				"NodeToNodesResourceExchangeOperator", "ShiftNodeOperator",

				"JoinedVisitDurationInsertionOperator", "ReciprocalExchangeMoveHighPriorityNodesOperator",
				"InsertionOperator")
				.stream()
				.map(o -> OperatorFactory.create(o, ca))
				.peek(o -> o.setProbabilityScore(secondStepPriority))
				.collect(Collectors.toList());

		/*
		 * Relationship preserving operators
		 */
		mutationOperators.add(new RelationIdleTimeInduceOperator(ca));
		final List<IOperator> mainOperators = new ArrayList<>();

		/*
		 * Inter route operators
		 */
		addOperator(mainOperators, OperatorFactory.create("MultiInsertionOperator", ca), 10 * basePriority);
		addOperator(mainOperators, OperatorFactory.create("DisplacementOperator", ca), 5 * basePriority);
		addOperator(mainOperators, new Single2OptOperator(ca, operator2OptThreshold), 5 * basePriority);
		addOperator(mainOperators, OperatorFactory.create("ReciprocalExchangeOperator", ca), 1 * basePriority);
		addOperator(mainOperators, OperatorFactory.create("InversionOperator", ca), 1 * basePriority);

		final List<IOperator> allOps = new ArrayList<>();
		allOps.addAll(mainOperators);
		allOps.addAll(mutationOperators);
		allOps.addAll(operators);

		return ImmutableList.copyOf(allOps);

	}

	private static void addOperator(final List<IOperator> list, final IOperator op, final int priority) {
		op.setProbabilityScore(priority);
		list.add(op);
	}

	/**
	 * The seed list must be non-empty. Each seed and each of its routes is marked unassessed and
	 * reassessed, so costs are current before the first entity becomes current and best.
	 */
	@Override
	public void prepareRun(final List<IEntity> originalEntities) {
		resetState();
		if (originalEntities == null || originalEntities.isEmpty()) {
			throw new IllegalStateException(SA_TITLE + " Algo solutions cannot be null or empty.");
		}

		originalEntities.stream()
		.forEach(e -> {
			e.setIsUnassessed(true);
			e.getRoutes().forEach(r -> r.setIsUnassessed(true));
			getAssessor().assess(e, false);
		});

		setCurrentEntity(originalEntities.get(0));
		setBestEntity(getCurrentEntity());

		getCurrentEntity().setIsUnassessed(true);
		getAssessor().assess(getCurrentEntity(), false);

		this.setCandidateEntity(getCurrentEntity().copy());

		setBestFitness(getCurrentEntity().getJoinedCost());

		// The value returned by tryEnter is passed to leave in a finally block, so leave runs even
		// if sampling throws.
		final boolean entered = Single2OptCache.tryEnter();
		double averageDelta;
		try {
			// 100 is used when sampling produced no delta, for example when the loop stops after
			// the first walk.
			averageDelta = sampleAverageDelta().orElse(100d); // fallback value
		} finally {
			Single2OptCache.leave(entered);
		}

		// calculate temperature based on average delta
		double calculatedT = -averageDelta / Math.log(targetAcceptanceRatio);
		// T = -averageDelta / ln(targetAcceptanceRatio). An average delta of 20 gives about 89.6,
		// and the fallback of 100 gives about 448, which is capped to 250 here.
		if (calculatedT > maxTemperature) {
			calculatedT = maxTemperature; // prevent infinite heat
		}

		if (getOptimization().hasEntitySetByUser()) {
			// A user-supplied start entity gets a fifth of the temperature, so 89.6 becomes about
			// 17.9.
			setStartTemperature(calculatedT / 5d);
		} else {
			setStartTemperature(calculatedT);
		}

		// Chosen so that start * factor^totalIterations equals endTemperature. With start 100, end
		// 0.01 and 150000 iterations, the factor is exp(ln(0.0001) / 150000), about 0.99993860.
		coolingFactor = FastMath.exp(1.0d / totalIterations * Math.log(endTemperature / getStartTemperature()));

		operatorList = new ArrayList<>(2);
		final IOperator opt = new RecombineOperator3(ca);
		opt.setProbabilityScore(2);
		operatorList.add(opt);

	}

	/**
	 * Runs up to ten improving random walks from the current entity, each time moving current and
	 * best to the cheapest entity visited, and stops after the first walk that finds nothing
	 * cheaper. It returns the mean of the walks' average absolute deltas, or empty if none were
	 * recorded.
	 */
	private OptionalDouble sampleAverageDelta() {

		int numIterationsBase = 1000;
		boolean acceptCandidate = true;
		// A value of 1 makes the first walk's delta be left out of the average.
		int onlyFirstRun = 1; // skip the first sample
		int maxAmountSamples = 10;

		final List<Double> deltas = new ArrayList<>();

		for (int i = 0; i < maxAmountSamples; i++) {

			// less and less random moves
			int iterationFactor = maxAmountSamples - i + 1;

			// Walk length is 1000 * min(5, 11 - i): 5000 moves for walks 0 to 6, then 4000, 3000
			// and 2000.
			if (iterationFactor > 5) {
				iterationFactor = 5; // max depth
			}

			final double newAverageDelta = randomWalk(getCurrentEntity().copy(), operatorSelector, getAssessor(), numIterationsBase * iterationFactor, acceptCandidate);

			/*
			 * Process optimized entities
			 */
			Collections.sort(history, EntityComparators.COST);

			// On the first walk bestFitness still holds Double.MAX_VALUE from resetState, so any
			// finite cost counts as improved.
			final boolean improved = history.get(0).getJoinedCost() < bestFitness;

			if (!history.isEmpty() && improved) {

				final IEntity bestFit = history.get(0);
				this.bestFitness = bestFit.getJoinedCost();
				setBestEntity(bestFit);
				setCurrentEntity(bestFit);
				setBestFitness(this.bestFitness);
				history.clear();
			}

			if (!improved) {
				// The walk that found no improvement stops the loop before its delta is recorded.
				break;
			}

			if (onlyFirstRun == 0 || i > 0) {
				deltas.add(newAverageDelta);
			}
		}
		history.clear();
		return deltas.stream()
				.mapToDouble(Double::doubleValue)
				.average();
	}

	/**
	 * Clears the per-run counters and windows so that a repeated prepareRun starts fresh.
	 * Rejection and acceptance counts restart at 1.
	 */
	private void resetState() {
		bestFitness = Double.MAX_VALUE;
		history.clear();
		stagnationCount = 0;
		improvementCount = 0;
		rejectionCount = 1;
		acceptanceCount = 1;
		deltaWindow = new SlidingWindow<>(windowSize, d -> d);
		entityWindow = new SlidingWindow<>(windowSize, IEntity::getJoinedCost);
	}

	/**
	 * Applies `iterations` operator moves and records each absolute cost difference from the
	 * current walk position. The walk moves only to strictly cheaper results when realWalk is set.
	 * The walk position is appended to history after every move, so history also repeats positions
	 * that did not change.
	 */
	private double randomWalk(final IEntity inputEntity, final IOperatorSelector selector, final IEntityCostAssessor assessor, final int iterations, final boolean realWalk) {

		IEntity startEn = inputEntity;
		double delta;
		history.add(startEn);

		final List<Double> deltas = new ArrayList<>();

		if (startEn.isUnassessed()) {
			assessor.assess(startEn, false);
		}

		for (int i = 0; i < iterations; i++) {

			final List<IEntity> walkersOrig = Collections.singletonList(startEn);
			final List<IEntity> walkers = OperatorUtils.selectAndRequest(walkersOrig, () -> walkersOrig.get(0), selector, assessor, true, 3);

			final IEntity walker = walkers.get(0);

			delta = walker.getJoinedCost() - startEn.getJoinedCost();
			deltas.add(Math.abs(delta));

			if (realWalk && delta < 0) {
				startEn = walkers.get(0);
			}

			history.add(startEn);
		}

		return new DescriptiveStatistics(deltas.stream()
				.mapToDouble(Double::doubleValue)
				.toArray()).getMean();
	}

	protected void setBestEntity(final IEntity bestEntity) {
		this.bestEntity = bestEntity;
	}

	private IEntity getBestEntity() {
		return bestEntity;
	}

	/**
	 * Despite its name, this stores the current fitness; bestFitness is written directly where it
	 * is needed.
	 */
	protected void setBestFitness(final double workFitness) {
		this.currentFitness = workFitness;
	}

	private double getCurrentFitness() {
		return currentFitness;
	}

	private void setCurrentIteration(final int currentIterationCount) {
		this.currentIteration = currentIterationCount;
	}

	private int getCurrentIteration() {
		return currentIteration;
	}

	private IEntity getCurrentEntity() {
		return currentEntity;
	}

	protected void setCurrentEntity(final IEntity workEntity) {
		this.currentEntity = workEntity;
	}

	protected IEntity getCandidateEntity() {
		return candidateEntity;
	}

	protected void setCandidateEntity(final IEntity newEntity) {
		this.candidateEntity = newEntity;
	}

	@Override
	public String getDebugData() {
		return "T " + getCurrentTemperature();
	}

	private double getCurrentTemperature() {
		return currentTemperature;
	}

	private void setCurrentTemperature(final double currentTemperature) {
		this.currentTemperature = currentTemperature;
	}

	private double getStartTemperature() {
		return startTemperature;
	}

	private static final double MAX_START_TEMPERATURE = 10000d;
	/**
	 * Caps any start temperature at 10000. This matters for reheating, which is not bounded by
	 * maxTemperature.
	 */
	private void setStartTemperature(final double startingTemperature) {

		if (startingTemperature > MAX_START_TEMPERATURE) {
			startTemperature = MAX_START_TEMPERATURE;
		} else {
			startTemperature = startingTemperature;
		}
	}

	/**
	 * Picks one recombination operator uniformly from operatorList and returns the first child of
	 * (master, padawan).
	 */
	private IEntity applyRandomOperator(final IEntity masterEntity, final IEntity padawan) {

		int randomOperator = 0;
		if (!operatorList.isEmpty()) {
			randomOperator = getRandomGenerator().nextInt(operatorList.size());
		}
		final List<IEntity> workList = new ArrayList<>();
		workList.add(masterEntity);
		workList.add(padawan);

		return operatorList.get(randomOperator).request(workList).get(0);
	}

	@Override
	public void performSingleStep() {
		// As in prepareRun, the result of tryEnter goes back to leave in a finally block around
		// the step.
		final boolean entered = Single2OptCache.tryEnter();
		try {
			performStep();
		} finally {
			Single2OptCache.leave(entered);
		}
	}

	private void performStep() {

		// restart from the best entity
		if (restartEnabled && bestFitness * 1.1d < getCurrentFitness() && stagnationCount - improvementCount > restartThreshold) {
			// Restart happens only when current cost exceeds best by more than 10% (best 100,
			// current 115) and stagnating steps outnumber improving ones by more than
			// restartThreshold. Both counters are then reset.
			setCurrentEntity(getBestEntity());
			setBestFitness(bestFitness);

			stagnationCount = 0;
			improvementCount = 0;
		}

		// reheat with fixed interval (windows size)
		if (reheatEnabled && getCurrentIteration() > windowSize) {
			// After the first window, every windowSize-th iteration recomputes the start
			// temperature from the mean absolute delta of the last 100 steps. Because
			// currentIteration keeps counting, the cooled temperature then continues from the new
			// start.
			if (getCurrentIteration() % windowSize == 0) {
				setStartTemperature(-deltaWindow.average2() / Math.log(targetAcceptanceRatio));
				coolingFactor = Math.exp(1d / totalIterations * Math.log(endTemperature / getStartTemperature()));
			}
		}

		// population based (interval based)
		if (populationEnabled && entityWindow.size() > 0 && getCurrentIteration() % populationInterval == 0) {
			// Sorting puts the cheapest window entry first. The loop below then recombines the
			// best entity with every entry except the first and the last.
			entityWindow.sort(EntityComparators.COST);

			final List<IEntity> genes = new ArrayList<>();

			for (int i = 1; i < entityWindow.size() - 1; i++) {

				final IEntity padawan = entityWindow.get2(i);
				final IEntity offspring = applyRandomOperator(getBestEntity(), padawan); // always better fitness parent
				getAssessor().assess(offspring, false);
				genes.add(offspring);
			}

			Collections.sort(genes, EntityComparators.COST);

			// check for winners
			if (!genes.isEmpty() && genes.get(0).getJoinedCost() < bestFitness) {
				// A winning offspring becomes current only. bestEntity and bestFitness are left
				// unchanged here.
				setCurrentEntity(genes.get(0));
				setBestFitness(genes.get(0).getJoinedCost());
			}
		}


		// T_i = start * factor^i. With factor 0.99993860 and start 100, step 75000 gives about 1.
		setCurrentTemperature(FastMath.pow(coolingFactor, getCurrentIteration()) * getStartTemperature());
		final List<IEntity> workList = Collections.singletonList(getCurrentEntity());

		// The operator is picked by operatorSelector, with the reselect flag and count taken from
		// the properties.
		final List<IEntity> results = OperatorUtils.selectAndRequest(workList, () -> workList.get(0), operatorSelector, getAssessor(), this.operatorReselect, saOperatorReselects);

		final IEntity subject = results.get(0);
		this.setCandidateEntity(subject);

		double costs = getCandidateEntity().getJoinedCost();

		// Delta is measured against the current entity's cost, not the best cost.
		double delta = costs - getCurrentFitness();

		if (delta == 0 && false) {
			final List<IEntity> superResults = OperatorUtils.selectAndRequest(workList, () -> workList.get(0), operatorSelector, getAssessor(), true, 100);

			final IEntity superSubject = superResults.get(0);
			this.setCandidateEntity(superSubject);
			costs = getCandidateEntity().getJoinedCost();
			delta = costs - getCurrentFitness();
		}

		// update our values for adaptive cooling
		deltaWindow.add(Math.abs(delta));

		// Strict improvements are always accepted. They also update best and the entity window
		// when the new cost beats bestFitness.
		if (delta < 0) {

			improvementCount++;

			acceptanceCount++;

			setCurrentEntity(getCandidateEntity());
			setBestFitness(costs);
			if (costs < bestFitness) {
				this.bestFitness = costs;
				setBestEntity(getCurrentEntity());
				entityWindow.add(subject);
			}

		} else {

			// Both counters rise even when the move is then accepted below.
			stagnationCount++;
			rejectionCount++;

			// Metropolis rule: delta 10 at T 50 gives exp(-0.2), about 0.819, so the move is
			// accepted when the draw is at most that. Delta 0 gives 1, which is never below a draw
			// from nextDouble, so equal-cost moves are always accepted.
			final double temperature = FastMath.exp(-delta / getCurrentTemperature());
			final double random = getRandomGenerator().nextDouble();

			if (temperature >= random) {

				if (costs > restartFactor * getCurrentFitness()) {
				}

				setBestFitness(costs);
				setCurrentEntity(getCandidateEntity());
			}
		}

		setCurrentIteration(getCurrentIteration() + 1);

	}

	@Override
	public String getTitle() {
		return SA_TITLE;
	}

	@Override
	public int getNumTotalIterations() {
		return totalIterations;
	}

	@Override
	public double getOnProgressAfterPercentage() {
		return progressOutputPercentage;
	}

	@Override
	public List<IEntity> getDistinctEntityWorkingList() {
		// Identity comparison: one entry when current and best are the same object, otherwise best
		// followed by current.
		if (getCurrentEntity() == getBestEntity()) {
			final List<IEntity> workList = new ArrayList<>(1);
			workList.add(getCurrentEntity());
			return workList;
		}

		final List<IEntity> workList = new ArrayList<>(2);
		workList.add(getBestEntity());
		workList.add(getCurrentEntity());

		return workList;
	}

	@Override
	public List<IEntity> getEntityWorkingList() {
		return getDistinctEntityWorkingList();
	}

	@Override
	public IEntity getCurrentBestEntity() {
		return getBestEntity();
	}

	@Override
	public int getNumRepetions() {
		return repetitions;
	}

	@Override
	public void settleRun() {

		// Writes the relationship weight read at construction back into the property helper.
		getAssessor().getPropertyProvider().getPropertyProviderHelper().setjOptWeightRelationships(weightRelationships);

		if (debugEnabled) {

			for (final Map.Entry<IOperator, Double> e: operatorScores.entrySet()) {
				final int count = operatorCounts.get(e.getKey());
				logger.debug(e.getKey().getClass().getSimpleName() + "  abs: " + e.getValue() + " count: "	+ count + " rel: " + e.getValue() / count);
			}
		}
	}

	@Override
	public OptimizationAlgorithmFlavour getAlgorithmFlavour() {
		return OptimizationAlgorithmFlavour.HEURISTIC_FLAVOUR;
	}

	@Override
	public void reset() {
		// Only the iteration counter is reset, which returns the temperature to the start
		// temperature. Entities and counters are kept.
		setCurrentIteration(0);
	}

	@Override
	public void forceResortEntityWorkingList() {
		// Recomputes both fitness fields from the entities' present joined costs, for use after
		// those costs change outside this class.
		final IEntity best = getBestEntity();
		final IEntity current = getCurrentEntity();

		this.bestFitness = best.getJoinedCost();
		this.currentFitness = current.getJoinedCost();
	}

	@Override
	public IOperatorSelector getActiveOperatorSelector() {
		return operatorSelector;
	}


	/**
	 * Fixed-capacity ring buffer with a running sum of mapped values. head is the next slot to
	 * write, and count stops growing at capacity.
	 */
	private class SlidingWindow<T> {
		private T[] values;
		private int capacity, head = 0, count = 0;
		private double sum = 0.0;
		private Function<T, Double> mapper;

		@SuppressWarnings("unchecked")
		public SlidingWindow(final int capacity, final Function<T, Double> mapper) {
			this.capacity = capacity;
			values = (T[]) new Object[capacity];
			this.mapper = mapper;
		}

		public void add(final T value) {
			// When the buffer is full, the oldest value sits at head and its mapped value is
			// removed from the sum before it is overwritten.
			if (count == capacity && values[head] != null) {
				sum -= mapper.apply(values[head]);
			}

			values[head] = value;
			sum += mapper.apply(value);
			head = (head + 1) % capacity;

			if (count < capacity) {
				count++;
			}
			return;
		}

		/**
		 * @throws IndexOutOfBoundsException
		 */
		public T get2(final int index) {
			if (index < 0 || index >= count) {
				throw new IndexOutOfBoundsException();
			}
			// Index 0 is the oldest entry. With capacity 100, count 100 and head 30, index 0 maps
			// to slot 30; with count 5 and head 5, it maps to slot 0.
			return values[(head - count + index + capacity) % capacity];
		}

		public int size() {
			return count;
		}

		public double average2() {
			return count > 0 ? sum / count : 0;
		}

		@SuppressWarnings("unchecked")
		public void sort(final Comparator<T> comparator) {
			final Object[] tempArray = new Object[count];
			for (int i = 0; i < count; i++) {
				tempArray[i] = get2(i);
			}


			Arrays.sort(tempArray, (a,b) -> comparator.compare((T) a, (T) b));

			for (int i = 0; i < count; i++) {
				values[(head - count + i + capacity) % capacity] = (T) tempArray[i];
			}
		}

		@SuppressWarnings("unchecked")
		public void clear() {
			// Replaces the array and zeroes the pointers and the sum, leaving an empty window of
			// the same capacity.
			values = (T[]) new Object[capacity];
			head = 0;
			count = 0;
			sum = 0.0;
		}
	}
}
