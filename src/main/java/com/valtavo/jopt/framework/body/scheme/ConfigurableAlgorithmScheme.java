/*
 * Builds savings, then simulated annealing, then a third algorithm whose class is chosen at
 * construction and created by reflection. That class needs a public constructor taking
 * (IEntityCostAssessor, IOptimization); if lookup or construction fails, GeneticEvolution is used
 * instead. Only the third algorithm gets the auto filter, while annealing and the third algorithm
 * share one node-unassign step.
 */
package com.valtavo.jopt.framework.body.scheme;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.member.unit.unassign.NodeUnassignPostStep;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;
import com.valtavo.jopt.revision.algorithm.greedy.savings.SimultaneousSavingsAlgorithm;
import com.valtavo.jopt.revision.algorithm.heuristic.annealing.SimulatedAnnealingAlgorithm;
import com.valtavo.jopt.revision.algorithm.heuristic.genetic.GeneticEvolution;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public class ConfigurableAlgorithmScheme extends AbstractOptimizationScheme {
	
	/**
	 * Class of the last algorithm in the sequence. Falls back to
	 * GeneticEvolution if it cannot be instantiated.
	 */
	private Class<? extends IOptimizationAlgorithm> algorithmClass;
	
	public ConfigurableAlgorithmScheme(final IOptimization optimization, final Class<? extends IOptimizationAlgorithm> desiredGEClass) {
		super(optimization);
		this.algorithmClass = desiredGEClass;
	}
	
	@Override
	public void  create() {
		
		// First getCostAssessor call here; it prepares the scheme and creates the auto filter used
		// further down.
		NodeUnassignPostStep nuStep = new NodeUnassignPostStep(this.getCostAssessor(), this.getOptimization());
		
		this.getOptimization().getPropertyProvider().setInvalidNodeBucket(nuStep);
		
		List<IOptimizationAlgorithm> ordered = new ArrayList<>();

		IOptimizationAlgorithm saving = new SimultaneousSavingsAlgorithm(this.getCostAssessor(), this.getOptimization());
		saving.init();
		
		IOptimizationAlgorithm annealing = new SimulatedAnnealingAlgorithm(this.getCostAssessor(), this.getOptimization());
		// Annealing gets the node-unassign step but, unlike the third algorithm, not the auto
		// filter.
		annealing.addPostStepManager(nuStep);
		annealing.init();
		
		IOptimizationAlgorithm main = null;
		try {
			// getConstructor finds only public constructors with exactly these parameter types;
			// any reflective failure caught below leaves main null.
			Constructor<? extends IOptimizationAlgorithm> gaConstructor =
					algorithmClass.getConstructor(new Class[] {IEntityCostAssessor.class,IOptimization.class});
			main = gaConstructor.newInstance(new Object[] {getCostAssessor(), getOptimization()});
			
		} catch (InstantiationException | IllegalAccessException | IllegalArgumentException |
				InvocationTargetException | NoSuchMethodException | SecurityException e) {
		}

		// Example: a class whose only constructor takes one argument makes the lookup throw
		// NoSuchMethodException, so this branch builds GeneticEvolution.
		if(main == null) {
			main = new GeneticEvolution(this.getCostAssessor(), this.getOptimization());
		}
		
		main.addPostStepManager(super.getAutoFilter());
		main.addPostStepManager(nuStep);
		main.init();
		
		ordered.add(saving);
		ordered.add(annealing);
		ordered.add(main);
		
		setOptimizationAlgorithms(ordered);
		
		postCreate();
	}
}
