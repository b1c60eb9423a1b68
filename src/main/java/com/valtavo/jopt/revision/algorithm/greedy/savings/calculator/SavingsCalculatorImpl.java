/*
 * Computes a normalized savings value. The classic distance savings is divided by one plus the
 * product of the resource's distances to both elements, so pairs near the resource score higher.
 * The result is stored in a new SavingComparator and kept as the calculator's latest item.
 */
package com.valtavo.jopt.revision.algorithm.greedy.savings.calculator;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.member.unit.nodeedge.INodeConnectorItem;
import com.valtavo.jopt.member.unit.nodeedge.INodeEdgeConnector;

/**
 * Savings calculation that divides the classic savings value by the product
 * of the distances from the resource to both elements.
 * 
 */
public class SavingsCalculatorImpl extends AbstractSavingsCalculator {

	public SavingsCalculatorImpl(IEntityCostAssessor costAssessor,
			INodeEdgeConnector nodeConnector) {
		super(costAssessor, nodeConnector);
	}

	@Override
	public Saving calculateSavings(final INodeConnectorItem connectorItemResNode2,
			final INodeConnectorItem connectorItemResNode1,
			final INodeConnectorItem connectorItemNode1Node2) {

		Saving item = new SavingComparator();
		
		item.setFromElement(connectorItemNode1Node2.getFromOptimizationElement());
		item.setToElement(connectorItemNode1Node2.getToOptimizationElement());

		// Example: (5000 + 3000 - 2000) / (3000 * 5000 + 1) = 6000 / 15000001, about 0.0004; the
		// +1 keeps the divisor nonzero when a resource distance is 0.
		item.setSavings((connectorItemResNode2.getDistanceMeter()
				+ connectorItemResNode1.getDistanceMeter() - connectorItemNode1Node2
					.getDistanceMeter())
				/ (connectorItemResNode1.getDistanceMeter() * connectorItemResNode2
						.getDistanceMeter() + 1.0));

		setSavingsItem(item);

		return item;
	}

}
