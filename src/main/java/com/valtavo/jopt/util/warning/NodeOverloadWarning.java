/*
 * Capacity warning bound to a node: it inherits resource, day and minutes from
 * ResourceCapacityWarning and adds the node. It reports the
 * negative-intersection-with-opening-hours code instead of the parent's capacity code, and its
 * text names the node id.
 */
package com.valtavo.jopt.util.warning;

import com.valtavo.jopt.framework.codedefinition.IInfoCode;
import com.valtavo.jopt.framework.codedefinition.WarningCode;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.util.workload.WorkloadAnalyzer;

import java.time.ZonedDateTime;

public class NodeOverloadWarning extends ResourceCapacityWarning {
	
	final INode node;	
	
	public NodeOverloadWarning(INode node,IResource resource, ZonedDateTime day, Integer mins) {
		super(resource, day, mins);
		this.node = node;
	}
	
	@Override
	public IInfoCode getCode() {
		return WarningCode.NEGATIVE_INTERSECTION_WITH_OPENING_HOURS;
	}
	
	@Override
	public String getDescription() {		
		return this.toString();	
	}

	@Override
	public String toString() {		
		// Formats the day through WorkloadAnalyzer.formatDay, as the parent does, with the node id
		// placed ahead of the day.
		return "NegativeIntersection: with node " +  this.node.getId() + ", " + WorkloadAnalyzer.formatDay(this.getDay()) + 
				" looks like hotspot: capacity for " + this.getResource() + " is negative: " + this.getMins();
	}
}
