/*
 * Contract for computing savings. computeSavings gets the connections for a visitor and hands them
 * to computeSavingsFromConnections. The setter and getter keep the most recent rule.
 */
package com.valtavo.jopt.revision.algorithm.greedy.smart.savings;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.nodeedge.INodeConnectorItem;
import com.valtavo.jopt.member.unit.nodeedge.INodeEdgeConnector;
import com.valtavo.jopt.member.unit.resource.IResource;

public interface SavingsDefiner {

	/**
	 * Returns a reference of {@link INodeEdgeConnector}
	 * @return a reference of {@link INodeEdgeConnector}
	 */
	public INodeEdgeConnector getNodeConnector();
	
	public SavingsRule computeSavings(IOptimizationElement n1,
										IOptimizationElement n2,
										IResource vehicle);
	
	/**
	 * The argument order is visitor to node2, then visitor to node1, then node1 to node2.
	 */
	public SavingsRule computeSavingsFromConnections(INodeConnectorItem resNode2, 
													INodeConnectorItem resNode1, 
													INodeConnectorItem node1Node2);

	public void setSavingsItem(SavingsRule savingsItem);
	
	public SavingsRule getSavingsItem();
	
	public IEntityCostAssessor getEntityCostAssessor();
}
