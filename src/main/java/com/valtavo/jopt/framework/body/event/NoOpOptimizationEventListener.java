/*
 * Provides an IOptimizationEventListener whose every callback has an empty body. An instance can
 * be bound to an event source to ignore all events, and since the class is not final it can be
 * subclassed to override only the callbacks of interest.
 */
package com.valtavo.jopt.framework.body.event;

import com.valtavo.jopt.framework.codedefinition.IErrorEvent;
import com.valtavo.jopt.framework.codedefinition.IStatusEvent;
import com.valtavo.jopt.framework.codedefinition.IWarningEvent;
import com.valtavo.jopt.framework.outcomewrapper.IOptimizationProgress;
import com.valtavo.jopt.framework.outcomewrapper.IOptimizationResult;
import com.valtavo.jopt.framework.stream.info.autofilter.NodeFilteringEvent;
import com.valtavo.jopt.member.unit.filter.auto.reason.INodeFilterReason;

import java.util.List;

public class NoOpOptimizationEventListener implements IOptimizationEventListener{

	/**
	 * OptimizationEventBinder calls both onError overloads for each error event, so a subclass
	 * should override just one of the pair unless each error is to be handled twice. The status,
	 * warning, progress and node filtering pairs work the same way.
	 */
	@Override
	public void onError(int severityMsgCode, String errorMsg) {}

	@Override
	public void onError(IErrorEvent error) {}

	@Override
	public void onStatus(int severityMsgCode, String errorMsg) {}

	@Override
	public void onStatus(IStatusEvent status) {}

	@Override
	public void onWarning(int severityMsgCode, String msg) {}

	@Override
	public void onWarning(IWarningEvent warning) {}

	@Override
	public void onProgress(String winnerProgressString) {}

	@Override
	public void onProgress(IOptimizationProgress rapoptProgress) {}

	/**
	 * The binder calls this once, when the result future completes normally.
	 */
	@Override
	public void onAsynchronousOptimizationResult(IOptimizationResult rapoptResult) {}

	@Override
	public void onNodeFiltering(int severityMsgCode, String msg, List<INodeFilterReason> nodeFilterReasons) {}

	@Override
	public void onNodeFiltering(NodeFilteringEvent nodeFilteringEvent) {}

	@Override
	public void onRequestCodeExecutionDone(String msg) {}

	/**
	 * The binder feeds this from the requested result replay subject.
	 */
	@Override
	public void requestedAsynchronousOptimizationResult(IOptimizationResult qualityOnlyResult) {}

	@Override
	public void onBeforeNodeFilteringOptimizationResult(IOptimizationResult unfilteredResult) {}

	@Override
	public void onAfterNodeFilteringOptimizationResult(IOptimizationResult filteredResult) {}
	


}
