/*
 * Keeps everything in one group: every resource and element goes into a single pair, so the
 * spawner produces just one partition. The props and cost-assessor arguments are not consulted.
 */
package com.valtavo.jopt.util.spawn.distribution;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.util.spawn.OptimizationFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.tuple.Pair;

public class SinglePartitioner<S extends OptimizationFactory> extends AbstractEntitySpawner {
	
	public SinglePartitioner(OptimizationFactory factory) {
		super(factory);
	}


	@Override
	List<Pair<List<IResource>, List<IOptimizationElement>>> partitionPairs(IPropertyProvider props, IEntityCostAssessor caller, Set initialOptiElements, Set initialResources) {
		// Copies the sets into new ArrayLists, whose order follows the sets' iteration, so later
		// additions to the lists do not touch the input sets.
		return Collections.singletonList(Pair.of(new ArrayList<>(initialResources),  new ArrayList<>(initialOptiElements)));
	}
	
}
