/*
 * Base for custom route-level restrictions: it keeps the property provider that subclasses read
 * their weights from, falling back to a DefaultPropertyProvider when none is given, and one
 * EntityCostAdjuster per instance exposed through getCostAdjuster(). updateRoute does nothing
 * here, so a subclass inherits a no-op unless it overrides it.
 */
package com.valtavo.jopt.assessment.costassessorrestriction.routelevel.custom;

import com.valtavo.jopt.assessment.costadjustment.CostAdjuster;
import com.valtavo.jopt.assessment.costadjustment.EntityCostAdjuster;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.IEntityRestrictionResult;
import com.valtavo.jopt.framework.inputplausibility.properties.DefaultPropertyProvider;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;

/**
 * abstract class for custom route level restriction.
 */
public abstract class AbstractCustomRouteLevelRestriction implements ICustomRouteLevelRestriction  {

	IEntityRestrictionResult restrictionResult;
	/**
	 * Created per instance, so each restriction object adjusts costs with its own adjuster.
	 */
	CostAdjuster costAdjuster = new EntityCostAdjuster();

	private IPropertyProvider propertyProvider;

	public AbstractCustomRouteLevelRestriction(IPropertyProvider propertyProvider) {
		
		invokeProperties(propertyProvider);
	}

	/**
	 * After construction getPropertyProvider() never returns null, because a null argument is
	 * replaced by a default provider.
	 */
	private void invokeProperties(IPropertyProvider propertyProvider) {
		
		if(propertyProvider == null){
			this.propertyProvider = new DefaultPropertyProvider();
		} else {
			this.propertyProvider = propertyProvider;
		}	
	}

	public IPropertyProvider getPropertyProvider() {
		return this.propertyProvider;
	}

	public CostAdjuster getCostAdjuster() {
		return costAdjuster;
	}

	@Override
	public void updateRoute(ILogicEntityRoute route) {

	}

}
