/*
 * Extends the shared joined totals of a route with productive time kept per visit, sums of that
 * time per node color, and the end anchor departure. addCurProductiveTime fills the list and the
 * color sums in one step, so the total from getCurProductiveTime and the sum over all colors
 * agree. reset sets the inherited totals and these fields back to zero or empty. copy gives the
 * new controller its own list and map.
 */
package com.valtavo.jopt.member.bucket.route.controller.detail;

import com.valtavo.jopt.member.bucket.shared.AbstractJoinedDetailController;
import com.valtavo.jopt.member.bucket.shared.IJoinedDetailController;
import com.valtavo.jopt.member.unit.color.NodeColorConstants;
import com.valtavo.jopt.member.unit.node.INode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class JoinedRouteDetailController extends AbstractJoinedDetailController implements IJoinedRouteDetailController {

	private static final long serialVersionUID = -2203671904478620218L;

	private List<Long> productiveTimes = new ArrayList<>();

	private Map<Integer, Long> productiveTimeByColorCode = new HashMap<>();

	private long endAnchorDeparture = 0;

	@Override
	public void addCurProductiveTime(final INode node, final long productiveTime) {
		this.productiveTimes.add(productiveTime);
		// Example: visits of 300 ms at a default-colored node and 200 ms at a node of color 2 give
		// times [300, 200] and sums {default: 300, 2: 200}. Two visits of one color merge into one
		// sum.
		this.productiveTimeByColorCode.merge(node.getNodeColor().getNodeColorCode(), productiveTime, Long::sum);
	}

	/**
	 * The sum of the productive times of all visits.
	 */
	@Override
	public long getCurProductiveTime() {
		// Summed again on each call, so the work grows with the number of visits.
		long sum = 0;
		for (long time : this.productiveTimes) {
			sum += time;
		}
		return sum;
	}

	@Override
	public List<Long> getProductiveTimes() {
		return this.productiveTimes;
	}

	@Override
	public long getProductiveTimeByColorCode(final int colorCode) {
		return this.productiveTimeByColorCode.getOrDefault(colorCode, 0L);
	}

	@Override
	public boolean isNodeColorCodingInUse() {
		// Only colors of visited nodes become keys, so a route with no visits reports false.
		return this.productiveTimeByColorCode.keySet().stream()
				.anyMatch(code -> code != NodeColorConstants.DEFAULT_COLOR.getNodeColorCode());
	}

	@Override
	public void setEndAnchorDeparture(final long endAnchorDeparture) {
		this.endAnchorDeparture = endAnchorDeparture;
	}

	@Override
	public Optional<Long> getEndAnchorDepature() {
		// Zero means unset, so a departure set to exactly zero reads as empty.
		return this.endAnchorDeparture == 0 ? Optional.empty() : Optional.of(this.endAnchorDeparture);
	}

	@Override
	public void reset() {
		setCurAbsoluteClockTime(0);
		setCurIdleTime(0);
		setCurWhiteSpaceIdleTime(0);
		setCurInducedIdleTime(0);
		setCurDistance(0);
		setCurTransitTime(0);
		setTerminationTransitDistance(0.0);
		setTerminationTransitTime(0L);
		setCurFlexTimeUsage(0);
		setCurPostFlexTimeUsage(0);
		// The inherited distance list is cleared in place, so the list object itself stays.
		getDistances().clear();
		this.productiveTimes.clear();
		this.productiveTimeByColorCode.clear();
		this.endAnchorDeparture = 0;
	}

	/**
	 * A new controller holding its own lists, see {@link #copyStateFrom(JoinedRouteDetailController)}.
	 */
	@Override
	public IJoinedDetailController copy() {
		JoinedRouteDetailController copy = new JoinedRouteDetailController();
		copy.copyStateFrom(this);
		return copy;
	}

	/**
	 * Takes over all values of the source; lists, maps and arrays are copied, the unassigner and
	 * the resource depot are shared.
	 */
	public void copyStateFrom(final JoinedRouteDetailController source) {
		copyJoinedStateFrom(source);
		// A new list and a new map, so productive times added to the copy leave the source
		// unchanged.
		this.productiveTimes = new ArrayList<>(source.productiveTimes);
		this.productiveTimeByColorCode = new HashMap<>(source.productiveTimeByColorCode);
		this.endAnchorDeparture = source.endAnchorDeparture;
	}
}
