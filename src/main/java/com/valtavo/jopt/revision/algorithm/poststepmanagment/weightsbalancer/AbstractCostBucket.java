/*
 * Immutable named group of weight items, plus an optional function that computes the bucket's
 * joined cost from the running algorithm. Every weight change goes through each item's transform
 * with the property provider helper, in list order. setWeights and scaleWeights are just fixed
 * transforms. The cost function is excluded from JSON, so a deserialized bucket has none, and
 * joinedCost then returns -1.0.
 */
package com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer;

import com.valtavo.jopt.framework.inputplausibility.properties.PropertyProviderHelper;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Stream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.immutables.value.Value;

import tools.jackson.databind.annotation.JsonDeserialize;
import tools.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(as = CostBucket.class)
@JsonSerialize(as = CostBucket.class)
@Value.Immutable
@ImmutableStyle2
public abstract class AbstractCostBucket {

	private static final Logger logger =  LogManager.getLogger(AbstractCostBucket.class);
	
	@Value.Parameter
	public abstract String getName();

	@Value.Parameter
	public abstract List<WeightItem> getWeightItemList();

	@Value.Parameter
	@JsonIgnore
	abstract Optional<Function<IOptimizationAlgorithm, Double>> getJoinedCostFunctionOptional();


	@JsonIgnore
	public Stream<WeightAssignment> weightAssignments(PropertyProviderHelper ph) {
		// Captures the current value of each item in list order; items without a getter contribute
		// -1.0.
		return getWeightItemList().stream().map(c -> c.toAssignment(ph));
	}


	@JsonIgnore
	public double joinedCost(IOptimizationAlgorithm optAlgo) {
		// Without a cost function the result is the -1.0 marker, which ObjectiveBase sums like any
		// other cost.
		if (getJoinedCostFunctionOptional().isEmpty() == false) {
			return getJoinedCostFunctionOptional().get().apply(optAlgo);
		}else {
			logger.warn("Getterfuncton is empty returning dummy value -1.0");
			return -1.0;
		}
	}

	@JsonIgnore
	public void transformWeights(PropertyProviderHelper ph, Function<Double, Double> f) {
		getWeightItemList().forEach(w -> {
			w.transform(ph, f);
		});
	}

	@JsonIgnore
	public void setWeights(PropertyProviderHelper ph, double value) {
		getWeightItemList().forEach(w -> {
			// The old value is still read through the getter before being replaced by the
			// constant.
			w.transform(ph, old -> value);
		});
	}

	@JsonIgnore
	public void scaleWeights(PropertyProviderHelper ph, double scaleFactor) {
		getWeightItemList().forEach(w -> {
			// For example, factor 2 turns a weight of 0.5 into 1.0.
			w.transform(ph, oldValue -> oldValue * scaleFactor);
		});
	}
	
}
