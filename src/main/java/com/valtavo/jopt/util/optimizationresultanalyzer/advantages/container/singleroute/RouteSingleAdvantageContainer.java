/*
 * Builds the comparison for one cost item between two routes. The constructor reads base, compare
 * and diff costs from the three violation summaries through the item's cost getter. It also runs
 * the item's violation extractors on both routes. Only when the diff cost is nonzero does it
 * create a RouteSingleAdvantageResult, choosing the KPI source by the item's ValueExtractionMode.
 * RouteAdvantagesContainer builds one of these per chosen item and keeps only those with a nonzero
 * diff cost.
 */
package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.singleroute;

import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.violation.ViolationMetrics;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.violation.RouteElementViolationsContainer;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.violation.RouteViolationsContainer;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.item.CostComparisonAdvantageItem;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.item.ValueExtractionMode;

import java.util.List;
import java.util.Optional;

public class RouteSingleAdvantageContainer {
	
	/**
	 * The three cost fields are set only in the constructor, each copied from its own summary.
	 */
	private double costDiffValue = 0;
	private double costBaseValue = 0;
	private double costCompareValue = 0;
	/**
	 * These stay empty unless the item's extractor returns a value; the creators for the violation
	 * modes read them back through the getters.
	 */
	private Optional<List<RouteElementViolationsContainer>> baseRouteElementViolatioContainers = Optional.empty();
	private Optional<List<RouteElementViolationsContainer>> compareRouteElementViolatioContainers = Optional.empty();
	private Optional<RouteViolationsContainer> baseRouteViolatioContainers = Optional.empty();
	private Optional<RouteViolationsContainer> compareRouteViolatioContainers = Optional.empty();
	private String name = "";
	/**
	 * Stays null when the diff cost is zero, because createResult is then never called.
	 */
	private RouteSingleAdvantageResult result;

	
	public RouteSingleAdvantageContainer(CostComparisonAdvantageItem item, ILogicEntityRoute baseRoute, ILogicEntityRoute compareRoute, ViolationMetrics baseRouteSummary, ViolationMetrics compareRouteSummary, ViolationMetrics diffRouteSummary) {
		name = item.name();
		costBaseValue = item.costGetterFunction().apply(baseRouteSummary);
		costCompareValue = item.costGetterFunction().apply(compareRouteSummary);
		// The diff cost comes from the diff summary through the same getter, not from subtracting
		// the two costs here.
		costDiffValue = item.costGetterFunction().apply(diffRouteSummary);

		// Route elements are passed in arrival order, with the cost controller, to the
		// element-level extractor.
		List baseInstructionList =  baseRoute.getRouteElementsDetailController().getAsSortedListByArrival();
		baseRouteElementViolatioContainers = item.optionalRouteElementsViolationExtractorFunction().apply(baseRoute.getRouteCostAndViolationController(), baseInstructionList);
		baseRouteViolatioContainers = item.optionalRouteViolationExtractorFunction().apply(baseRoute.getRouteCostAndViolationController());

		List compareInstructionList =  compareRoute.getRouteElementsDetailController().getAsSortedListByArrival();
		compareRouteElementViolatioContainers = item.optionalRouteElementsViolationExtractorFunction().apply(compareRoute.getRouteCostAndViolationController(), compareInstructionList);
		compareRouteViolatioContainers= item.optionalRouteViolationExtractorFunction().apply(compareRoute.getRouteCostAndViolationController());

		
		// Exact comparison: a diff of 0.0 leaves result null, so getAdvantageResult returns null.
		if (costDiffValue != 0) {
			result = createResult(item, baseRoute, compareRoute, baseRouteSummary, compareRouteSummary, diffRouteSummary);
		}
		
	}
	
	
	public RouteSingleAdvantageResult getAdvantageResult() {
		return result;
	}
	
