package com.valtavo.jopt.revision.algorithm.heuristic.genetic;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.assessment.costassessorrestriction.joblevel.relationnetwork.DeferredChanges;
import com.valtavo.jopt.framework.inputplausibility.properties.PropertyProviderHelper;
import com.valtavo.jopt.framework.random.RandomFactory;
import com.valtavo.jopt.member.bucket.entity.EntityComparators;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.unit.node.event.InducedIdleEventNode;
import com.valtavo.jopt.revision.algorithm.heuristic.helper.entityselection.ITournamentSelector;
import com.valtavo.jopt.revision.algorithm.heuristic.helper.entityselection.TournamentSelector;
import com.valtavo.jopt.revision.algorithm.heuristic.helper.operatorselection.IOperatorSelector;
import com.valtavo.jopt.revision.algorithm.heuristic.helper.operatorselection.OperatorScoreSelector;
import com.valtavo.jopt.revision.operator.IOperator;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.SplittableRandom;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.random.RandomGenerator;
import java.util.random.RandomGenerator.SplittableGenerator;
import java.util.stream.Collector;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

/**
 * This class is responsible for running the necessary parts of the
 * genetic algorithm.
 *
 */
public class GeneticEvolutionEngine
{
    // settings depending on the property values
    private final int eliteCount; // population elite count
    /**
     * Must be positive. The constructor rejects zero or negative values before any derived count
     * is computed.
     */
    private final int populationSize;
    private final int cpuCoreCount;
    private final int sampleSize; // count of entities sampled when choosing entities for operators
    private final int offspringPerCore; // offspring desired to be created by each cpu core. this is only used by selectSurvivors()

    // other settings
    private final double eliteDivisor = 20; // this is used to divide the provided population size to determine the elite size.
    /**
     * Used together with secondFieldUnused in produceChildren. With both at 1, a call makes one
     * round of exactly the desired child count.
     */
    private final int firstFieldUnused = 1; // multiplier applied to the desired child count when producing children.
    private final int secondFieldUnused = 1; // number of offspring generation rounds when producing children.

    // other fields shared by threads
    private final IOperatorSelector firstOperatorSelector, nextOperatorSelector;
    private final ITournamentSelector firstEntitySelector = new TournamentSelector();
    private final ITournamentSelector nextEntitySelector = new TournamentSelector();
    private final IEntityCostAssessor costAssessor;

    // fields that control the operator reselection when generating offspring.
    boolean useFirstOperators = true;
    boolean firstGenerationDone=false;
    private int operatorReselects = 3; // maximum number of operator reselects
    private boolean forceOperatorReselect = true; // whether operator reselects are forced

    // fields used by subsequent runs
    private static final int chunkSize = 4;
    private final int offspringCount;// number to be used in population generation
    private final int chunkCount; // number of worker tasks
    private final ImmutableList<IOperator> nextOperators; // constant list of operators; operator selectors of contexts are initialized with this.
    private EvolutionContext[] contexts; // array of thread contexts. worker tasks claim contexts and apply operators to entities in their buckets
    private SpinningThreadPool workerPool; // threadpool that fills worker tasks to contexts
    private SplittableGenerator randomSource; // random generator that is split to create the random generators of the worker task contexts.
    private String threadNamePrefix="JOPT-";


