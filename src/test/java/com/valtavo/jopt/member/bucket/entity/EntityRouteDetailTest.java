/*
 * Builds small routes of time-window nodes on capacity resources, runs the default entity cost
 * assessor over them and checks what the assessment writes into each route's element detail and
 * joined detail controllers. The shared helpers fix one zone and day, a 08:00 to 17:00 working
 * window and 20-minute visits. Each test then assesses and reads back schedules, totals, clusters
 * or unassigned lists. The copy test also relies on a copied entity keeping its own detail state
 * apart from the original.
 */
package com.valtavo.jopt.member.bucket.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valtavo.jopt.assessment.costassessor.DefaultEntityCostAssessor;
import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.config.convert.transformation.ConvertOptimization;
import com.valtavo.jopt.framework.inputplausibility.properties.DefaultPropertyProvider;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.LogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.controller.detail.IJoinedRouteDetailController;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem.ScheduleStatus;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.hours.IOpeningHours;
import com.valtavo.jopt.member.unit.hours.IWorkingHours;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;

import javax.measure.MetricPrefix;

import org.junit.jupiter.api.Test;

import tech.units.indriya.quantity.Quantities;
import tech.units.indriya.unit.Units;

class EntityRouteDetailTest {

	private static final ZoneId ZONE = ZoneId.of("Europe/Berlin");

	/**
	 * Expected visit time per node in milliseconds. It matches the 20-minute duration every node()
	 * call passes, so a visit shorter than this has been cut.
	 */
	private static final long VISIT_MILLIS = Duration.ofMinutes(20).toMillis();

	/**
	 * All times fall on one day in one zone, so resource and node hours line up; only hour and
	 * minute vary.
	 */
	private static ZonedDateTime at(int hour, int minute) {
		return ZonedDateTime.of(2020, 5, 6, hour, minute, 0, 0, ZONE);
	}

	/**
	 * Every resource starts and ends at the same coordinates, works 08:00 to 17:00 and has a
	 * 13-hour working time and a 1,200 km distance limit.
	 */
	private static IResource resource(String id) {
		List<IWorkingHours> hours = List.of(new WorkingHours(at(8, 0), at(17, 0)));
		IResource resource = new CapacityResource(id, 50.775346, 6.083887, Duration.ofHours(13),
				Quantities.getQuantity(1_200.0d, MetricPrefix.KILO(Units.METRE)), hours);
		resource.setCost(0, 1, 1);
		return resource;
	}

	/**
	 * Nodes open at 08:00 and close at the given time, and closing early is how a test makes a
	 * node late. The 20-minute visit duration here is what VISIT_MILLIS mirrors.
	 */
	private static TimeWindowGeoNode node(String id, double lat, double lon, ZonedDateTime close) {
		List<IOpeningHours> hours = List.of(new OpeningHours(at(8, 0), close));
		return new TimeWindowGeoNode(id, lat, lon, hours, Duration.ofMinutes(20), 1);
	}

	/**
	 * The one resource drives, starts and terminates the route, and the list order becomes the
	 * route's element order.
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

	/** arrival, departure and status of each element, in arrival order */
	private static List<String> schedule(ILogicEntityRoute route) {
		// Each entry joins id, arrival millis, departure millis and status with colons, so equal
		// lists mean equal schedules. The status name ends the string, which the endsWith check
		// below relies on.
		return route.getRouteElementsDetailController().getAsSortedListByArrival().stream()
				.map(d -> d.getElement().getId() + ":" + d.getArrivalTime() + ":" + d.getDepartureTime() + ":" + d.getScheduleStatus())
				.collect(Collectors.toList());
	}

