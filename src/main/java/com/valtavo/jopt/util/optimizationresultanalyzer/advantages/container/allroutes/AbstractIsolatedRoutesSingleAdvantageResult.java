/*
 * Holds one named total of a base KPI value and a base cost with a unit identifier, as an
 * Immutables value spec whose generated class supplies the staged builder used here. The static
 * join methods turn per-route results into this total by summing KPI and cost. They only accept
 * items that share a name, and they take the unit from the first item. toString renders the total
 * as a text block, asking EntityCostAdjuster for the unit label.
 */
package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.allroutes;

import com.valtavo.jopt.assessment.costadjustment.EntityCostAdjuster;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.ImmutableStyle2;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.isolatedroute.IsolatedRouteSingleAdvantageResult;

import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import org.immutables.value.Value;

@Value.Immutable @ImmutableStyle2
public abstract class AbstractIsolatedRoutesSingleAdvantageResult {

	/**
	 * Sorts in descending order of base cost because a2 is compared against a1, so a result with
	 * cost 10 comes before one with cost 5.
	 */
	public static final Comparator<IsolatedRoutesSingleAdvantageResult> BASE_COST
		= (a1, a2) -> Double.compare(a2.baseCost(), a1.baseCost());

	@Value.Parameter
	public abstract String name();
	@Value.Parameter
	public abstract double baseKpiValue();
	@Value.Parameter
	public abstract double baseCost();
	@Value.Parameter
	public abstract int unitIdent();
	
	/**
	 * A null or empty list yields an empty Optional. Otherwise the first item seeds the total and
	 * each later item is added in list order, so costs 3, 4 and 5 give a base cost of 12. An item
	 * whose name differs from the first makes the private join throw IllegalStateException.
	 */
	public static Optional<IsolatedRoutesSingleAdvantageResult> join(final List<IsolatedRouteSingleAdvantageResult> items) {
		if(items == null || items.isEmpty()) {
			return Optional.empty();
		} else {
			IsolatedRoutesSingleAdvantageResult result = IsolatedRoutesSingleAdvantageResult.builder()
						.name(items.get(0).name())
						.baseKpiValue(items.get(0).baseKpiValue())
						.baseCost(items.get(0).baseCost())
						.unitIdent(items.get(0).unitIdent())
					.build();
			for(int i = 1; i < items.size(); i++) {
				result = join(result, items.get(i));
			}
			return Optional.of(result);
		}
	}
	
	/**
	 * Adds one per-route item onto the running total. The total's unitIdent is kept and the item's
	 * is ignored, so items with mixed units are summed without conversion.
	 */
	private static IsolatedRoutesSingleAdvantageResult join(
			final IsolatedRoutesSingleAdvantageResult curOverallRoutesResult,
			final IsolatedRouteSingleAdvantageResult two) {
		if(curOverallRoutesResult == null || two == null) {
			throw new IllegalStateException("Only containers of same type can be joined as at least one of the is null.");
		} else if(!curOverallRoutesResult.name().equals(two.name())) {
			throw new IllegalStateException("Only containers of same type can be joined. "
					+ "First container type: " + curOverallRoutesResult.name()
					+ ", second container type: " + two.name());
		} else {
			return IsolatedRoutesSingleAdvantageResult.builder()
						.name(curOverallRoutesResult.name())
						.baseKpiValue(curOverallRoutesResult.baseKpiValue() + two.baseKpiValue())
						.baseCost(curOverallRoutesResult.baseCost() + two.baseCost())
						.unitIdent(curOverallRoutesResult.unitIdent())
				   .build();
		}
	}
	
	/**
	 * Joins two per-route items directly into a total, with the same name check and first-wins
	 * unit rule as the list fold.
	 */
	public static IsolatedRoutesSingleAdvantageResult join(
			final IsolatedRouteSingleAdvantageResult one,
			final IsolatedRouteSingleAdvantageResult two) {
		if(one == null || two == null) {
			throw new IllegalStateException("Only containers of same type can be joined as at least one of the is null.");
		} else if(!one.name().equals(two.name())) {
			throw new IllegalStateException("Only containers of same type can be joined. "
					+ "First container type: " + one.name()
					+ ", second container type: " + two.name());
		} else {
			return IsolatedRoutesSingleAdvantageResult.builder()
					.name(one.name())
					.baseKpiValue(one.baseKpiValue() + two.baseKpiValue())
					.baseCost(one.baseCost() + two.baseCost())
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
		// The unit label is resolved from unitIdent at print time, and only the KPI line carries
		// it.
		builder.append("\nKPI Base     : " + baseKpiValue() + " " + EntityCostAdjuster.getUnit(unitIdent()));
		return builder.toString();
	}
}
