/*
 * Exercises DefaultEntityCostAssessor on small routes that start and end at the resource's
 * location near Aachen and visit cities with fixed opening windows. Static helpers build a
 * resource, a node with one window and a route, so each test only sets up the case it checks. Most
 * tests add their routes to an Entity, run assess(entity, true) and read the costs and violations
 * back from the route's cost and violation controller or its detail controllers. The restriction
 * tests call updateRestrictions first and inspect getNodeRestrictions, with or without a later
 * assessment.
 */
package com.valtavo.jopt.assessment.costassessor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valtavo.jopt.assessment.costassessorrestriction.autofilter.AutoFilterRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.nodelevel.IEntityCostAssesorNodeRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.nodelevel.NodeCapacityRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.nodelevel.NodeTimeWindowRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.nodelevel.ZoneCodeCrossingRestriction;
import com.valtavo.jopt.framework.inputplausibility.properties.DefaultPropertyProvider;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.Entity;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.LogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.controller.costandviolation.ILogicRouteCostAndViolationController;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.condition.resource.ResourceLocationConstraint;
import com.valtavo.jopt.member.unit.condition.workinghour.zone.zonenumber.ZoneNumber;
import com.valtavo.jopt.member.unit.condition.workinghour.zone.zonenumber.ZoneNumberQualification;
import com.valtavo.jopt.member.unit.filter.auto.filternodeconstraint.LateAutoFilterConstraint;
import com.valtavo.jopt.member.unit.hours.IOpeningHours;
import com.valtavo.jopt.member.unit.hours.IWorkingHours;
import com.valtavo.jopt.member.unit.hours.OpeningHours;
import com.valtavo.jopt.member.unit.hours.WorkingHours;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.node.geo.TimeWindowGeoNode;
import com.valtavo.jopt.member.unit.nodeedge.NodeEdgeConnector;
import com.valtavo.jopt.member.unit.relation.node2node.tempus.NegativeRelativeTimeWindow2RelatedNodeRelation;
import com.valtavo.jopt.member.unit.resource.CapacityResource;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.member.unit.unassign.NodeUnassigner;
import com.valtavo.jopt.member.unit.violation.IViolation;
import com.valtavo.jopt.member.unit.violation.ViolationFactory;

import java.time.Duration;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Properties;

import javax.measure.MetricPrefix;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import tech.units.indriya.quantity.Quantities;
import tech.units.indriya.unit.Units;

class DefaultEntityCostAssessorTest {

	/**
	 * All times use one zone and one day, so opening windows, working hours and departures stay
	 * comparable.
	 */
	private static final ZoneId ZONE = ZoneId.of("Europe/Berlin");

	/**
	 * Only hour and minute vary between calls; for example, at(8, 30) is 08:30 on the shared day
	 * in ZONE.
	 */
	private static ZonedDateTime at(int hour, int minute) {
		return ZonedDateTime.of(2020, 5, 6, hour, minute, 0, 0, ZONE);
	}

	/**
	 * Every resource starts at the same point, works 08:00 to 17:00 and gets the same cost
	 * factors, so cost differences between tests come from the route and the time limit.
	 */
	private static IResource resource(String id, Duration maxTime) {
		List<IWorkingHours> hours = List.of(new WorkingHours(at(8, 0), at(17, 0)));
		IResource resource = new CapacityResource(id, 50.775346, 6.083887, maxTime,
				Quantities.getQuantity(1_200.0d, MetricPrefix.KILO(Units.METRE)), hours);
		resource.setCost(0, 1, 1);
		return resource;
	}

	/**
	 * Every node gets a 20-minute visit duration and exactly one opening window, open to close.
	 */
	private static TimeWindowGeoNode node(String id, double lat, double lon, ZonedDateTime open, ZonedDateTime close) {
		List<IOpeningHours> hours = List.of(new OpeningHours(open, close));
		return new TimeWindowGeoNode(id, lat, lon, hours, Duration.ofMinutes(20), 1);
	}

