/*
 * Builds reversal and swap moves over a chosen set of an entity's routes. The constructor lays the
 * routes' optimizable elements end to end on one absolute index line, recording which route owns
 * each absolute index and each route's coordinates. getCoordinates turns an absolute range into
 * those coordinates, which shiftSegments or swapPairs then apply to partialCopy of only the
 * touched routes. Each cross-route move is first approved by the shared watchdog, and changed
 * routes are marked unassessed; updateRoutes renumbers named routes after their contents change.
 */
package com.valtavo.jopt.revision.operator.exchange;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.hours.TimeWindow;
import com.valtavo.jopt.revision.operator.helper.condition.ConditionWatchdog;
import com.valtavo.jopt.revision.operator.helper.condition.IConditionWatchdog;
import com.valtavo.jopt.util.copy.EntityCopier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

public class ShiftOperator {
	private IConditionWatchdog watchdog = new ConditionWatchdog();
	private int totalElements;
	private Map<Integer, List<ElementCoordinate>> coordinatesByRoute = new HashMap<Integer, List<ElementCoordinate>>();
	/**
	 * Absolute index to owning route index; getCoordinates reads it to validate the range ends and
	 * to find the routes a range crosses.
	 */
	private Map<Integer, Integer> routeByIndex = new HashMap<Integer, Integer>();

	

	/**
	 * A route missing from entity.getRoutes() gets index -1 from indexOf. Example: routes of 3 and
	 * 2 elements at entity positions 4 and 1 give route 4 absolute 0..2 and route 1 absolute 3..4.
	 */
	public ShiftOperator(IEntity entity, List<ILogicEntityRoute> routes) {
		List<RouteSpan> routeSpans = IntStream.range(0, routes.size())
				.mapToObj(i -> {
					int index = entity.getRoutes().indexOf(routes.get(i));
					return new RouteSpan(index, routes.get(i).getRouteOptimizableElements().size());
				})
				.collect(Collectors.toList());
		this.totalElements = routeSpans.stream().mapToInt(rs -> rs.getElementCount()).sum();
		int absIndex = 0;
		for(RouteSpan rs : routeSpans) {
			List<ElementCoordinate> spanCoordinates = new ArrayList<ElementCoordinate>(); 
			for(int i = 0; i < rs.getElementCount(); i++) {
				this.routeByIndex.put(absIndex, rs.getRouteIndex());
				spanCoordinates.add(new ElementCoordinate(rs.getRouteIndex(), i, absIndex));
				absIndex++;
			}
			this.coordinatesByRoute.put(rs.getRouteIndex(), spanCoordinates);
		}
	}
	
	public int getTotalElements() {
		return this.totalElements;
	}

	/**
	 * Rebuilds the listed routes' entries from their current sizes in entity, numbering from the
	 * first listed route's old first absolute index, so that route must already have coordinates,
	 * and continuing in list order; unlisted routes keep their entries.
	 */
	public void updateRoutes(IEntity entity, List<Integer> updateRouteIndices) {
		int absIndex = this.coordinatesByRoute.get(updateRouteIndices.get(0)).get(0).getAbsoluteIndex();
		updateRouteIndices.stream()
			.forEach(ri -> {
				this.coordinatesByRoute.remove(ri);
				this.routeByIndex.entrySet().removeIf(entry -> entry.getValue().equals(ri));
			});
		for(int ri : updateRouteIndices) {
			ILogicEntityRoute route = entity.getRoute(ri);
			List<ElementCoordinate> spanCoordinates = new ArrayList<ElementCoordinate>(); 
			for(int i = 0; i < route.getRouteOptimizableElements().size(); i++) {
				this.routeByIndex.put(absIndex, ri);
				spanCoordinates.add(new ElementCoordinate(ri, i, absIndex));
				absIndex++;
			}
			this.coordinatesByRoute.put(ri, spanCoordinates);
		}


	}

