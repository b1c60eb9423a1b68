package com.valtavo.jopt.config.types;

import com.valtavo.jopt.config.json.types.JSONConfig;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.Optional;

import org.immutables.value.Value;

import tools.jackson.databind.annotation.JsonDeserialize;
import tools.jackson.databind.annotation.JsonSerialize;

/**
 * Setup for the optimization including nodes, resources, node relations, element connections,
 * zone connections, which are required in the optimization, type dictionaries, optimization options.
 * To use this configuration object in a REST-API, the configuration need to be transformed
 * into an entity type which can be serialized to JSON.
 * This is provided by this {@code RestOptimization} configuration class by using {@link com.valtavo.jopt.config.json.types.JSONConfig} as extension parameter.
 * 
 * This class builds also a full Swagger definition for its usage from TourOptimizer REST-API
 * using the {@link io.swagger.v3.oas.annotations.media.Schema @Schema} annotation.
 */
@JsonDeserialize(as = RestOptimization.class)
@JsonSerialize(as = RestOptimization.class)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
@JsonIgnoreProperties(ignoreUnknown = true)
@Schema(name = "RestOptimization", description = "The REST-specific specialization of OptimizationConfig "
		+ "with JSONConfig as the extension type. This is the top-level request/response "
		+ "object for the TourOptimizer REST API. Inherits all fields from "
		+ "OptimizationConfig and adds JSON-specific extension support for "
		+ "license keys, persistence settings, creator settings, and timeout configuration.")
@Value.Immutable
@AbstractStyle
abstract class AbstractRestOptimization extends AbstractOptimizationConfig<JSONConfig>{
	
	/** Converts this REST configuration into a plain optimization configuration. */
	public OptimizationConfig<JSONConfig> asConfig() {
		// The cast holds because the style generates RestOptimization as the only immutable
		// subtype of this abstract class, so any live instance is a RestOptimization.
		return asConfig((RestOptimization)this);
	}
	
	/** Creates a copy of the configuration without nodes, resources, relations, connections and solution. */
	public static OptimizationConfig<JSONConfig> asEmpty(OptimizationConfig<JSONConfig> config){
		// Every list argument is a fresh empty ArrayList and the solution is Optional.empty();
		// status, ids, creator, dictionaries, options and extension are carried over unchanged.
		return OptimizationConfig.of(config.optimizationStatus(), 
				config.id(), 
				config.createdTimeStamp(), 
				config.creator(), 
				config.ident(), 
				new ArrayList<>(), 
				new ArrayList<>(), 
				new ArrayList<>(), 
				new ArrayList<>(), 
				new ArrayList<>(), 
				config.typeDictionaries(), 
				config.optimizationOptions(), 
				config.coreBuildOptions(), 
				Optional.empty(), 
				config.extension()
		);
	}
	
	/**
	 * This is conversion from the normal optimization configuration to 
	 * the REST-configuration.
	 * This is required in contexts where the optimization configuration 
	 * need to be converted to an object which can be sent in REST-API
	 * operations as object.
	 * @param config optimization configuration with no specific character
	 * @return specialized REST-API configuration for the same optimization
	 */
	public static RestOptimization asRest(OptimizationConfig<JSONConfig> config){
		// The arguments must stay in the same order as the attributes of OptimizationConfig, since
		// "of" is positional; swapping two lists of the same type would compile yet mix up nodes,
		// resources or connections.
		return RestOptimization.of(config.optimizationStatus(),
				config.id(),
				config.createdTimeStamp(),
				config.creator(),
				config.ident(),
				config.nodes(),
				config.resources(),
				config.nodeRelations(),
				config.elementConnections(),
				config.zoneConnections(),
				config.typeDictionaries(),
				config.optimizationOptions(),
				config.coreBuildOptions(),
				config.solution(),
				config.extension()
		);
	}
	
	/**
	 * Mirror of asRest: the argument order must match it one to one, so that converting to REST
	 * and back yields an equal configuration.
	 */
	private static OptimizationConfig<JSONConfig> asConfig(RestOptimization config){
		return OptimizationConfig.of(config.optimizationStatus(),
				config.id(),
				config.createdTimeStamp(),
				config.creator(),
				config.ident(),
				config.nodes(),
				config.resources(),
				config.nodeRelations(),
				config.elementConnections(),
				config.zoneConnections(),
				config.typeDictionaries(),
				config.optimizationOptions(),
				config.coreBuildOptions(),
				config.solution(),
				config.extension()
		);
	}
}
