/*
 * Turns per-route advantage results from an optimization into soft-assessment reports, one
 * Function constant per soft-constraint category. Each function keeps only routes with positive
 * base cost. It turns each one into a SingleRouteResult through a route-level or element-level
 * converter, tags it with a status by comparing its KPI or violation ratio against configurable
 * thresholds, and collects everything into a SoftAssessmentResult. Thresholds come from the
 * input's JSON properties when present, and otherwise from hard-coded defaults chosen by a
 * category ident. The converters read the visiting resource, its current duty-hours entry and the
 * route's nodes from the base route.
 */
package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor;

import com.valtavo.jopt.assessment.costadjustment.EntityCostAdjuster;
import com.valtavo.jopt.config.convert.transformation.ConvertOptimization;
import com.valtavo.jopt.config.serialize.ConfigSerialization;
import com.valtavo.jopt.config.types.Violation;
import com.valtavo.jopt.member.unit.violation.IViolation;
import com.valtavo.jopt.framework.outcomewrapper.IOptimizationResult;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.ImmutableStyle2;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.isolatedroute.IsolatedRouteSingleAdvantageResult;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.violation.RouteElementViolationsContainer;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.violation.RouteViolationsContainer;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.immutables.value.Value;

import tools.jackson.core.JacksonException;
import tools.jackson.databind.JsonNode;
import tools.jackson.databind.annotation.JsonDeserialize;
import tools.jackson.databind.annotation.JsonSerialize;

