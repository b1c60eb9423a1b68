/*
 * Keeps the cost and constraint-violation bookkeeping for one route. It holds an aggregate cost,
 * per-kind violation counters, early and late time totals, a breakdown of cost components, a list
 * of violation messages, and IViolation objects stored per node id and for the route as a whole.
 * Callers fill it through setters, or build it up with addCost, addRouteViolation and
 * putNodeViolations. getViolationSummary copies the counters and cost components into a fresh
 * MutableViolationSummary, and toString renders that summary. resetViolationCounter clears part of
 * the counters, copy makes a shallow clone, and copyStateFrom overwrites this instance with
 * another's values while giving it its own collections.
 */
package com.valtavo.jopt.member.bucket.route.controller.costandviolation;

import com.valtavo.jopt.member.unit.violation.IViolation;
import com.valtavo.jopt.member.unit.violation.ViolationMetrics;
import com.valtavo.jopt.member.unit.violation.MutableViolationSummary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * No method here synchronizes, and the collections are a plain HashMap and ArrayList, so
 * concurrent writers to one instance are not coordinated.
 */
public class LogicRouteCostAndViolationController implements ILogicRouteCostAndViolationController
{
	private static final long serialVersionUID = -4494796986676463986L;

	/**
	 * This field has no initializer, so it stays null until setConstraintViolations supplies a
	 * list; addConstraintViolation depends on that having happened first.
	 */
	private List<String> constraintViolations;
	/**
	 * setCost overwrites this aggregate and addCost adds to it; none of the component cost fields
	 * below feed into it anywhere in this class.
	 */
	private double cost;
	private int numConstraintViolations;
	private double totalTimeWindowDeviation;
	
	
	/**
	 * Each counter starts at zero and changes only through its setter, resetViolationCounter or
	 * copyStateFrom. None has an increment method, so a caller that counts must read the value,
	 * add to it and set it back.
	 */
	private int numViolationsRouteTime=0;
	private int numViolationsRouteDistance=0;
	private int numViolationsNodeType = 0;
	private int numViolationsNodeTimewindow = 0;
	private int numViolationsRouteCapacity = 0;
	private int numViolationsNodeTimewindowEarly = 0;
	private int numViolationsNodeTimewindowLate = 0;
	private int numViolationsNodeScheduleLate = 0;
	private int numViolationsMissedServiceHours = 0;
	private int numViolationsColorNodeCapacity = 0;
	private int numViolationsAterEndAnchor = 0;
	private int numViolationsDailyBreak = 0;
	private int numViolationsUselessUnloadAll = 0;
	
	
	/**
	 * The late and early totals are ints while the load amount is a double; only the late and
	 * early totals are passed on by getViolationSummary.
	 */
	private int totalLateTime=0;
	private int totalEarlyTime=0;
	private double totalLoadViolationAmount = 0;

	/**
	 * Each cost component is a separate slot that its setter replaces whole. Nothing here sums
	 * them into cost, so keeping cost in line with them is up to the caller.
	 */
	private double costEarly=0.0;
	private double costLate = 0.0;
	private double costMissedServiceHour = 0.0;
	private double costCapacity = 0.0;
	private double costCapacityOverload = 0.0;

	private double costDistance = 0.0;
	private double costRouteDistancePattern = 0.0;
	private double costMaxRouteDistance = 0.0;
	private double costMaxRouteTime = 0.0;

	private double costNodeType = 0.0;
	private double costPreferredResource = 0.0;
	private double costBannedResource=0.0;
	private double costMandatoryResource=0.0;
	private double costTimeCompactness=0.0;
	private double costGeoUnclustered = 0.0;
	private double stayOutFixCost = 0.0;
	private double nodeFixCost = 0.0;
	private double miscCost = 0;
	private double costResourceOutOfWork = 0;
	private double costStayOvertime=0;
	private double costInjectedRestriction = 0;
	private double costRouteTime=0.0;
	private double costResourceFixCost=0.0;
	
	private double costUnPreferredResource = 0.0;
	private double costColorCapacityUsage = 0;
	private double costAfterEndAnchor = 0; 
	private int deltaPreferredDayViolations = 0; 
	