    /**
     * Constructor.
     * @param ca The cost assessor used for the problem.
     * @param firstGenerationOperators The list of operators to be applied to initial population generator.
     * @param nextGenerationOperators The list of operators to be applied to population generator after initial population.
     */
    public GeneticEvolutionEngine(IEntityCostAssessor ca,
                                  ImmutableList<IOperator> firstGenerationOperators,
                                  ImmutableList<IOperator> nextGenerationOperators)
    {
        // separate operators supplied for first/next generations
        this.firstOperatorSelector = new OperatorScoreSelector();
        this.firstOperatorSelector.init(firstGenerationOperators);
        this.nextOperatorSelector = new OperatorScoreSelector();
        this.nextOperatorSelector.init(nextGenerationOperators);
        this.nextOperators = nextGenerationOperators;
        this.costAssessor = ca;

        // initialize final fields
        PropertyProviderHelper propertyProviderHelper = ca.getPropertyProvider().getPropertyProviderHelper();
        // Both values are validated first, because the elite count, the offspring per core and the
        // chunk sizes below all divide or subtract with them.
        this.populationSize = propertyProviderHelper.getjOptPopulationSize();
        this.cpuCoreCount = propertyProviderHelper.getjOptNumCPUCores();
        if (this.populationSize <= 0)
        {
            throw new IllegalStateException("Number of entities can't be zero or negative.");
        }
        if (this.cpuCoreCount <= 0)
        {
            throw new IllegalStateException("Number of jOptNumCPUCores can't be zero or negative.");
        }
        this.sampleSize = propertyProviderHelper.getSampleSizeForSelection();
        this.operatorReselects = propertyProviderHelper.getJoptNumGEOperatorReselects();
        this.forceOperatorReselect = propertyProviderHelper.isGEOperatorReselect();
        // The elite count is computed before offspringPerCore, since computeOffspringPerCore
        // subtracts eliteCount.
        this.eliteCount = this.computePopulationEliteCount();
        this.offspringPerCore = this.computeOffspringPerCore();
        // Example: population 50 gives 3 elites (50/20 = 2.5, rounded up), so 47 offspring are
        // needed. That makes (47+3)/4 = 12 chunks, with the last one holding 47 - 44 = 3.
        this.offspringCount = Math.max(1, this.populationSize - this.eliteCount);
        // Ceiling division, so the last chunk may be smaller than chunkSize but is never empty.
        this.chunkCount = (this.offspringCount + chunkSize -1 ) /chunkSize;
    }

    /**
     * Computes the number of elites for jOpt.
     */
    private int computePopulationEliteCount()
    {
        // Math.round rounds half up. For example, population 10 gives 0.5, which rounds to 1.
        // Population 9 gives 0.45, which rounds to 0 and is then raised to 1.
        int c = (int)Math.round(this.populationSize / this.eliteDivisor);
        if (c <=0 && this.populationSize > 0) {c=1;}

        return c;
    }

    /**
     * Estimates the number of offspring per core for jOpt to create.
     */
    private int computeOffspringPerCore()
    {
        // Example: population 50, 3 elites and 8 cores give 47/8 = 5 per core. Integer division
        // drops the remainder.
        int c = (this.populationSize-this.eliteCount) / this.cpuCoreCount;
        if (c <=0 && this.populationSize>0) {c=1;}

        return c;
    }

    public IOperatorSelector getActiveOperatorSelector()
    {
        // The first-generation selector stays active until createNextGeneration has finished once.
        return this.firstGenerationDone ? this.nextOperatorSelector : this.firstOperatorSelector;
    }

    public static Predicate<IEntity> uniqueCostFilter(Function<IEntity,Double> costExtractor)
    {
        // A concurrent set lets the predicate be shared by parallel stream stages. Only the first
        // entity seen with a given cost passes, and the set lives as long as the returned
        // predicate.
        ConcurrentHashMap.KeySetView<Double,Boolean> set = ConcurrentHashMap.newKeySet();
        return e -> set.add(costExtractor.apply(e));
    }

    /**
     * Creates a stream collector that collects arraylist collection members,
     * set to have initial capacity.
     */
    public static <T> Collector<T,?,ArrayList<T>> toArrayListCollector(int initialCapacity)
    {
        return Collectors.toCollection(() -> new ArrayList<T>(initialCapacity));
    }

