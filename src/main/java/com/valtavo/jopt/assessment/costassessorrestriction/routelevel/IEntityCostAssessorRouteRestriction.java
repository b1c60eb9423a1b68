package com.valtavo.jopt.assessment.costassessorrestriction.routelevel;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.assessment.costassessorrestriction.IEntityCostAssessorRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.IEntityRestrictionResult;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;

import java.util.Optional;

/**
 * Interface defining the methods for route-level evaluations done within the 
 * {@link IEntityCostAssessor}.
 */
public interface IEntityCostAssessorRouteRestriction extends IEntityCostAssessorRestriction {

	/**
	 * Evaluates the results of the input {@link ILogicEntityRoute} according to the custom implementation of this class.
	 * @param previousRoute {@link ILogicEntityRoute} which was previously  examined by the {@link IEntityCostAssessorRouteRestriction}. This value can be empty.
	 * @param currentRoute {@link ILogicEntityRoute} which is related to the currently examined {@link IEntity} object.
	 * @param entityCostAssessor {@link IEntityCostAssessor} of the current {@link IEntity}  object.
	 * @param withMessage when true, {@link IViolation}, of the current {@link ILogicEntityRoute}  object will be created (if applicable). 
	 * @return Returns an {@link IEntityRestrictionResult} (including evaluation related {@link IViolation}) for the input {@link ILogicEntityRoute}.
	 */		
	IEntityRestrictionResult invokeRestriction(Optional<ILogicEntityRoute> previousRoute, ILogicEntityRoute currentRoute, IEntityCostAssessor entityCostAssessor, boolean withMessage);
	
	/**
	 * Evaluates the input {@link ILogicEntityRoute}; the entity is not used by default.
	 * @param entity the currently examined {@link IEntity}
	 * @param previousRoute {@link ILogicEntityRoute} which was previously examined. This value can be empty.
	 * @param currentRoute {@link ILogicEntityRoute} which is related to the currently examined {@link IEntity} object.
	 * @param entityCostAssessor {@link IEntityCostAssessor} of the current {@link IEntity} object.
	 * @param withMessage when true, {@link IViolation} will be created (if applicable).
	 * @return the {@link IEntityRestrictionResult} for the input {@link ILogicEntityRoute}.
	 */
	default IEntityRestrictionResult invokeRestriction(IEntity entity, Optional<ILogicEntityRoute> previousRoute,
			ILogicEntityRoute currentRoute, IEntityCostAssessor entityCostAssessor, boolean withMessage) {
		// Forwards without the entity, so implementations that need only routes override the
		// four-argument form.
		return invokeRestriction(previousRoute, currentRoute, entityCostAssessor, withMessage);
	}
	
	/**
	 *  Updates the given {@link ILogicEntityRoute}.
	 * @param currentRoute {@link ILogicEntityRoute} to be updated.
	 */
	void updateRoute(ILogicEntityRoute currentRoute);

}
