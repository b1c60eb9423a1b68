/*
 * Warning event that ties a node to either a constraint or a violation. Each constructor sets
 * exactly one of the two and leaves the other null. toString picks whichever is present, and
 * getDescription returns that same text.
 */
package com.valtavo.jopt.util.warning;

import com.valtavo.jopt.framework.codedefinition.IInfoCode;
import com.valtavo.jopt.framework.codedefinition.IWarningEvent;
import com.valtavo.jopt.framework.codedefinition.WarningCode;
import com.valtavo.jopt.member.unit.condition.IConstraint;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.violation.IViolation;

public class ConstraintViolationWarning implements IWarningEvent{
	final INode node;
	final IConstraint constraint;	
	final IViolation violation;
	
	public ConstraintViolationWarning(INode node, IConstraint constraint) {
		super();
		this.node = node;
		this.constraint = constraint;	
		// Only the constraint is kept here, so toString takes its text from the constraint.
		this.violation = null;
	}
	
	public ConstraintViolationWarning(INode node, IViolation violation) {
		super();
		this.node = node;
		this.constraint = null;	
		this.violation = violation;
	}
	
	public INode getNode() {
		return this.node;
	}
	
	public IConstraint getConstraint() {
		return this.constraint;
	}	
	
	public IViolation getViolation() {
		return this.violation;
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
		String s;
		// A non-null constraint wins; otherwise the violation's text is used, which is the case
		// for objects built with the violation constructor.
		if(constraint != null) {
			s = constraint.toString();
		} else {
			s = violation.toString();
		}		
		
		return "Action Required on node: " + this.getNode().getId() +
				", constraint: " + s; 
	}
}
