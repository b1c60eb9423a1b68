/*
 * Builds the savings entry for serving two elements on one tour of a visitor resource.
 * computeSavings looks up three connections from the node edge connector (visitor to node2,
 * visitor to node1, node1 to node2) and passes them to the subclass's
 * computeSavingsFromConnections, which does the scoring. The constructor rejects a null connector
 * or cost assessor, so both getters always return non-null values.
 */
package com.valtavo.jopt.revision.algorithm.greedy.smart.savings;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.nodeedge.INodeConnectorItem;
import com.valtavo.jopt.member.unit.nodeedge.INodeEdgeConnector;
import com.valtavo.jopt.member.unit.resource.IResource;

public abstract class AbstractSavingsCalculator implements SavingsDefiner {

	private final INodeEdgeConnector nodeConnector;
	
	private final IEntityCostAssessor entityCostAssessor;

	/**
	 * Holds the last rule passed to setSavingsItem and stays null until then; computeSavings here
	 * does not set it itself.
	 */
	private SavingsRule savingsItem;
	
	/**
	 * The connector is checked first, so when both arguments are null the exception names the
	 * connector.
	 */
	public AbstractSavingsCalculator(final IEntityCostAssessor entityCostAssessor, final INodeEdgeConnector nodeConnector) {
		if(nodeConnector == null) {
			throw new IllegalArgumentException("NodeConnector can not be null!");
		} else if(entityCostAssessor == null) {
			throw new IllegalArgumentException("EntityCostAssessor can not be null!");
		}
		this.nodeConnector = nodeConnector;
		this.entityCostAssessor = entityCostAssessor;
	}	
	
	@Override
	public INodeEdgeConnector getNodeConnector() {
		return nodeConnector;
	}
	
	@Override
	public IEntityCostAssessor getEntityCostAssessor() {
		return entityCostAssessor;
	}
	
	@Override
	public SavingsRule computeSavings(IOptimizationElement node1,
										   IOptimizationElement node2,
										   final IResource visitor) {

		final INodeConnectorItem resNode2 = getNodeConnector().getNodeConnection(visitor, node2, visitor);
		
		INodeConnectorItem resNode1 = null;
		// When both arguments are the same object, the visitor connection is reused instead of
		// being fetched a second time.
		if(node1 == node2) {
			resNode1 = resNode2;
		} else {
			resNode1 = getNodeConnector().getNodeConnection(visitor, node1, visitor);
		}
		final INodeConnectorItem node1Node2 = getNodeConnector().getNodeConnection(node1, node2, visitor);
		
		return computeSavingsFromConnections(resNode2, resNode1, node1Node2);	
	}
	
	@Override
	public void setSavingsItem(final SavingsRule savingsItem) {
		this.savingsItem = savingsItem;
	}
	
	@Override
	public SavingsRule getSavingsItem() {
		return savingsItem;
	}
}
