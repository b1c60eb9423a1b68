/*
 * Caps a list of resource/element pairs at maxNum by folding every extra pair into the first
 * maxNum pairs, round-robin. The kept pairs' lists are extended in place.
 */
package com.valtavo.jopt.util.spawn.distribution;

import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.resource.IResource;

import java.util.List;

import org.apache.commons.lang3.tuple.Pair;

public class PairMerger {
	
	private final int maxNum;

	public PairMerger(int maxNum) {
		this.maxNum = maxNum;
	}


	public List<Pair<List<IResource>, List<IOptimizationElement>>> mergeGroups(List<Pair<List<IResource>, List<IOptimizationElement>>> pairs) {
	
		// A list of at most maxNum pairs comes back as the very same list.
		if (pairs.size() <= maxNum) { 
			return pairs;
		} else {

			// Both are subList views, so the returned list is backed by the input list; maxNum 0
			// with pairs present fails at i % maxNum, and a negative one fails in subList.
			List<Pair<List<IResource>, List<IOptimizationElement>>> resultPairs = pairs.subList(0, maxNum);
			List<Pair<List<IResource>, List<IOptimizationElement>>> remainPairs = pairs.subList(maxNum, pairs.size());
				
			// Distribute the remaining pairs round-robin over the kept ones
			for (int i = 0; i< remainPairs.size(); i++) {
				// E.g. 5 pairs with maxNum 2: extras 2, 3 and 4 merge into kept pairs 0, 1 and 0.
				int j = i % maxNum;
				Pair<List<IResource>, List<IOptimizationElement>>  next = remainPairs.get(i);
				Pair<List<IResource>, List<IOptimizationElement>>  prev  = resultPairs.get(j);
					// Mutates the input pairs' lists, which must therefore accept addAll.
					prev.getLeft().addAll(next.getLeft());
					prev.getRight().addAll(next.getRight());
				}
			
			return resultPairs;
		}
		
		
		
	}
	
}
