/*
 * Declares a post step manager that also applies work in batches: to a list of entities together
 * with the optimization, to the optimization alone, or to given entities.
 */
package com.valtavo.jopt.revision.algorithm.poststepmanagment;

import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.member.bucket.entity.IEntity;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public interface IPostStepBatchManager extends IPostStepManager {

	void applyToListAndOptimization(BiConsumer<List<IEntity>, IOptimization> biConsumer);

	void applyToOptimization(Consumer<IOptimization> optiConsumer);

	void applyToEntities(List<IEntity> entities);
}
