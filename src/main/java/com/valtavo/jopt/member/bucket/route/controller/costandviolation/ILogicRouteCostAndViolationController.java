package com.valtavo.jopt.member.bucket.route.controller.costandviolation;

import com.valtavo.jopt.member.unit.violation.IViolation;
import com.valtavo.jopt.member.unit.violation.ViolationMetrics;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Holds the cost and violation state of one logic route. It extends Serializable and Cloneable, so
 * every field an implementation adds has to be serializable, and copy() is the declared way to get
 * an independent instance. The cost setters overwrite a value while addCost accumulates onto the
 * route cost, so callers must pick the one that fits their pass. resetCosts and
 * resetViolationCounter clear these values so that a route can be scored again from a clean state.
 */
public interface ILogicRouteCostAndViolationController extends Serializable, Cloneable {
	
	/**
	 * Set the cost of the logic route
	 * @param cost - the cost of the logic route
	 */
	public void setCost(double cost);
	
	/**
	 * Add the cost to logic route cost
	 * @param cost - the cost to add to the logic route
	 */
	public void addCost(double cost);
	
	/**
	 * Get the cost of the logic route
	 * @return double - the cost of the logic route
	 */
	public double getCost();
	
	/**
	 * Set the number of constraint violations of logic route
	 * @param int numConstraintViolations - the number of constraint violations of the logic route
	 */
	public void setNumConstraintViolations(int numConstraintViolations);
	
	/**
	 * Get the number of constraint violations of logic route
	 * @return int - the number of constraint violations of the logic route
	 */
	public int getNumConstraintViolations();
		
	/**
	 * Set the total time window deviation of the logic route
	 * @param double - the total time window deviation of the logic route
	 */
	public void setTotalTimeWindowDeviation(double totalTimewindowDeviation);
	
	/**
	 * Get the total time window deviation of the logic route
	 * @return double - the total time window deviation of the logic route
	 */
	public double getTotalTimeWindowDeviation();
	
	/**
	 * Set a restriction violation of the logic route
	 * @param String - the restriction violation string
	 */
	public void addConstraintViolation(String violation);
	
	/**
	 * Set restriction violations of the logic route
	 * @param List<String> - the restriction violation strings
	 */
	public void setConstraintViolations(List<String> violations);
	
	/**
	 * Get the restriction violations of the logic route
	 * @return List<String> - the restriction violation strings
	 */
	public List<String> getConstraintViolations();
	
	/**
	 * Set the number of route time violations
	 * @param numVio - the number of route time violations
	 */
	public void setNumViolationsRouteTime(int numVio);
	
	/**
	 * Get the number of route time violations
	 * @return int - the number of route time violations
	 */
	public int getNumViolationsRouteTime();

	/**
	 * Set the number of route distance violations
	 * @param numVio - the number of route distance violations
	 */
	public void setNumViolationsRouteDistance(int numVio);
	
	/**
	 * Get the number of route distance violations
	 * @return int - the number of route distance violations
	 */
	public int getNumViolationsRouteDistance();
	
	
	/**
	 * Sets the count of node type violations on this route. It is stored next to the other
	 * counters that resetViolationCounter clears, so it should be set again after every reset.
	 */
	public void setNumViolationsNodeType(int numVio);
	
	/**
	 * Returns the count of node type violations that was last set for this route.
	 */
	public int getNumViolationsNodeType();

	/**
	 * Set the number of node time window violations
	 * @param numVio - the number of node time window violations
	 */
	public void setNumViolationsNodeTimewindow(int numVio);
	
	/**
	 * Get the number of node time window violations
	 * @return int - the number of node time window violations
	 */
	public int getNumViolationsNodeTimewindow();
	
	/**
	 * Sets the count of route capacity violations. Its cost counterpart is setCostCapacity, so
	 * keep the two in step when a route is scored.
	 */
	public void setNumViolationsRouteCapacity(int numVio);
	
	/**
	 * Returns the count of route capacity violations that was last set.
	 */
	public int getNumViolationsRouteCapacity();

	/**
	 * Sets the count of useless unload-all violations on the route. Unlike the other counters, the
	 * parameter is named viol, but it plays the same role as numVio.
	 */
	public void setNumViolationsUselessUnloadAll(int viol);
	
