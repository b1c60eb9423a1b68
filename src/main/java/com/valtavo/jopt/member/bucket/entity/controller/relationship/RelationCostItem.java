package com.valtavo.jopt.member.bucket.entity.controller.relationship;

import java.io.Serializable;

/**
 * The cost one relation adds to an entity. The hard cost is the part that marks the relation as
 * violated (and is filtered for), the soft cost the part that only rates it.
 */
public class RelationCostItem implements Serializable {

	private static final long serialVersionUID = 5219384518232871466L;

	/**
	 * Immutable. Equality is identity because equals is not overridden, so removing an item from
	 * the relationship controller matches only the same instance.
	 */
	private final double hardCost;

	private final double softCost;

	private final int numViolations;

	public RelationCostItem(final double hardCost, final double softCost, final int numViolations) {
		this.hardCost = hardCost;
		this.softCost = softCost;
		this.numViolations = numViolations;
	}

	/**
	 * An item without cost and without violation.
	 */
	public static RelationCostItem noCost() {
		return new RelationCostItem(0, 0, 0);
	}

	/**
	 * A violated relation with the given cost; a cost of zero or less counts no violation.
	 */
	public static RelationCostItem withCost(final double cost) {
		// Example: withCost(5) gives hard cost 5, soft cost 0 and one violation; withCost(-2)
		// gives hard cost -2 and no violation.
		return new RelationCostItem(cost, 0, cost > 0 ? 1 : 0);
	}

	public double getHardCost() {
		return this.hardCost;
	}

	public double getSoftCost() {
		return this.softCost;
	}

	/**
	 * Hard and soft cost together.
	 */
	public double getCost() {
		return this.hardCost + this.softCost;
	}

	public int getNumViolations() {
		return this.numViolations;
	}

	@Override
	public String toString() {
		return "RelationCostItem [hardCost=" + this.hardCost + ", softCost=" + this.softCost + ", numViolations="
				+ this.numViolations + "]";
	}
}
