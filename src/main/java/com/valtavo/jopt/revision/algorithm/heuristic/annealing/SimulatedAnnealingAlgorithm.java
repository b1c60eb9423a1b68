/*
 * Optimizes one solution entity by simulated annealing. prepareRun assesses the given entities and
 * takes the first as both work and best entity; each performSingleStep cools the temperature from
 * the iteration count, obtains a candidate by applying a selected operator to the work entity, and
 * accepts it when it costs no more or with probability exp(-delta / T). The best entity changes
 * only on a strictly lower cost. Iteration limit, start temperature, repetitions and
 * operator-selection settings come from the assessor's property provider in loadParameters, and
 * protected setters let a caller such as the parallel variant replace the working state between
 * steps.
 */
package com.valtavo.jopt.revision.algorithm.heuristic.annealing;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.random.AlgorithmCallback;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.revision.algorithm.AbstractOptimizationAlgorithm;
import com.valtavo.jopt.revision.algorithm.heuristic.helper.operatorselection.IOperatorSelector;
import com.valtavo.jopt.revision.algorithm.heuristic.helper.operatorselection.OperatorScoreSelector;
import com.valtavo.jopt.revision.operator.IOperator;
import com.valtavo.jopt.revision.operator.move2.DisplacementOperator;
import com.valtavo.jopt.revision.operator.move2.EmptyRouteFillOperator;
import com.valtavo.jopt.revision.operator.move2.InsertionOperator;
import com.valtavo.jopt.revision.operator.move2.InversionOperator;
import com.valtavo.jopt.revision.operator.move2.JoinedVisitDurationInsertionOperator;
import com.valtavo.jopt.revision.operator.move2.MultiInsertionOperator;
import com.valtavo.jopt.revision.operator.move2.ReciprocalExchangeMoveHighPriorityNodesOperator;
import com.valtavo.jopt.revision.operator.move2.ReciprocalExchangeOperator;
import com.valtavo.jopt.revision.operator.move.RouteSeedOperator;
import com.valtavo.jopt.revision.operator.move.Single2OptOperator;
import com.valtavo.jopt.revision.operator.cluster.ClusterInsertionOperator;
import com.valtavo.jopt.revision.operator.cluster.ClusterSingle2OptOperator;
import com.valtavo.jopt.revision.operator.pillar.PillarArrivalOffsetOperator;
import com.valtavo.jopt.revision.operator.pillar.PillarHybridInsertionOperator;
import com.valtavo.jopt.revision.operator.mutator.FlexLoadOperator;
import com.valtavo.jopt.revision.operator.mutator.NodeToNodesResourceExchangeOperator;
import com.valtavo.jopt.revision.operator.mutator.OptionalNodeMutator;
import com.valtavo.jopt.revision.operator.mutator.RelationIdleTimeInduceOperator;
import com.valtavo.jopt.revision.operator.mutator.RouteTerminationMutator;
import com.valtavo.jopt.revision.operator.mutator.ShiftNodeOperator;
import com.valtavo.jopt.revision.operator.helper.OperatorUtils;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ThreadLocalRandom;
import java.util.random.RandomGenerator;

import org.apache.commons.math3.util.FastMath;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Implements AlgorithmCallback so the generator behind the acceptance draws can be swapped from
 * outside.
 */
@Deprecated(since = "7.5.3-rc2", forRemoval = true)
public class SimulatedAnnealingAlgorithm extends AbstractOptimizationAlgorithm implements AlgorithmCallback
{
	public static final String TITLE = "SimulatedAnnealing";
	private static final Logger LOG = LogManager.getLogger(SimulatedAnnealingAlgorithm.class);
	
	/**
	 * Source of the acceptance draws in performSingleStep; replaced through setRandom.
	 */
	private RandomGenerator random = ThreadLocalRandom.current();
	boolean debugEnabled = false;
	ImmutableList<IOperator> operators;
	/**
	 * These defaults are overwritten by loadParameters during construction.
	 */
	int iterationLimit = 150000;
	double coolingRate = 0.9999997;
	double initialTemperature = 100;
	private int repetitions = 1;
	
