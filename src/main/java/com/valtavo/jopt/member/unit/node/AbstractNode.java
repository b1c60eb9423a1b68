/*
 * Keeps the per-node settings the optimizer reads: visit durations, importance, flags, load,
 * constraints, qualifications, relations, sub nodes, duty hours and auto-filter protection.
 * Durations are stored in milliseconds; second-based setters multiply by 1000 and second-based
 * getters truncate. Visit and joint visit durations share applyRouteEfficiency, which scales them
 * by the visiting resource when route dependence is on. Detaching resource constraints records
 * their resource ids in a list that only grows. A set of duty-hour indices can temporarily hide
 * duty hours until resetDutyHoursTempActivation. Equality and hashing rest on the class and the
 * id.
 */
package com.valtavo.jopt.member.unit.node;

import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.AbstractOptimizationElement;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.color.INodeColor;
import com.valtavo.jopt.member.unit.color.NodeColorConstants;
import com.valtavo.jopt.member.unit.condition.IConstraint;
import com.valtavo.jopt.member.unit.condition.IQualification;
import com.valtavo.jopt.member.unit.condition.resource.IConstraintResource;
import com.valtavo.jopt.member.unit.filter.auto.collecting.AutoFilterViolationAndConstraintCollector;
import com.valtavo.jopt.member.unit.filter.auto.collecting.IAutoFilterViolationAndConstrainCollector;
import com.valtavo.jopt.member.unit.filter.auto.filternodeconstraint.IAutoFilterNodeConstraint;
import com.valtavo.jopt.member.unit.hours.IDutyHours;
import com.valtavo.jopt.member.unit.pnd.depot.node.INodeDepot;
import com.valtavo.jopt.member.unit.relation.node2node.INode2NodeRelation;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.member.unit.violation.IViolation;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/**
 * Base of all nodes: visit duration, importance, constraints, qualifications, relations and
 * auto-filter protection. Durations are held in milliseconds.
 */
public abstract class AbstractNode extends AbstractOptimizationElement implements INode {

	private static final long serialVersionUID = -5394129203624829577L;

	/**
	 * What lets a node use its joint visit duration after the previous node.
	 */
	public enum JointVisitDurationTrigger {
		SAME_POSITION_WITH_RADIUS, SAME_ZONE, SAME_BITTYPE
	}

	/**
	 * What a triggered joint visit does: shorten the visit or switch the sub nodes.
	 */
	public enum JointVisitDurationInvocationMethod {
		MODIFY_VISIT_DURATION, DISABLE_SUB_NODE, ENABLE_SUB_NODE, SUB_NODE_AT_CHAIN_BOUNDARY
	}

	/**
	 * Base visit duration in milliseconds, 0 until set; both the second setter and the millisecond
	 * setter write it.
	 */
	private long visitDurationMillis = 0;
	/**
	 * Floor for a route-scaled duration; it is not applied while the duration is route
	 * independent.
	 */
	private long minVisitDurationMillis = 0;
	private boolean hasRouteDependentVisitDuration = false;
	/**
	 * Null means there is no joint visit duration, and the joint getters then fall back on the
	 * visit duration.
	 */
	private Long jointVisitDurationMillis = null;
	private JointVisitDurationTrigger jointVisitDurationTrigger = JointVisitDurationTrigger.SAME_POSITION_WITH_RADIUS;
	private JointVisitDurationInvocationMethod jointVisitDurationInvocationMethod = JointVisitDurationInvocationMethod.MODIFY_VISIT_DURATION;

	/**
	 * TypeWithExpertiseConstraint multiplies each cost it charges by this value; defaults to 1.
	 */
	private int importance = 1;
	private int firstNodeInRouteImportance = 0;
	private int lastNodeInRouteImportance = 0;
	private double fixCost = 0;

	private boolean isUnassigned = false;
	private boolean isStayNode = false;
	private boolean isWorkNode = true;
	private boolean isOfferedNode = false;
	private double individualOfferedNodeMultiplier = 1.0;
	private boolean waitOnEarlyArrival = true;
	private boolean waitOnEarlyArrivalFirstNode = false;
	private boolean isOptimizable = true;
	private boolean isDutyHoursIncludesVisitDuration = true;
	private boolean isCausingIdleTimeCost = true;
	private boolean isOptional = false;
	private boolean allowMoveToReduceFlexTime = false;
	private boolean isUnlocatedHubConnectionTime = false;
	private boolean ignoreNodeWithZeroDuration = false;
	private boolean ignoreOnZeroLoad = false;
	private boolean isEnabledSubNodes = true;

