package com.valtavo.jopt.revision.operator.mutator;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.hours.IDutyHours;
import com.valtavo.jopt.member.unit.hours.IWorkingHours;
import com.valtavo.jopt.member.unit.hours.WorkingHours;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.node.geo.IPillarTimeWindowGeoNode;
import com.valtavo.jopt.member.unit.nodeedge.INodeConnectorItem;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.revision.operator.BaseOperator;
import com.google.common.collect.Range;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/**
 * Mutation operator that changes where a route ends: at a geo stay node, at a pillar, or back at
 * the resource. When a later route exists, its start is moved to the same element so the two
 * routes stay joined.
 */
public class RouteTerminationMutator extends BaseOperator {
    boolean enabled = false;
    private int maxAssignableProbabilityScore = 100000;

    public RouteTerminationMutator(IEntityCostAssessor ca) {
        super(ca);
    }

    private IEntity mutate(IEntity curEntity) {
        int movePatternChoice = nextInt(3);
        if(movePatternChoice == 0) {
            return moveTerminationToGeoNode(curEntity);
        } else if (movePatternChoice == 1) {
            return moveTerminationToPillar(curEntity);
        } else if(movePatternChoice == 2) {
            return moveTerminationToResource(curEntity);
        } else {
            return curEntity;
        }
    }

    private IEntity moveTerminationToPillar(IEntity curEntity) {
        double randProb = getRandomGenerator().nextDouble();
        // Even when chosen, each move is attempted only about 70% of the time.
        boolean shouldMutate = randProb <= 0.7;
        if(!shouldMutate) return curEntity;

        int conCount = curEntity.getRouteCount();
        if(conCount < 2) return curEntity;

        int routeIdx = nextInt(conCount);
        ILogicEntityRoute route = curEntity.getRoute(routeIdx);
        // avoid modification for an already FINALIZED route
        if(route.isFinalized()) return curEntity;

        if(route.hasOverriddenRouteTermination()) return curEntity;

        // A forced stay termination must never be moved away.
        if(route.getRouteTermination() instanceof IPillarTimeWindowGeoNode && ((IPillarTimeWindowGeoNode) route.getRouteTermination()).isForcedStayNode()) return curEntity;

        boolean canStay = false;
        IDutyHours wohs = route.getCurrentVisitingResource().getDutyHours().get(route.getCurrentVisitingResourceWorkingHoursIndex());
        if(wohs.getFlavour() == IDutyHours.DutyHoursFlavour.WOH_FLAVOUR) {
            canStay = ((WorkingHours) wohs).getIsAvailableForStay();

            if(!canStay) return curEntity;
        }

        int wohLen = route.getCurrentVisitingResource().getDutyHours().size();
        // Only a route followed by another duty of the same resource may end away from home. The
        // last duty must return to the resource.
        canStay = route.getCurrentVisitingResourceWorkingHoursIndex() < wohLen - 1;
        if(!canStay) return curEntity;

        List<? extends IOptimizationElement> availPillars = route.getRoutePillars();
        if(availPillars.isEmpty()) return curEntity;

        int pIdx = 0;
        int availPillarSize = availPillars.size();
        if(availPillarSize > 0)
            pIdx = nextInt(availPillarSize);

        IOptimizationElement pillar = availPillars.get(pIdx);

        if(pillar.getFlavour() != IOptimizationElement.OptimizationElementFlavour.PILLAR_FLAVOUR
                || !pillar.hasRealGeoLocation()
                || !((INode)pillar).isStayNode()
                || route.getRouteTermination() == pillar) return curEntity;

        // copying is needed
        ILogicEntityRoute concurrRoute = null;
        if(routeIdx + 1 < conCount) {
            concurrRoute = curEntity.getRoute(routeIdx + 1);
            // An overridden start on the next route is fixed, so it cannot be rejoined to the new
            // termination.
            if(concurrRoute.hasOverriddenRouteStart()) return curEntity;
        }
        List<ILogicEntityRoute> copyRoutes = new ArrayList<>(2);
        copyRoutes.add(route);
        if(concurrRoute != null)
        copyRoutes.add(concurrRoute);

        // Only the route and its successor are copied, so the original entity stays untouched and
        // the two copies are changed together.
        IEntity resultEntity = curEntity.partialCopy(copyRoutes);

        ILogicEntityRoute copyRoute = resultEntity.getRoutes().get(routeIdx);
        copyRoute.setRouteTermination(pillar);
        copyRoute.setIsUnassessed(true);

        if(concurrRoute != null) {
            ILogicEntityRoute concurrRouteCopy = resultEntity.getRoute(routeIdx + 1);
            concurrRouteCopy.setRouteStart(pillar);
            concurrRouteCopy.setIsUnassessed(true);
        }

        return resultEntity;
    }

