/*
 * Holds an ordered list of (owner id, item) pairs and rejects a new item when its owner already
 * has an entry that the supplied predicate judges equal.
 */
package com.valtavo.jopt.member.unit.condition.workinghour.a;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiPredicate;

import org.apache.commons.lang3.tuple.Pair;

public class MultiConstraintDetails<T> {
	private List<Pair<String, T>> entries = new ArrayList<>(10);
	private final BiPredicate<T, T> identEquals;

	public MultiConstraintDetails(BiPredicate<T, T> identEqualsFunc) {
		identEquals = identEqualsFunc;
	}

	public List<Pair<String, T>> getEntries() {
		return entries;
	}

	public boolean add(Pair<String, T> slavePair) {
		return addEntry(slavePair.getLeft(), slavePair.getRight());
	}

	/**
	 * The duplicate check is linear and tests only entries with the same owner id, so equal items
	 * under different owners are both kept; a rejected duplicate returns false.
	 */
	public boolean addEntry(String slaveOwnerId, T slaveIdent) {
		if (entries.stream().filter(n -> n.getLeft().equals(slaveOwnerId))
				.anyMatch(n -> {
					return identEquals.test(n.getRight(), slaveIdent);
				})) {
			return false;
		}
		entries.add(Pair.of(slaveOwnerId, slaveIdent));
		return true;
	}
}
