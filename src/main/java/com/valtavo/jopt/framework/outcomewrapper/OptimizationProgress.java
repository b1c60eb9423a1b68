/*
 * Holds a fixed snapshot of one progress report. The caller id, percent and text are stored as
 * given. The optimization stage, the joined cost and the transition distance are read once in the
 * constructor, from the optimization and the entity. All fields are final, so later changes to the
 * entity or the optimization do not show in a report already made.
 */
package com.valtavo.jopt.framework.outcomewrapper;

import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.member.bucket.entity.IEntity;

/**
 * Progress of an algorithm with the cost and distance of its current best entity, read when the
 * progress is created.
 */
public class OptimizationProgress implements IOptimizationProgress {

	private final String callerId;
	private final double progress;
	private final String progressString;
	private final int optimizationStage;
	private final double jobCost;
	private final double jobTransitionDistanceMeter;

	public OptimizationProgress(IEntity entity, IOptimization optimization, String callerId, double progress, String progressString) {
		this.callerId = callerId;
		this.progress = progress;
		this.progressString = progressString;
		this.optimizationStage = optimization.getOptimizationStage();
		this.jobCost = entity.getJoinedCost();
		// An entity without a joined detail controller reports a distance of zero instead of
		// failing.
		this.jobTransitionDistanceMeter = entity.getJoinedDetailController() != null
				? entity.getJoinedDetailController().getCurDistance() : 0;
	}

	@Override
	public String getProgressString() {
		return progressString;
	}

	@Override
	public double getProgress() {
		return progress;
	}

	@Override
	public int getOptimizationStage() {
		return optimizationStage;
	}

	@Override
	public String getCallerId() {
		return callerId;
	}

	@Override
	public double getJobCost() {
		return jobCost;
	}

	@Override
	public double getJobTransitionDistanceMeter() {
		return jobTransitionDistanceMeter;
	}

	@Override
	public String toString() {
		// Returns only the text as passed in, so logging a progress shows neither the percent nor
		// the cost.
		return progressString;
	}
}