    private IEntity moveTerminationToResource(IEntity curEntity) {
        double randProb = getRandomGenerator().nextDouble();
        boolean shouldMutate = randProb <= 0.7;
        if(!shouldMutate) return curEntity;

        int conCount = curEntity.getRouteCount();
        if(conCount < 2) return curEntity;

        int routeIdx = nextInt(conCount);
        ILogicEntityRoute route = curEntity.getRoute(routeIdx);
        // avoid modification for an already FINALIZED route
        if(route.isFinalized()) return curEntity;

        if(route.hasOverriddenRouteTermination()) return curEntity;

        if(route.getRouteTermination() == route.getCurrentVisitingResource()) return curEntity;

        if(route.getRouteTermination() instanceof IPillarTimeWindowGeoNode && ((IPillarTimeWindowGeoNode) route.getRouteTermination()).isForcedStayNode()) return curEntity;

        int wohLen = route.getCurrentVisitingResource().getDutyHours().size();
        boolean isLastWohs = route.getCurrentVisitingResourceWorkingHoursIndex() == wohLen - 1;

        // isLastWohs guards this lookup. routeIdx + 1 exists only when a later duty follows.
        if(!isLastWohs && curEntity.getRoute(routeIdx + 1).hasOverriddenRouteStart()) return curEntity;

        // is keep-resource policy violated ??
        if(exceedsStayOutLimits(curEntity, routeIdx, wohLen, false)) return curEntity;

        // copying is needed
        List<ILogicEntityRoute> copyRoutes = new ArrayList<>(2);
        copyRoutes.add(route);
        if(!isLastWohs)
            copyRoutes.add(curEntity.getRoute(routeIdx + 1));

        IEntity resultEntity = curEntity.partialCopy(copyRoutes);

        ILogicEntityRoute copyRoute = resultEntity.getRoutes().get(routeIdx);
        copyRoute.setRouteTermination(route.getCurrentVisitingResource());
        copyRoute.setIsUnassessed(true);

        if(!isLastWohs) {
            ILogicEntityRoute concurrRouteCopy = resultEntity.getRoute(routeIdx + 1);
            concurrRouteCopy.setRouteStart(route.getCurrentVisitingResource());
            concurrRouteCopy.setIsUnassessed(true);
        }

        return resultEntity;
    }

