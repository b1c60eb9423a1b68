/*
 * Adjusts operator probability scores from the cost gains recorded on the current best entity,
 * acting as a post step that runs on each event. Each call to handle first syncs with the
 * algorithm and its operator selector, then records the last beneficial operator into a
 * per-operator performance map. Once progress reaches a new whole-interval percentage,
 * updateOperatorScores rescales operators with positive average performance into the
 * minScore..maxScore range and blends the result with their old scores. It then lowers operators
 * with no benefit, penalizes or kills operators that never appeared, refreshes the selector and
 * clears the gathered performance.
 */
package com.valtavo.jopt.revision.algorithm.poststepmanagment.b;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.entity.controller.invokedoperator.IEntityInvokedOperatorController;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;
import com.valtavo.jopt.revision.algorithm.heuristic.helper.operatorselection.IOperatorSelector;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.AbstractPostStep;
import com.valtavo.jopt.revision.operator.IOperator;

import io.reactivex.rxjava3.core.Observable;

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
 * Post step that periodically adjusts the probability scores of the operators based on
 * the cost advantages they brought to the current best entity.
 */
public class OperatorScoreAdjuster<T> extends AbstractPostStep<T> {
	private static final Logger logger = LogManager.getLogger(OperatorScoreAdjuster.class);
	
	/**
	 * Collects benefit per operator between score updates; it is reset after each update and
	 * rebuilt by title when the selector changes.
	 */
	private Map<IOperator, OperatorPerformance> operatorPerformanceMap;
	private IOperatorSelector operatorSelector;
	private IOptimizationAlgorithm optimizationAlgorithm;
	/**
	 * Lets the first handle call adopt the active selector without treating it as a change and
	 * migrating scores.
	 */
	private boolean selectorUnset = true;
	private int progressInterval= 1;
	/**
	 * Progress at which the last update ran; an update needs strictly higher progress, so each
	 * percentage triggers at most once per algorithm.
	 */
	private double lastProgressPercentage  = 0;
	private int updateCount = 0;
	/**
	 * Kill mode applies only when updateCount equals this, so with 5 it happens on the sixth
	 * update and never again.
	 */
	private int killAfterUpdates = 5;
	double minScore = 1;
	double maxScore = 200;
	double costWeight = .7;
	double oldScoreWeight = .5;
	private boolean killOperators = true;
	private boolean debugEnabled = false;
	
	/**
	 * Invocations per unit of probability score: 4 benefits at score 2 give 2.0. A non-positive
	 * score yields 0 instead of dividing.
	 */
	private static ToDoubleFunction<OperatorPerformance> costPerProbability = (f) ->{
		double probability = f.getOperator().getProbabilityScore();
		double ratio = 0;
		if(probability > 0) {
			ratio = f.getInvocations()/probability;
		}
		return ratio;
	};
	private static ToDoubleFunction<OperatorPerformance> averagePerformance = (a) -> a.getAveragePerformance();
	
	/**
	 * With null props every tuning field keeps its field default.
	 */
	public OperatorScoreAdjuster(IEntityCostAssessor ca, IOptimization opti, Observable<T> replaySubject,TuningProps props) {
		super(ca, opti, replaySubject);
		operatorPerformanceMap = new HashMap<>();
		if (props != null) {
			minScore = props.minWeight();
			maxScore = props.maxWeight();
			costWeight = props.wallCost();
			oldScoreWeight = props.weightPenalty();
			killOperators = props.killEnabled();
			debugEnabled = props.enabledFlag();
		}
	}

