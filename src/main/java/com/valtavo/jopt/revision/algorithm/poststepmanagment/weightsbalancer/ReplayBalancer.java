/*
 * Balancing post step driven by an observable stream: each emitted value triggers one pass that
 * moves bucket cost shares toward their goals. Weights of buckets with a goal of 0 are zeroed in
 * the constructor. handle skips calls without an optimization or a best entity with routes.
 * Otherwise it builds current contributions, runs initialize once, then logs, adjusts, reassesses
 * all working entities and finishes. Subclasses supply initialize, adjust and finish, and may
 * override rebalance.
 */
package com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.inputplausibility.properties.PropertyProviderHelper;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.AbstractPostStep;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.limit.WeightLimitStrategy;
import com.google.common.collect.ImmutableList;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.math3.util.Pair;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class ReplayBalancer<T> extends AbstractPostStep<T> implements BalancerStepManager {

	/**
	 * Limit strategy given at construction and returned by getModel; protected so subclasses can
	 * read or replace it.
	 */
	protected WeightLimitStrategy model;
	private final BalancerObjective objective;
	private final PropertyProviderHelper propertyProviderHelper;

	private static final Logger logger = LogManager.getLogger(ReplayBalancer.class);
	/**
	 * Cleared only after the first handle call that passes the guard, so initialize runs once.
	 */
	private boolean firstRun = true;

	protected ReplayBalancer(BalancerObjective objective, IEntityCostAssessor ca, IOptimization opti,
			WeightLimitStrategy model, Observable<T> replaySubject) {
		super(ca, opti, replaySubject);
		this.objective = objective;
		this.propertyProviderHelper = opti.getPropertyProvider().getPropertyProviderHelper();
		this.model = model;
		// Zeroing happens at construction, before any event, so the first measured costs already
		// reflect it.
		objective.getDesiredCostContributions().stream()
				.filter(c -> c.getDesiredContribution() == 0)
				.forEach(c -> {
					c.getCostBucket().setWeights(propertyProviderHelper, 0);
				});
		// Empty here. An override runs during this constructor, before the subclass's own fields
		// and constructor body are set up.
		rebalance();

	}

	public PropertyProviderHelper propertyProviderHelper() {
		return this.propertyProviderHelper;
	}

	@Override
	public void handle(T t, IOptimizationAlgorithm optAlgo) {
		
		if (this.getOptimization() == null
				|| optAlgo.getCurrentBestEntity() == null
				|| optAlgo.getCurrentBestEntity().getRoutes().isEmpty()) {
			// firstRun stays set, so initialize waits for a solution with routes.
			return;
		}

		// Empty when all bucket costs sum to 0; initialize and adjust still get called with that
		// empty list.
		ImmutableList<CurrentCostContribution> currentCostContributions = objective.currentContributions(optAlgo)
				.collect(ImmutableList.toImmutableList());

		if (firstRun) {
			initialize(optAlgo, currentCostContributions);
			firstRun = false;
		}

		// logging to debug
		logContributions(currentCostContributions, propertyProviderHelper, logger);

		adjust(optAlgo, currentCostContributions);

		// Reassessment follows adjust so that entity costs use the new weights before finish.
		reassessEntities(optAlgo);
		finish(optAlgo);
	}

	public abstract void initialize(IOptimizationAlgorithm optAlgo,
			ImmutableList<CurrentCostContribution> currentCostContributions);

	public abstract void adjust(IOptimizationAlgorithm optAlgo,
			ImmutableList<CurrentCostContribution> currentCostContributions);

	public WeightLimitStrategy getModel() {
		return model;
	}

	@Override
	public void rebalance() {

	}

	/**
	 * Every working entity and its routes are flagged unassessed and assessed again, so cached
	 * costs are recomputed.
	 */
	private void reassessEntities(IOptimizationAlgorithm optAlgo) {
		optAlgo.getEntityWorkingList().forEach(e -> {
			e.getRoutes().forEach(r ->  r.setIsUnassessed(true));
			e.setIsUnassessed(true);
			this.getAssessor().assess(e, false);

		});
	}


	/**
	 * Runs last in each handle call, after reassessment.
	 */
	public abstract void finish(IOptimizationAlgorithm optAlgo); 

	/**
	 * Keeps only buckets whose current share is above 0, excluding every bucket whose joined cost
	 * is 0.
	 */
	public ImmutableList<CurrentCostContribution> filterBalancable(
			ImmutableList<CurrentCostContribution> currentCostContributions) {
		return currentCostContributions.stream()
				.filter(c -> c.getCurrentContribution() > 0)
				.collect(ImmutableList.toImmutableList());
	}

	/**
	 * Below two buckets the result is empty. Otherwise each weight item maps to the BalanceItems
	 * of all buckets containing it, in bucket order.
	 */
	public Optional<Map<WeightItem, List<BalanceItem>>> groupByWeight(
			ImmutableList<CurrentCostContribution> balancableBuckets) {

		return balancableBuckets.size() < 2
				? Optional.empty()
				: Optional.of(balancableBuckets.stream().flatMap(c -> {
					BalanceItem balance = BalanceItem.builder()
							.absoluteDesiredBucketContribution(c.getAbsoluteDesiredContribution())
							.desiredBucketContribution(c.getDesiredContribution())
							.currentBucketContribution(c.getCurrentContribution())
							.build();
					return c.getCostBucket().getWeightItems().stream().map(weight -> Pair.create(weight, balance));
				})
						.collect(Collectors.groupingBy(p -> p.getFirst(),
								Collectors.mapping(p -> p.getSecond(), Collectors.toList()))));
	}

	public static void logContributions(ImmutableList<CurrentCostContribution> currentCostContributions,
			PropertyProviderHelper pph, Logger debuglogger) {
		currentCostContributions.forEach(c -> {

			ImmutableList<String> costItemStrings = c.getCostBucket().weightAssignments(pph)
					.map(w -> String.format("%s: %.4g", w.getCostItem().getName(), w.getValue()))
					.collect(ImmutableList.toImmutableList());

			// E.g. current 0.5 with desired 0.4 gives -0.25; with desired 0 the current share is
			// logged instead.
			double relError = c.getDesiredContribution() > 0
					? 1 - c.getCurrentContribution() / c.getDesiredContribution()
					: c.getCurrentContribution();

			debuglogger.debug(String.format("%-15s cost: %9.4g fraction: %9.4g (should be %9.4g relError: %9.4g) %s",
					c.getCostBucket().getName(),
					c.getCurrentJoinedCost(),
					c.getCurrentContribution(),
					c.getDesiredContribution(),
					relError,
					costItemStrings));

		});
	}
}
