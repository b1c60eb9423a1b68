/*
 * Cross-checks the soft-constraint results for lateness, maximum route time and maximum route
 * distance against the optimization result and tags the nodes responsible for each violation. The
 * entry point is CROSS_ASSESS_TIME_AND_DISTANCE. It takes the first "late", "maxRouteTime" and
 * "maxRouteDistance" categories that have a non-OK route and builds a per-node status map for each
 * through the anaylse methods. Overtime and overdistance tags are written back into the violating
 * node details through addRouteLevelVioToNodes and mergeRouteDetails. When cross-test injections
 * are enabled, tagged nodes are re-inserted elsewhere through analyseRouteLevelWrapper, and all
 * status maps and injection results are attached to the returned result.
 */
package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.cross.timeanddistance;

import static com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.AbstractJoinedSoftAssessmentResult.extractNode;
import static com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.AbstractJoinedSoftAssessmentResult.extractResource;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.config.types.RouteElementDetail;
import com.valtavo.jopt.config.types.Violation;
import com.valtavo.jopt.framework.firstentitycreation.reassign.ReassignOperator;
import com.valtavo.jopt.framework.firstentitycreation.reassign.IReassignPoint;
import com.valtavo.jopt.framework.outcomewrapper.IOptimizationResult;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.LogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.unit.hours.IOpeningHours;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.AbstractJoinedSoftAssessmentResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.AbstractJoinedSoftAssessmentResult.AbstractNodeDetailStatus;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.AbstractJoinedSoftAssessmentResult.NodeDetailStatusTag;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.AbstractSoftAssessmentResult.AbstractSingleRouteResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.AbstractSoftAssessmentResult.AbstractSingleRouteResult.RouteResultStatusTag;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.InjectionTestResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.JoinedSoftAssessmentInput;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.JoinedSoftAssessmentResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.NodeDetailStatus;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.SingleRouteResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.SoftAssessmentResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.cross.CrossSoftAssessmentSettings;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.cross.shared.SharedHelperMethods;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

public final class TimeAndDistanceCrossAssessmentHelper {

	/**
	 * The private constructor blocks instantiation, since every member is static.
	 */
	private TimeAndDistanceCrossAssessmentHelper() {

	}

	/**
	 * Add a route level violation to the node level violations of all affected
	 * nodes.
	 */
	public static JoinedSoftAssessmentResult addRouteLevelVioToNodes(final Map<String, List<NodeDetailStatus>> mergedMap,
			final JoinedSoftAssessmentResult jsonResult,
			final IOptimizationResult optiResult,
			final NodeDetailStatusTag searchTag) {
		final JoinedSoftAssessmentResult resultlocal = jsonResult;
		// For each node id in mergedMap, looks up its route element detail in the optimization
		// result and rebuilds it with at most one violation: a status carrying searchTag, turned
		// back into a plain Violation.
		final List<RouteElementDetail> routeDetailListToAdd = mergedMap.entrySet().stream().map(entry -> {
			// Expects getNodeDetails to return at least one item for the id; only the first item
			// is used.
			final ILogicRouteElementDetailItem matchingDetail = optiResult.getNodeDetails(List.of(entry.getKey()))
					.get(0);
			// findAny means that if several statuses share the tag, only one becomes a violation;
			// with none, the violation list stays empty.
			final Optional<NodeDetailStatus> matchingTag = entry.getValue().stream()
					.filter(status -> status.flag() == searchTag).findAny();
			/*
			 * Convert to a normal violation again.
			 */
			final List<Violation> violations = new ArrayList<>();
			if (matchingTag.isPresent()) {
				violations.add(matchingTag.get().toViolation(Optional.empty(), Optional.empty()));
			}
			// convertDetails yields an Optional; empty ones are dropped by the filter below, so
			// nodes that fail conversion add nothing.
			return SoftAssessmentResult.convertDetails(matchingDetail, optiResult, violations, true);
		}).filter(Optional::isPresent).map(Optional::get).toList();

		/*
		 * Add new details if present.
		 */
		if (!routeDetailListToAdd.isEmpty()) {
			// Existing violations are kept, and only violations with codes the node does not
			// already carry are added.
			return resultlocal.withViolatingNodeDetails(
					mergeRouteDetails(resultlocal.violatingNodeDetails(), routeDetailListToAdd));
		}

		// If no node produced a detail, the input result is returned as it came in.
		return resultlocal;

	}