	/**
	 * The progress check requires a value divisible by progressInterval; with interval 1 a double
	 * value like 12.5 never triggers an update.
	 */
	@Override
	public void handle(T eventItem, IOptimizationAlgorithm optAlgo) {
		checkOptimizationState(optAlgo);
		List<IEntity> entityList = new ArrayList<>();
		IEntity curBestEntity = optAlgo.getCurrentBestEntity();
		entityList.add(curBestEntity);
		
		entityList.stream().forEach( (e) -> recordBenefit(e, operatorPerformanceMap) );
			
		if (optAlgo.getProgressInPercentage() > lastProgressPercentage) {
			if ( optAlgo.getProgressInPercentage() % progressInterval == 0) {
				lastProgressPercentage = optAlgo.getProgressInPercentage();
				boolean doKillOperators = false;
				// Checked before updateCount is incremented, so the count of earlier updates is
				// compared.
				if (killOperators && killAfterUpdates == updateCount) {
					doKillOperators = true;
				}
				List<OperatorPerformance> averagePerformanceSortedItems = updateOperatorScores(optAlgo, operatorPerformanceMap,
						minScore, maxScore, costWeight, oldScoreWeight, doKillOperators);
				updateCount++;
				log("AveragePerformanceSortedItems: "+averagePerformanceSortedItems);
				log(""+operatorSelector.getCopiedOperatorList());
				// Clearing after every update makes each update judge only the benefits gathered
				// since the previous one.
				operatorPerformanceMap.values().stream().forEach( OperatorPerformance::reset);
			}
		}
	}
	
	/**
	 * Returns the operators with positive average performance in comparator order, or an empty
	 * list if nothing was recorded. An empty map returns early without calling the selector's
	 * update.
	 */
	private static List<OperatorPerformance> updateOperatorScores(IOptimizationAlgorithm optAlgo, Map<IOperator, OperatorPerformance> operatorPerformanceMap,
			double minValue, double maxValue, double weightageForCost, double weightageForOldScore, boolean doKillOperators) {
		if (operatorPerformanceMap.isEmpty()){
			return new ArrayList<>();
		}
		Collection<OperatorPerformance> allItems = operatorPerformanceMap.values();
		List<OperatorPerformance> avgPerformanceSortedItems = allItems.stream()
				.filter( (f) -> f.getAveragePerformance() > 0)
				.sorted(OperatorPerformance.averagePerformanceComparator)
				.collect(Collectors.toList());
		// Operators with a negative average fall into neither list and keep their score.
		List<OperatorPerformance> unbenefitedItems = allItems.stream()
				.filter(f -> f.getAveragePerformance() == 0)
				.collect(Collectors.toList());

		// Blend the score of operators without benefit towards zero
		unbenefitedItems.stream().forEach( (ub) -> {
			int score = blendScore(ub.getOperator(), 0, weightageForOldScore);
			ub.getOperator().setProbabilityScore(score);
		});

		IOperatorSelector activeOperatorSelector = optAlgo.getActiveOperatorSelector();
		// Runs before the early return so unseen operators are penalized even when no operator has
		// a positive average.
		penalizeUnseenOperators(activeOperatorSelector, operatorPerformanceMap, doKillOperators);
		if(avgPerformanceSortedItems.isEmpty()) {
			activeOperatorSelector.update();
			return new ArrayList<>();
		}
		
		// Both value lists keep the order of avgPerformanceSortedItems, so index i in every list
		// below refers to the same operator.
		List<Double> valueCostPerProbability = normalizeByMinimum(avgPerformanceSortedItems, costPerProbability);
		
		List<Double> valueAvgPerformance  = normalizeByMinimum(avgPerformanceSortedItems, averagePerformance);
		
		// Example with range 1..200: relative values [1, 2, 4] map to [1, 67.3, 200].
		List<Double> normCostPerProbability = normalize(valueCostPerProbability, minValue, maxValue);
		List<Double> normAvgPerformance = normalize(valueAvgPerformance, minValue, maxValue);
		final double fWeightageForCost = weightageForCost;
		// With costWeight 0.7, normCost 200 and normAvg 1: 200*0.3 + 1*0.7 + 1 = 61.7, truncated
		// to 61.
		List<Integer> scoreList = IntStream.range(0, normCostPerProbability.size())
				.mapToObj(i -> (int) (normCostPerProbability.get(i) * (1.0- fWeightageForCost)
									 + normAvgPerformance.get(i) * (fWeightageForCost) +1) )
				.collect(Collectors.toList());
		double fWeightageForOLD = weightageForOldScore;
		// Example: old score 100, new 61, oldScoreWeight 0.5 gives (int) 80.5 = 80.
		IntStream.range(0, scoreList.size()).forEach( (i) -> {
			IOperator operatorToUpdate = avgPerformanceSortedItems.get(i).getOperator();
			int score = blendScore(operatorToUpdate, scoreList.get(i), fWeightageForOLD);
			operatorToUpdate.setProbabilityScore(score);
		});
		activeOperatorSelector.update();
		return avgPerformanceSortedItems;
	}

