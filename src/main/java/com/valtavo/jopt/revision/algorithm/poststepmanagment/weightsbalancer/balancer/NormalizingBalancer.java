/*
 * Sets bucket weights directly from the objective's desired contributions, and reset installs a
 * BackupStrengthLimit as the model. Balance first sets the weights of every bucket whose desired
 * contribution is exactly zero to zero. It then scales each remaining bucket by its desired
 * contribution divided by the average over all buckets.
 */
package com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.balancer;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.BucketWithDesiredContribution;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.BalancerObjective;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.limit.BackupStrengthLimit;

import java.time.Duration;

/**
 * Scales each cost bucket by its desired contribution relative to the average desired contribution.
 * Buckets without a desired contribution get a factor of zero.
 */
public class NormalizingBalancer extends ObjectiveWeightsBalancer {
	public NormalizingBalancer(final BalancerObjective objective, final IEntityCostAssessor ca, final IOptimization opti,
			final Duration executeCycle) {
		super(objective, ca, opti, executeCycle);
	}


	public NormalizingBalancer(final BalancerObjective objective, final IEntityCostAssessor ca, final IOptimization opti) {
		this(objective, ca, opti, Duration.ofMillis(0L));
	}

	
	public NormalizingBalancer(final BalancerObjective objective, final IEntityCostAssessor ca, final IOptimization opti,
			final int progressStepCyclePercent) {
		super(objective, ca, opti, progressStepCyclePercent);
	}


	@Override
	public void reset() {
		// Only the model differs from the parent's reset; the balance override below does not read
		// it.
		model = new BackupStrengthLimit(getWeightAssignments());
	}


	@Override
	public void balance() {
		// Buckets without a desired contribution are switched off. 
		getObjective()
				.getDesiredCostContributions()
				.stream()
				.filter(k -> k.getDesiredContribution() == 0.0)
				.forEach(k -> k.getCostBucket().setWeights(propertyProviderHelper(), 0.0));
		
		// Normalize.
		final var sum = getObjective().getDesiredCostContributions().stream().mapToDouble(BucketWithDesiredContribution::getDesiredContribution).sum();
		// The count includes the zeroed buckets, so they lower the average and raise the other
		// factors. For example, desired 0.6, 0.3 and 0.0 give sum 0.9, average 0.3, and factors
		// 2.0 and 1.0.
		final var cnt = getObjective().getDesiredCostContributions().stream().count();
		// With no buckets there is nothing to scale, and returning here keeps sum/cnt from
		// producing NaN.
		if (cnt <= 0) return;
		
		final var avg = sum/cnt;
		// A non-positive average stops before scaling, which leaves only the zeroing above in
		// effect.
		if (avg <= 0.0) return;
		
		// This filter is the exact complement of the zeroing filter, so each bucket is either
		// zeroed or scaled, never both.
		getObjective().getDesiredCostContributions().stream().filter(k1 -> k1.getDesiredContribution() != 0.0).forEach(k1 -> {
			final var f = k1.getDesiredContribution()/avg;
			k1.getCostBucket().scaleWeights(propertyProviderHelper(), f);
		});		
	}
}
