/*
 * Moves a randomly chosen cluster of nearby elements from one route into another route of the same
 * entity, working on a partial copy so the input entity is left as it was. For each entity, the
 * operator picks a source route and a target route, requests element details on copies of both,
 * assesses the copy, and clusters both copied routes by the joint-visit radius. It then draws a
 * source cluster and an insertion point among the target's clusters. The cluster moves only if
 * every element passes the hours-overlap rule and the condition watchdog, after which the copy is
 * flagged unassessed for the next assessment.
 */
package com.valtavo.jopt.revision.operator.cluster;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.filter.auto.KickNodeClusterFilter;
import com.valtavo.jopt.member.unit.filter.auto.RouteCluster;
import com.valtavo.jopt.member.unit.hours.TimeWindow;
import com.valtavo.jopt.revision.operator.BaseOperator2;
import com.valtavo.jopt.revision.operator.helper.condition.ConditionWatchdog;
import com.valtavo.jopt.revision.operator.helper.condition.IConditionWatchdog;
import com.valtavo.jopt.revision.operator.helper.RouteSelectors;
import com.valtavo.jopt.util.copy.EntityCopier;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Moves a cluster of elements from one non finalized route into another non finalized route 
 */
public class ClusterInsertionOperator extends BaseOperator2 {
    /**
     * Upper probability score exposed through the getter and setter; the cluster move itself never
     * reads it.
     */
    private int maxProbabilityScore = 10000;
    /**
     * One watchdog per operator instance, consulted for each element of the cluster before any
     * move.
     */
    private IConditionWatchdog conditionWatchdog = new ConditionWatchdog();

    public ClusterInsertionOperator(IEntityCostAssessor ca) {
        super(ca);
    }

    @Override
    public List<IEntity> invoke(List<IEntity> orginalEntities) {
        if (orginalEntities == null || orginalEntities.isEmpty()) {
            throw new IllegalArgumentException("Entities can't be empty or null!");
        }

        // Each entity is handled on its own, and the result keeps input order. An entry is the
        // input itself when a guard bails out, otherwise a copy that may or may not have changed.
        return orginalEntities.stream().map(this::insertClusterIntoRoute).collect(Collectors.toList());
    }