public class SoftAssessorFunctions {
    /**
     * Shared by the nested properties class, which reaches it through the outer class name when it
     * warns about an unknown ident.
     */
    private static final Logger logger = LogManager.getLogger(SoftAssessorFunctions.class);
    /**
     * Route-level assessment: each route yields at most one status for the whole route, and the
     * reported violation count stays 0 because nothing increments it.
     */
    public static final Function<SoftAssessmentInput, SoftAssessmentResult> MAXROUTETIME_SA_FUNC = input -> {
        List<IsolatedRouteSingleAdvantageResult> routes = input.isolatedRouteResults();
        IOptimizationResult optiResult = input.optiResult();
        // Routes with zero or negative base cost are dropped here and never appear in the report
        // or in the violating-route count.
        List<IsolatedRouteSingleAdvantageResult> positiveCostRoutes = routes.stream().filter(route -> route.baseCost() > 0).toList();
        GeneralPurposeAssessorFuncProperties propsDefaultBasedOnKpiWholeRoute = AbstractGeneralPurposeAssessorFuncProperties.from(input.softAssessorProperties()).orElse(AbstractGeneralPurposeAssessorFuncProperties.defaultProps("maxRouteTime"));
        // Counts every positive-cost route, including those the converter later skips for lacking
        // a violation container, so it can exceed the number of route results.
        int numViolatingVisitors = positiveCostRoutes.size();
        int numVioaltions = 0;
        List<SingleRouteResult> routeResults = new ArrayList<>();
        for (IsolatedRouteSingleAdvantageResult route : positiveCostRoutes) {
            Optional<SingleRouteResult> opt = toSingleRouteRouteLevelResult(route, optiResult);
            if (opt.isPresent()) {
                SingleRouteResult sr = opt.get();
                boolean anyViolations = !sr.violations().isEmpty();
                SingleRouteResult.RouteResultStatusTag s = SingleRouteResult.RouteResultStatusTag.OK;
                if (anyViolations) {
                    // The two checks run in sequence, so the remove check overwrites the review
                    // tag. With the defaults 0.2 and 2.0, a KPI of 1.5 gives NEED_REVIEW and 3.0
                    // gives REMOVE_NODE. A route with an empty violation list stays OK whatever
                    // its KPI.
                    if (sr.kpiValue() > propsDefaultBasedOnKpiWholeRoute.needReviewThreshold()) {
                        s = SingleRouteResult.RouteResultStatusTag.NEED_REVIEW;
                    }
                    if (sr.kpiValue() > propsDefaultBasedOnKpiWholeRoute.removeThreshold()) {
                        s = SingleRouteResult.RouteResultStatusTag.REMOVE_NODE;
                    }
                }
                routeResults.add(sr.withShortStatus(s));
            }
        }
        // The category is the first route's name, taken from the unfiltered list. An empty route
        // list makes get(0) throw, so callers must pass at least one route.
        String category = routes.get(0).name();
        return SoftAssessmentResult.builder().category(category).level(SoftAssessmentResult.SoftAssessmentResultLevel.ROUTE).numViolatingRoutes(numViolatingVisitors).numViolations(numVioaltions).addAllRouteResults(routeResults).build();
    };
    /**
     * Same flow and status rules as the route-time function, using the distance defaults of 50 and
     * 100 when no properties are supplied.
     */
    public static final Function<SoftAssessmentInput, SoftAssessmentResult> MAXROUTEDISTANCE_SA_FUNC = input -> {
        List<IsolatedRouteSingleAdvantageResult> routes = input.isolatedRouteResults();
        IOptimizationResult optiResult = input.optiResult();
        GeneralPurposeAssessorFuncProperties propsDefaultBasedOnKpiWholeRoute = AbstractGeneralPurposeAssessorFuncProperties.from(input.softAssessorProperties()).orElse(AbstractGeneralPurposeAssessorFuncProperties.defaultProps("maxRouteDistance"));
        List<IsolatedRouteSingleAdvantageResult> positiveCostRoutes = routes.stream().filter(route -> route.baseCost() > 0).toList();
        int numViolatingVisitors = positiveCostRoutes.size();
        int numVioaltions = 0;
        List<SingleRouteResult> routeResults = new ArrayList<>();
        for (IsolatedRouteSingleAdvantageResult route : positiveCostRoutes) {
            Optional<SingleRouteResult> opt = toSingleRouteRouteLevelResult(route, optiResult);
            if (opt.isPresent()) {
                SingleRouteResult sr = opt.get();
                boolean anyViolations = !sr.violations().isEmpty();
                SingleRouteResult.RouteResultStatusTag s = SingleRouteResult.RouteResultStatusTag.OK;
                if (anyViolations) {
                    if (sr.kpiValue() > propsDefaultBasedOnKpiWholeRoute.needReviewThreshold()) {
                        s = SingleRouteResult.RouteResultStatusTag.NEED_REVIEW;
                    }
                    if (sr.kpiValue() > propsDefaultBasedOnKpiWholeRoute.removeThreshold()) {
                        s = SingleRouteResult.RouteResultStatusTag.REMOVE_NODE;
                    }
                }
                routeResults.add(sr.withShortStatus(s));
            }
        }
        String category = routes.get(0).name();
        return SoftAssessmentResult.builder().category(category).level(SoftAssessmentResult.SoftAssessmentResultLevel.ROUTE).numViolatingRoutes(numViolatingVisitors).numViolations(numVioaltions).addAllRouteResults(routeResults).build();
    };
    /**
     * Element-level assessment of early arrivals: violations are collected per route element, and
     * their total is summed into the report's violation count.
     */
    public static final Function<SoftAssessmentInput, SoftAssessmentResult> EARLY_SA_FUNC = input -> {
        List<IsolatedRouteSingleAdvantageResult> routes = input.isolatedRouteResults();
        IOptimizationResult optiResult = input.optiResult();
        GeneralPurposeAssessorFuncProperties props = AbstractGeneralPurposeAssessorFuncProperties.from(input.softAssessorProperties()).orElse(AbstractGeneralPurposeAssessorFuncProperties.defaultProps("early"));
        List<IsolatedRouteSingleAdvantageResult> positiveCostRoutes = routes.stream().filter(route -> route.baseCost() > 0).toList();
        int numViolatingVisitors = positiveCostRoutes.size();
        int numVioaltions = 0;
        List<SingleRouteResult> routeResults = new ArrayList<>();
        for (IsolatedRouteSingleAdvantageResult route : positiveCostRoutes) {
            Optional<SingleRouteResult> opt = toSingleRouteElementLevelResult(route, optiResult);
            if (opt.isPresent()) {
                SingleRouteResult sr = opt.get();
                int numViolationsHere = sr.violations().size();
                numVioaltions += numViolationsHere;
                SingleRouteResult.RouteResultStatusTag s = SingleRouteResult.RouteResultStatusTag.OK;
                if (numViolationsHere > 0) {
                    // The review band is checked first, so a KPI inside it gives NEED_REVIEW even
                    // with many violations. With the defaults 30, 60 and minRemove 3, a KPI of 45
                    // with 5 violations gives NEED_REVIEW. A KPI of 10 with 4 violations gives
                    // REMOVE_NODE, and a KPI of 10 with 2 violations stays OK.
                    if (sr.kpiValue() > props.needReviewThreshold() && sr.kpiValue() <= props.removeThreshold()) {
                        s = SingleRouteResult.RouteResultStatusTag.NEED_REVIEW;
                    } else if (sr.kpiValue() > props.removeThreshold() || numViolationsHere > props.minNumViolatingElementsRemove()) {
                        s = SingleRouteResult.RouteResultStatusTag.REMOVE_NODE;
                    }
                }
                routeResults.add(sr.withShortStatus(s));
            }
        }
        String category = routes.get(0).name();
        return SoftAssessmentResult.builder().category(category).level(SoftAssessmentResult.SoftAssessmentResultLevel.NODE).numViolatingRoutes(numViolatingVisitors).numViolations(numVioaltions).addAllRouteResults(routeResults).build();
    };
    /**
     * Identical to the early function apart from the default ident. The "late" and "early" idents
     * share the same default thresholds.
     */
    public static final Function<SoftAssessmentInput, SoftAssessmentResult> LATE_SA_FUNC = input -> {
        List<IsolatedRouteSingleAdvantageResult> routes = input.isolatedRouteResults();
        IOptimizationResult optiResult = input.optiResult();
        GeneralPurposeAssessorFuncProperties props = AbstractGeneralPurposeAssessorFuncProperties.from(input.softAssessorProperties()).orElse(AbstractGeneralPurposeAssessorFuncProperties.defaultProps("late"));
        List<IsolatedRouteSingleAdvantageResult> positiveCostRoutes = routes.stream().filter(route -> route.baseCost() > 0).toList();
        int numViolatingVisitors = positiveCostRoutes.size();
        int numVioaltions = 0;
        List<SingleRouteResult> routeResults = new ArrayList<>();
        for (IsolatedRouteSingleAdvantageResult route : positiveCostRoutes) {
            Optional<SingleRouteResult> opt = toSingleRouteElementLevelResult(route, optiResult);
            if (opt.isPresent()) {
                SingleRouteResult sr = opt.get();
                int numViolationsHere = sr.violations().size();
                numVioaltions += numViolationsHere;
                SingleRouteResult.RouteResultStatusTag s = SingleRouteResult.RouteResultStatusTag.OK;
                if (numViolationsHere > 0) {
                    if (sr.kpiValue() > props.needReviewThreshold() && sr.kpiValue() <= props.removeThreshold()) {
                        s = SingleRouteResult.RouteResultStatusTag.NEED_REVIEW;
                    } else if (sr.kpiValue() > props.removeThreshold() || numViolationsHere > props.minNumViolatingElementsRemove()) {
                        s = SingleRouteResult.RouteResultStatusTag.REMOVE_NODE;
                    }
                }
                routeResults.add(sr.withShortStatus(s));
            }
        }
        String category = routes.get(0).name();
        return SoftAssessmentResult.builder().category(category).level(SoftAssessmentResult.SoftAssessmentResultLevel.NODE).numViolatingRoutes(numViolatingVisitors).numViolations(numVioaltions).addAllRouteResults(routeResults).build();
    };
    /**
     * Element-level assessment of node types, where status depends on the share of violations
     * among all route nodes rather than on the KPI.
     */
    public static final Function<SoftAssessmentInput, SoftAssessmentResult> TYPE_SA_FUNC = input -> {
        List<IsolatedRouteSingleAdvantageResult> routes = input.isolatedRouteResults();
        IOptimizationResult optiResult = input.optiResult();
        GeneralPurposeAssessorFuncProperties props = AbstractGeneralPurposeAssessorFuncProperties.from(input.softAssessorProperties()).orElse(AbstractGeneralPurposeAssessorFuncProperties.defaultProps("nodeType"));
        List<IsolatedRouteSingleAdvantageResult> positiveCostRoutes = routes.stream().filter(route -> route.baseCost() > 0).toList();
        int numViolatingVisitors = positiveCostRoutes.size();
        int numViolations = 0;
        List<SingleRouteResult> routeResults = new ArrayList<>();
        for (IsolatedRouteSingleAdvantageResult route : positiveCostRoutes) {
            Optional<SingleRouteResult> opt = toSingleRouteElementLevelResult(route, optiResult);
            if (opt.isPresent()) {
                SingleRouteResult sr = opt.get();
                int numViolationsHere = sr.violations().size();
                int allNodesInRoute = sr.elementIds().size();
                // Guards the division below: a route with no element ids is treated as having one,
                // so its quotient equals 100 times its violation count.
                if (allNodesInRoute == 0) {
                    allNodesInRoute = 1;
                }
                // percentage of route elements that are violated
                double violationQoutient = (double) numViolationsHere / (double) allNodesInRoute * 100.0;
                numViolations = numViolations + numViolationsHere;
                SingleRouteResult.RouteResultStatusTag s = SingleRouteResult.RouteResultStatusTag.OK;
                if (numViolationsHere > 0) {
                    // Branches are tried in order. needReviewThreshold acts as an upper bound on
                    // the percentage here, and the min fields are compared with the route's node
                    // count. With the defaults (60, 80, review 1, remove 2), 3 of 10 gives
                    // NEED_REVIEW, 9 of 10 gives ADD_RESOURCE_WITH_TYPE, and 7 of 10 stays OK. A
                    // single node with one violation gives 100 and ADD_RESOURCE_WITH_TYPE.
                    if (allNodesInRoute > props.minNumViolatingElementsReview() && violationQoutient < props.needReviewThreshold()) {
                        s = SingleRouteResult.RouteResultStatusTag.NEED_REVIEW;
                    } else if (allNodesInRoute > props.minNumViolatingElementsRemove() && violationQoutient < props.needReviewThreshold()) {
                        s = SingleRouteResult.RouteResultStatusTag.REMOVE_NODE;
                    } else if (violationQoutient > props.removeThreshold()) {
                        s = SingleRouteResult.RouteResultStatusTag.ADD_RESOURCE_WITH_TYPE;
                    }
                }
                // The computed percentage is attached as text so the reason for the status can be
                // read in the report.
                routeResults.add(sr.withShortStatus(s).withExtraInfo("VioQ: " + violationQoutient));
            }
        }
        String category = routes.get(0).name();
        return SoftAssessmentResult.builder().category(category).level(SoftAssessmentResult.SoftAssessmentResultLevel.NODE).numViolatingRoutes(numViolatingVisitors).numViolations(numViolations).addAllRouteResults(routeResults).build();
    };
    /**
     * Assessment for preferred and unpreferred resource bindings. The thresholds and percentage
     * logic are the same as for node types, but the high-ratio tag depends on the route's category
     * name.
     */
    public static final Function<SoftAssessmentInput, SoftAssessmentResult> BINDING_BANNED_RES_SA_FUNC = input -> {
        List<IsolatedRouteSingleAdvantageResult> routes = input.isolatedRouteResults();
        IOptimizationResult optiResult = input.optiResult();
        // The fallback defaults always use the "preferredResource" ident, although routes named
        // "unPreferredResource" are also handled below. The two default sets are equal.
        GeneralPurposeAssessorFuncProperties props = AbstractGeneralPurposeAssessorFuncProperties.from(input.softAssessorProperties()).orElse(AbstractGeneralPurposeAssessorFuncProperties.defaultProps("preferredResource"));
        List<IsolatedRouteSingleAdvantageResult> positiveCostRoutes = routes.stream().filter(route -> route.baseCost() > 0).toList();
        int numViolatingVisitors = positiveCostRoutes.size();
        int numVioaltions = 0;
        List<SingleRouteResult> routeResults = new ArrayList<>();
        for (IsolatedRouteSingleAdvantageResult route : positiveCostRoutes) {
            Optional<SingleRouteResult> opt = toSingleRouteElementLevelResult(route, optiResult);
            if (opt.isPresent()) {
                SingleRouteResult sr = opt.get();
                int numViolationsHere = sr.violations().size();
                int nodesInRoute = sr.elementIds().size();
                if (nodesInRoute == 0) {
                    nodesInRoute = 1;
                }
                double violationQoutient = (double) numViolationsHere / (double) nodesInRoute * 100.0;
                numVioaltions = numVioaltions + numViolationsHere;
                SingleRouteResult.RouteResultStatusTag s = SingleRouteResult.RouteResultStatusTag.OK;
                if (numViolationsHere > 0) {
                    if (nodesInRoute > props.minNumViolatingElementsReview() && violationQoutient < props.needReviewThreshold()) {
                        s = SingleRouteResult.RouteResultStatusTag.NEED_REVIEW;
                    } else if (nodesInRoute > props.minNumViolatingElementsRemove() && violationQoutient < props.needReviewThreshold()) {
                        s = SingleRouteResult.RouteResultStatusTag.REMOVE_NODE;
                    } else if (violationQoutient > props.removeThreshold()) {
                        // Exact string comparison: any other route name, including a different
                        // capitalisation, falls through to UNDEFINED.
                        if (route.name().equals("preferredResource")) {
                            s = SingleRouteResult.RouteResultStatusTag.ADD_PREF_RESOURCE;
                        } else if (route.name().equals("unPreferredResource")) {
                            s = SingleRouteResult.RouteResultStatusTag.ADD_SUITABLE_RESOURCE;
                        } else {
                            s = SingleRouteResult.RouteResultStatusTag.UNDEFINED;
                        }
                    }
                }
                routeResults.add(sr.withShortStatus(s).withExtraInfo("VioQ: " + violationQoutient));
            }
        }
        String category = routes.get(0).name();
        return SoftAssessmentResult.builder().category(category).level(SoftAssessmentResult.SoftAssessmentResultLevel.NODE).numViolatingRoutes(numViolatingVisitors).numViolations(numVioaltions).addAllRouteResults(routeResults).build();
    };