	/**
	 * Merge two lists of RouteElementDetail, adding violations from
	 * newRouteDetails to existing ones.
	 *
	 * @param existingRouteDetails existing list of RouteElementDetail.
	 * @param newRouteDetails      list of RouteElementDetail to be added.
	 * @return merged list of RouteElementDetail.
	 */
	public static List<RouteElementDetail> mergeRouteDetails(final List<RouteElementDetail> existingRouteDetails,
			final List<RouteElementDetail> newRouteDetails) {
		/*
		 * Create a copy of existing route details to keep original.
		 */
		final List<RouteElementDetail> result = new ArrayList<>(existingRouteDetails);

		/*
		 * Create a map for quick access to existing node details.
		 */
		final Map<String, RouteElementDetail> existingDetailsMap = existingRouteDetails.stream()
				.collect(Collectors.toMap(RouteElementDetail::elementId, Function.identity()));

		// existingDetailsMap is built with Collectors.toMap, so existingRouteDetails must hold
		// each elementId at most once or the collector throws IllegalStateException. The map is
		// kept in step with result, so a later new detail for the same id merges into the already
		// updated entry.
		for (final RouteElementDetail newDetail : newRouteDetails) {
			final String nodeId = newDetail.elementId();

			if (existingDetailsMap.containsKey(nodeId)) {
				/*
				 * Node exists, merge violations.
				 */
				final RouteElementDetail existingDetail = existingDetailsMap.get(nodeId);

				final Optional<List<Violation>> existingViolationsOpt = existingDetail.nodeViolations();
				final Optional<List<Violation>> newViolationsOpt = newDetail.nodeViolations();

				// A new detail whose violation list is absent or empty leaves an existing node
				// untouched.
				if (newViolationsOpt.isPresent() && !newViolationsOpt.get().isEmpty()) {
					final List<Violation> existingViolations = existingViolationsOpt.orElseGet(ArrayList::new);
					// Deduplication is by code only. For example, existing codes {10} and new
					// codes [10, 20] add just the violation with code 20.
					final Set<Integer> existingViolationCodes = existingViolations.stream().map(Violation::code)
							.collect(Collectors.toSet());

					/*
					 * Filter new violations to add only those with unique codes.
					 */
					final List<Violation> uniqueViolationsToAdd = newViolationsOpt.get().stream()
							.filter(violation -> !existingViolationCodes.contains(violation.code()))
							.collect(Collectors.toList());

					if (!uniqueViolationsToAdd.isEmpty()) {
						final List<Violation> updatedViolations = new ArrayList<>(existingViolations);
						updatedViolations.addAll(uniqueViolationsToAdd);

						/*
						 * Create new RouteElementDetail with updated violations.
						 */
						final RouteElementDetail updatedDetail = existingDetail
								.withNodeViolations(Optional.of(updatedViolations));

						/*
						 * Replace in result list and map.
						 */
						result.remove(existingDetail);
						// The updated detail is appended after the old one is removed, so a merged
						// node moves to the end of the list.
						result.add(updatedDetail);
						existingDetailsMap.put(nodeId, updatedDetail);
					}
				}
			} else {
				/*
				 * Node does not exist, add it to the result.
				 */
				result.add(newDetail);
				// Registering the new id means a second new detail with the same id is merged
				// instead of being added twice.
				existingDetailsMap.put(nodeId, newDetail);
			}
		}
		// The input lists are not modified; result started as a copy of existingRouteDetails.
		return result;
	}

