/*
 * Mutates flexible loads on node depots inside one randomly chosen route of each entity. The
 * result is either the unchanged entity or a partial copy whose touched routes are flagged
 * unassessed. applyToEntity picks a route, finds a node with flex load through findFlexNode, and
 * picks one flexible load from the load controller's depot for that node. A coupled request load
 * that has a coupling is paired with a load on another route's node and passed to exchangeLoads,
 * which moves one unit between them through transferLoad. Any other load goes to moveFlexLoad,
 * which randomly raises, varies, swaps or clears it; every write happens on loads obtained through
 * replaceWithCopy on the partial copy's depots.
 */
package com.valtavo.jopt.revision.operator.mutator;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.route.ILogicEntityRoute;
import com.valtavo.jopt.member.bucket.route.controller.loadcontroller.ILoadController;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.pnd.depot.node.INodeDepot;
import com.valtavo.jopt.member.unit.pnd.load.ILoad;
import com.valtavo.jopt.member.unit.pnd.load.flexload.CoupledRequestFlexLoad;
import com.valtavo.jopt.revision.operator.BaseOperator;
import com.valtavo.jopt.revision.operator.IOperator;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FlexLoadOperator extends BaseOperator {

	private static final Logger logger = LogManager.getLogger(FlexLoadOperator.class);

	/**
	 * Starts at 10000 and changes only through setMaxAssignableProbabilityScore.
	 */
	private int maxAssignableProbabilityScore = 10000;
	
	public FlexLoadOperator(final IEntityCostAssessor ca) {
		super(ca);
	}

	@Override
	public List<IEntity> invoke(final List<IEntity> orginalEntities) {
		// Null or empty input is rejected; otherwise each entity is mutated on its own and the
		// result keeps input order, holding either the same entity or a partial copy.
		if (orginalEntities == null || orginalEntities.isEmpty())
			throw new IllegalArgumentException("Entities can't be empty or null!");
		return orginalEntities.stream().map(this::applyToEntity).collect(Collectors.toList());
	}

	/**
	 * Applies one random modification to the load with orgLoad's id in modifyDepot, which must be
	 * a depot of partialClone, and returns partialClone; curEntity is returned only when the depot
	 * yields no copy for that id.
	 */
	private static IEntity moveFlexLoad(final IEntity curEntity, final IEntity partialClone,
			final ILogicEntityRoute routeCopy, final INodeDepot modifyDepot, final ILoad orgLoad,
			final INode sourceNode, final IOperator trigger) {

		// Create a modifyable load copy.
		final Optional<ILoad> modifyLoadOpt = modifyDepot.replaceWithCopy(orgLoad.getId());
		if (!modifyLoadOpt.isPresent())
			return curEntity;

		ILoad modLoad = modifyLoadOpt.get();

		// Pick one of four modifications at random
		int variance = trigger.nextInt(4);

		// Branch 0 adds 1 (2 supply becomes 3 supply), branch 1 subtracts 1 or flips the kind,
		// branch 2 moves the whole value to or from the same load on another route node, and any
		// other value clears related supply loads.
		if (variance == 0)
			FlexLoadOperator.increaseLoad(modLoad, 1);
		else if (variance == 1)
			FlexLoadOperator.varyLoad(modLoad, 1);
		else if (variance == 2)
			swapLoadWithNode(modLoad, sourceNode, routeCopy, partialClone, trigger);
		else
			clearFlexLoadOnNodes(modLoad, sourceNode, routeCopy, partialClone);

		// Runs for every branch, including the fallbacks that only add 1, so the changed load is
		// always reassessed.
		routeCopy.setIsUnassessed(true);
		partialClone.setIsUnassessed(true);

		return partialClone;
	}

	/**
	 * Moves the entire value between sourceLoad and the same-id flexible load on one random other
	 * node of the route, in whichever direction has a positive amount; every case with no usable
	 * partner of the same kind falls back to adding 1 to sourceLoad.
	 */
	private static void swapLoadWithNode(final ILoad sourceLoad, final INode sourceNode,
			final ILogicEntityRoute routeCopy, final IEntity partialClone, final IOperator trigger) {

		final ILoadController loadController = partialClone.getLoadController();
		final String loadId = sourceLoad.getId();
		final List<INode> flexNodes = findFlexNodes(routeCopy, sourceNode, loadId, loadController);

		if (flexNodes.isEmpty()) {
			FlexLoadOperator.increaseLoad(sourceLoad, 1);
			return;
		}

		final INode nodeCandidate = flexNodes.get(trigger.nextInt(flexNodes.size()));

		final Optional<INodeDepot> depotOpt = loadController.getFlexLoadNodeDepot(nodeCandidate.getId());
		if (depotOpt.isEmpty()) {
			FlexLoadOperator.increaseLoad(sourceLoad, 1);
			return;
		}

		final INodeDepot nodeDepot = depotOpt.get();
		// The partner is copied before its kind is compared, so a kind mismatch still leaves an
		// unchanged fresh copy in the clone's depot.
		final Optional<ILoad> priLoadOpt = nodeDepot.replaceWithCopy(loadId);
		if (priLoadOpt.isEmpty()) {
			FlexLoadOperator.increaseLoad(sourceLoad, 1);
			return;
		}

		final ILoad priLoad = priLoadOpt.get();
		if (priLoad.isRequest() != sourceLoad.isRequest()) {
			FlexLoadOperator.increaseLoad(sourceLoad, 1);
			return;
		}

		// Select transfer direction based on where load exists
		double primaryVal = priLoad.getLoadValue();
		double sourceVal = sourceLoad.getLoadValue();

		// Example: source 3 and partner 2 give partner 5 and source 0; source 0 and partner 2 give
		// source 2 and partner 0; if both are 0 the source becomes 1. Each load keeps its own
		// kind.
		if (sourceVal > 0) {

			priLoad.setLoad(priLoad.getLoadValue() + sourceVal, priLoad.isRequest());
			sourceLoad.setLoad(0, sourceLoad.isRequest());

		} else if (primaryVal > 0) {

			sourceLoad.setLoad(sourceLoad.getLoadValue() + primaryVal, sourceLoad.isRequest());
			priLoad.setLoad(0, priLoad.isRequest());

		} else {

			// increase any load
			FlexLoadOperator.increaseLoad(sourceLoad, 1);
		}
	}

	/**
	 * Zeroes sourceLoad and the same-id flexible loads on other route nodes, but only if neither
	 * sourceLoad nor any of those loads is a request; otherwise it just adds 1 to sourceLoad.
	 */
	private static void clearFlexLoadOnNodes(final ILoad sourceLoad, final INode sourceNode,
			final ILogicEntityRoute routeCopy, final IEntity partialClone) {

		final ILoadController loadController = partialClone.getLoadController();
		final String loadId = sourceLoad.getId();

		List<INode> nodes = new ArrayList<>();
		boolean foundRequest = sourceLoad.isRequest();

		// A supply source node is listed, but the clearing loop skips the source id, so the source
		// is zeroed only through sourceLoad itself.
		if (!foundRequest)
			nodes.add(sourceNode);

		// Check if there are any requests in the route, then we won't clear all nodes.

		routeCheckLoop: for (IOptimizationElement node : collectRouteElements(routeCopy)) {
			if (!(node instanceof INode))
				continue;

			final String nodeId = ((INode) node).getId();
			if (nodeId.equals(sourceNode.getId()))
				continue;

			final Optional<INodeDepot> flexNodeDepotOpt = loadController.getFlexLoadNodeDepot(nodeId);
			if (flexNodeDepotOpt.isEmpty())
				continue;

			final Optional<ILoad> currentLoadOpt = flexNodeDepotOpt.get().get(loadId);
			if (currentLoadOpt.isEmpty() || !currentLoadOpt.get().isFlexible())
				continue;

			// Found request, do not clear other loads
			if (currentLoadOpt.get().isRequest()) {
				// One request anywhere cancels clearing, so the rest of the route need not be
				// checked.
				foundRequest = true;
				break routeCheckLoop;

			} else {
				nodes.add((INode) node);
			}
		}

		// Either only increase the flex load by 1
		if (foundRequest) {

			FlexLoadOperator.increaseLoad(sourceLoad, 1);
			return;
		}

		// Or reset all related supply loads to zero
		sourceLoad.setLoad(0, sourceLoad.isRequest());

		for (INode node : nodes) {

			final String nodeId = node.getId();

			if (nodeId.equals(sourceNode.getId()))
				continue;

			final Optional<INodeDepot> flexNodeDepotOpt = loadController.getFlexLoadNodeDepot(nodeId);
			if (flexNodeDepotOpt.isEmpty())
				continue;

			// Partner loads are copied into the clone only here, right before being zeroed with
			// their kind kept.
			final Optional<ILoad> loadOpt = flexNodeDepotOpt.get().replaceWithCopy(loadId);
			if (loadOpt.isEmpty())
				continue;

			loadOpt.get().setLoad(0, loadOpt.get().isRequest());
		}
	}

	/**
	 * Moves one unit between two loads taken from partialClone's depots and returns partialClone
	 * with both route copies flagged; curEntity is returned if either load cannot be copied or the
	 * counter value is 0. Being static synchronized, it locks on the class and is serialized with
	 * transferLoad.
	 */
	private static synchronized IEntity exchangeLoads(final IEntity curEntity, final IEntity partialClone,
			final ILogicEntityRoute routeCopy, final ILogicEntityRoute otherRouteCopyCheckRedundant,
			final INodeDepot modifyDepot, final INodeDepot counterModifyDepot, final ILoad orgLoad,
			final ILoad counterModifyLoad) {

		// Create a modifyable load copy.
		final Optional<ILoad> modifyLoadOpt = modifyDepot.replaceWithCopy(orgLoad.getId());
		final Optional<ILoad> counterModifyLoadOpt = counterModifyDepot.replaceWithCopy(counterModifyLoad.getId());

		if (modifyLoadOpt.isEmpty() || counterModifyLoadOpt.isEmpty())
			return curEntity;

		ILoad modifyLoad = modifyLoadOpt.get();
		ILoad counterModifyLoad2 = counterModifyLoadOpt.get();

		// Two load options to do an exchange.
		double counterLoadValue = counterModifyLoad2.getLoadValue();

		// The copies already made stay only in partialClone, which is not returned on this path.
		if (counterLoadValue == 0)
			return curEntity;

		// First take a unit from the primary copy and give it to the counter copy; the reverse
		// direction is tried only if that attempt returns false.
		boolean result = FlexLoadOperator.transferLoad(modifyLoad, counterModifyLoad2);
		if (!result)
			result = FlexLoadOperator.transferLoad(counterModifyLoad2, modifyLoad);

		routeCopy.setIsUnassessed(true);
		otherRouteCopyCheckRedundant.setIsUnassessed(true);
		partialClone.setIsUnassessed(true);

		return partialClone;
	}

	/**
	 * Reduces the load by the variation value. If the result would be negative,
	 * the value is increased instead and the load kind (request or supply) flips.
	 */
	private static void varyLoad(final ILoad modificationLoad, final int variationValue) {
		double loadValue = modificationLoad.getLoadValue();
		boolean request = modificationLoad.isRequest();

		// Example with variation 1: 3 request becomes 2 request, while 0.5 request would give -0.5
		// and so becomes 1.5 supply.
		double newValue = loadValue - variationValue;
		if (newValue < 0) {
			newValue = loadValue + variationValue;
			request = !request;
		}
		modificationLoad.setLoad(newValue, request);
	}

	/**
	 * Increases the load value with kind as is.
	 */
	private static void increaseLoad(final ILoad modificationLoad, final int variationValue) {
		modificationLoad.setLoad(modificationLoad.getLoadValue() + variationValue, modificationLoad.isRequest());
	}

	/**
	 * Takes one unit from orgLoad and gives it to counterLoad. Below 1, orgLoad instead rises by 1
	 * with the opposite kind, e.g. 0.4 supply becomes 1.4 request; if setLoad did not keep the
	 * flipped kind, orgLoad is restored, counterLoad is untouched and false is returned. Otherwise
	 * counterLoad gains 1 with its kind kept and true is returned.
	 */
	public static synchronized boolean transferLoad(final ILoad orgLoad, final ILoad counterLoad) {
		final int load = 1;
		double modificationLoad = orgLoad.getLoadValue();
		boolean request = orgLoad.isRequest();
		boolean newRequest = request;

		boolean reversed = false;
		double newValue = modificationLoad - load;

		if (newValue < 0) {
			newValue = modificationLoad + load;
			newRequest = !request;
			reversed = true;
		}

		orgLoad.setLoad(newValue, newRequest);

		boolean result = true;

		// Entered after a flip, since newValue is then one above the old value.
		if (reversed && newValue > modificationLoad) {

			// If the load kind did not actually flip, restore the original load and
			// report that nothing changed.
			if (orgLoad.isRequest() == request) {
				orgLoad.setLoad(modificationLoad, request);
				result = false;
			}
		}

		if (result)
			FlexLoadOperator.increaseLoad(counterLoad, load);

		return result;
	}

	@Override
	public void setMaxAssignableProbabilityScore(final int propabilityScore) {
		this.maxAssignableProbabilityScore = propabilityScore;
	}

	@Override
	public int getMaxAssignableProbabilityScore() {
		return this.maxAssignableProbabilityScore;
	}

	/**
	 * One entity suffices, since invoke mutates entities one by one.
	 */
	@Override
	public int getNumRequiredEntites() {
		return 1;
	}
	
	/**
	 * Concatenates optimizable, optional and pillar elements in that order into a new list, so
	 * callers iterate one list without touching the route's own lists.
	 */
	private static List<IOptimizationElement> collectRouteElements(final ILogicEntityRoute route) {

		final List<IOptimizationElement> elements = new ArrayList<>();
		elements.addAll(route.getRouteOptimizableElements());
		elements.addAll(route.getRouteOptionalOptimizableElements());
		elements.addAll(route.getRoutePillars());
		return elements;
	}

	/**
	 * Gathers, in the same group order, each route node other than the source whose flex depot
	 * holds a flexible load with loadId; these are the swap partners.
	 */
	private static List<INode> findFlexNodes(final ILogicEntityRoute routeCopy, final INode sourceNode,
			final String loadId, final ILoadController loadController) {

		final List<INode> candidates = new ArrayList<>();
		final String sourceNodeId = sourceNode.getId();
		collectFlexNodes(routeCopy.getRouteOptimizableElements(), sourceNodeId, loadId, loadController, candidates);
		collectFlexNodes(routeCopy.getRouteOptionalOptimizableElements(), sourceNodeId, loadId, loadController,
				candidates);
		collectFlexNodes(routeCopy.getRoutePillars(), sourceNodeId, loadId, loadController, candidates);
		return candidates;
	}

	private static void collectFlexNodes(final List<? extends IOptimizationElement> elements, final String sourceNodeId,
			final String loadId, final ILoadController loadController, final List<INode> out) {

		for (IOptimizationElement element : elements) {
			if (!(element instanceof INode))
				continue;

			final INode node = (INode) element;
			if (node.getId().equals(sourceNodeId))
				continue;

			final Optional<INodeDepot> depotOpt = loadController.getFlexLoadNodeDepot(node.getId());
			if (depotOpt.isEmpty())
				continue;

			final Optional<ILoad> loadOpt = depotOpt.get().get(loadId);
			if (loadOpt.isEmpty() || !loadOpt.get().isFlexible())
				continue;

			out.add(node);
		}
	}

	/**
	 * Samples up to maxTriesToExtract elements, each by first picking a non-empty group and then
	 * an element in it, and returns the first node whose own depot reports flex load; empty when
	 * the route has no elements or every try misses.
	 */
	public static Optional<INode> findFlexNode(final ILogicEntityRoute routeCopy, final int maxTriesToExtract,
			final IOperator trigger) {

		final List<List<? extends IOptimizationElement>> elementGroups = new ArrayList<>(3);

		// Collect the non-empty element groups of the route.
		if (!routeCopy.getRouteOptionalOptimizableElements().isEmpty())
			elementGroups.add(routeCopy.getRouteOptionalOptimizableElements());

		if (!routeCopy.getRoutePillars().isEmpty())
			elementGroups.add(routeCopy.getRoutePillars());

		if (!routeCopy.getRouteOptimizableElements().isEmpty())
			elementGroups.add(routeCopy.getRouteOptimizableElements());

		// Groups are added only when non-empty, so nextInt below never gets a size of zero.
		if (elementGroups.isEmpty())
			return Optional.empty();

		for (int i = 0; i < maxTriesToExtract; i++) {

			final List<? extends IOptimizationElement> elementGroup = elementGroups
					.get(trigger.nextInt(elementGroups.size()));

			final IOptimizationElement node = elementGroup.get(trigger.nextInt(elementGroup.size()));
			if (node instanceof INode) {

				// The check uses the node's own depot, while the load changed later comes from the
				// load controller's flex depot for this node id.
				final Optional<INodeDepot> priDepotNodeOpt = ((INode) node).getNodeDepot();

				if (priDepotNodeOpt.isPresent() && priDepotNodeOpt.get().hasFlexLoad()) {
					return Optional.of((INode) node);
				}
			}
		}

		return Optional.empty();
	}

	/**
	 * Chooses a route and a flexible load, then dispatches to exchangeLoads for coupled loads or
	 * to moveFlexLoad otherwise; synchronized on the operator, so concurrent calls on this
	 * instance run one at a time.
	 */
	private synchronized IEntity applyToEntity(final IEntity curEntity) {

		final int rNum = curEntity.getRouteCount();
		if (rNum == 0)
			return curEntity;

		final int randomRouteIndex = nextInt(rNum);
		final ILogicEntityRoute curOrgRoute = curEntity.getRoute(randomRouteIndex);

		if (curOrgRoute.isFinalized())
			return curEntity;

		// Five samples bound the search; a miss leaves the entity unchanged.
		final int maxTriesToExtract = 5;

		Optional<INode> primaryNodeOpt = findFlexNode(curOrgRoute, maxTriesToExtract, this);
		if (primaryNodeOpt.isEmpty())
			return curEntity;

		final ILoadController loadController = curEntity.getLoadController();
		final INode primaryNode = primaryNodeOpt.get();
		final Optional<INodeDepot> modifyDepotOpt = loadController.getFlexLoadNodeDepot(primaryNode.getId());

		int primaryNodeIndex = -1;

		if (modifyDepotOpt.isPresent()) {
			INodeDepot primaryDepot = modifyDepotOpt.get();
			List<ILoad> flexLoads = primaryDepot.getItems().stream().filter(ILoad::isFlexible)
					.collect(Collectors.toList());
			// The index is chosen on the original depot's flexible-load list and reused on the
			// copy's list, so both must list flexible loads in the same order.
			primaryNodeIndex = nextInt(flexLoads.size());
			ILoad modifyLoad = flexLoads.get(primaryNodeIndex);

			if (modifyLoad instanceof CoupledRequestFlexLoad && ((CoupledRequestFlexLoad) modifyLoad).hasCoupledLoad()) {

				CoupledRequestFlexLoad coupledLoad = (CoupledRequestFlexLoad) modifyLoad;
				// The key is an element id; routes are searched in order for a node with that id,
				// and the first route where the coupled load and both copied depots are found is
				// used.
				String selectedElementId = coupledLoad.getRandomKey(getRandomGenerator());

				for (int j = 0; j < curEntity.getRoutes().size(); j++) {
					ILogicEntityRoute route = curEntity.getRoutes().get(j);
					Optional<INode> relatedCounterNode = route.getAllNodes().stream()
							.filter(me -> me.getId().equals(selectedElementId)).filter(me -> me instanceof INode)
							.map(me -> (INode) me).findAny();

					if (relatedCounterNode.isEmpty())
						continue;

					INode counterNode = relatedCounterNode.get();
					List<String> coupledLoads = coupledLoad.getCoupledDepot(selectedElementId);
					String selectedLoadId = coupledLoads.get(nextInt(coupledLoads.size()));

					Optional<ILoad> modifyCoupledLoadOpt = loadController.getFlexLoadNodeDepot(counterNode.getId())
							.map(me -> me.get(selectedLoadId)).orElse(Optional.empty());

					if (modifyCoupledLoadOpt.isEmpty())
						continue;

					ILoad modifyCoupledLoad = modifyCoupledLoadOpt.get();

					// Route copies are later looked up by the original indexes, so partialCopy
					// must keep route positions.
					List<ILogicEntityRoute> relevantRoutes = new ArrayList<>(2);
					relevantRoutes.add(curOrgRoute);
					relevantRoutes.add(route);

					// Create the partial copy
					final IEntity partialClone = curEntity.partialCopy(relevantRoutes);

					// Get the routes
					ILogicEntityRoute curCopyRoute = partialClone.getRoute(randomRouteIndex);
					ILogicEntityRoute otherRouteCopyElementWise = partialClone
							.getRoute(curEntity.getRoutes().indexOf(route));

					// Look up the flex load depots of both nodes in the copy.
					ILoadController loadControllerClone = partialClone.getLoadController();
					Optional<INodeDepot> priDepotNodeOpt = loadControllerClone.getFlexLoadNodeDepot(primaryNode.getId());
					Optional<INodeDepot> counterCoupledDepotOpt = loadControllerClone
							.getFlexLoadNodeDepot(counterNode.getId());

					if (counterCoupledDepotOpt.isPresent() && priDepotNodeOpt.isPresent()) {

						INodeDepot priDepot = counterCoupledDepotOpt.get();
						INodeDepot primaryDepot2 = priDepotNodeOpt.get();

						ILoad priLoadOpt = primaryDepot2.getItems().stream().filter(ILoad::isFlexible)
								.collect(Collectors.toList()).get(primaryNodeIndex);

						Optional<ILoad> counterCopyLoadOpt = priDepot.get(selectedLoadId);
						// A missing counter load in the copy ends the attempt with the original
						// entity instead of trying further routes.
						if (counterCopyLoadOpt.isEmpty()) {
							logger.info("Error: CounterCopyLoadOpt not found.");
							return curEntity;
						}

						return exchangeLoads(curEntity, partialClone, curCopyRoute, otherRouteCopyElementWise,
								primaryDepot2, priDepot, priLoadOpt, counterCopyLoadOpt.get());
					}

				}

			} else {

				// A plain flex load only needs the current route copied.
				List<ILogicEntityRoute> relevantRoutes = new ArrayList<>(1);
				relevantRoutes.add(curOrgRoute);

				// Create the partial copy
				final IEntity partialClone = curEntity.partialCopy(relevantRoutes);
				ILogicEntityRoute curCopyRoute = partialClone.getRoute(randomRouteIndex);

				// Look up the flex load depot of the node in the copy.
				ILoadController loadControllerClone = partialClone.getLoadController();
				Optional<INodeDepot> priDepotNodeOpt = loadControllerClone.getFlexLoadNodeDepot(primaryNode.getId());

				if (priDepotNodeOpt.isPresent())
					return moveFlexLoad(curEntity, partialClone, curCopyRoute, priDepotNodeOpt.get(),
							priDepotNodeOpt.get().getItems().stream().filter(ILoad::isFlexible)
									.collect(Collectors.toList()).get(primaryNodeIndex),
							primaryNode, this);
			}
		}

		// Reached when the node has no flex depot, no route yields a usable coupled counter load,
		// or the copy lacks the depot.
		return curEntity;
	}

	@Override
	public String getTitle() {
		return "FlexLoadOperator";
	}
}
