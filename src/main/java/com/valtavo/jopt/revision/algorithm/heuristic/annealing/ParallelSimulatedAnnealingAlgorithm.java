/*
 * Runs several simulated-annealing chains side by side and periodically merges their results. The
 * constructor builds min(2, configured CPU cores) SimulatedAnnealingAlgorithm chains with the same
 * arguments and one recombination operator, and lifecycle calls such as prepareRun, settleRun and
 * reset are passed on to every chain. Every syncInterval-th call of performSingleStep runs
 * syncInterval steps on each chain in parallel, then recombines the cheapest chain best with the
 * others, sorts the pool by cost and hands the cheapest entities back to the chains. Best-entity
 * queries merge the chains' bests sorted by cost, while most other queries read the first chain.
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

public class ParallelSimulatedAnnealingAlgorithm extends AbstractOptimizationAlgorithm
{
	public static final String TITLE = "ParSimulatedAnnealing";

	private final int cpuCores;

	private int chainCount;

	private List<IOptimizationAlgorithm> chains;
	
	private int stepCount = 0;
	
	private int syncInterval;
	
	/**
	 * Number of crossover passes per migration; each pass pairs the cheapest chain best with every
	 * other chain best.
	 */
	private int migrationRounds = 10;
	
	private List<IOperator> migrationOperators;
	
	private final SplittableRandom random = new SplittableRandom();
	
	/** Constant number of iterations - when set it disables any other logic for determining how many iterations realistically there have to be. */
	private Optional<Integer> overrideIterations = Optional.empty();
	
	public ParallelSimulatedAnnealingAlgorithm(final IEntityCostAssessor assessor)
	{
		this(assessor, null);
	}
	
	public ParallelSimulatedAnnealingAlgorithm(final IEntityCostAssessor assessor, IOptimization optimization)
	{
		this(assessor, optimization, Optional.empty());
	}
	
	public boolean hasIterationOverride()
	{
		return this.overrideIterations.isPresent();
	}
	
	/**
	 * Returns the explicit override when one was given, otherwise the first chain's
	 * iterationLimit, which then comes from the configured iteration count; the cast requires the
	 * chains to be SimulatedAnnealingAlgorithm instances.
	 */
	public int getIterationOverride()
	{
		if (this.overrideIterations.isPresent())
		{
			return this.overrideIterations.get();
		}
		
		return ((SimulatedAnnealingAlgorithm)this.chains.get(0)).getIterationOverride(); 	
	}
	
	public ParallelSimulatedAnnealingAlgorithm(final IEntityCostAssessor assessor, IOptimization optimization, Optional<Integer> overrideNumIterationsOpt)
	{
		super(assessor, optimization);
		
		this.overrideIterations = overrideNumIterationsOpt;
		
		final PropertyProviderHelper props = assessor.getPropertyProvider().getPropertyProviderHelper();
		
		this.cpuCores = props.getjOptNumCPUCores();
		
		// Two chains unless fewer cores are configured; with one core a single chain is built.
		this.chainCount = 2;
		
		if (chainCount > this.cpuCores)
		{
			chainCount = this.cpuCores;
		}
		
		this.chains = new ArrayList<IOptimizationAlgorithm>(this.chainCount);
		
		for (int x = 0; x < this.chainCount; x++)
		{
			SimulatedAnnealingAlgorithm algo;
			
			if (overrideNumIterationsOpt.isPresent())
			{
				// prenatal override
				algo = new SimulatedAnnealingAlgorithm(assessor, optimization, overrideNumIterationsOpt.get());				
			}
			else
			{
				algo = new SimulatedAnnealingAlgorithm(assessor, optimization);
			}
			
			this.chains.add(algo);
		}
		
		// One hundredth of the configured iterations, at least 1; for example, 150000 iterations
		// give an interval of 1500.
		this.syncInterval = Math.max(1, props.getJoptNumIterations() / 100);
		
		// Sized for two, though only the recombination operator is added; crossover picks among
		// whatever this list holds.
		this.migrationOperators = new ArrayList<IOperator>(2);
		
		IOperator recombine = new RecombineOperator3(assessor);
		
		recombine.setProbabilityScore(2);
		
		this.migrationOperators.add(recombine);
	}
	
	@Override
	public String getTitle()
	{
		return TITLE;
	}

	@Override
	public void prepareRun(List<IEntity> solutions)
	{
		// Every chain receives the same list, so each starts from the same first entity of it.
		this.chains.forEach(x -> x.prepareRun(solutions));
	}

	@Override
	public void settleRun()
	{
		this.chains.forEach(IOptimizationAlgorithm::settleRun);		
	}

	@Override
	public void performSingleStep()
	{
		// True only when stepCount is a positive multiple of syncInterval; with an interval of
		// 1500, calls 0 to 1499 only advance the counter and call 1500 runs 1500 steps on every
		// chain.
		final boolean migrationEnabled = this.stepCount % this.syncInterval == 0 && this.stepCount > 0;
		
		if (migrationEnabled)
		{
			// Chains step concurrently, each on its own state; breeding below starts only after
			// forEach returns, so it sees every chain's finished interval.
			this.chains.stream().parallel().forEach(x ->
			{
				for (int y = 0; y < this.syncInterval; y++)
				{
					x.performSingleStep();
				}	
			});
		
			final List<IEntity> migrants = this.breedAndSort();
			
			this.migrateBest(migrants);			
		}
		
		++this.stepCount;		
	}
	
	/**
	 * Help all algos to get more efficient in the next sync interval by assigning them good entities to work on.
	 */
	private void migrateBest(final List<IEntity> newGen)
	{
		// Hands out entities in cost order: the first chain gets the cheapest, the next chain the
		// next one, each removed from newGen, which must hold at least as many entries as there
		// are chains. Work and candidate are set to the same entity and the fitness to its joined
		// cost, so the chain's next acceptance test compares against it; the chain's best entity
		// is left as it was.
		this.chains.stream().map(X -> (SimulatedAnnealingAlgorithm)X).forEach(algo ->
		{
			IEntity best = newGen.get(0);
			
			newGen.remove(0);
			
			algo.setWorkEntity(best);
			algo.setCandidateEntity(best);
			
			algo.setCurrentFitness(algo.getCandidateEntity().getJoinedCost());
		});
	}
	
	/**
	 * Breed best individuals and sort them by their costs in ascending order.
	 */
	private List<IEntity> breedAndSort()
	{
		// Chain bests sorted by cost, so index 0 is the cheapest and becomes the parent paired
		// with every other one.
		final List<IEntity> ens = this.getEntityWorkingList();

		final int count = ens.size();
		
		// With a single chain there is no partner, so the lone best is returned unchanged.
		if (count == 1)
		{
			return ens;
		}
		
		final IEntity master = ens.get(0);
		
		for (int z = 0; z < this.migrationRounds; z++)
		{
			// Partners run from index 1 to count - 1, and count is fixed before children are
			// added. With two chains, each round adds 1 child, 10 over 10 rounds; with four,
			// each round adds 3 children, 30 over 10 rounds.
			for (int x = 1; x < count; x++)
			{
				final IEntity answer = crossover(master, ens.get(x));
				
				// Each child is costed here so it carries a cost for the sort below and for
				// migrateBest.
				this.getAssessor().assess(answer, false);
				
				ens.add(answer);
			}
		}
		
		// Parents and children together, cheapest first; with two chains that is 2 + 10 = 12
		// entries, of which migrateBest takes the first two.
		return ens.stream().sorted(EntityComparators.COST).collect(Collectors.toList());			
	}
	
	private IEntity crossover(IEntity a, IEntity b)
	{
		int operatorIndex = 0;
		
		if (!this.migrationOperators.isEmpty())
		{
			// Uniform pick among the migration operators; with the single recombination operator
			// this is always index 0.
			operatorIndex = this.random.nextInt(this.migrationOperators.size());
		}
		
		final List<IEntity> ins = new ArrayList<IEntity>();
		
		ins.add(a);
		ins.add(b);
		
		// The operator gets the pair as its input list and only its first result is used.
		return this.migrationOperators.get(operatorIndex).request(ins).get(0);
	}

	@Override
	public void reset()
	{
		this.chains.forEach(IOptimizationAlgorithm::reset);				
	}

	@Override
	public int getNumTotalIterations()
	{
		// All chains are built with the same arguments, so the first chain's limit stands for
		// every chain.
		return this.chains.get(0).getNumTotalIterations();
	}

	@Override
	public List<IEntity> getDistinctEntityWorkingList()
	{
		return this.sortedChainBests().distinct().collect(Collectors.toList());		
	}

	@Override
	public List<IEntity> getEntityWorkingList()
	{
		return this.sortedChainBests().collect(Collectors.toList());		
	}
	
	private Stream<IEntity> sortedChainBests()
	{
		// Each chain's best, cheapest first; sorting on every call keeps index 0 the overall best.
		return this.chains.stream().map(IOptimizationAlgorithm::getCurrentBestEntity).sorted(EntityComparators.COST);		
	}

	@Override
	public IEntity getCurrentBestEntity()
	{
		return this.getEntityWorkingList().get(0);
	}

	@Override
	public int getNumRepetions()
	{
		return this.chains.get(0).getNumRepetions();
	}

	@Override
	public String getDebugData()
	{
		return this.chains.get(0).getDebugData();
	}

	@Override
	public OptimizationAlgorithmFlavour getAlgorithmFlavour()
	{
		return this.chains.get(0).getAlgorithmFlavour();
	}

	@Override
	public void forceResortEntityWorkingList()
	{
		this.chains.stream().forEach(IOptimizationAlgorithm::forceResortEntityWorkingList);		
	}

	@Override
	public IOperatorSelector getActiveOperatorSelector()
	{
		return this.chains.get(0).getActiveOperatorSelector();
	}

}
