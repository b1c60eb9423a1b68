/*
 * Accepts nodes for later unassignment; NodeUnassignPostStep queues them until its perform runs.
 */
package com.valtavo.jopt.member.unit.unassign;

import com.valtavo.jopt.member.unit.node.INode;

import java.util.Collection;

public interface UnassignNodeCollector {
    void addNodes(Collection<INode> nodes);    
}
