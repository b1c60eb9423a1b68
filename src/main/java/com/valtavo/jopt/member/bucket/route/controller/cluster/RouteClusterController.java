/*
 * Contract for scoring clusters on a route: updateCluster is fed evaluated nodes one by one,
 * computeCost turns the collected state into a cost term, and create and copy give a blank or a
 * duplicated controller.
 */
package com.valtavo.jopt.member.bucket.route.controller.cluster;

import com.valtavo.jopt.assessment.costassessor.EvaluatedNodeDataHolder;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.node.INode;

import java.io.Serializable;

public interface RouteClusterController extends Serializable {

    RouteClusterController create();

    RouteClusterController copy();

    void updateCluster(ILogicEntityRoute route, INode element, EvaluatedNodeDataHolder input, IPropertyProvider pprovider);

    double computeCost(IPropertyProvider pprovider);

    int getSquaredClusterSum();

    int getClusterCount();

}
