/*
 * Adds two flags to the node-to-node relation that choose, for the master and the related node
 * separately, whether a time check compares the working start or the departure time.
 */
package com.valtavo.jopt.member.unit.relation.node2node.tempus;

import com.valtavo.jopt.member.unit.relation.node2node.AbstracNode2NodeRelation;

public abstract class AbstractNode2NodeTempusRelation extends AbstracNode2NodeRelation implements INode2NodeTempusRelation {

	private static final long serialVersionUID = -537854074821864959L;

	/**
	 * Both default to true, so the negative window relation subtracts the duration from the
	 * departure unless told otherwise.
	 */
	private boolean isMasterNodeWorkingStart = true;
	
	private boolean isRelatedNodeWorkingStart = true;


	@Override
	public void setTimeComparisonJuncture(final boolean isWorkingStart, final boolean isRelatedNodeWorkingStart) {
			this.isMasterNodeWorkingStart = isWorkingStart ;
			this.isRelatedNodeWorkingStart = isRelatedNodeWorkingStart; 
	}
	
	
	
	public boolean isMasterNodeWorkingStart() {
		return this.isMasterNodeWorkingStart;
	}

	public boolean isRelatedNodeWorkingStart() {
		return this.isRelatedNodeWorkingStart;
	}

}