	/**
	 * Null until setLoad; the two dimensions below stay -1 until setUnloadAllDimension.
	 */
	private double[] load = null;
	private boolean unloadAll = false;
	private int unloadAllDimension = -1;
	private int totalLoadDimension = -1;

	private List<IViolation> violations = new ArrayList<>();
	private List<IConstraint> constraints = new ArrayList<>();
	/**
	 * Keyed by the runtime class of each qualification, so there is one entry per class.
	 */
	private Map<Class<? extends IQualification>, IQualification> qualifications = new HashMap<>();
	private List<INode2NodeRelation> node2NodeRelations = new ArrayList<>();
	private List<INode> subsequentSubNodes = new ArrayList<>();
	private List<INode> priorSubNodes = new ArrayList<>();
	/**
	 * Grows with every detach of resource constraints and is never cleared here, so ids can
	 * repeat.
	 */
	private List<String> lastKnownAttachedAndRemovedResIds = new ArrayList<>();
	/**
	 * Holds resource ids, so two resource objects with the same id share one entry.
	 */
	private Set<String> blackListedResourceIds = new HashSet<>();

	private INodeColor nodeColor = NodeColorConstants.DEFAULT_COLOR;
	private INodeDepot nodeDepot = null;
	/**
	 * Created on the first getAutoFilterViolationCollector call.
	 */
	private IAutoFilterViolationAndConstrainCollector autoFilterCollector;

	private boolean hasGeneralAutoFilterProtection = false;
	/**
	 * Counted down by decrementCurrentAutoFilterProtectedExecutions, which never takes it below
	 * zero.
	 */
	private int leftAutoFilterProtectedExecutions = 0;

	/**
	 * Null while all duty hours are active.
	 */
	private List<IDutyHours> tempActiveDutyHours = null;

	/**
	 * Null means no lockdown time is set.
	 */
	private Long lockdownTimeMillis = null;
	private boolean isReturnStart = false;
	/**
	 * Set only by setIsReturnStart when it accepts a duration.
	 */
	private Duration stayAtStartDuration = null;
	private int tempImplausibleScore = 0;

	protected AbstractNode() {
		super();
	}

	// Visit duration

	/**
	 * A route dependent visit duration is divided by the visiting resource's visit duration
	 * efficiency, but never drops below the minimal visit duration.
	 */
	@Override
	public long getVisitDurationMillis(ILogicEntityRoute route) {
		// Example with route dependence on: a base of 600000 ms, an efficiency factor of 1.5 and a
		// minimum of 500000 ms give 400000 ms scaled, which is raised to the floor of 500000 ms.
		return applyRouteEfficiency(visitDurationMillis, route);
	}

	private long applyRouteEfficiency(long durationMillis, ILogicEntityRoute route) {
		// A missing route or visiting resource leaves the duration unscaled, as does route
		// independence.
		if (!hasRouteDependentVisitDuration() || route == null || route.getCurrentVisitingResource() == null) {
			return durationMillis;
		}
		long scaled = (long) (durationMillis / route.getCurrentVisitingResource().getOverallVisitDurationEfficiencyFactor());
		// The floor is capped at the unscaled duration, so a minimum of 900000 ms on a 600000 ms
		// visit floors the result at 600000 ms. A factor below 1 lengthens the visit, and the
		// floor never shortens it.
		return Math.max(scaled, Math.min(minVisitDurationMillis, durationMillis));
	}

	@Override
	public boolean hasRouteDependentVisitDuration() {
		return hasRouteDependentVisitDuration;
	}

	@Override
	public void setHasRouteDependentVisitDuration(boolean isDuractionRouteDependent) {
		this.hasRouteDependentVisitDuration = isDuractionRouteDependent;
	}

	@Override
	public long getBaseVisitDurationMillis() {
		return visitDurationMillis;
	}

