/*
 * Computes the base-route figures for one cost-comparison item and packs them into an immutable
 * result. The constructor first takes the cost from the item's cost getter applied to the
 * violation summary, then runs the item's optional extractor functions on the route's
 * cost-and-violation controller, the element extractor also getting the elements sorted by
 * arrival. It then picks a result builder by the item's extraction mode. This order is required
 * because the builders read the stored cost and containers, so those fields must be set before
 * createResult runs.
 */
package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.isolatedroute;

import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.violation.ViolationMetrics;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.violation.RouteElementViolationsContainer;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.violation.RouteViolationsContainer;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.item.CostComparisonAdvantageItem;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.item.ValueExtractionMode;

import java.util.List;
import java.util.Optional;

public class IsolatedRouteSingleAdvantageContainer {
	
	private double costBaseValue = 0.0;
	
	private Optional<List<RouteElementViolationsContainer>> baseRouteElementViolatioContainers = Optional.empty();
	private Optional<RouteViolationsContainer> baseRouteViolatioContainers = Optional.empty();
	
	private String name = "";
	
	private IsolatedRouteSingleAdvantageResult result;

	public IsolatedRouteSingleAdvantageContainer(CostComparisonAdvantageItem item ,ILogicEntityRoute baseRoute,ViolationMetrics baseRouteSummary) {
		
		this.name = item.name();
	
		// The cost comes from the summary, not from the route directly; the violation-based
		// builders may still replace it with 0.0.
		this.costBaseValue = item.costGetterFunction().apply(baseRouteSummary);
		
		List sortedElementList = baseRoute.getRouteElementsDetailController().getAsSortedListByArrival();
		this.baseRouteElementViolatioContainers = 
				item.optionalRouteElementsViolationExtractorFunction().apply(baseRoute.getRouteCostAndViolationController(),sortedElementList);
		
		this.baseRouteViolatioContainers = 
				item.optionalRouteViolationExtractorFunction().apply(baseRoute.getRouteCostAndViolationController());
		
		
		// createResult also assigns the result field itself; each with-call returns a new copy
		// carrying the containers, so the result has to be reassigned to keep them.
		result = createResult(item,baseRoute,baseRouteSummary);
		result= result.
				withBaseRouteElementViolationContainers(this.baseRouteElementViolatioContainers).
				withBaseRouteViolationContainers(this.baseRouteViolatioContainers);
	}
	
	public IsolatedRouteSingleAdvantageResult getAdvantageResult(){
		return result;
	}

	
	/**
	 * An unknown mode throws IllegalStateException, so any new ValueExtractionMode needs its own
	 * branch here.
	 */
	private IsolatedRouteSingleAdvantageResult createResult(CostComparisonAdvantageItem item, ILogicEntityRoute baseRoute,ViolationMetrics baseRouteSummary) {

		//ChooseMode
		ValueExtractionMode mode = item.valueExtractionMode();
		
		if(mode.equals(ValueExtractionMode.MODE_VALUE_DIRECT_ROUTE_EXTRACTION)) {
			result = createDirectRouteExtractionResult(item, baseRoute, baseRouteSummary);
		}else if(mode.equals(ValueExtractionMode.MODE_VALUE_FROM_ELEMENT_VIOLATION_EXTRACTION)) {
			result = createElementsViolationsResult(item, baseRoute, baseRouteSummary);
		}else if(mode.equals(ValueExtractionMode.MODE_VALUE_FROM_ROUTE_VIOLATION_EXTRACTION)) {
			result = createRouteViolationsResult(item, baseRoute, baseRouteSummary);
		}else if(mode.equals(ValueExtractionMode.MODE_VALUE_EQUALS_ABSTRACT_COST)) {
			result = createRouteViolationsResultWithAbstractCost(item, baseRoute, baseRouteSummary);
		}else {
			throw new IllegalStateException("Extractor mode not known!!");
		}
		
		
		return result;
	}    

	/**
	 * KPI value and cost are both the summary-derived cost, so a cost of 12.5 also shows as KPI
	 * 12.5; the summary argument itself is not read here.
	 */
	private IsolatedRouteSingleAdvantageResult createRouteViolationsResultWithAbstractCost(CostComparisonAdvantageItem item,ILogicEntityRoute baseRoute, ViolationMetrics baseRouteSummary) {

		return 
				IsolatedRouteSingleAdvantageResult.builder().
				name(item.name()).
				baseKpiValue(getBaseCost()).
				baseRoute(baseRoute).
				baseCost(getBaseCost()).
				unitIdent(item.valueUnitIdent()).
				build(); 

	}
	
