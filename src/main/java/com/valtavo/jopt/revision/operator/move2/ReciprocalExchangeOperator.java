/*
 * Exchanges optimizable elements either inside one route or between two routes of an entity.
 * swapElements picks a non-finalized route with elements, then with even odds either a nearby
 * different route of the same visiting resource or any non-finalized route. When the same-resource
 * search fails, or the random pick lands on the first route, two positions of that route are
 * swapped. Otherwise one element of each route is moved to the other, each direction guarded by an
 * optional time-window overlap test and the condition watchdog. Changes are made on a partial copy
 * holding the affected routes.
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
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Exchanges elements within one route or between two routes.
 */
public class ReciprocalExchangeOperator extends BaseOperator2 {

	private int maxAssignableProbabilityScore = 10000;
	private IConditionWatchdog conditionWatchdog = new ConditionWatchdog();
	boolean enabled = false;
	/**
	 * Read once when the operator is built; field initializers run after the super(assessor) call,
	 * so getAssessor() is called after the base constructor has run.
	 */
	private final boolean requiresHoursOverlap = getAssessor().getPropertyProvider().getPropertyProviderHelper().isOperatorRequireHoursOverlap();
	
	public ReciprocalExchangeOperator(IEntityCostAssessor assessor) {
		super(assessor);
	}

	@Override
	public List<IEntity> invoke(List<IEntity> orginalEntities) {
		
		if ((orginalEntities == null) || orginalEntities.isEmpty())
			throw new IllegalArgumentException("Entities can't be empty or null!");
		
		return orginalEntities.stream().map(this::swapElements).collect(Collectors.toList());
	}
	
	private static final int searchLimit = 10;
	
