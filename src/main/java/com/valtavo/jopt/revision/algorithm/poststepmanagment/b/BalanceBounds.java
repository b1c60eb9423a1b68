/*
 * Immutable bundle of a minimum and maximum weight, a wall cost, a weight penalty and two flags,
 * built through the generated positional factory in declaration order. toString lists every value
 * except enabledFlag.
 */
package com.valtavo.jopt.revision.algorithm.poststepmanagment.b;

import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.ImmutableStyle2;

import org.immutables.value.Value;

@Value.Immutable
@ImmutableStyle2
public abstract class BalanceBounds {
	@Value.Parameter
	public abstract double minWeight();
	@Value.Parameter
	public abstract double maxWeight();
	@Value.Parameter
	public abstract double wallCost();
	@Value.Parameter
	public abstract double weightPenalty();
	@Value.Parameter
	public abstract boolean killEnabled();
	/**
	 * Not included in toString, so two printed bounds can look identical while this flag differs.
	 */
	@Value.Parameter
	public abstract boolean enabledFlag();
	
	
	@Override
	public String toString() {
		return "\nMin:   " + minWeight() +
				"\nMax:   " + maxWeight() +
				"\nWC:    " + wallCost() +
				"\nWP:    " + weightPenalty() + 
				"\nKill : " + killEnabled();
	}

}
