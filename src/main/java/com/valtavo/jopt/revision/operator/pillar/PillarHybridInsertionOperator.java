/*
 * Moves one random pillar node per entity, either to another position in its own route or into a
 * second route. applyHybridInsertion picks two routes, which may be the same, and swaps them so
 * the source holds pillars. It rejects ineligible picks by returning the entity unchanged and
 * otherwise edits a partial copy of both routes. After a move, each touched route has its
 * optimizable elements detached, its effective latest pillar arrival map recomputed through
 * PillarDroper, and the elements reattached. If a map cannot be computed, or the moved pillar is
 * scheduled early on the target route, the copy is dropped and the original entity is returned.
 */
package com.valtavo.jopt.revision.operator.pillar;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.firstentitycreation.PillarDroper;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.hours.TimeWindow;
import com.valtavo.jopt.member.unit.node.IPillarNode;
import com.valtavo.jopt.member.unit.node.event.IPillarExtendableNode;
import com.valtavo.jopt.revision.operator.BaseOperator;
import com.valtavo.jopt.revision.operator.helper.condition.ConditionWatchdog;
import com.valtavo.jopt.revision.operator.helper.condition.IConditionWatchdog;
import com.valtavo.jopt.util.copy.EntityCopier;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

public class PillarHybridInsertionOperator extends BaseOperator{

	private int maxAssignableProbabilityScore = 10000;
	
	/**
	 * Shared across calls; decides whether a pillar may move between two different routes.
	 */
	private IConditionWatchdog conditionWatchdog = new ConditionWatchdog();
		
	public PillarHybridInsertionOperator(final IEntityCostAssessor entityCostAssessor){
		super(entityCostAssessor);
	}
	
	@Override
	public List<IEntity> invoke(final List<IEntity> orginalEntities){
		if (orginalEntities == null || orginalEntities.isEmpty())
			throw new IllegalArgumentException("Entities can't be empty or null!");
		
		return orginalEntities.stream()
				.map(curEntity -> this.applyHybridInsertion(curEntity))
				.collect(Collectors.toList());
	}
	
	/**
	 * Returns an index into the entity's route list, or -1 when no pillar route exists in a large
	 * entity.
	 */
	private int selectRouteIndex(final IEntity curEntity){
		
		// Below 150 routes any route may be drawn, pillar-less ones included; the caller then
		// swaps or rejects them.
		if (curEntity.getRouteCount() < 150)
			return this.nextInt(curEntity.getRouteCount());

		// Large entities: only pick among routes that hold pillars
		final List<ILogicEntityRoute> pillarRoutes = curEntity.getRoutes().stream()
				.filter(myroute -> myroute.hasRoutePillars())
				.collect(Collectors.toList());

		if (pillarRoutes.isEmpty())
			return -1;
		
		// Maps the chosen pillar route back to its position in the full route list.
		return curEntity.getRoutes().indexOf(pillarRoutes.get(this.nextInt(pillarRoutes.size())));
	}
	