	/**
	 * Both ends must map to a route index of at least 0, else the result is empty. Coordinates
	 * come grouped by route in the order the range crosses them, each trimmed to
	 * absStart..absStop; with the example above, 2..4 yields route 4 element 2, then route 1
	 * elements 0 and 1.
	 */
	public Optional<List<ElementCoordinate>> getCoordinates(int absStart, int absStop) {
		Integer startRoute = this.routeByIndex.getOrDefault(absStart, -1);
		Integer stopRoute = this.routeByIndex.getOrDefault(absStop, -1);
		if (startRoute < 0 || stopRoute < 0) {
			return Optional.empty();
		} else {
			return Optional.of(IntStream.rangeClosed(absStart, absStop).mapToObj(this.routeByIndex::get)
					.distinct()
					.collect(Collectors.toList())
					.stream()
					.map(ri -> this.coordinatesByRoute.getOrDefault(ri, new ArrayList<ElementCoordinate>())
							.stream()
							.filter(c -> c.getAbsoluteIndex() >= absStart && c.getAbsoluteIndex() <= absStop)
							.collect(Collectors.toList())				
					).flatMap(List::stream)
					.collect(Collectors.toList()));
		}
	}
	
	/**
	 * Groups coordinates by route in first-appearance order and pairs the i-th group with the i-th
	 * from the end, each pair bounding one block from the first group's first element to the
	 * second group's last; the edited partial copy is returned with the route indices.
	 */
	public ReversedEntityResult shiftSegments(IEntityCostAssessor ca, IEntity curEntity, List<ElementCoordinate> coordinates) {
		
		// Subset of entity relevant to shift
		List<Integer> routeIndices = coordinates.stream()
				.map(coord -> coord.getRouteIndex())
				.distinct()
				.collect(Collectors.toList());
		List<ILogicEntityRoute> routes = routeIndices.stream()
				.map(i -> curEntity.getRoute(i))
				.collect(Collectors.toList());
		IEntity partialClone = curEntity.partialCopy(routes);
		
		List<List<ElementCoordinate>> reversedCoords = routeIndices.stream()
				.map(ri -> this.coordinatesByRoute.get(ri).stream()
						.filter(ec -> coordinates.contains(ec))
						.collect(Collectors.toList())
				).collect(Collectors.toList());
		// The loop runs ceil(n/2) times, so with an odd count the middle group pairs with itself
		// and is reversed in its own route; 3 groups give pairs (0,2) and (1,1).
		boolean odd = (reversedCoords.size()%2==0) ? false : true;
		for(int i = 0; i < reversedCoords.size()/2 + (odd ? 1 : 0); i++) {
			List<ElementCoordinate> firstHalf = reversedCoords.get(i);
			List<ElementCoordinate> secondHalf = reversedCoords.get(reversedCoords.size()-i-1); 
			ElementCoordinate start = firstHalf.get(0);
			ElementCoordinate stop = secondHalf.get(secondHalf.size()-1);
			shiftBlock(ca, this.watchdog, partialClone, partialClone.getRoutes().get(start.getRouteIndex()), start.getElementIndex(), partialClone.getRoutes().get(stop.getRouteIndex()), stop.getElementIndex());
		}
		
		return new ReversedEntityResult(partialClone, routeIndices);
	}
	
