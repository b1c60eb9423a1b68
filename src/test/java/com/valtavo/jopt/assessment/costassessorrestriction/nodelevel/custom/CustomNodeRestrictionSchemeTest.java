/*
 * Checks that attaching a custom node restriction changes route cost. The same one-node entity is
 * assessed twice: once under the default optimization scheme and once under
 * CustomNodeRestrictionScheme. Only the second assessment may record late cost. sampleEntity
 * builds a fresh entity for each run, so the two assessments never share route state. assessWith
 * wires a new Optimization to the scheme before handing the scheme the entity.
 */
package com.valtavo.jopt.assessment.costassessorrestriction.nodelevel.custom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.body.Optimization;
import com.valtavo.jopt.framework.body.scheme.CustomNodeRestrictionScheme;
import com.valtavo.jopt.framework.body.scheme.DefaultOptimizationScheme;
import com.valtavo.jopt.framework.body.scheme.IOptimizationScheme;
import com.valtavo.jopt.member.bucket.entity.Entity;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.LogicEntityRoute;
import com.valtavo.jopt.member.unit.hours.IOpeningHours;
import com.valtavo.jopt.member.unit.hours.IWorkingHours;
import com.valtavo.jopt.member.unit.hours.OpeningHours;
import com.valtavo.jopt.member.unit.hours.WorkingHours;
import com.valtavo.jopt.member.unit.node.geo.TimeWindowGeoNode;
import com.valtavo.jopt.member.unit.resource.CapacityResource;
import com.valtavo.jopt.member.unit.resource.IResource;

import java.time.Duration;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.function.Function;

import javax.measure.MetricPrefix;

import org.junit.jupiter.api.Test;

import tech.units.indriya.quantity.Quantities;
import tech.units.indriya.unit.Units;

class CustomNodeRestrictionSchemeTest {

	// LateArrivalRestriction measures against 11:00 in the system zone, so the day is built there.
	private static ZonedDateTime at(int hour) {
		return ZonedDateTime.of(2020, 5, 6, hour, 0, 0, 0, ZoneId.systemDefault());
	}

	/** One route from Aachen to "Monschau", reached after 12:00. */
	private static IEntity sampleEntity() {
		// The resource only starts at 12:00, so the node cannot be reached before noon. The node
		// itself is open from 08:00 to 20:00, so under the default scheme the arrival is on time
		// and late cost stays 0.
		List<IWorkingHours> workingHours = List.of(new WorkingHours(at(12), at(20)));
		IResource jack = new CapacityResource("Jack", 50.775346, 6.083887, Duration.ofHours(8),
				Quantities.getQuantity(1_200.0d, MetricPrefix.KILO(Units.METRE)), workingHours);
		List<IOpeningHours> openingHours = List.of(new OpeningHours(at(8), at(20)));
		ILogicEntityRoute route = new LogicEntityRoute();
		// The route starts and ends at the resource. Its only optimizable element is the single
		// node, with a 20-minute visit.
		route.setCurrentVisitingResource(jack, 0);
		route.setRouteStart(jack);
		route.setRouteTermination(jack);
		route.addAllToOptimizableElements(
				List.of(new TimeWindowGeoNode("Monschau", 50.5546, 6.2404, openingHours, Duration.ofMinutes(20), 1)));
		route.setRouteId(0);
		IEntity entity = new Entity();
		entity.addRoute(route);
		return entity;
	}

	private static IEntity assessWith(Function<IOptimization, IOptimizationScheme> schemeFactory) {
		Optimization optimization = new Optimization();
		IOptimizationScheme scheme = schemeFactory.apply(optimization);
		optimization.setOptimizationScheme(scheme);
		// postCreate is called only after the scheme has been set on the optimization. Both runs
		// go through the same steps, so any difference in cost comes from the scheme alone.
		scheme.postCreate();
		IEntity entity = sampleEntity();
		scheme.getCostAssessor().assess(entity, true);
		return entity;
	}

	@Test
	void attachedLateArrivalRestrictionRaisesTheCost() {
		IEntity plain = assessWith(DefaultOptimizationScheme::new);
		IEntity custom = assessWith(CustomNodeRestrictionScheme::new);

		assertEquals(0, plain.getRoutes().get(0).getRouteCostAndViolationController().getCostLate());
		assertTrue(custom.getRoutes().get(0).getRouteCostAndViolationController().getCostLate() > 0);
		assertTrue(custom.getJoinedCost() > plain.getJoinedCost());
	}
}
