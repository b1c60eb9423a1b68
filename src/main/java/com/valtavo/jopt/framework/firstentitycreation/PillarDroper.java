/*
 * Inserts ("drops") pillar nodes into the routes of an entity and reports, per pillar, the error
 * codes that the insertion produced. dropPillarsWithCodes orders the pillars and first runs a
 * trial pass on a copy of the entity. It may then re-order them and runs the real pass on the
 * entity itself. For each pillar, dropSinglePillarInRoutes picks candidate routes by resource and
 * duty-hour overlap. dropSinglePillarInMultiRoute assesses a copy of each route for every insert
 * position and commits the cheapest valid position to the original route. Static helpers walk
 * assessed routes backward to derive each pillar's latest allowed arrival.
 */
package com.valtavo.jopt.framework.firstentitycreation;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.codedefinition.ErrorCode;
import com.valtavo.jopt.framework.codedefinition.ErrorCodeValidationSetting;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailController;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.unit.hours.DutyHoursCorrelator;
import com.valtavo.jopt.member.unit.hours.IDutyHourCorrelator;
import com.valtavo.jopt.member.unit.hours.IDutyHours;
import com.valtavo.jopt.member.unit.hours.IWorkingHours;
import com.valtavo.jopt.member.unit.hours.TimeWindow;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.node.IPillarNode;
import com.valtavo.jopt.member.unit.node.event.IPillarExtendableNode;
import com.valtavo.jopt.member.unit.node.geo.IPillarTimeWindowGeoNode;
import com.valtavo.jopt.member.unit.nodeedge.externalprovider.ConnectionProviderCaller;
import com.valtavo.jopt.member.unit.nodeedge.externalprovider.ExternalConnectionApplier;
import com.valtavo.jopt.revision.operator.helper.condition.ConditionWatchdog;
import com.valtavo.jopt.revision.operator.helper.condition.IConditionWatchdog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.apache.commons.math3.util.Pair;

public class PillarDroper implements IPillarDropper {
	/**
	 * Outcome of one trial insertion. route is the assessed copy and is null for invalid
	 * candidates, so only valid ones can be committed. orgRoute is the target route the copy was
	 * made from, and routeCost orders the candidates.
	 */
	private class DropCandidate {

		public boolean isValid;
		public ILogicEntityRoute route;
		public ILogicEntityRoute orgRoute;
		public List<ErrorCode> errorCodes;
		public double routeCost;

		public DropCandidate(ILogicEntityRoute route, ILogicEntityRoute orgRoute, boolean isValid, List<ErrorCode> errorCodes,
				double routeCost) {
			this.isValid = isValid;
			this.route = route;
			this.orgRoute = orgRoute;
			this.errorCodes = errorCodes;
			this.routeCost = routeCost;
		}

		/**
		 * Read by HELPER_ITEM_COST to rank candidates.
		 */
		public double getRouteCost() {
			return this.routeCost;
		}
	}

	/**
	 * Both maps are keyed by pillar id. arrivals holds the assessed arrival time and
	 * latestArrivals holds the latest arrival that still keeps every later pillar of the route on
	 * time.
	 */
	public static class PillarArrivalMaps {
		public Map<String, Long> latestArrivals;
		public Map<String, Long> arrivals;
	}

	private static final long serialVersionUID = 1366407238714147776L;

	/**
	 * Ascending by cost, so after sorting index 0 is the cheapest candidate.
	 */
	private static final Comparator<DropCandidate> HELPER_ITEM_COST = Comparator.comparingDouble(DropCandidate::getRouteCost);
	/**
	 * Shared correlator used by getMatchingRoutes. getMatchingRoutesForPillars sets its input and
	 * reads the overlap back immediately, so it carries state between those two calls.
	 */
	public static final IDutyHourCorrelator DUTY_HOURS_CORRELATOR = new DutyHoursCorrelator();

	/**
	 * A null result from auditNode2Route is treated as "no objection" to placing the node in the
	 * route.
	 */
	private static final IConditionWatchdog watchDog = new ConditionWatchdog();

	/**
	 * Passes ignoreStartEnd false, so a pillar used as a route termination counts as already
	 * dropped.
	 */
	public static List<IPillarNode> getNonDroppedPillars(IEntity compareEntity, List<IPillarNode> fullPillarList) {
		return getNonDroppedPillars(compareEntity, fullPillarList, false);
	}

	/**
	 * Returns the pillars of fullPillarList that no route of compareEntity holds. Input order is
	 * kept. An entity without routes yields an empty list, not the full one. Example: full [A,B,C]
	 * and one route with pillars [A] and termination C give [B], or [B,C] with ignoreStartEnd
	 * true.
	 */
	public static List<IPillarNode> getNonDroppedPillars(IEntity compareEntity, List<IPillarNode> fullPillarList,
			boolean ignoreStartEnd) {
		if ((fullPillarList == null) || fullPillarList.isEmpty() || (compareEntity == null)
				|| compareEntity.getRoutes().isEmpty()) {
			return new ArrayList<>();
		}

		// Works on a copy so the caller's list stays unchanged.
		final List<IPillarNode> pillarRouteCopy = new ArrayList<>(fullPillarList);

		final List<ILogicEntityRoute> compareRoutes = compareEntity.getRoutes();
		pillarRouteCopy.removeAll(compareRoutes.stream().map(cr -> {
			List<IPillarNode> cPillars = new ArrayList<>(cr.getRoutePillars());
			if (cr.getRouteTermination() instanceof IPillarNode && !ignoreStartEnd) {
				cPillars.add((IPillarNode) cr.getRouteTermination());
			}
			// Limits the removal list to members of fullPillarList.
			cPillars.retainAll(fullPillarList);
			return cPillars;
		}).flatMap(List::stream).collect(Collectors.toList()));

		return pillarRouteCopy;
	}

