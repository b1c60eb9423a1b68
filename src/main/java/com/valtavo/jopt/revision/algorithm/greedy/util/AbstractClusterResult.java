/*
 * Declares the immutable value that pairs an optional entity built from clusters with the elements
 * left out of them; Immutables generates ClusterResult from this declaration.
 */
package com.valtavo.jopt.revision.algorithm.greedy.util;

import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.ImmutableStyle2;

import java.util.List;
import java.util.Optional;

import org.immutables.value.Value;

@Value.Immutable
@ImmutableStyle2
public abstract class AbstractClusterResult {
	
	@Value.Parameter
	public abstract Optional<IEntity> clusterEntity();
	@Value.Parameter
	public abstract List<IOptimizationElement> orphans();
	
}
