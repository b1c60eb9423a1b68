/*
 * Auto-filter constraint for relation mismatches. Unlike its siblings, it takes its cost from the
 * entity rather than the route. The cost is the highest positive cost among the node's own
 * relations in the entity's relation cost map, and it is computed only when the entity has
 * recorded relationship violations. The quotient comes from the collector's relation-mismatch
 * counters.
 */
package com.valtavo.jopt.member.unit.filter.auto.filternodeconstraint;

import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.entity.controller.relationship.IRelationshipController;
import com.valtavo.jopt.member.bucket.entity.controller.relationship.RelationCostItem;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.filter.auto.collecting.IAutoFilterViolationAndConstrainCollector;
import com.valtavo.jopt.member.unit.node.INode;

import java.util.Objects;
import java.util.stream.Collectors;

public class RelationMismatchAutoFilterConstraint extends AbstractAutoFilterConstraint {
	
	
	private static final long serialVersionUID = -6004180417302426439L;

	public static final String MYREASON = "RELATION_MISMATCH";
	
	
	@Override
	public String getTitle() {
		return MYREASON;
	}

	@Override
	public double getQuotient(IAutoFilterViolationAndConstrainCollector detector) {
		
		double numViolations = detector.getNumRelationMismatchViolations();
		
		// The early return avoids NaN when both counters are zero.
		if (numViolations == 0) return 0;
		
			
		// For example, 4 violations and 1 clean check give 4 / 5 = 0.8.
		return numViolations / (numViolations + detector.getNumRelationMismatchNoViolations());
		
	}

	@Override
	public double getThreshold() {
		return 0.8;
	}
	
	@Override
	public double getThresholdLastRun() {
		return 0.4;
	}

	@Override
	public double getAttachedCost(INode node, ILogicEntityRoute curRoute, IEntity en, IPropertyProvider provider) {
		
		// The route argument is ignored, and with no entity the cost is 0.
		if (en != null) {
			
			// An entity with no relationship violations skips the map lookup and yields 0.
			if (en.getEntityCostAndViolationController().getNumViolationsRelationships() == 0) return 0;
		
			// Relations missing from the cost map are dropped, as are costs of zero or below. With
			// none left, the result is 0. For example, costs of 5 and 0 plus one unmapped relation
			// give 5.
			IRelationshipController controller = en.getRelationshipController();
			
			// highest positive cost among the relations of this node
			return node.getNode2NodeRelations().stream().map(relation -> (RelationCostItem) controller.getRelation2CostItemMap().get(relation))
					.filter(item -> Objects.nonNull(item))
					.filter(item -> item.getCost() > 0)
					.collect(Collectors.toList()).stream()
					.mapToDouble(RelationCostItem::getCost)
					.max()
					.orElse(0);
		}
		
		return 0;
		
	}

}
