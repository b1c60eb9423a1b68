package com.valtavo.jopt.framework.body.scheme;

import com.valtavo.jopt.assessment.costassessorrestriction.nodelevel.custom.LateArrivalRestriction;
import com.valtavo.jopt.framework.body.IOptimization;

/**
 * Default scheme with an additional custom node level restriction.
 */
public class CustomNodeRestrictionScheme extends DefaultOptimizationScheme {

	
	public CustomNodeRestrictionScheme(final IOptimization optimization) {
		super(optimization);
	}
	
	/**
	 * Attach custom restrictions here.
	 */
	@Override
	public void postCreate() {
		// Runs at the end of create(). attachCustomNodeLevelRestriction builds the cost assessor
		// first if it does not exist yet.
		attachCustomNodeLevelRestriction(new LateArrivalRestriction(this.getOptimization().getPropertyProvider()));
	}
}
