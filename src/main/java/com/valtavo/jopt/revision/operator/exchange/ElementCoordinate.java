package com.valtavo.jopt.revision.operator.exchange;

/**
 * Locates an optimizable element by its route, its index within the route and its index over all
 * routes of the entity.
 */
public class ElementCoordinate {
	/**
	 * Plain holder without equals or hashCode; two coordinates with equal indices still compare by
	 * identity.
	 */
	private int routeIndex;
	private int elementIndex;
	private int absoluteIndex;
	
	public ElementCoordinate(int routeIndex, int elementIndex, int absoluteIndex) {
		this.routeIndex = routeIndex;
		this.elementIndex = elementIndex;
		this.absoluteIndex = absoluteIndex;
	}

	public int getRouteIndex() {
		return routeIndex;
	}

	public int getElementIndex() {
		return elementIndex;
	}

	public int getAbsoluteIndex() {
		return absoluteIndex;
	}

}