    private IEntity insertClusterIntoRoute(IEntity curEntity) {
        int numRoutes = curEntity.getRouteCount();
        if (numRoutes == 0) {
            return curEntity;
        }

        // A negative index means no suitable source route was found.
        int randomRoute1Index = RouteSelectors.findOptimizableRouteIndex(curEntity, 10, getRandomGenerator());
        if (randomRoute1Index < 0) {
            return curEntity;
        }

        ILogicEntityRoute route1 = curEntity.getRoute(randomRoute1Index);

        if (route1.getRouteClusterController().getClusterCount() == 0) {
            return curEntity;
        }

        // The target is drawn uniformly over all routes, so it can hit the source route; that draw
        // gives up rather than retrying.
        int randomRoute2Index = nextInt(numRoutes);
        ILogicEntityRoute route2 = curEntity.getRoute(randomRoute2Index);
        if (route1 == route2) {
            return curEntity;
        }

        if (route2.getRouteClusterController().getClusterCount() == 0) {
            return curEntity;
        }

        if (route1.isFinalized() || route2.isFinalized()) {
            return curEntity;
        }

        List<ILogicEntityRoute> originalRoutes = new ArrayList<>(2);
        originalRoutes.add(route1);
        originalRoutes.add(route2);

        // Only the two routes involved are copied, and the copies are read back by the same
        // indices as the originals.
        IEntity entityCopy = curEntity.partialCopy(originalRoutes);
        ILogicEntityRoute route1Copy = entityCopy.getRoute(randomRoute1Index);
        ILogicEntityRoute route2Copy = entityCopy.getRoute(randomRoute2Index);

        // Both copies are flagged for assessment with element details, since the clusters built
        // below hold detail items that are mapped back to elements.
        entityCopy.setIsUnassessed(true);
        route1Copy.setIsUnassessed(true);
        route1Copy.setRequestElementDetails(true);
        route2Copy.setIsUnassessed(true);
        route2Copy.setRequestElementDetails(true);
        
        // assess and cluster

        getAssessor().assess(entityCopy, false);

        Optional<List<RouteCluster>> route1Clusters = KickNodeClusterFilter
                .clusterRoute(route1Copy,
                        getAssessor().getPropertyProvider().getPropertyProviderHelper().getJointVisitDurationMaxRadiusMeter(),
                        true);

        Optional<List<RouteCluster>> route2Clusters = KickNodeClusterFilter
                .clusterRoute(route2Copy,
                        getAssessor().getPropertyProvider().getPropertyProviderHelper().getJointVisitDurationMaxRadiusMeter(),
                        true);

        // no cluster result for one of the routes
        if (!route1Clusters.isPresent() || !route2Clusters.isPresent()) {
            // Returns the original entity and drops the assessed copy.
            return curEntity;
        }

        List<RouteCluster> route1ClusterList = route1Clusters.get();
        List<RouteCluster> route2ClusterList = route2Clusters.get();

        if (route1ClusterList.isEmpty() || route2ClusterList.isEmpty()) {
            return curEntity;
        }

        int numRoute1Clusters = route1ClusterList.size();
        int numRoute2Clusters = route2ClusterList.size();
        if (numRoute1Clusters == 0 && numRoute2Clusters == 0) {
            return curEntity;
        }

        // Example with three target clusters: the insert draw lies in 0..3. A draw of 0 puts the
        // cluster at the front of route2; 1 or 2 puts it after the last element of target cluster
        // 1 or 2; 3 puts it after the last element of the last cluster.
        int randomRoute1ClusterIndex = 0;
        int randomRoute2InsertIndex = 0;

        if (numRoute1Clusters > 0) {
            randomRoute1ClusterIndex = nextInt(numRoute1Clusters);
        }

        if (numRoute2Clusters > 0) {
            randomRoute2InsertIndex = nextInt(numRoute2Clusters + 1);
        }

        RouteCluster cl = route1ClusterList.get(randomRoute1ClusterIndex);
        List<IOptimizationElement> selectedOptimizeElementsFromCluster = cl.getItems().stream()
                .map(ILogicRouteElementDetailItem::getElement)
                .collect(Collectors.toList());
        
        int insertIndex = 0;

        if (randomRoute2InsertIndex > 0 && randomRoute2InsertIndex < route2ClusterList.size()) {
            RouteCluster lc = route2ClusterList.get(randomRoute2InsertIndex);
            IOptimizationElement insert = lc.getItems().get(lc.getItems().size() - 1).getElement();
            // If that element is not in the list, indexOf gives -1 and the insert falls back to
            // position 0.
            insertIndex = route2Copy.getRouteOptimizableElements().indexOf(insert) + 1;

        }

        else if (randomRoute2InsertIndex >= route2ClusterList.size()) {
            RouteCluster lc = route2ClusterList.get(route2ClusterList.size() - 1);
            IOptimizationElement insert = lc.getItems().get(lc.getItems().size() - 1).getElement();
            insertIndex = route2Copy.getRouteOptimizableElements().indexOf(insert) + 1;
        }

        if (route1Copy == route2Copy) {
            return entityCopy;
        }

        // Stays false for an empty cluster, so nothing moves then.
        boolean move = false;
        // All-or-nothing check: the first element that fails the hours overlap or the watchdog
        // stops the loop and cancels the whole cluster move.
        for (IOptimizationElement optimizableElement : selectedOptimizeElementsFromCluster) {
            TimeWindow currentTimeWindow = EntityCopier.spanTimeWindow(optimizableElement.getDutyHours());
            TimeWindow targetTimeWindow = route2Copy.getRouteDutyHours().getTimeWindow();
            if (getAssessor().getPropertyProvider().getPropertyProviderHelper().isOperatorRequireHoursOverlap() && !TimeWindow.hasOverlap(currentTimeWindow, targetTimeWindow)) {
                move = false;
            } else {
                move = conditionWatchdog.auditRoute2Route(getAssessor(), route1Copy, route2Copy, optimizableElement);
            }
            
            if (!move) {
                break;
            }
        }

        // At this point we are ready to move the desired op element cluster sequence
        if (move) {

            // The insert index was computed from the target copy's order before this change; the
            // source elements are removed first and then inserted as one block at that index.
            route1Copy.removeAllFromOptimizableElements(selectedOptimizeElementsFromCluster);
            route2Copy.addAllToOptimizableElements(insertIndex, selectedOptimizeElementsFromCluster);

            route1Copy.setIsUnassessed(true);
            route2Copy.setIsUnassessed(true);
            entityCopy.setIsUnassessed(true);
        }
        
        // The copy is returned even when no move happened.
        return entityCopy;

    }

    @Override
    public int getMaxAssignableProbabilityScore() {
        return maxProbabilityScore;
    }

    @Override
    public void setMaxAssignableProbabilityScore(int propabilityScore) {
        this.maxProbabilityScore = propabilityScore;
    }

    @Override
    public int getNumRequiredEntites() {
        return 1;
    }

    @Override
    public String getTitle() {
        return "ClusterInsertionOperator";
    }
}
