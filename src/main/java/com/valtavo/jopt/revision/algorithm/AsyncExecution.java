/*
 * Runs a string supplier asynchronously under a time limit and publishes its result on the
 * optimization's code-execution-done subject, which run() also watches. execute(), also reached
 * through call(), starts the supplier with CompletableFuture.supplyAsync, waits up to the
 * execution timeout and, on success, emits the result before returning it. run() subscribes to
 * that subject and completes a private future once a value equal to executionId arrives, waiting
 * up to the full timeout. So a run() finishes normally only if some execute() emits a result equal
 * to this id. Failures on either path are logged and passed to the algorithm's uncaught-exception
 * handler when one is set.
 */
package com.valtavo.jopt.revision.algorithm;

import com.valtavo.jopt.framework.body.IOptimization;

import io.reactivex.rxjava3.disposables.Disposable;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.Supplier;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class AsyncExecution implements Runnable, Callable {
    
    private final Supplier<String> supplier;
    private final IOptimizationAlgorithm algorithm;
    private final IOptimization optimization;
    private final String executionId;
    private final long executionTimeout;
    private final TimeUnit executionTimeUnit;
    private final long fullTimeout;
    private final TimeUnit fullTimeUnit;
    /**
     * Completed only from the run() subscription, with executionId, when the subject emits that
     * id.
     */
    private final CompletableFuture<String> secureFuture = new CompletableFuture<>();
    private static final Logger logger =
            LogManager.getLogger(AsyncExecution.class);
    
    public AsyncExecution(IOptimizationAlgorithm algo, IOptimization opti, Supplier<String> asynchExecutionSupplier,
            String executionId, Duration executionTimeOut, Duration fullTimeOut) {
        this.supplier = asynchExecutionSupplier;
        // Both limits are kept as whole milliseconds because Duration.toMillis truncates, so 1500
        // microseconds becomes a 1 ms wait.
        this.executionTimeout = executionTimeOut.toMillis();
        this.executionTimeUnit = TimeUnit.MILLISECONDS;
        this.fullTimeout = fullTimeOut.toMillis();
        this.fullTimeUnit = TimeUnit.MILLISECONDS;
        this.algorithm = algo;
        this.optimization = opti;
        this.executionId = executionId;
    }
    
    public long getExecutionTimeout() {
        return executionTimeout;
    }
    
    public TimeUnit getExecutionTimeUnit() {
        return executionTimeUnit;
    }
    
    /**
     * Returns the supplier's result, or an empty string when the wait times out, is interrupted or
     * the supplier throws; only a successful result is published to the subject.
     */
    public String execute() throws Exception {
        logger.debug("Executing AsynchExecution - Is Optimizing " + algorithm.isOptimizing());
        // No executor is passed, so the supplier runs on the common fork-join pool, not on the
        // calling thread.
        CompletableFuture<String> future = CompletableFuture.supplyAsync(supplier);
        String s = "";
        try {
            logger.debug("Getting future");
            s = future.get(executionTimeout, executionTimeUnit);
            
            this.optimization.getOptimizationEvents().requestCodeExecutionDoneSubject().onNext(s);
            logger.debug("Done AsynchExecution");
            return s;
        } catch (InterruptedException e) {
            handleException(e);
            // The interrupt flag is restored after reporting, so callers further up can still see
            // the interruption.
            Thread.currentThread().interrupt();
        } catch (ExecutionException | TimeoutException e) {
            handleException(e);
        }
        logger.debug("Executing AsynchExecution done - Is Optimizing " + algorithm.isOptimizing());
        return s;
    }
    
    @Override
    public void run() {
        // Subscribes before blocking, so a matching emission made while run() waits completes
        // secureFuture; values that differ from executionId are ignored.
        Disposable secureFutureWatcher = this.optimization.getOptimizationEvents().requestCodeExecutionDoneSubject().subscribe(s -> {
            if (s.equals(this.executionId)) {
                this.secureFuture.complete(this.executionId);
                logger.debug("Internal secure future completed.");
            }
        });
        
        try {
            this.secureFuture.get(fullTimeout, fullTimeUnit);
        } catch (InterruptedException e) {
            handleException(e);
            logger.error("Failed to finish AsynchExecution task with id: " + this.executionId);
            Thread.currentThread().interrupt();
        } catch (ExecutionException | TimeoutException e) {
            handleException(e);
            logger.error("Failed to finish AsynchExecution task with id: " + this.executionId);
        } finally {
            // Disposing in finally ends the subscription on success, timeout and interruption
            // alike.
            secureFutureWatcher.dispose();
        }
    }
    
    /**
     * Logs first, then forwards the exception with the current thread only if the algorithm has an
     * uncaught-exception handler.
     */
    private void handleException(Exception e) {
        logger.error(e.getMessage(), e);
        //Notify algo of thrown error
        if (algorithm.getUncaughtExceptionHandler() != null) {
            algorithm.getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
    
    @Override
    public Object call() throws Exception {
        return execute();
    }
}
