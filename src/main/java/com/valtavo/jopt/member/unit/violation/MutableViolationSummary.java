/*
 * Stores one set of violation counters and costs and implements ViolationMetrics over them. The
 * METRICS table pairs each value's name with its getter and setter, and the static helpers walk
 * that table: aggregate sums summaries, diff subtracts two of them, toCost adds up only the cost
 * entries and summarize prints them in table order. Counters are held as ints and pass through the
 * table as doubles, so each counter setter's cast truncates toward zero. flagSolved has no setter
 * and is set only by diff.
 */
package com.valtavo.jopt.member.unit.violation;

import java.io.Serializable;
import java.util.List;
import java.util.function.ObjDoubleConsumer;
import java.util.function.ToDoubleFunction;

/**
 * The violation counters and costs of a route or an entity, filled through the setters. The
 * static helpers add, subtract, price and print summaries.
 */
public class MutableViolationSummary implements ViolationMetrics, Serializable {

	private static final long serialVersionUID = 2953720116094385126L;

	/**
	 * One named value of a summary, read through the metrics interface and written through the
	 * setter.
	 */
	private static final class Metric {
		/**
		 * Printed by summarize. It is the field name, which is not always the getter name:
		 * costDistance is read by getRouteDistanceCost.
		 */
		private final String name;
		/**
		 * Reads through the interface, so any ViolationMetrics implementation, not just this
		 * class, can be summed, compared or printed.
		 */
		private final ToDoubleFunction<ViolationMetrics> getter;
		/**
		 * Writes only into MutableViolationSummary, the type each helper creates for its result.
		 */
		private final ObjDoubleConsumer<MutableViolationSummary> setter;
		/**
		 * Marks a cost entry: toCost sums only these, and summarize prints them as doubles and the
		 * others as ints.
		 */
		private final boolean isCost;

		private Metric(String name, ToDoubleFunction<ViolationMetrics> getter, ObjDoubleConsumer<MutableViolationSummary> setter, boolean isCost) {
			this.name = name;
			this.getter = getter;
			this.setter = setter;
			this.isCost = isCost;
		}
	}

