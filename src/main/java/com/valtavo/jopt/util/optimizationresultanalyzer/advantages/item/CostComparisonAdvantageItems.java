/*
 * Defines a fixed catalogue of cost comparison advantage items, each built once at class load by
 * pairing a ViolationMetrics cost getter with a name, a value extraction mode, a value unit ident
 * and three optional extractor slots. In most items the slot that matches the mode holds a real
 * extractor, and the others receive factory lambdas that always return Optional.empty(). The real
 * extractors either read violations from an ILogicRouteCostAndViolationController, per route
 * element or per route, keeping one integer violation code, or read time and distance straight
 * from an ILogicEntityRoute. Two immutable lists publish every item and a smaller auto-filter
 * subset.
 */
package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.item;

import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.controller.costandviolation.ILogicRouteCostAndViolationController;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.unit.violation.ViolationMetrics;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.violation.RouteElementViolationsContainer;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.violation.RouteViolationsContainer;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.SoftAssessorFunctions;
import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.Optional;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Holds only static members, and the private constructor further down stops it from being
 * instantiated, so the items are shared singletons that every caller sees.
 */
public class CostComparisonAdvantageItems {

    /**
     * Name strings handed to the builder's name() for the items below, one constant per item; a
     * renamed value changes the name the item carries everywhere it is used.
     */
    public static final String LATE_IDENT = "late";
    public static final String EARLY_IDENT = "early";
    public static final String SERVICE_HOUR_IDENT = "ServiceHour";
    public static final String ROUTETIME_IDENT = "routeTime";
    public static final String MAXROUTETIME_IDENT = "maxRouteTime";
    public static final String MAXROUTETIME_END_ANCHOR_IDENT = "maxRouteTimeDueEndAnchor";
    public static final String ROUTEDISTANCE_IDENT = "routeDistance";
    public static final String ROUTEPATTERNDISTANCE_IDENT = "routePatternDistance";
    public static final String MAXROUTEDISTANCE_IDENT = "maxRouteDistance";
    public static final String TIMECOMPACTNESS_IDENT = "timeCompactness";
    public static final String NODETYPE_IDENT = "nodeType";
    public static final String PREFERREDRESOURCE_IDENT = "preferredResource";
    public static final String UNPREFERREDRESOURCE_IDENT = "unPreferredResource";
    public static final String MANDATROYRESOURCE_IDENT = "mandatoryResource";
    public static final String BANNEDRESOURCE_IDENT = "bannedResource";
    public static final String RELATIONSHIP_IDENT = "relationship";
    public static final String RESOURCEFIXCOST_IDENT = "resourceFixCost";
    public static final String STAYOUTFIXCOST_IDENT = "stayOutFixCost";
    public static final String NODEFIXCOST_IDENT = "nodeFixCost";
    public static final String RESOURCECAPACITY_IDENT = "resourceCapacity";
    public static final String INJECTEDRESTRICTION_IDENT = "injectedRestriction";
    public static final String COLORNODECAPACITY_IDENT = "colorCapacity";

    /**
     * Names for the two radius items, radiusTime and radiusDistance, which reuse the max route
     * time and max route distance cost getters but extract per element instead of per route.
     */
    public static final String MAXROUTETIME_RADIUS_IDENT = "maxRouteTimeRadius";
    public static final String MAXROUTEDISTANCE_RADIUS_IDENT = "maxRouteDistanceRadius";


    /**
     * Its value comes from element violations whose code is 5, collected by the per-element
     * extractor; the route and direct slots are empty, matching
     * MODE_VALUE_FROM_ELEMENT_VIOLATION_EXTRACTION.
     */
    public static final CostComparisonAdvantageItem late =
            CostComparisonAdvantageItem.builder()
            .name(LATE_IDENT)
            .costGetterFunction(ViolationMetrics::getLateCost)
            .optionalRouteElementsViolationExtractorFunction(getRouteElementsViolationExtractorFunction(5))
            .optionalRouteViolationExtractorFunction(getEmptyRouteViolationExtractorFunction())
            .optionalDirectRouteValueExtractorFunction(getEmptyValueExtractorFunction())
            .valueExtractionMode(ValueExtractionMode.MODE_VALUE_FROM_ELEMENT_VIOLATION_EXTRACTION)
            .valueUnitIdent(1)
            .softAssementItem(SoftAssementItem.builder().softAssessorFunction(SoftAssessorFunctions.LATE_SA_FUNC).build())
            .build();

