package com.valtavo.jopt.framework.body.scheme;

import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.body.scheme.helper.ConstructionOptimizationAlgorithmConfig;
import com.valtavo.jopt.framework.body.scheme.helper.HeuristicOptimizationAlgorithmConfig;
import com.valtavo.jopt.member.unit.unassign.NodeUnassignPostStep;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;
import com.valtavo.jopt.revision.algorithm.greedy.savings.SequentialSavings;
import com.valtavo.jopt.revision.algorithm.greedy.single2opt.Single2OptAlgorithm;
import com.valtavo.jopt.revision.algorithm.greedy.smart.constructor.SmartConstructionAlgorithm;
import com.valtavo.jopt.revision.algorithm.heuristic.annealing.SimulatedAnnealingAlgorithm2;
import com.valtavo.jopt.revision.algorithm.heuristic.genetic.GeneticEvolution;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.b.OperatorProbabilityTuner;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.b.TuningProps;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * The default optimization scheme does the following: <ul>
 * <li> A construction algorithm is applied. If no construction algorithm
 * config is given, the 
 * {@link SmartConstructionAlgorithm} construction will be applied.
 * <li> If no heuristic algorithm configs are given,
 * the heuristic algorithms will be instantiated 
 * with a default configuration</ul>
 *  
 *
 */
public class DefaultOptimizationScheme extends AbstractOptimizationScheme{
	
	// The classic sequential savings construction is disabled.
	private static final boolean USE_CLASSIC_SAVINGS_CONSTRUCTION = false;
	// Operator probability tuning is disabled.
	private static final boolean USE_AUTO_TUNING = false;
	
	/**
	 * Empty selects SmartConstructionAlgorithm in create.
	 */
	private Optional<ConstructionOptimizationAlgorithmConfig> constructionAlgoConfigOpt = Optional.empty();
	/**
	 * Empty selects the default heuristic algorithms. A present but empty list yields no heuristic
	 * algorithms at all.
	 */
	private Optional<List<HeuristicOptimizationAlgorithmConfig>> algoConfigsOpt = Optional.empty();

	/**
	 * Instantiates a new default optimization scheme.
	 *
	 * @param optimization the optimization
	 */
	public DefaultOptimizationScheme(IOptimization optimization) {
		super(optimization);
	}
	
	/**
	 * Instantiates a new default optimization scheme.
	 *
	 * @param optimization the optimization
	 * @param constructionAlgoConfigOpt the construction algo config opt
	 * @param algoConfigsOpt the algo configs opt
	 */
	public DefaultOptimizationScheme(IOptimization optimization,
								  Optional<ConstructionOptimizationAlgorithmConfig> constructionAlgoConfigOpt,
								  Optional<List<HeuristicOptimizationAlgorithmConfig>> algoConfigsOpt) {
		super(optimization);
		this.constructionAlgoConfigOpt = constructionAlgoConfigOpt;
		this.algoConfigsOpt = algoConfigsOpt;
	}

	/**
	 * Gets the construction algo config.
	 *
	 * @return the construction algo config
	 */
	public Optional<ConstructionOptimizationAlgorithmConfig> getConstructionAlgoConfig() {
		return this.constructionAlgoConfigOpt;
	}
	
	/**
	 * Gets the algo config.
	 *
	 * @return the algo config
	 */
	public Optional<List<HeuristicOptimizationAlgorithmConfig>> getAlgoConfig(){
		return this.algoConfigsOpt;
	}