    private IEntity moveTerminationToGeoNode(IEntity curEntity) {
        double randProb = getRandomGenerator().nextDouble();
        boolean shouldMutate = randProb <= 0.7;
        if(!shouldMutate) return curEntity;

        int conCount = curEntity.getRouteCount();
        if(conCount < 2) return curEntity;

        int routeIdx = nextInt(conCount);
        ILogicEntityRoute route = curEntity.getRoute(routeIdx);
        if(route.hasOverriddenRouteTermination()) return curEntity;
        // avoid modification for an already FINALIZED route
        if(route.isFinalized()) return curEntity;

        if(route.getRouteTermination() instanceof IPillarTimeWindowGeoNode && ((IPillarTimeWindowGeoNode) route.getRouteTermination()).isForcedStayNode()) return curEntity;

        boolean canStay = false;
        int wohLen = route.getCurrentVisitingResource().getDutyHours().size();
        // The last duty always returns to the resource. This also makes routeIdx + 1 below a valid
        // index.
        if(route.getCurrentVisitingResourceWorkingHoursIndex() < wohLen - 1) canStay = true;
        if(!canStay) return curEntity;

        IDutyHours wohs = route.getCurrentVisitingResource().getDutyHours().get(route.getCurrentVisitingResourceWorkingHoursIndex());
        if(wohs.getFlavour() == IDutyHours.DutyHoursFlavour.WOH_FLAVOUR) {
            canStay = ((WorkingHours) wohs).getIsAvailableForStay();
            if(!canStay) return curEntity;
        }

        int optElementCount = route.getRouteOptimizableElementCount();
        if(optElementCount == 0) return curEntity;
        int rndIdx = 0;
        if(optElementCount > 0)
            rndIdx = nextInt(optElementCount);

        IOptimizationElement newTermination = route.getRouteOptimizableElement(rndIdx);
        if(newTermination == null) return curEntity;

        if(newTermination.getFlavour() != IOptimizationElement.OptimizationElementFlavour.GEO_NODE_FLAVOUR
                || !((INode)newTermination).isStayNode()
                || route.getRouteTermination() == newTermination) return curEntity;

        // is keep-resource policy violated ??
        if(exceedsStayOutLimits(curEntity, routeIdx, wohLen, true)) return curEntity;

        // is return criteria violated ??
        if(violatesStayOutReturnPolicy(curEntity, route, newTermination)) return curEntity;

        // copying is needed
        ILogicEntityRoute concurrRoute = curEntity.getRoute(routeIdx + 1);
        if(concurrRoute.hasOverriddenRouteStart()) return curEntity;

        List<ILogicEntityRoute> copyRoutes = new ArrayList<>(2);
        copyRoutes.add(route);
        copyRoutes.add(concurrRoute);

        IEntity resultEntity = curEntity.partialCopy(copyRoutes);

        ILogicEntityRoute copyRoute = resultEntity.getRoutes().get(routeIdx);
        ILogicEntityRoute concurrRouteCopy = resultEntity.getRoute(routeIdx + 1);

        copyRoute.setRouteTermination(newTermination);
        copyRoute.setIsUnassessed(true);

        concurrRouteCopy.setRouteStart(newTermination);
        concurrRouteCopy.setIsUnassessed(true);

        return resultEntity;
    }

    @Override
    public List<IEntity> invoke(List<IEntity> orginalEntities) {
        if(orginalEntities == null || orginalEntities.isEmpty())
            throw new IllegalArgumentException("Entities can't be empty or null!");

        return orginalEntities.stream().map(en -> mutate(en)).collect(Collectors.toList());

    }


    /**
     * Checks whether ending the route at the given stay-node violates the stay-out return criteria
     * of the route's resource, i.e. none of the active criteria (minimum distance or minimum time
     * from the stay-node back to the resource) is fulfilled.
     *
     * @param curEntity the entity holding the route
     * @param curRoute  the route whose termination is to be changed
     * @param stayNode  the candidate stay-node
     * @return {@code true} if the return criteria are active and none of them is fulfilled
     */
    private boolean violatesStayOutReturnPolicy(IEntity curEntity, ILogicEntityRoute curRoute, IOptimizationElement stayNode) {
        IResource res = curRoute.getCurrentVisitingResource();

        // With no return criteria active, any stay node is acceptable.
        boolean isReturnCriteriaAvail = res.isStayOutPolicyReturnTimeActive() || res.isStayOutPolicyReturnDistanceActive();
        if(!isReturnCriteriaAvail) return false;

        INodeConnectorItem nodeNodeConn = this.getAssessor().getNodeConnector()
                .getNodeConnection(stayNode, res, curRoute);

        // current service time
        Instant nodeSvcAbsTime = Instant.ofEpochMilli(curRoute.getJoinedDetailController().getCurAbsoluteClockTime());

        // is distance criteria valid?
        if(res.isStayOutPolicyReturnDistanceActive()
                && nodeNodeConn.getDistanceMeter(nodeSvcAbsTime) >= res.getStayOutPolicyMinDistance()) return false;

        // is time criteria valid?
        if(res.isStayOutPolicyReturnTimeActive()
                && nodeNodeConn.getTimeMillis(curRoute.getCurrentVisitingResource(), nodeSvcAbsTime) / 1000L
                >= res.getStayOutPolicyMinTime()) return false;

        return true;
    }

