/*
 * Adds to the generic stream contract an overload that builds a warning event from a code and a
 * message.
 */
package com.valtavo.jopt.framework.stream.info;

import com.valtavo.jopt.framework.codedefinition.IWarningEvent;
import com.valtavo.jopt.framework.codedefinition.WarningCode;

public interface IWarningStreamer extends ICanStreamToOptimization<IWarningEvent> {

	public abstract void stream(WarningCode warningCode, String message);
}
