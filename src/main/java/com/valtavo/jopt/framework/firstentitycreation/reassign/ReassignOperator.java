/*
 * Finds the places where one node can be inserted into an entity's routes. It inserts the node
 * into each position of a partial copy of the entity, assesses that copy with the cost assessor,
 * and either returns the ranked points or inserts the node at the cheapest valid one. Pillar nodes
 * skip this search and go to the pillar dropper. A node that cannot be placed is handed to the
 * unassigner and reported through the auto-filter streamer. In lazy mode only sampled route
 * indices are tried: routes within maxLazyOvertime whose duty hours overlap the node's hours, with
 * non-empty routes thinned by a random offset and a fixed stride.
 */
package com.valtavo.jopt.framework.firstentitycreation.reassign;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.random.AlgorithmCallback;
import com.valtavo.jopt.framework.codedefinition.ErrorCodeValidationSetting;
import com.valtavo.jopt.framework.codedefinition.StatusCode;
import com.valtavo.jopt.framework.codedefinition.WarningCode;
import com.valtavo.jopt.framework.firstentitycreation.IPillarDropper;
import com.valtavo.jopt.framework.firstentitycreation.PillarDroper;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.bucket.route.controller.loadcontroller.LoadController;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.filter.auto.reason.INodeFilterReason;
import com.valtavo.jopt.member.unit.filter.auto.reason.NodeFilterReason;
import com.valtavo.jopt.member.unit.hours.DutyHoursCorrelator;
import com.valtavo.jopt.member.unit.hours.IDutyHourCorrelator;
import com.valtavo.jopt.member.unit.hours.IDutyHours;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.node.IPillarNode;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.member.unit.unassign.INodeUnassigner;
import com.valtavo.jopt.revision.algorithm.AbstractOptimizationAlgorithm;
import com.valtavo.jopt.revision.operator.helper.condition.ConditionWatchdog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ThreadLocalRandom;
import java.util.random.RandomGenerator;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ReassignOperator implements AlgorithmCallback {
	
	/**
	 * Read only by sampleRouteIndices to draw the start offset. Replace it through setRandom to
	 * get reproducible sampling.
	 */
	private RandomGenerator random = ThreadLocalRandom.current();
	/**
	 * Audits node-to-route compatibility before any position on a route is tried. A non-null audit
	 * result excludes the whole route.
	 */
	ConditionWatchdog watchdog = new ConditionWatchdog();
	
	/**
	 * Handles every IPillarNode target in both findReassignPoints and reassignNode, so pillars
	 * never reach the position search.
	 */
	IPillarDropper pillarDropper = new PillarDroper();
	
	private static final Logger logger = LogManager.getLogger(ReassignOperator.class);
	/**
	 * Stateful: setCorrelationInput stores the pair that the following getOverlap call measures,
	 * so every lookup in findCandidateOnRoute sets its input immediately before reading.
	 */
	private IDutyHourCorrelator dutyHourCorrelator = new DutyHoursCorrelator();
	
	/**
	 * Sorts ascending by joined cost. Disqualified points carry Double.MAX_VALUE, so they sink to
	 * the end and a caller's get(0) is the cheapest point.
	 */
	public static final Comparator<IReassignPoint> joinedCostComparator = Comparator.comparingDouble(IReassignPoint::getJoinedCost);
	
	/**
	 * This limit is enforced while the targetpoint list is gathered. Meant to speed up large scenarios by not assessing bad candidates
	 */
	double maxLazyOvertime = 7200D;
	/**
	 * This limit is enforced after the list of target points is determined, points exceeding it are marked invalid
	 */
	double maxValidationOvertime = 604800D;
	
	boolean silent = false;
	
	/**
	 * When true, unassign reasons are not streamed to the auto-filter streamer, but nodes are
	 * still passed to the unassigner.
	 */
	boolean silentAutoFilter = false;
	
	/**
	 * When true, collectReassignPoints uses sampled routes even if the caller asked for a full
	 * scan.
	 */
	boolean forceLazy = false;
	
	public void setSilent(boolean isSilent) {
		this.silent = isSilent;
	}
	
	public void setSilentAutoFilter(boolean isSilentAutoFilter) {
		this.silentAutoFilter = isSilentAutoFilter;
	}
	
	public void setForceLazy(boolean isForceLazy) {
		this.forceLazy = isForceLazy;
	}
	

	/**
	 * This is largely identical to reassign, however it delivers all reassign points for manual inspection and refinement rather than carrying out the reassignment autonomously akin to its name sake
	 * @param inputEntity The entity that the reassign solution to be created should follow
	 * @param targetElement The element that is to be reassigned
	 * @param costAssessor The cost assessor to be used to determine the assessment of the different reassign points
	 * @param blackListUniqueRouteResourceIdents The list of routes currently not usable because they are blocked in a system sense
	 * @param lazy If true, the number of assessed routes will be reduced to a small part of the entities routes in the interest of faster response times, if false, every route will be checked for valid reassignment points
	 * @return The reassign points found, sorted by joined cost
	 */
	public List<IReassignPoint> findReassignPoints(IEntity inputEntity, INode targetElement, IEntityCostAssessor costAssessor, INodeUnassigner unassigner, List<String> blackListUniqueRouteResourceIdents, boolean lazy, boolean isDirecltyUnassign, boolean isSilent, boolean isOnlyLookForHardConstraints, boolean removeInValidTestpoints) {
		//sanity check against duplicate elements
		if(inputEntity.hasNode(targetElement.getId())) {
			// A node already in the entity produces a warning and the same empty list that is
			// returned when no insertion point exists.
			costAssessor.getPropertyProvider().getWarningStreamer().stream(WarningCode.ADDITIONAL_ELEMENT_ALREADY_PRESENT,
					WarningCode.ADDITIONAL_ELEMENT_ALREADY_PRESENT.getCodeMessage() + 
					" Duplicate node ignored: " + targetElement.getId());
			return new ArrayList<>();
		}
		//handling dropping of pillars straight away
		if(targetElement instanceof IPillarNode) {
			//pillars drop simple, they don't bear a favourable exchange retention principle as encountered for singles
			if(!pillarDropper.dropPillars(inputEntity, Collections.singletonList((IPillarNode)targetElement), costAssessor, ErrorCodeValidationSetting.builder().build())) {
				// dropPillars returning false means the pillar could not be placed. The unassigner
				// is only informed when one was supplied; with a null unassigner the failure is
				// not recorded anywhere.
				if(unassigner != null) {
					unassigner.addUnassignedNodes(Collections.singletonList(targetElement));
					
					List<INodeFilterReason> unassignReasons = new ArrayList<>();
					
					// Reason code and category are fixed strings. Quotient 1 attributes the
					// unassignment entirely to this reason.
					INodeFilterReason unassignReason = new NodeFilterReason("PILLAR_NOT_REACHABLE",targetElement, "SYSTEM_HARD_VIOLATING_NODESPILLARS");		
					unassignReason.setQuotient(1d);
					unassignReasons.add(unassignReason);
					// Streaming needs both a property provider and an auto-filter streamer, and
					// silentAutoFilter must be false.
					if(costAssessor.getPropertyProvider() != null && costAssessor.getPropertyProvider().getAutoFilterStreamer() != null) {
						if(!silentAutoFilter) {
							costAssessor.getPropertyProvider().getAutoFilterStreamer().stream(StatusCode.OPTIMIZATION_AUTOFILTER_UNASSIGNED_NODES, unassignReasons);
						}
					}
				}
			}
			// Pillars always produce an empty list here, whether they were dropped or unassigned,
			// because the dropper already acted on the entity.
			return new ArrayList<>();//reassign was done right here and right away
		}
		
		return collectReassignPoints(inputEntity, targetElement, costAssessor, unassigner, blackListUniqueRouteResourceIdents, lazy, isDirecltyUnassign, isSilent, isOnlyLookForHardConstraints, removeInValidTestpoints);
	}

	/**
	 * Runs through the route alternatives and assembles a sorted list of IReassignPoints denoting promising points to insert a reassign to
	 */
	private List<IReassignPoint> collectReassignPoints(IEntity inputEntity, INode targetElement, IEntityCostAssessor costAssessor, INodeUnassigner unassigner, List<String> blackListUniqueRouteResourceIdents, boolean lazy, boolean isDirecltyUnassign, boolean isSilent, boolean isOnlyLookForHardConstraints, boolean removeInValidTestpoints) {
		// The override happens before the branch below, so forceLazy wins over the lazy argument.
		if(forceLazy) {
			lazy = true;
		}
		
		List<IReassignPoint> collectedPoints = new ArrayList<>();
		// A direct unassign skips the whole search and returns an empty list. reassignNode then
		// finds no valid point and unassigns the node.
		if(!isDirecltyUnassign) {
			// The original entity is fully assessed with all route details requested.
			// createReassignPoint reads its joined cost and the pre-insertion details of the
			// following element from this state.
			inputEntity.setIsRequestAllRoutesElementDetails(true);
			inputEntity.setIsUnassessed(true);
			costAssessor.assess(inputEntity, false);
			
			IntStream iterationStream;
			
			if(lazy) {
				// Lazy mode tries only the sampled route indices. This can miss the globally best
				// position.
				iterationStream = sampleRouteIndices(inputEntity, targetElement);
			}
			else {
				iterationStream = IntStream.range(0, inputEntity.getRouteCount());
			}
			// Routes are matched by unique route resource ident. An empty blacklist keeps every
			// index without the contains lookup.
			List<IReassignPoint> collectedAndSorted = iterationStream.filter(idx -> {
				if(blackListUniqueRouteResourceIdents.isEmpty()) {
					return true;
				}
				return !blackListUniqueRouteResourceIdents.contains(inputEntity.getRoute(idx).getUniqueRouteResourceIdent());
			})
			.mapToObj(routeIdx -> {
				// A lockdown stop of 0 is passed, so the lockdown check in collectRoutePoints only
				// fires for an arrival time below -1000 ms.
				return collectRoutePoints(costAssessor, targetElement, inputEntity, routeIdx, 0l, isOnlyLookForHardConstraints);
			})
			.filter(Objects::nonNull)
			.flatMap(List::stream)
			.sorted(joinedCostComparator::compare)
			.collect(Collectors.toList());
			
			// With removal off, invalid points stay in the list. reassignNode relies on this to
			// build its unassign reason.
			if(removeInValidTestpoints) {
				collectedPoints = collectedAndSorted.stream().filter(r -> r.isValid()).collect(Collectors.toList());
			}
			else {
				collectedPoints = new ArrayList<IReassignPoint>(collectedAndSorted);
			}
		}
		return collectedPoints;
	}

	/**
	 * Validates the entity and streams a debug status line. It throws for a null or route-less
	 * entity, and for a node already in the entity it warns and streams no status. The flag picks
	 * the "Unassigning" message over the "Reassining" message.
	 */
	public void reportReassignStatus(IEntity inputEntity, INode targetElement, IEntityCostAssessor costAssessor, 
			boolean onlyRemoveEntriesBeforeReassign, boolean isSilent) {
		
		if(inputEntity == null || inputEntity.getRouteCount() == 0) {
			throw new IllegalStateException("Provided solution cannot be null or empty.");
		}
		//sanity check against duplicate elements
		if(inputEntity.hasNode(targetElement.getId())) {
			costAssessor.getPropertyProvider().getWarningStreamer().stream(WarningCode.ADDITIONAL_ELEMENT_ALREADY_PRESENT,
					WarningCode.ADDITIONAL_ELEMENT_ALREADY_PRESENT.getCodeMessage() + 
					" Duplicate node ignored: " + targetElement.getId());
			return;
		}
		
		if(!onlyRemoveEntriesBeforeReassign) {
			if(!isSilent) {
				AbstractOptimizationAlgorithm.streamDebugStatus(costAssessor.getPropertyProvider(), Optional.of(logger), StatusCode.OPTIMIZATION_ALGO_PREPARING, "Reassining node: " + targetElement.getId());
			}
		}
		else {
			if(!isSilent) {
				AbstractOptimizationAlgorithm.streamDebugStatus(costAssessor.getPropertyProvider(), Optional.of(logger), StatusCode.OPTIMIZATION_ALGO_PREPARING, "Unassigning node: " + targetElement.getId());
			}
		}
	}
	
	public boolean reassignNode(IEntity inputEntity, INode targetElement, IEntityCostAssessor costAssessor, INodeUnassigner unassigner, boolean lazy, boolean isDirecltyUnassign) {
		// isDirecltyUnassign is passed both as the unassign flag and as isSilent. A direct
		// unassign therefore streams no status, and a normal reassign streams the "Reassining"
		// message.
		reportReassignStatus(inputEntity, targetElement, costAssessor, isDirecltyUnassign, isDirecltyUnassign);
		// reportReassignStatus has already warned about the duplicate. Returning true leaves the
		// entity untouched.
		if(inputEntity.hasNode(targetElement.getId())) {
			//node is already part of the entity, leave it untouched
			return true;
		}
		
		// Returns false only when the drop fails and an unassigner takes the node. Every other
		// outcome of this branch returns true.
		if(targetElement instanceof IPillarNode) {
			//pillars drop simple, they don't bear a favourable exchange retention principle as encountered for singles
			if(!pillarDropper.dropPillars(inputEntity, Collections.singletonList((IPillarNode)targetElement), costAssessor, ErrorCodeValidationSetting.builder().build())) {
				if(unassigner != null) {
					unassigner.addUnassignedNodes(Collections.singletonList(targetElement));
					
					List<INodeFilterReason> unassignReasons = new ArrayList<>();
					
					INodeFilterReason unassignReason = new NodeFilterReason("PILLAR_NOT_REACHABLE",targetElement, "SYSTEM_HARD_VIOLATING_NODESPILLARS");
					unassignReason.setQuotient(1d);
					unassignReasons.add(unassignReason);
					if(costAssessor.getPropertyProvider() != null && costAssessor.getPropertyProvider().getAutoFilterStreamer() != null) {
						if(!silentAutoFilter) {
							costAssessor.getPropertyProvider().getAutoFilterStreamer().stream(StatusCode.OPTIMIZATION_AUTOFILTER_UNASSIGNED_NODES, unassignReasons);
						}
					}
					return false;
				}
			}
			return true;
		}
		else {
			// Searches every route with no blacklist and checks hard constraints only. Invalid
			// points are kept so that buildUnassignReason can report a disqualifier when none is
			// valid.
			List<IReassignPoint> collected = collectReassignPoints(inputEntity, targetElement, costAssessor, unassigner, new ArrayList<String>(), lazy, isDirecltyUnassign, isDirecltyUnassign, true, false);
			// The list is cost-sorted, so the first valid point is the cheapest valid insertion.
			List<IReassignPoint> validTestPoints = collected.stream().filter(r -> r.isValid()).collect(Collectors.toList());
			if(!validTestPoints.isEmpty()) {
				this.ensureNodeInRoute(costAssessor, inputEntity, targetElement, validTestPoints.get(0));
				//data cleanup
				inputEntity.setLoadController(new LoadController());
				return true;
			}
			else {
				if(unassigner != null) {
					// Wraps the node in a mutable ArrayList before handing it to the unassigner.
					unassigner.addUnassignedNodes(new ArrayList<>(Collections.singletonList(targetElement)));
					
					List<INodeFilterReason> unassignReasons = new ArrayList<>();
					// When collected is non-empty here, every point in it is invalid, so the
					// reason comes from a disqualified point.
					unassignReasons.add(buildUnassignReason(collected, targetElement));
					if(costAssessor.getPropertyProvider() != null && costAssessor.getPropertyProvider().getAutoFilterStreamer() != null) {
						if(!silentAutoFilter) {
							costAssessor.getPropertyProvider().getAutoFilterStreamer().stream(StatusCode.OPTIMIZATION_AUTOFILTER_UNASSIGNED_NODES, unassignReasons);
						}
					}
					return false;
				}
				// Without an unassigner the node is neither inserted nor unassigned, so false is
				// returned.
				return false;
			}
		}
	}
	
	/**
	 * Returns the generic NODE_NOT_REDISTRIBUTABLE reason when no point was found, for example on
	 * a direct unassign. Otherwise it uses the first point's disqualifier text as both reason code
	 * and category, with quotient 1.
	 */
	private static INodeFilterReason buildUnassignReason(List<IReassignPoint> costSortedInvalidPoints, INode targetElement) {
		INodeFilterReason unassignReason = new NodeFilterReason("NODE_NOT_REDISTRIBUTABLE",targetElement, "SYSTEM_HARD_VIOLATING_NODESPILLARS");
		unassignReason.setQuotient(1d);
		if(costSortedInvalidPoints.isEmpty()) {
			return unassignReason;
		}
		INodeFilterReason mainDisqualfier = new NodeFilterReason(costSortedInvalidPoints.get(0).getDisqualifier().toString(),targetElement, 
				costSortedInvalidPoints.get(0).getDisqualifier().toString());
		mainDisqualfier.setQuotient(1d);
		return mainDisqualfier;
	}
	
	/**
	 * Tries every insertion position of the target element on the given route and generates an IReassignPoint for each of them
	 */
	private List<IReassignPoint> collectRoutePoints(IEntityCostAssessor costAssessor, INode targetElement,
			IEntity inputEntity, int currentRouteIndex, long curLDStopMillis, boolean isOnlyLookForHardConstraints) {
		
		// Produces one point per insertion position of the route, sorted by joined cost, or an
		// empty list when the route is finalized or rejected by the watchdog.
		ILogicEntityRoute currentRoute = inputEntity.getRoute(currentRouteIndex);
		
		List<IReassignPoint> routeCandidates = new ArrayList<>();
		
		if(currentRoute.isFinalized()) {
			//nothing to exchange as this element comes in unmovable
			return new ArrayList<>();
		}
		//first watchdog level: node to route level
		if(watchdog.auditNode2Route(costAssessor, currentRoute, targetElement, isOnlyLookForHardConstraints) != null) {
			return new ArrayList<>();
		}
		
		// Fixed at true, so the overtime validation below runs for every point.
		final boolean avoidExtremeOvertime = true;
		
		// With n optimizable elements there are n+1 positions. For n = 3 the loop tries 3, 2, 1
		// and 0, from the back of the route to the front.
		int currentElementCount = currentRoute.getRouteOptimizableElementCount();
		//try every possible position on the current route
		List<Integer> routeOfferedNodesAfterInjectionIndices = new ArrayList<>();
		for(int i=currentElementCount;i>=0;i--) {
			boolean isFirstItem = false;
			boolean isLastItem = false;
			int elementInterRouteIndex = i;
			
			ILogicEntityRoute routeBeforeInjection = inputEntity.getRoute(currentRouteIndex);
			// Each position builds a fresh partialCopy from the route as held by inputEntity. The
			// test insertion goes into the route taken from that copy at the same index.
			IEntity partialClone = inputEntity.partialCopy(new ArrayList<>(Collections.singletonList(routeBeforeInjection)));
			ILogicEntityRoute testRoute = partialClone.getRoute(currentRouteIndex);
			
			if(elementInterRouteIndex == 0) {
				isFirstItem = true;
			}
			// Only the first iteration, i == n, is the last-position insertion, which has no
			// following element.
			if(elementInterRouteIndex == currentRoute.getRouteOptimizableElementCount()) {
				//since we act from the back, this will be the first to set!
				isLastItem = true;
			}
			
			testRoute.addOptimizableElement(targetElement, elementInterRouteIndex);
			testRoute.setIsUnassessed(true);
			
			IOptimizationElement routeElementAfterInjected = null;
			// A non-last insertion shifts the former occupant to index+1. That element becomes the
			// follower whose old and new details are compared.
			if(!isLastItem) {
				routeElementAfterInjected = testRoute.getRouteOptimizableElement(elementInterRouteIndex + 1);
				if(routeElementAfterInjected != null && routeElementAfterInjected instanceof INode) {
					if(((INode) routeElementAfterInjected).isOfferedNode()) {
						//there might be some offered nodes behind the newly inserted element - collect them here
						routeOfferedNodesAfterInjectionIndices.add(elementInterRouteIndex + 1);
					}
				}
			}
			
			testRoute.setRequestElementDetails(true);//turn on for assementation so we actually get a detail elements that contain all required information
			
			// The copy is assessed so that its joined cost and element details reflect the
			// insertion.
			partialClone.setIsUnassessed(true);
			costAssessor.assess(partialClone, false);
			
			IReassignPoint possibleWaypoint = createReassignPoint(targetElement, inputEntity, partialClone, testRoute,
					routeElementAfterInjected, routeOfferedNodesAfterInjectionIndices, currentRouteIndex, elementInterRouteIndex, isFirstItem, isLastItem);
			
			routeCandidates.add(possibleWaypoint);
			
			// A point whose injected arrival plus 1000 ms lies before curLDStopMillis is
			// disqualified with maximal cost.
			if(possibleWaypoint.getInjectedNodeDetailItem().getArrivalTime() + 1000 < curLDStopMillis) {
				//system hard violating alternative
				possibleWaypoint.setIsValid(false);
				possibleWaypoint.setDisqualifier(IReassignPoint.Disqualifier.LOCKDOWN);
				possibleWaypoint.setJoinedCost(Double.MAX_VALUE);
			}

			if(avoidExtremeOvertime) {
				// Overtime is in milliseconds and the limit is in seconds. With the default 604800
				// s, a route over 604,800,000 ms of overtime disqualifies the point.
				if(testRoute.getOvertimeMillis() > maxValidationOvertime * 1000d) {
					possibleWaypoint.setIsValid(false);
					possibleWaypoint.setDisqualifier(IReassignPoint.Disqualifier.OVERTIME_THRESHOLD);
					possibleWaypoint.setJoinedCost(Double.MAX_VALUE);
				}
			}
		}
		// Ascending sort, so disqualified points with Double.MAX_VALUE end up last on this route.
		Collections.sort(routeCandidates, joinedCostComparator);
		
		return routeCandidates;
	}
	
	/**
	 * Builds a point from the assessed copy and the original entity. It records positions,
	 * duty-hour overlap, overtime and overdistance, and always starts the point as valid;
	 * disqualification happens later in collectRoutePoints.
	 */
	private static IReassignPoint createReassignPoint(INode targetElement, 
			IEntity previousOriginalEntity, IEntity evaluatedEntity, ILogicEntityRoute newRouteToInspect, IOptimizationElement routeElementAfterInjected,
			List<Integer> routeOfferedNodeAfterInjectionIndices,
			int currentRouteIndex, int elementInterRouteIndex, boolean isFirstItem, boolean isLastItem) {
		// Compares the copy's joined cost with the original entity's joined cost, and the copy's
		// route with the original route at the same index.
		IReassignPoint newPoint = createPointForRoute(targetElement, newRouteToInspect, evaluatedEntity.getJoinedCost(), previousOriginalEntity.getJoinedCost(), routeElementAfterInjected, previousOriginalEntity.getRoute(currentRouteIndex));

		newPoint.setWouldBeFirstItem(isFirstItem);
		newPoint.setWouldBeLastItem(isLastItem);
		newPoint.setRouteIndex(currentRouteIndex);
		newPoint.setElemetInterRouteIndex(elementInterRouteIndex);
		newPoint.setDutyHoursOverlapMillis(computeDutyHoursOverlap(newPoint.getInjectedNodeDetailItem(), newRouteToInspect));
		// Negative when the route stays under its working hours. Example: 9 h of route time with 8
		// max working hours gives 3600 s, stored as 3,600,000 ms.
		newPoint.setRouteOvertimeMillisAfterInjection((long) (1000D * computeOvertimeSeconds(newRouteToInspect)));
		// The maximum is converted from kilometers to meters. With a 100 km maximum and a current
		// distance of 95,000, the stored value is -5,000, negative meaning below the limit.
		newPoint.setRouteOverdistanceMetersAfterInjection(newRouteToInspect.getJoinedDetailController().getCurDistance() - newRouteToInspect.getMaxDistanceKilometer() * 1000d);
		
		newPoint.setIsValid(true);//a priori assumption to avoid false negatives
		return newPoint;
	}
	
	/**
	 * Uses the static two-argument getOverlap, so it does not touch the shared correlator
	 * instance. The element's duty hours are picked by the detail's chosen opening-hours index.
	 */
	private static long computeDutyHoursOverlap(ILogicRouteElementDetailItem detail, ILogicEntityRoute route) {
		return DutyHoursCorrelator.getOverlap(detail.getElement().getDutyHours().get(detail.getChosenOpeningHoursIndex()), route.getRouteDutyHours());
	}
	
	/**
	 * Converts route time to hours, subtracts max working hours and converts back to seconds.
	 * Example: 36,000,000 ms is 10 h, minus 8 h gives 7200 s.
	 */
	private static double computeOvertimeSeconds(ILogicEntityRoute route) {
		return (route.getRouteTimeMillis() / 1000D / 3600D - route.getMaxWorkingHours()) * 3600D;
	}
	
	private static IReassignPoint createPointForRoute(INode injectedNode, ILogicEntityRoute routeAfterInject, double nodeDetailCost, double nodeDetailOriginalCost,
			IOptimizationElement routeElementAfterInjected, ILogicEntityRoute originalRoute) {
		
		IReassignPoint newPoint = new ReassignPoint();

		// The injected node's details come from the assessed route after insertion. This needs the
		// element details requested before assessment.
		ILogicRouteElementDetailItem injectedNodeDetailItem = routeAfterInject.getRouteElementsDetailController().getElementDetails(injectedNode);
		
		newPoint.setCurrentVisitingResource(routeAfterInject.getCurrentVisitingResource());
		newPoint.setCurrentVisitingResourceWorkingHourIndex(routeAfterInject.getCurrentVisitingResourceWorkingHoursIndex());
		newPoint.setJoinedCost(nodeDetailCost);
		newPoint.setOriginalJoinedCost(nodeDetailOriginalCost);
		newPoint.setViolationSummaryAfterInjection(routeAfterInject.getRouteCostAndViolationController().getViolationSummary());
		if(originalRoute != null) {
			newPoint.setViolationSummaryBeforeInjection(originalRoute.getRouteCostAndViolationController().getViolationSummary());
		}
		// Old and new follower details are only recorded when there is a following element and an
		// original route to look it up in.
		if(routeElementAfterInjected != null && originalRoute != null) {
			ILogicRouteElementDetailItem otherNodeDetailItem = routeAfterInject.getRouteElementsDetailController().getElementDetails(routeElementAfterInjected);
			newPoint.invokeSubseqeuntNodeDetailsOld(originalRoute.getRouteElementsDetailController().getElementDetails(routeElementAfterInjected));
			newPoint.invokeSubsequentNodeDetailsNew(otherNodeDetailItem);
		}
		
		newPoint.invokeInjectedNodeDetails(injectedNodeDetailItem);
		
		// Violations are looked up by the injected element's id. A null or empty result becomes a
		// new empty list, so the point always receives a non-null list.
		var injectedNodeViolations = routeAfterInject.getRouteCostAndViolationController().getNodeViolations(injectedNodeDetailItem.getElement().getId());
		if(injectedNodeViolations != null && !injectedNodeViolations.isEmpty()) {
			newPoint.setInjectedNodeViolations(injectedNodeViolations);
		}
		else {
			newPoint.setInjectedNodeViolations(new ArrayList<>());
		}
		
		return newPoint;
	}
	
	/**
	 * Checks whether the given node is in the entity, if not, adds it at the provided cost retaining position.
	 */
	private static void ensureNodeInRoute(IEntityCostAssessor costAssessor, IEntity inputEntity, INode targetElement,
			IReassignPoint r) {
		// Inserts at the point's stored route and position only if the route does not already
		// contain the node, then reassesses the whole entity so its costs include the insertion.
		ILogicEntityRoute currentRoute = inputEntity.getRoute(r.getRouteIndex());
		if(!currentRoute.getRouteOptimizableElements().contains(targetElement)) {
			//adds element to route
			currentRoute.addOptimizableElement(targetElement, r.getElemetInterRouteIndex());
			//mark route and entity as unassessed so the full entity is re-assessed
			currentRoute.setIsUnassessed(true);
			inputEntity.setIsUnassessed(true);
			costAssessor.assess(inputEntity, false);
		}
	}
	

	/**
	 * Returns the route indices to try in lazy mode. Non-empty candidate routes come first and are
	 * thinned by sampling; empty routes are reduced to one per resource run, plus those near the
	 * preferred day.
	 */
	private IntStream sampleRouteIndices(IEntity inputEntity, INode targetElement) {
		List<ReassignCandidate> candidates = new ArrayList<>();
		List<ReassignCandidate> allCandidates = collectCandidates(inputEntity, targetElement);
		// Non-empty routes come first, in route order, so the sampling below works mostly on them.
		candidates.addAll(allCandidates.stream().filter(c -> !c.emptyRoute).collect(Collectors.toList()));
		
		boolean hasPreferredHours = targetElement.getPreferredHoursInteractionController().hasPreferredDay(); 
		IResource currentResource = null;
		List<ReassignCandidate> emptyRoutes = new ArrayList<>();
		int maxDistance = 3;
		for(int i = 0; i < allCandidates.size();i++) {
			ReassignCandidate r = allCandidates.get(i);
			
			if(r.emptyRoute) {
				// Resources are compared by reference, and only the first empty route in a
				// consecutive run with the same resource is kept. For resources A, A, B only the
				// first A and the B are added.
				if(r.resource != currentResource) {
					candidates.add(r);
					currentResource = r.resource;
				}
				// With a preferred day, empty routes within 3 indices of it are collected
				// separately. They are appended after sampling, so thinning never drops them.
				if(hasPreferredHours) {
					if(r.preferredDelta <= maxDistance) {
						emptyRoutes.add(r);
						currentResource = r.resource;
					}
				}
			}
		}
		
		int candidateSize = candidates.size();
		int maxPerDay = 11;
		
		// Sampling starts above 22 candidates. Example with 50: 50/11 = 4, so the offset is drawn
		// from 0..4. With offset 2, 48 remain, the step is 48/11-1 = 3, and indices 0, 3, …, 45
		// give 16 candidates.
		if(candidateSize > maxPerDay*2) {
			int daysCoveredByCandidates = ((candidateSize) / maxPerDay);
			int randomOffsetInDays = random.nextInt(0, daysCoveredByCandidates + 1);
			List<ReassignCandidate> selectFrom = candidates.subList(randomOffsetInDays, candidates.size());
			//samples every n-th candidate
			int selectFromSize = selectFrom.size();
			int selectEveryNDays = selectFromSize/maxPerDay - 1;
			
			// Prevents a zero stride when the remaining list holds fewer than 22 candidates, for
			// example 21/11-1 = 0. The whole sublist is then taken.
			if(selectEveryNDays == 0) {
				selectEveryNDays = 1;
			}
			final int sampleStep = selectEveryNDays;

			// Ceiling of size divided by step, so the last generated index stays below the size.
			// For 47 with step 3 this gives 15+1 = 16 and a last index of 45.
			int selectFromSizeByN = (selectFromSize / selectEveryNDays) + Math.min(selectFromSize % selectEveryNDays, 1);
			
			List<ReassignCandidate> selected = Stream.iterate(0, i -> i + sampleStep)
				.limit(selectFromSizeByN)
				.map(selectFrom::get)
				.collect(Collectors.toList());
			
			selected.addAll(emptyRoutes);
			// ReassignCandidate does not override equals, so distinct removes only identical
			// objects. These are empty routes that appear in both lists.
			return selected.stream().distinct().mapToInt(r -> r.routeIndex);	
		}
		else {
			candidates.addAll(emptyRoutes);
			return candidates.stream().distinct().mapToInt(r -> r.routeIndex);
		}
	}
	
	/**
	 * Keeps, in route order, one candidate per route that stays within maxLazyOvertime and has a
	 * duty-hour overlap with the node.
	 */
	private List<ReassignCandidate> collectCandidates(IEntity inputEntity, INode targetElement) {
		return IntStream.range(0, inputEntity.getRouteCount())
			.mapToObj(routeIndex -> findCandidateForRoute(inputEntity.getRoutes().get(routeIndex), routeIndex, targetElement))
			.filter(Optional::isPresent)
			.map(Optional::get)
			.collect(Collectors.toList());
	}
	
	/**
	 * Only whole seconds are kept; the fractional part of the Duration is dropped.
	 */
	public void setMaxLazyOvertime(Duration maxOvertimeForLayzInjection) {
		maxLazyOvertime = (double) maxOvertimeForLayzInjection.getSeconds();
	}
	
	public void setMaxValidationOvertime(Duration maxOvertimeForInjectionPointValidation) {
		maxValidationOvertime = (double) maxOvertimeForInjectionPointValidation.getSeconds();
	}
	
	private Optional<ReassignCandidate> findCandidateForRoute(ILogicEntityRoute r, int routeIntraIndex, INode routeElement) {
		
		// Routes whose overtime is already above the lazy limit are never offered as candidates.
		if(!exceedsLazyOvertime(r, maxLazyOvertime)) {
			return findCandidateOnRoute(r, routeIntraIndex, routeElement);
		}
		
		return Optional.empty();
	}

	/**
	 * A strict comparison, so overtime exactly at the limit does not exceed it.
	 */
	public static boolean exceedsLazyOvertime(ILogicEntityRoute r, double maxOvertimeSecondsForLayzInjection) {
		return r.getOvertimeMillis() / 1000D > maxOvertimeSecondsForLayzInjection;
	}
	
	/**
	 * Finds the node's first duty-hour entry that overlaps the route's duty hours. It does a
	 * linear scan for fewer than 10 entries, and otherwise estimates an index and searches outward
	 * from it.
	 */
	private Optional<ReassignCandidate> findCandidateOnRoute(ILogicEntityRoute r, int routeIntraIndex, INode routeElement) {

		if(r.isFinalized()) {
			return Optional.empty();
		}
		
		IDutyHours routeHours = r.getRouteDutyHours();
		List<IDutyHours> elementHours = routeElement.getDutyHours();
		
		int hoursCount = elementHours.size();
		// A node without duty hours never becomes a candidate.
		if(hoursCount == 0) {
			return Optional.empty();
		}

		// These values are seconds after the division by 1000. They span from the first entry's
		// begin to the last entry's end.
		long entityLowerMillis = (elementHours.get(0).getTimeWindow().getHoursBeginInMillis() / 1000);
		long entityHigherMillis = (elementHours.get(hoursCount - 1).getTimeWindow().getHoursEndInMillis() / 1000);

		long serviceStartMillis = (routeHours.getTimeWindow().getHoursBeginInMillis() / 1000);
		
		// Rejects the route cheaply when the node's whole span lies before or after the route's
		// window.
		if(entityLowerMillis > (routeHours.getTimeWindow().getHoursEndInMillis() / 1000) || entityHigherMillis < (serviceStartMillis)) {
			return Optional.empty();
		}
		
		// A route counts as empty only with neither optimizable elements nor pillars.
		boolean isEmptyRoute = r.getRouteOptimizableElements().isEmpty() && r.getRoutePillars().isEmpty();
		
		int currentrouteResourceTimeIndex = r.getCurrentVisitingResourceWorkingHoursIndex();
		IResource currentResource = r.getCurrentVisitingResource();
		if(elementHours.size() < 10) {
			return elementHours.stream().filter(e -> {
				getDutyHourCorrelator().setCorrelationInput(e, routeHours);
				return getDutyHourCorrelator().getOverlap() > 0L;
			})
			.map(e -> { 
				// indexOf returns the first equal entry, which is the one the filter matched.
				int intraIndex = elementHours.indexOf(e);
				boolean hasPreferredDay = routeElement.getPreferredHoursInteractionController().hasPreferredDay();
				int delta = intraIndex;
				if(hasPreferredDay) {
					// With a preferred day, preferredDelta holds the distance returned by
					// getDeltaPreferreIndex instead of the raw index. sampleRouteIndices compares
					// it with 3.
					delta = routeElement.getPreferredHoursInteractionController().getDeltaPreferreIndex(intraIndex);
				}
				return new ReassignCandidate(currentResource, currentrouteResourceTimeIndex, intraIndex, routeIntraIndex, isEmptyRoute, hasPreferredDay, delta);
			})
			.findFirst();
		}
		
		//assumtption: we iterate a list of distinct dates with equal set size of recurrences, T is recurrence set size
		//assumption: the list is sorted by dates from past to future
		//assumption: we find an intersecting entry on the nearest date index +-T
		//complexity to beat: T integer/long comparisons at best (loop)
		
		
		int datesCount = hoursCount;
		
		// Estimates the index by assuming entries are spread evenly over the span. With a
		// 1,000,000 s span over 10 entries, a route start 350,000 s after the first begin gives
		// index 3.
		int boxStartDate = (int) ((serviceStartMillis - entityLowerMillis) / ((entityHigherMillis - entityLowerMillis) / datesCount));
		//keep the estimated start index within the element's duty hours
		boxStartDate = Math.max(0, Math.min(boxStartDate, hoursCount - 1));
		
		getDutyHourCorrelator().setCorrelationInput(elementHours.get(boxStartDate), routeHours);
		
		long boxStartIntersection = getDutyHourCorrelator().getOverlap();
		if(boxStartIntersection > 0L) {
			int intraIndex = boxStartDate;
			boolean hasPreferredDay = routeElement.getPreferredHoursInteractionController().hasPreferredDay();
			int delta = intraIndex;
			if(hasPreferredDay) {
				delta = routeElement.getPreferredHoursInteractionController().getDeltaPreferreIndex(intraIndex);
			}
			return Optional.of(new ReassignCandidate(currentResource, currentrouteResourceTimeIndex, intraIndex, routeIntraIndex, isEmptyRoute, hasPreferredDay, delta));
		}
		
		int entryIndex = -1;
		
		// Searches outward from the estimate, one offset at a time, checking the earlier index
		// before the later one. The first overlap found wins.
		for (int offset = 1;offset < hoursCount;offset++) {
			
			if(boxStartDate - offset >= 0) {
				IDutyHours candiate = elementHours.get(boxStartDate - offset);
				getDutyHourCorrelator().setCorrelationInput(candiate, routeHours);
				long intersectionPreviousDate = getDutyHourCorrelator().getOverlap();
				if(intersectionPreviousDate > 0L) {
					entryIndex = boxStartDate - offset;
					break;
				}
			}
			
			if(boxStartDate + offset < hoursCount) {
				IDutyHours candidate = elementHours.get(boxStartDate + offset);
				getDutyHourCorrelator().setCorrelationInput(candidate, routeHours);
				long intersectionCurrentDate = getDutyHourCorrelator().getOverlap();
				if(intersectionCurrentDate > 0L) {
					entryIndex = boxStartDate + offset;
					break;
				}
			}
		}
		
		if(entryIndex >= 0) {
			int intraIndex = entryIndex;
			boolean hasPreferredDay = routeElement.getPreferredHoursInteractionController().hasPreferredDay();
			int delta = intraIndex;
			if(hasPreferredDay) {
				delta = routeElement.getPreferredHoursInteractionController().getDeltaPreferreIndex(intraIndex);
			}
			return Optional.of(new ReassignCandidate(currentResource, currentrouteResourceTimeIndex, intraIndex, routeIntraIndex, isEmptyRoute, hasPreferredDay, delta));
		}
		return Optional.empty();
	}
	
	/**
	 * Carries one route's lazy-mode candidate. routeIndex is the entity route index that
	 * sampleRouteIndices finally emits, and emptyRoute and resource drive the empty-route
	 * deduplication.
	 */
	private class ReassignCandidate {
		
		public IResource resource;
		public int workingHoursIndex;
		public int elementIndex;
		public int routeIndex;
		public boolean emptyRoute;
		public boolean preferredHours;
		public int preferredDelta;
		
		public ReassignCandidate(IResource resource, int workingHoursIndex, int elementIndex, int intraRouteIndex, boolean emptyRoute, boolean preferredHours, int preferredDelta) {
			this.resource = resource;
			this.workingHoursIndex = workingHoursIndex;
			this.elementIndex = elementIndex;
			this.routeIndex = intraRouteIndex;
			this.emptyRoute = emptyRoute;
			this.preferredHours = preferredHours;
			this.preferredDelta = preferredDelta;
		}
	}
	
	private IDutyHourCorrelator getDutyHourCorrelator() {
		return dutyHourCorrelator;
	}

	@Override
	public void setRandom(RandomGenerator randomSource) {
		this.random = randomSource;
	}

	@Override
	public RandomGenerator getRandomGenerator() {
		return this.random;
	}
}
