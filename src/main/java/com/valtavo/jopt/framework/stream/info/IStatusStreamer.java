/*
 * Adds to the generic stream contract an overload that builds a status event from a code and a
 * message.
 */
package com.valtavo.jopt.framework.stream.info;

import com.valtavo.jopt.framework.codedefinition.IStatusEvent;
import com.valtavo.jopt.framework.codedefinition.StatusCode;

public interface IStatusStreamer extends ICanStreamToOptimization<IStatusEvent> {

	public abstract void stream(StatusCode statusCode, String message);
}
