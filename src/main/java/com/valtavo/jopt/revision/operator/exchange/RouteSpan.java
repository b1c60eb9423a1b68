/*
 * Holds a route's index within its entity and its optimizable element count, used to lay routes on
 * one absolute index line.
 */
package com.valtavo.jopt.revision.operator.exchange;

public class RouteSpan {
	private int routeIndex;
	private int elementCount;
	
	public RouteSpan(int routeIndex, int elementCount) {
		this.routeIndex = routeIndex;
		this.elementCount = elementCount;
	}

	public int getRouteIndex() {
		return routeIndex;
	}

	public int getElementCount() {
		return elementCount;
	}

}
