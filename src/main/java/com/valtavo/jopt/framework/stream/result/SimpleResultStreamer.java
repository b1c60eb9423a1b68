/*
 * Hands a winner to the attached optimization as an OptimizationResult event on its
 * requested-result subject, and prints it with its own toString.
 */
package com.valtavo.jopt.framework.stream.result;

import com.valtavo.jopt.framework.outcomewrapper.OptimizationResult;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.unit.unassign.INodeUnassigner;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;

public class SimpleResultStreamer extends AbstractResultStreamer {

	public SimpleResultStreamer(IOptimizationAlgorithm algo) {
		super(algo);
	}

	@Override
	public void stream2Optimization(IEntity winner) {
		
		// With no optimization set nothing is published, and only the base class's print and
		// object outputs run.
		if (this.getOptimization()!=null) {
			
			// Before publishing, the winner's unassign node manager is swapped for its copy();
			// this is skipped when the controller or the manager is null.
			if (winner.getJoinedDetailController()!=null) {
				// replace the unassign node manager by a copy of it
				INodeUnassigner unassignerCopy = winner.getJoinedDetailController().getUnassignNodeManager();
				if (unassignerCopy!=null) winner.getJoinedDetailController().setUnassignNodeManager(unassignerCopy.copy());
			}
			
			OptimizationResult res = new OptimizationResult(winner, this.getOptimization());
			this.getOptimization().getOptimizationEvents().requestedResultSubject().onNext(res);
			
		}

	}

	@Override
	public String getAsResultString(IEntity winner) {
		return winner.toString();
	}

}
