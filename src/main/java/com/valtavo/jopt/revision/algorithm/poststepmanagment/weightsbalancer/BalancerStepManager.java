/*
 * Post-step manager that adds a single rebalance operation with no arguments or result.
 */
package com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer;

import com.valtavo.jopt.revision.algorithm.poststepmanagment.IPostStepManager;

public interface BalancerStepManager extends IPostStepManager {
	
	public void rebalance();

}
