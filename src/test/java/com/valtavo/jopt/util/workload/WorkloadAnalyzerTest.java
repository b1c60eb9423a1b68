/*
 * Tests WorkloadAnalyzer on hand-built single-route entities without running any optimization. The
 * first test gives R working hours on DAY only and checks the NodeWarning for the node whose
 * window falls on the next day. The second loads six nodes onto one day and reads that day's entry
 * in the report. buildWarningReport returns text warnings keyed by day, while getWarnings returns
 * warning events.
 */
package com.valtavo.jopt.util.workload;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valtavo.jopt.framework.codedefinition.IWarningEvent;
import com.valtavo.jopt.framework.codedefinition.WarningCode;
import com.valtavo.jopt.member.bucket.entity.Entity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.LogicEntityRoute;
import com.valtavo.jopt.member.unit.hours.OpeningHours;
import com.valtavo.jopt.member.unit.hours.WorkingHours;
import com.valtavo.jopt.member.unit.node.geo.TimeWindowGeoNode;
import com.valtavo.jopt.member.unit.resource.CapacityResource;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.util.warning.NodeWarning;

import java.time.Duration;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.measure.MetricPrefix;

import org.junit.jupiter.api.Test;

import tech.units.indriya.quantity.Quantities;
import tech.units.indriya.unit.Units;

class WorkloadAnalyzerTest {

	private static final ZonedDateTime DAY = ZonedDateTime.of(2030, 5, 6, 8, 0, 0, 0, ZoneId.of("Europe/Berlin"));

	@Test
	void warnsForTheNodeNoResourceWorksOnItsDay() {
		// R works from 8 to 17 on DAY only, with no hours on the following day.
		IResource res = new CapacityResource("R", 50.94, 6.96, Duration.ofHours(10),
				Quantities.getQuantity(500, MetricPrefix.KILO(Units.METRE)),
				new ArrayList<>(List.of(new WorkingHours(DAY, DAY.withHour(17)))));
		TimeWindowGeoNode sameDay = new TimeWindowGeoNode("SameDay", 50.95, 6.97,
				new ArrayList<>(List.of(new OpeningHours(DAY, DAY.withHour(17)))), Duration.ofMinutes(30), 1);
		// NextDay's window has the same hours but falls one day later, when R has no working
		// hours.
		TimeWindowGeoNode nextDay = new TimeWindowGeoNode("NextDay", 50.96, 6.98,
				new ArrayList<>(List.of(new OpeningHours(DAY.plusDays(1), DAY.plusDays(1).withHour(17)))), Duration.ofMinutes(30), 1);

		Entity entity = new Entity();
		ILogicEntityRoute route = new LogicEntityRoute();
		route.setRouteStart(res);
		route.setRouteTermination(res);
		route.setCurrentVisitingResource(res, 0);
		// Both nodes go in one call, so SameDay comes before NextDay on the route.
		route.addAllToOptimizableElements(List.of(sameDay, nextDay));
		entity.addRoute(route);

		WorkloadAnalyzer<?> analyzer = new WorkloadAnalyzer<>(entity, Optional.empty(), Optional.empty());
		// Each node counts only on the day of its window, so no day has more visit time than another.
		assertTrue(analyzer.buildWarningReport().values().stream().flatMap(List::stream).noneMatch(w -> w.contains("more than")));

		// Keeps only NodeWarning events, since the analyzer may also emit other warning types.
		// Exactly one must remain: NextDay with CAN_NOT_VISIT_NODE, and none for SameDay.
		List<IWarningEvent> nodeWarnings = analyzer.getWarnings().stream().filter(NodeWarning.class::isInstance).toList();
		assertEquals(1, nodeWarnings.size());
		assertEquals("NextDay", ((NodeWarning) nodeWarnings.get(0)).getNode().getId());
		assertEquals(WarningCode.CAN_NOT_VISIT_NODE, nodeWarnings.get(0).getCode());
	}

	@Test
	void weighsTheVisitsOfADayAgainstTheResourceHoursOfThatDay() {
		// Six nodes open all of 6 May weigh against R's 6 May hours alone, not its 7 May ones: more than five a day.
		IResource res = new CapacityResource("R", 50.94, 6.96, Duration.ofHours(10), Quantities.getQuantity(500, MetricPrefix.KILO(Units.METRE)),
				new ArrayList<>(List.of(new WorkingHours(DAY, DAY.withHour(17)), new WorkingHours(DAY.plusDays(1), DAY.plusDays(1).withHour(17)))));
		Entity entity = new Entity();
		ILogicEntityRoute route = new LogicEntityRoute();
		route.setRouteStart(res);
		route.setRouteTermination(res);
		route.setCurrentVisitingResource(res, 0);
		// Adds N0 to N5, each with its own call, all at the same position and each with a
		// 30-minute visit on DAY, which makes 180 minutes in total.
		for (int i = 0; i < 6; i++) {
			route.addAllToOptimizableElements(List.of(new TimeWindowGeoNode("N" + i, 50.95, 6.97,
					new ArrayList<>(List.of(new OpeningHours(DAY, DAY.withHour(17)))), Duration.ofMinutes(30), 1)));
		}
		entity.addRoute(route);

		List<String> day = new WorkloadAnalyzer<>(entity, Optional.empty(), Optional.empty()).buildWarningReport()
				.get(DAY.truncatedTo(ChronoUnit.DAYS));
		// The null check makes a missing day fail the assertion instead of throwing, and
		// String.valueOf prints the list, or "null", as the failure message.
		assertTrue(day != null && day.stream().anyMatch(w -> w.endsWith("too many nodes to visit")), String.valueOf(day));
	}
}
