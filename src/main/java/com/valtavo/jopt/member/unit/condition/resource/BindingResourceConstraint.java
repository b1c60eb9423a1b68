/*
 * Gives the shared resource logic its binding meaning. A mismatch is a visit by a resource whose
 * matching id is not named. The cost is booked as mandatory resource cost when hard, or preferred
 * resource cost when soft.
 */
package com.valtavo.jopt.member.unit.condition.resource;

import com.valtavo.jopt.config.types.ConstraintClassInfo;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.route.controller.costandviolation.ILogicRouteCostAndViolationController;

import java.util.Optional;

/**
 * Only the named resources may visit the node. Soft, a visit by another resource costs as a
 * missed preferred resource; hard, as a missed mandatory resource.
 */
public class BindingResourceConstraint extends AbstractResourceConstraint {

	private static final long serialVersionUID = -3013431838409580166L;
	public static final String MY_TITLE = "BINDING_RESOURCE";

	public BindingResourceConstraint() {
		// Starts soft; setIsHard switches it.
		super(false);
	}

	public BindingResourceConstraint(Optional<ConstraintClassInfo> infoOpt) {
		super(false, infoOpt);
	}

	@Override
	public String getTitle() {
		return MY_TITLE;
	}

	@Override
	protected boolean isMismatch(String resourceId) {
		// Named {R1}: a visit by R2 is a mismatch; with no names every resource mismatches.
		return !getResPriorityMap().containsKey(resourceId);
	}

	@Override
	protected void addMismatchCost(ILogicRouteCostAndViolationController controller, double cost) {
		// Hardness is read when booking, so a setIsHard between assessments moves later costs to
		// the other bucket.
		if (isHard()) {
			controller.setCostMandatoryResource(controller.getCostMandatoryResource() + cost);
		} else {
			controller.setCostPreferredResource(controller.getCostPreferredResource() + cost);
		}
	}

	@Override
	protected double getSoftWeight(IPropertyProvider propertyProvider) {
		// Applied only to soft mismatches; hard ones are charged without it.
		return propertyProvider.getPropertyProviderHelper().getjOptWeightPreferableResource();
	}
}
