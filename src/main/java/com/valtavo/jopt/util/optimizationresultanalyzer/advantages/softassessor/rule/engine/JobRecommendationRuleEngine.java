package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.rule.engine;

import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.rule.JobRecommendationResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.rule.RecommendationResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.rule.RecommendationRule;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Engine for evaluating recommendation rules for jobs based on lists of recommendation results.
 * <p>
 * Rules refer to registered logic identifiers and are sorted by importance before evaluation.
 * </p>
 */
public class JobRecommendationRuleEngine {

	private final Map<String, Predicate<List<RecommendationResult>>> logicMap = new HashMap<>();
	private final List<RecommendationRule> rules = new ArrayList<>();

	/**
	 * Registers a logic predicate under a given identifier.
	 *
	 * @param id    The logic identifier (case-insensitive).
	 * @param logic The predicate to evaluate for this logic.
	 */
	public void registerLogic(final String id, final Predicate<List<RecommendationResult>> logic) {
		// Keys are stored lowercased so lookups in evaluate are case-insensitive.
		logicMap.put(id.toLowerCase(), logic);
	}

	/**
	 * Adds a recommendation rule to the engine.
	 *
	 * @param rule The rule to add.
	 */
	public void addRule(final RecommendationRule rule) {
		rules.add(rule);
	}

	/**
	 * Evaluates all registered rules against the provided recommendation results, returning the triggered rules and messages.
	 *
	 * @param results The list of recommendation results for a job.
	 * @return A {@link JobRecommendationResult} containing all evaluated messages and rules.
	 */
	public JobRecommendationResult evaluate(final List<RecommendationResult> results) {

		final List<String> messages = new ArrayList<>();
		final List<String> ruleIds = new ArrayList<>();
		boolean shortCircuited = false;

		// Sorting happens in place on the stored list, so every call reorders the engine's rules,
		// highest importance first. Rules of equal importance keep their insertion order because
		// List.sort is stable.
		rules.sort(Comparator.comparingDouble(RecommendationRule::importance).reversed());

		for (final RecommendationRule rule : rules) {
			// Lookup is lowercased to match registerLogic, so rule ids and logic ids may differ in
			// case. An unknown id fails the whole evaluation rather than skipping the rule.
			final Predicate<List<RecommendationResult>> predicate = logicMap.get(rule.bSupplierId().toLowerCase());
			if (predicate == null) {
				throw new IllegalArgumentException("No logic registered for: " + rule.bSupplierId());
			}

			if (predicate.test(results)) {
				messages.add(rule.message());
				ruleIds.add(rule.id());
				// A triggered short-circuit rule ends the loop, so no lower-importance rule is
				// tested or reported after it.
				if (rule.shortCircuit()) {
					shortCircuited = true;
					break;
				}
			}
		}

		// Reasons start empty here; callers attach them afterwards with withReasons.
		return JobRecommendationResult.builder().wasShortCircuited(shortCircuited).addAllMessages(messages).addAllTriggeredJobRuleIds(ruleIds).addAllIndividualResults(results).addAllReasons(new ArrayList<>()).build();
	}

	/**
	 * Registers a logic that holds if every result has a triggered rule with the given id.
	 *
	 * @param logicIdent The logic identifier.
	 * @param search     The triggered rule id to look for.
	 */
	public void registerAllMatchLogic(final String logicIdent, final String search) {
		// On an empty result list allMatch is true, so this logic holds when there are no results.
		registerLogic(logicIdent, (l -> l.stream().allMatch(r -> r.triggeredRules().stream().anyMatch(t -> t.id().equals(search)))));
	}
}
