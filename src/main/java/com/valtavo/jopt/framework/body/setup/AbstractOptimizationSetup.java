/*
 * Holds what an optimization run is configured with: a property provider, an entity arranger,
 * error, warning, status and auto-filter streamers, the optimization itself and an uncaught
 * exception handler. Setters only store references. Each streamer getter first rebinds its
 * streamer to the current optimization, so those getters throw IllegalStateException while no
 * optimization is set. attachDefaultStreamers wires a setup in a fixed order: arranger and
 * provider first, then fresh default streamers, then the provider and the exception handler are
 * pointed at those same streamer instances. Subclasses supply create(), and for this class
 * setOptimization must receive a non-null value before any streamer getter or
 * attachDefaultStreamers runs.
 */
package com.valtavo.jopt.framework.body.setup;

import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.exception.uncaught.IJOptUncaughtExceptionHandler;
import com.valtavo.jopt.framework.exception.uncaught.JOptUncaughtExceptionHandler;
import com.valtavo.jopt.framework.firstentitycreation.IEntityArranger;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.framework.stream.info.ErrorStreamer;
import com.valtavo.jopt.framework.stream.info.IErrorStreamer;
import com.valtavo.jopt.framework.stream.info.IStatusStreamer;
import com.valtavo.jopt.framework.stream.info.IWarningStreamer;
import com.valtavo.jopt.framework.stream.info.StatusStreamer;
import com.valtavo.jopt.framework.stream.info.WarningStreamer;
import com.valtavo.jopt.framework.stream.info.autofilter.AutoFilterStreamer;
import com.valtavo.jopt.framework.stream.info.autofilter.IAutoFilterStreamer;

/**
 * Base class for optimization setups
 *
 */
public abstract class AbstractOptimizationSetup implements IOptimizationSetup {

	/**
	 * Every field except the optimization and the handler stays null until its setter runs; the
	 * streamer getters dereference theirs, so calling one before its setter fails with
	 * NullPointerException.
	 */
	private IPropertyProvider propertyProvider;
	private IEntityArranger arranger;
	private IErrorStreamer errorStreamer;
	private IWarningStreamer warningStreamer;
	private IStatusStreamer statusStreamer;
	private IAutoFilterStreamer autoFilterStreamer;
	private IOptimization optimization;
	/**
	 * Both constructors create a handler, so it is non-null unless the deprecated setter stores
	 * null.
	 */
	private IJOptUncaughtExceptionHandler exch;
	
	
	/**
	 * Leaves the optimization null, so any streamer getter throws until setOptimization supplies
	 * one.
	 */
	public AbstractOptimizationSetup() {
		exch = new JOptUncaughtExceptionHandler();
		setOptimization(null);
	}
	
	public AbstractOptimizationSetup(IOptimization optimization) {
		exch = new JOptUncaughtExceptionHandler();
		setOptimization(optimization);
	}
	
	
	/* (non-Javadoc)
	 * @see com.valtavo.jopt.framework.body.setup.IOptimizationSetup#getOptimization()
	 */
	@Override
	public IOptimization getOptimization() {
		// Fails fast instead of returning null; each streamer getter calls this first and throws
		// the same way.
		if(optimization == null) {
			throw new IllegalStateException("Optimization can not be null.");
		}
		return optimization;
	}
	
	/* (non-Javadoc)
	 * @see com.valtavo.jopt.framework.body.setup.IOptimizationSetup#setOptimization(com.valtavo.jopt.framework.body.IOptimization)
	 */
	@Override
	public void setOptimization(IOptimization optimization) {
		// Null is accepted here and rejected only when read through getOptimization.
		this.optimization = optimization;
	}

	
	/* (non-Javadoc)
	 * @see com.valtavo.jopt.framework.body.setup.IOptimizationSetup#setPropertyProvider(com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider)
	 */
	@Override
	public void setPropertyProvider(IPropertyProvider propertyProvider) {
		// Throws IllegalStateException on null; in attachDefaultStreamers the arranger is already
		// stored by then, but no streamer has been created yet.
		if(propertyProvider == null) {
			throw new IllegalStateException("PropertyProvider can not be null.");
		}
		this.propertyProvider = propertyProvider;
	}
	