	/**
	 * Uses 0 as every pillar's earliest external arrival. For arrival times after the epoch this
	 * never trips the lockdown checks in validateSinglePillarInSingleRoute.
	 */
	@Override
	public boolean dropPillars(IEntity en, List<IPillarNode> pillars, IEntityCostAssessor assessor,
			ErrorCodeValidationSetting validationSetting) {
		List<Long> tmp = new ArrayList<>(Collections.nCopies(pillars.size(), 0L));
		return dropPillars(en, pillars, tmp, assessor, validationSetting);
	}

	/**
	 * Flattens the per-pillar codes into one list and lets the validation setting decide. Pillars
	 * without codes add nothing.
	 */
	@Override
	public boolean dropPillars(IEntity en, List<IPillarNode> pillars, List<Long> earliestExternalArrivalsMillis,
			IEntityCostAssessor assessor, ErrorCodeValidationSetting validationSetting) {
		final List<ErrorCode> errorCodes = new ArrayList<>(
				dropPillarsWithCodes(en, pillars, earliestExternalArrivalsMillis, assessor, validationSetting).values().stream()
						.flatMap(List::stream).collect(Collectors.toList()));
		return validationSetting.validate(errorCodes);
	}

	/**
	 * Returns only pillars whose real drop produced at least one code, so an empty map means every
	 * pillar went in without any code. earliestExternalArrivalsMillis must either hold one value
	 * or be indexed like the input list pillars.
	 */
	@Override
	public Map<INode, List<ErrorCode>> dropPillarsWithCodes(IEntity en, List<IPillarNode> pillars,
			List<Long> earliestExternalArrivalsMillis, IEntityCostAssessor assessor,
			ErrorCodeValidationSetting validationSetting) {
		Map<INode, List<ErrorCode>> result = new HashMap<>();
		List<Long> workEarliestExternalArrivalsMillis = earliestExternalArrivalsMillis;

		// A single value is broadcast to every pillar. Example: [5000] with three pillars becomes
		// [5000, 5000, 5000].
		if ((workEarliestExternalArrivalsMillis.size() == 1) && pillars.size() > 1) {
			long l = workEarliestExternalArrivalsMillis.get(0);
			workEarliestExternalArrivalsMillis = IntStream.range(0, pillars.size()).boxed().map(p -> l)
					.collect(Collectors.toList());
		}

		// Drops null entries. The stable sort puts resource-attached pillars first, because
		// Boolean.compare(p2, p1) ranks true before false, and keeps input order otherwise.
		List<IPillarNode> curPillars = pillars.stream().filter(Objects::nonNull).sorted((p1, p2) -> {
			return Boolean.compare(p2.isResourceAttached(), p1.isResourceAttached());
		}).collect(Collectors.toList());

		// Unattached forced-stay pillars are removed from curPillars below and are never dropped
		// by this method.
		List<IPillarTimeWindowGeoNode> forcedStayUnAttachedPillars = curPillars.stream()
				.filter(Objects::nonNull).filter(IPillarTimeWindowGeoNode.class::isInstance)
				.map(IPillarTimeWindowGeoNode.class::cast)
				.filter(p -> !p.isResourceAttached() && p.isForcedStayNode()).collect(Collectors.toList());
		List<IPillarTimeWindowGeoNode> forcedStayAttachedPillars = curPillars.stream()
				.filter(Objects::nonNull).filter(IPillarTimeWindowGeoNode.class::isInstance)
				.map(IPillarTimeWindowGeoNode.class::cast)
				.filter(p -> (p.isResourceAttached() && p.isForcedStayNode())).collect(Collectors.toList());
		// Attached forced-stay pillars that are not work nodes are handled only by
		// invokeForcedStayPillar. Attached work nodes stay in curPillars as well.
		List<IPillarTimeWindowGeoNode> forcedStayNonWorkPillars = forcedStayAttachedPillars.stream()
				.filter(Objects::nonNull).filter(p -> (p.isResourceAttached() && !p.isWorkNode()))
				.collect(Collectors.toList());

		boolean anyForcedStayRemoved = curPillars.removeAll(forcedStayUnAttachedPillars);
		curPillars.removeAll(forcedStayNonWorkPillars);

		invokeForcedStayPillar(en, forcedStayAttachedPillars);

		// Anchors are pulled out so they can lead the order regardless of time slack. A pillar
		// that anchors both start and termination lands only in the start list.
		List<IPillarNode> anchorStartNodes = curPillars.stream()
				.filter(IPillarTimeWindowGeoNode.class::isInstance)
				.filter(p -> ((IPillarTimeWindowGeoNode) p).isOverwritingRouteStart()).collect(Collectors.toList());
		List<IPillarNode> anchorTerminationNodes = curPillars.stream().filter(IPillarNode.class::isInstance)
				.filter(p -> p.isOverwritingRouteTermination()).filter(n -> !anchorStartNodes.contains(n))
				.collect(Collectors.toList());

		curPillars.removeAll(anchorStartNodes);
		curPillars.removeAll(anchorTerminationNodes);

		// mixedGeo is true only when pillars with and without a real geo location are both
		// present. Only then can the second ordering be used.
		final boolean withGeo = curPillars.stream().anyMatch(p -> p.hasRealGeoLocation());
		final boolean withoutGeo = curPillars.stream().anyMatch(p -> !p.hasRealGeoLocation());
		final boolean mixedGeo = withGeo && withoutGeo;

		// Puts pillars with a real geo location first.
		final Comparator<IPillarNode> geoComparator = (p1, p2) -> {
			return Boolean.compare(p2.hasRealGeoLocation(), p1.hasRealGeoLocation());
		};

		// Orders by slack: length of the first duty window minus the base joint visit duration,
		// smallest first. Example: a 2 h window with a 90 min visit (30 min slack) precedes a 4 h
		// window with a 1 h visit (3 h slack). Each pillar needs at least one duty-hours entry.
		final Comparator<IPillarNode> timeComparator = (p1, p2) -> {
			TimeWindow w1 = p1.getDutyHours().get(0).getTimeWindow();
			TimeWindow w2 = p2.getDutyHours().get(0).getTimeWindow();
			return Long.compare(w1.getStart2EndDurationMillis() - p1.getBaseJointVisitDurationMillis(),
					w2.getStart2EndDurationMillis() - p2.getBaseJointVisitDurationMillis());
		};

		List<IPillarNode> pillarsWithErrors = new ArrayList<>();
		boolean allDropsValid = true;

		// sort pillars by time window
		curPillars = curPillars.stream().sorted(timeComparator).collect(Collectors.toList());

		// add anchored start and termination pillars to beginning
		curPillars.addAll(0, anchorTerminationNodes);
		// Start anchors are inserted at index 0 last, so the order becomes start anchors,
		// termination anchors, then the time-sorted pillars.
		curPillars.addAll(0, anchorStartNodes);

		// Trial pass on the copy returned by en.copy(). Its outcome is used only to fill
		// pillarsWithErrors, which decides the ordering of the real pass.
		final IEntity cEn = en.copy();

		for (final IPillarNode pillar : curPillars) {
			// The earliest-arrival index follows the input position of the pillar, not its sorted
			// position.
			long earliestExternalArrivalMillis = workEarliestExternalArrivalsMillis.get(pillars.indexOf(pillar));

			// indexOf returns the first match, so a pillar listed twice in the input uses the
			// arrival of its first position.
			final List<ErrorCode> errorCodes = dropSinglePillarInRoutes(cEn, pillar, earliestExternalArrivalMillis, assessor,
					validationSetting);
			// The trial counts a pillar as failed only when the validation setting rejects its
			// codes.
			if (!validationSetting.validate(errorCodes)) {
				pillarsWithErrors.add(pillar);
			}
		}

		// The order changes only when the trial had failures and geo is mixed. Pillars with geo
		// then go first and slack breaks ties, while anchors stay at the front. The real pass
		// below runs in either case.
		if (!pillarsWithErrors.isEmpty() && mixedGeo) {

			// remove anchored start and termination pillars from curPillars
			curPillars.removeAll(anchorStartNodes);
			curPillars.removeAll(anchorTerminationNodes);

			// sort pillars by geo and by time window
			curPillars = curPillars.stream()
					.sorted(geoComparator.thenComparing(timeComparator)).collect(Collectors.toList());

			// add anchored start and termination pillars to beginning again
			curPillars.addAll(0, anchorTerminationNodes);
			curPillars.addAll(0, anchorStartNodes);
		}

		// Real pass: these insertions are committed to the routes of en.
		for (final IPillarNode pillar : curPillars) {
			long earliestExternalArrivalMillis = workEarliestExternalArrivalsMillis.get(pillars.indexOf(pillar));

			final List<ErrorCode> errorCodes = dropSinglePillarInRoutes(en, pillar, earliestExternalArrivalMillis, assessor,
					validationSetting);
			// Any code, including ones the validation setting would accept, marks the pillar in
			// the result map and clears allDropsValid.
			if (!errorCodes.isEmpty()) {
				allDropsValid = false;
				result.put(pillar, errorCodes);
			}
		}

		if (allDropsValid && anyForcedStayRemoved) {
		}

		return result;
	}