	/**
	 * Maps node id to that node's violation list. It starts as an empty HashMap, but
	 * setNodeViolationMap can swap in the caller's own map, which is then shared rather than
	 * copied.
	 */
	private Map<String, List<IViolation>> nodeViolationMap = new HashMap<>();
	/**
	 * Starts empty with room for ten entries before growing; setRouteViolations replaces it with
	 * the caller's list.
	 */
	private List<IViolation> routeViolations = new ArrayList<>(10);
	
	/**
	 * Gives null, not an empty list, for a node id that has no entry, so callers must check for
	 * null.
	 */
	@Override 
	public List<IViolation> getNodeViolations(String nodeId){
		return this.nodeViolationMap.get(nodeId);
	}
	
	
    @Override
    public Map<String, List<IViolation>> getNodeViolationMap() {
        return nodeViolationMap;
    }

    @Override
    public void setNodeViolationMap(Map<String, List<IViolation>> nodeViolationMap) {
        this.nodeViolationMap = nodeViolationMap;
    }
	
	/**
	 * Not thread-safe
	 * @param nodeViolations
	 * @param nodeID
	 */
	@Override
	@Deprecated
	public void setNodeViolations(List<IViolation> nodeViolations, String nodeID)
	{
		// Has the same effect as putNodeViolations: a repeated node id replaces the earlier list
		// instead of merging into it.
		nodeViolationMap.put(nodeID, nodeViolations);
	}
	
	@Override
	public void putNodeViolations(List<IViolation> nodeViolations, String nodeID){
		// The list is stored as given, not copied, so later changes the caller makes to it also
		// show up here.
		nodeViolationMap.put(nodeID, nodeViolations);
	}
	
	
	@Override
	public void setRouteViolations(List<IViolation> violations)
	{
		// The given list becomes the one addRouteViolation appends to, so it must be non-null and
		// mutable before any add.
		this.routeViolations = violations;
	}
	
	@Override
	public void addRouteViolation(IViolation violation)
	{
		this.routeViolations.add(violation);
	}
	
	@Override
	public List<IViolation> getRouteViolations()
	{
		// Returns the live list, not a copy.
		return this.routeViolations;
	}
	/**
	 * @param cost the cost to set
	 */
	@Override
	public void setCost(double cost) {
		this.cost = cost;
	}

	/**
	 * @return the cost
	 */
	@Override
	public double getCost() {
		return cost;
	}
	
	/**
	 * Incrementally sets cost. Not to recognize 
	 * any "delta".
	 * @param costPerStop
	 */
	@Override
	public void addCost(double costPerStop){
		// Adds to the running total rather than replacing it. For example, starting from 10.0, two
		// calls with 2.5 leave cost at 15.0; setCost(0) starts a fresh total.
		this.cost+=costPerStop;
	}
	
	/**
	 * @param numConstraintViolations the numConstraintViolations to set
	 */
	@Override
	public void setNumConstraintViolations(int numConstraintViolations) {
		// Stored independently of constraintViolations: adding messages does not change this
		// count, and setting the count does not touch the list.
		this.numConstraintViolations = numConstraintViolations;
	}

	/**
	 * @return the numConstraintViolations
	 */
	@Override
	public int getNumConstraintViolations() {
		return numConstraintViolations;
	}

	/**
	 * @param totalTimeWindowDeviation the totalTimeWindowDeviation to set
	 */
	@Override
	public void setTotalTimeWindowDeviation(double totalTimeWindowDeviation) {
		// Kept apart from totalEarlyTime and totalLateTime; nothing here derives one from the
		// others, and getViolationSummary does not include this value.
		this.totalTimeWindowDeviation = totalTimeWindowDeviation;
	}

	/**
	 * @return the totalTimeWindowDeviation
	 */
	@Override
	public double getTotalTimeWindowDeviation() {
		return totalTimeWindowDeviation;
	}

	@Override
	public void addConstraintViolation(String violation){
		// Appends to whatever list setConstraintViolations last stored, and throws
		// NullPointerException if no list has been set yet.
		this.constraintViolations.add(violation);
	}
	