	/**
	 * Violation values are strings parsed with Double.parseDouble, so a non-numeric value throws
	 * NumberFormatException; an item whose route extractor returned empty throws
	 * IllegalStateException.
	 */
	private IsolatedRouteSingleAdvantageResult createRouteViolationsResult(CostComparisonAdvantageItem item,ILogicEntityRoute baseRoute, ViolationMetrics baseRouteSummary) {

		
		if(getBaseRouteVioContainer().isPresent()) {
			
			double vioValueSum = getBaseRouteVioContainer().get().violations()
			.stream()
			.map(v->v.getViolationValue())	
			.mapToDouble(Double::parseDouble)
			.sum();

			double costBaseValue = getBaseCost();

			// With the zero trigger set, a sum of exactly 0.0 zeroes the cost, e.g. values "0" and
			// "0.0" give KPI 0.0 and cost 0.0 whatever the summary cost was, while a sum of 1.5
			// keeps the summary cost.
			if(item.zeroKPIValueTriggerZeroCost() && vioValueSum == 0.0) {
				costBaseValue = 0.0;
			}
			

			return 
					IsolatedRouteSingleAdvantageResult.builder().
					name(item.name()).
					baseKpiValue(vioValueSum).
					baseRoute(baseRoute).
					baseCost(costBaseValue).
					unitIdent(item.valueUnitIdent()).
					build(); 

		}else {
			
			throw new IllegalStateException("Extractor definition is not matching!!");
		}
	}

	/**
	 * Sums every violation of every element container, e.g. elements holding values "2","3" and
	 * "1" give a KPI of 6.0; the same zero trigger as the route-level case applies, and missing
	 * element containers throw IllegalStateException.
	 */
	private IsolatedRouteSingleAdvantageResult createElementsViolationsResult(CostComparisonAdvantageItem item,ILogicEntityRoute baseRoute, ViolationMetrics baseRouteSummary) {
		
		if(getBaseRouteElementsVioContainer().isPresent()) {
			
			double vioValueSum = getBaseRouteElementsVioContainer().get().stream()
					.map(c -> c.violations().stream()
					.map(v->v.getViolationValue())			
					.mapToDouble(Double::parseDouble)
					.sum())
					.mapToDouble(Double::doubleValue)
					.sum();

			double costBaseValue = getBaseCost();
			
			if(item.zeroKPIValueTriggerZeroCost() && vioValueSum == 0.0) {
				costBaseValue = 0.0;
			}
			
			
			return 
					IsolatedRouteSingleAdvantageResult.builder().
					name(item.name()).
					baseKpiValue(vioValueSum).
					baseRoute(baseRoute).
					baseCost(costBaseValue).
					unitIdent(item.valueUnitIdent()).
					build(); 
		}else {

			throw new IllegalStateException("Extractor definition is not matching!!");
		}
	}
	
	private IsolatedRouteSingleAdvantageResult createDirectRouteExtractionResult(CostComparisonAdvantageItem item, ILogicEntityRoute baseRoute,ViolationMetrics baseRouteSummary) {
		
		// The KPI comes straight from the route through the item's extractor; get throws
		// NoSuchElementException when that extractor returns empty.
		Optional<Double> baseMaxCapacity = item.optionalDirectRouteValueExtractorFunction().apply(baseRoute);
		
		return 
				IsolatedRouteSingleAdvantageResult.builder().
				name(item.name()).
				baseKpiValue(baseMaxCapacity.get()).
				baseRoute(baseRoute).
				baseCost(getBaseCost()).
				unitIdent(item.valueUnitIdent()).
				build();
	}
	
	public double getBaseCost() {
		return costBaseValue;
	}
	
	public String name() {
		return this.name;
	}
	
	public Optional<List<RouteElementViolationsContainer>> getBaseRouteElementsVioContainer(){
		return this.baseRouteElementViolatioContainers;
	}
	
	public Optional<RouteViolationsContainer> getBaseRouteVioContainer(){
		return this.baseRouteViolatioContainers;
	}
	
}
