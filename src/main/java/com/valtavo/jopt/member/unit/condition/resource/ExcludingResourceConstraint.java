/*
 * Gives the shared resource logic its excluding meaning. A mismatch is a visit by a resource whose
 * matching id is named. The cost is booked as banned resource cost when hard, or unpreferred
 * resource cost when soft.
 */
package com.valtavo.jopt.member.unit.condition.resource;

import com.valtavo.jopt.config.types.ConstraintClassInfo;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.route.controller.costandviolation.ILogicRouteCostAndViolationController;

import java.util.Optional;

/**
 * The named resources may not visit the node. Soft, such a visit costs as an unpreferred
 * resource; hard, as a banned resource.
 */
public class ExcludingResourceConstraint extends AbstractResourceConstraint {

	private static final long serialVersionUID = 6624468790017005372L;
	public static final String MY_TITLE = "EXCLUDING_RESOURCE";

	public ExcludingResourceConstraint() {
		// Starts soft; setIsHard switches it.
		super(false);
	}

	public ExcludingResourceConstraint(Optional<ConstraintClassInfo> infoOpt) {
		super(false, infoOpt);
	}

	@Override
	public String getTitle() {
		return MY_TITLE;
	}

	@Override
	protected boolean isMismatch(String resourceId) {
		// Named {R1}: a visit by R1 is a mismatch; with no names no resource ever mismatches.
		return getResPriorityMap().containsKey(resourceId);
	}

	@Override
	protected void addMismatchCost(ILogicRouteCostAndViolationController controller, double cost) {
		// Hardness is read when booking, so the bucket follows the current flag.
		if (isHard()) {
			controller.setCostBannedResource(controller.getCostBannedResource() + cost);
		} else {
			controller.setCostUnPreferredResource(controller.getCostUnPreferredResource() + cost);
		}
	}

	@Override
	protected double getSoftWeight(IPropertyProvider propertyProvider) {
		// Applied only to soft mismatches; hard ones are charged without it.
		return propertyProvider.getPropertyProviderHelper().getjOptWeightUnPreferableResource();
	}
}
