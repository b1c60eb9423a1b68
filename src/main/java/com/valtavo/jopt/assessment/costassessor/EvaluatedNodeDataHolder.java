/*
 * Holds the outcome of assessing one node on a route. This covers timing (arrival, departure, idle
 * and deviation values, and the chosen opening-hour and working-hour indexes), the transition from
 * the previous node, capacity state arrays, depot-exchange context, and flags for lateness and
 * position in the route. It is a mutable record with no logic apart from Optional wrapping and the
 * joint-visit-duration override check. Several setters are package-private, so only classes in the
 * costassessor package can write the departure time, early deviation, idle time, opening-hour
 * index and the two correction values. All getters except the two correction getters are public.
 */
package com.valtavo.jopt.assessment.costassessor;

import com.valtavo.jopt.config.types.Position;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.nodeedge.INodeConnectorItem;
import com.valtavo.jopt.member.unit.pnd.depot.node.INodeDepot;
import com.valtavo.jopt.member.unit.pnd.loadexchange.DepotVisitExchange;

import java.util.Optional;

public class EvaluatedNodeDataHolder {
	private long departureTime;
	private long lateDeviation;
	private long earlyDeviation;
	private long idleTime;
	private long whiteSpaceIdleTime;
	/**
	 * Reads as 0 until set, which cannot be told apart from a chosen index of 0.
	 */
	private int  openingHourIndex;
	private boolean isDelocatedIdleTime;
	private boolean 
			isLate, 
			isEarly, 
			isInTime,
			isIdling;
	private INode node;
	private long arrivalTime;
	private long visitDuration;
	private double transitionDistance;
	private long transitionTime;
	private boolean hasCapacityMeaning = false;
	/**
	 * The useful flag starts true and the other two start false, so a holder that no capacity
	 * check has touched reports the visit as useful, with no overload or underload.
	 */
	private boolean 
			isCapacityVisitationUseful = true, 
			isCapacityOverloadOrUnderload = false, 
			isUnloadAll = false
			;
	/**
	 * Starts at 0 and changes only through setFlexTimeUsage.
	 */
	private long flexTimeUseMillis = 0;
	private boolean 
		isFirstNode = false,
		isLastNode = false
		;

	/**
	 * Starts as an empty string rather than null, so getVisitorId returns null only if null is set
	 * explicitly.
	 */
	private String visitorId = "";
	private int currentVisitingResourceWorkingHoursIndex;
	/**
	 * The arrays are kept by reference: setters store and getters return the same array, so a
	 * caller writing into a returned array also changes this holder's state. Each array is null
	 * until set.
	 */
	private double[] 
			deltaUnderOverLoad, 
			loadChange,
			curCapacity
			;
	/**
	 * Both start null and are exposed only through Optional getters.
	 */
	private DepotVisitExchange visitDepotExchangeHelper = null;
	private INodeDepot nodeDepotBeforeVisit = null;
	/**
	 * No default, so getEffectivePosition and getConnectionItem return null until their setters
	 * run.
	 */
	private Position effectivePos;
	/**
	 * Starts false and changes only through setWasInvoked.
	 */
	private boolean wasInvoked = false;
	private INodeConnectorItem curNodeConnectorItem;
	
	/**
	 * Both correction values start at 0 and can be read and written only within the package.
	 */
	private long correctionIdleTimeDetla = 0;
	private long correctionTransitionTime = 0;
	
	/**
	 * Public, so it can be written directly as well as through
	 * setIsActiveJointVisitDurationTrigger; both paths change the same field.
	 */
	public boolean isActiveJointVisitDurationTrigger = false;
	/**
	 * The override applies to exactly one node, matched by reference.
	 */
	private INode jointVisitDurationTriggerOverrideNode = null;
	private boolean jointVisitDurationTriggerOverride = false;
	/**
	 * Replaces any earlier override; passing a null node disables matching, since
	 * hasJointVisitDurationTriggerOverrideFor then returns false for every node.
	 */
	public void setJointVisitDurationTriggerOverride(INode targetNode, boolean isActivatedTrigger)
	{
		this.jointVisitDurationTriggerOverrideNode = targetNode;
		this.jointVisitDurationTriggerOverride = isActivatedTrigger;
	}
	/**
	 * Compares by reference identity, not equals, so an equal but distinct node instance does not
	 * match. A null argument never matches, because the stored node must be non-null.
	 */
	public boolean hasJointVisitDurationTriggerOverrideFor(INode node)
	{
		return this.jointVisitDurationTriggerOverrideNode != null
				&&
				this.jointVisitDurationTriggerOverrideNode == node;
	}
	/**
	 * Returns the stored flag whatever node it was set for, so it is only meaningful after
	 * hasJointVisitDurationTriggerOverrideFor has returned true for the node in question.
	 */
	public boolean getJointVisitDurationTriggerOverride()
	{
		return this.jointVisitDurationTriggerOverride;
	}
	