	private int currentIteration = 0;
	private IEntity workEntity;
	private double currentFitness;
	private IEntity bestEntity;
	/**
	 * Stays at MAX_VALUE until prepareRun sets it to the first entity's cost.
	 */
	private double bestCost = Double.MAX_VALUE;
	private IEntity candidateEntity;
	/**
	 * Recomputed at the start of every step; before the first step getDebugData reports this
	 * initial value.
	 */
	private double temperature = 100;
	private double progressOutputPercentage = 1;
	/**
	 * Per-operator use counts and summed improvements, logged by settleRun when debugEnabled is
	 * set.
	 */
	private Map<IOperator, Integer> operatorUsage = new HashMap<IOperator, Integer>();
	private Map<IOperator, Double> operatorImprovement = new HashMap<IOperator, Double>();
	private final IOperatorSelector operatorSelector;
	private int operator2OptThreshold;
	private double relationshipWeight;
	/**
	 * Passed on to OperatorUtils.selectAndRequest on each step together with reselectOperators.
	 */
	private int operatorReselects = 3;
	private boolean reselectOperators = true;
	/**
	 * Set when an explicit iteration count replaced the configured one.
	 */
	private boolean iterationOverridden = false;

	public SimulatedAnnealingAlgorithm(IEntityCostAssessor assessor)
	{
		this(assessor, null);
	}
	
	public SimulatedAnnealingAlgorithm(IEntityCostAssessor assessor, IOptimization optimization)
	{
		this(assessor, optimization, Optional.empty());
	}
	
	/**
	 * Delegates to the operator constructor, which loads the configured parameters and builds the
	 * default operators, then loads again with the override, so iterationLimit and the derived
	 * coolingRate follow the given count; an override of 1000 gives a factor that halves the
	 * temperature every 500 steps.
	 */
	public SimulatedAnnealingAlgorithm(IEntityCostAssessor assessor, IOptimization optimization, int overrideNumIterationsOpt)
	{
		this(assessor, optimization, Optional.empty());
		
		this.loadParameters(Optional.of(overrideNumIterationsOpt));
	}
	
	/**
	 * Given operators are kept only if allMatchAssessor holds for this assessor; otherwise, or
	 * when none are given, the default list is built with the configured 2-opt threshold, which is
	 * why loadParameters must run first.
	 */
	public SimulatedAnnealingAlgorithm(IEntityCostAssessor assessor, IOptimization optimization, Optional<ImmutableList<IOperator>> operatorsOptional)
	{
		super(assessor, optimization);
		
		this.loadParameters(Optional.empty());
		
		if (operatorsOptional.isPresent())
		{
			this.operators = operatorsOptional.get();
			
			// Operators bound to another assessor are replaced by fresh ones.
			if (! AbstractOptimizationAlgorithm.allMatchAssessor(this.operators, assessor))
			{
				this.operators = createOperators(this.getAssessor(), operator2OptThreshold);				
			}
		}
		else
		{
			this.operators = createOperators(this.getAssessor(), operator2OptThreshold);
		}		
		
		// The score selector is initialised with the final operator list, after any replacement
		// above.
		this.operatorSelector = new OperatorScoreSelector();
		this.operatorSelector.init(this.operators);
	}
	
	public boolean hasIterationOverride()
	{
		return this.iterationOverridden;
	}
	
	public int getIterationOverride()
	{
		return this.iterationLimit;
	}
	
