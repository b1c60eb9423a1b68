package com.valtavo.jopt.revision.algorithm.poststepmanagment.b;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.entity.controller.invokedoperator.IEntityInvokedOperatorController;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;
import com.valtavo.jopt.revision.algorithm.heuristic.helper.operatorselection.IOperatorSelector;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.IntervalPostStepManager;
import com.valtavo.jopt.revision.operator.IOperator;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.ToDoubleFunction;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Post step manager that, whenever progress reaches a new whole step, reweights the operators'
 * probability scores by how much each improved the current best entity.
 */
public class OperatorProbabilityTuner extends IntervalPostStepManager {
	private static final Logger logger2 = LogManager.getLogger(OperatorProbabilityTuner.class);
	private Map<IOperator, OperatorPerformance> operatorPerformances;

	private IOperatorSelector operatorSelector;
	private IOptimizationAlgorithm optimizationAlgorithm;
	/**
	 * Stays true until the first refreshState call, so operatorSelector starts as the active
	 * selector instead of null.
	 */
	private boolean initialSelectorPending = true;

	// The percentage increments by which operators are evaluated
	private int progressStepPercentage = 1;
	private double lastProgressInPercentage = 0.0;
	private int updateCount = 0;
	// The update count at which ineffective operators may be killed
	private int killInterval = 5;

	// Tuning rules
	double minProbability = 1.0;
	double maxProbability = 200.0;
	// The weightage given to the average performance versus the invoke ratio
	double costWeightage = 0.7;
	// The weightage given to the previous score versus the newly calculated one
	double previousScoreWeightage = 0.5;
	private boolean canDeactivateOperators = true;
	private boolean inDebug = false;

	/**
	 * Beneficial invocations per unit of current score. A score of 0 or less yields 0 instead of
	 * dividing by zero.
	 */
	private static ToDoubleFunction<OperatorPerformance> probabilityRatio = f1 -> {
		double score = f1.getOperator().getProbabilityScore();
		double ratio = 0.0;
		if (score > 0) {
			ratio = (double) f1.getInvocations() / score;
		}
		return ratio;
	};

	private static ToDoubleFunction<OperatorPerformance> averagePerformance = OperatorPerformance::getAveragePerformance;

	public OperatorProbabilityTuner(IEntityCostAssessor ca, IOptimization opti, Duration period) {
		super(ca, opti, period);
		operatorPerformances = new HashMap<>();
	}
	
	/**
	 * All six tuning fields are read from props, which must not be null.
	 */
	public OperatorProbabilityTuner(IEntityCostAssessor ca, IOptimization opti, Duration period, TuningProps props) {
		this(ca,opti,period);
		minProbability = props.minWeight();
		maxProbability = props.maxWeight();
		costWeightage = props.wallCost();
		previousScoreWeightage = props.weightPenalty();
		canDeactivateOperators = props.killEnabled();
		inDebug = props.enabledFlag();
	}

	@Override
	protected void execute(IOptimizationAlgorithm optAlgo) {
		// Must run first so operatorPerformances is keyed by the active selector's operator
		// instances before anything is looked up.
		refreshState(optAlgo);
		List<IEntity> list = new ArrayList<>();
		list.add(optAlgo.getCurrentBestEntity());

		// update operator performance
		list.stream().forEach(entity -> recordBeneficialInvocation(entity, operatorPerformances));

		// check for progress
		if (optAlgo.getProgressInPercentage() > lastProgressInPercentage
				&& (optAlgo.getProgressInPercentage() % progressStepPercentage) == 0) {
			// Reached only when progress exceeds the last tuned mark and is a whole multiple of
			// progressStepPercentage, so each step is tuned at most once.
			lastProgressInPercentage = optAlgo.getProgressInPercentage();
			boolean doKillOperators = false;
			// updateCount only grows, so operators are killed in exactly one round: the one after
			// five rounds have run, and only if deactivation is enabled.
			if (canDeactivateOperators && (killInterval == updateCount)) {
				doKillOperators = true;
			}
			List<OperatorPerformance> averagePerformanceSortedItems = tuneProbabilities(optAlgo, operatorPerformances,
					minProbability, maxProbability, costWeightage, previousScoreWeightage, doKillOperators);
			updateCount++;

			logDebug("AveragePerformanceSortedItems: " + averagePerformanceSortedItems);
			logDebug("" + operatorSelector.getCopiedOperatorList());
			// Statistics cover one step only. Items stay in the map, so next round they count as
			// tried but idle, with average 0.
			operatorPerformances.values().stream().forEach(OperatorPerformance::reset);
		}
	}

