/*
 * Contract for the object that collects an optimization's collaborators: property provider, entity
 * arranger, error, warning, status and auto-filter streamers, and an uncaught exception handler.
 * create() fills them all in one call, and the setters replace single pieces afterwards.
 */
package com.valtavo.jopt.framework.body.setup;

import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.exception.uncaught.IJOptUncaughtExceptionHandler;
import com.valtavo.jopt.framework.firstentitycreation.IEntityArranger;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.framework.stream.info.IErrorStreamer;
import com.valtavo.jopt.framework.stream.info.IStatusStreamer;
import com.valtavo.jopt.framework.stream.info.IWarningStreamer;
import com.valtavo.jopt.framework.stream.info.autofilter.IAutoFilterStreamer;

public interface IOptimizationSetup {
	/**
	 * Comfort function to initialize all necessary elements that needs to be added to a JOpt Optimization
	 */
	public void create();


	public void setPropertyProvider(IPropertyProvider provider);


	public IPropertyProvider getPropertyProvider();


	/**
	 * AbstractOptimizationSetup throws IllegalStateException here when no optimization is set,
	 * rather than returning null.
	 */
	public IOptimization getOptimization();


	public void setEntityArranger(IEntityArranger arranger);


	public IEntityArranger getEntityArranger();


	public void setErrorStreamer(IErrorStreamer errorStreamer);


	public void setWarningStreamer(IWarningStreamer warningStreamer);


	public void setStatusStreamer(IStatusStreamer statusStreamer);


	/**
	 * AbstractOptimizationSetup binds the returned streamer to the current optimization before
	 * returning it.
	 */
	public IErrorStreamer getErrorStreamer();


	public IWarningStreamer getWarningStreamer();


	public IStatusStreamer getStatusStreamer();


	public IJOptUncaughtExceptionHandler getUncaughtExceptionHandler();

	/**
	 * Stores the handler as given, whereas setSlaveUncaughtExceptionHandler wraps it in a new
	 * handler.
	 */
	@Deprecated
	public void setUncaughtExceptionHandler(IJOptUncaughtExceptionHandler exch);

	public void setOptimization(IOptimization optimization);
	
	/**
	 * @return the autoFilterStreamer
	 */
	public IAutoFilterStreamer getAutoFilterStreamer();


	/**
	 * @param autoFilterStreamer the autoFilterStreamer to set
	 */
	public void setAutoFilterStreamer(IAutoFilterStreamer autoFilterStreamer);


	/**
	 * Wraps the passed handler into a new uncaught exception handler.
	 */
	public void setSlaveUncaughtExceptionHandler(IJOptUncaughtExceptionHandler exch);


}