    public static Range<Integer> getWohIndexRangeInCycle(Range<LocalDate> localCycle, IEntity en, int absoluteCurWohIndex) {
        final List<ILogicEntityRoute> routes = en.getRoutes();
        if (routes == null || routes.size() <= absoluteCurWohIndex) {
            throw new IllegalStateException("The abolsute index cannot be lager eqaul to route list size");
        }

        ILogicEntityRoute curRoute = routes.get(absoluteCurWohIndex);
        List<IDutyHours> wohs = curRoute.getCurrentVisitingResource().getDutyHours();

        // Lower bound is the first duty index, up to the current one, whose end date falls inside
        // the cycle. If none does, it stays 0.
        OptionalInt lowerIdx = IntStream.rangeClosed(0, curRoute.getCurrentVisitingResourceWorkingHoursIndex())
                .filter(idx -> {
                    IDutyHours currWoh = wohs.get(idx);
                    LocalDate wohEndLocalDate = LocalDateTime.ofInstant(currWoh
                            .getTimeWindow().getEnd(), currWoh.getTimeWindow().getZoneId()).toLocalDate();
                    return localCycle.contains(wohEndLocalDate);
                }).findFirst();

        // Upper bound is one before the first index, from the current one on, whose end date lies
        // outside the cycle. If none does, it stays at the last index.
        OptionalInt upperIdx = IntStream.range(curRoute.getCurrentVisitingResourceWorkingHoursIndex(), wohs.size())
                .filter(idx -> {
                    IDutyHours currWoh = wohs.get(idx);
                    LocalDate wohEndLocalDate = LocalDateTime.ofInstant(currWoh
                            .getTimeWindow().getEnd(), currWoh.getTimeWindow().getZoneId()).toLocalDate();
                    return !localCycle.contains(wohEndLocalDate);
                }).findFirst();

        int lowerEndpoint = 0;
        int upperEndpoint = wohs.size() - 1;

        if(lowerIdx.isPresent()) {
            lowerEndpoint = lowerIdx.getAsInt();
        }

        if(upperIdx.isPresent()) {
            upperEndpoint = upperIdx.getAsInt();
            if(upperEndpoint > 0)
            upperEndpoint = upperEndpoint - 1;
        }


        return Range.closed(lowerEndpoint, upperEndpoint);
    }

    public static Range<LocalDate> getStayOutCycleRange(Duration cycleLength, LocalDate cycleStart, IDutyHours curWoh) {
        LocalDate wohEndLocalDate = LocalDateTime.ofInstant(curWoh
                .getTimeWindow().getEnd(), curWoh.getTimeWindow().getZoneId()).toLocalDate();
        int diffDays = (int) ChronoUnit.DAYS.between(cycleStart, wohEndLocalDate);
        int cycleHours = (int) cycleLength.getSeconds() / 3600;
        int cycleDays = cycleHours / 24;

        // cycleDays is whole days, so a cycle shorter than 24 hours gives zero here and the modulo
        // throws ArithmeticException. Example: a 7-day cycle starting 1st, duty ending 10th gives
        // diffDays 9 and daysIntoCycle 2.
        int daysIntoCycle = diffDays % cycleDays;

        // Java keeps the sign of the dividend, so a duty that ends before the cycle start gives a
        // negative remainder. Adding cycleDays shifts it into 0..cycleDays-1 (e.g. -3 becomes 4
        // for 7 days).
        if(daysIntoCycle < 0)
            daysIntoCycle = cycleDays + daysIntoCycle;

        int lowerEndpoint = daysIntoCycle;
        int upperEndpoint = cycleDays - daysIntoCycle;

        // This gives a closed range of exactly cycleDays dates. In the example it runs from the
        // 8th (10 minus 2) to the 14th (10 plus 5 minus 1).
        return Range.closed(wohEndLocalDate.minusDays(lowerEndpoint),
                wohEndLocalDate.plusDays(upperEndpoint - 1));
    }

