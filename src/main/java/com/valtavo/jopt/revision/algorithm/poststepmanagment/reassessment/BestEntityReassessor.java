/*
 * Reinserts a variation of the algorithm's current best entity whenever a progress event reaches
 * this post step. The best entity is handed to the two-opt operator. The first offspring it
 * returns is assessed, appended to the algorithm's entity working list, and the list is then
 * resorted. The events handled come either straight from the progress subject or from a bound
 * subject built with a caller-supplied predicate.
 */
package com.valtavo.jopt.revision.algorithm.poststepmanagment.reassessment;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.body.event.OptimizationEvents;
import com.valtavo.jopt.framework.outcomewrapper.IOptimizationProgress;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.AbstractPostStep;
import com.valtavo.jopt.revision.operator.TwoOptOperator;

import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

/**
 * Reassesses the current best entity on each progress event: an offspring is requested from the operator, assessed and added to the entity working list.
 */
public class BestEntityReassessor extends AbstractPostStep<IOptimizationProgress> {

	/**
	 * Receives a one-element list holding the current best entity on each handled event.
	 */
	private final TwoOptOperator operator;

	
	/**
	 * Hands the plain progress subject to the base class, with no predicate applied.
	 */
	public BestEntityReassessor(IEntityCostAssessor assessor, IOptimization optimization, TwoOptOperator operator) {
		super(assessor, optimization, optimization.getOptimizationEvents().progressSubject());
		this.operator = operator;
	}
    
    public BestEntityReassessor(IEntityCostAssessor assessor, IOptimization optimization, TwoOptOperator operator, Predicate<IOptimizationProgress> reassementBoundPredicate) {
        // The base class receives the subject built by OptimizationEvents.createBoundSubject from
        // the progress subject and the predicate, not the progress subject itself.
        super(assessor, optimization, OptimizationEvents.createBoundSubject(optimization.getOptimizationEvents().progressSubject(), reassementBoundPredicate));
        this.operator = operator;
    }

	
	@Override
    public void handle(IOptimizationProgress eventItem, IOptimizationAlgorithm optAlgo) {

		IEntity currentBestEntity = optAlgo.getCurrentBestEntity();

		// singletonList yields an immutable one-element input, so the operator sees only the best
		// entity.
		List<IEntity> childOffspring = operator.request(Collections.singletonList(currentBestEntity));

		// An empty result adds nothing; when several offspring come back, only the first is used.
		if (!childOffspring.isEmpty()) {
			IEntity entity = childOffspring.get(0);
			// The unassessed flag is set before assess, so the offspring is marked as needing
			// assessment when the assessor runs.
			entity.setIsUnassessed(true);
			getAssessor().assess(entity, false);
			
			optAlgo.getEntityWorkingList().add(entity);
			// Resorting after the add lets the new entity's freshly assessed cost affect its place
			// in the list.
			optAlgo.forceResortEntityWorkingList();
		}

	}

}