	/**
	 * The resource is both the route start and its termination, so each route ends with a transit
	 * back to the resource's location.
	 */
	private static ILogicEntityRoute route(IResource resource, int id, List<IOptimizationElement> nodes) {
		ILogicEntityRoute route = new LogicEntityRoute();
		route.setCurrentVisitingResource(resource, 0);
		route.setRouteStart(resource);
		route.setRouteTermination(resource);
		route.addAllToOptimizableElements(nodes);
		route.setRouteId(id);
		return route;
	}

	/**
	 * Compares violations by code rather than by object, and treats a null list as having no
	 * match.
	 */
	private static boolean hasCode(List<IViolation> violations, IViolation expected) {
		return violations != null && violations.stream().anyMatch(v -> v.getCode() == expected.getCode());
	}

	/**
	 * The two routes fail in different ways, and the cross-checks confirm that each failure is
	 * booked only on its own route.
	 */
	@Test
	void lateArrivalAndOvertimeShowInCostsAndViolations() {
		// Aachen -> Dueren -> Koeln: Koeln closes at 08:30 and cannot be reached in time.
		ILogicEntityRoute lateRoute = route(resource("Jack", Duration.ofHours(13)), 0, List.of(
				node("Dueren", 50.8, 6.48333, at(8, 0), at(17, 0)),
				node("Koeln", 50.9333, 6.95, at(8, 0), at(8, 30))));
		// Aachen -> Stuttgart and back takes far longer than the one hour John may work.
		ILogicEntityRoute longRoute = route(resource("John", Duration.ofHours(1)), 1, List.of(
				node("Stuttgart", 48.7667, 9.18333, at(8, 0), at(17, 0))));
		IEntity entity = new Entity();
		entity.addRoute(lateRoute);
		entity.addRoute(longRoute);

		IEntityCostAssessor assessor = new DefaultEntityCostAssessor(new DefaultPropertyProvider(),
				new NodeEdgeConnector(), new NodeUnassigner());
		// Both routes are assessed in one call, because they belong to the same entity.
		assessor.assess(entity, true);

		ILogicRouteCostAndViolationController late = lateRoute.getRouteCostAndViolationController();
		assertTrue(late.getCostLate() > 0);
		assertEquals(1, late.getNumViolationsNodeTimewindowLate());
		assertTrue(hasCode(late.getNodeViolations("Koeln"),
				ViolationFactory.VIOLATION_CONSTRAINTVIOLATION_TIMECONSTRAINT_LATE));
		// Jack's 13-hour limit is ample, so lateness must not also count as a route-time
		// violation.
		assertEquals(0, late.getNumViolationsRouteTime());

		ILogicRouteCostAndViolationController overtime = longRoute.getRouteCostAndViolationController();
		assertTrue(overtime.getCostMaxRouteTime() > 0);
		assertEquals(1, overtime.getNumViolationsRouteTime());
		assertTrue(hasCode(overtime.getRouteViolations(),
				ViolationFactory.VIOLATION_CONSTRAINTVIOLATION_MAXTIME_EXCEEDED));
		// Stuttgart is open all day, so the overtime route must carry no late cost.
		assertEquals(0, overtime.getCostLate());

		assertTrue(entity.getJoinedCost() > 0);
	}

	/**
	 * After assessment, the absolute clock should be the last departure plus the transit back to
	 * the termination. For example, a departure at t with a return transit of d gives t + d.
	 */
	@Test
	void routeClockEndsOneTerminationTransitAfterTheLastDeparture() {
		ILogicEntityRoute route = route(resource("Jack", Duration.ofHours(13)), 0, List.of(
				node("Dueren", 50.8, 6.48333, at(8, 0), at(17, 0)),
				node("Koeln", 50.9333, 6.95, at(8, 0), at(17, 0))));
		IEntity entity = new Entity();
		entity.addRoute(route);

		new DefaultEntityCostAssessor(new DefaultPropertyProvider(), new NodeEdgeConnector(), new NodeUnassigner())
				.assess(entity, true);

		// The items are sorted by arrival, so the last one is the last node visited.
		List<ILogicRouteElementDetailItem> items = route.getRouteElementsDetailController().getAsSortedListByArrival();
		long lastDeparture = items.get(items.size() - 1).getDepartureTime();
		long terminationTransit = route.getJoinedDetailController().getTerminationTransitTime();
		// Koeln is far from the termination at Aachen, so a positive transit keeps the equality
		// from passing trivially.
		assertTrue(terminationTransit > 0);
		assertEquals(lastDeparture + terminationTransit, route.getJoinedDetailController().getCurAbsoluteClockTime());
	}

