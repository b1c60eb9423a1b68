/*
 * Declares an immutable value type that configures one cost comparison item: a name, a function
 * that reads a cost from violation metrics, and three extractors that can pull violation data or a
 * direct value from routes. The Immutables annotation processor generates the concrete class. A
 * mode value and an integer unit identifier are carried alongside, and an optional nested
 * soft-assessment item can be attached.
 */
package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.item;

import com.valtavo.jopt.config.serialize.ConfigSerialization;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.controller.costandviolation.ILogicRouteCostAndViolationController;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.unit.violation.ViolationMetrics;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.ImmutableStyle2;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.violation.RouteElementViolationsContainer;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.violation.RouteViolationsContainer;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.SoftAssessmentInput;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.softassessor.SoftAssessmentResult;

import java.util.List;
import java.util.Optional;
import java.util.function.BiFunction;
import java.util.function.Function;

import org.immutables.value.Value;

import tools.jackson.databind.JsonNode;

@Value.Immutable
@ImmutableStyle2
public abstract class AbstractCostComparisonAdvantageItem {
	
	@Value.Parameter
	public abstract String name();
	
	@Value.Parameter
	public abstract Function<ViolationMetrics, Double> costGetterFunction();
	
	/**
	 * Not a positional argument: when a builder leaves it unset, the generated class uses false.
	 */
	@Value.Default
	public boolean zeroKPIValueTriggerZeroCost() {
		return false;
	}
	
	@Value.Parameter
	public abstract BiFunction<ILogicRouteCostAndViolationController, List<ILogicRouteElementDetailItem>, Optional<List<RouteElementViolationsContainer>>> optionalRouteElementsViolationExtractorFunction();

	@Value.Parameter
	public abstract Function<ILogicRouteCostAndViolationController, Optional<RouteViolationsContainer>> optionalRouteViolationExtractorFunction();

	@Value.Parameter	
	public abstract Function<ILogicEntityRoute, Optional<Double>> optionalDirectRouteValueExtractorFunction();

	@Value.Parameter
	public abstract ValueExtractionMode valueExtractionMode();

	@Value.Parameter
	public abstract int valueUnitIdent();
	
	/**
	 * An empty Optional means the item carries no soft assessor.
	 */
	@Value.Parameter
	public abstract Optional<SoftAssementItem> softAssementItem();
	
	@Value.Immutable
	public abstract static class AbstractSoftAssementItem {
		
		@Value.Parameter
		public abstract Function<SoftAssessmentInput, SoftAssessmentResult> softAssessorFunction();

		/**
		 * Unless a value is set, the default is a new empty JSON object node created by the shared
		 * config object mapper.
		 */
		@Value.Default
		public JsonNode properties() {
			return ConfigSerialization.objectMapper().createObjectNode();
		}
		
	}
	
	
}
