package com.valtavo.jopt.framework.body.event;

import com.valtavo.jopt.framework.codedefinition.IErrorEvent;
import com.valtavo.jopt.framework.codedefinition.IStatusEvent;
import com.valtavo.jopt.framework.codedefinition.IWarningEvent;
import com.valtavo.jopt.framework.outcomewrapper.IOptimizationProgress;
import com.valtavo.jopt.framework.outcomewrapper.IOptimizationResult;
import com.valtavo.jopt.framework.stream.info.autofilter.NodeFilteringEvent;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.subjects.ReplaySubject;

import java.util.concurrent.CompletableFuture;
import java.util.function.Predicate;

/**
 * Class to access all available optimization events via the
 * RxJava API to create data streams and subscribe to them, esp.
 * for testing purposes or in general with all 
 * available events during optimization.
 *
 */
public class OptimizationEvents {

	
	/**
	 * Each subject replays only its most recent items to late subscribers. Results, progress and
	 * request codes keep 10, errors, warnings and status keep 20, and node filtering keeps 100. A
	 * listener bound after 25 errors sees only the last 20.
	 */
	public final ReplaySubject<IOptimizationResult> requestedresult = ReplaySubject.createWithSize(10);
	/**
	 * The final result is a future rather than a subject. Completing it, normally or
	 * exceptionally, closes every subject in this class.
	 */
	public final CompletableFuture<IOptimizationResult> result = new CompletableFuture<>();
	public final ReplaySubject<IOptimizationResult> beforeNodeFilteringResult = ReplaySubject.createWithSize(10); 
	public final ReplaySubject<IOptimizationResult> afterNodeFilteringResult = ReplaySubject.createWithSize(10);
	public final ReplaySubject<IOptimizationProgress> progress = ReplaySubject.createWithSize(10);
	public final ReplaySubject<IErrorEvent> error = ReplaySubject.createWithSize(20);
	public final ReplaySubject<IWarningEvent> warning = ReplaySubject.createWithSize(20);
	public final ReplaySubject<IStatusEvent> status = ReplaySubject.createWithSize(20);
	public final ReplaySubject<NodeFilteringEvent> nodeFiltering = ReplaySubject.createWithSize(100);
	public final ReplaySubject<String> requestCodeExecutionDone = ReplaySubject.createWithSize(10);
	 
	public OptimizationEvents() {
		// handle runs on both normal and exceptional completion, so subscribers always receive
		// onComplete once the result future finishes. The lambda parameter shadows the result
		// field.
		result.handle((result, exc) -> {
			// The built-in subjects complete before the subclass hook runs.
			this.completeEvents();
			this.completeExternalEvents();
			return result;
		});
	}
	
	
	private void completeEvents() {
		this.requestedresult.onComplete();
		this.progress.onComplete();
		this.error.onComplete();
		this.warning.onComplete();
		this.status.onComplete();
		this.nodeFiltering.onComplete();
		this.beforeNodeFilteringResult.onComplete();
		this.afterNodeFilteringResult.onComplete();
		this.requestCodeExecutionDone.onComplete();
	}
	
	/**
	 * Hook for subclasses to complete their own streams. It is called from the result future's
	 * completion handler, after completeEvents.
	 */
	public void completeExternalEvents() {
		//no-op
	}
	
	/**
	 * Gets the result future.
	 *
	 * @return the result future
	 */
	public CompletableFuture<IOptimizationResult> resultFuture() {
		return result;
	}
	
	/**
	 * Gets the requested result subject.
	 *
	 * @return the requested result subject
	 */
	public ReplaySubject<IOptimizationResult> requestedResultSubject() {
		return requestedresult;
	}
	
	/**
	 * Gets the before node filtering result subject.
	 *
	 * @return the before node filtering result subject
	 */
	public ReplaySubject<IOptimizationResult> beforeNodeFilteringResultSubject() {
		return beforeNodeFilteringResult;
	}
	
	/**
	 * Gets the after node filtering result subject.
	 *
	 * @return the after node filtering result subject
	 */
	public ReplaySubject<IOptimizationResult> afterNodeFilteringResultSubject() {
		return afterNodeFilteringResult;
	}
	
	/**
	 * Gets the progress subject.
	 *
	 * @return the progress subject
	 */
	public ReplaySubject<IOptimizationProgress> progressSubject() {
		return progress;
	}
	
	/**
	 * Gets the error subject.
	 *
	 * @return the error subject
	 */
	public ReplaySubject<IErrorEvent> errorSubject() {
		return error;
	}
	
	/**
	 * Gets the warning subject.
	 *
	 * @return the warning subject
	 */
	public ReplaySubject<IWarningEvent> warningSubject() {
		return warning;
	}
	
	/**
	 * Gets the status subject.
	 *
	 * @return the status subject
	 */
	public ReplaySubject<IStatusEvent> statusSubject() {
		return status;
	}
	
	/**
	 * Gets the node filtering subject.
	 *
	 * @return the node filtering subject
	 */
	public ReplaySubject<NodeFilteringEvent> nodeFilteringSubject() {
		return nodeFiltering;
	}
	
	/**
	 * Gets the request code execution done subject.
	 *
	 * @return the request code execution done subject
	 */
	public ReplaySubject<String> requestCodeExecutionDoneSubject() {
		return requestCodeExecutionDone;
	}
	
	
	/**
	 * Forwards only items that pass the predicate into a new replay buffer of the given size.
	 * Because the source replays, items emitted before this call are included, up to the source's
	 * own buffer size. Only items are forwarded, so the returned subject gets no completion or
	 * error from the source.
	 */
	public static <T> ReplaySubject<T> createBoundSubject(ReplaySubject<T> subject, Predicate<T> boundingPredicate, int size) {
		ReplaySubject<T> boundSubject = ReplaySubject.createWithSize(size);
		subject.subscribe(e -> {if(boundingPredicate.test(e)) boundSubject.onNext(e);});
		return boundSubject;	
	}
	
	/**
	 * Same as above, with a replay buffer of 10 items.
	 */
	public static <T> ReplaySubject<T> createBoundSubject(ReplaySubject<T> subject, Predicate<T> boundingPredicate) {
		return createBoundSubject(subject, boundingPredicate, 10);	
	}
	
	
	/**
	 * Each item becomes one AssertionResult in the observer. The observer completes only when the
	 * subject completes, which for the built-in subjects happens once the result future finishes.
	 * An exception thrown by the mapper reaches the observer as an error.
	 */
	public static <T> TestObserver<AssertionResult> subscribeSubjectWithTestObserver(ReplaySubject<T> subject, Function<T, AssertionResult> assertResultMapper){
		TestObserver<AssertionResult> output = new TestObserver<>();
		subject.map(assertResultMapper::apply).subscribeWith(output);
		return output;
	}
	
	/**
	 * Immutable outcome of one check on an event.
	 */
	public static class AssertionResult {
		
		private final boolean passed; 
		private final String message;
		
		public AssertionResult(boolean passed, String message) {
			this.passed = passed;
			this.message = message;
		}
		
		public String getMessage() {return this.message;}
		public boolean getPassed() {return this.passed;}
		
		@Override
		public String toString() {
			return "Passed: "+passed+ " Message: "+message;
		}
	}
	
	
}