    /**
     * Built the same way as late, but it filters element violations on code 6, reads getEarlyCost
     * and uses the early soft assessor function.
     */
    public static final CostComparisonAdvantageItem early =
            CostComparisonAdvantageItem.builder()
            .name(EARLY_IDENT)
            .costGetterFunction(ViolationMetrics::getEarlyCost)
            .optionalRouteElementsViolationExtractorFunction(getRouteElementsViolationExtractorFunction(6))
            .optionalRouteViolationExtractorFunction(getEmptyRouteViolationExtractorFunction())
            .optionalDirectRouteValueExtractorFunction(getEmptyValueExtractorFunction())
            .valueExtractionMode(ValueExtractionMode.MODE_VALUE_FROM_ELEMENT_VIOLATION_EXTRACTION)
            .valueUnitIdent(1)
            .softAssementItem(SoftAssementItem.builder().softAssessorFunction(SoftAssessorFunctions.EARLY_SA_FUNC).build())
            .build();

    /**
     * Filters element violations on code 200 but takes its cost from getLateCost, the same getter
     * late uses; it carries no soft assessment item and sets zeroKPIValueTriggerZeroCost.
     */
    public static final CostComparisonAdvantageItem servicehours =
            CostComparisonAdvantageItem.builder()
            .name(SERVICE_HOUR_IDENT)
            .costGetterFunction(ViolationMetrics::getLateCost)
            .optionalRouteElementsViolationExtractorFunction(getRouteElementsViolationExtractorFunction(200))
            .optionalRouteViolationExtractorFunction(getEmptyRouteViolationExtractorFunction())
            .optionalDirectRouteValueExtractorFunction(getEmptyValueExtractorFunction())
            .valueExtractionMode(ValueExtractionMode.MODE_VALUE_FROM_ELEMENT_VIOLATION_EXTRACTION)
            .valueUnitIdent(1)
            .zeroKPIValueTriggerZeroCost(true)
            .build();
    
    /**
     * Element-level extraction on code 2111 paired with getMaxRouteDistanceCost, the getter
     * maxRouteDistance also uses, with value unit ident 7 like that item.
     */
    public static final CostComparisonAdvantageItem radiusDistance =
            CostComparisonAdvantageItem.builder()
            .name(MAXROUTEDISTANCE_RADIUS_IDENT)
            .costGetterFunction(ViolationMetrics::getMaxRouteDistanceCost)
            .optionalRouteElementsViolationExtractorFunction(getRouteElementsViolationExtractorFunction(2111))
            .optionalRouteViolationExtractorFunction(getEmptyRouteViolationExtractorFunction())
            .optionalDirectRouteValueExtractorFunction(getEmptyValueExtractorFunction())
            .valueExtractionMode(ValueExtractionMode.MODE_VALUE_FROM_ELEMENT_VIOLATION_EXTRACTION)
            .valueUnitIdent(7)
            .zeroKPIValueTriggerZeroCost(true)
            .build();

    /**
     * Element-level extraction on code 1111 paired with getMaxRouteTimeCost; unlike maxRouteTime
     * it uses value unit ident 1 and has no soft assessor.
     */
    public static final CostComparisonAdvantageItem radiusTime =
            CostComparisonAdvantageItem.builder()
            .name(MAXROUTETIME_RADIUS_IDENT)
            .costGetterFunction(ViolationMetrics::getMaxRouteTimeCost)
            .optionalRouteElementsViolationExtractorFunction(getRouteElementsViolationExtractorFunction(1111))
            .optionalRouteViolationExtractorFunction(getEmptyRouteViolationExtractorFunction())
            .optionalDirectRouteValueExtractorFunction(getEmptyValueExtractorFunction())
            .valueExtractionMode(ValueExtractionMode.MODE_VALUE_FROM_ELEMENT_VIOLATION_EXTRACTION)
            .valueUnitIdent(1)
            .zeroKPIValueTriggerZeroCost(true)
            .build();
    

