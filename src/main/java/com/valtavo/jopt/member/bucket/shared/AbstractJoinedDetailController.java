package com.valtavo.jopt.member.bucket.shared;

import com.valtavo.jopt.member.unit.pnd.depot.resource.IResourceDepot;
import com.valtavo.jopt.member.unit.unassign.INodeUnassigner;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Abstract base class of a joined detail controller.<br><br> 
 */
public abstract class AbstractJoinedDetailController implements IJoinedDetailController {

	private static final long serialVersionUID = -5832243403156956632L;

	//the actual time pointer for a solution candidate
	private long currentTime = 0;

	//indicator of the accumulated idle time up to now of a solution candidate
	private long idleTime = 0;

	//indicator of the accumulated time without load use up to now of a solution candidate
	private long whitSpaceIdleTime = 0;

//indicator of the idle time induced by assignment up to now of a solution candidate
	private long inducedIdleTime = 0;
	
	//indicator of the accumulated distance up to now of a solution candidate
	private double distance = 0;

	//indicator of the accumulated transit time up to now of a solution candidate
	private long transitTime = 0;

	//indicator of the accumulated termination distance up to now of a solution candidate
	private double terminationDistance = 0;

	//indicator of the accumulated termination transit time up to now of a solution candidate
	private long terminationTime = 0;

	//load use up to now of a solution candidate
	private double[] curLoad;
	
	//load capacities of the visitor
	private double[] curCapcity;

	//organization structure for determination of unassign changes of the objects to nodes during the calculation process
	private INodeUnassigner unassignNodeManager;

	/**
	 * Flex time use may be stored negative; the getters without a flag clip it to zero.
	 */
	private long flexTimeUse = 0;
	private long postFlexTimeUse = 0;

	private IResourceDepot curDepot = null;
	
	private List<Double> distances = new ArrayList<>(40);

	
	@Override
	public void addCurAbsoluteClockTime(long addTime) {
		this.currentTime += addTime;
	}

	
	@Override
	public void setCurAbsoluteClockTime(final long actualTime) {
		this.currentTime = actualTime;
	}


	@Override
	public long getCurAbsoluteClockTime() {
		return this.currentTime;
	}


	@Override
	public void addCurIdleTime(final long idleTime) {
		this.idleTime += idleTime;
	}


	@Override
	public void setCurIdleTime(long idleTime) {
		this.idleTime = idleTime;
	}


	@Override
	public long getCurIdleTime() {
		return this.idleTime;
	}

	
	@Override
	public void addCurWhiteSpaceIdleTime(final long whitSpaceIdleTime) {
		this.whitSpaceIdleTime += whitSpaceIdleTime;
	}


	@Override
	public void setCurWhiteSpaceIdleTime(long whitSpaceIdleTime) {
		this.whitSpaceIdleTime = whitSpaceIdleTime;
	}


	@Override
	public long getCurWhitSpaceIdleTime() {
		return this.whitSpaceIdleTime;
	}
	
	
	@Override
	public void addCurInducedIdleTime(final long inducedIdleTime) {
		this.inducedIdleTime += inducedIdleTime;
	}


	@Override
	public void setCurInducedIdleTime(long inducedIdleTime) {
		this.inducedIdleTime = inducedIdleTime;
	}


	@Override
	public long getCurInducedIdleTime() {
		return this.inducedIdleTime;
	}	
	

	@Override
	public void addCurTransitTime(final long transitTime) {
		this.transitTime += transitTime;
	}



	@Override
	public void setCurTransitTime(long transitTime) {
		this.transitTime = transitTime;
	}


	@Override
	public long getCurTransitTime() {
		return this.transitTime;
	}	
	

	
	@Override
	public void setCurFlexTimeUsage(long flexTimeUse) {
		this.flexTimeUse = flexTimeUse;
	}


	@Override
	public void addCurFlexTimeUsage(long flexTimeUse) {
		// This replaces the value like the setter does, unlike the other add methods, which
		// accumulate.
		this.flexTimeUse = flexTimeUse;
	}


	@Override
	public long getCurFlexTimeUsage() {
		return this.getCurFlexTimeUsage(false);
	}


	@Override
	public long getCurFlexTimeUsage(boolean getFullTimUse) {
		// Passing true returns the raw value, which may be negative; otherwise negative values
		// read as 0, so for example -30 is reported as 0.
		if (!getFullTimUse) {
			if (this.flexTimeUse < 0) {
				return 0;
			}
		}
		return this.flexTimeUse;
	}

	
	@Override
	public void setCurPostFlexTimeUsage(long postFlexTimeUse) {
		this.postFlexTimeUse = postFlexTimeUse;
	}


