/*
 * Describes the JSON-serializable, immutable outcome of one soft assessment category, with
 * optional violation counts, and offers static helpers that turn those outcomes into route element
 * details. Data flows from route results to element ids via extractDetails, then to node details
 * through the optimization result's getNodeDetails. The list convertDetails then maps each detail
 * through the single-detail convertDetails, which can attach the violations recorded on the route
 * containing that element. The static helpers keep no state, and the only call order they need is
 * to extract details before converting them.
 */
package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor;

import com.valtavo.jopt.config.convert.transformation.ConvertOptimization;
import com.valtavo.jopt.config.types.AbstractStyle;
import com.valtavo.jopt.config.types.RouteElementDetail;
import com.valtavo.jopt.config.types.Violation;
import com.valtavo.jopt.framework.outcomewrapper.IOptimizationResult;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.immutables.value.Value;

import tools.jackson.databind.annotation.JsonDeserialize;
import tools.jackson.databind.annotation.JsonSerialize;

@Value.Immutable
@AbstractStyle
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonDeserialize(as = SoftAssessmentResult.class)
@JsonSerialize(as = SoftAssessmentResult.class)
public abstract class AbstractSoftAssessmentResult {

    public enum SoftAssessmentResultLevel {
        NODE,
        ROUTE,
        JOB
    }

    @Value.Parameter
    public abstract String category();
    @Value.Parameter
    public abstract SoftAssessmentResultLevel level();
    @Value.Parameter
    public abstract Optional<Integer> numViolatingRoutes();
    @Value.Parameter
    public abstract Optional<Integer> numViolatingNodes();
    /**
     * Jackson also reads input named numViolatingElements into this attribute, while output keeps
     * the name numViolations.
     */
    @Value.Parameter
    @JsonAlias("numViolatingElements")
    public abstract Optional<Integer> numViolations();
    @Value.Parameter
    public abstract List<SingleRouteResult> routeResults();

    @JsonIgnore
    public static List<ILogicRouteElementDetailItem> extractViolatingDetails(final List<SoftAssessmentResult> results,
                                                                      final IOptimizationResult joptResult) {
        // Passing violatingElementIds as the extractor limits the lookup to elements flagged as
        // violating, across every route result of every given assessment.
        return extractDetails(results, joptResult,  SingleRouteResult::violatingElementIds);
    }

    @JsonIgnore
    public static List<ILogicRouteElementDetailItem> extractDetails(final List<SoftAssessmentResult> results,
                                                                    final IOptimizationResult joptResult,
                                                                    final Function<SingleRouteResult, List<String>> extractor) {
        // Flattens all route results, applies the extractor and removes duplicates, so an id
        // shared by several routes is looked up once; for example, ids [n1, n2] and [n2, n3]
        // become {n1, n2, n3}, whose iteration order is not tied to the input order.
        final Set<String> elementIds = results.stream()
                .map(SoftAssessmentResult::routeResults)
                .flatMap(List::stream)
                .map(extractor)
                .flatMap(List::stream)
                .distinct()
                .collect(Collectors.toSet());
        return joptResult.getNodeDetails(new ArrayList<>(elementIds));
    }

    @JsonIgnore
    public static List<RouteElementDetail> convertDetails(final List<ILogicRouteElementDetailItem> details,
                                                             final IOptimizationResult joptResult,
                                                             final boolean addViolationToDetails) {
        // Every detail gets its own fresh, empty list of extra violations, and details whose
        // conversion yields nothing are dropped, so the result can be shorter than the input while
        // keeping input order.
        return details.stream()
                .map(detail -> convertDetails(detail, joptResult, new ArrayList<>(), addViolationToDetails))
                .filter(Optional::isPresent)
                .map(Optional::get)
                .toList();
    }

    @JsonIgnore
    public static Optional<RouteElementDetail > convertDetails(final ILogicRouteElementDetailItem detail, final IOptimizationResult joptResult,
                                                               final List<Violation> extraViolations,
                                                               final boolean addExistingViolationToDetails) {
        // Without existing violations no route lookup happens, and the detail is converted with an
        // empty violation list.
        if ( !addExistingViolationToDetails ) {
            return Optional.ofNullable(ConvertOptimization.toRouteElementDetail(detail, Optional.empty()));
        }
        // The element id is used to find the first route containing that element; if none matches,
        // the detail is dropped entirely rather than converted without violations.
        Optional<ILogicEntityRoute> matchingRoute = joptResult.getResultEntity().getFirstMatchingRoute(detail.getElement().getId());
        if ( matchingRoute.isPresent() ) {
            List<Violation> violations = ConvertOptimization.toViolation(matchingRoute
                    .get()
                    .getRouteCostAndViolationController()
                    .getNodeViolations(detail.getElement().getId()));
            // The caller's extra violations are appended after the node violations reported by the
            // route's cost and violation controller.
            violations.addAll(extraViolations);
            return Optional.ofNullable(ConvertOptimization.toRouteElementDetail(detail, Optional.ofNullable(violations)));
        }
        else {
            return Optional.empty();
        }
    }

    /**
     * Holds one route's share of a category assessment: the visitor and duty-hours slot, the
     * slot's index, cost, a KPI value with its unit, the element ids, the subset flagged as
     * violating and their violations.
     */
    @Value.Immutable
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonDeserialize(as = SingleRouteResult.class)
    @JsonSerialize(as = SingleRouteResult.class)
    public abstract static class AbstractSingleRouteResult {
        @Value.Parameter
        public abstract String category();
        @Value.Parameter
        public abstract String visitorId();
        @Value.Parameter
        public abstract String visitorDutyHours();
        @Value.Parameter
        public abstract int visitorDutyHoursIndex();
        @Value.Parameter
        public abstract double cost();
        @Value.Parameter
        public abstract double kpiValue();
        @Value.Parameter
        public abstract String kpiUnit();
        @Value.Parameter
        public abstract List<String> elementIds();
        @Value.Parameter
        public abstract List<String> violatingElementIds();
        @Value.Parameter
        public abstract List<Violation> violations();
        @Value.Parameter
        public abstract Optional<String> extraInfo();

        /**
         * When a builder or JSON input omits this attribute, it becomes UNDEFINED instead of
         * causing a build failure.
         */
        @Value.Default
        public RouteResultStatusTag shortStatus() { return RouteResultStatusTag.UNDEFINED; }

        public enum RouteResultStatusTag {
            UNDEFINED, // default status
            OK,
            NEED_REVIEW,
            REMOVE_NODE,
            ADD_RESOURCE_WITH_WOH,
            ADD_RESOURCE_WITH_TYPE,
            ADD_PREF_RESOURCE,
            ADD_SUITABLE_RESOURCE
        }
    }
}