	/**
	 * The order here is the output order of summarize. A new counter or cost needs an entry in
	 * this list as well as a field and accessors, since every helper iterates this list and
	 * nothing else. Counters come first with int-casting setters, then costs with plain double
	 * setters.
	 */
	private static final List<Metric> METRICS = List.of(
			new Metric("numConstraintViolations", ViolationMetrics::getNumConstraintViolations, (m, v) -> m.setNumConstraintViolations((int) v), false),
			new Metric("numViolationsNodeTimewindow", ViolationMetrics::getNumViolationsNodeTimewindow, (m, v) -> m.setNumViolationsNodeTimewindow((int) v), false),
			new Metric("totalEarlyTime", ViolationMetrics::getTotalEarlyTime, (m, v) -> m.setTotalEarlyTime((int) v), false),
			new Metric("totalLateTime", ViolationMetrics::getTotalLateTime, (m, v) -> m.setTotalLateTime((int) v), false),
			new Metric("numViolationsNodeTimewindowEarly", ViolationMetrics::getNumViolationsNodeTimewindowEarly, (m, v) -> m.setNumViolationsNodeTimewindowEarly((int) v), false),
			new Metric("numViolationsNodeTimewindowLate", ViolationMetrics::getNumViolationsNodeTimewindowLate, (m, v) -> m.setNumViolationsNodeTimewindowLate((int) v), false),
			new Metric("numViolationsNodeType", ViolationMetrics::getNumViolationsNodeType, (m, v) -> m.setNumViolationsNodeType((int) v), false),
			new Metric("numViolationsRouteCapacity", ViolationMetrics::getNumViolationsRouteCapacity, (m, v) -> m.setNumViolationsRouteCapacity((int) v), false),
			new Metric("numViolationsRouteTime", ViolationMetrics::getNumViolationsRouteTime, (m, v) -> m.setNumViolationsRouteTime((int) v), false),
			new Metric("numViolationsRouteDistance", ViolationMetrics::getNumViolationsRouteDistance, (m, v) -> m.setNumViolationsRouteDistance((int) v), false),
			new Metric("numViolationsDailyBreak", ViolationMetrics::getNumViolationsDailyBreak, (m, v) -> m.setNumViolationsDailyBreak((int) v), false),
			new Metric("numViolationsColorNodeCapacity", ViolationMetrics::getNumViolationsColorNodeCapacity, (m, v) -> m.setNumViolationsColorNodeCapacity((int) v), false),
			new Metric("numViolationsAfterEndAnchor", ViolationMetrics::getNumViolationsAfterEndAnchor, (m, v) -> m.setNumViolationsAfterEndAnchor((int) v), false),
			new Metric("numViolationsMissedServiceHours", ViolationMetrics::getNumViolationsMissedServiceHours, (m, v) -> m.setNumViolationsMissedServiceHours((int) v), false),
			new Metric("numJobConstraintViolations", ViolationMetrics::getNumJobConstraintViolations, (m, v) -> m.setNumJobConstraintViolations((int) v), false),
			new Metric("numViolationsRelationships", ViolationMetrics::getNumViolationsRelationships, (m, v) -> m.setNumViolationsRelationships((int) v), false),
			new Metric("numUnassignedNodes", ViolationMetrics::getNumUnassignedNodes, (m, v) -> m.setNumUnassignedNodes((int) v), false),
			new Metric("costDistance", ViolationMetrics::getRouteDistanceCost, MutableViolationSummary::setCostDistance, true),
			new Metric("costRouteDistancePattern", ViolationMetrics::getRoutePatternDistanceCost, MutableViolationSummary::setCostRouteDistancePattern, true),
			new Metric("costCapacity", ViolationMetrics::getResourceCapacityCost, MutableViolationSummary::setCostCapacity, true),
			new Metric("costCapacityOverload", ViolationMetrics::getCapacityOverloadCost, MutableViolationSummary::setCostCapacityOverload, true),
			new Metric("costLate", ViolationMetrics::getLateCost, MutableViolationSummary::setCostLate, true),
			new Metric("costEarly", ViolationMetrics::getEarlyCost, MutableViolationSummary::setCostEarly, true),
			new Metric("costMaxRouteDistance", ViolationMetrics::getMaxRouteDistanceCost, MutableViolationSummary::setCostMaxRouteDistance, true),
			new Metric("costMaxRouteTime", ViolationMetrics::getMaxRouteTimeCost, MutableViolationSummary::setCostMaxRouteTime, true),
			new Metric("costNodeType", ViolationMetrics::getNodeTypeCost, MutableViolationSummary::setCostNodeType, true),
			new Metric("costPreferredResource", ViolationMetrics::getPreferredResourceCost, MutableViolationSummary::setCostPreferredResource, true),
			new Metric("costRouteTime", ViolationMetrics::getRouteTimeCost, MutableViolationSummary::setCostRouteTime, true),
			new Metric("resourceFixCost", ViolationMetrics::getResourceFixCost, MutableViolationSummary::setResourceFixCost, true),
			new Metric("costTimeCompactness", ViolationMetrics::getTimeCompactnessCost, MutableViolationSummary::setCostTimeCompactness, true),
			new Metric("costGeoUnclustered", ViolationMetrics::getGeoUnclusteredCost, MutableViolationSummary::setCostGeoUnclustered, true),
			new Metric("stayOutFixCost", ViolationMetrics::getStayOutFixCost, MutableViolationSummary::setStayOutFixCost, true),
			new Metric("nodeFixCost", ViolationMetrics::getNodeFixCost, MutableViolationSummary::setNodeFixCost, true),
			new Metric("costMisc", ViolationMetrics::getMiscCost, MutableViolationSummary::setCostMisc, true),
			new Metric("costResourceOutOfWork", ViolationMetrics::getResourceOutOfWorkCost, MutableViolationSummary::setCostResourceOutOfWork, true),
			new Metric("costStayOvertime", ViolationMetrics::getStayOvertimeCost, MutableViolationSummary::setCostStayOvertime, true),
			new Metric("costInjectedRestriction", ViolationMetrics::getInjectedRestrictionCost, MutableViolationSummary::setCostInjectedRestriction, true),
			new Metric("costUnPreferredResource", ViolationMetrics::getUnPreferredResourceCost, MutableViolationSummary::setCostUnPreferredResource, true),
			new Metric("costBannedResource", ViolationMetrics::getBannedResourceCost, MutableViolationSummary::setCostBannedResource, true),
			new Metric("costMandatoryResource", ViolationMetrics::getMandatoryResourceCost, MutableViolationSummary::setCostMandatoryResource, true),
			new Metric("costColorCapacityUsage", ViolationMetrics::getColorCapacityCost, MutableViolationSummary::setCostColorCapacityUsage, true),
			new Metric("costAfterEndAnchor", ViolationMetrics::getAfterEndAnchorCost, MutableViolationSummary::setCostAfterEndAnchor, true),
			new Metric("costMissedServiceHour", ViolationMetrics::getMissedServiceHourCost, MutableViolationSummary::setCostMissedServiceHour, true),
			new Metric("costRelationship", ViolationMetrics::getRelationshipCost, MutableViolationSummary::setCostRelationship, true));

