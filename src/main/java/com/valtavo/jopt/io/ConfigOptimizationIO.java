/*
 * Converts between byte streams and optimizations by way of a serialized configuration object of
 * type EXT. A read deserializes the stream into an EXT instance with ConfigSerialization.
 * OptimizationConfiguration then either builds a new optimization from it or configures one that
 * is passed in, in both cases guided by the manifest. A write goes the other way: exportConfig
 * turns the target into a configuration, which is then serialized to the stream. Every method is
 * final, so a subclass only picks the manifest and the root class.
 */
package com.valtavo.jopt.io;

import com.valtavo.jopt.config.convert.ConvertException;
import com.valtavo.jopt.config.convert.ExportTarget;
import com.valtavo.jopt.config.convert.OptimizationConfiguration;
import com.valtavo.jopt.config.serialize.ConfigSerialization;
import com.valtavo.jopt.config.serialize.SerializationException;
import com.valtavo.jopt.config.types.AbstractOptimizationConfig.AbstractOptimizationStatus.ResultKindTag;
import com.valtavo.jopt.config.types.ext.IConfigExtensionManifest;
import com.valtavo.jopt.framework.body.IOptimization;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Generic configuration- optimization i/o module. 
 * 
 * @param <O> Optimization type
 * @param <EXT> Container (extension) type.
 */
public class ConfigOptimizationIO<O extends IOptimization, EXT> implements IOptimizationIO<O> {

	private final IConfigExtensionManifest<O, EXT> manifest;
	/**
	 * Tells deserialization which root type to build from the stream, for example CoreConfig.class
	 * in the core module.
	 */
	private final Class<EXT> clazz;
	
	/**
	 * Generic configuration- optimization i/o module. 
	 * 
	 * @param manifest Extension manifest
	 * @param clazz Class object for the container 
	 */
	public ConfigOptimizationIO(IConfigExtensionManifest<O, EXT> manifest, Class<EXT> clazz) {
		this.manifest = manifest;
		this.clazz = clazz;
	}
	
	@Override
	public final O read(InputStream in) throws ConvertException, SerializationException, IOException {
		return OptimizationConfiguration.newConfiguredOptimization(ConfigSerialization.deserialize(in, clazz), this.manifest);
	}

	@Override
	public final void read(InputStream in, O opti) throws ConvertException, SerializationException, IOException {
		// The caller's optimization is changed in place instead of a new one being returned.
		OptimizationConfiguration.configureOptimization(opti, ConfigSerialization.deserialize(in, clazz), this.manifest);
	}

	@Override
	public final void write(OutputStream out, ExportTarget<O> target) throws ConvertException, SerializationException {
		ConfigSerialization.serialize(out, OptimizationConfiguration.exportConfig(target, this.manifest));
	}

	@Override
	public final void write(OutputStream out, ExportTarget<O> target, ResultKindTag resultKind, boolean attachDetails) 
	throws ConvertException, SerializationException {
		ConfigSerialization.serialize(out, OptimizationConfiguration.exportConfig(target, this.manifest, resultKind, attachDetails));
	}

	/**
	 * Gives the same result as the four-argument write with ResultKindTag.FINAL.
	 */
	@Override
	public final void write(OutputStream out, ExportTarget<O> target, boolean attachDetails)
			throws ConvertException, SerializationException {
		ConfigSerialization.serialize(out, 
				OptimizationConfiguration.exportConfig(target, this.manifest, ResultKindTag.FINAL, attachDetails)); 
	}

}