    /**
     * No violation lookup at all: its value is the route time in minutes read directly from the
     * route by the direct extractor, under MODE_VALUE_DIRECT_ROUTE_EXTRACTION.
     */
    public static final CostComparisonAdvantageItem routeTime =
            CostComparisonAdvantageItem.builder()
            .name(ROUTETIME_IDENT)
            .costGetterFunction(ViolationMetrics::getRouteTimeCost)
            .optionalRouteElementsViolationExtractorFunction(getEmptyRouteElementsViolationExtractorFunction())
            .optionalRouteViolationExtractorFunction(getEmptyRouteViolationExtractorFunction())
            .optionalDirectRouteValueExtractorFunction(getRouteTimeValueExtractorFunction())
            .valueExtractionMode(ValueExtractionMode.MODE_VALUE_DIRECT_ROUTE_EXTRACTION)
            .valueUnitIdent(1)
            .build();

    /**
     * Route-level extraction keeping only route violations with code 1; both element and direct
     * slots are empty, and it has the max route time soft assessor.
     */
    public static final CostComparisonAdvantageItem maxRouteTime =
            CostComparisonAdvantageItem.builder()
            .name(MAXROUTETIME_IDENT)
            .costGetterFunction(ViolationMetrics::getMaxRouteTimeCost)
            .optionalRouteElementsViolationExtractorFunction(getEmptyRouteElementsViolationExtractorFunction())
            .optionalRouteViolationExtractorFunction(getRouteViolationExtractorFunction(1))
            .optionalDirectRouteValueExtractorFunction(getEmptyValueExtractorFunction())
            .valueExtractionMode(ValueExtractionMode.MODE_VALUE_FROM_ROUTE_VIOLATION_EXTRACTION)
            .valueUnitIdent(6)
            .zeroKPIValueTriggerZeroCost(true)
            .softAssementItem(SoftAssementItem.builder().softAssessorFunction(SoftAssessorFunctions.MAXROUTETIME_SA_FUNC).build())
            .build();

    /**
     * Shares getMaxRouteTimeCost and value unit ident 6 with maxRouteTime but keeps route
     * violations with code 11101 instead, and has no soft assessment item.
     */
    public static final CostComparisonAdvantageItem maxRouteTimeEndAnchor =
            CostComparisonAdvantageItem.builder()
            .name(MAXROUTETIME_END_ANCHOR_IDENT)
            .costGetterFunction(ViolationMetrics::getMaxRouteTimeCost)
            .optionalRouteElementsViolationExtractorFunction(getEmptyRouteElementsViolationExtractorFunction())
            .optionalRouteViolationExtractorFunction(getRouteViolationExtractorFunction(11101))
            .optionalDirectRouteValueExtractorFunction(getEmptyValueExtractorFunction())
            .valueExtractionMode(ValueExtractionMode.MODE_VALUE_FROM_ROUTE_VIOLATION_EXTRACTION)
            .valueUnitIdent(6)
            .zeroKPIValueTriggerZeroCost(true)
            .build();
    
    /**
     * Direct extraction of the total route distance in meters, passed through without conversion,
     * with value unit ident 2.
     */
    public static final CostComparisonAdvantageItem routeDistance =
            CostComparisonAdvantageItem.builder()
            .name(ROUTEDISTANCE_IDENT)
            .costGetterFunction(ViolationMetrics::getRouteDistanceCost)
            .optionalRouteElementsViolationExtractorFunction(getEmptyRouteElementsViolationExtractorFunction())
            .optionalRouteViolationExtractorFunction(getEmptyRouteViolationExtractorFunction())
            .optionalDirectRouteValueExtractorFunction(getRouteDistanceValueExtractorFunction())
            .valueExtractionMode(ValueExtractionMode.MODE_VALUE_DIRECT_ROUTE_EXTRACTION)
            .valueUnitIdent(2)
            .build();

    /**
     * Uses the same distance extractor as routeDistance, so its value is the total route distance
     * in meters, while its cost comes from getRoutePatternDistanceCost.
     */
    public static final CostComparisonAdvantageItem routePatternDistance =
            CostComparisonAdvantageItem.builder()
            .name(ROUTEPATTERNDISTANCE_IDENT)
            .costGetterFunction(ViolationMetrics::getRoutePatternDistanceCost)
            .optionalRouteElementsViolationExtractorFunction(getEmptyRouteElementsViolationExtractorFunction())
            .optionalRouteViolationExtractorFunction(getEmptyRouteViolationExtractorFunction())
            .optionalDirectRouteValueExtractorFunction(getRouteDistanceValueExtractorFunction())
            .valueExtractionMode(ValueExtractionMode.MODE_VALUE_DIRECT_ROUTE_EXTRACTION)
            .valueUnitIdent(2)
            .build();

