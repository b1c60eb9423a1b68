/*
 * Converges on job cost and keeps the base defaults, so it stops the optimization immediately
 * after convergence.
 */
package com.valtavo.jopt.util.costconverger;

import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.outcomewrapper.IOptimizationProgress;

public class JobCostConverger extends AbstractCostConverger {

	public JobCostConverger(IOptimization opti) {
		super(opti);
	}

	@Override
	public double getConvergenceCost(IOptimizationProgress curP) {
		return curP.getJobCost();
	}

}
