/*
 * Adds per-element detail to a joined soft assessment result for the "preferredResource" category.
 * It finds the first such category that has a route result whose short status is not OK, then
 * resolves each violating element ID to its node detail and builds maps keyed by element ID.
 * anaylseNodeType turns code 31 violations into RESOURCE_NOT_ALLOWED statuses, or returns a single
 * error tag when the node, its route or its violation data is missing. anaylseMetaNodeType runs
 * only when cross-test injections are enabled; it searches for routes that could take the node and
 * tags each test result with that status. Both maps are then merged and added to the result.
 */
package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.cross.bindingexcluding;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.config.types.RouteElementDetail;
import com.valtavo.jopt.framework.firstentitycreation.reassign.ReassignOperator;
import com.valtavo.jopt.framework.outcomewrapper.IOptimizationResult;
import com.valtavo.jopt.member.bucket.route.LogicEntityRoute;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.AbstractJoinedSoftAssessmentResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.AbstractJoinedSoftAssessmentResult.AbstractNodeDetailStatus;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.AbstractJoinedSoftAssessmentResult.NodeDetailStatusTag;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.AbstractSoftAssessmentResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.InjectionTestResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.JoinedSoftAssessmentInput;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.JoinedSoftAssessmentResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.NodeDetailStatus;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.SoftAssessmentResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.cross.CrossSoftAssessmentSettings;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.cross.shared.SharedHelperMethods;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

public final class BindingExcludingCrossAssessmentHelper {

	private BindingExcludingCrossAssessmentHelper() {
		// helper class
	}