	/**
	 * Same as the overload below with no forbidden routes.
	 */
	@Override
	public List<ErrorCode> dropSinglePillarInRoutes(IEntity en, IPillarNode curPillar,
			long earliestExternalArrivalMillis, IEntityCostAssessor assessor,
			ErrorCodeValidationSetting validationSetting) {
		return dropSinglePillarInRoutes(en, curPillar, earliestExternalArrivalMillis, assessor, new ArrayList<ILogicEntityRoute>(),
				validationSetting);
	}

	/**
	 * Flow: matching routes minus forbidden ones, optional fetch of external connections, an early
	 * return when the pillar is already placed, a watchdog filter, then position search in the
	 * remaining routes.
	 */
	@Override
	public List<ErrorCode> dropSinglePillarInRoutes(IEntity en, IPillarNode curPillar,
			long earliestExternalArrivalMillis, IEntityCostAssessor assessor, List<ILogicEntityRoute> forbiddenRoutes,
			ErrorCodeValidationSetting validationSetting) {
		final List<ILogicEntityRoute> matchingRoutes = getMatchingRoutes(en, curPillar);
		matchingRoutes.removeAll(forbiddenRoutes);

		// External connections are fetched only when a provider exists and the connector has no
		// connection to or from this pillar yet, so a repeated drop does not fetch again.
		if (assessor.getNodeConnector().getExternalConnectionProvider().isPresent()) {
			if (!assessor.getNodeConnector().hasConnectionToOrFrom(curPillar.getId())) {
				ExternalConnectionApplier.applyRouteConnections(curPillar, assessor.getNodeConnector(), matchingRoutes,
						ConnectionProviderCaller.PILLAR_DROP);
			}
		}

		final List<ErrorCode> errors = new ArrayList<>();
		// Returns a fresh one-element list holding only the no-matching-routes code.
		if (matchingRoutes.isEmpty()) {
			errors.add(ErrorCode.PILLAR_DROP_NOTOK_NO_MATCHINGROUTES);
			return errors;
		}

		// getMatchingRoutesForPillars always keeps routes that already hold the pillar. Such a
		// pillar ends here with an empty code list and nothing changes.
		if (matchingRoutes.stream().anyMatch(r -> r.getRoutePillars().contains(curPillar))) {
			return errors;
		}

		final List<ILogicEntityRoute> feasibleRoutes = matchingRoutes.stream()
				.filter(m -> watchDog.auditNode2Route(assessor, m, curPillar, true) == null).collect(Collectors.toList());
		if (feasibleRoutes.isEmpty()) {
			errors.add(ErrorCode.PILLAR_DROP_NOTOK_NOROUTES_WITHOUT_HCV);
			return errors;
		}

		return dropSinglePillarInMultiRoute(en, feasibleRoutes, curPillar, earliestExternalArrivalMillis, assessor,
				validationSetting);
	}