	/**
	 * Reads every tunable from the property provider; runs once per construction, and a second
	 * time when an iteration override is given.
	 */
	private void loadParameters(Optional<Integer> overrideNumIterationsOpt)
	{
		/* ------------------------Set these parameters----------------- */
		
		if (overrideNumIterationsOpt.isPresent())
		{
			this.iterationLimit = overrideNumIterationsOpt.get();
			this.iterationOverridden = true;
		}
		else
		{
			// Configured count, used when no override is supplied.
			this.iterationLimit = this.getAssessor().getPropertyProvider().getPropertyProviderHelper().getJoptNumIterations();
		}

		// TODO initial temperature should be chosen as 25% probability of
		// accepting a solution with an equal value to the initial one

		if (this.getOptimization() != null && this.getOptimization().hasEntitySetByUser())
		{
			// A run whose optimization has a user-set entity takes its start temperature from a
			// separate property; otherwise, including when optimization is null, the general T0 is
			// used.
			this.initialTemperature = this.getAssessor().getPropertyProvider().getPropertyProviderHelper()
					.getJoptT0LoadedSnapshotWithSolution();
		}
		else
		{
			this.initialTemperature = this.getAssessor().getPropertyProvider().getPropertyProviderHelper().getJoptT0();
		}
		// The configured rate is overwritten a few lines later by 0.5^(2 / iterationLimit); with
		// 150000 iterations that factor reaches 0.5 after 75000 steps and 0.25 after 150000.
		this.coolingRate = this.getAssessor().getPropertyProvider().getPropertyProviderHelper().getJoptRate(); // NOT
																												// Used
		this.repetitions = this.getAssessor().getPropertyProvider().getPropertyProviderHelper().getJoptNumRep();

		// ---------------------------------------------------------------

		// set coolingRate so that the temperature halves every iterationLimit / 2 iterations
		this.coolingRate = Math.pow(0.5, 2 / (double) this.iterationLimit);
		this.progressOutputPercentage = this.getAssessor().getPropertyProvider().getPropertyProviderHelper()
				.getSaOnProgressOutputPercentage();
		
		// Read before the constructor builds the default operators, which pass it to the 2-opt
		// operator.
		this.operator2OptThreshold = this.getAssessor().getPropertyProvider().getPropertyProviderHelper().getOperator2OptThreshold();
		
		// Kept so settleRun can write this weight back to the properties at the end of a run.
		this.relationshipWeight = this.getAssessor().getPropertyProvider().getPropertyProviderHelper().getjOptWeightRelationships();
		this.operatorReselects = this.getAssessor().getPropertyProvider().getPropertyProviderHelper().getJoptNumSAOperatorReselects();
		this.reselectOperators = this.getAssessor().getPropertyProvider().getPropertyProviderHelper().isSAOperatorReselect();
	}
	
	/**
	 * Builds twenty operators in a fixed order for the score selector. Insertion, inversion and
	 * displacement get probability score 10 and the 2-opt operator 5 with the given threshold; the
	 * others keep the score their constructors set.
	 */
	private static ImmutableList<IOperator> createOperators(final IEntityCostAssessor assessor, final int operator2OptThreshold)
	{
		IOperator TestEx = new InsertionOperator(assessor);
		TestEx.setProbabilityScore(10);

		ReciprocalExchangeMoveHighPriorityNodesOperator recipPrioEx = new ReciprocalExchangeMoveHighPriorityNodesOperator(assessor);
		TestEx.setProbabilityScore(10);

		IOperator Test = new InversionOperator(assessor);
		Test.setProbabilityScore(10);

		IOperator TestE = new DisplacementOperator(assessor);
		TestE.setProbabilityScore(10);

		IOperator single2Opt = new Single2OptOperator(assessor, operator2OptThreshold);
		single2Opt.setProbabilityScore(5);
		
		return ImmutableList.of(
							new ReciprocalExchangeOperator(assessor),
							TestEx,
							new ClusterInsertionOperator(assessor),
							recipPrioEx,
							Test,
							TestE,
							
							new RouteTerminationMutator(assessor),
							single2Opt,
							new OptionalNodeMutator(assessor),
							new RouteSeedOperator(assessor),
							new EmptyRouteFillOperator(assessor),
							new PillarHybridInsertionOperator(assessor),
							new PillarArrivalOffsetOperator(assessor),
							new RelationIdleTimeInduceOperator(assessor),
							new FlexLoadOperator(assessor),
							new ClusterSingle2OptOperator(assessor),
							new NodeToNodesResourceExchangeOperator(assessor),
							new ShiftNodeOperator(assessor),
							new JoinedVisitDurationInsertionOperator(assessor),
							new MultiInsertionOperator(assessor));
	}

