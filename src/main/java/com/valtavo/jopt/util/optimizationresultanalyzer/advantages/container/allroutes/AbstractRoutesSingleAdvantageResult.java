/*
 * Holds one named comparison between a base run and a compare run, each with a KPI value and a
 * cost, plus a unit identifier, as an Immutables value spec whose generated class supplies the
 * builder used here. The differences are always computed as base minus compare. The static join
 * methods fold per-route comparisons into one total by summing all four numbers. Items must share
 * a name, and the first item's unit is kept. toString prints the figures and differences with the
 * unit label from EntityCostAdjuster and ends with a verdict on which side is cheaper.
 */
package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.allroutes;

import com.valtavo.jopt.assessment.costadjustment.EntityCostAdjuster;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.ImmutableStyle2;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.singleroute.RouteSingleAdvantageResult;

import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import org.immutables.value.Value;

@Value.Immutable @ImmutableStyle2
public abstract class AbstractRoutesSingleAdvantageResult {
	
	/**
	 * Sorts in descending order of cost difference because a2 is compared against a1, so results
	 * where base costs most above compare come first.
	 */
	public static final Comparator<RoutesSingleAdvantageResult> DIFF_COST
		= (a1, a2) -> Double.compare(a2.getDiffCost(), a1.getDiffCost());
	
	@Value.Parameter
	public abstract String name();
	@Value.Parameter
	public abstract double baseKpiValue();
	@Value.Parameter
	public abstract double compareKpiValue();
	@Value.Parameter	
	public abstract double baseCost();
	@Value.Parameter
	public abstract double compareCost();
	@Value.Parameter
	public abstract int unitIdent();
	
	/**
	 * A positive value means base costs more. For example, base 10 and compare 7 give 3.
	 */
	public double getDiffCost() {
		return baseCost() - compareCost();
	}
	
	/**
	 * Uses the same sign rule as the cost difference: base KPI minus compare KPI.
	 */
	public double getDiffKpiValue() {
		return baseKpiValue() - compareKpiValue();
	}

	/**
	 * A null or empty list yields an empty Optional. Otherwise the first item seeds the total and
	 * later items are summed in order, field by field. A name mismatch throws
	 * IllegalStateException. Because differences are derived, the joined diff equals the sum of
	 * the per-route diffs.
	 */
	public static Optional<RoutesSingleAdvantageResult> join(final List<RouteSingleAdvantageResult> items) {
		if(items == null || items.isEmpty()) {
			return Optional.empty();
		} else {
			RoutesSingleAdvantageResult result = RoutesSingleAdvantageResult.builder()
						.name(items.get(0).name())
						.baseKpiValue(items.get(0).baseKpiValue())
						.compareKpiValue(items.get(0).compareKpiValue())
						.baseCost(items.get(0).baseCost())
						.compareCost(items.get(0).compareCost())
						.unitIdent(items.get(0).unitIdent())
					.build();
			for(int i = 1; i < items.size(); i++) {
				result = join(result, items.get(i));
			}
			return Optional.of(result);
		}
	}

	/**
	 * Adds both KPI values and both costs of one per-route item onto the running total. The
	 * total's unitIdent is kept unchanged.
	 */
	private static RoutesSingleAdvantageResult join(
			final RoutesSingleAdvantageResult curOverallRoutesResult,
			final RouteSingleAdvantageResult two) {
		if(curOverallRoutesResult == null || two == null) {
			throw new IllegalStateException("Only containers of same type can be joined as at least one of the is null.");
		} else if(!curOverallRoutesResult.name().equals(two.name())) {
			throw new IllegalStateException("Only containers of same type can be joined. "
					+ "First container type: " + curOverallRoutesResult.name()
					+ ", second container type: " + two.name());
		} else {
			return RoutesSingleAdvantageResult.builder()
						.name(curOverallRoutesResult.name())
						.baseKpiValue(curOverallRoutesResult.baseKpiValue() + two.baseKpiValue())
						.compareKpiValue(curOverallRoutesResult.compareKpiValue() + two.compareKpiValue())
						.baseCost(curOverallRoutesResult.baseCost() + two.baseCost())
						.compareCost(curOverallRoutesResult.compareCost() + two.compareCost())
						.unitIdent(curOverallRoutesResult.unitIdent())
				   .build();
		}
	}
	
	/**
	 * Joins two per-route items into a total with the same name check, the same summing and the
	 * first-wins unit rule as the list fold.
	 */
	public static RoutesSingleAdvantageResult join(
			final RouteSingleAdvantageResult one,
			final RouteSingleAdvantageResult two) {
		if(one == null || two == null) {
			throw new IllegalStateException("Only containers of same type can be joined as at least one of the is null.");
		} else if(!one.name().equals(two.name())) {
			throw new IllegalStateException("Only containers of same type can be joined. "
					+ "First container type: " + one.name()
					+ ", second container type: " + two.name());
		} else {
			return RoutesSingleAdvantageResult.builder()
						.name(one.name())
						.baseKpiValue(one.baseKpiValue() + two.baseKpiValue())
						.compareKpiValue(one.compareKpiValue() + two.compareKpiValue())
						.baseCost(one.baseCost() + two.baseCost())
						.compareCost(one.compareCost() + two.compareCost())
						.unitIdent(one.unitIdent())
				   .build();
		}
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("\n======================================");
		builder.append("\nType         : " + name());
		builder.append("\nCost Base    : " + baseCost());
		builder.append("\nCost Compare : " + compareCost());
		builder.append("\nCost Diff    : " + getDiffCost());
		builder.append("\nKPI Base     : " + baseKpiValue() + " " + EntityCostAdjuster.getUnit(unitIdent()));
		builder.append("\nKPI Compare  : " + compareKpiValue() + " " + EntityCostAdjuster.getUnit(unitIdent()));
		builder.append("\nKPI Diff     : " + getDiffKpiValue() + " " + EntityCostAdjuster.getUnit(unitIdent()));
		builder.append("\nResult       : ");
		// Compares the double difference exactly against zero, so a tiny rounding residue after
		// summing counts as a difference. For example, base 7 and compare 10 give -3, which prints
		// "Base data has lower cost."
		if(getDiffCost() == 0) {
			builder.append("Base data and Compare data have equal cost.");
		} else {
			builder.append((getDiffCost() < 0) ? "Base data has lower cost." : "Compare data has lower cost.");
		}
		return builder.toString();
	}
}