	/**
	 * Builds one candidate per target route and insert position and sorts them by cost. The
	 * cheapest valid one is copied into its original route. When none is valid and there is
	 * exactly one target route, it retries with the pillar turned into the route start. Returns
	 * the codes of the chosen or cheapest candidate.
	 */
	private List<ErrorCode> dropSinglePillarInMultiRoute(IEntity en, List<ILogicEntityRoute> targetRoutes,
			IPillarNode dropPillar, long earliestExternalArrivalMillis, IEntityCostAssessor assessor,
			ErrorCodeValidationSetting validationSetting) {
		List<DropCandidate> routeCandicates = targetRoutes.stream().map(targetRoute -> {

			final boolean hasNonGeoPillars = targetRoute.getRoutePillars().stream()
					.anyMatch(elem -> !elem.hasRealGeoLocation());

			// check each insert position
			return IntStream.rangeClosed(0, targetRoute.getRoutePillars().size()).mapToObj(i -> {
				final ILogicEntityRoute dropRoute = targetRoute.copy();
				// ct is the entity with dropRoute standing in for targetRoute, so the assessment
				// sees the candidate inside the whole entity.
				final IEntity ct = en.partialCopyExchangeExistingRoute(targetRoute, dropRoute);

				boolean anyNongeoInsertedBefore = false;
				if (hasNonGeoPillars) {
					anyNongeoInsertedBefore = IntStream.rangeClosed(0, i)
							.anyMatch(k -> !((IPillarNode) dropRoute.getRoutePillars().get(k)).hasRealGeoLocation());
				}

				// clear optimizables only if no non-geo pillar lies at or before the insert position
				if (!anyNongeoInsertedBefore) {
					dropRoute.clearOptimizableElements();
				}

				// Index i is the insert position. validateSinglePillarInSingleRoute later reads it
				// back through the candidate's pillar list.
				dropRoute.addRoutePillar(dropPillar, i);

				// Anchor flags are applied to the candidate so the assessment already uses the
				// pillar as route start or termination.
				if ((dropPillar instanceof IPillarTimeWindowGeoNode)
						&& ((IPillarTimeWindowGeoNode) dropPillar).isOverwritingRouteStart()) {
					dropRoute.setRouteStart(dropPillar);
				}
				if (dropPillar.isOverwritingRouteTermination()) {
					dropRoute.setRouteTermination(dropPillar);
				}

				// Forces the assessor to recompute and to record per-element details, which the
				// lockdown check and validateDroppedRoute read.
				dropRoute.setIsUnassessed(true);
				dropRoute.setRequestElementDetails(true);
				ct.setIsUnassessed(true);

				assessor.assess(ct, true, false);

				// check if new route is feasible with fixed node time maps (shift durations of non optimizable elements)
				boolean hasNonOptimizablePillars = false;
				// Lockdown check. When the original route has non-optimizable elements or pillars,
				// it is assessed as well. The first non-optimizable node, in arrival order, whose
				// arrival differs between original and candidate makes the candidate invalid.
				// Example: 10:00 originally and 10:15 in the candidate gives a lockdown code.
				if (!targetRoute.getRoutePillars().isEmpty()) {
					hasNonOptimizablePillars = targetRoute.getRoutePillars().stream().anyMatch(elem -> !elem.isOptimizable());
				}
				if (!targetRoute.getRouteNoneOptimizableElements().isEmpty() || hasNonOptimizablePillars) {
					targetRoute.setIsUnassessed(true);
					targetRoute.setRequestElementDetails(true);
					en.setIsUnassessed(true);
					assessor.assess(en, true, false);

					final List<ILogicRouteElementDetailItem> sortedDetails = targetRoute.getRouteElementsDetailController()
							.getAsSortedListByArrival();
					final ILogicRouteElementDetailController cDetailController = dropRoute.getRouteElementsDetailController();

					Optional<ILogicRouteElementDetailItem> lockdownDetail = sortedDetails.stream()
							.filter(e -> e.getElement() instanceof INode)
							.filter(e -> !((INode) e.getElement()).isOptimizable()).filter(e -> {
								final ILogicRouteElementDetailItem detail = cDetailController.getElementDetails(e.getElement());
								// Nodes without details in the candidate are not compared.
								if (detail == null) {
									return false;
								}
								return e.getArrivalTime() != detail.getArrivalTime();
							}).findFirst();

					if (lockdownDetail.isPresent()) {
						// An extendable node yields the block variant of the lockdown code, any
						// other node yields the plain one.
						boolean isUnlockableExtendable = lockdownDetail.get().getElement() instanceof IPillarExtendableNode;
						List<ErrorCode> lockdownErrorCodes = new ArrayList<>();
						if (!isUnlockableExtendable) {
							lockdownErrorCodes.add(ErrorCode.PILLAR_DROP_NOTOK_LOCKDOWN_MOVING_NONE_OPTIMIZABLE);
						} else {
							lockdownErrorCodes.add(ErrorCode.PILLAR_DROP_NOTOK_LOCKDOWN_MOVING_NONE_OPTIMIZABLE_BLOCK);
						}
						// Validation still runs so the candidate carries the full code set, but it
						// stays invalid with a null route.
						List<ErrorCode> otherErrorCodes = validateDroppedRoute(targetRoute, dropRoute, dropPillar,
								earliestExternalArrivalMillis, assessor);
						otherErrorCodes.addAll(lockdownErrorCodes);
						// Invalid candidates keep their cost too, so the cheapest of them supplies
						// the codes when none is valid.
						return new DropCandidate(null, targetRoute, false, otherErrorCodes, dropRoute.getRouteCostAndViolationController().getCost());
					}
				}

				// check if new route is feasible
				List<ErrorCode> errorCodes = validateDroppedRoute(targetRoute, dropRoute, dropPillar,
						earliestExternalArrivalMillis, assessor);
				// Only candidates the validation setting accepts keep their assessed copy.
				if (validationSetting.validate(errorCodes)) {
					return new DropCandidate(dropRoute, targetRoute, true, errorCodes, dropRoute.getRouteCostAndViolationController().getCost());
				} else {
					return new DropCandidate(null, targetRoute, false, errorCodes, dropRoute.getRouteCostAndViolationController().getCost());
				}
			}).filter(Objects::nonNull).collect(Collectors.toList());
		}).flatMap(List::stream).distinct().collect(Collectors.toList());

		// Sorted once. Both the chosen valid candidate and the fallback codes come from the
		// cheapest entry.
		routeCandicates = routeCandicates.stream().sorted(HELPER_ITEM_COST).collect(Collectors.toList());

		List<DropCandidate> validRoutes = routeCandicates.stream().filter(r -> r.isValid).collect(Collectors.toList());
		List<ILogicEntityRoute> matchingRoutes = validRoutes.stream().map(r -> r.route).collect(Collectors.toList());
		// Maps each valid candidate copy back to the route it was made from, used when committing.
		final Map<ILogicEntityRoute, ILogicEntityRoute> matchingRoute2Route = validRoutes.stream()
				.collect(Collectors.toMap(k -> k.route, v -> v.orgRoute));
		// The start-anchor fallback is tried only when exactly one route was offered.
		if (targetRoutes.size() == 1) {
			ILogicEntityRoute targetRoute = targetRoutes.get(0);

			// if no matching route and target route contains no none optimizable elements and pillar can be converted to start
			// pillar, then force this by inserting the pillar as route start in a copy of the target route
			if (matchingRoutes.isEmpty() && targetRoute.getRouteNoneOptimizableElements().isEmpty()
					&& (dropPillar instanceof IPillarTimeWindowGeoNode)
					&& !((IPillarTimeWindowGeoNode) dropPillar).isOverwritingRouteStartOrTermination()
					&& ((IPillarTimeWindowGeoNode) dropPillar).isAutoTransformable2StartAnchor()) {

				final ILogicEntityRoute dropRoute = targetRoute.copy();
				final IEntity ct = en.partialCopyExchangeExistingRoute(targetRoute, dropRoute);

				// The fallback clears optimizable elements, places the pillar at index 0 as route
				// start and clears the lockdown stop time before assessing.
				dropRoute.clearOptimizableElements();
				dropRoute.addRoutePillar(dropPillar, 0);
				dropRoute.setRouteStart(dropPillar);
				dropRoute.setIsUnassessed(true);
				dropRoute.setLastLockdownStopTime(Optional.empty());

				dropRoute.setRequestElementDetails(true);
				assessor.assess(ct, true, false);

				// check if new route is feasible
				List<ErrorCode> errorCodes = validateDroppedRoute(targetRoute, dropRoute, dropPillar,
						earliestExternalArrivalMillis, assessor);
				if (validationSetting.validate(errorCodes)) {
					((IPillarTimeWindowGeoNode) dropPillar).setIsOverwritingRouteStart(true, false);
					// matchingRoutes was empty, so the fallback copy becomes the best match.
					matchingRoutes.add(dropRoute);
					validRoutes.add(new DropCandidate(dropRoute, targetRoute, true, errorCodes,
							dropRoute.getRouteCostAndViolationController().getCost()));
				}
			}
		}

		if (!matchingRoutes.isEmpty()) {
			// Cheapest valid copy, because the list follows the cost order.
			final ILogicEntityRoute bestMatch = matchingRoutes.get(0);
			// The fallback copy is not in matchingRoute2Route, so the default maps it to the
			// single target route.
			final ILogicEntityRoute orgRoute = matchingRoute2Route.getOrDefault(bestMatch, targetRoutes.get(0));
			// Commits to the original route at the position the pillar holds in the best copy.
			orgRoute.addRoutePillar(dropPillar, bestMatch.getRoutePillars().indexOf(dropPillar));
			if ((dropPillar instanceof IPillarTimeWindowGeoNode)
					&& ((IPillarTimeWindowGeoNode) dropPillar).isOverwritingRouteStart()) {
				orgRoute.setRouteStart(dropPillar);
			}
			if (dropPillar.isOverwritingRouteTermination()) {
				orgRoute.setRouteTermination(dropPillar);
			}

			// Latest arrivals come from the assessed best copy. When that yields nothing, the
			// route keeps its previous map.
			final Optional<Map<String, Long>> latestPillarArrivalsMap = calcEffectiveLatestsPillarArrivalsMap(bestMatch,
					assessor);
			if (latestPillarArrivalsMap.isPresent()) {
				orgRoute.setEffectivePillarLatestArrivalMap(latestPillarArrivalsMap.get());
			}

			// The original route changed, so it is marked for reassessment.
			orgRoute.setIsUnassessed(true);
			orgRoute.setLastLockdownStopTime(Optional.empty());
			// May be codes that the validation setting accepts, which callers still see.
			if (!validRoutes.isEmpty()) {
				return new ArrayList<>(validRoutes.get(0).errorCodes);
			}
			if (!routeCandicates.isEmpty()) {
				return new ArrayList<>(routeCandicates.get(0).errorCodes);
			}
			return new ArrayList<>();
		} else if (routeCandicates.isEmpty()) {
			List<ErrorCode> errorCodes = new ArrayList<>();
			errorCodes.add(ErrorCode.PILLAR_DROP_NOTOK_NOROUTES);
			return errorCodes;
		}

		// No valid insertion: returns the codes of the cheapest invalid candidate.
		return routeCandicates.get(0).errorCodes;
	}

