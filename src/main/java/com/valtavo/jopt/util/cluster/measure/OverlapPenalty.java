/*
 * Adds a fixed penalty to the flat-earth distance from ClusterMeasures whenever the duty hours of
 * two elements, each reduced to one spanning window, do not overlap, so such pairs look far apart
 * to distance-based clustering.
 */
package com.valtavo.jopt.util.cluster.measure;

import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.hours.TimeWindow;
import com.valtavo.jopt.util.cluster.gather.Gatherable;
import com.valtavo.jopt.util.copy.EntityCopier;

import java.util.function.BiFunction;

import javax.measure.Quantity;
import javax.measure.quantity.Length;

import tech.units.indriya.ComparableQuantity;
import tech.units.indriya.quantity.Quantities;
import tech.units.indriya.unit.Units;

/**
 * Defines a way to penalize distance function result according to duty hours overlaps.
 * <br/>
 * Any {@link Gatherable} is assumed to contain a
 * {@link IOptimizationElement} element.
 */
public final class OverlapPenalty {

    public static final BiFunction<Gatherable<? extends IOptimizationElement, Quantity<Length>>, Gatherable<? extends IOptimizationElement, Quantity<Length>>, Quantity<Length>> penalizedDistance = (b1, b2) -> {
        Quantity<Length> dist = ClusterMeasures.distanceFunction.apply(b1, b2);
        
        ComparableQuantity<Length> penalty;
        
        // Each element's duty hours are collapsed into one window first, so gaps between them are
        // ignored and only the spans are compared.
        if (TimeWindow.hasOverlap(EntityCopier.spanTimeWindow(b1.getElement().getDutyHours()),
                EntityCopier.spanTimeWindow(b2.getElement().getDutyHours()))) {
            penalty = Quantities.getQuantity(0, Units.METRE);
        } else {
            // The penalty is 5,000,000 metres, added to the plain distance.
            penalty = Quantities.getQuantity((int)5E06, Units.METRE);
        }
        
        return dist.add(penalty);
    };
    
    /**
     * The same function, typed for plain IOptimizationElement gatherables so it fits ClusterMetric
     * without wildcards.
     */
    public static final BiFunction<Gatherable<IOptimizationElement, Quantity<Length>>, Gatherable<IOptimizationElement, Quantity<Length>>, Quantity<Length>> elementPenalizedDistance = penalizedDistance::apply;
    
}