    /**
     * Applies operators and repairs if necessary to generate initial population.
     *
     * @param originalGeneration The initial list of entities. Four copies of its first entity are appended to it
     *                           before the offspring are generated from it.
     */
    public List<IEntity> createNextGeneration(List<IEntity> originalGeneration)
    {
        // pad the input population with copies of its first entity
        originalGeneration.add(originalGeneration.get(0).copy());
        originalGeneration.add(originalGeneration.get(0).copy());
        originalGeneration.add(originalGeneration.get(0).copy());
        originalGeneration.add(originalGeneration.get(0).copy());
        int size = originalGeneration.size();
        // Offspring requested = configured population size minus the padded input size, none when
        // the padded input already fills it (a later repetition of a continuous run).
        int countNeededRespectToInput = Math.max(0, this.populationSize - size);

        // collect the changes made while the offspring are generated and apply them afterwards
        DeferredChanges deferredChanges = new DeferredChanges();
        // Changes made during generation are only recorded in this scope. The scope is closed in
        // finally even on failure, and the recorded changes are applied only after generation
        // succeeded.
        deferredChanges.install();
        List<IEntity> result;
        try
        {
            result = generateOffspring(originalGeneration, firstEntitySelector, firstOperatorSelector, costAssessor, countNeededRespectToInput, 10, forceOperatorReselect, operatorReselects) // supplies offspring
                                                              .filter(Objects::nonNull) // filters out nulls
                                                              .sorted(EntityComparators.COST) // sorts them according to natural comparison, lower to highest.
                                                              .collect(toArrayListCollector(countNeededRespectToInput));
        }
        finally
        {
            DeferredChanges.uninstall();
        }
        deferredChanges.flush();
        // From now on getActiveOperatorSelector returns the next-generation selector.
        this.firstGenerationDone = true;
        return result;
    }

    /**
     * Applies operators, and a repair in case an operator generates invalid solutions.
     * @param lastGeneration The input list from where the elite survivors are retained for the next generation and
     *                       crossover can be performed.
     *
     */
    public List<IEntity> evolveGeneration(List<IEntity> lastGeneration)
    {
        // Computed from the incoming generation before workers run, because merging takes the
        // elites from its head.
        final int effectiveNumElite = computeEliteCount(lastGeneration);

        // 1. prepare the execution contexts.
        EvolutionContext[] threadContexts = prepareContexts();

        // 2. execute contexts
        getWorkerPool().execute(this.chunkCount, i -> runContext(lastGeneration, threadContexts[i]));

        // 3. merge the concurrently generated children with last elite population.
        return mergeContextResults(lastGeneration, effectiveNumElite, threadContexts);
    }

    /**
     * Contexts are built once and reused, since the operator list and chunk sizes are fixed at
     * construction. Only their per-generation state is reset.
     */
    private EvolutionContext[] prepareContexts()
    {
        if (this.contexts == null)
        {
            // initialize contexts array
            EvolutionContext[] created = new EvolutionContext[this.chunkCount];
            for (int i=0; i< created.length; ++i)
            {
                // Every chunk has chunkSize children except the last, which takes the remainder,
                // e.g. 3 of 47.
                int groupSize = i < this.chunkCount -1 ? GeneticEvolutionEngine.chunkSize : this.offspringCount - GeneticEvolutionEngine.chunkSize * (this.chunkCount -1);
                created[i] = new EvolutionContext(this.nextOperators, groupSize);
            }
            this.contexts = created;
        }

        // wrap the random generators of the operators
        for (IOperator nextOperator : nextOperators)
        {
            RandomGenerator operatorRandom = nextOperator.getRandomGenerator();
            // Wrapping only when not already wrapped keeps repeated generations from nesting
            // wrappers.
            if (!(operatorRandom instanceof WrappedRandomGenerator))
            {
                nextOperator.setRandom(new WrappedRandomGenerator(operatorRandom));
            }
        }

        // create thread random generators and inject them to worker contexts
        SplittableGenerator generationStream = getRandomSource().split();
        for (EvolutionContext ec: this.contexts)
        {
            // prepare (resets for new generation. prepare is worker based)
            ec.prepare(generationStream.split());
        }

        return this.contexts;
    }

    private void runContext(List<IEntity> lastGeneration, EvolutionContext ec)
    {
        // enable random gen scope and deferred scope. activate id number scope
        WrappedRandomGenerator.bind(ec.random);
        ec.deferredChanges.install();
        ec.idScope.activate();
        try
        {
            ec.results = produceChildren(lastGeneration, ec.entitySelector, ec.operatorSelector, ec.childCount);
        }
        finally
        {
            InducedIdleEventNode.IdNumberScope.clear();
            DeferredChanges.uninstall();
            WrappedRandomGenerator.unbind();
        }
    }

