/*
 * Charges a penalty when a node that wants to be the first or last node of its route sits
 * somewhere else, judged by the holder's first/last flags. Each missed position gets its own cost
 * from importanceCost. Both costs are booked on the route's cost-and-violation controller together
 * with the total and node-type violation counters. A violation of the matching kind is collected
 * only when a result is requested; otherwise the route is still updated and null is returned.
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

public class FirstLastNodeRestriction implements IEntityCostAssesorNodeRestriction {

  CostAdjuster costAdjuster = new EntityCostAdjuster();

  private IPropertyProvider propertyProvider;

  public FirstLastNodeRestriction(IPropertyProvider propertyProvider) {
    setPropertyProvider(propertyProvider);
  }

  /**
   * set a propertyProvider. if null, a DefaultPropertyProvider is used.
   * 
   * @param propertyProvider
   */
  public void setPropertyProvider(IPropertyProvider propertyProvider) {
    if (propertyProvider == null) {
      this.propertyProvider = new DefaultPropertyProvider();
    } else {
      this.propertyProvider = propertyProvider;
    }

  }

  public IPropertyProvider getPropertyProvider() {
    return this.propertyProvider;
  }

  @Override
  public IEntityRestrictionResult invokeRestriction(IEntity en,
                                                    ILogicEntityRoute route,
                                                    INode node,
                                                    IOptimizationElement lastGeoLocationElement,
                                                    IOptimizationElement prevElement,
                                                    EvaluatedNodeDataHolder holder,
                                                    IEntityCostAssessor ca,
                                                    boolean resultRequested) {

    // With both importances at zero the node has no position wish, and a requested result is still
    // an empty object rather than null.
    if (node.getFirstNodeInRouteImportance() == 0
            && node.getLastNodeInRouteImportance() == 0) {

      // nothing needs to be done
      return resultRequested ? new EntityRestrictionResult() : null;
    }

    boolean isFirstNode = holder.isFirstNode();
    boolean isLastNode = holder.isLastNode();

    double firstNodeCost = 0.0D;
    // Only a positive importance triggers a check, so a negative value passes the early exit above
    // yet produces zero cost; the cost applies only when the node is not in first position.
    if (node.getFirstNodeInRouteImportance() > 0) {
      if (!isFirstNode) {
        firstNodeCost = importanceCost(node, node.getFirstNodeInRouteImportance(), route);
      }
    }
    double lastNodeCost = 0.0D;
    if (node.getLastNodeInRouteImportance() > 0) {
      if (!isLastNode) {
        lastNodeCost = importanceCost(node, node.getLastNodeInRouteImportance(), route);
      }
    }

    // When no result is requested this is the shared immutable empty list, so every add below has
    // to stay behind a resultRequested check or it would throw.
    List<IViolation> listViolations = resultRequested ? new ArrayList<>() : Collections.emptyList();
    // Each missed position adds one to both the total and the node-type violation counters, so a
    // node that wants to be first and last but is neither counts twice.
    if (firstNodeCost > 0.0D || lastNodeCost > 0.0D) {
      if (firstNodeCost > 0.0D) {
        // notify of 1 violation
        route.getRouteCostAndViolationController()
             .setNumConstraintViolations(route.getRouteCostAndViolationController().getNumConstraintViolations() + 1);

        route.getRouteCostAndViolationController()
             .setNumViolationsNodeType(route.getRouteCostAndViolationController().getNumViolationsNodeType() + 1);

        if (resultRequested) {
          listViolations.add(ViolationFactory.VIOLATION_CONSTRAINTVIOLATION_NOT_FIRST_NODE.copy());
        }
      }
      if (lastNodeCost > 0.0D) {
        route.getRouteCostAndViolationController()
             .setNumConstraintViolations(route.getRouteCostAndViolationController().getNumConstraintViolations() + 1);

        route.getRouteCostAndViolationController()
             .setNumViolationsNodeType(route.getRouteCostAndViolationController().getNumViolationsNodeType() + 1);

        if (resultRequested) {
          listViolations.add(ViolationFactory.VIOLATION_CONSTRAINTVIOLATION_NOT_LAST_NODE.copy());
        }
      }

      // The same summed cost is booked in the route total and in its node-type share.
      route.getRouteCostAndViolationController().addCost(firstNodeCost + lastNodeCost);
      route.getRouteCostAndViolationController().setCostNodeType(
              route.getRouteCostAndViolationController().getCostNodeType() + firstNodeCost + lastNodeCost);
    }

    if (!resultRequested) {
      return null;
    }

    EntityRestrictionResult result = new EntityRestrictionResult();
    result.addViolations(listViolations);

    return result;
  }

  /**
   * Cost grows with the square of the node importance and of the node-importance weight:
   * multiplier × importance² × node-type weight × importance weight². With multiplier 2,
   * importance 3 and both weights 1 this gives 2×3×1×3×1 = 18, which is then handed to the cost
   * adjuster under category 4.
   */
  private double importanceCost(INode node, int importanceMuliplier, ILogicEntityRoute route) {

    // cost for a node that is not at its required first/last position
    double importance = importanceMuliplier
                        * Integer.valueOf(node.getImportance())
                        * (getPropertyProvider().getPropertyProviderHelper().getjOptWeightNodeType()
                        * getPropertyProvider().getPropertyProviderHelper().getjOptWeightNodeImportance())
                        * Integer.valueOf(node.getImportance())
                        * getPropertyProvider().getPropertyProviderHelper().getjOptWeightNodeImportance();

    // EC4
    // COST_NODETYPE = 4;
    return costAdjuster.getAdjustedCost(route, importance, 4);
  }
}