	/**
	 * Builds Dueren, with the given zone, followed by Koeln in zone 2, and returns the total route
	 * cost. Only Dueren's qualification changes between calls, so any difference in cost comes
	 * from zone crossing.
	 */
	private static double zoneCrossingRouteCost(ZoneNumberQualification duerenZone) {
		TimeWindowGeoNode dueren = node("Dueren", 50.8, 6.48333, at(8, 0), at(17, 0));
		dueren.addQualification(duerenZone);
		TimeWindowGeoNode koeln = node("Koeln", 50.9333, 6.95, at(8, 0), at(17, 0));
		koeln.addQualification(new ZoneNumberQualification(new ZoneNumber(2)));
		ILogicEntityRoute route = route(resource("Jack", Duration.ofHours(13)), 0, List.of(dueren, koeln));
		IEntity entity = new Entity();
		entity.addRoute(route);
		IPropertyProvider provider = new DefaultPropertyProvider();
		Properties props = new Properties();
		// Turns on the zone-crossing penalty through user properties before the provider is handed
		// to the assessor.
		props.setProperty("JOpt.Clustering.PenalizeZoneCodeCrossing", "true");
		provider.invokeUserProperties(props);

		new DefaultEntityCostAssessor(provider, new NodeEdgeConnector(), new NodeUnassigner()).assess(entity, true);
		return route.getRouteCostAndViolationController().getCost();
	}

	/**
	 * Zone 1 with extra code 2 must cost the same as plain zone 2, within 1e-6, because Koeln is
	 * in zone 2.
	 */
	@Test
	void extraZoneCodeOfOneNodeMatchingTheOtherNodesZoneIsNoCrossing() {
		ZoneNumberQualification zoneOneWithExtraTwo = new ZoneNumberQualification(new ZoneNumber(1));
		zoneOneWithExtraTwo.addExtraCode(new ZoneNumber(2));

		assertEquals(zoneCrossingRouteCost(new ZoneNumberQualification(new ZoneNumber(2))),
				zoneCrossingRouteCost(zoneOneWithExtraTwo), 1e-6);
		// Shows that the penalty is really active; otherwise, the equality above would hold even
		// with no penalty at all.
		assertTrue(zoneCrossingRouteCost(new ZoneNumberQualification(new ZoneNumber(1)))
				> zoneCrossingRouteCost(new ZoneNumberQualification(new ZoneNumber(2))));
	}

	@Test
	void updateRestrictionsAddsTheNeededAndDropsThePointlessRestrictions() {
		ILogicEntityRoute lateRoute = route(resource("Jack", Duration.ofHours(13)), 0, List.of(
				node("Dueren", 50.8, 6.48333, at(8, 0), at(17, 0)),
				node("Koeln", 50.9333, 6.95, at(8, 0), at(8, 30))));
		IEntity entity = new Entity();
		entity.addRoute(lateRoute);
		IPropertyProvider provider = new DefaultPropertyProvider();
		// Starts with a zone restriction no node needs and without the time-window restriction.
		List<IEntityCostAssesorNodeRestriction> nodeRestrictions = new ArrayList<>(List.of(new ZoneCodeCrossingRestriction(provider)));
		// The node restrictions are wrapped in an ArrayList because a List.of list cannot be
		// modified. The other restriction lists start empty.
		DefaultEntityCostAssessor assessor = new DefaultEntityCostAssessor(provider, new NodeEdgeConnector(),
				new NodeUnassigner(), Optional.empty(), Optional.of(nodeRestrictions), Optional.of(new ArrayList<>()),
				Optional.of(new ArrayList<>()), Optional.of(new ArrayList<>()));

		// The restriction set must come to match the entity: Koeln's 08:30 close needs the
		// time-window restriction, and the unused zone restriction is dropped.
		assessor.updateRestrictions(entity);

		assertTrue(assessor.getNodeRestrictions().stream().anyMatch(NodeTimeWindowRestriction.class::isInstance));
		assertTrue(assessor.getNodeRestrictions().stream().noneMatch(ZoneCodeCrossingRestriction.class::isInstance));
		// No node carries a load, so the node capacity restriction has no target.
		assertTrue(assessor.getNodeRestrictions().stream().noneMatch(NodeCapacityRestriction.class::isInstance));
		// Assessing afterwards shows that the added time-window restriction really books late
		// cost.
		assessor.assess(entity, true);
		assertTrue(lateRoute.getRouteCostAndViolationController().getCostLate() > 0);
	}

