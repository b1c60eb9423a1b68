/*
 * Produces a variant of each entity by exchanging overlapping parts of two routes. Every entity
 * goes to applyRouteOverlap, which picks two non-finalized routes that have optimizable elements
 * and requires each to hold more than three of them. RouteOverlapExchanger then works on a partial
 * copy of just those two routes. moveElementBetweenRoutes moves or reorders one element within or
 * between routes of a copy, guarded by the hours-overlap setting and the condition watchdog. The
 * hours-overlap setting is read once in the constructor and used by the element move.
 */
package com.valtavo.jopt.revision.operator.georoute;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.hours.TimeWindow;
import com.valtavo.jopt.revision.operator.BaseOperator2;
import com.valtavo.jopt.revision.operator.helper.condition.ConditionWatchdog;
import com.valtavo.jopt.revision.operator.helper.condition.IConditionWatchdog;
import com.valtavo.jopt.revision.operator.helper.RouteSelectors;
import com.valtavo.jopt.util.copy.EntityCopier;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public class GeoRouteOverlapOperator extends BaseOperator2 {

    /**
     * Exposed through the getter and setter only.
     */
    private int maxProbabilityScore = 10000;
    private IConditionWatchdog conditionWatchdog = new ConditionWatchdog();
    private final boolean requireHoursOverlap;
    
    public GeoRouteOverlapOperator(IEntityCostAssessor ca) {
        super(ca);
        
        // Copied into a final field once, so a later change of the property does not reach this
        // instance.
        this.requireHoursOverlap = getAssessor().getPropertyProvider().getPropertyProviderHelper().isOperatorRequireHoursOverlap();
    }

    @Override
    public List<IEntity> invoke(List<IEntity> orginalEntities) {
        if (orginalEntities == null || orginalEntities.isEmpty()) {
            throw new IllegalArgumentException("Entities can't be empty or null!");
        }
        
        return orginalEntities.stream()
                              .map(this::applyRouteOverlap)
                              .collect(Collectors.toList());
    }
    
    /**
     * Changes a partial copy of the given entity, so the caller's entity is never altered.
     */
    private IEntity applyRouteOverlap(IEntity curEntity) {
        int numRoutes = curEntity.getRouteCount();
        if (numRoutes == 0) {
            return curEntity;
        }
        
        // Each draw is made independently with the same two conditions; a negative result means no
        // route qualified.
        int randomRouteIndex1 = RouteSelectors.findRandomRouteIndex(curEntity, 
                Optional.of(RouteSelectors.hasOptimizableElements.and(RouteSelectors.notFinalized)),
                numRoutes, 
                getRandomGenerator());
        
        if (randomRouteIndex1 < 0) {
            return curEntity;
        }
        
        int randomRouteIndex2 = RouteSelectors.findRandomRouteIndex(curEntity, 
                Optional.of(RouteSelectors.notFinalized.and(RouteSelectors.hasOptimizableElements)),
                numRoutes, 
                getRandomGenerator());
        
        if (randomRouteIndex2 < 0) {
            return curEntity;
        }
        
        ILogicEntityRoute route1 = curEntity.getRoute(randomRouteIndex1);
        ILogicEntityRoute route2 = curEntity.getRoute(randomRouteIndex2);
        int route1OptimizableElementCount = route1.getRouteOptimizableElementCount();
        int route2OptimizableElementCount = route2.getRouteOptimizableElementCount();
        // Routes with three or fewer optimizable elements are left alone, and the input entity is
        // returned.
        if (route1OptimizableElementCount <= 3 || route2OptimizableElementCount <= 3) {
            return curEntity;
        }
        
        List<ILogicEntityRoute> originalRoutes = new ArrayList<>(2);
        originalRoutes.add(route1);
        originalRoutes.add(route2);
        
        IEntity entityCopy = curEntity.partialCopy(originalRoutes);
        // The exchange works on the copied routes, looked up by the same indices as the originals.
        RouteOverlapExchanger.exchangeOverlap(entityCopy.getRoute(randomRouteIndex1), entityCopy.getRoute(randomRouteIndex2));
        
        return entityCopy;
    }
    
    private IEntity moveElementBetweenRoutes(IEntity curEntity) {
        int numRoutes = curEntity.getRouteCount();
        if (numRoutes == 0) {
            return curEntity;
        }
        
        int randomRouteIndex = RouteSelectors.findOptimizableRouteIndex(
                curEntity, 
                10, 
                getRandomGenerator());
        
        if (randomRouteIndex < 0) {
            return curEntity;
        }
        
        ILogicEntityRoute curRoute = curEntity.getRoute(randomRouteIndex);
        if (curRoute.isFinalized()) {
            return curEntity;
        }
        
        int numCurRouteOptimizableElements = curRoute.getRouteOptimizableElementCount();
        if (numCurRouteOptimizableElements == 0) {
            return curEntity;
        }
        
        // The source element is drawn uniformly from the source route's optimizable elements.
        int randomSourceElementIndex = nextInt(numCurRouteOptimizableElements);
        
        int randomTargetRouteIndex = -1;
        // With the overlap rule on, the target is searched for a route overlapping the chosen
        // element. Otherwise any route may be drawn, including the source itself or a finalized
        // one, which the next check rejects.
        if (requireHoursOverlap) {
            randomTargetRouteIndex = RouteSelectors.findOverlappingRouteIndex(
                    curEntity, 
                    curRoute.getRouteOptimizableElement(randomSourceElementIndex), 
                    10, 
                    getRandomGenerator());
        } else {
            randomTargetRouteIndex = nextInt(numRoutes);
        }
        
        if (randomTargetRouteIndex < 0) {
            return curEntity;
        }
        
        ILogicEntityRoute targetRoute = curEntity.getRoute(randomTargetRouteIndex);
        if (targetRoute.isFinalized()) {
            return curEntity;
        }
        
        int numTargetRouteOptimizableElements = targetRoute.getRouteOptimizableElementCount();
        if (numCurRouteOptimizableElements == 0 && numTargetRouteOptimizableElements == 0) {
            return curEntity;
        }
        
        int randomTargetElementIndex = 0;
        if (numTargetRouteOptimizableElements > 0) {
            // There are n + 1 slots, so the element can also be appended after the last one; an
            // empty target gets index 0.
            randomTargetElementIndex = nextInt(numTargetRouteOptimizableElements + 1);
        }
        
        if (curRoute == targetRoute) {
            if (numCurRouteOptimizableElements == 1) {
                return curEntity;
            }
            
            // Moving an element to its own index would change nothing, so the target shifts down
            // by one, or to 1 when that would give -1: source 3 gives 2, and source 0 gives 1.
            if (randomSourceElementIndex == randomTargetElementIndex) {
                randomTargetElementIndex--;
                
                if (randomTargetElementIndex < 0)
                    randomTargetElementIndex += 2;
            }
        }
        
        List<ILogicEntityRoute> originalRoutes = new ArrayList<>(2);
        originalRoutes.add(curRoute);
        originalRoutes.add(targetRoute);
        
        IEntity entityCopy = curEntity.partialCopy(originalRoutes);
        ILogicEntityRoute curRouteCopy = entityCopy.getRoute(randomRouteIndex);
        ILogicEntityRoute targetRouteCopy = entityCopy.getRoute(randomTargetRouteIndex);
        
        if (curRouteCopy == targetRouteCopy) {
            // Same-route move: the element is removed and reinserted, and the insert index applies
            // to the list after removal. Reordering within a route makes no hours or watchdog
            // check.
            IOptimizationElement elementCopy = curRouteCopy.removeOptimizableElement(randomSourceElementIndex);
            if (elementCopy != null) {
                curRouteCopy.addOptimizableElement(elementCopy, randomTargetElementIndex);
                entityCopy.setIsUnassessed(true);
                curRouteCopy.setIsUnassessed(true);
            }
            
            return entityCopy;
        }

        IOptimizationElement elementCopy = null;
        boolean move = false;
        
        if (curRouteCopy.getRouteOptimizableElementCount() > 0) {
            // The element is looked up by index here but removed later by object, after the checks
            // pass.
            elementCopy = curRouteCopy.getRouteOptimizableElement(randomSourceElementIndex);  
            TimeWindow currentTimeWindow = EntityCopier.spanTimeWindow(elementCopy.getDutyHours());
            TimeWindow targetTimeWindow = targetRouteCopy.getRouteDutyHours().getTimeWindow();            
            // When overlap is required, an element whose spanned duty hours miss the target
            // route's time window is blocked; otherwise the watchdog decides.
            if (requireHoursOverlap && !TimeWindow.hasOverlap(currentTimeWindow, targetTimeWindow)) {
                move = false;
            } else {
                move = conditionWatchdog.auditRoute2Route(getAssessor(), curRouteCopy, targetRouteCopy, elementCopy);
            }
        }
        
        //At this point we are ready to move the desired op element!
        if (move) {
            IOptimizationElement removedElement = curRouteCopy.removeOptimizableElement(elementCopy);
            // The insert follows only a successful removal, so the element is never duplicated.
            if (removedElement != null) {
                targetRouteCopy.addOptimizableElement(removedElement, randomTargetElementIndex);
                entityCopy.setIsUnassessed(true);
                curRouteCopy.setIsUnassessed(true);
                targetRouteCopy.setIsUnassessed(true);
            }
        }
        
        // The copy is returned even when nothing moved.
        return entityCopy;
    }

    @Override
    public int getMaxAssignableProbabilityScore() {
        return this.maxProbabilityScore;
    }

    @Override
    public void setMaxAssignableProbabilityScore(int propabilityScore) {
        this.maxProbabilityScore = propabilityScore;
    }

    @Override
    public int getNumRequiredEntites() {
        return 1;
    }

    @Override
    public String getTitle() {
        return "GeoRouteOverlapOperator";
    }

}
