/*
 * Runs a genetic search by driving a GeneticEvolutionEngine through the
 * AbstractOptimizationAlgorithm lifecycle. The constructor reads the iteration count and tuning
 * values from the assessor's property provider, builds or validates the first-run and misc-run
 * operator lists, and hands both to the engine. prepareRun assesses the input entities and keeps
 * that list as the population, so it has to come before performSingleStep. The first step builds
 * the initial generation and zeroes the misc operators that are pointless for the best entity.
 * Every step then replaces the population with the engine's next list. run and settleRun stop the
 * engine's worker threads.
 */
package com.valtavo.jopt.revision.algorithm.heuristic.genetic;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.filter.operator.OperatorElementFilter;
import com.valtavo.jopt.framework.random.AlgorithmCallback;
import com.valtavo.jopt.member.bucket.entity.EntityComparators;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.revision.algorithm.AbstractOptimizationAlgorithm;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;
import com.valtavo.jopt.revision.algorithm.heuristic.helper.entityselection.ITournamentSelector;
import com.valtavo.jopt.revision.algorithm.heuristic.helper.operatorselection.IOperatorSelector;
import com.valtavo.jopt.revision.operator.IOperator;
import com.valtavo.jopt.revision.operator.move2.DisplacementOperator;
import com.valtavo.jopt.revision.operator.move2.DoubleRouteRandomizeOperator;
import com.valtavo.jopt.revision.operator.move2.EmptyRouteFillOperator;
import com.valtavo.jopt.revision.operator.move2.FullRandomizeOperator;
import com.valtavo.jopt.revision.operator.move2.InsertionOperator;
import com.valtavo.jopt.revision.operator.move2.InversionOperator;
import com.valtavo.jopt.revision.operator.move2.JoinedVisitDurationInsertionOperator;
import com.valtavo.jopt.revision.operator.move2.MultiInsertionOperator;
import com.valtavo.jopt.revision.operator.move2.ReciprocalExchangeMoveHighPriorityNodesOperator;
import com.valtavo.jopt.revision.operator.move2.ReciprocalExchangeOperator;
import com.valtavo.jopt.revision.operator.recombine.RecombineOperator3;
import com.valtavo.jopt.revision.operator.move.RouteSeedOperator;
import com.valtavo.jopt.revision.operator.move.Single2OptOperator;
import com.valtavo.jopt.revision.operator.cluster.ClusterInsertionOperator;
import com.valtavo.jopt.revision.operator.cluster.ClusterSingle2OptOperator;
import com.valtavo.jopt.revision.operator.mutator.FlexLoadOperator;
import com.valtavo.jopt.revision.operator.mutator.NodeToNodesResourceExchangeOperator;
import com.valtavo.jopt.revision.operator.mutator.OptionalNodeMutator;
import com.valtavo.jopt.revision.operator.mutator.RelationIdleTimeInduceOperator;
import com.valtavo.jopt.revision.operator.mutator.RouteTerminationMutator;
import com.valtavo.jopt.revision.operator.mutator.ShiftNodeOperator;
import com.valtavo.jopt.revision.operator.pillar.PillarArrivalOffsetOperator;
import com.valtavo.jopt.revision.operator.pillar.PillarHybridInsertionOperator;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.random.RandomGenerator;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class GeneticEvolution extends AbstractOptimizationAlgorithm implements AlgorithmCallback
{
    /**
     * Name returned by getTitle.
     */
    public static final String TITLE = "GeneticEvolution";

    // working list
    private List<IEntity> population;

    /**
     * Holds the operator selectors, the random source and the worker pool that do the actual work.
     */
    private final GeneticEvolutionEngine engine;

    /**
     * Either the override passed to the constructor or the configured generation count;
     * getNumTotalIterations reports it.
     */
    private int iterationCount;

    // tune point.
    // assigned from propertyprovider
    private double onProgressPercentage= 1.0;
    /**
     * Passed to every Single2OptOperator that the operator factories create.
     */
    private int operator2OptThreshold;
    /**
     * Cleared after the first step; reset sets it again so that the initial generation and the
     * operator filtering run once more.
     */
    private boolean firstRunPending = true;

    // tune point
    private boolean useSurvivorChildren = false;

    /**
     * Constructor for the algorithm.
     */
    public GeneticEvolution(IEntityCostAssessor ca)
    {
        // With no optimization, the engine keeps its default thread name prefix.
        this(ca, null);
    }

    /**
     * Constructor for the algorithm.
     */
    public GeneticEvolution(IEntityCostAssessor ca, IOptimization opti)
    {
        // Default operator lists, and the iteration count comes from the properties.
        this(ca, opti, Optional.empty(),Optional.empty(),Optional.empty());
    }
    @Deprecated(since="7.5.3-rc2", forRemoval=true)
    public GeneticEvolution(IEntityCostAssessor ca, IOptimization opti, int probablySimulatorAppOverrideNumIterations)
    {
        // Wraps the int override in an Optional and delegates.
        this(ca, opti, Optional.empty(),Optional.empty(), Optional.of(probablySimulatorAppOverrideNumIterations) );
    }

    /**
     * Constructor for the algorithm.
     */
    public GeneticEvolution(IEntityCostAssessor ca, IOptimization opti, Optional<Integer> probablySimulatorAppOverrideNumIterations)
    {
        this(ca, opti, Optional.empty(),Optional.empty(),probablySimulatorAppOverrideNumIterations);
    }

    /**
     * Constructor intended for adapting multiple search strategies from the algorithm.
     */
    public GeneticEvolution(IEntityCostAssessor ca, IOptimization opti,
            Optional<ImmutableList<IOperator>> firstRunOperatorsOptional,  Optional<ImmutableList<IOperator>> miscRunOperatorsOptional,
            Optional<Integer> probablySimulatorAppOverrideNumIterations)
    {
        // readProperties has to run before the operator lists are built, because the default
        // factories read operator2OptThreshold.
        super(ca, opti);
        this.readProperties(probablySimulatorAppOverrideNumIterations);
        // fall back to the default operators if not all supplied operators match the assessor
        ImmutableList<IOperator> first = firstRunOperatorsOptional.isPresent() ? firstRunOperatorsOptional.get()
                                            : GeneticEvolution.createFirstRunOperators(this.getAssessor(), this.operator2OptThreshold);
        // A supplied list is used only if every operator matches ca; otherwise it is replaced by
        // the defaults.
        if (firstRunOperatorsOptional.isPresent() && !AbstractOptimizationAlgorithm.allMatchAssessor(first, ca))
        {
            first = GeneticEvolution.createFirstRunOperators(this.getAssessor(), this.operator2OptThreshold);
        }
        ImmutableList<IOperator> misc = miscRunOperatorsOptional.isPresent() ? miscRunOperatorsOptional.get()
                                            : GeneticEvolution.createMiscRunOperators(this.getAssessor(), this.operator2OptThreshold);
        if (miscRunOperatorsOptional.isPresent() && !AbstractOptimizationAlgorithm.allMatchAssessor(misc, ca))
        {
            misc = GeneticEvolution.createMiscRunOperators(this.getAssessor(), this.operator2OptThreshold);
        }

        // The engine throws IllegalStateException if the configured population size or CPU core
        // count is zero or negative.
        this.engine = new GeneticEvolutionEngine(ca, first, misc);
        if (opti != null) this.engine.setThreadNamePrefix(opti.getThreadPrefix());
    }

    @Override
    public void setRandom(RandomGenerator rng)
    {
        // The engine uses a splittable generator as it is; any other generator only seeds a new
        // one through nextLong.
        this.engine.setRandomSource(rng);
    }

    @Override
    public RandomGenerator getRandomGenerator()
    {
        return this.engine.getRandomGenerator();
    }

    public void setUseSurvivorChildren(boolean on)
    {
        this.useSurvivorChildren = on;
    }

    /**
     * Reads all tuning values through the assessor's PropertyProviderHelper; an override value
     * replaces only the generation count.
     */
    private void readProperties(Optional<Integer> probablySimulatorAppOverrideNumIterations)
    {
        if (probablySimulatorAppOverrideNumIterations.isPresent())
        {
            this.iterationCount = probablySimulatorAppOverrideNumIterations.get();
        }
        else
        {
            this.iterationCount = this.getAssessor().getPropertyProvider().getPropertyProviderHelper()
                                                    .getjOptGenerationCount();
        }
        this.onProgressPercentage = this.getAssessor().getPropertyProvider().getPropertyProviderHelper()
                                                    .getGeOnProgressOutputPercentage();
        this.operator2OptThreshold = this.getAssessor().getPropertyProvider().getPropertyProviderHelper()
                                                    .getOperator2OptThreshold();
    }

    /**
     * Only the full randomize operator gets an explicit score (10); the others keep the score
     * their constructors give them. Each call builds new instances, so the first-run and misc
     * lists never share an operator object.
     */
    private static ImmutableList<IOperator> createFirstRunOperators(IEntityCostAssessor ca, int _2optThreshold)
    {
        IOperator op0 = new FullRandomizeOperator(ca);
        op0.setProbabilityScore(10);
        return ImmutableList.of(op0, new JoinedVisitDurationInsertionOperator(ca), new InsertionOperator(ca), new ClusterInsertionOperator(ca),
                new ReciprocalExchangeMoveHighPriorityNodesOperator(ca),
                new InversionOperator(ca), new DisplacementOperator(ca),
                new RouteTerminationMutator(ca),
                new Single2OptOperator(ca, _2optThreshold),
                new EmptyRouteFillOperator(ca)
                ,new PillarHybridInsertionOperator(ca)
                ,new RelationIdleTimeInduceOperator(ca)
                ,new PillarArrivalOffsetOperator(ca)
                ,new FlexLoadOperator(ca)
                ,new ClusterSingle2OptOperator(ca)
                ,new NodeToNodesResourceExchangeOperator(ca)
                ,new ShiftNodeOperator(ca)
                ,new MultiInsertionOperator(ca)
                ,new ReciprocalExchangeOperator(ca)
        );
    }

    /**
     * Builds three score tiers, concatenated in the order high, medium, last: InsertionOperator at
     * 10, the 20 medium operators at 5, and Single2OptOperator at 1.
     */
    private static ImmutableList<IOperator> createMiscRunOperators(IEntityCostAssessor ca, int _2optThreshold)
    {
        int _2optScore= 1;
        int high=5;
        int highest = 10;

        List<IOperator> last = new ArrayList<IOperator>();
        last.add(new Single2OptOperator(ca, _2optThreshold));
        last.forEach(o -> o.setProbabilityScore(_2optScore));

        List<IOperator> medium = new ArrayList<IOperator>();
        medium.add(new JoinedVisitDurationInsertionOperator(ca));
        medium.add(new ReciprocalExchangeMoveHighPriorityNodesOperator(ca));
        medium.add(new RecombineOperator3(ca));
        medium.add(new ClusterInsertionOperator(ca));

        medium.add(new InversionOperator(ca));
        medium.add(new DisplacementOperator(ca));
        medium.add(new RouteTerminationMutator(ca));
        medium.add(new DoubleRouteRandomizeOperator(ca));
        medium.add(new EmptyRouteFillOperator(ca));
        medium.add(new RouteSeedOperator(ca));
        medium.add(new OptionalNodeMutator(ca));
        medium.add(new PillarHybridInsertionOperator(ca));
        medium.add(new RelationIdleTimeInduceOperator(ca));
        medium.add(new PillarArrivalOffsetOperator(ca));
        medium.add(new FlexLoadOperator(ca));

        medium.add(new ClusterSingle2OptOperator(ca));
        medium.add(new NodeToNodesResourceExchangeOperator(ca));
        medium.add(new ShiftNodeOperator(ca));
        medium.add(new MultiInsertionOperator(ca));
        medium.add(new ReciprocalExchangeOperator(ca));

        medium.forEach(o -> o.setProbabilityScore(high));

        List<IOperator> high_ = new ArrayList<IOperator>();
        high_.add(new InsertionOperator(ca));
        high_.forEach(o -> o.setProbabilityScore(highest));

        return ImmutableList.copyOf(
                Stream.concat(Stream.concat(high_.stream(), medium.stream()), last.stream()).collect(Collectors.toList())
            );
    }

    @Override
    public void prepareRun(List<IEntity> originalEntities)
    {
        // A null or empty input is rejected, since later steps read element 0.
        if (originalEntities!=null && !originalEntities.isEmpty())
        {
            originalEntities.stream().forEach(e -> {
                // Marks the entity and all of its routes unassessed before assess, so each input
                // entity gets a fresh cost before the engine compares entities by cost.
                e.setIsUnassessed(true);
                e.getRoutes().forEach(r -> r.setIsUnassessed(true));
                this.getAssessor().assess(e, false);
            });
            // Not copied: createNextGeneration later appends four copies of the first entity to
            // this same list.
            this.population = originalEntities;
        }
        else
        {
            throw new IllegalStateException("GeneticEvolution Algo solutions cannot be null or empty.");
        }
    }

    @Override
    public void performSingleStep()
    {
        if (this.firstRunPending)
        {
            // Uses the first-run operators and pads the population in place; afterwards the
            // engine's active selector switches to the next-generation one.
            this.engine.createNextGeneration(this.population);
            this.firstRunPending = false;
            // At this point index 0 is still the first entity passed to prepareRun, because the
            // padding only appends copies.
            this.updateOperators(this.population.get(0));
        }
        // Each step discards the previous list; elites are carried over by the engine from the
        // front of the sorted list.
        this.population = this.useSurvivorChildren ? this.engine.selectSurvivors(this.population)
                                                   : this.engine.evolveGeneration(this.population);
    }

    /**
     * Switches off the operators of the following generations that are pointless for the elements
     * of the entity, by setting their probability score to 0.
     */
    private void updateOperators(IEntity entity)
    {
        // This is the misc selector, the same one getMiscRunSelector returns.
        IOperatorSelector selector = this.engine.getNextOperatorSelector();
        // The filter works on a copy of the selector's operator list and returns the pointless
        // operators; setting their score to 0 switches them off.
        new OperatorElementFilter().removePointless(this.getAssessor(), entity, selector.getCopiedOperatorList())
                                   .forEach(o -> o.setProbabilityScore(0));
        // Called after the scores change, so the selector's choices reflect the zeroed operators.
        selector.update();
    }

    @Override
    public String getTitle() {
        return GeneticEvolution.TITLE;
    }

    @Override
    public int getNumTotalIterations() {
        return this.iterationCount;
    }

    @Override
    public List<IEntity> getDistinctEntityWorkingList()
    {
        // Duplicates are removed through IEntity's equals; order from the sorted population is
        // kept.
        return this.population.stream().distinct().collect(Collectors.toList());
    }

    @Override
    public List<IEntity> getEntityWorkingList() {
        return this.population;
    }

    @Override
    public void forceResortEntityWorkingList() {
        // Sorts ascending by cost so that getCurrentBestEntity sees the cheapest entity at index
        // 0; a null or empty population is left alone.
        if (this.population != null && !this.population.isEmpty()) Collections.sort(this.population, EntityComparators.COST);
        else return;
    }

    @Override
    public IEntity getCurrentBestEntity() {
        // Requires a non-empty population that has been sorted by cost.
        return this.population.get(0);
    }

    @Override
    public int getNumRepetions()
    {
        // The whole run counts as a single repetition.
        return 1;
    }

    @Override
    public String getDebugData() {
        return "";
    }

    @Override
    public void settleRun()
    {
        // Stops the worker pool; the engine does nothing if the pool was never created.
        this.engine.shutdownWorkers();
    }

    @Override
    public void run()
    {
        try
        {
            // Worker shutdown sits in finally, so the pool threads stop even when the run throws.
            super.run();
        }
        finally
        {
            this.engine.shutdownWorkers();
        }
    }

    @Override
    public IOptimizationAlgorithm.OptimizationAlgorithmFlavour getAlgorithmFlavour()
    {
        return IOptimizationAlgorithm.OptimizationAlgorithmFlavour.HEURISTIC_FLAVOUR;
    }

    @Override
    public IOperatorSelector getActiveOperatorSelector() {
       // The first-run selector until the initial generation is done, then the next-generation
       // selector.
       return this.engine.getActiveOperatorSelector();
    }

    public IOperatorSelector getFirstRunSelector()
    {
        return this.engine.getFirstOperatorSelector();
    }

    public IOperatorSelector getMiscRunSelector()
    {
        return this.engine.getNextOperatorSelector();
    }

    public ITournamentSelector getFirstEntitySelector()
    {
        return this.engine.getFirstEntitySelector();
    }

    public ITournamentSelector getNextEntitySelector()
    {
        return this.engine.getNextEntitySelector();
    }

    @Override
    public void reset() {
        // Only the first-run flag is reset; the population and the operator scores keep their
        // current values.
        this.firstRunPending = true;
    }

    @Override
    public double getOnProgressAfterPercentage() {
        // The value read from the properties at construction.
        return this.onProgressPercentage ;
    }
}