	/**
	 * Same route: reverses route1StartIndex..route2StopIndex inclusive in place. Different routes:
	 * route1's tail from route1StartIndex and route2's head through route2StopIndex trade places,
	 * element by element as the watchdog allows.
	 */
	private static void shiftBlock(IEntityCostAssessor ca, IConditionWatchdog wd, IEntity partialClone, ILogicEntityRoute route1, int route1StartIndex, ILogicEntityRoute route2, int route2StopIndex) {
		
		if(route1 == route2) {
			Collections.reverse(route1.getRouteOptimizableElements().subList(route1StartIndex, route2StopIndex+1));
			route1.setIsUnassessed(true);
			partialClone.setIsUnassessed(true);
			return;
		} else {
			// Move the tail of route1 to the head of route2, then the head of route2 into route1
			List<IOptimizationElement> r1Tail = route1.getRouteOptimizableElements();
			List<IOptimizationElement> r2NewNoise = new ArrayList<IOptimizationElement>();
			for(int i = route1StartIndex; i < r1Tail.size(); i++) {
				IOptimizationElement ele = r1Tail.get(i);
				boolean canAdd = false;
				TimeWindow etw = EntityCopier.spanTimeWindow(ele.getDutyHours());
				TimeWindow rtw = route2.getRouteDutyHours().getTimeWindow();
				// With the hours-overlap property on, an element whose duty-hours span misses
				// route2's duty window is refused without asking the watchdog.
				if (ca.getPropertyProvider().getPropertyProviderHelper().isOperatorRequireHoursOverlap() && !TimeWindow.hasOverlap(etw, rtw)) {
					canAdd = false;
				} else {
					canAdd = wd.auditRoute2Route(ca, route1, route2, ele);
				}
				if(canAdd) {
					// Inserting each accepted element at index 0 reverses the block: tail a,b,c
					// arrives as c,b,a.
					route2.addOptimizableElement(ele, 0);
					r2NewNoise.add(ele);
				}
			}
			// Removal waits until after the loop so the positions the loop reads are not shifted
			// mid-iteration.
			if (!r2NewNoise.isEmpty()) {
				route1.removeAllFromOptimizableElements(r2NewNoise);
			}
		
			List<IOptimizationElement> r2Head = route2.getRouteOptimizableElements();
			// Prepended elements push route2's old head right by their count; e.g. 2 prepended
			// with stop index 1 reads positions 2 and 3.
			int offset = r2NewNoise.size();
			List<IOptimizationElement> r1NewNoise = new ArrayList<IOptimizationElement>();
			for(int i = offset; i <= route2StopIndex + offset; i++) {
				IOptimizationElement ele = r2Head.get(i);
				if(wd.auditRoute2Route(ca, route2, route1, ele)) {
					// Each insert at route1StartIndex pushes the previous one right, so this block
					// also lands reversed.
					route1.addOptimizableElement(ele, route1StartIndex);
					r1NewNoise.add(ele);
				}
			}
			if(!r1NewNoise.isEmpty()) {
				route2.removeAllFromOptimizableElements(r1NewNoise);
			}
			if (!r1Tail.isEmpty() || !r2Head.isEmpty()) {
				partialClone.setIsUnassessed(true);
				route1.setIsUnassessed(true);
				route2.setIsUnassessed(true);
			}
		}
	}
	
	/**
	 * Moves route1's element at pos1 to pos2 of route2 when the watchdog allows; it does nothing
	 * within one route or on an empty route1, and negative positions become 0.
	 */
	private void moveElement(IEntityCostAssessor ca, IEntity partialClone, ILogicEntityRoute route1, int pos1, ILogicEntityRoute route2, int pos2) {
		
		if(route1 == route2) {
			return;
		} else {
			pos1 = pos1 < 0 ? 0 : pos1;
			pos2 = pos2 < 0 ? 0 : pos2;
			IOptimizationElement ele1 = null;
			boolean route1x2 = false;
			if (route1.getRouteOptimizableElementCount() > 0) {
				ele1 = route1.getRouteOptimizableElement(pos1);
				route1x2 = watchdog.auditRoute2Route(ca, route1, route2, ele1);
			}
			if(ele1 != null) {
				if (route1x2) {
					route1.removeOptimizableElement(ele1);
					route2.addOptimizableElement(ele1, pos2);
					route2.setIsUnassessed(true);
					route1.setIsUnassessed(true);
				}
			}				
		}	
	}
	
