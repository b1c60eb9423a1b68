/*
 * Drives one run of an optimization algorithm. run() prepares it on the initial entities and calls
 * the subclass's performSingleStep for each iteration of each repetition. After each step it
 * applies every post-step manager, and at the end it settles the run. Progress is counted in whole
 * percent over iterations times repetitions and is streamed whenever it has grown by
 * getOnProgressAfterPercentage. Other threads steer the loop through volatile flags: stop and
 * jumpToEnd end it after the current step, and progress or result requests are answered between
 * steps, or at once when no run is in progress and the streamers made by init exist.
 */
package com.valtavo.jopt.revision.algorithm;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.codedefinition.StatusCode;
import com.valtavo.jopt.framework.exception.uncaught.IJOptUncaughtExceptionHandler;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.framework.stream.progress.IProgressStreamer;
import com.valtavo.jopt.framework.stream.progress.SimpleProgressStreamer;
import com.valtavo.jopt.framework.stream.result.IResultStreamer;
import com.valtavo.jopt.framework.stream.result.SimpleResultStreamer;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.IPostStepManager;
import com.valtavo.jopt.revision.operator.IOperator;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Base of all algorithms: runs {@link #performSingleStep()} over all repetitions and iterations
 * between {@link #prepareRun(List)} and {@link #settleRun()}, performs the post-step managers after
 * every step and streams the progress to the optimization every
 * {@link #getOnProgressAfterPercentage()} percent.
 */
public abstract class AbstractOptimizationAlgorithm implements IOptimizationAlgorithm {

	private static final Logger LOG = LogManager.getLogger(AbstractOptimizationAlgorithm.class);

	protected final IEntityCostAssessor ca;
	private final IOptimization optimization;

	private final List<IPostStepManager> postStepManagers = new ArrayList<>();
	private List<IEntity> initialEntities = new ArrayList<>();
	private IJOptUncaughtExceptionHandler uncaughtExceptionHandler;
	private OptimizationAlgorithmStart runMode = OptimizationAlgorithmStart.STATE_MODE_BATCH;

	private IProgressStreamer progressStreamer;
	private IResultStreamer resultStreamer;

	private int currentProcessStep = 0;
	private int currentRepetionCount = 0;
	private double progressInPercentage = 0;

	/**
	 * Volatile because stop, jumpToEnd and the request methods may be called from other threads
	 * while run loops, and the loop reads these flags between steps.
	 */
	private volatile boolean optimizing = false;
	private volatile boolean started = false;
	private volatile boolean jumpToEnd = false;
	private volatile boolean stopped = false;
	private volatile boolean resultRequested = false;
	private volatile boolean progressRequested = false;

	protected AbstractOptimizationAlgorithm(IEntityCostAssessor ca) {
		this(ca, null);
	}

	protected AbstractOptimizationAlgorithm(IEntityCostAssessor ca, IOptimization optimization) {
		this.ca = ca;
		this.optimization = optimization;
	}

	/**
	 * True when every operator is bound to the given assessor.
	 */
	public static boolean allMatchAssessor(List<IOperator> operators, IEntityCostAssessor assessor) {
		// Compares assessors by identity, not equals; an empty operator list yields true.
		return operators.stream().allMatch(o -> o.getAssessor() == assessor);
	}

	/**
	 * Logs the message on debug level and streams it as status.
	 */
	public static void streamDebugStatus(IPropertyProvider provider, Optional<Logger> logger, StatusCode code, String message) {
		logger.ifPresent(l -> l.debug(message));
		if (provider != null && provider.getStatusStreamer() != null) {
			provider.getStatusStreamer().stream(code, message);
		}
	}

	@Override
	public void init() {
		this.progressStreamer = new SimpleProgressStreamer(this);
		this.progressStreamer.setOptimization(this.getOptimization());
		this.resultStreamer = new SimpleResultStreamer(this);
		this.resultStreamer.setOptimization(this.getOptimization());
		streamDebugStatus(this.getAssessor().getPropertyProvider(), Optional.of(LOG), StatusCode.OPTIMIZATION_ALGO_INITIALIZED, this.getTitle());
	}

	@Override
	public void run() {
		// init runs here only when the streamers are still missing, so an earlier init by the
		// scheme is not repeated.
		if (this.progressStreamer == null) {
			this.init();
		}
		this.optimizing = true;
		this.started = true;
		// jumpToEnd is cleared for each run but stopped is not, so after stop() a later run still
		// calls prepareRun and settleRun but performs no steps.
		this.jumpToEnd = false;
		this.currentProcessStep = 0;
		this.progressInPercentage = 0;
		try {
			streamDebugStatus(this.getAssessor().getPropertyProvider(), Optional.of(LOG), StatusCode.OPTIMIZATION_ALGO_STARTING, this.getTitle());
			this.prepareRun(this.initialEntities);

			final int iterations = this.getNumTotalIterations();
			final int repetitions = this.getNumRepetions();
			// Widened to long so the product of iterations and repetitions cannot overflow int.
			final long totalSteps = (long) iterations * repetitions;
			double nextProgressOutput = 0;

			// A batch run ends after the given repetitions; a continuous run keeps starting
			// repetitions until an end is requested, and currentProcessStep keeps counting across
			// them.
			for (int rep = 0; !this.isEndRequested() && (rep < repetitions || !this.isBatchRun()); rep++) {
				this.currentRepetionCount = rep;
				this.progressStreamer.setCurrentRepetion(rep + 1);
				if (rep > 0) {
					this.reset();
				}

				for (int i = 0; i < iterations && !this.isEndRequested(); i++) {
					this.performSingleStep();
					// Guards against dividing by zero total steps; with a repetition count of 0 in
					// a continuous run, steps still run and progress stays at 0.
					if (totalSteps > 0) {
						// Continuous runs go on past the total steps; their progress stays at 100.
						this.progressInPercentage = Math.min(100, Math.floor((this.currentProcessStep + 1) * 100.0 / totalSteps));
					}
					this.performPostSteps();
					this.currentProcessStep++;

					// The threshold starts at 0, so the first step always streams. With 300 total
					// steps and the default 1 percent, steps 0 and 1 give floor(100/300)=0 and
					// floor(200/300)=0; step 2 gives 1, streams again and lifts the threshold to
					// 2.
					if (this.progressInPercentage >= nextProgressOutput) {
						this.streamProgress();
						// Math.max keeps the threshold above the current progress even for a step
						// size of 0 or below, so progress is streamed only when it grows, not
						// after every step.
						nextProgressOutput = this.progressInPercentage + Math.max(this.getOnProgressAfterPercentage(), Double.MIN_VALUE);
					}
					// Requests that arrived during the step are answered here, between steps.
					this.serveRequests();
				}
				streamDebugStatus(this.getAssessor().getPropertyProvider(), Optional.of(LOG), StatusCode.OPTIMIZATION_ALGO_REPDONE, this.getTitle() + " repetition " + (rep + 1));
			}

			this.settleRun();
			// Progress is set to 100 only for a run that ended on its own; a stopped or jumped run
			// streams the percentage it reached.
			if (!this.isEndRequested()) {
				this.progressInPercentage = 100;
			}
			this.streamProgress();
		} catch (RuntimeException e) {
			if (this.getUncaughtExceptionHandler() == null) {
				throw e;
			}
			LOG.error(e.getMessage(), e);
			this.getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		} finally {
			// Cleared first so that later requests are served at once by requestResult and
			// requestProgress; the serveRequests call then answers any still pending from the
			// loop.
			this.optimizing = false;
			this.serveRequests();
		}
	}

	private boolean isEndRequested() {
		// The optimization's own stop flag is checked as well, so stopping the whole optimization
		// ends this algorithm after its current step.
		return this.jumpToEnd || this.stopped || (this.getOptimization() != null && this.getOptimization().isStopOptimization());
	}

	private void performPostSteps() {
		for (IPostStepManager manager : this.postStepManagers) {
			manager.perform(this);
		}
	}

	private void streamProgress() {
		// Without an optimization the streamer would fall back to System.out. An algorithm that
		// never ran (skipped after a stop) has no best entity to stream.
		if (this.getOptimization() == null || !this.started || this.getCurrentBestEntity() == null) {
			return;
		}
		this.progressStreamer.setCurrentProgress(this.progressInPercentage);
		this.progressStreamer.setDebugData(this.getDebugData());
		this.progressStreamer.stream(this.getCurrentBestEntity());
	}

	private void serveRequests() {
		if (this.progressRequested) {
			// The flag is cleared before streaming, so a request made while streaming stays set
			// for the next call.
			this.progressRequested = false;
			this.streamProgress();
		}
		// A result request stays pending while there is no optimization or no best entity yet, and
		// is retried at the next serve.
		if (this.resultRequested && this.getOptimization() != null && this.getCurrentBestEntity() != null) {
			this.resultRequested = false;
			this.resultStreamer.stream(this.getCurrentBestEntity());
		}
	}

	@Override
	public void setInitialEntities(List<IEntity> entities) {
		// Stored as given and passed to prepareRun at the start of each run.
		this.initialEntities = entities;
	}

	@Override
	public void addPostStepManager(IPostStepManager postStepManager) {
		// The schemes hand in their auto filter, which is null where the scheme was given an assessor.
		if (postStepManager != null) {
			this.postStepManagers.add(postStepManager);
		}
	}

	@Override
	public List<IPostStepManager> getPostStepManager() {
		// Returns the live list, so managers added through it are applied from the next step on.
		return this.postStepManagers;
	}

	@Override
	public IEntityCostAssessor getAssessor() {
		return this.ca;
	}

	@Override
	public IOptimization getOptimization() {
		return this.optimization;
	}

	@Override
	public int getCurrentProcessStep() {
		return this.currentProcessStep;
	}

	protected void setCurrentProcessStep(int currentProcessStep) {
		this.currentProcessStep = currentProcessStep;
	}

	@Override
	public int getCurrentRepetionCount() {
		return this.currentRepetionCount;
	}

	@Override
	public double getProgressInPercentage() {
		return this.progressInPercentage;
	}

	@Override
	public double getOnProgressAfterPercentage() {
		// Default step, in percent, between progress outputs; subclasses may override it.
		return 1.0;
	}

	@Override
	public boolean isOptimizing() {
		return this.optimizing;
	}

	@Override
	public void setRunMode(OptimizationAlgorithmStart runMode) {
		this.runMode = runMode;
	}

	@Override
	public boolean isBatchRun() {
		return this.runMode == OptimizationAlgorithmStart.STATE_MODE_BATCH;
	}

	@Override
	public void jumpToEnd() {
		this.jumpToEnd = true;
	}

	@Override
	public void stop() {
		this.stopped = true;
	}

	@Override
	public void requestResult() {
		this.resultRequested = true;
		// While running, the loop serves the request after the current step. Before init there is
		// no streamer, so the request stays pending until a run serves it.
		if (!this.optimizing && this.resultStreamer != null) {
			this.serveRequests();
		}
	}

	@Override
	public void requestProgress() {
		this.progressRequested = true;
		if (!this.optimizing && this.progressStreamer != null) {
			this.serveRequests();
		}
	}

	@Override
	public void setUncaughtExceptionHandler(IJOptUncaughtExceptionHandler handler) {
		this.uncaughtExceptionHandler = handler;
	}

	@Override
	public IJOptUncaughtExceptionHandler getUncaughtExceptionHandler() {
		return this.uncaughtExceptionHandler;
	}
}