	@Override
	public int getBaseVisitDuration() {
		// Truncates, so 1500 ms reads as 1 second.
		return (int) (visitDurationMillis / 1000L);
	}

	@Override
	public void setVisitDuration(int p_visitDuration) {
		// Multiplying by 1000L widens the value to long before the product, so large second counts
		// do not overflow int.
		this.visitDurationMillis = p_visitDuration * 1000L;
	}

	@Override
	public void setVisitDurationMillis(long p_visitDurationMs) {
		this.visitDurationMillis = p_visitDurationMs;
	}

	@Override
	public void setMinimalVisitDuration(Duration minDuration) {
		// A null duration resets the floor to 0.
		this.minVisitDurationMillis = minDuration == null ? 0 : minDuration.toMillis();
	}

	@Override
	public long getMinVisitDurationMillis() {
		return minVisitDurationMillis;
	}

	/**
	 * A null or zero duration (the config default) means no joint visit duration.
	 */
	@Override
	public void setJointVisitDuration(Duration jointVisitDuration) {
		// Example: both Duration.ZERO and null leave isUseJointVisitDuration false.
		this.jointVisitDurationMillis = jointVisitDuration == null || jointVisitDuration.isZero() ? null : jointVisitDuration.toMillis();
	}

	@Override
	public int getJointVisitDuration(ILogicEntityRoute route) {
		// Truncated to whole seconds after route scaling.
		return (int) (getJointVisitDurationMillis(route) / 1000L);
	}

	/**
	 * Without a joint visit duration the normal visit duration applies.
	 */
	@Override
	public long getJointVisitDurationMillis(ILogicEntityRoute route) {
		// Scaled like the visit duration, but the floor is compared with the joint base, so it
		// never exceeds the joint duration.
		return applyRouteEfficiency(getBaseJointVisitDurationMillis(), route);
	}

	@Override
	@Deprecated
	public int getBaseJointVisitDuration() {
		return (int) (getBaseJointVisitDurationMillis() / 1000L);
	}

	@Override
	public long getBaseJointVisitDurationMillis() {
		// Falls back to the unscaled base visit duration; scaling happens in
		// getJointVisitDurationMillis.
		return jointVisitDurationMillis == null ? visitDurationMillis : jointVisitDurationMillis;
	}

	@Override
	public boolean isUseJointVisitDuration() {
		return jointVisitDurationMillis != null;
	}

	@Override
	public JointVisitDurationTrigger getJointVisitDurationTrigger() {
		return jointVisitDurationTrigger;
	}

	@Override
	public void setJointVisitDurationTrigger(JointVisitDurationTrigger jointVisitDurationTrigger) {
		this.jointVisitDurationTrigger = jointVisitDurationTrigger;
	}

	@Override
	public JointVisitDurationInvocationMethod getJointVisitDurationInvocationMethod() {
		return jointVisitDurationInvocationMethod;
	}

	@Override
	public void setJointVisitDurationInvocationMethod(JointVisitDurationInvocationMethod jointVisitDurationInvocationMethod) {
		this.jointVisitDurationInvocationMethod = jointVisitDurationInvocationMethod;
	}

	// Flags and costs

	@Override
	public void setUnassigned(boolean isUnassigned) {
		this.isUnassigned = isUnassigned;
	}

	@Override
	public boolean isUnassigned() {
		return isUnassigned;
	}

	@Override
	public void addViolation(IViolation eventViolation) {
		violations.add(eventViolation);
	}

	@Override
	public List<IViolation> getViolations() {
		return violations;
	}

	@Override
	public void setFixCost(double fixCost) {
		this.fixCost = fixCost;
	}

	@Override
	public double getFixCost() {
		return fixCost;
	}

	@Override
	public boolean isStayNode() {
		return isStayNode;
	}

	@Override
	public void setIsStayNode(boolean isStayNode) {
		this.isStayNode = isStayNode;
	}

	@Override
	public boolean isWorkNode() {
		return isWorkNode;
	}

	@Override
	public void setIsWorkNode(boolean isWorkNode) {
		this.isWorkNode = isWorkNode;
	}

	@Override
	public boolean isOfferedNode() {
		return isOfferedNode;
	}

	@Override
	public void setIsOfferedNode(boolean isOfferedNode) {
		this.isOfferedNode = isOfferedNode;
	}

