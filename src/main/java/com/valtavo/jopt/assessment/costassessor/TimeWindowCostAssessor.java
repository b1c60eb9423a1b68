/*
 * Evaluates one node visit on a route against the node's time windows and then applies the node's
 * load or unload to the route's capacity state. assessNode starts from the route clock time plus
 * travel time. It may move driving time into idle time of a preceding element that has no real
 * location, and picks the duty-hours window that is in time or, failing that, the one with the
 * smallest early or late deviation. It then adjusts the result for first-node flex time,
 * route-start reduction ("fastened start"), a half-second tolerance and a connection-related late
 * margin, and writes everything into the holder it is given and returns. applyNodeAssessment sends
 * unload nodes to applyCapacityLoad and load nodes to applyRouteCapacityLoad, which change the
 * load array in place and store the results on the route's joined detail controller. The accessor
 * pairs hold the owning cost assessor and an optional optimization.
 */
package com.valtavo.jopt.assessment.costassessor;

import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.controller.detail.LogicRouteElementDetailItem;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.hours.IDutyHours;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.node.event.EventNode;
import com.valtavo.jopt.member.unit.node.geo.IPillarTimeWindowGeoNode;
import com.valtavo.jopt.member.unit.resource.IResource;

import java.util.List;
import java.util.Optional;

/**
 * Helper TimeWindow cost assessor service, realized as a helper instance of
 * the {@link IEntityCostAssessor}.
 * 
 * @see IEntityCostAssessor
 */
public class TimeWindowCostAssessor implements EntityCostAssessorHelper {

	/**
	 * Owning assessor; only set through setCostAssessor, so it is null until that call and
	 * non-null afterwards.
	 */
	private IEntityCostAssessor entityCostAssessor;
	/**
	 * May stay null; getOptimization exposes it as an Optional.
	 */
	private IOptimization optimization;

	@Override
	public void setCostAssessor(IEntityCostAssessor as) {
		// A null assessor is rejected with IllegalStateException and the previous value is kept.
		if (as == null)
			throw new IllegalStateException("IEntityCostAssessor cannot be null");
		else
			this.entityCostAssessor = as;
	}

	@Override
	public IEntityCostAssessor getCostAssessor() {
		return entityCostAssessor;
	}

	@Override
	public void setOptimization(IOptimization optimization) {
		// No null check here, so passing null makes getOptimization return an empty Optional.
		this.optimization = optimization;

	}

	@Override
	public Optional<IOptimization> getOptimization() {
		return Optional.ofNullable(optimization);
	}

