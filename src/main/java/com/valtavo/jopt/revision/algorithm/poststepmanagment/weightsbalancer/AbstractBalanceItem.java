/*
 * Immutable value holding one bucket's absolute desired, relative desired and current
 * contribution. It derives a deficit factor equal to desired divided by current, or 0 when current
 * is exactly 0.
 */
package com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer;

import org.immutables.value.Value;

@Value.Immutable
@ImmutableStyle2
public abstract class AbstractBalanceItem {

	@Value.Parameter
	public abstract double getAbsoluteDesiredBucketContribution();

	@Value.Parameter
	public abstract double getDesiredBucketContribution();

	@Value.Parameter
	public abstract double getCurrentBucketContribution();
	
	@Value.Derived
	public double getDeficitFactor() {
		if(getCurrentBucketContribution() == 0) {
			return 0;
		}else {
			return getDesiredBucketContribution()/getCurrentBucketContribution();
		}
	}

}