	@Override
	public double getIndividualOfferedNodeMultiplier() {
		return individualOfferedNodeMultiplier;
	}

	@Override
	public void setIndividualOfferedNodeMultiplier(double multiplier) {
		this.individualOfferedNodeMultiplier = multiplier;
	}

	@Override
	public void setImportance(int importance) {
		this.importance = importance;
	}

	@Override
	public int getImportance() {
		return importance;
	}

	@Override
	public boolean isWaitOnEarlyArrival() {
		return waitOnEarlyArrival;
	}

	@Override
	public void setWaitOnEarlyArrival(boolean waitOnEarlyArrival) {
		this.waitOnEarlyArrival = waitOnEarlyArrival;
	}

	@Override
	public void setWaitOnEarlyArrivalFirstNode(boolean isWaitOnEarlyArrivalFirstNode) {
		this.waitOnEarlyArrivalFirstNode = isWaitOnEarlyArrivalFirstNode;
	}

	@Override
	public boolean isWaitOnEarlyArrivalFirstNode() {
		return waitOnEarlyArrivalFirstNode;
	}

	@Override
	public void setFirstNodeInRouteImportance(int firstNodeInRouteImportance) {
		this.firstNodeInRouteImportance = firstNodeInRouteImportance;
	}

	@Override
	public int getFirstNodeInRouteImportance() {
		return firstNodeInRouteImportance;
	}

	@Override
	public void setLastNodeInRouteImportance(int lastNodeInRouteImportance) {
		this.lastNodeInRouteImportance = lastNodeInRouteImportance;
	}

	@Override
	public int getLastNodeInRouteImportance() {
		return lastNodeInRouteImportance;
	}

	@Override
	public void setOptimizable(boolean isOptimizable) {
		this.isOptimizable = isOptimizable;
	}

	/**
	 * With breaks disabled a node that is no work node cannot be optimized.
	 */
	@Override
	public void setOptimizable(boolean isOptimizable, boolean isBreaksDisabled) {
		// Example: a non-work node with breaks disabled becomes not optimizable even when true is
		// passed; a work node keeps the passed value.
		this.isOptimizable = isOptimizable && !(isBreaksDisabled && !isWorkNode());
	}

	@Override
	public boolean isOptimizable() {
		return isOptimizable;
	}

	@Override
	public boolean isDutyHoursIncludesVisitDuration() {
		return isDutyHoursIncludesVisitDuration;
	}

	@Override
	public void setIsDutyHoursIncludesVisitDuration(boolean isDutyHoursIncludesVisitDuration) {
		this.isDutyHoursIncludesVisitDuration = isDutyHoursIncludesVisitDuration;
	}

	@Override
	public void setIsCausingIdleTimeCost(boolean isCausingIdleTimeCost) {
		this.isCausingIdleTimeCost = isCausingIdleTimeCost;
	}

	@Override
	public boolean isCausingIdleTimeCost() {
		return isCausingIdleTimeCost;
	}

	@Override
	public void setIsOptional(boolean isOptional) {
		this.isOptional = isOptional;
	}

	@Override
	public boolean isOptional() {
		return isOptional;
	}

	@Override
	public void setNodeColor(INodeColor nodeColor) {
		this.nodeColor = nodeColor;
	}

	@Override
	public INodeColor getNodeColor() {
		return nodeColor;
	}

	@Override
	public void setAllowMoveToReduceFlexTime(boolean allowMoveToReduceFlexTime) {
		this.allowMoveToReduceFlexTime = allowMoveToReduceFlexTime;
	}

	@Override
	public boolean isAllowMoveToReduceFlexTime() {
		return allowMoveToReduceFlexTime;
	}

	@Override
	public boolean isUnlocatedHubConnectionTime() {
		return isUnlocatedHubConnectionTime;
	}

	@Override
	public void setIsUnlocatedHubConnectionTime(boolean isUnlocatedHubConnectionTime) {
		this.isUnlocatedHubConnectionTime = isUnlocatedHubConnectionTime;
	}

	@Override
	public boolean isIgnoreNodeWithZeroDuration() {
		return ignoreNodeWithZeroDuration;
	}

