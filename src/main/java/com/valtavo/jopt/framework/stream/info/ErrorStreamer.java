package com.valtavo.jopt.framework.stream.info;

import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.codedefinition.ErrorCode;
import com.valtavo.jopt.framework.codedefinition.ErrorEvent;
import com.valtavo.jopt.framework.codedefinition.IErrorEvent;

/**
 * Responsible for streaming errors to optimization or any given
 * {@link PrintStream}
 */
public class ErrorStreamer extends CanStreamToOptimization<IErrorEvent> implements IErrorStreamer {

	/**
	 * Wraps the code and cause in an ErrorEvent and sends it through the shared stream logic.
	 */
	@Override
	public void stream(ErrorCode errorCode, Throwable cause) {
		stream(new ErrorEvent(errorCode, cause));
	}

	@Override
	protected void stream(IOptimization opti, IErrorEvent t) {
		opti.getOptimizationEvents().error.onNext(t);
	}

	/*
	 * Methods re-implements those in the interface for deprecated status; to
	 * show not to be used anymore.
	 */
	@Override
	@Deprecated()
	/**
	 * This error stream should not be used anymore, please use the other 
	 * <pre>stream</pre> method instead by providing an {@link ErrorCode}
	 * and a {@link Throwable}.
	 */
	public void stream(int errorCodeInt, String message) {
		// The integer code is ignored; the message becomes a RuntimeException cause and the event
		// is always tagged UNCAUGHT_EXCEPTION_IN_OPTIMIZATION.
		Exception ex = new RuntimeException(message);
		stream(new ErrorEvent(ErrorCode.UNCAUGHT_EXCEPTION_IN_OPTIMIZATION, ex));
	}

}
