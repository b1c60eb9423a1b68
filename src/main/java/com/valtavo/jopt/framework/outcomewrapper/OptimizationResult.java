/*
 * Wraps the entity an optimization ended with. The constructor fixes the run ident, builds an
 * entity container from the entity and the optimization, and copies the unassigned nodes into a
 * new list. The route list and all counts are instead read from the entity on each call, so they
 * follow any later change to it. getNodeDetails and toString combine the entity's routes, elements
 * and per-route detail controllers.
 */
package com.valtavo.jopt.framework.outcomewrapper;

import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.io.shared.EntityContainer;
import com.valtavo.jopt.io.shared.IEntityContainer;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.unit.IOptimizationElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the result entity of an optimization. Counts and the unassigned nodes are read from the
 * entity and the optimization when the result is created.
 */
public class OptimizationResult implements IOptimizationResult {

	private final IEntity entity;
	private final String optimizationIdent;
	private final List<IOptimizationElement> unassignedNodes;
	private final IEntityContainer container;

	public OptimizationResult(IEntity entity, IOptimization optimization) {
		this.entity = entity;
		this.optimizationIdent = optimization.getOptimizationRunIdent();
		// The entity's own unassigner is the one its algorithm worked with; the optimization's
		// one stands in for entities without detail controller.
		List<IOptimizationElement> unassigned = new ArrayList<>();
		// Both the controller and its unassigner must be non-null for the entity's own list to be
		// used. When the optimization's unassigner is null as well, the list stays empty.
		if (entity.getJoinedDetailController() != null && entity.getJoinedDetailController().getUnassignNodeManager() != null) {
			// The references go into a new list, so later additions to or removals from the
			// unassigner's list do not change this result.
			unassigned.addAll(entity.getJoinedDetailController().getUnassignNodeManager().getUnassignedNodes());
		} else if (optimization.getUnassignNodeManager() != null) {
			unassigned.addAll(optimization.getUnassignNodeManager().getUnassignedNodes());
		}
		this.unassignedNodes = unassigned;
		EntityContainer con = new EntityContainer();
		con.setEntity(entity);
		con.setTitle(this.optimizationIdent);
		con.invokeOptimization(optimization);
		this.container = con;
	}

	@Override
	public IEntity getResultEntity() {
		return entity;
	}

	@Override
	public String getOptimizationIdent() {
		return optimizationIdent;
	}

	@Override
	public List<ILogicEntityRoute> getRoutes() {
		return entity.getRoutes();
	}

	@Override
	public List<IOptimizationElement> getUnassignedNodes() {
		return unassignedNodes;
	}

	@Override
	public int getJobNodesCount() {
		return entity.getTotalRoutesDistinctNodesCount();
	}

	@Override
	public int getJobPillarsCount() {
		return entity.getTotalRoutesDistinctPillarsCount();
	}

	@Override
	public int getJobResourceCount() {
		return entity.getTotalRoutesResourceCount();
	}

	@Override
	public int getJobRouteCount() {
		return entity.getRouteCount();
	}

	@Override
	public int getJobUnScheduledRoutesCount() {
		return entity.getUnScheduledRoutesCount();
	}

	@Override
	public List<ILogicRouteElementDetailItem> getNodeDetails(List<String> elementIds) {
		List<ILogicRouteElementDetailItem> details = new ArrayList<>();
		for (String id : elementIds) {
			// Each route containing the id adds one item, so an id found in two routes yields two
			// items, and a repeated id yields its items again. Example: ids [a, b] with a in
			// routes R1 and R2 give [a in R1, a in R2, b in its route]. An element the entity
			// cannot resolve, or a route whose detail controller returns null for it, adds
			// nothing, because map turns a null result into an empty Optional.
			for (ILogicEntityRoute route : entity.getRoutesContainingElementId(id)) {
				entity.getElement(id).map(e -> route.getRouteElementsDetailController().getElementDetails(e))
						.ifPresent(details::add);
			}
		}
		return details;
	}

	@Override
	public IEntityContainer getContainer() {
		return container;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Layout: a header line with the ident, a line of counts and the joined cost, then the
		// entity's own detailed text, then the unassigned ids if there are any.
		sb.append("Optimization result ").append(optimizationIdent).append('\n');
		sb.append("Routes: ").append(getJobRouteCount())
		  .append(", nodes: ").append(getJobNodesCount())
		  .append(", resources: ").append(getJobResourceCount())
		  .append(", unassigned: ").append(unassignedNodes.size())
		  .append(", cost: ").append(entity.getJoinedCost()).append('\n');
		sb.append(entity.toString(true));
		if (!unassignedNodes.isEmpty()) {
			sb.append("\nUnassigned nodes: ");
			// Each id is followed by a space, so a non-empty list makes the string end with a
			// space.
			unassignedNodes.forEach(n -> sb.append(n.getId()).append(' '));
		}
		return sb.toString();
	}
}