	/**
	 * @param propertyProvider
	 * @param route
	 * @param curDistance
	 *            distance to current node
	 * @param curTravelTime
	 *            time to current node
	 * @param prevRouteElement
	 *            possibly null
	 * @param prevEvaluatedRouteElementDataHolder
	 *            may be null
	 * @param visitingNode
	 * @param curEvaluatedTimeWindowDataHolder
	 *            will be filled appropriately
	 * @param curAbsoluteRouteClockTime
	 */
	@Override
	public EvaluatedNodeDataHolder assessNode(IPropertyProvider propertyProvider, ILogicEntityRoute route,
			double curDistance, long curTravelTime, IOptimizationElement prevRouteElement,
			EvaluatedNodeDataHolder prevEvaluatedRouteElementDataHolder, INode visitingNode,
			EvaluatedNodeDataHolder curEvaluatedTimeWindowDataHolder, long curAbsoluteRouteClockTime,
			boolean isFirstNode, boolean resultRequested, boolean isCallFromTestDataHolder) {

		// The untouched travel time and distance are kept because curTravelTime and curDistance
		// are later zeroed or reduced by the idle exchange and the late margin. The joint visit
		// trigger and the keepTimeForEventNodes output need the values as passed in.
		final long __orgtime__ = curTravelTime;

		final double __orgdistance__ = curDistance;

		// Travel time before any service-hub zeroing; used as hub connection time and as the
		// reported transition time of a service hub.
		long original_curTravelTime = curTravelTime;

		boolean serviceHub = route.isServiceHub();

		// a service hub does not add the travel time to the clock time
		if (serviceHub)
			curTravelTime = 0l;

		// Arrival clock time at the visiting node: clock plus travel, or the clock alone for a
		// service hub. Example: clock 1000, travel 300 gives 1300; on a service hub it stays 1000.
		long adjustedCurAbsoluteRouteClockTime;

		if (!serviceHub)
			adjustedCurAbsoluteRouteClockTime = curAbsoluteRouteClockTime + curTravelTime;
		else
			adjustedCurAbsoluteRouteClockTime = curAbsoluteRouteClockTime;

		// Only on a service hub whose node flags an unlocated hub connection time does the travel
		// time survive, as a delay of the first time window's start instead of a later arrival.
		boolean keepHubTimeInConnectionTime = (visitingNode.isUnlocatedHubConnectionTime()) && serviceHub;

		long hubConnectionTime = 0l;

		if (keepHubTimeInConnectionTime)
			hubConnectionTime = original_curTravelTime;

		// The start shift hook and the additional start offset only move the first node's arrival;
		// the offset is also added to the flex time usage at the end of this method.
		if (isFirstNode) {
			Optional<Long> routeStartShiftMillisHook = route.getRouteStartShiftMillisHook();
			if (routeStartShiftMillisHook.isPresent())
				adjustedCurAbsoluteRouteClockTime += routeStartShiftMillisHook.get();
		}

		if (isFirstNode) {
			Optional<Long> additionalRouteStartOffset = route.getAdditionalRouteStartOffset();
			if (additionalRouteStartOffset.isPresent())
				adjustedCurAbsoluteRouteClockTime += additionalRouteStartOffset.get();
		}

		// Moving event nodes enables the idle-for-driving exchange below. Keeping time for event
		// nodes reports the original transition time and distance and suppresses the correction
		// transition time.
		boolean movingEventNodes = propertyProvider.getPropertyProviderHelper().isMovingEventNodes();
		boolean keepTimeForEventNodes = propertyProvider.getPropertyProviderHelper().isKeepZeroDriveForEventNodes();

		// idle time of an unlocated previous element can be exchanged for driving time
		if (movingEventNodes && prevEvaluatedRouteElementDataHolder != null && prevRouteElement != null
				&& !prevRouteElement.hasRealGeoLocation() && prevEvaluatedRouteElementDataHolder.getIdleTime() > 0l) {

			// Partial exchange defaults to true and only an EventNode can switch it off; it only
			// matters when the previous idle time is shorter than the drive.
			boolean partialExcangeIdle = true;
			if (prevRouteElement instanceof EventNode) {
				partialExcangeIdle = ((EventNode) prevRouteElement).isPartialExchangeIdleForDrivingTime();
			}
			// When unlocated idle time is set, the previous element's arrival time in the route
			// details is left unchanged.
			boolean changeUnlocated = propertyProvider.getPropertyProviderHelper().isUnlocatedIdleTime();

			// Whole drive moved when idle exceeds it; example: idle 600, travel 400 gives arrival
			// 400 earlier, previous idle 200, travel and distance 0. When idle equals travel,
			// neither branch runs and nothing is exchanged.
			if (prevEvaluatedRouteElementDataHolder.getIdleTime() > curTravelTime) {
				// move whole drive time to prev node

				// move earlier
				adjustedCurAbsoluteRouteClockTime -= curTravelTime;

				// correct
				if (resultRequested) {
					// Route detail items are only corrected when a result is requested and the
					// call does not come from a test data holder.
					if (!isCallFromTestDataHolder) {
						// correct arrival time
						LogicRouteElementDetailItem prevelementDetailItem = (LogicRouteElementDetailItem) route
								.getRouteElementsDetailController().getElementDetails(prevRouteElement);

						// The detail item is changed only when its idle time still equals the
						// holder's; an item with a different idle time is left as it is.
						boolean detailItemIsInitialised = prevelementDetailItem.getIdleTime() == prevEvaluatedRouteElementDataHolder
								.getIdleTime();

						if (detailItemIsInitialised) {
							// Arrival moves later by the drive while idle drops by the same amount
							// below.
							if (!changeUnlocated) {
								prevelementDetailItem.setArrivalTime(
										prevelementDetailItem.getArrivalTime() + curTravelTime);
							}

							// correct idle time
							prevelementDetailItem.setIdleTime(prevelementDetailItem.getIdleTime() - curTravelTime);

							// correct transition time, since time is moved to
							// the other node
							if (!keepTimeForEventNodes) {
								// On a service hub curTravelTime is already zero, so the original
								// travel time becomes the previous element's transition time.
								if (serviceHub)
									prevelementDetailItem.setTransitionTime(__orgtime__);
								else
									prevelementDetailItem.setTransitionTime(curTravelTime);

								prevelementDetailItem.setDistance2prevElement(curDistance);
							}

							// The original transition time is recorded even when transition time
							// and distance are kept.
							prevelementDetailItem.setOriginalTransitionTime(curTravelTime);
						}

					}
				}

				// The current holder records the moved drive as a transition correction and an
				// equal negative idle correction.
				if (!keepTimeForEventNodes) {
					curEvaluatedTimeWindowDataHolder.setCorrectionTransitionTime(curTravelTime);
				}
				curEvaluatedTimeWindowDataHolder.setCorrectionIdleTime(-curTravelTime);

				// set transition and distance zero
				curTravelTime = 0l;
				curDistance = 0d;

			} else if (prevEvaluatedRouteElementDataHolder.getIdleTime() < curTravelTime) {

				// Without partial exchange nothing changes here. Example: idle 200, travel 800,
				// distance 10000 gives factor 0.25, arrival 200 earlier, previous transition 200
				// over 2500, and current travel 600 over 7500.
				if (partialExcangeIdle)
				{
					// move the part of the driving time covered by the idle
					// time, distance proportionally

					double factorTransistionTimeTransistionDistance = 0;

					adjustedCurAbsoluteRouteClockTime -= prevEvaluatedRouteElementDataHolder.getIdleTime();

					if (curTravelTime > 0)
						factorTransistionTimeTransistionDistance = (double) prevEvaluatedRouteElementDataHolder
								.getIdleTime()
								/ curTravelTime;

					if (resultRequested) {
						if (!isCallFromTestDataHolder) {
							LogicRouteElementDetailItem prevelementDetailItem = (LogicRouteElementDetailItem) route
									.getRouteElementsDetailController().getElementDetails(prevRouteElement);

							boolean detailItemIsInitialised = prevelementDetailItem
									.getIdleTime() == prevEvaluatedRouteElementDataHolder.getIdleTime();

							if (detailItemIsInitialised) {
								// Arrival later by the whole idle time, which is cleared below.
								if (!changeUnlocated) {
									prevelementDetailItem.setArrivalTime(
											prevelementDetailItem.getArrivalTime() + prevelementDetailItem.getIdleTime());
								}

								// idle time becomes transition time, with the
								// matching part of the distance
								if (!keepTimeForEventNodes) {
									prevelementDetailItem.setTransitionTime(prevelementDetailItem.getIdleTime());
									prevelementDetailItem
											.setDistance2prevElement(curDistance * factorTransistionTimeTransistionDistance);
								}
								// The idle time is reset only after this line, because the
								// transition setters above and this one still read it.
								prevelementDetailItem.setOriginalTransitionTime(prevelementDetailItem.getIdleTime());
								// remove idle time
								prevelementDetailItem.setIdleTime(0l);
							}

						}
					}

					if (!keepTimeForEventNodes) {
						curEvaluatedTimeWindowDataHolder
								.setCorrectionTransitionTime(prevEvaluatedRouteElementDataHolder.getIdleTime());
					}
					curEvaluatedTimeWindowDataHolder
							.setCorrectionIdleTime(-prevEvaluatedRouteElementDataHolder.getIdleTime());

					// correct current values
					curTravelTime = curTravelTime - prevEvaluatedRouteElementDataHolder.getIdleTime();
					// The remaining distance shrinks by the same share as the drive.
					curDistance = curDistance * (1 - factorTransistionTimeTransistionDistance);

				}

			}

		}

		// ******** sub duration trigger

		boolean isActiveJointVisitDurationTrigger = EvaluationHelper.isJointVisitTriggeredWithHolder(propertyProvider,
				route, __orgdistance__, __orgtime__, prevRouteElement, prevEvaluatedRouteElementDataHolder,
				visitingNode, curEvaluatedTimeWindowDataHolder, curAbsoluteRouteClockTime, isFirstNode, resultRequested,
				isCallFromTestDataHolder);

		// The visit duration depends on the joint visit trigger, which is computed from the
		// original distance and time and the unadjusted clock time.
		long visitDuration = EvaluationHelper.getEffectiveVisitDurationMillis(isActiveJointVisitDurationTrigger, route,
				visitingNode);

		// The trigger flag is kept on the holder next to the timing results.
		curEvaluatedTimeWindowDataHolder.setIsActiveJointVisitDurationTrigger(isActiveJointVisitDurationTrigger);

		// ******** sub duration trigger

		boolean waitOnEarlyArrival = visitingNode.isWaitOnEarlyArrival();

		// The fallback reads the first-node flag already stored on the holder, not the isFirstNode
		// parameter.
		if (!waitOnEarlyArrival && curEvaluatedTimeWindowDataHolder.isFirstNode()) {
			waitOnEarlyArrival = visitingNode.isWaitOnEarlyArrivalFirstNode();
		}

		// When set, lateness is measured against the end of the visit instead of the arrival.
		boolean includeVisitDurationG = visitingNode.isDutyHoursIncludesVisitDuration();

		boolean isInTime = false;

		long bestDepartTime = 0L;
		long bestEarlyDepartTime = 0L;
		long bestLateDepartTime = 0L;

		int earlyIndex = 0;
		int lateIndex = 0;
		int bestInTimingIndex = 0;

		// MAX_VALUE sentinels let the first early or late candidate win the comparisons in the
		// loop.
		long earliestLateAbsoluteTime = Long.MAX_VALUE;
		long earliestEarlyAbsoluteTime = Long.MAX_VALUE;

		long bestIdleTime = 0L;

		boolean first = true;

		// start of the first time window shifted by the hub connection time
		long maxBest_End = 0;

		// The index i is kept by hand, so every continue must increment it to stay aligned with
		// the duty hours.
		List<IDutyHours> dutyHours = visitingNode.getDutyHours();
		int size = dutyHours.size();
		int i = 0;

		for (IDutyHours dh : dutyHours) {

			long curTimeWindowStartTime = dh.getTimeWindow().getHoursBeginInMillis();
			long curTimeWindowEndTime = dh.getTimeWindow().getHoursEndInMillis();

			// Only the first window is shifted by the hub connection time. Example: window 08:00
			// to 09:00 with 30 minutes of connection time is treated as opening at 08:30.
			if (first) {
				maxBest_End = curTimeWindowStartTime + hubConnectionTime;
				curTimeWindowStartTime = maxBest_End;
				first = false;
			}

			// Every window except the last is skipped when its start lies after its end or its end
			// lies before maxBest_End. The last is never skipped; its start is raised to
			// maxBest_End instead.
			if (i != size - 1) {
				// invalid hours, continue with the next one
				if (curTimeWindowStartTime > curTimeWindowEndTime) {
					i++;
					continue;
				}
				if (maxBest_End > curTimeWindowEndTime) {
					i++;
					continue;
				}
			} else {
				// take last hour
				if (maxBest_End > curTimeWindowStartTime) {
					curTimeWindowStartTime = maxBest_End;
				}
			}

			// negative if arriving before the time window opens
			long earlyArrivalTime = adjustedCurAbsoluteRouteClockTime - curTimeWindowStartTime;

			// negative if arriving (or leaving) after the time window closes
			long lateArrivalTime = curTimeWindowEndTime
					- (adjustedCurAbsoluteRouteClockTime + (includeVisitDurationG ? visitDuration : 0));

			// The after-hours time applies only to pillar nodes with a route maximum; it loosens
			// the route-start check below.
			long pillarAfterHoursTime = 0l;
			Optional<Long> maxPillarAfterHoursTime = route.getMaxPillarAfterHoursTime();
			if (visitingNode.isPillarNode() && maxPillarAfterHoursTime.isPresent()) {
				pillarAfterHoursTime = maxPillarAfterHoursTime.get();
			}

			long idleTime = 0l;

			long flexTime = 0l;
			long maxArriveEarlyTime = 0l;

			Optional<Long> maxRouteStartReductionTimeMillis;

			Optional<Long> maxRouteStartReductionTimeMillisPillar;

			// Reduction is tried only for a first node that is late and whose early value is at
			// least its late value. Example: window 1000 to 2000, arrival 2100, no visit: early
			// 1100, late -100. With a maximum of 500, flex is 500, giving late 400 and early 600.
			if (lateArrivalTime < 0 && earlyArrivalTime >= lateArrivalTime && isFirstNode) {
				// the route start may be reduced to reach the time window

				maxRouteStartReductionTimeMillisPillar = route.getMaxRouteStartReductionTimeMillisPillar();

				// only if node is pillar node
				if (visitingNode.isPillarNode() && maxRouteStartReductionTimeMillisPillar.isPresent()) {
					// Pillar and non-pillar nodes each read their own route maximum, so at most
					// one applies to a node.
					maxArriveEarlyTime = maxRouteStartReductionTimeMillisPillar.get();

				}

				maxRouteStartReductionTimeMillis = route.getMaxRouteStartReductionTimeMillis();

				// only if node is NOT pillar node
				if (!visitingNode.isPillarNode() && maxRouteStartReductionTimeMillis.isPresent()) {
					maxArriveEarlyTime = maxRouteStartReductionTimeMillis.get();

				}

				if (maxArriveEarlyTime > 0) {

					// Flex is the smaller of the early value and the allowed reduction.
					if (maxArriveEarlyTime >= earlyArrivalTime) {
						flexTime = earlyArrivalTime;
					} else
						flexTime = maxArriveEarlyTime;

					lateArrivalTime += flexTime;
					earlyArrivalTime -= flexTime;
				}

			}

			// Waiting is allowed only when the route stop time reaches the window start, less any
			// pillar after-hours time.
			boolean routeStartsWithinConnectionTime = route.getRouteStopTime() >= curTimeWindowStartTime
					- pillarAfterHoursTime;

			// Example: arrival 800, window opens 1000, flex 0 gives idle 200, late reduced by 200
			// because the visit now starts at 1000, and early 0.
			if (waitOnEarlyArrival && earlyArrivalTime < 0 && routeStartsWithinConnectionTime) {
				// wait until the time window opens
				idleTime = -(earlyArrivalTime + flexTime);
				lateArrivalTime += earlyArrivalTime;
				earlyArrivalTime = 0;
			}

			// Flex is removed from late and added back to early, so candidates are compared on
			// deviations without flex.
			long lateWithoutFlexTime = lateArrivalTime - flexTime;
			long earlyWithFlexTime = earlyArrivalTime + flexTime;

			// Any window with early, late or idle time is only a candidate and the search goes on.
			// A window needing a wait counts as an early candidate, so it is chosen only if no
			// later window is reached in time.
			if (earlyArrivalTime < 0 || lateArrivalTime < 0 || idleTime != 0) {
				isInTime = false;

				boolean isLateCandidate = lateWithoutFlexTime < 0;
				boolean isEarlyCandidate = earlyWithFlexTime < 0 || idleTime > 0;

				// A candidate wins when its deviation plus its idle beats the best so far plus the
				// best idle time.
				if (-lateWithoutFlexTime + idleTime < earliestLateAbsoluteTime + bestIdleTime && isLateCandidate) {
					earliestLateAbsoluteTime = -lateWithoutFlexTime;
					lateIndex = i;
					if (idleTime > 0)
						bestIdleTime = idleTime;
					// Departure is arrival plus visit plus the best idle time.
					bestLateDepartTime = adjustedCurAbsoluteRouteClockTime + visitDuration + bestIdleTime;
				}
				if (-earlyWithFlexTime + idleTime < earliestEarlyAbsoluteTime + bestIdleTime && isEarlyCandidate) {
					earliestEarlyAbsoluteTime = -earlyWithFlexTime;
					earlyIndex = i;
					if (idleTime > 0)
						bestIdleTime = idleTime;
					bestEarlyDepartTime = adjustedCurAbsoluteRouteClockTime + visitDuration + bestIdleTime;
				}

				i++;
				continue;
			}

			// in time, take this time window
			isInTime = true;
			// The first window reached without waiting ends the loop. Deviations are stored
			// without flex; in the earlier flex example late becomes 100 while the node counts as
			// in time.
			earliestLateAbsoluteTime = -lateWithoutFlexTime;
			earliestEarlyAbsoluteTime = -earlyWithFlexTime;
			bestInTimingIndex = i;
			bestIdleTime = idleTime;
			bestDepartTime = adjustedCurAbsoluteRouteClockTime + visitDuration + bestIdleTime;

			break;
		}

		// Ties between early and late candidates go to early, and the losing side's deviation is
		// zeroed. With no duty hours both stay MAX_VALUE, so the early branch is taken with an
		// early deviation of MAX_VALUE and departure 0.
		if (isInTime) {
			curEvaluatedTimeWindowDataHolder.setIsLate(false);
			curEvaluatedTimeWindowDataHolder.setIsEarly(false);
			curEvaluatedTimeWindowDataHolder.setIsInTime(true);
		}

		else if (earliestEarlyAbsoluteTime <= earliestLateAbsoluteTime) {

			bestInTimingIndex = earlyIndex;
			bestDepartTime = bestEarlyDepartTime;
			earliestLateAbsoluteTime = 0l;
			curEvaluatedTimeWindowDataHolder.setIsLate(false);
			curEvaluatedTimeWindowDataHolder.setIsEarly(true);
			curEvaluatedTimeWindowDataHolder.setIsInTime(false);
		}

		else {

			bestInTimingIndex = lateIndex;
			bestDepartTime = bestLateDepartTime;

			earliestEarlyAbsoluteTime = 0l;

			curEvaluatedTimeWindowDataHolder.setIsLate(true);
			curEvaluatedTimeWindowDataHolder.setIsEarly(false);
			curEvaluatedTimeWindowDataHolder.setIsInTime(false);
		}

		curEvaluatedTimeWindowDataHolder.setNode(visitingNode);

		curEvaluatedTimeWindowDataHolder.setChoosenOpeningHourIndex(bestInTimingIndex);
		// The working hours index comes from the route's current visiting resource, not from this
		// evaluation.
		curEvaluatedTimeWindowDataHolder.setChoosenWorkingHoursIndex(route.getCurrentVisitingResourceWorkingHoursIndex());

		// duration in ms
		curEvaluatedTimeWindowDataHolder.setLateDeviation(earliestLateAbsoluteTime);
		curEvaluatedTimeWindowDataHolder.setEarlyDeviation(earliestEarlyAbsoluteTime);

		curEvaluatedTimeWindowDataHolder.setIdleTime(bestIdleTime);
		curEvaluatedTimeWindowDataHolder.setDepartureTime(bestDepartTime);

		curEvaluatedTimeWindowDataHolder.setProductiveVisitDuration(visitDuration);
		// Arrival before any flex, fastened-start or late-margin adjustment.
		curEvaluatedTimeWindowDataHolder.setArrivalTime(adjustedCurAbsoluteRouteClockTime);

		// flex time converts idle time of the first node into a later arrival
		if (isFirstNode) {
			// Only an early first node with idle time uses flex. Example: idle 600, flex 1000
			// gives arrival +600, usage 600, idle 0 and in time. Flex 200 instead gives arrival
			// +200, usage 200 and idle 400.
			Optional<Long> flexTimeMillis = route.getFlexTimeMillis();
			if (flexTimeMillis.isPresent())
				if (flexTimeMillis.get() > 0 && curEvaluatedTimeWindowDataHolder.isEarly() && bestIdleTime > 0) {
					long fTime = flexTimeMillis.get();
					long newIdle = bestIdleTime - fTime;

					if (newIdle <= 0) {

						curEvaluatedTimeWindowDataHolder
								.setArrivalTime(curEvaluatedTimeWindowDataHolder.getArrivalTime() + bestIdleTime);
						curEvaluatedTimeWindowDataHolder.setFlexTimeUsage(bestIdleTime);
						curEvaluatedTimeWindowDataHolder.setIdleTime(0l);
						curEvaluatedTimeWindowDataHolder.setIsEarly(false);
						curEvaluatedTimeWindowDataHolder.setIsInTime(true);
					}

					else {

						curEvaluatedTimeWindowDataHolder
								.setArrivalTime(curEvaluatedTimeWindowDataHolder.getArrivalTime() + fTime);
						curEvaluatedTimeWindowDataHolder.setFlexTimeUsage(fTime);
						// departure time stays the same
						curEvaluatedTimeWindowDataHolder.setIdleTime(newIdle);

					}

				}
		}

		// 0 means neither reduction option is set, 1 only the normal one, 2 both, 3 only the
		// pillar one.
		int optionCombinationIndex = 0;

		boolean maxRouteStartReductionTimeMillisIsSet = route.getMaxRouteStartReductionTimeMillis().isPresent();
		boolean maxRouteStartReductionTimeMillisPillarIsSet = route.getMaxRouteStartReductionTimeMillisPillar()
				.isPresent();

		if (maxRouteStartReductionTimeMillisIsSet && !maxRouteStartReductionTimeMillisPillarIsSet) {
			optionCombinationIndex = 1;
		} else if (maxRouteStartReductionTimeMillisIsSet && maxRouteStartReductionTimeMillisPillarIsSet) {
			optionCombinationIndex = 2;
		}

		else if (!maxRouteStartReductionTimeMillisIsSet && maxRouteStartReductionTimeMillisPillarIsSet) {

			optionCombinationIndex = 3;
		}

		Optional<Long> fastenMaxTime = Optional.empty();
		Optional<Boolean> reductionTimeOnlyUserForDriving = Optional.empty();

		boolean qualifiesForFastenedStart = false;
		boolean isPillar = false;
		// With only the normal option, only the first node qualifies and always uses the normal
		// maximum, even when it is a pillar.
		if (optionCombinationIndex == 1) {
			if (isFirstNode) {
				qualifiesForFastenedStart = true;
				fastenMaxTime = route.getMaxRouteStartReductionTimeMillis();
				reductionTimeOnlyUserForDriving = route.isReductionTimeOnlyUsedForDriving();
			}
			if (visitingNode.isPillarNode()) {
				qualifiesForFastenedStart = isFirstNode;
				if (qualifiesForFastenedStart)
					isPillar = true;
			} else {
				qualifiesForFastenedStart = isFirstNode;
				if (qualifiesForFastenedStart)
					isPillar = false;
			}

		}
		// With a pillar option, the first node always qualifies. A later non-pillar qualifies as
		// the first non-optimizable element, or as the first optimizable one if there are none, on
		// a route with pillars; a later pillar qualifies as the first route pillar.
		if (optionCombinationIndex == 2 || optionCombinationIndex == 3) {

			if (isFirstNode && !visitingNode.isPillarNode()) {
				qualifiesForFastenedStart = isFirstNode;
				isPillar = false;
			} else if (isFirstNode && visitingNode.isPillarNode()) {
				qualifiesForFastenedStart = isFirstNode;
				isPillar = true;
			} else if (!isFirstNode && !visitingNode.isPillarNode() && route.hasRoutePillars()) {
				// only the first element of the route qualifies

				if (!route.getRouteNoneOptimizableElements().isEmpty()) {
					qualifiesForFastenedStart = route.getRouteNoneOptimizableElements().get(0).equals(visitingNode);
					isPillar = false;
				} else if (!route.getRouteOptimizableElements().isEmpty()) {
					qualifiesForFastenedStart = route.getRouteOptimizableElements().get(0).equals(visitingNode);
					isPillar = false;
				}

			} else if (!isFirstNode && visitingNode.isPillarNode()) {
				qualifiesForFastenedStart = route.getRoutePillars().get(0).equals(visitingNode);
				isPillar = true;
			}

			if (qualifiesForFastenedStart) {

				if (optionCombinationIndex == 2) {
					if (!isPillar) {
						fastenMaxTime = route.getMaxRouteStartReductionTimeMillis();
						reductionTimeOnlyUserForDriving = route.isReductionTimeOnlyUsedForDriving();
					} else {
						fastenMaxTime = route.getMaxRouteStartReductionTimeMillisPillar();
						reductionTimeOnlyUserForDriving = route.isReductionTimeOnlyUsedForDrivingPillar();
					}
				}

				// With only the pillar option, a qualifying non-pillar keeps an empty maximum and
				// falls into the branch below that has no reduction limit.
				if (optionCombinationIndex == 3) {
					if (isPillar) {
						fastenMaxTime = route.getMaxRouteStartReductionTimeMillisPillar();
						reductionTimeOnlyUserForDriving = route.isReductionTimeOnlyUsedForDrivingPillar();
					}
				}

			}

		}

		// The route start includes the shift hook but not the additional start offset.
		long absRouteStartTimeStamp = route.getRouteStartTime()
				+ route.getRouteStartShiftMillisHook().orElse(Long.valueOf(0l));

		long correctionIdle = 0;

		// correctionIdle is how far a qualifying node must be pushed later so it does not start
		// before the route start beyond the allowed reduction.
		if (qualifiesForFastenedStart) {

			if (!isFirstNode && !fastenMaxTime.isEmpty()) {
				// negative, if earlier than route start
				long arrivalTimeFromStart = curEvaluatedTimeWindowDataHolder.getArrivalTime()
						- (absRouteStartTimeStamp);

				boolean reductionTimeOnlyDriving = true;
				long maxRouteStartReductionTimeMillis = fastenMaxTime.get();

				if (!reductionTimeOnlyUserForDriving.isEmpty())
					reductionTimeOnlyDriving = reductionTimeOnlyUserForDriving.get();

				if (reductionTimeOnlyDriving) {
					// If the node is reached after the route start with a drive longer than the
					// maximum, the result is negative and the positive check below ignores it.
					if (arrivalTimeFromStart >= 0 && curTravelTime <= maxRouteStartReductionTimeMillis) {
						correctionIdle = 0;
					}

					else if (arrivalTimeFromStart >= 0 && curTravelTime > maxRouteStartReductionTimeMillis) {

						correctionIdle = maxRouteStartReductionTimeMillis - curTravelTime;
					} else if (arrivalTimeFromStart < 0 && curTravelTime <= maxRouteStartReductionTimeMillis) {
						// Example: arrival 300 before the route start with a drive of at most the
						// maximum gives a correction of 300.
						correctionIdle = -arrivalTimeFromStart;
					} else if (arrivalTimeFromStart < 0 && curTravelTime > maxRouteStartReductionTimeMillis) {
						// Example: arrival 300 before start, drive 900, maximum 600 gives 300 +
						// 300 = 600.
						correctionIdle = -arrivalTimeFromStart + (curTravelTime
								- maxRouteStartReductionTimeMillis);
					}

				} else { // reduction not only for driving
					// negative, if earlier than route start
					long clockDepartureTimeFromStartDropDriveTime = curEvaluatedTimeWindowDataHolder.getArrivalTime()
							- curTravelTime - (absRouteStartTimeStamp);
					// Example: departure 1000 before the route start with a maximum of 600 gives a
					// correction of 400.
					if (-clockDepartureTimeFromStartDropDriveTime <= maxRouteStartReductionTimeMillis) {
						correctionIdle = 0;
					} else if (-clockDepartureTimeFromStartDropDriveTime > maxRouteStartReductionTimeMillis) {
						correctionIdle = -clockDepartureTimeFromStartDropDriveTime
								- maxRouteStartReductionTimeMillis;
					}

				}

			}
			else if (!isFirstNode) {
				// negative, if departing earlier than route start
				long clockDepartureTimeFromStart = curEvaluatedTimeWindowDataHolder.getArrivalTime() - curTravelTime
						- (absRouteStartTimeStamp);
				// Without a reduction maximum, the correction is exactly how far departure
				// precedes the route start.
				if (clockDepartureTimeFromStart < 0)
					correctionIdle = -clockDepartureTimeFromStart;
			}

			// The correction cuts idle and early deviation, adds to late deviation and delays
			// arrival; any part dropping to zero or below flips the node to in time.
			if (correctionIdle > 0) {

				long oldE = curEvaluatedTimeWindowDataHolder.getEarlyDeviation();

				long oldIdleTime = curEvaluatedTimeWindowDataHolder.getIdleTime();

				if (curEvaluatedTimeWindowDataHolder.isEarly()) {
					long currentIdleTime = oldIdleTime;
					long newIdleTime = currentIdleTime - correctionIdle;

					if (newIdleTime > 0) {
						curEvaluatedTimeWindowDataHolder.setIdleTime(newIdleTime);
						curEvaluatedTimeWindowDataHolder.setIsIdling(true);

					}

					else {
						curEvaluatedTimeWindowDataHolder.setIdleTime(0l);

						curEvaluatedTimeWindowDataHolder.setIsIdling(false);
						curEvaluatedTimeWindowDataHolder.setIsInTime(true);
					}

					long newEarlyDeviation = oldE - correctionIdle;

					if (newEarlyDeviation > 0) {

						curEvaluatedTimeWindowDataHolder.setEarlyDeviation(newEarlyDeviation);

						curEvaluatedTimeWindowDataHolder.setIsEarly(true);
					}

					else {
						curEvaluatedTimeWindowDataHolder.setEarlyDeviation(0);

						curEvaluatedTimeWindowDataHolder.setIsEarly(false);
						curEvaluatedTimeWindowDataHolder.setIsInTime(true);
					}

				}

				if (curEvaluatedTimeWindowDataHolder.isLate()) {
					long oldLateDeviation = curEvaluatedTimeWindowDataHolder.getLateDeviation();

					long newLateDeviation = oldLateDeviation + correctionIdle;

					if (newLateDeviation <= 0) {
						curEvaluatedTimeWindowDataHolder.setLateDeviation(0);

						curEvaluatedTimeWindowDataHolder.setIsLate(false);
						curEvaluatedTimeWindowDataHolder.setIsInTime(true);

					}

					else {
						curEvaluatedTimeWindowDataHolder.setLateDeviation(newLateDeviation);
					}
				}

				long oldArrivalTime = curEvaluatedTimeWindowDataHolder.getArrivalTime();

				long newArrivalTime = oldArrivalTime + correctionIdle;

				curEvaluatedTimeWindowDataHolder.setArrivalTime(newArrivalTime);

				// set white space value
				curEvaluatedTimeWindowDataHolder.setWhiteSpaceIdleTime(correctionIdle);

				if (oldIdleTime > 0 && curEvaluatedTimeWindowDataHolder.getIdleTime() > 0) {
				}

				// Example: old idle 200, correction 500 gives departure 300 later. If idle stays
				// positive it absorbs the correction and departure is unchanged.
				if (oldIdleTime > 0 && curEvaluatedTimeWindowDataHolder.getIdleTime() == 0) {
					// the correction exceeded the former idle time, the
					// exceeding part shifts the departure

					long deltaCorrectionNeedsLeapOutIdleTime = oldIdleTime - correctionIdle;

					if (deltaCorrectionNeedsLeapOutIdleTime < 0) {
						long minusIdelleftByAutoleap = -deltaCorrectionNeedsLeapOutIdleTime;
						curEvaluatedTimeWindowDataHolder.setDepartureTime(
								curEvaluatedTimeWindowDataHolder.getDepartureTime() + minusIdelleftByAutoleap);
					}

				}

				// With no previous idle, the whole correction delays departure.
				if (oldIdleTime == 0) {
					curEvaluatedTimeWindowDataHolder
							.setDepartureTime(curEvaluatedTimeWindowDataHolder.getDepartureTime() + correctionIdle);
				}

			}

			// A qualifying first node may be pulled earlier, limited by the chosen window's begin
			// (without hub connection time) and by the route start or, when reduction is not only
			// for driving, by the late deviation capped at the maximum.
			if (isFirstNode) {
				// the first node may start earlier than the route start

				if (!fastenMaxTime.isEmpty() && fastenMaxTime.get() > 0) {
					long maxRouteStartReductionTimeMillis = fastenMaxTime.get();

					long earliest_beginTime_pillar_window = curEvaluatedTimeWindowDataHolder.getArrivalTime()
							- visitingNode.getDutyHours().get(bestInTimingIndex).getTimeWindow()
									.getHoursBeginInMillis();

					long relevant_pillar_begin_departureTime = curEvaluatedTimeWindowDataHolder.getArrivalTime()
							- (absRouteStartTimeStamp);

					boolean reductionTimeOnlyDriving = true;
					if (!reductionTimeOnlyUserForDriving.isEmpty()) {
						reductionTimeOnlyDriving = reductionTimeOnlyUserForDriving.get();

					}

					if (!reductionTimeOnlyDriving) {
						long lateDeviation = curEvaluatedTimeWindowDataHolder.getLateDeviation();
						if (lateDeviation > maxRouteStartReductionTimeMillis) {
							relevant_pillar_begin_departureTime = maxRouteStartReductionTimeMillis;
						} else {
							relevant_pillar_begin_departureTime = lateDeviation;
						}
					}

					long maybeAutoLeadable = earliest_beginTime_pillar_window >= relevant_pillar_begin_departureTime
							? relevant_pillar_begin_departureTime
							: earliest_beginTime_pillar_window;

					// Integer division means at least 2000 ms is needed; 1999 gives 1 and is
					// skipped.
					if (maybeAutoLeadable / 1000 > 1) {

						long autoLeapTaken;

						// The amount passed is the smaller of the pull-forward span and the
						// maximum. Example: span 3000, maximum 2000 moves arrival and departure
						// 2000 earlier.
						if (maybeAutoLeadable - maxRouteStartReductionTimeMillis <= 0) {
							autoLeapTaken = computeWaitTime(visitingNode,
									curEvaluatedTimeWindowDataHolder.getArrivalTime(), curTravelTime, maybeAutoLeadable);

							curEvaluatedTimeWindowDataHolder
									.setArrivalTime(curEvaluatedTimeWindowDataHolder.getArrivalTime() - autoLeapTaken);

							// Flex usage is replaced, not added to, so a value from the flex-time
							// step above is overwritten.
							curEvaluatedTimeWindowDataHolder.setFlexTimeUsage(-autoLeapTaken);

							curEvaluatedTimeWindowDataHolder.setDepartureTime(
									curEvaluatedTimeWindowDataHolder.getDepartureTime() - autoLeapTaken);
						}
						else {
							autoLeapTaken = computeWaitTime(visitingNode,
									curEvaluatedTimeWindowDataHolder.getArrivalTime(), curTravelTime,
									maxRouteStartReductionTimeMillis);

							curEvaluatedTimeWindowDataHolder
									.setArrivalTime(curEvaluatedTimeWindowDataHolder.getArrivalTime() - autoLeapTaken);

							curEvaluatedTimeWindowDataHolder.setFlexTimeUsage(-autoLeapTaken);

							curEvaluatedTimeWindowDataHolder.setDepartureTime(
									curEvaluatedTimeWindowDataHolder.getDepartureTime() - autoLeapTaken);
						}

						// starting earlier reduces the late deviation
						if (curEvaluatedTimeWindowDataHolder.isLate()) {
							long reducedLateDeviation = curEvaluatedTimeWindowDataHolder.getLateDeviation()
									- autoLeapTaken;
							if (reducedLateDeviation <= 0) {
								curEvaluatedTimeWindowDataHolder.setLateDeviation(0);

								curEvaluatedTimeWindowDataHolder.setIsLate(false);
								curEvaluatedTimeWindowDataHolder.setIsInTime(true);

							} else {
								curEvaluatedTimeWindowDataHolder.setLateDeviation(reducedLateDeviation);

							}
						}

					}

				}

			}
		}

		// The idling flag is only ever set here, never cleared.
		if (curEvaluatedTimeWindowDataHolder.getIdleTime() > 0) {
			curEvaluatedTimeWindowDataHolder.setIsIdling(true);
		}
		// half second not considered late
		if (curEvaluatedTimeWindowDataHolder.isLate() && curEvaluatedTimeWindowDataHolder.getLateDeviation() < 500L) {
			curEvaluatedTimeWindowDataHolder.setIsLate(false);
		}

		// half second not considered early
		if (curEvaluatedTimeWindowDataHolder.isEarly() && curEvaluatedTimeWindowDataHolder.getEarlyDeviation() < 500L) {
			curEvaluatedTimeWindowDataHolder.setIsEarly(false);
		}

		// Flags may have been cleared by the tolerances above, so in time is set again here.
		if (!curEvaluatedTimeWindowDataHolder.isEarly() && !curEvaluatedTimeWindowDataHolder.isLate()) {
			curEvaluatedTimeWindowDataHolder.setIsInTime(true);
		}

		// check for late margin, if node is late
		if (visitingNode instanceof IPillarTimeWindowGeoNode && curEvaluatedTimeWindowDataHolder.isLate()) {

			Optional<Long> connectionRelatedLateMargin = ((IPillarTimeWindowGeoNode) visitingNode)
					.getConnectionRelatedLateMargin(curTravelTime);

			if (connectionRelatedLateMargin.isPresent()) {

				// Example: late 700, margin 500, travel 400 caps the margin at 400; with partial
				// support, late becomes 300 and 400 is applied.
				long maxLateMargin = connectionRelatedLateMargin.get();

				// never exceed current drive time
				if (maxLateMargin >= curTravelTime)
					maxLateMargin = curTravelTime;

				boolean sourceNodeSupportsPartialSetting = ((IPillarTimeWindowGeoNode) visitingNode)
						.isApplyPartialConnectionRelatedLateMargin();

				long applicableLateMarginHere = 0;

				// A margin covering the whole deviation also clears the early flag. Without
				// partial support a larger deviation keeps zero applied.
				if (curEvaluatedTimeWindowDataHolder.getLateDeviation() <= maxLateMargin) {
					// margin covers the whole late deviation
					applicableLateMarginHere = curEvaluatedTimeWindowDataHolder.getLateDeviation();

					curEvaluatedTimeWindowDataHolder.setLateDeviation(0);
					curEvaluatedTimeWindowDataHolder.setIsLate(false);
					curEvaluatedTimeWindowDataHolder.setIsEarly(false);
					curEvaluatedTimeWindowDataHolder.setIsInTime(true);
				} else if (curEvaluatedTimeWindowDataHolder.getLateDeviation() > maxLateMargin
						&& sourceNodeSupportsPartialSetting) {

					curEvaluatedTimeWindowDataHolder.setLateDeviation(
							curEvaluatedTimeWindowDataHolder.getLateDeviation() - maxLateMargin);

					applicableLateMarginHere = maxLateMargin;
				}

				// The shift moves arrival and departure earlier and shortens the travel time
				// reported as transition below.
				if (((IPillarTimeWindowGeoNode) visitingNode).isDoElementShiftConnectionRelatedLateMargin()) {

					curEvaluatedTimeWindowDataHolder.setArrivalTime(
							curEvaluatedTimeWindowDataHolder.getArrivalTime() - applicableLateMarginHere);
					curEvaluatedTimeWindowDataHolder.setDepartureTime(
							curEvaluatedTimeWindowDataHolder.getDepartureTime() - applicableLateMarginHere);

					curTravelTime -= applicableLateMarginHere;

				}

			}
		}

		// Kept times report the original values. Otherwise the reduced distance is used, and
		// either the pre-hub travel time or the travel time after the exchange and late margin.
		if (keepTimeForEventNodes) {
			curEvaluatedTimeWindowDataHolder.setTransitionDistance(__orgdistance__);
			curEvaluatedTimeWindowDataHolder.setTransitionTime(__orgtime__);
		} else {

			curEvaluatedTimeWindowDataHolder.setTransitionDistance(curDistance);
			if (serviceHub)
				curEvaluatedTimeWindowDataHolder.setTransitionTime(original_curTravelTime);
			else
				curEvaluatedTimeWindowDataHolder.setTransitionTime(curTravelTime);
		}

		// The additional offset added to the first arrival is also counted as flex usage.
		if (isFirstNode) {
			Optional<Long> additionalRouteStartOffset = route.getAdditionalRouteStartOffset();
			if (additionalRouteStartOffset.isPresent())
				curEvaluatedTimeWindowDataHolder
						.setFlexTimeUsage(curEvaluatedTimeWindowDataHolder.getFlexTimeUsage()
								+ additionalRouteStartOffset.get());
		}
		return curEvaluatedTimeWindowDataHolder;
	}

