/*
 * Defines an immutable record of one cost-comparison measure taken on a single base route: its
 * name, KPI value, cost, unit code, the route itself and optional violation containers. The
 * Immutables processor generates the concrete IsolatedRouteSingleAdvantageResult with a builder
 * and with-methods, which the single-advantage container uses to build each result and then attach
 * violation containers to it. toString renders a short labelled block for reports.
 */
package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.isolatedroute;

import com.valtavo.jopt.assessment.costadjustment.EntityCostAdjuster;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.ImmutableStyle2;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.violation.RouteElementViolationsContainer;
import com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.violation.RouteViolationsContainer;

import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import org.immutables.value.Value;

@Value.Immutable
@ImmutableStyle2
public abstract class AbstractIsolatedRouteSingleAdvantageResult {

	/**
	 * Sorts results by base cost from highest to lowest because the arguments are swapped, e.g.
	 * costs 3.0 and 7.0 come out as 7.0, 3.0.
	 */
	public static final Comparator<IsolatedRouteSingleAdvantageResult> BASE_COST = (a,b)-> Double.compare(b.baseCost(),a.baseCost());//descending

	@Value.Parameter public abstract String name();
	
	@Value.Parameter public abstract double baseKpiValue();
	
	@Value.Parameter public abstract ILogicEntityRoute baseRoute();
	
	@Value.Parameter public abstract double baseCost();
	
	@Value.Parameter public abstract int unitIdent();
	
	@Value.Parameter public abstract Optional<List<RouteElementViolationsContainer>> baseRouteElementViolationContainers();

	@Value.Parameter public abstract Optional<RouteViolationsContainer> baseRouteViolationContainers();
	
	@Override
	public String toString() {
				
		// The working hours shown are the duty-hours entry at the route's current working-hours
		// index, so that index must be valid for the resource's duty-hours list or get fails.
		String visitorName = baseRoute().getCurrentVisitingResource().getId();
		String workingTime = baseRoute().getCurrentVisitingResource().getDutyHours().get(baseRoute().getCurrentVisitingResourceWorkingHoursIndex()).toString();
		
		StringBuilder b = new StringBuilder();
		
		b.append("\n======================================");
		b.append("\nType         : "+name());
		b.append("\nVisitor      : "+visitorName);
		b.append("\nWorkingHours : "+workingTime);
		b.append("\nCost Base    : "+baseCost());	
		// The unit label is looked up from unitIdent through EntityCostAdjuster and appended after
		// the KPI value.
		b.append("\nKPI Base     : "+baseKpiValue()+" "+EntityCostAdjuster.getUnit(unitIdent()));
		
		return b.toString();
	}

}
