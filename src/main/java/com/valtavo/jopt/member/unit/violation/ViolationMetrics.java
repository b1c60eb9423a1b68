/*
 * Declares a read-only view of a solution's violation figures: integer counts per violation kind,
 * double cost figures per penalty kind, and a flag used on diff summaries. Only getters are
 * declared here, so how the values are filled is left to the implementing class.
 */
package com.valtavo.jopt.member.unit.violation;

/**
 *
 * This is just a list of all metrics.
 */
public interface ViolationMetrics {

	/**
	 * The int getters from here through getNumUnassignedNodes report how many violations, or
	 * unassigned nodes, of each kind were counted.
	 */
	int getNumConstraintViolations();

	int getNumViolationsNodeTimewindow();

	/**
	 * Total early and late times are whole numbers and sit beside the separate early and late
	 * timewindow counts below.
	 */
	int getTotalEarlyTime();

	int getTotalLateTime();

	int getNumViolationsNodeTimewindowEarly();

	int getNumViolationsNodeTimewindowLate();

	int getNumViolationsNodeType();

	int getNumViolationsRouteCapacity();

	int getNumViolationsRouteTime();

	int getNumViolationsRouteDistance();

	int getNumViolationsDailyBreak();

	int getNumViolationsColorNodeCapacity();

	int getNumViolationsAfterEndAnchor();

	int getNumViolationsMissedServiceHours();

	int getNumJobConstraintViolations();

	int getNumViolationsRelationships();

	int getNumUnassignedNodes();

	/**
	 * From here on, each getter returns a double cost for one penalty kind, kept separate from the
	 * counts above.
	 */
	double getRouteDistanceCost();

	double getRoutePatternDistanceCost();

	double getResourceCapacityCost();

	double getCapacityOverloadCost();

	double getLateCost();

	double getEarlyCost();

	double getMaxRouteDistanceCost();

	double getMaxRouteTimeCost();

	double getNodeTypeCost();

	double getPreferredResourceCost();

	double getRouteTimeCost();

	double getResourceFixCost();

	double getTimeCompactnessCost();

	double getGeoUnclusteredCost();

	double getStayOutFixCost();

	double getNodeFixCost();

	double getMiscCost();

	double getResourceOutOfWorkCost();

	double getStayOvertimeCost();

	double getInjectedRestrictionCost();

	double getUnPreferredResourceCost();

	double getBannedResourceCost();

	double getMandatoryResourceCost();

	double getColorCapacityCost();

	double getAfterEndAnchorCost();

	double getMissedServiceHourCost();

	double getRelationshipCost();

	/**
	 * Set on a diff summary when the compared side has fewer violations than the base side.
	 */
	boolean isFlagSolved();

}