	/**
	 * Returns the count of useless unload-all violations that was last set.
	 */
	public int getNumViolationsUselessUnloadAll();
	
	/**
	 * Sets the count of early time window violations. It is kept apart from
	 * setNumViolationsNodeTimewindow, so setting one does not change the other.
	 */
	public void setNumViolationsNodeTimewindowEarly(int numVio);
	
	/**
	 * Returns the count of early time window violations that was last set.
	 */
	public int getNumViolationsNodeTimewindowEarly();

	/**
	 * Sets the count of late time window violations. Like the early count, it is held apart from
	 * the general time window counter.
	 */
	public void setNumViolationsNodeTimewindowLate(int numVio);
	
	/**
	 * Returns the count of late time window violations that was last set.
	 */
	public int getNumViolationsNodeTimewindowLate();
	
	/**
	 * Set the number of late schedules
	 * @param numVio of schedule hours
	 */
	public void setNumViolationsNodeScheduleLate(int numVio);
	
	/**
	 * Get the number of late schedules
	 * @return int - the number of late schedules
	 */
	public int getNumViolationsNodeScheduleLate();

	/**
	 * Set the number of missed hours of services
	 * @param numVio of hours of service
	 */
	public void setNumViolationsMissedServiceHours(int numVio);
	
	/**
	 * Get the number of missed hours of services
	 * @return int - the number of missed hours of services
	 */
	public int getNumViolationsMissedServiceHours();
	
	/**
	 * Set the number of missed daily breaks
	 * @param numVio of daily breaks
	 */
	public void setNumViolationsDailyBreak(int numVio);
	
	/**
	 * Get the number of missed daily breaks
	 * @return int - the number of missed daily breaks
	 */
	public int getNumViolationsDailyBreak();
	
	/**
	 * Set all the minutes by which the route arrives late at customer locations
	 * @param totalLateTime - the minutes by which the route arrives late at customer locations
	 */
	public void setTotalLateTime(int totalLateTime);
	
	/**
	 * Get all the minutes by which the route arrives late at customer locations
	 * @return int - the minutes by which the route arrives late at customer locations
	 */
	public int getTotalLateTime();
	
	/**
	 * Set all the minutes by which the route arrives early at customer locations
	 * @param totalEarlyTime - the minutes by which the route arrives early at customer locations
	 */
	public void setTotalEarlyTime(int totalEarlyTime);
	
	/**
	 * Get all the minutes by which the route arrives early at customer locations
	 * @return int - the minutes by which the route arrives early locations
	 */
	public int getTotalEarlyTime();
	
	/**
	 * Set the sum of all load violations over time
	 * @param totalLoadViolationAmount - the the sum of all load violations over time
	 */
	public void setTotalLoadViolationAmount(double totalLoadViolationAmount);
	
	/**
	 * Get the sum of all load violations over time
	 * @return double - the sum of all load violations over time
	 */
	public double getTotalLoadViolationAmount();

	/**
	 * get the cost of early time
	 * @return double
	 */
	public double getCostEarly();
	
	/**
	 * Set the cost of early time
	 * @param costEarly
	 */
	public void setCostEarly(double costEarly);
	
	/**
	 * Get the cost of late time
	 * @return double
	 */
	public double getCostLate();
	
	/**
	 * set the cost of late time
	 * @param costLate
	 */
	public void setCostLate(double costLate);

	/**
	 * Get the cost of missed hours of service
	 * @return double
	 */
	public double getCostMissedServiceHour();
	
	/**
	 * Set the cost of missed hours of service
	 * @param costMissedServiceHour
	 */
	public void setCostMissedServiceHour(double costMissedServiceHour);
	
	/**
	 * Get the over-cost of capacity
	 * @return double
	 */	
	public double getCostCapacity();
	
	/**
	 * Sets the over-cost of capacity that getCostCapacity returns. It is separate from
	 * setCostCapacityOverload and from setCostColorCapacityUsage, so setting one leaves the others
	 * as they were.
	 */
	public void setCostCapacity( double costCapacity );
	
	/**
	 * Get the cost of total route distance
	 * @return double
	 */
	public double getCostDistance();
	
	/**
	 * Set the cost of total route distance
	 * @param costDistance
	 */
	public void setCostDistance( double costDistance );

	/**
	 * Get the cost of travel time
	 */	
	public double getCostRouteTime();
	
