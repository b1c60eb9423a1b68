package com.valtavo.jopt.member.bucket.route.controller.detail;

import com.valtavo.jopt.assessment.costassessor.EvaluatedNodeDataHolder;
import com.valtavo.jopt.member.unit.IOptimizationElement;

import java.io.Serializable;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Keeps the schedule details of the elements of one route, one item per element.
 */
public interface ILogicRouteElementDetailController extends Serializable {

	/**
	 * Builds the detail item of the evaluated element from the holder and stores it.
	 */
	ILogicRouteElementDetailItem invokeNodeDataHolder(EvaluatedNodeDataHolder holder);

	/**
	 * Stores the item under its element, replacing an earlier item of that element.
	 */
	void setDetails(ILogicRouteElementDetailItem item);

	/**
	 * Null when the element has no details in this route.
	 */
	ILogicRouteElementDetailItem getElementDetails(IOptimizationElement element);

	/**
	 * The live map, element to item.
	 */
	Map<IOptimizationElement, ILogicRouteElementDetailItem> getRouteDetailMap();

	/**
	 * A new list of all items in comparator order; the stored map is left unchanged. Items that
	 * compare equal keep the order of the hash map, which is not fixed.
	 */
	List<ILogicRouteElementDetailItem> getAsSortedList(Comparator<ILogicRouteElementDetailItem> comparator);

	/**
	 * A new list with the earliest arrival first.
	 */
	List<ILogicRouteElementDetailItem> getAsSortedListByArrival();
}