	/**
	 * Latest arrivals only, with violations disallowed, so the result is empty when any pillar
	 * already arrives after its latest bound.
	 */
	public static Optional<Map<String, Long>> calcEffectiveLatestsPillarArrivalsMap(ILogicEntityRoute org, IEntityCostAssessor assessor) {
		final Optional<PillarArrivalMaps> calcEffectivePillarArrivalsMaps = calcEffectivePillarArrivalsMaps(org, assessor, false, false);
		if (calcEffectivePillarArrivalsMaps.isPresent()) {
			return Optional.of(calcEffectivePillarArrivalsMaps.get().latestArrivals);
		}
		return Optional.empty();
	}

	/**
	 * Empty when the route has no pillars. When allowViolations is false, it is also empty if any
	 * pillar's assessed arrival is later than its derived latest arrival.
	 */
	public static Optional<PillarArrivalMaps> calcEffectivePillarArrivalsMaps(ILogicEntityRoute org, IEntityCostAssessor assessor,
			boolean allowViolations, boolean asForceLocatedIdleTime) {
		PillarArrivalMaps result = new PillarArrivalMaps();
		Map<String, Long> pillarLatestArrivals = new HashMap<>();
		Map<String, Long> pillarArrivals = new HashMap<>();
		if (!org.hasRoutePillars()) {
			return Optional.empty();
		}

		ILogicEntityRoute toSim = org;

		// Optimizable elements are removed on a copy. Without any, toSim is org itself and is
		// assessed in place when unassessed.
		if (org.getRouteOptimizableElementCount() > 0) {
			toSim = org.copy();
			toSim.clearOptimizableElements();
			toSim.setIsUnassessed(true);
		}

		if (toSim.isUnassessed()) {
			// Ensure route is active to calc cost
			boolean isInactive = toSim.isInactive();
			if (isInactive) {
				toSim.setIsInactive(false);
			}
			toSim.setIsUnassessed(true);
			toSim.setRequestElementDetails(true);
			assessor.assessRouteIgnoreEntity(toSim, true, true);
			if (isInactive) {
				toSim.setIsInactive(true);
			}
		}

		// Walk routes backward from last to first pillar and calc time stamps of all pillars for latest next
		// pillar
		// arrivals and minimum durations of each pillar
		final List<ILogicRouteElementDetailItem> cItems = toSim.getRouteElementsDetailController().getAsSortedListByArrival();
		final List<ILogicRouteElementDetailItem> pillars = cItems.stream().filter((i) -> i.getElement() instanceof IPillarNode)
				.collect(Collectors.toList());

		// Starting at Long.MAX_VALUE means the last pillar is bounded only by its duty hours end.
		long nextArrival = Long.MAX_VALUE;
		long lastTransitionTime = 0L;
		for (int p = pillars.size() - 1; p >= 0; p--) {
			final ILogicRouteElementDetailItem e_p = pillars.get(p);

			final IPillarNode e_n = (IPillarNode) e_p.getElement();
			final IDutyHours e_nHrs = e_p.getElement().getDutyHours().get(e_p.getChosenOpeningHoursIndex());
			// Latest arrival equals the next pillar's latest arrival minus the transition time
			// recorded on that next pillar, minus this visit. Example: 12:00 minus 20 min minus a
			// 30 min visit gives 11:10. A window ending 11:00 that includes the visit caps it at
			// 10:30.
			long term = nextArrival - lastTransitionTime;
			long n_arrival = term - e_n.getVisitDurationMillis(toSim);

			long absMax = e_nHrs.getTimeWindow().getHoursEndInMillis()
					- (e_n.isDutyHoursIncludesVisitDuration() ? e_n.getVisitDurationMillis(toSim) : 0);
			if (n_arrival > absMax) {
				n_arrival = absMax;
			}

			nextArrival = n_arrival;
			lastTransitionTime = e_p.getTransitionTime();

			// Checked per pillar while walking backward, so the first violation aborts with no
			// maps.
			if (e_p.getArrivalTime() > nextArrival && !allowViolations) {
				return Optional.empty();
			}

			// With asForceLocatedIdleTime, unlocated idle time is taken off the recorded arrival.
			if (asForceLocatedIdleTime && e_p.isUnlocatedIdleTime()) {
				pillarArrivals.put(e_n.getId(), e_p.getArrivalTime() - e_p.getIdleTime());
			} else {
				pillarArrivals.put(e_n.getId(), e_p.getArrivalTime());
			}
			pillarLatestArrivals.put(e_n.getId(), nextArrival);
		}
		result.arrivals = pillarArrivals;
		result.latestArrivals = pillarLatestArrivals;
		return Optional.of(result);
	}

