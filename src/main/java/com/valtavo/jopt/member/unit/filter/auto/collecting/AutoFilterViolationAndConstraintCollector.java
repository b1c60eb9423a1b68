/*
 * Holds the auto-filter state of one node: the list of node constraints to apply, and a pair of
 * counters for each constraint category, one for checks that were violated and one for checks that
 * were not. The constraint list comes either straight from a user list or is built from
 * property-provider switches. A non-empty list that is already set blocks the provider path, which
 * then only marks local filtering as needed. Every counter is changed and read through
 * synchronized methods; reset() zeroes the counters and renew() also empties the list and forces
 * needsLocalFiltering() to true.
 */
package com.valtavo.jopt.member.unit.filter.auto.collecting;

import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.framework.inputplausibility.properties.PropertyProviderHelper;
import com.valtavo.jopt.member.unit.filter.auto.filternodeconstraint.AfterEndPillarAutoFilterConstraint;
import com.valtavo.jopt.member.unit.filter.auto.filternodeconstraint.CapacityOverloadAutoFilterConstraint;
import com.valtavo.jopt.member.unit.filter.auto.filternodeconstraint.DoubleBookingAutoFilterConstraint;
import com.valtavo.jopt.member.unit.filter.auto.filternodeconstraint.EarlyAutoFilterConstraint;
import com.valtavo.jopt.member.unit.filter.auto.filternodeconstraint.IAutoFilterNodeConstraint;
import com.valtavo.jopt.member.unit.filter.auto.filternodeconstraint.LateAutoFilterConstraint;
import com.valtavo.jopt.member.unit.filter.auto.filternodeconstraint.MaximalDistanceExceededAutoFilterConstraint;
import com.valtavo.jopt.member.unit.filter.auto.filternodeconstraint.RelationMismatchAutoFilterConstraint;
import com.valtavo.jopt.member.unit.filter.auto.filternodeconstraint.RequiredSkillAutoFilterConstraint;
import com.valtavo.jopt.member.unit.filter.auto.filternodeconstraint.ResourceMismatchAutoFilterConstraint;
import com.valtavo.jopt.member.unit.filter.auto.filternodeconstraint.WorkingHoursExceededAutoFilterConstraint;
import com.valtavo.jopt.member.unit.node.INode;

import java.util.ArrayList;
import java.util.List;

public class AutoFilterViolationAndConstraintCollector implements IAutoFilterViolationAndConstrainCollector {
	private static final long serialVersionUID = 8670768968922844938L;

	/**
	 * Set once in the constructor and never null afterwards; toString() relies on this when it
	 * calls getId().
	 */
	private INode myNode;

	/**
	 * Twenty counters, a violation and a no-violation count for each of ten categories; all start
	 * at 0 and only reset() or renew() set them back, while ++ past Integer.MAX_VALUE wraps to a
	 * negative value.
	 */
	private int numConditionViolations = 0, numEarlyViolations = 0,
			numLateViolations = 0,
			numDBViolations = 0, numResourceMismatchViolations = 0, numRelationMismatchViolations=0, numAfterEndAnchorViolations=0,
			numConditionNoViolations = 0, numEarlyNoViolations = 0,
			numLateNoViolations = 0,
			numDBNoViolations = 0, numResourceMismatchNoViolations = 0, numRelationMismatchNoViolations=0, numAfterEndAnchorNoViolations=0,
			numRDEViolations=0,numRDENoViolations=0,
			numWHEViolations=0, numWHENoViolations=0,
			numCapacityOverloadViolations=0, numCapacityOverloadNoViolations=0;
	
	/**
	 * Null until a non-null user list arrives, the provider path runs, or renew() is called, so
	 * getAutoFilterNodeConstraints() may return null before then.
	 */
	private List<IAutoFilterNodeConstraint> nodeAutoFilterConstraintList;
	/**
	 * Nothing in this class sets it back to false; reset() leaves it untouched and renew() sets it
	 * to true.
	 */
	private boolean localAutoFilterNecessary = false;

	public AutoFilterViolationAndConstraintCollector(INode connectedNode) {
		// Rejects a null node at construction so that getConnectedNode() and toString() can use
		// the node without checks.
		if (connectedNode == null) {
			throw new IllegalStateException("The connected Node can not be null.");
		}
		this.myNode = connectedNode;
	}