    /**
     * Only static members are offered, so instances are never needed.
     */
    private SoftAssessorFunctions() {
    }

    /**
     * Produces one id per container, in container order. An element with several containers
     * appears several times.
     */
    public static List<String> toViolatingElementIds(List<RouteElementViolationsContainer> container) {
        return container.stream()
                .map(RouteElementViolationsContainer::elementId)
                .toList();
    }

    /**
     * Builds a whole-route result from the route's single violation container. It returns empty
     * when the route has none, and callers then skip the route entirely.
     */
    public static Optional<SingleRouteResult> toSingleRouteRouteLevelResult(IsolatedRouteSingleAdvantageResult result, IOptimizationResult fullResult) {
        Optional<RouteViolationsContainer> optionalContainers = result.baseRouteViolationContainers();
        if (optionalContainers.isEmpty()) {
            return Optional.empty();
        }
        String id = result.baseRoute().getCurrentVisitingResource().getId();
        // The working-hours index selects which duty-hours entry of the visiting resource this
        // route covers. An index outside the resource's list makes get throw.
        int currentVisitingResourceWorkingHoursIndex = result.baseRoute().getCurrentVisitingResourceWorkingHoursIndex();
        String dutyHoursText = result.baseRoute().getCurrentVisitingResource().getDutyHours().get(currentVisitingResourceWorkingHoursIndex).toString();
        // The nodes come from a Set, so the order of the element ids follows that set's iteration
        // order.
        Set<IOptimizationElement> allNodes = result.baseRoute().getAllNodes();
        ImmutableList<IViolation> violations = optionalContainers.get().violations();
        return Optional.of(SingleRouteResult.builder()
                .category(result.name())
                .visitorId(id)
                .visitorDutyHours(dutyHoursText)
                .visitorDutyHoursIndex(currentVisitingResourceWorkingHoursIndex)
                .cost(result.baseCost())
                .kpiValue(result.baseKpiValue())
                .kpiUnit(EntityCostAdjuster.getUnit(result.unitIdent()))
                .addAllElementIds(allNodes.stream().map(IOptimizationElement::getId).toList())
                .addAllViolations(ConvertOptimization.toViolation(violations))
                .build());
    }

