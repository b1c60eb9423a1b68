/*
 * Base contract for a relation anchored on a master node: callers set the master, choose a
 * relation mode and run checkRelation against an entity to get a restriction result.
 * isFilterRelatedNodes tells checks whether related nodes also receive auto-filter signals.
 */
package com.valtavo.jopt.member.unit.relation.node2node;

import com.valtavo.jopt.assessment.costadjustment.CostAdjuster;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.IEntityRestrictionResult;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.unit.node.INode;

import java.io.Serializable;

public interface INodeRelation extends Serializable {
 
	void setMasterNode(INode node);
	
	INode getMasterNode();
	
	/**
	 * The relation check method
	 */
	IEntityRestrictionResult checkRelation(IEntity en, CostAdjuster cad, IPropertyProvider propertyProvider, boolean resultRequested);

	
	public boolean needsFullJobLevelEvaluation();
	
	/**
	 * A flag for auto filtering operation
	 * @return
	 */
	public boolean isFilterRelatedNodes();

	/**
	 * In the base class, setting the mode also sets isFilterRelatedNodes.
	 */
	void setRelationMode(AbstracNode2NodeRelation.RelationMode relation);
	
	AbstracNode2NodeRelation.RelationMode getRelationMode();
	
	
}
