package com.valtavo.jopt.framework.body;

import com.valtavo.jopt.framework.outcomewrapper.IOptimizationResult;

import java.util.concurrent.TimeUnit;

/**
 * Lets tests of other packages run an optimization from behind the licence check.
 */
public final class RunBehindLicenceCheck {

	private RunBehindLicenceCheck() {
	}

	/**
	 * Waits at most timeoutSeconds. On timeout, get throws TimeoutException instead of returning a
	 * result.
	 */
	public static IOptimizationResult run(Optimization opti, long timeoutSeconds) throws Exception {
		return opti.startRun().get(timeoutSeconds, TimeUnit.SECONDS);
	}
}