    /**
     * Builds an element-level route result from the per-element violation containers. It returns
     * empty when the list is absent; a present but empty list still yields a result with no
     * violations.
     */
    public static Optional<SingleRouteResult> toSingleRouteElementLevelResult(IsolatedRouteSingleAdvantageResult result, IOptimizationResult fullResult) {
        Optional<List<RouteElementViolationsContainer>> optionalContainers = result.baseRouteElementViolationContainers();
        if (optionalContainers.isEmpty()) {
            return Optional.empty();
        }
        String id = result.baseRoute().getCurrentVisitingResource().getId();
        int currentVisitingResourceWorkingHoursIndex = result.baseRoute().getCurrentVisitingResourceWorkingHoursIndex();
        String dutyHoursText = result.baseRoute().getCurrentVisitingResource().getDutyHours().get(currentVisitingResourceWorkingHoursIndex).toString();
        Set<IOptimizationElement> allNodes = result.baseRoute().getAllNodes();
        List<RouteElementViolationsContainer> containers = optionalContainers.get();
        return Optional.of(SingleRouteResult.builder()
                .category(result.name())
                .visitorId(id)
                .visitorDutyHours(dutyHoursText)
                .visitorDutyHoursIndex(currentVisitingResourceWorkingHoursIndex)
                .cost(result.baseCost())
                .kpiValue(result.baseKpiValue())
                .kpiUnit(EntityCostAdjuster.getUnit(result.unitIdent()))
                .addAllViolatingElementIds(toViolatingElementIds(containers))
                .addAllElementIds(allNodes.stream().map(IOptimizationElement::getId).toList())
                .addAllViolations(toViolationsWithOwner(containers))
                .build());

    }

