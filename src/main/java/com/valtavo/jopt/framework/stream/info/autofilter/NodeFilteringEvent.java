/*
 * Holds one auto-filter status report: a status code plus the reasons nodes were filtered. It is
 * streamed to an optimization or printed through its toString.
 */
package com.valtavo.jopt.framework.stream.info.autofilter;

import com.valtavo.jopt.framework.codedefinition.IInfoEvent;
import com.valtavo.jopt.framework.codedefinition.StatusCode;
import com.valtavo.jopt.member.unit.filter.auto.reason.INodeFilterReason;

import java.util.List;
import java.util.stream.Collectors;

/**
 * {@link IAutoFilterStreamer} sends an instance of this class to
 * optimization as information about the status of auto filtering.
 */
public class NodeFilteringEvent implements IInfoEvent {

	private final StatusCode code;
	private final List<INodeFilterReason> filterReasons;
	
	public NodeFilteringEvent(StatusCode statusCode, List<INodeFilterReason> filterReasons) {
		this.code = statusCode;
		// Keeps the given list reference, so later changes to that list show up in
		// getFilterReasons and toString.
		this.filterReasons = filterReasons;
	}
	
	public List<INodeFilterReason> getFilterReasons() {
		return filterReasons;
	}
	
	@Override
	public StatusCode getCode() {
		return code;
	}
	
	@Override
	public String toString() {
		// A null list throws here. Two reasons give NodeFilteringEvent(CODE, r1,r2), and an empty
		// list gives NodeFilteringEvent(CODE, ).
		List<String> reaList = filterReasons.stream().map(fR -> fR.toString()).collect(Collectors.toList());
		return String.format("NodeFilteringEvent(%s, %s)", code, String.join(",", reaList));
	}
}
