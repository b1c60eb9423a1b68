/*
 * Scores whether a master node and its first related node keep a visitor or route rule, and
 * records cost, counters, auto-filter data and optional violation records on the entity. One of
 * five setters picks the rule by setting all four flags together. checkRelation reads those flags,
 * compares the two nodes' visitor ids and chosen working-hours indexes, and walks through four
 * guarded cases. The guards let at most one case fire per call. Each case that fires hands the
 * shared bookkeeping to invokeViolatingCasesForVisitors, and when none fires the relation is
 * stored with no cost.
 */
package com.valtavo.jopt.member.unit.relation.node2node.visitor;

import com.valtavo.jopt.assessment.costadjustment.CostAdjuster;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.EntityRestrictionResult;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.IEntityRestrictionResult;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.entity.controller.relationship.RelationCostItem;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.relation.node2node.AbstracNode2NodeRelation;
import com.valtavo.jopt.member.unit.violation.IViolation;
import com.valtavo.jopt.member.unit.violation.ViolationFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Master Node relation for visitors. Allows to define, if both related nodes have to have the same visitor or if they are
 * not allowed to have the same visitor assigned to them.
 * <br>
 *
 */
public class RelativeVisitor2RelatedNodeRelation extends AbstracNode2NodeRelation implements INode2NodeVisitorRelation
{
    private static final long serialVersionUID = -8610377595405494131L;

    /**
     * Both are true together only after setIsForcedSameRoute. In checkRelation, "same route" means
     * the same visitor with the same chosen working-hours index.
     */
    private boolean needsForcedSameVisitor = false;
    private boolean needsForcedSameRoute = false;


    /**
     * With these defaults, a new relation requires different visitors until another setter runs.
     */
    private boolean needsForcedDifferentVisitor = true;
    private boolean needsForcedDifferentRoute = false;

    /**
     * {@inheritDoc INode2NodeVisitorRelation#setIsForcedDifferentVisitor()}.
     */
    @Override
    public void setIsForcedDifferentVisitor()
    {
        needsForcedDifferentVisitor = true;
        needsForcedDifferentRoute = false;

        needsForcedSameVisitor = false;
        needsForcedSameRoute = false;
    }

    /**
     * {@inheritDoc INode2NodeVisitorRelation#setIsForcedSameVisitorForcedDifferentRoute()}.
     */
    @Override
    public void setIsForcedSameVisitorForcedDifferentRoute()
    {
        needsForcedDifferentVisitor = false;
        needsForcedDifferentRoute = true;

        // In checkRelation, different visitors fall to the first case. The same visitor on the
        // same working-hours index falls to the different-route case.
        needsForcedSameVisitor = true;
        needsForcedSameRoute = false;
    }

    /**
     * {@inheritDoc INode2NodeVisitorRelation#setIsForcedDifferentRoute(boolean)}.
     */
    @Override
    public void setIsForcedDifferentRoute(final boolean enforceVisitorChange)
    {
        // With false, nodes on different visitors meet the rule, because the different-route case
        // only fires for a shared visitor. With true, a shared visitor is caught by the
        // different-visitor case first, which then blocks the route case.
        needsForcedDifferentVisitor = enforceVisitorChange;
        // in any case a different route has to be computed
        needsForcedDifferentRoute = true;

        needsForcedSameVisitor = false;
        needsForcedSameRoute = false;
    }

    /**
     * {@inheritDoc INode2NodeVisitorRelation#setIsForcedSameVisitor()}.
     */
    @Override
    public void setIsForcedSameVisitor()
    {
        needsForcedDifferentVisitor = false;
        needsForcedDifferentRoute = false;

        needsForcedSameVisitor = true;
        needsForcedSameRoute = false;
    }

    /**
     * {@inheritDoc INode2NodeVisitorRelation#setIsForcedSameRoute()}.
     */
    @Override
    public void setIsForcedSameRoute()
    {
        needsForcedDifferentVisitor = false;
        needsForcedDifferentRoute = false;

        needsForcedSameVisitor = true;
        needsForcedSameRoute = true;
    }

    /**
     * Each getter returns its flag as last set by one of the setters; before any setter runs, only
     * the different-visitor flag is true.
     */
    public boolean isForcedSameVisitor()
    {
        return needsForcedSameVisitor;
    }

    public boolean isForcedDifferentVisitor()
    {
        return needsForcedDifferentVisitor;
    }

    public boolean isForcedSameRoute()
    {
        return needsForcedSameRoute;
    }

