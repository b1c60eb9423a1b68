package com.valtavo.jopt.framework.stream.info;

import com.valtavo.jopt.framework.codedefinition.ErrorCode;
import com.valtavo.jopt.framework.codedefinition.IErrorEvent;

/**
 * Error streamer taking either an ErrorCode with a cause or the older integer code with a message.
 */
public interface IErrorStreamer extends ICanStreamToOptimization<IErrorEvent> {

	public abstract void stream(ErrorCode errorCode, Throwable cause);

	@Deprecated()
	/**
	 * This error stream should not be used anymore, please use the other 
	 * <pre>stream</pre> method instead by providing an {@link ErrorCode}
	 * and a {@link Throwable}.
	 */
	public abstract void stream(int errorCodeInt, String message);
	
}