	/* (non-Javadoc)
	 * @see com.valtavo.jopt.framework.body.setup.IOptimizationSetup#getPropertyProvider()
	 */
	@Override
	public IPropertyProvider getPropertyProvider() {
		return propertyProvider;
	}
	
	/* (non-Javadoc)
	 * @see com.valtavo.jopt.framework.body.setup.IOptimizationSetup#setEntityArranger(com.valtavo.jopt.framework.firstentitycreation.IEntityArranger)
	 */
	@Override
	public void setEntityArranger(IEntityArranger arranger) {
		if(arranger == null) {
			throw new IllegalStateException("EntityArranger can not be null.");
		}
		this.arranger = arranger;
	}
	
	
	
	/* (non-Javadoc)
	 * @see com.valtavo.jopt.framework.body.setup.IOptimizationSetup#getEntityArranger()
	 */
	@Override
	public IEntityArranger getEntityArranger() {
		return arranger;
	}
	
	
	/* (non-Javadoc)
	 * @see com.valtavo.jopt.framework.body.setup.IOptimizationSetup#setErrorStreamer(com.valtavo.jopt.framework.stream.info.IErrorStreamer)
	 */
	@Override
	public void setErrorStreamer(IErrorStreamer errorStreamer) {
		// Stores the reference as given, null included; getErrorStreamer dereferences it without a
		// check.
		this.errorStreamer = errorStreamer;
	}
	
	/* (non-Javadoc)
	 * @see com.valtavo.jopt.framework.body.setup.IOptimizationSetup#setWarningStreamer(com.valtavo.jopt.framework.stream.info.IWarningStreamer)
	 */
	@Override
	public void setWarningStreamer(IWarningStreamer warningStreamer) {
		this.warningStreamer = warningStreamer;
	}
	
	/* (non-Javadoc)
	 * @see com.valtavo.jopt.framework.body.setup.IOptimizationSetup#setStatusStreamer(com.valtavo.jopt.framework.stream.info.IStatusStreamer)
	 */
	@Override
	public void setStatusStreamer(IStatusStreamer statusStreamer) {
		this.statusStreamer = statusStreamer;
	}
	
	
	/* (non-Javadoc)
	 * @see com.valtavo.jopt.framework.body.setup.IOptimizationSetup#setAutoFilterStreamer(com.valtavo.jopt.framework.stream.info.autofilter.IAutoFilterStreamer)
	 */
	@Override
	public void setAutoFilterStreamer(IAutoFilterStreamer autoFilterStreamer) {
		this.autoFilterStreamer = autoFilterStreamer;
	}
	

	/* (non-Javadoc)
	 * @see com.valtavo.jopt.framework.body.setup.IOptimizationSetup#getErrorStreamer()
	 */
	@Override
	public IErrorStreamer getErrorStreamer() {
		// Rebinding on every read means a streamer set before setOptimization still reports
		// against whichever optimization is current when it is fetched.
		errorStreamer.setOptimization(getOptimization());
		return errorStreamer;
	}
	
	/* (non-Javadoc)
	 * @see com.valtavo.jopt.framework.body.setup.IOptimizationSetup#getWarningStreamer()
	 */
	@Override
	public IWarningStreamer getWarningStreamer() {
		// Same rebinding as getErrorStreamer, and it throws the same way when no optimization is
		// set.
		warningStreamer.setOptimization(getOptimization());
		return warningStreamer;
	}
	