	/**
	 * @param constraintViolations the constraintViolations to set
	 */
	@Override
	public void setConstraintViolations(List<String> constraintViolations) {
		// Stores the caller's list itself, so both sides see later additions.
		this.constraintViolations = constraintViolations;
	}
	
	/**
	 * @return the constraintViolations
	 */
	@Override
	public List<String> getConstraintViolations() {
		return constraintViolations;
	}	

	@Override
	public void setNumViolationsRouteTime(int numViolations){
		this.numViolationsRouteTime=numViolations;
	}

	@Override
	public int getNumViolationsRouteTime(){
		return this.numViolationsRouteTime; 
	}

	@Override
	public void setNumViolationsRouteDistance(int numViolations){
		this.numViolationsRouteDistance=numViolations;
	}

	@Override
	public int getNumViolationsRouteDistance(){
		return this.numViolationsRouteDistance; 
	}

	@Override
	public void setNumViolationsNodeType(int numViolations){
		this.numViolationsNodeType=numViolations;
	}

	@Override
	public int getNumViolationsNodeType(){
		return this.numViolationsNodeType; 
	}

	@Override
	public void setNumViolationsNodeTimewindow(int numViolations){
		this.numViolationsNodeTimewindow=numViolations;
	}

	@Override
	public int getNumViolationsNodeTimewindow(){
		return this.numViolationsNodeTimewindow; 
	}

	@Override
	public void setNumViolationsRouteCapacity(int numViolations){
		this.numViolationsRouteCapacity=numViolations;
	}

	@Override
	public int getNumViolationsRouteCapacity(){
		return this.numViolationsRouteCapacity; 
	}
	
	
	@Override
	public void setNumViolationsUselessUnloadAll(int numViolations){
		this.numViolationsUselessUnloadAll=numViolations;
	}

	@Override
	public int getNumViolationsUselessUnloadAll(){
		return this.numViolationsUselessUnloadAll; 
	}
	
	
	
	@Override
	public void setNumViolationsNodeTimewindowEarly(int numViolations){
		this.numViolationsNodeTimewindowEarly=numViolations;
	}

	@Override
	public int getNumViolationsNodeTimewindowEarly(){
		return this.numViolationsNodeTimewindowEarly; 
	}

	@Override
	public void setNumViolationsNodeTimewindowLate(int numViolations){
		this.numViolationsNodeTimewindowLate=numViolations;
	}

	@Override
	public int getNumViolationsNodeTimewindowLate(){
		return this.numViolationsNodeTimewindowLate; 
	}
	
	@Override
	public void setNumViolationsNodeScheduleLate(int numViolations){
		this.numViolationsNodeScheduleLate=numViolations;
	}

	@Override
	public int getNumViolationsNodeScheduleLate(){
		return this.numViolationsNodeScheduleLate; 
	}

	@Override
	public int getNumViolationsMissedServiceHours() {
		return  this.numViolationsMissedServiceHours;
	}
	@Override
	public void setNumViolationsMissedServiceHours(int value) {
		this.numViolationsMissedServiceHours=value;
	}
	
	
	@Override
	public int getNumViolationsColorNodeCapacity() {
		return  this.numViolationsColorNodeCapacity;
	}
	
	@Override
	public void setNumViolationsColorNodeCapacity(int value) {
		this.numViolationsColorNodeCapacity=value;
	}
	
	/**
	 * Pairs with getNumViolationsAfterEndAnchor; both methods use the numViolationsAterEndAnchor
	 * field.
	 */
	@Override
	public void setNumViolationsAterEndAnchor(int value) {
		this.numViolationsAterEndAnchor=value;
	}
	@Override
	public int getNumViolationsAfterEndAnchor() {
		return  this.numViolationsAterEndAnchor;
	}
	
	@Override
	public void setNumViolationsDailyBreak(int value) {
		this.numViolationsDailyBreak=value;
	}
	@Override
	public int getNumViolationsDailyBreak() {
		return  this.numViolationsDailyBreak;
	}
	
	
	@Override
	public void setTotalLateTime(int totalLateTime){
		this.totalLateTime=totalLateTime;
	}

	@Override
	public int getTotalLateTime(){
		return this.totalLateTime; 
	}