    private List<IEntity> mergeContextResults(List<IEntity> lastGeneration, int effectiveNumElite, EvolutionContext[] threadContexts)
    {
        // collect results from contexts
        List<IEntity> finalResults = new ArrayList<>(this.populationSize);
        // This assumes lastGeneration is sorted by cost, lowest first, so its head holds the
        // elites.
        for (int i=0; i<effectiveNumElite && finalResults.size() < this.populationSize; ++i)
        {
            finalResults.add(lastGeneration.get(i));
        }
        // Children with a joined cost already taken are dropped across all contexts. Elite costs
        // are not put in this set, so a child may match an elite's cost.
        Set<Double> uniqueCosts = new HashSet<>();
        for (EvolutionContext thread: threadContexts)
        {
            for (IEntity e: thread.results)
            {
                if (finalResults.size() >= this.populationSize)
                {
                    // This only leaves the inner loop. Later contexts are still visited so their
                    // results get released.
                    break;
                }
                if (e != null)
                {
                    if (uniqueCosts.add(e.getJoinedCost()))
                    {
                        finalResults.add(e);
                    }
                }
            }

            // release the results of the context
            thread.results = null;
        }

        // sort
        finalResults.sort(EntityComparators.COST);


        // Deferred changes are applied on the calling thread, in context order, after all workers
        // have finished.
        for (GeneticEvolutionEngine.EvolutionContext ec : threadContexts)
        {
            if (ec.deferredChanges.hasNoWarnings()) continue;

            ec.deferredChanges.flush();
        }

        return finalResults;
    }

    private SpinningThreadPool getWorkerPool()
    {
        if (this.workerPool == null)
        {
            // Created lazily, so shutdownWorkers does nothing when no generation was evolved.
            this.workerPool = new SpinningThreadPool(this.cpuCoreCount, this.threadNamePrefix);
        }

        return this.workerPool;
    }

    private RandomGenerator.SplittableGenerator getRandomSource()
    {
        if (this.randomSource == null)
        {
            this.randomSource = new SplittableRandom();
        }
        return this.randomSource;
    }

    public void setRandomSource(RandomGenerator sourceArgument)
    {
        if (sourceArgument instanceof SplittableGenerator)
        {
            this.randomSource = (SplittableGenerator) sourceArgument;
        }
        else
        {
            // A non-splittable source is consumed once to seed a new splittable generator.
            this.randomSource = RandomFactory.create(sourceArgument.nextLong());
        }
    }

    public RandomGenerator getRandomGenerator()
    {
        return this.getRandomSource();
    }

    public void setThreadNamePrefix(String nullIsDefault)
    {
        // null keeps the current prefix.
        if (nullIsDefault != null) this.threadNamePrefix = nullIsDefault;
    }

    /**
     * Example: 8 cores and 5 offspring per core give up to 40 unique children plus the elites,
     * capped at the population size. The streams are lazy, so children are actually produced
     * inside the deferred scope below.
     */
    public List<IEntity> selectSurvivors(List<IEntity> lastGeneration)
    {
        // essentially select cpu * this.offspringPerCore + this.eliteCount, limited to the population size
        // here target offspring count is repeated by the number of cpu cores
        final int coreCount = this.cpuCoreCount;
        final int offspringPerCore = this.offspringPerCore;
        final int effectiveNumElite = computeEliteCount(lastGeneration);

        // effectiveNumElite never exceeds the list size, so this subList bound holds.
        Stream<IEntity> elites = lastGeneration.subList(0, effectiveNumElite).stream();
        Set<Double> uniqueCosts = new HashSet<>();
        Stream<IEntity> copies = IntStream.range(0, coreCount)
                                  .mapToObj(j -> produceChildren(lastGeneration, nextEntitySelector,
                                                                 nextOperatorSelector, offspringPerCore))
                                  .flatMap(List::stream)
                                  .filter(e -> e!= null && uniqueCosts.add(e.getJoinedCost()));

        // collect the changes made while the offspring are generated and apply them afterwards
        DeferredChanges deferredChanges = new DeferredChanges();
        deferredChanges.install();
        List<IEntity> result = null;
        try
        {
            // limit comes before sorted, so elites, which lead the concatenation, are kept ahead
            // of children.
            result = Stream.concat(elites, copies)
                           .limit(this.populationSize)
                           .sorted(EntityComparators.COST)
                           .collect(Collectors.toList());
        }
        finally
        {
            DeferredChanges.uninstall();
        }
        deferredChanges.flush();

        return result;
    }

