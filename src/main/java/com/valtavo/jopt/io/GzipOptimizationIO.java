package com.valtavo.jopt.io;

import com.valtavo.jopt.config.convert.ConvertException;
import com.valtavo.jopt.config.convert.ExportTarget;
import com.valtavo.jopt.config.serialize.SerializationException;
import com.valtavo.jopt.config.types.AbstractOptimizationConfig.AbstractOptimizationStatus.ResultKindTag;
import com.valtavo.jopt.framework.body.IOptimization;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.compress.compressors.gzip.GzipCompressorInputStream;
import org.apache.commons.compress.compressors.gzip.GzipCompressorOutputStream;

/**
 * Generic Gzip optimization i/o module. This class can be used as
 * wrapper which uses a generic i/o module and add compression.
 * 
 *
 * @param <O> Optimization type
 */
public class GzipOptimizationIO<O extends IOptimization> implements IOptimizationIO<O> {
	
	/**
	 * The wrapped module does the actual conversion; this class only adds the compression layer.
	 */
	private final IOptimizationIO<O> io;

	/**
	 * Bytes the compressor may read from the header before it gives up on a stream.
	 */
	private static final int HEADER_LIMIT = 64;
	
	/**
	 * Gzip- Optimization i/o module 
	 * which uses the target i/o module and 
	 * configures it with gzip compression.
	 * 
	 * @param io The target i/o module
	 */
	public GzipOptimizationIO(IOptimizationIO<O> io) {
		this.io = io;
	}

	@Override
	public O read(InputStream in) throws ConvertException, SerializationException, IOException {
		InputStream stream;
		// The header read by a failed attempt is given back, so the fallback reads from the start.
		in = in.markSupported() ? in : new BufferedInputStream(in);
		in.mark(HEADER_LIMIT);
		try {
			// If the gzip header cannot be read the input is passed on uncompressed, so plain
			// input is accepted too.
			stream = new GzipCompressorInputStream(in);
		} catch (IOException e) {
			in.reset();
			stream = in;
		}
		O o = io.read(stream);
		// Closing here also closes the caller's stream, in both the compressed and the fallback
		// case.
		stream.close();
		return o;
	}

	@Override
	public void read(InputStream in, O opti) throws ConvertException, SerializationException, IOException {
		InputStream stream;
		// The header read by a failed attempt is given back, so the fallback reads from the start.
		in = in.markSupported() ? in : new BufferedInputStream(in);
		in.mark(HEADER_LIMIT);
		try {
			stream = new GzipCompressorInputStream(in);
		} catch (IOException e) {
			in.reset();
			stream = in;
		}
		io.read(stream, opti);
		stream.close();
	}

	@Override
	public void write(OutputStream out, ExportTarget<O> target) throws ConvertException, SerializationException, IOException {
		GzipCompressorOutputStream o = new GzipCompressorOutputStream(out);
		io.write(o, target);
		// Close writes the gzip trailer; without it the output is truncated. It also closes the
		// caller's output stream.
		o.close();
	}

	@Override
	public void write(OutputStream out, ExportTarget<O> target, ResultKindTag resultKind, boolean attachDetails) 
	throws ConvertException, SerializationException, IOException {
		GzipCompressorOutputStream o = new GzipCompressorOutputStream(out);
		io.write(o, target, resultKind, attachDetails);
		o.close();
	}

	@Override
	public void write(OutputStream out, ExportTarget<O> target, boolean attachDetails) 
	throws ConvertException, SerializationException, IOException {
		// Without an explicit kind the result is exported as FINAL.
		this.write(out, target, ResultKindTag.FINAL, attachDetails);
	}

}