	@Override
	public void setTotalEarlyTime(int totalEarlyTime){
		this.totalEarlyTime=totalEarlyTime;
	}

	@Override
	public int getTotalEarlyTime(){
		return this.totalEarlyTime; 
	}

	/**
	 * This amount is reachable only through its getter and copyStateFrom; it is not part of the
	 * summary.
	 */
	@Override
	public void setTotalLoadViolationAmount(double totalLoadViolationAmount){
		this.totalLoadViolationAmount=totalLoadViolationAmount;
	}

	@Override
	public double getTotalLoadViolationAmount(){
		return this.totalLoadViolationAmount; 
	}

	@Override
	public double getCostEarly() {
		return costEarly;
	}
	@Override
	public void setCostEarly(double costEarly) {
		this.costEarly = costEarly;
	}
	@Override
	public double getCostLate() {
		return costLate;
	}
	@Override
	public void setCostLate(double costLate) {
		this.costLate = costLate;
	}
	@Override
	public double getCostMissedServiceHour() {
		return costMissedServiceHour;
	}
	@Override
	public void setCostMissedServiceHour(double costMissedServiceHour) {
		this.costMissedServiceHour = costMissedServiceHour;
	}
	@Override
	public double getCostCapacity() {
		return costCapacity;
	}
	@Override
	public void setCostCapacity(double costCapacity) {
		this.costCapacity = costCapacity;
	}
	@Override
	public void setCostCapacityOverload(double costCapacityOverload) {
		this.costCapacityOverload = costCapacityOverload;
	}
	@Override
	public double getCostCapacityOverload() {
		return costCapacityOverload;
	}
	@Override
	public double getCostDistance() {
		return costDistance;
	}
	@Override
	public void setCostDistance(double costDistance) {
		this.costDistance = costDistance;
	}
	@Override
	public double getCostRouteDistancePattern() {
		return costRouteDistancePattern;
	}
	@Override
	public void setCostRouteDistancePattern(double costRouteDistancePattern) {
		this.costRouteDistancePattern = costRouteDistancePattern;
	} 
	@Override
	public double getCostRouteTime() {
		return costRouteTime;
	}
	@Override
	public void setCostRouteTime(double costRouteTime) {
		this.costRouteTime = costRouteTime;
	} 
	/**
	 * These accessors have no Cost prefix but read and write costResourceFixCost, which the
	 * summary receives through setResourceFixCost.
	 */
	@Override
	public double getResourceFixCost() {
		return costResourceFixCost;
	}
	@Override
	public void setResourceFixCost(double costResourceFixCost) {
		this.costResourceFixCost = costResourceFixCost;
	} 
	
	@Override
	public double getCostMaxRouteDistance() {
		return costMaxRouteDistance;
	}
	@Override
	public void setCostMaxRouteDistance(double costMaxRouteDistance) {
		this.costMaxRouteDistance = costMaxRouteDistance;
	}
	@Override
	public double getCostMaxRouteTime() {
		return costMaxRouteTime;
	}
	@Override
	public void setCostMaxRouteTime(double costMaxRouteTime) {
		this.costMaxRouteTime = costMaxRouteTime;
	}
	@Override
	public double getCostNodeType() {
		return costNodeType;
	}
	@Override
	public void setCostNodeType(double costNodeType) {
		this.costNodeType = costNodeType;
	}
	
	@Override
	public double getCostPreferredResource() {
		return costPreferredResource;
	}
	@Override
	public double getCostUnPreferredResource() {
		return costUnPreferredResource;
	}
	@Override
	public void setCostUnPreferredResource(double cost) {
		this.costUnPreferredResource=cost;
	}
	
	@Override
	public void setCostPreferredResource(double costPreferredResource) {
		this.costPreferredResource = costPreferredResource;
	}
	@Override
	public void setCostBannedResource(double costBannedResource) {
		this.costBannedResource = costBannedResource;
	}
	@Override
	public void setCostMandatoryResource(double costMandatoryResource) {
		this.costMandatoryResource = costMandatoryResource;
	}
	
