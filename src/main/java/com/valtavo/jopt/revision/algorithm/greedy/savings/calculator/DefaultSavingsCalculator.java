/*
 * Computes a distance-based savings value for a pair of elements, wraps it in a new
 * SavingComparator and keeps it as the calculator's latest item. The classic value,
 * resource-to-node2 plus resource-to-node1 minus node1-to-node2, gets a fixed bonus when both
 * elements are nodes that use joint visit duration and lie closer together than the configured
 * joint visit radius.
 */
package com.valtavo.jopt.revision.algorithm.greedy.savings.calculator;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.nodeedge.INodeConnectorItem;
import com.valtavo.jopt.member.unit.nodeedge.INodeEdgeConnector;

/**
 * Default implementation of a {@link SavingsCalculator}.
 * 
 * 
 */
public class DefaultSavingsCalculator extends AbstractSavingsCalculator {
	
	public DefaultSavingsCalculator(IEntityCostAssessor costAssessor, INodeEdgeConnector nodeConnector) {
		super(costAssessor, nodeConnector);
	}
	
	public Saving calculateSavings(final INodeConnectorItem connectorItemResNode2,
			final INodeConnectorItem connectorItemResNode1,
			final INodeConnectorItem connectorItemNode1Node2) {
		
		Saving item = new SavingComparator();
		IOptimizationElement elOne, elTwo;
		double savingsValue;

		// From and to come from the node1-to-node2 connector item, not from the resource items.
		elOne = connectorItemNode1Node2.getFromOptimizationElement();
		elTwo = connectorItemNode1Node2.getToOptimizationElement();
		item.setFromElement(elOne);
		item.setToElement(elTwo);
		// Example: 5000 + 3000 - 2000 = 6000 meters.
		savingsValue = connectorItemResNode2.getDistanceMeter()
				+ connectorItemResNode1.getDistanceMeter()
				- connectorItemNode1Node2.getDistanceMeter();
		
		// bonus for nodes with joint visit duration lying within the joint visit radius
		if (elOne instanceof INode && elTwo instanceof INode
				&& connectorItemNode1Node2.getDistanceMeter() < this.getCostAssessor().getPropertyProvider().getPropertyProviderHelper().getJointVisitDurationMaxRadiusMeter() 
				&& ((INode) elOne).isUseJointVisitDuration() 
				&& ((INode) elTwo).isUseJointVisitDuration() 
				) {
			// Adds 10000, so the example's 6000 becomes 16000; the radius check is strict, so a
			// distance equal to the radius gets no bonus.
			savingsValue += 1000 * 10;
		}
		
		// The trigger value holds the direct node1-to-node2 distance, not the savings.
		item.setTriggerValue(connectorItemNode1Node2.getDistanceMeter());
		item.setSavings(savingsValue);
		// Overwrites the stored item on every call, so it only reflects the most recent pair.
		setSavingsItem(item);
		
		return item;
	}
	
}
