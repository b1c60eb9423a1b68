/*
 * Runs a 2-opt search on one randomly chosen route of each input entity, working on a partial
 * copy. evaluateRouteMove assesses a baseline, picks a scan window over the route's optimizable
 * elements and, for each index pair in it, calls reverseSegmentIfWorse, which reverses that
 * segment in place, reassesses and undoes the reversal if the cost rose. Each accepted cost
 * becomes the baseline for the next pair. applyRouteMove runs the same scan on a copy and swaps
 * the copied route in only on a strict improvement.
 */
package com.valtavo.jopt.revision.operator.move;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.assessment.costassessor.Single2OptCache;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.revision.operator.BaseOperator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 2-opt move on a single route: reverses segments of the route and keeps
 * every reversal that does not increase the joined cost.
 */
public class Single2OptOperator extends BaseOperator implements MoveOperator {

	/**
	 * Maximum scan window width; defaults to 10, and 0 or less makes perturbRoute return its
	 * input.
	 */
	private int threshold;
	private static final int PROBABILITY_SCALE = 1000;
	private int maxAssignableProbabilityScore = 10000;
	
//	Algorithm properties
	private static final int MIN_ELEMENT_COUNT = 4;
	private static final boolean ENABLED = false;

	public Single2OptOperator(IEntityCostAssessor assessor) {
		super(assessor);
		this.threshold = 10;
	}

	public Single2OptOperator(IEntityCostAssessor assessor,	int ballisticThreshold) {
		super(assessor);
		this.threshold = ballisticThreshold;
	}

	/**
	 * Reverses elements nodeInsertIndex up to but excluding nodeRemoveIndex through a subList
	 * view, so the route's own list changes. An equal cost counts as success and the reversal
	 * stays; a higher cost undoes it and returns false.
	 */
	private boolean reverseSegmentIfWorse(IEntity curEntity, ILogicEntityRoute route,
			double baseLineEntityCost, int nodeInsertIndex, int nodeRemoveIndex, Single2OptCache resumeSession) {

		List<IOptimizationElement> subSegment = route.getRouteOptimizableElements()
				.subList(nodeInsertIndex, nodeRemoveIndex);

		Collections.reverse(subSegment);
		route.setIsUnassessed(true);
		curEntity.setIsUnassessed(true);
		// tryStart may return null, so the cache calls are guarded; the cache gets the first
		// changed index before assessment and is reset afterwards.
		if (resumeSession != null) {
			resumeSession.prepareResume(nodeInsertIndex);
		}
		getAssessor().assess(curEntity, false);
		if (resumeSession != null) {
			resumeSession.reset();
		}
		// if evaluated reverseScore is worse, reverse the reversed and try again
		if (curEntity.getJoinedCost() > baseLineEntityCost) {
			Collections.reverse(subSegment);
			return false;
		}

		return true;
	}

	private IEntity perturbRoute(IEntity curEntity) {
		if (threshold <= 0) {
			return curEntity;
		}
		int routeCount = curEntity.getRouteCount();
		if (routeCount == 0) {
			return curEntity;
		}
		int routeIndex = nextInt(routeCount);
		ILogicEntityRoute route = curEntity.getRoute(routeIndex);
		// About one call in ten skips the MIN_ELEMENT_COUNT check; evaluateRouteMove still rejects
		// routes with one element or none.
		boolean performOp = nextInt(10) == 0;
		if (performOp == false) {		
			if (route.getRouteOptimizableElementCount() < MIN_ELEMENT_COUNT) {
				return curEntity;
			}
		}
		List<ILogicEntityRoute> applyRoutes = new ArrayList<>(1);
		applyRoutes.add(route);
		IEntity copyEntity = curEntity.partialCopy(applyRoutes);
		
		// The copy is returned either way, as kept reversals never raise the cost above the
		// baseline.
		evaluateRouteMove(copyEntity, routeIndex, threshold);
		return copyEntity;
	}

	@Override
	public boolean applyRouteMove(IEntity curEntity, int routeIndex,
			int opTResetThresholdLimit) {
		if (opTResetThresholdLimit <= 0) {
			return false;
		}
		List<ILogicEntityRoute> applyRoutes = new ArrayList<>(1);
		applyRoutes.add(curEntity.getRoute(routeIndex));
		// Scanning a copy leaves curEntity untouched unless the cost strictly dropped.
		IEntity copyEntity = curEntity.partialCopy(applyRoutes);
		boolean withImprovement = evaluateRouteMove(copyEntity, routeIndex, opTResetThresholdLimit);
		if(withImprovement){
			curEntity.exchangeExistingRouteWithExistingRoute(
				curEntity.getRoute(routeIndex), 
				copyEntity.getRoute(routeIndex));			
		}
		return withImprovement;
	}
		
