/*
 * Looks for a non-finalized route that has optimizable elements and an empty non-finalized route
 * that passes RouteSelectors.startsBefore for it, then moves into the empty route every element
 * that the ConditionWatchdog accepts. When the property helper requires overlapping hours,
 * elements whose spanned duty hours miss the empty route's duty window are also left behind. The
 * candidates are chosen on the original entity, and a partial copy of the two routes is made only
 * when at least one element can move. The helper canMoveAllElements runs a stricter all-or-nothing
 * version of these checks.
 */
package com.valtavo.jopt.revision.operator.move2;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.hours.TimeWindow;
import com.valtavo.jopt.revision.operator.BaseOperator2;
import com.valtavo.jopt.revision.operator.helper.RouteSelectors;
import com.valtavo.jopt.revision.operator.helper.condition.ConditionWatchdog;
import com.valtavo.jopt.revision.operator.helper.condition.IConditionWatchdog;
import com.valtavo.jopt.util.copy.EntityCopier;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * This operator tries to fill an empty route with elements of another route.
 * If required by the properties, only elements whose duty hours overlap the
 * duty hours of the empty route are moved.
 */
public class EmptyRouteFillOperator extends BaseOperator2{

	/**
	 * Starts at 10000 and is only read and replaced through the probability score accessors.
	 */
	private int probabilityScore= 10000;
	private IConditionWatchdog conditionWatchdog;
	/**
	 * Fixed count given to findRandomRouteIndex in both route searches.
	 */
	private static final int ROUTE_SAMPLE_SIZE = 5;
	
	public EmptyRouteFillOperator(IEntityCostAssessor ca) {
		super(ca);
		conditionWatchdog = new ConditionWatchdog();


	}
	
	/**
	 * Moves all movable elements of a route with elements into an empty route.
	 */
	private IEntity fillEmptyRoute(IEntity curEntity) {
		//find route with elements in it
		int a1 = RouteSelectors.findRandomRouteIndex(curEntity,
		Optional.of(RouteSelectors.hasOptimizableElements.and(RouteSelectors.notFinalized)),
		ROUTE_SAMPLE_SIZE,
		getRandomGenerator());
		
		// A negative index means no route matched the filter, so the entity is returned as it is.
		if (a1<0) return curEntity;
		
		
		// Read from the original entity, because the elements are only filtered here; the copy is
		// made later.
		ILogicEntityRoute route = curEntity.getRoute(a1);
		

		//find a route without elements in it
		int a2 = RouteSelectors.findRandomRouteIndex(curEntity,
		Optional.of(RouteSelectors.hasNoOptimizableElements.and(RouteSelectors.notFinalized).and(RouteSelectors.startsBefore.apply(route))),
		ROUTE_SAMPLE_SIZE,
		getRandomGenerator());
		
		
		if (a2<0) return curEntity;
		
		ILogicEntityRoute emptyRoute = curEntity.getRoute(a2);	
		

		List<IOptimizationElement> elements = route.getRouteOptimizableElements().stream()
				.filter(element -> {
					// All duty-hour windows of the element are merged into one span before it is
					// compared with the empty route's window.
					TimeWindow arrivalRouteDurationWindow = EntityCopier.spanTimeWindow(element.getDutyHours());
					TimeWindow node2nodeTimeSpan = emptyRoute.getRouteDutyHours().getTimeWindow();
					// The overlap test only applies when isOperatorRequireHoursOverlap is set;
					// otherwise every element goes straight to the watchdog.
					if(getAssessor().getPropertyProvider().getPropertyProviderHelper().isOperatorRequireHoursOverlap() && !TimeWindow.hasOverlap(arrivalRouteDurationWindow, node2nodeTimeSpan)) {
						return false;
					}
					// Each element is audited on its own, so a partial set of the route's elements
					// can move.
					return conditionWatchdog.auditRoute2Route(getAssessor(),route, emptyRoute, element);
				}).collect(Collectors.toList());
		

		// Nothing movable means no copy is made and the caller gets the original entity back.
		if(elements.isEmpty()) {
			return curEntity;
		}else {//perform copy
			
			//two routes
			List<ILogicEntityRoute> subSetRoutes= new ArrayList<ILogicEntityRoute>(2);
			subSetRoutes.add(route);
			subSetRoutes.add(emptyRoute);
			IEntity partialCopy =curEntity.partialCopy(subSetRoutes);
			
			
			// The copy's routes are fetched by the same indices, so the original entity's routes
			// stay untouched.
			ILogicEntityRoute routeDeep = partialCopy.getRoute(a1);
			ILogicEntityRoute emptyRouteDeep = partialCopy.getRoute(a2);	
	
			// The element objects selected from the original route are added to the copy's empty
			// route and then removed from the copy's source route.
			emptyRouteDeep.addAllToOptimizableElements(elements);
			routeDeep.removeAllFromOptimizableElements(elements);
	
			// Both routes changed, so both are flagged for reassessment.
			emptyRouteDeep.setIsUnassessed(true);
			routeDeep.setIsUnassessed(true);
	
			return partialCopy;
		}

		
	}
	
