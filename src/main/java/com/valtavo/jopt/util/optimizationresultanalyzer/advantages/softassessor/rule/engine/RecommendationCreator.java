package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.rule.engine;

import com.valtavo.jopt.config.types.RouteElementDetail;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.AbstractJoinedSoftAssessmentResult.JobRecommendationStatusTag;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.AbstractJoinedSoftAssessmentResult.NodeDetailStatusTag;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.AbstractJoinedSoftAssessmentResult.ResultDetailStatusTag;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.InjectionTestResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.InjectionTestTarget;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.JoinedSoftAssessmentResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.NodeDetailStatus;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.rule.CommonRecommendationRules;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.rule.JobRecommendationResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.rule.RecommendationResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

import tech.units.indriya.unit.Units;

/**
 * Provides recommendation creation methods based on soft constraint evaluations, leveraging a rule engine.
 */
public class RecommendationCreator {

	private RecommendationCreator() {

	}

	/**
	 * Creates job recommendations from the injection test results.
	 *
	 * @param jst The collection of soft assessment and injection test results.
	 * @return The job recommendation results by element id.
	 */
	public static Map<String, JobRecommendationResult> createInjectedRecommendations(final JoinedSoftAssessmentResult jst) {

		final Map<String, JobRecommendationResult> injectedRes = new HashMap<>();
		injectedRes.putAll(createInjectionBasedRecommendations(jst));
		return injectedRes;
	}

	/**
	 * Creates job recommendations from the element results of the original solution.
	 *
	 * @param jst The collection of soft assessment and injection test results.
	 * @return The job recommendation results by element id.
	 */
	public static Map<String, JobRecommendationResult> createBaseRecommendations(final JoinedSoftAssessmentResult jst) {

		final Map<String, JobRecommendationResult> result = new HashMap<>();
		result.putAll(createOrgResultBasedRecommendations(jst));
		return result;
	}

	/**
	 * Creates recommendations based on node detail assessments.
	 * Elements without a violating node detail are left out.
	 *
	 * @param jst The detailed assessment result.
	 * @return The job recommendation results by element id.
	 */
	private static Map<String, JobRecommendationResult> createOrgResultBasedRecommendations(final JoinedSoftAssessmentResult jst) {

		// The violating node detail is looked up twice, once to filter and once to build the
		// value. Elements without one never reach the mapper.
		final Map<String, JobRecommendationResult> result = jst.elementResults().entrySet().stream()
				.filter(entry -> jst.extractViolatingNodeDetailById(entry.getKey()).isPresent())
				.collect(Collectors.toMap(Map.Entry::getKey, entry -> {
					final String identifier = entry.getKey();
					final List<NodeDetailStatus> reasons = entry.getValue();
					final Optional<RouteElementDetail> nodeDetail = jst.extractViolatingNodeDetailById(identifier);

					// This branch is always taken after the filter above. The null return is still
					// removed below, because Collectors.toMap rejects null values with a
					// NullPointerException before any removal could happen.
					if (nodeDetail.isPresent()) {
						final List<RecommendationResult> results = analyzeNodeDetailStatus(identifier, reasons, nodeDetail.get());
						// true marks a base result, so the default meta rules are built for the
						// original solution rather than for injection tests.
						return createJobRecommendationResult(identifier, results, true).withReasons(reasons);
					}
					return null;
				}));

		// Drops any null entries; the filter above already keeps the mapper from returning null.
		result.values().removeIf(Objects::isNull);

		return result;
	}

	/**
	 * Maps each injection test result into a recommendation result using the rule engine.
	 * Includes detailed context if test targets are specified.
	 *
	 * @param jst The extended test result with injection data.
	 * @return The job recommendation results by element id.
	 */
	private static Map<String, JobRecommendationResult> createInjectionBasedRecommendations(final JoinedSoftAssessmentResult jst) {

		final Map<String, JobRecommendationResult> result = jst.injectionTestResults().entrySet().stream()
				.collect(Collectors.toMap(Map.Entry::getKey, entry -> {
					final String identifier = entry.getKey();
					final List<InjectionTestResult> reasons = entry.getValue();
					// Reasons are de-duplicated by flag name before they are attached to the job
					// result.
					final List<NodeDetailStatus> collectedReasons = createUniqueReasons(reasons);
					// false marks the result as injection-based. Each injection test result
					// becomes one RecommendationResult, so the job rules see one entry per test.
					return createJobRecommendationResult(identifier, analyzeInjectionTestResults(identifier, reasons), false).withReasons(collectedReasons);
				}));

		return result;
	}

