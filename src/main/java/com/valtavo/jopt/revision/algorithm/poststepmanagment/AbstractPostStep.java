/*
 * Keeps only the most recent value emitted by an observable and passes it to handle on the next
 * perform call. Values that arrive between calls overwrite one another, and the subscriber and
 * perform both lock on this instance to swap the pending value.
 */
package com.valtavo.jopt.revision.algorithm.poststepmanagment;

import com.valtavo.jopt.assessment.costassessor.IEntityCostAssessor;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.revision.algorithm.IOptimizationAlgorithm;

import io.reactivex.rxjava3.core.Observable;

import java.util.Optional;

public abstract class AbstractPostStep<T> extends PostStep implements IReplayablePostStepManager<T> {

	private Optional<T> pending = Optional.empty();

	protected AbstractPostStep(IEntityCostAssessor ca, IOptimization opti, Observable<T> replaySubject) {
		super(ca, opti);
		
		replaySubject.subscribe(o -> {
			synchronized (this) {
				pending = Optional.of(o);
			}
		});
	}

	@Override
	public final void perform(IOptimizationAlgorithm optAlgo) {
		Optional<T> current;
		synchronized (this) {
			current = pending;
		}
		if (current.isPresent()) {
			handle(current.get(), optAlgo);
			
			synchronized (this) {
				// Each arriving value is wrapped in a new Optional, so this identity check keeps
				// any value that came in while handle ran, leaving it pending for the next call.
				if (pending == current) {
					pending = Optional.empty();
				}
			}
		}
	}

}
