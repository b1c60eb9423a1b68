package com.valtavo.jopt.member.unit.nodeedge.reduced;

import com.valtavo.jopt.config.types.AbstractStyle;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.Duration;

import javax.measure.Quantity;
import javax.measure.quantity.Length;

import org.immutables.value.Value;

import tools.jackson.databind.annotation.JsonDeserialize;
import tools.jackson.databind.annotation.JsonSerialize;

/**
 * Reduced representation of a connection between two elements.
 * 
 */
@JsonDeserialize( as = ReducedNodeEdgeConnectorItem.class )
@JsonSerialize( as = ReducedNodeEdgeConnectorItem.class )
@JsonInclude( JsonInclude.Include.NON_DEFAULT )
@JsonIgnoreProperties( ignoreUnknown = true)
@Value.Immutable
@AbstractStyle
@SuppressWarnings( "squid:S00100" )
public abstract class AbstractReducedNodeEdgeConnectorItem {
    
    /**
	 * The distance of the hook connection.
	 * 
	 * @return The distance of the hook connection.
	 */
    @Schema(
            name = "distance",
            description = "The distance of the hook connection.",
            implementation = String.class,
            example = "100.0 km",
            requiredMode = Schema.RequiredMode.REQUIRED
            )
    @Value.Parameter
    public abstract Quantity<Length> distance();
	
    /**
	 * The time needed to pass the hook connection.
	 * 
	 * @return The time needed to pass the hook connection.
	 */
    @Schema(
    		name = "time",
    		description = "The time needed to pass the hook connection.",
            implementation = String.class,
            example = "PT30M",
            format = "duration",
            requiredMode = Schema.RequiredMode.REQUIRED
            )
    @JsonFormat( shape = JsonFormat.Shape.STRING )
    @Value.Parameter
    public abstract Duration time(); 
	
    /**
	 * The fromElementId defines the element where the connections starts.
	 * 
	 * @return The fromElementId defines the element where the connections starts.
	 */
    @Schema(
    		name = "fromElementId",
    		description = "The fromElementId defines the element where the connections starts.",
    		example = "MyStartElementId",
            requiredMode = Schema.RequiredMode.REQUIRED
            )
    @Value.Parameter
    public abstract String fromElementId();
    
    /**
	 * The toElementId defines the element where the connections ends.
	 * 
	 * @return The toElementId defines the element where the connections ends.
	 */
    @Schema(
    		name = "toElementId",
    		description = "The toElementId defines the element where the connections ends.",
    		example = "MyToElementId",
            requiredMode = Schema.RequiredMode.REQUIRED
            )
    @Value.Parameter
    public abstract String toElementId();
}