	@Override
	public double getCostBannedResource() {
		return costBannedResource;
	}
	@Override
	public double getCostMandatoryResource() {
		return costMandatoryResource;
	}
	@Override
	public double getCostTimeCompactness() {
		return costTimeCompactness;
	}
	@Override
	public void setCostTimeCompactness(double costTimeCompactness) {
		this.costTimeCompactness = costTimeCompactness;
	}
	@Override
	public double getCostGeoUnclustered() {
		return costGeoUnclustered;
	}
	@Override
	public void setCostGeoUnclustered(double costGeoUnclustered){
		this.costGeoUnclustered=costGeoUnclustered;
	}
	@Override
	public double getStayOutFixCost() {
		return stayOutFixCost;
	}
	@Override
	public void setStayOutFixCost(double stayOutFixCost) {
		this.stayOutFixCost = stayOutFixCost;
	}
	@Override
	public double getNodeFixCost() {
		return nodeFixCost;
	}
	@Override
	public void setNodeFixCost(double nodeFixCost) {
		this.nodeFixCost = nodeFixCost;
	}
	
	/**
	 * getCostMisc and setCostMisc are backed by the miscCost field.
	 */
	@Override
	public double getCostMisc() {
		return this.miscCost;
	}
	@Override
	public void setCostMisc(double miscCost) {
		this.miscCost=miscCost;
	}

	@Override
	public double getCostResourceOutOfWork() {
		return costResourceOutOfWork;
	}
	@Override
	public void setCostResourceOutOfWork(double costResourceOutOfWork) {
		this.costResourceOutOfWork = costResourceOutOfWork;
	}

	@Override
	public double getCostStayOvertime() {
		return costStayOvertime;
	}
	@Override
	public void setCostStayOvertime(double costStayOvertime) {
		this.costStayOvertime = costStayOvertime;
	}

	@Override
	public double getCostInjectedRestriction() {
		return costInjectedRestriction;
	}
	@Override
	public void setCostInjectedRestriction(double costInjectedRestriction) {
		this.costInjectedRestriction = costInjectedRestriction;
	}

	
		
	@Override
	public void setCostColorCapacityUsage(double value) {
		this.costColorCapacityUsage = value;
	}

	@Override
	public double getCostColorCapacityUsage() {
		return this.costColorCapacityUsage;
	}
	
	@Override
	public void setCostAfterEndAnchor(double value) {
		this.costAfterEndAnchor = value;
	}

	@Override
	public double getCostAfterEndAnchor() {
		return this.costAfterEndAnchor;
	}

	/**
	 * Builds a whole new summary object on every call, so the text is whatever that summary
	 * object's toString produces.
	 */
	@Override
	public String toString()
	{
		return this.getViolationSummary().toString();
	}

