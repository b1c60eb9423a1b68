package com.valtavo.jopt.member.bucket.entity.controller.relationship;

import com.valtavo.jopt.member.bucket.route.controller.detail.ILogicRouteElementDetailItem;
import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.relation.node2node.INode2NodeRelation;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Keeps, for one entity, the schedule details of the related elements, the cost item of each
 * relation and the joined relationship cost. Restrictions take out the old cost of a relation
 * before they add the new one, so the joined cost lives on from one assessment to the next.
 */
public interface IRelationshipController extends Serializable, Cloneable {

	/**
	 * Stores the item under its element.
	 */
	void addRelationShipDetails(ILogicRouteElementDetailItem item);

	/**
	 * Empty when no details of the element are stored.
	 */
	Optional<ILogicRouteElementDetailItem> getRelationShipDetails(IOptimizationElement element);

	/**
	 * The live map, element to item.
	 */
	Map<IOptimizationElement, ILogicRouteElementDetailItem> getRelationShipDetailMap();

	/**
	 * The given map becomes the live map itself, so later changes by either side show in both.
	 */
	void setRelationShipDetailMap(Map<IOptimizationElement, ILogicRouteElementDetailItem> detailMap);

	/**
	 * Details kept apart from the per assessment details; cleared when all routes request their
	 * details anew.
	 */
	void setPersistentRelationShipDetailMap(Map<IOptimizationElement, ILogicRouteElementDetailItem> detailMap);

	/**
	 * Replaces the relation's earlier item; the joined cost is not touched.
	 */
	void putRelation2CostItem(INode2NodeRelation relation, RelationCostItem item);

	/**
	 * Removes the item only while the relation still maps to it.
	 */
	void removeRelation2CostItem(INode2NodeRelation relation, RelationCostItem item);

	Map<INode2NodeRelation, RelationCostItem> getRelation2CostItemMap();

	/**
	 * Adds to the joined cost; a negated old cost takes that share out.
	 */
	void addRelationShipCost(double cost);

	double getRelationShipCost();

	/**
	 * The violations counted by all cost items.
	 */
	int getNumRelationViolations();

	/**
	 * Drops the cost items (and their cost) of the relations touching one of the nodes and the
	 * details of the nodes.
	 */
	void cleanLostRelations(List<IOptimizationElement> lostNodes);

	/**
	 * A copy with its own maps.
	 */
	IRelationshipController copy();

	/**
	 * Like {@link #copy()}, but shares the persistent details, which are only ever replaced.
	 */
	IRelationshipController partialCopy();
}