    /**
     * Route-level extraction keeping route violations with code 2, paired with
     * getMaxRouteDistanceCost and the max route distance soft assessor.
     */
    public static final CostComparisonAdvantageItem maxRouteDistance =
            CostComparisonAdvantageItem.builder()
            .name(MAXROUTEDISTANCE_IDENT)
            .costGetterFunction(ViolationMetrics::getMaxRouteDistanceCost)
            .optionalRouteElementsViolationExtractorFunction(getEmptyRouteElementsViolationExtractorFunction())
            .optionalRouteViolationExtractorFunction(getRouteViolationExtractorFunction(2))
            .optionalDirectRouteValueExtractorFunction(getEmptyValueExtractorFunction())
            .valueExtractionMode(ValueExtractionMode.MODE_VALUE_FROM_ROUTE_VIOLATION_EXTRACTION)
            .valueUnitIdent(7)
            .zeroKPIValueTriggerZeroCost(true)
            .softAssementItem(SoftAssementItem.builder().softAssessorFunction(SoftAssessorFunctions.MAXROUTEDISTANCE_SA_FUNC).build())
            .build();

    /**
     * All three extractor slots are empty; under MODE_VALUE_EQUALS_ABSTRACT_COST the mode name
     * says the value is the abstract cost itself, so no extraction is configured.
     */
    public static final CostComparisonAdvantageItem timeCompactness =
            CostComparisonAdvantageItem.builder()
            .name(TIMECOMPACTNESS_IDENT)
            .costGetterFunction(ViolationMetrics::getTimeCompactnessCost)
            .optionalRouteElementsViolationExtractorFunction(getEmptyRouteElementsViolationExtractorFunction())
            .optionalRouteViolationExtractorFunction(getEmptyRouteViolationExtractorFunction())
            .optionalDirectRouteValueExtractorFunction(getEmptyValueExtractorFunction())
            .valueExtractionMode(ValueExtractionMode.MODE_VALUE_EQUALS_ABSTRACT_COST)
            .valueUnitIdent(5)
            .build();

    /**
     * Holds a per-element extractor for code 3 even though its mode is
     * MODE_VALUE_EQUALS_ABSTRACT_COST, so the configured mode, not the non-empty slot, decides how
     * its value is obtained.
     */
    public static final CostComparisonAdvantageItem nodeType =
            CostComparisonAdvantageItem.builder()
            .name(NODETYPE_IDENT)
            .costGetterFunction(ViolationMetrics::getNodeTypeCost)
            .optionalRouteElementsViolationExtractorFunction(getRouteElementsViolationExtractorFunction(3))
            .optionalRouteViolationExtractorFunction(getEmptyRouteViolationExtractorFunction())
            .optionalDirectRouteValueExtractorFunction(getEmptyValueExtractorFunction())
            .valueExtractionMode(ValueExtractionMode.MODE_VALUE_EQUALS_ABSTRACT_COST)
            .valueUnitIdent(5)
            .softAssementItem(SoftAssementItem.builder().softAssessorFunction(SoftAssessorFunctions.TYPE_SA_FUNC).build())
            .build();

    /**
     * Filters element violations on code 31, the same code unPreferredResource uses, and takes
     * BINDING_BANNED_RES_SA_FUNC as its soft assessor.
     */
    public static final CostComparisonAdvantageItem preferredResource =
            CostComparisonAdvantageItem.builder()
            .name(PREFERREDRESOURCE_IDENT)
            .costGetterFunction(ViolationMetrics::getPreferredResourceCost)
            .optionalRouteElementsViolationExtractorFunction(getRouteElementsViolationExtractorFunction(31))
            .optionalRouteViolationExtractorFunction(getEmptyRouteViolationExtractorFunction())
            .optionalDirectRouteValueExtractorFunction(getEmptyValueExtractorFunction())
            .valueExtractionMode(ValueExtractionMode.MODE_VALUE_EQUALS_ABSTRACT_COST)
            .valueUnitIdent(5)
            .softAssementItem(SoftAssementItem.builder().softAssessorFunction(SoftAssessorFunctions.BINDING_BANNED_RES_SA_FUNC).build())
            .build();