	/**
	 * Sets the travel time cost that getCostRouteTime returns. The parameter is named
	 * costTraveolTime as it stands.
	 */
	public void setCostRouteTime( double costTraveolTime );

	/**
	 * Get the fixed cost of the resource
	 */
	public double getResourceFixCost();
	
	/**
	 * Sets the fixed cost of the resource that getResourceFixCost returns.
	 */
	public void setResourceFixCost( double costFix );
	
	/**
	 * Returns the cost of exceeding the maximum route distance. It is held apart from
	 * getCostDistance, which is the cost of the total distance itself.
	 */
	public double getCostMaxRouteDistance();
	
	/**
	 * Sets the cost of exceeding the maximum route distance that getCostMaxRouteDistance returns.
	 */
	public void setCostMaxRouteDistance( double costMaxRouteDistance );
	
	/**
	 * Returns the cost of exceeding the maximum route time. It is held apart from
	 * getCostRouteTime.
	 */
	public double getCostMaxRouteTime();
	
	/**
	 * Sets the cost of exceeding the maximum route time that getCostMaxRouteTime returns.
	 */
	public void setCostMaxRouteTime( double costMaxRouteTime );
	
	/**
	 * Get the cost of any resource violating restrictions
	 * @return double value 
	 */
	public double getCostNodeType();
	
	/**
	 * Set the cost of any resource violating restrictions
	 */
	public void setCostNodeType(double costResourceViolatingRestriction);
	
	/**
	 * Get the cost of any linkage between a visit and a preferred resource
	 */
	public double getCostPreferredResource();
	
	/**
	 * Get the cost of any linkage between a visit and an unpreferred resource
	 */
	public double getCostUnPreferredResource();
	
	/**
	 * Set the cost of any linkage between a visit and an unpreferred resource
	 */
	public void setCostUnPreferredResource(double costNodeDislikesResource);

	/**
	 * Set the cost of any linkage between a visit and a preferred resource
	 */
	public void setCostPreferredResource(double costNodeLikesResource);
	
	/**
	 * Set the cost of any linkage between a visit and a resource not to be used 
	 */
	public void setCostBannedResource(double costBannedResource);
	
	/**
	 * Set the cost of any linkage between a visit and a resource we must use
	 */
	public void setCostMandatoryResource(double costMandatoryResource);
	
	/**
	 * Get the cost of any linkage between a visit and a resource not to be used 
	 */
	public double getCostBannedResource();

	/**
	 * Get the cost of any linkage between a visit and a resource we must use
	 */
	public double getCostMandatoryResource();
	
	/**
	 * Get the time compactness cost
	 */
	public double getCostTimeCompactness();
	
	/**
	 * Set the time compactness cost
	 */
	public void setCostTimeCompactness(double costTimeCompactness);
	
	/**
	 * Get the geographical spread cost
	 */
	public double getCostGeoUnclustered();
	
	/**
	 * Set the geographical spread cost
	 */
	public void setCostGeoUnclustered(double costGeoUnclustered);
	
	/**
	 * Get the cost assigned by fixed stay outs
	 */
	public double getStayOutFixCost();
	
	/**
	 * Set the cost of a fixed stay out
	 */
	public void setStayOutFixCost(double costStayOut);
	
	/**
	 * Set the cost of a fixed node
	 */
	public void setNodeFixCost(double costNodeFixCost);
	
	/**
	 * Get  the cost of miscellaneous route restriction
	 */
	public double getCostMisc();
	
	/**
	 * Set the cost of miscellaneous route restriction
	 * @param double costMisc
	 */
	public void setCostMisc(double costMisc);

	/**
	 * Get the cost for resources being out of work
	 * @return double costResourceOutOfWork
	 */
	public double getCostResourceOutOfWork();
	
	/**
	 * Set the cost for resources being out of work
	 * @param double costResourceOutOfWork
	 */	
	public void setCostResourceOutOfWork(double costResourceOutOfWork);
	
	/**
	 * Get the cost for resources working over-time
	 * @return double costOvertime
	 */
	public double getCostStayOvertime();
	
	/**
	 * Set the cost for resources working over-time
	 * @param double costOvertime
	 */	
	public void setCostStayOvertime(double costOvertime);
	