	/**
	 * Throws IllegalStateException for null or empty input. Every entity and each of its routes is
	 * flagged unassessed and then assessed once, but only the first entity becomes the work
	 * entity.
	 */
	@Override
	public void prepareRun(List<IEntity> originalEntities)
	{
		if ((originalEntities == null) || originalEntities.isEmpty())
		{
			throw new IllegalStateException("SimulatedAnnealing Algo solutions cannot be null or empty.");
		}

		originalEntities.stream().forEach(entity ->
		{
			entity.setIsUnassessed(true);
			entity.getRoutes().forEach(route -> route.setIsUnassessed(true));
			this.getAssessor().assess(entity, false);
		}); // assess once.
		// bestCost starts at the cost of the first entity, so only a cheaper candidate becomes
		// best.
		this.setWorkEntity(originalEntities.get(0));// set to first entity.
		// Best and work start as the same object, so getDistinctEntityWorkingList returns one
		// entry until they diverge.
		this.setBestEntity(this.getWorkEntity());
		this.getWorkEntity().setIsUnassessed(true);
		this.getAssessor().assess(this.getWorkEntity(), false);
		// The candidate starts as a copy, a separate object from the work entity, until the first
		// step replaces it.
		this.setCandidateEntity(this.getWorkEntity().copy());
		this.setCurrentFitness(this.getWorkEntity().getJoinedCost());
		this.bestCost = this.getWorkEntity().getJoinedCost();
	}

	protected void setBestEntity(IEntity bestEntity)
	{
		this.bestEntity = bestEntity;
	}

	private IEntity getBestEntity()
	{
		return this.bestEntity;
	}

	/**
	 * Protected so a coordinating algorithm can align the acceptance baseline with an entity it
	 * injects through setWorkEntity.
	 */
	protected void setCurrentFitness(double workFitness)
	{
		this.currentFitness = workFitness;
	}

	private double getCurrentFitness()
	{
		return this.currentFitness;
	}
	
	private void setCurrentIteration(int i)
	{
		this.currentIteration = i;
	}

	private int getCurrentIteration()
	{
		return this.currentIteration;
	}

	private IEntity getWorkEntity()
	{
		return this.workEntity;
	}
	
	protected void setWorkEntity(IEntity workEntity)
	{
		this.workEntity = workEntity;
	}
	
	protected IEntity getCandidateEntity()
	{
		return this.candidateEntity;
	}
	
	protected void setCandidateEntity(IEntity candidateEntity)
	{
		this.candidateEntity = candidateEntity;
	}

	/**
	 * Reports the temperature computed in the most recent step.
	 */
	@Override
	public String getDebugData()
	{
		return "T " + this.getTemperature();
	}

	private double getTemperature()
	{
		return this.temperature;
	}
	
	private void setTemperature(double temperature)
	{
		this.temperature = temperature;
	}

	/**
	 * The temperature is coolingRate^iteration times initialTemperature, divided by the base
	 * class's repetition count plus one; with T0 = 100, 150000 iterations and repetition count 0,
	 * step 75000 runs at 50. The candidate is the first entity OperatorUtils.selectAndRequest
	 * returns for the work entity.
	 */
	@Override
	public void performSingleStep()
	{
		this.setTemperature(FastMath.pow(this.coolingRate, this.getCurrentIteration()) * this.initialTemperature / (this.getCurrentRepetionCount() + 1.0));

		// select and apply operator
		final List<IEntity> solutions = Collections.singletonList(this.getWorkEntity());
		this.setCandidateEntity(OperatorUtils.selectAndRequest(solutions, () -> solutions.get(0), this.operatorSelector,
				this.getAssessor(), this.reselectOperators, this.operatorReselects).get(0));

		final double candidateFitness = this.getCandidateEntity().getJoinedCost();

		// Equal cost is accepted, letting the search move across plateaus; the best entity only
		// changes on a strictly lower cost.
		if (candidateFitness <= this.getCurrentFitness())
		{
			this.setWorkEntity(this.getCandidateEntity());
			this.setCurrentFitness(candidateFitness);

			if (candidateFitness < this.bestCost)
			{
				this.bestCost = candidateFitness;
				this.setBestEntity(this.getWorkEntity());
			}
		}
		else
		{
			// A cost rise of 10 at temperature 50 gives exp(-0.2), about 0.82, so the worse
			// candidate is taken when the draw from random is at most that value; accepting it
			// leaves the best entity untouched.
			double acceptanceProbability = FastMath
					.exp(-(candidateFitness - this.getCurrentFitness()) / this.getTemperature());

			if (acceptanceProbability >= this.random.nextDouble())
			{
				this.setCurrentFitness(candidateFitness);
				this.setWorkEntity(this.getCandidateEntity());
			}
		}
		
		// This counter drives the cooling curve; reset sets it back to zero.
		this.setCurrentIteration(this.getCurrentIteration() + 1);
	}