    /**
     * Identical to preferredResource apart from its name and getUnPreferredResourceCost; both
     * items therefore collect the same code 31 element violations.
     */
    public static final CostComparisonAdvantageItem unPreferredResource =
            CostComparisonAdvantageItem.builder()
            .name(UNPREFERREDRESOURCE_IDENT)
            .costGetterFunction(ViolationMetrics::getUnPreferredResourceCost)
            .optionalRouteElementsViolationExtractorFunction(getRouteElementsViolationExtractorFunction(31))
            .optionalRouteViolationExtractorFunction(getEmptyRouteViolationExtractorFunction())
            .optionalDirectRouteValueExtractorFunction(getEmptyValueExtractorFunction())
            .valueExtractionMode(ValueExtractionMode.MODE_VALUE_EQUALS_ABSTRACT_COST)
            .valueUnitIdent(5)
            .softAssementItem(SoftAssementItem.builder().softAssessorFunction(SoftAssessorFunctions.BINDING_BANNED_RES_SA_FUNC).build())
            .build();

    /**
     * This item and the ones through injectedRestriction follow one pattern: a cost getter, all
     * extractor slots empty, MODE_VALUE_EQUALS_ABSTRACT_COST, unit ident 5 and no soft assessment
     * item.
     */
    public static final CostComparisonAdvantageItem mandatoryResource =
            CostComparisonAdvantageItem.builder()
            .name(MANDATROYRESOURCE_IDENT)
            .costGetterFunction(ViolationMetrics::getMandatoryResourceCost)
            .optionalRouteElementsViolationExtractorFunction(getEmptyRouteElementsViolationExtractorFunction())
            .optionalRouteViolationExtractorFunction(getEmptyRouteViolationExtractorFunction())
            .optionalDirectRouteValueExtractorFunction(getEmptyValueExtractorFunction())
            .valueExtractionMode(ValueExtractionMode.MODE_VALUE_EQUALS_ABSTRACT_COST)
            .valueUnitIdent(5)
            .build();

    public static final CostComparisonAdvantageItem bannedResource =
            CostComparisonAdvantageItem.builder()
            .name(BANNEDRESOURCE_IDENT)
            .costGetterFunction(ViolationMetrics::getBannedResourceCost)
            .optionalRouteElementsViolationExtractorFunction(getEmptyRouteElementsViolationExtractorFunction())
            .optionalRouteViolationExtractorFunction(getEmptyRouteViolationExtractorFunction())
            .optionalDirectRouteValueExtractorFunction(getEmptyValueExtractorFunction())
            .valueExtractionMode(ValueExtractionMode.MODE_VALUE_EQUALS_ABSTRACT_COST)
            .valueUnitIdent(5)
            .build();

    public static final CostComparisonAdvantageItem relationship =
            CostComparisonAdvantageItem.builder()
            .name(RELATIONSHIP_IDENT)
            .costGetterFunction(ViolationMetrics::getRelationshipCost)
            .optionalRouteElementsViolationExtractorFunction(getEmptyRouteElementsViolationExtractorFunction())
            .optionalRouteViolationExtractorFunction(getEmptyRouteViolationExtractorFunction())
            .optionalDirectRouteValueExtractorFunction(getEmptyValueExtractorFunction())
            .valueExtractionMode(ValueExtractionMode.MODE_VALUE_EQUALS_ABSTRACT_COST)
            .valueUnitIdent(5)
            .build();

    /**
     * The three fix cost items below differ only in name and cost getter: getResourceFixCost,
     * getStayOutFixCost and getNodeFixCost.
     */
    public static final CostComparisonAdvantageItem resourceFixCost =
            CostComparisonAdvantageItem.builder()
            .name(RESOURCEFIXCOST_IDENT)
            .costGetterFunction(ViolationMetrics::getResourceFixCost)
            .optionalRouteElementsViolationExtractorFunction(getEmptyRouteElementsViolationExtractorFunction())
            .optionalRouteViolationExtractorFunction(getEmptyRouteViolationExtractorFunction())
            .optionalDirectRouteValueExtractorFunction(getEmptyValueExtractorFunction())
            .valueExtractionMode(ValueExtractionMode.MODE_VALUE_EQUALS_ABSTRACT_COST)
            .valueUnitIdent(5)
            .build();