	/**
	 * Counters; a new instance starts with all of them at 0, which is also what aggregate returns
	 * for an empty list.
	 */
	private int numConstraintViolations = 0;
	private int numViolationsNodeTimewindow = 0;
	/**
	 * totalEarlyTime and totalLateTime are listed with the counters, not the costs, so toCost
	 * leaves them out and summarize prints them as ints.
	 */
	private int totalEarlyTime = 0;
	private int totalLateTime = 0;
	private int numViolationsNodeTimewindowEarly = 0;
	private int numViolationsNodeTimewindowLate = 0;
	private int numViolationsNodeType = 0;
	private int numViolationsRouteCapacity = 0;
	private int numViolationsRouteTime = 0;
	private int numViolationsRouteDistance = 0;
	private int numViolationsDailyBreak = 0;
	private int numViolationsColorNodeCapacity = 0;
	private int numViolationsAfterEndAnchor = 0;
	private int numViolationsMissedServiceHours = 0;
	private int numJobConstraintViolations = 0;
	private int numViolationsRelationships = 0;
	private int numUnassignedNodes = 0;
	/**
	 * Cost values; toCost sums every one of them.
	 */
	private double costDistance = 0;
	private double costRouteDistancePattern = 0;
	private double costCapacity = 0;
	private double costCapacityOverload = 0;
	private double costLate = 0;
	private double costEarly = 0;
	private double costMaxRouteDistance = 0;
	private double costMaxRouteTime = 0;
	private double costNodeType = 0;
	private double costPreferredResource = 0;
	private double costRouteTime = 0;
	private double resourceFixCost = 0;
	private double costTimeCompactness = 0;
	private double costGeoUnclustered = 0;
	private double stayOutFixCost = 0;
	private double nodeFixCost = 0;
	private double costMisc = 0;
	private double costResourceOutOfWork = 0;
	private double costStayOvertime = 0;
	private double costInjectedRestriction = 0;
	private double costUnPreferredResource = 0;
	private double costBannedResource = 0;
	private double costMandatoryResource = 0;
	private double costColorCapacityUsage = 0;
	private double costAfterEndAnchor = 0;
	private double costMissedServiceHour = 0;
	private double costRelationship = 0;
	/**
	 * No setter: false on a new instance and after aggregate, and set only by diff.
	 */
	private boolean flagSolved = false;

