/*
 * Auto-filter constraint for resource mismatches. Its quotient uses the collector's
 * resource-mismatch counters, and its attached cost adds the route's preferred-resource and
 * unpreferred-resource costs.
 */
package com.valtavo.jopt.member.unit.filter.auto.filternodeconstraint;

import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.filter.auto.collecting.IAutoFilterViolationAndConstrainCollector;
import com.valtavo.jopt.member.unit.node.INode;

public class ResourceMismatchAutoFilterConstraint extends AbstractAutoFilterConstraint {

	private static final long serialVersionUID = -3177469596226866442L;
	
	public static final String MYREASON = "RESOURCE MISMATCH";

	@Override
	public String getTitle() {
		return MYREASON;
	}

	@Override
	public double getQuotient(IAutoFilterViolationAndConstrainCollector detector) {

		double numViolations = detector.getNumResourceMismatchViolations();

		// The early return avoids NaN when both counters are zero.
		if (numViolations == 0)
			return 0;

		// For example, 4 violations and 1 clean check give 4 / 5 = 0.8.
		return numViolations / (numViolations + detector.getNumResourceMismatchNoViolations());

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

		if (curRoute != null) {

			// The node is in this state when the sum of the two costs is positive, which may come
			// from either cost alone.
			return curRoute.getRouteCostAndViolationController().getCostPreferredResource()
					+ curRoute.getRouteCostAndViolationController().getCostUnPreferredResource();
		}

		// Without a route the cost is 0.
		return 0;
	}

}
