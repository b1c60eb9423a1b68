/*
 * Defines one plausibility check on an entity: an implementation receives the entity together with
 * the property provider, cost assessor, node unassigner and optimization, and returns its result
 * as an Optional entity.
 */
package com.valtavo.jopt.framework.inputplausibility;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.unit.unassign.INodeUnassigner;

import java.util.Optional;

public interface EntityPlausibilityCheck {
	
	/**
	 * Carries out a check for an entity object.
	 */
	Optional<IEntity> checkPlausibility(IEntity testEntity, IPropertyProvider propertyProvider, IEntityCostAssessor costAssessor, 
			INodeUnassigner nodeUnassigner, IOptimization optimization);
}