	private IOperator selectOperator()
	{
		return this.operatorSelector.select();
	}

	private IEntity applyOperator(IEntity solution, IOperator operator)
	{
		List<IEntity> solutions = new ArrayList<>(1);
		solutions.add(solution);
		return operator.request(solutions).get(0);
	}

	private void recordImprovement(IOperator curOperator, double improvement)
	{
		int count = this.operatorUsage.getOrDefault(curOperator, 0);
		this.operatorUsage.put(curOperator, count + 1);

		double avgImprov = this.operatorImprovement.getOrDefault(curOperator, 0d);
		this.operatorImprovement.put(curOperator, avgImprov + improvement);
	}

	/* show correct title in logging */
	@Override
	public String getTitle()
	{
		return TITLE;
	}

	/**
	 * Reports iterationLimit, which reflects any override.
	 */
	@Override
	public int getNumTotalIterations()
	{
		return this.iterationLimit;
	}

	@Override
	public double getOnProgressAfterPercentage()
	{
		return this.progressOutputPercentage;
	}

	/**
	 * Compares by reference: one entry when work and best are the same object, otherwise best
	 * first, then work.
	 */
	@Override
	public List<IEntity> getDistinctEntityWorkingList()
	{
		List<IEntity> list = null;
		if (this.getWorkEntity() == this.getBestEntity())
		{
			list = new ArrayList<>(1);
			list.add(this.getWorkEntity());
		}
		else
		{
			list = new ArrayList<>(2);
			list.add(this.getBestEntity());
			list.add(this.getWorkEntity());
		}
		return list;
	}

	@Override
	public List<IEntity> getEntityWorkingList()
	{
		return this.getDistinctEntityWorkingList();
	}

	@Override
	public IEntity getCurrentBestEntity()
	{
		return this.getBestEntity();
	}

	@Override
	public int getNumRepetions()
	{
		return this.repetitions;
	}

	/**
	 * Writes the relationship weight read at load time back into the property helper, then, when
	 * debugEnabled is set, logs each operator's summed improvement, use count and their ratio.
	 */
	@Override
	public void settleRun()
	{
		this.getAssessor().getPropertyProvider().getPropertyProviderHelper()
				.setjOptWeightRelationships(this.relationshipWeight);

		if (this.debugEnabled)
		{
			for (Map.Entry<IOperator, Double> e : this.operatorImprovement.entrySet())
			{
				int count = this.operatorUsage.get(e.getKey());
				LOG.debug(e.getKey().getClass().getSimpleName() + "  abs: " + e.getValue() + " count: " + count
						+ " rel: " + e.getValue() / count);
			}
		}
	}

	@Override
	public OptimizationAlgorithmFlavour getAlgorithmFlavour()
	{
		return OptimizationAlgorithmFlavour.HEURISTIC_FLAVOUR;
	}

	/**
	 * Only the iteration counter restarts, so the temperature returns to its start value while
	 * work, best and their costs are kept.
	 */
	@Override
	public void reset()
	{
		this.setCurrentIteration(0);
	}

	/**
	 * Refreshes the cached costs from the entities' current joined costs, so the next acceptance
	 * test and best check compare against present values.
	 */
	@Override
	public void forceResortEntityWorkingList()
	{
		IEntity bestEntity = this.getBestEntity();
		IEntity workEntity = this.getWorkEntity();

		this.bestCost = bestEntity.getJoinedCost();
		this.currentFitness = workEntity.getJoinedCost();
	}
	
	@Override
	public IOperatorSelector getActiveOperatorSelector()
	{
		return this.operatorSelector;
	}
	
	public List<IOperator> getOperators()
	{
		return this.operators;
	}

	/**
	 * Replaces the generator that the acceptance test draws from.
	 */
	@Override
	public void setRandom(RandomGenerator rng)
	{
		this.random = rng;
	}

	@Override
	public RandomGenerator getRandomGenerator()
	{
		return this.random;
	}

}
