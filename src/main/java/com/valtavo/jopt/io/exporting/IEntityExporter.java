/*
 * Narrows the exporter contract to entity containers and makes exporters serializable. It adds an
 * export variant without a result kind and a title setter; each implementation decides how the
 * kind and the title are used.
 */
package com.valtavo.jopt.io.exporting;

import com.valtavo.jopt.config.types.AbstractOptimizationConfig.AbstractOptimizationStatus.ResultKindTag;
import com.valtavo.jopt.io.shared.IEntityContainer;

import java.io.OutputStream;
import java.io.Serializable;

public interface IEntityExporter extends Exporter<IEntityContainer>, Serializable{

	@Override
	boolean export(IEntityContainer entity, OutputStream fileOutputStream, ResultKindTag resultKind);
	
	boolean export(IEntityContainer entity, OutputStream fileOutputStream);
	
	void setTitle(String exportTitle);
	
}