    public static final CostComparisonAdvantageItem stayOutFixCost =
            CostComparisonAdvantageItem.builder()
            .name(STAYOUTFIXCOST_IDENT)
            .costGetterFunction(ViolationMetrics::getStayOutFixCost)
            .optionalRouteElementsViolationExtractorFunction(getEmptyRouteElementsViolationExtractorFunction())
            .optionalRouteViolationExtractorFunction(getEmptyRouteViolationExtractorFunction())
            .optionalDirectRouteValueExtractorFunction(getEmptyValueExtractorFunction())
            .valueExtractionMode(ValueExtractionMode.MODE_VALUE_EQUALS_ABSTRACT_COST)
            .valueUnitIdent(5)
            .build();

    public static final CostComparisonAdvantageItem nodeFixCost =
            CostComparisonAdvantageItem.builder()
            .name(NODEFIXCOST_IDENT)
            .costGetterFunction(ViolationMetrics::getNodeFixCost)
            .optionalRouteElementsViolationExtractorFunction(getEmptyRouteElementsViolationExtractorFunction())
            .optionalRouteViolationExtractorFunction(getEmptyRouteViolationExtractorFunction())
            .optionalDirectRouteValueExtractorFunction(getEmptyValueExtractorFunction())
            .valueExtractionMode(ValueExtractionMode.MODE_VALUE_EQUALS_ABSTRACT_COST)
            .valueUnitIdent(5)
            .build();

    public static final CostComparisonAdvantageItem resourceCapacity =
            CostComparisonAdvantageItem.builder()
            .name(RESOURCECAPACITY_IDENT)
            .costGetterFunction(ViolationMetrics::getResourceCapacityCost)
            .optionalRouteElementsViolationExtractorFunction(getEmptyRouteElementsViolationExtractorFunction())
            .optionalRouteViolationExtractorFunction(getEmptyRouteViolationExtractorFunction())
            .optionalDirectRouteValueExtractorFunction(getEmptyValueExtractorFunction())
            .valueExtractionMode(ValueExtractionMode.MODE_VALUE_EQUALS_ABSTRACT_COST)
            .valueUnitIdent(5)
            .build();

    public static final CostComparisonAdvantageItem injectedRestriction =
            CostComparisonAdvantageItem.builder()
            .name(INJECTEDRESTRICTION_IDENT)
            .costGetterFunction(ViolationMetrics::getInjectedRestrictionCost)
            .optionalRouteElementsViolationExtractorFunction(getEmptyRouteElementsViolationExtractorFunction())
            .optionalRouteViolationExtractorFunction(getEmptyRouteViolationExtractorFunction())
            .optionalDirectRouteValueExtractorFunction(getEmptyValueExtractorFunction())
            .valueExtractionMode(ValueExtractionMode.MODE_VALUE_EQUALS_ABSTRACT_COST)
            .valueUnitIdent(5)
            .build();

    /**
     * Route-level extraction keeping route violations with code 102, with value unit ident 1; it
     * sets no zero-KPI flag and no soft assessor.
     */
    public static final CostComparisonAdvantageItem colorNodeCapacity =
            CostComparisonAdvantageItem.builder()
            .name(COLORNODECAPACITY_IDENT)
            .costGetterFunction(ViolationMetrics::getColorCapacityCost)
            .optionalRouteElementsViolationExtractorFunction(getEmptyRouteElementsViolationExtractorFunction())
            .optionalRouteViolationExtractorFunction(getRouteViolationExtractorFunction(102))
            .optionalDirectRouteValueExtractorFunction(getEmptyValueExtractorFunction())
            .valueExtractionMode(ValueExtractionMode.MODE_VALUE_FROM_ROUTE_VIOLATION_EXTRACTION)
            .valueUnitIdent(1)
            .build();

    /**
     * Contains all 24 items defined above, each once; it must stay below them, because static
     * fields initialise in textual order and ImmutableList.of throws NullPointerException on a
     * field that is still null.
     */
    public static final ImmutableList<CostComparisonAdvantageItem> allCostComparisonAdvantageItem
            = ImmutableList.of(
                    late,
                    early,
                    routeTime,
                    maxRouteTime, 
                    maxRouteTimeEndAnchor,
                    routeDistance,
                    routePatternDistance,
                    maxRouteDistance,
                    timeCompactness,
                    nodeType,
                    preferredResource,
                    unPreferredResource,
                    mandatoryResource,
                    bannedResource,
                    relationship,
                    resourceFixCost,
                    stayOutFixCost,
                    nodeFixCost,
                    resourceCapacity,
                    injectedRestriction,
                    radiusTime,
                    radiusDistance,
                    servicehours,
                    colorNodeCapacity);

