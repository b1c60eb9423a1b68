/*
 * Holds the shared state of a progress streamer: the algorithm, the optional optimization, the
 * print streams, the progress value, the repetition and the debug text. Its stream method forwards
 * a winner to stream2Optimization and then prints getAsProgressString for each print stream. Both
 * of those methods are left to subclasses.
 */
package com.valtavo.jopt.framework.stream.progress;

import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Abstract base implementation of {@link IProgressStreamer}.
 */
public abstract class AbstractProgessStreamer implements IProgressStreamer {

	private IOptimization opti;
	private List<PrintStream> printStreamer;
	private IOptimizationAlgorithm algo;
	private double pCounter;
	private String debugString = "";
	/**
	 * Repetition starts at 1; progress starts at 0.0 until setCurrentProgress is called.
	 */
	private int rCounter = 1;

	public AbstractProgessStreamer(IOptimizationAlgorithm algo) {
		this.printStreamer = new ArrayList<PrintStream>();
		// The algorithm is required because subclasses read its title when building progress
		// output.
		if(algo == null)
			throw new IllegalArgumentException("IOptimizationAlgorithm can not be null");
		this.algo = algo;
	}

	@Override
	public void setCurrentProgress(double cur) {
		this.pCounter = cur;
	}

	@Override
	public double getCurrentProgress() {
		return this.pCounter;
	}
	
	@Override
	public void setCurrentRepetion(int cur) {
		this.rCounter = cur;
	}

	@Override
	public int getCurrentRepetion() {
		return this.rCounter;
	}

	@Override
	public IOptimizationAlgorithm getOptimizationAlgorithm() {
		return this.algo;
	}
	
	@Override
	public void stream(IEntity winner) {
		// System.out is added to the list and stays there, so it remains a target for later calls
		// even if an optimization is set afterwards.
		if(getOptimization() == null && getPrintStreamer().isEmpty())
			addPrintStream(System.out);

		// Called whether or not an optimization is set, so subclasses must check for null
		// themselves.
		stream2Optimization(winner);
		if(!getPrintStreamer().isEmpty()) {
			// getAsProgressString runs once per stream, so each call recomputes the string.
			for(PrintStream pt : getPrintStreamer())
				pt.println(getAsProgressString(winner));
		}
	}

	@Override
	public void setOptimization(IOptimization opti) {
		this.opti = opti;
	}

	@Override
	public IOptimization getOptimization() {
		return opti;
	}

	@Override
	public void addPrintStream(PrintStream printStream) {
		this.printStreamer.add(printStream);
	}

	@Override
	public List<PrintStream> getPrintStreamer() {
		return printStreamer;
	}

	@Override
	public void setDebugData(String dString) {
		this.debugString = dString;
	}

	@Override
	public String getDebugData() {
		return this.debugString;
	}

}
