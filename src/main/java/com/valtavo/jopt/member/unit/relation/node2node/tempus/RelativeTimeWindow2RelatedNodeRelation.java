package com.valtavo.jopt.member.unit.relation.node2node.tempus;

import com.valtavo.jopt.assessment.costadjustment.CostAdjuster;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.EntityRestrictionResult;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.IEntityRestrictionResult;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.entity.controller.relationship.RelationCostItem;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.violation.IViolation;
import com.valtavo.jopt.member.unit.violation.ViolationFactory;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Relationship relative to another Node. Time constraint regarding the related node.
 * Relation has a lower and an upper bound. It depends on the object's properties, if this relation means a
 * minimal and maximal delay between both nodes. A negative delay means, the other node needs to be visited before.
 * A minimal delay of 0 means, has to be visited not before the other node.
 *
 */
public class RelativeTimeWindow2RelatedNodeRelation extends AbstractNode2NodeTempusRelation
{
    /**
     * Serialized form version; change it only when the stored field layout changes incompatibly.
     */
    private static final long serialVersionUID = -3629160074887712161L;

    /**
     * Defaults leave the window open on both sides, so a relation built without bounds never
     * reports a violation. The minimum uses -Long.MAX_VALUE rather than Long.MIN_VALUE, so that
     * negating it cannot overflow.
     */
    private long minimalDeviationSeconds = -Long.MAX_VALUE;
    private long maximalDeviationSeconds = Long.MAX_VALUE;

    /**
     * Deviation in time [in seconds] has a multiplicator, to model the severety.
     */
    protected static final int FIXED_PENALTY_MULTIPILCATOR = 10;

    /**
     *
     * A solution can complain hard about an object, if this relation is checked an violated. The base cost for this relationship should not exceed the following value.
     * It is checked, if the precedence relation is violated (constraint costs per minute) * the minute difference.
     * <br>Real computation includes idle times.
     */
    public static final double MAX_RELATIONSHIP_COST = 1_000_000d;

    /**
     * @param minDeviation The minimal time in seconds between the two events, which has to be fulfilled. This deviation can be positive or negative.
     * @param maxDeviation The maximal time in seconds between the two events. This deviation can be positive or negative.
     */
    public RelativeTimeWindow2RelatedNodeRelation(final long minDeviation, final long maxDeviation)
    {
        // The bounds are stored as given and never checked against each other. If min exceeds max,
        // every deviation is outside the window, and the minimum branch is the one that gets
        // reported.
        minimalDeviationSeconds = minDeviation;
        maximalDeviationSeconds = maxDeviation;
    }

    /**
     * @param minDeviation The minimal time in seconds between the two events, which has to be fulfilled. This deviation can be positive or negative.
     */
    public void setMinimalDeviationSeconds(final long minDeviation)
    {
        minimalDeviationSeconds = minDeviation;
    }

    /**
     * @param maxDeviation The maximal time in seconds between the two events. This deviation can be positive or negative.
     */
    public void setMaximalDeviationSeconds(final long maxDeviation)
    {
        maximalDeviationSeconds = maxDeviation;
    }

    /**
     * @param minDeviation The minimal time in seconds between the two events, which has to be fulfilled. This deviation can be positive or negative.
     * @param maxDeviation The maximal time in seconds between the two events. This deviation can be positive or negative.
     */
    public RelativeTimeWindow2RelatedNodeRelation(final Duration minDeviation, final Duration maxDeviation)
    {
        // Duration.getSeconds drops the nanosecond part, so sub-second precision in the bounds is
        // lost.
        this(minDeviation.getSeconds(), maxDeviation.getSeconds());
    }

    public Duration getMinTimeDeviation()
    {
        return Duration.ofSeconds(minimalDeviationSeconds);
    }

    public Duration getMaxTimeDeviation()
    {
        return Duration.ofSeconds(maximalDeviationSeconds);
    }

    public long getMinTimeDeviationSeconds()
    {
        return minimalDeviationSeconds;
    }

    public long getMaxTimeDeviationSeconds()
    {
        return maximalDeviationSeconds;
    }