	@Override
	public List<IAutoFilterNodeConstraint> getAutoFilterNodeConstraints() {
		// Returns the stored reference itself, so a caller that changes the list changes the
		// constraints of this collector.
		return nodeAutoFilterConstraintList;
	}

	@Override
	public void invokeAutoFilterConstraintsFromUser(List<IAutoFilterNodeConstraint> nodeAutoFilterConstraintList) {
		if(nodeAutoFilterConstraintList == null) return;
		
		// An empty list is still stored below but does not switch local filtering on, and an
		// earlier true flag stays true.
		if(!nodeAutoFilterConstraintList.isEmpty()) {
			localAutoFilterNecessary = true;
		}
		
		// Replaces any list set earlier, including one built from the provider.
		this.nodeAutoFilterConstraintList = nodeAutoFilterConstraintList;
	}

	@Override
	public void invokeAutoFilterConstraintsFromPropProvider(IPropertyProvider propProvider) {
		if(propProvider == null) return;
		
		// A non-empty list already present, from the user or from an earlier provider call, is
		// kept unchanged and the provider switches are not read; a null or empty list falls
		// through and is rebuilt.
		if(nodeAutoFilterConstraintList != null && !nodeAutoFilterConstraintList.isEmpty()) {
			localAutoFilterNecessary = true;
			return;
		}

		// A fresh list replaces an empty one; if every switch is off it is stored empty and the
		// flag keeps its earlier value.
		nodeAutoFilterConstraintList = new ArrayList<IAutoFilterNodeConstraint>();
		PropertyProviderHelper pph = propProvider.getPropertyProviderHelper();
		
		// Each constraint is added when the global auto filter is on, or when both the selective
		// master switch and its own selective switch are on. For example, with the global filter
		// off, the selective master on and only the late switch on, the list holds just
		// LateAutoFilterConstraint. With the master off, per-type switches add nothing. List order
		// follows these checks: skill, double booking, late, early, capacity overload, resource
		// mismatch, relation, distance, working hours, after end pillar.
		if(pph.isUseAutoFilter() || (pph.isUseSelectiveAutoFilterCondition() && pph.isUseSelectiveAutoFilter())) {
			nodeAutoFilterConstraintList.add(new RequiredSkillAutoFilterConstraint());
		}
		if(pph.isUseAutoFilter() || (pph.isUseSelectiveAutoFilterDB() && pph.isUseSelectiveAutoFilter())) {
			nodeAutoFilterConstraintList.add(new DoubleBookingAutoFilterConstraint());
		}
		if(pph.isUseAutoFilter() || (pph.isUseSelectiveAutoFilterLate() && pph.isUseSelectiveAutoFilter())) {
			nodeAutoFilterConstraintList.add(new LateAutoFilterConstraint());
		}
		if(pph.isUseAutoFilter() || (pph.isUseSelectiveAutoFilterEarly() && pph.isUseSelectiveAutoFilter())) {
			nodeAutoFilterConstraintList.add(new EarlyAutoFilterConstraint());
		}
		if(pph.isUseAutoFilter() || (pph.isUseSelectiveAutoFilterCO() && pph.isUseSelectiveAutoFilter())) {
			this.nodeAutoFilterConstraintList.add(new CapacityOverloadAutoFilterConstraint());
		}
		if(pph.isUseAutoFilter() || (pph.isUseSelectiveAutoFilterResMis() && pph.isUseSelectiveAutoFilter())) {
			nodeAutoFilterConstraintList.add(new ResourceMismatchAutoFilterConstraint());
		}
		if(pph.isUseAutoFilter() || (pph.isUseSelectiveAutoFilterRelation() && pph.isUseSelectiveAutoFilter())) {
			nodeAutoFilterConstraintList.add(new RelationMismatchAutoFilterConstraint());
		}
		if(pph.isUseAutoFilter() || (pph.isUseSelectiveAutoFilterRD() && pph.isUseSelectiveAutoFilter())) {
			nodeAutoFilterConstraintList.add(new MaximalDistanceExceededAutoFilterConstraint());
		}
		if(pph.isUseAutoFilter() || (pph.isUseSelectiveAutoFilterWHE() && pph.isUseSelectiveAutoFilter())) {
			nodeAutoFilterConstraintList.add(new WorkingHoursExceededAutoFilterConstraint());
		}
		if(pph.isUseAutoFilter() || (pph.isUseSelectiveAutoFilterAA() && pph.isUseSelectiveAutoFilter())) {
			nodeAutoFilterConstraintList.add(new AfterEndPillarAutoFilterConstraint());
		}
		
		// constraints taken from the property provider switch on local filtering
		if(!this.nodeAutoFilterConstraintList.isEmpty()) {
			localAutoFilterNecessary = true;
		}
	}

