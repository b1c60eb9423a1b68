/*
 * Holds one job's cost comparison between base and compare data as an Immutables value; callers
 * build and receive the generated JobAdvantageResult. The static join folds per-routes results
 * into one by summing base and compare costs separately, left to right, through the private
 * two-argument join. Restriction ids, identifiers, metric summaries and item collections stay at
 * their empty defaults in joined results. getDiffCost gives the difference that toString uses to
 * name the cheaper side in its text report.
 */
package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.job;

import com.valtavo.jopt.member.unit.violation.ViolationMetrics;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.ImmutableStyle2;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.allroutes.RoutesSingleAdvantageResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.singleroute.RouteSingleAdvantageResult;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.immutables.value.Value;

@Value.Immutable
@ImmutableStyle2
public abstract class AbstractJobAdvantageResult {

    @Value.Parameter
    public abstract double baseCost();

    @Value.Parameter
    public abstract double compareCost();

    @Value.Parameter
    public abstract int unitIdent();

    @Value.Parameter
    public abstract List<String> invokedRestrictionIds();

    @Value.Parameter
    public abstract Optional<String> baseIdent();

    @Value.Parameter
    public abstract Optional<String> compareIdent();

    @Value.Parameter
    public abstract Optional<ViolationMetrics> joinedBaseRoutesSummary();

    @Value.Parameter
    public abstract Optional<ViolationMetrics> joinedCompareRoutesSummary();

    @Value.Parameter
    public abstract Optional<ViolationMetrics> joinedDiffRoutesSummary();

    @Value.Parameter
    public abstract Optional<List<RoutesSingleAdvantageResult>> routesSingleAdvantagesResults();

    @Value.Parameter
    public abstract Optional<Map<String, List<RouteSingleAdvantageResult>>> restrictionIdSingleAdvantagesMap();

    /**
     * A positive value means the compare data is cheaper. For example, base 10.0 and compare 12.0
     * give -2.0, which is reported as the base having lower cost.
     */
    public double getDiffCost() {
        return baseCost() - compareCost();
    }

    /**
     * Returns empty for null or empty input. Otherwise the first item's costs seed the sums, so
     * items (base 5, compare 6) and (base 3, compare 1) join to base 8, compare 7, diff 1.
     */
    public static Optional<JobAdvantageResult> join(List<RoutesSingleAdvantageResult> items) {
        if (items != null && !items.isEmpty()) {
            JobAdvantageResult result = JobAdvantageResult.builder()
                    .baseCost(items.get(0).baseCost())
                    .compareCost(items.get(0).compareCost())
                    .unitIdent(5)
                    .build();
            // Accumulate the costs of the remaining items
            for (int i = 1; i < items.size(); i++) {
                // Each step passes in the running total. A null element throws
                // IllegalStateException from the private join and ends the fold.
                result = join(result, items.get(i));
            }
            return Optional.of(result);
        } else {
            return Optional.empty();
        }
    }

    /**
     * Both arguments must be non-null. Only the two summed costs and the fixed unitIdent 5 carry
     * over into the new value.
     */
    private static JobAdvantageResult join(JobAdvantageResult curOverallRoutesResult, RoutesSingleAdvantageResult two) {
        if (curOverallRoutesResult != null && two != null) {
            return JobAdvantageResult.builder()
                    .baseCost(curOverallRoutesResult.baseCost() + two.baseCost())
                    .compareCost(curOverallRoutesResult.compareCost() + two.compareCost())
                    .unitIdent(5)
                    .build();
        }
        throw new IllegalStateException("Only containers of same type can be joined as at least one of the is null.");
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("\n" + "=========== JOB COST COMPARISSON ==================");
        builder.append("\n" + "Cost Base    : " + baseCost());
        builder.append("\n" + "Cost Compare : " + compareCost());
        builder.append("\n" + "Cost Diff    : " + getDiffCost());
        builder.append("\n" + "Result       : ");
        // This uses exact floating-point equality, so sums that differ only by rounding still
        // report one side as cheaper.
        if (getDiffCost() == 0.0) {
            builder.append("Base data and Compare data have equal cost.");
        } else {
            builder.append(getDiffCost() < 0.0 ? "Base data has lower cost." : "Compare data has lower cost.");
        }
        // Items are printed through the list's own toString, so each entry's toString appears
        // inside brackets, separated by commas.
        if (routesSingleAdvantagesResults().isPresent()) {
            List<RoutesSingleAdvantageResult> list = routesSingleAdvantagesResults().get();
            builder.append("\n" + "\n" + "=========== COST ITEMS ==================" + "\n");
            builder.append(list);
        }
        return builder.toString();
    }
}
