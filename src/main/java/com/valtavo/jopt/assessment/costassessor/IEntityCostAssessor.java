/*
 * Declares the contract for assessing an entity's routes. It covers whole-entity assessment in
 * three overloads, route-level checks with and without the entity, updates of route distances and
 * times for one element, and per-node assessment that yields an EvaluatedNodeDataHolder. It also
 * exposes its helper, property provider, node connector and unassign manager, and accepts custom
 * node-level and route-level restrictions.
 */
package com.valtavo.jopt.assessment.costassessor;

import com.valtavo.jopt.assessment.costassessorrestriction.nodelevel.custom.ICustomNodeLevelRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.routelevel.custom.ICustomRouteLevelRestriction;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.nodeedge.INodeEdgeConnector;
import com.valtavo.jopt.member.unit.unassign.INodeUnassigner;

import java.util.List;

public interface IEntityCostAssessor {

	void assess(IEntity entity, boolean tryInsert);

	EntityCostAssessorHelper getEntityCostAssessorHelper();

	IPropertyProvider getPropertyProvider();
	/**
	 * 
	 * @return the nodeConnector-delegate
	 */
	INodeEdgeConnector getNodeConnector();

	/**
	 * Returns a boolean for one route, taking a second route as a reference alongside the entity
	 * and the two flags.
	 */
	boolean assessRoute(ILogicEntityRoute curRoute, ILogicEntityRoute referenceRoute ,IEntity entity,	boolean tryInsert, boolean forceMoveLocked);

	void assess(IEntity entity,	boolean tryInsert, boolean forceMoveLocked);

	boolean assessRouteIgnoreEntity(ILogicEntityRoute evalRoute);
	boolean assessRouteIgnoreEntity(ILogicEntityRoute evalRoute, boolean isIgnorableMove, boolean trialMode);

	void updateRouteDistances(IOptimizationElement el, ILogicEntityRoute route, double deltaDistance);

	/**
	 * Takes seven duration values of type long for one element and route, in a fixed order.
	 * Callers must pass them positionally, because the types give no protection against swapped
	 * arguments.
	 */
	void updateRouteTimes(
		IOptimizationElement el,
		ILogicEntityRoute route,
		long deltaDropTime,
		long deltaIdleTime,
		long deltaTransitionTime,
		long deltaTransportDuration,
		long deltaVisitDuration,
		long deltaWaitingTime,
		long detlaScheduledWaitingTime
	);

	/**
	 * Unlike EntityCostAssessorHelper.assessNode, this takes the entity and an isPassAheadHandling
	 * flag, and accepts IOptimizationElement for both the node and the reference route.
	 */
	EvaluatedNodeDataHolder invokeNodeAssessment(
		IPropertyProvider parentProvider,
		ILogicEntityRoute curRoute,
		IOptimizationElement referenceRoute,
		EvaluatedNodeDataHolder entryNode,
		IOptimizationElement prevNode,
		IOptimizationElement node,
		IEntity entity,
		boolean tryInsert,
		boolean forceMoveLocked,
		boolean isPassAheadHandling
	);

	void attachCustomNodeLevelRestriction(
			ICustomNodeLevelRestriction restriction);

	void attachCustomRouteLevelRestriction(
			ICustomRouteLevelRestriction routelevelrestriction);

	void synchronizedAssess(IEntity entity, boolean tryInsert);
	
	void updateRestrictions(IEntity entity);

	void addMissingRestrictions(List<IOptimizationElement> neighbourhoodList);
	
	/**
	 * The widest assess overload; the two- and three-argument forms omit forceMoveLocked and
	 * isPassAheadHandling from the end.
	 */
	void assess(IEntity entity,	boolean tryInsert, boolean forceMoveLocked, boolean isPassAheadHandling);

	INodeUnassigner getUnassignNodeManager();
}
