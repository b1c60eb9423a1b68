/*
 * Streams warning events to an optimization's warning subject and to print streams; the
 * code-and-message overload builds a WarningEvent and passes it to the inherited stream method.
 */
package com.valtavo.jopt.framework.stream.info;

import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.codedefinition.IWarningEvent;
import com.valtavo.jopt.framework.codedefinition.WarningCode;
import com.valtavo.jopt.framework.codedefinition.WarningEvent;

/**
 * Responsible for streaming warnings to optimization or any given
 * {@link PrintStream}
 */
public class WarningStreamer extends CanStreamToOptimization<IWarningEvent> implements IWarningStreamer {

	@Override
	public void stream(WarningCode warningCode, String message) {
		stream(new WarningEvent(warningCode, message));
	}

	@Override
	protected void stream(IOptimization opti, IWarningEvent t) {
		// Reached only through the base stream method when an optimization is set, before the
		// event is printed to any print streams.
		opti.getOptimizationEvents().warning.onNext(t);
	}

}