	/**
	 * A node-level auto filter must keep AutoFilterRestriction in the set even though the global
	 * auto filter is off.
	 */
	@Test
	void updateRestrictionsKeepsTheAutoFilterForANodeWithItsOwnAutoFilter() {
		TimeWindowGeoNode koeln = node("Koeln", 50.9333, 6.95, at(8, 0), at(8, 30));
		// The global auto filter is off, but this node asks for its own late filter.
		koeln.setAutoFilterConstraints(List.of(new LateAutoFilterConstraint()));
		IEntity entity = new Entity();
		entity.addRoute(route(resource("Jack", Duration.ofHours(13)), 0, List.of(koeln)));
		DefaultEntityCostAssessor assessor = new DefaultEntityCostAssessor(new DefaultPropertyProvider(),
				new NodeEdgeConnector(), new NodeUnassigner());

		assessor.updateRestrictions(entity);

		assertTrue(assessor.getNodeRestrictions().stream().anyMatch(AutoFilterRestriction.class::isInstance));
	}

	/**
	 * John's 30-minute limit is always exceeded by the round trip from Aachen to Koeln. The flag
	 * adds a 10-minute location constraint, which produces a second route-time violation.
	 */
	private static ILogicRouteCostAndViolationController assessOvertimeRoute(boolean withDrivingTimeRadius) {
		IResource resource = resource("John", Duration.ofMinutes(30));
		if (withDrivingTimeRadius) {
			resource.addConstraint(new ResourceLocationConstraint(Duration.ofMinutes(10)));
		}
		ILogicEntityRoute route = route(resource, 0, List.of(node("Koeln", 50.9333, 6.95, at(8, 0), at(17, 0))));
		IEntity entity = new Entity();
		entity.addRoute(route);
		new DefaultEntityCostAssessor(new DefaultPropertyProvider(), new NodeEdgeConnector(), new NodeUnassigner())
				.assess(entity, true);
		return route.getRouteCostAndViolationController();
	}

	/**
	 * The total cost may rise only by the rise in max route time cost, so the overtime is not
	 * booked a second time when the radius violation is added.
	 */
	@Test
	void overtimeAddsOnlyItsOwnCostToARouteWhoseMaxRouteTimeCostIsAlreadyBooked() {
		ILogicRouteCostAndViolationController overtimeOnly = assessOvertimeRoute(false);
		ILogicRouteCostAndViolationController overtimeAndRadius = assessOvertimeRoute(true);

		// One violation is the overtime and the other is the exceeded driving-time radius.
		assertEquals(2, overtimeAndRadius.getNumViolationsRouteTime());
		assertEquals(overtimeAndRadius.getCostMaxRouteTime() - overtimeOnly.getCostMaxRouteTime(),
				overtimeAndRadius.getCost() - overtimeOnly.getCost(), 1e-6);
	}

