/*
 * Mutates each entity on its own by picking one of three random moves on one route that has flex
 * time. Two moves push the route start later to soak up the idle time before its second element by
 * arrival, one of them after first moving a chosen element to the front. The third move clears an
 * extra start offset. Every change is made on a partial copy holding only that route, and the
 * original entity is returned whenever a check fails. The copy is assessed before its
 * arrival-sorted details are read.
 */
package com.valtavo.jopt.revision.operator.mutator;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.node.IPillarNode;
import com.valtavo.jopt.revision.operator.BaseOperator;
import com.valtavo.jopt.revision.operator.helper.RouteSelectors;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public class ShiftNodeOperator extends BaseOperator {
    private int maxAssignableProbabilityScore = 10000;

    public ShiftNodeOperator(IEntityCostAssessor ca) {
        super(ca);
    }

    private IEntity mutate(IEntity curEntity) {
        // Options 0 and 1 both run shiftToReduceIdleTime and differ only in whether an element is
        // moved to the front first.
        int shiftOption = nextInt(3);

        if(shiftOption == 0) {
            return shiftToReduceIdleTime(curEntity, true);
        } else if(shiftOption == 1){
            return shiftToReduceIdleTime(curEntity, false);
        } else if(shiftOption == 2) {
            return clearAdditionalRouteStartOffset(curEntity);
        } else {
            return curEntity;
        }
    }

    private IEntity clearAdditionalRouteStartOffset(IEntity curEntity) {
        int selectedRouteIndex = RouteSelectors.findRouteIndexWithMinElements(curEntity, 2, 10, getRandomGenerator());
        // A negative index means the selector found no fitting route, so nothing is changed.
        if(selectedRouteIndex < 0) return curEntity;

        ILogicEntityRoute route = curEntity.getRoute(selectedRouteIndex);

        if(route.isFinalized()) return curEntity;

        Optional<Long> flexTime = route.getFlexTimeMillis();

        if(!flexTime.isPresent()) return curEntity;

        Optional<Long> routeStartOffset = route.getAdditionalRouteStartOffset();

        // Clearing only makes sense for a route with flex time and a present, nonzero offset;
        // without one there is nothing to undo.
        if(!routeStartOffset.isPresent()) return curEntity;
        if(routeStartOffset.get() == 0L) return curEntity;

        List<ILogicEntityRoute> copyRoutes = new ArrayList<>(2);
        copyRoutes.add(route);

        IEntity resultEntity = curEntity.partialCopy(copyRoutes);

        ILogicEntityRoute copyRoute = resultEntity.getRoute(selectedRouteIndex);
        // An empty offset removes the extra start entirely, and both the entity and the route are
        // marked unassessed so their cost is recomputed.
        copyRoute.setAdditionalRouteStartOffset(Optional.empty());

        resultEntity.setIsUnassessed(true);
        copyRoute.setIsUnassessed(true);

        return resultEntity;
    }

    private IEntity shiftToReduceIdleTime(IEntity curEntity, boolean withMove) {

        int selectedRouteIndex = RouteSelectors.findRouteIndexWithMinElements(curEntity, 2, 10, getRandomGenerator());

        if(selectedRouteIndex < 0) return curEntity;

        ILogicEntityRoute route = curEntity.getRoute(selectedRouteIndex);

        if(route.isFinalized()) return curEntity;

        Optional<Long> flexTime = route.getFlexTimeMillis();

        if(!flexTime.isPresent()) return curEntity;


        int chooseTerminationIndex = 0;
        // Index 0 is bumped to 1, so a moved element never comes from position 0. Example: with 5
        // elements, draws 0 and 1 both pick index 1. Without a move, the element at index 0 is the
        // one checked.
        if(withMove) {
            chooseTerminationIndex = nextInt(route.getRouteOptimizableElementCount());
            if(chooseTerminationIndex == 0) chooseTerminationIndex = 1;
        }

        IOptimizationElement termination =
                route.getRouteOptimizableElement(chooseTerminationIndex);

        // The element is cast to INode, and one that does not allow moving to reduce flex time
        // ends the mutation.
        if(!((INode)termination).isAllowMoveToReduceFlexTime()) return curEntity;

        List<ILogicEntityRoute> copyRoutes = new ArrayList<>(2);
        copyRoutes.add(route);

        IEntity resultEntity = curEntity.partialCopy(copyRoutes);

        ILogicEntityRoute copyRoute = resultEntity.getRoute(selectedRouteIndex);

        // move the chosen element to the front of the route
        IOptimizationElement placed = null;
        if(withMove) {

            // Removal gives back the element or null; only a removed element is put back at
            // position 0, and only then is the route marked unassessed.
            placed = copyRoute.removeOptimizableElement(termination);

            if(placed != null) {
                copyRoute.addOptimizableElement(placed, 0);
                copyRoute.setIsUnassessed(true);
            }

        }

        // The arrival-sorted detail list read next comes from this assessment, so it reflects the
        // element order after any move.
        getAssessor().assessRouteIgnoreEntity(copyRoute, false, true);

        List<ILogicRouteElementDetailItem> startEntryList = copyRoute.getRouteElementsDetailController()
                .getAsSortedListByArrival();

        boolean stayInsideFlexTime = false;
        if (withMove) {
            // The move only counts if the placed element really arrives first after assessment;
            // otherwise the original entity is returned.
            stayInsideFlexTime = startEntryList.get(0).getElement() == placed;
        }

        if(!withMove || stayInsideFlexTime) {

            // The second entry by arrival carries the waiting time that a later route start can
            // absorb.
            ILogicRouteElementDetailItem secondNormalRouteEntry = startEntryList.get(1);

            if(secondNormalRouteEntry.getIdleTime() > 0) {
                long minNeededAdditionalStart = secondNormalRouteEntry.getIdleTime();

                // The shift is capped at the flex time and added to any existing offset. Example:
                // idle 20 minutes, flex 15 and existing offset 5 give a new offset of 20 minutes.
                if(minNeededAdditionalStart > flexTime.get()) minNeededAdditionalStart = flexTime.get();

                Optional<Long> additionalRouteStartOffset = copyRoute.getAdditionalRouteStartOffset();
                long totalAdditionalStart = 0;
                if(additionalRouteStartOffset.isPresent()) totalAdditionalStart = additionalRouteStartOffset.get();

                copyRoute.setAdditionalRouteStartOffset(Optional.of(minNeededAdditionalStart + totalAdditionalStart));

                resultEntity.setIsUnassessed(true);
                copyRoute.setIsUnassessed(true);

                boolean ensureServiceEntryNotViolated = false;
                if(ensureServiceEntryNotViolated) {
                    getAssessor().assessRouteIgnoreEntity(copyRoute, false, true);
                    startEntryList = copyRoute.getRouteElementsDetailController()
                            .getAsSortedListByArrival();

                    if(startEntryList.get(0).getLateDeviation() > 0) return curEntity;

                    resultEntity.setIsUnassessed(true);
                    copyRoute.setIsUnassessed(true);
                }

                // With pillars the route is assessed again with the new offset, and any pillar
                // arriving late rejects the whole mutation.
                if(copyRoute.hasRoutePillars()) {
                    getAssessor().assessRouteIgnoreEntity(copyRoute, false, true);
                    startEntryList = copyRoute.getRouteElementsDetailController()
                            .getAsSortedListByArrival();

                    if(startEntryList.stream()
                            .filter(det -> det.getElement() instanceof IPillarNode)
                            .anyMatch(det -> det.getLateDeviation() > 0))
                        return curEntity;

                    resultEntity.setIsUnassessed(true);
                    copyRoute.setIsUnassessed(true);
                }

                return resultEntity;
            }
        }

        return curEntity;
    }


    @Override
    public List<IEntity> invoke(List<IEntity> orginalEntities) {
        if(orginalEntities == null || orginalEntities.isEmpty())
            throw new IllegalArgumentException("Entities can't be empty or null!");

        // Each entity is mutated independently, so the result keeps the size and order of the
        // input list.
        return orginalEntities.stream().map(this::mutate).collect(Collectors.toList());
    }

    @Override
    public int getMaxAssignableProbabilityScore() {
        return maxAssignableProbabilityScore;
    }

    @Override
    public void setMaxAssignableProbabilityScore(int maxPropabilityScore) {
        this.maxAssignableProbabilityScore = maxPropabilityScore;
    }

    @Override
    public int getNumRequiredEntites() {
        return 1;
    }

    @Override
    public String getTitle() {
        return "ShiftNodeOperator";
    }
}
