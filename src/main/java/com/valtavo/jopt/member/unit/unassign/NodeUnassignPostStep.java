/*
 * Queues nodes handed in through addNodes, possibly from several threads, and on perform passes
 * them to the optimization's unassign manager together with the algorithm's distinct entity
 * working list.
 */
package com.valtavo.jopt.member.unit.unassign;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.codedefinition.WarningCode;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.PostStep;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class NodeUnassignPostStep extends PostStep implements UnassignNodeCollector {

    private Set<INode> pendingNodes = new HashSet<>();

    public NodeUnassignPostStep(IEntityCostAssessor ca, IOptimization opti) {
        super(ca, opti);        
    }

    @Override
    public void perform(IOptimizationAlgorithm optAlgo) {
        synchronized(this) {
            // Quick exit under the lock, so nothing is streamed or looked up when no nodes are
            // queued.
            if(pendingNodes.isEmpty())
                return;
        }
        INodeUnassigner unassignNodeManager = getOptimization().getUnassignNodeManager();
        // Without a manager the queue is kept, so the nodes wait for a later perform.
        if(unassignNodeManager != null) {
            getOptimization().getPropertyProvider().getWarningStreamer().stream(WarningCode.CHECK_INVALID_NODE, "Unassigning nodes.");
            ArrayList<IOptimizationElement> nodes;
            synchronized(this) {
                // Copying and clearing in one locked step means nodes added while unassignNodes
                // runs stay queued for the next perform.
                nodes = new ArrayList<>(pendingNodes);
                pendingNodes.clear();
            }
            unassignNodeManager.unassignNodes(optAlgo.getDistinctEntityWorkingList(), nodes);
        }        
    }

    @Override
    public synchronized void addNodes(Collection<INode> nodes){
        pendingNodes.addAll(nodes);    
    }

    
}