	/**
	 * Dispatches on the item's extraction mode and assigns the result field as well as returning
	 * it. An unmapped mode throws IllegalStateException, which escapes the constructor.
	 */
	private RouteSingleAdvantageResult createResult(CostComparisonAdvantageItem item,
			ILogicEntityRoute baseRoute,
			ILogicEntityRoute compareRoute, 
			ViolationMetrics baseRouteSummary, 
			ViolationMetrics compareRouteSummary,
			ViolationMetrics diffRouteSummary) {
		//identified mode, which shall be used for KPI-Value extraction...
		ValueExtractionMode mode = item.valueExtractionMode();
		if (mode.equals(ValueExtractionMode.MODE_VALUE_DIRECT_ROUTE_EXTRACTION)) {
			result = createDirectRouteExtractionResult(item, baseRoute, compareRoute, baseRouteSummary, compareRouteSummary, diffRouteSummary);
		} else if (mode.equals(ValueExtractionMode.MODE_VALUE_FROM_ELEMENT_VIOLATION_EXTRACTION)) {
			result = createElementsViolationsResult(item, baseRoute, compareRoute, baseRouteSummary, compareRouteSummary, diffRouteSummary);
		} else if (mode.equals(ValueExtractionMode.MODE_VALUE_FROM_ROUTE_VIOLATION_EXTRACTION)) {
			result = createRouteViolationsResult(item, baseRoute, compareRoute, baseRouteSummary, compareRouteSummary, diffRouteSummary);
		} else if (mode.equals(ValueExtractionMode.MODE_VALUE_EQUALS_ABSTRACT_COST)) {
			result = createRouteViolationsResultWithAbstractCost(item, baseRoute, compareRoute, baseRouteSummary, compareRouteSummary, diffRouteSummary);
		} else {
			throw new IllegalStateException("Extractor mode not known!!");
		}
		
		return result;
	}
	
	/**
	 * In this mode the KPI values are the costs themselves, so the KPI diff equals the cost diff.
	 */
	private RouteSingleAdvantageResult createRouteViolationsResultWithAbstractCost(CostComparisonAdvantageItem item,
			ILogicEntityRoute baseRoute, ILogicEntityRoute compareRoute, ViolationMetrics baseRouteSummary,
			ViolationMetrics compareRouteSummary, ViolationMetrics diffRouteSummary) {
		
		return RouteSingleAdvantageResult
				.builder()
					.name(item.name())
					.baseKpiValue(getBaseCost())
					.compareKpiValue(getCompareCost())
					.baseRoute(baseRoute)
					.compareRoute(compareRoute)
					.baseCost(getBaseCost())
					.compareCost(getCompareCost())
					.unitIdent(item.valueUnitIdent())
					.build();
	}
	
	private RouteSingleAdvantageResult createRouteViolationsResult(CostComparisonAdvantageItem item,
			ILogicEntityRoute baseRoute, ILogicEntityRoute compareRoute, ViolationMetrics baseRouteSummary,
			ViolationMetrics compareRouteSummary, ViolationMetrics diffRouteSummary) {
		// Only the base container's presence decides the branch; the compare container is then
		// read with get() directly.
		if (getBaseRouteVioContainer().isPresent()) {
			
			// Violation values are strings parsed as doubles and summed, for example "2.5" and
			// "1.5" give 4.0; a non-numeric value throws NumberFormatException.
			double baseKpi = getBaseRouteVioContainer()
							.get()
							.violations()
							.stream()
							.map(violation->Double.parseDouble(violation.getViolationValue()))
							.mapToDouble(Double::doubleValue)
							.sum();
			
			double compareKpi = getCompareRouteVioContainer()
					.get()
					.violations()
					.stream()
					.map(violation -> Double.parseDouble(violation.getViolationValue()))
					.mapToDouble(Double::doubleValue)
					.sum();
			
			//manual Interpretation
			boolean hasZeroTrigger = item.zeroKPIValueTriggerZeroCost();
			double baseCost = getBaseCost();
			double compareCost = getCompareCost();
			// With the item's zero trigger set, a side whose KPI sum is 0 reports cost 0. For
			// example, baseKpi 0 and baseCost 7 yield baseCost 0 in the result, while the stored
			// costBaseValue keeps 7.
			if (hasZeroTrigger && baseKpi == 0D) {
				baseCost = 0D;
			}
			if (hasZeroTrigger && compareKpi == 0D) {
				compareCost = 0D;
			}
			
			return RouteSingleAdvantageResult
					.builder()
						.name(item.name())
						.baseKpiValue(baseKpi)
						.compareKpiValue(compareKpi)
						.baseRoute(baseRoute)
						.compareRoute(compareRoute)
						.baseCost(baseCost)
						.compareCost(compareCost)
						.unitIdent(item.valueUnitIdent())
						.build();
			
			
		} else {
			throw new IllegalStateException("Extractor definition is not matching!!"); 
		}
		
	}

