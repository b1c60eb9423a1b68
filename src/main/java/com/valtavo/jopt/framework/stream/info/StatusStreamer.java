/*
 * Streams status events to an optimization's status subject and to print streams; the
 * code-and-message overload wraps its input in a StatusEvent and hands it to the inherited stream
 * method.
 */
package com.valtavo.jopt.framework.stream.info;

import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.codedefinition.IStatusEvent;
import com.valtavo.jopt.framework.codedefinition.StatusCode;
import com.valtavo.jopt.framework.codedefinition.StatusEvent;

public class StatusStreamer extends CanStreamToOptimization<IStatusEvent> implements IStatusStreamer {

	@Override
	public void stream(StatusCode statusCode, String message) {
		stream(new StatusEvent(statusCode, message));
	}

	@Override
	protected void stream(IOptimization opti, IStatusEvent t) {
		// The base class calls this only when an optimization is set, so opti is not null here.
		opti.getOptimizationEvents().status.onNext(t);
	}

}
