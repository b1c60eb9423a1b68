/*
 * Charges capacity penalties for one node visit of a route and records them on the route's cost
 * and violation controller. invokeRestriction forwards to restrictNode, which does nothing when
 * the node's evaluated data has no capacity meaning. Otherwise it adds a cost for a useless
 * unload-all visit. It then walks each load type, pricing negative deltas as underload and
 * positive deltas as overload, and bumps the violation counters and, when enabled, the auto-filter
 * counters. The summed cost is finally added to the route, and a result with the violations is
 * built only when one is requested.
 */
package com.valtavo.jopt.assessment.costassessorrestriction.nodelevel;

import com.valtavo.jopt.assessment.costadjustment.CostAdjuster;
import com.valtavo.jopt.assessment.costadjustment.EntityCostAdjuster;
import com.valtavo.jopt.assessment.costassessor.EvaluatedNodeDataHolder;
import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.EntityRestrictionResult;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.IEntityRestrictionResult;
import com.valtavo.jopt.framework.inputplausibility.properties.DefaultPropertyProvider;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.violation.IViolation;
import com.valtavo.jopt.member.unit.violation.ViolationFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NodeCapacityRestriction implements IEntityCostAssesorNodeRestriction {

	@Override
	public IEntityRestrictionResult invokeRestriction(
		IEntity entity,
		ILogicEntityRoute curRoute,
		INode curNode,
		IOptimizationElement lastGeoLocation,
		IOptimizationElement lastLocation,
		EvaluatedNodeDataHolder curNodeCosts,
		IEntityCostAssessor assessor,
		boolean resultRequested) {
		// Only the route, the node, the evaluated costs and resultRequested are used; the other
		// arguments are ignored.
		return this.restrictNode(curRoute, curNode, curNodeCosts, resultRequested);
	}

	CostAdjuster costAdjuster = new EntityCostAdjuster();
	private IPropertyProvider propertyProvider;

	/**
	 * @param propertyProvider
	 *            (null allowed)
	 */
	public NodeCapacityRestriction(IPropertyProvider propertyProvider) {
		this.setPropertyProvider(propertyProvider);
	}

	public void setPropertyProvider(IPropertyProvider propertyProvider) {
		if (propertyProvider == null)
			this.propertyProvider = new DefaultPropertyProvider();
		else
			this.propertyProvider = propertyProvider;
	}

	/**
	 * Never null.
	 * 
	 * @see com.valtavo.jopt.assessment.costassessorrestriction.IEntityCostAssessorRestriction#getPropertyProvider()
	 */
	public IPropertyProvider getPropertyProvider() {
		return this.propertyProvider;
	}

	private CostAdjuster getCostAdjuster() {
		return this.costAdjuster;
	}

	/**
	 * @param curNodeCosts
	 *            May not be null
	 * @return null only if 'resultRequested == false'
	 */
	private IEntityRestrictionResult restrictNode(ILogicEntityRoute curRoute, INode curNode, EvaluatedNodeDataHolder curNodeCosts,
			boolean resultRequested) {
		// This early exit leaves the route untouched; callers asking for a result get an empty
		// one.
		if (!curNodeCosts.getHasCapacityMeaning()) {
			return (resultRequested) ? new EntityRestrictionResult() : null;
		}

		// When no result is wanted, the immutable empty list is used, and every add below is
		// guarded by resultRequested.
		List<IViolation> violations = resultRequested ? new ArrayList<>() : Collections.emptyList();

		double uselessCost = 0.0;
		double overloadCost = 0.0;
		double underloadCost = 0.0;
		// if no visit useful for capacity, add useless unload cost
		if (curNodeCosts.getIsUnloadAll() && !curNodeCosts.getCapacityVisitationUseful()) {
			// An unload-all visit that does nothing useful for capacity counts as one constraint
			// violation and one useless unload-all violation, and its cost is added to the
			// capacity cost.
			uselessCost = uselessUnloadAllCost(curNode, curRoute);
			curRoute.getRouteCostAndViolationController()
				.setCostCapacity(curRoute.getRouteCostAndViolationController().getCostCapacity() + uselessCost);
			curRoute.getRouteCostAndViolationController()
				.setNumConstraintViolations(curRoute.getRouteCostAndViolationController().getNumConstraintViolations() + 1);
			curRoute.getRouteCostAndViolationController()
				.setNumViolationsUselessUnloadAll(curRoute.getRouteCostAndViolationController().getNumViolationsUselessUnloadAll() + 1);
		}
		
		// *********
		// Overload
		// *********
		boolean incrementOverloadNoViolation = true;
		if (curNodeCosts.getHasCapacityOverloadOrUnderload()) {
			curRoute.getCurrentVisitingResource();
			// Negative entries are underload, positive ones overload, and zero means that load
			// type is within capacity.
			double[] loadOverUnderArr = curNodeCosts.getCurDeltaUnderOverLoad();

			int loadIndex = 0;
			// Only the length of this array drives the loop, and each of its indexes must also
			// exist in loadOverUnderArr. Example: deltas [-2, 0, 5] give one underload at index 0,
			// nothing at index 1 and one overload at index 2, raising both violation counters by
			// two.
			double[] curLoadArr = curRoute.getJoinedDetailController().getCurVisitorLoad();
			// Check every load type
			for (double curLoad : curLoadArr) {
				if (loadOverUnderArr[loadIndex] < 0) {// Underload
					// Underload cost goes into the plain capacity cost, while overload below goes
					// into the separate overload cost.
					double underloadSingleCost = underloadCost(curNode, curRoute, loadOverUnderArr[loadIndex]);
					// Count the constraint violation
					curRoute.getRouteCostAndViolationController()
						.setNumConstraintViolations(curRoute.getRouteCostAndViolationController().getNumConstraintViolations() + 1);
					curRoute.getRouteCostAndViolationController()
						.setNumViolationsRouteCapacity(curRoute.getRouteCostAndViolationController().getNumViolationsRouteCapacity() + 1);

					curRoute.getRouteCostAndViolationController()
						.setCostCapacity(curRoute.getRouteCostAndViolationController().getCostCapacity() + underloadSingleCost);
					underloadCost += underloadSingleCost;
					if (resultRequested) {
						IViolation violation = ViolationFactory.VIOLATION_CONSTRAINTVIOLATION_CAPACITY_UNDERLOAD.copy();
						violation.setValue(" Underload of " + loadOverUnderArr[loadIndex] + " for load index: " + loadIndex,
							String.valueOf(loadOverUnderArr[loadIndex]));
						violations.add(violation);
					}
				} else if (loadOverUnderArr[loadIndex] > 0) {
					// Overload sums up, costing
					incrementOverloadNoViolation = false;
					double overloadSingleCost = overloadCost(curNode, curRoute, loadOverUnderArr[loadIndex]);
					// Count the constraint violation
					curRoute.getRouteCostAndViolationController()
						.setNumConstraintViolations(curRoute.getRouteCostAndViolationController().getNumConstraintViolations() + 1);
					curRoute.getRouteCostAndViolationController()
						.setNumViolationsRouteCapacity(curRoute.getRouteCostAndViolationController().getNumViolationsRouteCapacity() + 1);

					if (resultRequested) {
						IViolation violation = ViolationFactory.VIOLATION_CONSTRAINTVIOLATION_CAPACITY_OVERLOAD.copy();
						violation.setValue(" Overload of " + loadOverUnderArr[loadIndex] + " for load index: " + loadIndex,
							String.valueOf(loadOverUnderArr[loadIndex]));
						violations.add(violation);
					}

					curRoute.getRouteCostAndViolationController()
						.setCostCapacityOverload(curRoute.getRouteCostAndViolationController().getCostCapacityOverload() + overloadSingleCost);
					overloadCost += overloadSingleCost;
					// Counts the overload on the node for auto filtering only when the property
					// helper reports that global auto filtering is necessary.
					if (this.getPropertyProvider().getPropertyProviderHelper().isGlobalAutoFilterNecessary()) {
						curNode.getAutoFilterViolationCollector().increaseCapacityOverloadViolation();
					}
				}

				loadIndex++;
			}

		}

		// Still true when no load type was overloaded, including when the node had no overload or
		// underload at all, so the node is credited with an overload-free visit.
		if (incrementOverloadNoViolation && this.getPropertyProvider().getPropertyProviderHelper().isGlobalAutoFilterNecessary()) {
			curNode.getAutoFilterViolationCollector().increaseCapacityOverloadNoViolation();
		}

		// Add cost
		curRoute.getRouteCostAndViolationController().addCost(uselessCost + overloadCost + underloadCost);

		if (!resultRequested) {
			return null;
		}

		EntityRestrictionResult result = new EntityRestrictionResult();
		result.addViolations(violations);

		return result;
	}

	private double uselessUnloadAllCost(INode curNode, ILogicEntityRoute route) {
		// Example: a useless unload-all weight of 50, importance 2 and a node-importance weight of
		// 1 give 100 before the cost adjuster scales it for the route.
		double cost = this.getPropertyProvider().getPropertyProviderHelper().getjOptWeightUselessUnloadAll() * curNode.getImportance()
			* this.getPropertyProvider().getPropertyProviderHelper().getjOptWeightNodeImportance();

		return this.getCostAdjuster().getAdjustedCost(route, cost, 3);
	}

	private double overloadCost(INode curNode, ILogicEntityRoute route, double curDeltaResourceOverload) {
		// A delta of 5 with capacity weight 10, importance 1 and node-importance weight 1 gives 50
		// before adjustment.
		double cost = Math.abs(curDeltaResourceOverload) * this.getPropertyProvider().getPropertyProviderHelper().getjOptWeightCapacity()
			* curNode.getImportance() * this.getPropertyProvider().getPropertyProviderHelper().getjOptWeightNodeImportance();

		return this.getCostAdjuster().getAdjustedCost(route, cost, 3);
	}

	private double underloadCost(INode curNode, ILogicEntityRoute route, double curDeltaResourceUnderload) {
		// Underload deltas arrive negative, so Math.abs turns -2 into 2 and the cost stays
		// positive.
		double cost = Math.abs(curDeltaResourceUnderload) * this.getPropertyProvider().getPropertyProviderHelper().getjOptWeightCapacity()
			* curNode.getImportance() * this.getPropertyProvider().getPropertyProviderHelper().getjOptWeightNodeImportance();

		return this.getCostAdjuster().getAdjustedCost(route, cost, 3);
	}
}
