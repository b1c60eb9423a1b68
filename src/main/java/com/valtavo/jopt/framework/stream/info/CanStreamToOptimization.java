package com.valtavo.jopt.framework.stream.info;

import com.valtavo.jopt.framework.body.IOptimization;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Abstract base class for streamable instances to {@link IOptimization}
 * or any other printable instance to a given {@link PrintStream} 
 * or (default) {@link System#err}.
 *
 * @param <T> the generic type
 */
public abstract class CanStreamToOptimization<T> implements ICanStreamToOptimization<T> {

	private List<PrintStream> printStreamers = new ArrayList<PrintStream>();
	private IOptimization opti = null;

	@Override
	public final void addPrintStream(PrintStream printStream) {
		this.printStreamers.add(printStream);
	}

	@Override
	public final List<PrintStream> getPrintStreamer() {
		return printStreamers;
	}

	@Override
	public final void setOptimization(IOptimization opti) {
		this.opti = opti;
	}

	@Override
	public final IOptimization getOptimization() {
		return this.opti;
	}

	@Override
	public final void stream(T t) {
		// With neither an optimization nor any stream, System.err is added once and stays in the
		// list, so later calls keep printing there even after an optimization is set.
		if(getOptimization() == null && getPrintStreamer().isEmpty())
			addPrintStream(System.err);
		
		if(getOptimization() != null)
			stream(getOptimization(), t);
		
		// Every registered stream always gets the text, whether or not the event also went to the
		// optimization.
		getPrintStreamer().forEach(pt -> pt.println(t.toString()));
	}
	
	protected abstract void stream(IOptimization opti, T t);

}