	/* (non-Javadoc)
	 * @see com.valtavo.jopt.framework.body.scheme.IOptimizationScheme#create()
	 */
	@Override
	public void create() {
		List<IOptimizationAlgorithm> configuredAlgorithms = new ArrayList<>();
		
		// If a construction config is present, resolve the algorithm and add it as initial alogrithm. 
		Optional<ConstructionOptimizationAlgorithmConfig> constructionAlgoConfigOpt = this.getConstructionAlgoConfig();
		// The construction algorithm is always first in the algorithm list.
		if(constructionAlgoConfigOpt.isPresent()) {
			Optional<IOptimizationAlgorithm> optAlg = constructionAlgoConfigOpt.get().convert(this);
			// A config that does not convert fails the whole create call before any algorithm is
			// set.
			if(!optAlg.isPresent())
				throw new IllegalStateException("The user-provided construction algortihm defintion is not valid.");
			
			IOptimizationAlgorithm algorithm = optAlg.get();
			// Each algorithm is initialised before it is added, here and below.
			algorithm.init();
			configuredAlgorithms.add(algorithm);
		
		} else { // Apply the default construction algorithms step
			
			IOptimizationAlgorithm algorithm = null;
			if(USE_CLASSIC_SAVINGS_CONSTRUCTION){
				algorithm = new SequentialSavings(this.getCostAssessor(), this.getOptimization());	
			} else {
				algorithm = new SmartConstructionAlgorithm(this.getCostAssessor(), this.getOptimization());
			}
			algorithm.init();
			configuredAlgorithms.add(algorithm);
			
		}
		
		// If a algorihtm config is defined, resolve and add the algorithms. Otherwise add the default algorithms.
		Optional<List<HeuristicOptimizationAlgorithmConfig>> algoConfigsOpt = this.getAlgoConfig();
		// All-or-nothing: every config is converted first, and a single failed conversion throws
		// before any of them is initialised or added.
		if(algoConfigsOpt.isPresent()) {
			List<Optional<IOptimizationAlgorithm>> convertedConfigs = algoConfigsOpt.get().stream().map(c -> c.convert(this)).collect(Collectors.toList());
			if(convertedConfigs.stream().anyMatch(oc -> !oc.isPresent())){
				throw new IllegalStateException("The user-provided algortihm defintion is not valid.");
			} 
			// Init runs in config order, and the algorithms keep the order of the config list.
			configuredAlgorithms.addAll(convertedConfigs.stream()
			       							            .map(c -> { IOptimizationAlgorithm alg = c.get(); alg.init(); return alg;})
			       							            .collect(Collectors.toList()));
		} else {
			configuredAlgorithms.addAll(this.getDefaultHeuristicAlgos());
		}

		// postCreate runs only after the full list is set, with construction first and heuristics
		// after it.
		this.setOptimizationAlgorithms(configuredAlgorithms);
		this.postCreate();
	}
	
	
	
	/**
	 * Side effect: each call registers a new NodeUnassignPostStep as the property provider's
	 * invalid-node bucket, replacing any earlier one. The same tracker is shared by annealing and
	 * genetic evolution. Returns annealing first, then genetic evolution.
	 */
	public List<IOptimizationAlgorithm> getDefaultHeuristicAlgos(){
		
		List<IOptimizationAlgorithm> algorithms = new ArrayList<>();
		
		NodeUnassignPostStep invalidNodeTracker = new  NodeUnassignPostStep(this.getCostAssessor(), this.getOptimization());
		this.getOptimization().getPropertyProvider().setInvalidNodeBucket(invalidNodeTracker);
		
		IOptimizationAlgorithm simulatedAnnealingAlgorithm = new SimulatedAnnealingAlgorithm2(this.getCostAssessor(), this.getOptimization());
		simulatedAnnealingAlgorithm.addPostStepManager(invalidNodeTracker);
		simulatedAnnealingAlgorithm.init();
		
		IOptimizationAlgorithm singleOpt = new Single2OptAlgorithm(this.getCostAssessor(),this.getOptimization());
		singleOpt.init();
		
		IOptimizationAlgorithm geneticEvolutionAlgorithm = new GeneticEvolution(this.getCostAssessor(), this.getOptimization());
		// The auto-filter is read at this point, so a filter set later is not attached to this
		// algorithm. Post-step managers must be attached before init.
		geneticEvolutionAlgorithm.addPostStepManager(this.getAutoFilter());
		geneticEvolutionAlgorithm.addPostStepManager(invalidNodeTracker);
		
		// The constant disables this branch, so the genetic algorithm gets no operator tuner.
		if(USE_AUTO_TUNING) {
			
			TuningProps tuningProps = TuningProps.builder()
					             				 .minProbabilityValue(1d)
					             				 .maxProbabilityValue(100d)
					             				 .tuningWeightageForCost(0.9d)
					             				 .probabilityWeightageForPrevoius(0.3d)
					             				 .canDeactivateOperators(true)
					             				 .inDebug(true)
					             				 .build();
			
			geneticEvolutionAlgorithm.addPostStepManager(new OperatorProbabilityTuner(this.getCostAssessor(), 
																 	this.getOptimization(), 
															        Duration.ofMillis(0l), 
															        tuningProps));
		} 
		
		
		// init runs only after all post-step managers are attached.
		geneticEvolutionAlgorithm.init();

		algorithms.add(simulatedAnnealingAlgorithm);
		algorithms.add(geneticEvolutionAlgorithm);
		
		return algorithms;
	}

}
