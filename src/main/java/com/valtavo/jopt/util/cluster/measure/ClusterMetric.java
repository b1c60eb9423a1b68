package com.valtavo.jopt.util.cluster.measure;

import com.valtavo.jopt.util.cluster.gather.Gatherable;

import java.util.function.BiFunction;
import java.util.function.BiPredicate;

/**
 * Wrapper for the functions to be used in various ways (such as 
 * distance measures) while clustering {@link Gatherable}s.
 *
 * @param <T> The measured sample type.
 * @param <R> The metric result type.
 */
public class ClusterMetric<T extends Gatherable<?, R>, R> {

    /**
     * The main metric function.
     */
    private BiFunction<T, T, R> measureFunction;
    
    /**
     * The metric smaller predicate.
     */
    private BiPredicate<R, R> epsilonSmallerFunction;
    
    /**
     * Instantiates this {@link ClusterMetric}.
     * @param measureFunction The main metric function.
     * @param epsilonSmallerFunction The metric smaller predicate.
     */
    public ClusterMetric(final BiFunction<T, T, R> measureFunction, 
            final BiPredicate<R, R> epsilonSmallerFunction) {
        // Both functions are stored as given, without a null check. A null fails only on first
        // use.
        this.measureFunction = measureFunction;
        this.epsilonSmallerFunction = epsilonSmallerFunction;
    }
    
    /**
     * Measure.
     * @param sample1 The sample 1.
     * @param sample2 The sample 2.
     * @return The result.
     */
    public R measure(final T sample1, final T sample2) {
        return this.measureFunction.apply(sample1, sample2);
    }
    
    /**
     * Checks if the given measure result is smaller than
     * the given value. In the context of a {@link ClusteringAlgorithm},
     * this check is generally against the parameter "epsilon".
     * @param r1 The measured result.
     * @param epsilon The epsilon or alternative comparator value.
     * @return True if smaller, else false.
     */
    public boolean isSmaller(final R r1, R epsilon) {
        // The supplied predicate alone decides the result. With isDistanceNotGreater or
        // isLongNotGreater, equal values count as "smaller", which means this is a <= check.
        return this.epsilonSmallerFunction.test(r1, epsilon);
    }
    
    /**
     * Checks if the given measure result is smaller than
     * the given value. In the context of a {@link ClusteringAlgorithm},
     * this check is generally against the parameter "epsilon".
     * In addition to the normal check, the given bias value must also be smaller 
     * than the epsilon value.
     * @param r1 The measured result.
     * @param epsilon The epsilon or alternative comparator value.
     * @param bias A second value to check against epsilon in addition to the default check.
     * @return True if smaller, else false.
     */
    public boolean isSmallerWithBias(final R r1, R epsilon, R bias) {
        // The && short-circuits, so bias is tested only after r1 passes. Both must satisfy the
        // predicate for the result to be true.
        return this.epsilonSmallerFunction.test(r1, epsilon) && this.epsilonSmallerFunction.test(bias, epsilon);
    }
    
}