    /**
     * Checks if the newly updated routes on the {@code routeIndex} route
     * will exceed the stay-out constraints or not.
     *
     * @param curEntity a reference to a logic entity with a valid or modified routes
     * @param routeIndex the index of the route whose termination is to be modified
     * @param numWorkingHours the total number of duty(i.e working hours) of the {@code routeIndex }'s
     *                  current-visiting-resource.
     * @param isONS the new stay-out decision for the {@code routeIndex} route
     * @return {@code true} if the route details to exceeding the stay-out limit
     * and {@code false} other wise [ i.e the values hasn't exceeded the limit
     * or it has been pre-verified and it won't be exceed the stay-out limit even if the
     * route's termination is modified by the modifier].
     */
    private boolean exceedsStayOutLimits(IEntity curEntity, int routeIndex, int numWorkingHours, boolean isONS) {
        boolean result = false;

        ILogicEntityRoute route = curEntity.getRoute(routeIndex);

        IResource wohsResource = route.getCurrentVisitingResource();

        // No in-row limit, no total limit, and a recover value of 1 or -1 (treated as the default
        // of 1) means nothing can be exceeded.
        if(wohsResource.getMaxStaysOutInRow() == -1 &&
                (wohsResource.getMinRecoverHours() == 1 || wohsResource.getMinRecoverHours() == -1) &&
                wohsResource.getMaxTotalStaysOut() == -1) return result;

        // With numWorkingHours duties there can be at most numWorkingHours - 1 stays between them.
        // An in-row limit at least that large therefore can never be reached, so with no total
        // limit and the default recovery nothing else needs checking.
        if(wohsResource.getMaxStaysOutInRow() >= numWorkingHours - 1 &&
                (wohsResource.getMinRecoverHours() == 1 || wohsResource.getMinRecoverHours() == -1) &&
                wohsResource.getMaxTotalStaysOut() == -1)
            return result;

        int startWohIdx = 0;
        int endWohIdx = numWorkingHours - 1;

        IWorkingHours curWoh = (IWorkingHours) wohsResource.getDutyHours().get(route.getCurrentVisitingResourceWorkingHoursIndex());
        Optional<Duration> finalKeepResCycle = wohsResource.getStayOutCycle();
        Optional<LocalDate> finalKeepResCycleStart = wohsResource.getStayOutCycleStart();

        // The resource-level cycle is used only if both its length and its start are set.
        // Otherwise it falls back to the cycle on the current duty. With neither present, all
        // duties are checked.
        if(!finalKeepResCycle.isPresent() || !finalKeepResCycleStart.isPresent()) {
            finalKeepResCycle = curWoh.getLocalStayOutCycle();
            finalKeepResCycleStart = curWoh.getLocalStayOutCycleStart();
        }

        if(finalKeepResCycle.isPresent() && finalKeepResCycleStart.isPresent()) {
            Range<LocalDate> stayOutRange =
                    getStayOutCycleRange(finalKeepResCycle.get(), finalKeepResCycleStart.get(), curWoh);

            Range<Integer> keepResRange = getWohIndexRangeInCycle(stayOutRange, curEntity, routeIndex);
            startWohIdx = keepResRange.lowerEndpoint();
            endWohIdx = keepResRange.upperEndpoint();
        }

        // Routes are looked up by shifting routeIndex by the difference in duty index. This
        // assumes route positions line up one-to-one with the resource's duty hours.
        List<Boolean> isStaysOutList = IntStream.rangeClosed(startWohIdx, endWohIdx)
                .mapToObj(wohIdx -> {
                    int curWohIdx = route.getCurrentVisitingResourceWorkingHoursIndex();
                    // Any termination other than the resource itself counts as a stay-out for that
                    // duty.
                    return curEntity.getRoute(routeIndex - curWohIdx + wohIdx);
                })
                .map(iRote -> iRote.getRouteTermination() != wohsResource)
                .collect(Collectors.toList());

        int minRecoverHours = wohsResource.getMinRecoverHours();
        if(minRecoverHours == -1) minRecoverHours = 1;

        // replace with the new stay-out decision [ i.e means the justification of modifying
        // the {@code routeIndex} route termination]
        isStaysOutList.set(route.getCurrentVisitingResourceWorkingHoursIndex() - startWohIdx,
		isONS);

        int effectiveStaysOut = (int) isStaysOutList.stream().filter(v -> v).count();

        // total number of stays out exceeds the limit
        if(wohsResource.getMaxTotalStaysOut() >= 0 && effectiveStaysOut > wohsResource.getMaxTotalStaysOut())
            return true;

        // if keep-resource not enforced by in-row limits check
        if (wohsResource.getMaxStaysOutInRow() < 0) {
            // A negative in-row limit means unlimited, so only recovery spacing is checked.
            return exceedsConsecutiveStays(isStaysOutList, minRecoverHours, Integer.MAX_VALUE);

        }

        // else if keep-resource is enforced by in-row & total checks.
        return exceedsConsecutiveStays(isStaysOutList, minRecoverHours, wohsResource.getMaxStaysOutInRow());
    }

