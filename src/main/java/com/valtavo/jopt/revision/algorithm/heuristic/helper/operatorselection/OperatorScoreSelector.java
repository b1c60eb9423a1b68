/*
 * Picks operators at random in proportion to their probability scores, using a score total cached
 * by update. init keeps the given list itself rather than a copy, and update must run again after
 * any score changes for select to see them.
 */
package com.valtavo.jopt.revision.algorithm.heuristic.helper.operatorselection;

import com.valtavo.jopt.revision.operator.IOperator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;
import java.util.random.RandomGenerator;

public class OperatorScoreSelector implements IOperatorSelector {

	private List<IOperator> selectionList;
	private RandomGenerator rng = ThreadLocalRandom.current();
	private int totalOperatorScore = 0;

	@Override
	public void init(List<IOperator> selectionList) {
		this.selectionList = selectionList;
		update();
	}
	
	@Override
	public void update() {
		totalOperatorScore = selectionList.stream().mapToInt(IOperator::getProbabilityScore).sum();
	}
	
	@Override
	public List<IOperator> getCopiedOperatorList() {
		return new ArrayList<>(selectionList);
	}

	@Override
	public IOperator select() {

		// no positive scores: fall back to the first operator
		if (totalOperatorScore <= 0) {
			return selectionList.isEmpty() ? null : selectionList.get(0);
		}

		// Roulette walk: with scores 3, 0 and 5 the total is 8, draws 0 to 2 return the first
		// operator and 3 to 7 the third, and a zero-score operator is never chosen.
		int nextInt = rng.nextInt(totalOperatorScore);

		int i = 0;
		for (IOperator op : selectionList) {
			i += op.getProbabilityScore();

			if (nextInt < i) {
				return op;
			}
		}

		// Reached when the running sum never passes the draw, for instance when scores were
		// lowered after the last update.
		return null;
	}

	@Override
	public void setRandom(RandomGenerator rng) {
		this.rng = rng;
	}

	@Override
	public RandomGenerator getRandomGenerator() {
		return rng;
	}

}
