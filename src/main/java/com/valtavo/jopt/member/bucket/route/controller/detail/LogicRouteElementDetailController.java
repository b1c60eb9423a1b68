/*
 * Turns evaluated node data into schedule detail items and keeps them in a map keyed by element.
 * Each element has at most one item, so a later evaluation of the same element replaces the
 * earlier item. The sorted views are new lists built from the map's values, so reordering or
 * changing such a list leaves the map unchanged.
 */
package com.valtavo.jopt.member.bucket.route.controller.detail;

import com.valtavo.jopt.assessment.costassessor.EvaluatedNodeDataHolder;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem.ScheduleStatus;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.pnd.loadexchange.DepotVisitExchange;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogicRouteElementDetailController implements ILogicRouteElementDetailController {

	private static final long serialVersionUID = 4402188927411532601L;

	private Map<IOptimizationElement, ILogicRouteElementDetailItem> routeDetailMap = new HashMap<>();

	@Override
	public ILogicRouteElementDetailItem invokeNodeDataHolder(final EvaluatedNodeDataHolder holder) {
		ScheduleStatus status = ScheduleStatus.UNKNOWN;
		// Late is checked first, then early, then in time. A holder that is both late and early
		// gets LATE, and one reporting none of the three keeps UNKNOWN.
		if (holder.isLate()) {
			status = ScheduleStatus.LATE;
		} else if (holder.isEarly()) {
			status = ScheduleStatus.EARLY;
		} else if (holder.isInTime()) {
			status = ScheduleStatus.INTIME;
		}
		// Arguments are positional, so their order must match the item's constructor. The depot
		// before the visit is null when absent; the depot after the visit comes from the depot
		// exchange helper and is null when there is no helper.
		LogicRouteElementDetailItem item = new LogicRouteElementDetailItem(holder.getNode(),
				holder.getArrivalTime(),
				holder.getDepartureTime(),
				holder.getTransitionTime(),
				holder.getIdleTime(),
				holder.isDelocatedIdleTime(),
				holder.getWhiteSpaceIdleTime(),
				holder.getProductiveVisitDuration(),
				holder.getTransitionDistance(),
				holder.getEarlyDeviation(),
				holder.getLateDeviation(),
				holder.getChoosenOpeningHoursIndex(),
				holder.getChoosenWorkingHoursIndex(),
				holder.getVisitorId(),
				status,
				holder.getCurVisitorLoadChange(),
				holder.getCurVisitorCapacity(),
				holder.getNodeDepotBeforeVisit().orElse(null),
				holder.getVisitDepotExchangeHelper().map(DepotVisitExchange::getNodeDepot).orElse(null),
				holder.getEffectivePosition());
		// The item is stored before it is returned, so getElementDetails already yields it for
		// that node.
		this.setDetails(item);
		return item;
	}

	@Override
	public void setDetails(final ILogicRouteElementDetailItem item) {
		this.routeDetailMap.put(item.getElement(), item);
	}

	@Override
	public ILogicRouteElementDetailItem getElementDetails(final IOptimizationElement element) {
		return this.routeDetailMap.get(element);
	}

	@Override
	public Map<IOptimizationElement, ILogicRouteElementDetailItem> getRouteDetailMap() {
		return this.routeDetailMap;
	}

	@Override
	public List<ILogicRouteElementDetailItem> getAsSortedList(final Comparator<ILogicRouteElementDetailItem> comparator) {
		// The map's values come in no fixed order, so items the comparator ranks equal end up in
		// an order that is not defined.
		List<ILogicRouteElementDetailItem> list = new ArrayList<>(this.routeDetailMap.values());
		list.sort(comparator);
		return list;
	}

	@Override
	public List<ILogicRouteElementDetailItem> getAsSortedListByArrival() {
		return this.getAsSortedList(ItemComparators.arrivalTimeComparator);
	}
}