	@Override
	public void addCurPostFlexTimeUsage(long postflexTimeUse) {
		// This replaces the value like the setter does and does not accumulate.
		this.postFlexTimeUse = postflexTimeUse;
	}


	@Override
	public long getCurPostFlexTimeUsage() {
		return this.getCurPostFlexTimeUsage(false);
	}


	@Override
	public long getCurPostFlexTimeUsage(boolean getFullTimUse) {
		if (!getFullTimUse) {
			if (this.postFlexTimeUse < 0) {
				return 0;
			}
		}
		return this.postFlexTimeUse;
	}	
	
	@Override	
	public void addCurDistance(final double newDistance) {
		this.distance += newDistance;
		this.add2Distances(newDistance);
	}


	/**
	 * Adds a new item to the trace of distances between this and the last shipping unit
	 * @param newDistance
	 */
	private void add2Distances(final double newDistance) {
		this.distances.add(newDistance);
	}
	
	
	/**
	 * Getter for the trace of distances between this and the last shipping unit
	 * @return a trace of distances between this and the last shipping unit
	 */
	@Override
	public List<Double> getDistances() {
		// The live list is returned, so changes made by callers change this controller's trace.
		return this.distances;
	}

	
	@Override
	public void setCurDistance(final double distance) {
		this.distance = distance;
	}


	@Override
	public double getCurDistance() {
		return this.distance;
	}


	@Override
	public void setTerminationTransitDistance(final double transitDistance) {
		this.terminationDistance = transitDistance;
	}


	@Override
	public void setTerminationTransitTime(final long transitTime) {
		this.terminationTime = transitTime;
	}


	@Override
	public double getTerminationTransitDistance() {
		return this.terminationDistance;
	}


	@Override
	public long getTerminationTransitTime() {
		return this.terminationTime;
	}


	@Override
	public void addTerminationTransitDistance(final double transitDistance) {
		this.terminationDistance += transitDistance;
	}


	@Override
	public void addTerminationTransitTime(final long transitTime) {
		this.terminationTime += transitTime;
	}


	@Override
	public double[] getCurVisitorLoad() {
		// The stored array is returned as it is, not a copy, so callers writing into it change
		// this controller's load.
		return this.curLoad;
	}


	@Override
	public void setCurVisitorLoad(final double[] curLoad) {
		// The array is kept by reference; copyJoinedStateFrom is the only place that clones it.
		this.curLoad = curLoad;
	}	

	
	@Override
	public double[] getCurVisitorCapacity() {
		return this.curCapcity;
	}


	@Override
	public void setCurVisitorCapacity(final double[] curCapcity) {
		this.curCapcity = curCapcity;
	}

	
	@Override
	public Optional<IResourceDepot> getCurResourceDepot() {
		return Optional.ofNullable(this.curDepot);
	}


	@Override
	public void setCurResourceDepot(final IResourceDepot curDepot) {
		this.curDepot = curDepot;
	}	
	
	
	
	@Override
	public void setUnassignNodeManager(INodeUnassigner unassignNodeManager) {
		this.unassignNodeManager = unassignNodeManager;
	}

	
	@Override
	public INodeUnassigner getUnassignNodeManager() {
		return this.unassignNodeManager;
	}


	/**
	 * Load and capacity arrays and the distance list are copied so the two controllers can change
	 * them apart; the unassigner and resource depot stay shared by reference.
	 */
	protected void copyJoinedStateFrom(final AbstractJoinedDetailController source) {
		this.currentTime = source.currentTime;
		this.idleTime = source.idleTime;
		this.whitSpaceIdleTime = source.whitSpaceIdleTime;
		this.inducedIdleTime = source.inducedIdleTime;
		this.distance = source.distance;
		this.transitTime = source.transitTime;
		this.terminationDistance = source.terminationDistance;
		this.terminationTime = source.terminationTime;
		this.curLoad = source.curLoad == null ? null : source.curLoad.clone();
		this.curCapcity = source.curCapcity == null ? null : source.curCapcity.clone();
		this.unassignNodeManager = source.unassignNodeManager;
		this.flexTimeUse = source.flexTimeUse;
		this.postFlexTimeUse = source.postFlexTimeUse;
		this.curDepot = source.curDepot;
		this.distances = new ArrayList<>(source.distances);
	}

}
