/*
 * Keeps a list of unassigned optimization elements and performs the unassignment itself, with
 * lookups by id, counts and a copy.
 */
package com.valtavo.jopt.member.unit.unassign;

import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.filter.auto.reason.INodeFilterReason;

import java.io.Serializable;
import java.util.List;
import java.util.Optional;

public interface INodeUnassigner extends Serializable {
    /**
     * In NodeUnassigner this throws on null arguments, skips pillar-extendable nodes, extends the
     * rest with strongly coupled and sub nodes, stores them, removes them from entity routes and
     * returns one reason per coupled node.
     */
    List<INodeFilterReason> unassignNodes(List<IEntity> allEntities, List<IOptimizationElement> unassignedNodes);

    void cleanUnassignedNodeList();

    boolean removeUnassignedNode(IOptimizationElement unassignedNode);

    void addUnassignedNodes(List<? extends IOptimizationElement> unassignedNodes);

    boolean hasUnassignedNodes();

    boolean removeUnassignedNodes(List<? extends IOptimizationElement> unassignedNodes);

    List<IOptimizationElement> getUnassignedNodesById(String nodeId);

    Optional<IOptimizationElement> getUnassignedFirstNodeById(String nodeId);

    List<IOptimizationElement> getUnassignedNodes();

    int getUnassignedNodesCount();  
    
    INodeUnassigner copy();
}