	/**
	 * Applies the load or capacity changes of the visiting node to the current
	 * visitor load of the route.
	 * 
	 * @param route
	 * @param visitingNode
	 * @param curEvaluatedTimeWindowDataHolder
	 * @param resultRequested
	 */
	@Override
	public void applyNodeAssessment(ILogicEntityRoute route, INode visitingNode,
			EvaluatedNodeDataHolder curEvaluatedTimeWindowDataHolder, boolean resultRequested) {
		// Nothing happens unless the route has a current visitor load and the resource has a
		// capacity; a node with neither unload nor load leaves the holder's capacity fields unset.
		double[] curJointedVisitorLoad = route.getJoinedDetailController().getCurVisitorLoad();
		IResource curVisitingResource = route.getCurrentVisitingResource();
		if (curJointedVisitorLoad != null && curVisitingResource.getCapacity() != null) {

			// Unload takes precedence over load; a negative unload dimension means none.
			boolean nodeHasCapacity = visitingNode.isUnloadAll() || visitingNode.getUnloadAllDimension() >= 0;
			boolean nodeHasLoad = visitingNode.getLoad() != null;
			if (nodeHasCapacity) {
				// unload: capacity is filled again
				double[] curNodeNowLoad = applyCapacityLoad(route.getCurrentVisitingResource(), visitingNode,
						curJointedVisitorLoad, curEvaluatedTimeWindowDataHolder);

				// applyCapacityLoad changes the array in place, and the result is stored back on
				// the route.
				route.getJoinedDetailController().setCurVisitorLoad(curNodeNowLoad);
			} else if (nodeHasLoad) {
				// normal cases, stores the load on the route itself
				applyRouteLoad(route, visitingNode, curJointedVisitorLoad, curEvaluatedTimeWindowDataHolder);

			}
		}
	}

