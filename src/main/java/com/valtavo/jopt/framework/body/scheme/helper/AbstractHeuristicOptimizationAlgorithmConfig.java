/*
 * Builds heuristic improvement algorithms (three annealing variants and a genetic one) from
 * config, and rebuilds config from existing algorithm instances. Config carries an optional
 * iteration count and a flag for whether the scheme's auto filter is attached as a post step. When
 * convert builds an algorithm it also creates a NodeUnassignPostStep. That same instance is
 * registered as the invalid-node bucket on the optimization's property provider and added to the
 * algorithm's post steps. The reverse path reads back the iteration setting and looks for an
 * IAutoFilterStepManager among the post-step managers.
 */
package com.valtavo.jopt.framework.body.scheme.helper;

import com.valtavo.jopt.framework.body.scheme.IOptimizationScheme;
import com.valtavo.jopt.member.unit.filter.auto.IAutoFilterStepManager;
import com.valtavo.jopt.member.unit.unassign.NodeUnassignPostStep;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;
import com.valtavo.jopt.revision.algorithm.heuristic.annealing.ParallelSimulatedAnnealingAlgorithm;
import com.valtavo.jopt.revision.algorithm.heuristic.annealing.SimulatedAnnealingAlgorithm;
import com.valtavo.jopt.revision.algorithm.heuristic.annealing.SimulatedAnnealingAlgorithm2;
import com.valtavo.jopt.revision.algorithm.heuristic.genetic.GeneticEvolution;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.ImmutableStyle2;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.media.Schema.RequiredMode;

import java.util.List;
import java.util.Optional;

import org.immutables.value.Value;
import org.immutables.value.Value.Default;
import org.immutables.value.Value.Parameter;

import tools.jackson.databind.annotation.JsonDeserialize;
import tools.jackson.databind.annotation.JsonSerialize;

@Value.Immutable
@JsonSerialize(as = HeuristicOptimizationAlgorithmConfig.class)
@JsonDeserialize(as = HeuristicOptimizationAlgorithmConfig.class)
@ImmutableStyle2
public abstract class AbstractHeuristicOptimizationAlgorithmConfig {
	
	/**
	 * Every constant has a branch in both convert and reverseConvertSingleAlgo.
	 */
	public enum OptimizationAlgorithmConfig {
		SIMULATED_ANNEALING_ALGO,
		PARALLEL_SIMULATED_ANNEALING_ALGO,
		SMART_SIMULATED_ANNEALING_ALGO,
		GENETIC_EVOLUTION_ALGO
	}
	
	@Parameter
	@Schema(description = "The algorithm", name = "algorithm", requiredMode = RequiredMode.REQUIRED)
	public abstract OptimizationAlgorithmConfig algorithm();

	@Parameter
	@Schema(description = "The simulatedAnnealingOverrideNumIterationsValue", name = "simulatedAnnealingOverrideNumIterationsValue", requiredMode = RequiredMode.NOT_REQUIRED)
    public abstract Optional<Integer> simulatedAnnealingOverrideNumIterationsValue();

	/**
	 * When true, convert adds the scheme's auto filter as a post step. Reverse conversion sets it
	 * when any post-step manager is an IAutoFilterStepManager.
	 */
	@Schema(description = "The hasAutoFilter", name = "hasAutoFilter", requiredMode = RequiredMode.NOT_REQUIRED)
    @Default
    public boolean hasAutoFilter() {
    	return false;
    }
    
    /**
     * Unlike the construction variant, it returns every recognised heuristic-flavour algorithm in
     * list order, not just the first. The list may be empty.
     */
    public static List<HeuristicOptimizationAlgorithmConfig> reverseConvert(IOptimizationScheme scheme) {
        return scheme.getOptimizationAlgorithms().stream()
            .filter(algo -> algo.getAlgorithmFlavour() == IOptimizationAlgorithm.OptimizationAlgorithmFlavour.HEURISTIC_FLAVOUR)
            .toList().stream()
            .map(AbstractHeuristicOptimizationAlgorithmConfig::reverseConvertSingleAlgo)
            .filter(Optional::isPresent).map(Optional::get).toList();
    }
    
