/*
 * Randomly shifts the effective latest-arrival offset of one pillar per entity by thirty minutes,
 * earlier or later. invoke maps each entity through offsetPillarArrival. That method picks a
 * random route and pillar and returns the entity unchanged whenever either is not eligible.
 * Otherwise it makes a partial copy that holds a fresh copy of that route.
 * adjustPillarArrivalOffset then writes the new offset onto the copied route, and the route is
 * flagged unassessed so its cost is recomputed.
 */
package com.valtavo.jopt.revision.operator.pillar;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.hours.TimeWindow;
import com.valtavo.jopt.member.unit.node.IPillarNode;
import com.valtavo.jopt.member.unit.node.event.IPillarExtendableNode;
import com.valtavo.jopt.revision.operator.BaseOperator2;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class PillarArrivalOffsetOperator extends BaseOperator2{

	private int maxAssignableProbabilityScore = 10000;
	
	public PillarArrivalOffsetOperator(final IEntityCostAssessor entityCostAssessor){
		super(entityCostAssessor);
	}
	 
	@Override
	public List<IEntity> invoke(final List<IEntity> orginalEntities){
		
		if (orginalEntities == null || orginalEntities.isEmpty())
			throw new IllegalArgumentException("Entities can't be empty or null!");
		
		// Produces a new list of the same size and order; entities that were not altered appear as
		// the same instances.
		return orginalEntities.stream()
				.map(curEntity -> this.offsetPillarArrival(curEntity))
				.collect(Collectors.toList());
	}

	private IEntity offsetPillarArrival(final IEntity curEntity){
		
		if (curEntity.getRouteCount() == 0)
			return curEntity;
		
		final int routeIndex = this.nextInt(curEntity.getRouteCount());
		final ILogicEntityRoute route = curEntity.getRoute(routeIndex);
		
		// Finalized routes, routes with non-optimizable elements, routes without pillars and
		// routes holding any extendable pillar node are all left untouched.
		if (route.isFinalized())
			return curEntity;
		
		if (!route.getRouteNoneOptimizableElements().isEmpty())
			return curEntity;
		
		final int numPillars = route.getRoutePillars().size();
		
		if (numPillars == 0)
			return curEntity;
		
		if (route.getRoutePillars().stream().anyMatch(pillarnode -> pillarnode instanceof IPillarExtendableNode) == true)
			return curEntity;
		
		int pillarIndex = 0;
		
		if (numPillars > 0)
			pillarIndex = nextInt(numPillars);
				
		final IPillarNode startPillar = route.getRoutePillars().get(pillarIndex);
		
		if (!startPillar.isOptimizable())
			return curEntity;
		
		// Only the pillar's first duty-hours window is considered here and in the offset
		// adjustment.
		final TimeWindow timeWindow = startPillar.getDutyHours().get(0).getTimeWindow();
		
		// No room to shift the arrival if the visit fills the whole window
		if (timeWindow.getStart2EndDurationMillis() <= startPillar.getVisitDurationMillis(route))
			return curEntity;
		
		final List<ILogicEntityRoute> routes2copy = new ArrayList<>(2);
		
		routes2copy.add(route);
				
		// Only the chosen route is copied, so the edits below do not touch the original entity's
		// route; the route keeps its index in the copy.
		final IEntity alteredEntity = curEntity.partialCopy(routes2copy);
		
		final ILogicEntityRoute alteredRoute = alteredEntity.getRoute(routeIndex);
				
		// nextInt(2) yields 0 or 1, so exactly one of the two branches below runs.
		final int mode = this.nextInt(2);
		
		if (mode == 0){
			// The pillar taken from the original route is used as the key when writing to the
			// copied route.
			this.adjustPillarArrivalOffset(startPillar, alteredRoute, true);
			alteredRoute.setIsUnassessed(true);
		}
				
		if (mode == 1){
			this.adjustPillarArrivalOffset(startPillar, alteredRoute, false);
			alteredRoute.setIsUnassessed(true);
		}

		return alteredEntity;
	} 
	
	private void resetPillarArrivalOffset(final IPillarNode pillar, final ILogicEntityRoute route){
		route.putEffectivePillarLatestArrivalOffset(pillar, 0L);
	}
	
	// Moves the pillar's arrival offset by thirty minutes, kept between zero and the latest local arrival
	private void adjustPillarArrivalOffset(final IPillarNode pillar, final ILogicEntityRoute route, final boolean isDecrease){
		
		final TimeWindow windowZero = pillar.getDutyHours().get(0).getTimeWindow();
		
		// Latest arrival turned into a local value, measured from the begin of the first window's
		// hours; it is the upper bound for an increase.
		final long latestLocalArrival = route.getPillarLatestEffectiveArrival(pillar) - windowZero.getHoursBeginInMillis();
		
		// Offsets are stored negated, so the stored value is flipped to get a positive local
		// arrival; a stored -3,600,000 becomes 3,600,000.
		final long effectiveArrival = -route.getPillarLatestEffectiveOffsetArrival(pillar);
		
		// 1,800,000 ms.
		final long thirtyMinsInMillis = 30 * 60 * 1000;
		
		long newEffectiveArrival = 0;
		
		// Example: an effective 3,600,000 decreases to 1,800,000, while an effective 1,000,000
		// would go negative and is clamped to 0.
		if (isDecrease){
			newEffectiveArrival = effectiveArrival - 1 * thirtyMinsInMillis;
			
			if (newEffectiveArrival < 0)
				newEffectiveArrival = 0;
		}
		else {
			// Example: with latestLocalArrival at 5,000,000, an effective 4,000,000 becomes
			// 5,800,000 and is capped at 5,000,000.
			newEffectiveArrival = effectiveArrival + 1 * thirtyMinsInMillis;
			
			if (newEffectiveArrival > latestLocalArrival)
				newEffectiveArrival = latestLocalArrival;
		}

		// Negated again to match the stored sign convention.
		route.putEffectivePillarLatestArrivalOffset(pillar, -(newEffectiveArrival));
	} 	
	
	@Override
	public void setMaxAssignableProbabilityScore(final int propabilityScore) {
		this.maxAssignableProbabilityScore = propabilityScore;
	}

	@Override
	public int getMaxAssignableProbabilityScore() {
		return this.maxAssignableProbabilityScore;
	}

	@Override
	public int getNumRequiredEntites() {
		return 1;
	}

	@Override
	public String getTitle() {
		return "PillarEffectiveArrivalOffsetOperator";
	}

}