	@Override
	public boolean needsLocalFiltering() {
		// True only after a non-empty user list, a non-empty list present or built when the
		// provider is applied, or renew().
		return localAutoFilterNecessary;
	}

	@Override
	public INode getConnectedNode() {
		return myNode;
	}

	@Override
	public synchronized void increaseConditionViolation() {
		++this.numConditionViolations;
	}

	@Override
	public synchronized int getNumConditionViolations() {
		return this.numConditionViolations;
	}

	@Override
	public synchronized void increaseConditionNoViolation() {
		++this.numConditionNoViolations;
	}

	@Override
	public synchronized int getNumConditionNoViolations() {
		return this.numConditionNoViolations;
	}

	@Override
	public synchronized void increaseEarlyViolation() {
		++this.numEarlyViolations;
	}

	@Override
	public synchronized int getNumEarlyViolations() {
		return this.numEarlyViolations;
	}
	
	@Override
	public synchronized void increaseCapacityOverloadViolation() {
		++this.numCapacityOverloadViolations;
	}

	@Override
	public synchronized int getNumCapacityOverloadViolations() {
		return this.numCapacityOverloadViolations;
	}

	@Override
	public synchronized void increaseCapacityOverloadNoViolation() {
		++this.numCapacityOverloadNoViolations;
	}

	@Override
	public synchronized int getNumCapacityOverloadNoViolations() {
		return this.numCapacityOverloadNoViolations;
	}

	@Override
	public synchronized void increaseEarlyNoViolation() {
		++this.numEarlyNoViolations;
	}

	@Override
	public synchronized int getNumEarlyNoViolations() {
		return this.numEarlyNoViolations;
	}

	@Override
	public synchronized void increaseLateViolation() {
		++this.numLateViolations;
	}

	@Override
	public synchronized int getNumLateViolations() {
		return this.numLateViolations;
	}

	@Override
	public synchronized void increaseLateNoViolation() {
		++this.numLateNoViolations;
	}

	@Override
	public synchronized int getNumLateNoViolations() {
		return this.numLateNoViolations;
	}

	@Override
	public synchronized void increaseDoubleBookingViolation() {
		++this.numDBViolations;
	}

	@Override
	public synchronized int getNumDoubleBookingViolations() {
		return this.numDBViolations;
	}

	@Override
	public synchronized void increaseDoubleBookingNoViolation() {
		++this.numDBNoViolations;
	}

	@Override
	public synchronized int getNumDoubleBookingNoViolations() {
		return this.numDBNoViolations;
	}

	@Override
	public synchronized void increaseResourceMismatchViolation() {
		++this.numResourceMismatchViolations;
	}

	@Override
	public synchronized int getNumResourceMismatchViolations() {
		return this.numResourceMismatchViolations;
	}

	@Override
	public synchronized void increaseResourceMismatchNoViolation() {
		++this.numResourceMismatchNoViolations;
	}

	@Override
	public synchronized int getNumResourceMismatchNoViolations() {
		return this.numResourceMismatchNoViolations;
	}

	@Override
	public synchronized void increaseRelationMismatchViolation() {
		++this.numRelationMismatchViolations;
	}

	@Override
	public synchronized int getNumRelationMismatchViolations() {
		return this.numRelationMismatchViolations;
	}

	@Override
	public synchronized void increaseRelationMismatchNoViolation() {
		++this.numRelationMismatchNoViolations;
	}

	@Override
	public synchronized int getNumRelationMismatchNoViolations() {
		return this.numRelationMismatchNoViolations;
	}

	@Override
	public synchronized int getNumWorkingHoursExceededViolations() {
		return numWHEViolations;
	}
	@Override
	public synchronized void increaseWHEViolation() {
		++this.numWHEViolations;
	}
	@Override
	public synchronized void increaseWHEViolation(int value) {
		this.numWHEViolations += value;
	}

