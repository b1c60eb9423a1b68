/*
 * Streams auto-filter information in two ways. Filter reasons are wrapped in a NodeFilteringEvent
 * and go through the inherited stream method to the optimization's node-filtering subject and the
 * print streams. The before/after methods publish a snapshot of the current winner as an
 * OptimizationResult on separate subjects and bypass the print streams.
 */
package com.valtavo.jopt.framework.stream.info.autofilter;

import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.codedefinition.StatusCode;
import com.valtavo.jopt.framework.outcomewrapper.OptimizationResult;
import com.valtavo.jopt.framework.stream.info.CanStreamToOptimization;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.unit.filter.auto.reason.INodeFilterReason;
import com.valtavo.jopt.member.unit.unassign.INodeUnassigner;

import java.util.List;

public class AutoFilterStreamer extends CanStreamToOptimization<NodeFilteringEvent> implements IAutoFilterStreamer {

	@Override
	public void stream(StatusCode statusCode, List<INodeFilterReason> filterReasons) {
		// Goes through the base stream, so with no optimization and no print streams the event is
		// printed to System.err.
		stream(new NodeFilteringEvent(statusCode, filterReasons));
	}

	@Override
	protected void stream(IOptimization opti, NodeFilteringEvent t) {
		opti.getOptimizationEvents().nodeFiltering.onNext(t);
	}
	
	@Override
	public void streamBeforeResult(IOptimization opti, IEntity curWinner) {
		// With a null optimization nothing happens, but otherwise curWinner must not be null.
		if(opti != null) {
			if(curWinner.getJoinedDetailController() != null) {
				// The winner's controller is given what copy() returns in place of the unassigner
				// it held, before the result is built.
				INodeUnassigner uassignNodeManager = curWinner.getJoinedDetailController().getUnassignNodeManager();
				if(uassignNodeManager != null)
					curWinner.getJoinedDetailController().setUnassignNodeManager(uassignNodeManager.copy());
			}
			// The result wraps the optimization set on this streamer, while the event is published
			// on the opti argument.
			OptimizationResult optiRes = new OptimizationResult(curWinner, getOptimization());
			opti.getOptimizationEvents().beforeNodeFilteringResultSubject().onNext(optiRes);
		}
	}
	
	@Override
	public void streamAfterResult(IOptimization opti, IEntity curWinner) {
		if(opti != null) {
			if(curWinner.getJoinedDetailController() != null) {
				INodeUnassigner uassignNodeManager = curWinner.getJoinedDetailController().getUnassignNodeManager();
				if(uassignNodeManager != null)
					curWinner.getJoinedDetailController().setUnassignNodeManager(uassignNodeManager.copy());
			}
			OptimizationResult optiRes = new OptimizationResult(curWinner, getOptimization());
			opti.getOptimizationEvents().afterNodeFilteringResultSubject().onNext(optiRes);
		}
	}

}
