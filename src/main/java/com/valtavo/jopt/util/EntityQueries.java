/*
 * Read-only lookups over an entity's routes that find nodes by id or type, resources by id or by
 * overlapping duty hours, routes with stay nodes or pillars, and one route matching combined
 * criteria. Most node queries go through collectRouteElements, which merges a route's element
 * lists into a set, so an element listed twice in one route counts once. Results follow the route
 * order of entity.getRoutes(), while order within one route is the set's. Nothing is cached or
 * changed.
 */
package com.valtavo.jopt.util;

import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.hours.IDutyHours;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.node.IPillarNode;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.member.unit.unassign.INodeUnassigner;
import com.google.common.collect.Range;

import java.time.Instant;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class EntityQueries {
	
	private EntityQueries() {}

	/**
	 * Unassigned nodes win over route nodes with the same id. nodeId must not be null because
	 * nodeId.equals is called on it. The route search skips non-optimizable elements.
	 */
	public static Optional<INode> findNodeById(IEntity entity, String nodeId, INodeUnassigner unassignNodeManager) {
		// first check unassigned nodes
		Optional<INode> unassigned = unassignNodeManager.getUnassignedNodes().stream()
			.filter(n -> nodeId.equals(n.getId()))
			.map(INode.class::cast).findFirst();
		if (unassigned.isPresent()) {
			return unassigned;
		}
		// then check the nodes in all routes
		return entity.getRoutes().stream().map(r -> findNodesInRouteById(nodeId, r)).flatMap(List::stream).findFirst();
	}

	/**
	 * A route with no optimizable elements is skipped whole, even if its pillars or its start or
	 * termination carry the id.
	 */
	public static Optional<INode> findActiveNodeById(IEntity entity, String nodeId) {
		return entity.getRoutes().stream().map(r -> {
			if (r.getRouteOptimizableElements().size() == 0)
				return Collections.<INode>emptyList();
			return findNodesInRouteById(nodeId, r);
		})
			.flatMap(List::stream).map(INode.class::cast).findFirst();
	}

	private static List<INode> findNodesInRouteById(String nodeId, ILogicEntityRoute r) {
		return collectRouteElements(r, true).stream()
			.filter(n -> INode.class.isAssignableFrom(n.getClass())).filter(n -> n.getId().equals(nodeId))
			.map(n -> (INode) n).collect(Collectors.toList());
	}

	/**
	 * Matches subtypes as well. Deduplication happens only within a route, so an element in two
	 * routes is listed twice.
	 */
	public static List<INode> getNodesOfType(IEntity entity, Class<? extends INode> nodeType) {
		return entity.getRoutes().stream().map(r -> collectRouteElements(r, true).stream()
			.filter(n -> nodeType.isAssignableFrom(n.getClass())).map(n -> (INode) n).collect(Collectors.toList()))
			.flatMap(List::stream).collect(Collectors.toList());
	}

	/**
	 * Looks only at each route's current visiting resource and returns the first one whose id
	 * matches.
	 */
	public static Optional<IResource> findResourceById(IEntity entity, String resourceId) {
		return entity.getRoutes().stream().map(ILogicEntityRoute::getCurrentVisitingResource)
			.filter(r -> r.getId().equals(resourceId)).findFirst();
	}

	/**
	 * Returns the current resource of the first route that has any duty hours overlapping dh's
	 * time window, using the test in findOverlappingDutyHours.
	 */
	public static Optional<IResource> findResourceByDutyHours(IEntity entity, IDutyHours dh) {
		List<ILogicEntityRoute> routes = entity.getRoutes();
		Range<Instant> dhRange = dh.getTimeWindow().getRange();
		return routes.stream().map(route -> {
			IResource currRes = route.getCurrentVisitingResource();
			Optional<IDutyHours> any = findOverlappingDutyHours(currRes, dhRange);
			return any.isPresent() ? currRes : null;
		}).filter(Objects::nonNull).findFirst();
	}

	/**
	 * Guava counts ranges as connected even when they only touch, so a duty window of [8:00,
	 * 12:00) matches a dh window of [12:00, 16:00): their intersection is the empty range [12:00,
	 * 12:00). The isConnected check must run first because intersection throws on ranges that are
	 * not connected.
	 */
	private static Optional<IDutyHours> findOverlappingDutyHours(IResource r, Range<Instant> dhRange) {
		return r.getDutyHours().stream().filter(dry -> {
			Range<Instant> resDryRange = dry.getTimeWindow().getRange();
			// intersection throws for ranges that are not connected
			if (!resDryRange.isConnected(dhRange)) {
				return false;
			}
			Range<Instant> rIntersection = resDryRange.intersection(dhRange);
			return rIntersection.isConnected(dhRange);
		}).findFirst();
	}

	public static List<ILogicEntityRoute> getRoutesOverlappingDutyHours(IEntity entity, IDutyHours dh) {
		List<ILogicEntityRoute> routes = entity.getRoutes();
		Range<Instant> dhRange = dh.getTimeWindow().getRange();
		return routes.stream().filter(route -> {
			IResource currRes = route.getCurrentVisitingResource();
			return findOverlappingDutyHours(currRes, dhRange).isPresent();
		}).collect(Collectors.toList());
	}

	/**
	 * onlyActiveElements true leaves out non-optimizable elements. Since it is a Boolean, a null
	 * value throws when it is unboxed.
	 */
	public static List<ILogicEntityRoute> getRoutesWithStayNodes(IEntity entity, Boolean onlyActiveElements) {
		return entity.getRoutes().stream().filter(r ->
			collectRouteElements(r, onlyActiveElements).stream()
				.filter(n -> INode.class.isAssignableFrom(n.getClass())).map(n -> (INode) n).anyMatch(INode::isStayNode)
		).collect(Collectors.toList());
	}

	/**
	 * Start and termination are added every time. Passing true drops only the non-optimizable
	 * list; pillars and optional elements are always included.
	 */
	private static Collection<IOptimizationElement> collectRouteElements(ILogicEntityRoute curRoute, Boolean skipNonOptimizable) {

		Set<IOptimizationElement> elements = new HashSet<>();
		if (!skipNonOptimizable)
			elements.addAll(curRoute.getRouteNoneOptimizableElements());
		elements.addAll(curRoute.getRouteOptimizableElements());
		elements.addAll(curRoute.getRoutePillars());
		elements.addAll(curRoute.getRouteOptionalOptimizableElements());
		elements.add(curRoute.getRouteStart());
		elements.add(curRoute.getRouteTermination());
		return elements;
	}

	/**
	 * Concatenates each route's pillars in route order, with no deduplication.
	 */
	public static List<IPillarNode> getAllPillars(IEntity entity) {
		return entity.getRoutes().stream()
					 .map(ILogicEntityRoute::getRoutePillars)
					 .flatMap(Collection::stream)
					 .collect(Collectors.toList());
	}

	public static List<ILogicEntityRoute> getRoutesWithPillars(IEntity entity) {
		return entity.getRoutes().stream().filter(r -> !r.getRoutePillars().isEmpty()).collect(Collectors.toList());
	}

	/**
	 * With resourceId present, only routes whose current resource has that id match. withPillars
	 * alone keeps routes that have pillars, none of which overwrite an anchor.
	 * withOverwritingAnchors keeps routes where at least one pillar does. With both flags false,
	 * any route matches. findAny does not promise the first match.
	 */
	public static Optional<ILogicEntityRoute> findRoute(IEntity entity, Optional<String> resourceId,
														Boolean withPillars, Boolean withOverwritingAnchors) {
		Predicate<ILogicEntityRoute> sameResource =
			resourceId.map(resId -> (Predicate<ILogicEntityRoute>) route ->
				resId.equals(route.getCurrentVisitingResource().getId())
			).orElseGet(() -> (Predicate<ILogicEntityRoute>) route -> true);
		Predicate<ILogicEntityRoute> hasPillars = ILogicEntityRoute::hasRoutePillars;
		Predicate<ILogicEntityRoute> hasOverwritingAnchors = route ->
			route.getRoutePillars().stream().anyMatch(IPillarNode::isOverwritingRouteStartOrTermination);
		Predicate<ILogicEntityRoute> predicate = r -> true;
		if (resourceId.isPresent()) {
			predicate = predicate.and(sameResource);
		}
		if (withPillars) {
			predicate = predicate.and(hasPillars);
			// exclude pillars that overwrite the route anchors
			if (!withOverwritingAnchors)
				predicate = predicate.and(hasOverwritingAnchors.negate());
		}
		if (withOverwritingAnchors) {
			predicate = predicate.and(hasOverwritingAnchors);
		}
		return entity.getRoutes().stream().filter(predicate).findAny();
	}
}