	/**
	 * Assesses a two-route entity in which one node closes long before it can be reached, and
	 * checks per-element details and joined totals. It then reassesses a modified copy and checks
	 * that only the copy changes.
	 */
	@Test
	void assessedRoutesKeepElementDetailsAndTotalsAcrossCopies() {
		// Aachen -> Koeln -> Dueren -> Essen: Essen closes at 08:30 and is reached far later.
		TimeWindowGeoNode essen = node("Essen", 51.45, 7.01667, at(8, 30));
		ILogicEntityRoute lateRoute = route(resource("Jack"), 0, List.of(
				node("Koeln", 50.9333, 6.95, at(17, 0)),
				node("Dueren", 50.8, 6.48333, at(17, 0)),
				essen));
		ILogicEntityRoute inTimeRoute = route(resource("John"), 1, List.of(
				node("Bonn", 50.7333, 7.1, at(17, 0)),
				node("Koblenz", 50.35, 7.6, at(17, 0))));
		IEntity entity = new Entity();
		entity.addRoute(lateRoute);
		entity.addRoute(inTimeRoute);

		// Kept in a variable because the copy is assessed with the same instance further down.
		IEntityCostAssessor assessor = new DefaultEntityCostAssessor(new DefaultPropertyProvider(),
				new NodeEdgeConnector(), new NodeUnassigner());
		assessor.assess(entity, true);

		for (ILogicEntityRoute route : entity.getRoutes()) {
			List<ILogicRouteElementDetailItem> items = route.getRouteElementsDetailController().getAsSortedListByArrival();
			// One detail item per optimizable element, so the route's start and termination are
			// not in this list.
			assertEquals(route.getRouteOptimizableElements().size(), items.size());
			long transit = 0;
			double distance = 0;
			// The check starts from the route start time and moves to each departure in turn, so
			// arrivals must never precede the previous departure.
			long previousDeparture = route.getRouteStartTime();
			for (ILogicRouteElementDetailItem item : items) {
				assertTrue(item.getArrivalTime() >= previousDeparture);
				// The check uses greater-or-equal, so time spent beyond the 20-minute visit is
				// allowed.
				assertTrue(item.getDepartureTime() >= item.getArrivalTime() + VISIT_MILLIS);
				// Only the Essen node, compared by reference, is late and has a positive late
				// deviation; every other node must be in time with no positive deviation.
				assertEquals(item.getElement() == essen ? ScheduleStatus.LATE : ScheduleStatus.INTIME, item.getScheduleStatus());
				assertEquals(item.getElement() == essen, item.getLateDeviation() > 0);
				previousDeparture = item.getDepartureTime();
				// Sums the legs leading to each element. The leg back to the termination belongs
				// to no item.
				transit += item.getTransitionTime();
				distance += item.getTransitionDistance();
			}
			IJoinedRouteDetailController totals = route.getJoinedDetailController();
			// Productive time counts visits only: 3 × 20 min = 3,600,000 ms on the late route and
			// 2,400,000 ms on the other.
			assertEquals(items.size() * VISIT_MILLIS, totals.getCurProductiveTime());
			// Strictly greater because the joined transit also includes the drive home, which no
			// item holds.
			assertTrue(totals.getCurTransitTime() > transit);
			assertTrue(totals.getCurDistance() > 0);
			// the way home counts once
			assertEquals(distance + totals.getTerminationTransitDistance(), route.getTotalRouteDistanceMeter(), 1e-6);
			// The route's end clock lies after the last departure because the return leg still
			// takes time.
			assertTrue(totals.getCurAbsoluteClockTime() > previousDeparture);
		}
		// Exactly one late time-window violation, matching the one late node.
		assertEquals(1, lateRoute.getRouteCostAndViolationController().getNumViolationsNodeTimewindowLate());

		// Schedule, transit and joined cost are captured before copying so the later steps can
		// show the original is untouched.
		List<String> lateSchedule = schedule(lateRoute);
		long lateRouteTransit = lateRoute.getJoinedDetailController().getCurTransitTime();
		double joinedCost = entity.getJoinedCost();

		// No assessment runs between the copy and these checks, so the copy must carry the details
		// as they are.
		IEntity copy = entity.copy();
		assertEquals(lateSchedule, schedule(copy.getRoute(0)));
		assertEquals(schedule(inTimeRoute), schedule(copy.getRoute(1)));
		assertEquals(lateRouteTransit, copy.getRoute(0).getJoinedDetailController().getCurTransitTime());

		// Dropping the late element from the copy frees it of lateness, the original keeps it.
		ILogicEntityRoute copyRoute = copy.getRoute(0);
		// The original's node object is passed, and the copy's route is expected to drop its
		// matching element, leaving two.
		copyRoute.removeOptimizableElement(essen);
		// Flags the changed route for reassessment before the assessor runs again.
		copyRoute.setIsUnassessed(true);
		assessor.assess(copy, true);

		// After reassessment the copy holds two in-time elements at a lower joined cost. The
		// original keeps the schedule, transit, productive time (3 × 20 min) and joined cost
		// captured before the copy.
		assertEquals(2, schedule(copyRoute).size());
		assertTrue(schedule(copyRoute).stream().noneMatch(s -> s.endsWith(ScheduleStatus.LATE.name())));
		assertTrue(copy.getJoinedCost() < joinedCost);
		assertEquals(lateSchedule, schedule(lateRoute));
		assertEquals(lateRouteTransit, lateRoute.getJoinedDetailController().getCurTransitTime());
		assertEquals(3 * VISIT_MILLIS, lateRoute.getJoinedDetailController().getCurProductiveTime());
		assertEquals(joinedCost, entity.getJoinedCost());
	}

