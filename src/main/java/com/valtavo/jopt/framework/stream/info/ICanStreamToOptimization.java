package com.valtavo.jopt.framework.stream.info;

import com.valtavo.jopt.framework.body.IOptimization;

import java.io.PrintStream;
import java.util.List;

/**
 * Common method potential for {@link IOptimization}s or Streams.
 *
 * @param <T> the generic type
 */
public interface ICanStreamToOptimization<T> {

	/**
	 * Append a {@link PrintStream} for streaming
	 *
	 * @param printStream The {@link PrintStream} to append
	 */
	public void addPrintStream(PrintStream printStream);
	
	/**
	 * Returns a {@link List} of appended {@link PrintStream}<code>s</code>.
	 *
	 * @return A {@link List} of appended {@link PrintStream}<code>s</code>
	 */
	public List<PrintStream> getPrintStreamer();

	/**
	 * Sets a {@link IOptimization} instance to stream to.
	 *
	 * @param opti The optimization instance
	 */
	public void setOptimization(IOptimization opti);
	
	/**
	 * Returns the {@link IOptimization} instance to stream to.
	 *
	 * @return The optimization instance
	 */
	public IOptimization getOptimization();
	
	/**
	 * Streams a object to any {@link IOptimization}<code>s</code>, if set, or to any
	 * other {@link PrintStream}<code>s</code> either appended or by default to the 
	 * {@link System#err} stream.
	 *
	 * @param t An object to stream
	 */
	public void stream(T t);
}
