/*
 * Converges on job cost and then runs the current algorithm's first post-step manager that is an
 * IAutoFilterStepManager asynchronously. Its future is returned to the base class, which waits for
 * it and then calls onDone to stop the optimization. If no such manager exists, onConverged
 * throws, and that happens on the progress callback thread.
 */
package com.valtavo.jopt.util.costconverger;

import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.outcomewrapper.IOptimizationProgress;
import com.valtavo.jopt.member.unit.filter.auto.IAutoFilterStepManager;

import java.util.Optional;
import java.util.concurrent.CompletableFuture;

public class AutoFilterConverger extends AbstractCostConverger {

	public AutoFilterConverger(IOptimization opti) {
		super(opti);
	}

	@Override
	public double getConvergenceCost(IOptimizationProgress curP) {
		return curP.getJobCost();
	}

	@Override
	public void onDone(IOptimization opti) {
		opti.stopOptimization();
	}

	@Override
	public CompletableFuture<Void> onConverged(IOptimization opti) {
		if (opti == null) {
			throw new IllegalStateException("Optimization cannot be null");
		}

		// Only the first matching manager in post-step order is used.
		Optional<IAutoFilterStepManager> subStep = opti.getCurrentOptimizationAlgo().getPostStepManager().stream()
		        .filter(IAutoFilterStepManager.class::isInstance).map(IAutoFilterStepManager.class::cast)
		        .findFirst();
		if (subStep.isPresent()) {
			IAutoFilterStepManager iAutoFilterStepManager = subStep.get();
			return iAutoFilterStepManager.executeAsync();
		} else {
			throw new IllegalStateException("AutoFilter not present");
		}
	}

}
