/*
 * Balances objective weights like its parent, but reset installs a ThresholdLimit built from the
 * current weight assignments instead of the parent's FixedRangeLimit. Initialize, adjust and
 * finish are inherited unchanged, so the limit model is the only difference.
 */
package com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.balancer;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.BalancerObjective;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.limit.ThresholdLimit;

import java.time.Duration;

/**
 * Objective weights balancer that uses a threshold limit model.
 */
public class DirectBalancer extends ObjectiveWeightsBalancer {
	public DirectBalancer(final BalancerObjective objective, final IEntityCostAssessor ca, final IOptimization opti,
			final Duration executeCycle) {
		super(objective, ca, opti, executeCycle);
	}


	public DirectBalancer(final BalancerObjective objective, final IEntityCostAssessor ca, final IOptimization opti) {
		// Delegates with a zero execute cycle; how a zero cycle is treated is decided by
		// CycleBalancer.
		this(objective, ca, opti, Duration.ofMillis(0L));
	}


	public DirectBalancer(final BalancerObjective objective, final IEntityCostAssessor ca, final IOptimization opti,
			final int progressStepCyclePercent) {
		super(objective, ca, opti, progressStepCyclePercent);
	}


	@Override
	public void reset() {
		// Each reset builds a fresh model from the weight assignments as they are at that moment.
		model = new ThresholdLimit(getWeightAssignments());
	}
}
