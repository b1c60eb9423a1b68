package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.rule.engine;

import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.rule.AbstractRecommendationRule;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.rule.RecommendationResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.rule.TriggeredRule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/**
 * Rule engine that evaluates recommendation rules using named logic predicates,
 * supports logical expressions, and tracks subsumption.
 */
public class RecommendationRuleEngine {

	/**
	 * Map of logic identifiers to their Boolean-supplying lambdas.
	 */
	private final Map<String, BooleanSupplier> logicMap = new HashMap<>();

	/**
	 * List of rules to be evaluated.
	 */
	private final List<AbstractRecommendationRule> rules = new ArrayList<>();

	/**
	 * Set of triggered rule IDs; not filled by the evaluation.
	 */
	private final Set<String> triggeredRuleIds = new HashSet<>();

	/**
	 * Registers a named logic condition that can be evaluated in rule expressions.
	 *
	 * @param id    Identifier for the logic predicate (case-insensitive)
	 * @param logic BooleanSupplier implementing the logic
	 */
	public void registerLogic(final String id, final BooleanSupplier logic) {
		logicMap.put(id.toLowerCase(), logic);
	}

	/**
	 * Adds a rule to the engine for evaluation.
	 *
	 * @param rule The rule to add
	 */
	public void addRule(final AbstractRecommendationRule rule) {
		rules.add(rule);
	}

	/**
	 * Evaluates all added rules, executing their expressions using the registered logic.
	 * Respects short-circuiting and rule subsumption.
	 * Subsumed rules are skipped if their subsuming rule has triggered.
	 *
	 * @return the RecommendationResult containing all triggered rules.
	 */
	public RecommendationResult evaluate() {
		final Set<String> matchedIds = new HashSet<>();
		final Set<String> subsumedIds = new HashSet<>();

		// Sort rules by importance
		final List<AbstractRecommendationRule> sortedRules = new ArrayList<>(rules);
		// The copy is sorted so the stored rule order is left untouched. Higher importance is
		// evaluated first, which makes subsumption depend on importance: a subsuming rule can only
		// skip rules that come after it.
		sortedRules.sort(Comparator.comparingDouble(AbstractRecommendationRule::importance).reversed());

		final List<TriggeredRule> triggeredAll = new ArrayList<>();
		boolean shortCircuited = false;

		for (final AbstractRecommendationRule rule : sortedRules) {
			// Skip if already marked as subsumed
			if (subsumedIds.contains(rule.id())) continue;

			final boolean expressionTriggered = evaluateExpression(rule.bSupplierId());

			if (expressionTriggered) {
				final TriggeredRule triggered = TriggeredRule.builder()
						.id(rule.id())
						.message(rule.message())
						.expression(rule.bSupplierId())
						.importance(rule.importance())
						.shortCircuit(rule.shortCircuit())
						.build();

				triggeredAll.add(triggered);
				matchedIds.add(rule.id());

				// Mark subsumed rules as covered
				subsumedIds.addAll(rule.subsumes());

				if (rule.shortCircuit()) {
					shortCircuited = true;
					break;
				}
			}
		}

		return RecommendationResult.builder()
				.addAllTriggeredRules(triggeredAll)
				.wasShortCircuited(shortCircuited)
				.build();
	}

	/**
	 * Evaluates a logical expression using left-to-right precedence and
	 * support for prefixed "not" operations.
	 * <p>
	 * Supported operators: "and", "or", "xor"
	 *
	 * @param expr Expression string (may contain prefix negation and binary logic)
	 * @return Final Boolean result
	 */
	private boolean evaluateExpression(final String expr) {
		// Tokens are split on whitespace, so the expression has no parentheses and no precedence.
		// For example, "a or b and c" is evaluated as (a or b) and c.
		final List<String> tokens = new ArrayList<>(List.of(expr.trim().split("\\s+")));

		// First pass: process prefix "not"
		for (int i = 0; i < tokens.size(); i++) {
			if (tokens.get(i).equalsIgnoreCase("not")) {
				if (i + 1 >= tokens.size()) {
					throw new IllegalArgumentException("Missing operand after 'not'");
				}
				// The operand is removed and "not" is replaced by a literal, so the index then
				// points at the next token. Double negation such as "not not a" fails, because the
				// inner "not" is looked up as a logic id.
				final String operandToken = tokens.remove(i + 1);
				// Only a logic id may follow "not". A literal such as "true" is also looked up in
				// the logic map and fails unless it is registered.
				final boolean negated = !getLogic(operandToken);
				tokens.set(i, Boolean.toString(negated));
			}
		}

		// Second pass: evaluate left-to-right
		if (tokens.size() == 1) {
			return parseOrResolve(tokens.get(0));
		}

		boolean currentValue = parseOrResolve(tokens.get(0));

		// Operators sit at odd indices. A trailing operator with no operand is silently ignored,
		// because the loop stops before the last token.
		for (int i = 1; i < tokens.size() - 1; i += 2) {
			final String operator = tokens.get(i).toLowerCase();
			// Both sides are always resolved, so every supplier in the expression runs even when
			// "and" or "or" could stop early.
			final boolean nextValue = parseOrResolve(tokens.get(i + 1));

			switch (operator) {
				case "and" -> currentValue = currentValue && nextValue;
				case "or" -> currentValue = currentValue || nextValue;
				case "xor" -> currentValue = currentValue ^ nextValue;
				default -> throw new IllegalArgumentException("Unsupported operator: " + operator);
			}
		}

		return currentValue;
	}

	/**
	 * Parses a token into a literal Boolean or resolves it from the logic map.
	 *
	 * @param token Boolean literal ("true"/"false") or logic key
	 * @return Resolved Boolean value
	 */
	private boolean parseOrResolve(final String token) {
		// Literals come from "not" rewriting, but a rule expression may also use them directly.
		if ("true".equalsIgnoreCase(token)) return true;
		if ("false".equalsIgnoreCase(token)) return false;
		return getLogic(token);
	}

	/**
	 * Resolves the logic condition by its registered ID.
	 *
	 * @param id Logic ID
	 * @return Boolean evaluation result
	 */
	private boolean getLogic(final String id) {
		final BooleanSupplier supplier = logicMap.get(id.toLowerCase());
		if (supplier == null) {
			throw new IllegalArgumentException("No logic registered for: " + id);
		}
		return supplier.getAsBoolean();
	}

	/**
	 * Extracts all non-operator tokens from a logical expression.
	 *
	 * @param expr The full logical expression
	 * @return Set of logic identifiers used
	 */
	private Set<String> extractLogicIds(final String expr) {
		return Arrays.stream(expr.split("\\s+"))
				.filter(token -> !Set.of("and", "or", "xor").contains(token))
				.collect(Collectors.toSet());
	}
}
