/*
 * Turns a configured construction-algorithm choice into a new algorithm instance, and turns
 * existing algorithm instances back into config values. Every algorithm it builds takes the same
 * two inputs from the scheme: its cost assessor and its optimization. Going the other way, the
 * scheme's construction-flavour algorithms are matched by their runtime class, and the first one
 * recognised becomes an immutable config. The concrete config class used by the builder and by
 * Jackson is the Immutables-generated ConstructionOptimizationAlgorithmConfig.
 */
package com.valtavo.jopt.framework.body.scheme.helper;

import com.valtavo.jopt.framework.body.scheme.IOptimizationScheme;
import com.valtavo.jopt.revision.algorithm.AbstractOptimizationAlgorithm;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;
import com.valtavo.jopt.revision.algorithm.greedy.savings.AssignmentBasedForwardAlgorithm;
import com.valtavo.jopt.revision.algorithm.greedy.savings.MultiClusteringHybridSavingsAlgorithm;
import com.valtavo.jopt.revision.algorithm.greedy.savings.ClusterSavingsAlgorithm;
import com.valtavo.jopt.revision.algorithm.greedy.savings.HybridSavingsAlgorithm;
import com.valtavo.jopt.revision.algorithm.greedy.savings.PickySimultaneousSpaceSavings;
import com.valtavo.jopt.revision.algorithm.greedy.savings.SequentialSavings;
import com.valtavo.jopt.revision.algorithm.greedy.savings.SimultaneousSavingsAlgorithm;
import com.valtavo.jopt.revision.algorithm.greedy.smart.constructor.SmartConstructionAlgorithm;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.ImmutableStyle2;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.media.Schema.RequiredMode;

import java.util.List;
import java.util.Optional;

import org.immutables.value.Value;
import org.immutables.value.Value.Parameter;

import tools.jackson.databind.annotation.JsonDeserialize;
import tools.jackson.databind.annotation.JsonSerialize;

/**
 * Jackson reads and writes the generated subclass, so JSON holds just the single required
 * algorithm field.
 */
@Value.Immutable
@JsonSerialize(as = ConstructionOptimizationAlgorithmConfig.class)
@JsonDeserialize(as = ConstructionOptimizationAlgorithmConfig.class)
@ImmutableStyle2
public abstract class AbstractConstructionOptimizationAlgorithmConfig {
	
	/**
	 * Each constant has one branch in convert and one instanceof branch in
	 * reverseConvertSingleAlgo. A new constant needs both branches; without one, convert returns
	 * an empty Optional for it.
	 */
	public enum ConstructionOptimizationAlgorithm {
		SIMULTANEOUS_SPACE_SAVINGS_ALGO,
		PICKY_SIMULTANEOUS_SPACE_SAVINGS_ALGO,
		SEQUENTIAL_SPACE_SAVINGS_ALGO,
		CLUSTERED_SEQUENTIAL_SPACE_SAVINGS_ALGO,
		CLUSTERED_SEQUENTIAL_SPACE_SAVINGS_WITH_REASSIGNMENT_ALGO,
		FULL_ASSIGNMENT_BASED_ALGO,
		CLUSTERED_MULTI_LAYER_SEQUENTIAL_SPACE_SAVINGS_ALGO,
		SMART_CONSTR_ALGO
	}
	
	@Parameter
	@Schema(description = "The algorithm", name = "algorithm", requiredMode = RequiredMode.REQUIRED)
	public abstract ConstructionOptimizationAlgorithm algorithm();

    /**
     * Builds a fresh algorithm on every call. The ifs are not chained with else, so every
     * comparison runs, but the constants are distinct and only one branch matches. All eight
     * constants have a branch, so the Optional is present for every current value.
     */
    public Optional<IOptimizationAlgorithm> convert(IOptimizationScheme scheme) {
        AbstractOptimizationAlgorithm algorithm = null;

        if (algorithm().equals(ConstructionOptimizationAlgorithm.SIMULTANEOUS_SPACE_SAVINGS_ALGO)) {
            algorithm = new SimultaneousSavingsAlgorithm(scheme.getCostAssessor(), scheme.getOptimization());
        }

        if (algorithm().equals(ConstructionOptimizationAlgorithm.PICKY_SIMULTANEOUS_SPACE_SAVINGS_ALGO)) {
            algorithm = new PickySimultaneousSpaceSavings(scheme.getCostAssessor(), scheme.getOptimization());
        }

        if (algorithm().equals(ConstructionOptimizationAlgorithm.SEQUENTIAL_SPACE_SAVINGS_ALGO)) {
            algorithm = new SequentialSavings(scheme.getCostAssessor(), scheme.getOptimization());
        }

        if (algorithm().equals(ConstructionOptimizationAlgorithm.CLUSTERED_SEQUENTIAL_SPACE_SAVINGS_ALGO)) {
            // Clustered constants map to differently named classes here. Keep these pairings
            // identical to the instanceof checks in reverseConvertSingleAlgo so that a round trip
            // returns the same constant.
            algorithm = new HybridSavingsAlgorithm(scheme.getCostAssessor(), scheme.getOptimization());
        }

        if (algorithm().equals(ConstructionOptimizationAlgorithm.CLUSTERED_MULTI_LAYER_SEQUENTIAL_SPACE_SAVINGS_ALGO)) {
            algorithm = new ClusterSavingsAlgorithm(scheme.getCostAssessor(), scheme.getOptimization());
        }

        if (algorithm()
                .equals(ConstructionOptimizationAlgorithm.CLUSTERED_SEQUENTIAL_SPACE_SAVINGS_WITH_REASSIGNMENT_ALGO)) {
            algorithm = new MultiClusteringHybridSavingsAlgorithm(scheme.getCostAssessor(), scheme.getOptimization());
        }

        if (algorithm().equals(ConstructionOptimizationAlgorithm.SMART_CONSTR_ALGO)) {
            algorithm = new SmartConstructionAlgorithm(scheme.getCostAssessor(), scheme.getOptimization());
        }

        if (algorithm().equals(ConstructionOptimizationAlgorithm.FULL_ASSIGNMENT_BASED_ALGO)) {
            algorithm = new AssignmentBasedForwardAlgorithm(scheme.getCostAssessor(), scheme.getOptimization());
        }
        
        return Optional.ofNullable(algorithm);
    }
    