	/**
	 * An efficiency of 1.5 turns the 30-minute visit into 30 / 1.5 = 20 minutes. That is above the
	 * 10-minute minimum, so departure minus arrival must be exactly 1,200,000 ms.
	 */
	@Test
	void routeDependentVisitDurationIsDividedByTheResourceEfficiency() {
		// A 30 minute visit takes an efficiency-1.5 resource 20 minutes (minimal visit 10 minutes).
		TimeWindowGeoNode koeln = node("Koeln", 50.9333, 6.95, at(17, 0));
		// The visit duration is given in seconds here: 30 * 60 = 1800.
		koeln.setVisitDuration(30 * 60);
		koeln.setMinimalVisitDuration(Duration.ofMinutes(10));
		koeln.setHasRouteDependentVisitDuration(true);
		IResource fast = resource("Jack");
		fast.setOverallVisitDurationEfficiencyFactor(1.5);
		IEntity entity = new Entity();
		entity.addRoute(route(fast, 0, List.of(koeln)));

		new DefaultEntityCostAssessor(new DefaultPropertyProvider(), new NodeEdgeConnector(), new NodeUnassigner())
				.assess(entity, true);

		// Looks the item up by node rather than by position; the route holds only this node.
		ILogicRouteElementDetailItem item = entity.getRoute(0).getRouteElementsDetailController().getElementDetails(koeln);
		assertEquals(Duration.ofMinutes(20).toMillis(), item.getDepartureTime() - item.getArrivalTime());
	}

	/**
	 * With a joint visit duration of zero, two nodes at one place each still take the full 20
	 * minutes.
	 */
	@Test
	void aZeroJointVisitDurationAsTheConfigSetsItKeepsTheFullVisitDuration() {
		// Two nodes at one place; the config converter hands the default joint visit duration of zero.
		TimeWindowGeoNode first = node("Koeln1", 50.9333, 6.95, at(17, 0));
		TimeWindowGeoNode second = node("Koeln2", 50.9333, 6.95, at(17, 0));
		first.setJointVisitDuration(Duration.ZERO);
		second.setJointVisitDuration(Duration.ZERO);
		IEntity entity = new Entity();
		entity.addRoute(route(resource("Jack"), 0, List.of(first, second)));

		new DefaultEntityCostAssessor(new DefaultPropertyProvider(), new NodeEdgeConnector(), new NodeUnassigner())
				.assess(entity, true);

		for (ILogicRouteElementDetailItem item : entity.getRoute(0).getRouteElementsDetailController().getAsSortedListByArrival()) {
			// Each element's id is the failure message, so a shortened visit names its node.
			assertEquals(VISIT_MILLIS, item.getDepartureTime() - item.getArrivalTime(), item.getElement().getId());
		}
		// and is written back to the config as zero, not as the visit duration
		assertEquals(Duration.ZERO, ConvertOptimization.toNode(second).toOption().get().jointVisitDuration());
	}

	/**
	 * Two nodes at the resource's start with a 5-minute joint visit duration and a bonus factor of
	 * 1.0 must form one cluster of two, whose squared size is 2² = 4.
	 */
	@Test
	void jointVisitNodesAtTheRouteStartFormOneCluster() {
		// Both nodes lie where Jack starts, so each is reached within the joint visit radius.
		TimeWindowGeoNode first = node("Aachen1", 50.775346, 6.083887, at(17, 0));
		TimeWindowGeoNode second = node("Aachen2", 50.775346, 6.083887, at(17, 0));
		first.setJointVisitDuration(Duration.ofMinutes(5));
		second.setJointVisitDuration(Duration.ofMinutes(5));
		IEntity entity = new Entity();
		entity.addRoute(route(resource("Jack"), 0, List.of(first, second)));
		DefaultPropertyProvider properties = new DefaultPropertyProvider();
		Properties props = new Properties();
		// Applied to the provider before the provider is handed to the assessor below.
		props.setProperty("JOpt.JointVisitDuration.routeTimeBonusFactor", "1.0");
		properties.invokeUserProperties(props);

		new DefaultEntityCostAssessor(properties, new NodeEdgeConnector(), new NodeUnassigner()).assess(entity, true);

		assertEquals(1, entity.getRoute(0).getRouteClusterController().getClusterCount());
		assertEquals(4, entity.getRoute(0).getRouteClusterController().getSquaredClusterSum());
	}

	/**
	 * A node already on the unassigner's list is unassigned again. It must leave its route and
	 * still appear on the list exactly once.
	 */
	@Test
	void unassigningANodeAlreadyStoredAsUnassignedStillTakesItOffItsRoute() {
		TimeWindowGeoNode koeln = node("Koeln", 50.9333, 6.95, at(17, 0));
		TimeWindowGeoNode dueren = node("Dueren", 50.8, 6.48333, at(17, 0));
		IEntity entity = new Entity();
		entity.addRoute(route(resource("Jack"), 0, List.of(koeln, dueren)));
		NodeUnassigner unassigner = new NodeUnassigner();
		// Pre-loads the node as unassigned so that the duplicate case is the one exercised; the
		// list passed is a mutable ArrayList.
		unassigner.addUnassignedNodes(new ArrayList<>(List.of(koeln)));

		unassigner.unassignNodes(List.of(entity), new ArrayList<>(List.of(koeln)));

		// The route keeps only the other node, and the unassigned list holds the node once, not
		// twice.
		assertEquals(List.of(dueren), entity.getRoute(0).getRouteOptimizableElements());
		assertEquals(List.of(koeln), unassigner.getUnassignedNodes());
	}
}
