/*
 * Rebuilds an entity's relation costs by walking its node-to-node relation network upward through
 * master nodes. invokeRestriction takes a snapshot of the entity's relationship detail items and
 * keeps those whose node has relations. It then expands them, first through findMasterItems and
 * then through the recursive collectNextLevel/findUnvisitedMasters pair, into direct and
 * higher-level master items. For each collected node it re-checks every relation that node
 * masters: it swaps out the old cost item and gathers violations and invalid nodes. Relations
 * whose master is unassigned are detached afterwards, either at once under a class-wide lock or
 * through the current DeferredChanges, and the last result is kept for getRestrictionResult.
 */
package com.valtavo.jopt.assessment.costassessorrestriction.joblevel.relationnetwork;

import com.valtavo.jopt.assessment.costadjustment.CostAdjuster;
import com.valtavo.jopt.assessment.costadjustment.EntityCostAdjuster;
import com.valtavo.jopt.assessment.costassessorrestriction.joblevel.IEntityCostAssessorJobRestriction;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.EntityRestrictionResult;
import com.valtavo.jopt.assessment.costassessorrestriction.restrictionresult.IEntityRestrictionResult;
import com.valtavo.jopt.framework.codedefinition.WarningCode;
import com.valtavo.jopt.framework.inputplausibility.properties.DefaultPropertyProvider;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.member.bucket.entity.controller.relationship.RelationCostItem;
import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.IOptimizationElement.OptimizationElementFlavour;
import com.valtavo.jopt.member.unit.node.INode;
import com.valtavo.jopt.member.unit.relation.node2node.AbstracNode2NodeRelation;
import com.valtavo.jopt.member.unit.relation.node2node.INode2NodeRelation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class RelationNetworkRestriction implements IEntityCostAssessorJobRestriction {

	private static final String nestingLimitMessage = "Stopping recursive call of relation network creation.";
	/**
	 * Static, so relation removal and warning output are serialized across every instance of this
	 * restriction.
	 */
	private static final Object lock = new Object();
	CostAdjuster costAdjuster = new EntityCostAdjuster();
	/**
	 * Set only through setPropertyProvider, which replaces null with a DefaultPropertyProvider, so
	 * getPropertyProvider never returns null.
	 */
	private IPropertyProvider propertyProvider;

	/**
	 * @param propertyProvider
	 *            (null allowed)
	 */
	public RelationNetworkRestriction(IPropertyProvider propertyProvider) {
		this.setPropertyProvider(propertyProvider);
	}

	public void setPropertyProvider(IPropertyProvider propertyProvider) {
		if (propertyProvider == null) {
			this.propertyProvider = new DefaultPropertyProvider();
		} else {
			this.propertyProvider = propertyProvider;
		}
	}

	/**
	 * Never null
	 * 
	 * @see com.valtavo.jopt.assessment.costassessorrestriction.IEntityCostAssessorRestriction#getPropertyProvider()
	 */
	public IPropertyProvider getPropertyProvider() {
		return propertyProvider;
	}

	private CostAdjuster getCostAdjuster() {
		return this.costAdjuster;
	}

	@Override
	public IEntityRestrictionResult invokeRestriction(IEntity ed, boolean resultRequested) {
		EntityRestrictionResult result = new EntityRestrictionResult();
		// When a DeferredChanges is current, the removals and warnings below are handed to it
		// instead of being applied at once.
		DeferredChanges deferredChanges = DeferredChanges.getCurrent();

		Map<IOptimizationElement, ILogicRouteElementDetailItem> elementDetailMap =
			ed.getRelationshipController().getRelationShipDetailMap();
		// Copying into a new ConcurrentHashMap means later additions to the entity's detail map do
		// not change the items iterated here.
		Collection<ILogicRouteElementDetailItem> changers = new ConcurrentHashMap<IOptimizationElement, ILogicRouteElementDetailItem>(
			elementDetailMap).values(); // Work on a snapshot of the detail map
		// Keep only nodes that have relations
		List<ILogicRouteElementDetailItem> nodesWithRelations = filterNodesWithRelations(changers);

		// Holds the direct masters of the filtered nodes followed by masters of higher levels;
		// each is registered as a relationship detail on the entity before the costs are
		// recomputed.
		List<ILogicRouteElementDetailItem> neighbours = collectRelatedItems(ed, nodesWithRelations, deferredChanges);
		neighbours.stream().forEach(neighbour -> ed.getRelationshipController().addRelationShipDetails(neighbour));

		List<INode2NodeRelation> obsoleteRelations = new ArrayList<>();

		// Re-evaluate the relations mastered by the collected nodes
		neighbours.stream().forEach(lred -> {
			// Only geo, event and pillar nodes are treated as INode; other flavours among the
			// collected items are skipped.
			if ((lred.getElement().getFlavour() == OptimizationElementFlavour.GEO_NODE_FLAVOUR)
					|| (lred.getElement().getFlavour() == OptimizationElementFlavour.EVENT_NODE_FLAVOUR)
					|| (lred.getElement().getFlavour() == OptimizationElementFlavour.PILLAR_FLAVOUR)) {
				INode rn = (INode) lred.getElement();
				List<INode2NodeRelation> relations = rn.getNode2NodeRelations();

				relations.stream().forEach(rel -> {
					// Limiting the check to relations whose master is this node means each
					// relation is checked once, even when several of its related nodes were
					// collected.
					if (rel.getMasterNode() == lred.getElement()) { // Only one coster for all related nodes
						RelationCostItem rci = ed.getRelationshipController().getRelation2CostItemMap().get(rel);

						// A missing cost item counts as zero, so a relation with no previous cost
						// is checked without any subtraction.
						double relCost = (rci == null) ? 0 : rci.getCost();
						// Remove the previous relation cost
						ed.getRelationshipController().addRelationShipCost(-relCost);

						// Relations with an unassigned master are not checked; they are queued and
						// removed after both loops, so this method does not change the relation
						// lists it is walking.
						if (!rel.getMasterNode().isUnassigned()) {
							IEntityRestrictionResult rr = rel.checkRelation(ed, getCostAdjuster(), getPropertyProvider(), resultRequested);

							result.addViolations(rr.getViolations());
							rr.getInvalidNodes().forEach(n -> result.addInvalidNode(n));

						} else {
							// Unassigned master: keep track for deletion of relation
							obsoleteRelations.add(rel);
						}

						// The old cost item is dropped in both branches, so an obsolete relation
						// leaves no stale cost item behind.
						if (rci != null) { // remove the old cost item
							ed.getRelationshipController().removeRelation2CostItem(rel, rci);
						}
					}
				});
			}
		});
		
		for (INode2NodeRelation obsoleteRelation : obsoleteRelations) {
			if (deferredChanges == null) {
				removeRelationAndWarn(obsoleteRelation, getPropertyProvider());
			} else {
				deferredChanges.addRelationWarning(obsoleteRelation, getPropertyProvider());
			}
		}

		// Stored in a volatile field so that getRestrictionResult on another thread sees the
		// latest completed result.
		restrictionResult = result;
		return result;
	}

	/**
	 * @return Whether the given 'rel' was removed with this call or not.
	 */
	static boolean removeRelationAndWarn(INode2NodeRelation rel, IPropertyProvider propertyProvider) {
		// The warning is emitted only when detachRelation changed at least one node, so a second
		// call for an already detached relation returns false silently.
		synchronized (lock) {
			if (detachRelation(rel)) {
				warnUnassignedMaster(propertyProvider);
				return true;
			}
		}
		return false;
	}

	/**
	 * Uses the same lock as relation removal, so warnings from concurrent restrictions are
	 * streamed one at a time.
	 */
	static void streamWarning(IPropertyProvider propertyProvider, WarningCode warningCode, String warningMessage) {
		synchronized (lock) {
			propertyProvider.getWarningStreamer().stream(warningCode, warningMessage);
		}
	}

	// Removes the relation from its related nodes and its master node
	private static boolean detachRelation(INode2NodeRelation rel) {
		// ORed over all related nodes and the master, so it is true if any of them still held the
		// relation.
		boolean modified = false;
		if (rel.getRelatedNodes() != null) {
			for (INode n : rel.getRelatedNodes()) {
				modified |= n.removeNode2NodeRelations(rel);
			}
		}

		if (rel.getMasterNode() != null) {
			modified |= rel.getMasterNode().removeNode2NodeRelations(rel);
		}
		return modified;
	}

	private static void warnUnassignedMaster(IPropertyProvider propertyProvider) {
		propertyProvider.getWarningStreamer().stream(WarningCode.CHECK_UNASSIGNED_RELATION_MEMBER, "MasterNode of relation was unassigned.");
	}

	// Keep only the items whose node has relations
	private List<ILogicRouteElementDetailItem> filterNodesWithRelations(Collection<ILogicRouteElementDetailItem> changers) {
		List<ILogicRouteElementDetailItem> result = new ArrayList<>(changers.size());
		for (ILogicRouteElementDetailItem changer : changers) {
			// Every detail item is cast to INode; the cast fails for any other kind of element.
			if (((INode) changer.getElement()).hasRelations()) {
				result.add(changer);
			}
		}
		return result;
	}

	public List<ILogicRouteElementDetailItem> collectRelatedItems(IEntity ed, List<ILogicRouteElementDetailItem> changers) {
		// Public overload that picks up the current DeferredChanges itself.
		return collectRelatedItems(ed, changers, DeferredChanges.getCurrent());
	}

	/** Collects neighbour relation network nodes by considering master nodes only recursively */
	private List<ILogicRouteElementDetailItem> collectRelatedItems(IEntity ed, List<ILogicRouteElementDetailItem> changers,
			DeferredChanges deferredChanges) {
		// Level one holds the masters of every relation of each changer, which includes the
		// changer itself when it is a master.
		List<ILogicRouteElementDetailItem> masterItems = findMasterItems(ed, changers);
		List<ILogicRouteElementDetailItem> nextLevel = new ArrayList<>();
		// A single-element array lets the recursive calls share and increment one counter for the
		// nesting limit.
		int[] callCounter = new int[1];
		collectNextLevel(ed, masterItems, new ArrayList(), nextLevel, callCounter, deferredChanges);

		// Direct masters come first, followed by every higher level in the order collectNextLevel
		// found them.
		List<ILogicRouteElementDetailItem> result = new ArrayList<>(masterItems);
		result.addAll(nextLevel);
		return result;
	}

	public List<ILogicRouteElementDetailItem> findMasterItems(IEntity ed, List<ILogicRouteElementDetailItem> mixedMasterRelatedNodes) {
		if (mixedMasterRelatedNodes.isEmpty()) {
			return new ArrayList<>();
		}

		// NodeBatch removes duplicates within each item's relations and flushes them into this
		// set, so a master shared by several items appears only once.
		HashSet<INode> mInItems = new HashSet<>();
		NodeBatch<INode> nodeBatch = new NodeBatch<>(mInItems);
		for (ILogicRouteElementDetailItem mixedItem : mixedMasterRelatedNodes) {
			for (INode2NodeRelation relation : ((INode) mixedItem.getElement()).getNode2NodeRelations()) {
				INode master = relation.getMasterNode();
				if (master != null)
					nodeBatch.add(master);
			}
			nodeBatch.flush();
		}

		// Masters that have no resolvable detail item are dropped here.
		return resolveDetailItems(ed, mInItems);
	}

	/**
	 * Recursively resolves all master nodes and collects them in 'allNextLevelsNodes' parameter.
	 */
	public List<IOptimizationElement> collectNextLevel(IEntity ed, List<ILogicRouteElementDetailItem> masterNodes,
			List<ILogicRouteElementDetailItem> previousNodes, List<ILogicRouteElementDetailItem> allNextLevelsNodes) {
		// Starts a fresh counter, so the nesting limit applies separately to each call of this
		// overload.
		return collectNextLevel(ed, masterNodes, previousNodes, allNextLevelsNodes, new int[1], DeferredChanges.getCurrent());
	}

	/**
	 * @param masterNodes
	 *            Current master nodes to check for deeper nesting
	 * @param previousNodes
	 *            Previously gathered, to prevent endless loop
	 * @param allNextLevelsNodes
	 *            In out collection
	 */
	private List<IOptimizationElement> collectNextLevel(IEntity ed, List<ILogicRouteElementDetailItem> masterNodes,
			List<ILogicRouteElementDetailItem> previousNodes, List<ILogicRouteElementDetailItem> allNextLevelsNodes, int[] callCounter,
			DeferredChanges deferredChanges) {
		// Counted before the empty check, so every recursive call, including a final one with no
		// masters, uses one unit of the limit.
		callCounter[0]++;

		List<IOptimizationElement> result = null;

		if (masterNodes.isEmpty()) {
			return new ArrayList<>();
		}

		// From the given master nodes fetch all highest level master nodes (of next level)
		List<ILogicRouteElementDetailItem> nextLevel = findUnvisitedMasters(ed, masterNodes, previousNodes);

		// Example: with a limit of 3, calls one to three may recurse, and the fourth call emits
		// the nesting warning and stops without adding its level.
		if (callCounter[0] > getPropertyProvider().getPropertyProviderHelper().getRealtionNetworkNestingLimit()) {
			if (deferredChanges == null) {
				streamWarning(getPropertyProvider(), WarningCode.CHECK_RELATION_NESTING, nestingLimitMessage);
			} else {
				deferredChanges.addWarning(getPropertyProvider(), WarningCode.CHECK_RELATION_NESTING, nestingLimitMessage);
			}

			// Nesting limit reached
			result = new ArrayList<>();
		} else {
			if (!nextLevel.isEmpty()) {
				// Collected levels reach the caller through allNextLevelsNodes; on every path the
				// returned list is empty.
				allNextLevelsNodes.addAll(nextLevel);

				// The current masters become previousNodes of the next call, so only the
				// immediately preceding level is excluded; the call counter is what bounds longer
				// cycles.
				result = collectNextLevel(ed, nextLevel, masterNodes, allNextLevelsNodes, callCounter, deferredChanges);
			} else {
				// Enough checked
				result = new ArrayList<>();
			}
		}

		return result;
	}

	private List<ILogicRouteElementDetailItem> findUnvisitedMasters(IEntity ed, List<ILogicRouteElementDetailItem> masterNodes,
			List<ILogicRouteElementDetailItem> alreadyDone) {
		if (masterNodes.isEmpty())
			return new ArrayList<>();

		Set<IOptimizationElement> alreadyDoneNodes = new HashSet<>();
		for (ILogicRouteElementDetailItem item : alreadyDone) {
			alreadyDoneNodes.add(item.getElement());
		}

		List<IOptimizationElement> masterElements = new ArrayList<>(masterNodes.size());
		for (ILogicRouteElementDetailItem item : masterNodes) {
			masterElements.add(item.getElement());
		}

		Set<INode> neighbours = new HashSet<>();
		NodeBatch<INode> nodeBatch = new NodeBatch<>(neighbours);
		for (ILogicRouteElementDetailItem item : masterNodes) {
			for (INode2NodeRelation rel : ((INode) item.getElement()).getNode2NodeRelations()) {
				for (INode relNode : rel.getRelatedNodes()) {
					// Only relations in which this item is a related node lead upward; relations
					// the item masters itself are ignored.
					if (relNode == item.getElement()) {
						// Masters already in the current level are skipped, so a relation among
						// the current masters does not feed back into the same level.
						if (!masterElements.contains(rel.getMasterNode())) {
							INode master = rel.getMasterNode();
							if (master != null)
								nodeBatch.add(master);
						}
					}
				}
			}
			nodeBatch.flush();
		}

		// Removing the previous level keeps the walk from stepping straight back to the level it
		// came from.
		neighbours.removeAll(alreadyDoneNodes);

		return resolveDetailItems(ed, neighbours);
	}

	/** @return null on failure to resolve */
	private static ILogicRouteElementDetailItem resolveDetailItem(IEntity ed, INode e) {
		// The entity's own relationship details are tried first, with
		// AbstracNode2NodeRelation.getDetailsOfElement as the fallback.
		Optional<ILogicRouteElementDetailItem> detail = ed.getRelationshipController().getRelationShipDetails(e);
		ILogicRouteElementDetailItem result = (detail.isPresent()) ? detail.get() : null;
		if (result == null) {
			detail = AbstracNode2NodeRelation.getDetailsOfElement(ed, e);
			result = (detail.isPresent()) ? detail.get() : null;
		}
		return result;
	}

	private static List<ILogicRouteElementDetailItem> resolveDetailItems(IEntity ed, Set<INode> neighbours) {
		List<ILogicRouteElementDetailItem> result = new ArrayList<>(neighbours.size());
		for (INode e : neighbours) {
			ILogicRouteElementDetailItem detail = resolveDetailItem(ed, e);
			if (detail != null)
				result.add(detail);
		}

		return result;
	}

	/** Collects elements per batch and allocates a set only when a second distinct element is added */
	static final class NodeBatch<T> {

		/**
		 * Shared with the caller, which reads the accumulated nodes after all flushes.
		 */
		private final Set<T> targetSet;

		/** First element added without hashing */
		private T singleElement;

		/**
		 * Created only when a second element that differs from singleElement arrives; once it
		 * exists, every later add goes straight into it.
		 */
		private Set<T> elementSet;

		NodeBatch(Set<T> target) {
			this.targetSet = target;
		}

		/**
		 * Example: adding A, A, B keeps A alone after the second A, then switches to the set {A,
		 * B}; flush copies both into the target.
		 */
		void add(T element) {
			if (this.singleElement == null) {
				this.singleElement = element;
			} else if (this.elementSet != null) {
				this.elementSet.add(element);
			} else if (!isSameElement(this.singleElement, element)) {
				this.elementSet = new HashSet<>();
				this.elementSet.add(this.singleElement);
				this.elementSet.add(element);
			}
		}

		void flush() {
			if (this.elementSet != null) {
				for (T e : this.elementSet)
					this.targetSet.add(e);
			} else if (this.singleElement != null) {
				this.targetSet.add(this.singleElement);
			}
			// Reset so that the next item's relations start a new batch.
			this.singleElement = null;
			this.elementSet = null;
		}

		private static boolean isSameElement(Object a, Object b) {
			// Hash codes are compared before equals, so equal elements must share a hash code to
			// count as the same.
			return a == b || (a.hashCode() == b.hashCode() && b.equals(a));
		}
	}

	/**
	 * Does nothing; invokeRestriction reads everything it needs from the entity on each call.
	 */
	@Override
	public void updateEntity(IEntity entity) {
	}

	/**
	 * Null until the first invokeRestriction call completes.
	 */
	private volatile IEntityRestrictionResult restrictionResult;

	@Override
	public IEntityRestrictionResult getRestrictionResult() {
		return this.restrictionResult;
	}
}
