/*
 * Decides which element to evaluate next on a route when pillar nodes from a reservoir may have to
 * come before the test element. It first evaluates the test element to get its departure time,
 * then walks the reservoir in list order. It returns the evaluation of the first pillar that
 * collides with the test element, overrides the route start, or would arrive past its latest
 * offset if the test element went first, subject to optimizability and lockdown tie-breaks. If no
 * pillar qualifies, the test element's own evaluation is returned. Every evaluation goes through
 * the helper's assessNode with a freshly built data holder.
 */
package com.valtavo.jopt.assessment.costassessor;

import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.node.IPillarNode;
import com.valtavo.jopt.member.unit.node.geo.IPillarTimeWindowGeoNode;
import com.valtavo.jopt.member.unit.nodeedge.INodeConnectorItem;
import com.valtavo.jopt.member.unit.nodeedge.INodeEdgeConnector;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class PillarReservoirEvaluator
{
    public EvaluatedNodeDataHolder evaluatePillarReservoir(IPropertyProvider staticPropertyProvider, ILogicEntityRoute curRoute,
            INodeEdgeConnector nodeConnector, final EntityCostAssessorHelper helper, final IOptimizationElement testElement, final IOptimizationElement curLastGeoLocationElement,
            List<IPillarNode> pillarReservoir, final IOptimizationElement prevElement, final EvaluatedNodeDataHolder prevHolder, final boolean isDelocatedIdleTime,
            final boolean isFirstNode, boolean isResultRequested, final Map<IOptimizationElement, List<INode>> inducedCollisionMap)
    {
        List<IPillarNode> visitedPillars = new ArrayList<>();

        // The test element's evaluation is computed before the loop. Its departure time is the
        // baseline for every pillar's arrival check, and it is the result when no pillar
        // qualifies.
        EvaluatedNodeDataHolder holder = evaluateNodeAt
                (staticPropertyProvider, curRoute, nodeConnector, helper, testElement, curLastGeoLocationElement, prevElement, prevHolder, isDelocatedIdleTime, isFirstNode, isResultRequested);

        // Selection is first-match, so the order of pillarReservoir decides which qualifying
        // pillar wins.
        for (IPillarNode node : pillarReservoir)
        {
            //if possible the test node is placed on same pillar as induced/already placed node
            if(!inducedCollisionMap.isEmpty())
            {
                // Induced collisions outrank every other rule. A pillar listed under the test
                // element is returned before its time window or optimizability is looked at.
                List<INode> collidingNodes = inducedCollisionMap.get(testElement);

                // When the test element has induced colliding nodes and the pillar currently being
                // examined is one of them, that pillar is evaluated at once.
                if(collidingNodes != null && collidingNodes.contains(node))
                {
                    visitedPillars.add(node);
                    return evaluateNodeAt
                        (staticPropertyProvider, curRoute, nodeConnector, helper, node, curLastGeoLocationElement, prevElement, prevHolder, isDelocatedIdleTime, isFirstNode, isResultRequested);
                }
            }

            boolean isOverwritingStart = false;

            if (node instanceof IPillarTimeWindowGeoNode)
            {
                // Only time-window geo pillars can override the route start; every other pillar
                // kind leaves this false.
                isOverwritingStart = ((IPillarTimeWindowGeoNode) node).isOverwritingRouteStart();
            }

            if (isOverwritingStart)
            {
                visitedPillars.add(node);
                // A pillar that overrides the route start is taken without any arrival-time check.
                return evaluateNodeAt
                    (staticPropertyProvider, curRoute, nodeConnector, helper, node, curLastGeoLocationElement, prevElement, prevHolder, isDelocatedIdleTime, isFirstNode, isResultRequested);
            }

            // with each visit we get a forwarded time-offset
            // defined by those effective arrivals based on the travel time from the previous edge node to current
            // their order/time-offset can vary depending on all of their travel times to currently placed test element
            //
            // (future placed test elements will not interfere and are not considered up to that point in time)
            boolean selectNode = false;

            // The pillar's arrival is estimated as if it followed the test element: departure plus
            // travel time at the departure instant. Departing at t with 600000 ms of travel gives
            // t+600000. If the pillar's corrected latest offset is t+300000, it would be late, so
            // it is selected.
            long departureTime = holder.getDepartureTime();

            INodeConnectorItem nodeConnection;

            // A test element without a real geo location has no position of its own, so the last
            // geo-located element on the route serves as origin.
            if (testElement.hasRealGeoLocation())
            {
                nodeConnection = nodeConnector.getNodeConnection(testElement, node, curRoute);
            }
            else
            {
                nodeConnection = nodeConnector.getNodeConnection(curLastGeoLocationElement, node, curRoute);
            }

            Instant instant = Instant.ofEpochMilli(departureTime);
            instant = instant.plus(Duration.ofMillis(nodeConnection.getTimeMillis(curRoute.getCurrentVisitingResource(), instant)));

            // The comparison is strict: an estimated arrival exactly equal to the latest offset
            // still counts as in time and does not select the pillar.
            if (curRoute.getPillarLatestEffectiveArrivalOffsetCorrected(node) < instant.toEpochMilli())
            {
                selectNode = true;
            }

            // A non-optimizable pillar goes before an optimizable test node even when it would
            // arrive in time. If the test element is not an INode, this rule and the two below are
            // skipped and only the time check counts.
            if (selectNode == false &&
                !node.isOptimizable() &&
                testElement instanceof INode &&
                ((INode)testElement).isOptimizable())
            {
                selectNode = true;
            }

            // An optimizable pillar never displaces a non-optimizable test node, even when it
            // would be late.
            if (selectNode &&
                node.isOptimizable() &&
                testElement instanceof INode &&
                ((INode)testElement).isOptimizable() == false)
            {
                selectNode = false;
            }

            // When both are non-optimizable, lockdown times break the tie, but only if both are
            // present. With pillar 100 and test 200, 100 <= 200 keeps the selection. With pillar
            // 300 and test 200 it is dropped. If either is missing, the time check stands.
            if (selectNode &&
                node.isOptimizable() == false &&
                testElement instanceof INode &&
                ((INode)testElement).isOptimizable() == false)
            {
                Optional<Long> lockOut1 = node.getLockdownTime();
                Optional<Long> lockOut2 = ((INode)testElement).getLockdownTime();

                if (lockOut1.isPresent() && lockOut2.isPresent())
                {
                    if (lockOut1.get().longValue() <= lockOut2.get().longValue())
                    {
                        selectNode = true;
                    }
                    else
                    {
                        selectNode = false;
                    }
                }
            }

            if (selectNode)
            {
                visitedPillars.add(node);
                // The chosen pillar is evaluated in the test element's place, and the test
                // element's own holder is discarded.
                return evaluateNodeAt
                    (staticPropertyProvider, curRoute, nodeConnector, helper, node, curLastGeoLocationElement, prevElement, prevHolder, isDelocatedIdleTime, isFirstNode, isResultRequested);
            }
        }

        return holder;
    }

    /**
     * Evaluates current edge node at given optimization element and returns the resulting data holder.
     *
     * @param staticPropertyProvider
     * @param curRoute
     * @param nodeConnector
     * @param helper
     * @param testElement
     * @param curLastGeoLocationElement
     * @param prevElement
     * @param prevHolder
     * @param isDelocatedIdleTime
     * @param isFirstNode
     * @param isResultRequested
     * @return data holder with calculated data for the eval node at testElement
     */
    private EvaluatedNodeDataHolder evaluateNodeAt(
            IPropertyProvider staticPropertyProvider, ILogicEntityRoute curRoute, INodeEdgeConnector nodeConnector,
            final EntityCostAssessorHelper helper,
            final IOptimizationElement testElement,
            final IOptimizationElement curLastGeoLocationElement,
            final IOptimizationElement prevElement,
            final EvaluatedNodeDataHolder prevHolder,
            final boolean isDelocatedIdleTime, final boolean isFirstNode,
            boolean isResultRequested)
    {
        // Distance and travel time run from the last geo-located element to the evaluated element,
        // read at the joined detail controller's current absolute clock time. testElement must be
        // an INode, since it is cast below.
        INodeConnectorItem nodeConnection = nodeConnector.getNodeConnection(curLastGeoLocationElement, testElement, curRoute);
        Instant instant = Instant.ofEpochMilli(curRoute.getJoinedDetailController().getCurAbsoluteClockTime());
        double distanceMeter = nodeConnection.getDistanceMeter(instant);

        long travelTimeMillis = nodeConnection.getTimeMillis(curRoute.getCurrentVisitingResource(), instant);
        // A fresh holder is preset with the first-node flag, visitor id and delocated-idle-time
        // flag before it is handed to assessNode.
        final EvaluatedNodeDataHolder holder = new EvaluatedNodeDataHolder();
        holder.setIsFirstNode(isFirstNode);
        holder.setVisitorId(curRoute.getCurrentVisitingResource().getId());
        holder.setIsDelocatedIdleTime(isDelocatedIdleTime);
        // The result is whatever holder assessNode returns. The same current clock time used for
        // the connection lookup is passed on as the route clock.
        return
                helper.assessNode
                    (
                        staticPropertyProvider,
                        curRoute,
                        distanceMeter,
                        travelTimeMillis,
                        prevElement,
                        prevHolder,
                        ((INode) testElement),
                        holder,
                        curRoute.getJoinedDetailController().getCurAbsoluteClockTime(),
                        isFirstNode,
                        isResultRequested,
                        true);
    }
}