	/**
	 * Validates every pillar of the candidate, not only the dropped one, and merges the codes
	 * without duplicates. Each pillar is passed as curPillar and the dropped pillar as dropPillar.
	 */
	private List<ErrorCode> validateDroppedRoute(ILogicEntityRoute org, ILogicEntityRoute dropRoute, IPillarNode curPillar,
			long earliestExternalArrivalMillis, IEntityCostAssessor assessor) {

		return dropRoute.getRoutePillars().stream().map(p -> {
			return validateSinglePillarInSingleRoute(org, dropRoute, p, curPillar, earliestExternalArrivalMillis, assessor);
		}).flatMap(List::stream).distinct().collect(Collectors.toList());
	}

	private List<ErrorCode> validateSinglePillarInSingleRoute(ILogicEntityRoute orgRoute,
			ILogicEntityRoute droppedRoute, IPillarNode curPillar, IPillarNode dropPillar,
			long earliestExternalArrivalMillis, IEntityCostAssessor assessor) {

		List<ErrorCode> errorCodes = new ArrayList<>();
		final ILogicRouteElementDetailItem details = droppedRoute.getRouteElementsDetailController()
				.getElementDetails(curPillar);

		// Ignorable zero-duration pillars skip every check, including the route-level ones.
		if (curPillar.isIgnoreNodeWithZeroDuration() && curPillar.getBaseVisitDurationMillis() == 0) {
			return new ArrayList<>();
		}

		// Route-level flags are added for each pillar, and the caller's distinct removes the
		// repeats.
		boolean adjustedLockdowns = droppedRoute.isLockedDown();
		boolean isInactive = droppedRoute.isInactive();
		boolean inTime = details.getScheduleStatus().equals(ILogicRouteElementDetailItem.ScheduleStatus.INTIME);
		boolean partialLockdown = false;
		boolean withinLockdown = false;

		// Lockdown applies only to the dropped pillar. Arrival is arrival plus idle minus
		// non-negative late deviation, with idle taken off again when unlocated. Example: arrival
		// 1000, idle 200, deviation 50 gives 1150 and departure 1500 gives 1450. An external
		// arrival of 1200 means partial lockdown, and one of 1500 means within lockdown.
		if (curPillar == dropPillar) {
			long deviation = details.getLateDeviation();
			if (deviation < 0) {
				deviation = 0;
			}
			long droppedArrival = details.getArrivalTime() + details.getIdleTime() - deviation;
			if (details.isUnlocatedIdleTime()) {
				droppedArrival -= details.getIdleTime();
			}
			long droppedDeparture = details.getDepartureTime() - deviation;

			partialLockdown = droppedArrival < earliestExternalArrivalMillis && droppedDeparture > earliestExternalArrivalMillis;
			if (!partialLockdown) {
				withinLockdown = droppedDeparture <= earliestExternalArrivalMillis;
			}
		}

		final List<IPillarNode> cPillars = droppedRoute.getRoutePillars();
		int cNoneOptimizableIndex = -1;
		int cDropOptimizableIndex = -1;
		// The scan stops at the first non-optimizable pillar and records curPillar only if it
		// appears before it, which yields the before-first-non-optimizable code. Routes with one
		// pillar are not scanned.
		if (cPillars.size() > 1) {
			for (int i = 0; i < cPillars.size(); i++) {
				IPillarNode p = cPillars.get(i);
				if (!p.isOptimizable()) {
					cNoneOptimizableIndex = i;
					break;
				}
				if (p == curPillar) {
					cDropOptimizableIndex = i;
				}
			}
		}
		if (cNoneOptimizableIndex >= 0 && cDropOptimizableIndex >= 0) {
			errorCodes.add(ErrorCode.PILLAR_DROP_NOTOK_BEFORE_FIRST_NONE_OPTIMIZABLE_PILLAR);
		}

		if (partialLockdown) {
			errorCodes.add(ErrorCode.PILLAR_DROP_NOTOK_PARTIAL_LOCKDOWN);
		}
		if (withinLockdown) {
			errorCodes.add(ErrorCode.PILLAR_DROP_NOTOK_WITHIN_LOCKDOWN);
		}
		if (adjustedLockdowns) {
			errorCodes.add(ErrorCode.PILLAR_DROP_NOTOK_FINALIZED);
		}
		if (isInactive) {
			errorCodes.add(ErrorCode.PILLAR_DROP_NOTOK_INACTIVE);
		}
		if (!inTime) {
			errorCodes.add(ErrorCode.PILLAR_DROP_NOTOK_LATE);
		}

		// Overtime is flagged only when it exceeds 1 s, is worse than the original route and
		// exceeds the resource's acceptable overtime. Example: an 8.5 h route with an 8 h limit
		// gives 1800 s, which fails against an original of 1200 s and an allowance of 600 s.
		double nOtOvertime = getOvertimeSeconds(droppedRoute);
		double curOtOvertime = getOvertimeSeconds(orgRoute);
		if (((nOtOvertime - 1) > 0) && (nOtOvertime > curOtOvertime)
				&& ((nOtOvertime - 1) > droppedRoute.getCurrentVisitingResource().getAcceptableOvertimeSeconds())) {
			errorCodes.add(ErrorCode.PILLAR_DROP_NOTOK_SOFT_ROUTEOVERTIME);
		}
		// Same rule for distance, without the 1-unit margin.
		double nHaOvertime = getOvertimeDistanceMeter(droppedRoute);
		double curHaOvertime = getOvertimeDistanceMeter(orgRoute);
		if ((nHaOvertime > 0) && (nHaOvertime > curHaOvertime)
				&& nHaOvertime > droppedRoute.getCurrentVisitingResource().getAcceptableOverdistanceMeter()) {
			errorCodes.add(ErrorCode.PILLAR_DROP_NOTOK_SOFT_ROUTEOVERDISTANCE);
		}

		return errorCodes;
	}

