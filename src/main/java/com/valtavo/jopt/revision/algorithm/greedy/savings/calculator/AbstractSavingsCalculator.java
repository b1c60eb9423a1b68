package com.valtavo.jopt.revision.algorithm.greedy.savings.calculator;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.nodeedge.INodeConnectorItem;
import com.valtavo.jopt.member.unit.nodeedge.INodeEdgeConnector;
import com.valtavo.jopt.member.unit.resource.IResource;

/**
 * Calculates an implementation of a savings value.
 * All savings equations are of format 
 * <pre>savings[from][to] = costDepotFrom + costDepotTo - costFromTo</pre>
 * Thus, some basic information about the elements must
 * be retrieved (e.g. the costs). The connections between
 * the elements are retrieved from the provided
 * {@link INodeEdgeConnector} instance. 
 * 
 * 
 */
public abstract class AbstractSavingsCalculator implements SavingsCalculator {

	private final INodeEdgeConnector nodeConnector;
	private final IEntityCostAssessor costAssessor;
	
	/**
	 * Last Saving handed over by a subclass. Each calculation overwrites it.
	 */
	private Saving savingsItem;

	public AbstractSavingsCalculator(IEntityCostAssessor costAssessor, INodeEdgeConnector nodeConnector) {

		// Both collaborators are required. A null fails here instead of at the first savings
		// calculation.
		if (nodeConnector == null) {
			throw new IllegalArgumentException(
					"NodeConnector can not be null!");
		}
		if (costAssessor == null) {
			throw new IllegalArgumentException(
					"EntityCostAssessor can not be null!");
		}
		
		this.nodeConnector = nodeConnector;
		this.costAssessor = costAssessor;
	}
	
	public INodeEdgeConnector getNodeConnector() {
		return nodeConnector;
	}

	public IEntityCostAssessor getCostAssessor() {
		return costAssessor;
	}
	
	/**
	 * Looks up resource to node2, resource to node1 and node1 to node2 for the given visitor, and
	 * passes them in that order to the item-based overload.
	 */
	public Saving calculateSavings(final IOptimizationElement node1,
			final IOptimizationElement node2, final IResource visitor) {
		
		INodeConnectorItem item1_2 = null;
		INodeConnectorItem res_item1 = null;
		INodeConnectorItem res_item2 = null;

		res_item2 = getNodeConnector().getNodeConnection(visitor, node2, visitor);

		// Compared by reference: for the same object the node2 lookup is reused. Equal but
		// distinct objects still cause two lookups.
		if (node1 != node2) {
			res_item1 = getNodeConnector().getNodeConnection(visitor, node1, visitor);
		} else {
			res_item1 = res_item2;
		}

		item1_2 = getNodeConnector().getNodeConnection(node1, node2, visitor);

		return calculateSavings(res_item2, res_item1, item1_2);
	}
	
	public void setSavingsItem(Saving savingsItem) {
		this.savingsItem = savingsItem;
	}
	
	public Saving getSavingsItem() {
		return savingsItem;
	}

}
