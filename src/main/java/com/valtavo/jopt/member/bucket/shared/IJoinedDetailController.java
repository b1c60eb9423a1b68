/*
 * Declares the running state a route calculation keeps for one solution candidate: clock time,
 * several idle times, transit time and distance, termination values, visitor load and capacity
 * arrays, flexible time usage, the current resource depot and a node unassigner. Set methods
 * overwrite a value, and getters read it back. AbstractJoinedDetailController keeps these as plain
 * fields; its copyJoinedStateFrom clones the arrays and distance list but shares the depot and
 * unassigner.
 */
package com.valtavo.jopt.member.bucket.shared;

import com.valtavo.jopt.member.unit.pnd.depot.resource.IResourceDepot;
import com.valtavo.jopt.member.unit.unassign.INodeUnassigner;

import java.io.Serializable;
import java.util.List;
import java.util.Optional;

public interface IJoinedDetailController extends Serializable, Cloneable {

	public void setCurAbsoluteClockTime(long actualTime);

	public void addCurAbsoluteClockTime(long addTime);

	public long getCurAbsoluteClockTime();

	public void addCurIdleTime(long idleTime);

	public void setCurIdleTime(long idleTime);

	public long getCurIdleTime();
	
	public void addCurWhiteSpaceIdleTime(long whiteIdleTime);

	public void setCurWhiteSpaceIdleTime(long whiteIdleTime);

	public long getCurWhitSpaceIdleTime();

	public void addCurInducedIdleTime(long inducedIdleTime);

	public void setCurInducedIdleTime(long inducedIdleTime);

	public long getCurInducedIdleTime();	
		
	public void addCurTransitTime(long transitTime);

	public void setCurTransitTime(long transitTime);

	public long getCurTransitTime();

	public long getCurProductiveTime();

	/**
	 * In the abstract base each added distance is also appended to the list from getDistances,
	 * while setCurDistance changes only the total.
	 */
	public void addCurDistance(double newDistance);

	public void setCurDistance(double distance);

	public double getCurDistance();

	public void setTerminationTransitDistance(double transitDistance);

	public void addTerminationTransitDistance(double transitDistance);

	public double getTerminationTransitDistance();

	public void setTerminationTransitTime(long transitTime);

	public void addTerminationTransitTime(long transitTime);

	public long getTerminationTransitTime();

	public IJoinedDetailController copy();

	/**
	 * Resets all members of this detail controller to zero values, null references or initial values, like at the beginning of construction.
	 */
	public void reset();

	/**
	 * The abstract base returns its stored array without copying, so writes to it change the
	 * controller's load.
	 */
	public double[] getCurVisitorLoad();

	public void setCurVisitorLoad(double[] curLoad);
	
	public double[] getCurVisitorCapacity();

	public void setCurVisitorCapacity(double[] curCapcity);

	/**
	 * Attaches the node Unassigner to this Detail Controller.
	 * @param unassignNodeManager
	 */
	public void setUnassignNodeManager(INodeUnassigner unassignNodeManager);

	/**
	 * Getter method for the node Unassigner.
	 * @return the node Unassigner
	 */
	public INodeUnassigner getUnassignNodeManager();
	
	public void setCurFlexTimeUsage(long flexTimeUse);
	
	public void addCurFlexTimeUsage(long flexTimeUse);
	
	public long getCurFlexTimeUsage();

	/**
	 * With false the abstract base reports a negative usage as 0, e.g. -30 reads as 0; with true
	 * it returns -30.
	 */
	public long getCurFlexTimeUsage(boolean getFullTimeUse);

	public void setCurPostFlexTimeUsage(long flexTimeUse);
	
	public void addCurPostFlexTimeUsage(long flexTimeUse);
	
	public long getCurPostFlexTimeUsage();

	public long getCurPostFlexTimeUsage(boolean getFullTimeUse);

	public void setCurResourceDepot(IResourceDepot depotOfEntity);

	public Optional<IResourceDepot> getCurResourceDepot();

	/**
	 * The abstract base returns its own list, so caller changes alter the stored trace.
	 */
	public List<Double> getDistances();

}
