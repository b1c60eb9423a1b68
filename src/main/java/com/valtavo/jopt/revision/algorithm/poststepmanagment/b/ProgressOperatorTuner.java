package com.valtavo.jopt.revision.algorithm.poststepmanagment.b;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.outcomewrapper.IOptimizationProgress;

/**
 * Tunes the activation probabilities of the individual operators, driven by the
 * optimization's progress events.
 */
public class ProgressOperatorTuner
		extends OperatorScoreAdjuster<IOptimizationProgress> {

	public ProgressOperatorTuner(IEntityCostAssessor ca, IOptimization opti, TuningProps props) {
		// The optimization's progress event source is handed to the base class.
		super(ca, opti, opti.getOptimizationEvents().progress, props);
	}

	public ProgressOperatorTuner(IEntityCostAssessor ca, IOptimization opti) {
		// Passes null props; handling of null is left to the base class.
		this(ca, opti, null);
	}
	
}