	/**
	 * Pairs coordinate i with coordinate n-1-i and swaps or moves each pair inside the returned
	 * partial copy. With 5 coordinates swapCoords is c4,c3,c2, giving pairs (c0,c4), (c1,c3) and
	 * (c2,c2), the last a no-op.
	 */
	public IEntity swapPairs(IEntityCostAssessor ca, IEntity curEntity, List<ElementCoordinate> coordinates) {
		
		// Subset of entity relevant to swap
		List<Integer> routeIndices = coordinates.stream()
				.map(coord -> coord.getRouteIndex())
				.distinct()
				.collect(Collectors.toList());
		List<ILogicEntityRoute> routes = routeIndices.stream()
				.map(i -> curEntity.getRoute(i))
				.collect(Collectors.toList());
		IEntity partialClone = curEntity.partialCopy(routes);
		
		// Reverse the second half of the coordinates (including the middle one if the count is odd)
		//	so that each entry pairs with its counterpart in the first half.
		List<ElementCoordinate> swapCoords;
		if (coordinates.size()%2 == 0) {
			swapCoords = new ArrayList<ElementCoordinate>(coordinates.subList(coordinates.size()/2, coordinates.size()));
			Collections.reverse(swapCoords);
		} else {
			swapCoords = new ArrayList<ElementCoordinate>(coordinates.subList((coordinates.size()-1)/2, coordinates.size()));
			Collections.reverse(swapCoords);
		}
		
		// Elements are captured before any swap and re-found by indexOf per pair, since earlier
		// pairs may have moved them; indexOf gives -1 once an element has left that route.
		List<IOptimizationElement> coordElements = new ArrayList<IOptimizationElement>();
		for(ElementCoordinate c : coordinates) {
			coordElements.add(partialClone.getRoute(c.getRouteIndex()).getRouteOptimizableElement(c.getElementIndex()));
		}
		
		// Run through coordinate pairs
		for(int i = 0; i < swapCoords.size(); i++) {
			ElementCoordinate firstHalf = coordinates.get(i);
			ElementCoordinate secondHalf = swapCoords.get(i);
			ILogicEntityRoute route1 = partialClone.getRoute(firstHalf.getRouteIndex());
			ILogicEntityRoute route2 = partialClone.getRoute(secondHalf.getRouteIndex());
			int pos1 = route1.getRouteOptimizableElements().indexOf(coordElements.get(i));
			int pos2 = route2.getRouteOptimizableElements().indexOf(coordElements.get(coordinates.size() - 1 - i));
			this.swapElements(ca, partialClone, route1, pos1, route2, pos2);
		}
		
		return partialClone;
	}
	
	/**
	 * Within one route, swaps unless the positions match or either is -1. Across routes, -1 falls
	 * back to 0, both directions are audited before anything moves, and each approved direction is
	 * applied alone, so a pair may become a one-way move.
	 */
	private void swapElements(IEntityCostAssessor ca, IEntity partialClone, ILogicEntityRoute route1, int pos1, ILogicEntityRoute route2, int pos2) {
		
		if(route1 == route2) {
			if (pos1 == pos2) {
				return;
			} else if (pos1 < 0 || pos2 < 0) {
				return;
			} else {
				Collections.swap(route1.getRouteOptimizableElements(), pos1, pos2);
				route1.setIsUnassessed(true);
			}
		} else {
			pos1 = pos1 < 0 ? 0 : pos1;
			pos2 = pos2 < 0 ? 0 : pos2;
			IOptimizationElement ele1 = null;
			IOptimizationElement ele2 = null;
			boolean route1x2 = false;
			boolean route2x1 = false;
			if (route1.getRouteOptimizableElementCount() > 0) {
				ele1 = route1.getRouteOptimizableElement(pos1);
				route1x2 = watchdog.auditRoute2Route(ca, route1, route2, ele1);
			}
			if (route2.getRouteOptimizableElementCount() > 0) {
				ele2 = route2.getRouteOptimizableElement(pos2);
				route2x1 = watchdog.auditRoute2Route(ca, route2, route1, ele2);
			}
			// ele2 enters route1 first at pos1; ele1 is then removed by element, not position, so
			// the shift this insert caused does not matter.
			if(ele2 != null) {
				if (route2x1) {
					route2.removeOptimizableElement(ele2);
					route1.addOptimizableElement(ele2, pos1);
					route1.setIsUnassessed(true);
					route2.setIsUnassessed(true);
				}
			}
			if(ele1 != null) {
				if (route1x2) {
					route1.removeOptimizableElement(ele1);
					route2.addOptimizableElement(ele1, pos2);
					route2.setIsUnassessed(true);
					route1.setIsUnassessed(true);
				}
			}				
		}	
	}
}
