/*
 * Collects the violations and invalid nodes produced while restrictions evaluate one entity. Both
 * lists start as null and are created on first access through their getters, so every add method
 * goes through a getter and callers receive the live list rather than a copy.
 */
package com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult;

import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.violation.IViolation;

import java.util.ArrayList;
import java.util.List;

/**
 *  Class which is used by the {@link IEntityCostAssessor} for returning multiple test results of all the {@link IEntityCostAssessorRestriction} within a single {@link IEntity} evaluation.
 */
public abstract class AbstractEntityRestrictionResult implements IEntityRestrictionResult {

	private static final long serialVersionUID = 5188876044218876562L;
	
	private List<IViolation> violations;
	private List<INode> invalidNodes;
	
	@Override
	public List<INode> getInvalidNodes() {
		if (invalidNodes== null) {
			invalidNodes = new ArrayList<>();
		}
		return invalidNodes;
	}

	@Override
	public void addInvalidNode(INode invalidNode) {
		getInvalidNodes().add(invalidNode);
	}

	@Override
	public void  addViolation( IViolation vio) {
		if (vio!= null) {
			getViolations().add(vio);
		}		
	}
	
	@Override
	public void addViolations(List<IViolation> vios) {
		// A null input is ignored, and an empty input is skipped while the violation list is still
		// null, so no list is allocated just to stay empty.
		if (vios!= null && !(violations== null&& vios.isEmpty())) {
			getViolations().addAll(vios);
		}
	}
	
	@Override
	public List<IViolation> getViolations() {
		if (violations== null) {
			violations= new ArrayList<>();
		}
		return violations;
	}

}
