/*
 * Sends a winning entity to up to three kinds of output: the subclass hook stream2Optimization,
 * every registered print stream and every registered object output stream, in that order. stream()
 * falls back to standard output when neither an optimization nor a print stream is set. The same
 * optimization reference decides two things: whether that fallback applies, and whether object
 * streams get the bare winner or a container bound to the optimization.
 */
package com.valtavo.jopt.framework.stream.result;

import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.io.shared.EntityContainer;
import com.valtavo.jopt.io.shared.IEntityContainer;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractResultStreamer implements IResultStreamer {
	private IOptimization opti;
	private List<PrintStream> printStreamer = new ArrayList<PrintStream>();	
	private IOptimizationAlgorithm algo;
	private String debugString = "";
	
	/**
	 * IO
	 */
	private List<ObjectOutputStream> objectStreamer = new ArrayList<ObjectOutputStream>();
	
	public AbstractResultStreamer(IOptimizationAlgorithm algo) {
		// The algorithm is required here, so getOptimizationAlgorithm never returns null.
		if (algo==null) throw new IllegalArgumentException("IOptimizationAlgorithm can not be null");
		this.algo = algo;
	}
	
	@Override
	public IOptimizationAlgorithm getOptimizationAlgorithm() {
		return algo;
	}
	
	/**
	 * stream result
	 * stream2Optimization is implementation-specific
	 */
	@Override
	public void stream(IEntity winner) {
			
		// System.out is added to the list itself, so it stays registered for later calls and is
		// added only once.
		if (this.getOptimization()==null && this.getPrintStreamer().isEmpty()) {
			this.addPrintStream(System.out);
		}
		
		// forward to opti by provider-specific implementation
		this.stream2Optimization(winner);
		
		if (!this.getPrintStreamer().isEmpty()) {
			for (PrintStream out: this.getPrintStreamer()) {
				// getAsResultString runs once per stream, so with two streams the winner is
				// formatted twice; the debug data is appended to the line unchanged.
				out.println(this.getAsResultString(winner)+debugString);	
			}
		}
		
		if (!this.getObjectOutputStreams().isEmpty()) {
			Object out = null;
			// Without an optimization the winner is written as it is; otherwise it is wrapped in
			// an EntityContainer that has been given the optimization.
			if (this.getOptimization()==null) {
				out = winner;
			} else {
				IEntityContainer eContainer = new EntityContainer();
				eContainer.setEntity(winner);
				eContainer.invokeOptimization(this.getOptimization());
				out = eContainer;
			}
			// A failed write on one stream is ignored, and the loop still writes to the remaining
			// streams.
			for (ObjectOutputStream oout: this.getObjectOutputStreams()) {
				try {
					oout.writeObject(out);
				} catch (IOException e) {
					// Unable to write object;
				}
			}
		}
	}
	
	/**
	 * set optimization
	 * if set, a OptimizationResult will be submitted to the opti
	 */
	@Override
	public void setOptimization(IOptimization opti) {
		this.opti = opti;
	}
	
	/**
	 * get optimization
	 */
	@Override
	public IOptimization getOptimization() {
		return opti;
	}
	
	/**
	 * add print stream
	 */
	@Override
	public void addPrintStream(PrintStream printStream) {
		this.printStreamer.add(printStream);
	}
	
	/**
	 * return all print streams
	 */
	@Override
	public List<PrintStream> getPrintStreamer() {
		return printStreamer;
	}
	
	/**
	 * add object stream
	 */
	@Override
	public void addObjectOutputStream(ObjectOutputStream oos) {
		this.objectStreamer.add(oos);
	}
	
	@Override
	public List<ObjectOutputStream> getObjectOutputStreams() {
		return objectStreamer;
	}
	
	@Override
	public void addDebugData(String data) {
		// Replaces any earlier string instead of appending, so the last call decides what follows
		// every later printed result.
		this.debugString = data;
	}
	
}
