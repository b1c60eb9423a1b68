package com.valtavo.jopt.util.cluster.measure;

import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.hours.DutyHoursCorrelator;
import com.valtavo.jopt.member.unit.hours.IDutyHourCorrelator;
import com.valtavo.jopt.member.unit.hours.IDutyHours;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.nodeedge.NodeEdgeConnector;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.util.cluster.gather.Gatherable;

import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BiFunction;
import java.util.function.BiPredicate;

import javax.measure.MetricPrefix;
import javax.measure.Quantity;
import javax.measure.quantity.Length;

import org.apache.commons.lang3.tuple.Pair;

import tech.units.indriya.quantity.Quantities;
import tech.units.indriya.unit.Units;

/**
 * Defines various distance and measurement functions to be used in the 
 * context of {@link Gatherable} clustering.
 * <br/>
 * Any {@link Gatherable} is assumed to contain a
 * {@link IOptimizationElement} element.
 */
public final class ClusterMeasures {

    private ClusterMeasures() {
        // Empty Constructor
    }
    
    /**
     * Compare function on {@link Quantity} of unit {@link Length}.
     */
    public static final Comparator<Pair<Gatherable<IOptimizationElement, Quantity<Length>>,Quantity<Length>>> distanceComparator
        = (b1, b2) -> Double.compare(b1.getValue().to(Units.METRE).getValue().doubleValue(), b2.getValue().to(Units.METRE).getValue().doubleValue());
        
    /**
     * Compare function for numeric measures.
     */
    public static final Comparator<Pair<Gatherable<IOptimizationElement, Long>,Long>> longComparator
        = (b1, b2) -> Long.compare(b1.getValue(), b2.getValue());
        
    /**
     * The distance on a 2D coordinate system between two
     * {@link IOptimizationElement}s represented by the given {@link Gatherable}s.
     * <br/>
     * Formula appears in {@link NodeEdgeConnector#distancePlacePlaceFlatEarth(double, double, double, double)}.
     */
    public static final BiFunction<Gatherable<? extends IOptimizationElement, Quantity<Length>>, Gatherable<? extends IOptimizationElement, Quantity<Length>>, Quantity<Length>> distanceFunction = (b1, b2) -> Quantities.getQuantity(
        NodeEdgeConnector.distancePlacePlaceFlatEarth(
                b1.getElement().getLongitude(), 
                b1.getElement().getLatitude(), 
                b2.getElement().getLongitude(), 
                b2.getElement().getLatitude()), 
        Units.METRE);
    
    /**
     * The distance on a 2D coordinate system between two
     * {@link IOptimizationElement}s represented by the given {@link Gatherable}s.
     * <br/>
     * Formula appears in {@link NodeEdgeConnector#distancePlacePlaceFlatEarth(double, double, double, double)}.
     */
    public static final BiFunction<Gatherable<IOptimizationElement, Quantity<Length>>, Gatherable<IOptimizationElement, Quantity<Length>>, Quantity<Length>> elementDistanceFunction = distanceFunction::apply;
        
    /**
     * The distance on a 2D coordinate system between two
     * {@link INode}s represented by the given {@link Gatherable}s.
     * <br/>
     * Formula appears in {@link NodeEdgeConnector#distancePlacePlaceFlatEarth(double, double, double, double)}.
     */
    public static final BiFunction<Gatherable<INode, Quantity<Length>>, Gatherable<INode, Quantity<Length>>, Quantity<Length>> nodeDistanceFunction = distanceFunction::apply;
    
    /**
     * The distance on a 2D coordinate system between two
     * {@link IResource}s represented by the given {@link Gatherable}s.
     * <br/>
     * Formula appears in {@link NodeEdgeConnector#distancePlacePlaceFlatEarth(double, double, double, double)}.
     */
    public static final BiFunction<Gatherable<IResource, Quantity<Length>>, Gatherable<IResource, Quantity<Length>>, Quantity<Length>> resourceDistanceFunction = distanceFunction::apply;
    
    /**
     * Function to determine if one distance is not greater than another.
     */
    public static final BiPredicate<Quantity<Length>, Quantity<Length>> isDistanceNotGreater = (d1, d2) -> (d1.to(MetricPrefix.KILO(Units.METRE)).getValue().doubleValue() <= d2.to(MetricPrefix.KILO(Units.METRE)).getValue().doubleValue());
    
    /**
     * Function to determine if one number is not greater than another.
     */
    public static final BiPredicate<Long, Long> isLongNotGreater = (l1, l2) -> l1 <= l2;
    