	/**
	 * Builds a fresh snapshot on each call; primitive values are passed by value, so later setters
	 * on this controller do not change a summary already returned. It passes every cost component
	 * but leaves out the aggregate cost, totalTimeWindowDeviation, totalLoadViolationAmount, the
	 * schedule-late and useless-unload-all counters, the message list and all IViolation lists.
	 */
	@Override
	public ViolationMetrics getViolationSummary() {
		MutableViolationSummary mv = new MutableViolationSummary();
		mv.setNumConstraintViolations(getNumConstraintViolations());
		mv.setNumViolationsNodeTimewindow(getNumViolationsNodeTimewindow());
		mv.setTotalEarlyTime(getTotalEarlyTime());
		mv.setTotalLateTime(getTotalLateTime());
		mv.setNumViolationsNodeTimewindowEarly(getNumViolationsNodeTimewindowEarly());
		mv.setNumViolationsNodeTimewindowLate(getNumViolationsNodeTimewindowLate());
		mv.setNumViolationsNodeType(getNumViolationsNodeType());
		mv.setNumViolationsRouteCapacity(getNumViolationsRouteCapacity());
		mv.setNumViolationsRouteTime( getNumViolationsRouteTime());
		mv.setNumViolationsRouteDistance( getNumViolationsRouteDistance());
		mv.setNumViolationsDailyBreak(getNumViolationsDailyBreak());
		mv.setNumViolationsColorNodeCapacity(getNumViolationsColorNodeCapacity());
		mv.setNumViolationsAfterEndAnchor(getNumViolationsAfterEndAnchor());
		mv.setNumViolationsMissedServiceHours(getNumViolationsMissedServiceHours());
		mv.setCostDistance( getCostDistance() );
		mv.setCostRouteDistancePattern( getCostRouteDistancePattern() );
		mv.setCostCapacity(getCostCapacity());
		mv.setCostCapacityOverload(getCostCapacityOverload());
		mv.setCostLate(getCostLate());
		mv.setCostEarly(getCostEarly());
		mv.setCostMaxRouteDistance(getCostMaxRouteDistance());
		mv.setCostMaxRouteTime( getCostMaxRouteTime());
		mv.setCostNodeType( getCostNodeType());
		mv.setCostPreferredResource( getCostPreferredResource());
		mv.setCostRouteTime(getCostRouteTime());
		mv.setResourceFixCost(getResourceFixCost());
		mv.setCostTimeCompactness(getCostTimeCompactness());
		mv.setCostGeoUnclustered(getCostGeoUnclustered());
		mv.setStayOutFixCost(getStayOutFixCost());
		mv.setNodeFixCost(getNodeFixCost());
		mv.setCostMisc(getCostMisc());
		mv.setCostResourceOutOfWork( getCostResourceOutOfWork());
		mv.setCostStayOvertime(getCostStayOvertime());
		mv.setCostInjectedRestriction(getCostInjectedRestriction());
		mv.setCostUnPreferredResource(getCostUnPreferredResource());
		mv.setCostBannedResource( getCostBannedResource() );
		mv.setCostMandatoryResource( getCostMandatoryResource() );
		mv.setCostColorCapacityUsage(getCostColorCapacityUsage());
		mv.setCostAfterEndAnchor( getCostAfterEndAnchor());
		mv.setCostMissedServiceHour(getCostMissedServiceHour());
		return mv;
	}
	
	@Override
	public void resetViolationCounter()
	{
		// Clears the route-time, route-distance, node-type, time-window and route-capacity
		// counters, the useless-unload-all and missed-service-hours counters, and
		// deltaPreferredDayViolations. The early and late time-window, schedule-late,
		// color-capacity, end-anchor and daily-break counters, the totals and every cost keep
		// their values.
		this.numViolationsRouteTime=0;
		this.numViolationsRouteDistance=0;
		this.numViolationsNodeType=0;
		this.numViolationsNodeTimewindow=0;
		this.numViolationsRouteCapacity=0;
		
		this.numViolationsUselessUnloadAll=0;
		this.numViolationsMissedServiceHours=0;
		
		this.deltaPreferredDayViolations=0;
	}
	
	@Override
	public void resetCosts()
	{
	}
	
	@Override
	public ILogicRouteCostAndViolationController copy()
	{
		try
		{
			// The class extends nothing, so super.clone is Object.clone, a field-by-field copy.
			// The clone therefore shares nodeViolationMap, routeViolations and
			// constraintViolations with this instance, and an add on one shows in the other;
			// copyStateFrom gives separate collections instead.
			return (ILogicRouteCostAndViolationController)super.clone();
		} 
		catch (CloneNotSupportedException e)
		{
			// When cloning is refused, the error is logged and the method falls through to return
			// null, so callers have to handle a null result.
			Logger logger = LogManager.getLogger(LogicRouteCostAndViolationController.class);
			logger.error("LogicRouteCostViolationController was not copied succesfully!", e.getCause());
		}
		return null;
	}
	
