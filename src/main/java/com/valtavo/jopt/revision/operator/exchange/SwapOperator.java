/*
 * Lays the given routes' optimizable elements end to end on one absolute index line, maps absolute
 * ranges to per-route coordinates, and swaps elements paired from both ends of a coordinate list.
 * swapCoordinates edits and returns partialCopy of the touched routes, and swapOrMove handles each
 * pair. Cross-route moves are audited by the watchdog and, when the hours-overlap property is on,
 * first require the element's duty hours to overlap the destination route's window.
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

public class SwapOperator {
	private IConditionWatchdog watchdog = new ConditionWatchdog();
	private int totalElements;
	private Map<Integer, List<ElementCoordinate>> coordinatesByRoute = new HashMap<Integer, List<ElementCoordinate>>();
	private Map<Integer, Integer> routeByIndex = new HashMap<Integer, Integer>();

	

	/**
	 * Routes not found in entity.getRoutes() get index -1; absolute indices run on across routes,
	 * so routes of 3 and 2 elements get 0..2 and 3..4.
	 */
	public SwapOperator(IEntity entity, List<ILogicEntityRoute> routes) {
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

	private void adjustRange(int routeIndexStart, int routeIndexStop) {
	}

	/**
	 * Empty unless both ends map to a route index of at least 0; otherwise the coordinates in
	 * absStart..absStop inclusive, grouped by route in the order the range crosses them.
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
	 * Pairs coordinate i with coordinate n-1-i; with an odd count the middle one pairs with itself
	 * and is skipped as a same-position swap. E.g. 4 coordinates give swapCoords c3,c2 and pairs
	 * (c0,c3), (c1,c2).
	 */
	public IEntity swapCoordinates(IEntityCostAssessor ca, IEntity curEntity, List<ElementCoordinate> coordinates) {
		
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
		
		// Captured before any swap because positions change as pairs are applied; each pair
		// re-finds its elements with indexOf, which is -1 if the element has left that route.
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
			// Index n-1-i matches swapCoords.get(i), the reversed second half.
			int pos2 = route2.getRouteOptimizableElements().indexOf(coordElements.get(coordinates.size() - 1 - i));
			this.swapOrMove(ca, partialClone, route1, pos1, route2, pos2);
		}
		
		return partialClone;
	}
	
	/**
	 * Within one route, a plain swap unless the positions match or either element was not found.
	 * Across routes, -1 falls back to position 0 and each direction is decided on the unchanged
	 * routes, then applied independently, so one refusal turns the swap into a one-way move.
	 */
	private void swapOrMove(IEntityCostAssessor ca, IEntity partialClone, ILogicEntityRoute route1, int pos1, ILogicEntityRoute route2, int pos2) {
		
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
				TimeWindow etw = EntityCopier.spanTimeWindow(ele1.getDutyHours());
				TimeWindow rtw = route2.getRouteDutyHours().getTimeWindow();
				// With the property on, an element whose duty-hours span misses the destination
				// route's window is refused before the watchdog is asked.
				if (ca.getPropertyProvider().getPropertyProviderHelper().isOperatorRequireHoursOverlap() && !TimeWindow.hasOverlap(etw, rtw)) {
					route1x2 = false;
				} else {
					route1x2 = watchdog.auditRoute2Route(ca, route1, route2, ele1);
				}
			}
			if (route2.getRouteOptimizableElementCount() > 0) {
				ele2 = route2.getRouteOptimizableElement(pos2);
				TimeWindow etw = EntityCopier.spanTimeWindow(ele2.getDutyHours());
				TimeWindow rtw = route1.getRouteDutyHours().getTimeWindow();
				if (ca.getPropertyProvider().getPropertyProviderHelper().isOperatorRequireHoursOverlap() && !TimeWindow.hasOverlap(etw, rtw)) {
					route2x1 = false;
				} else {
					route2x1 = watchdog.auditRoute2Route(ca, route2, route1, ele2);
				}
			}
			// ele2 is moved first, into route1 at pos1; ele1 is then removed by element rather
			// than position and placed at pos2 in route2, taking ele2's slot when ele2 has left.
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