	/**
	 * Perform time analysis (early late, normal late).
	 *
	 * @param nodeDetail
	 * @param joptResult
	 */
	public static List<NodeDetailStatus> anaylseNodeLateness(final RouteElementDetail nodeDetail,
			final IOptimizationResult joptResult) {

		// Always returns a one-element list: an error tag when the node or its route is missing,
		// otherwise EARLY_LATE or NORMAL_LATE.
		final Optional<INode> node = extractNode(nodeDetail.elementId(), joptResult);

		final List<NodeDetailStatus> result = new ArrayList<>();

		if (node.isEmpty()) {
			result.add(AbstractNodeDetailStatus.from(NodeDetailStatusTag.ERROR_MISSING_NODE));
			return result;
		}

		final Optional<ILogicEntityRoute> route = joptResult.getResultEntity()
				.getFirstMatchingRoute(node.orElseThrow());

		if (route.isEmpty()) {
			result.add(AbstractNodeDetailStatus.from(NodeDetailStatusTag.ERROR_MISSING_ROUTE));
			return result;
		}

		// chosenOpeningHoursIndex picks the opening hours window the node was planned into; the
		// cast requires that duty-hours entry to be an IOpeningHours.
		final IOpeningHours openingHours = (IOpeningHours) node.orElseThrow().getDutyHours()
				.get(nodeDetail.chosenOpeningHoursIndex());

		/*
		 * Early late means the route start plus the transition time already passes
		 * the opening hours end minus the visit duration.
		 */
		final boolean isLate = route.orElseThrow().getEffectiveRouteStartTime() + nodeDetail.transitionTime().toMillis()
				- (openingHours.getTimeWindow().getHoursEndInMillis() - nodeDetail.durationTime().toMillis()) > 0;

		// Worked example: route start 8:00, transition 90 min, window end 10:00, visit 45 min.
		// Arrival 9:30 exceeds the latest useful arrival of 9:15, so the result is EARLY_LATE. A
		// difference of exactly zero is not late and gives NORMAL_LATE.
		if (isLate) {
			result.add(AbstractNodeDetailStatus.from(NodeDetailStatusTag.EARLY_LATE));
		} else {
			result.add(AbstractNodeDetailStatus.from(NodeDetailStatusTag.NORMAL_LATE));
		}

		return result;
	}

	/**
	 * Perform route level time analysis. The order should always be proceeded from
	 * bottom up (high to low).
	 *
	 * @param routeDetail
	 * @param joptResult
	 * @return
	 */
	public static Map<String, List<NodeDetailStatus>> anaylseRouteOvertime(final SingleRouteResult routeDetail,
			final IOptimizationResult joptResult) {

		// Both error maps are keyed by visitorId rather than by an element id, so callers merging
		// these maps mix resource ids with node ids.
		final Optional<IResource> resourceOpt = extractResource(routeDetail.visitorId(), joptResult);

		if (resourceOpt.isEmpty()) {
			final Map<String, List<NodeDetailStatus>> result = new HashMap<>();
			final List<NodeDetailStatus> innerResult = new ArrayList<>();
			innerResult.add(AbstractNodeDetailStatus.from(NodeDetailStatusTag.ERROR_MISSING_RESOURCE));
			result.put(routeDetail.visitorId(), innerResult);
			return result;
		}

		final IResource resource = resourceOpt.orElseThrow();

		final Optional<ILogicEntityRoute> routeOpt = joptResult.getResultEntity()
				.getRouteByResourceAndWorkingHoursIndex(resource, routeDetail.visitorDutyHoursIndex());

		if (routeOpt.isEmpty()) {
			final Map<String, List<NodeDetailStatus>> result = new HashMap<>();
			final List<NodeDetailStatus> innerResult = new ArrayList<>();
			innerResult.add(AbstractNodeDetailStatus.from(NodeDetailStatusTag.ERROR_MISSING_ROUTE));
			result.put(routeDetail.visitorId(), innerResult);
			return result;
		}
		final ILogicEntityRoute route = routeOpt.orElseThrow();

		// kpiValue is read as hours and converted to milliseconds, then subtracted from the route
		// stop time to give the time the route should have ended. For example, stop 18:00 and kpi
		// 1.5 give a threshold of 16:30.
		final long overtimeResultInMillis = (long) (route.getEffectiveRouteStopTime()
				- (routeDetail.kpiValue() * 3600.0 * 1000.0));
		// The termination transit time is added to each departure because leaving a node late also
		// delays the trip back. A node departing at 16:00 with 40 min termination transit reaches
		// 16:40 > 16:30 and is tagged OVERTIME_CAUSING.
		final long terminationTransitTime = route.getJoinedDetailController().getTerminationTransitTime();

		/*
		 * Start from the end.
		 */
		final List<ILogicRouteElementDetailItem> items = new ArrayList<>(
				route.getRouteElementsDetailController().getAsSortedListByArrival());
		// The filter keeps every item past the threshold, so the reversal does not change which
		// ids are selected.
		Collections.reverse(items);

		// Collectors.toMap throws if the same element id occurs twice in the route details.
		return items.stream()
				.filter(item -> item.getDepartureTime() + terminationTransitTime > overtimeResultInMillis)
				.collect(Collectors.toMap(item -> item.getElement().getId(), item -> {
					final List<NodeDetailStatus> localResult = new ArrayList<>();
					localResult.add(AbstractNodeDetailStatus.from(NodeDetailStatusTag.OVERTIME_CAUSING));
					return localResult;
				}));
	}

