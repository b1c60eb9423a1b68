/*
 * Warning event for a node that cannot be visited, holding only that node; getDescription hands
 * back the toString text.
 */
package com.valtavo.jopt.util.warning;

import com.valtavo.jopt.framework.codedefinition.IInfoCode;
import com.valtavo.jopt.framework.codedefinition.IWarningEvent;
import com.valtavo.jopt.framework.codedefinition.WarningCode;
import com.valtavo.jopt.member.unit.node.INode;

public class CannotVisitNodeWarning implements IWarningEvent{
	final INode node;	
	
	public CannotVisitNodeWarning(INode node) {
		super();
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
		// Reads the node's id and duty hours on each call, so the text follows whatever the node
		// returns at that moment.
		return "Action Recommended: on node  " + this.getNode().getId() +
				" can not be visited: " + this.node.getDutyHours();
	}
}