	/**
	 * Extends the joined soft assessment result by filling the elements of the
	 * Nodes with a detailed analysis why and what was violated
	 */
	public static final Function<JoinedSoftAssessmentInput, JoinedSoftAssessmentResult> CROSS_ASSESS_BINDING_EXCLUDING = (
			input) -> {
		CrossSoftAssessmentSettings settings = input.crossSoftAssessorProperties();
		JoinedSoftAssessmentResult jsonResult = input.result();
		IOptimizationResult joptResult = input.optiResult();
		// One ReassignOperator and one cost assessor, taken from getAssessor with an empty
		// Optional, are built per call and shared by every node analysed in it.
		ReassignOperator reassignOperator = new ReassignOperator();
		IEntityCostAssessor ca = SharedHelperMethods.getAssessor(Optional.empty());

		// Only the first category named "preferredResource" with at least one route result not
		// tagged OK is used. Once it is chosen, all of its route results are walked, OK ones
		// included.
		Optional<SoftAssessmentResult> bindingFailed = jsonResult.categorizedRouteResults().stream()
				.filter(cat -> cat.category().equals("preferredResource"))
				.filter(cat -> cat.routeResults().stream().anyMatch(r -> !r.shortStatus()
						.equals(AbstractSoftAssessmentResult.AbstractSingleRouteResult.RouteResultStatusTag.OK)))
				.findFirst();

		boolean proceed = bindingFailed.isPresent();

		if (!proceed) {
			// Nothing failed in this category, so the input result object itself is returned
			// without element details or injection tests.
			return jsonResult;
		}

		Map<String, List<NodeDetailStatus>> metaMap = new HashMap<>();
		if (proceed) {
			// Each violating element ID is looked up in the joined result, and IDs without a node
			// detail are dropped. When the same element ID occurs in several route results, the
			// merge function concatenates the lists. For example, element e1 listed in routes A
			// and B ends up with the statuses from both lookups in one list, A's first.
			metaMap = bindingFailed.get().routeResults().stream()
					.flatMap(routeResult -> routeResult.violatingElementIds().stream()
							.map(jsonResult::extractViolatingNodeDetailById).filter(Optional::isPresent)
							.map(Optional::get)
							.map(nodeDetail -> Map.entry(nodeDetail.elementId(),
									anaylseNodeType(nodeDetail, jsonResult, reassignOperator, ca, joptResult))))
					.collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue, (l1, l2) -> {
						List<NodeDetailStatus> merged = new ArrayList<>(l1);
						merged.addAll(l2);
						return merged;
					}));
		}

		// The shared merge helpers take a list of maps, so the single map for this category is
		// wrapped in a one-element list. The same is done for the test map below.
		List<Map<String, List<NodeDetailStatus>>> maps = new ArrayList<>();
		maps.add(metaMap);

		Map<String, List<InjectionTestResult>> injectionTestResultsMap = new HashMap<>();
		// Boolean.TRUE.equals treats a null doCrossTestInjections setting as off. In that case the
		// injection map stays empty, but it still passes through the merge.
		if (Boolean.TRUE.equals(settings.doCrossTestInjections()) && proceed) {
			// Keys are built the same way as for the status map, and test results for a repeated
			// element ID are concatenated in encounter order.
			injectionTestResultsMap = bindingFailed.get().routeResults().stream()
					.flatMap(routeResult -> routeResult.violatingElementIds().stream()
							.map(jsonResult::extractViolatingNodeDetailById).filter(Optional::isPresent)
							.map(Optional::get)
							.map(nodeDetail -> Map.entry(nodeDetail.elementId(), anaylseMetaNodeType(nodeDetail,
									jsonResult, reassignOperator, ca, joptResult, settings))))
					.collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue, (l1, l2) -> {
						List<InjectionTestResult> merged = new ArrayList<>(l1);
						merged.addAll(l2);
						return merged;
					}));
		}

		List<Map<String, List<InjectionTestResult>>> tstMaps = new ArrayList<>();
		tstMaps.add(injectionTestResultsMap);

		var mergedNds = SharedHelperMethods.mergeTagMaps(maps);
		var mergedTstNds = SharedHelperMethods.mergeInjectionTestResultsMaps(tstMaps);

		// Element results are added first, and the injection tests are then added on top of that
		// intermediate result, so the returned value carries both.
		var tmp = AbstractJoinedSoftAssessmentResult.withAddedElementResults(jsonResult, mergedNds);
		var fin = AbstractJoinedSoftAssessmentResult.withAddedInjectionTestResults(tmp, mergedTstNds);

		return fin;
	};

	/**
	 * Analyses the given node and derives the detail tag(node) information as well
	 * as additional violation data
	 * 
	 * @return The returned node type status
	 */
	public static List<NodeDetailStatus> anaylseNodeType(RouteElementDetail nodeDetail,
			JoinedSoftAssessmentResult jsonResult, ReassignOperator reassignOperator, IEntityCostAssessor ca,
			IOptimizationResult joptResult) {
		// The checks run in a fixed order, and the first one that fails returns a one-element list
		// holding only its error tag. The order is: node absent from the optimization result, then
		// no route containing it, then no violation data.
		var soulNode = AbstractJoinedSoftAssessmentResult.extractNode(nodeDetail.elementId(), joptResult);

		List<NodeDetailStatus> result = new ArrayList<>();

		if (soulNode.isEmpty()) {
			result.add(AbstractNodeDetailStatus.from(NodeDetailStatusTag.ERROR_MISSING_NODE));
			return result;
		}

		// Only whether a matching route exists is checked; the route itself is not used further.
		var matchRoute = joptResult.getResultEntity().getFirstMatchingRoute(soulNode.get());

		if (matchRoute.isEmpty()) {
			result.add(AbstractNodeDetailStatus.from(NodeDetailStatusTag.ERROR_MISSING_ROUTE));
			return result;
		}

		var violations = nodeDetail.nodeViolations();

		if (violations.isEmpty()) {
			result.add(AbstractNodeDetailStatus.from(NodeDetailStatusTag.ERROR_MISSING_VIOLATION_INFORMATION));
			return result;
		}

		// Keeps only violations with code 31 and maps each to a RESOURCE_NOT_ALLOWED status
		// carrying the violation's value and the literal "JSON_ARRAY". The list is empty when no
		// violation has that code, and, being built by Stream.toList, it is unmodifiable.
		result = violations.get().stream()
				.filter(violation -> violation.code() == 31)
				.map(violation -> AbstractNodeDetailStatus.from(NodeDetailStatusTag.RESOURCE_NOT_ALLOWED,
						violation.value(), "JSON_ARRAY"))
				.toList();

		return result;
	}

	/**
	 * Analyses the given node if the eventually found resources fullfill the given
	 * violation tag
	 * 
	 * @return The returned node type status derived from the meta result
	 */
	public static List<InjectionTestResult> anaylseMetaNodeType(RouteElementDetail nodeDetail,
			JoinedSoftAssessmentResult jsonResult, ReassignOperator reassignOperator, IEntityCostAssessor ca,
			IOptimizationResult joptResult, CrossSoftAssessmentSettings settings) {

		// A missing node or missing violation data yields an empty list here instead of an error
		// tag, and route membership is not checked.
		List<InjectionTestResult> result = new ArrayList<>();

		var soulNodeOpt = AbstractJoinedSoftAssessmentResult.extractNode(nodeDetail.elementId(), joptResult);

		if (soulNodeOpt.isEmpty()) {
			return result;
		}

		var soulNode = soulNodeOpt.get();

		var violationsOpt = nodeDetail.nodeViolations();

		if (violationsOpt.isEmpty()) {
			return result;
		}

		var violations = violationsOpt.get();

		var visitorId = nodeDetail.visitorId();
		var wrkhrsIndex = nodeDetail.choosenWorkingHoursIndex();

		// The candidate route list holds one identifier, computed from the node detail's visitor
		// ID and chosen working hours index.
		List<String> routeIds = List
				.of(LogicEntityRoute.calculateUniqueRouteResourceIdent(visitorId, wrkhrsIndex));

		// For every code 31 violation, matching routes are searched and assessed against the
		// settings, and each resulting test result gets the RESOURCE_NOT_ALLOWED status as its
		// reason. The per-violation lists are then flattened, so two such violations cause two
		// searches and two sets of results.
		result = violations.stream()
				.filter(violation -> violation
						.code() == 31)
				.map(violation -> {
					var matchRoutes = SharedHelperMethods.findMatchingRoutesWithoutNodeVio(soulNode, reassignOperator,
							ca, routeIds, joptResult);

					NodeDetailStatus status = AbstractNodeDetailStatus.from(NodeDetailStatusTag.RESOURCE_NOT_ALLOWED,
							violation.value(), "JSON_ARRAY");

					return SharedHelperMethods.assessMetaResultsNoTypeVio(matchRoutes, settings).stream()
							.map(tstReslt -> tstReslt.withReason(status)).toList();
				}).flatMap(l -> l.stream()).toList();

		return result;
	}
}
