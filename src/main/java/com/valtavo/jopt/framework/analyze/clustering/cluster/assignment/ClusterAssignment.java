/*
 * Contract for assigning a cluster's nodes, wrapped as DistanceMember, to the cluster's resources.
 * Members are collected into or removed from per-resource loads, and candidate loads can be looked
 * up without adding anything. The resources can be walked one at a time with nextResource,
 * getCurrentResource and getVisitCount, and reset restarts the walk. A deputy resource stands in
 * for the cluster as a whole.
 */
package com.valtavo.jopt.framework.analyze.clustering.cluster.assignment;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.analyze.clustering.cluster.DistanceMember;
import com.valtavo.jopt.framework.analyze.clustering.cluster.IElementsCluster;
import com.valtavo.jopt.member.unit.resource.IResource;

import java.util.List;

public interface ClusterAssignment {
    IElementsCluster getCluster();

    IResource getDeputyResource();

    @Deprecated
    void addOrphanedMember(DistanceMember member);

    @Deprecated
    void finalizeOrphanedMember(DistanceMember finalOrphanedNodeMember);

    /**
     * Advances the walk and returns false once no further resource is left; the current resource
     * then stays as it was.
     */
    boolean nextResource();

    IResource getCurrentResource();

    int getVisitCount();

    int getDutyHoursCount();

    @Deprecated
    double getLegacyCost();

    double getMemberCost(DistanceMember member);

    boolean removeMember(DistanceMember member);

    void reset();

    String getIdPostfix();

    void clearCollected();

    List<IResource> getResources();

    boolean collectMember(IEntityCostAssessor costAssessor, DistanceMember member, double maxDurationUtilizationPercent, double maxDistanceUtilizationPercent,
            boolean ignoreMaxDistanceMaxDurationLimit, double acceptableOverloadPercent);

    List<ResourceDutyLoad> findCandidateLoads(IEntityCostAssessor costAssessor, DistanceMember member,
            double maxDurationUtilizationPercent, double maxDistanceUtilizationPercent, boolean ignoreMaxDistanceMaxDurationLimit, double acceptableOverloadPercent);
}