	private IEntity applyHybridInsertion(final IEntity curEntity){
		if (curEntity.getRouteCount() == 0)
			return curEntity;
		
		int routeIndex = this.selectRouteIndex(curEntity);
		
		if (routeIndex == -1)
			return curEntity;
		
		// Drawn independently, so it may equal routeIndex, which turns the move into a reorder
		// within one route.
		int otherRouteIndex = this.nextInt(curEntity.getRouteCount());
		
		ILogicEntityRoute route = curEntity.getRoute(routeIndex);
		ILogicEntityRoute otherRoute = curEntity.getRoute(otherRouteIndex);
		
		if (route.isFinalized() || otherRoute.isFinalized())
			return curEntity;
				
		int numPillars = route.getRoutePillars().size();
		int numOtherPillars = otherRoute.getRoutePillars().size();
		
		if (numPillars == 0 && numOtherPillars == 0)
			return curEntity;
		
		// Swap so the source route has pillars; the indices are swapped too, so they still point
		// at the right routes after the partial copy.
		if (numPillars == 0 && numOtherPillars > 0){
			final ILogicEntityRoute aRoute = route;
			route = otherRoute;
			otherRoute = aRoute;
			
			final int aRouteIndex = routeIndex;
			routeIndex = otherRouteIndex;
			otherRouteIndex = aRouteIndex;
			
			numPillars = route.getRoutePillars().size();
			numOtherPillars = otherRoute.getRoutePillars().size();
		}
		
		final boolean hasRoutePillarExtendableNodeIn = route.getRoutePillars().stream()
				.anyMatch(pillarnode -> pillarnode instanceof IPillarExtendableNode);
		
		final boolean hasOtherRoutePillarExtendableNodeIn = otherRoute.getRoutePillars().stream()
				.anyMatch(pillarnode -> pillarnode instanceof IPillarExtendableNode);
		
		if (hasRoutePillarExtendableNodeIn == true || hasOtherRoutePillarExtendableNodeIn == true)
			return curEntity;
		
		int pillarIndex = 0;
		int otherPillarIndex = 0;
		
		if (numPillars > 0)
			pillarIndex = this.nextInt(numPillars);

		if (numOtherPillars > 0)
			otherPillarIndex = this.nextInt(numOtherPillars);

		if (route == otherRoute){
			if (numPillars == 1)
				return curEntity;

			// Forces a different target index: 3 becomes 2, and 0 becomes -1 and then 1, which
			// exists because the route has at least two pillars.
			if (pillarIndex == otherPillarIndex){
				otherPillarIndex--;

				if (otherPillarIndex < 0)
					otherPillarIndex += 2;
			}
		}
			
		// When a pillar sits just after the insertion index, it must be optimizable.
		if (otherRoute.getRoutePillars().size() > otherPillarIndex + 1){
			final IPillarNode otherRoutePillar = otherRoute.getRoutePillars().get(otherPillarIndex + 1);
			
			if (otherRoutePillar.isOptimizable() == false)
				return curEntity;
		}
				
		IPillarNode routePillar = route.getRoutePillars().get(pillarIndex);
				
		if (!routePillar.isOptimizable())
			return curEntity;

		// Pillars that override the route's start or termination stay in place.
		if (routePillar.isOverwritingRouteStartOrTermination())
			return curEntity;
		
		final List<ILogicEntityRoute> routes2copy = new ArrayList<>(2);
		
		routes2copy.add(route);
		routes2copy.add(otherRoute);
				
		// Both routes are copied so edits leave the original entity intact; when they are one
		// route, both indices resolve to the same copied route below.
		final IEntity alteredEntity = curEntity.partialCopy(routes2copy);
		
		ILogicEntityRoute alteredRoute = alteredEntity.getRoute(routeIndex);
		ILogicEntityRoute alteredOtherRoute = alteredEntity.getRoute(otherRouteIndex);
		
		boolean pillarRouteChangable = false;
		
		if (alteredRoute == alteredOtherRoute){
			// Removing and reinserting at otherPillarIndex reorders the pillar within the route.
			alteredRoute.removeRoutePillar(routePillar);

			if (routePillar != null){
				pillarRouteChangable = true;
				alteredRoute.addRoutePillar(routePillar, otherPillarIndex);
				alteredRoute.setIsUnassessed(true);
			}
		}
		else{

			if (!alteredRoute.getRoutePillars().isEmpty()){

				// Re-read from the copied route so that the node checked and moved belongs to the
				// copy.
				routePillar = alteredRoute.getRoutePillars().get(pillarIndex);

				final TimeWindow window = EntityCopier.spanTimeWindow(routePillar.getDutyHours());

				final TimeWindow otherTW = alteredOtherRoute.getRouteDutyHours().getTimeWindow();
												
				// When the property requires it, the pillar's spanned duty window must overlap the
				// target route's duty hours; otherwise, or when they overlap, the watchdog
				// decides.
				if (this.getAssessor().getPropertyProvider().getPropertyProviderHelper().isOperatorRequireHoursOverlap() == true && !TimeWindow.hasOverlap(window, otherTW))
					pillarRouteChangable = false;
				else
					pillarRouteChangable = conditionWatchdog.auditRoute2Route(this.getAssessor(), alteredRoute, alteredOtherRoute, routePillar);
			}

			if (pillarRouteChangable){
				final IPillarNode afterRemove = alteredRoute.removeRoutePillar(routePillar);

				if (afterRemove != null){
					// Insertion happens only if the removal returned the node.
					alteredOtherRoute.addRoutePillar(afterRemove, otherPillarIndex);

					alteredRoute.setIsUnassessed(true);
					alteredOtherRoute.setIsUnassessed(true);
				}
			}
		}
		
		if (pillarRouteChangable){

			//Do not optimize pillar route if no pillars inside anymore.
			if (!alteredRoute.getRoutePillars().isEmpty()){
				// The list is copied first so it survives the removal; the elements are taken off
				// while the arrival map is computed and restored afterwards.
				final List<IOptimizationElement> optimizableElements = new ArrayList<>(alteredRoute.getRouteOptimizableElements());

				alteredRoute.removeAllFromOptimizableElements(optimizableElements);

				final Optional<Map<String, Long>> optEffectivePillarArrivalMap = PillarDroper.calcEffectiveLatestsPillarArrivalsMap(alteredRoute, this.getAssessor());

				// With no arrival map, the copy is discarded and the unmodified entity is
				// returned.
				if (!optEffectivePillarArrivalMap.isPresent())
					return curEntity;
				
				alteredRoute.setEffectivePillarLatestArrivalMap(optEffectivePillarArrivalMap.get());

				alteredRoute.addAllToOptimizableElements(optimizableElements);
				alteredRoute.setIsUnassessed(true);
			}

			//Do not optimize otherPillar route if equals pillar route
			if (alteredRoute != alteredOtherRoute){

				final List<IOptimizationElement> otherOptimizableElements = new ArrayList<>(alteredOtherRoute.getRouteOptimizableElements());			

				alteredOtherRoute.removeAllFromOptimizableElements(otherOptimizableElements);

				final Optional<Map<String, Long>> optEffectiveOtherPillarArrivalMap = PillarDroper.calcEffectiveLatestsPillarArrivalsMap(alteredOtherRoute, this.getAssessor());

				if (!optEffectiveOtherPillarArrivalMap.isPresent())
					return curEntity;
								
				// Looks up the moved pillar on the target route; an EARLY status rejects the whole
				// move.
				boolean isNotStartElement = alteredOtherRoute
						.getRouteElementsDetailController()
						.getElementDetails(routePillar).getScheduleStatus() == ILogicRouteElementDetailItem.ScheduleStatus.EARLY;
				
				if (isNotStartElement)
					return curEntity;
				
				alteredOtherRoute.setEffectivePillarLatestArrivalMap(optEffectiveOtherPillarArrivalMap.get());

				alteredOtherRoute.addAllToOptimizableElements(otherOptimizableElements);
				alteredOtherRoute.setIsUnassessed(true);
			}
		}
		// Also reached when no move was allowed; the copied routes are then returned unchanged and
		// not flagged unassessed.
		return alteredEntity;
	} 
	
	@Override
	public int getMaxAssignableProbabilityScore() {
		return this.maxAssignableProbabilityScore;
	}

	@Override
	public void setMaxAssignableProbabilityScore(final int propabilityScore) {
		this.maxAssignableProbabilityScore = propabilityScore;
	}

	@Override
	public int getNumRequiredEntites() {
		return 1;
	}
	
	@Override
	public String getTitle() {
		return "PillarHybridInsertionOperator";
	}

}