	public void setArrivalTime(long arrivalTime){
		this.arrivalTime = arrivalTime;
	}
	public long getArrivalTime(){
		return arrivalTime;
	}

	void setDepartureTime(long departureTime){
		this.departureTime = departureTime;
	}
	public long getDepartureTime(){
		return this.departureTime;
	}

	public void setLateDeviation(long lateDeviation){
		this.lateDeviation = lateDeviation;
	}
	public long getLateDeviation(){
		return lateDeviation;
	}

	void setEarlyDeviation(long earlyDeviation){
		this.earlyDeviation = earlyDeviation;
	}
	public long getEarlyDeviation(){
		return earlyDeviation;
	}

	void setIdleTime(long idleTime){
		this.idleTime = idleTime;
	}
	
	long getCorrectionIdleTime(){
		return this.correctionIdleTimeDetla;
	}
	void setCorrectionIdleTime(long correctionIdleTimeDetla){
		this.correctionIdleTimeDetla = correctionIdleTimeDetla;
	}
	
	long getCorrectionTransitionTime(){
		return this.correctionTransitionTime;
	}
	void setCorrectionTransitionTime(long correctionTransitionTime){
		this.correctionTransitionTime = correctionTransitionTime;
	}
	
	public long getIdleTime(){
		return this.idleTime;
	}

	public void setWhiteSpaceIdleTime(long whiteSpaceIdleTime)
	{
		this.whiteSpaceIdleTime = whiteSpaceIdleTime;
	}
	public long getWhiteSpaceIdleTime()
	{
		return this.whiteSpaceIdleTime;
	}
	
	void setChoosenOpeningHourIndex(int openingHourIndex){
		this.openingHourIndex = openingHourIndex;
	}
	public int getChoosenOpeningHoursIndex(){
		return this.openingHourIndex;
	}

	public void setIsLate(boolean isLate){
		this.isLate = isLate;
	}
	public boolean isLate() {
		return isLate;
	}

	public void setIsEarly(boolean isEarly){
		this.isEarly = isEarly;
	}
	public boolean isEarly() {
		return isEarly;
	}

	public void setIsIdling(boolean isIdling) {
		this.isIdling = isIdling;
	}
	public boolean isIdling() {
		return this.isIdling;
	}

	public void setIsInTime(boolean isInTime) {
		this.isInTime = isInTime;
	}
	public boolean isInTime() {
		return isInTime;
	}

	public void setNode(INode node) {
		this.node = node;
	}
	public INode getNode() {
		return this.node;
	}

	public void setProductiveVisitDuration(long visitDuration) {
		this.visitDuration = visitDuration;
	}
	public long getProductiveVisitDuration() {
		return this.visitDuration;
	}

	public void setTransitionDistance(double transitionDistance){
		this.transitionDistance = transitionDistance;
	}
	public double getTransitionDistance(){
		return this.transitionDistance;
	}

	public void setTransitionTime(long transitionTime){
		this.transitionTime = transitionTime;
	}
	public long getTransitionTime(){
		return transitionTime;
	}


	public void setCapacityVisitationUseful(boolean useful){
		isCapacityVisitationUseful = useful;
	}
	public boolean getCapacityVisitationUseful(){
		return isCapacityVisitationUseful;
	}

	public void setHasCapacityOverloadOrUnderload(boolean overloadorunderload){
		isCapacityOverloadOrUnderload = overloadorunderload;
	}
	public boolean getHasCapacityOverloadOrUnderload(){
		return isCapacityOverloadOrUnderload;
	}