	/**
	 * Special method for unload actions, either the node unloads all or an unload
	 * dimension is set.
	 * 
	 * @param curResource
	 * @param node
	 * @param curNodeNowLoad
	 *            MODIFIED
	 * @param curEvaluatedNodeDataHolder
	 */
	static public double[] applyCapacityLoad(IResource curResource, INode node, double[] curNodeNowLoad,
			EvaluatedNodeDataHolder curEvaluatedNodeDataHolder) {

		// Each dimension is handled separately: unload-all records the current value as the change
		// and sets it to 0. The unload dimension and every other dimension within the capacity are
		// set to the resource capacity. Dimensions beyond the capacity length stay untouched.
		boolean isVisitationUseful = false;
		boolean isUnloadAll = false;
		// The recorded change is filled only for unload-all and stays zero otherwise.
		double[] thatUnload = new double[curNodeNowLoad.length];

		for (int i = 0; i < curNodeNowLoad.length; i++) {

			if (node.isUnloadAll()) {
				isVisitationUseful = true;
				isUnloadAll = true;
				thatUnload[i] = curNodeNowLoad[i];
				curNodeNowLoad[i] = 0;

			} else if (i == node.getUnloadAllDimension() && curResource.getCapacity().length > i) {
				// the dimension set as unload dimension
				curNodeNowLoad[node.getUnloadAllDimension()] = 0;
				isVisitationUseful = true;
				isUnloadAll = true;

				// and capacity set to the respective dimension.
				curNodeNowLoad[i] = curResource.getCapacity()[i];
			} else {
				if (curResource.getCapacity().length > i) {
					if (curNodeNowLoad[i] < curResource.getCapacity()[i]) {
						// The visit counts as useful only if some value was below capacity.
						isVisitationUseful = true;
					}

					// this would be normal case.
					curNodeNowLoad[i] = curResource.getCapacity()[i];
				}

			}

		}

		curEvaluatedNodeDataHolder.setHasCapacityMeaning(true);

		curEvaluatedNodeDataHolder.setCapacityVisitationUseful(isVisitationUseful);
		// Unloads never report over- or underload.
		curEvaluatedNodeDataHolder.setHasCapacityOverloadOrUnderload(false);
		curEvaluatedNodeDataHolder.setIsUnloadAll(isUnloadAll);
		curEvaluatedNodeDataHolder.setCurVisitorLoadChange(thatUnload);

		return curNodeNowLoad;
	}