    @Override
    public IEntityRestrictionResult checkRelation(final IEntity entity, final IPropertyProvider propertyProvider,
            final CostAdjuster costAdjuster, final ILogicRouteElementDetailItem masterDetails,
            final List<ILogicRouteElementDetailItem> relatedDetailss, final boolean evaluationResultRequested)
    {
        final List<IViolation> violations = new ArrayList<>();
        boolean hasViolation = false;

        // only the first related node is considered
        final ILogicRouteElementDetailItem relatedDetails = relatedDetailss.get(0);

        // get times
        long nodeDepartureTimeRelatedElement = relatedDetails.getDepartureTime();
        // The detail times are in milliseconds; they are divided by 1000 below to compare against
        // the second-based bounds.
        long nodeDepartureTimeMaster = masterDetails.getDepartureTime();

        // include the working durations of the relationship nodes, to look on their start.
        if (isRelatedNodeWorkingStart())
        {
            // Subtracting the working duration turns a departure time into a start time. For
            // example, a departure at 3,600,000 ms with a duration of 600,000 ms gives a start at
            // 3,000,000 ms.
            nodeDepartureTimeRelatedElement -= relatedDetails.getDurationTime();
        }
        if (isMasterNodeWorkingStart())
        {
            nodeDepartureTimeMaster -= masterDetails.getDurationTime();
        }

        // compute (in seconds) the deviation of the related node to the master node
        final long currentDeviationSeconds = (nodeDepartureTimeRelatedElement - nodeDepartureTimeMaster) / 1000L;

        /*
         * Check, if the relationship constraint is fulfilled.
         */
        if (currentDeviationSeconds < minimalDeviationSeconds || currentDeviationSeconds > maximalDeviationSeconds)
        {
            /*
             * Compute the delta away from the soft constraint plus additional infeasibility.
             */
            if (currentDeviationSeconds < minimalDeviationSeconds)
            {
                hasViolation = true;

                // Idle times are only comparable when both nodes sit on the same visitor and the
                // same working-hours index, that is, on one route.
                final boolean sameVisitorAndShift =
                        relatedDetails.getVisitorId().equals(masterDetails.getVisitorId())
                        && relatedDetails.getChosenWorkingHoursIndex() == masterDetails.getChosenWorkingHoursIndex();

                // absolute deviation in seconds (minimum)
                final long absDeviationSeconds = Math.abs(minimalDeviationSeconds - currentDeviationSeconds);

                // if this deviation is not disturbing, then record no cost
                if (absDeviationSeconds <= 2)
                {
                    entity.getRelationshipController().putRelation2CostItem(this, RelationCostItem.noCost());
                    // early exit
                    return new EntityRestrictionResult();
                }

                long idleTime = 0;
                // check if idle times could be considered
                if (isRelatedNodeWorkingStart() && isMasterNodeWorkingStart() && sameVisitorAndShift)
                {
                    idleTime = masterDetails.getIdleTime() / 1000L + relatedDetails.getIdleTime() / 1000L;
                }
                // This condition covers the case where both nodes are measured at departure. The
                // maximum branch below has no equivalent, so a change to either branch does not
                // carry over automatically.
                if (!isRelatedNodeWorkingStart() && !isMasterNodeWorkingStart() && sameVisitorAndShift)
                {
                    idleTime = masterDetails.getIdleTime() / 1000L + relatedDetails.getIdleTime() / 1000L;
                }


                // hardCost is in seconds. It is converted to minutes and multiplied by 10 and by
                // the relationship weight. For example, 300 s plus 0 idle gives 5 min × 10 ×
                // weight.
                final double hardCost = (double) absDeviationSeconds + idleTime;
                double softCost =
                        costAdjuster.getAdjustedCost((
                                hardCost / 60.0) * FIXED_PENALTY_MULTIPILCATOR
                                        * propertyProvider.getPropertyProviderHelper().getjOptWeightRelationships(), 1);

                // exponential weight on the deviation, at least 0.5
                double exponentialWeight = (exp(0.000090d * hardCost) - 1);
                if (exponentialWeight < 0.5)
                    exponentialWeight = 0.5;
                softCost *= exponentialWeight;

                // The cap is applied after weighting, so the stored and accumulated cost never
                // exceeds MAX_RELATIONSHIP_COST.
                softCost = guardCost(softCost);

                // collect violation data
                entity.getEntityCostAndViolationController().setNumJobConstraintViolations(entity.getEntityCostAndViolationController().getNumJobConstraintViolations() + 1);
                entity.getEntityCostAndViolationController().setNumViolationsRelationships(entity.getEntityCostAndViolationController().getNumViolationsRelationships() + 1);
                entity.getRelationshipController().putRelation2CostItem(this, RelationCostItem.withCost(softCost));
                entity.getRelationshipController().addRelationShipCost(softCost);

                // The casts to INode are only done for event or geo node flavours, and only when
                // the global autofilter is active.
                if (((masterDetails.getElement().getFlavour() == IOptimizationElement.OptimizationElementFlavour.EVENT_NODE_FLAVOUR) || (masterDetails.getElement()
                                .getFlavour() == IOptimizationElement.OptimizationElementFlavour.GEO_NODE_FLAVOUR))
                        && propertyProvider.getPropertyProviderHelper().isGlobalAutoFilterNecessary())
                {
                    ((INode) masterDetails.getElement()).getAutoFilterViolationCollector()
                            .increaseRelationMismatchViolation();

                    if (isFilterRelatedNodes())
                    {
                        ((INode) relatedDetails.getElement()).getAutoFilterViolationCollector()
                                .increaseRelationMismatchViolation();
                    }
                }

                if (evaluationResultRequested)
                {
                    // The violation is copied from the shared template so that setting actors and
                    // values does not alter that template.
                    final IViolation violation = ViolationFactory.VIOLATION_CONSTRAINTVIOLATION_RELATIONSHIP_WRONG_ORDER.copy();
                    final List<INode> actors = new ArrayList<>(2);
                    actors.add(getMasterNode());
                    actors.addAll(getRelatedNodes());
                    violation.setViolationActors(actors);

                    // The value is reported in minutes and excludes idle time, so it can be
                    // smaller than the deviation used for the cost.
                    violation.setValue("Penalty Time deviation [min]: ", absDeviationSeconds / 60.0d);
                    violations.add(violation);
                } // if
            }
            else
            // > maximum deviation
            if (currentDeviationSeconds > maximalDeviationSeconds)
            {
                hasViolation = true;

                // This is the excess above the maximum. For example, max 600 s and current 900 s
                // give 300 s.
                final long absDeviationSeconds = Math.abs(currentDeviationSeconds - maximalDeviationSeconds);

                // if this deviation is not disturbing, then record no cost
                if (absDeviationSeconds <= 2)
                {
                    entity.getRelationshipController().putRelation2CostItem(this, RelationCostItem.noCost());
                    // early exit
                    return new EntityRestrictionResult();
                }

                long idleTime = 0;
                final boolean sameVisitorAndShift =
                        relatedDetails.getVisitorId().equals(masterDetails.getVisitorId())
                        && relatedDetails.getChosenWorkingHoursIndex() == masterDetails.getChosenWorkingHoursIndex();
                // Unlike the minimum branch, idle time is only added here when both nodes are
                // measured at their start.
                if (isRelatedNodeWorkingStart() && isMasterNodeWorkingStart() && sameVisitorAndShift)
                {
                    idleTime = masterDetails.getIdleTime() / 1000L + relatedDetails.getIdleTime() / 1000L;
                }


                final double hardCost = (double) absDeviationSeconds + idleTime;
                double softCost =
                        costAdjuster.getAdjustedCost((
                                hardCost / 60.0) * FIXED_PENALTY_MULTIPILCATOR
                                        * propertyProvider.getPropertyProviderHelper().getjOptWeightRelationships(), 1);

                // exponential weight on the deviation, at least 0.5
                double exponentialWeight = (exp(0.0000900d * hardCost) - 1);
                if (exponentialWeight < 0.5)
                    exponentialWeight = 0.5;
                softCost *= exponentialWeight;

                softCost = guardCost(softCost);

                // collect violation data
                entity.getEntityCostAndViolationController().setNumJobConstraintViolations(entity.getEntityCostAndViolationController().getNumJobConstraintViolations() + 1);
                entity.getEntityCostAndViolationController().setNumViolationsRelationships(entity.getEntityCostAndViolationController().getNumViolationsRelationships() + 1);
                entity.getRelationshipController().putRelation2CostItem(this, RelationCostItem.withCost(softCost));
                entity.getRelationshipController().addRelationShipCost(softCost);

                if (((masterDetails.getElement().getFlavour() == IOptimizationElement.OptimizationElementFlavour.EVENT_NODE_FLAVOUR) || (masterDetails.getElement()
                                .getFlavour() == IOptimizationElement.OptimizationElementFlavour.GEO_NODE_FLAVOUR))
                        && propertyProvider.getPropertyProviderHelper().isGlobalAutoFilterNecessary())
                {
                    ((INode) masterDetails.getElement()).getAutoFilterViolationCollector()
                            .increaseRelationMismatchViolation();

                    if (isFilterRelatedNodes())
                    {
                        ((INode) relatedDetails.getElement()).getAutoFilterViolationCollector()
                                .increaseRelationMismatchViolation();
                    }
                }

                if (evaluationResultRequested)
                {
                    final IViolation violation = ViolationFactory.VIOLATION_CONSTRAINTVIOLATION_RELATIONSHIP_WRONG_ORDER.copy();
                    final List<INode> actors = new ArrayList<>(2);
                    actors.add(getMasterNode());
                    actors.addAll(getRelatedNodes());
                    violation.setViolationActors(actors);

                    violation.setValue("Penalty Time deviation [min]: ", absDeviationSeconds / 60.0d);
                    violations.add(violation);
                } // if
            }
        }

        // adjust autofilter, if nothing happened
        if (!hasViolation)
        {
            // The master element is cast to INode here without the flavour check used in the
            // violation branches.
            if (propertyProvider.getPropertyProviderHelper().isGlobalAutoFilterNecessary())
            {
                ((INode) masterDetails.getElement()).getAutoFilterViolationCollector()
                        .increaseRelationMismatchNoViolation();
                if (isFilterRelatedNodes())
                {
                    ((INode) relatedDetails.getElement()).getAutoFilterViolationCollector()
                            .increaseRelationMismatchNoViolation();
                }
            }

            // update cost structure
            entity.getRelationshipController().putRelation2CostItem(this, RelationCostItem.noCost());
        }

        final IEntityRestrictionResult result = new EntityRestrictionResult();

        // add actual violations
        if (evaluationResultRequested)
        {
            result.addViolations(violations);
        }

        return result;
    }

