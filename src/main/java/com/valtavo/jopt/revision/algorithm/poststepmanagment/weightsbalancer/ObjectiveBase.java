/*
 * Immutable balancing goal: a list of distinct cost buckets, each with a desired share of the
 * total cost. currentContributions evaluates every bucket's joined cost once and turns the costs
 * into current shares and renormalised goals, which the balancers consume. weightAssignments and
 * applyWeights snapshot and restore weight values. validate runs on construction and rejects
 * duplicate buckets and objectives that are too narrow.
 */
package com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer;

import com.valtavo.jopt.framework.inputplausibility.properties.PropertyProviderHelper;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Streams;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.immutables.value.Value;

import tools.jackson.databind.annotation.JsonDeserialize;
import tools.jackson.databind.annotation.JsonSerialize;

@JsonInclude(value = JsonInclude.Include.NON_DEFAULT)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonDeserialize(as = BalancerObjective.class)
@JsonSerialize(as = BalancerObjective.class)
@Value.Immutable
@ImmutableStyle2
public abstract class ObjectiveBase {

	@Value.Parameter
	public abstract List<BucketWithDesiredContribution> getDesiredContributions();

	@Value.Derived
	List<WeightItem> getAllWeightItems() {
		return getDesiredContributions().stream()
				.flatMap(c -> c.getCostBucket().getWeightItems().stream())
				.distinct()
				.collect(ImmutableList.toImmutableList());
	}

	@JsonIgnore
	Stream<WeightItem> itemsWithCost(IOptimizationAlgorithm optAlgo) {
		return Streams.zip(
				getDesiredContributions().stream(),
				currentCosts(optAlgo),
				(d, cost) -> {
					if (cost == 0) {
						return Stream.<WeightItem>empty();
					} else {
						return d.getCostBucket().getWeightItems().stream();
					}
				}
		)
				.flatMap(c -> c)
				.distinct();
	}

	@JsonIgnore
	Stream<CurrentCostContribution> currentContributions(IOptimizationAlgorithm optAlgo) {
		// Collected once so each cost function runs a single time per call and both zips below see
		// identical values.
		ImmutableList<Double> currentCostList = currentCosts(optAlgo)
				.collect(ImmutableList.toImmutableList());

		double sum = currentCostList.stream().mapToDouble(c -> c).sum();

		// With a zero total no share can be computed, so callers receive no contributions at all.
		if (sum == 0) {
			return Stream.empty();
		}

		// Goals of buckets with cost 0 are left out of the sum, so the remaining goals are
		// rescaled among themselves.
		double sumGoals = Streams.zip(getDesiredContributions().stream(),
				currentCostList.stream(), (goal, cost) -> {
					return cost == 0
							? 0
							: goal.getDesiredContribution();
				}).mapToDouble(c -> c).sum();

		// Example: costs 30, 10, 0 with goals 0.5, 0.3, 0.2 give sum 40 and sumGoals 0.8. The
		// rescaled goals are then 0.625, 0.375 and 0, and the current shares are 0.75, 0.25 and 0.
		return Streams.zip(getDesiredContributions().stream(),
				currentCostList.stream(), (goal, cost) -> {
					return
						CurrentCostContribution.of(
								goal.getCostBucket(),
								// relative: relative to other desired Goals
								cost == 0
										? 0
										: goal.getDesiredContribution() / sumGoals,
								goal.getDesiredContribution(),
								cost,
								cost / sum);
				});
	}

	@JsonIgnore
	private Stream<Double> currentCosts(IOptimizationAlgorithm optAlgo) {
		// One joinedCost per bucket in list order; a bucket without a cost function yields -1.0.
		return getDesiredContributions().stream().map(
				u -> u.getCostBucket().joinedCost(optAlgo));
	}

	@JsonIgnore
	public Stream<WeightAssignment> weightAssignments(PropertyProviderHelper ph) {
		return getAllWeightItems().stream().map(i -> i.toAssignment(ph));
	}

	@JsonIgnore
	public void applyWeights(ImmutableList<WeightAssignment> assignmentList, PropertyProviderHelper ph) {
		// Writes each assignment back through its item's setter in list order; later entries win
		// if an item repeats.
		assignmentList.forEach(a -> a.apply(ph));
	}

	@Value.Check
	void validate() {

		// check 1 disctinct costbuckets
		long distinctBuckets = getDesiredContributions().stream()
				.map(AbstractBucketWithDesiredContribution::getCostBucket)
				.distinct().count();

		Preconditions.checkState(distinctBuckets == getDesiredContributions().size(),
				"'desiredCostContributions' should have distinct costBuckets");

		// check 2: There have to be two bucket with distinct weight items, except the
		// ALL weight is used
		ImmutableList<WeightItem> allWeightItems = getDesiredContributions().stream()
				.flatMap(c -> c.getCostBucket().getWeightItems().stream())
				.distinct()
				.collect(ImmutableList.toImmutableList());

		ImmutableList<WeightItem> diff = WeightDefinitions.allWeights.stream()
				.filter(c -> allWeightItems.contains(c) == false)
				.collect(ImmutableList.toImmutableList());

		if (diff.isEmpty() ==false && distinctBuckets < 2) {
			// error and propose a factory
			ImmutableList<String> notCoveredWeights = diff.stream().map(WeightItem::getName)
					.collect(ImmutableList.toImmutableList());

			// Preset buckets sharing an uncovered weight are sorted by how many uncovered weights
			// they hold, most first, and the first after sorting is skipped.
			ImmutableList<CostBucket> proposeBuckets = BalancerPresets.presets.stream()
					.filter(c -> c.getWeightItems().stream().anyMatch(w -> diff.contains(w)))
					.sorted(Comparator
							.comparingLong((CostBucket b) -> -b.getWeightItems().stream().filter(w -> diff.contains(w))
									.count()))
					.skip(1)
					.map(CostBucket::from)
					.collect(ImmutableList.toImmutableList());
			Preconditions.checkState(
					diff.isEmpty(),
					"An objective needs to cover at least two different cost weights.\n"
							+ "Not covered weights that can be added: "
							+ notCoveredWeights + "\n"
							+ "Consider adding one of the following buckets: " + proposeBuckets + " or [all].");
		}

	}

}
