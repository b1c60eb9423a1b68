package com.valtavo.jopt.revision.algorithm;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.exception.uncaught.IJOptUncaughtExceptionHandler;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.revision.algorithm.heuristic.helper.operatorselection.IOperatorSelector;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.IPostStepManager;

import java.util.List;

/**
 * An algorithm of an optimization scheme. {@link #run()} prepares the algorithm on the initial
 * entities, performs the single steps over all repetitions and iterations and settles the run.
 */
public interface IOptimizationAlgorithm extends Runnable {

	/**
	 * The kind of an algorithm: construction algorithms build a first entity, heuristics improve
	 * it, filters only wrap a result.
	 */
	public enum OptimizationAlgorithmFlavour {
		CONSTRUCTION_FLAVOUR, HEURISTIC_FLAVOUR, FILTER_FLAVOUR
	}

	/**
	 * The run mode: a batch run ends after its repetitions, a continuous run repeats until it is
	 * stopped or jumps to its end.
	 */
	public enum OptimizationAlgorithmStart {
		STATE_MODE_BATCH, STATE_MODE_CONTINUOUS
	}

	/**
	 * Called by the scheme once all post-step managers are attached.
	 */
	void init();

	@Override
	void run();

	/**
	 * Called once per run before the first step, with the entities set by setInitialEntities.
	 */
	void prepareRun(List<IEntity> originalEntities);

	void performSingleStep();

	/**
	 * Called once after the last repetition, also when the run was stopped or jumped to its end.
	 */
	void settleRun();

	/**
	 * Called before every repetition after the first.
	 */
	void reset();

	String getTitle();

	/**
	 * Iterations per repetition; times getNumRepetions it gives the step count behind the
	 * progress.
	 */
	int getNumTotalIterations();

	int getNumRepetions();

	/**
	 * Minimum rise in percent between two progress streams.
	 */
	double getOnProgressAfterPercentage();

	List<IEntity> getDistinctEntityWorkingList();

	List<IEntity> getEntityWorkingList();

	/**
	 * Progress and results are only streamed once this is not null.
	 */
	IEntity getCurrentBestEntity();

	void forceResortEntityWorkingList();

	String getDebugData();

	OptimizationAlgorithmFlavour getAlgorithmFlavour();

	IOperatorSelector getActiveOperatorSelector();

	void setInitialEntities(List<IEntity> entities);

	/**
	 * The base class ignores null managers.
	 */
	void addPostStepManager(IPostStepManager postStepManager);

	List<IPostStepManager> getPostStepManager();

	IEntityCostAssessor getAssessor();

	IOptimization getOptimization();

	/**
	 * The number of steps performed so far over all repetitions, starting at 0.
	 */
	int getCurrentProcessStep();

	int getCurrentRepetionCount();

	/**
	 * The progress of the run in whole percent.
	 */
	double getProgressInPercentage();

	/**
	 * True only while run performs; requests made meanwhile are served between steps.
	 */
	boolean isOptimizing();

	void setRunMode(OptimizationAlgorithmStart runMode);

	boolean isBatchRun();

	/**
	 * Ends the run after the current step; the run is settled as usual.
	 */
	void jumpToEnd();

	/**
	 * Stops the run after the current step; the run is settled as usual.
	 */
	void stop();

	/**
	 * Streams the current best entity as requested result of the optimization, after the current
	 * step when running.
	 */
	void requestResult();

	/**
	 * Streams the current progress to the optimization, after the current step when running.
	 */
	void requestProgress();

	void setUncaughtExceptionHandler(IJOptUncaughtExceptionHandler handler);

	IJOptUncaughtExceptionHandler getUncaughtExceptionHandler();
}
