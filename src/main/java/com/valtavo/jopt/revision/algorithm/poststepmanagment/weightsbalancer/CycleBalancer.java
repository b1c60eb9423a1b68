/*
 * Post step that repeatedly nudges cost weights so that each bucket's share of the total cost
 * moves toward its desired contribution. execute skips any call without an optimization or a best
 * entity with routes. On the first usable call it zeroes buckets whose goal is 0 and calls reset.
 * After that it builds the current contributions and calls initialize once. Every usable call then
 * logs, adjusts, reassesses all working entities and finishes. Subclasses supply initialize,
 * adjust, finish and getModel. filterBalancable and groupByWeight help them prepare the data.
 */
package com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.inputplausibility.properties.PropertyProviderHelper;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.IPostStepConfigurable;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.IntervalPostStepManager;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.limit.WeightLimitStrategy;
import com.google.common.collect.ImmutableList;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.math3.util.Pair;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class CycleBalancer extends IntervalPostStepManager implements IPostStepConfigurable, WeightsBalancer {

	private final BalancerObjective objective;
	private final PropertyProviderHelper propertyProviderHelper;
	/**
	 * Cleared only after the first call that passes the guard in execute, so the zeroing, reset
	 * and initialize happen once.
	 */
	private boolean firstRun = true;
	/**
	 * Filled only by the percent-based constructor, with each distinct weight item's value at
	 * construction time.
	 */
	private List<WeightAssignment> weightAssignments;

	private static final Logger logger = LogManager.getLogger(CycleBalancer.class);

	public CycleBalancer(BalancerObjective objective, IEntityCostAssessor ca, IOptimization opti, Duration executeCycle) {
		super(ca, opti, executeCycle);
		this.objective = objective;
		this.propertyProviderHelper = opti.getPropertyProvider().getPropertyProviderHelper();
	}


	/**
	 * Passes a zero duration and schedules runs by progress percent instead; values of 0 or less
	 * become 1, e.g. -5 becomes 1.
	 */
	public CycleBalancer(BalancerObjective objective, IEntityCostAssessor ca, IOptimization opti, int progressStepCyclePercent) {
		super(ca, opti, Duration.ofMillis(0));
		this.setRunAfterPercents(progressStepCyclePercent > 0 ? progressStepCyclePercent : 1);
		this.objective = objective;
		this.propertyProviderHelper = opti.getPropertyProvider().getPropertyProviderHelper();
		weightAssignments = objective.weightAssignments(propertyProviderHelper).collect(Collectors.toList());
	}


	@Override
	public void balance() {
		getObjective().getDesiredCostContributions().stream()
		.filter(c -> c.getDesiredContribution() == 0)
		.forEach(c -> {
			c.getCostBucket().setWeights(propertyProviderHelper(), 0);
		});
	}

	@Override
	public BalancerObjective getObjective(){
		return objective;
	}

	@Override
	public List<WeightAssignment> getWeightAssignments(){
		return weightAssignments;
	}


	public PropertyProviderHelper propertyProviderHelper() {
		return this.propertyProviderHelper;
	}

	@Override
	public void execute(IOptimizationAlgorithm optAlgo) {

		// Returning here leaves firstRun set, so the one-time setup waits for the first solution
		// that has routes.
		if (this.getOptimization() == null
				|| optAlgo.getCurrentBestEntity() == null
				|| optAlgo.getCurrentBestEntity().getRoutes().isEmpty()) {
			return;
		}

		if (firstRun) {
			// Zero desired Weights and reset the others
			balance();
			reset();
		}

		// Computed after the first-run zeroing, so zeroed buckets already report their lowered
		// cost; the list is empty when all bucket costs sum to 0.
		ImmutableList<CurrentCostContribution> currentCostContributions = objective.currentContributions(optAlgo)
				.collect(ImmutableList.toImmutableList());

		if (firstRun) {
			// initialize sees the same list that adjust receives later in this call.
			initialize(optAlgo, currentCostContributions);
			firstRun = false;
		}

		// logging to debug
		logContributions(currentCostContributions, propertyProviderHelper, logger);

		adjust(optAlgo, currentCostContributions);

		// Recalculate Assessed-Flags
		reassessEntities(optAlgo);

		finish(optAlgo);
	}

	/**
	 * Called once, before the first adjust, with the contributions of the first usable solution.
	 */
	public abstract void initialize(IOptimizationAlgorithm optAlgo,
			ImmutableList<CurrentCostContribution> currentCostContributions);

	/**
	 * Called on each usable run to change weights from the current and desired shares.
	 */
	public abstract void adjust(IOptimizationAlgorithm optAlgo,
			ImmutableList<CurrentCostContribution> currentCostContributions);

	public abstract WeightLimitStrategy getModel();

	/**
	 * Marking each route and entity unassessed before assess forces their costs to be recomputed
	 * with the weights adjust just set.
	 */
	private void reassessEntities(IOptimizationAlgorithm optAlgo) {
		optAlgo.getEntityWorkingList().forEach(e -> {
			e.getRoutes().forEach(r ->  r.setIsUnassessed(true));
			e.setIsUnassessed(true);
			this.getAssessor().assess(e, false);
			
		});
	}


	/**
	 * Runs last in each execute, after every working entity has been reassessed.
	 */
	public abstract void finish(IOptimizationAlgorithm optAlgo); 



	/**
	 * Drops buckets with a zero or negative current share, which includes every bucket whose
	 * joined cost is 0.
	 */
	public ImmutableList<CurrentCostContribution> filterBalancable(
			ImmutableList<CurrentCostContribution> currentCostContributions) {
		return currentCostContributions.stream()
				.filter(c -> c.getCurrentContribution() > 0)
				.collect(ImmutableList.toImmutableList());
	}

	/**
	 * Returns empty for fewer than two buckets. Otherwise each weight item maps to one BalanceItem
	 * per bucket containing it, in bucket order. For example, an item in buckets A and B maps to
	 * [A's item, B's item].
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

			// current 0.3 against desired 0.4 gives 1 - 0.75 = 0.25; with desired 0 the current
			// share itself is reported.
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
