/*
 * Runs a 2-opt style local search on one route: the route is split into clusters of nearby
 * elements, and spans made of whole consecutive clusters are reversed. A reversal is kept only if
 * the entity's joined cost does not rise. evaluateRouteMove assesses the entity and clusters the
 * route, then for each pair of cluster bounds re-assesses, re-clusters and calls
 * reverseClusterSpan, which reverses, re-assesses and reverts on a worse cost. invoke and
 * applyRouteMove run this on a partial copy holding just the chosen route, and applyRouteMove
 * swaps an improved route back into the caller's entity.
 */
package com.valtavo.jopt.revision.operator.cluster;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.filter.auto.KickNodeClusterFilter;
import com.valtavo.jopt.member.unit.filter.auto.RouteCluster;
import com.valtavo.jopt.revision.operator.BaseOperator;
import com.valtavo.jopt.revision.operator.move.MoveOperator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public class ClusterSingle2OptOperator extends BaseOperator implements MoveOperator {

	/**
	 * Cluster count above which the pair loop is usually limited to a random window of at most
	 * this many start positions.
	 */
	private int ballisticThreshold;
	/**
	 * Scales the draw that decides on a full sweep of a route with many clusters; see
	 * evaluateRouteMove.
	 */
	private static final int randomScale = 1000;
	/**
	 * Routes with more non-optimizable elements than this are skipped.
	 */
	private static final int maxNonOptimizableCount = 15;
	private int maxProbabilityScore = 10000;

	public ClusterSingle2OptOperator(IEntityCostAssessor ca) {
		super(ca);
		ballisticThreshold = 10;
	}
	
	public ClusterSingle2OptOperator(IEntityCostAssessor ca, int ballisticThreshold) {
		super(ca);
		this.ballisticThreshold = ballisticThreshold;
	}

	/**
	 * Perform SINGLE 2-OPT move Reverse a cluster span motif. 
	 * 
	 * @param entity
	 * @param route
	 * @param list
	 * @param initialCost
	 * @param startIndex
	 * @param endIndex
	 * @return the cost after the move, or the initial cost if the move was reverted
	 */
	private double reverseClusterSpan(IEntity entity, ILogicEntityRoute route, List<RouteCluster> list,
			double initialCost, int startIndex, int endIndex) {
		
		// Bounds past the list are clamped to the last cluster, which is how a j equal to the
		// cluster count from the caller's loop is handled.
		if (startIndex >= list.size()) {
			startIndex = list.size() - 1;
		}
		
		if (endIndex >= list.size()) {
			endIndex = list.size() - 1;
		}
		
		// At least two clusters must lie in the span; for example, start 0 and end 3 cover
		// clusters 0 to 2.
		if (endIndex - startIndex < 2)
			return initialCost;
		
		RouteCluster sc = list.get(startIndex);
		RouteCluster ec = list.get(endIndex - 1);
		
		IOptimizationElement se = sc.getItems().get(0).getElement();
		// The span runs from the first element of the start cluster to the last element of cluster
		// endIndex - 1.
		IOptimizationElement ee = ec.getItems().get(ec.getItems().size() - 1).getElement();
		
		int rsubstart = route.getRouteOptimizableElements().indexOf(se);
		int rsubend = route.getRouteOptimizableElements().indexOf(ee);
		
		// subList excludes rsubend, so ee itself stays in place. Both elements must be found, with
		// se not after ee, or subList throws.
		Collections.reverse(route.getRouteOptimizableElements().subList(rsubstart, rsubend));
		route.setIsUnassessed(true);
		entity.setIsUnassessed(true);
		
		getAssessor().assess(entity, false);
		double lastCost = entity.getJoinedCost();
		
		// Equal cost keeps the reversal. Reversing the same sublist again restores the order, and
		// the entity is only flagged unassessed, so reassessment falls to the next call.
		if (lastCost > initialCost) {
			// revert 
			Collections.reverse(route.getRouteOptimizableElements().subList(rsubstart, rsubend));
			entity.setIsUnassessed(true);
			route.setIsUnassessed(true);
			return initialCost;
		} else {
			return lastCost;
		}
	}

	private IEntity applyToRandomRoute(IEntity curEntity) {
		int numRoutes = curEntity.getRouteCount();
		if (numRoutes <= 0) {
			return curEntity;
		}

		// The route is drawn uniformly, finalized ones included; evaluateRouteMove rejects those.
		int randomRouteIndex = nextInt(numRoutes);
		List<ILogicEntityRoute> originalRoutes = new ArrayList<>(1);
		originalRoutes.add(curEntity.getRoute(randomRouteIndex));

		IEntity entityCopy = curEntity.partialCopy(originalRoutes);

		// The result is ignored: the copy is returned whether or not it improved.
		evaluateRouteMove(entityCopy, randomRouteIndex, ballisticThreshold);

		return entityCopy;
	}

	@Override
	public boolean evaluateRouteMove(IEntity curEntity, int routeIndex, int ballisticThreshold) {

		if (curEntity.getRouteCount() == 0) {
			return false;
		}

		ILogicEntityRoute route = curEntity.getRoute(routeIndex);

		if (route.isFinalized()) {
			return false;
		}
		
		// non optimizable exclude
		if (route.getRouteNoneOptimizableElements().size() > maxNonOptimizableCount)
			return false;
		
		curEntity.setIsUnassessed(true);
		route.setIsUnassessed(true);
		route.setRequestElementDetails(true);
		
		// cluster motive once
		
		getAssessor().assess(curEntity, false);
		double lastCost = curEntity.getJoinedCost();
		// Baseline for the final improvement test, while lastCost carries the best accepted cost
		// through the loops.
		double initialCost = lastCost;
		
		// build cluster list here
		
		Optional<List<RouteCluster>> mayBeClusters = KickNodeClusterFilter
				.clusterRoute(route,
						getAssessor().getPropertyProvider().getPropertyProviderHelper().getJointVisitDurationMaxRadiusMeter(),
						true);
		
		if (!mayBeClusters.isPresent())
			return false;
		
		List<RouteCluster> clusters = mayBeClusters.get();
		if (clusters.isEmpty())
			return false;
		
		int ccount = clusters.size();
		
		if (ccount <= 1)
			return false;
		
		int loopLimit = ccount;
		int loopStart = 0;
		
		boolean tryOnce = true;
		
		// For a large route, a full sweep happens with probability 10 in ccount * randomScale, for
		// example 0.05% for 20 clusters; otherwise a random window is used.
		if (ccount > ballisticThreshold && ccount > 0) {
			int px = nextInt(ccount * randomScale);
			tryOnce = px < 10;
		}

		if (ccount > ballisticThreshold && !tryOnce) {
			// Example with ccount 30 and threshold 10: start 5 and a drawn width of 20 give limit
			// 25. Since 25 - 10 > 5, the start moves to 15, so i runs over 15..24.
			loopStart = nextInt(ccount + 1);
			loopLimit = nextInt(ccount - loopStart + 1);
			
			if (loopLimit == 0)
				return false; // empty
			
			loopLimit += loopStart;
			
			if (loopLimit - ballisticThreshold > loopStart) {
				loopStart = loopLimit - ballisticThreshold;
			}
		}		

		for (int i = loopStart; i < loopLimit; i++) {
			
			// j goes up to loopLimit inclusive, which can equal the cluster count;
			// reverseClusterSpan clamps it.
			for (int j = i + 1; j <= loopLimit; j++) {

				/// state part ///
				curEntity.setIsUnassessed(true);
				route.setIsUnassessed(true);
				route.setRequestElementDetails(true);				
				getAssessor().assess(curEntity, false);
				
				// re-cluster the route after the previous move
				Optional<List<RouteCluster>> mayBeReClusters = KickNodeClusterFilter
						.clusterRoute(route,
								getAssessor().getPropertyProvider().getPropertyProviderHelper().getJointVisitDurationMaxRadiusMeter(),
								true);
				
				if (mayBeReClusters.isPresent()) {
					clusters = mayBeReClusters.get();
				}				
				/// end state part ///
				
				lastCost = reverseClusterSpan(curEntity, route, clusters, lastCost, i, j);
				
			} // j loop
		} // i loop	
		
		// True only on a strict cost drop.
		boolean didChange = initialCost > lastCost;
		
		return didChange;
	}
	

	@Override
	public List<IEntity> invoke(List<IEntity> orginalEntities) {
		if (orginalEntities == null || orginalEntities.isEmpty()) {
			throw new IllegalArgumentException("Entities can't be empty or null!");
		}
		
		return orginalEntities.stream()
							  .map(this::applyToRandomRoute)
							  .collect(Collectors.toList());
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
	public boolean applyRouteMove(IEntity curEntity, int routIndex, int ballisticThreshold) {
		List<ILogicEntityRoute> originalRoutes = new ArrayList<>(1);
		originalRoutes.add(curEntity.getRoute(routIndex));

		IEntity entityCopy = curEntity.partialCopy(originalRoutes);

		boolean changed = evaluateRouteMove(entityCopy, routIndex, ballisticThreshold);
		
		if (changed) {
			// The caller's entity changes only on improvement, by taking the copy's improved route
			// in place of its own.
			curEntity.exchangeExistingRouteWithExistingRoute(curEntity.getRoute(routIndex), entityCopy.getRoute(routIndex));
		}
		return changed;
	}

	@Override
	public String getTitle() {
		return "ClusterSingle2OptOperator";
	}
}
