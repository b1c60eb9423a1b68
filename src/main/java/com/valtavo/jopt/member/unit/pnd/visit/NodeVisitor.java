/*
 * Runs the depot exchange when a route visits a node. It picks which node depot to use, visits it
 * with the route's current resource depot and stores the exchange in the evaluated node data. It
 * then writes the resulting resource depot back to the route, so later visits on that route see
 * it. Nodes with flex load or ignore-on-zero-load use a working copy kept per node id in the
 * tutor's load controller. A node without a depot yields an empty result.
 */
package com.valtavo.jopt.member.unit.pnd.visit;

import com.valtavo.jopt.assessment.costassessor.EvaluatedNodeDataHolder;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.controller.loadcontroller.ILoadController;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.pnd.depot.node.INodeDepot;
import com.valtavo.jopt.member.unit.pnd.depot.resource.IResourceDepot;
import com.valtavo.jopt.member.unit.pnd.depot.resource.simple.SimpleResourceDepot;
import com.valtavo.jopt.member.unit.pnd.loadexchange.DepotVisitExchange;
import com.valtavo.jopt.member.unit.resource.IResource;

import java.util.Optional;

public class NodeVisitor {

	private NodeVisitor() {
	}

	public static Optional<DepotVisitExchange> visit(ILogicEntityRoute route, INode node, IEntity tutor,
			EvaluatedNodeDataHolder curEvaluatedNodeDataHolder, boolean isResultRequested) {

		DepotVisitExchange exchange = null;
		INodeDepot copiedNodeDepot = null;
		Optional<IResourceDepot> optCurResourceDepot;
		Optional<INodeDepot> optPreviousFlexLoadNodeDepot;
		boolean isDummyDepot = false;

		Optional<INodeDepot> optOrgNodeDepot = node.getNodeDepot();
		ILoadController loadController = null;
		if (tutor != null) {
			loadController = tutor.getLoadController();
		}

		if (optOrgNodeDepot.isPresent()) {

			INodeDepot orgNodeDepot = optOrgNodeDepot.get();
			boolean isDefaultDepotStrategy = !orgNodeDepot.hasFlexLoad() && !node.isIgnoreOnZeroLoad();

			optPreviousFlexLoadNodeDepot = Optional.empty();

			if (loadController != null && !isDefaultDepotStrategy) {
				optPreviousFlexLoadNodeDepot = loadController.getFlexLoadNodeDepot(node.getId());
			}

			INodeDepot tempNodeDepot;
			if (isDefaultDepotStrategy) {
				tempNodeDepot = orgNodeDepot;
			} else if (optPreviousFlexLoadNodeDepot.isPresent()) {
				tempNodeDepot = optPreviousFlexLoadNodeDepot.get();
			} else {
				// A copy is made so the original stays untouched; without a tutor there is no
				// controller, so each visit makes a fresh copy.
				tempNodeDepot = orgNodeDepot.copy();

				if (loadController != null) {
					loadController.putFlexLoadNodeDepot(node.getId(), tempNodeDepot);
				}
			}

			IResource curVisitingResource = route.getCurrentVisitingResource();
			optCurResourceDepot = route.getJoinedDetailController().getCurResourceDepot();

			IResourceDepot tempResourceDepot;
			if (!optCurResourceDepot.isPresent()) {
				// With no resource depot on the route, a placeholder is visited, and isDummyDepot
				// keeps its result off the route.
				tempResourceDepot = new SimpleResourceDepot("DummyResourceDepot::" + curVisitingResource.getId(), 0);
				isDummyDepot = true;
			} else {
				tempResourceDepot = optCurResourceDepot.get();
			}

			// Only depots with timed loads get the real arrival time; the others get 0.
			if (tempNodeDepot.hasTimedLoad()) {
				exchange = tempResourceDepot.visit(tempNodeDepot, route, curEvaluatedNodeDataHolder.getArrivalTime());
			} else {
				exchange = tempResourceDepot.visit(tempNodeDepot, route, 0);
			}

			curEvaluatedNodeDataHolder.setVisitDepotExchangeHelper(exchange);

			if (isResultRequested) {
				// Wenn Default Strategy, dann den organITem Depot klonen und speichern.
				if (isDefaultDepotStrategy) {
					// The default strategy records a copy of the original; otherwise the working
					// depot object itself is recorded, not a copy.
					copiedNodeDepot = orgNodeDepot.copy();
				} else {
					copiedNodeDepot = tempNodeDepot;
				}

				curEvaluatedNodeDataHolder.setNodeDepotBeforeVisit(copiedNodeDepot);
			}

			if (!isDummyDepot) {
				IResourceDepot newResourceDepot = exchange.getResourceDepot();
				route.getJoinedDetailController().setCurResourceDepot(newResourceDepot);
			}

			// A fresh copy is stored so the next visit to this node starts from it; a depot with
			// ignore-on-zero-load but no flex load is not refreshed here.
			if (loadController != null && tempNodeDepot.hasFlexLoad()) {
				// Push copy of tempNodeDepot to loadController.
				loadController.putFlexLoadNodeDepot(node.getId(), tempNodeDepot.copy());
			}

			return Optional.of(exchange);

		} // end if NodeDepot present

		return Optional.empty();

	}

}