	@Override
	public void setIgnoreNodeWithZeroDuration(boolean ignoreNodeWithZeroDuration) {
		this.ignoreNodeWithZeroDuration = ignoreNodeWithZeroDuration;
	}

	@Override
	public void setIgnoreOnZeroLoad(boolean ignoreOnZeroLoad) {
		this.ignoreOnZeroLoad = ignoreOnZeroLoad;
	}

	@Override
	public boolean isIgnoreOnZeroLoad() {
		return ignoreOnZeroLoad;
	}

	@Override
	public boolean isEnabledSubNodes() {
		return isEnabledSubNodes;
	}

	@Override
	public void setIsEnabledSubNodes(boolean isEnabledSubNodes) {
		this.isEnabledSubNodes = isEnabledSubNodes;
	}

	// Load

	@Override
	public void setLoad(double[] load) {
		this.load = load;
	}

	@Override
	public double[] getLoad() {
		return load;
	}

	@Override
	public void setUnloadAll(boolean unload) {
		this.unloadAll = unload;
	}

	@Override
	public boolean isUnloadAll() {
		return unloadAll;
	}

	@Override
	public void setUnloadAllDimension(int referenceDimension, int loadDimension) {
		// The reference dimension and the total load dimension are only set together, by this
		// method.
		this.unloadAllDimension = referenceDimension;
		this.totalLoadDimension = loadDimension;
	}

	@Override
	public int getUnloadAllDimension() {
		return unloadAllDimension;
	}

	@Override
	public int getTotalLoadDimension() {
		return totalLoadDimension;
	}

	// Relations, constraints and qualifications

	@Override
	public void addNode2NodeRelation(INode2NodeRelation relation) {
		node2NodeRelations.add(relation);
	}

	@Override
	public List<INode2NodeRelation> getNode2NodeRelations() {
		// The live list; changes made through it affect this node.
		return node2NodeRelations;
	}

	@Override
	public boolean hasFullJobLevelRelations() {
		// False for a node without relations.
		return node2NodeRelations.stream().anyMatch(INode2NodeRelation::needsFullJobLevelEvaluation);
	}

	@Override
	public boolean hasRelations() {
		return !node2NodeRelations.isEmpty();
	}

	@Override
	public boolean removeNode2NodeRelations(INode2NodeRelation relation) {
		// Removes only the first equal relation.
		return node2NodeRelations.remove(relation);
	}

	@Override
	public void detachNodeRelations() {
		node2NodeRelations.clear();
	}

	/**
	 * Constraints without members are ignored.
	 */
	@Override
	public void addConstraint(IConstraint constraint) {
		// A null or empty constraint is skipped without notice, so the list may hold fewer entries
		// than there were addConstraint calls.
		if (constraint != null && constraint.hasMembers()) {
			constraints.add(constraint);
		}
	}

	@Override
	public List<IConstraint> getConstraints() {
		return constraints;
	}

	@Override
	public void setConstraints(List<IConstraint> constraints) {
		// Adopts the given list itself, so later addConstraint and removeConstraint calls change
		// the caller's list.
		this.constraints = constraints;
	}

	@Override
	public boolean removeConstraint(IConstraint constraint) {
		// Removes the first equal constraint; returns false when none matched.
		return constraints.remove(constraint);
	}

	/**
	 * Removes all hard resource constraints.
	 */
	@Override
	public void detachResourceConstraints() {
		// Soft resource constraints and all other kinds of constraint stay attached.
		List<IConstraintResource> resConstraints = constraints.stream().filter(IConstraintResource.class::isInstance)
				.map(IConstraintResource.class::cast).filter(IConstraint::isHard).collect(Collectors.toList());
		constraints.removeAll(resConstraints);
		// Runs after removal and records every resource id of the removed constraints.
		invokeDetachedResourceConstraints(resConstraints);
	}