	/**
	 *
	 * Perform route level distance analysis. The order should always be proceeded
	 * from bottom up (high to low).
	 *
	 * @param routeDetail
	 * @param joptResult
	 * @return
	 */
	public static Map<String, List<NodeDetailStatus>> anaylseRouteOverdistance(final SingleRouteResult routeDetail,
			final IOptimizationResult joptResult) {
		final Optional<IResource> resourceOpt = extractResource(routeDetail.visitorId(), joptResult);

		if (resourceOpt.isEmpty()) {
			final Map<String, List<NodeDetailStatus>> result = new HashMap<>();
			final List<NodeDetailStatus> innerResult = new ArrayList<>();
			innerResult.add(AbstractNodeDetailStatus.from(NodeDetailStatusTag.ERROR_MISSING_RESOURCE));
			result.put(routeDetail.visitorId(), innerResult);
			return result;
		}

		final IResource resource = resourceOpt.orElseThrow();

		final Optional<ILogicEntityRoute> routeOpt = joptResult.getResultEntity()
				.getRouteByResourceAndWorkingHoursIndex(resource, routeDetail.visitorDutyHoursIndex());

		if (routeOpt.isEmpty()) {
			final Map<String, List<NodeDetailStatus>> result = new HashMap<>();
			final List<NodeDetailStatus> innerResult = new ArrayList<>();
			innerResult.add(AbstractNodeDetailStatus.from(NodeDetailStatusTag.ERROR_MISSING_ROUTE));
			result.put(routeDetail.visitorId(), innerResult);
			return result;
		}

		final ILogicEntityRoute route = routeOpt.orElseThrow();

		// getCurDistance is divided by 1000 to get kilometres, matching the unit of kpiValue.
		final double overdistanceResultInKm = route.getJoinedDetailController().getCurDistance() / 1000.0;

		/*
		 * Get the threshold value, by reducing the kpi value from the current distance.
		 */
		final double targetDistance = overdistanceResultInKm - routeDetail.kpiValue();

		// The distance to the termination point is removed up front because it is not assigned to
		// any node.
		final double terminationTransitDistance = route.getJoinedDetailController().getTerminationTransitDistance()
				/ 1000.0;

		/*
		 * Reverse to proceed from the terminations node.
		 */
		final List<ILogicRouteElementDetailItem> items = new ArrayList<>(
				route.getRouteElementsDetailController().getAsSortedListByArrival());
		Collections.reverse(items);

		// Worked example: total 120 km, kpi 20 gives a target of 100; termination transit of 5
		// leaves 115. Walking back with transitions of 8 and 10 km gives 107 and then 97, which is
		// at or below 100, so two nodes are tagged.
		double currentDistance = overdistanceResultInKm - terminationTransitDistance;
		final List<ILogicRouteElementDetailItem> selectedItems = new ArrayList<>();

		for (int i = 0; i < items.size(); i++) {
			final ILogicRouteElementDetailItem item = items.get(i);
			// The item is added before the threshold check, so on a route with elements at least
			// the last-visited node is always tagged.
			selectedItems.add(item);
			/*
			 * Remove transtion distance of the last added from the current distance.
			 */
			currentDistance -= item.getTransitionDistance() / 1000.0;
			if (currentDistance <= targetDistance) {
				break;
			}
		}

		// An empty route yields an empty map; duplicate element ids would make toMap throw.
		return selectedItems.stream().collect(Collectors.toMap(item -> item.getElement().getId(), item -> {
			final List<NodeDetailStatus> localResult = new ArrayList<>();
			localResult.add(AbstractNodeDetailStatus.from(NodeDetailStatusTag.OVERDISTANCE_CAUSING));
			return localResult;
		}));

	}