	private static List<NodeDetailStatus> createUniqueReasons(final List<InjectionTestResult> reasons) {

		// Keeps the first reason seen for each flag name and ignores later ones with the same
		// flag. The output order follows HashMap iteration, not the input order.
		final Map<String, NodeDetailStatus> reasonsMap = reasons.stream()
				.map(InjectionTestResult::reason)
				.filter(Optional::isPresent)
				.map(Optional::get)
				.collect(Collectors.toMap(
						value -> value.flag().name(),
						Function.identity(),
						(existing, replacement) -> existing
				));

		// Return combined list of unique reasons
		return new ArrayList<>(reasonsMap.values());
	}

	/**
	 * Executes a set of job recommendation rules on the given results and formats the outcome.
	 *
	 * @param id           The element id.
	 * @param rs           The list of recommendation results.
	 * @param isBaseResult Whether the results come from the original solution rather than injection tests.
	 * @return A unified {@link JobRecommendationResult}.
	 */
	private static JobRecommendationResult createJobRecommendationResult(final String id, final List<RecommendationResult> rs, final boolean isBaseResult) {

		// A fresh engine is built for every element, so logic and rules never leak between
		// elements.
		final JobRecommendationRuleEngine engine = new JobRecommendationRuleEngine();

		// Holds only if every per-test result triggered the NO_TYPE rule. It is also true for an
		// empty result list.
		engine.registerLogic(JobRecommendationStatusTag.ALL_NO_TYPE.name(), (l -> l.stream().allMatch(r -> r.triggeredRules().stream().anyMatch(t -> t.id().equals(ResultDetailStatusTag.NO_TYPE.name())))));
		engine.registerLogic(JobRecommendationStatusTag.ALL_RESOURCE_NOT_ALLOWED.name(), (l -> l.stream().allMatch(r -> r.triggeredRules().stream().anyMatch(t -> t.id().equals(ResultDetailStatusTag.RESOURCE_NOT_ALLOWED.name())))));
		// The logic id and the searched rule id are both multi-word strings. This engine looks ids
		// up as whole strings, so rules must reference this exact text, and a triggered rule id
		// must equal the full joined text.
		engine.registerAllMatchLogic(JobRecommendationStatusTag.ALL_OVERDISTANCE.name() + " and " + JobRecommendationStatusTag.ALL_OVERTIME.name(), ResultDetailStatusTag.OVERTIME.name() + " and " + ResultDetailStatusTag.OVERDISTANCE.name());

		CommonRecommendationRules.addDefaultMetaEngineRules(engine,id,isBaseResult);

		return engine.evaluate(rs);
	}

	/**
	 * Analyzes injection test observations into recommendation results.
	 *
	 * @param mr The test observations.
	 * @return A list of evaluated recommendation results.
	 */
	private static List<RecommendationResult> analyzeInjectionTestResults(final String id, final List<InjectionTestResult> mr) {
		return mr.stream().map(r -> analyzeSingleInjectionTestResults(id, r)).toList();
	}

	private static List<RecommendationResult> analyzeNodeDetailStatus(final String id, final List<NodeDetailStatus> nrs, final RouteElementDetail rd) {
		// The base path always produces exactly one result per element, unlike the injection path,
		// which produces one per test.
		return List.of(analyzeSingleNodeDetailStatus(id, nrs, rd));
	}