	private RouteSingleAdvantageResult createElementsViolationsResult(CostComparisonAdvantageItem item, ILogicEntityRoute baseRoute, ILogicEntityRoute compareRoute, ViolationMetrics baseRouteSummary, ViolationMetrics compareRouteSummary, ViolationMetrics diffRouteSummary) {
		// The element-level variant sums per element first and then sums across elements.
		if (getBaseRouteElementsVioContainer().isPresent()) {
			
			
			// For example, two elements with violation values [1, 2] and [3] give 3 + 3 = 6.
			double baseKpi = getBaseRouteElementsVioContainer()
						.get()
						.stream()
						.map(
								fn ->
								fn.violations()
									.stream()
									.map(violation->Double.parseDouble(violation.getViolationValue()))
									.mapToDouble(Double::doubleValue)
									.sum()
								)
						.mapToDouble(Double::doubleValue)
						.sum();
			
			double compareKpi = getCompareRouteElementsVioContainer()
					.get()
					.stream()
					.map(
							fn ->
							fn.violations()
								.stream()
								.map(violation->Double.parseDouble(violation.getViolationValue()))
								.mapToDouble(Double::doubleValue)
								.sum()
							)
					.mapToDouble(Double::doubleValue)
					.sum();
			
			//manual Interpretation
			boolean hasZeroTrigger = item.zeroKPIValueTriggerZeroCost();
			double baseCost = getBaseCost();
			double compareCost = getCompareCost();
			// The same zero trigger as the route-level variant applies to the element KPI sums.
			if (hasZeroTrigger && baseKpi == 0D) {
				baseCost = 0D;
			}
			if (hasZeroTrigger && compareKpi == 0D) {
				compareCost = 0D;
			}
			
			return RouteSingleAdvantageResult
					.builder()
						.name(item.name())
						.baseKpiValue(baseKpi)
						.compareKpiValue(compareKpi)
						.baseRoute(baseRoute)
						.compareRoute(compareRoute)
						.baseCost(baseCost)
						.compareCost(compareCost)
						.unitIdent(item.valueUnitIdent())
						.build();
			
			
		} else {
			throw new IllegalStateException("Extractor definition is not matching!!"); 
		}
		
	}

	private RouteSingleAdvantageResult createDirectRouteExtractionResult(CostComparisonAdvantageItem item, ILogicEntityRoute baseRoute, ILogicEntityRoute compareRoute, ViolationMetrics baseRouteSummary, ViolationMetrics compareRouteSummary, ViolationMetrics diffRouteSummary) {
		// The item's route-value extractor is applied to each route, and both values must be
		// present. The costs pass through unchanged here, with no zero trigger.
		Optional<Double> opBaseKpi = item.optionalDirectRouteValueExtractorFunction().apply(baseRoute);
		Optional<Double> opCompareKpi = item.optionalDirectRouteValueExtractorFunction().apply(compareRoute);
		if (opBaseKpi.isPresent() && opCompareKpi.isPresent()) {
			return RouteSingleAdvantageResult
					.builder()
						.name(item.name())
						.baseKpiValue(opBaseKpi.get())
						.compareKpiValue(opCompareKpi.get())
						.baseRoute(baseRoute)
						.compareRoute(compareRoute)
						.baseCost(getBaseCost())
						.compareCost(getCompareCost())
						.unitIdent(item.valueUnitIdent())
						.build();
			
		} else {
			// Reached when either route yields no direct value, for example when the item defines
			// no working extractor for this mode.
			throw new IllegalStateException("Extractor definition is not matching!!"); 
		}
		
	}

	

	
	
	
	
	//#####################################
	public double getDiffCost() {
		return costDiffValue;
	}
	public double getCompareCost() {
		return costCompareValue;
	}
	public double getBaseCost() {
		return costBaseValue;
	}
	public String name() {
		return name;
	}

	public Optional<List<RouteElementViolationsContainer>> getBaseRouteElementsVioContainer() {
		return baseRouteElementViolatioContainers;
	}
	public Optional<List<RouteElementViolationsContainer>> getCompareRouteElementsVioContainer() {
		return compareRouteElementViolatioContainers;
	}

	public Optional<RouteViolationsContainer> getBaseRouteVioContainer() {
		return baseRouteViolatioContainers;
	} 
	public Optional<RouteViolationsContainer> getCompareRouteVioContainer() {
		return compareRouteViolatioContainers;
	}

	
	
	
}
