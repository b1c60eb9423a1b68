package com.valtavo.jopt.util.spawn.distribution;

import com.valtavo.jopt.member.unit.IOptimizationElement;
import com.valtavo.jopt.member.unit.resource.IResource;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Splits every group holding more than maxNum resources into groups of at most maxNum resources,
 * each with the proportional share of the group's elements. Counterpart of {@link PairMerger}.
 */
public class PairSplitter {

	/**
	 * Must be at least 1: with zero the chunk loop never advances and never ends.
	 */
	private final int maxNum;

	public PairSplitter(int maxNum) {
		this.maxNum = maxNum;
	}

	public List<Pair<List<IResource>, List<IOptimizationElement>>> split(List<Pair<List<IResource>, List<IOptimizationElement>>> pairs) {
		List<Pair<List<IResource>, List<IOptimizationElement>>> resultPairs = new ArrayList<>();

		for (Pair<List<IResource>, List<IOptimizationElement>> pair : pairs) {
			List<IResource> resources = pair.getLeft();
			List<IOptimizationElement> elements = pair.getRight();

			// Groups within the limit are passed on as the same pair, not copied.
			if (resources.size() <= maxNum) {
				resultPairs.add(pair);
				continue;
			}

			// Resource chunk i takes the elements up to the share of the resources handed out so far.
			int elemStart = 0;
			for (int resStart = 0; resStart < resources.size(); resStart += maxNum) {
				int resEnd = Math.min(resStart + maxNum, resources.size());
				// Cumulative share, so rounding never drops or repeats an element. Example: 5
				// resources, 10 elements, maxNum 2 gives resEnd 2, 4, 5 and elemEnd 4, 8, 10. The
				// long cast keeps size times resEnd from overflowing int.
				int elemEnd = (int) ((long) elements.size() * resEnd / resources.size());
				resultPairs.add(Pair.of(new ArrayList<>(resources.subList(resStart, resEnd)),
						new ArrayList<>(elements.subList(elemStart, elemEnd))));
				elemStart = elemEnd;
			}
		}

		return resultPairs;
	}
}