	/* (non-Javadoc)
	 * @see com.valtavo.jopt.framework.body.setup.IOptimizationSetup#getStatusStreamer()
	 */
	@Override
	public IStatusStreamer getStatusStreamer() {
		// Same rebinding as getErrorStreamer.
		statusStreamer.setOptimization(getOptimization());
		return statusStreamer;
	}
	
	
	/* (non-Javadoc)
	 * @see com.valtavo.jopt.framework.body.setup.IOptimizationSetup#getAutoFilterStreamer()
	 */
	@Override
	public IAutoFilterStreamer getAutoFilterStreamer() {
		// Same rebinding as getErrorStreamer.
		autoFilterStreamer.setOptimization(getOptimization());
		return autoFilterStreamer;
	}
	
	/* (non-Javadoc)
	 * @see com.valtavo.jopt.framework.body.setup.IOptimizationSetup#getUncaughtExceptionHandler()
	 */
	@Override
	public IJOptUncaughtExceptionHandler getUncaughtExceptionHandler() {
		return  exch;
	}
	

	@Override
	public void setSlaveUncaughtExceptionHandler(IJOptUncaughtExceptionHandler exch) {	
		// Replaces the current handler with a new wrapper around the given one; if this runs
		// before attachDefaultStreamers, the wrapper is the handler whose error streamer is
		// checked and filled there.
		this.exch = new JOptUncaughtExceptionHandler(exch);
	}
	
	
	/* (non-Javadoc)
	 * @see com.valtavo.jopt.framework.body.setup.IOptimizationSetup#setUncaughtExceptionHandler(com.valtavo.jopt.framework.exception.uncaught.IJOptUncaughtExceptionHandler)
	 */
	@Override
	@Deprecated
	public void setUncaughtExceptionHandler(IJOptUncaughtExceptionHandler exch) {
		// Stores the handler directly, without wrapping and without a null check.
		this.exch = exch;
	}
	
	/**
	 * Sets the entity arranger and the property provider.
	 * In addition attaches all necessary default streamers to the setup and the passed property provider.
	 * @param setup
	 * @param arranger
	 * @param propertyProvider
	 */
	public static void attachDefaultStreamers(IOptimizationSetup setup, IEntityArranger arranger, IPropertyProvider propertyProvider) {
		
		// Arranger and provider go first, so a null argument throws before any streamer is created
		// or bound.
		setup.setEntityArranger(arranger);
		
		setup.setPropertyProvider(propertyProvider);		
		
		// For setups of this class the getter already binds the streamer to the optimization, so
		// the explicit setOptimization call repeats that binding; it throws if the optimization is
		// still null.
		setup.setErrorStreamer(new ErrorStreamer());
		setup.getErrorStreamer().setOptimization(setup.getOptimization());
		
		setup.setStatusStreamer(new StatusStreamer());
		setup.getStatusStreamer().setOptimization(setup.getOptimization());
		
		setup.setWarningStreamer(new WarningStreamer());
		setup.getWarningStreamer().setOptimization(setup.getOptimization());
		
		setup.setAutoFilterStreamer(new AutoFilterStreamer());
		setup.getAutoFilterStreamer().setOptimization(setup.getOptimization());
		
		// The provider receives the very instances the setup holds, so the property provider and
		// the setup report through one shared set of streamers.
		setup.getPropertyProvider().setErrorStreamer(setup.getErrorStreamer());
		setup.getPropertyProvider().setStatusStreamer(setup.getStatusStreamer());
		setup.getPropertyProvider().setWarningStreamer(setup.getWarningStreamer());
		setup.getPropertyProvider().setAutoFilterStreamer(setup.getAutoFilterStreamer());
		
		// Only a handler without an error streamer is wired, so a handler that already has one
		// keeps its streamer and its optimization.
		if(setup.getUncaughtExceptionHandler().getErrorStreamer() == null) {
			setup.getUncaughtExceptionHandler().setErrorStreamer(setup.getErrorStreamer());
			setup.getUncaughtExceptionHandler().attachOptimization(setup.getOptimization());
		}
	}
	

	
}
