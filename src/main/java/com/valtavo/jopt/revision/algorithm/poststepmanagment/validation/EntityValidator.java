/*
 * Applies one validation code to one entity and, for the codes it recognises, tries to repair the
 * entity in place through InputPlausibilityChecker. For the duty-hour order and route-connection
 * codes, it extracts the problems and repairs them. It then re-checks, reporting an error if
 * problems remain, or a success status when the connection repair leaves no gaps. For mismatched
 * duty hours, it warns with the offending resources and repairs them. Any other code does nothing.
 */
package com.valtavo.jopt.revision.algorithm.poststepmanagment.validation;

import com.valtavo.jopt.framework.codedefinition.ErrorCode;
import com.valtavo.jopt.framework.codedefinition.IInfoCode;
import com.valtavo.jopt.framework.codedefinition.StatusCode;
import com.valtavo.jopt.framework.codedefinition.WarningCode;
import com.valtavo.jopt.framework.inputplausibility.InputPlausibilityChecker;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.unit.resource.IResource;
import com.valtavo.jopt.util.routes.EntityRouteUtils;

import java.util.List;
import java.util.function.Function;

class EntityValidator<E extends IEntity> {

	/**
	 * Raw-typed handle used for the warning, while actions is used for errors; validateEachEntity
	 * passes the same instance for both.
	 */
	private ValidationActions validationActions;
	
	final ValidationActions<IEntity> actions; 
	
	EntityValidator(ValidationActions onValidationActions, ValidationActions<IEntity> actions){
		this.validationActions = onValidationActions;
		this.actions = actions;
	}
	
	void validate(Enum<? extends IInfoCode> code, Function<E, List> extractor, E entity) {
		
		// An empty extraction returns early and skips the remaining branches, which cannot match
		// this code anyway.
		if(code.equals(ErrorCode.RESOURSES_WITH_INCORRECT_DUTY_HOURS_ORDER)) {

			List list = extractor.apply(entity);
			if(list.isEmpty()) {
				return;
			}
			// The extractor is applied again after the repair, so only problems that survive the
			// repair produce the error.
			InputPlausibilityChecker.repairDutyHoursOrder(entity, list);
			
			// still broken after the repair attempt
			if(!extractor.apply(entity).isEmpty()) {
				actions.emitError((ErrorCode)code);
			}
				
		}
		

		if(code.equals(WarningCode.ENTIY_CORRUPT_ONS_CONNECTION)) {
			
			List list = extractor.apply(entity);
			if(list.isEmpty()) {
				return;
			}

			InputPlausibilityChecker.repairRouteChains(entity, list);
			// The re-check calls findRouteGroupsWithGaps directly rather than the passed
			// extractor.
			List remaining = EntityRouteUtils.findRouteGroupsWithGaps(entity);
			
			if(!remaining.isEmpty()) {
				actions.emitErrorWithMessage(ErrorCode.ENTITY_CORRUPT_CORRECTION_FAILED, InputPlausibilityChecker.describeOnsRoutes(remaining));
			}
			else {
				// Success is reported as a status with an empty message, not through the warning
				// or error streams.
				InputPlausibilityChecker.streamStatus(actions.optimization.getPropertyProvider(), StatusCode.ENTITY_CORRECTION_ATTEMPT_SUCESS, "");
			}
		}
		
		if(code.equals(ErrorCode.ROUTES_WITH_MISMATCH_DUTY_HOURS)) {
			// The extractor argument is ignored here; the list always comes from
			// findResourcesWithDifferingDutyHours.
			List<IResource> list = EntityRouteUtils.findResourcesWithDifferingDutyHours(entity);
			if(!list.isEmpty()) {
				StringBuilder builder = new StringBuilder();
				// Entries are concatenated with no separator, for example "Res: a Hours: xRes: b
				// Hours: y".
				list.stream().forEach(r -> builder.append( "Res: " + r.getId() + " Hours: " + r.getDutyHours()));
				validationActions.emitWarning(WarningCode.ENTIY_CORRUPT_DUTYHOURS_OF_ROUTES_ORDER, builder.toString());
				InputPlausibilityChecker.repairDutyHoursOrder(entity, list);
			}
		}
		
	}
	
}
