/*
 * Base for post steps: it holds the cost assessor and the optimization they work on, plus the flag
 * for an initial call after a snapshot resume. The constructor rejects a null assessor or one
 * without a property provider, but accepts a null optimization. tryUnblocking reports false unless
 * a subclass overrides it.
 */
package com.valtavo.jopt.revision.algorithm.poststepmanagment;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.body.IOptimization;

public abstract class PostStep implements IPostStepManager {

	private IEntityCostAssessor assessor;
	private IOptimization optimization;
	private boolean initialCallAfterResume = false;

	public PostStep(IEntityCostAssessor ca, IOptimization opti) {
		if (ca == null) {
			throw new IllegalArgumentException("Cost Assessor can not be null");
		}
		if (ca.getPropertyProvider() == null) {
			throw new IllegalArgumentException("Property Provider can not be null");
		}
		
		setAssessor(ca);
		setOptimization(opti);
	}

	@Override
	public IEntityCostAssessor getAssessor() {
		return assessor;
	}

	/**
	 * This setter skips the constructor's checks, so a null assessor can still be set afterwards.
	 */
	public void setAssessor(IEntityCostAssessor assessor) {
		this.assessor = assessor;
	}

	@Override
	public IOptimization getOptimization() {
		return optimization;
	}

	public void setOptimization(IOptimization optimization) {
		this.optimization = optimization;
	}
	
	@Override
	public void performInitialCallAfterSnapshotResume(boolean performInitialCallAfterResume) {
		this.initialCallAfterResume = performInitialCallAfterResume;
	}
	
	@Override
	public boolean isPerformInitalCallAfterSnapshotResume() {
		return initialCallAfterResume;
	}
	
	@Override
	public boolean tryUnblocking() {
		return false;
	}
}
