package com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer;

import org.immutables.value.Value;

/**
 * Contribution of one cost bucket to the joined cost, next to the contribution it should have.
 */
@Value.Immutable
@WeightsBalancerMarker
public abstract class CostContributionBase {

	/**
	 * Declaration order is the argument order of the generated constructor, so reordering breaks
	 * callers.
	 */
	@Value.Parameter
	public abstract CostBucket getCostBucket();

	@Value.Parameter
	public abstract double getDesiredContribution();

	@Value.Parameter
	public abstract double getAbsoluteDesiredContribution();

	@Value.Parameter
	public abstract double getCurrentJoinedCost();

	@Value.Parameter
	public abstract double getCurrentContribution();

}
