package com.valtavo.jopt.member.unit.condition.resource;

import com.valtavo.jopt.assessment.costadjustment.CostAdjuster;
import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.EntityRestrictionResult;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.IEntityRestrictionResult;
import com.valtavo.jopt.config.serialize.ConfigSerialization;
import com.valtavo.jopt.config.types.ConstraintClassInfo;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.controller.costandviolation.ILogicRouteCostAndViolationController;
import com.valtavo.jopt.member.unit.condition.BitTypeNatureHolder;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.member.unit.violation.IViolation;
import com.valtavo.jopt.member.unit.violation.ViolationFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Shared logic of the binding, mandatory and excluding resource constraints. A resource matches
 * when its constraint alias id, or else its id, is named. A mismatch costs the node type no-match
 * cost; the subclass decides what a mismatch is and which route cost it is booked on.
 */
abstract class AbstractResourceConstraint implements IConstraintResource, BitTypeNatureHolder {

	private static final long serialVersionUID = 4785531302611856423L;

	/**
	 * With node type weight 1.0, a mismatch costs 2000 before route adjustment.
	 */
	private static final int NO_MATCH_COST_MULTIPLIER = 2000;

	/**
	 * LinkedHashMap keeps the ids in the order they were first added. Adding an id again changes
	 * its priority but not its place.
	 */
	private final Map<String, Integer> resPriorityMap = new LinkedHashMap<>();
	private boolean isHard;

	private ConstraintClassInfo initialClassInfo = null;
	/**
	 * While true, the first setIsHard call replaces the class info so it records the hard flag.
	 */
	private boolean isConstraintClassInfoStale = true;

	protected AbstractResourceConstraint(boolean isHard) {
		this.isHard = isHard;
		// The class info is built with the current hard flag, but the stale flag stays true, so
		// the first setIsHard rebuilds it.
		this.initialClassInfo = ConstraintClassInfo.builder().className(this.getClass().getSimpleName()).isHard(isHard).build();
	}

	protected AbstractResourceConstraint(boolean isHard, Optional<ConstraintClassInfo> infoOpt) {
		this.isHard = isHard;
		if (infoOpt.isPresent()) {
			// Given class info is kept for good. Without it, initialClassInfo stays null, and
			// getIntialClassInfo stays empty until the first setIsHard.
			this.initialClassInfo = infoOpt.get();
			this.isConstraintClassInfoStale = false;
		}
	}

	/**
	 * True when a route served by the given resource id breaks this constraint.
	 */
	protected abstract boolean isMismatch(String resourceId);

	/**
	 * Books the cost of a mismatch on the route.
	 */
	protected abstract void addMismatchCost(ILogicRouteCostAndViolationController controller, double cost);

	/**
	 * Weight of a soft mismatch on top of the node type weight.
	 */
	protected abstract double getSoftWeight(IPropertyProvider propertyProvider);

	@Override
	public Optional<ConstraintClassInfo> getIntialClassInfo() {
		return Optional.ofNullable(initialClassInfo);
	}

	@Override
	public boolean isHard() {
		return isHard;
	}

	@Override
	public void setIsHard(boolean isHard) {
		this.isHard = isHard;
		// Only the first call records the flag; later calls change isHard but not the class info.
		if (isConstraintClassInfoStale) {
			initialClassInfo = ConstraintClassInfo.builder().className(this.getClass().getSimpleName()).isHard(isHard).build();
			isConstraintClassInfoStale = false;
		}
	}

	/**
	 * Null ids are ignored; a second add of an id replaces its priority.
	 */
	@Override
	public void addResource(String resourceId, int priority) {
		if (resourceId == null) {
			return;
		}
		resPriorityMap.put(resourceId, priority);
	}

	@Override
	public void removeResource(String resourceId) {
		resPriorityMap.remove(resourceId);
	}

	@Override
	public List<String> getResourceIds() {
		return new ArrayList<>(resPriorityMap.keySet());
	}

	@Override
	public Map<String, Integer> getResPriorityMap() {
		return resPriorityMap;
	}

	/**
	 * The highest priority given to any resource, or 0 without resources.
	 */
	public int getMaxPriority() {
		// For example, priorities {a=2, b=5} give 5; if every priority is negative, the result is
		// negative.
		return resPriorityMap.values().stream().mapToInt(Integer::intValue).max().orElse(0);
	}

	@Override
	public boolean hasMembers() {
		return !resPriorityMap.isEmpty();
	}

	protected static String getMatchingId(IResource resource) {
		// The alias takes the place of the id: a resource with an alias matches only when the
		// alias is named, not when its id is named.
		return resource.getConstraintAliasId().orElse(resource.getId());
	}

	@Override
	public boolean isSatisfied(IEntityCostAssessor ca, INode node, ILogicEntityRoute route) {
		return !isMismatch(getMatchingId(route.getCurrentVisitingResource()));
	}

	@Override
	public IEntityRestrictionResult assessConstraint(IEntity en, ILogicEntityRoute route, INode node, CostAdjuster cad,
			IEntityCostAssessor ca, IPropertyProvider propertyProvider, boolean resultRequested) {

		IEntityRestrictionResult result = new EntityRestrictionResult();
		String resourceId = getMatchingId(route.getCurrentVisitingResource());
		boolean isAutoFilter = propertyProvider.getPropertyProviderHelper().isGlobalAutoFilterNecessary();

		if (!isMismatch(resourceId)) {
			if (isAutoFilter) {
				node.getAutoFilterViolationCollector().increaseResourceMismatchNoViolation();
			}
			return result;
		}

		// Hard constraints are charged without the soft preference weight.
		double cost = cad.getAdjustedCost(route, getNodeTypeNoMatchCost(propertyProvider, NO_MATCH_COST_MULTIPLIER), 4);
		if (!isHard()) {
			// Weighting is applied after adjustment, e.g. an adjusted 2000 with soft weight 0.5
			// costs 1000.
			cost *= getSoftWeight(propertyProvider);
		}
		ILogicRouteCostAndViolationController controller = route.getRouteCostAndViolationController();
		// The subclass category and the route total are raised by the same amount.
		addMismatchCost(controller, cost);
		controller.addCost(cost);
		// One violation is counted per assessment.
		controller.setNumConstraintViolations(controller.getNumConstraintViolations() + 1);

		if (isAutoFilter) {
			node.getAutoFilterViolationCollector().increaseResourceMismatchViolation();
		}

		if (resultRequested) {
			// Binding and excluding constraints share this template; the title key tells them
			// apart.
			IViolation violation = ViolationFactory.VIOLATION_CONSTRAINTVIOLATION_BINDING_EXLUDING_RESOURCE_NOT_ALLOWED.copy();
			violation.setValue(getTitle(), ConfigSerialization.asJSONString(getResourceIds()));
			// May attach an empty class info when none was given or set.
			violation.setViolationTriggerClassInfo(getIntialClassInfo());
			result.addViolation(violation);
		}
		return result;
	}

	/**
	 * The no-match cost scaled by the node type weight, truncated to an integer.
	 */
	public static double getNodeTypeNoMatchCost(IPropertyProvider propertyProvider, int multiplier) {
		// The cast truncates toward zero, e.g. 2000 × 0.3333 = 666.6 gives 666.0.
		return (int) (multiplier * propertyProvider.getPropertyProviderHelper().getjOptWeightNodeType());
	}

	@Override
	public String toString() {
		return getTitle() + resPriorityMap;
	}
}
