/*
 * Extends the master-node relation with one or more related nodes. It adds a check that works on
 * route details already resolved for the master and those nodes; the abstract base class supplies
 * these details after its lookups.
 */
package com.valtavo.jopt.member.unit.relation.node2node;

import com.valtavo.jopt.assessment.costadjustment.CostAdjuster;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.IEntityRestrictionResult;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.unit.node.INode;

import java.io.Serializable;
import java.util.List;

public interface INode2NodeRelation extends INodeRelation, Serializable {

	/**
	 * Single-node form; the base class stores it as a one-element list.
	 */
	void setRelatedNode(INode node);
	
	INode getRelatedNode();
	
	void setRelatedNodes(List<INode> nodes);
	
	List<INode> getRelatedNodes();
	
	/**
	 * Checks the relation using the details of the master node and the related nodes.
	 */
	public IEntityRestrictionResult checkRelation(IEntity en, IPropertyProvider propertyProvider, CostAdjuster cad, ILogicRouteElementDetailItem masterDetails, List<ILogicRouteElementDetailItem> relationDetails, boolean resultRequested);

	
	/**
	 * True when the relation has at least one related node to compare against.
	 */
	public boolean hasValidRelatedItem();
	
}
