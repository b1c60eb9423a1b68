/*
 * Moves each node whose hard constraints fail in its current route to another route where they
 * hold. When no other route qualifies, the node is unassigned. Each move marks both routes
 * unassessed. Unassigned nodes are passed to the unassigner, reported on the status stream and
 * returned. With assessAfter, the whole entity is marked unassessed and assessed once at the end.
 */
package com.valtavo.jopt.framework.firstentitycreation;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.codedefinition.StatusCode;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.condition.IConstraint;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.unassign.INodeUnassigner;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;

/**
 * Default condition arrangement: a node whose hard constraints fail in its route goes to the
 * least filled route that satisfies all of them; with no such route it is unassigned.
 */
public class EntityConditionArranger implements IEntityConditionArranger {

	@Override
	public List<IOptimizationElement> arrangeConditions(IEntity entity, IEntityCostAssessor assessor,
			INodeUnassigner unassigner, IPropertyProvider pprovider, boolean assessAfter) {
		List<IOptimizationElement> removed = new ArrayList<>();
		// Both loops run over copies of the route list and of each route's elements, because nodes
		// are removed and added while iterating. A node moved into a route not yet visited is
		// checked again when that route is reached.
		for (ILogicEntityRoute route : new ArrayList<>(entity.getRoutes())) {
			for (IOptimizationElement element : new ArrayList<>(route.getRouteOptimizableElements())) {
				// Elements that are not nodes are left in place, and a node with no failing hard
				// constraint stays in its route.
				if (!(element instanceof INode) || isSatisfied(assessor, (INode) element, route)) {
					continue;
				}
				INode node = (INode) element;
				// Candidates exclude the current route. Among routes where the node's hard
				// constraints hold, the one with the fewest elements is chosen. For example, if
				// routes holding 3 and 5 elements both qualify, the node goes to the one with 3.
				Optional<ILogicEntityRoute> target = entity.getRoutes().stream()
						.filter(r -> r != route && isSatisfied(assessor, node, r))
						.min(Comparator.comparingInt(r -> r.getRouteOptimizableElements().size()));
				route.removeOptimizableElement(node);
				route.setIsUnassessed(true);
				if (target.isPresent()) {
					target.get().addOptimizableElement(node);
					target.get().setIsUnassessed(true);
				} else {
					removed.add(node);
				}
			}
		}
		if (!removed.isEmpty()) {
			// A null unassigner, or a missing provider or status streamer, only skips that step;
			// the removed nodes are still returned.
			if (unassigner != null) {
				unassigner.addUnassignedNodes(removed);
			}
			if (pprovider != null && pprovider.getStatusStreamer() != null) {
				pprovider.getStatusStreamer().stream(StatusCode.OPTIMIZATION_ALGO_PREPARING,
						"Condition arrangement unassigned " + removed.size() + " node(s) no route satisfies.");
			}
		}
		if (assessAfter) {
			entity.setIsUnassessed(true);
			assessor.assess(entity, false);
		}
		return removed;
	}

	private static boolean isSatisfied(IEntityCostAssessor assessor, INode node, ILogicEntityRoute route) {
		// Soft constraints are ignored here, and a node with an empty constraint list counts as
		// satisfied in any route.
		for (IConstraint c : node.getConstraints()) {
			if (c.isHard() && !c.isSatisfied(assessor, node, route)) {
				return false;
			}
		}
		return true;
	}
}
