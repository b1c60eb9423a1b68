/*
 * Checks that a binding resource constraint on a node is met by the resource whose constraint
 * alias equals the bound id. Each route carries one node with the same binding, both routes are
 * assessed together, and the preferred and mandatory resource costs are read back per route.
 */
package com.valtavo.jopt.member.unit.condition.resource;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valtavo.jopt.assessment.costassessor.DefaultEntityCostAssessor;
import com.valtavo.jopt.framework.inputplausibility.properties.DefaultPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.Entity;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.LogicEntityRoute;
import com.valtavo.jopt.member.unit.hours.OpeningHours;
import com.valtavo.jopt.member.unit.hours.WorkingHours;
import com.valtavo.jopt.member.unit.node.geo.TimeWindowGeoNode;
import com.valtavo.jopt.member.unit.nodeedge.NodeEdgeConnector;
import com.valtavo.jopt.member.unit.resource.CapacityResource;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.member.unit.unassign.NodeUnassigner;

import java.time.Duration;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.List;

import javax.measure.MetricPrefix;

import org.junit.jupiter.api.Test;

import tech.units.indriya.quantity.Quantities;
import tech.units.indriya.unit.Units;

class BindingResourceConstraintTest {

	private static final ZoneId ZONE = ZoneId.of("Europe/Berlin");

	private static ZonedDateTime at(int hour) {
		return ZonedDateTime.of(2020, 5, 6, hour, 0, 0, 0, ZONE);
	}

	private static ILogicEntityRoute route(IResource resource, int id) {
		TimeWindowGeoNode node = new TimeWindowGeoNode("Koeln" + id, 50.9333, 6.95, new OpeningHours(at(8), at(17)),
				Duration.ofMinutes(20), 1);
		// Every node built here binds to the alias Team, so on each route the same binding is
		// checked against that route's resource.
		BindingResourceConstraint binding = new BindingResourceConstraint();
		binding.addResource("Team", 1);
		node.addConstraint(binding);

		ILogicEntityRoute route = new LogicEntityRoute();
		route.setCurrentVisitingResource(resource, 0);
		route.setRouteStart(resource);
		route.setRouteTermination(resource);
		route.addAllToOptimizableElements(List.of(node));
		route.setRouteId(id);
		return route;
	}

	/**
	 * Resources share start point, hours and limits, so only the alias set in the test tells them
	 * apart for the binding.
	 */
	private static IResource resource(String id) {
		return new CapacityResource(id, 50.775346, 6.083887, Duration.ofHours(9),
				Quantities.getQuantity(1_200.0d, MetricPrefix.KILO(Units.METRE)), List.of(new WorkingHours(at(8), at(17))));
	}

	@Test
	void bindingMatchesTheConstraintAliasOfTheResource() {
		IResource teamMember = resource("Jack");
		// The binding is compared against the alias, not the resource id: the ids stay distinct
		// while only this resource's alias equals the bound id.
		teamMember.setConstraintAliasId("Team");
		ILogicEntityRoute bound = route(teamMember, 0);
		ILogicEntityRoute other = route(resource("John"), 1);
		IEntity entity = new Entity();
		entity.addRoute(bound);
		entity.addRoute(other);

		// Both routes are assessed in one entity, so each route's cost reflects its own resource
		// against the same binding.
		new DefaultEntityCostAssessor(new DefaultPropertyProvider(), new NodeEdgeConnector(), new NodeUnassigner()).assess(entity, true);

		// The matching route pays no preferred-resource cost and the other pays some. The other's
		// mandatory-resource cost stays zero, so the test expects this binding to count as a
		// preference only.
		assertEquals(0.0, bound.getRouteCostAndViolationController().getCostPreferredResource());
		assertTrue(other.getRouteCostAndViolationController().getCostPreferredResource() > 0);
		assertEquals(0.0, other.getRouteCostAndViolationController().getCostMandatoryResource());
	}
}