	/**
	 * Inject the node to remove and check the result.
	 *
	 * @param nodeSoftViolation
	 * @param jsonResult
	 * @param assigner
	 * @param ca
	 * @param joptResult
	 * @param searchTag
	 * @param settings
	 * @return
	 */
	public static List<InjectionTestResult> anaylseMetaRouteLevel(final RouteElementDetail nodeSoftViolation,
			final JoinedSoftAssessmentResult jsonResult, final ReassignOperator assigner, final IEntityCostAssessor ca,
			final IOptimizationResult joptResult, final NodeDetailStatusTag searchTag,
			final CrossSoftAssessmentSettings settings) {

		final List<InjectionTestResult> result = new ArrayList<>();
		// Returns an empty list when the node cannot be found in the optimization result or the
		// detail carries no violations.
		final Optional<INode> testRecallNode = extractNode(nodeSoftViolation.elementId(), joptResult);

		if (testRecallNode.isEmpty()) {
			return result;
		}

		final INode nodeToInject = testRecallNode.orElseThrow();
		final Optional<List<Violation>> nodeViolationsOptional = nodeSoftViolation.nodeViolations();

		if (nodeViolationsOptional.isEmpty()) {
			return result;
		}

		final List<Violation> violations = nodeViolationsOptional.orElseThrow();
		final int routeWorkingHoursIndex = nodeSoftViolation.choosenWorkingHoursIndex();

		// The ident of the node's current route, built from visitor id and working hours index, is
		// handed to the route search together with the node.
		final List<String> routeIdentIfRouteNeedsToBeExcluded = List
				.of(LogicEntityRoute.calculateUniqueRouteResourceIdent(nodeSoftViolation.visitorId(),
						routeWorkingHoursIndex));

		// Only violations whose code matches searchTag are used, and each one triggers its own
		// search, so two matching violations yield two sets of results.
		return violations.stream()
				.filter(vio -> vio.code() == AbstractNodeDetailStatus.getCode(searchTag)).map(vio -> {

					/*
					 * Inject the removed node for each violation, maybe it has two lateness
					 * violations
					 */
					final List<IReassignPoint> matchingResults = SharedHelperMethods.findMatchingRoutesWithoutNodeVio(
							nodeToInject, assigner, ca, routeIdentIfRouteNeedsToBeExcluded, joptResult);

					// Every injection result gets this status as its reason, which records which
					// route-level problem it tests.
					final NodeDetailStatus status = AbstractNodeDetailStatus.from(searchTag);

					final List<InjectionTestResult> localResult = SharedHelperMethods
							.assessMetaResultsNoTypeVio(matchingResults, settings).stream()
							.map(itResult -> itResult.withReason(status)).toList();

					return localResult;

				}).flatMap(List::stream).toList();
	}

