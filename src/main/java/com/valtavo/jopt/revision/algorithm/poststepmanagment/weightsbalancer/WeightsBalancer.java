/*
 * Configurable post-step contract for a balancer that exposes its objective and weight assignments
 * and offers balance and reset.
 */
package com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer;

import java.util.List;

import com.valtavo.jopt.revision.algorithm.poststepmanagment.IPostStepConfigurable;

public interface WeightsBalancer extends IPostStepConfigurable {
	
	public void reset();
	
	public List<WeightAssignment> getWeightAssignments();
	
	public BalancerObjective getObjective();
	
	public void balance();
	

}
