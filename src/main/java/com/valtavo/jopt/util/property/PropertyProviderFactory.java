/*
 * Creates default property providers filled with user properties, taken either from an existing
 * provider or from a Properties object with an optional print stream for warnings.
 */
package com.valtavo.jopt.util.property;

import com.valtavo.jopt.config.convert.transformation.ConvertConfig;
import com.valtavo.jopt.config.convert.transformation.ConvertOptimization;
import com.valtavo.jopt.framework.inputplausibility.properties.DefaultPropertyProvider;
import com.valtavo.jopt.framework.inputplausibility.properties.IPropertyProvider;
import com.valtavo.jopt.framework.stream.info.IWarningStreamer;
import com.valtavo.jopt.framework.stream.info.WarningStreamer;

import java.io.PrintStream;
import java.util.Optional;
import java.util.Properties;

public class PropertyProviderFactory {

	private PropertyProviderFactory() {
		
	}
	
	/**
	 * The provider's properties are converted to configuration form and back into a Properties
	 * object, then loaded into a new default provider, so the result is never empty.
	 */
	public static Optional<IPropertyProvider> loadProperties(IPropertyProvider propertyProvider) {
		Properties props = ConvertConfig.toProperties(ConvertOptimization.toProperties(propertyProvider));
		IPropertyProvider ppool = new DefaultPropertyProvider();
		ppool.invokeUserProperties(props);
		return Optional.ofNullable(ppool);
	}
	
	public static IPropertyProvider createProvider(Properties props, Optional<PrintStream> stream) {
		IPropertyProvider ppool = new DefaultPropertyProvider();
		// The streamer is attached before the properties are applied, so it is already in place
		// during that call.
		if (stream.isPresent()) {
			IWarningStreamer streamer = new WarningStreamer();
			streamer.addPrintStream(stream.get());
			ppool.setWarningStreamer(streamer);
		}
		ppool.invokeUserProperties(props);
		return ppool;
	}
}