    /**
     * Converts each container's violations with its element id as owner and then flattens them
     * into one list. The list length is therefore the total number of violations, not of elements.
     */
    private static List<Violation> toViolationsWithOwner(List<RouteElementViolationsContainer> containers) {
        return containers.stream().map(container -> ConvertOptimization.toViolations(container.violations(), Optional.of(container.elementId()))).flatMap(Collection::stream).toList();
    }

    /**
     * Immutables generates GeneralPurposeAssessorFuncProperties from this class, and Jackson binds
     * both ways through that generated type. Unknown JSON fields are ignored, and default-valued
     * fields are left out when written.
     */
    @Value.Immutable
    @ImmutableStyle2
    @JsonDeserialize(as = GeneralPurposeAssessorFuncProperties.class)
    @JsonSerialize(as = GeneralPurposeAssessorFuncProperties.class)
    @JsonInclude(JsonInclude.Include.NON_DEFAULT)
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static abstract class AbstractGeneralPurposeAssessorFuncProperties {
        /**
         * Its meaning depends on the function: a KPI lower bound for review in the route-time,
         * distance, early and late functions, but an upper bound on the violation percentage in
         * the type and binding functions.
         */
        @Value.Parameter
        public abstract double needReviewThreshold();

        /**
         * Compared with the KPI in the route and early/late functions, and with the violation
         * percentage in the type and binding functions.
         */
        @Value.Parameter
        public abstract double removeThreshold();

        /**
         * Compared with the route's node count, not with the number of violations, and only by the
         * type and binding functions.
         */
        @Value.Default
        public int minNumViolatingElementsReview() {
            return 0;
        }

        /**
         * In the early and late functions it is compared with the number of violations, and in the
         * type and binding functions with the route's node count.
         */
        @Value.Default
        public int minNumViolatingElementsRemove() {
            return 0;
        }

        @JsonIgnore
        public JsonNode asJson() {
            // Serialises with the shared configuration mapper, so the output follows the inclusion
            // and ignore rules declared on this type.
            return ConfigSerialization.objectMapper().valueToTree(this);
        }

        @JsonIgnore
        public static GeneralPurposeAssessorFuncProperties defaultProps(String ident) {
            // Idents are matched exactly. Each branch sets both required thresholds, and the min
            // counts fall back to 0 where they are not set.
            if (ident.equals("maxRouteTime")) {
                return GeneralPurposeAssessorFuncProperties.builder().needReviewThreshold(0.2).removeThreshold(2.0).build();
            } else if (ident.equals("maxRouteDistance")) {
                return GeneralPurposeAssessorFuncProperties.builder().needReviewThreshold(50).removeThreshold(100).build();
            } else if (ident.equals("late") || ident.equals("early")) {
                return GeneralPurposeAssessorFuncProperties.builder().needReviewThreshold(30.0).removeThreshold(60.0).minNumViolatingElementsRemove(3).build();
            } else if (ident.equals("nodeType")) {
                return GeneralPurposeAssessorFuncProperties.builder().needReviewThreshold(60.0).removeThreshold(80.0).minNumViolatingElementsRemove(2).minNumViolatingElementsReview(1).build();
            } else if (ident.equals("preferredResource")) {
                return GeneralPurposeAssessorFuncProperties.builder().needReviewThreshold(60).removeThreshold(80).minNumViolatingElementsRemove(2).minNumViolatingElementsReview(1).build();
            } else if (ident.equals("unPreferredResource")) {
                return GeneralPurposeAssessorFuncProperties.builder().needReviewThreshold(60).removeThreshold(80).minNumViolatingElementsRemove(2).minNumViolatingElementsReview(1).build();
            } else {
                // Zero thresholds make any positive KPI exceed both bounds, so the route-level
                // functions would tag every violating route REMOVE_NODE.
                SoftAssessorFunctions.logger.warn("ident: " + ident + " no found. Using zero thresholds");
                return GeneralPurposeAssessorFuncProperties.builder().needReviewThreshold(0).removeThreshold(0).build();
            }
        }

        @JsonIgnore
        public static Optional<GeneralPurposeAssessorFuncProperties> from(JsonNode node) {
            // A node with no entries counts as no configuration, and the caller then falls back to
            // defaultProps for its category.
            if (node.isEmpty()) {
                return Optional.empty();
            }
            try {
                // Uses the same mapper as asJson, so properties written by asJson can be read back
                // here.
                return Optional.of(ConfigSerialization.objectMapper().treeToValue(node, GeneralPurposeAssessorFuncProperties.class));
            } catch (JacksonException | IllegalArgumentException e) {
                // A parse failure is printed and swallowed rather than rethrown, so a malformed
                // configuration silently falls back to the default thresholds.
                e.printStackTrace();
                return Optional.empty();
            }
        }
    }


}