	/**
	 * Setters are public so the METRICS table and callers can fill the summary. None of them
	 * checks its argument, so negative values, as diff produces, are stored as given.
	 */
	public void setNumConstraintViolations(int numConstraintViolations) {
		this.numConstraintViolations = numConstraintViolations;
	}

	@Override
	public int getNumConstraintViolations() {
		return this.numConstraintViolations;
	}

	public void setNumViolationsNodeTimewindow(int numViolationsNodeTimewindow) {
		this.numViolationsNodeTimewindow = numViolationsNodeTimewindow;
	}

	@Override
	public int getNumViolationsNodeTimewindow() {
		return this.numViolationsNodeTimewindow;
	}

	public void setTotalEarlyTime(int totalEarlyTime) {
		this.totalEarlyTime = totalEarlyTime;
	}

	@Override
	public int getTotalEarlyTime() {
		return this.totalEarlyTime;
	}

	public void setTotalLateTime(int totalLateTime) {
		this.totalLateTime = totalLateTime;
	}

	@Override
	public int getTotalLateTime() {
		return this.totalLateTime;
	}

	/**
	 * Early and late window counts are separate entries from numViolationsNodeTimewindow;
	 * aggregate and diff treat each on its own and derive none from the others.
	 */
	public void setNumViolationsNodeTimewindowEarly(int numViolationsNodeTimewindowEarly) {
		this.numViolationsNodeTimewindowEarly = numViolationsNodeTimewindowEarly;
	}

	@Override
	public int getNumViolationsNodeTimewindowEarly() {
		return this.numViolationsNodeTimewindowEarly;
	}

	public void setNumViolationsNodeTimewindowLate(int numViolationsNodeTimewindowLate) {
		this.numViolationsNodeTimewindowLate = numViolationsNodeTimewindowLate;
	}

	@Override
	public int getNumViolationsNodeTimewindowLate() {
		return this.numViolationsNodeTimewindowLate;
	}

	public void setNumViolationsNodeType(int numViolationsNodeType) {
		this.numViolationsNodeType = numViolationsNodeType;
	}

	@Override
	public int getNumViolationsNodeType() {
		return this.numViolationsNodeType;
	}

	public void setNumViolationsRouteCapacity(int numViolationsRouteCapacity) {
		this.numViolationsRouteCapacity = numViolationsRouteCapacity;
	}

	@Override
	public int getNumViolationsRouteCapacity() {
		return this.numViolationsRouteCapacity;
	}

	public void setNumViolationsRouteTime(int numViolationsRouteTime) {
		this.numViolationsRouteTime = numViolationsRouteTime;
	}

	@Override
	public int getNumViolationsRouteTime() {
		return this.numViolationsRouteTime;
	}

	public void setNumViolationsRouteDistance(int numViolationsRouteDistance) {
		this.numViolationsRouteDistance = numViolationsRouteDistance;
	}

	@Override
	public int getNumViolationsRouteDistance() {
		return this.numViolationsRouteDistance;
	}

	public void setNumViolationsDailyBreak(int numViolationsDailyBreak) {
		this.numViolationsDailyBreak = numViolationsDailyBreak;
	}

	@Override
	public int getNumViolationsDailyBreak() {
		return this.numViolationsDailyBreak;
	}

	public void setNumViolationsColorNodeCapacity(int numViolationsColorNodeCapacity) {
		this.numViolationsColorNodeCapacity = numViolationsColorNodeCapacity;
	}

	@Override
	public int getNumViolationsColorNodeCapacity() {
		return this.numViolationsColorNodeCapacity;
	}

	public void setNumViolationsAfterEndAnchor(int numViolationsAfterEndAnchor) {
		this.numViolationsAfterEndAnchor = numViolationsAfterEndAnchor;
	}

	@Override
	public int getNumViolationsAfterEndAnchor() {
		return this.numViolationsAfterEndAnchor;
	}

	public void setNumViolationsMissedServiceHours(int numViolationsMissedServiceHours) {
		this.numViolationsMissedServiceHours = numViolationsMissedServiceHours;
	}

