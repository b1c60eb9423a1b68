/*
 * Declares a post step driven by an algorithm through perform, exposing its assessor and
 * optimization, a flag for an initial call after a snapshot resume, and an unblocking attempt.
 */
package com.valtavo.jopt.revision.algorithm.poststepmanagment;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;

public interface IPostStepManager {
	void perform(IOptimizationAlgorithm optAlgo);

	IEntityCostAssessor getAssessor();

	IOptimization getOptimization();
	
	void performInitialCallAfterSnapshotResume(boolean performInitialCallAfterResume);
	
	boolean isPerformInitalCallAfterSnapshotResume();
	
	boolean tryUnblocking();
}
