/*
 * Provides static comparators that order resources ascending by visit-duration efficiency, by fix
 * cost, or by a mix of both.
 */
package com.valtavo.jopt.member.unit.resource;

import java.util.Comparator;

public class ResourceComparators {

    private ResourceComparators() {

    }

    public final static Comparator<IResource> efficiencyComparator = (o1, o2) -> Double
            .compare(o1.getOverallVisitDurationEfficiencyFactor(), o2.getOverallVisitDurationEfficiencyFactor());

    public final static Comparator<IResource> fixCostComparator = (o1, o2) -> Double.compare(o1.getFixCost(),
            o2.getFixCost());

    public final static Comparator<IResource> combinedComparator = (o1, o2) -> {

        double o1Efficiency = o1.getOverallVisitDurationEfficiencyFactor();
        double o2Efficiency = o2.getOverallVisitDurationEfficiencyFactor();

        // If both have maximum overall efficiency, compare by fix cost
        if (o1Efficiency == 1.0 && o2Efficiency == 1.0) {
            return fixCostComparator.compare(o1, o2);
        }

        // Otherwise compare by overall visit efficiency
        return efficiencyComparator.compare(o1, o2);
    };

}