	@Override
	public synchronized int getNumWorkingHoursExceededNoViolations() {
		return numWHENoViolations;
	}
	@Override
	public synchronized void increaseWHENoViolation() {
		++this.numWHENoViolations;
	}
	@Override
	public synchronized void increaseWHENoViolation(int value) {
		this.numWHENoViolations += value;
	}

	@Override
	public synchronized int getNumMaxRouteDistanceExceededViolations() {
		return this.numRDEViolations;
	}
	@Override
	public synchronized void increaseMaxRouteDistanceExceededViolation() {
		++this.numRDEViolations;
	}
	@Override
	public synchronized void increaseMaxRouteDistanceExceededViolation(int value) {
		this.numRDEViolations += value;
	}

	@Override
	public synchronized int getNumMaxRouteDistanceExceededNoViolations() {
		return this.numRDENoViolations;
	}
	@Override
	public synchronized void increaseMaxRouteDistanceExceededNoViolation() {
		++this.numRDENoViolations;
	}

	@Override
	public synchronized int getNumAfterEndAnchorViolations() {
		return numAfterEndAnchorViolations;
	}
	@Override
	public synchronized void increaseAfterEndAnchorViolations() {
		numAfterEndAnchorViolations++;
	}

	@Override
	public synchronized int getNumAfterEndAnchorNoViolations() {
		return numAfterEndAnchorNoViolations;
	}
	@Override
	public synchronized void increaseAfterEndAnchorNoViolations() {
		numAfterEndAnchorNoViolations++;
	}
	
	@Override
	public synchronized void renew() {
		// Zeroes the counters first. The list then starts empty while the flag is true, so
		// needsLocalFiltering() reports true with no constraints until a list is supplied; a later
		// provider call still rebuilds, because an empty list does not block it.
		reset();
		localAutoFilterNecessary = true;
		nodeAutoFilterConstraintList = new ArrayList<IAutoFilterNodeConstraint>();
	}

	@Override
	public synchronized void reset() {
		this.numConditionViolations = 0;
		this.numEarlyViolations = 0;
		this.numLateViolations = 0;
		this.numDBViolations = 0;
		this.numResourceMismatchViolations = 0;
		this.numRelationMismatchViolations = 0;
		this.numAfterEndAnchorViolations=0;
		
		this.numConditionNoViolations = 0;
		this.numEarlyNoViolations = 0;
		this.numLateNoViolations = 0;
		this.numDBNoViolations = 0;
		this.numResourceMismatchNoViolations = 0;
		this.numRelationMismatchNoViolations = 0;
		this.numAfterEndAnchorNoViolations=0;
		
		this.numWHEViolations=0;
		this.numWHENoViolations=0;
		
		this.numRDEViolations=0;
		this.numRDENoViolations=0;
		
		this.numCapacityOverloadViolations = 0;
		this.numCapacityOverloadNoViolations= 0;
	}
	
	@Override
	public String toString() {
		// Builds one line per category in the form "label: violations NoViolations: noViolations".
		// For example, 2 late violations and 5 late passes give "numLateViolations: 2
		// NoViolations: 5".
		String str = "Node + " + myNode.getId() + " Violation Collector" + "\n";
		String delim = " NoViolations: ";
		
		str += "\nnumConditionViolations: " + numConditionViolations + delim + this.numConditionNoViolations;
		str += "\nnumEarlyViolations: " + numEarlyViolations + delim + this.numEarlyNoViolations;
		str += "\nnumLateViolations: " + numLateViolations + delim + this.numLateNoViolations;
		str += "\nnumDBViolations: " + numDBViolations + " NoViolations: " + this.numDBNoViolations;
		str += "\nnumWHEViolations: " + numWHEViolations + delim + this.numWHENoViolations;
		str += "\nnumResourceMismatchViolations: " + numResourceMismatchViolations + delim + this.numResourceMismatchNoViolations;
		str += "\nnumMaxRouteDistanceExceededViolations: " + numRDEViolations + delim + this.numRDENoViolations;
		str += "\nnumAfterEndAnchorViolations: " + numAfterEndAnchorViolations + delim + this.numAfterEndAnchorNoViolations;
		str += "\nnumCapacityOverloadViolations: " + numCapacityOverloadViolations + delim + this.numCapacityOverloadNoViolations;
        str += "\nnumRelationMismatchViolations: " + numRelationMismatchViolations + delim + this.numRelationMismatchNoViolations;

        return str;
	}

}
