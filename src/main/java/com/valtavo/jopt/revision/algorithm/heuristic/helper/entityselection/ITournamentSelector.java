/*
 * Declares a selector that returns one entity from a list by sampling it, with a random source
 * that can be swapped.
 */
package com.valtavo.jopt.revision.algorithm.heuristic.helper.entityselection;

import com.valtavo.jopt.member.bucket.entity.IEntity;
import com.valtavo.jopt.framework.random.AlgorithmCallback;

import java.util.List;

public interface ITournamentSelector extends AlgorithmCallback {

	IEntity select(List<IEntity> selectionList, int sampleSize);
	
}
