package com.valtavo.jopt.member.bucket.route.controller.detail;

import com.valtavo.jopt.member.bucket.shared.IJoinedDetailController;
import com.valtavo.jopt.member.unit.node.INode;

import java.util.List;
import java.util.Optional;

/**
 * Running totals of one route. Productive time is kept per visited node, so it can be read per
 * visit and per node color.
 */
public interface IJoinedRouteDetailController extends IJoinedDetailController {

	/**
	 * Adds the productive time of a visit of the node.
	 */
	void addCurProductiveTime(INode node, long productiveTime);

	/**
	 * The productive times in visiting order, one per visit.
	 */
	List<Long> getProductiveTimes();

	/**
	 * Sum over visits to nodes of that color; zero for a color no visited node carried.
	 */
	long getProductiveTimeByColorCode(int colorCode);

	/**
	 * True when a visited node carries a color other than the default color.
	 */
	boolean isNodeColorCodingInUse();

	/**
	 * Zero clears the end anchor departure.
	 */
	void setEndAnchorDeparture(long endAnchorDeparture);

	/**
	 * Empty while no end anchor departure is set.
	 */
	Optional<Long> getEndAnchorDepature();
}
