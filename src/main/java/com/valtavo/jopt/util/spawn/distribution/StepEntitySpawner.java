package com.valtavo.jopt.util.spawn.distribution;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.util.spawn.SpawnerFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.lang3.tuple.Pair;

/**
 * 
 * Shuffles nodes and resources with a fixed seed and groups them into buckets of {@code step} resources
 * and the proportional number of nodes.
 * @see PairSplitter
 * @param <S> factory type
 * @param <T> element type
 */
public class StepEntitySpawner<S extends SpawnerFactory, T extends IOptimizationElement> extends AbstractEntitySpawner {

	private final int step;

	public StepEntitySpawner(S factory, int step) {
		super(factory);
		this.step = step;
	}

	@Override
	List<Pair<List<IResource>, List<IOptimizationElement>>> partitionPairs(IPropertyProvider property, IEntityCostAssessor costAssessor,
			Set nodeSet, Set resourceSet) {

		final List listPairs = new LinkedList<>();
		// The fixed seed makes the shuffle, and so the partition, the same on every run for the
		// same input order.
		final Random r = new Random(10);
		final List<IResource> resources = new LinkedList<>();
		final List<INode> nodes = new LinkedList<>();
		resourceSet.iterator().forEachRemaining(el -> resources.add((IResource) el));
		nodeSet.iterator().forEachRemaining(el -> nodes.add((INode) el));
		Collections.shuffle(resources, r);
		Collections.shuffle(nodes, r);
		final Map<Integer, List<T>> rMap = groupByStep(resources, this.step);
		// The node bucket size is step times the nodes per resource, rounded up, so there are no more
		// node buckets than resource buckets. Example: 100 nodes, 8 resources and a step of 2 give
		// 2 * 13 = 26 nodes per bucket.
		final Map<Integer, List<T>> nMap = groupByStep(nodes, this.step * ((nodes.size() + resources.size() - 1) / resources.size()));

		rMap.forEach((k, v) -> {
			// Resource buckets decide the pairs: a resource bucket with no matching node bucket
			// gets null nodes.
			listPairs.add(Pair.of(v, nMap.get(k)));
		});

		return listPairs;
	}
	
	private Map<Integer, List<T>> groupByStep(List<? extends IOptimizationElement> list, int step) {
		final AtomicInteger ai = new AtomicInteger();
		final Map<Integer, List<T>> res = new HashMap<Integer, List<T>>();
		list.forEach(item -> {
			// Items are numbered in list order, so item i goes to bucket i / step; the step must
			// be positive.
			final int key = ai.getAndIncrement() / step;
			res.putIfAbsent(key, new LinkedList<T>());
			res.get(key).add((T) item);
		});
		return res;
	}

}