	/**
	 * A different algorithm instance resets progress so updates start again from zero percent.
	 */
	private void checkOptimizationState(IOptimizationAlgorithm optAlgo) {
		if (optimizationAlgorithm != optAlgo) {
			log("Updating/Initializing IOptimizationAlgorithm.");
			optimizationAlgorithm  = optAlgo;
			lastProgressPercentage = 0;
		}
		IOperatorSelector activeOperatorSelector = optAlgo.getActiveOperatorSelector();
		if (selectorUnset) {
			operatorSelector = activeOperatorSelector;
			selectorUnset = false;
		}
		// On a selector switch, performance is re-keyed to the new operators before the selector
		// is replaced, and the new selector is refreshed.
		if (activeOperatorSelector != operatorSelector) {
			log("UPDATING/Initializing IOperatorSelector.");
			operatorPerformanceMap = migrateScores(operatorPerformanceMap, activeOperatorSelector, operatorSelector);
			operatorSelector = activeOperatorSelector;
			activeOperatorSelector.update();
		}
	}

	private void log(String string) {
		if(debugEnabled) {
			logger.debug(string);
		}
	}


	/**
	 * Matches operators by title because the new selector holds different operator objects. Old
	 * operators without a title match in the new list are dropped, and an empty map returns a
	 * fresh map without propagating zero scores.
	 */
	private Map<IOperator, OperatorPerformance> migrateScores(Map<IOperator, OperatorPerformance> operatorPerformanceMap,
			IOperatorSelector newOpSelector, IOperatorSelector oldOpSelector) {
		if (operatorPerformanceMap.isEmpty()) return new HashMap<>();
		List<IOperator> oldPerformanceOperatorList = new ArrayList<>(operatorPerformanceMap.keySet());
		List<String> oldOperatorTitileList = oldPerformanceOperatorList.stream()
				.map(IOperator::getTitle).collect(Collectors.toList());
		List<IOperator> newOperatorList = newOpSelector.getCopiedOperatorList();
		Map<IOperator, OperatorPerformance> updatedPerformanceMap = newOperatorList.stream()
				.map((operator) -> {
					// indexOf takes the first title match when titles repeat.
					int pos = oldOperatorTitileList.indexOf(operator.getTitle());
					if (pos > -1) {
						IOperator oldOperator = oldPerformanceOperatorList.get(pos);
						operator.setProbabilityScore(oldOperator.getProbabilityScore());
						OperatorPerformance performanceToUpdate = operatorPerformanceMap.get(oldOperator);
						performanceToUpdate.setOperator(operator);
						return performanceToUpdate;
					} else {
						return null;
					}
				})
				.filter(Objects::nonNull)
				.collect(Collectors.toMap(OperatorPerformance::getOperator, (p)->p)); 
		// Carries kills across: any old operator at score 0 sets the same-titled new operator to
		// 0, even if it had no recorded performance.
		if (oldOpSelector != null) {
			List<IOperator> oldZeroProbabilityOperatorList = oldOpSelector.getCopiedOperatorList()
					.stream()
					.filter( (operator) -> operator.getProbabilityScore() == 0)
					.collect(Collectors.toList());
			List<String> newOperatorTitleList = newOperatorList.stream()
					.map((operator) -> operator.getTitle())
					.collect(Collectors.toList());
			oldZeroProbabilityOperatorList.stream()
					.forEach((operator) -> {
						int pos = newOperatorTitleList.indexOf(operator.getTitle());
						if (pos > -1) {
							newOperatorList.get(pos).setProbabilityScore(0);
						}
					});
		}
		
		return updatedPerformanceMap;
	}

	/**
	 * Counts a benefit only if a last beneficial operator exists, its cost advantage is positive
	 * and the benefit counter is zero. Each hit adds one invocation and the advantage to the
	 * total.
	 */
	private static void recordBenefit(IEntity en, Map<IOperator, OperatorPerformance> operatorPerformanceMap) {
		IEntityInvokedOperatorController invOpController = en.getEntityInvokedOperatorController();
		double costAdvantage = invOpController.getLastBeneficialCostAdvantage();
		if (invOpController.getLastBeneficialInvokedOperator().isPresent() 
			&& costAdvantage > 0 && invOpController.getBenefitCounter() == 0) {
			IOperator operator = invOpController.getLastBeneficialInvokedOperator().get();
			OperatorPerformance performance = operatorPerformanceMap.computeIfAbsent(operator,
					(op) -> new OperatorPerformance(operator));
			performance.setInvocations(performance.getInvocations() + 1);
			performance.setTotalPerformance(performance.getTotalPerformance() + costAdvantage);
		}
	}

