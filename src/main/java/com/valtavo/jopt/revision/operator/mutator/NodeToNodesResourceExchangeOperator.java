/*
 * Swaps whole sets of optimizable elements between routes so that nodes tied by a
 * forced-same-visitor multi-day relation can move to another visiting resource. processEntity
 * picks an optimizable route and a random element, and continues only if that node has such a
 * relation whose first anchor detail does not already name the route's current resource.
 * exchangeRelatedNodes then maps each related detail to the route now carrying it and to a route
 * of another visitor, and applies each distinct pair through swapRoutes. Swaps are chained on the
 * entity returned by the previous one, and one condition watchdog is shared by all swaps of a
 * call.
 */
package com.valtavo.jopt.revision.operator.mutator;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.config.types.RouteElementDetail;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.entity.controller.relationship.IRelationshipController;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.bucket.route.controller.detail.ItemComparators;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.relation.node2nodes.multiday.Node2NodesMultiDayRelation;
import com.valtavo.jopt.revision.operator.BaseOperator;
import com.valtavo.jopt.revision.operator.IOperator;
import com.valtavo.jopt.revision.operator.helper.condition.ConditionWatchdog;
import com.valtavo.jopt.revision.operator.helper.condition.IConditionWatchdog;
import com.valtavo.jopt.revision.operator.helper.RouteSelectors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class NodeToNodesResourceExchangeOperator extends BaseOperator {

	/**
	 * Starts at 10000 and changes only through setMaxAssignableProbabilityScore.
	 */
	private int maxAssignableProbabilityScore = 10000;

	public NodeToNodesResourceExchangeOperator(final IEntityCostAssessor ca) {
		super(ca);
	}

	@Override
	public List<IEntity> invoke(final List<IEntity> orginalEntities) {
		// Null or empty input is rejected; each entity is processed separately and output keeps
		// input order.
		if (orginalEntities == null || orginalEntities.isEmpty())
			throw new IllegalArgumentException("Entities can't be empty or null!");
		return orginalEntities.stream().map(entity -> NodeToNodesResourceExchangeOperator.processEntity(entity, this))
				.collect(Collectors.toList());
	}

	private static IEntity processEntity(final IEntity curEntity, final IOperator trigger) {

		if (curEntity.getRouteCount() == 0)
			return curEntity;

		// The same ten-try budget is passed on to every RouteSelectors search made for this
		// entity.
		final int numTries = 10;
		final int rNum = RouteSelectors.findOptimizableRouteIndex(curEntity, numTries, trigger.getRandomGenerator());
		
		// No route found
		if (rNum < 0)
			return curEntity;

		final ILogicEntityRoute curOrgRoute = curEntity.getRoute(rNum);

		if (curOrgRoute.isFinalized())
			return curEntity;

		final int numOptimizableElements = curOrgRoute.getRouteOptimizableElementCount();
		if (numOptimizableElements == 0)
			return curEntity;

		final int curOptimizbaleIndex = trigger.nextInt(numOptimizableElements);
		final IOptimizationElement contractChangOptimizableInOrg = curOrgRoute
				.getRouteOptimizableElement(curOptimizbaleIndex);

		// Every optimizable element is cast to INode, and only the first
		// Node2NodesMultiDayRelation that findAny yields is used.
		final Optional<Node2NodesMultiDayRelation> node2NodesRelOpt = ((INode) contractChangOptimizableInOrg)
				.getNode2NodeRelations().stream().filter(Node2NodesMultiDayRelation.class::isInstance)
				.map(Node2NodesMultiDayRelation.class::cast).findAny();

		// Skip if the first anchor detail is already visited by the current resource.
		if (node2NodesRelOpt.isPresent()) {
			final Node2NodesMultiDayRelation relation = node2NodesRelOpt.get();

			// Relations not forced to the same visitor leave the entity unchanged; a null or empty
			// anchor list does not block the exchange.
			if (relation.isForcedSameVisitor()) {
				final String curDetailResourceId = curOrgRoute.getCurrentVisitingResource().getId();

				if (relation.getAnchorDetails() != null && !relation.getAnchorDetails().isEmpty()) {
					final RouteElementDetail detail = relation.getAnchorDetails().get(0);

					if (detail.visitorId().equals(curDetailResourceId))
						return curEntity;
				}

				return exchangeRelatedNodes(curEntity, contractChangOptimizableInOrg, relation, curOrgRoute, trigger,
						numTries);
			}
		}

		return curEntity;
	}

	/**
	 * Finds a route of another visitor (the portal), resolves the master and related nodes to
	 * detail items, and swaps each detail's route with a route of the portal visitor; returns
	 * curEntity when no portal is found or the master or all related details are missing.
	 */
	private static IEntity exchangeRelatedNodes(final IEntity curEntity,
			final IOptimizationElement contractChangOptimizableInOrg, final Node2NodesMultiDayRelation rel,
			final ILogicEntityRoute curOrgRoute, final IOperator trigger, final int numTries) {

		// Created once per call and shared by every swap below, so its audits cover the whole
		// exchange.
		final IConditionWatchdog transactionWatchdog = new ConditionWatchdog();

		final int portalRouteIndex = RouteSelectors.findRouteIndexOtherVisitor(curEntity,
				contractChangOptimizableInOrg, curOrgRoute.getCurrentVisitingResource(), numTries,
				trigger.getRandomGenerator());

		if (portalRouteIndex > -1) {

			// Get the details of the master node and the related nodes.
			final IRelationshipController relationShipController = curEntity.getRelationshipController();
			final Optional<ILogicRouteElementDetailItem> masterDetailOpt = relationShipController
					.getRelationShipDetails(rel.getMasterNode());

			// Related nodes without relationship details are dropped silently.
			final List<ILogicRouteElementDetailItem> relatedDetails = rel.getRelatedNodes().stream()
					.map(relationShipController::getRelationShipDetails).filter(Optional::isPresent)
					.map(Optional::get).collect(Collectors.toList());

			if (masterDetailOpt.isPresent() && !relatedDetails.isEmpty()) {

				// Sort the detail list and reduce to one pair set.
				final ILogicRouteElementDetailItem masterDetail = masterDetailOpt.get();
				final List<ILogicRouteElementDetailItem> sortedDetails = new ArrayList<>(relatedDetails);
				sortedDetails.add(masterDetail);

				// The arrival order decides which entry survives deduplication when two details
				// map to the same route pair: the earlier one.
				Collections.sort(sortedDetails, ItemComparators.arrivalTimeComparator);

				final ILogicEntityRoute portalRoute = curEntity.getRoute(portalRouteIndex);

				// Each entry holds the route carrying the detail for its visitor (source) and a
				// route of the portal visitor for it (target); either may be -1.
				List<ExchangeEntry> nodeExchangeList = sortedDetails.stream().map(item -> {
					int portalIndex = RouteSelectors.findDetailRouteIndex(curEntity, item,
							portalRoute.getCurrentVisitingResource(), numTries, portalRouteIndex);
					int originIndex = NodeToNodesResourceExchangeOperator.findRouteIndex(curEntity, item);
					return new ExchangeEntry(item, originIndex, portalIndex);
				}).filter(NodeToNodesResourceExchangeOperator.distinctBy(pairKeyExtractor))
						.collect(Collectors.toList());

				List<ExchangeEntry> nukedEntries = nodeExchangeList.stream()
						.filter(me -> me.targetIndex == -1)
						.collect(Collectors.toList());

				// Nuke is followed by immediate re-injection: Try to find the next closest
				// route for each nuked entry...
				if (!nukedEntries.isEmpty()) {

					// Collect all portal routes
					List<Integer> avoidIndexes = nodeExchangeList.stream()
							.filter(me -> me.targetIndex >= 0)
							.collect(Collectors.toList())
							.stream()
							.map(me -> me.targetIndex)
							.collect(Collectors.toList());

					// Inplace replace -1 items.
					nukedEntries.stream().forEach(me -> {
						// The nearby search may also return -1; such entries are skipped by the
						// swap loop.
						int nearbyRouteIndex = RouteSelectors.findNearbyRouteIndex(curEntity,
								me.element.getElement(),
								portalRoute.getCurrentVisitingResource(),
								numTries,
								portalRouteIndex,
								avoidIndexes);
						// Entries are fixed in place, and nodeExchangeList sees the change because
						// it holds the same objects.
						me.targetIndex = nearbyRouteIndex;
					});
				}

				// With pairs 2:5 then 3:5, route 5 first takes route 2's elements and then hands
				// them on to route 3, because each swap reads the previous result.
				IEntity entityToManipulate = curEntity;

				// Create swapping jobs.
				for (int i = 0; i < nodeExchangeList.size(); i++) {

					ExchangeEntry item = nodeExchangeList.get(i);
					
					// A detail found on no route of its visitor has no source, so nothing is moved
					// for it.
					if (item.sourceIndex < 0)
						continue;

					if (item.targetIndex < 0)
						continue;
					
					// Bounds are verified
					entityToManipulate = NodeToNodesResourceExchangeOperator.swapRoutes(transactionWatchdog,
							trigger.getAssessor(), entityToManipulate, item.sourceIndex, item.targetIndex);
				}

				return entityToManipulate;
			}
		}

		return curEntity;
	}

	/**
	 * Returns a stateful filter that passes only the first entry per key; the seen set belongs to
	 * this one predicate, so deduplication spans a single stream.
	 */
	private static Predicate<ExchangeEntry> distinctBy(Function<ExchangeEntry, ?> keyExtractor) {
		ConcurrentHashMap.KeySetView<Object, Boolean> seen = ConcurrentHashMap.newKeySet();
		return t -> seen.add(keyExtractor.apply(t));
	}

	/**
	 * Keys are built before -1 targets are replaced, so two details on route 2 without a portal
	 * route share the key "2:-1" and only the first survives.
	 */
	private static final Function<ExchangeEntry, String> pairKeyExtractor = t -> {
		String pairKey = t.sourceIndex + ":" + t.targetIndex;
		return pairKey;
	};

	/**
	 * Returns the index of the route reported for the element and the detail's visitor, or -1 when
	 * there is none.
	 */
	private static int findRouteIndex(final IEntity curEntity, final ILogicRouteElementDetailItem detail) {

		final String visitorId = detail.getVisitorId();
		final String elementId = detail.getElement().getId();

		final int routeIndex = curEntity.getRoutesContainingElementId(elementId, visitorId, false)
				.map(route -> curEntity.getRoutes().indexOf(route))
				.orElse(-1);

		return routeIndex;
	}

	/**
	 * targetIndex is not final because unmatched entries get a new target after creation.
	 */
	private static class ExchangeEntry {

		final ILogicRouteElementDetailItem element;

		final int sourceIndex;

		int targetIndex;

		public ExchangeEntry(ILogicRouteElementDetailItem detail, int srcIndex, int targetIndex) {
			this.element = detail;
			this.sourceIndex = srcIndex;
			this.targetIndex = targetIndex;
		}
	}

	/**
	 * Exchanges all optimizable elements except terminations between two routes in a partial copy
	 * and returns that copy with both routes flagged unassessed; curEntity is returned if either
	 * route is finalized.
	 */
	private static IEntity swapRoutes(final IConditionWatchdog transactionWatchdog,
			final IEntityCostAssessor entityAssessor, final IEntity curEntity, final int sourceRouteIndex,
			final int targetRouteIndex) {

		final ILogicEntityRoute sourceRoute = curEntity.getRoute(sourceRouteIndex);
		final ILogicEntityRoute targetRoute = curEntity.getRoute(targetRouteIndex);

		// Exclude finalized routes.
		if (sourceRoute.isFinalized() || targetRoute.isFinalized())
			return curEntity;

		final List<ILogicEntityRoute> routes = new ArrayList<>(2);
		routes.add(sourceRoute);
		routes.add(targetRoute);
		final IEntity partialClone = curEntity.partialCopy(routes);

		// Get copy as counterpart.
		final ILogicEntityRoute srcRoute = partialClone.getRoute(sourceRouteIndex);
		final ILogicEntityRoute trgRoute = partialClone.getRoute(targetRouteIndex);

		// Snapshot lists, so the element sets stay fixed while the routes are edited below.
		final List<IOptimizationElement> srcElms = new ArrayList<>(srcRoute.getRouteOptimizableElements());
		final List<IOptimizationElement> trgElms = new ArrayList<>(trgRoute.getRouteOptimizableElements());

		// Let the watchdog audit the elements in both directions.
		transactionWatchdog.auditRoute2Route(entityAssessor, srcRoute, trgRoute, srcElms);
		transactionWatchdog.auditRoute2Route(entityAssessor, trgRoute, srcRoute, trgElms);

		// Exclude termination !
		final IOptimizationElement srcTermination = srcRoute.getRouteTermination();
		final IOptimizationElement trgTermination = trgRoute.getRouteTermination();
		srcElms.remove(srcTermination);
		trgElms.remove(trgTermination);

		// Retrieve target visitor elements and move them to source
		// and vice versa!
		srcRoute.removeAllFromOptimizableElements(srcElms);
		srcRoute.addAllToOptimizableElements(trgElms);
		srcRoute.setIsUnassessed(true);

		trgRoute.removeAllFromOptimizableElements(trgElms);
		trgRoute.addAllToOptimizableElements(srcElms);
		trgRoute.setIsUnassessed(true);

		return partialClone;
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
		return "NodeToNodesResourceExchangeOperator";
	}
}
