package com.valtavo.jopt.member.unit.filter.auto;

import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.IPostStepManager;

import java.util.List;
import java.util.concurrent.CompletableFuture;

/**
 * Manages the auto filter post step of one entity: prepare, execute asynchronously, then finish.
 */
public interface IAutoFilterStepManager extends IPostStepManager {

	/**
	 * Registers the optimization algorithm.
	 * 
	 * @param optimizationAlgorithm the optimization algorithm
	 */
	@Deprecated
	void registerAlgorithm(IOptimizationAlgorithm optimizationAlgorithm);

	/**
	 * Finishes the preparation for the filter instance.
	 * 
	 * @param entity the entity to reference
	 */
	void finishEntity(IEntity entity);

	/**
	 * Prepares the filter with the given entity
	 * 
	 * @param entity the entity to filter for
	 */
	void prepareEntity(IEntity entity);

	/**
	 * Sets the desired deputy costs.
	 * 
	 * @param deputyCosts the desired deputy costs
	 */
	void setDeputyCosts(List<Double> deputyCosts);

	/**
	 * Executes the auto filter step asynchronously.
	 * 
	 * @return future to wait for termination or an occurred error.
	 */
	CompletableFuture<Void> executeAsync();
}