    /**
     * Starts from no algorithm, no override and no auto filter, and each matching instanceof
     * branch fills these in. A null or unrecognised argument leaves config null, which yields
     * empty.
     */
    public static Optional<HeuristicOptimizationAlgorithmConfig> reverseConvertSingleAlgo(IOptimizationAlgorithm algo) {
    	OptimizationAlgorithmConfig config = null;
    	Optional<Integer> optional = Optional.empty();
    	boolean autoFilter = false;
    	
    	if (algo instanceof SimulatedAnnealingAlgorithm simulatedAnnealing) {
    		config = OptimizationAlgorithmConfig.SIMULATED_ANNEALING_ALGO;
    		
    		// The override is copied only when the instance reports one. Otherwise it stays empty,
    		// so convert later uses the two-argument constructor.
    		if (simulatedAnnealing.hasIterationOverride()) {
    			optional = Optional.of(simulatedAnnealing.getIterationOverride());
    		}
    		
    		if (simulatedAnnealing.getPostStepManager().stream()
    			.anyMatch(IAutoFilterStepManager.class::isInstance)) {
    			autoFilter = true;
    		}
    	}
    	
    	if (algo instanceof ParallelSimulatedAnnealingAlgorithm parallelAnnealing) {
    		config = OptimizationAlgorithmConfig.PARALLEL_SIMULATED_ANNEALING_ALGO;
    		
    		if (parallelAnnealing.hasIterationOverride()) {
    			optional = Optional.of(parallelAnnealing.getIterationOverride());
    		}
    		
    		if (parallelAnnealing.getPostStepManager().stream()
        			.anyMatch(IAutoFilterStepManager.class::isInstance)) {
        			autoFilter = true;
        		}
    	}
    	
    	if (algo instanceof SimulatedAnnealingAlgorithm2 smartAnnealing) {
    		config = OptimizationAlgorithmConfig.SMART_SIMULATED_ANNEALING_ALGO;
    		
    		// The smart variant exposes its count through isFixedIterations and getIterations
    		// rather than an override accessor.
    		if (smartAnnealing.isFixedIterations()) {
    			optional = Optional.of(smartAnnealing.getIterations());
    		}
    		
    		if (smartAnnealing.getPostStepManager().stream()
        			.anyMatch(IAutoFilterStepManager.class::isInstance)) {
        			autoFilter = true;
        		}
    	}
    	
    	// Genetic evolution has no iteration setting here, so only the auto-filter flag is
    	// recovered.
    	if (algo instanceof GeneticEvolution genetic) {
    		config = OptimizationAlgorithmConfig.GENETIC_EVOLUTION_ALGO;
    		
    		if (genetic.getPostStepManager().stream()
        			.anyMatch(IAutoFilterStepManager.class::isInstance)) {
        			autoFilter = true;
        	}
    	}
    	
    	if (config != null) {
    		return Optional.ofNullable(HeuristicOptimizationAlgorithmConfig.builder()
    				.algorithm(config).simulatedAnnealingOverrideNumIterationsValue(optional).hasAutoFilter(autoFilter).build());
    	} else {
    		return Optional.empty();
    	}
    }
    
    /**
     * Each call creates a new algorithm and a new NodeUnassignPostStep.
     */
    public Optional<IOptimizationAlgorithm> convert(IOptimizationScheme scheme) {
        IOptimizationAlgorithm algorithm = null;

        if (algorithm().equals(OptimizationAlgorithmConfig.SIMULATED_ANNEALING_ALGO)) {
        	Optional<Integer> optional = simulatedAnnealingOverrideNumIterationsValue();
        	if (optional.isPresent()) {
        		algorithm = new SimulatedAnnealingAlgorithm(
                        scheme.getCostAssessor(),
                        scheme.getOptimization(),
                        optional.get());
        	} else {
        		algorithm = new SimulatedAnnealingAlgorithm(
                        scheme.getCostAssessor(),
                        scheme.getOptimization());
        	}
        }
        
        // The parallel variant takes the Optional itself, so present and empty are both passed
        // through without branching.
        if (algorithm().equals(OptimizationAlgorithmConfig.PARALLEL_SIMULATED_ANNEALING_ALGO)) {
        	Optional<Integer> optional = simulatedAnnealingOverrideNumIterationsValue();
        	algorithm = new ParallelSimulatedAnnealingAlgorithm(
                    scheme.getCostAssessor(),
                    scheme.getOptimization(),
                    optional);
        }
        
        if (algorithm().equals(OptimizationAlgorithmConfig.SMART_SIMULATED_ANNEALING_ALGO)) {
        	Optional<Integer> optional = simulatedAnnealingOverrideNumIterationsValue();
        	// A present count selects the four-argument constructor with Optional.empty() as the
        	// last argument. An empty count uses the two-argument constructor.
        	if (optional.isPresent()) {
	        	algorithm = new SimulatedAnnealingAlgorithm2(
	                    scheme.getCostAssessor(),
	                    scheme.getOptimization(),
	                    optional,
	                    Optional.empty());
        	} else {
	        	algorithm = new SimulatedAnnealingAlgorithm2(
	                    scheme.getCostAssessor(),
	                    scheme.getOptimization());
        	}
        }
        
        if (algorithm().equals(OptimizationAlgorithmConfig.GENETIC_EVOLUTION_ALGO)) {
        	algorithm = new GeneticEvolution(
                    scheme.getCostAssessor(),
                    scheme.getOptimization());
        }
        
        // The auto filter is added before the node-unassign step.
        if (algorithm != null && hasAutoFilter()) {
            algorithm.addPostStepManager(scheme.getAutoFilter());
        }

        if (algorithm != null) {
            // The same step object is both registered as the invalid-node bucket and added as a
            // post step. Dropping either call leaves the two out of step.
            NodeUnassignPostStep nodeUnassignStep = new NodeUnassignPostStep(
                    scheme.getCostAssessor(),
                    scheme.getOptimization());
            scheme.getOptimization().getPropertyProvider()
                    .setInvalidNodeBucket(nodeUnassignStep);
            algorithm.addPostStepManager(nodeUnassignStep);
        }

        // Present for all four current constants, since each has a branch above.
        return Optional.ofNullable(algorithm);
    }

}
