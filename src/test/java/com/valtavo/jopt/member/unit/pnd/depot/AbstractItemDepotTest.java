/*
 * Checks that a depot merges two load capacities sharing the id fish into one item whose load is 5
 * + 3 = 8, and that the depot total counts that load once, not as 16.
 */
package com.valtavo.jopt.member.unit.pnd.depot;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.valtavo.jopt.member.unit.pnd.capacity.simple.SimpleLoadCapacity;
import com.valtavo.jopt.member.unit.pnd.depot.resource.simple.SimpleResourceDepot;

import org.junit.jupiter.api.Test;

class AbstractItemDepotTest {

	@Test
	void mergedCapacityCountsItsLoadOnce() {
		SimpleResourceDepot depot = new SimpleResourceDepot("truck", 100);
		depot.add(new SimpleLoadCapacity("fish", 10, 5));
		depot.add(new SimpleLoadCapacity("fish", 10, 3));

		assertEquals(8, depot.getItems().get(0).getCurrentLoad(), 1e-9);
		assertEquals(8, depot.getCurrentTotalMatchedLoad(), 1e-9);
	}
}
