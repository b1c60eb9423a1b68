/*
 * Returns the first or last duty hours of an optimization element, or null when the element has
 * none.
 */
package com.valtavo.jopt.util.workload;

import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.hours.IDutyHours;
import com.google.common.collect.Iterables;

class DutyHoursSelector {

    IDutyHours first(final IOptimizationElement e) {
        return Iterables.getFirst(e.getDutyHours(), null);
    }

    IDutyHours last(final IOptimizationElement e) {
        return Iterables.getLast(e.getDutyHours(), null);
    }
}
