/*
 * Narrows the exporter contract to optimizations and makes exporters serializable. The overloads
 * let callers leave out the result kind, add a keepData flag, or both. The JSON implementation
 * fills in FINAL and false for any omitted argument.
 */
package com.valtavo.jopt.io.exporting;

import com.valtavo.jopt.config.types.AbstractOptimizationConfig.AbstractOptimizationStatus.ResultKindTag;
import com.valtavo.jopt.framework.body.IOptimization;

import java.io.OutputStream;
import java.io.Serializable;

public interface IOptimizationExporter extends Exporter<IOptimization>, Serializable{

	@Override
	boolean export(IOptimization entity, OutputStream fileOutputStream, ResultKindTag resultKind);
	
	boolean export(IOptimization entity, OutputStream fileOutputStream, ResultKindTag resultKind, boolean keepData);

	
	boolean export(IOptimization entity, OutputStream fileOutputStream);
	
	boolean export(IOptimization entity, OutputStream fileOutputStream, boolean keepData);
	
}
