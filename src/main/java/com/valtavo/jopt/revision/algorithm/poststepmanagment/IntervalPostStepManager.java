/*
 * Runs a post step's execute at most once per perform call, once any trigger has fired: a daemon
 * timer every period, a percentage of the algorithm's total steps, an every-call mode, or a
 * one-shot manual trigger. The due flag is inverted: true means nothing is due, and each trigger
 * sets it false until execute finishes. The timer thread shares only that atomic flag with
 * perform; the other fields are plain fields.
 */
package com.valtavo.jopt.revision.algorithm.poststepmanagment;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;

import java.time.Duration;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class IntervalPostStepManager extends PostStep implements IPostStepConfigurable {

	private static final Logger logger = LogManager.getLogger(IntervalPostStepManager.class);

	/**
	 * It starts at true, so nothing executes before a trigger fires.
	 */
	private final AtomicBoolean due = new AtomicBoolean(true);
	/**
	 * Daemon timer, created when first scheduled, so a pending schedule does not keep the JVM running.
	 */
	private Timer timer;
	private boolean manualTrigger = false;
	private final Duration period;

	private boolean firstRun = true;
	private boolean runEveryTime = false;
	private int stepThreshold;
	private int runAfterPercents;
	private String lastTitle;
	private boolean startBeforeFirstCyclePassed = true;

	protected IntervalPostStepManager(IEntityCostAssessor ca, IOptimization opti, Duration period) {
		super(ca, opti);

		// A null or zero period never starts the timer and switches to running on every call.
		this.period = period == null ? Duration.ofMillis(0) : period;
		if (this.period.equals(Duration.ofMillis(0)))
			runEveryTime = true;
	}

	@Override
	public final void perform(IOptimizationAlgorithm optAlgo) {
		// The timer is scheduled once, on the first call with a positive period. If
		// startBeforeFirstCyclePassed is false, the first tick waits one full period instead of
		// firing at once.
		if (firstRun && period.toMillis() > 0) {
			long firstExecution = 0;
			if (!startBeforeFirstCyclePassed) {
				firstExecution = period.toMillis();
			}
			timer = new Timer(true);
			timer.schedule(new ResetTask(), firstExecution, period.toMillis());
			firstRun = false;
		}

		if (!optAlgo.getTitle().equals(lastTitle)) {
			lastTitle = optAlgo.getTitle();
			// One percent of total steps, at least one step, recomputed when the title changes. For
			// example, 1000 iterations × 2 repetitions gives 20.
			stepThreshold = Math.max(1, optAlgo.getNumTotalIterations() * optAlgo.getNumRepetions() / 100);

			// With a zero period, a positive percentage turns off the every-call mode each time a
			// new title is seen, even if setRunEveryTime turned it on.
			if (runAfterPercents > 0 && period.toMillis() == 0) {
				runEveryTime = false;
			}
		}

		final int currentProcessStep = optAlgo.getCurrentProcessStep();
		int startBeforeFirstCyclePassedInt = -1;
		if (!startBeforeFirstCyclePassed)
			startBeforeFirstCyclePassedInt = runAfterPercents;

		// Percentage trigger: with stepThreshold 20 and runAfterPercents 5 it fires at steps 0,
		// 100, 200 and so on. The floor of -1 admits step 0, and startBeforeFirstCyclePassed false
		// raises the floor to 5, which skips step 0. A zero percentage short-circuits before the
		// modulo, so it never divides by zero.
		if (runAfterPercents != 0 && currentProcessStep % (stepThreshold * runAfterPercents) == 0
				&& currentProcessStep > startBeforeFirstCyclePassedInt) {
			due.set(false);
		}

		if (runEveryTime || manualTrigger)
			due.set(false);

		if (due.get() == true) {
			return;
		}

		logger.debug("Executing: " + getClass().getSimpleName());

		execute(optAlgo);
		// Both resets come after execute, so if execute throws, due stays false and the next call
		// runs it again.
		manualTrigger = false;
		due.set(true);
	}

	protected abstract void execute(IOptimizationAlgorithm optAlgo);

	@Override
	public void setRunAfterPercents(int runAfterPercents) {
		this.runAfterPercents = runAfterPercents;
	}

	// in addition to run every x seconds, run every iteration
	public void setRunEveryTime(boolean runEveryTime) {
		this.runEveryTime = runEveryTime;
	}
	
	// run once on the next perform call
	public void setManualTrigger(boolean manualTrigger) {
		this.manualTrigger = manualTrigger;
	}

	@Deprecated
	@Override
	public void setStartBeforeFirstCycle(boolean startBeforeFirstCycle) {
		this.startBeforeFirstCyclePassed = startBeforeFirstCycle;
	}

	@Override
	public void setStartBeforeFirstCyclePassed(boolean startBeforeFirstCyclePassed) {
		this.startBeforeFirstCyclePassed = startBeforeFirstCyclePassed;
	}

	/**
	 * The timer callback only marks the step due; execution waits for the next perform call.
	 */
	private class ResetTask extends TimerTask {
		final IntervalPostStepManager owner = IntervalPostStepManager.this;

		@Override
		public void run() {
			owner.due.set(false);
		}
	}
}
