/*
 * Groups a list of entities with their optimization and offers check helpers that test the
 * entities and stream ErrorEvent or WarningEvent objects through the property provider, also
 * logging each event at debug level. The raise methods emit at most one event per call, however
 * many entities match. validateEachEntity and mapAndConsume act per entity, so they can emit
 * several events in one call. An empty entity list makes every check a no-op.
 */
package com.valtavo.jopt.revision.algorithm.poststepmanagment.validation;

import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.codedefinition.ErrorCode;
import com.valtavo.jopt.framework.codedefinition.ErrorEvent;
import com.valtavo.jopt.framework.codedefinition.IInfoCode;
import com.valtavo.jopt.framework.codedefinition.WarningCode;
import com.valtavo.jopt.framework.codedefinition.WarningEvent;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

class ValidationActions<E extends IEntity> {

	final List<E> entities;
	
	final IOptimization optimization;
	
	private static final Logger logger = LogManager.getLogger(ValidationActions.class);
	
	ValidationActions(List<E> entities, IOptimization optimization){
		this.entities = entities;
		this.optimization = optimization;
	}
	
	/**
	 * anyMatch stops at the first matching entity, so the predicate may not run on every entity.
	 */
	void raiseErrorIfAny(ErrorCode code, Predicate<IEntity> predicate) {
		if (entities.stream().anyMatch(predicate)) {
			emitError(code);
		}
	}

	void raiseWarningIfAny(WarningCode code, String msg, Predicate<IEntity> predicate) {
		if (entities.stream().anyMatch(predicate)) {
			emitWarning(code, msg);
		}
	}

	/**
	 * Raises the error when the function returns a non-empty list for at least one entity; the
	 * list contents are discarded.
	 */
	void raiseErrorIfAnyNonEmpty(ErrorCode code, Function<IEntity, List> f) {
		if (entities.stream().anyMatch(e -> !f.apply(e).isEmpty())) {
			emitError(code);
		}
	}

	void validateEachEntity(Enum<? extends IInfoCode> code,  Function<E, List> f) {
		
		// A new EntityValidator is created per entity, and this instance is passed both raw and
		// unchecked-cast to the IEntity type.
		entities.forEach(e -> new EntityValidator<E>(this, (ValidationActions<IEntity>) this).validate(code, f, e));
		
	}

	void mapAndConsume(Function<E, Double> f, Consumer<Double> c) {
		// The consumer is called once per entity, in list order.
		entities.stream().map(f).forEach(c);
	}

	/**
	 * The two thresholds overlap. For example, 1.0 gives one unhealthy warning, while 2.0 gives
	 * that warning plus a second event whose kind depends on the capacity-check property.
	 */
	void checkHealthRatio(Double ratio) {

		if (ratio >= 0.7) {
			emitWarning(WarningCode.ENTIY_WOH_OPH_Q_UNHEALTHY, String.valueOf(ratio));
		}
		boolean inputPlausibilityCapacityCheck = optimization.getPropertyProvider().getPropertyProviderHelper().isInputPlausibilityCapacityCheck();
		if (ratio >= 2) {
			if(!inputPlausibilityCapacityCheck) {
				emitWarning(WarningCode.ENTIY_CAPACITY_NOT_CHECKED, null);
			}
			else {
				emitError(ErrorCode.ENTITY_CORRUPT_NOTENOUGHTWORKINGTIME);
			}
		}
	}
	
	void emitError(ErrorCode code) {
		// The exception is not thrown; it only carries the code's text into the event.
		ErrorEvent event = new ErrorEvent(code, new IllegalStateException(code.toString()));
		optimization.getPropertyProvider().getErrorStreamer().stream(event);
		logger.debug(event);
	}
	
	void emitErrorWithMessage(ErrorCode code, String message) {
		// Unlike emitError, the caller's message becomes the carried exception's message.
		ErrorEvent event = new ErrorEvent(code, new IllegalStateException(message));
		optimization.getPropertyProvider().getErrorStreamer().stream(event);
		logger.debug(event);
	}
	
	void emitWarning(WarningCode code, String warning) {
		// Only null falls back to the code's default message; an empty string is kept as is.
		WarningEvent event = new WarningEvent(code, warning == null ? code.getCodeMessage() : warning);
		optimization.getPropertyProvider().getWarningStreamer().stream(event);
		logger.debug(event);
	}

	// true if any route of the entity holds the same element more than once
	boolean hasDuplicateRouteElements(E given) {
		
		// The anonymous object's check method is used as the predicate, so anyMatch stops at the
		// first route with duplicates.
		return given.getRoutes().stream().anyMatch(new Object() {
			boolean check(ILogicEntityRoute curRoute) {
				List<Object> elements = new LinkedList<>();
				// All four element groups go into one list, so an element that appears in two
				// groups also counts as a duplicate.
				elements.addAll(curRoute.getRouteNoneOptimizableElements());
				elements.addAll(curRoute.getRouteOptimizableElements());
				elements.addAll(curRoute.getRoutePillars());
				elements.addAll(curRoute.getRouteOptionalOptimizableElements());

				// Equality follows equals and hashCode. For example, [a, b, a] gives a set of size
				// 2 against a list of size 3, so the result is true.
				boolean duplicateElements = new HashSet<>(elements).size() != elements.size();
				return duplicateElements;
			}
		}::check);
		
	}
	
	
	
}