    /**
     * The overlap measure between the {@link IDutyHours} from both 
     * {@link IOptimizationElement}s represented by the given {@link Gatherable}s.
     * <br/>
     * The measure value returned may be affected by accumulated duty time.
     */
    public static final BiFunction<Gatherable<? extends IOptimizationElement, Long>, Gatherable<? extends IOptimizationElement, Long>, Long> dutyHoursOverlapMeasure = (b1, b2) -> {
        // Both duty hour lists must be non-empty, since get(0) throws on an empty list. The first
        // entry is treated as the earliest and the last as the latest, so each list is expected in
        // chronological order.
        List<IDutyHours> g1Hours = b1.getElement().getDutyHours();
        List<IDutyHours> g2Hours = b2.getElement().getDutyHours();
        
        IDutyHours g1FirstDutyHours = g1Hours.get(0);
        IDutyHours g1LastDutyHours = g1Hours.get(g1Hours.size()-1);
        IDutyHours g2FirstDutyHours = g2Hours.get(0);
        IDutyHours g2LastDutyHours = g2Hours.get(g2Hours.size()-1);
        // isBefore and isAfter are strict, so windows that only touch at an end point still count
        // as a possible overlap.
        boolean g1EndsBeforeG2Starts = g1LastDutyHours.getTimeWindow().getEnd().isBefore(g2FirstDutyHours.getTimeWindow().getBegin());
        boolean g1StartsAfterG2Ends = g1FirstDutyHours.getTimeWindow().getBegin().isAfter(g2LastDutyHours.getTimeWindow().getEnd());
        // The element spans are compared first, so disjoint pairs return before any
        // window-by-window comparison.
        boolean isPossibleOverlap = (!g1EndsBeforeG2Starts && !g1StartsAfterG2Ends);
        
        // Durations and overlap are in milliseconds. duration2 is added only while g1DutyHourIndex
        // is 0, so each g2 window is counted at most once.
        Long duration1 = 0L;
        Long duration2 = 0L;
        long overlapDuration = 0L;
        if (isPossibleOverlap) {
            for (int g1DutyHourIndex = 0; g1DutyHourIndex<g1Hours.size(); g1DutyHourIndex++) {
                IDutyHours g1DutyHour = g1Hours.get(g1DutyHourIndex);
                duration1 += g1DutyHour.getTimeWindow().getStart2EndDurationMillis();
                
                for (int g2DutyHourIndex = 0; g2DutyHourIndex<g2Hours.size(); g2DutyHourIndex++) {
                    IDutyHours g2DutyHour = g2Hours.get(g2DutyHourIndex);
                    
                    if (g1DutyHourIndex==0) {
                        duration2 += g2DutyHour.getTimeWindow().getStart2EndDurationMillis();
                    }
                    
                    // Breaking here relies on g2Hours being sorted: once a g2 window starts after
                    // the current g1 window ends, later ones do too. For the first g1 window the
                    // loop goes on, so that every g2 duration is summed.
                    if (g1DutyHour.getTimeWindow().getEnd().isBefore(g2DutyHour.getTimeWindow().getBegin())) {
                        if (g1DutyHourIndex>0) {
                            break;
                        }
                    } else if (g2DutyHour.getTimeWindow().getEnd().isBefore(g1DutyHour.getTimeWindow().getBegin())) {
                        // This g2 window ends before the current g1 window begins, so the next g2
                        // window is checked.
                        continue;
                    } else {
                        IDutyHourCorrelator dutyHoursCorrelator = new DutyHoursCorrelator();
                        dutyHoursCorrelator.setCorrelationInput(g1DutyHour, g2DutyHour);
                        // Only positive overlaps are summed, so a non-positive correlator result
                        // adds nothing.
                        long dutyHourOverlap = dutyHoursCorrelator.getOverlap();
                        if (dutyHourOverlap>0) {
                            overlapDuration += dutyHourOverlap;
                        }
                    }
                }
            }
        } else {
            // Long.MAX_VALUE marks "no usable overlap". It sorts last under longComparator and
            // only passes isLongNotGreater against an epsilon of Long.MAX_VALUE.
            return Long.MAX_VALUE;
        }
        
        Long totalDutyTime = duration1+duration2;
        // The threshold is 7,200,000 ms. Worked example: two identical 8 h windows give a total of
        // 57,600,000 and an overlap of 28,800,000, so the result is 4. A 4 h overlap of the same
        // windows gives 8. Integer division truncates the result.
        if (overlapDuration<2 * TimeUnit.HOURS.toMillis(1)) {
            // Overlap is zero or not worth to consider
            return Long.MAX_VALUE;
        } else {
            // Result equals twice the whole duty time over the overlap duration.
            // The larger the overlap, the smaller the result.
            return (2 * totalDutyTime) / overlapDuration;
        }
    };
    
    /**
     * The overlap measure between the {@link IDutyHours} from both 
     * {@link IOptimizationElement}s represented by the given {@link Gatherable}s.
     * <br/>
     * The measure value returned may be affected by accumulated duty time.
     */
    public static final BiFunction<Gatherable<IOptimizationElement, Long>, Gatherable<IOptimizationElement, Long>, Long> elementDutyHoursOverlapMeasure = dutyHoursOverlapMeasure::apply;
    
}
