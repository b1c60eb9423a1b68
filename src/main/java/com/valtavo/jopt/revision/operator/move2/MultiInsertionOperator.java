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
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Moves a random chain of optimizable elements from one route into another route,
 * or relocates a single element within the same route.
 */
public class MultiInsertionOperator extends BaseOperator2
{
	private int maxAssignableProbabilityScore = 10000;
	private IConditionWatchdog conditionWatchdog = new ConditionWatchdog();
	/**
	 * Read once at construction, so a later change to the property provider does not affect an
	 * existing operator instance.
	 */
	private final boolean requiresHoursOverlap = getAssessor().getPropertyProvider().getPropertyProviderHelper().isOperatorRequireHoursOverlap();

	public MultiInsertionOperator(IEntityCostAssessor assessor)
	{
		super(assessor);
	}

	@Override
	public List<IEntity> invoke(List<IEntity> orginalEntities)
	{
		if ((orginalEntities == null) || orginalEntities.isEmpty())
			throw new IllegalArgumentException("Entities can't be empty or null!");

		// Each entity is mutated independently; the result list has the same size and order as the
		// input.
		return orginalEntities.stream().map(this::multiInsert).collect(Collectors.toList());
	}
	
	/**
	 * Upper bound on random attempts when searching for a route that satisfies a predicate.
	 */
	private static final int searchLimit = 10;
	/**
	 * Moves a chain of elements between two routes of a partial copy of the entity.
	 * If no move is possible, the unmodified entity is returned.
	 *
	 * @param curEntity
	 * 		The member to modify.
	 * @return The modified member.
	 */
	private IEntity multiInsert(IEntity curEntity)
	{
		if (curEntity.getRouteCount() == 0)
			return curEntity;

		// A negative index means no route with optimizable elements that is not finalized was
		// found within the search limit.
		int randomFromRouteIndex = RouteSelectors.findRandomRouteIndex(curEntity, 
				Optional.of(RouteSelectors.hasOptimizableElements.and(RouteSelectors.notFinalized)), 
				searchLimit, getRandomGenerator());

		if (randomFromRouteIndex < 0)
			return curEntity;

		ILogicEntityRoute fromRoute = curEntity.getRoute(randomFromRouteIndex);
		if (fromRoute.isFinalized())
			return curEntity;

		int routeOptimizableElementCount = fromRoute.getRouteOptimizableElementCount();
		if (routeOptimizableElementCount == 0)
			return curEntity;

		//Route Optimizable elements of currentIndex will be between [0, routeOptimizableElementCount)
		int currentIndex = nextInt(routeOptimizableElementCount);
		//Length of the chain to move, at least 1 and at most up to the end of the route.
		int randomIntervalLength = nextInt((routeOptimizableElementCount - currentIndex) + 1);
		if (randomIntervalLength == 0)
			randomIntervalLength = 1;

		int randomToRouteIndex = -1;
		Predicate<ILogicEntityRoute> routePredicate = RouteSelectors.notSameRoute.apply(fromRoute);
		if (requiresHoursOverlap) {
			// The time window is spanned over the duty hours of the first element of the chain
			// only, not over the whole chain.
			TimeWindow fromRouteElemTW = EntityCopier.spanTimeWindow(fromRoute.getRouteOptimizableElement(currentIndex).getDutyHours());
			routePredicate = routePredicate.and(RouteSelectors.overlapsWindow.apply(fromRoute, fromRouteElemTW));
		}

		final boolean isSameResource = getRandomGenerator().nextDouble() < 0.5;
		if (isSameResource){
			routePredicate = routePredicate.and(RouteSelectors.sameResource.apply(fromRoute));
		}

		final boolean fromRouteStartsBeforeToRoute = getRandomGenerator().nextDouble() < 0.5;
		// The startsBefore filter only applies when the source route is past its first
		// working-hours slot, and it is added under either resource branch.
		if(fromRouteStartsBeforeToRoute && fromRoute.getCurrentVisitingResourceWorkingHoursIndex() > 0){
			if (isSameResource && fromRoute.getCurrentVisitingResourceWorkingHoursIndex() > 0){
				routePredicate = routePredicate.and(RouteSelectors.startsBefore.apply(fromRoute));
			}
			if (!isSameResource){
				routePredicate = routePredicate.and(RouteSelectors.startsBefore.apply(fromRoute));
			}
		}

		if(isSameResource) {

			// The number of duty-hour slots of the resource bounds how far findRouteIndexNear
			// searches around the source route.
			int visitingResourcehoursIndex = fromRoute.getCurrentVisitingResource().getDutyHours().size();
			randomToRouteIndex = RouteSelectors.findRouteIndexNear(curEntity, routePredicate, 
					randomFromRouteIndex, visitingResourcehoursIndex, getRandomGenerator());

		} else {
			randomToRouteIndex = RouteSelectors.findRandomRouteIndex(curEntity, 
					Optional.of(routePredicate), searchLimit, getRandomGenerator());
		}

		if (randomToRouteIndex < 0)
			return curEntity;

		ILogicEntityRoute toRoute = curEntity.getRoute(randomToRouteIndex);
		// The target predicate does not exclude finalized routes, so this check is needed.
		if (toRoute.isFinalized())
			return curEntity;

		int toRouteOptimizableElementCount = toRoute.getRouteOptimizableElementCount();
		int copyToElementOptimizableIndex = 0;
		//Generate the index in the target route at which the chain is inserted.
		if (toRouteOptimizableElementCount > 0)
			copyToElementOptimizableIndex = nextInt(toRouteOptimizableElementCount + 1);

		//Special case to detect whether we are moving the chain within the same route
		if (fromRoute == toRoute) {
			//Check whether the first selected from index is the only element within the route.
			if (routeOptimizableElementCount == 1)
				return curEntity;

			//If the "copyToElementOptimizableIndex" variable is the same as the previously determined index, 
			//then try one element lower.
			if (currentIndex == copyToElementOptimizableIndex) {
				// Example: currentIndex 0 and target 0 gives -1, then 1. The chain length is
				// ignored in this branch because only a single element moves.
				copyToElementOptimizableIndex--;
				//If that makes the index negative, try one element higher instead.
				if (copyToElementOptimizableIndex < 0)
					copyToElementOptimizableIndex += 2;
			}
		}

		List<ILogicEntityRoute> routes2Compare = new ArrayList<>(2);
		routes2Compare.add(fromRoute);
		routes2Compare.add(toRoute);

		// Only the two touched routes are copied, so the input entity stays untouched and can be
		// returned on a rejected move.
		IEntity partiallyCopiedEntity = curEntity.partialCopy(routes2Compare);

		//Since these routes are getting copied, we merely obtain their reference within newly created member.
		ILogicEntityRoute partialFromRoute = partiallyCopiedEntity.getRoute(randomFromRouteIndex);
		ILogicEntityRoute partialToRoute = partiallyCopiedEntity.getRoute(randomToRouteIndex);
		//Case separation depending on whether we insert the candidate chains within same route
		//or inserting into different routes.
		if (partialFromRoute != partialToRoute) {
			boolean isMoveAllowed = false;
			List<IOptimizationElement> fromRouteSubList;
			
			//Sublist(i.e. chain) to be moved from the "partialFromRoute"
			fromRouteSubList = new ArrayList<>(partialFromRoute.getOptimizableElementsSubList(
					currentIndex, currentIndex + randomIntervalLength));

			//Never copy termination.
			fromRouteSubList.remove(partialFromRoute.getRouteTermination());
			IOptimizationElement element2Evaluate = null;
			//If element exists inside "partialFromRoute"
			if (partialFromRoute.getRouteOptimizableElementCount() > 0) {
				element2Evaluate = partialFromRoute.getRouteOptimizableElement(currentIndex);
				TimeWindow element2EvaluateTimeWindow = EntityCopier.spanTimeWindow(element2Evaluate.getDutyHours());
				TimeWindow partialToRouteTimeWindow = partialToRoute.getRouteDutyHours().getTimeWindow();

				if(requiresHoursOverlap && !TimeWindow.hasOverlap(element2EvaluateTimeWindow, partialToRouteTimeWindow)) {
					isMoveAllowed = false;
				} else {
					// The watchdog may prune fromRouteSubList in place, so emptiness is checked
					// after the audit, not before.
					conditionWatchdog.auditRoute2Route(getAssessor(), partialFromRoute, partialToRoute, fromRouteSubList);
					isMoveAllowed = !fromRouteSubList.isEmpty();
				}
			}
			
			//Apply the move to the copied routes
			if (isMoveAllowed) {
				// Removal must precede insertion; the index was drawn from the target size before
				// any change.
				partialFromRoute.removeAllFromOptimizableElements(fromRouteSubList);
				partialToRoute.addAllToOptimizableElements(copyToElementOptimizableIndex, fromRouteSubList);
				partialFromRoute.setIsUnassessed(true);
				partialToRoute.setIsUnassessed(true);
				partiallyCopiedEntity.setIsUnassessed(true);
			}
		} else {
			//Within the same route only a single element is relocated.
			IOptimizationElement tmpEl = partialFromRoute.removeOptimizableElement(currentIndex);

			if (tmpEl != null) {
				partialFromRoute.addOptimizableElement(tmpEl, copyToElementOptimizableIndex);
				partialFromRoute.setIsUnassessed(true);
				partiallyCopiedEntity.setIsUnassessed(true);
			}
		}
		// When the move is rejected, a copy that has not been changed is still returned instead of
		// curEntity.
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
		return MultiInsertionOperator.class.getSimpleName();
	}
}