	@Override
	public boolean evaluateRouteMove(IEntity curEntity, int routeIndex,
			int opTResetThresholdLimit) {
		boolean isSuccess = true;
		if (curEntity.getRouteCount() == 0) {
			return false;
		}
		
		ILogicEntityRoute route = curEntity.getRoute(routeIndex);
		if(route.isFinalized()){
			return false;
		}
		
		if(route.getRouteOptimizableElementCount() <= 1){
			return false;
		}		
		
		curEntity.setIsUnassessed(true);
		route.setIsUnassessed(true);
		
		getAssessor().assess(curEntity, false);
		double baseLineEntityCost = curEntity.getJoinedCost();
		double joinedCost = baseLineEntityCost; 
		int optFromIndex = 0;
		int optTotalIndex = route.getRouteOptimizableElementCount();
		
		boolean fastForward = true;	
		// Example: 25 elements and limit 10 give a full scan with chance 10 in 25000; otherwise
		// the window starts at a random index in 0..25, e.g. start 20 ends at 30 clamped to 25,
		// while start 25 scans nothing.
		if (optTotalIndex > opTResetThresholdLimit && optTotalIndex > 0) {
			// only rarely scan the whole route when it exceeds the threshold
			fastForward = nextInt(PROBABILITY_SCALE * optTotalIndex) < 10;
		}
		
		if (optTotalIndex > opTResetThresholdLimit && fastForward == false) {
			optFromIndex = nextInt(optTotalIndex + 1);
			optTotalIndex = optFromIndex + opTResetThresholdLimit;
			if (optTotalIndex > route.getRouteOptimizableElementCount()) {
				optTotalIndex = route.getRouteOptimizableElementCount();
			}
		}
				
		Single2OptCache cache = Single2OptCache.tryStart(getAssessor(), curEntity, route);
		try {
			for (int nodeInsertIndex = optFromIndex; nodeInsertIndex < optTotalIndex; nodeInsertIndex++) {
				// Starting two past nodeInsertIndex makes each reversed segment hold at least two
				// elements; window 20..25 tries pairs (20,22) through (23,25).
				for (int nodeRemoveIndex = nodeInsertIndex + 2; nodeRemoveIndex <= optTotalIndex; nodeRemoveIndex++) { 
					isSuccess = reverseSegmentIfWorse(curEntity, route, joinedCost, nodeInsertIndex, nodeRemoveIndex, cache);
					if (isSuccess == false) {
						continue;
					}
					joinedCost = curEntity.getJoinedCost(); // next base line
				}
			}
		}
		finally {
			if (cache != null) {
				cache.dispose();
			}
		}
				
		// isSuccess reflects only the last pair; when that reversal was undone, the cost values
		// still come from the rejected order, so the flags are raised again.
		if (isSuccess == false) {
			// no changes
			curEntity.setIsUnassessed(true);
			route.setIsUnassessed(true);
		}
		
		// True only for a strict decrease; equal-cost reversals may remain in the route yet report
		// false.
		return baseLineEntityCost > joinedCost;
	}

	@Override
	public List<IEntity> invoke(List<IEntity> originalEntities) {
		if (originalEntities == null || originalEntities.isEmpty()) {
			throw new IllegalArgumentException("Entities can't be empty or null!");
		}
		
		List<IEntity> result = new ArrayList<>(originalEntities.size());
		
		for (IEntity curEntity : originalEntities) {
			result.add(perturbRoute(curEntity));
		}
		
		return result;
	}

	@Override
	public int getMaxAssignableProbabilityScore() {
		return this.maxAssignableProbabilityScore;
	}

	@Override
	public void setMaxAssignableProbabilityScore(int maxPropabilityScore) {
		this.maxAssignableProbabilityScore = maxPropabilityScore;
	}

	@Override
	public int getNumRequiredEntites() {
		return 1; // This operator requires one input, finally it produces one single output.
	}

	@Override
	public String getTitle() {
		return "Single2OptOperator";
	}
}
