/*
 * Contract for a constraint spanning several routes of one entity. Working hours are registered
 * per owner id, synchronized against the entity's routes into route-index mirrors, and assessed
 * for cost and violations. Per-route cost is read and written through getCost, setCost and
 * addCost2.
 */
package com.valtavo.jopt.member.unit.condition.workinghour.a;

import com.valtavo.jopt.assessment.costadjustment.CostAdjuster;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.IEntityRestrictionResult;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.hours.IWorkingHours;

import java.util.List;
import java.util.Optional;

public interface IWorkingHoursMultiConstraint {
	boolean addHours(String slaveOwnerId, IWorkingHours slaveIdent);

	IEntityRestrictionResult assessRoutes(IEntity en, ILogicEntityRoute triggerRoute, List<ILogicEntityRoute> allRoutes,
			CostAdjuster costAdjuster, IPropertyProvider propertyProvider, boolean resultRequested);

	/**
	 * Mirror items pair an owner id with an index into the entity's route list.
	 */
	Optional<MultiConstraintDetails<Integer>> getMirrorItems();

	/**
	 * Re-synchronizes the master and mirror items with the entity's current routes.
	 */
	Optional<MultiConstraintDetails<IWorkingHours>> syncItems(IEntity en);

	boolean isActive();

	boolean hasItems();

	IEntityRestrictionResult assess(IEntity en, ILogicEntityRoute triggerRoute, CostAdjuster costAdjuster,
			IPropertyProvider propertyProvider, boolean resultRequested);

	String describe();

	Double getCost(ILogicEntityRoute route);

	void setCost(ILogicEntityRoute route, Double cost);

	/**
	 * Adds addCost to the route's current cost.
	 */
	void addCost2(ILogicEntityRoute route, Double addCost);
}
