/*
 * Static helpers decide whether a node's joint-visit duration trigger fires against the element
 * before it, and from that decision derive the node's effective visit duration and whether its sub
 * nodes are enabled. A trigger decision already stored on the previous node's data holder takes
 * priority. Without one, the decision is recomputed from distance, zone qualifications or bit-type
 * constraints. getVisitDurationWithJoint chains the trigger check into the duration choice, while
 * the two sub-node methods take a trigger flag the caller has already computed. The class holds no
 * state.
 */
package com.valtavo.jopt.assessment.costassessor;

import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.condition.bittypewithexpertise.BitTypeWithExpertiseConstraint;
import com.valtavo.jopt.member.unit.condition.workinghour.zone.zonenumber.ZoneNumber;
import com.valtavo.jopt.member.unit.condition.workinghour.zone.zonenumber.ZoneNumberQualification;
import com.valtavo.jopt.member.unit.node.AbstractNode;
import com.valtavo.jopt.member.unit.node.INode;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class EvaluationHelper
{
    /**
     * The private constructor blocks instantiation, since every member is static.
     */
    private EvaluationHelper() {}

    /**
     * Gathers potential activated trigger from {@code prevHolder} to adjust duration.
     *
     * @param staticPropertyProvider
     * @param curRoute
     * @param curDistance
     * @param curTravelTime
     * @param prevElement
     * @param prevHolder
     * @param node
     * @param curHolder
     * @param curAbsoluteRouteClockTime
     * @param isFirstNode
     * @param resultRequested
     * @param isCallFromTestDataHolder
     *
     * @return true, if joint visit duration trigger has been set for current node
     */
    public static boolean isJointVisitTriggeredWithHolder(
            IPropertyProvider staticPropertyProvider,
            ILogicEntityRoute curRoute,
            double curDistance,
            long curTravelTime,
            IOptimizationElement prevElement,
            EvaluatedNodeDataHolder prevHolder,
            INode node,
            EvaluatedNodeDataHolder curHolder,
            long curAbsoluteRouteClockTime,
            boolean isFirstNode,
            boolean resultRequested,
            boolean isCallFromTestDataHolder)
    {
        // If the previous holder carries an override for this exact node, its stored flag is
        // returned as it is, even when false, and the distance, zone and bit-type checks below are
        // skipped. A null prevHolder always falls through to the fresh computation.
        if (prevHolder != null && prevHolder.hasJointVisitDurationTriggerOverrideFor(node))
        {
            return prevHolder.getJointVisitDurationTriggerOverride();
        }

        return isJointVisitTriggered(staticPropertyProvider, curDistance, prevElement, node);
    }

    public static boolean isJointVisitTriggered(
            IPropertyProvider staticPropertyProvider,
            double curDistance,
            IOptimizationElement prevElement,
            INode node)
    {
        // A node reports one trigger kind, and each equals check compares it with a different
        // constant, so at most one branch below can set the flag. Any other trigger kind leaves it
        // false.
        boolean isTriggered = false;

        // A node that does not use joint visit duration never triggers, whatever its trigger kind.
        if (!node.isUseJointVisitDuration())
        {
            return isTriggered;
        }

        // The radius comparison is inclusive: with a configured maximum of 50 m, a distance of
        // exactly 50.0 triggers and 50.1 does not.
        if (node.getJointVisitDurationTrigger().equals(AbstractNode.JointVisitDurationTrigger.SAME_POSITION_WITH_RADIUS)
            && curDistance <= staticPropertyProvider.getPropertyProviderHelper().getJointVisitDurationMaxRadiusMeter())
        {
            isTriggered = true;
        }

        // The zone and bit-type triggers need the previous element to be an INode. A null or
        // non-node previous element fails instanceof and leaves the flag unchanged.
        if (node.getJointVisitDurationTrigger().equals(AbstractNode.JointVisitDurationTrigger.SAME_ZONE)
            && prevElement instanceof INode && haveSameZone(node, ((INode) prevElement)))
        {
            isTriggered = true;
        }

        if (node.getJointVisitDurationTrigger().equals(AbstractNode.JointVisitDurationTrigger.SAME_BITTYPE)
            && prevElement instanceof INode && haveSameBitTypeExpertise(node, ((INode) prevElement)))
        {
            isTriggered = true;
        }

        return isTriggered;
    }

    public static long getVisitDurationWithJoint(
            IPropertyProvider staticPropertyProvider,
            ILogicEntityRoute curRoute,
            double curDistance,
            long curTravelTime,
            IOptimizationElement prevElement,
            EvaluatedNodeDataHolder prevHolder,
            INode node,
            EvaluatedNodeDataHolder curHolder,
            long curAbsoluteRouteClockTime,
            boolean isFirstNode,
            boolean resultRequested,
            boolean isCallFromTestDataHolder)
    {
        // The trigger decision, including any override cached on prevHolder, is computed first and
        // then passed straight into the duration choice.
        return getEffectiveVisitDurationMillis(
                isJointVisitTriggeredWithHolder(staticPropertyProvider, curRoute,
                        curDistance, curTravelTime, prevElement, prevHolder,
                        node, curHolder, curAbsoluteRouteClockTime,
                        isFirstNode, resultRequested, isCallFromTestDataHolder),
                curRoute, node);
    }

    /**
     * Determines (from {@code isActivatedTriggerFromPrev}) what the visit duration for {@code node} should be.
     *
     * @param isActivatedTriggerFromPrev
     * @param route
     * @param node
     * @return effective visit duration for {@code node}, influenced by an activated trigger
     */
    public static long getEffectiveVisitDurationMillis(boolean isActivatedTriggerFromPrev,
                                                       ILogicEntityRoute route,
                                                       INode node)
    {
        // Only MODIFY_VISIT_DURATION swaps in the joint duration. With a trigger but any other
        // invocation method, the normal duration is kept, and the trigger acts only through the
        // sub-node rules below.
        if (isActivatedTriggerFromPrev && node.getJointVisitDurationInvocationMethod().equals(AbstractNode.JointVisitDurationInvocationMethod.MODIFY_VISIT_DURATION))
        {
            return node.getJointVisitDurationMillis(route);
        }

        return node.getVisitDurationMillis(route);
    }

    /**
     * Under SUB_NODE_AT_CHAIN_BOUNDARY, sub nodes stay on only when the node enables them and no
     * trigger came from the previous element, so the node opens a chain. For example, enabled sub
     * nodes with trigger true gives false.
     */
    public static boolean isSubNodesEnabledForBoundary(boolean isActivatedTriggerFromPrev, INode node)
    {
        if (node.getJointVisitDurationInvocationMethod().equals(AbstractNode.JointVisitDurationInvocationMethod.SUB_NODE_AT_CHAIN_BOUNDARY))
        {
            return node.isEnabledSubNodes() && !isActivatedTriggerFromPrev;
        }

        return isSubNodesEnabledAfterTrigger(isActivatedTriggerFromPrev, node);
    }

    /**
     * The chain variant looks ahead instead of back: under SUB_NODE_AT_CHAIN_BOUNDARY, sub nodes
     * stay on only when the next main node does not continue the chain. Every other method falls
     * back to the same trigger-based rule as the boundary variant.
     */
    public static boolean isSubNodesEnabledForChain(boolean isActivatedTriggerFromPrev, boolean isNextMainNodeContinuingChain, INode node)
    {
        if (node.getJointVisitDurationInvocationMethod().equals(AbstractNode.JointVisitDurationInvocationMethod.SUB_NODE_AT_CHAIN_BOUNDARY))
        {
            return node.isEnabledSubNodes() && !isNextMainNodeContinuingChain;
        }

        return isSubNodesEnabledAfterTrigger(isActivatedTriggerFromPrev, node);
    }

    private static boolean isSubNodesEnabledAfterTrigger(boolean isActivatedTrigger, INode node)
    {
        // The node's own sub-node setting is the default. It is returned unchanged when no trigger
        // fired.
        boolean enabledSubNodes = node.isEnabledSubNodes();

        if (isActivatedTrigger)
        {
            // no need for modifying visit-duration
            if (!node.getJointVisitDurationInvocationMethod().equals(AbstractNode.JointVisitDurationInvocationMethod.MODIFY_VISIT_DURATION))
            {

                // With a trigger, DISABLE_SUB_NODE forces false and ENABLE_SUB_NODE forces true.
                // MODIFY_VISIT_DURATION and any other method keep the node's own setting.
                if (node.getJointVisitDurationInvocationMethod().equals(AbstractNode.JointVisitDurationInvocationMethod.DISABLE_SUB_NODE))
                {
                    enabledSubNodes = false;
                }
                else if (node.getJointVisitDurationInvocationMethod().equals(AbstractNode.JointVisitDurationInvocationMethod.ENABLE_SUB_NODE))
                {
                    enabledSubNodes = true;
                }

            }
        }

        return enabledSubNodes;
    }

    /**
     * Only the first bit-type constraint found on each node is compared. A node with none on
     * either side counts as matching, so SAME_BITTYPE triggers when constraints are absent.
     */
    private static boolean haveSameBitTypeExpertise(INode node1, INode node2)
    {
        List<BitTypeWithExpertiseConstraint> bittypeConstraints = node1.getConstraints().stream()
                .filter(BitTypeWithExpertiseConstraint.class::isInstance)
                .map(BitTypeWithExpertiseConstraint.class::cast)
                .collect(Collectors.toList());

        // An empty list here returns true before the second node's constraints are even collected.
        if (bittypeConstraints == null || bittypeConstraints.isEmpty())
        {
            return true;
        }

        List<BitTypeWithExpertiseConstraint> otherBitTypeConstraints = node2.getConstraints().stream()
                .filter(BitTypeWithExpertiseConstraint.class::isInstance)
                .map(BitTypeWithExpertiseConstraint.class::cast)
                .collect(Collectors.toList());

        if (otherBitTypeConstraints == null || otherBitTypeConstraints.isEmpty())
        {
            return true;
        }

        // Later bit-type constraints on either node are ignored, because only index 0 of each list
        // is used.
        return haveIntersectingBitTypes(bittypeConstraints.get(0), otherBitTypeConstraints.get(0));
    }

    private static boolean haveIntersectingBitTypes(BitTypeWithExpertiseConstraint node1BitType,
                                                    BitTypeWithExpertiseConstraint node2BitType)
    {
        // Two constraints match if their expertise types share any member, or failing that, if
        // their plain types do.
        return node1BitType.getTypesWithExpertise().intersects(node2BitType.getTypesWithExpertise())
                || node1BitType.getTypes().intersects(node2BitType.getTypes());
    }

    private static boolean haveSameZone(INode node1,
            INode node2)
    {
        // The zone qualification is looked up by its class key and cast. A node without one yields
        // null.
        ZoneNumberQualification zoneQualification =
                (ZoneNumberQualification) node1.getQualifications().get(ZoneNumberQualification.class);
        ZoneNumberQualification otherZoneQualification =
                (ZoneNumberQualification) node2.getQualifications().get(ZoneNumberQualification.class);

        // Exactly one side lacking a zone gives no match, while both lacking one counts as the
        // same zone.
        if (zoneQualification == null && otherZoneQualification != null)
        {
            return false;
        }

        if (zoneQualification != null && otherZoneQualification == null)
        {
            return false;
        }

        if (zoneQualification == null && otherZoneQualification == null)
        {
            return true;
        }

        return haveMatchingZoneNumbers(zoneQualification, otherZoneQualification);
    }

    private static boolean haveMatchingZoneNumbers(ZoneNumberQualification zoneOne, ZoneNumberQualification zoneTwo)
    {
        ZoneNumber zoneNumber = zoneOne.getCode();
        ZoneNumber otherZoneNumber = zoneTwo.getCode();

        // Equal primary zone numbers match at once, without looking at any extra codes.
        if (zoneNumber.getZoneNumber() == otherZoneNumber.getZoneNumber())
        {
            return true;
        }

        // Extra codes are consulted when either side has some. If both lists are empty,
        // differing primary numbers mean no match.
        if (zoneOne.getExtaCodes().isEmpty() && zoneTwo.getExtaCodes().isEmpty())
        {
            return false;
        }

        // Each side's candidates are its extra codes plus its primary number, copied into new
        // lists so the qualifications' own lists are not changed. Any equal pair matches: A with
        // primary 3 and extras [7] against B with primary 7 gives [7,3] against [7], which is
        // true.
        List<ZoneNumber> codes = new ArrayList<>(zoneOne.getExtaCodes());
        codes.add(zoneNumber);
        List<ZoneNumber> otherCodes = new ArrayList<>(zoneTwo.getExtaCodes());
        otherCodes.add(otherZoneNumber);

        return codes
                .stream()
                .anyMatch(zoneNumberFromList -> otherCodes.stream().anyMatch(
                        otherZoneNumberFromList -> zoneNumberFromList.getZoneNumber() == otherZoneNumberFromList
                                .getZoneNumber()));
    }

}