    public boolean isForcedDifferentRoute()
    {
        return needsForcedDifferentRoute;
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public IEntityRestrictionResult checkRelation(final IEntity entity, final IPropertyProvider propertyProvider,
            final CostAdjuster costAdjuster, final ILogicRouteElementDetailItem masterDetails,
            final List<ILogicRouteElementDetailItem> relatedNodes, final boolean evaluationResultRequested)
    {
        // flags
        boolean relatedNodeIsMaster = false;
        // These flags chain the cases. Once one case fires, every later guard is false, so each
        // call adds at most one cost and one violation.
        boolean violatesSameVisitorForcedButSame = false;
        boolean violatesBothSameVisitor = false;
        boolean violatesBothSameRouteAndDifferentRoute = false;

        final List<IViolation> violations = new ArrayList<>();

        // use first related node
        final ILogicRouteElementDetailItem relatedDetails = relatedNodes.get(0);

        // Only the first related node is compared; any further entries in the list are ignored by
        // this check.
        final String currentNodeConsideredVisitorId = relatedDetails.getVisitorId();

        // check, if the visitors are the same
        relatedNodeIsMaster = !masterDetails.getVisitorId().equals(currentNodeConsideredVisitorId);
        // relatedNodeIsMaster, set just above, is true when the visitor ids differ. This flag is
        // true when the working-hours indexes differ, and the route cases read that as different
        // routes. It matters only when the visitors match.
        violatesBothSameRouteAndDifferentRoute = relatedDetails.getChosenWorkingHoursIndex() != masterDetails.getChosenWorkingHoursIndex();

        // check other cases only, if we did have no violation of the same visitor criteria;

        // check relatednode has to have same visitor and master has not
        if (relatedNodeIsMaster && needsForcedSameVisitor)
        {
            // collect violation data
            invokeViolatingCasesForVisitors(entity, masterDetails, relatedDetails,
                    propertyProvider, getCostCaseDifferentVisitorButSameRequired(costAdjuster, propertyProvider));
            // Marks this case so that the three later checks are all skipped.
            violatesSameVisitorForcedButSame = true;

            if (evaluationResultRequested)
            {
                final IViolation violation = ViolationFactory.VIOLATION_CONSTRAINTVIOLATION_RELATIONSHIP_DIFFERENT_RESOURCE.copy();

                // Actors list the master first, then every related node, even though only the
                // first one was checked.
                final List<INode> actors = new ArrayList<>(2);
                actors.add(getMasterNode());
                actors.addAll(getRelatedNodes());
                violation.setViolationActors(actors);

                violations.add(violation);
            } // if
        }
        // same route is required, but the nodes are on different routes of the same visitor
        if (!violatesSameVisitorForcedButSame
                && !relatedNodeIsMaster
                && needsForcedSameRoute
                && violatesBothSameRouteAndDifferentRoute)
        {
            // Although it is named for visitors, setting this also stops the different-visitor and
            // different-route checks below.
            violatesBothSameVisitor = true;

            // collect violation data
            invokeViolatingCasesForVisitors(entity, masterDetails, relatedDetails, propertyProvider,
                    getCostCaseDifferentVisitorButSameRequired(costAdjuster, propertyProvider));

            if (evaluationResultRequested)
            {
                final IViolation violation = ViolationFactory.VIOLATION_CONSTRAINTVIOLATION_RELATIONSHIP_DIFFERENT_RESOURCE_ROUTE.copy();

                final List<INode> actors = new ArrayList<>(2);
                actors.add(getMasterNode());
                actors.addAll(getRelatedNodes());
                violation.setViolationActors(actors);

                violations.add(violation);
            } // if
        }
        // both nodes have same visitorid but should not have
        if (!violatesBothSameVisitor
                && !violatesSameVisitorForcedButSame
                && !relatedNodeIsMaster
                && this.needsForcedDifferentVisitor)
        {
            // Fires on a shared visitor id whatever the working-hours indexes are, and keeps the
            // different-route check from running.
            violatesBothSameVisitor = true;

            // collect violation data
            invokeViolatingCasesForVisitors(entity, masterDetails, relatedDetails, propertyProvider,
                    getCostCaseSameVisitorButDifferentRequired(costAdjuster, propertyProvider));

            if (evaluationResultRequested)
            {
                final IViolation violation = ViolationFactory.VIOLATION_CONSTRAINTVIOLATION_RELATIONSHIP_SAME_RESOURCE.copy();

                final List<INode> actors = new ArrayList<>(2);
                actors.add(getMasterNode());
                actors.addAll(getRelatedNodes());
                violation.setViolationActors(actors);

                violations.add(violation);
            } // if
        }

        // both have same route (same id)
        if (!violatesBothSameVisitor
                && !violatesSameVisitorForcedButSame
                && needsForcedDifferentRoute
                && !violatesBothSameRouteAndDifferentRoute
                && !relatedNodeIsMaster)
        {
            // Reached only when both the visitor and the working-hours index match. If
            // needsForcedDifferentVisitor is also set, the case above has already fired instead.
            violatesBothSameVisitor = true;

            // collect violation data
            invokeViolatingCasesForVisitors(entity, masterDetails, relatedDetails, propertyProvider,
                    getCostCaseSameVisitorButDifferentRequired(costAdjuster, propertyProvider));

            if (evaluationResultRequested)
            {
                final IViolation violation = ViolationFactory.VIOLATION_CONSTRAINTVIOLATION_RELATIONSHIP_SAME_ROUTE.copy();

                final List<INode> actors = new ArrayList<>(2);
                actors.add(getMasterNode());
                actors.addAll(getRelatedNodes());
                violation.setViolationActors(actors);

                violations.add(violation);
            } // if
        }

        // if everthing is all right, then empower the autofilter
        if (!violatesSameVisitorForcedButSame && !violatesBothSameVisitor)
        {
            // [AUTOFILTER], update autofilterdata
            if (propertyProvider.getPropertyProviderHelper().isGlobalAutoFilterNecessary())
            {
                ((INode) masterDetails.getElement()).getAutoFilterViolationCollector()
                        .increaseRelationMismatchNoViolation();

                // This no-violation update, unlike the one in invokeViolatingCasesForVisitors,
                // does not check for event or geo node flavours before touching the master's
                // collector.
                if (isFilterRelatedNodes() && (relatedDetails != null))
                {
                    ((INode) relatedDetails.getElement()).getAutoFilterViolationCollector()
                            .increaseRelationMismatchNoViolation();
                }
            }
            // set positive sign, that this relationship shows no cost factor anymore.
            entity.getRelationshipController().putRelation2CostItem(this, RelationCostItem.noCost());
        }

        // A new result is returned on every path. It carries violations only when
        // evaluationResultRequested is true, while counters and cost items are recorded either
        // way.
        final IEntityRestrictionResult result = new EntityRestrictionResult();
        // add actual violations
        if (evaluationResultRequested)
        {
            result.addViolations(violations);
        }

        return result;
    }

    /**
     * Visitor change case occured, because we need the same visitor for two nodes but at the moment they are not. Compute
     * cost for this case here.
     */
    private double getCostCaseDifferentVisitorButSameRequired(final CostAdjuster costAdjuster,
            final IPropertyProvider propertyProvider)
    {
        // Scales a fixed base by the relationship weight and passes it through the cost adjuster.
        // getCostCaseSameVisitorButDifferentRequired uses the same expression.
        double costValue = costAdjuster.getAdjustedCost(6666.666666666667 * propertyProvider.getPropertyProviderHelper().getjOptWeightRelationships(), 1);
        return costValue;
    }



    /**
     * Cost charged when a shared visitor or a shared route is forbidden; its value equals that of
     * getCostCaseDifferentVisitorButSameRequired.
     */
    private double getCostCaseSameVisitorButDifferentRequired(final CostAdjuster costAdjuster,
            final IPropertyProvider propertyProvider)
    {
        double costValue = costAdjuster.getAdjustedCost(6666.666666666667 * propertyProvider.getPropertyProviderHelper().getjOptWeightRelationships(), 1);
        return costValue;
    }

    /**
     * Shared bookkeeping for any violated case. It raises the job-constraint and relationship
     * violation counters by one each, stores the cost item for this relation and adds the cost to
     * the entity's relationship total.
     */
    private void invokeViolatingCasesForVisitors(final IEntity entity, final ILogicRouteElementDetailItem masterDetails,
            final ILogicRouteElementDetailItem relatedNode, final IPropertyProvider propertyProvider, final double costOfRelationship)
    {
        // collect violation data
        entity.getEntityCostAndViolationController().setNumJobConstraintViolations(entity.getEntityCostAndViolationController().getNumJobConstraintViolations() + 1);
        entity.getEntityCostAndViolationController().setNumViolationsRelationships(entity.getEntityCostAndViolationController().getNumViolationsRelationships() + 1);
        entity.getRelationshipController().putRelation2CostItem(this, RelationCostItem.withCost(costOfRelationship));
        // putRelation2CostItem stores this relation's item, while addRelationShipCost adds to a
        // running total. Both calls are needed so that the per-relation item and the entity sum
        // stay in step.
        entity.getRelationshipController().addRelationShipCost(costOfRelationship);

        // [AUTOFILTER], update autofilterdata
        if (((masterDetails.getElement().getFlavour() == IOptimizationElement.OptimizationElementFlavour.EVENT_NODE_FLAVOUR) || (masterDetails.getElement()
                .getFlavour() == IOptimizationElement.OptimizationElementFlavour.GEO_NODE_FLAVOUR))
                && propertyProvider.getPropertyProviderHelper().isGlobalAutoFilterNecessary())
        {
            ((INode) masterDetails.getElement()).getAutoFilterViolationCollector()
                    .increaseRelationMismatchViolation();

            // The master is counted only for event or geo flavours when the global auto-filter is
            // needed. The related node is then counted as well if isFilterRelatedNodes is set and
            // details exist.
            if (isFilterRelatedNodes() && (relatedNode != null))
            {
                ((INode) relatedNode.getElement()).getAutoFilterViolationCollector()
                        .increaseRelationMismatchViolation();
            }
        }
    }

    /**
     * Always true, whatever the flags, so this relation asks for evaluation at full job level.
     */
    @Override
    public boolean needsFullJobLevelEvaluation()
    {
        return true;
    }
}