	/**
	 * Run the route level meta analysis for nodes causing overtime.
	 *
	 * @param nodeSoftViolation
	 * @param jsonResult
	 * @param assigner
	 * @param ca
	 * @param joptResult
	 * @param settings
	 * @return
	 */
	public static List<InjectionTestResult> anaylseMetaMaxTime(final RouteElementDetail nodeSoftViolation,
			final JoinedSoftAssessmentResult jsonResult, final ReassignOperator assigner, final IEntityCostAssessor ca,
			final IOptimizationResult joptResult, final CrossSoftAssessmentSettings settings) {
		// Fixes the search tag to OVERTIME_CAUSING and otherwise delegates unchanged.
		return anaylseMetaRouteLevel(nodeSoftViolation, jsonResult, assigner, ca, joptResult,
				NodeDetailStatusTag.OVERTIME_CAUSING, settings);
	}

	/**
	 * Run the route level meta analysis for all elements of the given result that
	 * carry the search tag, keyed by element id.
	 *
	 * @param softAssessResult
	 * @param mergedMap
	 * @param jsonResult
	 * @param assigner
	 * @param ca
	 * @param joptResult
	 * @param searchTag
	 * @param settings
	 * @return
	 */
	public static Map<String, List<InjectionTestResult>> analyseRouteLevelWrapper(
			final SoftAssessmentResult softAssessResult, final Map<String, List<NodeDetailStatus>> mergedMap,
			final JoinedSoftAssessmentResult jsonResult, final ReassignOperator assigner,
			final IEntityCostAssessor ca, final IOptimizationResult joptResult, final NodeDetailStatusTag searchTag,
			final CrossSoftAssessmentSettings settings) {

		// For each route result, keeps element ids whose statuses in mergedMap carry searchTag and
		// looks up their violating detail in jsonResult. That result must already contain the
		// added route-level violations, otherwise anaylseMetaRouteLevel finds no matching code.
		final Map<String, List<InjectionTestResult>> result = softAssessResult.routeResults().stream()
				.flatMap(r -> r.elementIds().stream()
						/*
						 * Collect all ones which are having a status with the given searchTag.
						 */
						.filter(elementId -> {
							// Elements without any status in mergedMap are skipped rather than
							// looked up.
							if (!mergedMap.containsKey(elementId)) {
								return false;
							}
							return mergedMap.get(elementId).stream().anyMatch(vio -> vio.flag() == searchTag);
						})
						/*
						 * Then it should be easy to get all elements with the searched tag.
						 */
						.map(jsonResult::extractViolatingNodeDetailById).filter(Optional::isPresent)
						.map(Optional::get).map(detail -> {
							return Map.entry(detail.elementId(), anaylseMetaRouteLevel(detail, jsonResult, assigner, ca,
									joptResult, searchTag, settings));
						}))
				.collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue, (list1, list2) -> {
					// An element id appearing in more than one route result gets its injection
					// lists concatenated.
					final List<InjectionTestResult> combinedList = new ArrayList<>(list1);
					combinedList.addAll(list2);
					return combinedList;
				}));

		return result;

	}

	/**
	 * Analyse each node with an overtime flag, if this node would be removed, would
	 * this improve the result. And what would be the change to the overall
	 * objective.
	 */
	public static final Function<JoinedSoftAssessmentInput, JoinedSoftAssessmentResult> CROSS_ASSESS_TIME_AND_DISTANCE = input -> {

		// These settings are only read for the cross-test injection switch and passed through to
		// the injection assessment.
		final CrossSoftAssessmentSettings settings = input.crossSoftAssessorProperties();

		JoinedSoftAssessmentResult jsonResult = input.result();
		final IOptimizationResult joptResult = input.optiResult();

		// A category counts as active only if it exists and at least one of its routes has a
		// status other than OK; the first such match is used.
		final Optional<SoftAssessmentResult> lateResult = jsonResult.categorizedRouteResults().stream()
				.filter(result -> result.category().equals("late"))
				.filter(result -> {
					return result.routeResults().stream()
							.anyMatch(item -> !item.shortStatus()
									.equals(AbstractSingleRouteResult.RouteResultStatusTag.OK));
				}).findFirst();

		final Optional<SoftAssessmentResult> maxTimeResult = jsonResult.categorizedRouteResults().stream()
				.filter(result -> result.category().equals("maxRouteTime"))
				.filter(result -> {
					return result.routeResults().stream()
							.anyMatch(item -> !item.shortStatus()
									.equals(AbstractSingleRouteResult.RouteResultStatusTag.OK));
				}).findFirst();

		final Optional<SoftAssessmentResult> maxDistanceResult = jsonResult.categorizedRouteResults().stream()
				.filter(result -> result.category().equals("maxRouteDistance"))
				.filter(result -> {
					return result.routeResults().stream()
							.anyMatch(item -> !item.shortStatus()
									.equals(AbstractSingleRouteResult.RouteResultStatusTag.OK));
				}).findFirst();

		final boolean isLateActive = lateResult.isPresent();
		final boolean isMaxTimeActive = maxTimeResult.isPresent();
		final boolean isMaxDistanceActive = maxDistanceResult.isPresent();

		// With no active category, the input result is returned without any added statuses or
		// injection results.
		if (!isLateActive && !isMaxTimeActive && !isMaxDistanceActive) {
			return jsonResult;
		}

		/*
		 * Analyse nodes on lateness.
		 */
		Map<String, List<NodeDetailStatus>> mapForLateness = new HashMap<>();
		if (isLateActive) {
			// The effectively final copy is needed for the lambda, because jsonResult is
			// reassigned further down.
			final JoinedSoftAssessmentResult localResult = jsonResult;
			// Lateness is judged per violating element id and not written back into the node
			// violations, unlike the route-level checks below.
			mapForLateness = lateResult.get().routeResults().stream()
					.flatMap(routeResult -> routeResult.violatingElementIds().stream()
							/*
							 * Now its important to have the extracted violations from the jsonResult.
							 */
							.map(localResult::extractViolatingNodeDetailById).filter(Optional::isPresent)
							.map(Optional::get)
							.map(nodeSoftViolation -> {
								return Map.entry(nodeSoftViolation.elementId(),
										TimeAndDistanceCrossAssessmentHelper.anaylseNodeLateness(nodeSoftViolation,
												joptResult));
							}))
					.collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue, (leftElementSet,
							rightElementSet) -> {
						final List<NodeDetailStatus> combinedList = new ArrayList<>(leftElementSet);
						combinedList.addAll(rightElementSet);
						return combinedList;
					}));
		}

		/*
		 * Now analyse the routes for violations first on maxTime, then add into the
		 * result.
		 */
		Map<String, List<NodeDetailStatus>> mapForMaxTime = new HashMap<>();
		if (isMaxTimeActive) {
			// Only routes marked NEED_REVIEW or REMOVE_NODE are analysed for overtime.
			mapForMaxTime = maxTimeResult.get().routeResults().stream()
					.filter(routeResult -> {
						return routeResult.shortStatus().equals(RouteResultStatusTag.NEED_REVIEW) ||
								routeResult.shortStatus()
										.equals(RouteResultStatusTag.REMOVE_NODE);
					})
					.toList().stream()
					.map(routeElement -> TimeAndDistanceCrossAssessmentHelper.anaylseRouteOvertime(routeElement,
							joptResult))
					.flatMap(routeMap -> routeMap.entrySet().stream())
					.collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue,
							(leftValue, rightValue) -> {
								final List<NodeDetailStatus> combinedList = new ArrayList<>(leftValue);
								combinedList.addAll(rightValue);
								return combinedList;
							}));

			// Reassigning jsonResult lets the distance step and the injection tests see the
			// overtime violations added to the nodes.
			jsonResult = addRouteLevelVioToNodes(mapForMaxTime, jsonResult, joptResult,
					NodeDetailStatusTag.OVERTIME_CAUSING);
		}

		/*
		 * Now analyse on distance
		 */
		Map<String, List<NodeDetailStatus>> mapForMaxDistance = new HashMap<>();
		if (isMaxDistanceActive) {
			mapForMaxDistance = maxDistanceResult.get().routeResults().stream()
					.filter(routeResult -> {
						return routeResult.shortStatus().equals(RouteResultStatusTag.NEED_REVIEW) ||
								routeResult.shortStatus()
										.equals(RouteResultStatusTag.REMOVE_NODE);
					})
					.toList()
					.stream()
					.map(routeElement -> TimeAndDistanceCrossAssessmentHelper.anaylseRouteOverdistance(routeElement,
							joptResult))
					.flatMap(routeMap -> routeMap.entrySet().stream())
					.collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue,
							(leftValue, rightValue) -> {
								final List<NodeDetailStatus> combinedList = new ArrayList<>(leftValue);
								combinedList.addAll(rightValue);
								return combinedList;
							}));

			// After this step jsonResult carries both the overtime and overdistance node
			// violations that analyseRouteLevelWrapper looks for.
			jsonResult = addRouteLevelVioToNodes(mapForMaxDistance, jsonResult, joptResult,
					NodeDetailStatusTag.OVERDISTANCE_CAUSING);
		}

		/*
		 * Re-inject nodes and see how it changes the result.
		 */
		final List<Map<String, List<InjectionTestResult>>> injectionTestMaps = new ArrayList<>();

		/*
		 * Here the jsonResult needs to be used, as it now holds the new routewide
		 * violations.
		 */
		final ReassignOperator assigner = new ReassignOperator();
		// One assigner and one cost assessor are shared by both injection runs.
		final IEntityCostAssessor ca = SharedHelperMethods.getAssessor(Optional.empty());

		Map<String, List<InjectionTestResult>> injectionResultsForMaxTimeMap = new HashMap<>();
		// Boolean.TRUE.equals treats an unset (null) setting as disabled.
		final boolean isCrossTestActive = Boolean.TRUE.equals(settings.doCrossTestInjections());

		if (isCrossTestActive && isMaxTimeActive) {
			injectionResultsForMaxTimeMap = analyseRouteLevelWrapper(maxTimeResult.get(), mapForMaxTime, jsonResult,
					assigner, ca, joptResult, NodeDetailStatusTag.OVERTIME_CAUSING, settings);
		}

		Map<String, List<InjectionTestResult>> injectionResultsForMaxDistanceMap = new HashMap<>();
		if (isCrossTestActive && isMaxDistanceActive) {
			injectionResultsForMaxDistanceMap = analyseRouteLevelWrapper(maxDistanceResult.get(), mapForMaxDistance,
					jsonResult, assigner, ca, joptResult, NodeDetailStatusTag.OVERDISTANCE_CAUSING, settings);
		}

		// Lateness, overtime and overdistance maps go to mergeTagMaps in this order.
		final List<Map<String, List<NodeDetailStatus>>> statusMapList = new ArrayList<>();
		statusMapList.add(mapForLateness);
		statusMapList.add(mapForMaxTime);
		statusMapList.add(mapForMaxDistance);
		final Map<String, List<NodeDetailStatus>> mergedTagMap = SharedHelperMethods.mergeTagMaps(statusMapList);

		injectionTestMaps.add(injectionResultsForMaxTimeMap);
		injectionTestMaps.add(injectionResultsForMaxDistanceMap);
		final Map<String, List<InjectionTestResult>> mergedInjectionTestResultMap = SharedHelperMethods
				.mergeInjectionTestResultsMaps(injectionTestMaps);

		// Element results are added first, and the injection test results are added on top of that
		// result.
		return AbstractJoinedSoftAssessmentResult.withAddedInjectionTestResults(
				AbstractJoinedSoftAssessmentResult.withAddedElementResults(jsonResult, mergedTagMap),
				mergedInjectionTestResultMap);
	};

}