	/**
	 * Applies evaluation logic to the node detail statuses of a single element.
	 * Flags such as time, distance, lateness or qualification issues are inferred and passed as rule conditions.
	 *
	 * @param id  The element id.
	 * @param nrs The node detail statuses of this element.
	 * @param rd  Optional detailed route element data.
	 * @return A recommendation result for this element.
	 */
	private static RecommendationResult analyzeSingleNodeDetailStatus(final String id, final List<NodeDetailStatus> nrs, final RouteElementDetail rd) {

		final boolean noType = NodeDetailStatus.has(nrs, NodeDetailStatusTag.MISSING_QUALIFICATIONS);
		final boolean causingOvertime = NodeDetailStatus.has(nrs, NodeDetailStatusTag.OVERTIME_CAUSING);
		final boolean causingOverdistance = NodeDetailStatus.has(nrs, NodeDetailStatusTag.OVERDISTANCE_CAUSING);
		final boolean normalLate = NodeDetailStatus.has(nrs, NodeDetailStatusTag.NORMAL_LATE);
		// The early flag is read from the EARLY_LATE tag and is merged with lateness in the
		// LATENESS logic below.
		final boolean normalEarly = NodeDetailStatus.has(nrs, NodeDetailStatusTag.EARLY_LATE);
		final boolean resourceNotAllowed = NodeDetailStatus.has(nrs, NodeDetailStatusTag.RESOURCE_NOT_ALLOWED);

		boolean highTransitionTime = false;
		boolean highTransitionDistance = false;
		// noOverlap is never set on this path, so the NO_OVERLAP logic is always false for base
		// results.
		boolean noOverlap = false;

		String rdData = "";
		if (rd != null) {
			rdData = " Target: " + rd.visitorId() + " at index " + rd.choosenWorkingHoursIndex();
			// The thresholds are more than 120 minutes of transition time and more than 200000
			// metres, which is 200 km. A route element of exactly 120 minutes does not count as
			// high.
			highTransitionTime = rd.transitionTime().toMinutes() > 120;
			// The distance is converted to metres first, so a quantity in any length unit is
			// compared on the same scale.
			highTransitionDistance = rd.transitionDistance().to(Units.METRE).getValue().doubleValue() > 200000;
		}

		final RecommendationRuleEngine engine = new RecommendationRuleEngine();
		engine.registerLogic(ResultDetailStatusTag.OVERTIME.name(), () -> causingOvertime);
		engine.registerLogic(ResultDetailStatusTag.OVERDISTANCE.name(), () -> causingOverdistance);
		engine.registerLogic(ResultDetailStatusTag.LATENESS.name(), () -> normalLate || normalEarly);
		engine.registerLogic(ResultDetailStatusTag.NO_TYPE.name(), () -> noType);
		engine.registerLogic(ResultDetailStatusTag.NO_OVERLAP.name(), () -> noOverlap);
		engine.registerLogic(ResultDetailStatusTag.RESOURCE_NOT_ALLOWED.name(), () -> resourceNotAllowed);
		// Local copies are made effectively final so the lambdas can capture them.
		final boolean highTime = highTransitionTime;
		engine.registerLogic(ResultDetailStatusTag.HIGH_TRANSITION_TIME.name(), () -> highTime);
		final boolean highDistance = highTransitionDistance;
		engine.registerLogic(ResultDetailStatusTag.HIGH_TRANSITION_DISTANCE.name(), () -> highDistance);
		// The rdData suffix is empty when there is no route element detail. true marks this as a
		// base evaluation.
		CommonRecommendationRules.addDefaultEngineRules(engine, id, rdData, true);
		return engine.evaluate();

	}

	/**
	 * Applies evaluation logic to a single injection test result.
	 * Flags such as time, distance, overlap or qualification issues are inferred and passed as rule conditions.
	 *
	 * @param id The element id.
	 * @param mr The injection test result for this element.
	 * @return A recommendation result for this element.
	 */
	private static RecommendationResult analyzeSingleInjectionTestResults(final String id, final InjectionTestResult mr) {

		final boolean noType = mr.has(ResultDetailStatusTag.NO_TYPE);
		final boolean noOverlap = mr.has(ResultDetailStatusTag.NO_OVERLAP);
		final boolean overtime = mr.has(ResultDetailStatusTag.OVERTIME);
		final boolean overdistance = mr.has(ResultDetailStatusTag.OVERDISTANCE);
		final boolean lateness = mr.has(ResultDetailStatusTag.LATENESS);
		final boolean resourceNotAllowed = mr.has(ResultDetailStatusTag.RESOURCE_NOT_ALLOWED);
		boolean highTransitionTime = false;
		boolean highTransitionDistance = false;
		String root = "";

		if (mr.target().isPresent()) {
			final InjectionTestTarget rd = mr.target().get();
			// The target suffix names the resource and the working-hours index. It stays empty
			// when the test has no target, and then both high-transition flags stay false.
			root = " Target: " + rd.resourceId() + " at index " + rd.choosenWorkingHoursIndex();
			highTransitionTime = rd.transitionTime().toMinutes() > 120;
			highTransitionDistance = rd.transitionDistance().to(Units.METRE).getValue().doubleValue() > 200000;
		}

		final RecommendationRuleEngine engine = new RecommendationRuleEngine();
		engine.registerLogic(ResultDetailStatusTag.OVERTIME.name(), () -> overtime);
		engine.registerLogic(ResultDetailStatusTag.OVERDISTANCE.name(), () -> overdistance);
		engine.registerLogic(ResultDetailStatusTag.LATENESS.name(), () -> lateness);
		engine.registerLogic(ResultDetailStatusTag.NO_TYPE.name(), () -> noType);
		engine.registerLogic(ResultDetailStatusTag.NO_OVERLAP.name(), () -> noOverlap);
		engine.registerLogic(ResultDetailStatusTag.RESOURCE_NOT_ALLOWED.name(), () -> resourceNotAllowed);
		final boolean highTime = highTransitionTime;
		engine.registerLogic(ResultDetailStatusTag.HIGH_TRANSITION_TIME.name(), () -> highTime);
		final boolean highDistance = highTransitionDistance;
		engine.registerLogic(ResultDetailStatusTag.HIGH_TRANSITION_DISTANCE.name(), () -> highDistance);
		// false marks this as an injection-test evaluation for the default rules.
		CommonRecommendationRules.addDefaultEngineRules(engine, id, root, false);
		return engine.evaluate();


	}

}
