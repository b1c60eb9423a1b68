/*
 * Swaps one node between two routes of an entity that start at different times. From the
 * later-starting route it samples a node with importance above 1, biased toward the highest
 * importance, and from the earlier route it samples a less important node. invoke maps each entity
 * through exchangeHighPriorityNodes, which makes its choices on the original entity and then
 * applies them to a partial copy holding only the two routes. Each direction of the swap is
 * applied only if the condition watchdog accepts that element for the target route, so one, both
 * or neither element may move.
 */
package com.valtavo.jopt.revision.operator.move2;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.hours.TimeWindow;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.revision.operator.BaseOperator2;
import com.valtavo.jopt.revision.operator.helper.RouteSelectors;
import com.valtavo.jopt.revision.operator.helper.condition.ConditionWatchdog;
import com.valtavo.jopt.revision.operator.helper.condition.IConditionWatchdog;
import com.valtavo.jopt.util.copy.EntityCopier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Picks two routes and attempts to exchange a high importance node of the later route
 * with a less important node of the earlier route.
 */
public class ReciprocalExchangeMoveHighPriorityNodesOperator extends BaseOperator2 {

	/**
	 * Sorts higher importance first by comparing the second argument to the first, so index 0
	 * holds the most important sampled node.
	 */
	public static final Comparator<INode> descendingImportance = (x,y) ->{
		return Double.compare(y.getImportance(), x.getImportance());
	};

	/**
	 * Sorts lower importance first, so index 0 holds the least important sampled node.
	 */
	public static final Comparator<INode> ascendingImportance = (x,y) ->{
		return Double.compare(x.getImportance(), y.getImportance());
	};

	private int maxAssignableProbabilityScore = 10000;
	private IConditionWatchdog conditionWatchdog = new ConditionWatchdog();

	public ReciprocalExchangeMoveHighPriorityNodesOperator(IEntityCostAssessor assessor) {
		super(assessor);
	}

	@Override
	public List<IEntity> invoke(List<IEntity> orginalEntities) {

		if ((orginalEntities == null) || orginalEntities.isEmpty())
			throw new IllegalArgumentException("Entities can't be empty or null!");

		return orginalEntities.stream().map(this::exchangeHighPriorityNodes).collect(Collectors.toList());
	}