	/**
	 * Return the cost of injected restriction infringements
	 */
	public double getCostInjectedRestriction();

	/**
	 * Sets the cost of injected restriction infringements that getCostInjectedRestriction returns.
	 */
	public void setCostInjectedRestriction(double costAdditionalRestriction);
	
	/**
	 * Sets additional cost for visits falling after an end anchor
	 * @param costAfterEndAnchor
	 */
	public void setCostAfterEndAnchor(double costAfterEndAnchor);
	
	/**
	 * Gets the additional cost for visits falling after an end anchor
	 */
	public double getCostAfterEndAnchor();
	
	/**
	 * Get a value class that can be used to check feasibility and sort routes by constrainedness
	 */
	public ViolationMetrics getViolationSummary();	

	/**
	 * Resets all violation counters on the low-level route
	 */
	public void resetViolationCounter();

	/**
	 * Resets all cost accumulators on the low-level route
	 */
	public void resetCosts();	
	
	/**
	 * Returns all violations for the given node
	 * @param nodeId the nodeId to retrieve violations for
	 * @return list of node violations or null if node has no violations
	 */
	public List<IViolation> getNodeViolations(String nodeId);

	/**
	 * @see putNodeViolations(List<IViolation> violations, String nodeId)
	 */
	@Deprecated
	public void setNodeViolations(List<IViolation> violations, String nodeId);
	
	/**
	 * Adds all violations for the assigned node
	 * @param violations
	 * @param nodeId
	 */
	public void putNodeViolations(List<IViolation> violations, String nodeId);
	
	/**
	 * Sets all violations for the entire route
	 * @param violations
	 */
	public void setRouteViolations(List<IViolation> violations);
	
	/**
	 * Returns list of all violations applied to the route. Cannot be null
	 * @return list of all violations applied to this route. 
	 */	
	public List<IViolation> getRouteViolations();
	
	/**
	 * Returns a deep copy of cost and violation controller
	 */
	public ILogicRouteCostAndViolationController copy();
	
	/**
	 * Get the map with the key representing a node Id, and the value
	 * all the current violations detected on it (could be null) as a List<IViolations>
	 */
	public Map<String, List<IViolation>> getNodeViolationMap();
	
	/**
	 * Set the map with the key representing a node Id, and the value
	 * all the current violations detected on it (could be null) as a List<IViolation>
	 */
	public void setNodeViolationMap(Map<String, List<IViolation>> nodeViolationMap);

	/**
	 * Set the cost impact on a route arising from the capacity usage of a single
	 * capacity color
	 * @param colorCapacityUsageCost a cost value representing the route impact the capacity of a single color 
	 */
	public void setCostColorCapacityUsage(double colorCapacityUsageCost);	
	
	/**
	 * Get the cost impact on a route arising from the capacity usage of a single
	 * capacity color
	 * @return a cost value representing the route impact the capacity of a single color 
	 */
	public double getCostColorCapacityUsage();
	
	/**
	 * The number of color capacity violations
	 */
	public int getNumViolationsColorNodeCapacity();
	
	/**
	 * Set the number of color capacity violations
	 * @param numVio
	 */
	public void setNumViolationsColorNodeCapacity(int numVio);
	
	/**
	 * Set the violations after an end anchor
	 * @param numVio
	 */
	public void setNumViolationsAterEndAnchor(int numVio);
	
	/**
	 * Get the number of violations occuring after an end anchor
	 */	
	public int getNumViolationsAfterEndAnchor();
	
	/**
	 * Adds a single violation
	 * @param violation the IViolation to add
	 */
	public void addRouteViolation(IViolation violation);
	
	/**
	 * Returns the aggregate cost of the route distance pattern
	 */
	public double getCostRouteDistancePattern();
	/**
	 * Sets the cost of a distance pattern for this objective summary
	 * @param costRouteDistancePattern
	 */
	public void setCostRouteDistancePattern(double costRouteDistancePattern);

	/**
	 * The aggregate cost of going over every resources loadCapacity accross all teams
	 * @param costCapacityOverload
	 */
	public void setCostCapacityOverload(double costCapacityOverload);
	
	/**
	 * The aggregate cost of going over every resources loadCapacity accross all teams
	 */
	public double getCostCapacityOverload();

	/**
	 * Returns the cost of all node fixing
	 */
	public double getNodeFixCost();
}
