/*
 * Base for the auto-filter node constraints. getFilterReason builds a reason named by the subclass
 * title and stamps it with the violation quotient that the subclass derives from the node's own
 * violation collector. isInConstraintState reduces the subclass's attached cost to a yes/no
 * answer. Subclasses supply the title, quotient, cost and the two thresholds.
 */
package com.valtavo.jopt.member.unit.filter.auto.filternodeconstraint;

import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.filter.auto.collecting.IAutoFilterViolationAndConstrainCollector;
import com.valtavo.jopt.member.unit.filter.auto.reason.INodeFilterReason;
import com.valtavo.jopt.member.unit.filter.auto.reason.NodeFilterReason;
import com.valtavo.jopt.member.unit.node.INode;

public abstract class AbstractAutoFilterConstraint implements IAutoFilterNodeConstraint {

	private static final long serialVersionUID = 5464675990032409402L;
	

	@Override
	public INodeFilterReason getFilterReason(INode node) {
		INodeFilterReason reason = new NodeFilterReason(this.getTitle(), node, "");
		// The quotient is read from the node's collector only, so the same node gives the same
		// quotient whatever route it sits on.
		reason.setQuotient(getQuotient(node.getAutoFilterViolationCollector()));
		return reason;
	}
	


	public abstract double getQuotient(IAutoFilterViolationAndConstrainCollector detector);
	
	@Override
	public boolean isInConstraintState(INode node, ILogicEntityRoute curRoute, IEntity en, IPropertyProvider provider) {
		// Only a strictly positive cost counts, so a cost of zero or below means the node is not
		// in this state.
		return this.getAttachedCost(node, curRoute, en, provider)>0;
	}
	
	public abstract double getAttachedCost(INode node, ILogicEntityRoute curRoute, IEntity en, IPropertyProvider provider);
	
	public abstract String getTitle();
	
	@Override
	public boolean isAverageFilteringAllowed() {
		return true;
	}
	
}
