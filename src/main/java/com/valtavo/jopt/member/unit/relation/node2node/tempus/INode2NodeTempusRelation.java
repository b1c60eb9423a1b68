/*
 * Relation over node times whose comparison point, working start or departure, can be set for each
 * side.
 */
package com.valtavo.jopt.member.unit.relation.node2node.tempus;

import com.valtavo.jopt.member.unit.relation.node2node.INode2NodeRelation;

public interface INode2NodeTempusRelation extends INode2NodeRelation{
	
	/**
	 * 
	 * @param masterNodeWorkingTimeStart
	 * @param referenceNodeWorkingTimeStart
	 */
	public void setTimeComparisonJuncture(boolean masterNodeWorkingTimeStart, boolean referenceNodeWorkingTimeStart);
	
}
