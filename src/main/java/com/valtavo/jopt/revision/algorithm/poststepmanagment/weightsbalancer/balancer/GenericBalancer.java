/*
 * Applies a limit model handed in at construction to the weights of balancable cost contributions,
 * on top of the replay handling inherited from ReplayBalancer. On each call the contributions are
 * filtered and grouped by weight item, and each weight is transformed with a factor from the
 * model. Initialize asks for limitWithFirstFactor and adjust for limitWithFactorProduct. Finish
 * runs the bias route time operator on the current best entity and appends the results to the
 * working list. logContributions is a static helper that prints one line per contribution.
 */
package com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.balancer;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.inputplausibility.properties.PropertyProviderHelper;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.CurrentCostContribution;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.ReplayBalancer;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.BalancerObjective;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.limit.WeightLimitStrategy;
import com.valtavo.jopt.revision.operator.biasroutetime.BiasRouteTimeOperator;
import com.google.common.collect.ImmutableList;

import io.reactivex.rxjava3.core.Observable;

import java.util.Collections;

/**
 * Balances the weight items of the current cost contributions with a supplied limit model.
 */
public class GenericBalancer<T> extends ReplayBalancer<T> {
	
	
	public GenericBalancer(final BalancerObjective objective, final IEntityCostAssessor ca,
			final IOptimization opti, final WeightLimitStrategy model, final Observable<T> replaySubject) {
		super(objective, ca, opti, model, replaySubject);
	}


	@Override
	public void initialize(final IOptimizationAlgorithm optAlgo, final ImmutableList<CurrentCostContribution> currentCostContributions) {
		// groupByWeight returns an optional map from weight item to its contributions; when it is
		// absent, no weight is touched.
		final var dictWeightItemCurrentCostContributions = groupByWeight(filterBalancable(currentCostContributions));
		if (dictWeightItemCurrentCostContributions.isPresent())
			dictWeightItemCurrentCostContributions.get()
				.forEach((w, l) -> {
					// The assert only runs with assertions enabled, so otherwise an empty group
					// would reach the model unchecked.
					assert !l.isEmpty();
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
					// This follows the same path as initialize; only the model method differs.
					w.transform(propertyProviderHelper(), getModel().limitWithFactorProduct(propertyProviderHelper(), optAlgo, w, l));
				});
	}

	
	@Override
	public void finish(final IOptimizationAlgorithm optAlgo) {
		final var currBest = optAlgo.getCurrentBestEntity();
		final var operator = new BiasRouteTimeOperator(getAssessor());
		final var newEntities = operator.invoke(Collections.singletonList(currBest));
		// The new entities are appended after the existing ones, so the resort that follows is
		// needed for the list order to account for them.
		optAlgo.getEntityWorkingList().addAll(newEntities);
		optAlgo.forceResortEntityWorkingList();				
	}
	
	/**
	 * Writes to standard output, one line per contribution, with each bucket weight rendered as
	 * "name: value" to four significant digits.
	 */
	public static void logContributions(ImmutableList<CurrentCostContribution> currentCostContributions, final PropertyProviderHelper pph) {
		currentCostContributions.forEach(n -> {
			final var weights = n.getCostBucket().weightAssignments(pph).map(t -> String.format("%s: %.4g", t.getCostItem().getName(), t.getValue())).collect(ImmutableList.toImmutableList());
			
			// Relative error against the desired contribution; without a desired contribution the current one is shown.
			final var relError = n.getDesiredContribution() > 0.0 ? (1.0-n.getCurrentContribution()/n.getDesiredContribution()) : n.getCurrentContribution();  
			// %9.4g pads to width 9 with four significant digits. With current 0.3 and desired
			// 0.4, relError shows 1 - 0.75 = 0.2500; it is negative when the current share
			// overshoots the desired one, and a desired value of 0 or below prints the current
			// share instead.
			System.out.println(String.format("%-15s cost: %9.4g fraction: %9.4g (should be %9.4g relError: %9.4g) %s",
					n.getCostBucket().getName(),
					n.getCurrentJoinedCost(),
					n.getCurrentContribution(),
					n.getDesiredContribution(),
					relError,
					weights));
		});
	}
}
