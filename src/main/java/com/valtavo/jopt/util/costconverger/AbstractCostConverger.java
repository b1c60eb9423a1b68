/*
 * Watches an optimization's progress stream and, once the convergence cost reported by a watched
 * algorithm has repeated for enough consecutive progress events, calls onConverged and hands its
 * future to a new thread. That thread waits for the future, then calls onDone. The constructor
 * subscribes one consumer that shares the counter, the last cost and the volatile converging flag
 * with the waiting thread. init clears these before the subscription and again after onDone, so
 * detection can start over. Subclasses only supply getConvergenceCost; the other hooks have
 * defaults.
 */
package com.valtavo.jopt.util.costconverger;

import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.codedefinition.StatusCode;
import com.valtavo.jopt.framework.outcomewrapper.IOptimizationProgress;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * <p>
 * Base converger that watches the optimization progress and calls {@link #onConverged(IOptimization)} once the
 * convergence cost stayed constant for a number of progress steps. <br/>
 *
 */
public abstract class AbstractCostConverger implements ICostConverger {

  private static final Logger debuglogger = LogManager.getLogger(AbstractCostConverger.class);
  /**
   * Number of repeated costs needed; with 10 and costs 5,5,…, the first 5 resets the counter to 0
   * and the eleventh 5 brings it to 10.
   */
  int numMaxProgressCyclesConstantCost = 10;

  /**
   * Consecutive progress events whose cost equalled the previous one.
   */
  int numCyclesConstantCost;

  /**
   * Starts at -Double.MAX_VALUE so the first real cost counts as a change.
   */
  double lasCost;

  /**
   * Volatile because the progress callback reads it while the waiting thread clears it.
   */
  private volatile boolean converging;

  /**
   * Default wait for the onConverged future is effectively unbounded.
   */
  private long onConvergedtimeout = Long.MAX_VALUE;
  private TimeUnit onConvergedTimeUnit = TimeUnit.MILLISECONDS;
  /**
   * Caller ids to watch; while empty, every progress event is skipped and convergence never fires.
   */
  List<String> execAlgos = new ArrayList<>();

  protected AbstractCostConverger(IOptimization opti) {
    if (opti == null) {
      throw new IllegalStateException("Optimization Object is null.");
    }
    // Counters must be set before the subscription can deliver progress.
    init();
    Consumer<IOptimizationProgress> cons = (progress) -> {
      // The flag keeps a second handler from starting while one is still pending.
      if (!converging && hasConverged(progress)) {
        converging = true;
        debuglogger.debug("Converged");
        opti.getOptimizationSetup().getStatusStreamer().stream(StatusCode.EXTERNAL_STATUS_EVENT,
                "Optimization converged.");
        debuglogger.debug("Calling onConverged()");
        CompletableFuture<Void> future = onConverged(opti);
        debuglogger.debug("Getting future");
        // Waiting on a separate thread keeps the progress callback from blocking on onConverged.
        Thread t = new Thread(() -> {
          try {
            future.get(onConvergedtimeout, onConvergedTimeUnit);
            debuglogger.debug("Checking isDone on Future");
            if (future.isDone()) {
              debuglogger.debug("Calling onDone()");
              onDone(opti);
              // Resets the flag and counters so a later plateau can converge again.
              init();
            }
          } catch (InterruptedException | ExecutionException | TimeoutException e) {
            if (opti.getOptimizationSetup().getUncaughtExceptionHandler() != null) {
              debuglogger.fatal(e.getMessage(), e);
              opti.getOptimizationSetup().getUncaughtExceptionHandler()
                      .uncaughtException(Thread.currentThread(), e);
            } else {
              debuglogger.fatal(e.getMessage(), e);
            }
            // Only the flag is cleared; the counters keep their values, so another equal cost can
            // trigger again at once.
            converging = false;
            // Hard Interrupt
            Thread.currentThread().interrupt();
          }
        });
        t.start();
      }

    };
    opti.getOptimizationEvents().progress.subscribe(cons);
  }

  private void init() {
    converging = false;
    numCyclesConstantCost = 0;
    lasCost = -Double.MAX_VALUE;
  }

  @Override
  public void setOnConvergedTimeOut(long onConvergedtimeout, TimeUnit onConvergedTimeUnit) {
    this.onConvergedtimeout = onConvergedtimeout;
    this.onConvergedTimeUnit = onConvergedTimeUnit;
  }

  @Override
  public void setConvergenceThreshold(int numProgressSteps) {
    // Zero or negative step counts are rejected.
    if (numProgressSteps <= 0) {
      throw new IllegalStateException("numProgressSteps needs to be at least 1.");
    }
    numMaxProgressCyclesConstantCost = numProgressSteps;

  }

  @Override
  public void addExecutionAlgorithm(String exectutionAlgo) {
    // Null or empty ids are rejected.
    if (exectutionAlgo == null || exectutionAlgo.isEmpty()) {
      throw new IllegalStateException("ExectutionAlgo is empty.");
    }
    execAlgos.add(exectutionAlgo);
  }


  @Override
  public void onDone(IOptimization opti) {
    opti.stopOptimization();
  }

  @Override
  public CompletableFuture<Void> onConverged(IOptimization opti) {
    // Returns an already completed future, so the waiting thread calls onDone without delay.
    CompletableFuture<Void> fut = new CompletableFuture<>();
    fut.complete(null);
    return fut;
  }

  private boolean hasConverged(IOptimizationProgress curP) {
    boolean res = false;

    // skip when current Progress not in watched Algos
    if (execAlgos.stream().noneMatch(s -> s.equalsIgnoreCase(curP.getCallerId()))) {
      // Caller ids match case-insensitively.
      return res;
    }
    double curCost = getConvergenceCost(curP);
    // costs have changed
    if (lasCost != curCost) {
      // A changed cost restarts the count at zero.
      numCyclesConstantCost = 0;
      lasCost = curCost;
    }
    // costs have not changed
    else {
      // An equal cost extends the run by one.
      numCyclesConstantCost++;
      lasCost = curCost;
    }
    // Converged Condition
    if (numCyclesConstantCost >= numMaxProgressCyclesConstantCost) {
      // Reached once the run length meets the threshold and stays true for every following equal
      // cost.
      debuglogger.info("Converged");
      res = true;
    }

    return res;
  }

}
