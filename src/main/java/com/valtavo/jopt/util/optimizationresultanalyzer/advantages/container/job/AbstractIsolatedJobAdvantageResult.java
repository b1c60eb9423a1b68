/*
 * Holds one job's summed base cost as an Immutables value; callers build and receive the generated
 * IsolatedJobAdvantageResult. The static join folds per-routes results into one, adding their base
 * costs left to right through the private two-argument join. Joined results set only baseCost and
 * unitIdent, so restriction ids stay empty and the optional parts stay absent. toString renders a
 * text report.
 */
package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.job;

import com.valtavo.jopt.member.unit.violation.ViolationMetrics;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.ImmutableStyle2;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.allroutes.IsolatedRoutesSingleAdvantageResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.isolatedroute.IsolatedRouteSingleAdvantageResult;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.immutables.value.Value;

@Value.Immutable
@ImmutableStyle2
public abstract class AbstractIsolatedJobAdvantageResult {

    @Value.Parameter
    public abstract double baseCost();

    @Value.Parameter
    public abstract int unitIdent();

    @Value.Parameter
    public abstract List<String> invokedRestrictionIds();

    @Value.Parameter
    public abstract Optional<String> baseIdent();

    @Value.Parameter
    public abstract Optional<ViolationMetrics> joinedBaseRoutesSummary();

    @Value.Parameter
    public abstract Optional<List<IsolatedRoutesSingleAdvantageResult>> routesSingleAdvantagesResults();

    @Value.Parameter
    public abstract Optional<Map<String, List<IsolatedRouteSingleAdvantageResult>>> restrictionIdSingleAdvantagesMap();

    /**
     * Returns empty for a null or empty list. Otherwise the first item seeds the result and each
     * later item's base cost is added, so items costing 3.0, 4.5 and 2.5 yield baseCost 10.0.
     */
    public static Optional<IsolatedJobAdvantageResult> join(List<IsolatedRoutesSingleAdvantageResult> items) {
        if (items != null && !items.isEmpty()) {
            IsolatedJobAdvantageResult result = IsolatedJobAdvantageResult.builder()
                    .baseCost(items.get(0).baseCost())
                    .unitIdent(5)
                    .build();
            // Accumulate the costs of the remaining items
            for (int i = 1; i < items.size(); i++) {
                // A null element makes the private join throw IllegalStateException, which aborts
                // the whole fold.
                result = join(result, items.get(i));
            }
            return Optional.of(result);
        } else {
            return Optional.empty();
        }
    }

    /**
     * Builds a fresh value at each step because the generated type cannot be changed after it is
     * built. unitIdent is fixed at 5, the same as the seed.
     */
    private static IsolatedJobAdvantageResult join(IsolatedJobAdvantageResult curOverallRoutesResult, IsolatedRoutesSingleAdvantageResult two) {
        if (curOverallRoutesResult != null && two != null) {
            return IsolatedJobAdvantageResult.builder()
                    .baseCost(curOverallRoutesResult.baseCost() + two.baseCost())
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
        // The items section appears only when this optional is present, and results produced by
        // join never have it.
        if (routesSingleAdvantagesResults().isPresent()) {
            List<IsolatedRoutesSingleAdvantageResult> list = routesSingleAdvantagesResults().get();
            builder.append("\n" + "\n" + "=========== COST ITEMS ==================" + "\n");
            builder.append(list);
        }
        return builder.toString();
    }
}