	public void setHasCapacityMeaning(boolean hasCapacityMeaning){
		this.hasCapacityMeaning = hasCapacityMeaning;
	}
	public boolean getHasCapacityMeaning(){
		return this.hasCapacityMeaning;
	}

	public void setIsUnloadAll(boolean isUnloadAll){
		this.isUnloadAll = isUnloadAll;
	}
	public boolean getIsUnloadAll(){
		return isUnloadAll;
	}

	public void setFlexTimeUsage(long flexTimeUseMillis){
		this.flexTimeUseMillis = flexTimeUseMillis;
	}

	public long getFlexTimeUsage(){
		return this.flexTimeUseMillis;
	}

	public void setIsFirstNode(boolean isFirstNode){
		this.isFirstNode = isFirstNode;
	}
	public boolean isFirstNode(){
		return isFirstNode;
	}

	public void setIsLastNode(boolean isLastNode){
		this.isLastNode = isLastNode;
	}
	public boolean isLastNode(){
		return this.isLastNode;
	}

	public void setVisitorId(String visitorId){
		this.visitorId = visitorId;
	}
	public String getVisitorId(){
		return this.visitorId;
	}

	public void setChoosenWorkingHoursIndex(int choosenWorkingHoursIndex){
		this.currentVisitingResourceWorkingHoursIndex = choosenWorkingHoursIndex;
	}
	public int getChoosenWorkingHoursIndex(){
		return this.currentVisitingResourceWorkingHoursIndex;
	}

	public void setIsDelocatedIdleTime(boolean isBackItem){
		this.isDelocatedIdleTime = isBackItem;
	}
	public boolean isDelocatedIdleTime(){
		return isDelocatedIdleTime;
	}


	public void setCurDeltaUnderOverLoad(double[] deltaUnderOverLoad){
		this.deltaUnderOverLoad = deltaUnderOverLoad;
	}
	/**
	 *Caution; may return null
	 */
	public double[] getCurDeltaUnderOverLoad(){
		return this.deltaUnderOverLoad;
	}

	public double[] getCurVisitorCapacity(){
		return this.curCapacity;
	}
	public void setCurVisitorCapacity(double[] curCapacity){
		this.curCapacity = curCapacity;
	}


	public void setCurVisitorLoadChange(double[] loadChange){
		this.loadChange = loadChange;
	}
	public double[] getCurVisitorLoadChange(){
		return this.loadChange;
	}

	public void setVisitDepotExchangeHelper(DepotVisitExchange helper){
		this.visitDepotExchangeHelper = helper;
	}
	/**
	 * @return the visitDepotExchangeHelper, or an empty Optional if none is set
	 */
	public Optional<DepotVisitExchange> getVisitDepotExchangeHelper(){
		return Optional.ofNullable(this.visitDepotExchangeHelper);
	}

	/**
	 * As with the exchange helper, an unset depot yields Optional.empty instead of null.
	 */
	public Optional<INodeDepot> getNodeDepotBeforeVisit(){
		return Optional.ofNullable(nodeDepotBeforeVisit);
	}
	public void setNodeDepotBeforeVisit(INodeDepot nodeDepotBeforeVisit){
		this.nodeDepotBeforeVisit = nodeDepotBeforeVisit;
	}

	public void setEffectivePosition(Position effectivePos){
		this.effectivePos = effectivePos;
	}

	public Position getEffectivePosition(){
		return this.effectivePos;
	}

	public void setWasInvoked(boolean wasInvoked){
		this.wasInvoked = wasInvoked;
	}
	public boolean wasInvoked(){
		return this.wasInvoked;
	}

	public void setConnectionItem(INodeConnectorItem curNodeConnectorItem){
		this.curNodeConnectorItem = curNodeConnectorItem;
	}
	public INodeConnectorItem getConnectionItem(){
		return this.curNodeConnectorItem;
	}
	
	public void setIsActiveJointVisitDurationTrigger(boolean isActiveJointVisitDurationTrigger)
	{
		this.isActiveJointVisitDurationTrigger = isActiveJointVisitDurationTrigger;
	}
	public boolean isActiveJointVisitDurationTrigger()
	{
		return this.isActiveJointVisitDurationTrigger;
	}
	
	
}
