/*
 * Declares what every routable node offers: a visit duration that may depend on the visiting
 * route, flags that steer scheduling, violations and constraints collected on the node,
 * node-to-node relations, loads, qualifications, sub-nodes placed before and after it, and duty
 * hours that can be narrowed for a while. Most state is exposed as setter and getter pairs, and
 * several temporary settings come with a matching reset method, such as tempSetActiveDutyHours
 * with resetDutyHoursTempActivation and setLockdownTime with resetLockdownTime.
 */
package com.valtavo.jopt.member.unit.node;

import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.color.INodeColor;
import com.valtavo.jopt.member.unit.condition.IConstraint;
import com.valtavo.jopt.member.unit.condition.IQualification;
import com.valtavo.jopt.member.unit.filter.auto.collecting.IAutoFilterViolationAndConstrainCollector;
import com.valtavo.jopt.member.unit.filter.auto.filternodeconstraint.IAutoFilterNodeConstraint;
import com.valtavo.jopt.member.unit.hours.IDutyHours;
import com.valtavo.jopt.member.unit.pnd.depot.node.INodeDepot;
import com.valtavo.jopt.member.unit.relation.node2node.INode2NodeRelation;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.member.unit.violation.IViolation;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

/**
 * A node is also an IOptimizationElement, so it can be passed to code such as
 * PreferredHoursInteractionController.init, which reads its duty hours.
 */
public interface INode extends IOptimizationElement {

	/**
	 * The route argument lets the duration differ per route, unlike getBaseVisitDurationMillis,
	 * which takes no route.
	 */
	public long getVisitDurationMillis( ILogicEntityRoute route );

	public boolean hasRouteDependentVisitDuration();
	public void setHasRouteDependentVisitDuration(boolean isDuractionRouteDependent);

	public long getBaseVisitDurationMillis();
	/**
	 * The int and long getters are two readings of one base duration. EventNode's deprecated
	 * constructors multiply an int duration by 1000 before calling setVisitDurationMillis, so an
	 * int of 30 is stored as 30000 ms.
	 */
	public int getBaseVisitDuration();	
	public void setVisitDuration( int p_visitDuration );
	public void setVisitDurationMillis( long p_visitDurationMs );
	/**
	 * The minimum is passed in as a Duration but read back in milliseconds through
	 * getMinVisitDurationMillis.
	 */
	public void setMinimalVisitDuration( Duration minDuration );
	public long getMinVisitDurationMillis();

	public void setUnassigned(boolean isUnassigned);
	public boolean isUnassigned();
	
	/**
	 * Violations are added one at a time and read back as a list.
	 */
	public void addViolation( IViolation eventViolation );
	public List<IViolation> getViolations();
	public void setFixCost(double fixCost);
	public double getFixCost();	
	public boolean isStayNode();
	public void setIsStayNode(boolean isStayNode);
	public boolean isWorkNode();
	public void setIsWorkNode(boolean isWorkNode);
	public boolean isOfferedNode();
	public void setIsOfferedNode(boolean isOfferedNode);
	public double getIndividualOfferedNodeMultiplier();
	public void setIndividualOfferedNodeMultiplier( double multiplier );
	public void setImportance(int importance);
	public int getImportance();
	public boolean isWaitOnEarlyArrival();
	public void setWaitOnEarlyArrival(boolean waitOnEarlyArrival);
	public boolean isPillarNode();
	public void addNode2NodeRelation( INode2NodeRelation relation );
	public List<INode2NodeRelation> getNode2NodeRelations();
	public boolean hasFullJobLevelRelations();
	public boolean hasRelations();
	public void addConstraint(IConstraint constraint);
	public List<IConstraint> getConstraints(); 
	public void setConstraints( List<IConstraint> constraints );
	/**
	 * The load is an array with one entry per load dimension.
	 */
	public void setLoad(double[] load);
	public double[] getLoad();
	public void setUnloadAll(boolean unload);
	public boolean isUnloadAll();
	/**
	 * The setter takes a reference dimension and a load dimension, while the getter returns a
	 * single int.
	 */
	public void setUnloadAllDimension( int referenceDimension, int loadDimension );
	public int getUnloadAllDimension();
	public int getTotalLoadDimension();
	public IAutoFilterViolationAndConstrainCollector getAutoFilterViolationCollector();
	public void setAutoFilterConstraints( List<IAutoFilterNodeConstraint>  tmpConstraintCache );
	public boolean removeConstraint( IConstraint constraint );
	public boolean removeNode2NodeRelations( INode2NodeRelation relation );	
	public void setOptimizable(boolean isOptimizable);
	public boolean isOptimizable();
	public boolean isDutyHoursIncludesVisitDuration();
	public void setIsDutyHoursIncludesVisitDuration(boolean isDutyHoursIncludesVisitDuration);

	/**
	 * The joint duration is set as a Duration but read per route, either as an int or in
	 * milliseconds.
	 */
	public void setJointVisitDuration(Duration jointVisitDuration);

	public int getJointVisitDuration( ILogicEntityRoute route );
	public long getJointVisitDurationMillis( ILogicEntityRoute route );

	/**
	 * The trigger and invocation method types are nested in AbstractNode.
	 */
	public AbstractNode.JointVisitDurationTrigger getJointVisitDurationTrigger();

