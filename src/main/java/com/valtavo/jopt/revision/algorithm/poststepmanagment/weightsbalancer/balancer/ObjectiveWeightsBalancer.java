/*
 * Drives the weight-balancing steps of CycleBalancer using a WeightLimitStrategy held in the
 * protected model field. Reset creates the model, here a FixedRangeLimit over the weight
 * assignments, and subclasses swap in their own. Initialize and adjust filter the balancable
 * contributions, group them by weight item, and transform each weight with a factor the model
 * limits. Finish feeds the current best entity through the bias route time operator and adds the
 * resulting entities to the working list.
 */
package com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.balancer;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.CycleBalancer;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.CurrentCostContribution;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.BalancerObjective;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.limit.FixedRangeLimit;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.limit.WeightLimitStrategy;
import com.valtavo.jopt.revision.operator.biasroutetime.BiasRouteTimeOperator;
import com.google.common.collect.ImmutableList;

import java.time.Duration;
import java.util.Collections;

/**
 * Balances the weight items of the current cost contributions within the limits of a weight limit model,
 * which is created on reset.
 */
public class ObjectiveWeightsBalancer extends CycleBalancer {
	/**
	 * Assigned only in reset here and read through getModel by initialize and adjust; subclasses
	 * assign their own strategy in their reset.
	 */
	protected WeightLimitStrategy model;

	
	public ObjectiveWeightsBalancer(final BalancerObjective objective, final IEntityCostAssessor ca,
			final IOptimization opti, final Duration executeCycle) {
		super(objective, ca, opti, executeCycle);
	}


	public ObjectiveWeightsBalancer(final BalancerObjective objective, final IEntityCostAssessor ca, final IOptimization opti) {
		// Delegates with a zero execute cycle; how a zero cycle is treated is left to
		// CycleBalancer.
		this(objective, ca, opti, Duration.ofMillis(0L));
	}

	
	/**
	 * Uses a progress-step percentage rather than a duration to set the cycle.
	 */
	public ObjectiveWeightsBalancer(final BalancerObjective objective, final IEntityCostAssessor ca, final IOptimization opti,
			final int progressStepCyclePercent) {
		super(objective, ca, opti, progressStepCyclePercent);
	}


	@Override
	public void reset() {
		model = new FixedRangeLimit(getWeightAssignments());
	}
	

	@Override
	public WeightLimitStrategy getModel() {
		return model;
	}
	
	@Override
	public void initialize(final IOptimizationAlgorithm optAlgo, final ImmutableList<CurrentCostContribution> currentCostContributions) {
		// groupByWeight returns an optional map; when it is absent, no weight is changed.
		final var dictWeightItemCurrentCostContributions = groupByWeight(filterBalancable(currentCostContributions));
		if (dictWeightItemCurrentCostContributions.isPresent())
			dictWeightItemCurrentCostContributions.get()
				.forEach((w, l) -> {
					assert !l.isEmpty();
					// This asks for limitWithFirstFactor, whereas adjust asks for
					// limitWithFactorProduct; otherwise the two methods match.
					w.transform(propertyProviderHelper(), getModel().limitWithFirstFactor(propertyProviderHelper(), optAlgo, w, l));
				});
	}


	@Override
	public void adjust(final IOptimizationAlgorithm optAlgo, final ImmutableList<CurrentCostContribution> currentCostContributions) {
		final var dictWeightItemCurrentCostContributions = groupByWeight(filterBalancable(currentCostContributions));
		if (dictWeightItemCurrentCostContributions.isPresent())
			dictWeightItemCurrentCostContributions.get()
				.forEach((w, l) -> {
					assert !l.isEmpty();
					w.transform(propertyProviderHelper(), getModel().limitWithFactorProduct(propertyProviderHelper(), optAlgo, w, l));
				});
	}
	
	@Override
	public void finish(final IOptimizationAlgorithm optAlgo) {
		final var currBest = optAlgo.getCurrentBestEntity();
		final var operator = new BiasRouteTimeOperator(getAssessor());
		// Only the current best entity goes in, and the returned entities are appended rather than
		// substituted, so the existing ones stay.
		final var newEntities = operator.invoke(Collections.singletonList(currBest));
		optAlgo.getEntityWorkingList().addAll(newEntities);
		// The resort follows the add so that the list order accounts for the new entities.
		optAlgo.forceResortEntityWorkingList();				
	}
}