	/**
	 * Koeln is visited first and Dueren last, so a first-node limit should charge Koeln and a
	 * last-node limit should charge Dueren.
	 */
	@ParameterizedTest
	@CsvSource({ "true, Koeln, Dueren", "false, Dueren, Koeln" })
	void drivingTimeLimitOfTheFirstOrLastNodeChargesOnlyThatNode(boolean firstNodeLimit, String limited, String free) {
		IResource resource = resource("Jack", Duration.ofHours(13));
		if (firstNodeLimit) {
			// Five minutes is shorter than the drive from Aachen to Koeln or from Dueren back to
			// Aachen, so the limited leg is always violated.
			resource.setMaxDrivingTimeFirstNode(Duration.ofMinutes(5));
		} else {
			resource.setMaxDrivingTimeLastNode(Duration.ofMinutes(5));
		}
		ILogicEntityRoute route = route(resource, 0, List.of(node("Koeln", 50.9333, 6.95, at(8, 0), at(17, 0)),
				node("Dueren", 50.8, 6.48333, at(8, 0), at(17, 0))));
		IEntity entity = new Entity();
		entity.addRoute(route);
		DefaultEntityCostAssessor assessor = new DefaultEntityCostAssessor(new DefaultPropertyProvider(),
				new NodeEdgeConnector(), new NodeUnassigner());
		// Refreshes the restrictions from the entity after the limit is set on the resource and
		// before the assessment.
		assessor.updateRestrictions(entity);

		assessor.assess(entity, true);

		ILogicRouteCostAndViolationController controller = route.getRouteCostAndViolationController();
		// Exactly one violation overall, so the node at the other end of the route is not charged.
		assertEquals(1, controller.getNumConstraintViolations());
		assertTrue(hasCode(controller.getNodeViolations(limited), ViolationFactory.VIOLATION_CONSTRAINTVIOLATION_MAXTIME_RADIUS_EXCEEDED));
		assertTrue(controller.getNodeViolations(free).isEmpty());
	}

	@Test
	void negativeRelationHitOneSecondInsideTheWindowCostsNothing() {
		TimeWindowGeoNode dueren = node("Dueren", 50.8, 6.48333, at(8, 0), at(17, 0));
		TimeWindowGeoNode koeln = node("Koeln", 50.9333, 6.95, at(8, 0), at(17, 0));
		// A first assessment without the relation measures the actual gap between the two
		// departures.
		IEntity plain = new Entity();
		plain.addRoute(route(resource("Jack", Duration.ofHours(13)), 0, List.of(dueren, koeln)));
		new DefaultEntityCostAssessor(new DefaultPropertyProvider(), new NodeEdgeConnector(), new NodeUnassigner())
				.assess(plain, true);
		// Departure times are in milliseconds, so dividing by 1000 gives seconds. For example, a
		// gap of 1,800,000 ms becomes 1,800 s, and the forbidden window then runs from 1,799 s to
		// 5,400 s.
		long gapSeconds = (plain.getRoute(0).getRouteElementsDetailController().getElementDetails(koeln).getDepartureTime()
				- plain.getRoute(0).getRouteElementsDetailController().getElementDetails(dueren).getDepartureTime()) / 1000;
		// Koeln must not depart between gap - 1 s and gap + 1 h after Dueren: it lies 1 s inside.
		NegativeRelativeTimeWindow2RelatedNodeRelation relation = new NegativeRelativeTimeWindow2RelatedNodeRelation(
				Duration.ofSeconds(gapSeconds - 1), Duration.ofSeconds(gapSeconds + 3600));
		// Dueren is the master and Koeln the related node. Both nodes carry the relation, so
		// whichever is assessed sees it.
		relation.setMasterNode(dueren);
		relation.setRelatedNodes(List.<INode>of(koeln));
		dueren.addNode2NodeRelation(relation);
		koeln.addNode2NodeRelation(relation);
		// A fresh entity and route reuse the same node objects, so the schedule, and with it the
		// gap, matches the first run.
		IEntity entity = new Entity();
		entity.addRoute(route(resource("Jack", Duration.ofHours(13)), 0, List.of(dueren, koeln)));

		new DefaultEntityCostAssessor(new DefaultPropertyProvider(), new NodeEdgeConnector(), new NodeUnassigner())
				.assess(entity, true);

		// The relation's cost entry is looked up by the relation object and must be exactly 0.0.
		assertEquals(0.0, entity.getRelationshipController().getRelation2CostItemMap().get(relation).getCost());
	}
}