    /**
     * A subset of 11 of the items; like the full list it must follow the item fields so that none
     * of its entries is still null at class initialisation.
     */
    public static final ImmutableList<CostComparisonAdvantageItem> autoFilterItems
            = ImmutableList.of(
                    late,
                    early,
                    maxRouteTime,
                    maxRouteTimeEndAnchor,
                    maxRouteDistance,
                    nodeType,
                    preferredResource,
                    unPreferredResource,
                    relationship,
                    servicehours,
                    colorNodeCapacity);

    /**
     * Private so the class cannot be instantiated; all access goes through the static fields and
     * factory methods.
     */
    private CostComparisonAdvantageItems() {
    }

    /**
     * For each route element it fetches that element's node violations by element id, keeps those
     * whose code equals vioIdent, and wraps the matches with the id; elements without a match are
     * dropped, so an empty element list or no matches gives Optional.of an empty list, never
     * Optional.empty().
     */
    public static BiFunction<ILogicRouteCostAndViolationController, List<ILogicRouteElementDetailItem>, Optional<List<RouteElementViolationsContainer>>> getRouteElementsViolationExtractorFunction(int vioIdent) {
        return (cnt, eleList) -> Optional.of(
                eleList.stream()
                .map(ele -> RouteElementViolationsContainer.of(
                        cnt.getNodeViolations(ele.getElement().getId())
                        .stream()
                        .filter(vio -> vio.getCode() == vioIdent)
                        .collect(Collectors.toList()),
                        ele.getElement().getId()))
                .filter(c -> !c.violations().isEmpty())
                .collect(Collectors.toList())
        );
    }

    /**
     * Fills the element slot of items that take their value elsewhere; the empty Optional tells
     * them apart from an element extractor that merely found nothing.
     */
    public static BiFunction<ILogicRouteCostAndViolationController, List<ILogicRouteElementDetailItem>, Optional<List<RouteElementViolationsContainer>>> getEmptyRouteElementsViolationExtractorFunction() {
        return (t, u) -> Optional.empty();
    }

    /**
     * Keeps the controller's route violations whose code equals vioIdent and always wraps them in
     * a container, so no match still yields a present Optional holding an empty container, unlike
     * the element extractor, which drops empty entries.
     */
    public static Function<ILogicRouteCostAndViolationController, Optional<RouteViolationsContainer>> getRouteViolationExtractorFunction(int vioIdent) {
        return cnt -> Optional.of(
                RouteViolationsContainer.of(cnt.getRouteViolations()
                        .stream()
                        .filter(vio -> vio.getCode() == vioIdent)
                        .collect(Collectors.toList()))
        );

    }

    /**
     * Empty route slot for items that do not read route-level violations.
     */
    public static Function<ILogicRouteCostAndViolationController, Optional<RouteViolationsContainer>> getEmptyRouteViolationExtractorFunction() {
        return t -> Optional.empty();
    }

    /**
     * Empty direct slot used by every item whose mode is not MODE_VALUE_DIRECT_ROUTE_EXTRACTION.
     */
    public static Function<ILogicEntityRoute, Optional<Double>> getEmptyValueExtractorFunction() {
        return t -> Optional.empty();
    }
    
    // Route time converted from milliseconds to minutes
    public static Function<ILogicEntityRoute, Optional<Double>> getRouteTimeValueExtractorFunction() {
        // The cast to double happens before dividing, so fractions survive: 90,000 ms gives 90,000
        // / 1000 = 90 s, then 90 / 60 = 1.5 minutes.
        return route -> Optional.of((double) route.getRouteTimeMillis() / 1000d / 60d);
    }

    /**
     * Shared by routeDistance and routePatternDistance; the value stays in meters, so a total of
     * 12,500 gives 12500.0.
     */
    public static Function<ILogicEntityRoute, Optional<Double>> getRouteDistanceValueExtractorFunction() {
        // Widened to double only to fit the Optional<Double> return type; no scaling is applied.
        return route -> Optional.of((double) route.getTotalRouteDistanceMeter());
    }

}
