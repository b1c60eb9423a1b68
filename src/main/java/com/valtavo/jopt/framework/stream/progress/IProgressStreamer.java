/*
 * Defines a progress streamer. Callers set the progress, repetition and debug text, then call
 * stream with the current winner. That forwards the winner to the optimization and to print
 * streams.
 */
package com.valtavo.jopt.framework.stream.progress;

import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;

import java.io.PrintStream;
import java.util.List;

public interface IProgressStreamer {

	public abstract void setDebugData(String dString);

	public abstract String getDebugData();

	/**
	 * Called by stream on every call, even when no optimization is set.
	 */
	public abstract void stream2Optimization(IEntity winner);

	public abstract void stream(IEntity winner);

	public abstract void setOptimization(IOptimization opti);

	public abstract IOptimization getOptimization();

	public abstract void addPrintStream(PrintStream printStream);

	public abstract List<PrintStream> getPrintStreamer();

	/**
	 * Builds the text printed to each stream and sent with optimization progress.
	 */
	public abstract String getAsProgressString(IEntity winner);

	public abstract IOptimizationAlgorithm getOptimizationAlgorithm();

	public abstract void setCurrentProgress(double cur);

	public abstract void setCurrentRepetion(int cur);

	public abstract double getCurrentProgress();

	public abstract int getCurrentRepetion();

}
