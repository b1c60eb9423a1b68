package com.valtavo.jopt.util.costconverger;

import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.outcomewrapper.IOptimizationProgress;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/**
 * Detects the convergence of an {@link IOptimization} by watching its progress.
 *
 */
public interface ICostConverger {

	/**
	 * Sets the threshold for convergence regarding the {@link #getConvergenceCost(IOptimizationProgress)}
	 * 
	 * <p>
	 * This method is optional.
	 * 
	 * <br/>
	 *
	 * @param numProgressSteps Number of progress steps the convergence cost has to stay constant for Convergence
	 */
	void setConvergenceThreshold(int numProgressSteps);

	/**
	 * Adds an algorithm the progressObject has to originate from to be considered.
	 * 
	 * <br/>
	 * 
	 * @param exectutionAlgo Algorithm the progressObject has to originate from
	 */
	void addExecutionAlgorithm(String exectutionAlgo);


	/**
	 * Retrieves the cost used to decide on convergence
	 * 
	 * <p>
	 * <b>Note:</b> The convergence will occur when this value is constant after
	 * a defined amount of times. <i>see {@link #setConvergenceThreshold(int)}.</i>
	 *
	 * @param curP current progress
	 * @return Cost to decide by
	 */
	double getConvergenceCost(IOptimizationProgress curP);

	/**
	 * Gets called after the future returned by {@link #onConverged(IOptimization)} has completed.
	 * 
	 * @param opti the watched optimization
	 */
	void onDone(IOptimization opti);

	/**
	 * Gets called when this Optimization is converged.
	 * <p>
	 * <b>Note:</b> When the returned future completes, {@link #onDone(IOptimization)} will be called.
	 * <br>
	 * <br>
	 * 
	 * @param opti the watched optimization
	 * @return future that completes when the convergence handling is finished
	 */
	CompletableFuture<Void> onConverged(IOptimization opti);

	/**
	 * Sets the timeout for the finish of {@link #onConverged(IOptimization)}.
	 * 
	 * 
	 * <p>
	 * This method is optional.
	 * 
	 * <br/>
	 *
	 * @param onConvergedtimeout timeout value
	 * @param onConvergedTimeUnit unit of the timeout value
	 */
	void setOnConvergedTimeOut(long onConvergedtimeout, TimeUnit onConvergedTimeUnit);

}