    private int computeEliteCount(List<IEntity> lastGeneration)
    {
        // Example: with eliteCount 3, a list of 30 keeps 3. A list of 2 gives round(0.1) = 0,
        // which is raised to 1. An empty list gives 0.
        int result = lastGeneration.size() < this.eliteCount ?
                        (int) Math.round(lastGeneration.size() / this.eliteDivisor)
                : this.eliteCount;
        // keep at least one elite as long as the generation is not empty
        if (result == 0 && !lastGeneration.isEmpty())
        {
            result = 1;
        }
        return result;
    }

    private List<IEntity> produceChildren(List<IEntity> lastGeneration, ITournamentSelector entitySelector,
                                          IOperatorSelector operatorSelector, int desiredChildCount)
    {
        List<IEntity> enlargedPool = lastGeneration;
        int offspringCount = desiredChildCount * this.firstFieldUnused;
        for (int i=0; i<this.secondFieldUnused; ++i) // each round generates its offspring from the pool of the previous round
        {
            // Each round draws from the previous round's output, not from the original generation.
            enlargedPool = generateOffspring(enlargedPool, entitySelector, operatorSelector,
                                             this.costAssessor, offspringCount,
                                             this.sampleSize, this.forceOperatorReselect, this.operatorReselects)
                          .collect(toArrayListCollector(offspringCount));
        }

        return enlargedPool;
    }

    /**
     *
     * @param enlargedPool activePopulation
     * @param requestCount the number of new individuals requested
     * @param entitySelector component of the method responsible for entity selection
     * @param assessor entity cost assessor
     */
    private static Stream<IEntity> generateOffspring(List<IEntity> enlargedPool,
                                                     ITournamentSelector entitySelector,
                                                     IOperatorSelector operatorSelector,
                                                     IEntityCostAssessor assessor,
                                                     int requestCount,int sampleSize, boolean forceReselect, int reselects)
    {
        // Each call samples a fresh set of entities.
        Supplier<IEntity> supplier = ()-> entitySelector.select(enlargedPool, sampleSize);
        // Each call may return several entities. They are flattened and cut to requestCount, which
        // ends the otherwise endless generated stream.
        return Stream.generate(
                            () -> com.valtavo.jopt.revision.operator.helper.OperatorUtils.selectAndRequest(enlargedPool, supplier, operatorSelector, assessor, forceReselect, reselects)
                ).flatMap(List::stream).limit(requestCount);
    }

    /**
     * Shuts down thread service
     */
    public void shutdownWorkers()
    {
        if (this.workerPool == null) return;
        this.workerPool.stop();
    }

    public IOperatorSelector getFirstOperatorSelector()
    {
        return firstOperatorSelector;
    }

    public IOperatorSelector getNextOperatorSelector()
    {
        return nextOperatorSelector;
    }

    public ITournamentSelector getFirstEntitySelector()
    {
        return firstEntitySelector;
    }

    public ITournamentSelector getNextEntitySelector()
    {
        return nextEntitySelector;
    }

    /**
     * One context per chunk. Each has its own selectors and deferred changes, so workers share no
     * mutable selection state.
     */
    private static final class EvolutionContext
    {
        // fields that are immutable
        private final int childCount;

        // fields that hold evolution context state and are restored at each generation.
        private final OperatorScoreSelector operatorSelector = new OperatorScoreSelector();
        private final TournamentSelector entitySelector = new TournamentSelector();
        private final DeferredChanges deferredChanges = new DeferredChanges();

        private RandomGenerator random;
        private InducedIdleEventNode.IdNumberScope idScope;
        private List<IEntity> results;

        private EvolutionContext(List<IOperator> operators, int childCount)
        {
            this.operatorSelector.init(operators);
            this.childCount = childCount;
        }

        private void prepare(RandomGenerator generationStream)
        {
            // reset and restore
            // initialize or update all components with the generation random stream.
            this.random = generationStream;
            this.operatorSelector.update();
            this.operatorSelector.setRandom(generationStream);
            this.entitySelector.setRandom(generationStream);
            this.idScope = InducedIdleEventNode.IdNumberScope.create();
            // Results are cleared here and again after merging, so stale children never reach the
            // next generation.
            this.results = null;
        }
    }
}
