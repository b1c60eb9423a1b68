package com.valtavo.jopt.framework.stream.result;

import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;

import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.util.List;

/**
 * Sends a winning entity to an optimization and to any registered print or object output streams.
 */
public interface IResultStreamer {
	
	/**
	 * stream result
	 * stream2Optimization is implementation-specific
	 */
	void stream(IEntity winner);
	
	/**
	 * stream to optimization
	 */
	void stream2Optimization(IEntity winner);
	
	/**
	 * set optimization
	 * if set, a OptimizationResult will be submitted to the opti
	 */
	void setOptimization(IOptimization opti);
	
	/**
	 * get optimization
	 */
	IOptimization getOptimization();
	
	/**
	 * add print stream
	 */
	void addPrintStream(PrintStream printStream);
	
	/**
	 * return all print streams
	 */
	List<PrintStream> getPrintStreamer();
	
	/**
	 * return print string
	 */
	String getAsResultString(IEntity winner);
	
	/**
	 * return the optimization algorithm
	 */
	IOptimizationAlgorithm getOptimizationAlgorithm();
	
	/**
	 * add a object output stream
	 */
	void addObjectOutputStream(ObjectOutputStream oos);
	
	/**
	 * return all object output streams
	 */
	List<ObjectOutputStream> getObjectOutputStreams();
	
	/**
	 * add final debug data string
	 */
	void addDebugData(String data);
}
