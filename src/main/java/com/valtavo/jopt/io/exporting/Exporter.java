/*
 * Contract for writing an entity of type E to a stream for a given result kind, returning whether
 * it succeeded.
 */
package com.valtavo.jopt.io.exporting;

import com.valtavo.jopt.config.types.AbstractOptimizationConfig.AbstractOptimizationStatus.ResultKindTag;

import java.io.OutputStream;

public interface Exporter<E> {
	boolean export(E entity, OutputStream fileOutputStream, ResultKindTag resultKind);
}
