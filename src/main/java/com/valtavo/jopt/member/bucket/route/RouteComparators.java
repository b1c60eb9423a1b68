/*
 * Ready-made route orderings, held as static constants: by resource alias, by duty-hours begin,
 * and by an efficiency figure of cost per productive share.
 */
package com.valtavo.jopt.member.bucket.route;

import com.valtavo.jopt.member.unit.hours.DutyHoursComparators;

import java.util.Comparator;

@SuppressWarnings("PMD.UseUtilityClass")
public class RouteComparators {

    // No instances of this class should be created.
    private RouteComparators() {
    }

    /**
     * Uses the resource's constraint alias when present and its id otherwise, so resources sharing
     * an alias compare as equal.
     */
    public static final Comparator<ILogicEntityRoute> CONSTRAINT_ALIAS_COMPARATOR = (route1, route2) -> {
        return route1.getCurrentVisitingResource().getConstraintAliasId().orElse(route1.getCurrentVisitingResource()
                .getId()).compareTo(route2.getCurrentVisitingResource().getConstraintAliasId().orElse(route2.getCurrentVisitingResource().getId()));
    };

    public static final Comparator<ILogicEntityRoute> DUTY_HOURS_COMPARATOR = (route1, route2) -> {
        return DutyHoursComparators.byBegin.compare(route1.getRouteDutyHours(), route2.getRouteDutyHours());
    };

    public static final Comparator<ILogicEntityRoute> COST_EFFICIENCY_COMPARATOR = new Comparator<ILogicEntityRoute>() {

        @Override
        public int compare(ILogicEntityRoute o1, ILogicEntityRoute o2) {

            return compareEfficiency(o1, o2);
        }

        // Routes without optimizable elements sort before all others and two empty routes tie,
        // which also keeps efficiency from dividing by zero.
        private int compareEfficiency(ILogicEntityRoute o1, ILogicEntityRoute o2) {
            if (o1.getRouteOptimizableElementCount() == 0 && o2.getRouteOptimizableElementCount() == 0) {
                return 0;
            }
            if (o1.getRouteOptimizableElementCount() == 0) {
                return -1;
            }
            if (o2.getRouteOptimizableElementCount() == 0) {
                return 1;
            }
            return Double.compare(efficiency(o1), efficiency(o2));

        }

        // Divides the cost per element by the productive share of total time, and lower is better.
        // Example: cost 100 over 4 elements gives 25, and 60 productive out of 100 total gives
        // 0.6, so the result is 25 / 0.6 ≈ 41.7. With no productive time the result is
        // Double.MAX_VALUE, which puts the route last among non-empty routes.
        private double efficiency(ILogicEntityRoute o) {
            double d = o.getRouteCostAndViolationController().getCost() / (double) o.getRouteOptimizableElementCount();

            long l = o.getJoinedDetailController().getCurTransitTime() + o.getJoinedDetailController()
                    .getCurIdleTime() + o.getJoinedDetailController().getCurProductiveTime();
            double d1 = 0.0D;
            if (l > 0L) {
                d1 = (double) o.getJoinedDetailController().getCurProductiveTime() / (double) l;
            }

            double d2 = Double.MAX_VALUE;
            if (d1 > 0.0D) {
                d2 = d / d1;
            }
            return d2;
        }
    };

}