	/**
	 * Route time in ms converted to hours, minus max working hours, then back to seconds. Negative
	 * when under the limit. Example: 9 h against 8 h gives 3600.
	 */
	private static double getOvertimeSeconds(ILogicEntityRoute dropRoute) {
		return (((dropRoute.getRouteTimeMillis()) / 1000.0) / 3600.0 - dropRoute.getMaxWorkingHours()) * 3600.0;
	}

	/**
	 * The kilometer limit is scaled by 1000 before subtracting. Negative when under the limit.
	 */
	private static double getOvertimeDistanceMeter(ILogicEntityRoute dropRoute) {
		return dropRoute.getJoinedDetailController().getCurDistance() - dropRoute.getMaxDistanceKilometer() * 1000.0;
	}

	/**
	 * Uses the shared static correlator.
	 */
	@Override
	public List<ILogicEntityRoute> getMatchingRoutes(IEntity en, IPillarNode curPillar) {
		return getMatchingRoutesForPillars(en, curPillar, DUTY_HOURS_CORRELATOR);
	}

	/**
	 * Same filter with a caller-supplied correlator.
	 */
	@Deprecated
	public static List<ILogicEntityRoute> getMatchingRoutes(IEntity en, IPillarNode curPillar, IDutyHourCorrelator mydcr) {
		return getMatchingRoutesForPillars(en, curPillar, mydcr);
	}

