/*
 * Holds one immutable comparison of a single cost/KPI item between a base route and a compare
 * route. The stored costs and KPI values are subtracted as base minus compare, so a positive
 * difference means the compare side is cheaper or smaller. DIFF_COST sorts results by that cost
 * difference, largest first. toString renders a text block for the base route's visiting resource
 * and its current working hours, with the unit label looked up from unitIdent.
 */
package com.valtavo.jopt.util.optimizationresultanalyzer.advantages.container.singleroute;

import com.valtavo.jopt.assessment.costadjustment.EntityCostAdjuster;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.hours.IDutyHours;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.weightsbalancer.ImmutableStyle2;

import java.util.Comparator;

import org.immutables.value.Value;

@Value.Immutable
@ImmutableStyle2
public abstract class AbstractRouteSingleAdvantageResult {

	// sorts by diff cost, highest first
	public final static Comparator<RouteSingleAdvantageResult> DIFF_COST = (o1, o2) -> Double.compare(o2.getDiffCost(),
			o1.getDiffCost());

	@Value.Parameter
	public abstract String name();

	@Value.Parameter
	public abstract double baseKpiValue();

	@Value.Parameter
	public abstract double compareKpiValue();

	@Value.Parameter
	public abstract ILogicEntityRoute baseRoute();

	@Value.Parameter
	public abstract ILogicEntityRoute compareRoute();

	@Value.Parameter
	public abstract double baseCost();

	@Value.Parameter
	public abstract double compareCost();

	@Value.Parameter
	public abstract int unitIdent();

	/**
	 * For example, baseCost 12.5 and compareCost 10.0 give 2.5, which toString reports as "Compare
	 * data has lower cost."
	 */
	public double getDiffCost() {
		return (baseCost() - compareCost());
	}

	public double getDiffKpiValue() {
		return (baseKpiValue() - compareKpiValue());
	}

	@Override
	public String toString() {
		// The base route must have a current visiting resource, and its duty-hours list must
		// contain the current working-hours index, or this lookup fails.
		String visitor = baseRoute().getCurrentVisitingResource().getId();
		IDutyHours workingHours = baseRoute().getCurrentVisitingResource().getDutyHours()
				.get(baseRoute().getCurrentVisitingResourceWorkingHoursIndex());
		StringBuilder builder = new StringBuilder();
		builder.append("\n======================================");
		builder.append("\n" + "Type         : " + name());
		builder.append("\n" + "Visitor      : " + visitor);
		builder.append("\n" + "WorkingHours : " + workingHours.toString());

		builder.append("\n" + "Cost Base    : " + baseCost());
		builder.append("\n" + "Cost Compare : " + compareCost());
		builder.append("\n" + "Cost Diff    : " + getDiffCost());

		builder.append("\n" + "KPI Base     : " + baseKpiValue() + " " + EntityCostAdjuster.getUnit(unitIdent()));
		builder.append("\n" + "KPI Compare  : " + compareKpiValue() + " " + EntityCostAdjuster.getUnit(unitIdent()));
		builder.append("\n" + "KPI Diff     : " + getDiffKpiValue() + " " + EntityCostAdjuster.getUnit(unitIdent()));

		builder.append("\n" + "Result       : ");
		// The double is compared exactly, so any nonzero rounding residue counts as one side being
		// cheaper.
		if (getDiffCost() == 0) {
			builder.append("Base data and Compare data have equal cost." );
		} else {
			if (getDiffCost() < 0) {
				builder.append("Base data has lower cost.");
			} else {
				builder.append("Compare data has lower cost.");
			}
		}

		return builder.toString();
	}

}
