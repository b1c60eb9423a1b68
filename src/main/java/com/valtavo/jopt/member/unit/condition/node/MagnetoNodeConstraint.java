/*
 * Checks a route against the magnet ids. findMisplacedMagnets lists the ids of the route's
 * elements in order and keeps the magnet ids that break the rule. isSatisfied holds when that list
 * is empty. assessConstraint charges one adjusted no-match cost per misplaced id but raises the
 * violation count by one per call, updates the auto-filter counters when the global flag asks for
 * it and, if requested, returns a violation naming the ids.
 */
package com.valtavo.jopt.member.unit.condition.node;

import com.valtavo.jopt.assessment.costadjustment.CostAdjuster;
import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.EntityRestrictionResult;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.IEntityRestrictionResult;
import com.valtavo.jopt.config.serialize.ConfigSerialization;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.controller.costandviolation.ILogicRouteCostAndViolationController;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.condition.IConstraint;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.violation.IViolation;
import com.valtavo.jopt.member.unit.violation.ViolationFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The node attracts the nodes of the given ids to its route (attracting magnet) or repels them
 * from it. An attracting magnet may also want to stand in front of or behind them. Every magnet
 * node on the wrong route, or on the right route but on the wrong side, costs the node type
 * no-match cost.
 */
public class MagnetoNodeConstraint implements IConstraint {

	private static final long serialVersionUID = -7017300986263011745L;
	public static final String MY_TITLE = "MAGNETO_NODE";

	/**
	 * Scaled by the node type weight, e.g. weight 1.5 gives 3000 before adjustment.
	 */
	private static final int NO_MATCH_COST_MULTIPLIER = 2000;

	/**
	 * Where the node carrying the constraint wants to stand relative to the attracted nodes.
	 */
	public enum NodeOrder {
		NONE, FRONT, BACK
	}

	/**
	 * Duplicates are kept, so an id added twice counts twice when misplaced.
	 */
	private final List<String> nodeMagnetIds = new ArrayList<>();
	private boolean isAttractingMagnet = true;
	private NodeOrder order = NodeOrder.NONE;
	private boolean isHard = false;

	public void addNodeMagnetId(String id) {
		if (id != null) {
			nodeMagnetIds.add(id);
		}
	}

	public List<String> getNodeMagnetIds() {
		return nodeMagnetIds;
	}

	public void setIsAttractingMagnet(boolean isAttractingMagnet) {
		this.isAttractingMagnet = isAttractingMagnet;
	}

	public boolean isAttractingMagnet() {
		return isAttractingMagnet;
	}

	public void setOrder(NodeOrder order) {
		this.order = order;
	}

	public NodeOrder getOrder() {
		return order;
	}

	/**
	 * The magnet ids that the route breaks for the node.
	 */
	private List<String> findMisplacedMagnets(INode node, ILogicEntityRoute route) {
		// indexOf gives the first position of an id, or -1 when it is not on the route.
		List<String> routeIds = route.getRouteOptimizableElements().stream().map(IOptimizationElement::getId)
				.collect(Collectors.toList());
		// If the node itself is absent, nodeIndex is -1: with BACK any magnet on the route is
		// misplaced, with FRONT none is.
		int nodeIndex = routeIds.indexOf(node.getId());
		return nodeMagnetIds.stream().filter(id -> {
			int magnetIndex = routeIds.indexOf(id);
			// A repelling magnet is misplaced whenever it is on the route; order is ignored.
			if (!isAttractingMagnet) {
				return magnetIndex >= 0;
			}
			if (magnetIndex < 0) {
				return true;
			}
			// FRONT wants the node before its magnets, so for route [A, N, B] A (0 < 1) is
			// misplaced and B is not; with NONE a present magnet is never misplaced.
			return (order == NodeOrder.FRONT && magnetIndex < nodeIndex) || (order == NodeOrder.BACK && magnetIndex > nodeIndex);
		}).collect(Collectors.toList());
	}

	@Override
	public boolean isSatisfied(IEntityCostAssessor ca, INode node, ILogicEntityRoute route) {
		return findMisplacedMagnets(node, route).isEmpty();
	}

	@Override
	public IEntityRestrictionResult assessConstraint(IEntity en, ILogicEntityRoute route, INode node, CostAdjuster cad,
			IEntityCostAssessor ca, IPropertyProvider propertyProvider, boolean resultRequested) {
		IEntityRestrictionResult result = new EntityRestrictionResult();
		List<String> misplaced = findMisplacedMagnets(node, route);
		boolean isAutoFilter = propertyProvider.getPropertyProviderHelper().isGlobalAutoFilterNecessary();

		if (misplaced.isEmpty()) {
			if (isAutoFilter) {
				node.getAutoFilterViolationCollector().increaseConditionNoViolation();
			}
			return result;
		}

		// Truncated to an int before use, e.g. 2000 * 0.3333 gives 666.
		double noMatchCost = (int) (NO_MATCH_COST_MULTIPLIER * propertyProvider.getPropertyProviderHelper().getjOptWeightNodeType());
		// Adjusted once, then multiplied, e.g. an adjusted 2000 with 3 misplaced ids costs 6000.
		double cost = cad.getAdjustedCost(route, noMatchCost, 4) * misplaced.size();
		ILogicRouteCostAndViolationController controller = route.getRouteCostAndViolationController();
		// The same amount goes to the node type cost and to the route total.
		controller.setCostNodeType(controller.getCostNodeType() + cost);
		controller.addCost(cost);
		controller.setNumConstraintViolations(controller.getNumConstraintViolations() + 1);

		if (isAutoFilter) {
			node.getAutoFilterViolationCollector().increaseConditionViolation();
		}
		if (resultRequested) {
			IViolation violation = ViolationFactory.VIOLATION_CONSTRAINTVIOLATION_NODE_NOT_ALLOWED.copy();
			// The misplaced ids are stored as a JSON string; cost was already booked whether or
			// not a result is requested.
			violation.setValue("MisplacedMagnets", ConfigSerialization.asJSONString(misplaced));
			result.addViolation(violation);
		}
		return result;
	}

	@Override
	public void setIsHard(boolean isHard) {
		this.isHard = isHard;
	}

	@Override
	public boolean isHard() {
		return isHard;
	}

	@Override
	public String getTitle() {
		return MY_TITLE;
	}

	@Override
	public boolean hasMembers() {
		return !nodeMagnetIds.isEmpty();
	}

	@Override
	public String toString() {
		return (isAttractingMagnet ? "attracts " : "repels ") + nodeMagnetIds + " " + order;
	}
}