	/**
	 * Acts only when the selector lists more operators than the map holds. In kill mode missing
	 * operators drop to 0; otherwise positive scores fall to 1 and zero scores stay 0.
	 */
	private static void penalizeUnseenOperators(IOperatorSelector curOpSelector, Map<IOperator, OperatorPerformance> operatorPerformanceMap, boolean doKillOperators) {
		if (curOpSelector.getCopiedOperatorList().size() > operatorPerformanceMap.size()) {
			// decrease score for missingItems
			List<IOperator> missingItems = curOpSelector.getCopiedOperatorList().stream()
					.filter((op) -> operatorPerformanceMap.get(op) == null)
					.collect(Collectors.toList());
			missingItems.stream().forEach((mis) -> { 
				if (doKillOperators) {
					mis.setProbabilityScore(0);
				} else if (mis.getProbabilityScore() > 0) {
					mis.setProbabilityScore(1);
				}
			});
		}
	}

	/**
	 * Weighted mix of the current and new score, truncated to int. A 0 result becomes 1, so
	 * blending never kills an operator: old 1 toward 0 at weight 0.5 gives 0, raised to 1.
	 */
	private static int blendScore(IOperator op, int newScore, double weightageForOld) {
		int blendedScore = (int) (op.getProbabilityScore() * weightageForOld 
								 + newScore * (1.0- weightageForOld));
		if (blendedScore == 0) {
			blendedScore = 1;
		}
		return blendedScore;
	}

	/**
	 * Maps values linearly so the smallest becomes min and the largest becomes max. When all
	 * values are equal, there is no range to scale by.
	 */
	private static List<Double> normalize(List<Double> unboundScores, double min, double max) {  
		double valueMax = unboundScores.stream().max(Comparator.comparing((val) -> Double.valueOf(val))).get();
		double valueMin = unboundScores.stream().min(Comparator.comparing((val) -> Double.valueOf(val))).get();
		List<Double> normalizedValues;
		if (valueMax > valueMin) {   
			normalizedValues = scale(valueMin, valueMax, min, max, unboundScores);  
		} else {
			// Equal values all get 1.0 rather than min.
			normalizedValues = unboundScores.stream().map( (s) -> 1.0).collect(Collectors.toList());
		}
		return normalizedValues;
	}

	/**
	 * Solves v*a + b so that valueMin maps to min and valueMax maps to max: for 1..4 onto 1..200,
	 * a = 66.33 and b = -65.33.
	 */
	private static List<Double> scale(double valueMin, double valueMax, double min, double max, List<Double> unboundScores) {
		double range = valueMax-valueMin;
		double delta2 = max - min;  
		double a  =  delta2/range;
		double b = max - a * valueMax;
		return unboundScores.stream().map((v) -> (v * a + b)).collect(Collectors.toList());
	}

	/**
	 * Expresses each value relative to the smallest one: [2, 4, 8] becomes [1, 2, 4].
	 */
	private static List<Double> normalizeByMinimum(List<OperatorPerformance> avgPerformanceSortedItems,
			ToDoubleFunction<OperatorPerformance> fn) {
		List<Double> mainValue = avgPerformanceSortedItems.stream().map((f) -> fn.applyAsDouble(f))
				.collect(Collectors.toList());
		double minValue = mainValue.stream().min(Comparator.comparing((val) -> Double.valueOf(val))).get();
		List<Double> valueCostPerProbability = mainValue.stream().map((curValue) -> {
			double denominatorMainValue = 1;
			// A non-positive minimum leaves values undivided, avoiding division by zero or a sign
			// flip.
			if (minValue > 0) {
				denominatorMainValue = minValue;
			}
			return curValue / denominatorMainValue;
		}).collect(Collectors.toList());
		return valueCostPerProbability;
	}
	
}
