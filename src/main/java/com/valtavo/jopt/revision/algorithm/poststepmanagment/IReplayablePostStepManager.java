/*
 * Declares a post step manager that handles each replayed value together with the running
 * algorithm.
 */
package com.valtavo.jopt.revision.algorithm.poststepmanagment;

import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;

public interface IReplayablePostStepManager<T> extends IPostStepManager {

	void handle(T replayed, IOptimizationAlgorithm optAlgo);
}