    /**
     * Returns empty for a null scheme or a null algorithm list. It drops non-construction flavours
     * and unrecognised classes, then keeps the first survivor in list order. Example: for [a
     * heuristic annealing instance, SequentialSavings, SimultaneousSavingsAlgorithm] it yields
     * SEQUENTIAL_SPACE_SAVINGS_ALGO, and the simultaneous entry is ignored.
     */
    public static Optional<ConstructionOptimizationAlgorithmConfig> reverseConvert(IOptimizationScheme scheme) {
		
		if (scheme == null || scheme.getOptimizationAlgorithms() == null) {
			return Optional.empty();
		}
		
		List<ConstructionOptimizationAlgorithmConfig> algos = scheme.getOptimizationAlgorithms().stream()
            .filter(algo -> algo.getAlgorithmFlavour() == IOptimizationAlgorithm.OptimizationAlgorithmFlavour.CONSTRUCTION_FLAVOUR)
            .toList().stream()
            .map(AbstractConstructionOptimizationAlgorithmConfig::reverseConvertSingleAlgo)
            .filter(Optional::isPresent).map(Optional::get)
            .toList();
		
		if (algos.isEmpty()) {
			return Optional.empty();
		} else {
			// Elements come from Optional::get, so this element is non-null and the Optional is
			// always present.
			return Optional.ofNullable(algos.get(0));
		}
    }
    
    /**
     * Each instanceof check overwrites the previous result, so an instance that matches several
     * checks gets the last matching constant. A null argument matches none and yields empty.
     */
    public static Optional<ConstructionOptimizationAlgorithmConfig> reverseConvertSingleAlgo(IOptimizationAlgorithm algo) {
    	ConstructionOptimizationAlgorithm algorithm = null;
    	
    	if (algo instanceof SimultaneousSavingsAlgorithm simultaneous) {
    		algorithm = ConstructionOptimizationAlgorithm.SIMULTANEOUS_SPACE_SAVINGS_ALGO;
    	}
    	
    	if (algo instanceof PickySimultaneousSpaceSavings pickySimultaneous) {
    		algorithm = ConstructionOptimizationAlgorithm.PICKY_SIMULTANEOUS_SPACE_SAVINGS_ALGO;
    	}
    	
    	if (algo instanceof SequentialSavings sequential) {
    		algorithm = ConstructionOptimizationAlgorithm.SEQUENTIAL_SPACE_SAVINGS_ALGO;
    	}
    	
    	if (algo instanceof HybridSavingsAlgorithm hybrid) {
    		algorithm = ConstructionOptimizationAlgorithm.CLUSTERED_SEQUENTIAL_SPACE_SAVINGS_ALGO;
    	}
    	
    	if (algo instanceof ClusterSavingsAlgorithm clusterSavings) {
    		algorithm = ConstructionOptimizationAlgorithm.CLUSTERED_MULTI_LAYER_SEQUENTIAL_SPACE_SAVINGS_ALGO;
    	}
    	
    	if (algo instanceof MultiClusteringHybridSavingsAlgorithm multiClustering) {
    		algorithm = ConstructionOptimizationAlgorithm.CLUSTERED_SEQUENTIAL_SPACE_SAVINGS_WITH_REASSIGNMENT_ALGO;
    	}
    	
    	if (algo instanceof SmartConstructionAlgorithm smartConstruction) {
    		algorithm = ConstructionOptimizationAlgorithm.SMART_CONSTR_ALGO;
    	}
    	
    	if (algo instanceof AssignmentBasedForwardAlgorithm assignmentBased) {
    		algorithm = ConstructionOptimizationAlgorithm.FULL_ASSIGNMENT_BASED_ALGO;
    	}
    	
    	// The null guard matters because the builder's algorithm setter rejects null with a
    	// NullPointerException.
    	if (algorithm != null) {
    		return Optional.ofNullable(ConstructionOptimizationAlgorithmConfig.builder()
    				.algorithm(algorithm).build());
    	} else {
    		return Optional.empty();
    	}
    }

}