	/**
	 * @return the items with an average performance greater than 0, sorted by
	 *         descending average performance
	 */
	private static List<OperatorPerformance> tuneProbabilities(IOptimizationAlgorithm optAlgo,
			Map<IOperator, OperatorPerformance> operatorPerformanceMap, double minValue, double maxValue,
			double weightageForCost, double weightageForOldScore, boolean doKillOperators) {
		if (operatorPerformanceMap.isEmpty()) {
			return new ArrayList<>();
		}

		Collection<OperatorPerformance> values = operatorPerformanceMap.values();
		List<OperatorPerformance> avgPerformanceSortedItems = values.stream()
				.filter(f1 -> f1.getAveragePerformance() > 0.0).sorted(OperatorPerformance.averagePerformanceComparator)
				.collect(Collectors.toList());

		// The untried operators [getAveragePerformance==0.0] get their score
		// blended with a new score of zero
		values.stream().filter(f1 -> f1.getAveragePerformance() == 0.0).collect(Collectors.toList()).stream()
				.forEach(f1 -> {
					// Average 0 means no beneficial invocation this step. Blending with 0 decays
					// the score down to a floor of 1; at weight 0.5, 10 becomes 5, 2, then 1.
					int blendedScore = blendScore(f1.getOperator(), 0, weightageForOldScore);
					f1.getOperator().setProbabilityScore(blendedScore);
				});

		IOperatorSelector postIterationOpSelector = optAlgo.getActiveOperatorSelector();
		// Runs before the early return, so unseen operators are handled even when nothing
		// improved.
		deactivateUnseenOperators(postIterationOpSelector, operatorPerformanceMap, doKillOperators);

		if (avgPerformanceSortedItems.isEmpty()) {
			// No operator improved the state
			postIterationOpSelector.update();
			return new ArrayList<>();
		}

		List<Double> invokeUnboundScores = normalizeByMinimum(avgPerformanceSortedItems, probabilityRatio);
		List<Double> unboundScoreByPerformance = normalizeByMinimum(avgPerformanceSortedItems, averagePerformance);
		// Both lists are rescaled to [minValue, maxValue], then mixed per item as
		// invoke*(1-weightageForCost) + performance*weightageForCost + 1, truncated to int. For
		// example, 1 and 200 at 0.7 give 141.
		List<Double> normalizedProbsByInvokeRatio = normalizeScores(invokeUnboundScores, minValue, maxValue);
		List<Double> normalizedProbsByPerformance = normalizeScores(unboundScoreByPerformance, minValue, maxValue);

		// 'tuning Weightage' determines how much importance we give to average
		// performance approach vs invoke-call ratio approach to normalization
		List<Integer> operatorsNewScores = IntStream.range(0, normalizedProbsByInvokeRatio.size())
				.mapToObj(i -> (int) (normalizedProbsByInvokeRatio.get(i) * (1.0 - weightageForCost)
						+ normalizedProbsByPerformance.get(i) * weightageForCost + 1.0))
				.collect(Collectors.toList());

		// update operator scores based on the above
		IntStream.range(0, operatorsNewScores.size()).forEach(i -> {
			// Index i matches in every list because all of them are derived from
			// avgPerformanceSortedItems in the same order.
			IOperator operator = avgPerformanceSortedItems.get(i).getOperator();
			operator.setProbabilityScore(blendScore(operator, operatorsNewScores.get(i), weightageForOldScore));
		});

		postIterationOpSelector.update();
		return avgPerformanceSortedItems;
	}

