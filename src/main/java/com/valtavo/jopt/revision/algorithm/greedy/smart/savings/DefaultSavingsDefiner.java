/*
 * Scores joining two elements with the classic savings formula, plus bonuses for nodes. Example:
 * visitor to node1 is 10,000 m, visitor to node2 is 8,000 m and node1 to node2 is 3,000 m, which
 * gives 10,000 + 8,000 - 3,000 = 15,000. Two nodes closer than the joint visit radius that both
 * use joint visit duration add 10,000. Each pair of nodes also adds 1,000 times the sum of their
 * weights.
 */
package com.valtavo.jopt.revision.algorithm.greedy.smart.savings;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.nodeedge.INodeConnectorItem;
import com.valtavo.jopt.member.unit.nodeedge.INodeEdgeConnector;

public class DefaultSavingsDefiner extends AbstractSavingsCalculator {

	public DefaultSavingsDefiner(IEntityCostAssessor entityCostAssessor, INodeEdgeConnector nodeConnector) {
		super(entityCostAssessor, nodeConnector);
	}

	@Override
	public SavingsRule computeSavingsFromConnections(final INodeConnectorItem resNode2,
															final INodeConnectorItem resNode1,
															final INodeConnectorItem node1Node2) {
		
		final SavingsRule entry = new NodeSavingsEntry();
		
		// From and to are read from the node-to-node connection, not from the parameter order.
		final IOptimizationElement e1 = node1Node2.getFromOptimizationElement();
		final IOptimizationElement e2 = node1Node2.getToOptimizationElement();
		entry.setFromElement(e1);
		entry.setToElement(e2);
		
		// Both connections from the resource are saved, the connection between the nodes is added.
		double savings = resNode2.getDistanceMeter() + resNode1.getDistanceMeter() - 
							node1Node2.getDistanceMeter();
		
		// Bonus for nearby nodes that both use joint visit duration
		if(e1 instanceof INode 
				&& e2 instanceof INode
				&& node1Node2.getDistanceMeter() < getEntityCostAssessor()
						.getPropertyProvider().getPropertyProviderHelper().getJointVisitDurationMaxRadiusMeter()) {
			if(((INode)e1).isUseJointVisitDuration() && ((INode)e2).isUseJointVisitDuration()) {
					savings += 10_000;
			}
		}
		
		// Nodes with higher weight get higher savings.
		if(e1 instanceof INode  && e2 instanceof INode) {
			// Example: weights of 12 and 4 add 1,000 * 16 = 16,000.
			savings += 1_000*(getNodeWeight((INode)e1) + getNodeWeight((INode)e2));
		}
		
		entry.setTriggerValue(node1Node2.getDistanceMeter());
		entry.setSavings(savings);
		// Replaces any earlier savings item, so after this call getSavingsItem returns this entry.
		setSavingsItem(entry);
		return entry;
	}
	
	/**
	 * Weight is the number of constraints times 2 times the importance, so 3 constraints with
	 * importance 2 give 12.
	 */
	public static double getNodeWeight(final INode node) {
		return node.getConstraints().size()*2.0*node.getImportance();
	}
	
}
