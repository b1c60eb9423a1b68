package com.valtavo.jopt.framework.body.scheme;

import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;

import java.util.Collections;
import java.util.List;

/**
 * Runs no algorithm: the optimization only assesses the entity it was given (its initial
 * entity) and returns it as the result. It holds no algorithms, whatever is set.
 */
public final class SingleAssessmentScheme extends AbstractOptimizationScheme {

	public SingleAssessmentScheme(final IOptimization optimization) {
		super(optimization);
	}

	@Override
	public void create() {
		// The scheme sets up nothing of its own and runs only the base post-create step.
		postCreate();
	}

	@Override
	public List<IOptimizationAlgorithm> getOptimizationAlgorithms() {
		// This is the same immutable empty list on every call, so nothing can be added to it.
		return Collections.emptyList();
	}
}
