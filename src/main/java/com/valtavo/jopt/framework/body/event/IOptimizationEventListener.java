package com.valtavo.jopt.framework.body.event;

import com.valtavo.jopt.framework.codedefinition.IErrorEvent;
import com.valtavo.jopt.framework.codedefinition.IStatusEvent;
import com.valtavo.jopt.framework.codedefinition.IWarningEvent;
import com.valtavo.jopt.framework.outcomewrapper.IOptimizationProgress;
import com.valtavo.jopt.framework.outcomewrapper.IOptimizationResult;
import com.valtavo.jopt.framework.stream.info.autofilter.NodeFilteringEvent;
import com.valtavo.jopt.member.unit.filter.auto.reason.INodeFilterReason;

import java.util.List;

/** 
 * Interface to listen on events provided by the framework.
 *
 */
public interface IOptimizationEventListener {
	
	/**
	 * On error.
	 *
	 * @param severityMsgCode the severity message code
	 * @param errorMsg the error message
	 */
	void onError(int severityMsgCode, String errorMsg);
	
	/**
	 * On error.
	 *
	 * @param error the error
	 */
	void onError(IErrorEvent error);
	
	/**
	 * On status.
	 *
	 * @param severityMsgCode the severity message code
	 * @param errorMsg the status message
	 */
	void onStatus(int severityMsgCode, String errorMsg);
	
	/**
	 * On status.
	 *
	 * @param status the status
	 */
	void onStatus(IStatusEvent status);
	
	/**
	 * On warning.
	 *
	 * @param severityMsgCode the severity message code
	 * @param msg the message
	 */
	void onWarning(int severityMsgCode, String msg);
	
	/**
	 * On warning.
	 *
	 * @param warning the warning
	 */
	void onWarning(IWarningEvent warning);
	
	/**
	 * On progress.
	 *
	 * @param progressString the progress string
	 */
	void onProgress(String progressString);
	
	
	/**
	 * On progress.
	 *
	 * @param progress the progress
	 */
	void onProgress(IOptimizationProgress progress);
	
	/**
	 * On asynchronous optimization result.
	 *
	 * @param result the result
	 */
	void onAsynchronousOptimizationResult(IOptimizationResult result);

	/**
	 * On node filtering.
	 *
	 * @param severityMsgCode the severity message code
	 * @param msg the message
	 * @param nodeFilterReasons the node filter reasons
	 */
	void onNodeFiltering(int severityMsgCode, String msg, List<INodeFilterReason> nodeFilterReasons);
	
	/**
	 * On node filtering.
	 *
	 * @param nodeFilteringEvent the node filtering event
	 */
	void onNodeFiltering(NodeFilteringEvent nodeFilteringEvent);
	
	/**
	 * On request code execution done.
	 *
	 * @param msg the message
	 */
	void onRequestCodeExecutionDone(String msg);

	/**
	 * Requested asynchronous optimization result.
	 *
	 * @param qualityOnlyResult the quality only result
	 */
	void requestedAsynchronousOptimizationResult(IOptimizationResult qualityOnlyResult);

	/**
	 * On before node filtering optimization result.
	 *
	 * @param unfilteredResult the unfiltered result
	 */
	void onBeforeNodeFilteringOptimizationResult(IOptimizationResult unfilteredResult);

	/**
	 * On after node filtering optimization result.
	 *
	 * @param filteredResult the filtered result
	 */
	void onAfterNodeFilteringOptimizationResult(IOptimizationResult filteredResult);
}
