/*
 * Caches one route's cost divided by its element count, used to rank routes, and picks elements
 * from the end of the route for removal. The value is computed in the constructor and changes only
 * when recomputeCostPerElement is called, so after the route is edited the getter returns the old
 * figure until then.
 */
package com.valtavo.jopt.revision.algorithm.greedy.util;

import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.bucket.route.controller.detail.ItemComparators;
import com.valtavo.jopt.member.unit.IOptimizationElement;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalDouble;

public class RouteCostInfo{
	
	private ILogicEntityRoute route;
	private double costPerElement;
	
	public RouteCostInfo(ILogicEntityRoute route) {
		this.route = route;
		this.recomputeCostPerElement();
	}
	
	public void recomputeCostPerElement() {
		// Cost comes from the route's cost controller and is divided by all route elements: 120
		// over 6 elements gives 20, and an empty route gives 0.
		double cost = this.getRoute().getRouteCostAndViolationController().getCost();
		int size = this.getRoute().getAllElements().size();
		
		double costPerNode = 0.0;
		if(size > 0) {
			costPerNode = cost / size;
		}
		
		this.costPerElement = costPerNode;
	}
	
	public ILogicEntityRoute getRoute() {
		return this.route;
	}
	public double getCostPerElement() {
		return this.costPerElement;
	}
	
	public List<IOptimizationElement> getTailElements(){
		return selectTailElements();
	}
	//Select the last elements of the route: half of them, at most 4, none if fewer than 2.
	private List<IOptimizationElement> selectTailElements(){
		List<IOptimizationElement> sortedElements = this.getRoute().getRouteOptimizableElements();
		// Takes half the optimizable elements, rounded down and capped at 4: 3 elements give 1 and
		// so an empty list, 4 give the last 2, and 10 give the last 4.
		int maxRemoved = sortedElements.size() * 5 / 10;
		if(maxRemoved > 4) {
			maxRemoved = 4;
		}
		if(maxRemoved < 2) {
			return new ArrayList<>();
		}
		
		// subList is a view backed by the list the route returned; EntityImprover copies it into a
		// new list before removing those elements from the route.
		return sortedElements.subList(sortedElements.size() - maxRemoved, sortedElements.size());
	}
	
	private List<IOptimizationElement> collectLowDistanceElements(){
		List<ILogicRouteElementDetailItem> transElementItems = this.getRoute().getRouteElementsDetailController().getAsSortedList(ItemComparators.transitionDistanceComparator);
		
		if(transElementItems.isEmpty()) {
			return new ArrayList<>();
		}
		
		List<ILogicRouteElementDetailItem> elementsInOrder = this.getRoute().getRouteElementsDetailController().getAsSortedList(ItemComparators.arrivalTimeComparator);
		
		// Starts from the element with the smallest transition distance and walks forward in
		// arrival order, adding elements until one exceeds the average: distances [5, 1, 2, 9, 3]
		// average 4, so the elements with 1 and 2 are kept.
		ILogicRouteElementDetailItem minElement = transElementItems.get(0);
		OptionalDouble opAv = transElementItems.stream().mapToDouble(e -> e.getTransitionDistance()).average();
		double average = opAv.isPresent() ? opAv.getAsDouble() : 0;
		
		int index = elementsInOrder.indexOf(minElement);
		List<IOptimizationElement> neighborhood = new ArrayList<>();
		neighborhood.add(minElement.getElement());
		for(int i = index + 1; i < elementsInOrder.size(); i++) {
			ILogicRouteElementDetailItem curElem = elementsInOrder.get(i);
			if(curElem.getTransitionDistance() > average) {
				break;
			} else {
				neighborhood.add(curElem.getElement());
			}
		}
		
		return neighborhood;
	}
	
}