	/**
	 * Swaps elements within one route or exchanges elements between two routes
	 * of a partial copy of the entity.
	 * 
	 * @param curEntity
	 * 		The member to modify.
	 * @return The modified member, or the unmodified one if no exchange is possible.
	 */
	private IEntity swapElements(IEntity curEntity) {
		
		if (curEntity.getRouteCount() == 0)
			return curEntity;
		
		int firstRouteIndex = RouteSelectors.findRandomRouteIndex(curEntity, 
				Optional.of(RouteSelectors.hasOptimizableElements.and(RouteSelectors.notFinalized)), 
																	searchLimit, getRandomGenerator());
		if (firstRouteIndex < 0)
			return curEntity;
		
		int secondRouteIndex = -1;
		
		ILogicEntityRoute firstRoute = curEntity.getRoute(firstRouteIndex);
		Predicate<ILogicEntityRoute> routePredicate = RouteSelectors.notFinalized;
		
		//50% chance that it will be the same resource.
		boolean sameResource = getRandomGenerator().nextDouble() < 0.5;
		if (sameResource) {
			
			// The last argument is the size of the visiting resource's duty hours list; the
			// predicate excludes finalized routes and the first route itself.
			secondRouteIndex = RouteSelectors.findRouteIndexNear(curEntity,  
					routePredicate.and(RouteSelectors.sameResource.apply(firstRoute)).and(RouteSelectors.notSameRoute.apply(firstRoute)), 
					firstRouteIndex,
					firstRoute.getCurrentVisitingResource().getDutyHours().size(),
					getRandomGenerator());
			
			if (secondRouteIndex < 0) {
				// No other same-resource route was found, so the operator falls back to swapping
				// within the first route.
				secondRouteIndex = firstRouteIndex;
			}

		} else {
			// This search may return the first route again, which also leads to the in-route swap.
			secondRouteIndex = RouteSelectors.findRandomRouteIndex(curEntity, 
					Optional.of(routePredicate), searchLimit, getRandomGenerator());
		}
		
		
		if (secondRouteIndex < 0)
			return curEntity;
		
		ILogicEntityRoute secondRoute = curEntity.getRoute(secondRouteIndex);
		
		//we have 2 routes
		if (firstRoute.isFinalized() || secondRoute.isFinalized())
			return curEntity;
		
		//Route I
		int firstRouteElementCount = firstRoute.getRouteOptimizableElementCount();
		
		//Route II
		int secondRouteElementCount = secondRoute.getRouteOptimizableElementCount();

		//They have at least 1
		if (firstRouteElementCount <= 0  &&  secondRouteElementCount <= 0)
			return curEntity;
		
		int firstElementIndex = 0;
		int secondElementIndex = 0;
		
		//Check whether these routes are the same.
		if (firstRoute == secondRoute) { //same
			//Find a random index at the first route to exchange information.
			if (firstRouteElementCount > 0)
				firstElementIndex = nextInt(firstRouteElementCount);
			
			//Find another random index starting from zero.
			if (secondRouteElementCount > 1)
				secondElementIndex = nextInt(secondRouteElementCount);
			
			//If randomly decided target index is the same then try one element lower.
			if (firstElementIndex == secondElementIndex) {
				// Equal indices would make the swap do nothing, so the first index is moved down,
				// or from -1 up to 1; with three elements and both at 0 it becomes 1, swapping
				// positions 1 and 0.
				firstElementIndex--;
				//If that makes the index negative, try one element higher instead.
				if (firstElementIndex < 0) {
					firstElementIndex += 2;
				}
				//Exit if the index is beyond the last element.
				if (firstElementIndex > firstRouteElementCount -1) {
					// Reached only when the route has at most one element: 0 becomes 1, which is
					// past the end, so there is nothing to swap.
					return curEntity;
				}
				
				if (firstElementIndex < 0) {
					firstElementIndex = 0;
				}
				
				if (secondElementIndex < 0) {
					secondElementIndex = 0;
				}
			}
			
			List<ILogicEntityRoute> routes2Compare = new ArrayList<>(2);
			routes2Compare.add(firstRoute);
			// Only the first route is copied, since both positions lie in it.
			IEntity partiallyCopiedEntity = curEntity.partialCopy(routes2Compare);
			//Swap the two elements within the copied route.
			ILogicEntityRoute partialFirstRoute = partiallyCopiedEntity.getRoute(firstRouteIndex);
			
			if (firstElementIndex >= 0 && secondElementIndex >= 0) {
				Collections.swap(partialFirstRoute.getRouteOptimizableElements(), firstElementIndex, secondElementIndex);
				partialFirstRoute.setIsUnassessed(true);
			}
			return partiallyCopiedEntity;
		}

		if (firstRouteElementCount > 0)
			//+1 allows inserting at the end of the route.
			firstElementIndex = nextInt(firstRouteElementCount + 1);
		// The second index is drawn only when the second route has more than one element, so with
		// a single element it stays 0.
		if (secondRouteElementCount > 1)
			secondElementIndex = nextInt(secondRouteElementCount + 1);

		List<ILogicEntityRoute> routes2Compare = new ArrayList<>(2);
		routes2Compare.add(firstRoute);
		routes2Compare.add(secondRoute);
		IEntity partiallyCopiedEntity = curEntity.partialCopy(routes2Compare);

		ILogicEntityRoute partialFirstRoute = partiallyCopiedEntity.getRoute(firstRouteIndex);
		ILogicEntityRoute partialSecondRoute = partiallyCopiedEntity.getRoute(secondRouteIndex);
		
		//Exchange the information between two routes
		if (firstElementIndex < 0 ){firstElementIndex = 0;	}
		if (secondElementIndex < 0 ){secondElementIndex = 0;	}

		IOptimizationElement o1 = null;
		IOptimizationElement o2 = null;
		boolean b1 = false;
		boolean b2 = false;
		
		// An index equal to the count means the end position: the last element is taken as o1
		// while the index itself is kept as o2's insertion point, e.g. with 3 elements and index
		// 3, element 2 leaves and o2 is appended.
		if (partialFirstRoute.getRouteOptimizableElementCount() > 0) {
			//from first route to second
			if (firstElementIndex >= partialFirstRoute.getRouteOptimizableElementCount()) {
				o1 = partialFirstRoute.getRouteOptimizableElement(partialFirstRoute.getRouteOptimizableElementCount()-1);
			} else {
				o1 = partialFirstRoute.getRouteOptimizableElement(firstElementIndex);
			}

			TimeWindow elementTW1 = EntityCopier.spanTimeWindow(o1.getDutyHours());
			TimeWindow routeTW1 = partialSecondRoute.getRouteDutyHours().getTimeWindow();

			// With the overlap property off, only the watchdog decides whether o1 may enter the
			// second route.
			if (requiresHoursOverlap && !TimeWindow.hasOverlap(elementTW1, routeTW1)) {
				b1 = false;
			} else {
				b1 = conditionWatchdog.auditRoute2Route(getAssessor(), partialFirstRoute, partialSecondRoute, o1);
			}
		}
		
		if (partialSecondRoute.getRouteOptimizableElementCount() > 0) {
			//from second route to first
			if (secondElementIndex >= partialSecondRoute.getRouteOptimizableElementCount()) {
				o2 = partialSecondRoute.getRouteOptimizableElement(partialSecondRoute.getRouteOptimizableElementCount()-1);
			} else {
				o2 = partialSecondRoute.getRouteOptimizableElement(secondElementIndex);
			}
			
			TimeWindow elementTW2 = EntityCopier.spanTimeWindow(o2.getDutyHours());
			TimeWindow route2TW = partialFirstRoute.getRouteDutyHours().getTimeWindow();

			if (requiresHoursOverlap && !TimeWindow.hasOverlap(elementTW2, route2TW)) {
				b2 = false;
			} else {
				b2 = conditionWatchdog.auditRoute2Route(getAssessor(), partialSecondRoute, partialFirstRoute, o2);
			}
			
		}
		
		
		// o2 enters the first route before o1 leaves it; o1 is removed by reference, so the
		// insertion shifting it by one position does not matter.
		if (o2 != null && b2) {

			partialSecondRoute.removeOptimizableElement(o2);
			partialFirstRoute.addOptimizableElement(o2, firstElementIndex);
			
			partialFirstRoute.setIsUnassessed(true);
			partialSecondRoute.setIsUnassessed(true);
			
		}
		
		if (o1 != null && b1) {
			
			partialFirstRoute.removeOptimizableElement(o1);
			partialSecondRoute.addOptimizableElement(o1, secondElementIndex);
			
			partialSecondRoute.setIsUnassessed(true);
			partialFirstRoute.setIsUnassessed(true);
		}
		
		// Returned even if neither element moved, as an unchanged copy.
		return partiallyCopiedEntity;
	}

	@Override
	public int getMaxAssignableProbabilityScore() {
		return maxAssignableProbabilityScore;
	}

	@Override
	public void setMaxAssignableProbabilityScore(int propabilityScore) {
		this.maxAssignableProbabilityScore = propabilityScore;
	}

	@Override
	public int getNumRequiredEntites() {
		return 1;
	}

	@Override
	public String getTitle() {
		return ReciprocalExchangeOperator.class.getSimpleName();
	}
	
}