	@Override
	public int getNumViolationsMissedServiceHours() {
		return this.numViolationsMissedServiceHours;
	}

	public void setNumJobConstraintViolations(int numJobConstraintViolations) {
		this.numJobConstraintViolations = numJobConstraintViolations;
	}

	@Override
	public int getNumJobConstraintViolations() {
		return this.numJobConstraintViolations;
	}

	public void setNumViolationsRelationships(int numViolationsRelationships) {
		this.numViolationsRelationships = numViolationsRelationships;
	}

	@Override
	public int getNumViolationsRelationships() {
		return this.numViolationsRelationships;
	}

	/**
	 * Like every counter, this count is left out of toCost, so unassigned nodes add nothing to the
	 * cost sum unless a cost field is also set.
	 */
	public void setNumUnassignedNodes(int numUnassignedNodes) {
		this.numUnassignedNodes = numUnassignedNodes;
	}

	@Override
	public int getNumUnassignedNodes() {
		return this.numUnassignedNodes;
	}

	public void setCostDistance(double costDistance) {
		this.costDistance = costDistance;
	}

	/**
	 * Stored as costDistance but read as getRouteDistanceCost; the METRICS entry prints the field
	 * name.
	 */
	@Override
	public double getRouteDistanceCost() {
		return this.costDistance;
	}

	public void setCostRouteDistancePattern(double costRouteDistancePattern) {
		this.costRouteDistancePattern = costRouteDistancePattern;
	}

	/**
	 * Stored as costRouteDistancePattern but read as getRoutePatternDistanceCost.
	 */
	@Override
	public double getRoutePatternDistanceCost() {
		return this.costRouteDistancePattern;
	}

	public void setCostCapacity(double costCapacity) {
		this.costCapacity = costCapacity;
	}

	/**
	 * Stored as costCapacity but read as getResourceCapacityCost.
	 */
	@Override
	public double getResourceCapacityCost() {
		return this.costCapacity;
	}

	public void setCostCapacityOverload(double costCapacityOverload) {
		this.costCapacityOverload = costCapacityOverload;
	}

	@Override
	public double getCapacityOverloadCost() {
		return this.costCapacityOverload;
	}

	public void setCostLate(double costLate) {
		this.costLate = costLate;
	}

	@Override
	public double getLateCost() {
		return this.costLate;
	}

	public void setCostEarly(double costEarly) {
		this.costEarly = costEarly;
	}

	@Override
	public double getEarlyCost() {
		return this.costEarly;
	}

	public void setCostMaxRouteDistance(double costMaxRouteDistance) {
		this.costMaxRouteDistance = costMaxRouteDistance;
	}

	@Override
	public double getMaxRouteDistanceCost() {
		return this.costMaxRouteDistance;
	}

	public void setCostMaxRouteTime(double costMaxRouteTime) {
		this.costMaxRouteTime = costMaxRouteTime;
	}

	@Override
	public double getMaxRouteTimeCost() {
		return this.costMaxRouteTime;
	}

	public void setCostNodeType(double costNodeType) {
		this.costNodeType = costNodeType;
	}

	@Override
	public double getNodeTypeCost() {
		return this.costNodeType;
	}

	public void setCostPreferredResource(double costPreferredResource) {
		this.costPreferredResource = costPreferredResource;
	}

	@Override
	public double getPreferredResourceCost() {
		return this.costPreferredResource;
	}

	public void setCostRouteTime(double costRouteTime) {
		this.costRouteTime = costRouteTime;
	}

	@Override
	public double getRouteTimeCost() {
		return this.costRouteTime;
	}

	public void setResourceFixCost(double resourceFixCost) {
		this.resourceFixCost = resourceFixCost;
	}

	@Override
	public double getResourceFixCost() {
		return this.resourceFixCost;
	}