	public void setJointVisitDurationTrigger(AbstractNode.JointVisitDurationTrigger jointVisitDurationTrigger);
	public boolean isUseJointVisitDuration();
	public void setIsCausingIdleTimeCost(boolean isCausingIdleTimeCost);
	public boolean isCausingIdleTimeCost();
	public void setIsOptional(boolean isOptional);
	public boolean isOptional();
	public void setNodeColor(INodeColor nodeColor);
	public INodeColor getNodeColor();
	public boolean isAutoFilterProtected();
	/**
	 * A minimum number of protected executions is set, each decrement returns the new remaining
	 * count, and getCurrentLeftAutoFilterProtectedExecutions reads that count without changing it.
	 */
	public void setMinAutoFilterProtectedExecutions( int minProtectExecutions );
	public int decrementCurrentAutoFilterProtectedExecutions();
	public int getCurrentLeftAutoFilterProtectedExecutions();
	public void detachResourceConstraints();
	/**
	 * The overload narrows the detachment to one swap unit id.
	 */
	public void detachResourceConstraints( String swapUnitId );
	public List<String> getLastKnownAttachedAndRemovedResIds();
	public void addQualification( IQualification qualification );
	public Map<Class<? extends IQualification>, IQualification> getQualifications();
	/**
	 * Sub-nodes are kept in two lists, one for those after this node and one for those before it,
	 * and each list has its own reset.
	 */
	public void addSubsequentSubNode( INode subNode );
	public void addSubsequentSubNodes( List<INode> subNodes );
	public List<INode> getSubsequentSubNodes();
	public void resetSubsequentSubNodes();
	public void addPriorSubNode( INode subNode );
	public void addPriorSubNodes( List<INode> subNodes );
	public List<INode> getPriorSubNodes();
	public void resetPriorSubNodes();
	/**
	 * Unlike getDutyHours, this returns the original duty hours. tempSetActiveDutyHours takes a
	 * set of integers, and resetDutyHoursTempActivation ends that temporary activation.
	 */
	public List<IDutyHours> getOriginalDutyHours();
	public void tempSetActiveDutyHours(Set<Integer> activeDutyHours);
	public void resetDutyHoursTempActivation();
	public void setNodeDepot( INodeDepot depot );
	public Optional<INodeDepot> getNodeDepot();
	public void detachNodeRelations();
	public void setWaitOnEarlyArrivalFirstNode( boolean isWaitOnEarlyArrivalFirstNode);
	public boolean isWaitOnEarlyArrivalFirstNode();
	public void setFirstNodeInRouteImportance( int firstNodeInRouteImportance );
	public int getFirstNodeInRouteImportance();
	public void setLastNodeInRouteImportance(int lastNodeInRouteImportance );
	public int getLastNodeInRouteImportance();

	/**
	 * Set in milliseconds but read as an Optional, so a caller can tell when no lockdown time is
	 * set.
	 */
	public void setLockdownTime(long lockdownTimeInMillis);
	public Optional<Long> getLockdownTime();

	/**
	 * Kept only as the int form; getBaseJointVisitDurationMillis is the millisecond form.
	 */
	@Deprecated
	public int getBaseJointVisitDuration();
	public long getBaseJointVisitDurationMillis();
	/**
	 * This overload adds a second flag for disabling breaks to the single-argument setOptimizable.
	 */
	public void setOptimizable(boolean isOptimizable, boolean isBreaksDisabled);
	public boolean isReturnStart();
	/**
	 * Unlike the other setters, this one returns a boolean and takes the stay duration that
	 * getStayAtStartDuration reads back.
	 */
	public boolean setIsReturnStart(Duration stayAtStartDuration);
	public Duration getStayAtStartDuration();
	public void resetLockdownTime();
	/**
	 * The score can only be increased through this interface, one call at a time.
	 */
	public void tempIncreaseImplausibleScore();
	public int getTempImplausibleScore();

	public void setAllowMoveToReduceFlexTime(boolean allowMoveToReduceFlexTime);
	public boolean isAllowMoveToReduceFlexTime();
	/**
	 * Resources are added to the blacklist one at a time and checked with isOnBlackList.
	 */
	public void putResourceToBlacklist(IResource resource);
	public boolean isOnBlackList(IResource resource);
	public boolean isUnlocatedHubConnectionTime();
	public void setIsUnlocatedHubConnectionTime(boolean isUnlocatedHubConnectionTime);
	public boolean isIgnoreNodeWithZeroDuration();

	public void setIgnoreNodeWithZeroDuration(boolean ignoreNodeWithZeroDuration);
	public void setIgnoreOnZeroLoad(boolean ignoreOnZeroLoad);
	public boolean isIgnoreOnZeroLoad();
	public boolean isEnabledSubNodes();
	public void setIsEnabledSubNodes(boolean isEnabledSubNodes);
	AbstractNode.JointVisitDurationInvocationMethod getJointVisitDurationInvocationMethod();

	public void setJointVisitDurationInvocationMethod(AbstractNode.JointVisitDurationInvocationMethod jointVisitDurationInvocationMethod);
	public void setHasGeneralAutoFilterProtection(boolean hasGeneralAutoFilterProtection);
	public boolean hasGeneralAutoFilterProtection();
}
