package com.valtavo.jopt.framework.firstentitycreation;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.unassign.INodeUnassigner;

import java.util.List;

/**
 * Arranges the nodes of an entity by their hard conditions (constraints).
 */
public interface IEntityConditionArranger {

	/**
	 * Moves every node whose hard constraints are not satisfied in its route to a route that
	 * satisfies them. Nodes no route satisfies are taken out of the entity and handed to the
	 * unassigner (if given).
	 *
	 * @param assessAfter whether the entity is assessed afterwards
	 * @return the elements taken out of the entity
	 */
	public List<IOptimizationElement> arrangeConditions(IEntity entity, IEntityCostAssessor assessor,
			INodeUnassigner unassigner, IPropertyProvider pprovider, boolean assessAfter);
}
