/*
 * Setup whose create() calls attachDefaultStreamers with a LinearEntityArranger built from
 * Optional.of(200) and a DefaultPropertyProvider; the optimization must be set, by constructor or
 * setOptimization, before create() runs, or the streamer binding throws.
 */
package com.valtavo.jopt.framework.body.setup;

import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.firstentitycreation.LinearEntityArranger;
import com.valtavo.jopt.framework.inputplausibility.properties.DefaultPropertyProvider;

import java.util.Optional;

/**
 * LinearEntityArranger will be used as entity arranger.
 * DefaultPropertyProvider will be used as property provider.
 *
 */
public class DefaultOptimizationSetup extends AbstractOptimizationSetup {

	public DefaultOptimizationSetup() {
		super();
	}
	
	public DefaultOptimizationSetup(IOptimization opti ) {
		super(opti);
	}


	@Override
	public void create() {
		AbstractOptimizationSetup.attachDefaultStreamers(this, new LinearEntityArranger(Optional.of(200)), new DefaultPropertyProvider());		
	}

}