	public void setCostTimeCompactness(double costTimeCompactness) {
		this.costTimeCompactness = costTimeCompactness;
	}

	@Override
	public double getTimeCompactnessCost() {
		return this.costTimeCompactness;
	}

	public void setCostGeoUnclustered(double costGeoUnclustered) {
		this.costGeoUnclustered = costGeoUnclustered;
	}

	@Override
	public double getGeoUnclusteredCost() {
		return this.costGeoUnclustered;
	}

	public void setStayOutFixCost(double stayOutFixCost) {
		this.stayOutFixCost = stayOutFixCost;
	}

	@Override
	public double getStayOutFixCost() {
		return this.stayOutFixCost;
	}

	public void setNodeFixCost(double nodeFixCost) {
		this.nodeFixCost = nodeFixCost;
	}

	@Override
	public double getNodeFixCost() {
		return this.nodeFixCost;
	}

	public void setCostMisc(double costMisc) {
		this.costMisc = costMisc;
	}

	@Override
	public double getMiscCost() {
		return this.costMisc;
	}

	public void setCostResourceOutOfWork(double costResourceOutOfWork) {
		this.costResourceOutOfWork = costResourceOutOfWork;
	}

	@Override
	public double getResourceOutOfWorkCost() {
		return this.costResourceOutOfWork;
	}

	public void setCostStayOvertime(double costStayOvertime) {
		this.costStayOvertime = costStayOvertime;
	}

	@Override
	public double getStayOvertimeCost() {
		return this.costStayOvertime;
	}

	public void setCostInjectedRestriction(double costInjectedRestriction) {
		this.costInjectedRestriction = costInjectedRestriction;
	}

	@Override
	public double getInjectedRestrictionCost() {
		return this.costInjectedRestriction;
	}

	public void setCostUnPreferredResource(double costUnPreferredResource) {
		this.costUnPreferredResource = costUnPreferredResource;
	}

	@Override
	public double getUnPreferredResourceCost() {
		return this.costUnPreferredResource;
	}

	public void setCostBannedResource(double costBannedResource) {
		this.costBannedResource = costBannedResource;
	}

	@Override
	public double getBannedResourceCost() {
		return this.costBannedResource;
	}

	public void setCostMandatoryResource(double costMandatoryResource) {
		this.costMandatoryResource = costMandatoryResource;
	}

	@Override
	public double getMandatoryResourceCost() {
		return this.costMandatoryResource;
	}

	public void setCostColorCapacityUsage(double costColorCapacityUsage) {
		this.costColorCapacityUsage = costColorCapacityUsage;
	}

	/**
	 * Stored as costColorCapacityUsage but read as getColorCapacityCost; summarize prints
	 * "costColorCapacityUsage".
	 */
	@Override
	public double getColorCapacityCost() {
		return this.costColorCapacityUsage;
	}

	public void setCostAfterEndAnchor(double costAfterEndAnchor) {
		this.costAfterEndAnchor = costAfterEndAnchor;
	}

	@Override
	public double getAfterEndAnchorCost() {
		return this.costAfterEndAnchor;
	}

	public void setCostMissedServiceHour(double costMissedServiceHour) {
		this.costMissedServiceHour = costMissedServiceHour;
	}

	@Override
	public double getMissedServiceHourCost() {
		return this.costMissedServiceHour;
	}

	public void setCostRelationship(double costRelationship) {
		this.costRelationship = costRelationship;
	}

	/**
	 * The last METRICS entry, so summarize prints it last, before the flagSolved line.
	 */
	@Override
	public double getRelationshipCost() {
		return this.costRelationship;
	}

	/**
	 * Read by summarize, which adds a flagSolved line when this is true.
	 */
	@Override
	public boolean isFlagSolved() {
		return this.flagSolved;
	}

