/*
 * Contract for a cluster that pairs resources with the nodes collected for them. It carries the
 * data built while clustering: resource and node centres of gravity, a deputy assignment, savings,
 * a node-to-route map, a lost-node flag and an optional map of likely connections per element.
 * Nodes enter one by one through addCollectedNode and leave through removeCollectedNode or
 * resetNodes, and shallowCopy yields a new cluster to continue from. In DefaultElementsCluster,
 * resources must be set before the coarse time window is read, and the deputy must be set before
 * shallowCopy or resetNodes.
 */
package com.valtavo.jopt.framework.analyze.clustering.cluster;

import com.valtavo.jopt.framework.analyze.clustering.cluster.assignment.ClusterAssignment;
import com.valtavo.jopt.framework.analyze.clustering.cog.ClusterCOG;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.hours.TimeWindow;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.revision.algorithm.greedy.savings.calculator.Saving;

import java.util.List;
import java.util.Map;
import java.util.Optional;

public interface IElementsCluster {
    void setResources( List<IResource> resources );
    List<IResource> getResources();
    List<IOptimizationElement> getNodes();
    void setGlobalResourceClusterCOG( ClusterCOG globalClusterCOG );
    ClusterCOG getGlobalResourceClusterCOG();
    void setLocalResourceClusterCOG( ClusterCOG localClusterCOG );
    ClusterCOG getLocalResourceClusterCOG();
    void setDeputyResource( ClusterAssignment deputyResource );
    ClusterAssignment getDeputyResource();
    void addCollectedNode( IOptimizationElement node );
    boolean removeCollectedNode( IOptimizationElement node );

    void addSavings( Saving saving );
    List<Saving> getSavings();
    void setGlobalNodeClusterCOG(ClusterCOG globalNodeClusterCOG);
    ClusterCOG getGlobalNodeClusterCOG();
    Map<IOptimizationElement,ILogicEntityRoute> getNode2route();

    /**
     * DefaultElementsCluster derives this from the global node centre's spacing range and the node
     * count.
     */
    double getAproximatedDrivingTimeSeconds();

    void setLostNodeDuringPokering( boolean isLostNodesDuringLastPokerSession );
    boolean isLostNodeDuringPokering();

    void setLikleyConnectionMap(Map<IOptimizationElement, List<IOptimizationElement>> likelyConnection);
    /**
     * Empty in DefaultElementsCluster when no map was set.
     */
    Optional<Map<IOptimizationElement, List<IOptimizationElement>>> getLikelyConnections();

    boolean markClusterMemeberAsRemoved(DistanceMember member);

    IElementsCluster shallowCopy();
    void resetNodes();
    void addAlmostCollectedMember(DistanceMember member);
    TimeWindow getCoarseRessTimeWindow();
}
