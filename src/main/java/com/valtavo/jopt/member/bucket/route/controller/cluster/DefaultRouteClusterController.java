/*
 * Scores how well a route groups joint-visit nodes. Consecutive joint nodes whose transition
 * distance stays within a configured radius form one cluster, and its size is counted in
 * clusterCounts. updateCluster is called once per evaluated node, and a cluster's square is added
 * to squaredClusterSum when the next cluster opens and, for the final cluster, on the last node.
 * computeCost turns that sum into a negative cost.
 */
package com.valtavo.jopt.member.bucket.route.controller.cluster;

import com.valtavo.jopt.assessment.costassessor.EvaluatedNodeDataHolder;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.node.INode;

import java.util.ArrayList;
import java.util.List;

public class DefaultRouteClusterController implements RouteClusterController {

    private static final long serialVersionUID = -3848004108478328021L;

    /**
     * -1 means there is no open cluster yet; after a non-joint node it points one past the end, so
     * the next joint node opens a new cluster.
     */
    int currentIndex = -1;
    private int squaredClusterSum = 0;
    List<Integer> clusterCounts = new ArrayList<Integer>();
    boolean flagged = false;
    int lastIndex = 0;

    public List<Integer> getClusterCounts() {
        return clusterCounts;
    }

    @Override
    public int getClusterCount() {
        return clusterCounts.size();
    }

    private void addCluster(int value) {
        clusterCounts.add(value);
    }

    /**
     * Adds the square of the size capped at 20 (a size of 25 adds 400), while a single-node
     * cluster subtracts 8 instead.
     */
    private void updateSquaredSum(int indexValue) {

        // Last cluster consisted of only 1 element, i.e. it was no joint cluster.
        if (indexValue == 1
        // The sum over the clusters is quadratic, which would grow large for
        // many elements. Limit cluster size to 20.
        ) {
            squaredClusterSum -= 8;
        } else {
            if (indexValue > 20) {
                indexValue = 20;
            }
            squaredClusterSum += indexValue * indexValue;
        }

    }

    @Override
    public int getSquaredClusterSum() {
        return squaredClusterSum;
    }

    public void setClusterCounts(List<Integer> clusterCounts) {
        this.clusterCounts = clusterCounts;
    }

    @Override
    public double computeCost(IPropertyProvider pprovider) {
        // Negative so that larger clusters lower the route cost; for example, a sum of 9 with
        // factor 0.5 gives -45.
        return -(this.getSquaredClusterSum() * 10.0 * pprovider.getPropertyProviderHelper().getJointVisitDurationRouteTimeBonusFactor());
    }

    @Override
    public void updateCluster(ILogicEntityRoute route, INode node, EvaluatedNodeDataHolder nodeHolder, IPropertyProvider pprovider) {

        // With a zero factor computeCost is zero anyway, so no cluster state is kept.
        if (pprovider.getPropertyProviderHelper().getJointVisitDurationRouteTimeBonusFactor() == 0.0) {
            return;
        }

        double transitionDistance = nodeHolder.getTransitionDistance();
        double jointVisitDurationMaxRadiusMeter = pprovider.getPropertyProviderHelper().getJointVisitDurationMaxRadiusMeter();

        if (node.isUseJointVisitDuration()) {
            // Within the radius, the open cluster grows by one while currentIndex points inside
            // the list. Otherwise, and whenever the radius is exceeded, the last cluster's square
            // is booked and a new cluster of size 1 opens.
            synchronized (this) {
                // 1) Check on the current cluster.
                if (transitionDistance <= jointVisitDurationMaxRadiusMeter) {
                    // Increase cluster count by 1
                    if (clusterCounts.size() - 1 >= currentIndex && currentIndex >= 0) {
                        Integer integer = clusterCounts.get(currentIndex);
                        clusterCounts.set(currentIndex, integer + 1);
                    } else {
                        // 2) Create a new cluster:
                        // Update the current squared sum with the last one.
                        int i = clusterCounts.size() - 1;
                        if (i >= 0) {
                            updateSquaredSum(clusterCounts.get(i));
                            lastIndex = i;
                        }
                        addCluster(1);
                        currentIndex = clusterCounts.size() - 1;
                    }

                } else {
                    // 2) New cluster, due to exceeding cluster radius:
                    // Update the current squared sum with the last one.
                    int i = clusterCounts.size() - 1;
                    if (i >= 0) {
                        updateSquaredSum(clusterCounts.get(i));
                        lastIndex = i;
                    }
                    addCluster(1);
                    currentIndex = clusterCounts.size() - 1;
                }
            }
            // Non-joint visit:
        } else {
            int i = clusterCounts.size() - 1;
            // A non-joint node right after the open cluster moves currentIndex past the end, so
            // that cluster can no longer grow.
            if (i == currentIndex && i >= 0) {
                currentIndex++;
            }
        }

        // The last node must be added in each way.
        if (nodeHolder.isLastNode()) {
            // lastIndex is never below 0, so this is false only for an empty list, which avoids
            // get(-1).
            if (lastIndex <= clusterCounts.size() - 1) {
                updateSquaredSum(clusterCounts.get(clusterCounts.size() - 1));
            }
        }
    }

    @Override
    public RouteClusterController create() {
        return new DefaultRouteClusterController();
    }

    @Override
    public RouteClusterController copy() {

        // Counts go into a new list, so updates on the copy leave this instance untouched; an
        // empty list is not copied, and the copy keeps its own fresh one.
        DefaultRouteClusterController copy = new DefaultRouteClusterController();

        copy.currentIndex = this.currentIndex;
        copy.squaredClusterSum = this.squaredClusterSum;
        copy.flagged = this.flagged;
        copy.lastIndex = this.lastIndex;

        if (this.clusterCounts != null) {
            if (!this.clusterCounts.isEmpty()) {
                copy.clusterCounts = new ArrayList<>(this.clusterCounts);
            }
        }

        return copy;
    }

}