	/**
	 * The sums of all counters and costs of the summaries.
	 */
	public static ViolationMetrics aggregate(final List<ViolationMetrics> summaries) {
		// Starts from zero values, so an empty list gives an all-zero summary with flagSolved
		// false.
		MutableViolationSummary sum = new MutableViolationSummary();
		// The outer loop runs over metrics and the inner one over summaries: each pass reads one
		// value from every summary and writes one field of the sum.
		for (Metric metric : METRICS) {
			// Summing in double keeps counters from wrapping while they add up; the final int cast
			// of a counter clamps a total above Integer.MAX_VALUE to that value.
			double value = 0;
			for (ViolationMetrics summary : summaries) {
				// Example: costLate 2.5 and 4.0 in two summaries give 6.5; numUnassignedNodes 1
				// and 3 give 4.
				value += metric.getter.applyAsDouble(summary);
			}
			metric.setter.accept(sum, value);
		}
		return sum;
	}

	/**
	 * Base minus compare for every counter and cost, so a positive value means the compared side
	 * has less of it. Flagged as solved when the compared side has fewer violations in total.
	 */
	public static ViolationMetrics diff(final ViolationMetrics base, final ViolationMetrics compare) {
		// Each value is base minus compare; e.g. costLate 10 in base and 4 in compare gives 6, and
		// numUnassignedNodes 1 against 3 gives -2.
		MutableViolationSummary diff = new MutableViolationSummary();
		for (Metric metric : METRICS) {
			// Both sides are read through the table, so any ViolationMetrics implementation can be
			// compared.
			metric.setter.accept(diff, metric.getter.applyAsDouble(base) - metric.getter.applyAsDouble(compare));
		}
		// Needs strictly fewer counted violations: base 4 + 1 against compare 2 + 0 gives 2 < 5,
		// true, while equal counts give false. No other counter and no cost takes part.
		diff.flagSolved = countViolations(compare) < countViolations(base);
		return diff;
	}

	/**
	 * Adds only the constraint and job-constraint counters; the other counters are not counted.
	 */
	private static int countViolations(final ViolationMetrics summary) {
		return summary.getNumConstraintViolations() + summary.getNumJobConstraintViolations();
	}

	/**
	 * The sum of all costs of the summary.
	 */
	public static double toCost(final ViolationMetrics summary) {
		// Counters are skipped, so a summary with violations but no costs gives 0.
		double cost = 0;
		for (Metric metric : METRICS) {
			if (metric.isCost) {
				// Example: costLate 6.5 and costDistance 100, with every other cost 0, give 106.5.
				cost += metric.getter.applyAsDouble(summary);
			}
		}
		return cost;
	}

	/**
	 * One line "name: value" for each value above the threshold; zero values are left out when
	 * skipZeroValues is set.
	 */
	public static String summarize(final ViolationMetrics summary, final double threshold, final boolean skipZeroValues) {
		StringBuilder sb = new StringBuilder();
		for (Metric metric : METRICS) {
			double value = metric.getter.applyAsDouble(summary);
			// The value must be strictly above the threshold. With threshold 0, zero and negative
			// values drop out anyway, so skipZeroValues only matters when the threshold is below
			// 0, as with toString's -Double.MAX_VALUE.
			if (value > threshold && !(skipZeroValues && value == 0)) {
				// Costs print through Double.toString and counters through an int cast, e.g.
				// "costLate: 6.5" and "numUnassignedNodes: 2", and each line ends with a newline.
				sb.append(metric.name).append(": ").append(metric.isCost ? Double.toString(value) : Integer.toString((int) value)).append("\n");
			}
		}
		// flagSolved is printed after all metrics, and only when it is true.
		if (summary.isFlagSolved()) {
			sb.append("flagSolved: true\n");
		}
		// An all-zero summary with flagSolved false gives an empty string when zeros are skipped
		// or the threshold is 0 or higher.
		return sb.toString();
	}

	@Override
	public String toString() {
		// The lowest double as threshold lets every non-zero value through, negatives from diff
		// included, while zeros are skipped.
		return summarize(this, -Double.MAX_VALUE, true);
	}
}