	/**
	 * returns true if there are elements in oldRoute and all of them can be moved into the empty newRoute
	 */
	private boolean canMoveAllElements(ILogicEntityRoute oldRoute,ILogicEntityRoute newRoute) {
		// Returns false for null routes, the same route twice, an empty source or a non-empty
		// target.
		if(oldRoute==null || newRoute==null) return false;//security
		if (oldRoute==newRoute) {
			return false;
		}
		if (!newRoute.getRouteOptimizableElements().isEmpty() || oldRoute.getRouteOptimizableElements().isEmpty()) {
			return false;
		}
		
		// The target must stop no later than the source starts; for example, a stop time of 480
		// against a start time of 420 is rejected.
		if (newRoute.getRouteStopTime()>oldRoute.getRouteStartTime()) {
			return false;
		}
		
		////check if both routes have a start route and a rouet termination(safety check) in teh beginning
		if(oldRoute.isFinalized() || newRoute.isFinalized()) {
			return false;
		}
		// The next four checks require each route's start and termination to equal its current
		// visiting resource.
		if(!oldRoute.getRouteStart().equals(oldRoute.getCurrentVisitingResource())) {
			return false;
		}
		
		if(!oldRoute.getRouteTermination().equals(oldRoute.getCurrentVisitingResource())) {
			return false;
		}
		if(!newRoute.getRouteStart().equals(newRoute.getCurrentVisitingResource())) {
			return false;
		}
		
		if(!newRoute.getRouteTermination().equals(newRoute.getCurrentVisitingResource())) {
			return false;
		}
		
		// Stops at the first element that fails the overlap test or the watchdog audit and reports
		// false; a source that reaches this loop always has at least one element.
		boolean allElementsMovable = true;
		for (IOptimizationElement element : oldRoute.getRouteOptimizableElements()) {
			
			TimeWindow timeWindow = EntityCopier.spanTimeWindow(element.getDutyHours());
			TimeWindow newRouteTimeSpan = newRoute.getRouteDutyHours().getTimeWindow();
			boolean hasOverlap = false;
			if(getAssessor().getPropertyProvider().getPropertyProviderHelper().isOperatorRequireHoursOverlap()) {
				hasOverlap = TimeWindow.hasOverlap(timeWindow, newRouteTimeSpan);
			}else {
				hasOverlap=true;
			}

			if(!hasOverlap || !conditionWatchdog.auditRoute2Route(getAssessor(),oldRoute, newRoute, element)) {
				allElementsMovable =false;
				break;
			}
		}//end for
		
		return allElementsMovable;
	}
	
	@Override
	public List<IEntity> invoke(List<IEntity> orginalEntities) {
		if (orginalEntities == null || orginalEntities.isEmpty()) {
			throw new IllegalArgumentException("Entities can't be empty or null!");
		}
		// Produces one result per input entity, in the same order.
		return orginalEntities.stream()
				.map(this::fillEmptyRoute)
				.collect(Collectors.toList());
	}
	
	@Override
	public int getMaxAssignableProbabilityScore() {
		return this.probabilityScore;
	}


	@Override
	public void setMaxAssignableProbabilityScore(int propabilityScore) {
		this.probabilityScore = propabilityScore;
	}

	@Override
	public int getNumRequiredEntites() {
		return 1;
	}

	@Override
	public String getTitle() {
		return "EmtyRouteFillOperator";
	}

}
