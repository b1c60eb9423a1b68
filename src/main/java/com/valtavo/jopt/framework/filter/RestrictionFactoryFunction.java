/*
 * Three-argument function used to obtain restriction items, with composition support.
 */
package com.valtavo.jopt.framework.filter;

import java.util.Objects;
import java.util.function.Function;

@FunctionalInterface
public interface RestrictionFactoryFunction<A, B, C, R> {

    R apply(A a, B b, C c);

    default <V> RestrictionFactoryFunction<A, B, C, V> andThen(Function<? super R, ? extends V> after) {
        Objects.requireNonNull(after);
        // The result of apply is passed to after, and a null after fails when composing.
        return (A a, B b, C c) -> after.apply(apply(a, b, c));
    }
}
