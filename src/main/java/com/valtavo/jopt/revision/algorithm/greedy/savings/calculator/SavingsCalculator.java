package com.valtavo.jopt.revision.algorithm.greedy.savings.calculator;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.nodeedge.INodeConnectorItem;
import com.valtavo.jopt.member.unit.nodeedge.INodeEdgeConnector;
import com.valtavo.jopt.member.unit.resource.IResource;

/** Savings Calculator, calculates Savings between Optimization Elements. */
public interface SavingsCalculator {

	/**
	 * Get the {@link INodeEdgeConnector} used by <code>this</code> {@link SavingsCalculator}.
	 * 
	 * @return The used {@link INodeEdgeConnector}.
	 */
	public abstract INodeEdgeConnector getNodeConnector();

	/**
	 * Looks up the three connections for the pair under the given resource and delegates to the
	 * connector item overload. node1 is the source and node2 the destination.
	 */
	public abstract Saving calculateSavings(final IOptimizationElement node1,
			final IOptimizationElement node2, final IResource visitor);

	/**
	 * Calculates the savings value for two nodes. Depending on the
	 * implementation, different values of the given connector items are
	 * inspected. We take all above given parameters and build a new
	 * {@link Saving} for the given ones.
	 * 
	 * @param connectorItemResNode2	The connector information from a resource to the destination
	 *  {@link IOptimizationElement}
	 * @param connectorItemResNode1	The connector information from a resource to the source
	 *  {@link IOptimizationElement}
	 * @param connectorItemNode1Node2 The connector information between the both
	 *  {@link IOptimizationElement} (source/destination)
	 */
	public abstract Saving calculateSavings(
			INodeConnectorItem connectorItemResNode2,
			INodeConnectorItem connectorItemResNode1,
			INodeConnectorItem connectorItemNode1Node2);
	
	/**
	 * Stores the most recently calculated Saving. The implementations set it on every calculation.
	 */
	public void setSavingsItem(Saving savingsItem);
	
	public Saving getSavingsItem();
	
	/**
	 * Gives access to the property provider, which supplies calculation parameters such as the
	 * joint visit radius.
	 */
	public IEntityCostAssessor getCostAssessor();
}
