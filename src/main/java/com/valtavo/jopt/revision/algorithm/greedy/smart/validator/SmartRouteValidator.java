/*
 * Decides whether a route is acceptable by reading the violation counts that its cost and
 * violation controller already holds. It accepts the route only when the total of those counts is
 * not above zero after tolerances are applied. Distance and route-time violations are forgiven
 * when the overrun stays within a fixed margin or within the visiting resource's acceptable
 * overtime. Late-schedule, early-time-window, node-type, color-capacity and route-capacity counts
 * are taken as reported. The route must already have been assessed before accept is called,
 * because the counts are read rather than computed here.
 */
package com.valtavo.jopt.revision.algorithm.greedy.smart.validator;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.revision.algorithm.greedy.savings.checker.RouteChecker;

import java.util.List;
import java.util.stream.Collectors;

public class SmartRouteValidator implements RouteChecker {
    private IEntityCostAssessor costAssessor;

    public SmartRouteValidator(IEntityCostAssessor costAssessor) {
        super();
        this.costAssessor = costAssessor;
    }

    @Override
    public boolean accept(ILogicEntityRoute _route) {
        int violationsNodeScheduleLate = _route.getRouteCostAndViolationController().getNumViolationsNodeScheduleLate();
        // Reordering of late nodes is switched off
        if (violationsNodeScheduleLate > 0 && false) {
            List<ILogicRouteElementDetailItem> _sortedListByArrival = _route.getRouteElementsDetailController().getAsSortedListByArrival();
            if (_sortedListByArrival.size() > 1) {
                ILogicRouteElementDetailItem lastDetailItem = _sortedListByArrival.get(_sortedListByArrival.size() - 1);
                if (lastDetailItem.getLateDeviation() > 0) {
                    ILogicRouteElementDetailItem beforeLastDetailItem = _sortedListByArrival.get(_sortedListByArrival.size() - 2);
                    if (beforeLastDetailItem.getLateDeviation() * -1 > lastDetailItem.getLateDeviation()) {

                        List _optimizableElements = _route.getRouteOptimizableElements();
                        _optimizableElements.remove(beforeLastDetailItem.getElement());
                        _optimizableElements.add(beforeLastDetailItem.getElement());

                        _route.setIsUnassessed(true);
                        int violationsNodeScheduleLateBefore = violationsNodeScheduleLate;
                        this.costAssessor.assessRouteIgnoreEntity(_route, false, true);
                        violationsNodeScheduleLate = _route.getRouteCostAndViolationController().getNumViolationsNodeScheduleLate();

                        if (violationsNodeScheduleLate < violationsNodeScheduleLateBefore) {
                            System.out.println("XXX");
                        }
                    }
                }
            }
            if (_sortedListByArrival.size() > 1) {
                ILogicRouteElementDetailItem detailItem0 = _sortedListByArrival.get(0);
                ILogicRouteElementDetailItem detailItem1 = _sortedListByArrival.get(1);
                if (detailItem1.getLateDeviation() > 0) {
                    if (detailItem0.getLateDeviation() * -1 > detailItem1.getLateDeviation()) {
                        List _optimizableElements = _route.getRouteOptimizableElements();
                        _optimizableElements.remove(detailItem0.getElement());
                        _optimizableElements.add(1, detailItem0.getElement());

                        _route.setIsUnassessed(true);
                        int violationsNodeScheduleLateBefore = violationsNodeScheduleLate;
                        this.costAssessor.assessRouteIgnoreEntity(_route, false, true);
                        violationsNodeScheduleLate = _route.getRouteCostAndViolationController().getNumViolationsNodeScheduleLate();

                        if (violationsNodeScheduleLate < violationsNodeScheduleLateBefore) {
                            System.out.println("XXX");
                        }
                    }
                }
            }
        }

        // Distance overruns of up to 50 km are tolerated
        int violationsRouteDistance = _route.getRouteCostAndViolationController().getNumViolationsRouteDistance();
        // Only a nonzero distance count is examined. When the overrun is within tolerance, only
        // the local count is zeroed; the controller's own count is left unchanged.
        if (violationsRouteDistance > 0) {
            // The limit is held in kilometres, so it is scaled to metres to match the current
            // distance it is compared with.
            double maxDistance_m = _route.getMaxDistanceKilometer() * 1000.0;
            // Example: a 100 km limit gives 100000 m. A current distance of 140000 m overruns by
            // 40000, which is at most 50000, so the distance violations are dropped. At 160000 m
            // the overrun of 60000 keeps them.
            if (_route.getJoinedDetailController().getCurDistance() - maxDistance_m <= 50000) {
                violationsRouteDistance = 0;
            }
        }
        // Time overruns within the resource's acceptable overtime are tolerated
        int violationsRouteTime = _route.getRouteCostAndViolationController().getNumViolationsRouteTime();
        if (violationsRouteTime > 0) {
            // Adding 0.0 makes the overtime a double before the comparison below.
            double acceptableOvertime_s = 0.0 + _route.getCurrentVisitingResource().getAcceptableOvertimeSeconds();
            // Route time in milliseconds becomes hours, the working-hours limit is subtracted, and
            // the excess is turned back into seconds. Example: 30600000 ms is 8.5 h; with an 8 h
            // limit the excess is 0.5 h, or 1800 s, which an acceptable overtime of 3600 s
            // forgives.
            if ((_route.getRouteTimeMillis() / 1000.0d / 3600.0 - _route.getMaxWorkingHours()) * 3600.0 <= acceptableOvertime_s) {
                violationsRouteTime = 0;
            }
        }

        // These counts are taken as reported, with no tolerance applied.
        int violationsNodeTimewindowEarly = _route.getRouteCostAndViolationController().getNumViolationsNodeTimewindowEarly();
        int violationsNodeType = _route.getRouteCostAndViolationController().getNumViolationsNodeType();
        int violationsColorNodeCapacity = _route.getRouteCostAndViolationController().getNumViolationsColorNodeCapacity();
        int violationsRouteCapacity = _route.getRouteCostAndViolationController().getNumViolationsRouteCapacity();
        int violationsRouteIdleTime = 0;
        boolean checkNumViolationsRouteIdleTime = false;
        if (checkNumViolationsRouteIdleTime) {
            List<ILogicRouteElementDetailItem> _sortedListByArrival = _route.getRouteElementsDetailController().getAsSortedListByArrival();
            long maxIdleTimeMillis = 4 * 3600 * 1000;
            List<ILogicRouteElementDetailItem> _idleDetailItems = _sortedListByArrival.stream().filter(item -> item.getIdleTime() > maxIdleTimeMillis).collect(Collectors.toList());
            violationsRouteIdleTime = _idleDetailItems.size();
        }

        // Despite its name, the variable holds the test rather than a sum: it is true when the
        // added counts exceed zero.
        boolean sumViolations = violationsRouteDistance
                + violationsRouteTime
                + violationsNodeScheduleLate
                + violationsNodeType
                + violationsNodeTimewindowEarly
                + violationsColorNodeCapacity
                + violationsRouteIdleTime
                + violationsRouteCapacity > 0;

        // The route is accepted only when that total is not above zero.
        return !sumViolations;
    }
}
