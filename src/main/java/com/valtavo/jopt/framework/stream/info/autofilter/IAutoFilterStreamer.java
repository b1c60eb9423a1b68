/*
 * Extends the streaming contract for auto-filter events. Reasons are streamed as events, and the
 * current winner can be published around filtering.
 */
package com.valtavo.jopt.framework.stream.info.autofilter;

import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.codedefinition.StatusCode;
import com.valtavo.jopt.framework.stream.info.ICanStreamToOptimization;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.unit.filter.auto.reason.INodeFilterReason;

import java.util.List;

public interface IAutoFilterStreamer extends ICanStreamToOptimization<NodeFilteringEvent> {

	public abstract void stream(StatusCode statusCode, List<INodeFilterReason> filterReasons);

	/**
	 * Meant to be called before filtering results are known; streamAfterResult is its counterpart
	 * afterwards.
	 */
	public abstract void streamBeforeResult(IOptimization opti, IEntity curWinner);
	
	public abstract void streamAfterResult(IOptimization opti, IEntity curWinner);
}