	/**
	 * Removes the resource from all hard resource constraints and drops those left without any.
	 */
	@Override
	public void detachResourceConstraints(String swapUnitId) {
		List<IConstraintResource> resConstraints = constraints.stream().filter(IConstraintResource.class::isInstance)
				.map(IConstraintResource.class::cast).filter(IConstraint::isHard)
				.filter(c -> {
					// This filter also strips the resource from every hard resource constraint it
					// visits, including those that keep other resources and stay attached.
					// Example: ids {A, B} with swap id A leave {B} attached, while ids {A} become
					// empty and are detached.
					c.removeResource(swapUnitId);
					return c.getResourceIds().isEmpty();
				}).collect(Collectors.toList());
		invokeDetachedResourceConstraints(resConstraints);
		// In this overload the ids are recorded before the constraints leave the list.
		constraints.removeAll(resConstraints);
	}

	/**
	 * Remembers the resources of detached resource constraints.
	 */
	protected void invokeDetachedResourceConstraints(List<IConstraintResource> detachedConstraints) {
		// Adds all current ids of each detached constraint, in list order.
		detachedConstraints.forEach(c -> lastKnownAttachedAndRemovedResIds.addAll(c.getResourceIds()));
	}

	@Override
	public List<String> getLastKnownAttachedAndRemovedResIds() {
		return lastKnownAttachedAndRemovedResIds;
	}

	/**
	 * One qualification per class; a later one replaces an earlier one.
	 */
	@Override
	public void addQualification(IQualification qualification) {
		// Keyed by the concrete runtime class, so a subclass instance gets its own entry rather
		// than replacing the entry of its parent class.
		qualifications.put(qualification.getClass(), qualification);
	}

	@Override
	public Map<Class<? extends IQualification>, IQualification> getQualifications() {
		// The live map; a lookup by class finds only entries added with exactly that class.
		return qualifications;
	}

	@Override
	public void putResourceToBlacklist(IResource resource) {
		// Stored by id; isOnBlackList then matches any resource with that id.
		blackListedResourceIds.add(resource.getId());
	}

	@Override
	public boolean isOnBlackList(IResource resource) {
		return blackListedResourceIds.contains(resource.getId());
	}

	// Auto filter

	@Override
	public IAutoFilterViolationAndConstrainCollector getAutoFilterViolationCollector() {
		if (autoFilterCollector == null) {
			// The collector is built with this node.
			autoFilterCollector = new AutoFilterViolationAndConstraintCollector(this);
		}
		return autoFilterCollector;
	}

	@Override
	public void setAutoFilterConstraints(List<IAutoFilterNodeConstraint> tmpConstraintCache) {
		// Goes through the getter so the collector exists before the constraints are handed over.
		getAutoFilterViolationCollector().invokeAutoFilterConstraintsFromUser(tmpConstraintCache);
	}

	@Override
	public boolean isAutoFilterProtected() {
		// Example: after setMinAutoFilterProtectedExecutions(3) and three decrements, the node is
		// unprotected unless general protection is set.
		return hasGeneralAutoFilterProtection || leftAutoFilterProtectedExecutions > 0;
	}

	@Override
	public void setMinAutoFilterProtectedExecutions(int minProtectExecutions) {
		// Overwrites the remaining count rather than adding to it; a value of 0 or less ends
		// count-based protection.
		this.leftAutoFilterProtectedExecutions = minProtectExecutions;
	}

	@Override
	public int decrementCurrentAutoFilterProtectedExecutions() {
		// Stops at zero, so further calls return 0.
		if (leftAutoFilterProtectedExecutions > 0) {
			leftAutoFilterProtectedExecutions--;
		}
		return leftAutoFilterProtectedExecutions;
	}

	@Override
	public int getCurrentLeftAutoFilterProtectedExecutions() {
		return leftAutoFilterProtectedExecutions;
	}

	@Override
	public void setHasGeneralAutoFilterProtection(boolean hasGeneralAutoFilterProtection) {
		this.hasGeneralAutoFilterProtection = hasGeneralAutoFilterProtection;
	}

	@Override
	public boolean hasGeneralAutoFilterProtection() {
		return hasGeneralAutoFilterProtection;
	}

	// Sub nodes

	@Override
	public void addSubsequentSubNode(INode subNode) {
		subsequentSubNodes.add(subNode);
	}

	@Override
	public void addSubsequentSubNodes(List<INode> subNodes) {
		// Appends the elements in the given order; the argument list itself is not kept.
		subsequentSubNodes.addAll(subNodes);
	}

	@Override
	public List<INode> getSubsequentSubNodes() {
		return subsequentSubNodes;
	}

