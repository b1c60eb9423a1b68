/*
 * Periodically checks the algorithm's distinct working entities for integrity problems and reports
 * them as error and warning events on the optimization's property provider. Each execute first
 * calls the optional callbacks registered through applyToListAndOptimization and
 * applyToOptimization, then runs a fixed sequence of checks over the same list. Some checks go
 * through EntityValidator, which attempts in-place repairs, so the later any-entity checks see the
 * repaired state. The constructor also subscribes to the optimization's warning stream and logs
 * each warning at debug level.
 */
package com.valtavo.jopt.revision.algorithm.poststepmanagment.validation;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.framework.codedefinition.ErrorCode;
import com.valtavo.jopt.framework.codedefinition.WarningCode;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.IntervalPostStepManager;
import com.valtavo.jopt.revision.algorithm.poststepmanagment.IPostStepBatchManager;
import com.valtavo.jopt.util.routes.EntityRouteUtils;

import java.time.Duration;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/** 
 * Validation of entities for structural, operational and logical integrity.
 * 
 * Intention:
 * <p> provide a best practice of sanity and operationality checks for existing entities</p>
 * <p> Submit errors that exist to the raised error stream</p>
 */
public class EntityValidationStep extends IntervalPostStepManager implements IPostStepBatchManager {

	private static final Logger logger = LogManager.getLogger(EntityValidationStep.class);
	
	/**
	 * Stays null until applyToListAndOptimization is called; a later call replaces the earlier
	 * callback.
	 */
	private BiConsumer<List<IEntity>, IOptimization> solutionsAction;

    /**
     * Stays null until applyToOptimization is called; a later call replaces the earlier callback.
     */
    private Consumer<IOptimization> optimizationAction;

    public EntityValidationStep(IEntityCostAssessor assessor, IOptimization optimization, Duration pausedInterval) {
        super(assessor, optimization, pausedInterval);

        configureLogLevel();
        
        // Every warning published on the optimization, including those emitted by these
        // validations, passes through this debug log call.
        this.getOptimization().getOptimizationEvents().warning.subscribe(w -> logger.debug(" warning: " + w));
    }

    private void configureLogLevel() {
    	
    	logger.atLevel(Level.INFO);
    	
        // The property is read once, at construction, so later property changes are not picked up
        // here.
        if (super.getOptimization().getPropertyProvider().getPropertyProviderHelper().isjOptEntityValidationCheck()) {
        	
            logger.atLevel(Level.DEBUG);
        }
    }

	@Override
	protected void execute(IOptimizationAlgorithm optAlgo) {
		// The list is fetched once, so both callbacks and all validations work on the same list
		// object in this run.
		List<IEntity> currentSolutions = optAlgo.getDistinctEntityWorkingList();
		// Fixes the order of one run: the list-and-optimization callback, the optimization
		// callback, the validations, then applyToEntities. The callbacks therefore see entities
		// before any repair.
		class Dispatcher{
			void dispatch(List<IEntity> currentSolutions) {
	        	if(solutionsAction != null) {
	        		solutionsAction.accept(currentSolutions, EntityValidationStep.this.getOptimization());
	        	}
	        	if(optimizationAction != null) {
	        		optimizationAction.accept(EntityValidationStep.this.getOptimization());
	        	}
	        	runValidations(currentSolutions);
	        	applyToEntities(currentSolutions);
			}
		}
		new Dispatcher().dispatch(currentSolutions);
	}
    
    /**
     * None of these calls stops the sequence. An error from an early check does not prevent the
     * later checks from running on the same entities.
     */
    private void runValidations(final List<IEntity> entities) {
    	IOptimization optimization = this.getOptimization();
    	ValidationActions<IEntity> validations = new ValidationActions<>(entities, optimization);
    	
    	// Each raiseErrorIfAny streams at most one error for its code, however many entities
    	// match.
    	validations.raiseErrorIfAny(ErrorCode.ENTITY_CORRUPT_NULL, EntityRouteUtils::isEntityNull);
    	validations.raiseErrorIfAny(ErrorCode.ENTITY_CORRUPT_ROUTESNULL, EntityRouteUtils::hasNullRoute);
    	validations.raiseErrorIfAny(ErrorCode.ENTITY_CORRUPT_ROUTES_HAVE_NULL_ELEMENT, EntityRouteUtils::hasNullElement);
    	
    	WarningCode code = WarningCode.ROUTE_HAS_NOT_UNIQUE_ELEMENTS;
    	// This second instance over the same list serves only as the holder of
    	// hasDuplicateRouteElements.
    	ValidationActions<IEntity> duplicateActions = new ValidationActions<IEntity>(entities, optimization);
    	// An empty message is passed, and emitWarning replaces only null with the code's default
    	// text, so the warning carries an empty string.
    	validations.raiseWarningIfAny(code, "", given -> duplicateActions.hasDuplicateRouteElements(given));
    	
    	// Per-entity checks run here and may repair entities before the any-entity checks further
    	// down.
    	validations.validateEachEntity(ErrorCode.RESOURSES_WITH_INCORRECT_DUTY_HOURS_ORDER, EntityRouteUtils::findResourcesWithDutyHoursOutOfOrder);
    	validations.validateEachEntity(WarningCode.ENTIY_CORRUPT_ONS_CONNECTION, EntityRouteUtils::findRouteGroupsWithGaps);
    	// For this code EntityValidator ignores the gap extractor and calls
    	// findResourcesWithDifferingDutyHours itself.
    	validations.validateEachEntity(ErrorCode.ROUTES_WITH_MISMATCH_DUTY_HOURS, EntityRouteUtils::findRouteGroupsWithGaps);
    	// These checks run after the repairs above, so they report only problems still present,
    	// with at most one error per code.
    	validations.raiseErrorIfAnyNonEmpty(ErrorCode.ENTITY_CORRUPT_NUM_DUTYHOURS_NOT_FITTING_ROUTECOUNT, EntityRouteUtils::findResourcesWithDutyHoursCountMismatch);
    	validations.raiseErrorIfAnyNonEmpty(ErrorCode.BAD_STAY_OUT_ROUTES, EntityRouteUtils::findRouteGroupsWithGaps);
    	validations.raiseErrorIfAnyNonEmpty(ErrorCode.ROUTES_WITH_MISMATCH_DUTY_HOURS, EntityRouteUtils::findResourcesWithDifferingDutyHours);
    	validations.raiseErrorIfAnyNonEmpty(ErrorCode.BAD_RESOURCES_WITH_MIXED_TIME_ZONES, EntityRouteUtils::findResourcesWithMixedZones);
    
    	Function<IEntity, Double> visitRatio = EntityRouteUtils::entityVisitRatio;
    	
    	ValidationActions<IEntity> healthChecks = new ValidationActions<IEntity>(entities, optimization);
    	// Yields one ratio per entity in list order. For example, 0.8 gives one unhealthy warning,
    	// while 2.5 also adds either a capacity-not-checked warning or a not-enough-working-time
    	// error.
    	validations.mapAndConsume(visitRatio, v -> healthChecks.checkHealthRatio(v));
	
    }
	

	@Override
	public void applyToEntities(final List<IEntity> entities) {
		
	}
	
    @Override
    public void applyToListAndOptimization(BiConsumer<List<IEntity>, IOptimization> actOnSolutions) {
        // Stored only; it is invoked during each later execute, before the validations.
        this.solutionsAction = actOnSolutions;
    }

    @Override
    public void applyToOptimization(Consumer<IOptimization> optimizationAction) {
        // Stored only; it runs after the list callback and before the validations in each later
        // execute.
        this.optimizationAction = optimizationAction;
    }
	
}