	// Adapt to state changes
	private void refreshState(IOptimizationAlgorithm optAlgo) {
		// A different algorithm instance restarts the progress mark, so its first whole step
		// triggers tuning again.
		if (optimizationAlgorithm != optAlgo) {
			logDebug("Updating/Initializing IOptimizationAlgorithm.");
			optimizationAlgorithm = optAlgo;
			lastProgressInPercentage = 0.0;
		}
		IOperatorSelector activeOperatorSelector = optAlgo.getActiveOperatorSelector();
		if (initialSelectorPending) {
			// ensure we have the current selector in place [use initialSelectorPending to
			// avoid nulls]. Then check if the Selector changes.
			operatorSelector = activeOperatorSelector;
			initialSelectorPending = false;
		}
		if (activeOperatorSelector != operatorSelector) {
			// operator Selector has changed so remap operator scores
			logDebug("UPDATING/Initializing IOperatorSelector.");
			// Remapping runs before operatorSelector is replaced because the old selector is still
			// needed for its zero scores.
			operatorPerformances = remapPerformances(operatorPerformances, activeOperatorSelector, operatorSelector);
			operatorSelector = activeOperatorSelector;
			activeOperatorSelector.update();
		}
	}

	private void logDebug(String message) {
		if (inDebug) {
			logger2.debug(message);
		}
	}

	/**
	 * Carries the performance items and scores over to the operators of the new
	 * selector, matching operators by their title.
	 */
	private Map<IOperator, OperatorPerformance> remapPerformances(
			Map<IOperator, OperatorPerformance> operatorPerformanceMap, IOperatorSelector newOpSelector,
			IOperatorSelector oldOpSelector) {

		if (operatorPerformanceMap.isEmpty()) {
			return new HashMap<>();
		}

		// remap old values into new performance items in selectors
		List<IOperator> mappingOrigin = new ArrayList<>(operatorPerformanceMap.keySet());
		List<String> listOfTitles = mappingOrigin.stream().map(IOperator::getTitle).collect(Collectors.toList());

		List<IOperator> mappingDestination = newOpSelector.getCopiedOperatorList();
		Map<IOperator, OperatorPerformance> newOperatorPerformances = mappingDestination.stream().map(operator -> {
			// Keep scores in new selector's operator based on old counterpart
			int indexOfResult = listOfTitles.indexOf(operator.getTitle());
			// indexOf takes the first match, so with duplicate titles only the first old operator
			// is used. New operators without a counterpart get no entry and keep their own score.
			if (indexOfResult > -1) {
				// copy performance details from previous selector items to new selector items
				IOperator oldOperatorSource = mappingOrigin.get(indexOfResult);
				operator.setProbabilityScore(oldOperatorSource.getProbabilityScore());
				OperatorPerformance operPerf = operatorPerformanceMap.get(oldOperatorSource);
				// Use the new selector's same operator instance as the key
				operPerf.setOperator(operator);
				return operPerf;
			}
			return null;
		}).filter(Objects::nonNull).collect(Collectors.toMap(f1 -> f1.getOperator(), f1 -> f1));

		// Retain previous zero prior score if any
		if (oldOpSelector != null) {
			// Only zero scores of the old selector are carried over
			List<IOperator> zeroPriorScoreOps = oldOpSelector.getCopiedOperatorList().stream()
					.filter(operator -> operator.getProbabilityScore() == 0).collect(Collectors.toList());
			List<String> destinationTitles = mappingDestination.stream().map(IOperator::getTitle)
					.collect(Collectors.toList());
			// Runs after the score copy, so a zero in the old selector overrides the score copied
			// for the same title.
			zeroPriorScoreOps.stream().forEach(operator -> {
				int indexOfResult = destinationTitles.indexOf(operator.getTitle());
				if (indexOfResult > -1) {
					mappingDestination.get(indexOfResult).setProbabilityScore(0);
				}
			});
		}
		return newOperatorPerformances;
	}