    /**
     * Checks if the provided list of {@code hasONSs} which
     *         indicate stay/did-not-stay per each day
     *         will exceed the valid stay consecutive limit {@code maxStaysOutInRow} or not
     *
     * @param hasONSs is a list of {@link Boolean} indicating
     *                      Entity stay or not per a day
     * @param effectiveMinRecoverHours is the actual minimum hours value that actually considered
     *                              in the stays computation i.e nullify the status -
     *                              get-ready for new stay out- after passing this value of hours or more [for consecutive stay-outs]
     * @param maxStaysOutInRow the effective maximum stays out that can be taken by the resource
     * @return {@code true} in case the was exceeding the pre-defined valid limits according to the
     *  provided boolean list {@code hasONSs}; {@code false} otherwise
     */
    private boolean exceedsConsecutiveStays(List<Boolean> hasONSs, int effectiveMinRecoverHours, int maxStaysOutInRow) {
        // Walks the per-duty flags. It fails when a run of stays goes over maxStaysOutInRow, or
        // when a stay starts before enough non-stay duties have passed since the last run.
        // recoverHours starts at the minimum so that a leading stay is allowed.
        int curStaysOutInRow = 0;
        int recoverHours = effectiveMinRecoverHours;
        boolean prevDayStayOut = false;
        boolean startingState = true;
        for(boolean curStayOut :  hasONSs) {
            if(curStayOut) {
                startingState = false;
                curStaysOutInRow++;
                // exceeds allowed limit ?
                if(curStaysOutInRow > maxStaysOutInRow) return true;

                // consecutive stays out leads to insufficient hours of recover
                if(recoverHours < effectiveMinRecoverHours) return true;
            }
            else {
                // The counter is reset only at the end of a real run of stays, not before the
                // first one. Example with a minimum of 2: true,false,true fails, but
                // true,false,false,true passes.
                if(prevDayStayOut && !startingState)
                    recoverHours = 0;

                curStaysOutInRow = 0;
                recoverHours++;
            }

            prevDayStayOut = curStayOut;
        }

        return false;
    }

    @Override
    public int getMaxAssignableProbabilityScore() {
        return maxAssignableProbabilityScore;
    }

    @Override
    public void setMaxAssignableProbabilityScore(int propabilityScore) {
        this.maxAssignableProbabilityScore = propabilityScore;
    }

    @Override
    public int getNumRequiredEntites() {
        return 1;
    }

    @Override
    public String getTitle() {
        return "RouteTerminationMutator";
    }
}