	/**
	 * Keeps routes that already hold the pillar. Otherwise an attached pillar's resource must
	 * match the route, its first window must end after the route begins and begin before it ends
	 * unless flagged schedulable outside, and the correlator overlap must cover the visit, or just
	 * be non-negative when duty hours exclude it.
	 */
	public static List<ILogicEntityRoute> getMatchingRoutesForPillars(IEntity en, IPillarNode curPillar, IDutyHourCorrelator mydcr) {

		return en.getRoutes().stream().filter(r -> {

			if (r.getRoutePillars().contains(curPillar)) {
				return true;
			}
			boolean isEqualFixedResource = true;
			if (curPillar.isResourceAttached()) {
				isEqualFixedResource = r.getCurrentVisitingResource().getId().equals(curPillar.getAttachedResourceId());
			}

			if (!isEqualFixedResource) {
				return false;
			}

			long maxAfterHours = 0L;
			if (r.getMaxPillarAfterHoursTime().isPresent()) {
				maxAfterHours = r.getMaxPillarAfterHoursTime().get();
			}

			// A pillar-specific start reduction wins over the general one, and the start-shift
			// hook is subtracted from it. Example: 30 min reduction and 10 min hook give 20 min.
			long maxStartCorrection = 0L;
			if (r.getMaxRouteStartReductionTimeMillisPillar().isPresent()) {
				maxStartCorrection = r.getMaxRouteStartReductionTimeMillisPillar().get();
			} else if (r.getMaxRouteStartReductionTimeMillis().isPresent()) {
				maxStartCorrection = r.getMaxRouteStartReductionTimeMillis().get();
			}

			Optional<Long> routeStartShiftMillisHook = ((IWorkingHours) r.getRouteDutyHours()).getRouteStartShiftMillisHook();
			if (routeStartShiftMillisHook.isPresent()) {
				maxStartCorrection -= routeStartShiftMillisHook.get();
			}

			boolean isPillarSchedulableBeforeWorkingHours = curPillar.isSchedulableBeforeWorkingHours()
					|| curPillar.getDutyHours().get(0).getTimeWindow().getHoursEndInMillis() > r.getRouteDutyHours()
							.getTimeWindow().getHoursBeginInMillis();

			if (!isPillarSchedulableBeforeWorkingHours) {
				return false;
			}

			boolean isPillarSchedulableAfterWorkingHours = curPillar.isSchedulableAfterWorkingHours()
					|| curPillar.getDutyHours().get(0).getTimeWindow().getHoursBeginInMillis() < r.getRouteDutyHours()
							.getTimeWindow().getHoursEndInMillis();

			if (!isPillarSchedulableAfterWorkingHours) {
				return false;
			}

			// Input is set right before getOverlap is read, because the correlator holds it as
			// state.
			mydcr.setCorrelationInput(r.getRouteDutyHours(), curPillar.getDutyHours().get(0), maxStartCorrection, maxAfterHours);

			long overlap = mydcr.getOverlap();

			boolean isPillarSchedulable = false;
			if (curPillar.isDutyHoursIncludesVisitDuration()) {
				isPillarSchedulable = overlap >= curPillar.getVisitDurationMillis(r);
			} else {
				isPillarSchedulable = overlap >= 0;
			}
			return isEqualFixedResource && isPillarSchedulable;
		}).collect(Collectors.toList());
	}

	/**
	 * Stateful predicate that passes only the first element per key. Each call builds a fresh key
	 * set.
	 */
	private static Predicate<Pair<IPillarTimeWindowGeoNode, Integer>> distinctByKey(
			ToIntFunction<Pair<IPillarTimeWindowGeoNode, Integer>> keyExtractor) {
		ConcurrentHashMap.KeySetView<Integer, Boolean> seen = ConcurrentHashMap.newKeySet();
		return t -> seen.add(keyExtractor.applyAsInt(t));
	}

	/**
	 * Each attached forced-stay pillar is matched to a route index, keeping only the first pillar
	 * per index. When the next route has the same resource object, the pillar becomes the
	 * termination of route i and the start of route i+1. Returns whether every pillar got a
	 * distinct index.
	 */
	private boolean invokeForcedStayPillar(IEntity en, List<IPillarTimeWindowGeoNode> fPillars) {
		final List<Pair<IPillarTimeWindowGeoNode, Integer>> pFrom2RouteIndices = fPillars.stream()
				.map(p -> Pair.create(p, getMatchingRouteForedPillarRouteIndex(en.getRoutes(), p))).filter(p -> p.getSecond().isPresent())
				.map(p -> Pair.create(p.getFirst(), p.getSecond().get())).filter(distinctByKey(Pair::getSecond))
				.collect(Collectors.toList());

		pFrom2RouteIndices.stream().forEach(r -> {
			final IPillarTimeWindowGeoNode pillar = r.getFirst();
			final int routeIndexFrom = r.getSecond();
			final ILogicEntityRoute routeFrom = en.getRoute(routeIndexFrom);
			final ILogicEntityRoute routeTo = en.getRoute(routeIndexFrom + 1);

			// route from and route to must be created by the same resource.
			if (routeTo.getCurrentVisitingResource() == routeFrom.getCurrentVisitingResource()) {
				routeFrom.setRouteTermination(pillar);
				routeTo.setRouteStart(pillar);
				routeFrom.setIsUnassessed(true);
				routeTo.setIsUnassessed(true);
				en.setIsUnassessed(true);
			}
		});
		return fPillars.size() == pFrom2RouteIndices.size();
	}

	/**
	 * Returns the first route index i, excluding the last route, whose resource is the pillar's
	 * attached resource, whose working hours overlap any of the pillar's duty hours by more than 0
	 * and which allows stays. Stopping at size - 2 guarantees route i+1 exists.
	 */
	private static Optional<Integer> getMatchingRouteForedPillarRouteIndex(List<ILogicEntityRoute> routes,
			IPillarTimeWindowGeoNode curForcedStayPillar) {
		DutyHoursCorrelator dhC = new DutyHoursCorrelator();

		for (int i = 0; i < routes.size() - 1; i++) {

			ILogicEntityRoute r = routes.get(i);
			if (!curForcedStayPillar.getAttachedResourceId().equals(r.getCurrentVisitingResource().getId())) {
				continue;
			}

			final List<IDutyHours> hours = curForcedStayPillar.getDutyHours();
			if (r.getRouteDutyHours() instanceof IWorkingHours) {
				final IWorkingHours routeHours = (IWorkingHours) r.getRouteDutyHours();
				boolean isPillarSchedulableBeforeWorkingHours = hours.stream().anyMatch(h -> {

					dhC.setCorrelationInput(h, routeHours);
					long overlap = dhC.getOverlap();
					return overlap > 0;
				});

				if (isPillarSchedulableBeforeWorkingHours && routeHours.getIsAvailableForStay()) {
					return Optional.of(i);
				}
			}
		}
		return Optional.empty();
	}
}
