package com.valtavo.jopt.io;

import com.valtavo.jopt.config.convert.ConvertException;
import com.valtavo.jopt.config.convert.ExportTarget;
import com.valtavo.jopt.config.serialize.SerializationException;
import com.valtavo.jopt.config.types.AbstractOptimizationConfig.AbstractOptimizationStatus.ResultKindTag;
import com.valtavo.jopt.framework.body.IOptimization;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Generic optimization i/o module. This interface provides
 * generic read and write methods to import and export 
 * optimizations.
 * 
 *
 * @param <O> The optimization type
 */
public interface IOptimizationIO<O extends IOptimization> {

	/**
	 * Read the input stream with this i/o module
	 * in order to returned the presented optimization.
	 * 
	 * @param in Input stream
	 */
	public O read(InputStream in) throws ConvertException, SerializationException, IOException;
	
	/**
	 * Read the input stream with this i/o module
	 * in order to configure the presented optimization.
	 * 
	 * @param in Input stream
	 * @param opti The target optimization
	 * @throws ConvertException Error during conversion
	 * @throws SerializationException Error during deserialization
	 * @throws IOException Error during read
	 */
	public void read(InputStream in, O opti) throws ConvertException, SerializationException, IOException;
	
	/**
	 * Uses this i/o module to export the presented
	 * target to the output stream.
	 * 
	 * @param out The output stream
	 * @param target The optimization target
	 */
	public void write(OutputStream out, ExportTarget<O> target) throws ConvertException, SerializationException, IOException;
	
	/**
	 * Uses this i/o module to export the presented
	 * target to the output stream.
	 * 
	 * @param out The output stream
	 * @param target The optimization target
	 * @param resultKind The result kind
	 * @param attachDetails true to attach details, else false
	 */
	public void write(OutputStream out, ExportTarget<O> target, ResultKindTag resultKind, boolean attachDetails) 
	throws ConvertException, SerializationException, IOException;
	
	/**
	 * Uses this i/o module to export the presented
	 * target to the output stream.
	 * 
	 * @param out The output stream
	 * @param target The optimization target
	 * @param attachDetails true to attach details, else false
	 * @throws ConvertException Error during conversion
	 * @throws SerializationException Error during serialization
	 * @throws IOException Error during write
	 */
	public void write(OutputStream out, ExportTarget<O> target, boolean attachDetails) throws ConvertException, SerializationException, IOException;
	
}
