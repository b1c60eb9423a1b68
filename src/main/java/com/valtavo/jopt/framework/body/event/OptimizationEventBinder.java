/*
 * Connects an IOptimizationEventListener to an OptimizationEvents instance. It subscribes a
 * callback to each replay subject and chains one onto the result future. Events with two listener
 * overloads are forwarded to both, in a fixed order.
 */
package com.valtavo.jopt.framework.body.event;

import com.valtavo.jopt.framework.codedefinition.IErrorEvent;
import com.valtavo.jopt.framework.codedefinition.IStatusEvent;
import com.valtavo.jopt.framework.codedefinition.IWarningEvent;
import com.valtavo.jopt.framework.outcomewrapper.IOptimizationProgress;
import com.valtavo.jopt.framework.stream.info.autofilter.NodeFilteringEvent;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.CompletableFuture;

public class OptimizationEventBinder {

	/**
	 * Only the static method is used, so no instance is created.
	 */
	private OptimizationEventBinder() {
		
	}
	
	/**
	 * Each subscription uses exceptionConsumer as its error handler, so stream errors never reach
	 * the listener. Because the sources are ReplaySubjects, binding late still delivers the
	 * buffered events, up to each subject's size. The returned future completes after
	 * onAsynchronousOptimizationResult runs; if the result future fails, the listener is not
	 * called and the returned future fails too.
	 */
	public static CompletableFuture<Void> bindListener(IOptimizationEventListener listener, OptimizationEvents optEvents, Consumer<? super Throwable> exceptionConsumer) {
		optEvents.requestedresult.subscribe(listener::requestedAsynchronousOptimizationResult, exceptionConsumer);
		optEvents.beforeNodeFilteringResult.subscribe(listener::onBeforeNodeFilteringOptimizationResult, exceptionConsumer);
		optEvents.afterNodeFilteringResult.subscribe(listener::onAfterNodeFilteringOptimizationResult, exceptionConsumer);
		// The string overload gets getProgressString() first, then the object overload gets the
		// progress itself.
		optEvents.progress.subscribe(p -> {listener.onProgress(p.getProgressString());
										   listener.onProgress(p);},
									 exceptionConsumer);
		optEvents.error.subscribe(e -> {listener.onError(e);
										// The int passed is the event code's numeric code, and the
										// text is the event's toString().
										listener.onError(e.getCode().getCode(), e.toString());},
								  exceptionConsumer);
		optEvents.warning.subscribe(w -> {listener.onWarning(w);
									      listener.onWarning(w.getCode().getCode(), w.toString());},
									exceptionConsumer);
		optEvents.status.subscribe(s -> {listener.onStatus(s);
									     listener.onStatus(s.getCode().getCode(), s.toString());},
								   exceptionConsumer);
		optEvents.nodeFiltering.subscribe(nf ->  { listener.onNodeFiltering(nf);
												   // Unlike error, warning and status, the text passed
												   // here is the code's getCodeMessage(), not the
												   // event's toString().
												   listener.onNodeFiltering(nf.getCode().getCode(), nf.getCode().getCodeMessage(),nf.getFilterReasons()); },
										  exceptionConsumer );
		optEvents.requestCodeExecutionDone.subscribe(listener::onRequestCodeExecutionDone, exceptionConsumer);
		return optEvents.result.thenAccept(listener::onAsynchronousOptimizationResult);
	}

	
	
}