	/**
     * Copies all mutable instance data from another instance into this one without allocating a new controller.
     *
     * @param source source controller state
     */
    public void copyStateFrom(LogicRouteCostAndViolationController source)
    {
        // Re-creating the list means later adds on either controller do not reach the other,
        // though the String elements are the same objects. A null list in the source stays null
        // here.
        this.constraintViolations = source.constraintViolations == null ? null : new ArrayList<>(source.constraintViolations);
        this.cost = source.cost;
        this.numConstraintViolations = source.numConstraintViolations;
        this.totalTimeWindowDeviation = source.totalTimeWindowDeviation;
        this.numViolationsRouteTime = source.numViolationsRouteTime;
        this.numViolationsRouteDistance = source.numViolationsRouteDistance;
        this.numViolationsNodeType = source.numViolationsNodeType;
        this.numViolationsNodeTimewindow = source.numViolationsNodeTimewindow;
        this.numViolationsRouteCapacity = source.numViolationsRouteCapacity;
        this.numViolationsNodeTimewindowEarly = source.numViolationsNodeTimewindowEarly;
        this.numViolationsNodeTimewindowLate = source.numViolationsNodeTimewindowLate;
        this.numViolationsNodeScheduleLate = source.numViolationsNodeScheduleLate;
        this.numViolationsMissedServiceHours = source.numViolationsMissedServiceHours;
        this.numViolationsColorNodeCapacity = source.numViolationsColorNodeCapacity;
        this.numViolationsAterEndAnchor = source.numViolationsAterEndAnchor;
        this.numViolationsDailyBreak = source.numViolationsDailyBreak;
        this.numViolationsUselessUnloadAll = source.numViolationsUselessUnloadAll;
        this.totalLateTime = source.totalLateTime;
        this.totalEarlyTime = source.totalEarlyTime;
        this.totalLoadViolationAmount = source.totalLoadViolationAmount;
        this.costEarly = source.costEarly;
        this.costLate = source.costLate;
        this.costMissedServiceHour = source.costMissedServiceHour;
        this.costCapacity = source.costCapacity;
        this.costCapacityOverload = source.costCapacityOverload;
        this.costDistance = source.costDistance;
        this.costRouteDistancePattern = source.costRouteDistancePattern;
        this.costMaxRouteDistance = source.costMaxRouteDistance;
        this.costMaxRouteTime = source.costMaxRouteTime;
        this.costNodeType = source.costNodeType;
        this.costPreferredResource = source.costPreferredResource;
        this.costBannedResource = source.costBannedResource;
        this.costMandatoryResource = source.costMandatoryResource;
        this.costTimeCompactness = source.costTimeCompactness;
        this.costGeoUnclustered = source.costGeoUnclustered;
        this.stayOutFixCost = source.stayOutFixCost;
        this.nodeFixCost = source.nodeFixCost;
        this.miscCost = source.miscCost;
        this.costResourceOutOfWork = source.costResourceOutOfWork;
        this.costStayOvertime = source.costStayOvertime;
        this.costInjectedRestriction = source.costInjectedRestriction;
        this.costRouteTime = source.costRouteTime;
        this.costResourceFixCost = source.costResourceFixCost;
        this.costUnPreferredResource = source.costUnPreferredResource;
        this.costColorCapacityUsage = source.costColorCapacityUsage;
        this.costAfterEndAnchor = source.costAfterEndAnchor;
        this.deltaPreferredDayViolations = source.deltaPreferredDayViolations;
        // The node map is copied two levels deep, as a new map holding new per-node lists.
        this.nodeViolationMap = copyNodeViolationMap(source.nodeViolationMap);
        // Same treatment as the message list: a new list holding the same IViolation objects, and
        // null stays null.
        this.routeViolations = source.routeViolations == null ? null : new ArrayList<>(source.routeViolations);
    }

    /**
     * Copies the node violation map by copying both the top-level map and the per-node violation lists.
     *
     * @param source source node violation map
     * @return defensive copy of the map and its node violation lists
     */
    private static Map<String, List<IViolation>> copyNodeViolationMap(Map<String, List<IViolation>> source)
    {
        // A null source gives null rather than an empty map, so the target mirrors the source's
        // null state.
        if (source == null)
        {
            return null;
        }

        // The result is always a HashMap, whatever map type the source was, so any ordering the
        // source map had is not guaranteed to carry over.
        Map<String, List<IViolation>> copiedMap = new HashMap<String, List<IViolation>>();
        for (Map.Entry<String, List<IViolation>> entry : source.entrySet())
        {
            List<IViolation> violations = entry.getValue();
            // Each list goes into a new ArrayList and a null list stays null. For example, {n1:
            // [v1, v2], n2: null} becomes a new map with a new two-element list for n1 and null
            // for n2, still holding the same v1 and v2 objects.
            copiedMap.put(entry.getKey(), violations == null ? null : new ArrayList<IViolation>(violations));
        }
        return copiedMap;
    }
}
