package com.valtavo.jopt.member.unit.condition.resource;

import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.route.controller.costandviolation.ILogicRouteCostAndViolationController;

/**
 * The node must be visited by one of the named resources, e.g. a pillar by its attached
 * resource. Hard unless set otherwise; a visit by another resource costs as a missed mandatory
 * resource.
 */
public class MandatoryResourceConstraint extends AbstractResourceConstraint {

	private static final long serialVersionUID = 1450392315985315327L;
	public static final String MY_TITLE = "MANDATORY_RESOURCE";

	public MandatoryResourceConstraint() {
		// Passing true makes the constraint hard from construction, as the class comment states.
		super(true);
	}

	@Override
	public String getTitle() {
		return MY_TITLE;
	}

	@Override
	protected boolean isMismatch(String resourceId) {
		// Any resource whose id is not a key of the priority map is a mismatch. The priority
		// values play no part here.
		return !getResPriorityMap().containsKey(resourceId);
	}

	@Override
	protected void addMismatchCost(ILogicRouteCostAndViolationController controller, double cost) {
		controller.setCostMandatoryResource(controller.getCostMandatoryResource() + cost);
	}

	@Override
	protected double getSoftWeight(IPropertyProvider propertyProvider) {
		// The soft weight is fixed at 1.0, so no property scales this constraint's soft cost.
		return 1.0;
	}
}
