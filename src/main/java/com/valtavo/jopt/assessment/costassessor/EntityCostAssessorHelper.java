/*
 * Declares the per-node step of route assessment. assessNode evaluates one node from its
 * predecessor, the entry node's data and the following node's data, and returns an
 * EvaluatedNodeDataHolder that applyNodeAssessment then records against a route. The helper is
 * wired to an IEntityCostAssessor and, optionally, an IOptimization through setters.
 */
package com.valtavo.jopt.assessment.costassessor;

import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.node.INode;

import java.util.Optional;

public interface EntityCostAssessorHelper {

	EvaluatedNodeDataHolder assessNode(
		IPropertyProvider parentProvider,
		ILogicEntityRoute dynamicRouteTransitionTable,
		double distToEntryNode,
		long departureTimeFromEntryNode,
		IOptimizationElement prevNode,
		EvaluatedNodeDataHolder entryNodeData,
		INode node,
		EvaluatedNodeDataHolder nextNode,
		long lastSelectedOpening,
		boolean tryInsert,
		boolean forceMoveLocked,
		boolean updateDependencies
	);

	void applyNodeAssessment(
			ILogicEntityRoute route,
			INode node,
			EvaluatedNodeDataHolder curNodeData,
			boolean isRootNode
	);

	void setCostAssessor(IEntityCostAssessor costAssessor);
	IEntityCostAssessor getCostAssessor();

	void setOptimization(IOptimization optimization);
	/**
	 * Optional, so callers must handle the case where no optimization has been set.
	 */
	Optional<IOptimization> getOptimization();
	
	long computeWaitTime(INode currentNode, long arrivalTime,long lastSelectedOpeningHourStartCandidate, long baseVisitDuration);
	
}
