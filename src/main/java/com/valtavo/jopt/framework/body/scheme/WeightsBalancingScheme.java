/*
 * Builds savings, then simulated annealing, then genetic evolution, and attaches one
 * ObjectiveWeightsBalancer for the chosen objective to both heuristics. The balancer follows the
 * shared auto filter and node-unassign step; savings gets no post steps.
 */
package com.valtavo.jopt.framework.body.scheme;

import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.member.unit.unassign.NodeUnassignPostStep;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;
import com.valtavo.jopt.revision.algorithm.greedy.savings.SimultaneousSavingsAlgorithm;
import com.valtavo.jopt.revision.algorithm.heuristic.annealing.SimulatedAnnealingAlgorithm;
import com.valtavo.jopt.revision.algorithm.heuristic.genetic.GeneticEvolution;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.balancer.ObjectiveWeightsBalancer;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.BalancerObjective;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs savings, simulated annealing and genetic evolution, with
 * an objective weights balancer attached to the heuristic algorithms.
 */
public class WeightsBalancingScheme extends AbstractOptimizationScheme {
	
	/**
	 * Fixed at construction and passed only to the balancer.
	 */
	private final BalancerObjective objective;
	
	public WeightsBalancingScheme(final IOptimization optimization, final BalancerObjective objective) {

		super(optimization);
		this.objective = objective;
	}
	
	@Override
	public void  create() {

		List<IOptimizationAlgorithm> ordered = new ArrayList<>();
		// First getCostAssessor call; it prepares the scheme, so the auto filter used below
		// exists.
		NodeUnassignPostStep nuStep = new NodeUnassignPostStep(this.getCostAssessor(), this.getOptimization());
		
		this.getOptimization().getPropertyProvider().setInvalidNodeBucket(nuStep);
		
		// One balancer instance is registered on both annealing and genetic evolution.
		ObjectiveWeightsBalancer balancer = new ObjectiveWeightsBalancer(objective, this.getCostAssessor(), 
				this.getOptimization(), 1);

		IOptimizationAlgorithm saving = new SimultaneousSavingsAlgorithm(this.getCostAssessor(), this.getOptimization());
		saving.init();
		
		IOptimizationAlgorithm annealing = new SimulatedAnnealingAlgorithm(this.getCostAssessor(), this.getOptimization());
        annealing.addPostStepManager(super.getAutoFilter());
        annealing.addPostStepManager(nuStep);
		// Added after the auto filter and unassign step, the same position it takes in genetic
		// evolution.
		annealing.addPostStepManager(balancer);
        annealing.init();
		
		IOptimizationAlgorithm geneticEvolution = new GeneticEvolution(this.getCostAssessor(), this.getOptimization());
		geneticEvolution.addPostStepManager(super.getAutoFilter());
		geneticEvolution.addPostStepManager(nuStep);
		geneticEvolution.addPostStepManager(balancer);
		geneticEvolution.init();
		
		ordered.add(saving);
		ordered.add(annealing);		
		ordered.add(geneticEvolution);
		
		setOptimizationAlgorithms(ordered);
		
		// The hook runs last, after the algorithm list is set.
		postCreate();
	}

}
