package com.valtavo.jopt.member.bucket.entity.controller.multiroute;

import com.valtavo.jopt.member.unit.condition.workinghour.a.IWorkingHoursMultiConstraint;

import java.io.Serializable;
import java.util.Map;

/**
 * Keeps the cost of each working hours constraint spanning several routes and their joined cost.
 * A constraint takes out its old cost before it adds the new one.
 */
public interface IMultiWorkingHoursConstraintController extends Serializable, Cloneable {

	/**
	 * Replaces the constraint's earlier cost; the joined cost is not touched.
	 */
	void putConstraint2CostItem(IWorkingHoursMultiConstraint constraint, double cost);

	/**
	 * The live map, constraint to its last cost.
	 */
	Map<IWorkingHoursMultiConstraint, Double> getConstraint2CostItemMap();

	/**
	 * Adds to the joined cost; a negated old cost takes that share out.
	 */
	void addWorkingHourConstraintCost(double cost);

	double getWorkingHourConstraintCost();

	/**
	 * A copy with its own map.
	 */
	IMultiWorkingHoursConstraintController copy();
}