	static public double[] applyCapacityLoadFor(double[] capacityData, IResource curResource, INode node,
			double[] curNodeNowLoad, EvaluatedNodeDataHolder curEvaluatedNodeDataHolder) {

		// With a null route, the given capacity data and resource are used and nothing is stored
		// on a route; the returned capacity array may have been degraded in place.
		return applyRouteCapacityLoad(null /* do not use logic route */
				, capacityData, curResource, node, curNodeNowLoad, curEvaluatedNodeDataHolder);
	}

	/**
	 * Applies the node load on the route's current visitor load.
	 * 
	 * @param route
	 * @param node
	 * @param curNodeNowLoad
	 *            MODIFIED
	 * @param curEvaluatedNodeDataHolder
	 */
	static private double[] applyRouteLoad(ILogicEntityRoute route, INode node, double[] curNodeNowLoad,
			EvaluatedNodeDataHolder curEvaluatedNodeDataHolder) {
		// Uses the route's resource and joined capacity and stores results on the route; the
		// caller ignores the returned capacity.
		return applyRouteCapacityLoad(route, null, null, node, curNodeNowLoad, curEvaluatedNodeDataHolder);

	}

	/**
	 * If route is null, the given capacity data, the curResource and the
	 * curNodeNowLoad are used and nothing is stored on the route.<br>
	 * 
	 * @param route
	 * @param capacityData
	 * @param curResource
	 * @param node
	 * @param curNodeNowLoad
	 *            MODIFIED
	 * @param curEvaluatedNodeDataHolder
	 * @return the current capacities
	 */
	static private double[] applyRouteCapacityLoad(ILogicEntityRoute route, double[] capacityData,
			IResource curResource, INode node, double[] curNodeNowLoad,
			EvaluatedNodeDataHolder curEvaluatedNodeDataHolder)

