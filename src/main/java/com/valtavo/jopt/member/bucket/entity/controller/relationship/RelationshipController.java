/*
 * Keeps, for one entity, three maps and a running relationship cost. The maps hold the
 * per-assessment details of related elements, the persistent details, and the cost item of each
 * node-to-node relation. The total is only added to by callers; cleanLostRelations alone subtracts
 * from it itself, as it drops cost items. copy and partialCopy differ only in whether the
 * persistent detail map is duplicated or shared.
 */
package com.valtavo.jopt.member.bucket.entity.controller.relationship;

import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.relation.node2node.INode2NodeRelation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

public class RelationshipController implements IRelationshipController {

	private static final long serialVersionUID = -6935016722580374416L;

	private Map<IOptimizationElement, ILogicRouteElementDetailItem> relationShipDetailMap = new HashMap<>();

	/**
	 * This instance is shared between a controller and its partial copies, and it is a concurrent
	 * map. The other two maps are plain hash maps, each owned by a single controller.
	 */
	private Map<IOptimizationElement, ILogicRouteElementDetailItem> persistentRelationShipDetailMap = new ConcurrentHashMap<>(16, 0.9f, 1);

	private Map<INode2NodeRelation, RelationCostItem> relation2CostItemMap = new HashMap<>();

	private double relationShipCost = 0;

	@Override
	public void addRelationShipDetails(final ILogicRouteElementDetailItem item) {
		this.relationShipDetailMap.put(item.getElement(), item);
	}

	@Override
	public Optional<ILogicRouteElementDetailItem> getRelationShipDetails(final IOptimizationElement element) {
		return Optional.ofNullable(this.relationShipDetailMap.get(element));
	}

	@Override
	public Map<IOptimizationElement, ILogicRouteElementDetailItem> getRelationShipDetailMap() {
		return this.relationShipDetailMap;
	}

	@Override
	public void setRelationShipDetailMap(final Map<IOptimizationElement, ILogicRouteElementDetailItem> detailMap) {
		this.relationShipDetailMap = detailMap;
	}

	@Override
	public void setPersistentRelationShipDetailMap(final Map<IOptimizationElement, ILogicRouteElementDetailItem> detailMap) {
		this.persistentRelationShipDetailMap = detailMap;
	}

	@Override
	public void putRelation2CostItem(final INode2NodeRelation relation, final RelationCostItem item) {
		this.relation2CostItemMap.put(relation, item);
	}

	@Override
	public void removeRelation2CostItem(final INode2NodeRelation relation, final RelationCostItem item) {
		// The two-argument remove does nothing when the relation already maps to a different item,
		// so a newer item stays in place.
		this.relation2CostItemMap.remove(relation, item);
	}

	@Override
	public Map<INode2NodeRelation, RelationCostItem> getRelation2CostItemMap() {
		return this.relation2CostItemMap;
	}

	@Override
	public void addRelationShipCost(final double cost) {
		this.relationShipCost += cost;
	}

	@Override
	public double getRelationShipCost() {
		return this.relationShipCost;
	}

	@Override
	public int getNumRelationViolations() {
		// Example: items with 1, 0 and 2 violations give 3.
		return this.relation2CostItemMap.values().stream().mapToInt(RelationCostItem::getNumViolations).sum();
	}

	@Override
	public void cleanLostRelations(final List<IOptimizationElement> lostNodes) {
		// A relation is dropped when its master node or any related node is among the lost nodes.
		// Each dropped item's hard plus soft cost is subtracted from the total. Example: a total
		// of 50 with items costing 20 and 5 that touch lost nodes leaves 25.
		this.relation2CostItemMap.entrySet().removeIf(entry -> {
			INode2NodeRelation relation = entry.getKey();
			boolean isLost = lostNodes.contains(relation.getMasterNode())
					|| relation.getRelatedNodes().stream().anyMatch(lostNodes::contains);
			if (isLost) {
				this.relationShipCost -= entry.getValue().getCost();
			}
			return isLost;
		});
		// Only the per-assessment details are removed; the persistent map keeps its entries for
		// lost nodes.
		lostNodes.forEach(this.relationShipDetailMap::remove);
	}

	@Override
	public IRelationshipController copy() {
		// Starts from partialCopy and then replaces the shared persistent map with its own
		// concurrent copy, so later writes to either controller's persistent map stay separate.
		RelationshipController copy = (RelationshipController) this.partialCopy();
		copy.persistentRelationShipDetailMap = new ConcurrentHashMap<>(this.persistentRelationShipDetailMap);
		return copy;
	}

	@Override
	public IRelationshipController partialCopy() {
		RelationshipController copy = new RelationshipController();
		copy.relationShipDetailMap = new HashMap<>(this.relationShipDetailMap);
		copy.persistentRelationShipDetailMap = this.persistentRelationShipDetailMap;
		copy.relation2CostItemMap = new HashMap<>(this.relation2CostItemMap);
		// The total is copied as is and is not recomputed from the copied cost items.
		copy.relationShipCost = this.relationShipCost;
		return copy;
	}
}
