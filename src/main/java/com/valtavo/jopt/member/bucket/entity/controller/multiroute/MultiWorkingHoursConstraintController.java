/*
 * Stores, for one entity, the last cost each multi-route working hours constraint reported, and a
 * running total of those costs. The map and the total are changed by separate calls, so the caller
 * keeps them in step. copy gives the new controller its own map; the constraint keys are shared.
 */
package com.valtavo.jopt.member.bucket.entity.controller.multiroute;

import com.valtavo.jopt.member.unit.condition.workinghour.a.IWorkingHoursMultiConstraint;

import java.util.HashMap;
import java.util.Map;

public class MultiWorkingHoursConstraintController implements IMultiWorkingHoursConstraintController {

	private static final long serialVersionUID = -4377018640522960387L;

	private Map<IWorkingHoursMultiConstraint, Double> constraint2CostItemMap = new HashMap<>();

	private double workingHourConstraintCost = 0;

	@Override
	public void putConstraint2CostItem(final IWorkingHoursMultiConstraint constraint, final double cost) {
		this.constraint2CostItemMap.put(constraint, cost);
	}

	@Override
	public Map<IWorkingHoursMultiConstraint, Double> getConstraint2CostItemMap() {
		return this.constraint2CostItemMap;
	}

	@Override
	public void addWorkingHourConstraintCost(final double cost) {
		// Negative costs are accepted, which is how an old cost is taken out of the total.
		this.workingHourConstraintCost += cost;
	}

	@Override
	public double getWorkingHourConstraintCost() {
		return this.workingHourConstraintCost;
	}

	@Override
	public IMultiWorkingHoursConstraintController copy() {
		MultiWorkingHoursConstraintController copy = new MultiWorkingHoursConstraintController();
		copy.constraint2CostItemMap = new HashMap<>(this.constraint2CostItemMap);
		copy.workingHourConstraintCost = this.workingHourConstraintCost;
		return copy;
	}
}
