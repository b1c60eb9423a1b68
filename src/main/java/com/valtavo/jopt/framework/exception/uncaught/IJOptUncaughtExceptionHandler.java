package com.valtavo.jopt.framework.exception.uncaught;

import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.stream.info.IErrorStreamer;

/**
 * Uncaught exception handler of an optimization: reports the exception to the error stream and
 * to the attached optimization.
 */
public interface IJOptUncaughtExceptionHandler extends Thread.UncaughtExceptionHandler {

	/**
	 * This is redeclared from Thread.UncaughtExceptionHandler and is called for exceptions a
	 * thread does not catch.
	 */
	@Override
	public void uncaughtException(Thread t, Throwable e);

	public IErrorStreamer getErrorStreamer();

	public void setErrorStreamer(IErrorStreamer errorStreamer);

	/**
	 * Ties the handler to an optimization so that failures can be passed on to it.
	 */
	public void attachOptimization(IOptimization optimization);
}
