/*
 * Picks one entity by tournament: it makes random draws from the list with replacement, so one
 * entity can be drawn more than once, and the draw with the lowest joined cost wins. The random
 * source is the constructing thread's generator until setRandom replaces it.
 */
package com.valtavo.jopt.revision.algorithm.heuristic.helper.entityselection;

import com.valtavo.jopt.member.bucket.entity.IEntity;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;
import java.util.random.RandomGenerator;

public class TournamentSelector implements ITournamentSelector {
	
	private RandomGenerator rng = ThreadLocalRandom.current();

	@Override
	public IEntity select(List<IEntity> selectionList, int tournamentSize) {
		if (selectionList == null)
			throw new IllegalArgumentException("List can not be null");
		
		final int listSize = selectionList.size();
		final int sampleSize;
		
		double bestCost = Double.MAX_VALUE;
		IEntity bestEntity = null;
		
		// The sample is capped at the list size, so an empty list or a size of zero or less means
		// no draws and a null result.
		if (tournamentSize > listSize) {
			sampleSize = listSize;
		} else {
			sampleSize = tournamentSize;
		}
		
		for (int i = 0; i < sampleSize; i++) {
			int index = 0;
			
			if (listSize > 0){
				index = rng.nextInt(listSize);
			}
			
			IEntity nextEntity = selectionList.get(index);

			// The strict comparison keeps the earliest of equally cheap draws. An entity costing
			// Double.MAX_VALUE or NaN never wins, so null comes back when every draw is like that.
			if (nextEntity.getJoinedCost() < bestCost) {
				bestCost = nextEntity.getJoinedCost();
				bestEntity = nextEntity;
			}
		}
		
		return bestEntity;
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
