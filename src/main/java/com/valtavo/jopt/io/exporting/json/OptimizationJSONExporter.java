/*
 * Exports an optimization by wrapping it as an ExportTarget and handing it to a
 * BZip2JsonOptimizationIO writer. The three shorter overloads fill in result kind FINAL and
 * attachDetails false, so all the work happens in the four-argument export.
 */
package com.valtavo.jopt.io.exporting.json;

import com.valtavo.jopt.config.convert.ConvertException;
import com.valtavo.jopt.config.convert.ExportTarget;
import com.valtavo.jopt.config.serialize.SerializationException;
import com.valtavo.jopt.config.types.AbstractOptimizationConfig.AbstractOptimizationStatus.ResultKindTag;
import com.valtavo.jopt.framework.body.IOptimization;
import com.valtavo.jopt.io.BZip2JsonOptimizationIO;
import com.valtavo.jopt.io.IOptimizationIO;
import com.valtavo.jopt.io.exporting.IOptimizationExporter;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class OptimizationJSONExporter implements IOptimizationExporter {

	private static final long serialVersionUID = 3363263122637876758L;
	private static final Logger errorlogger = LogManager.getLogger(OptimizationJSONExporter.class);

	@Override
	public boolean export(IOptimization entity, OutputStream fileOutputStream) {
		return export(entity, fileOutputStream, ResultKindTag.FINAL, false);
	}
	
	@Override
	public boolean export(IOptimization entity, OutputStream fileOutputStream, ResultKindTag resultKind) {
		return export(entity, fileOutputStream, resultKind, false);
	}
	
	@Override
	public boolean export(IOptimization entity, OutputStream fileOutputStream, boolean attachDetails) {
		return export(entity, fileOutputStream, ResultKindTag.FINAL, attachDetails);
	}
	
	@Override
	public boolean export(IOptimization entity, OutputStream fileOutputStream, ResultKindTag resultKind, boolean attachDetails) {
		// A fresh IO object is made for each call, so the exporter keeps no state between exports.
		IOptimizationIO oio = new BZip2JsonOptimizationIO();		
		try {
			oio.write(fileOutputStream, ExportTarget.of(entity), resultKind, attachDetails);
			// On success the stream is flushed and closed here, so callers must not reuse it. If
			// write throws, these two calls are skipped and the stream stays open.
			fileOutputStream.flush();
			fileOutputStream.close();
		} catch (ConvertException cex) {
			errorlogger.error(cex);
			return false;
		} catch (SerializationException sex) {
			errorlogger.error(sex);
			return false;
		} catch (IOException e) {
			errorlogger.error(e);
			return false;
		}
		
		return true;
	}
}
