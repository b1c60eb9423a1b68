/*
 * Moves elements from one route of each input entity to another route and keeps the change only if
 * it lowers the joined cost. invoke maps every entity through mutateRouteSeed, which samples a
 * seed route, derives a target route index from the resource's working-hours indices, and
 * partially copies the entity with both routes. calcSeedExchangeCost then shifts the seed route's
 * elements that fit the target's time window, reassesses the copy and returns the cost delta. A
 * negative delta makes the copy the result; otherwise the input entity is returned.
 */
package com.valtavo.jopt.revision.operator.move;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.hours.TimeWindow;
import com.valtavo.jopt.revision.operator.BaseOperator;
import com.valtavo.jopt.revision.operator.helper.condition.ConditionWatchdog;
import com.valtavo.jopt.revision.operator.helper.condition.IConditionWatchdog;
import com.valtavo.jopt.revision.operator.helper.RouteSelectors;
import com.valtavo.jopt.util.copy.EntityCopier;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public class RouteSeedOperator extends BaseOperator {

	private int maxAssignableProbabilityScore = 10000;
	private static final int SAMPLE_SIZE = 5;
	
	/**
	 * One watchdog instance is shared by all calls of this operator and passed to every
	 * route-to-route audit.
	 */
	private IConditionWatchdog conditionWatchdog = new ConditionWatchdog();
	
	public RouteSeedOperator(IEntityCostAssessor ca) {
		super(ca);
	}

	@Override
	public List<IEntity> invoke(List<IEntity> orginalEntities) {

		// Each entity yields exactly one result, either a changed copy or the input itself.
		if (orginalEntities == null || orginalEntities.isEmpty()) {
			throw new IllegalArgumentException("Entities can't be empty or null!");
		}
		
		return orginalEntities.stream()
				.map(eachEntity -> mutateRouteSeed(eachEntity)).collect(Collectors.toList());
	}
		
	/**
	 * RouteA2RouteB SeedExchange
	 * Tries to optimize route seeds in visiting order of routes
	 * @param curEntity Entity whose routes are used
	 */
	private IEntity mutateRouteSeed(IEntity curEntity) {
		
		if (curEntity.getRouteCount() == 0) {
			return curEntity;
		}
		
		// A route qualifies only if it passes all three predicates; a negative index means none
		// did.
		final int randomInitialRouteSeedIndex = RouteSelectors.findRandomRouteIndex(
				curEntity, Optional.of(
						RouteSelectors.hasOptimizableElements
						.and(RouteSelectors.hasLaterWorkingHours)
						.and(RouteSelectors.notFinalized)),
				SAMPLE_SIZE,
				getRandomGenerator());
		
		if (randomInitialRouteSeedIndex < 0) {
			return curEntity; // no matching routes
		}
		
		ILogicEntityRoute initialSeedRoute = curEntity.getRoute(randomInitialRouteSeedIndex);
		int routeWrkhourIndex = initialSeedRoute.getCurrentVisitingResourceWorkingHoursIndex();
		int randomNewRouteSeedIndex = 0;
		int numRouteWrkhours = initialSeedRoute.getCurrentVisitingResource().getDutyHours().size();
		
		// With n working hours, r is drawn from 0..n-1 and stepped down once when it equals the
		// current index w, so r differs from w unless both are 0. Example: w = 2, draw 2 gives r =
		// 1.
		if (numRouteWrkhours > 0) {
			randomNewRouteSeedIndex = nextInt(numRouteWrkhours);
			if (routeWrkhourIndex == randomNewRouteSeedIndex && randomNewRouteSeedIndex > 0) {
				randomNewRouteSeedIndex -= 1;
			}
		}	
		
		// calculate new seed route index by offset where the offset is a proxy
		// from current initialseedroute to the new route with given working hour index "randomNewRouteSeedIndex"
		int reorgRouteIndex = (randomInitialRouteSeedIndex - (routeWrkhourIndex - randomNewRouteSeedIndex));

		// Example: seed index 7, w = 3, r = 1 gives 7 - (3 - 1) = 5. An index outside
		// 0..routeCount-1, or a finalized target route, leaves the entity untouched.
		if (reorgRouteIndex < 0 || reorgRouteIndex >= curEntity.getRouteCount()) {
			return curEntity;
		}
		
		ILogicEntityRoute newSeedRoute = curEntity.getRoute(reorgRouteIndex);
		
		if (newSeedRoute.isFinalized()) {
			return curEntity;
		}
		
		// calcSeedExchangeCost looks both routes up in the copy by the same indices used here.
		List<ILogicEntityRoute> alteredRoutes = new ArrayList<>(4);
		alteredRoutes.add(newSeedRoute);
		alteredRoutes.add(initialSeedRoute);
		IEntity copyEntity = curEntity.partialCopy(alteredRoutes);			
		
		double seedExchangeScore = calcSeedExchangeCost(
				randomInitialRouteSeedIndex,
				reorgRouteIndex,
				copyEntity,
				curEntity.getJoinedCost(),
				getAssessor(),
				conditionWatchdog);
		
		// Only a strict cost decrease is accepted; a delta of 0.0, including the case where
		// nothing moved, keeps the input entity.
		if (seedExchangeScore < 0.0) {
			return copyEntity;
		}

		return curEntity;
	}
			
	/**
	 * Works only on copyEntity; the second index argument receives reorgRouteIndex. Returns the
	 * copy's joined cost minus the baseline, negative when the exchange helped.
	 */
	private static double calcSeedExchangeCost(
			int randomInitialRouteSeedIndex, int randomNewRouteSeedIndex, IEntity copyEntity,
			double baseLineEntityCost, IEntityCostAssessor assessor, IConditionWatchdog conditionWatchdog) {
		
		ILogicEntityRoute initialRoute = copyEntity.getRoute(randomInitialRouteSeedIndex);
		ILogicEntityRoute newRoute = copyEntity.getRoute(randomNewRouteSeedIndex);
		List<IOptimizationElement> movable = new ArrayList<>(initialRoute.getRouteOptimizableElements());
		
		conditionWatchdog.auditRoute2Route(assessor, initialRoute, newRoute, movable);		 
				
		// An element moves only if the span of its duty hours overlaps the target route's
		// duty-hour time window.
		List<IOptimizationElement> moved = movable
				.stream()
				.filter(oe -> TimeWindow.hasOverlap(
						EntityCopier.spanTimeWindow(oe.getDutyHours()),
						newRoute.getRouteDutyHours().getTimeWindow()))
				.collect(Collectors.toList());
		
		if (moved.isEmpty()) {
			return 0.0;
		}
		
		// After both element lists change, the routes and the entity are flagged unassessed before
		// assess recomputes the joined cost.
		newRoute.addAllToOptimizableElements(moved);
		newRoute.setIsUnassessed(true);
		
		initialRoute.removeAllFromOptimizableElements(moved);
		initialRoute.setIsUnassessed(true);
		
		copyEntity.setIsUnassessed(true);
		assessor.assess(copyEntity, false);
		
		return copyEntity.getJoinedCost() - baseLineEntityCost;
	}

	@Override
	public int getMaxAssignableProbabilityScore() {
		return this.maxAssignableProbabilityScore;
	}

	@Override
	public void setMaxAssignableProbabilityScore(int propabilityScore) {
		this.maxAssignableProbabilityScore = propabilityScore;		
	}

	@Override
	public int getNumRequiredEntites() {
		return 1; // This operator requires one input, finally it produces one single output. 
	}

	@Override
	public String getTitle() {
		return "RouteSeedOperator";
	}
	
}