	private static void recordBeneficialInvocation(IEntity en,
			Map<IOperator, OperatorPerformance> operatorPerformanceMap) {
		// get most recent invocation details
		IEntityInvokedOperatorController entityInvokedOperatorController = en.getEntityInvokedOperatorController();
		double lastBeneficialCostAdvantage = entityInvokedOperatorController.getLastBeneficialCostAdvantage();
		// Credited only when an operator is recorded, its advantage is positive and
		// getBenefitCounter() is 0.
		if (entityInvokedOperatorController.getLastBeneficialInvokedOperator().isPresent()
				&& lastBeneficialCostAdvantage > 0.0 /* is beneficial */
				&& entityInvokedOperatorController.getBenefitCounter() == 0) {
			IOperator operator = entityInvokedOperatorController.getLastBeneficialInvokedOperator().get();
			// The first beneficial call adds the operator, and it stays in the map until a
			// selector change remaps it.
			OperatorPerformance performance = operatorPerformanceMap.computeIfAbsent(operator,
					operator2 -> new OperatorPerformance(operator));
			performance.setInvocations(performance.getInvocations() + 1);
			performance.setTotalPerformance(performance.getTotalPerformance() + lastBeneficialCostAdvantage);
		}
	}

	/**
	 *
	 * If the supplied operator selector has more operators than mapped in the
	 * performance map, the unmapped operators are either deactivated or, if still
	 * active, left in light use mode.
	 *
	 */
	private static void deactivateUnseenOperators(IOperatorSelector curOpSelector,
			Map<IOperator, OperatorPerformance> operatorPerformanceMap, boolean doKillOperators) {
		// When the map has at least as many entries as the selector has operators, no operator is
		// touched.
		if (curOpSelector.getCopiedOperatorList().size() > operatorPerformanceMap.size()) {
			curOpSelector.getCopiedOperatorList().stream()
					.filter(operator -> operatorPerformanceMap.get(operator) == null).forEach(operator -> {
						if (doKillOperators) {
							// Killing sets the score to 0. Otherwise a positive score is cut to 1
							// and a zero score stays 0.
							operator.setProbabilityScore(0);
						} else {
							// Leave operator in light use mode
							int probability = operator.getProbabilityScore();
							if (probability > 0) {
								operator.setProbabilityScore(1);
							}
						}
					});
		}
	}

	private static int blendScore(IOperator op, int newScore, double weightageForOld) {
		// Weighted mean truncated to int. A result of 0 becomes 1, so a blended operator keeps a
		// chance; old 10, new 50, weight 0.5 give 30.
		int actualNew = (int) ((op.getProbabilityScore() * weightageForOld) + (newScore * (1.0 - weightageForOld)));
		if (actualNew == 0) {
			actualNew = 1;
		}
		return actualNew;
	}

	/**
	 * Normalize provided unbound scores based on the max-min difference and
	 * min/max that should be adhered to.
	 */
	private static List<Double> normalizeScores(List<Double> unboundScores, double minValue, double maxValue) {
		// Only called with a non-empty list; get() throws NoSuchElementException otherwise.
		double maxScore = unboundScores.stream().max(Comparator.comparing(Double::valueOf)).get();
		double minScore = unboundScores.stream().min(Comparator.comparing(Double::valueOf)).get();
		List<Double> normalizedScores = null;

		if (maxScore > minScore) {
			// Linear map sending minScore to minValue and maxScore to maxValue. Scores 1, 2, 5
			// into [1, 200] give 1, 50.75 and 200.
			double slope = (maxValue - minValue) / (maxScore - minScore);
			double yIntercept = maxValue - maxScore * slope;
			normalizedScores = unboundScores.stream().map(d -> d * slope + yIntercept).collect(Collectors.toList());
		} else {
			// All scores are equal, including the single-item case, so every value becomes 1.0
			// rather than minValue.
			normalizedScores = unboundScores.stream().map(d -> 1.0).collect(Collectors.toList());
		}
		return normalizedScores;
	}

	private static List<Double> normalizeByMinimum(List<OperatorPerformance> avgPerformanceSortedItems,
			ToDoubleFunction<OperatorPerformance> fn) {
		List<Double> list = avgPerformanceSortedItems.stream().map(f1 -> fn.applyAsDouble(f1))
				.collect(Collectors.toList());
		double minValue = list.stream().min(Comparator.comparing(Double::valueOf)).get();
		return list.stream().map(d -> {
			// For example, [2, 4, 6] becomes [1, 2, 3]. A minimum of 0 or less divides by 1
			// instead.
			double min = 1.0;
			if (minValue > 0.0) {
				min = minValue;
			}
			return d / min;
		}).collect(Collectors.toList());
	}

}
