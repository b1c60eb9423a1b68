/*
 * Gives custom node-level restrictions a property provider and an EntityCostAdjuster, and leaves
 * invokeRestriction to subclasses. Subclasses read weights through getPropertyProvider and pass
 * computed costs through getCostAdjuster.
 */
package com.valtavo.jopt.assessment.costassessorrestriction.nodelevel.custom;

import com.valtavo.jopt.assessment.costadjustment.CostAdjuster;
import com.valtavo.jopt.assessment.costadjustment.EntityCostAdjuster;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.IEntityRestrictionResult;
import com.valtavo.jopt.framework.inputplausibility.properties.DefaultPropertyProvider;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;

/**Use this class as parent of your custom restriction */
public abstract class AbstractCustomNodeLevelRestriction implements ICustomNodeLevelRestriction {

	IEntityRestrictionResult restrictionResult;
	CostAdjuster costAdjuster = new EntityCostAdjuster() ;
	
	private IPropertyProvider propertyProvider;
	
	
	public AbstractCustomNodeLevelRestriction(IPropertyProvider propertyProvider) {
		invokeProperties(propertyProvider);
	}
	
	/**
	 * A null provider is replaced by a DefaultPropertyProvider, so subclasses can call
	 * getPropertyProvider without a null check.
	 */
	private void invokeProperties(IPropertyProvider propertyProvider) {
		
		if(propertyProvider==null) {
			this.propertyProvider = new DefaultPropertyProvider();
		}else {
			this.propertyProvider = propertyProvider;
		}
		
	}
	
	public IPropertyProvider getPropertyProvider() {
		return propertyProvider;
	}
	 
	/**
	 * Each instance owns its own adjuster, created when the object is built.
	 */
	public CostAdjuster getCostAdjuster() {
		return costAdjuster;
	}
 

}
