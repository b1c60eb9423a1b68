package com.valtavo.jopt.assessment.costassessorrestriction.routelevel;

import com.valtavo.jopt.assessment.costadjustment.CostAdjuster;
import com.valtavo.jopt.assessment.costadjustment.EntityCostAdjuster;
import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.EntityRestrictionResult;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.IEntityRestrictionResult;
import com.valtavo.jopt.framework.inputplausibility.properties.DefaultPropertyProvider;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.violation.IViolation;

import java.util.Optional;

/**
 * Implementation of the {@link IEntityCostAssessorRouteRestriction} interface
 * which adds costs for scheduled routes weighted by the working hours index of the resource.
 */
public class CompactnessAtBeginningRestriction implements IEntityCostAssessorRouteRestriction {

	IEntityRestrictionResult lastResult; 	
	CostAdjuster costAdjuster = new EntityCostAdjuster();

	/** The property provider. */
	private IPropertyProvider propertyProvider;

	/**
	 * Instantiates a new compactness at beginning restriction.
	 *
	 * @param propertyProvider the property provider
	 */
	public CompactnessAtBeginningRestriction(IPropertyProvider propertyProvider) {
		setPropertyProvider(propertyProvider);
	}
	
	/**
	 * Sets the property provider.
	 *
	 * @param propertyProvider the new property provider
	 */
	public void setPropertyProvider(IPropertyProvider propertyProvider) {
		if (propertyProvider == null) {
			this.propertyProvider = new DefaultPropertyProvider();
		} else {
			this.propertyProvider = propertyProvider;
		}
	}
	
	/**
	 * Gets the property provider.
	 *
	 * @return the property provider
	 */
	public IPropertyProvider getPropertyProvider() {
		return propertyProvider;
	}	

	@Override
	public IEntityRestrictionResult invokeRestriction(Optional<ILogicEntityRoute> previousRoute,
			ILogicEntityRoute currentRoute, IEntityCostAssessor entityCostAssessor, boolean withMessage) {
		IViolation violation = null;
		
		EntityRestrictionResult result = new EntityRestrictionResult();
		// Adding null is ignored, so the result has no violations.
		result.addViolation(violation);

			// Only scheduled routes are charged; a higher working hours index costs more, pushing
			// work to earlier hours.
			if (currentRoute.isScheduled()) {			
				// Example: index 3 with weight 2.0 gives cost 6, booked to the total and to time
				// compactness.
				double cost = currentRoute.getCurrentVisitingResourceWorkingHoursIndex() * getPropertyProvider().getPropertyProviderHelper().getjOptWeightCompactAtBeginning();
				currentRoute.getRouteCostAndViolationController().addCost(cost);
				currentRoute.getRouteCostAndViolationController().setCostTimeCompactness(currentRoute.getRouteCostAndViolationController().getCostTimeCompactness() + cost);
			}
		lastResult = result;
		return lastResult;
	}

	@Override
	public void updateRoute(ILogicEntityRoute currentRoute) {
	}
	
}
