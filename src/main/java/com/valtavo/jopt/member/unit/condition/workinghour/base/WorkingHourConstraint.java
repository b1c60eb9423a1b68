/*
 * Adapts the multi-route working-hour constraint of workinghour.a to an evaluate-based API.
 * assessRoutes hands every call straight to evaluate, describe returns getConstraintName, and
 * isActive follows hasItems. createRestrictionResult lets subclasses turn per-route cost pairs
 * into a result through the parent's assessCostAndViolations.
 */
package com.valtavo.jopt.member.unit.condition.workinghour.base;

import com.valtavo.jopt.assessment.costadjustment.CostAdjuster;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.IEntityRestrictionResult;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.condition.workinghour.a.IWorkingHoursMultiConstraint;
import com.valtavo.jopt.member.unit.violation.IViolation;

import java.util.List;
import java.util.Optional;
import java.util.function.ObjDoubleConsumer;
import java.util.function.ToDoubleFunction;

import org.apache.commons.lang3.tuple.Pair;

/**
 * The working-hours multi-route constraint of workinghour.a under the names its newer
 * subclasses use: evaluate, getConstraintName and createRestrictionResult.
 */
public abstract class WorkingHourConstraint extends com.valtavo.jopt.member.unit.condition.workinghour.a.WorkingHourConstraint {

	/**
	 * Both constructors only forward to the parent; this one also passes the slave index pairs,
	 * while the other leaves them out.
	 */
	protected WorkingHourConstraint(List<Pair<String, Integer>> slaveIndexPairs,
			ToDoubleFunction<ILogicEntityRoute> costGetterFunction,
			ObjDoubleConsumer<ILogicEntityRoute> costSetterFunction) {
		super(slaveIndexPairs, costGetterFunction, costSetterFunction);
	}

	protected WorkingHourConstraint(ToDoubleFunction<ILogicEntityRoute> costGetterFunction,
			ObjDoubleConsumer<ILogicEntityRoute> costSetterFunction) {
		super(costGetterFunction, costSetterFunction);
	}

	/**
	 * Assesses all routes under this constraint, the trigger route among them.
	 */
	public abstract IEntityRestrictionResult evaluate(IEntity entityUnit, ILogicEntityRoute triggerRoute,
			List<ILogicEntityRoute> constraintEvaluationRoutes, CostAdjuster costAdjuster,
			IPropertyProvider propertyProvider, boolean calculateViolations);

	/**
	 * True when the limits are relative to the joint working time rather than absolute.
	 */
	public abstract boolean isRelative();

	/**
	 * Its value is also what describe returns, so this is the text that names the constraint.
	 */
	public abstract String getConstraintName();

	@Override
	public IEntityRestrictionResult assessRoutes(IEntity en, ILogicEntityRoute triggerRoute, List<ILogicEntityRoute> allRoutes,
			CostAdjuster costAdjuster, IPropertyProvider propertyProvider, boolean resultRequested) {
		// The resultRequested flag is passed on as calculateViolations; no other argument is
		// changed.
		return evaluate(en, triggerRoute, allRoutes, costAdjuster, propertyProvider, resultRequested);
	}

	@Override
	public String describe() {
		return getConstraintName();
	}

	/**
	 * Active while it holds routes.
	 */
	@Override
	public boolean isActive() {
		return hasItems();
	}

	/**
	 * Static, so any IWorkingHoursMultiConstraint can be passed as con. Each pair holds one cost
	 * and an optional violation, and all arguments reach assessCostAndViolations unchanged.
	 */
	public static IEntityRestrictionResult createRestrictionResult(IWorkingHoursMultiConstraint con, IEntity en,
			ILogicEntityRoute triggerRoute, List<ILogicEntityRoute> allRoutes,
			List<Pair<Double, Optional<IViolation>>> costPairs, boolean resultRequested) {
		return assessCostAndViolations(con, en, triggerRoute, allRoutes, costPairs, resultRequested);
	}
}
