/*
 * Reports an uncaught thread exception to up to four places in a fixed order: the log, the error
 * streamer, the attached optimization and a wrapped handler. The streamer and the optimization are
 * set after construction through setErrorStreamer and attachOptimization. The wrapped handler is
 * fixed by the constructor. Whichever of these three is null is skipped.
 */
package com.valtavo.jopt.framework.exception.uncaught;

import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.codedefinition.ErrorCode;
import com.valtavo.jopt.framework.stream.info.IErrorStreamer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Default handler: logs the exception, streams it as UNCAUGHT_EXCEPTION_IN_OPTIMIZATION, hands it
 * to the attached optimization and finally to the wrapped (slave) handler, if any.
 */
public class JOptUncaughtExceptionHandler implements IJOptUncaughtExceptionHandler {

	private static final Logger LOG = LogManager.getLogger(JOptUncaughtExceptionHandler.class);

	/**
	 * Called last. The no-argument constructor leaves it null, so in that case handling ends with
	 * the optimization.
	 */
	private final IJOptUncaughtExceptionHandler slave;
	private IErrorStreamer errorStreamer;
	private IOptimization optimization;

	public JOptUncaughtExceptionHandler() {
		this(null);
	}

	public JOptUncaughtExceptionHandler(IJOptUncaughtExceptionHandler slave) {
		this.slave = slave;
	}

	@Override
	public void uncaughtException(Thread t, Throwable e) {
		// Logging happens first and unconditionally, so the exception is recorded even when
		// nothing else has been set.
		LOG.error("Uncaught exception in thread " + t.getName(), e);
		if (errorStreamer != null) {
			errorStreamer.stream(ErrorCode.UNCAUGHT_EXCEPTION_IN_OPTIMIZATION, e);
		}
		if (optimization != null) {
			optimization.handleOnErrorInterruptionState(e);
		}
		if (slave != null) {
			slave.uncaughtException(t, e);
		}
	}

	@Override
	public IErrorStreamer getErrorStreamer() {
		return errorStreamer;
	}

	@Override
	public void setErrorStreamer(IErrorStreamer errorStreamer) {
		this.errorStreamer = errorStreamer;
	}

	@Override
	public void attachOptimization(IOptimization optimization) {
		this.optimization = optimization;
	}
}
