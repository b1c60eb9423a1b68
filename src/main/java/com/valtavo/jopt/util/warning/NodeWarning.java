/*
 * Warning event for a node that cannot be visited, storing only the node and reporting the
 * cannot-visit-node code.
 */
package com.valtavo.jopt.util.warning;

import com.valtavo.jopt.framework.codedefinition.IInfoCode;
import com.valtavo.jopt.framework.codedefinition.IWarningEvent;
import com.valtavo.jopt.framework.codedefinition.WarningCode;
import com.valtavo.jopt.member.unit.node.INode;

public class NodeWarning implements IWarningEvent{
	final INode node;	
	
	public NodeWarning(INode node) {		
		this.node = node;		
	}
		
	public INode getNode() {
		return this.node;
	}
	
	@Override
	public String getDescription() {		
		return this.toString();	
	}
	
	@Override
	public IInfoCode getCode() {		
		return WarningCode.CAN_NOT_VISIT_NODE;
	}
	
	@Override
	public String toString() {		
		// Builds the text from the node's id and duty hours on every call; getDescription returns
		// this same string.
		return "CanNotVisitNode: on node  " + this.getNode().getId() +
				" can not be visited: " + this.node.getDutyHours();
	}
}
