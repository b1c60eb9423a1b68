/*
 * Declares the settings for running a post step after a percentage of progress, and for whether it
 * may start right away.
 */
package com.valtavo.jopt.revision.algorithm.poststepmanagment;

public interface IPostStepConfigurable extends IPostStepManager {

	public void setRunAfterPercents(int runAfterPercents);

	@Deprecated
	public void setStartBeforeFirstCycle(boolean startBeforeFirstCycle);

	void setStartBeforeFirstCyclePassed(boolean startBeforeFirstCyclePassed);
}
