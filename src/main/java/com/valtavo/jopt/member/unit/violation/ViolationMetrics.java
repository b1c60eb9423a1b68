package com.valtavo.jopt.member.unit.violation;

/**
 *
 * This is just a list of all metrics.
 */
public interface ViolationMetrics {

	/**
	 * Unnamed metrics keep their ordinal names; their meaning is not given here.
	 */
	int getFirstIntMetric();

	int getSecondIntMetric();

	/**
	 * Summed over all factors, so it can exceed the number of distinct resources.
	 */
	int getPerformedResourceCount(); // this is the amount of performed resources in _this_ solution (sum over all factors)

	int getFourthIntMetric();

	int getFifthIntMetric();

	/**
	 * Counts only resources within the horizon of this solution.
	 */
	int getFeasibleResourceCount(); // feasible resources in _this_ solution (within horizon)

	int getTotalResourceCount(); // total resources in _this_ solution (within horizon)

	// this should be the violation score EXCLUDING INTERMEDIARY (!) Violations from the current solution that were caused by WP constraints

	int getStaticWorkpointCount(); // STATIC AMOUNT OF WORKPOINTS (within horizon)

	int getNinthIntMetric();

	@Deprecated
	int getStaticNonOverlappingResourceCount(); // static number of resources within active horizon that do not overlap an inactive horizon

	int getEleventhIntMetric();

	int getTwelfthIntMetric();

	int getPromotionGroupSize(); // promotion group size for this criteria

	/**
	 * This is the only metric in the int group returned as a double.
	 */
	double getActiveHorizon(); // activeHorizon

	int getFourteenthIntMetric();

	int getFifteenthIntMetric();

	// this is the total number of resources in _this_ solution (within horizon + 2*period)
	// note: the horizon includes non-open resources
	double getTotalResourceCountWithPeriod();

	// this is the sum of all sequenced requirements within workpoint elements of only open wps
	double getOpenWorkpointSequencedRequirementSum();

	// the sum of all requirements within all resources of all nodes (requirements set to optional are not considered)
	double getRequirementSum();

	double getFifthDoubleMetric();

	// sum inactiveWindow over all performed resources of all nodes
	double getInactiveWindowSum();

	// number of open resources in this solution
	double getOpenResourceCount();

	// the sum over all resources: count of windows that start before the active horizon
	double getWindowsStartingBeforeHorizonCount();

	// the sum over all resouces: windows that end after active horizon
	double getWindowsEndingAfterHorizonCount();

	// count of nodes in activeHorizon + 2*period
	double getNodeCountWithPeriod();

	// sum of the base performance of all nodes (filterdependent)
	double getBasePerformanceSum();

	/**
	 * The average distance between all node pairs / 000 within the time frame belonging to the current criteria
	 */
	double getAverageNodeDistance();

	// distance from the node with the min distance to the node with the max distance for this criteria
	double getDistanceSpread();
	// standard deviation of distances for this criteria
	double getDistanceStandardDeviation();
	//total sum of distance from the node with the min distance to the node with the max distance for this criteria
	double getTotalDistanceSpread();

	/**
	 * Initial planning time delta
	 */
	double getInitialPlanningTimeDelta();

	@Deprecated
	double getSeventeenthDoubleMetric();

	/**
	 * deviation factor between initial plan and new solution
	 */
	@Deprecated
	double getInitialPlanDeviationFactor();

	/**
	 * avg delta between initial result and solution for all unchanged nodes
	 */
	double getAverageUnchangedNodeDelta();

	/**
	 * sum delta between initial result and solution for all unchanged nodes
	 */
	double getUnchangedNodeDeltaSum();

	// sum of wp require times for all wps within the open time horizon
	double getWorkpointRequireTimeSum();

	// sum of resource penalty of all wps within the open time horizon
	double getResourcePenaltySum();

	// the on-call hours
	double getOnCallHours();

	double getTwentyFourthDoubleMetric();

	// sum_of_original_planning_times: the sum of all tip times of all resources within the initial plan
	double getOriginalPlanningTimeSum();

	//the sum of all color-usages of all bucket-criteria
	double getColorUsageSum();
	// the accumulation of the total route times TBD if this is working
	double getTotalRouteTime();

	// route distance for all routes (inactive + active)
	double getTotalRouteDistance();

	// average load for this solution from day 1 to period+1
	int getAverageLoad();

	// fast exit flag; set to true if the algorithm should stop right after the criterion completed
	boolean isFastExit();
	
}
