/*
 * Writes an entity container to a stream with Java object serialization. Both export variants
 * share writeFile and ignore the result kind, and setTitle stores nothing.
 */
package com.valtavo.jopt.io.exporting.container;

import com.valtavo.jopt.config.types.AbstractOptimizationConfig.AbstractOptimizationStatus.ResultKindTag;
import com.valtavo.jopt.io.exporting.IEntityExporter;
import com.valtavo.jopt.io.shared.IEntityContainer;

import java.io.ObjectOutputStream;
import java.io.OutputStream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Deprecated
public class EntityContainerExporter implements IEntityExporter {

	private static final long serialVersionUID = -7506106762324174760L;
	private static final Logger errorlogger = LogManager.getLogger(EntityContainerExporter.class);
	
	@Override
	public boolean export(IEntityContainer enc, OutputStream fileOutputStream) {
		return writeFile(enc, fileOutputStream);
	}
	
	@Override
	public boolean export(IEntityContainer entity, OutputStream fileOutputStream, ResultKindTag resultKind) {
		return writeFile(entity, fileOutputStream);
	}
	

	/**
	 * A null container, or one whose validate returns false, throws IllegalStateException before
	 * anything is written. Any exception raised while serializing is logged and reported as false
	 * instead of being thrown.
	 */
	private boolean writeFile(IEntityContainer enc, OutputStream fos) {
		if (enc == null)
			throw new IllegalStateException("The entity container can not be null.");
		if (!enc.validate())
			throw new IllegalStateException("The entity container did not pass validation. Did you provide all information?");

		// Once the ObjectOutputStream is created, leaving this block closes it, and that closes
		// the passed stream too. The caller therefore cannot write to the stream afterwards.
		try (ObjectOutputStream s = new ObjectOutputStream(fos)) {
			s.writeObject(enc);
		} catch (Exception e) {
			errorlogger.error(e);
			return false;
		}
		return true;
	}
	
	@Override
	public void setTitle(String exportTitle) {
		// the serialized container carries no title
	}
}