	private IEntity exchangeHighPriorityNodes(IEntity curEntity) {

		int curEntityRouteCount = curEntity.getRouteCount();
		if (curEntityRouteCount == 0) {
			return curEntity;
		}

		final int searchLimit = 10;

		int firstRouteIndex = RouteSelectors.findOptimizableRouteIndex(curEntity, searchLimit, getRandomGenerator());
		if (firstRouteIndex < 0) {
			return curEntity;
		}

		// Unlike the first index, the second is drawn over all routes without filtering;
		// finalized, identical or empty picks are rejected below rather than retried.
		int secondRouteIndex = nextInt(curEntityRouteCount);

		ILogicEntityRoute firstRoute = curEntity.getRoute(firstRouteIndex);
		ILogicEntityRoute secondRoute = curEntity.getRoute(secondRouteIndex);

		if (firstRoute.isFinalized() || secondRoute.isFinalized()) {
			return curEntity;
		}

		if (firstRoute == secondRoute) {
			return curEntity;
		}

		int firstRouteElementCount = firstRoute.getRouteOptimizableElementCount();
		int secondRouteElementCount = secondRoute.getRouteOptimizableElementCount();

		if (firstRouteElementCount <= 0 && secondRouteElementCount <= 0) {
			return curEntity;
		}

		long firstStartTime = firstRoute.getRouteDutyHours().getTimeWindow().getHoursBeginInMillis();
		long secondStartTime = secondRoute.getRouteDutyHours().getTimeWindow().getHoursBeginInMillis();

		// Equal start times give no earlier/later order, so the entity is returned as is.
		if (firstStartTime == secondStartTime) {
			return curEntity;
		}

		ILogicEntityRoute earlierRoute = null;
		int earlierRouteIndex = -1;
		ILogicEntityRoute laterRoute = null;
		int laterRouteIndex = -1;

		if (firstStartTime < secondStartTime) {
			earlierRoute = firstRoute;
			earlierRouteIndex = firstRouteIndex;
			laterRoute = secondRoute;
			laterRouteIndex = secondRouteIndex;
		} else {
			earlierRoute = secondRoute;
			earlierRouteIndex = secondRouteIndex;
			laterRoute = firstRoute;
			laterRouteIndex = firstRouteIndex;
		}

		//find nodes with high importance.
		List<INode> laterHighPriorityNodes = laterRoute.getRouteOptimizableElements().stream()
				.map(x-> (INode)x)
				.filter(y-> y.getImportance()>1)
				.collect(Collectors.toList());

		// Every optimizable element of the later route is cast to INode above, so a non-node
		// element raises ClassCastException; only importance above 1 counts as high priority.
		if (laterHighPriorityNodes.isEmpty()) {
			/* return if none. */
			return curEntity;
		}

		// Samples five nodes with replacement and keeps the most important, so with candidates of
		// importance 2, 3 and 5 the pick is 5 unless every draw missed it; duplicate draws are
		// possible.
		final int searchSize = 5;
		List<INode> laterSamples = new ArrayList<>();
		for (int i=0; i<searchSize; i++) {
			INode candidate = laterHighPriorityNodes.get(nextInt(laterHighPriorityNodes.size()));
			laterSamples.add(candidate);
		}

		Collections.sort(laterSamples, descendingImportance);
		INode selectedHigh = laterSamples.get(0);
		int highImportance = selectedHigh.getImportance();
		// The index is taken in the original route and reused on the copy, which relies on the
		// copy keeping the element order.
		int laterNodeIndex = laterRoute.getRouteOptimizableElements().indexOf(selectedHigh);

		// Stays 0 when the earlier route has no node less important than the chosen one, so its
		// first element is exchanged in that case.
		int earlierNodeIndex = 0;

		List<INode> earlierLesserNodes = earlierRoute.getRouteOptimizableElements().stream()
				.map(x-> (INode)x)
				.filter(y-> y.getImportance()<highImportance)
				.collect(Collectors.toList());

		// Only nodes strictly below the chosen importance qualify; the least important of five
		// draws is picked.
		if (!earlierLesserNodes.isEmpty()) {
			List<INode> earlierSamples = new ArrayList<>();
			for (int i=0; i<searchSize; i++) {
				INode candidate = earlierLesserNodes.get(nextInt(earlierLesserNodes.size()));
				earlierSamples.add(candidate);
			}

			//sanity check.
			if (!earlierSamples.isEmpty()) {
				Collections.sort(earlierSamples, ascendingImportance);
				INode selectedSmall = earlierSamples.get(0);
				earlierNodeIndex = earlierRoute.getRouteOptimizableElements().indexOf(selectedSmall);
			}
		}


		List<ILogicEntityRoute> routes2Compare = new ArrayList<>(2);
		routes2Compare.add(earlierRoute);
		routes2Compare.add(laterRoute);
		IEntity partiallyCopiedEntity = curEntity.partialCopy(routes2Compare);

		// The copy is indexed like the original, so the same indices locate the copied routes.
		ILogicEntityRoute partialEarlierRoute = partiallyCopiedEntity.getRoute(earlierRouteIndex);
		ILogicEntityRoute partialLaterRoute = partiallyCopiedEntity.getRoute(laterRouteIndex);


		//earlier to later.
		IOptimizationElement o1 = null;
		//later to earlier.
		IOptimizationElement o2 = null;
		boolean b1 = false;
		boolean b2 = false;

		if (partialEarlierRoute.getRouteOptimizableElementCount() > 0) {
			//o1 here should be lesser.
			o1 = partialEarlierRoute.getRouteOptimizableElement(earlierNodeIndex);

			TimeWindow elementTW1 = EntityCopier.spanTimeWindow(o1.getDutyHours());
			TimeWindow routeTW1 = partialLaterRoute.getRouteDutyHours().getTimeWindow();

			// The earlier-to-later direction checks time overlap only when the property demands
			// it.
			if (getAssessor().getPropertyProvider().getPropertyProviderHelper().isOperatorRequireHoursOverlap() &&
					!TimeWindow.hasOverlap(elementTW1, routeTW1)) {
				b1 = false;
			} else {
				b1 = conditionWatchdog.auditRoute2Route(getAssessor(), partialEarlierRoute, partialLaterRoute, o1);
			}
		}

		if (partialLaterRoute.getRouteOptimizableElementCount() > 0) {
			//o2 here should be higher.
			o2 = partialLaterRoute.getRouteOptimizableElement(laterNodeIndex);

			TimeWindow elementTW2 = EntityCopier.spanTimeWindow(o2.getDutyHours());
			TimeWindow route2TW = partialEarlierRoute.getRouteDutyHours().getTimeWindow();

			// The later-to-earlier direction always requires the element's spanned duty hours to
			// overlap the earlier route's window.
			if (!TimeWindow.hasOverlap(elementTW2, route2TW)) {
				b2 = false;
			} else {
				b2 = conditionWatchdog.auditRoute2Route(getAssessor(), partialLaterRoute, partialEarlierRoute, o2);
			}
		}


		// o2 is inserted at o1's position before o1 is removed; o1 is removed by reference, so the
		// shift caused by the insertion does not matter, and o1 then takes o2's old index in the
		// later route.
		if (o2 != null && b2) {

			partialLaterRoute.removeOptimizableElement(o2);
			partialEarlierRoute.addOptimizableElement(o2, earlierNodeIndex);

			partialEarlierRoute.setIsUnassessed(true);
			partialLaterRoute.setIsUnassessed(true);

		}

		if (o1 != null && b1) {

			partialEarlierRoute.removeOptimizableElement(o1);
			partialLaterRoute.addOptimizableElement(o1, laterNodeIndex);

			partialLaterRoute.setIsUnassessed(true);
			partialEarlierRoute.setIsUnassessed(true);
		}

		// The copy is returned even when neither move happened.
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
		return ReciprocalExchangeMoveHighPriorityNodesOperator.class.getSimpleName();
	}

}