    @Override
    public boolean needsFullJobLevelEvaluation()
    {
        // Relative timing depends on both nodes' final schedules, so this relation always asks for
        // full job-level evaluation.
        return true;
    }

    // fast approximation of Math.exp via the bit layout of a double
    private static double exp(final double val)
    {
        final long tmp = (long)(1512775 * val + 1072632447);
        return Double.longBitsToDouble(tmp << 32);
    }

    @Override
    public String toString()
    {
        final INode masterNode = getMasterNode();
        final List<INode> relatedNodes = getRelatedNodes();

        String masterNodeId = "null";
        String relatedNodesIds = "null";

        if (masterNode != null)
            masterNodeId = masterNode.getId();
        // If relatedNodes is null, the output shows "null"; if the list is empty, it shows "[]".
        if (relatedNodes != null)
            relatedNodesIds = relatedNodes.stream().map(IOptimizationElement::getId).collect(Collectors.toList()).toString();

        return getClass().getSimpleName() + " :: " + masterNodeId + " -> " + relatedNodesIds;
    }

    /*
     **************************************************************************************************************
     ** Relationship module specific functions
     **************************************************************************************************************
     */

    /**
     * Caps a cost value at {@link #MAX_RELATIONSHIP_COST}.
     */
    static public double guardCost(final double costValue)
    {
        if (costValue > MAX_RELATIONSHIP_COST)
            return MAX_RELATIONSHIP_COST;

        return costValue;
    }
}
