/*
 * Publishes progress by building one summary string per winner and sending it, along with the
 * algorithm title and the progress value, as an OptimizationProgress on the optimization's
 * progress subject.
 */
package com.valtavo.jopt.framework.stream.progress;

import com.valtavo.jopt.framework.outcomewrapper.OptimizationProgress;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;

public class SimpleProgressStreamer extends AbstractProgessStreamer {

	public SimpleProgressStreamer(IOptimizationAlgorithm algo) {
		super(algo);
	}

	@Override
	public void stream2Optimization(IEntity winner) {
		// Without an optimization nothing is published, and only the print streams receive output.
		if(getOptimization() != null) {
			String progressString = getAsProgressString(winner);
			OptimizationProgress optiProgress = new OptimizationProgress(winner, getOptimization(), getOptimizationAlgorithm().getTitle(), getCurrentProgress(), progressString);
			getOptimization().getOptimizationEvents().progress.onNext(optiProgress);
		}
	}

	/*
	 * Builds a one-line summary of the current progress and the key figures
	 * of the given entity.
	 */
	@Override
	public String getAsProgressString(IEntity winner) {
		// Runs on every call, so one stream call with an optimization and two print streams
		// updates the winner three times.
		winner.updateJointEntityBaseValueWithOwnRoutes();
		String progressString = "";

		// The sum of transit, idle and productive time is the base for hours and utilisation.
		long cumulatedTotalTime = winner.getJoinedDetailController().getCurTransitTime() + winner.getJoinedDetailController().getCurIdleTime() + winner.getJoinedDetailController().getCurProductiveTime(); 

		// Integer division in two steps, so 7,199,999 gives 1 and 7,200,000 gives 2.
		long totalTime_h = cumulatedTotalTime / 1000 / 3600;
		double productiveQuotient = 0.0;
		// A zero total leaves utilisation at 0.0 instead of dividing by zero.
		if(cumulatedTotalTime > 0)
			productiveQuotient = winner.getJoinedDetailController().getCurProductiveTime() / (double) cumulatedTotalTime;

		progressString += "PC "+getCurrentProgress() + ", RE " + getCurrentRepetion();
		progressString += ", AL " + getOptimizationAlgorithm().getTitle();
		progressString += ", JC " + winner.getJoinedCost()
		+ ", RC " + winner.getRouteCount() 
		+ ", EC " + winner.getTotalRoutesOptimizableElementsCount() 
		+ ", TC " + (winner.getRouteCount() + winner.getTotalRoutesOptimizableElementsCount());

		// Productive 0.456 gives TU 45; distance 12345.6 is truncated to 12345, then divided to
		// 12.345.
		progressString += ", TT[h] "+ ((int) totalTime_h)
		+ ", TU[%] "+ ((int) (productiveQuotient*100))
		+ ", TD[km] "+ ((int)winner.getJoinedDetailController().getCurDistance())/1000.0d;

		// With the default empty debug data the string ends in ", ".
		progressString += ", " + getDebugData();

		return progressString;
	}

}
