/*
 * Turns a check function into a post-step manager whose only effect is through check. The
 * constructor hands the cost assessor and the optional default optimization to the superclass,
 * passing null when that optimization is absent. execute is empty, so running the step as an
 * interval post step does nothing; check applies the function.
 */
package com.valtavo.jopt.revision.algorithm.poststepmanagment.check;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.codedefinition.IWarningEvent;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.IntervalPostStepManager;

import java.util.List;
import java.util.Optional;
import java.util.function.Function;

import org.apache.commons.lang3.tuple.Pair;

public final class CheckStep extends IntervalPostStepManager implements PostStepCheck {
	/**
	 * Returns an entity together with its warnings; callers chain the returned entity into the
	 * next check.
	 */
	private final Function<IEntity, Pair<IEntity, List<IWarningEvent>>> checker;
	
	
	/** @param checker checks an entity and return the entity and a list of concerning warning events */
	public CheckStep(IEntityCostAssessor costAssessor, Optional<IOptimization> defaultOpt, Function<IEntity, Pair<IEntity, List<IWarningEvent>>> checker) {
		// The third superclass argument is always null for check steps.
		super(costAssessor, defaultOpt.orElse(null), null);
		this.checker = checker;
	}

	@Override
	protected void execute(IOptimizationAlgorithm optAlgo) {}

	@Override
	public Pair<IEntity, List<IWarningEvent>> check(IEntity entity) {
		return checker.apply(entity);
	}

}
