package com.valtavo.jopt.framework.outcomewrapper;

/**
 * A progress report of a running optimization algorithm.
 */
public interface IOptimizationProgress {

	public String getProgressString();

	/**
	 * Progress of the reporting algorithm in percent.
	 */
	public double getProgress();

	/**
	 * The stage of the optimization when the progress was reported (see
	 * IOptimization#getOptimizationStage).
	 */
	public int getOptimizationStage();

	/**
	 * The title of the reporting algorithm.
	 */
	public String getCallerId();

	/**
	 * Joined cost of the reported entity, fixed when the progress is made.
	 */
	public double getJobCost();

	/**
	 * Zero for an entity without a joined detail controller.
	 */
	public double getJobTransitionDistanceMeter();
}