	@Override
	public void resetSubsequentSubNodes() {
		// Assigns a new list instead of clearing the old one, so a list obtained earlier from the
		// getter keeps its entries.
		subsequentSubNodes = new ArrayList<>();
	}

	@Override
	public void addPriorSubNode(INode subNode) {
		priorSubNodes.add(subNode);
	}

	@Override
	public void addPriorSubNodes(List<INode> subNodes) {
		priorSubNodes.addAll(subNodes);
	}

	@Override
	public List<INode> getPriorSubNodes() {
		return priorSubNodes;
	}

	@Override
	public void resetPriorSubNodes() {
		priorSubNodes = new ArrayList<>();
	}

	// Duty hours

	/**
	 * While a temporary activation is set, only the activated duty hours are returned.
	 */
	@Override
	public List<IDutyHours> getDutyHours() {
		// The temporary list is empty, not null, when no index matched, and then no duty hours are
		// returned.
		return tempActiveDutyHours != null ? tempActiveDutyHours : super.getDutyHours();
	}

	@Override
	public List<IDutyHours> getOriginalDutyHours() {
		// Always returns the inherited list, whatever temporary activation is set.
		return super.getDutyHours();
	}

	@Override
	public void tempSetActiveDutyHours(Set<Integer> activeDutyHours) {
		List<IDutyHours> original = getOriginalDutyHours();
		// Keeps the original order and skips indices out of range. Example: original [a, b, c]
		// with active {2, 0, 5} gives [a, c].
		tempActiveDutyHours = IntStream.range(0, original.size()).filter(activeDutyHours::contains)
				.mapToObj(original::get).collect(Collectors.toList());
	}

	@Override
	public void resetDutyHoursTempActivation() {
		// Returns to the inherited duty hours.
		tempActiveDutyHours = null;
	}

	// Depot, lockdown, return start

	@Override
	public void setNodeDepot(INodeDepot depot) {
		this.nodeDepot = depot;
	}

	@Override
	public Optional<INodeDepot> getNodeDepot() {
		// Empty while no depot is set, or after null has been set.
		return Optional.ofNullable(nodeDepot);
	}

	@Override
	public void setLockdownTime(long lockdownTimeInMillis) {
		this.lockdownTimeMillis = lockdownTimeInMillis;
	}

	@Override
	public Optional<Long> getLockdownTime() {
		// Empty before setLockdownTime and after resetLockdownTime.
		return Optional.ofNullable(lockdownTimeMillis);
	}

	@Override
	public void resetLockdownTime() {
		this.lockdownTimeMillis = null;
	}

	@Override
	public boolean isReturnStart() {
		return isReturnStart;
	}

	/**
	 * A null or negative stay is not applied.
	 */
	@Override
	public boolean setIsReturnStart(Duration stayAtStartDuration) {
		// A zero duration is accepted. On rejection the earlier return-start state stays, and
		// nothing here sets isReturnStart back to false.
		if (stayAtStartDuration == null || stayAtStartDuration.isNegative()) {
			return false;
		}
		this.isReturnStart = true;
		this.stayAtStartDuration = stayAtStartDuration;
		return true;
	}

	@Override
	public Duration getStayAtStartDuration() {
		return stayAtStartDuration;
	}

	@Override
	public void tempIncreaseImplausibleScore() {
		// Nothing in this class resets the count.
		tempImplausibleScore++;
	}

	@Override
	public int getTempImplausibleScore() {
		return tempImplausibleScore;
	}

	/**
	 * Nodes are equal when they are of the same class and carry the same id.
	 */
	@Override
	public boolean equals(Object obj) {
		// A node without an id compares unequal to every object.
		if (obj == null || getClass() != obj.getClass() || getId() == null) {
			return false;
		}
		// The cast cannot fail here because both objects have the same class.
		return getId().equals(((IOptimizationElement) obj).getId());
	}

	@Override
	public int hashCode() {
		// Without an id the hash comes from the latitude text; equals then returns false anyway,
		// which keeps the two consistent.
		return getId() != null ? getId().hashCode() : Double.toString(getLatitude()).hashCode();
	}

	@Override
	public String toString() {
		// Null when the node has no id.
		return getId();
	}
}