	{
		// These flags are fixed: an underload always marks the visit useful, and degradation runs
		// for each dimension whenever the resource has per-stop degradation.
		boolean isLoadOverflow = true;
		boolean degradeOnlyOnPositiveLoadChange = false;
		boolean capacityDegraded = false;

		// A given route replaces both the resource and the capacity data with its own.
		if (route != null)
			curResource = route.getCurrentVisitingResource();

		boolean visitationIsUseful = false;

		boolean isUnloadAll = false;

		boolean hasOverloadOrUnderload = false;

		double[] thatOverOrUnderloadAmount = new double[curNodeNowLoad.length];

		double[] visitingResourceVisitorCapacityUnchanged = new double[curNodeNowLoad.length];

		if (route != null)
			capacityData = route.getJoinedDetailController().getCurVisitorCapacity();

		// capacityData is indexed like curNodeNowLoad, so it needs at least as many entries.
		for (int i = 0; i < curNodeNowLoad.length; i++) {
			// The capacity is read before this stop's degradation, so load checks use the value
			// from before the stop.
			double mayBeCapacity = capacityData[i];

			// Dimensions beyond the node load keep their value and record no change, but still
			// degrade.
			if (node.getLoad().length > i) {
				double mayBeRouteLoadCorrected = curNodeNowLoad[i] - node.getLoad()[i];

				visitingResourceVisitorCapacityUnchanged[i] = -node.getLoad()[i];

				// Example: value 2, load 5 gives -3: underload -3, value 0, recorded change -5 -
				// (-3) = -2.
				if (mayBeRouteLoadCorrected < 0) {
					// underload
					thatOverOrUnderloadAmount[i] = mayBeRouteLoadCorrected;

					hasOverloadOrUnderload = true;

					visitationIsUseful = false;
					if (isLoadOverflow)
						visitationIsUseful = true;

					curNodeNowLoad[i] = 0.0d;
					// The recorded change is limited to what could actually be moved. In the
					// example above it is -5 - (-2) = -3.
					visitingResourceVisitorCapacityUnchanged[i] = -node.getLoad()[i]
							- thatOverOrUnderloadAmount[i];

				} else if (mayBeRouteLoadCorrected > mayBeCapacity) {
					// overload

					thatOverOrUnderloadAmount[i] = mayBeRouteLoadCorrected - mayBeCapacity;

					hasOverloadOrUnderload = true;

					if (curNodeNowLoad[i] < mayBeCapacity && isLoadOverflow) {
						visitationIsUseful = true;
					}

					curNodeNowLoad[i] = mayBeCapacity;

					visitingResourceVisitorCapacityUnchanged[i] = -node.getLoad()[i]
							- thatOverOrUnderloadAmount[i];

				} else {
					// A fitting visit is useful only if its load in that dimension is non-zero.
					if (node.getLoad()[i] != 0) {
						visitationIsUseful = true;
					}

					curNodeNowLoad[i] = mayBeRouteLoadCorrected;

				}
			}

			// capacity degrades per stop, but not below the minimal degraded capacity
			if ((visitingResourceVisitorCapacityUnchanged[i] > 0 || !degradeOnlyOnPositiveLoadChange)
					&& curResource.getCapacityDegradationPerStop() != null) {
				double degradation = curResource.getCapacityDegradationPerStop()[i];
				double minimalCapacity = 0.0;
				if (curResource.getMinimalDegratedCapacity() != null) {
					minimalCapacity = curResource.getMinimalDegratedCapacity()[i];
				}
				// Example: capacity 10, degradation 3, minimum 8 gives 8. Without a minimal
				// capacity array, the floor is 0.
				double degradedCapacity = mayBeCapacity - degradation;
				if (degradedCapacity < minimalCapacity) {
					degradedCapacity = minimalCapacity;
				}
				capacityDegraded = true;
				capacityData[i] = degradedCapacity;
			}
		}

		curEvaluatedNodeDataHolder.setHasCapacityMeaning(true);

		curEvaluatedNodeDataHolder.setCapacityVisitationUseful(visitationIsUseful);

		curEvaluatedNodeDataHolder.setHasCapacityOverloadOrUnderload(hasOverloadOrUnderload);
		// Unload-all is always reported false for load changes.
		curEvaluatedNodeDataHolder.setIsUnloadAll(isUnloadAll);

		curEvaluatedNodeDataHolder.setCurDeltaUnderOverLoad(thatOverOrUnderloadAmount);
		curEvaluatedNodeDataHolder.setCurVisitorLoadChange(visitingResourceVisitorCapacityUnchanged);

		// A degraded capacity is copied into the holder and stored on the route only when a route
		// is given.
		if (capacityDegraded && route != null) {
			curEvaluatedNodeDataHolder.setCurVisitorCapacity(capacityData.clone());
			route.getJoinedDetailController().setCurVisitorCapacity(capacityData);
		}

		if (route != null)
			route.getJoinedDetailController().setCurVisitorLoad(curNodeNowLoad);

		// Returns the capacity array, not the load array.
		return capacityData;

	}

	/**
	 * Returns the amount of time by which the first node is moved earlier. This
	 * implementation returns the given reduction time.
	 * 
	 * @param node
	 *            the visiting node, may be used by some implementations
	 * @param orgArrivalTime
	 * @param curTravelTime
	 * @param reductionTime
	 *            the allowed reduction time
	 * @return the reduction time to apply
	 */
	@Override
	public long computeWaitTime(INode node, long orgArrivalTime, long curTravelTime, long reductionTime) {
		// Returns the reduction unchanged, so the first node moves earlier by exactly the amount
		// assessNode passes.
		return reductionTime;
	}

}
